package cn.com.dalbelia.android.browser.jobs;

import static cn.com.dalbelia.android.browser.jobs.SerialScreens.row;
import static cn.com.dalbelia.android.browser.jobs.SerialScreens.rows;
import static cn.com.dalbelia.android.browser.jobs.SerialScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.askprice.AskPriceActivity;
import cn.com.fentara.android.browser.module.askprice.DealerActivity;
import cn.com.fentara.android.browser.module.askprice.LiuZiHelper;
import cn.com.fentara.android.browser.module.askprice.WebActivity;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarDiscountListActivity;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.module.library.brand.dealer.DealerInformationActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelListActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.more.price.OnSaleCarSerialsActivity;
import cn.com.fentara.android.browser.module.search.ui.SearchAppActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import server.StandInServer;
import wendu.dsbridge.JsBridge;

/**
 * Job 33: a series' dealer list, a dealer's models on sale, its page with its discounts and company page; calling a
 * dealer through the call permission; the ask-price form (AskPriceActivity) with its model and dealer pickers, and
 * its phone check.
 */
@RunWith(RobolectricTestRunner.class)
public class DealerTest {

    @Rule public final AppFixture app = new AppFixture("dealer");

    @Test
    public void aDealerFromTheSeriesDealerList() {
        RecyclerView dealers = dealerList(series());
        List<String> listed = rows(dealers);
        assertTrue(listed.toString(), listed.containsAll(List.of("4S·广州宝泽", "25.99万起", "广州市天河区黄埔大道100号",
                "4S·广州宝悦", "广州市白云区机场路8号")));
        scrolledTo(PersonalViews.withText(dealers, "广州市白云区机场路8号"));

        // a dealer row: its models of the series on sale
        row(dealers, 0).performClick();
        OnSaleCarSerialsActivity onSale = app.next(OnSaleCarSerialsActivity.class);
        assertEquals("7001", last("/v3/price/getDealerSalesModels").params().get("dealerId"));
        List<String> models = texts(onSale.getWindow().getDecorView());
        assertTrue(models.toString(), models.containsAll(List.of("宝马3系", "2024款 325Li M运动套装", "30.89万",
                "2024款 330Li xDrive", "37.49万")));
        AppFixture.inWindow(PersonalViews.withText(onSale.getWindow().getDecorView(), "宝马3系"));
        AppFixture.inWindow(PersonalViews.withText(onSale.getWindow().getDecorView(), "2024款 330Li xDrive"));
        AppFixture.inWindow(PersonalViews.withText(onSale.getWindow().getDecorView(), "37.49万"));

        // 访问经销商: the dealer's page, the stand-in's HTML in its WebView
        AppFixture.tap(onSale.findViewById(R.id.car_serial_visit_shop));
        CarModelDealerActivity dealer = app.next(CarModelDealerActivity.class);
        assertEquals("7001", last("/v3/price/dealersDetailv45").params().get("dealerId"));
        assertTrue(texts(dealer.getWindow().getDecorView()).contains("经销商详情"));
        AppFixture.inWindow(PersonalViews.withText(dealer.getWindow().getDecorView(), "经销商详情"));
        WebView page = onScreen(web(dealer.getWindow().getDecorView()));
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("销售热线 020-12345678"));

        // the page's 促销优惠 link: the dealer's discount list
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "pcautobrowser://car-preferential-detail-list/7001");
        CarDiscountListActivity discounts = app.next(CarDiscountListActivity.class);
        assertEquals("1", last("/v3/price/dealerNewMesv45/7001").params().get("pageNo"));
        List<String> shown = texts(discounts.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("促销优惠", "宝马3系到店直降4万，送保养两次", "2024-06-01",
                "宝马X3置换补贴1.5万")));
        AppFixture.inWindow(PersonalViews.withText(discounts.getWindow().getDecorView(), "促销优惠"));
        AppFixture.inWindow(PersonalViews.withText(discounts.getWindow().getDecorView(), "2024-06-01"));
        AppFixture.inWindow(PersonalViews.withText(discounts.getWindow().getDecorView(), "宝马X3置换补贴1.5万"));

        // its 公司介绍 link: the company page
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "pcautobrowser://getDealerDetail/7001");
        DealerInformationActivity company = app.next(DealerInformationActivity.class);
        assertEquals("2", last("/v3/price/getDealerDetail/7001").params().get("type"));
        assertTrue(shadowOf(onScreen(web(company.getWindow().getDecorView()))).getLastLoadDataWithBaseURL().data
                .contains("宝马授权4S店，成立于2008年"));
    }

    @Test
    public void callingADealerAsksForTheCallPermission() {
        CarSerialActivity serial = series();
        RecyclerView dealers = dealerList(serial);
        row(dealers, 0).findViewById(R.id.car_dealer_ask_tel_btn).performClick();
        app.settle();
        // the code's explanation comes first; its 确定 asks the system, which the user grants
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission_yes));
        grant(serial, Manifest.permission.CALL_PHONE);

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认拨打:020-12345678?", shadowOf(confirm).getMessage().toString());
        StandInServer.Request record = last("/wap_dazzle/dealer/action/add_400click_record.jsp");
        assertEquals("POST", record.method);
        assertEquals("020-12345678", record.params().get("poc400Phone"));
        assertEquals("7001", record.params().get("dealerId"));
        assertEquals("501", record.params().get("sgId"));
        AppFixture.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent call = app.nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:020-12345678", call.getDataString());

        // the dealer's 询底价 (phone) on its models-on-sale page, the permission now given
        row(dealers, 0).performClick();
        OnSaleCarSerialsActivity onSale = app.next(OnSaleCarSerialsActivity.class);
        AppFixture.tap(onSale.findViewById(R.id.car_serial_ask_phone));
        app.settle();
        confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认拨打电话:020-12345678?", shadowOf(confirm).getMessage().toString());
        assertEquals("", last("/wap_dazzle/dealer/action/add_400click_record.jsp").params().get("modelId"));
        AppFixture.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("tel:020-12345678", app.nextIntent().getDataString());
    }

    @Test
    public void askingDealersForThePriceWithTheModelAndDealerPickers() {
        AskPriceActivity ask = askPriceForm();
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("501", last("/xsp/s/auto/info/price/askPriceData.xsp").params().get("serialId"));
        List<String> shown = texts(form);
        assertTrue(shown.toString(), shown.containsAll(List.of("获取底价", "宝马3系", "2024款 325Li M运动套装", "34.89万",
                "3?.89万", "已选择2家经销商", "广州", "立即询价")));
        AppFixture.inWindow(PersonalViews.withText(form, "2024款 325Li M运动套装"));
        AppFixture.inWindow(PersonalViews.withText(form, "34.89万"));
        AppFixture.inWindow(PersonalViews.withText(form, "已选择2家经销商"));

        // the model picker: another model of the series
        AppFixture.tap(form.findViewById(R.id.cl_car_info));
        CarModelListActivity models = app.next(CarModelListActivity.class);
        ListView choices = models.findViewById(R.id.car_vs_add_item_activity_listview);
        assertTrue(rows(choices).containsAll(List.of("2024款 325Li M运动套装", "2024款 330Li xDrive", "36.99万起")));
        AppFixture.inWindow(PersonalViews.withText(choices, "2024款 330Li xDrive"));
        choices.performItemClick(null, 1, 0);
        app.settle();
        assertTrue(texts(form).containsAll(List.of("2024款 330Li xDrive", "40.99万", "3?.99万")));

        // the dealer picker: the series' dealers in the city, one left out
        AppFixture.tap(form.findViewById(R.id.cl_agent));
        DealerActivity picker = (DealerActivity) app.build(app.nextIntent());
        deny(picker);   // the location it asks for
        assertEquals("501", last("/xsp/s/auto/info/price/dealerList.xsp").params().get("serialId"));
        RecyclerView agents = picker.findViewById(R.id.rv_agent);
        assertTrue(rows(agents).containsAll(List.of("4S店·广州宝泽汽车销售服务有限公司", "最高优惠4万",
                "4S店·广州宝悦汽车有限公司", "广州市白云区机场路8号")));
        row(agents, 1).findViewById(R.id.iv_select).performClick();   // a row the test builds off-screen
        // the list shows its rows once the tap redraws it (the code fills it after its first layout without telling it)
        app.settle();
        AppFixture.inWindow(PersonalViews.withText(agents, "4S店·广州宝悦汽车有限公司"));
        // 电话 of its 400 number asks once; its 确认 opens the dialer
        AppFixture.tap(agents.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_phone));
        app.settle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认拨打电话:4008001234", shadowOf(confirm).getMessage().toString());
        AppFixture.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(confirm, ShadowAlertDialog.getLatestAlertDialog());
        Intent dial = app.nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        AppFixture.tap(picker.findViewById(R.id.iv_back));
        app.settle();
        assertTrue(texts(form).contains("已选择1家经销商"));

        // name and phone, then 立即询价: the phone is encrypted, the form goes to the stand-in
        ((EditText) form.findViewById(R.id.et_name)).setText("王先生");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800138000");
        AppFixture.tap(form.findViewById(R.id.tv_ask_price));
        app.settle();
        assertTrue(last("/encrypt.xsp").body().contains("phones"));
        StandInServer.Request sent = last("/order/internal/outerEntry.xsp");
        assertEquals("7001,", sent.params().get("dIds"));
        assertEquals("9002", sent.params().get("modelId"));
        assertEquals("王先生", sent.params().get("name"));
        assertEquals("3nc13800138000", sent.params().get("phone"));
        assertEquals("501", sent.params().get("serialGroupId"));
        assertEquals("1217", sent.params().get("entryid"));
        // the result page opens; name and phone are kept for the next form
        Intent result = app.nextIntent();
        assertEquals(WebActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getStringExtra("url").contains("entryId=880123"));
        assertTrue(ask.isFinishing());
        assertEquals("13800138000", LiuZiHelper.getLocalLiuZiInfo(ask).getPhone());
    }

    @Test
    public void aShortOrWrongPhoneGetsTheFormsMessage() {
        askPriceForm();
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_name)).setText("王先生");
        ((EditText) form.findViewById(R.id.et_phone)).setText("1380013");
        AppFixture.tap(form.findViewById(R.id.tv_ask_price));
        assertEquals("请输入11位手机号", toast());

        // eleven digits that are no mobile number: the field's own check
        ((EditText) form.findViewById(R.id.et_phone)).setText("12345678901");
        assertEquals("请输入有效手机号码", toast());
        app.settle();
        assertTrue(app.server.requests("/order/internal/outerEntry.xsp").isEmpty());
        assertTrue(app.server.requests("/encrypt.xsp").isEmpty());
    }

    private CarSerialActivity series() {
        DalbeliaMainTabActivity main = app.toMainTab();
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial/501");
        return app.next(CarSerialActivity.class);
    }

    /** The series page's dealer tab (its fifth) and its list. */
    private RecyclerView dealerList(CarSerialActivity serial) {
        ViewPager pager = serial.findViewById(R.id.viewPager);
        pager.setCurrentItem(4, false);   // where the tab's slide ends (Robolectric does not run the slide's frames)
        app.settle();
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 4);
        return page.getView().findViewById(R.id.content);
    }

    /**
     * The ask-price form as a search result page's 询底价 opens it: the forum tab's search, a keyword, and the page's
     * DSBridge call showAskPriceModule (type 0, a series and a model).
     */
    private AskPriceActivity askPriceForm() {
        DalbeliaMainTabActivity main = app.toMainTab();
        main.tabHost.setCurrentTab(3);
        app.settle();
        AppFixture.tap(main.findViewById(R.id.bbs_search_iv));
        SearchAppActivity search = app.next(SearchAppActivity.class);
        EditText box = search.findViewById(R.id.searchEdt);
        box.setText("宝马3系");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        WebView results = (WebView) ((ViewGroup) search.findViewById(R.id.resultRl)).getChildAt(0);
        JsBridge bridge = (JsBridge) shadowOf(results).getJavascriptInterface("_dsbridge");
        bridge.call("showAskPriceModule",
                "{\"data\":{\"type\":0,\"serialId\":\"501\",\"modelId\":\"9001\",\"entryId\":\"1217\"}}");
        return app.next(AskPriceActivity.class);
    }

    /** The system's answer to the activity's last permission request: granted. */
    private void grant(Activity activity, String permission) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(permission), Arrays.asList(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        app.settle();
    }

    /** The system's answer to the activity's last permission request: denied. */
    private void deny(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        app.settle();
    }

    /** The text of the form's own toast (a custom view). */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    private static WebView web(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = web(((ViewGroup) view).getChildAt(i));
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
