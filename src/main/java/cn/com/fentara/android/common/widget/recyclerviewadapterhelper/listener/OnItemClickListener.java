package cn.com.fentara.android.common.widget.recyclerviewadapterhelper.listener;

import android.view.View;

import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;

/**
 * Add with RecyclerView.addOnItemTouchListener: reports taps on data rows to
 * {@link #onSimpleItemClick}; taps on registered child views are not reported.
 */
public abstract class OnItemClickListener extends SimpleClickListener {

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemClick(adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only whole-row taps are this listener's concern.
    }

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);
}
