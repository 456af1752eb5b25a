/*
 * Sends every load of the Sonic session to the WebView bound through bindWebView. While no view is
 * bound, and after destroy, each load is dropped with no error, so a view must be bound before the
 * session starts loading.
 */
package cn.com.fendevio.sonic;

import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

import java.util.HashMap;

/**
 * Sonic session client backed by a WebView: the session loads its url or data into the bound
 * WebView.
 */
public class SonicSessionClientImpl extends SonicSessionClient {

    private WebView webView;

    /**
     * Replaces any earlier binding without destroying the earlier view.
     */
    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url, Bundle extraData) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (webView != null) {
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    /**
     * Ignores the headers and loads the data the same way as loadDataWithBaseUrl.
     */
    public void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding,
                                             String historyUrl, HashMap<String, String> headers) {
        loadDataWithBaseUrl(baseUrl, data, mimeType, encoding, historyUrl);
    }

    /**
     * Clears the field after destroying the view, so later loads and a second destroy do nothing.
     */
    public void destroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
