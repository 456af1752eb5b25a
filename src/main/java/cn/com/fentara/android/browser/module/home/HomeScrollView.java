package cn.com.fentara.android.browser.module.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling content of the home tab (header, focus pictures and the channel pager). It takes
 * part in nested scrolling with the pull-to-refresh HomeRelativeLayout around it; asked to go to
 * the top (a repeated tab tap), it scrolls back to its start, and HomeRelativeLayout then opens the
 * refresh header.
 */
public class HomeScrollView extends NestedScrollView implements HomeScrollChange {

    public HomeScrollView(Context context) {
        super(context);
    }

    public HomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollToTop() {
        if (getScrollY() != 0) {
            scrollTo(0, 0);
        }
    }
}
