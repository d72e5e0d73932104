package com.xuexiang.xupdate.service;

import java.io.File;

/**
 * Part of the XUpdate replacement (library not served): what UpdateManager.download reports, on
 * the main thread. onCompleted returns true to have the downloaded apk installed at once.
 */
public interface OnFileDownloadListener {
    void onStart();

    /** progress is the part done, 0 to 1; total is the file's length in bytes. */
    void onProgress(float progress, long total);

    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
