package cn.com.fentara.android.browser.module.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the home channels and of other tab pages.
 * <ul>
 * <li>setCanScroll(false) stops paging by swipe (pages can still be set in code).</li>
 * <li>With height intercept on (the default) and a height that is not fixed by the parent, the
 * pager is as tall as its tallest page; setHeightIntercept(false) keeps ViewPager's own
 * measuring, for pagers that fill their parent.</li>
 * </ul>
 */
public class HomeViewPager extends ViewPager {

    private boolean canScroll = true;
    private boolean heightIntercept = true;

    public HomeViewPager(Context context) {
        super(context);
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    public void setHeightIntercept(boolean heightIntercept) {
        if (this.heightIntercept != heightIntercept) {
            this.heightIntercept = heightIntercept;
            requestLayout();
        }
    }

    public boolean isHeightIntercept() {
        return heightIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightIntercept && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
