/*
 * Wraps one shared OkHttp client with a disk cache and offers GET, form POST, multipart and
 * raw-body requests, run sync or async, that all share one cache-mode scheme. Each entry method
 * fills a PCRequest and hands it to request(). request() rewrites the URL through checkHttps,
 * builds the call in initRequest and applies a first cache policy; on failure, or in the
 * cache-first modes, it sends a second call with the follow-up policy from getRequesetTypeBuilder.
 * checkResponse turns OkHttp responses into PCResponse as text, bytes or an open stream.
 * Builder.build must run first in the main process, since it sets the static context, cache, flags
 * and headers that the singleton, cache helpers and https rewriting read.
 */
package cn.com.pc.framwork.module.http;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager.PCRequest.PostBean;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.app.AppUtils;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.app.preload.PreLoadManager;

import com.google.gson.Gson;
import com.velrelin.android.basic.MFNetSpeedMonitor;
import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.ByteArrayBuffer;

public class HttpManager {

    /**
     * Name of the subdirectory that createCacheDir makes under the chosen cache root; deleteCache
     * also builds its fresh cache there.
     */
    private static final String OKHTTP_CACHE = "okCache";

    /**
     * Default timeouts in seconds, passed to the OkHttp builder with TimeUnit.SECONDS; Builder
     * casts them to int as its starting values.
     */
    public static final long CONNECT_TIMEOUT = 10;
    public static final long READ_TIMEOUT = 20;
    public static final long WRITE_TIMEOUT = 20;
    /**
     * One year in seconds, 60*60*24*365 = 31,536,000, the default cacheTime handed to the
     * constructor.
     */
    private static final long CACHE_TIME = 60 * 60 * 24 * 365;
    /**
     * Default disk cache size, 10 MiB (10,485,760 bytes), used when the Builder has no positive
     * size and when deleteCache builds a fresh cache.
     */
    private static final long CACHE_SIZE = 1024 * 1024 * 10;
    private static final String TAG = "HttpManager";

    /**
     * 异步通信的后台线程池（线程数不固定）
     */
    private static final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    /**
     * JSON格式数据头部
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * 文件数据头部
     */
    private static final MediaType FILE = MediaType.parse("multipart/form-data; charset=utf-8");
    /**
     * 图片数据头部
     */
    private static final MediaType IMAGE_JPG = MediaType.parse("image/pjpeg");
    /**
     * MD数据头部
     */
    public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

    private static final String CHARSET_NAME = "UTF-8";
    private static final String WARNING_RE_INIT_CONFIG = "Try to initialize OkHttpUtil which had already been initialized before";
    private static final String URL_ERROR_NOT_INIT = "URL is not valid";
    /**
     * Shared by every instance: the constructor, setInterceptorCallBack and deleteCache each
     * replace it with a rebuilt client, and requests, cancelRequest and getOkHttpClient read
     * whichever is current.
     */
    private static OkHttpClient client;
    /**
     * Disk cache of the current client; getInstance reopens it when closed, hasCache builds file
     * paths from its directory, and deleteCache swaps it for a new one.
     */
    private static Cache cache;
    /**
     * Application context, set only by Builder.build and before it constructs the instance; the
     * constructor creates the URL list and session state only when this is already set.
     */
    private static Context context;
    /**
     * 已访问的URL序列
     */
    private static ArrayList<String> urls;
    /**
     * 单例
     */
    private static HttpManager okHttpManager = new HttpManager(null, null, null, CONNECT_TIMEOUT, READ_TIMEOUT,
            WRITE_TIMEOUT, CACHE_TIME);
    /**
     * 头信息
     */
    private static Map<String, String> partHeaders;

    /**
     * 监控局网速开关是否开启
     */
    private static boolean isOpenMFNetSpeedMonitor = false;
    public static boolean DEBUG = false;
    /**
     * https全局开关
     */
    private static boolean isHttpsEnable = false;
    /**
     * Regex patterns filled from the downloaded domain config; while this is null, checkHttps
     * upgrades no URL to https.
     */
    private static List<String> httpsDomainList;

    /**
     * Builds the headers the Builder starts from: a fixed PC-Agent value, the stored user agent
     * with non-printable and non-ASCII characters stripped (left out if nothing remains), the
     * device id as Appsession, and the app's versionName as Version. Each lookup that throws is
     * skipped, so the map can hold as little as the PC-Agent entry.
     */
    public static HashMap<String, String> getDefaultHeader(Context context)
    {
        HashMap<String, String> mHeaders = new HashMap<>();
        /*给所有请求增加用户标识*/
        mHeaders.put("PC-Agent", "Example Android APP");
        String userAgent = PreferencesUtils.getUserAgentSP(context);
        if (userAgent != null) {
            userAgent = formatHeader(userAgent);
            if (userAgent.length() > 0) {
                mHeaders.put("User-Agent", userAgent);
            }
        }

        /* 增加appsession到header*/
        try {
            // The device id library is initialised before the id is read; any exception here only
            // drops the Appsession header.
            Mofang.init(context);

            String did = Mofang.getDevId(context);
            if (did != null) {
                mHeaders.put("Appsession", did);
            }
        } catch (Exception e) {
        }

        try {
            PackageManager manager = context.getPackageManager();
            // Version comes from this app's own package info; a failed lookup is logged and the
            // header is left out.
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            String versionName = info.versionName;
            if (versionName != null) {
                mHeaders.put("Version", versionName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mHeaders;
    }

    private File cacheDir;
    private long cacheTime;

    /**
     * Runs once at class load, when context is still null, so no URL list or session setup
     * happens; it runs again from Builder.build after context is set. The cache and partHeaders
     * arguments are written to the static fields, so the newest instance defines them for
     * everyone. The client speaks only HTTP/1.1, retries connection failures, logs events and
     * passes every call through the host interceptor.
     */
    HttpManager(File cacheDir, Cache cache, Map<String, String> partHeaders, long connectTimeOut, long readTimeOut,
                long writeTimeOut, long cacheTime) {
        // Without a context the URL list stays null, so hasRequested returns false and the list
        // methods do nothing.
        if (context != null) {
            SessionManager.init(context);
            urls = new ArrayList<>();
        }
        this.cacheDir = cacheDir;
        this.cache = cache;
        this.partHeaders = partHeaders;
        this.cacheTime = cacheTime;
        client = new OkHttpClient();

        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(connectTimeOut, TimeUnit.SECONDS)
                .readTimeout(readTimeOut, TimeUnit.SECONDS).writeTimeout(writeTimeOut, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true).protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .cache(cache).eventListener(new HttpLogHelper.LogEventListener()).addInterceptor(AppHttpHost.INTERCEPTOR);
        // Installs a socket factory built from the platform's default trust store; if that setup
        // fails, the builder keeps OkHttp's own default.
        setHostnameVerifier(builder);
        client = builder.build();
    }

    /**
     * 获取HttpManager实例。
     */
    /**
     * The device id that requests carry in their Appsession header (Mofang's id of this device);
     * null before init.
     */
    public String getDeviceId() {
        // Without the context set by Builder.build there is nothing to query; any exception from
        // the lookup also gives null.
        if (context == null) {
            return null;
        }
        try {
            return Mofang.getDevId(context);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the current singleton, first reopening the shared cache if it was closed so later
     * calls can use it; a failed reopen is only logged. In a process that never ran Builder.build,
     * this is the bare instance from class load, with no cache and no context.
     */
    public static HttpManager getInstance() {
        if (cache != null && cache.isClosed()) {
            try {
                cache.initialize();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return okHttpManager;
    }

    /**
     * Rebuilds the shared client with a LoggingInterceptor added after the interceptors it already
     * has; each non-null call adds one more, and a null callback leaves the client as it is.
     */
    public static void setInterceptorCallBack(InterceptorCallBack interceptorCallBack) {
        if (interceptorCallBack != null) {
            client = client.newBuilder().addInterceptor(new LoggingInterceptor(interceptorCallBack)).build();
        }
    }

    /**
     * Stores the flag and forwards it to the network speed monitor.
     */
    public static void setMFNetSpeedMonitorEnable(boolean isOpenMFNetSpeedMonitor) {
        HttpManager.isOpenMFNetSpeedMonitor = isOpenMFNetSpeedMonitor;
        MFNetSpeedMonitor.setMonitorEnable(HttpManager.isOpenMFNetSpeedMonitor);
    }

    /**
     * 针对单个session，http有效性设置
     *
     * @param tag  请求需带上tag
     * @param flag true:CDN http有效，且host列表配置有效
     */
    public static void setHttpCDNEnableInSession(Object tag, boolean flag) {
        // Forwards the per-tag flag to the CDN manager; the tag should match the one given to the
        // request.
        HttpCDNManager_wangsu.getInstants().setHttpCDNEnableInSession(tag, flag);
    }

    /**
     * 针对全局http有效性设置，以及传入数据
     *
     * @param flag   true:CDN http有效，且host列表配置有效
     * @param domain cdndomain列表
     */
    public static void setHttpCDNEnable(boolean flag, ArrayList<String> domain) {
        HttpCDNManager_wangsu.setDefaultCDNDomainList(domain);
        HttpCDNManager_wangsu.getInstants().setHttpCDNEnable(flag);
    }

    /**
     * 设置ssl模式
     *
     * @param builder
     */
    public static void setHostnameVerifier(OkHttpClient.Builder builder) {
        // Initialising the factory with a null KeyStore loads the platform's default CA
        // certificates. The first X509TrustManager found backs a fresh TLS context, and its socket
        // factory and the trust manager are handed to the builder together, as OkHttp's
        // two-argument setter expects.
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            // With no X509 manager available the builder is left unchanged.
            if (trustManager == null) {
                return;
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);

            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * Central path for every request. An empty URL fails at once through the callback and returns
     * null. Async calls return null and report through the callback, twice in the cache-first
     * modes when the cache hits. Sync calls past the URL check return the converted response or
     * null and never use the callback.
     */
    public PCResponse request(final PCRequest pcRequest) {
        if (TextUtils.isEmpty(pcRequest.getUrl())) {
            if (pcRequest.getRequestCallBack() != null) {
                pcRequest.getRequestCallBack().onReceiveFailure(new NullPointerException("url is empty"));
            }
            return null;
        }

        /*如果https开关开启，则根据列表进行请求替换*/
        pcRequest.setUrl(checkHttps(pcRequest.getUrl()));

        /*Request*/
        final Request.Builder requestBuilder = initRequest(pcRequest);

        // One callback object serves both attempts: step counts them (0 first, 1 follow-up), and
        // cacheResponse keeps a cached result so that a later network body with the same text is
        // dropped. The follow-up reuses requestBuilder after getRequesetTypeBuilder(1) changes its
        // cache policy in place, so the URL, headers, body and tags stay the same.
        Callback callback = new Callback() {
            PCResponse cacheResponse;
            int step = 0;

            // After a failed first attempt the two force modes report the error, and every other
            // mode, null included, tries once more with the follow-up policy; for example
            // NETWORK_FIRST with no connection falls back to FORCE_CACHE. A failure at step 1 is
            // always reported.
            public void onFailure(Call call, IOException e) {
                if (step == 0) {
                    if (pcRequest.getRequestType() == RequestType.FORCE_CACHE || pcRequest.getRequestType()
                            == RequestType.FORCE_NETWORK) {
                        // 强制模式下不再重试，直接回调失败
                        if (pcRequest.getRequestCallBack() != null) {
                            pcRequest.getRequestCallBack().onReceiveFailure(e);
                        }
                    } else {
                        // step must rise before this same object is queued again, or the next
                        // failure would retry again without end.
                        step++;
                        client.newCall(getRequesetTypeBuilder(1, pcRequest, requestBuilder).build()).enqueue(this);
                    }
                } else {
                    if (pcRequest.getRequestCallBack() != null) {
                        pcRequest.getRequestCallBack().onReceiveFailure(e);
                    }
                }
            }

            public void onResponse(final Call call, Response response) {
                try {
                    // Only a 2xx response with a body counts as a result. OkHttp answers an unmet
                    // FORCE_CACHE with a non-success 504, which takes the else branch and starts
                    // the follow-up.
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        PCResponse pcResponse = checkResponse(pcRequest, response);
                        // A cache hit is remembered; a later network result whose body text equals
                        // it is swallowed, so for CACHE_FIRST with unchanged content the caller
                        // sees only the cached copy.
                        if (pcResponse.responseType == RESPONSE_TYPE_CACHE) {
                            cacheResponse = pcResponse;
                        } else if (cacheResponse != null && pcResponse.responseType == RESPONSE_TYPE_NETWORK
                                && cacheResponse.getResponse() != null && pcResponse.getResponse() != null &&
                                cacheResponse.getResponse().equals(pcResponse.getResponse())) {
                            return;
                        }

                        // In CACHE_FIRST and CACHE_FIRST_AND_FORCE_NETWORK the first attempt read
                        // only the cache, so a hit is delivered now and the network is asked next,
                        // as a plain request or with FORCE_NETWORK. A cache miss never reaches
                        // here; it goes to the else branch instead.
                        if (step == 0 && (pcRequest.getRequestType() == RequestType.CACHE_FIRST || pcRequest
                                .getRequestType() == RequestType.CACHE_FIRST_AND_FORCE_NETWORK)) {
                            // 包含缓存第一机制的模式下，有缓存先返回缓存，然后再发起网络请求
                            if (cacheResponse != null && pcRequest.getRequestCallBack() != null) {
                                pcRequest.getRequestCallBack().onReceiveResponse(pcResponse);
                            }

                            step++;
                            client.newCall(getRequesetTypeBuilder(1, pcRequest, requestBuilder).build()).enqueue(this);
                        } else {
                            // Every other success is delivered once: the first attempt of
                            // NETWORK_FIRST, the force modes and null, or any follow-up.
                            if (pcRequest.getRequestCallBack() != null) {
                                pcRequest.getRequestCallBack().onReceiveResponse(pcResponse);
                            }
                        }

                    } else {
                        // Failed responses are closed here because checkResponse, which would
                        // consume the body, is not called for them.
                        if (response != null && response.body() != null) {
                            response.body().close();
                        }
                        // Same retry rule as onFailure, with a NullPointerException standing for
                        // the missing result.
                        if (step == 0) {
                            if (pcRequest.getRequestType() == RequestType.FORCE_CACHE || pcRequest.getRequestType()
                                    == RequestType.FORCE_NETWORK) {
                                // 强制模式下不再重试，直接回调失败
                                if (pcRequest.getRequestCallBack() != null) {
                                    pcRequest.getRequestCallBack().onReceiveFailure(new NullPointerException("Response "
                                            + "is null"));
                                }
                            } else {
                                step++;
                                client.newCall(getRequesetTypeBuilder(1, pcRequest, requestBuilder).build()).enqueue
                                        (this);
                            }
                        } else {
                            if (pcRequest.getRequestCallBack() != null) {
                                pcRequest.getRequestCallBack().onReceiveFailure(new NullPointerException("Response is" +
                                        " null"));
                            }
                        }

                    }
                } catch (Exception e) {
                    // Any exception while converting or delivering, including one thrown by the
                    // caller's callback, is routed to onFailure, which may start the follow-up if
                    // step is still 0.
                    onFailure(call, new IOException(e));
                }
            }
        };
        // Applies the first-attempt cache policy to the shared builder before it is built; the
        // async callback later changes the same builder for its follow-up.
        getRequesetTypeBuilder(0, pcRequest, requestBuilder);

        Request request = requestBuilder.build();

        // Async: the call is queued on OkHttp's dispatcher, and the result only arrives through
        // the callback.
        if (pcRequest.isAsync()) {
            client.newCall(request).enqueue(callback);
            return null;
        } else {
            // Sync path: isExecuteCache marks that the cache fallback has already run, so a
            // failure inside it does not lead to a third call.
            boolean isExecuteCache = false;
            try {
                Response response = client.newCall(request).execute();

                PCResponse pcResponse = checkResponse(pcRequest, response);
                // Only NETWORK_FIRST and null retry after a completed call, and only when the
                // response came from neither the network nor the cache; non-2xx network answers
                // are returned as they are, with their code.
                if (pcRequest.getRequestType() == null || pcRequest.getRequestType() == RequestType.NETWORK_FIRST) {
                    if (pcResponse == null || pcResponse.getResponseType() == RESPONSE_TYPE_NO) {
                        isExecuteCache = true;
                        pcResponse = checkResponse(pcRequest, client.newCall(getRequesetTypeBuilder(1, pcRequest, requestBuilder).build()).execute());
                    }
                }
                return pcResponse;
            } catch (Exception e) {
                // An exception in the first call, in any mode, runs the follow-up request once;
                // for example a sync NETWORK_FIRST that times out is answered from the cache
                // through FORCE_CACHE.
                if (!isExecuteCache) {
                    try {
                        return checkResponse(pcRequest, client.newCall(getRequesetTypeBuilder(1, pcRequest,
                                requestBuilder).build()).execute());
                    } catch (Exception e1) {
                        return null;
                    }
                }
                return null;
            }
        }
    }

    // type 0：首次请求的缓存策略；type 1：失败或需要再次请求时的缓存策略
    private Request.Builder getRequesetTypeBuilder(int type, PCRequest pcRequest, Request.Builder nestBuilder) {
        // Type 0 sets the first attempt. The cache-first modes and FORCE_CACHE read only the
        // cache, and FORCE_NETWORK skips it. NETWORK_FIRST and null leave the builder unchanged,
        // so OkHttp's normal cache rules apply.
        if (type == 0) {
            if (pcRequest.getRequestType() == null) {
                return nestBuilder;
            }
            switch (pcRequest.getRequestType()) {
                case CACHE_FIRST:
                    nestBuilder.cacheControl(CacheControl.FORCE_CACHE);
                    break;
                case NETWORK_FIRST:
                    break;
                case FORCE_CACHE:
                    nestBuilder.cacheControl(CacheControl.FORCE_CACHE);
                    break;
                case FORCE_NETWORK:
                    nestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
                    break;
                case CACHE_FIRST_AND_FORCE_NETWORK:
                    nestBuilder.cacheControl(CacheControl.FORCE_CACHE);
                    break;
            }

        } else {

            // On the follow-up (type 1), null and NETWORK_FIRST read only the cache and
            // CACHE_FIRST_AND_FORCE_NETWORK forces the network. CACHE_FIRST drops the cache policy
            // (a plain request; OkHttp 4 takes no null policy).
            // FORCE_CACHE and FORCE_NETWORK have no case, so the builder keeps its previous
            // policy.
            if (pcRequest.getRequestType() == null) {
                return nestBuilder.cacheControl(CacheControl.FORCE_CACHE);
            }
            switch (pcRequest.getRequestType()) {
                case CACHE_FIRST:
                    nestBuilder.removeHeader("Cache-Control");
                    break;
                case NETWORK_FIRST:
                    nestBuilder.cacheControl(CacheControl.FORCE_CACHE);
                    break;
                case CACHE_FIRST_AND_FORCE_NETWORK:
                    nestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
                    break;
            }
        }

        return nestBuilder;
    }

    /**
     * 异步HTTP请求 接口1
     *
     * @param url                   请求的URL
     * @param imageDownloadRequest1 回调接口
     * @param tag                   放入Request,方便取消请求
     */
    public void asyncRequest(final String url, final RequestCallBack imageDownloadRequest1, String tag) {
        // Short form: a cache-first GET with no extra headers or parameters.
        asyncRequest(url, imageDownloadRequest1, RequestType.CACHE_FIRST, RequestMode.GET, tag, null, null);
    }

    /**
     * 异步HTTP请求 接口2
     *
     * @param url                  请求的URL
     * @param imageDownloadRequest 回调接口
     * @param cacheMoldel          缓存模式
     * @param tag                  放入Request,方便取消请求
     */
    public void asyncRequest(final String url, final RequestCallBack imageDownloadRequest, RequestType cacheMoldel,
                             String tag) {
        asyncRequest(url, imageDownloadRequest, cacheMoldel, RequestMode.GET, tag, null, null);
    }

    /**
     * 异步HTTP请求 接口3
     *
     * @param url                              请求的URL
     * @param imageDownloadRequest             回调接口
     * @param cacheMoldel:                     缓存模式
     * @param requestMoldel.                   请求模式
     * @param tag                              放入Request,方便取消请求
     * @param headerMap                        请求的Header
     * @param bodyMap                          请求的Body
     */
    public void asyncRequest(final String url, final RequestCallBack imageDownloadRequest, RequestType cacheMoldel,
                             RequestMode requestMoldel, String tag, Map<String, String> headerMap, Map<String,
            String> bodyMap) {

        // Packs the arguments into a PCRequest that keeps the default async flag, so the result
        // arrives only through the callback.
        PCRequest pcRequest = new PCRequest();
        pcRequest.setUrl(url);
        pcRequest.setRequestMode(requestMoldel);
        pcRequest.setRequestType(cacheMoldel);
        pcRequest.setTag(tag);
        pcRequest.setHeadersMap(headerMap);
        pcRequest.setBodyMap(bodyMap);
        pcRequest.setRequestCallBack(imageDownloadRequest);

        request(pcRequest);
    }

    /**
     * 同步HTTP请求 接口1(强制使用缓存)
     *
     * @param url         请求的URL
     * @param requestMode - 请求模式
     * @param tag         - 放入Request
     * @param headerMap   - 请求头
     * @param bodyMap     - 请求体
     * @return PCResponse
     */
    public PCResponse syncRequestForceCacheForInputStream(String url, RequestMode requestMode, String
            tag,
                                                          Map<String, String> headerMap, Map<String, String> bodyMap) {
        // Sync FORCE_CACHE read. A miss returns the 504 answer OkHttp makes for an unmet
        // cache-only request, with response type NO. Otherwise the body comes back as an open
        // InputStream that the caller has to close.
        PCRequest pcRequest = new PCRequest();
        pcRequest.setUrl(url);
        pcRequest.setRequestMode(requestMode);
        pcRequest.setRequestType(RequestType.FORCE_CACHE);
        pcRequest.setTag(tag);
        pcRequest.setReturnByteStream(true);
        pcRequest.setHeadersMap(headerMap);
        pcRequest.setAsync(false);
        pcRequest.setBodyMap(bodyMap);

        return request(pcRequest);
    }

    /**
     * 同步HTTP请求 接口2
     *
     * @param url         请求的URL
     * @param requestMode - 请求模式
     * @param tag         - 放入Request
     * @param headerMap   - 请求头
     * @param bodyMap     - 请求体
     * @return PCResponse
     */
    public PCResponse syncRequestForInputStream(String url, RequestMode requestMode, String tag,
                                                Map<String, String> headerMap, Map<String, String> bodyMap) {
        // No request type is set, so the sync path treats this as NETWORK_FIRST. It falls back to
        // the cache only when the call throws or yields a response of type NO.
        PCRequest pcRequest = new PCRequest();
        pcRequest.setUrl(url);
        pcRequest.setRequestMode(requestMode);
        pcRequest.setTag(tag);
        pcRequest.setHeadersMap(headerMap);
        pcRequest.setReturnByteStream(true);
        pcRequest.setAsync(false);
        pcRequest.setBodyMap(bodyMap);

        return request(pcRequest);
    }

    /**
     * 异步HTTP请求 接口1
     *
     * @param url                  请求的URL
     * @param imageDownloadRequest 回调接口
     * @param tag                  放入Request,方便取消请求
     */
    public void asyncRequestForInputStream(final String url, final RequestCallBack imageDownloadRequest,
                                           RequestMode requestMoldel, String tag,
                                           Map<String, String> headerMap, Map<String, String> bodyMap) {

        // Stream results reach the callback with the body unread and still open; closing it is up
        // to the callback.
        PCRequest pcRequest = new PCRequest();
        pcRequest.setUrl(url);
        pcRequest.setRequestMode(requestMoldel);
        pcRequest.setTag(tag);
        pcRequest.setHeadersMap(headerMap);
        pcRequest.setReturnByteStream(true);
        pcRequest.setRequestCallBack(imageDownloadRequest);
        pcRequest.setBodyMap(bodyMap);


        request(pcRequest);
    }

    /**
     * 异步HTTP请求 接口1
     *
     * @param url                  请求的URL
     * @param imageDownloadRequest 回调接口
     * @param tag                  放入Request,方便取消请求
     */
    public void asyncRequestForBytes(final String url, final RequestCallBack imageDownloadRequest,
                                     RequestMode requestMoldel, String tag, Map<String, String> headerMap,
                                     Map<String, String> bodyMap) {

        // The body is read fully into memory before the callback runs, so large downloads are held
        // in one array.
        PCRequest pcRequest = new PCRequest();
        pcRequest.setUrl(url);
        pcRequest.setRequestMode(requestMoldel);
        pcRequest.setTag(tag);
        pcRequest.setHeadersMap(headerMap);
        pcRequest.setReturnBytes(true);
        pcRequest.setRequestCallBack(imageDownloadRequest);
        pcRequest.setBodyMap(bodyMap);

        request(pcRequest);
    }

    /**
     * 异步上传文件请求 通过File上传
     *
     * @param blockName      服务上，对文件参数的对应名称
     * @param fileName（非.） 上传文件名称
     * @param url            请求的url
     * @param imageRequest   回调
     * @param tag            放入Request,方便取消请求
     * @param file           上传的文件
     * @param headerMap      请求的Header
     * @param bodyMap        请求的Body
     */
    public void asyncRequestWithFile(String blockName, String fileName, String url, RequestCallBack imageRequest,
                                     RequestMediaType requestMediaType, File file, String tag,
                                     Map<String, String> headerMap, Map<String, String> bodyMap) {

        // Multipart upload of a file. Only the file is set here, so if it does not exist
        // initRequest attaches neither a body nor the headers.
        PCRequest pcRequest = new PCRequest();
        pcRequest.setUrl(url);
        pcRequest.setRequestMode(RequestMode.POST);
        pcRequest.setTag(tag);
        pcRequest.setHeadersMap(headerMap);

        PostBean postBean = new PostBean();
        postBean.setForm(true);
        postBean.setPostName(blockName);
        postBean.setPostFileName(fileName);
        postBean.setRequestMediaType(requestMediaType);
        postBean.setPostFile(file);

        pcRequest.setPostBean(postBean);
        pcRequest.setRequestCallBack(imageRequest);
        pcRequest.setBodyMap(bodyMap);

        request(pcRequest);
    }

    /**
     * 异步上传文件请求 通过String上传
     *
     * @param blockName（非.）服务上，对文件参数的对应名称
     * @param fileName（非.）   上传文件名称
     * @param url            请求的url
     * @param imageRequest   回调
     * @param tag            放入Request,方便取消请求
     * @param file           上传的文件
     * @param headerMap      请求的Header
     * @param bodyMap        请求的Body
     */
    public void asyncRequestWithFile(final String blockName, final String fileName, String url, final RequestCallBack
            imageRequest, RequestMediaType requestMediaType, String file, String tag, Map<String, String> headerMap,
                                     Map<String, String> bodyMap) {

        // Sends the string as the content of the single multipart part, named by blockName and
        // fileName.
        PCRequest pcRequest = new PCRequest();
        pcRequest.setUrl(url);
        pcRequest.setRequestMode(RequestMode.POST);
        pcRequest.setTag(tag);
        pcRequest.setHeadersMap(headerMap);

        PostBean postBean = new PostBean();
        postBean.setForm(true);
        postBean.setPostName(blockName);
        postBean.setPostFileName(fileName);
        postBean.setRequestMediaType(requestMediaType);
        postBean.setPostString(file);

        pcRequest.setPostBean(postBean);
        pcRequest.setRequestCallBack(imageRequest);
        pcRequest.setBodyMap(bodyMap);

        request(pcRequest);
    }

    /**
     * 异步上传文件请求 通过byte[]上传
     *
     * @param blockName（非.）服务上，对文件参数的对应名称
     * @param fileName（非.）   上传文件名称
     * @param url            请求的url
     * @param imageRequest   回调
     * @param tag            放入Request,方便取消请求
     * @param decode         上传的文件
     * @param headerMap      请求的Header
     * @param bodyMap        请求的Body
     */
    public void asyncRequestWithFile(final String blockName, final String fileName, String url, final RequestCallBack
            imageRequest, RequestMediaType requestMediaType, byte[] decode, String tag, Map<String, String> headerMap,
                                     Map<String, String> bodyMap) {

        // Same multipart form as the other overloads, with the bytes as the part's content.
        PCRequest pcRequest = new PCRequest();
        pcRequest.setUrl(url);
        pcRequest.setRequestMode(RequestMode.POST);
        pcRequest.setTag(tag);
        pcRequest.setHeadersMap(headerMap);

        PostBean postBean = new PostBean();
        postBean.setForm(true);
        postBean.setPostName(blockName);
        postBean.setPostFileName(fileName);
        postBean.setRequestMediaType(requestMediaType);
        postBean.setPostByte(decode);

        pcRequest.setPostBean(postBean);
        pcRequest.setRequestCallBack(imageRequest);
        pcRequest.setBodyMap(bodyMap);

        request(pcRequest);
    }


    /**
     * 同步上传文件请求 通过File上传
     *
     * @param blockName      服务上，对文件参数的对应名称
     * @param fileName（非.） 上传文件名称
     * @param url            请求的url
     * @param imageRequest   回调
     * @param tag            放入Request,方便取消请求
     * @param file           上传的文件
     * @param headerMap      请求的Header
     * @param bodyMap        请求的Body
     * @return PCResponse
     */
    public PCResponse syncRequestWithFile(String blockName, String fileName, String url, RequestCallBack imageRequest,
                                          RequestMediaType requestMediaType, File file, String tag, Map<String,
            String> headerMap, Map<String, String> bodyMap) {

        // Synchronous twin of the file upload. imageRequest is not stored on the request, so the
        // result comes only from the return value.
        PCRequest pcRequest = new PCRequest();
        pcRequest.setUrl(url);
        pcRequest.setRequestMode(RequestMode.POST);
        pcRequest.setTag(tag);
        pcRequest.setHeadersMap(headerMap);
        pcRequest.setAsync(false);

        PostBean postBean = new PostBean();
        postBean.setForm(true);
        postBean.setPostName(blockName);
        postBean.setPostFileName(fileName);
        postBean.setRequestMediaType(requestMediaType);
        postBean.setPostFile(file);

        pcRequest.setPostBean(postBean);
        pcRequest.setBodyMap(bodyMap);

        return request(pcRequest);
    }

    /**
     * 同步上传文件请求 通过String上传
     *
     * @param blockName（非.）服务上，对文件参数的对应名称
     * @param fileName（非.）   上传文件名称
     * @param url            请求的url
     * @param imageRequest   回调
     * @param tag            放入Request,方便取消请求
     * @param file           上传的文件
     * @param headerMap      请求的Header
     * @param bodyMap        请求的Body
     * @return PCResponse
     */
    public PCResponse syncRequestWithFile(final String blockName, final String fileName, String url,
                                          final RequestCallBack
                                                  imageRequest, RequestMediaType requestMediaType, String file, String
                                                  tag,
                                          Map<String, String> headerMap, Map<String, String> bodyMap) {

        // Sync multipart upload of a string; as in the other sync overloads, the callback argument
        // is not passed on.
        PCRequest pcRequest = new PCRequest();
        pcRequest.setUrl(url);
        pcRequest.setRequestMode(RequestMode.POST);
        pcRequest.setTag(tag);
        pcRequest.setHeadersMap(headerMap);
        pcRequest.setAsync(false);

        PostBean postBean = new PostBean();
        postBean.setForm(true);
        postBean.setPostName(blockName);
        postBean.setPostFileName(fileName);
        postBean.setRequestMediaType(requestMediaType);
        postBean.setPostString(file);

        pcRequest.setPostBean(postBean);
        pcRequest.setBodyMap(bodyMap);

        return request(pcRequest);
    }

    /**
     * 同步上传文件请求 通过byte[]上传
     *
     * @param blockName（非.）服务上，对文件参数的对应名称
     * @param fileName（非.）   上传文件名称
     * @param url            请求的url
     * @param imageRequest   回调
     * @param tag            放入Request,方便取消请求
     * @param decode         上传的文件
     * @param headerMap      请求的Header
     * @param bodyMap        请求的Body
     * @return PCResponse
     */
    public PCResponse syncRequestWithFile(final String blockName, final String fileName, String url,
                                          final RequestCallBack
                                                  imageRequest, RequestMediaType requestMediaType, byte[] decode,
                                          String tag, Map<String, String> headerMap, Map<String, String> bodyMap) {

        // Sync multipart upload of bytes, returning the converted response or null.
        PCRequest pcRequest = new PCRequest();
        pcRequest.setUrl(url);
        pcRequest.setRequestMode(RequestMode.POST);
        pcRequest.setTag(tag);
        pcRequest.setHeadersMap(headerMap);
        pcRequest.setAsync(false);

        PostBean postBean = new PostBean();
        postBean.setForm(true);
        postBean.setPostName(blockName);
        postBean.setPostFileName(fileName);
        postBean.setRequestMediaType(requestMediaType);
        postBean.setPostByte(decode);

        pcRequest.setPostBean(postBean);
        pcRequest.setBodyMap(bodyMap);

        return request(pcRequest);
    }


    /**
     * Raw, non-multipart POST of a String or byte[] with the given content type; any other object
     * returns null before a request is made.
     */
    public PCResponse syncRequestWithContent(String mediaType, Object contentObjecter, String url, String
            tag, Map<String, String> headerMap, Map<String, String> bodyMap) {

        PostBean postBean = new PostBean();
        postBean.setMediaType(MediaType.parse(mediaType));

        if (contentObjecter instanceof String) {
            postBean.setPostString((String) contentObjecter);
        } else if (contentObjecter instanceof byte[]) {
            postBean.setPostByte((byte[]) contentObjecter);
        } else {
            return null;
        }

        PCRequest pcRequest = new PCRequest();
        pcRequest.setUrl(url);
        pcRequest.setRequestMode(RequestMode.POST);
        pcRequest.setTag(tag);
        pcRequest.setHeadersMap(headerMap);
        pcRequest.setAsync(false);
        pcRequest.setPostBean(postBean);
        pcRequest.setBodyMap(bodyMap);

        return request(pcRequest);
    }

    /**
     * *
     * 异步根据MediaType上传二进制流
     *
     * @param mediaType
     * @param contentObjecter
     * @param url
     * @param tag
     * @param headerMap       header
     * @param bodyMap         body
     * @param callback
     */
    public void asyncRequestWithContent(String mediaType, Object contentObjecter, String url, String
            tag, Map<String, String> headerMap, Map<String, String> bodyMap, RequestCallBack callback) {

        // Async form of the raw POST. An unsupported content object returns at once and the
        // callback is never called.
        PostBean postBean = new PostBean();
        postBean.setMediaType(MediaType.parse(mediaType));

        if (contentObjecter instanceof String) {
            postBean.setPostString((String) contentObjecter);
        } else if (contentObjecter instanceof byte[]) {
            postBean.setPostByte((byte[]) contentObjecter);
        } else {
            return;
        }

        PCRequest pcRequest = new PCRequest();
        pcRequest.setUrl(url);
        pcRequest.setRequestMode(RequestMode.POST);
        pcRequest.setTag(tag);
        pcRequest.setHeadersMap(headerMap);
        pcRequest.setPostBean(postBean);
        pcRequest.setRequestCallBack(callback);
        pcRequest.setBodyMap(bodyMap);

        request(pcRequest);
    }

    /**
     * 同步HTTP请求 接口1(GET)
     *
     * @param url         请求的URL
     * @param cacheMoldel - 缓存模式
     * @param tag         - 放入Request
     * @return PCResponse
     */
    public PCResponse syncRequest(String url, RequestType cacheMoldel, String tag) {
        // GET with no headers or parameters, run on the calling thread.
        return syncRequest(url, cacheMoldel, RequestMode.GET, tag, null, null);
    }

    /**
     * 同步HTTP请求 接口2
     *
     * @param url              请求的URL
     * @param cacheMoldel      - 缓存模式
     * @param requestMoldel    - 请求模式
     * @param tag              - 放入Request
     * @param headerMap        - 请求头
     * @param bodyMap          - 请求体
     * @return PCResponse
     */
    public PCResponse syncRequest(String url, RequestType cacheMoldel, RequestMode requestMoldel, String tag,
                                  Map<String, String> headerMap, Map<String, String> bodyMap) {

        // With async off, request() runs the call on the calling thread, which must not be the
        // Android main thread because network calls are refused there.
        PCRequest pcRequest = new PCRequest();
        pcRequest.setUrl(url);
        pcRequest.setRequestMode(requestMoldel);
        pcRequest.setRequestType(cacheMoldel);
        pcRequest.setTag(tag);
        pcRequest.setHeadersMap(headerMap);
        pcRequest.setAsync(false);
        pcRequest.setBodyMap(bodyMap);

        return request(pcRequest);
    }

    /**
     * 处理header、body,cacheControl的公共方法
     *
     * @return Request.Builder
     */
    private Request.Builder initRequest(PCRequest pcRequest) {

        // Builds the method, body, headers, URL and both tags; the cache policy is left to
        // getRequesetTypeBuilder.
        Request.Builder requestBuilder = new Request.Builder();

        // By now request() has already rewritten the URL through checkHttps.
        String requestUrl = pcRequest.url;

        RequestTag pcRequest1 = new RequestTag();

        if (pcRequest.getRequestMode().equals(RequestMode.GET)) {
            // 请求方式为GET
            requestUrl = attachHttpGetParams(requestUrl, pcRequest.bodyMap);

            addHeaders(requestBuilder, pcRequest.tag, pcRequest.headersMap);
        } else if (pcRequest.getRequestMode().equals(RequestMode.POST)) {
            // 请求方式为POST
            RequestBody requestBody = null;
            // For POST, the body map goes into the form rather than the URL, and a null map leaves
            // the URL unchanged.
            requestUrl = attachHttpGetParams(requestUrl, null);

            if (pcRequest.getPostBean() != null) {//包含文件上传的POST

                // An explicitly set MediaType wins; the enum-based type is looked up only when
                // none was set.
                MediaType mediaType = pcRequest.getPostBean().getMediaType();
                if (mediaType == null) {
                    mediaType = getMediaType(pcRequest.getPostBean().getRequestMediaType());
                }

                // Form uploads wrap the content in a one-part multipart/form-data body, and the
                // source is picked in the order: existing file, string, bytes.
                if (pcRequest.getPostBean().isForm) {
                    if (pcRequest.getPostBean().getPostFile() != null && pcRequest.getPostBean().getPostFile().exists
                            ()) {

                        requestBody = RequestBody.create(mediaType, pcRequest.getPostBean().getPostFile());

                    } else if (pcRequest.getPostBean().getPostString() != null) {

                        requestBody = RequestBody.create(mediaType, pcRequest.getPostBean().getPostString());

                    } else if (pcRequest.getPostBean().getPostByte() != null) {

                        requestBody = RequestBody.create(mediaType, pcRequest.getPostBean().getPostByte());

                    }

                    // Headers and the tag are added only together with the body, so a PostBean
                    // with no content yields a request with neither.
                    if (requestBody != null) {
                        // The part's Content-Disposition carries postName and postFileName as
                        // given; both are empty strings by default in PostBean.
                        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addPart(Headers.of("Content-Disposition", "form-data; name=\"" + pcRequest
                                                .getPostBean().postName
                                                + "\"; filename=\"" + pcRequest.getPostBean().getPostFileName() +
                                                "\""),
                                        requestBody)
                                .build();

                        addHeaders(requestBuilder, pcRequest.tag, pcRequest.headersMap);
                        requestBuilder.post(body);
                    }

                } else {
                    // Non-form posts send the string or, failing that, the bytes as the whole body
                    // with the chosen media type; postFile is not read here.
                    if (pcRequest.getPostBean().getPostString() != null) {

                        requestBody = RequestBody.create(mediaType, pcRequest.getPostBean().getPostString());

                    } else if (pcRequest.getPostBean().getPostByte() != null) {

                        requestBody = RequestBody.create(mediaType, pcRequest.getPostBean().getPostByte());

                    }

                    if (requestBody != null) {
                        addHeaders(requestBuilder, pcRequest.tag, pcRequest.headersMap);
                        requestBuilder.post(requestBody);
                    }
                }

            } else {//常规的网络请求

                // Plain POST: each bodyMap entry with a non-null value becomes a URL-encoded form
                // field, and null values are dropped.
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                if (pcRequest.bodyMap != null) {
                    for (Map.Entry<String, String> entry : pcRequest.bodyMap.entrySet()) {
                        if (entry != null && entry.getValue() != null) {
                            bodyBuilder.add(entry.getKey(), entry.getValue());
                        }
                    }
                } else {
                    // A null map still yields a form body, holding one empty name and value.
                    bodyBuilder.add("", "");
                }

                RequestBody formBody = bodyBuilder.build();

                addHeaders(requestBuilder, pcRequest.tag, pcRequest.headersMap);
                requestBuilder.post(formBody);
            }
        }

        /*
         * 加入CDN配置
         * */
        try {
            // CDN data is looked up by host; a malformed URL or any lookup error just leaves the
            // tag without it.
            String host = new URL(requestUrl).getHost();

            if (HttpCDNManager_wangsu.isHttpCDNEnable()) {
                String ip = HttpCDNManager_wangsu.getInstants().getCNDIP(host);
                // Only a resolved IP marks the request for retry and records whether that IP is
                // tried first.
                if (ip != null) {
                    pcRequest1.needRetry = true;
                    pcRequest1.httpDnsFirst = HttpCDNManager_wangsu.isHttpdnsFirst();
                    pcRequest1.httpdnsIP = ip;
                }
            }

        } catch (Exception e) {
        }

        // The tag records the mode the request runs under, with null counting as NETWORK_FIRST,
        // which matches how the sync path treats null.
        if (pcRequest.getRequestType() == null) {
            pcRequest1.cacheType = RequestType.NETWORK_FIRST;
        } else {
            switch (pcRequest.getRequestType()) {
                case CACHE_FIRST:
                    pcRequest1.cacheType = RequestType.CACHE_FIRST;
                    break;
                case NETWORK_FIRST:
                    pcRequest1.cacheType = RequestType.NETWORK_FIRST;
                    break;
                case FORCE_CACHE:
                    pcRequest1.cacheType = RequestType.FORCE_CACHE;
                    break;
                case FORCE_NETWORK:
                    pcRequest1.cacheType = RequestType.FORCE_NETWORK;
                    break;
                case CACHE_FIRST_AND_FORCE_NETWORK:
                    pcRequest1.cacheType = RequestType.CACHE_FIRST_AND_FORCE_NETWORK;
                    break;
            }
        }


        // The RequestTag is stored under its own class key, apart from the plain String tag set by
        // addHeaders that cancelRequest matches on.
        requestBuilder.url(requestUrl);
        requestBuilder.tag(RequestTag.class, pcRequest1);

        return requestBuilder;

    }

    /**
     * 添加已请求过的url到列表里
     *
     * @param url 请求的URL
     */
    private synchronized void checkUrl(String url) {
        // Synchronized on this instance, so the membership check and the add happen as one step
        // for concurrent callers.
        if (!hasRequested(url)) {
            if (urls != null) {
                urls.add(url);
            }
        }
    }

    /**
     * 测试url是否有缓存
     *
     * @param url 请求的URL
     * @return true:有缓存，false:无缓存
     */
    public boolean hasCache(final String url) throws IOException {

        // Rewrites the URL the same way request() does, so the cache key matches the one the entry
        // was stored under.
        String httpsUrl = checkHttps(url);

        if (cache != null && !TextUtils.isEmpty(httpsUrl)) {

            // OkHttp's cache keeps each entry as key.0 (metadata) and key.1 (body), where the key
            // is the MD5 hex of the URL; only the body file is tested.
            File cacheFile = new File(cache.directory().getAbsolutePath() + File.separatorChar + Cache.key(HttpUrl.get(httpsUrl)) +
                    ".1");
            boolean hasCache = false;
            if (cacheFile.exists()) {
                hasCache = cacheFile.exists();
            } else {
                // Otherwise falls back to the image loader's cache, looked up with the URL as
                // given rather than the rewritten one.
                File imageCache = ImageLoader.getCache(context, url);
                if (imageCache != null) {
                    hasCache = imageCache.exists();
                }
            }

            return hasCache;
        }
        // With no cache configured, before Builder.build, or with an empty URL, the answer is
        // false.
        return false;
    }

    /**
     * 获取缓存文件
     *
     * @param url
     * @return 缓存文件
     */
    public File getCache(final String url) {

        String httpsUrl = checkHttps(url);

        // Tries the finished body file, then the .tmp file the cache writes while an entry is
        // being filled, then the image loader's file; the result may not exist or may be null.
        File file = new File(client.cache().directory().getAbsolutePath() + "/" + Cache.key(HttpUrl.get(httpsUrl)) + ".1");
        if (!file.exists()) {
            file = new File(client.cache().directory().getAbsolutePath() + "/" + Cache.key(HttpUrl.get(httpsUrl)) + ".1" +
                    ".tmp");
        }
        if (!file.exists()) {
            file = ImageLoader.getCache(context, url);
        }

        return file;
    }

    /**
     * 删除所有缓存
     */
    public static void deleteCache() {
        // Deletes the cache's entries, then builds a new cache in the default directory from
        // createCacheDir, not any directory set through the Builder, and rebuilds the shared
        // client around it.
        if (cache != null) {
            try {
                cache.delete();

                cache = new Cache(createCacheDir(context), CACHE_SIZE);
                client = client.newBuilder().cache(cache).build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /**
     * 测试是否已请求过url
     *
     * @param url 请求的URL
     * @return true:已经请求过，false:未请求过
     */
    public boolean hasRequested(String url) {

        // Answers false while sessions are disabled or before the list exists, whatever was
        // recorded.
        String httpsUrl = checkHttps(url);

        if (urls != null && SessionManager.isSessionEnabled) {
            return urls.contains(httpsUrl);
        }
        return false;
    }

    /**
     * 删除url
     */
    public void removeRequested(String url) {

        // Removes one occurrence of the rewritten form of the URL.
        String httpsUrl = checkHttps(url);

        if (urls != null) {
            urls.remove(httpsUrl);
        }
    }

    /**
     * 清除已请求的URL列表
     *
     * @param url
     */
    public void clearRequested(String url) {

        // Empties the whole list, as clearUrls does.
        String httpsUrl = checkHttps(url);

        if (urls != null) {
            urls.clear();
        }
    }

    /**
     * 返回已请求过的URL列表
     *
     * @return 已请求过的URL列表
     */
    public ArrayList<String> getUrls() {
        // Returns the live list rather than a copy, and null before Builder.build.
        return urls;
    }

    /**
     * 创建临时SD卡目录
     *
     * @return 临时SD卡目录
     */
    public static File createCacheDir(Context context) {
        // Creates the directory if it is missing; returns null only when building the path throws,
        // for example with a null context.
        try {
            String path = getBitmapCachePath(context, OKHTTP_CACHE);
            File f = new File(path);
            if (!f.exists()) {
                f.mkdirs();
            }
            return f;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取图片缓存路径
     *
     * @param dirname
     * @return
     */
    public static String getBitmapCachePath(Context context, String dirname) {
        // Starts from the internal cache dir. With external storage mounted, API 8 and below use
        // the storage root, and later versions use the app's external cache dir when it exists.
        // For example, dirname okCache with a mounted card on a current device gives <external
        // cache dir>/okCache.
        String path = context.getCacheDir().getAbsolutePath() + File.separatorChar + dirname;
        if (isSDCardAvaliable()) {
            if (Build.VERSION.SDK_INT <= 8) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + dirname;
            } else if (context.getExternalCacheDir() != null) {
                path = context.getExternalCacheDir().getAbsolutePath() + File.separatorChar + dirname;
            }
        }
        return path;
    }

    /**
     * SDCard是否可用
     *
     * @return SDCard可用(true), 则反之(false)
     */
    private static boolean isSDCardAvaliable() {
        // Mounted means readable and writable; read-only media count as unavailable.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 清除已请求的URL列表
     */
    public void clearUrls() {
        if (urls != null) {
            urls.clear();
        }
    }

    /**
     * 对url的查询参数进行转码，以防用户输入中文而产生请求错误
     *
     * @param url
     * @return 已进行转译的url
     */
    public static String encode(String url) {
        // Percent-encodes the query while keeping '=' and '&' so the pairs survive; for example
        // ?q=中 becomes ?q=%E4%B8%AD. The swap is a text replace of Uri's decoded query, so a query
        // that already holds escapes may not be found, and the URL then comes back unchanged.
        if (url != null) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String queryString = uri.getQuery();
                if (!TextUtils.isEmpty(queryString)) {
                    queryString = Uri.encode(queryString, "=&");
                    url = url.replace(uri.getQuery(), queryString);
                }
            }
        }
        return url;
    }

    // 参数加头部
    private void addHeaders(Request.Builder builder, String tag, Map<String, String> headerMap) {

        // Every request gets a String tag for cancelRequest. Without one, the current time in
        // milliseconds is used, a value the caller never gets back.
        if (!TextUtils.isEmpty(tag)) {// 打Tag方便取消
            builder.tag(tag);
        } else {
            tag = String.valueOf(System.currentTimeMillis());
            builder.tag(tag);
        }

        // Global headers go first and request headers second; header() replaces, so a request
        // header overrides a global one of the same name. Both pass through formatHeader, and
        // entries that end up empty are skipped.
        if (partHeaders != null && partHeaders.size() > 0) {
            for (Map.Entry<String, String> entry : partHeaders.entrySet()) {
                String key = formatHeader(entry.getKey());
                String value = formatHeader(entry.getValue());
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    builder.header(key, value);
                }
            }
        }

        if (headerMap != null && headerMap.size() > 0) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                String key = formatHeader(entry.getKey());
                String value = formatHeader(entry.getValue());
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    builder.header(key, value);
                }
            }

        }

    }

    /******************下面是几个处理Get方法的工具方法******************/

    /**
     * 将请求参数组装为字符串
     *
     * @param params 参数
     * @return 组装好的字符串
     */
    private static String formatParams(List<BasicNameValuePair> params) {
        // Joins the pairs as UTF-8 application/x-www-form-urlencoded text; for example [(a,1),(b,x
        // y)] gives a=1&b=x+y.
        return (URLEncodedUtils.format(params, CHARSET_NAME));
    }

    /**
     * 为HttpGet的url方便的添加多个名值对参数
     *
     * @param url    Get请求的URL
     * @param params 添加的参数集
     * @return 添加参数后的URL
     */
    public static String attachHttpGetParams(String url, Map<String, String> params) {

        if (params == null) {
            return url;
        }

        List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            nameValuePairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }

        String params1 = formatParams(nameValuePairs);
        if (params1 == null || params1.equals("")) {
            return url;
        }

        String str = url + (url.contains("?") ? "&" : "?");

        return str + formatParams(nameValuePairs);
    }

    /**
     * 为HttpGet的url方便的添加多个名值对参数，并按参数名排序
     *
     * @param url Get请求的URL
     * @return 添加参数后的URL
     */
    public static String attachHttpGetParamsBySort(final String url, final Map<String, String> paramsMap) {
        List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
        int index = url.indexOf('?');
        String requestUrl;
        if (index != -1) {
            String params = url.substring(index + 1, url.length());
            requestUrl = url.substring(0, index);
            String[] paramss = params.split("&");
            for (String str : paramss) {
                // Pieces map as follows: 'a=1' becomes (a,1); 'a', 'a=' and 'a=1=2' become (a,'');
                // '=1' and empty pieces are dropped.
                String[] ps = str.split("=");
                if (ps != null && ps.length > 0) {
                    if (ps.length == 2 && !ps[0].equals("")) {
                        nameValuePairs.add(new BasicNameValuePair(ps[0], ps[1]));
                    } else if (!ps[0].equals("")) {
                        nameValuePairs.add(new BasicNameValuePair(ps[0], ""));
                    }
                }
            }
        } else {
            requestUrl = url;
        }

        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                nameValuePairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
            }
        }

        Collections.sort(nameValuePairs, new Comparator<BasicNameValuePair>() {
            @Override
            public int compare(BasicNameValuePair lhs, BasicNameValuePair rhs) {
                return lhs.getName().compareTo(rhs.getName());
            }
        });
        String params1 = formatParams(nameValuePairs);
        // If nothing is left to format, the original URL, query included, is returned.
        if (params1 == null || params1.equals("")) {
            return url;
        }
        String requestUrl1 = requestUrl + (requestUrl.contains("?") ? "&" : "?");
        return requestUrl1 + params1;
    }

    /**
     * Origin codes set by checkResponse. Network wins over cache when both exist, so a conditional
     * GET answered with 304 counts as NETWORK. NO means OkHttp made the response itself, as for an
     * unmet cache-only request.
     */
    private static final int RESPONSE_TYPE_NO = 0;
    public static int RESPONSE_TYPE_CACHE = 1;
    public static int RESPONSE_TYPE_NETWORK = 2;

    /**
     * Converts a response to PCResponse in the mode the request asks for, checked in the order
     * bytes, stream, text. Redirects are followed back through priorResponse recursively in the
     * same mode. Bytes and text modes read and close the body, while stream mode leaves it open
     * for the caller.
     */
    private static PCResponse checkResponse(PCRequest pcRequest, Response response) throws IOException {

        if (response == null) {
            return null;
        }

        int responseType;
        if (response.networkResponse() != null) {
            responseType = RESPONSE_TYPE_NETWORK;
        } else if (response.cacheResponse() != null) {
            responseType = RESPONSE_TYPE_CACHE;
        } else {
            responseType = RESPONSE_TYPE_NO;
        }

        if (pcRequest.isReturnBytes()) {//二进制数据
            PCResponse result = new PCResponse("", response.headers().toMultimap(), response.code(),
                    responseType, response.body() != null ? response.body().bytes() : null);
            result.setUrl(response.request().url().toString());

            if (response.priorResponse() != null) {
                result.setPriorResponse(checkResponse(pcRequest, response.priorResponse()));
            }
            return result;
        } else if (pcRequest.isReturnByteStream()) {
            PCResponse result = new PCResponse("", response.headers().toMultimap(), response.code(),
                    responseType, response.body() != null ? response.body().byteStream() : null);

            result.setUrl(response.request().url().toString());

            if (response.priorResponse() != null) {
                result.setPriorResponse(checkResponse(pcRequest, response.priorResponse()));
            }
            return result;
        }

        PCResponse result;
        // 对http内容进行gzip的处理，返回结果为String
        if (response.header("Content-Encoding", "").equals("gzip")) {
            // OkHttp removes Content-Encoding after inflating bodies it asked to have gzipped, so
            // this branch runs only when the header remains, for example when the caller sent its
            // own Accept-Encoding. The stream is inflated in 4096-byte chunks and decoded as
            // UTF-8.
            try {
                ByteArrayBuffer baf = new ByteArrayBuffer(4096);
                InputStream zinput = new GZIPInputStream(response.body().byteStream());

                byte[] buffer = new byte[4096];
                int ch;

                while ((ch = zinput.read(buffer)) != -1) {
                    baf.append(buffer, 0, ch);
                }

                String responseStr = new String(baf.toByteArray(), "utf-8");

                // Drains and closes the body, which the raw byteStream read left open; errors here
                // are ignored because the text is already built.
                try {
                    if (response.body() != null) {
                        response.body().string();
                    }
                } catch (Exception e) {
                }

                result = new PCResponse(responseStr, response.headers().toMultimap(), response.code(),
                        responseType);

                result.setUrl(response.request().url().toString());
            } catch (Exception e) {
                // Any failure while inflating keeps the headers and code but leaves the text
                // empty.
                result = new PCResponse("", response.headers().toMultimap(), response.code(), responseType);
                result.setUrl(response.request().url().toString());
            }
        } else {
            // string() decodes with the charset from Content-Type, UTF-8 if there is none, and
            // closes the body; a null body gives empty text.
            result = new PCResponse(response.body() != null ? response.body().string() : "", response.headers()
                    .toMultimap(), response.code(), responseType);

            result.setUrl(response.request().url().toString());
        }
        if (response.priorResponse() != null) {
            result.setPriorResponse(checkResponse(pcRequest, response.priorResponse()));
        }

        return result;

    }

    /**
     * 取消请求
     *
     * @param tag
     */
    public static void cancelRequest(final String tag) {
        // Runs on the cached pool so the caller never blocks on the dispatcher. Queued and then
        // running calls whose String tag equals the given one are cancelled, skipping any already
        // cancelled. A null or empty tag does nothing, and all errors are ignored.
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (tag != null && !tag.equals("")) {
                        List<Call> list1 = client.dispatcher().queuedCalls();
                        List<Call> list2 = client.dispatcher().runningCalls();
                        for (Call call : list1) {
                            if (tag.equals(call.request().tag())) {
                                if (!call.isCanceled()) {
                                    call.cancel();
                                }
                            }
                        }
                        for (Call call : list2) {
                            if (tag.equals(call.request().tag())) {
                                if (!call.isCanceled()) {
                                    call.cancel();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Returns the live global map, which is the same object the Builder filled when it created the
     * instance.
     */
    public static Map<String, String> getPartHeaders() {
        return partHeaders;
    }

    /**
     * 设置全局的Header
     *
     * @param partHeaders
     */
    public static void setPartHeaders(Map<String, String> partHeaders) {
        // Replaces the global map outright with the passed object, not a copy, so later changes to
        // it show up in requests.
        HttpManager.partHeaders = partHeaders;
    }

    /**
     * 往全局的Header添加新的元素
     *
     * @param partHeaders
     */
    public static void addPartHeaders(Map<String, String> partHeaders) {
        // Creates the map on first use, then merges the entries, replacing values for names
        // already present.
        if (HttpManager.partHeaders == null) {
            HttpManager.partHeaders = new HashMap<String, String>();
        }
        HttpManager.partHeaders.putAll(partHeaders);
    }

    /**
     * Cache modes: getRequesetTypeBuilder maps each to a first-attempt policy and a follow-up
     * rule, and the async callback decides from it whether to retry.
     */
    public enum RequestType {
        /**
         * 缓存模式-1：有缓存走缓存，无缓存走网络 回调方法-->onReceiveResponse
         */
        CACHE_FIRST,
        /**
         * 缓存模式-2：网络走失败，走缓存 回调方法-->onReceiveResponse
         */
        NETWORK_FIRST,
        /**
         * 缓存模式-3：缓存走失败， 不再走网络 回调方法-->onReceiveFailure
         */
        FORCE_CACHE,
        /**
         * 缓存模式-4：网络走网络，缓存走失败 回调方法-->onReceiveResponse
         */
        FORCE_NETWORK,
        /**
         * 缓存模式-5:有缓存先返回缓存并且缓存失败返回网络，网络失败走缓存
         */
        CACHE_FIRST_AND_FORCE_NETWORK
    }

    /**
     * initRequest handles only these two; the mode must be set, or initRequest throws.
     */
    public enum RequestMode {
        /**
         * 请求模式-1：发送GET请求
         */
        GET,
        /**
         * 请求模式-2：发送POST请求
         */
        POST
    }

    /**
     * Async results arrive on OkHttp's dispatcher thread, not the main thread, and
     * onReceiveResponse can run twice in the cache-first modes.
     */
    public interface RequestCallBack {
        void onReceiveResponse(PCResponse pcResponse);

        void onReceiveFailure(Exception e);
    }

    /**
     * The case labels name RequestMediaType constants, while the right-hand sides resolve to this
     * class's MediaType fields of the same names. The argument must be non-null, because a switch
     * on a null enum throws.
     */
    private MediaType getMediaType(RequestMediaType requestMediaType) {

        MediaType mediaType = null;
        switch (requestMediaType) {
            case JSON:
                mediaType = JSON;
                break;
            case FILE:
                mediaType = FILE;
                break;
            case IMAGE_JPG:
                mediaType = IMAGE_JPG;
                break;
            case MEDIA_TYPE_MARKDOWN:
                mediaType = MEDIA_TYPE_MARKDOWN;
                break;
            default:
                mediaType = FILE;
                break;
        }

        return mediaType;
    }

    /**
     * 格式化header 移除错误字符
     *
     * @param header
     * @return
     */
    private static String formatHeader(String header) {
        // Keeps only printable ASCII, codes 32 to 126, dropping control characters and anything
        // non-ASCII. For example a value with a newline in it loses the newline, and an
        // all-Chinese value becomes empty; null gives an empty string.
        String result = "";
        if (header != null) {
            int n = header.length();
            for (int i = 0; i < n; i++) {
                char ch = header.charAt(i);
                if (ch > 31 && ch < 127) {
                    result += ch;
                }
            }
        }
        return result;
    }

    /*********************************https**************************************/
    private static String companyDomainRegex =
            "^http[s]?://.*\\.(alpha.example|beta.example|gamma.example|delta.example|epsilon" +
                    ".example|zeta.example|eta.example|theta.example|iota.example){1}/.*";
    private static HttpNewDomainData httpNewDomainData;
    /**
     * Parsed domain config, set only by the config callback; its image rules drive the host
     * replacement in checkHttps.
     */
    private static HttpNewDomainConfigData httpNewDomainConfigData;
    /**
     * Patterns whose matching URLs are sent back from https to http; this list is checked before
     * the upgrade list.
     */
    private static ArrayList<String> httpsReverseDomainList;
    /**
     * Copied from the Builder; turns on the image host rewrite in checkHttps.
     */
    private static boolean isExecuteNewDomain = false;

    /**
     * 设置https反向列表，先设置后生效
     *
     * @param domainList 正则表达式列表，匹配的url由https转为http
     */
    public static void setHttpsReverseDomainList(ArrayList<String> domainList) {
        // Stores the passed list itself, so later changes to it take effect on the next rewrite.
        HttpManager.httpsReverseDomainList = domainList;
    }

    private void getHttpsDomains() {
        // Fetches the domain config cache-first, so a cached copy fills the fields at once and a
        // changed network copy replaces them. Until a response parses, the https list is null and
        // no URL is upgraded; failures are ignored.
        asyncRequest("https://config.example/configs/http_domain_list",
                new RequestCallBack() {
                    @Override
                    public void onReceiveResponse(PCResponse pcResponse) {
                        if (pcResponse != null && pcResponse.getResponse() != null) {

                            try {
                                // An exception from parsing leaves both fields as they were.
                                Gson gson = new Gson();
                                httpNewDomainConfigData = gson.fromJson(pcResponse.getResponse(),
                                        HttpNewDomainConfigData.class);
                                httpsDomainList = httpNewDomainConfigData.getHttpsDomain();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onReceiveFailure(Exception e) {

                    }
                }, RequestType.CACHE_FIRST, null);
    }

    /**
     * 按默认方式处理url，等同于 checkHttps(url, false)
     *
     * @param url 必须是string
     * @param <T> 如果传入是非String等，并不处理
     * @return 处理过后的结果
     */
    public static <T> T checkHttps(T url) {
        return checkHttps(url, false);
    }

    /**
     * @param url    必须是string
     * @param isHash false:仅对图片后缀的url进行新域名替换,true:不论后缀都进行新域名替换；之后再检测反向列表和https域名列表
     * @param <T>    如果传入是非String等，并不处理
     * @return 处理过后的结果
     */
    public static <T> T checkHttps(T url, boolean isHash) {
        // Non-String values pass through unchanged. Only URLs matching companyDomainRegex, meaning
        // http or https, a host ending in one of the listed domains and a path after it, are
        // rewritten at all.
        if (url != null && url instanceof String) {

            final String urlStr = (String) url;

            Pattern pattern = Pattern.compile(companyDomainRegex);
            if (!pattern.matcher(urlStr).matches()) {
                return url;
            }

            final String urlPath;
            final String urlSearch;
            // The query, from the first '?', is split off so image rules can apply to the path
            // alone and the extension test ignores parameters.
            int searchIndex = urlStr.indexOf("?");
            if (searchIndex > 0) {
                urlPath = urlStr.substring(0, searchIndex);
                urlSearch = urlStr.substring(searchIndex, urlStr.length());
            } else {
                urlPath = urlStr;
                urlSearch = "";
            }

            // The image host rewrite runs only when the Builder enabled it and either isHash is
            // true or the path ends in .png, .jpg, .gif or .webp, ignoring case.
            if (isExecuteNewDomain && (isHash || urlPath.toLowerCase().endsWith(".png") || urlPath.toLowerCase()
                    .endsWith(".jpg") || urlPath.toLowerCase().endsWith(".gif") || urlPath.toLowerCase().endsWith(
                    ".webp"))) {
                // Rules are tried in order, and the first whose regex changes the URL wins. With a
                // query, only the path is rewritten and the query is added back; for example a
                // rule swapping host1 for host2 turns host1/a.jpg?w=1 into host2/a.jpg?w=1.
                if (httpNewDomainConfigData != null && httpNewDomainConfigData.getHttpsImgDomain() != null) {
                    for (HttpNewDomainConfigData.HttpsImgDomainBean httpsImgDomainBean : httpNewDomainConfigData
                            .getHttpsImgDomain()) {
                        if (!TextUtils.isEmpty(httpsImgDomainBean.getRegex()) && !TextUtils.isEmpty
                                (httpsImgDomainBean.getReplace())) {
                            String urlStr2 = (String) url;
                            if (urlStr2.contains("?")) {
                                if (searchIndex > 0) {
                                    urlStr2 = urlPath.replaceFirst(httpsImgDomainBean.getRegex(),
                                            httpsImgDomainBean.getReplace());
                                    if (!urlStr2.equals(urlPath)) {
                                        urlStr2 += urlSearch;
                                        url = (T) urlStr2;
                                        break;
                                    }
                                }
                            } else {
                                urlStr2 = urlStr2.replaceFirst(httpsImgDomainBean.getRegex(), httpsImgDomainBean
                                        .getReplace());
                                url = (T) urlStr2;
                                if (!urlStr2.equals(urlStr)) {
                                    break;
                                }
                            }

                        }
                    }
                }
            }

            // The reverse list is checked first and ends processing: the first pattern that
            // matches the whole URL turns its first 'https' into 'http'.
            if (httpsReverseDomainList != null) {
                //反向配置优先级
                for (String domain : httpsReverseDomainList) {
                    pattern = Pattern.compile(domain);
                    if (pattern.matcher((String) url).matches()) {
                        url = (T) ((String) url).replaceFirst("https", "http");
                        return url;
                    }
                }
            }

            // Upgrading needs the Builder's https switch and a loaded list, and a URL containing
            // nohttps=1 opts out.
            if (isHttpsEnable && httpsDomainList != null && ((String) url).startsWith("http")) {
                if (((String) url).contains("nohttps=1")) {
                    return url;
                }

                for (String domain : httpsDomainList) {
                    pattern = Pattern.compile(domain);
                    if (pattern.matcher((String) url).matches()) {
                        url = (T) ((String) url).replaceFirst("http", "https");
                        return url;
                    }
                }
            }

        }
        return url;
    }

    public static List<String> getHttpsDomainList() {
        return httpsDomainList;
    }

    /**
     * 获取不同的Exception的Code
     *
     * @param e Exception
     * @return 错误码
     */
    public static int getExceptionCode(Exception e) {
        // Maps failures to codes by message text. Exactly 'timeout' gives 504, and a message
        // containing 'Unable to resolve host' or 'failed to connect to' (case-sensitive) gives
        // 506. A null exception or null message gives 508, and anything else gives 509.
        if (e != null && e.getMessage() != null) {
            if (e.getMessage().equals("timeout")) {
                return 504;//超时
            } else if (e.getMessage().contains("Unable to resolve host") || e.getMessage().contains("failed to connect to")) {
                return 506; //解析失败
            }
        } else {
            return 508;//错误
        }

        return 509;//未知
    }

    /*************************** https *****************************************/


    public static class PCResponse {
        /**
         * Text body; it is empty in bytes and stream modes, where bytes or inputStream carry the
         * data instead.
         */
        private String response;
        private Map<String, List<String>> headers;
        private int code;
        /**
         * Open body stream in stream mode; whoever receives the response has to close it.
         */
        private InputStream inputStream;
        private byte[] bytes;
        /**
         * One of RESPONSE_TYPE_NO, RESPONSE_TYPE_CACHE or RESPONSE_TYPE_NETWORK, as decided in
         * checkResponse.
         */
        private int responseType;
        private PCResponse priorResponse;//重定向前的响应，如302

        /**
         * The request URL the response belongs to, which after redirects is the last one followed.
         */
        private String url;


        /**
         * Leaves responseType at 0, the same value as RESPONSE_TYPE_NO.
         */
        public PCResponse(String response, Map<String, List<String>> headers, int code) {
            this.response = response;
            this.headers = headers;
            this.code = code;
        }

        public PCResponse(String response, Map<String, List<String>> headers, int code, int responseType) {
            this.response = response;
            this.headers = headers;
            this.code = code;

            this.responseType = responseType;
        }

        public PCResponse(String response, Map<String, List<String>> headers, int code, int responseType,
                          InputStream inputStream) {
            this.response = response;
            this.headers = headers;
            this.code = code;

            this.responseType = responseType;
            this.inputStream = inputStream;
        }

        public PCResponse(String response, Map<String, List<String>> headers, int code, int responseType,
                          byte[] bytes) {
            this.response = response;
            this.headers = headers;
            this.code = code;

            this.responseType = responseType;
            this.bytes = bytes;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public PCResponse getPriorResponse() {
            return priorResponse;
        }

        public void setPriorResponse(PCResponse priorResponse) {
            this.priorResponse = priorResponse;
        }

        public byte[] getBytes() {
            return bytes;
        }

        public void setBytes(byte[] bytes) {
            this.bytes = bytes;
        }

        public int getResponseType() {
            return responseType;
        }

        public void setResponseType(int responseType) {
            this.responseType = responseType;
        }

        public InputStream getInputStream() {
            return inputStream;
        }

        public void setInputStream(InputStream inputStream) {
            this.inputStream = inputStream;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public Map<String, List<String>> getHeaders() {
            return headers;
        }

        public void setHeaders(Map<String, List<String>> headers) {
            this.headers = headers;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        @Override
        public String toString() {
            // Prints every byte of the body array, so large binary responses give very long
            // strings.
            return "PCResponse{" +
                    "response='" + response + '\'' +
                    ", headers=" + headers +
                    ", code=" + code +
                    ", inputStream=" + inputStream +
                    ", bytes=" + Arrays.toString(bytes) +
                    ", responseType=" + responseType +
                    ", priorResponse=" + priorResponse +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * 请求参数
     */
    public static class PCRequest {
        /**
         * Query parameters for GET and form fields for a plain POST; initRequest does not read it
         * when a PostBean is set.
         */
        private Map<String, String> bodyMap;
        /**
         * Per-request headers, applied after the global ones and taking precedence over them.
         */
        private Map<String, String> headersMap;
        /**
         * When set, a POST sends this content instead of a form built from bodyMap.
         */
        private PostBean postBean;
        private RequestCallBack requestCallBack;
        /**
         * Must be set, because initRequest calls equals on it.
         */
        private RequestMode requestMode;
        /**
         * Null behaves as NETWORK_FIRST in the sync path and falls back to a cache-only follow-up
         * after an async failure.
         */
        private RequestType requestType;
        /**
         * String tag matched by cancelRequest; a timestamp is used when it is empty.
         */
        private String tag;
        private String url;
        /**
         * Defaults to async; only the sync entry methods turn it off.
         */
        private boolean isAsync = true;
        /**
         * Checked before isReturnByteStream, so bytes win when both are set.
         */
        private boolean isReturnBytes = false;
        private boolean isReturnByteStream = false;

        public PostBean getPostBean() {
            return postBean;
        }

        public PCRequest setPostBean(PostBean postBean) {
            this.postBean = postBean;
            return this;
        }

        public PCRequest setReturnBytes(boolean isReturnBytes) {
            this.isReturnBytes = isReturnBytes;
            return this;
        }

        public PCRequest setReturnByteStream(boolean isReturnByteStream) {
            this.isReturnByteStream = isReturnByteStream;
            return this;
        }

        public PCRequest setUrl(String url) {
            this.url = url;
            return this;
        }

        public PCRequest setRequestCallBack(RequestCallBack requestCallBack) {
            this.requestCallBack = requestCallBack;
            return this;
        }

        public PCRequest setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public PCRequest setRequestType(RequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public PCRequest setRequestMode(RequestMode requestMode) {
            this.requestMode = requestMode;
            return this;
        }

        public PCRequest setHeadersMap(Map<String, String> headersMap) {
            this.headersMap = headersMap;
            return this;
        }

        public PCRequest setBodyMap(Map<String, String> bodyMap) {
            this.bodyMap = bodyMap;
            return this;
        }

        public PCRequest setAsync(boolean isAsync) {
            this.isAsync = isAsync;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public RequestCallBack getRequestCallBack() {
            return requestCallBack;
        }

        public String getTag() {
            return tag;
        }

        public RequestType getRequestType() {
            return requestType;
        }

        public RequestMode getRequestMode() {
            return requestMode;
        }

        public Map<String, String> getHeadersMap() {
            return headersMap;
        }

        public Map<String, String> getBodyMap() {
            return bodyMap;
        }

        public boolean isReturnBytes() {
            return isReturnBytes;
        }

        public boolean isReturnByteStream() {
            return isReturnByteStream;
        }

        public boolean isAsync() {
            return isAsync;
        }

        /**
         * POST上传内容
         */
        public static class PostBean {
            /**
             * True sends a one-part multipart form using postName and postFileName; false sends
             * the content as the raw body.
             */
            private boolean isForm;
            /**
             * Explicit content type, which takes precedence over requestMediaType.
             */
            private MediaType mediaType;
            private byte[] postByte;
            private File postFile;
            private String postString;
            private RequestMediaType requestMediaType;
            /**
             * Used in the multipart Content-Disposition; both names are empty by default.
             */
            private String postName = "";
            private String postFileName = "";

            public MediaType getMediaType() {
                return mediaType;
            }

            public PostBean setMediaType(MediaType mediaType) {
                this.mediaType = mediaType;
                return this;
            }

            public boolean isForm() {
                return isForm;
            }

            public PostBean setForm(boolean isForm) {
                this.isForm = isForm;
                return this;
            }

            public String getPostString() {
                return postString;
            }

            public PostBean setPostString(String postString) {
                this.postString = postString;
                return this;
            }

            public String getPostName() {
                return postName;
            }

            public PostBean setPostName(String postName) {
                this.postName = postName;
                return this;
            }

            public String getPostFileName() {
                return postFileName;
            }

            public PostBean setPostFileName(String postFileName) {
                this.postFileName = postFileName;
                return this;
            }

            public File getPostFile() {
                return postFile;
            }

            public PostBean setPostFile(File postFile) {
                this.postFile = postFile;
                return this;
            }

            public byte[] getPostByte() {
                return postByte;
            }

            public PostBean setPostByte(byte[] postByte) {
                this.postByte = postByte;
                return this;
            }

            public RequestMediaType getRequestMediaType() {
                return requestMediaType;
            }

            public PostBean setRequestMediaType(RequestMediaType requestMediaType) {
                this.requestMediaType = requestMediaType;
                return this;
            }
        }
    }

    /**
     * 网络拦截器，请求前后回调拦截器信息
     */
    /**
     * The cache type and CDN data of a request, carried on the OkHttp request as its RequestTag tag.
     */
    public static class RequestTag {
        /**
         * These three CDN fields are set only when CDN is enabled and the host resolves to an IP.
         */
        public boolean needRetry;
        public boolean httpDnsFirst;
        public String httpdnsIP;
        /**
         * Always set by initRequest, with a null mode recorded as NETWORK_FIRST.
         */
        public RequestType cacheType;
    }

    /**
     * Application interceptor added by setInterceptorCallBack that reports each call twice. The
     * first report, before proceeding, has the request URL and headers; the second has the
     * response headers, code, start and end times, and whether the network was skipped. It sits
     * before OkHttp's redirect handling, so the second report carries the final URL. If proceed
     * throws, onReceived is not called.
     */
    public static class LoggingInterceptor implements Interceptor {
        private InterceptorCallBack interceptorCallBack;

        public LoggingInterceptor(InterceptorCallBack interceptorCallBack) {
            this.interceptorCallBack = interceptorCallBack;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();

            long startTime = System.currentTimeMillis();
            if (interceptorCallBack != null) {
                InterceptorInfo info = new InterceptorInfo();
                info.startTime = startTime;
                info.url = request.url().url();
                info.header = request.headers().toMultimap();
                interceptorCallBack.onStart(info);
            }

            Response response = chain.proceed(request);

            long endTime = System.currentTimeMillis();
            if (interceptorCallBack != null) {
                InterceptorInfo info = new InterceptorInfo();
                info.startTime = startTime;
                info.endTime = endTime;
                info.url = response.request().url().url();
                info.header = response.headers().toMultimap();
                info.code = response.code();
                // No network response means the answer came entirely from the cache, or was made
                // by OkHttp for an unmet cache-only request.
                info.fromCache = response.networkResponse() == null;
                interceptorCallBack.onReceived(info);
            }

            return response;
        }
    }

    /**
     * getMediaType turns this into one of the fixed MediaType constants when a PostBean has no
     * explicit type.
     */
    public enum RequestMediaType {
        /**
         * JSON
         */
        JSON,
        /**
         * 文件数据
         */
        FILE,
        /**
         * 图片数据
         */
        IMAGE_JPG,
        /**
         * MD数据
         */
        MEDIA_TYPE_MARKDOWN
    }

    /**
     * 拦截器回调信息
     */
    public static class InterceptorInfo {
        /**
         * In onStart only startTime, url and the request headers are filled; endTime and code stay
         * 0.
         */
        public long startTime;
        public long endTime;
        public URL url;
        public Map<String, List<String>> header;
        public int code;
        public boolean fromCache;
    }

    /**
     * 拦截器回调
     */
    public interface InterceptorCallBack {
        void onStart(InterceptorInfo info);

        void onReceived(InterceptorInfo info);
    }

    /**
     * OkHttpmanager配置
     * 主要有网络超时设置、默认请求头添加、缓存文件夹以及缓存大小等的设置
     */
    public static class Builder {
        /**
         * Holds an Application rather than any Context, so build() can register activity lifecycle
         * callbacks on it.
         */
        private Application context;
        private int connectTimeout = (int) CONNECT_TIMEOUT;
        private int readTimeout = (int) READ_TIMEOUT;
        private int writeTimeout = (int) WRITE_TIMEOUT;
        private File cacheDir;
        /**
         * Zero or less means the 10 MiB default.
         */
        private long cacheSize;
        private Cache cache;
        private Map<String, String> partHeaders;
        private boolean isMFNetSpeedMonitorEnable = false;
        private int cacheTime = (int) CACHE_TIME;
        private InterceptorCallBack interceptorCallBack;
        private boolean httpCDNEnable = false;
        /**
         * On by default here, unlike the static flag, which stays off until build() copies this
         * value.
         */
        private boolean isHttpsEnable = true;    // https是否支持
        private boolean isExecuteNewDomain = false; // 是否按新域名配置替换图片地址

        private ArrayList<String> cdnDomainList;
        private String configName;

        // 预加载地址
        private String preloadUrl;

        /**
         * Rejects null, then seeds the global headers from getDefaultHeader; setHeaders later
         * merges over them.
         */
        public Builder(Application appContext) {
            if (appContext == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }

            this.context = appContext;

            partHeaders = new HashMap<>();
            partHeaders.putAll(getDefaultHeader(appContext));

        }

        /**
         * 为OkHttpClient添加头信息
         *
         * @param addHeaders 需要添加的头信息
         * @return builder类
         */
        public Builder setHeaders(Map<String, String> addHeaders)
        {
            if (addHeaders != null) {
                // Added entries replace defaults with the same name, for example a custom
                // User-Agent.
                partHeaders.putAll(addHeaders);
            }
            return this;
        }

        /**
         * 设置是否切图
         *
         * @param flag true：按新域名配置替换图片地址
         * @return builder类
         */
        public Builder setExecuteNewDomain(boolean flag) {
            this.isExecuteNewDomain = flag;
            return this;
        }

        /**
         * 设置https是否支持
         *
         * @param flag true：按https域名列表将http转为https
         * @return builder类
         */
        public Builder setHttps(boolean flag) {
            this.isHttpsEnable = flag;
            return this;
        }

        /**
         * 为OkHttpClient添加超时时间
         *
         * @param connectTimeout 连接超时时间
         * @param readTimeout    读取超时时间
         * @param writeTimeout   写入数据超时时间
         * @return builder
         */
        public Builder setTimeOut(int connectTimeout, int readTimeout, int writeTimeout) {
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
            this.writeTimeout = writeTimeout;
            return this;
        }

        /**
         * 为OkHttpClient添加缓存策略
         * @param cacheDir  缓存的目录
         * @param cacheSize 缓存的大小(字节)
         * @return builder类
         */
        public Builder setCacheDirFile(File cacheDir, int cacheSize) {
            // The size is in bytes and is widened to long.
            this.cacheDir = cacheDir;
            this.cacheSize = cacheSize;
            return this;
        }

        /**
         * 设置监控网速开关
         *
         * @param isMFNetSpeedMonitorEnable 开关是否开启
         * @return builder类
         */
        public Builder setMFNetSpeedMonitorEnable(boolean isMFNetSpeedMonitorEnable) {
            this.isMFNetSpeedMonitorEnable = isMFNetSpeedMonitorEnable;
            return this;
        }

        /**
         * 设置缓存时间
         *
         * @param cacheTime
         * @return
         */
        public Builder setCacheTime(int cacheTime) {
            this.cacheTime = cacheTime;
            return this;
        }

        /**
         * 设置网络拦截器
         *
         * @param interceptorCallBack 拦截器
         * @return
         */
        public Builder setInterceptorCallBack(InterceptorCallBack interceptorCallBack) {
            this.interceptorCallBack = interceptorCallBack;
            return this;
        }

        /**
         * 设置CDN开关
         *
         * @param flag        cdn开关
         * @param domainList: hostname参数列表集合
         * @return
         */
        public Builder setHttpCDNEnable(boolean flag, ArrayList<String> domainList) {
            this.httpCDNEnable = flag;
            this.cdnDomainList = domainList;
            return this;
        }

        public Builder setHttpCDNEnable(boolean flag, List<String> domainList, String config) {
            this.httpCDNEnable = flag;
            // Copies the list, unlike the two-argument form, which keeps the caller's list.
            this.cdnDomainList = domainList == null ? null : new ArrayList<>(domainList);
            this.configName = config;
            return this;
        }

        public Builder setPreloadUrl(String preloadUrl) {
            this.preloadUrl = preloadUrl;
            return this;
        }

        /**
         * Configures and replaces the singleton in an order the code depends on. Static flags and
         * context are set before the constructor, so it creates the session state and URL list.
         * The cache is made before the client that uses it, the interceptor step rebuilds that new
         * client, and the config fetch then runs through the finished client. Calling it again
         * builds a new instance and cache and registers another set of lifecycle callbacks.
         */
        public HttpManager build() {
            int mPID = android.os.Process.myPid();
            String processName = AppUtils.getProcessName(context, android.os.Process.myPid());

            boolean isOtherProcess = false;
            // Android names secondary processes with a ':' suffix. There the existing instance is
            // returned unconfigured, which is the bare class-load instance unless build already
            // ran in that process.
            if (mPID > 0 && processName != null && processName.contains(":")) {
                isOtherProcess = true;
            }

            if (isOtherProcess)
            {
                // 非主进程直接返回已有实例
                return okHttpManager;
            }


            HttpCDNManager_wangsu.setContext(context);
            HttpManager.isHttpsEnable = this.isHttpsEnable;
            HttpManager.isExecuteNewDomain = this.isExecuteNewDomain;

            if (cacheDir == null) {
                // Defaults to okCache under the external or internal cache dir, as chosen by
                // getBitmapCachePath.
                cacheDir = HttpManager.createCacheDir(context);
            }

            if (cacheSize <= 0) {
                cacheSize = HttpManager.CACHE_SIZE;
            }

            cache = new Cache(cacheDir, cacheSize);
            // Must come before the constructor below, which reads this static context.
            HttpManager.context = this.context.getApplicationContext();
            okHttpManager = new HttpManager(cacheDir, cache, partHeaders, connectTimeout, readTimeout, writeTimeout,
                    cacheTime);

            HttpManager.setMFNetSpeedMonitorEnable(isMFNetSpeedMonitorEnable);

            // A null callback leaves the client unchanged.
            HttpManager.setInterceptorCallBack(interceptorCallBack);

            HttpCDNManager_wangsu.setDefaultCDNDomainList(cdnDomainList);
            HttpCDNManager_wangsu.setConfigName(configName);

            // CDN 开关
            if (HttpCDNManager_wangsu.isHttpCDNEnable() != httpCDNEnable) {
                // The switch is written only when it differs from the CDN manager's current state.
                HttpCDNManager_wangsu.getInstants().setHttpCDNEnable(httpCDNEnable);
            }

            if (context != null)
            {
                // Session tracking follows activity lifecycle events from here on.
                context.registerActivityLifecycleCallbacks(new SessionActivityLifecycleCallbacks());
            }

            // https 初始化
            okHttpManager.getHttpsDomains();

            HttpLogHelper.init(context);
            PreLoadManager.getInstants().init(context, preloadUrl);

            return okHttpManager;
        }
    }
}
