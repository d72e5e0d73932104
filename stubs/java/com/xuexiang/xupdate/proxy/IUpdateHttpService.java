package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

/**
 * Part of the XUpdate replacement (library not served): the http service that the app supplies
 * (OKHttpUpdateHttpService). UpdateManager.download hands the file download to it.
 */
public interface IUpdateHttpService {

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    /** Downloads url into the folder path as fileName and reports through callback. */
    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    interface DownloadCallback {
        void onStart();

        /** progress is the part done, 0 to 1; total is the file's length in bytes. */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
