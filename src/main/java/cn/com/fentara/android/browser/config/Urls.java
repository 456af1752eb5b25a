/*
 * Gathers the app's server endpoints and web page addresses into public static String fields of
 * one class, loosely grouped by feature: car models and prices, articles and videos, accounts and
 * login, forums and clubs, live streams, dealers, messaging, search and ads. Most values are a
 * production URL literal handed to an EnvUtil resolver. Others pick between a test literal and a
 * production literal with EnvUtil.isTest or LibEnv.isTest, or are fixed literals. Every field gets
 * its first value once, in textual order, when the class initializes, so later fields can build on
 * earlier ones such as NEW_BASE_URL and BASE_CONFIG_URL. Five static methods build their result on
 * each call instead, and four of them read an environment flag or the login state at that moment.
 */
package cn.com.fentara.android.browser.config;

import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.UrlBuilder;

/**
 * Has no instance state; it declares only static fields and methods. Reading any field that is not
 * a literal-only constant, or calling any method here, initializes the class. That runs every
 * initializer below from top to bottom, including each EnvUtil and LibEnv read and the
 * getImgRecToken call. If any of them throws, initialization fails with
 * ExceptionInInitializerError and later uses of the class fail with NoClassDefFoundError, so an
 * exception in a single resolver makes all of these addresses unreachable.
 */
public class Urls {
    /**
     * Literal-only static final Strings like this block are compile-time constants. javac copies
     * their text into every class that reads them, so editing one means recompiling its readers.
     * Reading one does not initialize Urls or run any EnvUtil call. None of the fields in this
     * block pass through an environment resolver, so test and production builds see identical
     * text.
     */
    public static final String ARTICLE_TOP_AD = "auto.khd.wz.tb.";
    public static final String CAR_CALCULATION_AD = "auto.khd.dkgcjsj.";
    /**
     * The query already carries browser=commonwebview, so any further parameter concatenated onto
     * this address has to start with '&' rather than '?'.
     */
    public static final String CLAIM = "http://www1.dalbelia.com.cn/zt/gz20180307/djbz/wap/index.html?browser=commonwebview";
    public static final String COMPANY_NET_SERVICE_ITEM = "https://mrobot.pconline.com.cn/s-86400/onlineinfo/cms/protocol.xsp";
    public static final String DEFAULT_EXCHANGE_MARKET_THUMB_URL = "https://www1.dalbelia.com.cn/images/20241011/shangcheng/share_duiba_pic.png";
    public static final String DEFAULT_GREEN_VIDEO_THUMB_URL = "https://www1.dalbelia.com.cn/zt/gz202112/mini-program/img/mini/af955bb5b569bf9806b787834a0bee31.png";
    public static final String DEFAULT_THUMB_URL = "https://www1.dalbelia.com.cn/images/wap112/share2.png";
    /**
     * NOT_INTEREST_ED and NOT_INTEREST_ED_TEST are two fixed constants for the same path on
     * different hosts. Nothing in this class chooses between them, unlike the isTest ternaries
     * below, so the choice rests with whoever reads them.
     */
    public static final String NOT_INTEREST_ED = "http://rs.dalbelia.com.cn/recommend/auto/userdislike/setAppVideoDislike.do";
    public static final String NOT_INTEREST_ED_TEST = "http://rstest.dalbelia.com.cn/recommend/auto/userdislike/setAppVideoDislike.do";
    public static final String PHOTO_SHARE_URL = "https://beauty.dalbelia.com.cn/photo/";
    public static final String VIOLATION_SEARCH_NEW = "https://hi.okchexian.com/page/vehicle-illegal-merchant/index?appid=YOUR_APP_ID#!/index";
    public static final String VS_SHARE_ICON_URL = "https://www1.dalbelia.com.cn/20230206/vsshare/vs_share_600.png";
    public static final String YOUDAO_AD_URL = "https://gorgon.youdao.com/gorgon/request.s";

    /**
     * The ternary reads EnvUtil.isTest once, during class initialization. Flipping the flag later
     * does not change this final field. The value ends in '/', and MINE_SIGN_URL and
     * LOGIN_TRACK_ACTIVATE_URL rely on that by appending paths with no leading slash. It is not a
     * compile-time constant, so Java rejects a simple-name read of it in any initializer placed
     * above this line, and fields built from it must stay below it.
     */
    public static final String NEW_BASE_URL = EnvUtil.isTest ? "https://qa-app-server.dalbelia.com.cn/" : "https://app-server.dalbelia.com.cn/";
    /**
     * Also ends in '/'. SUPER_SERIAL_URL appends super/sg%s directly, so without the slash the
     * auto and super path segments would run together into one.
     */
    public static final String NEW_BASE_CAR_MODEL_URL = EnvUtil.isTest ? "https://qa-model.dalbelia.com.cn/auto/" : "https://m.dalbelia.com.cn/auto/";//新模型后H5地址的前缀
    /**
     * Whatever EnvUtil.getTargetUrl returns for this configs root is stored here and later
     * concatenated with disable_askprice_serials to form DISABLE_ASKPRICE_SERIALS_URL. The
     * trailing '/' makes that key a separate path segment. Other configs addresses in this class
     * hand their own full literal to the resolver instead of building on this field.
     */
    public static final String BASE_CONFIG_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/configs/");
    /**
     * In both branches the route and the hiddenShareBtn query sit after '#', in the fragment.
     * Browsers keep the fragment on the client and do not send it in the request. The production
     * branch names index.html before the fragment and the test branch does not.
     */
    public static final String COUPON_URL = EnvUtil.isTest ? "https://qa-act1.dalbelia.com.cn/activity-union/#/coupon-list?hiddenShareBtn=1" : "https://front.dalbelia.com.cn/activity-union/index.html#/coupon-list?hiddenShareBtn=1";

    /**
     * From here on, most fields pass a complete production literal to EnvUtil.getTargetUrl and
     * store what it returns. The call runs once per field during class initialization, so each
     * value reflects EnvUtil's state at that moment. These final fields do not see a later change
     * of environment.
     */
    public static final String CAR_BRAND = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/price/brands.xsp");
    public static final String CAR_CHOOSE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/price/carChoosev532.xsp");
    public static final String CAR_NP_CHOOSE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/price/carChooseNPv532.xsp");
    /**
     * Its literal is identical to RECOMMEND_CAR's further down. They are separate fields, each
     * resolved by its own call, so editing one literal leaves the other unchanged.
     */
    public static final String RECOMMEND_CAR_POPUP_VIEW = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/rs/interestSerials.xsp");
    /**
     * This path sits under the same configs root that BASE_CONFIG_URL holds, but the field
     * resolves its own full literal instead of appending a key to BASE_CONFIG_URL. The two stay
     * aligned only while both literals share that root.
     */
    public static final String HALF_PRICE_POPUP_VIEW = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/configs/model_hp_banner_config");
    public static final String CAR_SERIAL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/price/serialListHomePage.xsp");

    public static final String PIC_VS_BRAND = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v2/price/brands");

    public static final String PIC_VS_SERIAL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/serialChooser.xsp");

    /**
     * Like the other v3 price paths nearby, this literal ends in '/'. Anything appended by plain
     * concatenation therefore becomes a new last path segment instead of extending modelChooser
     * itself.
     */
    public static final String PIC_VS_MODEL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/price/modelChooser/");
    public static final String GET_MODEL_LIST_BY_YEAR = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/getModelListBySerialIdPlus.xsp");
    public static final String GET_RECOMMEND_MODEL_LIST = EnvUtil.getTargetUrl("https://price.dalbelia.com.cn/price/api/v1/serialgroup/serial_recommend_models");
    public static final String URL_FIND_CAR_FILTER = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/chooseOptionLink.xsp");
    public static final String FIND_CAR_COUNT = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/chooseCarNum.xsp");

    public static final String CAR_OWNER_REVIEW_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/price/serialCommentList/");
    /**
     * Ends in '?', so a query string concatenated onto it needs no separator of its own. A leading
     * '&' or a second '?' added by the caller would end up as part of the first parameter name.
     */
    public static final String CAR_OWNER_REVIEW_LIST_NEW = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/commentList.xsp?");
    public static final String CAR_OWNER_COMMENT_DETAIL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/commentDetail.xsp?");
    public static final String ICT_300_EVALUATION_VIDEO_URL = EnvUtil.getTargetUrl("https://ict.dalbelia.com.cn/wap/video/?isHideTopBar=1");

    public static final String GREEN_BOOK_VIDEO_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/price/greenbooklist.xsp");
    public static final String ICT_300_SMART_TAG_POPUP_VIEW_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/jizhi/getICTSerialTag.xsp");

    public static final String IM_POST_PHONE_NUMBER = EnvUtil.getTargetUrl("https://qdcore.dalbelia.com.cn/order/internal/liveEntry.xsp");
    /**
     * Resolved with EnvUtil.getIcsTargetUrl instead of getTargetUrl. Only this field and
     * CAR_MODEL_WEB_VIEW use that resolver, so their environment handling can differ from that of
     * the neighbouring fields.
     */
    public static final String CAR_SERIAL_WEB_VIEW = EnvUtil.getIcsTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/v4.7/serials.xsp");
    /**
     * CAR_SERIAL_DEALER_LIST and CAR_SERIAL_DEALER_MODEL_LIST hold the same literal, each ending
     * in '?' for an appended query. They differ only in name and are resolved by separate calls.
     */
    public static final String CAR_SERIAL_DEALER_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/price/dealerList.xsp?");
    public static final String CAR_SERIAL_DEALER_MODEL_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/price/dealerList.xsp?");

    public static final String CAR_OWNER_REVIEW = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/price/commentListv45/");
    public static final String CAR_OWNER_REVIEW_DETAIL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/price/commentDetail/");
    /**
     * The v=5.7.5 parameter is part of the literal, so it stays the same across app builds.
     * getNewIPChannelsUrl, by contrast, reads the running version from Env.versionName on each
     * call. Extra parameters concatenated here need '&'.
     */
    public static final String CAR_CHOOSE_CONDITION = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/chooseCarCondition.xsp?v=5.7.5");

    public static final String CAR_MODEL_DEALER_DETAIL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/dealersDetailv45.xsp?");
    public static final String CAR_MODEL_WEB_VIEW = EnvUtil.getIcsTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/models.xsp");
    public static final String CAR_DEALER_DISCOUNT_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/price/dealerNewMesv45/");
    public static final String CAR_DEALER_INFORMATION = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/price/getDealerDetail/");

    public static final String CAR_PIC_VS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/pictureContrast.xsp?");
    public static final String CAR_MODEL_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/getModelListBySerialIdV4.xsp?");

    /**
     * CAR_MODEL_LIST just above ends in '?' for a query. This one ends in '/' for an appended path
     * segment, so the two take their inputs in different forms.
     */
    public static final String CAR_MODEL_LIST2 = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/price/getModelListBySerialId_v4/");
    public static final String GET_CAR_MODEL_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/getModelListBySerialId.xsp");
    public static final String GET_CAR_MODEL_JC__LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/getModelJCListBySerialId.xsp");
    public static final String CAR_SERIAL_SUBSCRIBE = EnvUtil.getTargetUrl("https://my.dalbelia.com.cn/intf/modifyCar.jsp?");
    public static final String CAR_MODEL_REVERSE_DRIVE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/price/testdriverv45/");
    public static final String CAR_MODEL_REVERSE_DRIVE_VIDEO = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/price/testdriverVCAR/");


    public static final String SMALL_VIDEO_CAR_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/smallVideo/serials.xsp");
    public static final String SMALL_VIDEO_LIST_TAGS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/smallVideo/videoListInSort4Andr.xsp");
    public static final String SMALL_VIDEO_FOCUS_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/smallVideo/focusList.xsp");
    public static final String SMALL_VIDEO_SERIALS_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/smallVideo/getSerialVideoList.xsp");
    public static final String SMALL_VIDEO_LIST_2 = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/smallVideo/recommend.xsp");
    public static final String SMALL_VIDEO_COLLECT = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/smallVideo/collectionList.xsp");

    public static final String CAR_SEARCH_RESULT = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/price/models/search");
    /**
     * CAR_PHOTOS and CAR_PHOTO_VIDEO share the same literal. They are two independent fields, so
     * changing one address does not move the other.
     */
    public static final String CAR_PHOTOS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/picturesv47.xsp");
    public static final String CAR_PHOTO_VIDEO = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/picturesv47.xsp");
    public static final String CAR_PHOTOS_NEW = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/picturesv5250.xsp");
    public static final String CAR_PHOTOS_MODEL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/picChooseCondition.xsp");
    public static final String SERIAL_BBS_CAR = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/forumv535.xsp");
    public static final String CAR_DETAIL_CHOOSE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/detailPhotoCategory.xsp");
    public static final String CAR_CATEGORY_PHOTOS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v2/price/nav_pictures");
    public static final String CAR_PHOTOS_SORT = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/configs/dalbelia_albums_types");
    public static final String CAR_SERIAL_BY_MANUFACTURER = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/price/getSerialListByManufacturerId/");
    /**
     * Picks between a QA literal and a production literal with EnvUtil.isTest and does not go
     * through getTargetUrl. The test address is therefore written here, not derived. The trailing
     * '/' lets a path segment be concatenated straight on.
     */
    public static final String CAR_QUERY_PRICE = EnvUtil.isTest ? "https://qa-act1.dalbelia.com.cn/order/wap/askPriceApp/" : "https://qdfront.dalbelia.com.cn/order/wap/askPriceApp/";

    public static final String CAR_MODEL_PARAMETER = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/modelDetail.xsp");
    public static final String PHOTOS_PARAMS_SELECT = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/pictureConditions.xsp?");

    public static final String CAR_SERIAL_ARTICLE_NEW = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/serialArticles.xsp?");
    public static final String CAR_SERIAL_ARTICLE_NEWS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/price/getNewsListBySerialId/");
    public static final String CAR_SERIAL_ARTICLE_EVALUATE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/getProfileListBySerialId.xsp?");
    public static final String CAR_SERIAL_ARTICLE_GUIDE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/price/getGuideListBySerialId/");
    public static final String CAR_SERIAL_ARTICLE_MARKET = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/price/getArticlePriceListBySerialId/");
    public static final String CAR_SERIAL_ARTICLE_MARKET1 = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/cms/getArticlePriceListBySerialId.xsp?");
    public static final String CAR_SERIAL_BLANK = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/hj/serialsVideoList.xsp");
    public static final String CAR_SERIAL_CONTENT = EnvUtil.getTargetUrl("https://model-gateway.dalbelia.com.cn/library/message/getMessagePageList");

    public static final String HOT_SALE_RANK_NEW = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/hotSellSerials.xsp");

    public static final String PHOTOS_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v2/photo/albums?");
    public static final String PHOTOS_LIST_DETAIL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v2/photo/albums");
    /**
     * The literal carries an unencoded url= parameter whose value ends in a slash. Text
     * concatenated after this field extends that inner address. A separate outer parameter would
     * need '&'.
     */
    public static final String PHOTOS_COMMENT_NUM = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/cmt/get_newest_floor.xsp?url=http://beauty.dalbelia.com.cn/photolist/");

    public static final String INFORMATION_CHANNEL_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/configs/dalbelia_v8_cms_android_channel_tree");
    public static final String REVIEW_CONFIG_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/configs/dalbelia_browser_android_review_config");
    public static final String HOME_FOCUS_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/cms/focusList.xsp");
    public static final String HOME_PAGE_RECOMMENDS_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/rs/homepageRecommends.xsp");
    public static final String HOME_RECOMMEND_LIST = EnvUtil.getTargetUrl("http://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/rs/fallsRecommend.xsp");//首页推荐接口
    public static final String HOME_RECOMMEND_LIST_V532 = EnvUtil.getTargetUrl("http://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/rs/fallsRecommendv600.xsp");
    public static final String HOME_RECOMMEND_LIST_V800 = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/rs/fallsRecommendv800.xsp");
    public static final String HOME_RECOMMEND_LIST_V853 = EnvUtil.getTargetUrl("https://api.dalbelia.com.cn/content/aiSearch/recommend");
    public static final String EXPERT_SUBJECT_INFO = EnvUtil.getTargetUrl("http://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/hj/getAuthorDetail.xsp");//头部专栏文章详情
    public static final String EXPERT_SUBJECT_ITEM_LIST = EnvUtil.getTargetUrl("http://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/hj/getAuthorArticles.xsp");//列表内容
    public static final String HOME_RECOMMEND_HOT_LIST = EnvUtil.getTargetUrl("http://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/rs/hotNews.xsp");
    public static final String HOME_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/cms/channel1_2.xsp");
    public static final String INFORMATION_ARTICLE_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/cms/channels.xsp?");
    /**
     * AD_CMS and AD_NEW get their whole value from no-argument EnvUtil methods. Neither host nor
     * path appears in this class, and both environments' addresses are decided inside EnvUtil.
     */
    public static final String AD_CMS = EnvUtil.getADTargetUrl();
    public static final String AD_NEW = EnvUtil.getNewADTargetUrl();
    public static final String NWE_CAR_AD_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/jzz/recommend.xsp?");
    public static final String INFORMATION_VIDEO_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/video/videoList.xsp?");
    public static final String TECH_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/hj/geeknevHjList.xsp");
    public static final String TECH_ARTICLE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/cms/techArticles.xsp");
    public static final String CAR_SERIALS_VIDEO_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/serialVideoList.xsp?");
    public static final String RECOMMEND_VIDEO_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/video/kind_video_list.xsp?");
    public static final String CAR_VIDEO_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/video/serialVideoList.xsp?");
    public static final String PERSON_VIDEO_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/video/person_video_list.xsp?");

    public static final String CAR_SERIAL_MIXED = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v2/cms/serialMixedData/");

    public static final String INFORMATION_ARTICLE_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/cms/articles.xsp");
    public static final String INFORMATION_ARTICLE_COMMENT_NUM_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/cmt/get_newest_floor.xsp");
    public static final String INFORMATION_ARTICLE_COMMENTS_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/xueChe/articleComment.xsp");
    public static final String INFORMATION_ARTICLE_SELECTED_CITY_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v2/cms/area_tree");
    public static final String COMMENTS_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/xueChe/newTopics.xsp?");
    public static final String CLEAR_SYSTEM_MESSAGE_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/setNewMsgState.xsp");
    public static final String INFORMATION_ARTICLE_COMMENTS_SEND_SUPPORT_URL = EnvUtil.getTargetUrl("https://cmt.dalbelia.com.cn/action/comment/support_json.jsp");
    public static final String COMMENT_EXTENSION = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/bbs/commentExtend");
    public static final String INFORMATION_ARTICLE_COMMENTS_SETTING_URL = EnvUtil.getTargetUrl("https://cmt.dalbelia.com.cn/cmt4_setting.jsp");
    public static final String INFORMATION_ARTICLE_COMMENTS_SEND_URL = EnvUtil.getTargetUrl("https://cmt.dalbelia.com.cn/action/comment/create_utf8.jsp");
    public static final String ACCOUNT_LOGIN_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/rest/login_new.jsp");
    public static final String ACCOUNT_CHECK_BING_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/api/login_xauth.jsp");

    public static final String ACCOUNT_BIND_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/api/register4open.jsp");
    public static final String CHECK_SESSION_ID_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/passport/session.jsp");
    public static final String ACCOUNT_GET_USER_INFO_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/getUserInfo.xsp");

    public static final String NEW_ACCOUNT_GET_USER_INFO_URL = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/bff/getUserInfo");
    public static final String ACCOUNT_GET_USER_NAME_URL = EnvUtil.getTargetUrl("https://my.dalbelia.com.cn/intf/client/getUser.jsp");
    public static final String ACCOUNT_UPLOAD_HEAR_URL = EnvUtil.getTargetUrl("https://upc.dalbelia.com.cn/upload_head_url.jsp");

    public static final String INFORMATION_TAG_ARTICLES_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/cms/tag_articles");
    public static final String MOVIE_HEADER = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/v4.8/columnList.xsp");
    public static final String USING_HEADER = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v2/cms/yongchebaodian");
    public static final String NEW_CAR_HEADER = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/upcomingSerials_v2.xsp");
    public static final String PRICE_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v2/cms/getArticlesByTagId/");
    public static final String NEW_CAR_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/getSerialsByDate.xsp?");
    public static final String GET_PHOTO_CAPTCHA2 = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/api/sendVerificationCode4.jsp");

    public static final String MY_POST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/myTopics.xsp?");
    public static final String MY_TOPIC_REPLY = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/getTopicReplyReminds.xsp");
    public static final String MY_TOPIC_REPLY_NOT_READ = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/noReplyList.xsp");
    public static final String MY_TOPIC_REPLY_NOT_READ_IGNORE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/zxapi/1/post/r2r/delete.ajax");
    public static final String MY_TOPIC_REPLY_VIGIOUS_ING = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/bbs/hotTopics.xsp");

    /**
     * Declared without final, so it is not a constant and other code can assign a new address at
     * run time. Every read sees the value current at that moment, not a copy fixed when the reader
     * was compiled. It starts out as the resolved literal from class initialization.
     */
    public static String DAILY_LOTTERY_LOCK = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/configs/auto_club_play");
    public static final String PRAISE_MY_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/club/getPraiseMyDynas.xsp");
    public static final String MY_COMMENT_REPLY = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/getCommentReplyReminds.xsp");
    public static final String MY_REMINDS_NUM = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/getNewMsgCount.xsp");
    public static final String MY_COMMENT = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/cmt/userCmtList/");
    /**
     * Ends in '?' for an appended query. SEND_PRIVATE_MSG_CLUB uses the same gateway path with
     * act, resp_enc and req_enc already set, so parameters appended to that one need '&'.
     */
    public static final String SEND_PRIVATE_MSG = EnvUtil.getTargetUrl("https://community-gateway.dalbelia.com.cn/app/bip/message?");
    public static final String GET_PRIVATE_MSG = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/getMessageList.xsp?");

    public static final String URL_PRIVATE_MESSAGE_TALKING_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/club/v3.1/message_list.xsp");
    public static final String SEND_PRIVATE_MSG_CLUB = EnvUtil.getTargetUrl("https://community-gateway.dalbelia.com.cn/app/bip/message?act=create&resp_enc=utf-8&req_enc=utf-8");
    public static final String URL_PRIVATE_MESSAGE_TALKING_LIST_CLUB = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/club/message_dialogue.xsp");
    public static final String MY_FRIEND = EnvUtil.getTargetUrl("https://my.dalbelia.com.cn/intf/app/focus.jsp");

    public static final String MY_FOLLOW = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/my/myFocus.xsp");
    public static final String INFO_CENTER_CONFIG = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/my/myConfigData.xsp");
    /**
     * Built by concatenation, not by a resolver. With EnvUtil.isTest false, NEW_BASE_URL is the
     * production app-server base ending in '/', so the result is that base followed by
     * api/info/sign/list with exactly one slash between them. In a test build the same suffix
     * lands on the QA base instead.
     */
    public static final String MINE_SIGN_URL = NEW_BASE_URL + "api/info/sign/list";
    public static final String LAST_VISIT = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/bbs/newsfeed/");
    public static final String FAVORITE_CAR = EnvUtil.getTargetUrl("https://my.dalbelia.com.cn/intf/getCars.jsp?");
    /**
     * FOCUS, FRIENDS_STATE and PRAISE_FOCUS all hold this same literal. Each is resolved
     * separately, so an edit to one leaves the other two pointing at the old address.
     */
    public static final String FOCUS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bip_back_intf/intf/focus.jsp");

    public static final String UPLOAD_NAME = EnvUtil.getTargetUrl("https://my.dalbelia.com.cn/intf/syncNickName.jsp?");
    public static final String UPLOAD_USER_INFO = EnvUtil.getTargetUrl("https://my.dalbelia.com.cn/intf/updateUserSignature.jsp");

    public static final String OPEN_UPLOAD_NAME = EnvUtil.getTargetUrl("https://my.dalbelia.com.cn/intf/app/saveOpenNickName.jsp?");
    public static final String CHECK_COLLECTED_POST = EnvUtil.getTargetUrl("https://club.dalbelia.com.cn/appapi/info/1.0/club/isBindUserForum.do");
    /**
     * UPLOAD_AVATAR and UPLOAD_ADDRESS are non-final and can be reassigned at run time.
     * UPLOAD_ADDRESS takes its entire starting value from EnvUtil.getUpAddressTargetUrl, so its
     * text does not appear in this class.
     */
    public static String UPLOAD_AVATAR = EnvUtil.getTargetUrl("https://upc.dalbelia.com.cn/upload_head.jsp");
    public static String UPLOAD_ADDRESS = EnvUtil.getUpAddressTargetUrl();

    public static final String REGISTER_BY_PHONE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/api/registerForMobile.jsp");
    public static final String GET_PHOTO_CAPTCHA = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/api/sendVerificationCode3.jsp");
    public static final String MOBILE_OVER_BIND = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/api/mobile_over_bind.jsp");
    public static final String MOBILE_BIND = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/api/mobile_bind2.jsp");

    public static final String REGISTER_BY_MAIL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/api/register.jsp");
    public static final String CONFIRM_USERNAME = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/api/validate_account.jsp");
    public static final String CONFIRM_PHONE_NUM = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/api/validate_mobile.jsp");
    public static final String CONFIRM_MAIL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/api/validate_email.jsp");
    public static final String GET_CAPTCHA_PIC = EnvUtil.getTargetUrl("https://captcha.dalbelia.com.cn/captcha/v.jpg");
    public static final String SEND_CONFIRM_MAIL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/api/send_activate_email.jsp");

    public static final String BBS_ALL_FORUM = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/bbs/dalbelia_v2_bbs_forum_tree.xsp");
    public static final String BBS_REPLY = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/proxy/bbs/topics/");
    /**
     * BBS_NEW_POSTS_LIST and PRIVACY_UPDATE_CONFIG_URL are also non-final. Each starts as a
     * resolved literal during class initialization and can be replaced later by any code that can
     * see it.
     */
    public static String BBS_NEW_POSTS_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/forums.xsp");
    public static String PRIVACY_UPDATE_CONFIG_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/configs/dalbelia_privacy_page");

    public static final String CHANNEL_AD_PLAN = EnvUtil.getTargetUrl("https://ad-analysis.pconline.com.cn/api");
    public static final String APP_COUNTER_460 = EnvUtil.getTargetUrl("https://count.velrelin.com/count");

    public static final String GET_PRICE_DOWN_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/price/promotionList.xsp");
    public static final String PRICE_DOWN_DETAIL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/price/promotionDetailv45/");
    public static final String PRICE_DOWN_PROMOTION = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/price/activityListv45/");
    public static final String PRICE_DOWN_PROMOTION_DETAIL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/v4.6/activityDetailv46.xsp");
    public static final String ON_SALE_CAR_SERIALS_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/getDealerSalesModels.xsp");
    public static final String I_WANT_PROMOTION = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/price/getPromotionv50/");
    public static final String REGISTER = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/search/mallPost");
    public static final String PHOTOS_RECOMMEND = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v2/photo/recommendAlbums");
    public static final String SEARCH_FORUM_RESULT = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/search/ksauto_bbs");
    public static final String SEARCH_KEYWORD_SUGGEST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/search/tips");
    public static final String SEARCH_RELEVANT_EXPERT = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/search/ksauto_hj.xsp");
    public static final String SEARCH_RELEVANT_VIDEO = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/search/ksauto_video.xsp");
    public static final String SEARCH_TAG_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/search/ksauto_tagcms.xsp");
    public static final String MY_GROUP_CHAT_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/chat/getGroups.xsp");
    public static final String GROUP_CHAT_DOWN_TOPIC = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/chat/getTopMessage.xsp");
    public static final String FEEDBACK_HELP_TIPS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/configs/dalbelia_help_feedback");
    public static final String CAR_OWNER_URL = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/bbs/appapi/toApply.do?fromDalbeliaApp");

    public static final String FRIENDS_STATE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bip_back_intf/intf/focus.jsp");
    public static final String FEEDBACK_FAQ = EnvUtil.getTargetUrl("https://www.dalbelia.com.cn/2014/1016/zt5299780.html");
    public static final String FEEDBACK_NET = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/task/appProblemToDomain.xsp?appType=info");

    public static final String OFFLINE_DOWNLOAD_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v2/cms/channels/");
    public static final String OFFLINE_ARTICLE_DOWNLOAD_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/cms/articles/");
    public static final String GET_SYS_NOTICE_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/getSysNotice.xsp");
    public static final String TECHNICAL_ANSWER = EnvUtil.getTargetUrl("http://pangku.com/wx/myquestions");

    public static final String ARTICLE_COLLECT_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/cms/batchArticles.xsp");
    public static final String EXPERT_COLLECT_URL = EnvUtil.getTargetUrl("https://hj.dalbelia.com.cn/intf/article/collecte.do");
    public static final String EXPERT_CANCEL_URL = EnvUtil.getTargetUrl("https://hj.dalbelia.com.cn/intf/article/cancelCollect.do");

    public static final String VIDEO_COLLECT_URL = EnvUtil.getTargetUrl("https://dalbelia.pcvideo.com.cn/interface/common/video_collection.jsp");
    public static final String VIDEO_CANCEL_URL = EnvUtil.getTargetUrl("https://dalbelia.pcvideo.com.cn/interface/common/cancel_collection.jsp");
    public static final String IS_ARTICLE_COLLECT_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bip_back_intf/intf/article.jsp");
    public static final String IS_VIDEO_COLLECT_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/video/isVideoCollected.xsp");
    public static final String IS_HJ_ARTICLE_VIDEO_COLLECT = EnvUtil.getTargetUrl("https://hj.dalbelia.com.cn/intf/article/isCollected.do");
    public static final String IS_SERIAL_COLLECT_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/price/isSerialsCollected.xsp");

    public static final String DEALER_CITY_INDEX = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/list_dealer_news_city_relation.xsp");

    public static final String HOT_CAR_BRAND = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/getUserInterest.xsp");

    public static final String CAR_MODEL_VS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/detailCompare.xsp?");
    public static final String CAR_NEW_MODEL_VS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/detailComparev541.xsp?");

    public static final String INFORMATION_LIVE_ARTICLE_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/zbDetail");
    public static final String INFORMATION_LIVE_COMMENT_MORE_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/zbCommentDetail");
    /**
     * Same literal as INFORMATION_ARTICLE_COMMENTS_SEND_URL. The article and live-comment fields
     * are kept apart, so changing one address does not change the other.
     */
    public static final String INFORMATION_LIVE_COMMENT_URL = EnvUtil.getTargetUrl("https://cmt.dalbelia.com.cn/action/comment/create_utf8.jsp");

    public static final String INFORMATION_VIDEO_URL410 = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/video/videoDetail.xsp");
    public static final String GIF_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/xueChe/gif_photo.xsp?");
    public static final String IMAGE_ADVICE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/photo/recommendAlbums.xsp");

    public static final String DUBA = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/xueChe/duibaLogin.xsp");
    public static final String SCORE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/xueChe/gainPoints.xsp");
    public static final String SCORE_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/task/taskList.xsp");
    /**
     * DO_TASK, and LOGIN_TASK and GET_TASK further down, get their whole address from no-argument
     * EnvUtil methods. Their production and test values are defined there, not in this file.
     */
    public static final String DO_TASK = EnvUtil.getDoTaskTargetUrl();

    public static final String FORCE_MODIFY = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/passport/safe_change_app.jsp");
    public static final String FIND_PASSWORD = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/api/send_resetpassword_mobile_email.jsp");
    /**
     * Same literal as GET_PHOTO_CAPTCHA2 above. They are separate fields, each passed to the
     * resolver on its own.
     */
    public static final String GET_CAPTCHA_NEW = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/api/sendVerificationCode4.jsp");
    public static final String NEED_SLIDE = EnvUtil.getTargetUrl("https://captcha.dalbelia.com.cn/captcha/slidecaptcha/needslide");

    public static final String QUICK_LOGIN = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/api/registerOneKey4App.jsp");
    public static final String QUICK_REN_ZHEN = EnvUtil.getTargetUrl("https://passport3.dalbelia.com.cn/passport3/api/registerOpenOneKey4App.jsp?req_enc=UTF-8");
    public static final String RET_PASSWORD = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/api/reset_password.jsp");

    public static final String POST_VALIDATE = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/my/passport/bind/bindMobile4App.jsp");
    public static final String POST_SWITCH = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/xueChe/switchStatus.xsp");
    public static final String POST_BIND_PHONE = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/my/passport/bind/bindMobile.jsp");

    public static final String ARTICLE_UPDATE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/configs/dalbelia_info_articles.json");
    public static final String POST_SUPPORT_COOL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/getPraiseUserByDynaId.xsp");
    public static final String POST_USER_VOTE = EnvUtil.getTargetUrl(" https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/getSurveyMembers.xsp");
    public static final String PRAISE_FOCUS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bip_back_intf/intf/focus.jsp");

    public static final String GOLD = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/task/getLoginUserInfo.xsp");
    public static final String LOGIN_TASK = EnvUtil.getLoginTaskUrl();
    public static final String GET_TASK = EnvUtil.getTaskRewardTargetUrl();
    /**
     * Despite the similar names, GET_TASK_REWARD comes from a literal passed to getTargetUrl,
     * while GET_TASK comes from EnvUtil.getTaskRewardTargetUrl. The two can point at different
     * places.
     */
    public static final String GET_TASK_REWARD = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bip/taskRewardTips.xsp");
    public static final String CAR_MODEL_PRICE_DOWN = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/discWarning.xsp");

    public static final String EXPERT_MAIN_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/hj/articlesList5270.xsp");
    public static final String EXPERT_NO_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/hj/getAuthorList.xsp");
    public static final String EXPERT_SUBJECT_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/hj/getAuthorInfo.xsp");
    public static final String EXPERT_MY_CONCERN_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/hj/articleList.xsp");
    public static final String EXPERT_ADD_CONCERNED = EnvUtil.getTargetUrl("https://hj.dalbelia.com.cn/zixun/focus/1.0/create.do");
    public static final String EXPERT_CANCEL_CONCERNED = EnvUtil.getTargetUrl("https://hj.dalbelia.com.cn/zixun/focus/1.0/delete.do");
    public static final String EXPERT_ARTICLE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/hj/articles.xsp");
    public static final String EXPERT_VIDEO = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/hj/hjVideoDetail.xsp");
    public static final String HOME_BUOY = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/cms/homeBuoy.xsp");
    public static final String SWITCH = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/configs/dalbelia_browser_switchs");
    public static final String NEW_ENERGY = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/cms/newEnergyList.xsp?");
    public static final String GUESS_YOU_LIKE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/price/serialGuessLikeAD.xsp");

    public static final String FEEDBACK_FORUM_URL = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/feedback/app/suggest/main.do");
    public static final String CAR_SERIAL_MODEL_IDS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/lastyearSaleModels.xsp");
    public static final String CPV_LOAD_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/configSummary.xsp");
    public static final String CAR_WHOLE_CITY_BARGAIN = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/wholeCityBargain.xsp");
    public static final String CITY_CODE_BY_CITY_ID = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/regionIpArea.xsp");
    public static final String UPDATE_USER_INFO = EnvUtil.getTargetUrl("https://club.dalbelia.com.cn/appapi/1.0/user/updateUserInfo.do?resp_enc=utf-8&req_enc=utf-8");
    public static final String FAST_LOGIN_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_passport3_back_intf/passport3/passport/mobile_login.jsp");

    public static final String GET_CONFIG_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/cms/getMrbtConfigs.xsp");
    public static final String HOME_TAB_CONFIG_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/cms/tabConfig.xsp");
    public static final String NEW_HOME_TAB_CONFIG_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/homepagev8.xsp");
    /**
     * The configuration key is part of the literal's query, so this field asks for that one entry
     * and no other. A further parameter concatenated here needs '&'.
     */
    public static final String GET_GOLD_S_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/cms/getMrbtSingleConfig.xsp?key=dalbelia_user_welfare_entrances");
    public static final String GET_TAB_DISCOUNT_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/configs/dalbelia_tab_preferential_config");
    public static final String AD_PRELOAD_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/preload.xsp?app=DALBELIA_INFO_ANDR");

    public static final String KYC_COUPON = EnvUtil.getTargetUrl("https://car.dalbelia.com.cn/pangku/coupon/app/list");
    public static final String PRICE_400 = EnvUtil.getTargetUrl("https://price.dalbelia.com.cn/wap_dazzle/dealer/action/add_400click_record.jsp");


    public static final String SEND_DISLIKE = EnvUtil.getTargetUrl("https://api3.pc.com.cn/p.dat.rsu/recommend/auto/app/recommendShield.do");
    public static final String SEND_DISLIKE_CMS = EnvUtil.getTargetUrl("https://cms-api.dalbelia.com.cn/api/app/flow/mask");
    public static final String SEND_DISLIKE1 = EnvUtil.getTargetUrl("http://api3.pc.com.cn/p.dat.rsu/shortVideo/group/rs/sheild");
    /**
     * Chosen by EnvUtil.isTest between two complete literals rather than through getTargetUrl,
     * unlike the three dislike endpoints above it. Its test address is therefore spelled out in
     * this file.
     */
    public static final String SEND_DISLIKE_ICT = EnvUtil.isTest ? "https://qa-api.pc.com.cn/p.dat.rsu/recommend/JiZhi/shield" : "https://api3.pc.com.cn/p.dat.rsu/recommend/JiZhi/shield";

    public static final String INFORMATION_CENTER_CITY = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/my/cityTree.xsp");
    /**
     * Same literal as BBS_UPLOAD_IMG further down, including the trailing '?'. The comment and
     * forum uploads use separate fields resolved independently.
     */
    public static final String COMMENT_UPLOAD_IMG = EnvUtil.getTargetUrl("https://upc.dalbelia.com.cn/upload_quick.jsp?");
    public static final String COMMENT_SUBMIT = EnvUtil.getTargetUrl("https://price.dalbelia.com.cn/comment/auto/iphone/do_comment.jsp?req-enc=utf-8");
    public static final String DEALER_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/dealersIdNameList.xsp?");

    /**
     * Ends with regionId= and no value. An id concatenated onto the end becomes that parameter's
     * value, and appending nothing sends an empty regionId.
     */
    public static final String GROUP_BUY = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/mall/app/add_prediction_one.html?source=9&regionId=");
    public static final String CAR_RANK = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/carPowerRank.xsp");
    public static final String CAR_SCORE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/carPowerDetail.xsp");
    public static final String COMPETE_CAR_RANK = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/competeSerialPowerRank.xsp");

    public static final String CAR_RANK_CONDITION = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/carPowerRankCondition.xsp");

    public static final String CAR_RANK_SERIAL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/sellSerials.xsp");

    public static final String CAR_RANK_BRAND = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/sellBrands.xsp");

    public static final String SEARCH_MAIN = EnvUtil.getTargetUrl("https://ks.dalbelia.com.cn/interface/appindex.shtml?platform=android");

    public static final String PREFERENCES_GET = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/ai/getAiautoTag.xsp");
    public static final String PREFERENCES_MATCH_CAR_SERIALS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/ai/getAiautoSerial.xsp");
    public static final String PREFERENCES_MATCH_RESULT = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/ai/getSerials.xsp");

    public static final String CARS_COMPETE_WAP = EnvUtil.getTargetUrl("https://price.dalbelia.com.cn/price/api/v1/serialgroup/pk/index");
    public static final String CARS_COMPETE_WAP_PIC = EnvUtil.getTargetUrl("https://price.dalbelia.com.cn/price/api/v1/serialgroup/pk/photo");
    public static final String ASSISTANT_QUICK_FIND = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/ai/getCarByAI.xsp");
    public static final String ASSISTANT_MORE_CAR_SERIAL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/ai/getMoreCarByCondition.xsp");
    public static final String ASSISTANT_CAR_SERIAL_PRICE_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/getModelsBySerialId.xsp");
    public static final String SUPER_LIST_SEARCH_TIPS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/configs/rank_search_titles");
    public static final String TERMINAL_PAGE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/superlist/rankDetail.xsp?");

    public static final String HOME_FOCUS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/cms/getChannelFocus.xsp");

    public static final String AI_HOME = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/ai/aiHome.xsp");
    public static final String DELETE_PRIVATE_MSG = EnvUtil.getTargetUrl("https://bip.dalbelia.com.cn/intf/message.jsp");

    public static final String CER_CAR_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/certificationCars.xsp");
    public static final String CAR_SERIAL_COMPETE = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/bff/serialGroup/sameKindList");
    public static final String ICS = EnvUtil.getTargetUrl("https://ics.dalbelia.com.cn/actuator/ics/atp/android_app_dalbelia");

    public static final String GOLD_RECOMMEND = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/jzz/recommendListData.xsp");
    public static final String GOLD_NEWEST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/jzz/newestListData.xsp");
    public static final String GOLD_VIDEO = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/jzz/newestVideoContent");
    public static final String GOLD_OTHER = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/jzz/articleListData.xsp");

    public static final String LOGIN_WAP_OUT = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/passport/logoutNotice.xsp");
    public static final String CHANGE_BIND_PHONE = EnvUtil.getTargetUrl("http://www1.dalbelia.com.cn/zt/gz20191211/changePhone.html");
    public static final String IS_NEW_REGISTER_USER = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/passport/isNewUser.xsp");
    public static final String RECOMMEND_VIDEO_1 = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/rs/rcVideoList");
    public static final String VIDEO_UPVOTE = EnvUtil.getTargetUrl("https://dalbelia.pcvideo.com.cn/interface/common/mobile_praise_video.jsp");
    public static final String EXPERT_VIDEO_UPVOTE = EnvUtil.getTargetUrl("https://hj.dalbelia.com.cn/zixun/article/video/addPraise.do");
    public static final String CAR_SERIAL_AD = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/price/serialsAd.xsp");
    public static final String CAR_MODEL_AD = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/price/modelsAd.xsp");

    public static final String MY_DINGDAN = EnvUtil.getTargetUrl("https://www1.dalbelia.com.cn/18go/wap/basic/product/common/order.html");
    public static final String RED_PACKET_SUBSIDY = EnvUtil.getTargetUrl("https://www1.dalbelia.com.cn/redPacketSubsidy/202111/app/order/index.html#/my-order");//红包补贴我的订单

    public static final String HALF_PRICE1 = EnvUtil.getTargetUrl("https://www1.dalbelia.com.cn/zt/halfprice/hp/html/index.html?origin=7");

    public static final String RECOMMEND_CAR = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/rs/interestSerials.xsp");
    public static final String MY_MONEY = EnvUtil.getTargetUrl("https://www1.dalbelia.com.cn/zt/gz/03bjgc/2020/jumppay.html");
    public static final String TCLIVE_ROOMINFO = EnvUtil.getTargetUrl("https://autolive.pcvideo.com.cn/live/getRoomInfo");
    public static final String IMMESSAGE_UPLOAD = EnvUtil.getTargetUrl("https://autolive.pcvideo.com.cn/customInteractCallback");

    public static final String TCLIVE_USERSIGN = EnvUtil.getTargetUrl("https://autolive.pcvideo.com.cn/userSig");
    public static final String TCLIVE_LIVE_INFO = EnvUtil.getTargetUrl("https://autolive.pcvideo.com.cn/live/getLiveInfo");
    public static final String TCLIVE_LIVE_ANNOUNCE_INFO = EnvUtil.getTargetUrl("https://autolive.pcvideo.com.cn/live/getTrailerPage");
    public static final String TCLIVE_LIVE_SUBSCRIBE = EnvUtil.getTargetUrl("https://autolive.pcvideo.com.cn/live/subscribeLive");
    public static final String LIVE_USER_INFO = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/live/getUserInfo.xsp");
    public static final String LIVE_FORBIDDEN_COMMENT = EnvUtil.getTargetUrl("https://autolive.pcvideo.com.cn/forbidSendMsgByApp");
    public static final String LIVE_KICK_OUT = EnvUtil.getTargetUrl("https://autolive.pcvideo.com.cn/getOutByApp");
    public static final String LIVE_SQUARE_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/live/liveSquare.xsp");
    public static final String LIVE_CODE_URL = EnvUtil.getTargetUrl("http://mrobot.dalbelia.com.cn/xsp/s/auto/info/live/getWXcodeUnlimitBinary.xsp");
    public static final String LIVE_ANNOUNCE_INFO = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/live/getTrailerPage.xsp");
    public static final String LIVE_SALES_BRAND = EnvUtil.getTargetUrl("http://mrobot.dalbelia.com.cn/xsp/s/auto/info/pocket/getSalesBrands.xsp");

    public static final String LIVE_CLUE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/live/couponIndex.xsp");
    public static final String LIVE_KOC_CLUE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/live/couponIndexKOC.xsp");

    public static final String LIVE_ASK_PRICE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/live/liveSerialGroup.xsp");
    public static final String LIVE_KOC_ASK_PRICE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/live/liveSerialGroupKOC.xsp");
    public static final String LIVE_COUPON_DETAIL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/live/getCoupon.xsp");
    public static final String LIVE_ASK_POP = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/live/liveAskPop.xsp");

    public static final String LIVE_FOLLOW = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/live/doFocus.xsp");
    public static final String LIVE_IS_FOLLOW = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/live/isFocus.xsp");
    public static final String HOME_HEADER_FUNCTIONS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/cms/homeOperationModule5210.xsp");
    public static final String FENGTUAN_MARQUE_DATA = EnvUtil.getTargetUrl("https://fengtuan.dalbelia.com.cn/live/lottery/broadcast");
    public static final String FENGTUAN_LOTTERY = EnvUtil.getTargetUrl("https://www1.dalbelia.com.cn/app/202003/fengtuan/live_modal/index.html");

    public static final String DAYLY_CAR_TOP = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/cms/topArticlesPage.xsp?platform=android");

    public static final String IP_ONE_CMS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/ipChannel/cmsIPChannel.xsp");
    public static final String IP_ONE_TOPIC = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/ipChannel/topicIPChannel.xsp");
    public static final String IP_ONE_VIDEO = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/ipChannel/videoIPChannel.xsp");
    public static final String IP_CHANNEL_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/cms/allIP.xsp");
    public static final String FOLLOW_ZX_AUTHOR = EnvUtil.getTargetUrl("https://bip.dalbelia.com.cn/intf/focus.jsp?req_enc=utf-8");
    public static final String FOLLOW_IP = EnvUtil.getTargetUrl("https://my.dalbelia.com.cn/intf/userColumn/focus.do");
    public static final String GET_IM_TOKEN = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/im/imToken.xsp");
    public static final String GET_IM_USER_INFO = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/im/getUserInfo.xsp");
    public static final String GET_IM_RATES = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/im/getEvaluationItems.xsp");
    public static final String COMMIT_IM_RATE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_pocket2_back_intf/api/automan/comments/app/submit");
    public static final String ADD_IM_BLACK = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/im/addBlack.xsp");
    public static final String REMOVE_IM_BLACK = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/im/delBlack.xsp");
    public static final String IM_RECEIVE_PHONE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/im/saleAutoBack.xsp");
    public static final String IM_SEND_PHONE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_pocket2_back_intf/api/automan/comments/app/sendPhone/app/submit");

    public static final String SALES_PAGE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/webpage/salesPage.xsp");
    public static final String DEALER_FOCUS = EnvUtil.getTargetUrl("https://my.dalbelia.com.cn/intf/userDealer/focus.do");
    public static final String DEALER_INDEX = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/price/dealerIndex.xsp");

    public static final String DEALER_SERIALGROUP_ALL = EnvUtil.getTargetUrl("https://qdfront.dalbelia.com.cn/dealer/dealer_serialgroup_all.xsp");
    public static final String DEALER_DETAIL = EnvUtil.getTargetUrl("https://qdfront.dalbelia.com.cn/dealer/dealer_detail.xsp");
    public static final String DEALER_NEAR = EnvUtil.getTargetUrl("https://qdfront.dalbelia.com.cn/interface/dealer/dealer_near.xsp");
    public static final String DEALER_SALES_LIST = EnvUtil.getTargetUrl("https://qdfront.dalbelia.com.cn/dealer/dealer_sales_list.xsp");
    public static final String DEALER_VIDEO = EnvUtil.getTargetUrl("https://qdfront.dalbelia.com.cn/dealer/dealer_video.xsp");
    public static final String DEALER_ACTIVITY = EnvUtil.getTargetUrl("https://qdfront.dalbelia.com.cn/dealer/dealer_activity.xsp");
    public static final String DEALER_DISCOUNTS = EnvUtil.getTargetUrl("https://qdfront.dalbelia.com.cn/dealer/dealer_discounts.xsp");
    public static final String DEALER_SHOP = EnvUtil.getTargetUrl("https://qdfront.dalbelia.com.cn/dealer/dealer_shop.xsp");
    public static final String DEALER_SERIAL_GROUP = EnvUtil.getTargetUrl("https://qdfront.dalbelia.com.cn/dealer/dealer_serialgroup.xsp");


    public static final String IM_CREATE_CONVERSATION = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_pocket2_back_intf/interface/im/do_talked4app.jsp");
    public static final String IM_REPORT_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/s/pocket/nocache/im/reportUser.xsp");

    public static final String GOLDEN_SALES_ENTRY_UPLOAD = EnvUtil.getTargetUrl("https://qdcore.dalbelia.com.cn/order/internal/goldenSalesEntry.xsp");
    public static final String DEALER_SG_URL = EnvUtil.getTargetUrl("https://qdfront.dalbelia.com.cn/qd/dealer/intf/getDealerSg");
    public static final String ARTICLE_SUBJECT = EnvUtil.getTargetUrl("https://www1.dalbelia.com.cn/gz20200409/my/myart.html");
    public static final String BBS_SUBJECT = EnvUtil.getTargetUrl("https://www1.dalbelia.com.cn/gz20200409/my/mybbs.html");
    public static final String NO_READ_PRAISE_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/club/countTopicPraiseUnRead.xsp");
    public static final String IM_CHECK_RATE_STATUS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_pocket2_back_intf/api/automan/comments/app/batchByIm");
    public static final String IM_CHECK_PHONE_STATUS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_pocket2_back_intf/api/automan/comments/app/sendPhone/batchByIm");
    public static final String FT_ENT = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_fengtuan_back_intf/activity/intf/live/batchInfo");

    /**
     * The four slide-captcha fields are non-final and can be replaced at run time. The four plain
     * captcha fields further down, CAPTCHA_URL to CAPTCHA_CHECK, are final. Both groups follow the
     * same flush, image, thumb and check pattern on the same host.
     */
    public static String SLIDE_CAPTCHA_FLUSH = EnvUtil.getTargetUrl("https://captcha.dalbelia.com.cn/captcha/slidecaptcha_flush.jsp");
    public static String SLIDE_CAPTCHA_IMG = EnvUtil.getTargetUrl("https://captcha.dalbelia.com.cn/captcha/slideCaptchaImg");
    public static String SLIDE_CAPTCHA_THUMB = EnvUtil.getTargetUrl("https://captcha.dalbelia.com.cn/captcha/slideCaptchaThumb");
    public static String SLIDE_CAPTCHA_CHECK = EnvUtil.getTargetUrl("https://captcha.dalbelia.com.cn/captcha/slidecaptcha_check.jsp");

    public static final String IS_WX_BIND = EnvUtil.getTargetUrl("https://passport3.dalbelia.com.cn/passport3/api/bind_status.jsp");
    public static final String THREE_BIND_UNBIND = EnvUtil.getTargetUrl("https://passport3.dalbelia.com.cn/passport3/api/open_undo_bind.jsp");
    public static final String THREE_BIND_BIND = EnvUtil.getTargetUrl("https://passport3.dalbelia.com.cn/passport3/api/login_xauth.jsp");
    public static final String GET_WX_BIND_USER_INFO = EnvUtil.getTargetUrl("https://passport3.dalbelia.com.cn/passport3/api/open_info.jsp");

    public static final String JPLM_AND_CATTOP_DATA = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/cms/indexData.xsp");
    public static final String LIVE_DATA = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/live/liveList.xsp");


    public static final String SEARCH_GUESS_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/rs/user_like.xsp");
    public static final String SEARCH_AD_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/operatePositions.xsp");
    public static final String SEARCH_TIPS = EnvUtil.getTargetUrl("https://souapi.dalbelia.com.cn/auto/api/keywords/suggest/app/v1");
    public static final String SEARCH_Manufacture = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/getSeiralsManufacture.xsp");
    public static final String SEARCH_BRAND = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/getSeiralsForBrand.xsp");
    /**
     * Switched by EnvUtil.isTest between two complete literals. Neither has a trailing slash or a
     * query, so concatenated text continues the last path segment unless it begins with '/' or
     * '?'.
     */
    public static final String SEARCH_RESULT_URL = EnvUtil.isTest ? "https://qa-pc.dalbelia.com.cn/aisearch" : "https://www.dalbelia.com.cn/aisearch";
    public static final String TIP_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/cms/getXiaobaiArticles.xsp");

    public static final String NEW_HAND_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/configs/welcome_articles");
    public static final String IM_CHARGE_INTERFACE = EnvUtil.getTargetUrl("https://pocket.dalbelia.com.cn/api/automan/im/getIpPortrait");
    public static final String VIDEO_INFO_BY_ID = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/smallVideo/video/getVideoInfo4Id.xsp");

    public static final String IM_CHOOSE_SERIALS = EnvUtil.getTargetUrl("http://mrobot.dalbelia.com.cn/xsp/s/auto/info/im/getImSerial.xsp?");
    public static final String IM_CHOOSE_MODEL = EnvUtil.getTargetUrl("https://pocket.dalbelia.com.cn/interface/h5/get_models.jsp");
    public static final String IM_FORM_SUBMIT = EnvUtil.getTargetUrl("https://pocket.dalbelia.com.cn/api/automan/chat/info/update/require/commit/app");

    public static final String FIND_INTELLIGENT_CAR = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/znCondition.xsp");
    public static final String JI_ZHI_TAB = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/jizhi/jizhiTab.xsp");
    public static final String ARTICLE_PV_URL = EnvUtil.getTargetUrl("https://hj.dalbelia.com.cn/api/articles/add-pv-form");

    public static final String AD_DEALER_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/ad/getAdDealerList.xsp");

    public static final String DOWNLOAD_FAVORITE_CONTENT = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/collectionDownload.xsp?");

    public static final String BBS_UPLOAD_FAVORITE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/collectionUpload.xsp");
    public static final String BBS_UPLOAD_FAVORITE_B = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/favorite.ajax");
    public static final String COLLECT_POSTS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/action/user/favorite.jsp");
    public static final String CANCEL_COLLECT_POSTS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/action/user/favorite_delete.jsp");
    public static final String GET_POSTS_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/getFavoriteTopics.xsp?");
    public static final String BBS_FORUM_TAG = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/bbs/forumTags.xsp");
    public static final String BBS_YOU_LIKE_POSTS_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/homePage.xsp");
    public static final String BBS_UPLOAD_IMG = EnvUtil.getTargetUrl("https://upc.dalbelia.com.cn/upload_quick.jsp?");
    /**
     * Another direct isTest ternary. The test and production image hosts are both written here,
     * and getTargetUrl is not involved.
     */
    public static final String UPC_TOKEN_URL = EnvUtil.isTest ? "https://qa-upc2.pc.com.cn/api/images" : "https://upc2.pc.com.cn/api/images";
    public static final String BBS_UPLOAD_IMG_BASE64 = EnvUtil.getTargetUrl("https://upc.pconline.com.cn/upload_base64.jsp?");
    public static final String BBS_REPLY_NEW = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/infoapi/1/post/create.ajax");
    public static final String BBS_GET_CREAM = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/bbs/pickSettings");
    public static final String BBS_ADD_CREAM_NEW = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/appapi/1/action/topic/pick.ajax");
    public static final String BBS_ADD_CREAM_NEW_NOTIFY = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/appapi/1/action/topic/pickFailSendMessage.ajax");
    public static final String BBS_RECOMMEND = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/action/topic/recommend.ajax");
    public static final String BBS_LOCK_USER = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/appapi/1/user/lock.ajax");
    public static final String BBS_DELETE_POST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/bbs/deleteTopic");
    public static final String BBS_LOCK_POST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/appapi/1/topic/lockTopic.ajax");
    public static final String BBS_MOVE_POST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/appapi/1/topic/move.ajax");
    public static final String BBS_DELETE_REPLY_POST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/action/post/batchDelete.ajax");

    public static final String BBS_POSTS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/topics.xsp");
    public static final String BBS_POST_DETAIL = EnvUtil.getTargetUrl("https://bbs.dalbelia.com.cn/zxapi/1/post/topicinfo.do");
    public static final String BBS_FAVORITE_ID = EnvUtil.getTargetUrl("https://bbs.dalbelia.com.cn/action/user/check_favorite.jsp");
    public static final String BBS_PRAISE_STATUE = EnvUtil.getTargetUrl("https://club.dalbelia.com.cn/appapi/info/1.0/topic/getUserPraiseStatus.do");

    public static final String BBS_HOT_BRAND = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/bbs/hotBrand.xsp");
    /**
     * Holds only a host root with a trailing '/', so the path concatenated onto it decides the
     * endpoint entirely. Starting that path with '/' would put a double slash in the result.
     */
    public static final String URL_DO_SUPPORT = EnvUtil.getTargetUrl("https://club.dalbelia.com.cn/");
    public static final String CAR_QUESTION_ADOPT = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/infoapi/1/post/bestAnswer.ajax");

    public static final String BBS_CREATE_POST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/infoapi/1/topic/create.ajax");
    public static final String BBS_UPDATE_POST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/infoapi/1/topic/update.ajax");
    public static final String BBS_GET_POST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/getToUpdate.xsp");

    public static final String BBS_DELETE_REASON = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/deleteOptions.xsp");
    public static final String BBS_PICK_TOP = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/stick.xsp");
    public static final String BBS_PICK_TOP_CANCEL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/cancelStick.xsp");

    public static final String GET_ARTICLE_COLLECTION = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/bff/user/getMyCollection");
    public static final String GET_CAR_SERIAL_COLLECTION = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/bbs/getCars");
    public static final String GET_EXPERT_COLLECTION = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/hj/hjCollection.xsp");
    public static final String GET_VIDEO_COLLECTION = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/video/videoCollection.xsp");

    public static final String REFUSE_CLUB = EnvUtil.getTargetUrl("https://club.dalbelia.com.cn/infoapi/gf/1.0/member/reject.do");
    public static final String BUSINESS_JOIN_CLUB_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/club/getApplicationList.xsp");
    public static final String BUSINESS_RED = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/club/getApplicationCount.xsp");
    public static final String BUSINESS_MARLBORO = EnvUtil.getTargetUrl("https://club.dalbelia.com.cn/infoapi/gf/1.0/member/pass.do");
    public static final String QQ_GROUP_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/club/qqGroupList.xsp");
    public static final String SAVE_QQ_GROUP_LIST = EnvUtil.getTargetUrl("https://club.dalbelia.com.cn/infoapi/gf/1.0/club/saveQq.do");

    /**
     * Same path as INFORMATION_ARTICLE_SELECTED_CITY_URL, but with order=alpha already in the
     * query. The two fields can return the tree in different orders, and parameters added here
     * need '&'.
     */
    public static final String CITY_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v2/cms/area_tree?order=alpha");
    public static final String CAR_CITY_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/carOwnerCityList.xsp");
    public static final String OFFICIAL_CAR_CLUB_HOME = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/club/gfClubHome.xsp");
    public static final String OFFICIAL_CAR_CLUB_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/club/gfClubList.xsp");
    public static final String MY_OFFICIAL_CAR_CLUB = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/club/getMyGfClubs.xsp");
    public static final String QUIT_GF_CLUB = EnvUtil.getTargetUrl("https://club.dalbelia.com.cn/infoapi/gf/1.0/member/quitGfClub.do");
    public static final String TRAVEL_ADDREDD_SELECT_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/getAreas.xsp");

    //outside gf club pages
    public static final String CLUB_USER_INFO_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/club/joinClubUserInfo.xsp");
    public static final String CLUB_OFFICIAL_CLUB_APPLY_URL = EnvUtil.getTargetUrl("https://club.dalbelia.com.cn/infoapi/gf/2.0/member/apply.do");

    //inside gf club pages
    public static final String CLUB_OFFICIAL_CLUB_MEMBERS_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/club/memberList.xsp");
    public static final String CLUB_OFFICIAL_CLUB_APPOINT_PRESIDENT = EnvUtil.getTargetUrl("https://club.dalbelia.com.cn/infoapi/gf/1.0/member/appointPresident.do");
    public static final String CLUB_OFFICIAL_CLUB_DELETE_PRESIDENT = EnvUtil.getTargetUrl("https://club.dalbelia.com.cn/infoapi/gf/1.0/member/deletePresident.do");
    public static final String CLUB_OFFICIAL_CLUB_DELETE_MEMBER = EnvUtil.getTargetUrl("https://club.dalbelia.com.cn/infoapi/gf/1.0/member/deleteMember.do");

    public static final String CLUB_SIGNED_STATE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/zxapi/1/forum/checkIn/check.do");
    public static final String CLUB_SIGN = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/zxapi/1/forum/checkIn.do");
    public static final String CLUB_SIGN_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/signInList.xsp");
    public static final String POSTS_TOTAL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/zxapi/1/topic/staticInfo.ajax");
    public static final String GET_FORUM_ID_BY_GF_CLUB_ID = EnvUtil.getTargetUrl("https://club.dalbelia.com.cn/infoapi/gf/1.0/club/getForumIdByGfClubId.do");

    public static final String LIVE_POST_ADD_NODE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/zxapi/1/topic/live/node/create.ajax");
    public static final String LIVE_POST_UPDATE_NODE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/zxapi/1/topic/live/node/update.ajax");
    public static final String LIVE_POST_GET_NODE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/getLiveNode.xsp");
    public static final String LIVE_POST_DELETE_NODE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/zxapi/1/topic/live/node/delete.ajax");
    public static final String LIVE_POST_EDIT_PERMISSION = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/forumDynamicInfo.xsp");

    public static final String JOIN_FORUM = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/addFavorv535.xsp");
    public static final String JOIN_FORUM_STATUES = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/userForumInfov535.xsp");

    public static final String GET_ASSISTS999_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/bbs/assists.xsp");
    public static final String GET_FINISHEDASSISTS999_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/bbs/finishedAssists.xsp");
    public static final String BBS_QUESTION_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/bbs/carQAList.xsp");
    public static final String BBS_CLUB_DYNAMIC_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/bbs/clubTopicList.xsp");
    public static final String FORUM_MANAGER__INTEGRAL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/integralQueryOption.xsp");
    public static final String FORUM_MANAGER__INTEGRAL_RESULT = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/integralQueryResult.xsp");

    /**
     * MODEL_LIB_CAR_SERIALS, MODEL_LIB_CAR_MODELS and CAR_APPROVE_COMMIT are non-final, so other
     * code can replace them after class initialization. Each read returns whatever was assigned
     * last.
     */
    public static String MODEL_LIB_CAR_SERIALS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/price/modelLibraryHomePage");
    public static String MODEL_LIB_CAR_MODELS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/carOwnerModelList.xsp");

    public static String CAR_APPROVE_COMMIT = EnvUtil.getTargetUrl("https://bbs.dalbelia.com.cn/appapi/doApply.ajax");

    public static final String TOPIC_CONFIG = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/bbs/topicConfig.xsp");
    /**
     * Shares its path with FEEDBACK_NET and differs only in the appType value in the query, club
     * here and info there.
     */
    public static final String NETWORK_TEST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/task/appProblemToDomain.xsp?appType=club");
    public static final String TRAVEL_TYPE_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/bbs/travelTypes.xsp");

    public static final String APPLY_PICK = EnvUtil.getTargetUrl("https://bbs.dalbelia.com.cn/action/topic/zxAppApplyPick.ajax");

    /**
     * Initialized by calling getImgRecToken during class initialization, so it keeps whichever
     * address LibEnv.isTest selected at that moment. A later call to getImgRecToken re-reads the
     * flag and can return the other address if LibEnv.isTest has changed since.
     */
    public static final String IMG_REC_TOKEN = getImgRecToken();

    /**
     * A compile-time constant with no test alternative. In production the token endpoint from
     * IMG_REC_TOKEN and this feedback endpoint share one host. In a test build the token moves to
     * another host while this address stays put.
     */
    public static final String IMG_REC_FEEDBACK = "https://imgr.velrelin.com/rest/img-recognition/v1/car/feedback.do";
    public static final String SHARE_WEIXIN_QR_CODE = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/v3/weixin/getQRcodeBinary");
    public static final String SHARE_WEIXIN_PROJECT_QR_CODE = EnvUtil.getTargetUrl("http://mrobot.dalbelia.com.cn/v3/weixin/getWXcodeUnlimitBinary");

    /**
     * Formed from LibEnv.baseMrobotUrl plus a path that begins with '/', without passing through
     * getTargetUrl. The base's value at class initialization is what gets stored. A trailing slash
     * on the base would give '//' in the result. getNewIPChannelsUrl joins the same base the same
     * way, but on each call.
     */
    public static final String HOME_V535_URL = LibEnv.baseMrobotUrl + "/xsp/s/auto/info/nocache/bbs/homev535.xsp";
    public static final String TRAVEL_MAIN_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/bbs/travelHome.xsp");

    public static final String VOTE_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/auto_bbs_back_intf/zxapi/1/campaign/vote.do");
    public static final String CAPTCHA_URL = EnvUtil.getTargetUrl("https://captcha.dalbelia.com.cn/captcha/captcha_flush.jsp");
    public static final String CAPTCHA_THUMB = EnvUtil.getTargetUrl("https://captcha.dalbelia.com.cn/captcha/captchaThumb");
    public static final String CAPTCHA_IMG = EnvUtil.getTargetUrl("https://captcha.dalbelia.com.cn/captcha/captchaImg");
    public static final String CAPTCHA_CHECK = EnvUtil.getTargetUrl("https://captcha.dalbelia.com.cn/captcha/captcha_check.jsp");

    public static final String COMPARISON_MODEL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/compare.xsp");
    public static final String COMPARISON_COLOR = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/compareByColor.xsp");
    public static final String COMPARISON_CUSTOM = EnvUtil.getTargetUrl("https://price.dalbelia.com.cn/photo/api/v1/photo/iphone/photo_differ_list");
    public static final String RECOMMEND_TOP_ICON_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/cms/homePageConfig.xsp");

    public static final String RECOMMEND_TOP_RANK_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/homePageRank.xsp");

    public static final String ICT_RANK_URL = EnvUtil.getTargetUrl("https://ict.dalbelia.com.cn/wap/ranking/");
    public static final String BBS_TOPIC_COMMENT_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/bbs/replyList.xsp");
    public static final String BBS_TOPIC_FORWARD_SUCCESS_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/bbs/forwardCount.xsp");

    public static final String SWITCH_ICON_URL_NEW = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/appIcon.xsp");

    public static final String RECOMMEND_QUICK_NEWS_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/cms/news.xsp");
    public static final String RECOMMEND_CAR_SERIALS_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/rs/recommendSerials.xsp");

    public static final String ICT_300_EVALUATION_TEST_REPORT = EnvUtil.getTargetUrl("https://ict.dalbelia.com.cn/wap/ranking/detail/");
    public static final String ICT_300_EVALUATION_TEST_REPORT_TAB = EnvUtil.getTargetUrl("https://ict.dalbelia.com.cn/wap/ranking/detail/tabDetail/");
    public static final String ICT_300_INTELLIGENT_CAR_PK_URL = EnvUtil.getTargetUrl("https://ict.dalbelia.com.cn/wap/contrast/");

    public static final String GREEN_VIDEO_COLLECT_LIST = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/price/greenbookCollect.xsp");
    public static final String GREEN_VIDEO_COLLECT_OPERATION = EnvUtil.getTargetUrl("https://c-gateway.dalbelia.com.cn/model/api/common/collect");
    public static final String GREEN_VIDEO_LIKE_OPERATION = EnvUtil.getTargetUrl("https://c-gateway.dalbelia.com.cn/model/api/common/like");
    public static final String GREEN_VIDEO_PLAY_OPERATION = EnvUtil.getTargetUrl("https://c-gateway.dalbelia.com.cn/model/api/video/view");
    /**
     * This field, and SIGN, GET_TASK_INFO and FINISH_TASK below, write the production app-server
     * host in full and pass it to getTargetUrl instead of building on NEW_BASE_URL. Their test
     * address therefore comes from the resolver, not from NEW_BASE_URL's QA branch.
     */
    public static final String H5_LOCAL_SERVICE_CONFIG_URL = EnvUtil.getTargetUrl("https://app-server.dalbelia.com.cn/api/package/h5");

    public static final String QUICK_NEWS_BROWSED = EnvUtil.isTest ? "https://qa-api.pc.com.cn/p.dat.rsu/recommend/auto/app/news/sheild" : "https://api3.pc.com.cn/p.dat.rsu/recommend/auto/app/news/sheild";

    public static final String SIGN = EnvUtil.getTargetUrl("https://app-server.dalbelia.com.cn/api/user/sign/userInfo");
    public static final String GET_TASK_INFO = EnvUtil.getTargetUrl("https://app-server.dalbelia.com.cn/api/user/sign/taskInfo");
    public static final String FINISH_TASK = EnvUtil.getTargetUrl("https://app-server.dalbelia.com.cn/api/user/sign/finish/task");
    /**
     * The activity, gold-coin task, app introduction and car-owner comment pages share the same
     * index.html and differ only in the route after '#'. That route, and any query inside it,
     * stays in the fragment and is not sent to the server.
     */
    public static final String ACTIVITY_AGGREGATION_PAGE_URL = EnvUtil.getTargetUrl("https://www1.dalbelia.com.cn/auto-c/front-end-projects/app-h5/index.html#/activities-area");
    public static final String TASK_AGGREGATION_PAGE_URL = EnvUtil.getTargetUrl("https://www1.dalbelia.com.cn/auto-c/front-end-projects/app-h5/index.html#/gold-coin-tasks");
    /**
     * Ends with redirect= so a target address can be concatenated on. That target must be
     * percent-encoded first; otherwise its own '?' and '&' would be read as parameters of this
     * outer URL. GOLDEN_COIN_MARKET_MAIN_URL below is the same path without the parameter.
     */
    public static final String GOLDEN_COIN_MARKET_REDIRECT_URL = EnvUtil.getTargetUrl("https://club.dalbelia.com.cn/appapi/duiba/login.do?redirect=");
    public static final String GOLDEN_COIN_MARKET_MAIN_URL = EnvUtil.getTargetUrl("https://club.dalbelia.com.cn/appapi/duiba/login.do");
    /**
     * Non-final, like the other configs field DAILY_LOTTERY_LOCK. It starts as the resolved
     * literal and can be replaced at run time.
     */
    public static String GOLDEN_COIN_MARKET_SHARE_CONFIG = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/configs/duiba_share_config");
    public static final String MY_RESET_PASSWORD = EnvUtil.getTargetUrl("http://my.dalbelia.com.cn/passport/reset_password.jsp");
    public static final String APP_INTRODUCE_URL = EnvUtil.getTargetUrl("https://www1.dalbelia.com.cn/auto-c/front-end-projects/app-h5/index.html#/app-introduce");

    /**
     * Both branches name port 81 explicitly and differ only in host. Callers get the full address,
     * port included, from this ternary.
     */
    public static final String ASK_PRICE_PHONE_ENCRYPT_URL = EnvUtil.isTest ? "https://qa-qdcore.dalbelia.com.cn:81/encrypt.xsp" : "https://etguard.dalbelia.com.cn:81/encrypt.xsp";

    public static final String FIND_CAR_MORE_CONDITION_URL = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/auto/f.html");
    public static final String FIND_CAR_ENTRY_URL = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/auto/q.html");
    public static final String FIND_CAR_HOST_URL = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/auto/");
    public static final String FIND_CAR_MODEL_LIST_URL = EnvUtil.getTargetUrl("https://souapi.dalbelia.com.cn/auto/api/v2/choose_car/result");
    public static final String FIND_CAR_HISTORY_URL = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/auto/search-car-history/");


    /**
     * Split across two lines, but it is still one ternary on EnvUtil.isTest. The test address adds
     * an extra /autolive segment before /live, so the two environments use different path layouts,
     * not just different hosts.
     */
    public static final String GET_LIVE_INFO_BY_IDS = EnvUtil.isTest ? "https://vcar.dalbelia.com.cn/autolive/live/getLiveInfoByIds" :
            "https://autolive.dalbelia.com.cn/live/getLiveInfoByIds";

    public static final String INTELLIGENT_LIST_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/price/intelligentList.xsp");

    /**
     * Holds one %s after sg. Filling it, for example with String.format and "123", turns that tail
     * into /auto/comment/sg123/?transit=1. The placeholder is already in the resolver's input, so
     * it is filled on the value getTargetUrl returns.
     */
    public static final String CAR_OWNER_COMMENT_MAIN_HOST = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/auto/comment/sg%s/?transit=1");

    /**
     * Two %s placeholders, filled in order: first the serial after sg, then the value for mid in
     * the query. Passing only one argument to String.format raises MissingFormatArgumentException.
     */
    public static final String CAR_OWNER_COMMENT_MODEL_MAIN_HOST = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/auto/comment/sg%s/?transit=1&mid=%s");

    public static final String IS_CERTIFIED_CAR_OWNER = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/model/comment/isCarCert");

    public static final String CAR_COMMENT_SYNC_TO_BBS = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/model/comment/sync/bbs");

    public static final String MY_CAR_OWNER_LIST = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/model/comment/my/list");
    public static final String MY_CAR_OWNER_DRAFT_LIST = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/model/comment/my/draft");

    /**
     * Three %s placeholders, in order: the serial after sg, the model after m, and the id after
     * view_. For example, arguments 1, 2 and 3 give /sg1/m2/t1/view_3.html.
     */
    public static final String CAR_COMMENT_DETAIL_H5_URL = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/auto/comment/sg%s/m%s/t1/view_%s.html");

    /**
     * Two %s placeholders joined by an underscore in the file name. Arguments "a" and "b" give
     * /expert/a_b.html.
     */
    public static final String EXPERT_COMMENT_DETAIL_H5_URL = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/auto/comment/expert/%s_%s.html");

    /**
     * The parentheses matter. Java's + binds tighter than ?:, so without them a test build would
     * get the bare QA host and lose the /wenda path. The single %s after sg is filled later.
     */
    public static final String ASK_OTHERS_MAIN_H5_URL = (EnvUtil.isTest ? "https://qa-model.dalbelia.com.cn" : "https://m.dalbelia.com.cn") + "/wenda/sg%s/?transit=1&hidden=1";

    /**
     * Built the same way as ASK_OTHERS_MAIN_H5_URL, host choice in parentheses then the path.
     * needLogin=1 is already in the query.
     */
    public static final String ASK_OTHERS_PUBLISH_QUESTION_H5_URL = (EnvUtil.isTest ? "https://qa-model.dalbelia.com.cn" : "https://m.dalbelia.com.cn") + "/wenda/sg%s/q/?needLogin=1";

    /**
     * The condition is negated and the branches swapped, which gives the same mapping as the two
     * fields above: non-test builds get the production mobile host and test builds get the QA
     * model host. One %s names the page file.
     */
    public static final String ASK_OTHERS_QUESTION_DETAIL_H5 = (!EnvUtil.isTest ? "https://m.dalbelia.com.cn" : "https://qa-model.dalbelia.com.cn") + "/wdj/%s.html";

    /**
     * One %s after sg and no query, so a parameter concatenated after formatting must start with
     * '?'.
     */
    public static final String CAR_COMMENT_SERIAL_TAB_H5_URL = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/auto/comment/tab/sg%s");

    public static final String DELETE_CAR_COMMENT_DRAFT = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/model/comment/my/draft/del");

    public static final String CAR_COMMENT_TYPE = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/model/comment/type");

    public static final String COMMENT_SAVE_URL = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/model/comment/save");

    public static final String COMMENT_PUBLISH_URL = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/model/comment/publish");

    public static final String COMMENT_DRAFT_URL = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/model/comment/draft");

    public static final String PREPARE_UPLOAD_URL = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/model/comment/prepareUpload");

    public static final String DRAFT_DETAIL_URL = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/model/comment/my/draft/detail");
    public static final String CAR_COMMENT_ACTIVITY_URL = EnvUtil.getTargetUrl("https://www1.dalbelia.com.cn/auto-c/front-end-projects/app-h5/index.html#/car-owner-comment-activity");

    public static final String GET_LIVE_ALL = EnvUtil.getTargetUrl("https://autolive.pcvideo.com.cn/live/getLiveAll");

    /**
     * Same literal as TCLIVE_ROOMINFO. They are separate fields resolved independently.
     */
    public static final String GET_ROOM_INFO_URL = EnvUtil.getTargetUrl("https://autolive.pcvideo.com.cn/live/getRoomInfo");

    public static final String GET_LIVE_FOR_BRAND2_URL = EnvUtil.getTargetUrl("https://autolive.pcvideo.com.cn/live/getLiveForBrand2");

    public static final String AUTHORS_MSG_URL = EnvUtil.getTargetUrl("https://hj.dalbelia.com.cn/zixun/author/1.0/getAuthorInfo.do");

    public static final String LIVE_IS_FOCUS = EnvUtil.getTargetUrl("https://hj.dalbelia.com.cn/zixun/focus/1.0/isFocus.do");

    public static final String AUTHORS_FOLLOW_URL = EnvUtil.getTargetUrl("https://hj.dalbelia.com.cn/api/authors/follow");

    public static final String AUTHORS_UNFOLLOW_URL = EnvUtil.getTargetUrl("https://hj.dalbelia.com.cn/api/authors/unfollow");

    public static final String GET_LIVE_FOR_SERIALID = EnvUtil.getTargetUrl("https://autolive.pcvideo.com.cn/live/getLiveForSerialId");

    public static final String GET_DEALERS_INFO_URL = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/live/getDealersInfo.xsp");

    /**
     * Selected by LibEnv.isTest rather than the EnvUtil.isTest used by most neighbouring fields.
     * If the two flags ever disagree, this address follows LibEnv. The test branch adds a /test1
     * segment on the same host.
     */
    public static final String PRE_LIVE_URL = LibEnv.isTest ? "https://www1.dalbelia.com.cn/test1/auto-c/front-end-projects/app-h5/index.html#/pre-live" :
            "https://www1.dalbelia.com.cn/auto-c/front-end-projects/app-h5/index.html#/pre-live";

    public static final String GET_SERIALS_BYROOMID_URL = EnvUtil.getTargetUrl("https://autolive.pcvideo.com.cn/live/getSerialsByRoomId");

    /**
     * One %s inside the fragment's query. With EnvUtil.isTest false, formatting with "88" ends the
     * address in purchase-discount?sgid=88&transit=1, all after '#'.
     */
    public static final String CAR_SERIAL_PURCHASE_DISCOUNT_H5_URL = EnvUtil.isTest ? "https://qa-act1.dalbelia.com.cn/activity-union/#/purchase-discount?sgid=%s&transit=1" :
            "https://front.dalbelia.com.cn/activity-union/index.html#/purchase-discount?sgid=%s&transit=1";

    public static final String CAR_SERIAL_REAL_TEST_DATA_H5_URL = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/auto/review/sg%s/?transit=1");

    public static final String CAR_SERIAL_SHOW_DEALER_LIST_CONFIG = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/configs/showDealerListConfig");

    /**
     * Two %s placeholders, in order the serial after sg and the model after m. transit=0 and
     * hidden=1 are already in the query.
     */
    public static final String CAR_SERIAL_DEALER_PRICE_SUCCESS_H5 = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/auto/done/sg%s/m%s.html?transit=0&hidden=1");

    public static final String DEALER_DISCOUNT_DETAIL_INFORMATION = EnvUtil.getTargetUrl("https://qdfront.dalbelia.com.cn/interface/qd/news/hqDetail.xsp");

    public static final String GET_NEAR_BY_DEALER_LIST = EnvUtil.getTargetUrl("https://qdfront.dalbelia.com.cn/qd/dealer/intf/getNearByDealerList.xsp");

    /**
     * The positionId value is part of the literal, so this field always queries that one position.
     */
    public static final String DEALER_DISCOUNT_NEED_VERIFY = EnvUtil.getTargetUrl("https://qdfront.dalbelia.com.cn/interface/order/getOrderVerifyCtrl.xsp?positionId=92");

    public static final String CAR_SERIAL_LOWEST_DEAL_MODEL_INFORMATION = EnvUtil.getTargetUrl("https://c-gateway.dalbelia.com.cn/auto7/price/api/v1/dealprice/list");

    public static final String NEW_CAR_RESERVE_CAR_SERIAL_INFO = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/price/preBookData.xsp");

    /**
     * Concatenated onto NEW_BASE_URL in the same way as MINE_SIGN_URL. The trailing slash on the
     * base and the missing leading slash here give exactly one '/' between them.
     */
    public static final String LOGIN_TRACK_ACTIVATE_URL = NEW_BASE_URL + "api/track/activate";

    public static final String CAR_MODEL_LIGHT_URL = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/bff/model/homePage");
    public static final String CAR_MODEL_HIGH_LIGHTS_LIST = EnvUtil.getTargetUrl("https://c-gateway.dalbelia.com.cn/model/api/model/spotList");
    public static final String CAR_MODEL_HIGH_LIGHTS_DETAIL = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/bff/model/spot/detail");
    /**
     * HIGH_LIGHTS_LIST_H5_URL takes one %s, the model after m. HIGH_LIGHTS_DETAIL_H5_URL takes
     * two, the model after m and the detail after -d. For example, 5 and 9 give m5-d9.html.
     */
    public static final String HIGH_LIGHTS_LIST_H5_URL = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/auto/pic/hlt/m%s.html");
    public static final String HIGH_LIGHTS_DETAIL_H5_URL = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/auto/pic/hlt/m%s-d%s.html");
    /**
     * The loan and full-payment calculator pages share a path and the same two placeholders in the
     * order sgId then modelId. Only the loan variant adds type=1.
     */
    public static final String CAR_PURCHASE_CALCULATOR_LOAN_H5 = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/auto/app/buycar/?sgId=%s&modelId=%s&type=1&hidden=1");
    public static final String CAR_PURCHASE_CALCULATOR_FULL_H5 = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/auto/app/buycar/?sgId=%s&modelId=%s&hidden=1");
    public static final String CAR_MODEL_FULL_URL = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/bff/model/homePageComplete");

    public static final String NEW_CAR_ON_SELL_H5 = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/auto/price/newcar/?hidden=1");

    public static final String FOLLOW_PRAISE_STATUS_URL = EnvUtil.getTargetUrl("https://hj.dalbelia.com.cn/api/out/mrobot/follow-praise-status");

    /**
     * The timestamp is appended outside getTargetUrl, and System.currentTimeMillis is read once
     * during class initialization. Every read of this field returns the same stamp for the life of
     * the loaded class. Because the query is inside the fragment, &timestamp= joins the fragment's
     * query and is not sent to the server.
     */
    public static final String PRELOADED_RANK_URL = EnvUtil.getTargetUrl("https://www1.dalbelia.com.cn/auto-c/front-end-projects/app-h5/index.html#/car-rank?rankType=0&isHideTopBar=1&safeHeight=52") + "&timestamp=" + System.currentTimeMillis();
    /**
     * Here safeHeight=52 sits in a real query before any '#', so it is sent with the request. In
     * PRELOADED_RANK_URL above and PRELOADED_GOLDEN_COIN_TASK_URL below, the same parameter lives
     * in the fragment.
     */
    public static final String PRELOADED_FIND_CAR_URL = EnvUtil.getTargetUrl("https://m.dalbelia.com.cn/auto/q.html?safeHeight=52");
    public static final String PRELOADED_GOLDEN_COIN_TASK_URL = EnvUtil.getTargetUrl("https://www1.dalbelia.com.cn/auto-c/front-end-projects/app-h5/index.html#/gold-coin-tasks?safeHeight=52");

    public static final String USERINFO_COLLECT_URL = EnvUtil.isTest ? "http://qa-acu.pc.com.cn/api/userinfo/collect" : "https://acu.pc.com.cn/api/userinfo/collect";

    /**
     * Both branches use the same host and path pattern. The test address only adds a /test segment
     * before index.html, and the route lives in the fragment.
     */
    public static final String PRIVATE_USER_INFO_COLLECT_URL = EnvUtil.isTest ? "https://www1.dalbelia.com.cn/wap/personal-info-collection/front-end-projects/test/index.html#/personal-info/list" : "https://www1.dalbelia.com.cn/wap/personal-info-collection/front-end-projects/index.html#/personal-info/list";

    /**
     * Concatenation onto BASE_CONFIG_URL, so this field must stay below that one. Because the
     * configs root ends in '/', the key becomes its own path segment.
     */
    public static final String DISABLE_ASKPRICE_SERIALS_URL = BASE_CONFIG_URL + "disable_askprice_serials";

    /**
     * NEW_BASE_CAR_MODEL_URL ends in /auto/ in both environments. This field therefore holds the
     * base followed by super/sg%s, and String.format with "42" turns the tail into
     * /auto/super/sg42.
     */
    public static final String SUPER_SERIAL_URL = NEW_BASE_CAR_MODEL_URL + "super/sg%s";

    /**
     * COUNTRY_POLICY_URL and BILLBOARD_URL switch hosts with EnvUtil.isTest and keep identical
     * paths in both branches.
     */
    public static final String COUNTRY_POLICY_URL = EnvUtil.isTest ? "https://qa-gateway.dalbelia.com.cn/model/api/newpower/countryPolicy" : "https://c-gateway.dalbelia.com.cn/model/api/newpower/countryPolicy";

    public static final String BILLBOARD_URL = EnvUtil.isTest ? "https://qa-gateway.dalbelia.com.cn/model/api/common/billboard" : "https://c-gateway.dalbelia.com.cn/model/api/common/billboard";

    public static final String IM_CUSTOMER_URL = EnvUtil.isTest ? "https://t-mrobot.dalbelia.com.cn/s/pocket/nocache/im/getSalesWaiter.xsp" : "http://mrobot.dalbelia.com.cn/s/pocket/nocache/im/getSalesWaiter.xsp";

    public static final String CAR_PARAMETER_TAB_URL = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/bff/serialGroup/detailCompareTabs");
    public static final String BBS_ACTIVITY_VIEW_URL = EnvUtil.isTest ? "https://qa-api.dalbelia.com.cn/resource/bbs6Resource/getCreateTopicActivity" : "https://api.dalbelia.com.cn/resource/bbs6Resource/getCreateTopicActivity";
    public static final String BBS_CIRCLE_SERIAL_RECOMMEND_URL = EnvUtil.isTest ? "https://qa-api.dalbelia.com.cn/resource/bbs6Resource/getBbs6RecommendTabList" : "https://api.dalbelia.com.cn/resource/bbs6Resource/getBbs6RecommendTabList";

    /**
     * getTargetUrl is applied only to the host root, and bff/user/myFocus is appended afterwards.
     * The path is never seen by the resolver. If the resolver returned null, Java's + would
     * produce the text null followed by the path.
     */
    public static final String MY_FOCUS = (EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/")) + "bff/user/myFocus";

    /**
     * These two fields resolve a host with no trailing slash and then append a path that begins
     * with '/', the opposite of the MY_FOCUS style above. Mixing the two styles on one base gives
     * either a missing slash or a double one.
     */
    public static final String GET_LOWEST_PRICE_RECOMMENDSG = (EnvUtil.getTargetUrl("https://act1.dalbelia.com.cn")) + "/act/collection/api/sgPage/lowestPriceRecommendSg";
    public static final String SUBMIT_CHECK_LOWEST_PRICE = (EnvUtil.getTargetUrl("https://act1.dalbelia.com.cn")) + "/act/collection/api/enroll/batchSubmit";

    /**
     * Same root-then-path pattern as MY_FOCUS. The resolved root ends in '/' and the appended
     * configs key does not start with one.
     */
    public static final String HOT_POINT_BANNER = (EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/")) + "configs/hot_topic_banners";
    public static final String appMRobotConfigUrl = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/config/dalbeliaAppConfigs.xsp");
    public static final String OPEN_INSTALL_UPLOAD = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/bff/openinstall/report");
    public static final String APP_INFO_UPLOAD = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/bff/user/report");
    public static final String ARTICLE_LIKE = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/bff/article/like");
    public static final String ARTICLE_UNLIKE = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/bff/article/cancelLike");

    /**
     * TAB_ENTRY, SELECT_CAR_AI_ENTRY and UPLOAD_TASK each resolve a host root ending in '/' and
     * append a path without a leading slash. Only the root goes through getTargetUrl.
     */
    public static final String TAB_ENTRY = (EnvUtil.getTargetUrl("https://api.dalbelia.com.cn/")) + "content/ai/choose/entry";
    public static final String SELECT_CAR_AI_ENTRY = (EnvUtil.getTargetUrl("https://model-gateway.dalbelia.com.cn/")) + "bff/ai/question/chooseCarPage";
    public static final String UPLOAD_TASK = (EnvUtil.getTargetUrl("https://api.dalbelia.com.cn/")) + "user-growth/task/userFinishTask";
    public static final String KNOW_CAR_LIST = EnvUtil.getTargetUrl("https://model-gateway.dalbelia.com.cn/library/green/video/latestList");

    public static final String NEW_USER_COLLECT_LIST = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/bff/user/collection/gift");

    public static final String SEARCH_RANK_LIST = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/bff/search/rankList");
    public static final String SEARCH_HOT_RANDOM = EnvUtil.getTargetUrl("https://api.dalbelia.com.cn/content/aiSearch/guessUserLikeSearch");
    public static final String SEARCH_CHOOSE = EnvUtil.getTargetUrl("https://app-gateway.dalbelia.com.cn/bff/search/result");
    /**
     * One %s names the tab page. The two environments differ only in host, so formatting gives the
     * same /reviews/tab/<value>.html tail in both.
     */
    public static final String PROFESSIONAL_TEST = EnvUtil.isTest ? "https://qa-wap.dalbelia.com.cn/reviews/tab/%s.html" : "https://m.dalbelia.com.cn/reviews/tab/%s.html";
    public static final String PRELOAD_URLS = EnvUtil.getTargetUrl("https://mrobot.dalbelia.com.cn/configs/dalbelia_preload_urls_android");

    public static final String COMPREHENSIVE_DATA = EnvUtil.getTargetUrl("https://api.dalbelia.com.cn/content/aiSearch/carComprehensiveData");

    public static final String IS_AUTO_RECOMMEND_REFRESH = EnvUtil.getTargetUrl("https://api.dalbelia.com.cn/content/aiSearch/isAutoRecommendRefresh");

    /**
     * Evaluated on each call, so the address follows LibEnv.isTest at the moment the method runs,
     * not a snapshot taken at class initialization. It reads LibEnv, not EnvUtil.
     */
    public static String postEnrollErrorSave() {
        return LibEnv.isTest ? "https://qa-act1.dalbelia.com.cn/bm/api/enrollError/save" : "https://act1.dalbelia.com.cn/bm/api/enrollError/save";
    }

    /**
     * The same per-call choice as postEnrollErrorSave, but driven by EnvUtil.isTest. Both
     * addresses share one path and differ only in host.
     */
    public static String getCityByIp() {
        return EnvUtil.isTest ? "https://qa-act1.dalbelia.com.cn/act/collection/api/locate/getCityByIp" : "https://act1.dalbelia.com.cn/act/collection/api/locate/getCityByIp";
    }

    /**
     * Builds the IP channel list address on each call. platform is fixed, v comes from
     * Env.versionName, and userId is added only while AccountUtils reports a login. A signed-out
     * call carries just platform and v. Once the user logs in, the next call also carries the id,
     * so a string kept from an earlier call no longer matches the current login state.
     */
    public static String getNewIPChannelsUrl() {
        // Joins LibEnv.baseMrobotUrl with a path that starts with '/', the same way HOME_V535_URL
        // does. The base is read at call time here, not at class initialization.
        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(LibEnv.baseMrobotUrl + "/xsp/s/auto/info/nocache/webpage/newIPChannels.xsp");
        builder.param("platform", "android");
        builder.param("v", Env.versionName);
        // AccountUtils.getUserId is called only inside this branch, so it is never called for a
        // signed-out user. Parameters are added in the order platform, v, userId.
        if (AccountUtils.isLogin()) {
            builder.param("userId", AccountUtils.getUserId());
        }
        return builder.build();
    }

    /**
     * Chooses the token endpoint from LibEnv.isTest each time it runs: the test address is on a QA
     * AI host, and the production one shares its host with IMG_REC_FEEDBACK. IMG_REC_TOKEN keeps
     * the result of the single call made during class initialization.
     */
    public static String getImgRecToken() {
        if (LibEnv.isTest) {
            return "https://ai2.dalbelia.com.cn/rest/authenticate/token.do";
        }
        return "https://imgr.velrelin.com/rest/authenticate/token.do";
    }

    /**
     * Returns the same literal on every call, with no environment flag and no EnvUtil resolver, so
     * test and production builds get an identical address.
     */
    public static String getIp2CityUrl() {
        return "https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/ip2city.xsp";
    }

}
