/*
 * Robolectric tests that log in through MeTabLogin, open each message screen from its row on the
 * me tab, and check that the server's messages appear as visible texts inside the window. Rows are
 * brought into view with SettingsTest.scrolledTo before each tap, and each screen is finished
 * before the next row is opened. A reply starts from a tapped list row and the 回复 item of its
 * dialog, picked by choose, and is checked through the request it sends and the toast. The
 * inWindow helper asserts that each given text is found and lies inside the window.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage.MyMessageActivityNew;
import cn.com.fentara.android.browser.module.informationcenter.mycomment.MyCommentAcitivity;
import cn.com.fentara.android.browser.module.informationcenter.mymessage.MyMessageAcitivity;
import cn.com.fentara.android.browser.module.informationcenter.mymessage.MyMessageReplyActivity;
import cn.com.fentara.android.browser.module.informationcenter.systemmessage.SystemMessageActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;

/**
 * Job 48: the messages of the me tab (logged in): forum replies and likes, comment replies, system notices and my
 * comments from the stand-in; a reply to a comment written from the list is sent; an empty forum reply is not.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * The fixture is built with "messages"; each test logs in afresh through MeTabLogin.
     */
    @Rule public final AppFixture app = new AppFixture("messages");

    @Test
    public void theMessageListsShowTheStandInsMessagesAndACommentGetsAReply() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);

        // scrolledTo brings the row onto the screen before the tap, as a person would have to
        // scroll to it.
        AppFixture.tap(SettingsTest.scrolledTo(main.findViewById(R.id.post_reply_btn)));
        MyMessageActivityNew forum = app.next(MyMessageActivityNew.class);
        List<String> shown = PersonalViews.shownTexts(forum.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("楼主的油耗是市区还是高速？"));
        assertTrue(shown.toString(), shown.contains("途岳小李"));
        assertTrue(shown.toString(), shown.contains("冬天胎压记得多看看"));
        inWindow(forum, "楼主的油耗是市区还是高速？", "途岳小李", "冬天胎压记得多看看");
        ((ViewPager) forum.findViewById(R.id.repley_message_viewpager)).setCurrentItem(1, false);
        app.settle();
        shown = PersonalViews.shownTexts(forum.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("赞了我的游记"));
        assertTrue(shown.toString(), shown.contains("川西自驾七日游记"));
        inWindow(forum, "赞了我的游记", "川西自驾七日游记");
        // a like's row opens what was liked
        AppFixture.tap((View) PersonalViews.withText(forum.getWindow().getDecorView(), "川西自驾七日游记").getParent());
        assertEquals("88010", app.nextIntent().getStringExtra("id"));
        forum.finish();

        AppFixture.tap(SettingsTest.scrolledTo(main.findViewById(R.id.system_msg_btn)));
        SystemMessageActivity notices = app.next(SystemMessageActivity.class);
        shown = PersonalViews.shownTexts(notices.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("恭喜您获得论坛勋章：热心车友"));
        inWindow(notices, "恭喜您获得论坛勋章：热心车友");
        notices.finish();

        AppFixture.tap(SettingsTest.scrolledTo(main.findViewById(R.id.relativeLayout_my_comment)));
        MyCommentAcitivity mine = app.next(MyCommentAcitivity.class);
        shown = PersonalViews.shownTexts(mine.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("这车的油耗确实不错"));
        inWindow(mine, "这车的油耗确实不错");
        mine.finish();

        AppFixture.tap(SettingsTest.scrolledTo(main.findViewById(R.id.comment_reply_btn)));
        MyMessageAcitivity comments = app.next(MyMessageAcitivity.class);
        View screen = comments.getWindow().getDecorView();
        shown = PersonalViews.shownTexts(screen);
        assertTrue(shown.toString(), shown.contains("同感，我的途岳市区也是9个油"));
        inWindow(comments, "同感，我的途岳市区也是9个油");
        // tapRow taps the row with this text, which opens the list's operation dialog that choose
        // reads.
        PersonalViews.tapRow(screen, "同感，我的途岳市区也是9个油");
        choose("回复");
        MyMessageReplyActivity reply = app.next(MyMessageReplyActivity.class);
        ((EditText) reply.findViewById(R.id.editText_content)).setText("是的，开空调会高一点");
        AppFixture.tap(reply.findViewById(R.id.submit));
        app.settle();
        // The reply goes to create_utf8 with the typed content, comment id 1001 and replyFloor2
        // 12.
        Map<String, String> sent = app.server.requests("/action/comment/create_utf8.jsp").get(0).params();
        assertEquals("是的，开空调会高一点", sent.get("content"));
        assertEquals("1001", sent.get("id"));
        assertEquals("12", sent.get("replyFloor2"));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A forum-floor reply: an empty one is refused before sending, and a sent one is refused by
     * the server while the screen stays open.
     */
    @Test
    public void anEmptyReplyToAForumFloorIsNotSentAndARefusedOneStaysWithTheServersReason() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        AppFixture.tap(SettingsTest.scrolledTo(main.findViewById(R.id.comment_reply_btn)));
        MyMessageAcitivity comments = app.next(MyMessageAcitivity.class);
        PersonalViews.tapRow(comments.getWindow().getDecorView(), "我也想问这个");
        choose("回复");
        MyMessageReplyActivity reply = app.next(MyMessageReplyActivity.class);
        // Submit is tapped with nothing typed.
        AppFixture.tap(reply.findViewById(R.id.submit));
        app.settle();
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        // No request to the topic path proves the empty check comes first.
        assertTrue(app.server.requests("/proxy/bbs/topics/88003").isEmpty());

        ((EditText) reply.findViewById(R.id.editText_content)).setText("前排");
        AppFixture.tap(reply.findViewById(R.id.submit));
        app.settle();
        // Exactly one request is expected, because the empty tap above sent nothing.
        assertEquals(1, app.server.requests("/proxy/bbs/topics/88003").size());
        // The toast shows the server's refusal text.
        assertEquals("回复内容含有敏感词", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());
    }

    @Test
    public void aSmileyInMyCommentThatWasRepliedToShowsAsItsPicture() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        AppFixture.tap(SettingsTest.scrolledTo(main.findViewById(R.id.comment_reply_btn)));
        MyMessageAcitivity comments = app.next(MyMessageAcitivity.class);
        // The comment's text, with its smiley code, is found as a whole and must be inside the
        // window.
        TextView mine = AppFixture.inWindow(PersonalViews.withText(comments.getWindow().getDecorView(), "我：途岳油耗其实不高[em3001]"));
        Spanned shown = (Spanned) mine.getText();
        // The smiley code must become exactly one ImageSpan in the shown text.
        assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);
    }

    /** Each text is shown on the screen inside the window (a person sees it). */
    private static void inWindow(Activity screen, String... texts) {
        // withText finds the view for each text, and inWindow then requires it to be inside the
        // window.
        for (String text : texts) {
            AppFixture.inWindow(PersonalViews.withText(screen.getWindow().getDecorView(), text));
        }
    }

    /** Picks an item of the list's operation dialog. */
    private void choose(String item) {
        // The latest alert dialog is the operation dialog that the row tap opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        for (int i = 0; i < items.length; i++) {
            // Items are compared by content, so any item whose text equals item is clicked; if
            // none matches, nothing is clicked.
            if (item.contentEquals(items[i])) shadowOf(dialog).clickOnItem(i);
        }
        // The settle lets the screen that the click starts come up.
        app.settle();
    }
}
