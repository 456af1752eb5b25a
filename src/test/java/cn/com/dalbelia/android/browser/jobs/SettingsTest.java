/*
 * Opens the settings screen from the me tab's gear after MeTabLogin.loggedIn. It drives the rows
 * and sub-screens with taps and checks three things: what each row starts, what SettingSaveUtil
 * stores, and what a reopened settings screen reads back. Each row is reached through scrolledTo,
 * which scrolls the view onto the screen and then requires it to be in the window, so taps only
 * hit rows a finger could reach. loaded() reads the URL last loaded by the first WebView under an
 * activity; this is how the cancellation and complaint pages are identified.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.inforCenter.AboutActivity;
import cn.com.fentara.android.browser.module.inforCenter.ComplainActivity;
import cn.com.fentara.android.browser.module.inforCenter.SettingAccountManagerFragmentActivity;
import cn.com.fentara.android.browser.module.inforCenter.SettingChoiceActivity;
import cn.com.fentara.android.browser.module.inforCenter.SettingFragmentActivity;
import cn.com.fentara.android.browser.module.inforCenter.SettingPushChoiceActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.common.activity.AccountCancellationWebViewActivity;
import cn.com.fentara.android.common.config.Urls;

/** Job 57: the settings screen from the me tab's gear: choices kept and read back, its sub-screens opened. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule public final AppFixture app = new AppFixture("settings");

    /**
     * Called twice in one test; the second call opens a new SettingFragmentActivity whose rows
     * show the values saved in between.
     */
    private SettingFragmentActivity openSettings(DalbeliaMainTabActivity main) {
        AppFixture.tap(scrolledTo(main.findViewById(R.id.person_right_setting)));
        return app.next(SettingFragmentActivity.class);
    }

    @Test
    public void fontSizeImagesOnMobileDataAndDoNotDisturbAreKeptAndReadBack() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        SettingFragmentActivity settings = openSettings(main);
        // The text list proves the default size and quiet-hours texts exist; the scrolledTo checks
        // below prove they can be brought into the window.
        List<String> shown = PersonalViews.shownTexts(settings.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("中号"));
        assertTrue(shown.toString(), shown.contains("22:00～8:00不接收推送"));
        assertTrue(settings.findViewById(R.id.textView_wifi_close).isShown());
        scrolledTo(PersonalViews.withText(settings.getWindow().getDecorView(), "中号"));
        scrolledTo(PersonalViews.withText(settings.getWindow().getDecorView(), "22:00～8:00不接收推送"));

        // The size row opens the chooser; tapping its third layout, labelled 大, finishes the
        // chooser at once, with no settle.
        AppFixture.tap(scrolledTo(settings.findViewById(R.id.relativeLayout_size)));
        SettingChoiceActivity sizes = app.next(SettingChoiceActivity.class);
        assertEquals("大", ((android.widget.TextView) AppFixture.inWindow(sizes.findViewById(R.id.choice_tv3))).getText().toString());
        AppFixture.tap(sizes.findViewById(R.id.choice_layout3));
        assertTrue(sizes.isFinishing());

        // The wifi image swaps the visible close text for the close image; the reopened screen
        // keeps that state, which the last two checks confirm.
        AppFixture.tap(scrolledTo(settings.findViewById(R.id.wifi_img)));
        assertTrue(settings.findViewById(R.id.imageView_right_wifi_close).isShown());

        AppFixture.tap(scrolledTo(settings.findViewById(R.id.relativeLayout_push)));
        SettingPushChoiceActivity push = app.next(SettingPushChoiceActivity.class);
        assertTrue(push.findViewById(R.id.app_setting_no_disturb_open).isShown());
        // The first tap turns quiet hours off, so the close icon replaces the open one.
        AppFixture.tap(push.findViewById(R.id.frameLayout_no_disturb));
        assertTrue(push.findViewById(R.id.app_setting_no_disturb_close).isShown());
        AppFixture.tap(push.findViewById(R.id.frameLayout_push));
        app.settle();
        // Cancelling the dialog that the push frame opens leads to the system's app details
        // settings, checked only as the next started intent.
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn));
        Intent system = app.nextIntent();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());

        // After choosing the third size, the stored size is 19; the image rule is 0 and quiet
        // hours are off.
        assertEquals(19, SettingSaveUtil.getTextSizeState(main));
        assertEquals(0, SettingSaveUtil.getPicruleState(main));
        assertFalse(SettingSaveUtil.getPushNoDisturbStatus(main));
        SettingFragmentActivity again = openSettings(main);
        shown = PersonalViews.shownTexts(again.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("大号"));
        assertTrue(shown.toString(), shown.contains("接收"));
        scrolledTo(PersonalViews.withText(again.getWindow().getDecorView(), "大号"));
        scrolledTo(PersonalViews.withText(again.getWindow().getDecorView(), "接收"));
        assertTrue(again.findViewById(R.id.imageView_right_wifi_close).isShown());
        assertFalse(again.findViewById(R.id.textView_wifi_close).isShown());
    }

    @Test
    public void accountManagementCancellationAboutAndComplaintOpen() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        SettingFragmentActivity settings = openSettings(main);

        AppFixture.tap(scrolledTo(settings.findViewById(R.id.relativeLayout_account)));
        SettingAccountManagerFragmentActivity account = app.next(SettingAccountManagerFragmentActivity.class);
        // The cancellation row opens a WebView activity whose last loaded URL must equal
        // Urls.LOGIN_WAP_OUT.
        AppFixture.tap(account.findViewById(R.id.relativeLayout_cancellation));
        AccountCancellationWebViewActivity cancellation = app.next(AccountCancellationWebViewActivity.class);
        assertEquals(Urls.LOGIN_WAP_OUT, loaded(cancellation));

        AppFixture.tap(scrolledTo(settings.findViewById(R.id.relativeLayout_about)));
        AboutActivity about = app.next(AboutActivity.class);
        List<String> shown = PersonalViews.shownTexts(about.getWindow().getDecorView());
        // The version is matched by pattern rather than a fixed value: a V, digits, one or more
        // dot-and-digits parts, then anything. So V7.2.0 and V7.2.0-beta both match, but V7 does
        // not.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("V\\d+(\\.\\d+)+.*")));
        AppFixture.inWindow(PersonalViews.withText(about.getWindow().getDecorView(),
                shown.stream().filter(t -> t.matches("V\\d+(\\.\\d+)+.*")).findFirst().get()));
        // five taps on the copyright line: the device is asked about, the sign-up form opens
        for (int i = 0; i < 5; i++) AppFixture.tap(about.findViewById(R.id.tv_sb));
        // The device-info path is named to the fixture before the settle that brings up the
        // sign-up dialog.
        app.request("/xsp/s/auto/info/price/getDeviceInfo.xsp");
        app.settle();
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppFixture.inWindow(PersonalViews.withText(form, "填写报名信息"));
        AppFixture.tap(PersonalViews.withText(form, "取消"));
        about.finish();

        AppFixture.tap(scrolledTo(settings.findViewById(R.id.relativeLayout_complain)));
        ComplainActivity complain = app.next(ComplainActivity.class);
        assertTrue(PersonalViews.shownTexts(complain.getWindow().getDecorView()).contains("我要举报"));
        AppFixture.inWindow(PersonalViews.withText(complain.getWindow().getDecorView(), "我要举报"));
        // The complaint page loads a fixed report page address written into this test, not one
        // taken from Urls.
        assertEquals("https://www.portal.example/zt/gz20181011/appjubao/jubao/index.html", loaded(complain));
    }

    @Test
    public void theCityRowOpensTheCityChooserAndShowsThePickedCity() {
        SettingFragmentActivity settings = openSettings(MeTabLogin.loggedIn(app));
        AppFixture.tap(scrolledTo(settings.findViewById(R.id.relativeLayout_city)));
        // the chooser asks for its cities half a second after it opens
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        app.settle();
        View layer = settings.findViewById(R.id.slidinglayer);
        assertTrue(layer.isShown());
        // The city rows sit in the settings' sliding layer; each row's text is its index letter,
        // four spaces, then the name.
        PersonalViews.tapRow(layer, "S    深圳");
        app.settle();
        assertEquals("深圳", ((android.widget.TextView) settings.findViewById(R.id.textView_city)).getText().toString());
    }

    /** The settings page scrolled (as a finger would) to bring the view inside the window, which it then is. */
    static <V extends View> V scrolledTo(V view) {
        // The rectangle is the view's own bounds in its own coordinates. Passing true for
        // immediate makes the ancestors jump instead of animating, so inWindow can check the
        // result at once.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return AppFixture.inWindow(view);
    }

    private static String loaded(Activity activity) {
        // The first WebView found under the decor view is used; its shadow reports the URL last
        // passed to it for loading.
        WebView page = PersonalViews.first(activity.getWindow().getDecorView(), WebView.class);
        return shadowOf(page).getLastLoadedUrl();
    }
}
