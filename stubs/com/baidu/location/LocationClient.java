// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves: the members this app calls, written from its callers. No location service here: each start reports one location without a fix (no address, coordinates Double.MIN_VALUE).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private final List<BDAbstractLocationListener> mAbstractListeners = new ArrayList<>();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mAbstractListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mAbstractListeners.remove(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            reportNoFix();
        }
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    /** Only a started client answers, with another location without a fix. */
    public int requestLocation() {
        if (!mStarted) {
            return 1;
        }
        reportNoFix();
        return 0;
    }

    private void reportNoFix() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = new BDLocation();
                for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                    if (mStarted) {
                        listener.onReceiveLocation(location);
                    }
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(mAbstractListeners)) {
                    if (mStarted) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }
}
