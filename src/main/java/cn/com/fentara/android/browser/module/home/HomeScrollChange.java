/*
 * Callback that RefreshViewHolder calls on its ancestors; HomeRelativeLayout implements it.
 */
package cn.com.fentara.android.browser.module.home;

public interface HomeScrollChange {
    void onScrollToTop();
}
