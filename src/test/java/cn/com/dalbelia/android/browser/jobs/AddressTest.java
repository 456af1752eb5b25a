/*
 * Drives the delivery-address screens end to end, starting from a web page's selectAddress bridge
 * call. The search result page is reached first, and the call opens the address list. Each later
 * screen (list, editor, area chooser) is taken with app.next in the order the taps start them.
 * Requests the app makes are read back from app.server. Results are handed back with
 * Views.returnResult, followed by app.settle so the receiving screen can react. The helpers at the
 * end share one rule: a dialog is idled and a list row laid out before it is touched.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.activity.NewArticleActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.MyCollectionActivity;
import cn.com.fentara.android.browser.module.inforCenter.ChooseAreaActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.search.ui.SearchAppActivity;
import cn.com.fentara.android.browser.utils.DecryptionAlgorithmUtil;
import cn.com.fentara.android.personal.address.EditAddressActivity;
import cn.com.fentara.android.personal.address.MyAddressActivity;
import wendu.dsbridge.JsBridge;

/**
 * Job 55: the delivery addresses, which an H5 page with the DSBridge API opens through its selectAddress call. The
 * page here is the search result page (logged in from the me tab: my favourites, an article, its search box, a
 * search). The list from the stand-in, an address added with the editor (the area from the area chooser), set as
 * default, deleted, and one chosen for the page; an empty phone and an empty name get the editor's messages.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Gives each test the app helpers and app.server, whose recorded requests the assertions read.
     */
    @Rule public final AppFixture app = new AppFixture("address");

    @Test
    public void addressesAreListedAddedSetDefaultDeletedAndOneGoesBackToThePage() throws Exception {
        SearchAppActivity search = searchResultPage();
        WebView page = PersonalViews.first(search.findViewById(R.id.resultRl), WebView.class);
        // The id travels as the string "302" in the call's data and arrives at the list screen as
        // the Long extra checked below.
        selectAddressCall(page, "302");
        MyAddressActivity addresses = app.next(MyAddressActivity.class);
        assertEquals(302L, addresses.getIntent().getSerializableExtra(MyAddressActivity.EXTRA_ADDRESS_ID));
        assertTrue(Views.texts(addresses).toString(), Views.texts(addresses).containsAll(List.of(
                "广东 广州 天河路385号太古汇", "林晓  13800138000", "北京 北京 朝阳区建国路88号", "周明  13912345678")));
        for (String text : List.of("广东 广州 天河路385号太古汇", "林晓  13800138000", "北京 北京 朝阳区建国路88号", "周明  13912345678")) {
            // Each text must lie inside the window on screen, not merely exist somewhere in the
            // view tree.
            AppFixture.inWindow(Views.withText(addresses.getWindow().getDecorView(), text));
        }

        AppFixture.tap(addresses.findViewById(R.id.btn_add_address));
        EditAddressActivity editor = app.next(EditAddressActivity.class);
        // The editor opens with a notice dialog, which is confirmed before any field is filled.
        tap(ShadowDialog.getLatestDialog(), "确定"); // the notice about what the address is for
        type(editor, R.id.fev_name, "陈静");
        type(editor, R.id.fev_phone, "13700001111");
        chooseArea(editor, "广东", "深圳");
        type(editor, R.id.fev_address, "南山区科技园8号");
        // The save button sits low in the form, so it is scrolled into view before the tap.
        AppFixture.tap(SettingsTest.scrolledTo(editor.findViewById(R.id.btn_save)));
        JSONObject sent = new JSONObject(Sent.awaited(app, "/user-growth/address/save").body());
        assertEquals("陈静", sent.getString("userName"));
        // The phone leaves the app encoded; decoding it with the app's own utility must give back
        // the typed number.
        assertEquals("13700001111", DecryptionAlgorithmUtil.decode(sent.getString("phone")));
        // The province and city ids are the ones the area chooser's list gave for the chosen
        // names; names and ids are sent side by side.
        assertEquals(44, sent.getInt("provinceId"));
        assertEquals("广东", sent.getString("provinceName"));
        assertEquals(4403, sent.getInt("cityId"));
        assertEquals("深圳", sent.getString("cityName"));
        assertEquals("南山区科技园8号", sent.getString("detail"));
        // The editor's result is delivered to the list screen, which then shows the new address in
        // row 0.
        Views.returnResult(editor, addresses);
        app.settle();
        assertEquals(List.of("删除", "编辑", "广东 深圳 南山区科技园8号", "陈静  13700001111"), Views.texts(row(addresses, 0)));
        AppFixture.inWindow(Views.withText(row(addresses, 0), "广东 深圳 南山区科技园8号"));
        AppFixture.inWindow(Views.withText(row(addresses, 0), "陈静  13700001111"));

        // After the add, the rows are: new address at 0, address 301 at 1, address 302 at 2. The
        // setDefault path awaited below confirms that row 2 is 302.
        CheckBox zhou = row(addresses, 2).findViewById(R.id.cb_default);
        AppFixture.tap(zhou);
        Sent.awaited(app, "/user-growth/address/302/setDefault");
        // Rows are looked up again instead of reusing the earlier view, since the adapter may have
        // bound fresh views. The old default at row 1 must now be unchecked, so only one default
        // shows.
        assertTrue(((CheckBox) row(addresses, 2).findViewById(R.id.cb_default)).isChecked());
        assertFalse(((CheckBox) row(addresses, 1).findViewById(R.id.cb_default)).isChecked());

        // Row 1 is address 301. Deleting asks for confirmation, and the dialog's confirm button
        // carries the same label 删除 as the row.
        AppFixture.tap(row(addresses, 1).findViewById(R.id.btn_delete));
        tap(ShadowDialog.getLatestDialog(), "删除");
        Sent.awaited(app, "/user-growth/address/301/delete");
        // Exactly two list reads in all: the one made on opening and one more during the add,
        // default or delete steps.
        assertEquals(2, app.server.requests("/user-growth/address/list").size()); // the list read again (the stand-in's)

        // With 301 gone, row 1 is now address 302; tapping a row picks it for the page.
        AppFixture.tap(row(addresses, 1));
        Views.returnResult(addresses, search);
        app.settle();
        // The answer reaches the page as JavaScript that calls the stub dscb1 named in
        // selectAddressCall. The address JSON is escaped inside a string there, hence the
        // backslashed quotes around id.
        String handedToPage = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(handedToPage, handedToPage.contains("window[\"dscb1\"]") && handedToPage.contains("\\\"id\\\":302") && handedToPage.contains("周明"));
    }

    @Test
    public void anEmptyPhoneOrNameGetsTheEditorsMessage() {
        SearchAppActivity search = searchResultPage();
        selectAddressCall(PersonalViews.first(search.findViewById(R.id.resultRl), WebView.class), "");
        MyAddressActivity addresses = app.next(MyAddressActivity.class);
        AppFixture.tap(addresses.findViewById(R.id.btn_add_address));
        EditAddressActivity editor = app.next(EditAddressActivity.class);
        tap(ShadowDialog.getLatestDialog(), "确定");

        type(editor, R.id.fev_name, "陈静");
        // With only a name filled in, the save button stays disabled, so saving can only happen
        // through the back prompt.
        assertFalse(editor.findViewById(R.id.btn_save).isEnabled());
        saveOnTheWayBack(editor); // the phone's rules run last: an empty phone gets the format message
        assertEquals("手机号格式输入不正确，请重新输入", ShadowToast.getTextOfLatestToast());

        // The second round clears the name and fills every other field, so the name rule is the
        // only one left to fail.
        type(editor, R.id.fev_name, "");
        type(editor, R.id.fev_phone, "13700001111");
        chooseArea(editor, "广东", "深圳");
        type(editor, R.id.fev_address, "南山区科技园8号");
        assertFalse(editor.findViewById(R.id.btn_save).isEnabled());
        saveOnTheWayBack(editor);
        assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
        // Neither failed attempt reaches the server, and the editor stays open so the input can be
        // corrected.
        assertTrue(app.server.requests("/user-growth/address/save").isEmpty());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void theNoticeAboutWhatTheAddressIsForIsShownOnceWhileTheFormIsFilledIn() {
        SearchAppActivity search = searchResultPage();
        selectAddressCall(PersonalViews.first(search.findViewById(R.id.resultRl), WebView.class), "");
        AppFixture.tap(app.next(MyAddressActivity.class).findViewById(R.id.btn_add_address));
        EditAddressActivity editor = app.next(EditAddressActivity.class);
        tap(ShadowDialog.getLatestDialog(), "确定");
        type(editor, R.id.fev_name, "陈静");
        type(editor, R.id.fev_phone, "13700001111");
        app.settle();
        // Once confirmed, the notice must not come back while typing: no dialog shown during the
        // test is still showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void anEditedAddressKeepsItsIdAndPhoneAndAsksWhetherToSaveOnTheWayBack() throws Exception {
        SearchAppActivity search = searchResultPage();
        selectAddressCall(PersonalViews.first(search.findViewById(R.id.resultRl), WebView.class), "");
        MyAddressActivity addresses = app.next(MyAddressActivity.class);
        // Row 0 is address 301 here, since this test adds nothing before editing.
        AppFixture.tap(row(addresses, 0).findViewById(R.id.btn_edit));
        EditAddressActivity editor = app.next(EditAddressActivity.class);
        type(editor, R.id.fev_name, "林晓静");
        saveOnTheWayBack(editor);
        JSONObject sent = new JSONObject(Sent.awaited(app, "/user-growth/address/save").body());
        // The id is sent so the save updates the existing address. The phone, untouched in the
        // editor, still goes out encoded and unchanged.
        assertEquals(301, sent.getInt("id"));
        assertEquals("林晓静", sent.getString("userName"));
        assertEquals("13800138000", DecryptionAlgorithmUtil.decode(sent.getString("phone")));
    }

    /** Logged in from the me tab; my favourites, an article, its search box and a search: the result page. */
    private SearchAppActivity searchResultPage() {
        // Each step's screen is taken with app.next in the order the taps start them; skipping one
        // would leave the wrong activity next in line.
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        AppFixture.tap(SettingsTest.scrolledTo(main.findViewById(R.id.relativeLayout_my_favorit_car)));
        Activity collection = app.next(MyCollectionActivity.class);
        PersonalViews.tapRow(collection.getWindow().getDecorView(), "冬季用车：电池保养五件事");
        NewArticleActivity article = app.next(NewArticleActivity.class);
        // performClick: the article's search entry is another job's screen.
        article.findViewById(R.id.view_navigator).findViewById(R.id.tv_search).performClick();
        SearchAppActivity search = app.next(SearchAppActivity.class);
        EditText box = PersonalViews.first(search.getWindow().getDecorView(), EditText.class);
        // Text plus the search editor action runs the query; settling lets the result page load
        // before the caller looks for its WebView.
        box.setText("轩逸");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        return search;
    }

    /** The page's asynchronous call selectAddress({id}, callback), as DSBridge hands it to the app. */
    private static void selectAddressCall(WebView page, String addressId) {
        // The bridge object is fetched from the WebView's shadow under the interface name the app
        // registered it with.
        JsBridge bridge = (JsBridge) shadowOf(page).getJavascriptInterface("_dsbridge");
        // The payload follows the bridge's shape: arguments under data, and the callback name
        // under _dscbstub, which later appears in the JavaScript handed back. Tests that do not
        // check a preselected address pass an empty id.
        bridge.call("selectAddress", "{\"data\":{\"id\":\"" + addressId + "\"},\"_dscbstub\":\"dscb1\"}");
    }

    /**
     * Each form field is a compound view; the text goes into its inner input.
     */
    private static void type(Activity editor, int field, String text) {
        ((EditText) editor.findViewById(field).findViewById(R.id.input)).setText(text);
    }

    /** The area row, the province and the city in the area chooser (its list from the stand-in). */
    private void chooseArea(EditAddressActivity editor, String province, String city) {
        AppFixture.tap(SettingsTest.scrolledTo(editor.findViewById(R.id.fov_city)));
        ChooseAreaActivity areas = app.next(ChooseAreaActivity.class);
        // The city list is filled only after the province is tapped, so settling separates the two
        // taps.
        PersonalViews.tapRow(areas.findViewById(R.id.choose_area_listview), province);
        app.settle();
        PersonalViews.tapRow(areas.findViewById(R.id.choose_area_item_listview), city);
        // The chooser's result is handed to the editor, and settling lets the editor show the
        // chosen area.
        Views.returnResult(areas, editor);
        app.settle();
    }

    /** Back with changes: the editor asks whether to save; save. */
    private void saveOnTheWayBack(EditAddressActivity editor) {
        // Back goes through the dispatcher so the editor's own back callback runs and shows its
        // save prompt.
        editor.getOnBackPressedDispatcher().onBackPressed();
        tap(ShadowDialog.getLatestDialog(), "保存");
        app.settle();
    }

    private static void tap(Dialog dialog, String text) {
        // Idling the main looper lets a dialog that was just shown lay out, so its button can be
        // found by text and tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the dialog laid out
        AppFixture.tap(PersonalViews.withText(dialog.getWindow().getDecorView(), text));
    }

    private static View row(MyAddressActivity addresses, int position) {
        RecyclerView list = addresses.findViewById(R.id.rv_address);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // may only ask for rows on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
