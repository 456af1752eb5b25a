package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.util.Log;

/**
 * Log helper of the live module: v/d/i are written only when logging was switched on in init;
 * w/e always.
 */
public final class PLog {

    private static boolean enabled = true;

    private PLog() {
    }

    /** Switches the debug output on or off. */
    public static void init(Context context, boolean isDebug) {
        enabled = isDebug;
    }

    public static void v(String tag, String msg) {
        if (enabled) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
