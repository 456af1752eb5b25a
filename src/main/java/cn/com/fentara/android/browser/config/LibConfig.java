/*
 * Holds process-wide settings as public static fields, so every value is shared by all code in the
 * process and nothing here is ever instantiated. It has string names for tables, broadcasts and
 * JSON keys, a few UI state slots, a map of server-supplied entries with three lookups on it, and
 * a long run of integer tracking ids grouped by screen in block comments. Other code must assign
 * urlConfigMap before any lookup can return a real value. Until then each lookup returns "".
 */
package cn.com.fentara.android.browser.config;

import java.util.Map;

/**
 * Most int and String fields below are public static but not final, so they are not compile-time
 * constants. Any class can reassign them at run time, and every reader then sees the new value.
 * Only the fields marked final are inlined by javac into the classes that use them.
 */
public class LibConfig {
    /**
     * No initializer, so this stays null until other code assigns it. No method in this class
     * reads it.
     */
    public static String devID;

    /**
     * Final String constants such as this one are copied into each class that references them at
     * compile time. Changing the text therefore takes effect only in classes that are recompiled.
     */
    public static final String BRAND_CONFIG = "brand.config";
    /**
     * Starts as null, unlike the three fields after it, so a reader must null-check it before use.
     */
    public static String tab;
    /**
     * These start as empty strings rather than null. Callers can compare or concatenate them
     * before anything has been assigned without a null check.
     */
    public static String Home_Page_TabId = "";
    public static String Home_page_Source = "";
    public static String Square_Source = "";

    /**
     * Three final table-name strings. Each one is fixed at compile time and cannot be reassigned,
     * unlike the int ids further down.
     */
    public static final String USER_FAVORITES_TABLE = "user_favorites_data";
    public static final String READ_HISTORY_TABLE="read_history_data";
    public static final String SURVEY_TABLE="survey_data";

    //社区Bbs
    public static boolean showBrands;

    /**
     * 社区tab下标
     */
    public static int Community_Tab_Index = -1;

    /**
     * Starts at -1, as Community_Tab_Index does, so before other code sets it the value cannot be
     * mistaken for position 0.
     */
    public static int top = -1;

    /** 车型对比*/
    public static final String CATEGORY = "cn.com.dalbelia.android.browser.caidan.category";
    /**
     * CATEGORY is this string with ".category" appended. Both are final, so a sender and a
     * receiver that use these fields always agree on the exact text.
     */
    public static final String REFASHLISTACTION = "cn.com.dalbelia.android.browser.caidan";

    public static final String DUSTBIN_TABLE = "dustbin_table";
    public static final String DUSTBIN_SEND_TABLE = "dustbin_send_table";

    public static final String PC_IMAGE_NAME = "dalbelia_image";


    //收藏第一个 功能定位的广播
    public static final String COLLECTION_UPDATE_BROADCAST = "collection_update_broadcast";

    /**
     * 保存地址集合
     */
    public static Map<String, String> urlConfigMap;


    /**
     * 根据地址名称获取地址
     *
     * @param key  地址名称
     */
    public static String getUrl(String key) {
        // One guard covers a map that has not been loaded yet, a null key and an empty key, and
        // each case returns "". For example, getUrl(null) and getUrl("") both give "" even after
        // the map is filled.
        if (urlConfigMap == null || key == null
                || key.equals("")) {
            return "";
        }else{
            // A non-empty key that is absent from the map falls through to Map.get and yields
            // null, not "". With the map {"a" -> "x"}, getUrl("a") returns "x" and getUrl("b")
            // returns null, so callers must handle both "" and null.
            return urlConfigMap.get(key);
        }
    }

    /**
     * Same guard and the same lookup on the same map as getUrl. The result depends only on the
     * key, not on which of the two methods is called.
     */
    public static String getOnlineMessage(String key) {
        if (urlConfigMap == null || key == null
                || key.equals("")) {
            return "";
        }else{
            return urlConfigMap.get(key);
        }
    }

    /**
     * Reads urlConfigMap as well, so URL, message and ad-id keys share one namespace. A key stored
     * for one purpose is returned by all three methods.
     */
    public static String getAdId(String key) {
        if (urlConfigMap == null || key == null
                || key.equals("")) {
            return "";
        }else{
            return urlConfigMap.get(key);
        }
    }

    /**
     * json key定义
     */
    public static String KEY_CAR_SERIAL_ID = "carSerialId";
    /**
     * JSON key names kept as plain static fields. Because they are not final, code that reassigns
     * one changes the key every later reader uses.
     */
    public static String KEY_TOPIC_ID = "topicId";


    /*--------------start--------------CoutnerCommon页面埋点id--------------start--------------*/
    public static int COUNTER_PERSONAL_CENTER = 357;//个人中心
    /**
     * Holds 4027, the same value as BBS_POST. They are separate mutable fields, so reassigning one
     * leaves the other unchanged.
     */
    public static int COUNTER_POSTS = 4027;//帖子
    public static int COUNTER_POSTS_TRAVEL = 9452;//游记发布页
    /**
     * No initializer, so this reads 0 until other code assigns it.
     */
    public static int COUNTER_AREA;
    /*--------------end--------------CoutnerCommon页面埋点id--------------end--------------*/

    /*--------------start--------------收藏埋点--------------start--------------*/
    /**
     * 收藏成功
     */
    public static int FORUM_COLLECT_SUCCESS = 7728;
    /**
     * Paired with FORUM_COLLECT_SUCCESS: 7728 for a forum and 7729 for a post.
     */
    public static int POST_COLLECT_SUCCESS = 7729;
    /*--------------end--------------收藏埋点--------------end--------------*/




    /*--------------start--------------社区tab区域埋点id--------------start--------------*/
    public static int BBS_TAB_NN1 = 6174;//社区第一个tab：社区首页
    /**
     * The old tab ids rise by one per tab from BBS_TAB_NN1 = 6174, so tab n has id 6173 + n. For
     * example, NN5 is 6173 + 5 = 6178, and BBS_TAB_MORE takes 6173 itself, just below the run.
     */
    public static int BBS_TAB_NN2 = 6175;//社区第二个tab：晒图
    public static int BBS_TAB_NN3 = 6176;//社区第三个tab：品牌
    public static int BBS_TAB_NN4 = 6177;//社区第四个tab：车系
    public static int BBS_TAB_NN5 = 6178;//社区第五个tab：提问
    public static int BBS_TAB_NN6 = 6179;//社区第六个tab：精华
    public static int BBS_TAB_NN7 = 6180;//社区第七个tab：吐槽
    public static int BBS_TAB_NN8 = 6181;//社区第八个tab：汽车改装
    public static int BBS_TAB_NN9 = 6182;//社区第九个tab：新车体验
    public static int BBS_TAB_NN10 = 6183;//社区第十个tab：资讯
    public static int BBS_TAB_NN11= 6184;//社区第十一个tab：车型对比
    public static int BBS_TAB_NN12= 6185;//社区第十二个tab：我也要车
    public static int BBS_TAB_NN13 = 6186;//社区第十三个tab：车模
    public static int BBS_TAB_MORE = 6173;//社区更多

    /**
     * The new tab set is a separate run starting at 6480 for N1, so tab n has id 6479 + n. For
     * example, N13 is 6479 + 13 = 6492.
     */
    public static int BBS_TAB_N1 = 6480;//社区新tab：首页
    public static int BBS_TAB_N2 = 6481;//社区新tab：晒图
    public static int BBS_TAB_N3 = 6482;//社区新tab：品牌
    public static int BBS_TAB_N4 = 6483;//社区新tab：汽车改装
    public static int BBS_TAB_N5 = 6484;//社区新tab：资讯
    public static int BBS_TAB_N6 = 6485;//社区新tab：视频
    public static int BBS_TAB_N7 = 6486;//社区新tab：口碑
    public static int BBS_TAB_N8 = 6487;//社区新tab：提问
    public static int BBS_TAB_N9 = 6488;//社区新tab：车模周边
    public static int BBS_TAB_N10 = 6489;//社区新tab：新车体验
    public static int BBS_TAB_N11= 6490;//社区新tab：我说我车
    public static int BBS_TAB_N12= 6491;//社区新tab：我也要车
    public static int BBS_TAB_N13 = 6492;//社区新tab：专区
    /*--------------end--------------社区tab区域埋点id--------------end--------------*/

    /*--------------start--------------社区主页模块埋点id--------------start--------------*/
    public static int BBS_MULTIPLE = 4025;
    /**
     * 4026 here is also the value of LIB_BBS_LIST, and BBS_POST repeats COUNTER_POSTS' 4027.
     */
    public static int BBS_LIST = 4026;
    public static int BBS_POST = 4027;
    public static int BBS_COLLECTION = 6144;
    /**
     * 晒吧：综合版
     */
    public static int BBS_SQUARE = 4022;
    /**
     * 部落
     */
    public static int BBS_AREA = 4024;

    /**
     * 金融保险
     */
    public static int BBS_CAR_SERIREL = 4023;

    /**
     * 精华：综合版
     */
    public static int BBS_ESSENCE = 4395;

    /**
     * 最新发表：综合版
     */
    public static int BBS_LATEST_PUBLICATION = 4393;

    /**
     * 最新回复：综合版
     */
    public static int BBS_LATEST_REPLYTV = 4394;

    /**
     * 提问：综合版
     */
    public static int BBS_ASK = 4396;

    /**
     * 推荐版块
     */
    public static int BBS_CLUB_DYNAMIC = 7101;

    /**
     * 推荐版块进入：干群动-话题
     */
    public static int BBS_CLUB_DYNAMIC_ENTRY_EVENT = 7109;

    /**
     * 你问我答：综合版
     */
    public static int BBS_QUESTION = 7102;

    /**
     * 查看咱说吧：综合版
     */
    public static int BBS_QUESTION_TO_ASK = 7705;


    /**
     * 车系：综合版
     */
    public static int POST_SERIAL = 4400;

    /**
     * 收藏：综合版
     */
    public static int POST_SUPPORT = 4399;

    /**
     * 论坛：综合版
     */
    public static int POST_FORUM_POST = 4401;


    /**
     * 发布成功：综合版
     */
    public static int SEND_POST_SUCCESS = 6092;
    /**
     * 发布失败：综合版
     */
    public static int SEND_POST_FAIL = 6101;

    /**
     * 航海家版块直达：综合版
     */
    public static int POST_CARSERIES_FORUM_POST = 4402;

    /**
     * 游侠车系热帖：综合版
     */
    public static int POST_TEST_DRIVER = 4823;

    /**
     * 询最低价：综合版
     */
    public static int POST_ASK_PRICE = 4762;

    /**
     * 回复游侠车系热帖：综合版
     */
    public static int QUERY_PRICE_SUCCESS_POST = 4778;

    /**
     * 推荐回帖：综合版
     */
    public static int PRAISE_TO_ME = 5368;

    /**
     * 综合论坛版块直达：综合版
     */
    public static int POST_FORUM_HOME_HOT = 4414;


    /**
     * 全部论坛：综合版
     */
    public static int BBS_HOT_FORUM = 4452;

    /**
     * 访问：综合论坛版块直达
     */
    public static int BBS_VISIT = 4211;
    /**
     * 会话列表：综合论坛版块直达
     */
    public static int BBS_REPLY_POST = 4215;
    /**
     * 分享：综合论坛版块直达
     */
    public static int BBS_SHARE = 4214;
    /**
     * 发帖：综合论坛版块直达
     */
    public static int BBS_SEND_POST = 4212;

    /**
     * Four fields share two values: NORMAL and TRAVEL are both 5265, and LIVE and QUESTION are
     * both 5266. A receiver given only the id cannot tell the members of each pair apart.
     */
    public static int BBS_SEND_POST_NORMAL = 5265;
    public static int BBS_SEND_POST_LIVE = 5266;
    public static int BBS_SEND_POST_QUESTION = 5266;
    public static int BBS_SEND_POST_TRAVEL = 5265;

    /*--------------end--------------社区主页模块埋点id--------------end--------------*/


    /*--------------start--------------帖子底栏埋点id--------------start--------------*/
    /**
     * 回复：帖子底栏
     */
    public static int BBS_BOTTOM_REPLY = 9402;

    /**
     * 评论：帖子底栏
     */
    public static int BBS_BOTTOM_COMMENT = 9403;
    /**
     * 收藏：帖子底栏
     */
    public static int BBS_BOTTOM_COLLECT = 9404;
    /**
     * 分享：帖子底栏
     */
    public static int BBS_BOTTOM_SHARE = 9405;
    /*--------------end--------------帖子底栏埋点id--------------end--------------*/

    /*--------------start--------------帖子热点区埋点id--------------start--------------*/
    /**
     * 综合版块名：帖子热点区
     */
    public static int BBS_TOP_FORUM_NAME = 9399;
    /**
     * 更多：帖子热点区
     */
    public static int BBS_TOP_MORE = 9400;
    /*--------------end--------------帖子热点区埋点id--------------end--------------*/
    /*--------------start--------------帖子底栏更多埋点id--------------start--------------*/
    /**
     * 分享：帖子底栏
     */
    public static int BBS_LANDLORD_OR_ALL = 9406;

    /**
     * 分页：帖子底栏
     */
    public static int BBS_PAGING = 9407;

    /**
     * 管理：帖子底栏
     */
    public static int BBS_MANAGE_POST = 9408;
    /**
     * 修改：帖子底栏
     */
    public static int BBS_MODIFY_POST = 9409;
    /**
     * 立即申请：帖子底栏
     */
    public static int BBS_APPLY_PICK = 9410;
    /**
     * 模式选择：帖子底栏
     */
    public static int BBS_MODE_DAY_OR_NIGHT = 9411;
    /**
     * 图片模式：帖子底栏
     */
    public static int BBS_PICTURE_MODE_NOT_WIFI = 9412;
    /**
     * 文字：帖子底栏
     */
    public static int BBS_TEXT_SIZE = 9413;
    /**
     * 举报：帖子底栏
     */
    public static int BBS_FORUM_FEEDBACK = 9414;
    /**
     * 保存游记：帖子底栏
     */
    public static int BBS_POST_TRAVEL = 9462;
    /*--------------start--------------帖子底栏更多埋点id--------------end--------------*/

    /*--------------start--------------查看大图埋点id--------------start--------------*/
    /**
     * 保存查看大图
     */
    public static int BBS_POST_LARGE_PIC = 10813;
    /*--------------start--------------查看大图埋点id--------------end--------------*/


    /*--------------start--------------游记主页埋点id--------------start--------------*/
    /**
     * 游记：主页热点区
     */
    public static int BBS_TRAVEL_MENU = 9401;
    /**
     * Each travel screen has a page id and a separate event id, for example 9830 for the travel
     * page and 9822 for its events, and 9831 and 9823 for the guide. The two ids are never the
     * same number.
     */
    public static int BBS_TRAVEL_RECOMMEND_PAGE = 9445;//推荐出行
    public static int BBS_TRAVEL_ALL_PAGE = 9446;//全部出行
    public static int BBS_TRAVEL_RECOMMEND_EVENT = 9820;//推荐出行事件统计
    public static int BBS_TRAVEL_ALL_EVENT = 9821;//全部出行事件统计
    public static int BBS_TRAVEL_TRAVEL_PAGE = 9830;//游记页
    public static int BBS_TRAVEL_TRAVEL_EVENT = 9822;//游记事件统计
    public static int BBS_TRAVEL_STRATEGY_PAGE = 9831;//攻略页
    public static int BBS_TRAVEL_STRATEGY_EVENT = 9823;//攻略事件统计

    /**
     * The send-post id 9416 is separate from BBS_SEND_TRAVEL (9453), which is declared further
     * down.
     */
    public static int BBS_SEND_TRAVEL_POST = 9416;
    public static int TRAVEL_IMAGE_ADD_TAKE_PHOTO = 9443;
    public static int TRAVEL_IMAGE_ADD_ALBUM = 9444;

    /*--------------end--------------游记埋点id--------------end--------------*/

    /*--------------start--------------游侠车系主页埋点id--------------start--------------*/
    /**
     * 游侠车系列表-发帖
     */
    public static int CAR_SERIAL_SEND_POST_NORMAL = 5267;
    /**
     * LIVE and QUESTION both hold 5268, following the same pattern as the BBS_SEND_POST ids above.
     */
    public static int CAR_SERIAL_SEND_POST_LIVE = 5268;
    public static int CAR_SERIAL_SEND_POST_QUESTION = 5268;
    /*--------------end--------------游侠车系主页埋点id--------------end--------------*/

    /*--------------start--------------长按文件埋点id--------------start--------------*/
    /**
     * 水印图片
     */
    public static int BBS_WRITE_DESC = 5269;

    /**
     * 旋转图片
     */
    public static int BBS_ROTATE_IMG = 5270;

    /**
     * 删除图片
     */
    public static int BBS_DELETE_IMG = 5271;

    /**
     * 长按文件
     */
    public static int BBS_LONG_CLICK_IMG = 5272;
    /*--------------end--------------长按文件埋点id--------------end--------------*/

    /**
     * 查看帖子
     */
    public static int POST_SUPPORT_USER = 4213;


    /*--------------start--------------会话埋点id--------------start--------------*/
    /**
     * 发送会话-最近
     */
    public static int POST_SEND_EMOTION_RECENT = 5462;

    /**
     * 发送会话-安全橙
     */
    public static int POST_SEND_EMOTION_SAFE_ORANGE = 5463;

    /**
     * 发送会话-汽车
     */
    public static int POST_SEND_EMOTION_CAR = 5464;

    /**
     * 回复会话-最近
     */
    public static int POST_REPlY_EMOTION_RECENT = 5465;

    /**
     * 回复会话-安全橙
     */
    public static int POST_REPlY_EMOTION_SAFE_ORANGE = 5466;

    /**
     * 回复会话-汽车
     */
    public static int POST_REPlY_EMOTION_CAR = 5467;

    /**
     * 会话底栏 删除(后退)
     */
    public static int POST_SEND_EMOTION_DEL = 5488;
    /**
     * The reply-side delete id is 5671. It is not adjacent to the send-side 5488, so the two
     * cannot be derived from each other.
     */
    public static int POST_REPlY_EMOTION_DEL = 5671;
    /*--------------end--------------会话埋点id--------------end--------------*/


    /*--------------start--------------官方车友会埋点id--------------start--------------*/
    public static int OFFICIAL_CAR_CLUB_HOME = 6056;// 官方车友会
    /**
     * The entry id 6453 starts a run that continues through the home-page actions, 6454 to 6460.
     */
    public static int OFFICIAL_CAR_CLUB_ENTRY = 6453;// 官方车友会 从哪里进入

    public static int OFFICIAL_CAR_CLUB_HOME_APPLY_MID = 6984;// 官方车友会 垫资申请
    public static int OFFICIAL_CAR_CLUB_HOME_APPLY = 6459;// 官方车友会 首页01炫车秀申请
    public static int OFFICIAL_CAR_CLUB_HOME_EXIT = 6460;// 官方车友会 首页01炫车秀退出
    public static int OFFICIAL_CAR_CLUB_HOME_MEMBER = 6457;// 官方车友会 首页05查看会员
    public static int OFFICIAL_CAR_CLUB_HOME_MODERATOR = 6455;// 官方车友会 首页02楼主运营者
    public static int OFFICIAL_CAR_CLUB_HOME_PRESIDENT = 6456;// 官方车友会 首页03车友会会员
    public static int OFFICIAL_CAR_CLUB_HOME_QQGROUP = 6458;// 官方车友会 首页07QQ群
    public static int OFFICIAL_CAR_CLUB_HOME_SHARE = 6454;// 官方车友会 首页00分享

    /**
     * The apply-review ids run from 6461 to 6466 in declaration order, continuing straight after
     * the club home-page run that ends at 6460.
     */
    public static int BBS_OFFICIAL_APPLY_QULIF_NOT = 6461;// 申请资格审核不通过
    public static int BBS_OFFICIAL_APPLY_QULIF = 6462;// 申请资格审核 通过
    public static int BBS_OFFICIAL_MEMBER_FOCUS = 6463;// 申请资格审核 通过后>会员名单关注
    public static int BBS_OFFICIAL_MEMBER_APPOINT_PRESIDENT = 6464;// 申请资格审核 通过后>会员名单>点击指定为班车会长
    public static int BBS_OFFICIAL_MEMBER_DELETE_PRESIDENT = 6465;// 申请资格审核 通过后>会员名单>点击检查车牌
    public static int BBS_OFFICIAL_MEMBER_REMOVE_OUT = 6466;// 申请资格审核 通过后>会员名单>点击移出

    public static int OFFICIAL_CAR_CLUB_LIST = 6040;// 官方车友会模块

    public static int BBS_OFFICIAL_APPLY = 6058;// 申请车料团队(改为：官方车友会)
    public static int BBS_OFFICIAL_MEMBERS = 6060;// 查看参与会员
    /*--------------end--------------官方车友会埋点id--------------end--------------*/
    /**
     * 点赞 好评
     */
    public static int PRAISE_COOL = 5992;

	/*--------------start--------------资讯埋点id--------------start--------------*/
	/**
	 * 电话订阅：资讯聚合
	 */
	public static int INFORMATION_PHONE_INQUIRY = 4855;

	/**
	 * 立即订阅：资讯聚合
	 */
	public static int INFORMATION_PHONE_INQUIRY_SURE = 4870;
	/*--------------end--------------资讯埋点id--------------end--------------*/

	/*--------------start--------------资讯埋点id--------------start--------------*/
	/**
	 * 我的活动
	 */
	public static int MY_BBS_COLLECTION = 4232;
	/**
	 * 草稿箱
	 */
	public static int MY_DRAFT = 4229;
	/**
	 * 登陆
	 */
	public static int MY_LOGIN = 4220;
	public static int MY = 4218;// 我的
	public static int MY_CAR_CLUB = 6104;// 车友会
	/**
	 * 我的文章收藏
	 */
	public static int MY_ARTICLE_COLLECTION = 4231;
	/**
	 * 回复我的列表
	 */
	public static int MY_POST_REPLY_LIST = 4243;
	/**
	 * 我的视频收藏
	 */
	public static int MY_GREEN_VIDEO_COLLECTION = 7716;
	/**
	 * 我的看车收藏
	 */
	public static int MY_CAR_COLLECTION = 4234;
	/**
	 * 草稿箱点击
	 */
	public static int MY_DRAFT_CLICK = 5459;
	/**
	 * 我的精选列表
	 */
	public static int MY_PICK_POST_LIST = 4228;
	/**
	 * 我的帖子列表
	 */
	public static int MY_POST_LIST = 4226;
	/**
	 * 我的帖子收藏
	 */
	public static int MY_POST_COLLECTION = 4233;
	/**
	 * 我的回复列表
	 */
	public static int MY_REPLY_POST_LIST = 4227;
	/**
	 * 专家收藏
	 */
	public static int MY_EXPERT_COLLECTION = 7714;
	/**
	 * 视频收藏
	 */
	public static int MY_VIDEO_COLLECTION = 7715;

	public static int MY_SMALL_VIDEO = 13981;// 视频收藏
	/**
	 * 最近浏览
	 */
	public static int RECENT_SCAN = 6122;
	/**
	 * 最近浏览
	 */
	public static int BBS_RECENT_BROWSE = 6000;
	/**
	 * 最近浏览
	 */
	public static int CLICK_RECENT_BROWSE = 6126;
	/**
	 * 我的收藏
	 */
	public static int CLICK_MY_COLLECT = 6118;// 我的收藏

	/**
	 * 点击粗选按钮
	 */
	public static int REPLY_TO_ME_REPLY_IGNORE = 7036;

	/**
	 * 群列表埋点
	 */
	public static int LIB_QQ_GROUP_LIST = 6068;// 群返回及出现量

	/*--------------end--------------资讯埋点id--------------end--------------*/

	/*--------------start--------------帖子管理埋点id--------------start--------------*/
	/**
	 * 取消加精
	 */
	public static int CANCEL_JINGHUA = 6154;

	/**
	 * 置顶
	 */
	public static int ZHIDING = 6155;

	/**
	 * 取消置顶
	 */
	public static int CANCEL_ZHIDING = 6156;

	/**
	 * Post-management ids mostly rise by one from 4566 to 4575, with 4573 unused here. The two
	 * copy ids and the share id further down come from other ranges.
	 */
	public static int BBS_POST_MANAGE = 4566;
	public static int BBS_POST_SETTING_PICK = 4567;
	public static int BBS_POST_RECOMMEND_TOPIC = 4568;
	public static int BBS_POST_ZHUTIE_DEL = 4569;
	public static int BBS_POST_LOCK_USER = 4570;
	public static int BBS_POST_REPLY_DEL = 4571;
	public static int BBS_POST_REPLY_LOCK_USER = 4572;
	public static int EDIT_BBS_POST = 4574;
	public static int BBS_POST_MAIN_EDIT = 4575;
	public static int BBS_POST_MAIN_COPY = 7110;
	public static int BBS_POST_MAIN_COPY_CHOOSE = 7104;
	public static int BBS_POST_SHARE_EVENT = 4398;
	public static int POST_TO_TOP = 6987;
	/*--------------end--------------帖子管理埋点id--------------end--------------*/

	/*--------------start--------------炫车秀宣传埋点id--------------start--------------*/
	/**
	 * 商业版块外部构造
	 */
	public static int LIB_BUSINESS_LIST = 6090;

	/**
	 * 商业侧 说明页 申请按钮点击情况
	 */
	public static int LIB_BUSINESS_JOIN_CLUB = 6099;

	/*--------------start--------------天天签到意见反馈埋点--------------end--------------*/


	/**
	 * 天天签到意见反馈 - 顾问
	 */
	public static int LIB_SIGNE_SEE = 6520;
	public static int LIB_SIGNE_btn = 6519;
	/**
	 * 天天签到意见反馈 - 积分
	 */
	public static int LIB_SIGNED_LIST = 6495;
	/**
	 * 求道指点埋点 - 积分
	 */
	public static int LIB_ASSIST99 = 7039;

	/**
	 * 求道指点埋点 - 去看看
	 */
	public static int LIB_SEE_UNREPLY = 7040;

	/*--------------end--------------炫车秀宣传埋点--------------end--------------*/

	/**
	 * 社区-榜单-提问带分
	 */
	public static int LIB_BBS_LIST = 4026;

	/**
	 * 炫车秀申请统计 - 鼓励
	 */
	public static int LIB_VIGIOUS = 8291;
	/**
	 * 炫车秀申请统计 - 会员积分
	 */
	public static int LIB_BUSINESS_INTEGRAL = 8292;

	/**
	 * 最近浏览
	 */
	public static int LIB_RECENT_SCAN = 4211;
	/**
	 * Page-view id and submit-success id for the same flow. Unlike most neighbours, their labels
	 * are only trailing comments.
	 */
	public static int CAR_APPROVE_PAGE = 8983;// 车快保到期申请页pv
	public static int CAR_APPROVE_COMMIT = 8979;// 车快保申请提交成功
	public static int BBS_LIVE_REVERSE = 7941;// 直播预约事件统计
	public static int BBS_POST_IMAGE_HIGHT = 7940;// 高清图埋点
	/*-----------------------------------------------------------------------------图片的分享埋点-------------------------------------------------------------------*/

	/** 回到列表 */
	public static int BBS_PHOTO_RRE_PAGE = 6977;

	/**
	 * 精选
	 */
	public static int BBS_PICK_ALL = 6986;

	/**
	 * 精选
	 */
	public static int BBS_PICK2 = 6985;

	/*--------------end--------------炫车秀-HOME-宣传埋点--------------end--------------*/

	/*--------------start--------------调查埋点id--------------start--------------*/
	public static int BBS_SURVEY_GOOD = 6969;
	/**
	 * The survey ids run 6969, 6970 and 6971 in declaration order.
	 */
	public static int BBS_SURVEY_FEEDBACK = 6970;
	public static int BBS_SURVEY_MORE = 6971;
	/*--------------end--------------调查埋点id--------------end--------------*/

	public static int BBS_ARTICLE_VOTE = 5321;
	public static int BBS_ARTICLE_VOTE_LIST = 5366;

	/**
	 * 普通车友会会员中心
	 */
	public static int NORMAL_CAR_CLUB_ENTRY = 7090;

	public static int BBS_SEND_TRAVEL = 9453;// 发游记

    /**
     * 官方车友会：发帖
     */
    public static int BBS_POST_REPLY_POST = 5323;
    /**
     * 官方车友会：楼层回复
     */
    public static int BBS_POST_REPLY_FLOOR = 5324;
    /**
     * 官方车友会：点查看我的
     */
    public static int BBS_POST_REPLY_MINE = 5325;

    public static int ARTICLE_BIG_IMAGE = 4287;

    /**
     * Each share family uses the same offsets from its area id. Bottom click is +5, then WeChat,
     * circle, link, card, Weibo, QQ and QQ zone take +6 to +12. The web dialog takes +13 to +15
     * and the card-fluid set +16 to +21. For example, ARTICLE_SHARE_BOTTOM_QQ is 10651 + 11 =
     * 10662.
     */
    public static int ARTICLE_SHARE = 10651;
    public static int ARTICLE_SHARE_WEB_WEIXIN= 10664;
    public static int ARTICLE_SHARE_WEB_CIRCLE= 10665;
    public static int ARTICLE_SHARE_WEB_CARD= 10666;
    public static int ARTICLE_SHARE_CARD_FLUID_WEIXIN= 10667;
    public static int ARTICLE_SHARE_CARD_FLUID_CIRCLE= 10668;
    public static int ARTICLE_SHARE_CARD_FLUID_sina= 10669;
    public static int ARTICLE_SHARE_CARD_FLUID_qq= 10670;
    public static int ARTICLE_SHARE_CARD_FLUID_qqzone= 10671;
    public static int ARTICLE_SHARE_CARD_FLUID_pic= 10672;
    public static int ARTICLE_SHARE_BOTTOM_WEIXIN= 10657;
    public static int ARTICLE_SHARE_BOTTOM_CIRCLE= 10658;
    public static int ARTICLE_SHARE_BOTTOM_LINK= 10659;
    public static int ARTICLE_SHARE_BOTTOM_CARD= 10660;
    public static int ARTICLE_SHARE_BOTTOM_CLICK= 10656;
    public static int ARTICLE_SHARE_BOTTOM_WEIBO= 10661;
    public static int ARTICLE_SHARE_BOTTOM_QQ= 10662;
    public static int ARTICLE_SHARE_BOTTOM_QQZONE= 10663;

    /**
     * The KOL family follows the same offsets from 10743. KOL_SHARE_CARD_FLUID_pic is 10743 + 21 =
     * 10764.
     */
    public static int KOL_SHARE = 10743;//文章详情-更多-区域
    public static int KOL_SHARE_WEB_WEIXIN= 10756;//文章+模块结合-更多弹框-微信
    public static int KOL_SHARE_WEB_CIRCLE= 10757;//文章+模块结合-更多弹框-朋友圈
    public static int KOL_SHARE_WEB_CARD= 10758;//文章+模块结合-更多弹框-卡包
    public static int KOL_SHARE_CARD_FLUID_WEIXIN= 10759;//文章+模块结合-图片分享弹框-微信
    public static int KOL_SHARE_CARD_FLUID_CIRCLE= 10760;//文章+模块结合-图片分享弹框-朋友圈
    public static int KOL_SHARE_CARD_FLUID_sina= 10761;//文章+模块结合-图片分享弹框-朋友圈
    public static int KOL_SHARE_CARD_FLUID_qq= 10762;//文章+模块结合-图片分享弹框-朋友圈
    public static int KOL_SHARE_CARD_FLUID_qqzone= 10763;//文章+模块结合-图片分享弹框-朋友圈
    public static int KOL_SHARE_CARD_FLUID_pic= 10764;//文章+模块结合-图片分享弹框-保存图片
    public static int KOL_SHARE_BOTTOM_WEIXIN= 10749;//文章+模块结合-底栏分享弹框-微信
    public static int KOL_SHARE_BOTTOM_CIRCLE= 10750;//文章+模块结合-底栏分享弹框-朋友圈
    public static int KOL_SHARE_BOTTOM_LINK= 10751;//文章+模块结合-底栏分享弹框-复制链接
    public static int KOL_SHARE_BOTTOM_CARD= 10752;//文章+模块结合-底栏-分享区域
    public static int KOL_SHARE_BOTTOM_CLICK= 10748;//文章+模块结合-底栏-点击分享按钮
    public static int KOL_SHARE_BOTTOM_WEIBO= 10753;//文章+模块结合-底栏分享弹框-微博
    public static int KOL_SHARE_BOTTOM_QQ= 10754;//文章+模块结合-底栏分享弹框-QQ
    public static int KOL_SHARE_BOTTOM_QQZONE= 10755;//文章+模块结合-底栏分享弹框-QQ空间
    /**
     * The post family uses base 10791. POST_SHARE_BOTTOM_QQ is 10791 + 11 = 10802.
     */
    public static int POST_SHARE = 10791;//帖子详情-更多-分享区域
    public static int POST_SHARE_WEB_WEIXIN= 10804;//帖子+模块结合-更多弹框-微信
    public static int POST_SHARE_WEB_CIRCLE= 10805;//帖子+模块结合-更多弹框-朋友圈
    public static int POST_SHARE_WEB_CARD= 10806;//帖子+模块结合-更多弹框-卡包
    public static int POST_SHARE_CARD_FLUID_WEIXIN= 10807;//帖子+模块结合-图片分享弹框-微信
    public static int POST_SHARE_CARD_FLUID_CIRCLE= 10808;//帖子+模块结合-图片分享弹框-朋友圈
    public static int POST_SHARE_CARD_FLUID_sina= 10809;//帖子+模块结合-图片分享弹框-朋友圈
    public static int POST_SHARE_CARD_FLUID_qq= 10810;//帖子+模块结合-图片分享弹框-朋友圈
    public static int POST_SHARE_CARD_FLUID_qqzone= 10811;//帖子+模块结合-图片分享弹框-朋友圈
    public static int POST_SHARE_CARD_FLUID_pic= 10812;//帖子+模块结合-图片分享弹框-保存图片
    public static int POST_SHARE_BOTTOM_WEIXIN= 10797;//帖子+模块结合-底栏分享弹框-微信
    public static int POST_SHARE_BOTTOM_CIRCLE= 10798;//帖子+模块结合-底栏分享弹框-朋友圈
    public static int POST_SHARE_BOTTOM_LINK= 10799;//帖子+模块结合-底栏分享弹框-复制链接
    public static int POST_SHARE_BOTTOM_CARD= 10800;//帖子+模块结合-底栏-分享区域
    public static int POST_SHARE_BOTTOM_CLICK= 10796;//帖子+模块结合-底栏-点击分享按钮
    public static int POST_SHARE_BOTTOM_WEIBO= 10801;//帖子+模块结合-底栏分享弹框-微博
    public static int POST_SHARE_BOTTOM_QQ= 10802;//帖子+模块结合-底栏分享弹框-QQ
    public static int POST_SHARE_BOTTOM_QQZONE= 10803;//帖子+模块结合-底栏分享弹框-QQ空间
    /**
     * The video family uses base 10697. VIDEO_SHARE_WEB_CARD is 10697 + 15 = 10712.
     */
    public static int VIDEO_SHARE = 10697;//视频详情-更多-分享区域
    public static int VIDEO_SHARE_WEB_WEIXIN= 10710;//视频+模块结合-更多弹框-微信
    public static int VIDEO_SHARE_WEB_CIRCLE= 10711;//视频+模块结合-更多弹框-朋友圈
    public static int VIDEO_SHARE_WEB_CARD= 10712;//视频+模块结合-更多弹框-卡包
    public static int VIDEO_SHARE_CARD_FLUID_WEIXIN= 10713;//视频+模块结合-图片分享弹框-微信
    public static int VIDEO_SHARE_CARD_FLUID_CIRCLE= 10714;//视频+模块结合-图片分享弹框-朋友圈
    public static int VIDEO_SHARE_CARD_FLUID_sina= 10715;//视频+模块结合-图片分享弹框-朋友圈
    public static int VIDEO_SHARE_CARD_FLUID_qq= 10716;//视频+模块结合-图片分享弹框-朋友圈
    public static int VIDEO_SHARE_CARD_FLUID_qqzone= 10717;//视频+模块结合-图片分享弹框-朋友圈
    public static int VIDEO_SHARE_CARD_FLUID_pic= 10718;//视频+模块结合-图片分享弹框-保存图片
    public static int VIDEO_SHARE_BOTTOM_WEIXIN= 10703;//视频+模块结合-底栏分享弹框-微信
    public static int VIDEO_SHARE_BOTTOM_CIRCLE= 10704;//视频+模块结合-底栏分享弹框-朋友圈
    public static int VIDEO_SHARE_BOTTOM_LINK= 10705;//视频+模块结合-底栏分享弹框-复制链接
    public static int VIDEO_SHARE_BOTTOM_CARD= 10706;//视频+模块结合-底栏-分享区域
    public static int VIDEO_SHARE_BOTTOM_CLICK= 10702;//视频+模块结合-底栏-点击分享按钮
    public static int VIDEO_SHARE_BOTTOM_WEIBO= 10707;//视频+模块结合-底栏分享弹框-微博
    public static int VIDEO_SHARE_BOTTOM_QQ= 10708;//视频+模块结合-底栏分享弹框-QQ
    public static int VIDEO_SHARE_BOTTOM_QQZONE= 10709;//视频+模块结合-底栏分享弹框-QQ空间
    /**
     * The _hj set does not follow the base-plus-offset layout. The web dialog ids are 11940, 11944
     * and 11942 for WeChat, circle and card, out of order, and only the fluid ids 11945 to 11950
     * are consecutive. Each value has to be read as written.
     */
    public static int VIDEO_SHARE_hj= 11935;//视频分享黄金展位
    public static int VIDEO_SHARE_WEB_WEIXIN_hj= 11940;//视频黄金展位更多弹框-微信
    public static int VIDEO_SHARE_WEB_CIRCLE_hj= 11944;//视频黄金展位更多弹框-朋友圈
    public static int VIDEO_SHARE_WEB_CARD_hj= 11942;//视频黄金展位更多弹框-卡包
    public static int VIDEO_SHARE_CARD_FLUID_WEIXIN_hj= 11945;//视频黄金展位图片分享-微信
    public static int VIDEO_SHARE_CARD_FLUID_CIRCLE_hj= 11946;//视频黄金展位图片分享-朋友圈
    public static int VIDEO_SHARE_CARD_FLUID_sina_hj= 11947;//视频黄金展位图片分享-新浪
    public static int VIDEO_SHARE_CARD_FLUID_qq_hj= 11948;//视频黄金展位图片分享-QQ好友
    public static int VIDEO_SHARE_CARD_FLUID_qqzone_hj= 11949;//视频黄金展位图片分享-QQ空间
    public static int VIDEO_SHARE_CARD_FLUID_pic_hj= 11950;//视频黄金展位图片分享-保存

}
