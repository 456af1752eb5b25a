package cn.com.fentara.android.common.widget.recyclerviewadapterhelper.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A adapter implements this interface provides method to let ItemTouchHelper.Callback call back when item moving.
 */
public interface OnItemDragListener {

    /**
     * call back when item drag start.
     *
     * @param viewHolder The ViewHolder tobe drag.
     * @param pos         the position of the viewHolder in the data set.
     */
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * call back when drag item to swap the data set.
     *
     * @param source an viewHolder be drag(long press) by user
     * @param from   the position of source be draged
     * @param target an viewHolder that source viewHolder swap with.It's value can be null when dragging the bottom of some item views or space in empty mView.
     * @param to     the position of target in the data set.
     */
    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    /**
     * call back when dragging item finish.
     *
     * @param viewHolder the viewHolder be dragged.
     * @param pos        the position requesting to drop at.
     */
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
