/*
 * Reports failed or non-success HTTP calls as JSON "network" records handed to
 * AliServiceLog.sendLog, as an abstract callback for subclasses to extend. Each constructor stamps
 * the request time and keeps the URL, body and method. onReceiveResponse parses the reply body and
 * returns early when its code and status fields both hold a success value; otherwise it builds a
 * record with page, request, timing and response details. The two onReceiveFailure overloads build
 * the same kind of record from the exception, reusing a response kept by an earlier
 * onReceiveResponse on the same instance. getTraceId serves the trace ID seen in a reported
 * response header, or one read from the HttpManager's interceptors.
 */
package cn.com.fentara.android.browser.alilog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.http.OldAliLogInterceptor;

import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.Interceptor;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AliLogRequestCallback extends RequestCallBackHandler {


    private static final String TAG = "AliServiceLogCallback";
    /**
     * Null when the one-argument constructor is used; it is added to records only when non-empty.
     */
    private final String requestBody;
    /**
     * Fixed to "GET" by the constructors that take no method argument, even those that take a
     * body.
     */
    private final String method;
    /**
     * Stamped at construction, so requestDuration measures from callback creation to the
     * callback's arrival, not from when the request was sent.
     */
    private final long requestTime;
    /**
     * Set only through setHttpManager; getTraceId reads it only when no trace ID came from a
     * response header.
     */
    private HttpManager httpManager;
    /**
     * Set only on the reporting paths of onReceiveResponse, so a response that passed the success
     * check leaves it null; the failure callbacks read it for httpCode and responseBody.
     */
    private HttpManager.PCResponse responseLocal;
    /**
     * Starts empty and is filled from the first "traceId" header value of a reported response;
     * getTraceId treats empty as "not yet known".
     */
    private String traceId = "";
    /**
     * Not final, so setUrl changes what later records carry.
     */
    private String url;

    public AliLogRequestCallback(String url) {
        this.requestBody = null;
        this.url = url;
        this.method = "GET";
        requestTime = System.currentTimeMillis();
    }

    public AliLogRequestCallback(String url, String requestBody) {
        this.requestBody = requestBody;
        this.url = url;
        this.method = "GET";
        requestTime = System.currentTimeMillis();
    }

    public AliLogRequestCallback(String url, String requestBody, String method) {
        this.requestBody = requestBody;
        this.url = url;
        this.method = method;
        requestTime = System.currentTimeMillis();
    }

    /**
     * The Context variants pass the context to the superclass constructor; the others rely on its
     * no-argument constructor.
     */
    public AliLogRequestCallback(Context context, String url, String requestBody) {
        super(context);
        this.requestBody = requestBody;
        this.url = url;
        this.method = "GET";
        requestTime = System.currentTimeMillis();
    }

    public AliLogRequestCallback(Context context, String url, String requestBody, String method) {
        super(context);
        this.requestBody = requestBody;
        this.url = url;
        this.method = method;
        requestTime = System.currentTimeMillis();
    }

    /**
     * Calls the superclass handler first, so its behaviour runs even when no record is sent.
     * Example: body {"code":200,"status":1} returns with nothing logged; {"code":200,"status":500}
     * is reported with responseCode 500; {"code":404} is reported with responseCode 404, because a
     * missing status reads as 0 via optInt.
     */
    @Override
    public void onReceiveResponse(HttpManager.PCResponse pcResponse) {
        super.onReceiveResponse(pcResponse);
        long receiveTime = System.currentTimeMillis() ;
        try {
            String response = pcResponse.getResponse();
            // A body that is not a JSON object throws JSONException here, caught below, so such
            // replies produce only a debug line and no record.
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.optInt("code");
            int status = jsonObject.optInt("status");
            Log.d(TAG, "code "  +code + " status " + status);

            // Successful responses are not reported
            if ((code == 0 || code == 200 || code == 1) && (status == 0 || status ==1 || status == 200)) {
                // Both fields must be in {0, 1, 200}; one failing value is enough to report.
                return;
            }

            JSONObject jsonObjectNetwork = new JSONObject();
            jsonObjectNetwork.put("logType", "network");
            jsonObjectNetwork.put("data", "network request error");
            jsonObjectNetwork.put("event", "network request response event");
            jsonObjectNetwork.put("tag", "network request tag");

            // Only the first header value is used, and it is both written into the record and
            // cached in traceId for getTraceId.
            if (pcResponse.getHeaders() != null && pcResponse.getHeaders().get("traceId") != null) {
                List<String> traces = pcResponse.getHeaders().get("traceId");
                if (traces != null) {
                    if (!traces.isEmpty()) {
                        jsonObjectNetwork.put("traceId", traces.get(0));
                        Log.d(TAG, "onReceiveResponse: ---> pcResponse header:" + traces.get(0));
                        this.traceId = traces.get(0);
                    }
                }
            }

            // When the reference itself is null the pageName key is left out entirely; when it has
            // been cleared the literal string "null" is written instead.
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
            // Kept so a later failure callback on this instance can still report this response's
            // code and body.
            this.responseLocal = pcResponse;
            jsonObjectNetwork.put("httpCode", pcResponse.getCode());

            // A success-valued code means the failure is in status, so status is the more telling
            // value; otherwise code is reported.
            if (code == 0 || code == 1 || code == 200) {
                jsonObjectNetwork.put("responseCode", status);
            } else {
                jsonObjectNetwork.put("responseCode", code);
            }

            if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                jsonObjectNetwork.put("responseBody", AliLogUtils.replaceDoubleQuotation(pcResponse.getResponse()));
            }

            jsonObjectNetwork.put("responseTime", AliLogUtils.getDateMilliSecondFromStamp(receiveTime));
            // The subtraction runs before string concatenation, e.g. 1350 - 1000 gives "350ms".
            jsonObjectNetwork.put("requestDuration", receiveTime - requestTime + "ms");
            jsonObjectNetwork.put("error", "response code not 200");
            Log.d(TAG,"onReceiveResponse sendLog");
            AliServiceLog.sendLog(jsonObjectNetwork);

        } catch(JSONException e) {
            // This catch must come before the Exception catch, since JSONException is a subclass;
            // without it, unparseable bodies would be reported by the generic handler below.
            Log.d(TAG,"JSONException happens");
        } catch(Exception e) {
            // Handles any other failure while building the record; code and status are out of
            // scope here, so this record carries no responseCode and its error field is the
            // exception text.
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
                            this.traceId = traces.get(0);
                        }
                    }
                }

                if (!TextUtils.isEmpty(url)) {
                    jsonObjectNetwork.put("url", url);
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
                AliServiceLog.sendLog(jsonObjectNetwork);
            } catch (JSONException e1) {
                // A JSON error while building the fallback record drops that record.
                e1.printStackTrace();
            }
        }
    }

    /**
     * The httpCode here is the code passed in, not the stored response's code.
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
            // The stored body only exists if onReceiveResponse already reported on this instance.
            if (this.responseLocal != null && !TextUtils.isEmpty(responseLocal.getResponse())) {
                jsonObjectNetwork.put("responseBody", AliLogUtils.replaceDoubleQuotation(this.responseLocal.getResponse()));
            }

            jsonObjectNetwork.put("responseTime", AliLogUtils.getDateMilliSecondFromStamp(receiveTime));
            jsonObjectNetwork.put("requestDuration", receiveTime - requestTime + "ms");
            jsonObjectNetwork.put("error",exception.toString());
            Log.d(TAG,"onReceiveFailure sendLog");
            AliServiceLog.sendLog(jsonObjectNetwork);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Without a code argument, httpCode is added only when a stored response exists.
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
            AliServiceLog.sendLog(jsonObjectNetwork);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the cached header value if present; otherwise scans the interceptors of a builder
     * made from the HttpManager's OkHttp client and returns the trace ID of the first
     * OldAliLogInterceptor found. Any exception along the way, or no match, yields "".
     */
    public String getTraceId() {
        try {
            if (!TextUtils.isEmpty(this.traceId)) {
                return this.traceId;
            } else if (this.httpManager != null) {
                // newBuilder copies the client's configuration, so the interceptors list reflects
                // the client without changing it.
                List<Interceptor> interceptors = this.httpManager.getOkHttpClient().newBuilder().interceptors();
                if (interceptors.size() > 0) {
                    for (Interceptor interceptor : interceptors) {
                        if (interceptor instanceof OldAliLogInterceptor) {
                            return ((OldAliLogInterceptor)interceptor).getTraceId();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.d("AliServiceLogCallback", "Exception happens when getTraceId " + e);
        }
        return "";
    }

    public void setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
