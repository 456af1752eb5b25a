/*
 * Robolectric tests that walk the app from its main tab to a forum's official clubs and to the
 * user's own clubs, checking each screen's texts and layout and the requests recorded by
 * app.server. applyForm logs in and passes through the club list, club 301's home and its members,
 * then returns the open application form, so both application tests share that path and its
 * checks. One test fills and commits the form, then reads the apply.do parameters and the success
 * dialog. The other commits with no QQ number and expects a toast and no request. The third logs
 * in, switches to the me tab and opens my clubs.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BbsPostsListActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.MyCarClubActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.OfficialCarClubHomeActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.OfficialCarClubListActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.OfficialClubApplyActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.OfficialClubMembersActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;

/** Job 40: a forum's official clubs, a club's home and members, an application to join; my clubs from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class ClubsTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own fixture from the
     * "clubs" data; app.server, app.next and app.settle all come from it.
     */
    @Rule public final AppFixture app = new AppFixture("clubs");

    @Test
    public void officialClubsShowAndAnApplicationIsSent() {
        // The form arrives with fields the app filled in itself; the name starts as 陈明 before the
        // test changes it.
        OfficialClubApplyActivity apply = applyForm();
        assertEquals("陈明", ((EditText) apply.findViewById(R.id.official_club_apply_username)).getText().toString());
        AppFixture.inWindow(apply.findViewById(R.id.official_club_apply_username));
        ((EditText) apply.findViewById(R.id.official_club_apply_username)).setText("陈晓明");
        // Choosing the female option is what makes gender "1" in the request. The test never sets
        // a city, so cityId 4401 and cityName 广州 can only come from what the form already holds.
        AppFixture.tap(apply.findViewById(R.id.official_club_apply_gender_female));
        ((EditText) apply.findViewById(R.id.et_qqCode)).setText("12345678");
        AppFixture.tap(apply.findViewById(R.id.official_club_apply_commit));
        // Settling lets the commit's request go out and its answer come back before the request
        // list and the dialog are read.
        app.settle();

        // The first recorded apply.do request must name club 301, the club opened inside
        // applyForm.
        Map<String, String> form = app.server.requests("/gf/2.0/member/apply.do").get(0).params();
        assertEquals("301", form.get("gfClubId"));
        assertEquals("陈晓明", form.get("realName"));
        assertEquals("1", form.get("gender"));
        assertEquals("4401", form.get("cityId"));
        assertEquals("广州", form.get("cityName"));
        assertEquals("12345678", form.get("qq"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(Views.texts(done.getWindow().getDecorView()).contains("入会申请提交成功！"));
        // the answers stand below the question; 暂不认证 closes it and leaves the form
        Rect title = new Rect(), later = new Rect();
        AppFixture.inWindow(done.findViewById(R.id.title_text)).getGlobalVisibleRect(title);
        AppFixture.inWindow(done.findViewById(R.id.ok_btn)).getGlobalVisibleRect(later);
        // The title's bottom must not pass the button's top. For example, a title ending at y=180
        // and a button starting at y=196 pass. Overlap fails, and so does a button above the
        // title, with both rectangles in the message.
        assertTrue(title + " above " + later, title.bottom <= later.top);
        AppFixture.tap(done.findViewById(R.id.ok_btn));
        // Tapping ok_btn must finish the form activity itself, not only close the dialog.
        assertTrue(apply.isFinishing());
    }

    @Test
    public void anApplicationWithoutAQqNumberIsNotSent() {
        OfficialClubApplyActivity apply = applyForm();
        // The name is prefilled but no QQ number is typed, so the app's own check has to stop the
        // commit.
        AppFixture.tap(apply.findViewById(R.id.official_club_apply_commit));
        app.settle();
        assertEquals("请填写正确的QQ号码", ShadowToast.getTextOfLatestToast());
        // An empty request list shows the check ran before any network call was made.
        assertTrue(app.server.requests("/gf/2.0/member/apply.do").isEmpty());
    }

    @Test
    public void myClubsShowFromTheMeTab() {
        DalbeliaMainTabActivity main = app.toMainTab();
        ForumLogin.logIn(app, main);
        // Index 4 selects the me tab; settling lets its fragment attach before it is looked up in
        // realtabcontent.
        main.tabHost.setCurrentTab(4);
        app.settle();
        Fragment me = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        AppFixture.tap(me.getView().findViewById(R.id.rLayout_myCarClub));
        MyCarClubActivity mine = app.next(MyCarClubActivity.class);
        // The my-clubs request must carry userId 701 for the logged-in account.
        assertEquals("701", app.server.requests("/club/getMyGfClubs.xsp").get(0).params().get("userId"));
        assertTrue(Views.texts(mine).containsAll(List.of("卡罗拉广州车友会", "审核中", "思域佛山车友会")));
        // Being among the view texts is not enough: each one is also passed through
        // AppFixture.inWindow.
        for (String shown : List.of("卡罗拉广州车友会", "审核中", "思域佛山车友会")) {
            AppFixture.inWindow(Views.withText(mine.getWindow().getDecorView(), shown));
        }
    }

    /** Forum 101's official-club row, its club list, a club's home with its members, 申请加入: the form. */
    private OfficialClubApplyActivity applyForm() {
        DalbeliaMainTabActivity main = app.toMainTab();
        ForumLogin.logIn(app, main);
        // The pcautobrowser URI goes through AppUriJumpUtils to forum 101's topic list, as an
        // outside link would.
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://bbs-topics/101");
        BbsPostsListActivity topics = app.next(BbsPostsListActivity.class);
        AppFixture.tap(topics.findViewById(R.id.llayout_officialCarClub));
        OfficialCarClubListActivity clubs = app.next(OfficialCarClubListActivity.class);
        assertTrue(Views.texts(clubs).containsAll(List.of("全部卡罗拉官方车友会", "卡罗拉广州车友会", "卡罗拉深圳车友会")));
        for (String shown : List.of("全部卡罗拉官方车友会", "卡罗拉广州车友会", "卡罗拉深圳车友会")) {
            AppFixture.inWindow(Views.withText(clubs.getWindow().getDecorView(), shown));
        }

        AppFixture.tap(Views.withText(clubs.getWindow().getDecorView(), "卡罗拉广州车友会"));
        OfficialCarClubHomeActivity home = app.next(OfficialCarClubHomeActivity.class);
        // Tapping the Guangzhou club opens its home, and its gfClubHome request must carry
        // gfClubId 301, the same id later sent with the application.
        assertEquals("301", app.server.requests("/club/gfClubHome.xsp").get(0).params().get("gfClubId"));
        assertTrue(Views.texts(home).containsAll(List.of("卡罗拉广州车友会", "36人", "2人", "本周六东湖自驾活动报名")));
        for (String shown : List.of("卡罗拉广州车友会", "36人", "2人", "本周六东湖自驾活动报名")) {
            AppFixture.inWindow(Views.withText(home.getWindow().getDecorView(), shown));
        }
        // the club's QQ group: its name, the number beside it
        android.graphics.Rect name = new android.graphics.Rect(), number = new android.graphics.Rect();
        AppFixture.inWindow(Views.withText(home.getWindow().getDecorView(), "广州一群：")).getGlobalVisibleRect(name);
        AppFixture.inWindow(Views.withText(home.getWindow().getDecorView(), "123456789")).getGlobalVisibleRect(number);
        // The QQ group's label must end at or before the number's left edge, so the two sit side
        // by side and do not overlap.
        assertTrue(name + " before " + number, name.right <= number.left);
        AppFixture.tap(home.findViewById(R.id.rlayout_member));
        // The members screen opens over the club home; home's views stay usable because the apply
        // button is tapped on home afterwards.
        OfficialClubMembersActivity members = app.next(OfficialClubMembersActivity.class);
        assertTrue(Views.texts(members).containsAll(List.of("会长阿强", "早起签到哥", "卡罗拉阿芳")));
        for (String shown : List.of("会长阿强", "早起签到哥", "卡罗拉阿芳")) {
            AppFixture.inWindow(Views.withText(members.getWindow().getDecorView(), shown));
        }

        // tv_applyOrCheck on the club home opens the form that the caller then fills or commits.
        AppFixture.tap(home.findViewById(R.id.tv_applyOrCheck));
        return app.next(OfficialClubApplyActivity.class);
    }
}
