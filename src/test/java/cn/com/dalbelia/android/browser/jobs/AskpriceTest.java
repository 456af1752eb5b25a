package cn.com.dalbelia.android.browser.jobs;

import static cn.com.dalbelia.android.browser.jobs.SerialScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.Navigation;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import server.StandInServer;

/**
 * Job 30: the ask-price form of a series (its page's 获取底价) and of a model (auto-ask-price/ and the ::车型询底价
 * route). The form is the stand-in's H5 page in the app's WebView; what the page asks of the app (city choice,
 * the submit result) reaches the app through the links that its WebView client takes.
 */
@RunWith(RobolectricTestRunner.class)
public class AskpriceTest {

    @Rule public final AppFixture app = new AppFixture("askprice");

    @Test
    public void seriesAskPriceTakesTheCityAndShowsTheResult() {
        DalbeliaMainTabActivity main = app.toMainTab();
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial/501");
        CarSerialActivity serial = app.next(CarSerialActivity.class);
        AppFixture.tap(serial.findViewById(R.id.car_serial_ask_price_bottom));
        CarModelQueryPriceActivity form = app.next(CarModelQueryPriceActivity.class);

        assertEquals("501", last("/v3/price/askpricev50/").params().get("serialId"));
        WebView page = onScreen(webView(form.getWindow().getDecorView()));
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("广州宝泽汽车销售服务有限公司 报价25.99万起") && html.contains("置换补贴最高1万元"));

        // the page's city link opens the app's city list; 深圳 goes back into the page with the dealers asked for it
        link(page, "pcaction://location/");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the list loads its cities half a second on
        app.settle();
        ListView cities = form.findViewById(R.id.city_switch_listView);
        List<String> shown = rows(cities);
        AppFixture.inWindow(cities);
        assertEquals(List.of("G    广州", "S    深圳", "S    上海"), shown);
        cities.performItemClick(null, shown.indexOf("S    深圳"), 0);
        app.settle();
        assertEquals("javascript:getDealers(3,501)", shadowOf(page).getLastLoadedUrl());

        // the page sends the lead and reports back
        link(page, "pcaction://dalbelia-ask4price-result?ret=0");
        assertTrue(dialogText().contains("恭喜您，询价成功！"));
    }

    @Test
    public void aFailedSubmitGetsTheCodesOwnMessage() {
        DalbeliaMainTabActivity main = app.toMainTab();
        AppUriJumpUtils.dispatchByUrl(main, null,
                "pcautobrowser://auto-ask-price/?modelId=9001&modelName=2024款%20325Li%20M运动套装&serialId=501");
        CarModelQueryPriceActivity form = app.next(CarModelQueryPriceActivity.class);
        assertEquals("9001", last("/v3/price/askpricev50/").params().get("modelId"));
        WebView page = onScreen(webView(form.getWindow().getDecorView()));
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("2024款 325Li M运动套装 询底价"));

        link(page, "pcaction://dalbelia-ask4price-result?ret=1");
        assertTrue(dialogText().contains("抱歉，提交失败！"));
    }

    @Test
    public void modelAskPriceByTheAppsRoute() {
        app.toMainTab();
        Bundle car = new Bundle();
        car.putString("modelId", "9001");
        car.putString("modelName", "2024款 325Li M运动套装");
        car.putString("serialId", "501");
        Navigation.INSTANCE.invokeService("::车型询底价", car);
        CarModelQueryPriceActivity form = app.next(CarModelQueryPriceActivity.class);
        StandInServer.Request asked = last("/v3/price/askpricev50/");
        assertEquals("9001", asked.params().get("modelId"));
        assertEquals("501", asked.params().get("serialId"));
        assertTrue(shadowOf(onScreen(webView(form.getWindow().getDecorView()))).getLastLoadDataWithBaseURL().data
                .contains("2024款 325Li M运动套装 询底价"));
    }

    /** A link of the page followed as the WebView does: through its client. */
    private void link(WebView page, String url) {
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url));
        app.settle();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        return String.join("|", SerialScreens.texts(dialog.getWindow().getDecorView()));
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
}
