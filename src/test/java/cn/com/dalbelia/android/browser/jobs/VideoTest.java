package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoView;
import cn.com.fentara.android.browser.module.information.video.VideoListActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import server.StandInServer;

/**
 * Job 11: the video tab's recommended, latest and small-video pages; a video's detail page with its title, comment
 * count, hot comment and article, the URL handed to the player (the stand-in player reports an error) and full
 * screen; a reporter's video list from the author name.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Rule public final AppFixture app = new AppFixture("video");
    private boolean toastSeen;

    @Test
    public void videoTabShowsItsListsAndAVideoOpensItsDetailAndPlayer() throws InterruptedException {
        Fragment tab = videoTab();
        ViewPager pager = tab.getView().findViewById(R.id.content);
        // The labels above the pager, the recommended rows and the refresh toast, inside the window.
        assertTrue("the refresh toast was seen in the window", toastSeen);
        for (String text : Arrays.asList("推荐", "原创", "小视频", "凌风轿车静态体验：尾灯点亮效果", "星岚SUV冬季续航实测")) {
            AppFixture.inWindow(PersonalViews.withText(tab.getView(), text));
        }
        AppFixture.tap(PersonalViews.withText(tab.getView(), "原创"));
        app.settle();
        frame(tab.getView());
        app.settle();
        assertEquals(1, pager.getCurrentItem());
        AppFixture.inWindow(PersonalViews.withText(tab.getView(), "原创：三款紧凑级轿车横评"));
        AppFixture.inWindow(PersonalViews.withText(tab.getView(), "999+"));
        pager.setCurrentItem(2);
        app.settle();
        frame(tab.getView());
        app.settle();
        AppFixture.inWindow(PersonalViews.withText(tab.getView(), "凌风夜间灯光秀"));
        AppFixture.inWindow(PersonalViews.withText(tab.getView(), "1.2万"));

        pager.setCurrentItem(0);
        app.settle();
        frame(tab.getView());
        app.settle();
        // a row's play plays it in the list (on a mobile network once the user agrees); its full screen asks for
        // landscape, and the turned page shows the title in the top bar above the seek bar; back asks for portrait
        DalbeliaMainTabActivity main = (DalbeliaMainTabActivity) tab.getActivity();
        for (int i = 0; i < 20 && pager.getScrollX() != 0; i++) {   // the pager's move back, a frame at a time
            frame(tab.getView());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        AppFixture.tap(row(tab, "凌风轿车静态体验：尾灯点亮效果").findViewById(R.id.iv_play));
        app.settle();
        View player = main.videoManager.getVideoView();
        if (player.findViewById(R.id.no_wifi).isShown()) AppFixture.tap(player.findViewById(R.id.still_play));
        app.settle();
        // (the stand-in player reports an error: its notice shows; a tap on the picture beside it brings the controls)
        long down = android.os.SystemClock.uptimeMillis();
        player.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        player.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        AppFixture.tap(player.findViewById(R.id.full_play));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        app.turn(main, Configuration.ORIENTATION_LANDSCAPE);
        Rect titleAt = new Rect(), timeAt = new Rect();
        AppFixture.inWindow(player.findViewById(R.id.title)).getGlobalVisibleRect(titleAt);
        AppFixture.inWindow(player.findViewById(R.id.progress_bar)).getGlobalVisibleRect(timeAt);
        assertTrue(titleAt + " above " + timeAt, titleAt.bottom <= timeAt.top);
        // 倍速 lists the speeds; 1.5X tapped: the bar reads it
        AppFixture.tap(player.findViewById(R.id.text2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the popup's layout
        View speeds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppFixture.tap(AppFixture.inWindow(PersonalViews.withText(speeds, "1.5X")));
        assertEquals("1.5X", ((TextView) player.findViewById(R.id.text2)).getText().toString());
        AppFixture.tap(player.findViewById(R.id.back));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        app.turn(main, Configuration.ORIENTATION_PORTRAIT);
        AppFixture.tap(row(tab, "凌风轿车静态体验：尾灯点亮效果"));
        LocationVideoActivity detail = app.next(LocationVideoActivity.class);
        assertEquals("8101", last("/video/videoDetail.xsp").params().get("vid"));
        AppFixture.inWindow(PersonalViews.withText(detail.getWindow().getDecorView(), "凌风轿车静态体验：尾灯点亮效果"));
        assertEquals("12", AppFixture.inWindow((TextView) detail.findViewById(R.id.comment_count_tv)).getText().toString());
        assertEquals("66101", last("/xueChe/articleComment.xsp").params().get("topicId"));
        assertEquals("尾灯点亮那一下太好看了",
                AppFixture.inWindow((TextView) detail.findViewById(R.id.information_comment_toast_content)).getText().toString());
        WebView article = detail.findViewById(R.id.information_article_layout);
        assertTrue(shadowOf(article).getLastLoadDataWithBaseURL().data.contains("贯穿式灯带"));

        // On a mobile network, once agreed to in the list, the player asks no more and gets the list's hd URL.
        assertFalse(detail.findViewById(R.id.no_wifi).isShown());
        assertTrue(detail.videoView.isSameVideo("https://video.autosite.example/8101_hd.mp4"));
        assertEquals(LocationVideoView.PLAY_FAIL, LocationVideoView.playState);
        // 倍速 lists the speeds over the picture; 0.5X, the list's last row, stands clear of the control row: a finger
        // on it picks it, the button reads it, marked apart from the others
        AppFixture.tap(detail.findViewById(R.id.tv_speed_btn));
        app.settle();
        TextView slow = AppFixture.inWindow(PersonalViews.withText(detail.findViewById(R.id.ll_speed), "0.5X"));
        Views.touch(slow);
        assertEquals("0.5X", ((TextView) detail.findViewById(R.id.tv_speed_btn)).getText().toString());
        assertTrue(slow.getCurrentTextColor() != ((TextView) detail.findViewById(R.id.tv_speed_0)).getCurrentTextColor());

        // Full screen and back, each followed by a frame (its layout pass). The controls lie over the picture.
        ViewGroup controls = (ViewGroup) detail.findViewById(R.id.re_full).getParent();
        assertTrue(controls.indexOfChild(detail.findViewById(R.id.video_layout)) < controls.indexOfChild(detail.findViewById(R.id.re_full)));
        AppFixture.tap(detail.findViewById(R.id.re_full));
        app.settle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        assertEquals(View.GONE, detail.findViewById(R.id.information_article_bottom_layout).getVisibility());
        // the phone turns: the same page keeps playing, the video at the window's size
        app.turn(detail, Configuration.ORIENTATION_LANDSCAPE);
        assertFalse(detail.isDestroyed());
        View window = detail.getWindow().getDecorView();
        assertTrue(window.getWidth() > window.getHeight());
        assertEquals(window.getWidth(), AppFixture.inWindow(detail.videoView).getWidth());
        assertEquals(window.getHeight(), detail.videoView.getHeight());
        detail.onBackPressed();
        app.settle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        app.turn(detail, Configuration.ORIENTATION_PORTRAIT);
        assertFalse(detail.isDestroyed());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.information_article_bottom_layout).getVisibility());
        assertTrue(detail.videoView.getHeight() < window.getHeight());
    }

    @Test
    public void authorNameOpensTheReportersVideos() throws InterruptedException {
        Fragment tab = videoTab();
        AppFixture.tap(PersonalViews.withText(row(tab, "星岚SUV冬季续航实测"), "视频编辑老王"));
        VideoListActivity list = app.next(VideoListActivity.class);
        assertEquals("501", last("/video/videoList.xsp").params().get("cid"));
        for (String text : Arrays.asList("视频编辑老王", "凌风轿车静态体验：尾灯点亮效果", "星岚SUV冬季续航实测")) {
            AppFixture.inWindow(PersonalViews.withText(list.getWindow().getDecorView(), text));
        }
    }

    private Fragment videoTab() throws InterruptedException {
        DalbeliaMainTabActivity main = app.toMainTab();
        main.tabHost.setCurrentTab(1);
        // The list's refresh toast stays 2 s of the app's clock once the list has come: looked for in small steps.
        for (long end = System.currentTimeMillis() + 10_000; !toastSeen && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            TextView toast = PersonalViews.withText(main.getWindow().getDecorView(), "已为您推荐2条新内容");
            toastSeen = toast != null && toast.isShown() && toast.getGlobalVisibleRect(new Rect());
        }
        app.settle();
        app.shot(main);
        return main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    /** A frame: the window drawn once, which runs the pager's page turn (ViewPager scrolls from draw) to its page. */
    private static void frame(View view) {
        View root = view.getRootView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The list row (the RecyclerView's child) that shows the text. */
    private static View row(Fragment tab, String text) {
        View row = PersonalViews.withText(tab.getView(), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    private StandInServer.Request last(String path) {
        List<StandInServer.Request> found = app.server.requests(path);
        assertTrue("no request to " + path, !found.isEmpty());
        return found.get(found.size() - 1);
    }
}
