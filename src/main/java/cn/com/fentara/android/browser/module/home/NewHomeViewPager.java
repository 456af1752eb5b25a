package cn.com.fentara.android.browser.module.home;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager of the newer home (NewHomeFragment): a HomeViewPager that fills its parent, whose swiping
 * the channel pages switch off while they scroll horizontally themselves.
 */
public class NewHomeViewPager extends HomeViewPager {

    public NewHomeViewPager(Context context) {
        super(context);
        setHeightIntercept(false);
    }

    public NewHomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHeightIntercept(false);
    }
}
