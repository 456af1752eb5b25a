package cn.com.fentara.android.common.webview;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * The WebViewClient of the app's page containers (BaseWebView pages): on top of CommonWebViewClient
 * (error tracking, SSL prompt) it survives a crashed or killed renderer (the dead WebView is taken
 * out of its parent and destroyed, the hosting activity finishes instead of the whole app), and it
 * can serve a page's requests from the preloaded H5 list (H5Interceptor).
 */
public class BaseWebViewClient extends CommonWebViewClient {

    private static final String TAG = "BaseWebViewClient";

    public BaseWebViewClient() {
        super();
    }

    public BaseWebViewClient(Activity activity) {
        super(activity);
    }

    /**
     * Serves the request through OkHttp when the page (currentUrl) or the request is one of the
     * preloaded urls (H5Interceptor); else the WebView loads it itself. Runs off the main thread.
     */
    public WebResourceResponse shouldInterceptRequest(String currentUrl, WebView view, WebResourceRequest request) {
        WebResourceResponse response = H5Interceptor.INSTANCE.canHandleRequest(currentUrl, request, null);
        if (response != null) {
            return response;
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        Log.e(TAG, "onRenderProcessGone: didCrash=" + (detail != null && detail.didCrash()));
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            view.destroy();
        }
        Activity activity = hostActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        // handled: the app keeps running without this WebView
        return true;
    }
}
