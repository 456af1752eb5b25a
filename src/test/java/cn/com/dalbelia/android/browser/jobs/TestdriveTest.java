package cn.com.dalbelia.android.browser.jobs;

import static cn.com.dalbelia.android.browser.jobs.SerialScreens.row;
import static cn.com.dalbelia.android.browser.jobs.SerialScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.Navigation;
import cn.com.fentara.android.browser.module.library.model.CarModelReserveDriveActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import server.StandInServer;

/**
 * Job 31: the test-drive form of a series whose models are still to come, of one of its models, and by the
 * ::toCarModelReserveDriveActivity route. The form is the stand-in's H5 page; its submit result comes back
 * through the WebView client.
 */
@RunWith(RobolectricTestRunner.class)
public class TestdriveTest {

    @Rule public final AppFixture app = new AppFixture("testdrive");

    @Test
    public void testDriveOfAnUpcomingSeriesAndOfItsModel() {
        CarSerialActivity serial = series();
        assertTrue(texts(serial.getWindow().getDecorView()).contains("预约试驾"));
        scrolledTo(serial.findViewById(R.id.car_serial_ask_price_bottom));
        AppFixture.tap(serial.findViewById(R.id.car_serial_ask_price_bottom));
        CarModelReserveDriveActivity form = app.next(CarModelReserveDriveActivity.class);
        assertEquals("601", last("/v3/price/testdriverv45/").params().get("serialId"));
        WebView page = onScreen(webView(form.getWindow().getDecorView()));
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("新i3 预约试驾"));
        link(page, "pcaction://dalbelia-ask4price-result?ret=0");
        assertTrue(dialogText().contains("恭喜您，预约成功！"));

        // the second model's own 预约试驾 button
        View model = row((RecyclerView) serial.findViewById(R.id.content_list), 2);
        assertTrue(texts(model).containsAll(List.of("2025款 新i3 50L 长续航版", "预约试驾")));
        scrolledTo(PersonalViews.withText(serial.findViewById(R.id.content_list), "2025款 新i3 50L 长续航版"));
        model.findViewById(R.id.car_model_ask_price_btn).performClick();   // a row the test builds off-screen
        CarModelReserveDriveActivity modelForm = app.next(CarModelReserveDriveActivity.class);
        StandInServer.Request asked = last("/v3/price/testdriverv45/");
        assertEquals("9602", asked.params().get("modelId"));
        assertEquals("601", asked.params().get("serialId"));
        assertTrue(shadowOf(onScreen(webView(modelForm.getWindow().getDecorView()))).getLastLoadDataWithBaseURL().data
                .contains("2025款 新i3 50L 长续航版 预约试驾"));
    }

    @Test
    public void aFailedBookingGetsTheCodesOwnMessage() {
        app.toMainTab();
        Bundle car = new Bundle();
        car.putString("serialId", "601");
        Navigation.INSTANCE.invokeService("::toCarModelReserveDriveActivity", car);
        CarModelReserveDriveActivity form = app.next(CarModelReserveDriveActivity.class);
        assertEquals("601", last("/v3/price/testdriverv45/").params().get("serialId"));
        WebView page = onScreen(webView(form.getWindow().getDecorView()));
        link(page, "pcaction://dalbelia-ask4price-result?ret=1");
        assertTrue(dialogText().contains("抱歉，信息提交失败"));
    }

    private CarSerialActivity series() {
        DalbeliaMainTabActivity main = app.toMainTab();
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial/601");
        return app.next(CarSerialActivity.class);
    }

    /** A link of the page followed as the WebView does: through its client. */
    private void link(WebView page, String url) {
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url));
        app.settle();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        return String.join("|", texts(dialog.getWindow().getDecorView()));
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private StandInServer.Request last(String path) {
        List<StandInServer.Request> found = app.server.requests(path);
        assertFalse("no request " + path, found.isEmpty());
        return found.get(found.size() - 1);
    }

    /**
     * The page as a person sees it: the web view shown and the area that the layout gives it inside the window (a
     * WebView measures 0x0 under Robolectric, so its parent's box stands for the page).
     */
    private static WebView onScreen(WebView page) {
        assertTrue(page + " is not shown", page != null && page.isShown());
        AppFixture.inWindow((View) page.getParent());
        return page;
    }

    /** The view as a person reaches it: the page scrolled to it (its scroll view), inside the window. */
    private static <V extends View> V scrolledTo(V view) {
        assertNotNull("view", view);
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return AppFixture.inWindow(view);
    }
}
