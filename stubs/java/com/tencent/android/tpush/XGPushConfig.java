package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Part of the push service stand-in (Tencent push is not served): the app's badge number and this
 * device's push token, both kept in the stand-in's own preferences. The token is made on first
 * use and kept until unregisterPush.
 */
public final class XGPushConfig {
    static final String PREFS = "xg_push_stub";

    private XGPushConfig() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setBadgeNum(Context context, int num) {
        prefs(context).edit().putInt("badge_num", num).apply();
    }

    public static void resetBadgeNum(Context context) {
        setBadgeNum(context, 0);
    }

    public static int getBadgeNum(Context context) {
        return prefs(context).getInt("badge_num", 0);
    }

    public static String getToken(Context context) {
        String token = prefs(context).getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString("token", token).apply();
        }
        return token;
    }
}
