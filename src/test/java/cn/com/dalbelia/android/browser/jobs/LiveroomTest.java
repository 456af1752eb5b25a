package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fendevio.tcloud.audience.TCPortraitLiveActivity;
import cn.com.fentara.android.browser.module.askprice.AskPriceActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import com.pc.livelibrary.LiveFinishActivity;
import com.pc.livelibrary.LivePlayBackActivity;
import com.pc.livelibrary.LiveRoomActivity;
import com.pc.livelibrary.utils.LivePlayerManager;

/**
 * Job 14: a live-library room opened from the app's live link (pcautobrowser://jump/live/detail?roomId=) of a
 * logged-in user: the older portrait live list has no stream of its own for the room, so LiveRouters opens the live
 * room; it shows the stand-in's room and hands its stream to the player; the stand-in player reports an error, so
 * the room closes to its finish page, whose replay opens the playback room with the room's car series and the
 * anchor's (dealer salesman's) card.
 * A room whose stream address the server doesn't give yet starts no player, so it stays open: it logs in to IM with
 * the user sig of the live server, enters its IM group, shows its comment stream and the user's comment; its
 * dealer's card (the anchor is a dealer account) opens from the top bar and follows the dealer.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveroomTest {

    @Rule public final AppFixture app = new AppFixture("liveroom");

    @Before
    public void newProcess() {
        LiveIm.loggedOut();
    }

    @Test
    public void liveRoomShowsTheRoomThenItsFinishPageAndReplay() {
        MeTabLogin.loggedIn(app);
        app.view("pcautobrowser://jump/live/detail?roomId=5001");
        app.next(TCPortraitLiveActivity.class);
        LiveRoomActivity room = app.next(LiveRoomActivity.class);
        assertEquals("71001", app.server.requests("/live/getRoomInfo").get(0).params().get("accountId"));
        for (String text : Arrays.asList("凌风4S店小王", "广州 | 2360人看过", "(2台)", "12.98-16.98万")) {
            AppFixture.inWindow(PersonalViews.withText(room.getWindow().getDecorView(), text));
        }
        assertEquals("https://live.autosite.example/live/5001.flv",
                LivePlayerManager.getInstance().createLivePlayer().getUrl());
        assertTrue(room.isFinishing());

        LiveFinishActivity finish = app.next(LiveFinishActivity.class);
        AppFixture.inWindow(PersonalViews.withText(finish.getWindow().getDecorView(), "凌风4S店小王"));
        AppFixture.inWindow(PersonalViews.withText(finish.getWindow().getDecorView(), "01:02:05"));

        AppFixture.tap(finish.findViewById(R.id.id_playback_btn));
        LivePlayBackActivity replay = app.next(LivePlayBackActivity.class);
        assertEquals("77001", last("/live/getRoomInfo").params().get("playId"));
        assertEquals("https://live.autosite.example/replay/5001.m3u8",
                LivePlayerManager.getInstance().createVodPlayer().getUrl());
        AppFixture.inWindow(PersonalViews.withText(replay.getWindow().getDecorView(), "(2台)"));
        AppFixture.tap(replay.findViewById(R.id.id_all_btn));
        app.settle();
        Dialog series = ShadowDialog.getLatestDialog();
        assertTrue(series.isShowing());
        AppFixture.inWindow(PersonalViews.withText(series.getWindow().getDecorView(), "凌风"));
        AppFixture.inWindow(PersonalViews.withText(series.getWindow().getDecorView(), "星岚"));
        // a series row's 获取底价 (one of the buttons the list hands to its listener) closes the list for the ask page
        View row = PersonalViews.withText(series.getWindow().getDecorView(), "凌风");
        while (row.getId() != R.id.id_layout_content) row = (View) row.getParent();
        AppFixture.inWindow(row.findViewById(R.id.id_series_sell));
        AppFixture.tap(row.findViewById(R.id.id_series_minprice));
        app.settle();
        assertFalse(series.isShowing());
        Intent ask = app.nextIntent();
        assertEquals(AskPriceActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("3301", ask.getStringExtra("SerialId"));
        // the ask page opens on the series: its form names the series' model
        AskPriceActivity askPage = (AskPriceActivity) app.build(ask);
        app.settle();
        assertEquals("3301", last("/xsp/s/auto/info/price/askPriceData.xsp").params().get("serialId"));
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppFixture.inWindow(PersonalViews.withText(form, "2025款 1.5T 豪华版"));
        // a name and a phone (the consent is ticked for the series): 立即询价 sends the form with the encrypted phone
        ((android.widget.EditText) form.findViewById(R.id.et_name)).setText("王先生");
        ((android.widget.EditText) form.findViewById(R.id.et_phone)).setText("13980001234");
        AppFixture.tap(form.findViewById(R.id.tv_ask_price));
        app.settle();
        assertEquals("3nc13980001234", last("/order/internal/outerEntry.xsp").params().get("phone"));
        assertEquals("330101", last("/order/internal/outerEntry.xsp").params().get("modelId"));
        assertTrue(app.nextIntent().getStringExtra("url").contains("entryId=880123"));   // the result page
        ShadowDialog.getLatestDialog().dismiss();
        askPage.finish();
        // the row's 联系销售: the series page (the room names no dealer whose salespeople the program could list)
        AppFixture.tap(replay.findViewById(R.id.id_all_btn));
        app.settle();
        row = PersonalViews.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "星岚");
        while (row.getId() != R.id.id_layout_content) row = (View) row.getParent();
        AppFixture.tap(row.findViewById(R.id.id_series_sell));
        Intent serial = app.nextIntent();
        assertEquals(CarSerialActivity.class.getName(), serial.getComponent().getClassName());
        assertEquals("3302", serial.getStringExtra("id"));
        assertEquals("星岚", serial.getStringExtra("carSerialTitle"));
        ShadowDialog.getLatestDialog().dismiss();

        AppFixture.tap(replay.findViewById(R.id.id_top_bar));
        app.settle();
        Dialog anchor = ShadowDialog.getLatestDialog();
        AppFixture.inWindow(PersonalViews.withText(anchor.getWindow().getDecorView(), "粉丝 1520"));
        AppFixture.inWindow(PersonalViews.withText(anchor.getWindow().getDecorView(), "凌风汽车广州天河店销售顾问，带你看车。"));
        assertEquals("8801", last("/zixun/author/1.0/getAuthorInfo.do").params().get("authorIds"));
        // full screen: the replay's own control asks for landscape; the turned page shows no bottom bar over the video
        anchor.dismiss();
        AppFixture.tap(replay.findViewById(R.id.changeScreen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, replay.getRequestedOrientation());
        app.turn(replay, Configuration.ORIENTATION_LANDSCAPE);
        assertFalse(replay.findViewById(R.id.id_all_btn).isShown());
        AppFixture.inWindow(replay.findViewById(R.id.id_video_progressbar));   // the seek bar stays
    }

    @Test
    public void liveRoomShowsItsCommentStreamTakesACommentAndOpensTheDealerCard() {
        MeTabLogin.loggedIn(app);
        app.view("pcautobrowser://jump/live/detail?roomId=5002");
        app.next(TCPortraitLiveActivity.class);
        LiveRoomActivity room = app.next(LiveRoomActivity.class);
        assertFalse(room.isFinishing());
        server.StandInServer.Request sig = last("/userSig");
        assertEquals(java.util.Arrays.asList("common_session_id=s3ss10n"), sig.headers.get("Cookie"));
        AppFixture.inWindow(PersonalViews.withText(room.getWindow().getDecorView(), "凌风汽车广州天河店"));
        AppFixture.inWindow(PersonalViews.withText(room.getWindow().getDecorView(), "Mira加入了直播间"));

        AppFixture.tap(room.findViewById(R.id.id_reply_btn));
        app.settle();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.id_edit)).setText("星岚今天到店有试驾车吗？");
        AppFixture.tap(edit.findViewById(R.id.id_dialog_send));
        app.settle();
        assertFalse(edit.isShowing());
        AppFixture.inWindow(PersonalViews.withText(room.getWindow().getDecorView(), "Mira:星岚今天到店有试驾车吗？"));

        AppFixture.tap(room.findViewById(R.id.id_top_bar));
        app.settle();
        Dialog card = ShadowDialog.getLatestDialog();
        AppFixture.inWindow(PersonalViews.withText(card.getWindow().getDecorView(), "粉丝 2310"));
        AppFixture.inWindow(PersonalViews.withText(card.getWindow().getDecorView(), "凌风汽车广州天河店官方号，到店看车、试驾预约。"));
        assertEquals("8804", last("/zixun/author/1.0/getAuthorInfo.do").params().get("authorIds"));
        AppFixture.tap(card.findViewById(R.id.id_attention));
        app.settle();
        assertTrue(last("/api/authors/follow").body().contains("\"authorId\":\"8804\""));
        assertEquals("已关注", ((TextView) card.findViewById(R.id.id_attention)).getText().toString());
        assertEquals("已关注", ((TextView) room.findViewById(R.id.id_author_attention)).getText().toString());
        card.dismiss();

        // share: the share panel with its targets
        AppFixture.tap(room.findViewById(R.id.id_live_share));
        app.settle();
        Dialog share = ShadowDialog.getLatestDialog();
        AppFixture.inWindow(PersonalViews.withText(share.getWindow().getDecorView(), "微信好友"));
        share.dismiss();

        // 更多: its items inside the window; 举报 opens the report panel
        AppFixture.tap(room.findViewById(R.id.id_live_more));
        app.settle();
        View more = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppFixture.tap((View) AppFixture.inWindow(PersonalViews.withText(more, "举报")).getParent());
        app.settle();
        Dialog report = ShadowDialog.getLatestDialog();
        AppFixture.inWindow(report.findViewById(R.id.tv_yes));
        report.dismiss();
        // 清屏 hides the bottom bar, the room's own button brings it back
        AppFixture.tap(room.findViewById(R.id.id_live_more));
        app.settle();
        more = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppFixture.tap((View) AppFixture.inWindow(PersonalViews.withText(more, "清屏")).getParent());
        app.settle();
        assertFalse(room.findViewById(R.id.id_live_more).isShown());
        AppFixture.tap(room.findViewById(R.id.id_qingping_exit));
        assertEquals(View.GONE, room.findViewById(R.id.id_qingping_exit).getVisibility());
        AppFixture.inWindow(room.findViewById(R.id.id_live_more));

        // full screen: the room's own control asks for landscape; the turn keeps the room, which shows its landscape
        // bar; its close (the reduce picture now) asks for portrait, and the turn back restores the comment stream
        AppFixture.tap(room.findViewById(R.id.changeScreen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, room.getRequestedOrientation());
        app.turn(room, Configuration.ORIENTATION_LANDSCAPE);
        assertFalse(room.isDestroyed());
        assertEquals("开启弹幕", ((TextView) AppFixture.inWindow(room.findViewById(R.id.id_barrage_off))).getText().toString());
        assertFalse(room.findViewById(R.id.m_comment_list).isShown());
        AppFixture.tap(room.findViewById(R.id.id_page_close));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, room.getRequestedOrientation());
        app.turn(room, Configuration.ORIENTATION_PORTRAIT);
        assertFalse(room.isDestroyed());
        assertFalse(room.findViewById(R.id.id_barrage_off).isShown());
        AppFixture.inWindow(PersonalViews.withText(room.getWindow().getDecorView(), "Mira:星岚今天到店有试驾车吗？"));
    }

    private server.StandInServer.Request last(String path) {
        List<server.StandInServer.Request> found = app.server.requests(path);
        return found.get(found.size() - 1);
    }
}
