/*
 * Holds one list of ip channels, set through the constructor or the setter, and returned as
 * stored.
 */
package cn.com.fentara.android.browser.model;

import java.util.List;

public class JplmModel{

    private List<JplmBean> ipChannels;

    public JplmModel() {
    }

    public JplmModel(List<JplmBean> ipChannels) {
        this.ipChannels = ipChannels;
    }

    public List<JplmBean> getIpChannels() {
        return ipChannels;
    }

    public void setIpChannels(List<JplmBean> ipChannels) {
        this.ipChannels = ipChannels;
    }
}
