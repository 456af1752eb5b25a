/*
 * Keeps a process-wide list of activities, held only through weak references, so an activity that
 * is destroyed without being removed can still be garbage-collected. Steps of a flow add
 * themselves, and later steps finish earlier ones by instance, by class or all at once. Every
 * public method is synchronized on the single instance, so the list is only touched under that
 * lock.
 */
package cn.com.fentara.android.browser.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the activities of a multi-screen flow (login, binding, validation) so a later step can
 * close earlier ones.
 */
public final class LActivityManager {

    private static final LActivityManager INSTANCE = new LActivityManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private LActivityManager() {
    }

    public static LActivityManager getAppManager() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Cleared references are dropped first, so the duplicate check and the list skip
        // activities that are already gone.
        prune();
        for (WeakReference<Activity> ref : activities) {
            // The comparison is by identity, so an activity added twice is kept once.
            if (ref.get() == activity) {
                return;
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void removeActivity(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            // Cleared references are dropped here as well.
            if (a == null || a == activity) {
                it.remove();
            }
        }
    }

    /** Finishes the activity and forgets it. */
    public synchronized void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        removeActivity(activity);
        // The activity is forgotten even when it is already finishing; only the finish call is
        // skipped.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Finishes every kept activity of the class. */
    public synchronized void finishActivity(Class<?> cls) {
        if (cls == null) {
            return;
        }
        // Matches are collected first because finishActivity(Activity) removes entries from the
        // list, which would break an iteration still running over it; the class must match
        // exactly, so subclasses are not finished.
        List<Activity> toFinish = new ArrayList<>();
        for (WeakReference<Activity> ref : activities) {
            Activity a = ref.get();
            if (a != null && a.getClass().equals(cls)) {
                toFinish.add(a);
            }
        }
        for (Activity a : toFinish) {
            finishActivity(a);
        }
    }

    /** Finishes every kept activity. */
    public synchronized void finishAllActivity() {
        List<Activity> toFinish = new ArrayList<>();
        for (WeakReference<Activity> ref : activities) {
            Activity a = ref.get();
            if (a != null) {
                toFinish.add(a);
            }
        }
        // The list is emptied before the finish calls, so nothing finished here stays registered.
        activities.clear();
        for (Activity a : toFinish) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
    }

    private void prune() {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
    }
}
