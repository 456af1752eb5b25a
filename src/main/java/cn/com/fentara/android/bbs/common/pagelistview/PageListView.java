/*
 * A ListView that adds a loading footer when it is built and starts with that footer hidden. The
 * paging helper calls setFooterVisible to show the footer while a page loads and to hide it again
 * afterwards.
 */
package cn.com.fentara.android.bbs.common.pagelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListViewFooter;

public class PageListView extends ListView {


    private PullToRefreshListViewFooter footer;

    public PageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new PullToRefreshListViewFooter(context);
        this.addFooterView(footer);
        setFooterVisible(false);
    }


    public void setFooterVisible(boolean isVisible) {
        if (footer != null) {
            if (isVisible) {
                footer.show();
            } else {
                footer.hide();
            }
        }
    }
}
