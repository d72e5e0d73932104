/*
 * Builds Retrofit builders from shared settings on one process-wide instance. The headers map and
 * the interceptor array are stored by the setters. Each getBuilder call makes a fresh OkHttp
 * client that copies in those settings. The interceptor order is: header injection first, then the
 * caller's interceptors, then logging. Gson uses ParamNames, where present, to choose each field's
 * JSON name.
 */
package com.selrovik.cymvvm.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selrovik.cymvvm.http.interceptors.LogInterceptor;
import com.selrovik.cymvvm.utils.KLog;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit for a base URL: OkHttp with the given headers and interceptors, Gson bodies and
 * RxJava3 calls. Set headers and interceptors before each getBuilder.
 */
public class HttpUtils {

    /**
     * Volatile so that the double-checked lock in getInstance never hands out a half-built
     * instance.
     */
    private static volatile HttpUtils sInstance;

    private Map<String, String> mHeaders;
    /**
     * Starts as an empty array, so the loop in getOkHttpClient needs no null check.
     */
    private Interceptor[] mInterceptors = new Interceptor[0];

    /**
     * Gives a field its JSON name in request and response bodies.
     */
    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ParamNames {
        /**
         * For example, a field annotated with value "user_id" is written and read as "user_id"
         * rather than as the Java field name.
         */
        String value();
    }

    public static HttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (HttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new HttpUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * The map is read on every request, so entries put into it later are sent too. Null sends none.
     */
    public HttpUtils setHeaders(Map<String, String> headers) {
        mHeaders = headers;
        return this;
    }

    public HttpUtils setInterceptors(Interceptor... interceptors) {
        // A null varargs array is replaced by an empty one, so getOkHttpClient can loop over it
        // without failing.
        mInterceptors = interceptors == null ? new Interceptor[0] : interceptors;
        return this;
    }

    public Retrofit.Builder getBuilder(String baseUrl) {
        // A new Gson is built on each call with a naming strategy that prefers a field's
        // ParamNames value and otherwise uses the field's own name.
        Gson gson = new GsonBuilder().setFieldNamingStrategy(f -> {
            ParamNames name = f.getAnnotation(ParamNames.class);
            return name != null ? name.value() : f.getName();
        }).create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create());
    }

    private OkHttpClient getOkHttpClient() {
        // The reference is taken once, when the client is built. A later setHeaders with a
        // different map doesn't reach clients that already exist.
        final Map<String, String> headers = mHeaders;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            // header() replaces any existing value with the same name, so a
                            // configured header overrides one the request already set.
                            request.header(header.getKey(), header.getValue());
                        }
                    }
                    return chain.proceed(request.build());
                });
        // Caller interceptors are added after header injection, so they see the configured
        // headers.
        for (Interceptor interceptor : mInterceptors) {
            builder.addInterceptor(interceptor);
        }
        // Added last, so the log shows the request after every earlier interceptor has changed it.
        // Logging follows KLog.isShowLog.
        builder.addInterceptor(new LogInterceptor.Builder().logEnable(KLog.isShowLog)
                .setLevel(LogInterceptor.Level.BODY).build());
        return builder.build();
    }
}
