/*
 * Collects integer IDs for user-behaviour statistics across the forum, circle, car-club, message
 * and moderation screens, and most fields carry a comment naming their counter. Every field is
 * public static and not final, so each can be reassigned at runtime. They are also not
 * compile-time constants, which rules them out as switch case labels. Values are grouped by
 * feature rather than sorted, and a few values are shared by two fields.
 */
package cn.com.fentara.android.bbs.common.config;

public class ClubConfig {

    /**
     * 论坛
     */
    /*统计用户行为信息 logcat*/
    public static int BBS_QUESTION = 7117;            //用户添加提问点击量
    public static int BBS_CLUB_DYNAMIC = 7116;        //圈子->圈子动态点击量
    public static int BBS_VISIT = 5988; //论坛访问统计
    public static int LIB_RECENT_SCAN = 6000;            //论坛最近浏览点击量
    public static int BBS_CAR_SERIREL = 5989; //点击进入车系论坛
    public static int BBS_AREA = 5998; //地方tab
    public static int BBS_MULTIPLE = 5999; //组团tab
    public static int BBS_LIST = 5990; //帖子列表
    public static int BBS_POST = 5991; //帖子详情
    /**
     * BBS_COLLECTION and PRAISE_TO_ME carry the same label but different IDs, 6631 and 6009, so
     * the two are counted separately.
     */
    public static int BBS_COLLECTION = 6631; //点赞
    public static int BBS_ARTICLE_VOTE_LIST = 5996; //帖子内部投票
    public static int BBS_POST_LARGE_PIC = 5995; //帖子图片点击量
    public static int BBS_REPLY_POST = 5994; //回复帖子
    public static int BBS_SEND_POST = 5997; //发帖


    /*圈子*/
    public static int MY_POST_LIST = 6003;      //我的帖子
    public static int MY_REPLY_POST_LIST = 6004; //我的回复帖子
    public static int MY_POST_REPLY_LIST = 6006; //帖子回复
    public static int MY_PICK_POST_LIST = 6005;  //我的精华帖
    public static int MY_DRAFT = 6012;           //我的草稿
    public static int MY_BBS_COLLECTION = 6010;  //帖子收藏
    public static int MY_POST_COLLECTION = 6011; //收藏帖子
    public static int PRAISE_TO_ME = 6009;  //点赞
    public static int PERSONAL = 6002;      //个人中心
    public static int REPLAY_TO_ME = 6008;  //我的回复
    public static int REPLY_TO_ME_REPLY_SINGLE = 6007; //回复


    /**
     * 官方车友会
     */
    public static int BBS_OFFICIAL_APPLY = 6539;        //官方车友会申请页
    public static int BBS_OFFICIAL_MEMBERS = 6540; //官方车友会成员页
    public static int OFFICIAL_CAR_CLUB_LIST = 6537; //官方车友会列表
    public static int OFFICIAL_CAR_CLUB_HOME = 6538; //官方车友会主页
    public static int MY_CAR_CLUB = 6544; //我的车友会

    /*我的消息*/
    public static int LIB_QQ_GROUP_LIST = 6541; //论坛通告栏
    public static int LIB_BUSINESS_LIST = 6542; //论坛客服回复列表
    public static int LIB_BUSINESS_JOIN_CLUB = 6543; //论坛客服回复加入车友会记录

    /**
     * 车迷圈
     */
    public static int BBS_CLUB_DYNAMIC_ENTRY_EVENT = 7122;  //车迷圈->话题列表分享点击量
    /**
     * Holds 6108, the same value as POST_SHARE further down, so both record into one counter.
     */
    public static int BBS_POST_SHARE_EVENT = 6108; //帖子详情->更多->右上隐藏菜单分享


    //论坛图片展位高度记录
    public static int BBS_POST_IMAGE_HIGHT = 7982;
    //直播上线后反馈
    public static int BBS_LIVE_REVERSE = 7983;

    /**
     * 车迷圈入口
     */
    public static int BBS_TAB_MORE = 6587;
    public static int BBS_TAB_NN1 = 6588;
    public static int BBS_TAB_NN2 = 6589;
    public static int BBS_TAB_NN3 = 6590;
    public static int BBS_TAB_NN4 = 6591;
    public static int BBS_TAB_NN5 = 6592;
    public static int BBS_TAB_NN6 = 6593;
    public static int BBS_TAB_NN7 = 6594;
    public static int BBS_TAB_NN8 = 6595;
    public static int BBS_TAB_NN9 = 6596;
    public static int BBS_TAB_NN10 = 6597;
    public static int BBS_TAB_NN11 = 6598;
    public static int BBS_TAB_NN12 = 6599;
    public static int BBS_TAB_NN13 = 6600;
    /**
     * The plain BBS_TAB_1 to 13 values follow no order; for example, TAB_1 is 6087 and TAB_2 is
     * 6121. They cannot be computed from the index and must be read field by field.
     */
    public static int BBS_TAB_1 = 6087;
    public static int BBS_TAB_2 = 6121;
    public static int BBS_TAB_3 = 6096;
    public static int BBS_TAB_4 = 6127;
    public static int BBS_TAB_5 = 6119;
    public static int BBS_TAB_6 = 6123;
    public static int BBS_TAB_7 = 6105;
    public static int BBS_TAB_8 = 6130;
    public static int BBS_TAB_9 = 6129;
    public static int BBS_TAB_10 = 6112;
    public static int BBS_TAB_11 = 6125;
    public static int BBS_TAB_12 = 6131;
    public static int BBS_TAB_13 = 6086;


    /**
     * This edit counter, 6102, is separate from EDIT_BBS_POST, 6093, further down.
     */
    public static int BBS_POST_MAIN_EDIT = 6102;//帖子详情->更多->编辑
    public static int BBS_PHOTO_RRE_PAGE = 7013;//帖子图片浏览点击量

    public static int BBS_LATEST_REPLYTV = 6098;//板块->最近回复[更多]数
    public static int BBS_LATEST_PUBLICATION = 6089;//板块->最新发布[更多]数
    public static int BBS_ESSENCE = 6107;   //论坛->精华
    public static int BBS_PICK2 = 7008;
    public static int BBS_ASK = 6114;
    public static int BBS_PICK_ALL = 7009;

    public static int EDIT_BBS_POST = 6093; //自己的帖子编辑点击量
    /**
     * The four send-post emotion fields share one comment but have distinct IDs: 6100, 6109, 6116
     * and 6091.
     */
    public static int POST_SEND_EMOTION_RECENT = 6100; //发表帖子表情按钮点击统计
    public static int POST_SEND_EMOTION_SAFE_ORANGE = 6109; //发表帖子表情按钮点击统计
    public static int POST_SEND_EMOTION_CAR = 6116; //发表帖子表情按钮点击统计
    public static int POST_SEND_EMOTION_DEL = 6091; //发表帖子表情按钮点击统计

    /**
     * The reply-side emotion fields likewise use distinct IDs: 6094, 6103, 6110 and 6117.
     */
    public static int POST_REPlY_EMOTION_RECENT = 6094;//回复帖子表情按钮点击统计
    public static int POST_REPlY_EMOTION_SAFE_ORANGE = 6103;//回复帖子表情按钮点击统计
    public static int POST_REPlY_EMOTION_CAR = 6110;  //回复帖子,车系收藏页表情按钮点击统计
    public static int POST_REPlY_EMOTION_DEL = 6117; //回复帖子->收藏写帖表情按钮

    public static int POST_FORUM_POST = 6134; //论坛/板块->列表点帖子统计
    public static int BBS_SEND_POST_NORMAL = 6135; //发表->普通帖
    /**
     * BBS_SEND_POST_QUESTION and BBS_SEND_POST_LIVE both hold 6136, so question and live posts are
     * counted under one ID.
     */
    public static int BBS_SEND_POST_QUESTION = 6136; //发表->提问帖
    public static int BBS_SEND_POST_LIVE = 6136; //发表->直播贴


    public static int POST_SUPPORT = 6115; //帖子顶数
    public static int BBS_ARTICLE_VOTE = 6133;//帖子内部投票

    public static int CLICK_DRAFT_BOX = 6088; //草稿箱点击量
    public static int CLICK_COIN_STORE = 6106; //道具商城点击量
    public static int CLICK_AWARD_SHARE = 6097; //悬赏帖奖金publication

    /**
     * Separate from the earlier REPLY_TO_ME_REPLY_SINGLE, which is 6007.
     */
    public static int REPLY_TO_ME_REPLY = 6140;     //我的消息->我的回复->回复
    public static int REPLY_TO_ME_REPLY_IGNORE = 7086; //我的消息->我的回复->忽略
    public static int REPLY_MAIN_FLOOR = 6138;

    /**
     * REPLY_POST, 6139, is separate from BBS_REPLY_POST, 5994, at the top.
     */
    public static int REPLY_POST = 6139; //回复帖子
    public static int CLUB_BBS_SEND_POST = 6137; //车友会版发帖
    public static int POST_SHARE = 6108; //分享次数
    public static int FIND_FORUM = 6111; //发现了论坛的点击数
    public static int RECOMMEND_POST = 6128;

    public static int LIB_SIGNED_LIST = 6536; //“报名”点击数
    public static int LIB_SIGNE_btn = 6601; //活动详情“点击报名”按钮点击数
    public static int LIB_SIGNE_SEE = 6602; //活动详情“查看我的报名”按钮点击数

    //斑竹管理
    public static int BBS_POST_MANAGE = 6619;//斑竹管理数点击数
    public static int BBS_POST_SETTING_PICK = 6620;//设置为精华点击数
    public static int BBS_POST_RECOMMEND_TOPIC = 6621; //推荐话题
    public static int BBS_POST_ZHUTIE_DEL = 6622; //删除主贴
    public static int BBS_POST_REPLY_DEL = 6624; //删除回复
    public static int BBS_POST_LOCK_USER = 6623; //锁定用户
    public static int BBS_POST_REPLY_LOCK_USER = 6625; //回复锁定用户
    public static int CANCEL_JINGHUA = 6626; //取消精华
    public static int ZHIDING = 6627; //置顶
    public static int CANCEL_ZHIDING = 6628; //取消置顶

    //申请条件
    public static int BBS_OFFICIAL_APPLY_QULIF_NOT = 6612; //未达到申请条件数
    public static int BBS_OFFICIAL_APPLY_QULIF = 6613; //达到申请条件数

    //车友会成员相关
    public static int BBS_OFFICIAL_MEMBER_FOCUS = 6614; //关注按钮点击数
    public static int BBS_OFFICIAL_MEMBER_APPOINT_PRESIDENT = 6615; //设置会长按钮点击数
    public static int BBS_OFFICIAL_MEMBER_DELETE_PRESIDENT = 6616; //取消会长按钮点击数
    public static int BBS_OFFICIAL_MEMBER_REMOVE_OUT = 6617; //移出车友会按钮点击数

    //官方车友会首页右侧按钮相关
    public static int OFFICIAL_CAR_CLUB_ENTRY = 6604; //“入会”按钮点击数
    public static int OFFICIAL_CAR_CLUB_HOME_SHARE = 6605; //分享URL按钮点击数
    public static int OFFICIAL_CAR_CLUB_HOME_MODERATOR = 6606; //候补版主按钮点击数
    public static int OFFICIAL_CAR_CLUB_HOME_PRESIDENT = 6607; //会长后台按钮点击数
    public static int OFFICIAL_CAR_CLUB_HOME_MEMBER = 6608; //会员详情按钮点击数
    public static int OFFICIAL_CAR_CLUB_HOME_QQGROUP = 6609; //登录QQ群按钮点击数
    public static int OFFICIAL_CAR_CLUB_HOME_APPLY = 6610; //车友会申请按钮点击数
    public static int OFFICIAL_CAR_CLUB_HOME_APPLY_MID = 7020; //车友会申请按钮点击数
    public static int OFFICIAL_CAR_CLUB_HOME_EXIT = 6611; //退会按钮点击数

    //帖子置顶
    public static int POST_TO_TOP = 7010;

    public static int LIB_ASSIST99 = 7093;     //小助手中99+点击量
    public static int LIB_SEE_UNREPLY = 7096;   //‘查看未回复’按钮点击量

    //论坛复制原文功能增加及嵌入引导步骤
    public static int BBS_POST_MAIN_COPY = 7121; //帖子详情->浮层引导页点击量
    public static int BBS_POST_MAIN_COPY_CHOOSE = 7118; //帖子详情->复制原文按钮点击量




    /**
     * No label accompanies this counter, so what it counts is not stated here.
     */
    public static int BBS_QUESTION_TO_ASK = 7711;
    
}
