/*
 * Ties EventBus registration of the given lifecycle owner to that owner's lifecycle: it registers
 * on ON_CREATE and unregisters on ON_DESTROY. The owner, not this observer, is the subscriber.
 */
package cn.com.fentara.android.community.event;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import org.greenrobot.eventbus.EventBus;

public class EventBusLifecycleObserver implements LifecycleObserver {

    private final LifecycleOwner lifecycleOwner;

    public EventBusLifecycleObserver(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start() {
        // EventBus rejects registering the same subscriber twice, so an already registered owner
        // is left as is.
        if (EventBus.getDefault().isRegistered(lifecycleOwner)) return;
        EventBus.getDefault().register(lifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop() {
        // Only an owner that is currently registered gets unregistered.
        if (!EventBus.getDefault().isRegistered(lifecycleOwner)) return;
        EventBus.getDefault().unregister(lifecycleOwner);
    }
}
