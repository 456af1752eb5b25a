/*
 * Makes a WebView a NestedScrollingChild2 by keeping its own NestedScrollingChildHelper and
 * routing every interface method to it. onTouchEvent drives the exchange for a vertical drag:
 * ACTION_DOWN starts a nested scroll, and each ACTION_MOVE first offers the drag to the parent,
 * lets the WebView scroll by what remains, then reports the scrolled and leftover distance.
 * ACTION_UP or ACTION_CANCEL stops the nested scroll. The WebView is fed a copy of each event
 * shifted by how far the parent has moved it in the window, so the page sees steady coordinates
 * while the view itself moves. A HasTwoLevelAd check that answers false sends the touch straight
 * to BaseWebView with no nested scrolling.
 */
package cn.com.fentara.android.common.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * BaseWebView that takes part in nested scrolling (inside the channel pages' SmartRefreshLayout):
 * a vertical drag is offered to the nested-scrolling parent first, the WebView scrolls by what is
 * left, and what the page could not scroll goes back to the parent. Whether a page has a two-level
 * ad above it is asked through HasTwoLevelAd; without one the drag stays with the WebView alone.
 */
public class NestedScrollingBaseWebView2 extends BaseWebView implements NestedScrollingChild2 {

    /** Answers whether the page sits under a two-level ad that the parent opens on pull-down. */
    public interface HasTwoLevelAd {
        boolean hasTwoLevelAd();
    }

    /**
     * Null only while a superclass constructor runs, before this field is assigned; the null
     * checks below cover calls made that early.
     */
    private final NestedScrollingChildHelper mChildHelper;
    /**
     * Reused out-arrays for the helper. Index 1 holds the vertical value: the distance the parent
     * consumed, and how far the view moved in the window.
     */
    private final int[] mScrollConsumed = new int[2];
    private final int[] mScrollOffset = new int[2];
    /**
     * Raw y of the previous event, corrected for the view's own movement so that the next delta is
     * measured in the same frame.
     */
    private int mLastY;
    /**
     * Total window shift of the view during the current gesture. It is reset on ACTION_DOWN and
     * added to each event copy.
     */
    private int mNestedOffsetY;
    private HasTwoLevelAd mHasTwoLevelAd;

    public NestedScrollingBaseWebView2(Context context) {
        this(context, null);
    }

    public NestedScrollingBaseWebView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollingBaseWebView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    public void setHasTwoLevelAd(HasTwoLevelAd hasTwoLevelAd) {
        this.mHasTwoLevelAd = hasTwoLevelAd;
    }

    /**
     * True when no checker is set or when the checker reports an ad; only a checker answering
     * false turns nested scrolling off.
     */
    private boolean nestedScrollWanted() {
        return mHasTwoLevelAd == null || mHasTwoLevelAd.hasTwoLevelAd();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mChildHelper == null || !nestedScrollWanted()) {
            return super.onTouchEvent(ev);
        }
        // Works on a copy so the shifted location never reaches the caller's event; the copy is
        // recycled before returning.
        MotionEvent event = MotionEvent.obtain(ev);
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mNestedOffsetY = 0;
        }
        event.offsetLocation(0, mNestedOffsetY);
        final int y = (int) ev.getY();
        boolean result;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
                result = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE: {
                // Positive when the finger moves up. Example: a finger moving from y 300 to 270
                // gives 30. If the parent consumes 10, 20 is left for the page; if the page
                // scrolls only 15 before its end, 5 is reported as unconsumed for the parent to
                // take.
                int deltaY = mLastY - y;
                if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset, ViewCompat.TYPE_TOUCH)) {
                    deltaY -= mScrollConsumed[1];
                    event.offsetLocation(0, mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                }
                // Subtracts the view's movement so the next delta is not inflated by the parent
                // moving the view under the finger.
                mLastY = y - mScrollOffset[1];
                int oldY = getScrollY();
                result = super.onTouchEvent(event);
                // What the WebView really scrolled is measured from getScrollY, since
                // super.onTouchEvent does not return a distance.
                int scrolledY = getScrollY() - oldY;
                int unconsumedY = deltaY - scrolledY;
                if (dispatchNestedScroll(0, scrolledY, 0, unconsumedY, mScrollOffset, ViewCompat.TYPE_TOUCH)) {
                    event.offsetLocation(0, mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                    mLastY -= mScrollOffset[1];
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                result = super.onTouchEvent(event);
                // Other actions, such as a second pointer, go through unchanged and keep the
                // nested scroll running.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    stopNestedScroll(ViewCompat.TYPE_TOUCH);
                }
                break;
        }
        event.recycle();
        return result;
    }

    // NestedScrollingChild / NestedScrollingChild2

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        if (mChildHelper != null) {
            mChildHelper.setNestedScrollingEnabled(enabled);
        } else {
            super.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper != null ? mChildHelper.isNestedScrollingEnabled() : super.isNestedScrollingEnabled();
    }

    /**
     * In the helper, the start, stop, hasNestedScrollingParent and dispatch forms without a type
     * argument act on the touch type, the one onTouchEvent uses.
     */
    @Override
    public boolean startNestedScroll(int axes) {
        return mChildHelper.startNestedScroll(axes);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return mChildHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll() {
        mChildHelper.stopNestedScroll();
    }

    @Override
    public void stopNestedScroll(int type) {
        mChildHelper.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return mChildHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
