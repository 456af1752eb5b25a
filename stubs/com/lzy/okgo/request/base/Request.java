// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: the members this app calls, written from its callers.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

/** A request built up by the caller; sent with the OkHttp client set on OkGo (common headers/params included). */
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected Object tag;
    /**
     * In this stub nothing reads the cache mode or the cache time, so every request goes to the
     * network. OkGo instead applies its cache policy, which for a mode such as
     * IF_NONE_CACHE_REQUEST can answer from a stored response.
     */
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected long cacheTime = -1;

    public Request(String url) {
        this.url = url;
        OkGo go = OkGo.getInstance();
        headers.put(go.getCommonHeaders());
        params.put(go.getCommonParams());
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params, boolean... isReplace) {
        this.params.put(params, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /** The OkHttp request this one stands for. */
    public abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder newBuilder(HttpUrl httpUrl) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(httpUrl).tag(tag);
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    /** The url with the params as its query. */
    protected HttpUrl urlWithParams() {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }

    public Call getRawCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
    }

    /** Sends the request on the calling thread. */
    public okhttp3.Response execute() throws IOException {
        return getRawCall().execute();
    }

    /** Sends the request; the callback hears onStart, then onSuccess or onError, then onFinish, on the main thread. */
    public void execute(final Callback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(() -> callback.onStart(this));
        final Call call;
        try {
            call = getRawCall();
        } catch (RuntimeException e) {
            deliverError(callback, null, e);
            return;
        }
        final int retryCount = OkGo.getInstance().getRetryCount();
        call.enqueue(new okhttp3.Callback() {
            private int retried;

            @Override
            public void onFailure(Call failed, IOException e) {
                if (!failed.isCanceled() && retried < retryCount) {
                    retried++;
                    failed.clone().enqueue(this);
                    return;
                }
                deliverError(callback, null, e);
            }

            @Override
            public void onResponse(Call done, okhttp3.Response rawResponse) {
                try {
                    T body = callback.convertResponse(rawResponse);
                    final Response<T> response = Response.success(body, rawResponse);
                    delivery.post(() -> {
                        callback.onSuccess(response);
                        callback.onFinish();
                    });
                } catch (Throwable t) {
                    deliverError(callback, rawResponse, t);
                } finally {
                    rawResponse.close();
                }
            }
        });
    }

    private void deliverError(final Callback<T> callback, okhttp3.Response rawResponse, Throwable t) {
        final Response<T> response = Response.error(rawResponse, t);
        OkGo.getInstance().getDelivery().post(() -> {
            callback.onError(response);
            callback.onFinish();
        });
    }
}
