/*
 * Builds fresh string maps of diagnostic details for error reports, with one factory per kind of
 * failure. Every factory first fills the same common fields through buildCommonParams (session id,
 * URL, message, device, app version and optional error code). Each then adds its own detail field.
 * Each call returns a new HashMap, so callers may add to or change it freely.
 */
package cn.com.fentara.android.browser.utils;

import android.os.Build;
import android.text.TextUtils;

import cn.com.fentara.android.browser.config.Env;

import java.util.HashMap;
import java.util.Map;

public class ErrorExpandContent {

    public static Map<String, String> getUploadImageContent(String imageInfo, String urlString, String errorMsg, int errorCode) {
        Map<String, String> map = new HashMap<>();
        buildCommonParams(map, urlString, errorMsg, errorCode);
        map.put("imageInfo", imageInfo);
        return map;
    }

    public static Map<String, String> getUploadVideoContent(String videoFormat, String itemListString, String urlString, String errorMsg, int errorCode) {
        Map<String, String> map = new HashMap<>();
        buildCommonParams(map, urlString, errorMsg, errorCode);
        map.put("videoFormat", videoFormat);
        // videoInfo is left out when null or empty, while the other factories store their extra
        // field even when it is null.
        if (!TextUtils.isEmpty(itemListString)) {
            map.put("videoInfo", itemListString);
        }
        return map;
    }

    public static Map<String, String> getPostContent(String dynamicType, String urlString, String errorMsg, int errorCode) {
        Map<String, String> map = new HashMap<>();
        buildCommonParams(map, urlString, errorMsg, errorCode);
        map.put("dynamicType", dynamicType);
        return map;
    }

    public static Map<String, String> getCommentContent(String commentContent, String urlString, String errorMsg, int errorCode) {
        Map<String, String> map = new HashMap<>();
        buildCommonParams(map, urlString, errorMsg, errorCode);
        map.put("commentContent", commentContent);
        return map;
    }

    public static Map<String, String> getUploadProgressContent(String info, String urlString, String errorMsg, int errorCode) {
        Map<String, String> map = new HashMap<>();
        buildCommonParams(map, urlString, errorMsg, errorCode);
        map.put("info", info);
        return map;
    }

    public static Map<String, String> getCommonContent(String urlString, String errorMsg, int errorCode) {
        Map<String, String> map = new HashMap<>();
        buildCommonParams(map, urlString, errorMsg, errorCode);
        return map;
    }

    private static void buildCommonParams(Map<String, String> map, String urlString, String errorMsg, int errorCode) {
        // A null map is ignored without error.
        if (map != null) {
            map.put("commonsessionId", AccountUtils.getSessionId());
            map.put("urlString", urlString);
            map.put("errorMsg", errorMsg);
            // The release follows "Android" with no space, so release "13" ends the value as
            // "Android13".
            map.put("deviceInfo", Build.BRAND + " " + Build.MODEL + " Android" + Build.VERSION.RELEASE);
            map.put("appInfo", Env.versionName + " " + Env.versionCode);
            // Zero or negative codes leave the key out entirely, so callers with no code can pass
            // 0.
            if (errorCode > 0) {
                map.put("errorCode", String.valueOf(errorCode));
            }
        }
    }
}
