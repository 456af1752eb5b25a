/*
 * Robolectric tests for the car comparison flow. Each test opens the main tab, waits five seconds
 * of main-looper time for the brand index, then switches to the third tab and taps the comparison
 * button on its first page. The tests then fill the compare list, the picture comparison or the
 * parameter table by stepping through brand, series and year pages. The shared app fixture records
 * every intent and server request. The tests launch each recorded intent themselves, and last
 * reads back the newest request for a path so its parameters can be checked.
 */
package cn.com.dalbelia.android.browser.jobs;

import static cn.com.dalbelia.android.browser.jobs.LibMainScreens.rows;
import static cn.com.dalbelia.android.browser.jobs.LibMainScreens.scrolled;
import static cn.com.dalbelia.android.browser.jobs.LibMainScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.dao.CarVsDao;
import cn.com.fentara.android.browser.module.library.brand.CarModellibHomeFragment;
import cn.com.fentara.android.browser.module.library.brand.CarModellibMainFragment;
import cn.com.fentara.android.browser.module.library.brand.modelPicVs.CarPicVsParamActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddItemActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsMainActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsTableActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity1;
import com.velrelin.android.develop.sns.MFSnsShareContent;

import server.StandInServer;

/** Job 21: models picked by brand, series and year into the compare list (kept), one removed, two compared. */
@RunWith(RobolectricTestRunner.class)
public class CompareTest {

    /**
     * A fresh fixture per test; its server, settle, next and nextIntent calls carry every step
     * below, so each test starts from an empty compare list.
     */
    @Rule public final AppFixture app = new AppFixture("compare");

    @Test
    public void pickKeepRemoveAndCompare() {
        DalbeliaMainTabActivity main = app.toMainTab();
        // Idling five seconds of virtual time lets delayed work on the main looper run; without it
        // the brand list the add pages use could still be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));   // the brand index is fetched
        app.settle();
        main.tabHost.setCurrentTab(2);
        app.settle();
        CarModellibMainFragment tab = (CarModellibMainFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.realtabcontent);
        // Asking the adapter for item 0 hands back the home fragment already attached to the
        // pager, without swiping to it.
        CarModellibHomeFragment home = (CarModellibHomeFragment) tab.getViewPager().getAdapter()
                .instantiateItem(tab.getViewPager(), 0);
        // The comparison button sits in the parent of the home fragment's view rather than inside
        // it, so the lookup starts one level up.
        AppFixture.tap(((View) home.getView().getParent()).findViewById(R.id.car_model_vs));
        // The tap only records the intent; the test builds the screen from it, and setup runs it
        // through create, start and resume.
        ActivityController<CarVsMainActivity> vs = Robolectric.buildActivity(CarVsMainActivity.class,
                app.nextIntent()).setup();
        app.settle();

        // Arguments are list positions: brand row 1, series row 1, year-list model 0. The last
        // argument completes the model-list path that choose expects to have been requested.
        pick(vs.get(), 1, 1, 0, "102");   // 奥迪, 奥迪Q5L, 2024款 40 TFSI
        pick(vs.get(), 1, 1, 1, "102");   // 奥迪, 奥迪Q5L, 2024款 45 TFSI
        pick(vs.get(), 3, 1, 0, "302");   // 宝马, 宝马X3, 2024款 xDrive25i
        // Pausing and resuming stands for coming back from the add pages, so whatever the screen
        // does on resume runs before its list is read.
        back(vs);
        app.shot(vs.get());
        ListView list = vs.get().findViewById(R.id.car_vs_list_activity_listview);
        List<String> picked = rows(list);
        assertTrue(picked.toString(), picked.containsAll(List.of("奥迪Q5L 40 TFSI 时尚动感型",
                "奥迪Q5L 45 TFSI 豪华动感型", "宝马X3 xDrive25i M运动套装")));
        AppFixture.inWindow(Views.withText(list, "奥迪Q5L 40 TFSI 时尚动感型"));
        AppFixture.inWindow(Views.withText(list, "宝马X3 xDrive25i M运动套装"));
        // kept where the code keeps it (carvs_table; read without the list helper, which empties the screen's list)
        assertEquals(3, CarVsDao.query().size());

        // edit: mark the 45 TFSI and delete it
        AppFixture.tap(vs.get().findViewById(R.id.app_top_banner_right_text));
        // The row index is passed as both position and id; with edit mode on, the click marks the
        // row instead of opening it.
        int row = rowOf(list, "奥迪Q5L 45 TFSI 豪华动感型");
        list.performItemClick(null, row, row);
        TextView button = vs.get().findViewById(R.id.car_vs_list_activity_start_vs);
        // The bottom button's label counts the marked rows, so one mark reads 删除(1).
        assertEquals("删除(1)", button.getText().toString());
        AppFixture.tap(button);
        app.settle();   // the dialog is drawn
        // The newest dialog is the confirmation the delete tap just opened, so its decor view is
        // searched for the prompt and the 确认 label.
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(LibMainScreens.texts(confirm.getWindow().getDecorView()).contains("确认将所选车型删除？"));
        AppFixture.tap(labelled(confirm.getWindow().getDecorView(), "确认"));
        app.settle();
        List<String> left = rows(list);
        assertFalse(left.toString(), left.contains("奥迪Q5L 45 TFSI 豪华动感型"));
        // The stored list falls from three to two, showing the delete reached storage and not just
        // the screen.
        assertEquals(2, CarVsDao.query().size());

        // compare the two left
        AppFixture.tap(button);
        // The same bottom button now starts the comparison and must target CarVsActivity with
        // exactly the two remaining ids.
        Intent compare = app.nextIntent();
        assertEquals(CarVsActivity.class.getName(), compare.getComponent().getClassName());
        ArrayList<String> ids = compare.getStringArrayListExtra("ids");
        // containsAll together with size 2 pins the set while leaving the order free.
        assertTrue(ids.toString(), ids.containsAll(List.of("1021", "3021")) && ids.size() == 2);
        CarVsActivity table = (CarVsActivity) app.build(compare);
        String sent = last("/xsp/s/auto/info/price/detailCompare.xsp").params().get("modelIds");
        // Splitting on commas checks membership only, since the request may list the ids in either
        // order.
        assertTrue(sent, List.of(sent.split(",")).containsAll(List.of("1021", "3021")));
        // a person sees the table's first row: its name and both models' prices
        AppFixture.inWindow(Views.withText(table.getWindow().getDecorView(), "厂商指导价"));
        AppFixture.inWindow(Views.withText(table.getWindow().getDecorView(), "40.18万"));
        AppFixture.inWindow(Views.withText(table.getWindow().getDecorView(), "39.98万"));
        List<String> side = scrolled(table.getWindow().getDecorView());
        // The power row (150 and 135) must appear among the scrolled texts along with the price
        // row, so more than the first row is rendered.
        assertTrue(side.toString(), side.containsAll(List.of("厂商指导价", "40.18万", "39.98万", "最大功率(kW)", "150", "135")));
    }

    @Test
    public void twoModelsPicturesSideBySide() {
        DalbeliaMainTabActivity main = app.toMainTab();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));   // the brand index is fetched
        app.settle();
        main.tabHost.setCurrentTab(2);
        app.settle();
        CarModellibMainFragment tab = (CarModellibMainFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.realtabcontent);
        CarModellibHomeFragment home = (CarModellibHomeFragment) tab.getViewPager().getAdapter()
                .instantiateItem(tab.getViewPager(), 0);
        AppFixture.tap(((View) home.getView().getParent()).findViewById(R.id.car_model_vs));
        ActivityController<CarVsMainActivity> vs = Robolectric.buildActivity(CarVsMainActivity.class,
                app.nextIntent()).setup();
        app.settle();
        // 图片对比: the first model, the second one, 开始对比
        ((ViewPager) vs.get().findViewById(R.id.car_vs_main_vp)).setCurrentItem(1, false);
        app.settle();
        AppFixture.tap(vs.get().findViewById(R.id.top_add_layout));
        // The top slot opens the add page directly, so choose runs without the footer tap, and its
        // model list comes from the modelChooser path.
        choose(1, 1, 0, "/v3/price/modelChooser/102");   // 奥迪Q5L 40 TFSI
        AppFixture.tap(vs.get().findViewById(R.id.bottom_add_layout));
        choose(3, 1, 0, "/v3/price/modelChooser/302");   // 宝马X3 xDrive25i
        AppFixture.tap(vs.get().findViewById(R.id.start_vs_tv));
        CarPicVsParamActivity pictures = app.next(CarPicVsParamActivity.class);
        // Both ids come from the newest pictureContrast request; the fixed order shows the top
        // slot is sent first.
        String asked = last("/v2/price/pictureContrast").params().get("modelId1") + "," + last("/v2/price/pictureContrast").params().get("modelId2");
        assertEquals("1021,3021", asked);
        // the first pair: both models' pictures and names, the next pair's arrow
        View page = pictures.getWindow().getDecorView();
        AppFixture.inWindow(pictures.findViewById(R.id.top_img));
        AppFixture.inWindow(pictures.findViewById(R.id.bottom_img));
        AppFixture.inWindow(Views.withText(page, "奥迪Q5L 40 TFSI 时尚动感型"));
        AppFixture.inWindow(Views.withText(page, "宝马X3 xDrive25i M运动套装"));
        // The right arrow advances the picture pager to item 1, after which the left arrow must be
        // visible.
        AppFixture.tap(pictures.findViewById(R.id.right_arrow_img));
        app.settle();
        assertEquals(1, ((ViewPager) pictures.findViewById(R.id.pic_vs_viewpager)).getCurrentItem());
        AppFixture.inWindow(pictures.findViewById(R.id.left_arrow_img));
    }

    @Test
    public void theParameterTableFromAWebComparisonsLink() {
        DalbeliaMainTabActivity main = app.toMainTab();
        // a web comparison's link to the two models' parameters (pcautobrowser://model-parameters-pk/)
        PullScreenWebViewActivity1 web = (PullScreenWebViewActivity1) app.build(new Intent(main, PullScreenWebViewActivity1.class)
                .putExtra("url", "https://m.carsite.example/auto/pk/m1021-m3021.html"));
        WebView view = web.mWebView;
        // Calling the WebViewClient directly hands it the app-scheme link as if the page had
        // navigated to it.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "pcautobrowser://model-parameters-pk/?serialId1=102&modelId1=1021&serialId2=302&modelId2=3021&position=0");
        CarVsTableActivity table = app.next(CarVsTableActivity.class);
        app.settle();
        String sent = last("/xsp/s/auto/info/price/detailComparev541.xsp").params().get("modelIds");
        // Unlike the list comparison, this request keeps the link's order: modelId1, then
        // modelId2.
        assertEquals("1021,3021", sent);
        app.shot(table);
        // 参配对比: the row's name, then both models' prices side by side, each under its model's title
        View page = table.getWindow().getDecorView();
        View cells = page.findViewById(R.id.list_table), titles = page.findViewById(R.id.list_params_title);
        Rect name = at(Views.withText(cells, "厂商指导价")), first = at(Views.withText(cells, "40.18万")),
                second = at(Views.withText(cells, "39.98万")), firstTitle = at(Views.withText(titles, "40.18万")),
                secondTitle = at(Views.withText(titles, "39.98万"));
        // The name must lie left of the first price and the first left of the second; overlapping
        // vertical ranges mean the two prices share a row.
        assertTrue(name + " " + first + " " + second, name.right <= first.left && first.right <= second.left
                && first.top < second.bottom && second.top < first.bottom);
        // Each title lies above its cell: the first cell's centre falls left of the second title's
        // left edge, and that edge does not pass the second cell's centre.
        assertTrue(firstTitle + " over " + first + ", " + secondTitle + " over " + second, firstTitle.bottom <= first.top
                && firstTitle.left <= first.centerX() && first.centerX() < secondTitle.left && secondTitle.left <= second.centerX());
        // share: the two models' comparison goes to the share page
        AppFixture.tap(page.findViewById(R.id.btn_share));
        // The share intent carries the content as a serializable extra under "content"; its URL
        // must contain the pk path for both ids.
        String shared = ((MFSnsShareContent) app.nextIntent().getSerializableExtra("content")).getUrl();
        assertTrue(shared, shared.contains("/auto/pk/m1021-m3021.html"));
    }

    /**
     * Rectangles are in window coordinates, so views from the cell table and the title row can be
     * compared; inWindow first asserts the view is inside the window.
     */
    private static Rect at(View view) {
        Rect rect = new Rect();
        AppFixture.inWindow(view).getGlobalVisibleRect(rect);
        return rect;
    }

    /** From the compare list: add, a brand, one of its series, one of its models (by year). */
    private void pick(CarVsMainActivity vs, int brand, int serial, int model, String serialId) {
        // The footer's add row opens the add page that choose then drives.
        AppFixture.tap(vs.findViewById(R.id.car_vs_list_activity_listview_footer_add));
        choose(brand, serial, model, "/v3/price/getModelListBySerialId_v4/" + serialId);
    }

    /** On the add page that the app opened: a brand, one of its series, one of its models (by year). */
    private void choose(int brand, int serial, int model, String modelList) {
        CarVsAddActivity add = app.next(CarVsAddActivity.class);
        ListView brands = add.findViewById(R.id.car_brand_pinnedheaderlistview);
        // the series bar (back, 在售, 未售/停售) is the series layer's: hidden over the brands till a brand opens it
        assertFalse(add.findViewById(R.id.in_sale).isShown());
        brands.performItemClick(null, brand, 0);
        ListView serials = add.findViewById(R.id.car_serial_pinnedheaderlistview);
        // until keeps settling until the chosen brand's series arrive.
        until(app, () -> serials.getAdapter().getCount() > 0);
        AppFixture.inWindow(add.findViewById(R.id.in_sale));
        serials.performItemClick(null, serial, 0);
        CarVsAddItemActivity models = app.next(CarVsAddItemActivity.class);
        ListView years = models.findViewById(R.id.car_vs_add_item_activity_listview);
        // Year rows follow header views, so positions are offset by the header count: model 0 with
        // one header is clicked at position 1.
        until(app, () -> years.getAdapter() != null && years.getAdapter().getCount() > years.getHeaderViewsCount());
        // The returned request is ignored; calling last only asserts that the expected model list
        // was fetched.
        last(modelList);
        assertTrue(rows(years).contains("2024款"));
        years.performItemClick(null, model + years.getHeaderViewsCount(), 0);
        // Picking a model closes the item page, handing control back to the page that opened it.
        assertTrue(models.isFinishing());
        app.settle();
    }

    /**
     * Depth-first, children in order; the first TextView whose text equals the label wins, and
     * null means none matched.
     */
    private static View labelled(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = labelled(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each row is rendered from the adapter with no recycled view, so rows off-screen are found
     * too; a missing text fails the test.
     */
    private static int rowOf(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (LibMainScreens.texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private void back(ActivityController<CarVsMainActivity> vs) {
        // A pause then resume, followed by settle so the work queued on resume finishes.
        vs.pause().resume();
        app.settle();
    }

    /**
     * The newest request for the path is returned, and the test fails when that path was never
     * requested.
     */
    private StandInServer.Request last(String path) {
        List<StandInServer.Request> found = app.server.requests(path);
        assertFalse("no request " + path, found.isEmpty());
        return found.get(found.size() - 1);
    }
}
