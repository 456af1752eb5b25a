package cn.com.fentara.android.common.widget.recyclerviewadapterhelper.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A adapter implements this interface provides method to let ItemTouchHelper.Callback call back when item swiping or moving.
 */
public interface OnItemSwipeListener {

    /**
     * call back  when the item be swipping.
     *
     * @param viewHolder  The ViewHolder can be swiped.
     * @param pos          the position of viewHolder in data set.
     */
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * call back when the item is in the process of being swiped(Touch event has been resolved)
     *
     * @param canvas      ItemTouchHelper.Callback can dispatch this canvas on
     * @param viewHolder  The ViewHolder can be swiped.
     * @param dX          the amount of horizontal displacement caused by user's action.
     * @param dY          the amount of vertical displacement caused by user's action.
     * @param isCurrentlyActive true if this view is currently being controlled by the user, or false it is simply animating back
     *                          to its original position.
     */
    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);

    /**
     * call back when swipe completed.
     *
     * @param viewHolder    the viewHolder be swiped
     * @param pos           the position of the ViewHolder
     */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * clear the View
     *
     * @param viewHolder  The ViewHolder that is being cleared.
     * @param pos the position of the ViewHolder.
     */
    void clearView(RecyclerView.ViewHolder viewHolder, int pos);
}
