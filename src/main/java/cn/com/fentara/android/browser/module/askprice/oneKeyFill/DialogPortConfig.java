/*
 * Sets up the one-key phone-number fill page of the gateway auth SDK as a centred dialog and
 * tracks its clicks. configAuthPage clears the layouts and views already registered on the shared
 * auth helper and measures the screen through the base class. It then adds a custom top bar whose
 * close button quits the page, installs a listener for the SDK's own UI events, and applies the
 * full dialog style. The type field picks the analytics path: 2 sends an explicit event through
 * DogCat, and any other value goes to SensorsUtil with a flag that is true only for type 0.
 */
package cn.com.fentara.android.browser.module.askprice.oneKeyFill;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.JSONBuilder;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.SensorsUtil;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.nirvana.tools.core.AppUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONObject;

/**
 * 弹窗界面UI配置
 */

public class DialogPortConfig extends BaseUIConfig {
    private Activity context;
    private String mPackageName;
    private int type;

    public DialogPortConfig(Activity activity, PhoneNumberAuthHelper phoneNumberAuthHelper, int type) {
        super(activity, phoneNumberAuthHelper);
        this.context = activity;
        mPackageName = AppUtils.getPackageName(activity);
        this.type = type;
    }

    @Override
    public void configAuthPage() {
        // Clearing first means each call starts from an empty set of registered layouts and views
        // on the helper.
        mAuthHelper.removeAuthRegisterXmlConfig();//移除contentView xml
        mAuthHelper.removeAuthRegisterViewConfig();//移除自定义view
        int orientation;
        // On API 26 exactly, the page takes its orientation from the activity behind it instead of
        // forcing sensor portrait. The same value feeds both the screen measurement and
        // setScreenOrientation below.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        updateScreenSize(orientation);
        // The dialog takes 80 percent of the screen width in dp. For a 360 dp wide screen that is
        // 288, and the login button gets 288 - 32 = 256, which matches its 16 dp margin on each
        // side.
        int dialogWidth = (int) (mScreenWidthDp * 0.8f);
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_port_dialog_action_bar, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View rootView) {
                        // This findViewById belongs to the view delegate and searches the inflated
                        // bar layout, not the activity.
                        findViewById(R.id.btn_close).setOnClickListener(view -> {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            // The page is closed first; the logging and analytics below still run
                            // afterwards within the same click.
                            mAuthHelper.quitLoginPage();
                            LogUtilKt.log("FFB-->点击事件", "关闭按钮");
                            // 关闭按钮
                            if (type == 2) {

                                // 查成交价浮层
                                JSONObject dalbeliaFormElementClickProperty = new JSONBuilder()
                                        .put("dalbelia_page_name", "查成交价浮层")
                                        .put("dalbelia_form_name", "查最低成交价")
                                        .put("dalbelia_element_name", "一键验证并填写关闭")
                                        .build();

                                DogCat.INSTANCE.trackClick(view, "DalbeLiaFormElementClick", dalbeliaFormElementClickProperty);

                            } else {
                                // For any type other than 2, the boolean passed is whether type is
                                // 0, so type 1 and every other value share the false path.
                                SensorsUtil.trackDalbeLiaFormElementClick(type == 0, "一键验证并填写关闭");
                            }
                        });
                    }
                }).build());
        // Every SDK UI event is logged with its code and JSON; only the one-key button code is
        // tracked further.
        mAuthHelper.setUIClickListener((code, context, jsonString) -> {
            LogUtilKt.log("FFB-->点击事件", code + "  " + jsonString);
            if (TextUtils.equals(code, "700002")) {   //点击一键验证并填写
                if (type == 2) {
                    //查成交价浮层
                    JSONObject dalbeliaFormElementClickProperty = new JSONBuilder()
                            .put("dalbelia_page_name", "查成交价浮层")
                            .put("dalbelia_form_name", "查最新成交价")
                            .put("dalbelia_element_name", "一键验证并填写")
                            .build();
                    // Unlike the close button, this call passes no view, because the SDK listener
                    // receives none.
                    DogCat.INSTANCE.trackClick("DalbeLiaFormElementClick", dalbeliaFormElementClickProperty);
                } else {
                    SensorsUtil.trackDalbeLiaFormElementClick(type == 0, "一键验证并填写");
                }
            }
        });
        // Colours are read from app resources through the activity. The navigation bar, logo,
        // slogan, checkbox, account switch and loading indicator are all hidden. Text sizes are in
        // dp. The dialog height is fixed at 211, while the width and the button width follow the
        // measured screen.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setPrivacyOffsetY(108).setAppPrivacyColor(context.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_secondary_gray_848792), context.getColor(cn.com.fentara.android.browser.R.color.black))
                .setPrivacyBefore("点击按钮即同意")
                .setPrivacyEnd("\n并授权太平洋汽车App获取本机号码")
                .setCheckboxHidden(true)
                .setNavHidden(true)
                .setSwitchAccHidden(true)
                .setNavReturnHidden(true)
                .setDialogBottom(false)
                .setHiddenLoading(true)
                .setPackageName(mPackageName)
                .setNavColor(Color.TRANSPARENT)//设置授权页导航栏颜色
                .setWebNavColor(Color.BLUE)
                .setWebViewStatusBarColor(Color.BLUE)
                .setLogoHidden(true)
                .setLogoOffsetY(0)
                .setNumberSizeDp(19)
                .setNumberColor(context.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_primary_gray_2D313E))
                .setNumFieldOffsetY(0)
                .setLogBtnOffsetY(50)
                .setLogBtnText("一键验证并填写")
                .setLogBtnWidth(dialogWidth - 32)
                .setLogBtnMarginLeftAndRight(16)
                .setLogBtnHeight(44)
                .setLogBtnTextSizeDp(19)
                .setLogBtnBackgroundPath("one_click_filling_btn_bg1")
                .setSloganHidden(true)
                .setAuthPageActIn("one_key_filling_in_activity", "one_key_filling_out_activity")
                .setAuthPageActOut("one_key_filling_in_activity", "one_key_filling_out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setDialogWidth(dialogWidth)
                .setDialogHeight(211)
                .setScreenOrientation(orientation)
                .setStatusBarColor(Color.TRANSPARENT)
                .create());
    }
}
