/*
 * Both touch entry points check one shared flag first. When the flag is false, the pager neither
 * intercepts nor consumes touches. When it is true, ViewPager's handling runs, and any
 * IllegalArgumentException it throws becomes a plain false.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off with {@link #setCanSilde(boolean)}; pages can still
 * be changed in code.
 */
public class FixedViewPager extends ViewPager {

    /**
     * Starts as true, so the pager swipes like a plain ViewPager until setCanSilde(false) is
     * called.
     */
    private boolean canSlide = true;

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSilde(boolean canSlide) {
        this.canSlide = canSlide;
    }

    public boolean isCanSilde() {
        return canSlide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSlide) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Multi-touch pointer index errors inside ViewPager.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture unconsumed, so it goes back to the parent.
        if (!canSlide) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
