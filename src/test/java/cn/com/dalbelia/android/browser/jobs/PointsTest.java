/*
 * Logs in through MeTabLogin, taps the me tab's task center entry, and reads the task screen
 * through PersonalViews. The first test claims the sign-in reward and checks the receive request's
 * taskId and the row turning to "已领取". It then opens the gold mall from the top banner's right
 * text and checks the login request's userId and the URL its WebView last loaded. The second test
 * claims the share task, which the server refuses: the refusal shows in a toast, and the row still
 * offers the claim.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.inforCenter.CreditActivity;
import cn.com.fentara.android.browser.module.inforCenter.MissionAgentActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;

/** Job 54: the task center with the daily sign-in, the sign-in reward claimed, the gold mall opened; a refused claim. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    /**
     * A fresh rule per test, named "points"; both tests start from it and read their requests from
     * its server.
     */
    @Rule public final AppFixture app = new AppFixture("points");

    @Test
    public void taskCenterShowsTheTasksClaimsTheSignInAndOpensTheGoldMall() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        AppFixture.tap(SettingsTest.scrolledTo(main.findViewById(R.id.re_task_center)));
        MissionAgentActivity tasks = app.next(MissionAgentActivity.class);

        View screen = tasks.getWindow().getDecorView();
        // shownTexts skips views that are not shown, so hidden rows cannot satisfy the checks
        // below.
        List<String> shown = PersonalViews.shownTexts(screen);
        assertTrue(shown.toString(), shown.contains("1280"));
        assertTrue(shown.toString(), shown.contains("每日签到"));
        assertTrue(shown.toString(), shown.contains("分享1篇文章"));
        assertTrue(shown.toString(), shown.contains("+15"));
        assertTrue(shown.toString(), shown.contains("领取奖励"));
        for (String text : List.of("1280", "每日签到", "分享1篇文章", "+15", "领取奖励")) {
            AppFixture.inWindow(PersonalViews.withText(screen, text));
        }

        // The label's direct parent is taken as the task row, so the claim button is looked up
        // inside that row and not as the first ll_mission_complete on the screen.
        View signIn = (View) PersonalViews.withText(screen, "每日签到").getParent();
        AppFixture.tap(signIn.findViewById(R.id.ll_mission_complete));
        app.settle();
        // get(0) is the only claim of this test, so the first request to receive.do must carry the
        // sign-in task's id "160".
        assertEquals("160", app.server.requests("/autoclub/appapi/1.0/receive.do").get(0).params().get("taskId"));
        // The texts are collected again from the same decor view after settle, since the row
        // changes in place without a new screen.
        shown = PersonalViews.shownTexts(screen);
        assertTrue(shown.toString(), shown.contains("已领取"));

        AppFixture.tap(tasks.findViewById(R.id.app_top_banner_right_text));
        CreditActivity mall = app.next(CreditActivity.class);
        assertEquals("71001", app.server.requests("/xsp/s/auto/info/xueChe/duibaLogin.xsp").get(0).params().get("userId"));
        // first walks the tree depth first, so the WebView is found however deeply the mall nests
        // it.
        WebView page = PersonalViews.first(mall.getWindow().getDecorView(), WebView.class);
        assertEquals("https://mall.example.test/duiba/autologin?uid=71001&sign=ab12", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aRefusedClaimShowsTheServersReason() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        AppFixture.tap(SettingsTest.scrolledTo(main.findViewById(R.id.re_task_center)));
        MissionAgentActivity tasks = app.next(MissionAgentActivity.class);

        View share = (View) PersonalViews.withText(tasks.getWindow().getDecorView(), "分享1篇文章").getParent();
        AppFixture.tap(share.findViewById(R.id.ll_mission_complete));
        app.settle();

        assertEquals("172", app.server.requests("/autoclub/appapi/1.0/receive.do").get(0).params().get("taskId"));
        // A toast's view is not on screen, so allTexts, which has no isShown check, is needed;
        // shownTexts would find nothing in it.
        assertTrue(PersonalViews.allTexts(ShadowToast.getLatestToast().getView()).contains("今日分享奖励已领完"));
        // Scoping shownTexts to the share row shows that this row still offers the claim after the
        // refusal.
        assertTrue(PersonalViews.shownTexts(share).contains("领取奖励"));
    }
}
