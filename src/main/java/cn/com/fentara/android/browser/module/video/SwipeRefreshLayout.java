/*
 * A FrameLayout that acts as nested-scrolling parent for a RecyclerView and turns a drag past the
 * list's top into pull-to-refresh. onNestedPreScroll moves the layout's own scrollY below zero
 * while the list sits at its top. It switches the header between states 0 and 1 depending on
 * whether the pull exceeds the header height. When the touch ends, onStopNestedScroll animates the
 * layout to exactly the header height or back to zero, and computeScroll calls the listener once
 * it rests at the header height. stopRefresh sets state 3 and animates back to zero.
 */
package cn.com.fentara.android.browser.module.video;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewHeader;

public class SwipeRefreshLayout extends FrameLayout implements NestedScrollingParent2 {
    private PullToRefreshListViewHeader mHeaderView;
    private OverScroller scroller;
    /**
     * Multiplier on finger movement while pulling; at 1 the content follows the finger one to one.
     */
    public static final float SCROLL_RATIO = 1f;

    public SwipeRefreshLayout(Context context) {
        super(context);
        init();
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setNestedScrollingEnabled(true);
        scroller = new OverScroller(getContext());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The header must be a descendant with this id, because every scroll callback reads its
        // height.
        mHeaderView = findViewById(R.id.refresh_layout);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Accepts any vertical scroll from any child.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        // Pulled past the header: settle at exactly minus the header height. For example, scrollY
        // -300 with a 200px header animates by 300 - 200 = 100 and ends at -200. Otherwise the
        // layout returns to 0.
        if (getScrollY() < -mHeaderView.getHeight()) {
            scroller.startScroll(0, getScrollY(), 0, -getScrollY() - mHeaderView.getHeight());
            ViewCompat.postInvalidateOnAnimation(SwipeRefreshLayout.this);
        } else {
            scroller.startScroll(0, getScrollY(), 0, -getScrollY());
            ViewCompat.postInvalidateOnAnimation(SwipeRefreshLayout.this);

        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Only finger drags are handled; other scroll types, such as flings, pass straight through
        // to the list.
        if (type == ViewCompat.TYPE_TOUCH) {
            // The cast requires the scrolling target to be a RecyclerView.
            RecyclerView recyclerView = (RecyclerView) target;
            int scrollY = getScrollY();
            // Already pulled down: downward moves (dy < 0) pull further, and upward moves push the
            // layout back up but never past 0.
            if (scrollY < 0) {
                if (dy < 0) {
                    scrollBy(0, (int) (dy * SCROLL_RATIO));
                    consumed[0] = 0;
                    consumed[1] += dy;
                } else if (scrollY + dy <= 0) {
                    scrollBy(0, dy);
                    consumed[0] = 0;
                    consumed[1] += dy;
                } else {

                    // Example: scrollY -20 and dy 30 consumes only 20 by returning to 0, and the
                    // remaining 10 is left for the list to scroll.
                    scrollTo(0, 0);
                    consumed[0] = 0;
                    consumed[1] += getScrollY() - scrollY;
                }
            } else if (scrollY == 0) {
                // At rest, a downward drag starts a pull only once the list cannot scroll up any
                // further.
                if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
                    scrollBy(0, (int) (dy * SCROLL_RATIO));
                    consumed[0] = 0;
                    consumed[1] += dy;
                }
            }
            if (getScrollY() < -mHeaderView.getHeight()) {
                mHeaderView.setState(1);
            } else {
                mHeaderView.setState(0);

            }
        }
    }

    @Override
    public void computeScroll() {
        // Drives the OverScroller animation frame by frame. When it has finished exactly at the
        // header height and the header is not yet in state 2, it switches to state 2 and calls
        // onRefresh once.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(SwipeRefreshLayout.this);
        } else if (getScrollY() == -mHeaderView.getHeight() && mHeaderView.getState() != 2) {
            mHeaderView.setState(2);
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }

    public void stopRefresh() {
        // State 3 ends the refresh; because the layout then animates to 0 rather than the header
        // height, computeScroll does not call onRefresh again.
        mHeaderView.setState(3);
        scroller.startScroll(0, getScrollY(), 0, -getScrollY());
        ViewCompat.postInvalidateOnAnimation(SwipeRefreshLayout.this);
    }


    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;


    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }
}
