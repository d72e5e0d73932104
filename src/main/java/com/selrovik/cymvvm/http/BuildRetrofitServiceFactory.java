/*
 * Caches Retrofit service proxies keyed by base URL in a singleton. The first create call for a
 * URL builds the service through HttpUtils with the given headers and interceptors. Later calls
 * for that URL return the cached object, whatever class, headers or interceptors they pass.
 */
package com.selrovik.cymvvm.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;

public class BuildRetrofitServiceFactory {

    private static BuildRetrofitServiceFactory instance;

    private Map<String, Object> retrofitServiceMap;

    public static BuildRetrofitServiceFactory getInstance() {
        if (instance == null) {
            synchronized (BuildRetrofitServiceFactory.class) {
                if (instance == null) {
                    instance = new BuildRetrofitServiceFactory();
                }
            }
        }
        return instance;

    }


    public BuildRetrofitServiceFactory() {
        retrofitServiceMap = new ConcurrentHashMap<>();
    }

    public <T> T create(Class<T> clazz, String baseUrl) {
        return create(clazz, baseUrl, null);
    }

    public <T> T create(Class<T> clazz, String baseUrl, Map<String, String> headers) {

        return create(clazz, baseUrl, headers, new Interceptor[0]);
    }

    @SuppressWarnings(value = {"unchecked"})
    public <T> T create(Class<T> clazz, String baseUrl, Map<String, String> headers, Interceptor... interceptors) {
        if (retrofitServiceMap == null) {
            retrofitServiceMap = new ConcurrentHashMap<>();
        }
        // Check, lock, then check again, so concurrent first calls for one URL build the service
        // only once. Callers must ask for the same interface for a given baseUrl, since the cached
        // object is cast to clazz unchecked.
        if (!retrofitServiceMap.containsKey(baseUrl)) {
            synchronized (BuildRetrofitServiceFactory.class) {
                //如果不包含baseUrl对应的对象才能重新添加,否则代表重复添加了
                if (!retrofitServiceMap.containsKey(baseUrl)) {
                    retrofitServiceMap.put(baseUrl, HttpUtils.getInstance().setHeaders(headers).setInterceptors(interceptors)
                            .getBuilder(baseUrl).build().create(clazz));
                }
            }
        }
        return (T) retrofitServiceMap.get(baseUrl);

    }
}
