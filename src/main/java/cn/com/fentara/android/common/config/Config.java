/*
 * Holds process-wide shared state as public static fields: string keys, reverse-domain action
 * names, database table names and a large set of numeric ids, many labelled in their comments as
 * statistics entries, plus a map of string settings supplied at run time. Most fields are not
 * final, so any class can reassign them and every reader sees the last write; fields with no
 * initializer start at Java's default of 0 or null. setUrlConfigMap stores the map and then
 * rebuilds the two filter lists from it; getUrl, getOnlineMessage and getAdId read single keys
 * from it, returning an empty string until a map has been stored.
 */
package cn.com.fentara.android.common.config;

import cn.com.fentara.android.browser.model.CommentInfor;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 引流代码配置
 * 
 */
public class Config {
	/**
	 * Starts as null and is not assigned anywhere in this class, so any reader must cope with null
	 * until some other code sets it.
	 */
	public static String devID = null;
	/**
	 * Starts true; because it is not final, a check on it is evaluated at run time and follows any
	 * reassignment, rather than being folded to a constant at compile time.
	 */
	public static boolean DEBUG = true;
	
	/** 用于搜索资讯页面时所带参数     */
	public static String KEY_TITLE = "title";
	/**
	 * Like the other KEY_ strings here, this is a mutable static rather than a constant, so the
	 * writing and reading sides stay matched only because both read the same field; reassigning it
	 * at run time changes the key for every later use.
	 */
	public static String KEY_HOT_SALE_DATA = "key_hot_sale_data";
	public static String KEY_FROM_CAR_MODEL = "key_from_car_model";
	/**
	 * A single flag shared by the whole process; static fields are initialised once per class
	 * load, so once set to false it stays false for the rest of the process unless code sets it
	 * back.
	 */
	public static boolean isFirstEnterHotSale = true;
	/**
	 * These values are camel-case or bare words rather than key_-prefixed; a reader must use the
	 * same field, or exactly this text, to get the value back.
	 */
	public static String KEY_TOPIC_ID = "topicId";
	public static String KEY_WHERE = "where";
	
	
	public static String KEY_URL = "key_url";
	
	/** 统一车型车系  */
	public static String KEY_CAR_TITLE = "carTitle";
	
	/** 城市切换经销商key */
	public final static String CITY_CHANGE_DEALER = "cn.com.dalbelia.android.browser.city.dealer";
	
	/**
	 * KEY_FROM_CAR_SERIAL follows the key_ prefix style of KEY_FROM_CAR_MODEL, while the two id
	 * keys below use camel-case text.
	 */
	public static String KEY_FROM_CAR_SERIAL = "key_from_car_serial";
	public static String KEY_CAR_SERIAL_ID = "carSerialId";
	public static String KEY_CAR_MODEL_ID = "carModelId";
	/** Bundle keys: a series' name, and the config id of a model highlight. */
	public static String KEY_SERIAL_NAME = "carSerialName";
	public static String HIGHLIGHTS_CONFIG_ID = "highlightsConfigId";
	/** Event ids of the model page's contact-sales dialog: open, shop call/shop, sale call/message, sale page, close. */
	public static int MODEL_CONTACT_SALES_CLICK = 11906;
	/**
	 * The values after MODEL_CONTACT_SALES_CLICK 11906 run consecutively from 11907 to 11912, one
	 * per action, in the same order as the comment above them.
	 */
	public static int MODEL_CONTACT_SHOP_PHONE_CLICK = 11907;
	public static int MODEL_CONTACT_SHOP_CLICK = 11908;
	public static int MODEL_CONTACT_SALE_PHONE_CLICK = 11909;
	public static int MODEL_CONTACT_SALE_MSG_CLICK = 11910;
	public static int MODEL_CONTACT_SALE_CLICK = 11911;
	public static int MODEL_CONTACT_CLOSE_CLICK = 11912;
	
	public static String KEY_BOOLEAN="key_boolean";
	/** 厂商指导价                    */
	public static String KEY_OFFICIAL_PRICE = "key_official_price";
	
	//在中间主页中的参数
	public static String KEY_FROM_WHERE ="key_from_where";
	/**优惠列表*/
	public static int CAR_LIST_DISCOUNT = 4805;
	/**中间主页优惠*/
	public static int CAR_MAIN_DISCOUNT=4809;
	/**优惠列表请求成功*/
	public static int CAR_DISCOUNT_LIST_SUCCESS = 4811;
	/**优惠列表请求失败*/
	public static int CAR_DISCOUNT_LIST_FAIL=4812;
	/**优惠列表到优惠详情请求成功*/
	public static int CAR_DISCOUNT_WEBVIEW_SUCCESS=4813;
	/**优惠列表到优惠详情请求失败*/
	public static int CAR_DISCOUNT_WEBVIEW_FAIL=4814;
	/**中间主页优惠请求成功*/
	public static int CAR_DISCOUNT_MAIN_SUCCESS=4819;
	/**中间主页优惠请求失败*/
	public static int CAR_DISCOUNT_MIAN_FAIL=4820;
	/**优惠列表到优惠详情*/
	public static int CAR_DISCOUNT_WEBVIEW_TOP=4806;
	
	/**
	 * A final String initialised with a literal is a compile-time constant, so classes that use it
	 * copy the text into their own bytecode; changing it here reaches them only after they are
	 * recompiled.
	 */
	public static final String DOWNLOADMANAGEACTION = "cn.com.dalbelia.android.browser.gif";
	
	/** 首页刷新*/
	public static final String REFASHLISTACTION = "cn.com.dalbelia.android.browser.caidan";
	
	/**
	 * Equals the REFASHLISTACTION text with .category appended, so the two strings differ and an
	 * exact match on one never matches the other.
	 */
	public static final String CATEGORY = "cn.com.dalbelia.android.browser.caidan.category";
	
	/**车型首页*/
	public static int CAR_MODEL_HOME = 4038;
	/**车型参数*/
	public static int CAR_MODEL_PARAMS = 4039;
	/**车型点赞*/
	public static int CAR_MODEL_COMMENT = 4041;
	/**车型品牌*/
	public static int CAR_MODEL_BRAND = 4042;
	/**车型找车*/
	public static int CAR_MODEL_FINDCAR = 4043;
	public static int DISCOUNT_ACTIVITY = 4368;
	/**车型询底价*/
	public static int CAR_MODEL_QUREPRICE = 4357;
	/**车型降价通知 */
	public static int CAR_MODEL_PRICEDOWN = 4359;
	/**车型分期 */
	public static int CAR_MODEL_FENQI = 4358;
	/**车型拼团 */
	public static int CAR_MODEL_PINTUAN = 4360;
	/**车型车系优惠 */
	public static int CAR_MODEL_LIST_DISCOUN = 4362;
	/**车型车系询价*/
	public static int CAR_MODEL_LIST_QUREPRICE = 4363;
	/**车型竞品对比 */
	public static int CAR_MODEL_COMPETITION_COMPARE = 4364;
	/**竞品对比条约页 */
	public static int CAR_MODEL_SUMMAI_COMPETE_COMSTRACT = 4364;
	/**车型中间主页询价*/
	public static int CAR_MODEL_TOP_ASK_PRICE = 4772;
	/**车型参数询价*/
	public static int CAR_MODEL_PARAMS_ASK_PRICE = 4774;
	
	/**车型点击电话邀约经销商点击量*/
	public static int CAR_MODEL_DEALER_PHONE_INQUIRY =4865;
	/**车型点击电话邀约确定拨打*/
	public static int CAR_MODEL_DEALER_PHONE_INQUIRY_SURE=4880;
	/**车型中间主页拨打底价*/
	public static int CAR_MODEL_DEALER_QUREPRICE = 10548;
	/**车型中间主页拨打电话*/
	public static int CAR_MODEL_DEALER_TEL = 10549;
	/** 车系中间主页拨打底价*/
	public static int CAR_SERIAL_DEALER_QUREPRICE = 10509;
	/**车系中间主页拨打电话*/
	public static int CAR_SERIAL_DEALER_TEL = 10507;
	/** 用车爱路优惠 */
	public static int CAR_USING_ANQUAN = 5426; 
	/** 用车检查优惠 */
	public static int CAR_USING_JIASHI = 5421;
	/** 用车保养优惠 */
	public static int CAR_USING_BAOYANG = 5422;
	/** 用车保险优惠 */
	public static int CAR_USING_BAOXIAN = 5423;
	/** 用车事故优惠 */
	public static int CAR_USING_SHIGU = 5424;
	/** 用车违章优惠 */
	public static int CAR_USING_WEIZHANG = 5425;
	/** 用车用品优惠 */
	public static int CAR_USING_YONGPIN = 5427;
	/** 用车轮胎优惠 */
	public static int CAR_USING_LUNTAI = 5428;
	/** 用车报店*/
	public static int CAR_USING_BAODIAN = 4197;
	/** 精准找车*/
	public static int EXACT_FIND_CAR_RESULT = 4199;
	/** 新车头部banner*/
	public static int NEW_CAR_HEADER = 4198;
	/** 新车在销车系列表*/
	public static int ON_SELL_SERIAL = 4203;
	/** 新车车型增配*/
	public static int FIND_CAR_ADD_CAR_MODEL = 4204;
	/** 新车降价车系*/
	public static int FIND_CAR_PRICE_DOWN = 4205;
	/** 新车分期商家*/
	public static int FIND_CAR_FENQI = 4206;
	/** 新车团购优惠*/
	public static int FIND_CAR_TUANGOU = 4207;
	/** 新车车图片详情*/
	public static int FIND_CAR_PHOTO_DETAIL = 4295;
	/** 查车图片优惠*/
	public static int FIND_CAR_PHOTO_BUY_TIME = 6975;
	/** 查车热销排行*/
	public static int FINDC_CAR_HOT_SALE_RANK = 4209;
	/** 车型及车系优惠拨打电话 */
	public static int CARSERIES_DISCOUNT_TEL = 4352;
	/** 车型及车系优惠报名 */
	public static int CARSERIES_DISCOUNT_MINE = 4353;
	/**
	 * Holds 4051, the same value as CAR_TEST_DRIVER further down, so the two are interchangeable
	 * wherever only the number is compared.
	 */
	public static int DRIVER = 4051;
	public static int CARMODEL_TOP = 4563;//车模型顶部
	/**
	 * Has no initializer, so it holds Java's default of 0 until some code assigns it.
	 */
	public static int BUY_GROUP;
	public static int CARSERIES_BOTTOM_COMTRACT = 4564;//车系合同底部
	
	/**
	 * No initializer: 0 until assigned elsewhere.
	 */
	public static int CHANNEL_NEWS;
	/** 行业栏目*/ 
	public static int INDUSTRY_LIST = 4019;
	/**
	 * In the values shown, each older detail id is its list id plus 50: INDUSTRY_LIST 4019 gives
	 * 4069 here, and the same offset links LIVE 4013/4063, SHOPPING 4014/4064, PHOTO 4011/4061,
	 * VIDEO 4012/4062 and MARKET 4015/4065.
	 */
	public static int INDUSTRY_LIST_DETAIL = 4069;
	/** 科技栏目*/ 
	public static int TECHNOLOGY_LIST = 4017;
	/**
	 * TECHNOLOGY_LIST 4017 plus 50 gives this 4067.
	 */
	public static int ECHNOLOGY_DETAIL = 4067;
	/** 优惠栏目*/ 
	public static int DISCOUNT_LIST = 4056;
	/** 用车栏目*/ 
	public static int USECAR_LIST = 4016;
	/**
	 * USECAR_LIST 4016 plus 50 gives 4066.
	 */
	public static int USECAR_DETAIL = 4066;
	/**
	 * Each phone-inquiry id and its _SURE partner in this class differ by 15, with _SURE the
	 * higher: 4858 and 4873 here, 4863 and 4878 for DEALER_HOT_LINE, 4857 and 4872 for
	 * CAR_SERIAL_DISCOUNT.
	 */
	public static int BUY_CAR_DISCOUNT_TOP_PHONE_INQUIRY = 4858;
	public static int BUY_CAR_DISCOUNT_TOP_PHONE_INQUIRY_SURE = 4873;

	/**
	 * 文章大图
	 */
	public static int ARTICLE_BIG_IMAGE = 4287;
	/**
	 * 文章评论页
	 */
	public static int ARTICLE_COMMENT_ACTIVITY = 4288;

	/**
	 * Sits among the ask-price values that fill 4761 to 4774, such as POST_ASK_PRICE 4762 and
	 * CAR_SERIAL_LIST_ASK_PRICE 4764.
	 */
	public static int ARTICLE_NORMAL_ASK_PRICE = 4761;
	/**
	 * 文章大图询价
	 */
	public static int ARTICLE_PHOTO_ASK_PRICE = 5339;
	
	/**生活栏目*/ 
	public static int LIVE_LIST = 4013;
	/**
	 * LIVE_LIST 4013 plus 50.
	 */
	public static int LIVE_DETAIL = 4063;
	/**购物*/ 
	public static int SHOPPING_LIST = 4014;
	/**
	 * SHOPPING_LIST 4014 plus 50.
	 */
	public static int SHOPPING_DETAIL = 4064;
	/**本地活动*/ 
	public static int ACTIVITY_LIST = 4057;
	/**本地活动*/ 
	public static int ACTIVITY_DETAIL = 4055;
	public static int COMMENT_DETAIL = 4060;
	/**图片缩略列表*/ 
	public static int PHOTO_LIST = 4011;
	/**图片大图*/ 
	public static int PHOTO_DETAIL = 4061;
	/**视频缩略列表*/ 
	public static int VIDEO_LIST = 4012;
	/**视频播放*/ 
	public static int VIDEO_DETAIL = 4062;
	/**试车缩略列表*/ 
	public static int TEST_LIST = 4010;
	/**新车门缩略列表*/ 
	public static int NEW_CAR_LIST = 4009;
	/**
	 * NEW_CAR_LIST 4009 plus 50 gives 4059, though this name drops the underscore that
	 * NEW_CAR_LIST has.
	 */
	public static int NEWCAR_DETAIL = 4059;
	/**论坛栏目*/ 
	public static int BBS_LIST = 4026;
	public static int HOME_LIST = 4008;
	/**
	 * Both are left at 0 by default, as are FOCUS_COLUMN_CLICK and NEW_LIVE_COLUMN_CLICK further
	 * down.
	 */
	public static int FOCUS_LIST;
	public static int NEW_LIVE_LIST;
	/**
	 * Unlike the list/detail pairs above, HOME_LIST 4008 and HOME_DETAIL 4297 are not 50 apart, so
	 * this detail id cannot be derived from its list id by the offset.
	 */
	public static int HOME_DETAIL = 4297;
	
	/** 栏目定制 */
	public static final String CHANNEL_TABLE = "channel_data";
	/** 首页投票 */
	public static final String HOME_VOTE = "vote_data";
	/** 登陆 */
	public static final String LOGIN_TABLE = "login_table";
	/** collect and read */
	public static final String VIEW_COLLECT = "collect_and_read";
	/** carserial_subcribe_order */
	public static final String CAR_SERIAL_SUBCRIBE_ORDER_TABLE = "carserial_subcribe_order";
	/** 意见反馈 */
	public static final String SURVEY_TABLE = "survey_data";
	/** 每日一图*/
	public static final String GIF_TABLE = "gif_data";
	/** 每日一图评论 */
	public static final String GIF_TABLE_COMMENT = "gif_comment_data";	
	/** 每日一图 */
	public static int GIF_ACTIVITY = 4196;	
	/** 车主点评*/
	public static int CAR_OWNER_COMMENT = 4200;
	/** 车主点评新表*/
	public static final String CAROWNER_COMMENT_TABLE = "carowner_comment_table";
	/** car_serial_order */
	public static final String VIEW_CARSERIAL_ORDER = "car_serial_order";
	/** 查车大图 */
	public static int CAR_PHOTOS_PAGE = 2135;
	/** 消息免打扰 */
	public static final String ISSHOW_TABLE = "isshow_table";
	/** 图片缓存类 */
	public static final String PC_IMAGE_NAME = "dalbelia_image";
	
	/**记录阅读历史*/
	public static final String READ_HISTORY_TABLE = "read_history_data";
	
	/**废纸篓表，表存删除文章*/
	public static final String DUSTBIN_TABLE = "dustbin_table";

	/**本地缓存发帖记录*/
	public static final String DUSTBIN_SEND_TABLE = "dustbin_send_table";
	
	/** 用户操作记录表 */
	public static final String USER_ACTIVITY_TABLE = "user_activity_data";
	/**用户数据*/
	public static final String USER_FAVORITES_TABLE = "user_favorites_data";
	
	/**表项，表存每条文章发帖项*/
	public static final String DUSTBIN_SEND_ITEM_TABLE = "dustbin_send_item_table";
	

	/** 车系顶部 */
	public static int CAR_SERIAL_HOME = 4029;
	 // 车系-询底价
	public static int CAR_SERIAL_QURE_PRICE=4347;
	/**
	 * CAR_SERIAL_FENQI 4346 and CAR_SERIAL_PINTUAN 4348 sit on either side of
	 * CAR_SERIAL_QURE_PRICE 4347; the model-page fields CAR_MODEL_FENQI 4358 and CAR_MODEL_PINTUAN
	 * 4360 follow a different spacing.
	 */
	public static int CAR_SERIAL_FENQI = 4346;
	public static int CAR_SERIAL_PINTUAN = 4348;
	// 车系单个经销商询价
	public static int CAR_SERIAL_DEALER_ASK_PRICE = 4765;
	// 车系详情   询底价
	public static int CAR_SERIAL_QURE_PRICE_BTN_CLICK = 4763;
	// 车系详情   分期
	public static int CAR_SERIAL_FENQI_BTN_CLICK = 4909;
	/** 车系点赞 */
	public static int CAR_SERIAL_COMMENT = 4033;
	/** 车系参数 */
	public static int CAR_SERIAL_PARAMS = 4030;
	/** 车系参数询价*/
	public static int CAR_SERIAL_PARAMS_ASK_PRICE = 4766;
	/** 车系图片 */
	public static int CAR_SERIAL_PHOTO = 4031;
	/** 车系价格 */
	public static int CAR_SERIAL_PRICE = 4032;
	/** 车系爱车论坛 */
	public static int CAR_SERIAL_BBS = 4036;
	/** 车系预算购车 */
	public static int CAR_SERIAL_BUY_LIST_DEFAULT = 4037;
	/** 车系文章  */
	public static int CAR_SERIAL_ARTCLE = 4034;
	/**
	 * Fills 4035 in the run 4029 to 4037 held by the CAR_SERIAL_ page fields from HOME to
	 * BUY_LIST_DEFAULT, just below the CAR_MODEL_ page run starting at 4038.
	 */
	public static int CAR_SERIAL_VIDEO = 4035;
	
	/** 车系图片视频列表 */
	public static int CAR_SERIAL_PHOTOS_LIST = 4301;
	/** 车系图片大图 */
	public static int CAR_SERIAL_PHOTO_DETAIL = 6149;
	/** 车系图片视频列表 */
	public static int CAR_SERIAL_PHOTO_VIDEO =6150;
	/**车系图片：上车原创*/
	public static int CAR_SERIAL_SEND_POST_NORMAL = 5267;
	/**车系图片：上车提问*/
	public static int CAR_SERIAL_SEND_POST_QUESTION = 5268;
	
	/** 车型图片 */
	public static int CAR_MODEL_PHOTO = 4040;
	/** discount list*/
	public static int DISCOUNT_SELECT_SORT = 4365;
	
	/**
	 * DISCOUNT_TEL 4366, DISCOUNT_MINE 4367 and DISCOUNT_ACTIVITY 4368 follow DISCOUNT_SELECT_SORT
	 * 4365 in one unbroken run.
	 */
	public static int DISCOUNT_TEL=4366;
	public static int DISCOUNT_MINE=4367;
  
	/**竞品对比*/
	public static int CAR_MODEL_VS = 4202;
	public static int CAR_SERIAL_COMPLETE_CONTRAST = 4562;//车系竞品对比plus
	public static int CAR_SERIAL_LIST_PRICE = 4349;//车系车系页经销商
	/**
	 * CAR_SERIAL_LIST_PRICE 4349, CAR_SERIAL_DEALER 4350 and CAR_SERIES_SUMMAI_COMPETE_SERIES 4351
	 * continue the series run 4345 to 4348 without a gap.
	 */
	public static int CAR_SERIAL_DEALER = 4350;//车系经销商首页
	public static int CAR_SERIES_SUMMAI_COMPETE_SERIES = 4351;//竞品对比车系页
	
	/** 车系点击热门品牌车系页*/
	public static int CAR_SERIAL_HOT_BRAND = 6722;
	
	/**经销商点击立即洽谈*/
	public static int DEALER_HOT_LINE_PHONE_INQUIRY =4863;
	/**经销商点击确定按钮*/
	public static int DEALER_HOT_LINE_PHONE_INQUIRY_SURE=4878;
	/**经销商点击立即洽谈*/
	public static int DEALER_LIST_PHONE_INQUIRY =4862;
	/**经销商点击确定按钮*/
	public static int DEALER_LIST_PHONE_INQUIRY_SURE=4877;
	
	/** 首页包括5个板块*/
	public static int HOME_LOAD_ONE = 3929;
	/**
	 * HOME_LOAD_ONE to HOME_LOAD_FIVE take the consecutive values 3929 to 3933.
	 */
	public static int HOME_LOAD_TWO = 3930;
	public static int HOME_LOAD_THREE = 3931;
	public static int HOME_LOAD_FOUR = 3932;
	public static int HOME_LOAD_FIVE = 3933;
	
	/** 内页焦点图 6个流量*/
	public static int HOME_FOCUS_ONE = 3907;
	/**
	 * The six focus values skip 3909: they run 3907, 3908, then 3910 to 3913.
	 */
	public static int HOME_FOCUS_TWO = 3908;
	public static int HOME_FOCUS_THREE = 3910;
	public static int HOME_FOCUS_FOUR = 3911;
	public static int HOME_FOCUS_FIVE = 3912;
	public static int HOME_FOCUS_SIX = 3913;
	
	/** 内页焦点图 6个流量*/
	public static int EXPERT_FOCUS_ONE = 4536;
	/**
	 * EXPERT_FOCUS_ONE to SIX hold 4536 to 4541, and CLICK_FOCUS_PICTURE_1 to 6 below repeat
	 * exactly the same six values.
	 */
	public static int EXPERT_FOCUS_TWO = 4537;
	public static int EXPERT_FOCUS_THREE = 4538;
	public static int EXPERT_FOCUS_FOUR = 4539;
	public static int EXPERT_FOCUS_FIVE = 4540;
	public static int EXPERT_FOCUS_SIX = 4541;
	/**
	 * CLICK_FOCUS_PICTURE_n equals the EXPERT_FOCUS field at the same position, for example _3 and
	 * THREE are both 4538, so the number alone does not say which field was used.
	 */
	public static int CLICK_FOCUS_PICTURE_1 = 4536;
	public static int CLICK_FOCUS_PICTURE_2 = 4537;
	public static int CLICK_FOCUS_PICTURE_3 = 4538;
	public static int CLICK_FOCUS_PICTURE_4 = 4539;
	public static int CLICK_FOCUS_PICTURE_5 = 4540;
	public static int CLICK_FOCUS_PICTURE_6 = 4541;
	/**专家id 切换设置*/
	public static int EXPERT_SWTICH_COMMENT = 4544;
	/**
	 * Follows EXPERT_SWTICH_COMMENT 4544 as 4545; no field here holds 4546, and the concern values
	 * resume at 4547.
	 */
	public static int EXPERT_SWTICH_ALL = 4545;
	/**专家id 切换开启关注专家之后一键关注*/
	public static int EXPERT_ADD_CONCERN_ARTICLE = 4547;
	/**
	 * The three EXPERT_ADD_CONCERN_ values take 4547, 4548 and 4549 in the order ARTICLE, ALL,
	 * SUBJECT.
	 */
	public static int EXPERT_ADD_CONCERN_ALL = 4548;//关注全部专家
	public static int EXPERT_ADD_CONCERN_SUBJECT = 4549;
	
	
	
	/**试驾统计数据**/
	/**试驾顶部*/
	public static int CAR_SERIAL_TOP_TEST_DRIVER = 4824;
	/**试驾顶部*/
	public static int CAR_MODEL_TOP_TEST_DRIVER = 4831;
	/**试驾列表*/
	public static int CAR_SERIAL_LIST_TEST_DRIVER = 4825;
	/**试驾底部*/
	public static int CAR_SERIAL_BOTTOM_TEST_DRIVER = 4826;
	/**
	 * Together with the fields above and POST_TEST_DRIVER, the test-drive values fill 4823 to 4831
	 * with no gaps and no repeats.
	 */
	public static int CAR_SERIAL_DEALER_TEST_DRIVER = 4828;
	public static int CAR_MODEL_PHOTO_TEST_DRIVER = 4827;
	public static int DEALER_ON_SALE_TEST_DRIVER = 4830;
	public static int DEALER_TOP_TEST_DRIVER = 4829;
	/**帖子试驾*/
	public static int POST_TEST_DRIVER = 4823;
	
	/******中间主页点击电话邀约车系********/
	public static int DISCOUNT_TOP_PRICEDOWN = 6734;
	/**
	 * The DISCOUNT_ fields here fill 6733 to 6741: top 6733 to 6735, DISCOUNT_DEALER_CALL 6736,
	 * middle 6737 and 6738, bottom 6739 to 6741; in each group the NEEDPROMOTE value is the
	 * highest.
	 */
	public static int DISCOUNT_TOP_CALL = 6733;
	/**点击中间主页顶部车系询底价*/
	public static int DISCOUNT_TOP_NEEDPROMOTE = 6735;
	public static int DISCOUNT_MIDDLE_CALL = 6737;
	/**点击中间主页中间车系询底价*/
	public static int DISCOUNT_MIDDLE_NEEDPROMOTE = 6738;
	public static int DISCOUNT_BOTTOM_PRICEDOWN = 6740;
	public static int DISCOUNT_BOTTOM_CALL = 6739;
	/**点击中间主页底部车系询底价*/
	public static int DISCOUNT_BOTTOM_NEEDPROMOTE = 6741;
	public static int DISCOUNT_DEALER_CALL = 6736;
	/**中间主页经销商页车系询底价*/
	public static int DEALER_BOTTOM_NEEDPROMOTE = 6748;
	/**中间主页经销商页车系询底价*/
	public static int DEALER_MIDDLE_NEEDPROMOTE = 6745;
	/**
	 * The DEALER_ fields take 6743 to 6748 except 6747: dealer call 6743, middle call 6744, middle
	 * NEEDPROMOTE 6745, bottom call 6746, bottom NEEDPROMOTE 6748.
	 */
	public static int DEALER_DISCOUNT_BOTTOM_CALL = 6746;
	public static int DEALER_DISCOUNT_MIDDLE_CALL = 6744;
	public static int DEALER_DISCOUNT_DEALER_CALL = 6743;

	
	/**查车帖子猜你喜欢点车系页*/
	public static int GUESS_YOU_LIKE_CRA_SERIAL_CLICK = 9605;
	/**车型页询底价*/
	public static int GUESS_YOU_LIKE_ASK_PRICE_CLICK = 9606;
	/**
	 * GUESS_YOU_LIKE_ values 9605 to 9607 are consecutive; GUESS_YOU_LIKE_FEN_QI_CLICK further
	 * down is 6957, outside that run.
	 */
	public static int GUESS_YOU_LIKE_DISCOUNT_CLICK = 9607;
	
	
	public static int CAR_SERIAL_FENQI_BOTTOM =7056;
	public static int CAR_MODEL_FENQI_BOTTOM =7057;
	public static int CAR_SERIAL_BUY_LIST_DIS =7068;
	public static int CAR_SERIAL_ALL_DEALER_MAP =7069;
	public static int CAR_SERIAL_SINGGLE_DEALER_MAP =7072;
	public static int CAR_MODEL_PRICE =7073;
	/**
	 * CAR_MODEL_BUY_LIST_DEFAULT 7043 and CAR_MODEL_BUY_LIST_DIS 7044 are adjacent, while the
	 * series pair is far apart: CAR_SERIAL_BUY_LIST_DEFAULT 4037 and CAR_SERIAL_BUY_LIST_DIS 7068.
	 */
	public static int CAR_MODEL_BUY_LIST_DEFAULT = 7043;
	public static int CAR_MODEL_BUY_LIST_DIS = 7044;
	public static int CAR_MODEL_BARGAIN =7059;
	public static int CAR_MODEL_DISCOUNT =7060;
	public static int CAR_SERIAL_WHOLE_CITY_BARGAIN =7078;
	public static int CAR_SERIAL_DEALER_NVA = 7065;
	public static int GUESS_YOU_LIKE_FEN_QI_CLICK =6957;
	
	
	public static int CAR_SERIAL_LIST_ASK_PRICE = 4764;
	public static int CAR_SERIAL_DEALER_LIST_ASK_PRICE = 4769;
	public static int DEALER_TOP_ASK_PRICE = 4770;
	public static int DEALER_ON_SALE_ASK_PRICE = 4771;
	public static int CAR_COMMENT_COMPETE = 7066;
	
	
	/**车系点击电话邀约经销商点击量*/
	public static int CAR_SERIAL_DISCOUNT_PHONE_INQUIRY =4857;
	/**车系点击电话邀约确定拨打*/
	public static int CAR_SERIAL_DISCOUNT_PHONE_INQUIRY_SURE=4872;
	
	/**
	 * This pair is 4855 and 4870, 15 apart like every other phone-inquiry pair in the class.
	 */
	public static int INFORMATION_PHONE_INQUIRY =4855;
	public static int INFORMATION_PHONE_INQUIRY_SURE=4870;
	/**
	 * Each query-price FAIL id in this class is its SUCCESS partner plus 1: 4776 gives 4777 here,
	 * 4782 gives 4783 for SERIAL_LIST and 4798 gives 4799 for CAR_MODEL.
	 */
	public static int QUERY_PRICE_FAIL_ARTICLE_MAIN =4777;
	public static int QUERY_PRICE_SUCCESS_ARTICLE_MAIN=4776;
	
	/**车系点击电话邀约经销商点击量*/
	public static int CAR_SERIAL_BOTTOM_PHONE_INQUIRY =4856;
	/**车系点击电话邀约确定拨打*/
	public static int CAR_SERIAL_BOTTOM_PHONE_INQUIRY_SURE=4871;
	
	public static int QUERY_PRICE_FAIL_SERIAL_LIST =4783;
	public static int QUERY_PRICE_SUCCESS_SERIAL_LIST=4782;
	
	/**
	 * GROUP_BUY_NOTIFY pair: 4868 and 4883, 15 apart, with _SURE the higher value.
	 */
	public static int GROUP_BUY_NOTIFY_PHONE_INQUIRY_SURE =4883;
	public static int GROUP_BUY_NOTIFY_PHONE_INQUIRY=4868;
	
	public static int QUERY_PRICE_FAIL_CAR_MODEL =4799;
	public static int QUERY_PRICE_SUCCESS_CAR_MODEL=4798;
	
	/**经销商页面 list**/
	public static int CAR_SERIAL_DEALER_DISCOUNT =6731;
	
	public static int CAR_SERIAL_VR_ICON =6729;
	public static int CAR_DEALER_DISCOUNT =6730;
	
	
	/**
	 * GROUP_BUY pair 4867 and 4882, each one below the matching GROUP_BUY_NOTIFY value.
	 */
	public static int GROUP_BUY_PHONE_INQUIRY_SURE =4882;
	public static int GROUP_BUY_PHONE_INQUIRY=4867;
	
	
	public static int CAR_MODEL_PIC_ASK_PRICE = 4767;
	public static int CAR_MODEL_DEALER_ASK_PRICE = 4773;
	
	/** 帖子详情页投票统计 */
	public static int BBS_ARTICLE_VOTE = 5321;
	/** 帖子列表页投票列表 */
	public static int BBS_ARTICLE_VOTE_LIST = 5366;
	
	// 车系筛选 
	public static int CAR_SERIAL_MORE_CONDITION = 6720;
	/**
	 * CAR_SERIAL_MORE_CONDITION 6720 sits between these two, so the three filter values run 6719
	 * to 6721, and CAR_SERIAL_HOT_BRAND 6722 follows them.
	 */
	public static int CAR_SERIAL_RECENTLY_HISTORY = 6719;
	public static int CAR_SERIAL_QUICK_CHOOSE = 6721;
	
	/**
	 * The MY_ fields from here to MY_DRAFT hold values between 4220 and 4256 in no fixed order;
	 * the OTHER_ fields use 4263 to 4270 next to OTHER 4262.
	 */
	public static int MY_FIND_PWD = 4222;
	public static int MY_RESET_PWD_PHONE = 4224;
	public static int MY_LOGIN = 4220;
	public static int MY_POST_LIST = 4226;
	public static int MY_REPLY_POST_LIST = 4227;
	public static int MY_PICK_POST_LIST = 4228;
	public static int MY_COMMENT_LIST = 4249;
	public static int MY_FANS_LIST = 4251;
	public static int MY_MESSAGE_CHECK_REPLY = 4241;
	public static int MY_REPLY_COMMENT_LIST = 4238;
	public static int MY_REPLY_COMMENT_SINGLE = 4239;
	public static int MY_FOCUS_LIST = 4247;
	/**
	 * MY_REPLY_PRIVATE_MSG and MY_SEND_PRIVATE_MSG both hold 4252, so the number alone does not
	 * say which of the two was used.
	 */
	public static int MY_REPLY_PRIVATE_MSG = 4252;
	public static int MY_COMMENT_REPLY = 4240;
	public static int MY_SEND_PRIVATE_MSG = 4252;
	public static int OTHER_POST_LIST = 4263;
	public static int OTHER_REPLY_POST_LIST = 4268;
	public static int OTHER_PICK_POST_LIST = 4269;
	public static int OTHER_FANS_LIST = 4270;
	public static int OTHER_FOCUS_LIST = 4266;
	public static int OTHER_COMMENT = 4264;
	public static int OTHER_SEND_PRIVATE_MSG = 4267;
	public static int OTHER_CAR = 4265;
	public static int MY_POST_COLLECTION = 4233;
	public static int MY_ARTICLE_COLLECTION = 4231;
	public static int MY_CAR_COLLECTION = 4234;
	public static int MY_BBS_COLLECTION = 4232;
	public static int MY_EDIT_INFOR = 4246;
	public static int MY_CHANGE_PWD = 4256;
	public static int MY_SETTING = 4248;
	public static int MY_SUPPORT = 4255;
	
	public static int MY_DRAFT = 4229;
	public static int MY_PRIVATE_MESSAGE = 5367;
	public static int BBS_POST_RECOMMEND_TOPIC = 4568;
	/**精选*/
	public static int BBS_POST_SETTING_PICK = 4567;
	/**管理*/
	public static int BBS_POST_MANAGE = 4566;
	/**
	 * The BBS_POST_ management values fill 4566 to 4575 except 4573, with EDIT_BBS_POST holding
	 * 4574.
	 */
	public static int BBS_POST_MAIN_EDIT = 4575;
		public static int BBS_POST_ZHUTIE_DEL = 4569;
			public static int BBS_POST_REPLY_LOCK_USER = 4572;
	public static int BBS_POST_LOCK_USER = 4570;
	public static int BBS_POST_REPLY_DEL = 4571;
	public static int MY_MISSION_AGENT = 5369;
	
	/**
	 * These FAIL values sit one above their SUCCESS partners declared later: 4840 and 4841 for
	 * POST_CAR_SERIAL_LIST, 4844 and 4845 for CAR_SERIAL_DEALER.
	 */
	public static int TEST_DRIVE_FAIL_POST_CAR_SERIAL_LIST = 4841;
	public static int TEST_DRIVE_FAIL_CAR_SERIAL_DEALER = 4845;
	
	/**
	 * FAIL is SUCCESS plus 1 again, 4794 and 4795; TEST_DRIVE_FAIL_DEALER_DETAIL 4847 pairs with
	 * TEST_DRIVE_SUCCESS_DEALER_DETAIL 4846 further down.
	 */
	public static int QUERY_PRICE_FAIL_DEALER_DETAIL = 4795;
	public static int QUERY_PRICE_SUCCESS_DEALER_DETAIL = 4794;
	public static int TEST_DRIVE_FAIL_DEALER_DETAIL = 4847;
	/**
	 * The model PIN_TUAN pair 4901 and 4902 continues the series pair 4899 and 4900 declared
	 * below.
	 */
	public static int PIN_TUAN_CAR_MODEL_SUCCESS = 4901;
	public static int PIN_TUAN_CAR_MODEL_FAIL = 4902;
	
	
	/**论坛类型*/
	public static int BBS_ASK =4396;
	/**
	 * BBS_ASK and the three fields here fill 4393 to 4396 in the order LATEST_PUBLICATION,
	 * LATEST_REPLYTV, ESSENCE, ASK.
	 */
	public static int BBS_ESSENCE=4395;
	public static int BBS_LATEST_PUBLICATION=4393;
	public static int BBS_LATEST_REPLYTV=4394;

	/**新车团购*/
	public static int TUAN_MAIN_LIST = 4887;//团购列表页
	/**
	 * These success and fail values run 4889 to 4894, series then model then result page, and in
	 * each pair the fail value is the success value plus 1.
	 */
	public static int GO_TUAN_GOU_SERIAL_SUCCESS = 4889;//车系页提交成功量
	public static int GO_TUAN_GOU_SERIAL_FAIL = 4890;//车系页提交失败量
	public static int GO_TUAN_GOU_MODEL_SUCCESS = 4891;//车型页提交成功
	public static int GO_TUAN_GOU_MODEL_FAIL = 4892;//车型页提交失败
	public static int GO_TUAN_GOU_MAIN_SUCCESS = 4893;//结果页提交成功
	public static int GO_TUAN_GOU_MAIN_FAIL = 4894;//结果页提交失败
	
	/**
	 * CAR_SERIAL_GO_TUAN_GOU 4885 and CAR_MODEL_GO_TUAN_GOU 4886 are adjacent, just below
	 * TUAN_MAIN_LIST 4887.
	 */
	public static int CAR_SERIAL_GO_TUAN_GOU = 4885;//车系页进入开团
	public static int CAR_SERIAL_PINTUAN_BTN_CLICK = 4896;//车系页拼团
	
	
	public static int CAR_MODEL_GO_TUAN_GOU = 4886;//车型页开团
	/**
	 * BTN_CLICK values: PINTUAN series 4896 and model 4897, model PRICEDOWN 4904, FENQI series
	 * 4909 and model 4910.
	 */
	public static int CAR_MODEL_PINTUAN_BTN_CLICK = 4897;
	public static int CAR_MODEL_PRICEDOWN_BTN_CLICK = 4904;
	public static int CAR_MODEL_FENQI_BTN_CLICK = 4910;
	
	public static int PIN_TUAN_CAR_SERIAL_SUCCESS = 4899;//拼团提交成功
	public static int PIN_TUAN_CAR_SERIAL_FAIL = 4900;
	
	
	/**
	 * PRICE_DOWN_NOTIFY_FAIL 4907 is PRICE_DOWN_NOTIFY_SUCCESS 4906 plus 1, like the other result
	 * pairs.
	 */
	public static int PRICE_DOWN_NOTIFY_SUCCESS = 4906;//降价
	public static int PRICE_DOWN_NOTIFY_FAIL = 4907;
	
	/** 低成本营销投放内容 条约*/
	public static int MARKET_LIST = 4015;
	/** 低成本营销投放内容 详情*/
	public static int MARKET_DETAIL = 4065;
	
	
	/**
	 * BBS_VISIT 4211 to BBS_REPLY_POST 4215 form one run, with POST_SUPPORT_USER 4213 between
	 * BBS_SEND_POST 4212 and BBS_SHARE 4214, and BBS_POST_LARGE_PIC 4216 right after.
	 */
	public static int BBS_SEND_POST = 4212;
	public static int BBS_SHARE = 4214;
	public static int  BBS_VISIT = 4211;
	public static int BBS_REPLY_POST = 4215;
	
	/**分期购车商家*/
	public static int BUY_CAR_CALCULATE = 4208;
	public static int CAR_SERIAL_VIDEO_CLICK = 7062;
	
	public static int BBS_POST_LARGE_PIC = 4216;
	
	
	/** 论坛支持用户统计 */
	public static int POST_SUPPORT_USER = 4213;
	
	public static int CAR_SERIAL_PAGE_COMMENT = 7111;
	public static int CAR_SERIAL_CLUB = 7112;

	/**
	 * No initializer, so 0 until assigned.
	 */
	public static int PRICE_PROMOTION;

	public static int GOLD_MALL =	4415;

	/** 比较 */
	public static int COUNTER_CAR_COMPARES =	3934;

	/**
	 * Holds 4025, the same value as BBS_FORUM_COLLECT declared later.
	 */
	public static int BBS_MULTIPLE =  4025;

	/** 侧滑统计*/
	public static int COUNTER_HOME; //计算首页
	/**
	 * These counters, like every COUNTER_ field in this block, have no initializer and start at
	 * Java's default of 0.
	 */
	public static int HOME_FORE; //计算首页停留时长
	public static int COUNTER_CAR_MODEL_MAIN; //计算车型馆
	public static int COUNTER_BBS; //计算论坛
	/** Counter ids of picture views: car model pictures, car series pictures, the picture gallery.
	 *  0 until configured; CountUtils skips a counter of 0. */
	public static int COUNTER_CAR_MODEL_PHOTOS;
	public static int COUNTER_CAR_SERIALS_PHOTOS;
	public static int COUNTER_GALLERY;
	public static int COUNTER_LIVE_ARTICLE; //计算生活资讯/文章
	public static int COUNTER_VIDEO_ARTICLE; //计算视屏
	public static int COUNTER_CAR_PHOTOS; //计算查车图片
	public static int COUNTER_CAR_COMPARE; //计算比较
	public static int COUNTER_CAR_DEALER; //计算单家经销商
	public static int COUNTER_CAR_SERIALS_MAIN; //中间主页
	public static int COUNTER_CAR_SERIALS; //车系页（旧车型库）; 0 until configured
	public static int COUNTER_CAR_LIST_PHOTOS; //车系图片列表页
	public static int COUNTER_CAR_CALCULATOR;
	public static int COUNTER_CAR_SERIAL_CALCULATOR;
	public static int COUNTER_CAR_SERIALS_DISCOUNT;
	public static int COUNTER_CAR_SERIAL_DISCOUNT; //车系页优惠数据
	public static int COUNTER_ARTICLE_NEW; //资讯
	public static int COUNTER_LIBRARY; //资料
	public static int COUNTER_ASK_PRICE; //询价详情页
	public static int COUNTER_PERSONAL_CENTER; //个人中心
	public static int COUNTER_SEARCH_RESULT; //搜索结果页
	public static int COUNTER_HOT_CAR_RANK; //热销车型排行
	public static int COUNTER_PRICE;
	public static int COUNTER_FEATURE;
	public static int COUNTER_SEARCH; //首页全局搜索
	public static int COUNTER_CALL;
	public static int COUNTER_LOAN;
	public static int COUNTER_POSTS; //论坛
	public static int COUNTER_AREA; //本地区资讯
	public static int COUNTER_DATE_DRIVER;
	public static int COUNTER_CAR_PHOTO_COMPARE;
	public static int COUNTER_START_COMPARE; //点击开始对比的次数
	public static int COUNTER_START_CALCULAT; //点击开始计算的次数
	public static int COUNTER_TO_GROUP_BUY; //去拼团的次数
	public static int COUNTER_GET_PROMOTION; //点击立即获取成交优惠的次数
	public static int COUNTER_SUBMIT; //提交成功次数
	public static int COUNTER_FULL_PAYMENT; //点击全款购车的次数
	public static int COUNTER_I_WANT_PROMOTION; //点击我要优惠的次数
	public static int COUNTER_ARTICLE;
	public static int COUNTER_BBS_LIST;
	/** Counters of the online bbs forum pages (phone, pc, photograph, diy, used) and the forum tab;
	 *  0 until configured, like the counters above. */
	public static int COUNTER_BBS_PHONE;
	public static int COUNTER_BBS_PC;
	public static int COUNTER_BBS_PHOTOGRAPH;
	public static int COUNTER_BBS_DIY;
	public static int COUNTER_BBS_USED;
	public static int COUNTER_FOURM;
	

	/** 文章添加到车型资质车系对比  */
	public static int  CAR_PAGRAM_VS_ARTCLE = 4371;
	/** 车型添加到车型资质车系比较  */
	public static int  CAR_PAGRAM_VS = 4047;
	/** 图片车型添加到车系对比   */
	public static int  CAR_PHOTO_VS = 4048;
	/** 新版图片车型添加到车系对比   */
	public static int  CAR_PHOTO_VS_NEW = 4210;
	
	/** 专家 */
	public static int EXPERT = 4489;
	/** 专家评论*/
	public static int EXPERT_ARTICLE = 4490 ;
	/** 专家专题 */
	public static int EXPERT_SUBJECT = 4491;
	/** 专家全部 */
	public static int EXPERT_ALL = 4492;
	/** 已关注专家 */
	public static int EXPERT_CONCERNED = 4493;
	public static int  MY = 4218;
	
	/**
	 * AGENCY_DETAIL_DISCOUNT and CAR_SERIAL_DEALER_DETAIL_DISCOUNT both hold 4375; the
	 * dealer-detail values fill 4372 to 4376 as TEL, PRE, QUREPRICE, DISCOUNT, ONSELL.
	 */
	public static int AGENCY_DETAIL_DISCOUNT = 4375;
	public static int CAR_SERIAL_DEALER_DETAIL_DISCOUNT = 4375;
	public static int CAR_SERIAL_DEALER_DETAIL_ONSELL = 4376;
	public static int CAR_SERIAL_DEALER_DETAIL_TEL = 4372;
	public static int CAR_SERIAL_DEALER_DETAIL_QUREPRICE = 4374;
	public static int CAR_SERIAL_DEALER_DETAIL_PRE = 4373;
	
	/** 专家订阅 */
	public static int EXPERT_CHANNEL_RECOMMEND = 6516;
	/**
	 * 6516 to 6518 follow CAR_USING_CHAXUN 6512, CAR_USING_DAYI 6513 and MY_DAYI 6514; no field
	 * here holds 6515.
	 */
	public static int EXPERT_CHANNEL_ALL = 6517;
	public static int EXPERT_CHANNEL_MY = 6518;
	public static int MY_DAYI = 6514;
	
	/**
	 * INFORMATIONARTICLE_ values 9510 to 9512 and ARTICLE_ values 9518 to 9520 line up by suffix,
	 * TO_CAR_SERIAL, TO_ASKPRICE, TO_CAR_DRIVE, each pair eight apart.
	 */
	public static int INFORMATIONARTICLE_TO_CAR_SERIAL = 9510;
	public static int INFORMATIONARTICLE_TO_ASKPRICE = 9511;
	public static int INFORMATIONARTICLE_TO_CAR_DRIVE = 9512;
	/**图文统计**/
	public static int ARTICLE_TO_CAR_SERIAL =9518;
	public static int ARTICLE_TO_ASKPRICE = 9519;
	public static int ARTICLE_TO_CAR_DRIVE = 9520;
	public static int EXPERT_LIST_IMGAGE = 10478;
	
	public static int CAR_MODEL_COMPETE = 10544;
	
	
	/** 咨询 */
	public static int CAR_MODEL_CONSULT = 7890;
	public static int CAR_MODEL_GET_PRICE = 7891;
	public static int CAR_MODEL_ELECT = 8981;
	/**
	 * FINDELECTCAR_ values 8974 to 8977 are consecutive; CAR_MODEL_ELECT 8981 stands apart from
	 * them.
	 */
	public static int FINDELECTCAR_PRICE =8974;
	public static int FINDELECTCAR_RANGE = 8975;
	public static int FINDELECTCAR_HOT = 8976;
	public static int FINDELECTCAR_MORE =8977;
	
	public static int CAR_MODEL_AILIPAY = 9083;
	public static int CAR_SERIAL_AILIPAY = 9081;
	
	/**
	 * KEJI_LIST 5361 and KEJI_DETAIL 5365 are four apart, so they do not follow the plus-50
	 * spacing of the older list/detail pairs.
	 */
	public static int KEJI_LIST = 5361;
	public static int KEJI_DETAIL = 5365;	
	/**
	 * CAR_SERIAL_ARTICLE_ values 6522 to 6526 are consecutive.
	 */
	public static int CAR_SERIAL_ARTICLE_LATEST = 6522;
	public static int CAR_SERIAL_ARTICLE_NEWS =6523;
	public static int CAR_SERIAL_ARTICLE_EVALUATE = 6524;
	public static int CAR_SERIAL_ARTICLE_GUID = 6525;
	public static int CAR_SERIAL_ARTICLE_MARKET = 6526;
	
	/**
	 * 滑动栏目统计
	 */
	public static int HOME_COLUMN_CLICK = 5432;// 首页
	/**
	 * The _COLUMN_CLICK values fill 5430 to 5445 without gaps; the EXPERT_ click values continue
	 * at 5447 to 5449, and no field here holds 5446.
	 */
	public static int FIRST_COLUMN_CLICK = 5441;
	public static int NEW_CAR_COLUMN_CLICK = 5433;// 新车栏目
	public static int MARKET_COLUMN_CLICK = 5434;// 市场
	public static int LIVE_COLUMN_CLICK = 5436;// 生活
	public static int INDUSTRY_COLUMN_CLICK = 5445;// 行业
	public static int PHOTO_COLUMN_CLICK = 5439;// 图片
	public static int VIDE_COLUMN_CLICK = 5440;// 视频
	public static int INDEX_COLUMN_DRAG = 5411;// 栏目拖动
	public static int INDEX_COLUMN_SWITCH = 5412;// 栏目切换
	public static int TEST_COLUMN_CLICK = 5438;// 试车
	public static int MEDIA_COLUMN_CLICK = 5435;// 媒体传播
	public static int KEJI_COLUMN_CLICK = 5430;// 科技
	public static int EXPERT_COLUMN_CLICK = 5431;// 专家
	public static int EXPERT_ARTICLE_CLICK = 5447;// 专家
	public static int EXPERT_FOLLOW_CLICK = 5448;// 专家
	public static int EXPERT_SHARE_CLICK = 5449;// 专家
	public static int GOLD_MALL_SHARE = 5460;// 金币商城分享
	public static int GUIDE_COLUMN_CLICK = 5437;
	public static int CAR_USING_COLUMN_CLICK = 5442;
	public static int TECH_COLUMN_CLICK = 5443;
	public static int CULTURE_COLUMN_CLICK = 5444;
	/**
	 * FOCUS_COLUMN_CLICK and NEW_LIVE_COLUMN_CLICK have no initializer and stay 0 unless assigned.
	 */
	public static int FOCUS_COLUMN_CLICK;
	public static int NEW_LIVE_COLUMN_CLICK;
	
	public static int MY_DRAFT_CLICK=5459;
	
	/**
	 * 首页内容筛选统计
	 */
	public static int GUIDE_BUY_BELOW_10 = 5415;// 资导购车10万以内
	/**
	 * The GUIDE_BUY_ price bands take consecutive values 5415 to 5420 in ascending band order.
	 */
	public static int GUIDE_BUY_10_15 = 5416;// 资导购车10-15万
	public static int GUIDE_BUY_15_20 = 5417;// 资导购车15-20万
	public static int GUIDE_BUY_20_30 = 5418;// 资导购车20-30万
	public static int GUIDE_BUY_30_50 = 5419;// 资导购车30-50万
	public static int GUIDE_BUY_ABOVE_50 = 5420;// 资导购车50万以上
	/**
	 * The three NEW_ENERGY fields hold different values, 6929, 6931 and 6991, though their
	 * trailing comments read the same.
	 */
	public static int NEW_ENERGY = 6929;//新能源
	public static int NEW_ENERGY_CLICK = 6931;//新能源
	public static int NEW_ENERGY_LIST = 6991;//新能源
	
	/**
	 * A final int with a literal initializer is a compile-time constant: other classes copy 5413
	 * into their own code and need recompiling to see a change, and it may serve as a switch case
	 * label, which the non-final ints cannot.
	 */
	public static final int HOME_VIDEO_TYPE = 5413;// 首页视频种类
	
	public static int HOME_NEW = 8753;// 首页
	
	public static int KIND_VIDEO = 6959;// 视频type 统计 
	public static int TA_VIDEO = 6960;
	
	public static int SURVEY_GOOD = 6963;// 点赞
	public static int SURVEY_COMMON = 6964;// 吐槽
	public static int SURVEY_MORE = 6967;// 更多
	public static int SURVEY_FEEDBACK = 6968;
	
	public static int BUOY_CLICK = 6663;// 悬浮气泡点击数
	public static int BUOY_CLOSE = 6664;// 悬浮气泡关闭数
	
	
	/**
	 * HOME_VIDEO_TYPE 5413 and HOME_VIDEO_CAR 5414 are adjacent; CAR_SELECT, SERIES_LIST and
	 * KIND_LIST take 5362 to 5364, between KEJI_LIST 5361 and KEJI_DETAIL 5365.
	 */
	public static final int HOME_VIDEO_CAR = 5414;
	
	public static final int HOME_VIDEO_CAR_SELECT = 5362;
	public static final int HOME_VIDEO_SERIES_LIST = 5363;
	public static final int HOME_VIDEO_KIND_LIST = 5364;
	
	public static final int INFORMATION_ARTICLE_GUIDE = 6961;// 资讯新手引导统计
	
	public static int MY_OFFICIAL_CAR_CLUB = 6453;
	public static int MY_QUALIFY = 6146;
	
	
	/**
	 * 11718 and 11719 continue the INFORMATION_ARTICLE_ values that start at 11711; no field here
	 * holds 11713.
	 */
	public static int INFORMATION_ARTICLE_SHOW_ALL = 11718;
	
	public static int INFORMATION_ARTICLE_TOAST_CLICK = 11719;
	
	
	public static int BBS_TAB_MORE = 6173;
	
	/***************论坛Tab点击统计****************/
	public static int BBS_TAB_1 = 4577;
	/**
	 * BBS_TAB_1 above and BBS_TAB_2 to BBS_TAB_12 take 4577 to 4588 in order, so tab n holds 4576
	 * plus n: tab 5 gives 4581.
	 */
	public static int BBS_TAB_2 = 4578;
	public static int BBS_TAB_3 = 4579;
	public static int BBS_TAB_4 = 4580;
	public static int BBS_TAB_5 = 4581;
	public static int BBS_TAB_6 = 4582;
	public static int BBS_TAB_7 = 4583;
	public static int BBS_TAB_8 = 4584;
	public static int BBS_TAB_9 = 4585;
	public static int BBS_TAB_10 = 4586;
	public static int BBS_TAB_11 = 4587;
	public static int BBS_TAB_12 = 4588;
	
	
	/**
	 * Group chat values: 9563 and 9564, then 9569 to 9572, with MY_GROUPCHAT_LIST 9590,
	 * GROUP_CHAT_PAGE 9591 and CAMP_DETAIL_ACTIVITY 9592.
	 */
	public static int MY_GROUPCHAT_LIST = 9590;
	public static int GROUP_CHAT_PAGE = 9591;
	public static int GROUP_CHAT_SYSTEM_CLICK = 9572;
	/** 点击复制 */
	public static int GROUP_CHAT_COPY = 9570;
	/** 输入框点击量 */
	public static int GROUP_CHAT_INPUT = 9563;
	public static int GROUP_CHAT_INPUT_EXPRESSION = 9564;
	/** 点击@ */
	public static int GROUP_CHAT_AT = 9569;
	/**点击重新发送*/
	public static int GROUP_CHAT_RESEND = 9571;
	
	
	/** 文章阅读推荐 */
	public static int INFORMATION_MORE_ARTICLE = 4290;
	
	/**
	 * The BBS_ image-edit values fill 5269 to 5272, just above CAR_SERIAL_SEND_POST_NORMAL 5267
	 * and _QUESTION 5268, which sit above BBS_SEND_POST_NORMAL 5265 and _QUESTION 5266.
	 */
	public static int BBS_ROTATE_IMG = 5270;
	public static int BBS_WRITE_DESC = 5269;
	/**点击删除图片的*/
	public static int BBS_DELETE_IMG = 5271;
	public static int BBS_LONG_CLICK_IMG = 5272;
	
	/**
	 * The _COLLECT_SUCCESS values run 7724 for ARTICLE, 7725 for EXPERT, 7726 for VIDEO and 7727
	 * for SERIAL.
	 */
	public static int ARTICLE_COLLECT_SUCCESS = 7724;
	public static int ART_DETAIL = 4068;
	public static int ART_DETAIL_BY_STAGES = 6728;
	public static int ART_DETAIL_CAR_SERIAL = 6727;
	public static int ART_LIST = 4018;
	public static int ASKPRICE = 4050;
	public static int ASK_PRICE_CALL_SUCCESS = 7739;
	public static int BBS_AREA = 4024;
	public static int BBS_CAR_SERIREL = 4023;
	public static int BBS_FORUM_COLLECT = 4025;
	public static int BBS_HOT_FORUM = 4452;
	public static int BBS_POST = 4027;
	public static int BBS_POST_REPLY_FLOOR = 5324;
	public static int BBS_POST_REPLY_MINE = 5325;
	public static int BBS_POST_REPLY_POST = 5323;
	public static int BBS_SEND_POST_NORMAL = 5265;
	public static int BBS_SEND_POST_QUESTION = 5266;
	public static int BBS_SQUARE = 4022;
	public static int BUYCAR_CALCULATE_ALL = 4045;
	public static int BUYCAR_CALCULATE_BORROW = 4046;
	public static int CAMP_DETAIL_ACTIVITY = 9592;
	/**
	 * A final table-name string placed among the ints; like the other _TABLE constants it is
	 * copied into the classes that use it as text.
	 */
	public static final String CARVS_TABLE = "carvs_table";
	public static int CAR_DETAIL_SCREEN_ICON = 6672;
	public static int CAR_DETAIL_VR_ICON = 6670;
	public static int CAR_MODEL_DETAIL = 6673;
	public static int CAR_MODEL_TEL = 4361;
	public static int CAR_PARAMS_QUREPRICE = 4369;
	public static int CAR_PARAMS_TEST_DRIVE = 6973;
	public static int CAR_PRICE_HEADER = 4296;
	public static int CAR_SELLER = 4044;
	public static int CAR_SERIAL_BARGIN = 7058;
	public static int CAR_SERIAL_BOTTOM_DEAL_TEST_DRIVER = 5348;
	public static int CAR_SERIAL_COMPARE_ASK_PRICE = 4768;
	public static int CAR_SERIAL_COMPLETE_CONTRAST_CLICK = 5264;
	public static int CAR_SERIAL_DISCOUNT = 4345;
	public static int CAR_SERIAL_LIST_CONTRAST = 4561;
	public static final String CAR_SERIAL_SUBSCRIBE_TABLE = "car_serial_subscribe_data";
	public static int CAR_SERIAL_VS_NEW = 11905;
	public static int CAR_TEST_DRIVER = 4051;
	public static int CAR_USING_CHAXUN = 6512;
	public static int CAR_USING_DAYI = 6513;
	public static int CMS_DETAIL = 4070;
	public static int CMS_LIST = 4020;
	public static final String COMMENT_TABLE = "comment_table";
	/**
	 * DEFINITION and VIDEO_DEFINITION are non-final strings with different text, definition and
	 * video_definition.
	 */
	public static String DEFINITION = "definition";
	public static int DISCOUNT_DETAIL = 4054;
	public static int DISCOUNT_MAIN_PHONE_INQUIRY = 4866;
	public static int DISCOUNT_MAIN_PHONE_INQUIRY_SURE = 4881;
	public static int EDIT_BBS_POST = 4574;
	public static int EXPERT_COLLECT_SUCCESS = 7725;
	/**
	 * HOT_BRAND itself has no initializer and is 0; HOT_BRAND_ONE to FIVE hold 4551 to 4555 and
	 * HOT_CAR_SERIES_ONE to THREE hold 4557 to 4559, with no field at 4556.
	 */
	public static int HOT_BRAND;
	public static int HOT_BRAND_ONE = 4551;
	public static int HOT_BRAND_TWO = 4552;
	public static int HOT_BRAND_THREE = 4553;
	public static int HOT_BRAND_FOUR = 4554;
	public static int HOT_BRAND_FIVE = 4555;
	public static int HOT_CAR_SERIES_ONE = 4557;
	public static int HOT_CAR_SERIES_TWO = 4558;
	public static int HOT_CAR_SERIES_THREE = 4559;
	public static int INFORMATION_ARTICLE_ASK_AUTHOR = 11716;
	public static int INFORMATION_ARTICLE_MENU = 11714;
	public static int INFORMATION_ARTICLE_MENU_FONT_SIZE = 11715;
	public static int INFORMATION_ARTICLE_RELATIVE_SERIAL_PK2 = 11712;
	public static int INFORMATION_ARTICLE_RELATIVE_SERIAL_VR = 11711;
	public static int INFORMATION_ARTICLE_VOTE = 11717;
	public static int IWANTPRICE = 4049;
	public static String KEY_MAIN_DETAIL = "key_main_detail";
	public static int LIVE_ARTICLE_COMMENT_LIST = 4294;
	public static int LIVE_ARTICLE_COMMENT_MORE = 4293;
	public static int MY_PHONE_REGISTER = 4221;
	public static int MY_POST_REPLY = 4245;
	public static int MY_POST_REPLY_LIST = 4243;
	public static int MY_POST_REPLY_SINGLE = 4244;
	public static int OTHER = 4262;
	public static int PHOTO_BIGCARS_SHARE = 4413;
	public static int PHOTO_COMMENT_ACTIVITY = 4292;
	public static int POST_ASK_PRICE = 4762;
	public static int POST_CARSERIES_FORUM_POST = 4402;
	public static int POST_FORUM_HOME_HOT = 4414;
	public static int POST_FORUM_POST = 4401;
	/**
	 * POST_SEND_EMOTION_ values 5462 to 5464 and POST_REPlY_EMOTION_ values 5465 to 5467 follow
	 * the same order, RECENT, SAFE_ORANGE, CAR; their DEL values 5488 and 5671 stand apart.
	 */
	public static int POST_REPlY_EMOTION_CAR = 5467;
	public static int POST_REPlY_EMOTION_DEL = 5671;
	public static int POST_REPlY_EMOTION_RECENT = 5465;
	public static int POST_REPlY_EMOTION_SAFE_ORANGE = 5466;
	public static int POST_SEND_EMOTION_CAR = 5464;
	public static int POST_SEND_EMOTION_DEL = 5488;
	public static int POST_SEND_EMOTION_RECENT = 5462;
	public static int POST_SEND_EMOTION_SAFE_ORANGE = 5463;
	public static int POST_SERIAL = 4400;
	public static int POST_SUPPORT = 4399;
	public static int PRAISE_TO_ME = 5368;
	public static int PRICELIST = 4052;
	public static int PRICE_DOWN_CHOOSE_MODEL = 4277;
	public static int PRICE_DOWN_CHOOSE_SERIAL = 4276;
	/**
	 * The QUERY_PRICE_ dialog values 6750, 6751 and 6758 and the QUERY_DISCOUNT_ ones 6753, 6754
	 * and 6760 run in parallel; the COMMIT_INFO_PAGE pair is 6671 and 6674.
	 */
	public static int QUERY_DISCOUNT_CLOSE_DIALOG = 6754;
	public static int QUERY_DISCOUNT_COMMIT_INFO = 6760;
	public static int QUERY_DISCOUNT_COMMIT_INFO_PAGE = 6674;
	public static int QUERY_DISCOUNT_MORE_INFO = 6753;
	public static int QUERY_DISCOUNT_SHARE_ACTIVITY = 6756;
	public static int QUERY_PRICE_CLOSE_DIALOG = 6751;
	public static int QUERY_PRICE_COMMIT_INFO = 6758;
	public static int QUERY_PRICE_COMMIT_INFO_PAGE = 6671;
	/**
	 * Each FAIL in this run has a SUCCESS partner one lower below it: ARTICLE_BOTTOM 5341 and
	 * 5342, COMPARE 4790 and 4791, SERIAL_TOP 4780 and 4781.
	 */
	public static int QUERY_PRICE_FAIL_ARTICLE_BOTTOM = 5342;
	public static int QUERY_PRICE_FAIL_ARTICLE_PHOTO = 5344;
	public static int QUERY_PRICE_FAIL_CAR_MODEL_DEALER = 4801;
	public static int QUERY_PRICE_FAIL_CAR_MODEL_PARAMS = 4803;
	public static int QUERY_PRICE_FAIL_COMPARE = 4791;
	public static int QUERY_PRICE_FAIL_DEALER = 4793;
	public static int QUERY_PRICE_FAIL_DEALER_ON_SALE = 4797;
	public static int QUERY_PRICE_FAIL_PARAMS = 4787;
	public static int QUERY_PRICE_FAIL_PHOTO = 4789;
	public static int QUERY_PRICE_FAIL_POST = 4779;
	public static int QUERY_PRICE_FAIL_SERIAL_BOTTOM = 4785;
	public static int QUERY_PRICE_FAIL_SERIAL_TOP = 4781;
	public static int QUERY_PRICE_MORE_INFO = 6750;
	public static int QUERY_PRICE_SUCCESS_ARTICLE_BOTTOM = 5341;
	public static int QUERY_PRICE_SUCCESS_ARTICLE_PHOTO = 5343;
	public static int QUERY_PRICE_SUCCESS_CAR_MODEL_DEALER = 4800;
	public static int QUERY_PRICE_SUCCESS_CAR_MODEL_PARAMS = 4802;
	public static int QUERY_PRICE_SUCCESS_COMPARE = 4790;
	public static int QUERY_PRICE_SUCCESS_DEALER = 4792;
	public static int QUERY_PRICE_SUCCESS_DEALER_ON_SALE = 4796;
	public static int QUERY_PRICE_SUCCESS_PARAMS = 4786;
	public static int QUERY_PRICE_SUCCESS_PHOTO = 4788;
	public static int QUERY_PRICE_SUCCESS_POST = 4778;
	public static int QUERY_PRICE_SUCCESS_SERIAL_BOTTOM = 4784;
	public static int QUERY_PRICE_SUCCESS_SERIAL_TOP = 4780;
	public static int SEARCH_RESULT_ARTICLE = 4274;
	public static int SEARCH_RESULT_BBS = 4275;
	public static int SEARCH_RESULT_COMPREHENSIVE = 4273;
	public static int SEARCH_RESULT_VIDEO = 6496;
	public static int SEARCH_SINGLE_BBS = 5461;
	public static int SERIAL_COLLECT_SUCCESS = 7727;
	/**
	 * Where both exist, each TEST_DRIVE_ FAIL is SUCCESS plus 1: CAR_SERIAL 4838 and 4839, PHOTO
	 * 4842 and 4843, POST 4836 and 4837; CAR_MODEL 4850 and ON_SALE 4848 have no FAIL field.
	 */
	public static int TEST_DRIVE_FAIL_CAR_SERIAL = 4839;
	public static int TEST_DRIVE_FAIL_PHOTO = 4843;
	public static int TEST_DRIVE_FAIL_POST = 4837;
	public static int TEST_DRIVE_SUCCESS_CAR_MODEL = 4850;
	public static int TEST_DRIVE_SUCCESS_CAR_SERIAL = 4838;
	public static int TEST_DRIVE_SUCCESS_CAR_SERIAL_DEALER = 4844;
	public static int TEST_DRIVE_SUCCESS_DEALER_DETAIL = 4846;
	public static int TEST_DRIVE_SUCCESS_ON_SALE = 4848;
	public static int TEST_DRIVE_SUCCESS_PHOTO = 4842;
	public static int TEST_DRIVE_SUCCESS_POST = 4836;
	public static int TEST_DRIVE_SUCCESS_POST_CAR_SERIAL_LIST = 4840;
	public static final String UP_DOWN_TABLE = "up_down_data";
	public static int VIDEO_COLLECT_SUCCESS = 7726;
	public static String VIDEO_DEFINITION = "video_definition";
	/**
	 * VIDEO_DETAIL_CAR_SERIAL 6724 and VIDEO_DETAIL_BY_STAGES 6725 pair the same way as
	 * ART_DETAIL_CAR_SERIAL 6727 and ART_DETAIL_BY_STAGES 6728.
	 */
	public static int VIDEO_DETAIL_BY_STAGES = 6725;
	public static int VIDEO_DETAIL_CAR_SERIAL = 6724;

	/**
	 * Shared holder for one CommentInfor object; it starts null and nothing in this class assigns
	 * it.
	 */
	public static CommentInfor commentInfor;
	/**
	 * Last lists parsed from the market-filt and maa-filter settings; null until a non-empty value
	 * has been parsed, and they keep their last list when a later map lacks the key. Being public,
	 * they can also be assigned directly without going through the parsers.
	 */
	public static List<String> filtMarkets;
	public static List<String> maaFilters;
	/**
	 * Written only by setUrlConfigMap, which keeps the previous map when handed null or an empty
	 * one; null until the first non-empty map arrives.
	 */
	private static Map<String, String> urlConfigMap;

	/**
	 * Returns the stored map reference itself rather than a copy, so changes made through it are
	 * seen by getUrl and the filter parsers; null before any non-empty map is stored.
	 */
	public static Map<String, String> getUrlConfigMap() {
		return urlConfigMap;
	}

	/** 仅在传入非空配置时替换，并刷新市场与渠道过滤列表 */
	public static void setUrlConfigMap(Map<String, String> urlConfigMap) {
		// Passing null or an empty map never clears settings stored earlier: calling with an empty
		// map after a map of 10 entries leaves those 10 in place.
		if (urlConfigMap != null && urlConfigMap.size() > 0) {
			Config.urlConfigMap = urlConfigMap;
		}
		// Runs whether or not the map was replaced, re-parsing both lists from whatever map is now
		// stored; the order of these two calls does not matter, since each reads a different key
		// and writes its own field.
		getFiltMarkets();
		getMaaChannel();
	}

	public static String getUrl(String key) {
		// A null or empty key, or no stored map, yields an empty string, but a key missing from a
		// stored map yields null from Map.get, so callers may receive either.
		if (urlConfigMap != null && key != null && !key.equals("")) {
			return urlConfigMap.get(key);
		}
		return "";
	}

	/** 读取逗号分隔的 market-filt 配置 */
	public static List<String> getFiltMarkets() {
		if (urlConfigMap != null) {
			// Splitting is on bare commas with no trimming: "a,b" gives two items, "a, b" keeps
			// the leading space on the second, and "a,,b" gives three items with an empty one
			// between. A value of only commas splits to zero items, which leaves the previous list
			// untouched.
			String value = urlConfigMap.get("market-filt");
			if (value != null && !"".equals(value)) {
				String[] items = value.split(",");
				if (items != null && items.length > 0) {
					// Arrays.asList returns a fixed-size list backed by the split array, so items
					// cannot be added to or removed from it.
					filtMarkets = Arrays.asList(items);
				}
			}
		}
		// Returns the field even when nothing was parsed this time: null until a usable value has
		// been seen, or the older list if the key is now missing or empty.
		return filtMarkets;
	}

	/** 读取逗号分隔的 maa-filter 配置 */
	public static List<String> getMaaChannel() {
		if (urlConfigMap != null) {
			// Same parsing as getFiltMarkets, under the maa-filter key and into maaFilters; "x,y"
			// becomes a two-item list.
			String value = urlConfigMap.get("maa-filter");
			if (value != null && !"".equals(value)) {
				String[] items = value.split(",");
				if (items != null && items.length > 0) {
					maaFilters = Arrays.asList(items);
				}
			}
		}
		// Null until a usable maa-filter value has been parsed.
		return maaFilters;
	}

	/**
	 * Same lookup as getUrl: an empty string for a null or empty key or no map, null for a key
	 * absent from the map.
	 */
	public static String getOnlineMessage(String key) {
		if (urlConfigMap != null && key != null && !key.equals("")) {
			return urlConfigMap.get(key);
		}
		return "";
	}

	/**
	 * Also the same lookup, so a key read through getUrl, getOnlineMessage or getAdId returns the
	 * same value.
	 */
	public static String getAdId(String key) {
		if (urlConfigMap != null && key != null && !key.equals("")) {
			return urlConfigMap.get(key);
		}
		return "";
	}

}
