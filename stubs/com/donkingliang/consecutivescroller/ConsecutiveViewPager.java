// Stand-in for the ConsecutiveScroller library (com.donkingliang.consecutivescroller), which no registry serves: the members this app calls, written from its callers.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager used inside a ConsecutiveScrollerLayout; here a plain ViewPager. */
public class ConsecutiveViewPager extends ViewPager {

    public ConsecutiveViewPager(Context context) {
        super(context);
    }

    public ConsecutiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
