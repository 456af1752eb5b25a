/*
 * Checks the car parameter screens through three routes: an app-scheme link to a series' parameter
 * page, a series page's model row leading to that model's parameter table, and a forum search
 * result's link to the series parameter page with its highlights tab. Each test navigates with
 * app.next and checks the server requests through last, which takes the newest recorded request
 * for a path. It then checks layout by comparing the global visible rectangles of views found with
 * Views.withText. The highlights test also calls the page's JavaScript bridge directly with JSON
 * and measures the subsidy panel that results.
 */
package cn.com.dalbelia.android.browser.jobs;

import static cn.com.dalbelia.android.browser.jobs.LibMainScreens.scrolled;
import static cn.com.dalbelia.android.browser.jobs.LibMainScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.CommonDSBridgeWebViewFragment;
import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelParamActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialParamsActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.search.ui.SearchAppActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import server.StandInServer;
import wendu.dsbridge.JsBridge;

/**
 * Job 19: a series' parameter page (serial-list-pk2/): its overview and its parameter table from the stand-in; a
 * model's parameter table from the model page; the series parameter page with its highlights tab from a search
 * result's link.
 */
@RunWith(RobolectricTestRunner.class)
public class ParamsTest {

    @Rule public final AppFixture app = new AppFixture("params");

    @Test
    public void seriesOverviewAndParameterTable() {
        DalbeliaMainTabActivity main = app.toMainTab();
        // Opens the page by link with series id 102; both requests checked below must carry the
        // same id.
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial-list-pk2/102");
        CarSerialParamsActivity page = app.next(CarSerialParamsActivity.class);
        assertEquals("102", last("/xsp/s/auto/info/price/configSummary.xsp").params().get("serialId"));
        assertEquals("102", last("/xsp/s/auto/info/price/detailComparev541.xsp").params().get("serialId"));

        View screen = page.getWindow().getDecorView();
        // The collected texts also serve as the failure message, so a missing label shows beside
        // everything that was found.
        List<String> shown = texts(screen);
        // tabs, the overview's modules, the table's head
        assertTrue(shown.toString(), shown.containsAll(List.of("概述", "参配", "主要参数", "能源类型", "汽油",
                "基本参数", "150kW", "195kW", "动力参数", "7挡湿式双离合", "共2款车",
                "奥迪Q5L 2024款 40 TFSI 时尚动感型", "40.18万")));
        // a person sees the table's cells on the 参配 tab
        View cells = screen.findViewById(R.id.list_table);
        AppFixture.inWindow(Views.withText(cells, "厂商指导价"));
        AppFixture.inWindow(Views.withText(cells, "40.18万"));
        // the 厂商指导价 row: its name once at the start, then both models' prices side by side, each under its model's title
        View titles = screen.findViewById(R.id.list_params_title);
        // at puts each view through inWindow, then reads its global visible rect, so every rect
        // here is a screen position.
        Rect rowName = at(Views.withText(cells, "厂商指导价")), firstPrice = at(Views.withText(cells, "40.18万")),
                secondPrice = at(Views.withText(cells, "49.78万")), firstTitle = at(Views.withText(titles, "40.18万")),
                secondTitle = at(Views.withText(titles, "49.78万"));
        // One row: the name ends before the first price, the first price ends before the second,
        // and the two prices overlap vertically. For example, name [0,100], first [100,200] and
        // second [200,300], all at top 0 and bottom 40, pass.
        assertTrue(rowName + " " + firstPrice + " " + secondPrice, rowName.right <= firstPrice.left && firstPrice.right <= secondPrice.left
                && firstPrice.top < secondPrice.bottom && secondPrice.top < firstPrice.bottom);
        // Each title sits above its price, and the first price's centre lies between the first
        // title's left edge and the second title's left edge, so the headings line up with their
        // columns.
        assertTrue(firstTitle + " over " + firstPrice + ", " + secondTitle + " over " + secondPrice, firstTitle.bottom <= firstPrice.top
                && firstTitle.left <= firstPrice.centerX() && firstPrice.centerX() < secondTitle.left && secondTitle.left <= secondPrice.centerX());
        // 参配导航: its group 发动机 brings the group's rows into the window
        assertTrue(Views.withText(cells, "排量(mL)") == null);
        // Touching the hotspot opens a popup, and its content view holds the group names.
        Views.touch(screen.findViewById(R.id.id_pop_hotspot));
        app.settle();
        // Robolectric's shadow application keeps the most recently shown popup window.
        View groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppFixture.tap(Views.withText(groups, "发动机"));
        app.settle();
        AppFixture.inWindow(Views.withText(cells, "排量(mL)"));
        // the parameter table: groups and rows
        List<String> table = scrolled(screen.findViewById(R.id.list_table));
        assertTrue(table.toString(), table.containsAll(List.of("基本参数", "厂商指导价", "40.18万",
                "最大功率(kW)", "150", "发动机", "排量(mL)", "1984")));
        // 只看不同: the rows whose values differ stay, the same ones go
        AppFixture.tap(screen.findViewById(R.id.id_diff_sw));
        app.settle();
        table = scrolled(screen.findViewById(R.id.list_table));
        // With only differences shown, 最大功率 stays because 150 and 195 differ, while 排量 is expected
        // to drop out.
        assertTrue(table.toString(), table.containsAll(List.of("最大功率(kW)", "150", "195")) && !table.contains("排量(mL)"));

        // 概述: the card's title above its first parameter; the OTA parameter's tip opens and closes
        AppFixture.tap(Views.withText(screen, "概述"));
        app.settle();
        Rect title = new Rect(), first = new Rect();
        AppFixture.inWindow(Views.withText(screen, "主要参数")).getGlobalVisibleRect(title);
        AppFixture.inWindow(Views.withText(screen, "能源类型")).getGlobalVisibleRect(first);
        assertTrue(title + " above " + first, title.bottom <= first.top);
        // SettingsTest.scrolledTo brings the OTA row on screen before it is tapped.
        AppFixture.tap(SettingsTest.scrolledTo(Views.withText(screen, "OTA升级")));
        app.settle();
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View ota = tip.getWindow().getDecorView();
        Rect line = new Rect(), next = new Rect();
        AppFixture.inWindow(ota.findViewById(R.id.tv_0)).getGlobalVisibleRect(line);
        AppFixture.inWindow(ota.findViewById(R.id.tv_1)).getGlobalVisibleRect(next);
        // The tip's first line must end above the point where the second begins.
        assertTrue(line + " above " + next, line.bottom <= next.top);
        AppFixture.tap(ota.findViewById(R.id.ivCancel));
        // The cancel closes the tip immediately, with no settle in between.
        assertFalse(tip.isShowing());
    }

    @Test
    public void modelParameterTableFromTheModelPage() {
        DalbeliaMainTabActivity main = app.toMainTab();
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial/501");
        CarSerialActivity serial = app.next(CarSerialActivity.class);
        // the series' first model row (2024款 325Li M运动套装), then the model page's 参数配置
        AppFixture.tap(SerialScreens.shownModelRow(serial, 1));
        CarModelActivity model = app.next(CarModelActivity.class);
        View config = model.findViewById(R.id.params_tv);
        config.requestRectangleOnScreen(new Rect(0, 0, config.getWidth(), config.getHeight()), true);   // scrolled to it
        AppFixture.tap(config);
        CarModelParamActivity params = app.next(CarModelParamActivity.class);

        // The model id is checked on the newest request, because the route may have sent earlier
        // ones.
        assertEquals("9001", last("/xsp/s/auto/info/price/modelDetail.xsp").params().get("modelId"));
        List<String> shown = texts(params.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("2024款 325Li M运动套装", "基本参数", "厂商指导价", "34.89万",
                "最大功率(kW)", "135", "变速箱", "8挡手自一体", "车身", "长x宽x高(mm)", "4838x1827x1454")));
        View table = params.getWindow().getDecorView();
        AppFixture.inWindow(Views.withText(table, "2024款 325Li M运动套装"));
        AppFixture.inWindow(Views.withText(table, "厂商指导价"));
        AppFixture.inWindow(Views.withText(table, "34.89万"));
        AppFixture.inWindow(Views.withText(table, "4838x1827x1454"));
    }

    @Test
    public void highlightsTabOfTheSeriesParameterPage() {
        // the forum tab's search, a keyword's results page, and its series' parameter link
        DalbeliaMainTabActivity main = app.toMainTab();
        // Tab index 3 holds the forum search button.
        main.tabHost.setCurrentTab(3);
        app.settle();
        AppFixture.tap(main.findViewById(R.id.bbs_search_iv));
        SearchAppActivity search = app.next(SearchAppActivity.class);
        EditText box = search.findViewById(R.id.searchEdt);
        box.setText("奥迪Q5L");
        // Firing IME_ACTION_SEARCH on the box submits it as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        // The results WebView is taken as resultRl's first child.
        WebView results = (WebView) ((ViewGroup) search.findViewById(R.id.resultRl)).getChildAt(0);
        // Passing the link to the WebView client's shouldOverrideUrlLoading plays the part of a
        // tap on it in the results.
        shadowOf(results).getWebViewClient().shouldOverrideUrlLoading(results, "pcautobrowser://serial-list-pk2?serialId=102");
        CarParameterOverActivity over = app.next(CarParameterOverActivity.class);

        // the tab request (IOkHttps) reaches the stand-in; its highlight page comes first
        assertEquals("102", last("/bff/serialGroup/detailCompareTabs").params().get("serialGroupId"));
        assertEquals("102", last("/xsp/s/auto/info/price/detailComparev541.xsp").params().get("serialId"));
        List<String> shown = texts(over.getWindow().getDecorView());
        // (the highlight page's H5 container, which loads nothing here, shows its error's 重新加载 before them)
        assertEquals(List.of("亮点", "概述", "参配"), shown.subList(shown.indexOf("亮点"), shown.indexOf("亮点") + 3));
        AppFixture.inWindow(Views.withText(over.getWindow().getDecorView(), "亮点"));
        // the highlight page goes to its tab's H5 container (a DSBridge WebView); the tab shows with its share button
        ViewPager pager = over.findViewById(R.id.viewPager);
        // instantiateItem returns the fragment for page 0, the highlights page.
        Fragment highlights = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        assertTrue(highlights instanceof CommonDSBridgeWebViewFragment);
        assertTrue(highlights.getArguments().getString("url").contains("/auto/sg102/highlight/"));
        assertTrue(web(highlights.getView()) != null);
        // Page 0 is selected before the share button's visibility is checked.
        pager.setCurrentItem(0);
        app.settle();
        assertEquals(View.VISIBLE, over.findViewById(R.id.id_high_light_share_btn).getVisibility());

        // the page's purchase subsidy (its bridge call showPurchaseSubsidy): the panel's two tickets, each name above its
        // amount, its line below them
        JsBridge bridge = (JsBridge) shadowOf(web(highlights.getView())).getJavascriptInterface("_dsbridge");
        // The two-ticket payload; each call uses its own _dscbstub value, dscb1 here and dscb2
        // below.
        bridge.call("showPurchaseSubsidy", "{\"data\":{\"entryId\":3073,\"coupon\":{\"bonusCollect\":{\"sgId\":102,"
                + "\"bonusList\":[{\"name\":\"旧车置换可领\",\"text\":\"置换补贴\",\"bonusStr\":\"5000\",\"max\":true,"
                + "\"tips\":\"旧车置换后发放\"},{\"name\":\"试驾可领\",\"text\":\"到店试驾\",\"bonusStr\":\"500\"}]}}},"
                + "\"_dscbstub\":\"dscb1\"}");
        app.settle();
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Each row holds a name, an amount and a text line; the amount shows bonusStr with a ¥
        // prefix, so 5000 becomes ¥5000.
        for (String[] ticket : new String[][] {{"旧车置换可领", "¥5000", "置换补贴"}, {"试驾可领", "¥500", "到店试驾"}}) {
            Rect nameAt = new Rect(), amountAt = new Rect(), lineAt = new Rect();
            AppFixture.inWindow(Views.withText(panel, ticket[0])).getGlobalVisibleRect(nameAt);
            AppFixture.inWindow(Views.withText(panel, ticket[1])).getGlobalVisibleRect(amountAt);
            AppFixture.inWindow(Views.withText(panel, ticket[2])).getGlobalVisibleRect(lineAt);
            assertTrue(nameAt + " above " + amountAt + " above " + lineAt, nameAt.bottom <= amountAt.top && amountAt.bottom <= lineAt.top);
        }
        // one ticket: one row across the panel, its name above its line, the amount after them with the badge beside it
        ShadowDialog.getLatestDialog().dismiss();
        app.settle();
        bridge.call("showPurchaseSubsidy", "{\"data\":{\"entryId\":3073,\"coupon\":{\"bonusCollect\":{\"sgId\":102,"
                + "\"bonusList\":[{\"name\":\"首购可领\",\"text\":\"首购补贴\",\"bonusStr\":\"3000\",\"max\":true,"
                + "\"tips\":\"首次购车发放\"}]}}},\"_dscbstub\":\"dscb2\"}");
        app.settle();
        panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Rect nameAt = new Rect(), amountAt = new Rect(), lineAt = new Rect(), maxAt = new Rect();
        AppFixture.inWindow(Views.withText(panel, "首购可领")).getGlobalVisibleRect(nameAt);
        AppFixture.inWindow(Views.withText(panel, "¥3000")).getGlobalVisibleRect(amountAt);
        AppFixture.inWindow(Views.withText(panel, "首购补贴")).getGlobalVisibleRect(lineAt);
        AppFixture.inWindow(panel.findViewById(R.id.subsidy_ticket_price_max)).getGlobalVisibleRect(maxAt);
        // With one ticket the layout changes: the name sits above its line, the amount sits to the
        // right of the name, and the max badge sits to the right of the amount.
        assertTrue(nameAt + " above " + lineAt + ", before " + amountAt + " before " + maxAt,
                nameAt.bottom <= lineAt.top && nameAt.right <= amountAt.left && amountAt.right <= maxAt.left);
    }

    /**
     * Puts the view through inWindow, then returns a new Rect filled with its global visible
     * bounds.
     */
    private static Rect at(View view) {
        Rect rect = new Rect();
        AppFixture.inWindow(view).getGlobalVisibleRect(rect);
        return rect;
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null if the tree has
     * none; a null view also gives null, since neither instanceof test matches.
     */
    private static WebView web(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = web(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Asserts the log is not empty first, so a missing call fails with its path named rather than
     * with an index error; with three requests, get(2) is returned.
     */
    private StandInServer.Request last(String path) {
        List<StandInServer.Request> found = app.server.requests(path);
        assertFalse("no request " + path, found.isEmpty());
        return found.get(found.size() - 1);
    }
}
