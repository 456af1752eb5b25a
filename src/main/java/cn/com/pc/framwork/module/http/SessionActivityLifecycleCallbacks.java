/*
 * Forwards only two lifecycle events, resume and stop, to the SessionManager singleton, which
 * decides from them when a foreground session starts or ends; every other callback is left empty
 * on purpose.
 */
package cn.com.pc.framwork.module.http;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Reports the resumes and stops of the app's activities to SessionManager.
 */
public class SessionActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // getInstance stays null until SessionManager.init has run, so events that arrive earlier
        // are dropped instead of throwing; the first resume after init still starts a session,
        // because SessionManager begins in the background state.
        if (SessionManager.getInstance() != null) {
            SessionManager.getInstance().onActivityResume();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop only ends the session when SessionManager finds the process no longer in the
        // foreground, so stops while moving between activities change nothing.
        if (SessionManager.getInstance() != null) {
            SessionManager.getInstance().onActivityStop();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
