package cn.com.fentara.android.common.widget.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows can be dragged (and swiped) through {@link SimpleItemTouchHelperCallback}.
 */
public interface ItemTouchHelperAdapter {

    /**
     * A dragged row passed over another one.
     *
     * @return true if the row was moved to the new position
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * A row was swiped away.
     */
    void onItemDismiss(int position);

    /**
     * The drag (or swipe) of a row has ended and its drop animation finished.
     */
    void onAnimationEnd(RecyclerView recyclerView, RecyclerView.ViewHolder holder);
}
