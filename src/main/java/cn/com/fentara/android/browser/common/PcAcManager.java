/*
 * Process-wide singleton that remembers the most recently set activity only through weak
 * references, so it never keeps an activity alive. Both getters return null before the first set
 * call, or once the referenced activity has been garbage collected.
 */
package cn.com.fentara.android.browser.common;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public class PcAcManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final PcAcManager sInstance = new PcAcManager();

    private WeakReference<Activity> sCurrentActivityWeakRef;

    private WeakReference<FragmentActivity> sLfAcWeakRef;

    private PcAcManager() {
    }

    public static PcAcManager getInstance() {
        return sInstance;
    }

    public Activity getCurrentActivity() {
        Activity currentActivity = null;
        if (sCurrentActivityWeakRef != null) {
            currentActivity = sCurrentActivityWeakRef.get();
        }
        return currentActivity;
    }

    public FragmentActivity getLifecycleActivity() {
        FragmentActivity lfAc = null;
        if (sLfAcWeakRef != null) {
            lfAc = sLfAcWeakRef.get();
        }
        return lfAc;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.sCurrentActivityWeakRef = new WeakReference<Activity>(currentActivity);
        // The FragmentActivity reference is replaced only when the new activity is a
        // FragmentActivity. After a plain Activity is set, getLifecycleActivity can still return
        // an earlier FragmentActivity.
        if (currentActivity instanceof FragmentActivity) {
            this.sLfAcWeakRef = new WeakReference<>((FragmentActivity) currentActivity);
        }

    }
}
