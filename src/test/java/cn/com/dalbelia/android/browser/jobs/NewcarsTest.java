/*
 * Tests three header shortcuts on the home tab's news channels. channel opens the main tab, runs
 * delayed work and swipes the home ViewPager to a position. It returns that page's root view once
 * frames are drawn, at positions 1, 2 and 5. Each test opens the header screen, checks the rows
 * its adapter builds and the request the server received, then clicks a row. It then checks the
 * started intent's class and its "id" extra. One article opens a tech article screen instead, and
 * its WebView is checked by the data loaded into it.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
import cn.com.fentara.android.browser.module.information.InformationTechArticleActivity;
import cn.com.fentara.android.browser.module.information.guide.CarPriceHeaderActivity;
import cn.com.fentara.android.browser.module.information.newcar.NewCarHeaderActivity;
import cn.com.fentara.android.browser.module.information.use.CarUsingActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;

/**
 * Job 5: the header shortcuts of the news channels (新车, 导购, 用车 on the home tab) open the new cars of the
 * month, the articles of a price range and the car-use handbook, each on the stand-in's data; an item opens its
 * car or article.
 */
@RunWith(RobolectricTestRunner.class)
public class NewcarsTest {

    @Rule public final AppFixture app = new AppFixture("newcars");

    @Test
    public void newCarChannelHeaderOpensTheMonthsNewCars() {
        View channel = channel(1);
        // The channel header's first text must end with the car name that also heads the month
        // list.
        assertTrue(text(channel, R.id.data_textview1).endsWith("凌风"));
        AppFixture.inWindow(channel.findViewById(R.id.data_textview1));
        AppFixture.tap(channel.findViewById(R.id.app_newcar_month));
        NewCarHeaderActivity month = app.next(NewCarHeaderActivity.class);
        AppFixture.inWindow(Views.withText(month.getWindow().getDecorView(), "凌风"));
        AppFixture.inWindow(Views.withText(month.getWindow().getDecorView(), "远航GT"));

        ListView list = month.findViewById(R.id.common_list);
        // Rows are built straight from the adapter at getHeaderViewsCount(), which skips the
        // header views; with one header, the first car is position 1. A null convertView gives a
        // fresh row.
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("凌风", text(first, R.id.new_car_name));
        assertEquals("远航GT", text(list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list), R.id.new_car_name));
        // Only the presence of the month parameter is checked, not its value.
        assertTrue(app.server.requests("/v3/price/getSerialsByDate").get(0).params().containsKey("month"));
        // performItemClick calls the list's item listener with the position counted with headers,
        // and that listener must start CarSerialActivity with id 3301.
        list.performItemClick(first, list.getHeaderViewsCount(), 0);
        Intent serial = app.nextIntent();
        assertEquals(CarSerialActivity.class.getName(), serial.getComponent().getClassName());
        assertEquals("3301", serial.getStringExtra("id"));
    }

    @Test
    public void guideChannelPriceRangeListsArticlesThatOpen() {
        View channel = channel(2);
        RecyclerView ranges = channel.findViewById(R.id.guide_head_content);
        // The first child of the RecyclerView is the first price range; its articles come from tag
        // 101, starting at pageNo 1.
        AppFixture.tap(ranges.getChildAt(0));
        CarPriceHeaderActivity range = app.next(CarPriceHeaderActivity.class);

        assertEquals("1", app.server.requests("/v2/cms/getArticlesByTagId/101").get(0).params().get("pageNo"));
        ListView list = range.findViewById(R.id.common_list);
        AppFixture.inWindow(Views.withText(list, "十万元家用SUV怎么选"));
        AppFixture.inWindow(Views.withText(list, "解读混动系统的三种构型"));
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        View second = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        // dump joins every text of the row, so the title may sit anywhere inside it.
        assertTrue(dump(first).contains("十万元家用SUV怎么选"));
        list.performItemClick(first, list.getHeaderViewsCount(), 0);
        Intent article = app.nextIntent();
        assertEquals(InformationArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1002", article.getStringExtra("id"));

        assertTrue(dump(second).contains("解读混动系统的三种构型"));
        list.performItemClick(second, list.getHeaderViewsCount() + 1, 0);
        // The second article opens InformationTechArticleActivity rather than
        // InformationArticleActivity, and that screen is taken from the fixture rather than read
        // as an intent.
        InformationTechArticleActivity tech = app.next(InformationTechArticleActivity.class);
        android.webkit.WebView web = tech.findViewById(R.id.information_ad_webview);
        // Robolectric's WebView never takes its frame (its provider does the layout), so the page is checked by the room it is given
        assertTrue("the page has room", web.isShown() && web.getMeasuredHeight() > 0);
        // The body reaches the WebView through loadDataWithBaseURL, so the last data loaded must
        // contain a sentence of the article.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("串联、并联和混联各有所长"));
    }

    @Test
    public void useChannelHandbookOpensItsArticles() {
        View channel = channel(5);
        RecyclerView kinds = channel.findViewById(R.id.using_head_content);
        assertEquals("保养知识", text(kinds.getChildAt(0), R.id.grid_item_tv));
        AppFixture.inWindow(kinds.getChildAt(0).findViewById(R.id.grid_item_tv));
        AppFixture.tap(kinds.getChildAt(0));
        CarUsingActivity handbook = app.next(CarUsingActivity.class);

        ListView sections = handbook.findViewById(R.id.car_using_activity_pinnedheaderlistview);
        AppFixture.inWindow(Views.withText(sections, "日常保养"));
        AppFixture.inWindow(Views.withText(sections, "机油多久换一次"));
        // Adapter position 0 is the first section, a row that holds both its header and a
        // GridView. The grid's own adapter builds the first item, and clicking it must start the
        // article with id 2001.
        View section = sections.getAdapter().getView(0, null, sections);
        assertEquals("日常保养", text(section, R.id.car_using_listview_header));
        android.widget.GridView items = section.findViewById(R.id.car_using_listview_gridview);
        View item = items.getAdapter().getView(0, null, items);
        assertEquals("机油多久换一次", ((TextView) item.findViewById(R.id.car_find_listview_item_gridview_item)).getText().toString());
        items.performItemClick(item, 0, 0);
        Intent article = app.nextIntent();
        assertEquals(InformationArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("2001", article.getStringExtra("id"));
    }

    /** The home tab's channel page at the given position (the pager swiped there), laid out. */
    private View channel(int position) {
        DalbeliaMainTabActivity main = app.toMainTab();
        // the app fetches the car-use handbook config 5 seconds after the main tab opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        app.settle();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        ViewPager pager = home.getViewPager();
        pager.setCurrentItem(position);
        app.settle();
        // For the current position, the adapter's instantiateItem yields the page's Fragment,
        // whose view is the one returned.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        View view = page.getView();
        // the display draws the screen: the pager's scroll to the page ends as it is drawn
        Views.drawFrames(main);
        app.settle();
        return view;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** All texts of a row. */
    private static String dump(View view) {
        // A TextView gives its text followed by "|", and a ViewGroup gives its children's texts in
        // order; any other view gives an empty string. A row with a title and a date gives
        // "title|date|".
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(dump(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
