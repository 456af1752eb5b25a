/*
 * Robolectric tests of an article's comments. openArticle jumps to article 1001 by URI and fires
 * the page-finished callback by hand, so the comment rows below the body get built. One test reads
 * the first two comment rows and likes one. The others tap comment while logged out, go through
 * logIn, then write a comment and a reply, or an empty comment and a draft. last returns the
 * newest recorded request to a path, so each check sees the most recent send.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.information.NormalArticleCommentWriteActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import server.StandInServer;

/**
 * Job 7: the comments of an article (its comment list under the article), a like, and a comment and a reply
 * written by a user who logs in the way the app asks for it (one-tap login fails here, so the account login).
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Rule public final AppFixture app = new AppFixture("comment");

    @Test
    public void commentListShowsTheStandInsCommentsAndALikeIsSent() {
        InformationArticleActivity article = openArticle();
        ListView list = article.findViewById(R.id.information_article_layout);
        AppFixture.inWindow(Views.withText(list, "贯穿式尾灯晚上很好认。"));
        AppFixture.inWindow(Views.withText(list, "价格再低一点就好了。"));
        // The adapter's positions count the header rows, so comments start at
        // getHeaderViewsCount(). With h headers, the hot comment is at h and the newest at h+1.
        View hot = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("老司机阿强", text(hot, R.id.article_comment_nickname));
        assertEquals("贯穿式尾灯晚上很好认。", text(hot, R.id.article_comment_content));
        View newest = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        assertEquals("路过的小李", text(newest, R.id.article_comment_nickname));
        assertEquals("价格再低一点就好了。", text(newest, R.id.article_comment_content));

        // the like of the row that the list shows
        View shown = (View) Views.withText(list, "价格再低一点就好了。").getParent();
        AppFixture.tap(shown.findViewById(R.id.article_comment_support));
        app.settle();
        // The like must send cid 90002, the newest comment's id.
        assertEquals("90002", last("/comment/support_json.jsp").params().get("cid"));
        // A freshly built view after the like reads the adapter's data, so "1" shows the count
        // changed in the data, not only in the tapped row.
        View liked = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        assertEquals("1", text(liked, R.id.article_comment_support));
    }

    @Test
    public void loggedInUserWritesACommentAndAReply() {
        InformationArticleActivity article = openArticle();
        // Logged out, the comment button starts the login flow instead of opening the writer, so
        // after logIn it has to be tapped a second time.
        AppFixture.tap(article.findViewById(R.id.information_article_to_comment));
        logIn();

        AppFixture.tap(article.findViewById(R.id.information_article_to_comment));
        NormalArticleCommentWriteActivity write = app.next(NormalArticleCommentWriteActivity.class);
        ((EditText) AppFixture.inWindow(write.findViewById(R.id.comment_reply_edt))).setText("尾灯设计很有辨识度，点赞");
        AppFixture.tap(write.findViewById(R.id.comment_reply_submit));
        app.settle();
        StandInServer.Request sent = last("/comment/create_utf8.jsp");
        assertEquals("尾灯设计很有辨识度，点赞", sent.params().get("content"));
        // The id sent is 7001, not the 1001 from the URI.
        assertEquals("7001", sent.params().get("id"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper one second lets the writer's delayed finish run before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(write.isFinishing());

        ListView list = article.findViewById(R.id.information_article_layout);
        View row = (View) Views.withText(list, "价格再低一点就好了。").getParent();
        AppFixture.tap(row.findViewById(R.id.article_comment_reply));
        NormalArticleCommentWriteActivity reply = app.next(NormalArticleCommentWriteActivity.class);
        ((EditText) reply.findViewById(R.id.comment_reply_edt)).setText("同感，等降价");
        AppFixture.tap(reply.findViewById(R.id.comment_reply_submit));
        app.settle();
        sent = last("/comment/create_utf8.jsp");
        assertEquals("同感，等降价", sent.params().get("content"));
        // Replying from the second comment row sends replyFloor2 "2".
        assertEquals("2", sent.params().get("replyFloor2"));
    }

    @Test
    public void emptyCommentGetsTheAppsMessageAndADraftIsKept() {
        InformationArticleActivity article = openArticle();
        AppFixture.tap(article.findViewById(R.id.information_article_to_comment));
        logIn();

        AppFixture.tap(article.findViewById(R.id.information_article_to_comment));
        NormalArticleCommentWriteActivity write = app.next(NormalArticleCommentWriteActivity.class);
        // With nothing typed, submit shows the app's message and no create request is recorded.
        AppFixture.tap(write.findViewById(R.id.comment_reply_submit));
        assertEquals("亲，您还没输入内容哦", ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.requests("/comment/create_utf8.jsp").isEmpty());

        ((EditText) write.findViewById(R.id.comment_reply_edt)).setText("先写一半");
        // Text typed before finishing must survive: a new writer opened from the article has to
        // start with 先写一半.
        write.finish();
        AppFixture.tap(article.findViewById(R.id.information_article_to_comment));
        NormalArticleCommentWriteActivity again = app.next(NormalArticleCommentWriteActivity.class);
        assertEquals("先写一半", text(again.getWindow().getDecorView(), R.id.comment_reply_edt));
    }

    private InformationArticleActivity openArticle() {
        DalbeliaMainTabActivity main = app.toMainTab();
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://information-article/1001");
        InformationArticleActivity article = app.next(InformationArticleActivity.class);
        ListView list = article.findViewById(R.id.information_article_layout);
        // Position 0 of the list is the article body's WebView. Robolectric's WebView loads
        // nothing, so onPageFinished is called by hand with the historyUrl of the last
        // loadDataWithBaseURL. settle then lets the comments arrive.
        WebView web = (WebView) list.getAdapter().getView(0, null, list);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadDataWithBaseURL().historyUrl);
        app.settle();
        return article;
    }

    /** The app asks for phone permission before its one-tap login; declined, one-tap fails and the login screen opens. */
    private void logIn() {
        app.settle();
        // Declining the phone-permission dialog makes one-tap login fail, and that failure is what
        // opens LoginActivity.
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission_cancel));
        LoginActivity login = app.next(LoginActivity.class);
        // The success toast and the finishing login screen confirm the password login before the
        // caller taps comment again.
        MeTabLogin.withPassword(app, login, "chezhu5001", "secret");
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
    }

    private StandInServer.Request last(String path) {
        List<StandInServer.Request> found = app.server.requests(path);
        // On an empty list this fails naming the path instead of throwing an index error. The last
        // entry is the newest; after a comment and a reply, for example, it is the second
        // create_utf8 call.
        assertTrue("no request to " + path, !found.isEmpty());
        return found.get(found.size() - 1);
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView, and
        // NullPointerException if no view has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
