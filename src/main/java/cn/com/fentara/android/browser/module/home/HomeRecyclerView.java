package cn.com.fentara.android.browser.module.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List of the home channels that asks for the next page once it has been scrolled to its end.
 * A request is started only while loading more is enabled and no load is running; the page clears
 * the running flag with setIsLoadingData(false) when its data (or failure) arrives. An adapter that
 * is a LoadMoreAdapter shows its footer while loading.
 */
public class HomeRecyclerView extends RecyclerView {

    /**
     * 加载更多监听器
     */
    private OnLoadMoreListener mLoadMoreListener;

    /**
     * 是否可加载更多
     */
    private boolean mLoadMoreEnable = true;

    /**
     * 是否正在加载数据
     */
    private boolean mIsLoadingData = false;

    public HomeRecyclerView(Context context) {
        super(context);
    }

    public HomeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only a scroll towards the end that has reached the bottom loads more.
        if (dy > 0 && !canScrollVertically(1)) {
            loadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && getLayoutManager() != null
                && getLayoutManager().getItemCount() > getLayoutManager().getChildCount()
                && !canScrollVertically(1)) {
            loadMore();
        }
    }

    /**
     * Pages that never call setIsLoadingData(false) get the flag cleared when their adapter
     * changes, that is when the requested data arrived.
     */
    private final AdapterDataObserver mLoadedObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mIsLoadingData = false;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mIsLoadingData = false;
        }
    };

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mLoadedObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mLoadedObserver);
        }
        mIsLoadingData = false;
    }

    private void loadMore() {
        if (!mLoadMoreEnable || mIsLoadingData || mLoadMoreListener == null) {
            return;
        }
        if (getAdapter() instanceof LoadMoreAdapter) {
            ((LoadMoreAdapter) getAdapter()).addFooter();
        }
        // Set after the footer went in, so that only the next data change clears it.
        mIsLoadingData = true;
        mLoadMoreListener.onLoadMore();
    }

    /**
     * 设置是否可以上拉加载更多
     *
     * @param enable 是否可以
     */
    public void setPullLoadEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    /**
     * 设置是否正在加载数据
     */
    public void setIsLoadingData(boolean isLoadingData) {
        mIsLoadingData = isLoadingData;
    }

    public boolean isLoadingData() {
        return mIsLoadingData;
    }

    /**
     * 设置加载更多监听器
     *
     * @param listener 加载更多监听器
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
