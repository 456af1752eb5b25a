/*
 * Watches device tilt through the orientation sensor, sorts each reading into one of four
 * quarter-turn buckets and, after a half-second delay, asks the activity to rotate to match unless
 * the lock button has been pressed. Sensor callbacks post ROTATION messages to a handler whose
 * change method makes the request and records mCurrentOrientation; the same handler hides the lock
 * button on DISMISS. While locked, only a swap between the two landscape sides is followed, and
 * mLockScreenOrientation holds the side being kept. Unlocking re-requests the orientation last
 * recorded in mCurrentOrientation.
 */
package cn.com.fendevio.tcloud.audience;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.Button;

import cn.com.dalbelia.android.browser.R;

import com.tencent.mars.xlog.Log;

public class LiveOrientationListener extends OrientationEventListener {

    private static final String TAG = "LiveOrientationListener";
    private Button mBtnLock;
    private Activity mActivity;
    private boolean mLocked = false;
    /**
     * DISMISS has no initializer, so it is 0, distinct from ROTATION's 1; the handler tells the
     * two messages apart by these what codes.
     */
    private static int DISMISS;
    private static int ROTATION=1;
    private ScreenOrientation mCurrentOrientation = ScreenOrientation.ORIENTATION_0;
    private ScreenOrientation mLockScreenOrientation = ScreenOrientation.ORIENTATION_0;
    /**
     * Bucket of the rotation message last queued; it lets repeated readings in the same bucket
     * return early, so the 500 ms delay is not restarted by each sensor update.
     */
    private ScreenOrientation mShouldChangeOrientation= ScreenOrientation.ORIENTATION_0;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this listener, so the
     * view changes in handleMessage run on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==DISMISS){
                mBtnLock.setVisibility(View.GONE);
            }else if(msg.what==ROTATION){
                change((ScreenOrientation) msg.obj);
            }
        }
    };

    /**
     * Shows the lock button and restarts a 2.5 s countdown; removing the pending DISMISS first
     * means repeated calls extend the visible time instead of hiding early.
     */
    private void dismiss(){
        handler.removeMessages(DISMISS);
        mBtnLock.setVisibility(View.VISIBLE);
        handler.sendEmptyMessageDelayed(DISMISS,2500);
    }

    /**
     * 屏幕方向枚举
     */
    public enum ScreenOrientation {
        /**
         * Each constant carries a display label returned by toString, which the log line in
         * onOrientationChanged prints.
         */
        ORIENTATION_UNKNOWN("未知"), ORIENTATION_0("正向竖屏"), ORIENTATION_90("右侧横屏"), ORIENTATION_180("反向竖屏"), ORIENTATION_270("左侧横屏");

        private String msg = "";

        ScreenOrientation(String msg) {
            this.msg = msg;
        }

        @Override
        public String toString() {
            return msg;
        }
    }

    /**
     * Registers for sensor updates only if the device can report orientation; init then needs the
     * activity's layout to already contain btn_lock, since it looks the button up immediately.
     */
    public LiveOrientationListener(Activity activity, int rate) {
        super(activity, rate);
        mActivity = activity;
        if (canDetectOrientation()) {
            enable();
        } else {
            disable();
        }
        init();
    }

    private void init() {
        mBtnLock = mActivity.findViewById(R.id.btn_lock);
        mBtnLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mLocked) {
                    mLocked = true;
                    mBtnLock.setText("点击解锁");
                    // Locking captures the bucket last applied by change, which later readings are
                    // compared against.
                    mLockScreenOrientation = mCurrentOrientation;
                }
                else
                {
                    mLocked = false;
                    mBtnLock.setText("点击锁定");
                    // Unlocking re-requests mCurrentOrientation, dropping any landscape side swap
                    // made while locked, since that swap does not update mCurrentOrientation.
                    changeOrientation();

                }
            }
        });
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void changeOrientation()
    {
        // ORIENTATION_180 has no branch, so the requested orientation is left as it is.
        if (mCurrentOrientation == ScreenOrientation.ORIENTATION_0) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (mCurrentOrientation == ScreenOrientation.ORIENTATION_90) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (mCurrentOrientation == ScreenOrientation.ORIENTATION_270) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN)
            return;
        ScreenOrientation preOrientation = mCurrentOrientation;
        ScreenOrientation rawOrien = mCurrentOrientation;
        // For example, a reading of 100 degrees falls in [45,135) and becomes ORIENTATION_90,
        // while 350 or 10 become ORIENTATION_0; the last branch covers [225,315).
        if (orientation >= 315 || orientation < 45) {
            rawOrien = ScreenOrientation.ORIENTATION_0;
        } else if (orientation >= 45 && orientation < 135) {
            rawOrien = ScreenOrientation.ORIENTATION_90;
        } else if (orientation >= 135 && orientation < 225) {
            rawOrien = ScreenOrientation.ORIENTATION_180;//反向竖屏
        } else if (orientation >= 225) {
            rawOrien = ScreenOrientation.ORIENTATION_270;
        }
        if (mCurrentOrientation == rawOrien) {
            return;
        }
        if(mShouldChangeOrientation==rawOrien)return;


        if (!mLocked) {
            Message msg = Message.obtain();
            msg.what = ROTATION;
            msg.obj = rawOrien;
            // Upside-down portrait is never applied when unlocked; any other new bucket replaces
            // the queued rotation, so the screen turns only after 500 ms with no newer, different
            // bucket.
            if (rawOrien != ScreenOrientation.ORIENTATION_180) {
                handler.removeMessages(ROTATION);
                mShouldChangeOrientation = rawOrien;
                handler.sendMessageDelayed(msg,500);//rotation
            }
            return;
        }
        // While locked, only a flip between the two landscape sides is followed; for example,
        // locked at 270, a reading of 100 degrees requests reverse landscape and moves the lock to
        // 90. Other combinations fall through to the log.
        if (rawOrien == ScreenOrientation.ORIENTATION_180) {
            return;
        }
        if (rawOrien == ScreenOrientation.ORIENTATION_90 && mLockScreenOrientation == ScreenOrientation.ORIENTATION_270) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            rawOrien = ScreenOrientation.ORIENTATION_90;
            mLockScreenOrientation = rawOrien;
        } else if (rawOrien == ScreenOrientation.ORIENTATION_270 && mLockScreenOrientation == ScreenOrientation.ORIENTATION_90) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            rawOrien = ScreenOrientation.ORIENTATION_270;
            mLockScreenOrientation = rawOrien;
        }else{
            Log.i(TAG,"当前屏幕锁定方向:"+mLockScreenOrientation+"  当前屏幕方向："+ mCurrentOrientation);
        }
    }

    /**
     * When unlocked, shows the button with the lock label for 2.5 s; when locked, it only clears
     * the button rotation and leaves visibility unchanged.
     */
    public void showLock() {
        if(!mLocked) {
            handler.removeMessages(DISMISS);
            handler.sendEmptyMessageDelayed(DISMISS,2500);
            resetRotation();
            mBtnLock.setText("点击锁定");
            mBtnLock.setVisibility(View.VISIBLE);
        }else {
            resetRotation();
        }
    }

    /**
     * Only applies while locked; true locks to landscape, false to portrait.
     * @param landscape
     */
    public void UpdateOrientation(boolean landscape) {
        if(!mLocked)
            return;
        if(landscape){
            // 270 is the bucket that change and changeOrientation map to
            // SCREEN_ORIENTATION_LANDSCAPE.
            mLockScreenOrientation  = ScreenOrientation.ORIENTATION_270;
        }else {
            mLockScreenOrientation = ScreenOrientation.ORIENTATION_0;
        }
    }


    /**
     * Posts a bare ROTATION message one second later, replacing any queued rotation; it carries no
     * orientation object.
     */
    private void showUnlock() {
        handler.removeMessages(ROTATION);
        handler.sendEmptyMessageDelayed(ROTATION,1000);

    }

    public void resetRotation(){
        mBtnLock.setRotation(0);
    }

    /**
     * Counter-rotates the button by the angle between the locked and current buckets; for example,
     * locked at ORIENTATION_0 with current ORIENTATION_270 gives 90 degrees. Pairs not listed
     * leave the rotation untouched.
     */
    private void changeBtnOrientation() {
        if(mLockScreenOrientation==ScreenOrientation.ORIENTATION_90){
            if (mCurrentOrientation == ScreenOrientation.ORIENTATION_0) {
                mBtnLock.setRotation(90);
            } else if (mCurrentOrientation == ScreenOrientation.ORIENTATION_90) {
                mBtnLock.setRotation(0);
            }
        }else if(mLockScreenOrientation==ScreenOrientation.ORIENTATION_270){
            if (mCurrentOrientation == ScreenOrientation.ORIENTATION_0) {
                mBtnLock.setRotation(270);
            } else if (mCurrentOrientation == ScreenOrientation.ORIENTATION_270) {
                mBtnLock.setRotation(0);
            }
        }else if(mLockScreenOrientation==ScreenOrientation.ORIENTATION_0){
            if(mCurrentOrientation ==ScreenOrientation.ORIENTATION_270){
                mBtnLock.setRotation(90);
            }else if(mCurrentOrientation ==ScreenOrientation.ORIENTATION_90){
                mBtnLock.setRotation(270);
            }else if(mCurrentOrientation ==ScreenOrientation.ORIENTATION_0){
                mBtnLock.setRotation(0);
            }
        }
    }

    /**
     * Sets the flag without touching the button label, so callers must keep the text in step
     * themselves.
     */
    public void updateLock(boolean b) {
        mLocked =b;
    }
    @SuppressLint("SourceLockedOrientationActivity")
    private void change(ScreenOrientation orientation){
        // Skipping a repeat avoids re-requesting the orientation the activity already has.
        if(orientation==mCurrentOrientation){
            return;
        }
        if (orientation == ScreenOrientation.ORIENTATION_0) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == ScreenOrientation.ORIENTATION_90) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (orientation == ScreenOrientation.ORIENTATION_270) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // This recorded value is what onOrientationChanged compares new buckets against and what
        // locking copies.
        mCurrentOrientation = orientation ;
    }
}
