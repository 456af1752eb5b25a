/*
 * A callback that receives the integer position of a selected item.
 */
package cn.com.fentara.android.common.widget.popuwindow;

public interface LoopScrollListener {
    void onItemSelect(int position);
}
