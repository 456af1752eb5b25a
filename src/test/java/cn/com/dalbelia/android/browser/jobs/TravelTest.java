/*
 * Drives the travel-note editor from end to end under Robolectric. editor() logs in on the main
 * tab, opens the forum tab's travel page, picks a forum in the chooser and returns the editor.
 * Each sub-screen (info, type, address) is opened by a tap and picked up with app.next, and its
 * result goes back through Views.returnResult, so taps and returns must follow the app's chain of
 * screens started for a result. The first test checks the request that the posting service sends,
 * and the second checks that a full title warns exactly once after its row is bound again.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.fragments.BBSMainFragment;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsPostAsyncService;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.BbsChooseActivity;
import cn.com.fentara.android.bbs.browser.module.traveledit.TravelAddressSelectActivity;
import cn.com.fentara.android.bbs.browser.module.traveledit.TravelEditActivity;
import cn.com.fentara.android.bbs.browser.module.traveledit.TravelEditAdapter;
import cn.com.fentara.android.bbs.browser.module.traveledit.TravelInfoActivity;
import cn.com.fentara.android.bbs.browser.module.traveledit.TravelTypeActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;

/** Job 38: from the forum tab's travel notes, a forum chosen, the note's info, type and address given, the note sent. */
@RunWith(RobolectricTestRunner.class)
public class TravelTest {

    /**
     * The fixture records every request the app makes in app.server, and the assertions on
     * keyword, fid and topicText read them from there.
     */
    @Rule public final AppFixture app = new AppFixture("travel");

    @Test
    public void aTravelNoteWithInfoTypeAndAddressIsSent() throws InterruptedException {
        // The editor is kept because the info screen's result must be handed back to this same
        // instance before the title and body are filled in.
        TravelEditActivity editor = editor();

        AppFixture.tap(editor.findViewById(R.id.lib_travel_title_item_info));
        TravelInfoActivity info = app.next(TravelInfoActivity.class);
        ((EditText) info.findViewById(R.id.travel_info_spend)).setText("3000");
        ((EditText) info.findViewById(R.id.travel_info_days)).setText("5");
        AppFixture.tap(info.findViewById(R.id.travel_info_tag_add_one));
        TravelTypeActivity type = app.next(TravelTypeActivity.class);
        // All four type labels must be in the view tree, and the loop then checks that each one
        // also lies inside the window.
        assertTrue(Views.texts(type).containsAll(List.of("自驾游", "跟团游", "川藏线", "环岛游")));
        for (String shown : List.of("自驾游", "跟团游", "川藏线", "环岛游")) {
            AppFixture.inWindow(Views.withText(type.getWindow().getDecorView(), shown));
        }
        // The tap goes to the label's parent, the row around it, rather than to the TextView
        // itself.
        AppFixture.tap((View) Views.withText(type.getWindow().getDecorView(), "环岛游").getParent());
        AppFixture.tap(type.findViewById(R.id.travel_type_top_send));
        // The type screen's result is parcelled into info, so info gets copies of what the type
        // screen set.
        Views.returnResult(type, info);
        AppFixture.tap(info.findViewById(R.id.travel_info_address));
        TravelAddressSelectActivity address = app.next(TravelAddressSelectActivity.class);
        // the search left with its cancel button after the keyboard was put away: the keyboard stays away
        InputMethodManager keyboard = address.getSystemService(InputMethodManager.class);
        AppFixture.tap(address.findViewById(R.id.tv_travel_address_search_touch));
        // The keyboard is hidden only after the timer has had time to open it, so the cancel is
        // tested with the keyboard already put away.
        Thread.sleep(300); // the screen opens the keyboard from a timer
        keyboard.hideSoftInputFromWindow(address.getWindow().getDecorView().getWindowToken(), 0);
        // A second 300 ms wait after the cancel lets any delayed work it starts run before the
        // keyboard's visibility is read.
        AppFixture.tap(address.findViewById(R.id.travel_address_top_end));
        Thread.sleep(300);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        AppFixture.tap(address.findViewById(R.id.tv_travel_address_search_touch));
        ((EditText) address.findViewById(R.id.et_travel_address_search)).setText("青海湖");
        // settle runs the search, and the first recorded area request must carry the typed
        // keyword.
        app.settle();
        assertEquals("青海湖", app.server.requests("/nocache/bbs/getAreas.xsp").get(0).params().get("keyword"));
        // tapRow matches whole texts, so the row's text must equal the area name exactly.
        Views.tapRow(address.getWindow().getDecorView(), "青海湖二郎剑景区");
        AppFixture.tap(address.findViewById(R.id.travel_address_top_end));
        Views.returnResult(address, info);
        // The four values, set across the info, type and address screens, must all be in info's
        // tree before their layout is checked.
        assertTrue(Views.texts(info).containsAll(List.of("3000", "5", "环岛游", "青海湖二郎剑景区")));
        app.settle(); // the screen lays out what it got back
        for (String shown : List.of("3000", "5", "环岛游", "青海湖二郎剑景区")) {
            AppFixture.inWindow(Views.withText(info.getWindow().getDecorView(), shown));
        }
        AppFixture.tap(info.findViewById(R.id.travel_info_top_send));
        Views.returnResult(info, editor);

        ((EditText) editor.findViewById(R.id.lib_travel_title_item_txt)).setText("青海湖五日自驾");
        // The body row must exist before its text field can be found, and settle lets the list
        // bind it.
        AppFixture.tap(editor.findViewById(R.id.lib_travel_opt_menu_content)); // 正文 in the add menu
        app.settle();
        ((EditText) editor.findViewById(R.id.lib_travel_content_item_txt)).setText("第一天从西宁出发，傍晚到湖边。");
        AppFixture.tap(editor.findViewById(R.id.travel_top_send));
        // Sending starts a service instead of posting directly, so the test checks the service's
        // class and then runs it by hand with create and startCommand.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BbsPostAsyncService.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildService(BbsPostAsyncService.class, upload).create().startCommand(0, 1);
        // The create call's params carry the forum id, the note type and the title, and topicText
        // holds the info values as JSON pairs followed by the body text.
        Map<String, String> note = Sent.awaited(app, "/infoapi/1/topic/create.ajax").params();
        assertEquals("101", note.get("fid"));
        assertEquals("travel", note.get("type"));
        assertEquals("青海湖五日自驾", note.get("title"));
        String text = note.get("topicText");
        for (String given : List.of("\"cost\":\"3000\"", "\"days\":\"5\"", "\"destination\":\"青海湖二郎剑景区\"",
                "\"tagTxt\":\"环岛游\"", "第一天从西宁出发，傍晚到湖边。")) {
            // The whole of topicText is the failure message, so a missing piece can be seen in
            // context.
            assertTrue(text, text.contains(given));
        }
    }

    @Test
    public void theTitleWarnsOnceWhenFullAfterItsRowIsBoundAgain() throws InterruptedException {
        TravelEditActivity editor = editor();
        AppFixture.tap(editor.findViewById(R.id.lib_travel_opt_menu_content)); // 正文: the title row is no longer the last
        app.settle();
        AppFixture.tap(editor.findViewById(R.id.lib_travel_opt_extra)); // the title row's menu: every row bound again
        app.settle();
        EditText title = editor.findViewById(R.id.lib_travel_title_item_txt);
        title.requestFocus();
        // The toast count is taken after focus and before typing, so only toasts caused by setText
        // are counted.
        int shown = ShadowToast.shownToastCount();
        // TITLE_LIMIT characters fill the title exactly, and the count rising by exactly one
        // proves a single warning.
        title.setText("青".repeat(TravelEditAdapter.TITLE_LIMIT));
        assertEquals("您已写满40字", ShadowToast.getTextOfLatestToast());
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    /** Logged in on the forum tab, the travel notes page's write button and a forum chosen: the editor. */
    private TravelEditActivity editor() throws InterruptedException {
        DalbeliaMainTabActivity main = app.toMainTab();
        ForumLogin.logIn(app, main);
        // Advancing the paused main looper's clock by five seconds runs tasks that were queued
        // with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the forum list that the main tab preloads
        app.settle();
        main.tabHost.setCurrentTab(3);
        app.settle();
        // The forum fragment is looked up in the tab content container to reach its pager and its
        // write button.
        BBSMainFragment forum = (BBSMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        forum.mViewPager.setCurrentItem(1);
        app.settle();
        Views.drawFrames(main); // the travel notes page slides in

        AppFixture.tap(forum.getView().findViewById(R.id.bbs_travel_edit));
        BbsChooseActivity choose = app.next(BbsChooseActivity.class);
        // The brand list fills in from a background thread, so the row is awaited first, because
        // tapRow throws when no list shows the text.
        Views.awaitText(app, choose, "丰田");
        Views.tapRow(choose.getWindow().getDecorView(), "丰田");
        Views.drawFrames(choose); // the brand's forums slide in
        AppFixture.inWindow(Views.withText(choose.getWindow().getDecorView(), "卡罗拉论坛"));
        Views.tapRow(choose.getWindow().getDecorView(), "卡罗拉论坛");
        // The chooser's result goes to main, which then starts the editor that app.next returns.
        Views.returnResult(choose, main);
        return app.next(TravelEditActivity.class);
    }
}
