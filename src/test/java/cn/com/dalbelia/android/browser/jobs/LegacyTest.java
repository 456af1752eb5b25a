package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.fentara.android.browser.module.main.MainSlidingActivity;

/** Job 64: the legacy shell of other product lines, which nothing in this version starts. */
@RunWith(RobolectricTestRunner.class)
public class LegacyTest {

    @Rule public final AppFixture app = new AppFixture("legacy");

    @Test
    public void legacyShellOpens() {
        app.toMainTab();
        Activity shell = app.build(new Intent(RuntimeEnvironment.getApplication(), MainSlidingActivity.class));
        String shown = ImsalesTest.texts(shell.getWindow().getDecorView());
        // the sliding menu (info centre: logged out, the app's version) and the content tabs with the news channels
        assertTrue(shown, shown.contains("未登录") && shown.contains("登录后可同步收藏和浏览记录") && shown.contains("5.14.0版"));
        assertTrue(shown, shown.contains("首页") && shown.contains("新车") && shown.contains("导购"));
        // its first channel asks the stand-in for its list; this version's channel list (HomeItemFragment) takes
        // its host for the current MainTabActivity, so the shell shows none: the stand-in has none here either,
        // and the list takes its own failure path
        assertFalse(app.server.requests("/nocache/cms/channel1_1.xsp").isEmpty());
        assertTrue(shown, shown.contains("加载失败，请点击重试"));
        // The shell opens with its menu shown (the content slid aside); closing it shows the channels.
        for (String text : java.util.Arrays.asList("未登录", "登录后可同步收藏和浏览记录", "5.14.0版")) {
            cn.com.dalbelia.android.browser.AppFixture.inWindow(PersonalViews.withText(shell.getWindow().getDecorView(), text));
        }
        ((MainSlidingActivity) shell).showContent();
        app.settle();
        for (String text : java.util.Arrays.asList("首页", "新车", "导购", "加载失败，请点击重试")) {
            cn.com.dalbelia.android.browser.AppFixture.inWindow(PersonalViews.withText(shell.getWindow().getDecorView(), text));
        }
    }

    @Test
    public void eachTapOnTheChannelsFailureAsksTheStandInAgain() throws InterruptedException {
        app.toMainTab();
        MainSlidingActivity shell = (MainSlidingActivity) app.build(new Intent(RuntimeEnvironment.getApplication(), MainSlidingActivity.class));
        shell.showContent();
        app.settle();
        int asked = app.server.requests("/nocache/cms/channel1_1.xsp").size();
        // two taps in a row, well inside the three seconds that hold back a pull to refresh: each asks again
        for (int tap = 1; tap <= 2; tap++) {
            View failure = PersonalViews.withText(shell.getWindow().getDecorView(), "加载失败，请点击重试");
            while (!failure.isClickable()) failure = (View) failure.getParent();
            AppFixture.tap(failure);
            for (int i = 0; i < 40 && !(app.server.requests("/nocache/cms/channel1_1.xsp").size() == asked + tap
                    && PersonalViews.withText(shell.getWindow().getDecorView(), "加载失败，请点击重试") != null); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals(asked + tap, app.server.requests("/nocache/cms/channel1_1.xsp").size());
        }
    }
}
