package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fendevio.tcloud.audience.TCAnnounceActivity;
import cn.com.fendevio.tcloud.audience.TCPortraitLiveActivity;
import cn.com.fendevio.tcloud.widget.LiveFinishDetailActivity;
import cn.com.fendevio.tcloud.widget.LiveForceExitDialog;
import cn.com.fentara.android.browser.Navigation;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import server.StandInServer;

/**
 * Job 15: the Tencent-cloud live rooms. The app's live link (pcautobrowser://jump/live/detail?roomId=) opens the
 * portrait room pager with the stand-in's room; entering the room's stream and IM group fails (IM stand-in), so
 * the room shows the code's exit dialog. The announcement and the finish detail open from the navigation
 * services (UriNavService) and the announcement is subscribed. The audience room and the group-buy page both log
 * in to IM first: the user sig is fetched, the IM stand-in refuses, and the app says so.
 */
@RunWith(RobolectricTestRunner.class)
public class TcliveTest {

    @Rule public final AppFixture app = new AppFixture("tclive");

    @Test
    public void liveLinkOpensThePortraitRoomAndAnAnnouncementIsSubscribed() {
        MeTabLogin.loggedIn(app);
        app.view("pcautobrowser://jump/live/detail?roomId=6001");
        TCPortraitLiveActivity room = app.next(TCPortraitLiveActivity.class);
        StandInServer.Request list = app.server.requests("/live/getLiveInfo").get(0);
        assertEquals("6001", list.params().get("roomId"));
        assertEquals("-2", list.params().get("listType"));
        List<String> shown = PersonalViews.shownTexts(room.getWindow().getDecorView());
        assertTrue(shown.contains("直击记者阿峰"));
        assertTrue(shown.contains("980"));
        assertTrue(shown.contains("广州"));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof LiveForceExitDialog);
        assertTrue(PersonalViews.allTexts(exit.getWindow().getDecorView()).contains("IM被强制下线"));

        TCAnnounceActivity announce = openByService("::直播预告", "6002", TCAnnounceActivity.class);
        shown = PersonalViews.shownTexts(announce.getWindow().getDecorView());
        assertTrue(shown.contains("星岚上市发布会直播预告"));
        assertTrue(shown.contains("凌风汽车官方"));
        assertTrue(shown.contains("订阅"));
        announce.findViewById(R.id.ll_subscribe).performClick();
        app.settle();
        assertEquals("6002", last("/live/subscribeLive").params().get("roomId"));
        assertEquals("已订阅", ((android.widget.TextView) announce.findViewById(R.id.tv_subscribe)).getText().toString());
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishDetailOpensFromTheNavigationService() {
        app.toMainTab();
        LiveFinishDetailActivity finish = openByService("::直播结束", "6003", LiveFinishDetailActivity.class);
        List<String> shown = PersonalViews.shownTexts(finish.getWindow().getDecorView());
        assertTrue(shown.contains("凌风车主俱乐部"));
        assertTrue(shown.contains("01:30:00"));
        assertTrue(shown.contains("5320"));
        assertEquals("6003", last("/live/getRoomInfo").params().get("roomId"));
    }

    @Test
    public void audienceRoomAndGroupBuyPageStopAtTheImLogin() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        AppUriJumpUtils.dispatchByUrl(main, "pcautobrowser://pclive_audienceRoom/?data=%7B%22roomID%22%3A6004%7D");
        app.settle();
        assertEquals(1, app.server.requests("/userSig").size());
        assertEquals("进入直播间失败", ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.requests("/live/getRoomInfo").isEmpty());

        ShadowToast.reset();
        AppUriJumpUtils.dispatchByUrl(main, null,
                "pcautobrowser://pclive_activity_fullscreen/?data=%7B%22roomID%22%3A6005%7D");
        app.settle();
        assertEquals(2, app.server.requests("/userSig").size());
        assertEquals("进入直播间失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, app.nextIntent());
    }

    /** Hands the room to the app's navigation service under the key, as its callers do. */
    private <T extends android.app.Activity> T openByService(String key, String roomId, Class<T> screen) {
        Bundle bundle = new Bundle();
        bundle.putString("data", "{\"roomID\":\"" + roomId + "\"}");
        Navigation.INSTANCE.invokeService(key, bundle);
        return app.next(screen);
    }

    private StandInServer.Request last(String path) {
        List<StandInServer.Request> found = app.server.requests(path);
        assertTrue("no request to " + path, !found.isEmpty());
        return found.get(found.size() - 1);
    }
}
