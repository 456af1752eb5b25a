/*
 * Walks the find-car tab under Robolectric from the main screen. It waits five seconds on the main
 * looper so the brand configs are fetched, then switches to tab index 2. From there it checks the
 * brand index and hot brands, jumps the index to a letter, opens a brand's series and a series
 * page, and reads the new-energy page. Last, it opens a brand's series list from an app URI.
 * Fragments are reached through the pager's adapter. Server fetches are checked through the last
 * recorded request for a path.
 */
package cn.com.dalbelia.android.browser.jobs;

import static cn.com.dalbelia.android.browser.jobs.LibMainScreens.rows;
import static cn.com.dalbelia.android.browser.jobs.LibMainScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.brand.CarModellibHomeFragment;
import cn.com.fentara.android.browser.module.library.brand.CarModellibMainFragment;
import cn.com.fentara.android.browser.module.library.electriccar.ElectCarFragment;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialListActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import server.StandInServer;

/** Job 16: the find-car tab's brand index and hot brands, a brand's series, a series page, the new-energy page. */
@RunWith(RobolectricTestRunner.class)
public class BrandsTest {

    /**
     * The fixture named "brands" gives the app, its server's recorded requests (read in last) and
     * the helpers that settle, shoot and build the next screen.
     */
    @Rule public final AppFixture app = new AppFixture("brands");

    @Test
    public void brandIndexHotBrandsSeriesAndNewEnergy() {
        DalbeliaMainTabActivity main = app.toMainTab();
        // the main tab fetches the brand configs 5 seconds after it starts and keeps them in place of the bundled ones
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        app.settle();
        // Index 2 must hold the find-car fragment, since the lookup below casts it to
        // CarModellibMainFragment and any other fragment fails that cast.
        main.tabHost.setCurrentTab(2);
        app.settle();
        app.shot(main);
        CarModellibMainFragment tab = (CarModellibMainFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.realtabcontent);
        // Asking the adapter for position 0 gives the home page fragment, whose view the brand
        // list, hot grid and series list are searched in.
        CarModellibHomeFragment home = (CarModellibHomeFragment) tab.getViewPager().getAdapter()
                .instantiateItem(tab.getViewPager(), 0);

        ListView brands = home.getView().findViewById(R.id.car_brand_pinnedheaderlistview);
        List<String> index = rows(brands);
        // containsAll checks presence only, not order; the list in the message shows the whole
        // index when the check fails.
        assertTrue(index.toString(), index.containsAll(List.of("奥迪", "阿尔法·罗密欧", "宝马")));
        GridView hot = home.getView().findViewById(R.id.hot_brand_gridview);
        // The hot grid is compared as a whole list, so both order and count matter: exactly 宝马
        // then 奥迪.
        assertEquals(List.of("宝马", "奥迪"), rows(hot));
        // a person sees the tab's labels, the hot brands and the index's letters and brand names
        AppFixture.inWindow(Views.withText(tab.getView(), "找车"));
        AppFixture.inWindow(Views.withText(tab.getView(), "新能源"));
        AppFixture.inWindow(Views.withText(hot, "宝马"));
        AppFixture.inWindow(Views.withText(brands, "A"));
        AppFixture.inWindow(Views.withText(brands, "阿尔法·罗密欧"));
        // a finger held on the index's D: the list moves to D's brands
        Views.holdOnLetter(main, home.getView().findViewById(R.id.fancy_indexer), "D");
        // After the hold on D, the list's first visible child must carry 大众, so the list has
        // scrolled to D's section.
        assertTrue(Views.texts(brands.getChildAt(0)).toString(), Views.texts(brands.getChildAt(0)).contains("大众"));

        // 奥迪 (the list's first row after its header) opens its series in the side layer
        brands.performItemClick(null, 1, 0);
        app.settle();
        // The series fetch carries the brand id as "bid": the row at position 1 sends "1", and the
        // URI further down sends "3".
        StandInServer.Request asked = last("/v3/price/modelLibraryHomePage");
        assertEquals("1", asked.params().get("bid"));
        ListView serials = home.getView().findViewById(R.id.car_serial_pinnedheaderlistview);
        List<String> shown = rows(serials);
        assertTrue(shown.toString(), shown.containsAll(List.of("奥迪A4L", "30.18-40.98万", "奥迪Q5L")));
        assertFalse("not on sale goes to the other tab", shown.contains("奥迪A6L e-tron"));
        AppFixture.inWindow(Views.withText(serials, "奥迪A4L"));
        AppFixture.inWindow(Views.withText(serials, "30.18-40.98万"));

        // Position 1 of the series list is checked through the intent the app starts: id "102" and
        // title 奥迪Q5L.
        serials.performItemClick(null, 1, 0);
        Intent serial = app.nextIntent();
        assertEquals(CarSerialActivity.class.getName(), serial.getComponent().getClassName());
        assertEquals("102", serial.getStringExtra("id"));
        assertEquals("奥迪Q5L", serial.getStringExtra("carSerialTitle"));

        // the new-energy page
        tab.getViewPager().setCurrentItem(1);
        app.settle();
        // The page is cast to Fragment first, so the next line is what proves it is the new-energy
        // fragment.
        Fragment elect = (Fragment) tab.getViewPager().getAdapter().instantiateItem(tab.getViewPager(), 1);
        assertTrue(elect instanceof ElectCarFragment);
        List<String> energy = texts(elect.getView());
        assertTrue(energy.toString(), energy.containsAll(List.of("10-15万", "400km以上", "纯电动", "比亚迪")));
        List<String> electSerials = rows(elect.getView().findViewById(R.id.electcar_brand_pinnedheaderlistview));
        assertTrue(electSerials.toString(), electSerials.containsAll(List.of("汉EV", "18.98-29.98万", "海豹")));
        Views.drawFrames(main);   // the pager's move to the page runs as the screen draws
        AppFixture.inWindow(Views.withText(elect.getView(), "10-15万"));
        AppFixture.inWindow(Views.withText(elect.getView(), "400km以上"));
        AppFixture.inWindow(Views.withText(elect.getView(), "汉EV"));

        // a brand's URI opens its series list
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://brand/3");
        CarSerialListActivity list = app.next(CarSerialListActivity.class);
        assertEquals("3", last("/v3/price/modelLibraryHomePage").params().get("bid"));
        List<String> listed = rows(list.findViewById(R.id.car_serial_list_activity_listview));
        assertTrue(listed.toString(), listed.containsAll(List.of("宝马3系", "宝马X3")));
        AppFixture.inWindow(Views.withText(list.findViewById(R.id.car_serial_list_activity_listview), "宝马3系"));
    }

    /**
     * Returns the newest recorded request for the path, so after several fetches of the same path
     * the latest parameters are read. With none recorded it fails with the path in the message
     * rather than an index error.
     */
    private StandInServer.Request last(String path) {
        List<StandInServer.Request> found = app.server.requests(path);
        assertFalse("no request " + path, found.isEmpty());
        return found.get(found.size() - 1);
    }
}
