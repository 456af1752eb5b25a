package cn.com.fentara.android.common.config;

/**
 * 跳转协议常量
 */

public class JumpProtocol {

    // 跳转登录成功后登录回调的url
    public static final String WEBVIEW_LOGIN1 = "pcaction://user-login/?callback=";

    /**
     * Equals WEBVIEW_LOGIN1 with the callback name appCallback already appended.
     */
    public static final String WEBVIEW_LOGIN = "pcaction://user-login/?callback=appCallback";

    /**
     * Same path and query as WEBVIEW_LOGIN, but under the pcautobrowser scheme, so the two strings
     * never match each other.
     */
    public static final String WEBVIEW_LOGIN2 = "pcautobrowser://user-login/?callback=appCallback";

    // 频道
    public static final String CHANNEL = "pcautobrowser://information-channel/";

    // 文章
    public static final String ARTICAL_TAG = "pcautobrowser://article-tag/";// 标签

    /**
     * Ends in "/", so only links with that exact host and slash match as a prefix.
     */
    public static final String AD_CLOSE = "pcautobrowser://ad-close/";// 关闭

    public static final String ARTICLE_SERIAL_PK2 = "pcautobrowser://serial-list-pk2/";

    // 跳转文章底部PK评论提交，点赞
    public static final String ARTICLE_TO_PAGARM = "pcaction://serial-list-pk";

    // 直播文章
    public static final String ARTICLE_ALIVE = "pcaction://live-article/";

    // 评论
    public static final String COMMENT = "pcautobrowser://comment/";

    // 跳转评论和跳转专家评论id
    public static final String ARTICLE_EXPERT_COMMENT_CLICK = "/action/comment/support_json.jsp?cid=";//post:/action/comment/support_json.jsp?cid=49933204

    /**
     * Uses the same "information-article" stem as ATICLE_MORE_ARTCLE. Neither value is a prefix of
     * the other, because "-show-all/" and "/" part at the dash.
     */
    public static final String ARTICLE_SHOW_ALL = "pcautobrowser://information-article-show-all/";

    /**
     * The trailing comment shows the query form, with expertid and isfollow appended after the
     * slash.
     */
    public static final String ARTICLE_EXPERT_ADDCONCERNED = "pcaction://expert-follow/";//pcaction://expert-follow/?expertid=234580&isfollow=1

    /**
     * Per the sample after it, the guid follows the slash directly, with no "?".
     */
    public static final String ARTICLE_EXPERT_PHOTO_NAME = "pcaction://expert-article/";//pcaction://expert-article/guid=234244

    /**
     * Shares the pcaction scheme with the two expert constants above but has its own host text, so
     * none of the three is a prefix of another.
     */
    public static final String ARTICLE_EXPERT_PHOTO = "pcaction://user-/";

    // 分享
    public static final String ATICLE_SHARE = "pcautobrowser://share/";

    //回复作者
    public static final String ARTICLE_REPLY_AUTHOR = "pcautobrowser://article-reply-author/";

    // 回复
    public static final String ATICLE_REPLY = "pcautobrowser://reply";
    /**
     * Same value as ATICLE_REPLY, so a string match cannot tell video replies from article
     * replies. With no trailing slash it also prefixes any host that starts with "reply".
     */
    public static final String VIDEO_REPLY = "pcautobrowser://reply";

    // 底部点赞
    public static final String ATICLE_SUPPORT = "pcaction://appSupport";
    /**
     * Same value as ATICLE_SUPPORT. ATICLE_SUPPORT_BOTTOM uses a different host, so it stays
     * distinct.
     */
    public static final String VIDEO_ZAN = "pcaction://appSupport";

    // 点赞和反对
    public static final String ATICLE_SUPPORT_BOTTOM = "pcaction://addCmtSupport";

    // 跳转更多文章或者文章内页“详情”
    public static final String ATICLE_MORE_ARTCLE = "pcautobrowser://information-article/";

    // 跳转更多评论和评论列表某一项
    public static final String ATICLE_MORE_COMMENT = "pcautobrowser://comment/";

    // 跳转车型页面
    public static final String CAR_BRAND = "pcautobrowser://brand/";

    // 跳转车系页面
    public static final String NEW_CAR_SERIAL = "pcautobrowser://serialOutline/";


    public static final String CAR_SERIAL_LIST = "pcautobrowser://nbrand/";

    // 车系车款
    public static final String CAR_SERIAL_MODEL = "pcautobrowser://model/";

    // 车系选择城市
    public static final String CHOOSE_CITY = "pcautobrowser://choose-city/";

    // 车系图片
    public static final String CAR_SERIAL_PHOTOS = "pcautobrowser://serial-Photo/";

    // 跳转到车款vr全景
    public static final String ARTICLE_VR_LOOK = "pcautobrowser://article-to-vrLook/";

    // 车款参数
    public static final String CAR_MODEL_PARAMS = "pcautobrowser://car-parameter/";

    // 车款询价、、新车询价
    public static final String CAR_MODEL_QUERY_PRICE = "pcautobrowser://auto-ask-price/";
    /**
     * Differs from CAR_MODEL_QUERY_PRICE only in the host word, "new-ask-price" against
     * "auto-ask-price".
     */
    public static final String NEW_CAR_MODEL_QUERY_PRICE = "pcautobrowser://new-ask-price/";

    // 车款降价
    public static final String PRICE_DOWN = "pcautobrowser://promotionList";

    // 车款试乘试驾
    public static final String CAR_MODEL_DRIVE = "pcautobrowser://dalbelia-appoint4driving/";

    // 车款经销商列表
    public static final String CAR_MODEL_DELEAR = "pcautobrowser://agents-detail/?";

    // 车款优惠信息
    public static final String CAR_MODEL_DISCOUNT = "pcautobrowser://more/?";

    // 地图
    public static final String CAR_MODEL_MAP = "pcautobrowser://abc-map/?";

    // 在线口碑
    public static final String CAR_OWNER_REVIEW = "pcautobrowser://chezhudianping/";

    //网页图片大图浏览
    public static final String CAR_BIG_PHOTOS = "pcaction://big-photo";

    // 询底价
    public static final String CAR_MODEL_DISCOUNT_VIEW = "pcautobrowser://get-promotionDetail/";

    // 口碑评论列表
    public static final String CAR_COMMENT_LIST = "pcautobrowser://serial-carowner-commenlist/";


    // 直播和内容聚合页
    public static final String CAR_PROMOTION = "pcautobrowser://auto-get-promotion/?";

    //品香汇活动通知
    public static final String FENGTUAN_ACTIVITY = "pcautobrowser://pclive_activity/";

    /**
     * Not caught by a prefix test for FENGTUAN_ACTIVITY: after "pclive_activity" that one expects
     * "/" while this one has "_". Dropping the slash from FENGTUAN_ACTIVITY would make it match
     * this link as well.
     */
    public static final String FENGTUAN_FULLSCREEN = "pcautobrowser://pclive_activity_fullscreen/";

    /**
     * 分期
     */
    public static final String FEN_QI = "pcautobrowser://modelPayment/";

    /**
     * 打电话 app 必须定义自己的规则，webview跳转到app 用
     */
    public static final String CAR_MODEL_CALL = "pcaction://webview_tel/";
    /**
     * 调起系统打电话 系统中用
     */
    public static final String CAR_MODEL_DISCOUNT_CALL = "tel:";

    // 经销商优惠信息
    public static final String CAR_DEALER_DISCOUNT_LIST = "pcautobrowser://car-preferential-detail-list/";

    // 经销商详情
    public static final String CAR_DEALER_INFORMATION = "pcautobrowser://getDealerDetail/";

    // 经销商优惠信息详情
    public static final String CAR_ONSALE_SERIAL = "pcautobrowser://car-preferential-on-sale-serial/";

    // 经销商优惠信息详情
    public static final String PREFERENTIAL_DETAIL = "pcautobrowser://car-preferential-detail/";

    //用户中心
    public static final String USER_CENTER = "pcautobrowser://m";

    /** 编辑页调整车型页标志,必须 */
    public static final String CHOOSE_CAR = "pcaction://choose-car/";

    /** 上个页面,必须 */
    public static final String PRE_PAGE = "pcaction://previous/";

    /** 下个页面,必须 */
    public static final String NEXT_PAGE = "pcaction://next/";

    /** 关闭页面 */
    public static final String PAGE_CLOSE = "pcaction://close_page";

    /** 提交(询底价、报名提交) */
    public static final String CAR_SUMMIT_RET = "pcaction://dalbelia-ask4price-result?";

    /** 互动个人中心 */
    public static final String CAR_OWNER_TO_PERSONAL_CENTER = "pcautobrowser://user-center/?";

    /** 有惊喜用来分享到朋友圈 */
    public static final String ACTIVITY_SHARE = "pcaction://user-share";

    /** 向微信分享名片 */
    public static final String WEBVIEW_SHARE_CRAD = "pcaction://webcardshare";

    /** 直播 */
    public static final String TCLIVE_LIST = "pcautobrowser://pclive_audienceRoom/";

    /** 发送地址 */
    public static final String SEND_ADDRESS = "pcaction://send-address-result";

    /** 设置页面选择城市获取地址 */
    public static final String PROTOCOL_LOCATION = "pcaction://location/";

    // 文章专家扒皮点赞
    public final static String ARTICLE_VOTE_RESULT = "pcautobrowser://article-vote-result/";

    /** 提交团购 */
    public static final String SUBMIT_TUAN_GOU = "pcaction://tuan-detail-click-result";

    //后台客户端问答板块跳转
    public static final String BBS_SQUARE = "pcautobrowser://bbs-square/";
    /** <h2>进入粉团无现金购车资讯</h2>
     */
    public static final String QUREPRICE_FENQI = "pcaction://installments";
    
    /** <h2>限时抢购,提交按钮</h2>
     */
    public static final String BUYCARINFO_SUBMIT = "pcaction://buyCarInfo_submit";
    
    /** <h2>限时抢购,关闭按钮</h2>
     */
    public static final String BUYCARINFO_CLOSE = "pcaction://close_page";

    
    /**<h2>VR直播请求评论数据</h2>
    * <h2>VR直播连续回复人</h2>
     */
    public static final String INFORMATION_LIVE_COMMENT_TO_PART = "pcaction://writeComment/";
    /**
     * Goes with INFORMATION_LIVE_COMMENT_TO_PART: writeComment starts a new comment and
     * replyComment answers an existing floor. Both end in "/".
     */
    public static final String INFORMATION_LIVE_COMMENT_TO_FLOOR = "pcaction://replyComment/";
    /**
     * Requests the next batch of comments in the VR live page. There is a space after String, but
     * it is still an ordinary constant.
     */
    public static final String  INFORMATION_LIVE_MORE_COMMENT = "pcaction://loadMoreComment/";
    /**
     * Same host as CAR_OWNER_TO_PERSONAL_CENTER but under pcaction and ending in "/" rather than
     * "/?", so the two never compare equal.
     */
    public static final String INFORMATION_LIVE_TO_USER_CENTER = "pcaction://user-center/";
    
    /*
     * 视频页面右上角标签广告
     */
    public static final String CARMODEL_AD ="pcaction://free-price/";

    /*               
     *通过车款vin码识别汽车
     */
    public static final String FIND_CAR_VR = "pcautobrowser://findcar-vrcar";


    /**
     * Because of the slash after "serial", this value is not a prefix of "serialOutline/",
     * "serial-Photo/" or "serial-carowner-commenlist/", so those links are not taken for it.
     */
    public static final String GOTOSERIAL = "pcautobrowser://serial/";

}
