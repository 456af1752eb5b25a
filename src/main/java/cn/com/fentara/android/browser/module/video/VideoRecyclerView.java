/*
 * Turns scrolling into page requests. On each downward scroll, onScrolled checks whether the last
 * visible item is within PRELOAD_COUNT of the end, and if so it sets the loading flag and calls
 * the listener. The flag blocks further requests until the owner clears it, and setPullLoadEnable
 * turns the whole check off, for example after the last page.
 */
package cn.com.fentara.android.browser.module.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 视频列表 recyclerview，滑动到底部时上拉加载更多（支持瀑布流、网格和线性布局）
 */
public class VideoRecyclerView extends RecyclerView {

    /** Items from the end at which the next page is requested. */
    private static final int PRELOAD_COUNT = 3;

    /**
     * On by default, so a listener alone is enough to start requesting pages.
     */
    private boolean mLoadMoreEnable = true;
    private OnLoadMoreListener mLoadMoreListener;
    /**
     * Set to true before the listener is called; the owner resets it with setIsLoadingData(false)
     * when the page has arrived, else no further load is requested.
     */
    private boolean mIsLoadingData = false;

    public VideoRecyclerView(Context context) {
        super(context);
    }

    public VideoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isIsLoadingData() {
        return mIsLoadingData;
    }

    public VideoRecyclerView setIsLoadingData(boolean isLoadingData) {
        mIsLoadingData = isLoadingData;
        return this;
    }

    /** When false, no load is requested at the end of the list. */
    public void setPullLoadEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only scrolls toward the end (dy > 0) can load. Upward or purely horizontal scrolls, a
        // disabled list, a pending load or a missing listener stop here.
        if (dy <= 0 || !mLoadMoreEnable || mIsLoadingData || mLoadMoreListener == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // An empty list has no children and never asks for more, so the owner must load the first
        // page itself.
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        int lastPos = findLastVisiblePosition(layoutManager);
        // Example: with 20 items the threshold is 17, so a last visible position of 17 or more
        // requests a page. With fewer than 3 items the threshold is negative and any scroll loads.
        if (lastPos >= layoutManager.getItemCount() - PRELOAD_COUNT) {
            // The flag is set before the call so a scroll that arrives while the listener runs
            // cannot request the same page twice; a listener that finishes at once may clear it
            // inside onLoadMore.
            mIsLoadingData = true;
            mLoadMoreListener.onLoadMore();
        }
    }

    private static int findLastVisiblePosition(LayoutManager layoutManager) {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Each span reports its own last visible item; the largest one is taken, starting from
            // -1 so an empty result gives -1.
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int pos : last) {
                max = Math.max(max, pos);
            }
            return max;
        }
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // Any other layout manager gives -1, which reaches the threshold only when there are at
        // most 2 items (2 items: -1 >= -1).
        return -1;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
