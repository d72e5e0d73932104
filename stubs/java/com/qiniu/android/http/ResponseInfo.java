package com.qiniu.android.http;

/**
 * Part of the upload client replacement (no served Qiniu version fits): how an upload ended.
 * statusCode is the HTTP status, or -1 when no answer came (network error, cancel); error is null
 * on success.
 */
public final class ResponseInfo {
    public final int statusCode;
    public final String error;
    public final String key;
    public final String url;

    public ResponseInfo(int statusCode, String error, String key, String url) {
        this.statusCode = statusCode;
        this.error = error;
        this.key = key;
        this.url = url;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: statusCode:" + statusCode + ", error:" + error + ", key:" + key + ", url:" + url + "}";
    }
}
