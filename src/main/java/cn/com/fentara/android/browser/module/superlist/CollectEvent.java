/*
 * Bus event holding one flag that tells receivers whether to request again; getFromClass returns
 * null, so it names no source.
 */
package cn.com.fentara.android.browser.module.superlist;

import cn.com.fentara.android.common.adapter.BusEventAdapter;

public class CollectEvent implements BusEventAdapter.IEvent {

    private boolean isNeedRequest;

    @Override
    public String getFromClass() {
        return null;
    }

    public boolean isNeedRequest() {
        return isNeedRequest;
    }

    public void setNeedRequest(boolean needRequest) {
        isNeedRequest = needRequest;
    }
}
