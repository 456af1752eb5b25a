/*
 * Hosts the condition-based car selection web page and adds a fallback timer, a custom-scheme
 * redirect and EventBus reloads to the common web view activity. When the page is served locally,
 * a delayed task reopens this activity with only_real set. The carModelPageFinsh bridge call, a
 * true result from finishPageCallback, or onStop cancels that task first. Custom-scheme links are
 * turned into web addresses and posted as a RefreshEvent, and then this page closes. Page-in and
 * page-out are reported with one counter object.
 */
package cn.com.fentara.android.browser.module.library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.com.fentara.android.browser.CommonWebViewActivity;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.abtest.LauncherInit;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.event.RefreshEvent;
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData;
import cn.com.fentara.android.browser.model.integration.data.PageType;
import cn.com.fentara.android.browser.module.BaseWebViewActivity;
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.common.localh5.LocalH5Helper;
import cn.com.fentara.android.common.localh5.LocalH5InitHelper;
import cn.com.fentara.android.common.localh5.LocalH5Util;

import com.aliyun.demo.R;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.ValueCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 条件选车页的webview，有两种方式
 * 1- 先加载本地h5（收录APP内的资源文件），若延时内h5未回调加载完成，再以真实的url地址重新打开本页
 * 2- 直接加载线上真实地址
 */
public class CarModelWebViewActivity extends CommonWebViewActivity {

    /**
     * One counter per page instance, so onPageIn and onPageOut report the same object.
     */
    private IntegrationCounterData integrationCounterData = IntegrationCounterData.Companion.create(PageType.CONDITION_CAR);

    /**
     * 延时触发：使用本地秒开且有真实地址时，以真实地址重新打开本页
     */
    private Runnable reLoadRealRunnable = () -> {
        // Skips the reopen when this is already the real-address copy, when no local server is
        // used, or when no real URL is known. The reopened copy carries only_real=true, so its own
        // timer only logs. A launch without extras is not reopened.
        if (onlyReal || !useLocalWebServer || TextUtils.isEmpty(mRealUrl)) {
            Log.d("条件选车页-", "条件秒开- 非秒开 不刷新 mRealUrl: ----> " + mRealUrl);
        } else {
            Log.d("条件选车页-", "条件秒开- 刷新 mRealUrl: ----> " + mRealUrl);
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                bundle.putBoolean("only_real", true);
                Intent intent = new Intent(CarModelWebViewActivity.this, CarModelWebViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_fade_in,R.anim.anim_fade_out);
                finish();
            }
        }
    };
    private String pageName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 延时执行
        ContextHelper.gMainHandler.postDelayed(reLoadRealRunnable, DalbeliaBrowser.quickWaitTime);
        // The fallback timer is posted just above, before this base setup, so the delay is
        // measured from creation.
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(shouldSetDarkStatusColor()).init();
        // Registration lets onEvent receive RefreshEvent on the main thread, and onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        Log.d("条件选车页-", "条件秒开- onCreate mUrl: ----> " + mUrl);


    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url"); // 获得Url
        // Defaults to false. reLoadRealRunnable sets it in the extras when reopening, which stops
        // the reopened page from reopening again.
        onlyReal = intent.getBooleanExtra("only_real", false);
        isHideTitle = intent.getBooleanExtra("isHideTitle", false);
        // When the title is hidden, the extra is not read. An empty or null title is normalized to
        // an empty string.
        if (!isHideTitle) {
            mTitle = intent.getStringExtra("title"); // 获得title
        }
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = "";
        }
        Log.d("yao", "条件秒开-CarModelWebViewActivity url is " + mUrl);
    }

    @Override
    public void initWebView(){
        super.initWebView();
        // 注册供web调用的接口
        id_web_view.addJavascriptInterface(new CarModelJavaScriptLocalObj(this), "PCJSKit");
    }

    @Override
    public boolean iShouldOverrideUrlLoading(WebView webView, String url) {
        Log.d("yao", "iShouldOverrideUrlLoading: url: " + url);
        String scheme = "pcautobrowser://condition-findCar/";
        // The redirect applies only when needSpecialOverride accepts this page's own URL. Other
        // URLs, or pages, fall through to the base handling.
        if (needSpecialOverride() && url.startsWith(scheme)) {
            String realUrl;
            if (url.equals(scheme)) {
                realUrl = Urls.FIND_CAR_ENTRY_URL;
            } else {
                realUrl = url.replace(scheme, Urls.FIND_CAR_HOST_URL);
            }
            //增加状态栏高度
            int status高 = ScreenUtil.getStatusBarHeightDp(CarModelWebViewActivity.this) + 9;
            // safeHeight is the status bar height in dp plus 9, so 24 becomes 33. It is joined
            // with & when the URL already has a query, and with ? otherwise.
            if (realUrl.contains("?")) {
                realUrl += "&safeHeight=" + status高;
            }else {
                realUrl += "?safeHeight=" + status高;
            }
            //条件选车授权改造，打开地址，使用内置的本地地址
            if (LauncherInit.INSTANCE.isH5OfflineEnable() && LocalH5Helper.isSupportLocalService(realUrl)) {
                // The local host form is used only when offline H5 is enabled and both helpers
                // accept this URL. Otherwise the web address is kept.
                if (LocalH5InitHelper.isUseLocalByUrl(realUrl)) {
                    realUrl = LocalH5Util.toLocalHostUrl(realUrl);
                    Log.d("LocalH5Helper", "after to local url ==" + realUrl);
                }
            }
            // Any CarModelWebViewActivity still registered loads realUrl in onEvent. Returning
            // true keeps the web view from loading the custom scheme itself.
            EventBus.getDefault().post(new RefreshEvent(realUrl));
            finish();
            return true;
        } else {
            return super.iShouldOverrideUrlLoading(webView, url);
        }
    }

    @Override
    public void receivedError() {
        // 忽略加载错误
    }

    @Override
    public void receivedHttpError() {
        // 忽略加载错误
    }

    /**
     * Replaces mUrl as well as loading, so later scheme checks and page-name lookups see the new
     * address.
     */
    public void reload(String url){
        mUrl = url;
        loadData(mUrl);
    }

    //js交互代码:start
    public class CarModelJavaScriptLocalObj extends BaseWebViewActivity.InJavaScriptLocalObj {

        public CarModelJavaScriptLocalObj(Context context) {
            super(context);
            Log.d("条件选车页-", "条件秒开-carModelJavaScriptLocalObj:---->  ");
        }

        /**
         * H5页面加载结束的回调
         */
        @JavascriptInterface
        public void carModelPageFinsh(){
            Log.d("条件选车页-", "条件秒开-carModelPageFinsh:---->  ");
            // A finish report from the page means the local copy loaded in time, so the pending
            // reopen is cancelled.
            removeReLoad();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pairs with the onPageIn call in onWebViewPageFinished, using the same counter object.
        IntegrationViewModel.INSTANCE.onPageOut(integrationCounterData);

    }

    // webview相关：start
    @Override
    protected void onStop() {
        super.onStop();
        Log.d("条件选车页-", " onStop: ----> ");
        // Cancels the fallback when the screen is no longer visible, so a stopped page is not
        // reopened later.
        removeReLoad();
    }

    
    @Override
    protected void onWebViewPageFinished(String url) {
        super.onWebViewPageFinished(url);
        Log.d("条件选车页-", "条件秒开-onWebViewPageFinished: " + url);
        // Any exception from reporting or script evaluation is swallowed, so a failure there does
        // not propagate out of this callback.
        try {
            IntegrationViewModel.INSTANCE.onPageIn(integrationCounterData,findViewById(R.id.root));
            // 完成（成功or失败），主动调用js方法
            if(useLocalWebServer){
                // Asks the page whether it has finished. Only a result of exactly true cancels the
                // fallback, and anything else leaves the timer running.
                id_web_view.evaluateJavascript("window.PCJSKit.finishPageCallback()", new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String s) {
                        Log.d("条件选车页-", "条件秒开-onReceiveValue: -----> value:"+s);
                        if (TextUtils.isEmpty(s) || !"true".equals(s)) {
                            // s is empty or s is not "true"
                            return;
                        }
                        removeReLoad();
                    }
                });
            }
        } catch (Exception ignore) { }
    }




    /**
     * 取消延时的真实地址重新打开
     */
    private void removeReLoad() {
        Log.d("条件选车页-", "条件秒开1-removeReLoad:---->  ");
        ContextHelper.gMainHandler.removeCallbacks(reLoadRealRunnable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // A null event is ignored. Otherwise this page loads the posted URL.
        if (event != null) {
            reload(event.getUrl());
        }
    }

    /**
     * Dark status-bar icons are chosen when mUrl contains any of the listed path fragments. An
     * empty URL gives false.
     */
    private boolean shouldSetDarkStatusColor() {

        return !TextUtils.isEmpty(mUrl) && ((mUrl.contains("gold-coin-task-rule") || mUrl.contains("gold-coin-rank-rule") || mUrl.contains("gold-coin-rank")
                || mUrl.contains("gold-coin-record") || mUrl.contains("m.duiba.com.cn/crecord/record") || mUrl.contains("auto/f.html")
                || mUrl.contains("auto/search-car-history") || mUrl.contains("auto/q")));
    }

    /**
     * The name is cached once a fragment matches, and f.html is checked before q. With no match,
     * the name stays empty and is checked again on the next call. An empty mUrl returns 其它 without
     * caching.
     */
    public String getDalbeliaPageName() {
        if (!TextUtils.isEmpty(mUrl)) {
            if (TextUtils.isEmpty(pageName)) {
                if (mUrl.contains("auto/f.html")) {
                    pageName = "条件选车筛选页";
                } else if (mUrl.contains("auto/q")) {
                    pageName = "条件选车结果页";
                }
            }
        } else {
            return "其它";
        }
        return pageName;
    }

    /**
     * Limits the custom-scheme redirect to the filter page and the search history page.
     */
    private boolean needSpecialOverride() {
        return !TextUtils.isEmpty(mUrl) && (mUrl.contains("auto/f.html") || mUrl.contains("auto/search-car-history"));
    }
}
