/*
 * Event carrying an ad loading state in the inherited type field, optionally with ad content. The
 * string constants list the state names that callers pass to either constructor.
 */
package cn.com.fentara.android.browser.ad.event;

import cn.com.fentara.android.browser.eventbus.BaseEvent;

public class ADEvent extends BaseEvent{


    /**
     * Set only by the two-argument constructor; otherwise it stays null.
     */
    public String adContent;

    public static final String HAS_DATA = "HAS_DATA";
    public static final String NO_DATA = "NO_DATA";
    public static final String ERROR = "ERROR";
    public static final String SUCCEED = "SUCCEED";
    public static final String TIME_OUT = "TIME_OUT";
    public static final String DOWN_ERROR = "DOWN_ERROR";
    public static final String OTHER = "OTHER";

    /**
     * Stores the state as given; it is not checked against the constants above.
     */
    public ADEvent(String adState) {
        this.type = adState;
    }
    public ADEvent(String adState , String adContent) {
        this.type = adState;
        this.adContent = adContent;
    }

}
