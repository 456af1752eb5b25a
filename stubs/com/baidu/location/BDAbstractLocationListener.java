// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves: the members this app calls, written from its callers. No location service here: each start reports one location without a fix (no address, coordinates Double.MIN_VALUE).
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
