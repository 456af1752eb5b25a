/*
 * Sends GET or form POST requests through the shared OkHttp client from HttpManager and delivers
 * each outcome to a JsonHttpCallback on the main thread. get and post build the request, dropping
 * entries with a null key or value from params and headers, and then execute enqueues it. The body
 * is parsed by the callback's own parse method. A bad URL, a network failure, a non-2xx status,
 * and a missing, empty or unparsable body are all routed through fail. One instance is shared
 * through a lazy holder class.
 */
package cn.com.dalbelia.android.livelibrary.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import cn.com.pc.framwork.module.http.HttpManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP requests of the live library (user signature, IM push) through the app's OkHttp client;
 * results reach the {@link JsonHttpCallback} on the main thread.
 */
public class OKHttpManager {

    /**
     * OkHttp's enqueue callbacks run on its background threads, so results are posted through this
     * main-looper handler before they reach the callback.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * INSTANCE is created when getInstance first touches the holder, and JVM class initialisation
     * makes that happen exactly once.
     */
    private static class SingleHolder {
        private static final OKHttpManager INSTANCE = new OKHttpManager();
    }

    public static OKHttpManager getInstance() {
        return SingleHolder.INSTANCE;
    }

    private OKHttpManager() {
    }

    /** GET with the params added to the query string. */
    public <T> void get(String url, Map<String, String> headers, Map<String, String> params, JsonHttpCallback<T> callback) {
        // HttpUrl.parse returns null instead of throwing for a malformed or non-http(s) URL, so
        // the error is reported through the callback.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            fail(callback, null, new IllegalArgumentException("bad url: " + url));
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null key or value are skipped rather than sent; addQueryParameter
                // percent-encodes the rest.
                if (entry.getKey() != null && entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get();
        addHeaders(builder, headers);
        execute(builder.build(), callback);
    }

    /** POST of the params as a form. */
    public <T> void post(String url, Map<String, String> headers, Map<String, String> params, JsonHttpCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        Request.Builder builder;
        try {
            // Unlike get, post lets Request.Builder.url throw IllegalArgumentException on a bad
            // URL and turns that into a failure callback.
            builder = new Request.Builder().url(url).post(form.build());
        } catch (IllegalArgumentException e) {
            fail(callback, null, e);
            return;
        }
        addHeaders(builder, headers);
        execute(builder.build(), callback);
    }

    private static void addHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    private <T> void execute(Request request, final JsonHttpCallback<T> callback) {
        // The call is asynchronous: the method returns at once, and the result arrives later
        // through the callback.
        HttpManager.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                final T result;
                try {
                    // A non-2xx status or a missing body becomes an IOException; for example, a
                    // 404 reaches onHttpFailure with the message "HTTP 404".
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String body = response.body().string();
                    // With a null callback the body is still read but not parsed, and nothing is
                    // reported.
                    result = callback != null ? callback.parse(body) : null;
                    // Gson returns null for an empty body, and that case is treated as a failure
                    // instead of passing null to onHttpResponse.
                    if (callback != null && result == null) {
                        throw new IOException("empty response");
                    }
                } catch (Exception e) {
                    fail(callback, call, e);
                    return;
                } finally {
                    // Closes the response on success and on every failure path alike; the body
                    // string has already been read by this point.
                    response.close();
                }
                // onHttpResponse is posted only after the try block completes, so it always runs
                // with a parsed, non-null result.
                if (callback != null) {
                    mMainHandler.post(() -> callback.onHttpResponse(result));
                }
            }
        });
    }

    /**
     * A null callback drops the failure silently; call is null for errors raised before any
     * request was sent.
     */
    private <T> void fail(final JsonHttpCallback<T> callback, final Call call, final Exception e) {
        if (callback != null) {
            mMainHandler.post(() -> callback.onHttpFailure(call, e));
        }
    }
}
