/*
 * Holds the network endpoint constants. Each is computed once when the class is initialised, so a
 * later change to an EnvUtil flag does not change a value already stored here.
 */
package cn.com.fentara.android.helper;

import cn.com.fentara.android.browser.utils.EnvUtil;

public class UrlsConfig {
    /**
     * Each endpoint here except URL_SUBMIT_DISCOUNT is passed through EnvUtil.getTargetUrl, and
     * the string stored is whatever that call returns.
     */
    public static final String URL_ARTICLE_DETAIL = EnvUtil.getTargetUrl("https://app-gateway.autosite.example/bff/article/");
    public static final String URL_ARTICLE_HOT_SPOTS = EnvUtil.getTargetUrl("https://cms-api.autosite.example/api/app/hot/article");
    public static final String URL_ARTICLE_VOTE_INFO = EnvUtil.getTargetUrl("https://survey.autosite.example/auto/interface/cms/getArticleSurvey.jsp");
    public static final String URL_ARTICLE_VOTE_SUBMIT = EnvUtil.getTargetUrl("https://survey.autosite.example/auto/interface/cms/voteSubmit.jsp");
    public static final String URL_ARTICLE_RELATED_CAR_SERIAL = EnvUtil.getTargetUrl("https://app-gateway.autosite.example/bff/series/batch/recommend");
    /**
     * Read by H5TemplateHelper.loadH5Template to fetch the version-keyed template config.
     */
    public static final String URL_H5_TEMPLATE = EnvUtil.getTargetUrl("https://mrobot.autosite.example/configs/article_template");
    public static final String URL_ARTICLE_SUPPORT = EnvUtil.getTargetUrl("https://cmt.autosite.example/action/comment/support_json.jsp");
    public static final String URL_AUTHOR_FOCUS = EnvUtil.getTargetUrl("https://app-gateway.autosite.example/bff/author/focus");
    public static final String URL_COMMENT = EnvUtil.getTargetUrl("https://cmt.autosite.example/action/comment/create_utf8.jsp");
    public static final String URL_GET_DISCOUNT_INFO = EnvUtil.getTargetUrl("https://app-gateway.autosite.example/bff/discounts/Info");
    /**
     * This endpoint skips EnvUtil.getTargetUrl and chooses directly between two fixed addresses
     * based on EnvUtil.isTest.
     */
    public static final String URL_SUBMIT_DISCOUNT = EnvUtil.isTest ? "https://qa-act1.autosite.example/act/collection/api/enroll/wx/submit" : "https://act1.autosite.example/act/collection/api/enroll/wx/submit";
    public static final String URL_ASK_PRICE = EnvUtil.getTargetUrl("https://mrobot.autosite.example/xsp/s/auto/info/price/askPriceData.xsp");
    public static final String URL_BUY_BANNER = EnvUtil.getTargetUrl("https://mrobot.autosite.example/configs/select_buy_banner_config");
    public static final String URL_SERIAL_ABOUT = EnvUtil.getTargetUrl("https://app-gateway.autosite.example/bff/article/sgInfo");
    public static final String URL_COMMENT_LIST = EnvUtil.getTargetUrl("https://cmt.autosite.example/action/comment/list_cmt.jsp");
    public static final String URL_HOT_DISCUSS = EnvUtil.getTargetUrl("https://api.autosite.example/content/newpcArticle/hotDiscussionList");
}
