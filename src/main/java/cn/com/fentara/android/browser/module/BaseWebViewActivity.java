/*
 * Shows a web page in an activity whose subclasses supply the URL through getIntentData and a
 * first say on navigation through iShouldOverrideUrlLoading. onCreate reads the intent data and
 * takes a pooled WebView from CacheWebView: a local-server view with a rewritten URL when offline
 * H5 applies, otherwise a plain one. It then starts the load and only afterwards inflates the
 * layout and wires settings, clients, cookies and JavaScript bridges in initView and initWebView.
 * onStart puts the shared WebView into the layout and onDestroy hands it back to the cache. Page
 * callbacks drive the loading overlay, the error screen and the title, and first-load timing and
 * failures are reported through DogCat.
 */
package cn.com.fentara.android.browser.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.abtest.LauncherInit;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.library.ipchannel.IpChannelUtils;
import cn.com.fentara.android.browser.module.web.WebProtocol;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.AuthorFollowEventBusUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.browser.utils.UserInfoCollectUtils;
import cn.com.fentara.android.common.localh5.LocalH5Helper;
import cn.com.fentara.android.common.localh5.LocalH5InitHelper;
import cn.com.fentara.android.common.localh5.LocalH5Util;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.BaseWebViewClient;
import cn.com.fentara.android.common.webview.CacheWebView;
import cn.com.fentara.android.common.webview.LocationVideoWebChromeClient;
import cn.com.fentara.android.common.webview.WebViewInterceptRequestProxy;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.util.PocketLinkUtils;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must set mUrl (and optionally isHideTitle, isFixedTitle, onlyReal) in getIntentData,
 * because onCreate reads them right after that call.
 */
public abstract class BaseWebViewActivity extends BaseFragmentActivity implements View.OnClickListener {
    private static final String TAG = BaseWebViewActivity.class.getSimpleName();

    protected BaseWebView id_web_view;
    protected NewCustomException id_shade_view;
    protected View mTopBar;
    protected TextView mTitleView;
    protected View mShareBtn;
    public View rootView;
    /**
     * When true, setPageTitle ignores every title, so the page never replaces the title shown in
     * the bar.
     */
    public boolean isFixedTitle;
    /**
     * When true, the offline local-server path is skipped and the page always loads from its real
     * URL.
     */
    public boolean onlyReal;
    public String mUrl = "";
    /**
     * Keeps the URL as received from the intent, because mUrl may later be rewritten to a local
     * host URL.
     */
    public String mRealUrl = "";
    public String mTitle = "";
    protected boolean isHideTitle;
    public final static String FIXED_TITLE_KEY = "fixed_title_key";//标题是否固定，默认不固定，即通过网页title来设置
    protected View id_top_padding;  //设置statusbar的高度

    /**
     * True only when onCreate switched to the local-server WebView and URL; many overlay and error
     * branches are skipped while it is set.
     */
    public boolean useLocalWebServer = false;

    /**
     * Computed from the real URL before any rewrite, so the onStop timing report is sent for pages
     * that could be served locally even when they were loaded online.
     */
    private boolean supportLocalWebServer = false;

    /**
     * Set once in onCreate; together with loadingFinishedTime it gives the first-load duration
     * reported in onStop.
     */
    private long loadingStartTime = 0;

    /**
     * Stays 0 until the first onPageFinished, so later page loads do not move the measured end
     * time.
     */
    private long loadingFinishedTime = 0;

    /**
     * Cleared in the first onStop, so the load time is reported at most once per activity
     * instance.
     */
    private boolean needTrackLoadingTime = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The clock starts before intent parsing and WebView setup, so the measured time includes
        // this activity's own preparation.
        loadingStartTime = System.currentTimeMillis();
        needTrackLoadingTime = true;

        // Must run before mUrl is read below; the subclass fills mUrl here.
        getIntentData();

        useLocalWebServer = false;

        mRealUrl = mUrl;

        // The URL is copied first so that mRealUrl still holds the online address after the local
        // branch rewrites mUrl.
        supportLocalWebServer = LocalH5Helper.isSupportLocalService(mRealUrl);

        // All four checks must pass to use the offline copy: the caller did not ask for the real
        // page, the offline feature is switched on, the URL is recognised as locally servable and
        // a local copy is selected for it.
        if (!onlyReal
                && LauncherInit.INSTANCE.isH5OfflineEnable()
                && LocalH5Helper.isSupportLocalService(mUrl)
                && LocalH5InitHelper.isUseLocalByUrl(mUrl)) {

            // The local WebView is fetched with the original URL, before mUrl is replaced by its
            // local host form.
            id_web_view = CacheWebView.getInstance().getLocalWebView(this, mUrl);

            String localUrl = LocalH5Util.toLocalHostUrl(mUrl);

            mUrl = localUrl;

            useLocalWebServer = true;

            Log.d("LocalH5Helper", "after to local url ==" + mUrl);
        } else {
            id_web_view = CacheWebView.getInstance().getWebView(this);
        }

        // The load starts before setContentView, so id_shade_view is still null here and loadData
        // skips the loading overlay on this first call; onPageStarted shows it later.
        loadData(mUrl);

        setContentView(R.layout.activity_common_web);
        // initView looks up views from the inflated layout, so it has to follow setContentView.
        initView();


    }

    @Override
    public void onResume() {
        Log.d("浏览器页", "onResume----> url:" + mUrl);
        super.onResume();
        if (id_web_view != null) {
            id_web_view.onResume();
        }
    }

    public void loadData(String url) {
        loadData(url, true);
    }

    /**
     * Records the URL in loadUrl so that onPageStarted can reload it if the view drifts to
     * about:blank; the overlay is shown only when asked, when not on the local server and once the
     * layout exists.
     */
    public void loadData(final String initialUrl, boolean isNeedLoading) {
        Log.d("浏览器页", "loadData----> url:" + initialUrl);
        if (isNeedLoading && !useLocalWebServer && id_shade_view != null) {
            id_shade_view.loading();
        }
        loadUrl = initialUrl;

        // The analytics hook is told about the URL just before the real load so that its
        // JavaScript bridge can follow the page.
        JSHookAop.loadUrl(id_web_view, initialUrl);
        id_web_view.loadUrl(initialUrl);
        Log.d("对比页面", "fragment- loadData: ---->结束");
    }

    /**
     * The back and share buttons both route through onClick; share starts invisible, so a subclass
     * has to show it.
     */
    protected void initView() {
        View mBackBtn = findViewById(R.id.app_top_banner_left_text);
        mBackBtn.setOnClickListener(this);
        id_top_padding = findViewById(R.id.id_top_padding);
        mTopBar = findViewById(R.id.re_top1);
        id_shade_view = findViewById(R.id.id_shade_view);
        mTitleView = findViewById(R.id.center_tv);
        mShareBtn = findViewById(R.id.share_image_black);
        mShareBtn.setVisibility(View.INVISIBLE);
        mShareBtn.setOnClickListener(this);
        // A hidden title removes both the bar and the status-bar spacer; otherwise the spacer is
        // padded by Env.statusBarHeight so the bar sits below the status bar.
        if (isHideTitle) {
            id_top_padding.setVisibility(View.GONE);
            mTopBar.setVisibility(View.GONE);
        } else {
            mTopBar.setVisibility(View.VISIBLE);
            id_top_padding.setVisibility(View.VISIBLE);
            id_top_padding.setPadding(0, Env.statusBarHeight, 0, 0);
        }
        // Runs last because initWebView uses id_shade_view, mTopBar and id_top_padding, which are
        // only set above.
        initWebView();

    }


    /**
     * 设置标题；标题固定或标题本身是网址时不设置
     */
    protected void setPageTitle(String title) {
        // A title that looks like a URL is refused, so a page still showing its address does not
        // replace a readable title.
        if (mTitleView != null && !isFixedTitle && !URLUtils.isUrl(title)) {
            mTitle = title;
            mTitleView.setText(title);
        }
    }


    /**
     * Request code that links onActivityResult back to the chooser started in onShowFileChooser.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 111;

    /**
     * Holds the WebView's pending file callback between onShowFileChooser and onActivityResult;
     * null means no chooser is open.
     */
    private ValueCallback<Uri[]> mFilePathCallback;


    public void initWebView() {

        LocationVideoWebChromeClient webChromeClient = new LocationVideoWebChromeClient(this, null, null, null, id_web_view) {

            // 支持打开文件上传（选择图片）
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A callback still pending from an earlier chooser is answered with null so that
                // WebView does not wait for it forever before the new one is stored.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "选择图片"), FILE_CHOOSER_RESULT_CODE);

                // Returning true tells WebView the request is handled; the answer arrives later in
                // onActivityResult.
                return true;
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("基础浏览器", "onReceivedTitle: title:" + title + "  isHideTitle:" + isHideTitle);
                if (!isHideTitle) {
                    // The page title is applied only while the current title still looks like a
                    // URL, so once a readable title is shown it is kept.
                    if (!TextUtils.isEmpty(title) && URLUtils.isUrl(mTitle)) {
                        setPageTitle(title);
                    }
                }
            }
        };

        SensorsDataAPI.sharedInstance().showUpWebView(id_web_view, true);

        WebSettings webSettings = id_web_view.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setTextZoom(100);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        id_web_view.getSettings().setJavaScriptEnabled(true);

        // Tapping the error overlay reloads the current page in place, not the initial URL.
        id_shade_view.setClickReLoadListener(() -> id_web_view.reload());


        // The WebView's own cookie sync runs first, then syncPangkuCookie writes session cookies
        // on a background thread, so they may land after the first request has gone out.
        id_web_view.syncCookie(this, mUrl);
        syncPangkuCookie();


        // Navigation is checked in a fixed order: the subclass hook, then the ip_item scheme, then
        // WebProtocol, then the default client; the first handler that claims the URL stops the
        // chain.
        BaseWebViewClient mWebViewClient = new BaseWebViewClient(this) {

            // Holds the URL of the last page that started, passed to WebProtocol as the page
            // context for links.
            String startUrl;

            // Set when an error screen is shown, so that onPageFinished leaves the WebView hidden;
            // cleared at every page start.
            private boolean isError;

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                receivedHttpError();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtilKt.log("FFB-->", "CommonWebViewFragment重定向url=" + url);
                Log.d("公共浏览器", "CommonWebViewFragment重定向url=" + url);


                if (iShouldOverrideUrlLoading(webView, url)) {
                    return true;
                }


                if (url.startsWith("pcautobrowser://ip_item")) {
                    try {
                        Map<String, String> paramMap = URLUtils.getParams(url);
                        String type = "";
                        String kindId = "";
                        String ipId = "";
                        String version = Env.versionName;
                        if (paramMap != null) {
                            if (paramMap.containsKey("type")) {
                                type = paramMap.get("type");
                            }
                            if (paramMap.containsKey("kindId")) {
                                kindId = paramMap.get("kindId");
                            }
                            if (paramMap.containsKey("ipId")) {
                                ipId = paramMap.get("ipId");
                            }
                            if (paramMap.containsKey("v")) {
                                version = paramMap.get("v");
                            }
                            IpChannelUtils.startIpChannelActivity(webView.getContext(), type, kindId, ipId, version);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                if (WebProtocol.commonProtocol(startUrl, webView, url))
                    return true;
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest request) {
                // The proxy may answer the request itself; when it returns null the default client
                // handling applies.
                WebResourceResponse response = WebViewInterceptRequestProxy.INSTANCE.getWebResourceResponse(request.getUrl().toString(), id_web_view);
                return response == null ? super.shouldInterceptRequest(view, request) : response;
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d("浏览器页", "onPageStarted: ----> " + url);
                // A start on about:blank is cut off and the URL from the last loadData is loaded
                // again, so the view does not stay on a blank page.
                if (url != null && url.contains("about:blank")) {
                    id_web_view.stopLoading();

                    String initialUrl = loadUrl;
                    JSHookAop.loadUrl(id_web_view, initialUrl);
                    id_web_view.loadUrl(initialUrl);

                    return;
                }
                super.onPageStarted(view, url, favicon);
                isError = false;
                try {
                    if (!TextUtils.isEmpty(url)) {
                        startUrl = url;
                        // A showLoading=1 query parameter tells the page to manage its own loading
                        // state, so the overlay is hidden; any other value, no parameter or a
                        // parse failure shows it, and none of this happens on the local server.
                        Map<String, String> paramMap = URLUtils.getParams(url);
                        if (paramMap != null && paramMap.size() > 0) {
                            if (paramMap.containsKey("showLoading")) {
                                String isShow = URLUtils.getParams(url).get("showLoading");
                                if (!TextUtils.isEmpty(isShow) && "1".equals(isShow)
                                        && !useLocalWebServer) {
                                    id_shade_view.loaded();
                                } else if (!useLocalWebServer) {
                                    id_shade_view.loading();
                                }
                            } else if (!useLocalWebServer) {
                                id_shade_view.loading();
                            }
                        } else if (!useLocalWebServer) {
                            id_shade_view.loading();
                        }
                    }
                } catch (Exception e) {
                    if (!useLocalWebServer)
                        id_shade_view.loading();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("浏览器页", "onPageFinished: ---->url:" + url);
                onWebViewPageFinished(url);
                // Skipped after an error screen, so the hidden WebView is not shown over the error
                // overlay.
                if (!isError) {
                    id_web_view.setVisibility(View.VISIBLE);

                }
                // Runs even after an error; this hides only the loading state, and the error view
                // itself is left alone.
                id_shade_view.loaded();

                // Only the first finished page sets the time, so redirects or later navigation do
                // not stretch the reported duration.
                if (loadingFinishedTime == 0) {
                    loadingFinishedTime = System.currentTimeMillis();
                }

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                Log.d("浏览器页", "onLoadResource: ---->url:" + url);
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.d("浏览器页", "onReceivedError: ---->");

                // The subclass hook is called for every resource error, before deciding whether to
                // show the error screen.
                receivedError();
                boolean isOnline = true;
                // For the main URL only a host lookup failure shows the offline screen; other
                // resources show it only when the device has no network, and on the local server
                // failures of other resources never show it.
                if (mUrl.equals(request.getUrl().toString())) {
                    if (error != null && error.getErrorCode() == ERROR_HOST_LOOKUP) {
                        id_web_view.setVisibility(View.INVISIBLE);
                        isError = true;
                        id_shade_view.setNetworkException();
                    }
                } else if (useLocalWebServer) {
                    Log.d("LocalH5Helper", "SupportLocalService not show error mUrl " + mUrl);
                } else {
                    boolean connect;
                    try {
                        connect = NetworkUtils.isNetworkAvailable(ContextHelper.application);
                    } catch (Exception e) {
                        e.printStackTrace();
                        connect = false;
                    }

                    if (!connect) {
                        id_web_view.setVisibility(View.INVISIBLE);
                        isError = true;
                        id_shade_view.setNetworkException();
                    }
                }


                // isOnline is never changed above, so the reported online flag is simply the
                // opposite of useLocalWebServer; timeouts and other errors are reported with
                // different reasons.
                if (error != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("dalbelia_is_online", useLocalWebServer ? false : isOnline);
                        jsonObject.put("dalbelia_page_name", LocalH5Helper.getLocalH5PageName(mUrl));
                        jsonObject.put("dalbelia_is_success", false);
                        jsonObject.put("dalbelia_fail_reason", error.getErrorCode() != ERROR_TIMEOUT ? "页面加载失败" : "页面加载超时");
                        jsonObject.put("dalbelia_fail_detail", "code " + error.getErrorCode() + " description " + error.getDescription());
                        DogCat.INSTANCE.track("DalbeLiaPageSecondLoadingCount", jsonObject);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception happens when track loading time");
                    }
                }
            }
        };


        id_web_view.setWebViewClient(mWebViewClient);
        id_web_view.setWebChromeClient(webChromeClient);

        // 长按未知区域、链接或输入框时消费事件
        id_web_view.setOnLongClickListener(v -> {
            WebView.HitTestResult result = id_web_view.getHitTestResult();
            if (null == result)
                return false;
            int type = result.getType();
            return type == WebView.HitTestResult.UNKNOWN_TYPE ||
                    type == WebView.HitTestResult.SRC_ANCHOR_TYPE ||
                    type == WebView.HitTestResult.EDIT_TEXT_TYPE;
        });


        // The built-in bridge is exposed to pages as PCJSKit, followed by every object queued
        // through addJavascriptInterface.
        InJavaScriptLocalObj adapter = new InJavaScriptLocalObj(BaseWebViewActivity.this);
        id_web_view.addJavascriptInterface(adapter, "PCJSKit");
        for (Map.Entry<String, Object> entry : JsInterfaceKV.entrySet()) {
            id_web_view.addJavascriptInterface(entry.getValue(), entry.getKey());
        }
        id_web_view.removeJavascriptInterface("searchBoxJavaBridge_");

        // Queued objects are registered only once; entries added after this point are stored but
        // not exposed unless initWebView runs again.
        JsInterfaceKV.clear();

    }

    public class InJavaScriptLocalObj extends AutoWebViewJsInterface {
        public InJavaScriptLocalObj(Context context) {
            super(context);
        }

        @JavascriptInterface
        public int getNavigationBarHeight() {
            // Returns the bar plus spacer height in pixels divided by 3 and rounded, e.g. 144 + 96
            // = 240 gives 80; it is 0 when the bar is hidden.
            return Math.round((float) (mTopBar.getHeight() + id_top_padding.getHeight()) / 3);
        }


        @JavascriptInterface
        public String userId() {
            // Returns null to the page when no user is logged in.
            if (AccountUtils.isLogin()) {
                return AccountUtils.getUserId();
            }
            return null;
        }


        @Override
        @JavascriptInterface
        public void popBack() {
            if (!isFinishing()) {
                finish();
            }
        }


        @JavascriptInterface
        public void transDomainAction(boolean status, String domain) {
            // An empty domain is ignored, so the last sync domain stays in force.
            if (id_web_view != null && !TextUtils.isEmpty(domain)) {
                id_web_view.setSyncDomain(domain);
            }
        }


        @JavascriptInterface
        public void preDownloadImage(String url) {

        }

        @JavascriptInterface
        public void followToApp(String careId, boolean isAttention, int type) {
            if (type == 1) {
                AuthorFollowEventBusUtils.eventBusForAuthorFollowState(careId, isAttention);
            } else if (type == 2) {
                AuthorFollowEventBusUtils.eventBusForAuthorFollowState(careId, isAttention);
            }
        }


        @JavascriptInterface
        public String getDeviceInfo() {
            return "platform=Android&systemVersion=" + Build.VERSION.SDK_INT + "&deviceType=" + Build.MODEL;
        }

        @JavascriptInterface
        public String getLocalInfo() {
            return "platform=Android&latitude=" + LibEnv.latitude + "&longitude=" + LibEnv.longitude;
        }

        @Override
        @JavascriptInterface
        public boolean getBindStatus() {
            // A logged-in account with hadBind equal to 0 counts as unbound: the validation screen
            // is opened from the current foreground activity and false is returned.
            if (AccountUtils.isLogin()) {
                if (DalbeliaBrowser.hadBind == 0) {
                    if (ContextHelper.INSTANCE.currentActivity() != null)
                        IntentUtils.startActivity(ContextHelper.INSTANCE.currentActivity(), PostValidateActivity.class, null);
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }


        @JavascriptInterface
        public void smallVideoClick(String jsonString) {
            // The page's JSON is parsed into a video item and only its video id is used to open
            // the detail screen.
            LittleMineVideoInfo.VideoListBean videoListBean = (LittleMineVideoInfo.VideoListBean) JsonUtil.fromJson(jsonString, LittleMineVideoInfo.VideoListBean.class);
            if (ContextHelper.INSTANCE.currentActivity() != null) {
                PocketLinkUtils.appToRecorderVideoDetailActivity(ContextHelper.INSTANCE.currentActivity(), videoListBean.getVideoId(), 0, false);
            }
        }


        @Override
        @JavascriptInterface
        public boolean isInstallWX() {
            if (ContextHelper.INSTANCE.currentActivity() != null) {
                // The install check uses this activity as context, but only when a current
                // activity is known; otherwise it returns false.
                return AppUtils.isWXAppInstalled(BaseWebViewActivity.this);
            }
            return false;
        }

        @Override
        @JavascriptInterface
        public void saveLocalStorage(String key, String value) {
            // Calls with an empty key are ignored, and reads with one return an empty string, the
            // same default as a missing value.
            if (!TextUtils.isEmpty(key)) {
                SerializeUtils.cacheTempString(key, value);
            }
        }

        @Override
        @JavascriptInterface
        public String getLocalStorage(String key) {
            if (!TextUtils.isEmpty(key)) {
                return SerializeUtils.getTempString(key, "");
            }
            return "";
        }

        @Override
        @JavascriptInterface
        public void setUserCollectInfo(String data) {
            // Empty data is ignored and malformed JSON is logged, so nothing is collected in
            // either case.
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject dataJson = new JSONObject(data);
                    UserInfoCollectUtils.collect(555, dataJson);
                } catch (JSONException e) {
                    Log.e(TAG, "Exception happens when setUserCollectInfo " + e);
                }

            }
        }

    }

    /**
     * Queues a bridge object under its JavaScript name; it reaches the WebView only if this is
     * called before initWebView runs, since that is where the queue is read and cleared.
     */
    public void addJavascriptInterface(Object object, String name) {
        JsInterfaceKV.put(name, object);
    }

    /**
     * Hook for subclasses, called on every finished page before the WebView is made visible.
     */
    protected void onWebViewPageFinished(String url) {
    }

    public void receivedError() {

    }

    public void receivedHttpError() {

    }


    /**
     * Last URL passed to loadData, used to recover from about:blank starts.
     */
    private String loadUrl = "";
    /**
     * Created with the instance, so subclasses can queue bridges before onCreate; the map is keyed
     * by JavaScript name and a repeated name keeps only the last object.
     */
    private final Map<String, Object> JsInterfaceKV = new HashMap<>();


    public void syncPangkuCookie() {

        // Does nothing for logged-out users; otherwise the cookie work runs on a pool thread so
        // the caller does not wait for it.
        if (AccountUtils.isLogin()) {
            ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {

                try {
                    Account userInfo = AccountUtils.getLoginAccount();
                    final String sessionId = userInfo.getSessionId();
                    final String name = userInfo.getUsername();
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);
                    // The session cookie is written both for the community host and for the
                    // current mUrl, so the loaded page gets the session even on another host.
                    cookieManager.setCookie("http://community.example", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                    if (!TextUtils.isEmpty(mUrl)) {
                        cookieManager.setCookie(mUrl, EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                        Log.d("基础浏览器-", "syncPangkuCookie---> 设置登录信息mUrl:" + mUrl);
                    }
                    // 用户名为手机号时不写入 cookie
                    String phone = "^[1][0-9]{10}$";
                    Pattern p = Pattern.compile(phone);
                    // A username of 1 followed by ten digits, e.g. 10000000000, counts as a phone
                    // number, and cmu is then written empty.
                    boolean isPhone = p.matcher(name).find();
                    cookieManager.setCookie("http://community.example/wx/s-app/ucenter", "cmu=" + (isPhone ? "" : name));
                    // Flush writes the cookies to persistent storage so that they survive leaving
                    // the app.
                    cookieManager.flush();
                    Log.d("基础浏览器-", "syncPangkuCookie---> 设置登录信息");
                } catch (Exception e) {
                    Log.d("Cookie问题", "syncPangkuCookie3:---> e:" + e);

                }
            });
        }

    }


    @Override
    public void onPause() {
        super.onPause();

        if (id_web_view != null) {
            id_web_view.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (needTrackLoadingTime) {
            needTrackLoadingTime = false;
            // A report needs both times set and the finish later than the start, e.g. start 1000
            // and finish 1850 gives 850 ms; pages with no finished load send nothing.
            if (loadingStartTime != 0 && loadingFinishedTime != 0 && loadingFinishedTime > loadingStartTime) {
                if (supportLocalWebServer) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("dalbelia_loading_time", loadingFinishedTime - loadingStartTime);
                        jsonObject.put("dalbelia_is_online", !useLocalWebServer);
                        jsonObject.put("dalbelia_page_name", LocalH5Helper.getLocalH5PageName(mUrl));
                        jsonObject.put("dalbelia_is_success", true);
                        DogCat.INSTANCE.track("DalbeLiaPageSecondLoadingCount", jsonObject);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception happens when track loading time");
                    }
                }
            }
        }
    }

    public abstract void getIntentData();


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (id_web_view != null) {
            // The WebView goes back to the shared cache keyed by mUrl, the local form when the
            // local server was used.
            CacheWebView.getInstance().onDetach(id_web_view, mUrl);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The pooled WebView may still belong to another layout, so it is first removed from its
        // old parent and then added at index 0, below the other children of web_view_layout.
        CacheWebView.removeParent(id_web_view);
        FrameLayout wvParent = (FrameLayout) findViewById(R.id.web_view_layout);
        ViewGroup.LayoutParams vl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        id_web_view.setLayoutParams(vl);
        wvParent.addView(id_web_view, 0);
    }

    public void onClickCloseBtn(View v) {
        finish();
    }

    public void onClickShareBtn(View view) {
        return;
    }


    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        // Only the back and share buttons are routed; any other clicked view does nothing here.
        if (id == R.id.app_top_banner_left_text) {
            onClickCloseBtn(v);
        } else if (id == R.id.share_image_black) {
            onClickShareBtn(v);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseResult turns the chooser result into a Uri array, or null when it was cancelled;
        // the callback is then cleared so that the next chooser starts fresh.
        if (requestCode == FILE_CHOOSER_RESULT_CODE && mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            mFilePathCallback = null;
        }
    }

    /**
     * Runs first for every navigation; returning true stops all other handling of that URL.
     */
    public abstract boolean iShouldOverrideUrlLoading(WebView webView, String url);


}
