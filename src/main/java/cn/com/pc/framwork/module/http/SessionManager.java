package cn.com.pc.framwork.module.http;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * A session is one stay of the app in the foreground. The URLs that HttpManager has requested
 * (hasRequested) belong to the current session: when the app comes back from the background a new
 * session starts and the list is cleared. Listeners hear each switch between foreground and
 * background. Activities report through onActivityResume / onActivityStop (directly or through
 * SessionActivityLifecycleCallbacks).
 */
public class SessionManager {

    private static final String TAG = "SessionManager";

    /** While false, HttpManager.hasRequested always answers false. */
    public static boolean isSessionEnabled = true;

    private static SessionManager instance;
    private static final List<OnAppRunInBackgroundListener> listeners = new ArrayList<>();

    private final Context context;
    private boolean isBackground = true;

    public interface OnAppRunInBackgroundListener {
        void onAppRunInBackground(boolean isAppRunInBackground);
    }

    private SessionManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void init(Context context) {
        if (instance == null && context != null) {
            instance = new SessionManager(context);
        }
    }

    /** Null until init has run (HttpManager.Builder.build does that). */
    public static SessionManager getInstance() {
        return instance;
    }

    public static void addOnAppRunInBackgroundListenerList(OnAppRunInBackgroundListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /** An activity of the app came to the front: a return from the background starts a new session. */
    public void onActivityResume() {
        if (isBackground) {
            isBackground = false;
            HttpManager.getInstance().clearUrls();
            notifyListeners(false);
        }
    }

    /** An activity of the app stopped: when the app's process is no longer in the foreground, it went to the background. */
    public void onActivityStop() {
        if (!isBackground && !isAppInForeground()) {
            isBackground = true;
            notifyListeners(true);
        }
    }


    private boolean isAppInForeground() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (context.getPackageName().equals(info.processName)) {
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    private void notifyListeners(boolean background) {
        List<OnAppRunInBackgroundListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        Log.d(TAG, "app in background: " + background + ", listeners: " + copy.size());
        for (OnAppRunInBackgroundListener listener : copy) {
            listener.onAppRunInBackground(background);
        }
    }
}
