// Stand-in for the Aliyun short-video demo common module (AlivcCommon / svideo base, vendored demo code that no registry serves): the members this app calls, written from its callers.
package com.aliyun.svideo.base.utils;

import java.util.HashMap;
import java.util.Map;

public class FastClickUtil {

    private static final long MIN_DELAY_TIME = 500;
    private static long lastClickTime;
    private static final Map<String, Long> LAST_BY_NAME = new HashMap<>();

    /** True when the previous click came less than 500 ms ago. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_DELAY_TIME;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    /** Same check, counted separately per activity/page name. */
    public static synchronized boolean isFastClickActivity(String name) {
        long now = System.currentTimeMillis();
        Long last = LAST_BY_NAME.get(name);
        boolean fast = last != null && now - last < MIN_DELAY_TIME;
        if (!fast) {
            LAST_BY_NAME.put(name, now);
        }
        return fast;
    }
}
