package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebView;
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

    @Test
    public void videoTabShowsItsListsAndAVideoOpensItsDetailAndPlayer() {
        Fragment tab = videoTab();
        ViewPager pager = tab.getView().findViewById(R.id.content);
        List<String> shown = PersonalViews.shownTexts(tab.getView());
        assertTrue(shown.contains("凌风轿车静态体验：尾灯点亮效果"));
        assertTrue(shown.contains("星岚SUV冬季续航实测"));
        assertTrue(shown.contains("已为您推荐2条新内容"));
        assertTrue(shown.containsAll(Arrays.asList("推荐", "原创", "小视频")));
        PersonalViews.withText(tab.getView(), "原创").performClick();
        app.settle();
        shown = PersonalViews.shownTexts(tab.getView());
        assertTrue(shown.contains("原创：三款紧凑级轿车横评"));
        assertTrue(shown.contains("999+"));
        pager.setCurrentItem(2);
        app.settle();
        shown = PersonalViews.shownTexts(tab.getView());
        assertTrue(shown.contains("凌风夜间灯光秀"));
        assertTrue(shown.contains("1.2万"));

        pager.setCurrentItem(0);
        app.settle();
        row(tab, "凌风轿车静态体验：尾灯点亮效果").performClick();
        LocationVideoActivity detail = app.next(LocationVideoActivity.class);
        assertEquals("8101", last("/video/videoDetail.xsp").params().get("vid"));
        assertTrue(PersonalViews.shownTexts(detail.getWindow().getDecorView()).contains("凌风轿车静态体验：尾灯点亮效果"));
        assertEquals("12", ((TextView) detail.findViewById(R.id.comment_count_tv)).getText().toString());
        assertEquals("66101", last("/xueChe/articleComment.xsp").params().get("topicId"));
        assertEquals("尾灯点亮那一下太好看了",
                ((TextView) detail.findViewById(R.id.information_comment_toast_content)).getText().toString());
        WebView article = detail.findViewById(R.id.information_article_layout);
        assertTrue(shadowOf(article).getLastLoadDataWithBaseURL().data.contains("贯穿式灯带"));

        // On a mobile network the player waits for the user's consent, then gets the list's hd URL.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.no_wifi).getVisibility());
        detail.findViewById(R.id.still_play).performClick();
        app.settle();
        assertTrue(detail.videoView.isSameVideo("https://video.autosite.example/8101_hd.mp4"));
        assertEquals(LocationVideoView.PLAY_FAIL, LocationVideoView.playState);

        // Full screen and back, each followed by a frame (its layout pass).
        detail.findViewById(R.id.re_full).performClick();
        app.settle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        assertEquals(View.GONE, detail.findViewById(R.id.information_article_bottom_layout).getVisibility());
        detail.onBackPressed();
        app.settle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.information_article_bottom_layout).getVisibility());
    }

    @Test
    public void authorNameOpensTheReportersVideos() {
        Fragment tab = videoTab();
        PersonalViews.withText(row(tab, "星岚SUV冬季续航实测"), "视频编辑老王").performClick();
        VideoListActivity list = app.next(VideoListActivity.class);
        assertEquals("501", last("/video/videoList.xsp").params().get("cid"));
        List<String> shown = PersonalViews.shownTexts(list.getWindow().getDecorView());
        assertTrue(shown.contains("视频编辑老王"));
        assertTrue(shown.contains("凌风轿车静态体验：尾灯点亮效果"));
        assertTrue(shown.contains("星岚SUV冬季续航实测"));
    }

    private Fragment videoTab() {
        DalbeliaMainTabActivity main = app.toMainTab();
        main.tabHost.setCurrentTab(1);
        app.settle();
        return main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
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
