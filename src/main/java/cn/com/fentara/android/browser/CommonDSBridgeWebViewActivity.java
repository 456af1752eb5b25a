/*
 * Hosts a bridge web page in its own screen, which can first be served from a local web server and
 * later swapped for the real URL. onCreate schedules reLoadRealRunnable on the shared main handler
 * after DalbeliaBrowser.quickWaitTime. If the page does not report readiness before then, the
 * activity restarts itself with the same extras plus only_real=true. The page reports readiness
 * through carModelPageFinsh, or through finishPageCallback returning "true" after load.
 * removeReLoad cancels the pending restart on those signals and on onStop. getIntentData turns
 * extras and URL flags into title, status bar and transparency settings, and the start overloads
 * build the launching intents.
 */
package cn.com.fentara.android.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.module.BaseDSBridgeWebViewActivity;
import cn.com.fentara.android.browser.utils.ProtocolBlockMatcherHelper;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.webview.util.WebViewUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

public class CommonDSBridgeWebViewActivity extends BaseDSBridgeWebViewActivity {

    private static final String KEY_URL = "k_url";
    private static final String KEY_SERIAL_ID = "serial_id";


    /**
     * Serial id passed by the three-argument start; getCarSerialId falls back to parsing mUrl when
     * this is null or empty.
     */
    private String mCarSerialId;

    /**
     * Runs after the quick wait and replaces this screen with a fresh instance showing the real
     * URL, but only while the local web server is in use, onlyReal is false and a real URL exists.
     */
    private final Runnable reLoadRealRunnable = ()->{
        if (!useLocalWebServer || onlyReal || TextUtils.isEmpty(mRealUrl)) {
            Log.d("计算秒开-", " 1-非秒开 不刷新 mRealUrl: ----> " + mRealUrl);
            return;
        }
        Log.d("计算秒开-", " 2-刷新 mRealUrl: ----> " + mRealUrl);
        // With no extras there is nothing to carry over, so no restart happens and the current
        // page stays.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // The new instance reads only_real in getIntentData, so its own runnable returns at
            // the onlyReal check instead of restarting again.
            bundle.putBoolean("only_real", true);
            Intent intent = new Intent(this, CommonDSBridgeWebViewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(com.aliyun.demo.R.anim.anim_fade_in, com.aliyun.demo.R.anim.anim_fade_out);
            finish();
        }
    };

    public static void start(Context context, String url) {

        Intent intent = new Intent(context, CommonDSBridgeWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, String serialId) {

        Intent intent = new Intent(context, CommonDSBridgeWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_SERIAL_ID, serialId);
        context.startActivity(intent);
        try {
            // The slide-in transition can only be set on an Activity; other contexts launch with
            // the default animation, and any failure here is only logged.
            if (context != null && context instanceof Activity) {
                ((Activity) context).overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);
            }
        } catch (Exception e) {
            Log.e("DSBridgeWebTAG", "start: ", e);
        }
        Log.d("页面跳转", "start-startActivity: -----> 15");
    }

    public static void start(Context context, String url, boolean isHideTitle) {

        Intent intent = new Intent(context, CommonDSBridgeWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        // Read in getIntentData; passing false still lets a hidden=1 URL hide the title.
        intent.putExtra("isHideTitle", isHideTitle);
        context.startActivity(intent);
    }

    /**
     * Cache for getDalbeliaPageName; an empty value means not yet resolved or no rule matched.
     */
    private String pageName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the countdown to the real-URL restart; removeReLoad cancels it if the page
        // signals readiness first or the screen stops.
        ContextHelper.gMainHandler.postDelayed(reLoadRealRunnable, DalbeliaBrowser.quickWaitTime);
        // Dark status bar text unless the top is transparent with a visible title; a
        // statusBarStyle=1 URL forces light text in any case. This reads mUrl and the flags that
        // getIntentData sets.
        boolean isDarkFont = shouldSetDarkStatusColor();
        if (!TextUtils.isEmpty(mUrl) && mUrl.contains("statusBarStyle=1")) {
            isDarkFont = false;
        }

        ImmersionBar.with(this)
                .statusBarDarkFont(isDarkFont)
                .init();
        Log.d("计算秒开-", " mUrl: ----> " + mUrl);
    }

    @Override
    protected void initView() {
        super.initView();
        // Exposes the readiness callback to page scripts as window.PCJSKit.
        id_web_view.addJavascriptInterface(new DSBridgeJavaScriptLocalObj(this), "PCJSKit");
    }

    @Override
    public void getIntentData() {

        // mUrl固定定义到父类mUrl变量中
        mUrl = getIntent().getStringExtra(KEY_URL);
        if (getIntent() != null) {
            onlyReal = getIntent().getBooleanExtra("only_real", false);
        }
        mCarSerialId = getIntent().getStringExtra(KEY_SERIAL_ID);
        // Parameters are injected before the flag checks below, so those checks see the final URL.
        mUrl = WebViewUtil.injectAppParamToUrl(this, mUrl);

        isHideTitle = getIntent().getBooleanExtra("isHideTitle", false);
        // Title hiding comes from the extra or from hidden=1 in the URL; either one is enough.
        if (!isHideTitle && !TextUtils.isEmpty(mUrl) && mUrl.contains("hidden=1")) {
            isHideTitle = true;
        }

        isTransparentTop = !TextUtils.isEmpty(mUrl) && mUrl.contains("transit=1");

        isHideTransparentTitle = !TextUtils.isEmpty(mUrl) && mUrl.contains("hideTitleWhenClear=1");
        Log.d("DSB浏览器", "getIntentData: --->  isHideTransparentTitle:" + isHideTransparentTitle + "   mUrl:" + mUrl);
        // A hidden title never takes the title extra, and an empty or missing title becomes an
        // empty string.
        if (!isHideTitle) {
            mTitle = getIntent().getStringExtra("title");
        }
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = "";
        }
        try {
            mDalbeliaSource = getIntent().getStringExtra("dalbelia_source");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("DSBridgeWebTAG", "getIntentData: ----> "
                + "mUrl:" + mUrl
                + " mPageName = " + mPageName
        );
    }

    @Override
    protected void onWebViewPageFinished(String url) {
        super.onWebViewPageFinished(url);
        try {
            if (useLocalWebServer) {
                // Asks the page whether it finished. Only the exact string "true" cancels the
                // pending restart; any other result leaves it to fire. Exceptions here are
                // ignored.
                id_web_view.evaluateJavascript("window.PCJSKit.finishPageCallback()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.d("计算秒开-", "计算秒开-onReceiveValue: -----> value:" + value);
                        if (!TextUtils.isEmpty(value) && "true".equals(value)) {
                            removeReLoad();
                        }
                    }
                });
            }
        } catch (Exception e) {
        }

    }

    @Override
    public boolean iShouldOverrideUrlLoading(WebView view, String url) {
        // Delegates to the protocol matcher, whose result decides whether loading of this URL is
        // overridden.
        return ProtocolBlockMatcherHelper.INSTANCE.isMatch(url);
    }

    private boolean shouldSetDarkStatusColor() {
        // Example: isTransparentTop true with isHideTitle false gives false (light text); every
        // other combination gives true.
        if (!isTransparentTop || isHideTitle) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Prefers the serial id extra. Otherwise it takes the text between the first /sg and the next
     * slash in mUrl, so .../comment/sg123/t1/view gives 123. A URL ending in /sg splits into one
     * element and yields an empty string.
     */
    public String getCarSerialId() {

        if (mCarSerialId != null && !TextUtils.isEmpty(mCarSerialId))
            return mCarSerialId;

        if (!TextUtils.isEmpty(mUrl) && mUrl.contains("/sg")) {
            String[] urlSpilt = mUrl.split("/sg");
            if (urlSpilt != null && urlSpilt.length >= 2) {

                if (urlSpilt[1].contains("/")) {
                    return urlSpilt[1].substring(0, urlSpilt[1].indexOf("/"));
                } else {
                    return urlSpilt[1];
                }
            }
        }
        return "";
    }


    /**
     * Resolves a page name from URL substrings once and caches it in pageName. The rules run in
     * order, and a later match overwrites an earlier one. Because the cache test is emptiness, a
     * URL that matches no rule is scanned again on every call. An empty mUrl returns the fallback
     * name without caching it.
     */
    public String getDalbeliaPageName() {
        if (!TextUtils.isEmpty(mUrl)) {
            if (TextUtils.isEmpty(pageName)) {
                if (mUrl.contains("/auto/comment/sg")) {
                    if (mUrl.contains("/t1/view")) {
                        pageName = "车型库-车主说-车主说详情页";
                    } else {
                        pageName = "车型库-车主说-车主说主页";
                    }
                }
                if (mUrl.contains("/wenda/sg") && mUrl.contains("/q/")) {
                    pageName = "车型库-车主说-问大家发布页";
                }
                // && binds tighter than ||, so any URL containing wdj matches here; the next rule
                // then clears the name when that URL also contains .html.
                if (mUrl.contains("/wenda/s") && mUrl.contains(".html") || mUrl.contains("wdj")) {
                    pageName = "车型库-车主说-问大家详情页";
                }

                if (mUrl.contains("wdj") && mUrl.contains(".html")) {
                    pageName = "";
                }
                if (mUrl.contains("/auto/comment/expert")) {
                    pageName = "车型库-车主说-专家说详情页";
                }

                if (mUrl.contains("#/car-owner-comment-activity")) {
                    pageName = "车型库-车主说-车主说活动页";
                }

                if (mUrl.contains("#/purchase-discount?sgid")) {
                    pageName = "车型库-车系页-购车优惠页";
                }

                if (mUrl.contains("/auto/review/sg")) {
                    pageName = "车型库-车系页-实测数据查询页";
                }

                if (mUrl.contains("auto/review/pk/m")) {
                    pageName = "车型库-车系页-实测数据pk页";
                }
            }
            return pageName;
        } else {
            return "其它";
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen cancels the pending restart. It is not scheduled again on return, so
        // a stopped page keeps the local content.
        removeReLoad();
    }

    private void removeReLoad() {
        Log.d("计算秒开-", "removeReLoad:---->  ");
        ContextHelper.gMainHandler.removeCallbacks(reLoadRealRunnable);
    }

    /**
     * Set through changeDisableSliding; while true, the back key is ignored.
     */
    private boolean isDisable=false;
    @Override
    public void changeDisableSliding(boolean b) {
        Log.d("DSBridgeWebTAG","二手车 changeDisableSliding: b:"+b);
        isDisable=b;
    }

    @Override
    public void onBackPressed() {

        if (!isDisable){
            super.onBackPressed();
            Log.d("DSBridgeWebTAG","返回监听-onBackPressed: ---> ");
        }
    }

    @Override
    public void finish() {
        super.finish();
        Log.d("DSBridgeWebTAG","返回监听-finish: --->1 ");
        // Applies this exit animation on every finish, including the one in reLoadRealRunnable.
        overridePendingTransition(com.aliyun.demo.R.anim.sham_translate, R.anim.anim_right_out_300);
    }

    /**
     * Page scripts call carModelPageFinsh on this object to cancel the pending restart once the
     * page is ready.
     */
    public class DSBridgeJavaScriptLocalObj extends AutoWebViewJsInterface {

        public DSBridgeJavaScriptLocalObj(Context context) {
            super(context);
            Log.d("计算秒开-", "DSBridgeJavaScriptLocalObj:---->  ");
        }

        @JavascriptInterface
        public void carModelPageFinsh() {
            Log.d("计算秒开-", "条件秒开-carModelPageFinsh:---->  ");
            removeReLoad();
        }
    }
}
