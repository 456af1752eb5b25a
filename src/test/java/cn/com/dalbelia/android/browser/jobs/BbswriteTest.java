/*
 * Writes forum posts end to end. forum101 logs in and opens forum 101's topic list, newPost opens
 * the editor through the post button's menu, and write fills the title and body. The first test
 * adds one gallery picture, opens and closes its slide-out menu, crops it and compares the saved
 * crop with what the crop view showed. It then runs the started upload service by hand and checks
 * the image upload and the topic request. The second test saves a draft on back and reopens it
 * through the draft prompt. The third, logged out, goes from the travel notes edit button through
 * the forum's login dialog to the login screen and back.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BbsPostsListActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PhotoShowActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsPostAsyncService;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.DraftBoxActivity;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendActivity;
import cn.com.fentara.android.bbs.browser.module.widget.QuickLogingDialogBbs;
import cn.com.fentara.android.bbs.common.cropphoto.CropActivity;
import cn.com.fentara.android.browser.cropphoto.CropImageView;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import server.StandInServer;

/** Job 37: a post with text and a picture written in the chosen forum and sent through the upload service; a draft saved and reopened. */
@RunWith(RobolectricTestRunner.class)
public class BbswriteTest {

    @Rule public final AppFixture app = new AppFixture("bbswrite");

    @Test
    public void aPostWithTextAndAPictureIsSentToTheChosenForum() {
        BbsPostsListActivity forum = forum101();
        PostSendActivity editor = newPost(forum);
        write(editor, "卡罗拉双擎提车记", "今天去4S店提车，全程顺利。");
        AppFixture.inWindow(editor.findViewById(R.id.post_title_item_txt));
        AppFixture.inWindow(editor.findViewById(R.id.post_content_item_txt));

        // The gallery holds exactly one picture: the album grid must show one item, and the
        // picture's file length bounds the uploaded body below.
        File picture = DeviceGallery.withOnePicture("IMG_0001.jpg");
        // The storage read permission is granted before the add-picture tap opens the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppFixture.tap(editor.findViewById(R.id.bbs_post_bottom_addpic));
        PhotoShowActivity album = app.next(PhotoShowActivity.class);
        GridView pictures = album.findViewById(R.id.gridView);
        assertEquals(1, pictures.getAdapter().getCount());
        AppFixture.inWindow(pictures.getChildAt(0));
        // The first cell's checkbox selects the picture and selectedBtn confirms it; returnResult
        // hands the album's result to the editor.
        AppFixture.tap(pictures.getChildAt(0).findViewById(R.id.checkBox));
        AppFixture.tap(album.findViewById(R.id.selectedBtn));
        Views.returnResult(album, editor);
        // the picture's menu button slides rotate and delete out to its left, where a person taps them; a second tap closes it
        app.settle();
        // The editor is drawn so that the new picture row has real views before its menu button is
        // looked up.
        Views.drawFrames(editor);   // the list lays out its new picture row
        View menu = editor.findViewById(R.id.post_image_item_extra);
        AppFixture.tap(menu);
        // Each menu tap is followed by 400 ms of main-looper time, so the slide runs before
        // anything is measured or tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        for (int id : new int[] {R.id.post_image_item_del, R.id.post_image_item_rotate}) {
            // Delete and rotate must each be at least 20 px wide and carry a drawable, so a
            // collapsed menu fails.
            View item = AppFixture.inWindow(editor.findViewById(id));
            assertTrue(item.getWidth() >= 20 && ((android.widget.ImageView) item).getDrawable() != null);
        }
        AppFixture.tap(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // a tap on the picture opens the crop page: what the frame shows there is what 完成 keeps
        AppFixture.tap(editor.findViewById(R.id.post_image_item_img));
        CropActivity crop = app.next(CropActivity.class);
        Views.drawFrames(crop);
        CropImageView cropView = crop.findViewById(R.id.image);
        // The crop view is drawn into a bitmap of its own size, which stands for the screen. The
        // crop rectangle is in the same view coordinates, so screen pixels can be read at its
        // centre.
        Bitmap shown = Bitmap.createBitmap(cropView.getWidth(), cropView.getHeight(), Bitmap.Config.ARGB_8888);
        cropView.draw(new Canvas(shown));
        RectF frame = cropView.getCropRect();
        AppFixture.tap(crop.findViewById(R.id.save));
        Bitmap kept = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getStringExtra("path"));
        // scale is view pixels per saved pixel. For example, a 600 px wide frame over a 300 px
        // wide saved image gives 2, so a 16 px view offset maps to 8 px in the saved image.
        float scale = frame.width() / kept.getWidth();
        // Four points, 16 px diagonally around the frame centre, are compared between the screen
        // and the saved file. The summed RGB difference must stay under 120: for example, gaps of
        // 30, 40 and 50 add up to 120 and fail. Small colour changes pass, but a cut from a
        // different part of the picture does not.
        for (int dx : new int[] {-16, 16}) {
            for (int dy : new int[] {-16, 16}) {
                int seen = shown.getPixel(Math.round(frame.centerX() + dx), Math.round(frame.centerY() + dy));
                int cut = kept.getPixel(Math.round(kept.getWidth() / 2f + dx / scale), Math.round(kept.getHeight() / 2f + dy / scale));
                assertTrue(Integer.toHexString(seen) + " shown, " + Integer.toHexString(cut) + " kept",
                        Math.abs(Color.red(seen) - Color.red(cut)) + Math.abs(Color.green(seen) - Color.green(cut))
                                + Math.abs(Color.blue(seen) - Color.blue(cut)) < 120);
            }
        }
        // The crop's result goes back to the editor the same way the album's did.
        Views.returnResult(crop, editor);
        app.settle();

        // The banner's right text sends the post; it starts the upload service, which is built and
        // started by hand, and Sent.awaited waits for the topic request.
        AppFixture.tap(editor.findViewById(R.id.app_top_banner_right_text));
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BbsPostAsyncService.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildService(BbsPostAsyncService.class, upload).create().startCommand(0, 1);
        Map<String, String> post = Sent.awaited(app, "/infoapi/1/topic/create.ajax").params();

        // The picture goes up as multipart form data, and its body must exceed half the file size:
        // a 40000 byte file needs more than 20000 bytes uploaded.
        StandInServer.Request image = app.server.requests("/upload_quick.jsp").get(0);
        assertTrue(image.contentType.startsWith("multipart/form-data"));
        assertTrue(image.body.length > picture.length() / 2);
        // fid 101 ties the post to the forum opened by forum101.
        assertEquals("101", post.get("fid"));
        assertEquals("卡罗拉双擎提车记", post.get("title"));
        assertTrue(post.get("topicText"), post.get("topicText").contains("今天去4S店提车，全程顺利。"));
        // The topic text must hold both the typed body and the image name img0001_700x700.jpg.
        assertTrue(post.get("topicText"), post.get("topicText").contains("img0001_700x700.jpg"));
        // Main-looper time lets the success toast appear before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(Views.texts(ShadowToast.getLatestToast().getView()).contains("发表成功"));
    }

    @Test
    public void aSavedDraftIsKeptAndReopens() {
        BbsPostsListActivity forum = forum101();
        PostSendActivity editor = newPost(forum);
        write(editor, "周末洗车小技巧", "先冲洗再打泡沫。");
        // Back with unsent text brings up the question whether to save to the draft box; 保存 must
        // finish the editor.
        editor.onBackPressed();
        app.settle(); // the question is laid out
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Views.texts(ask.getWindow().getDecorView()).contains("尚未发送，是否保存到草稿箱？"));
        AppFixture.tap(Views.withText(ask.getWindow().getDecorView(), "保存"));
        assertTrue(editor.isFinishing());

        // Opening a new post again brings up a dialog that offers the draft box.
        PostSendActivity again = newPost(forum);
        Dialog found = ShadowDialog.getLatestDialog();
        assertTrue(Views.texts(found.getWindow().getDecorView()).contains("发现你还有帖子未发哦"));
        AppFixture.tap(Views.withText(found.getWindow().getDecorView(), "进入草稿箱"));
        DraftBoxActivity drafts = app.next(DraftBoxActivity.class);
        assertTrue(Views.texts(drafts).containsAll(List.of("周末洗车小技巧", "卡罗拉论坛")));
        AppFixture.inWindow(Views.withText(drafts.getWindow().getDecorView(), "周末洗车小技巧"));
        AppFixture.inWindow(Views.withText(drafts.getWindow().getDecorView(), "卡罗拉论坛"));
        // Tapping the draft's row opens an editor that must show the saved title and body.
        Views.tapRow(drafts.getWindow().getDecorView(), "周末洗车小技巧");
        PostSendActivity reopened = app.next(PostSendActivity.class);
        assertTrue(Views.texts(reopened).containsAll(List.of("周末洗车小技巧", "先冲洗再打泡沫。")));
        AppFixture.inWindow(reopened.findViewById(R.id.post_title_item_txt));
        AppFixture.inWindow(reopened.findViewById(R.id.post_content_item_txt));
    }

    @Test
    public void loggedOutPostAsksForTheLoginScreen() {
        DalbeliaMainTabActivity main = app.toMainTab();
        // Nobody logs in here: tab 3 is the forum tab, and page 1 of its pager holds the travel
        // notes edit button.
        main.tabHost.setCurrentTab(3);
        app.settle();
        View forum = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getView();
        ((ViewPager) forum.findViewById(R.id.bbs_main_viewpager)).setCurrentItem(1);
        app.settle();
        Views.drawFrames(main); // the travel notes page slides in
        AppFixture.tap(forum.findViewById(R.id.bbs_travel_edit));
        Dialog logging = ShadowDialog.getLatestDialog();
        // The forum's own login dialog comes first. After a settle, the latest dialog must have
        // the permission-cancel view, which shows that the app's login took the request.
        assertTrue(logging instanceof QuickLogingDialogBbs);
        app.settle();
        View cancel = ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission_cancel);
        assertNotNull("the app's login took the forum's request", cancel);
        AppFixture.tap(cancel);
        // The one-tap SDK's refusal starts the login screen from a worker thread.
        for (int i = 0; i < 20 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            app.settle();
        }
        LoginActivity login = app.next(LoginActivity.class);
        // By the time the login screen is up, the forum's login dialog must be closed.
        assertFalse(logging.isShowing());
        // After a password login the login screen must finish, the account must be logged in and
        // the main screen must still be on tab 3.
        MeTabLogin.withPassword(app, login, "chezhu701", "secret701");
        assertTrue(login.isFinishing());
        assertTrue(AccountUtils.isLogin(main));
        assertEquals(3, main.tabHost.getCurrentTab());
    }

    /**
     * Logs in first and then opens forum 101 by URI, so posts written from here carry fid 101.
     */
    private BbsPostsListActivity forum101() {
        DalbeliaMainTabActivity main = app.toMainTab();
        ForumLogin.logIn(app, main);
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://bbs-topics/101");
        return app.next(BbsPostsListActivity.class);
    }

    /** The forum's post button, 普通帖 in its menu: the post editor for this forum. */
    private PostSendActivity newPost(BbsPostsListActivity forum) {
        AppFixture.tap(forum.findViewById(R.id.iv_post));
        // The menu is settled so its items have positions before they are measured.
        app.settle(); // the menu is laid out
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Rect normal = new Rect(), question = new Rect();
        AppFixture.inWindow(Views.withText(menu, "普通帖")).getGlobalVisibleRect(normal);
        AppFixture.inWindow(Views.withText(menu, "提问帖")).getGlobalVisibleRect(question);
        // 普通帖 must lie wholly above 提问帖 in global screen coordinates before normal_post is tapped
        // by its id.
        assertTrue(normal + " above " + question, normal.bottom <= question.top);
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.normal_post));
        return app.next(PostSendActivity.class);
    }

    /**
     * Sets the title and body fields' text directly on the editor's two fields.
     */
    private static void write(PostSendActivity editor, String title, String text) {
        ((EditText) editor.findViewById(R.id.post_title_item_txt)).setText(title);
        ((EditText) editor.findViewById(R.id.post_content_item_txt)).setText(text);
    }
}
