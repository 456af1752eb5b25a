package cn.com.fentara.android.common.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * Focus-picture gallery of a header: one item per fling, and once startAutoSwitc() was called it
 * moves to the next item every few seconds. A touch restarts the wait; onPouse() stops the
 * switching (page hidden) and onResume() starts it again if it was started.
 */
@SuppressWarnings("deprecation")
public class HeaderGallery extends Gallery {

    private static final long SWITCH_INTERVAL = 4000L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mAutoSwitch;
    private boolean mPaused;

    private final Runnable mSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAutoSwitch && !mPaused) {
                if (getCount() > 1) {
                    onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
                }
                mHandler.postDelayed(this, SWITCH_INTERVAL);
            }
        }
    };

    public HeaderGallery(Context context) {
        super(context);
    }

    public HeaderGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Starts switching to the next item every SWITCH_INTERVAL. */
    public void startAutoSwitc() {
        mAutoSwitch = true;
        mPaused = false;
        restartTimer();
    }

    /** Pauses the switching (the page is not shown). */
    public void onPouse() {
        mPaused = true;
        mHandler.removeCallbacks(mSwitchRunnable);
    }

    /** Resumes the switching if it was started. */
    public void onResume() {
        mPaused = false;
        if (mAutoSwitch) {
            restartTimer();
        }
    }

    private void restartTimer() {
        mHandler.removeCallbacks(mSwitchRunnable);
        mHandler.postDelayed(mSwitchRunnable, SWITCH_INTERVAL);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // one item per fling, like a pager
        int keyCode = (e1 != null && e2 != null && e2.getX() > e1.getX())
                ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
        onKeyDown(keyCode, null);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAutoSwitch) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mSwitchRunnable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (!mPaused) {
                    restartTimer();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mSwitchRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoSwitch && !mPaused) {
            restartTimer();
        }
    }
}
