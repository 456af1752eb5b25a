/*
 * Logs error and debug messages for the float window under one shared tag.
 */
package cn.com.fendevio.floatwindow;

import android.util.Log;

class LogUtil {
    private static final String TAG = "FloatWindow";

    static void e(String msg) {
        Log.e(TAG, msg);
    }
    static void d(String msg) {
        Log.d(TAG, msg);
    }
}
