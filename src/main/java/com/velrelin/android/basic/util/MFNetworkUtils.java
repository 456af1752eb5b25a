/*
 * Reports connection state for statistics: whether a network is connected, its ConnectivityManager
 * type, a coarse generation label for cellular links, whether Wi-Fi is switched on, and the
 * connected Wi-Fi name. The connectivity queries go through activeNetwork, which returns null for
 * a null context or missing service. Each caller then falls back to its "none" answer instead of
 * throwing.
 */
package com.velrelin.android.basic.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Network state helpers of the statistics SDK.
 */
public class MFNetworkUtils {

    /**
     * Null covers no context, no connectivity service or no active network; callers treat all
     * three alike.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // An active network that is still connecting is not counted; only a connected one is.
        return info != null && info.isConnected();
    }

    /**
     * Type of the connected network as a ConnectivityManager.TYPE_* value (TYPE_WIFI,
     * TYPE_MOBILE, ...), or -1 when there is none.
     */
    public static int getNetworkState(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    /** 0 when Wi-Fi is switched on, 1 when it is off or cannot be read. */
    public static int getWifiIsEnabled(Context context) {
        try {
            // Reads through the application context; any exception is reported as 1, the same as
            // switched off.
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wm != null && wm.isWifiEnabled() ? 0 : 1;
        } catch (Exception e) {
            return 1;
        }
    }

    /** "wifi", "2g", "3g", "4g", "5g", "mobile" or "none". */
    @SuppressLint("MissingPermission")
    public static String getNetWorkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Any other connected type, such as Ethernet, is also reported as "mobile".
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "mobile";
        }
        // For cellular links the subtype picks the generation: HSPA gives "3g", LTE gives "4g",
        // and any unlisted subtype, including unknown, gives "mobile".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                return "mobile";
        }
    }

    /** SSID of the connected Wi-Fi without quotes, or "" when not on Wi-Fi. */
    public static String getwifiName(Context context) {
        // Checking the active network type first means a Wi-Fi that is switched on but not the
        // active connection yields "".
        if (getNetworkState(context) != ConnectivityManager.TYPE_WIFI) {
            return "";
        }
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wm == null ? null : wm.getConnectionInfo();
            if (wifiInfo == null || wifiInfo.getSSID() == null) {
                return "";
            }
            // The platform wraps a UTF-8 SSID in double quotes, so "\"Home\"" becomes "Home"; any
            // quotes inside the name are dropped as well.
            return wifiInfo.getSSID().replace("\"", "");
        } catch (Exception e) {
            return "";
        }
    }
}
