/*
 * Builds a JSON record for a failed network request and passes it to AliServiceLog unless
 * needFilter rejects it. addAliLog writes fixed type, data, event and tag fields, the current
 * activity's simple name, the URL, method and optional body, formatted start and end times, the
 * duration and the error text. If anything other than a JSONException is thrown while building or
 * sending, the record is rebuilt with that exception as the error and goes through the same
 * filter. build is a separate helper that joins a URL and a parameter map into a query string.
 */
package cn.com.fentara.android.browser.alilog;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.com.fentara.android.browser.arch.ContextHelper;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求的阿里日志上报
 */
public class AliLogMRobot{

    private static final String TAG="AliLogMRobot";

    /**
     * Shortcut for GET requests with an empty body, so no requestBody key is written.
     */
    public static void addAliLog(String url,long startTime,String errorMsg) {
        addAliLog(url,"GET",startTime,"",errorMsg);
    }

    public static void addAliLog(String url,String method,long startTime,String requestBody,String errorMsg) {
        // The end time is read when this method runs, so the logged duration runs from startTime
        // to the moment of logging.
        long endTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("logType", "network");
            jsonObject.put("data","network request error");
            jsonObject.put("event","network request response event");
            jsonObject.put("tag","network request tag");

            // With no reference from ContextHelper, the pageName key is left out; if the reference
            // exists but its activity is gone, pageName is the string "null".
            WeakReference<Activity> mCurrentActivity = ContextHelper.INSTANCE.getCurrentActivity();
            if (mCurrentActivity != null) {
                Activity activity = mCurrentActivity.get();
                if (activity != null) {
                    jsonObject.put("pageName", activity.getClass().getSimpleName());
                }else{
                    jsonObject.put("pageName", "null");
                }
            }
            if(!TextUtils.isEmpty(url)){
                jsonObject.put("url",url);
            }
            jsonObject.put("requestMethod",method);
            if(!TextUtils.isEmpty(requestBody)){
                jsonObject.put("requestBody",requestBody);
            }
            jsonObject.put("requestTime", AliLogUtils.getDateMilliSecondFromStamp(startTime));
            jsonObject.put("responseTime",AliLogUtils.getDateMilliSecondFromStamp(endTime));
            // A plain millisecond difference with a unit suffix, e.g. start 1000 and end 1250 give
            // "250ms".
            jsonObject.put("requestDuration",( (endTime - startTime ))+"ms");
            jsonObject.put("error",errorMsg);

            Log.d(TAG,"onReceiveResponse sendLog "+url);
            // The record is sent only when needFilter returns false.
            if(!AliServiceLog.needFilter(jsonObject)) {
                AliServiceLog.sendLog(jsonObject);
            }
        } catch (JSONException e) {
            // A JSONException here is only logged locally, and nothing is reported.
            Log.d(TAG,"JSONException happens "+url);
        }catch (Exception e){
            // 上报失败时改为上报该异常本身
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("logType", "network");
                jsonObject.put("data","network request error");
                jsonObject.put("event","network request response event");
                jsonObject.put("tag","network request tag");

                WeakReference<Activity> mCurrentActivity = ContextHelper.INSTANCE.getCurrentActivity();
                if (mCurrentActivity != null) {
                    Activity activity = mCurrentActivity.get();
                    if (activity != null) {
                        jsonObject.put("pageName", activity.getClass().getSimpleName());
                    }else{
                        jsonObject.put("pageName", "null");
                    }
                }
                if(!TextUtils.isEmpty(url)){
                    jsonObject.put("url",url);
                }
                jsonObject.put("requestMethod",method);
                if(!TextUtils.isEmpty(requestBody)){
                    jsonObject.put("requestBody",requestBody);
                }
                jsonObject.put("requestTime", AliLogUtils.getDateMilliSecondFromStamp(startTime));
                jsonObject.put("responseTime",AliLogUtils.getDateMilliSecondFromStamp(endTime));
                jsonObject.put("requestDuration",( (endTime - startTime ))+"ms");
                // errorMsg is not included in this record; only the caught exception's text is.
                jsonObject.put("error",e.toString());

                Log.d(TAG,"onReceiveResponse Exception sendLog "+url);
                if(!AliServiceLog.needFilter(jsonObject)) {
                    AliServiceLog.sendLog(jsonObject);
                }
            } catch (JSONException e2) {
                Log.d(TAG,"JSONException happens1 "+url);
                e2.printStackTrace();
            }

        }
    }

    /**
     * Appends "?" and key=value pairs joined by "&" in the map's iteration order, e.g. "a" with
     * x=1 and y=2 gives "a?x=1&y=2". Values are not URL-encoded, and an empty map returns the url
     * unchanged.
     */
    public static String build(String url, Map<String,String> parmas) {
        StringBuilder sb = new StringBuilder(url);
        if (parmas.size() > 0) {
            sb.append("?");
            for (String key : parmas.keySet()) {
                sb.append(key).append("=").append(parmas.get(key)).append("&");
            }
            // Removes the trailing "&" that the loop leaves after the last pair.
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }
}
