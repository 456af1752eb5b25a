/*
 * Checks the price-cut screens against the fixture's server: each test reaches a screen by
 * tapping, takes the started activity with app.next, then asserts on the newest logged request for
 * a path and on the texts or web page the screen shows. Three tests start from a series page that
 * series() opens by dispatching a serial link from the main tab. Web pages are driven through
 * their client's started and finished callbacks by loaded() and must lie inside the window,
 * checked on the parent box by onScreen(). The last test calls the price-cut helper directly twice
 * and counts the requests.
 */
package cn.com.dalbelia.android.browser.jobs;

import static cn.com.dalbelia.android.browser.jobs.SerialScreens.rows;
import static cn.com.dalbelia.android.browser.jobs.SerialScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.PriceDownInfo;
import cn.com.fentara.android.browser.module.library.model.CarModelPriceDownActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.viewholder.DealerViewHolder;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.more.discount.PriceDiscountDetailActivity;
import cn.com.fentara.android.browser.module.more.price.OnSaleCarSerialsActivity;
import cn.com.fentara.android.browser.module.more.price.PriceDownDetailActivity;
import cn.com.fentara.android.browser.module.subscibe.event.CarDiscountActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.common.widget.CustomException;
import server.StandInServer;

/** Job 32: a series' price cuts and a cut's details, its group buy, the price-cut reminder, a dealer's models on sale; an empty answer. */
@RunWith(RobolectricTestRunner.class)
public class DiscountTest {

    @Rule public final AppFixture app = new AppFixture("discount");

    @Test
    public void priceCutsOfASeriesAndACutsDetails() {
        CarSerialActivity serial = series();
        AppFixture.tap(serial.findViewById(R.id.accept_serial_kan));   // 购车优惠
        CarDiscountActivity cuts = app.next(CarDiscountActivity.class);
        // last() takes the newest request to the path, which is the one the cut list sent on
        // opening.
        assertEquals("501", last("/v3/price/promotionList").params().get("serialId"));
        ListView list = cuts.findViewById(R.id.listview);
        List<String> shown = rows(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("2024款 325Li M运动套装", "广州宝泽汽车销售服务有限公司",
                "2024款 330Li xDrive", "广州宝悦汽车有限公司")));
        AppFixture.inWindow(PersonalViews.withText(list, "2024款 330Li xDrive"));
        AppFixture.inWindow(PersonalViews.withText(list, "广州宝悦汽车有限公司"));

        // ListView positions count header rows first, so with one header position 1 is the first
        // cut; the row is built fresh by the adapter, and the click works because the adapter
        // wires the container's listener while building it.
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        first.findViewById(R.id.pricedown_discount_container).performClick();
        PriceDownDetailActivity detail = app.next(PriceDownDetailActivity.class);
        // The model id comes from the first cut's row, while the path carries the cut's own id.
        assertEquals("9001", last("/v3/price/promotionDetailv45/880101").params().get("modelId"));
        // The detail page is handed to the WebView as data, so it is read back from
        // getLastLoadDataWithBaseURL rather than as a URL.
        String page = shadowOf(loaded(webView(detail.getWindow().getDecorView()))).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("直降4.00万") && page.contains("现价30.89万"));
    }

    @Test
    public void groupBuyAndPriceCutReminder() {
        CarSerialActivity serial = series();
        assertTrue(texts(serial.getWindow().getDecorView()).contains("宝马3系团购：到店再降5000"));
        // The group-buy line must be reachable by scrolling, not merely present in the tree.
        scrolledTo(PersonalViews.withText(serial.getWindow().getDecorView(), "宝马3系团购：到店再降5000"));
        AppFixture.tap(serial.findViewById(R.id.car_serial_group_buy_layout));
        PriceDiscountDetailActivity group = app.next(PriceDiscountDetailActivity.class);
        // The group-buy page, unlike the cut details, is loaded by URL, so the check reads the
        // last loaded URL and its tuanId query part.
        String page = shadowOf(loaded(webView(group.getWindow().getDecorView()))).getLastLoadedUrl();
        assertTrue(page, page.contains("/xsp/s/auto/info/v4.6/activityDetailv46.xsp") && page.contains("tuanId=5501"));

        // The series activity is still at hand after the group-buy screen started, so its reminder
        // button can be tapped directly.
        AppFixture.tap(serial.findViewById(R.id.car_serial_down));      // 降价提醒
        CarModelPriceDownActivity reminder = app.next(CarModelPriceDownActivity.class);
        assertEquals("9001", last("/xsp/s/auto/info/price/discWarning.xsp").params().get("modelId"));
        // The form is checked as shown without the client callbacks that loaded() fires.
        String form = shadowOf(onScreen(webView(reminder.getWindow().getDecorView()))).getLastLoadDataWithBaseURL().data;
        assertTrue(form, form.contains("2024款 325Li M运动套装 降价时通知我"));
    }

    @Test
    public void modelsOnSaleAtADealer() {
        CarSerialActivity serial = series();
        RecyclerView overview = serial.findViewById(R.id.content_list);
        // The dealer row is built and bound outside the RecyclerView, and the click works through
        // the listener set during binding.
        dealerRow(overview).performClick();
        OnSaleCarSerialsActivity dealer = app.next(OnSaleCarSerialsActivity.class);
        // One request must carry both the dealer and the series it was opened from.
        StandInServer.Request asked = last("/v3/price/getDealerSalesModels");
        assertEquals("7001", asked.params().get("dealerId"));
        assertEquals("501", asked.params().get("serialId"));
        List<String> shown = texts(dealer.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("宝马3系", "29.99-40.99万", "中型车")));
        AppFixture.inWindow(PersonalViews.withText(dealer.getWindow().getDecorView(), "宝马3系"));
        AppFixture.inWindow(PersonalViews.withText(dealer.getWindow().getDecorView(), "29.99-40.99万"));
        AppFixture.inWindow(PersonalViews.withText(dealer.getWindow().getDecorView(), "中型车"));
        // The pinned list's rows are read through its adapter, so rows scrolled out of view still
        // count.
        List<String> models = rows((ListView) dealer.findViewById(R.id.pinnered_head_listview));
        AppFixture.inWindow(PersonalViews.withText(dealer.findViewById(R.id.pinnered_head_listview), "2024款 330Li xDrive"));
        assertTrue(models.toString(), models.containsAll(List.of("2024款 325Li M运动套装", "2024款 330Li xDrive")));
    }

    @Test
    public void anEmptyPriceCutAnswerLetsTheNextLoadGo() {
        app.toMainTab();
        PriceDownInfo.PriceDownHelper cuts = PriceDownInfo.PriceDownHelper.getInstance(RuntimeEnvironment.getApplication());
        // Series 599 is used nowhere else, so filtering on it below counts only this helper's
        // requests.
        cuts.resetRequestParams(Map.of("serialId", "599"));
        // Each call is settled before the next starts, so the first empty answer is fully handled
        // before the second load is asked for.
        for (int i = 0; i < 2; i++) {
            cuts.getContent(new PriceDownInfo.PriceDownHelper.PriceDownCallBack() {
                @Override public void onSuccess(PriceDownInfo result) {}
                @Override public void onFailure() {}
                @Override public void setOnEmpty() {}
            }, (CustomException) null, false);
            app.settle();
        }
        // Two requests mean the empty first answer did not stop the helper from sending the
        // second.
        assertEquals(2, app.server.requests("/v3/price/promotionList").stream().filter(r -> "599".equals(r.params().get("serialId"))).count());
    }

    private CarSerialActivity series() {
        DalbeliaMainTabActivity main = app.toMainTab();
        // The series page is reached through the same link dispatch the app uses, not by building
        // the activity directly.
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial/501");
        return app.next(CarSerialActivity.class);
    }

    /** The first dealer row that the overview's adapter binds. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View dealerRow(RecyclerView list) {
        // The raw adapter type lets createViewHolder and bindViewHolder be called without knowing
        // the holder's generic type.
        RecyclerView.Adapter adapter = list.getAdapter();
        // Only a holder is created for each position until one is a DealerViewHolder; only that
        // one is bound, so rows before it are never filled.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            if (holder instanceof DealerViewHolder) {
                adapter.bindViewHolder(holder, i);
                return holder.itemView;
            }
        }
        // With no dealer row among the adapter's items the test fails here instead of clicking
        // nothing.
        throw new AssertionError("no dealer row");
    }

    /** The page loaded as the WebView reports it to its client (started, then finished): the screen shows it. */
    private WebView loaded(WebView page) {
        String url = page.getUrl();
        // The same URL goes to both callbacks, standing for a load that started and finished
        // without a redirect.
        shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        app.settle();
        return onScreen(page);
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        // A missing WebView gives null, which onScreen turns into an assertion failure.
        return null;
    }

    private StandInServer.Request last(String path) {
        List<StandInServer.Request> found = app.server.requests(path);
        // With no request to the path the failure names it, instead of failing with an index error
        // below.
        assertFalse("no request " + path, found.isEmpty());
        return found.get(found.size() - 1);
    }

    /**
     * The page as a person sees it: the web view shown and the area that the layout gives it inside the window (a
     * WebView measures 0x0 under Robolectric, so its parent's box stands for the page).
     */
    private static WebView onScreen(WebView page) {
        // The null test comes first, so a missing page fails with this message rather than a
        // NullPointerException.
        assertTrue(page + " is not shown", page != null && page.isShown());
        AppFixture.inWindow((View) page.getParent());
        return page;
    }

    /** The view as a person reaches it: the page scrolled to it (its scroll view), inside the window. */
    private static <V extends View> V scrolledTo(V view) {
        assertNotNull("view", view);
        // With immediate set to true the ancestors scroll the view's own bounds into view without
        // animation, so the window check sees the scrolled position.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return AppFixture.inWindow(view);
    }
}
