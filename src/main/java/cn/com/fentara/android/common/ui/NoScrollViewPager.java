package cn.com.fentara.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ViewPager that never reports horizontal scroll, under the name the expert list uses (see
 * cn.com.fentara.android.browser.module.library.comparison.NoScrollViewPager).
 */
public class NoScrollViewPager extends cn.com.fentara.android.browser.module.library.comparison.NoScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
