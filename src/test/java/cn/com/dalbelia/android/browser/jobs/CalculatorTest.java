package cn.com.dalbelia.android.browser.jobs;

import static cn.com.dalbelia.android.browser.jobs.LibMainScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.brand.CarModellibHomeFragment;
import cn.com.fentara.android.browser.module.library.brand.CarModellibMainFragment;
import cn.com.fentara.android.browser.module.library.brand.carcalculator.InsuranceCalcActivity;
import cn.com.fentara.android.browser.module.library.brand.carcalculator.InsuranceCalcResultFragment;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddItemActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;

/** Job 27: the purchase calculator of the find-car tab, full payment and loan, from a typed price and from a chosen model. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    @Rule public final AppFixture app = new AppFixture("calculator");

    @Test
    public void fullPaymentAndLoanFromTypedPriceAndChosenModel() {
        InsuranceCalcActivity calc = open();
        EditText price = calc.findViewById(R.id.carPriceET);
        price.setText("200000");
        assertEquals("200,000", price.getText().toString());
        AppFixture.tap(calc.findViewById(R.id.begincalculator));
        app.settle();
        app.shot(calc);   // the result page
        View result = result(calc);
        // 必要花费's 展开详细 shows the rows that its figure sums, 收起 hides them again
        assertFalse(result.findViewById(R.id.tvpurchasetax).isShown());
        AppFixture.tap(result.findViewById(R.id.mustcostlayout));
        app.settle();
        // purchase tax: price / 1.17 × 10% = 17,094; must-pay: tax + licence 500 + vehicle tax 30 (1.0L) + compulsory 950
        assertEquals("17,094", text(result, R.id.tvpurchasetax));
        AppFixture.tap(result.findViewById(R.id.mustcostlayout));
        assertFalse(result.findViewById(R.id.tvpurchasetax).isShown());
        AppFixture.tap(result.findViewById(R.id.mustcostlayout));
        app.settle();
        assertEquals("18,574", text(result, R.id.tvmustcostprice));
        int insurance = number(result, R.id.tvbusinessinsuranceprice);
        assertEquals(18574 + insurance + 200000, number(result, R.id.tvtotalprice));
        assertEquals("the full payment shows no loan", View.GONE, result.findViewById(R.id.credit_pay_ll).getVisibility());
        // loan (its page): 30% down (60,000) plus the same costs; 140,000 over 36 months at 0.5625% a month
        AppFixture.tap(calc.findViewById(R.id.credit_tab));
        app.settle();
        Views.drawFrames(calc);   // the pager's move to the page runs as the screen draws
        result = result(calc);
        assertEquals("60,000", text(result, R.id.tvfirstpaymoney));
        assertEquals(18574 + insurance + 60000, number(result, R.id.tvdownpamentprice));
        assertEquals("4,307元", text(result, R.id.tvmonthprice));

        // a model chosen by brand, series and year: 奥迪Q5L 40 TFSI, 40.18万, 2.0L
        AppFixture.tap(result.findViewById(R.id.resultspecnamelayout));   // the result page's 选择车型
        CarVsAddActivity add = app.next(CarVsAddActivity.class);
        ((ListView) add.findViewById(R.id.car_brand_pinnedheaderlistview)).performItemClick(null, 1, 0);
        ListView serials = add.findViewById(R.id.car_serial_pinnedheaderlistview);
        until(app, () -> serials.getAdapter().getCount() > 0);
        serials.performItemClick(null, 1, 0);
        CarVsAddItemActivity models = app.next(CarVsAddItemActivity.class);
        ListView years = models.findViewById(R.id.car_vs_add_item_activity_listview);
        until(app, () -> years.getAdapter() != null && years.getAdapter().getCount() > years.getHeaderViewsCount());
        years.performItemClick(null, years.getHeaderViewsCount(), 0);
        app.settle();
        result = result(calc);
        assertEquals("401,800", text(result, R.id.etresultspecprice));
        assertEquals("奥迪Q5L 40 TFSI 时尚动感型", text(result, R.id.tvresultspecname));
        // 401,800 / 1.17 × 10% = 34,342; vehicle tax of 1.6-2.0L is 360
        assertEquals("34,342", text(result, R.id.tvpurchasetax));
        assertEquals("360", text(result, R.id.tvtraveltax));
        assertEquals("36,152", text(result, R.id.tvmustcostprice));
        insurance = number(result, R.id.tvbusinessinsuranceprice);
        // 30% down is 120,540; the 1,260 above whole ten-thousands is paid down too; 280,000 over 36 months
        assertEquals("120,540", text(result, R.id.tvfirstpaymoney));
        assertEquals(36152 + insurance + 120540 + 1260, number(result, R.id.tvdownpamentprice));
        // its label names the loan's rounding to a whole 万 (the 1,260 here) among the parts
        TextView label = (TextView) ((android.view.ViewGroup) result.findViewById(R.id.tvdownpamentprice).getParent()).getChildAt(0);
        assertTrue(label.getText().toString(), label.getText().toString().contains("贷款取整"));
        // the label wraps beside its figure, which stands on one line inside the window
        assertEquals(1, ((TextView) AppFixture.inWindow(result.findViewById(R.id.tvdownpamentprice))).getLineCount());
        assertEquals("8,614元", text(result, R.id.tvmonthprice));
        AppFixture.tap(calc.findViewById(R.id.all_tab));
        app.settle();
        Views.drawFrames(calc);   // the pager's move to the page runs as the screen draws
        result = result(calc);
        assertEquals(36152 + number(result, R.id.tvbusinessinsuranceprice) + 401800, number(result, R.id.tvtotalprice));
    }

    @Test
    public void noPriceAndNoModelIsNotCalculated() {
        InsuranceCalcActivity calc = open();
        AppFixture.tap(calc.findViewById(R.id.begincalculator));
        assertEquals("请输入价格或者选择车型", ShadowToast.getTextOfLatestToast());
    }

    private InsuranceCalcActivity open() {
        DalbeliaMainTabActivity main = app.toMainTab();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));   // the brand index is fetched
        app.settle();
        main.tabHost.setCurrentTab(2);
        app.settle();
        CarModellibMainFragment tab = (CarModellibMainFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.realtabcontent);
        CarModellibHomeFragment home = (CarModellibHomeFragment) tab.getViewPager().getAdapter()
                .instantiateItem(tab.getViewPager(), 0);
        AppFixture.tap(((View) home.getView().getParent()).findViewById(R.id.car_calculator_tv));
        return app.next(InsuranceCalcActivity.class);
    }

    private static View result(InsuranceCalcActivity calc) {
        for (Fragment f : calc.getSupportFragmentManager().getFragments()) {
            // the pager's page on the screen (the other page lies beside the window)
            if (f instanceof InsuranceCalcResultFragment && f.isVisible() && f.getView().getGlobalVisibleRect(new Rect())) {
                return f.getView();
            }
        }
        throw new AssertionError("no result shown");
    }

    /** The field's text as a person reads it: the result page scrolled to the field, the field inside the window. */
    private static String text(View screen, int id) {
        TextView view = screen.findViewById(id);
        assertNotNull(view);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppFixture.inWindow(view);
        return view.getText().toString();
    }

    private static int number(View screen, int id) {
        return Integer.parseInt(text(screen, id).replace(",", "").replace("元", ""));
    }
}
