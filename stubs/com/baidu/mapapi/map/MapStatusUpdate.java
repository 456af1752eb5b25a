// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: the members this app calls, written from its callers. No map engine here: the map view shows nothing, overlays are only kept as data.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    final LatLng mTarget;

    MapStatusUpdate(LatLng target) {
        mTarget = target;
    }
}
