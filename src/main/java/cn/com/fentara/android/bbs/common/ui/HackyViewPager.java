package cn.com.fentara.android.bbs.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The forum's name for {@link cn.com.fentara.android.common.ui.HackyViewPager} (layouts and bbs
 * code use this one), with a switch for paging by swipe: after setCanScroll(false) the pages only
 * change from code (the publish screen's tabs).
 */
public class HackyViewPager extends cn.com.fentara.android.common.ui.HackyViewPager {

    private boolean canScroll = true;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
