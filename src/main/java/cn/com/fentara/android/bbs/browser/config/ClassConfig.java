/*
 * Names a set of screens by simple class-name strings and exposes a mutable club flag, alongside a
 * Class registry that is the same map object as the one in the browser.config ClassConfig.
 */
package cn.com.fentara.android.bbs.browser.config;

import java.util.HashMap;
import java.util.Map;

public class ClassConfig {
    public static final String ARTICLE_ACTIVITY = "ArticleActivity";
    public static final String CAR_DISCOUNT_ACTIVITY = "CarDiscountActivity";
    public static final String CAR_MODEL_PARAMS = "CarModelParams";
    public static final String CAR_MODEL_QUERY_PRICE_ACTIVITY = "CarModelQueryPriceActivity";
    public static final String CAR_MODEL_SERVICE = "CarModelService";
    public static final String CS_ACTIVITY = "CarSerialActivity";
    public static final String FEEDBACK_ACTIVITY = "FeedBackActivity";
    public static final String FULL_3D_ACTIVITY = "FullScreenWebView3DActivity";
    public static final String FULL_3D_ACTIVITY_FENQI = "PullScreenWebViewActivityForFenqi";
    public static final String IA_ACTIVITY = "InformationArticleActivity";
    public static final String INFORMATIONVEDIO_ACTIVITY = "InformationVedioActivity";
    public static final String LOCATIONVIDEO_ACTIVITY = "LocationVideoActivity";
    public static final String LOGIN_ACTIVITY = "LoginActivity";
    public static final String MODITY_NEW_ACTIVITY = "ModitynewActivity";
    public static final String OTHER_CENTER = "otherCenter";
    public static final String OTHER_POST_MAIN_ACTIVITY = "OtherPostMainActivity";
    public static final String PDD_ACTIVITY = "PriceDownDetailActivity";
    public static final String PUBLICCOMMENT_ACTIVITY = "PublishCommentActivityT";
    public static final String REGISTER_ACTIVITY = "RegisterActivity";
    public static final String SEARCH_ACTIVITY = "SearchActivity";
    public static final String YOUKUVIDEO_ACTIVITY = "YoukuVideoActivity";
    /**
     * Mutable, unsynchronized process-wide flag defaulting to false; any code can flip it, and
     * since it is not volatile, readers on other threads have no visibility guarantee.
     */
    public static boolean isClub = false;
    /**
     * The app's one class registry, filled by ApplicationInitUtil under browser.config.ClassConfig:
     * shared by the whole process and not synchronized, so fill it before any concurrent reads.
     */
    public static Map<String, Class> classMap = cn.com.fentara.android.browser.config.ClassConfig.classMap;
}
