// Stand-in for the ConsecutiveScroller library (com.donkingliang.consecutivescroller), which no registry serves: the members this app calls, written from its callers.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical container that stacks its children and scrolls them as one column. A drag goes to
 * this layout while it can still scroll that way (up: until its end; down: unless the touched
 * child can still scroll back itself), otherwise to the child. Children whose layout params say
 * isSticky (attribute layout_isSticky) stay pinned at the top once scrolled past.
 */
public class ConsecutiveScrollerLayout extends ViewGroup {
    private static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1, SCROLL_STATE_SETTLING = 2;

    /** Told of every scroll position change and of every scroll state change. */
    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    private final OverScroller scroller;
    private final int touchSlop, minFlingVelocity, maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private OnScrollChangeListener onScrollChangeListener;
    private int contentHeight;
    private int scrollState = SCROLL_STATE_IDLE;
    private float downX, downY, lastY;
    private boolean dragging;
    private boolean permanent;
    private View currentStickyView;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setChildrenDrawingOrderEnabled(true);
        setVerticalScrollBarEnabled(true);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        onScrollChangeListener = listener;
    }

    /** Told whenever the set of sticky children pinned in permanent mode changes (in order). */
    public interface OnPermanentStickyChangeListener {
        void onStickyChange(List<View> mCurrentStickyViews);
    }

    private OnPermanentStickyChangeListener onPermanentStickyChangeListener;
    private final List<View> currentStickyViews = new ArrayList<>();

    public void setOnPermanentStickyChangeListener(OnPermanentStickyChangeListener listener) {
        onPermanentStickyChangeListener = listener;
    }

    /** Scrolls smoothly so that {@code view} starts {@code offset} pixels below the top. */
    public void smoothScrollToChildWithOffset(View view, int offset) {
        int top = 0;
        View current = view;
        while (current != null && current != this) {
            top += current.getTop();
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        if (current != this) return;
        if (!scroller.isFinished()) scroller.abortAnimation();
        int target = Math.max(0, Math.min(top - offset, maxScrollY()));
        scroller.startScroll(0, getScrollY(), 0, target - getScrollY());
        setScrollState(SCROLL_STATE_SETTLING);
        postInvalidateOnAnimation();
    }

    /** With permanent set, every sticky child scrolled past stays pinned, stacked in order. */
    public void setPermanent(boolean permanent) {
        this.permanent = permanent;
        updateSticky();
    }

    public View getCurrentStickyView() {
        return currentStickyView;
    }

    /** Scrolls so that {@code view} (a child or a view inside one) starts at the top. */
    public void scrollToChild(View view) {
        int top = 0;
        View current = view;
        while (current != null && current != this) {
            top += current.getTop();
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        if (current != this) return;
        if (!scroller.isFinished()) scroller.abortAnimation();
        scrollTo(0, top);
        setScrollState(SCROLL_STATE_IDLE);
    }

    private int maxScrollY() {
        return Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, maxScrollY())));
    }

    @Override
    public int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    public int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    public int computeVerticalScrollExtent() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int total = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            int childHeightSpec;
            if (lp.height == LayoutParams.MATCH_PARENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, height - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
            } else if (lp.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(childWidthSpec, childHeightSpec);
            total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        contentHeight = total;
        setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(total + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            top += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        scrollTo(0, getScrollY());
        updateSticky();
    }

    private void updateSticky() {
        int pinnedTop = getScrollY() + getPaddingTop();
        View sticky = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || !((LayoutParams) child.getLayoutParams()).isSticky) continue;
            if (child.getTop() < pinnedTop) {
                child.setTranslationY(pinnedTop - child.getTop());
                if (permanent) pinnedTop += child.getHeight();
                if (sticky != null && !permanent) sticky.setTranslationY(0);
                sticky = child;
            } else {
                child.setTranslationY(0);
            }
        }
        if (sticky != currentStickyView) {
            currentStickyView = sticky;
            invalidate();
        }
        if (permanent) {
            List<View> stuck = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE && ((LayoutParams) child.getLayoutParams()).isSticky
                        && child.getTranslationY() > 0) {
                    stuck.add(child);
                }
            }
            if (!stuck.equals(currentStickyViews)) {
                currentStickyViews.clear();
                currentStickyViews.addAll(stuck);
                if (onPermanentStickyChangeListener != null) {
                    onPermanentStickyChangeListener.onStickyChange(new ArrayList<>(currentStickyViews));
                }
            }
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        int stickyIndex = currentStickyView != null ? indexOfChild(currentStickyView) : -1;
        if (stickyIndex < 0) return drawingPosition;
        if (drawingPosition == childCount - 1) return stickyIndex;
        return drawingPosition >= stickyIndex ? drawingPosition + 1 : drawingPosition;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
        if (onScrollChangeListener != null) onScrollChangeListener.onScrollChange(this, t, oldt, scrollState);
    }

    private void setScrollState(int state) {
        if (scrollState == state) return;
        scrollState = state;
        if (onScrollChangeListener != null) onScrollChangeListener.onScrollChange(this, getScrollY(), getScrollY(), state);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (scrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    private boolean childCanScrollBack(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float top = child.getTop() + child.getTranslationY() - getScrollY();
            if (child.getVisibility() == VISIBLE && y >= top && y < top + child.getHeight()
                    && x >= child.getLeft() && x < child.getRight()) {
                return child.canScrollVertically(-1);
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = !scroller.isFinished();
                if (dragging) {
                    scroller.abortAnimation();
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    // A drag this layout does not take goes to the touched child, which then
                    // scrolls on its own. In this stub the content of a scrollable child, such as
                    // a list, never scrolls as part of one continuous column with its siblings,
                    // unlike the library, whose main feature is exactly that.
                    boolean canScroll = dy < 0 ? getScrollY() < maxScrollY()
                            : getScrollY() > 0 && !childCanScrollBack(downX, downY);
                    if (canScroll) {
                        dragging = true;
                        lastY = ev.getY();
                        setScrollState(SCROLL_STATE_DRAGGING);
                        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) setScrollState(SCROLL_STATE_IDLE);
                dragging = false;
                break;
        }
        return dragging;
    }

    /**
     * Unlike the library, which takes part in Android nested scrolling with its parent and
     * children, this stub only scrolls itself from raw touch events and never dispatches nested
     * scroll or fling to other views.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    scrollBy(0, (int) (lastY - ev.getY()));
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, maxScrollY());
                    setScrollState(SCROLL_STATE_SETTLING);
                    postInvalidateOnAnimation();
                } else {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                dragging = false;
                return true;
        }
        return true;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public boolean isSticky;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // read by name: the attribute is declared by the app's resources, not by this stand-in
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                // Only layout_isSticky is read here; any other child attributes the library
                // defines for its layout params are ignored by this stub.
                if ("layout_isSticky".equals(attrs.getAttributeName(i))) {
                    isSticky = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
