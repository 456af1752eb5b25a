package cn.com.fentara.android.browser.module.photo.bigimage;

import android.content.Context;
import android.util.Log;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Scroller that gives a ViewPager's page changes a set duration (setScrollDuration), installed on
 * the pager by initViewPagerScroll in place of the pager's own scroller.
 */
public class ViewPagerScroller extends Scroller {
    private static final String TAG = "ViewPagerScroller";

    /** Duration of a page change in ms. */
    private int mScrollDuration = 250;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDuration(int duration) {
        this.mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    /** Makes this the scroller of the pager (its private "mScroller"). */
    public void initViewPagerScroll(ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            Log.e(TAG, "initViewPagerScroll: " + e);
        }
    }
}
