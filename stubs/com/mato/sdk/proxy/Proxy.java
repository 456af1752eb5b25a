// Stand-in for the Mato SDK proxy (com.mato.sdk.proxy), which no registry serves: the members this app calls, written from its callers.
// The acceleration proxy can't be had: the WebView gets the caller's client as it is.
package com.mato.sdk.proxy;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Proxy {

    public static void setupWebview(WebView webView, WebViewClient client, String extra) {
        if (webView != null && client != null) {
            webView.setWebViewClient(client);
        }
    }
}
