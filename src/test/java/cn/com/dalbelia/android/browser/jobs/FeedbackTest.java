/*
 * Reaches the feedback screen from the logged-in me tab and checks two outcomes: a message with a
 * picked screenshot is uploaded and posted, and a blank message is refused with a toast and no
 * request. openFeedback is the shared path: it scrolls to the feedback row, taps it, takes the
 * dialog's normal choice and returns the FeedBackActivity. The screenshot is a PNG written into
 * the TemporaryFolder and handed back as the gallery pick's result, so the upload has a real file
 * to read.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.inforCenter.FeedBackActivity;
import cn.com.fentara.android.browser.module.inforCenter.FeedBackFAQActivity;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import server.StandInServer;

/** Job 58: feedback with a screenshot from the me tab, then the FAQ page; an empty text refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Rule public final AppFixture app = new AppFixture("feedback");
    /**
     * Holds the screenshot file; the folder is removed after each test.
     */
    @Rule public final TemporaryFolder files = new TemporaryFolder();

    private FeedBackActivity openFeedback() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        AppFixture.tap(SettingsTest.scrolledTo(main.findViewById(R.id.relativeLayout_feedback)));
        app.settle();
        // The feedback row opens a choice dialog first; its normal option is the one that starts
        // FeedBackActivity.
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.feedback_choice_normal));
        return app.next(FeedBackActivity.class);
    }

    @Test
    public void feedbackWithAScreenshotIsSent() throws IOException {
        FeedBackActivity feedback = openFeedback();
        View screen = feedback.getWindow().getDecorView();
        // The reply text is already on screen when the page opens, before anything is sent.
        assertTrue(PersonalViews.shownTexts(screen).toString(), PersonalViews.shownTexts(screen).contains("您好，问题已记录，感谢反馈"));
        AppFixture.inWindow(PersonalViews.withText(screen, "您好，问题已记录，感谢反馈"));

        File shot = files.newFile("shot.png");
        // A 40 × 30 blue bitmap written as PNG; PNG is lossless and ignores the quality 100, and
        // the file only has to decode as an image.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppFixture.tap(SettingsTest.scrolledTo(feedback.findViewById(R.id.add_feedback_img)));
        app.settle();
        // performClick: the code moves this chooser's window to the display's bottom edge (y = display height) after
        // it is built; the test's window manager leaves its content frame measured 0 px wide there.
        ShadowDialog.getLatestDialog().findViewById(R.id.information_edit_gallery).performClick();
        // The gallery choice starts a GET_CONTENT pick for result; receiveResult returns the
        // file's Uri as the user's pick.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));

        // The opening clause plus one clause repeated five times, so the message wraps over many
        // lines, which the avatar width check below depends on.
        String said = "收藏页打开有点慢，" + "点开收藏的文章要等好几秒才出来，切换到视频收藏也一样，".repeat(5);
        ((EditText) AppFixture.inWindow(feedback.findViewById(R.id.editText))).setText(said);
        AppFixture.tap(SettingsTest.scrolledTo(feedback.findViewById(R.id.textView_publish)));
        // The screenshot is uploaded and the feedback sent from a worker thread of the screen's own.
        for (int i = 0; i < 40 && app.server.requests("/feedback/submit").isEmpty(); i++) {
            app.settle();
        }
        app.settle();

        StandInServer.Request upload = app.server.requests("/upload_quick.jsp").get(0);
        assertTrue(upload.contentType, upload.contentType.startsWith("multipart/form-data"));
        // The part is named test.jpg although the picked file is shot.png, so the check is on the
        // multipart body and not the source name.
        assertTrue(upload.body().contains("filename=\"test.jpg\""));
        StandInServer.Request sent = app.server.requests("/feedback/submit").get(0);
        // content must begin with the typed text directly followed by 用户ID:71001; startsWith
        // leaves room for more after it.
        assertTrue(sent.params().get("content"), sent.params().get("content").startsWith(said + "用户ID:71001"));
        assertEquals("https://img.example.test/feedback/2026/shot71001.jpg", sent.params().get("photo_url"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<String> shown = PersonalViews.shownTexts(screen);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("收藏页打开有点慢")));
        // each row shows its own side's text only
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "您好，问题已记录，感谢反馈"));
        View mine = AppFixture.inWindow(PersonalViews.withText(screen, shown.stream().filter(t -> t.startsWith("收藏页打开有点慢")).findFirst().get()));
        // the long message leaves its avatar its 40dp inside the window
        View avatar = ((View) mine.getParent().getParent()).findViewById(R.id.imageView_right);
        // 40dp in pixels is 40 × density rounded: at density 1.0 the avatar must be 40 px wide, at
        // 2.0 it must be 80.
        assertEquals(Math.round(40 * screen.getResources().getDisplayMetrics().density), AppFixture.inWindow(avatar).getWidth());

        AppFixture.tap(SettingsTest.scrolledTo(feedback.findViewById(R.id.feedback_faq)));
        FeedBackFAQActivity faq = app.next(FeedBackFAQActivity.class);
        assertTrue(PersonalViews.shownTexts(faq.getWindow().getDecorView()).contains("常见问题"));
        AppFixture.inWindow(PersonalViews.withText(faq.getWindow().getDecorView(), "常见问题"));
        WebView page = PersonalViews.first(faq.getWindow().getDecorView(), WebView.class);
        assertEquals(Urls.FEEDBACK_FAQ, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedBackActivity feedback = openFeedback();
        ((EditText) feedback.findViewById(R.id.editText)).setText("   ");
        AppFixture.tap(SettingsTest.scrolledTo(feedback.findViewById(R.id.textView_publish)));
        app.settle();
        assertEquals("提交内容为空,请填写内容！", ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.requests("/feedback/submit").isEmpty());
    }
}
