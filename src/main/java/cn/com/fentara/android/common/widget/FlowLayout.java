/*
 * onMeasure and onLayout walk the children with the same wrapping rule, so layout places children
 * exactly within the size that measure reported. A child starts a new row only if the current row
 * already holds something and the child's width plus margins would pass the width inside the
 * padding. The row limit is checked at each wrap. The layout-params hooks give every child
 * MarginLayoutParams, which both passes cast to.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new row when a row is full. Child margins
 * are honoured and GONE children take no space. With {@link #setRowNum(int)} above 0 only that
 * many rows are shown; children that would start a further row are not laid out.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Zero means no row limit. Both passes treat any value of 0 or less the same way.
     */
    private int mRowNum = 0;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Most rows to show; 0 or less shows all.
     */
    public void setRowNum(int rowNum) {
        // Only a real change requests a new measure and layout pass.
        if (mRowNum != rowNum) {
            mRowNum = rowNum;
            requestLayout();
        }
    }

    public int getRowNum() {
        return mRowNum;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child fits on the first row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int maxWidth = 0;
        int rows = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The used widths are 0, so each child is measured against the full spec rather than
            // the space left in its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (rows == 0) {
                rows = 1;
            }
            // The lineWidth > 0 test lets a child that is wider than the row take a row of its
            // own. Example: with maxLineWidth 100, widths 60, 50 and 120 give three rows: [60],
            // [50], [120].
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // At the limit the loop stops, so later children add no size. The row in progress
                // is still added after the loop.
                if (mRowNum > 0 && rows >= mRowNum) {
                    break;
                }
                maxWidth = Math.max(maxWidth, lineWidth);
                totalHeight += lineHeight;
                rows++;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // Adds the last row, which the loop never closes.
        maxWidth = Math.max(maxWidth, lineWidth);
        totalHeight += lineHeight;

        int width = maxWidth + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps each dimension within an EXACTLY or AT_MOST limit set by the parent.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The row width comes from the final bounds. It matches onMeasure's limit when the parent
        // keeps the measured width.
        int maxLineWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineWidth = 0;
        int lineHeight = 0;
        int rows = 0;
        boolean full = false;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (full) {
                // Beyond the row limit: kept out of sight.
                child.layout(0, 0, 0, 0);
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (rows == 0) {
                rows = 1;
            }
            // This is the same wrap test as in onMeasure. When the limit is hit, full is set, and
            // this child and every later visible child get zero-size bounds.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                if (mRowNum > 0 && rows >= mRowNum) {
                    full = true;
                    child.layout(0, 0, 0, 0);
                    continue;
                }
                rows++;
                // The next row starts below the tallest child of the finished row, margins
                // included.
                y += lineHeight;
                x = getPaddingLeft();
                lineWidth = 0;
                lineHeight = 0;
            }
            // Margins offset the child inside its slot, and x then moves on by the slot's full
            // width.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Copying MarginLayoutParams keeps the margins. Other params carry over only their width
        // and height.
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes ViewGroup convert them through
        // generateLayoutParams. This keeps the casts in onMeasure and onLayout valid.
        return p instanceof MarginLayoutParams;
    }
}
