/*
 * ScrollView that, on finger lift, reports vertical swipes longer than 50 pixels to a listener
 * while still scrolling normally. A down event records the finger's Y and the up event compares
 * against it, so the two must arrive in that order for the distance to mean anything. The listener
 * is called with true for swipes in either direction.
 */
package cn.com.fentara.android.browser.module.library.serial.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    /**
     * Set to true by any qualifying swipe; nothing in this class sets it back to false.
     */
    boolean isTouchMove = false;
    private  OnScrollChangedListener2 mOnScrollChangedListener2;
    // Y position of the last ACTION_DOWN, compared on ACTION_UP
    private float people2Y = 0;

    public OnScrollChangedListener2 getmOnScrollChangedListener2() {
        return mOnScrollChangedListener2;
    }

    /**
     * Writes the same field as setOnScrollChangedListener2, so whichever setter runs last wins.
     */
    public void setmOnScrollChangedListener2(
            final OnScrollChangedListener2 mOnScrollChangedListener2) {
        this.mOnScrollChangedListener2 = mOnScrollChangedListener2;
    }

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnScrollChangedListener2(
            final OnScrollChangedListener2 mOnScrollChangedListener2) {
        this.mOnScrollChangedListener2 = mOnScrollChangedListener2;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            people2Y = ev.getY();
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {// 当手指抬起的时候，则判断是上拉还是下拉
            float up2Y = ev.getY();
            // Positive when the finger moved up: down at 400, up at 320 gives 80 and takes the
            // first branch; down at 320, up at 400 gives -80, fails it, and the absolute value 80
            // takes the second; moves of 50 or less call nothing.
            float y2Space = people2Y - up2Y;
            float x2Space = Math.abs(up2Y - people2Y);
            if (y2Space > 50) {// 上拉
                isTouchMove = true;
                if (mOnScrollChangedListener2 != null) {
                    mOnScrollChangedListener2.onScrollChanged(isTouchMove);
                }
            } else if (x2Space > 50) {// 下拉
                isTouchMove = true;
                if (mOnScrollChangedListener2 != null) {
                    mOnScrollChangedListener2.onScrollChanged(isTouchMove);
                }
            }
        }

        // The event always reaches ScrollView after the check, so normal scrolling and flinging
        // still happen; the callback runs first.
        return super.onTouchEvent(ev);
    }


    /**
     * In this class isMoved is true on every call.
     */
    public interface OnScrollChangedListener2 {
        public void onScrollChanged(boolean isMoved);
    }
}
