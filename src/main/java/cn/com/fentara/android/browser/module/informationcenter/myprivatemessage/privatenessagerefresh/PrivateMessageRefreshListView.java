/*
 * Adds no behavior to PullToRefreshListView: its three constructors forward to the matching
 * superclass ones, so the view can be built in code or inflated from XML. Its nested listener
 * interface declares no methods of its own, so implementing it only means implementing
 * PullToRefreshListView's listener.
 */
package cn.com.fentara.android.browser.module.informationcenter.myprivatemessage.privatenessagerefresh;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

/**
 * 私信对话列表：下拉加载更早的消息、上拉加载更多，行为同 {@link PullToRefreshListView}。
 */
public class PrivateMessageRefreshListView extends PullToRefreshListView {

    public PrivateMessageRefreshListView(Context context) {
        super(context);
    }

    public PrivateMessageRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivateMessageRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 下拉刷新 / 上拉加载回调。
     */
    public interface PullAndRefreshListViewListener extends PullToRefreshListView.PullAndRefreshListViewListener {
    }
}
