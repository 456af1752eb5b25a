/*
 * Acts as the first launch screen. It lays the window out edge to edge, closes duplicate instances
 * that are not the task root, and initialises the environment in product mode. Then it either
 * shows the privacy consent dialog or forwards directly to LauncherActivity. Accepting stores the
 * privacy version, consent flags and update time, clears ApplicationUtils.shouldShow, runs app
 * initialisation and forwards with the original launch extras. The other callbacks open the
 * introduction page or the simple settings screen and leave this activity open underneath.
 */
package cn.com.fentara.android.browser.module.launcher;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.arch.BasePcActivity;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.ConstantWebViewActivity;
import cn.com.fentara.android.browser.utils.ApplicationUtils;
import cn.com.fentara.android.browser.utils.DateUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.PreferencesUtil;

public class PrivacyDialogLauncherActivity extends BasePcActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Lets content draw behind the system bars.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            // On API 28 and later, the window may also extend into a display cutout on the short
            // edges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                if (lp != null) {
                    lp.layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    getWindow().setAttributes(lp);
                }
            }
        }
        setContentView(R.layout.launcher);
        // An instance that is not the root of its task closes at once, so the consent flow and the
        // forward run only from the task's root activity.
        if (!isTaskRoot()) {

            finish();
            return;
        }
        try {
            // The channel is fixed, so the equality test always passes true to EnvUtil.init.
            String channel = "product";
            EnvUtil.init(FentaraBrowser.context, TextUtils.equals(channel, "product"), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ApplicationUtils.shouldShow is the only switch between asking for consent and skipping
        // ahead.
        if (ApplicationUtils.shouldShow) {
            ProtocolDialog protocolDialog = new ProtocolDialog(PrivacyDialogLauncherActivity.this, android.R.style.Theme_DeviceDefault_Light_Dialog, new ProtocolDialog.clickListen() {
                @Override
                public void clickTrue() {
                    // The whole accept path runs only when the application context is
                    // DalbeliaBrowser. ProtocolDialog still dismisses itself after this callback
                    // either way.
                    if (DalbeliaBrowser.context instanceof DalbeliaBrowser) {
                        // The stored version defaults to the current default, so nothing is
                        // written on a first run. If 2 is stored and the default is 3, both the
                        // preference and Env.privacyVersion are raised to 3.
                        int verLatest = PreferencesUtil.getPreference(DalbeliaBrowser.context, "dalbelia", "PrivacyVersion", Env.defaultPrivacyVersion);
                        if (verLatest < Env.defaultPrivacyVersion) {
                            PreferencesUtil.setPreferences(DalbeliaBrowser.context, "dalbelia", "PrivacyVersion", Env.defaultPrivacyVersion);
                            Env.privacyVersion = Env.defaultPrivacyVersion;
                        }
                        PreferencesUtil.setPreferences(DalbeliaBrowser.context, "dalbelia", "AgreeProtocal", false);
                        PreferencesUtil.setPreferences(DalbeliaBrowser.context, "dalbelia", "PrivacyUpdateDateKey", DateUtils.getConfigNowTime());
                        // Once this is cleared, a later pass through onCreate takes the direct
                        // forward branch.
                        ApplicationUtils.shouldShow = false;
                        ((DalbeliaBrowser) DalbeliaBrowser.context).initApp();
                        // Copying the launch extras lets whatever started the app reach
                        // LauncherActivity unchanged.
                        Intent intent = new Intent(PrivacyDialogLauncherActivity.this, LauncherActivity.class);
                        Intent intent1 = getIntent();
                        if (intent1 != null && intent1.getExtras() != null) {
                            intent.putExtras(intent1.getExtras());
                        }
                        startActivity(intent);
                        overridePendingTransition(com.aliyun.demo.R.anim.anim_fade_in,
                                com.aliyun.demo.R.anim.anim_fade_out);
                        finish();
                    }
                }

                @Override
                public void clickFalse() {
                    // No finish follows, so this activity and its dialog stay behind the
                    // introduction page.
                    intentToSimple();
                }

                @Override
                public void intentToSetting() {
                    // The settings screen opens on top, and this activity stays alive underneath
                    // it.
                    Intent intent = new Intent(PrivacyDialogLauncherActivity.this, ProtocolSimpleSettingActivity.class);
                    startActivity(intent);
                }
            });
            // ProtocolDialog swallows the back key and outside touches, so only its buttons move
            // the flow on.
            protocolDialog.show();
        } else {
            // Consent already given (DalbeliaBrowser ran initApp at start): straight on to the
            // splash.
            forwardToLauncher();
        }
    }

    /**
     * Opens LauncherActivity with this activity's launch extras and closes this screen.
     */
    private void forwardToLauncher() {
        Intent intent = new Intent(PrivacyDialogLauncherActivity.this, LauncherActivity.class);
        Intent intent1 = getIntent();
        if (intent1 != null && intent1.getExtras() != null) {
            intent.putExtras(intent1.getExtras());
        }
        startActivity(intent);
        overridePendingTransition(com.aliyun.demo.R.anim.anim_fade_in,
                com.aliyun.demo.R.anim.anim_fade_out);
        finish();
    }

    /**
     * 禁用协议：进入极简模式
     */
    private void intentToSimple() {
        // Opens the in-app web page with a fixed introduction URL and title passed as "url" and
        // "title" extras. This screen is not closed.
        Intent intent = new Intent(this, ConstantWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", Urls.APP_INTRODUCE_URL);
        bundle.putString("title", "应用介绍");
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
