/*
 * A serializable pair of an integer refresh type and a forum id kept as a string.
 */
package cn.com.fentara.android.browser.module.home.bbs.event;

import java.io.Serializable;

public class RefreshEvent implements Serializable {
    public int type;
    public String fid;

    public RefreshEvent(int type, String fid) {
        this.type = type;
        this.fid = fid;
    }
}
