/*
 * Requests run asynchronously on HttpManager's shared OkHttp client. get and post only build the
 * request, skipping any parameter or header with a null key or value. execute enqueues it, records
 * the call in mCalls under the caller's url, parses the reply with Gson into the caller's class,
 * and hands the outcome to deliver, which posts the callback to the main looper.
 */
package com.aliyun.apsara.alivclittlevideo.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleHttpResponse;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.com.pc.framwork.module.http.HttpManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP of the short-video module through the app's OkHttp client: GET with query parameters or
 * POST of a form; the JSON reply is parsed into the given response class and handed to the
 * callback on the main thread. A reply counts as success when its code is 200 or its result is
 * true.
 */
public class HttpEngine {

    /**
     * response is null whenever the reply was not parsed; message then holds the HTTP status or
     * the exception text.
     */
    public interface HttpResponseResultCallback<T extends LittleHttpResponse> {
        void onResponse(boolean success, String message, T response);
    }

    /**
     * Posting to the main looper lets callbacks touch views whichever OkHttp thread finished the
     * call.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();
    /** Running calls by their url (without query), for cancelRequest. */
    private final Map<String, Call> mCalls = new ConcurrentHashMap<>();

    public <T extends LittleHttpResponse> void get(String url, Map<String, String> params, Map<String, String> headers,
                                                   Class<T> type, HttpResponseResultCallback<T> callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            // A url HttpUrl cannot parse, for example one without an http or https scheme, fails
            // at once, and the callback still arrives through the main-thread post.
            deliver(callback, false, "bad url: " + url, null);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    builder.addQueryParameter(e.getKey(), e.getValue());
                }
            }
        }
        Request.Builder request = new Request.Builder().url(builder.build()).get();
        addHeaders(request, headers);
        execute(url, request.build(), type, callback);
    }

    public <T extends LittleHttpResponse> void post(String url, Map<String, String> params, Map<String, String> headers,
                                                    Class<T> type, HttpResponseResultCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
        }
        Request.Builder request;
        try {
            // Request.Builder.url throws IllegalArgumentException for an unparsable url, so post
            // reports it the same way get does.
            request = new Request.Builder().url(url).post(form.build());
        } catch (IllegalArgumentException e) {
            deliver(callback, false, "bad url: " + url, null);
            return;
        }
        addHeaders(request, headers);
        execute(url, request.build(), type, callback);
    }

    /** Cancels the running request to url, if any; its callback is not called. */
    public void cancel(String url) {
        Call call = url == null ? null : mCalls.remove(url);
        if (call != null) {
            call.cancel();
        }
    }

    private static void addHeaders(Request.Builder request, Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                request.addHeader(e.getKey(), e.getValue());
            }
        }
    }

    private <T extends LittleHttpResponse> void execute(final String key, Request request, final Class<T> type,
                                                        final HttpResponseResultCallback<T> callback) {
        Call call = HttpManager.getInstance().getOkHttpClient().newCall(request);
        // The key is the url as passed, before query parameters are added, so two concurrent
        // requests to one url share a key; the second replaces the first, and cancel then reaches
        // only the newer call.
        mCalls.put(key, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The two-argument remove drops the entry only while it still maps to this call,
                // so a newer request to the same url keeps its entry.
                mCalls.remove(key, call);
                // OkHttp ends a cancelled call through onFailure; checking isCanceled keeps cancel
                // from producing an error callback.
                if (!call.isCanceled()) {
                    deliver(callback, false, e.getMessage(), null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                mCalls.remove(key, call);
                T result = null;
                String message;
                try {
                    String body = response.body() != null ? response.body().string() : null;
                    // A non-2xx status or an empty body skips parsing, leaving result null and
                    // message, for example, "HTTP 404".
                    if (!response.isSuccessful() || TextUtils.isEmpty(body)) {
                        message = "HTTP " + response.code();
                    } else {
                        result = mGson.fromJson(body, type);
                        message = result != null ? result.message : "empty response";
                    }
                } catch (IOException | RuntimeException e) {
                    message = e.getMessage();
                } finally {
                    response.close();
                }
                // A parsed reply with code 0 and result true counts as success, as does code 200
                // with result false; a null result is always a failure.
                boolean success = result != null && (result.code == 200 || result.result);
                deliver(callback, success, message, result);
            }
        });
    }

    private <T extends LittleHttpResponse> void deliver(final HttpResponseResultCallback<T> callback, final boolean success,
                                                        final String message, final T response) {
        if (callback != null) {
            mMainHandler.post(() -> callback.onResponse(success, message, response));
        }
    }
}
