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

}
