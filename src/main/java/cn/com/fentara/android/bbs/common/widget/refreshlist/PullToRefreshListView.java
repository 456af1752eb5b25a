package cn.com.fentara.android.bbs.common.widget.refreshlist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView}: this package's name for it (layouts and bbs code use this one).
 */
public class PullToRefreshListView extends cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView {
    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
