package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/**
 * Part of the upload client replacement (no served Qiniu version fits): called once on the main
 * thread when an upload ends; response is the server's JSON answer ({"key":..,"hash":..}) when
 * info.isOK(), else null.
 */
public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
