/*
 * Shows short or long toasts through ToastCompat using one shared instance, cancelling the toast
 * on screen before showing the next so messages replace each other instead of queueing. init must
 * be called first to store the application context that every toast is built with. Null or empty
 * messages are ignored.
 */
package com.selrovik.cymvvm.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import me.drakeet.support.toast.ToastCompat;

public class ToastUtil {
    /**
     * Shared by both show methods, so a long toast is cancelled by the next short one and the
     * other way round.
     */
    private static ToastCompat mToast;

    private static Context mContext;

    public static void init(Context context) {
        // Keeps only the application context, so the static field does not hold an Activity.
        mContext = context.getApplicationContext().getApplicationContext();
    }

    public static void showToast(String msgStr) {

        if (!TextUtils.isEmpty(msgStr)) {
            try {
                if (mToast == null) {
                    mToast = ToastCompat.makeText(mContext, msgStr, Toast.LENGTH_SHORT);
                } else {
                    // Cancelling first dismisses the current toast at once instead of waiting for
                    // it to expire.
                    mToast.cancel();
                    mToast = ToastCompat.makeText(mContext, msgStr, Toast.LENGTH_SHORT);
                }
                mToast.setDuration(Toast.LENGTH_SHORT);
                mToast.setText(msgStr);
                mToast.show();
            } catch (Exception e) {
                // Fallback for a thread without a Looper: the toast is built and shown on the main
                // thread, so this thread returns at once.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (mToast == null) {
                        mToast = ToastCompat.makeText(mContext, msgStr, Toast.LENGTH_SHORT);
                    } else {
                        mToast.cancel();
                        mToast = ToastCompat.makeText(mContext, msgStr, Toast.LENGTH_SHORT);
                    }
                    mToast.setDuration(Toast.LENGTH_SHORT);
                    mToast.setText(msgStr);
                    mToast.show();
                });
            }
        }
    }

    /**
     * 显示长时间提示
     *
     * @param msgStr
     */
    public static void showToastLong(String msgStr) {
        // Unlike showToast there is no catch here, so an exception from building or showing the
        // toast reaches the caller.
        if (!TextUtils.isEmpty(msgStr)) {
            if (mToast == null) {
                mToast = ToastCompat.makeText(mContext, msgStr, Toast.LENGTH_LONG);
            } else {
                mToast.cancel();
                mToast = ToastCompat.makeText(mContext, msgStr, Toast.LENGTH_LONG);
            }
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(msgStr);
            mToast.show();
        }
    }
}
