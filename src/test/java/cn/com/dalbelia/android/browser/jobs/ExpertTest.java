package cn.com.dalbelia.android.browser.jobs;

import static cn.com.dalbelia.android.browser.jobs.LibMainScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity;
import cn.com.fentara.android.browser.module.library.expert.ExpertAllListActivity;
import cn.com.fentara.android.browser.module.library.expert.ExpertSubjectActivity;
import cn.com.fentara.android.browser.module.library.expert.ExpertVideoActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;
import server.StandInServer;

/**
 * Job 9: an expert article and video page, the expert's profile from the article, follow while logged out; logged in
 * (with a bound phone), follow and unfollow sent and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertTest {

    @Rule public final AppFixture app = new AppFixture("expert");

    @Test
    public void expertsArticleVideoAndProfile() {
        DalbeliaMainTabActivity main = app.toMainTab();

        // an expert article (hj-article/): the page HTML goes to the WebView, the related series shows natively
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://hj-article/7001");
        ArticleActivity article = app.next(ArticleActivity.class);
        assertEquals("7001", last("/xsp/s/auto/info/nocache/hj/articles.xsp").params().get("articleId"));
        WebView page = web(article.getWindow().getDecorView());
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("三个月跑了六千公里"));
        assertTrue(texts(article.getWindow().getDecorView()).containsAll(List.of("奥迪Q5L", "36.50万起", "询底价")));
        for (String t : List.of("奥迪Q5L", "36.50万起", "询底价")) AppFixture.inWindow(Views.withText(article.getWindow().getDecorView(), t));
        // Robolectric's WebView never takes its frame (its provider does the layout), so the page is checked by the room it is given
        assertTrue("the page has room", page.isShown() && page.getMeasuredHeight() > 0);

        // the author's link opens the expert's profile
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "pcaction://expert-article/801");
        ExpertSubjectActivity expert = app.next(ExpertSubjectActivity.class);
        assertEquals("801", last("/xsp/s/auto/info/nocache/hj/getAuthorInfo.xsp").params().get("authorId"));
        List<String> profile = texts(expert.getWindow().getDecorView());
        assertTrue(profile.toString(), profile.containsAll(List.of("老王说车", "十年试驾编辑，只说真话", "粉丝 1.28万",
                "作品 356", "奥迪Q5L三个月长测", "宝马X3对比奔驰GLC")));
        for (String t : List.of("老王说车", "十年试驾编辑，只说真话", "粉丝 1.28万", "作品 356", "奥迪Q5L三个月长测", "宝马X3对比奔驰GLC")) {
            AppFixture.inWindow(Views.withText(expert.getWindow().getDecorView(), t));
        }
        // follow, logged out: the code's login prompt comes first and nothing is sent
        AppFixture.tap(expert.findViewById(R.id.re_concern));
        app.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RequestPermissionDialog);
        assertTrue(app.server.requests().stream().noneMatch(r -> r.path.contains("Concern")));

        // an expert video (hj-video-article/)
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://hj-video-article/7101");
        ExpertVideoActivity video = app.next(ExpertVideoActivity.class);
        assertEquals("7101", last("/xsp/s/auto/info/nocache/hj/hjVideoDetail.xsp").params().get("articleId"));
        WebView videoPage = web(video.getWindow().getDecorView());
        assertTrue(shadowOf(videoPage).getLastLoadDataWithBaseURL().data.contains("quattro ultra 在冰雪路面的表现"));
        // Robolectric's WebView never takes its frame (its provider does the layout), so the page is checked by the room it is given
        assertTrue("the page has room", videoPage.isShown() && videoPage.getMeasuredHeight() > 0);
    }

    @Test
    public void theExpertsChannelsBestAuthorsAndAllAuthors() {
        ShadowChoreographer.setPaused(true);   // frames at the display's pace: the channel lays out again after each layout
        DalbeliaMainTabActivity main = app.toMainTab();
        ViewPager pager = ((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent)).getViewPager();
        int experts = 0;
        while (!"行家".contentEquals(pager.getAdapter().getPageTitle(experts))) experts++;
        pager.setCurrentItem(experts);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.settle();
        View channel = ((Fragment) pager.getAdapter().instantiateItem(pager, experts)).getView();
        // the best authors' row: each author's name under the avatar
        Views.drawFrames(main);   // the pager's scroll to the channel ends as the display draws it
        View best = channel.findViewById(R.id.ll_expert_test);
        for (String name : List.of("老王说车", "车评小李", "越野老张", "电车实验室")) {
            AppFixture.inWindow(Views.withText(best, name));
        }
        // 全部行家: every author with the line about them, fans and works, and + 关注
        AppFixture.tap(channel.findViewById(R.id.re_allexpert));
        ExpertAllListActivity all = app.next(ExpertAllListActivity.class);
        View list = all.getWindow().getDecorView();
        for (String t : List.of("老王说车", "十年试驾编辑，只说真话", "粉丝数: 1.28万")) AppFixture.inWindow(Views.withText(list, t));
        AppFixture.inWindow(Views.withText(list, "+ 关注"));

        // back on the channel, its list as it opened: 推荐 ▾ shows its choices right under it; 全部 asks for the whole list
        all.finish();
        app.settle();
        int asked = app.server.requests("/xsp/s/auto/info/hj/articleList.xsp").size();
        AppFixture.tap(channel.findViewById(R.id.re_tj));
        Views.drawFrames(main);
        int[] filter = new int[2], choices = new int[2];
        channel.findViewById(R.id.view_line4).getLocationInWindow(filter);
        channel.findViewById(R.id.ll_control).getLocationInWindow(choices);
        assertTrue("the choices at " + choices[1] + ", the filter's line at " + filter[1], Math.abs(choices[1] - filter[1]) <= 4);
        Views.touch(Views.withText(channel.findViewById(R.id.ll_control), "全部"));
        app.settle();
        List<StandInServer.Request> lists = app.server.requests("/xsp/s/auto/info/hj/articleList.xsp");
        assertTrue(lists.size() > asked && "0".equals(lists.get(lists.size() - 1).params().get("type")));
        assertEquals("全部", ((TextView) channel.findViewById(R.id.tv_tj)).getText().toString());
    }

    @Test
    public void followAndUnfollowWhileLoggedIn() {
        // logged in from the me tab; the bind switch answers that the account's phone is bound
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://hj-article/7001");
        ArticleActivity article = app.next(ArticleActivity.class);
        WebView page = web(article.getWindow().getDecorView());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "pcaction://expert-article/801");
        ExpertSubjectActivity expert = app.next(ExpertSubjectActivity.class);
        assertEquals(View.VISIBLE, expert.findViewById(R.id.re_concern).getVisibility());

        AppFixture.tap(expert.findViewById(R.id.re_concern));
        app.settle();
        StandInServer.Request follow = last("/zixun/focus/1.0/create.do");
        assertEquals("POST", follow.method);
        assertEquals("801", follow.params().get("authorId"));
        assertTrue(follow.headers.get("Cookie").toString().contains("s3ss10n"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, expert.findViewById(R.id.re_concerned).getVisibility());
        assertEquals(View.INVISIBLE, expert.findViewById(R.id.re_concern).getVisibility());

        // unfollow asks first; its 确定 sends it
        AppFixture.tap(expert.findViewById(R.id.re_concerned));
        app.settle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("确定取消关注该行家号？"));
        AppFixture.tap(ask.findViewById(R.id.right));
        app.settle();
        StandInServer.Request unfollow = last("/zixun/focus/1.0/delete.do");
        assertEquals("801", unfollow.params().get("authorId"));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, expert.findViewById(R.id.re_concern).getVisibility());
        assertEquals(View.INVISIBLE, expert.findViewById(R.id.re_concerned).getVisibility());
    }

    private static WebView web(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = web(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private StandInServer.Request last(String path) {
        List<StandInServer.Request> found = app.server.requests(path);
        assertFalse("no request " + path, found.isEmpty());
        return found.get(found.size() - 1);
    }
}
