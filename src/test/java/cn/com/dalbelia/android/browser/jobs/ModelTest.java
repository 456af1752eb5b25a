/*
 * Drives the car model screen under Robolectric in two ways: one test taps the first model row of
 * series 501, the other opens a model URI directly. Each step checks two things. The first is the
 * request the screen sent to the fixture's server, which last reads back as the newest request for
 * a path. The second is the texts laid out in the window. scrolledTo copies a person scrolling the
 * page's NestedScrollView to a text and then requires that text inside the window. The first test
 * also picks another model from the list under the name and expects the same screen to reload with
 * model 9002.
 */
package cn.com.dalbelia.android.browser.jobs;

import static cn.com.dalbelia.android.browser.jobs.SerialScreens.row;
import static cn.com.dalbelia.android.browser.jobs.SerialScreens.rows;
import static cn.com.dalbelia.android.browser.jobs.SerialScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import server.StandInServer;

/** Job 18: a car model from its series' model row and from its URI: price, config, dealers, another model picked. */
@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    @Rule public final AppFixture app = new AppFixture("model");

    @Test
    public void modelFromItsSeriesAndAnotherPickedInTheLayer() {
        DalbeliaMainTabActivity main = app.toMainTab();
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial/501");
        CarSerialActivity serial = app.next(CarSerialActivity.class);
        // the first model row of the series: 2024款 325Li M运动套装
        AppFixture.tap(SerialScreens.shownModelRow(serial, 1));
        CarModelActivity model = app.next(CarModelActivity.class);

        // last reads the newest request for the path, so an earlier load of the same endpoint
        // cannot satisfy the check; mid must be 9001, the id behind the tapped row.
        assertEquals("9001", last("/xsp/s/auto/info/price/models.xsp").params().get("mid"));
        List<String> shown = texts(model.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("2024款 325Li M运动套装", "30.89万", "34.89万",
                "2.0T 184马力 8挡手自一体")));
        // a person scrolls the model page to its name, price and configuration
        scrolledTo(model, "2024款 325Li M运动套装");
        scrolledTo(model, "30.89万");
        scrolledTo(model, "2.0T 184马力 8挡手自一体");
        // The dealers are checked after the scrolls, through the newest dealersList request for
        // the same model id 9001 and the rows of the dealer RecyclerView.
        assertEquals("9001", last("/xsp/s/auto/info/price/dealersList.xsp").params().get("modelId"));
        List<String> dealers = rows((RecyclerView) model.findViewById(R.id.model_dealer_list));
        assertTrue(dealers.toString(), dealers.containsAll(List.of("4S·广州宝泽", "广州市天河区黄埔大道100号", "4S·广州宝悦")));

        View name = model.findViewById(R.id.model_name);
        // Requesting the name's whole rectangle on screen with immediate set to true copies the
        // scroll a person makes before tapping the name.
        name.requestRectangleOnScreen(new Rect(0, 0, name.getWidth(), name.getHeight()), true);   // scrolled to it
        AppFixture.tap(name);
        app.settle();
        // Tapping the name asks for every model of series 501, and those models fill the
        // car_model_list ListView.
        assertEquals("501", last("/xsp/s/auto/info/price/getModelListBySerialId.xsp").params().get("serialId"));
        ListView models = model.findViewById(R.id.car_model_list);
        List<String> choices = rows(models);
        assertTrue(choices.toString(), choices.containsAll(List.of("2024款", "2024款 330Li xDrive", "2023款 320Li 运动套装")));
        // getChildAt takes an index among laid-out children, not an adapter position, so position
        // 1 is turned into a child index by subtracting getFirstVisiblePosition; with the list at
        // its top this is child 1, the second row.
        View other = models.getChildAt(1 - models.getFirstVisiblePosition());
        AppFixture.tap(other.findViewById(R.id.name));
        app.settle();
        // Picking a model reloads this same screen, so the newest models request now carries mid
        // 9002 and the window shows that model's name, price and engine.
        assertEquals("9002", last("/xsp/s/auto/info/price/models.xsp").params().get("mid"));
        shown = texts(model.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("2024款 330Li xDrive", "36.99万", "2.0T 245马力 四驱")));
    }

    @Test
    public void modelFromItsUri() {
        app.toMainTab();
        // The URI carries both the model id 9002 and its series id, and app.view returns the
        // screen it started, cast to CarModelActivity.
        CarModelActivity model = (CarModelActivity) app.view("pcautobrowser://model/9002?serialid=501");
        assertEquals("9002", last("/xsp/s/auto/info/price/models.xsp").params().get("mid"));
        // The failure message prints the whole market parameter, so a missing city shows up as the
        // literal text "null" in it.
        assertFalse(Env.marketParam, Env.marketParam.contains("null"));   // the city the label shows
        List<String> shown = texts(model.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("2024款 330Li xDrive", "36.99万", "40.99万")));
        scrolledTo(model, "2024款 330Li xDrive");
        scrolledTo(model, "36.99万");
    }

    /** The page's scroll view scrolled to the shown text (as a person scrolls to it), which then lies inside the window. */
    private static void scrolledTo(Activity page, String text) {
        // The text must exist in the decor view; otherwise the test fails with "no" and the text.
        View view = Views.withText(page.getWindow().getDecorView(), text);
        assertTrue("no " + text, view != null);
        // top adds the getTop of each view up to the direct child of the NestedScrollView, giving
        // the text's offset inside the scroll content; for example, a text at 40 inside a card at
        // 600 gives 640. The text must lie under a NestedScrollView.
        int top = 0;
        View v = view;
        while (!(v.getParent() instanceof NestedScrollView)) {
            top += v.getTop();
            v = (View) v.getParent();
        }
        ((NestedScrollView) v.getParent()).scrollTo(0, top);
        shadowOf(Looper.getMainLooper()).idle();
        AppFixture.inWindow(view);
    }

    /**
     * This fails with "no request" and the path when the server never saw that path; otherwise it
     * returns the most recent request of that path.
     */
    private StandInServer.Request last(String path) {
        List<StandInServer.Request> found = app.server.requests(path);
        assertFalse("no request " + path, found.isEmpty());
        return found.get(found.size() - 1);
    }
}
