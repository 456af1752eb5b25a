// Stand-in for the Sensors Analytics Android SDK (com.sensorsdata.analytics.android.sdk.jsbridge), which no registry serves: the members this app calls, written from its callers.
// The plugin puts these hooks just before the WebView's own loadUrl/loadDataWithBaseURL call, which the
// callers still make; the hooks would only attach the analytics JS bridge, so they load nothing here.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.view.View;

import java.util.Map;

public class JSHookAop {

    public static void loadUrl(View webView, String url) {
    }

    public static void loadUrl(View webView, String url, Map<String, String> additionalHttpHeaders) {
    }

    public static void loadDataWithBaseURL(View webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
    }
}
