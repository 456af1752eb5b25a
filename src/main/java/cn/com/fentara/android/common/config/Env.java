package cn.com.fentara.android.common.config;

import android.text.TextUtils;

import cn.com.fentara.android.bbs.browser.dao.FreedomDBHelper;

import java.io.File;
import java.util.Map;

/**
 * Process-wide settings and runtime state kept in public static fields; any code can read or
 * overwrite them, and values last only as long as the process.
 */
public class Env {
    public static  String packageName;
    public static  int versionCode;
    public static  String versionName;
    public static  String schema;
    
    public static  int screenWidth;
    public static  int screenHeight;


    public static  int statusBarHeight;

    //bbs

    public static  int mainTaskId = -1;

    public static  boolean isBBSCarListLayerOpened = false;

    public static  File AdvertCachePath;

    public static  int rightMenuOffset = 0;

    public static  int leftMenuHeight = 0;

    public static FreedomDBHelper freedomDbHelper;

    public static  String sdName;

    public static int taskId = -1;
    /**
     * Default user agent, used until something assigns another value.
     */
    public static  String userAgent = "ExampleGroup Android APP";

    public static boolean isNightMode = false;
    public static boolean isSaveFlow = false;
    /** Set once the home feed reported the first tap on a half-column card. */
    public static boolean firstLoad = false;



    public static final String WAP_URL = "https://m.carportal.example/";
    public static final String defaultpro="广东";//默认选择省
    public static final String defaultCity="广州";//默认选择市

    //发帖性能统计KEY
    public static final int OPEN_APP = 160;
    /**
     * Statistics keys run 160 to 167 after OPEN_APP; a new key needs a value not already taken
     * here.
     */
    public static final int COMMENT=161;
    public static final int TOP=162;
    public static final int READ_AD=163;
    public static final int SHARE_TAKS=164;
    public static final int SHARE_POST=165;
    public static final int ASK_PRICE=166;
    public static final int FEEDBACK=167;



    public static final int APP_ID_DALBELIA = 6;
    public static final int APP_ID_AUTOSHOW = 9;


    /**
     * Starts with a full-width comma, so it is meant to be appended after other text rather than
     * used as a URL alone.
     */
    public static final String APP_DOWNLOAD_URL = "，下载地址：http://www1.carportal.example/mobile/download.html";


	public static  boolean newFunctio=false;

    public static int userVote;

    //跳转页面后台搜车条件
    public static  String proName=defaultpro;//默认选择省
    /**
     * Starts from the province and city constants above; since those are compile-time constants,
     * declaration order does not affect these initial values.
     */
    public static  String cityName=defaultCity;//默认选择市

    /**
     * Starts as "1", the same value getCityId falls back to.
     */
    public static  String cityId="1";
    /**
     * Returns "1" when cityId is null or empty, so callers always get a non-empty id even after
     * the field is cleared.
     */
    public final static String getCityId(){
        if(TextUtils.isEmpty(cityId))
            return "1";
       return cityId;
    }

    public static  boolean isIcs;

    
    public static  String getPostState="replyat";//回复状态
    public static  boolean isToMain=false;
    public static  boolean isIMlogin=false;
    public static  boolean isFirstIn;//首次进入应用，获取弹出窗口类型
    public static  boolean appRunning;
    public static  boolean postShowSate=true;

    public static  int alipayPacket;//是否开启支付宝红包功能(0：不开启  1：开启)
    public static  int alipayAskPrice;//是否开启支付宝询价功能(0：不开启  1：开启)
    public static  int LOGIN_51200;
    public static  int isPop;//是否显示万元礼包(1:显示   0：不显示 )
    //全局参数
    public static  String INSTALLATION_SOURCE;//安装来源
    public static  String POST_SOURCE;//发帖来源
    public static  String marketParam;//广告参数
    public static  String deviceId;//机器唯一编码
    public static final String ORIGINAL_AVATAR = "original_avatar";			//原始头像
    public static final String CROP_AVATAR = "crop_avatar";					//裁剪后头像

    public static  File cropFileDir;

    public static  int homepageRecommends=1;//是否显示首页热门活动和热门车型，1显示，0不显示
    public static  int carRecognition=1;//是否显示首页找车入口

    public static  boolean isAppRunInBackgroundToFor=false;

    public static  File gifPath;

    public static  boolean videoAutoPlay=false;//原生视频播放器自动播放，默认关闭

    public static  String mofang_appkey;

    public static  boolean isFirstInVideolist;

    public static int okchexian;

    public static String GT_CLIENT_ID;

    public static int lefMenuOffset;

    public static  int commentWordCount;
    public static  int isShowSmallVideo;
    public static  int activityTip;
    public static boolean is4gCanPlay;
    //随机抽取结果值
    public static  int RANDOM_RESULT=-1;


    public static  String platform="Android";
    public static  String logTagPrefix;
    /**
     * Start as empty strings rather than null, so reads before a location arrives get "".
     */
    public static  String latitude="";
    public static  String longitude="";


    public static  String currentTabName="HomeFragment";//当前菜单名称 上一次打开的菜单

    public static  boolean isPullscreenAd;//开机广告是否全屏




    /**
     * No initializer, so this stays null until assigned; readers must handle that.
     */
    public static   Map<String,String> additionalHttpHeaders;
    /**
     * Not final, unlike the other key strings; it is the name paired with the switchShowIcon value
     * below.
     */
    public static String SWITCHSHOWICON = "switchShowIcon";
    public static int switchShowIcon;


    /**
     * Privacy policy version that this build ships. A consent stored for a lower version counts
     * as no consent, so the dialog is shown again.
     */
    public static int defaultPrivacyVersion = 1;
    /** Privacy policy version the user has agreed to; read at start by ApplicationUtils.init. */
    public static int privacyVersion;

    // ---- State used by the newer start-up and screens (set by DalbeliaBrowser / ApplicationInitUtil
    // and the screens named) ----

    /** Helper of FentaraBrowser.db; the same instance as LibEnv.dbHelper. */
    public static FreedomDBHelper dbHelper;
    /** Product id of this app (6 for this app, see APP_ID_DALBELIA). */
    public static int appID = APP_ID_DALBELIA;
    /** The app's external cache folder. */
    public static File cacheFile;
    /** Folder of the user's avatar files. */
    public static File userAvatar;
    /** Folders of the downloaded offline packages (zip) and of their unpacked contents. */
    public static File offlineZip;
    public static File offlineUnZip;
    /** Folder where screenshots (snapshots) are saved. */
    public static File snapShotDir;
    /** Folder where pictures saved by the user go. */
    public static File downloadDir;
    /** Screen density (px per dp). */
    public static float density = 1f;
    /** Heights (px) of the top banner and of the bottom tab bar. */
    public static int topBannerHeight;
    public static int tabHeight;
    /** Set when a page asks the post detail to refresh (1), cleared (0) once it has. */
    public static int SETTING_PICK = 0;
    /** Set when the subscriptions were edited, so subscription lists reload. */
    public static boolean isEditSubscribe = false;
    /** Whether the left menu is still to be opened for the first time (first-run hint). */
    public static boolean isFirstOpenLeftMenu = true;
    /** Whether the app is in the background (kept by ApplicationInitUtil). */
    public static boolean isAppRunInBackground = false;
    /** Debug switch; off in this build. */
    public static boolean isDebug = false;
    /** Whether the current network is Wi-Fi. */
    public static boolean isWifi = false;
    /** How the current city was found: "default", "ip", "gps" or "user". */
    public static String locationType = "default";
    /** City found by location, offered for switching; empty when none. */
    public static String locationCity = "";
    /** Whether the city-switch offer was already made in this process. */
    public static boolean isCitySamp = false;
    /** Last IP / GPS location failure texts, reported with location errors. */
    public static String ipLocationErrorMsg = "";
    public static String gpsLocationErrorMsg = "";
    /** Install channel name (Walle) and the channel code of the install campaign. */
    public static String channelName = "";
    public static String channelCode = "";
    /** Getui push client id. */
    public static String getuiClientId = "";
    /** App key of the RongCloud IM SDK (set by ApplicationInitUtil). */
    public static String IM_APPKEY = "";
    /** FileProvider authority of the app (manifest), handed to the QQ SDK for sharing files. */
    public static String auth = "cn.com.dalbelia.android.browser.provider";

    /** Anonymous id of the Sensors analytics SDK; null when the SDK is not started. */
    public static String getSensorsId() {
        try {
            return com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance().getAnonymousId();
        } catch (Throwable e) {
            return null;
        }
    }

    /** Login state of the first start: whether the user was logged in when the app first opened. */
    public enum FirstLoginState {
        LOGIN, UN_LOGIN
    }

    private static FirstLoginState firstLoginState;

    public static FirstLoginState getFirstLoginState() {
        return firstLoginState;
    }

    public static void setFirstLoginState(FirstLoginState state) {
        firstLoginState = state;
    }

    /** App identifier sent to the servers with the version (same as the "App" request header). */
    public static String appName = "DALBELIA_INFO_ANDR";
}
