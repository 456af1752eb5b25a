/*
 * Holds one static Gson instance with the lenient number adapters registered and wraps it in parse
 * and serialize helpers that log failures and return null, or a possibly partial list, instead of
 * throwing. Primitive int, long, float and double use adapters that write null as 0, while the
 * boxed types use ignoreWrite instances that leave null for the writer. When reading, both kinds
 * map a JSON null or an unreadable value to 0, so boxed fields also receive 0 rather than null.
 * The String overloads return null for empty input before Gson is called.
 */
package com.pc.utils.json;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * JSON 解析类
 */
public class JsonUtil {
    private static final String TAG = "GsonUtils";

    /**
     * GOOGLE 解析
     */

    private static Gson gson = new GsonBuilder()
        .registerTypeAdapter(int.class, new IntegerTypeAdapter())
        .registerTypeAdapter(float.class, new FloatTypeAdapter())
        .registerTypeAdapter(long.class, new LongTypeAdapter())
        .registerTypeAdapter(double.class, new DoubleTypeAdapter())
        .registerTypeAdapter(Long.class, new LongTypeAdapter(true))
        .registerTypeAdapter(Integer.class, new IntegerTypeAdapter(true))
        .registerTypeAdapter(Float.class, new FloatTypeAdapter(true))
        .registerTypeAdapter(Double.class, new DoubleTypeAdapter(true))
        .create();

    /**
     * 参数顺序是JSON字符串，对应的对象
     */
    public static <T> T fromJson(String json, Type clazz) {
        // TextUtils.isEmpty is true for both null and "", so both return null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            // The whole input text is written to the log on failure.
            Log.e(TAG, "Json解析-Exception:" + json, e);
            return null;
        }
    }

    public static <T> T toBeanCompatible(JSONObject json, Class<T> clazz) {
        if (json == null) return null;
        try {
            // The JSONObject is round-tripped through its text form.
            return gson.fromJson(json.toString(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 参数顺序是JSON字符串，对应的对象
     */
    public static <T> T toBean(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            return null;
        }
    }

    /**
     * 数据格式：JSONELEMENT
     */
    public static <T> T toBean(JsonElement jsonElement, Class<T> clazz) {
        // Unlike the String overload, this one has no empty-input guard and relies only on the
        // catch.
        T t = null;
        try {
            t = gson.fromJson(jsonElement, clazz);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return t;
    }

    /**
     * 数据格式：JSONELEMENT
     */
    public static <T> T fromJson(JsonElement jsonElement, Type clazz) {
        T t = null;
        try {
            t = gson.fromJson(jsonElement, clazz);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return t;
    }

    /**
     * 返回解析后的列表
     */
    public static <T> List<T> toList(String json, Class<T> beanClass) {
        // Always returns a list, never null. If json is null, cannot be parsed or is not an array,
        // the list is empty. If an element fails to convert, the elements added before it are
        // kept.
        List<T> mList = new ArrayList<>();
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement elem : array) {
                mList.add(gson.fromJson(elem, beanClass));
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return mList;
    }

    public static <T> String toJson(T object) {
        // A null object gives Java null, not the text "null".
        if (object == null) return null;
        try {
            if (gson != null) {
                return gson.toJson(object);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return null;
    }

    /**
     * Callers share this instance, so they get the same adapters.
     */
    public static Gson getGson() {
        return gson;
    }

    /**
     * 如果没有Key，返回为空
     * 如果是null 则返回为空
     */
    public static String getStringFromKey(JSONObject jsonobj, String key) {
        // jsonobj must be non-null because has is called on it directly. For {"a":null},
        // org.json's optString gives the text "null", which the check below turns into "". A
        // literal string "NULL" is also returned as "".
        String data = "";

        if (jsonobj.has(key)) {
            data = jsonobj.optString(key, "");
        } else {
            return data;
        }

        if ("null".equalsIgnoreCase(data)) {
            data = "";
        }

        return data;
    }

}
