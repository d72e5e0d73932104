package com.selrovik.cymvvm.utils.gsonutil;

import com.google.gson.Gson;

/**
 * JSON to bean through one shared Gson.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T gsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
