package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.groupChat.GroupChatActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/** Job 63: the legacy group chat, which nothing in this version starts, opened as its camp list opens it. */
@RunWith(RobolectricTestRunner.class)
public class GroupchatTest {

    @Rule public final AppFixture app = new AppFixture("groupchat");

    /** The chat of group g301, as its camp list opens it. */
    private GroupChatActivity openChat() {
        app.toMainTab();
        Bundle bundle = new Bundle();
        bundle.putString("topTitleStr", "买车先买SUV还是轿车？");
        bundle.putString("type", "1");
        bundle.putString("groupId", "g301");
        bundle.putInt("pickType", 1);
        bundle.putInt("isActivity", 1);
        bundle.putInt("isClosed", 0);
        bundle.putInt("winOption", 0);
        bundle.putInt("right", 0);
        return (GroupChatActivity) app.build(new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class).putExtras(bundle));
    }

    @Test
    public void groupChatOpens() {
        GroupChatActivity chat = openChat();
        assertEquals("对决", AppFixture.inWindow((TextView) chat.findViewById(R.id.app_top_banner_title)).getText().toString().substring(0, 2));

        // the drop-down shows the camp of the group from the stand-in
        AppFixture.tap(chat.findViewById(R.id.group_chat_ext_down));
        app.settle();
        assertEquals("g301", app.server.requests("/chat/sideTopContent.xsp").get(0).params().get("groupId"));
        assertEquals("买车先买SUV还是轿车？", AppFixture.inWindow((TextView) chat.findViewById(R.id.tv_groupchat_title)).getText().toString());
        View camp = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("星河X5", AppFixture.inWindow((TextView) camp.findViewById(R.id.tv_camp_carseries1_name)).getText().toString());
        assertEquals("星河S7", AppFixture.inWindow((TextView) camp.findViewById(R.id.tv_camp_carseries2_name)).getText().toString());
        assertEquals("15.98-21.98万", AppFixture.inWindow((TextView) camp.findViewById(R.id.tv_camp_carseries2_price)).getText().toString());
    }

    @Test
    public void aMessageShowsItsTimeWhateverOrderTheRowsAreBoundIn() {
        long t = 1765000000000L;
        // the group's messages, 3 and 5 minutes apart by turns: newest first, every other one is 5 minutes or more
        // from the last one that shows its time, and shows its own
        for (int minutes : new int[]{0, 3, 8, 11, 16, 19, 24, 27}) {
            RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, "g301", "9301", null,
                    TextMessage.obtain("第" + minutes + "分钟"), t + minutes * 60_000L, null);
        }
        GroupChatActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.group_chat_list);
        assertEquals(View.VISIBLE, time(list, "第27分钟").getVisibility());
        assertEquals(View.GONE, time(list, "第24分钟").getVisibility());
        // scrolled up to the first message and down again: the rows bound anew keep their labels
        for (int i = 0; i < 20; i++) {
            list.scrollBy(0, -300);
            app.settle();
        }
        assertEquals(View.GONE, time(list, "第0分钟").getVisibility());
        for (int i = 0; i < 20; i++) {
            list.scrollBy(0, 300);
            app.settle();
        }
        assertEquals(View.VISIBLE, time(list, "第27分钟").getVisibility());
        assertEquals(View.GONE, time(list, "第24分钟").getVisibility());
    }

    /** The time label of the row of a message. */
    private static View time(RecyclerView list, String message) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ImsalesTest.texts(list.getChildAt(i)).contains(message)) {
                return list.getChildAt(i).findViewById(R.id.group_chat_recieve_item_time);
            }
        }
        throw new AssertionError("no row " + message);
    }
}
