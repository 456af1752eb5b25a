/*
 * Holds, as static string constants, the endpoint addresses for forum topics, replies, moderation,
 * favorites, owner clubs, check-ins, live topics, phone binding and captcha. Most constants are
 * built by passing a literal address to EnvUtil.getTargetUrl, and the field holds whatever that
 * call returns. AD_CMS, DO_TASK and AD_NEW take their whole address from their own EnvUtil
 * methods, and DEFAULT_THUMB_URL is a plain literal. The class has no methods and sends no
 * requests itself.
 */
package cn.com.fentara.android.bbs.common.config;

import cn.com.fentara.android.bbs.browser.utils.EnvUtil;

/**
 * Holds only static fields. The JVM runs the initializers below once, in the order written, when
 * the class is first initialized, for example on the first read of any field. If one of the
 * EnvUtil calls throws, initialization fails, and every later access to Urls raises an error
 * instead of returning an address.
 */
public class Urls {
    /**
     * Ends in a slash, so a string concatenated onto it becomes another path segment rather than a
     * query. DOWNLOAD_FAVORITE_CONTENT, GET_POSTS_LIST, BBS_SEND_POSTS and BBS_REPLY end the same
     * way.
     */
    public static final String MY_POST = EnvUtil.getTargetUrl("https://api.autoportal.example/v3/bbs/myTopics/");//我的帖子
    public static final String MY_TOPIC_REPLY = EnvUtil.getTargetUrl("https://api.autoportal.example/v3/bbs/getTopicReplyReminds");//我的帖子回复、浏览
    /**
     * The path holds a nocache segment, as do many xsp addresses below. Others, such as
     * MY_TOPIC_REPLY_VIGIOUS_ING and BBS_FORUM_TAG, omit it, so copy the prefix of the matching
     * service when adding an entry.
     */
    public static final String MY_TOPIC_REPLY_NOT_READ = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/bbs/noReplyList.xsp");//我的帖子未回复的回复、浏览
    /**
     * Listing and ignoring unread replies use two different backends on one host. The list is an
     * xsp read; ignoring is an ajax call under auto_bbs_back_intf.
     */
    public static final String MY_TOPIC_REPLY_NOT_READ_IGNORE = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/zxapi/1/post/r2r/delete.ajax");//我的帖子未回复的回复、忽略
    public static final String MY_TOPIC_REPLY_VIGIOUS_ING = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/bbs/hotTopics.xsp");//我的帖子热议中
    public static final String PRAISE_MY_URL = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/club/getPraiseMyDynas.xsp");//我的动态点赞
    public static final String NO_READ_PRAISE_URL = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/club/countTopicPraiseUnRead.xsp");//我的帖子未读热议点赞数
    /**
     * Unlike the reminder list above, this path sits under v3/bbs and has no trailing slash.
     */
    public static final String MY_REMINDS_NUM = EnvUtil.getTargetUrl("https://api.autoportal.example/v3/bbs/getNewMsgCount");//未读消息数
    public static final String DOWNLOAD_FAVORITE_CONTENT = EnvUtil.getTargetUrl("https://api.autoportal.example/v3/bbs/collectionDownload/");

    /**
     * Uploads the favorites collection. BBS_UPLOAD_POST on the next entry targets a separate batch
     * endpoint for favorited topics, so the two addresses cannot stand in for each other.
     */
    public static final String BBS_UPLOAD_FAVORITE = EnvUtil.getTargetUrl("https://api.autoportal.example/v3/bbs/collectionUpload");    // 上传收藏夹

    public static final String BBS_UPLOAD_POST = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/batchFavTopics.ajax");    // 上传收藏帖子

    /**
     * Adding and removing a favorite topic are two separate jsp addresses under action/user rather
     * than one address with a flag.
     */
    public static final String COLLECT_POSTS = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/action/user/favorite.jsp");    // 收藏帖子

    public static final String CANCEL_COLLECT_POSTS = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/action/user/favorite_delete.jsp");   // 取消收藏帖子

    /**
     * Points at the club host rather than the api host used by the neighbouring favorite entries.
     */
    public static final String CHECK_COLLECTED_POST = EnvUtil.getTargetUrl("https://club.autoportal.example/appapi/info/1.0/club/isBindUserForum.do");  // 检查论坛是否已收藏

    public static final String GET_POSTS_LIST = EnvUtil.getTargetUrl("https://api.autoportal.example/v3/bbs/getFavoriteTopics/");


    public static final String BBS_FORUM_TAG = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/bbs/forumTags.xsp");    // 论坛TAG

    public static final String BBS_YOU_LIKE_POSTS_LIST = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/bbs/homePage.xsp"); //xsp - 猜你喜欢的帖子列表

    public static final String BBS_SEND_POSTS = EnvUtil.getTargetUrl("https://api.autoportal.example/proxy/bbs/forums/");    // 发帖

    /**
     * Ends with "?", so query parameters can be concatenated straight on without adding a
     * separator.
     */
    public static final String BBS_UPLOAD_IMG = EnvUtil.getTargetUrl("https://upload.autoportal.example/upload_quick.jsp?");    // 上传图片

    public static final String BBS_REPLY = EnvUtil.getTargetUrl("https://api.autoportal.example/proxy/bbs/topics/");        // 发帖回复

    /**
     * BBS_REPLY and this entry both remain: the older one ends in a slash for a path suffix, while
     * this one is a fixed ajax path.
     */
    public static final String BBS_REPLY_NEW = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/infoapi/1/post/create.ajax");//新版回复

    public static final String BBS_GET_CREAM = EnvUtil.getTargetUrl("https://api.autoportal.example/v3/bbs/pickSettings \t");    //获取加精列表

    /**
     * Pairs with BBS_ADD_CREAM_NEW_NOTIFY: this address performs the pick, and the next one
     * handles a failed pick.
     */
    public static final String BBS_ADD_CREAM_NEW = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/appapi/1/action/topic/pick.ajax");    //新加精接口

    public static final String BBS_ADD_CREAM_NEW_NOTIFY = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/appapi/1/action/topic/pickFailSendMessage.ajax");   // 加精失败发送通知

    public static final String BBS_RECOMMEND = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/action/topic/recommend.ajax");  // 首页推荐

    public static final String BBS_LOCK_USER = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/appapi/1/user/lock.ajax");     // 封锁用户

    /**
     * Deletes a whole topic through v3/bbs. Deleting replies in bulk goes through
     * BBS_DELETE_REPLY_POST on a different backend.
     */
    public static final String BBS_DELETE_POST = EnvUtil.getTargetUrl("https://api.autoportal.example/v3/bbs/deleteTopic");     // 删除帖子

    public static final String BBS_LOCK_POST = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/appapi/1/topic/lockTopic.ajax");     // 锁定帖子

    public static final String BBS_MOVE_POST = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/appapi/1/topic/move.ajax");   //申请转版

    public static final String BBS_DELETE_REPLY_POST = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/action/post/batchDelete.ajax");     // 删除回复帖子

    /**
     * Read together with BBS_SCORE: this address reports how many points the topic can take, and
     * BBS_SCORE applies them. The trailing "?" lets parameters be concatenated directly.
     */
    public static final String BBS_GET_SCORE= EnvUtil.getTargetUrl("https://api.autoportal.example/v3/bbs/getCurScore?");  // 获取该帖能加的分数

    public static final String BBS_SCORE= EnvUtil.getTargetUrl("https://api.autoportal.example/v3/bbs/grade");  // 加分操作

    public static final String BBS_NEW_POSTS_LIST = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/bbs/forums.xsp");    // xsp - 看帖

    public static final String BBS_POSTS = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/bbs/topics.xsp");    // 看帖

    /**
     * The only address here on the bbs host.
     */
    public static final String BBS_FAVORITE_ID = EnvUtil.getTargetUrl("https://bbs.autoportal.example/action/user/check_favorite.jsp");    // 已收藏的车型

    // 获取帖子的赞踩
    public static final String BBS_PRAISE_STATUE= EnvUtil.getTargetUrl("https://club.autoportal.example/appapi/info/1.0/topic/getUserPraiseStatus.do");

    /**
     * No literal is passed in; EnvUtil.getADTargetUrl alone decides the address.
     */
    public static final String AD_CMS = EnvUtil.getADTargetUrl();

    /**
     * Served from a separate counting host rather than the portal's api host.
     */
    public static final String APP_COUNTER_460 = EnvUtil.getTargetUrl("https://count.statsvc.example/count");

    /**
     * The only field that is neither final nor routed through EnvUtil. Any code can reassign it at
     * run time, and until then it holds the literal exactly as written, whatever environment
     * EnvUtil selects.
     */
    public static String DEFAULT_THUMB_URL = "https://www1.autoportal.example/app/84.jpg?20150923";

    /**
     * The collection uploads and cancellations for articles, expert views and videos each go to a
     * different host. Their matching list reads are GET_ARTICLE_COLLECTION, GET_EXPERT_COLLECTION
     * and GET_VIDEO_COLLECTION further down.
     */
    public static final String ARTICLE_COLLECT_URL = EnvUtil.getTargetUrl("https://api.autoportal.example/v2/cms/batchArticles"); // 上传收藏的资讯

    public static final String EXPERT_CANCEL_URL = EnvUtil.getTargetUrl("https://hj.autoportal.example/intf/article/cancelCollect.do"); // 取消专家观点收藏

    public static final String VIDEO_CANCEL_URL = EnvUtil.getTargetUrl("https://media.videoportal.example/interface/common/cancel_collection.jsp"); // 取消视频收藏

    /**
     * Ends with "?" so subscription parameters can be appended directly.
     */
    public static final String CAR_SERIAL_SUBSCRIBE = EnvUtil.getTargetUrl("https://my.autoportal.example/intf/modifyCar.jsp?"); // 车系订阅

    /**
     * Validation and the actual binding (POST_BIND_PHONE) are two separate jsp pages under the
     * same bind path.
     */
    public static final String POST_VALIDATE = EnvUtil.getTargetUrl("https://m.autoportal.example/my/passport/bind/bindMobile4App.jsp"); // 验证手机

    /**
     * Shares the xueChe path with DUBA below rather than the bbs path.
     */
    public static final String POST_SWITCH = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/xueChe/switchStatus.xsp");  //开关状态

    public static final String POST_BIND_PHONE = EnvUtil.getTargetUrl("https://m.autoportal.example/my/passport/bind/bindMobile.jsp");  //绑定手机

    public static final String BBS_HOT_BRAND = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/bbs/hotBrand.xsp");    //热门车型

    public static final String POST_SUPPORT_COOL = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/bbs/getPraiseUserByDynaId.xsp");     // 点赞用户列表

    public static final String POST_USER_VOTE = EnvUtil.getTargetUrl(" https://api.autoportal.example/xsp/s/auto/info/nocache/bbs/getSurveyMembers.xsp");    // 调查参与用户列表

    public static final String PRAISE_FOCUS = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bip_back_intf/intf/focus.jsp");  // 关注

    /**
     * Holds only a scheme and host with no path, so any request built from it has to add the path
     * itself.
     */
    public static final String URL_DO_SUPPORT = EnvUtil.getTargetUrl("https://club.autoportal.example");        // 提交点赞

    public static final String CAR_QUESTION_ADOPT = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/infoapi/1/post/bestAnswer.ajax");       // 采纳答案

    /**
     * Creating, updating and fetching a topic for editing form a set: BBS_GET_POST reads the
     * current content, and BBS_UPDATE_POST sends the edited version.
     */
    public static final String BBS_CREATE_POST = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/infoapi/1/topic/create.ajax");      // 创建帖子

    public static final String BBS_UPDATE_POST = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/infoapi/1/topic/update.ajax");      // 修改帖子

    public static final String BBS_GET_POST = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/bbs/getToUpdate.xsp");    // 获取待修改的帖子

    /**
     * Like AD_CMS, the whole address comes from an EnvUtil method that takes no literal.
     */
    public static final String DO_TASK = EnvUtil.getDoTaskTargetUrl();

    /**
     * Supplies the selectable delete reasons used by forum management.
     */
    public static final String BBS_DELETE_REASON = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/bbs/deleteOptions.xsp");    //删除理由(论坛管理)

    /**
     * Pinning and unpinning are separate xsp addresses rather than one address with a flag.
     */
    public static final String BBS_PICK_TOP = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/bbs/stick.xsp");    //置顶

    public static final String BBS_PICK_TOP_CANCEL = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/bbs/cancelStick.xsp");    //取消置顶



    /**
     * The four collection lists below come from three different path families: v2/cms, v3/bbs and
     * nocache xsp.
     */
    public static final String GET_ARTICLE_COLLECTION = EnvUtil.getTargetUrl("https://api.autoportal.example/v2/cms/getMyCollection");    //资讯收藏

    public static final String GET_CAR_SERIAL_COLLECTION = EnvUtil.getTargetUrl("https://api.autoportal.example/v3/bbs/getCars");    //论坛车型收藏

    public static final String GET_EXPERT_COLLECTION = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/hj/hjCollection.xsp");    //专家观点收藏

    public static final String GET_VIDEO_COLLECTION = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/video/videoCollection.xsp");    //视频收藏

    /**
     * REFUSE_CLUB and BUSINESS_MARLBORO are the reject and approve counterparts for the requests
     * listed by BUSINESS_JOIN_CLUB_LIST.
     */
    public static final String REFUSE_CLUB = EnvUtil.getTargetUrl("https://club.autoportal.example/infoapi/gf/1.0/member/reject.do");    //拒绝加入车主会

    public static final String BUSINESS_JOIN_CLUB_LIST = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/club/getApplicationList.xsp");    //申请加入列表

    /**
     * Provides the count behind the red dot, separate from the full list above.
     */
    public static final String BUSINESS_RED = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/club/getApplicationCount.xsp");    //申请加入我的主页红点

    public static final String BUSINESS_MARLBORO = EnvUtil.getTargetUrl("https://club.autoportal.example/infoapi/gf/1.0/member/pass.do");    //通过加入车主会的申请

    /**
     * The list is read through an xsp address on the api host.
     */
    public static final String QQ_GROUP_LIST = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/club/qqGroupList.xsp");

    /**
     * The write counterpart to QQ_GROUP_LIST lives on the club host.
     */
    public static final String SAVE_QQ_GROUP_LIST = EnvUtil.getTargetUrl("https://club.autoportal.example/infoapi/gf/1.0/club/saveQq.do");

    /**
     * Already carries a query string, so more parameters must be joined with "&", not "?".
     */
    public static final String CITY_LIST_URL = EnvUtil.getTargetUrl("https://api.autoportal.example/v2/cms/area_tree?order=alpha");

    /**
     * The gf club home, list and my-clubs reads are all nocache xsp addresses under club.
     */
    public static final String OFFICIAL_CAR_CLUB_HOME = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/club/gfClubHome.xsp");

    public static final String OFFICIAL_CAR_CLUB_LIST = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/club/gfClubList.xsp");

    public static final String MY_OFFICIAL_CAR_CLUB = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/club/getMyGfClubs.xsp");

    /**
     * Leaving a club goes through the club host's gf member interface, like the other membership
     * changes.
     */
    public static final String QUIT_GF_CLUB = EnvUtil.getTargetUrl("https://club.autoportal.example/infoapi/gf/1.0/member/quitGfClub.do");

    public static final String CLUB_USER_INFO_URL = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/club/joinClubUserInfo.xsp");

    /**
     * Uses the 2.0 path of the gf member interface, while the other gf member calls here use 1.0.
     */
    public static final String CLUB_OFFICIAL_CLUB_APPLY_URL = EnvUtil.getTargetUrl("https://club.autoportal.example/infoapi/gf/2.0/member/apply.do");
    public static final String CLUB_OFFICIAL_CLUB_MEMBERS_URL = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/club/memberList.xsp");

    /**
     * Already carries a query parameter, so more must follow with "&".
     */
    public static final String CAR_OWNER_URL = EnvUtil.getTargetUrl("https://m.autoportal.example/bbs/appapi/toApply.do?fromPortalApp");

    /**
     * Appointing and removing a president, and removing a member, are three separate .do addresses
     * under gf/1.0/member.
     */
    public static final String CLUB_OFFICIAL_CLUB_APPOINT_PRESIDENT = EnvUtil.getTargetUrl("https://club.autoportal.example/infoapi/gf/1.0/member/appointPresident.do");
    public static final String CLUB_OFFICIAL_CLUB_DELETE_PRESIDENT = EnvUtil.getTargetUrl("https://club.autoportal.example/infoapi/gf/1.0/member/deletePresident.do");
    public static final String CLUB_OFFICIAL_CLUB_DELETE_MEMBER= EnvUtil.getTargetUrl("https://club.autoportal.example/infoapi/gf/1.0/member/deleteMember.do");
    /**
     * The check-in flow uses three addresses: CLUB_SIGNED_STATE reads whether the user has checked
     * in, CLUB_SIGN performs the check-in, and CLUB_SIGN_LIST reads the list.
     */
    public static final String CLUB_SIGNED_STATE = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/zxapi/1/forum/checkIn/check.do");
    public static final String CLUB_SIGN = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/zxapi/1/forum/checkIn.do");
    public static final String CLUB_SIGN_LIST = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/bbs/signInList.xsp");

    public static final String POSTS_TOTAL = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/zxapi/1/topic/staticInfo.ajax");

    /**
     * Maps a gf club id to its forum id on the club host.
     */
    public static final String GET_FORUM_ID_BY_GF_CLUB_ID = EnvUtil.getTargetUrl("https://club.autoportal.example/infoapi/gf/1.0/club/getForumIdByGfClubId.do");

    /**
     * Live topic nodes are created, updated and deleted through zxapi ajax addresses, while
     * reading a node goes through a nocache xsp address.
     */
    public static final String LIVE_POST_ADD_NODE = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/zxapi/1/topic/live/node/create.ajax");

    public static final String LIVE_POST_UPDATE_NODE =EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/zxapi/1/topic/live/node/update.ajax");

    public static final String LIVE_POST_GET_NODE = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/bbs/getLiveNode.xsp");

    public static final String LIVE_POST_DELETE_NODE = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/zxapi/1/topic/live/node/delete.ajax");

    /**
     * Despite its name, this points at the forumDynamicInfo xsp address.
     */
    public static final String LIVE_POST_EDIT_PERMISSION = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/bbs/forumDynamicInfo.xsp");

    /**
     * The ongoing and finished lists are two separate xsp addresses that differ only in the final
     * path segment.
     */
    public static final String GET_ASSISTS999_LIST = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/bbs/assists.xsp");

    public static final String GET_FINISHEDASSISTS999_LIST = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/bbs/finishedAssists.xsp");
    /**
     * Like AD_CMS, the address comes entirely from its own EnvUtil method.
     */
    public static final String AD_NEW = EnvUtil.getNewADTargetUrl();
    /**
     * The vote is submitted through a zxapi campaign .do address.
     */
    public static final String VOTE_URL = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_bbs_back_intf/zxapi/1/campaign/vote.do");

    public static final String DUBA = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/xueChe/duibaLogin.xsp");

    /**
     * The question list and club topic list are read from bbs xsp addresses outside the nocache
     * path.
     */
    public static final String BBS_QUESTION_LIST_URL = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/bbs/carQAList.xsp");
    public static final String BBS_CLUB_DYNAMIC_LIST_URL = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/bbs/clubTopicList.xsp");
    /**
     * Read together with FORUM_MANAGER__INTEGRAL_RESULT: this address supplies the query options,
     * and the next one returns the query's result.
     */
    public static final String FORUM_MANAGER__INTEGRAL = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/bbs/integralQueryOption.xsp");
    public static final String FORUM_MANAGER__INTEGRAL_RESULT = EnvUtil.getTargetUrl("https://api.autoportal.example/xsp/s/auto/info/nocache/bbs/integralQueryResult.xsp");

    /**
     * The four passport3 addresses cover sending a verification code, validating the mobile
     * number, an over-bind call and the bind call itself.
     */
    public static final String GET_PHOTO_CAPTCHA = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_passport3_back_intf/passport3/api/sendVerificationCode.jsp");
    public static final String CONFIRM_PHONE_NUM = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_passport3_back_intf/passport3/api/validate_mobile.jsp");
    public static final String MOBILE_OVER_BIND = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_passport3_back_intf/passport3/api/mobile_over_bind.jsp");
    public static final String MOBILE_BIND = EnvUtil.getTargetUrl("https://api.autoportal.example/auto_passport3_back_intf/passport3/api/mobile_bind2.jsp");

    /**
     * The four captcha addresses share one host: flush, thumbnail, image and check.
     */
    public static final String CAPTCHA_URL = EnvUtil.getTargetUrl("http://captcha.autoportal.example/captcha/captcha_flush.jsp");
    public static final String CAPTCHA_THUMB = EnvUtil.getTargetUrl("http://captcha.autoportal.example/captcha/captchaThumb");
    public static final String CAPTCHA_IMG = EnvUtil.getTargetUrl("http://captcha.autoportal.example/captcha/captchaImg");
    public static final String CAPTCHA_CHECK = EnvUtil.getTargetUrl("http://captcha.autoportal.example/captcha/captcha_check.jsp");

}
