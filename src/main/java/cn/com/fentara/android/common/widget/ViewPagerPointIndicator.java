package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Page dots under an expression pager; the same view as
 * {@link cn.com.fentara.android.common.rongyun.ViewPagerPointIndicator}, under the name the
 * post and chat screens use.
 */
public class ViewPagerPointIndicator extends cn.com.fentara.android.common.rongyun.ViewPagerPointIndicator {

    public ViewPagerPointIndicator(Context context) {
        super(context);
    }

    public ViewPagerPointIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
