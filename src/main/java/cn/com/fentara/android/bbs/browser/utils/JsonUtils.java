/*
 * Thin wrappers over Gson that build a new default Gson instance for each call.
 */
package cn.com.fentara.android.bbs.browser.utils;

import com.google.gson.Gson;

public class JsonUtils {
    public static <T> T fromJson(String jsonStr, Class<T> type) {
        Gson gson = new Gson();
        T someClass = null;
        try {
            // Parse errors are printed and turn into a null result, the same value a null input
            // string yields.
            someClass = gson.fromJson(jsonStr, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return someClass;
    }
    public static <T> String toJson(T javaBean) {
        Gson gson = new Gson();
        return gson.toJson(javaBean);
    }
}
