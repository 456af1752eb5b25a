/*
 * Builds WebView instances for normal pages and bridge pages and tears them down again. Each
 * getter creates a new view on every call through one of three builders with nearly the same
 * setup: a MutableContextWrapper around the given or application context, match-parent layout,
 * JavaScript, DOM storage and database storage on, default cache mode, zoom off and wide viewport
 * on. Callers reach the process-wide instance through getInstance, take views from the getters and
 * hand them back through the onDetach overloads, which destroy only particular subclasses.
 * removeParent, recycleWebView and canGoBack help with detaching, blanking and back navigation,
 * and enableAppH5Improve reads a stored remote switch.
 */
package cn.com.fentara.android.common.webview;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.model.DisasterRecoveryModel;
import cn.com.fentara.android.browser.utils.DeviceUtils;
import cn.com.fentara.android.browser.utils.SerializeUtils;

import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public final class CacheWebView {
    private static final String TAG = "CACHE-WEB";
    //常规
    private static final Stack<NestedScrollingBaseWebView> mCachedWebViewStack = new Stack<>();
    //常规
    private static final Map<String, BaseWebView> mCachedLocalWebViewMap = new HashMap<>();
    //常规
    private static final int CACHED_WEB_VIEW_MAX_NUM = 2;
    //桥接
    public static String[] localWebViewKey = new String[]{"#/car-rank", "#/gold-coin-tasks"};
    //桥接
    private static final Stack<CommonBridgeWebView> mCachedCommonBridgeWebViewStack = new Stack<>();
    //桥接
    private static final Map<String, CommonBridgeWebView> mCachedLocalDSWebViewMap = new HashMap<>();
    //桥接
    public static String[] localDSWebViewKey = new String[]{"scene_main"};
    //桥接
    private static final int CACHED_BRIDGE_WEB_VIEW_MAX_NUM = 2;

    private CacheWebView() {
    }

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE once, when getInstance first
     * touches Holder, with no explicit locking.
     */
    private static class Holder {
        private static final CacheWebView INSTANCE = new CacheWebView();
    }

    public static CacheWebView getInstance() {
        return Holder.INSTANCE;
    }

    public void preload() {
    }

    /**
     * Returns a new NestedScrollingBaseWebView on every call. A null context falls back to
     * ContextHelper.application. Wrapping the context in MutableContextWrapper lets the owner swap
     * the base context later with setBaseContext without rebuilding the view.
     */
    public NestedScrollingBaseWebView createWebView(Context context) {
        Log.d(TAG, "createWebView: --->");
        if (context == null) {
            context = ContextHelper.application;
        }
        MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(context);
        NestedScrollingBaseWebView cachedWebView = new NestedScrollingBaseWebView(mutableContextWrapper);
        WebSettings webSettings = cachedWebView.getSettings();
        cachedWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webSettings.setJavaScriptEnabled(true);// 设置支持javascript
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 缓存模式
        webSettings.setDatabaseEnabled(true);
        String dir = context.getDir("cache", Context.MODE_PRIVATE) != null ? context.getDir("cache", Context.MODE_PRIVATE).getPath() : "";
        webSettings.setSupportZoom(false); // 关闭缩放
        webSettings.setUseWideViewPort(true); // 调整到适合webview大小
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);// dom storage api
        return cachedWebView;
    }

    /**
     * Delegates straight to createWebView, so every caller gets its own new view.
     */
    public NestedScrollingBaseWebView getWebView(Context context) {
        return createWebView(context);
    }

    /**
     * Detaches a view from its parent so it can be added elsewhere. A null view, or a parent that
     * is not a ViewGroup, leaves things unchanged. Any exception is logged, not thrown.
     */
    public static void removeParent(View cachedLocalWebView) {
        Log.d(TAG, "removeParent:");
        if (cachedLocalWebView != null) {
            try {
                Log.d(TAG, "removeParent: --->");
                ViewParent parent = cachedLocalWebView.getParent();
                if (parent instanceof ViewGroup) {
                    // ListView rejects removeView with an exception, and both list types manage
                    // their children through adapters. The adapter is therefore cleared instead,
                    // which drops every child row, not only this view.
                    if (parent instanceof ListView || parent instanceof RecyclerView) {
                        if (parent instanceof ListView) {
                            ((ListView) parent).setAdapter(null);
                        } else {
                            ((RecyclerView) parent).setAdapter(null);
                        }
                        Log.d(TAG, "removeParent: " + "remove-list or RecyclerView");
                    } else {
                        Log.d(TAG, "removeParent: " + "remove");
                        ((ViewGroup) parent).removeView(cachedLocalWebView);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "removeParent: --->catch :" + e);
            }

        }
    }

    /**
     * Same setup as createWebView, but it yields a plain BaseWebView instead of the
     * nested-scrolling subclass. onDetach(BaseWebView, String) therefore does not destroy such a
     * view.
     */
    private BaseWebView createLocalWebView(Context context) {
        Log.d(TAG, "createLocalWebView: --->");
        if (context == null) {
            context = ContextHelper.application;
        }
        MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(context);
        BaseWebView cachedWebView = new BaseWebView(mutableContextWrapper);
        WebSettings webSettings = cachedWebView.getSettings();
        cachedWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webSettings.setJavaScriptEnabled(true);// 设置支持javascript
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 缓存模式
        webSettings.setDatabaseEnabled(true);
        String dir = context.getDir("cache", Context.MODE_PRIVATE) != null ? context.getDir("cache", Context.MODE_PRIVATE).getPath() : "";
        webSettings.setSupportZoom(false); // 关闭缩放
        webSettings.setUseWideViewPort(true); // 调整到适合webview大小
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);// dom storage api
        return cachedWebView;
    }

    /**
     * When DeviceUtils reports a high-performance device and enableAppH5Improve is true, it calls
     * createWebView directly. Otherwise it goes through getWebView, which also ends in
     * createWebView. The switch is read only when the device check passes, because &&
     * short-circuits. url is not read.
     */
    public BaseWebView getLocalWebView(Context context, String url) {
        Log.d(TAG, "getLocalWebView: --->");
        if (DeviceUtils.isHighPerformanceDevice() && enableAppH5Improve()) {
            return createWebView(context);
        }
        return getWebView(context);
    }

    /**
     * Only NestedScrollingBaseWebView instances are destroyed; any other BaseWebView is kept, and
     * url is only logged. destroy is handed to View.post instead of being called directly, so it
     * does not run inside the current call.
     */
    public void onDetach(BaseWebView webView, String url) {
        Log.d(TAG, "onDetach url " + url);
        if (webView == null) {
            Log.d(TAG, "onDetach: ----> webView is null");
            return;
        } else {
            if (webView instanceof NestedScrollingBaseWebView) {
                webView.post(()->{
                    webView.destroy();
                });
            } else {
                Log.d(TAG, "onDetach: ----> LocalWebView do nothing");
            }
        }
    }

    /**
     * Same rule as the two-argument overload, without the url log: a NestedScrollingBaseWebView is
     * destroyed via post, and anything else is ignored silently.
     */
    public void onDetach(BaseWebView webView) {
        Log.d(TAG, "onDetach ");
        if (webView == null) {
            Log.d(TAG, "onDetach: ----> webView is null");
            return;
        } else {
            if (webView instanceof NestedScrollingBaseWebView) {
                webView.post(()->{
                    webView.destroy();
                });
            }
        }
    }

    /**
     * This performs the back step itself: when history allows, goBack runs before the result is
     * computed. It then reads a copy of the back-forward list. At index 0 it returns false if the
     * current entry has no host or differs from url; otherwise it returns whether a back step was
     * taken. url must be non-null.
     */
    public boolean canGoBack(BaseWebView webView, String url) {
        boolean isBack = webView.canGoBack();
        if (isBack) {
            webView.goBack();
        }
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        if (webBackForwardList.getCurrentIndex() == 0) {
            String currentUrl = webBackForwardList.getCurrentItem().getUrl();
            // For example, an entry of about:blank parses with a null host, so the result is
            // false.
            if (TextUtils.isEmpty(Uri.parse(currentUrl).getHost())) {
                return false;
            }
            // An exact string match is required, so a trailing slash or a different query also
            // gives false.
            if (!url.equals(currentUrl)) {
                return false;
            }
        }
        return isBack;
    }

    /**
     * Blanks a view for reuse. It stops the current load, loads empty HTML both through JSHookAop
     * and directly, clears history, then drops both clients so the old page's events no longer
     * reach their handlers.
     */
    public void recycleWebView(BaseWebView webView) {
        webView.stopLoading();
        JSHookAop.loadDataWithBaseURL(webView, null, "", "text/html", "utf-8", null);
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
    }

    /**
     * 容灾接口：app_h5_improve 为1时开启
     */
    public static boolean enableAppH5Improve() {
        // Reads the JSON stored under disaster_recovery; an empty value skips parsing and keeps
        // the false default.
        String disaster_recovery = SerializeUtils.globalGetString("disaster_recovery", "");
        boolean enable = false;
        if (!TextUtils.isEmpty(disaster_recovery)) {
            DisasterRecoveryModel disasterRecoveryModel = (DisasterRecoveryModel) JsonUtil.fromJson(disaster_recovery, DisasterRecoveryModel.class);
            if (disasterRecoveryModel != null) {
                // A parse that returns null also keeps false. A value of 0 or 2 gives false just
                // as an absent one does.
                enable = 1 == disasterRecoveryModel.app_h5_improve;
            }
        }
        Log.d("容灾接口", " enableAppH5Improve : " + enable);
        return enable;
    }

    /**
     * Bridge variant of the builder, configured through the com.tencent.smtt.sdk settings type.
     * Besides the common settings, it turns on app cache and points it at the app-private cache
     * directory when getDir returns one.
     */
    private CommonBridgeWebView createCommonBridgeWebView(Context context) {
        Log.d(TAG, "createCommonBridgeWebView: --->");
        if (context == null) {
            context = ContextHelper.application;
        }
        MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(context);
        CommonBridgeWebView cachedWebView = new CommonBridgeWebView(mutableContextWrapper);
        com.tencent.smtt.sdk.WebSettings webSettings = cachedWebView.getSettings();
        cachedWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webSettings.setJavaScriptEnabled(true);// 设置支持javascript
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 缓存模式
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        if (context.getDir("cache", Context.MODE_PRIVATE) != null) {
            webSettings.setAppCachePath(context.getDir("cache", Context.MODE_PRIVATE).getPath());
        }
        webSettings.setSupportZoom(false); // 关闭缩放
        webSettings.setUseWideViewPort(true); // 调整到适合webview大小
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);// dom storage api
        return cachedWebView;
    }

    /**
     * Always builds a new CommonBridgeWebView; the two-argument overload ignores url and delegates
     * here.
     */
    public CommonBridgeWebView getCommonBridgeWebView(Context context) {

        return createCommonBridgeWebView(context);
    }

    public CommonBridgeWebView getCommonBridgeWebView(Context context, String url) {
        return getCommonBridgeWebView(context);
    }

    /**
     * Every non-null CommonBridgeWebView is destroyed via post. The overload is chosen by static
     * type: a CommonBridgeWebView with no url lands here, while a BaseDSBridgeWebView plus url
     * uses the next overload.
     */
    public void onDetach(CommonBridgeWebView webView) {
        Log.d(TAG, "onDetach ");
        if (webView == null) {
            Log.d(TAG, "onDetach: ----> webView is null");
            return;
        } else {
            webView.post(()->{
                webView.destroy();
            });
        }
    }

    /**
     * Destroys only CommonBridgeWebView instances; other BaseDSBridgeWebView subclasses are left
     * untouched, and url is only logged.
     */
    public void onDetach(BaseDSBridgeWebView webView, String url) {
        Log.d(TAG, "onDetach url " + url);
        if (webView == null) {
            Log.d(TAG, "onDetach: ----> webView is null");
            return;
        } else {
            if (webView instanceof CommonBridgeWebView) {
                webView.post(()->{
                    webView.destroy();
                });
            } else {
                Log.d(TAG, "onDetach: ----> LocalWebView do nothing");
            }
        }
    }
}
