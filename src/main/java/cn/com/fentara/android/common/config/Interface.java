/*
 * Collects the endpoint addresses for the car library, gallery, news, account, product, forum and
 * app features as static String fields. Most fields are filled by passing a key to Config.getUrl
 * when this class is first initialized, in the order they are written, so each holds whatever
 * Config returned at that moment and later configuration changes are not seen. If any of those
 * calls throws, initialization of the whole class fails, and every later access to any field fails
 * too. Some fields are literal strings instead, and several are not final, so any code can
 * reassign them at runtime.
 */
package cn.com.fentara.android.common.config;

/**
 * @Description: 本地资讯接口集合。
 */
public class Interface {

	// ----------------------------------车型库-----------------------------------

	/**
	 * 品牌接口。
	 */
	public static final String CAR_BRAND = Config.getUrl("car-brand");
	/**
	 * 品牌车系相关接口。
	 */
	public static final String CAR_SERIAL = Config.getUrl("car-serial");
	/**
	 * 报价相关接口。
	 */
	public static final String CAR_PRICE = Config.getUrl("car-price");
	/**
	 * 车系详情 报价细节接口。
	 */
	public static final String CAR_PRICE_DETAIL = Config
			.getUrl("car-price-detail");
	/**
	 * 搜车条件接口。
	 */
	public static final String CAR_CONDITION = Config.getUrl("car-condition");
	/**
	 * 搜车条件结果接口。
	 */
	public static final String CAR_CONDITION_RESULT = Config
			.getUrl("car-condition-result");
	/**
	 * 车系详情的车系概述。
	 */
	public static final String CAR_SERIAL_SUMMARY = Config
			.getUrl("car-serial-summary");
	/**
	 * 加载车型详情上的webview
	 */
	public static final String CAR_MODEL_WEBVIEW = Config
			.getUrl("car-model-webview");
	/**
	 * 获取车型详情
	 */
	public static final String CAR_MODEL_GET_DETAIL = Config
			.getUrl("car-model-get-detail");
	/**
	 * 加载车型类型筛选栏目
	 */
	public static final String CAR_MODEL_VS = Config.getUrl("car-model-vs");
	/**
	 * 搜索车型
	 */
	public static final String CAR_SEARCH = Config.getUrl("car-search");
	/**
	 * 搜索车型 条件筛选
	 */
	public static final String CAR_SEARCH_RESULT = Config
			.getUrl("car-search-result");
	/**
	 * 车系资讯接口 车新闻
	 */
	public static final String CAR_SERIAL_ARTICLE_NEWS = Config
			.getUrl("car-serial-article-news");
	/**
	 * 车系资讯接口 车评价
	 */
	public static final String CAR_SERIAL_ARTICLE_EVALUATE = Config
			.getUrl("car-serial-article-evaluate");
	/**
	 * 车系资讯接口 车导购
	 */
	public static final String CAR_SERIAL_ARTICLE_GUID = Config
			.getUrl("car-serial-article-guid");
	/**
	 * 车系资讯接口 行情
	 */
	public static final String CAR_SERIAL_ARTICLE_MARKET = Config
			.getUrl("car-serial-article-market");
	/**
	 * 车系资讯接口 行情具体数据
	 */
	public static final String CAR_SERIAL_ARTICLE_MARKET_CITYS = Config
			.getUrl("car-serial-article-market-citys");
	/**
	 * 车系图片
	 */
	public static final String CAR_SERIAL_PHOTOS = Config
			.getUrl("car-serial-photos");
	/**
	 * 车款图片
	 */
	public static final String CAR_MODEL_PHOTOS = Config
			.getUrl("car-model-photos");
	/**
	 * 车款图片的筛选条件
	 */
	public static final String CAR_PHOTOS_SORT = Config
			.getUrl("car-photos-sort");
	/**
	 * 车系按厂家
	 */
	public static final String CAR_SERIAL_BY_MANUFACTURER = Config
			.getUrl("car-serial-by-manufacturer");
	/**
	 * 车系询价
	 */
	public static final String CAR_QUERY_PRICE = Config
			.getUrl("car-query-price");
	/**
	 * 购车计算器
	 */
	public static final String CAR_BUY_CALCULATOR = Config
			.getUrl("car-buy-calculator");
	/**
	 * 车款询价
	 */
	public static final String CAR_MODEL_DEALER_DETAIL = Config
			.getUrl("car-model-dealer-detail");
	/**
	 * 车系询价的本地经销商
	 */
	public static final String CAR_SERIAL_DEALER_LIST = Config
			.getUrl("car-serial-dealer-list");
	/**
	 * 车款参数
	 */
	public static final String CAR_MODEL_PARAMETER = Config
			.getUrl("car-model-parameter");
	/**
	 * 车系询价车系城市
	 */
	public static final String CAR_SERIAL_CITYS = Config
			.getUrl("car-serial-citys");
	/**
	 * 车款询价车系城市
	 */
	public static final String CAR_MODEL_CITYS = Config.getUrl("car-model-citys");
	// -------------------------------------------------------------------

	/**
	 * 图库频道tab列表
	 */
	public static final String PHOTOS_LIST = Config.getUrl("photos-list");

	/**
	 * 图库频道频道列表
	 */
	public static final String PHOTOS_LIST_DETAIL= Config.getUrl("photos-list-detail");	
	
	
	// ----------------------------资讯---------------------------------------
	/**
	 * 资讯相关信息
	 */
	public static final String INFORMATION_CHANNEL_LIST_URL = Config
			.getUrl("information_channel_tree");

	/**
	 * 资讯具体文章列表
	 */
	public static final String INFORMATION_ARTICLE_LIST_URL = Config
			.getUrl("information_channel_list");

	/**
	 * 文章内容
	 */
	public static final String INFORMATION_ARTICLE_URL = Config
			.getUrl("information_article");

	/**
	 * 冲板砖 评论数
	 */
	public static final String INFORMATION_ARTICLE_COMMENT_NUMS_URL = Config
			.getUrl("information_article_comment_nums");

	/**
	 * 评论 选择城市列表
	 */
	public static final String INFORMATION_ARTICLE_SELECTED_CITY_URL = Config
			.getUrl("information_city_list");
	/**
	 * 评论列表
	 */

	public static final String INFORMATION_ARTICLE_COMMENTS_URL = Config
			.getUrl("information_comment_list");

	/**
	 * 点击评论的点赞
	 */

	public static final String INFORMATION_ARTICLE_COMMENTS_SEND_SUPPORT_URL = Config
			.getUrl("informtion_comment_support");

	/**
	 * 发评论设置
	 */

	public static final String INFORMATION_ARTICLE_COMMENTS_SETTING_URL = Config
			.getUrl("information_comment_setting");

	/**
	 * 发评论url
	 */

	public static final String INFORMATION_ARTICLE_COMMENTS_SEND_URL = Config
			.getUrl("information_comment_send");

	/**
	 * 搜索接口
	 */
	public static final String INFORMATION_ARTICLE_SEARCH_URL = Config
			.getUrl("information_article_search");

	// 登录注册
	/**
	 * 登录接口
	 */
	public static final String ACCOUNT_LONGIN_URL = Config
			.getUrl("app_login_url");

	/**
	 * 验证是否绑定过
	 */
	public static final String ACCOUNT_CHECK_BING_URL = Config
			.getUrl("login_check_bind");

	/**
	 * 快速绑定
	 */
	public static final String ACCOUNT_BIND_URL = Config
			.getUrl("login_quick_bind");

	/**
	 * 获取用户信息
	 */
	public static final String ACCOUNT_GET_USER_INFO_URL = Config
			.getUrl("get_user_infor");

	/**
	 * 修改头像
	 */

	public static final String ACCOUNT_UPLOAD_HEAR_URL = Config
			.getUrl("upload_head_url");

	/**
	 * 获取城市（根据Ip）信息
	 */
	public static final String GET_CITY_BY_IP = Config.getUrl("get-city-by-ip");

	// 产品榜单 产品
	/**
	 * 获取本地推荐品牌接口
	 */
	public static final String PRODUCT_HOTSPOT = Config.getUrl("product-hotspot");

	/**
	 * 获取品牌接口
	 */
	public static final String PRODUCT_TUIJIAN_BRAND = Config.getUrl("product-recommend_brand");

	/**
	 * 获取品牌列表接口
	 */
	public static final String PRODUCT_BRAND_LIST = Config.getUrl("product-brand_list");

	/**
	 * 产品列表接口
	 */
	public static final String ONLINE_PRODUCT_LIST = Config.getUrl("product-product_list");

	/**
	 * 产品概要接口
	 */
	public static final String ONLINE_PRODUCT_DETAIL_SUMMARY = Config
			.getUrl("product-detail_summary");

	/**
	 * 产品参数接口
	 */
	public static final String ONLINE_PRODUCT_DETAIL_PARAMER = Config
			.getUrl("product-detail_paramer");

	/**
	 * 产品报价接口
	 */
	public static final String ONLINE_PRODUCT_DETAIL_QUOTE = Config.getUrl("product-detail_quote");

	/**
	 * 资讯评测接口
	 */
	public static final String ONLINE_PRODUCT_DETAIL_INFORMATION = Config
			.getUrl("product-detail_information");

	/**
	 * 产品评论接口
	 */
	public static final String ONLINE_PRODUCT_DETAIL_COMMENT = Config.getUrl("product-detail_comment");


	/**
	 * 产品图片接口
	 */
	public static final String ONLINE_PRODUCT_IMAGE_LIST = Config
	.getUrl("product-image-list");

	/**
	 * 选机机接口
	 */
	public static String GET_SELECTMACHINE_LIST_URL = Config.getUrl("product-selectmachine-list");

	/**
	 * 选机各种条件 接口
	 */
	public static String GET_SELECT_RESULT_URL = Config.getUrl("product-select-result");

	/**
	 * 产品榜单 精选榜 接口
	 */
	public static String PRODUCT_SELECTED  = Config.getUrl("product-selected");

	/**
	 * 产品 发评论 接口
	 */
	public static String PRODUCT_POST_COMMENT = Config.getUrl("product-post-comment");

	/**
	 * 产品 比价 接口
	 */
	public static String PRODUCT_COMPARE_PRICE = Config.getUrl("product-pompare-price");

	/**
	 * 产品 比价 链接地址 接口
	 */
	public static String PRODUCT_COMPARE_URL = Config.getUrl("product-pompare-url");

	/**
	 * 产品 选择城市 接口
	 */
	public static String PRODUCT_SELECT_CITY_URL = Config.getUrl("product-select-city");

	/**
	 * 产品 搜索（按关键字分类） 接口
	 */
	public static String PRODUCT_SEARCH_URL = Config.getUrl("product-search");



	//ULTRABOOK接口
	public static String URLTRABOOK_URL="http://appzone.example/ub/";
	/**
	 * This field and the next four are fixed literals rather than Config lookups and are not
	 * final. Each ends in an ampersand, so text appended to it is read as another query parameter.
	 */
	public static String INTO_IDENTIFIER_URL="http://ads.example/adpuba/click?adid=221687&id=test.app.test15.&";
	/**
	 * Same form as the field above, differing only in its query values.
	 */
	public static String BUTTON_REQUEST_URL="http://ads.example/adpuba/click?adid=221691&id=test.app.test15.&";
	public static String PRODUCT_LIST_REQUEST_URL="http://ads.example/adpuba/click?adid=221688&id=test.app.test15.&";
	public static String ULTRABOOK_ISWHAT_UTL="http://ads.example/adpuba/click?adid=221692&id=test.app.test15.&";
	public static String ULTRABOOK_CATEGORY_URL="http://ads.example/adpuba/click?adid=223337&id=test.test5.&";
	/**
	 * Unlike the literals above it, this one is final and is not looked up through Config, so
	 * changing it requires changing this line.
	 */
	public static final String Online_PRODUCT_ULTRABOOK_SEARCH = "http://api.example/v2/product/models/search_ultrabook";

	// BBS
	/**
	 * bbs收藏接口
	 */
	public static final String DOWNLOAD_FAVORITE_CONTENT = Config
			.getUrl("favorite-content");

	/**
	 * 上传收藏接口
	 */
	public static final String BBS_UPLOAD_FAVORITE = Config
			.getUrl("bbs-upload-favorite");

	/**
	 * 获取论坛所有板块
	 */
	public static final String BBS_ALL_FORUM = Config.getUrl("bbs-all-forum");

	/**
	 * 热点帖子列表
	 */
	public static final String BBS_HOT_POSTS_LIST = Config
			.getUrl("bbs-hot-posts-list");

	/**
	 * 发帖接口
	 */
	public static final String BBS_SEND_POSTS = Config.getUrl("bbs-send-posts");

	/**
	 * 上传图片
	 */
	public static final String BBS_UPLOAD_IMG = Config.getUrl("bbs-upload-img");

	/**
	 * 回复帖子
	 */
	public static final String BBS_REPLY = Config.getUrl("bbs-reply");

	/**
	 * 帖子列表接口
	 */
	public static final String BBS_POSTS_LIST = Config.getUrl("bbs-posts-list");

	/**
	 * 帖子内容接口
	 */
	public static final String BBS_POSTS = Config.getUrl("bbs-posts");

	/**
	 * 搜索内容接口
	 */
	public static final String BBS_SEARCH_POSTS = Config
			.getUrl("bbs-search-posts");

	// 社区版分类接口
	/**
	 * 手机版
	 */
	public static final String ONLINE_BBS_PHONE = Config.getUrl("bbs-phone");

	/**
	 * 电脑版
	 */
	public static final String ONLINE_BBS_PC = Config.getUrl("bbs-pc");

	/**
	 * 摄影版
	 */
	public static final String ONLINE_BBS_PHOTOGRAPH = Config
			.getUrl("bbs-photograph");

	/**
	 * DIY版
	 */
	public static final String ONLINE_BBS_DIY = Config.getUrl("bbs-diy");

	/**
	 * 数码二手版
	 */
	public static final String ONLINE_BBS_USED = Config.getUrl("bbs-used");

	// 个人中心
	/**
	 * 个人中心接口
	 */
	public static final String BBS_HOME = Config.getUrl("bbs-home");

	/**
	 * 商城接口
	 */
	public static final String STORE_HOME = Config.getUrl("store-home");

	/**
	 * 影音 接口
	 */
	public static final String ALBUM = Config.getUrl("album");

	/**
	 * more
	 */
	public static final String MORE = Config.getUrl("more");

	/**
	 * 降价通知
	 */
	public static final String PRICE_REDUCTION = Config
			.getUrl("price_reduction");

	/**
	 * 查询降价
	 */
	public static final String PRICE_QUERY_PRICE = Config
			.getUrl("price_query_price");
	

	// ==========================App==================================
	/**
	 * app特征
	 */
	public static final String APP_FEATURE = Config.getUrl("app-feature");

	/**
	 * 用户体验
	 */
	public static final String USER_EXPERIENCE = Config
			.getUrl("user-experience");
	/**
	 * 主题模板
	 */
	public static final String SKIN_CONFIG = Config.getUrl("skin-config");

	/**
	 * 广告提取CMS
	 */
	public static final String AD_CMS = Config.getUrl("ad-cms");

	/**
	 * 广告提取PLAN
	 */
	public static final String AD_PALN = Config.getUrl("ad-plan");
	/**
	 * 应用计数
	 */
	public static final String APP_COUNTER = Config.getUrl("app-counter");

	/**
	 * 推荐下载
	 */
	public static final String RECOMMEND_APP = Config.getUrl("recommend-app");

}
