/*
 * Implements XUpdate's network calls with a single OkHttpClient. GET and POST both go through
 * request(), which reads the body on OkHttp's thread and posts the outcome to the main Looper.
 * download streams the body to disk, posting onStart, progress, and success or error. Each
 * download's Call is kept under its url until it ends, so cancelDownload can find it.
 */
package com.selrovik.cymvvm.http;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * XUpdate's http service over OkHttp: GET with query parameters, POST with a JSON body, and the
 * file download into path/fileName with progress (0..1). Callbacks run on the main thread.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Concurrent because download and cancelDownload run on the caller's thread while the OkHttp
     * callbacks remove entries on background threads. A second download of the same url replaces
     * the stored Call.
     */
    private final Map<String, Call> mCalls = new ConcurrentHashMap<>();

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callBack) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // Each value goes through String.valueOf, so a null value is sent as the text "null".
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        request(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callBack) {
        // The whole params map becomes a single JSON object body.
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), new Gson().toJson(params));
        request(new Request.Builder().url(url).post(body).build(), callBack);
    }

    private void request(Request request, Callback callBack) {
        mClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mMainHandler.post(() -> callBack.onError(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body is turned into an IOException. The catch
                    // below then reports it through onError, with the status code in the message.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("请求失败：" + response.code());
                    }
                    // The body is read fully on OkHttp's thread, and only the resulting String is
                    // posted to the main thread.
                    String result = body.string();
                    mMainHandler.post(() -> callBack.onSuccess(result));
                } catch (IOException e) {
                    mMainHandler.post(() -> callBack.onError(e));
                }
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName,
                         @NonNull DownloadCallback callback) {
        Call call = mClient.newCall(new Request.Builder().url(url).build());
        // The call is stored before it is enqueued, so cancelDownload works even before any
        // response arrives.
        mCalls.put(url, call);
        // onStart is posted before the call is enqueued, so on the main thread it comes ahead of
        // every later callback.
        mMainHandler.post(callback::onStart);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mCalls.remove(url);
                mMainHandler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("下载失败：" + response.code());
                    }
                    File dir = new File(path);
                    // The return value of mkdirs isn't checked. If the folder can't be made, the
                    // FileOutputStream below throws and the error reaches onError.
                    if (!dir.exists()) dir.mkdirs();
                    File file = new File(dir, fileName);
                    // contentLength is -1 when the size is unknown. In that case percent stays 0,
                    // and progress is posted once, as 0.
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            // Worked example: with total 200000 and done 8192, the result is
                            // 819200 / 200000, which gives 4, so progress 0.04. Posting only when
                            // the percent changes caps the posts at 101.
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                final float progress = percent / 100f;
                                mMainHandler.post(() -> callback.onProgress(progress, total));
                            }
                        }
                    }
                    // Posted after the output stream has closed, so the file is complete when
                    // onSuccess runs.
                    mMainHandler.post(() -> callback.onSuccess(file));
                } catch (IOException e) {
                    mMainHandler.post(() -> callback.onError(e));
                } finally {
                    // The entry is removed on success and on error alike. A failure at the
                    // transport level removes it in onFailure instead.
                    mCalls.remove(url);
                }
            }
        });
    }

    @Override
    public void cancelDownload(@NonNull String url) {
        // The entry is removed before cancelling. The cancelled call then ends in onFailure or in
        // an IOException, and either one is reported through onError.
        Call call = mCalls.remove(url);
        if (call != null) call.cancel();
    }
}
