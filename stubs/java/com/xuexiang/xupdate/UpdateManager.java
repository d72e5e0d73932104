package com.xuexiang.xupdate;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

/**
 * Part of the XUpdate replacement (library not served): downloads an apk through the given http
 * service into the apk cache folder and reports start, progress, the file and errors to the
 * listener on the main thread.
 */
public class UpdateManager {

    private final Context mContext;
    private final IUpdateHttpService mHttpService;
    private final String mApkCacheDir;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    UpdateManager(Builder builder) {
        mContext = builder.context;
        mHttpService = builder.httpService;
        mApkCacheDir = builder.apkCacheDir;
    }

    /** The file is named after the url's last path segment ("update.apk" when it has none). */
    public void download(String downloadUrl, final OnFileDownloadListener listener) {
        String fileName = Uri.parse(downloadUrl).getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            fileName = "update.apk";
        }
        mHttpService.download(downloadUrl, mApkCacheDir, fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                mMainHandler.post(listener::onStart);
            }

            @Override
            public void onProgress(float progress, long total) {
                mMainHandler.post(() -> listener.onProgress(progress, total));
            }

            @Override
            public void onSuccess(File file) {
                mMainHandler.post(() -> {
                    if (listener.onCompleted(file)) {
                        _XUpdate.startInstallApk(mContext, file);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                mMainHandler.post(() -> listener.onError(throwable));
            }
        });
    }

    public static class Builder {
        final Context context;
        IUpdateHttpService httpService;
        String apkCacheDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateHttpService(IUpdateHttpService updateHttpService) {
            this.httpService = updateHttpService;
            return this;
        }

        /** The folder the apk is downloaded into. */
        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
