/*
 * Callback taking a clicked item's position and its data of type T.
 */
package cn.com.fentara.android.browser.module.intelligentcar;

public interface OnRecyclerItemClickListener<T> {
    void onItemClick(int position, T data);
}
