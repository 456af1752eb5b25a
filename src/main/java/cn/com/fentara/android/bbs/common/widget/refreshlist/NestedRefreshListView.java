package cn.com.fentara.android.bbs.common.widget.refreshlist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh list that takes part in nested scrolling, so it scrolls together with a
 * collapsing header of its parent (CoordinatorLayout / NestedScrollingParent).
 */
public class NestedRefreshListView extends PullToRefreshListView {

    public NestedRefreshListView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public NestedRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public NestedRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(true);
    }
}
