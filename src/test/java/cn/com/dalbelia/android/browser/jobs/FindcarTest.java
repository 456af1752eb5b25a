/*
 * Drives the find-car conditions screen, opened from the car library tab, and checks the query
 * each choice sends to chooseCarNum.xsp and the count shown. Every change waits in counted until
 * the progress bar hides, because the screen ignores taps while a count is pending. Views are
 * found with own, which skips CheckableLayout cells since they repeat the screen's ids, and last
 * returns the newest request for a path. Reset is then checked by choosing one level alone and
 * seeing only jb sent.
 */
package cn.com.dalbelia.android.browser.jobs;

import static cn.com.dalbelia.android.browser.jobs.LibMainScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.brand.CarModellibHomeFragment;
import cn.com.fentara.android.browser.module.library.brand.CarModellibMainFragment;
import cn.com.fentara.android.browser.module.library.findcar.CheckableLayout;
import cn.com.fentara.android.browser.module.library.findcar.FindCarActivity;
import cn.com.fentara.android.browser.module.library.findcar.FindCarResultActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import server.StandInServer;

/** Job 22: conditions chosen on the find-car screen are sent, the count and the matching series show, reset clears them. */
@RunWith(RobolectricTestRunner.class)
public class FindcarTest {

    @Rule public final AppFixture app = new AppFixture("findcar");

    @Test
    public void conditionsSendCountAndResultsAndResetClears() {
        DalbeliaMainTabActivity main = app.toMainTab();
        // Tab index 2 holds CarModellibMainFragment; the settle lets it attach before
        // findFragmentById reads it.
        main.tabHost.setCurrentTab(2);
        app.settle();
        CarModellibMainFragment tab = (CarModellibMainFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.realtabcontent);
        // Page 0 of the library pager is the home fragment, and the more-conditions entry is
        // looked up from its view's parent, not from the fragment's own view.
        CarModellibHomeFragment home = (CarModellibHomeFragment) tab.getViewPager().getAdapter()
                .instantiateItem(tab.getViewPager(), 0);
        AppFixture.tap(((View) home.getView().getParent()).findViewById(R.id.carbrand_more_term_lly));
        FindCarActivity find = app.next(FindCarActivity.class);

        View screen = find.getWindow().getDecorView();
        counted(screen);                                 // the count of the unlimited price range, asked on opening
        GridView level = own(screen, R.id.jbGridView);
        // rows reads the cell texts in order, so position 1 is SUV and tap(level, 1) picks it.
        assertEquals(List.of("紧凑型车", "SUV", "电动车"), rows(level));
        TextView result = own(screen, R.id.resultTv);

        tap(level, 1);                                   // SUV
        // SUV alone counts 12; adding 三厢 and 纯电动 narrows it to 2.
        assertEquals("有12款车系符合要求", result.getText().toString());
        tap(own(screen, R.id.mkidGridView), 1);    // 三厢
        tap(own(screen, R.id.rlGridView), 1);      // 纯电动
        assertEquals("有2款车系符合要求", result.getText().toString());
        View price = own(screen, R.id.rangeSeekBar);  // the 10-15 segment of the price scale
        touch(price, MotionEvent.ACTION_DOWN);
        touch(price, MotionEvent.ACTION_UP);
        counted(screen);
        Map<String, String> sent = last("/xsp/s/auto/info/price/chooseCarNum.xsp").params();
        // Each chosen cell goes under its own key (jb 8, mkid 22, rl 9998) and the price range
        // goes as ps and pe, 10 and 15, matching 10-15万.
        assertEquals("8", sent.get("jb"));
        assertEquals("22", sent.get("mkid"));
        assertEquals("9998", sent.get("rl"));
        assertEquals("10", sent.get("ps"));
        assertEquals("15", sent.get("pe"));
        assertEquals("有1款车系符合要求", result.getText().toString());
        assertEquals("10-15万", ((TextView) own(screen, R.id.rangeTxt)).getText().toString());
        // a person sees the conditions, the chosen range and, scrolled down, the count
        AppFixture.inWindow(Views.withText(level, "SUV"));
        AppFixture.inWindow(own(screen, R.id.rangeTxt));
        ScrollView page = own(screen, R.id.scrollView);
        // Scroll to the bottom of the count's parent, then idle the main looper so the scroll is
        // applied before inWindow checks the count.
        page.scrollTo(0, ((View) result.getParent()).getBottom());   // to the end: the count in its 查看 button
        shadowOf(Looper.getMainLooper()).idle();
        AppFixture.inWindow(result);

        AppFixture.tap(own(screen, R.id.resultBtn));
        FindCarResultActivity found = app.next(FindCarResultActivity.class);
        List<String> shown = rows(found.findViewById(R.id.listView));
        assertTrue(shown.toString(), shown.containsAll(List.of("元PLUS", "13.28~14.78万", "紧凑型SUV")));
        AppFixture.inWindow(Views.withText(found.findViewById(R.id.listView), "元PLUS"));
        AppFixture.inWindow(Views.withText(found.findViewById(R.id.listView), "13.28~14.78万"));

        // reset: nothing chosen, price not limited
        AppFixture.tap(own(screen, R.id.resetBtn));
        app.settle();
        assertEquals("不限", ((TextView) own(screen, R.id.rangeTxt)).getText().toString());
        // A cell the adapter builds anew for position 1 must come back unchecked after reset.
        assertFalse(((CheckableLayout) level.getAdapter().getView(1, null, level)).isChecked());
        tap(level, 0);                                   // 紧凑型车 alone
        Map<String, String> after = last("/xsp/s/auto/info/price/chooseCarNum.xsp").params();
        assertEquals("3", after.get("jb"));
        // After reset only jb=3 goes with the new choice; mkid, rl and pe are absent, and the
        // count for 紧凑型车 alone is 320.
        assertFalse(after.containsKey("mkid") || after.containsKey("rl") || after.containsKey("pe"));
        assertEquals("有320款车系符合要求", result.getText().toString());
    }

    /** A tap on a condition cell as the grid shows it (the cell has its own click listener), scrolled to. */
    private void tap(GridView grid, int position) {
        // getChildAt takes the index among laid-out children, so the adapter position is offset by
        // getFirstVisiblePosition; a cell not laid out gives null.
        View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
        // immediate true scrolls the enclosing ScrollView at once, so the tap lands on a cell
        // inside the window.
        cell.requestRectangleOnScreen(new Rect(0, 0, cell.getWidth(), cell.getHeight()), true);
        AppFixture.tap(cell);
        // Each tap waits for its count, so the next tap is not ignored.
        counted(grid.getRootView());
    }

    /** Until the count line is answered: the screen ignores taps while its progress bar shows. */
    private void counted(View screen) {
        View progress = own(screen, R.id.app_progressbar);
        // At most 50 settles; if the progress bar still shows, the test fails with an
        // AssertionError instead of hanging.
        for (int i = 0; i < 50; i++) {
            app.settle();
            if (progress.getVisibility() != View.VISIBLE) {
                return;
            }
        }
        throw new AssertionError("the count was not answered");
    }

    /** The screen's own view of that id: the condition cells' placeholder layout repeats the screen's ids. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T own(View view, int id) {
        // Depth-first from the given view, root checked first, stopping at the first match; null
        // when no view outside the cells has this id.
        if (view.getId() == id) {
            return (T) view;
        }
        if (view instanceof ViewGroup && !(view instanceof CheckableLayout)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = own(group.getChildAt(i), id);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        return null;
    }

    private static void touch(View bar, int action) {
        long now = SystemClock.uptimeMillis();
        // x is 2.5 tenths of the bar's width, for example 250 px on a 1000 px bar, at half its
        // height; DOWN then UP there chooses the 10-15 range.
        float segment = bar.getWidth() / 10f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, segment * 2.5f, bar.getHeight() / 2f, 0));
    }

    private StandInServer.Request last(String path) {
        List<StandInServer.Request> found = app.server.requests(path);
        // Fails with the path named when nothing was sent there; otherwise the newest request is
        // returned.
        assertFalse("no request " + path, found.isEmpty());
        return found.get(found.size() - 1);
    }
}
