package com.xuexiang.xupdate.utils;

import android.text.TextUtils;

import java.io.File;

/** Part of the XUpdate replacement (library not served): the one file helper the code calls. */
public final class FileUtils {

    private FileUtils() {
    }

    /** The file at path, or null for an empty path. */
    public static File getFileByPath(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }
}
