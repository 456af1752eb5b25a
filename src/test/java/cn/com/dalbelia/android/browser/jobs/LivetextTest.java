package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.information.InformatioinArticleCommentWriteActivity;
import cn.com.fentara.android.browser.module.information.ui.InformationLiveArticleActivity;
import cn.com.fentara.android.browser.module.information.ui.InformationLiveArticleFragment;
import cn.com.fentara.android.browser.module.information.ui.InformationLiveCommentFragment;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;

/** Job 8: a live text article (information-article/...?template=live) with its stream, its comments and a refresh. */
@RunWith(RobolectricTestRunner.class)
public class LivetextTest {

    @Rule public final AppFixture app = new AppFixture("livetext");

    @Test
    public void liveArticleShowsItsStreamAndCommentsAndRefreshes() {
        DalbeliaMainTabActivity main = app.toMainTab();
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://information-article/501?template=live");
        InformationLiveArticleActivity live = app.next(InformationLiveArticleActivity.class);

        assertEquals("凌风轿车上市发布会图文直播", ((TextView) AppFixture.inWindow(live.findViewById(R.id.infor_live_title))).getText().toString());
        assertEquals("本期主播：编辑小周", ((TextView) AppFixture.inWindow(live.findViewById(R.id.infor_live_anchor_name))).getText().toString());
        // The stream's WebView is found by type inside the article fragment's view, so this still
        // works if the WebView's id or nesting changes.
        WebView stream = find(fragment(live, InformationLiveArticleFragment.class).getView(), WebView.class);
        // The shadow records what was last passed to loadDataWithBaseURL, so this check holds only
        // while the fragment loads its HTML that way rather than by URL.
        assertTrue(shadowOf(stream).getLastLoadDataWithBaseURL().data.contains("官方公布售价12.98万起"));
        // Robolectric's WebView never takes its frame (its provider does the layout), so the page is checked by the room it is given
        assertTrue("the stream has room", stream.isShown() && stream.getMeasuredHeight() > 0);

        AppFixture.tap(live.findViewById(R.id.infor_live_comment_tag));
        app.settle();
        ListView comments = fragment(live, InformationLiveCommentFragment.class).getView().findViewById(R.id.information_article_comment_list);
        String shown = "";
        // Each row is built straight from the adapter with no view to reuse; rows without a
        // comment content view, such as headers, are skipped.
        for (int i = 0; i < comments.getAdapter().getCount(); i++) {
            View row = comments.getAdapter().getView(i, null, comments);
            TextView content = row.findViewById(R.id.article_comment_content);
            // Contents are joined with a bar so a failing assertion prints every comment it saw.
            if (content != null) shown += content.getText() + "|";
        }
        assertTrue(shown, shown.contains("这个价格很有诚意。") && shown.contains("什么时候到店？"));
        // the pager's scroll to the comments ends as the display draws it
        Views.drawFrames(live);
        AppFixture.inWindow(Views.withText(comments, "这个价格很有诚意。"));
        AppFixture.inWindow(Views.withText(comments, "什么时候到店？"));

        // a person logs in and comments on the live
        AppFixture.tap(live.findViewById(R.id.information_article_bottom_layout));
        // the app asks for phone permission before its one-tap login; declined, one-tap fails and the login screen opens
        app.settle();
        AppFixture.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission_cancel));
        MeTabLogin.withPassword(app, app.next(LoginActivity.class), "chezhu5001", "secret");
        // Now logged in, the same tap opens the comment writing page instead of the login flow.
        AppFixture.tap(live.findViewById(R.id.information_article_bottom_layout));
        InformatioinArticleCommentWriteActivity write = app.next(InformatioinArticleCommentWriteActivity.class);
        ((EditText) AppFixture.inWindow(write.findViewById(R.id.information_write_comment_eidt))).setText("发布会很精彩");
        AppFixture.tap(write.findViewById(R.id.information_article_comment_submit));
        app.settle();
        // get(0) takes the first create request, which is correct because this test posts only one
        // comment.
        assertEquals("发布会很精彩", app.server.requests("/action/comment/create_utf8.jsp").get(0).params().get("content"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        AppFixture.tap(live.findViewById(R.id.infor_live_live_tag));
        app.settle();
        // One zbDetail request comes from opening the article and the second from tapping the live
        // tab, so any other caller of that path would break the count of 2.
        assertEquals(2, app.server.requests("/v3/zbDetail").size());
    }

    /**
     * Only the support manager's top-level fragments are searched, and the first instance of the
     * type wins. With none, the AssertionError names the missing class.
     */
    private static <T extends Fragment> T fragment(InformationLiveArticleActivity live, Class<T> type) {
        for (Fragment f : live.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The search is depth first, root included, and returns the first match in tree order, or null
     * when no view is of that type.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
