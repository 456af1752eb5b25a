/*
 * Sets item spacing for a list laid out by StaggeredGridLayoutManager. Items in even-indexed spans
 * get 16 dp on both sides, items in odd-indexed spans get 5 dp, and every item gets 10 dp above
 * it. onDraw and onDrawOver only call super, so nothing is drawn.
 */
package cn.com.fentara.android.browser.module.home;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * @Description: 首页推荐流 ItemDecoration
 */
public class HomeRecommendItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The dp values are converted to pixels on each call and cut down to whole pixels by the
        // cast; at density 2.0 they give 32, 10 and 20 px.
        int sideMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, view.getContext().getResources().getDisplayMetrics());
        int spaceMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, view.getContext().getResources().getDisplayMetrics());
        int topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, view.getContext().getResources().getDisplayMetrics());
        // The cast needs a StaggeredGridLayoutManager; any other layout manager's params throw
        // ClassCastException here.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();
        // With two columns, span 0 gets 16 dp on each side and span 1 gets 5 dp, so the gap
        // between columns is 21 dp.
        if (spanIndex % 2 == 0) {
            outRect.left = sideMargin;
            outRect.right = sideMargin;
        } else {
            outRect.left = spaceMargin;
            outRect.right = spaceMargin;
        }
        outRect.top = topMargin;
    }
}
