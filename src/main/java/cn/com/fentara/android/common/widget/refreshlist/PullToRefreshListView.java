package cn.com.fentara.android.common.widget.refreshlist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;

/**
 * 下拉刷新、上拉加载更多的ListView. Pulling the first row down past the header height and
 * releasing calls {@link PullAndRefreshListViewListener#onRefresh()}; scrolling to the last row
 * calls {@link PullAndRefreshListViewListener#onLoadMore()} while pull-load is enabled. Callers end
 * them with {@link #stopRefresh()} / {@link #stopLoadMore()}.
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

    private float mLastY = -1; // save event y
    private Scroller mScroller; // used for scroll back
    private OnScrollListener mScrollListener; // user's scroll listener

    // the interface to trigger refresh and load more.
    private PullAndRefreshListViewListener mListViewListener;

    // -- header view
    private PullToRefreshListViewHeader mHeaderView;
    private View mHeaderViewContent;
    private int mHeaderViewHeight; // header view's height
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false; // is refreshing.

    // -- footer view
    private PullToRefreshListViewFooter mFooterView;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    private boolean isFooterReady = false;

    // total list items, used to detect is at the bottom of listview.
    private int mTotalItemCount;

    private final static int SCROLL_DURATION = 400; // scroll back duration
    private final static int LAST_REFRESH_TIME = 1000;
    private final static float OFFSET_RADIO = 1.8f;
    private final static String PREFERENCES_FILE = "PullToRefresh";

    private long refreshTime = 0;
    private String timeTag = "";
    private Context context;

    public PullToRefreshListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        this.context = context;
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        mScroller = new Scroller(context, new DecelerateInterpolator());
        // This view stays the list's real scroll listener; setOnScrollListener only stores the
        // caller's listener, and the callbacks forward to it.
        super.setOnScrollListener(this);

        // init header view
        mHeaderView = new PullToRefreshListViewHeader(context);
        mHeaderViewContent = mHeaderView.findViewById(R.id.xlistview_header_content);
        addHeaderView(mHeaderView);

        // init footer view
        mFooterView = new PullToRefreshListViewFooter(context);
        mFooterView.hide();

        mHeaderViewHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        // init header height
        mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (mHeaderViewContent.getHeight() > 0) {
                            mHeaderViewHeight = mHeaderViewContent.getHeight();
                        }
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // make sure the footer is the last footer view, and only add once.
        if (!isFooterReady) {
            isFooterReady = true;
            addFooterView(mFooterView);
        }
        super.setAdapter(adapter);
    }

    public PullToRefreshListViewHeader getmHeaderView() {
        return mHeaderView;
    }

    public PullToRefreshListViewFooter getmFooterView() {
        return mFooterView;
    }

    /**
     * enable or disable pull down refresh feature.
     */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        mHeaderViewContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * enable or disable pull up load more feature.
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!mEnablePullLoad) {
            mFooterView.hide();
        } else {
            mPullLoading = false;
            mFooterView.show();
            mFooterView.setState(PullToRefreshListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * Like {@link #setPullLoadEnable(boolean)}, but when load-more is turned off the footer stays
     * and shows the given footer state (for example 3, no more data).
     */
    public void setPullLoadEnable(boolean enable, int disabledFooterState) {
        setPullLoadEnable(enable);
        if (!enable) {
            mFooterView.show();
            mFooterView.setState(disabledFooterState);
        }
    }

    /**
     * stop refresh after a successful refresh, reset header view.
     */
    public void stopRefresh() {
        stopRefresh(true);
    }

    /**
     * stop refresh, reset header view; a successful refresh is remembered as the last refresh
     * time of this list's time tag.
     */
    public void stopRefresh(boolean success) {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            if (success) {
                setRefreshTime();
            }
            long distance = System.currentTimeMillis() - refreshTime;
            // Keep the refresh header up for at least LAST_REFRESH_TIME ms after the refresh
            // started, so a quick answer does not just flash it.
            if (distance >= LAST_REFRESH_TIME) {
                finishRefreshHeader();
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishRefreshHeader();
                    }
                }, LAST_REFRESH_TIME - distance);
            }
        }
    }

    private void finishRefreshHeader() {
        mHeaderView.setState(PullToRefreshListViewHeader.STATE_COMPLETE);
        resetHeaderHeight();
    }

    /**
     * stop load more, reset footer view.
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setState(PullToRefreshListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * 隐藏底部加载更多
     */
    public void hideFooterView() {
        if (mFooterView != null) {
            mFooterView.hide();
            mFooterView.setState(PullToRefreshListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * 显示无更多数据
     */
    public void hasNoMore() {
        if (mFooterView != null) {
            mPullLoading = false;
            mFooterView.show();
            mFooterView.setState(PullToRefreshListViewFooter.STATE_NO_MORE);
        }
    }

    private void invokeOnScrolling() {
        if (mScrollListener instanceof OnXScrollListener) {
            ((OnXScrollListener) mScrollListener).onXScrolling(this);
        }
    }

    private void updateHeaderHeight(float delta) {
        mHeaderView.setVisiableHeight((int) delta + mHeaderView.getVisiableHeight());
        if (mEnablePullRefresh && !mPullRefreshing) {
            // 未处于刷新状态，更新箭头
            if (mHeaderView.getVisiableHeight() > mHeaderViewHeight) {
                mHeaderView.setState(PullToRefreshListViewHeader.STATE_READY);
            } else {
                mHeaderView.setState(PullToRefreshListViewHeader.STATE_NORMAL);
            }
        }
        setSelection(0); // scroll to top each time
    }

    /**
     * reset header view's height.
     */
    private void resetHeaderHeight() {
        int height = mHeaderView.getVisiableHeight();
        if (height == 0) // not visible.
            return;
        // refreshing and header isn't shown fully. do nothing.
        if (mPullRefreshing && height <= mHeaderViewHeight) {
            return;
        }
        int finalHeight = 0; // default: scroll back to dismiss header.
        // is refreshing, just scroll back to show all the header.
        if (mPullRefreshing && height > mHeaderViewHeight) {
            finalHeight = mHeaderViewHeight;
        }
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        // trigger computeScroll
        invalidate();
    }

    /**
     * Shows the refreshing header and starts a refresh as if the user had pulled.
     */
    public void showHeaderAndRefresh() {
        setSelection(0);
        mPullRefreshing = true;
        mHeaderView.setState(PullToRefreshListViewHeader.STATE_REFRESHING);
        mScroller.startScroll(0, mHeaderView.getVisiableHeight(), 0,
                mHeaderViewHeight - mHeaderView.getVisiableHeight(), SCROLL_DURATION);
        invalidate();
        startRefresh();
    }

    /**
     * Asks the listener for a refresh without showing the header.
     */
    public void refresh() {
        startRefresh();
    }

    private void startRefresh() {
        if (mListViewListener != null) {
            refreshTime = System.currentTimeMillis();
            mListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        mPullLoading = true;
        mFooterView.show();
        mFooterView.setState(PullToRefreshListViewFooter.STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (mHeaderView.getVisiableHeight() > 0 || deltaY > 0)) {
                    // the first item is showing, header has shown or pull down.
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                    invokeOnScrolling();
                }
                break;
            default:
                mLastY = -1; // reset
                if (getFirstVisiblePosition() == 0) {
                    // invoke refresh
                    if (mEnablePullRefresh && !mPullRefreshing
                            && mHeaderView.getVisiableHeight() > mHeaderViewHeight) {
                        mPullRefreshing = true;
                        mHeaderView.setState(PullToRefreshListViewHeader.STATE_REFRESHING);
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mHeaderView.setVisiableHeight(mScroller.getCurrY());
            postInvalidate();
            invokeOnScrolling();
        }
        super.computeScroll();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
        // reached the last item, trigger load more
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                && getLastVisiblePosition() >= mTotalItemCount - 1
                && !mPullLoading && !mPullRefreshing && mEnablePullLoad) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mTotalItemCount = totalItemCount;
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public void setPullAndRefreshListViewListener(PullAndRefreshListViewListener l) {
        mListViewListener = l;
    }

    /**
     * The key under which this list keeps its last refresh time.
     */
    public void setTimeTag(String timeTag) {
        this.timeTag = timeTag == null ? "" : timeTag;
    }

    public String getTimeTag() {
        return timeTag;
    }

    private void setRefreshTime() {
        PreferencesUtils.setPreferences(context, PREFERENCES_FILE, timeTag, System.currentTimeMillis());
    }

    /**
     * The last successful refresh of this list's time tag, in milliseconds; 0 when there was none.
     */
    public long getLastRefreshTimeLong() {
        return PreferencesUtils.getPreference(context, PREFERENCES_FILE, timeTag, 0L);
    }

    /**
     * you can listen ListView.OnScrollListener or this one. it will invoke
     * onXScrolling when header/footer scroll back.
     */
    public interface OnXScrollListener extends OnScrollListener {
        void onXScrolling(View view);
    }

    /**
     * implements this interface to get refresh/load more event.
     */
    public interface PullAndRefreshListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
