/*
 * Draws the theme's list divider after the rows of a RecyclerView and reserves matching space for
 * it. getItemOffsets adds the divider size below each row (vertical) or to its right (horizontal),
 * and onDraw paints the drawable into that gap. Both use the same hasDivider check, so a row gets
 * its space and its divider together. The last row gets them only when drawLast is set.
 */
package cn.com.fentara.android.browser.module.superlist;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows of a linear RecyclerView, drawn with the theme's list divider. The
 * orientation is the layout manager's; drawLast also draws a divider after the last row.
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    /**
     * Compared only with LinearLayoutManager.VERTICAL; any other value is treated as horizontal.
     */
    private final int mOrientation;
    private final boolean mDrawLast;

    public CustomItemDecoration(Context context, int orientation, boolean drawLast) {
        // If the theme has no listDivider, mDivider is null: onDraw returns at once and size() is
        // 0, so no space is reserved.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
        mDrawLast = drawLast;
    }

    /** Uses the given drawable as the divider (its intrinsic height/width is the divider size). */
    public void setDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Rows being removed report NO_POSITION and get nothing. With 5 items and drawLast false,
        // positions 0 to 3 get dividers and position 4 does not.
        return position != RecyclerView.NO_POSITION && (mDrawLast || position < count - 1);
    }

    private int size() {
        if (mDivider == null) {
            return 0;
        }
        // At least 1 px, so a drawable with no intrinsic size (reported as -1) still shows as a
        // hairline.
        return mOrientation == LinearLayoutManager.VERTICAL
                ? Math.max(1, mDivider.getIntrinsicHeight()) : Math.max(1, mDivider.getIntrinsicWidth());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // Starts below the child's bottom margin, which is where the gap from
                // getItemOffsets begins.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(left, top, right, top + size());
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, top, left + size(), bottom);
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size());
        } else {
            // The gap goes on the right of each row, matching where onDraw places the divider in
            // horizontal mode.
            outRect.set(0, 0, size(), 0);
        }
    }
}
