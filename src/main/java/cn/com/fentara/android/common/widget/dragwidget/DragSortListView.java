/*
 * Reorders list rows by touch. A down on a data row is remembered, and once the finger moves
 * vertically past the touch slop the row is picked up and faded and the gesture is taken from the
 * children. Each row passed is then reported as a step from the last reported row. Lifting reports
 * the start and final rows as a drop, while a cancel or turning drag off ends the drag without
 * one. The listener is optional.
 */
package cn.com.fentara.android.common.widget.dragwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * ListView whose rows can be reordered by dragging while drag is enabled
 * ({@link #setDragEnabled(boolean)}): moving a pressed row up or down picks it up, moving on reports
 * {@link DragSortListener#drag(int, int)} as it passes other rows, and lifting reports
 * {@link DragSortListener#drop(int, int)} with the start and end rows. Header and footer rows
 * are not dragged.
 */
public class DragSortListView extends ListView {

    public interface DragListener {
        void drag(int from, int to);
    }

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }

    public interface DragSortListener extends DragListener, DropListener, RemoveListener {
    }

    private DragSortListener mListener;
    private boolean mDragEnabled;
    private int mFromPosition = INVALID_POSITION;
    /**
     * Last row reported to drag(); each new report starts from it.
     */
    private int mCurrentPosition = INVALID_POSITION;
    private View mDragView;
    /**
     * Data row under the last down, or INVALID_POSITION if the down hit a header, footer or gap;
     * in that case the press can never become a drag.
     */
    private int mDownPosition = INVALID_POSITION;
    private float mDownY;
    /**
     * Vertical travel must exceed this many pixels before a press becomes a drag.
     */
    private final int mTouchSlop;

    public DragSortListView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public DragSortListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragSortListener(DragSortListener listener) {
        mListener = listener;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
        // Ends a running drag without calling drop().
        if (!enabled) {
            endDrag();
        }
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /**
     * Data position (headers not counted) of the row under y, or INVALID_POSITION.
     */
    private int dataPositionAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return INVALID_POSITION;
        }
        // pointToPosition counts header rows, so they are taken off. With 1 header, 10 data rows
        // and 1 footer, getCount() is 12: position 0 gives -1 and position 11 gives 10, both
        // rejected, while position 5 gives data row 4.
        int dataPosition = position - getHeaderViewsCount();
        int dataCount = getCount() - getHeaderViewsCount() - getFooterViewsCount();
        if (dataPosition < 0 || dataPosition >= dataCount) {
            return INVALID_POSITION;
        }
        return dataPosition;
    }

    private boolean startDragIfMoved(MotionEvent ev) {
        if (mFromPosition != INVALID_POSITION || mDownPosition == INVALID_POSITION) {
            return mFromPosition != INVALID_POSITION;
        }
        // Only vertical travel counts, and travel exactly equal to the slop does not start a drag.
        if (Math.abs(ev.getY() - mDownY) <= mTouchSlop) {
            return false;
        }
        mFromPosition = mDownPosition;
        mCurrentPosition = mDownPosition;
        // Data row 4 with 1 header and first visible position 2 is child 3; a row that is off
        // screen gives null.
        mDragView = getChildAt(mDownPosition + getHeaderViewsCount() - getFirstVisiblePosition());
        if (mDragView != null) {
            mDragView.setAlpha(0.6f);
        }
        // Cancels deferred input events queued for this list, such as a pending click, so picking
        // up the row is not also taken as a tap.
        cancelPendingInputEvents();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mDragEnabled) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownPosition = dataPositionAt(ev.getX(), ev.getY());
                    mDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Returning true takes the rest of the gesture from the touched row, so later
                    // events arrive in onTouchEvent.
                    if (startDragIfMoved(ev)) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragEnabled) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownPosition = dataPositionAt(ev.getX(), ev.getY());
            mDownY = ev.getY();
        }
        // With no drag running and this event not starting one, the list handles the event
        // normally. An up or cancel also forgets the down row, so a later move needs a fresh down.
        if (mFromPosition == INVALID_POSITION
                && !(action == MotionEvent.ACTION_MOVE && startDragIfMoved(ev))) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mDownPosition = INVALID_POSITION;
            }
            return super.onTouchEvent(ev);
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                int over = dataPositionAt(ev.getX(), ev.getY());
                // Moving from row 2 over row 3 and then row 4 reports drag(2, 3) and then drag(3,
                // 4). Positions over headers, footers or gaps are ignored, and the current row
                // stays.
                if (over != INVALID_POSITION && over != mCurrentPosition) {
                    if (mListener != null) {
                        mListener.drag(mCurrentPosition, over);
                    }
                    mCurrentPosition = over;
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // Copied first because endDrag() resets both fields.
                int from = mFromPosition;
                int to = mCurrentPosition;
                endDrag();
                if (mListener != null && from != INVALID_POSITION && to != INVALID_POSITION) {
                    mListener.drop(from, to);
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return true;
        }
    }

    private void endDrag() {
        if (mDragView != null) {
            mDragView.setAlpha(1f);
        }
        mDragView = null;
        mFromPosition = INVALID_POSITION;
        mCurrentPosition = INVALID_POSITION;
        mDownPosition = INVALID_POSITION;
    }
}
