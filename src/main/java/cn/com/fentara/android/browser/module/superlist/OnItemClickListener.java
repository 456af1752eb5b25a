/*
 * Callback that receives the adapter position of a tapped row.
 */
package cn.com.fentara.android.browser.module.superlist;

public interface OnItemClickListener {
    void onClickItem(int pos);
}
