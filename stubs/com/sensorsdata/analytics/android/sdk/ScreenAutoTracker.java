// Stand-in for the Sensors Analytics Android SDK (com.sensorsdata.analytics.android.sdk), which no registry serves: the members this app calls, written from its callers.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public interface ScreenAutoTracker {

    String getScreenUrl();

    JSONObject getTrackProperties() throws JSONException;
}
