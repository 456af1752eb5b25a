/*
 * Checks owner reviews in two routes, each opened by dispatching an app URI from the main tab. The
 * first route is a series page. The test moves its pager to the reviews page and asserts the
 * request and the list rows. It also checks that only reviews with photos show the photo strip. It
 * then taps a review and verifies the detail screen's request and the HTML loaded into its
 * WebView. The second route is a review-list URI that carries a model id. That list is asked for
 * by model, and a topic tab re-queries with a field filter. `last` returns the newest recorded
 * request for a path, so earlier calls to the same path do not affect the checks.
 */
package cn.com.dalbelia.android.browser.jobs;

import static cn.com.dalbelia.android.browser.jobs.SerialScreens.row;
import static cn.com.dalbelia.android.browser.jobs.SerialScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.review.CarOwnerCommentActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerReviewActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import server.StandInServer;

/** Job 28: owner reviews of a series (its page's tab, a review's details) and of a model (the review list URI). */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {

    /**
     * `app.server` keeps the requests sent during each test; `last` reads them.
     */
    @Rule public final AppFixture app = new AppFixture("reviews");

    @Test
    public void seriesReviewsWithPhotosAndAReviewsDetails() {
        DalbeliaMainTabActivity main = app.toMainTab();
        // The URI routes to the series screen; 501 is the series id later asserted as `serialId`.
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial/501");
        CarSerialActivity serial = app.next(CarSerialActivity.class);
        ViewPager pager = serial.findViewById(R.id.viewPager);
        // Page 2 holds the reviews; settling lets its fragment build its view and send the list
        // request.
        pager.setCurrentItem(2);
        app.settle();
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView().findViewById(R.id.content);
        assertEquals("501", last("/xsp/s/auto/info/price/commentList.xsp").params().get("serialId"));
        List<String> reviews = rows(list);
        // `containsAll` ignores order and extra rows; the list's text is the failure message.
        assertTrue(reviews.toString(), reviews.containsAll(List.of("2人参与", "车主老王", "2024款 325Li M运动套装",
                "操控精准，底盘扎实", "后排空间一般", "小李开宝马", "油耗低")));
        // a person scrolls the series page to its tabs and reads the first review
        ((NestedScrollView) serial.findViewById(R.id.myscrollview)).scrollTo(0, serial.findViewById(R.id.indicator).getTop());
        Views.drawFrames(serial);   // the pager's move to the tab runs as the screen draws
        AppFixture.inWindow(Views.withText(list, "2人参与"));
        AppFixture.inWindow(Views.withText(list, "操控精准，底盘扎实"));
        AppFixture.inWindow(Views.withText(list, "车主老王"));
        View first = row(list, 1);
        // Row 1 has photos and row 2 has none, so the strip's VISIBLE versus GONE state is checked
        // on both.
        assertEquals("the first review shows its photos", View.VISIBLE, first.findViewById(R.id.comment_photo_ll).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.comment_photo_ll).getVisibility());

        // `findViewByPosition` returns only a laid-out view, which the scroll and frames above
        // provide; tapping it opens the detail screen.
        AppFixture.tap(list.getLayoutManager().findViewByPosition(1));
        CarOwnerReviewActivity detail = app.next(CarOwnerReviewActivity.class);
        StandInServer.Request asked = last("/xsp/s/auto/info/price/commentDetail.xsp");
        assertEquals("61001", asked.params().get("commentId"));
        assertEquals("501", asked.params().get("serialId"));
        WebView page = findWebView(detail.getWindow().getDecorView());
        // The detail is loaded as HTML data rather than a URL, so the content is checked in the
        // data string.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("操控精准，底盘扎实") && html.contains("http://img.example/c2.jpg"));
    }

    @Test
    public void modelReviewsFromTheReviewListUri() {
        DalbeliaMainTabActivity main = app.toMainTab();
        // `isModelPage=true` with `carModelId=9001` makes the list ask by `modelId` instead of by
        // series.
        AppUriJumpUtils.dispatchByUrl(main, null,
                "pcautobrowser://serial-carowner-commenlist/501?carSerialId=501&carModelId=9001&isModelPage=true");
        CarOwnerCommentActivity reviews = app.next(CarOwnerCommentActivity.class);
        assertEquals("9001", last("/xsp/s/auto/info/price/commentList.xsp").params().get("modelId"));
        List<String> shown = rows((ListView) reviews.findViewById(R.id.listview));
        assertTrue(shown.toString(), shown.containsAll(List.of("车主老王", "2024款 325Li M运动套装", "操控精准，底盘扎实")));
        // The model's answer leaves out the other owner's review that the series list showed.
        assertFalse(shown.toString(), shown.contains("小李开宝马"));
        AppFixture.inWindow(Views.withText(reviews.findViewById(R.id.listview), "车主老王"));
        AppFixture.inWindow(Views.withText(reviews.findViewById(R.id.listview), "操控精准，底盘扎实"));

        // a topic tab loads that topic's reviews
        AppFixture.tap(Views.withText(reviews.findViewById(R.id.tab_title_layout), "优点"));
        app.settle();
        assertEquals("advantageScore", last("/xsp/s/auto/info/price/commentList.xsp").params().get("field"));
    }

    /**
     * Depth-first search in child order: returns the first WebView found, or null if the tree has
     * none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Fails with the path in the message when nothing was sent; otherwise returns the most recent
     * request, e.g. the third of three.
     */
    private StandInServer.Request last(String path) {
        List<StandInServer.Request> found = app.server.requests(path);
        assertFalse("no request " + path, found.isEmpty());
        return found.get(found.size() - 1);
    }
}
