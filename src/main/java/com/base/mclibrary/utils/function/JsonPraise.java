/*
 * Static JSON helpers around one shared Gson: object to JSON, JSON to a class, a map or a generic
 * Type, and one top-level field read as text.
 */
package com.base.mclibrary.utils.function;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Gson based JSON helpers (com.ralrelix.reader.util.JsonPraise extends this class).
 */
public class JsonPraise {
    private static final Gson gson = new Gson();

    public static String objToJson(Object obj) {
        return gson.toJson(obj);
    }

    public static Object jsonToObj(String json, Class cls) {
        return gson.fromJson(json, cls);
    }

    public static Object parseJSON(String json, Class cls) {
        return gson.fromJson(json, cls);
    }

    public static Map jsonToObjMap(String json) {
        // Gson's untyped Map decoding turns JSON numbers into Double, so 1 comes back as 1.0.
        return gson.fromJson(json, Map.class);
    }

    /**
     * 取出 json 顶层字段 key 的值(文本)，没有时为 null
     */
    public static String optCode(String json, String key) {
        try {
            // A missing key makes get return null and this call throw; that case, non-object JSON,
            // JSON null or an object value all end in the catch and yield null, while a number
            // comes back as its text.
            return JsonParser.parseString(json).getAsJsonObject().get(key).getAsString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 按 type 解析 json；无法解析时为 null
     */
    public static Object opt001ListData(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
