package com.aliyun.svideo.common;

import android.content.Context;

/**
 * Single shared holder of endpoint URLs. Every URL is built from env, and the Vcar-based
 * POST_COMMENT also depends on CommenEnv.platform, at the moment the instance is created.
 */
public class AliUrls {
    public static final int RELEASE_POCKET=1,TEST_POCKET=2,DEV_POCKET=3,RELEASE_DALBELIA=4,TEST_DALBELIA=5,DEV_DALBELIA=6;
    public static int env;
    private static AliUrls aliUrls;
    private Context mContext;

    /**
     * Field initializers run inside the constructor. env must therefore be set before the first
     * getInstants call; changing it later does not rebuild these strings.
     */
    public String GET_NEWEST_COMMENT_LIST
            = getVideoPrefix() + "/smallVideo/interact/getCmt4NewList" + ".xsp";
    /** Comment list of an article/video page url (the common comment service). */
    public String GET_ARTICLE_COMMENT_LIST = cn.com.fentara.android.helper.UrlsConfig.URL_COMMENT_LIST;
    /** Posts a comment (or a reply, with replyFloor2) on an article/video page url. */
    public String HJVEDIO_COMMENT_URL = cn.com.fentara.android.helper.UrlsConfig.URL_COMMENT;
    /** Small videos of one car series (articleType 2), paged and sorted newest or hottest. */
    public String URL_PC_LITTLE_VIDEO_LIST = cn.com.fentara.android.browser.config.Urls.SMALL_VIDEO_SERIALS_LIST;
    public String GET_MATERIAL_LIST
            = getVideoPrefix() + "/smallVideo/materia/getMaterialList" + ".xsp";
    public String POST_COMMENT;
    public String URL_NEW_GUEST ;

    public String URL_GET_STS_INFO ;
    public String URL_GET_RECOMMEND_VIDEO_LIST
            = getVideoPrefix() + "/smallVideo/video/getRecommendVideoList" + ".xsp";

    public String URL_GET_LIVE_VIDEO_LIST=getVideoPrefix()+"/smallVideo/vod/getRecommendLiveList";

    public String URL_GET_PERSIONAL_VIDEO_LIST
            = getVideoPrefix() + "/smallVideo/video/getPersonalVideoList" + ".xsp";

    public String URL_VIDEO_PUBLISH;


    public String URL_MODIFY_NICK_NAME
            = getVideoPrefix() + "/smallVideo/user/updateUser";

    public String URL_DELETE_VIDEO=getVideoPrefix()+"/smallVideo/vod/deleteVideoById";

    public String URL_GET_VIDEO_UPLOAD_AUTH
            = getVideoPrefix() + "/smallVideo/vod/getVideoUploadAuth" + ".xsp";

    public String URL_REFRESH_VIDEO_UPLOAD_AUTH
            = getVideoPrefix() + "/smallVideo/vod/refreshVideoUploadAuth.xsp";

    public String URL_GET_IMAGE_UPLOAD_AUTH
            = getVideoPrefix() + "/smallVideo/vod/getImageUploadAuth" + ".xsp";

    public String URL_GET_OTHER_VIDEO_LIST = getVideoPrefix() + "/smallVideo/video/getOtherVideoList.xsp";

    public String GET_ZAN_STATE = getVcarPrefix()+"/interact/praise_1581561490053";
    public String DO_ZAN = getVcarPrefix() + "/interact/doPraise";
    public String DO_FOLLOW = getVcarPrefix() + "/interact/doFollow";

    public String VIDEO_DETAIL_URL = getVcarPrefix() + "/interact/getInterInfo4Vid";
    public String JUBAO = getVcarPrefix() + "/video/doReport";
    /** Mini-program share cards of a short video, a green (technician) video and an article video. */
    public String URL_SMALL_VIDEO_SHARE_INFO = getVcarPrefix() + "/video/getShareInfo";
    public String URL_GREEN_VIDEO_SHARE_INFO = getVcarPrefix() + "/video/getGreenVideoShareCode";
    public String URL_ARTICLE_VIDEO_SHARE_INFO = getVcarPrefix() + "/video/getArticleShareInfo";
    public String VIDEO_INFO_BYID = getVcarPrefix() + "/video/getVideoInfo4Id";//获取视屏流信息


    private AliUrls() {
        // CommenEnv.platform is read only once, here. DALBELIA posts comments to the Vcar host, and
        // every other platform posts to the .xsp video endpoint.
        if (CommenEnv.platform == CommenEnv.DALBELIA) {
            POST_COMMENT = getVcarPrefix() + "/interact/doCmt";
        } else {
            POST_COMMENT = getVideoPrefix() + "/smallVideo/interact/doCmt.xsp";
        }
        URL_NEW_GUEST = getVideoPrefix() + "/smallVideo/user/randomUser";

        URL_GET_STS_INFO = getVcarPrefix() + "/vod/getSts";

        URL_VIDEO_PUBLISH = getVcarPrefix() + "/video/videoPublish";

    }

    public void init(Context context) {
        mContext = context;
    }

    /**
     * Creates the instance on first call and picks the session key from the env value at that
     * time.
     */
    public static AliUrls getInstants() {
        if (aliUrls == null) {
            aliUrls = new AliUrls();
            // Only TEST_DALBELIA gets the alternate key; every other env, including the default 0,
            // uses "common_session_id".
            if (env == TEST_DALBELIA) {
                aliUrls.sessionKey = "common_session_id1";
            } else {
                aliUrls.sessionKey = "common_session_id";
            }
        }
        return aliUrls;
    }

    public String sessionKey;

    public String getSessionKey() {
        return sessionKey;
    }

    public String getVideoPrefix() {
        // Only TEST_DALBELIA selects the test host; any other env value, including an unset 0, gets
        // the production host.
        return env == TEST_DALBELIA ? "https://test-api.example/xsp/s/auto/info/nocache" : "https://api.example/xsp/s/auto/info/nocache";
    }

    /** Host of the car comparison (PK) H5 pages; the test build uses the QA host. */
    public String getCarVsUrl() {
        return env == TEST_DALBELIA ? "https://qa-model.dalbelia.com.cn" : "https://m.dalbelia.com.cn";
    }

    public String getVcarPrefix() {
        return env == TEST_DALBELIA ? "http://test-vcar.example" : "https://vcar.example";
    }
}
