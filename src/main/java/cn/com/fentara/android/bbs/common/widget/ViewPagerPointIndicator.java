package cn.com.fentara.android.bbs.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.common.widget.ViewPagerPointIndicator}: this package's name for it (layouts and bbs code use this one).
 */
public class ViewPagerPointIndicator extends cn.com.fentara.android.common.widget.ViewPagerPointIndicator {
    public ViewPagerPointIndicator(Context context) {
        super(context);
    }

    public ViewPagerPointIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
