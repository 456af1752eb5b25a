/*
 * Wraps the OkGo and OkServer libraries to send HTTP requests and run file downloads. `init`
 * builds one OkHttp client with interceptors, a retry count, common headers and common params. It
 * also sets the download folder and thread pool, then sets the static `isInit` flag. Each instance
 * carries a tag that it puts on its requests, so `cancel(tag)` can drop them as a group. The
 * `post`, `postJson`, `putFile`, `get` and `get4Cache` methods first call `checkInit`, then pass
 * the request to a private base method with the handler wrapped in `StringHttpHandlerProxy`. The
 * sync methods block the caller and return the body or null. The download methods wrap the handler
 * in `DownloadHttpHandlerProxy`.
 */
package com.pc.utils.http;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pc.framwork.module.http.AppHttpHost;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.pc.utils.http.interceptor.AliLogInterceptor;
import com.pc.utils.http.interceptor.InterceptorHandler;
import com.pc.utils.json.JsonUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * okGo网络请求 http工具
 */
public final class IOkHttps {
    /**
     * Created lazily by `getIns` with the class object as its tag, and reused on later calls.
     */
    public static IOkHttps Ins;
    /**
     * Becomes true only at the very end of `init`. Repeat `init` calls, `addCommonHeaders`,
     * `getDownFilePath` and `checkInit` all read this flag.
     */
    public static boolean isInit;
    public static Map<String,String> mHeader = new HashMap<>();
    /**
     * Log tag, also handed to every `DownloadHttpHandlerProxy`.
     */
    public static String TAG = "网络工具";

    /**
     * 初始化
     */
    public static void init(Application application, Map<String, String> headerMap, Map<String,String> httpParms, InterceptorHandler mInterceptorHandler) {
        // A second call returns here, so headers and params passed to it are dropped; use
        // `addCommonHeaders` to add headers after start-up.
        if(isInit){
            Log.e(TAG, "init: 已初始化");
            return;
        }

        Log.d(TAG, "init: 公共参数:" + headerMap);

        // A null header map or param map simply leaves OkGo with no common headers or params.
        HttpHeaders headers = new HttpHeaders();
        if(headerMap != null){
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }
        HttpParams params = new HttpParams();
        if(httpParms != null){
            for (Map.Entry<String, String> entry : httpParms.entrySet()) {
                // The empty flag array selects the varargs String overload of `put`.
                params.put(entry.getKey(), entry.getValue(), new boolean[0]);
            }
        }
        // 使用系统默认的证书校验
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The log interceptor is added before `AppHttpHost.INTERCEPTOR`, so OkHttp runs it first
        // on each call.
        AliLogInterceptor intercept = new  AliLogInterceptor(mInterceptorHandler);
        builder.addInterceptor(intercept);
        builder.addInterceptor(AppHttpHost.INTERCEPTOR);

        // The client built here replaces OkGo's default one, so the interceptors, the retry count
        // of 3 and the common headers and params apply to every request sent through OkGo.
        OkGo.getInstance().init(application)
                .setOkHttpClient(builder.build())
                .setRetryCount(3)
                .addCommonHeaders(headers)
                .addCommonParams(params);

        //---------------------------OkServer----启始-------------------------
        OkDownload okDownload = OkDownload.getInstance();
        // 获取存储地址
        String DOWN_FILE_PATH = application.getFilesDir().getPath() +
                File.separator + "downFile" + File.separator;
        Log.d(TAG, "init: ---> DOWN_FILE_PATH:" + DOWN_FILE_PATH);
        // Tasks whose folder argument is empty save into `<app files dir>/downFile/`.
        okDownload.setFolder(DOWN_FILE_PATH);
        // Starts at 3 and falls back to 3 if reading the core count throws.
        int processors = 3;
        try {
            processors = Runtime.getRuntime().availableProcessors();
            // Floors the count at 3: a device reporting 2 cores gets 3, one reporting 8 keeps 8.
            if (processors < 3){
                processors = 3;
            }
        }catch (Exception e){
            processors = 3;
        }
        Log.d(TAG, "init: ---> 线程数threadPool:" + processors);
        //设置核心线程数
        if(android.os.Build.VERSION.SDK_INT < 29){
            okDownload.getThreadPool().setCorePoolSize(3);
        }else {
            okDownload.getThreadPool().setCorePoolSize(processors);
        }
        // Only logs when the download queue drains.
        okDownload.addOnAllTaskEndListener(new XExecutor.OnAllTaskEndListener() {
            @Override
            public void onAllTaskEnd() {
                Log.d(TAG, "init: ---> onAllTaskEnd" );
            }
        });

        //---------------------------OkServer----结束-------------------------

        isInit = true;

        Log.d(TAG, "init: --->初始化" );
    }

    /**
     * 获取存储地址
     * @return
     */
    public static String getDownFilePath(){
        String path;
        try{
            // Returns "" before `init` or if reading the folder throws; otherwise the folder set
            // in `init`.
            if(isInit){
                path = OkDownload.getInstance().getFolder();
            }else{
                path = "";
            }
        }catch (Exception e){
            path = "";
        }
        return path;
    }

    /**
     * 添加公共头部信息
     * @param headerMap
     */
    public static void addCommonHeaders(Map<String, String> headerMap) {
        // A null map is rejected before the init check.
        if(headerMap == null){
            Log.d(TAG, "addCommonHeaders: ---> headerMap: null");
            return;
        }
        // Before `init` the headers are discarded, not queued for later.
        if(!isInit){
            Log.d(TAG, "addCommonHeaders: ---> 没初始化");
            return;
        }
        Log.d(TAG, "addCommonHeaders: ---> 设置全局Headers  headerMap:" + headerMap);
        HttpHeaders headers = new HttpHeaders();
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            headers.put(entry.getKey(), entry.getValue());
        }
        // Added to OkGo's common headers, so they apply only to requests built after this call.
        OkGo.getInstance().addCommonHeaders(headers);
    }

    /**
     * 添加公共头部信息
     * @param key
     * @param value
     */
    public static void addCommonHeaders(String key, String value) {
        // A null or empty key is rejected; a null value still goes on to `headers.put`.
        if(TextUtils.isEmpty(key)){
            Log.d(TAG, "addCommonHeaders: ---> key: " + key + "  value:" + value);
            return;
        }
        if(!isInit){
            Log.d(TAG, "addCommonHeaders: ---> 没初始化");
            return;
        }
        Log.d(TAG, "addCommonHeaders: ---> 设置全局Headers  key: " + key + " value:" + value);
        HttpHeaders headers = new HttpHeaders();
        headers.put(key, value);
        OkGo.getInstance().addCommonHeaders(headers);
    }


    /**
     * 获取单例并设置tag
     * @return
     */
    public static IOkHttps getIns() {
        // The shared instance is tagged with `IOkHttps.class`, so `cancel(IOkHttps.class)` cancels
        // every request sent through it.
        if(Ins == null){
            Ins = new IOkHttps(IOkHttps.class);
        }
        return Ins;
    }

    /**
     * Each call returns a fresh instance tagged with the caller's object, whose requests can be
     * cancelled apart from the shared ones.
     */
    public static IOkHttps getNewIns(Object tag) {
        return new IOkHttps(tag);
    }

    //-------obj-start-----------

    public Object tag;
    /**
     * Serializes JSON request bodies and parses the sync results.
     */
    private final Gson gson = JsonUtil.getGson();

    /**
     * Private, so instances come only from `getIns` or `getNewIns`.
     */
    private IOkHttps(Object tag) {
        this.tag = tag;
    }


    /**
     * Sends the map as form params, tagged so `cancel` can reach the request.
     */
    private void basePost(String url, Map<String, String> map,
                          Callback callback) {
        ((PostRequest) ((PostRequest) OkGo.post(url).params(
                map, true)).tag(tag)).execute(callback);
    }

    /**
     * Creates and persists (`save`) an OkDownload task keyed by url. The listener is registered
     * before any start. An empty folder or fileName keeps OkDownload's defaults. A null or true
     * `isStart` starts the task at once; false leaves starting to the caller.
     */
    private DownloadTask baseGetDownload(String url, String folder, String fileName, DownloadListener listener, Boolean isStart) {
        Log.d(TAG, "baseGetDownload-folder: " + folder);
        Log.d(TAG, "baseGetDownload-fileName: " + fileName);

        GetRequest<File> request = OkGo.<File>get(url);
        request.headers("isPCFilterLog","1");
        // The url is the task's tag, which is what `removeDownloadUrl` later matches.
        DownloadTask task = OkDownload.request(url, request).save();
        task.register(listener);
        if(!TextUtils.isEmpty(folder)){
            task.folder(folder);
        }
        if(!TextUtils.isEmpty(fileName)){
            task.fileName(fileName);
        }
        if(isStart == null || isStart){
            task.start();
        }
        return task;
    }

    /**
     * Removes the task whose tag equals `downUrl`, the url that `baseGetDownload` registered it
     * under.
     */
    public static void removeDownloadUrl(String downUrl){
        OkDownload.getInstance().removeTask(downUrl);
    }

    public static void removeAllDownloadUrl(){
        OkDownload.getInstance().removeAll();
    }

    /**
     * Per-request headers are added on top of the common ones from `init`; a null map sends only
     * the common headers.
     */
    private void basePost(String url, Map<String, String> map, Map<String, String> map1,
                          Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        if(map1 != null){
            for (Map.Entry<String, String> entry : map1.entrySet()) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(url).params(
                map, true)).headers(headers)).tag(tag)).execute(callback);
    }

    /**
     * Cancels every pending request carrying this tag, whichever instance created it.
     */
    private static void cancelTag(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * Blocks the calling thread. It returns the body only for status 200, and null for any other
     * status (after closing the response) or on IOException.
     */
    private String baseSyncPost(String url, Map<String, String> params) {
        try {
            Response response = ((PostRequest) ((PostRequest) OkGo.post(url).params(params, true))
                    .tag(tag)).execute();
            if (200 == response.code()) {
                return response.body().string();
            }
            response.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same contract as `baseSyncPost`, but the body is the Gson JSON form of `params`.
     */
    private String baseSyncPostJson(String url, Map<String, Object> params) {
        try {
            Response response = ((PostRequest) (OkGo.post(url).upJson(
                    gson.toJson(params))).tag(tag)).execute();
            if (200 == response.code()) {
                return response.body().string();
            }
            response.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * If building or executing throws, the request is sent once more without the tag, and only
     * when there is a callback; that second request cannot be reached by `cancel(tag)`.
     */
    private void baseGet(String url, Map<String, String> map,
                         Callback callback) {
        try {
            ((GetRequest) ((GetRequest) OkGo.get(url)
                    .tag(tag)).params(map)).execute(callback);
        }catch (Exception e){
            if(callback!=null){
                ((GetRequest) OkGo.get(url)
                        .params(map)).execute(callback);
            }
        }
    }
    /**
     * Unlike the overload above, a failure here is not resent: it goes to `callback.onError` as a
     * Response holding the exception.
     */
    private void baseGet(String url, Map<String, String> map,Map<String, String> map1,
                         Callback callback) {
        try {
            HttpHeaders headers = new HttpHeaders();
            if(map1 != null){
                for (Map.Entry<String, String> entry : map1.entrySet()) {
                    headers.put(entry.getKey(), entry.getValue());
                }
            }
            ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(url)
                    .tag(tag)).params(map)).headers(headers)).execute(callback);
        }catch (Exception e){
            if(callback!=null){
                com.lzy.okgo.model.Response response = new com.lzy.okgo.model.Response<>();
                response.setException(e);
                callback.onError(response);
            }
        }
    }

    /**
     * Runs on the calling thread and does not call `checkInit`. A null handler returns before
     * `onStart`. Otherwise the order is: `onStart`, the request, tid, then `onSuccess` with the
     * parsed body or `onError`, and finally `onFinish`. Because exceptions are caught, `onFinish`
     * runs on every path.
     */
    public <T> void syncGet(String url,BaseHttpHandler<T> handler){
        if (handler == null) {
            return;
        }
        Response response;
        try {
            handler.onStart();
            response = ((GetRequest) OkGo.get(url).tag(this.tag)).execute();
            // The tid is set before the status check, so error callbacks can read it as well;
            // `setTid` accepts a null response.
            handler.tid = this.setTid(response);
            if (response != null && 200 == response.code()) {
                handler.onSuccess(handler.parseNetworkResponse(response.body().string()));
            } else {
                if (response != null) {
                    response.close();
                }
                handler.onError("请求失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.onError("网络异常");
        }

        handler.onFinish();
    }

    /**
     * Returns the `traceId` response header, or "" when the response is null, the header is
     * missing or empty, or reading it throws.
     */
    private String setTid(Response response) {
        if (response == null) {
            return "";
        } else {
            try {
                Headers headers = response.headers();
                if (headers != null) {
                    String traceId = headers.get("traceId");
                    if (!TextUtils.isEmpty(traceId)) {
                        Log.d("设置TID", "setTid: " + traceId);
                        return traceId;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    }

    /**
     * IF_NONE_CACHE_REQUEST serves a stored response if one exists and otherwise goes to the
     * network. Cache time is in milliseconds, so 10 minutes becomes 10 × 60 × 1000 = 600000.
     */
    private void baseGet4Cache(String url, Map<String, String> map, int cacheMinutes,
                               Callback callback) {
        ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo
                .get(url).tag(tag)).cacheMode(CacheMode.IF_NONE_CACHE_REQUEST))
                .cacheTime(cacheMinutes * 60 * 1000)).params(map)).execute(callback);
    }

    /**
     * Sends the whole file as the PUT body, passing a null media type to `upFile`.
     */
    private void basePutFile(String url,File file,Callback callback) {
        Log.d("上传图片文件", "2basePutFile: "+url);
        ((PutRequest) ((PutRequest) OkGo.put(url).tag(tag)).upFile(file,null)).execute(callback);

    }

    /**
     * The object map becomes a Gson JSON body.
     */
    private void basePostJson(String url, Map<String, Object> params,
                              Callback callback) {
        ((PostRequest) (((PostRequest) OkGo.post(url).upJson(
                gson.toJson(params))).tag(tag))).execute(callback);
    }

    /**
     * The headers are attached before the body; the string map is serialized as JSON.
     */
    private void basePostJson(String url, Map<String, String> map, Map<String, String> map1,
                              Callback callback) {
        HttpHeaders headers = new HttpHeaders();
        if(map1 != null){
            for (Map.Entry<String, String> entry : map1.entrySet()) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }
        ((PostRequest) (((PostRequest) (OkGo.post(url).headers(headers)).upJson(
                gson.toJson(map))).tag(tag))).execute(callback);
    }

    /**
     * The caller's JSON string is sent unchanged.
     */
    private void basePostJson(String url, String json,
                              Callback callback) {
        ((PostRequest) (((PostRequest) OkGo.post(url).upJson(
                json)).tag(tag))).execute(callback);
    }

    //------------obj-end------------

    /**
     * @param tag
     *            请求标识
     * @return void 返回类型
     */
    public static void cancel(Object tag) {
        // Public entry point to the private `cancelTag`.
        cancelTag(tag);
    }

    /**
     * Returns null when `baseSyncPost` yields no body; Gson may throw if the body does not match
     * `clazz`.
     */
    public <T> T syncPost(String url, Map<String, String> params, Class<T> clazz) {
        String json = baseSyncPost(url, params);
        if (json != null) {
            T t = gson.fromJson(json, clazz);
            return t;
        }
        return null;
    }

    public <T> T syncPostJson(String url, Map<String, Object> params, Class<T> clazz) {
        String json = baseSyncPostJson(url, params);
        if (json != null) {
            T t = gson.fromJson(json, clazz);
            return t;
        }
        return null;
    }

    /**
     * 短链接post请求。
     *
     *
     * @param url
     * @param params
     * @param handler
     * @return void 返回类型
     */
    public void post(String url, Map<String, String> params,
                            final BaseHttpHandler handler) {
        // Before `init`, `checkInit` has already sent `onError` to the handler, and no request is
        // sent, so neither `onStart` nor `onFinish` runs.
        if (!checkInit(handler)) {
            return;
        }
        basePost(url, params, new StringHttpHandlerProxy(handler));
    }
    public void post(String url, Map<String, String> params, Map<String, String> header,
                     final BaseHttpHandler handler) {
        if (!checkInit(handler)) {
            return;
        }
        basePost(url, params,header, new StringHttpHandlerProxy(handler));
    }

    public void postJson(String url, Map<String, Object> params,
                         final BaseHttpHandler handler) {
        if (!checkInit(handler)) {
            return;
        }
        basePostJson(url, params, new StringHttpHandlerProxy(handler));
    }
    public void postJson(String url, Map<String, String> params,Map<String, String> header,
                         final BaseHttpHandler handler) {
        if (!checkInit(handler)) {
            return;
        }
        basePostJson(url, params, header,new StringHttpHandlerProxy(handler));
    }

    public void postJson(String url, String json,
                         final BaseHttpHandler handler) {
        if (!checkInit(handler)) {
            return;
        }
        basePostJson(url,json,new StringHttpHandlerProxy(handler));
    }

    public void putFile(String url, File file, final BaseHttpHandler handler) {
        if (!checkInit(handler)) {
            return;
        }
        basePutFile(url,  file,new StringHttpHandlerProxy(handler));
    }

    public void get(String url, Map<String, String> params,
                           final BaseHttpHandler handler) {
        if (!checkInit(handler)) {
            return;
        }
        baseGet(url, params, new StringHttpHandlerProxy(handler));
    }
    public void get(String url, Map<String, String> params, Map<String, String> header,
                    final BaseHttpHandler handler) {
        if (!checkInit(handler)) {
            return;
        }
        baseGet(url, params, header,new StringHttpHandlerProxy(handler));
    }

    /**
     * Passes null params, so only the common params are sent.
     */
    public void get(String url,final BaseHttpHandler handler) {
        get(url,null,handler);
    }

    /**
     * Minutes are converted to milliseconds in `baseGet4Cache`.
     */
    public void get4Cache(String url,Map<String, String> params,int cacheMinutes,
                    final BaseHttpHandler handler) {
        if (!checkInit(handler)) {
            return;
        }
        baseGet4Cache(url, params,cacheMinutes, new StringHttpHandlerProxy(handler));
    }

    public void get4Cache(String url,int IF_NONE_CACHE_REQUEST_Minute ,
                          final BaseHttpHandler handler) {
        get4Cache(url,null,IF_NONE_CACHE_REQUEST_Minute,handler);
    }

    /**
     * 从已下载的大小处继续下载到默认目录
     * @return
     */
    public DownloadTask getDownload(final String url, final String fileName,
                                    final DownloadHttpHandler handler, final Long currentSize) {
        // Builds the task unstarted, with the default folder. It then overwrites the progress size
        // with `currentSize` before starting, so counting continues from the caller's value.
        DownloadTask task = getDownload(url, "", fileName, handler, false);
        task.progress.currentSize = currentSize;
        task.start();
        return task;
    }

    public DownloadTask getDownload(final String url, final String folder, final String fileName,
                                    final DownloadHttpHandler handler) {
        // Always starts the task immediately.
        return baseGetDownload(url, folder, fileName, new DownloadHttpHandlerProxy(TAG, handler), true);
    }

    public DownloadTask getDownload(final String url, final String folder, final String fileName,
                                    final DownloadHttpHandler handler, final Boolean isStart) {
        return baseGetDownload(url, folder, fileName,new DownloadHttpHandlerProxy(TAG, handler), isStart);
    }

    //----------------other-start---------------

    public boolean checkInit(BaseHttpHandler handler){
        // The handler gets `onError` only when `init` has not run and the handler is non-null; the
        // flag is returned either way.
        if(!isInit && handler != null){
            handler.onError("没初始化");
            Log.d(TAG, "checkInit: ---> 没初始化");
        }
        return isInit;
    }

    //-------------------other-end------------------

}
