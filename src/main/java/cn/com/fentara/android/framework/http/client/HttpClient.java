package cn.com.fentara.android.framework.http.client;

import cn.com.fentara.android.framework.cache.Cache;
import cn.com.fentara.android.framework.cache.CacheManager;
import cn.com.pc.framwork.module.http.HttpManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking downloads (call them off the main thread) through HttpManager's OkHttp client, with the
 * file cache of CacheManager. Headers given with addHeader go with the next request only.
 */
public class HttpClient {

    private static HttpClient instance;

    private final Map<String, String> nextHeaders = new HashMap<>();
    private int timeoutMs;

    public static synchronized HttpClient getHttpClientInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /** A header for the next request of this client. */
    public synchronized void addHeader(String name, String value) {
        nextHeaders.put(name, value);
    }

    /** Connect/read/write timeout of later requests, in milliseconds (0: HttpManager's). */
    public void setTimeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    private OkHttpClient client() {
        OkHttpClient client = HttpManager.getInstance().getOkHttpClient();
        if (timeoutMs > 0) {
            client = client.newBuilder().connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMs, TimeUnit.MILLISECONDS).writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .build();
        }
        return client;
    }

    /** The successful response of a GET of url; its body must be closed by the caller. */
    Response execute(Request.Builder builder, Map<String, String> headers) throws IOException {
        synchronized (this) {
            for (Map.Entry<String, String> header : nextHeaders.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            nextHeaders.clear();
        }
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        Response response = client().newCall(builder.build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + response.request().url());
        }
        return response;
    }

    /** The body of url from the network, without the file cache. */
    public InputStream download(String url, Map<String, String> headers) throws IOException {
        Response response = execute(new Request.Builder().url(url), headers);
        ResponseBody body = response.body();
        if (body == null) {
            response.close();
            throw new IOException("empty response for " + url);
        }
        return body.byteStream();
    }

    /**
     * The body of url, from the file cache while it holds a fresh copy (unless params ask for a
     * refresh), else from the network, the result being stored in the cache for params' time. When
     * the network fails, an older cached copy is returned. Without params the network is asked and
     * the result is kept (internal folder) only as such a fallback.
     */
    public InputStream downloadWithCache(String url, CacheParams params, Map<String, String> headers)
            throws IOException {
        Cache cache = CacheManager.getCacheFile(url);
        if (params != null && !params.isRefresh() && cache != null && !cache.isExpired()) {
            return new FileInputStream(cache.getFile());
        }
        try {
            Response response = execute(new Request.Builder().url(url), headers);
            try {
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("empty response for " + url);
                }
                Cache stored = CacheManager.put(url, body.byteStream(),
                        params != null ? params.getStoreType() : CacheParams.STORE_INTERNAL,
                        params != null ? params.getExpireSeconds() : 0);
                return new FileInputStream(stored.getFile());
            } finally {
                response.close();
            }
        } catch (IOException e) {
            if (cache != null && cache.getFile().isFile()) {
                return new FileInputStream(cache.getFile());
            }
            throw e;
        }
    }

    /** Writes the body of url into file (appended when append is true). */
    public void downloadToFile(String url, File file, boolean append) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = download(url, null);
        try {
            OutputStream out = new FileOutputStream(file, append);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
