/*
 * Event with a type string set at construction; FRAGMENT_VISIBLE is one such type, and isVisible
 * is left for the sender to fill.
 */
package cn.com.fentara.android.browser.module.library.event;

import cn.com.fentara.android.browser.eventbus.BaseEvent;

public class ElectCarEvent extends BaseEvent {
    public static final String FRAGMENT_VISIBLE = "FRAGMENT_VISIBLE";
    public boolean isVisible;

    public ElectCarEvent(String type){
        this.type = type;
    }
}
