/*
 * Drives the favourites flows through AppFixture. Each test reaches the main tab, either logged in
 * through MeTabLogin or logged out, and opens pages by tapping or through AppUriJumpUtils URLs. It
 * then asserts on the requests app.server recorded, on the toasts, and on the texts
 * MyCollectionActivity shows. The two helpers work as a pair: tab taps a tab id, settles, and
 * reads the texts of the ViewPager page that is then current, and seen advances the main looper
 * and draws the window before checking that page's texts lie inside the window. Each page is taken
 * with app.next right after the action that opens it, so the steps must stay in this order.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.activity.NewArticleActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.MyCollectionActivity;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import server.StandInServer;

/**
 * Job 51: the favourites of the logged-in user listed from the stand-in, an article opened, one removed; an
 * article, a series and a post kept as favourites from their pages, logged out in the local tables and logged in
 * on the stand-in, and the favourites' pages listing them from there.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * One fixture for each test, named "favorites"; the tests read the requests it took through
     * app.server.requests(path).
     */
    @Rule public final AppFixture app = new AppFixture("favorites");

    @Test
    public void favouritesListTheStandInsArticlesAndRemovingOneIsSent() {
        // Logged in, so the list below is what app.server answers; the logged-out test shows the
        // other source.
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        AppFixture.tap(main.findViewById(R.id.relativeLayout_my_favorit_car));
        Activity collection = app.next(MyCollectionActivity.class);

        View screen = collection.getWindow().getDecorView();
        // Each text is checked twice: first that the list holds it, then with AppFixture.inWindow
        // that its view lies inside the window, so a row laid out off screen still fails.
        List<String> shown = PersonalViews.shownTexts(screen);
        assertTrue(shown.toString(), shown.contains("新款轩逸到店实拍 外观小改"));
        assertTrue(shown.toString(), shown.contains("冬季用车：电池保养五件事"));
        assertTrue(shown.toString(), shown.contains("12评论"));
        for (String text : List.of("新款轩逸到店实拍 外观小改", "冬季用车：电池保养五件事", "12评论")) {
            AppFixture.inWindow(PersonalViews.withText(screen, text));
        }

        // The tapped row starts NewArticleActivity, read here with nextIntent, so only the
        // component and the "id" extra are checked; the other title's id, 18800101, shows up in
        // the removal request below.
        PersonalViews.tapRow(screen, "冬季用车：电池保养五件事");
        Intent article = app.nextIntent();
        assertEquals(NewArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("18800102", article.getStringExtra("id"));

        // The banner's right text is tapped and settled first, so that each row's checkbox area is
        // there to take the next tap.
        AppFixture.tap(collection.findViewById(R.id.app_top_banner_right_text));
        app.settle();
        // rowShowing picks the R.id.container row whose texts include this title, so the tap hits
        // that row's own checkbox and not one at a fixed position.
        View row = PersonalViews.rowShowing(screen, R.id.container, "新款轩逸到店实拍 外观小改");
        AppFixture.tap(row.findViewById(R.id.relativeLayout_checkbox));
        app.settle();

        // get(0) is the first batchArticles request; its act and articleIds name the favourite
        // removed, and the list then drops that title and keeps the other.
        StandInServer.Request cancel = app.server.requests("/v2/cms/batchArticles").get(0);
        assertEquals("batchDelArtCollect", cancel.params().get("act"));
        assertEquals("18800101", cancel.params().get("articleIds"));
        shown = PersonalViews.shownTexts(screen);
        assertFalse(shown.toString(), shown.contains("新款轩逸到店实拍 外观小改"));
        assertTrue(shown.toString(), shown.contains("冬季用车：电池保养五件事"));
    }

    @Test
    public void loggedOutFavouritesOfAnArticleASeriesAndAPostAreListedFromTheLocalTables() {
        // Logged out: the last assertion checks that getMyCollection is never asked, so the
        // listing can only come from what the three pages stored.
        DalbeliaMainTabActivity main = app.toMainTab();

        // Logged out, each page keeps its favourite in the local tables (user_favorites_data; a post's counts in
        // post_favourate_detail_table).
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://information-article/18800105");
        InformationArticleActivity article = app.next(InformationArticleActivity.class);
        // The article page's collect button is in a dialog opened from head_right_menu inside its
        // second top layout, hence the settle before reading ShadowDialog.getLatestDialog().
        AppFixture.tap(article.findViewById(R.id.information_article_top_layout2).findViewById(R.id.head_right_menu));
        app.settle();
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.menu_collect_btn));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial/501");
        CarSerialActivity serial = app.next(CarSerialActivity.class);
        // No settle here or for the post: the toast is read straight after the tap, so the
        // logged-out save shows it on the tap itself.
        AppFixture.tap(serial.findViewById(R.id.app_top_banner_favorit_image));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://bbs-topic/9001");
        PostsActivity post = app.next(PostsActivity.class);
        AppFixture.tap(post.findViewById(R.id.information_article_collection_btn));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // Tab index 4 is where the favourites row is tapped from; the settle lets that tab come up
        // first.
        main.tabHost.setCurrentTab(4);
        app.settle();
        AppFixture.tap(main.findViewById(R.id.relativeLayout_my_favorit_car));
        Activity collection = app.next(MyCollectionActivity.class);
        // Each tab call switches the pager before seen runs, because seen checks whatever page is
        // current.
        List<String> articles = tab(collection, R.id.tv_article);
        assertTrue(articles.toString(), articles.containsAll(List.of("凌风混动版实测油耗", "3评论")));
        seen(collection, "凌风混动版实测油耗", "3评论");
        List<String> series = tab(collection, R.id.tv_serial);
        assertTrue(series.toString(), series.containsAll(List.of("宝马3系", "29.99-40.99万", "中型车")));
        seen(collection, "宝马3系", "29.99-40.99万", "中型车");
        List<String> posts = tab(collection, R.id.tv_post);
        // The post title keeps its two trailing spaces, so the listed text must match them
        // exactly.
        assertTrue(posts.toString(), posts.containsAll(List.of("新车提车作业，卡罗拉双擎  ", "老王开车", "120阅", "2回")));
        seen(collection, "新车提车作业，卡罗拉双擎  ", "老王开车", "120阅", "2回");
        assertTrue(app.server.requests("/v2/cms/getMyCollection").isEmpty());
    }

    @Test
    public void loggedInFavouritesOfASeriesAndAPostAreSentAndListedFromTheStandIn() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);

        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial/501");
        CarSerialActivity serial = app.next(CarSerialActivity.class);
        AppFixture.tap(serial.findViewById(R.id.app_top_banner_favorit_image));
        app.settle();
        // Logged in, keeping series 501 is sent to modifyCar.jsp with that id in "series".
        assertEquals("501", app.server.requests("/intf/modifyCar.jsp").get(0).params().get("series"));

        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://bbs-topic/9001");
        PostsActivity post = app.next(PostsActivity.class);
        // Opening the post already asks check_favorite.jsp about tid 9001, before any tap.
        assertEquals("9001", app.server.requests("/action/user/check_favorite.jsp").get(0).params().get("tid"));
        AppFixture.tap(post.findViewById(R.id.information_article_collection_btn));
        app.settle();
        assertEquals("9001", app.server.requests("/auto_bbs_back_intf/action/user/favorite.jsp").get(0).params().get("tid"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // No tab switch here: the favourites row is tapped on main as MeTabLogin.loggedIn left it.
        AppFixture.tap(main.findViewById(R.id.relativeLayout_my_favorit_car));
        Activity collection = app.next(MyCollectionActivity.class);
        List<String> series = tab(collection, R.id.tv_serial);
        // 轩逸 and a second post are listed beside the two kept in this test, so these lists come
        // from app.server's answer and not only from this run's taps.
        assertTrue(series.toString(), series.containsAll(List.of("宝马3系", "29.99-40.99万", "轩逸")));
        seen(collection, "宝马3系", "29.99-40.99万", "轩逸");
        List<String> posts = tab(collection, R.id.tv_post);
        assertTrue(posts.toString(), posts.containsAll(List.of("新车提车作业，卡罗拉双擎  ", "老王开车", "120阅", "2回",
                "二保花了多少钱？晒单  ", "轩逸车主阿明")));
        seen(collection, "新车提车作业，卡罗拉双擎  ", "老王开车", "120阅", "2回", "二保花了多少钱？晒单  ", "轩逸车主阿明");
    }

    /** Each text is shown inside the window on the favourites' page in front. */
    private static void seen(Activity collection, String... texts) {
        ViewPager pager = collection.findViewById(R.id.viewpager);
        // The tab slides the pager to its page; the slide moves as the screen draws its frames: a second on, one frame.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View screen = collection.getWindow().getDecorView();
        // createBitmap takes the decor view's width and height, so these must be non-zero; the
        // draw pass then runs on a window that is laid out.
        screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        // The fragment the adapter gives for the current item is the page the tab slid to, and
        // only its view is searched.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        for (String text : texts) AppFixture.inWindow(PersonalViews.withText(page.getView(), text));
    }

    /** The texts of the favourites' page that the tab (文章, 车系, 帖子 ...) shows. */
    private List<String> tab(Activity collection, int tab) {
        AppFixture.tap(collection.findViewById(tab));
        // The settle lets the tab's page switch finish before getCurrentItem is read; otherwise
        // the old page's texts could come back.
        app.settle();
        ViewPager pager = collection.findViewById(R.id.viewpager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return PersonalViews.shownTexts(page.getView());
    }
}
