package com.selrovik.remindmedicine.http;

import android.text.TextUtils;

import com.selrovik.remindmedicine.ui.base.RootApplication;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored user token as the usertoken query parameter to the calls that do not pass it
 * themselves (feedback, for one). Calls that pass it, even empty, and calls made while logged out
 * go unchanged.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = RootApplication.getToken();
        if (TextUtils.isEmpty(token) || request.url().queryParameter("usertoken") != null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder().addQueryParameter("usertoken", token).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
