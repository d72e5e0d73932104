/*
 * Every file goes out as one multipart POST through OkHttp to the address in the system property
 * UPLOAD_URL_PROPERTY. The Configuration's zone and useHttps are never read, unlike the real
 * upload library, which picks its upload host from the zone. Only concurrentTaskCount and the
 * timeouts shape the shared client.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Upload client replacement (no served Qiniu version fits), written from ImgHttpUtil's calls:
 * put() sends the file as a multipart POST with the fields "token", "key" and "file" (plus any
 * option params) through OkHttp to the address named by the system property "qiniu.upload.url",
 * by default http://127.0.0.1:8765/upload (the backend stand-in), which answers JSON
 * {"key":..,"hash":..}. Progress and the completion are posted to the main thread.
 */
public final class UploadManager {
    public static final String UPLOAD_URL_PROPERTY = "qiniu.upload.url";
    public static final String DEFAULT_UPLOAD_URL = "http://127.0.0.1:8765/upload";

    private final OkHttpClient client;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(config.concurrentTaskCount);
        client = new OkHttpClient.Builder()
                .dispatcher(dispatcher)
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    public void put(File file, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        String url = System.getProperty(UPLOAD_URL_PROPERTY, DEFAULT_UPLOAD_URL);
        UploadOptions opt = options != null ? options : new UploadOptions(null, null, false, null, null);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token);
        if (key != null) {
            body.addFormDataPart("key", key);
        }
        if (opt.params != null) {
            for (Map.Entry<String, String> param : opt.params.entrySet()) {
                body.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        body.addFormDataPart("file", file.getName(), new FileBody(file, key, opt));
        Request request = new Request.Builder().url(url).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete(new ResponseInfo(-1, e.toString(), key, url), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try (ResponseBody responseBody = response.body()) {
                    text = responseBody == null ? "" : responseBody.string();
                }
                if (!response.isSuccessful()) {
                    complete(new ResponseInfo(response.code(), text, key, url), null);
                    return;
                }
                try {
                    complete(new ResponseInfo(response.code(), null, key, url), new JSONObject(text));
                } catch (JSONException e) {
                    complete(new ResponseInfo(response.code(), "bad answer: " + text, key, url), null);
                }
            }

            private void complete(ResponseInfo info, JSONObject json) {
                main.post(() -> completionHandler.complete(key, info, json));
            }
        });
    }

    /** The file part: sent in chunks, reporting progress and stopping when the signal says so. */
    private final class FileBody extends RequestBody {
        private final File file;
        private final String key;
        private final UploadOptions opt;

        FileBody(File file, String key, UploadOptions opt) {
            this.file = file;
            this.key = key;
            this.opt = opt;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse(opt.mimeType != null ? opt.mimeType : "application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long sent = 0;
            try (Source source = Okio.source(file)) {
                for (long read; (read = source.read(sink.buffer(), 64 * 1024)) != -1; ) {
                    if (opt.cancellationSignal != null && opt.cancellationSignal.isCancelled()) {
                        throw new IOException("cancelled by user");
                    }
                    sink.emitCompleteSegments();
                    sent += read;
                    if (opt.progressHandler != null) {
                        double percent = total == 0 ? 1 : (double) sent / total;
                        main.post(() -> opt.progressHandler.progress(key, percent));
                    }
                }
            }
        }
    }
}
