package cn.com.fentara.android.common.widget.refreshweb;

/**
 * <p>描述：首页Tab重复点击处理</p>
 */

public interface HomeTabRefresh {

    /**
     * 刷新
     */
    void onTabRefresh();
}
