/*
 * Every query starts from the active network that ConnectivityManager reports, reached through the
 * application context. A null context, a missing service or any exception during the lookup counts
 * as no network. A network that is still connecting counts as present in every check, and
 * getNetworkState and getNetworkTypeName sort that one NetworkInfo into a code or a name.
 */
package cn.com.pc.framwork.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the device, read from ConnectivityManager.
 */
public class NetworkUtils {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Whether a network is connected (or connecting). */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnectedOrConnecting();
    }

    /** Same as isNetworkAvailable. */
    public static boolean IsNetWorkEnable(Context context) {
        return isNetworkAvailable(context);
    }

    /** Whether the connected network is Wi-Fi. */
    public static boolean isWifiAvailable(Context context) {
        // Decides by type alone, so a Wi-Fi network that is only connecting already returns true.
        return getNetworkState(context) == NETWORK_WIFI;
    }

    /** 0: no network, 1: Wi-Fi (ConnectivityManager.TYPE_WIFI), 2: mobile or any other network. */
    public static int getNetworkState(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // The connectivity test is repeated here rather than calling isNetworkAvailable, so the
        // state check and the type read use the same NetworkInfo.
        if (info == null || !info.isConnectedOrConnecting()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        return NETWORK_MOBILE;
    }

    /** "wifi", "mobile", the lower-case type name of another network, or "none". */
    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnectedOrConnecting()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "mobile";
        }
        // Reached for types other than Wi-Fi and mobile: the type name is lower-cased, so a name
        // "VPN" becomes "vpn", and a null name becomes "unknown".
        String name = info.getTypeName();
        return name == null ? "unknown" : name.toLowerCase();
    }
}
