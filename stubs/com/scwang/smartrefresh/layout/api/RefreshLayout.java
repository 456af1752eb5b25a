// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout), which no registry serves: handed on to the served v2 (com.scwang.smart.refresh.layout).
package com.scwang.smartrefresh.layout.api;

/** The v1 refresh layout type; every member comes from the v2 one. */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
