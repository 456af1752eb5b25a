/*
 * Checks the me tab in both login states. Logged in, the tab must show the name, level, counters,
 * coin and sign-in texts inside the window and pick up the unread badges after a return from
 * settings. Each shortcut must also start its own screen. opens scrolls a shortcut into view, taps
 * it and compares the next started intent's class. Logged out, the tab shows the login prompt
 * instead of the cover, and a shortcut leads through a permission dialog to LoginActivity, which
 * carries the wanted screen as its "class" extra.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.MyCollectionActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage.MyMessageActivityNew;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.MyPostMainActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.MissionAgentActivity;
import cn.com.fentara.android.browser.module.inforCenter.SettingFragmentActivity;
import cn.com.fentara.android.browser.module.informationcenter.myprivatemessage.MyPrivateMsgActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.common.activity.FullScreenWebViewActivity;

/** Job 45: the me tab with the user's header, counters and badges from the stand-in, its shortcuts, and logged out. */
@RunWith(RobolectricTestRunner.class)
public class MytabTest {

    @Rule public final AppFixture app = new AppFixture("mytab");

    @Test
    public void theMeTabShowsTheUsersHeaderCountersAndBadgesAndItsShortcutsOpenTheirScreens() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        MeTabLogin.backTo(app, main);
        app.shot(main);
        View tab = MeTabLogin.meTab(main).getView();
        List<String> shown = PersonalViews.shownTexts(tab);
        assertTrue(shown.toString(), shown.contains("Mira"));
        assertTrue(shown.toString(), shown.contains("Lv3"));
        AppFixture.inWindow(PersonalViews.withText(tab, "Mira"));
        AppFixture.inWindow(PersonalViews.withText(tab, "Lv3"));
        // text requires the counter to lie in the window before reading it, so each value is both
        // laid out and right: attention 12, fans 34, record 5678.
        assertEquals("12", text(tab, R.id.personal_attention));
        assertEquals("34", text(tab, R.id.personal_fans));
        assertEquals("5678", text(tab, R.id.personal_record));
        assertTrue(shown.toString(), shown.contains("今日已得15金币"));
        assertTrue(shown.toString(), shown.contains("今日已领取"));
        AppFixture.inWindow(PersonalViews.withText(tab, "今日已得15金币"));
        AppFixture.inWindow(PersonalViews.withText(tab, "今日已领取"));
        // The focus request must carry the logged-in account id 71001.
        assertEquals("71001", app.server.requests("/intf/app/focus.jsp").get(0).params().get("accountId"));

        // The unread counts come in the background and are drawn when the tab is shown again (back from settings):
        // unread replies plus unread praise, and unread private messages.
        opens(main, R.id.person_right_setting, SettingFragmentActivity.class);
        MeTabLogin.backTo(app, main);
        assertEquals("4", text(tab, R.id.post_reply_tag));
        assertEquals("5", text(tab, R.id.private_msg_tag));


        // The shortcuts are found through the main activity's findViewById, which also reaches the
        // tab fragment's views.
        opens(main, R.id.post_reply_btn, MyMessageActivityNew.class);
        opens(main, R.id.my_private_msg_btn, MyPrivateMsgActivity.class);
        opens(main, R.id.relativeLayout_my_post, MyPostMainActivity.class);
        opens(main, R.id.relativeLayout_my_favorit_car, MyCollectionActivity.class);
        opens(main, R.id.re_task_center, MissionAgentActivity.class);
        // performClick: the app hides this row while its switch (Env.okchexian) is off, as here; the job reaches it by design.
        main.findViewById(R.id.relativeLayout_violation_seatch).performClick();
        assertEquals(FullScreenWebViewActivity.class.getName(), app.nextIntent().getComponent().getClassName());
    }

    @Test
    public void loggedOutTheMeTabShowsTheLoginEntryAndAShortcutAsksForLogin() {
        DalbeliaMainTabActivity main = app.toMainTab();
        main.tabHost.setCurrentTab(4);
        app.settle();
        app.shot(main);
        View tab = MeTabLogin.meTab(main).getView();
        List<String> shown = PersonalViews.shownTexts(tab);
        assertTrue(shown.toString(), shown.contains("登录可以获得更多精彩内容和奖励哦~"));
        AppFixture.inWindow(PersonalViews.withText(tab, "登录可以获得更多精彩内容和奖励哦~"));
        // The login button is shown while the cover area is not, which marks the logged-out
        // layout.
        assertTrue(tab.findViewById(R.id.tv_login_btn).isShown());
        assertFalse(tab.findViewById(R.id.relativeLayout_cover).isShown());

        AppFixture.tap(SettingsTest.scrolledTo(main.findViewById(R.id.relativeLayout_my_post)));
        app.settle();
        // A logged-out tap first shows a permission dialog, and cancelling it is what lets the
        // login screen start.
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission_cancel));
        Intent login = null;
        // This reads up to 20 started intents and stops at the first non-null one.
        for (int i = 0; i < 20 && login == null; i++) login = app.nextIntent();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries the screen to open after login, MyPostMainActivity, as the
        // Serializable extra "class".
        assertEquals(MyPostMainActivity.class, login.getSerializableExtra("class"));
    }

    /**
     * The very next started intent must be the shortcut's screen, so any other screen started in
     * between fails the check.
     */
    private void opens(DalbeliaMainTabActivity main, int shortcut, Class<?> screen) {
        AppFixture.tap(SettingsTest.scrolledTo(main.findViewById(shortcut)));
        Intent started = app.nextIntent();
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    /**
     * The view must lie in the window and be a TextView; its text is returned as a String.
     */
    private static String text(View tab, int id) {
        return ((android.widget.TextView) AppFixture.inWindow(tab.findViewById(id))).getText().toString();
    }
}
