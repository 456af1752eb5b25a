// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai), which no registry serves: the members this app calls, written from its callers. No recognition service here: each start reports onFailure with a ClientException.
package com.tencent.aai.log;

import android.util.Log;

public class AAILogger {

    public interface LoggerListener {
        void onLogInfo(String msg);
    }

    private static volatile LoggerListener sListener;

    public static void setLoggerListener(LoggerListener listener) {
        sListener = listener;
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
        LoggerListener listener = sListener;
        if (listener != null) {
            listener.onLogInfo(tag + ": " + msg);
        }
    }
}
