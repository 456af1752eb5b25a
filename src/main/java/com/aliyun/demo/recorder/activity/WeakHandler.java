package com.aliyun.demo.recorder.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread Handler that holds its Activity only weakly, so pending messages do not keep a
 * finished screen alive; messages that arrive after the Activity is gone or finishing are dropped.
 */
public class WeakHandler extends Handler {

    private final WeakReference<Activity> mActivity;

    public WeakHandler(Activity activity) {
        super(Looper.getMainLooper());
        mActivity = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return mActivity.get();
    }

    @Override
    public void dispatchMessage(Message msg) {
        Activity activity = mActivity.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.dispatchMessage(msg);
    }
}
