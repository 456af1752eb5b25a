/*
 * Carries an event type code in the inherited type field; LauncherLocation is the only code
 * defined here.
 */
package cn.com.fentara.android.common.location.event;

import cn.com.fentara.android.browser.common.even.BaseEvent;

public class LocationEvent extends BaseEvent{
    public static final int LauncherLocation = 111;

    public LocationEvent(int type) {
        this.type = type;
    }
}
