/*
 * Converts between dp, sp and pixels using the display metrics of a context stored once by init,
 * which must run before any conversion is called.
 */
package com.selrovik.cymvvm.utils;

import android.annotation.SuppressLint;
import android.content.Context;

public class AndroidUtils {
    @SuppressLint("StaticFieldLeak")
    public static Context mContext;

    public static void init(Context context) {
        // Keeps the application context, so the static field does not hold an Activity.
        mContext = context.getApplicationContext().getApplicationContext();
    }

    /**
     * dp -> px
     *
     * @param dpValue dp value
     * @return px value
     */
    public static int dp2px(int dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to nearest, e.g. 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5);
    }

    public static int dp2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5);
    }

    public static int px2dp(int pxValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2sp(int pxValue) {
        // Uses scaledDensity, which includes the user's font scale, unlike the dp methods.
        float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * sp to px
     */
    public static int sp2px(int spValue) {
        float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
