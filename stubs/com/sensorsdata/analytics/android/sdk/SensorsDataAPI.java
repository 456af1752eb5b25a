// Stand-in for the Sensors Analytics Android SDK (com.sensorsdata.analytics.android.sdk), which no registry serves: the members this app calls, written from its callers.
// The analytics back end can't be had: events and profiles are recorded nowhere; the ids are made locally.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

import org.json.JSONObject;

import java.util.UUID;

public class SensorsDataAPI {

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private final String anonymousId = UUID.randomUUID().toString();
    private volatile String loginId;

    private SensorsDataAPI() {
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    /** The login id once {@link #login} was called, else the anonymous id. */
    public String getDistinctId() {
        String id = loginId;
        return id != null ? id : anonymousId;
    }

    public void login(String loginId) {
        login(loginId, null);
    }

    public void login(String loginId, JSONObject properties) {
        if (loginId != null && !loginId.isEmpty()) {
            this.loginId = loginId;
        }
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void trackInstallation(String eventName, JSONObject properties) {
    }

    public void trackTimerEnd(String eventName) {
    }

    public void trackFragmentAppViewScreen() {
    }

    public void ignoreAutoTrackFragment(Class<?> fragment) {
    }

    public void registerSuperProperties(JSONObject superProperties) {
    }

    public void profileSet(JSONObject properties) {
    }

    public void profileAppend(String property, String value) {
    }

    public void showUpWebView(View webView, boolean isSupportJellyBean) {
    }

    public void showUpWebView(View webView, boolean isSupportJellyBean, boolean enableVerify) {
    }

    public void showUpX5WebView(Object x5WebView, boolean enableVerify) {
    }
}
