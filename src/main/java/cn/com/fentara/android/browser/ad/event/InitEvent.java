/*
 * Event carrying a single long time value.
 */
package cn.com.fentara.android.browser.ad.event;

import cn.com.fentara.android.browser.eventbus.BaseEvent;

public class InitEvent extends BaseEvent {


    public long time;

    public InitEvent(long time) {
        this.time = time;
    }

}
