/*
 * Logging front end over android.util.Log, where isShowLog gates every method. The one-argument
 * forms use the tag "KLog". Each message passes through String.valueOf, so a null msg reaches Log
 * as the text "null" and not as null.
 */
package com.selrovik.cymvvm.utils;

import android.util.Log;

/**
 * Logcat wrapper with a default tag; isShowLog turns all output off.
 */
public class KLog {

    private static final String TAG = "KLog";

    public static boolean isShowLog = true;

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isShowLog) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (isShowLog) Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (isShowLog) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isShowLog) Log.e(tag, String.valueOf(msg));
    }
}
