// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk), which no registry serves: the members this app calls, written from its callers.
// With no cached content, the client asks for nothing: resources come from the network through the WebView.
package com.tencent.sonic.sdk;

public abstract class SonicSessionClient {

    public void clientReady() {
    }

    /** No cached resource: null lets the WebView fetch it. */
    public Object requestResource(String url) {
        return null;
    }

    public void pageFinish(String url) {
    }
}
