package cn.com.fentara.android.common.widget.recyclerviewadapterhelper.listener;

import android.view.View;

import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;

/**
 * Add with RecyclerView.addOnItemTouchListener: reports taps on a row's registered child views
 * to {@link #onSimpleItemChildClick}; whole-row taps are not reported.
 */
public abstract class OnItemChildClickListener extends SimpleClickListener {

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only child-view taps are this listener's concern.
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemChildClick(adapter, view, position);
    }

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
