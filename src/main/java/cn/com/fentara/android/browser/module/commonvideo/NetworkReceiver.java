/*
 * Turns each connectivity broadcast into one of three int states by querying the currently active
 * network, and passes that state to the listener given at construction. getState is static, so a
 * caller can also read the current state directly, without waiting for a broadcast.
 */
package cn.com.fentara.android.browser.module.commonvideo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity broadcasts (register it for ConnectivityManager.CONNECTIVITY_ACTION) reported to
 * the listener as a state: 0 no network, 1 WiFi, 2 mobile data (or another network).
 */
public class NetworkReceiver extends BroadcastReceiver {

    public static final int STATE_NONE = 0;
    public static final int STATE_WIFI = 1;
    public static final int STATE_MOBILE = 2;

    public interface onNetworkListener {
        /**
         * onReceive ignores the int this returns.
         */
        int setNetworkstate(int state);
    }

    private final onNetworkListener mListener;

    public NetworkReceiver(onNetworkListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener there is nobody to tell, and getState needs the context to reach the
        // connectivity service.
        if (mListener == null || context == null) {
            return;
        }
        mListener.setNetworkstate(getState(context));
    }

    public static int getState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as STATE_NONE, just like having no
        // active network at all.
        if (info == null || !info.isConnected()) {
            return STATE_NONE;
        }
        // Any connected type other than TYPE_WIFI, for example Ethernet or Bluetooth tethering, is
        // reported as STATE_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? STATE_WIFI : STATE_MOBILE;
    }
}
