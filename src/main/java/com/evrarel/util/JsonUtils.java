package com.evrarel.util;

import com.google.gson.Gson;

/**
 * JSON helpers backed by Gson. Numbers parsed into a Map become Double.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    /**
     * Parses json into the given class; returns null on bad input.
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            LogUtils.e("JsonUtils", "parseJson: " + e);
            return null;
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
