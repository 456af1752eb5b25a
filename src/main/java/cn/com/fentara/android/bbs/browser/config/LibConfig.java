/*
 * Holds process-wide configuration as static members of one class: string constants for table
 * names and action strings, a large set of integer event codes whose trailing comments name the
 * user action each one marks, a few runtime slots, and a key-to-string map read through three
 * lookup methods. Callers read and write the fields directly, so every part of the app sees the
 * same values. The codes are plain ints with no grouping type, and several names share a value, so
 * a code alone does not always identify a single name. The lookup methods return empty strings
 * until urlConfigMap is assigned.
 */
package cn.com.fentara.android.bbs.browser.config;

import java.util.Map;

public class LibConfig {
	/**
	 * These final String fields with literal initializers are compile-time constants, so the Java
	 * compiler copies their values into the classes that use them; after changing one, those
	 * classes must be recompiled to see the new value.
	 */
	public static final String BRAND_CONFIG = "brand.config";
	public static final String REFASHLISTACTION = "cn.com.dalbelia.android.browser.caidan";
	/**
	 * CATEGORY repeats the REFASHLISTACTION string with a ".category" suffix as a separate
	 * literal, so editing one does not update the other.
	 */
	public static final String CATEGORY = "cn.com.dalbelia.android.browser.caidan.category";
	public static final String PC_IMAGE_NAME = "dalbelia_image";
	public static final String DUSTBIN_TABLE = "dustbin_table";
	public static final String DUSTBIN_SEND_TABLE = "dustbin_send_table";
	public static final String READ_HISTORY_TABLE = "read_history_data";
	public static final String USER_FAVORITES_TABLE = "user_favorites_data";
	public static final String SURVEY_TABLE = "survey_data";
	public static final String COLLECTION_UPDATE_BROADCAST = "collection_update_broadcast";
	/**
	 * From here on the event codes are static but not final, so they are read at run time and any
	 * code can reassign them, with the change seen by every later reader in the process.
	 * COUNTER_AREA has no initializer and holds 0 until assigned.
	 */
	public static int COUNTER_AREA;//进入版块
	/**
	 * COUNTER_POSTS and BBS_POST are both 4027; code that receives 4027 cannot tell which of the
	 * two names was used.
	 */
	public static int COUNTER_POSTS = 4027;//发新帖
	public static int COUNTER_POSTS_TRAVEL = 9452;
	public static int COUNTER_PERSONAL_CENTER = 357;//进入个人中心
	public static int MY = 4218;
	public static int MY_POST_LIST = 4226;
	public static int MY_REPLY_POST_LIST = 4227;
	public static int MY_PICK_POST_LIST = 4228;
	public static int MY_DRAFT = 4229;//草稿箱
	public static int MY_DRAFT_CLICK = 5459;//草稿箱
	public static int MY_LOGIN = 4220;
	public static int MY_ARTICLE_COLLECTION = 4231;//资讯收藏
	public static int MY_BBS_COLLECTION = 4232;
	public static int MY_POST_REPLY_LIST = 4243;
	public static int MY_CAR_COLLECTION = 4234;//车型收藏
	public static int MY_POST_COLLECTION = 4233;//帖子收藏
	public static int MY_CAR_CLUB = 6104;
	public static int RECENT_SCAN = 6122;//我的最近浏览
	public static int CLICK_RECENT_BROWSE = 6126;//点击帖子
	
	public static int MY_EXPERT_COLLECTION = 7714;//主编车评
	public static int MY_VIDEO_COLLECTION = 7715;//视频收藏
	public static int BBS_LIST = 4026;//论坛首页
	public static int BBS_SQUARE = 4022;// 版块广场
	public static int BBS_AREA = 4024;// 进入版区
	public static int BBS_MULTIPLE = 4025;//切换版块
	public static int BBS_CAR_SERIREL = 4023;//车系版区
	public static int BBS_POST = 4027;// 进入帖子
	public static int BBS_COLLECTION = 6144;//论坛收藏
	public static int BBS_RECENT_BROWSE = 6000;//论坛最近浏览
	public static int CLICK_MY_COLLECT = 6118;
	public static int FORUM_COLLECT_SUCCESS = 7728;
	public static int POST_COLLECT_SUCCESS = 7729;
	/**
	 * 切换精华
	 */
	public static int BBS_ESSENCE = 4395;
	/** 切换最新发表 */
	public static int BBS_LATEST_PUBLICATION = 4393;
	/** 切换最新回复 */
	public static int BBS_LATEST_REPLYTV = 4394;
	
	/** 版块卖车问价点击取消  */
	public static int BBS_ASK = 4396;
	/** 版块卖车页点击列表页   */
	public static int BBS_QUESTION = 7102;	
	/** 卖车问价列表页点击单品页  */
	public static int BBS_QUESTION_TO_ASK = 7705;		
	
	
	
	/**
	 * 版块点击
	 */
	public static int BBS_HOT_FORUM = 4452;
	/**
	 * 版区点击更多按钮   
	 */
	public static int BBS_TAB_MORE = 6173;
	
	/**
	 * 发帖 
	 */
	public static int BBS_SEND_POST = 4212;
	/** 普通帖子发帖统计 */
	public static int BBS_SEND_POST_NORMAL = 5265;
	/** 实时帖子发帖统计 */
	public static int BBS_SEND_POST_LIVE = 5266;
	/** 提问帖子发帖统计 */
	public static int BBS_SEND_POST_QUESTION = 5266;
	/** 回复帖子 */
	public static int BBS_REPLY_POST = 4215;
	/**
	 * The car-serial send codes run 5267, 5268, 5268: LIVE and QUESTION share 5268, just as
	 * BBS_SEND_POST_LIVE and BBS_SEND_POST_QUESTION above share 5266, so each of these pairs gives
	 * one value whichever name is used.
	 */
	public static int CAR_SERIAL_SEND_POST_NORMAL = 5267;
	public static int CAR_SERIAL_SEND_POST_LIVE = 5268;
	public static int CAR_SERIAL_SEND_POST_QUESTION = 5268;
	public static int SEND_POST_SUCCESS = 6092;
	public static int SEND_POST_FAIL = 6101;
    //发帖
    public static int  BBS_POST_MAIN_COPY = 7110;
    public static int  BBS_POST_MAIN_COPY_CHOOSE = 7104;
	public static int BBS_POST_MAIN_EDIT = 4575;
	public static int EDIT_BBS_POST = 4574;
	/**
	 * LIB_BBS_LIST has the same 4026 as BBS_LIST, and LIB_RECENT_SCAN the same 4211 as BBS_VISIT,
	 * so each pair yields one value whichever name is used.
	 */
	public static int LIB_BBS_LIST = 4026;//论坛
	public static int LIB_RECENT_SCAN = 4211;
  
	/*论坛积分*/
	public static int LIB_BUSINESS_LIST = 6090;//车会首页积分榜
	public static int LIB_BUSINESS_JOIN_CLUB = 6099;//加入车会积分行为
	public static int LIB_SIGNED_LIST = 6495;//我的签到
	public static int LIB_QQ_GROUP_LIST = 6068;//我的QQ群
	 public static int LIB_SIGNE_SEE = 6520;//立即签到成功点击
	 public static int LIB_SIGNE_btn = 6519;//立即签到        点击
	public static int LIB_BUSINESS_INTEGRAL = 8292;//查看累计积分

	//无回复
	public static int LIB_SEE_UNREPLY = 7040;
	public static int LIB_VIGIOUS = 8291;//活力值
	public static int LIB_ASSIST99 = 7039;

	
	/**
	 * 论坛
	 */
	public static int POST_FORUM_POST = 4401;//关注
	public static int POST_FORUM_HOME_HOT = 4414;
	public static int POST_SERIAL = 4400;//车系
	public static int POST_CARSERIES_FORUM_POST = 4402;//车系说关注
	public static int POST_SUPPORT = 4399;//支持
	public static int POST_SUPPORT_USER = 4213;//赞他的人
	public static int POST_TEST_DRIVER = 4823;// 车系页面 点击 体验头牌
	/**
	 * The VIDEO_SHARE family sits at fixed offsets from its base 10697: the bottom panel click is
	 * base+5, then WEIXIN +6, CIRCLE +7, LINK +8, CARD +9, WEIBO +10, QQ +11, QQZONE +12, the
	 * three WEB codes +13 to +15 and the six CARD_FLUID codes +16 to +21; for example
	 * VIDEO_SHARE_BOTTOM_QQ is 10697 + 11 = 10708. The article, post and KOL share families use
	 * the same offsets from their own bases.
	 */
	public static int VIDEO_SHARE = 10697;         //视频分享
    public static int VIDEO_SHARE_WEB_WEIXIN = 10710;    //微信登录视频网页通过微信分享
    public static int VIDEO_SHARE_WEB_CIRCLE = 10711;   //微信登录视频网页通过微信朋友圈分享
    public static int VIDEO_SHARE_WEB_CARD = 10712;    //微信登录视频网页通过爆米花分享
    public static int VIDEO_SHARE_CARD_FLUID_WEIXIN = 10713;  //爆米花流体页面通过微信分享
    public static int VIDEO_SHARE_CARD_FLUID_CIRCLE = 10714; //爆米花流体页面通过微信朋友圈分享
    public static int VIDEO_SHARE_CARD_FLUID_sina = 10715;  //爆米花流体页面通过新浪分享
    public static int VIDEO_SHARE_CARD_FLUID_qq = 10716;   //爆米花流体页面通过QQ分享
    public static int VIDEO_SHARE_CARD_FLUID_qqzone = 10717; //爆米花流体页面通过QQzone分享
    public static int VIDEO_SHARE_CARD_FLUID_pic = 10718;  //爆米花流体页面通过保存图片分享
    public static int VIDEO_SHARE_BOTTOM_WEIXIN = 10703; //底部分享面板微信点击
    public static int VIDEO_SHARE_BOTTOM_CIRCLE = 10704;  //底部分享面板朋友圈点击
    public static int VIDEO_SHARE_BOTTOM_CARD = 10706;   //底部分享面板爆米花点击
    public static int VIDEO_SHARE_BOTTOM_LINK = 10705;   //底部分享面板复制链接点击
    public static int VIDEO_SHARE_BOTTOM_CLICK = 10702;  //底部分享面板点击
    public static int VIDEO_SHARE_BOTTOM_QQ = 10708;   //底部分享面板QQ点击
    public static int VIDEO_SHARE_BOTTOM_QQZONE = 10709;  //底部分享面板QQ空间点击
    public static int VIDEO_SHARE_BOTTOM_WEIBO = 10707;  //底部分享面板新浪点击

    /**
     * The _hj video codes do not follow those offsets: from base 11935 the WEB codes are 11940,
     * 11944 and 11942 (WEIXIN, CIRCLE, CARD), the CARD_FLUID codes run 11945 to 11950, and there
     * are no bottom-panel codes.
     */
    public static int VIDEO_SHARE_hj = 11935;         //视频分享
    public static int VIDEO_SHARE_WEB_WEIXIN_hj = 11940;    //微信登录视频网页通过微信分享
    public static int VIDEO_SHARE_WEB_CIRCLE_hj = 11944;   //微信登录视频网页通过微信朋友圈分享
    public static int VIDEO_SHARE_WEB_CARD_hj = 11942;    //微信登录视频网页通过爆米花分享
    public static int VIDEO_SHARE_CARD_FLUID_WEIXIN_hj = 11945;  //爆米花流体页面通过微信分享
    public static int VIDEO_SHARE_CARD_FLUID_CIRCLE_hj = 11946; //爆米花流体页面通过微信朋友圈分享
    public static int VIDEO_SHARE_CARD_FLUID_sina_hj = 11947;  //爆米花流体页面通过新浪分享
    public static int VIDEO_SHARE_CARD_FLUID_qq_hj = 11948;   //爆米花流体页面通过QQ分享
    public static int VIDEO_SHARE_CARD_FLUID_qqzone_hj = 11949; //爆米花流体页面通过QQzone分享
    public static int VIDEO_SHARE_CARD_FLUID_pic_hj = 11950;  //爆米花流体页面通过保存图片分享



	public static int ARTICLE_BIG_IMAGE = 4287;
    /**
     * Base 10651 with the same offsets as VIDEO_SHARE: for example ARTICLE_SHARE_BOTTOM_CLICK is
     * 10651 + 5 = 10656 and ARTICLE_SHARE_CARD_FLUID_pic is 10651 + 21 = 10672.
     */
    public static int ARTICLE_SHARE = 10651;         //分享前分享面板点击
    public static int ARTICLE_SHARE_WEB_WEIXIN = 10664;    //微信登录网页通过微信分享
    public static int ARTICLE_SHARE_WEB_CIRCLE = 10665;   //微信登录网页通过微信朋友圈分享
    public static int ARTICLE_SHARE_WEB_CARD = 10666;        //微信登录网页通过爆米花分享
    public static int ARTICLE_SHARE_CARD_FLUID_WEIXIN = 10667;  //爆米花流体页面通过微信分享
    public static int ARTICLE_SHARE_CARD_FLUID_CIRCLE = 10668; //爆米花流体页面通过微信朋友圈分享
    public static int ARTICLE_SHARE_CARD_FLUID_sina = 10669;       //爆米花流体页面通过新浪分享
    public static int ARTICLE_SHARE_CARD_FLUID_qq = 10670;          //爆米花流体页面通过QQ分享
    public static int ARTICLE_SHARE_CARD_FLUID_qqzone = 10671;   //爆米花流体页面通过QQzone分享
    public static int ARTICLE_SHARE_CARD_FLUID_pic = 10672;       //爆米花流体页面通过保存图片分享
    public static int ARTICLE_SHARE_BOTTOM_WEIXIN = 10657;    //底部分享面板微信点击
    public static int ARTICLE_SHARE_BOTTOM_CIRCLE = 10658;  //底部分享面板朋友圈点击
    public static int ARTICLE_SHARE_BOTTOM_CARD = 10660;       //底部分享面板爆米花点击
    public static int ARTICLE_SHARE_BOTTOM_LINK = 10659;   //底部分享面板复制链接点击
    public static int ARTICLE_SHARE_BOTTOM_CLICK = 10656;  //底部分享面板点击
    public static int ARTICLE_SHARE_BOTTOM_QQ = 10662;        //底部分享面板QQ点击
    public static int ARTICLE_SHARE_BOTTOM_QQZONE = 10663; //底部分享面板QQ空间点击
    public static int ARTICLE_SHARE_BOTTOM_WEIBO = 10661;    //底部分享面板新浪点击

	public static int BBS_VISIT = 4211;
	public static int BBS_APPLY_PICK = 9410;
	public static int BBS_LANDLORD_OR_ALL = 9406;
	public static int BBS_PAGING = 9407;
	public static int BBS_MANAGE_POST = 9408;
	public static int BBS_MODIFY_POST = 9409;

	public static int BBS_CLUB_DYNAMIC = 7101;
	public static int BBS_CLUB_DYNAMIC_ENTRY_EVENT = 7109;
	public static int CAR_APPROVE_COMMIT = 8979;
	public static int CAR_APPROVE_PAGE = 8983;

	public static int BBS_FORUM_FEEDBACK = 9414;
	public static int BBS_MODE_DAY_OR_NIGHT = 9411;
	public static int BBS_PICTURE_MODE_NOT_WIFI = 9412;
	public static int BBS_TEXT_SIZE = 9413;
	public static int BBS_LIVE_REVERSE = 7941;
	public static int BBS_BOTTOM_REPLY = 9402;
	public static int BBS_BOTTOM_COMMENT = 9403;
	public static int BBS_BOTTOM_COLLECT = 9404;
	public static int BBS_BOTTOM_SHARE = 9405;
	public static int BBS_TOP_FORUM_NAME = 9399;
	public static int BBS_TOP_MORE = 9400;
	public static int BBS_TRAVEL_MENU = 9401;
	public static int BBS_POST_TRAVEL = 9462;
	public static int BBS_TRAVEL_ALL_EVENT = 9821;
	public static int BBS_TRAVEL_RECOMMEND_EVENT = 9820;
	public static int BBS_TRAVEL_RECOMMEND_PAGE = 9445;
	public static int BBS_TRAVEL_ALL_PAGE = 9446;
	public static int BBS_TRAVEL_STRATEGY_PAGE = 9831;
	public static int BBS_TRAVEL_TRAVEL_PAGE = 9830;

    /**
     * BBS_SEND_POST_TRAVEL reuses 5265, the value of BBS_SEND_POST_NORMAL, while
     * COUNTER_POSTS_TRAVEL and BBS_SEND_TRAVEL carry their own codes 9452 and 9453.
     */
    public static int BBS_SEND_POST_TRAVEL = 5265; //旅游
	public static int BBS_SEND_TRAVEL = 9453;
	public static int BBS_TRAVEL_STRATEGY_EVENT = 9823;
	public static int BBS_TRAVEL_TRAVEL_EVENT = 9822;
	public static int BBS_SEND_TRAVEL_POST = 9416;// 发精准帖
	/**
	 * The thirteen BBS_TAB_NN codes are consecutive, so BBS_TAB_NNk equals 6173 + k (NN1 = 6174,
	 * NN13 = 6186); the BBS_TAB_N run below follows the same rule with 6479 + k, from 6480 to
	 * 6492.
	 */
	public static int BBS_TAB_NN1 = 6174;// 版区标签
	public static int BBS_TAB_NN2 = 6175;
	public static int BBS_TAB_NN3 = 6176;
	public static int BBS_TAB_NN4 = 6177;
	public static int BBS_TAB_NN5 = 6178;
	public static int BBS_TAB_NN6 = 6179;
	public static int BBS_TAB_NN7 = 6180;
	public static int BBS_TAB_NN8 = 6181;
	public static int BBS_TAB_NN9 = 6182;
	public static int BBS_TAB_NN10 = 6183;
	public static int BBS_TAB_NN11 = 6184;
	public static int BBS_TAB_NN12 = 6185;
	public static int BBS_TAB_NN13 = 6186;
	public static int BBS_TAB_N1 = 6480;
	public static int BBS_TAB_N2 = 6481;
	public static int BBS_TAB_N3 = 6482;
	public static int BBS_TAB_N4 = 6483;
	public static int BBS_TAB_N5 = 6484;
	public static int BBS_TAB_N6 = 6485;
	public static int BBS_TAB_N7 = 6486;
	public static int BBS_TAB_N8 = 6487;
	public static int BBS_TAB_N9 = 6488;
	public static int BBS_TAB_N10 = 6489;
	public static int BBS_TAB_N11 = 6490;
	public static int BBS_TAB_N12 = 6491;
	public static int BBS_TAB_N13 = 6492;
	/**
	 * The post-management codes from BBS_POST_MANAGE to BBS_POST_REPLY_LOCK_USER run 4566 to 4572
	 * without gaps, in declaration order.
	 */
	public static int BBS_POST_MANAGE = 4566;
	public static int BBS_POST_SETTING_PICK = 4567;
	public static int BBS_POST_RECOMMEND_TOPIC = 4568;
	public static int BBS_POST_ZHUTIE_DEL = 4569;
	public static int BBS_POST_LOCK_USER = 4570;
	public static int BBS_POST_REPLY_DEL = 4571;
	public static int BBS_POST_REPLY_LOCK_USER = 4572;


	// 分享统计

	public static int BBS_SHARE = 4214; // 分享页
	public static int BBS_ROTATE_IMG = 5270;// 图片旋转统计
	public static int BBS_WRITE_DESC = 5269;
	public static int BBS_DELETE_IMG = 5271;// 图片删除
	public static int BBS_LONG_CLICK_IMG = 5272; // 图片长按编码
	public static int BBS_ARTICLE_VOTE = 5321;// 投票编码
	public static int BBS_ARTICLE_VOTE_LIST = 5366;// 参与投票编码
	public static int PRAISE_TO_ME= 5368;// 赞我的
	public static int REPLY_TO_ME_REPLY_IGNORE= 7036;
	public static int PRAISE_COOL= 5992;// 酷

	//问价
	public static int POST_ASK_PRICE = 4762;/* 问询列表页 */
	public static int QUERY_PRICE_SUCCESS_POST = 4778;//问询成功单品

	/** 发帖页活动提醒点击事件 */
	public static int BBS_POST_SHARE_EVENT = 4398;

	/** 列表页菜单 */
	public static int  BBS_POST_REPLY_POST = 5323;
	/**
	 * The three menu codes cover 5323 to 5325, but MINE (5325) is declared before FLOOR (5324), so
	 * declaration order is not value order.
	 */
	public static int  BBS_POST_REPLY_MINE = 5325;
	public static int  BBS_POST_REPLY_FLOOR = 5324;

	/**
	 * Each emotion group takes three consecutive codes, 5462 to 5464 for sending and 5465 to 5467
	 * for replying, while the two DEL codes, 5488 and 5671, lie outside those runs.
	 */
	public static int POST_SEND_EMOTION_RECENT = 5462;
	public static int POST_SEND_EMOTION_SAFE_ORANGE = 5463;
	public static int POST_SEND_EMOTION_CAR = 5464;
	public static int POST_SEND_EMOTION_DEL = 5488;
	public static int POST_REPlY_EMOTION_RECENT = 5465;
	public static int POST_REPlY_EMOTION_SAFE_ORANGE = 5466;
	public static int POST_REPlY_EMOTION_CAR = 5467;
	public static int POST_REPlY_EMOTION_DEL = 5671;

	public static int BBS_SURVEY_GOOD = 6969;
	public static int BBS_SURVEY_FEEDBACK = 6970;
	public static int BBS_SURVEY_MORE = 6971;

	public static int BBS_PHOTO_RRE_PAGE = 6977;  //图集列表
	/**
	 * BBS_PICK2 and BBS_PICK_ALL carry the same trailing comment but different values, 6985 and
	 * 6986.
	 */
	public static int BBS_PICK2 = 6985;   //精贴
	public static int BBS_PICK_ALL = 6986;   //精贴
	public static int  POST_TO_TOP = 6987;   //贴子置顶/取消置顶

	//厂商回帖
	public static int   OFFICIAL_CAR_CLUB_LIST = 6040;
	public static int  OFFICIAL_CAR_CLUB_HOME = 6056;
	public static int OFFICIAL_CAR_CLUB_ENTRY = 6453;
	public static int  OFFICIAL_CAR_CLUB_HOME_SHARE = 6454;
	public static int  OFFICIAL_CAR_CLUB_HOME_MODERATOR = 6455;
	public static int  OFFICIAL_CAR_CLUB_HOME_PRESIDENT = 6456;
	public static int  OFFICIAL_CAR_CLUB_HOME_MEMBER = 6457;
	public static int  OFFICIAL_CAR_CLUB_HOME_QQGROUP = 6458;
	public static int  OFFICIAL_CAR_CLUB_HOME_APPLY = 6459;
	public static int   OFFICIAL_CAR_CLUB_HOME_APPLY_MID = 6984;
	public static int  OFFICIAL_CAR_CLUB_HOME_EXIT = 6460;
	public static int  INFORMATION_PHONE_INQUIRY = 4855;
	public static int  INFORMATION_PHONE_INQUIRY_SURE = 4870;
	/**
	 * Unlike the string constants at the top, these key strings are not final, so the compiler
	 * does not inline them and they can be reassigned at run time.
	 */
	public static String KEY_CAR_SERIAL_ID = "carSerialId";
	public static String KEY_TOPIC_ID = "topicId";

	public static int BBS_OFFICIAL_APPLY = 6058;
	public static int BBS_OFFICIAL_APPLY_QULIF_NOT = 6461;
	public static int BBS_OFFICIAL_APPLY_QULIF = 6462;
	public static int  BBS_OFFICIAL_MEMBERS = 6060;//车会成员
	public static int BBS_OFFICIAL_MEMBER_FOCUS = 6463;
	public static int BBS_OFFICIAL_MEMBER_APPOINT_PRESIDENT = 6464;
	public static int BBS_OFFICIAL_MEMBER_DELETE_PRESIDENT = 6465;
	public static int BBS_OFFICIAL_MEMBER_REMOVE_OUT = 6466;
	public static int  NORMAL_CAR_CLUB_ENTRY = 7090;

	//帖子转码后贴子数据打包统计
	public static int   POST_SHARE = 10791;
	public static int   POST_SHARE_WEB_WEIXIN = 10804;
	public static int   POST_SHARE_WEB_CIRCLE = 10805;
	public static int   POST_SHARE_WEB_CARD = 10806;
	public static int   POST_SHARE_CARD_FLUID_WEIXIN = 10807;
	public static int   POST_SHARE_CARD_FLUID_CIRCLE = 10808;
	public static int   POST_SHARE_CARD_FLUID_sina = 10809;
	public static int   POST_SHARE_CARD_FLUID_qq = 10810;
	public static int   POST_SHARE_CARD_FLUID_qqzone =  10811;
	public static int   POST_SHARE_CARD_FLUID_pic = 10812;

	public static int   POST_SHARE_BOTTOM_WEIXIN  = 10797;
	public static int   POST_SHARE_BOTTOM_CIRCLE  = 10798;
	public static int   POST_SHARE_BOTTOM_CARD  = 10800;
	public static int   POST_SHARE_BOTTOM_LINK  = 10799;
	public static int   POST_SHARE_BOTTOM_CLICK  = 10796;

	public static int   POST_SHARE_BOTTOM_QQ  = 10802;
	public static int   POST_SHARE_BOTTOM_QQZONE  = 10803;
	public static int   POST_SHARE_BOTTOM_WEIBO  = 10801;


	//KOL帖子转码后贴子数据打包统计
	public static int   KOL_SHARE = 10743;
	public static int   KOL_SHARE_WEB_WEIXIN = 10756;
	public static int   KOL_SHARE_WEB_CIRCLE = 10757;
	public static int   KOL_SHARE_WEB_CARD = 10758;
	public static int   KOL_SHARE_CARD_FLUID_WEIXIN = 10759;
	public static int   KOL_SHARE_CARD_FLUID_CIRCLE = 10760;
	public static int   KOL_SHARE_CARD_FLUID_sina = 10761;
	public static int   KOL_SHARE_CARD_FLUID_qq = 10762;
	public static int   KOL_SHARE_CARD_FLUID_qqzone =  10763;
	public static int   KOL_SHARE_CARD_FLUID_pic = 10764;

	public static int   KOL_SHARE_BOTTOM_WEIXIN  = 10749;
	public static int   KOL_SHARE_BOTTOM_CIRCLE  = 10750;
	public static int   KOL_SHARE_BOTTOM_CARD  = 10752;
	public static int   KOL_SHARE_BOTTOM_LINK  = 10751;
	public static int   KOL_SHARE_BOTTOM_CLICK  = 10748;

	public static int   KOL_SHARE_BOTTOM_QQ  = 10754;
	public static int   KOL_SHARE_BOTTOM_QQZONE  = 10755;
	public static int   KOL_SHARE_BOTTOM_WEIBO  = 10753;


	public static int   BBS_POST_LARGE_PIC = 10813;   //点击大图

	public static int TRAVEL_IMAGE_ADD_ALBUM = 9444;
	public static int TRAVEL_IMAGE_ADD_TAKE_PHOTO = 9443;

	/**
	 * 帖子尺寸
	 */
	public static int BBS_POST_IMAGE_HIGHT = 7940;

	public static int ZHIDING = 6155;//置顶
	public static int CANCEL_ZHIDING = 6156;//取消置顶
	public static int CANCEL_JINGHUA = 6154;//取消精华

	/**
	 * devID and tab start as null and top starts at -1; each keeps that value until some code
	 * assigns it, so readers must allow for those defaults.
	 */
	public static String devID;
	public static String tab;
	public static int top = -1;
	/**
	 * urlConfigMap is the one map behind all three lookup methods; while it is null every lookup
	 * returns an empty string.
	 */
	public static Map<String, String> urlConfigMap;

	/**
	 * Returns "" when the map is unset or the key is null or empty, otherwise the map's value for
	 * the key; Map.get gives null for a key the map lacks, so callers can get either "" or null,
	 * e.g. getUrl(null) is "" but getUrl("x") on a map without "x" is null.
	 */
	public static String getUrl(String key) {
		if (urlConfigMap != null && key != null && !key.equals("")) {
			return urlConfigMap.get(key);
		}
		return "";
	}

	/**
	 * Same guard and same map as getUrl, so a given key returns the same value through either
	 * method.
	 */
	public static String getOnlineMessage(String key) {
		if (urlConfigMap != null && key != null && !key.equals("")) {
			return urlConfigMap.get(key);
		}
		return "";
	}

	/**
	 * Also reads urlConfigMap with the same guard; the three lookups differ only in name.
	 */
	public static String getAdId(String key) {
		if (urlConfigMap != null && key != null && !key.equals("")) {
			return urlConfigMap.get(key);
		}
		return "";
	}

}
