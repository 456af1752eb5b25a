/*
 * ViewPager whose swipe paging can be switched off. While mIsCanScroll is false, both touch
 * handling and interception return false, so swipes neither change the page nor are consumed here.
 * Only touch input is overridden, so page changes made in code still go through the base
 * ViewPager.
 */
package com.aliyun.svideo.editor.pcwidget.indicator;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SlidingControlViewPager extends ViewPager {

    /**
     * Defaults to true, so the pager behaves like a plain ViewPager until setCanScroll(false) is
     * called.
     */
    private boolean mIsCanScroll = true;


    public SlidingControlViewPager(Context context) {
        super(context);
    }


    public SlidingControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mIsCanScroll) {
            return super.onTouchEvent(ev);
        }
        return false;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mIsCanScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }


    public boolean isCanScroll() {
        return mIsCanScroll;
    }


    public void setCanScroll(boolean isCanScroll) {
        this.mIsCanScroll = isCanScroll;
    }

}
