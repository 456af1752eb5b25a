/*
 * Writes debug, info and error lines to Logcat; String.valueOf turns a null message into the text
 * "null".
 */
package cn.com.pc.framwork.utils.app;

import android.util.Log;

/**
 * Logcat output.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
