package cn.com.fentara.android.common.photo;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Reads the touch stream of a zoomable photo view for the photo pages: a confirmed single tap
 * (OnViewTapListener.onViewTap and PhotoViewAttacherTouchLListener.singleTap), a drag of the
 * unzoomed photo (onStartMove / onFinishMove) and a fling of the unzoomed photo, reported as
 * left / right / up / down when the touch listener's action() allows it. Zooming itself is the
 * view's job; the view feeds every event to onTouchEvent together with whether it is zoomed in.
 */
public class PhotoViewAttacher {

    public interface OnViewTapListener {
        /** A single tap on the view, at (x, y) in view coordinates. */
        void onViewTap(View view, float x, float y);

        /** The unzoomed photo started being dragged (optional). */
        default void onStartMove() {
            // optional callback: listeners that only react to taps leave it out
        }

        /** The drag that onStartMove reported ended (optional). */
        default void onFinishMove() {
            // optional callback: listeners that only react to taps leave it out
        }
    }

    public interface PhotoViewAttacherTouchLListener {
        void singleTap();

        void up();

        void down();

        void left();

        void right();

        /** Whether flings are turned into up/down/left/right calls now. */
        boolean action();
    }

    private static final int MIN_FLING_VELOCITY = 400;

    private final View mView;
    private final GestureDetector mGestureDetector;
    private final int mTouchSlop;
    private OnViewTapListener mViewTapListener;
    private PhotoViewAttacherTouchLListener mTouchListener;
    private boolean mZoomed;
    private boolean mMoving;
    private float mDownX;
    private float mDownY;

    public PhotoViewAttacher(View view) {
        mView = view;
        mTouchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        mGestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mTouchListener != null) {
                    mTouchListener.singleTap();
                }
                if (mViewTapListener != null) {
                    mViewTapListener.onViewTap(mView, e.getX(), e.getY());
                }
                return mTouchListener != null || mViewTapListener != null;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mZoomed || e1 == null || e2 == null || mTouchListener == null || !mTouchListener.action()) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (Math.abs(dx) < mTouchSlop || Math.abs(velocityX) < MIN_FLING_VELOCITY) {
                        return false;
                    }
                    if (dx < 0) {
                        mTouchListener.left();
                    } else {
                        mTouchListener.right();
                    }
                } else {
                    if (Math.abs(dy) < mTouchSlop || Math.abs(velocityY) < MIN_FLING_VELOCITY) {
                        return false;
                    }
                    if (dy < 0) {
                        mTouchListener.up();
                    } else {
                        mTouchListener.down();
                    }
                }
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    public void setPhotoViewAttacherTouchLListener(PhotoViewAttacherTouchLListener listener) {
        mTouchListener = listener;
    }

    /**
     * @param zoomed whether the photo is scaled above its fitting size (drags and flings then
     *               pan the photo and are not reported)
     * @return whether a tap or fling was reported for this event
     */
    public boolean onTouchEvent(MotionEvent ev, boolean zoomed) {
        mZoomed = zoomed;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mMoving = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mMoving && !zoomed && ev.getPointerCount() == 1
                        && Math.hypot(ev.getX() - mDownX, ev.getY() - mDownY) > mTouchSlop) {
                    mMoving = true;
                    if (mViewTapListener != null) {
                        mViewTapListener.onStartMove();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mMoving) {
                    mMoving = false;
                    if (mViewTapListener != null) {
                        mViewTapListener.onFinishMove();
                    }
                }
                break;
            default:
                break;
        }
        return mGestureDetector.onTouchEvent(ev);
    }
}
