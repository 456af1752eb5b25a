package cn.com.fentara.android.browser.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity in front (set from the application's activity callbacks on resume), so
 * code without an activity of its own can show dialogs or start screens from it.
 */
public final class TestActivityManager {

    private static final TestActivityManager INSTANCE = new TestActivityManager();

    private WeakReference<Activity> current;

    private TestActivityManager() {
    }

    public static TestActivityManager getInstance() {
        return INSTANCE;
    }

    /** The activity last resumed, or null when it is gone. */
    public Activity getCurrentActivity() {
        return current == null ? null : current.get();
    }

    public void setCurrentActivity(Activity activity) {
        current = activity == null ? null : new WeakReference<>(activity);
    }
}
