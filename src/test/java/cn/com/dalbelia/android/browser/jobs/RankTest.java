/*
 * Walks the car-library tab's hot-sale list and the car-strength pages, checking each screen
 * against the rows it shows and the requests the fixture's server recorded. The hot-sale screen's
 * current page fragment is found through its ViewPager adapter, and names turns that page's list
 * rows into texts with LibMainScreens.rows. last returns the newest request to a path, so after a
 * month or a price is picked it shows the reload rather than the first load. The strength page's
 * WebView client is given app-scheme links by hand, as if the page had followed them, to open the
 * score and competitor rankings.
 */
package cn.com.dalbelia.android.browser.jobs;

import static cn.com.dalbelia.android.browser.jobs.LibMainScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.brand.CarModellibHomeFragment;
import cn.com.fentara.android.browser.module.library.brand.CarModellibMainFragment;
import cn.com.fentara.android.browser.module.library.brand.hotsalelist.HotSaleActivity;
import cn.com.fentara.android.browser.module.library.rank.CarModelChooseActivity;
import cn.com.fentara.android.browser.module.library.rank.CarRankActivity;
import cn.com.fentara.android.browser.module.library.rank.CompeteCarRankActivity;
import cn.com.fentara.android.browser.module.library.rank.MainActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import server.StandInServer;

/** Job 23: the monthly hot-sale list (find-car tab), the car-strength page with its score and competitor rankings. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    /**
     * The name picks the data folder the server answers from; the months, rows and scores asserted
     * below come from it.
     */
    @Rule public final AppFixture app = new AppFixture("rank");

    @Test
    public void hotSaleByMonthScoreAndCompetitorRankings() {
        DalbeliaMainTabActivity main = app.toMainTab();
        // Tab index 2 is the find-car tab; the cast below fails if another fragment fills the tab
        // content.
        main.tabHost.setCurrentTab(2);
        app.settle();
        CarModellibMainFragment tab = (CarModellibMainFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.realtabcontent);
        // The home fragment is taken from page 0 of the tab's pager adapter.
        CarModellibHomeFragment home = (CarModellibHomeFragment) tab.getViewPager().getAdapter()
                .instantiateItem(tab.getViewPager(), 0);
        // The hot-rank button is found in the parent of the home fragment's view, not inside that
        // view.
        AppFixture.tap(((View) home.getView().getParent()).findViewById(R.id.hot_rank_tv));
        HotSaleActivity hot = app.next(HotSaleActivity.class);

        // the latest month that the stand-in names, and its list
        TextView month = hot.findViewById(R.id.app_top_banner_right_text);
        // The banner opens on the latest month the server names.
        assertEquals("2024年5月", month.getText().toString());
        List<String> may = names(hot);
        assertTrue(may.toString(), may.containsAll(List.of("轩逸", "9.98万起", "最近1个月销量：38210辆", "Model Y", "朗逸")));
        AppFixture.inWindow(month);
        // The rows are read from the pager's current page, so a month change shows up through
        // current.
        AppFixture.inWindow(Views.withText(current(hot).getView().findViewById(R.id.hotsale_listview), "轩逸"));
        AppFixture.inWindow(Views.withText(current(hot).getView().findViewById(R.id.hotsale_listview), "最近1个月销量：38210辆"));

        // another month from the month picker
        AppFixture.tap(month);
        app.settle();
        // The month picker's list is found in the window's whole view tree.
        ListView months = hot.getWindow().getDecorView().findViewById(R.id.pinnedheader_listview);
        AppFixture.inWindow(hot.getWindow().getDecorView().findViewById(R.id.pinnedheader_listview_title_text));
        AppFixture.inWindow(hot.getWindow().getDecorView().findViewById(R.id.sliding_back));
        months.performItemClick(null, 1, 0);                 // 2024年 4月
        app.settle();
        assertEquals("2024年4月", month.getText().toString());
        // The newest hot-sale request carries the picked year and month as separate numbers.
        Map<String, String> asked = last("/xsp/s/auto/info/price/hotSellSerials.xsp").params();
        assertEquals("2024", asked.get("year"));
        assertEquals("4", asked.get("month"));
        List<String> april = names(hot);
        assertTrue(april.toString(), april.containsAll(List.of("朗逸", "最近1个月销量：33101辆", "轩逸")));
        // The April list must be a fresh load, not the May rows kept.
        assertFalse(april.contains("Model Y"));

        // a row opens its series
        ListView list = current(hot).getView().findViewById(R.id.hotsale_listview);
        // Positions start with the header views, so the first data row is at getHeaderViewsCount;
        // its series id, 503, comes in the "id" extra.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent serial = app.nextIntent();
        assertEquals(CarSerialActivity.class.getName(), serial.getComponent().getClassName());
        assertEquals("503", serial.getStringExtra("id"));

        // the car-strength page of a series, and its links to the score ranking and the competitors
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://car-strength/102");
        MainActivity strength = app.next(MainActivity.class);
        WebView web = strength.findViewById(R.id.web);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl()
                .endsWith("/xsp/s/auto/info/price/carPowerDetail.xsp?serialId=102"));
        // The link is handed to the page's client as if the page had followed it; kindId 8 goes on
        // to the score request.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "pcautobrowser://carPowerRank/?kindId=8");
        CarRankActivity rank = app.next(CarRankActivity.class);
        assertEquals("8", last("/xsp/s/auto/info/price/carPowerRank.xsp").params().get("kindId"));
        // The average line counts the series in the ranking along with their mean score.
        assertEquals("2款车系平均分：86.5分", ((TextView) rank.findViewById(R.id.avg_score)).getText().toString());
        List<String> scores = rows(rank.findViewById(R.id.rank_list));
        assertTrue(scores.toString(), scores.containsAll(List.of("奥迪Q5L", "91.2分", "优秀", "宝马X3", "81.8分")));
        assertEquals("SUV", ((TextView) rank.findViewById(R.id.menu2)).getText().toString());
        AppFixture.inWindow(rank.findViewById(R.id.avg_score));
        AppFixture.inWindow(Views.withText(rank.findViewById(R.id.rank_list), "奥迪Q5L"));
        AppFixture.inWindow(Views.withText(rank.findViewById(R.id.rank_list), "91.2分"));

        // the price menu opens its selector over a shade; a price reloads the list with it and closes the selector
        AppFixture.tap(rank.findViewById(R.id.menu1));
        // The shade is visible while the price selector is open.
        assertEquals(View.VISIBLE, rank.findViewById(R.id.window_bg).getVisibility());
        ViewGroup selector = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((GridView) selector.getChildAt(0)).performItemClick(null, 1, 1);   // 10-15万
        app.settle();
        // Picking grid position 1 sends priceId "3", so the request's id differs from the grid
        // position.
        assertEquals("3", last("/xsp/s/auto/info/price/carPowerRank.xsp").params().get("priceId"));
        // The shade going away shows the selector closed after the pick.
        assertEquals(View.GONE, rank.findViewById(R.id.window_bg).getVisibility());

        // The competitor link carries the series id as sgId, which the ranking request must pass
        // on.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "pcautobrowser://competeSerialRank/?sgId=102&type=1");
        CompeteCarRankActivity compete = app.next(CompeteCarRankActivity.class);
        assertEquals("102", last("/xsp/s/auto/info/price/competeSerialPowerRank.xsp").params().get("sgId"));
        assertEquals("奥迪Q5L", ((TextView) compete.findViewById(R.id.compete_name)).getText().toString());
        List<String> rivals = rows(compete.getWindow().getDecorView().findViewById(R.id.listview));
        assertTrue(rivals.toString(), rivals.containsAll(List.of("奔驰GLC", "90.4分")));
        AppFixture.inWindow(compete.findViewById(R.id.compete_name));
        AppFixture.inWindow(Views.withText(compete.getWindow().getDecorView().findViewById(R.id.listview), "奔驰GLC"));
        AppFixture.inWindow(Views.withText(compete.getWindow().getDecorView().findViewById(R.id.listview), "90.4分"));
        // The change-car button opens the model chooser.
        AppFixture.tap(compete.findViewById(R.id.change_car));
        assertEquals(CarModelChooseActivity.class.getName(), app.nextIntent().getComponent().getClassName());
    }

    /**
     * The pager's adapter is asked for the item at the current index, giving the fragment that
     * shows now.
     */
    private static Fragment current(HotSaleActivity hot) {
        androidx.viewpager.widget.ViewPager pager = hot.findViewById(R.id.hotsale_viewpager);
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    private static List<String> names(HotSaleActivity hot) {
        return rows(current(hot).getView().findViewById(R.id.hotsale_listview));
    }

    /**
     * Fails with the path in the message when nothing was requested; otherwise returns the newest
     * request to it.
     */
    private StandInServer.Request last(String path) {
        List<StandInServer.Request> found = app.server.requests(path);
        assertFalse("no request " + path, found.isEmpty());
        return found.get(found.size() - 1);
    }
}
