/*
 * Keeps a small pool of preconfigured WebViews so a page can get one without waiting for creation.
 * Each WebView is built on a MutableContextWrapper, so getWebView can swap in the caller's context
 * when it hands one out. preload fills the pool in idle time on the calling thread's looper.
 * onDetach destroys a used view and refills the pool the same way.
 */
package cn.com.fentara.android.helper;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.com.fentara.android.browser.arch.ContextHelper;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.Stack;

/**
 * 缓存WebView
 */

public class CacheWebViewHelper {


    private CacheWebViewHelper() {
    }

    private static class Holder {
        /**
         * Holder idiom: the instance is created on the first getInstance call, and class loading
         * makes that creation thread-safe.
         */
        private static final CacheWebViewHelper INSTANCE = new CacheWebViewHelper();
    }

    public static CacheWebViewHelper getInstance() {
        return CacheWebViewHelper.Holder.INSTANCE;
    }

    /**
     * Upper bound for the pool; both refill paths stop at two views.
     */
    private static final int CACHED_WEB_VIEW_MAX_NUM = 2;
    private static final Stack<WebView> mCachedWebViewStack = new Stack<>();


    public void preload() {
        // The idle handler runs once the looper has no pending messages and returns false, so it
        // is removed after a single run. The loop tops the pool up to the limit; for example, an
        // empty pool gets two new views.
        Looper.myQueue().addIdleHandler(() -> {
            while (mCachedWebViewStack.size() < CACHED_WEB_VIEW_MAX_NUM) {
                mCachedWebViewStack.push(createWebView(null, true));
            }
            return false;
        });
    }

    private WebView createWebView(Context context, boolean loadBlank) {
        if (context == null) {
            context = ContextHelper.application;
        }
        // The wrapper is what lets getWebView replace the base context later; the cast in
        // getWebView relies on every view being created this way.
        WebView webView = new WebView(new MutableContextWrapper(context));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setTextZoom(100);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Pool entries load a blank page up front, while views made on demand skip it;
        // JSHookAop.loadUrl is called with the same URL before the real loadUrl.
        if (loadBlank) {
            JSHookAop.loadUrl(webView, "about:blank");
            webView.loadUrl("about:blank");
        }
        return webView;
    }


    public WebView getWebView(Context context) {
        // A pooled view is rebound to the caller's context. When the pool is empty, a new view is
        // built directly on that context, still wrapped.
        if (mCachedWebViewStack != null && !mCachedWebViewStack.isEmpty()) {
            WebView webView = mCachedWebViewStack.pop();
            MutableContextWrapper mutableContextWrapper = (MutableContextWrapper) webView.getContext();
            mutableContextWrapper.setBaseContext(context);
            return webView;
        }
        return createWebView(context, false);
    }

    /**
     * The passed view is destroyed, not returned to the pool; a new blank one is created at idle
     * time to replace it, up to the limit.
     */
    public void onDetach(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.destroy();
        Looper.myQueue().addIdleHandler(() -> {
            if (mCachedWebViewStack.size() < CACHED_WEB_VIEW_MAX_NUM) {
                mCachedWebViewStack.push(createWebView(null, true));
            }
            return false;
        });
    }
}
