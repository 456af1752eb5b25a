/*
 * Lets an adapter choose a layout and view type per item.
 */
package cn.com.fentara.android.common.adapter;

public interface MultiItemTypeSupport<T>
{
    int getLayoutId(int position, T t);

    int getViewTypeCount();

    int getItemViewType(int position, T t);
}
