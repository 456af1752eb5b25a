package cn.com.fentara.android.browser.config;

import android.text.TextUtils;

/**
 * 跳转协议文件。超级跳转使用
 */
public class JumpProtocol {
    //车型首页免费试驾协议
    public static final String CAR_MODEL_DRIVE = "pcautobrowser://dalbelia-appoint4driving/";
    //车型首页折扣协议
    public static final String CAR_MODEL_DISCOUNT = "pcautobrowser://more/?";
    //车型首页经销商列表
    public static final String SERIAL_DEALER_LIST = "pcautobrowser://serial-Dealer-list";
    //试驾结果页
    public static final String CAR_MODEL_DRIVE_DIALOG = "pcaction://drive-dialog/";
    //车型首页询底价协议 new
    public static final String NEW_CAR_MODEL_QUERY_PRICE = "pcautobrowser://new-ask-price/";
    //车型首页询底价协议 old
    public static final String CAR_MODEL_QUERY_PRICE = "pcautobrowser://auto-ask-price/";
    //车型首页车型参数
    public static final String CAR_MODEL_PARAMS = "pcautobrowser://car-parameter/";
    //车型的精彩看点
    public static final String MODEL_HIGHLIGHTS_DETAIL = "pcautobrowser://highlights-detail/";
    //车型首页贷款协议
    public static final String FEN_QI = "pcautobrowser://modelPayment/";
    //车型首页车型配置对比详情页
    public static final String MODEL_PARAMS_PK = "pcautobrowser://model-parameters-pk/";
    //车型首页车型型号列表详情
    public static final String CAR_SERIAL_MODEL = "pcautobrowser://model/";
    //车型首页面品牌
    public static final String CAR_BRAND = "pcautobrowser://brand/";
    //车型首页和车系首页参考地图
    public static final String CAR_MODEL_MAP = "pcautobrowser://abc-map";
    //车型首页和车系首页车商信息（经联系）
    public static final String CAR_MODEL_DELEAR = "pcautobrowser://agents-detail/?";
    //车型首页和车系首页车商折扣
    public static final String CAR_MODEL_DISCOUNT_VIEW = "pcautobrowser://get-promotionDetail/";
    //车型首页和车系首页车商折扣拨打电话
    public static final String CAR_MODEL_DISCOUNT_CALL = "tel:";
    //车型首页 url
    public static final String NEW_CAR_SERIAL = "pcautobrowser://serialOutline/";
    //车系首页和车型首页车商拨打电话
    public static final String CAR_MODEL_CALL = "pcaction://webview_tel/";
    //车系首页方案
    public static final String CAR_PROMOTION = "pcautobrowser://auto-get-promotion/?";
    //车系首页车主点评
    public static final String CAR_OWNER_MODEL_COMMENT = "pcautobrowser://model-comment";
    //车主点评列表
    public static final String CAR_COMMENT_LIST = "pcautobrowser://serial-carowner-commenlist/";
    //车主点评进入个人中心
    public static final String CAR_OWNER_TO_PERSONAL_CENTER = "pcautobrowser://user-center/?";
    //==================快讯=====================//
    public static final String EXPRESS_PAGE_PROTOCOL = "pcautobrowser://quick-news/";
    public static final String EXPRESS_TOPIC_PERSON_AGGREGATION_PAGE = "pcautobrowser://information-news/?uri=";
    //无图模式的csbt页面
    public static final String CSBT_ARTICLE_URL_PROTOCOL = "pcautobrowser://information-article/30851223";
    //公众号简单的文章详情
    public static final String GZS_ARTICLE_URL_PROTOCOL = "https://app.example/zt/discount-topics/app-wap/index.html#/?actId=21&sourceDetail=33&switchBtn=1&ad=15899";
    //公共H5桥工具
    public static final String COMMON_BRIDGE_WEB_PROTOCOL = "pcautobrowser://common-bridge-web";
    //弹窗显示内容协议
    public static final String REPORT_TIPS_PROTOCOL = "pcaction://report-tips?msg=";

    //跳转到首页
    public static final String TO_HOME_PAGE = "pcautobrowser://home-page";

    //跳转到社区
    public static final String TO_COMMUNITY_TAB = "pcautobrowser://community";

    //视频界面
    public static final String VIDEO_PAGE = "pcautobrowser://video-page";

    //跳转到精彩看点详情页
    public static final String TO_HOT_POINT_DETAIL = "pcautobrowser://hot-point-detail";

    //跳转到申请才华等级页
    public static final String TO_APPLY_TALENT = "pcautobrowser://auth-join";

    /**
     * Listed as an identical literal rather than by this name; the check compares characters, so
     * the two forms are equivalent.
     */
    public static final String CREATOR_AUTH = "pcautobrowser://creator-auth";

    /**
     * Listed near the end of the whitelist. It uses an underscore, and contains() compares
     * exactly, so a url written with "auth-list" would not match it.
     */
    public static final String AUTH_LIST = "pcautobrowser://auth_list";

    //个人中心实名认证协议引导---跳转到认证方式---个人
    public static final String REAL_NAME_AUTH = "pcautobrowser://realNameAuth";

    //跳转到我的作品
    public static final String MY_WORK = "pcautobrowser://myWork";

    //跳转到个人中心
    public static final String USER_CENTER = "pcautobrowser://user-center/";

    /**
     * Listed as a literal with no trailing slash, so it also accepts TCLIVE_IM_CHAT, whose value
     * is this string plus "/".
     */
    public static final String IM_CHAT = "pcautobrowser://im-chat";

    //选择城市
    public static final String CHOOSE_CITY = "pcautobrowser://choose-city/";

    //城市列表
    public static final String CITY_LIST = "pcautobrowser://city-list/";

    //跳转相应车系参配
    public static final String GOTOSERIAL = "pcautobrowser://serial/";

    //车系首页
    public static final String CAR_SERIAL_LIST = "pcautobrowser://nbrand/";

    /**
     * Not in the whitelist, and no listed entry is contained in it, so isValidProtocol returns
     * false for it; the same holds for NEXT_PAGE below.
     */
    public static final String PRE_PAGE = "pcaction://previous/";

    /**
     * Shares the pcaction scheme with PRE_PAGE and is also absent from the whitelist.
     */
    public static final String NEXT_PAGE = "pcaction://next/";

    //优惠详情
    public static final String PREFERENTIAL_DETAIL = "pcautobrowser://car-preferential-detail";
    //心仪车型
    public static final String CAR_PRICE_PREFERENCE = "pcautobrowser://car-price-preference/";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String DEAL_PRICE_CHECK = "pcautobrowser://deal-price-check";


    //降价
    public static final String PRICE_DOWN = "pcautobrowser://promotionList";

    //关注
    public static final String USER_FOCUS = "pcautobrowser://user-focus";

    //好友
    public static final String USER_FRIEND = "pcautobrowser://user-friend";

    /**
     * 橙子活动详情页
     */
    public static final String ACTIVITY_AGGREGATION_PAGE = "pcautobrowser://activity-aggregation";

    //活动分享
    public static final String ACTIVITY_SHARE = "pcaction://user-share";

    /**
     * 返回首页 recreate activity
     */
    public static final String RESTART = "pcautobrowser://restart";

    /**
     * pcaction 打开另一个webview webview
     */
    public static final String OPEN_BROWSER = "pcaction://openBrowser";

    //关闭页面
    public static final String PAGE_CLOSE = "pcaction://close_page";

    //车系首页的视频列表
    public static final String CAR_SERIAL_VIDEO_LIST_PROTOCOL = "pcautobrowser://serial-video-list/";

    /**
     * Same characters as ATICLE_SUPPORT, so both names test identically; neither is whitelisted.
     */
    public static final String VIDEO_ZAN = "pcaction://appSupport";  //点赞

    /**
     * Same value as ATICLE_REPLY; neither is whitelisted.
     */
    public static final String VIDEO_REPLY = "pcautobrowser://reply";  //评论

    /**
     * Not whitelisted.
     */
    public static final String CAR_DEALER_INFORMATION = "pcautobrowser://getDealerDetail/"; //车商信息

    /**
     * Listed. It also already contains the value of PREFERENTIAL_DETAIL, so any url for this list
     * would pass on that shorter entry too.
     */
    public static final String CAR_DEALER_DISCOUNT_LIST = "pcautobrowser://car-preferential-detail-list/"; //优惠列表

    /**
     * Not whitelisted.
     */
    public static final String HIDE_ARTICLE_AD = "pcautobrowser://hide-ad";//文章屏蔽广告协议

    /**
     * Not whitelisted; the trailing slash is part of the value.
     */
    public static final String AD_CLOSE = "pcautobrowser://ad-close/";  //ad-close协议

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String FIND_CAR_VR = "pcautobrowser://findcar-vrcar";  //pcautobrowser://findcar-vrcar


    //大图页面横屏竖屏的切换
    public static final String CAR_BIG_PHOTOS = "pcaction://big-photo";

    //跳转大图界面
    public static final String BIG_PHOTO_COMPARE = "pcautobrowser://big-photo-compare";

    //////////////////////////////////////////////
    public static final String CAR_BRAND_LIST = "pcautobrowser://brand-list/";//品牌列表
    public static final String CAR_BRAND_SERIALS = "pcautobrowser://brand-serials/";//车系列表
    //车系首页车款报价
    public static final String CAR_MODEL_CONFIGS = "pcautobrowser://model-configs";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String SERIAL_DETAIL_COVER = "pcautobrowser://serial-detailCover";
    /**
     * 橙子工坊 模板2-车系参数
     */
    public static final String CAR_MODEL_DETAIL_COVER = "pcautobrowser://model-detailCover";

    //车系首页车款配置
    public static final String CARMODEL_AD = "pcaction://free-price/";

    //从品牌选择车型
    public static final String SELECT_MODEL_FROM_BRAND = "pcautobrowser://select-model-from-brand/";
    //从车型列表选择车型
    public static final String SELECT_MODEL_FROM_MODEL_LIST = "pcautobrowser://select-model-from-list/";

    /**
     * Not whitelisted.
     */
    public static final String CHANNEL = "pcautobrowser://information-channel/";//资讯：首页 频道点击协议
    /**
     * Whitelisted only as an identical literal.
     */
    public static final String CHE_XING_KU = "pcautobrowser://chexingku/";//资讯：首页 精彩看点进车型库协议

    //车主点评中间的点评列表
    public static final String CAR_OWNER_REVIEW = "pcautobrowser://chezhudianping/";


    /**
     * Not whitelisted.
     */
    public static final String ARTICAL_TAG = "pcautobrowser://article-tag/";

    //添加车型
    public static final String ADD_MODEL = "pcaction://add-model";
    //车型选择页
    public static final String CHOOSE_CAR = "pcaction://choose-car/";

    //评论点赞
    public static final String ATICLE_SUPPORT = "pcaction://appSupport";
    /**
     * Not whitelisted, and it does not contain the "appSupport" value.
     */
    public static final String ATICLE_SUPPORT_BOTTOM = "pcaction://addCmtSupport";

    /**
     * Holds only a path with no scheme, and it is not part of the whitelist.
     */
    public static final String WEB_VIEW_LOGIN_PROTOCOL = "/my/passport/login.jsp"; // 登录

    /**
     * Also a bare path with no scheme, and not whitelisted.
     */
    public static final String WEB_VIEW_LOGIN_OUT_PROTOCOL = "/passport3/passport/logout_b.jsp"; // 登出

    /**
     * Identical to VIDEO_REPLY.
     */
    public static final String ATICLE_REPLY = "pcautobrowser://reply";

    /**
     * Not whitelisted.
     */
    public static final String ATICLE_SHARE = "pcautobrowser://share/";

    /**
     * Same value as COMMENT; neither is whitelisted.
     */
    public static final String ATICLE_MORE_COMMENT = "pcautobrowser://comment/";

    //	跳转到文章热门推荐栏
    public static final String ATICLE_MORE_ARTCLE = "pcautobrowser://information-article/";

    //文章投票结果
    public static final String ARTICLE_VOTE_RESULT = "pcautobrowser://article-vote-result/";

    //资讯
    public static final String PCAUTOBROWSER = "pcautobrowser://information-news";
    /**
     * Same path as PCAUTOBROWSER but under the pcaction scheme, so the two never match each other.
     * Neither passes isValidProtocol.
     */
    public static final String INFORMATION_NEW = "pcaction://information-news";

    //资讯直播评论
    public static final String INFORMATION_LIVE_COMMENT_TO_FLOOR = "pcaction://replyComment/";
    /**
     * Not whitelisted.
     */
    public static final String INFORMATION_LIVE_COMMENT_TO_PART = "pcaction://writeComment/";
    /**
     * Not whitelisted.
     */
    public static final String INFORMATION_LIVE_MORE_COMMENT = "pcaction://loadMoreComment/";
    public static final String INFORMATION_LIVE_TO_USER_CENTER = "pcaction://user-center/";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String ACHIEVE_REWARD = "pcautobrowser://achieve_reward"; //pcautobrowser://achieve_reward

    /**
     * Not whitelisted.
     */
    public static final String PAGE_SCROLL_TO = "pcaction://scrollto";

    /**
     * Listed. The uppercase E matters, because contains() is case-sensitive.
     */
    public static final String TCLIVE_END = "pcautobrowser://pclive_End/";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String TCLIVE_ANNOUNCE = "pcautobrowser://pclive_Notice/";

    /**
     * Listed. It does not contain LIVEVERTICAL_LIST, because the "pclive_" prefix comes between
     * the scheme and "liveVertical", so both need their own entries.
     */
    public static final String TCLIVE_PORTRAIT = "pcautobrowser://pclive_liveVertical_list/";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String LIVEVERTICAL_LIST = "pcautobrowser://liveVertical_list/";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String TCLIVE_LIST = "pcautobrowser://pclive_audienceRoom/";

    /**
     * Not whitelisted, while the TCLIVE_ASK_POP value below is.
     */
    public static final String TCLIVE_ASK_PRICE = "pcautobrowser://liveAskPrice/"; //直播询问底价

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String TCLIVE_ASK_POP = "pcautobrowser://liveAskPop/";

    //返回直播间
    public static final String TCLIVE_CLOSE_WINDOW = "pcautobrowser://backLiveRoom/";

    /**
     * 图片浏览器
     */
    public static final String PHOTO_BROWSER_PROTOCOL = "pcautobrowser://photo-browser";

    //连接到直播广场
    public static final String TCLIVE_SQUARE = "pcautobrowser://live_square/";

    public static final String TCLIVE_IM_CHAT = "pcautobrowser://im-chat/";

    /**
     * Not whitelisted.
     */
    public static final String TCLIVE_GET_COUPON = "pcautobrowser://getCoupon/";

    /**
     * Not whitelisted.
     */
    public static final String ARTICLE_VR_LOOK = "pcautobrowser://article-to-vrLook/";

    /**
     * Not whitelisted.
     */
    public static final String TCLIVEL_VIDEO_CLICK = "pcaction://small-answerVideo-click/";

    /**
     * Listed, although it uses the pcaction scheme.
     */
    public static final String TCLIVE_ACTION = "pcaction://addCounterId";
    //直播问底价 关闭弹框
    public static final String TCLIVEL_CLOSE_POP = "pcaction://ClosePop/";

    /**
     * 橙子工坊协议
     */
    //tabhost 一级tab协议
    public static final String CONFIG_TAB = "pcautobrowser://config-tab";
    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String HOME_TAB = "pcautobrowser://home-tab";

    /**
     * Listed. It does not contain FENGTUAN_ACTIVITY ("_fullscreen" comes where that value has
     * "/"), so both are listed separately.
     */
    public static final String FENGTUAN_FULLSCREEN = "pcautobrowser://pclive_activity_fullscreen/";
    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String FENGTUAN_ACTIVITY = "pcautobrowser://pclive_activity/";
    //团购产品
    public static final String SUBMIT_TUAN_GOU = "pcaction://tuan-detail-click-result";
    //团购详情页
    public static final String GROUP_PRICE = "pcautobrowser://groupPrice/";
    /**
     * 直播广场
     */
    public static final String LIVE_SQUARE = "pcautobrowser://live_square";

    //新爆料协议跳转方法
    public static final String BUYCARINFO_SUBMIT = "pcaction://buyCarInfo_submit";

    //圈子协议跳转，点击某个圈子，处理协议，跳转到圈子id，activity
    public static final String BBS_TOPIC = "pcautoclub://bbs-topic/";

    /**
     * Not whitelisted.
     */
    public static final String AUTHORIZATION_WECHAT_APP = "pcaction://weixin-pay";

    /**
     * A bare scheme prefix; not whitelisted.
     */
    public static final String START_WECHAT_APP = "weixin://";

    //支付宝
    public static final String IS_INSTALL_ALIPAY = "mclient.alipay.com/cashier/mobilepay";
    /**
     * Differs from START_ALIPAY2 only in the case of "app"; a case-sensitive test such as
     * String.contains treats them as different strings.
     */
    public static final String START_ALIPAY1 = "alipays://platformapi/startapp";
    /**
     * The capital-A counterpart of START_ALIPAY1.
     */
    public static final String START_ALIPAY2 = "alipays://platformapi/startApp";
    /**
     * A host and path with no scheme; not whitelisted.
     */
    public static final String START_ALIPAY3 = "openapi.alipay.com/gateway.do";
    /**
     * A host, path and query key with no scheme, ending at "sign="; not whitelisted.
     */
    public static final String START_ALIPAY4 = "wappaygw.alipay.com/service/rest.htm?sign=";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String WEIXIN_LOGIN = "pcautobrowser://weixin-login/";

    /**
     * Not whitelisted.
     */
    public static final String BIND_WECHAT_APP = "pcaction://weixin-bind/";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String JUMP_TO_SYSTEM_NOTIFICATION_SETTINGS = "pcautobrowser://system-setting/";

    //	// 唤起登录界面
    public static final String WEBVIEW_LOGIN = "pcaction://user-login/?callback=appCallback";

    //	// 拼接js
    public static final String WEBVIEW_LOGIN1 = "pcaction://user-login/?callback=";

    //	// 拼接js
    public static final String WEBVIEW_LOGIN2 = "pcautobrowser://user-login/?callback=appCallback";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String CAR_SERIAL_LIST_VIDEO = "pcautobrowser://serial-list-video/";

    /**
     * Listed. Its underscore form is distinct from DEALER_LIST's hyphen form, and both are listed;
     * SERIAL_DEALER_LIST contains neither.
     */
    public static final String NEAR_DEALER_LIST = "pcautobrowser://dealer_list/";

    //经销商列表
    public static final String DEALER_LIST = "pcautobrowser://dealer-list";

    //经销商页面
    public static final String DEALER_PAGE = "pcautobrowser://dealer-page";

    //车型榜协议
    public static final String CAR_TOP = "pcautobrowser://headline";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String IP_LIST = "pcautobrowser://ip_list";

    /**
     * Listed; unrelated to IP_LIST under substring matching.
     */
    public static final String IP_ITEM = "pcautobrowser://ip_item";

    /**
     * Listed. ARTICLE_TO_PAGARM below uses the pcaction scheme and is not listed.
     */
    public static final String ARTICLE_SERIAL_PK2 = "pcautobrowser://serial-list-pk2/";

    //文章页跳转到多车型进入车系pk url
    public static final String ARTICLE_TO_PAGARM = "pcaction://serial-list-pk";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String POST_DETAIL = "pcautobrowser://postDetail";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String ENQUIRY_PRICE = "pcautobrowser://enquiry-price";
    /**
     * 车友会详情
     */
    public static final String CLUB_DETAIL = "pcautobrowser://clubDetail";
    /**
     * 话题详情
     */
    public static final String TOPIC_DETAIL = "pcautobrowser://topicDetail";

    /**
     * 车友会列表
     */
    public static final String CLUB_LIST= "pcautobrowser://clubList";

    /**
     * 话题列表
     */
    public static final String TOPIC_LIST = "pcautobrowser://topicList";

    /**
     * 用户列表
     */
    public static final String EXPERT_USER_LIST = "pcautobrowser://usersList";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String PUBLISH_PAGE = "pcautobrowser://publishPage";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String MESSAGE_PAGE = "pcautobrowser://messagePage";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String VOTE_LIST = "pcautobrowser://voteList";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String SEND_MESSAGE = "pcautobrowser://send-message";//消息列表

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String SEARCH_MORE_SERIAL = "pcautobrowser://user-search-more-serial";

    /**
     * 创建汽车信息点评
     *
     */
    public static final String CREATE_CAR_INFO_COMMENT = "pcautobrowser://create_carInfo_comment";

    /**
     * Not whitelisted. LIVE_ARTICLE has the same path under pcautobrowser and is listed.
     */
    public static final String ARTICLE_ALIVE = "pcaction://live-article/";

    /**
     * 选择车系回车型
     */
    public static final String CAR_SUMMIT_RET = "pcaction://dalbelia-ask4price-result?";

    public static final String ARTICLE_SHOW_ALL = "pcautobrowser://information-article-show-all/";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String BBS_HOME_NEW = "pcautobrowser://bbs-home-new/";

    /**
     * Appears twice in the whitelist. The loop stops at the first hit, so repetition changes
     * nothing but the number of checks.
     */
    public static final String NEW_CARS = "pcautobrowser://new-cars/";

    /**
     * Not whitelisted. It does not contain NEW_CARS's "new-cars/", because "-info-list" comes
     * before the slash.
     */
    public static final String NEW_CARS_INFO_LIST = "pcautobrowser://new-cars-info-list/";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String MODEL_HIGHLIGHTS_LIST = "pcautobrowser://highlights-list/";

    public static final String MORE = "pcautobrowser://more/";

    //车友圈广场
    public static final String BBS_SQUARE = "pcautobrowser://bbs-square/";

    //@user 选择
    public static final String AT_LIST = "pcautobrowser://atList";

    //通知
    public static final String SYSTEM_MESSAGE_LIST = "pcautobrowser://systemMessageList";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String LIKE_MESSAGE_LIST = "pcautobrowser://likeMessageList";

//	评论
    public static final String COMMENT_MESSAGE_LIST = "pcautobrowser://commentMessageList";

    /**
     * 用户信息
     */
    public static final String USER_INFO_MODIFY = "pcautobrowser://user-info-modify";

    /**
     * Not whitelisted.
     */
    public static final String COMMENT = "pcautobrowser://comment/";

    /**
     * Not whitelisted; FEN_QI is the listed value.
     */
    public static final String QUREPRICE_FENQI = "pcaction://installments";

    /**
     * Not whitelisted.
     */
    public static final String WEBVIEW_SHARE_CRAD = "pcaction://webcardshare";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String LIVE_ARTICLE = "pcautobrowser://live-article/";

    /**
     * A bare path ending at the query key "cid=", with no value of its own; not whitelisted.
     */
    public static final String ARTICLE_EXPERT_COMMENT_CLICK = "/action/comment/support_json.jsp?cid=";

    /**
     * Not whitelisted.
     */
    public static final String ARTICLE_EXPERT_ADDCONCERNED = "pcaction://expert-follow/";

    //达人主页
    public static final String EXPERT_MAIN_PAGE = "pcautobrowser://expert-mainpage";

    //达人小视频页面
    public static final String EXPERT_SMALL_VIDEO = "pcautobrowser://expert-small-video/";

    /**
     * Same value as the first literal in SUPPORTED_PROTOCOLS, so it passes.
     */
    public static final String GREEN_BOOK_SMALL_VIDEO = "pcautobrowser://green-small-video/";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String FINDCAR_PK = "pcautobrowser://findcar_pk/";

    /**
     * Not whitelisted.
     */
    public static final String ARTICLE_REPLY_AUTHOR = "pcautobrowser://article-reply-author/";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String AI_FINDCAR_PREFERENCE = "pcautobrowser://ai_findCar_preference/";

    //通用弹框协议
    public static final String SHOW_TOAST = "pcaction://show-toast-message";

    /**
     * Listed. It does not cover the -history, -models or -more values, because those continue with
     * "-" where this value has "/", so each is listed separately.
     */
    public static final String CONDITION_FIND_CAR = "pcautobrowser://condition-findCar/";//协议

    /**
     * Spelled "conditon_find_car" with underscores, so it matches neither CONDITION_FIND_CAR nor
     * any listed entry, and isValidProtocol returns false for it.
     */
    public static final String CONDITION_FIND_CAR1 = "pcautobrowser://conditon_find_car/"; //条件找车新协议

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String CONDITION_FIND_CAR_HISTORY = "pcautobrowser://condition-findCar-history/";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String CONDITION_FIND_CAR_MODELS = "pcautobrowser://condition-findCar-models/";  //车系列表：

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String CONDITION_FIND_CAR_MORE = "pcautobrowser://condition-findCar-more/";  //选择排量，车身形式
    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String GOLDEN_COIN_MARKET = "pcautobrowser://store-click/";  //橙子商城跳转：pcautobrowser://store-click/
    /**
     * Whitelisted as an identical literal.
     */
    public static final String TASK_AGGREGATION_PAGE = "pcautobrowser://task-aggregation"; // 橙子任务聚合页
    /**
     * Not whitelisted.
     */
    public static final String TASK_TO_OPEN = "pcautobrowser://task-click/";    //每日签到我的任务
    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String GOLD_TASK_PAGE = "pcautobrowser://gold-task";    // 橙子任务领金币
    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String BOUNSPOINT_TASK = "pcautobrowser://bonuspoint-task/";
    /**
     * Listed. Any url with RANKING_FROM_CAR_COMMENT's longer value already contains this one, so
     * that value passes through either entry.
     */
    public static final String RANKING = "pcautobrowser://findCar-hot-sell/";
    /**
     * Listed too, although RANKING alone would already accept it.
     */
    public static final String RANKING_FROM_CAR_COMMENT = "pcautobrowser://findCar-hot-sell/?uri=";
    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String HJ_ARTICLE = "pcautobrowser://hj-article"; //经验贴
    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String AI_SELECTION = "pcautobrowser://ai-chat"; //AI选车跳转
    /**
     * Listed as the last whitelist entry.
     */
    public static final String AI_AUDIO_CHAT = "pcautobrowser://ai-audio-chat";
    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String SCENE_SELECTION = "pcautobrowser://sceneCar";  //场景选车
    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String GET_PREFERENCE = "pcautobrowser://get-preference";
    /**
     * Whitelisted as an identical literal.
     */
    public static final String SALE_PROMOTION = "pcautobrowser://sale-promotion";
    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String SALE_HOST = "pcautobrowser://sale-host";
    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String AUTO_CALCULATOR_NATIVE = "pcautobrowser://auto-calculator-native/";

    /**
     * Not whitelisted.
     */
    public static final String SEND_ADDRESS = "pcaction://send-address-result";// 我的地址列表结果

    //定位
    public static final String PROTOCOL_LOCATION = "pcaction://location/";

    /**
     * Whitelisted as an identical literal.
     */
    public static final String INFORMATION_VIDEO_PAGE = "pcautobrowser://information-vedio";  //资讯-视频tab

    /**
     * Not whitelisted. It neither contains nor is contained in CAR_SERIAL_PHOTO_MORE, because one
     * continues with "/" and the other with "-more".
     */
    public static final String CAR_SERIAL_PHOTOS = "pcautobrowser://serial-Photo/";  //各种车型的实拍列表:

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String CAR_SERIAL_PHOTO_MORE = "pcautobrowser://serial-Photo-more"; //实拍列表的更多页面

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String FIND_CAR_RESULT = "pcautobrowser://findCar_result"; //找车结果回传
    public static final String ACTION_CALL = "pcaction://tel";
    //用户关注
    public static final String USER_FOLLOW = "pcautobrowser://user-follow/";
    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String USER_FAVOURITE = "pcautobrowser://user-favorite/";
    /**
     * Whitelisted as an identical literal.
     */
    public static final String MY_ADDRESS = "pcautobrowser://myAddress";

    /**
     * Not whitelisted.
     */
    public static final String ARTICLE_EXPERT_PHOTO = "pcaction://user-/";

    /**
     * Not whitelisted.
     */
    public static final String ARTICLE_EXPERT_PHOTO_NAME = "pcaction://expert-article/";

    /**
     * Listed in SUPPORTED_PROTOCOLS by name.
     */
    public static final String SUPER_RANK_LIST_DETAIL = "pcautobrowser://super_rank_list_detail/";

    public static final String[] SUPPORTED_PROTOCOLS = {
            "pcautobrowser://green-small-video/",
            "pcautobrowser://user-center/",
            AI_SELECTION,//AI选车
            SCENE_SELECTION,//场景选车
            NEW_CAR_MODEL_QUERY_PRICE,
            CAR_MODEL_QUERY_PRICE,
            "pcautobrowser://information-article/",
            "pcautobrowser://information-vedio",
            "pcautobrowser://chexingku/",
            "pcautobrowser://community",  //跳转到社区
            "pcautobrowser://home-page", //跳转到首页
            "pcautobrowser://video-page",  //跳转到视频
            "pcautobrowser://hot-point-detail",    //跳转到精彩看点详情页
            "pcautobrowser://creator-auth",
            "pcautobrowser://myWork",    //跳转到我的作品
            "pcautobrowser://myAddress",
            "pcautobrowser://realNameAuth", //个人中心实名认证协议引导---跳转到认证方式---个人
            "pcautobrowser://serial/",//跳转相应车系参配
            "pcautobrowser://more/",
            "pcautobrowser://im-chat", //我的消息聊天界面
            PRICE_DOWN,
            USER_FOCUS,//关注
            USER_FRIEND,//好友
            SEND_MESSAGE,//消息
            DEAL_PRICE_CHECK,
            SUPER_RANK_LIST_DETAIL,
            CAR_OWNER_MODEL_COMMENT,//车系首页车主点评
            PREFERENTIAL_DETAIL,
            CAR_PRICE_PREFERENCE,//心仪车型
            CAR_DEALER_DISCOUNT_LIST,
            CAR_SERIAL_LIST_VIDEO,
            SERIAL_DEALER_LIST,
            DEALER_LIST,
            CAR_MODEL_DRIVE,//车型首页预约试驾
            AI_FINDCAR_PREFERENCE,
            CAR_MODEL_CONFIGS,
            CAR_MODEL_DETAIL_COVER,
            "pcautobrowser://sale-promotion",
            CAR_TOP, //车型榜
            IP_LIST,
            NEAR_DEALER_LIST,
            "pcautobrowser://live_square",//直播广场
            EXPRESS_TOPIC_PERSON_AGGREGATION_PAGE,//快讯
            EXPRESS_PAGE_PROTOCOL,//快讯
            ACTIVITY_AGGREGATION_PAGE, // 橙子活动聚合页
            "pcautobrowser://task-aggregation", //橙子任务聚合页
            GOLD_TASK_PAGE, // 橙子任务领金币
            COMMON_BRIDGE_WEB_PROTOCOL, //公共H5桥工具
            FEN_QI,
            GOLDEN_COIN_MARKET,//橙币商城
            JUMP_TO_SYSTEM_NOTIFICATION_SETTINGS, // 跳转系统消息设置页

            MODEL_HIGHLIGHTS_LIST, //车系精彩看点列表页
            MODEL_HIGHLIGHTS_DETAIL,
            NEW_CARS,
            NEW_CARS,
            CONDITION_FIND_CAR,
            CONDITION_FIND_CAR_HISTORY,
            CONDITION_FIND_CAR_MORE,//选择品牌，车系列表
            CONDITION_FIND_CAR_MODELS,
            RANKING,// 热销车型榜
            RANKING_FROM_CAR_COMMENT, // 从车主点评进入热销榜
            HJ_ARTICLE, // 经验贴
            LIVE_ARTICLE,
            FINDCAR_PK,
            USER_FAVOURITE,
            BOUNSPOINT_TASK,
            IP_ITEM,
            SERIAL_DETAIL_COVER,
            DEALER_PAGE,
            AUTO_CALCULATOR_NATIVE,
            GROUP_PRICE, //跳转到直播中团购详情页groupPrice
            TCLIVE_LIST, //跳转到直播列表页pclive_audienceRoom

            EXPERT_SMALL_VIDEO, // 跳转达人小视频页面
            PHOTO_BROWSER_PROTOCOL, // 图片浏览器

            REPORT_TIPS_PROTOCOL, // pcaction 弹窗显示内容协议

            BBS_TOPIC,
            BBS_HOME_NEW,   // pcautobrowser://bbs-home-new/
            WEBVIEW_LOGIN,
            WEBVIEW_LOGIN1,
            WEBVIEW_LOGIN2,
            WEIXIN_LOGIN,

            GET_PREFERENCE,
            FIND_CAR_VR,    //pcautobrowser://findcar-vrcar
            CAR_SERIAL_LIST,
            CAR_SERIAL_VIDEO_LIST_PROTOCOL,    // 车系首页的视频列表
            CAR_BRAND,  //pcautobrowser://brand/
            BIG_PHOTO_COMPARE,//pcautobrowser://big-photo-compare
            POST_DETAIL,//pcautobrowser://postDetail
            ENQUIRY_PRICE, // 询问底价:pcautobrowser://enquiry-price
            RESTART,
            OPEN_BROWSER,
            ARTICLE_SERIAL_PK2, //pcautobrowser://serial-list-pk2/

            CLUB_DETAIL,
            TOPIC_DETAIL,
            CLUB_LIST,
            TOPIC_LIST,
            EXPERT_USER_LIST,
            PUBLISH_PAGE,
            MESSAGE_PAGE,
            VOTE_LIST,
            COMMENT_MESSAGE_LIST,
            LIKE_MESSAGE_LIST,
            TO_APPLY_TALENT, //pcautobrowser://auth-join
            SYSTEM_MESSAGE_LIST,
            AT_LIST,
            USER_INFO_MODIFY,
            SEARCH_MORE_SERIAL, //pcautobrowser://user-search-more-serial
            CAR_MODEL_MAP,
            CAR_MODEL_DISCOUNT_CALL,
            ACTION_CALL,
            FENGTUAN_ACTIVITY,
            FENGTUAN_FULLSCREEN,
            TCLIVE_ANNOUNCE,//直播公告
            TCLIVE_END,//直播结束
            LIVEVERTICAL_LIST,
            TCLIVE_PORTRAIT,//直播竖屏列表
            TCLIVE_ACTION,//点赞
            TCLIVE_ASK_POP,//询底价协议
            SALE_HOST,
            CREATE_CAR_INFO_COMMENT,
            FIND_CAR_RESULT,//找车
            EXPERT_MAIN_PAGE,
            PAGE_CLOSE,
            ACHIEVE_REWARD, //pcautobrowser://achieve_reward
            AUTH_LIST,
            USER_FOLLOW,//用户关注
            CAR_SERIAL_PHOTO_MORE,
            HOME_TAB, //首页tab
            CONFIG_TAB, //通用配置tab
            AI_AUDIO_CHAT//   "pcautobrowser://ai-audio-chat
    };

    public static boolean isValidProtocol(String url) {
        // TextUtils.isEmpty is true for both null and "", so a null url returns false here instead
        // of throwing NullPointerException at url.contains.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Walks the array in order and stops at the first entry found, so an earlier short entry
        // can decide the result before a longer one is reached.
        for (String protocol : SUPPORTED_PROTOCOLS) {
            // contains() rather than startsWith() or equals(), so an entry embedded inside another
            // url (for instance in a query parameter) also counts as a match.
            if (url.contains(protocol)) {
                return true;
            }
        }
        // Reached only when no entry occurs anywhere in url.
        return false;
    }
}
