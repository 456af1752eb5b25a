package cn.com.pc.framwork.module.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Logs every HTTP call of the app's OkHttp clients (URL, duration, outcome) to logcat when the app
 * is debuggable or HttpManager.DEBUG is set.
 */
public class HttpLogHelper {

    private static final String TAG = "HttpLog";
    private static boolean enabled;

    /** Turns logging on for a debuggable app. */
    public static void init(Context context) {
        if (context != null) {
            enabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }

    static boolean isEnabled() {
        return enabled || HttpManager.DEBUG;
    }

    /** Event listener of one client: times each call from its start to its end or failure. */
    public static class LogEventListener extends EventListener {
        private final java.util.Map<Call, Long> starts = new java.util.concurrent.ConcurrentHashMap<>();

        @Override
        public void callStart(Call call) {
            starts.put(call, System.currentTimeMillis());
        }

        @Override
        public void callEnd(Call call) {
            Long start = starts.remove(call);
            if (isEnabled()) {
                Log.d(TAG, call.request().method() + " " + call.request().url() + " done in "
                        + (start == null ? -1 : System.currentTimeMillis() - start) + " ms");
            }
        }

        @Override
        public void callFailed(Call call, IOException ioe) {
            Long start = starts.remove(call);
            if (isEnabled()) {
                Log.w(TAG, call.request().method() + " " + call.request().url() + " failed after "
                        + (start == null ? -1 : System.currentTimeMillis() - start) + " ms: " + ioe);
            }
        }
    }
}
