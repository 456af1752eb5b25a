/*
 * Callbacks for a list's load-more footer: show it, mark that no more items exist, or end loading.
 */
package cn.com.fentara.android.browser.module.home;

public interface LoadMoreAdapter {

    // 显示加载更多
    void addFooter();

    // 没有更多内容
    void hasNoMore();

    // 加载完成
    void stopLoadMore();
}
