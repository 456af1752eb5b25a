/*
 * Central string and number constants shared across the app. GlobalFinals holds the keys under
 * which settings and server configuration are saved, and GreyModeConfigLoader writes several of
 * them through SerializeUtils, so readers must use the same constant to find the data. The other
 * nested classes group web view extra names, a cached response key and small numeric values. At
 * runtime only the values matter, so changing a string orphans anything already stored under the
 * old one.
 */
package cn.com.fentara.android.browser.utils;

/**
 * description:常量
 */
public final class Finals {

    public static final String HUAWEI = "HUAWEI";


    /**
     * Persistence keys. The stored string identifies the entry, not the constant name:
     * INFORMATION_SELECT_CITY saves under "information_ctiy", so correcting that spelling would
     * leave previously saved data unreachable.
     */
    public static final class GlobalFinals{

        public static final String KEY_AI_CONFIG = "key_ai_config";
        public static final String KEY_MY_CONFIG = "key_my_config";
        public static final String KEY_MY_CAR_CERTIFICATE = "key_my_car_certificate";
        public static final String KEY_MY_CENTER_CONFIG = "key_my_user_center_config";//用户中心配置
        public static final String KEY_MY_CREATOR_CENTER_BANNER = "key_my_user_creator_center_banner"; //用户中心-创作者广场-banner
        public static final String KEY_AI_CATEGORY_QUESTION = "key_ai_category_question";
        public static final String KEY_DALBELIA_RANK_CONFIG = "dalbelia_rank_config";
        public static final String KEY_DALBELIA_RANK_CLICK_PUBDATE_CONFIG = "dalbelia_rank_click_pubdate";
        public static final String KEY_TAB_ENTRY = "key_tab_entry";
        public static final String Key_Live_Switch = "Key_Live_Switch";
        /**
         * Holds a boolean written with globalPutBoolean from the folding screen section of the
         * server config, so it must be read back as a boolean rather than a string.
         */
        public static final String Key_Folding_Screen_Launcher_Ad_Adapter="Folding_Screen_Launcher_Ad_Adapter";//折叠屏-桌面广告适配开关
        /**
         * Holds the home hot point section serialized to JSON, or an empty string when the last
         * server response lacked it, so readers must treat an empty value as no configuration.
         */
        public static final String Key_Home_Hot_point_Config = "Home_Hot_point_Config";
        /**
         * Unlike the neighbouring scene, community and ABTest keys, this one is not cleared when
         * the server omits the section, so it keeps the last received JSON.
         */
        public static final String Key_Car_Serial_Config = "Key_Car_Serial_Config";
        public static final String Key_Car_Serial_ABTest = "Key_Car_Serial_ABTest";
        public static final String Key_Scene_Config = "Key_Scene_Config";
        public static final String Key_Community_Config = "Key_Community_Config";
        public static final String KEY_SCENE_URL = "Key_Scene_Url";
        /**
         * Holds a JSON list of URLs, or an empty string when the server sent a missing or empty
         * list.
         */
        public static final String Key_Android_block_url_list = "Key_Android_block_url_list";

        public static final String INFORMATION_SELECT_CITY = "information_ctiy";

        public static final String APP_DATA_SP = "APP_DATA_SP";                //存储在本地的key
        public static final String APP_DATA_CRASH = "APP_CRASH_VERSION";                //存储在本地的key
        public static final String APP_ROOT_KEY = "APP_ROOT_KEY";         //存储是否root

        public static final String DALBELIA_SP_KEY = "dalbelia";


        //隐私协议key
        public static final String PRIVACY_VERSION_KEY = "PrivacyVersion";
        public static final String PRIVACY_CONTENT_KEY = "PrivacyContent";
        public static final String PRIVACY_LINK_KEY = "PrivacyLink";
        public static final String PRIVACY_UPDATE_DATE_KEY = "PrivacyUpdateDateKey";

        public static final String GPS_LOCATION_RESULT_KEY = "GPS_LOCATION_RESULT";

        /**
         * The values carry suffixes such as "2" and "_V2"; changing a suffix starts a fresh entry
         * and leaves older stored data unread.
         */
        public static final String CITY_LIST_DATA_KEY = "CITY_LIST_DATA_KEY2";
        public static final String PORT_CITY_DATA_KEY = "PORT_CITY_DATA_V2";
        public static final String GPS_CITY_DATA_KEY = "GPS_CITY_DATA_KEY2";

        /**
         * 审核Key
         */
        public static final String REVIEW_CONFIG_KEY = "REVIEW_CONFIG_KEY";

        /**
         * 是否显示灰色模式KEY
         */
        public static final String SHOW_GRAY_MODEL_KEY = "SHOW_GRAY_MODEL_KEY";
        /**
         * 灰色模式显示的范围KEY
         */
        public static final String SHOW_GRAY_MODEL_RANGE_KEY = "SHOW_GRAY_MODEL_RANGE_KEY";


        /**
         * OAID
         */
        public static final String OAID_PEM_KEY = "OAID_PEM_KEY";
        public static final String OAID_VERSION_PEM_KEY = "OAID_VERSION_PEM_KEY";

        /**
         * 是否已激活
         */
        public static final String REGISTER_ACTIVATE_KEY = "REGISTER_ACTIVATE_KEY";
        /**
         * 上传法票驾驶证
         */
        public static final String CAN_UPLOAD_FA_PIAO_KEY = "CAN_UPLOAD_FA_PIAO_KEY";
        public static final String CAN_UPLOAD_JIA_SHI_ZHENG_KEY = "CAN_UPLOAD_JIA_SHI_ZHENG_KEY";

        /**
         * Saved from the used car section of the server config and not cleared when that section
         * is absent.
         */
        public static final String USED_CAR_URL_KEY = "USED_CAR_URL_KEY";

        //同意政策协议
        public static final String AGREE_PROTOCAL_KEY = "AgreeProtocal";

        /**
         * 升级 数据存储key
         */
        public static final String UPGRADE_CONFIG_SHOW_COUNT_KEY="UPGRADE_CONFIG_SHOW_COUNT_KEY";//升级框累计弹层数
        public static final String UPGRADE_CONFIG_SHOW_DAY_KEY="UPGRADE_CONFIG_SHOW_DAY_KEY";//升级框连续弹层天数

        /**
         * 灾备
         */
        public static final String DISASTER_RECOVERY_KEY = "disaster_recovery";

        /**
         * 移除636存储的城市
         */
        public static final String CLEAN_636_USER_CITY = "CLEAN_636_USER_CITY";

    }

    /**
     * Each number equals its own name, so these constants carry no meaning beyond their literal
     * values.
     */
    public static final class  MagicValue{
        public static final String TRUE = "true";
        public static final int NUM_1 = 1;
        public static final int NUM_2 = 2;
        public static final int NUM_3 = 3;
        public static final int NUM_8 = 8;
        public static final int NUM_15 = 15;
        public static final int NUM_16 = 16;
    }

    /**
     * Extra names for passing a URL, a title and display flags to a web view screen; sender and
     * receiver must use the same names.
     */
    public final static class  WebViewFinals{

        public  static final  String WEBVIEW_URL = "url";
        public  static final  String WEBVIEW_TITLE = "title";
        public  static final  String WEBVIEW_IS_HIDETITLE = "isHideTitle";
        public  static final  String WEBVIEW_ONLY_REAL = "only_real";
    }
    /**
     * app端口数据
     */
    public final static class  PortDataFinals{

        public  static final  String HOME_RECOMMEND_RESPONSE_KEY = "home_recommend_response_v2";
    }


    public static final String RECOMMEND_CREATE_HOT_POINT_COUNT = "recommend_create_hot_point_count";
    public static final String RECOMMEND_HOT_POINT_DISMISS_TIME = "recommend_hot_point_dismiss_time";
    public static final String RECOMMEND_HAS_READ_HOT_POINT = "recommend_has_read_hot_point";

    /**
     * Bare scheme names without "://", which fits comparison with a parsed URL scheme.
     */
    public static final String HTTP = "http";
    public static final String HTTPS = "https";

    public static final String ACCOUNT_KEY = "account_key";

    public static final String MINI_PROGRAM_APPID = "YOUR_MINI_PROGRAM_APPID";//小程序 appId

    /**
     * The login name keys differ only by numeric suffix, and each suffix must stay unchanged for
     * its stored value to be found.
     */
    public static final String LOGIN_USER_NAME = "loginUserName";
    public static final String LOGINUSERNAME_553_KEY = "loginUserName_553";
    public static final String LOGINUSERNAME_4110_KEY = "loginUserName_4110";
}
