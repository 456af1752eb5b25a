/*
 * Hosts an H5 page in a cached X5 bridge web view and answers the page's bridge calls for bar
 * styling, sharing, calendar reminders, comments, car model picking, login, address, identity and
 * creator verification, and city choice. onCreate first asks the subclass for intent data and may
 * swap the URL for a local-host copy of an offline page. It then takes the web view from
 * CacheWebView and starts loading before the layout exists; initView wires the bars, the bridge
 * object and the web view clients, and the first onStart attaches the web view to the layout.
 * Bridge requests that wait on another screen keep their CompletionHandler in one of two single
 * slots: mHandler is completed by EventBus events or permission results, tempHandler by activity
 * results, so a newer request replaces an older pending one. Lifecycle callbacks call page
 * JavaScript hooks, loading time and exposure are reported when the page stops, and the web view
 * goes back to the cache on finish, back and destroy.
 */
package cn.com.fentara.android.browser.module;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.widget.ShareBase64Layout;
import cn.com.fentara.android.bbs.browser.module.widget.ShareWebViewLayout;
import cn.com.fentara.android.bbs.browser.utils.ShareUtils;
import cn.com.fentara.android.browser.abtest.LauncherInit;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory;
import cn.com.fentara.android.browser.common.even.UserEvent;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData;
import cn.com.fentara.android.browser.model.integration.data.PageType;
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.module.library.ipchannel.IpChannelUtils;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddItemHaveUnSaleActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsSelectBrandActivity;
import cn.com.fentara.android.browser.module.library.vs.event.AddCarModelV2Event;
import cn.com.fentara.android.browser.module.more.utils.CarModelChooseEvent;
import cn.com.fentara.android.browser.module.web.WebProtocol;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListenerPullCard;
import cn.com.fentara.android.common.calendar.CalendarBean;
import cn.com.fentara.android.common.calendar.CalendarUtils;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.localh5.LocalH5Helper;
import cn.com.fentara.android.common.localh5.LocalH5InitHelper;
import cn.com.fentara.android.common.localh5.LocalH5Util;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.location.SelectedCity;
import cn.com.fentara.android.common.model.js.DSBridgeCommonModel;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.webview.ActionCallbacks;
import cn.com.fentara.android.common.webview.BaseX5WebViewClient;
import cn.com.fentara.android.common.webview.CacheWebView;
import cn.com.fentara.android.common.webview.CommonBridgeWebView;
import cn.com.fentara.android.common.webview.DSBridgeJsApi;
import cn.com.fentara.android.common.webview.LocationVideoX5WebChromeClient;
import cn.com.fentara.android.common.webview.X5WebViewInterceptRequestProxy;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.popuwindow.NormalCommentBottomDialog;
import cn.com.fentara.android.community.event.EventBusLifecycleObserver;
import cn.com.fentara.android.personal.address.MyAddressActivity;
import cn.com.fentara.android.personal.address.entity.Address;
import cn.com.fentara.android.personal.kol.ApplyKolActivity;
import cn.com.fentara.android.personal.kol.data.CreatorAuthResult;
import cn.com.fentara.android.personal.realname.RealNameVerificationActivity;
import cn.com.fentara.android.personal.realname.data.RealNameAuthResult;

import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;
import com.pc.livelibrary.dialog.LiveCommonDialog;
import com.pc.utils.NetworkUtil;
import com.pc.utils.json.JsonUtil;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * Subclasses implement getIntentData, which runs first in onCreate and has to set mUrl and any bar
 * flags such as isHideTitle. They also implement iShouldOverrideUrlLoading, which gets the first
 * say on every navigation; onWebViewPageFinished is an optional hook. The ActionCallbacks
 * overrides below are reached through the DSBridgeJsApi object that initView registers with this
 * activity as its callbacks.
 */
public abstract class BaseDSBridgeWebViewActivity extends BaseFragmentActivity implements View.OnClickListener, ActionCallbacks, ShareWebViewLayout.ShareInterface {
    /**
     * Not inflated from the layout: onCreate takes it from the CacheWebView singleton, the first
     * onStart adds it to web_view_layout, and finishWebView hands it back through onDetach.
     */
    public CommonBridgeWebView id_web_view;
    /**
     * Page address set by the subclass in getIntentData. onCreate may replace it with the
     * local-host form, and setShareData rewrites it in place by restoring mRealUrl and stripping
     * app markers. Checks that read it later, such as the main-page error test and the taskId
     * lookup, therefore see the rewritten value after a share.
     */
    public String mUrl = "";
    /**
     * Online address, kept only when onCreate switches to the local-host copy; setShareData uses
     * it so shared links carry the online address instead of the local-host form.
     */
    public String mRealUrl;
    public String mTitle = "";
    /**
     * Reset in onCreate and true only when every condition there holds; while true, loading shades
     * are skipped and errors on other requests never show the network error view.
     */
    public boolean useLocalWebServer = false;//是否用秒开，本地h5离线启动
    /**
     * Whether the page has a local copy at all, whether or not it is used; onStop reports loading
     * time only for such pages, for online and local runs alike.
     */
    private boolean supportLocalWebServer = false;
    protected CustomException id_shade_view;
    /**
     * Loading-time window: the start is stamped in onCreate and the finish on the first
     * onPageFinished only, so later navigations inside the page do not stretch it.
     */
    private long loadingStartTime = 0;
    private long loadingFinishedTime = 0;
    /**
     * Lets onStop report loading time at most once per activity instance, on the first stop.
     */
    private boolean needTrackLoadingTime = false;
    public View rootView;
    protected TextView mTitleViewWhite;
    protected TextView mTitleViewTransparent;
    protected LinearLayout ll_share_layout;
    protected LinearLayout ll_share_layout_src;
    protected ImageView mShareBtnTransparent;
    protected ImageView mShareBtnWhite;
    private ImageView mBackImageTransparent;//返回按钮
    private ImageView mBackImageWhite;//返回按钮

    //页面曝光
    protected String mEventName;
    /**
     * Filled in onStart from toString with the package prefix removed, e.g.
     * "module.FooActivity@1b2c"; the same name pairs the appear and disappear tracking calls.
     */
    protected String mPageName;
    /**
     * DalbeLiaPageSource
     * 曝光的时候存一下，在退出页面的时候设置使用
     */
    protected String mDalbeliaSource;
    /**
     * DalbeLiaPageExposure
     */
    protected JSONObject mExposureProperty;

    //新分享需要的属性
    protected boolean isSaveInSystem = true;// 是否保存系统图库中，默认保存
    /**
     * Remembered by setNavigationStyle so that later bar switches, such as those driven by
     * scrolling, keep the share button's visibility.
     */
    protected boolean mShowRightButton;
    protected boolean isTransparentTop = false;//跳转的URL是否需要沉浸式状态栏
    /**
     * Read in initView and onStart from whatever getIntentData set; setNavigationStyle overwrites
     * it later, but by then the web view's top margin is already fixed.
     */
    protected boolean isHideTitle;
    /**
     * When true, showTransparentTopBar leaves the transparent bar's title invisible.
     */
    protected boolean isHideTransparentTitle;
    /**
     * Its root view is set and page-in is reported on each error-free onPageFinished; page-out is
     * reported in onDestroy.
     */
    protected IntegrationCounterData integrationCounterData = IntegrationCounterData.Companion.create(PageType.LEGACY_COMMON_PROTOCOL);


    private ConstraintLayout page_top_layout_transparent;
    private ConstraintLayout page_top_layout_white;


    /**
     * Value 0 selects the share icon in setNavigationStyle, and onClickShareBtn acts only when the
     * value is 0.
     */
    protected int mButtonType;//记录本地的按钮类型，回传时判断使用
    /** Share content that the page handed over (setShareContent); shared when the share button is tapped. */
    private MFSnsShareContent mfSnsShareContent;
    public DSBridgeJsApi dsBridgeApi;
    /**
     * Last URL passed to loadData; onPageStarted reloads it whenever the web view starts on
     * about:blank.
     */
    private String loadUrl = "";
    /**
     * Reminder held while calendar permission is requested; its uri stays empty until the event is
     * added after a grant.
     */
    private CalendarBean mCalendarBean;
    /**
     * getAndSet in onStart lets only the first start add the web view to the layout; later starts
     * keep the existing parent.
     */
    private final AtomicBoolean hasInjectWebView = new AtomicBoolean(false);
    /**
     * Single pending bridge callback shared by setCalendar (when permission is missing),
     * startSelectCarModel, startAddCarModel and login. A new request overwrites it. It is not
     * reset after completing, so a later matching event or permission result completes it again.
     */
    private CompletionHandler<String> mHandler;
    /**
     * Completed by interactListener each time the city layer closes with a selected city.
     */
    private CompletionHandler<Object> cityChooseHandler = null;
    private CityChooseFragment cityChooseFragment;
    /**
     * Created in initView; hosts CityChooseFragment as a sliding layer.
     */
    private SlidingLayerManager slidingLayerManager;

    /**
     * Shows the loading shade unless a local copy is in use, remembers the URL for the about:blank
     * recovery in onPageStarted, and then starts the load. The first call comes from onCreate
     * before initView, while id_shade_view is still null, so the null check skips the shade there
     * and initWebView shows it instead.
     */
    public void loadData(String url) {
        Log.d("DSBridgeWebTAG", "loadData----> url:" + url);
        if (!useLocalWebServer) {//当前使用的是秒开，就不显示loading了
            if (null != id_shade_view)
                id_shade_view.loading();
        }
        loadUrl = url;
        if (null != id_web_view) {
            // Each load in this class first passes the same URL to the analytics SDK's JS hook and
            // then loads it on the web view; the two calls are kept together everywhere.
            JSHookAop.loadUrl(id_web_view, url);
            id_web_view.loadUrl(url);
        }
        Log.d("DSBridgeWebTAG", "fragment- loadData: ---->结束");
    }


    /**
     * Order matters. getIntentData must set mUrl before the local-copy decision, and the web view
     * is fetched and starts loading before setContentView and initView. initView needs id_web_view
     * to register the bridge and the clients, and supportTransparentTopLayout needs the bars that
     * initView looks up.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(new EventBusLifecycleObserver(this));
        loadingStartTime = System.currentTimeMillis();
        needTrackLoadingTime = true;

        getIntentData();

        Intent intent = getIntent();
        if (intent != null) {
            // An "only_real" extra of true forces the online page even when a local copy exists.
            onlyReal = intent.getBooleanExtra("only_real", false);
        }

        useLocalWebServer = false;
        supportLocalWebServer = LocalH5Helper.isSupportLocalService(mUrl);//是否支持本地服务
        // All four conditions must hold to use the local copy: online not forced, the offline
        // feature flag on, the URL supported by the local service, and local use enabled for this
        // URL. Example: with the flag off, mUrl stays online, mRealUrl stays null and
        // useLocalWebServer stays false.
        if (!onlyReal && LauncherInit.INSTANCE.isH5OfflineEnable()
                && LocalH5Helper.isSupportLocalService(mUrl) && LocalH5InitHelper.isUseLocalByUrl(mUrl)) {//开启离线功能且支持本地服务
            //初始化数据、以及跳转本地url,
            this.mRealUrl = mUrl;
            mUrl = LocalH5Util.toLocalHostUrl(mUrl);
            useLocalWebServer = true;
            Log.d("LocalH5Helper", "秒开基类-after to local url ==" + mUrl);
        } else {
            Log.d("LocalH5Helper", "秒开基类-after to local url ==非秒开");
        }

        // The web view is taken from the CacheWebView singleton for this activity rather than
        // created by the layout.
        id_web_view = CacheWebView.getInstance().getCommonBridgeWebView(this);
        loadData(mUrl);
        setContentView(R.layout.activity_common_bridge_web);
        initView();

        supportTransparentTopLayout();
    }

    /**
     * Each resume, including the first, resumes the web view and calls the page's updatePageData
     * and viewDidAppear functions, so the page can refresh whenever the activity comes back to the
     * foreground; invalidate forces a redraw.
     */
    @Override
    public void onResume() {
        Log.d("DSBridgeWebTAG", "onResume----> url:" + mUrl);
        super.onResume();
        if (null != id_web_view) {
            id_web_view.onResume();
            JSHookAop.loadUrl(id_web_view, "javascript:updatePageData()");
            id_web_view.loadUrl("javascript:updatePageData()");
            JSHookAop.loadUrl(id_web_view, "javascript:viewDidAppear()");
            id_web_view.loadUrl("javascript:viewDidAppear()");
            id_web_view.invalidate();
        }
    }

    /**
     * Redraws the web view after a configuration change is delivered to this activity.
     */
    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != id_web_view) {
            id_web_view.invalidate();
        }
    }

    /**
     * Called once from initView, after id_shade_view and the bridge object exist. It sets up the
     * web settings and cookies, and a client holding the navigation, interception, loading-shade
     * and error rules. It also sets up the chrome client, long-press handling and, for
     * transparent-top pages, the scroll-driven bar switch.
     */
    private void initWebView() {
        // Received titles are only logged; bar titles come from setNavigationStyle.
        LocationVideoX5WebChromeClient webChromeClient = new LocationVideoX5WebChromeClient(this, null, null, null, id_web_view) {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                Log.d("DSBridgeWebTAG", "onReceivedTitle: title:" + title + "  isHideTitle:" + isHideTitle);
            }
        };
        SensorsDataAPI.sharedInstance().showUpX5WebView(id_web_view, true);
        id_web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        id_web_view.getSettings().setDatabaseEnabled(true);
        id_web_view.getSettings().setUseWideViewPort(true);
        // Pins text zoom at 100 percent so the system font-size setting does not rescale the page.
        id_web_view.getSettings().setTextZoom(100);
        id_web_view.getSettings().setLoadWithOverviewMode(true);
        id_web_view.getSettings().setGeolocationEnabled(true);
        id_web_view.getSettings().setDomStorageEnabled(true);
        id_web_view.getSettings().setJavaScriptEnabled(true);
        id_web_view.getSettings().setAppCacheEnabled(true);
        // Lets media play without a user tap.
        id_web_view.getSettings().setMediaPlaybackRequiresUserGesture(false);
        id_web_view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Tapping the error or loading shade reloads the current page.
        id_shade_view.setClickReLoadListener(() -> id_web_view.reload());
        id_shade_view.loading();
        // Cookies for mUrl are synced before the client is installed; syncPangkuCookie adds the
        // login cookies on a background thread, separately from the load already under way.
        id_web_view.syncCookie(this, mUrl);
        syncPangkuCookie();
        BaseX5WebViewClient tencentWebViewClient = new BaseX5WebViewClient(this) {
            // startUrl is the latest page-started URL, passed to WebProtocol as context. isError
            // marks a main-page failure; it is cleared on each page start and keeps onPageFinished
            // from hiding the error view.
            String startUrl;
            private boolean isError;

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            // Decides navigation in a fixed order: the subclass hook, then the ip_item scheme,
            // then the common app protocol, then the base client. Returning true at any step keeps
            // the web view from loading the URL.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtilKt.log("WebRedirect-->", "DSBridgeWebView重定向url=" + url);
                Log.d("DSBridgeWebTAG", "DSBridgeWebView重定向url=" + url);
                boolean handledUrl = iShouldOverrideUrlLoading(view, url);
                if (handledUrl)
                    return true;
                // handle "pcautobrowser://ip_item?type=&kindId=&ipId=&v="
                if (url.startsWith("pcautobrowser://ip_item")) {
                    // The type, kindId and ipId values default to empty, and v defaults to the
                    // app's version name. Example: ip_item?type=1&kindId=2&ipId=3 opens the
                    // channel with "1", "2", "3" and the current version. A parse failure is only
                    // printed and true is still returned, so this scheme is never loaded by the
                    // web view.
                    try {
                        Map<String, String> params = URLUtils.getParams(url);
                        if (null != params) {
                            String version = Env.versionName;
                            String type = "";
                            if (params.containsKey("type")) {
                                type = params.get("type");
                            }
                            String kindId = "";
                            if (params.containsKey("kindId")) {
                                kindId = params.get("kindId");
                            }
                            String ipId = "";
                            if (params.containsKey("ipId")) {
                                ipId = params.get("ipId");
                            }
                            if (params.containsKey("v")) {
                                version = params.get("v");
                            }
                            IpChannelUtils.startIpChannelActivity(view.getContext(), type, kindId, ipId, version);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Passes the last page-started URL along with the target so the protocol handler
                // can decide.
                boolean isCommonProtocol = WebProtocol.commonProtocol(startUrl, view, url);
                if (isCommonProtocol) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Asks the interception proxy first; only when it returns null does the request go to
            // the base client's handling.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                WebResourceResponse webResourceResponse = X5WebViewInterceptRequestProxy.INSTANCE.getWebResourceResponse(request.getUrl().toString(), id_web_view);
                if (null == webResourceResponse) {
                    return super.shouldInterceptRequest(view, request);
                } else {
                    return webResourceResponse;
                }
            }

            // A start on about:blank becomes a reload of loadUrl and returns before the base call,
            // so isError, startUrl and the shade stay as they were. Otherwise the shade follows
            // the showLoading parameter. "1" hides it; any other value, a missing parameter, no
            // query or a parse error shows loading. With a local copy in use, neither happens.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d("DSBridgeWebTAG", "onPageStarted: ----> " + url);
                if (null != url) {
                    if (url.contains("about:blank")) {
                        if (null != id_web_view) {
                            id_web_view.stopLoading();
                            JSHookAop.loadUrl(id_web_view, loadUrl);
                            id_web_view.loadUrl(loadUrl);
                        }
                        return;
                    }
                }
                super.onPageStarted(view, url, favicon);
                // Each new page start clears the error flag left by the previous load.
                isError = false;
                try {
                    if (!TextUtils.isEmpty(url)) {
                        startUrl = url;
                        Map<String, String> params = URLUtils.getParams(url);
                        if (null != params && params.size() > 0) {
                            if (params.containsKey("showLoading")) {
                                String isLoading = URLUtils.getParams(url).get("showLoading");
                                if (!TextUtils.isEmpty(isLoading) && "1".equals(isLoading)) {//加载不显示loading
                                    if (!useLocalWebServer) {//秒开不显示loading
                                        id_shade_view.setVisible(false, false);
                                    }
                                } else {
                                    if (!useLocalWebServer) {//秒开不显示loading
                                        id_shade_view.loading();
                                    }
                                }
                            } else {
                                if (!useLocalWebServer) {//秒开不显示loading
                                    id_shade_view.loading();
                                }
                            }
                        } else {
                            if (!useLocalWebServer) {//秒开不显示loading
                                id_shade_view.loading();
                            }
                        }
                    }
                } catch (Exception e) {
                    if (!useLocalWebServer) {//秒开不显示loading
                        id_shade_view.loading();
                    }
                }
            }

            // Only an error-free finish reports page-in, shows the web view and clears the shade;
            // a failed main page keeps the error view. The subclass hook runs either way, and the
            // finish time is stamped once, on the first finish.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("浏览器页", "onPageFinished: ----" + ">url:" + url);
                if (!isError) {
                    // The root is held weakly, so the counter data does not keep the activity
                    // alive after destroy.
                    integrationCounterData.setRootView(new WeakReference<>(findViewById(R.id.root)));
                    IntegrationViewModel.INSTANCE.onPageIn(integrationCounterData);
                    if (null != id_web_view) {
                        id_web_view.setVisibility(View.VISIBLE);
                    }
                    id_shade_view.loaded();
                }
                onWebViewPageFinished(url);
                if (loadingFinishedTime == 0) {
                    loadingFinishedTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            // Errors on the page's own URL, matched as an exact string against mUrl, hide the page
            // only for ERROR_HOST_LOOKUP (-2). Errors on other requests are ignored while a local
            // copy runs; otherwise they show the network error only when the device reports no
            // network. Every non-null error is also reported as a failed load.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.d("DSBridgeWebTAG", "onReceivedError: ---->");
                //判断是否是当前页面本身出错
                if (mUrl.equals(request.getUrl().toString())) {
                    // Other error codes on the main URL leave the page visible with its normal
                    // shade handling.
                    if (error != null && error.getErrorCode() == -2) {//域名解析失败
                        if (null != id_web_view)
                            id_web_view.setVisibility(View.INVISIBLE);
                        isError = true;
                        id_shade_view.setNetworkException();
                        id_shade_view.setVisible(false, true);
                    }
                } else {
                    // 如果是秒开地址，需要屏蔽此页面，否则没有网络的时候，秒开地址就会加载出错误页面
                    if (useLocalWebServer) {
                        Log.d("LocalH5Helper", "SupportLocalService not show error mUrl " + mUrl);
                    } else {
                        boolean isNetAvailable = false;
                        try {
                            // Any exception leaves isNetAvailable false, so the failure is then
                            // handled as being offline.
                            isNetAvailable = NetworkUtils.isNetworkAvailable(ContextHelper.application);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!isNetAvailable) {
                            if (null != id_web_view)
                                id_web_view.setVisibility(View.INVISIBLE);
                            isError = true;
                            id_shade_view.setNetworkException();
                            id_shade_view.setVisible(false, true);
                        }
                    }
                }
                //网络加载时间统计 - 错误
                if (error != null) {
                    try {
                        JSONObject object = new JSONObject();
                        // Online is recorded as the opposite of useLocalWebServer, so a local-copy
                        // run reports false.
                        object.put("dalbelia_is_online", useLocalWebServer ? false : true);
                        object.put("dalbelia_page_name", LocalH5Helper.getLocalH5PageName(mUrl));
                        object.put("dalbelia_is_success", false);
                        object.put("dalbelia_fail_reason", error.getErrorCode() == -8 ? "页面加载超时" : "页面加载失败");//-8 为超时
                        object.put("dalbelia_fail_detail", "code " + error.getErrorCode() + " description " + error.getDescription());
                        DogCat.INSTANCE.track("DalbeLiaPageSecondLoadingCount", object);
                    } catch (Exception e) {
                        Log.e("DSBridgeWebTAG", "Exception happens when track loading time");
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                /*
                 * 当前如果为非正式环境，则允许加载ssl异常页面，方便调试
                 */
                if (EnvUtil.isProduct) {
                    super.onReceivedSslError(view, handler, error);
                    return;
                }
                handler.proceed();
            }

            // Returning true tells the web view that the render process loss was handled, so the
            // app process is not terminated with it.
            @Override
            public boolean onRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail renderProcessGoneDetail) {
                // 解决webview崩溃时闪退的问题
                return true;
            }
        };
        id_web_view.setWebViewClient(tencentWebViewClient);
        id_web_view.setWebChromeClient(webChromeClient);
        // A long press is consumed, which blocks the default handling, only in production builds
        // and only for unknown, link and edit-text hits. Every other case, including a null hit
        // result, falls back to the default behaviour.
        id_web_view.setOnLongClickListener(v -> {
            WebView.HitTestResult result = id_web_view.getHitTestResult();
            if (null == result) {
                return false;
            } else {
                int type = result.getType();
                if (type == WebView.HitTestResult.UNKNOWN_TYPE || type == WebView.HitTestResult.SRC_ANCHOR_TYPE || type == WebView.HitTestResult.EDIT_TEXT_TYPE) {
                    if (EnvUtil.isProduct) {
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            }
        });
        // Read once here, after getIntentData; a later setNavigationStyle that sets
        // isTransparentTop does not install the scroll listener.
        if (isTransparentTop) {
            // The vertical scroll offset is passed as the alpha value; see
            // showTransparentTopLayout for how it is mapped.
            id_web_view.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                showTransparentTopLayout(scrollY));

        }
        id_web_view.hideScrollBar();
    }


    /**
     * Runs only for a logged-in account and does its work on the normal thread pool. It sets the
     * session cookie for the forum host and for mUrl, then a cmu cookie holding the username. That
     * cookie is empty when the username is an 11-digit number starting with 1. Any exception, for
     * example a missing account, is only logged.
     */
    public void syncPangkuCookie() {
        if (AccountUtils.isLogin()) {
            ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
                try {
                    Account account = AccountUtils.getLoginAccount();
                    String sessionId = account.getSessionId();
                    String username = account.getUsername();
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);
                    cookieManager.setCookie("http://forum.example", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                    if (!TextUtils.isEmpty(mUrl)) {
                        cookieManager.setCookie(mUrl, EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                        Log.d("DSBridgeWebTAG", "syncPangkuCookie---> 设置登录信息mUrl:" + mUrl);
                    }
                    // Example: "10000000000" matches and gives an empty cmu, while "driver01" does
                    // not match and is sent as is.
                    String mobileReg = "^[1][0-9]{10}$";
                    Pattern pattern = Pattern.compile(mobileReg);
                    Matcher matcher = pattern.matcher(username);
                    String resultStr = matcher.find() ? "" : username;
                    cookieManager.setCookie("http://forum.example/wx/s-app/ucenter", "cmu=" + resultStr);
                    // Flushes so the new cookies are written to storage before the thread ends.
                    cookieManager.flush();
                    Log.d("DSBridgeWebTAG", "syncPangkuCookie---> 设置登录信息");
                } catch (Exception e) {
                    Log.d("Cookie问题", "syncPangkuCookie3:---> e:" + e);
                }
            });
        }
    }

    /**
     * Delivered on the main thread. Completes the pending mHandler with the chosen model wrapped
     * in the common bridge model; does nothing when nothing is pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarModelChooseEvent event) {
        if (mHandler != null) {
            DSBridgeCommonModel<CarModelChooseEvent> dsBridgeCommonModel = new DSBridgeCommonModel<>();
            dsBridgeCommonModel.setData(event);
            mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
        }
    }

    /**
     * Finds the two bar variants and their back, title and share views, sizes both bars to the
     * bridge's navigation height and registers the bridge object. It then builds the share panel
     * and calls initWebView, which needs id_shade_view from here.
     */
    protected void initView() {
        mBackImageTransparent = findViewById(R.id.left_back_image_transparent);
        mBackImageWhite = findViewById(R.id.left_back_image_white);
        mBackImageWhite.setOnClickListener(this);
        mBackImageTransparent.setOnClickListener(this);
        page_top_layout_transparent = findViewById(R.id.app_top_banner_content_transparent);
        // Both bars get the same pixel height from the dp value shared with the bridge, and
        // onStart uses the same value for the web view's top margin.
        final int height = DSBridgeJsApi.getTopNavigationBarHeightDp();
        int standardHeight = Res.dp2px(height);
        page_top_layout_transparent.getLayoutParams().height = standardHeight;
        // Setting a click listener, even null, makes the bar clickable, so taps on it are consumed
        // instead of reaching the web view beneath.
        page_top_layout_transparent.setOnClickListener(null);
        page_top_layout_white = findViewById(R.id.app_top_banner_content_white);
        page_top_layout_white.getLayoutParams().height = standardHeight;
        page_top_layout_white.setOnClickListener(null);
        dsBridgeApi = new DSBridgeJsApi(id_web_view);
        dsBridgeApi.setActionCallbacks(this);
        // Registered under the empty namespace, so page script calls the bridge methods without a
        // prefix.
        id_web_view.addJavascriptObject(dsBridgeApi, "");
        id_shade_view = findViewById(R.id.id_shade_view);
        mTitleViewWhite = findViewById(R.id.title_white);
        mTitleViewTransparent = findViewById(R.id.title_transparent);
        mShareBtnWhite = findViewById(R.id.right_share_image_white);
        // Share buttons stay hidden until setNavigationStyle asks for them.
        mShareBtnWhite.setVisibility(View.INVISIBLE);
        mShareBtnWhite.setOnClickListener(this);
        mShareBtnTransparent = findViewById(R.id.right_share_image_transparent);
        mShareBtnTransparent.setVisibility(View.INVISIBLE);
        mShareBtnTransparent.setOnClickListener(this);
        // Hidden pages lose both bars; otherwise only the white bar is made visible here, and
        // supportTransparentTopLayout picks the final style afterwards.
        if (isHideTitle) {
            page_top_layout_transparent.setVisibility(View.GONE);
            page_top_layout_white.setVisibility(View.GONE);
        } else {
            page_top_layout_white.setVisibility(View.VISIBLE);
        }
        Log.d("DSB浏览器", "initView: -->isHideTransparentTitle:" + isHideTransparentTitle);
        if (isHideTransparentTitle) {
            mTitleViewTransparent.setVisibility(View.INVISIBLE);
        }
        ll_share_layout = findViewById(R.id.ll_share_layout);
        ll_share_layout_src = findViewById(R.id.ll_share_layout_src);
        setShareLayoutChild();
        initWebView();
        // Lifts the web view above the keyboard: the bottom margin follows the IME inset, e.g. 820
        // px while the keyboard is open and 0 once it closes.
        ViewCompat.setOnApplyWindowInsetsListener(id_web_view, (v, insets) -> {
            int imeBottomDistance = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) id_web_view.getLayoutParams();
            marginLayoutParams.bottomMargin = imeBottomDistance;
            if (id_web_view != null) {
                id_web_view.setLayoutParams(marginLayoutParams);
            }
            return insets;
        });
        // Prepared for showCityListModule; its listener reports the chosen city when the layer
        // closes.
        slidingLayerManager = new SlidingLayerManager(this);
        slidingLayerManager.setOnInteractListener(interactListener);
    }

    /**
     * On user event type 111 with a pending mHandler, cookies for mUrl are synced again before the
     * handler completes, so the page's requests after the callback carry the new login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent userEvent) {
        Log.d("DSBridgeWebTAG", "onEvent: ----> event:" + userEvent);
        if (userEvent.type == 111) {//登录成功后，更新H5
            Log.d("DSBridgeWebTAG", "onEvent: ----> 登录");
            if (mHandler != null) {
                DSBridgeCommonModel<String> dsBridgeCommonModel = new DSBridgeCommonModel<>();
                dsBridgeCommonModel.setData("登录成功");
                if (null != id_web_view) {
                    id_web_view.syncCookie(this, mUrl);
                }
                mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
            }
        }
    }

    /**
     * Chooses the first bar style by substring tests on mUrl: hidden=1 takes priority over
     * transit=1, and the white bar is the default. Example: a URL containing both hidden=1 and
     * transit=1 hides both bars. Substring tests also match longer names, so xhidden=1 counts as
     * hidden=1.
     */
    private void supportTransparentTopLayout() {
        if (mUrl.contains("hidden=1")) {
            page_top_layout_transparent.setVisibility(View.GONE);
            page_top_layout_white.setVisibility(View.GONE);
        } else if (mUrl.contains("transit=1")) {//透明
            Log.d("DSBridgeWebTAG", "transit=1 supportTransparentTopLayout");
            showTransparentTopBar();
        } else {
            showWhiteTopBar();
        }
    }

    /**
     * The input is a scroll offset, not a true alpha: it is divided by 255, and the white bar
     * appears once the ratio passes 0.8. Example: scrollY 100 gives 0.39 and keeps the transparent
     * bar, and 204 gives exactly 0.8, still transparent. 205 gives 0.804 and switches to the white
     * bar, whose alpha follows the ratio.
     */
    private void showTransparentTopLayout(int alpha) {
        float alphaFloat = alpha / 255.f;
        if (alphaFloat > 0.8f) {
            showWhiteTopBar();
        } else {
            showTransparentTopBar();
        }
        page_top_layout_white.setAlpha(alphaFloat);
    }

    /**
     * Draws the system bar backgrounds itself, with white status and navigation bars, dark status
     * icons and content laid out under the status bar. It then swaps every bar view to its white
     * variant; the share button shows only when mShowRightButton is set.
     */
    private void showWhiteTopBar() {
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        window.setNavigationBarColor(Color.WHITE);
        page_top_layout_white.setVisibility(View.VISIBLE);
        page_top_layout_transparent.setVisibility(View.GONE);
        mTitleViewWhite.setVisibility(View.VISIBLE);
        mTitleViewTransparent.setVisibility(View.INVISIBLE);
        if (mShowRightButton) {
            mShareBtnWhite.setVisibility(View.VISIBLE);
        } else {
            mShareBtnWhite.setVisibility(View.INVISIBLE);
        }
        mShareBtnTransparent.setVisibility(View.INVISIBLE);
        mBackImageWhite.setVisibility(View.VISIBLE);
        mBackImageTransparent.setVisibility(View.GONE);
    }

    /**
     * Looks up the platform's status bar dimension by name and returns 0 when that resource is not
     * found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        Resources myResources = context.getResources();
        int resourceId = myResources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * The first start adds the web view full size at index 0 of web_view_layout. Its top margin
     * equals the bar height unless the page is transparent (transit=1) or has no title. Every
     * start then reports page appear for mEventName and mPageName.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (!hasInjectWebView.getAndSet(true)) {
            if (null != id_web_view) {
                // Detaching from any old parent comes first, because a view that still has a
                // parent cannot be added to another group.
                CacheWebView.removeParent(id_web_view);
                LinearLayout linearLayout = findViewById(R.id.web_view_layout);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (mUrl.contains("transit=1") || isHideTitle) {
                    params.setMargins(0, 0, 0, 0);
                } else {
                    params.setMargins(0, Res.dp2px(DSBridgeJsApi.getTopNavigationBarHeightDp()), 0, 0);
                }
                id_web_view.setLayoutParams(params);
                Log.d("DSBridgeWebTAG", "onStart addView");
                linearLayout.addView(id_web_view, 0);
            }
        }

        mPageName = this.toString().replace("cn.com.fentara.android.browser.", "");
        DogCat.INSTANCE.pageAppearInMillisByPageName(mEventName, mPageName, true);
    }

    /**
     * Pauses the web view, then calls the page's stopPlay, stopPlay1 and viewDisappear functions
     * so playback and visibility on the page follow the activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != id_web_view) {
            id_web_view.onPause();
            JSHookAop.loadUrl(id_web_view, "javascript:stopPlay()");
            id_web_view.loadUrl("javascript:stopPlay()");
            JSHookAop.loadUrl(id_web_view, "javascript:stopPlay1()");
            id_web_view.loadUrl("javascript:stopPlay1()");
            JSHookAop.loadUrl(id_web_view, "javascript:viewDisappear()");
            id_web_view.loadUrl("javascript:viewDisappear()");
        }
    }

    /**
     * Two reports run at stop. Loading time goes out once per instance, only when both timestamps
     * are set, the finish is after the start and the page supports a local copy; e.g. start 1000
     * and finish 1850 report 850 ms. Page disappear goes out on every stop once the page has
     * supplied exposure data, with the stored source added.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // 加载完成之后，统计支持秒开页面的加载时间
        if (needTrackLoadingTime) {
            needTrackLoadingTime = false;
            if (loadingStartTime != 0 && loadingFinishedTime != 0 && loadingFinishedTime > loadingStartTime) {
                if (supportLocalWebServer) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("dalbelia_loading_time", loadingFinishedTime - loadingStartTime);
                        object.put("dalbelia_is_online", useLocalWebServer ? false : true);
                        object.put("dalbelia_page_name", LocalH5Helper.getLocalH5PageName(mUrl));
                        object.put("dalbelia_is_success", true);
                        DogCat.INSTANCE.track("DalbeLiaPageSecondLoadingCount", object);
                    } catch (Exception e) {
                        Log.e("DSBridgeWebTAG", "Exception happens when track loading time");
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(mEventName) && null != mExposureProperty) {
            try {
                // Writes into the same exposure object on each stop, so the stored source replaces
                // any earlier value under that key.
                mExposureProperty.put("dalbelia_source", mDalbeliaSource);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DogCat.INSTANCE.pageDisAppearInMillisByPageName(mEventName, mPageName, true, mExposureProperty);
        }
    }


    /**
     * Returns the web view to the cache. finish, onBackPressed and onDestroy all call it, so it
     * can run more than once for one page.
     */
    private void finishWebView() {
        if (null != id_web_view) {
            CacheWebView.getInstance().onDetach(id_web_view);
        }
    }

    /**
     * Gives the web view back before the base destroy, reports page-out, and dismisses any comment
     * dialog so it does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        finishWebView();
        super.onDestroy();
        IntegrationViewModel.INSTANCE.onPageOut(integrationCounterData);
        if (normalCommentBottomDialog != null) {
            normalCommentBottomDialog.dismiss();
            normalCommentBottomDialog = null;
        }
    }

    /**
     * Whether a back press is about to close this page (it is not closing already); the cached
     * web view is then handed back before the page goes.
     */
    protected boolean canBack() {
        return !isFinishing();
    }

    /**
     * Returns the web view only when the page is not already finishing, then lets the base class
     * handle the back press.
     */
    @Override
    public void onBackPressed() {
        if (canBack()) {
            finishWebView();
        }
        super.onBackPressed();
    }

    /**
     * Every finish path, including the close button and requestNewWebView, returns the web view
     * before the activity closes.
     */
    @Override
    public void finish() {
        finishWebView();
        super.finish();
    }

    public void onClickCloseBtn(View view) {
        finish();
    }

    /**
     * Only the selected model's id is forwarded, with an empty second field; events without a
     * selected model are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddCarModelV2Event event) {
        if (mHandler != null && event.selectModel != null) {
            DSBridgeCommonModel<CarModelChooseEvent> dsBridgeCommonModel = new DSBridgeCommonModel<>();
            CarModelChooseEvent item = new CarModelChooseEvent(event.selectModel.getCarModelId(), "");
            dsBridgeCommonModel.setData(item);
            mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
        }
    }

    /**
     * Reports the click to analytics, then treats the white and transparent variant of each button
     * the same way.
     */
    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        switch (view.getId()) {
            case R.id.right_share_image_white:
            case R.id.right_share_image_transparent:
                onClickShareBtn(view);
                break;
            case R.id.left_back_image_white:
            case R.id.left_back_image_transparent:
                onClickCloseBtn(view);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the UI thread because bridge calls can arrive on another thread. navigationBarType 1
     * hides both bars. Otherwise the title goes to both bars and mTitle, and the bar is
     * transparent when backgroundColor is 1 or isTransparentTop is already set. Both flags are
     * updated only at the end, so the transparency test reads the value from before this call.
     */
    @Override
    public void setNavigationStyle(@NonNull String title, String fontColor, int navigationBarType,
                                   int backgroundColor, boolean showRightButton, int buttonType) {
        // 透明  backgroundColor 1
        mButtonType = buttonType;
        ContextHelper.INSTANCE.runOnUiThread(() -> {
            if (navigationBarType == 1) {
                page_top_layout_white.setVisibility(View.GONE);
                page_top_layout_transparent.setVisibility(View.GONE);
            } else {//显示头部
                mTitleViewWhite.setText(title);
                mTitleViewTransparent.setText(title);
                mTitle = title;
                boolean isTransparent = false;
                if (backgroundColor == 1 || isTransparentTop) {
                    isTransparent = true;//透明
                }
                if (showRightButton) {
                    if (isTransparent) {
                        mShareBtnTransparent.setVisibility(View.VISIBLE);
                        mShareBtnWhite.setVisibility(View.INVISIBLE);
                    } else {
                        mShareBtnWhite.setVisibility(View.VISIBLE);
                        mShareBtnTransparent.setVisibility(View.INVISIBLE);
                    }
                    // Button type 0 gets the share icon; other types keep whatever icon the views
                    // already show.
                    if (mButtonType == 0) {//分享按钮
                        mShareBtnWhite.setImageDrawable(Res.getDrawable(R.drawable.ic_car_share));
                        mShareBtnTransparent.setImageDrawable(Res.getDrawable(R.drawable.ic_car_share));
                    }
                } else {
                    mShareBtnWhite.setVisibility(View.INVISIBLE);
                    mShareBtnTransparent.setVisibility(View.INVISIBLE);
                }
                // fontColor is parsed as a color string such as "#333333". A null or unparsable
                // value falls into the catch, which tints the white bar dark and the transparent
                // bar white.
                try {

                    ColorStateList defaultValueColorStateList = ColorStateList.valueOf(Color.parseColor(fontColor));
                    mBackImageWhite.setImageTintList(defaultValueColorStateList);
                    mTitleViewWhite.setTextColor(defaultValueColorStateList);
                    mShareBtnWhite.setImageTintList(defaultValueColorStateList);
                    mBackImageTransparent.setImageTintList(defaultValueColorStateList);
                    mTitleViewTransparent.setTextColor(defaultValueColorStateList);
                    mShareBtnTransparent.setImageTintList(defaultValueColorStateList);
                } catch (Exception e) {
                    ColorStateList blackColorStateList = ColorStateList.valueOf(getColor(R.color.c_2d313e));
                    ColorStateList whiteColorStateList = ColorStateList.valueOf(Color.WHITE);
                    mBackImageWhite.setImageTintList(blackColorStateList);
                    mTitleViewWhite.setTextColor(blackColorStateList);
                    mShareBtnWhite.setImageTintList(blackColorStateList);
                    mBackImageTransparent.setImageTintList(whiteColorStateList);
                    mTitleViewTransparent.setTextColor(whiteColorStateList);
                    mShareBtnTransparent.setImageTintList(whiteColorStateList);
                }
                // Stored before the bar switch so that showWhiteTopBar or showTransparentTopBar
                // shows the matching share button.
                mShowRightButton = showRightButton;
                if (isTransparent) {
                    showTransparentTopBar();
                } else {
                    showWhiteTopBar();
                }
            }
            isHideTitle = navigationBarType == 1;
            isTransparentTop = backgroundColor == 1;
        });
    }

    /**
     * With both calendar permissions, the event is added at once, the reminder is cached under
     * key, and the handler completes with the event uri; an empty uri leaves the handler
     * uncompleted. Without them, the handler and reminder wait in mHandler and mCalendarBean while
     * the permission dialog runs.
     */
    @Override
    public void setCalendar(String key, String title, String notes, long startDate, long endDate, boolean allDay, final CompletionHandler<String> handler) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            String uri = CalendarUtils.addCalender(this, title, startDate, endDate, allDay, notes);
            if (!TextUtils.isEmpty(uri)) {
                CalendarBean bean = new CalendarBean(uri, key, title, notes, startDate, endDate, allDay);
                SerializeUtils.cacheBean(key, bean);
                DSBridgeCommonModel<String> dsBridgeCommonModel = new DSBridgeCommonModel<>();
                dsBridgeCommonModel.setData(uri);
                handler.complete(JsonUtil.toJson(dsBridgeCommonModel));
            }
        } else {
            mHandler = handler;
            mCalendarBean = new CalendarBean("", key, title, notes, startDate, endDate, allDay);
            showCreateReminderDialog();
        }
    }

    /**
     * Returns the cached reminders for the given keys and skips unknown ones; e.g. keys a and b
     * with only a cached yield a one-item list. A null or empty key list answers with an empty
     * string as data.
     */
    @Override
    public void getCalendarList(List<String> keys, CompletionHandler<String> handler) {
        if (null != keys && keys.size() > 0) {
            DSBridgeCommonModel<List<CalendarBean>> dsBridgeCommonModel = new DSBridgeCommonModel<>();
            List<CalendarBean> list = new ArrayList<>();
            for (String key : keys) {
                CalendarBean bean = SerializeUtils.getBean(key, CalendarBean.class);
                if (null != bean)
                    list.add(bean);
            }
            dsBridgeCommonModel.setData(list);
            handler.complete(JsonUtil.toJson(dsBridgeCommonModel));
        } else {
            DSBridgeCommonModel<String> dsBridgeCommonModel = new DSBridgeCommonModel<>();
            dsBridgeCommonModel.setData("");
            handler.complete(JsonUtil.toJson(dsBridgeCommonModel));
        }
    }

    /**
     * Stores the exposure event and properties that onStop reports. exposureProperty must be
     * non-null because its dalbelia_source is read at once, which gives null when the key is
     * absent.
     */
    @Override
    public void setPageExposureData(String eventName, JSONObject exposureProperty) {
        mEventName = eventName;
        mExposureProperty = exposureProperty;
        mDalbeliaSource = mExposureProperty.optString("dalbelia_source", null);
    }

    /**
     * Makes the status and navigation bars transparent, without the light-status flag, so status
     * icons stay light. It then shows the transparent variants, with the title only when
     * isHideTransparentTitle is false.
     */
    private void showTransparentTopBar() {
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        page_top_layout_transparent.setVisibility(View.VISIBLE);
        page_top_layout_white.setVisibility(View.GONE);
        if (!isHideTransparentTitle) {
            mTitleViewTransparent.setVisibility(View.VISIBLE);
        }
        mTitleViewWhite.setVisibility(View.GONE);
        if (mShowRightButton) {
            mShareBtnTransparent.setVisibility(View.VISIBLE);
        } else {
            mShareBtnTransparent.setVisibility(View.INVISIBLE);
        }
        mShareBtnWhite.setVisibility(View.INVISIBLE);
        mBackImageTransparent.setVisibility(View.VISIBLE);
        mBackImageWhite.setVisibility(View.GONE);
    }

    /**
     * Acts only for button type 0. Share cards without a poster first ask the page for one through
     * getSharePoster, then open the card anyway; setShareCardData fills in the picture when the
     * page answers. Other content goes to the platform sheet through shareWeibo. Before the page
     * has sent share content, a loading toast is shown.
     */
    public void onClickShareBtn(View view) {
        if (mButtonType == 0 && mfSnsShareContent != null) {
            if (mfSnsShareContent.isShareCard()) {//是否是分享卡片
                if (TextUtils.isEmpty(mfSnsShareContent.posterBase64)) {
                    if (null != id_web_view) {
                        JSHookAop.loadUrl(id_web_view, "javascript:getSharePoster()");
                        id_web_view.loadUrl("javascript:getSharePoster()");
                    }
                }
                gotoShareCard(mfSnsShareContent.posterBase64);
            } else {
                shareWeibo("", "", "");
            }
        } else if (mButtonType == 0 && mfSnsShareContent == null) {
            Log.d("DSBridgeWebTAG", "mfSnsShareContent is null 尚未设置分享信息");
            ToastUtils.show("网络加载中…");
        }
    }

    /**
     * Only stores the content; the share button or startShareContent uses it later.
     */
    @Override
    public void setShareContent(MFSnsShareContent content) {
        this.mfSnsShareContent = content;
    }

    /**
     * Forwards the handler, placeholder and length limits to showCommentPop.
     */
    @Override
    public void showCommentPopup(String placeholder, String type, String parentId, int commentMaxLength, int commentMinLength, CompletionHandler<String> handler) {
        showCommentPop(handler, placeholder, commentMaxLength, commentMinLength);
    }


    /**
     * Opens the car model selector with params as both extras and start options. The handler goes
     * into mHandler only when the web view has a context, and the choice comes back through the
     * EventBus handlers above.
     */
    @Override
    public void startSelectCarModel(Bundle params, CompletionHandler<String> handler) {
        if (id_web_view != null && id_web_view.getContext() != null) {
            Intent intent = new Intent(id_web_view.getContext(), CarVsAddItemHaveUnSaleActivity.class);
            intent.putExtras(params);
            id_web_view.getContext().startActivity(intent, params);
            this.mHandler = handler;
        }
    }

    /**
     * Same flow as startSelectCarModel, starting at the brand selection screen; the result also
     * returns through the EventBus handlers above.
     */
    @Override
    public void startAddCarModel(Bundle params, CompletionHandler<String> handler) {
//参照CarVsAddItemHaveUnSaleActivity跳转的逻辑
        if (id_web_view != null && id_web_view.getContext() != null) {
            Intent intent = new Intent(id_web_view.getContext(), CarVsSelectBrandActivity.class);
            intent.putExtras(params);
            id_web_view.getContext().startActivity(intent, params);
            this.mHandler = handler;
        }
    }

    /**
     * The pending handler is completed by the UserEvent handler when the login event arrives.
     */
    @Override
    public void login(CompletionHandler<String> handler) {
        mHandler = handler;
        IntentUtils.startLoginActivity(this, null, null);
    }


    /**
     * At most one comment dialog is kept; showCommentPop replaces it and onDestroy dismisses it.
     */
    private NormalCommentBottomDialog normalCommentBottomDialog;

    /**
     * Dismisses any open dialog before building a new one with the placeholder and length limits.
     * The entered text is wrapped in the common bridge model and sent to the handler, and then the
     * dialog closes.
     */
    private void showCommentPop(CompletionHandler<String> handle, String htd, int maxLen, int minLen) {
        if (normalCommentBottomDialog != null)
            normalCommentBottomDialog.dismiss();
        normalCommentBottomDialog = new NormalCommentBottomDialog.Builder(this)
                .placeholder(htd)
                .maxCount(maxLen)
                .minCount(minLen)
                .callback(handlerValue -> {
                            Log.d("前端交互", "handlerValue:---> "+handlerValue);
                            DSBridgeCommonModel<String> dsBridgeCommonModel = new DSBridgeCommonModel<>();
                            dsBridgeCommonModel.setData(handlerValue);
                            handle.complete(JsonUtil.toJson(dsBridgeCommonModel));
                            if (normalCommentBottomDialog != null)
                                normalCommentBottomDialog.dismiss();
                        }
                ).build();
        normalCommentBottomDialog.show();
    }

    /**
     * Card share panel built in setShareLayoutChild and placed inside ll_share_layout;
     * listenerCard closes it after several kinds of success.
     */
    private ShareBase64Layout shareWebViewLayout = null;
    /**
     * Listener for the platform sheet, direct platform shares and openShare. Each platform success
     * calls the page's appShare function, and copy puts the share URL, or mUrl when there is none,
     * on the clipboard. A general success may report a task taken from the URL.
     */
    MFSnsShareListener listener1 = new MFSnsShareAdapterListener() {
        @Override
        public void onWeiXinFriendsSucceeded(Context mContext) {
            super.onWeiXinFriendsSucceeded(mContext);
            JSHookAop.loadUrl(id_web_view, "javascript: appShare()");
            id_web_view.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinSucceeded(Context mContext) {
            super.onWeiXinSucceeded(mContext);
            JSHookAop.loadUrl(id_web_view, "javascript: appShare()");
            id_web_view.loadUrl("javascript: appShare()");
        }

        @Override
        public void onTencentQQSucceeded(Context mContext, Object object) {
            super.onTencentQQSucceeded(mContext, object);
            JSHookAop.loadUrl(id_web_view, "javascript: appShare()");
            id_web_view.loadUrl("javascript: appShare()");
        }

        @Override
        public void onTencentQzoneSucceeded(Context mContext) {
            super.onTencentQzoneSucceeded(mContext);
            JSHookAop.loadUrl(id_web_view, "javascript: appShare()");
            id_web_view.loadUrl("javascript: appShare()");
        }


        @Override
        public void onSinaSucceeded(Context mContext) {
            super.onSinaSucceeded(mContext);
            JSHookAop.loadUrl(id_web_view, "javascript: appShare()");
            id_web_view.loadUrl("javascript: appShare()");
        }

        @Override
        public void onTextSharedCopy(Context context) {
            super.onTextSharedCopy(context);
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (mfSnsShareContent != null && !TextUtils.isEmpty(mfSnsShareContent.getUrl())) {
                ClipData clipData = ClipData.newPlainText(null, mfSnsShareContent.getUrl());
                cmb.setPrimaryClip(clipData);
            } else {
                ClipData clipData = ClipData.newPlainText(null, mUrl);
                cmb.setPrimaryClip(clipData);
            }
        }

        // Tracks the chosen platform by adding dalbelia_share_type to the page's sensorParams
        // JSON; an invalid JSON string is only printed.
        @Override
        public void shareItemClick(String platform) {
            if (mfSnsShareContent != null && !TextUtils.isEmpty(mfSnsShareContent.sensorParams)) {
                try {
                    JSONObject pageAttrs = new JSONObject(mfSnsShareContent.sensorParams);
                    pageAttrs.put("dalbelia_share_type", platform);
                    DogCat.INSTANCE.track("DalbeLiaContentShare", pageAttrs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        @Override
        public void onWeiXinNoSupported(Context mContext, boolean isInstalled) {
            if (!isInstalled) {
                Toast.makeText(mContext, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
            }
            if ((mContext instanceof Activity)) {
                ((Activity) mContext).finish();
            }
        }

        @Override
        public void onPause(Context mContext) {
            super.onPause(mContext);
        }

        @Override
        public void onResume(Context mContext) {
            super.onResume(mContext);
        }

        @Override
        public void onSelectedPause(Context mContext) {
            super.onSelectedPause(mContext);
        }

        @Override
        public void onSelectedResume(Context mContext) {
            super.onSelectedResume(mContext);
        }

        @Override
        public void onFailed(Context mContext, String result) {
            super.onFailed(mContext, result);
        }

        // When mUrl contains taskId, the task is reported with the parsed id; e.g. taskId=42 sends
        // 42. The test is a substring test, so taskId inside another name yields a null value.
        // parseInt(null) then throws the NumberFormatException that is logged.
        @Override
        public void onSucceeded(Context mContext) {
            super.onSucceeded(mContext);
            if (mUrl.contains("taskId")) {
                try {
                    DoTaskUtils.doTask(mContext, Integer.parseInt(URLUtils.getParams(mUrl).get("taskId")), Urls.DO_TASK, false);
                } catch (NumberFormatException e) {
                    Log.e("DSBridgeWebTAG", e.toString());
                }
            }
        }
    };
    /**
     * Listener for the card share panel. It matches listener1 for page callbacks, copy and
     * tracking, but also closes the panel after the onTencentQQ, onTencentQzone and general
     * successes. It does not finish any activity when the app is missing.
     */
    MFSnsShareListener listenerCard = new MFSnsShareAdapterListenerPullCard() {
        @Override
        public void onComplete(Object value) {
            super.onComplete(value);
        }

        @Override
        public void onWeiXinFriendsSucceeded(Context mContext) {
            super.onWeiXinFriendsSucceeded(mContext);
            if (null != id_web_view) {
                JSHookAop.loadUrl(id_web_view, "javascript: appShare()");
                id_web_view.loadUrl("javascript: appShare()");
            }
        }

        @Override
        public void onWeiXinSucceeded(Context mContext) {
            super.onWeiXinSucceeded(mContext);
            if (null != id_web_view) {
                JSHookAop.loadUrl(id_web_view, "javascript: appShare()");
                id_web_view.loadUrl("javascript: appShare()");
            }
        }

        @Override
        public void onTencentQQSucceeded(Context mContext, Object object) {
            super.onTencentQQSucceeded(mContext, object);
            if (shareWebViewLayout != null)
                shareWebViewLayout.close();
            if (null != id_web_view) {
                JSHookAop.loadUrl(id_web_view, "javascript: appShare()");
                id_web_view.loadUrl("javascript: appShare()");
            }
        }

        @Override
        public void onTencentQzoneSucceeded(Context mContext) {
            super.onTencentQzoneSucceeded(mContext);
            if (shareWebViewLayout != null)
                shareWebViewLayout.close();
            if (null != id_web_view) {
                JSHookAop.loadUrl(id_web_view, "javascript: appShare()");
                id_web_view.loadUrl("javascript: appShare()");
            }
        }

        @Override
        public void onTencentWeiBoSucceeded(Context mContext) {
            super.onTencentWeiBoSucceeded(mContext);
        }

        @Override
        public void onSinaSucceeded(Context mContext) {
            super.onSinaSucceeded(mContext);
            if (null != id_web_view) {
                JSHookAop.loadUrl(id_web_view, "javascript: appShare()");
                id_web_view.loadUrl("javascript: appShare()");
            }
        }

        @Override
        public void onWeiBoShareStep(Context context) {
            super.onWeiBoShareStep(context);
            Log.i("ShareCard", "onWeiBoShareStep");
        }

        @Override
        public void onWeiBoShareLoginSuccess(Context context) {
            super.onWeiBoShareLoginSuccess(context);
            Log.i("ShareCard", "onWeiBoShareLoginSuccess");
        }

        @Override
        public void onTextSharedCopy(Context context) {
            super.onTextSharedCopy(context);
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (null != mfSnsShareContent && !TextUtils.isEmpty(mfSnsShareContent.getUrl())) {
                ClipData clipData = ClipData.newPlainText(null, mfSnsShareContent.getUrl());
                cmb.setPrimaryClip(clipData);
            } else {
                ClipData clipData = ClipData.newPlainText(null, mUrl);
                cmb.setPrimaryClip(clipData);
            }
        }

        @Override
        public void shareItemClick(String platform) {
            if (mfSnsShareContent != null && !TextUtils.isEmpty(mfSnsShareContent.sensorParams)) {
                try {
                    JSONObject pageAttrs = new JSONObject(mfSnsShareContent.sensorParams);
                    pageAttrs.put("dalbelia_share_type", platform);
                    DogCat.INSTANCE.track("DalbeLiaContentShare", pageAttrs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        @Override
        public void onWeiXinNoSupported(Context mContext, boolean isInstalled) {
            if (!isInstalled) {
                Toast.makeText(mContext, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onPause(Context mContext) {
            super.onPause(mContext);
        }

        @Override
        public void onResume(Context mContext) {
            super.onResume(mContext);
        }

        @Override
        public void onSelectedPause(Context mContext) {
            super.onSelectedPause(mContext);
        }

        @Override
        public void onSelectedResume(Context mContext) {
            super.onSelectedResume(mContext);
        }

        @Override
        public void onFailed(Context mContext, String result) {
            super.onFailed(mContext, result);
        }

        @Override
        public void onSucceeded(Context mContext) {
            super.onSucceeded(mContext);
            if (shareWebViewLayout != null)
                shareWebViewLayout.close();
            //若含有taskId参数,则调用任务中心静默接口
            if (mUrl.contains("taskId")) {
                // Same taskId rule as in listener1.
                try {
                    DoTaskUtils.doTask(mContext, Integer.parseInt(URLUtils.getParams(mUrl).get("taskId")), Urls.DO_TASK, false);
                } catch (NumberFormatException e) {
                    Log.e("DSBridgeWebTAG", e.toString());
                }
            }
        }
    };
    /**
     * Time of the last card opening, used by gotoShareCard to ignore repeats within
     * FAST_CLICK_DELAY_TIME.
     */
    public long lastClickTime = 0L;//上一次点击时间，防止重复点击
    public String cardUrl = "";//卡片的网址

    /**
     * Builds the card panel over ll_share_layout_src, starts it invisible with no code-display or
     * share interface, and adds it to ll_share_layout; initView calls this before initWebView.
     */
    private void setShareLayoutChild() {
        shareWebViewLayout = new ShareBase64Layout(this, ll_share_layout_src);
        shareWebViewLayout.setCodeDisplayInterface(null);
        shareWebViewLayout.setVisibility(View.INVISIBLE);
        shareWebViewLayout.setShareInterface(null);

        //再把自己加进去
        ll_share_layout.addView(shareWebViewLayout);
    }

    /**
     * Marks the panel open, which makes gotoShareCard ignore further calls, then animates it up
     * and shows the source layout.
     */
    protected void openShareLayoutUp() {
        shareWebViewLayout.setOpenShare(true);
        shareWebViewLayout.animationUp(false);
        ll_share_layout_src.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the platform sheet first, then stores the URL and save flag and prepares the panel
     * with the current content and listener1 before combining the image.
     */
    @Override
    public void openShare(String url, android.graphics.Bitmap bitmap, boolean isSaveInSystem) {
        shareWeibo("", "", "");
        cardUrl = url;
        this.isSaveInSystem = isSaveInSystem;
        openShareLayout(mfSnsShareContent, new ShareUtils.Callback() {
            @Override
            public void onFailed() {

            }

            @Override
            public void onSucceed() {

            }
        }, listener1);
    }

    /**
     * A supplied listener wins; only when it is null is a listener built from the callback.
     */
    protected void openShareLayout(MFSnsShareContent content, ShareUtils.Callback Callback, MFSnsShareListener MFSnsShareListener) {
        shareWebViewLayout.setContentMessage(content);
        if (MFSnsShareListener != null) {
            shareWebViewLayout.setShareListener(MFSnsShareListener);
        } else {
            shareWebViewLayout.setShareListener(ShareUtils.getMFSnsShareListener(Callback));
        }
        shareWebViewLayout.combineImage();
    }


    /**
     * Replaces the share content from the page. Then, on the UI thread and only if the activity is
     * not destroyed, it takes the same card-or-sheet path as the share button, without the
     * button-type check.
     */
    @Override
    public void startShareContent(MFSnsShareContent shareContent) {
        this.mfSnsShareContent = shareContent;
        Log.d("DSBridgeWebTAG", "新分享 startShareContent: " + JsonUtil.toJson(mfSnsShareContent));
        runOnUiThread(() -> {
            if (isDestroyed()) return;
            if (mfSnsShareContent.isShareCard()) {//是否是分享卡片
                if (TextUtils.isEmpty(mfSnsShareContent.posterBase64)) {
                    if (null != id_web_view) {
                        JSHookAop.loadUrl(id_web_view, "javascript:getSharePoster()");
                        id_web_view.loadUrl("javascript:getSharePoster()");
                    }
                }
                gotoShareCard(mfSnsShareContent.posterBase64);
            } else {
                shareWeibo("", "", "");
            }
        });
    }

    //分享微博
    public void shareWeibo(String app_id, String set_program_path, String platform) {
        // Without a network only a toast is shown; empty app id, path and platform make showWeibo
        // open the platform sheet.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            ToastUtils.show(this, "未找到网络连接！", Toast.LENGTH_SHORT);
            return;
        }
        showWeibo(app_id, set_program_path, platform);
    }

    /**
     * 设置分享卡片的图片
     *
     * @param shareCardUrl 分享卡片的数据
     */
    @Override
    public void setShareCardData(JSONObject shareCardUrl) {
        // Answer to getSharePoster. The poster is stored on the current share content, empty when
        // the key is missing, and a non-empty poster is handed to the panel. Nothing happens when
        // no share content exists yet.
        if (this.mfSnsShareContent != null) {
            this.mfSnsShareContent.posterBase64 = shareCardUrl.optString("posterBase64");

            if (!TextUtils.isEmpty(this.mfSnsShareContent.posterBase64)) {
                this.shareWebViewLayout.setBase64SharePic(this.mfSnsShareContent.posterBase64);
                this.shareWebViewLayout.functionBase64();
            }
        }
    }

    /**
     * Ignores calls within 1000 ms of the last opening and while the panel is open; e.g. a second
     * tap 400 ms after the first does nothing. Without a network it shows a toast and returns
     * without updating the time. Otherwise it fills in share defaults and shows the panel with the
     * card listener and the given base64 picture. It also hides the Qzone, system share, copy and
     * save options.
     */
    private void gotoShareCard(String imageUrl) {
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) return;
        if (null != shareWebViewLayout && shareWebViewLayout.isOpenShare()) return;

        if (null != shareWebViewLayout) {
            if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                ToastUtils.show("未找到网络连接！");
                return;
            }
            ll_share_layout.setVisibility(View.VISIBLE);
            shareWebViewLayout.setVisibility(View.VISIBLE);
            shareWebViewLayout.setShareType(0);//类型写死
            shareWebViewLayout.setBase64SharePic(imageUrl);//图片是base64，直接传进去
            // Fills in defaults and creates mfSnsShareContent when none exists, so the content
            // handed to the panel a few lines below is not null.
            setShareData("", "");
            shareWebViewLayout.setShareListener(listenerCard);
            shareWebViewLayout.setContentMessage(mfSnsShareContent);
            openShareLayoutUp();
            shareWebViewLayout.setBackground();
            shareWebViewLayout.isShowTip(false);
            shareWebViewLayout.shareCardClick();
            shareWebViewLayout.setQZoneVisible(false);//隐藏
            shareWebViewLayout.setSystemShareVisible(false);
            shareWebViewLayout.setCopyVisible(false);//隐藏
            shareWebViewLayout.setSavePic2systemVisible(false);//隐藏

            shareWebViewLayout.setCloseCenterVisible(true);
        }
        // Updated even when the panel does not exist, so the debounce still applies.
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * 分享的前置工作，数据放入mfSnsShareContent
     *
     * @param app_id
     * @param set_program_path
     */
    private void setShareData(String app_id, String set_program_path) {
        // A local-host page shares its online address, and the address loses the FromApp and
        // FromPCapp markers. The versioned marker is removed before the plain one because the
        // plain one is its prefix; the other order would leave "_" plus the version behind. The
        // rewrite stays in mUrl.
        if (mUrl.startsWith(LocalH5Helper.LOCAL_HOST_PRE) && !TextUtils.isEmpty(mRealUrl)) {
            mUrl = mRealUrl;
        }
        mUrl = mUrl.replace("&FromApp", "").replace("&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName, "").replace("&FromPCapp=DALBELIA_INFO_ANDROID", "");
        // Without content from the page, a default decorated content object is created.
        if (mfSnsShareContent == null) {
            mfSnsShareContent = new MFSnsShareContentDecoration(this);
        }
        if (!TextUtils.isEmpty(app_id)) {
            mfSnsShareContent.setAppId(app_id);//h5传进协议不为空 设置
        }
        if (!TextUtils.isEmpty(set_program_path)) {
            mfSnsShareContent.setAppPath(set_program_path);
            mfSnsShareContent.setMiniProgramType(EnvUtil.isTest ? 2 : 0);//测试环境是2 生产是0
        }
        // The hidden text is the shared URL, a string resource and the download link; it is
        // rebuilt from the content's own URL when the page supplied one.
        String sinaContentHightlight = " " + mUrl + getString(R.string.fentara_card) + "，下载链接：http://www.autosite.example/mobile/download.html";
        // An empty content URL takes mUrl for both URL fields, while a supplied local-host URL is
        // swapped for mRealUrl.
        if (TextUtils.isEmpty(mfSnsShareContent.getUrl())) {
            mfSnsShareContent.setWapUrl(mUrl);
            mfSnsShareContent.setUrl(mUrl);
            mfSnsShareContent.setHideContent(sinaContentHightlight);
            mfSnsShareContent.setQqWeiboHideContent(sinaContentHightlight);
        } else {
            if (mfSnsShareContent.getUrl().startsWith(LocalH5Helper.LOCAL_HOST_PRE) && !TextUtils.isEmpty(mRealUrl)) {
                mfSnsShareContent.setUrl(mRealUrl);
                mfSnsShareContent.setWapUrl(mRealUrl);
            }
            sinaContentHightlight = " " + mfSnsShareContent.getUrl() + getString(R.string.fentara_card) + "，下载链接：http://www.autosite.example/mobile/download.html";
            mfSnsShareContent.setHideContent(sinaContentHightlight);
            mfSnsShareContent.setQqWeiboHideContent(sinaContentHightlight);
        }
        // Title and content fall back to mTitle, or to a fixed phrase when no title was set, and
        // the image falls back to a fixed picture. The description then mirrors the content.
        if (TextUtils.isEmpty(mfSnsShareContent.getTitle())) {
            if (TextUtils.isEmpty(mTitle)) {
                mfSnsShareContent.setTitle("这篇内容不错，点击看看。");
            } else {
                mfSnsShareContent.setTitle(mTitle);
            }
        }
        if (TextUtils.isEmpty(mfSnsShareContent.getContent())) {
            if (TextUtils.isEmpty(mTitle)) {
                mfSnsShareContent.setContent("这篇内容不错，点击看看。");
            } else {
                mfSnsShareContent.setContent(mTitle);
            }
        }

        if (TextUtils.isEmpty(mfSnsShareContent.getImage())) {
            mfSnsShareContent.setImage("https://www.autosite.example/images/wap112/share2.png");
        }
        if (TextUtils.isEmpty(mfSnsShareContent.getContent())) {
            mfSnsShareContent.setDescription("这篇内容不错，点击看看。");
        } else {
            mfSnsShareContent.setDescription(mfSnsShareContent.getContent());
        }
        Log.d("DSBridgeWebTAG", "新分享 showWeibo: ----> isShareMiniProgram:" + mfSnsShareContent.isShareMiniProgram);
        if (1 == mfSnsShareContent.isShareMiniProgram) {//分享小程序时使用固定的小程序ID
            mfSnsShareContent.setAppId("YOUR_MINI_PROGRAM_ID");

        }
    }

    /**
     * 设置分享数据后，弹出分享平台选择或直接分享到指定平台
     *
     * @param app_id
     * @param set_program_path
     * @param platform
     */
    public void showWeibo(String app_id, String set_program_path, String platform) {
        // Prepares the content, then registers a fresh share helper with MFSnsShareService so
        // onActivityResult reaches it.
        setShareData(app_id, set_program_path);
        MFSnsShareExceptDesc mfSnsShare = new MFSnsShareExceptDesc();
        MFSnsShareService.setMfSnsShare(mfSnsShare);
        // An empty platform opens the selection screen with the content, the mini-program flag
        // (true only when isShareMiniProgram is 1) and listener1. Its bottom fade animations are
        // looked up by name.
        if (TextUtils.isEmpty(platform)) {
            Intent intent = new Intent(this, MFSnsSelectPlatformNewActivity.class);
            intent.putExtra("content", mfSnsShareContent);

            boolean isShareProgram;
            if (1 == mfSnsShareContent.isShareMiniProgram) {
                isShareProgram = true;
            } else {
                isShareProgram = false;
            }
            intent.putExtra("ShareProgram", isShareProgram);

            MFSnsSelectPlatformNewActivity.setShareListener(listener1);
            startActivity(intent);
            this.overridePendingTransition(MFSnsConfig.getIdByReflection(this,
                    "anim", "bottom_fade_in"), MFSnsConfig.getIdByReflection(this,
                    "anim", "bottom_fade_out"));
        } else {
            // A named platform shares directly with listener1 after preparing the image. The keys
            // are "qq", "qzone", "wechat", "moments" and "weibo", and any other key does nothing.
            switch (platform) {
                case "qq":
                    MFSnsShareUtil.setImage(this, mfSnsShareContent.getImage());
                    mfSnsShare.share(this, 3, mfSnsShareContent, listener1, 114);
                    break;
                case "qzone":
                    MFSnsShareUtil.setImage(this, mfSnsShareContent.getImage());
                    mfSnsShare.share(this, 4, mfSnsShareContent, listener1, 115);
                    break;
                case "wechat":
                    MFSnsShareUtil.setImage(this, mfSnsShareContent.getImage());
                    mfSnsShare.share(this, 1, mfSnsShareContent, listener1, 112);
                    break;
                case "moments":
                    MFSnsShareUtil.setImage(this, mfSnsShareContent.getImage());
                    mfSnsShare.share(this, 2, mfSnsShareContent, listener1,
                            113);
                    break;
                case "weibo":
                    MFSnsShareUtil.setImage(this, mfSnsShareContent.getImage());
                    mfSnsShare.share(this, 5, mfSnsShareContent, listener1,
                            116);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A grant means exactly two results, WRITE_CALENDAR then READ_CALENDAR, both granted; any
     * other shape, including the reverse order, counts as denied. For request code 1018, a grant
     * adds the pending reminder and completes mHandler with its uri. A denial completes it with
     * code 500.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length == 2
                && permissions[0].equals(Manifest.permission.WRITE_CALENDAR) && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && permissions[1].equals(Manifest.permission.READ_CALENDAR) && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1018) {
                if (null != mCalendarBean && null != mHandler) {
                    String uri = CalendarUtils.addCalender(this, mCalendarBean.getTitle(), mCalendarBean.getStartDate(), mCalendarBean.getEndDate(), mCalendarBean.isAllDay(), mCalendarBean.getNotes());
                    if (!TextUtils.isEmpty(uri)) {
                        mCalendarBean.setUri(uri);
                        SerializeUtils.cacheBean(mCalendarBean.getKey(), mCalendarBean);
                        DSBridgeCommonModel<String> dsBridgeCommonModel = new DSBridgeCommonModel<>();
                        dsBridgeCommonModel.setData(uri);
                        mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
                    }
                }
            }
        } else {
            if (requestCode == 1018) {
                if (null != mHandler) {
                    DSBridgeCommonModel<String> dsBridgeCommonModel = new DSBridgeCommonModel<>();
                    dsBridgeCommonModel.setCode(500);
                    dsBridgeCommonModel.setData("用户未授予权限");
                    dsBridgeCommonModel.setMsg("用户未授予权限");
                    if (null != mHandler) {
                        mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
                    }
                }
            }
        }
    }

    /**
     * Asks the user to enable calendar access. Cancel and the dialog's dismiss runnable both
     * answer mHandler with code 500. The enable button either answers 500 and opens the system
     * settings page, or calls checkPermissionAndRequest with 6 and then with 5. The pending
     * reminder is added only when both are granted.
     */
    private void showCreateReminderDialog() {
        LiveCommonDialog commonDialog = LiveCommonDialog.showCommonDialog(this, "开启日历提醒", "该功能需要开启手机日历权限，请前往开启", "取消", "去开启");
        commonDialog.setListener(new LiveCommonDialog.DialogClickListener() {
                                     @Override
                                     public void onClickLeftBtn(View view, LiveCommonDialog dialog) {
                                         dialog.dismiss();
                                         DSBridgeCommonModel<String> dsBridgeCommonModel = new DSBridgeCommonModel<>();
                                         dsBridgeCommonModel.setCode(500);
                                         dsBridgeCommonModel.setData("用户未授予权限");
                                         dsBridgeCommonModel.setMsg("用户未授予权限");
                                         if (null != mHandler) {
                                             mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
                                         }
                                     }

                                     @Override
                                     public void onClickRightBtn(View view, LiveCommonDialog dialog) {
                                         dialog.isDismissCallBack = false;
                                         // The settings route is taken when
                                         // Permissions.getPermissionFlag(5) is set and the system
                                         // would not show a rationale for that permission.
                                         if (Permissions.getPermissionFlag(5) && !shouldShowRequestPermissionRationale(Permissions.getPermission(5))) {
                                             DSBridgeCommonModel<String> dsBridgeCommonModel = new DSBridgeCommonModel<>();
                                             dsBridgeCommonModel.setCode(500);
                                             dsBridgeCommonModel.setData("跳转设置界面去授予权限");
                                             dsBridgeCommonModel.setMsg("跳转设置界面去授予权限");
                                             if (null != mHandler) {
                                                 mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
                                             }
                                             Permissions.toSystemSettingPage(BaseDSBridgeWebViewActivity.this, 5);
                                         } else {
                                             Permissions.checkPermissionAndRequest(BaseDSBridgeWebViewActivity.this, 6, new Permissions.OnPermissionHandler() {
                                                 @Override
                                                 public void onGranted(List<String> permission, boolean isAll) {
                                                     Permissions.checkPermissionAndRequest(BaseDSBridgeWebViewActivity.this, 5, new Permissions.OnPermissionHandler() {
                                                         @Override
                                                         public void onGranted(List<String> permission, boolean isAll) {
                                                             if (null != mCalendarBean && null != mHandler) {
                                                                 String uri = CalendarUtils.addCalender(BaseDSBridgeWebViewActivity.this, mCalendarBean.getTitle(), mCalendarBean.getStartDate(), mCalendarBean.getEndDate(), mCalendarBean.isAllDay(), mCalendarBean.getNotes());
                                                                 if (!TextUtils.isEmpty(uri)) {
                                                                     mCalendarBean.setUri(uri);
                                                                     SerializeUtils.cacheBean(mCalendarBean.getKey(), mCalendarBean);
                                                                     DSBridgeCommonModel<String> dsBridgeCommonModel = new DSBridgeCommonModel<>();
                                                                     dsBridgeCommonModel.setData(uri);
                                                                     mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
                                                                 }
                                                             }
                                                         }

                                                         @Override
                                                         public void onDenied(List<String> permission, boolean isAll) {
                                                             DSBridgeCommonModel<String> dsBridgeCommonModel = new DSBridgeCommonModel<>();
                                                             dsBridgeCommonModel.setCode(500);
                                                             dsBridgeCommonModel.setData("跳转设置界面去授予权限");
                                                             dsBridgeCommonModel.setMsg("跳转设置界面去授予权限");
                                                             if (null != mHandler) {
                                                                 mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
                                                             }
                                                         }
                                                     });
                                                 }

                                                 @Override
                                                 public void onDenied(List<String> permission, boolean isAll) {
                                                     DSBridgeCommonModel<String> dsBridgeCommonModel = new DSBridgeCommonModel<>();
                                                     dsBridgeCommonModel.setCode(500);
                                                     dsBridgeCommonModel.setData("跳转设置界面去授予权限");
                                                     dsBridgeCommonModel.setMsg("跳转设置界面去授予权限");
                                                     if (null != mHandler) {
                                                         mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
                                                     }
                                                 }
                                             });
                                         }
                                     }
                                 }
        );
        commonDialog.setDismissRunnable(() -> {
            DSBridgeCommonModel<String> dsBridgeCommonModel = new DSBridgeCommonModel<>();
            dsBridgeCommonModel.setCode(500);
            dsBridgeCommonModel.setData("用户未授予权限");
            dsBridgeCommonModel.setMsg("用户未授予权限");
            if (null != mHandler) {
                mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
            }
        });
        commonDialog.show();
    }

    /**
     * Passes every result on to the share service's login and share helpers so their platform
     * callbacks can complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data); // 使用登录功能的
        MFSnsShareService.getMfSnsShare().onActivityResult(requestCode, resultCode, data); // 使用分享的
    }


    /**
     * Saves the web view's state in the activity bundle; onRestoreInstanceState puts it back into
     * the web view.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != id_web_view)
            id_web_view.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (null != id_web_view)
            id_web_view.restoreState(savedInstanceState);
    }

    /**
     * Hook called after every onPageFinished, successful or not; empty by default.
     */
    protected void onWebViewPageFinished(String currentUrl) {

    }

    // 是否只加载线上地址（不使用秒开）
    public boolean onlyReal;

    /**
     * Runs first in onCreate and must set mUrl, which is later read with contains and equals and
     * so cannot be null, and any bar flags before the views are built.
     */
    public abstract void getIntentData();

    /**
     * Returning true consumes the navigation before the built-in rules run.
     */
    public abstract boolean iShouldOverrideUrlLoading(WebView view, String url);

    /**
     * Single pending callback for the address, identity and creator screens. Each launcher
     * completes it once and clears it even when complete throws, while a null result leaves it
     * set.
     */
    private CompletionHandler<String> tempHandler = null;

    /**
     * 启动选择地址页面，返回选择的地址所对应的 handler
     *
     * @see MyAddressActivity.SelectAddress
     */
    private final ActivityResultLauncher<MyAddressActivity.SelectAddress.Option> getAddress =
            registerForActivityResult(new MyAddressActivity.SelectAddress(), (address) -> {
                // The launchers are registered as fields, as registerForActivityResult requires
                // before the activity is started. A null result is ignored.
                if (address == null) {
                    return;
                }
                if (tempHandler == null) {
                    return;
                }
                DSBridgeCommonModel<Address> model = new DSBridgeCommonModel<>();
                model.setData(address);
                try {
                    tempHandler.complete(JsonUtil.toJson(model));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    tempHandler = null;
                }
            });

    /**
     * A non-numeric or null addressId becomes a null id in the option; e.g. "15" becomes 15L.
     */
    @Override
    public void selectAddress(String addressId, CompletionHandler<String> handler) {
        tempHandler = handler;
        Long l = null;
        try {
            l = Long.parseLong(addressId);
        } catch (Exception ignored) {
        }
        getAddress.launch(new MyAddressActivity.SelectAddress.Option(l));
    }


    /**
     * 启动实名认证页面，返回认证结果所对应的 handler
     *
     * @see RealNameVerificationActivity.RealNameVerification
     */
    private final ActivityResultLauncher<Unit> getRealNameAuth =
            registerForActivityResult(new RealNameVerificationActivity.RealNameVerification(), (result) -> {
                if (result == null) {
                    return;
                }
                if (tempHandler == null) {
                    return;
                }
                DSBridgeCommonModel<RealNameAuthResult> model = new DSBridgeCommonModel<>();
                model.setData(result);
                try {
                    tempHandler.complete(JsonUtil.toJson(model));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    tempHandler = null;
                }
            });


    /**
     * Stores the handler for the getRealNameAuth result, replacing any pending address or creator
     * handler.
     */
    @Override
    public void realNameAuth(CompletionHandler<String> handler) {
        tempHandler = handler;
        getRealNameAuth.launch(Unit.INSTANCE);
    }

    /**
     * 启动创作者认证页面，返回认证结果所对应的 handler
     *
     * @see ApplyKolActivity.CreatorAuth
     */
    private final ActivityResultLauncher<ApplyKolActivity.CreatorAuth.Option> creatorAuth =
            registerForActivityResult(new ApplyKolActivity.CreatorAuth(), (result) -> {
                if (result == null) {
                    return;
                }
                if (tempHandler == null) {
                    return;
                }
                DSBridgeCommonModel<CreatorAuthResult> model = new DSBridgeCommonModel<>();
                model.setData(result);
                try {
                    tempHandler.complete(JsonUtil.toJson(model));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    tempHandler = null;
                }
            });

    /**
     * An id that does not parse as an Integer, such as "" or "12a", is sent as null; "12" becomes
     * 12.
     */
    @Override
    public void creatorAuth(String creatorId, CompletionHandler<String> handler) {
        tempHandler = handler;
        Integer id = null;
        try {
            id = Integer.parseInt(creatorId);
        } catch (Exception ignored) {
        }
        creatorAuth.launch(new ApplyKolActivity.CreatorAuth.Option(id));
    }

    /**
     * Hands the URL to the app's URL dispatcher and closes this page; an empty URL does nothing.
     */
    @Override
    public void requestNewWebView(String url) {
        if (TextUtils.isEmpty(url)) return;
        AppUriJumpUtils.dispatchByUrl(this, null, url);
        this.finish();
    }

    @Override
    public void showCommentPopup(String placeholder, String type, String parentId, int commentMaxLength, int commentMinLength) {
    }

    /**
     * 城市列表选择
     *
     * @param handler
     */
    @Override
    public void showCityListModule(CompletionHandler<Object> handler) {
        // Posted to the root view so it runs after pending layout. An existing fragment that is
        // still attached is reopened. Otherwise a new CityChooseFragment with key information_ctiy
        // becomes the layer at 70 percent of the screen width, e.g. 756 px on a 1080 px screen,
        // and opens after 100 ms.
        this.cityChooseHandler = handler;
        View root = findViewById(R.id.root);
        root.post(() -> {
            if (slidingLayerManager != null && !slidingLayerManager.isFragmentRemoved(cityChooseFragment)) {
                slidingLayerManager.openLayer();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("key", "information_ctiy");
                cityChooseFragment = new CityChooseFragment();
                cityChooseFragment.setArguments(bundle);
                slidingLayerManager.setSlidingView(cityChooseFragment, getSupportFragmentManager(), (int) (Env.screenWidth * 0.7));
                slidingLayerManager.openLayerDelayed(100);
            }
        });
    }

    /**
     * Only onClosed acts. Each close with a selected city updates Env.marketParam and completes
     * cityChooseHandler with id, name, province and locationType; without a selected city nothing
     * is sent.
     */
    private final SlidingLayer.OnInteractListener interactListener = new SlidingLayer.OnInteractListener() {
        @Override
        public void onOpen() {
        }

        @Override
        public void onOpened() {
        }

        @Override
        public void onClose() {
        }

        @Override
        public void onClosed() {
            SelectedCity selectedCity = LocationHelper.getSelectedCity();
            if (selectedCity != null) {
                String cityName = selectedCity.getName();
                // Example: province P and city C give "pro=P&city=C".
                Env.marketParam = "pro=" + selectedCity.getPro() + "&city=" + cityName;
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", selectedCity.getId());
                    jsonObject.put("name", cityName);
                    jsonObject.put("province", selectedCity.getPro());

                    /*
                    0 ip
                    1 gps
                    2 user
                    3 default
                     */
                    int locationType;
                    // Maps the city's source to a number and then to a label. SOURCE_PORT becomes
                    // ip, SOURCE_GPS gps and SOURCE_LOCAL user; SOURCE_DEFAULT and any unknown
                    // source become default.
                    switch (selectedCity._source) {
                        case "SOURCE_PORT":
                            locationType = 0;
                            break;
                        case "SOURCE_GPS":
                            locationType = 1;
                            break;
                        case "SOURCE_LOCAL":
                            locationType = 2;
                            break;
                        case "SOURCE_DEFAULT":
                            locationType = 3;
                            break;
                        default:
                            locationType = -1;
                    }
                    String locationTypeStr;
                    switch (locationType) {
                        case 0:
                            locationTypeStr = "ip";
                            break;
                        case 1:
                            locationTypeStr = "gps";
                            break;
                        case 2:
                            locationTypeStr = "user";
                            break;
                        case 3:
                        default:
                            locationTypeStr = "default";
                    }
                    jsonObject.put("locationType", locationTypeStr);
                    // The handler is not cleared, so every later close with a city answers the
                    // same handler again.
                    if (cityChooseHandler != null) {
                        cityChooseHandler.complete(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    protected static final String TAG = "DSBridgeWebTAG";
    /**
     * Window in milliseconds for gotoShareCard's debounce.
     */
    public static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔
}
