/*
 * Robolectric tests that open community screens the way the search result page's bridge does:
 * calling navigateTo with a page name and an id. They then check which texts are shown, where they
 * sit on screen, and the requests the server records. The first test opens club 301, goes from its
 * topic row into a topic and into all topics, and searches within the club. The second opens
 * image-text post 9001 and votes, reads its two comments, opens a commenter's page, and sends a
 * comment with an @mention. It then opens video post 9002 and its comment list. Loops of up to
 * twenty settle calls wait for lists that fill only after their data arrives.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.find.CommunityDetailActivity;
import cn.com.fentara.android.community.post.detail.NewPostDetailActivity;
import cn.com.fentara.android.community.square.SquareSearchActivity;
import cn.com.fentara.android.community.topic.AllTopicListActivity;
import cn.com.fentara.android.community.topic.CommunityTopicDetailActivity;

/**
 * Job 42: the community screens that the search result page's DSBridge calls open (navigateTo clubDetail,
 * postDetail): a club with its posts, its topic and all topics, the club's search; an image-text and a video post.
 * Native graphics: the post text is set as precomputed text, which needs real text metrics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own fixture from the
     * "community" data.
     */
    @Rule public final AppFixture app = new AppFixture("community");

    @Test
    public void aClubShowsItsPostsItsTopicsAndItsSearch() throws Exception {
        SearchResultPage page = SearchResultPage.open(app, "途岳");
        // page.call invokes the page's bridge method with this JSON, as the page's script would;
        // sourceId 301 becomes the club opened.
        page.call("navigateTo", new JSONObject().put("page", "clubDetail").put("sourceId", "301").put("sourcePage", "搜索结果页"));
        CommunityDetailActivity club = app.next(CommunityDetailActivity.class);
        // The shown texts are gathered once and printed in every failure message, so a missing
        // text can be compared with what is there.
        List<String> shown = PersonalViews.shownTexts(club.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("途岳车友会"));
        assertTrue(shown.toString(), shown.contains("途岳车主交流用车心得的地方"));
        assertTrue(shown.toString(), shown.contains("1.2k人次互动"));
        assertTrue(shown.toString(), shown.contains("提车一周，说说途岳的油耗和空间"));
        assertTrue(shown.toString(), shown.contains("途岳夜间行驶实拍"));
        assertTrue(shown.toString(), shown.contains("老周用车"));
        for (String text : List.of("途岳车友会", "途岳车主交流用车心得的地方", "1.2k人次互动", "提车一周，说说途岳的油耗和空间")) {
            AppFixture.inWindow(PersonalViews.withText(club.getWindow().getDecorView(), text));
        }

        RecyclerView topics = club.findViewById(R.id.topic_rv);
        // ListRows.showing finds the row with that text in the club's topic list. The club screen
        // stays open beneath, so the same list later gives 全部话题 and the club's search icon.
        AppFixture.tap(ListRows.showing(topics, "途岳提车作业"));
        CommunityTopicDetailActivity topic = app.next(CommunityTopicDetailActivity.class);
        shown = PersonalViews.shownTexts(topic.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("晒出你的提车照，说说选车经历"));
        assertTrue(shown.toString(), shown.contains("#途岳提车作业# 今天提车啦，选了2.0T四驱"));
        assertTrue(shown.toString(), shown.contains("新车主阿杰"));
        for (String text : List.of("晒出你的提车照，说说选车经历", "#途岳提车作业# 今天提车啦，选了2.0T四驱", "新车主阿杰")) {
            AppFixture.inWindow(PersonalViews.withText(topic.getWindow().getDecorView(), text));
        }

        AppFixture.tap(ListRows.showing(topics, "全部话题"));
        AllTopicListActivity all = app.next(AllTopicListActivity.class);
        shown = PersonalViews.shownTexts(all.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("冬季用车技巧"));
        AppFixture.inWindow(PersonalViews.withText(all.getWindow().getDecorView(), "冬季用车技巧"));

        AppFixture.tap(club.findViewById(R.id.nav_search_iv));
        SquareSearchActivity search = app.next(SquareSearchActivity.class);
        EditText box = PersonalViews.first(search.getWindow().getDecorView(), EditText.class);
        box.setText("油耗");
        // Calling onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key, which
        // starts the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        // The search is scoped to the club: searchType Club and id 301, the sourceId passed to
        // navigateTo.
        Map<String, String> asked = app.server.requests("/app/search/result").get(0).params();
        assertEquals("油耗", asked.get("inputWord"));
        assertEquals("Club", asked.get("searchType"));
        assertEquals("301", asked.get("id"));
        shown = PersonalViews.shownTexts(search.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("提车一周，说说途岳的油耗和空间"));
        AppFixture.inWindow(PersonalViews.withText(search.getWindow().getDecorView(), "提车一周，说说途岳的油耗和空间"));
    }

    @Test
    public void anImageTextPostAndAVideoPostShowTheirContent() throws Exception {
        SearchResultPage page = SearchResultPage.open(app, "途岳");
        // contentId 9001 opens the image-text post, and its detail request must carry that id as
        // topicId.
        page.call("navigateTo", new JSONObject().put("page", "postDetail").put("contentId", "9001").put("sourcePage", "搜索结果页"));
        NewPostDetailActivity post = app.next(NewPostDetailActivity.class);
        List<String> shown = PersonalViews.shownTexts(post.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("提车一周，说说途岳的油耗和空间：市区百公里9个油，后排坐三个人也不挤。"));
        assertTrue(shown.toString(), shown.contains("途岳小李"));
        assertTrue(shown.toString(), shown.contains("途岳车友会"));
        assertTrue(shown.toString(), shown.contains("#途岳提车作业"));
        assertTrue(shown.toString(), shown.contains("1/1"));
        for (String text : List.of("提车一周，说说途岳的油耗和空间：市区百公里9个油，后排坐三个人也不挤。", "途岳小李", "途岳车友会", "#途岳提车作业", "1/1")) {
            // SettingsTest.scrolledTo returns the view it is given, so the same helper is later
            // used inline inside taps.
            SettingsTest.scrolledTo(PersonalViews.withText(post.getWindow().getDecorView(), text));
        }
        assertEquals("9001", app.server.requests("/app/topic/detail").get(0).params().get("topicId"));

        // the post's vote: 油耗 chosen, 投票 asks to confirm, 确认 sends the choice
        View vote = post.findViewById(R.id.vote_view);
        TextView voteButton = vote.findViewById(R.id.voteTv);
        // The vote button is unselected until an option is chosen. Tapping the 油耗 option's parent
        // row is what selects it.
        assertFalse(voteButton.isSelected());
        AppFixture.tap(SettingsTest.scrolledTo((View) PersonalViews.withText(vote, "油耗").getParent()));
        assertTrue(voteButton.isSelected());
        AppFixture.tap(SettingsTest.scrolledTo(voteButton));
        // 投票 opens a confirm dialog; settling lets it show before its 确认 is looked up.
        app.settle();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppFixture.tap(PersonalViews.withText(confirm, "确认"));
        JSONObject voted = new JSONObject(app.request("/vote/choose").body());
        // The first voteItemIds entry must be 9101, the item chosen as 油耗.
        assertEquals(9101, voted.getJSONArray("voteItemIds").getInt(0));
        // (the answer comes on Retrofit's own thread off a device, so the block's redraw is not looked at here)
        app.settle();

        // the post's two comments apart, each text below its name
        View postPage = post.getWindow().getDecorView();
        // The comments arrive after the post. Up to twenty settles wait for the second commenter;
        // if it never appears, withText stays null and the loop below fails instead of waiting
        // forever.
        for (int i = 0; i < 20 && PersonalViews.withText(postPage, "带娃出行") == null; i++) app.settle();
        String[][] postComments = {{"夜路老司机", "大灯确实亮，晚上跑高速很安心"}, {"带娃出行", "后排三个人确实不挤，中间地板几乎是平的"}};
        for (String[] comment : postComments) {
            TextView name = PersonalViews.withText(postPage, comment[0]), text = PersonalViews.withText(postPage, comment[1]);
            // The row is scrolled into view first, so the screen positions read below are those of
            // the shown row.
            SettingsTest.scrolledTo((View) name.getParent());   // the comment's row
            int[] nameAt = new int[2], textAt = new int[2];
            AppFixture.inWindow(name).getLocationOnScreen(nameAt);
            AppFixture.inWindow(text).getLocationOnScreen(textAt);
            // The name's bottom must not pass the text's top. For example, a name at y=900 with
            // height 48 ends at 948, so its text must start at 948 or lower.
            assertTrue(comment[0] + " above its text", nameAt[1] + name.getHeight() <= textAt[1]);
        }
        View first = (View) PersonalViews.withText(postPage, "夜路老司机").getParent();
        View second = (View) PersonalViews.withText(postPage, "带娃出行").getParent();
        // The first comment row must end at or above where the second begins.
        assertTrue("the rows apart", first.getBottom() <= second.getTop());
        // a commenter's name apart from its like at the row's end: the name opens the commenter's page
        TextView firstName = PersonalViews.withText(postPage, "夜路老司机");
        android.graphics.Rect nameRect = new android.graphics.Rect(), likeRect = new android.graphics.Rect();
        AppFixture.inWindow(firstName).getGlobalVisibleRect(nameRect);
        AppFixture.inWindow(first.findViewById(R.id.like_container)).getGlobalVisibleRect(likeRect);
        // The commenter's name must end before the like control starts, so a tap on the name
        // cannot land on the like.
        assertTrue(nameRect + " before " + likeRect, nameRect.right <= likeRect.left);
        // Every intent already queued is drained, so the nextIntent after the tap is the one the
        // tap started.
        while (app.nextIntent() != null) { }
        AppFixture.tap(firstName);
        android.content.Intent person = app.nextIntent();
        // The commenter-page intent's extras must contain 71021.
        assertTrue(String.valueOf(person.getExtras()), String.valueOf(person.getExtras()).contains("71021"));

        // 写评论 opens the comment panel (the search page's start logged in); its 发送 sends the comment
        AppFixture.tap(post.findViewById(R.id.send_comment_tv));
        app.settle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) AppFixture.inWindow(dialog.findViewById(R.id.comment_input))).setText("同款车主，油耗差不多");
        app.settle();
        // the panel at the window's bottom and width; 发送 apart from 同时转发
        View panel = dialog.findViewById(R.id.content_container);
        int[] at = new int[2];
        panel.getLocationOnScreen(at);
        // The panel must span the display's full width.
        assertEquals(dialog.getResources().getDisplayMetrics().widthPixels, panel.getWidth());
        // Its bottom edge, at[1] plus its height, must equal the display height. For example, on
        // an 800-pixel display a 300-pixel panel must start at y=500.
        assertEquals(dialog.getResources().getDisplayMetrics().heightPixels, at[1] + panel.getHeight());
        Rect send = new Rect(), forward = new Rect();
        dialog.findViewById(R.id.send).getGlobalVisibleRect(send);
        dialog.findViewById(R.id.tv_check_forward).getGlobalVisibleRect(forward);
        // 发送 and 同时转发 must not overlap at all.
        assertFalse(send + " under " + forward, Rect.intersects(send, forward));
        // the panel's blank space keeps it open; 同时转发 shows when it is on
        AppFixture.tap(panel);
        // A tap on the panel's own area must leave the dialog showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView forwardToo = dialog.findViewById(R.id.tv_check_forward);
        AppFixture.tap(forwardToo);
        // When on, 同时转发 shows in #FF6400; the next tap flips it again before the comment goes out.
        assertEquals(Color.parseColor("#FF6400"), forwardToo.getCurrentTextColor());
        AppFixture.tap(forwardToo);
        // @ opens the user picker under its bar; the picked user lands in the text as @name
        EditText input = dialog.findViewById(R.id.comment_input);
        // The cursor is put at the end, where the picked name must land, giving the typed text
        // followed by @途岳小李.
        input.setSelection(input.length());
        AppFixture.tap(dialog.findViewById(R.id.iv_at_user));
        app.settle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppFixture.inWindow(PersonalViews.withText(picker, "选择@的人"));
        AppFixture.inWindow(picker.findViewById(R.id.close));
        RecyclerView users = picker.findViewById(R.id.users);
        // The user list fills after the picker opens, so up to twenty settles wait for 途岳小李's row.
        for (int i = 0; i < 20 && ListRows.showing(users, "途岳小李") == null; i++) app.settle();
        AppFixture.tap(ListRows.showing(users, "途岳小李"));
        app.settle();
        assertEquals("同款车主，油耗差不多@途岳小李", input.getText().toString());
        AppFixture.tap(dialog.findViewById(R.id.send));
        app.settle();
        JSONObject sent = new JSONObject(app.server.requests("/app/social/addComment").get(0).body());
        // In the sent JSON, the mention becomes a pcautouser element with data-id 71020. That id
        // is also the first entry of accountAtDTOList, and contentId 9001 ties the comment to the
        // post.
        assertTrue(sent.getString("content"), sent.getString("content").startsWith("同款车主，油耗差不多<pcautouser data-id=\"71020\">@途岳小李<"));
        assertEquals(71020, sent.getJSONArray("accountAtDTOList").getInt(0));
        assertEquals("9001", sent.get("contentId").toString());

        // The same search page now opens video post 9002 on top of the image-text post.
        page.call("navigateTo", new JSONObject().put("page", "postDetail").put("contentId", "9002").put("sourcePage", "搜索结果页"));
        NewPostDetailActivity video = app.next(NewPostDetailActivity.class);
        View screen = video.getWindow().getDecorView();
        assertTrue(PersonalViews.shownTexts(screen).toString(), PersonalViews.shownTexts(screen).contains("老周用车"));
        AppFixture.inWindow(PersonalViews.withText(screen, "老周用车"));
        // allTexts is joined into one string, so the caption only needs to be somewhere in the
        // view tree, even inside a longer text; it need not be shown.
        assertTrue(PersonalViews.allTexts(screen).toString(), PersonalViews.allTexts(screen).toString().contains("途岳夜间行驶实拍，大灯照得够远"));
        // the player stand-in has no decoder: the page's own message on its error
        assertEquals("播放失败", ShadowToast.getTextOfLatestToast());
        // 评论 opens the comment list under its bar (the count as title); close leaves it
        AppFixture.tap(video.findViewById(R.id.comment));
        app.settle();
        View comments = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Comment rows fill after the list opens, so up to twenty settles wait for the first
        // comment's text.
        for (int i = 0; i < 20 && !PersonalViews.shownTexts(comments).contains("大灯确实亮，晚上跑高速很安心"); i++) app.settle();
        // The list's title shows the count, 2条评论, for the post's two comments.
        AppFixture.inWindow(PersonalViews.withText(comments, "2条评论"));
        AppFixture.inWindow(PersonalViews.withText(comments, "大灯确实亮，晚上跑高速很安心"));
        AppFixture.tap(comments.findViewById(R.id.close));
        app.settle();
        // After close and a settle, the latest dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
