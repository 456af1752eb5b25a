package com.velrelin.android.basic.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.velrelin.android.basic.MFStatInfo;

import java.lang.ref.WeakReference;

/**
 * Activity life cycle callbacks of the statistics SDK: keeps the number of started activities
 * and the resumed one, and notes when the app goes to the background (all activities stopped) in
 * MFStatInfo ("background_time"). Subclasses override what they need and call super.
 */
public class MFActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private int startedCount = 0;
    private WeakReference<Activity> resumedActivity = new WeakReference<Activity>(null);

    /** True while no activity of the app is started (as seen by this instance). */
    public synchronized boolean isAppInBackground() {
        return startedCount <= 0;
    }

    /** The activity resumed last, while it is still resumed; else null. */
    public synchronized Activity getResumedActivity() {
        return resumedActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        MFStatInfo.putLong("last_activity_created", System.currentTimeMillis());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        synchronized (this) {
            startedCount++;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (this) {
            resumedActivity = new WeakReference<Activity>(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        synchronized (this) {
            if (resumedActivity.get() == activity) {
                resumedActivity = new WeakReference<Activity>(null);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        boolean background;
        synchronized (this) {
            startedCount = Math.max(0, startedCount - 1);
            background = startedCount == 0;
        }
        onActivityStopped(activity, background);
    }

    /**
     * Called for every stopped activity; inBackground is true when the app as a whole went to
     * the background with it.
     */
    public void onActivityStopped(Activity activity, boolean inBackground) {
        if (inBackground) {
            MFStatInfo.putLong("background_time", System.currentTimeMillis());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        MFStatInfo.putString("last_saved_activity", activity.getClass().getName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (this) {
            if (resumedActivity.get() == activity) {
                resumedActivity = new WeakReference<Activity>(null);
            }
        }
    }
}
