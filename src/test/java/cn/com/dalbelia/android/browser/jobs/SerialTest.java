/*
 * Drives a car series page end to end under Robolectric. Each test reaches CarSerialActivity in
 * one of two ways: by clicking through the main tab's brand and series lists, or by dispatching a
 * pcautobrowser serial URI. It then checks the requests recorded by app.server and the texts and
 * views the page shows. The private helpers all work through the one AppFixture rule: tab() makes
 * a pager page current and settles before fetching its fragment's view, shown() also draws frames
 * so the page is on screen, and last() returns the newest recorded request for a path. The two
 * SerialLogin tests expect the favourite tap to post to /intf/modifyCar.jsp.
 */
package cn.com.dalbelia.android.browser.jobs;

import static cn.com.dalbelia.android.browser.jobs.SerialScreens.rows;
import static cn.com.dalbelia.android.browser.jobs.SerialScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosScreenBigImageActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialFavoriteService;
import cn.com.fentara.android.browser.model.CarSerialFavoritebean;
import cn.com.fentara.android.browser.module.library.serial.CarSerialVideoActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import server.StandInServer;

/** Job 17: a car series from the find-car tab and from its URI: models by year, articles, videos, reviews, dealers. */
@RunWith(RobolectricTestRunner.class)
public class SerialTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets its own fixture; the
     * helpers settle and read requests through this same field.
     */
    @Rule public final AppFixture app = new AppFixture("serial");

    @Test
    public void seriesFromTheFindCarTab() {
        // The brand list is saved five seconds after start, so the clock is idled by that amount
        // before the find-car tab is opened.
        DalbeliaMainTabActivity main = app.toMainTab();
        // the main tab saves the brand list 5 seconds after it starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        app.settle();
        // Index 2 is the tab holding the brand and series ListViews; the settle lets them fill
        // before any click.
        main.tabHost.setCurrentTab(2);
        app.settle();
        ListView brands = main.findViewById(R.id.car_brand_pinnedheaderlistview);
        // performItemClick is given a null view and id 0, so the list's listener works from the
        // position alone, and ListView positions count header rows.
        brands.performItemClick(null, 2, 0);   // 宝马 (after the list's header and 奥迪)
        app.settle();
        ListView serials = main.findViewById(R.id.car_serial_pinnedheaderlistview);
        serials.performItemClick(null, 0, 0);  // 宝马3系
        // The series row's click is expected to start CarSerialActivity, which is then taken from
        // the fixture.
        CarSerialActivity serial = app.next(CarSerialActivity.class);

        // serialId 501 in the latest info request ties the clicked row to the series; the URI
        // tests below open the same id.
        assertEquals("501", last("/xsp/s/auto/info/v4.7/serials.xsp").params().get("serialId"));
        // texts() skips views that are not VISIBLE but still counts views scrolled out of sight,
        // so the inWindow checks further down cover what a person sees.
        List<String> head = texts(serial.getWindow().getDecorView());
        assertTrue(head.toString(), head.containsAll(List.of("宝马3系", "29.99-40.99万", "经销商报价：25.99-38.99万",
                "德国/中型车", "326张", "降4万")));
        // rows() creates and binds every adapter item itself instead of reading laid-out children,
        // so model rows far below the fold are included.
        List<String> overview = rows((RecyclerView) serial.findViewById(R.id.content_list));
        assertTrue(overview.toString(), overview.containsAll(List.of("2024款", "2024款 325Li M运动套装", "30.89万",
                "官方价:34.89万", "2024款 330Li xDrive", "2023款", "2023款 320Li 运动套装", "26.99万",
                "4S·广州宝泽", "广州市天河区黄埔大道100号", "宝马3系长测：一年两万公里")));
        // a person sees the name, the price and the ask-price button, and the models after scrolling to the tabs
        View page = serial.getWindow().getDecorView();
        // The name, price and ask-price button must be inside the window before any scrolling.
        AppFixture.inWindow(Views.withText(page, "宝马3系"));
        AppFixture.inWindow(Views.withText(page, "29.99-40.99万"));
        AppFixture.inWindow(serial.findViewById(R.id.car_serial_ask_price_top));
        // The scroll to the indicator's top is the same one SerialScreens.shownModelRow makes;
        // only after it and a settle is the first model row expected in the window.
        NestedScrollView scroll = serial.findViewById(R.id.myscrollview);
        scroll.scrollTo(0, serial.findViewById(R.id.indicator).getTop());
        app.settle();
        AppFixture.inWindow(Views.withText(page, "2024款 325Li M运动套装"));

        // Pages 1, 2 and 4 are read; each tab() call makes that page current first, so its
        // fragment exists and its requests have been answered before rows() builds the list.
        ViewPager pager = serial.findViewById(R.id.viewPager);
        List<String> articles = rows((RecyclerView) tab(pager, 1).findViewById(R.id.content));
        assertTrue(articles.toString(), articles.containsAll(List.of("新款宝马3系到店实拍", "宝马3系对比奥迪A4L")));
        List<String> reviews = rows((RecyclerView) tab(pager, 2).findViewById(R.id.content));
        assertTrue(reviews.toString(), reviews.containsAll(List.of("2人参与", "车主老王", "操控精准，底盘扎实",
                "小李开宝马", "油耗低")));
        List<String> dealers = rows((RecyclerView) tab(pager, 4).findViewById(R.id.content));
        assertTrue(dealers.toString(), dealers.containsAll(List.of("4S·广州宝泽", "4S·广州宝悦", "广州市白云区机场路8号")));
        // the pages' parts apart: the articles below their chips, the reviews' model picker, the dealers' sorts and map
        AppFixture.inWindow(Views.withText(shown(serial, pager, 1).findViewById(R.id.content), "新款宝马3系到店实拍"));
        // shown() rather than tab() is needed here, because these checks are about the window and
        // not just the adapter.
        View reviewsPage = shown(serial, pager, 2);
        AppFixture.inWindow(reviewsPage.findViewById(R.id.select_car));
        TextView withPhotos = AppFixture.inWindow(Views.withText(reviewsPage.findViewById(R.id.content), "有图 1"));
        // A line count of 1 means the chip's label is not wrapped onto a second line.
        assertEquals("the 有图 filter shows its whole word", 1, withPhotos.getLineCount());
        AppFixture.tap(withPhotos);   // the reviews with pictures, the chosen option marked
        app.settle();
        // last() takes the newest commentList request, so this checks the one the chip tap sent
        // rather than the page's first load.
        assertEquals("photoComment", last("/xsp/s/auto/info/price/commentList.xsp").params().get("field"));
        assertTrue(withPhotos.isSelected());
        // The discount sort has no settle after its tap; its selected state is expected at once.
        View dealersPage = shown(serial, pager, 4);
        AppFixture.inWindow(Views.withText(dealersPage.findViewById(R.id.content), "4S·广州宝泽"));
        AppFixture.inWindow(dealersPage.findViewById(R.id.map_mode));
        AppFixture.tap(dealersPage.findViewById(R.id.discountTv));
        assertTrue(dealersPage.findViewById(R.id.discountTv).isSelected());

        scroll.scrollTo(0, 0);   // back to the page's head
        app.settle();
        // 细节图 (the series has detail pictures): the detail pictures' viewer
        AppFixture.tap(serial.findViewById(R.id.serial_top_pic));
        // Only the started intent's target class is checked; the picture viewer itself is not run.
        assertEquals(PhotosScreenBigImageActivity.class.getName(), app.nextIntent().getComponent().getClassName());
        AppFixture.tap(serial.findViewById(R.id.video_icon));
        // The video icon starts CarSerialVideoActivity, which is taken from the fixture and then
        // settled.
        CarSerialVideoActivity videos = app.next(CarSerialVideoActivity.class);
        app.settle();   // its fragment asks for the videos once its commit has run
        assertEquals("501", last("/xsp/s/auto/info/v4.8/serialVideoList.xsp").params().get("sid"));
        // The video list is a ListView, so the AdapterView overload of rows() builds each row
        // through getView with a new FrameLayout as parent.
        List<String> shown = rows((ListView) videos.findViewById(R.id.information_channel_list));
        assertTrue(shown.toString(), shown.containsAll(List.of("宝马3系静态体验视频", "宝马3系赛道试驾")));
    }

    /**
     * Logged out, the favourite tap shows a toast and stores series 501 locally; a second URI
     * dispatch then opens a new page that reads that stored state.
     */
    @Test
    public void seriesFromItsUriIsKeptAsFavouriteAndShared() {
        DalbeliaMainTabActivity main = app.toMainTab();
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial/501");
        CarSerialActivity serial = app.next(CarSerialActivity.class);
        assertTrue(texts(serial.getWindow().getDecorView()).contains("宝马3系"));

        // The star starts unselected, so the selected star on the reopened page can only come from
        // the saved favourite.
        assertFalse(serial.findViewById(R.id.app_top_banner_favorit_image).isSelected());
        AppFixture.inWindow(serial.findViewById(R.id.app_top_banner_favorit_image));
        AppFixture.tap(serial.findViewById(R.id.app_top_banner_favorit_image));
        app.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(CarSerialFavoriteService.isInDataBase("501"));

        // The right banner image opens the platform sheet, whose intent carries the series name as
        // the title of its serialized content extra.
        AppFixture.tap(serial.findViewById(R.id.app_top_banner_right_image));
        MFSnsSelectPlatformNewActivity sheet = app.next(MFSnsSelectPlatformNewActivity.class);
        assertTrue("宝马3系".equals(((MFSnsShareContent) sheet.getIntent().getSerializableExtra("content")).getTitle()));

        // opened again, the series shows as a favourite
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial/501");
        CarSerialActivity again = app.next(CarSerialActivity.class);
        // There is no settle before this check: the reopened page marks its star straight away.
        assertTrue(again.findViewById(R.id.app_top_banner_favorit_image).isSelected());
    }

    @Test
    public void aLoggedInFavouriteIsSent() {
        // Logged in, opening the page asks the server whether series 501 is collected, and the tap
        // is expected to POST act=save to modifyCar.jsp.
        DalbeliaMainTabActivity main = SerialLogin.loggedIn(app);
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial/501");
        CarSerialActivity serial = app.next(CarSerialActivity.class);
        assertEquals("501", last("/xsp/s/auto/info/nocache/price/isSerialsCollected.xsp").params().get("seriesId"));
        AppFixture.tap(serial.findViewById(R.id.app_top_banner_favorit_image));
        app.settle();
        StandInServer.Request sent = last("/intf/modifyCar.jsp");
        assertEquals("POST", sent.method);
        assertEquals("save", sent.params().get("act"));
        assertEquals("501", sent.params().get("series"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(serial.findViewById(R.id.app_top_banner_favorit_image).isSelected());
    }

    @Test
    public void aFavouriteKeptBeforeTheLogInIsTakenBackInOneTap() {
        // A favourite saved on the phone before login must be removed by one tap on the logged-in
        // page: the first tap leaves the star selected, and the second sends delCar and clears the
        // local row.
        DalbeliaMainTabActivity main = SerialLogin.loggedIn(app);
        // kept on this phone while logged out, as the page does for a guest
        CarSerialFavoriteService.saveDataToDataBaseNew(new CarSerialFavoritebean.CarSerialFavoriteItem().setSerialId("501"), "", new CarSerialFavoriteService.CarSerialFavoriteListenerNew() {
            // The listener's callbacks do nothing; the outcome is checked only through the star
            // and the database.
            public void onSuccess(String toast, String kind) { }
            public void onSuccess(String toast) { }
            public void onFailure(String toast, String id) { }
        });
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial/501");
        View favourite = app.next(CarSerialActivity.class).findViewById(R.id.app_top_banner_favorit_image);
        AppFixture.tap(favourite);
        app.settle();
        assertTrue(favourite.isSelected());

        AppFixture.tap(favourite);
        app.settle();
        assertEquals("delCar", last("/intf/modifyCar.jsp").params().get("act"));
        assertFalse(favourite.isSelected());
        assertFalse(CarSerialFavoriteService.isInDataBase("501"));
    }

    /** The page of the series' tab at position, shown and its requests answered. */
    private View tab(ViewPager pager, int position) {
        // The pager is moved and settled first; only then is instantiateItem used to fetch the
        // fragment at position, whose view is returned.
        pager.setCurrentItem(position);
        app.settle();
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        return page.getView();
    }

    /** The tab's page as the pager shows it on the screen. */
    private View shown(CarSerialActivity serial, ViewPager pager, int position) {
        // The pager's page is fetched first; the frames are then drawn so that the page is in
        // place on screen.
        View page = tab(pager, position);
        Views.drawFrames(serial);   // the pager's move to the page runs as the screen draws
        return page;
    }

    /**
     * The test fails with the path in its message when nothing was sent there. Otherwise the
     * newest request is returned, which for a path the page also loads at start is the one the
     * last tap caused.
     */
    private StandInServer.Request last(String path) {
        List<StandInServer.Request> found = app.server.requests(path);
        assertFalse("no request " + path, found.isEmpty());
        return found.get(found.size() - 1);
    }
}
