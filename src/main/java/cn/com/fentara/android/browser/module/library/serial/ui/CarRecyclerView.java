/*
 * Adds load-more to RecyclerView: when the user starts a drag while the last item is visible, the
 * adapter's footer is added and the registered listener is asked for more items. It needs a
 * LinearLayoutManager and a LoadMoreAdapter, since onScrollStateChanged casts to both.
 */
package cn.com.fentara.android.browser.module.library.serial.ui;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;

public class CarRecyclerView extends RecyclerView {

    /**
     * 加载更多监听器
     */
    private OnLoadMoreListener mLoadMoreListener;

    /**
     * 是否可加载更多
     */
    private boolean mLoadMoreEnable = true;

    public CarRecyclerView(Context context) {
        super(context);
    }

    public CarRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // 拖动到最后一项且可加载更多时，加载更多
        LinearLayoutManager layoutManager;
        // Checked only when a drag begins, so each new drag at the end fires again while loading
        // is enabled. With 20 items, 8 attached children and item 19 last visible it fires; with 6
        // items that all fit, total is not above count and it does not.
        if (state == SCROLL_STATE_DRAGGING) {
            layoutManager = (LinearLayoutManager) getLayoutManager();
            int last = layoutManager.findLastVisibleItemPosition();
            int count = layoutManager.getChildCount();
            int total = layoutManager.getItemCount();
            if (count > 0 && last >= total - 1 && ((total > count)) && mLoadMoreEnable) {
                ((LoadMoreAdapter) getAdapter()).addFooter();
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    /**
     * 设置是否可以上拉加载更多
     *
     * @param enable 是否可以
     */
    public void setPullLoadEnable(boolean enable) {
        mLoadMoreEnable = enable;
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
