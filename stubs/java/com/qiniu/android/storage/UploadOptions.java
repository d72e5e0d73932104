package com.qiniu.android.storage;

import java.util.Map;

/**
 * Part of the upload client replacement (no served Qiniu version fits): per-upload options. params
 * are sent as extra form fields, mimeType is the file part's type (default
 * application/octet-stream); checkCrc is recorded only.
 */
public final class UploadOptions {
    public final Map<String, String> params;
    public final String mimeType;
    public final boolean checkCrc;
    public final UpProgressHandler progressHandler;
    public final UpCancellationSignal cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
