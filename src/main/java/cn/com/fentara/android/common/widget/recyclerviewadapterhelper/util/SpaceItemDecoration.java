package cn.com.fentara.android.common.widget.recyclerviewadapterhelper.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;

/**
 * Even spacing around the cells of a grid: each cell gets half the space on every side, so two
 * neighbouring cells are {@code space} apart. Header, footer, empty and load-more rows get none.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    /** Grid mode (spanCount > 0): cells of a grid with this many columns, see the 3-argument form. */
    private final int spanCount;
    private final boolean includeEdge;

    public SpaceItemDecoration(int space) {
        this.space = space;
        this.spanCount = 0;
        this.includeEdge = false;
    }

    /**
     * Grid of {@code spanCount} columns whose cells are {@code space} apart; with includeEdge the
     * outer edges get {@code space} too.
     */
    public SpaceItemDecoration(int spanCount, int space, boolean includeEdge) {
        this.space = space;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if (holder != null) {
            int type = holder.getItemViewType();
            if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                    || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.LOADING_VIEW) {
                outRect.set(0, 0, 0, 0);
                return;
            }
        }
        if (spanCount > 0) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;
            if (includeEdge) {
                outRect.left = space - column * space / spanCount;
                outRect.right = (column + 1) * space / spanCount;
                outRect.top = position < spanCount ? space : 0;
                outRect.bottom = space;
            } else {
                outRect.left = column * space / spanCount;
                outRect.right = space - (column + 1) * space / spanCount;
                outRect.top = position >= spanCount ? space : 0;
                outRect.bottom = 0;
            }
            return;
        }
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
