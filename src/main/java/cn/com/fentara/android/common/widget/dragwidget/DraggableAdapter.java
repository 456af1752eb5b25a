package cn.com.fentara.android.common.widget.dragwidget;

/**
 * Adapter of a {@link DynamicGridView} whose items can be dragged to new places.
 */
public interface DraggableAdapter {

    /**
     * The dragged item (at itemPosition) is over another item: swap the two.
     */
    void swapElements(int itemPosition, int dragOverPosition);

    /**
     * Moves the item at originalPosition to newPosition, shifting the items in between.
     */
    void reorderElements(int originalPosition, int newPosition);
}
