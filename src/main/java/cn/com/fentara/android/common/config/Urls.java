/*
 * Collects the app's server endpoints, plus two dot-terminated keys, as public static String
 * fields meant to be read by name. Most values are computed once, when the class is first
 * initialized, by handing a literal address to an EnvUtil method. A few come from EnvUtil methods
 * that take no address, some are bare literals, and the forum group is copied from other Urls
 * tables. Initializers run top to bottom, so a field built from another must sit below it. A
 * trailing "?", "&", "/" or "=" in a literal shows how a caller extends it, and three non-final
 * fields are shared state any code may reassign.
 */
package cn.com.fentara.android.common.config;

import cn.com.fentara.android.browser.utils.EnvUtil;

/**
 * Holds only static fields, with no methods and no instances. Fields whose initializer is a bare
 * string literal are compile-time constants: the Java compiler copies their text into each
 * caller's class file, so editing one here reaches a caller only when that caller is recompiled,
 * and reading one does not start this class's initialization. Every other field is filled in by
 * the static initializer on first real use, and its EnvUtil call runs exactly once then.
 */
public class Urls {

    /**
     * A dot-terminated key, not an address, and a literal constant with no EnvUtil call. Text
     * appended to it extends the last dotted part, e.g. "auto.khd.wz.tb." + "x" gives
     * "auto.khd.wz.tb.x".
     */
    public static final String ARTICLE_TOP_AD = "auto.khd.wz.tb.";
    /**
     * Bare literal whose query string is already present, so any extra parameter must be joined
     * with "&", e.g. + "&a=1", never with a second "?".
     */
    public static final String CLAIM = "http://www1.autosite.example/zt/gz20180307/djbz/wap/index.html?browser=commonwebview";
    public static final String COMPANY_NET_SERVICE_ITEM = "https://mrobot.portal.example/s-86400/onlineinfo/cms/protocol.xsp";
    public static final String PHOTO_SHARE_URL = "https://beauty.autosite.example/photo/";
    public static final String DEFAULT_THUMB_URL = "https://www1.autosite.example/app/84.jpg?20150923";
    /**
     * Bare literal, like its test-host twin NOT_INTEREST_ED_TEST below; unlike most fields here it
     * does not go through EnvUtil.getTargetUrl, so choosing between the two hosts is left to
     * whatever code reads them.
     */
    public static final String NOT_INTEREST_ED = "http://rs.autosite.example/recommend/auto/userdislike/setAppVideoDislike.do";


    /**
     * Differs from NOT_INTEREST_ED only in its host name; the path and script are identical.
     */
    public static final String NOT_INTEREST_ED_TEST = "http://rstest.autosite.example/recommend/auto/userdislike/setAppVideoDislike.do";
    public static final String VOTE_URL = "https://survey.autosite.example/auto/channelSubmit.jsp";
    public static final String YOUDAO_AD_URL = "https://gorgon.youdao.com/gorgon/request.s";

    /**
     * A second dot-terminated key like ARTICLE_TOP_AD, also a literal compile-time constant, so
     * changing it requires recompiling its readers.
     */
    public static final String CAR_CALCULATION_AD = "auto.khd.dkgcjsj.";
    /**
     * The first field built through EnvUtil.getTargetUrl. The call runs once, during class
     * initialization, and the final field keeps whatever string it returned for the life of the
     * class; a later change in EnvUtil's own state does not update this or any other field built
     * the same way.
     */
    public static final String CAR_BRAND = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/price/brands.xsp");
    public static final String ELECTCAR_BRAND = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/newPowerCondition.xsp");
    public static final String CAR_SERIAL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/modelLibraryHomePage");
    public static final String PIC_VS_BRAND = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v2/price/brands");
    public static final String PIC_VS_SERIAL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/serialChooser");
    /**
     * The literal ends in "/", so a suffix appended directly becomes the last path segment, e.g.
     * "…/modelChooser/" + "123" gives "…/modelChooser/123"; appending "/123" instead would leave
     * an empty segment "//".
     */
    public static final String PIC_VS_MODEL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/modelChooser/");
    public static final String URL_FIND_CAR_FILTER = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/chooseOptionLink");
    public static final String FIND_CAR_COUNT = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/chooseCarNum.xsp");
    /**
     * Source of CAR_FIND_RESULT just below, which it must stay above: a static initializer that
     * names a field declared later in the class by its simple name is an illegal forward reference
     * and does not compile.
     */
    public static final String FIND_CAR_RESULT = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/price/chooseCarList.xsp");
    /** FIND_CAR_RESULT ready for a query string: the find-car grid appends "key=v1_v2&...". */
    public static final String CAR_FIND_RESULT = FIND_CAR_RESULT + "?";
    public static final String CAR_OWNER_REVIEW_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/serialCommentList/");
    /**
     * The literal already ends in "?", so the first appended parameter needs no separator and each
     * later one is joined with "&", e.g. + "a=1&b=2".
     */
    public static final String CAR_OWNER_REVIEW_LIST_NEW = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/commentList.xsp?");
    public static final String CAR_OWNER_COMMENT_DETAIL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/commentDetail.xsp?");

    /**
     * Built with EnvUtil.getIcsTargetUrl rather than getTargetUrl, as is CAR_MODEL_WEB_VIEW, so
     * this address follows whatever rule that separate method applies.
     */
    public static final String CAR_SERIAL_WEB_VIEW = EnvUtil.getIcsTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/v4.7/serials.xsp");
    /**
     * Same literal and same call as CAR_SERIAL_DEALER_MODEL_LIST below. Each field holds its own
     * result, so compare them with equals rather than ==, and either one can be repointed without
     * affecting the other.
     */
    public static final String CAR_SERIAL_DEALER_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/dealersList.xsp?");
    public static final String CAR_SERIAL_DEALER_MODEL_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/dealersList.xsp?");

    public static final String CAR_OWNER_REVIEW = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/commentListv45/");
    public static final String CAR_OWNER_REVIEW_DETAIL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/commentDetail/");
    /**
     * The literal already carries a query with a v parameter, so further parameters must start
     * with "&"; appending "?a=1" would put a second "?" inside v's value instead of adding a
     * parameter.
     */
    public static final String CAR_CHOOSE_CONDITION = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/chooseCarCondition.xsp?v=5.7.5");
    public static final String CAR_MODEL_DEALER_DETAIL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/dealersDetailv45?");


    /**
     * Resolved through getIcsTargetUrl like CAR_SERIAL_WEB_VIEW, not through getTargetUrl like the
     * fields around it.
     */
    public static final String CAR_MODEL_WEB_VIEW = EnvUtil.getIcsTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/models.xsp");
    public static final String CAR_DEALER_DISCOUNT_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/dealerNewMesv45/");
    public static final String CAR_DEALER_INFORMATION = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/getDealerDetail/");
    public static final String CAR_PIC_VS = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v2/price/pictureContrast?");
    public static final String CAR_MODEL_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/getModelListBySerialId_v4/");
    public static final String GET_CAR_MODEL_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/getModelListBySerialId.xsp");
    public static final String GET_CAR_MODEL_JC__LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/getModelJCListBySerialId.xsp");
    /**
     * A different host from the mrobot endpoints around it, yet still passed through getTargetUrl,
     * so whatever that call does to an address is applied to this host as well; the trailing "?"
     * takes the query directly.
     */
    public static final String CAR_SERIAL_SUBSCRIBE = EnvUtil.getTargetUrl("https://my.autosite.example/intf/modifyCar.jsp?");
    public static final String CAR_MODEL_REVERSE_DRIVE = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/testdriverv45/");
    public static final String CAR_MODEL_REVERSE_DRIVE_VIDEO = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/testdriverVCAR/");

    //小视频
    public static final String SMALL_VIDEO_CAR_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/smallVideo/serials.xsp");
    public static final String SMALL_VIDEO_LIST_1 = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/smallVideo/video/getRecommendVideoList.xsp");
    public static final String SMALL_VIDEO_LIST_2 = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/smallVideo/recommend.xsp");


    /**
     * Source of CAR_SERIAL_SUBSCRIBE_LIST, so it must stay above that field for the same
     * forward-reference rule as FIND_CAR_RESULT. Its literal has no query, so the derived
     * "?act=list&" starts one, and its trailing "&" lets the next parameter go on with no
     * separator, e.g. + "req_enc=utf-8" gives "…modifySubscribeRecord.jsp?act=list&req_enc=utf-8".
     */
    public static final String CAR_SERIAL_BATCH_SUBSCRIBE = EnvUtil.getTargetUrl("https://mdata.autosite.example/dalbelia/user/modifySubscribeRecord.jsp");
    /**
     * The user's series subscriptions (code, total, resultList of id/image/price/serialId/serialName),
     * the list action of the record interface above; callers append req_enc, resp_enc and the session.
     */
    public static final String CAR_SERIAL_SUBSCRIBE_LIST = CAR_SERIAL_BATCH_SUBSCRIBE + "?act=list&";
    /** The user's favourite series (v3/bbs/getCars); callers append type, pageNo and pageSize. */
    public static final String CAR_SERIAL_FAVORITE_LIST = cn.com.fentara.android.browser.config.Urls.GET_CAR_SERIAL_COLLECTION + "?";
    /** Newest content of the user's subscriptions (series, authors, forums), paged, by area. */
    public static final String SUBCRIBE_LATEST_CONTENT = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/subscribe/latestContent.xsp");
    public static final String CAR_SEARCH_RESULT = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/models/search");
    /**
     * Same literal as CAR_PHOTO_VIDEO further down; two fields built by two separate calls, equal
     * in content.
     */
    public static final String CAR_PHOTOS = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/picturesv47.xsp");
    public static final String CAR_DETAIL_CHOOSE = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/detailPhotoCategory.xsp");
    public static final String CAR_CATEGORY_PHOTOS = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v2/price/nav_pictures");
    /**
     * One of several configs paths here, along with INFORMATION_CHANNEL_LIST_URL, HOME_TOOLS_URL
     * and SWITCH; the literal has neither a query nor a trailing slash, so any parameters must
     * begin with "?".
     */
    public static final String CAR_PHOTOS_SORT = EnvUtil.getTargetUrl("https://mrobot.autosite.example/configs/dalbelia_albums_types");
    public static final String CAR_SERIAL_BY_MANUFACTURER = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/getSerialListByManufacturerId/");
    public static final String CAR_QUERY_PRICE = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/askpricev50/");
    public static final String CAR_MODEL_PARAMETER = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/modelDetail.xsp");
    public static final String PHOTOS_PARAMS_SELECT = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/pictureConditions.xsp?");
    public static final String CAR_SERIAL_ARTICLE_NEW = EnvUtil.getTargetUrl(" https://mrobot.autosite.example/xsp/s/auto/info/price/serialArticles.xsp?");
    public static final String CAR_SERIAL_ARTICLE_NEWS = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/getNewsListBySerialId/");
    public static final String CAR_SERIAL_ARTICLE_EVALUATE = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/getProfileListBySerialId/");
    public static final String CAR_SERIAL_ARTICLE_GUIDE = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/getGuideListBySerialId/");
    public static final String CAR_SERIAL_ARTICLE_MARKET = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/getArticlePriceListBySerialId/");
    public static final String HOT_SALE_RANK_NEW = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/hotSellSerials.xsp");
    /**
     * Shares its path with PHOTOS_LIST_DETAIL just below; the only difference is this literal's
     * trailing "?", so a query is appended here directly but to the other field only after adding
     * "?".
     */
    public static final String PHOTOS_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v2/photo/albums?");
    public static final String PHOTOS_LIST_DETAIL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v2/photo/albums");
    public static final String PHOTOS_COMMENT_NUM = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/cmt/get_newest_floor?url=http://beauty.autosite.example/photolist/");
    public static final String INFORMATION_CHANNEL_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/configs/dalbelia_v8_cms_android_channel_tree");
    public static final String HOME_RECOMMAND_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/cms/channel1_1.xsp");
    public static final String HOME_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v2/cms/channel1_2");
    /**
     * Same literal as OFFLINE_DOWNLOAD_LIST; both end in "/", so a suffix appended directly
     * becomes the final path segment.
     */
    public static final String INFORMATION_ARTICLE_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v2/cms/channels/");
    public static final String INFORMATION_VIDEO_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/video/videoList.xsp?");
    public static final String HJ_INFORMATION_VIDEO_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/hj/hjVideoList.xsp?");
    public static final String TECH_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/hj/geeknevHjList.xsp");
    public static final String TECH_ARTICLE = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/cms/techArticles.xsp");
    public static final String CAR_SERIALS_VIDEO_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/v4.8/serialVideoList.xsp?");
    public static final String RECOMMEND_VIDEO_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/video/kind_video_list.xsp?");
    public static final String CAR_VIDEO_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/video/serialVideoList.xsp?");
    public static final String PERSON_VIDEO_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/video/person_video_list.xsp?");
    public static final String CAR_SERIAL_MIXED = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v2/cms/serialMixedData/");
    public static final String INFORMATION_ARTICLE_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/cms/articles.xsp");
    /**
     * Same path as the one inside PHOTOS_COMMENT_NUM, but with no query at all, so the caller
     * supplies the whole query, starting with "?".
     */
    public static final String INFORMATION_ARTICLE_COMMENT_NUM_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/cmt/get_newest_floor");
    public static final String INFORMATION_ARTICLE_COMMENTS_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/xueChe/articleComment.xsp");
    public static final String INFORMATION_ARTICLE_SELECTED_CITY_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v2/cms/area_tree");
    public static final String COMMENTS_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/xueChe/newTopics.xsp?");
    public static final String CLEAR_SYSTEM_MESSAGE_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/bbs/setNewMsgState");
    /**
     * Served from the comment host rather than mrobot, like
     * INFORMATION_ARTICLE_COMMENTS_SETTING_URL and INFORMATION_ARTICLE_COMMENTS_SEND_URL below;
     * all three still pass through getTargetUrl.
     */
    public static final String INFORMATION_ARTICLE_COMMENTS_SEND_SUPPORT_URL = EnvUtil.getTargetUrl("https://cmt.autosite.example/action/comment/support_json.jsp");
    public static final String COMMENT_EXTENSION = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/bbs/commentExtend");
    public static final String INFORMATION_ARTICLE_COMMENTS_SETTING_URL = EnvUtil.getTargetUrl("https://cmt.autosite.example/cmt4_setting.jsp");
    /**
     * Same literal as INFORMATION_LIVE_COMMENT_URL in the live group; the two resolve the same
     * address through separate calls.
     */
    public static final String INFORMATION_ARTICLE_COMMENTS_SEND_URL = EnvUtil.getTargetUrl("https://cmt.autosite.example/action/comment/create_utf8.jsp");
    /**
     * The login, binding and session fields share the auto_passport3_back_intf prefix on the
     * mrobot host, whereas QUICK_RENZHENG further down points at the passport3 host directly and
     * already fixes req_enc in its query.
     */
    public static final String ACCOUNT_LOGIN_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_passport3_back_intf/passport3/rest/login_new.jsp");
    public static final String ACCOUNT_CHECK_BING_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_passport3_back_intf/passport3/api/login_xauth.jsp");
    public static final String ACCOUNT_BIND_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_passport3_back_intf/passport3/api/register4open.jsp");
    public static final String CHECK_SESSION_ID_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_passport3_back_intf/passport3/passport/session.jsp");
    public static final String ACCOUNT_GET_USER_INFO_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/bbs/getUserInfo.xsp");
    public static final String ACCOUNT_UPDATE_USER_INFO_URL = EnvUtil.getTargetUrl("https://my.autosite.example/intf/updateUser.jsp");
    public static final String ACCOUNT_GET_USER_NAME_URL = EnvUtil.getTargetUrl("https://my.autosite.example/intf/client/getUser.jsp");
    public static final String ACCOUNT_UPLOAD_HEAR_URL = EnvUtil.getTargetUrl("https://upc.autosite.example/upload_head_url.jsp");
    /**
     * The literal already has a level parameter, so extra parameters join with "&".
     */
    public static final String GET_CITY_BY_IP = EnvUtil.getTargetUrl("https://whois.portal.example/ip.jsp?level=3");
    public static final String INFORMATION_TAG_ARTICLES_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/cms/tag_articles");
    public static final String MOVIE_HEADER = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/v4.8/columnList.xsp");
    public static final String PRICE_HEADER = EnvUtil.getTargetUrl("https://mrobot.autosite.example/configs/dalbelia_guide_price_range");
    public static final String USING_HEADER = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v2/cms/yongchebaodian");
    public static final String NEW_CAR_HEADER = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/upcomingSerials_v2");
    public static final String PRICE_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v2/cms/getArticlesByTagId/");
    /**
     * Ends in "?", so the query goes on directly; NEW_CAR_HEADER above, on the same price path
     * family, has no query mark.
     */
    public static final String NEW_CAR_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/getSerialsByDate?");
    // 我的信息部分
    public static final String MY_POST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/bbs/myTopics/");
    public static final String MY_TOPIC_REPLY = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/bbs/getTopicReplyReminds");

    public static final String PRAISE_MY_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/club/getPraiseMyDynas.xsp");
    public static final String MY_COMMENT_REPLY = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/bbs/getCommentReplyReminds");
    public static final String MY_REMINDS_NUM = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/bbs/getNewMsgCount");
    /**
     * MY_COMMENT ends in "/" and takes a path segment, while MY_REVIEW below ends in "?" and takes
     * a query, so the two are extended differently.
     */
    public static final String MY_COMMENT = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/cmt/userCmtList/");
    public static final String MY_REVIEW = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/myComments.xsp?");
    // private message
    public static final String SEND_PRIVATE_MSG = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_bip_back_intf/intf/message.jsp?");
    public static final String GET_PRIVATE_MSG = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/bbs/getMessageList?");
    public static final String URL_PRIVATE_MESSAGE_TALKING_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/club/v3.1/message_list.xsp");
    /**
     * Same message.jsp script as SEND_PRIVATE_MSG, but with act, resp_enc and req_enc already
     * fixed in the query, so callers add only their own parameters, each after "&", e.g. + "&a=1".
     * DELETE_PRIVATE_MSG uses a message.jsp on another host with no query.
     */
    public static final String SEND_PRIVATE_MSG_CLUB = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_bip_back_intf/intf/message.jsp?act=create&resp_enc=utf-8&req_enc=utf-8");
    public static final String URL_PRIVATE_MESSAGE_TALKING_LIST_CLUB = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/club/v3.1/message_dialogue.xsp");

    //我的关注,最近访问,喜爱的车款
    public static final String MY_FRIEND = EnvUtil.getTargetUrl("https://my.autosite.example/intf/app/focus.jsp");
    /**
     * Ends in "/", so a suffix appended directly becomes the last path segment.
     */
    public static final String LAST_VISIT = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/bbs/newsfeed/");
    public static final String FAVORITE_CAR = EnvUtil.getTargetUrl("https://my.autosite.example/intf/getCars.jsp?");


    /**
     * FOCUS, FRIENDS_STATE and PRAISE_FOCUS are all built from this same literal; each is its own
     * field, so one can be pointed elsewhere without touching the others.
     */
    public static final String FOCUS = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_bip_back_intf/intf/focus.jsp");
    public static final String UPLOAD_NAME = EnvUtil.getTargetUrl("https://my.autosite.example/intf/syncNickName.jsp?");
    public static final String OPEN_UPLOAD_NAME = EnvUtil.getTargetUrl("https://my.autosite.example/intf/app/saveOpenNickName.jsp?");
    /**
     * Not final: any code can assign a new address at run time, and every later reader sees that
     * value, since all readers share this one static field. Its starting value is getTargetUrl's
     * result for the literal.
     */
    public static String UPLOAD_AVATAR = EnvUtil.getTargetUrl("https://upc.autosite.example/upload_head.jsp");
    /**
     * Also not final; its starting value comes wholly from EnvUtil.getUpAddressTargetUrl(), which
     * takes no argument, so the address cannot be read from this class.
     */
    public static String UPLOAD_ADDRESS = EnvUtil.getUpAddressTargetUrl();
    public static final String REGISTER_BY_PHONE = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_passport3_back_intf/passport3/api/registerForMobile.jsp");
    public static final String GET_PHOTO_CAPTCHA = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_passport3_back_intf/passport3/api/sendVerificationCode.jsp");
    //新绑定手机
    public static final String MOBILE_OVER_BIND = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_passport3_back_intf/passport3/api/mobile_over_bind.jsp");
    public static final String MOBILE_BIND = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_passport3_back_intf/passport3/api/mobile_bind2.jsp");
    public static final String REGISTER_BY_MAIL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_passport3_back_intf/passport3/api/register.jsp");
    public static final String CONFIRM_USERNAME = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_passport3_back_intf/passport3/api/validate_account.jsp");
    public static final String CONFIRM_PHONE_NUM = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_passport3_back_intf/passport3/api/validate_mobile.jsp");
    public static final String CONFIRM_MAIL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_passport3_back_intf/passport3/api/validate_email.jsp");
    /**
     * An image resource on the captcha host, unlike the passport script endpoints around it.
     */
    public static final String GET_CAPTCHA_PIC = EnvUtil.getTargetUrl("https://captcha.autosite.example/captcha/v.jpg");
    public static final String SEND_CONFIRM_MAIL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_passport3_back_intf/passport3/api/send_activate_email.jsp");
    public static final String BBS_ALL_FORUM = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/bbs/dalbelia_v2_bbs_forum_tree");
    //    回复帖子或楼层
    public static final String BBS_REPLY = EnvUtil.getTargetUrl("https://mrobot.autosite.example/proxy/bbs/topics/");
    /**
     * Not final, like UPLOAD_AVATAR: it starts as getTargetUrl's result and can be reassigned by
     * any code. The literal ends in "/", so a suffix appended directly becomes the last path
     * segment.
     */
    public static String BBS_NEW_POSTS_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/bbs/newForumsv45/");
    /**
     * Comes from a no-argument EnvUtil call, so the whole address is chosen inside EnvUtil and
     * cannot be read off this class.
     */
    public static final String AD_CMS = EnvUtil.getADTargetUrl();


    /**
     * Separate from AD_CMS: it comes from getNewADTargetUrl, another no-argument EnvUtil method,
     * so the two values are decided independently.
     */
    public static final String AD_NEW = EnvUtil.getNewADTargetUrl();
    public static final String HOME_TOOLS_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/configs/home_function_entry");
    //    小图排期广告
    public static final String CHANNEL_AD_PLAN = EnvUtil.getTargetUrl("https://ad-analysis.portal.example/api");

    /**
     * The counter host lies outside the app's own domains, but the literal still passes through
     * getTargetUrl like the rest.
     */
    public static final String APP_COUNTER_460 = EnvUtil.getTargetUrl("https://count.counter.example/count");
    public static final String GET_PRICE_DOWN_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/promotionList");
    /**
     * PRICE_DOWN_DETAIL and PRICE_DOWN_PROMOTION end in "/" and take a path segment, while
     * PRICE_DOWN_PROMOTION_DETAIL is an xsp script with no trailing separator.
     */
    public static final String PRICE_DOWN_DETAIL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/promotionDetailv45/");
    public static final String PRICE_DOWN_PROMOTION = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/activityListv45/");
    public static final String PRICE_DOWN_PROMOTION_DETAIL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/v4.6/activityDetailv46.xsp");
    // 降价页（更多-降价，MoreMainFragment 的网页）；placeholder path, no such page in the tree (Interface.PRICE_REDUCTION is the online-config key "price_reduction")
    public static final String REDUCED_PRICE = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/reducedPrice");
    // 降价经销商详情网页（AgencyDetailActivity，参数 areaId/modelId/modelName/seq）；placeholder path, no such page in the tree
    public static final String PRICE_DOWN_AGENT_DETAIL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/priceDownAgentDetail");

    public static final String ON_SALE_CAR_SERIALS_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/getDealerSalesModels");
    public static final String I_WANT_PROMOTION = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/getPromotionv50/");
    /**
     * Despite its name, the address is a search path, v3/search/mallPost, not a passport endpoint.
     */
    public static final String REGISTER = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/search/mallPost");
    public static final String CAR_SEARCH_AD = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/modelsForSearch");

    /**
     * Points at recommendAlbums under the v2/photo path; IMAGE_ADVICE reaches a recommendAlbums
     * script under the xsp photo path instead.
     */
    public static final String PHOTOS_RECOMMEND = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v2/photo/recommendAlbums");
    public static final String PERSONAL_EXTENDS = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/bbs/personalExtend");

    /**
     * Search fields use two path styles: v3/search for composite, article, forum and tips results,
     * and the nocache xsp search path for the expert, video and tag lists.
     */
    public static final String SEARCH_GENERAL_RESULT = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/search/composite");
    public static final String SEARCH_ARTICLE_RESULT = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/search/ksauto_cms");
    public static final String SEARCH_FORUM_RESULT = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/search/ksauto_bbs");
    public static final String SEARCH_KEYWORD_SUGGEST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/search/tips");
    public static final String SEARCH_RELEVANT_EXPERT = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/search/ksauto_hj.xsp");
    public static final String SEARCH_RELEVANT_VIDEO = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/search/ksauto_video.xsp");
    public static final String SEARCH_TAG_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/search/ksauto_tagcms.xsp");

    public static final String MY_GROUP_CHAT_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/chat/getGroups.xsp");
    public static final String GROUP_DESC_INFO = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/chat/getGroupInfo.xsp");
    /**
     * A chat-host action, unlike the mrobot xsp reads around it that fetch group lists, group info
     * and side information.
     */
    public static final String GROUP_SELECT_CAMP = EnvUtil.getTargetUrl("https://chat.autosite.example/zxappapi/1.0/user/chooseSide.do");
    public static final String GROUP_IS_SELECT_CAMP = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/chat/activitySideInfo.xsp");

    public static final String GROUP_CHAT_DOWN_CAMP = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/chat/sideTopContent.xsp");
    public static final String GROUP_CHAT_DOWN_TOPIC = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/chat/getTopMessage.xsp");

    public static final String FEEDBACK_HELP_TIPS = EnvUtil.getTargetUrl("https://mrobot.autosite.example/configs/dalbelia_help_feedback");
    public static final String VIOLATION_SEARCH = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/pingan/illegalInf_wap");
    /**
     * A bare literal, unlike VIOLATION_SEARCH just above, so it is a compile-time constant. Its
     * query is followed by a "#!/index" fragment, so text appended to the end of the string
     * becomes part of the fragment rather than the query; a new parameter would have to go before
     * the "#".
     */
    public static final String VIOLATION_SEARCH_NEW = "https://hi.okchexian.com/page/vehicle-illegal-merchant/index?appid=YOUR_APP_ID#!/index";
    //    车主认证
    public static final String CAR_OWNER_URL = EnvUtil.getTargetUrl("https://m.autosite.example/bbs/appapi/toApply.do?fromDalbeliaApp");

    /**
     * Same literal as FOCUS and PRAISE_FOCUS.
     */
    public static final String FRIENDS_STATE = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_bip_back_intf/intf/focus.jsp");
    //反馈
    public static final String FEEDBACK_FAQ = EnvUtil.getTargetUrl("https://www.autosite.example/2014/1016/zt5299780.html");
    /**
     * The literal already fixes appType, so further parameters join with "&".
     */
    public static final String FEEDBACK_NET = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/task/appProblemToDomain.xsp?appType=info");
    //    离线下载
    public static final String OFFLINE_DOWNLOAD_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v2/cms/channels/");
    public static final String OFFLINE_ARTICLE_DOWNLOAD_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/cms/articles/");
    /**
     * The three offline fields all end in "/": channel list, article and topic, each taking an
     * appended path segment.
     */
    public static final String OFFLINE_POSTS_DOWNLOAD_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v2/bbs/topics/");

    public static final String GET_SYS_NOTICE_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/bbs/getSysNotice");

    //    技术解答
    public static final String TECHNICAL_ANSWER = EnvUtil.getTargetUrl("http://techqa.example/wx/myquestions");
    //    收藏
    public static final String ARTICLE_COLLECT_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v2/cms/batchArticles");
    /**
     * EXPERT_COLLECT_URL and EXPERT_CANCEL_URL are sibling .do actions in one directory on the hj
     * host, and VIDEO_COLLECT_URL and VIDEO_CANCEL_URL are sibling scripts in one directory on the
     * video host.
     */
    public static final String EXPERT_COLLECT_URL = EnvUtil.getTargetUrl("https://hj.autosite.example/intf/article/collecte.do");
    public static final String EXPERT_CANCEL_URL = EnvUtil.getTargetUrl("https://hj.autosite.example/intf/article/cancelCollect.do");
    public static final String VIDEO_COLLECT_URL = EnvUtil.getTargetUrl("https://auto.videosite.example/interface/common/video_collection.jsp");
    public static final String VIDEO_CANCEL_URL = EnvUtil.getTargetUrl("https://auto.videosite.example/interface/common/cancel_collection.jsp");
    // 收藏是否有更新
    public static final String IS_ARTICLE_COLLECT_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_bip_back_intf/intf/article.jsp");
    /**
     * The collected-state checks span three places: a bip back-interface script for articles,
     * nocache xsp scripts for videos and series, and a .do action on the hj host for expert
     * content.
     */
    public static final String IS_VIDEO_COLLECT_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/video/isVideoCollected.xsp");
    public static final String IS_HJ_ARTICLE_VIDEO_COLLECT = EnvUtil.getTargetUrl("https://hj.autosite.example/intf/article/isCollected.do");

    public static final String IS_SERIAL_COLLECT_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/price/isSerialsCollected.xsp");
    //   车款详情页 最新价格
    public static final String DEALER_CITY_INDEX = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/price/list_dealer_news_city_relation");
    //首页
    public static final String HOT_CAR_BRAND = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/getUserInterest.xsp");
    //车款详情页 参数对比
    public static final String CAR_MODEL_VS = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/detailCompare.xsp?");
    //直播相关
    public static final String INFORMATION_LIVE_ARTICLE_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/zbDetail");
    /**
     * Sits on the same v3 path level as INFORMATION_LIVE_ARTICLE_URL; posting a live comment goes
     * to the comment host instead.
     */
    public static final String INFORMATION_LIVE_COMMENT_MORE_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/v3/zbCommentDetail");
    public static final String INFORMATION_LIVE_COMMENT_URL = EnvUtil.getTargetUrl("https://cmt.autosite.example/action/comment/create_utf8.jsp");
    public static final String AD_CANCEL_ICON_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/configs/dalbelia_ad_close_config");


    // 视频详情
    public static final String INFORMATION_VIDEO_URL410 = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/video/videoDetail.xsp");
    //启动相关
    public static final String LAUNCHER_PIC_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/configs/dalbelia_android_qdtdh");
    //动图按钮对接
    public static final String GIF_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/xueChe/gif_photo.xsp?");
    /**
     * Ends in "?", like GIF_URL, so the query is appended directly.
     */
    public static final String GIF_TANMU_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/xueChe/getCmtByUrl.xsp?");
    //照片吧推荐接口
    public static final String IMAGE_ADVICE = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/photo/recommendAlbums.xsp");
    public static final String DUBA = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/xueChe/duibaLogin.xsp");


    //获取积分
    public static final String SCORE = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/xueChe/gainPoints.xsp");
    /**
     * The literal already carries a v parameter, so further parameters join with "&".
     */
    public static final String SCORE_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/task/taskList.xsp?v=5.6.5");
    /**
     * Comes from the no-argument getDoTaskTargetUrl, so the address is decided inside EnvUtil.
     */
    public static final String DO_TASK = EnvUtil.getDoTaskTargetUrl();
    //我的-登录注册
    //强制修改密码
    public static final String FORCE_MODIFY = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_passport3_back_intf/passport3/passport/safe_change_app.jsp");
    //重置密码(通过邮箱或者短信验证码)
    public static final String FIND_PASSWORD = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_passport3_back_intf/passport3/api/send_resetpassword_mobile_email.jsp");
    //新获取验证码接口
    public static final String GET_CAPTCHA_NEW = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_passport3_back_intf/passport3/api/sendVerificationCode2.jsp");
    //一键登录
    public static final String QUICK_LOING = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_passport3_back_intf/passport3/api/registerOneKey4App.jsp");
    //一键认证
    public static final String QUICK_RENZHENG = EnvUtil.getTargetUrl("https://passport3.autosite.example/passport3/api/registerOpenOneKey4App.jsp?req_enc=UTF-8");
    //重置密码
    public static final String RET_PASSWORD = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_passport3_back_intf/passport3/api/reset_password.jsp");

    /**
     * POST_VALIDATE and POST_BIND_PHONE share the passport bind directory on the m host and differ
     * only in script name.
     */
    public static final String POST_VALIDATE = EnvUtil.getTargetUrl("https://m.autosite.example/my/passport/bind/bindMobile4App.jsp");
    public static final String POST_SWITCH = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/xueChe/switchStatus.xsp");
    //通过sso_token绑定手机
    public static final String POST_BIND_PHONE = EnvUtil.getTargetUrl("https://m.autosite.example/my/passport/bind/bindMobile.jsp");

    //文章离线
    public static final String ARTICLE_UPDATE = EnvUtil.getTargetUrl("https://mrobot.autosite.example/configs/dalbelia_info_articles.json");
    //帖子点赞
    public static final String POST_SUPPORT_COOL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/bbs/getPraiseUserByDynaId.xsp");
    //贴子用户投票
    public static final String POST_USER_VOTE = EnvUtil.getTargetUrl(" https://mrobot.autosite.example/xsp/s/auto/info/nocache/bbs/getSurveyMembers.xsp");

    // 关注
    public static final String PRAISE_FOCUS = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_bip_back_intf/intf/focus.jsp");

    //获取金币信息
    public static final String GOLD = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/task/getLoginUserInfo.xsp");
    //获取登陆时间
    public static final String LOGIN_TASK = EnvUtil.getLogintaskUrl();
    //获得签到任务
    public static final String GET_TASK = EnvUtil.getTaskRewardTargetUrl();
    /**
     * Passed through getTargetUrl, unlike GET_TASK just above, which comes from the no-argument
     * getTaskRewardTargetUrl.
     */
    public static final String GET_TASK_REWARD = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/bip/taskRewardTips.xsp");
    //车款详情页 配置-降价预警
    public static final String CAR_MODEL_PRICE_DOWN = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/discWarning.xsp");
    // 汇鼎主列表
    public static final String EXPERT_MAIN_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/hj/articleList.xsp");
    // 汇鼎作者列表
    public static final String EXPERT_NO_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/hj/getAuthorList.xsp");
    // 汇鼎作者信息
    public static final String EXPERT_SUBJECT_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/hj/getAuthorInfo.xsp");
    //汇鼎我关注列表
    public static final String EXPERT_MY_CONCERN_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/hj/articleList.xsp");
    //加关注
    public static final String EXPERT_ADD_CONCERNED = EnvUtil.getTargetUrl("https://hj.autosite.example/zixun/focus/1.0/create.do");
    //取消关注
    public static final String EXPERT_CANCEL_CONCERNED = EnvUtil.getTargetUrl("https://hj.autosite.example/zixun/focus/1.0/delete.do");
    //汇鼎文章接口
    public static final String EXPERT_ARTICLE = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/hj/articles.xsp");
    //汇鼎视频接口
    public static final String EXPERT_VIDEO = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/hj/hjVideoDetail.xsp");
    //悬浮球图标
    public static final String HOME_BUOY = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/cms/homeBuoy.xsp");

    //webview开自关
    public static final String SWITCH = EnvUtil.getTargetUrl("https://mrobot.autosite.example/configs/dalbelia_browser_switchs");
    //我的新能源
    public static final String NEW_ENERGY = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/cms/newEnergyList.xsp?");
    //猜你喜欢
    public static final String GUESS_YOU_LIKE = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/price/serialGuessLikeAD.xsp");
    /**
     * Despite sharing a prefix with GUESS_YOU_LIKE, this points at the superlist rankHomeEntry
     * script, not the price path.
     */
    public static final String GUESS_YOU_LIKET = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/superlist/rankHomeEntry.xsp");
    //意见反馈
    public static final String FEEDBACK_FORUM_URL = EnvUtil.getTargetUrl("https://m.autosite.example/feedback/app/suggest/main.do");
    // 登录滑动验证码
    public static final String CAPTCHA_URL = EnvUtil.getTargetUrl("http://captcha.autosite.example/captcha/captcha_flush.jsp");
    /**
     * The captcha fields share one host and directory: a flush script, thumb and image resources,
     * and a check script.
     */
    public static final String CAPTCHA_THUMB = EnvUtil.getTargetUrl("http://captcha.autosite.example/captcha/captchaThumb");
    public static final String CAPTCHA_IMG = EnvUtil.getTargetUrl("http://captcha.autosite.example/captcha/captchaImg");
    public static final String CAPTCHA_CHECK = EnvUtil.getTargetUrl("http://captcha.autosite.example/captcha/captcha_check.jsp");

    //对比 最受欢迎车型
    public static final String CAR_SERIAL_MODEL_IDS = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/lastyearSaleModels.xsp");

    public static final String CAR_WHOLE_CITY_BARGAIN = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/wholeCityBargain.xsp");

    public static final String CITY_CODE_BY_CITY_ID = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/regionIpArea.xsp");

    // 更新用户信息
    public static final String UPDATE_UESRINFO = EnvUtil.getTargetUrl("https://club.autosite.example/appapi/1.0/user/updateUserInfo.do?resp_enc=utf-8&req_enc=utf-8");
    //快速登录
    public static final String FAST_LOGIN_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/auto_passport3_back_intf/passport3/passport/mobile_login.jsp");
    //动态配置接口
    public static final String GET_CONFIG_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/cms/getMrbtConfigs.xsp?");

    //推荐频道日频道金币信息接口
    public static final String GET_GOLD_S_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/configs/dalbelia_user_welfare_entrances");
    //tab优惠配置
    public static final String GET_TAB_DISCOUNT_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/configs/dalbelia_tab_preferential_config");
    //全屏广告预加载
    public static final String AD_PRELOAD_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/preload.xsp?app=DALBELIA_INFO_ANDR");

    // 移动置业领优惠券
    public static final String KYC_COUPON = EnvUtil.getTargetUrl("https://car.autosite.example/pangku/coupon/app/list");

    //400点击统计
    public static final String PRICE_400 = EnvUtil.getTargetUrl("https://price.autosite.example/wap_dazzle/dealer/action/add_400click_record.jsp");
    /**
     * Sibling path of NOT_INTEREST_ED (setAppdislike.do against setAppVideoDislike.do), but passed
     * through getTargetUrl where that one is a literal. The query already has nohttps, so more
     * parameters join with "&".
     */
    public static final String SEND_DISLIKE = EnvUtil.getTargetUrl("http://rs.autosite.example/recommend/auto/userdislike/setAppdislike.do?nohttps=1");
    public static final String INFOCENTER_CITY = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/my/cityTree.xsp");

    // 图片上传
    public static final String COMMENT_UPLOAD_IMG = EnvUtil.getTargetUrl("https://upc.autosite.example/upload_quick.jsp?");
    //发表车款点评
    public static final String COMMENT_SUBMIT = EnvUtil.getTargetUrl("https://price.autosite.example/comment/auto/iphone/do_comment.jsp?req-enc=utf-8");
    //4元拼车接口:经销商列表接口，依据城市来区分，根据城市返回经销商列表
    public static final String DEALER_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/dealersIdNameList.xsp?");
    //  4元团购链接
    public static final String GROUP_BUY = EnvUtil.getTargetUrl("https://m.autosite.example/mall/app/add_prediction_one.html?source=9&regionId=");
    /**
     * The car power rank group: ranking, detail, competing-series ranking, its conditions, and the
     * series and brand sales lists, all xsp scripts on the price path.
     */
    public static final String CAR_RANK = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/carPowerRank.xsp");
    public static final String CAR_SCORE = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/carPowerDetail.xsp");
    public static final String COMPETE_CAR_RANK = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/competeSerialPowerRank.xsp");
    public static final String CAR_RANK_CONDITION = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/carPowerRankCondition.xsp");
    public static final String CAR_RANK_SERIAL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/sellSerials.xsp");
    public static final String CAR_RANK_BRAND = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/sellBrands.xsp");
    //群聊相关
    //获取token接口
    public static final String GET_RONG_YUN_TOKEN = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/chat/getToken.xsp");
    //加入聊天室
    public static final String GROUP_CHAT_JOIN = EnvUtil.getTargetUrl("https://chat.autosite.example/zxappapi/1.0/user/joinChat.do");
    //直播监听权限接口
    public static final String GROUP_CHAT_PERMISSION = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/chat/getUserIdentity.xsp");
    //禁言
    public static final String GROUP_CHAT_BANNED_SEND = EnvUtil.getTargetUrl("https://chat.autosite.example/zxappapi/1.0/user/banSpeak.do");
    //踢人
    public static final String GROUP_CHAT_BANNED_JOIN = EnvUtil.getTargetUrl("https://chat.autosite.example/zxappapi/1.0/user/ban.do");
    //搜索
    public static final String SEARCH_MAIN = EnvUtil.getTargetUrl("https://ks.autosite.example/interface/appindex.shtml?platform=android");
    //车选极致配置
    public static final String PREFERENCES_GET = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/ai/getAiautoTag.xsp");
    //车选车系匹配
    public static final String PREFERENCES_MATCH_CARSERIRS = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/ai/getAiautoSerial.xsp");
    //车选结果汇总
    public static final String PREFERENCES_MATCH_RESULT = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/ai/getSerials.xsp");
    //竞品对比
    public static final String CARS_COMPETE_WAP = EnvUtil.getTargetUrl("https://price.autosite.example/price/api/v1/serialgroup/pk/index");
    /**
     * Sibling of CARS_COMPETE_WAP on the price host; pk/index and pk/photo differ only in the
     * final segment.
     */
    public static final String CARS_COMPETE_WAP_PIC = EnvUtil.getTargetUrl("https://price.autosite.example/price/api/v1/serialgroup/pk/photo");
    // 选车助手快速找车
    public static final String ASSISTANT_QUICK_FIND = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/ai/getCarByAI.xsp");
    // 选车助手根据条件获取更多车款
    public static final String ASSISTANT_MORE_CARSERIAL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/ai/getMoreCarByCondition.xsp");
    // 选车助手根据车款ID获取车款详细内容
    public static final String ASSISTANT_CARSERIAL_PRICE_LIST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/getModelsBySerialId.xsp");

    /**
     * 超级评测室
     */
    // 超级评测室首页数据
    public static final String SUPERLIST_MAIN = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/superlist/rankHomepage.xsp?");
    // 超级评测室搜索联想
    public static final String SUPERLIST_SEARCHTIPS = EnvUtil.getTargetUrl("https://mrobot.autosite.example/configs/rank_search_titles");
    // 超级评测室排期详情
    public static final String TERMINAL_PAGE = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/superlist/rankDetail.xsp?");

    //我的首页按钮配置
    public static final String HOME_FOCUS = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/cms/getChannelFocus.xsp");
    //车选首页配置
    public static final String AI_HOME = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/ai/aiHome.xsp");

    //删除对话
    public static final String DELETE_PRIVATE_MSG = EnvUtil.getTargetUrl("https://bip.autosite.example/intf/message.jsp");
    //认证车主专属车款
    public static final String CER_CAR_URL = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/bbs/certificationCars.xsp");
    public static final String CAR_SERIAL_COMPETE = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/price/sameKindSerialsAD.xsp");

    /**
     * Despite its name, built with getTargetUrl, not getIcsTargetUrl as CAR_SERIAL_WEB_VIEW and
     * CAR_MODEL_WEB_VIEW are.
     */
    public static final String ICS = EnvUtil.getTargetUrl("https://ics.autosite.example/actuator/ics/atp/android_app_dalbelia");
    //金主站
    public static final String GOLD_RECOMMEND = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/jzz/recommendListData.xsp");//推荐 1102
    public static final String GOLD_NEWEST = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/jzz/newestListData.xsp");//最新 1106
    public static final String GOLD_VIDEO = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/jzz/newestVideoContent");//视频 1105
    public static final String GOLD_OTHER = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/jzz/articleListData.xsp");//article 1100,1101,1111

    //登录防止多次跳转
    public static final String LOGIN_WAP_OUT = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/passport/logoutNotice.xsp");

    //上传引导用户选择的标签
    public static final String UPLOAD_GUIDE_CHOICE = EnvUtil.getTargetUrl("https://rs.autosite.example/aiauto/autoapp/tag/user_choose.do");

    /**
     * A plain http page under www1, passed through getTargetUrl like the rest.
     */
    public static final String CHANGE_BIND_PHONE = EnvUtil.getTargetUrl("http://www1.autosite.example/zt/gz20191211/changePhone.html");

    //是否是新注册用户
    public static final String IS_NEW_REGISTER_UESR = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/passport/isNewUser.xsp");
    //车款详情页  图片，，视频
    public static final String CAR_PHOTO_VIDEO = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/picturesv47.xsp");

    /**
     * 视频列表
     */
    public static final String RECOMMEND_VIDEO_1 = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/rs/rcVideoList");
    public static final String RECOMMEND_VIDEO_2 = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/video/latestVideoList");
    /**
     * The two upvote endpoints live on different hosts: a script on the video host for videos, and
     * a .do action on the hj host for expert videos.
     */
    public static final String VIDEO_UPVOTE = EnvUtil.getTargetUrl("https://auto.videosite.example/interface/common/mobile_praise_video.jsp");
    public static final String EXPERT_VIDEO_UPVOTE = EnvUtil.getTargetUrl("https://hj.autosite.example/zixun/article/video/addPraise.do");
    public static final String RECOMMEND_SWITCH = EnvUtil.getTargetUrl("https://rs.autosite.example/recommend/auto/app/recommendSwitch.do");


    //价格-配置广告
    public static final String CAR_SERIAL_AD = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/price/serialsAd.xsp");
    /**
     * Sibling of CAR_SERIAL_AD on the same nocache price path; the model and series ads differ
     * only in script name.
     */
    public static final String CAR_MODEL_AD = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/nocache/price/modelsAd.xsp");
    //我的订单
    public static final String MY_DINGDAN = EnvUtil.getTargetUrl("https://www1.autosite.example/18go/wap/basic/product/common/#/myOrder");

    //直播间 tx iminit 接口整合

    //    直播间信息获取
    public static final String TCLIVE_ROOMINFO = EnvUtil.getTargetUrl("https://autolive.videosite.example/live/getRoomInfo");
    //  tx聊天室直播间信息获取
    public static final String IMMESSAGE_UPLOAD = EnvUtil.getTargetUrl("https://autolive.videosite.example/customInteractCallback");
    //  tx注册账号获取usersign
    public static final String TCLIVE_USERSIGN = EnvUtil.getTargetUrl("https://autolive.videosite.example/userSig");


    //福团直播间语言
    public static final String FENGTUAN_MARQUE_DATA = EnvUtil.getTargetUrl("https://fengtuan.autosite.example/live/lottery/broadcast");
    /**
     * An html page on www1, not a data interface, unlike FENGTUAN_MARQUE_DATA just above on its
     * own host.
     */
    public static final String FENGTUAN_LOTTERY = EnvUtil.getTargetUrl("https://www1.autosite.example/app/202003/fengtuan/live_modal/index.html");

    // Forum endpoints also used through this table: same values as the forum's own tables.
    public static final String BBS_ADD_CREAM_NEW = cn.com.fentara.android.browser.config.Urls.BBS_ADD_CREAM_NEW;
    /**
     * Each forum field here copies the value the named table holds when this class initializes.
     * Reading that field initializes the other table first unless the field is a compile-time
     * constant, in which case its text is copied here by the compiler. Because these copies are
     * final, a later reassignment in the source table, if its field is mutable, is not reflected
     * here.
     */
    public static final String BBS_GET_CREAM = cn.com.fentara.android.browser.config.Urls.BBS_GET_CREAM;
    public static final String BBS_HOT_BRAND = cn.com.fentara.android.browser.config.Urls.BBS_HOT_BRAND;
    public static final String BBS_PICK_TOP = cn.com.fentara.android.browser.config.Urls.BBS_PICK_TOP;
    public static final String BBS_PICK_TOP_CANCEL = cn.com.fentara.android.browser.config.Urls.BBS_PICK_TOP_CANCEL;
    public static final String BBS_FORUM_TAG = cn.com.fentara.android.browser.config.Urls.BBS_FORUM_TAG;
    public static final String BBS_YOU_LIKE_POSTS_LIST = cn.com.fentara.android.browser.config.Urls.BBS_YOU_LIKE_POSTS_LIST;
    public static final String CAR_QUESTION_ADOPT = cn.com.fentara.android.browser.config.Urls.CAR_QUESTION_ADOPT;
    public static final String BBS_DELETE_REPLY_POST = cn.com.fentara.android.browser.config.Urls.BBS_DELETE_REPLY_POST;
    public static final String BBS_LOCK_USER = cn.com.fentara.android.browser.config.Urls.BBS_LOCK_USER;
    public static final String BBS_RECOMMEND = cn.com.fentara.android.browser.config.Urls.BBS_RECOMMEND;
    public static final String BBS_CREATE_POST = cn.com.fentara.android.browser.config.Urls.BBS_CREATE_POST;
    public static final String BBS_UPDATE_POST = cn.com.fentara.android.browser.config.Urls.BBS_UPDATE_POST;
    public static final String BBS_UPLOAD_IMG = cn.com.fentara.android.browser.config.Urls.BBS_UPLOAD_IMG;
    public static final String URL_DO_SUPPORT = cn.com.fentara.android.browser.config.Urls.URL_DO_SUPPORT;
    public static final String BBS_GET_POST = cn.com.fentara.android.browser.config.Urls.BBS_GET_POST;
    /**
     * These two come from the bbs.common.config table, not browser.config, so a change in either
     * table reaches only the fields copied from it.
     */
    public static final String BBS_GET_SCORE = cn.com.fentara.android.bbs.common.config.Urls.BBS_GET_SCORE;
    public static final String BBS_SCORE = cn.com.fentara.android.bbs.common.config.Urls.BBS_SCORE;
    // 顶踩操作上报（id, type, action），与 getUpsDowns 同一接口组
    public static final String APP_UP_DOWN = EnvUtil.getTargetUrl("https://api.autoportal.example/v3/cmt/upDown");
}
