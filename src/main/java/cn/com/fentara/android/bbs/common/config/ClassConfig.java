/*
 * Holds shared, mutable configuration: a club flag, string name constants, and a map from names to
 * classes. The map starts empty, so entries have to be put in before a lookup returns anything but
 * null.
 */
package cn.com.fentara.android.bbs.common.config;

import java.util.HashMap;
import java.util.Map;

public class ClassConfig {
    /**
     * Public and non-final, so any code can switch it at runtime; it starts as false.
     */
    public static boolean isClub = false;


    //1.CarDiscountActivity      车大全折扣详情页
    //2.InformationArticleActivity   新闻详情页
    public static final String CAR_DISCOUNT_ACTIVITY = "CarDiscountActivity";
    public static final String OTHER_CENTER = "otherCenter";
    public static final String ARTICLE_ACTIVITY = "ArticleActivity";  //帖子详情
    public static final String SEARCH_ACTIVITY = "SearchActivity"; // 圈子搜索
    public static final String IA_ACTIVITY = "InformationArticleActivity";  //汽车资讯
    public static final String CAR_MODEL_QUERY_PRICE_ACTIVITY = "CarModelQueryPriceActivity";  //车大全询价
    public static final String CS_ACTIVITY = "CarSerialActivity";  //车系详情
    public static final String PDD_ACTIVITY = "PriceDownDetailActivity";  //降价汇
    public static final String INFORMATIONVEDIO_ACTIVITY = "InformationVedioActivity";
    public static final String YOUKUVIDEO_ACTIVITY = "YoukuVideoActivity"; //视频集详情
    public static final String LOCATIONVIDEO_ACTIVITY = "LocationVideoActivity"; //视频
    public static final String MODITY_NEW_ACTIVITY = "ModitynewActivity";  // 编辑新帖
    public static final String LOGIN_ACTIVITY = "LoginActivity";
    public static final String REGISTER_ACTIVITY = "RegisterActivity";
    public static final String FEEDBACK_ACTIVITY = "FeedBackActivity";
    public static final String CAR_MODEL_SERVICE = "CarModelService";//车大全服务类名
    public static final String CAR_MODEL_PARAMS = "CarModelParams";//车大全级别转参数，key名

    /**
     * A plain HashMap with no synchronization; a lookup for a name never put in returns null.
     */
    public static Map<String, Class> classMap = new HashMap<String, Class>();
}
