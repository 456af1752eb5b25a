/*
 * Mutable record of one view's exposure tracking: view id, event name and properties. The status
 * and startTime fields stay zero until other code sets them.
 */
package cn.com.fentara.android.browser.arch.track;

import org.json.JSONObject;

public class ExposureStatus {

    public String viewId;

    public String eventName;

    public JSONObject props;

    public int status;//曝光状态

    public long startTime;//曝光开始时间

    public ExposureStatus(String viewId, String eventName, JSONObject props) {
        this.viewId = viewId;
        this.eventName = eventName;
        this.props = props;
    }
}
