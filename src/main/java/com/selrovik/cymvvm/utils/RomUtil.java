/*
 * Guesses the vendor skin from Build.MANUFACTURER, lower-cased and matched by substring; for
 * example "HUAWEI" becomes "huawei" and passes isEmui.
 */
package com.selrovik.cymvvm.utils;

import android.os.Build;

/**
 * Tells the vendor ROM from the device manufacturer.
 */
public class RomUtil {

    public static boolean isEmui() {
        return is("huawei") || is("honor");
    }

    public static boolean isOppo() {
        return is("oppo") || is("realme") || is("oneplus");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isMiui() {
        return is("xiaomi");
    }

    public static boolean isFlyme() {
        return is("meizu");
    }

    private static boolean is(String vendor) {
        // contains rather than equals, so a longer maker string holding the vendor word still
        // matches; a null maker makes every test false.
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(vendor);
    }
}
