/*
 * ViewPager whose canScrollHorizontally answer can be switched off, either from its
 * ScrollViewPager2 styleable in XML or at runtime.
 */
package cn.com.fentara.android.community.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;

public class ScrollViewPager2 extends ViewPager {

    private boolean mCanScrollHorizontally = true;

    public ScrollViewPager2(Context context) {
        super(context);
    }

    public ScrollViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ty = context.obtainStyledAttributes(attrs, R.styleable.ScrollViewPager2);
        // Index 0 is the first attribute of the styleable, and it defaults to true when absent.
        mCanScrollHorizontally = ty.getBoolean(0, true);
        ty.recycle();
    }

    public void setCanScrollHorizontally(boolean canScrollHorizontally) {
        mCanScrollHorizontally = canScrollHorizontally;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // When switched off it reports false for both directions whatever the current page.
        return mCanScrollHorizontally ? super.canScrollHorizontally(direction) : false;
    }
}
