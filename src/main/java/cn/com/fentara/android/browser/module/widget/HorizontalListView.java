/*
 * An AdapterView that builds every row from the adapter at once in rebuildChildren, measures each
 * at its natural width, and places the rows left to right in onLayout, shifted by scrollX. A
 * GestureDetector fed from dispatchTouchEvent turns drags into scrollToX calls, which clamp to
 * maxScrollX and request a new layout, and turns taps into OnItemClickListener calls. Any adapter
 * change rebuilds all rows, and the next layout recomputes maxScrollX and pulls scrollX back into
 * range.
 */
package cn.com.fentara.android.browser.module.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list that lays its adapter's rows out side by side and scrolls horizontally. Rows are all
 * created (no recycling), which suits the short lists it serves; a tap on a row reaches the
 * OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * How far the content is shifted left, in px. scrollToX keeps it within [0, maxScrollX]; the
     * View's own scroll offset is not used.
     */
    private int scrollX;
    /**
     * Recomputed on each layout; it is 0 before the first layout, so a scroll requested earlier
     * stays at 0.
     */
    private int maxScrollX;
    private final GestureDetector gestureDetector;

    /**
     * Both changes and invalidation rebuild every row. scrollX is kept and clamped at the next
     * layout if the content shrank.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildChildren();
        }

        @Override
        public void onInvalidated() {
            rebuildChildren();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes the detector go on to report scrolls and taps for
                // this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, so a 30 px drag left adds 30
                // to scrollX and moves the rows left.
                scrollToX(scrollX + (int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Row bounds already include the -scrollX shift from onLayout, so the raw touch
                // position can be compared with them directly.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        OnItemClickListener listener = getOnItemClickListener();
                        if (listener != null) {
                            // The child index equals the adapter position, because rebuildChildren
                            // adds one child per position, in order.
                            listener.onItemClick(HorizontalListView.this, child, i, adapter.getItemId(i));
                        }
                        return true;
                    }
                }
                // A tap in padding or past the last row reports nothing.
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered so its later changes no longer rebuild this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // A new adapter always starts scrolled fully left.
        scrollX = 0;
        rebuildChildren();
    }

    private void rebuildChildren() {
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // No convertView is passed, so every rebuild creates each row anew.
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Rows without their own params get wrap-content width and full height;
                    // onMeasure still caps their height at the inner height.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // Adding without a layout request per row; the single requestLayout after the loop
                // covers all rows.
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        // No selection is tracked, so there is never a selected view.
        return null;
    }

    @Override
    public void setSelection(int position) {
        if (position >= 0 && position < getChildCount()) {
            // Adding scrollX to the row's shifted left edge gives its content offset plus
            // paddingLeft, so the row ends up at the view's left edge unless maxScrollX stops it
            // sooner.
            scrollToX(getChildAt(position).getLeft() + scrollX);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Rows may be as wide as they like but no taller than the inner height, so each keeps its
        // natural width.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom()), MeasureSpec.AT_MOST);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            tallest = Math.max(tallest, child.getMeasuredHeight());
        }
        // With an exact height the view keeps it; otherwise it wraps to the tallest row plus
        // vertical padding. The width always comes from super.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), tallest + getPaddingTop() + getPaddingBottom());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Starting x is moved left by scrollX, so the first rows slide out past the left padding
        // as the list scrolls.
        int x = getPaddingLeft() - scrollX;
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            // Every row is top-aligned at paddingTop and keeps its own measured height.
            child.layout(x, getPaddingTop(), x + width, getPaddingTop() + child.getMeasuredHeight());
            x += width;
            contentWidth += width;
        }
        // Example: three rows of 120 px give 360 px of content; in a 300 px view with 10 px
        // padding on each side the inner width is 280, so maxScrollX is 80. Content narrower than
        // the inner width gives 0.
        maxScrollX = Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
        // After rows are removed the old scrollX can exceed the new maximum; clamping it requests
        // one more layout.
        if (scrollX > maxScrollX) {
            scrollToX(maxScrollX);
        }
    }

    private void scrollToX(int x) {
        // Clamped to the content, for example x = 95 with maxScrollX 80 gives 80 and x = -5 gives
        // 0.
        int target = Math.max(0, Math.min(x, maxScrollX));
        // An unchanged target requests no layout, so dragging against either end does no extra
        // work.
        if (target != scrollX) {
            scrollX = target;
            requestLayout();
        }
    }

    /** Rows keep their own touches; the strip also reads every event for drags and taps. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // super runs first so rows still get their own touches. The detector sees every event
        // regardless, and its true from onDown keeps the whole gesture coming to this view.
        boolean handled = super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev) || handled;
    }
}
