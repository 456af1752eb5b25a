/*
 * Collects string keys for screens and services, most written as simple class names, along with a
 * shared key-to-Class map and a global club flag. Everything is public and static, and the map and
 * flag are mutable, so any code can read or change them and all readers see the same state.
 */
package cn.com.fentara.android.browser.config;

import java.util.HashMap;
import java.util.Map;

public class ClassConfig {
    public static final String CAR_MODEL_QUERY_PRICE_ACTIVITY = "CarModelQueryPriceActivity";
    public static final String CAR_MODEL_SERVICE = "CarModelService";
    public static final String FULL_3D_ACTIVITY = "FullScreenWebView3DActivity";
    public static final String FULL_3D_ACTIVITY_FENQI = "PullScreenWebViewActivityForFenqi";
    public static final String CS_ACTIVITY = "CarSerialActivity";
    public static final String CAR_MODEL_PARAMS = "CarModelParams";
    public static final String PDD_ACTIVITY = "PriceDownDetailActivity";
    public static final String MODITY_NEW_ACTIVITY = "ModitynewActivity";
    public static final String PUBLISH_COMMENT_ACTIVITY = "PublishCommentActivity";
    public static final String SEARCH_ACTIVITY = "SearchActivity";
    public static final String SEARCH_APP_ACTIVITY ="SearchAppActivity";
    public static final String IM_SelectCollectSerial_ACTIVITY ="IMSelectCollectSerialActivity";//选车界面

    public static final String CAR_DISCOUNT_ACTIVITY ="CarDiscountActivity";//补贴优惠

    public static final String LOGIN_ACTIVITY ="LoginActivity";
    public static final String REGISTER_ACTIVITY ="RegisterActivity";

    /**
     * Written in lower camel case, unlike the class-style names around it.
     */
    public static final String OTHER_CENTER ="otherCenter";

    public static final String FEEDBACK_ACTIVITY ="FeedBackActivity";
    public static final String IA_ACTIVITY = "InformationArticleActivity" ;

    public static final String ARTICLE_ACTIVITY="ArticleActivity";
    public static final String OTHER_POST_MAIN_ACTIVITY = "OtherPostMainActivity";
    /**
     * Unlike the other constants, this key is a fully qualified name that includes its package.
     */
    public static final String ARTICLE_LITTLE_VIDEO_ACTIVITY = "com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.ArticleLittleVideoActivity";

    public static final String LOCATIONVIDEO_ACTIVITY = "LocationVideoActivity";
    public static final String INFORMATIONVEDIO_ACTIVITY = "InformationVedioActivity";
    public static final String YOUKUVIDEO_ACTIVITY = "YoukuVideoActivity";

    /**
     * Starts false, and nothing in this class ever changes it.
     */
    public static boolean isClub = false;
    /**
     * Starts empty, and this class never adds entries, so lookups return null until other code
     * fills the map.
     */
    public static Map<String, Class> classMap = new HashMap<String, Class>();
}
