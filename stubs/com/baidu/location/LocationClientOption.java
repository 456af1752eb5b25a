// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves: the members this app calls, written from its callers. No location service here: each start reports one location without a fix (no address, coordinates Double.MIN_VALUE).
package com.baidu.location;

public class LocationClientOption {

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setAddrType(String addrType) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setScanSpan(int scanSpanMs) {
    }

    public void setProdName(String prodName) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setLocationNotify(boolean notify) {
    }
}
