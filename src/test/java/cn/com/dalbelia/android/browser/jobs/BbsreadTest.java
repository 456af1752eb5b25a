/*
 * Reads and answers forum post 9001. openPost logs in through ForumLogin, opens the post by URI
 * and checks the topic request. The tests look at the HTML handed to the post's WebView and follow
 * the page's links by calling its WebViewClient directly. Replies go through PostsReplyActivity
 * and send: send types the text, taps submit, runs the started BbsPostReplayAsyncService by hand
 * and waits for its toast. Reply parameters are read from the server's recorded create requests by
 * index, so the first reply is at 0 and the second at 1.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsReplyActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PraiseCoolActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.UserVoteActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsPostReplayAsyncService;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;

/** Job 36: a post by its URI (floors, images, votes, likers), a reply to the post, to a floor and to a comment, an empty reply. */
@RunWith(RobolectricTestRunner.class)
public class BbsreadTest {

    @Rule public final AppFixture app = new AppFixture("bbsread");

    @Test
    public void postShowsFloorsVotesLikersAndTakesRepliesToThePostAndAFloor() {
        PostsActivity post = openPost();
        // The post's text, image URLs and floors are checked in the HTML passed to
        // loadDataWithBaseURL rather than as views.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web(post)).getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains("上周提了卡罗拉双擎，分享一下提车过程。"));
        assertTrue(page.data.contains("https://img.example/bbs/9001-1.jpg"));
        assertTrue(page.data.contains("恭喜楼主，油耗多少？"));
        assertTrue(Views.texts(post).containsAll(List.of("卡罗拉论坛", "3", "2")));
        AppFixture.inWindow(post.findViewById(R.id.information_article_layout)); // the page of floors (a WebView measures 0x0 under Robolectric)
        AppFixture.inWindow(Views.withText(post.getWindow().getDecorView(), "卡罗拉论坛"));
        AppFixture.inWindow(post.findViewById(R.id.praise_num_tv));
        AppFixture.inWindow(post.findViewById(R.id.tv_comment_number));

        // The client is taken once and reused: each link is fed to shouldOverrideUrlLoading as the
        // WebView would feed it. The return value is not checked, only the screen that follows.
        WebViewClient links = shadowOf(web(post)).getWebViewClient();
        links.shouldOverrideUrlLoading(web(post), "pcautobrowser://survey");
        UserVoteActivity votes = app.next(UserVoteActivity.class);
        assertTrue(Views.texts(votes).containsAll(List.of("投票的车友", "投票车友大刘", "投票车友小美")));
        for (String shown : List.of("投票的车友", "投票车友大刘", "投票车友小美")) {
            AppFixture.inWindow(Views.withText(votes.getWindow().getDecorView(), shown));
        }
        // The likers screen opened by this link is checked only by its texts; the dynaInfoId in
        // the link is not asserted on any request.
        links.shouldOverrideUrlLoading(web(post), "pcautobrowser://praiseUserList?dynaInfoId=90010");
        PraiseCoolActivity likers = app.next(PraiseCoolActivity.class);
        assertTrue(Views.texts(likers).containsAll(List.of("点赞的车友", "点赞达人阿杰", "双擎车主小周")));
        for (String shown : List.of("点赞的车友", "点赞达人阿杰", "双擎车主小周")) {
            AppFixture.inWindow(Views.withText(likers.getWindow().getDecorView(), shown));
        }

        // The bottom input opens a reply to the post itself; its create request carries the topic
        // id and the message.
        AppFixture.tap(post.findViewById(R.id.bbs_posts_bottom_inputlayout));
        send(app.next(PostsReplyActivity.class), "恭喜提车，颜色很正");
        // get(0) is this reply, and the floor reply below is read at get(1). An extra create
        // request in between would shift these indexes.
        Map<String, String> reply = app.server.requests("/infoapi/1/post/create.ajax").get(0).params();
        assertEquals("9001", reply.get("topicId"));
        assertEquals("恭喜提车，颜色很正", reply.get("message"));

        // The floor link carries the floor number, the post id pid and a nickname; pid must come
        // out as replyToId in the request.
        links.shouldOverrideUrlLoading(web(post), "pcautobrowser://reply/?floor=2&pid=90011&nickname=小李");
        send(app.next(PostsReplyActivity.class), "百公里4.5升左右");
        Map<String, String> floorReply = app.server.requests("/infoapi/1/post/create.ajax").get(1).params();
        assertEquals("9001", floorReply.get("topicId"));
        assertEquals("90011", floorReply.get("replyToId"));
        assertEquals("百公里4.5升左右", floorReply.get("message"));
    }

    @Test
    public void anEmptyReplyIsNotSent() {
        PostsActivity post = openPost();
        // Whitespace only counts as empty: the screen shows a toast and sends no create request.
        // No service is run here, unlike in send.
        AppFixture.tap(post.findViewById(R.id.bbs_posts_bottom_inputlayout));
        PostsReplyActivity reply = app.next(PostsReplyActivity.class);
        ((EditText) reply.findViewById(R.id.post_reply_edt)).setText("   ");
        AppFixture.tap(reply.findViewById(R.id.bbs_post_reply_submit));
        app.settle();
        assertEquals("亲 ,您还没输入内容哦", ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.requests("/infoapi/1/post/create.ajax").isEmpty());
    }

    @Test
    public void aReplyToACommentIsSentAsAReplyToThePost() {
        // The comment reply screen is built straight from an intent with TYPE_REPLY_COMMENT and
        // postsId 9001, after logging in. postsId is expected back as topicId.
        ForumLogin.logIn(app, app.toMainTab());
        Intent comment = new Intent(RuntimeEnvironment.getApplication(), PostsReplyActivity.class)
                .putExtra("sendType", PostsReplyActivity.TYPE_REPLY_COMMENT).putExtra("postsId", "9001");
        send((PostsReplyActivity) app.build(comment), "同问油耗");
        Map<String, String> reply = app.server.requests("/infoapi/1/post/create.ajax").get(0).params();
        assertEquals("9001", reply.get("topicId"));
        assertEquals("同问油耗", reply.get("message"));
    }

    private PostsActivity openPost() {
        DalbeliaMainTabActivity main = app.toMainTab();
        // Logging in comes before the post opens.
        ForumLogin.logIn(app, main);
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://bbs-topic/9001");
        PostsActivity post = app.next(PostsActivity.class);
        // The post screen's first topics request must name topic 9001 from the URI.
        assertEquals("9001", app.server.requests("/nocache/bbs/topics.xsp").get(0).params().get("topicId"));
        return post;
    }

    /** Types the reply and sends it; the reply service that the screen starts runs as the system runs it; the answer's toast. */
    private void send(PostsReplyActivity reply, String text) {
        ((EditText) reply.findViewById(R.id.post_reply_edt)).setText(text);
        AppFixture.tap(reply.findViewById(R.id.bbs_post_reply_submit));
        // Robolectric records a started service without running it, so the recorded intent is
        // checked and then the service is built and started by hand.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BbsPostReplayAsyncService.class.getName(), service.getComponent().getClassName());
        // The count is taken before the service starts, so the loop below waits for a new toast
        // rather than an earlier one.
        int toasts = ShadowToast.shownToastCount();
        Robolectric.buildService(BbsPostReplayAsyncService.class, service).create().startCommand(0, 1);
        // the service sends from its own thread: its answer's toast, at most 10 s
        for (long end = System.currentTimeMillis() + 10_000; ShadowToast.shownToastCount() == toasts && System.currentTimeMillis() < end; ) {
            // Each round runs pending main-thread work and then advances the looper clock by 500
            // ms. The 10 s wall-clock limit ends the wait, after which the check reads whatever
            // toast is latest.
            app.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // The toast's text is read from its custom view's texts.
        assertTrue(Views.texts(ShadowToast.getLatestToast().getView()).contains("回帖成功"));
    }

    static WebView web(PostsActivity post) {
        // Returns the first WebView in the window's view tree, or null if there is none.
        return find(post.getWindow().getDecorView());
    }

    /**
     * Depth-first search: a WebView is returned at once; otherwise children are searched in index
     * order and the first hit wins. Non-group views and empty trees give null.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
