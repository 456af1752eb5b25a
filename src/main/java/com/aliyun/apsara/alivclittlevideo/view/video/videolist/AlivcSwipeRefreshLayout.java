/*
 * Extends the pull-to-refresh layout so it takes over a gesture only when the child cannot scroll
 * up and handling is enabled. It records where the finger went down and, once a move goes far
 * enough downward, calls the optional listener and claims the gesture. The start point and drag
 * flag are shared between calls and reset on each down, up or cancel.
 */
package com.aliyun.apsara.alivclittlevideo.view.video.videolist;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class AlivcSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * When false, setCanHandleEvent turns off all interception, so every touch stays with the
     * child.
     */
    private boolean mCanHandleEvent = true;

    public ScrollUpListener getScrollUpListener() {
        return scrollUpListener;
    }

    /**
     * Returns this so calls can be chained.
     */
    public AlivcSwipeRefreshLayout setScrollUpListener(ScrollUpListener scrollUpListener) {
        this.scrollUpListener = scrollUpListener;
        return this;
    }

    private ScrollUpListener scrollUpListener;
    public AlivcSwipeRefreshLayout(Context context) {
        super(context);
    }
    public AlivcSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanHandleEvent(boolean canHandleEvent) {
        mCanHandleEvent = canHandleEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The base class still receives the event, but its result is discarded.
        super.onInterceptTouchEvent(ev);
        if (canChildScrollUp() || !mCanHandleEvent) {
            //如果子类可以上滑，不需要拦截
            return false;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:

                float endY = ev.getY();
                float distanceY = endY - startY;

                Log.i("zeng", "distanceY1 ="+distanceY);
                Log.i("zeng", "distanceY2 ="+distanceY);
                // Example: with a touch slop of 8 the threshold is 20; a 25-pixel downward move
                // passes, but 20.9 truncates to 20 and fails. The listener runs on every
                // qualifying move, not just the first.
                if ((int) distanceY > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 2.5D && distanceY > 0) {
                    if (scrollUpListener != null) {
                        scrollUpListener.onUpScroll();
                    }
                    mIsDragger = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsDragger = false;
                break;
            case MotionEvent.ACTION_UP:
                mIsDragger = false;
                break;
            default:
        }

        // Stays true only after a qualifying move in the current gesture.
        return mIsDragger;
    }

    private boolean mIsDragger;
    private float startY;
    private float startX;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        boolean onTouchEvent = super.onTouchEvent(ev);
        Log.e("test","onTouchEvent"+ onTouchEvent);

        return onTouchEvent;
    }

    public interface ScrollUpListener {
        void onUpScroll();
    }
}
