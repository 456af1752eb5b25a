package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.common.activity.FullScreenWebViewActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;

/**
 * Job 59: the in-app web containers. Robolectric's WebView loads nothing, so the tests read the address the app
 * hands it, and hand the page's links to the container's WebViewClient as the WebView does when one is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Rule public final AppFixture app = new AppFixture("web");

    @Test
    public void pullScreenWebViewLoadsThePageAndRoutesItsLinks() {
        DalbeliaMainTabActivity main = app.toMainTab();
        // the car-use handbook config comes 5 seconds after the main tab opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        app.settle();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        ViewPager channels = home.getViewPager();
        channels.setCurrentItem(5);
        app.settle();
        View page = ((Fragment) channels.getAdapter().instantiateItem(channels, 5)).getView();
        layOut(page);
        RecyclerView shortcuts = page.findViewById(R.id.using_head_content);
        layOut(shortcuts);
        shortcuts.scrollToPosition(1);
        layOut(shortcuts);
        AppFixture.tap(shortcuts.findViewHolderForAdapterPosition(1).itemView);
        PullScreenWebViewActivity web = app.next(PullScreenWebViewActivity.class);

        WebView webView = web.findViewById(R.id.information_ad_webview);
        assertEquals("https://m.autosite.example/weizhang/index.html", shadowOf(webView).getLastLoadedUrl());
        // Robolectric's WebView never takes its frame (its provider does the layout), so the page is checked by the room it is given
        assertTrue("the page has room", webView.isShown() && webView.getMeasuredHeight() > 0);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, "pcautobrowser://information-article/1001"));
        Intent article = app.nextIntent();
        assertEquals(InformationArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1001", article.getStringExtra("id"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "pcaction://close_page"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void meTabViolationSearchOpensTheFullScreenWebView() {
        DalbeliaMainTabActivity main = app.toMainTab();
        main.tabHost.setCurrentTab(4);
        app.settle();
        View me = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getView();
        // shown with the violation-search switch on (the stand-in's config); the user scrolls the tab down to it
        AppFixture.tap(SettingsTest.scrolledTo(me.findViewById(R.id.relativeLayout_violation_seatch)));
        FullScreenWebViewActivity web = app.next(FullScreenWebViewActivity.class);
        WebView webView = web.findViewById(R.id.information_ad_webview);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://hi.violation.example/page/vehicle-illegal-merchant/index"));
        // Robolectric's WebView never takes its frame (its provider does the layout), so the page is checked by the room it is given
        assertTrue("the page has room", webView.isShown() && webView.getMeasuredHeight() > 0);
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
