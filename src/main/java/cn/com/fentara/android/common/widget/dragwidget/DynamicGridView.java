/*
 * Lets grid items be moved by long-pressing. The long-click listener set in init() starts a drag
 * only while the grid is long clickable and its adapter is a DraggableAdapter. While dragging,
 * onTouchEvent takes every event, swaps the held item with each cell the finger enters and follows
 * it to its new place. An up or cancel restores the item's look.
 */
package cn.com.fentara.android.common.widget.dragwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * GridView whose items can be rearranged: a long press picks an item up (while the grid is long
 * clickable), moving the finger over another item swaps them through the adapter's
 * {@link DraggableAdapter#swapElements(int, int)}, and lifting the finger drops it.
 */
public class DynamicGridView extends GridView {

    /**
     * Adapter position of the held item; INVALID_POSITION means no drag, which is what
     * isDragging() reads.
     */
    private int mDragPosition = INVALID_POSITION;
    private View mDragView;

    public DynamicGridView(Context context) {
        super(context);
        init();
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DynamicGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isLongClickable() || !(getAdapter() instanceof DraggableAdapter)) {
                    // Returning false leaves the long press to normal handling.
                    return false;
                }
                startDrag(position, view);
                return true;
            }
        });
    }

    public void setGridNumColumns(int numColumns) {
        setNumColumns(numColumns);
    }

    public boolean isDragging() {
        return mDragPosition != INVALID_POSITION;
    }

    private void startDrag(int position, View view) {
        mDragPosition = position;
        mDragView = view;
        if (view != null) {
            view.setAlpha(0.5f);
        }
        // Stops parent views from taking the following moves, so they reach this grid's
        // onTouchEvent.
        requestDisallowInterceptTouchEvent(true);
    }

    private void stopDrag() {
        if (mDragView != null) {
            mDragView.setAlpha(1f);
        }
        mDragView = null;
        mDragPosition = INVALID_POSITION;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isDragging()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int over = pointToPosition((int) ev.getX(), (int) ev.getY());
                ListAdapter adapter = getAdapter();
                if (over != INVALID_POSITION && over != mDragPosition && adapter instanceof DraggableAdapter) {
                    ((DraggableAdapter) adapter).swapElements(mDragPosition, over);
                    if (mDragView != null) {
                        mDragView.setAlpha(1f);
                    }
                    // The held item now sits at the target position. Dragging from 2 over 5 swaps
                    // the two, then fades the child at 5 minus the first visible position; a null
                    // child means that cell is off screen.
                    mDragPosition = over;
                    mDragView = getChildAt(over - getFirstVisiblePosition());
                    if (mDragView != null) {
                        mDragView.setAlpha(0.5f);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                return true;
            // Other actions are consumed while an item is held.
            default:
                return true;
        }
    }
}
