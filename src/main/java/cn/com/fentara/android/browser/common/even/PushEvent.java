/*
 * Serializable event carrying a string type given at construction.
 */
package cn.com.fentara.android.browser.common.even;

import java.io.Serializable;

public class PushEvent implements Serializable{

    public String type;

    public PushEvent(String type) {
        this.type = type;
    }
}
