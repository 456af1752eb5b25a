/*
 * Each test opens the main tab, takes its HomeFragment and drives that fragment's ViewPager of
 * channel pages, checking shown texts and the parameters the server logged. Frames are paused
 * before each test, so the helpers move time themselves: awhile() idles the main looper a second
 * and settles, seen() draws frames before checking a view lies in the window, and pull() idles and
 * draws the decor in 16 ms steps. openHome() sets main and home and comes first in every test;
 * page(), titles(), texts() and toast() all read through those fields.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Channel;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.smart.SmartAssistantActivity;
import server.StandInServer;

/**
 * Job 4 (homefeed): the home tab's recommended feed and its channels, each channel's list, the
 * feed's next page at its end, the pull to refresh (a second tap on the home tab), a feed item
 * opening its screen, the channel chooser and the market channel's city. Native graphics: the pull's scroll animation runs in
 * View.draw (computeScroll), which Robolectric's legacy canvas never reaches.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class HomefeedTest {

    /**
     * A fresh fixture per test from the "homefeed" name; its server logs each request with its
     * parameters.
     */
    @Rule public final AppFixture app = new AppFixture("homefeed");

    /**
     * main and home stay null until openHome() runs, so every helper that reads them needs it
     * first.
     */
    private DalbeliaMainTabActivity main;
    private HomeFragment home;

    /**
     * Frames come at the display's pace (one per 15 ms of the app's clock) instead of at once: the experts
     * channel asks for a new layout after each layout, which the default (clock-advancing) vsync never ends.
     */
    @Before
    public void displayPace() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void homeShowsTheFeedTheChannelsAndEachChannelsList() {
        openHome();
        ViewPager pager = home.getViewPager();
        List<String> titles = new ArrayList<>();
        // Titles come from the adapter, so channels whose pages are not yet built are listed too.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        assertEquals(List.of("首页", "新车", "导购", "行情", "科技", "用车", "新能源", "图赏", "直播", "行家", "视频"), titles);
        assertTrue(texts(page(0)).contains("Compact SUV road test: the Brava X3 on mountain roads"));
        seen(Views.withText(page(0), "Compact SUV road test: the Brava X3 on mountain roads"));
        // The first load of the feed asks with index 0; later loads are checked for index 1.
        assertEquals("0", app.server.requests("/nocache/cms/channel1_1.xsp").get(0).params().get("index"));
        // the AI icon over the feed: a finger on it opens the smart assistant, which starts with its welcome row; its
        // more menu stands on a panel of its own
        Views.touch(home.getView().findViewById(R.id.ai_icon));
        SmartAssistantActivity assistant = app.next(SmartAssistantActivity.class);
        RecyclerView session = assistant.findViewById(R.id.session);
        // The session list's first child is the welcome row, and its image must lie in the window.
        AppFixture.inWindow(session.getChildAt(0).findViewById(R.id.image));
        AppFixture.tap(assistant.findViewById(R.id.more));
        app.settle();
        // The more tap shows a popup window; the latest one the application shows is that menu.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A null background would mean the menu has no panel of its own.
        assertNotNull("the menu's panel", menu.getBackground());
        AppFixture.inWindow(Views.withText(menu, "使用攻略"));

        // shown[0] is null because the loop starts at page 1; page 0 is checked above.
        String[] shown = {null, "New car one: first article", "Buying guide two: second article",
                "Guangzhou market: Brava X3 down 12k at dealers", "Tech: how solid-state batteries work",
                "Car use one: first article", "New energy: range in the cold", "Photo: Torvo E-Line at dusk",
                "Live: auto show opening day", "Expert: used EV checklist", "Video: Brava X3 walkaround"};
        for (int i = 1; i < shown.length; i++) {
            // The pager scrolls smoothly here; awhile() lets the page's delayed loads run and
            // their answers arrive.
            pager.setCurrentItem(i);
            awhile();
            if (i == 9) { // the experts' header fills the page; their articles are below it
                RecyclerView experts = page(i).findViewById(R.id.information_channel_list_expert);
                // Scrolled to the adapter's last item, so rows below the header are bound and
                // attached.
                experts.scrollToPosition(experts.getAdapter().getItemCount() - 1);
                awhile();
            }
            // The failure message names the channel title and the text expected, for example 科技
            // shows Tech: how solid-state batteries work.
            assertTrue(titles.get(i) + " shows " + shown[i], texts(page(i)).contains(shown[i]));
            seen(Views.withText(page(i), shown[i]));
        }
        // The market channel, page 3, asked with the city 广州 on its first request.
        assertEquals("广州", app.server.requests("/v2/cms/channels/55555").get(0).params().get("city"));
    }

    @Test
    public void pullToRefreshAsksAgainAndPutsTheNewItemsOnTop() throws InterruptedException {
        openHome();
        Thread.sleep(3100); // the feed refuses a new pull within 3 s of its last load
        // With over 3 s since the load, the pull is accepted and sends a second feed request.
        pull();
        List<StandInServer.Request> asked = app.server.requests("/nocache/cms/channel1_1.xsp");
        assertEquals(2, asked.size());
        // The pull's request carries index 1, as the next-page request below does.
        assertEquals("1", asked.get(1).params().get("index"));
        List<String> feed = titles(page(0));
        // titles() reads only attached rows, so the two new items must be the first two rows on
        // screen.
        assertEquals("Fresh pick: hybrid sedans under 150k", feed.get(0));
        assertEquals("Fresh pick: family MPVs compared", feed.get(1));
        // the first page's rows follow the new ones
        assertTrue(titles(page(0)).contains("Compact SUV road test: the Brava X3 on mountain roads"));
        seen(Views.withText(page(0), "Fresh pick: hybrid sedans under 150k"));
        seen(Views.withText(page(0), "Compact SUV road test: the Brava X3 on mountain roads"));
        // toast() reads a TextView in the home fragment's layout, not an Android Toast.
        assertEquals("已为您推荐2条新内容", toast());
    }

    @Test
    public void theFeedScrolledToItsEndLoadsTheNextPageBelowTheFirst() {
        openHome();
        RecyclerView list = page(0).findViewById(R.id.information_channel_list);
        // 10,000 px goes well past the first page's height, so the list stops at its end and asks
        // for the next page.
        list.scrollBy(0, 10_000);
        awhile();
        List<StandInServer.Request> asked = app.server.requests("/nocache/cms/channel1_1.xsp");
        assertEquals(2, asked.size());
        assertEquals("1", asked.get(1).params().get("index"));
        // Scrolling to the last item binds the rows appended by the second page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        awhile();
        // titles() lists only attached children, so these five are exactly the rows left on screen
        // after the scroll, the old ones above the new.
        assertEquals(List.of("Spring service checklist for older cars", "Parking sensors and cameras explained",
                "Winter tyre guide for northern drivers", "Fresh pick: hybrid sedans under 150k",
                "Fresh pick: family MPVs compared"), titles(page(0)));
        seen(Views.withText(page(0), "Fresh pick: family MPVs compared"));
    }

    @Test
    public void aPullRightAfterTheLastLoadWaits() {
        openHome();
        // No sleep first, so the pull falls within 3 s of the load and is refused.
        pull();
        assertEquals("新内容准备中，请休息一会儿再看", toast());
        // Still one request: the refused pull sent nothing.
        assertEquals(1, app.server.requests("/nocache/cms/channel1_1.xsp").size());
    }

    @Test
    public void feedItemsOpenTheirScreens() {
        openHome();
        // seen() draws first so the row is laid out before it is tapped; the tap starts the
        // article screen.
        AppFixture.tap(seen(itemOf(page(0), "Compact SUV road test: the Brava X3 on mountain roads")));
        Intent article = app.nextIntent();
        assertEquals(InformationArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("7101", article.getStringExtra("id"));

        AppFixture.tap(seen(itemOf(page(0), "Video: five minutes with the Torvo E-Line")));
        Intent video = app.nextIntent();
        assertEquals(LocationVideoActivity.class.getName(), video.getComponent().getClassName());
        // The video screen takes its id as "vid", not "id".
        assertEquals("7102", video.getStringExtra("vid"));

        View item = itemOf(page(0), "Compact SUV road test: the Brava X3 on mountain roads");
        // A tap on message3 inside the row opens the car series instead of the row's own screen.
        AppFixture.tap(item.findViewById(R.id.message3));
        Intent serial = app.nextIntent();
        assertEquals(CarSerialActivity.class.getName(), serial.getComponent().getClassName());
        assertEquals("3308", serial.getStringExtra("id"));
    }

    @Test
    public void theChannelChooserOpensTheChosenChannelAndKeepsTheList() {
        openHome();
        AppFixture.tap(home.getView().findViewById(R.id.tag_more));
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(chooser.isShowing());
        // The chooser's content view is the GridView of channels itself.
        GridView grid = seen((GridView) chooser.getContentView());
        int tech = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // The last channel named 科技 wins if the name appears more than once.
            if ("科技".equals(((Channel) grid.getAdapter().getItem(i)).getChannelName())) tech = i;
        }
        // A freshly made item view is passed, with position and id both the found index.
        grid.performItemClick(grid.getAdapter().getView(tech, null, grid), tech, tech);
        awhile();

        ViewPager pager = home.getViewPager();
        // After the pick, the pager's current page is the chosen channel.
        assertEquals("科技", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        assertTrue(texts(page(pager.getCurrentItem())).contains("Tech: lidar on a budget"));
        seen(Views.withText(page(pager.getCurrentItem()), "Tech: lidar on a budget"));
        List<String> kept = new ArrayList<>();
        // The stored channel list keeps the same order after a channel is chosen from the chooser.
        for (Channel c : Channel.getCustomChannels(main)) kept.add(c.getChannelName());
        assertEquals(List.of("首页", "新车", "导购", "行情", "科技", "用车", "新能源", "图赏", "直播", "行家", "视频"), kept);
    }

    @Test
    public void theCitySwitchChangesTheMarketChannelsCity() {
        openHome();
        ViewPager pager = home.getViewPager();
        // Page 3 is the 行情 market channel, by the title list the first test checks.
        pager.setCurrentItem(3);
        app.settle();
        View market = page(3);
        assertEquals("广州", ((TextView) seen(market.findViewById(R.id.app_market_city))).getText().toString());

        Views.touch(seen(Views.withText(market, "切换城市")));   // the word beside the city opens the chooser too
        awhile();
        // The city chooser is found in the activity's own views, not in a popup or dialog.
        ListView cities = main.findViewById(R.id.city_switch_listView);
        assertNotNull("the city chooser", cities);
        seen(cities);
        seen(main.findViewById(R.id.city_choose_close));   // its close and the located city above the cities
        seen(Views.withText(main.findViewById(R.id.product_location_layout), "定位城市"));
        // a finger held on the index's D: the list moves to D's cities
        Views.holdOnLetter(main, ((View) cities.getParent().getParent()).findViewById(R.id.fancy_indexer), "D");
        // After holding on D, the list's first attached row shows 大连.
        assertTrue(Views.texts(cities.getChildAt(0)).toString(), Views.texts(cities.getChildAt(0)).toString().contains("大连"));
        int shenzhen = -1;
        // Rows are built fresh from the adapter for every position, so cities beyond the screen
        // are found too.
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            View row = cities.getAdapter().getView(i, null, cities);
            // endsWith rather than equals, so a name with anything before 深圳 still matches.
            if (((TextView) row.findViewById(R.id.sort_name)).getText().toString().endsWith("深圳")) shenzhen = i;
        }
        cities.performItemClick(cities.getAdapter().getView(shenzhen, null, cities), shenzhen, shenzhen);
        awhile();

        assertEquals("深圳", ((TextView) page(3).findViewById(R.id.app_market_city)).getText().toString());
        boolean askedShenzhen = false;
        for (StandInServer.Request r : app.server.requests("/v2/cms/channels/55555")) {
            // The flag is ORed over every logged request, so any one that carries both city 深圳 and
            // province 广东 satisfies it.
            askedShenzhen |= "深圳".equals(r.params().get("city")) && "广东".equals(r.params().get("pro"));
        }
        assertTrue("the market list asked for 深圳", askedShenzhen);
        assertTrue(texts(page(3)).contains("Shenzhen market: Torvo E-Line in stock"));
        seen(Views.withText(page(3), "Shenzhen market: Torvo E-Line in stock"));
    }

    private void openHome() {
        main = app.toMainTab();
        // The home fragment is the one in the tab content container.
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        app.settle();
    }

    /** The view, once the display has drawn the screen (the pager's scroll to a page ends as it is drawn), lies in the window. */
    private <V extends View> V seen(V view) {
        // The pager's scroll ends only as frames are drawn, which paused frames never do on their
        // own.
        Views.drawFrames(main);
        return AppFixture.inWindow(view);
    }

    /** The user looks a second at the screen (its delayed loads run), then its requests are answered. */
    private void awhile() {
        // Idling one second runs everything posted with a delay up to then, before settle() lets
        // the requests be answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.settle();
    }

    private View page(int i) {
        ViewPager pager = home.getViewPager();
        // The page's fragment comes from the adapter's instantiateItem for position i; its view is
        // null if that fragment has no view yet.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
    }

    /** A second tap on the selected home tab pulls the feed down; the display draws the frames of the pull. */
    private void pull() {
        // The home tab is already selected after openHome(), so this tap is its second and starts
        // the pull.
        AppFixture.tap(main.findViewById(R.id.tab_icon));
        View decor = main.getWindow().getDecorView();
        // The bitmap takes the decor's size; a zero width or height would make createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Forty rounds of 16 ms move the clock about 640 ms; each draw reaches computeScroll,
        // which steps the pull's animation.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(new Canvas(screen));
        }
        app.settle();
    }

    private String toast() {
        return ((TextView) home.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** The list row (a direct child of the list) that shows the text. */
    private static View itemOf(View page, String text) {
        // Only attached children are searched, and the first row whose texts hold the text is
        // returned.
        ViewGroup list = page.findViewById(R.id.information_channel_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    private static List<String> titles(View page) {
        List<String> out = new ArrayList<>();
        ViewGroup list = page.findViewById(R.id.information_channel_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            // Rows with no R.id.title view, such as headers, are skipped.
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Every TextView counts whatever its visibility, unlike ImsalesTest.texts, and the order
        // is depth-first.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
