/*
 * Static helpers that install a layout manager or an item decoration on a RecyclerView. Each init
 * method replaces the view's layout manager with a non-reversed vertical list, horizontal list,
 * grid or staggered grid. Grid and staggered variants take the span count from margeCount, and
 * context comes from the argument or from the view itself. The divider methods add decorations
 * rather than replace them, so calling one twice stacks two decorations on the same view.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.fentara.android.browser.widget.adapter.DividerItemDecorator;
import cn.com.fentara.android.browser.widget.adapter.PaddingtemDecorator;

public final class Recyclers {

    public static final void initRecyclerLinear(Context context, RecyclerView mView) {
        mView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    public static final void initRecyclerLinear(RecyclerView mView) {
        mView.setLayoutManager(new LinearLayoutManager(mView.getContext(), RecyclerView.VERTICAL, false));
    }

    public static final void initRecyclerHorizontaLLinear(RecyclerView view) {
        view.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }


    /**
     * margeCount is the span count; GridLayoutManager throws IllegalArgumentException when it is
     * below 1.
     */
    public static final void initRecyclerGrid(Context context, RecyclerView mView, int margeCount) {
        mView.setLayoutManager(new GridLayoutManager(context, margeCount, RecyclerView.VERTICAL, false));
    }

    public static final void initRecyclerGrid(RecyclerView mView, int margeCount) {
        mView.setLayoutManager(new GridLayoutManager(mView.getContext(), margeCount, RecyclerView.VERTICAL, false));
    }

    public static final void initRecyclerStaggered(RecyclerView mView, int margeCount) {
        // StaggeredGridLayoutManager needs no context; margeCount sets the number of columns.
        mView.setLayoutManager(new StaggeredGridLayoutManager(margeCount, RecyclerView.VERTICAL));
    }


    public static final void setDivider(RecyclerView mView) {
        Log.d("Recyclers", "setDivider: " + mView.toString());
        // Same result as setDivider(mView, false), with a debug log of the view added.
        mView.addItemDecoration(new DividerItemDecorator(false));
    }

    public static final void setDivider(RecyclerView mView, boolean isLast) {
        mView.addItemDecoration(new DividerItemDecorator(isLast));
    }

    public static final void setPaddingDivider(RecyclerView mView, boolean isLast, int leftPadding, int rightPadding) {
        mView.addItemDecoration(new PaddingtemDecorator(isLast, leftPadding, rightPadding));
    }

    public static final void setPaddingDivider(RecyclerView mView, int commPadding) {
        // Passes true for isLast together with a single padding value.
        mView.addItemDecoration(new PaddingtemDecorator(true, commPadding));
    }

}
