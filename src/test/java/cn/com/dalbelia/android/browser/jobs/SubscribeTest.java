package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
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
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.MyCollectionActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import server.StandInServer;

/**
 * Job 52: the series the user follows (the favourites' 车系 page, the series list of this version's me tab) from
 * the stand-in; a series opens its page; unsubscribing one is sent and it leaves the list. A series subscribed from
 * its page (the page's 收藏, the modifyCar.jsp subscription): logged in sent, listed and unsubscribed there with the
 * server's id; logged out kept in the local table, listed, and taken off the list when unsubscribed from its page.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    @Rule public final AppFixture app = new AppFixture("subscribe");

    @Test
    public void followedSeriesListFromTheStandInAndUnsubscribingOneIsSent() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        AppFixture.tap(main.findViewById(R.id.relativeLayout_my_favorit_car));
        Activity collection = app.next(MyCollectionActivity.class);
        AppFixture.tap(collection.findViewById(R.id.tv_serial));
        app.settle();

        View screen = collection.getWindow().getDecorView();
        List<String> shown = PersonalViews.shownTexts(screen);
        assertTrue(shown.toString(), shown.contains("轩逸"));
        assertTrue(shown.toString(), shown.contains("9.98-17.49万"));
        assertTrue(shown.toString(), shown.contains("宋PLUS新能源"));
        assertTrue(shown.toString(), shown.contains("紧凑型SUV"));
        Views.drawFrames(collection);   // the pager's move to the 车系 page runs as the screen draws
        AppFixture.inWindow(Views.withText(screen, "轩逸"));
        AppFixture.inWindow(Views.withText(screen, "9.98-17.49万"));
        assertEquals("1", app.server.requests("/v3/bbs/getCars").get(0).params().get("type"));

        PersonalViews.tapRow(screen, "轩逸");
        Intent series = app.nextIntent();
        assertEquals(CarSerialActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("3996", series.getStringExtra("id"));
        assertEquals("轩逸", series.getStringExtra("carSerialTitle"));

        AppFixture.tap(collection.findViewById(R.id.app_top_banner_right_text));
        app.settle();
        View row = PersonalViews.rowShowing(screen, R.id.container, "宋PLUS新能源");
        AppFixture.tap(row.findViewById(R.id.imageView_check));
        app.settle();

        StandInServer.Request cancel = app.server.requests("/intf/modifyCar.jsp").get(0);
        assertEquals("delCar", cancel.params().get("act"));
        assertEquals("880012", cancel.params().get("carId"));
        shown = PersonalViews.shownTexts(screen);
        assertFalse(shown.toString(), shown.contains("宋PLUS新能源"));
        assertTrue(shown.toString(), shown.contains("轩逸"));
    }

    @Test
    public void aSeriesSubscribedFromItsPageIsSentListedAndUnsubscribedThereWithTheServersId() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial/501");
        CarSerialActivity serial = app.next(CarSerialActivity.class);
        View subscribe = serial.findViewById(R.id.app_top_banner_favorit_image);
        AppFixture.tap(subscribe);
        app.settle();
        StandInServer.Request sent = app.server.requests("/intf/modifyCar.jsp").get(0);
        assertEquals("save", sent.params().get("act"));
        assertEquals("501", sent.params().get("series"));
        assertTrue(subscribe.isSelected());

        // The series the user follows: the favourites' 车系 page, from the stand-in.
        AppFixture.tap(main.findViewById(R.id.relativeLayout_my_favorit_car));
        Activity collection = app.next(MyCollectionActivity.class);
        List<String> followed = serialPage(collection);
        assertTrue(followed.toString(), followed.containsAll(List.of("宝马3系", "29.99-40.99万", "中型车")));
        Views.drawFrames(collection);
        AppFixture.inWindow(Views.withText(collection.getWindow().getDecorView(), "宝马3系"));

        // Back on the series page: unsubscribing sends the id that the server gave the subscription.
        AppFixture.tap(subscribe);
        app.settle();
        StandInServer.Request cancel = app.server.requests("/intf/modifyCar.jsp").get(1);
        assertEquals("delCar", cancel.params().get("act"));
        assertEquals("880013", cancel.params().get("carId"));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertFalse(subscribe.isSelected());
    }

    @Test
    public void loggedOutASubscriptionIsKeptListedAndUnsubscribingFromItsPageTakesItOffTheList() {
        DalbeliaMainTabActivity main = app.toMainTab();
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial/501");
        CarSerialActivity serial = app.next(CarSerialActivity.class);
        AppFixture.tap(serial.findViewById(R.id.app_top_banner_favorit_image));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.requests("/intf/modifyCar.jsp").isEmpty());

        // Kept in the local table (user_favorites_data), which the 车系 page lists; its row opens the series.
        main.tabHost.setCurrentTab(4);
        app.settle();
        AppFixture.tap(main.findViewById(R.id.relativeLayout_my_favorit_car));
        Activity collection = app.next(MyCollectionActivity.class);
        List<String> followed = serialPage(collection);
        assertTrue(followed.toString(), followed.containsAll(List.of("宝马3系", "29.99-40.99万", "中型车")));
        Views.drawFrames(collection);
        AppFixture.inWindow(Views.withText(collection.getWindow().getDecorView(), "宝马3系"));
        PersonalViews.tapRow(collection.getWindow().getDecorView(), "宝马3系");
        CarSerialActivity again = app.next(CarSerialActivity.class);
        View subscribed = again.findViewById(R.id.app_top_banner_favorit_image);
        assertTrue(subscribed.isSelected());

        AppFixture.tap(subscribed);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertFalse(subscribed.isSelected());
        // The page tells the list (collection_update_broadcast), which reads the table again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        app.settle();
        followed = serialPage(collection);
        assertFalse(followed.toString(), followed.contains("宝马3系"));
        assertTrue(followed.toString(), followed.contains("暂无收藏车系"));
    }

    /** The texts that the favourites' 车系 page shows. */
    private List<String> serialPage(Activity collection) {
        AppFixture.tap(collection.findViewById(R.id.tv_serial));
        app.settle();
        ViewPager pager = collection.findViewById(R.id.viewpager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return PersonalViews.shownTexts(page.getView());
    }
}
