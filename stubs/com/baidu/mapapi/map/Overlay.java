// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: the members this app calls, written from its callers. No map engine here: the map view shows nothing, overlays are only kept as data.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    private Bundle mExtraInfo;

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
    }
}
