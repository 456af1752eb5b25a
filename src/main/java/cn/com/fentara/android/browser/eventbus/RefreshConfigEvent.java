/*
 * Event that may carry a JSONObject; the no-argument constructor leaves jsonObject null, so
 * receivers must check it.
 */
package cn.com.fentara.android.browser.eventbus;

import org.json.JSONObject;

/**
 * des 更新配置项
 */
public class RefreshConfigEvent {
    public JSONObject jsonObject;


    public RefreshConfigEvent() {

    }
    public RefreshConfigEvent(JSONObject object) {
        this.jsonObject = object;
    }
}
