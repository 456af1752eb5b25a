/*
 * Drives automatic screen rotation for a portrait live page from the orientation sensor, with an
 * on-screen button that locks rotation. onOrientationChanged maps sensor degrees to
 * ScreenOrientation buckets. When unlocked, it debounces a change by posting a ROTATION message,
 * which the handler passes to change; change requests the matching activity orientation and
 * records it as current. Tapping the button toggles mLocked: locking drops any pending rotation
 * and remembers the current orientation, and unlocking requests the current orientation again. The
 * handler also hides the button when a delayed DISMISS message arrives.
 */
package cn.com.fendevio.tcloud.audience;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.Button;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.PLog;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PortraitLiveOrientationListener extends OrientationEventListener {

    private static final int DISMISS = 0;
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * this listener, and that thread must have one. DISMISS hides the lock button, and ROTATION
     * applies the orientation carried in msg.obj.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == DISMISS) {
                mBtnLock.setVisibility(View.GONE);
            } else if (msg.what == ROTATION) {
                change((ScreenOrientation) msg.obj);
            }
        }
    };
    private static final int ROTATION = 1;
    private static final String TAG = "LiveOrientationListener";
    private boolean mLocked = false;
    private final Activity mActivity;
    /**
     * The orientation last applied through change. It moves only when a ROTATION message is
     * handled, so it stays fixed while locked.
     */
    private ScreenOrientation mCurrentOrientation = ScreenOrientation.ORIENTATION_0;
    /**
     * Captured when locking, then adjusted by UpdateOrientation or by the locked branch of
     * onOrientationChanged.
     */
    private ScreenOrientation mLockScreenOrientation = ScreenOrientation.ORIENTATION_0;
    /**
     * The target of the pending or last scheduled rotation, used to avoid rescheduling the same
     * target on every sensor event.
     */
    private ScreenOrientation mShouldChangeOrientation = ScreenOrientation.ORIENTATION_0;
    private final View mRootView;
    private Button mBtnLock;


    public PortraitLiveOrientationListener(Activity activity, View rootView, int sensorDelay) {
        super(activity, sensorDelay);
        this.mActivity = activity;
        // Sensor callbacks are enabled only when the device can report orientation.
        if (canDetectOrientation()) {
            enable();
        } else {
            disable();
        }
        this.mRootView = rootView;
        init();
    }


    private void dismiss() {
        // Restarts the hide timer on each call, so the button stays visible for 2.5 s after the
        // latest call.
        handler.removeMessages(DISMISS);
        mBtnLock.setVisibility(View.VISIBLE);
        handler.sendEmptyMessageDelayed(DISMISS, 2500);
    }

    private void init() {
        mBtnLock = mRootView.findViewById(R.id.btn_lock);
        mBtnLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // Locking clears any queued rotation, so a change detected just before the tap is
                // not applied afterwards.
                if (!mLocked) {
                    mLocked = true;
                    handler.removeMessages(ROTATION);
                    mShouldChangeOrientation = mCurrentOrientation;
                    mBtnLock.setText("点击解锁");
                    mLockScreenOrientation = mCurrentOrientation;
                } else {
                    mLocked = false;
                    mBtnLock.setText("点击锁定");
                    // Unlocking re-requests the activity orientation matching mCurrentOrientation.
                    changeOrientation();
                }
            }
        });
    }


    private void changeOrientation() {
        if (mCurrentOrientation == ScreenOrientation.ORIENTATION_0) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (mCurrentOrientation == ScreenOrientation.ORIENTATION_90) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (mCurrentOrientation == ScreenOrientation.ORIENTATION_270) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }


    public void onOrientationChanged(int orientation) {//监听状态是否是要变更横竖屏的状态，当屏幕方向改变时回调

        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }

        ScreenOrientation screenOrientation = mCurrentOrientation;

        // Buckets are 90 degrees wide and centred on 0, 90, 180 and 270. For example, 100 falls in
        // 45..134 and becomes ORIENTATION_90, and 320 wraps round to ORIENTATION_0.
        if ((orientation >= 315) || (orientation < 45)) {//竖直方向正向
            screenOrientation = ScreenOrientation.ORIENTATION_0;
        } else if ((orientation >= 45) && (orientation < 135)) {//横屏方向逆时针
            screenOrientation = ScreenOrientation.ORIENTATION_90;
        } else if ((orientation >= 135) && (orientation < 225)) {//反向竖直方向正向
            screenOrientation = ScreenOrientation.ORIENTATION_180;
        } else if ((orientation >= 225)) {//横屏方向顺时针
            screenOrientation = ScreenOrientation.ORIENTATION_270;
        }

        // Back at the applied orientation, any pending rotation is cancelled, so a tilt that
        // returns within 500 ms changes nothing.
        if (mCurrentOrientation == screenOrientation) {//当前的方向跟手机方向一致
            handler.removeMessages(ROTATION);
            mShouldChangeOrientation = screenOrientation;
            return;
        }

        // The same target is already queued, so repeated readings do not restart its 500 ms timer.
        if (mShouldChangeOrientation == screenOrientation){
            return;
        }

        if (!mLocked) {

            Message message = Message.obtain();
            message.what = ROTATION;
            message.obj = screenOrientation;
            // An upside-down reading schedules nothing and leaves mShouldChangeOrientation as it
            // was, so the screen keeps its current orientation.
            if (screenOrientation == ScreenOrientation.ORIENTATION_180) {

            } else {
                handler.removeMessages(ROTATION);
                mShouldChangeOrientation = screenOrientation;
                // Only a bucket that persists for 500 ms reaches change, because each new target
                // replaces the earlier message. For example, going from 0 to 100 degrees requests
                // reverse landscape half a second later.
                handler.sendMessageDelayed(message, 500);
            }
            return;
        }


        // From here on rotation is locked, and mCurrentOrientation still holds the orientation
        // applied before locking.
        if (mCurrentOrientation == ScreenOrientation.ORIENTATION_180) {
            return;
        }

        // When the lock target is 270 but the applied orientation is 90, the activity is held in
        // reverse landscape and the lock target moves to 90. The next block is the mirror case.
        if (mCurrentOrientation == ScreenOrientation.ORIENTATION_90 && mLockScreenOrientation == ScreenOrientation.ORIENTATION_270) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            mLockScreenOrientation = ScreenOrientation.ORIENTATION_90;
            screenOrientation = ScreenOrientation.ORIENTATION_0;
            return;
        }

        if (mCurrentOrientation == ScreenOrientation.ORIENTATION_270 && mLockScreenOrientation == ScreenOrientation.ORIENTATION_90) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mLockScreenOrientation = ScreenOrientation.ORIENTATION_270;
            screenOrientation = ScreenOrientation.ORIENTATION_0;
            return;
        }

        PLog.i(TAG, "当前屏幕锁定方向:" + mLockScreenOrientation + "  当前屏幕方向：" + mCurrentOrientation);

    }

    /**
     * When unlocked, shows the button with its lock prompt and hides it 2.5 s later. When locked,
     * only straightens the button and leaves its visibility unchanged.
     */
    public void showLock() {
        if (!mLocked) {
            handler.removeMessages(DISMISS);
            handler.sendEmptyMessageDelayed(DISMISS, 2500);
            resetRotation();
            mBtnLock.setText("点击锁定");
            mBtnLock.setVisibility(View.VISIBLE);
        } else {
            resetRotation();
        }
    }

    /**
     * Takes effect only while locked, moving the lock target to ORIENTATION_270 for landscape or
     * ORIENTATION_0 otherwise.
     */
    public void UpdateOrientation(boolean landscape) {
        if (!mLocked) {
            return;
        }
        if (landscape) {
            mLockScreenOrientation = ScreenOrientation.ORIENTATION_270;
        } else {
            mLockScreenOrientation = ScreenOrientation.ORIENTATION_0;
        }
    }


    private void showUnlock() {
        handler.removeMessages(ROTATION);
        handler.sendEmptyMessageDelayed(ROTATION, 1000);
    }


    public void resetRotation() {
        mBtnLock.setRotation(0);
    }


    /**
     * Turns the lock button to offset the gap between the locked and applied orientations; for
     * example, locked at 0 with the screen at 270 gives 90 degrees. Combinations not listed leave
     * the rotation unchanged.
     */
    private void changeBtnOrientation() {
        if (mLockScreenOrientation == ScreenOrientation.ORIENTATION_90) {//横屏方向逆时针
            if (mCurrentOrientation == ScreenOrientation.ORIENTATION_0) {
                mBtnLock.setRotation(90);
            } else if (mCurrentOrientation == ScreenOrientation.ORIENTATION_90) {
                mBtnLock.setRotation(0);
            }
        } else if (mLockScreenOrientation == ScreenOrientation.ORIENTATION_270) {//横屏方向顺时针
            if (mCurrentOrientation == ScreenOrientation.ORIENTATION_0) {
                mBtnLock.setRotation(270);
            } else if (mCurrentOrientation == ScreenOrientation.ORIENTATION_270) {
                mBtnLock.setRotation(0);
            }
        } else if (mLockScreenOrientation == ScreenOrientation.ORIENTATION_0) {//正向竖直方向
            if (mCurrentOrientation == ScreenOrientation.ORIENTATION_270) {//横屏方向顺时针
                mBtnLock.setRotation(90);
            } else if (mCurrentOrientation == ScreenOrientation.ORIENTATION_90) {//横屏方向逆时针
                mBtnLock.setRotation(270);
            } else if (mCurrentOrientation == ScreenOrientation.ORIENTATION_0) {
                mBtnLock.setRotation(0);
            }
        }
    }



    /**
     * Sets the flag without touching the button text or any pending rotation.
     */
    public void updateLock(boolean locked) {
        mLocked = locked;
    }

    private void change(ScreenOrientation screenOrientation) {
        // Repeated delivery of the current orientation is ignored. A value other than 0, 90 or 270
        // requests no activity orientation but is still recorded as current.
        if (screenOrientation == mCurrentOrientation) {
            return;
        }
        if (screenOrientation == ScreenOrientation.ORIENTATION_0) {//竖直方向正向
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (screenOrientation == ScreenOrientation.ORIENTATION_90) {//横屏方向逆时针
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (screenOrientation == ScreenOrientation.ORIENTATION_270) {//横屏方向顺时针
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        mCurrentOrientation = screenOrientation;
    }

    public enum ScreenOrientation {
        ORIENTATION_UNKNOWN("未知"), // 拿不到屏幕 角度
        ORIENTATION_0("正向竖屏"),
        ORIENTATION_90("右侧横屏"),
        ORIENTATION_180("反向竖屏"),
        ORIENTATION_270("左侧横屏");

        private final String msg;

        private ScreenOrientation(String msg) {
            this.msg = msg;
        }

        /**
         * Returns the label, which is what the log line in onOrientationChanged prints.
         */
        public String toString() {
            return msg;
        }
    }


}
