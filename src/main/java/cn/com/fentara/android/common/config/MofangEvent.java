/*
 * Holds only string constants naming analytics events. Each KEY names an event, and the LABEL
 * fields give the Chinese text that goes with a key. Some keys are snake_case, some are hyphenated
 * and a few are Chinese text themselves, so the name suffix, not the character set, tells a key
 * from a label. All fields are compile-time constants that Java copies into the classes using
 * them, so those classes must be recompiled after a value changes, and a changed value is a
 * different string to whatever receives it.
 */
package cn.com.fentara.android.common.config;

public class MofangEvent {

    /** 在线购车；在线询价 */
    public final static String AUTOLIB_ASK4PRICE = "autolib_ask4price";

    /** 在线购车；试乘试驾 */

    public final static String AUTOLIB_TESTDRIVER = "book-testdrive";

    /** 汽车对比 */

    public final static String AUTO_COMPARE_KEY = "autolib_compare";
    /**
     * Label for AUTO_COMPARE_KEY above.
     */
    public final static String AUTO_COMPARE_LABEL = "车型对比";

    /**
     * A second compare label. This class gives it no key of its own.
     */
    public final static String PIC_COMPARE_LABEL = "图片对比";
    /** 最近浏览点击数 */
    public final static String NEARLY_VISIT_LABEL="最近浏览点击数";
    /** 热门品牌点击数 */
    public final static String HOT_BRAND_LABEL="热门品牌点击数";

    /** 选择品牌 */
    public final static String INDEX_SEARCH_KEY = "autolib_searching";
    /** 综合搜索 */
    public final static String INDEX_SEARCH_GENERAL_KEY = "综合结果";
    /** 文章搜索 */
    public final static String INDEX_SEARCH_ARTICLE_KEY = "文章结果";
    /** bbs搜索 */
    public final static String INDEX_SEARCH_FORUM_KEY = "论坛结果";

    /**
     * Key for the extra-conditions click; its label follows.
     */
    public final static  String MORE_SEARCH_CLICK_KEY="more_search_click";
    /**
     * Label that goes with MORE_SEARCH_CLICK_KEY.
     */
    public final static  String MORE_SEARCH_CLICK_LABEL="精准选车更多条件";


    /** 车系收藏 */
    public final static String COLLECT_KEY = "车系收藏统计";
    /** 收藏车系 */
    public final static String COLLECT_SERIAL_LABEL = "车系";
    /** 收藏文章 */
    public final static String COLLECT_ARTICLE_LABEL = "文章";
    /** 收藏帖子 */
    public final static String COLLECT_POST_LABEL = "帖子";
    /** 收藏论坛 */
    public final static String COLLECT_FORUM_LABEL = "论坛";
    /** 收藏经销商 */
    public final static String COLLECT_DEALER_LABEL = "经销商";

    /** 热门车型PK */
    public final static String HOT_CAR_PK_KEY = "hot_car_pk_click";
    /**
     * Label that goes with HOT_CAR_PK_KEY just above.
     */
    public final static String HOT_CAR_PK_LABEL = "车型页热门对比按钮";

    /** 左滑统计 */
    public final static String LEFT_MENU_OPEN = "left_open";
    /**
     * Hyphenated like AUTOLIB_TESTDRIVER's value, unlike the snake_case keys around it.
     */
    public final static String VEDIO = "video-click";

    // ---------------------------------------------

    /** 当前关注栏目 + 空白区域 + 切换 */
    public final static String INDEX_OPEN_KEY = "index_open";

    /** 切换栏目 */
    public final static String INDEX_OPEN_SWITCH_LABEL = "切换栏目";

    /** 点击栏目 */
    public final static String INDEX_OPEN_CLICK_LABEL = "点击栏目";

    /** 首页发帖入口 */
    public final static String HOME_POSTS_ENTRY = "information_topic_entry";
    /**
     * Two labels for the single HOME_POSTS_ENTRY key, one for each place the post entry appears.
     */
    public final static String HOME_POSTS_ENTRY_LABEL="首页";
    /**
     * The car-series aggregate entry point for the same key.
     */
    public final static String MIXED_POSTS_ENTRY_LABEL="车系聚合";


    // ------------------------------帖子统计Key-----------------------------------------------------
    /** 帖子菜单KEY */
    public final static String POST_MENU = "posts_list_senior";
    /** 发帖统计KEY */
    public final static String POST_SHOW = "topics_sorting";

    /**
     * Reply outcome pair: one value for success and one for failure, both hyphenated.
     */
    public final static String POST_REPLY_SUCCESS = "reply-topic-success";
    /**
     * Failure value; apart from the last word it matches the success value above.
     */
    public final static String POST_REPLY_FAILED = "reply-topic-fail";

    /**
     * Send outcome pair, built like the reply pair above.
     */
    public final static String POST_SEND_SUCCESS = "send-topic-success";
    /**
     * Failure value for sending a topic.
     */
    public final static String POST_SEND_FAILDE = "send-topic-fail";

    /**
     * Forum topic key, written in snake_case.
     */
    public final static String BBS_POST="bbs_topic";

    /** 论坛首页 */
    public final static String BBS_FRONTPAGE = "bbs_frontpage";


    /** 个人中心统计KEY */
    public final static String PERSONAL_CENTER_KEY = "personal_center";

    /** 别人主页统计KEY */
    public final static String OTHER_PERSONAL_CENTER_KEY = "other_personal_center";

    /** 个人中心统计KEY */
    public final static String ENTER_PERSONAL_CENTER_LABEL = "进入页面";

    /** 他人主页统计KEY */
    public final static String GOTO_OTHER = "他人主页";

    /** 关注按钮点击 */
    public final static String FOCUS_LABEL = "关注按钮点击";

    /** POST刷新统计KEY */
    public final static String POST_REFRESH = "刷新";

    /** POST翻页统计KEY */
    public final static String POST_NEXT = "翻页";

    /** 车主主页 */
    public final static String CAR_HOME_KEY = "car_homepage_topic";

    /*
     * 全部帖 最近回复最近发表 全部帖KEY
     */
    public final static String POST_ALL = "全部帖";

    /** 最近回复KEY */
    public final static String POST_GET_REPLYAT = "最新回复";

    /** 最近发表KEY */
    public final static String POST_GET_NEW = "最近发表";

    /** 精华帖KEY */
    public final static String POST_JING = "精华帖";

    /** 图文帖KEY */
    public final static String POST_IMAGE = "图文模式";
    /** 加精帖KEY */
    public final static String POST_ADD_DIGEST = "加精";

    /** 删帖KEY */
    public final static String POST_DELETE = "删帖";

    /** 评分KEY */
    public final static String POST_SCORE = "评分";

    /** 提问帖KEY */
    public final static String POST_QUESTION = "提问帖";
    /** 简洁模式KEY */
    public final static String POST_CONCISION = "简洁模式";

    /*
     * 发帖，私信 /////////////////////////////////////////////////////
     */

    /** 论坛发帖Key */
    public final static String FORUM_ADD_NEW_KEY = "forum_add_new";

    /** 帖子中心 */
    public final static String POSTS_CENTER_KEY = "posts_center";
    /** 草稿箱使用次数 */
    public final static String POSTS_CENTER_LABEL = "草稿箱使用次数";
    /** 翻页功能使用 */
    public final static String POSTS_PAGE_LABEL = "翻页功能使用";
    /** 刷新功能使用 */
    public final static String POSTS_REFRESH_LABEL = "刷新功能使用";


    // 快速回复触发
    public final static String POSTS_REPLY_LABEL = "快速回复触发";


    /** 点击评论 */
    public final static String PHOTO_COMMENT_LABEL = "点击评论";

    /* 消息中心  ---个人首页 */

    /** 相册 */
    public final static String ALBUM_PHOTO_KEY = "album_photo";

    /**
     * Key for private letters; SNED_PERSONAL_LETTER_LABEL and REPLY_PERSONAL_LETTER_LABEL below
     * are its labels.
     */
    public final static String PERSONAL_LETTER_KEY = "personal_letter";

    /**
     * Key shared by all the UP_DOWN_* labels below, along with UP_DOWN_EVENT_NAME.
     */
    public final static String UP_DOWN_KEY = "up_down";


    /** 发私信 */
    public final static String SNED_PERSONAL_LETTER_LABEL = "发私信";

    /** 回私信 */
    public final static String REPLY_PERSONAL_LETTER_LABEL = "回私信";

    /** 图集顶踩数_列表 */
    public final static String UP_DOWN_PHOTO_LABEL = "图集顶踩数_列表";

    /** 文章顶踩数_列表 */
    public final static String UP_DOWN_ARTICLE_LABEL = "文章顶踩数_终端";
    /**
     * List-page label. The field above, whose value ends in 终端, covers the detail page.
     */
    public final static String UP_DOWN_ARTICLE_LIST_LABEL = "文章顶踩数_列表";

    /** 贴子顶踩数_列表 */
    public final static String UP_DOWN_POSTS_LABEL = "帖子顶踩数_终端";
    /**
     * List-page label for posts. The field above, whose value ends in 终端, is the detail-page one.
     */
    public final static String UP_DOWN_POSTS_LIST_LABEL = "帖子顶踩数_列表";
    /** 事件名字 */
    public final static String UP_DOWN_EVENT_NAME = "列表顶踩统计";


    /** 文章底部订阅 */
    public final static String SUBCRIBE_SUCESS_ARTICLE_LABEL = "文章底部订阅";

    /** 订阅页后面的订阅成功订阅 */
    public final static String SUBCRIBE_SUCESS_KEY = "subscribe_success";

    /** 绑定手机号KEY */
    public final static String BIND_PHONE_KEY = "发帖回帖数量";

    /** 绑定手机号 */
    public final static String BIND_PHONE_NAME = "发帖绑定手机";

    /** 绑定手机号成功 */
    public final static String BIND_PHONE_SUCCESS_NAME = "发帖绑定手机成功";

    //发送经销商地址
    public final static String SEND_ADDRESS_KEY = "send_address";

    /**
     * Label that goes with SEND_ADDRESS_KEY.
     */
    public final static String SEND_ADDRESS_LABEL = "发送经销商地址";


  //评论列表正序按钮跟倒序按钮
    public final static String COMMENT_ORDER_KEY = "live_comment_order";

    /**
     * Label for switching COMMENT_ORDER_KEY to ascending order.
     */
    public final static String COMMENT_POSITIVE_SEQUENCE_VALUE ="切换到正序";
    /**
     * Label for switching COMMENT_ORDER_KEY to descending order.
     */
    public final static String COMMENT_NEGATIVE_SEQUENCE_VALUE ="切换到倒序";

    //注册人数

    public final static String REGISTER_NUMBER_KEY = "register_number";

    /**
     * Label that goes with REGISTER_NUMBER_KEY.
     */
    public final static String REGISTER_NUMBER_LABEL = "注册人数";

    /*
     * 离线下载统计
     */
    public final static String OFFLINE_DOWNLOAD_KEY = "离线下载统计";
    /**
     * Start and finish labels for OFFLINE_DOWNLOAD_KEY, whose value is Chinese text.
     */
    public final static String OFFLINE_DOWNLOAD__START_LABLE = "开始";
    /**
     * Finish label. The field name has a doubled underscore; callers must spell it that way.
     */
    public final static String OFFLINE_DOWNLOAD__COMPLETE_LABLE = "完成";

    /*
     * 违章查询统计
     */

    public final static String INFOCENTER_VIOLATION_QUERIES_KEY = "violation_queries";

    /**
     * Label that goes with INFOCENTER_VIOLATION_QUERIES_KEY.
     */
    public final static String INFOCENTER_VIOLATION_QUERIES_LABEL = "违章查询";


}
