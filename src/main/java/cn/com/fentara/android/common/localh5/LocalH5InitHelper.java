/*
 * Runs one embedded HTTP server per H5 type, serving page, css, js and image requests from either
 * the assets package or a downloaded unzip directory, so pages can load from this device. There
 * are four fixed instances, types 1 to 4. init reads the saved config through LocalH5Preferences,
 * picks the source, stops any earlier server and calls initLocalService. createLocalService
 * registers the route callbacks, picks a port, listens and sets mIsInitSuccess and mIsUsingLocal.
 * The static isUseLocalByUrl reads those two flags to tell callers whether a URL should go to the
 * local server, and a port conflict triggers one re-init from the error callback.
 */
package cn.com.fentara.android.common.localh5;

import android.text.TextUtils;
import android.util.Log;

import cn.com.fentara.android.browser.alilog.AliServiceLog;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.net.SysFreePort;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.StoragePathUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;

import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class LocalH5InitHelper {

    private static final String TAG = "LocalH5Helper";

    // 标志位判断本地服务是否启动
    private boolean mIsInitSuccess = false;
    // 标志位判断是否启动后，使用的是离线资源
    private boolean mIsUsingLocal = false;
    // 本地服务
    private AsyncHttpServer mAsyncHttpServer;

    /**
     * Environment given to init; it goes into the preference key, the unzip path and the assets
     * path, and the bind retry passes it back to init.
     */
    private String mEnv;
    // H5类型
    private final int mH5Type;
    // 离线包信息
    private LocalH5Config mLocalH5Config;
    // 离线包解压地址
    private String mLocalH5UnZipDirPath;
    // 本地 H5 的 MD5文件
    private final String mLocalH5AssetsFileMD5;

    /**
     * Host given to init; getOnlineHost returns it when no config is saved, and the bind retry
     * passes it back to init.
     */
    private String mH5Host;
    /**
     * 重试绑定一次
     */
    private boolean bindRetried = false;

    /**
     * Set only by the error callback and reset by init; the check right after listen reads it to
     * decide whether the start succeeded.
     */
    private boolean mHasListenErrorCallback;

    /**
     * Holder idiom: the JVM initializes this nested class on the first call to any of the four
     * getters, creating all four instances together. Each gets its type number and the assets MD5
     * looked up for that type and the environment string read at that moment.
     */
    private static class SingletonHolder {
        // APP H5
        private static final LocalH5InitHelper INSTANCE_APP_H5 =
                new LocalH5InitHelper(1, LocalH5Helper.getLocalH5FileMD5(LocalH5Helper.getH5TypeString(
                        1), LocalH5Util.getEnvironmentString()));
        // 搜索 H5
        private static final LocalH5InitHelper INSTANCE_SEARCH =
                new LocalH5InitHelper(2, LocalH5Helper.getLocalH5FileMD5(LocalH5Helper.getH5TypeString(
                        2), LocalH5Util.getEnvironmentString()));
        // 车型库 H5
        private static final LocalH5InitHelper INSTANCE_CAR_MODEL =
                new LocalH5InitHelper(3, LocalH5Helper.getLocalH5FileMD5(LocalH5Helper.getH5TypeString(
                        3), LocalH5Util.getEnvironmentString()));
        // 活动项目 H5
        private static final LocalH5InitHelper INSTANCE_ACTIVITY_PROJECT =
                new LocalH5InitHelper(4, LocalH5Helper.getLocalH5FileMD5(LocalH5Helper.getH5TypeString(
                        4), LocalH5Util.getEnvironmentString()));
    }

    // H5 主 APP
    public static LocalH5InitHelper getAPPH5Instance() {
        return SingletonHolder.INSTANCE_APP_H5;
    }

    // 搜索 H5
    public static LocalH5InitHelper getSearchInstance() {
        return SingletonHolder.INSTANCE_SEARCH;
    }

    // 车型库 H5
    public static LocalH5InitHelper getCarModelInstance() {
        return SingletonHolder.INSTANCE_CAR_MODEL;
    }

    // 活动项目 H5
    public static LocalH5InitHelper getActivityProjectInstance() {
        return SingletonHolder.INSTANCE_ACTIVITY_PROJECT;
    }

    /**
     * Private, so the holder's four instances are the only ones.
     */
    private LocalH5InitHelper(int h5Type, String localH5AssetsFileMD5) {
        this.mH5Type = h5Type;
        mLocalH5AssetsFileMD5 = localH5AssetsFileMD5;
    }

    /**
     * Null before any server was started, after stopLocalServer, and when the config selects
     * online loading.
     */
    public AsyncHttpServer getAsyncHttpServer() {
        return mAsyncHttpServer;
    }

    /**
     * Only the server is released; mIsInitSuccess and mIsUsingLocal keep their values until the
     * next init.
     */
    public void stopLocalServer() {
        if (null != mAsyncHttpServer) {
            Log.d(TAG, "stopLocalServer");
            mAsyncHttpServer.stop();
            mAsyncHttpServer = null;
        }
    }

    /**
     * Order matters: config and unzip path first, then the flags are cleared and the old server
     * stopped, then the new service starts. The error callback calls this again for its one bind
     * retry.
     */
    public void init(String env, String h5Host) {
        this.mEnv = env;
        this.mH5Host = h5Host;
        mLocalH5Config = LocalH5Preferences.getLocalH5Config(ContextHelper.application, mEnv, mH5Type);
        // The unzip path is only needed when files come from a download, so it stays null for
        // assets (no config) and online mode.
        if (null == mLocalH5Config || mLocalH5Config.isOnline()) {
            mLocalH5UnZipDirPath = null;
        } else {
            // The path depends on type string, environment and config version, so each downloaded
            // version has its own directory; responseFile appends the type string again below it.
            mLocalH5UnZipDirPath = StoragePathUtil.getLocalH5UnZipPath(ContextHelper.application, LocalH5Helper.getH5TypeString(mH5Type), mEnv,
                    mLocalH5Config.getVersion());
        }
        // Cleared before starting so that any failure below leaves the instance reporting no local
        // use.
        mIsInitSuccess = false;
        mIsUsingLocal = false;
        mHasListenErrorCallback = false;
        // Stopping the old server releases its port before a new one is chosen and bound.
        if (mAsyncHttpServer != null) {
            mAsyncHttpServer.stop();
            mAsyncHttpServer = null;
        }
        initLocalService();
    }

    /**
     * 对H5 加载进行本地拦截，找到本地路径进行资源解析
     */
    private void initLocalService() {
        // 使用 Assets 预置的离线包
        if (null == mLocalH5Config) {
            Log.d(TAG, "使用assets离线包 " + LocalH5Helper.getH5TypeString(mH5Type));
            createLocalService();
        }
        // 线上方式，不用管任何东西，置 mIsInitSuccess = true
        else if (mLocalH5Config.isOnline()) {
            Log.d(TAG, "使用在线方式 " + LocalH5Helper.getH5TypeString(mH5Type));
            // No server is started; with mIsUsingLocal false, isUseLocal returns false and pages
            // load from the network.
            mIsInitSuccess = true;
            mIsUsingLocal = false;
        }
        // 使用已下载的离线缓存
        else {
            Log.d(TAG, "使用离线缓存方式 " + LocalH5Helper.getH5TypeString(mH5Type));
            createLocalService();
        }
    }

    /**
     * 启动本地服务器，进行资源拦截
     */
    private void createLocalService() {
        try {
            // 创建本地服务器，在其它地方只要是创建了实例，就能通过这个实例拿到服务器进行端口监听相关的信息
            mAsyncHttpServer = new AsyncHttpServer();
            // Every index route answers with index.html, whatever the requested path was.
            HttpServerRequestCallback indexCallback = (request, response) -> {
                // 需要根据这个拿到的 Path，进行文件的取出，返回 response
                Log.d(TAG, "request index " + request.getPath());
                // 从本地文件 assets 或者 sdcard 文件夹返回 index.html 文件
                responseFile(response, "index.html");
            };
            // 使用 Assets 预置的离线包
            if (mLocalH5Config == null) {
                // Both branches register the same routes; assets versus downloaded files is
                // decided per request in responseFile by checking mLocalH5Config.
                for (String regex : LocalH5Helper.APP_H5_REGEX_ARRAY) {
                    Log.d(TAG, "app h5 assets indexCallback " + regex);
                    mAsyncHttpServer.get(regex, indexCallback);
                }
            } else {
                Log.d(TAG, "use sd card resource");
                for (String regex : LocalH5Helper.APP_H5_REGEX_ARRAY) {
                    Log.d(TAG, "app h5 assets indexCallback " + regex);
                    mAsyncHttpServer.get(regex, indexCallback);
                }
            }

            HttpServerRequestCallback cssCallback = (request, response) -> {
                String path = request.getPath();
                // replaceAll searches the path with the route pattern, whose lazy .*? matches
                // nothing during a search, so only the literal prefix is removed: "/css/app.css"
                // becomes "app.css", then served as "css/app.css".
                String relativePath = request.getMatcher().replaceAll("");
                Log.d(TAG, "request css " + path + "  " + relativePath);
                responseFile(response, "css/" + relativePath);
            };
            mAsyncHttpServer.get("/css/.*?", cssCallback);

            HttpServerRequestCallback jsCallback = (request, response) -> {
                String path = request.getPath();
                String relativePath = request.getMatcher().replaceAll("");
                Log.d(TAG, "request js " + path + "  " + relativePath);
                responseFile(response, "js/" + relativePath);
            };
            mAsyncHttpServer.get("/js/.*?", jsCallback);

            HttpServerRequestCallback imgCallback = (request, response) -> {
                String path = request.getPath();
                String relativePath = request.getMatcher().replaceAll("");
                Log.d(TAG, "request img " + path + "  " + relativePath);
                responseFile(response, "img/" + relativePath);
            };
            mAsyncHttpServer.get("/img/.*?", imgCallback);

            HttpServerRequestCallback shareH5CssCallback = (request, response) -> {
                String path = request.getPath();
                String relativePath = request.getMatcher().replaceAll("");
                Log.d(TAG, "request css " + path + "  " + relativePath);
                responseFile(response, "static/css/" + relativePath);
            };
            mAsyncHttpServer.get("/static/css/.*?", shareH5CssCallback);

            HttpServerRequestCallback shareH5JsCallback = (request, response) -> {
                String path = request.getPath();
                String relativePath = request.getMatcher().replaceAll("");
                Log.d(TAG, "request js " + path + "  " + relativePath);
                responseFile(response, "static/js/" + relativePath);
            };
            mAsyncHttpServer.get("/static/js/.*?", shareH5JsCallback);

            HttpServerRequestCallback shareH5ImgCallback = (request, response) -> {
                String path = request.getPath();
                String relativePath = request.getMatcher().replaceAll("");
                Log.d(TAG, "request img " + path + "  " + relativePath);
                responseFile(response, "static/img/" + relativePath);
            };
            mAsyncHttpServer.get("/static/img/.*?", shareH5ImgCallback);

            HttpServerRequestCallback carModelJsCallback = (request, response) -> {
                String path = request.getPath();
                String relativePath = request.getMatcher().replaceAll("");
                Log.d(TAG, "request js " + path + "  " + relativePath);
                responseFile(response, "wap-model/js/" + relativePath);
            };
            mAsyncHttpServer.get("/wap-model/js/.*?", carModelJsCallback);

            HttpServerRequestCallback carModelImgCallback = (request, response) -> {
                String path = request.getPath();
                String relativePath = request.getMatcher().replaceAll("");
                Log.d(TAG, "request img " + path + "  " + relativePath);
                responseFile(response, "wap-model/img/" + relativePath);
            };
            mAsyncHttpServer.get("/wap-model/img/.*?", carModelImgCallback);

            HttpServerRequestCallback carModelIndexCallback = (request, response) -> {
                String path = request.getPath();
                String relativePath = request.getMatcher().replaceAll("");
                Log.d(TAG, "request wap-model " + path + "  " + relativePath);
                responseFile(response, "wap-model/" + relativePath);
            };
            // This broader route also matches paths like "/wap-model/js/a.js"; removing
            // "/wap-model/" gives "js/a.js", so it resolves to the same file "wap-model/js/a.js"
            // as the narrower route.
            mAsyncHttpServer.get("/wap-model/.*?", carModelIndexCallback);

            // 服务器开启中异常会进入
            mAsyncHttpServer.setErrorCallback(error -> {
                // Clears both flags and marks the error so the check after listen does not report
                // success.
                Log.i(TAG, "listen error " + error.toString());
                mIsInitSuccess = false;
                mIsUsingLocal = false;
                mHasListenErrorCallback = true;
                // The tracking event is sent only when the bind retry has already been used, so it
                // counts second failures.
                try {
                    // 重试后仍启动失败进行统计
                    if (bindRetried) {
                        JSONObject trackObject = new JSONObject();
                        trackObject.put("dalbelia_is_online", false);
                        trackObject.put("dalbelia_page_name", LocalH5Helper.getH5TypeString(mH5Type));
                        trackObject.put("dalbelia_is_success", false);
                        trackObject.put("dalbelia_fail_reason", "server初始化失败");
                        trackObject.put("dalbelia_fail_detail", error.toString());
                        DogCat.INSTANCE.track("DalbeLiaPageSecondLoadingCount", trackObject);
                    }

                    // Every error is sent to the remote log with isRetried, whether or not a retry
                    // follows.
                    String errStr = Log.getStackTraceString(error);
                    Log.e(TAG, "local server error: " + errStr);
                    JSONObject aliJson = new JSONObject();
                    aliJson.put("logType", "local server");
                    aliJson.put("data", "local server error");
                    aliJson.put("event", "local server error event");
                    aliJson.put("tag", "local server tag");
                    aliJson.put("error", errStr);
                    aliJson.put("url", LocalH5Helper.getH5LocalHostUrl(mH5Type));
                    aliJson.put("isRetried", bindRetried);
                    AliServiceLog.sendLog(aliJson);
                } catch (Exception e) {
                    Log.e(TAG, "Exception happens when track loading time " + e.toString());
                }

                // 检测到端口被占用，重新初始化以绑定新的端口
                if (!bindRetried && !TextUtils.isEmpty(error.toString()) && error.toString().contains("java.net.BindException: Address already in use")) {
                    // bindRetried is set before calling init, so a BindException from the new
                    // server does not start another retry. It is never reset, so each instance
                    // retries at most once in its lifetime. The new init picks a fresh free port
                    // in createLocalService.
                    Log.e(TAG, "local server re-init " + mH5Host);
                    bindRetried = true;
                    // 再初始化一次
                    init(mEnv, mH5Host);
                }

                // Non-production builds also show a toast so the failure is visible during
                // testing.
                if (!EnvUtil.isProduct) {
                    ToastUtils.show(ContextHelper.application, "H5秒开本地服务器启动失败,请联系开发人员", 1);
                }
            });

            // 稍微加点容错，如果端口自动设置失败，那么设置成默认的 Port
            try {
                // A result of -1 means no free port was found, and the type's default port is used
                // instead. The chosen port is stored in LocalH5Helper per type, and listen below
                // reads it back from there.
                int temp = SysFreePort.custom().getPortAndFree();
                if (-1 != temp) {
                    // 设置端口
                    LocalH5Helper.setH5PortAndHost(mH5Type, temp);
                } else {
                    LocalH5Helper.setH5PortAndHost(mH5Type, LocalH5Helper.getH5DefaultPort(mH5Type));
                }

            } catch (Exception e) {
                // If the port scan throws, the default port is used and the error is logged
                // remotely; listen still goes ahead.
                Log.e(TAG, "app h5 SysFreePort custom exception " + e.toString());
                LocalH5Helper.setH5PortAndHost(mH5Type, LocalH5Helper.getH5DefaultPort(mH5Type));
                try {
                    String errStr = Log.getStackTraceString(e);
                    Log.e(TAG, "local server error: " + errStr);
                    JSONObject aliJson = new JSONObject();
                    aliJson.put("logType", "local server");
                    aliJson.put("data", "local server error");
                    aliJson.put("event", "local server error event");
                    aliJson.put("tag", "local server tag");
                    aliJson.put("error", errStr);
                    aliJson.put("url", LocalH5Helper.getH5LocalHostUrl(mH5Type));
                    aliJson.put("errorDesc", "app h5 local server port scan failed");
                    AliServiceLog.sendLog(aliJson);
                } catch (Exception throwable) {
                    Log.e(TAG, "Exception happens when send log " + throwable.toString());
                }
            }

            // Success is decided by whether the error callback has already run by the time this
            // call returns. If it runs later, it clears the flags itself.
            mAsyncHttpServer.listen(LocalH5Helper.getH5Port(mH5Type));
            Log.e(TAG, "mAsyncHttpServer listen " + LocalH5Helper.getH5Port(mH5Type));
            if (!mHasListenErrorCallback) {
                mIsInitSuccess = true;
                mIsUsingLocal = true;
                Log.i(TAG, "create local success H5Type "
                        + LocalH5Helper.getH5TypeString(mH5Type)
                        + " "
                        + (mLocalH5Config == null ? mLocalH5AssetsFileMD5 : mLocalH5Config.getFileMd5()));
            } else {
                Log.i(TAG, "listen has error");
            }
        } catch (Exception e) {
            // Any exception while building or starting the server leaves both flags false, so URLs
            // of this type load online.
            Log.e(TAG, "listen exception " + e.toString());
            mIsInitSuccess = false;
            mIsUsingLocal = false;
        }
    }

    /**
     * Streams one file from the assets package or the unzip directory. On an IOException it logs
     * and ends the response with 404. A stream handed to sendStream is closed by it once sent.
     */
    private void responseFile(AsyncHttpServerResponse response, String uri) {
        InputStream inputStream = null;
        try {
            // With no saved config, files come from the assets package; otherwise from the unzip
            // directory.
            if (mLocalH5Config == null) {
                // 从 assets 的 localH5/{env}/{h5Type}/ 目录读取
                String localH5UnZipDirPath = "localH5/"
                        + mEnv
                        + "/"
                        + LocalH5Helper.getH5TypeString(mH5Type)
                        + "/";
                // Asset paths are not resolved to canonical form, so any ".." segment is rejected
                // here and ends as a 404.
                if (containsParentSegment(uri)) {
                    throw new IOException("invalid path " + uri);
                }
                // For example, uri "css/app.css" opens "localH5/{env}/{type string}/css/app.css"
                // in assets.
                inputStream = ContextHelper.application.getResources().getAssets().open(localH5UnZipDirPath + uri);
                response.setContentType(AsyncHttpServer.getContentType(uri));
                // The length passed is whatever available() reports for the stream.
                response.sendStream(inputStream, inputStream.available());
                // Nulling the reference hands the stream to sendStream, so the finally block does
                // not close it while it is being sent.
                inputStream = null;
                Log.d(TAG, "response assets " + localH5UnZipDirPath + uri);
            } else {
                // 从 sd 卡解压目录读取
                File baseDir = new File(mLocalH5UnZipDirPath + LocalH5Helper.getH5TypeString(mH5Type));
                // The requested file sits under the unzip path plus the type string, the same base
                // as baseDir.
                File file = new File(mLocalH5UnZipDirPath + LocalH5Helper.getH5TypeString(mH5Type) + "/" + uri);
                String basePath = baseDir.getCanonicalPath();
                String filePath = file.getCanonicalPath();
                // Canonical paths resolve ".." and links, so "../x" lands outside the base and is
                // rejected. The base directory itself also fails, since the check needs the
                // separator after it.
                if (!filePath.startsWith(basePath + File.separator)) {
                    throw new IOException("invalid path " + uri);
                }
                inputStream = new FileInputStream(file);
                response.setContentType(AsyncHttpServer.getContentType(uri));
                response.sendStream(inputStream, inputStream.available());
                inputStream = null;
                Log.d(TAG, "response sd " + mLocalH5UnZipDirPath + LocalH5Helper.getH5TypeString(mH5Type) + "/" + uri);
            }
        } catch (IOException e) {
            Log.e(TAG, e.toString());
            // Any IOException, whether a missing file or a rejected path, ends the response with
            // 404.
            response.code(404);
            response.end();
        } finally {
            // Reached with a stream only when it was opened but not handed to sendStream.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Splits on both '/' and '\'. A segment must equal ".." exactly: "a/../b" returns true,
     * "a..b/c" returns false.
     */
    private static boolean containsParentSegment(String uri) {
        for (String segment : uri.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both flags must be true; online mode sets success but not local use, so it returns false.
     */
    private boolean isUseLocal() {
        return mIsInitSuccess && mIsUsingLocal;
    }

    /**
     * Without a saved config this is the host given to init; otherwise it is the config's package
     * URL, in online mode as well.
     */
    public String getOnlineHost() {
        if (null == mLocalH5Config) {
            return mH5Host;
        } else {
            return mLocalH5Config.getPackageUrl();
        }
    }

    /**
     * 根据 url 判断是否可以使用本地服务
     * 是否使用本地启动的服务器，需要判断该 H5 离线包当前是否配置的是在线加载方式，还是离线下载好的方式
     */
    public static boolean isUseLocalByUrl(String url) {
        // The type comes from the URL; any type other than 1 to 4 returns false. Calling this
        // triggers creation of all four instances if none exists yet.
        int type = LocalH5Helper.getLocalH5Type(url);
        if (type == 1) {
            if (getAPPH5Instance() != null) {
                boolean isUseLocal = getAPPH5Instance().isUseLocal();
                Log.d(TAG, url + " isUseLocal " + isUseLocal);
                return isUseLocal;
            }
        } else if (type == 2) {
            if (getSearchInstance() != null) {
                boolean isUseLocal = getSearchInstance().isUseLocal();
                Log.d(TAG, url + " isUseLocal " + isUseLocal);
                return isUseLocal;
            }
        } else if (type == 3) {
            if (getCarModelInstance() != null) {
                boolean isUseLocal = getCarModelInstance().isUseLocal();
                Log.d(TAG, url + " isUseLocal " + isUseLocal);
                return isUseLocal;
            }
        } else if (type == 4) {
            if (getActivityProjectInstance() != null) {
                boolean isUseLocal = getActivityProjectInstance().isUseLocal();
                Log.d(TAG, url + " isUseLocal " + isUseLocal);
                return isUseLocal;
            }
        }
        return false;
    }

}
