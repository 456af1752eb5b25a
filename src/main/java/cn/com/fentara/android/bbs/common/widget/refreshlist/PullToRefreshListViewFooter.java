package cn.com.fentara.android.bbs.common.widget.refreshlist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter}: this package's name for it (layouts and bbs code use this one).
 */
public class PullToRefreshListViewFooter extends cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter {
    public PullToRefreshListViewFooter(Context context) {
        super(context);
    }

    public PullToRefreshListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
