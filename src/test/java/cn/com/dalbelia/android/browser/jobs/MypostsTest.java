/*
 * Checks a logged-in user's own post screens and another user's pages. The first test stores one
 * post draft and one review draft, switches to tab 4 and opens my posts, the draft box and my
 * reviews from that tab's rows. For each it checks the texts shown, that key texts lie in the
 * window, and the request parameters. The second test opens post 9001 by URI and gives the
 * author's user-center link to the page's WebViewClient. From the author's page it then opens that
 * user's posts and comments. web finds the page's WebView by a depth-first search of the view
 * tree.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.dao.PostsDaoNew;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.comment.CarowerCommentDao;
import cn.com.fentara.android.bbs.browser.module.informationcenter.comment.CommentContentBean;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.DraftBoxActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.MyPostMainActivity;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean;
import cn.com.fentara.android.browser.module.inforCenter.MyReviewActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.informationcenter.othercomment.OtherCommentAcitivity;
import cn.com.fentara.android.browser.module.informationcenter.otherpost.OtherPostMainActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;

/** Job 53: my posts, replies and cream posts, the draft box (posts and reviews), my reviews; another user's posts and comments. */
@RunWith(RobolectricTestRunner.class)
public class MypostsTest {

    @Rule public final AppFixture app = new AppFixture("myposts");

    @Test
    public void myPostsDraftsAndReviewsShowFromTheMeTab() {
        DalbeliaMainTabActivity main = app.toMainTab();
        ForumLogin.logIn(app, main);
        // Drafts kept on the phone, as the post editor (job 37) and the review editor keep them.
        PostSendBean post = new PostSendBean();
        post.setDustbinId(-1);
        post.setForumId("101");
        post.setForumName("卡罗拉论坛");
        post.setTitle("周末洗车小技巧");
        // des holds the editor's card list as JSON, here a single text card, so the draft has a
        // body.
        post.setDes("[{\"cardId\":1,\"cType\":0,\"msg\":\"先冲洗再打泡沫。\",\"localPath\":\"\",\"desc\":\"\",\"width\":0,\"height\":0,\"isCrop\":false}]");
        // Both drafts must be stored before the draft box opens, because that screen reads them
        // from these stores rather than from the server.
        PostsDaoNew.getInstance(main).insertIfNotExist(post);
        CommentContentBean review = new CommentContentBean();
        review.setCarSerial_name("卡罗拉");
        review.setCarModel_name("卡罗拉 2024款 双擎精英版");
        CarowerCommentDao.getInstance().insertIfNotExist(review);

        // Tab index 4 holds the fragment in realtabcontent whose rows open every screen below; the
        // test keeps that fragment and taps its rows one after another without going back.
        main.tabHost.setCurrentTab(4);
        app.settle();
        Fragment me = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);

        AppFixture.tap(me.getView().findViewById(R.id.relativeLayout_my_post));
        MyPostMainActivity mine = app.next(MyPostMainActivity.class);
        // The tab titles carry counts, main posts (2), replies (1) and cream (1), next to the
        // titles of posts and replies.
        assertTrue(Views.texts(mine).toString(), Views.texts(mine).containsAll(List.of("主帖(2)", "回复(1)", "精华帖(1)",
                "卡罗拉双擎油耗实测", "我的卡罗拉提车作业", "思域自驾川西八日游", "川西的路况怎么样？")));
        // Only the tab titles and the first two post titles must lie inside the window; the reply
        // titles need only exist in the tree.
        for (String shown : List.of("主帖(2)", "回复(1)", "精华帖(1)", "卡罗拉双擎油耗实测", "我的卡罗拉提车作业")) {
            AppFixture.inWindow(Views.withText(mine.getWindow().getDecorView(), shown));
        }
        // the first load shows the edit guide once; a tap puts it away
        View guide = mine.findViewById(R.id.mengceng_edit_post);
        AppFixture.tap(guide);
        // A single tap hides the guide with GONE rather than INVISIBLE.
        assertEquals(View.GONE, guide.getVisibility());
        AppFixture.tap(mine.findViewById(R.id.post_indicator_post_cream));
        app.settle();
        // The myTopics requests for user 701 are gathered by their filter value, and the set must
        // hold all four: the empty filter, post, pick and travel.
        assertTrue(app.server.requests("/v3/bbs/myTopics/701").stream().map(r -> r.params().get("filter"))
                .collect(Collectors.toSet()).containsAll(List.of("", "post", "pick", "travel")));

        AppFixture.tap(me.getView().findViewById(R.id.relativeLayout_my_draft));
        DraftBoxActivity drafts = app.next(DraftBoxActivity.class);
        // The draft box lists both stored drafts: the post by title and forum, and the review by
        // model name.
        assertTrue(Views.texts(drafts).toString(), Views.texts(drafts).containsAll(List.of("周末洗车小技巧", "卡罗拉论坛", "卡罗拉 2024款 双擎精英版")));
        AppFixture.inWindow(Views.withText(drafts.getWindow().getDecorView(), "周末洗车小技巧"));
        AppFixture.inWindow(Views.withText(drafts.getWindow().getDecorView(), "卡罗拉论坛"));

        AppFixture.tap(me.getView().findViewById(R.id.mycomment_layout));
        MyReviewActivity reviews = app.next(MyReviewActivity.class);
        // The reviews request carries userId 701, the same user as the myTopics path.
        assertEquals("701", app.server.requests("/price/myComments.xsp").get(0).params().get("userId"));
        assertTrue(Views.texts(reviews).containsAll(List.of("卡罗拉 2024款 双擎先锋版", "审核通过", "凯美瑞 2024款 2.0G", "待审核")));
        for (String shown : List.of("卡罗拉 2024款 双擎先锋版", "审核通过", "凯美瑞 2024款 2.0G", "待审核")) {
            AppFixture.inWindow(Views.withText(reviews.getWindow().getDecorView(), shown));
        }
    }

    @Test
    public void anotherUsersPostsAndCommentsShowFromAPost() {
        DalbeliaMainTabActivity main = app.toMainTab();
        ForumLogin.logIn(app, main);
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://bbs-topic/9001");
        PostsActivity post = app.next(PostsActivity.class);
        // The post's content is a WebView found by searching the decor view, and the link is
        // handed to its client directly.
        WebView page = web(post.getWindow().getDecorView());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "pcautobrowser://user-center/501"); // the author's name
        OtherInforCenterMainActivity author = app.next(OtherInforCenterMainActivity.class);
        assertTrue(Views.texts(author).containsAll(List.of("老王开车", "注册：2020-09-13，广东广州")));
        AppFixture.inWindow(Views.withText(author.getWindow().getDecorView(), "注册：2020-09-13，广东广州"));

        // Both lists open from the author screen. my_comment is tapped on author again, not on the
        // posts screen.
        AppFixture.tap(author.findViewById(R.id.my_article));
        OtherPostMainActivity posts = app.next(OtherPostMainActivity.class);
        assertTrue(Views.texts(posts).containsAll(List.of("老王开车的论坛", "新车提车作业，卡罗拉双擎", "卡罗拉双擎油耗实测")));
        for (String shown : List.of("老王开车的论坛", "新车提车作业，卡罗拉双擎", "卡罗拉双擎油耗实测")) {
            AppFixture.inWindow(Views.withText(posts.getWindow().getDecorView(), shown));
        }
        AppFixture.tap(author.findViewById(R.id.my_comment));
        OtherCommentAcitivity comments = app.next(OtherCommentAcitivity.class);
        assertTrue(Views.texts(comments).containsAll(List.of("老王开车的评论", "这车的油耗确实低", "期待试驾")));
        for (String shown : List.of("老王开车的评论", "这车的油耗确实低", "期待试驾")) {
            AppFixture.inWindow(Views.withText(comments.getWindow().getDecorView(), shown));
        }
    }

    /**
     * Searches depth-first with children in order and returns the first WebView found, or null
     * when the tree has none.
     */
    private static WebView web(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = web(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
