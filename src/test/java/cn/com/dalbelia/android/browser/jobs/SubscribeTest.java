package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.MyCollectionActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import server.StandInServer;

/**
 * Job 52: the series the user follows (the favourites' 车系 page, the series list of this version's me tab) from
 * the stand-in; a series opens its page; unsubscribing one is sent and it leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    @Rule public final AppFixture app = new AppFixture("subscribe");

    @Test
    public void followedSeriesListFromTheStandInAndUnsubscribingOneIsSent() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        main.findViewById(R.id.relativeLayout_my_favorit_car).performClick();
        Activity collection = app.next(MyCollectionActivity.class);
        collection.findViewById(R.id.tv_serial).performClick();
        app.settle();

        View screen = collection.getWindow().getDecorView();
        List<String> shown = PersonalViews.shownTexts(screen);
        assertTrue(shown.toString(), shown.contains("轩逸"));
        assertTrue(shown.toString(), shown.contains("9.98-17.49万"));
        assertTrue(shown.toString(), shown.contains("宋PLUS新能源"));
        assertTrue(shown.toString(), shown.contains("紧凑型SUV"));
        assertEquals("1", app.server.requests("/v3/bbs/getCars").get(0).params().get("type"));

        PersonalViews.tapRow(screen, "轩逸");
        Intent series = app.nextIntent();
        assertEquals(CarSerialActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("3996", series.getStringExtra("id"));
        assertEquals("轩逸", series.getStringExtra("carSerialTitle"));

        collection.findViewById(R.id.app_top_banner_right_text).performClick();
        app.settle();
        View row = PersonalViews.rowShowing(screen, R.id.container, "宋PLUS新能源");
        row.findViewById(R.id.imageView_check).performClick();
        app.settle();

        StandInServer.Request cancel = app.server.requests("/intf/modifyCar.jsp").get(0);
        assertEquals("delCar", cancel.params().get("act"));
        assertEquals("880012", cancel.params().get("carId"));
        shown = PersonalViews.shownTexts(screen);
        assertFalse(shown.toString(), shown.contains("宋PLUS新能源"));
        assertTrue(shown.toString(), shown.contains("轩逸"));
    }
}
