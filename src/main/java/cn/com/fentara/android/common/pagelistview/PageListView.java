/*
 * A ListView that adds a pull-to-refresh footer once at construction and hides it right away.
 * setFooterVisible then shows or hides that footer, and it does nothing when the footer is
 * missing.
 */
package cn.com.fentara.android.common.pagelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

public class PageListView extends ListView {

    private PullToRefreshListViewFooter footer;
    public PageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new PullToRefreshListViewFooter(context);
        addFooterView(footer);
        setFooterVisible(false);
    }

    public void setFooterVisible(boolean isVisible) {
        if (footer != null) {
            if (true == isVisible) {
                footer.show();
            } else {
                footer.hide();
            }
        }
    }
}
