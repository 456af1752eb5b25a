/*
 * Inspects each finished HTTP exchange and, when the response reports an error status or error
 * code, builds a JSON record about the request and response and hands it to AliServiceLog.sendLog.
 * onInterceptor only decides whether to log, while sendErrorLog skips requests that are null or
 * marked with isFilterLog "1" and assembles the record. An exception while building or sending the
 * record is caught and written to the log, so it does not reach the caller.
 */
package cn.com.fentara.android.common.net;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.com.fentara.android.browser.alilog.AliLogUtils;
import cn.com.fentara.android.browser.alilog.AliServiceLog;
import cn.com.fentara.android.browser.arch.ContextHelper;

import com.pc.utils.http.interceptor.InterceptorHandler;
import com.pc.utils.http.model.RequestMsgModel;
import com.pc.utils.http.model.ResponseMsgModel;
import com.pc.utils.json.JsonUtil;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AliLogInterceptorHandler implements InterceptorHandler {

    private static final String TAG = "AliLogInterceptorHandler";

    @Override
    public void onInterceptor(RequestMsgModel request, ResponseMsgModel response) {
        Log.d(TAG, "onInterceptor: ----> request:" + request);
        Log.d(TAG, "onInterceptor: ----> response:" + response);
        // A null response is ignored, and either error flag alone is enough to send the log.
        if(response != null && (response.statusIsError() || response.codeIsError())){
            sendErrorLog(request,response);
        }
    }


    /**
     * 发送阿里云日志
     */
    private void sendErrorLog(RequestMsgModel request, ResponseMsgModel response) {
        if(request == null){
            Log.d(TAG, "sendErrorLog: ---> request is null");
            return;
        }

        // Only the exact string "1" opts a request out; any other value, including null, is
        // logged.
        if("1".equals(request.isFilterLog)){
            Log.d(TAG, "sendErrorLog: ---> request is isFilterLog");
            return;
        }
        // Taken when the interceptor runs, so it serves both as the logged response time and as
        // the end point of the duration below.
        long responseTime  = System.currentTimeMillis();
        JSONObject logProps = new JSONObject();
        try {
            logProps.put("logType", "network");
            logProps.put("data", "network request error");
            logProps.put("event", "network request response event");
            logProps.put("tag", "network request tag");
            WeakReference<Activity> weakActivity =
                    ContextHelper.INSTANCE.getCurrentActivity();
            // With no weak reference at all, pageName is left out of the record; if the activity
            // has already been collected, the literal text "null" is written instead.
            if(weakActivity != null){
                Activity activity = weakActivity.get();
                if(activity != null){
                    logProps.put("pageName", activity.getClass().getSimpleName());
                }else {
                    logProps.put("pageName","null");
                }
            }
            String traceId = request.getTid();
            if(!TextUtils.isEmpty(traceId)){
                logProps.put("traceId", traceId);
            }

            if(request.url()!=null && !TextUtils.isEmpty(request.url().toString())){
                logProps.put("url", request.url().toString());
            }
            logProps.put("requestMethod", request.method());

            if(request.body() != null){
                logProps.put("requestBody", JsonUtil.toJson(request.body()));
            }

            // requestTime is a millisecond stamp kept on the request and formatted by AliLogUtils.
            logProps.put("requestTime", AliLogUtils.getDateMilliSecondFromStamp(request.requestTime));

            logProps.put("httpCode", response.code());

            if(response.body()!=null){
                // The serialized response body goes through replaceDoubleQuotation before it is
                // stored, unlike the request body.
                logProps.put("responseBody", AliLogUtils.replaceDoubleQuotation(JsonUtil.toJson(response.body())));
            }

            logProps.put("responseTime", AliLogUtils.getDateMilliSecondFromStamp(responseTime));

            // For example, requestTime 1000 and responseTime 1350 give "350ms".
            logProps.put("requestDuration", (responseTime - request.requestTime) + "ms");

            Log.d(TAG, "onReceiveFailure sendLog");
            Log.d(TAG, "onReceiveFailure json :" + logProps);

            AliServiceLog.sendLog(logProps);
        } catch (Exception e) {
            //don't have to handle it
            Log.e(TAG, "Exception happens when sendErrorLog " + e);
        }
    }
}
