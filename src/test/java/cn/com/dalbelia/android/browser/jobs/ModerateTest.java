package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BbsCreamSetActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BbsDeleteSetActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BbsPickTopSetActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostOperationActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.BbsChooseActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;

/** Job 39: a moderator (the post's answer grants the rights) creams, tops, deletes, locks and moves a post. */
@RunWith(RobolectricTestRunner.class)
public class ModerateTest {

    @Rule public final AppFixture app = new AppFixture("moderate");

    @Test
    public void aModeratorCreamsTopsDeletesLocksAndMovesAPost() {
        DalbeliaMainTabActivity main = app.toMainTab();
        ForumLogin.logIn(app, main);
        // Running 5 seconds of delayed main-looper work here lets that preload finish before the
        // post opens instead of firing in the middle of the moderation steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the forum list that the main tab preloads
        app.settle();
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://bbs-topic/9001");
        PostsActivity post = app.next(PostsActivity.class);

        BbsCreamSetActivity cream = manage(post, "加精华", BbsCreamSetActivity.class);
        // The cream screen must offer all four categories, and each must also lie inside the
        // window, not only in the view tree.
        assertTrue(Views.texts(cream).containsAll(List.of("普通精华", "推荐精华", "提车作业", "用车心得")));
        for (String shown : List.of("普通精华", "推荐精华", "提车作业", "用车心得")) {
            AppFixture.inWindow(Views.withText(cream.getWindow().getDecorView(), shown));
        }
        ((EditText) cream.findViewById(R.id.et_cause)).setText("图文并茂");
        AppFixture.tap(cream.findViewById(R.id.tv_confirm));
        app.settle();
        // get(0) reads the first pick request for the post. The test taps no category, so type and
        // pickClassify are whatever the screen sends without a choice, and reason is the typed
        // cause.
        Map<String, String> pick = app.server.requests("/action/topic/pick.ajax").get(0).params();
        assertEquals("9001", pick.get("tids"));
        assertEquals("101", pick.get("fid"));
        assertEquals("pickA", pick.get("type"));
        assertEquals("2", pick.get("pickClassify"));
        assertEquals("图文并茂", pick.get("reason"));
        assertResult(cream, "加精成功");

        BbsPickTopSetActivity top = manage(post, "置顶帖子", BbsPickTopSetActivity.class);
        WebView page = top.findViewById(R.id.bbs_pick_top_webview);
        // The top screen is a WebView. Its last loaded URL must carry the stick page together with
        // forum 101 and topic 9001.
        String stick = shadowOf(page).getLastLoadedUrl();
        assertTrue(stick, stick.contains("/nocache/bbs/stick.xsp") && stick.contains("fid=101") && stick.contains("tids=9001"));
        // No page runs here, so the link is handed directly to the client's
        // shouldOverrideUrlLoading with code=0 and an encoded msg. The screen must then show its
        // toast and finish.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "pcaction://bbs-stick?code=0&msg=%E7%BD%AE%E9%A1%B6%E6%88%90%E5%8A%9F");
        assertResult(top, "置顶成功");

        BbsDeleteSetActivity delete = manage(post, "删帖", BbsDeleteSetActivity.class);
        AppFixture.inWindow(Views.withText(delete.getWindow().getDecorView(), "内容重复发表"));
        // The tapped reason row decides the reason parameter, so the request must carry the same
        // text.
        Views.tapRow(delete.getWindow().getDecorView(), "内容重复发表");
        AppFixture.tap(delete.findViewById(R.id.bbs_delete_set_top_confirm));
        app.settle();
        Map<String, String> deleted = app.server.requests("/v3/bbs/deleteTopic").get(0).params();
        assertEquals("9001", deleted.get("tid"));
        assertEquals("内容重复发表", deleted.get("reason"));
        assertResult(delete, "删帖成功");

        PostOperationActivity lock = manage(post, "锁帖子", PostOperationActivity.class);
        // Tapping post_dayWeek_tv chooses the lock length, which the lock request then sends as
        // expirationDate 7 together with the typed reason.
        AppFixture.tap(lock.findViewById(R.id.post_dayWeek_tv));
        ((EditText) lock.findViewById(R.id.post_reason_ed)).setText("争吵过多");
        AppFixture.tap(lock.findViewById(R.id.app_top_banner_right_text));
        app.settle();
        Map<String, String> locked = app.server.requests("/topic/lockTopic.ajax").get(0).params();
        assertEquals("9001", locked.get("tid"));
        assertEquals("7", locked.get("expirationDate"));
        assertEquals("争吵过多", locked.get("reason"));
        assertResult(lock, "锁帖成功");

        PostOperationActivity move = manage(post, "移动帖子", PostOperationActivity.class);
        // Moving opens BbsChooseActivity, where the test picks the brand row 丰田 and then a forum
        // row. returnResult delivers the choice to the move screen, which must show the forum
        // before the reason is typed.
        AppFixture.tap(move.findViewById(R.id.post_move_lly));
        BbsChooseActivity target = app.next(BbsChooseActivity.class);
        Views.awaitText(app, target, "丰田");
        Views.tapRow(target.getWindow().getDecorView(), "丰田");
        Views.drawFrames(target); // the brand's forums slide in
        AppFixture.inWindow(Views.withText(target.getWindow().getDecorView(), "凯美瑞论坛"));
        Views.tapRow(target.getWindow().getDecorView(), "凯美瑞论坛");
        Views.returnResult(target, move);
        assertTrue(Views.texts(move).contains("凯美瑞论坛"));
        app.settle(); // the screen lays out the chosen forum
        AppFixture.inWindow(Views.withText(move.getWindow().getDecorView(), "凯美瑞论坛"));
        ((EditText) move.findViewById(R.id.post_reason_ed)).setText("请发到对应车系");
        AppFixture.tap(move.findViewById(R.id.app_top_banner_right_text));
        app.settle();
        Map<String, String> moved = app.server.requests("/topic/move.ajax").get(0).params();
        assertEquals("9001", moved.get("tid"));
        // toFid 103 is the id of the forum picked in the chooser, sent with topic 9001.
        assertEquals("103", moved.get("toFid"));
        assertResult(move, "移帖成功");

        // the post page's own 加精华 link opens the same choices
        WebView web = BbsreadTest.web(post);
        // The client must handle the add-to-digest link itself by returning true, and it starts a
        // new cream screen with at least the first two categories.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "pcaction://add-to-digest/"));
        assertTrue(Views.texts(app.next(BbsCreamSetActivity.class)).containsAll(List.of("普通精华", "推荐精华")));
    }

    /** The post's menu, 管理, then the action in the moderation list: the action's screen. */
    private <T extends Activity> T manage(PostsActivity post, String action, Class<T> screen) {
        // Each call goes menu button, dialog, manager row, then popup row. The dialog and popup
        // are read as the latest ones Robolectric saw, so nothing else may open in between.
        AppFixture.tap(post.findViewById(R.id.iv_bbs_menus));
        app.settle(); // the menu is laid out
        // the menu's rows lie inside the window with their pictures
        ImageView landlord = AppFixture.inWindow(ShadowDialog.getLatestDialog().findViewById(R.id.iv_landlord_or_all));
        // The landlord icon in the menu must have a drawable set, not only be placed in the
        // window.
        assertNotNull(landlord.getDrawable());
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_manager_post));
        app.settle();
        // The 管理 row opens a PopupWindow. The row whose text equals action is tapped in its
        // content, and the screen that tap starts is returned as T.
        View actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Views.tapRow(actions, action);
        return app.next(screen);
    }

    /** The screen shows the answer's message and closes. */
    private static void assertResult(Activity screen, String message) {
        // Idling runs the queued main-thread work first, so the toast is shown and finish has been
        // called before either is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Views.texts(ShadowToast.getLatestToast().getView()).contains(message));
        assertTrue(screen.isFinishing());
    }
}
