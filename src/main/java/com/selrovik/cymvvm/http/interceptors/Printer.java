/*
 * Formats and writes the request and response logs for LogInterceptor. Each line starts with a
 * head of method and URL, or of code, outcome, path and time. Headers are added when the builder's
 * level is at least HEADERS, and the body when it is at least BODY. JSON bodies are
 * pretty-printed, and file bodies are replaced by a placeholder. log() sends the text to the
 * builder's logger if one is set, and otherwise to logcat.
 */
package com.selrovik.cymvvm.http.interceptors;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okio.Buffer;

/**
 * Writes LogInterceptor's request and response logs, through the builder's logger or else logcat.
 */
class Printer {

    static void printJsonRequest(LogInterceptor.Builder builder, Request request) {
        StringBuilder sb = requestHead(builder, request);
        if (builder.getLevel() >= LogInterceptor.Level.BODY && request.body() != null) {
            try {
                Buffer buffer = new Buffer();
                // The body is copied into a Buffer and read back as UTF-8. If writeTo throws, the
                // error message is printed in place of the body.
                request.body().writeTo(buffer);
                sb.append("\nBody: ").append(getJsonString(buffer.readUtf8()));
            } catch (IOException e) {
                sb.append("\nBody: ").append(e.getMessage());
            }
        }
        log(builder, true, sb.toString());
    }

    static void printFileRequest(LogInterceptor.Builder builder, Request request) {
        StringBuilder sb = requestHead(builder, request);
        if (builder.getLevel() >= LogInterceptor.Level.BODY && request.body() != null) {
            // File requests never have their bytes printed, only the placeholder.
            sb.append("\nBody: (binary body omitted)");
        }
        log(builder, true, sb.toString());
    }

    /**
     * Text is pretty-printed with an indent of 2 only when, after trimming, it starts with { or [.
     * For example, {"a":1} becomes three indented lines.
     */
    static String getJsonString(String body) {
        try {
            String text = body.trim();
            if (text.startsWith("{")) return new JSONObject(text).toString(2);
            if (text.startsWith("[")) return new JSONArray(text).toString(2);
        } catch (Exception ignored) {
        }
        // Reached for plain text and for JSON that fails to parse. Both return the original,
        // untrimmed input. A null body fails inside the try, so null is returned.
        return body;
    }

    static void printJsonResponse(LogInterceptor.Builder builder, long chainMs, boolean isSuccessful,
                                  int code, String headers, String bodyString, List<String> segments) {
        StringBuilder sb = responseHead(builder, chainMs, isSuccessful, code, headers, segments);
        if (builder.getLevel() >= LogInterceptor.Level.BODY) {
            // The body arrives here already turned into a string by the caller, and it is printed
            // as given.
            sb.append("\nBody: ").append(bodyString);
        }
        log(builder, false, sb.toString());
    }

    static void printFileResponse(LogInterceptor.Builder builder, long chainMs, boolean isSuccessful,
                                  int code, String headers, List<String> segments) {
        StringBuilder sb = responseHead(builder, chainMs, isSuccessful, code, headers, segments);
        if (builder.getLevel() >= LogInterceptor.Level.BODY) {
            sb.append("\nBody: (binary body omitted)");
        }
        log(builder, false, sb.toString());
    }

    private static StringBuilder requestHead(LogInterceptor.Builder builder, Request request) {
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (builder.getLevel() >= LogInterceptor.Level.HEADERS) {
            sb.append("\nHeaders:\n").append(request.headers());
        }
        return sb;
    }

    private static StringBuilder responseHead(LogInterceptor.Builder builder, long chainMs, boolean isSuccessful,
                                              int code, String headers, List<String> segments) {
        // Example: code 200, successful, segments api and login, 35 ms gives "<-- 200 OK
        // /api/login (35ms)". Empty segments give a single "/".
        StringBuilder sb = new StringBuilder("<-- ").append(code).append(isSuccessful ? " OK " : " FAILED ")
                .append('/').append(String.join("/", segments)).append(" (").append(chainMs).append("ms)");
        if (builder.getLevel() >= LogInterceptor.Level.HEADERS) {
            sb.append("\nHeaders:\n").append(headers);
        }
        return sb;
    }

    private static void log(LogInterceptor.Builder builder, boolean isRequest, String msg) {
        // getTag takes a flag for request or response, so the two kinds of log can carry different
        // tags.
        String tag = builder.getTag(isRequest);
        if (builder.getLogger() != null) {
            builder.getLogger().log(builder.getType(), tag, msg);
        } else {
            // Without a custom logger, getType is used as the logcat priority.
            Log.println(builder.getType(), tag, msg);
        }
    }
}
