/*
 * Reaches a salesperson chat through the navigation service's ::im-chat, which asks for a login on
 * the way. logIn() dismisses the permission notice, waits for the login screen, switches it to its
 * password page and submits; openChat() wraps this and returns the chat screen. The main test
 * sends a text and a saved-series card, rates the chat, visits its settings and report panel, then
 * reopens the chat to check its history and taps a phone number in an incoming message. texts()
 * flattens the visible TextViews into one bracketed string, used both for the checks and as the
 * failure message.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.Navigation;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginFragment;
import cn.com.fentara.android.common.rongyun.ConversationActivity;
import cn.com.fentara.android.common.rongyun.ConversationSettingActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import cn.com.fentara.android.common.rongyun.IMSelectCollectSerialActivity;
import server.StandInServer;

/** Job 34: chat with a salesperson (UriNavService ::im-chat, login on the way, RongCloud stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ImsalesTest {

    /**
     * A fresh fixture per test from the "imsales" name, whose server logs each request with its
     * parameters.
     */
    @Rule public final AppFixture app = new AppFixture("imsales");

    /**
     * salesId 501 comes back as toUserId in the talk request, and imId 9001 is the target the
     * incoming message below is put under.
     */
    private static final String SALER = "{\"salesId\":501,\"name\":\"王顾问\",\"imUserId\":9001,\"imId\":\"9001\","
            + "\"dealerId\":77,\"dealerName\":\"星河4S店\",\"identity\":\"金牌销售\",\"mobile\":\"13800000000\"}";

    /**
     * The way the program logs a person in when a screen needs it: the phone-permission notice (not now), the
     * one-tap login that fails here, then the login screen's password tab against the passport.
     */
    static void logIn(AppFixture app) {
        // The latest dialog at this point is the phone-permission notice.
        Dialog permission = ShadowDialog.getLatestDialog();
        AppFixture.tap(permission.findViewById(R.id.tv_permission_cancel));
        // The loop settles for up to 10 s of wall time until some activity start is queued, the
        // failed one-tap login handing over to the login screen.
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end) {
            app.settle();
        }
        LoginActivity login = app.next(LoginActivity.class);
        // layout2 switches the login screen to its password tab.
        AppFixture.tap(login.findViewById(R.id.layout2));
        app.settle();
        // the pager's slide to the password page, stepped as a frame would (the test draws no frames)
        androidx.viewpager.widget.ViewPager pager = login.findViewById(R.id.viewpager);
        pager.computeScroll();
        pager.computeScroll();
        app.settle();
        View form = null;
        // The last LoginFragment found supplies the form.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginFragment) form = f.getView();
        }
        ((EditText) form.findViewById(R.id.login_editText_account)).setText("xiaoming");
        ((EditText) form.findViewById(R.id.login_editText_password)).setText("secret123");
        ((CheckBox) form.findViewById(R.id.user_protocol)).setChecked(true);
        // The protocol box is checked before this tap.
        AppFixture.tap(form.findViewById(R.id.button_login));
        app.settle();
    }

    private ConversationActivity openChat() {
        app.toMainTab();
        Bundle bundle = new Bundle();
        bundle.putString("data", SALER);
        // The service call alone starts nothing yet; settle() lets it reach the login step.
        Navigation.INSTANCE.invokeService("::im-chat", bundle);
        app.settle();
        logIn(app);
        ConversationActivity chat = app.next(ConversationActivity.class);
        app.settle();
        return chat;
    }

    /**
     * Only TextViews that are VISIBLE themselves are kept, each wrapped in brackets, depth-first.
     * A view with a visible "a" and a gone "b" gives "[a]"; a visible TextView under a GONE parent
     * still counts.
     */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) b.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) b.append(texts(g.getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void chatWithSalesperson() {
        ConversationActivity chat = openChat();
        // The title shows the salesperson's name from the data bundle.
        assertEquals("王顾问", ((TextView) AppFixture.inWindow(chat.findViewById(R.id.im_conver_targetname))).getText().toString());
        assertEquals("星河4S店 | 金牌销售", ((TextView) AppFixture.inWindow(chat.findViewById(R.id.im_conver_targetdes))).getText().toString());
        StandInServer.Request talk = app.server.requests("/im/do_talked4app.jsp").get(0);
        assertEquals("501", talk.params().get("toUserId"));
        // fromUserId is the id of the account logged in by logIn().
        assertEquals("10001", talk.params().get("fromUserId"));

        // the user's text
        ((EditText) chat.findViewById(R.id.input_et)).setText("这款车什么时候有现车？");
        app.settle();
        AppFixture.tap(chat.findViewById(R.id.send_btn));
        app.settle();
        // a car card from the user's saved series: the more panel, its 收藏夹
        AppFixture.tap(chat.findViewById(R.id.more_btn));
        app.settle();
        AppFixture.tap(chat.findViewById(R.id.panel_more_collect));
        // The intent is peeked before app.next takes the started activity, so it can be handed
        // back with the result below.
        Intent pick = shadowOf(chat).peekNextStartedActivityForResult().intent;
        Activity collect = app.next(IMSelectCollectSerialActivity.class);
        ListView series = AppFixture.inWindow(findList(collect.getWindow().getDecorView()));
        // The first row after any headers is clicked, with its list position as the header count.
        series.performItemClick(series.getChildAt(series.getHeaderViewsCount()), series.getHeaderViewsCount(), 0);
        // The chat screen gets the pick's result by hand, with the result code and intent the
        // collect screen set.
        shadowOf(chat).receiveResult(pick, shadowOf(collect).getResultCode(), shadowOf(collect).getResultIntent());
        app.settle();
        String shown = texts(chat.findViewById(R.id.mlist));
        assertTrue(shown, shown.contains("这款车什么时候有现车？"));
        assertTrue(shown, shown.contains("星河S7"));
        AppFixture.inWindow(PersonalViews.withText(chat.findViewById(R.id.mlist), "这款车什么时候有现车？"));
        AppFixture.inWindow(PersonalViews.withText(chat.findViewById(R.id.mlist), "星河S7"));

        // 对话满意度: four stars (the eighth half star) and a tag, then 提交
        AppFixture.tap(chat.findViewById(R.id.conver_bottom_btn_1));
        app.settle();
        View rate = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppFixture.tap(rate.findViewById(R.id.rl_rate_receive_star_8));
        app.settle();
        // The eighth half star gives 4.0分.
        assertEquals("4.0分", ((TextView) AppFixture.inWindow(rate.findViewById(R.id.rl_rate_receive_core))).getText().toString());
        AppFixture.tap(rate.findViewById(R.id.item_im_conver_rate_tag2));
        AppFixture.tap(rate.findViewById(R.id.rl_rate_receive_submit));
        app.settle();
        StandInServer.Request rated = app.server.requests("/auto_pocket2_back_intf/api/automan/comments/app/submit").get(0);
        assertEquals("4.0", rated.params().get("score"));
        // Tag 2 is sent as the only tagIds value.
        assertEquals("2", rated.params().get("tagIds"));
        assertEquals("评价成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // the chat's settings page: its switches and 举报, which opens the report panel
        AppFixture.tap(chat.findViewById(R.id.im_conver_person));
        Activity settings = app.next(ConversationSettingActivity.class);
        AppFixture.inWindow(settings.findViewById(R.id.im_conver_set_sticky));
        AppFixture.tap(settings.findViewById(R.id.im_conver_report));
        app.settle();
        View report = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppFixture.inWindow(PersonalViews.withText(report, "提交"));
        AppFixture.tap(PersonalViews.withText(report, "取消"));
        // The settings screen is finished by hand to return to the chat.
        settings.finish();

        // opened again, the chat shows both from its history, and the salesperson's answer with a number
        chat.finish();
        app.settle();
        // The incoming message lands in the private conversation with target 9001, the
        // salesperson's imId, while the chat is closed.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "9001", "9001", null,
                TextMessage.obtain("到店前可以打我电话13812345678"), System.currentTimeMillis(), null);
        Bundle bundle = new Bundle();
        bundle.putString("data", SALER);
        Navigation.INSTANCE.invokeService("::im-chat", bundle);
        // Already logged in, the second call opens the chat with no login step.
        ConversationActivity again = app.next(ConversationActivity.class);
        app.settle();
        String history = texts(again.findViewById(R.id.mlist));
        assertTrue(history, history.contains("这款车什么时候有现车？"));
        assertTrue(history, history.contains("星河S7"));
        AppFixture.inWindow(PersonalViews.withText(again.findViewById(R.id.mlist), "这款车什么时候有现车？"));
        AppFixture.inWindow(PersonalViews.withText(again.findViewById(R.id.mlist), "星河S7"));
        // a tap on the number: the call question, its choices with their words
        TextView number = PersonalViews.withText(again.findViewById(R.id.mlist), "到店前可以打我电话13812345678");
        AppFixture.inWindow(number);
        android.text.Layout layout = number.getLayout();
        // at is the offset just after "138": the text's "138" starts at index 9, so at is 12,
        // inside the number.
        int at = number.getText().toString().indexOf("138") + 3, line = layout.getLineForOffset(at);
        float x = number.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at);
        // x is the horizontal position at that offset and y the middle of its line, both shifted
        // by the text's padding.
        float y = number.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        // A down and an up at the same point make the tap that reaches the number's link.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            number.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        app.settle();
        View call = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String choice : java.util.List.of("拨打电话", "保存到通讯录", "取消")) {
            AppFixture.inWindow(PersonalViews.withText(call, choice));
        }
        AppFixture.tap(PersonalViews.withText(call, "取消"));
        // The cancel choice closes the call dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void blankMessageIsNotSent() {
        ConversationActivity chat = openChat();
        ((EditText) chat.findViewById(R.id.input_et)).setText("   ");
        // A text of only spaces hides the send button and shows the more button instead.
        assertEquals(View.GONE, chat.findViewById(R.id.send_btn).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.more_btn).getVisibility());
        String before = texts(chat.findViewById(R.id.mlist));
        // performClick runs even on a GONE view, so the list must stay unchanged on its own
        // account.
        chat.findViewById(R.id.send_btn).performClick();
        app.settle();
        assertEquals(before, texts(chat.findViewById(R.id.mlist)));
    }

    /**
     * Depth-first, the first ListView found is returned; null if the tree holds none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView found = findList(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
