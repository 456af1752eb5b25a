package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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
import cn.com.fentara.android.ai.AiSelectionChatActivity;

/**
 * Job 25: the AI car-selection chat, opened by the search result page's DSBridge call; a question answered by the
 * stand-in's stream with its car card, and an older chat opened from the history.
 */
@RunWith(RobolectricTestRunner.class)
public class AichatTest {

    @Rule public final AppFixture app = new AppFixture("aichat");

    @Test
    public void aQuestionGetsTheStreamedAnswerWithItsCarCardAndTheHistoryOpensAnOlderChat() throws Exception {
        AiSelectionChatActivity ai = openChat();
        View screen = ai.getWindow().getDecorView();
        assertTrue(PersonalViews.shownTexts(screen).contains("10万以内的家用轿车推荐"));
        AppFixture.inWindow(PersonalViews.withText(screen, "10万以内的家用轿车推荐"));

        ((EditText) ai.findViewById(R.id.inputEdt)).setText("20万左右买什么SUV好？");
        AppFixture.tap(ai.findViewById(R.id.rightBtn));
        app.settle();
        assertEquals("{\"name\":\"20万左右买什么SUV好？\",\"source\":\"APP\"}", app.server.requests("/ai/chat/v1/create").get(0).body());
        JSONObject asked = new JSONObject(app.server.requests("/ai/chat/v3/stream").get(0).body());
        assertEquals("20万左右买什么SUV好？", asked.getString("content"));
        assertEquals("chat7001", asked.getString("chat_id"));
        assertEquals(4211, new JSONObject(app.server.requests("/bff/ai/serialGroupInfo").get(0).body()).getInt("sgId"));
        AppFixture.inWindow(PersonalViews.withText(ai.findViewById(R.id.chatRv), "20万左右的SUV，推荐您看看途岳：空间宽敞，油耗低，适合家用。"));
        List<String> answer = answerTexts(ai);
        assertTrue(answer.toString(), answer.contains("20万左右的SUV，推荐您看看途岳：空间宽敞，油耗低，适合家用。"));
        assertTrue(answer.toString(), answer.contains("途岳"));
        assertTrue(answer.toString(), answer.contains("13.99万起"));
        assertTrue(answer.toString(), answer.contains("指导价：15.39-22.59万"));

        AppFixture.tap(ai.findViewById(R.id.moreIv));
        app.settle();
        View more = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView history = more.findViewById(R.id.historyList);
        AppFixture.inWindow(PersonalViews.withText(history, "20万左右买什么SUV好？"));
        assertTrue(ListRows.texts(history).toString(), ListRows.texts(history).contains("20万左右买什么SUV好？"));
        AppFixture.tap(ListRows.showing(history, "10万以内的家用轿车推荐"));
        app.settle();
        assertEquals("chat6990", app.server.requests("/ai/chat/v1/history").get(0).params().get("chat_id"));
        AppFixture.inWindow(PersonalViews.withText(ai.findViewById(R.id.chatRv), "10万以内的家用轿车，可以看看朗逸和轩逸，两款都省油耐用。"));
        answer = answerTexts(ai);
        assertTrue(answer.toString(), answer.contains("10万以内的家用轿车，可以看看朗逸和轩逸，两款都省油耐用。"));
    }

    @Test
    public void anEmptyQuestionIsNotSentAndAVoiceQuestionEndsWithTheFailingRecognizer() throws Exception {
        AiSelectionChatActivity ai = openChat();
        EditText input = ai.findViewById(R.id.inputEdt);
        input.setText("20万左右买什么SUV好？");
        AppFixture.tap(ai.findViewById(R.id.rightBtn));
        app.settle();
        assertEquals(1, app.server.requests("/ai/chat/v3/stream").size());

        input.setText("");
        AppFixture.tap(ai.findViewById(R.id.rightBtn));
        app.settle();
        assertEquals(1, app.server.requests("/ai/chat/v3/stream").size());

        shadowOf(ai.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppFixture.tap(ai.findViewById(R.id.voice_mode));
        app.settle();
        TextView speak = ai.findViewById(R.id.speak);
        AppFixture.inWindow(speak);
        assertEquals("长按说话", speak.getText().toString());
        long now = SystemClock.uptimeMillis();
        speak.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("松手发送/上滑取消", ((TextView) ai.findViewById(R.id.voice_tips)).getText().toString());
        // held while the recognizer (the stand-in) starts and answers
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        speak.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0));
        app.settle();
        assertEquals("长按说话", speak.getText().toString());
        assertEquals(1, app.server.requests("/ai/chat/v3/stream").size());
        assertEquals(1, app.server.requests("/ai/chat/v1/create").size());
    }

    /** The search result page, its call of the AI chooser (navigateTo aiChooseCar), the chat screen. */
    private AiSelectionChatActivity openChat() throws Exception {
        SearchResultPage page = SearchResultPage.open(app, "20万 SUV");
        page.call("navigateTo", new JSONObject().put("page", "aiChooseCar").put("sourcePage", "搜索结果页"));
        return app.next(AiSelectionChatActivity.class);
    }

    /** The texts of the chat's answers: the question and answer rows, each answer's markdown blocks in turn. */
    private static List<String> answerTexts(AiSelectionChatActivity ai) {
        RecyclerView chat = ai.findViewById(R.id.chatRv);
        List<String> texts = new ArrayList<>();
        for (int p = 0; p < chat.getAdapter().getItemCount(); p++) {
            RecyclerView blocks = ListRows.at(chat, p).findViewById(R.id.answerRv);
            if (blocks != null) texts.addAll(ListRows.texts(blocks));
        }
        return texts;
    }
}
