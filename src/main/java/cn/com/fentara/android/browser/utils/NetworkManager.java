/*
 * Tracks the current connection type (none, wifi or mobile) and notifies listeners on the main
 * thread when it goes straight from wifi to mobile or back. init must run first: it keeps the
 * application context, records the starting type and registers a system network callback. Each
 * callback event recomputes the type and compares it with lastType. isNetworkAvailable and isWifi
 * ask the system directly and fall back to FentaraBrowser.context when init has not supplied a
 * context.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.com.fentara.android.browser.FentaraBrowser;

/**
 * Watches the network and tells listeners when it switches between wifi and mobile data. Also
 * answers whether a network is available.
 */
public final class NetworkManager {

    /** Told when the connection switches between wifi and mobile data. */
    public interface NetworkChangeListener {
        void onWifiToMobile();

        void onMobileToWifi();
    }

    /**
     * currentType reports ethernet as TYPE_WIFI, so an ethernet-to-cellular switch also raises
     * onWifiToMobile.
     */
    private static final int TYPE_NONE = 0;
    private static final int TYPE_WIFI = 1;
    private static final int TYPE_MOBILE = 2;

    private static final NetworkManager INSTANCE = new NetworkManager();

    /**
     * A copy-on-write list lets listeners register or unregister while a posted notification loop
     * is iterating, without any lock.
     */
    private final List<NetworkChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context appContext;
    /**
     * Volatile because onChanged writes it from the callback's thread while other threads may read
     * it.
     */
    private volatile int lastType = TYPE_NONE;
    /**
     * Guarded by the synchronized init: repeated calls do nothing after a successful registration,
     * while a registration that threw leaves it false so a later init can try again.
     */
    private boolean callbackRegistered;

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    /** Starts watching the network; called once at start-up. */
    public synchronized void init(Context context) {
        if (context == null || callbackRegistered) {
            return;
        }
        // The application context is kept so the singleton never holds on to an activity.
        appContext = context.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        // The baseline is taken before registering, so the first event is compared with the real
        // starting state.
        lastType = currentType(cm);
        try {
            // All three events go to onChanged, which rereads the active network instead of using
            // the network passed in.
            cm.registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    onChanged();
                }

                @Override
                public void onLost(Network network) {
                    onChanged();
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
                    onChanged();
                }
            });
            callbackRegistered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Context context() {
        return appContext != null ? appContext : FentaraBrowser.context;
    }

    private static int currentType(ConnectivityManager cm) {
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        if (caps == null) {
            return TYPE_NONE;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return TYPE_WIFI;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return TYPE_MOBILE;
        }
        return TYPE_NONE;
    }

    private void onChanged() {
        Context ctx = context();
        if (ctx == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        final int now = currentType(cm);
        // Example: wifi drops and cellular is active at once, so before is WIFI and now is MOBILE
        // and onWifiToMobile fires. If there is a gap with no network, lastType becomes NONE and
        // the later switch to mobile fires nothing.
        final int before = lastType;
        lastType = now;
        // Only a direct switch fires; the repeated events for an unchanged type leave before equal
        // to now.
        if (before == TYPE_WIFI && now == TYPE_MOBILE) {
            // Posted to the main looper so listeners can touch the UI.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (NetworkChangeListener l : listeners) {
                        l.onWifiToMobile();
                    }
                }
            });
        } else if (before == TYPE_MOBILE && now == TYPE_WIFI) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (NetworkChangeListener l : listeners) {
                        l.onMobileToWifi();
                    }
                }
            });
        }
    }

    public void register(NetworkChangeListener listener) {
        // A listener that is already registered (by equals) is not added twice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(NetworkChangeListener listener) {
        listeners.remove(listener);
    }

    /** Whether there is a connected network with internet access. */
    public boolean isNetworkAvailable(Context context) {
        // A passed context takes precedence over the stored one.
        Context ctx = context != null ? context : context();
        if (ctx == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        // Only the internet capability is checked; the validated capability is not required.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public boolean isNetworkAvailable() {
        return isNetworkAvailable(null);
    }

    /** Whether the current connection is wifi (or ethernet). */
    public boolean isWifi() {
        Context ctx = context();
        if (ctx == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && currentType(cm) == TYPE_WIFI;
    }
}
