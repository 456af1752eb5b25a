/*
 * Manages offline copies of four H5 web projects, each served on its own localhost port. init sets
 * up the four LocalH5InitHelper instances for the current environment. It then deletes outdated
 * downloaded packages and, when the network is up, fetches the remote package list. For each
 * Android-enabled entry it starts a LocalH5UpdateTask, passing the stored config and the built-in
 * MD5. The static helpers map a page URL to a project type, a report name or a support decision,
 * and map a type to its port, default port, local host URL or directory name. The live ports and
 * host strings are shared mutable statics that setH5PortAndHost keeps in step.
 */
package cn.com.fentara.android.common.localh5;

import android.text.TextUtils;
import android.util.Log;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.utils.FileUtil;
import cn.com.fentara.android.browser.utils.StoragePathUtil;
import cn.com.fentara.android.browser.utils.UrlBuilder;

import com.pc.utils.NetworkUtil;
import com.pc.utils.json.JsonUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 离线H5服务管理类
 *
 */
public class LocalH5Helper {

    public static final String TAG = "LocalH5Helper";
    /**
     * Type codes 1 to 4 are contiguous because deleteOtherCache loops from H5_TYPE_APP_H5 to
     * H5_TYPE_ACTIVITY_PROJECT. A type outside that range would be skipped by the cache cleanup.
     */
    public static final int H5_TYPE_NON = 0; //无
    public static final int H5_TYPE_APP_H5 = 1; //H5项目
    public static final int H5_TYPE_SEARCH = 2; //快搜项目
    public static final int H5_TYPE_CAR_MODEL = 3; //车型库项目
    public static final int H5_TYPE_ACTIVITY_PROJECT = 4; //活动聚合页项目

    /**
     * Starting ports for each project. getH5DefaultPort keeps returning these even after
     * setH5PortAndHost has moved the live port.
     */
    public static final int APP_H5_DEFAULT_PORT = 8010; //H5项目内置端口
    public static final int APP_SEARCH_DEFAULT_PORT = 8011; //快搜项目内置端口
    public static final int CAR_MODEL_DEFAULT_PORT = 8012; //车型库项目内置端口
    public static final int ACTIVITY_PROJECT_DEFAULT_PORT = 8013; //活动聚合页项目内置端口

    //项目线上域名
    protected static final String APP_H5_HOST_PRD = "https://www1.autoportal.example/auto-c/front-end-projects/app-h5/index.html";
    //E2E域名
    protected static final String APP_H5_HOST_TEST = "https://www1.autoportal.example/test1/auto-c/front-end-projects/app-h5/index.html";
    //E2E2域名
    protected static final String APP_H5_HOST_TEST2 = "https://www1.autoportal.example/test/auto-c/front-end-projects/app-h5/index.html";

    //项目线上域名
    protected static final String CAR_MODEL_HOST_PRD = "https://m.autoportal.example/";

    //项目E2E域名
    protected static final String CAR_MODEL_HOST_TEST = "https://qa-model.autoportal.example/";

    //活动聚合页项目线上域名
    protected static final String ACTIVITY_PROJECT_HOST_PRD = "https://front.autoportal.example/activity-union/index.html";

    //项目E2E域名
    protected static final String ACTIVITY_PROJECT_HOST_TEST = "https://qa-act1.autoportal.example/activity-union/";

    /**
     * 存放内置离线H5文件的md5值
     */
    protected static final Map<String, String> defaultOfflineH5ResourcesMD5 = new HashMap<>();

    static {
        // Each key is a project directory name plus "-" plus an environment string, the same form
        // getLocalH5FileMD5 builds. Each value is handed to LocalH5UpdateTask as the digest of the
        // built-in package.
        defaultOfflineH5ResourcesMD5.put("app-h5-prd", "bc36969c6dec4fce9ed91586d052edef");
        defaultOfflineH5ResourcesMD5.put("app-h5-test", "285dd397628c10c1c428fdb6ab92301e");
        defaultOfflineH5ResourcesMD5.put("app-search-prd", "e046081c7dddcbf3e172777f16bcb89c");
        defaultOfflineH5ResourcesMD5.put("app-search-test", "414f8f63778c9ca02bbd1c072ec241f3");
        defaultOfflineH5ResourcesMD5.put("app-car-model-prd", "a2fabbc28056326d95059c5683e2b1b2");
        defaultOfflineH5ResourcesMD5.put("app-car-model-test", "b2549b15946b1598e72d4bec60d86bc3");
        defaultOfflineH5ResourcesMD5.put("activity-project-h5-prd", "9293924e006d0af7a446370981c38bc6");
        defaultOfflineH5ResourcesMD5.put("activity-project-h5-test", "61b2b286b88aa1014c224868bf05241f");
    }

    /**
     * 需要开启本地服务的URL
     */
    protected static final String[] APP_H5_REGEX_ARRAY = {
            "/"
    };

    /**
     * Live ports, read by getH5Port and replaced only through setH5PortAndHost, which rewrites the
     * matching host string at the same time.
     */
    public static int APP_H5_PORT = APP_H5_DEFAULT_PORT;
    public static int APP_SEARCH_PORT = APP_SEARCH_DEFAULT_PORT;
    public static int CAR_MODEL_PORT = CAR_MODEL_DEFAULT_PORT;
    public static int ACTIVITY_PROJECT_PORT = ACTIVITY_PROJECT_DEFAULT_PORT;

    public static String LOCAL_HOST_PRE = "http://localhost:";
    /**
     * These hosts are built from the default ports when the class loads. The car model host ends
     * in "/#/" and the activity host in "/", while the app-h5 and search hosts have no trailing
     * path.
     */
    public static String LOCAL_H5_HOST = "http://localhost:" + APP_H5_DEFAULT_PORT;
    public static String LOCAL_SEARCH_HOST = "http://localhost:" + APP_SEARCH_DEFAULT_PORT;
    public static String LOCAL_CAR_MODEL_HOST = "http://localhost:" + CAR_MODEL_DEFAULT_PORT + "/#/";
    public static String LOCAL_ACTIVITY_PROJECT_MODEL_HOST = "http://localhost:" + ACTIVITY_PROJECT_DEFAULT_PORT + "/";

    /**
     * Allows getLocalH5AllConfig at most one delayed retry per init. It is set when the retry is
     * scheduled and cleared at the end of init.
     */
    private boolean retried;

    /**
     * The holder class is initialized by the JVM only on the first getInstance call, so the single
     * instance is created lazily and exactly once.
     */
    private static class SingletonHolder {
        private static final LocalH5Helper INSTANCE = new LocalH5Helper();
    }

    public static LocalH5Helper getInstance() {
        return LocalH5Helper.SingletonHolder.INSTANCE;
    }

    /**
     * When the flag is false nothing is set up: no server init, no cleanup and no config request.
     */
    public void init(boolean useLocalH5ConfigApi) {
        if (!useLocalH5ConfigApi) {
            return;
        }
        // The same env string selects each helper's setup, the stored configs read during cleanup
        // and the MD5 keys used by the update tasks.
        String env = LocalH5Util.getEnvironmentString();
        LocalH5InitHelper.getAPPH5Instance().init(env, LocalH5Util.getAPPH5Host());
        LocalH5InitHelper.getSearchInstance().init(env, LocalH5Util.getSearchHost());
        LocalH5InitHelper.getCarModelInstance().init(env, LocalH5Util.getCarModelHost());
        LocalH5InitHelper.getActivityProjectInstance().init(env, LocalH5Util.getActivityProjectHost());
        // If the network is unavailable, deleteOtherCache returns before both the cleanup and the
        // config request, so no update happens until init runs again.
        deleteOtherCache(env);
        retried = false;
    }

    /**
     * 删除上一次下载的废弃的H5资源文件
     */
    private void deleteOtherCache(String env) {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            return;
        }
        Log.d(TAG, "deleteOtherCache called");
        // Visits types 1 to 4. A type with no stored config has no current version to keep, so its
        // directory is left untouched.
        for (int i = H5_TYPE_APP_H5; i <= H5_TYPE_ACTIVITY_PROJECT; i++) {
            LocalH5Config localH5Config = LocalH5Preferences.getLocalH5Config(ContextHelper.application, env, i);
            if (null == localH5Config) {
                continue;
            }
            // The path is that of the stored (current) version's download. Only its parent
            // directory and its own absolute path are used below.
            String localH5Path = StoragePathUtil.getLocalH5DownloadPath(ContextHelper.application, getH5TypeString(i), env, localH5Config.getVersion());
            Log.d(TAG, "delete Local H5 zip path " + localH5Path);
            File downLoadFile = new File(localH5Path);
            File h5Dir = downLoadFile.getParentFile();
            if (null != h5Dir && h5Dir.isDirectory()) {
                File[] files = h5Dir.listFiles();
                if (null != files) {
                    // Every entry in the parent directory whose absolute path differs from the
                    // current version's path is deleted, including files or directories from older
                    // versions. The current download itself is kept.
                    for (File file : files) {
                        //删除非最新版本的文件目录
                        if (!file.getAbsolutePath().equals(downLoadFile.getAbsolutePath())) {
                            FileUtil.deleteDir(file);
                        }
                    }
                }
            }
        }
        // The remote config is requested only after cleanup finishes, and only under the same
        // network check.
        getLocalH5AllConfig(env);
    }

    private void getLocalH5AllConfig(final String thisEnv) {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            return;
        }
        // The request identifies the platform with os=1 and sends the app version name, so the
        // server can choose packages for this build.
        String url = UrlBuilder.url(Urls.H5_LOCAL_SERVICE_CONFIG_URL)
                .param("os", "1")
                .param("app_ver", Env.versionName)
                .build();
        Log.d(TAG, "getLocalH5AllConfig called url " + url);
        PCHttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public void onFailure(int code, Exception e) {
                Log.e(TAG, "onFailure:" + e.getMessage());
                // Without this flag every failure would schedule another attempt. With it, a
                // failure after the one retry is only logged.
                if (!retried) {
                    // 1000L * 120 is 120000 ms, so the single retry runs two minutes later on the
                    // main handler with the same env.
                    ContextHelper.gMainHandler.postDelayed(() -> getLocalH5AllConfig(thisEnv), 1000L * 120);
                    retried = true;
                }
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                // Only 2xx responses are parsed. A null response or any other code goes to the
                // else branch and is treated as a failure.
                if (pcResponse != null
                        && pcResponse.getCode() >= 200
                        && pcResponse.getCode() < 300) {
                    try {
                        LocalH5AllConfig localH5AllConfig = (LocalH5AllConfig) JsonUtil.fromJson(pcResponse.getResponse(),
                                LocalH5AllConfig.class);
                        // A parsed but empty list simply returns without calling onFailure, so it
                        // triggers no retry.
                        if (null == localH5AllConfig || null == localH5AllConfig.getData() || localH5AllConfig.getData().size() <= 0) {
                            return;
                        }
                        // Each entry's type comes from its package URL through getLocalH5Type. The
                        // task gets the remote config, the config stored for that env and type
                        // (null if none), and the built-in MD5, or "" when no key matches.
                        for (LocalH5Config localH5Config : localH5AllConfig.getData()) {
                            Log.d(TAG, "packageUrl " + localH5Config.getPackageUrl() + " h5 type " + getLocalH5Type(localH5Config.getPackageUrl()));
                            if (!localH5Config.supportAndroid()) {
                                continue;
                            }
                            //启动离线包更新任务
                            new LocalH5UpdateTask(thisEnv, getLocalH5Type(localH5Config.getPackageUrl()), localH5Config,
                                    LocalH5Preferences.getLocalH5Config(ContextHelper.application, thisEnv,
                                            getLocalH5Type(localH5Config.getPackageUrl())),
                                    getLocalH5FileMD5(localH5Config.getProjectName(), thisEnv)).start();
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "Exception happens " + e.toString());
                        // Any exception in parsing or starting tasks is routed to onFailure, so
                        // bad JSON gets the same single delayed retry as a network error.
                        onFailure(pcResponse.getCode(), new RuntimeException("Json解析错误"));
                    }
                } else {
                    Log.d(TAG, "Exception happens 响应内容错误");
                    if (pcResponse != null) {
                        onFailure(pcResponse.getCode(), new RuntimeException("响应内容错误"));
                    }else {
                        // A null response has no status code, so 500 is reported in its place.
                        onFailure(500, new RuntimeException("响应内容错误"));
                    }
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                // No background processing is done. All handling happens in onResponse, which
                // reads the raw response itself.
                return null;
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * Returns false for null or empty input. Otherwise the URL is tested with substring checks in
     * order, and the first check that decides returns.
     */
    public static boolean isSupportLocalService(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("/auto-c/front-end-projects/app-h5/index.html#/car-rank")) {
                return true;
            }
            if (url.contains("/auto-c/front-end-projects/app-h5/index.html#/person-list")) {
                return true;
            }
            if (url.contains("/auto-c/front-end-projects/app-h5/index.html#/person-home-page")) {
                return true;
            }
            if (url.contains("/auto-c/front-end-projects/app-h5/index.html#/special-topic-union")) {
                return true;
            }
            if (url.contains("/auto-c/front-end-projects/app-h5/index.html#/special-topic?id")) {
                return true;
            }
            if (url.contains("/auto-c/front-end-projects/app-h5/index.html#/ex-aggregation")) {
                return true;
            }

            // A search-host match followed directly by "/" is rejected before the broader host
            // check below. Search URLs are accepted only when the host is followed by something
            // else or ends the string.
            if (url.contains("s.dalbelia.com.cn/")) {
                return false;
            }

            if (url.contains("s.dalbelia.com.cn")) {
                return true;
            }
            // These hash routes match on any host. "#/gold-coin-rank" also matches
            // "#/gold-coin-rank-rule" URLs, so the later rank-rule check is reached only by URLs
            // that fail this one.
            if (url.contains("#/gold-coin-rank")) {
                return true;
            }

            if (url.contains("#/gold-coin-tasks")) {
                return true;
            }

            if (url.contains("#/activities-area")) {
                return true;
            }

            if (url.contains("#/gold-coin-record")) {
                return true;
            }

            if (url.contains("#/gold-coin-task-rule")) {
                return true;
            }

            if (url.contains("#/gold-coin-rank-rule")) {
                return true;
            }

            if (url.contains("#/deal-price-check")) {
                return true;
            }

            if (url.contains("#/deal-price-detail")) {
                return true;
            }

            // Path checks for car-selection, activity-union and buy-car pages. Both the "#/" and
            // "index.html#/" forms of each activity route are listed, because the check uses plain
            // substring matching.
            if (url.contains("dalbelia.com.cn/auto/q")
                    || url.contains("dalbelia.com.cn/auto/f")
                    || url.contains("dalbelia.com.cn/auto/search-car-history")
                    || url.contains("dalbelia.com.cn/activity-union/#/activity-collection")
                    || url.contains("dalbelia.com.cn/activity-union/index.html#/activity-collection")
                    || url.contains("dalbelia.com.cn/activity-union/#/coupon-list")
                    || url.contains("dalbelia.com.cn/activity-union/index.html#/coupon-list")
                    || url.contains("dalbelia.com.cn/activity-union/#/apply-result")
                    || url.contains("dalbelia.com.cn/activity-union/index.html#/apply-result")
                    || url.contains("dalbelia.com.cn/auto/app/buycar/")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据H5 URL的特征获得对应的H5项目的类型
     */
    public static int getLocalH5Type(String url) {
        // The first match wins: the app-h5 path is checked before any host, and the car-model host
        // before activity-union, so an activity-union page under m.dalbelia.com.cn is typed as car
        // model.
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("/auto-c/front-end-projects/app-h5/index.html")) {
                return H5_TYPE_APP_H5;
            }
            if (url.contains("s.dalbelia.com.cn")) {
                return H5_TYPE_SEARCH;
            }
            if (url.contains("model.dalbelia.com.cn") || url.contains("m.dalbelia.com.cn")) {
                return H5_TYPE_CAR_MODEL;
            }
            if (url.contains("dalbelia.com.cn/activity-union/")) {
                return H5_TYPE_ACTIVITY_PROJECT;
            }
        }
        // Empty or unmatched URLs give H5_TYPE_NON, which getH5TypeString maps to null and the
        // port and host getters map to the app-h5 values.
        return H5_TYPE_NON;
    }

    /**
     * 用于上报是哪个离线H5页面打开
     */
    public static String getLocalH5PageName(String url) {
        // The order of the checks matters because the routes overlap as substrings. The first
        // match decides the name used for reporting.
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("#/car-rank")) {
                return "排行榜";
            }
            if (url.contains("#/person-list")) {
                return "极智人物聚合页";
            }
            if (url.contains("#/special-topic-union")) {
                return "专题聚合页";
            }
            if (url.contains("#/person-home-page")) {
                return "极智人物主页";
            }
            if (url.contains("#/ex-aggregation")) {
                return "快讯聚合页";
            }
            if (url.contains("#/special-topic?id")) {
                return "专题详情页";
            }
            if (url.contains("s.dalbelia.com.cn")) {
                return "快搜";
            }
            // The rank-rule exclusion is needed because "#/gold-coin-rank" is a prefix of
            // "#/gold-coin-rank-rule". Without it, rule pages would be reported as the rank list.
            if (url.contains("#/gold-coin-rank") && !url.contains("#/gold-coin-rank-rule")) {
                return "签到排行榜";
            }
            if (url.contains("#/gold-coin-tasks")) {
                return "金币任务";
            }
            if (url.contains("#/activities-area")) {
                return "活动专区";
            }

            if (url.contains("#/gold-coin-record")) {
                return "金币明细";
            }

            if (url.contains("#/gold-coin-task-rule")) {
                return "金币活动规则";
            }

            if (url.contains("#/gold-coin-rank-rule")) {
                return "排行榜活动规则";
            }

            if (url.contains("#/deal-price-check")) {
                return "查成交价（提交前）";
            }

            if (url.contains("#/deal-price-detail")) {
                return "查成交价（提交后）";
            }

            if (url.contains("#/activity-collection")) {
                return "活动聚合页主页";
            }

            if (url.contains("#/coupon-list")) {
                return "优惠券列表页";
            }

            if (url.contains("#/apply-result")) {
                return "申请结果页";
            }

            if (url.contains("#/auto/q")) {
                return "条件选车结果页";
            }

            if (url.contains("#/auto/f")) {
                return "条件选车-全部条件页";
            }

            if (url.contains("#/auto/search-car-history/")) {
                return "条件选车-历史条件页";
            }

            // The detail-page test needs both substrings and must come before the plain
            // "auto/comment/sg" check, which would otherwise catch detail URLs as the main page.
            if (url.contains("/auto/comment/sg") && url.contains("/t1/view")) {
                return "车主说详情页";
            }

            if (url.contains("auto/comment/sg")) {
                return "车主说主页";
            }

            if (url.contains("#/auto/app/buycar/")) {
                return "车型库-购车计算器";
            }
        }
        // Any URL that matches no check, including null or empty input, is reported as "其它".
        return "其它";
    }

    /**
     * The key joins the arguments with "-": projectName "app-search" and env "test" give
     * "app-search-test". A project/env pair with no entry returns an empty string rather than
     * null.
     */
    public static String getLocalH5FileMD5(String projectName, String env) {
        if (defaultOfflineH5ResourcesMD5.containsKey(projectName + "-" + env)) {
            return defaultOfflineH5ResourcesMD5.get(projectName + "-" + env);
        }
        return "";
    }

    /**
     * Returns the live port, which may differ from the default after setH5PortAndHost. Unknown
     * types fall back to the app-h5 port.
     */
    public static int getH5Port(int h5Type) {
        if (h5Type == H5_TYPE_APP_H5) {
            return APP_H5_PORT;
        } else if (h5Type == H5_TYPE_SEARCH) {
            return APP_SEARCH_PORT;
        } else if (h5Type == H5_TYPE_CAR_MODEL) {
            return CAR_MODEL_PORT;
        } else if (h5Type == H5_TYPE_ACTIVITY_PROJECT) {
            return ACTIVITY_PROJECT_PORT;
        } else {
            return APP_H5_PORT;
        }
    }

    /**
     * Updates a type's port and host together so getH5Port and getH5LocalHostUrl agree. For
     * example, H5_TYPE_CAR_MODEL with 8020 gives the localhost host on port 8020 followed by
     * "/#/". An unknown type changes nothing.
     */
    public static void setH5PortAndHost(int h5Type, int port) {
        if (h5Type == H5_TYPE_APP_H5) {
            APP_H5_PORT = port;
            LOCAL_H5_HOST = "http://localhost:" + port;
        } else if (h5Type == H5_TYPE_SEARCH) {
            APP_SEARCH_PORT = port;
            LOCAL_SEARCH_HOST = "http://localhost:" + port;
        } else if (h5Type == H5_TYPE_CAR_MODEL) {
            CAR_MODEL_PORT = port;
            LOCAL_CAR_MODEL_HOST = "http://localhost:" + port + "/#/";
        } else if (h5Type == H5_TYPE_ACTIVITY_PROJECT) {
            ACTIVITY_PROJECT_PORT = port;
            LOCAL_ACTIVITY_PROJECT_MODEL_HOST = "http://localhost:" + port + "/";
        }
    }

    /**
     * 获取项目的本地host地址
     */
    public static String getH5LocalHostUrl(int h5Type) {
        // Returns whatever setH5PortAndHost last wrote for the type, or the class-load value.
        // Unknown types fall back to the app-h5 host.
        if (h5Type == H5_TYPE_APP_H5) {
            return LOCAL_H5_HOST;
        } else if (h5Type == H5_TYPE_SEARCH) {
            return LOCAL_SEARCH_HOST;
        } else if (h5Type == H5_TYPE_CAR_MODEL) {
            return LOCAL_CAR_MODEL_HOST;
        } else if (h5Type == H5_TYPE_ACTIVITY_PROJECT) {
            return LOCAL_ACTIVITY_PROJECT_MODEL_HOST;
        } else {
            return LOCAL_H5_HOST;
        }
    }

    /**
     * Stops only the helpers whose instance and server both exist, so calling this before init, or
     * twice, skips those with no server. The live ports and hosts are left unchanged.
     */
    public void release() {
        Log.d(TAG, "release");
        if (null != LocalH5InitHelper.getAPPH5Instance() &&
                null != LocalH5InitHelper.getAPPH5Instance().getAsyncHttpServer()) {
            LocalH5InitHelper.getAPPH5Instance().stopLocalServer();
        }
        if (null != LocalH5InitHelper.getSearchInstance() &&
                null != LocalH5InitHelper.getSearchInstance().getAsyncHttpServer()) {
            LocalH5InitHelper.getSearchInstance().stopLocalServer();
        }
        if (null != LocalH5InitHelper.getCarModelInstance() &&
                null != LocalH5InitHelper.getCarModelInstance().getAsyncHttpServer()) {
            LocalH5InitHelper.getCarModelInstance().stopLocalServer();
        }
        if (null != LocalH5InitHelper.getActivityProjectInstance() &&
                null != LocalH5InitHelper.getActivityProjectInstance().getAsyncHttpServer()) {
            LocalH5InitHelper.getActivityProjectInstance().stopLocalServer();
        }
    }

    /**
     * 根据H5项目的类型获取其默认启动的端口
     */
    public static int getH5DefaultPort(int h5Type) {
        // Unlike getH5Port, this ignores the live ports and always returns the constants. Unknown
        // types give the app-h5 default.
        if (h5Type == H5_TYPE_APP_H5) {
            return APP_H5_DEFAULT_PORT;
        } else if (h5Type == H5_TYPE_SEARCH) {
            return APP_SEARCH_DEFAULT_PORT;
        } else if (h5Type == H5_TYPE_CAR_MODEL) {
            return CAR_MODEL_DEFAULT_PORT;
        } else if (h5Type == H5_TYPE_ACTIVITY_PROJECT) {
            return ACTIVITY_PROJECT_DEFAULT_PORT;
        } else {
            return APP_H5_DEFAULT_PORT;
        }
    }

    /**
     * These names are the directory segment used for download paths and the project prefix of the
     * MD5 keys. H5_TYPE_NON and any unknown type return null.
     */
    public static String getH5TypeString(int h5Type) {
        if (h5Type == H5_TYPE_APP_H5) {
            return "app-h5";
        } else if (h5Type == H5_TYPE_SEARCH) {
            return "app-search";
        } else if (h5Type == H5_TYPE_CAR_MODEL) {
            return "app-car-model";
        } else if (h5Type == H5_TYPE_ACTIVITY_PROJECT) {
            return "activity-project-h5";
        } else {
            return null;
        }
    }

}
