/*
 * Lets a list adapter choose a layout and view type per item.
 */
package cn.com.fentara.android.bbs.common.adapter;

public interface MultiItemTypeSupport<T> {
	int getLayoutId(int position, T item);

	int getViewTypeCount();

	int getItemViewType(int position, T item);
}
