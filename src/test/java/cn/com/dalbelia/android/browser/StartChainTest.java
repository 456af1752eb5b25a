package cn.com.dalbelia.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.com.fentara.android.bbs.browser.module.bbs.fragments.BBSMainFragment;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.inforCenter.InfoCenterMainFragment51100;
import cn.com.fentara.android.browser.module.launcher.LauncherActivity;
import cn.com.fentara.android.browser.module.launcher.PrivacyDialogLauncherActivity;
import cn.com.fentara.android.browser.module.library.brand.CarModellibMainFragment;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.main.LoginGuideActivity51400;
import cn.com.fentara.android.browser.module.video.CarVideoFragment;

/** The start: consent dialog, agree, splash, login guide (first run, logged out), the five main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void agreeLeadsThroughSplashAndLoginGuideToTheFiveTabs() {
        Activity privacy = Robolectric.buildActivity(PrivacyDialogLauncherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("consent dialog", consent);
        consent.findViewById(R.id.agree).performClick();
        Intent next = started(privacy, LauncherActivity.class);

        Activity splash = Robolectric.buildActivity(LauncherActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Activity guide = Robolectric.buildActivity(LoginGuideActivity51400.class,
                started(splash, LoginGuideActivity51400.class)).setup().get();
        guide.findViewById(R.id.tv_skip).performClick();

        DalbeliaMainTabActivity main = Robolectric.buildActivity(DalbeliaMainTabActivity.class,
                started(guide, DalbeliaMainTabActivity.class)).setup().get();
        Class<?>[] tabs = {HomeFragment.class, CarVideoFragment.class, CarModellibMainFragment.class,
                BBSMainFragment.class, InfoCenterMainFragment51100.class};
        for (int i = 0; i < tabs.length; i++) {
            main.tabHost.setCurrentTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
            assertEquals(tabs[i], shown.getClass());
        }
    }

    private static Intent started(Activity from, Class<? extends Activity> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " starts " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
