/*
 * Lifecycle observer that measures, in milliseconds, the time from the owner's latest ON_START to
 * its ON_DESTROY and passes it to a TrackAction.
 */
package cn.com.fentara.android.community.util;

import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class TrackEventDurationLifecycleObserver implements LifecycleObserver {
    /**
     * Uptime at the latest ON_START; it is reset on every start, so the duration counts from the
     * last one.
     */
    private long tempTime;
    private final TrackAction trackAction;

    public TrackEventDurationLifecycleObserver(TrackAction trackAction) {
        this.trackAction = trackAction;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void start() {
        // uptimeMillis does not advance during deep sleep, so time the device spends asleep is
        // left out.
        tempTime = SystemClock.uptimeMillis();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop() {
        // For example, a start at 10,000 ms and a destroy at 25,500 ms report 15,500. With no
        // ON_START, tempTime is 0 and the value equals the full uptime.
        long eventTime = SystemClock.uptimeMillis() - tempTime;
        if (trackAction != null) {
            trackAction.track(eventTime);
        }
    }

    public interface TrackAction {
        void track(long duration);
    }
}
