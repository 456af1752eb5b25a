/*
 * Loads the remote app configuration and spreads it into static switches and persisted keys.
 * loadGreyMode first applies the grey mode values saved by an earlier run, so the theme is set
 * before the network answers, and then requests the config URL tagged with the app version. On
 * success, each section that is present overwrites static fields in AppUtils, ThemeUtils, MyConfig
 * and others and is saved through SerializeUtils, while several JSON keys are reset to an empty
 * string when their section is missing. The optional callback runs after success, after an error,
 * or when the request setup throws.
 */
package cn.com.fentara.android.browser.utils;

import android.util.Log;

import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.GreyDataModel;
import cn.com.fentara.android.common.location.FentaRaLocationService;
import cn.com.fentara.android.community.event.SquareGuideCompleteEvent;
import cn.com.fentara.android.community.util.CommunityActivityUtil;
import cn.com.fentara.android.helper.ArticleHandlerProtocol;

import com.velrelin.android.develop.sns.ThemeUtils;
import com.pc.utils.http.BaseHttpHandler;
import com.pc.utils.http.IOkHttps;
import com.pc.utils.json.JsonUtil;

import org.greenrobot.eventbus.EventBus;

public final class GreyModeConfigLoader {

    private static final String TAG = "GreyModeConfigLoader";

    private GreyModeConfigLoader() {
    }

    /**
     * onComplete may be null. It runs once the response has been handled, so callers can defer
     * work that depends on these switches being set.
     */
    public static void loadGreyMode(final Runnable onComplete) {
        try {
            // A missing stored value reads as 0 for both mode and range, so a first launch starts
            // with both values at 0 until the server replies.
            int showMode = SerializeUtils.globalGetInt(Finals.GlobalFinals.SHOW_GRAY_MODEL_KEY, 0);
            int showModeRange = SerializeUtils.globalGetInt(Finals.GlobalFinals.SHOW_GRAY_MODEL_RANGE_KEY, 0);
            Log.d(TAG, "loadGreyMode-show: " + showMode + "   showRange:" + showModeRange);
            AppUtils.isShowGrayModel = showMode;
            AppUtils.showGrayModelRange = showModeRange;
            ThemeUtils.isShowGrayModel = showMode;
            ThemeUtils.showGrayModelRange = showModeRange;

            // The version name goes in as the v query parameter; the article map below is looked
            // up with the same string.
            String urlStr = Urls.appMRobotConfigUrl + "?v=" + Env.versionName;
            IOkHttps.getIns().get(urlStr, new BaseHttpHandler<GreyDataModel>() {
                @Override
                public void onSuccess(GreyDataModel response) {
                    GreyDataModel.updateFeedbackConfig = response.update_feedback_config;
                    GreyDataModel.GreyModeDTO greyMode = response.greyMode;
                    Log.d(TAG, "loadGreyMode-greyMode:" + greyMode);
                    // Grey mode is updated and persisted only when the section exists; otherwise
                    // the values restored from storage above stay in force.
                    if (greyMode != null) {
                        AppUtils.isShowGrayModel = greyMode.show;
                        AppUtils.showGrayModelRange = greyMode.showRange;
                        ThemeUtils.isShowGrayModel = greyMode.show;
                        ThemeUtils.showGrayModelRange = greyMode.showRange;
                        SerializeUtils.globalPut(Finals.GlobalFinals.SHOW_GRAY_MODEL_KEY, greyMode.show);
                        SerializeUtils.globalPut(Finals.GlobalFinals.SHOW_GRAY_MODEL_RANGE_KEY, greyMode.showRange);
                    }
                    GreyDataModel.UsedCarDTO usedCar = response.usedCar;
                    Log.d(TAG, "loadGreyMode-usedCar:" + usedCar);
                    if (usedCar != null) {
                        SerializeUtils.globalPut(Finals.GlobalFinals.USED_CAR_URL_KEY, usedCar.url);
                    }

                    // When the map has an entry for the current version, a value of "1" turns the
                    // new-activity flag off, and any other value, including null, turns it on;
                    // with no entry the flag is left untouched. The try keeps a bad map from
                    // skipping the sections that follow.
                    try {//是否打开新页面
                        if (response.article != null && response.article.containsKey(Env.versionName)) {
                            String isOpenNewActivity = response.article.get(Env.versionName);
                            ArticleHandlerProtocol.setIsOpenNewActivity(!"1".equals(isOpenNewActivity));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (response.ipLocation != null) {
                        // Only isOn == 1 enables IP location; any other number disables it.
                        FentaRaLocationService.isIpLocationSwitch = response.ipLocation.isOn == 1;
                    }

                    if (response.communityActivity != null) {
                        CommunityActivityUtil.beginTime = response.communityActivity.beginTime;
                        CommunityActivityUtil.endTime = response.communityActivity.endTime;
                        CommunityActivityUtil.show = response.communityActivity.show;
                        // The event is posted after the three fields are assigned, so subscribers
                        // read the new times and show flag.
                        EventBus.getDefault().post(new SquareGuideCompleteEvent());
                    }
                    if (response.publishVideoConfig != null) {
                        //isOpen 为 0 表示开启
                        AppUtils.canPublishCommunityVideo = response.publishVideoConfig.isOpen!=null && response.publishVideoConfig.isOpen==0;
                    }


                    if (response.imConfig != null) {
                        // Same convention as video publishing: 0 means IM is allowed.
                        AppUtils.canIMOpen = response.imConfig.isOpen == 0;
                    }
                    if (response.myConfig != null) {
                        MyConfig.INSTANCE.setConfig(response.myConfig);
                    }
                    if (response.carCertificateConfig != null) {
                        MyConfig.INSTANCE.setCarCertificateConfig(response.carCertificateConfig);
                    }
                    // An empty list is ignored, so MyConfig keeps whatever user center entries it
                    // already had.
                    if (response.userCenterConfig != null && !response.userCenterConfig.isEmpty()) {
                        MyConfig.INSTANCE.setUserCenterConfigs(response.userCenterConfig);
                    }
                    if (response.foldingScreenConfig!=null) {
                        SerializeUtils.globalPutBoolean(Finals.GlobalFinals.Key_Folding_Screen_Launcher_Ad_Adapter, response.foldingScreenConfig.launcherAdAdapter);
                    }
                    if (response.homeHotPoint != null) {
                        SerializeUtils.globalPut(Finals.GlobalFinals.Key_Home_Hot_point_Config, JsonUtil.toJson(response.homeHotPoint));
                    } else {
                        SerializeUtils.globalPut(Finals.GlobalFinals.Key_Home_Hot_point_Config, "");
                    }
                    // There is no null check here, so a missing banner is passed on as null.
                    MyConfig.INSTANCE.setCreatorCenterBanner(response.creatorCenterBanner);
                    //车系配置
                    if (response.carSerialConfig != null) {
                        SerializeUtils.globalPut(Finals.GlobalFinals.Key_Car_Serial_Config, JsonUtil.toJson(response.carSerialConfig));
                    }
                    //场景配置
                    if (response.sceneConfig != null) {
                        SerializeUtils.globalPut(Finals.GlobalFinals.Key_Scene_Config, JsonUtil.toJson(response.sceneConfig));
                    } else {
                        SerializeUtils.globalPut(Finals.GlobalFinals.Key_Scene_Config, "");
                    }
                    //社区配置
                    if (response.communityConfig != null) {
                        SerializeUtils.globalPut(Finals.GlobalFinals.Key_Community_Config, JsonUtil.toJson(response.communityConfig));
                    } else {
                        SerializeUtils.globalPut(Finals.GlobalFinals.Key_Community_Config, "");
                    }
                    //车系ABTest
                    if (response.carSerialABTestConfig != null) {
                        SerializeUtils.globalPut(Finals.GlobalFinals.Key_Car_Serial_ABTest, JsonUtil.toJson(response.carSerialABTestConfig));
                    } else {
                        SerializeUtils.globalPut(Finals.GlobalFinals.Key_Car_Serial_ABTest, "");
                    }
                    //需要拦截的url列表
                    if (response.androidBlockUrlList != null && !response.androidBlockUrlList.isEmpty()) {
                        SerializeUtils.globalPut(Finals.GlobalFinals.Key_Android_block_url_list, JsonUtil.toJson(response.androidBlockUrlList));
                    } else {
                        SerializeUtils.globalPut(Finals.GlobalFinals.Key_Android_block_url_list, "");
                    }
                    // Runs only after every section has been written, so the callback sees the
                    // complete configuration.
                    GreyModeConfigLoader.runOnComplete(onComplete);
                }

                @Override
                public void onError(String msg) {
                    // On failure, the values restored from storage stay in place and the caller is
                    // still released.
                    Log.e(TAG, "loadGreyMode-onError: tid:" + tid + " msg:" + msg);
                    GreyModeConfigLoader.runOnComplete(onComplete);
                }
            });

        } catch (Exception exception) {
            // Catches errors thrown before or while the request is issued, so the callback is
            // still run.
            Log.e(TAG, "loadGreyMode-exception", exception);
            runOnComplete(onComplete);
        }
    }

    /**
     * Null-safe wrapper shared by the success, error and exception paths.
     */
    private static void runOnComplete(Runnable onComplete) {
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
