/*
 * A ViewPager whose canScrollHorizontally answers false for every direction, so any view that asks
 * whether it can scroll sideways is told no; all other behaviour is inherited.
 */
package cn.com.fentara.android.browser.module.library.comparison;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    
    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }


}
