/*
 * Switches the tab strip between equal shares of the width and natural tab widths. The setting is
 * applied when it changes and again after every rebuild of the tabs, because newly built tabs
 * arrive with their own layout params.
 */
package cn.com.fentara.android.common.widget.pageindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 5.0 style tab indicator whose tabs can share the full width equally
 * ({@link #setTabExtensible(boolean)} true) or keep their own widths and scroll (false).
 */
public class TabExtensiblePageIndicatorFivePointZeroStyle extends TabPageIndicatorFivePointZeroStyle {

    private boolean mTabExtensible;

    public TabExtensiblePageIndicatorFivePointZeroStyle(Context context) {
        this(context, null);
    }

    public TabExtensiblePageIndicatorFivePointZeroStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabExtensible(boolean extensible) {
        mTabExtensible = extensible;
        applyTabWidths();
        requestLayout();
    }

    public boolean isTabExtensible() {
        return mTabExtensible;
    }

    @Override
    protected void onTabsCreated() {
        super.onTabsCreated();
        applyTabWidths();
    }

    private void applyTabWidths() {
        setFillViewport(mTabExtensible);
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            View child = mTabLayout.getChildAt(i);
            // The cast expects every child of the strip to carry LinearLayout layout params.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
            if (mTabExtensible) {
                // Zero width with weight 1 splits the strip evenly: three tabs in 360 pixels get
                // 120 each, less margins.
                lp.width = 0;
                lp.weight = 1;
            } else {
                lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                lp.weight = 0;
            }
            child.setLayoutParams(lp);
        }
        // The strip matches this view's width when extensible, so the weights have space to share.
        mTabLayout.setLayoutParams(new LayoutParams(
                mTabExtensible ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
    }
}
