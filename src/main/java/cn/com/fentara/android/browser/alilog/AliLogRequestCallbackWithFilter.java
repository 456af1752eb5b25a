/*
 * Reports failed or non-success HTTP calls as JSON "network" records, like the unfiltered callback
 * in this package, but gates every send through AliServiceLog.needFilter. Each constructor stamps
 * the request time and keeps the URL, body and method. onReceiveResponse skips replies whose code
 * and status both hold a success value and builds a record for the rest; the onReceiveFailure
 * overloads build one from the exception, reusing a response stored by an earlier
 * onReceiveResponse on the same instance. A record is handed to AliServiceLog.sendLog only when
 * needFilter returns false for it. Trace IDs are copied into records but not kept for later
 * lookup.
 */
package cn.com.fentara.android.browser.alilog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.arch.ContextHelper;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AliLogRequestCallbackWithFilter extends RequestCallBackHandler {
    private static final String TAG = "AliServiceLogCallback";
    /**
     * Null when only a URL is given; omitted from records when empty.
     */
    private final String requestBody;
    /**
     * "GET" unless a constructor with a method argument is used.
     */
    private final String method;
    /**
     * Taken at construction; all three callbacks measure requestDuration and format requestTime
     * from it.
     */
    private final long requestTime;
    /**
     * Filled only when onReceiveResponse builds a record, so successful replies never populate it.
     */
    private HttpManager.PCResponse responseLocal;
    /**
     * Final here, so every record from an instance carries the URL given at construction.
     */
    private final String url;
    public AliLogRequestCallbackWithFilter(String url) {
        this.requestBody = null;
        this.url = url;
        this.method = "GET";
        requestTime = System.currentTimeMillis();
    }

    public AliLogRequestCallbackWithFilter(String url, String requestBody) {
        this.requestBody = requestBody;
        this.url = url;
        this.method = "GET";
        requestTime = System.currentTimeMillis();
    }

    public AliLogRequestCallbackWithFilter(String url, String requestBody, String method) {
        this.requestBody = requestBody;
        this.url = url;
        this.method = method;
        requestTime = System.currentTimeMillis();
    }

    public AliLogRequestCallbackWithFilter(Context context, String url, String requestBody) {
        super(context);
        this.requestBody = requestBody;
        this.url = url;
        this.method = "GET";
        requestTime = System.currentTimeMillis();
    }

    public AliLogRequestCallbackWithFilter(Context context, String url, String requestBody, String method) {
        super(context);
        this.requestBody = requestBody;
        this.url = url;
        this.method = method;
        requestTime = System.currentTimeMillis();
    }

    /**
     * Runs the superclass handler first. For example {"code":1,"status":0} returns silently, while
     * {"code":0,"status":404} is built with responseCode 404 and then still subject to the filter.
     */
    @Override
    public void onReceiveResponse(HttpManager.PCResponse pcResponse) {
        super.onReceiveResponse(pcResponse);
        long receiveTime = System.currentTimeMillis() ;
        try {
            String response = pcResponse.getResponse();
            // Non-JSON bodies throw JSONException, which the first catch below swallows without
            // building a record.
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.optInt("code");
            int status = jsonObject.optInt("status");
            Log.d(TAG, "code "  +code + " status " + status);

            // Successful responses are not reported
            if ((code == 0 || code == 200 || code == 1) && (status == 0 || status ==1 || status == 200)) {
                // Success needs both code and status in {0, 1, 200}; any other value in either
                // field leads to a report.
                return;
            }

            JSONObject jsonObjectNetwork = new JSONObject();
            jsonObjectNetwork.put("logType", "network");
            jsonObjectNetwork.put("data", "network request error");
            jsonObjectNetwork.put("event", "network request response event");
            jsonObjectNetwork.put("tag", "network request tag");

            // Takes the first "traceId" header value into the record only; unlike the unfiltered
            // class, nothing is cached on the instance.
            if (pcResponse.getHeaders() != null && pcResponse.getHeaders().get("traceId") != null) {
                List<String> traces = pcResponse.getHeaders().get("traceId");
                if (traces != null) {
                    if (!traces.isEmpty()) {
                        jsonObjectNetwork.put("traceId", traces.get(0));
                        Log.d(TAG, "onReceiveResponse: ---> pcResponse header:" + traces.get(0));
                    }
                }
            }

            // An absent reference omits pageName; a cleared one writes the string "null".
            WeakReference<Activity> activityWeakReference = ContextHelper.INSTANCE.getCurrentActivity();
            if (activityWeakReference != null) {
                Activity activity = activityWeakReference.get();
                if (activity != null ) {
                    jsonObjectNetwork.put("pageName", activity.getClass().getSimpleName());
                } else {
                    jsonObjectNetwork.put("pageName", "null");
                }
            }

            if (!TextUtils.isEmpty(url)) {
                jsonObjectNetwork.put("url", url);
            }

            jsonObjectNetwork.put("requestMethod", method);

            if (!TextUtils.isEmpty(requestBody)) {
                jsonObjectNetwork.put("requestBody", requestBody);
            }

            jsonObjectNetwork.put("requestTime", AliLogUtils.getDateMilliSecondFromStamp(requestTime));
            // Stored before the send, so a failure callback arriving afterwards can reuse this
            // response's code and body.
            this.responseLocal = pcResponse;
            jsonObjectNetwork.put("httpCode", pcResponse.getCode());

            // With a success-valued code the failure lies in status, so status becomes
            // responseCode; otherwise code does.
            if (code == 0 || code == 1 || code == 200) {
                jsonObjectNetwork.put("responseCode", status);
            } else {
                jsonObjectNetwork.put("responseCode", code);
            }

            if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                jsonObjectNetwork.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse.getResponse()));
            }

            jsonObjectNetwork.put("responseTime", AliLogUtils.getDateMilliSecondFromStamp(receiveTime));
            // Subtraction happens before concatenation, e.g. receive 2500 and request 2000 give
            // "500ms".
            jsonObjectNetwork.put("requestDuration", receiveTime - requestTime + "ms");
            jsonObjectNetwork.put("error", "response code not 200");
            Log.d(TAG,"onReceiveResponse sendLog");
            // needFilter sees the finished record, so any field above can decide whether it is
            // dropped.
            if (!AliServiceLog.needFilter(jsonObjectNetwork)) {
                AliServiceLog.sendLog(jsonObjectNetwork);
            }

        } catch(JSONException e) {
            // Must precede the Exception catch, as JSONException is its subclass; parse failures
            // therefore never reach the fallback report.
            Log.d(TAG,"JSONException happens");
        } catch(Exception e) {
            // Covers other failures while building the record; the fallback has no responseCode
            // because code and status are not in scope, and it records the exception text as the
            // error.
            JSONObject jsonObjectNetwork = new JSONObject();
            try {
                jsonObjectNetwork.put("logType", "network");
                jsonObjectNetwork.put("data", "network request error");
                jsonObjectNetwork.put("event", "network request response event");
                jsonObjectNetwork.put("tag", "network request tag");

                if (pcResponse.getHeaders() != null && pcResponse.getHeaders().get("traceId") != null) {
                    List<String> traces = pcResponse.getHeaders().get("traceId");
                    if (traces != null) {
                        if (!traces.isEmpty()) {
                            jsonObjectNetwork.put("traceId", traces.get(0));
                            Log.d(TAG, "onReceiveResponse: ---> pcResponse header:" + traces.get(0));
                        }
                    }
                }

                WeakReference<Activity> activityWeakReference = ContextHelper.INSTANCE.getCurrentActivity();
                if (activityWeakReference != null) {
                    Activity activity = activityWeakReference.get();
                    if (activity != null ) {
                        jsonObjectNetwork.put("pageName", activity.getClass().getSimpleName());
                    } else {
                        jsonObjectNetwork.put("pageName", "null");
                    }
                }

                if (!TextUtils.isEmpty(url)) {
                    jsonObjectNetwork.put("url", url);
                }

                jsonObjectNetwork.put("requestMethod", method);

                if (!TextUtils.isEmpty(requestBody)) {
                    jsonObjectNetwork.put("requestBody", requestBody);
                }

                jsonObjectNetwork.put("requestTime", AliLogUtils.getDateMilliSecondFromStamp(requestTime));
                this.responseLocal = pcResponse;
                jsonObjectNetwork.put("httpCode", pcResponse.getCode());



                if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                    jsonObjectNetwork.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse.getResponse()));
                }

                jsonObjectNetwork.put("responseTime", AliLogUtils.getDateMilliSecondFromStamp(receiveTime));
                jsonObjectNetwork.put("requestDuration", receiveTime - requestTime + "ms");
                jsonObjectNetwork.put("error", e.toString());
                Log.d(TAG,"onReceiveResponse Exception sendLog");
                // The fallback record passes through the same filter as a normal one.
                if (!AliServiceLog.needFilter(jsonObjectNetwork)) {
                    AliServiceLog.sendLog(jsonObjectNetwork);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * httpCode comes from the code argument; the body comes from a response stored earlier on this
     * instance, if any.
     */
    @Override
    public void onReceiveFailure(int code, Exception exception) {
        super.onReceiveFailure(code, exception);
        Log.d(TAG,"onReceiveFailure code called");
        long receiveTime = System.currentTimeMillis() ;
        JSONObject jsonObjectNetwork = new JSONObject();
        try {
            jsonObjectNetwork.put("logType", "network");
            jsonObjectNetwork.put("data", "network request error");
            jsonObjectNetwork.put("event", "network request response event");
            jsonObjectNetwork.put("tag", "network request tag");

            WeakReference<Activity> activityWeakReference = ContextHelper.INSTANCE.getCurrentActivity();
            if (activityWeakReference != null) {
                Activity activity = activityWeakReference.get();
                if (activity != null ) {
                    jsonObjectNetwork.put("pageName", activity.getClass().getSimpleName());
                }else {
                    jsonObjectNetwork.put("pageName", "null");
                }
            }

            if (!TextUtils.isEmpty(url)) {
                jsonObjectNetwork.put("url", url);
            }

            jsonObjectNetwork.put("requestMethod", method);

            if (!TextUtils.isEmpty(requestBody)) {
                jsonObjectNetwork.put("requestBody", requestBody);
            }

            jsonObjectNetwork.put("requestTime", AliLogUtils.getDateMilliSecondFromStamp(requestTime));
            jsonObjectNetwork.put("httpCode", code);
            if (this.responseLocal != null && !TextUtils.isEmpty(responseLocal.getResponse())) {
                jsonObjectNetwork.put("responseBody", AliLogUtils.replaceDoubleQuotation(this.responseLocal.getResponse()));
            }

            jsonObjectNetwork.put("responseTime", AliLogUtils.getDateMilliSecondFromStamp(receiveTime));
            jsonObjectNetwork.put("requestDuration", receiveTime - requestTime + "ms");
            jsonObjectNetwork.put("error",exception.toString());
            Log.d(TAG,"onReceiveFailure sendLog");
            // A filtered record is dropped after being built, with only the debug line above left
            // behind.
            if (!AliServiceLog.needFilter(jsonObjectNetwork)) {
                AliServiceLog.sendLog(jsonObjectNetwork);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * httpCode and responseBody are included only when an earlier onReceiveResponse stored a
     * response on this instance.
     */
    @Override
    public void onReceiveFailure(Exception exception) {
        super.onReceiveFailure(exception);
        Log.d(TAG,"onReceiveFailure called");
        long receiveTime = System.currentTimeMillis() ;
        JSONObject jsonObjectNetwork = new JSONObject();
        try {
            jsonObjectNetwork.put("logType", "network");
            jsonObjectNetwork.put("data", "network request error");
            jsonObjectNetwork.put("event", "network request response event");
            jsonObjectNetwork.put("tag", "network request tag");


            WeakReference<Activity> activityWeakReference = ContextHelper.INSTANCE.getCurrentActivity();
            if (activityWeakReference != null) {
                Activity activity = activityWeakReference.get();
                if (activity != null ) {
                    jsonObjectNetwork.put("pageName", activity.getClass().getSimpleName());
                }else {
                    jsonObjectNetwork.put("pageName", "null");
                }
            }

            if (!TextUtils.isEmpty(url)) {
                jsonObjectNetwork.put("url", url);
            }

            jsonObjectNetwork.put("requestMethod", method);

            if (!TextUtils.isEmpty(requestBody)) {
                jsonObjectNetwork.put("requestBody", requestBody);
            }

            jsonObjectNetwork.put("requestTime", AliLogUtils.getDateMilliSecondFromStamp(requestTime));

            if (this.responseLocal != null) {
                jsonObjectNetwork.put("httpCode", this.responseLocal.getCode());
                if ( !TextUtils.isEmpty(this.responseLocal.getResponse())) {
                    jsonObjectNetwork.put("responseBody", AliLogUtils.replaceDoubleQuotation(this.responseLocal.getResponse()));
                }
            }

            jsonObjectNetwork.put("responseTime", AliLogUtils.getDateMilliSecondFromStamp(receiveTime));
            jsonObjectNetwork.put("requestDuration", receiveTime - requestTime + "ms");
            jsonObjectNetwork.put("error",exception.toString());
            Log.d(TAG,"onReceiveFailure sendLog");
            // Same gate as the other paths: sendLog runs only when needFilter returns false.
            if (!AliServiceLog.needFilter(jsonObjectNetwork)) {
                AliServiceLog.sendLog(jsonObjectNetwork);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
