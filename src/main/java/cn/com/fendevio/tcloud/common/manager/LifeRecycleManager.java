/*
 * A single shared instance registers itself once as the Application's lifecycle callbacks. It
 * counts started activities: the change from 0 to 1 tells listeners the app is in the foreground,
 * and the change back to 0 tells them it is in the background. The current activity is updated on
 * create and resume, and cleared when that same activity is destroyed. Counting only starts after
 * init, so activities started earlier are not counted.
 */
package cn.com.fendevio.tcloud.common.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities: knows the current (resumed) activity and tells listeners when the
 * app goes to the background or comes back. {@link #init(Context)} runs once at start.
 */
public class LifeRecycleManager implements Application.ActivityLifecycleCallbacks {

    public interface StateListener {
        /** The app came back to the foreground. */
        void onForeground();

        /** The app went to the background (no activity started). */
        void onBackground();
    }

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final LifeRecycleManager INSTANCE = new LifeRecycleManager();

    private final List<StateListener> mListeners = new ArrayList<>();
    /**
     * Weak, so holding the current activity here does not keep it from being collected; get() may
     * then return null.
     */
    private WeakReference<Activity> mCurrentActivity;
    /**
     * Number of activities between onStart and onStop; above 0 means foreground.
     */
    private int mStartedCount;
    private boolean mInitialized;

    public static LifeRecycleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Runs only once. If the application context is not an Application, no callbacks are
     * registered and mInitialized stays false, so a later call can try again.
     */
    public void init(Context context) {
        if (mInitialized || context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(this);
            mInitialized = true;
        }
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity == null ? null : mCurrentActivity.get();
    }

    public boolean isForeground() {
        return mStartedCount > 0;
    }

    /**
     * Ignores null and duplicates, so each listener gets one call per change.
     */
    public void register(StateListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregister(StateListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: A starts (1, foreground fires), B starts (2, nothing), A stops (1, nothing), B
        // stops (0, background fires).
        mStartedCount++;
        if (mStartedCount == 1) {
            // Loops over a copy, so a listener can unregister itself during the call without
            // breaking the loop.
            for (StateListener listener : new ArrayList<>(mListeners)) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps the count from going below 0, e.g. when an activity started before init stops. A
        // stop that finds the count already at 0 still notifies background.
        if (mStartedCount > 0) {
            mStartedCount--;
        }
        if (mStartedCount == 0) {
            for (StateListener listener : new ArrayList<>(mListeners)) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the current one, so destroying a screen
        // behind it keeps the reference.
        if (getCurrentActivity() == activity) {
            mCurrentActivity = null;
        }
    }
}
