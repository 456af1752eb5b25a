package cn.com.fentara.android.common.ui.draggridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * Grid whose items can be dragged to a new place: start(position) (from a long press) lifts the
 * item, a copy of it follows the finger while the item's own cell is hidden, and on release an
 * adapter that implements DragGridAdapter moves the item to the cell under the finger.
 */
public class DragGridView extends GridView {

    /** Adapters that can move an item from one position to another. */
    public interface DragGridAdapter {
        void reorderItems(int fromPosition, int toPosition);

        /** The item at this position is being dragged (-1: none); its cell is drawn hidden. */
        void setHideItem(int hidePosition);
    }

    private int mDragPosition = INVALID_POSITION;
    private View mDragView;
    private Bitmap mDragBitmap;
    private float mDragX;
    private float mDragY;
    private float mTouchOffsetX;
    private float mTouchOffsetY;
    private float mLastX;
    private float mLastY;

    public DragGridView(Context context) {
        super(context);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts dragging the item at the position (a grid position). */
    public void start(int position) {
        View itemView = getChildAt(position - getFirstVisiblePosition());
        if (itemView == null || itemView.getWidth() <= 0 || itemView.getHeight() <= 0) {
            return;
        }
        mDragPosition = position;
        mDragView = itemView;
        mDragBitmap = Bitmap.createBitmap(itemView.getWidth(), itemView.getHeight(), Bitmap.Config.ARGB_8888);
        itemView.draw(new Canvas(mDragBitmap));
        mTouchOffsetX = mLastX - itemView.getLeft();
        mTouchOffsetY = mLastY - itemView.getTop();
        mDragX = itemView.getLeft();
        mDragY = itemView.getTop();
        itemView.setVisibility(INVISIBLE);
        ListAdapter adapter = getAdapter();
        if (adapter instanceof DragGridAdapter) {
            ((DragGridAdapter) adapter).setHideItem(position);
        }
        requestDisallowInterceptTouchEvent(true);
        invalidate();
    }

    private boolean isDragging() {
        return mDragPosition != INVALID_POSITION;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mLastX = ev.getX();
        mLastY = ev.getY();
        if (isDragging()) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    mDragX = ev.getX() - mTouchOffsetX;
                    mDragY = ev.getY() - mTouchOffsetY;
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                    drop(pointToPosition((int) ev.getX(), (int) ev.getY()));
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    drop(INVALID_POSITION);
                    return true;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void drop(int targetPosition) {
        int from = mDragPosition;
        mDragPosition = INVALID_POSITION;
        if (mDragView != null) {
            mDragView.setVisibility(VISIBLE);
            mDragView = null;
        }
        if (mDragBitmap != null) {
            mDragBitmap.recycle();
            mDragBitmap = null;
        }
        ListAdapter adapter = getAdapter();
        if (adapter instanceof DragGridAdapter) {
            DragGridAdapter dragAdapter = (DragGridAdapter) adapter;
            dragAdapter.setHideItem(INVALID_POSITION);
            if (targetPosition != INVALID_POSITION && targetPosition != from) {
                dragAdapter.reorderItems(from, targetPosition);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isDragging() && mDragBitmap != null) {
            canvas.drawBitmap(mDragBitmap, mDragX, mDragY, null);
        }
    }
}
