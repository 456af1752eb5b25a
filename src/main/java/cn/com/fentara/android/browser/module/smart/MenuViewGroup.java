/*
 * Lays out its children in a grid of four equal-width columns, filled left to right and then top
 * to bottom, with a fixed gap between rows. onMeasure gives every child exactly one cell's width
 * and lets it choose its own height; the height of each row is the height of its tallest child.
 * onLayout then places each child at the left edge of its cell using those measured sizes, so it
 * depends on a measure pass having run at the same width.
 */
package cn.com.fentara.android.browser.module.smart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One page of the assistant's tool menu: children are laid out in a grid of COLUMNS equal columns,
 * row by row (eight tools make two rows of four). The page fills the width of its list.
 */
public class MenuViewGroup extends ViewGroup {

    private static final int COLUMNS = 4;
    /**
     * Gap between rows in pixels: 12dp rounded to the nearest pixel, e.g. 12 * 3.0 + 0.5 = 36.5,
     * giving 36 px at density 3.0.
     */
    private int rowSpacing;

    public MenuViewGroup(Context context) {
        this(context, null);
    }

    public MenuViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowSpacing = (int) (12 * context.getResources().getDisplayMetrics().density + 0.5f);
        // Gives the page RecyclerView params before it is added, so as a list item it spans the
        // full width and wraps its height.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division: a 1080 px width with 20 px padding on each side gives (1080 - 40) / 4
        // = 260 px per cell, and any remainder stays unused at the right.
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(cellWidth, 0), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // A row closes on every fourth child or on the last child, so a short final row still
            // counts. The gap is added after every row except the last; e.g. six children close
            // rows at i = 3 and i = 5.
            boolean rowEnd = (i % COLUMNS == COLUMNS - 1) || i == count - 1;
            if (rowEnd) {
                height += rowHeight + (i == count - 1 ? 0 : rowSpacing);
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        int top = getPaddingTop();
        int rowHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int column = i % COLUMNS;
            int left = getPaddingLeft() + column * cellWidth;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // Only full rows move top down, which matches onMeasure, because a partial row can
            // only be the last one.
            if (column == COLUMNS - 1) {
                top += rowHeight + rowSpacing;
                rowHeight = 0;
            }
        }
    }
}
