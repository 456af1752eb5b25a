package cn.com.fendevio.sonic;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "sonic" JavaScript object of pages loaded through Sonic: the page asks for the diff data of
 * its session (none here: the page keeps the content it loaded) and for the load timings.
 */
public class SonicJavaScriptInterface {

    public static final String PARAM_CLICK_TIME = "clickTime";
    public static final String PARAM_LOAD_URL_TIME = "loadUrlTime";

    private final SonicSessionClientImpl sessionClient;
    private final Intent intent;

    public SonicJavaScriptInterface(SonicSessionClientImpl sessionClient, Intent intent) {
        this.sessionClient = sessionClient;
        this.intent = intent;
    }

    @JavascriptInterface
    public void getDiffData() {
        getDiffData2("getDiffDataCallback");
    }

    /** Calls back jsCallbackFunc with the session's diff data, "" when there is none. */
    @JavascriptInterface
    public void getDiffData2(final String jsCallbackFunc) {
        if (sessionClient == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            WebView webView = sessionClient.getWebView();
            if (webView != null) {
                webView.loadUrl("javascript:" + jsCallbackFunc + "('')");
            }
        });
    }

    /** Click and load-url times of the page, as JSON. */
    @JavascriptInterface
    public String getPerformance() {
        long clickTime = intent != null ? intent.getLongExtra(PARAM_CLICK_TIME, -1) : -1;
        long loadUrlTime = intent != null ? intent.getLongExtra(PARAM_LOAD_URL_TIME, -1) : -1;
        JSONObject result = new JSONObject();
        try {
            result.put(PARAM_CLICK_TIME, clickTime);
            result.put(PARAM_LOAD_URL_TIME, loadUrlTime);
        } catch (JSONException ignored) {
            // keys and values are plain
        }
        return result.toString();
    }
}
