package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import android.os.Bundle;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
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
import cn.com.fendevio.tcloud.audience.TCTempAudienceActivity;
import cn.com.fendevio.tcloud.fengtuan.FengTuanLandscapeActivity;
import cn.com.fendevio.tcloud.widget.LiveFinishDetailActivity;
import cn.com.fendevio.tcloud.widget.LiveForceExitDialog;
import cn.com.fentara.android.browser.Navigation;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import server.StandInServer;

/**
 * Job 15: the Tencent-cloud live rooms. The app's live link (pcautobrowser://jump/live/detail?roomId=) opens the
 * portrait room pager with the stand-in's room; without an IM login in this process its IM group refuses the
 * entry, so the room shows the code's exit dialog. The announcement and the finish detail open from the navigation
 * services (UriNavService) and the announcement is subscribed. The audience room and the group-buy page log in to
 * IM first with the user sig of the live server; the audience room enters its IM group and the stand-in player's
 * error then ends the live, as it does on the group-buy page; once logged in to IM, the portrait room enters its
 * group and takes the user's comment.
 */
@RunWith(RobolectricTestRunner.class)
public class TcliveTest {

    /**
     * The fixture is given the name "tclive", and its server collects every request, which the
     * assertions then read by path.
     */
    @Rule public final AppFixture app = new AppFixture("tclive");

    @Before
    public void newProcess() {
        // Runs before every test; the first test's exit dialog and the third test's single
        // /userSig request both rely on each test starting from this IM state.
        LiveIm.loggedOut();
    }

    @Test
    public void liveLinkOpensThePortraitRoomAndAnAnnouncementIsSubscribed() {
        MeTabLogin.loggedIn(app);
        app.view("pcautobrowser://jump/live/detail?roomId=6001");
        TCPortraitLiveActivity room = app.next(TCPortraitLiveActivity.class);
        StandInServer.Request list = app.server.requests("/live/getLiveInfo").get(0);
        assertEquals("6001", list.params().get("roomId"));
        assertEquals("-2", list.params().get("listType"));
        for (String text : Arrays.asList("直击记者阿峰", "980", "广州")) {
            AppFixture.inWindow(PersonalViews.withText(room.getWindow().getDecorView(), text));
        }
        // The dialog is read right after the room opens, with no settling, so the exit dialog must
        // already be showing at this point.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof LiveForceExitDialog);
        assertTrue(PersonalViews.allTexts(exit.getWindow().getDecorView()).contains("IM被强制下线"));

        // The announcement has no link here, so it is opened the way its callers open it, through
        // the navigation service under its key.
        TCAnnounceActivity announce = openByService("::直播预告", "6002", TCAnnounceActivity.class);
        for (String text : Arrays.asList("星岚上市发布会直播预告", "凌风汽车官方", "订阅")) {
            AppFixture.inWindow(PersonalViews.withText(announce.getWindow().getDecorView(), text));
        }
        AppFixture.tap(announce.findViewById(R.id.ll_subscribe));
        app.settle();
        // last returns the newest request for the path, so this checks the request made by the
        // subscribe tap.
        assertEquals("6002", last("/live/subscribeLive").params().get("roomId"));
        assertEquals("已订阅", ((android.widget.TextView) announce.findViewById(R.id.tv_subscribe)).getText().toString());
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishDetailOpensFromTheNavigationService() {
        app.toMainTab();
        LiveFinishDetailActivity finish = openByService("::直播结束", "6003", LiveFinishDetailActivity.class);
        for (String text : Arrays.asList("凌风车主俱乐部", "01:30:00", "5320")) {
            AppFixture.inWindow(PersonalViews.withText(finish.getWindow().getDecorView(), text));
        }
        assertEquals("6003", last("/live/getRoomInfo").params().get("roomId"));
    }

    @Test
    public void afterTheImLoginTheRoomsEnterTheirImGroupsAndTheUserComments() throws Exception {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        // The data parameter is URL-encoded JSON whose roomID is the number 6004, which reaches
        // the room-info request as "6004".
        AppUriJumpUtils.dispatchByUrl(main, "pcautobrowser://pclive_audienceRoom/?data=%7B%22roomID%22%3A6004%7D");
        TCTempAudienceActivity audience = app.next(TCTempAudienceActivity.class);
        // The IM user sig is fetched with the session cookie of the app login done by MeTabLogin,
        // so the IM login depends on that login coming first.
        assertEquals(Arrays.asList("common_session_id=s3ss10n"), last("/userSig").headers.get("Cookie"));
        assertEquals("6004", last("/live/getRoomInfo").params().get("roomId"));
        AppFixture.inWindow(PersonalViews.withText(audience.getWindow().getDecorView(), "直击记者小岚"));
        // The room's IM group is entered; then the stand-in player's error ends the live.
        AlertDialog end = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(PersonalViews.allTexts(end.getWindow().getDecorView()).contains("直播结束"));
        // Tapping the dialog's positive button ends the room; settle lets the finish run before
        // isFinishing is checked.
        AppFixture.tap(end.getButton(DialogInterface.BUTTON_POSITIVE));
        app.settle();
        assertTrue(audience.isFinishing());

        // Hand-built room JSON that is encoded with UTF-8 before going into the link; the page's
        // shown texts come from it, such as the title and "36台" from currentOrders 36.
        String room = "{\"roomID\":\"6005\",\"activityGroupId\":\"act_9005\",\"activityId\":\"9005\","
                + "\"mixedPlayURL\":\"https://live.autosite.example/tc/6005.flv\",\"currentCountdown\":-1,"
                + "\"currentOrders\":36,\"orderUrl\":\"https://m.autosite.example/fengtuan/order/9005.html\","
                + "\"roomInfo\":{\"title\":\"凌风蜂团购车节\",\"cover\":\"\"}}";
        AppUriJumpUtils.dispatchByUrl(main, null,
                "pcautobrowser://pclive_activity_fullscreen/?data=" + URLEncoder.encode(room, "UTF-8"));
        FengTuanLandscapeActivity groupBuy = app.next(FengTuanLandscapeActivity.class);
        // Still one /userSig request: the group-buy page reuses the IM login made by the audience
        // room, so these steps must keep this order.
        assertEquals("the IM login is kept", 1, app.server.requests("/userSig").size());
        for (String text : Arrays.asList("凌风蜂团购车节", "36台", "未开始")) {
            AppFixture.inWindow(PersonalViews.withText(groupBuy.getWindow().getDecorView(), text));
        }
        // The activityId 9005 from the room JSON is the one sent with the lottery broadcast
        // request.
        assertEquals("9005", last("/live/lottery/broadcast").params().get("activityId"));
        end = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(PersonalViews.allTexts(end.getWindow().getDecorView()).contains("直播结束"));
        AppFixture.tap(end.getButton(DialogInterface.BUTTON_POSITIVE));
        app.settle();
        assertTrue(groupBuy.isFinishing());

        // Same room as in the first test, but now with the IM login kept from above, so no exit
        // dialog appears.
        app.view("pcautobrowser://jump/live/detail?roomId=6001");
        TCPortraitLiveActivity portrait = app.next(TCPortraitLiveActivity.class);
        assertFalse(ShadowDialog.getLatestDialog() instanceof LiveForceExitDialog);
        AppFixture.tap(portrait.findViewById(R.id.btn_message_input));
        Dialog input = ShadowDialog.getLatestDialog();
        EditText text = input.findViewById(R.id.et_input_message);
        // A send with an empty field only shows a toast and keeps the dialog open; once there is
        // text, send closes the dialog and the comment appears prefixed with "我: ".
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        text.setText("夜间灯光效果怎么样？");
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        app.settle();
        assertFalse(input.isShowing());
        AppFixture.inWindow(PersonalViews.withText(portrait.getWindow().getDecorView(), "我: 夜间灯光效果怎么样？"));
    }

    /** Hands the room to the app's navigation service under the key, as its callers do. */
    private <T extends android.app.Activity> T openByService(String key, String roomId, Class<T> screen) {
        // The room id goes in as a JSON string; for example, "6003" gives {"roomID":"6003"} under
        // the key "data".
        Bundle bundle = new Bundle();
        bundle.putString("data", "{\"roomID\":\"" + roomId + "\"}");
        // The service starts the screen; app.next then returns the activity of the requested
        // class.
        Navigation.INSTANCE.invokeService(key, bundle);
        return app.next(screen);
    }

    private StandInServer.Request last(String path) {
        List<StandInServer.Request> found = app.server.requests(path);
        // Fails with the path in the message when nothing was recorded; otherwise returns the last
        // entry, so a list of size 2 yields index 1.
        assertTrue("no request to " + path, !found.isEmpty());
        return found.get(found.size() - 1);
    }
}
