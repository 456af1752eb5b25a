/*
 * Hands out the process-wide default EventBus from a class that cannot be instantiated, so every
 * caller shares one bus.
 */
package cn.com.fentara.android.common.config;

import de.greenrobot.event.EventBus;

public final class BusProvider {
    private final static EventBus eventBus = new EventBus();
    public static EventBus getEventBusInstance() {
        return EventBus.getDefault();
    }

    private BusProvider() {}
}
