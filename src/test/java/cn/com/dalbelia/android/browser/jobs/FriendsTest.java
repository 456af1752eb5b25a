/*
 * Drives the follows-and-fans screens from a logged-in Me tab. It checks the follows and fans
 * pages and the mutual-follow mark, flips the pager to the fans page and back, then opens one
 * followed user's page. There it unfollows and refollows, checking the focus requests the server
 * logged and the toast after each tap. Last it opens that user's own follows. The private helpers
 * find a page by its fragment's "type" argument and a list row by a shown text.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.informationcenter.myfriend.MyFriendMainActivity;
import cn.com.fentara.android.browser.module.informationcenter.otherfriend.OtherFriendMainActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;

/** Job 50: my follows and fans from the stand-in, unfollowing and following a user on their page, their follows. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    /**
     * A fresh fixture is built for each test from the "friends" name; app.server's request log and
     * app.next come from it.
     */
    @Rule public final AppFixture app = new AppFixture("friends");

    /**
     * The whole path runs as one test, because each step starts from the screen the step before
     * left open.
     */
    @Test
    public void myFollowsAndFansShowAndAFollowIsUndoneAndRedoneOnTheUsersPage() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        MeTabLogin.backTo(app, main);
        // The attention row is first brought on screen by SettingsTest.scrolledTo, then tapped.
        AppFixture.tap(SettingsTest.scrolledTo(main.findViewById(R.id.personal_attention_rl)));
        MyFriendMainActivity friends = app.next(MyFriendMainActivity.class);
        // page() looks the fragment up again on every call, so each check reads that fragment's
        // current view.
        List<String> follows = PersonalViews.shownTexts(page(friends, "friend"));
        assertTrue(follows.toString(), follows.contains("车友阿杰"));
        assertTrue(follows.toString(), follows.contains("小林说车"));
        assertTrue(follows.toString(), follows.contains("320"));
        // The texts must be in the window as well as in the list, not only bound somewhere in the
        // view tree.
        inWindow(page(friends, "friend"), "车友阿杰", "小林说车", "320");
        // Mutual follows are marked from the state answer.
        assertTrue(row(page(friends, "friend"), "车友阿杰").findViewById(R.id.friends_mutualFocus).isShown());
        // 小林说车 is followed but not mutual, so its mark stays hidden; this matches the fans check
        // below, where only 车友阿杰 appears.
        assertFalse(row(page(friends, "friend"), "小林说车").findViewById(R.id.friends_mutualFocus).isShown());
        List<String> fans = PersonalViews.shownTexts(page(friends, "fans"));
        assertTrue(fans.toString(), fans.contains("车友阿杰"));
        assertFalse(fans.toString(), fans.contains("小林说车"));
        // Swiped to the fans' page, its rows are in the window; back to the follows.
        ViewPager pager = friends.findViewById(R.id.friend_viewpager);
        // Passing smoothScroll false jumps straight to the page with no animation, so one settle
        // lays it out; item 1 holds the fans and item 0 the follows.
        pager.setCurrentItem(1, false);
        app.settle();
        inWindow(page(friends, "fans"), "车友阿杰");
        pager.setCurrentItem(0, false);
        app.settle();

        PersonalViews.tapRow(page(friends, "friend"), "小林说车");
        OtherInforCenterMainActivity user = app.next(OtherInforCenterMainActivity.class);
        TextView follow = AppFixture.inWindow(user.findViewById(R.id.attention_btn));
        // The user is followed, so the button starts as 取消关注 and a tap unfollows.
        assertEquals("取消关注", follow.getText().toString());
        AppFixture.tap(follow);
        app.settle();
        // Of every logged focus.jsp request, the first with act=delete is taken; get() throws
        // NoSuchElementException if the tap sent none.
        Map<String, String> undone = app.server.requests("/auto_bip_back_intf/intf/focus.jsp").stream()
                .map(r -> r.params()).filter(p -> "delete".equals(p.get("act"))).findFirst().get();
        assertEquals("71001", undone.get("accountId"));
        assertEquals("72003", undone.get("friendId"));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals("添加关注", follow.getText().toString());

        // The same view now reads 添加关注, so the second tap follows again. anyMatch is used because
        // the earlier delete request stays in the log.
        AppFixture.tap(follow);
        app.settle();
        assertTrue(app.server.requests("/auto_bip_back_intf/intf/focus.jsp").stream()
                .anyMatch(r -> "add".equals(r.params().get("act")) && "72003".equals(r.params().get("friendId"))));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("取消关注", follow.getText().toString());

        // That user's own follows.
        AppFixture.tap(user.findViewById(R.id.my_friend));
        OtherFriendMainActivity theirs = app.next(OtherFriendMainActivity.class);
        List<String> theirFollows = PersonalViews.shownTexts(page(theirs, "friend"));
        assertTrue(theirFollows.toString(), theirFollows.contains("老周聊新能源"));
        assertTrue(theirFollows.toString(), theirFollows.contains("阿May"));
        inWindow(page(theirs, "friend"), "老周聊新能源", "阿May", "关注", "粉丝");   // each count with its word
        // The other user's follows screen shows their name plus 的好友 in the window's texts, so the
        // check runs on the whole decor view.
        assertTrue(PersonalViews.shownTexts(theirs.getWindow().getDecorView()).contains("小林说车的好友"));
    }

    /** Each text is shown inside the window. */
    private static void inWindow(View root, String... texts) {
        // Each text is looked up under root separately, so a text may sit in any row.
        for (String text : texts) AppFixture.inWindow(PersonalViews.withText(root, text));
    }

    /** The list row that shows the text. */
    private static View row(View list, String text) {
        // Walks up from the matching text view until its parent is an AbsListView, so the result
        // is the row item itself, on which the row's own child views are found.
        View view = PersonalViews.withText(list, text);
        while (!(view.getParent() instanceof android.widget.AbsListView)) view = (View) view.getParent();
        return view;
    }

    /** The list page of the given type ("friend": follows, "fans"). */
    private static View page(FragmentActivity activity, String type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments without arguments are skipped. The first whose "type" argument equals the
            // asked type gives its view, which is null while the fragment has no view.
            if (f.getArguments() != null && type.equals(f.getArguments().getString("type"))) return f.getView();
        }
        // Reached only when no fragment of that type exists, so the test fails with the type
        // named.
        throw new AssertionError("no page " + type);
    }
}
