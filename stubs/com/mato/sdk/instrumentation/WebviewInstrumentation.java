// Stand-in for the Mato SDK instrumentation (com.mato.sdk.instrumentation), which no registry serves: the members this app calls, written from its callers.
// The woven wrappers stand in place of the WebView calls: they hand on to the WebView's own call.
package com.mato.sdk.instrumentation;

import android.webkit.WebView;

public class WebviewInstrumentation {

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void loadDataWithBaseURL(WebView webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }
}
