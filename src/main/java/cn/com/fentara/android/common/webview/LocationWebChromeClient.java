package cn.com.fentara.android.common.webview;

import android.app.Activity;

/**
 * Chrome client for pages that only need the geolocation prompts (app permission, system location
 * service, per-origin confirm) of LocationVideoWebChromeClient; it has no video containers, so a
 * page's full-screen video request is refused.
 */
public class LocationWebChromeClient extends LocationVideoWebChromeClient {

    public LocationWebChromeClient(Activity activity) {
        super(activity, null, null, null, null);
    }
}
