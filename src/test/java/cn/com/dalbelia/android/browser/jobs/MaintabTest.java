package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.fragments.BBSMainFragment;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.inforCenter.InfoCenterMainFragment51100;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.launcher.LauncherActivity;
import cn.com.fentara.android.browser.module.library.brand.CarModellibMainFragment;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.video.CarVideoFragment;
import cn.com.fentara.android.browser.utils.ApplicationUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForBroswer;

/**
 * Job 3 (maintab): the five tabs; the app's own VIEW URIs select tab and channel when the main tab starts and when it
 * runs; the splash ad's target (ad_url) and the app's links to an article and a car series open their screens through
 * AppUriJumpUtils; PullScreenWebViewActivityForBroswer loads its ?uri= and hands the page's app links on.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintabTest {

    @Rule
    public final AppFixture app = new AppFixture("maintab");

    @Before
    public void newProcess() throws ReflectiveOperationException {
        AppFixture.newProcess();
    }

    @Test
    public void theFiveTabsShowAndAppUrisSelectTabAndChannel() {
        DalbeliaMainTabActivity main = app.toMainTab();
        // the page is asked upright (a player's full screen turns it): a plain turn keeps the tabs and their page
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        TabWidget tabs = main.tabHost.getTabWidget();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            labels.add(((TextView) AppFixture.inWindow(tabs.getChildTabViewAt(i).findViewById(R.id.tab_titile))).getText().toString());
        }
        assertEquals(List.of("首页", "视频", "找车", "论坛", "我的"), labels);
        Class<?>[] fragments = {HomeFragment.class, CarVideoFragment.class, CarModellibMainFragment.class,
                BBSMainFragment.class, InfoCenterMainFragment51100.class};
        for (int i = 0; i < fragments.length; i++) {
            main.tabHost.setCurrentTab(i);
            app.settle();
            assertEquals(fragments[i], shown(main).getClass());
        }

        // While it runs (singleTask): the new intent selects the forum tab.
        main.tabHost.setCurrentTab(0);
        app.settle();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, view("pcautobrowser://bbs-square?bottom=3"));
        app.settle();
        assertEquals(3, main.tabHost.getCurrentTab());
        assertEquals(BBSMainFragment.class, shown(main).getClass());

        // Started by the URI: the find-car tab on its second channel (new energy).
        DalbeliaMainTabActivity started = (DalbeliaMainTabActivity) app.view("pcautobrowser://chexingku?bottom=2&top=1");
        assertEquals(2, started.tabHost.getCurrentTab());
        ViewPager channels = shown(started).getView().findViewById(R.id.car_model_viewpager);
        assertEquals(1, channels.getCurrentItem());
    }

    @Test
    public void theAdTargetAndAppLinksOpenTheirScreens() throws ReflectiveOperationException {
        // The first run fetches the ad plan; at the next start the splash shows the launch ad.
        app.toMainTab();
        AppFixture.newProcess();
        ApplicationUtils.init(RuntimeEnvironment.getApplication());
        app.launch();
        LauncherActivity splash = app.next(LauncherActivity.class);
        // A tap on the launch ad: the main tab with the ad's target, which it opens.
        AppFixture.tap(splash.findViewById(R.id.launcher_ad_view));
        Intent toMain = app.nextIntent();
        assertEquals(1, app.server.requests("/count/launch-click").size());
        assertEquals("pcautobrowser://information-article/80001", toMain.getStringExtra("ad_url"));
        app.build(toMain);
        Intent article = app.nextIntent();
        assertEquals(InformationArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("80001", article.getStringExtra("id"));

        // A link of the app's scheme whose ?uri= is a web page: the user picks the app's browser among the screens
        // that take the scheme; it loads the page, and the page's link to a car series opens the series.
        Intent link = view("pcautobrowser://open?uri=https%3A%2F%2Fwww.carportal.example%2Fzt%2Fspring.html");
        List<ResolveInfo> takers = splash.getPackageManager().queryIntentActivities(link, 0);
        assertTrue(takers.stream().anyMatch(r -> r.activityInfo.name.equals(PullScreenWebViewActivityForBroswer.class.getName())));
        Activity browser = app.build(link.setClassName(splash, PullScreenWebViewActivityForBroswer.class.getName()));
        WebView page = browser.findViewById(R.id.information_ad_webview);
        // Robolectric's WebView never takes its frame (its provider does the layout), so the page is checked by the room it is given
        assertTrue("the page has room", page.isShown() && page.getMeasuredHeight() > 0);
        assertEquals("https://www.carportal.example/zt/spring.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "pcautobrowser://serial/3123"));
        Intent serial = app.nextIntent();
        assertEquals(CarSerialActivity.class.getName(), serial.getComponent().getClassName());
        assertEquals("3123", serial.getStringExtra("id"));
    }

    private static Fragment shown(DalbeliaMainTabActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage("cn.com.dalbelia.android.browser");
    }
}
