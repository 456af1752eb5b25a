/*
 * Carries a set of remote feature settings as public fields, one per feature. Each nested type
 * groups one feature's switches, urls, texts and time values. Callers read the fields directly;
 * nothing here validates or combines them.
 */
package cn.com.fentara.android.browser.model;

import cn.com.fentara.android.browser.utils.EnvUtil;

import java.util.List;
import java.util.Map;

public class GreyDataModel extends BaseModel {

    /**
     * Static, so one value is shared by every instance. It is separate from the instance field
     * below, and changing one leaves the other as it was.
     */
    public static double updateFeedbackConfig = 1.5;
    /**
     * Instance copy, starting at 1.5 for each object made through the constructor.
     */
    public double update_feedback_config = 1.5;

    public CarSerialABTestConfig carSerialABTestConfig;


    public CarCertificateConfig carCertificateConfig;//车主认证配置
    public HomeHotPointConfig homeHotPoint;
    public IMConfig imConfig;
    /**
     * Keyed string settings with no fixed shape; missing keys simply return null from the map.
     */
    public Map<String, String> article;
    public PublishVideoConfig publishVideoConfig;
    public GreyModeDTO greyMode;
    public IPLocationDTO ipLocation;
    public UsedCarDTO usedCar;
    public MyConfig myConfig;
    //车主认证中心-轮播banner
    public CreatorCenterBanner creatorCenterBanner;
    public CommunityConfig communityConfig;
    public SceneConfig sceneConfig;
    public List<UserCenterConfig> userCenterConfig;
    public CarSerialConfig carSerialConfig;
    /**
     * List of url strings; it is null when the data does not supply one.
     */
    public List<String> androidBlockUrlList;
    public CommunityActivity communityActivity;
    public FoldingScreenConfig foldingScreenConfig;

    public static class CarSerialConfig extends BaseModel {
        /**
         * Starts at 1500 for an instance built through its constructor; a value loaded later
         * replaces it.
         */
        public long energyAnimDelayTime = 1500;
    }

    /**
     * Four numeric fields, all 0 unless set; nothing here applies them or checks their range.
     */
    public static class CarSerialABTestConfig extends BaseModel {
        public int defaultIndex;
        public int abTestIndex;
        public long abTestStartTime;
        public long abTestCycleTime;
    }

    public static class FoldingScreenConfig extends BaseModel {
        /**
         * Defaults to true, unlike the other boolean-like switches here, which are ints starting
         * at 0.
         */
        public boolean launcherAdAdapter = true;

    }

    public static class UserCenterConfig extends BaseModel {
        public String icon;
        public String title;
        public String url;
    }


    public static class IMConfig extends BaseModel {
        /**
         * A primitive int, so it reads 0 when unset, while PublishVideoConfig below uses a
         * nullable Integer.
         */
        public int isOpen;
        public String readme;
    }

    public static class PublishVideoConfig extends BaseModel {
        /**
         * Nullable, so callers must check for null before unboxing, or a NullPointerException
         * follows.
         */
        public Integer isOpen;
        public String readme;
    }

    public static class CarCertificateConfig extends BaseModel {
        public String readme;
        public String autoCertifyCode;
        public String bannerUrl;
        public String bannerCover;
    }

    /**
     * 首页微热点图
     **/
    public static class HomeHotPointConfig extends BaseModel {
        public String bgImgUrl;
        public String titleUrl;
        public String qdCode_android;
    }

    public static class CreatorCenterBanner extends BaseModel {
        public String uncertifiedPicUrl;
        public String certifiedPicUrl;
        public String uncertifiedJumpUrl;
        public String certifiedJumpUrl;
    }

    public static class CommunityConfig extends BaseModel {
        public String title;
        public int index;
    }

    /**
     * The only nested type here that does not extend BaseModel.
     */
    public static class SceneConfig {
        public String tab_name;
        /**
         * Nullable Integer, so an absent index can be told apart from 0.
         */
        public Integer tab_index;
        /**
         * Static and not final; the choice between the two urls is made from EnvUtil.isTest when
         * the class is first initialized.
         */
        public static String Default_Tab_Url = EnvUtil.isTest ? "https://qa-model.example/auto/scene-car-selection/" : "https://m.example/auto/scene-car-selection";
        public String tab_url;
    }

    public static class MyConfig extends BaseModel {
        /**
         * Starts at 1 instead of the 0 that the other int switches here get.
         */
        public int isOpen = 1;
        public String signPageUrl;
        public String version;
        public String pointUrl;
        public String mallUrl;
        public String levelText;
        public String levelCenterUrl;
        public String readme;
    }

    public static class UsedCarDTO extends BaseModel {
        public String url;
        public String readme;
    }

    public static class IPLocationDTO extends BaseModel {
        public int isOn;
    }

    public static class GreyModeDTO extends BaseModel {

        public int show;
        public int showRange;
        public String readme;
    }

    public static class CommunityActivity extends BaseModel {
        public int show;
        /**
         * Two long bounds; nothing here compares them with a clock or checks that begin comes
         * before end.
         */
        public long beginTime;
        public long endTime;
        public String readme;
    }
}
