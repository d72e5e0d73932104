package com.selrovik.cymvvm.http.interceptors;

import android.content.Context;

import com.selrovik.cymvvm.utils.NetworkUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddCacheInterceptor implements Interceptor {

    private Context context;

    public AddCacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        CacheControl.Builder cacheBuilder = new CacheControl.Builder();
        cacheBuilder.maxAge(0, TimeUnit.SECONDS);
        cacheBuilder.maxStale(365, TimeUnit.DAYS);
        CacheControl cacheControl = cacheBuilder.build();

        Request request = chain.request();

        // Connectivity is checked again after proceed, so a change during the request selects the
        // other header branch.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            request = request.newBuilder()
                    .cacheControl(cacheControl)
                    .build();
        }
        // Zero means an online response must be revalidated before it is reused from cache.
        int maxAge = 0;
        Response response = chain.proceed(request);
        if (NetworkUtil.isNetworkAvailable(context)) {
            // 有网络时 设置缓存超时时间0个小时
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public ," + String.format("max-age=%d", maxAge))
                    .build();
        } else {
            // 无网络时，设置超时为4周
            int maxStale = 60 * 60 * 24 * 28;
            // 60*60*24*28 = 2,419,200 seconds, that is 28 days.
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .build();
        }
        return response;
    }
}
