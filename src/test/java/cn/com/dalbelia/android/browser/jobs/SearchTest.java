package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.search.ui.SearchAppActivity;
import cn.com.fentara.android.browser.module.search.ui.SearchWebActivity;
import cn.com.fentara.android.browser.utils.SearchAppUtils;
import cn.com.fentara.android.common.config.Env;
import server.StandInServer;

/**
 * Job 56 (search). The home tab's search bar opens the search page of the web (SearchWebActivity); the
 * forum tab's search icon opens the app's own search screen (SearchAppActivity): hot words and
 * suggestions from the stand-in, a keyword's results page (its tabs are the web page's), the history
 * kept and cleared, and an empty keyword that searches nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule public final AppFixture app = new AppFixture("search");

    @Test
    public void theHomeSearchBarOpensTheSearchPage() {
        DalbeliaMainTabActivity main = app.toMainTab();
        AppFixture.tap(main.findViewById(R.id.search_2));
        SearchWebActivity search = app.next(SearchWebActivity.class);

        WebView page = onScreen(search.findViewById(R.id.webView));
        Uri loaded = Uri.parse(shadowOf(page).getLastLoadedUrl());
        assertEquals("/interface/appindex.shtml", loaded.getPath());
        assertEquals("android", loaded.getQueryParameter("platform"));
        assertEquals(Env.deviceId, loaded.getQueryParameter("uid"));
        assertEquals("1", loaded.getQueryParameter("rid"));

        // a series in the page's results opens the series screen
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "pcautobrowser://serial/3308");
        Intent serial = app.nextIntent();
        assertEquals(CarSerialActivity.class.getName(), serial.getComponent().getClassName());
    }

    @Test
    public void theForumSearchShowsHotWordsSuggestionsResultsAndKeepsTheHistory() {
        SearchAppActivity search = openForumSearch();
        assertEquals(List.of("Brava X3 road test", "family SUV under 150k", "winter tyres"),
                texts(search.findViewById(R.id.quick_guess_fly)));
        assertEquals(View.GONE, search.findViewById(R.id.historyContainLl).getVisibility());
        AppFixture.inWindow(PersonalViews.withText(search.findViewById(R.id.quick_guess_fly), "winter tyres"));

        EditText box = search.findViewById(R.id.searchEdt);
        box.setText("Brava");
        app.settle();
        assertEquals("Brava", app.server.requests("/auto/api/keywords/suggest/app/v1").get(0).params().get("q"));
        ListView tips = search.findViewById(R.id.lv_search_tips);
        assertEquals(View.VISIBLE, search.findViewById(R.id.searchListRl).getVisibility());
        AppFixture.inWindow(PersonalViews.withText(tips, "Brava X3 fuel use"));
        View first = tips.getAdapter().getView(0, null, tips);
        assertEquals("Brava X3", ((TextView) first.findViewById(R.id.tv_keyword)).getText().toString());
        assertEquals("Brava X3 fuel use",
                ((TextView) tips.getAdapter().getView(1, null, tips).findViewById(R.id.tv_keyword)).getText().toString());

        first.findViewById(R.id.tv_keyword).performClick(); // from the forum: the keyword is searched (a row the test builds off-screen)
        app.settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.resultRl).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.defaultRl).getVisibility());
        loaded(resultPage(search));
        Uri results = Uri.parse(shadowOf(resultPage(search)).getLastLoadedUrl());
        assertEquals("/aisearch", results.getPath());
        assertEquals("Brava X3", results.getQueryParameter("q"));
        assertEquals("bbs", results.getQueryParameter("to"));
        assertEquals(List.of("Brava X3"), SearchAppUtils.getSearchHistory(search));

        // back to the start page: the history shows the keyword; deleting clears it
        AppFixture.tap(search.findViewById(R.id.backIv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, search.findViewById(R.id.defaultRl).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.historyContainLl).getVisibility());
        assertTrue(texts(search.findViewById(R.id.searchHistoryFly)).contains("Brava X3"));
        AppFixture.inWindow(PersonalViews.withText(search.findViewById(R.id.searchHistoryFly), "Brava X3"));
        AppFixture.tap(search.findViewById(R.id.deleteHistoryBtn));
        assertEquals(View.GONE, search.findViewById(R.id.historyContainLl).getVisibility());
        assertTrue(SearchAppUtils.getSearchHistory(search).isEmpty());
    }

    @Test
    public void anEmptyKeywordSearchesNothing() {
        SearchAppActivity search = openForumSearch();
        AppFixture.tap(search.findViewById(R.id.searchTv1));
        app.settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.defaultRl).getVisibility());
        assertNull(shadowOf(resultPage(search)).getLastLoadedUrl());
        assertTrue(SearchAppUtils.getSearchHistory(search).isEmpty());
        assertTrue(app.server.requests("/auto/api/keywords/suggest/app/v1").isEmpty());
    }

    @Test
    public void aSuggestionReplyAfterTheSearchStartedLeavesTheResultsShown() {
        SearchAppActivity search = openForumSearch();
        ((EditText) search.findViewById(R.id.searchEdt)).setText("Brava");
        AppFixture.tap(search.findViewById(R.id.searchTv1)); // searched before the suggestions came back
        app.settle();
        assertFalse(app.server.requests("/auto/api/keywords/suggest/app/v1").isEmpty());
        assertEquals(View.VISIBLE, search.findViewById(R.id.resultRl).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.searchListRl).getVisibility());
    }

    /** Forum tab (tab 3) -> its search icon -> the search screen with its start page loaded. */
    private SearchAppActivity openForumSearch() {
        DalbeliaMainTabActivity main = app.toMainTab();
        main.tabHost.setCurrentTab(3);
        app.settle();
        AppFixture.tap(main.findViewById(R.id.bbs_search_iv));
        SearchAppActivity search = app.next(SearchAppActivity.class);
        assertTrue(search.getIntent().getBooleanExtra("isBbsIn", false));
        List<StandInServer.Request> hot = app.server.requests("/content/aiSearch/guessUserLikeSearch");
        assertFalse(hot.isEmpty());
        return search;
    }

    private static WebView resultPage(SearchAppActivity search) {
        return (WebView) ((ViewGroup) search.findViewById(R.id.resultRl)).getChildAt(0);
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * The page as a person sees it: the web view shown and the area that the layout gives it inside the window (a
     * WebView measures 0x0 under Robolectric, so its parent's box stands for the page).
     */
    /** The result page loaded as the WebView reports it to its client (finished): the screen shows it. */
    private WebView loaded(WebView page) {
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        app.settle();
        return onScreen(page);
    }

    private static WebView onScreen(WebView page) {
        assertTrue(page + " is not shown", page != null && page.isShown());
        AppFixture.inWindow((View) page.getParent());
        return page;
    }
}
