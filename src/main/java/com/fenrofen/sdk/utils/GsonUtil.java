/*
 * One static Gson instance is reused for every call, and fromJson passes Gson's result and
 * exceptions straight through.
 */
package com.fenrofen.sdk.utils;

import com.google.gson.Gson;

/**
 * JSON to bean and back through one shared Gson; JSON keys map to field names.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
