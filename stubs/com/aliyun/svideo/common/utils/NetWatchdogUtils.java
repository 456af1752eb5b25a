// Stand-in for the Aliyun short-video demo common module (AlivcCommon / svideo base, vendored demo code that no registry serves): the members this app calls, written from its callers.
package com.aliyun.svideo.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches connectivity for the players: wifi/mobile switches, loss and return of the network.
 */
public class NetWatchdogUtils {

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetUnConnected();

        void onReNetConnected(boolean isReconnect);
    }

    private final Context mContext;
    private NetChangeListener mListener;
    private boolean mWatching;
    private int mLastType = -2;
    private boolean mWasDisconnected;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onConnectivityChanged();
        }
    };

    public NetWatchdogUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setNetChangeListener(NetChangeListener listener) {
        mListener = listener;
    }

    public void startWatch() {
        if (mWatching) {
            return;
        }
        mWatching = true;
        mLastType = currentType();
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stopWatch() {
        if (!mWatching) {
            return;
        }
        mWatching = false;
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    private int currentType() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    private void onConnectivityChanged() {
        int type = currentType();
        int last = mLastType;
        mLastType = type;
        if (mListener == null) {
            mWasDisconnected = type == -1 || mWasDisconnected;
            return;
        }
        if (type == -1) {
            mWasDisconnected = true;
            mListener.onNetUnConnected();
            return;
        }
        if (last == -1 || mWasDisconnected) {
            mListener.onReNetConnected(mWasDisconnected);
        }
        mWasDisconnected = false;
        if (last == ConnectivityManager.TYPE_WIFI && type == ConnectivityManager.TYPE_MOBILE) {
            mListener.onWifiTo4G();
        } else if (last == ConnectivityManager.TYPE_MOBILE && type == ConnectivityManager.TYPE_WIFI) {
            mListener.on4GToWifi();
        }
    }
}
