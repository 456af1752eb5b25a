/*
 * Groups string and int constants into static nested holder classes: page addresses, custom-scheme
 * strings with parameter names, keys for activity parameters, Chinese source labels, event name
 * strings and entry portal codes. No method or mutable state exists; every field is a compile-time
 * constant that Java inlines into the classes reading it, so an edit reaches them only after they
 * are recompiled. Several labels in different holders hold equal text, and equal literals are
 * interned as one String object, so neither equals nor == can tell them apart.
 */
package cn.com.fentara.android.browser.constant;

/**
 * Only static members and static nested classes are declared, so nothing here needs an instance.
 */
public class Constants {


    /**
     * Each address is a full literal; none is assembled at runtime, so changing a path means
     * editing the string itself.
     */
    public static final String SIMPLE_PRIVATE_URL = "https://www1.autoportal.example/zt/gz20220426/app/static/simple-privacy-policy.html";
    public static final String PRIVATE_URL ="https://www1.autoportal.example/zt/gz20221017/app/static/privacy-policy.html";
    public static final String SHARE_USER_INFO_URL="https://www1.autoportal.example/zt/gz20221017/app/static/user-info-share.html";
    public static final String AI_SIMPLE_PRIVATE_URL = "https://www1.autoportal.example/gz/aichat/aichat-privacy-policy.html";
    public static final String ACCESS_CONTROL_URL = "https://www1.autoportal.example/2024/app/AccessControl/index.html";
    public static class H5Protocol {
        public static final String PROTOCOL_SALER_PAGE_FOCUS = "pcautobrowser://saler-page-focus-result";
        public static final String PROTOCOL_PRAISE = "pcautobrowser://praiseClick";
        public static final String PROTOCOL_IM_VOICE_ALL ="pcautobrowser://im-voice";
    }

    /**
     * Plain parameter names, appId and appPath, in camelCase.
     */
    public static class H5ProtocolParam{
        public static final String H5_PARAM_APP_ID = "appId";
        public static final String H5_PARAM_APP_PATH = "appPath";
    }
    /**
     * Keys mix snake_case and camelCase, so writer and reader should share the constant rather
     * than retype the text.
     */
    public static class ActivityParams {
        public static final String PARAM_SERIAL_ID_LIST = "serial_id_list";
        public static final String PARAM_SENSOR_BASE_DATA = "sensorBaseData";
        public static final String PARAM_ACTION = "action";
        public static final String PARAM_AUTHOR_ID = "authorId";
        public static final String PARAM_IM_VOICE_CALL = "toCallVoice";

    }


    /**
     * VIDEO_SOURCE is the property name; the rest are Chinese page paths whose segments are joined
     * by underscores, top-level area first.
     */
    public static class VideoSensorParams {
        public static final String VIDEO_SOURCE = "video_source";
        /**
         * Same text as ArticleSensorParams.PERSONAL_SOURCE.
         */
        public static final String HOME_TAB_SUBJECT = "首页_太平洋号他人中心页";
        public static final String VIDEO_TYPE_ONE = "行家视频";
        public static final String TAB_VIDEO_SOURCE = "首页_视频TAB页";
        /**
         * Recommend, focus, smart-car and the PC value below repeat article source values exactly,
         * so a video source cannot be told from an article one by text.
         */
        public static final String RECOMMEND_VIDEO_SOURCE = "首页_推荐TAB页";
        public static final String FOCUS_VIDEO_SOURCE = "首页_关注TAB页";
        public static final String PC_VIDEO_SOURCE = "首页_太平洋号TAB页";
        public static final String SMART_VIDEO_SOURCE = "首页_智能汽车TAB页";
        public static final String COLLECT_VIDEO_SOURCE ="我的_收藏视频TAB页";

    }
    public static class ArticleSensorParams {

        /**
         * Property name for the article source; the Chinese page paths below follow the same
         * underscore-joined form as the video ones.
         */
        public static final String ARTICLE_SOURCE = "article_source";
        public static final String NEWCAR_TAB_SOURCE = "首页_新车TAB页";
        public static final String FOCUS_TAB_SOURCE = "首页_关注TAB页";
        public static final String RECOMMEND_TAB_SOURCE = "首页_推荐TAB页";
        public static final String GUIDE_TAB_SOURCE = "首页_导购TAB页";
        public static final String MARKET_TAB_SOURCE = "首页_行情TAB页";
        public static final String ELECTCAR_TAB_SOURCE = "首页_电动车TAB页";
        public static final String ELECT_TAB_SOURCE = "首页_皆电TAB页";
        public static final String USECAR_TAB_SOURCE = "首页_用车TAB页";
        public static final String SMART_TAB_SOURCE ="首页_智能汽车TAB页";
        public static final String INDUSTRY_TAB_SOURCE = "首页_行业TAB页";
        public static final String TECHNOLOGY_TAB_SOURCE = "首页_技术TAB页";
        public static final String CULTURE_TAB_SOURCE = "首页_文化TAB页";
        public static final String TEST_TAB_SOURCE = "首页_评测TAB页";
        public static final String MOTO_TAB_SOURCE = "首页_摩托车TAB页";

        public static final String DALBELIA_TAB_SOURCE = "首页_太平洋号TAB页";
        public static final String LATEST_TAB_SOURCE = "首页_最新TAB页";
        public static final String OTHERPERSONAL_SOURCE = "首页_编辑他人中心页";
        public static final String PERSONAL_SOURCE="首页_太平洋号他人中心页";

        /**
         * These two paths have three segments, find-car, page, then the information tab.
         */
        public static final String CARSERIAL_SOURCE = "找车_车系页_资讯TAB页";
        public static final String CARMODEL_SOURCE = "找车_车型页_资讯TAB页";
        public static final String COLLCET_TAB_SOURCE ="我的_收藏文章TAB页";

        /**
         * The push-message source is a single segment without an underscore path.
         */
        public static final String PUSH_SOURCE = "PUSH消息推送";


    }


    /**
     * All twelve values share one prefix and one trailing suffix; only the middle segment differs,
     * so read the value, not the constant name, to learn which tab it names.
     */
    public static class CarSerialSensorName{
        public static final String CHOOSECAR_SUMMARIZETAB_MODEL_CLICK = "DalbeLia_chooseCar_summarizeTab_model_click_v5270";
        public static final String CHOOSECAR_SUMMARIZETAB_DEALER_CLICK = "DalbeLia_chooseCar_summarizeTab_dealer_click_v5270";
        public static final String CHOOSECAR_SUMMARIZETAB_LIKE_CLICK = "DalbeLia_chooseCar_summarizeTab_like_click_v5270";
        public static final String CHOOSECAR_ELEMENT="DalbeLia_chooseCar_seriesTab_element_click_v5270";

        public static final String CHOOSECAR_SUMMARIZETAB_ERIESDEALERTAB_CLICK="DalbeLia_chooseCar_seriesDealerTab_click_v5270";// 首页——找车——车系页文字经销商点击
        public static final String CHOOSECAR_SUMMARIZETAB_SERIESVIDEOTAB_CLICK="DalbeLia_chooseCar_seriesVideoTab_click_v5270";//首页——找车——车系页——视频TAB页点击
        public static final String CHOOSECAR_SUMMARIZETAB_MUSTSEE_CLICK="DalbeLia_chooseCar_summarizeTab_mustSee_click_v5270";//必看
        public static final String CHOOSECAR_SUMMARIZETAB_PARALLEL_CLICK="DalbeLia_chooseCar_summarizeTab_parallel_click_v5270";//平行

        public static final String CHOOSECAR_SUMMARIZETAB_SERIESDISCOUNTTAB_CLICK="DalbeLia_chooseCar_seriesDiscountTab_click_v5270";//优惠
        public static final String CHOOSECAR_SUMMARIZETAB_SERIESSAMECLASSTAB_CLICK="DalbeLia_chooseCar_seriesSameClassTab_click_v5270";//同级车
        public static final String CHOOSECAR_SUMMARIZETAB_SERIESARTICLETAB_CLICK="DalbeLia_chooseCar_seriesArticleTab_click_v5270";//资讯
        public static final String CHOOSECAR_SUMMARIZETAB_SERIESCOMMENTTAB_CLICK="DalbeLia_chooseCar_seriesCommentTab_click_v5270";//评论

    }

    /**
     * Sits on Constants itself rather than in a nested holder.
     */
    public static final String GOLDSALEENTRY = "GoldSaleEntry";

    /**
     * Codes are ints compared by value, and each of the seven is distinct.
     */
    public static class EntryPortal {
        public static final int LIVE_PAGE = 190;
        public static final int SMALL_PAGE = 191;
        public static final int SERIAL_PAGE = 192;

        public static final int MODEL_PAGE = 193;

        public static final int DEALER_PAGE = 194;

        public static final int MAIN_PAGE = 195;

        public static final int SALE_PAGE = 197;

    }
}
