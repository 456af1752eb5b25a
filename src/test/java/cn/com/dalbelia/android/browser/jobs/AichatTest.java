/*
 * Exercises the AI car-selection chat reached from the search result page's navigateTo bridge
 * call. Each test opens the chat through openChat, types or taps, and lets app.settle run the
 * app's work. It then checks the requests app.server recorded (create, stream, card data, share,
 * history) and where the resulting views sit on screen. Cards are found after scrolling the chat
 * to its last item, so they belong to the newest answer; answerTexts walks every row instead.
 * Panels open as dialogs and are dismissed and settled before the next step, so getLatestDialog
 * returns the panel expected.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.ai.widget.AnswerBottomView;
import cn.com.fentara.android.ai.AiSelectionChatActivity;
import cn.com.fentara.android.ai.fragment.AiSelectionMainFragment;
import cn.com.fentara.android.ai.widget.card.AiCarSerialGalleryCard;
import cn.com.fentara.android.ai.widget.card.AiCarBonusPolicyCard;
import cn.com.fentara.android.ai.widget.card.AiCarSerialPkCard;
import cn.com.fentara.android.browser.module.information.ImageShowActivity;
import cn.com.fentara.android.common.voice.AAIHelper;

/**
 * Job 25: the AI car-selection chat, opened by the search result page's DSBridge call; a question answered by the
 * stand-in's stream with its car card, and an older chat opened from the history.
 */
@RunWith(RobolectricTestRunner.class)
public class AichatTest {

    /**
     * Gives each test the app helpers and app.server, whose recorded requests the assertions read.
     */
    @Rule public final AppFixture app = new AppFixture("aichat");

    @Test
    public void aQuestionGetsTheStreamedAnswerWithItsCarCardAndTheHistoryOpensAnOlderChat() throws Exception {
        AiSelectionChatActivity ai = openChat();
        View screen = ai.getWindow().getDecorView();
        // The opening screen lists suggested questions and use scenes before anything is asked.
        assertTrue(PersonalViews.shownTexts(screen).contains("10万以内的家用轿车推荐"));
        AppFixture.inWindow(PersonalViews.withText(screen, "10万以内的家用轿车推荐"));
        AppFixture.inWindow(PersonalViews.withText(screen, "周末露营"));   // the use scenes side by side

        ((EditText) ai.findViewById(R.id.inputEdt)).setText("20万左右买什么SUV好？");
        AppFixture.tap(ai.findViewById(R.id.rightBtn));
        app.settle();
        // A chat is created first, named after the question with source APP. The stream request
        // then carries the question and chat id chat7001.
        assertEquals("{\"name\":\"20万左右买什么SUV好？\",\"source\":\"APP\"}", app.server.requests("/ai/chat/v1/create").get(0).body());
        JSONObject asked = new JSONObject(app.server.requests("/ai/chat/v3/stream").get(0).body());
        assertEquals("20万左右买什么SUV好？", asked.getString("content"));
        assertEquals("chat7001", asked.getString("chat_id"));
        // The answer's car card asks for its data by series group 4211.
        assertEquals(4211, new JSONObject(app.server.requests("/bff/ai/serialGroupInfo").get(0).body()).getInt("sgId"));
        // The answer text is scrolled into the window before it is checked, so it counts only if
        // it really shows.
        AppFixture.inWindow(scrolledTo(ai, PersonalViews.withText(ai.findViewById(R.id.chatRv), "20万左右的SUV，推荐您看看途岳：空间宽敞，油耗低，适合家用。")));
        List<String> answer = answerTexts(ai);
        assertTrue(answer.toString(), answer.contains("20万左右的SUV，推荐您看看途岳：空间宽敞，油耗低，适合家用。"));
        assertTrue(answer.toString(), answer.contains("途岳"));
        assertTrue(answer.toString(), answer.contains("13.99万起"));
        assertTrue(answer.toString(), answer.contains("指导价：15.39-22.59万"));
        // the gallery card: its title, three pictures apart in a row; a picture opens the preview at its place
        AiCarSerialGalleryCard gallery = card(ai, AiCarSerialGalleryCard.class);
        AppFixture.inWindow(PersonalViews.withText(gallery, "图片看车·高清实拍"));
        View second = AppFixture.inWindow(gallery.findViewById(R.id.iv_img2));
        // Each right edge at or before the next left edge proves the three pictures run left to
        // right without overlapping.
        assertTrue(gallery.findViewById(R.id.iv_img1).getRight() <= second.getLeft());
        assertTrue(second.getRight() <= gallery.findViewById(R.id.iv_img3).getLeft());
        AppFixture.tap(second);
        Intent preview = app.nextIntent();
        assertEquals(ImageShowActivity.class.getName(), preview.getComponent().getClassName());
        // pos is zero-based, so the second picture opens the preview at 1.
        assertEquals(1, preview.getExtras().getInt("pos"));
        // the compare card: both series side by side, each with its name
        assertEquals("[4211,4305]", new JSONObject(app.server.requests("/bff/ai/pk/serialGroupInfo").get(0).body()).getJSONArray("sgIds").toString());
        AiCarSerialPkCard pk = card(ai, AiCarSerialPkCard.class);
        View left = AppFixture.inWindow(PersonalViews.withText(pk, "途岳"));
        View right = AppFixture.inWindow(PersonalViews.withText(pk, "探岳"));
        Rect l = new Rect(), r = new Rect();
        pk.findViewById(R.id.item_left).getGlobalVisibleRect(l);
        pk.findViewById(R.id.item_right).getGlobalVisibleRect(r);
        // Each name's centre must fall inside its own item's rectangle, and the left item must end
        // before the right one begins, so the two sides are neither swapped nor overlapping.
        assertTrue(l + " beside " + r, l.right <= r.left && l.contains(centre(left).x, centre(left).y) && r.contains(centre(right).x, centre(right).y));
        // the subsidy card: the city's policy, the car and the amounts apart; 立享优惠 opens the subsidy panel
        AiCarBonusPolicyCard bonus = card(ai, AiCarBonusPolicyCard.class);
        Rect nameAt = new Rect(), sumAt = new Rect(), platformAt = new Rect();
        AppFixture.inWindow(PersonalViews.withText(bonus, "广州 优惠政策"));
        AppFixture.inWindow(bonus.findViewById(R.id.tv_policy_name)).getGlobalVisibleRect(nameAt);
        AppFixture.inWindow(bonus.findViewById(R.id.tv_sum_amount)).getGlobalVisibleRect(sumAt);
        AppFixture.inWindow(PersonalViews.withText(bonus, "平台补贴 ¥3000")).getGlobalVisibleRect(platformAt);
        // The top-to-bottom order of policy name, total and platform subsidy is checked by
        // on-screen edges, not by the order of the views.
        assertTrue(nameAt + " above " + sumAt + " above " + platformAt, nameAt.bottom <= sumAt.top && sumAt.bottom <= platformAt.top);
        // the button shows its word; a finger on the word reaches the button
        Rect button = new Rect(), word = new Rect();
        AppFixture.inWindow(bonus.findViewById(R.id.iv_discount_button)).getGlobalVisibleRect(button);
        AppFixture.inWindow(PersonalViews.withText(bonus, "立享优惠")).getGlobalVisibleRect(word);
        assertTrue(word + " on " + button, button.contains(word));
        // The touch lands on the label, so the panel opening proves a finger on the word reaches
        // the button beneath it.
        Views.touch(PersonalViews.withText(bonus, "立享优惠"));
        app.settle();
        AppFixture.inWindow(PersonalViews.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "线上领取"));
        // Dismissing and settling keeps the next getLatestDialog from returning this panel.
        ShadowDialog.getLatestDialog().dismiss();
        app.settle();

        // the answer's bar: 踩 opens the feedback panel with its reasons
        AnswerBottomView bar = card(ai, AnswerBottomView.class);
        AppFixture.inWindow(bar.findViewById(R.id.likeIv));
        AppFixture.tap(bar.findViewById(R.id.badIv));
        app.settle();
        View feedback = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The feedback panel is recognised by its prompt asking for one or more reasons.
        AppFixture.inWindow(PersonalViews.withText(feedback, "请选择不满意的原因（可多选）"));
        AppFixture.tap(feedback.findViewById(R.id.close));
        app.settle();
        // 分享 and 重新回答 apart from 赞 and 踩: 分享 opens the share panel for the answer's group, 重新回答 asks again
        Rect shareAt = new Rect(), reloadAt = new Rect(), likeAt = new Rect(), badAt = new Rect();
        AppFixture.inWindow(bar.findViewById(R.id.shareIv)).getGlobalVisibleRect(shareAt);
        AppFixture.inWindow(bar.findViewById(R.id.reloadIv)).getGlobalVisibleRect(reloadAt);
        bar.findViewById(R.id.likeIv).getGlobalVisibleRect(likeAt);
        bar.findViewById(R.id.badIv).getGlobalVisibleRect(badAt);
        // Left to right the order is share, reload, like, dislike, each ending before the next
        // begins.
        assertTrue(shareAt + " " + reloadAt + " before " + likeAt + " " + badAt, shareAt.right <= reloadAt.left && reloadAt.right <= likeAt.left && likeAt.right <= badAt.left);
        AppFixture.tap(bar.findViewById(R.id.shareIv));
        app.settle();
        // Share asks the server for the answer's group, g7001, passed as a query parameter.
        assertEquals("g7001", app.server.requests("/ai/chat/v1/share").get(0).params().get("group_id"));
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        AppFixture.inWindow(PersonalViews.withText(share.getWindow().getDecorView(), "微信好友"));
        share.dismiss();
        app.settle();
        AppFixture.tap(bar.findViewById(R.id.reloadIv));
        app.settle();
        // Reload sends a second stream request with the same question as the first.
        assertEquals("20万左右买什么SUV好？", new JSONObject(app.server.requests("/ai/chat/v3/stream").get(1).body()).getString("content"));

        AppFixture.tap(ai.findViewById(R.id.moreIv));
        app.settle();
        View more = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView history = more.findViewById(R.id.historyList);
        AppFixture.inWindow(PersonalViews.withText(history, "20万左右买什么SUV好？"));
        // The question just asked now shows as a history entry too.
        assertTrue(ListRows.texts(history).toString(), ListRows.texts(history).contains("20万左右买什么SUV好？"));
        AppFixture.tap(ListRows.showing(history, "10万以内的家用轿车推荐"));
        app.settle();
        // Opening the older entry asks history for its id chat6990, and that chat's answer then
        // fills the visible chat.
        assertEquals("chat6990", app.server.requests("/ai/chat/v1/history").get(0).params().get("chat_id"));
        AppFixture.inWindow(PersonalViews.withText(ai.findViewById(R.id.chatRv), "10万以内的家用轿车，可以看看朗逸和轩逸，两款都省油耐用。"));
        answer = answerTexts(ai);
        assertTrue(answer.toString(), answer.contains("10万以内的家用轿车，可以看看朗逸和轩逸，两款都省油耐用。"));
    }

    @Test
    public void anEmptyQuestionIsNotSentAndAVoiceQuestionEndsWithTheFailingRecognizer() throws Exception {
        AiSelectionChatActivity ai = openChat();
        // the empty field's button opens the AI's questions: a car type and a use picked, 开始推荐 asks them
        AppFixture.tap(ai.findViewById(R.id.rightBtn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the panel slides in
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppFixture.tap(ask.findViewById(R.id.car2));
        // The use choice is found by its tag, and its text is read back later to build the
        // expected question.
        TextView use = ((ViewGroup) ask.findViewById(R.id.carUseLinearLayout)).findViewWithTag("carAsk");
        AppFixture.tap(use);
        AppFixture.tap(ask.findViewById(R.id.send));
        app.settle();
        // The panel's question is composed from the chosen use: a use labelled X is sent as
        // 适合X的SUV推荐.
        assertEquals("适合" + use.getText() + "的SUV推荐",
                new JSONObject(app.server.requests("/ai/chat/v3/stream").get(0).body()).getString("content"));

        EditText input = ai.findViewById(R.id.inputEdt);
        input.setText("20万左右买什么SUV好？");
        AppFixture.tap(ai.findViewById(R.id.rightBtn));
        app.settle();
        assertEquals(2, app.server.requests("/ai/chat/v3/stream").size());
        // The create count is noted here so the voice step can prove no new chat was made.
        int created = app.server.requests("/ai/chat/v1/create").size();

        input.setText("");
        AppFixture.tap(ai.findViewById(R.id.rightBtn));
        app.settle();
        // With the field empty nothing is streamed; the count stays at two.
        assertEquals(2, app.server.requests("/ai/chat/v3/stream").size());

        // the recognizer takes the noise threshold of the AI config (its voice speed is the speech's)
        assertEquals(0.3f, AAIHelper.INSTANCE.getNoiseThreshold(), 0f);
        // Granted up front so the permission check passes when voice mode starts.
        shadowOf(ai.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppFixture.tap(ai.findViewById(R.id.voice_mode));
        app.settle();
        TextView speak = ai.findViewById(R.id.speak);
        AppFixture.inWindow(speak);
        assertEquals("长按说话", speak.getText().toString());
        long now = SystemClock.uptimeMillis();
        // A raw ACTION_DOWN starts the hold; the same down time is reused in the ACTION_UP so both
        // events belong to one gesture.
        speak.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("松手发送/上滑取消", ((TextView) ai.findViewById(R.id.voice_tips)).getText().toString());
        // held while the recognizer (the stand-in) starts and answers
        for (int i = 0; i < 5; i++) {
            // Real sleeps give the recognizer's own threads time, while idleFor moves the main
            // looper's clock. The five rounds add about 250 ms of real time and 500 ms of looper
            // time.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        speak.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0));
        app.settle();
        // After release the button returns to its idle label, and neither a stream nor a create
        // request follows the failed recognition.
        assertEquals("长按说话", speak.getText().toString());
        assertEquals(2, app.server.requests("/ai/chat/v3/stream").size());
        assertEquals(created, app.server.requests("/ai/chat/v1/create").size());
    }

    /** The search result page, its call of the AI chooser (navigateTo aiChooseCar), the chat screen. */
    @Test
    public void aTurnedChatKeepsOnePage() throws Exception {
        // Turning to landscape gives back a new activity. It must hold a single main fragment, not
        // a restored one plus a newly added one.
        AiSelectionChatActivity turned = (AiSelectionChatActivity) app.turn(openChat(), Configuration.ORIENTATION_LANDSCAPE);
        long pages = turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AiSelectionMainFragment).count();
        assertEquals(1, pages);
    }

    private AiSelectionChatActivity openChat() throws Exception {
        // The query text only decides the result page. The chat opens through the page's
        // navigateTo call, carrying the AI page name and a source label.
        SearchResultPage page = SearchResultPage.open(app, "20万 SUV");
        page.call("navigateTo", new JSONObject().put("page", "aiChooseCar").put("sourcePage", "搜索结果页"));
        return app.next(AiSelectionChatActivity.class);
    }

    /** The answer's card of the given kind, scrolled into the window. */
    private static <V extends View> V card(AiSelectionChatActivity ai, Class<V> kind) {
        RecyclerView chat = ai.findViewById(R.id.chatRv);
        // Cards belong to the newest answer, so the list is scrolled to its last item and drawn
        // before the search.
        chat.scrollToPosition(chat.getAdapter().getItemCount() - 1);
        Views.drawFrames(ai);
        return scrolledTo(ai, PersonalViews.first(chat, kind));
    }

    private static <V extends View> V scrolledTo(AiSelectionChatActivity ai, V view) {
        // requestRectangleOnScreen with immediate true asks the parents to scroll the whole view
        // into sight without animation. Frames are then drawn so on-screen positions are current.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Views.drawFrames(ai);
        return view;
    }

    private static Point centre(View view) {
        Rect rect = new Rect();
        // The centre of the view's visible part on screen, used to test which half of the compare
        // card a name sits in.
        view.getGlobalVisibleRect(rect);
        return new Point(rect.centerX(), rect.centerY());
    }

    /** The texts of the chat's answers: the question and answer rows, each answer's markdown blocks in turn. */
    private static List<String> answerTexts(AiSelectionChatActivity ai) {
        RecyclerView chat = ai.findViewById(R.id.chatRv);
        List<String> texts = new ArrayList<>();
        for (int p = 0; p < chat.getAdapter().getItemCount(); p++) {
            RecyclerView blocks = ListRows.at(chat, p).findViewById(R.id.answerRv);
            // Question rows have no answerRv and are skipped; each answer contributes its blocks'
            // texts in order.
            if (blocks != null) texts.addAll(ListRows.texts(blocks));
        }
        return texts;
    }
}
