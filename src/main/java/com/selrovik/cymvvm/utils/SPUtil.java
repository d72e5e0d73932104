/*
 * Static key-value store over one private SharedPreferences file, which init opens from the
 * application context. put picks the typed setter from the runtime class of the value. get picks
 * the getter from the class of the default. Both sides must therefore use the same class for a
 * key.
 */
package com.selrovik.cymvvm.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values in the private "config" preferences; the type stored and read follows the value's or the
 * default's class. init must run first.
 */
public class SPUtil {

    /**
     * Null until init has run, and every other method dereferences it.
     */
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Strings, null and any other type land here; for example a Double 1.5 is stored as
            // the text "1.5", and null is passed on as a null string.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory map at once and writes the file in the background, so the
        // call returns before the disk write.
        editor.apply();
    }

    public static Object get(String key, Object defValue) {
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        // Any other default, including null, reads a string; a key stored with another type makes
        // the typed getter throw ClassCastException.
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }

    public static boolean containsKey(String key) {
        return sp.contains(key);
    }
}
