package com.caldavo.lexvonta.net.json;

import android.text.TextUtils;

import com.google.gson.Gson;

// JSON to beans and back (Gson); answers null for empty or malformed text.
public class JsonParser {
    private static final Gson GSON = new Gson();

    protected JsonParser() {
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T parse(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
