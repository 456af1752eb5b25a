/*
 * Runs HTTP requests on a background executor and posts one result per request to an
 * AsyncHttpResponseHandler on the main looper. GETs go through HttpClient.downloadWithCache. POSTs
 * check and fill the CacheManager file cache themselves, keyed by the URL with the params added as
 * a query, and then call HttpClient.execute. Each client owns its own HttpClient, so its timeout
 * is its own.
 */
package cn.com.fentara.android.framework.http.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.com.fentara.android.framework.cache.Cache;
import cn.com.fentara.android.framework.cache.CacheManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests of HttpClient run on a thread pool, their results reaching a handler on the main thread.
 */
public class AsyncHttpClient {

    /**
     * Created lazily under the class lock; pooled clients from the factory below are never stored
     * here.
     */
    private static AsyncHttpClient instance;

    private final ExecutorService executor;
    /**
     * This is a private instance, not HttpClient's singleton, so headers queued with the
     * singleton's addHeader are not sent from here.
     */
    private final HttpClient httpClient = new HttpClient();
    /**
     * Tied to the main looper, so callbacks run on the UI thread whichever thread built the
     * client.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AsyncHttpClient(ExecutorService executor) {
        this.executor = executor;
    }

    /** The shared client (cached thread pool). */
    public static synchronized AsyncHttpClient getHttpClientInstance() {
        if (instance == null) {
            instance = new AsyncHttpClient(Executors.newCachedThreadPool());
        }
        return instance;
    }

    /** A new client running at most threads requests at a time. */
    public static AsyncHttpClient getHttpClientAndFixedThreadPool(int threads) {
        // Zero or fewer threads become one. Because core threads may time out, threads idle for 60
        // seconds end, so an unused pool holds none.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) Executors.newFixedThreadPool(Math.max(1, threads));
        pool.setKeepAliveTime(60L, TimeUnit.SECONDS);
        pool.allowCoreThreadTimeOut(true);
        return new AsyncHttpClient(pool);
    }

    /** Timeout of later requests, in milliseconds. */
    public void setTimeout(int timeoutMs) {
        httpClient.setTimeout(timeoutMs);
    }

    /** GET of url through the file cache (see HttpClient.downloadWithCache); the body as text. */
    public void get(Context context, final String url, final CacheParams params, final AsyncHttpResponseHandler handler) {
        get(context, url, null, null, params, handler);
    }

    /**
     * GET of url with the query params and headers, through the file cache (see
     * HttpClient.downloadWithCache); the body as text.
     */
    public void get(Context context, String url, final Map<String, String> headers, RequestParams params,
                    final CacheParams cacheParams, final AsyncHttpResponseHandler handler) {
        // Built before the task is queued; this full URL is also the key the file cache uses.
        final String fullUrl = withQuery(url, params);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = httpClient.downloadWithCache(fullUrl, cacheParams, headers);
                    // Reported as 200 even when the body came from the cache or from an older
                    // fallback copy.
                    deliverSuccess(handler, 200, readText(in));
                } catch (Exception e) {
                    // Reached for errors such as a non-2xx status thrown by HttpClient.execute
                    // when no cached copy could stand in; content is then null.
                    deliverFailure(handler, e, null);
                }
            }
        });
    }

    /**
     * POST of the form params with the headers. With cacheParams, a fresh stored answer to the same
     * URL and params is returned instead (unless they ask for a refresh), and a new answer is stored.
     */
    public void post(final String url, final Map<String, String> headers, final RequestParams params,
                     final CacheParams cacheParams, final AsyncHttpResponseHandler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                // The params become part of the key, so for example a=1 and a=2 on the same URL
                // are cached apart.
                String cacheKey = withQuery(url, params);
                try {
                    Cache cached = cacheParams != null ? CacheManager.getCacheFile(cacheKey) : null;
                    // The stored answer is used only when it exists, refresh is off and it has not
                    // expired.
                    if (cached != null && !cacheParams.isRefresh() && !cached.isExpired()) {
                        deliverSuccess(handler, 200, readText(new FileInputStream(cached.getFile())));
                        return;
                    }
                    FormBody.Builder form = new FormBody.Builder();
                    if (params != null) {
                        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
                            form.add(entry.getKey(), entry.getValue());
                        }
                    }
                    Response response = httpClient.execute(new Request.Builder().url(url).post(form.build()), headers);
                    try {
                        // The body is read fully and the response closed before caching; a missing
                        // body counts as an empty string.
                        body = response.body() != null ? response.body().string() : "";
                    } finally {
                        response.close();
                    }
                    // The cache is written before delivery, so a failing cache write turns into a
                    // failure callback.
                    if (cacheParams != null) {
                        CacheManager.put(cacheKey, new ByteArrayInputStream(body.getBytes("UTF-8")),
                                cacheParams.getStoreType(), cacheParams.getExpireSeconds());
                    }
                    deliverSuccess(handler, response.code(), body);
                } catch (Exception e) {
                    // body is non-null only when the failure came after the read, such as a
                    // failing cache write.
                    deliverFailure(handler, e, body);
                }
            }
        });
    }

    /**
     * Appends each param, encoded, after any existing query in insertion order. Without params, or
     * for a URL OkHttp cannot parse, the URL comes back unchanged.
     */
    private static String withQuery(String url, RequestParams params) {
        if (params == null || params.getParams().isEmpty()) {
            return url;
        }
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            return url;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    /**
     * Buffers the whole stream in memory and decodes it as UTF-8; the stream is closed even when
     * reading fails.
     */
    private static String readText(InputStream in) throws java.io.IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * A null handler drops the result; otherwise the callback is queued on the main looper.
     */
    private void deliverSuccess(final AsyncHttpResponseHandler handler, final int code, final String content) {
        if (handler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onSuccess(code, content);
            }
        });
    }

    private void deliverFailure(final AsyncHttpResponseHandler handler, final Throwable error, final String content) {
        if (handler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onFailure(error, content);
            }
        });
    }
}
