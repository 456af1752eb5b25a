/*
 * Turns drags into scroll callbacks, hands the raw down event to onDown, and makes the listener
 * hear that down once per gesture. onInterceptTouchEvent records the down point, its down time and
 * a fresh velocity sample, then takes the gesture from the children once a move leaves the slop
 * square. onTouchEvent turns the moves that follow into onScroll calls and, at up or cancel,
 * decides from the release speed whether to call onFling before onScrollOver. A tap that a child
 * handles ends with no onScrollOver, since its up never reaches onTouchEvent.
 */
package cn.com.fentara.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Expert video container (the listener also gets the down event) that turns drags over the video into scroll callbacks (seek, volume,
 * brightness) while taps still reach the player's controls: the drag is taken over once it
 * passes the touch slop. onScroll gets the raw down position and the distance since the last
 * move (previous minus current, like GestureDetector); the gesture ends with onFling (a fast
 * release) and onScrollOver.
 */
public class CustomScrollViewGroupExpert extends FrameLayout {

    public interface OnScrollListener {
        void onDown(MotionEvent event);

        /**
         * lastX and lastY carry the raw down position of the gesture, not the previous move.
         */
        void onScroll(MotionEvent e, float lastX, float lastY, float distanceX, float distanceY);

        /**
         * isChange receives whether the drag was taken over from a child (true) or received
         * directly (false).
         */
        void onFling(MotionEvent event, boolean isChange);

        void onScrollOver(MotionEvent e);
    }

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private OnScrollListener mOnScrollListener;
    private VelocityTracker mVelocityTracker;
    private float mDownRawX;
    private float mDownRawY;
    private float mLastRawX;
    private float mLastRawY;
    /**
     * Set once the current gesture passes the slop; cleared at each down and when the gesture
     * ends.
     */
    private boolean mIntercepted;
    /**
     * Down time of the gesture seen in onInterceptTouchEvent; onTouchEvent compares against it to
     * avoid a second onDown for the same gesture.
     */
    private long mDownTime;

    public CustomScrollViewGroupExpert(Context context) {
        this(context, null);
    }

    public CustomScrollViewGroupExpert(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScrollViewGroupExpert(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        // Eight times the system minimum fling speed, in pixels per second; a minimum of 50 gives
        // a threshold of 400.
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = mLastRawX = ev.getRawX();
                mDownRawY = mLastRawY = ev.getRawY();
                // Returning false here lets the down reach the children, so their taps keep
                // working.
                mIntercepted = false;
                mDownTime = ev.getDownTime();
                trackVelocity(ev, true);
                if (mOnScrollListener != null) {
                    mOnScrollListener.onDown(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                // The slop is checked per axis from the down point; with slop 16 and down at y
                // 300, a move to y 317 is taken over. The move that crosses it is not delivered to
                // onTouchEvent, so the first onScroll distance spans from the down point.
                if (Math.abs(ev.getRawX() - mDownRawX) > mTouchSlop || Math.abs(ev.getRawY() - mDownRawY) > mTouchSlop) {
                    mIntercepted = true;
                }
                break;
            default:
                break;
        }
        return mIntercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Runs when no child took the down; it records the start again, and returning true
                // keeps the rest of the gesture here.
                mDownRawX = mLastRawX = ev.getRawX();
                mDownRawY = mLastRawY = ev.getRawY();
                trackVelocity(ev, true);
                // Fires onDown only when this down's time differs from the one recorded in
                // onInterceptTouchEvent; e.g. both seeing down time 5000 means the listener
                // already heard it, so no second call.
                if (mOnScrollListener != null && ev.getDownTime() != mDownTime) {
                    mOnScrollListener.onDown(ev);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                trackVelocity(ev, false);
                // Previous minus current, as with GestureDetector: moving from y 400 to 430 gives
                // distanceY -30, so downward motion is negative.
                float distanceX = mLastRawX - ev.getRawX();
                float distanceY = mLastRawY - ev.getRawY();
                mLastRawX = ev.getRawX();
                mLastRawY = ev.getRawY();
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(ev, mDownRawX, mDownRawY, distanceX, distanceY);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishGesture(ev);
                return true;
            default:
                // Other actions, such as extra pointers, are consumed with no callback.
                return true;
        }
    }

    private void trackVelocity(MotionEvent ev, boolean reset) {
        // The tracker is obtained lazily and cleared at each down, so earlier gestures do not
        // affect the release speed.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        } else if (reset) {
            mVelocityTracker.clear();
        }
        mVelocityTracker.addMovement(ev);
    }

    private void finishGesture(MotionEvent ev) {
        boolean fling = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.addMovement(ev);
            // Velocities come out in pixels per second to match mMinFlingVelocity; a fast release
            // on either axis alone counts as a fling.
            mVelocityTracker.computeCurrentVelocity(1000);
            fling = Math.abs(mVelocityTracker.getXVelocity()) > mMinFlingVelocity
                    || Math.abs(mVelocityTracker.getYVelocity()) > mMinFlingVelocity;
            // Released at the end of each gesture; the next down obtains a new tracker.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        if (mOnScrollListener != null) {
            if (fling) {
                mOnScrollListener.onFling(ev, mIntercepted);
            }
            // onScrollOver ends every gesture that finishes here, whether or not it was a fling.
            mOnScrollListener.onScrollOver(ev);
        }
        mIntercepted = false;
    }
}
