// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout), which no registry serves: handed on to the served v2 (com.scwang.smart.refresh.layout).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** v1 listener: gets the v1 layout type. */
public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
