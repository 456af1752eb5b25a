package cn.com.fentara.android.browser.utils;

import android.content.Context;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.common.config.Env;

import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Thin wrappers over the HttpManager singleton. Method names encode the HTTP method and the
 * HttpManager request type, and the tag is what cancelRequest matches on.
 */
public class HttpUtils {

    /**
     * HttpManager.RequestType.FORCE_NETWORK get
     *
     * @param tag      请求标记
     * @param url      请求URL
     * @param headers  头信息
     * @param params   请求参数
     * @param callBack 请求回调
     */
    public static void get(String tag, String url, Map<String, String> headers, Map<String, String> params, RequestCallBackHandler callBack) {
        HttpManager.getInstance().asyncRequest(tag, callBack, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headers, params);
    }

    /**
     * HttpManager.RequestType.NETWORK_FIRST get
     *
     * @param tag      请求标记
     * @param url      请求URL
     * @param headers  头信息
     * @param params   请求参数
     * @param callBack 请求回调
     */
    public static void getNetworkFirst(String tag, String url, Map<String, String> headers, Map<String, String> params, RequestCallBackHandler callBack) {
        HttpManager.getInstance().asyncRequest(tag, callBack, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, headers, params);
    }

    /**
     * HttpManager.RequestType.CACHE_FIRST  get
     *
     * @param tag      请求标记
     * @param url      请求URL
     * @param headers  头信息
     * @param params   请求参数
     * @param callBack 请求回调
     */
    public static void getCacheFirst(String tag, String url, Map<String, String> headers, Map<String, String> params, RequestCallBackHandler callBack) {
        HttpManager.getInstance().asyncRequest(tag, callBack, HttpManager.RequestType.CACHE_FIRST, HttpManager.RequestMode.GET, url, headers, params);
    }

    /**
     * get请求InputStream
     *
     * @param tag      请求标记
     * @param url      请求URL
     * @param headers  头信息
     * @param params   请求参数
     * @param callBack 请求回调
     */
    public static void getForInputStream(String tag, String url, Map<String, String> headers, Map<String, String> params, HttpManager.RequestCallBack callBack) {
        // This variant takes no request type and hands the raw stream to an
        // HttpManager.RequestCallBack.
        HttpManager.getInstance().asyncRequestForInputStream(tag, callBack, HttpManager.RequestMode.GET, url, headers, params);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * HttpManager.RequestType.FORCE_NETWORK post
     *
     * @param tag      请求标记
     * @param url      请求URL
     * @param headers  头信息
     * @param params   请求参数
     * @param callBack 请求回调
     */
    public static void post(String tag, String url, Map<String, String> headers, Map<String, String> params, RequestCallBackHandler callBack) {
        HttpManager.getInstance().asyncRequest(tag, callBack, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, params);
    }

    /**
     * HttpManager.RequestType.NETWORK_FIRST post
     *
     * @param tag      请求标记
     * @param url      请求URL
     * @param headers  头信息
     * @param params   请求参数
     * @param callBack 请求回调
     */
    public static void postNetworkFirst(String tag, String url, Map<String, String> headers, Map<String, String> params, RequestCallBackHandler callBack) {
        HttpManager.getInstance().asyncRequest(tag, callBack, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headers, params);
    }

    /**
     * HttpManager.RequestType.CACHE_FIRST post
     *
     * @param tag      请求标记
     * @param url      请求URL
     * @param headers  头信息
     * @param params   请求参数
     * @param callBack 请求回调
     */
    public static void postCacheFirst(String tag, String url, Map<String, String> headers, Map<String, String> params, RequestCallBackHandler callBack) {
        HttpManager.getInstance().asyncRequest(tag, callBack, HttpManager.RequestType.CACHE_FIRST, HttpManager.RequestMode.POST, url, headers, params);
    }
    ////////////////////////////////////////上传图片////////////////////////////////////////////////////

    /**
     * Post上传图片
     *
     * @param tag         请求标记
     * @param url         请求URL
     * @param fileKey     文件标识名称
     * @param fileName    服务器保存文件名
     * @param mediaType   媒体类型
     * @param file        文件
     * @param headers     头信息
     * @param params      请求参数
     * @param callBackrReuestCallBack 请求回调
     */
    public static void uploadImage(String tag, String url, String fileKey, String fileName, HttpManager.RequestMediaType mediaType, File file, Map<String, String> headers, Map<String, String> params, RequestCallBackHandler callBackrReuestCallBack) {
        // HttpManager takes fileKey, fileName and tag first, in a different order from this
        // method's parameters. Keep this mapping if either signature changes.
        HttpManager.getInstance().asyncRequestWithFile(fileKey, fileName, tag, callBackrReuestCallBack, mediaType, file, url, headers, params);
    }

    /**
     * Post上传图片
     *
     * @param tag         请求标记
     * @param url         请求URL
     * @param fileKey     文件标识名称
     * @param fileName    服务器保存文件名
     * @param mediaType   媒体类型
     * @param file        文件
     * @param headers     头信息
     * @param params      请求参数
     * @param callBackrReuestCallBack 请求回调
     */
    public static void uploadImage(String tag, String url, String fileKey, String fileName, HttpManager.RequestMediaType mediaType, byte[] file, Map<String, String> headers, Map<String, String> params, RequestCallBackHandler callBackrReuestCallBack) {
        HttpManager.getInstance().asyncRequestWithFile(fileKey, fileName, tag, callBackrReuestCallBack, mediaType, file, url, headers, params);
    }

    ////////////////////////////////////////上传图片(同步，返回response)////////////////////////////////////////////////////

    /**
     * Post上传图片(同步，返回response)
     *
     * @param tag                     请求标记
     * @param url                     请求URL
     * @param fileKey                 文件标识名称
     * @param fileName                服务器保存文件名
     * @param mediaType               媒体类型
     * @param file                    文件
     * @param headers                 头信息
     * @param params                  请求参数
     * @param callBackrReuestCallBack 请求回调
     * @return HttpManager.PCResponse PC返回格式
     */
    public static HttpManager.PCResponse uploadImageWithResponse(String tag, String url, String fileKey, String fileName, HttpManager.RequestMediaType mediaType, File file, Map<String, String> headers, Map<String, String> params, RequestCallBackHandler callBackrReuestCallBack) {
        // This returns the response itself, so the call waits for the upload to finish. Keep it
        // off the main thread.
        return HttpManager.getInstance().syncRequestWithFile(fileKey, fileName, tag, callBackrReuestCallBack, mediaType, file, url, headers, params);
    }

    /**
     * Post上传图片
     *
     * @param tag                     请求标记
     * @param url                     请求URL
     * @param fileKey                 文件标识名称
     * @param fileName                服务器保存文件名
     * @param mediaType               媒体类型
     * @param file                    文件
     * @param headers                 头信息
     * @param params                  请求参数
     * @param callBackrReuestCallBack 请求回调
     * @return HttpManager.PCResponse PC返回格式
     */
    public static HttpManager.PCResponse uploadImageWithResponse(String tag, String url, String fileKey, String fileName, HttpManager.RequestMediaType mediaType, byte[] file, Map<String, String> headers, Map<String, String> params, RequestCallBackHandler callBackrReuestCallBack) {
        // Same as the File overload, but the file content is passed as a byte array.
        return HttpManager.getInstance().syncRequestWithFile(fileKey, fileName, tag, callBackrReuestCallBack, mediaType, file, url, headers, params);
    }

    /**
     * getInstance() is called only so the manager exists before the static deleteCache() runs.
     */
    public static void clearCache() {
        HttpManager.getInstance();
        HttpManager.deleteCache();
    }

    /**
     * 取消请求
     *
     * @param tag 请求标记
     */
    public static void cancelRequest(String tag) {
        // Cancels every request that was started with this tag.
        HttpManager.cancelRequest(tag);
    }

    /**
     * Caller headers are merged over the defaults, so a caller key such as Cookie replaces the
     * default value. The url is also the tag, so cancelRequest(url) cancels this request.
     */
    public static void post(Context con, String url, HashMap<String, String> headers, HashMap<String, String> params, HttpManager.RequestCallBack callBack) {
        HashMap<String, String> defaultHeaders = getDefaultHeaders(con);
        if (null != headers) {
            defaultHeaders.putAll(headers);
        }

        HttpManager.getInstance().asyncRequest(url, callBack, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, defaultHeaders, params);
    }

    /**
     * Returns a new mutable map on every call. A null context gives an empty map. Appsession is
     * added only when Mofang has a device id. When no account is logged in, Cookie is still sent,
     * carrying an empty session id.
     */
    public static HashMap<String, String> getDefaultHeaders(Context con) {
        HashMap<String, String> headers = new HashMap<>();
        if (con != null) {
            if (Mofang.getDevId(con) != null) {
                headers.put("Appsession", Mofang.getDevId(con));
            }
            headers.put("Version", String.valueOf(Env.versionCode));
            headers.put("App", "DALBELIA_CLUB_ANDR");
            headers.put("User-Agent", "FentaRa Android APP");

            String sessionId = "";
            if (AccountUtils.isLogin(con)) {
                Account account = AccountUtils.getLoginAccount(con);
                sessionId = account.getSessionId();
            }
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }

        return headers;
    }
}
