/*
 * Runs the forum features under Robolectric in one pass. The main screen's tab 3 shows the forum
 * fragment, and both of its pager pages are checked. Forum 101 is then opened by URI, and its
 * sign-in and club-dynamics screens are reached from that topic list. Discovery is opened last,
 * from the forum fragment's more button. For each screen the test checks that the texts are
 * present, passes their views through AppFixture.inWindow, and reads the parameters of the single
 * request that fed the screen. The later taps reuse the topics activity and the fragment captured
 * earlier, so the steps must stay in this order.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BbsClubDynamicActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BbsFoundActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BbsPostsListActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.SignedListActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.fragments.BBSMainFragment;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import server.StandInServer;

/** Job 35: the forum tab (square, travel notes), a forum's topic list, its sign-in list and club dynamics, discovery. */
@RunWith(RobolectricTestRunner.class)
public class BbsbrowseTest {

    @Rule public final AppFixture app = new AppFixture("bbsbrowse");

    @Test
    public void forumTabShowsSquareTravelNotesTopicListsSignInsClubDynamicsAndDiscovery() {
        DalbeliaMainTabActivity main = app.toMainTab();
        // Tab index 3 must hold the forum tab; the class check on the fragment below fails if a
        // different tab sits at that index.
        main.tabHost.setCurrentTab(3);
        app.settle();
        app.shot(main);
        // The fragment is looked up by its container id, so it is whichever tab's fragment is
        // current, not a forum fragment by type.
        Fragment forum = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        assertEquals(BBSMainFragment.class, forum.getClass());
        List<String> tab = Views.texts(forum.getView());
        // The expected list includes texts from both pager pages before any switch, and
        // containsAll accepts extra texts in any order. The list's toString is the failure
        // message, so a miss shows everything that was found.
        assertTrue(tab.toString(), tab.containsAll(List.of("最新精选", "提车汇总", "卡罗拉论坛", "思域论坛",
                "新车提车作业，卡罗拉双擎", "12回复", "三张图看懂双擎内饰", "思域自驾川西八日游", "自驾去青海湖", "海南环岛七日")));
        // Only first-page texts are checked in the window here; the travel notes texts are checked
        // after the pager moves to page 1.
        for (String shown : List.of("最新精选", "卡罗拉论坛", "新车提车作业，卡罗拉双擎", "12回复", "三张图看懂双擎内饰", "思域自驾川西八日游")) {
            AppFixture.inWindow(Views.withText(forum.getView(), shown));
        }
        ViewPager pages = forum.getView().findViewById(R.id.bbs_main_viewpager);
        // A false smoothScroll jumps straight to the page, without the scroll animation.
        pages.setCurrentItem(1, false); // the travel notes tab
        app.settle();
        AppFixture.inWindow(Views.withText(forum.getView(), "自驾去青海湖"));
        AppFixture.inWindow(Views.withText(forum.getView(), "海南环岛七日"));
        // Moving back and forth must not refetch either page: only, below, demands exactly one
        // request per path.
        pages.setCurrentItem(0, false);
        app.settle();
        // The first page asks for tag 最新精选 and the travel notes page for type 1.
        assertEquals("最新精选", only("/nocache/bbs/homePage.xsp").params().get("tagName"));
        assertEquals("1", only("/bbs/travelHome.xsp").params().get("type"));

        // The forum is opened by URI, and its list request must carry forumId 101 from the path.
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://bbs-topics/101");
        BbsPostsListActivity topics = app.next(BbsPostsListActivity.class);
        assertEquals("101", only("/nocache/bbs/forums.xsp").params().get("forumId"));
        List<String> list = Views.texts(topics);
        assertTrue(list.toString(), list.containsAll(List.of("【版规】卡罗拉论坛发帖须知", "卡罗拉双擎油耗实测",
                "老王开车", "卡罗拉官方车友会招募中")));
        for (String shown : List.of("【版规】卡罗拉论坛发帖须知", "卡罗拉双擎油耗实测", "老王开车", "卡罗拉官方车友会招募中")) {
            AppFixture.inWindow(Views.withText(topics.getWindow().getDecorView(), shown));
        }

        AppFixture.tap(topics.findViewById(R.id.tv_btn_signed));
        SignedListActivity signed = app.next(SignedListActivity.class);
        assertEquals("101", only("/nocache/bbs/signInList.xsp").params().get("forumId"));
        assertTrue(Views.texts(signed).containsAll(List.of("今日已签到车友：2人", "早起签到哥", "卡罗拉阿芳")));
        for (String shown : List.of("今日已签到车友：2人", "早起签到哥", "卡罗拉阿芳")) {
            AppFixture.inWindow(Views.withText(signed.getWindow().getDecorView(), shown));
        }

        // The tap is again on the topics activity, not on the sign-in screen opened just before.
        AppFixture.tap(topics.findViewById(R.id.tv_club_dynamic));
        BbsClubDynamicActivity dynamics = app.next(BbsClubDynamicActivity.class);
        assertEquals("101", only("/bbs/clubTopicList.xsp").params().get("forumId"));
        assertTrue(Views.texts(dynamics).containsAll(List.of("周末车友会烧烤聚会", "会长阿强", "车友会成员新车到店")));
        for (String shown : List.of("周末车友会烧烤聚会", "会长阿强", "车友会成员新车到店")) {
            AppFixture.inWindow(Views.withText(dynamics.getWindow().getDecorView(), shown));
        }

        // The more button of the forum fragment from the first step opens discovery, which lists
        // letters along with brand names.
        AppFixture.tap(forum.getView().findViewById(R.id.forum_recent_more));
        BbsFoundActivity found = app.next(BbsFoundActivity.class);
        assertTrue(Views.texts(found).toString(), Views.texts(found).containsAll(List.of("选择论坛", "B", "本田", "F", "丰田")));
        AppFixture.inWindow(Views.withText(found.getWindow().getDecorView(), "选择论坛"));
        AppFixture.inWindow(Views.withText(found.getWindow().getDecorView(), "丰田"));
    }

    /**
     * Returns the one request sent to path; any other count fails with the path as the message,
     * which also catches duplicate fetches.
     */
    private StandInServer.Request only(String path) {
        List<StandInServer.Request> sent = app.server.requests(path);
        assertEquals(path, 1, sent.size());
        return sent.get(0);
    }
}
