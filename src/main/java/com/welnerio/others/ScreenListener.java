/*
 * Forwards the screen-on, screen-off and user-present broadcasts to one listener through a single
 * receiver registered at runtime. start registers that receiver only on its first call and
 * afterwards just swaps the listener. stop unregisters it, logs a failed unregister instead of
 * throwing, and clears both fields so that a later start registers again.
 */
package com.welnerio.others;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports screen on, screen off and unlock (the Intent actions) while started.
 */
public class ScreenListener {

    private final Context mContext;
    private ScreenStateListener mScreenStateListener;
    private BroadcastReceiver mScreenReceiver;

    public ScreenListener(Context context) {
        mContext = context;
    }

    /** Starts reporting to listener; a second start replaces the listener. */
    public void start(ScreenStateListener listener) {
        mScreenStateListener = listener;
        // A receiver that already exists is kept, so it is never registered twice; only the
        // listener changes.
        if (mScreenReceiver != null) {
            return;
        }
        mScreenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The field is read on each broadcast, so a listener swapped in by start or
                // cleared by stop takes effect without registering again.
                if (action != null && mScreenStateListener != null) {
                    mScreenStateListener.onChange(action);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.registerReceiver(mScreenReceiver, filter);
    }

    public void stop() {
        if (mScreenReceiver != null) {
            try {
                mContext.unregisterReceiver(mScreenReceiver);
            } catch (IllegalArgumentException e) {
                DriverUtils.saveDriverLog("ScreenListener：stop()：" + e.getMessage());
            }
            mScreenReceiver = null;
        }
        mScreenStateListener = null;
    }

    public interface ScreenStateListener {
        /** @param action Intent.ACTION_SCREEN_ON, ACTION_SCREEN_OFF or ACTION_USER_PRESENT */
        void onChange(String action);
    }
}
