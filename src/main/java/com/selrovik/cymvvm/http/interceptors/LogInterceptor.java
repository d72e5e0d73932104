/*
 * Adds configured headers to every request and, when enabled, logs the request and the response
 * through Printer. Settings live in the nested Builder, which the interceptor reads on each call.
 * Logging off or Level.NONE skips all printing. Text bodies (json, xml, plain or html subtypes)
 * are printed in full and other bodies are printed as files. A text response body is read once and
 * then rebuilt from the read string, so later consumers can still read it.
 */
package com.selrovik.cymvvm.http.interceptors;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.IntDef;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.platform.Platform;

/**
 * 功能描述：功能：添加headers,以及打开或关闭日志打印
 */

public class LogInterceptor implements Interceptor {

    /**
     * The Builder is read on every request, so header and level changes made after build still
     * take effect; isDebug is copied once.
     */
    private Builder mBuilder;
    private boolean isDebug;

    public LogInterceptor(Builder builder) {
        this.mBuilder = builder;
        isDebug = builder.isDebug;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // The Builder's headers go first and replace the request's. Each original header name is
        // then appended back with its last value only, so a name set in both places carries both
        // values.
        if (mBuilder.getHeaders().size() > 0) {
            Headers headers = request.headers();
            Set<String> names = headers.names();
            Iterator<String> iterator = names.iterator();

            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.headers(mBuilder.getHeaders());
            while (iterator.hasNext()) {
                String name = iterator.next();
                String value = headers.get(name);
                requestBuilder.addHeader(name, value);
            }
            request = requestBuilder.build();
        }

        if (!isDebug || mBuilder.getLevel() == Level.NONE) {
            return chain.proceed(request);
        } else {
            String subtype = null;
            //请求
            RequestBody requestBody = request.body();
            // With no body or no content type, subtype stays null and the request goes to the file
            // printer.
            MediaType requestMediaType = request.body() != null ? request.body().contentType() : null;
            if (requestMediaType != null) {
                subtype = requestMediaType.subtype();
            }
            if (subtype != null && (subtype.contains("json")
                    || subtype.contains("xml")
                    || subtype.contains("plain")
                    || subtype.contains("html"))) {
                Printer.printJsonRequest(mBuilder, request);
            } else {
                Printer.printFileRequest(mBuilder, request);
            }

            //响应
            long st = System.nanoTime();
            // The elapsed time covers only proceed, meaning the network and later interceptors,
            // and not the printing above.
            Response response = chain.proceed(request);
            List<String> segments = request.url().encodedPathSegments();//请求链接路径
            long chainMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - st);
            String header = response.headers().toString();
            int code = response.code();
            boolean isSuccessful = response.isSuccessful();
            ResponseBody responseBody = response.body();
            MediaType contentType = responseBody.contentType();
            String bodyString = null;
            // Reset so the request's subtype cannot carry over into the response check.
            subtype = null;
            if (contentType != null) {
                subtype = contentType.subtype();
            }
            if (subtype != null && (subtype.contains("json")
                    || subtype.contains("xml")
                    || subtype.contains("plain")
                    || subtype.contains("html"))) {
                // string() consumes the one-shot body, so the response is rebuilt from bodyString
                // below; otherwise the caller would get an already-read body.
                bodyString =  responseBody.string();
                    String resultString = Printer.getJsonString(bodyString);

                Printer.printJsonResponse(mBuilder, chainMs, isSuccessful,
                        code, header, resultString, segments);
                ResponseBody body = ResponseBody.create(contentType, bodyString);
                return response.newBuilder().body(body).build();
            } else {
                Printer.printFileResponse(mBuilder, chainMs, isSuccessful, code,
                        header, segments);
                // Non-text bodies are returned untouched and are never read here.
                return response;
            }
        }

    }

    public static interface Logger {
        void log(int level, String tag, String msg);

        /**
         * The default logger passes messages to OkHttp's Platform logger and ignores the tag.
         */
        Logger DEFAULT = new Logger() {
            @Override
            public void log(int level, String tag, String msg) {

                Platform.get().log(level, msg, null);
            }
        };
    }

    public static class Builder {

        private Headers.Builder headerBuilder;
        private Logger logger;
        private boolean isDebug;
        private int level = Level.BASIC;
        private String requestTag = "requestTag";
        private String responseTag = "responseTag";
        private int type = Log.INFO;
        /**
         * Static, so calling tag on any Builder changes the fallback tag for every Builder.
         */
        private static String TAG = LogInterceptor.class.getSimpleName();

        public Builder() {
            this.headerBuilder = new Headers.Builder();
        }

        public Builder addHeader(String key, String value) {
            // set replaces any value already stored under the key, so each header name holds one
            // value.
            this.headerBuilder.set(key, value);
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }


        public Builder requestTag(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder responseTag(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder tag(String tag) {
            TAG = tag;
            return this;
        }

        public Builder logEnable(boolean enable) {
            this.isDebug = enable;
            return this;
        }

        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Headers getHeaders() {
            return this.headerBuilder.build();
        }

        public int getLevel() {
            return level;
        }

        public int getType() {
            return type;
        }

        public String getTag(boolean isRequest) {
            if (isRequest) {
                // The fallback tag is used only when the request or response tag is null or empty.
                return TextUtils.isEmpty(requestTag) ? TAG : requestTag;
            } else {
                return TextUtils.isEmpty(responseTag) ? TAG : responseTag;
            }
        }

        public Logger getLogger() {
            return logger;
        }


        public LogInterceptor build() {

            return new LogInterceptor(this);
        }
    }


    @IntDef({Level.NONE, Level.BASIC, Level.HEADERS, Level.BODY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Level {

        // The interceptor itself checks only for NONE; any other level logs.
        int NONE = 0;
        int BASIC = 1;
        int HEADERS = 2;
        int BODY = 3;
    }
}
