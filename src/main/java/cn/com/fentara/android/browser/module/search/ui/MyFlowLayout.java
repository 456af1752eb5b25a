/*
 * Lays its children out in rows, left to right, and starts a new row when the next child would
 * pass the content width. onMeasure and onLayout both walk the visible children and wrap on x plus
 * child width. The measure pass also records the counts the getters return, so those are only
 * valid after a measure. setChildren replaces all children and wires each tap to the tag listener
 * with the child's index.
 */
package cn.com.fentara.android.browser.module.search.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow layout of the search history tags: children are placed left to right and wrap to a new
 * line when the width is used up. After layout it reports how many lines there are and how many
 * tags fit in the first two (getTwoLineViewCount) and first three lines (getLineViewCount).
 */
public class MyFlowLayout extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(View view, int position);
    }

    private int horizontalSpacing;
    private int verticalSpacing;
    private int lineCount;
    private int twoLineViewCount;
    private int lineViewCount;
    private OnTagClickListener onTagClickListener;

    public MyFlowLayout(Context context) {
        this(context, null);
    }

    public MyFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both gaps are 10dp turned into pixels and rounded. Density 2 gives 20px, and density 1.5
        // gives 15.5, truncated to 15.
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpacing = (int) (10 * density + 0.5f);
        verticalSpacing = (int) (10 * density + 0.5f);
    }

    /** Replaces all children with the given views; each view reports taps with its index. */
    public void setChildren(List<View> views) {
        removeAllViews();
        if (views == null) {
            return;
        }
        List<View> list = new ArrayList<>(views);
        for (int i = 0; i < list.size(); i++) {
            final View child = list.get(i);
            final int position = i;
            // A view can have only one parent, and addView throws IllegalStateException otherwise,
            // so the view is detached first.
            if (child.getParent() instanceof ViewGroup) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            addView(child);
            // Views that already have a click listener keep it and then do not report to the tag
            // listener. The position is the index in the given list, which equals the child index.
            if (!child.hasOnClickListeners()) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTagClickListener != null) {
                            onTagClickListener.onTagClick(v, position);
                        }
                    }
                });
            }
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public int getLineCount() {
        return lineCount;
    }

    public int getTwoLineViewCount() {
        return twoLineViewCount;
    }

    public int getLineViewCount() {
        return lineViewCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int lines = 0;
        int inTwo = 0;
        int inThree = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild takes padding into account but not margins.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            if (lines == 0) {
                lines = 1;
            } else if (x + cw > maxWidth && x > 0) {
                height += lineHeight + verticalSpacing;
                x = 0;
                lineHeight = 0;
                lines++;
            }
            // Take maxWidth 300, 20px spacing and children 100px wide. The second child ends at
            // 220, and the third would reach 340, so it wraps and two children fit per line. The
            // first two lines then hold four children, which becomes twoLineViewCount, and the
            // first three lines hold six.
            if (lines <= 2) {
                inTwo++;
            }
            if (lines <= 3) {
                inThree++;
            }
            x += cw + horizontalSpacing;
            // x includes a trailing gap, which is taken off to get the right edge of the widest
            // line.
            widest = Math.max(widest, x - horizontalSpacing);
            lineHeight = Math.max(lineHeight, ch);
        }
        // The last line has no gap after it. With no visible children, the height stays 0 and
        // lineCount is 0.
        height += lineHeight;
        lineCount = lines;
        twoLineViewCount = inTwo;
        lineViewCount = inThree;
        // An exact width is kept as is. Otherwise the widest line plus padding is requested, and
        // resolveSize caps it by any AT_MOST limit.
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? widthSize : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Wraps by the measure pass's rule, with y starting below the top padding and the
            // sizes measured there.
            if (x + cw > maxWidth && x > 0) {
                y += lineHeight + verticalSpacing;
                x = 0;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            child.layout(left, y, left + cw, y + ch);
            x += cw + horizontalSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
