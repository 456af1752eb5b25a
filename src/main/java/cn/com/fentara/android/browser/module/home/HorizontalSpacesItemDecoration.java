/*
 * Sets the left and right offsets of each card in a horizontal RecyclerView from two dp values.
 * RecyclerView calls getItemOffsets for every child; the method reads the card's adapter position
 * and the adapter's item count, and px turns the dp values into pixels with the card's own display
 * metrics. Top and bottom offsets are left as they are passed in.
 */
package cn.com.fentara.android.browser.module.home;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a horizontal card list: edgeDp before the first and after the last card, gapDp
 * between two cards (all in dp).
 */
class HorizontalSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final float edgeDp;
    /**
     * The full gap between two cards; each card takes half of it on each inner side.
     */
    private final float gapDp;

    HorizontalSpacesItemDecoration(float edgeDp, float gapDp) {
        this.edgeDp = edgeDp;
        this.gapDp = gapDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // A child with no adapter position returns here and keeps the offsets it was given.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // With no adapter the count is 0, so count - 1 is -1 and no position matches it; every
        // card then gets half a gap on its right.
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        int edge = px(view, edgeDp);
        // Half the gap goes on each side, so two neighbours add up to the full gap: with gapDp 8
        // each card gets 4dp, 8dp in all.
        int halfGap = px(view, gapDp / 2f);
        // A list with one card gets the edge on both sides, since position 0 is then also count -
        // 1.
        outRect.left = position == 0 ? edge : halfGap;
        outRect.right = position == count - 1 ? edge : halfGap;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 15dp at density 2.75 is 41.25,
     * then 41.75, which gives 41 px.
     */
    private static int px(View view, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                view.getResources().getDisplayMetrics()) + 0.5f);
    }
}
