/*
 * Shows the paged comment list for one article, photo set or bullet-comment ("gif") source, and
 * lets the user switch the sort order, upvote, reply and swipe away. onCreate reads the intent
 * extras and wires views and listeners, then either shows the empty view or hands the first load
 * to the list's own refresh. getData builds a page URL from sequence and pageNo, and
 * getCommentHandler merges the reply into the shared comments list that the adapter renders.
 * hotCommentCount and haveAd steer both the floating section header in updateHeader and the jump
 * made after an order switch. Every write or reply path goes through isCanComment, which depends
 * on commentInfor, taken from Config or fetched asynchronously in initView.
 */
package cn.com.fentara.android.browser.module.information;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.Comment;
import cn.com.fentara.android.browser.model.CommentInfor;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InformatioinArticleCommentActivity extends BaseFragmentActivity {
    private FrameLayout backLayout;
    private TextView tittle;
    private TextView writeComment;
    private FrameLayout sequenceLayout;
    private TextView leftSequence, rightSequence;
    private PullToRefreshListView listView;
    private CustomException loadView;
    private View emptyView;
    private TextView supportText;
    /**
     * supportAndReplayLayout is the floating upvote/reply popup that the item click listener
     * places over a tapped row and that any touch on the list hides again.
     */
    private LinearLayout supportAndReplayLayout, letterLayout, supportLayout, replayLayout, outletterLayout, outsupportLayout, outreplayLayout, mHeaderView;
    private LinearLayout bottomLayout;
    private FrameLayout.LayoutParams layoutParams;
    private ImageView mHeadImg;
    private TextView mHeadText;
    /**
     * Filled from the header's measured size each time updateHeader repositions it at a section
     * boundary.
     */
    private int mHeaderViewWidth, mHeaderViewHeight;
    private ArticleModel articleModel;
    /**
     * Base comments endpoint; getData declares a local named url, so it reaches this one through
     * this.url.
     */
    private String url = Urls.COMMENTS_URL;
    private ArrayList<Comment> comments;
    /**
     * Length of the last response's "hot-comments" array, or 0 when absent; it marks where the hot
     * section ends for the header switch and the post-sort jump.
     */
    private int hotCommentCount = 0;
    /**
     * Both come from the last response; a load-more is refused once pageNo >= pageCount, so a
     * load-more before any response (1 >= 1) sends nothing.
     */
    private int pageCount = 1, pageNo = 1;
    /**
     * Set by getData and read by getCommentHandler to decide between replacing and appending rows;
     * a later request overwrites it before an earlier reply arrives.
     */
    private boolean isAddMore = false;

    private CommentAdapter commentAdapter;
    /**
     * Adapter-side index of the last tapped row, derived from the list position in the item click
     * listener.
     */
    private int currentClickPos = 1;

    /**
     * Sent unchanged as the "reverse" query parameter.
     */
    private int sequence = 0;//0代表正序，1代表倒序

    /**
     * Null until loaded; while null, isCanComment refuses every comment attempt.
     */
    private CommentInfor commentInfor;//评论配置信息

    /**
     * Set by changeSequence and cleared by the next successful comment response, which then
     * scrolls the list past the hot comments.
     */
    private boolean isSqquenceClick = false;
    private GestureDetector gestureDetector;
    /**
     * Swipe-to-close setting, read once at the end of initView; onFling does nothing when it is
     * false.
     */
    private boolean gesture;
    /**
     * Used to place the popup vertically near the finger.
     */
    private float downY = 0;//记录按下时候的y坐标
    /**
     * When true, every position calculation reserves one extra leading row: header offset,
     * post-sort selection and the tap index.
     */
    private boolean haveAd = false;

    /**
     * Receives taps on the upvote, reply and name controls inside each row, with the row's
     * Comment.
     */
    private CommentAdapter.OnChildViewClickListener childViewClickListener = new CommentAdapter.OnChildViewClickListener() {

        @Override
        public void onSupportViewClick(Comment comment) {
            Mofang.onEvent(InformatioinArticleCommentActivity.this, "comment-click", "评论终端页点赞按钮");
            // The id is posted as "cid", so a comment without one is not voted on; the analytics
            // event is still logged.
            if (!TextUtils.isEmpty(comment.getId())) {
                sendSupport(comment);
            }
        }

        @Override
        public void onReplyViewClick(Comment comment) {
            Mofang.onEvent(InformatioinArticleCommentActivity.this, "comment-click", "评论终端页回复按钮");
            // Replying needs a signed-in user; otherwise the login screen opens and no writer is
            // started.
            if (!AccountUtils.isLogin(InformatioinArticleCommentActivity.this)) {
                IntentUtils.startActivity(InformatioinArticleCommentActivity.this, LoginActivity.class, null);
                return;
            }
            if (isCanComment()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("articleModel", articleModel);
                bundle.putString("from", from);
                // The writer receives the replied-to comment's floor and author name; request code
                // 5 is the one onActivityResult checks when the writer returns.
                bundle.putString("replyFloor2", comment.getFloor());
                bundle.putString("name", comment.getNickName());
                IntentUtils.startActivityForResult(InformatioinArticleCommentActivity.this, EmotionCommentWriteActivity.class, bundle, 5);
            }
        }

        @Override
        public void onNameViewClick(Comment comment) {
            // 跳转到用户的个人页
            if (!TextUtils.isEmpty(comment.getUserId())) {
                // Opens the commenter's profile only when the comment carries a user id.
                Bundle bundle = new Bundle();
                bundle.putString("userId", comment.getUserId());
                IntentUtils.startActivity(InformatioinArticleCommentActivity.this, OtherInforCenterMainActivity.class, bundle);
            }
        }
    };
    /**
     * Handles taps on the popup's reply button, the bottom write bar, the back button and the
     * order toggle.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Replies to the row last tapped, whose floor the item click listener stored in
            // replyFloor2; the popup is hidden whether or not commenting is allowed.
            if (id == R.id.information_article_comment_replay_layout) {
                Mofang.onEvent(InformatioinArticleCommentActivity.this, "comment-click", "评论终端页回复按钮");
                if (isCanComment()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", from);
                    bundle.putSerializable("articleModel", articleModel);
                    bundle.putString("replyFloor2", replyFloor2);
                    IntentUtils.startActivityForResult(InformatioinArticleCommentActivity.this, EmotionCommentWriteActivity.class, bundle, 5);
                }
                supportAndReplayLayout.setVisibility(View.GONE);
            } else if (id == R.id.imformation_comment_bottom_layout) {
                Mofang.onEvent(InformatioinArticleCommentActivity.this, "comment-click", "写评论按钮");
                // A new top-level comment needs login first, like row replies.
                if (!AccountUtils.isLogin(InformatioinArticleCommentActivity.this)) {
                    IntentUtils.startActivity(InformatioinArticleCommentActivity.this, LoginActivity.class, null);
                    return;
                }
                if (isCanComment()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("articleModel", articleModel);
                    bundle.putString("from", from);
                    IntentUtils.startActivityForResult(InformatioinArticleCommentActivity.this, EmotionCommentWriteActivity.class, bundle, 5);
                }
            } else if (id == R.id.app_back_layout) {
                onBackPressed();
            } else if (id == R.id.sequence_layout) {
                Mofang.onEvent(InformatioinArticleCommentActivity.this, "comment-click", "正序倒序切换");
                changeSequence();
            }

        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_article_comment_activity);
        getBundleData();
        initView();

        // Total arrives as a string; null or "0" means nothing to load, so no request is made and
        // only the empty view shows.
        if (articleModel.getTotal() == null || articleModel.getTotal().equals("0")) {
            loadView.loaded();
            mHeaderView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
        } else {
            listView.showHeaderAndRefresh();
        }

    }

    /**
     * comments must exist before initView, because the adapter is built on this same list object
     * and later responses fill it in place.
     */
    private void getBundleData() {
        articleModel = (ArticleModel) getIntent().getSerializableExtra("articleModel");
        comments = new ArrayList<Comment>();
        // from stays the empty string from its initializer only if this line is skipped; the
        // extras are expected to carry "from".
        from = getIntent().getExtras().getString("from");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {
        backLayout = (FrameLayout) findViewById(R.id.app_back_layout);
        tittle = (TextView) findViewById(R.id.app_page_tittle);
        tittle.setText("评论");
        writeComment = (TextView) findViewById(R.id.imformation_comment_to_comment);
        // When Env.alipayPacket is 1 the write prompt advertises the red-packet reward; the gif
        // branch below repeats the same check.
        if (Env.alipayPacket == 1) {
            writeComment.setText("发表评论，拿支付宝红包");
        } else {
            writeComment.setText("写评论");
        }

        sequenceLayout = (FrameLayout) findViewById(R.id.sequence_layout);
        leftSequence = (TextView) findViewById(R.id.swith_view_left);
        rightSequence = (TextView) findViewById(R.id.switch_view_right);
        listView = (PullToRefreshListView) findViewById(R.id.information_article_comment_list);
        mHeaderView = (LinearLayout) findViewById(R.id.comment_top_item_tag);
        mHeaderView.setBackgroundResource(R.drawable.comment_tag_bg_red);
        mHeadText = (TextView) findViewById(R.id.comment_top_item_text);
        listView.setTimeTag("article_comment");
        emptyView = findViewById(R.id.comment_no_data_view);
        loadView = (CustomException) findViewById(R.id.exceptionView);

        supportAndReplayLayout = (LinearLayout) findViewById(R.id.imformation_comment_support_replay_layout);
        outletterLayout = (LinearLayout) findViewById(R.id.information_article_comment_letter_out_layout);
        outsupportLayout = (LinearLayout) findViewById(R.id.information_article_comment_support_out_layout);
        outreplayLayout = (LinearLayout) findViewById(R.id.information_article_comment_replay_out_layout);
        letterLayout = (LinearLayout) findViewById(R.id.information_article_comment_letter_layout);
        supportLayout = (LinearLayout) findViewById(R.id.information_article_comment_support_layout);
        replayLayout = (LinearLayout) findViewById(R.id.information_article_comment_replay_layout);
        supportText = (TextView) findViewById(R.id.information_article_comment_support_text);

        // The "gif" source relabels title, prompt and hot header for bullet comments.
        if (!TextUtils.isEmpty(from) && from.equals("gif")) {
            tittle.setText("弹幕");
            if (Env.alipayPacket == 1) {
                writeComment.setText("发表评论，拿支付宝红包");

            } else {
                writeComment.setText("写弹幕");

            }
            mHeadText.setText("最热弹幕");
        }

        bottomLayout = (LinearLayout) findViewById(R.id.imformation_comment_bottom_layout);

        // The adapter shares the comments list that getCommentHandler clears and refills, and it
        // knows the source for its own row layout.
        commentAdapter = new CommentAdapter(this, comments);
        commentAdapter.setFrom(from);
        listView.setAdapter(commentAdapter);

        commentAdapter.setOnChildViewClickListener(childViewClickListener);

        // The same touch listener on the list and on the middle layout records the press position,
        // hides the popup and feeds the fling detector.
        listView.setOnTouchListener(onTouchListener);

        findViewById(R.id.imformation_comment_middle_layout).setOnTouchListener(onTouchListener);
        listView.setOnScrollListener(scrollListener);
        listView.setPullAndRefreshListViewListener(pullAndRefreshlistListener);

        listView.setPullLoadEnable(true);

        supportLayout.setOnClickListener(clickListener);
        replayLayout.setOnClickListener(clickListener);

        bottomLayout.setOnClickListener(clickListener);
        backLayout.setOnClickListener(clickListener);
        sequenceLayout.setOnClickListener(clickListener);

        // Retrying from the error view reloads page 1 in the current order.
        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                getData(false, true);
            }
        });

        gestureDetector = new GestureDetector(myGestureListener);

        // Config.commentInfor is a static cache of comment settings shared across screens; when
        // present it is rebound to this article and stored back.
        commentInfor = Config.commentInfor;
        // When absent, the settings are requested; until getCommentSettingHandler stores a result,
        // isCanComment keeps refusing.
        if (commentInfor == null) {
            //异步请求评论配置信息
            HttpManager.getInstance().asyncRequest(Urls.INFORMATION_ARTICLE_COMMENTS_SETTING_URL, getCommentSettingHandler, HttpManager.RequestType.FORCE_NETWORK, Urls.INFORMATION_ARTICLE_COMMENTS_SETTING_URL);
        } else {
            commentInfor.setArticleModel(articleModel);
            Config.commentInfor = commentInfor;

        }
        gesture = SettingSaveUtil.getGestureStatus(this);
    }

    /**
     * pageFlag true asks for the page after pageNo, false for page 1. Without an article id the
     * URL carries topicId and support=1; with one it carries topicId and articleId. Both add
     * reverse=sequence and pageNo. Example: pageNo 2 of pageCount 5 requests pageNo=3; pageNo 5 of
     * 5 stops the load-more spinner and sends nothing.
     */
    private void getData(boolean pageFlag, boolean showInforbar) {
        this.isAddMore = pageFlag;
        String url = "";
        // The full-screen loading view only appears while no rows are shown, so a refresh over
        // existing rows does not cover them.
        if (comments != null && comments.size() <= 0) {
            loadView.loading();
        }
        if (!isAddMore) {
            if (articleModel.getArticleId() == null) {
                url = UrlBuilder.url(this.url).param("topicId", articleModel.getTopicId()).param("support", 1).param("reverse", sequence).param("pageNo", 1).build();
            } else {
                url = UrlBuilder.url(this.url).param("topicId", articleModel.getTopicId()).param("articleId", articleModel.getArticleId()).param("reverse", sequence).param("pageNo", 1).build();
            }
        } else {
            if (pageNo >= pageCount) {
                listView.stopLoadMore();
                loadView.loaded();
                return;
            } else {
                if (articleModel.getArticleId() == null) {
                    url = UrlBuilder.url(this.url).param("topicId", articleModel.getTopicId()).param("support", 1).param("reverse", sequence).param("pageNo", pageNo + 1).build();
                } else {
                    url = UrlBuilder.url(this.url).param("topicId", articleModel.getTopicId()).param("articleId", articleModel.getArticleId()).param("reverse", sequence).param("pageNo", pageNo + 1).build();
                }
            }
        }

        // The reply is handled by getCommentHandler.
        HttpManager.getInstance().asyncRequest(url, getCommentHandler, HttpManager.RequestType.FORCE_NETWORK, url);

    }

    /**
     * 判断是否能够评论
     */
    private boolean isCanComment() {
        // Settings not yet loaded or failed to load: commenting is refused with a system-error
        // message.
        if (commentInfor == null) {
            ToastUtils.show(InformatioinArticleCommentActivity.this, "系统出错，暂无法评论！", Toast.LENGTH_SHORT);
            return false;
        }
        // An in-forbid-time flag of "1" means comments are closed for now.
        if (commentInfor != null && commentInfor.getInForbidTime().equals("1")) {
            ToastUtils.show(InformatioinArticleCommentActivity.this, "该段时间不能评论！", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * 切换正序和倒序
     */
    private void changeSequence() {
        // Marks the reload as sort-driven so the response handler jumps past the hot comments.
        isSqquenceClick = true;
        // Toggles between 0 and 1 and shows the matching label, one visible and the other gone.
        if (sequence == 0) {
            sequence = 1;
            leftSequence.setVisibility(View.GONE);
            rightSequence.setVisibility(View.VISIBLE);
        } else {
            sequence = 0;
            leftSequence.setVisibility(View.VISIBLE);
            rightSequence.setVisibility(View.GONE);
        }
        // Page 1 is reloaded in the new order only when the article has comments; otherwise only
        // the toggle changes.
        if (articleModel.getTotal() != null && !articleModel.getTotal().equals("0")) {
            getData(false, true);
        }
    }

    /**
     * Posts an upvote for one comment and, on success, updates that same Comment object so the
     * adapter redraws its count.
     */
    private void sendSupport(final Comment comment) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("cid", comment.getId());
        map.put("sp", "1");//1代表点赞

        HttpManager.getInstance().asyncRequest(Urls.INFORMATION_ARTICLE_COMMENTS_SEND_SUPPORT_URL,
                new RequestCallBackHandler() {

                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        // The raw response body is passed on; onResponse casts it to String and
                        // parses it.
                        if (pcResponse == null || pcResponse.equals("")) {
                            return null;
                        }
                        return pcResponse.getResponse();
                    }

                    @Override
                    public void onResponse(Object o, HttpManager.PCResponse reqrp) {
                        String result = (String) o;
                        JSONObject json = null;
                        // A body that is not JSON shows a resubmit message and leaves json null,
                        // so nothing below changes.
                        try {
                            json = new JSONObject(result);
                        } catch (JSONException e) {
                            ToastUtils.show(InformatioinArticleCommentActivity.this, "提交错误，请重新提交！", Toast.LENGTH_SHORT);
                            e.printStackTrace();
                        }

                        if (json != null) {
                            String status = json.optString("status");
                            // Status "0" is a new vote: the count is raised by one locally instead
                            // of reloading. Status "-1" means already voted, so only the supported
                            // flag is set. Any other status changes nothing.
                            if (status.equals("0")) {
                                comment.setSupported(true);
                                comment.setSupport(comment.getSupport() + 1);
                                commentAdapter.notifyDataSetChanged();
                                ToastUtils.show(InformatioinArticleCommentActivity.this, "投票成功", Toast.LENGTH_SHORT);
                                Mofang.onEvent(InformatioinArticleCommentActivity.this, "顶评论数");
                            } else if (status.equals("-1")) {
                                comment.setSupported(true);
                                commentAdapter.notifyDataSetChanged();
                                ToastUtils.show(InformatioinArticleCommentActivity.this, "您已对该评论投过票，不可重复投票!", Toast.LENGTH_SHORT);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, Exception e) {
                        ToastUtils.exceptionToast(InformatioinArticleCommentActivity.this, e);
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST,
                Urls.INFORMATION_ARTICLE_COMMENTS_SEND_SUPPORT_URL, null, map);

    }

    /**
     * Handles comment-page replies; it parses reqrp's body in onResponse itself and ignores the
     * doInBackground result.
     */
    private RequestCallBackHandler getCommentHandler = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse reqrp) {
            JSONObject json = null;
            try {
                json = new JSONObject(reqrp.getResponse());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the body cannot be parsed, the list is left as it was and the loading
            // indicators are stopped.
            if (json == null || json.equals("")) {
                loadView.loaded();
                listView.stopRefresh(false);
                listView.stopLoadMore();
                return;
            }
            loadView.loaded();

            // optInt yields 0 for a missing field, so a reply without paging info gives 0 >= 0 and
            // blocks further load-more.
            pageNo = json.optInt("pageNo");
            pageCount = json.optInt("pageCount");
            if (json.optJSONArray("hot-comments") != null) {
                hotCommentCount = json.optJSONArray("hot-comments").length();
            } else {
                hotCommentCount = 0;
            }
            try {
                // A refresh replaces all rows; a load-more appends the parsed page to those
                // already shown.
                if (!isAddMore) {
                    comments.clear();
                }
                comments.addAll(InformationApiService.getComment(json, isAddMore));
            } catch (JSONException e) {
                ToastUtils.showLoadFailure(InformatioinArticleCommentActivity.this);
                listView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                mHeaderView.setVisibility(View.INVISIBLE);
                e.printStackTrace();
            }

            // The adapter gets the same list object back before the redraw.
            commentAdapter.setComments(comments);
            commentAdapter.notifyDataSetChanged();

            // After an order switch the list jumps past the hot block. Example: 3 hot comments and
            // no ad select position 4, and with an ad position 5.
            if (isSqquenceClick) {
                if (haveAd) {
                    listView.setSelection(hotCommentCount + 2);
                } else {
                    listView.setSelection(hotCommentCount + 1);
                }
                isSqquenceClick = false;
            }

            // true marks a successful refresh, unlike the false passed on failures.
            listView.stopRefresh(true);
            listView.stopLoadMore();

            // An empty page shows the empty view and hides the floating header; otherwise the list
            // and header are shown.
            if (comments.size() == 0) {
                listView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                mHeaderView.setVisibility(View.INVISIBLE);
            } else {
                listView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                mHeaderView.setVisibility(View.VISIBLE);
            }


        }

        // Network failure: spinners stop and the list is replaced by the error view, which is made
        // clickable so its reload listener can retry.
        @Override
        public void onFailure(int errorNo, Exception e) {
            loadView.loaded();
            listView.stopRefresh(false);
            listView.stopLoadMore();
            listView.setVisibility(View.GONE);
            loadView.setNetworkException();
            loadView.getExceptionView().setClickable(true);
            loadView.getExceptionView().setVisibility(View.VISIBLE);
            mHeaderView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    };

    /**
     * Keeps the floating section header in step with scrolling. Position 0, or 0 after removing
     * the ad row, hides it. At the last hot row (index hotCommentCount) it reads hot and red; one
     * row later, newest and blue. Other positions leave text and colour unchanged. Example: 3 hot
     * comments, first visible 3 shows hot, 4 shows newest.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void updateHeader(int firstVisibleItem) {
        if (haveAd) {
            firstVisibleItem -= 1;
        }
        if (firstVisibleItem <= 0) {
            mHeaderView.setVisibility(View.GONE);
            return;
        } else {
            mHeaderView.setVisibility(View.VISIBLE);
        }
        if (firstVisibleItem == hotCommentCount || firstVisibleItem == hotCommentCount + 1) {
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();

            View headView = listView.getChildAt(0);
            int headBottom = headView.getBottom();
            // headViewMax is one less than the header's height; once the first visible row's
            // bottom rises above it, top goes negative and the header is pushed up with the row.
            // Example: height 41 gives max 40, and a row bottom of 25 gives top -15.
            int headViewMax = mHeaderView.getHeight() - 1;

            int top = 0;
            int left = 0;

            int right = mHeaderViewWidth;
            int bottom = mHeaderViewHeight;
            if (firstVisibleItem == hotCommentCount) {
                if (headBottom < headViewMax) {
                    top = headBottom - headViewMax;
                }
                if (from.equals("gif")) {
                    mHeadText.setText("最热弹幕");
                } else {
                    mHeadText.setText("热门评论");
                }
                mHeaderView.setBackgroundResource(R.drawable.comment_tag_bg_red);
            } else {
                if (from.equals("gif")) {
                    mHeadText.setText("最新弹幕");
                } else {
                    mHeadText.setText("最新评论");
                }
                mHeaderView.setBackgroundResource(R.drawable.comment_tag_bg_blue);
            }

            // The header is laid out again only when its top moves, so scroll events with no
            // change cost nothing.
            if (mHeaderView.getTop() != top) {
                mHeaderView.layout(left, top, right, bottom + top);
                mHeaderView.invalidate();
            }
        }
    }

    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Called on every scroll event, so the header follows the list continuously.
            updateHeader(firstVisibleItem);
        }
    };

    /**
     * Places and fills the upvote/reply popup for a tapped row. The first and last positions are
     * ignored, and the comment index drops one leading row, or two when haveAd is set. Example:
     * position 3 without an ad is comments index 2.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
            int count = listView.getCount();
            int index = 0;
            if (haveAd) {
                index = position - 2;
            } else {
                index = position - 1;
            }
            if (position != 0 && position < count - 1) {
                currentClickPos = index;
                layoutParams = (FrameLayout.LayoutParams) supportAndReplayLayout.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                // The popup's top sits three quarters of its height above the press point, clamped
                // to [0, list height − popup height]. Example: press at 500 with a 200-high popup
                // gives 350; in a 400-high list the cap is 200, so 200 is used.
                int start = (int) downY - supportAndReplayLayout.getHeight() * 3 / 4;
                if (start < 0) {
                    start = 0;
                } else if (start > listView.getHeight() - supportAndReplayLayout.getHeight()) {
                    start = listView.getHeight() - supportAndReplayLayout.getHeight();
                }
                if (comments != null & comments.get(index) != null) {
                    supportText.setText("顶(" + comments.get(index).getSupport() + ")");
                    // The popup's reply button later uses this floor.
                    replyFloor2 = comments.get(index).getFloor();
                } else {
                    supportText.setText("顶(0)");
                }
                layoutParams.setMargins(0, start, 0, 0);
                supportAndReplayLayout.setLayoutParams(layoutParams);
                supportAndReplayLayout.setVisibility(View.VISIBLE);
            }
        }

    };

    private String replyFloor2;
    private String from = "";
    /**
     * Runs on the list and the middle layout; it consumes the event only when the gesture detector
     * does, which here is a fling that closes the screen.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                downY = event.getY();
            }

            if (supportAndReplayLayout.getVisibility() == View.VISIBLE) {
                supportAndReplayLayout.setVisibility(View.GONE);
            }
            return gestureDetector.onTouchEvent(event);
        }
    };


    /**
     * Pull-down reloads page 1; reaching the bottom requests the next page.
     */
    private PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshlistListener = new PullToRefreshListView.PullAndRefreshListViewListener() {

        @Override
        public void onRefresh() {
            getData(false, true);
        }

        @Override
        public void onLoadMore() {
            getData(true, true);
        }
    };

    /**
     * Loads comment settings; a failed request or unparsable reply leaves commentInfor null, so
     * commenting stays refused.
     */
    private RequestCallBackHandler getCommentSettingHandler = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse reqrp) {
            try {
                JSONObject json = new JSONObject(reqrp.getResponse());
                commentInfor = InformationApiService.getCommentInfor(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A parsed result is bound to this article and cached in Config for later screens.
            if (commentInfor != null) {
                commentInfor.setArticleModel(articleModel);
                Config.commentInfor = commentInfor;
            }
        }

        @Override
        public void onFailure(int i, Exception e) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 1 from the writer, launched with request code 5, means a comment was posted. The
        // list scrolls to the top and page 1 is reloaded.
        if (requestCode == 5 && resultCode == 1) {
            listView.smoothScrollToPosition(0);
            getData(false, false);

        }
    }

    /**
     * Only onFling acts; every other callback does nothing or returns false.
     */
    private GestureDetector.OnGestureListener myGestureListener = new GestureDetector.OnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float x1, x2, y1, y2;
            if (e1 == null || e2 == null) {
                return false;
            }
            if (gesture) {
                x1 = e1.getX();
                x2 = e2.getX();
                y1 = e1.getY();
                y2 = e2.getY();

                // Closes the screen on a rightward fling faster than 100 on x whose horizontal
                // travel is more than twice its vertical travel, moving up (first branch) or down
                // (second). Example: x 100→400 and y 500→420 gives 300 > 160, so it closes. A
                // perfectly level fling matches neither branch, since each needs a strict y
                // difference.
                if ((Math.abs(velocityX) > 100) && (x2 > x1) && (y1 > y2) && ((x2 - x1) > ((y1 - y2) * 2))) {
                    InformatioinArticleCommentActivity.this.finish();
                    // No enter animation; the closing screen fades out to the right.
                    InformatioinArticleCommentActivity.this.overridePendingTransition(0, com.aliyun.demo.R.anim.right_fade_out);
                    return true;
                } else if ((Math.abs(velocityX) > 100) && (x2 > x1) && (y2 > y1) && ((x2 - x1) > ((y2 - y1) * 2))) {
                    InformatioinArticleCommentActivity.this.finish();
                    InformatioinArticleCommentActivity.this.overridePendingTransition(0, com.aliyun.demo.R.anim.right_fade_out);
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics depend on the source: "article", "gif", and anything else counts as a
        // photo set; the gif branch logs no extended page event.
        if (from.equals("article")) {
            Mofang.onResume(InformatioinArticleCommentActivity.this, "资讯-评论页");
            Mofang.onExtEvent(this, Config.ARTICLE_COMMENT_ACTIVITY, "page", null, 0, null, null, null);
        } else if (from.equals("gif")) {
            Mofang.onResume(InformatioinArticleCommentActivity.this, "弹幕-评论页");
        } else {
            Mofang.onResume(InformatioinArticleCommentActivity.this, "图集-评论页");
            Mofang.onExtEvent(this, Config.PHOTO_COMMENT_ACTIVITY, "page", null, 0, null, null, null);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the page tracking started in onResume.
        Mofang.onPause(InformatioinArticleCommentActivity.this);
    }
}
