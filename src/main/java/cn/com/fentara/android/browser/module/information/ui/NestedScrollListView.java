package cn.com.fentara.android.browser.module.information.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.com.fentara.android.browser.module.information.ArticleGestureService;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

/**
 * The article page's list: the nested-scrolling article WebView is its first header, the comment
 * header and comments follow. As nested-scrolling parent the list takes what the WebView could
 * not scroll; at its end it loads more comments through a load-more footer; a sideways fling is
 * handed to ArticleGestureService (right swipe = back) of the activity given in setGestureListener.
 */
public class NestedScrollListView extends ListView implements AbsListView.OnScrollListener {

    /** Load-more (and unused pull-refresh) requests plus the list's scroll callbacks. */
    public interface PullAndRefreshListViewListener extends AbsListView.OnScrollListener {
        void onRefresh();

        void onLoadMore();
    }

    private PullAndRefreshListViewListener mListener;
    private PullToRefreshListViewFooter mFooterView;
    private boolean isFooterReady;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    private int mTotalItemCount;
    private int mCurrentTop;
    private GestureDetector mGestureDetector;

    public NestedScrollListView(Context context) {
        super(context);
        init(context);
    }

    public NestedScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NestedScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setNestedScrollingEnabled(true);
        super.setOnScrollListener(this);
        mFooterView = new PullToRefreshListViewFooter(context);
        mFooterView.hide();
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEnablePullLoad && !mPullLoading) {
                    startLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // the footer stays the last footer view and is added once
        if (!isFooterReady) {
            isFooterReady = true;
            addFooterView(mFooterView);
        }
        super.setAdapter(adapter);
    }

    public void setPullAndRefreshListViewListener(PullAndRefreshListViewListener listener) {
        this.mListener = listener;
    }

    /** Side flings over the list go to ArticleGestureService with this activity. */
    public void setGestureListener(final Activity activity) {
        if (activity == null) {
            mGestureDetector = null;
            return;
        }
        mGestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return ArticleGestureService.onFling(activity, e1, e2, velocityX, velocityY);
            }
        });
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!enable) {
            mFooterView.hide();
        } else {
            mPullLoading = false;
            mFooterView.show();
            mFooterView.setState(PullToRefreshListViewFooter.STATE_NORMAL);
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setState(PullToRefreshListViewFooter.STATE_NORMAL);
        }
    }

    /** 显示无更多数据 */
    public void hasNoMore() {
        mPullLoading = false;
        mFooterView.show();
        mFooterView.setState(PullToRefreshListViewFooter.STATE_NO_MORE);
    }

    /** The top offset of the first item as it was at the last scroll of the list. */
    public int getCurrentTop() {
        return mCurrentTop;
    }

    private void startLoadMore() {
        mPullLoading = true;
        mFooterView.show();
        mFooterView.setState(PullToRefreshListViewFooter.STATE_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mListener != null) {
            mListener.onScrollStateChanged(view, scrollState);
        }
        // reached the last item: load more
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && mEnablePullLoad && !mPullLoading
                && getLastVisiblePosition() >= mTotalItemCount - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mTotalItemCount = totalItemCount;
        View first = getChildAt(0);
        if (firstVisibleItem == 0 && first != null) {
            mCurrentTop = first.getTop();
        }
        if (mListener != null) {
            mListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
