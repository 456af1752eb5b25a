package cn.com.fentara.android.bbs.common.widget.dragwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import cn.com.fentara.android.common.widget.dragwidget.DraggableAdapter;

/**
 * Grid of forum tags that can be reordered by dragging: a long press picks an item up (while the
 * grid is long clickable), moving over another item swaps them through the adapter's
 * {@link cn.com.fentara.android.common.widget.dragwidget.DraggableAdapter#swapElements(int, int)},
 * lifting the finger drops it and reports {@link OnDragListener#onDragComplete()}.
 * With {@link #setFirstItemNotMove()} the first item can neither be picked up nor replaced.
 */
public class DynamicGridViews extends GridView {

    /** Start and end of a drag. */
    public interface OnDragListener {
        void onDragStart();

        void onDragComplete();
    }

    private int mDragPosition = INVALID_POSITION;
    private View mDragView;
    private boolean mFirstItemFixed;
    private OnDragListener mDragListener;

    public DynamicGridViews(Context context) {
        super(context);
        init();
    }

    public DynamicGridViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DynamicGridViews(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isLongClickable() || !(getAdapter() instanceof DraggableAdapter)
                        || (mFirstItemFixed && position == 0)) {
                    return false;
                }
                startDrag(position, view);
                return true;
            }
        });
    }

    /** Keeps the first item in place: it is not draggable and nothing is dropped on it. */
    public void setFirstItemNotMove() {
        mFirstItemFixed = true;
    }

    public void setGridNumColumns(int numColumns) {
        setNumColumns(numColumns);
    }

    public void setOnDragListener(OnDragListener listener) {
        mDragListener = listener;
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
        requestDisallowInterceptTouchEvent(true);
        if (mDragListener != null) {
            mDragListener.onDragStart();
        }
    }

    private void stopDrag() {
        if (mDragView != null) {
            mDragView.setAlpha(1f);
        }
        mDragView = null;
        mDragPosition = INVALID_POSITION;
        if (mDragListener != null) {
            mDragListener.onDragComplete();
        }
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
                if (over != INVALID_POSITION && over != mDragPosition && !(mFirstItemFixed && over == 0)
                        && adapter instanceof DraggableAdapter) {
                    ((DraggableAdapter) adapter).swapElements(mDragPosition, over);
                    if (mDragView != null) {
                        mDragView.setAlpha(1f);
                    }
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
            default:
                return true;
        }
    }
}
