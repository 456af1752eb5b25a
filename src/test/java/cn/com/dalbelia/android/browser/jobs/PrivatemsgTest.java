/*
 * Tests private messages reached from the me tab. openInbox taps the me tab's private message
 * entry, logs in through ImsalesTest.logIn, and returns the inbox. openChat opens a conversation
 * by invoking the "::send-message" service with a bundle naming the other user. The tests check
 * the inbox rows, sending in a chat, and the report flow from the chat's popup menu, with its JSON
 * body. They also check the sent box's paging and its reset to page one, and the sides of the two
 * messages in an inbox dialogue. A report with nothing filled in must stop at a toast and send no
 * request.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.Navigation;
import cn.com.fentara.android.browser.im.PrivateConversationActivity;
import cn.com.fentara.android.browser.im.PrivateConversationReportActivity;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.android.browser.module.informationcenter.myprivatemessage.MyPrivateMsgActivity;
import cn.com.fentara.android.browser.module.informationcenter.myprivatemessage.MyPrivateMsgFragment;
import cn.com.fentara.android.browser.module.informationcenter.myprivatemessage.PrivateMsgTalkingActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import server.StandInServer;

/** Job 49: private messages (inbox from the me tab, a chat through ::send-message, report). */
@RunWith(RobolectricTestRunner.class)
public class PrivatemsgTest {

    /**
     * A fresh rule per test, named "privatemsg"; every test begins with openInbox on it.
     */
    @Rule public final AppFixture app = new AppFixture("privatemsg");

    /** Me tab, private messages (login on the way): the inbox. */
    private MyPrivateMsgActivity openInbox() {
        DalbeliaMainTabActivity main = app.toMainTab();
        main.tabHost.setCurrentTab(4);
        app.settle();
        Fragment me = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        AppFixture.tap(SettingsTest.scrolledTo(me.getView().findViewById(R.id.my_private_msg_btn)));
        app.settle();
        // The login comes after the tap because the tap leads to login before the inbox; app.next
        // then expects the inbox screen.
        ImsalesTest.logIn(app);
        return app.next(MyPrivateMsgActivity.class);
    }

    /** A conversation with user 20002 (IM id 9002) as the ::send-message route opens it. */
    private PrivateConversationActivity openChat() {
        // targetId holds the IM id "9002" and targetUserId the user id "20002"; the report form
        // later has to send toUserId "20002", so the user id is the one that reaches it.
        Bundle bundle = new Bundle();
        bundle.putString("targetId", "9002");
        bundle.putString("targetUserId", "20002");
        bundle.putString("targetName", "车友老张");
        bundle.putString("targetHeader", "http://img.example/u/20002.png");
        Navigation.INSTANCE.invokeService("::send-message", bundle);
        return app.next(PrivateConversationActivity.class);
    }

    /**
     * Unlike PersonalViews.withText, this has no isShown check and returns a plain View, so it
     * also works in popup content that is laid out by hand and not attached to a window.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of a list that holds the text. */
    private static View row(RecyclerView list, String text) {
        // Only the RecyclerView's attached children are searched, so a row that has not been laid
        // out is not found, and the error lists the texts the list did hold.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + ImsalesTest.texts(list));
    }

    @Test
    public void inboxChatAndReport() throws Exception {
        MyPrivateMsgActivity inbox = openInbox();
        String listed = ImsalesTest.texts(inbox.getWindow().getDecorView());
        assertTrue(listed, listed.contains("车友老张") && listed.contains("周末一起去试驾吗？"));
        assertTrue(listed, listed.contains("阿青") && listed.contains("提车作业已发，欢迎围观"));
        for (String text : List.of("车友老张", "周末一起去试驾吗？", "阿青", "提车作业已发，欢迎围观")) {
            AppFixture.inWindow(PersonalViews.withText(inbox.getWindow().getDecorView(), text));
        }

        PrivateConversationActivity chat = openChat();
        assertEquals("车友老张", ((TextView) AppFixture.inWindow(chat.findViewById(R.id.topNameTv))).getText().toString());
        ((EditText) chat.findViewById(R.id.inputEt)).setText("好啊，周六上午见");
        AppFixture.tap(chat.findViewById(R.id.sendTv));
        app.settle();
        assertTrue(ImsalesTest.texts(chat.getWindow().getDecorView()).contains("好啊，周六上午见"));
        // The search is scoped to the message list so the sent bubble is matched rather than any
        // other view on the screen that still holds the same text.
        AppFixture.inWindow(PersonalViews.withText(chat.findViewById(R.id.mlist), "好啊，周六上午见"));

        // more -> report: a reason, the details, submit
        AppFixture.tap(chat.findViewById(R.id.moreIv));
        app.settle();
        // The more menu is read as the latest popup the application opened, which requires no
        // other popup to have opened after the tap.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = menu.getContentView();
        // Measured exactly 400 wide and at most 800 tall, then laid out at its measured height;
        // without this layout the RecyclerView has no children and row would throw.
        content.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 400, content.getMeasuredHeight());
        RecyclerView items = (RecyclerView) ((ViewGroup) content).findViewById(R.id.rv);
        // performClick: the popup's content is laid out here by the test, not in a window.
        row(items, "举报").performClick();
        PrivateConversationReportActivity report = app.next(PrivateConversationReportActivity.class);
        RecyclerView reasons = report.findViewById(R.id.reasonRv);
        AppFixture.inWindow(PersonalViews.withText(reasons, "广告骚扰"));
        AppFixture.tap(withText(reasons, "广告骚扰"));
        ((EditText) report.findViewById(R.id.edt)).setText("反复发推销信息");
        AppFixture.tap(report.findViewById(R.id.submitTv));
        app.settle();
        StandInServer.Request sent = app.server.requests("/app/illegal/report").get(0);
        // The report is sent as a JSON body, so its fields come from the body rather than from
        // request parameters.
        JSONObject form = new JSONObject(sent.body());
        assertEquals("反复发推销信息", form.getString("reason"));
        assertEquals("广告骚扰", form.getString("reportType"));
        assertEquals("20002", form.getString("toUserId"));
        // The result panel is made visible once the submit succeeds.
        assertEquals(View.VISIBLE, report.findViewById(R.id.submitResultCl).getVisibility());
    }

    /** The sent box's rows, as its list shows them. */
    private static String sentRows(PullToRefreshListView list) {
        // Each row is built from the adapter with a null convertView, so every loaded row counts,
        // not only the ones on screen.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.append(ImsalesTest.texts(list.getAdapter().getView(i, null, list)));
        }
        return rows.toString();
    }

    /** The sent box scrolled to its end: its second page added to the first. */
    private void toSecondPage(PullToRefreshListView sent) {
        // The list's scroll listener is called directly with the idle state, and the test expects
        // this call alone to request page 2.
        sent.onScrollStateChanged(sent, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        app.settle();
        // These checks rely on app.request giving the newest request to the path, as pageNo goes
        // 1, 2, 1, 2, 1 over the test.
        assertEquals("2", app.request("/v3/bbs/getMessageList").params().get("pageNo"));
        // Both pages' rows must be present, so the second page is added after the first instead of
        // replacing it.
        assertTrue(sentRows(sent), sentRows(sent).contains("第一页：周六上午见") && sentRows(sent).contains("第二页：提车作业看了"));
    }

    @Test
    public void theSentBoxLoadsItsNextPageAndComesBackFromTheFirst() {
        MyPrivateMsgActivity inbox = openInbox();
        ViewPager pager = inbox.findViewById(R.id.private_message_viewpager);
        pager.setCurrentItem(1);   // swiped to the sent box
        app.settle();
        PullToRefreshListView sent = null;
        // If several MyPrivateMsgFragments exist, the last one listed wins; if none does, sent
        // stays null and sentRows fails.
        for (Fragment f : inbox.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyPrivateMsgFragment) sent = f.getView().findViewById(R.id.attention_listview);
        }
        assertTrue(sentRows(sent), sentRows(sent).contains("第一页：周六上午见"));
        toSecondPage(sent);

        // to the received box and back, and back from another screen: each time from the first page
        pager.setCurrentItem(0);
        app.settle();
        pager.setCurrentItem(1);
        app.settle();
        assertEquals("1", app.request("/v3/bbs/getMessageList").params().get("pageNo"));
        toSecondPage(sent);
        app.leaveAndReturn(inbox);
        // After returning from another screen the box reloads page 1 again, and the first page's
        // row must still be listed.
        assertEquals("1", app.request("/v3/bbs/getMessageList").params().get("pageNo"));
        assertTrue(sentRows(sent), sentRows(sent).contains("第一页：周六上午见"));
    }

    @Test
    public void aConversationOfTheInboxWithMineAtTheRight() {
        MyPrivateMsgActivity inbox = openInbox();
        Views.tapRow(inbox.getWindow().getDecorView(), "周末一起去试驾吗？");
        PrivateMsgTalkingActivity talk = app.next(PrivateMsgTalkingActivity.class);
        // Opening the dialogue must ask for the other user's messages, with senderId "20002".
        assertEquals("20002", app.request("/message_dialogue.xsp").params().get("senderId"));
        ((EditText) talk.findViewById(R.id.editText)).setText("好啊，周六上午见");
        AppFixture.tap(talk.findViewById(R.id.textView_publish));
        app.settle();
        assertEquals("好啊，周六上午见", app.request("/message.jsp").params().get("content"));
        // theirs at the left, mine at the right
        View page = talk.getWindow().getDecorView();
        // getGlobalVisibleRect fills these in screen coordinates. For a page 480 wide, theirs.left
        // must be under 240, mine.right over 240, and mine.left to the right of theirs.left.
        android.graphics.Rect theirs = new android.graphics.Rect(), mine = new android.graphics.Rect();
        AppFixture.inWindow(PersonalViews.withText(page, "周末一起去试驾吗？")).getGlobalVisibleRect(theirs);
        AppFixture.inWindow(PersonalViews.withText(page, "好啊，周六上午见")).getGlobalVisibleRect(mine);
        assertTrue(theirs + " at the left, " + mine + " at the right",
                theirs.left < page.getWidth() / 2 && mine.right > page.getWidth() / 2 && mine.left > theirs.left);
    }

    @Test
    public void reportNeedsReasonAndDetails() {
        openInbox();
        PrivateConversationActivity chat = openChat();
        AppFixture.tap(chat.findViewById(R.id.moreIv));
        app.settle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = menu.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 400, content.getMeasuredHeight());
        // performClick: the popup's content is laid out here by the test, not in a window.
        row((RecyclerView) content.findViewById(R.id.rv), "举报").performClick();
        PrivateConversationReportActivity report = app.next(PrivateConversationReportActivity.class);
        // Submit is tapped with neither a reason picked nor details typed.
        AppFixture.tap(report.findViewById(R.id.submitTv));
        app.settle();
        assertEquals("未填写举报原因", ShadowToast.getTextOfLatestToast());
        // No report request may have been sent, so the check has to run before the request and not
        // only as a toast afterwards.
        assertTrue(app.server.requests("/app/illegal/report").isEmpty());
    }
}
