/*
 * Embeds a bridge web page as a fragment whose URL, source and key travel in its arguments. When
 * the local web server is in use, afterInitView schedules reLoadRealRunnable after 5500 ms, and it
 * reloads mRealUrl in the same WebView. The page's carModelPageFinsh call and onDetach remove that
 * runnable from the main handler. The page also pushes exposure parameters through
 * setPageExposureParams, and these feed the appear and disappear events sent from onResume and
 * onPause.
 */
package cn.com.fentara.android.browser;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.module.BaseDSBridgeWebViewFragment;
import cn.com.fentara.android.browser.utils.ProtocolBlockMatcherHelper;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.webview.CommonBridgeWebView;
import cn.com.fentara.android.common.webview.util.WebViewUtil;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.OnReturnValue;

public class CommonDSBridgeWebViewFragment extends BaseDSBridgeWebViewFragment {


    /**
     * The second argument becomes dalbeliaSource and urlKey is left empty.
     */
    public static CommonDSBridgeWebViewFragment createFragment(String url, String key) {
        return CommonDSBridgeWebViewFragment.createFragment(url, key, "");
    }

    /**
     * Stores the resolved URL and source in the arguments, which getIntentData reads back after
     * the fragment is recreated. It also stores them in fields, so they are set before
     * getIntentData runs.
     */
    public static CommonDSBridgeWebViewFragment createFragment(String url, String dalbeliaSource, String urlKey) {
        CommonDSBridgeWebViewFragment fragment = new CommonDSBridgeWebViewFragment();

        Bundle args = new Bundle();
        String finalUrl = WebViewUtil.getRealUrl(url);
        args.putString("url", finalUrl);
        args.putString("dalbeliaSource", dalbeliaSource);
        args.putString("urlKey", urlKey);
        fragment.setArguments(args);

        fragment.mUrl = finalUrl;
        fragment.dalbeliaSource = dalbeliaSource;

        return fragment;
    }

    public static CommonDSBridgeWebViewFragment createFragment(String url) {
        // Leaves both dalbeliaSource and urlKey empty.
        return CommonDSBridgeWebViewFragment.createFragment(url, "");
    }


    @Override
    public void getIntentData() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Missing keys default to empty strings; with no arguments, the fields keep whatever
            // createFragment set.
            mUrl = bundle.getString("url", "");
            dalbeliaSource = bundle.getString("dalbeliaSource", "");
            mUrlKey = bundle.getString("urlKey", "");
        }
    }

    @Override
    public void afterInitView() {
        Log.d("DSBridgeWebTAG", "重连: -----> afterLoadData ");
        try {
            if (id_web_view != null) {
                // Registers the readiness and exposure callbacks as window.PCJSKit. The 5500 ms
                // reload is only scheduled for local-server loads, and any exception in this block
                // is swallowed.
                id_web_view.addJavascriptInterface(new CommonFJavaScriptLocalObj(id_web_view.getContext()), "PCJSKit");
                if (useLocalWebServer) {
                    Log.d("DSBridgeWebTAG", "重连: -----> afterLoadData: 开始");
                    ContextHelper.INSTANCE.runOnUiThreadDelay(reLoadRealRunnable, 5500L);
                } else {
                    Log.d("DSBridgeWebTAG", "重连: -----> afterLoadData: 非秒开");
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards resume to the WebView only when a caller invokes it; onResume below does not.
     */
    public void webViewResume() {
        if (id_web_view != null) {
            id_web_view.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageAppearInMillisByPageName();
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageDisAppearInMillisByPageName();
    }

    /**
     * Written on the main handler by setPageExposureParams and read by the two tracking methods.
     */
    private String event;
    private String dalbeliaContentType;
    private String pageName;

    private void trackPageAppearInMillisByPageName() {
        // The appear event needs both event == "DalbeLiaPageView" and a page name. The disappear
        // event below needs only the page name.
        if (TextUtils.equals("DalbeLiaPageView", event) && !TextUtils.isEmpty(pageName)) {
            try {
                // The tracked key is the class name plus the page name, so pageName detail gives
                // CommonDSBridgeWebViewFragment_detail, the same key the disappear event uses.
                DogCat.INSTANCE.pageAppearInMillisByPageName("DalbeLiaPageView", "CommonDSBridgeWebViewFragment_" + pageName, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void trackPageDisAppearInMillisByPageName() {
        try {
            // Without a page name nothing is sent; the source property is added only when it is
            // non-empty.
            if (TextUtils.isEmpty(pageName)) return;
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_page_name", pageName);
            if (!TextUtils.isEmpty(dalbeliaSource))
                properties.put("dalbelia_source", dalbeliaSource);
            DogCat.INSTANCE.pageDisAppearInMillisByPageName("DalbeLiaPageView", "CommonDSBridgeWebViewFragment_" + pageName, true, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final Runnable reLoadRealRunnable = () -> {
        // Switches off local-server mode before loading the real URL in place, unlike the
        // activity, which restarts itself.
        useLocalWebServer = false;
        Log.d("DSBridgeWebTAG", "重连: -----> mRealUrl:" + mRealUrl);
        loadData(mRealUrl, true);
    };

    public void loadJs(String js) {
        if (this.id_web_view != null) {
            CommonBridgeWebView id_web_view = this.id_web_view;
            // The hook receives the call before the WebView loads the script URL.
            JSHookAop.loadUrl(id_web_view, js);
            id_web_view.loadUrl(js);
        }
    }

    public synchronized <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        // Calls are dropped silently while there is no WebView.
        if (id_web_view != null) id_web_view.callHandler(method, args, handler);
    }

    public void callHandler(String method, Object[] args) {
        if (id_web_view != null) id_web_view.callHandler(method, args);
    }

    public void webViewPause() {
        if (id_web_view != null) {
            id_web_view.onPause();
        }
    }

    @Override
    public boolean iShouldOverrideUrlLoading(WebView view, String url) {
        return ProtocolBlockMatcherHelper.INSTANCE.isMatch(url);
    }

    /**
     * Ignored here, so sliding and back handling are unchanged.
     */
    @Override
    public void changeDisableSliding(boolean b) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Keeps the delayed reload from running against a detached fragment.
        ContextHelper.gMainHandler.removeCallbacks(reLoadRealRunnable);
    }

    public class CommonFJavaScriptLocalObj extends AutoWebViewJsInterface {

        public CommonFJavaScriptLocalObj(Context context) {
            super(context);
            Log.d("通用浏览F-", "carModelJavaScriptLocalObj:---->  ");
        }

        @JavascriptInterface
        public void carModelPageFinsh() {
            Log.d("通用浏览F-", "重连: -----> carModelPageFinsh:---->  ");
            // The page reports it finished loading, so the pending reload is dropped.
            ContextHelper.gMainHandler.removeCallbacks(reLoadRealRunnable);
        }

        @JavascriptInterface
        public void setPageExposureParams(String data) {
            try {
                Log.d("DSBridgeWebTAG", "setPageExposureParams .... data = "+data);
                JSONObject jsonObject = new JSONObject(data);
                // optString yields empty strings for missing keys, so an object without event
                // never fires the appear event.
                String newEvent = jsonObject.optString("event");
                String newPageName = jsonObject.optString("dalbelia_page_name");
                String newContentType = jsonObject.optString("dalbelia_content_type");
                // Fields are assigned on the main handler, where onResume and onPause read them,
                // and the appear event is sent right away. Malformed JSON is logged and leaves the
                // fields unchanged.
                ContextHelper.gMainHandler.post(() -> {
                    event = newEvent;
                    pageName = newPageName;
                    dalbeliaContentType = newContentType;
                    trackPageAppearInMillisByPageName();
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }
}
