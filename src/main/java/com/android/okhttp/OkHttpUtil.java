/*
 * Holds one shared OkHttpClient, configured with timeouts and a URL-rewriting interceptor, and
 * builds GET, form POST and multipart image requests on it. Each request builder applies
 * partHeaders from setheaders and then a Cookie made from the session id. GETs also send an
 * If-Modified-Since taken from the static LastModified, which AsyncDownloadUtils updates after
 * each successful GET. GETs are asynchronous and tagged so cancelAll can stop them; the form POST
 * has an asynchronous and a blocking variant, and image upload blocks and uses its own cancel tag.
 * encode and attachHttpGetParams prepare query strings before a URL reaches these builders.
 */
package com.android.okhttp;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.pc.framwork.module.http.AppHttpHost;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.TimeUnit;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class OkHttpUtil {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType FILE = MediaType.parse("multipart/form-data; charset=utf-8");
    public static final String USER_AGENT = "FentaRa Android APP";
    public static final String CHARSET_NAME = "UTF-8";
    public static final MediaType IMAGE_JPG = MediaType.parse("image/pjpeg");
    /**
     * Written by AsyncDownloadUtils from each successful GET response and read by both
     * getStringFromServer overloads. It holds one value for all URLs, so a GET sends the date of
     * whichever response came last.
     */
    public static String LastModified;
    /**
     * Set as the tag on every GET request so that cancelAll can cancel them as a group.
     */
    private final String TAG = "cancel_allGet_call";
    private final String UPLOAD_IMAGE = "cancel_upload_image";
    private final String MODIFIED = "If-Modified-Since";
    private final int CACHSIZE = 10383360;
    private static final String OKHTTP_CACHE = "okCache";
    private Cache cache;
    /**
     * Cached full Cookie header value; once set, it is reused for every session id until
     * setCookieValue replaces it.
     */
    private String CookieValue;
    private String CookieKey = "Cookie";
    private int ConnectTimeout = 10;
    private int ReadTimeout = 30;
    private int WriteTimeout = 30;
    /**
     * Null until setheaders is called; while it is null, no custom headers are added.
     */
    private Map<String, String> partHeaders;
    /**
     * Number of hours a cached GET response may be served stale when refresh is false.
     */
    private int CacheTime = 24;
    private static OkHttpUtil mOkHttpUtil;
    private OkHttpClient mOkHttpClient;

    /**
     * Creates the shared instance on the first call; every request and cancel then goes through
     * the one client it holds.
     */
    public static OkHttpUtil getInstance() {
        if (mOkHttpUtil == null) {
            mOkHttpUtil = new OkHttpUtil();
        }
        return mOkHttpUtil;
    }

    public OkHttpUtil() {
        mOkHttpClient = new OkHttpClient();
        init();
    }

    private void init() {
        mOkHttpClient.setConnectTimeout(ConnectTimeout, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(ReadTimeout, TimeUnit.SECONDS);
        mOkHttpClient.setWriteTimeout(WriteTimeout, TimeUnit.SECONDS);
        mOkHttpClient.setCache(cache);
        // Every request, whether GET or POST, sync or async, passes through this interceptor. It
        // rebuilds the request with the URL that AppHttpHost.rewrite returns for the current URL
        // string, then proceeds.
        mOkHttpClient.interceptors().add(chain -> chain.proceed(
                chain.request().newBuilder().url(AppHttpHost.rewrite(chain.request().urlString())).build()));
    }

    /**
     * Returns the okCache subdirectory of the app cache directory, creating it and any missing
     * parents if it does not exist yet.
     */
    private static File createCacheDir(Context context) {
        String cachePath = context.getCacheDir().getAbsolutePath() + File.separatorChar + OKHTTP_CACHE;
        File cache = new File(cachePath);
        if (!cache.exists()) {
            cache.mkdirs();
        }
        return cache;
    }

    /**
     * Blocks the calling thread until the response arrives, so callers must not run on the main
     * thread; the caller owns the returned response and must close it.
     */
    public Response execute(Request request) throws IOException {
        return mOkHttpClient.newCall(request).execute();
    }

    public void enqueue(Request request, Callback responseCallback) {
        mOkHttpClient.newCall(request).enqueue(responseCallback);
    }

    /**
     * Fire-and-forget: failures are ignored, and successful bodies are closed at once so the
     * connection can be reused.
     */
    public void enqueue(Request request) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                response.body().close();
            }
        });
    }

    public long getCacheSize() {
        long size = 0;
        try {
            // Reports 0 when no cache is set; an IOException while measuring also leaves the
            // result at 0.
            size = cache == null ? 0 : cache.getSize();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return size;
    }

    public void clearCache() {
        try {
            cache.evictAll();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从服务器获取String内容
     */
    public void getStringFromServer(String url, String sessionId, boolean refresh, Callback responseCallback) {
        // An empty url, or any url not starting with "http", returns without enqueueing, so the
        // callback is never called; the prefix check also lets "https" through.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return;
        }
        try {
            Request.Builder bind = new Request.Builder();
            bind.url(url);
            //设置头
            if (partHeaders != null && partHeaders.size() > 0) {
                for (Map.Entry<String, String> itr : partHeaders.entrySet()) {
                    bind.header(itr.getKey(), itr.getValue());
                }
            }
            // Set after partHeaders. A 304 reply to this header falls outside isSuccessful's
            // 200–299 range, and AsyncDownloadUtils reports that as a failure.
            if (!TextUtils.isEmpty(LastModified)) {
                bind.header(MODIFIED, LastModified);
            }
            //设置cookie
            if (!TextUtils.isEmpty(sessionId)) {
                // header() replaces an existing value of the same name. The cookie string comes
                // from getCookieValue and stays fixed after its first use.
                bind.header(CookieKey, getCookieValue(sessionId));
            }
            //是否刷新
            if (refresh) {
                // no-cache makes OkHttp validate with the server even when a cached copy exists.
                // Otherwise maxStale lets a cached response be used without a network call for up
                // to CacheTime hours after it expires; with the default of 24, a copy that expired
                // 10 hours ago comes from the cache.
                bind.cacheControl(new CacheControl.Builder().noCache().build());
            } else {
                bind.cacheControl(new CacheControl.Builder().maxStale(CacheTime, TimeUnit.HOURS).build());
            }
            Request request = bind.tag(TAG).build();
            enqueue(request, responseCallback);

        } catch (Exception e) {
            // Builder errors such as a malformed URL are only logged, and the callback is never
            // called.
            e.printStackTrace();
        }
    }

    public void getStringFromServer(String url, String sessionId, Callback responseCallback) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return;
        }
        try {
            Request.Builder bind = new Request.Builder();
            bind.url(url);
            //设置头
            if (partHeaders != null && partHeaders.size() > 0) {
                for (Map.Entry<String, String> itr : partHeaders.entrySet()) {
                    bind.header(itr.getKey(), itr.getValue());
                }
            }
            if (!TextUtils.isEmpty(LastModified)) {
                bind.header(MODIFIED, LastModified);
            }
            //设置cookie
            if (!TextUtils.isEmpty(sessionId)) {
                bind.header(CookieKey, getCookieValue(sessionId));
            }

            // noStore keeps this response out of the cache and forbids answering from it, giving
            // getString and getJsonNotCache their uncached behaviour.
            bind.cacheControl(new CacheControl.Builder().noStore().build());

            Request request = bind.tag(TAG).build();
            enqueue(request, responseCallback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String encode(String url) {
        if (url == null) {
            return url;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return url;
        }
        String query = uri.getQuery();
        if (TextUtils.isEmpty(query)) {
            return url;
        }
        // getQuery returns the decoded query, so if the url already holds percent escapes the
        // decoded text may not occur in it and the url is left as is. String.replace substitutes
        // every occurrence of the query text.
        url = url.replace(query, Uri.encode(query, "=&"));
        return url;
    }

    private static String formatParams(List<BasicNameValuePair> params) {
        return URLEncodedUtils.format(params, CHARSET_NAME);
    }

    /**
     * Appends "?" and the pairs form-encoded in UTF-8 by URLEncodedUtils, in the map's iteration
     * order, with spaces becoming "+". For example, {"q":"a b","p":"1"} in a LinkedHashMap gives
     * url + "?q=a+b&p=1". The url should have no query yet, and an empty map leaves a trailing
     * "?".
     */
    public static String attachHttpGetParams(String url, Map<String, String> headlerMap) {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        for (Iterator<Entry<String, String>> itr = headlerMap.entrySet().iterator(); itr.hasNext(); ) {
            Entry<String, String> entry = itr.next();
            params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        return url + "?" + formatParams(params);
    }


    //附加参数
    public String attachHttpGetParams(String url, String name, String value) {
        // Unlike the static overload, the name and value are joined without any encoding.
        return url + "?" + name + "=" + value;
    }

    /**
     * 提交参数
     */
    public void postFromServer(String url, String sessionId, Map<String, String> headlerMap, Callback responseCallback) {
        // Uses the same url guard as the GETs: a rejected url returns silently and the callback is
        // not called. headlerMap must be non-null.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return;
        }
        // Map entries become an application/x-www-form-urlencoded body.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        for (Iterator<Entry<String, String>> itr = headlerMap.entrySet().iterator(); itr.hasNext(); ) {
            Entry<String, String> entry = itr.next();
            builder.add(entry.getKey(), entry.getValue());
        }
        RequestBody body = builder.build();
        Request.Builder bind = new Request.Builder();
        bind.url(url);
        //设置头
        if (partHeaders != null && partHeaders.size() > 0) {
            for (Map.Entry<String, String> itr : partHeaders.entrySet()) {
                bind.header(itr.getKey(), itr.getValue());
            }
        }

        // POSTs carry no If-Modified-Since and no tag, so cancelAll does not affect them.
        if (!TextUtils.isEmpty(sessionId)) {
            bind.header(CookieKey, getCookieValue(sessionId));
        }
        Request request = bind.post(body).build();
        // A null callback selects the fire-and-forget enqueue, which closes the body itself.
        if (responseCallback == null) {
            enqueue(request);
        } else {
            enqueue(request, responseCallback);
        }

    }

    public void postFromServerNoBack(String url, String sessionId, Map<String, String> headlerMap) {
        postFromServer(url, sessionId, headlerMap, null);
    }

    /**
     * Blocking counterpart of the asynchronous form POST, without the url guard; the caller must
     * close the returned Response.
     */
    public Response postFromServer(String url, String sessionId, Map<String, String> headlerMap) throws IOException {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        for (Iterator<Entry<String, String>> itr = headlerMap.entrySet().iterator(); itr.hasNext(); ) {
            Entry<String, String> entry = itr.next();
            builder.add(entry.getKey(), entry.getValue());
        }
        RequestBody body = builder.build();
        Request.Builder bind = new Request.Builder();
        bind.url(url);
        //设置头
        if (partHeaders != null && partHeaders.size() > 0) {
            for (Map.Entry<String, String> itr : partHeaders.entrySet()) {
                bind.header(itr.getKey(), itr.getValue());
            }
        }

        if (!TextUtils.isEmpty(sessionId)) {
            bind.header(CookieKey, getCookieValue(sessionId));
        }
        Request request = bind.post(body).build();

        return execute(request);

    }

    /**
     * 图片上传
     */
    public Response postImage(String url, String sessionId, byte[] content) throws IOException {
        // Sends the bytes as a single multipart part named "file". Its file name is the current
        // Date's toString plus ".png", and its part type is image/pjpeg.
        RequestBody body = new MultipartBuilder().type(FILE)
                .addFormDataPart("file", new Date() + ".png", RequestBody.create(IMAGE_JPG, content)).build();
        Request.Builder bind = new Request.Builder();
        bind.url(url);
        //设置头
        if (partHeaders != null && partHeaders.size() > 0) {
            for (Map.Entry<String, String> itr : partHeaders.entrySet()) {
                bind.header(itr.getKey(), itr.getValue());
            }
        }

        if (!TextUtils.isEmpty(sessionId)) {
            bind.header(CookieKey, getCookieValue(sessionId));
        }
        // Has its own tag so cancelUpLoad can abort an upload without touching GETs.
        Request request = bind.post(body).tag(UPLOAD_IMAGE).build();

        return execute(request);
    }

    /**
     * 取消所有Get操作
     */
    public void cancelAll() {
        // Cancels only calls tagged TAG, which are the GETs built by getStringFromServer.
        mOkHttpClient.cancel(TAG);
    }

    /**
     * 取消上传
     */
    public void cancelUpLoad() {
        mOkHttpClient.cancel(UPLOAD_IMAGE);
    }

    /**
     * The first time, builds the cookie as EnvUtil.COMMON_SESSION_ID_IN_COOKIE followed by the
     * session id; after that it returns the stored value. A different session id passed later is
     * ignored until setCookieValue changes or clears the stored value.
     */
    private String getCookieValue(String value) {
        if (TextUtils.isEmpty(CookieValue)) {
            CookieValue = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + value;
        }
        return CookieValue;
    }

    public void setCookieValue(String cookieValue) {
        CookieValue = cookieValue;
    }

    public void setCacheTime(int cacheTime) {
        CacheTime = cacheTime;
    }

    /**
     * Reconfigures the shared client directly; the ConnectTimeout, ReadTimeout and WriteTimeout
     * fields keep their initial values.
     */
    public void setTimeOut(int connectTime, int readTime, int writeTime) {
        mOkHttpClient.setConnectTimeout(connectTime, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(readTime, TimeUnit.SECONDS);
        mOkHttpClient.setWriteTimeout(writeTime, TimeUnit.SECONDS);
    }

    /**
     * Replaces the whole header map on each call, so headers set by an earlier call are dropped.
     * Empty or null arguments are left out rather than sent empty.
     */
    public void setheaders(String userAgent, String appsession, String version, String app) {
        partHeaders = new HashMap<String, String>();
        if (!TextUtils.isEmpty(userAgent)) {
            partHeaders.put("User-Agent", userAgent);
        }
        if (!TextUtils.isEmpty(appsession)) {
            partHeaders.put("Appsession", appsession);
        }
        if (!TextUtils.isEmpty(version)) {
            partHeaders.put("Version", version);
        }

        if (!TextUtils.isEmpty(app)) {
            partHeaders.put("App", app);
        }
    }

}
