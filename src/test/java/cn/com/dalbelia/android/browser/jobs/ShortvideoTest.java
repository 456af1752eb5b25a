/*
 * Opens the short-video screen from the video tab's small-video page and checks the page that its
 * pager adapter currently shows. The checks cover the cover texts, the player's media item, the
 * comments and intro panel, likes, comments sent through a dialog, and the share and report
 * sheets. openVideo is the shared way in: it moves the tab's pager to item 2, draws frames, and
 * taps the row holding the chosen title. AlivcLittlePlayerActivity must then be taken before
 * NewVideoActivity, whose current fragment's view every test uses. writeComment opens the comment
 * dialog from the cover, and last() returns the newest request for a path.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.community.share.ShareBottomDialog;
import cn.com.fentara.android.video.NewVideoActivity;
import com.aliyun.apsara.alivclittlevideo.activity.AlivcLittlePlayerActivity;
import server.StandInServer;

/**
 * Job 12: the video tab's small-video feed opens the short-video screen (NewVideoActivity) with the video, its
 * comments and its share sheet; a logged-in user likes it and sends a comment; an empty comment is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortvideoTest {

    @Rule public final AppFixture app = new AppFixture("shortvideo");

    @Test
    public void smallVideoOpensWithItsCommentsAndShareSheet() {
        View page = openVideo(app.toMainTab());
        // The cover over the video: the author and the title line (title # description).
        AppFixture.inWindow(PersonalViews.withText(page, "@车主小林"));
        // The title line joins title and description with #, so startsWith still passes if more
        // text follows.
        String info = AppFixture.inWindow((TextView) page.findViewById(R.id.tv_info_title)).getText().toString();
        assertTrue(info, info.startsWith("凌风夜间灯光秀#晚上试了一下凌风的氛围灯和尾灯"));
        // anyMatch rather than last(): only some detail request naming video 901 is required, not
        // that it was the most recent one.
        assertTrue(app.server.requests("/bff/video/videoDetail").stream().anyMatch(r -> "901".equals(r.params().get("videoId"))));
        PlayerView player = page.findViewById(R.id.player_view);
        // The player's current media item URI shows that the detail answer reached the player.
        assertEquals("https://video.autosite.example/sv901.mp4",
                player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());

        // 评论 on the cover's bar opens the panel below the video on its comments tab.
        AppFixture.tap(page.findViewById(R.id.cover_layout).findViewById(R.id.cmt));
        app.settle();
        AppFixture.inWindow(PersonalViews.withText(page, "评论 2"));
        AppFixture.inWindow(PersonalViews.withText(page, "这灯光晚上真显眼"));
        AppFixture.inWindow(PersonalViews.withText(page, "氛围灯可以换颜色吗"));
        // The comment list is asked for by the video's page URL, not by its id.
        assertEquals("https://www.autosite.example/sv/901.html", last("/action/comment/list_cmt.jsp").params().get("url"));
        // Its 简介 tab shows the title and the description.
        AppFixture.tap(PersonalViews.withText(page, "简介"));
        app.settle();
        AppFixture.inWindow(PersonalViews.withText(page, "凌风夜间灯光秀"));
        AppFixture.inWindow(PersonalViews.withText(page, "晚上试了一下凌风的氛围灯和尾灯"));

        // This share button lies in the panel's bottom bar, not on the cover.
        AppFixture.tap(page.findViewById(R.id.sheetBottomBar).findViewById(R.id.share));
        app.settle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareBottomDialog);
        assertTrue(share.isShowing());
    }

    @Test
    public void loggedInUserLikesAndComments() {
        View page = openVideo(MeTabLogin.loggedIn(app));
        AppFixture.tap(page.findViewById(R.id.cover_layout).findViewById(R.id.like_container));
        app.settle();
        // The like request body is JSON with videoId as a number, so the check matches the
        // unquoted 901.
        assertTrue(last("/bff/video/like").body().contains("\"videoId\":901"));
        assertEquals("89", ((TextView) page.findViewById(R.id.like)).getText().toString());

        AlertDialog write = writeComment(page);
        ((EditText) PersonalViews.first(write.getWindow().getDecorView(), EditText.class)).setText("灯光确实好看");
        AppFixture.tap(write.getButton(DialogInterface.BUTTON_POSITIVE));
        app.settle();
        StandInServer.Request sent = last("/action/comment/create_utf8.jsp");
        assertEquals("灯光确实好看", sent.params().get("content"));
        // The comment is sent with id 77901, which differs from the video id 901 used elsewhere.
        assertEquals("77901", sent.params().get("id"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // the top bar's more: the share sheet with the operation panel, its rows with their words; 举报 closes the sheet
        // for the report panel
        AppFixture.tap(page.getRootView().findViewById(R.id.top_bar).findViewById(R.id.more));
        app.settle();
        Dialog share = ShadowDialog.getLatestDialog();
        View sheet = share.getWindow().getDecorView();
        AppFixture.inWindow(PersonalViews.withText(sheet, "倍速"));
        AppFixture.tap(sheet.findViewById(R.id.reportTv));
        app.settle();
        // The report tap dismisses the share dialog, so the newest dialog after it is the report
        // panel with its submit word.
        assertFalse(share.isShowing());
        AppFixture.inWindow(PersonalViews.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交"));
    }

    @Test
    public void emptyCommentIsRefused() {
        View page = openVideo(MeTabLogin.loggedIn(app));
        AlertDialog write = writeComment(page);
        // Nothing is typed, so the send is refused with a toast and no create request is recorded
        // at all.
        AppFixture.tap(write.getButton(DialogInterface.BUTTON_POSITIVE));
        app.settle();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.requests("/action/comment/create_utf8.jsp").isEmpty());
    }

    /** Video tab, small-video page, the first video: the short-video screen's current page. */
    private View openVideo(DalbeliaMainTabActivity main) {
        // Tab index 1 is the video tab; item 2 of its pager is the small-video page.
        main.tabHost.setCurrentTab(1);
        app.settle();
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        ((ViewPager) tab.getView().findViewById(R.id.content)).setCurrentItem(2);
        app.settle();
        Views.drawFrames(main);
        app.settle();
        // A title from another row proves the feed has loaded before the target row is searched
        // for.
        assertNotNull(PersonalViews.withText(tab.getView(), "星岚后备箱能装多少"));
        View row = PersonalViews.withText(tab.getView(), "凌风夜间灯光秀");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        AppFixture.tap(row);
        // The player activity is started first and must be taken before NewVideoActivity can be.
        app.next(AlivcLittlePlayerActivity.class);
        NewVideoActivity video = app.next(NewVideoActivity.class);
        return video.pageAdapter.currentFragment().getView();
    }

    private AlertDialog writeComment(View page) {
        // The comment input on the cover opens an AlertDialog, which is taken as the newest
        // dialog.
        AppFixture.tap(page.findViewById(R.id.cover_layout).findViewById(R.id.cmtInput));
        app.settle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private StandInServer.Request last(String path) {
        List<StandInServer.Request> found = app.server.requests(path);
        // The test fails naming the path when no request was sent there; otherwise the newest
        // request is returned.
        assertTrue("no request to " + path, !found.isEmpty());
        return found.get(found.size() - 1);
    }
}
