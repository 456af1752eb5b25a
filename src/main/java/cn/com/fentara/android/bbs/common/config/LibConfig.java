/*
 * Holds process-wide constants for the forum module: action strings, table names, a device ID slot
 * and a long list of integer counter IDs, each tied by its trailing comment to a statistics event
 * such as a screen view or a button press. It also keeps one shared string map that three lookup
 * methods read. Each lookup returns an empty string instead of reading the map when the map is
 * unset or the key is null or empty. The map, the device ID and every int ID are public, non-final
 * statics, so each reader sees whatever value was stored last.
 */
package cn.com.fentara.android.bbs.common.config;

import java.util.Map;

public class LibConfig {
	public final static String PC_IMAGE_NAME = "dalbelia_image" ;
	/**
	 * The category string is the action string plus a trailing segment, so both stay in one dotted
	 * namespace and must be changed together.
	 */
	public final static String REFASHLISTACTION = "cn.com.dalbelia.android.browser.caidan";
	public final static String CATEGORY = "cn.com.dalbelia.android.browser.caidan.category";
	/**
	 * Starts as null and nothing in this class assigns it, so code that reads it before another
	 * part of the program stores a value gets null.
	 */
	public static String devID;
	/**
	 * Table names are plain text; changing one makes later reads and writes use a table of the new
	 * name while rows under the old name stay where they were.
	 */
	public static final String READ_HISTORY_TABLE = "read_history_data";
	public static final String DUSTBIN_SEND_TABLE = "dustbin_send_table";
	public static final String DUSTBIN_TABLE ="dustbin_table";
	public static final String USER_FAVORITES_TABLE = "user_favorites_data";
	public static final String COLLECTION_UPDATE_BROADCAST = "collection_update_broadcast";
	
	//直播
	public static int INFORMATION_PHONE_INQUIRY = 4855;//热门车系电话询价（直播）
	/**
	 * From here on the int IDs are not final, so any code can reassign one at run time and every
	 * later read of that field sees the new value.
	 */
	public static int INFORMATION_PHONE_INQUIRY_SURE = 4870;//热门车系电话询价--确定询价（直播）
	
	public static int ARTICLE_BIG_IMAGE = 4287;//文章点击大图统计
	/**
	 * These two are key strings mixed in among the counter IDs, and like the IDs they are
	 * non-final.
	 */
	public static String KEY_TOPIC_ID = "topicId";//帖子id
	public static String KEY_CAR_SERIAL_ID = "carSerialId";//车系id
	public static int QUERY_PRICE_SUCCESS_POST = 4778;//询价成功发送贴子到论坛数据统计
	public static int POST_ASK_PRICE = 4762;//贴子询价数据统计
	public static int POST_TEST_DRIVER = 4823;//贴子预约试驾数据统计
	
	//论坛模块统计
	public static int BBS_SQUARE = 4022;//广场列表统计
	public static int BBS_CAR_SERIREL = 4023;//车系内列表统计
	public static int BBS_AREA = 4024;//地区内列表统计
	public static int BBS_MULTIPLE = 4025;//综合项目内列表统计  （我的收藏帖子列表 好友的最新帖子列表）
	public static int BBS_COLLECTION = 6144;//好友的收藏列表统计
	/**
	 * 4026 is also the value of LIB_BBS_LIST near the end of the class, so counts sent under
	 * either name land on one ID.
	 */
	public static int BBS_LIST = 4026;//广场内列表统计
	public static int BBS_QUESTION = 7102;//提问帖子点击
	public static int BBS_QUESTION_TO_ASK = 7705;//我要提问点击
	public static int BBS_LIVE_REVERSE = 7941;//直播贴子倒序按钮点击
	public static int BBS_CLUB_DYNAMIC = 7101;//车友会动态帖点击
	public static int BBS_CLUB_DYNAMIC_ENTRY_EVENT = 7109;//进入车友会动态按钮点击
	
	public static int BBS_POST_SHARE_EVENT = 4398;//贴子分享按钮点击
	public static int BBS_POST_IMAGE_HIGHT = 7940;//图片自适应高度贴子点击
	
	/**
	 * 4027 is also held by COUNTER_POSTS, so the two names report to the same counter.
	 */
	public static int BBS_POST = 4027;//列表项某楼点击及车友会等
	/**
	 * Shares 4211 with LIB_RECENT_SCAN.
	 */
	public static int BBS_VISIT = 4211;//访问统计
	public static int BBS_LATEST_REPLYTV = 4394;//最新回复列表统计
	public static int BBS_LATEST_PUBLICATION = 4393;//最新发表列表统计
	public static int BBS_ESSENCE = 4395;//精华列表统计
	public static int BBS_PICK2 = 6985;//原创列表统计
	public static int BBS_ASK = 4396;//提问列表统计
	public static int BBS_PICK_ALL = 6986;//含原创列表统计
	public static int BBS_HOT_FORUM = 4452;//最热论坛
	
	public static int BBS_POST_MANAGE = 4566;//管理
	public static int BBS_POST_SETTING_PICK = 4567;//加精
	public static int BBS_POST_RECOMMEND_TOPIC = 4568;//转推荐
	public static int BBS_POST_ZHUTIE_DEL = 4569;//主贴删除
	public static int BBS_POST_REPLY_DEL = 4571;//回复删除
	public static int BBS_POST_LOCK_USER = 4570;//该用户锁定
	public static int BBS_POST_REPLY_LOCK_USER = 4572;//回复该用户锁定
	public static int CANCEL_JINGHUA = 6154;//取消加精
	public static int ZHIDING = 6155;//置顶
	public static int CANCEL_ZHIDING = 6156;//取消置顶
	public static int BBS_POST_MAIN_EDIT = 4575;//楼主编辑
	
	public static int BBS_PHOTO_RRE_PAGE = 6977;// 图片翻页统计
	
	// bbs首页下tab切换数据统计
	public static int BBS_TAB_MORE = 6173; //更多
	/**
	 * The NN set runs from 6173 for BBS_TAB_MORE through 6186 for NN13, one ID per tab in the
	 * order listed.
	 */
	public static int BBS_TAB_NN1 = 6174; //编辑定制
	public static int BBS_TAB_NN2 = 6175; //广场
	public static int BBS_TAB_NN3 = 6176; //车系论坛
	public static int BBS_TAB_NN4 = 6177; //活动
	public static int BBS_TAB_NN5 = 6178; //附近
	public static int BBS_TAB_NN6 = 6179; //视频
	public static int BBS_TAB_NN7 = 6180; //照片
	public static int BBS_TAB_NN8 = 6181; //游戏
	public static int BBS_TAB_NN9 = 6182; //官方车友会
	public static int BBS_TAB_NN10 = 6183; //车友会频道页
	public static int BBS_TAB_NN11 = 6184; //我的车友会
	public static int BBS_TAB_NN12 = 6185; //品牌论坛
	public static int BBS_TAB_NN13 = 6186; //求经销商
	
	/**
	 * The N set covers the same tab labels shifted by one: N1 carries the label of BBS_TAB_MORE
	 * and Nk matches NN(k-1), so N13 matches NN12 and nothing in this set matches NN13.
	 */
	public static int BBS_TAB_N1 = 6480; //更多
	public static int BBS_TAB_N2 = 6481; //编辑定制
	public static int BBS_TAB_N3 = 6482; //广场
	public static int BBS_TAB_N4 = 6483; //车系论坛
	public static int BBS_TAB_N5 = 6484; //活动
	public static int BBS_TAB_N6 = 6485; //附近
	public static int BBS_TAB_N7 = 6486; //视频
	public static int BBS_TAB_N8 = 6487; //照片
	public static int BBS_TAB_N9 = 6488; //游戏
	public static int BBS_TAB_N10 = 6489; //官方车友会
	public static int BBS_TAB_N11 = 6490; //车友会频道页
	public static int BBS_TAB_N12 = 6491; //我的车友会
	public static int BBS_TAB_N13 = 6492; //品牌论坛
	
	public static int BBS_SEND_POST_NORMAL = 5265;
	public static int BBS_SEND_POST_QUESTION = 5266;
	/**
	 * Holds 5266, the same value as BBS_SEND_POST_QUESTION, so live and question sends from the
	 * forum count under one ID.
	 */
	public static int BBS_SEND_POST_LIVE = 5266;
	
	public static int CAR_SERIAL_SEND_POST_NORMAL = 5267;
	public static int CAR_SERIAL_SEND_POST_QUESTION = 5268;
	/**
	 * Likewise shares 5268 with CAR_SERIAL_SEND_POST_QUESTION.
	 */
	public static int CAR_SERIAL_SEND_POST_LIVE = 5268;
	
	public static int BBS_WRITE_DESC = 5269;	//说两句
	public static int BBS_ROTATE_IMG = 5270;	//旋转图片次数
	public static int BBS_DELETE_IMG = 5271;	//删除图片次数
	public static int BBS_LONG_CLICK_IMG = 5272; //长按删除图片次数
	
	public static int BBS_POST_REPLY_POST = 5323; //回复统计按钮点击	
	public static int BBS_POST_REPLY_FLOOR = 5324; //指定回帖统计
	public static int BBS_POST_REPLY_MINE = 5325; //回复我的统计
	
	public static int BBS_ARTICLE_VOTE = 5321;//文章评分
	public static int BBS_ARTICLE_VOTE_LIST = 5366;//文章投票列表
	
	public static int BBS_SEND_POST = 4212;	//发帖数据统计
	public static int BBS_SHARE = 5993;	//论坛分享点击数据统计
	public static int BBS_REPLY_POST = 4215;	//回帖数据统计
	public static int BBS_POST_LARGE_PIC = 4216;	//点击大图数据统计
	
	public static int BBS_OFFICIAL_APPLY = 6058;	//申请加入俱乐部统计
	public static int BBS_OFFICIAL_MEMBERS = 6060;	//俱乐部成员统计
	public static int BBS_OFFICIAL_APPLY_QULIF_NOT = 6461;	//非俱乐部成员点击申请成为俱乐部成员的次数
	public static int BBS_OFFICIAL_APPLY_QULIF = 6462;	//俱乐部成员点击申请成为俱乐部成员的次数
	public static int BBS_OFFICIAL_MEMBER_FOCUS = 6463;	//关注按钮点击次数
	public static int BBS_OFFICIAL_MEMBER_APPOINT_PRESIDENT = 6464;	//任命会长按钮点击次数
	public static int BBS_OFFICIAL_MEMBER_DELETE_PRESIDENT = 6465;  //会长撤职 点击次数
	public static int BBS_OFFICIAL_MEMBER_REMOVE_OUT = 6466; //移出会员点击次数
	
	public static int POST_SUPPORT = 4399; //帖子顶次数统计
	public static int POST_TO_TOP = 6987; //帖子上置顶动作统计
	public static int POST_SERIAL = 4400; //帖子数统计(针对电动车，概念车，车系论坛)
	public static int EDIT_BBS_POST = 4574 ;// 编辑某楼统计
	public static int POST_SUPPORT_USER = 4213;//支持用户数统计
	public static int POST_FORUM_POST =	4401;//论坛帖子数统计(综合)
	public static int POST_CARSERIES_FORUM_POST = 4402;//论坛帖子数统计(车系)
	public static int POST_FORUM_HOME_HOT = 4414;//论坛首页-最热论坛统计
	//草稿箱
	public static int MY_DRAFT_CLICK = 5459;
	
	public static int PRAISE_TO_ME = 5368;//赞过我的
	
	/** **********************个人中心统计****************************** */
	/** 个人中心点击次数 */
	public static int MY = 4218;
	/** 个人中心已登录点击数 */
	public static int MY_LOGIN = 4220;
	/** 个人中心发帖子统计 */
	public static int MY_POST_LIST = 4226;
	/** 个人中心发回复统计 */
	public static int MY_REPLY_POST_LIST = 4227;
	/** 个人中心精华帖统计 */
	public static int MY_PICK_POST_LIST = 4228;
	/** 个人中心我的回复按钮统计 */
	public static int MY_POST_REPLY_LIST = 4243;
	/** 个人中心文章收藏统计 */
	public static int MY_ARTICLE_COLLECTION = 4231;
	/** 个人中心汽车论坛收藏统计 */
	public static int MY_BBS_COLLECTION = 4232;
	/** 个人中心帖子收藏统计 */
	public static int MY_POST_COLLECTION = 4233;
	/** 个人中心经销商收藏统计*/
	public static int MY_CAR_COLLECTION = 4234;
	/** 个人中心草稿箱统计 */
	public static int MY_DRAFT = 4229;
	//统计专家收藏
	public static int MY_EXPERT_COLLECTION = 7714;
	//统计视频收藏
	public static int MY_VIDEO_COLLECTION = 7715;
	
	public static int POST_SEND_EMOTION_RECENT = 5462; //最近表情
	public static int POST_SEND_EMOTION_SAFE_ORANGE = 5463; //安全可爱风格表情
	public static int POST_SEND_EMOTION_CAR = 5464; //汽车风格表情
	public static int POST_SEND_EMOTION_DEL = 5488; //发表动弹删除表情统计
	
	public static int POST_REPlY_EMOTION_RECENT = 5465; //最近表情
	public static int POST_REPlY_EMOTION_SAFE_ORANGE = 5466; //安全可爱风格表情
	public static int POST_REPlY_EMOTION_CAR = 5467; //汽车风格表情
	public static int POST_REPlY_EMOTION_DEL = 5671; //楼层回复删除表情统计
	
	public static int PRAISE_COOL = 5992; //动态首页 顶 统计
	public static int BBS_RECENT_BROWSE = 6000;
	public static int CLICK_MY_COLLECT = 6118; // 我的帖子收藏统计-入口
	public static int CLICK_RECENT_BROWSE = 6126; // 最近浏览统计-入口
	public static int SEND_POST_SUCCESS = 6092; //发表动弹成功统计
	public static int SEND_POST_FAIL = 6101; //发表动弹失败统计
	
	public static int OFFICIAL_CAR_CLUB_LIST = 6040; //官方俱乐部列表
	public static int OFFICIAL_CAR_CLUB_HOME = 6056; //官方车友会首页
	public static int MY_CAR_CLUB = 6104; //我的车友会详情页入口点击
	public static int OFFICIAL_CAR_CLUB_ENTRY = 6453; //官方车友会,车友会点击
	public static int NORMAL_CAR_CLUB_ENTRY = 7090; //普通车友会点击
	public static int OFFICIAL_CAR_CLUB_HOME_SHARE = 6454; //官方车友会首页分享
	public static int OFFICIAL_CAR_CLUB_HOME_MODERATOR = 6455; //官方车友会首页版主点击
	public static int OFFICIAL_CAR_CLUB_HOME_PRESIDENT = 6456; //官方车友会首页会长点击
	public static int OFFICIAL_CAR_CLUB_HOME_APPLY_MID = 6984; //官方车友会首页中间申请按钮点击
	public static int OFFICIAL_CAR_CLUB_HOME_MEMBER = 6457; //官方车友会首页会员点击
	public static int OFFICIAL_CAR_CLUB_HOME_QQGROUP = 6458; //官方车友会首页QQ群点击
	public static int OFFICIAL_CAR_CLUB_HOME_APPLY = 6459; //申请加入按钮点击
	public static int OFFICIAL_CAR_CLUB_HOME_EXIT = 6460; //退出按钮点击
	
	public static int RECENT_SCAN = 6122;// 微信公众帐号列表统计 
	
	public static int LIB_QQ_GROUP_LIST = 6068; // 点击qq车友会
	
	public static int LIB_BUSINESS_LIST = 6090; // 经销商列表统计
	
	public static int LIB_BUSINESS_JOIN_CLUB = 6099; // 经销商加入车友会统计
	 
	public static int LIB_BUSINESS_INTEGRAL = 8292; //经销商积分统计
	
	public static int LIB_RECENT_SCAN = 4211;	// 最近浏览
	
	public static int LIB_SIGNED_LIST = 6495; // 已经签到列表
	
	public static int LIB_SIGNE_btn = 6519; // 签到
	/**
	 * 签到结果
	 */
	public static int LIB_SIGNE_SEE = 6520; // 签到
	
	/** 周年庆论坛版块有奖调查 */
	public static int BBS_SURVEY_GOOD = 6969;	//有奖调查时点击“满足”统计，目前只用在论坛版本
	public static int BBS_SURVEY_FEEDBACK = 6970;	//有奖调查中反馈成功的统计，目前只用在论坛版本
	public static int BBS_SURVEY_MORE = 6971;	//抽奖时横幅上的“抽奖更多统计”接口,现在被点击只有有奖调查 一处	
	
	// 99 问答录音统计
	public static int LIB_ASSIST99 = 7039;
	
	// 网易统计
	public static int LIB_VIGIOUS = 8291; //融云聊天list
	public static int LIB_SEE_UNREPLY = 7040; // 查看未评论
	public static int REPLY_TO_ME_REPLY_IGNORE = 7036; // 忽略
	
	// 帖子统计
	public static int BBS_POST_MAIN_COPY= 7110;
	public static int BBS_POST_MAIN_COPY_CHOOSE=7104;
	// 收藏成功统计 - 论坛 帖子详情右上角收藏
	public static int FORUM_COLLECT_SUCCESS = 7728;
	public static int POST_COLLECT_SUCCESS = 7729;
	
	/**
	 * Null until some other code assigns a map, and while it is null the three lookups below
	 * return an empty string for every key. The field is public, so replacing the whole map at any
	 * time changes what all three return.
	 */
	public static Map<String, String> urlConfigMap;

	/**
	 * 获取URL
	 */
	public static String getUrl(String key) {
		// Returns an empty string when the map is unset or the key is null or empty, without
		// touching the map. Otherwise it returns the map's value, and Map.get gives null for a key
		// with no entry. Example: getUrl("") yields "", while getUrl("x") on a map lacking x
		// yields null, so callers must handle both.
		return urlConfigMap != null && key != null && !"".equals(key) ? urlConfigMap.get(key) : "";
	}

	/**
	 * 获取在线反馈信息
	 */
	public static String getOnlineMessage(String key) {
		// Same guard and lookup as getUrl against the same map, so feedback text and URLs share
		// one key space and an equal key returns the same value from either method.
		return urlConfigMap != null && key != null && !"".equals(key) ? urlConfigMap.get(key) : "";
	}
	
	public static String getAdId(String key) {
		// Third copy of that guarded lookup; ad IDs come from the same map, so a key used for a
		// URL would also be answered here.
		return urlConfigMap != null && key != null && !"".equals(key) ? urlConfigMap.get(key) : "";
	}
	/**
	 * These fields sit after the methods but are ordinary statics like those above; COUNTER_AREA
	 * at the end has no initializer, so it reads 0 until code assigns it.
	 */
	public static int COUNTER_PERSONAL_CENTER = 357;
	/** 发帖成功、回帖、回复的动弹、点击最近动弹总数统计数据 */
	public static int COUNTER_POSTS = 4027;
	// 微信公众帐号计数区
	public static int LIB_BBS_LIST = 4026;
	/** 直播统计 */
	public static int COUNTER_AREA;
}
