/*
 * Shows the paged comment list of a live article and lets the user vote for comments, reply to
 * them or open a commenter's page. loadCommentInfo reads the article URL from the host activity
 * and asks for the comment topic. getCommentNumHandler writes the topic id and total into the
 * shared ArticleModel, fetches comment settings when none are cached, and then calls getData for
 * the first page. getCommentHandler parses each page into the comments list that backs
 * CommentLiveAdapter and keeps pageNo and pageCount for the next load-more. Pull-to-refresh, the
 * reload button, a change of sort order and a returning comment writer all re-enter this chain
 * through getData or loadCommentInfo. isDataLoading, isAddMore and sequence are shared between the
 * request starters and the handlers.
 */
package cn.com.fentara.android.browser.module.information.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.Comment;
import cn.com.fentara.android.browser.model.CommentInfor;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.information.CommentLiveAdapter;
import cn.com.fentara.android.browser.module.information.InformatioinArticleCommentWriteActivity;
import cn.com.fentara.android.browser.module.information.InformationApiService;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on being inside InformationLiveArticleActivity: several paths cast getActivity() to it to
 * read articleModel, report loaded counts or collapse the description.
 */
public class InformationLiveCommentFragment extends BaseFragment {
    /**
     * Passed as the request tag of the vote POST in sendSupport.
     */
    private static final String TAG = "InformationLiveCommentFragment";
    /**
     * 根布局
     */
    private View view;
    /**
     * 评论列表
     */
    private PullToRefreshListView listView;
    /**
     * Built in initView over the same comments list instance, and handed that list again by
     * setComments after every page load.
     */
    private CommentLiveAdapter commentAdapter;
    /**
     * Copied from the host's articleModel in loadCommentInfo; when it is empty the network-error
     * view is shown and no request is made.
     */
    private String articleUrl;
    /**
     * Filled lazily from the host's articleModel; the topic handler writes the topic id, total and
     * URLs into it, and the total decides whether changeSequence and onActivityResult reload.
     */
    private ArticleModel commentModel;
    /**
     * Comment settings; null means they were never loaded, so reload and refresh go back to
     * loadCommentInfo and isCanComment refuses to open the writer.
     */
    private CommentInfor commentInfor;
    /**
     * Created in onCreate so the adapter and the handlers never see null; first-page loads clear
     * it and load-more appends to it.
     */
    private ArrayList<Comment> comments;
    /**
     * 热门评论条数
     */
    private int hotCommentCount = 0;
    /**
     * 总页数
     */
    private int pageCount = 1;
    /**
     * 当前加载页数
     */
    private int pageNo = 1;
    /**
     * 数据是否为加载更多
     */
    private boolean isAddMore = false;

    /**
     * 评论排序，值为1则为正序
     */
    private int sequence = 0;

    /**
     * true表示评论排序时点击了按钮
     */
    private boolean isSqquenceClick = false;

    /**
     * 是否有广告
     */
    private boolean haveAd = false;
    /**
     * 正在加载数据
     */
    private boolean isDataLoading = false;

    /**
     * Handles the topic lookup for the article URL; doInBackground returns null, so all parsing
     * happens in onResponse on the callback side.
     */
    private RequestCallBackHandler getCommentNumHandler = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(final HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onFailure(final int errorCode, final Exception e) {
            // On failure the model is still taken from the host if possible and its total set to
            // "0", so later sort changes and writer results skip reloading; the empty view
            // replaces the list.
            if(commentModel == null && getActivity() != null && getActivity() instanceof InformationLiveArticleActivity){
                commentModel = ((InformationLiveArticleActivity) getActivity()).articleModel;
            }
            if(commentModel!=null){
                commentModel.setTotal("0");
            }
            loadView.loaded();
            mHeaderView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onResponse(final Object data, final HttpManager.PCResponse response) {
            // An empty body skips every branch, so the views stay as they were.
            if (!TextUtils.isEmpty(response.getResponse())) {
                JSONObject dataJO = null;
                try {
                    dataJO = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A detached fragment or a body that is not a JSON object is treated like a topic
                // with no comments.
                if (getActivity() == null || dataJO == null) {
                    if(commentModel == null && getActivity() != null && getActivity() instanceof InformationLiveArticleActivity){
                        commentModel = ((InformationLiveArticleActivity) getActivity()).articleModel;
                    }
                    if(commentModel!=null){
                        commentModel.setTotal("0");
                    }
                    loadView.loaded();
                    mHeaderView.setVisibility(View.INVISIBLE);
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.INVISIBLE);
                    return;
                }
                // The number of keys in the object decides the case: more than one key counts as a
                // found topic, while an object with a single key, such as an error field, takes
                // the empty branch below.
                int floor = dataJO.length();
                if(commentModel == null){
                    commentModel = ((InformationLiveArticleActivity) getActivity()).articleModel;
                }
                if(getActivity() != null && getActivity() instanceof InformationLiveArticleActivity){
                    if (floor > 1) {
                        // getData later sends this topic id as topicId, and the "floor" value
                        // becomes the total that gates reloading.
                        commentModel.setTopicId(dataJO.optString("id"));
                        commentModel.setTotal(dataJO.optString("floor"));
                        commentModel.setUrl43g(dataJO.optString("url43g"));
                        commentModel.setTopicUrl(dataJO.optString("url"));
                        // Settings are reused from the process-wide Config cache; the host is told
                        // the counts are ready before the comment pages are requested.
                        commentInfor = Config.commentInfor;
                        ((InformationLiveArticleActivity) getActivity()).notifyCommentDataLoaded();
                        if (commentInfor == null) {// 未请求到评论参数信息
                            // Settings are fetched in parallel with the first page; getData below
                            // does not wait, so comments can appear while commentInfor is still
                            // null.
                            HttpManager.getInstance().asyncRequest(Urls.INFORMATION_ARTICLE_COMMENTS_SETTING_URL,
                                    getCommentSettingHandler, HttpManager.RequestType.NETWORK_FIRST,
                                    Urls.INFORMATION_ARTICLE_COMMENTS_SETTING_URL);
                        } else {
                            // The cached settings are pointed at this article's model so the
                            // comment writer sees the current article.
                            commentInfor.setArticleModel(commentModel);
                            Config.commentInfor = commentInfor;

                        }
                        // The first page is requested only once the topic id is known.
                        getData(false, true);
                    } else {
                        // Fewer than two keys: a zero total and the empty view.
                        commentModel.setTotal("0");
                        loadView.loaded();
                        mHeaderView.setVisibility(View.INVISIBLE);
                        emptyView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.INVISIBLE);
                    }
                }else
                {
                    commentModel.setTotal("0");
                    loadView.loaded();
                    mHeaderView.setVisibility(View.INVISIBLE);
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.INVISIBLE);
                }

            }

        }
    };

    /**
     * Starts the whole load chain and is reused by refresh and reload whenever settings are
     * missing; the loading spinner stays until a handler calls loaded().
     */
    public void loadCommentInfo() {
        if (getActivity() != null && getActivity() instanceof InformationLiveArticleActivity) {
                articleUrl = ((InformationLiveArticleActivity) getActivity()).articleModel.getUrl();
        }
        // No URL or no activity: the exception view is made clickable so its reload listener can
        // retry.
        if (TextUtils.isEmpty(articleUrl) || getActivity() == null) {
            loadView.loaded();
            loadView.setNetworkException();
            loadView.getExceptionView().setClickable(true);
            loadView.getExceptionView().setVisibility(View.VISIBLE);
            mHeaderView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.GONE);
            return;
        }
        loadView.loading();
        // The article URL goes out as the "url" query parameter; the same string serves as the
        // cache key of the NETWORK_FIRST request.
        String url = UrlBuilder.url(Urls.INFORMATION_ARTICLE_COMMENT_NUM_URL).param("url", articleUrl).build();
        HttpManager.getInstance().asyncRequest(url, getCommentNumHandler, HttpManager.RequestType.NETWORK_FIRST, url);
    }

    /**
     * 获取评论数据
     *
     * @param isAddMore 是否添加到评论 加载更多数据 (刷新方式: true 加载更多,false下拉刷新)
     * @param isFreeze  未使用
     */
    private void getData(final boolean isAddMore, final boolean isFreeze) {
        // Stored in a field because getCommentHandler reads it later to choose between clearing
        // and appending the list.
        this.isAddMore = isAddMore;
        // Stays true until getCommentHandler clears it or load-more finds no further page;
        // canChangeSequence reads it.
        isDataLoading = true;
        // The spinner is shown only when the list is empty; a list with content keeps showing
        // while the next page loads.
        if (comments != null && comments.size() <= 0) {
            this.loadView.loading();
        }
        String url = null;
        // A refresh always asks for page 1 with the current sort order sent as reverse.
        if (!isAddMore) {//从第一页加载数据
            url = UrlBuilder.url(Urls.COMMENTS_URL).param("topicId", commentModel.getTopicId()).param("support", 1)
                    .param("reverse", sequence).param("pageNo", 1).build();
        } else {
            // pageNo and pageCount come from the last response: with pageNo 3 and pageCount 3
            // load-more ends here with no request and the loading flag cleared.
            if (pageNo >= pageCount) {// 已无更多数据
                listView.stopLoadMore();
                loadView.loaded();
                isDataLoading = false;
                return;
            }
            // The next page is pageNo + 1; pageNo itself only advances when that response arrives.
            url = UrlBuilder.url(Urls.COMMENTS_URL).param("topicId", commentModel.getTopicId()).param("support", 1)
                    .param("reverse", sequence).param("pageNo", pageNo + 1).build();
        }
        // This overload is called without a request type, unlike the other requests here.
        HttpManager.getInstance().asyncRequest(url, getCommentHandler, url);
    }

    /**
     * Parses comment settings into commentInfor and the Config cache; a failure does nothing, so
     * commentInfor stays null and later refresh or reload runs loadCommentInfo again.
     */
    private RequestCallBackHandler getCommentSettingHandler = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(final HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onFailure(final int errorCode, final Exception e) {
        }

        @Override
        public void onResponse(final Object data, final HttpManager.PCResponse response) {
            if (!TextUtils.isEmpty(response.getResponse())) {
                JSONObject dataJO = null;
                try {
                    dataJO = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // getCommentInfor is still called when the body failed to parse; any exception it
                // throws leaves commentInfor unchanged.
                try {
                    commentInfor = InformationApiService.getCommentInfor(dataJO);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (commentInfor != null) {
                    commentInfor.setArticleModel(commentModel);
                    Config.commentInfor = commentInfor;
                }
            }

        }
    };
    /**
     * Turns one page of comments into list rows, updates paging and hot-comment counts and sets
     * the final visibility of the list, header and empty view.
     */
    private RequestCallBackHandler getCommentHandler = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(final HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onFailure(final int errorCode, final Exception e) {
            // Both indicators are stopped and isDataLoading cleared, so refresh, load-more and a
            // sort change work again after the user taps reload.
            ToastUtils.exceptionToast(getActivity(), e);
            isDataLoading = false;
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

        @Override
        public void onResponse(final Object data, final HttpManager.PCResponse response) {
            JSONObject dataJO = null;
            if (!TextUtils.isEmpty(response.getResponse())) {
                try {
                    dataJO = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loadView.loaded();
                isDataLoading = false;
                if (dataJO != null) {
                    // The page counters are overwritten with every response; optInt yields 0 for a
                    // missing key, so with both 0 the next load-more stops at once.
                    pageNo = dataJO.optInt("pageNo");
                    pageCount = dataJO.optInt("pageCount");
                    // The number of hot comments sets the scroll target after a sort change and
                    // the header switch in updateHeader.
                    if (dataJO.optJSONArray("hot-comments") != null) {
                        hotCommentCount = dataJO.optJSONArray("hot-comments").length();
                    } else {
                        hotCommentCount = 0;
                    }

                    try {
                        // A first-page load replaces the rows and load-more appends them;
                        // getLiveComment also gets the flag.
                        if (!isAddMore) {
                            comments.clear();
                        }
                        ArrayList<Comment> liveComment = InformationApiService.getLiveComment(dataJO, isAddMore);
                        comments.addAll(liveComment);

                    } catch (JSONException e) {
                        ToastUtils.showLoadFailure(getActivity());
                        listView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        mHeaderView.setVisibility(View.INVISIBLE);
                        e.printStackTrace();
                    }
                    commentAdapter.setComments(comments);
                    commentAdapter.notifyDataSetChanged();
                    // After a sort toggle the list jumps past the hot comments: one extra row, two
                    // when haveAd is set; with 3 hot comments and no ad it selects position 4.
                    if (isSqquenceClick) {
                        if (haveAd) {
                            listView.setSelection(hotCommentCount + 2);
                        } else {
                            listView.setSelection(hotCommentCount + 1);
                        }
                        isSqquenceClick = false;
                    }
                    // true marks a successful refresh; the load-more footer is stopped as well,
                    // because either kind of load may have started this request.
                    listView.stopRefresh(true);
                    listView.stopLoadMore();
                    // An empty result, a first page with no rows for example, hides the floating
                    // header along with the list.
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

            }
            // dataJO is null both for an empty body and for one that failed to parse; both end in
            // the reload view with the loading flag cleared.
            if (dataJO == null) {
                ToastUtils.showLoadFailure(getActivity());
                isDataLoading = false;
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
        }
    };

    /**
     * Floating tag over the list whose visibility follows the list's; updateHeader relabels it and
     * moves it.
     */
    private LinearLayout mHeaderView;
    private TextView mHeadText;
    /**
     * Floor sent as replyFloor2 by clickListener when it opens the comment writer.
     */
    private String replyFloor2; //被回复人楼层
    /**
     * 没有评论的布局
     */
    private View emptyView;
    /**
     * One view that serves as the loading spinner, the network-error view and the reload button.
     */
    private CustomException loadView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, so initView can hand the adapter a non-null list.
        comments = new ArrayList<Comment>();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without a parent; the layout holds the list, floating header, empty view and
        // exception view looked up in initView.
        this.view = inflater.inflate(R.layout.information_article_comment_fragment, null);
        initView(view);
        return view;
    }

    /**
     * 初始化控件
     *
     * @param view 根布局
     */
    private void initView(final View view) {
        this.listView = (PullToRefreshListView) view.findViewById(R.id.information_article_comment_list);
        this.mHeaderView = (LinearLayout) view.findViewById(R.id.comment_top_item_tag);
        this.mHeadText = (TextView) view.findViewById(R.id.comment_top_item_text);
        // Time tag the pull-to-refresh list uses for its refresh time.
        this.listView.setTimeTag("article_comment");

        this.emptyView = view.findViewById(R.id.comment_no_data_view);
        this.loadView = (CustomException) view.findViewById(R.id.exceptionView);
        // The adapter and this fragment share the same comments list, so clearing or appending
        // here changes the rows directly.
        commentAdapter = new CommentLiveAdapter(getActivity(), comments);
        this.listView.setAdapter(commentAdapter);
        this.gestureDetector = new GestureDetector(getActivity(), myGestureListener);
        // Every list touch goes through the gesture detector only to spot upward flings; the
        // detector's result is returned, and every callback of myGestureListener returns false.
        this.listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });
        commentAdapter.setOnChildViewClickListener(childViewClickListener);
        this.listView.setOnScrollListener(scrollListener);
        this.listView.setPullAndRefreshListViewListener(pullAndRefreshlistListener);
        // Load-more is enabled from the start; getData itself stops it when pageNo reaches
        // pageCount.
        this.listView.setPullLoadEnable(true);

        //设置加载失败，点击重新加载的监听。
        this.loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            // Without settings the whole chain from the topic lookup is rerun; otherwise only the
            // first page is fetched again.
            public void reLoad() {
                if (commentInfor == null) {
                    loadCommentInfo();
                } else {
                    getData(false, true);
                }
            }
        });
    }

    /**
     * 手势识别(判断向上快速滑动)
     */
    private GestureDetector gestureDetector;
    /**
     * Header size measured in updateHeader and reused when the header is laid out again at a
     * shifted top.
     */
    private int mHeaderViewHeight;
    private int mHeaderViewWidth;
    /**
     * 评论列表的手势识别
     */
    private android.view.GestureDetector.OnGestureListener myGestureListener = new android.view.GestureDetector.OnGestureListener() {

        @Override
        public boolean onSingleTapUp(final MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(final MotionEvent e) {

        }

        @Override
        public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(final MotionEvent e) {

        }

        // Watches only for a fast upward fling and still returns false, so the list scrolls as
        // usual.
        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
            // e1 can be null when the down event was not seen by the detector.
            if (e1 == null || e2 == null) {
                return false;
            }
            // Negative velocityY is upward movement; a fling faster than 100 pixels per second
            // upward collapses the host's description.
            if (velocityY < -100) {
                ((InformationLiveArticleActivity) getActivity()).closeDescription();// 收起描述
            }
            return false;
        }

        @Override
        public boolean onDown(final MotionEvent e) {
            return false;
        }
    };
    // 下拉刷新与加载更多监听
    private PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshlistListener = new PullToRefreshListView.PullAndRefreshListViewListener() {

        @Override
        public void onLoadMore() {
            // Load-more asks for the page after pageNo, or stops when none is left.
            getData(true, true);
        }

        @Override
        public void onRefresh() {
            // Refresh follows the same rule as the reload button: settings present means only page
            // 1 is fetched again.
            if (commentInfor != null) {
                getData(false, true);
            } else {
                loadCommentInfo();
            }
        }

    };

    // 评论区域监听
    private CommentLiveAdapter.OnChildViewClickListener childViewClickListener = new CommentLiveAdapter.OnChildViewClickListener() {

        /*
         * 支持(顶)数的点击
		 */
        @Override
        public void onSupportViewClick(final Comment comment) {
            // A vote is sent only for comments that carry an id.
            if (!TextUtils.isEmpty(comment.getId())) {
                sendSupport(comment);
            }
        }

        /*
         * 评论楼层的点击
		 */
        @Override
        public void onReplyViewClick(final Comment comment) {
            // Logged-out users go to the login screen and the writer is not opened.
            if (!AccountUtils.isLogin(getActivity())) {
                IntentUtils.startActivity(getActivity(), LoginActivity.class,null);
                return;
            }
            // Request code 1 matches the check in onActivityResult, which reloads the list after a
            // posted reply.
            if (isCanComment()) {
                Bundle data = new Bundle();
                data.putSerializable("articleModel", commentModel);
                data.putString("replyFloor2", comment.getFloor());
                IntentUtils.startActivityForResult(getActivity(),
                        InformatioinArticleCommentWriteActivity.class, data, 1);
            }
        }

		/*
		 * 用户名的点击
		 */
        @Override
        public void onNameViewClick(final Comment comment) {
            // Only comments with a user id open the other user's profile page.
            if (!TextUtils.isEmpty(comment.getUserId())) {
                Bundle data = new Bundle();
                data.putString("userId", comment.getUserId());
                IntentUtils.startActivity(getActivity(),
                        OtherInforCenterMainActivity.class, data);
            }
        }

    };

    /**
     * 进入评论先检查评论权限，有评论权限再进入评论
     *
     * @return 可以评论 true, 否则 false
     */
    private boolean isCanComment() {
        // Missing settings and a forbid-time flag of "1" both block the writer and show a toast.
        if (commentInfor == null) {// 未获取commentInfor,提示无法评论
            ToastUtils.show(getActivity(), "系统出错，暂无法评论！", Toast.LENGTH_SHORT);
            return false;
        }
        if (commentInfor != null && commentInfor.getInForbidTime().equals("1")) {// 如有限制性权限,
            // 不允许评论，提示"该段时间不能评论！"
            ToastUtils.show(getActivity(), "该段时间不能评论！", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * Opens the comment writer for the reply layout, with replyFloor2 and request code 1, once
     * isCanComment allows it.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.information_article_comment_replay_layout:
                    if (isCanComment()) {
                        Bundle data = new Bundle();
                        data.putSerializable("articleModel", commentModel);
                        data.putString("replyFloor2", replyFloor2);
                        IntentUtils.startActivityForResult(getActivity(),
                                InformatioinArticleCommentWriteActivity.class, data, 1);
                    }
                    break;
            }
        }
    };

    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {

        }

        @Override
        public void onScroll(AbsListView absListView, int i, int i1, int i2) {

        }
    };


    /**
     * 判断可以改变评论排序
     *
     * @return true可以改变排序
     */
    boolean canChangeSequence() {
        // Returns false from the start of a getData request until its handler clears
        // isDataLoading, so a new sort order cannot be mixed with a request still in flight.
        return !isDataLoading;
    }

    /**
     * 是否按时间顺序来排序
     *
     * @return true:按照时间顺序排
     */
    boolean isPositiveSequence() {
        // Sequence 1 is ascending by time; it is sent as the reverse parameter.
        return sequence == 1;
    }

    /**
     * 改变排序
     */
    void changeSequence() {
        // Tells getCommentHandler to scroll past the hot comments once the reordered page arrives.
        isSqquenceClick = true;
        // Toggles between 0 and 1, the only two values getData sends as reverse.
        if (sequence == 0) {
            sequence = 1;
        } else {
            sequence = 0;
        }
        // commentModel must be set here; the first page is reloaded only when the known total is
        // not "0".
        if (commentModel.getTotal() != null && !"0".equals(commentModel.getTotal()))
            getData(false, true);
    }
    /**
     * 发帖
     */
    void comment(String replyFloor) {
        // Opens the writer for the host, tagging the request as coming from the live article and
        // adding the reply floor only when one is given.
        if (commentModel != null) {
            Bundle data = new Bundle();
            data.putSerializable("articleModel", commentModel);
            data.putString("from","liveArtcle");
            if (!TextUtils.isEmpty(replyFloor)) {
                data.putString("replyFloor2", replyFloor);
            }
            IntentUtils.startActivityForResult(getActivity(),
                    InformatioinArticleCommentWriteActivity.class, data, 1);
        } else {
            // Without a model the toast tells a network problem apart from an article that has not
            // loaded yet.
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                ToastUtils.showNetworkException(getActivity());
            } else {
                ToastUtils.show(getActivity(), "文章信息未加载，无法评论", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Posts a vote for one comment with cid and sp=1, tagged with TAG, and updates that Comment in
     * place from the returned status.
     */
    private void sendSupport(final Comment comment) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("cid", comment.getId());
        params.put("sp", "1");

        HttpManager.getInstance().asyncRequest(Urls.INFORMATION_ARTICLE_COMMENTS_SEND_SUPPORT_URL,
                new RequestCallBackHandler() {

                    @Override
                    public Object doInBackground(final HttpManager.PCResponse response) {
                        return null;
                    }

                    @Override
                    public void onFailure(final int errorCode, final Exception e) {
                        ToastUtils.exceptionToast(getActivity(), e);
                    }

                    @Override
                    public void onResponse(final Object data, final HttpManager.PCResponse response) {
                        String responseJson = response.getResponse();
                        if (!TextUtils.isEmpty(responseJson)) {
                            JSONObject dataJO = null;
                            try {
                                dataJO = new JSONObject(responseJson);
                            } catch (JSONException e) {
                                ToastUtils.show(getActivity(), "提交错误，请重新提交！", Toast.LENGTH_SHORT);
                                e.printStackTrace();
                            }
                            if (dataJO != null) {
                                // 成功返回{"status":"0"}
                                // 已投过票返回-1
                                String statu = dataJO.optString("status");
                                // Status "0" marks the comment voted, adds one to its count,
                                // redraws and logs an analytics event; "-1" only marks it voted;
                                // any other status changes nothing.
                                if (statu.equals("0")) {
                                    comment.setSupported(true);
                                    comment.setSupport(comment.getSupport() + 1);
                                    commentAdapter.notifyDataSetChanged();
                                    Mofang.onEvent(getActivity(), "顶评论数");
                                } else if (statu.equals("-1")) {
                                    comment.setSupported(true);
                                    commentAdapter.notifyDataSetChanged();
                                    ToastUtils.show(getActivity(), "您已对该评论投过票，不可重复投票!", Toast.LENGTH_SHORT);
                                }
                            }
                        }

                    }
                }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, TAG, null, params);

    }

    /**
     * position is a list index; one is subtracted when haveAd is set, and index 0 or less hides
     * the floating header.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void updateHeader(int position) {
        if (haveAd) {
            position--;
        }
        if (position <= 0) {
            mHeaderView.setVisibility(View.GONE);
        } else {
            mHeaderView.setVisibility(View.VISIBLE);
            // At the rows with the indexes hotCommentCount and hotCommentCount + 1 the header is
            // relabelled, red for hot and blue for latest.
            if (position == hotCommentCount || position == hotCommentCount + 1) {
                mHeaderViewWidth = mHeaderView.getMeasuredWidth();
                mHeaderViewHeight = mHeaderView.getMeasuredHeight();
                int firstVisibelY = listView.getChildAt(0).getBottom();
                int headerLimitY = mHeaderView.getHeight() - 1;
                int headerY = 0;
                if (position == hotCommentCount) {

                    // The header is pushed up as the first visible row scrolls away: header height
                    // 41 gives a limit of 40, and a bottom of 25 gives headerY -15, drawing the
                    // header 15 pixels above the top.
                    if (firstVisibelY < headerLimitY) {
                        headerY = firstVisibelY - headerLimitY;
                    }
                    mHeadText.setText("热门评论");
                    mHeaderView.setBackgroundResource(R.drawable.comment_tag_bg_red);
                } else {
                    mHeadText.setText("最新评论");
                    mHeaderView.setBackgroundResource(R.drawable.comment_tag_bg_blue);
                }
                // The header is laid out again only when its top has moved, keeping the measured
                // width and height.
                if (mHeaderView.getTop() != headerY) {
                    mHeaderView.layout(0,headerY, mHeaderViewWidth, mHeaderViewHeight+headerY);
                    mHeaderView.invalidate();
                }

            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request code 1 with result 1 comes back from the comment writer; the list scrolls to the
        // top and page 1 is fetched again unless the total is "0".
        if (requestCode == 1 && resultCode == 1) {
            listView.smoothScrollToPosition(0);
            if (commentModel.getTotal() != null && !commentModel.getTotal().equals("0")) {
                getData(false, false);
            }
        }
    }
    /**
     * fragment统计
     */
    @Override
    public void onResume() {
        super.onResume();
        // Records a page view for the live-article comment list each time the fragment resumes.
        Mofang.onExtEvent(getActivity(), Config.LIVE_ARTICLE_COMMENT_LIST, "page", null, 0, null, null, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page session together with the fragment's pause.
        Mofang.onPause(getActivity());
    }
}
