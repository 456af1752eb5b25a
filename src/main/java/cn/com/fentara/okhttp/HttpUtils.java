/*
 * Wraps HttpManager.asyncRequest for a network-first JSON GET and a forced-network form POST. In
 * each request, doInBackground turns the response body into a result object, onResponse passes
 * that result to the HttploadingListener, and onFailure reports transport errors. The shared
 * instance holds no state.
 */
package cn.com.fentara.okhttp;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;

import java.util.Map;

import org.json.JSONObject;

/**
 * Requests through HttpManager whose results reach an HttploadingListener.
 */
public class HttpUtils {

    private static final HttpUtils INSTANCE = new HttpUtils();

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    /** GET of a JSON object from the network (the cache only when the network fails). */
    public void getRefreshJson(String tag, String url, final HttploadingListener listener) {
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                // A parse error is returned as the result rather than thrown, so onResponse can
                // hand it to onFail; a body that is not JSON never reaches onSuccess2JsonObject.
                try {
                    return new JSONObject(pcResponse.getResponse());
                } catch (Exception e) {
                    return e;
                }
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse pcResponse) {
                // With a null listener the request still runs, and its result is dropped.
                if (listener == null) {
                    return;
                }
                if (result instanceof JSONObject) {
                    listener.onSuccess2JsonObject(pcResponse.getCode(), (JSONObject) result);
                } else {
                    // A result that is neither a JSONObject nor an Exception is reported as an
                    // IllegalStateException.
                    listener.onFail(result instanceof Exception ? (Exception) result
                            : new IllegalStateException("response is not a JSON object"));
                }
            }

            @Override
            public void onFailure(int code, Exception e) {
                if (listener != null) {
                    listener.onFail(e);
                }
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, tag, null, null);
    }

    /** POST of the form params (with the given headers); the body comes back as a string. */
    public void postString(String tag, String url, Map<String, String> headers, Map<String, String> params,
                           final HttploadingListener listener) {
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                // The body is passed on unparsed; onResponse casts it back to String.
                return pcResponse.getResponse();
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse pcResponse) {
                if (listener != null) {
                    listener.onSuccess2String(pcResponse.getCode(), (String) result);
                }
            }

            @Override
            public void onFailure(int code, Exception e) {
                // A failed POST gets only the exception; the code given to onFailure is not passed
                // on.
                if (listener != null) {
                    listener.onFail(e);
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, tag, headers, params);
    }
}
