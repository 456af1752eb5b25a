package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.groupChat.GroupChatActivity;

/** Job 63: the legacy group chat, which nothing in this version starts, opened as its camp list opens it. */
@RunWith(RobolectricTestRunner.class)
public class GroupchatTest {

    @Rule public final AppFixture app = new AppFixture("groupchat");

    @Test
    public void groupChatOpens() {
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
        GroupChatActivity chat = (GroupChatActivity) app.build(new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class).putExtras(bundle));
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
}
