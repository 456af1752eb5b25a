package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;

/**
 * The start as a person on a 360 by 740 dp phone walks it by touch: the consent dialog, the login guide, each tab of
 * the main tab and the pages a tap on them opens. On each screen every control that shows (a view with a click
 * listener, an input field) has a size to tap and a word or a picture, and one that no list or scroll view holds lies
 * inside the window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WalkTest {

    @Rule public final AppFixture app = new AppFixture("maintab");

    @Test
    public void theStartsScreensShowTheirControls() {
        DalbeliaMainTabActivity main = app.toMainTab();
        List<String> faults = new ArrayList<>();
        RecyclerView feed = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getView().findViewById(R.id.information_channel_list);
        AppFixture.tap(feed.getChildAt(0));
        walkTo(app.next(Activity.class), faults);
        ViewGroup tabs = main.tabHost.getTabWidget();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            AppFixture.tap(tabs.getChildAt(i));
            app.settle();
            app.shot(main);
            check("tab " + i, main.getWindow().getDecorView(), faults);
        }
        // the forum list and search, the calculator, the settings, then the login behind its notice
        AppFixture.tap(tabs.getChildAt(3));
        app.settle();
        // the forum's list: a post's title above its forum and replies
        TextView title = Views.withText(main.findViewById(R.id.bbs_like_list), "三张图看懂双擎内饰");
        View from = ((View) title.getParent()).findViewById(R.id.bbs_item_bottom_from);
        int[] titleAt = new int[2], fromAt = new int[2];
        AppFixture.inWindow(title).getLocationOnScreen(titleAt);
        AppFixture.inWindow(from).getLocationOnScreen(fromAt);
        assertTrue("the title above its forum", titleAt[1] + title.getHeight() <= fromAt[1]);
        AppFixture.tap(main.findViewById(R.id.forum_recent_more));
        walkTo(app.next(Activity.class), faults);
        AppFixture.tap(main.findViewById(R.id.bbs_search_iv));
        walkTo(app.next(Activity.class), faults);
        AppFixture.tap(tabs.getChildAt(2));
        app.settle();
        AppFixture.tap(main.findViewById(R.id.car_calculator_tv));
        walkTo(app.next(Activity.class), faults);
        AppFixture.tap(tabs.getChildAt(4));
        app.settle();
        AppFixture.tap(main.findViewById(R.id.person_right_setting));
        Activity settings = app.next(Activity.class);
        check("settings", settings.getWindow().getDecorView(), faults);
        AppFixture.tap(settings.findViewById(R.id.relativeLayout_bind));
        walkTo(app.next(Activity.class), faults);
        AppFixture.tap(SettingsTest.scrolledTo(settings.findViewById(R.id.relativeLayout_city)));
        app.settle();
        assertTrue("the city row opens the city chooser", settings.findViewById(R.id.slidinglayer).isShown());
        check("city", settings.findViewById(R.id.slidinglayer), faults);
        settings.finish();
        AppFixture.tap(main.findViewById(R.id.tv_login_btn));
        app.settle();
        Dialog notice = ShadowDialog.getLatestDialog();
        check("login notice", notice.getWindow().getDecorView(), faults);
        AppFixture.tap(notice.findViewById(R.id.tv_permission_cancel));
        for (int i = 0; i < 20 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) app.settle();
        walkTo(app.next(Activity.class), faults);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private static void walkTo(Activity screen, List<String> faults) {
        check(screen.getClass().getSimpleName(), screen.getWindow().getDecorView(), faults);
        screen.finish();
    }

    /** Lists the controls under the root that a person can't find or reach. */
    static void check(String screen, View root, List<String> faults) {
        Rect window = new Rect();
        root.getWindowVisibleDisplayFrame(window);
        check(screen, root, false, window, faults);
    }

    private static void check(String screen, View view, boolean scrolled, Rect window, List<String> faults) {
        if (!view.isShown()) return;
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        boolean inWindow = Rect.intersects(window, new Rect(at[0], at[1], at[0] + Math.max(view.getWidth(), 1), at[1] + Math.max(view.getHeight(), 1)));
        // a list's or a scroll view's control counts once it is scrolled into the window
        // a control whose parts the code has all hidden waits for the code to show one
        boolean parts = !(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() == 0;
        for (int i = 0; !parts && i < ((ViewGroup) view).getChildCount(); i++) parts = ((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE;
        if ((view.hasOnClickListeners() || view instanceof EditText) && (inWindow || !scrolled) && parts) {
            String name = name(view);
            Rect rect = new Rect();
            if (view.getWidth() < 20 || view.getHeight() < 20) faults.add(screen + ": " + name + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            else if (!AppFixture.shows(view)) faults.add(screen + ": " + name + " shows no word or picture");
            else if (view instanceof EditText && ((EditText) view).getText().length() == 0
                    && (((EditText) view).getHint() == null || ((EditText) view).getHint().length() == 0)) faults.add(screen + ": " + name + " has no hint");
            else if (!scrolled && (!view.getGlobalVisibleRect(rect) || rect.height() < 20)) faults.add(screen + ": " + name + " lies off the window at " + rect);
        }
        if (view instanceof ViewGroup) {
            boolean inner = scrolled || view instanceof AbsListView || view instanceof RecyclerView || view instanceof ScrollView
                    || view instanceof NestedScrollView || view instanceof HorizontalScrollView || view instanceof ViewPager;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(screen, ((ViewGroup) view).getChildAt(i), inner, window, faults);
        }
    }

    private static String name(View view) {
        String id = view.getId() == View.NO_ID || view.getId() >>> 24 == 0 ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + id;
    }
}
