/*
 * Wraps Gson to turn JSON into an object of a given class. It returns null for null input or for
 * any parse failure, after printing the failure's stack trace. The JSONObject overload
 * re-serializes the object to text and sends it through the same Gson path.
 */
package com.aliyun.svideo.common.utils;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * JSON 解析工具类
 */
public class JsonUtil {

    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (json == null) {
            return null;
        }
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> T fromJson(JSONObject jsonObject, Class<T> classOfT) {
        if (jsonObject == null) {
            return null;
        }

        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(jsonObject.toString(), classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

}
