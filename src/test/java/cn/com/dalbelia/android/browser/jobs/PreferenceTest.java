/*
 * Opens the preference screen from the me tab's entry and checks the four tags and the default
 * budget. It picks two tags and moves the budget with a synthetic touch at the seek bar's middle,
 * then saves and checks both the stored JSON and the match request's parameters. It settles
 * repeatedly until the match animation finishes, checks the two matched series with their scores,
 * and then likes both on the picker, which leads to the liked list. Picking both cars there
 * enables the compare button, and the started intent must carry both series ids. The budget value
 * is never fixed; it is read from the screen and followed through the stored JSON and the sent
 * price.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.aicar.AiCarSelectActivity;
import cn.com.fentara.android.browser.module.aicar.CarsCompeteActivity;
import cn.com.fentara.android.browser.module.aicar.LikeCarsActivity;
import cn.com.fentara.android.browser.module.inforCenter.PreferencesMatchResultActivity;
import cn.com.fentara.android.browser.module.inforCenter.PreferencesSettingActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.pc.framwork.utils.app.PreferencesUtils;

/** Job 26: buying preferences from the me tab's welfare entry: budget and tags sent, the matched series shown. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {

    /**
     * A fresh rule for the test, named "preference"; the server replies read below come from it.
     */
    @Rule public final AppFixture app = new AppFixture("preference");

    @Test
    public void budgetAndTagsAreSentTheMatchedSeriesShowAndLikedCarsAreListed() throws InterruptedException {
        DalbeliaMainTabActivity main = app.toMainTab();
        main.tabHost.setCurrentTab(4);
        app.settle();
        // The welfare entry of the stand-in's config routes to the preferences.
        assertTrue(PersonalViews.shownTexts(MeTabLogin.meTab(main).getView()).contains("简易选车"));
        View gold = main.findViewById(R.id.re_gold_private);
        // The rectangle is the entry's own bounds, so its scrolling parents move until the whole
        // entry is visible before the tap.
        gold.requestRectangleOnScreen(new android.graphics.Rect(0, 0, gold.getWidth(), gold.getHeight()), true);   // scrolled to it
        AppFixture.tap(gold);
        PreferencesSettingActivity settings = app.next(PreferencesSettingActivity.class);
        View screen = settings.getWindow().getDecorView();
        List<String> shown = PersonalViews.shownTexts(screen);
        assertTrue(shown.toString(), shown.containsAll(List.of("省油", "空间大", "操控好", "颜值高")));
        assertTrue(shown.toString(), shown.contains("20万左右"));
        for (String tag : List.of("省油", "空间大", "操控好", "颜值高", "20万左右")) {
            AppFixture.inWindow(PersonalViews.withText(screen, tag));
        }

        // Two tags tapped, the budget slid to the middle of the bar.
        ViewGroup bubbles = settings.findViewById(R.id.re_bubble_contain);
        // Children 0 and 2 are tapped; the match request must later send tags "省油,操控好", the first
        // and third of the four tags listed above.
        AppFixture.tap(bubbles.getChildAt(0));
        AppFixture.tap(bubbles.getChildAt(2));
        View seek = settings.findViewById(R.id.seekbar_price);
        // The exact budget at the bar's middle is not fixed by the test; it only has to differ
        // from the default "20万左右" and keep the "N万左右" form.
        touch(seek, seek.getWidth() / 2);
        String budget = ((TextView) settings.findViewById(R.id.tv_select_price)).getText().toString();
        assertTrue(budget, budget.matches("\\d+万左右") && !budget.equals("20万左右"));
        // Only the number is kept, e.g. "15万左右" becomes "15", which is then compared with the
        // stored priceTag and with the sent price.
        budget = budget.replace("万左右", "");
        AppFixture.tap(settings.findViewById(R.id.re_preferences_save));
        // The default "" means nothing was stored, in which case the contains check below fails
        // and prints the empty value.
        String kept = PreferencesUtils.getPreference(settings, PreferencesSettingActivity.PRE_SAVE_PRE, PreferencesSettingActivity.PRE_SAVE_KEY, "");
        assertTrue(kept, kept.contains("\"priceTag\":\"" + budget + "\""));

        PreferencesMatchResultActivity result = app.next(PreferencesMatchResultActivity.class);
        // The match runs with its two-second animation.
        for (int i = 0; i < 30 && !PersonalViews.shownTexts(result.getWindow().getDecorView()).contains("匹配完成"); i++) {
            app.settle();
        }
        Map<String, String> sent = app.server.requests("/ai/getAiautoSerial.xsp").get(0).params();
        assertEquals(budget, sent.get("price"));
        assertEquals("省油,操控好", sent.get("tags"));
        // The series lookup must ask for both matched ids, "4521" and "3987", which reappear as
        // the compare extras at the end.
        assertEquals("4521,3987", app.server.requests("/ai/getSerials.xsp").get(0).params().get("serialIds"));
        shown = PersonalViews.shownTexts(result.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("轩逸", "匹配度：96%", "卡罗拉", "匹配度：93%")));
        assertTrue(shown.toString(), shown.contains("成功匹配 2 款推荐车系"));
        for (String text : List.of("轩逸", "匹配度：96%", "卡罗拉", "匹配度：93%", "成功匹配 2 款推荐车系")) {
            AppFixture.inWindow(PersonalViews.withText(result.getWindow().getDecorView(), text));
        }

        // The matched cars one by one: both liked, then listed as the liked cars.
        AppFixture.tap(result.findViewById(R.id.re_result_look));
        AiCarSelectActivity pick = app.next(AiCarSelectActivity.class);
        AppFixture.tap(pick.findViewById(R.id.guide));
        assertTrue(PersonalViews.shownTexts(pick.getWindow().getDecorView()).contains("第1辆 / 共2辆"));
        AppFixture.inWindow(PersonalViews.withText(pick.getWindow().getDecorView(), "第1辆 / 共2辆"));
        // Two rounds, one like per matched car; after the second like the liked list is the next
        // activity.
        for (int i = 0; i < 2; i++) {
            AppFixture.tap(pick.findViewById(R.id.like));
            // The looper's clock is advanced to run delayed main-thread work, and the real sleep
            // covers the wall-clock spacing; each wait is 600 ms, above the 500 ms limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Thread.sleep(600); // the like button takes one tap in 500 ms of the wall clock
            app.settle();
        }
        LikeCarsActivity liked = app.next(LikeCarsActivity.class);
        shown = PersonalViews.shownTexts(liked.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("轩逸", "卡罗拉")));
        AppFixture.inWindow(PersonalViews.withText(liked.getWindow().getDecorView(), "轩逸"));
        AppFixture.inWindow(PersonalViews.withText(liked.getWindow().getDecorView(), "卡罗拉"));

        // two picked cars enable 对比, which compares them
        RecyclerView cars = liked.findViewById(R.id.recycler_view);
        // The compare button must start disabled, before any car is picked.
        assertFalse(liked.findViewById(R.id.vs).isEnabled());
        AppFixture.tap(cars.getChildAt(0));
        AppFixture.tap(cars.getChildAt(1));
        AppFixture.tap(liked.findViewById(R.id.vs));
        Intent compare = app.nextIntent();
        assertEquals(CarsCompeteActivity.class.getName(), compare.getComponent().getClassName());
        // Compared as sets, so either car may arrive as sid1.
        assertEquals(Set.of("4521", "3987"), Set.of(compare.getStringExtra("sid1"), compare.getStringExtra("sid2")));
    }

    /**
     * Sends a down and an up at the same x, halfway down the view and 50 ms apart. They are
     * dispatched straight to the view, so no window or parent takes part, and there is no move
     * event in between.
     */
    private static void touch(View view, int x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
    }
}
