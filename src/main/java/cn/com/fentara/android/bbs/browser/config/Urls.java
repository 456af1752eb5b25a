/*
 * Holds the endpoint address strings that the forum client uses for posts, replies, favourites,
 * moderation, clubs, check-ins, live posts, captcha, phone binding and image recognition, all as
 * public static fields of one class. Most addresses are passed once through EnvUtil.getTargetUrl
 * while the class is initialized, and the stored result is what callers read. The two
 * image-recognition addresses are instead picked by the local helper methods from the LibEnv
 * flags, and the recognition feedback and default thumbnail addresses are stored as literals.
 * Every constant is computed in declaration order the first time any member of Urls is touched.
 */
package cn.com.fentara.android.bbs.browser.config;

import cn.com.fentara.android.bbs.browser.utils.EnvUtil;

/**
 * All members are static, so the class only groups addresses and is never used through instances.
 * The trailing characters of each literal set how callers must extend it: some end in "/" to take
 * a path segment, some end in "?" to take a query string, some already carry a query such as
 * "order=alpha" or "appType=club", and the rest are complete endpoints. A new constant should
 * follow the same pattern as its neighbours so that callers build requests the same way. A few
 * fields are static but not final, so other code may reassign them after initialization, and
 * readers then see whatever value was stored last.
 */
public class Urls {

    /**
     * 我的发帖
     */
    public static final String MY_POST = EnvUtil.getTargetUrl("https://mrobot.example/v3/bbs/myTopics/");

    /**
     * 我的回复我的提醒
     */
    public static final String MY_TOPIC_REPLY = EnvUtil.getTargetUrl("https://mrobot.example/v3/bbs/getTopicReplyReminds");

    /**
     * 我的回复未读
     */
    public static final String MY_TOPIC_REPLY_NOT_READ = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/bbs/noReplyList.xsp");

    /**
     * 我的回复清除未读，忽略，完全清除
     */
    public static final String MY_TOPIC_REPLY_NOT_READ_IGNORE = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/zxapi/1/post/r2r/delete.ajax");

    /**
     * 我的回复有状态的帖子
     */
    public static final String MY_TOPIC_REPLY_VIGIOUS_ING = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/bbs/hotTopics.xsp");

    /**
     * 收到的赞
     */
    public static final String PRAISE_MY_URL = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/club/getPraiseMyDynas.xsp");

    /**
     * 未读赞的数量
     */
    public static final String NO_READ_PRAISE_URL = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/club/countTopicPraiseUnRead.xsp");

    /**
     * 每日抽奖开关锁定
     */
    public static String DAILY_LOTTERY_LOCK = EnvUtil.getTargetUrl("https://mrobot.example/configs/auto_club_play");

    /**
     * 获取新消息数量
     */
    public static final String MY_REMINDS_NUM = EnvUtil.getTargetUrl("https://mrobot.example/v3/bbs/getNewMsgCount");

    /**
     * 下载我收藏的帖子内容
     */
    public static final String DOWNLOAD_FAVORITE_CONTENT = EnvUtil.getTargetUrl("https://mrobot.example/v3/bbs/collectionDownload/");

    /**
     * Collection upload endpoint, the counterpart of the collectionDownload address above. Unlike
     * that address, this literal has no trailing "/", so it is meant to be used as a complete
     * endpoint rather than extended with a path segment. Like its neighbours it is resolved
     * through EnvUtil.getTargetUrl once, during class initialization.
     */
    public static final String BBS_UPLOAD_FAVORITE = EnvUtil.getTargetUrl("https://mrobot.example/v3/bbs/collectionUpload");

    /**
     * 帖子收藏
     */
    public static final String COLLECT_POSTS = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/action/user/favorite.jsp");

    /**
     * 取消帖子收藏
     */
    public static final String CANCEL_COLLECT_POSTS = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/action/user/favorite_delete.jsp");

    /**
     * 是否已经收藏帖子
     */
    public static final String CHECK_COLLECTED_POST = EnvUtil.getTargetUrl("https://club.example/appapi/info/1.0/club/isBindUserForum.do");

    /**
     * 获取收藏的帖子列表
     */
    public static final String GET_POSTS_LIST = EnvUtil.getTargetUrl("https://mrobot.example/v3/bbs/getFavoriteTopics/");

    /**
     * 论坛标签管理（发帖接口）
     */
    public static final String BBS_FORUM_TAG = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/bbs/forumTags.xsp");

    /**
     * 猜你喜欢帖子列表
     */
    public static final String BBS_YOU_LIKE_POSTS_LIST = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/bbs/homePage.xsp");

    /**
     * 发帖上传图片
     */
    public static final String BBS_UPLOAD_IMG = EnvUtil.getTargetUrl("https://upc.example/upload_quick.jsp?");

    /**
     * 评论回复
     */
    public static final String BBS_REPLY = EnvUtil.getTargetUrl("https://mrobot.example/proxy/bbs/topics/");

    /**
     * 发表评论/回复评论
     */
    public static final String BBS_REPLY_NEW = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/infoapi/1/post/create.ajax");

    /**
     * 获取加精种类（X次/天，加精xx分，每天加精X次）
     */
    public static final String BBS_GET_CREAM = EnvUtil.getTargetUrl("https://mrobot.example/v3/bbs/pickSettings");

    /**
     * 新接口加精
     */
    public static final String BBS_ADD_CREAM_NEW = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/appapi/1/action/topic/pick.ajax");

    /**
     * 新接口加精加积分部分失败后推送通知
     */
    public static final String BBS_ADD_CREAM_NEW_NOTIFY = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/appapi/1/action/topic/pickFailSendMessage.ajax");

    /**
     * 推荐
     */
    public static final String BBS_RECOMMEND = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/action/topic/recommend.ajax");

    /**
     * 禁言
     */
    public static final String BBS_LOCK_USER = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/appapi/1/user/lock.ajax");

    /**
     * 删帖
     */
    public static final String BBS_DELETE_POST = EnvUtil.getTargetUrl("https://mrobot.example/v3/bbs/deleteTopic");

    /**
     * 锁帖
     */
    public static final String BBS_LOCK_POST = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/appapi/1/topic/lockTopic.ajax");

    /**
     * 移帖
     */
    public static final String BBS_MOVE_POST = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/appapi/1/topic/move.ajax");

    /**
     * 批量删除回复的帖子
     */
    public static final String BBS_DELETE_REPLY_POST = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/action/post/batchDelete.ajax");

    /**
     * 获取新帖列表
     */
    public static final String BBS_NEW_POSTS_LIST = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/bbs/forums.xsp");

    /**
     * 获取论坛帖子（大图模式）
     */
    public static final String BBS_POSTS = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/bbs/topics.xsp");

    /**
     * 获取用户收藏论坛的fid
     */
    public static final String BBS_FAVORITE_ID = EnvUtil.getTargetUrl("https://bbs.example/action/user/check_favorite.jsp");

    /**
     * Address of the club host's getUserPraiseStatus endpoint, which reports the praise state of a
     * topic for a user. It sits on the club host rather than the mrobot host used by most forum
     * endpoints, but it still passes through EnvUtil.getTargetUrl like them.
     */
    public static final String BBS_PRAISE_STATUE = EnvUtil.getTargetUrl("https://club.example/appapi/info/1.0/topic/getUserPraiseStatus.do");

    /**
     * android_cms广告
     */
    public static final String AD_CMS = EnvUtil.getTargetUrl("https://mrobot.example/v3/ad_py");

    /**
     * 日志计数
     */
    public static final String APP_COUNTER_460 = EnvUtil.getTargetUrl("https://count.example/count");

    /**
     * 默认缩略图
     */
    public static String DEFAULT_THUMB_URL = "https://www1.example/app/84.jpg?20190923";

    /**
     * 编辑收藏内容（取消收藏）
     */
    public static final String ARTICLE_COLLECT_URL = EnvUtil.getTargetUrl("https://mrobot.example/v2/cms/batchArticles");

    /**
     * 取消专家的收藏
     */
    public static final String EXPERT_CANCEL_URL = EnvUtil.getTargetUrl("https://hj.example/intf/article/cancelCollect.do");

    /**
     * 取消视频的收藏
     */
    public static final String VIDEO_CANCEL_URL = EnvUtil.getTargetUrl("https://video.example/interface/common/cancel_collection.jsp");

    /**
     * 修改用户爱车
     */
    public static final String CAR_SERIAL_SUBSCRIBE = EnvUtil.getTargetUrl("https://my.example/intf/modifyCar.jsp?");

    /**
     * 学车论坛入口是否展示开关
     */
    public static final String POST_SWITCH = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/xueChe/switchStatus.xsp");

    /**
     * 论坛热门品牌接口
     */
    public static final String BBS_HOT_BRAND = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/bbs/hotBrand.xsp");
    /**
     * 社区详情-赞
     */
    public static final String POST_SUPPORT_COOL = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/bbs/getPraiseUserByDynaId.xsp");
    /**
     * 社区详情-参与投票的人
     */
    public static final String POST_USER_VOTE = EnvUtil.getTargetUrl(" https://mrobot.example/xsp/s/auto/info/nocache/bbs/getSurveyMembers.xsp");
    /**
     * 关注
     */
    public static final String PRAISE_FOCUS = EnvUtil.getTargetUrl("https://mrobot.example/auto_bip_back_intf/intf/focus.jsp");
    /**
     * 点赞
     */
    public static final String URL_DO_SUPPORT = EnvUtil.getTargetUrl("https://club.example/");

    /**
     * 提问-车友回答/论坛-提问-最佳答案
     */
    public static final String CAR_QUESTION_ADOPT = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/infoapi/1/post/bestAnswer.ajax");

    /**
     * 发帖接口
     */
    public static final String BBS_CREATE_POST = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/infoapi/1/topic/create.ajax");

    /**
     * 修改帖子接口
     */
    public static final String BBS_UPDATE_POST = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/infoapi/1/topic/update.ajax");

    /**
     * 获取要修改的帖子
     */
    public static final String BBS_GET_POST = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/bbs/getToUpdate.xsp");

    /**
     * 做任务
     */
    public static final String DO_TASK = EnvUtil.getTargetUrl("https://task.example/autoclub/appapi/1.0/doTask.do");

    /**
     * 总版主删帖原因
     */
    public static final String BBS_DELETE_REASON = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/bbs/deleteOptions.xsp");

    /**
     * 新总版主置顶
     */
    public static final String BBS_PICK_TOP = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/bbs/stick.xsp");
    /**
     * 新总版主取消置顶
     */
    public static final String BBS_PICK_TOP_CANCEL = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/bbs/cancelStick.xsp");

    /**
     * 获取文章收藏列表
     */
    public static final String GET_ARTICLE_COLLECTION = EnvUtil.getTargetUrl("https://mrobot.example/v2/cms/getMyCollection");
    /**
     * 获取车主认证列表
     */
    public static final String GET_CAR_SERIAL_COLLECTION = EnvUtil.getTargetUrl("https://mrobot.example/v3/bbs/getCars");

    /**
     * 获取专家文章收藏列表
     */
    public static final String GET_EXPERT_COLLECTION = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/hj/hjCollection.xsp");

    /**
     * 获取视频收藏列表
     */
    public static final String GET_VIDEO_COLLECTION = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/video/videoCollection.xsp");

    /**
     * 官方车友会
     */

    /**
     * 俱乐部拒绝用户
     */
    public static final String REFUSE_CLUB = EnvUtil.getTargetUrl("https://club.example/infoapi/gf/1.0/member/reject.do");

    /**
     * 车主城市列表
     */
    public static final String CAR_CITY_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/price/carOwnerCityList.xsp");

    /**
     * 申请加入车友会列表
     */
    public static final String BUSINESS_JOIN_CLUB_LIST = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/club/getApplicationList.xsp");

    /**
     * 申请加入车友会列表显示整体红点
     */
    public static final String BUSINESS_RED = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/club/getApplicationCount.xsp");

    /**
     * 俱乐部同意用户
     */
    public static final String BUSINESS_MARLBORO = EnvUtil.getTargetUrl("https://club.example/infoapi/gf/1.0/member/pass.do");

    /**
     * QQ群列表
     */
    public static final String QQ_GROUP_LIST = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/club/qqGroupList.xsp");
    /**
     * 保存qq群列表
     */
    public static final String SAVE_QQ_GROUP_LIST = EnvUtil.getTargetUrl("https://club.example/infoapi/gf/1.0/club/saveQq.do");

    //所有城市接口
    public static final String CITY_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.example/v2/cms/area_tree?order=alpha");

    //俱乐部首页
    public static final String OFFICIAL_CAR_CLUB_HOME = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/club/gfClubHome.xsp");
    //俱乐部列表
    public static final String OFFICIAL_CAR_CLUB_LIST = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/club/gfClubList.xsp");
    //我的俱乐部列表
    public static final String MY_OFFICIAL_CAR_CLUB = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/club/getMyGfClubs.xsp");
    //退出俱乐部
    public static final String QUIT_GF_CLUB = EnvUtil.getTargetUrl("https://club.example/infoapi/gf/1.0/member/quitGfClub.do");
    /**
     * 旅行圈地址选择页面
     */
    public static final String TRAVEL_ADDREDD_SELECT_URL = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/bbs/getAreas.xsp");
    /**
     * 申请加入车友会：加载用户信息
     */
    public static final String CLUB_USER_INFO_URL = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/club/joinClubUserInfo.xsp");
    /**
     * 申请加入车友会
     */
    public static final String CLUB_OFFICIAL_CLUB_APPLY_URL = EnvUtil.getTargetUrl("https://club.example/infoapi/gf/2.0/member/apply.do");
    /**
     * 车友会成员列表
     */
    public static final String CLUB_OFFICIAL_CLUB_MEMBERS_URL = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/club/memberList.xsp");

    /**
     * 任命车友会会长
     */
    public static final String CLUB_OFFICIAL_CLUB_APPOINT_PRESIDENT = EnvUtil.getTargetUrl("https://club.example/infoapi/gf/1.0/member/appointPresident.do");

    /**
     * 车友会删除会长
     */
    public static final String CLUB_OFFICIAL_CLUB_DELETE_PRESIDENT = EnvUtil.getTargetUrl("https://club.example/infoapi/gf/1.0/member/deletePresident.do");

    /**
     * 车友会删除成员
     */
    public static final String CLUB_OFFICIAL_CLUB_DELETE_MEMBER = EnvUtil.getTargetUrl("https://club.example/infoapi/gf/1.0/member/deleteMember.do");
    /**
     * 获取签到状态
     */
    public static final String CLUB_SIGNED_STATE = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/zxapi/1/forum/checkIn/check.do");
    /**
     * 论坛签到
     */
    public static final String CLUB_SIGN = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/zxapi/1/forum/checkIn.do");
    /**
     * 论坛签到列表
     */
    public static final String CLUB_SIGN_LIST = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/bbs/signInList.xsp");

    /**
     * 帖子统计信息
     */
    public static final String POSTS_TOTAL = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/zxapi/1/topic/staticInfo.ajax");

    /**
     * 车友会论坛ID
     */
    public static final String GET_FORUM_ID_BY_GF_CLUB_ID = EnvUtil.getTargetUrl("https://club.example/infoapi/gf/1.0/club/getForumIdByGfClubId.do");

    /**
     * 直播详情添加节点
     */
    public static final String LIVE_POST_ADD_NODE = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/zxapi/1/topic/live/node/create.ajax");

    /**
     * 直播详情更新节点
     */
    public static final String LIVE_POST_UPDATE_NODE = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/zxapi/1/topic/live/node/update.ajax");

    /**
     * 直播详情获取节点内容
     */
    public static final String LIVE_POST_GET_NODE = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/bbs/getLiveNode.xsp");

    /**
     * 直播详情删除节点内容
     */
    public static final String LIVE_POST_DELETE_NODE = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/zxapi/1/topic/live/node/delete.ajax");

    /**
     * 是否有编辑直播贴权限
     */
    public static final String LIVE_POST_EDIT_PERMISSION = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/bbs/forumDynamicInfo.xsp");

    /**
     * 助力列表
     */
    public static final String GET_ASSISTS999_LIST = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/bbs/assists.xsp");

    /**
     * 已结束的助力列表
     */
    public static final String GET_FINISHEDASSISTS999_LIST = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/bbs/finishedAssists.xsp");

    /**
     * 广告
     */
    public static final String AD_NEW = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/ad.xsp");

    /**
     * 投票
     */
    public static final String VOTE_URL = EnvUtil.getTargetUrl("https://mrobot.example/auto_bbs_back_intf/zxapi/1/campaign/vote.do");

    /**
     * 兑吧登录
     */
    public static final String DUBA = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/xueChe/duibaLogin.xsp");

    /**
     * 车友问答列表
     */
    public static final String BBS_QUESTION_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/bbs/carQAList.xsp");

    /**
     * 车友会动态列表
     */
    public static final String BBS_CLUB_DYNAMIC_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/bbs/clubTopicList.xsp");

    /**
     * 版主积分查询选项
     */
    public static final String FORUM_MANAGER__INTEGRAL = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/bbs/integralQueryOption.xsp");

    /**
     * 版主积分查询结果
     */
    public static final String FORUM_MANAGER__INTEGRAL_RESULT = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/bbs/integralQueryResult.xsp");

    /**
     * 发送验证码
     */
    public static final String GET_PHOTO_CAPTCHA = EnvUtil.getTargetUrl("https://mrobot.example/auto_passport3_back_intf/passport3/api/sendVerificationCode.jsp");

    /**
     * 发送验证码2
     */
    public static final String GET_PHOTO_CAPTCHA2 = EnvUtil.getTargetUrl("https://mrobot.example/auto_passport3_back_intf/passport3/api/sendVerificationCode2.jsp");

    /**
     * 验证手机号
     */
    public static final String CONFIRM_PHONE_NUM = EnvUtil.getTargetUrl("https://mrobot.example/auto_passport3_back_intf/passport3/api/validate_mobile.jsp");

    /**
     * 手机号覆盖绑定
     */
    public static final String MOBILE_OVER_BIND = EnvUtil.getTargetUrl("https://mrobot.example/auto_passport3_back_intf/passport3/api/mobile_over_bind.jsp");

    /**
     * 绑定手机号
     */
    public static final String MOBILE_BIND = EnvUtil.getTargetUrl("https://mrobot.example/auto_passport3_back_intf/passport3/api/mobile_bind2.jsp");

    /**
     * 刷新图形验证码
     */
    public static final String CAPTCHA_URL = EnvUtil.getTargetUrl("https://captcha.example/captcha/captcha_flush.jsp");

    /**
     * 图形验证码缩略图
     */
    public static final String CAPTCHA_THUMB = EnvUtil.getTargetUrl("https://captcha.example/captcha/captchaThumb");

    /**
     * 图形验证码图片
     */
    public static final String CAPTCHA_IMG = EnvUtil.getTargetUrl("https://captcha.example/captcha/captchaImg");

    /**
     * 校验图形验证码
     */
    public static final String CAPTCHA_CHECK = EnvUtil.getTargetUrl("https://captcha.example/captcha/captcha_check.jsp");

    /**
     * 帖子配置
     */
    public static final String TOPIC_CONFIG = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/bbs/topicConfig.xsp");

    /**
     * 意见反馈
     */
    public static final String FEEDBACK_FORUM_URL = EnvUtil.getTargetUrl("https://m.example/feedback/app/suggest/main.do");

    /**
     * 网络测试域名
     */
    public static final String NETWORK_TEST = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/nocache/task/appProblemToDomain.xsp?appType=club");

    /**
     * 旅行分类
     */
    public static final String TRAVEL_TYPE_URL = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/bbs/travelTypes.xsp");

    /**
     * 精华申请url(即请加精)
     */
    public static final String APPLY_PICK = EnvUtil.getTargetUrl("https://bbs.example/action/topic/zxAppApplyPick.ajax");

    /**
     * 识图
     */
    public static final String IMG_REC = getImgRecUrl();

    /**
     * 获取access_token
     */
    public static final String IMG_REC_TOKEN = getImgRecToken();

    /**
     * 识图纠错
     */
    public static final String IMG_REC_FEEDBACK = "https://imgr.example/rest/img-recognition/v1/car/feedback.do";

    /**
     * 分享微信小程序二维码
     */
    public static final String SHARE_WEIXIN_QR_CODE = EnvUtil.getTargetUrl("https://mrobot.example/v3/weixin/getQRcodeBinary");

    /**
     * 分享微信小程序项目
     */
    public static final String SHARE_WEIXIN_PROJECT_QR_CODE = EnvUtil.getTargetUrl("http://mrobot.example/v3/weixin/getWXcodeUnlimitBinary");

    /**
     * 旅行圈首页
     */
    public static final String TRAVEL_MAIN_URL = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/bbs/travelHome.xsp");

    /**
     * 车型库车系
     */
    public static String MODEL_LIB_CAR_SERIALS = EnvUtil.getTargetUrl("https://mrobot.example/v3/price/modelLibraryHomePage");

    /**
     * 车型库车型
     */
    public static String MODEL_LIB_CAR_MODELS = EnvUtil.getTargetUrl("https://mrobot.example/xsp/s/auto/info/price/carOwnerModelList.xsp");

    /**
     * 汽车认证提交
     */
    public static String CAR_APPROVE_COMMIT = EnvUtil.getTargetUrl("https://bbs.example/appapi/doApply.ajax");

    /**
     * Returns the image-recognition address for the current environment by checking the two LibEnv
     * flags in order. The IMG_REC initializer calls it once during class setup, so that field
     * keeps the flag values seen at that moment. A later direct call reads the flags again and can
     * return a different host if they have changed. It reads no field of Urls, which is why it can
     * safely be called by an initializer declared above it; any field of this class it did read
     * would still be null at that point.
     */
    public static String getImgRecUrl() {
        // The develop flag is tested first, so when both isDevelop and isTest are true the develop
        // branch wins. For example, isDevelop=true and isTest=true returns the ai2 address from
        // this branch, and the test branch is never reached.
        if (LibEnv.isDevelop) {
            // Address used for development builds, on the ai2 host.
            return "https://ai2.example/s/imgr/info/imgRec.xsp";
        } else if (LibEnv.isTest) {
            // Reached only when isDevelop is false and isTest is true. It returns the same ai2
            // literal as the develop branch, so develop and test builds both send recognition
            // requests to the same host, and only the final branch changes it.
            return "https://ai2.example/s/imgr/info/imgRec.xsp";
        } else {
            // Fallback when neither flag is set, which means production. It points to the imgr
            // host, the same host as the literal IMG_REC_FEEDBACK address, which is used in every
            // environment because it never goes through these flag checks.
            return "https://imgr.example/s/imgr/info/imgRec.xsp";
        }
    }

    /**
     * Returns the address that issues an access token for the image-recognition service, using the
     * same order of flag checks as getImgRecUrl. The IMG_REC_TOKEN initializer calls it once
     * during class setup, so that field and IMG_REC are resolved from the same flag state and
     * point to the same host. If only one of the two methods is changed, the token and the
     * recognition request could go to different hosts.
     */
    public static String getImgRecToken() {
        // The develop flag takes precedence over the test flag, exactly as in getImgRecUrl. For
        // example, with isDevelop=false and isTest=true, control falls through to the next branch.
        if (LibEnv.isDevelop) {
            // Token endpoint on the ai2 host, matching the develop recognition address.
            return "https://ai2.example/rest/authenticate/token.do";
        } else if (LibEnv.isTest) {
            // Reached only when isTest is true and isDevelop is false. It returns the same ai2
            // token endpoint as the develop branch, so a test build gets its token from the same
            // host it then sends recognition requests to.
            return "https://ai2.example/rest/authenticate/token.do";
        } else {
            // Production token endpoint on the imgr host, returned when neither flag is set. It
            // pairs with the production recognition address, so a production build takes its token
            // and sends its requests to the same host.
            return "https://imgr.example/rest/authenticate/token.do";
        }
    }
}
