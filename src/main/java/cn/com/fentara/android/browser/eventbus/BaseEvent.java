/*
 * Serializable event base whose toString renders the whole object as JSON through JsonUtil; type
 * starts as an empty string.
 */
package cn.com.fentara.android.browser.eventbus;

import com.pc.utils.json.JsonUtil;

import java.io.Serializable;

public class BaseEvent implements Serializable {
    private static final long serialVersionUID = 532587138433936775L;
    public String type = "";
    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }
}
