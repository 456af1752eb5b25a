/*
 * Preloads web pages, JSON data and car model data in the background, and keeps them in persistent
 * stores through SerializeUtils, plus an in-memory map of car model pages. init must run first: it
 * creates the single instance, records today's date and wipes stored HTML when the date saved by
 * the last cacheTab is different. Many cache* entry points forward to that instance and do nothing
 * while it is null. The private load methods build a URL and usually skip the work when a copy
 * exists, unless the data flag forces a refresh. They then download on the normal thread pool and
 * save the body through a DownHtmlHandler subclass. The lower part keeps two persisted car lists:
 * a comparison list capped at 50 entries and a recent-views list capped at 20.
 */
package cn.com.fentara.android.browser.utils;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.bbs.browser.utils.RandomBbsUtils;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.ad.EmbedAd;
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.OKHttps;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.ExpertModel;
import cn.com.fentara.android.browser.module.home.model.HomeHtmlPreLoader;
import cn.com.fentara.android.browser.module.library.model.domain.CarModelDataModel;
import cn.com.fentara.android.browser.module.library.model.domain.CarModelPortModel;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.helper.ArticleHandlerProtocol;

import com.velrelin.android.basic.MFStatInfo;
import com.velrelin.android.basic.Mofang;
import com.pc.livelibrary.models.LiveRoomInfoModel;
import com.pc.livelibrary.models.LiveUrlParam;
import com.pc.livelibrary.utils.LiveRouters;
import com.pc.utils.http.BaseHttpHandler;
import com.pc.utils.http.IOkHttps;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据缓存
 */
public class DataCache {
    /**
     * Single instance created by init. The static entry points test it for null because callers
     * can reach them before init has run.
     */
    private static DataCache INS;
    /**
     * Application context kept statically so pool tasks can read settings, network state and the
     * device id without holding an Activity.
     */
    private static Application context;
    /**
     * Ad embedder that inserts top and bottom ad markup into preloaded article HTML. It is created
     * once, in the constructor.
     */
    private static EmbedAd embedAd;
    /**
     * Account id read once when the instance is built. hjRunnable sends it, or "0" when it is
     * empty, so a login later in the process does not change what this instance sends.
     */
    private String userId = AccountUtils.getUserId();
    /**
     * Date stored by the previous cacheTab under CACHE_DATE. It is read once in the constructor
     * and is not updated when cacheTab writes a new date, so every comparison in this process uses
     * the value from launch time.
     */
    private String cacheDay;
    /**
     * Today's date, captured at init. It is used both to detect stale HTML and as the value that
     * cacheTab writes to CACHE_DATE.
     */
    private static String nowDay;
    /**
     * Feature switches checked before preloading. Each one starts as true and changes only through
     * its setter.
     */
    private static boolean isCacheLive = true;
    private static boolean isCacheArticle = true;
    private static boolean isCacheCarModel = true;
    /**
     * In-memory car model page cache keyed by the model id as text. saveCarModelMemory fills it,
     * clearCarModelMemoryCache empties it, and it does not survive the process.
     */
    private static final Map<String, CarModelDataModel> carModelDataMap = new HashMap<>();
    private static final String TAB="数据缓存";

    public static boolean isCacheLive() {
        return isCacheLive;
    }

    public static void setCacheLive(boolean cacheLive) {
        isCacheLive = cacheLive;
    }

    public static void setCacheArticle(boolean cacheArticle) {
        isCacheArticle = cacheArticle;
    }

    public static void setCacheCarModel(boolean cacheCarModel) {
        isCacheCarModel = cacheCarModel;
    }

    /**
     * Call once with the Application before the other entry points can do anything. A second call
     * replaces the instance and runs the expiry check again.
     */
    public static void init(Application a) {
        INS = new DataCache(a);
        INS.cleanExpiredHtml();

    }

    /**
     * Sets the two dates that cleanExpiredHtml compares right after construction. A missing
     * CACHE_DATE gives the empty default.
     */
    private DataCache(Application a) {
        context = a;
        nowDay = DateUtils.getNowDay();
        cacheDay = SerializeUtils.decodeString("CACHE_DATE", "");
        embedAd = new EmbedAd(a);
    }

    /**
     * 清理导过期的html文件
     */
    public void cleanExpiredHtml() {
        Log.d(TAB, "cleanExpiredHtml: ------->清理过期数据cacheDay:" + cacheDay+"  nowDay:"+nowDay);
        // Purges only when an earlier date exists and differs from today. On the very first run
        // the stored date is empty, so nothing is removed.
        if (!TextUtils.isEmpty(cacheDay) && !cacheDay.equals(nowDay)) {
             SerializeUtils.cleanHtml();
            Log.d(TAB, "cleanExpiredHtml: ------->清理过期数据 已清理 nowDay:"+nowDay);
        }
    }


    /**
     * 预加载侧滑栏跟随数据
     */
    public static void cacheTab() {
        Log.d(TAB, "cacheTab: -------> nowDay:" + nowDay);
        // Loads the side panel data and then stamps today's date. The next init on the same day
        // therefore keeps the stored HTML.
        if (INS != null) {
            INS.loadTabData();
            SerializeUtils.encode("CACHE_DATE", nowDay);
        } else {
            Log.e(TAB, "cacheTab  ---> INS is null");
        }
    }

    /**
     * 预加载h5界面  (原创视频、原创文章)
     *
     * @param classfy
     * @param vid
     */
    public static void cacheArticle(int classfy, String vid, String channelId, String channelName) {
        Log.d(TAB, "cacheArticle:缓存 ----> " + classfy);
        if (!isCacheArticle) {
            Log.d(TAB, "cacheArticle:缓存 ----> 不缓存" + classfy);
            return;
        }
        // The existence check uses vid as the key and runs before the switch. A non-empty stored
        // copy, or a missing instance, skips every type.
        if (TextUtils.isEmpty(getArticle(vid)) && INS != null) {
            // 3 loads the video page. 1 and 2 load article pages, but only while
            // ArticleHandlerProtocol.isOpenNewActivity is false. 22 loads the atlas, 15 the video
            // article and 8 the post list. Any other value does nothing.
            switch (classfy) {
                case 3:
                    INS.loadVideo3Html(vid);
                    break;
                case 1:  //原创
                    if (!ArticleHandlerProtocol.isOpenNewActivity) {
                        INS.loadCmsArticle(vid, channelId, channelName);
                    }
                    break;
                case 2: //行家
                    if (!ArticleHandlerProtocol.isOpenNewActivity) {
                        INS.loadHjArticle(vid, channelId, channelName);
                    }
                    break;
                case 22: //车系图集
                    // Here vid is passed on as serialId and channelId as modelId.
                    INS.loadCarAtlas(vid, channelId, false);
                    break;
                case 15: //行家视频
                    INS.loadVideo15Article(vid, false);
                    break;
                case 8: //帖子
                    INS.loadPosts(vid, false);
                    break;
            }
        } else {
            Log.d(TAB, "cacheCmsArticle: ----> articleId :" + vid + "  has data or INS is " + INS);
        }
    }


    /**
     * 缓存车系图集
     *
     * @param serialId
     * @param modelId
     * @param data
     */
    private void loadCarAtlas(String serialId, String modelId, boolean data) {
        // Builds the atlas URL from the serial and model ids plus the selected city. The finished
        // URL is the key for both the existence check and the save.
        String url = UrlBuilder.url(Urls.PHOTOS_PARAMS_SELECT)
                .param("v", Env.versionName)
                .param("serialId", serialId)
                .param("modelId", modelId)
                .param("regionId", LocationHelper.getSelectedCityId(65))
                .param("isSerial", "0")
                .build();
        // A true data flag forces a download even when a copy exists. Unlike the other loaders,
        // this one runs on the calling thread up to the asynchronous request.
        if (data || TextUtils.isEmpty(getArticle(url))) {
            Log.d(TAB, "loadCarAtlas: --->" + " load :" + url);
            // Sets the login cookie before the request is issued, as every PCHttpManager download
            // in this class does.
            OKHttps.setLoginCookie();
            PCHttpManager.getInstance().asyncRequest(url, new DownHtmlHandler(url) {
                @Override
                public void onResponseHtml(String htmlStr) {
                    // Stored through savePortStr, keyed by the request URL held in mUrl.
                    savePortStr(mUrl, htmlStr);
                }
            }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, OKHttps.mHeader, null);
        } else {
            Log.d(TAB, "loadCarAtlas: ---> has data :" + url);
        }

    }

    /**
     * Fetches live room info for a live URL on the thread pool and stores the room JSON under that
     * same URL. A URL that LiveRouters cannot parse stores nothing.
     */
    public static void cacheLive(String url) {
        if (!isCacheLive) {
            Log.d("缓存直播", "不缓存 cacheLive url: " + url);
            return;
        }
        Log.d("缓存直播", "cacheLive: " + url);
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
            LiveUrlParam urlPar = LiveRouters.getUrlParam(url);
            if (urlPar != null) {
                // Guests send an empty account id; logged-in users send their user id.
                String accid = "";
                if (AccountUtils.isLogin()) {
                    accid = AccountUtils.getUserId();
                }
                String cityId = LocationHelper.getSelectedCityId(109);
                String s = LiveRouters.checkRoomId(String.valueOf(urlPar.roomID));
                String hqUrl = UrlBuilder.url(Urls.GET_ROOM_INFO_URL)
                        .param("roomId", s)
                        .param("cityId", cityId)
                        .param("accountId", accid)
                        .build();
                IOkHttps.getIns().get(hqUrl, new BaseHttpHandler<LiveRoomInfoModel>() {
                    @Override
                    public void onSuccess(LiveRoomInfoModel body) {
                        // A response without roomInfo stores nothing. The saved copy is stamped
                        // with the current time in epoch milliseconds before it is serialized.
                        if (body.roomInfo != null) {
                            Log.d("缓存直播", "cacheLive 缓存成功: " + url);
                            LiveRoomInfoModel.RoomInfoDTO info = body.roomInfo;
                            info._saveTime = System.currentTimeMillis();
                            SerializeUtils.saveLiveStr(url, JsonUtil.toJson(info));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Failures are only logged, so any earlier stored copy stays in place.
                        Log.d("缓存直播", "cacheLive 缓存失败: ");
                    }
                });
            }
        });
    }

    /**
     * 缓存数据 车系综述等
     */
    private static abstract class DownHtmlHandler implements HttpManager.RequestCallBack {
        /**
         * Key under which subclasses save the body. Most of them pass the request URL, so the save
         * key matches what was fetched.
         */
        public String mUrl;

        public DownHtmlHandler(String url) {
            mUrl = url;
        }

        @Override
        public void onReceiveResponse(HttpManager.PCResponse response) {
            Log.d(TAB, "DownHtmlHandler--->onReceiveResponse --getCode: " + response.getCode());
            final String htmlStr = response.getResponse();
            // Empty bodies never reach onResponseHtml, so an empty reply does not overwrite an
            // existing copy.
            if (!TextUtils.isEmpty(htmlStr)) {
                onResponseHtml(htmlStr);
            }
        }

        /**
         * Failures are dropped without logging, and the cache keeps whatever it held before.
         */
        @Override
        public void onReceiveFailure(Exception e) {
        }

        public abstract void onResponseHtml(String htmlStr);
    }

    /**
     * 缓存 车系综述等
     *
     * @param url
     */
    public static void cacheCommonPort(String url, boolean data) {
        // Does nothing before init. A true data flag re-downloads even when a copy is stored.
        if (INS != null) {
            INS.loadCommonPort(url, data);
        }
    }

    /**
     * 缓存 行情页面
     *
     * @param url
     */
    public static void cacheCommonHtml(String url, boolean data) {
        // Does nothing before init. The isCacheArticle switch is applied inside loadCommonHtml.
        if (INS != null) {
            INS.loadCommonHtml(url, data);
        }
    }

    /**
     * Unlike loadCommonHtml, this ignores isCacheArticle and writes into the port store through
     * savePortStr.
     */
    private void loadCommonPort(String url, boolean data) {
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
            // The existence check runs on the worker thread, so it sees whatever is stored when
            // the task starts, not when it was queued.
            if (data || TextUtils.isEmpty(getArticle(url))) {
                // Rejects anything Patterns.WEB_URL does not match, including the empty string
                // that initWebUrl returns for unsupported input.
                if (!Patterns.WEB_URL.matcher(url).matches()) {
                    Log.e(TAB, "loadCommonPort: --->地址不合法 url:" + url);
                    return;
                }
                Log.d(TAB, "loadCommonPort: --->" + " 下载 load :" + url);
                OKHttps.setLoginCookie();
                PCHttpManager.getInstance().asyncRequest(url, new DownHtmlHandler(url) {
                    @Override
                    public void onResponseHtml(String htmlStr) {
                        savePortStr(mUrl, htmlStr);
                    }
                }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, OKHttps.mHeader, null);
            } else {
                Log.d(TAB, "loadCommonPort: ---> 已缓存 has data :" + url);
            }
        });
    }

    /**
     * 缓存行情页面
     *
     * @param url
     * @param data
     */
    private void loadCommonHtml(String url, boolean data) {
        // The switch is read before queuing, so a disabled cache never occupies a pool thread.
        if (!isCacheArticle) {
            Log.e(TAB, "loadCommonHtml: ---> 不缓存 url:" + url);
            return;
        }
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
            if (data || TextUtils.isEmpty(getArticle(url))) {
                if (!Patterns.WEB_URL.matcher(url).matches()) {
                    Log.e(TAB, "loadCommonHtml: --->地址不合法 url:" + url);
                    return;
                }
                Log.d(TAB, "loadCommonHtml: --->" + "下载 load :" + url);
                OKHttps.setLoginCookie();
                PCHttpManager.getInstance().asyncRequest(url, new DownHtmlHandler(url) {
                    @Override
                    public void onResponseHtml(String htmlStr) {
                        // Goes into the article store under the requested URL, which is the key
                        // getHtmlAndLoad and getArticle read.
                        saveArticle(mUrl, htmlStr);
                    }
                }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, OKHttps.mHeader, null);
            } else {
                Log.d(TAB, "loadCommonHtml: --->已缓存 has data :" + url);
            }
        });
    }

    public static void saveAd(String ad, String xxx) {
        SerializeUtils.putAd(ad, xxx);
    }

    /**
     * Besides emptying the map, it passes DataCache.class to IOkHttps.cancel. That is the same
     * class object given to IOkHttps.getNewIns in saveCarModelMemory(String).
     */
    public static void clearCarModelMemoryCache() {
        carModelDataMap.clear();
        IOkHttps.cancel(DataCache.class);
    }

    /**
     * 保存车型页数据
     */
    public static void saveCarModelMemory(CarModelDataModel portModel) {
        // Three gates in order: the car model switch, device performance, then a null model. Any
        // of them returns without touching the map.
        if (!isCacheCarModel) {
            Log.d("车型缓存", "不缓存 saveCarModelMemory:车型");
            return;
        }
        if (!DeviceUtils.isHighPerformanceDevice()) {
            Log.d("车型缓存", "非高版本手机不预加载 saveCarModelMemory:11");
            return;
        }
        if (portModel == null) {
            return;
        }
        Log.d("车型缓存", "开始缓存 saveCarModelMemory:" + portModel.modelId + " name:" + portModel.modelName);
        // Keyed by String.valueOf(modelId), so readers must pass the id in that same text form. A
        // later save for the same id replaces the earlier entry.
        carModelDataMap.put(String.valueOf(portModel.modelId), portModel);
    }


    /**
     * 保存车型页数据
     */
    public static void saveCarModelMemory(String modelId) {
        // Fetches model page data by POST and hands it to the other overload, which applies
        // isCacheCarModel. This overload checks only device performance and an empty id.
        if (!DeviceUtils.isHighPerformanceDevice()) {
            Log.d("车型缓存", "非高版本手机不预加载 saveCarModelMemory:" + modelId);
            return;
        }
        if (TextUtils.isEmpty(modelId)) {
            return;
        }
        Log.d("车型缓存", "开始加载 saveCarModelMemory:" + modelId);

        String url = Urls.CAR_MODEL_LIGHT_URL;
        Map<String, Object> param = new HashMap<>(2);
        param.put("modelId", modelId);
        param.put("cityId", LocationHelper.getSelectedCityId(66));
        // getNewIns is given DataCache.class, which lets clearCarModelMemoryCache refer to these
        // requests through that same class object.
        IOkHttps.getNewIns(DataCache.class).postJson(url, param, new BaseHttpHandler<CarModelPortModel>() {
            @Override
            public void onSuccess(CarModelPortModel response) {
                if (response.data != null) {
                    Log.d("车型缓存", "onSuccess: response.data:" + response.data);
                    // Stamps the city that is selected when the response arrives, not when the
                    // request was sent. A null data field stores nothing.
                    response.data._cityId = LocationHelper.getSelectedCityId(67);
                    saveCarModelMemory(response.data);
                }
            }

            @Override
            public void onError(String msg) {
                Log.d("车型缓存", "onError: msg" + msg + " tid:" + this.tid);
            }
        });
    }


    /**
     * 获取车型页面 静态数据
     */
    public static CarModelDataModel getCarModelForMemoryCache(String modelId) {
        // Returns null for an empty id or when nothing is cached under it.
        if (TextUtils.isEmpty(modelId)) {
            return null;
        }
        return carModelDataMap.get(modelId);
    }

    public static AdUtils.AdInfo getBBSAdInfo(String adName) {
        // Returns null when nothing is stored under adName. Otherwise it returns the stored JSON
        // parsed into AdUtils.AdInfo.
        String apStr = SerializeUtils.getAd(adName, null);
        if (apStr != null) {
            return (AdUtils.AdInfo) JsonUtil.fromJson(apStr, AdUtils.AdInfo.class);
        }
        return null;
    }

    /**
     * Writes to the port store, which is separate from the article store that saveArticle uses.
     * The tag is normally the request URL.
     */
    public static void savePortStr(String tag, String portStr) {
        SerializeUtils.cacheDataStr(tag, portStr);
    }

    public static void clearPortStr(String tag) {
        SerializeUtils.clearDataStr(tag);
    }


    public static String getCachePortStr(String tag) {
        return SerializeUtils.getPortString(tag);
    }


    public static String getCachePortAndLoad(String tag) {
        // Returns the stored copy at once. Only when a copy exists does it queue a forced
        // re-download of the same tag, so later reads get the newer body. With no copy, nothing is
        // queued and the caller gets the empty value. The tag must pass the URL pattern check or
        // the refresh is dropped.
        String portString = SerializeUtils.getPortString(tag);
        if (!TextUtils.isEmpty(portString)) {
            //有缓存时重新加载
            cacheCommonPort(tag, true);
        }
        return portString;
    }

    /**
     * h5 获取栏目列表
     *
     * @param Params
     */
    public static void cacheChannelsHtml(boolean data, String Params) {
        // The data flag is only logged: both branches preload without forcing. A link with neither
        // prefix is ignored.
        if (INS == null || Params == null) {
            return;
        }
        Log.d("栏目列表", "cacheChannelsHtml---> refresh:" + data + "  url:" + Params);
        if (Params.startsWith("pcautobrowser://information-vedio")) {
            // initWebUrl with type 27 strips the video scheme prefix, and the remainder becomes
            // the vid for loadVideo3Html.
            String url = INS.initWebUrl(27, Params);
            Log.d("栏目列表", "cacheChannelsHtml---> 缓存视频:----> url:" + url);
            INS.loadVideo3Html(url);
        } else if (Params.startsWith("pcautoclub://bbs-topic")) {
            Params = Params.replace("pcautoclub://bbs-topic/", "");
            INS.loadPosts(Params, false);
        }
    }

    /**
     * h5 缓存极智人物
     *
     * @param Params
     */
    public static void cachePersonHtml(boolean data, String... Params) {
        if (INS == null) {
            return;
        }
        // Type 26 only reads Params[0]. An empty or missing array gives an empty URL, which
        // loadCommonHtml rejects when it reaches the pattern check.
        String url = INS.initWebUrl(26, Params);
        Log.d("极智人物", "cachePersonHtml---> refresh:" + data + "  url:" + url);
        cacheCommonHtml(url, data);

    }

    /**
     * h5 缓存 快讯
     *
     * @param Params
     */
    public static void cacheNewsHtml(boolean data, String Params) {
        if (INS == null || TextUtils.isEmpty(Params)) {
            return;
        }
        // Type 24 appends the title source value before the app parameters.
        String url = INS.initWebUrl(24, Params);
        Log.d("缓存快讯", "cacheNewsHtml---> refresh:" + data + "  url:" + url);
        cacheCommonHtml(url, data);
    }

    /**
     * h5 缓存活动专题
     * 新闻详情 一句话新闻(24)、后台快讯(25)
     * 极智人物 timeLine(26)、rightArrow(26)
     * 栏目列表 栏目列表(27) 轮播图(9) bbs的轮播图精华帖(10)
     *
     * @param Params
     */
    public static void cachePullScreenHtml(boolean data, int type, String... Params) {
        if (INS == null) {
            return;
        }
        // An unsupported type yields an empty URL. That fails loadCommonHtml's Patterns.WEB_URL
        // check whenever the download step is reached.
        String url = INS.initWebUrl(type, Params);
        Log.d("活动专题", "cachePersonHtml---> refresh:" + data + "  url:" + url);
        cacheCommonHtml(url, data);

    }

    /**
     * Turns a deep link or page URL into the address to preload. It returns an empty string for no
     * params, an unsupported type or a rejected link, and reads only params[0].
     */
    private String initWebUrl(int classfy, String... params) {
        if (params == null || params.length == 0) {
            Log.e(TAB, "initWebUrl:  ----> is null");
            return "";
        }
        Log.d(TAB, "initWebUrl:  ----> start -classfy:" + classfy + "  param:" + params.length);
        String url = "";
        switch (classfy) {
            case 24://一句话新闻
            case 25://后台快讯

                // Types 24 and 25 differ only in the source value appended before the app
                // parameters.
                String extral = classfy == 24 ? "&source='alertstitle'" : "&source='alertinfo'";


                url = params[0];
                Log.d("快讯", "initWebUrl:  ----> url:" + url);
                url = url.replace("pcautobrowser://information-news/?uri=", "") + extral;
                if (!TextUtils.isEmpty(url)) {
                    // With isActivity=1, only app_ver and FromPCapp are appended as raw text. With
                    // an existing query, UrlBuilder adds those two plus the encoded device id and
                    // encoded analytics distinct id. Without a query, a new query string is
                    // started with the two app parameters.
                    if (url.contains("isActivity=1")) {
                        url = url + "&app_ver=" + Env.versionName + "&FromPCapp=" + "DALBELIA_INFO_ANDROID_" + Env.versionName;
                    } else if (url.contains("?")) {
                        UrlBuilder.ParamsBuilder urlBuilder = UrlBuilder.url(url)
                                .param("app_ver", Env.versionName)
                                .param("FromPCapp", "DALBELIA_INFO_ANDROID_" + Env.versionName)
                                .param("devid", EncryptionAlgorithmUtil.encode(Mofang.getDevId(context)))
                                .param("cookie", EncryptionAlgorithmUtil.encode(SensorsDataAPI.sharedInstance().getDistinctId()));
                        url = urlBuilder.build();

                    } else {
                        url = url + "?app_ver=" + Env.versionName + "&FromPCapp=" + "DALBELIA_INFO_ANDROID_" + Env.versionName;
                    }
                    Log.d("快讯", "initWebUrl:  ---->  return url :" + url);
                    return url;
                }
                break;
            case 26:
                // Same three-way suffix logic as types 24 and 25, but without a source parameter.
                url = params[0];
                Log.d("极智人物", "initWebUrl:  ----> url:" + url);
                url = url.replace("pcautobrowser://information-news/?uri=", "");
                Log.d("极智人物", "initWebUrl:  ----> paramUrl:" + url);
                // When stripping leaves nothing, the switch breaks and the method returns that
                // empty string.
                if (!TextUtils.isEmpty(url)) {

                    if (url.contains("isActivity=1")) {
                        url = url + "&app_ver=" + Env.versionName + "&FromPCapp=" + "DALBELIA_INFO_ANDROID_" + Env.versionName;
                    } else if (url.contains("?")) {
                        UrlBuilder.ParamsBuilder urlBuilder = UrlBuilder.url(url)
                                .param("app_ver", Env.versionName)
                                .param("FromPCapp", "DALBELIA_INFO_ANDROID_" + Env.versionName)
                                .param("devid", EncryptionAlgorithmUtil.encode(Mofang.getDevId(context)))
                                .param("cookie", EncryptionAlgorithmUtil.encode(SensorsDataAPI.sharedInstance().getDistinctId()));
                        url = urlBuilder.build();
                    } else {
                        url = url + "?app_ver=" + Env.versionName + "&FromPCapp=" + "DALBELIA_INFO_ANDROID_" + Env.versionName;
                    }
                    Log.d("极智人物", "initWebUrl:  ---->  return url :" + url);
                    return url;
                }
                break;

            case 27: //栏目列表
                url = params[0];
                Log.d("栏目列表", "initWebUrl:  ----> url:" + url);
                // A null first param returns an empty string instead of failing on startsWith.
                if (url == null) {
                    return "";
                }
                // Only the video deep link is accepted: its prefix is stripped and the remainder
                // returned. Any other link gives an empty string.
                if (url.startsWith("pcautobrowser://information-vedio")) {
                    url = url.replace("pcautobrowser://information-vedio/", "");

                } else {
                    return "";
                }

                break;
            case 9:
            case 10: //精华贴轮播图
                // params[0] is used as is, with no prefix stripped, and must be non-null for the
                // contains calls.
                url = params[0];
                if (url.contains("isActivity=1")) {
                    url = url + "&app_ver=" + Env.versionName + "&FromPCapp=" + "DALBELIA_INFO_ANDROID_" + Env.versionName;
                } else if (url.contains("?")) {
                    try {
                        // Uri.Builder appends the four parameters. If it throws, the exception is
                        // logged and the URL is returned without them.
                        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
                        uriBuilder.appendQueryParameter("app_ver", Env.versionName);
                        uriBuilder.appendQueryParameter("FromPCapp", "DALBELIA_INFO_ANDROID_" + Env.versionName);
                        uriBuilder.appendQueryParameter("devid", EncryptionAlgorithmUtil.encode(Mofang.getDevId(context)));
                        uriBuilder.appendQueryParameter("cookie", EncryptionAlgorithmUtil.encode(SensorsDataAPI.sharedInstance().getDistinctId()));
                        url = uriBuilder.toString();
                    } catch (Exception e) {
                        Log.d(TAB, e.toString());
                    }
                } else {
                    url = url + "?app_ver=" + Env.versionName + "&FromPCapp=" + "DALBELIA_INFO_ANDROID_" + Env.versionName;
                }

                Log.d("活动专题", "initWebUrl: ->url:" + url);

                break;
            // Unknown types produce an empty string, which callers pass on to the URL check.
            default:
                return "";
        }

        return url;
    }

    /**
     * Does nothing before init. A true data flag re-downloads even when a copy is stored.
     */
    public static void cachePosts(String topicId, boolean data) {

        if (INS == null) {
            return;
        }
        Log.d("缓存帖子", "Posts: ---> topicId :" + topicId);
        INS.loadPosts(topicId, data);
    }

    private void loadPosts(String topicId, boolean data) {
        // Computed on the caller thread. picRule takes the saved picture setting when the network
        // state equals 2, and is 2 otherwise. special is 1 only for a logged-in account whose
        // isSpecial is true.
        int picRule = cn.com.pc.framwork.utils.network.NetworkUtils.getNetworkState(context) == 2 ? SettingSaveUtil.getPicruleState(context) : 2;
        int isSpecial = (AccountUtils.isLogin() && AccountUtils.getLoginAccount().isSpecial()) ? 1 : 0;
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
            String url = UrlBuilder.url(Urls.BBS_POSTS)
                    .param("pageNo", 1)
                    .param("pageSize", "19")
                    .param("authorId", 0)
                    .param("picRule", picRule)
                    .param("topicId", topicId)
                    .param("special", isSpecial)
                    .param("app", "pcautobrowser")
                    .param("c", RandomBbsUtils.getResult(topicId))
                    .param("v", LibEnv.versionName)
                    .param("appKey", AppUtils.getAppKey(context))
                    .param("inreview", "0")
                    .param("size", "2")
                    .build();
            // The existence check looks up the full request URL. The body is stored under topicId,
            // which is the key that cacheArticle passes to getArticle for type 8.
            if (data || TextUtils.isEmpty(getArticle(url))) {
                OKHttps.setLoginCookie();

                Log.d("数据缓存", "Posts: ---> load  下载url:" + url);
                PCHttpManager.getInstance().asyncRequest(url, new DownHtmlHandler(url) {
                    @Override
                    public void onResponseHtml(String htmlStr) {
                        SerializeUtils.cacheArticle(topicId, htmlStr);
                    }
                }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, OKHttps.mHeader, null);
            } else {
                Log.d("数据缓存", "Posts: ---> 已缓存 has data :" + url);
            }

        });


    }

    /**
     * 缓存H5 视频15html
     *
     * @param articleId
     * @param data      是否重新缓存
     */
    private void loadVideo15Article(String articleId, boolean data) {
        // The switch is read before queuing, so a disabled article cache starts no task.
        if (!isCacheArticle) {
            Log.e("数据缓存", "行家视频-loadVideo15Article: ---> 不缓存 articleId:" + articleId);
            return;
        }
        Log.e("数据缓存", "行家视频-loadVideo15Article: --->  articleId:" + articleId);
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
            // The URL includes text size, city and app version, so changing those settings builds
            // a different URL for the same article. The body is stored under articleId.
            String url = UrlBuilder.url(Urls.EXPERT_VIDEO)
                    .param("articleId", articleId)
                    .param("size", SettingSaveUtil.getTextSizeState(context))
                    .param("inreview", "0")
                    .param("rid", LocationHelper.getSelectedCityId(127))
                    .param("v", Env.versionName)
                    .param("showVideo", "0")
                    .build();
            if (data || TextUtils.isEmpty(getArticle(url))) {
                Log.d("数据缓存", "行家视频-视频页15-loadVideo15Article: ---> load :" + url);
                OKHttps.setLoginCookie();
                PCHttpManager.getInstance().asyncRequest(url, new DownHtmlHandler(url) {
                    @Override
                    public void onResponseHtml(String htmlStr) {
                        SerializeUtils.cacheArticle(articleId, htmlStr);
                    }
                }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, OKHttps.mHeader, null);

            } else {
                Log.d("数据缓存", "行家视频-视频页15-loadVideo15Article: ---> has data :" + url);
            }
        });
    }

    /**
     * urlParam is used directly as the article id. Does nothing before init.
     */
    public static void cacheExpertVideo(String urlParam, boolean data) {
        if (INS != null) {
            INS.loadVideo15Article(urlParam, data);
        }
    }

    /**
     * 缓存H5 原创文章
     *
     * @param cmsArticleId 原创 id
     */
    private void loadCmsArticle(String cmsArticleId, String channelId, String channelName) {
        Log.d("数据缓存", "原创文章-loadCmsArticle: ----> " + " cityId:" + LocationHelper.getSelectedCityId(128)+" articleId:"+cmsArticleId);
        if (!isCacheArticle) {
            Log.e("数据缓存", "原创文章-loadCmsArticle: ---> 不缓存 articleId: " + cmsArticleId+" channelId:"+channelId+" channelName:"+channelName);
            return;
        }
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
            Log.d("数据缓存", "原创文章-run: ---->"+channelName);
            // HomeHtmlPreLoader answers through a Kotlin Continuation with an empty context.
            // resumeWith gets the page text on success, while a failure arrives as a non-String
            // value and is skipped.
            HomeHtmlPreLoader.INSTANCE.getHtml4CMS(cmsArticleId, new Continuation<String>() {
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(Object o) {
                    if (o instanceof String) {
                        String htmlStr = (String) o;
                        Log.d("数据缓存", "原创文章-cacheCmsArticle--resumeWith:----> htmlStr");
                        // The top ad needs channelId. The bottom ad additionally needs
                        // channelName.
                        if (channelId != null) {
                            htmlStr = embedAd.embed("ad-article-title", "", htmlStr, channelId);
                            if (channelName != null) {
                                htmlStr = embedAd.embedBottom(htmlStr, "ad-in-article-bottom", channelId, channelName);
                            }
                        }
                        // Saved under the id followed by cityId= and the current city id. For
                        // example, id 100 in city 5 gives 100cityId=5, and readers must build the
                        // same key.
                        saveArticle(cmsArticleId + "cityId=" + LocationHelper.getSelectedCityId(115), htmlStr);
                    }

                }
            });
        });
    }


    /**
     * 缓存原创视频html
     *
     * @param vid
     */
    private void loadVideo3Html(String vid) {
        // There is no existence check here: each call downloads again while article caching is on,
        // and the body is stored under vid.
        Log.d("数据缓存", "原创视频-loadVideo3Html: --->" + vid);
        if (!isCacheArticle) {
            Log.e("数据缓存", "原创视频-loadVideo3Html: ---> 不缓存 vid: " + vid);
            return;
        }

        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
            int textSizeState = SettingSaveUtil.getTextSizeState(context);
            UrlBuilder.ParamsBuilder urlBuilder = UrlBuilder.url(Urls.INFORMATION_VIDEO_URL410)
                    .param("vid", vid)
                    .param("size", textSizeState)
                    .param("showVideo", "0")
                    .param("inreview", "0")
                    .param("v", Env.versionName);
            // userArea is the selected province name followed directly by the city name, with no
            // separator.
            urlBuilder = urlBuilder.param("userArea", LocationHelper.getSelectedProName() + LocationHelper.getSelectedCityName());
            String longitude = "0";
            String latitude = "0";
            // Stored preference coordinates come first. Only when both still equal "0" are the
            // MFStatInfo location values used.
            longitude = PreferencesUtils.getPreference(FentaraBrowser.context, "kongzi_pre", "kongzi_key_jd", longitude);
            latitude = PreferencesUtils.getPreference(FentaraBrowser.context, "kongzi_pre", "kongzi_key_wd", latitude);
            if ("0".equals(longitude) && "0".equals(latitude)) {
                latitude = MFStatInfo.getString("location_latitude", "");
                longitude = MFStatInfo.getString("location_longitude", "");
            }
            if (TextUtils.isEmpty(latitude)) {
                latitude = "0";
            }
            if (TextUtils.isEmpty(longitude)) {
                longitude = "0";
            }
            // Example: latitude 23.1 and longitude 113.2 give 23.1x113.2x100.0. When both are "0"
            // the value collapses to "0". The result is encoded before it is sent.
            String gps = latitude + "x" + longitude + "x100.0";
            if ("0".equals(latitude) && "0".equals(longitude)) {
                gps = "0";
            }
            urlBuilder = urlBuilder.param("gps", EncryptionAlgorithmUtil.encode(gps));
            String url = urlBuilder.build();
            Log.d("数据缓存", "原创视频-loadVideo3Html: ---> load :" + url);
            OKHttps.setLoginCookie();
            PCHttpManager.getInstance().asyncRequest(url, new DownHtmlHandler(url) {
                @Override
                public void onResponseHtml(String htmlStr) {
                    SerializeUtils.cacheArticle(vid, htmlStr);
                }
            }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, OKHttps.mHeader, null);
        });
    }

    /**
     * 缓存行家文章
     *
     * @param articleId 文章id
     */
    private void loadHjArticle(String articleId, String channelId, String channelName) {
        // The switch is read before queuing. Once the page arrives, the top ad and then the bottom
        // ad are embedded, with no checks on the channel values.
        if (!isCacheArticle) {
            Log.e("数据缓存", "行家文章-loadHjArticle: ---> 不缓存 articleId:" + articleId+" channelId:"+channelId+" channelName:"+channelName);
            return;
        }
        Log.d("数据缓存", "行家文章-loadHjArticle: ----->:" + articleId);
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
            Log.d("数据缓存", "行家文章-run: ---->"+channelName);
            HomeHtmlPreLoader.INSTANCE.getHtmlStr(articleId, new Continuation<String>() {
                @Override
                public void resumeWith(Object o) {
                    Log.d("数据缓存", "行家文章-loadHjArticle --resumeWith:----> ");
                    if (o instanceof String) {
                        String htmlStr = (String) o;
                        String adTop = embedAd.embed("ad-article-title", "", htmlStr, channelId);
                        String htmlStrDetail = embedAd.embedBottom(adTop, "ad-in-article-bottom", channelId, channelName);
                        // Uses the same id plus cityId= key form as loadCmsArticle.
                        saveArticle(articleId + "cityId=" + LocationHelper.getSelectedCityId(126), htmlStrDetail);
                    }

                }

                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }
            });
        });
    }

    /**
     * 缓存车型PK对比页
     *
     * @param type
     * @param sid1
     * @param sid2
     * @param jqsid
     * @param consultationUrl
     * @param data
     */
    public static void cachePKArticle(int type, String sid1, String sid2, String jqsid, String consultationUrl, boolean data) {
        // Does nothing before init. A true data flag re-downloads even when a copy is stored.
        if (INS != null) {
            INS.loadPKArticle(type, sid1, sid2, jqsid, consultationUrl, data);
        }
    }

    /**
     * Shared builder for PK URLs. Pool threads can run loadPKArticle at the same time, so it is
     * used only inside synchronized (SB) and cleared with setLength(0) before each build.
     */
    private static final StringBuffer SB = new StringBuffer();

    private void loadPKArticle(int type, String sid1, String sid2, String jqsid, String consultationUrl, boolean data) {
        Log.d(TAB, "loadPKArticle: ---> ");
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
            String pic = Urls.CARS_COMPETE_WAP_PIC;
            // Type 1 selects the picture page base and any other type the other base. The type is
            // also sent as defaultIndex.
            if (type != 1) {
                pic = Urls.CARS_COMPETE_WAP;
            }

            try {
                String url;
                synchronized (SB) {
                SB.setLength(0);
                // jqsid and consultationUrl are appended only when non-null. consultationUrl is
                // URL-encoded as UTF-8, a charset every Java platform must support.
                url = SB.append(pic).append("?sid1=").append(sid1).append("&sid2=").append(sid2)
                        .append("&rid=").append(LocationHelper.getSelectedCityId(118)).append("&defaultIndex=").append(type)
                        .append(jqsid == null ? "" : ("&jqsid=" + jqsid))
                        .append(consultationUrl == null ? "" : ("&consultationUrl=" + URLEncoder.encode(consultationUrl, "utf-8")))
                        .append("&v=").append(LibEnv.versionName).toString();
                }
                // The check and the save both use the full URL as the key, so repeating the same
                // PK pair and city finds the earlier copy.
                if (data || TextUtils.isEmpty(getArticle(url))) {
                    Log.d(TAB, "loadPKArticle: ---> load 下载:" + url);
                    OKHttps.setLoginCookie();
                    PCHttpManager.getInstance().asyncRequest(url, new DownHtmlHandler(url) {
                        @Override
                        public void onResponseHtml(String htmlStr) {
                            SerializeUtils.cacheArticle(mUrl, htmlStr);
                        }
                    }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, OKHttps.mHeader, null);
                } else {
                    Log.d(TAB, "loadPKArticle: ---> has data 已缓存 url:" + url);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Log.e(TAB, "loadPKArticle: --->e " + e);
            }

        });
    }


    /**
     * Reads the article store. An empty result means nothing is cached under that key.
     */
    public static String getArticle(String vid) {
        Log.d(TAB, "getArticle:----> " + vid);
        return SerializeUtils.getArticle(vid);
    }

    public static boolean hasArticle(String vid) {
        Log.d(TAB, "hasArticle:----> " + vid);
        return !TextUtils.isEmpty(SerializeUtils.getArticle(vid));
    }

    public static void deleteArticle(String vid) {
        Log.d(TAB, "deleteArticle:----> " + vid);
        SerializeUtils.deleteArticle(vid);
    }

    /**
     * A stored page containing that server not-found text counts as not effective, as does an
     * empty one. The store is read twice, once per condition.
     */
    public static boolean isCachedArticleEffective(String vid) {
        Log.d(TAB, "isCachedArticleEffective:----> " + vid);
        return !TextUtils.isEmpty(SerializeUtils.getArticle(vid)) && !SerializeUtils.getArticle(vid).contains("The requested URL was not found on this server. Sorry for the inconvenience.");
    }

    /**
     * Checks the port store, not the article store.
     */
    public static boolean hasPort(String tag) {
        Log.d(TAB, "hasArticle:----> " + tag);
        return !TextUtils.isEmpty(SerializeUtils.getPortString(tag));
    }


    /**
     * Same pattern as getCachePortAndLoad but on the article store. The refresh goes through
     * cacheCommonHtml, so it respects isCacheArticle and needs vid to be a web URL.
     */
    public static String getHtmlAndLoad(String vid) {
        String cashArticle = SerializeUtils.getArticle(vid);
        if (!TextUtils.isEmpty(cashArticle)) {
            cacheCommonHtml(vid, true);
        }
        return cashArticle;
    }

    public static void saveArticle(String vid, String htmlStr) {
        SerializeUtils.cacheArticle(vid, htmlStr);
    }

    /**
     * 缓存侧滑栏跟随数据
     */
    private final Runnable hjRunnable = () -> {
        //获取侧滑栏行家头像列表
        ExpertModel getInformationExpertFragment = SerializeUtils.getBean("InformationExpertFragment", ExpertModel.class);
        Log.d(TAB, "太平洋号-informationExpertFragment: --->" + getInformationExpertFragment);
        // Skips only when the launch-time stored date equals today and an expert model is already
        // stored. Any other case downloads again.
        if (TextUtils.equals(cacheDay, nowDay) && getInformationExpertFragment != null) {
            return;
        }
        // Sends the user id captured at construction, or "0" when it was empty.
        final String url = UrlBuilder.url(Urls.EXPERT_MAIN_LIST)
                .param("pageNo", 1)
                .param("pageSize", 20)
                .param("type", 1)
                .param("inreview", "0")
                .param("userId", !TextUtils.isEmpty(userId) ? userId : "0")
                .param("v", Env.versionName)
                .build();
        OKHttps.setLoginCookie();
        // Parsing and storing happen in doInBackground. onResponse and onFailure are empty, so a
        // failed request leaves the stored model unchanged.
        PCHttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                Log.d(TAB, "hjRunnable--->doInBackground --getCode: " + response.getCode());
                String strResponse = response.getResponse();
                if (!TextUtils.isEmpty(strResponse)) {
                    ExpertModel model = JsonUtil.toBean(strResponse, ExpertModel.class);
                    // A body that does not parse into a model is not stored.
                    if (model != null) {
                        SerializeUtils.cacheBean("InformationExpertFragment", model);
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
            }

            @Override
            public void onFailure(int code, Exception e) {
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, OKHttps.mHeader, null);
    };

    /**
     * 侧滑栏 列表数据
     */
    private void loadTabData() {
        // Runs hjRunnable on the normal pool, so the caller does not wait for the network.
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(hjRunnable);
    }

    /**
     * Vs 车列表
     */

    public static boolean isAddVs(String modelId) {
        // True when the id is in the comparison list, or in the recent-views list with its
        // selected flag set. An empty id gives false.
        if (TextUtils.isEmpty(modelId)) {
            return false;
        }
        List<String> ids = getVsCarModelIds();
        if (ids.contains(modelId)) {
            return true;
        }
        ids = getCarModelRecordIds();
        return ids.contains(modelId);

    }

    public static List<CarVsSelect> getLocalSelectVsData() {
        // Can return null; the callers in this class that check for null handle that case.
        return SerializeUtils.getCarModelList("carvs_table", CarVsSelect.class);
    }

    public static JSONArray getLocalSelectVsData2Js() {
        // Each item becomes an object with id, serialId, selected, sceneSelected and from. An item
        // whose put throws is left out and the loop continues. A null list gives an empty array.
        JSONArray jsonArray = new JSONArray();
        List<CarVsSelect> vsData = getLocalSelectVsData();
        if (vsData != null) {
            for (CarVsSelect carVsSelect : vsData) {
                JSONObject modelJson = new JSONObject();
                try {
                    modelJson.put("id", carVsSelect.getCarModelId());
                    modelJson.put("serialId", carVsSelect.getCarSerialId());
                    modelJson.put("selected", carVsSelect.isSelected());
                    modelJson.put("sceneSelected", carVsSelect.isSelectedFromScene());
                    modelJson.put("from", carVsSelect.getFrom());
                    jsonArray.put(modelJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray;
    }

    public static List<String> getVsCarModelIds() {
        List<CarVsSelect> list = getLocalSelectVsData();
        List<String> mList = new ArrayList<>();
        // A missing stored list gives an empty list rather than null.
        if (list == null) {
            return mList;
        }
        for (CarVsSelect carVsSelect : list) {
            mList.add(carVsSelect.getCarModelId());
        }
        return mList;
    }

    /**
     * 获取最大选车数量
     */
    public static int getMaxSelectVsCarSize() {
        // 50 matches the cap that setCarVsSelectData applies.
        return 50;
    }

    public static void setCarVsSelectData(List<CarVsSelect> list) {
        // Trims the caller's list in place from the end, so the first 50 survive. Example: 53
        // items removes indexes 52, 51 and 50. The list must not be null.
        if (list.size() > 50) {
            for (int i = list.size() - 1; i >= 50; i--) {
                list.remove(i);
            }
        }
        SerializeUtils.cacheCarModelData("carvs_table", list);
    }


    public static void updateVsSelect(String modelId, boolean selected) {
        if (TextUtils.isEmpty(modelId)) {
            return;
        }
        List<CarVsSelect> list = getLocalSelectVsData();
        if (list == null) {
            return;
        }
        // Changes only the first entry with that id, and persists only when one matched.
        for (CarVsSelect vsSelect : list) {
            if (modelId.equals(vsSelect.getCarModelId())) {
                vsSelect.setSelected(selected);
                setCarVsSelectData(list);
                break;
            }
        }
    }

    /**
     * 移除选车
     */
    public static boolean removeCarVsSelectData(String modelId) {
        if (TextUtils.isEmpty(modelId)) {
            return false;
        }
        List<CarVsSelect> list = getLocalSelectVsData();
        if (list != null) {
            // Removal relies on CarVsSelect.equals matching a probe that carries only the model
            // id. Returns true for any non-empty id, even when nothing was removed or no list was
            // stored.
            list.remove(new CarVsSelect().setCarModelId(modelId));
            setCarVsSelectData(list);
        }
        return true;
    }

    /**
     * 添加CarVsSelect
     *
     * @param carVsSelect
     */
    public static void addCarVsSelectData(CarVsSelect carVsSelect) {
        if (carVsSelect == null || TextUtils.isEmpty(carVsSelect.getCarModelId())) {
            return;
        }
        List<CarVsSelect> local = getLocalSelectVsData();
        // Removing an equal entry first and then inserting at index 0 moves a re-added car to the
        // front instead of listing it twice.
        local.remove(carVsSelect);
        local.add(0, carVsSelect);
        // Walks front to back, counting entries selected for their own from value. From the 11th
        // selected entry on, that entry and every later one are unselected. Example: with 12
        // selected, the 11th and 12th lose their selection, but entries between the 10th and 11th
        // keep theirs.
        int i = 0;
        for (CarVsSelect carVsSelect1 : local) {
            if (carVsSelect1.isSelected(carVsSelect1.getFrom())) {
                ++i;
            }
            //最多保留10个选中
            if (i > 10) {
                carVsSelect1.setSelected(false);
            }
        }
        setCarVsSelectData(local);
    }

    public static List<String> getCarModelRecordIds() {
        List<CarVsSelect> list = getCarModelRecordData();
        List<String> ids = new ArrayList<>();
        // Keeps only selected, non-null entries. The stored list must not be null here.
        for (CarVsSelect select : list) {
            if (select != null && select.isSelected()) { //过滤未选中的
                ids.add(select.getCarModelId());
            }
        }
        return ids;
    }

    //----------------------  车型最近浏览 ----------------------
    public static List<CarVsSelect> getCarModelRecordData() {
        // Recent-views store, kept newest first by the two writers below.
        return SerializeUtils.getCarModelList("car_record_table", CarVsSelect.class);
    }

    public static void saveCarModelRecordData(List<CarVsSelect> list) {
        SerializeUtils.cacheCarModelData("car_record_table", list);
    }

    public static void updateCarModelRecordData(CarVsSelect carVsSelect) {
        // An existing entry keeps its position, and only its selected flag is synced, saved only
        // when it changed. A new entry goes to the front, and the list is cut to its first 20.
        if (carVsSelect != null && !TextUtils.isEmpty(carVsSelect.getCarModelId())) {
            List<CarVsSelect> list = SerializeUtils.getCarModelList("car_record_table", CarVsSelect.class);
            for (CarVsSelect carVsSelect1 : list) {
                if (carVsSelect.getCarModelId().equals(carVsSelect1.getCarModelId())) {
                    //修改选中状态
                    if (carVsSelect1.isSelected() != carVsSelect.isSelected()) {
                        carVsSelect1.setSelected(carVsSelect.isSelected());
                        SerializeUtils.cacheCarModelData("car_record_table", list);
                    }
                    return;
                }
            }
            list.add(0, carVsSelect);
            if (list.size() > 20) {
                // subList gives a view of the first 20 entries, and that view is what gets saved.
                list = list.subList(0, 20);
            }
            SerializeUtils.cacheCarModelData("car_record_table", list);
        }
    }

    public static void addCarModelRecordData(CarVsSelect carVsSelect) {
        if (carVsSelect == null || TextUtils.isEmpty(carVsSelect.getCarModelId())) {
            return;
        }
        // An id already present is left untouched, selection included. A new entry goes first, and
        // the list is cut to 20.
        List<CarVsSelect> local = SerializeUtils.getCarModelList("car_record_table", CarVsSelect.class);
        for (CarVsSelect carVsSelect1 : local) {
            if (carVsSelect.getCarModelId().equals(carVsSelect1.getCarModelId())) {
                return;
            }
        }
        local.add(0, carVsSelect);
        if (local.size() > 20) {
            local = local.subList(0, 20);
        }
        SerializeUtils.cacheCarModelData("car_record_table", local);
    }


}
