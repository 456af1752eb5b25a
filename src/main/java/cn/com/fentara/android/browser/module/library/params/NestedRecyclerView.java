/*
 * RecyclerView that is slower to claim a touch gesture, so it can sit inside another scrolling
 * container. On each down it records the tracked pointer and that pointer's start point. On a
 * move, it hands the event to RecyclerView's own interception only once the drag passes the touch
 * slop along an axis its layout manager can scroll. Otherwise it returns false and the parent
 * keeps the gesture. mTouchSlop mirrors the slop RecyclerView itself uses, and
 * setScrollingTouchSlop keeps the two in step.
 */
package cn.com.fentara.android.browser.module.library.params;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class NestedRecyclerView extends RecyclerView {

    private static final int INVALID_POINTER = -1;
    private int mInitialTouchX;
    private int mInitialTouchY;
    private int mScrollPointerId = INVALID_POINTER;
    private int mTouchSlop;

    public NestedRecyclerView(Context context) {
        this(context, null);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Only the two platform slop constants update the local copy; any other value leaves
        // mTouchSlop at its previous setting.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = vc.getScaledPagingTouchSlop();
                break;
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = e.getPointerId(0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel.
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_POINTER_DOWN:
                // A newly pressed finger becomes the tracked pointer, and the start point moves to
                // where it touched.
                mScrollPointerId = e.getPointerId(actionIndex);
                mInitialTouchX = (int) (e.getX(actionIndex) + 0.5f);
                mInitialTouchY = (int) (e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE: {
                final int index = e.findPointerIndex(mScrollPointerId);
                // If the tracked pointer is no longer in the event, for example after it lifted,
                // nothing is intercepted.
                if (index < 0) {
                    return false;
                }
                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);
                if (getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    boolean startScroll = false;
                    // Example with a horizontal-only layout manager and slop 8: dx 20, dy 30 fails
                    // because the drag is mostly vertical, so the parent can scroll. dx 30, dy 20
                    // passes. A manager that scrolls both axes only needs the slop to be exceeded.
                    if (getLayoutManager().canScrollHorizontally() && Math.abs(dx) > mTouchSlop
                            && (Math.abs(dx) >= Math.abs(dy) || getLayoutManager().canScrollVertically())) {
                        startScroll = true;
                    }
                    if (getLayoutManager().canScrollVertically() && Math.abs(dy) > mTouchSlop
                            && (Math.abs(dy) >= Math.abs(dx) || getLayoutManager().canScrollHorizontally())) {
                        startScroll = true;
                    }
                    return startScroll ? super.onInterceptTouchEvent(e) : false;
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
