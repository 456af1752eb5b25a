/*
 * OkHttp interceptor that adds to every outgoing request a login cookie, an encoded Appsession,
 * signature headers from MD5.getSigMap, device and app details and a fresh trace id, then passes
 * it down the chain. The same trace id is copied onto the response headers. A failure is written
 * to a JSON record and sent through AliServiceLog.sendLog: either an exception from the chain,
 * which is then rethrown, or an HTTP code other than 0, 1 or 200, after which the response is
 * returned.
 */
package cn.com.fentara.android.browser.http;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.com.fentara.android.browser.alilog.AliLogUtils;
import cn.com.fentara.android.browser.alilog.AliServiceLog;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.MD5;
import cn.com.fentara.android.browser.utils.SensorsUtil;

import com.pc.utils.EncryptUtils;
import com.pc.utils.json.JsonUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OldAliLogInterceptor implements Interceptor {

    private final String TAG = "旧网络拦截";
    /**
     * requestTime and traceId are overwritten on every intercept call, so they hold the latest
     * request's values, and sendErrorLog measures durations from this shared start time.
     */
    private long requestTime;
    private String traceId = "";

    @Override
    public Response intercept(Chain chain) throws IOException {
        /************请求*************/
        requestTime = System.currentTimeMillis();
        Request originalRequest = chain.request();  //请求
        String tid = EncryptUtils.generateShortUuid();  //traceId
        this.traceId = tid;
        Request.Builder requestBuilder = originalRequest.newBuilder();

        //已登录且请求未带cookie时补上登录cookie
        String cookies = originalRequest.header("Cookie");
        // A Cookie the caller already set wins; the session cookie is added only when logged in
        // and the request has none or an empty one.
        if (AccountUtils.isLogin()) {
            if (TextUtils.isEmpty(cookies)) {
                requestBuilder.removeHeader("Cookie");
                requestBuilder.addHeader("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getSessionId());
            }
        }
        try {
            String address = originalRequest.header("Appsession");
            // The plain Appsession value is always stripped. It is re-added in encoded form unless
            // it already starts with pc-d-, in which case the request goes out without it.
            if (!TextUtils.isEmpty(address)) {
                requestBuilder.removeHeader("Appsession");
                if (!address.startsWith("pc-d-")) {
                    requestBuilder.addHeader("Appsession", EncryptionAlgorithmUtil.encode(address));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String sensorsDistinctId = SensorsUtil.getSensorDistinctId();
        String deviceId = SensorsUtil.getSensorAnonymousId();
        String distinctId;
        // Prefers the SensorsUtil distinct id and falls back to the anonymous id when that is
        // empty.
        if (TextUtils.isEmpty(sensorsDistinctId)) {
            distinctId = deviceId;
        } else {
            distinctId = sensorsDistinctId;
        }
        Map<String, String> pMap = MD5.getSigMap();
        for (String key : pMap.keySet()) {
            // requireNonNull makes a null value in the signature map throw NullPointerException
            // out of intercept.
            requestBuilder.addHeader(key, Objects.requireNonNull(pMap.get(key)));
        }
        try {
            // Failures in this block are swallowed; headers added before the failing call stay on
            // the request.
            requestBuilder.addHeader("wifi", Env.isWifi ? "1" : "0");  //是否wifi（1:wifi、0:非wifi）
            if (!TextUtils.isEmpty(deviceId)) {
                // device_id is sent only for a non-empty id, encoded with EncryptionAlgorithmUtil.
                requestBuilder.addHeader("device_id", EncryptionAlgorithmUtil.encode(deviceId));
            }
            requestBuilder.addHeader("model", Build.MODEL);
            requestBuilder.addHeader("os", "Android");
            requestBuilder.addHeader("manufacturer", Build.MANUFACTURER);
            requestBuilder.addHeader("os_version", Build.VERSION.RELEASE);
        } catch (Exception e1) {
        }
        // addHeader appends, so a request that already has one of these names, such as user-agent,
        // goes out with both values.
        requestBuilder.addHeader("traceId", tid);
        requestBuilder.addHeader("user-agent", "FentaRa Mobile App");
        requestBuilder.addHeader("pc-agent", "FentaRa Mobile App");
        requestBuilder.addHeader("platform", "DALBELIA_INFO_ANDROID");
        requestBuilder.addHeader("appVersion", Env.versionName);
        // A null distinctId is encoded as an empty string rather than skipped.
        requestBuilder.addHeader("distinctId", EncryptionAlgorithmUtil.encode(distinctId == null ? "" : distinctId));

        Request request = requestBuilder.build();

        Response response;
        try {
            /*****************响应****************/
            response = chain.proceed(request);
            Response.Builder responseBuilder = response.newBuilder();
            // Gives code reading the response the same id that was sent with the request.
            responseBuilder.addHeader("traceId", tid);
            response = responseBuilder.build();
        } catch (Exception e) {
            //断网异常,超时异常,证书过期等
            sendErrorLog(request, null, e);
            throw e;
        }
        Log.d(TAG, "intercept: ----> tid:" + tid + " method:" + originalRequest.method() + " code:" + response.code());
        // Codes 0, 1 and 200 pass silently; anything else, e.g. 304 or 404, is reported, but the
        // response is still returned as it is.
        switch (response.code()) {
            case 0:         //缓存数据
            case 1:         //无网或sessionId过期
            case 200:       //成功
                break;
            default:
                sendErrorLog(request, response, null);
                break;
        }
        Log.d(TAG, "intercept: ----> 1请求时间:" + (System.currentTimeMillis() - requestTime) + " url:" + originalRequest.url());
        return response;
    }

    /**
     * 失败回调上传
     */
    private void sendErrorLog(Request originalRequest, Response response, Exception e) {
        if (originalRequest == null) {
            Log.d(TAG, "sendErrorLog: ---> request is null");
            return;
        }
        long responseTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put("logType", "network");
            json.put("data", "network request error");
            json.put("event", "network request response event");
            json.put("tag", "network request tag");
            WeakReference<Activity> activityWeakReference = ContextHelper.INSTANCE.getCurrentActivity();
            // pageName is omitted when there is no activity reference, and set to the text null
            // when the activity has already been collected.
            if (activityWeakReference != null) {
                Activity activity = activityWeakReference.get();
                if (activity != null) {
                    json.put("pageName", activity.getClass().getSimpleName());
                } else {
                    json.put("pageName", "null");
                }
            }
            // This is the built request, so its traceId header is the one added in intercept.
            String traceId = originalRequest.header("traceId");
            if (!TextUtils.isEmpty(traceId)) {
                json.put("traceId", traceId);
            }
            if (originalRequest.url() != null && !TextUtils.isEmpty(originalRequest.url().toString())) {
                json.put("url", originalRequest.url().toString());
            }
            json.put("requestMethod", originalRequest.method());
            if (originalRequest.body() != null) {
                json.put("requestBody", JsonUtil.toJson(originalRequest.body()));
            }
            json.put("requestTime", AliLogUtils.getDateMilliSecondFromStamp(requestTime));
            if (response != null) {
                json.put("httpCode", response.code());
                if (response.body() != null) {
                    json.put("responseBody", AliLogUtils.replaceDoubleQuotation(JsonUtil.toJson(response.body())));
                }
            } else if (e != null) {
                json.put("responseBody", e.getMessage());
            }
            json.put("responseTime", AliLogUtils.getDateMilliSecondFromStamp(responseTime));

            // E.g. a start of 1000 and an end of 1350 give requestDuration 350ms.
            long requestDuration = responseTime - requestTime;
            json.put("requestDuration", requestDuration + "ms");

            Log.d(TAG, "onReceiveFailure sendLog");
            Log.d(TAG, "onReceiveFailure json :" + json);
            AliServiceLog.sendLog(json);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    public String getTraceId() {
        return traceId;
    }
}
