package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.ConstantWebViewActivity;
import cn.com.fentara.android.browser.module.launcher.LauncherActivity;
import cn.com.fentara.android.browser.module.launcher.ProtocolSimpleSettingActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.main.LoginGuideActivity51400;
import cn.com.fentara.android.browser.utils.ApplicationUtils;
import cn.com.fentara.android.browser.utils.PreferencesUtil;

/**
 * Job 1 (start): the consent dialog of the launcher; agree runs initApp and the splash, which fetches the ad plan,
 * then (first run, logged out) the login guide and the main tab; refuse leads through the simple-mode settings to the
 * simple mode with its news list from the stand-in, whose agree goes on and whose refuse ends the app; a second start
 * with consent given shows no dialog, the splash with the launch ad of the kept plan (picture and skip), then the main
 * tab.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final AppFixture app = new AppFixture("start");

    @Before
    public void newProcess() throws ReflectiveOperationException {
        AppFixture.newProcess();
    }

    @Test
    public void agreeRunsTheSplashThenTheLoginGuideAndTheMainTab() {
        app.launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertTrue(text(AppFixture.inWindow(consent.findViewById(R.id.content))).contains("《隐私政策》"));
        AppFixture.tap(consent.findViewById(R.id.agree));
        // The consent is kept and initApp runs with it; the splash fetches the ad plan.
        assertFalse(PreferencesUtil.getPreference(RuntimeEnvironment.getApplication(), "dalbelia", "AgreeProtocal", true));
        assertFalse(ApplicationUtils.shouldShow);
        app.next(LauncherActivity.class);
        assertFalse(app.server.requests("/ad_py.xsp").isEmpty());
        // After its stay: the first run, logged out, shows the login guide; skipped, the main tab.
        LoginGuideActivity51400 guide = app.next(LoginGuideActivity51400.class, Duration.ofSeconds(10));
        AppFixture.tap(guide.findViewById(R.id.tv_skip));
        app.next(DalbeliaMainTabActivity.class);
    }

    @Test
    public void refuseLeadsThroughTheSettingsToTheSimpleModeWhoseAgreeGoesOn() {
        ConstantWebViewActivity simple = toSimpleMode();
        assertEquals("基本功能模式", text(AppFixture.inWindow(simple.findViewById(R.id.center_tv))));
        assertEquals("1", app.server.requests("/cms/channel1_2.xsp").get(0).params().get("pageNo"));
        RecyclerView list = simple.findViewById(R.id.information_channel_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.information_item_title);
            if (title != null) titles.add(AppFixture.inWindow(title).getText().toString());
        }
        assertEquals(List.of("春季新车上市一览：十款紧凑型SUV", "十五万预算怎么选？三款家用轿车对比", "换季保养：轮胎气压与空调滤芯"), titles);

        AppFixture.tap(simple.findViewById(R.id.agree_privacy));
        assertTrue(simple.isFinishing());
        assertFalse(PreferencesUtil.getPreference(simple, "dalbelia", "AgreeProtocal", true));
        app.next(LauncherActivity.class);
    }

    @Test
    public void theSimpleModesSettingsLinkAndRefuse() {
        ConstantWebViewActivity simple = toSimpleMode();
        AppFixture.tap(simple.findViewById(R.id.tv_setting_change));
        Intent settings = shadowOf(simple).getNextStartedActivityForResult().intent;
        assertEquals(ProtocolSimpleSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertFalse(settings.getBooleanExtra("isFromProtocol", true));

        AppFixture.tap(simple.findViewById(R.id.disagree_privacy));
        assertTrue(simple.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue("the app ends", ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void aSecondStartShowsTheLaunchAdAndGoesOnToTheMainTab() throws ReflectiveOperationException {
        app.toMainTab();
        int dialogs = ShadowDialog.getShownDialogs().size();
        // The app's next start: a new process reads the consent and the ad plan kept by the first run.
        AppFixture.newProcess();
        assertFalse(ApplicationUtils.init(RuntimeEnvironment.getApplication()));

        app.launch();
        assertEquals("no consent dialog", dialogs, ShadowDialog.getShownDialogs().size());
        LauncherActivity splash = app.next(LauncherActivity.class);
        ImageView ad = AppFixture.inWindow(splash.findViewById(R.id.launcher_ad_view));
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue("the ad picture is shown", ad.getDrawable() instanceof BitmapDrawable);
        assertFalse(app.server.requests("/ad/launch-spring.png").isEmpty());
        assertFalse(app.server.requests("/count/launch-view").isEmpty());
        View skip = splash.findViewById(R.id.launcher_ad_cancel_button);
        assertEquals(View.VISIBLE, skip.getVisibility());
        AppFixture.tap(skip);
        // Not the first run: no login guide.
        app.next(DalbeliaMainTabActivity.class);
    }

    private ConstantWebViewActivity toSimpleMode() {
        app.launch();
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.disagree));
        app.settle();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(text(sure.findViewById(R.id.sure_content)).contains("基本功能模式"));
        AppFixture.tap(sure.findViewById(R.id.tv_disagree));
        ProtocolSimpleSettingActivity settings = app.next(ProtocolSimpleSettingActivity.class);
        AppFixture.tap(settings.findViewById(R.id.tv_change_mode));
        app.settle();
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        return app.next(ConstantWebViewActivity.class);
    }

    private static String text(View view) {
        assertNotNull(view);
        return ((TextView) view).getText().toString();
    }
}
