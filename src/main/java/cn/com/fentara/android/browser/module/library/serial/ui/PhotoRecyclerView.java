/*
 * RecyclerView for a grid that asks for more data when a drag starts near the end of the list. It
 * requires a GridLayoutManager and a LoadMoreAdapter, because both are cast without a check. When
 * a drag begins and the list qualifies, it adds the footer and, if no load is running, marks
 * loading and calls the listener.
 */
package cn.com.fentara.android.browser.module.library.serial.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;

/**
 * 车系相册recyclerview实现上拉加载更多
 */
public class PhotoRecyclerView extends RecyclerView {

    /**
     * 底部加载更多控制开关
     */
    private boolean mLoadMoreEnable = true;
    /**
     * Called at most once per load, because mIsLoadingData blocks further calls until it is
     * cleared.
     */
    private OnLoadMoreListener mLoadMoreListener;
    /**
     * Set to true just before onLoadMore; the caller must reset it with setIsLoadingData(false)
     * when the load ends, or no further load is requested.
     */
    private boolean mIsLoadingData = false;

    public PhotoRecyclerView(Context context) {
        super(context);
    }

    public PhotoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isIsLoadingData() {
        return mIsLoadingData;
    }

    public PhotoRecyclerView setIsLoadingData(boolean isLoadingData) {
        mIsLoadingData = isLoadingData;
        return this;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // The check runs only when a drag starts, not on every scroll step, so a fling that ends
        // at the bottom does not trigger loading by itself.
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {// 开始拖动时检查是否需要加载更多
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) getLayoutManager();
            int lastPos = gridLayoutManager.findLastVisibleItemPosition();

            // Example: with 30 items, the threshold is 27, so a last visible position of 27 or
            // more qualifies; with no attached children nothing happens.
            if ((gridLayoutManager.getChildCount() > 0) && lastPos >= gridLayoutManager.getItemCount() - 3) {
                if (gridLayoutManager.getItemCount() >= gridLayoutManager.getChildCount() && mLoadMoreEnable) {
                    ((LoadMoreAdapter) getAdapter()).addFooter();
                    if (mLoadMoreListener != null && !mIsLoadingData) {
                        mIsLoadingData = true;
                        mLoadMoreListener.onLoadMore();
                    }
                }
            }
        }
    }

    /**
     * When disabled, reaching the end neither adds the footer nor calls the listener.
     */
    public void setPullLoadEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }


    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
