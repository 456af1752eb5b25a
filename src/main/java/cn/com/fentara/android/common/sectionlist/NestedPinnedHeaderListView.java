package cn.com.fentara.android.common.sectionlist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PinnedHeaderListView that scrolls together with a nested-scrolling parent (e.g. a
 * CoordinatorLayout with a collapsing header): nested scrolling is on from the start.
 */
public class NestedPinnedHeaderListView extends PinnedHeaderListView {

    public NestedPinnedHeaderListView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public NestedPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public NestedPinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(true);
    }
}
