/*
 * Sends an error report to the enroll-error endpoint. It builds fixed form fields plus the
 * caller's location and extra details serialized as JSON. It also attaches the scrambled analytics
 * distinct id as a "uuid" header. The request is posted through IOkHttps, whose callbacks only log
 * the outcome. The JSONObject overload flattens its argument into a string map first.
 */
package cn.com.fentara.android.browser.utils;

import android.util.Log;

import cn.com.fentara.android.browser.config.Urls;

import com.pc.utils.http.BaseHttpHandler;
import com.pc.utils.http.IOkHttps;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class EnrollErrorUtils {
    private static final String TAG = "EnrollErrorUtils";

    public static void log(String frontEndLocation, Map<String, String> expandContent) {
        // Any Throwable raised while building or sending is printed and not rethrown, so reporting
        // an error cannot itself crash the caller.
        try {
            String logUrl = Urls.postEnrollErrorSave();
            Map<String, String> params = new HashMap<>();
            params.put("sourceId", "28");
            // Milliseconds since the epoch, as a decimal string.
            params.put("errorTime", System.currentTimeMillis() + "");
            params.put("code", "5000");
            params.put("frontEndLocation", frontEndLocation);
            params.put("backEndLocation", "2");
            params.put("expandContent", JsonUtil.toJson(expandContent));
            params.put("appLocateVersion", "3.0.0");

            Map<String, String> headers = new HashMap<>();
            String mtId = SensorsDataAPI.sharedInstance().getDistinctId();
            // encode returns "" for a null or empty id, so the header is then empty.
            headers.put("uuid", EncryptionAlgorithmUtil.encode(mtId));

            Log.d(TAG, "上传日志 JsonUtil.toJson(params): " + JsonUtil.toJson(params));
            // No retry: success and failure are only written to the debug log.
            IOkHttps.getIns().postJson(logUrl, params, headers, new BaseHttpHandler<String>() {
                @Override
                public void onSuccess(String s) {
                    Log.d(TAG, "上传日志 onSuccess: " + s);
                }

                @Override
                public void onError(String error) {
                    Log.d(TAG, "上传日志 onError msg: " + error);
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void log(String frontEndLocation, JSONObject data) {
        Map<String, String> map = convertToMap(data);
        log(frontEndLocation, map);
    }

    public static Map<String, String> convertToMap(JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        if (jsonObject != null) {
            Iterator<String> iterator = jsonObject.keys();
            String key;
            String value;
            while (iterator.hasNext()) {
                key = iterator.next();
                // optString renders a JSON null as the text "null"; such entries, and string
                // values spelled "null" in any case, are dropped from the map.
                value = jsonObject.optString(key);
                if (!"null".equalsIgnoreCase(value)) {
                    map.put(key, value);
                }
            }
        }
        return map;
    }
}
