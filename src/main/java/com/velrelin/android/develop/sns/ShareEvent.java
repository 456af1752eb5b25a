/*
 * Event holding a name and a share URL that starts empty.
 */
package com.velrelin.android.develop.sns;

import java.util.HashMap;
import java.util.Map;

public class ShareEvent{
    public String name;
    /**
     * Static, so every instance shares one map.
     */
    public static final Map<String, String> SHARE_DATA = new HashMap<String, String>();
    public String shareUrl = "";
    public ShareEvent(String name){
        this.name = name;
    }


}
