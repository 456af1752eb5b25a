/*
 * Hosts a pooled, bridge-enabled X5 WebView as an abstract fragment base and answers the page's
 * bridge calls. onCreate asks the subclass for intent data, then may rewrite mUrl to a local
 * offline-server URL. onCreateView takes a web view from CacheWebView by mUrlKey, wires
 * DSBridgeJsApi with this fragment as its ActionCallbacks, configures settings and clients, and
 * loads the page once. Bridge requests that finish later (login, car model picking, calendar
 * permission, address, real-name and creator auth) park their CompletionHandler in mHandler or
 * tempHandler. EventBus events, dialog and permission callbacks or activity-result launchers
 * complete it later. Lifecycle methods push viewDidAppear, viewDisappear and stopPlay scripts and
 * report page exposure, and pages with needGps=1 start a location flow that ends by calling
 * onAppLocationChange in the page.
 */
package cn.com.fentara.android.browser.module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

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
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.PortCityDataModel;
import cn.com.fentara.android.browser.module.library.ipchannel.IpChannelUtils;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddItemHaveUnSaleActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsSelectBrandActivity;
import cn.com.fentara.android.browser.module.library.vs.event.AddCarModelV2Event;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.more.utils.CarModelChooseEvent;
import cn.com.fentara.android.browser.module.web.WebProtocol;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.InitUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.calendar.CalendarBean;
import cn.com.fentara.android.common.calendar.CalendarUtils;
import cn.com.fentara.android.common.localh5.LocalH5Helper;
import cn.com.fentara.android.common.localh5.LocalH5InitHelper;
import cn.com.fentara.android.common.localh5.LocalH5Util;
import cn.com.fentara.android.common.location.IpLocationHttpManager;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.location.FentaRaLocationService;
import cn.com.fentara.android.common.location.SelectedCity;
import cn.com.fentara.android.common.model.js.DSBridgeCommonModel;
import cn.com.fentara.android.common.webview.ActionCallbacks;
import cn.com.fentara.android.common.webview.BaseX5WebViewClient;
import cn.com.fentara.android.common.webview.CacheWebView;
import cn.com.fentara.android.common.webview.CommonBridgeWebView;
import cn.com.fentara.android.common.webview.DSBridgeJsApi;
import cn.com.fentara.android.common.webview.LocationVideoX5WebChromeClient;
import cn.com.fentara.android.common.webview.X5WebViewInterceptRequestProxy;
import cn.com.fentara.android.common.webview.util.WebViewInteract;
import cn.com.fentara.android.common.webview.util.WebViewUtil;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.common.widget.popuwindow.NormalCommentBottomDialog;
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog;
import cn.com.fentara.android.personal.address.MyAddressActivity;
import cn.com.fentara.android.personal.kol.ApplyKolActivity;
import cn.com.fentara.android.personal.kol.data.CreatorAuthResult;
import cn.com.fentara.android.personal.realname.RealNameVerificationActivity;

import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.pc.livelibrary.dialog.LiveCommonDialog;
import com.pc.utils.NetworkUtil;
import com.pc.utils.json.JsonUtil;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * Fragment基类-dsbridge
 */

public abstract class BaseDSBridgeWebViewFragment extends BaseFragment implements ActionCallbacks, ShareWebViewLayout.ShareInterface {
    protected static final String TAG = "DSBridgeWebTAG";
    public static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔
    /**
     * Page address set by the subclass in getIntentData; onCreate may replace it with a local-host
     * URL, and mRealUrl keeps the value from before that swap.
     */
    public String mUrl = "";
    public String mTitle = "";
    /**
     * Key passed to CacheWebView when the web view is fetched in onCreateView, so getIntentData
     * must fill it before the view is created.
     */
    public String mUrlKey = "";
    //判断是否使用本地h5服务加载页面
    public boolean useLocalWebServer = false;
    //本URL是否支持离线包
    private boolean supportLocalWebServer = false;
    //存储转换为本地地址前的原始url
    public String mRealUrl;
    /**
     * 是不是固定标题
     */
    public boolean isFixedTitle;
    protected boolean isHideTitle;
    protected Context mContext;
    protected Activity mActivity;
    /**
     * When non-empty, onStop copies it into the exposure properties under "dalbelia_source" before
     * reporting.
     */
    protected String dalbeliaSource;
    /**
     * Inflated only on the first onCreateView; later calls return the same view, so the bridge,
     * clients and first load are set up once per fragment instance.
     */
    public View rootView;
    public FrameLayout id_webview_layout;
    /**
     * Comes from the CacheWebView pool rather than from the layout; initView adds it to
     * id_webview_layout and onDestroy hands it back through CacheWebView.onDetach.
     */
    protected CommonBridgeWebView id_web_view;
    /**
     * Overlay that switches between loading, loaded and network-exception states; its reload click
     * calls id_web_view.reload().
     */
    protected NewCustomException id_shade_view;
    protected LinearLayout ll_share_layout;
    protected LinearLayout ll_share_layout_src;
    /**
     * The object the page's JavaScript calls; it forwards requests to this fragment through
     * ActionCallbacks.
     */
    private DSBridgeJsApi dsBridgeApi;
    /**
     * Taken from the host activity in onAttach when it implements WebViewInteract, or set later
     * through setInteract, which then wins.
     */
    private WebViewInteract interact;
    /**
     * Chrome client built in initView; webFileChooserLauncher hands it file-chooser results, and
     * onDestroy nulls it so results arriving afterwards are dropped.
     */
    private LocationVideoX5WebChromeClient mWebFileChooserChromeClient;

    //页面加载时长统计
    private long loadingStartTime = 0;
    /**
     * Written only by the first onPageFinished because of the zero check there, so reloads and
     * in-page navigations keep the first finish time.
     */
    private long loadingFinishedTime = 0;
    private boolean needTrackLoadingTime = false;
    //标识当前所在的fragment是否对用户可见，默认为true
    protected boolean isFragmentVisible = true;
    //上次点击时间
    public long lastClickTime = 0;

    private final ShareBase64Layout shareWebViewLayout = null;
    //tab页地址
    public String cardUrl = "";
    //是否支持微信保存到系统相册
    protected boolean isSaveInSystem = true;
    /**
     * Share content last pushed by the page through setShareContent and read back through
     * getShareContent.
     */
    private MFSnsShareContent mfSnsShareContent;
    /**
     * Only the button type from setNavigationStyle is kept; the other navigation arguments are not
     * stored.
     */
    protected int mButtonType;

    //用于页面曝光统计
    protected String mEventName;
    protected String mPageName;
    /**
     * Set together with mEventName by setPageExposureData; onStop reports exposure only when both
     * are present.
     */
    protected JSONObject mExposureProperty;
    /**
     * At most one comment dialog is kept; showCommentPop dismisses the previous one and onDestroy
     * dismisses and clears the last.
     */
    private NormalCommentBottomDialog normalCommentBottomDialog;
    /**
     * Single pending bridge callback shared by login, car model selection and the calendar
     * permission flow; a new request overwrites any earlier one, and every path that completes it
     * sets it back to null so it answers once.
     */
    private CompletionHandler<String> mHandler;
    /**
     * Calendar event held while permission is requested; its uri is empty until the event is
     * inserted.
     */
    private CalendarBean mCalendarBean;
    /**
     * Notified from every onPageFinished of the web view client.
     */
    private Callback mCallback;
    /**
     * URL after app parameters were injected by loadDataImpl; onPageStarted reloads it when
     * about:blank appears, and onReceivedError uses it to recognise errors of the main page.
     */
    private String loadUrl = "";

    // 用户从定位权限弹框跳转到系统设置
    private boolean toPermissionSetting = false;

    // 加载网页过程中不显示loading
    private boolean hideLoading = false;

    /**
     * Stores the interact and forwards it to the bridge if initView has already built one; if not,
     * initView passes the stored value when it creates the bridge.
     */
    public void setInteract(WebViewInteract interact){
        this.interact = interact;
        if (dsBridgeApi != null) {
            this.dsBridgeApi.setInteract(interact);
        }
    }

    /**
     * Adopts the host activity as the interact only when it implements WebViewInteract; otherwise
     * the field keeps whatever setInteract gave it.
     */
    @Override
    public void onAttach(Context context) {
         super.onAttach(context);
         if (context instanceof WebViewInteract) {
             this.interact = (WebViewInteract)context;
         }
    }

    /**
     * Only stores the flag; in this class it is read just by the log line in onResume.
     */
    public void setFragmentVisible(boolean fragmentVisible) {
        this.isFragmentVisible = fragmentVisible;
    }

    /**
     * Builds the view only once: the web view must be fetched before initView wraps it in the
     * bridge, and afterInitView runs before loadData so a subclass can adjust things before the
     * first request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView ... savedInstanceState = " + savedInstanceState);
        mActivity = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dsbridge_web, container, false);

            // Pooled instance keyed by mUrlKey, so a web view that already holds a page may come
            // back here.
            id_web_view = CacheWebView.getInstance().getCommonBridgeWebView(mActivity, mUrlKey);
            initView(rootView);
            afterInitView();

            // With reload false, loadData loads only if the pooled web view has no URL yet, so a
            // reused web view keeps its current page.
            loadData(mUrl, false);
        }
        return rootView;
    }

    /**
     * getIntentData must run before the offline check because that check reads mUrl, which the
     * subclass fills there; the EventBus registration made here is undone in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate ... savedInstanceState = " + savedInstanceState);
        EventBus.getDefault().register(this);
        // Start of the load-time measurement; the end is recorded in onPageFinished.
        loadingStartTime = System.currentTimeMillis();
        needTrackLoadingTime = true;
        getIntentData();

        useLocalWebServer = false;
        // Offline loading needs all three: the global H5 offline switch, support for this URL, and
        // the helper agreeing to use the local copy; any failing check leaves mUrl as given.
        supportLocalWebServer = LocalH5Helper.isSupportLocalService(mUrl);
        // Captured before the rewrite below, so it always holds the address the subclass supplied.
        mRealUrl = mUrl;

        if (LauncherInit.INSTANCE.isH5OfflineEnable() && supportLocalWebServer && LocalH5InitHelper.isUseLocalByUrl(mUrl)) {
            mUrl = LocalH5Util.toLocalHostUrl(mUrl);
            useLocalWebServer = true;
            Log.d("LocalH5Helper", "秒开 after to local url ==" + mUrl);
        } else {
            Log.d("LocalH5Helper", "非秒开 after to local url ==" + mUrl);
        }
    }

    /**
     * Saves the web view's history into the fragment state; onViewStateRestored restores it only
     * when a bundle is actually given.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState .... ");
        if (id_web_view != null) {
            id_web_view.saveState(outState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored .... ");
        if (id_web_view != null && savedInstanceState != null) {
            id_web_view.restoreState(savedInstanceState);
        }
    }

    /**
     * Does nothing when the current URL asked for hideLoading=1 (see loadData) or before the shade
     * view exists.
     */
    private void showLoading() {
        if (id_shade_view != null && !hideLoading) {
            id_shade_view.loading();
        }
    }

    /**
     * Shows the loading shade only for online pages, injects app parameters into the URL,
     * remembers the result in loadUrl and then loads it. The analytics JS hook is told about the
     * URL just before the web view loads it, the same pairing used for every loadUrl call here.
     * requireContext() throws if the fragment is not attached.
     */
    private void loadDataImpl(String url) {
        Log.d(TAG, "loadData----> url:" + url);
        if (!useLocalWebServer) {
            if (id_shade_view != null) {
                showLoading();
            }
        }

        url = WebViewUtil.injectAppParamToUrl(requireContext(), url);

        // Kept so onPageStarted can restart this exact URL and onReceivedError can match errors
        // against it.
        loadUrl = url;

        JSHookAop.loadUrl(id_web_view, url);
        id_web_view.loadUrl(url);

        Log.d(TAG, "fragment- loadData: ---->结束");
    }

    /**
     * Order matters: the bridge must exist before it is registered on the web view, and
     * initWebView runs last because it uses id_shade_view and the web view found above.
     */
    protected void initView(View rootView) {
        dsBridgeApi = new DSBridgeJsApi(id_web_view);
        dsBridgeApi.setActionCallbacks(this);
        if (interact !=null){
            dsBridgeApi.setInteract(interact);
        }
        //dsBridgeApi里面方法名称必须和js中调用方法名称一致
        id_web_view.addJavascriptObject(dsBridgeApi, "");

        id_shade_view = rootView.findViewById(R.id.id_shade_view);
        id_webview_layout = rootView.findViewById(R.id.id_webview_layout);

        // The pooled web view is placed into the container here rather than being inflated with
        // the layout.
        id_webview_layout.addView(id_web_view);

        initWebView();
    }


    /**
     * Writes login cookies only when a user is logged in, on a worker thread. The session cookie
     * goes to the fixed shop host and, when mUrl is non-empty, to mUrl. A "cmu" cookie carries the
     * user name, blanked for phone-number-like names. Any exception is logged and swallowed, so a
     * failure leaves earlier cookies in place.
     */
    public void syncPangkuCookie() {
        if (AccountUtils.isLogin()) {
            ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
                try {
                    Account loginAccount = AccountUtils.getLoginAccount();
                    String sessionId = loginAccount.getSessionId();
                    String userName = loginAccount.getUsername();
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);
                    cookieManager.setCookie("http://shop.example", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                    if (!TextUtils.isEmpty(mUrl)) {
                        cookieManager.setCookie(mUrl, EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                        Log.d(TAG, "syncPangkuCookie---> 设置登录信息mUrl:" + mUrl);
                        Log.d(TAG, "syncPangkuCookie---> 设置登录信息sessionId");
                    }


                    // 用户名为手机号时不写入cookie
                    Pattern pattern = Pattern.compile("^[1][0-9]{10}$");
                    Matcher matcher = pattern.matcher(userName);
                    if (matcher.find()) {
                        userName = "";
                    }
                    cookieManager.setCookie("http://shop.example/wx/ucenter",
                            "cmu=" + userName);

                    // Pushes the cookies set above to persistent storage so the web view's next
                    // requests see them.
                    cookieManager.flush();
                    Log.d(TAG, "syncPangkuCookie---> 设置登录信息");
                } catch (Exception e) {
                    Log.d("Cookie问题", "syncPangkuCookie3:---> e:" + e);
                }
            });
        }
    }

    public abstract void getIntentData();

    public abstract void afterInitView();

    /**
     * Every registered fragment receives this event, but only one with a pending handler replies;
     * the chosen model is wrapped in DSBridgeCommonModel and the handler cleared so the page gets
     * exactly one answer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarModelChooseEvent event) {
        if (mHandler != null) {
            DSBridgeCommonModel<CarModelChooseEvent> dsBridgeCommonModel = new DSBridgeCommonModel<>();
            dsBridgeCommonModel.setData(event);
            mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
            mHandler = null;
        }
    }

    /**
     * Reshapes the selected model id into a CarModelChooseEvent with an empty second field, so the
     * page gets the same JSON shape as the other car-model path; events without a selectModel are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddCarModelV2Event event) {
        if (mHandler != null && event.selectModel != null) {
            DSBridgeCommonModel<CarModelChooseEvent> dsBridgeCommonModel = new DSBridgeCommonModel<>();
            dsBridgeCommonModel.setData(new CarModelChooseEvent(event.selectModel.getCarModelId(), ""));
            mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
            mHandler = null;
        }
    }

    /**
     * Only type 111 is handled; cookies are synced into the web view before the handler completes
     * so the page's follow-up requests already carry the new session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        Log.d(TAG, "onEvent: ----> event:" + event);
        // 111：登录成功
        if (event.type == 111) {
            Log.d(TAG, "onEvent: ----> 登录");
            if (mHandler != null) {
                DSBridgeCommonModel<String> responseApiBase = new DSBridgeCommonModel<>();
                responseApiBase.setData("登录成功");
                id_web_view.syncCookie(mActivity, mUrl);
                mHandler.complete(JsonUtil.toJson(responseApiBase));
                mHandler = null;
            }
        }
    }

    /**
     * Subclass hook checked first in shouldOverrideUrlLoading; returning true ends all further URL
     * handling there.
     */
    public abstract boolean iShouldOverrideUrlLoading(WebView webView, String url);

    /**
     * The page name is toString() with the package prefix stripped; onStop reports disappearance
     * under the same name, so both must stay in sync.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart ... ");
        mPageName = toString().replace("cn.com.fentara.android.browser.", "");
        DogCat.INSTANCE.pageAppearInMillisByPageName(mEventName, mPageName, true);

        if (id_web_view != null) {
            try {
                // Posted so the redraw happens on the next main-loop turn after the fragment
                // becomes visible; any throwable is only printed.
                id_web_view.post(() -> id_web_view.invalidate());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Stops page media first, then pauses the web view and tells the page it disappeared through
     * viewDisappear().
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause ... ");
        callJsPlayStop();
        if (id_web_view != null) {
            id_web_view.onPause();
            JSHookAop.loadUrl(id_web_view, "javascript:viewDisappear()");
            id_web_view.loadUrl("javascript:viewDisappear()");
        }
    }

    /**
     * Calls both stopPlay() and stopPlay1() so either function name used by a page stops playback;
     * public so hosts can stop media outside onPause.
     */
    public void callJsPlayStop() {
        if (id_web_view != null) {
            //调用JS暂停播放
            JSHookAop.loadUrl(id_web_view, "javascript:stopPlay()");
            id_web_view.loadUrl("javascript:stopPlay()");
            JSHookAop.loadUrl(id_web_view, "javascript:stopPlay1()");
            id_web_view.loadUrl("javascript:stopPlay1()");
        }
    }

    /**
     * Reports exposure only when setPageExposureData supplied both an event name and properties;
     * the source key is written into that same JSONObject, so repeated stops overwrite it rather
     * than adding entries.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!TextUtils.isEmpty(mEventName) && mExposureProperty != null) {
            if (!TextUtils.isEmpty(dalbeliaSource)) {
                try {
                    mExposureProperty.put("dalbelia_source", dalbeliaSource);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            DogCat.INSTANCE.pageDisAppearInMillisByPageName(mEventName, mPageName, true, mExposureProperty);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView ... ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach ... ");
    }

    /**
     * Only the button type is kept; colours, actions and alpha are ignored at this level.
     */
    @Override
    public void setNavigationStyle(String leftAction, String rightAction, int navigationColor, int fontColor, boolean alpha, int buttonType) {
        mButtonType = buttonType;
    }

    /**
     * With both calendar permissions granted the event is inserted at once, cached under key and
     * the uri returned; if insertion yields an empty uri the handler is not completed. Without
     * permission the handler and an event with empty uri are parked and the permission dialog is
     * shown.
     */
    @Override
    public void setCalendar(String key, String title, String note, long startDate, long endDate, boolean allDay, CompletionHandler<String> handler) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            String uri = CalendarUtils.addCalender(mContext, title, startDate, endDate, allDay, note);
            if (!TextUtils.isEmpty(uri)) {
                // Cached under the page-supplied key so getCalendarList can later look the event
                // up by that key.
                SerializeUtils.cacheBean(key, new CalendarBean(uri, key, title, note, startDate, endDate, allDay));
                DSBridgeCommonModel<String> responseApiBase = new DSBridgeCommonModel<>();
                responseApiBase.setData(uri);
                handler.complete(JsonUtil.toJson(responseApiBase));
            }
        } else {
            mHandler = handler;
            mCalendarBean = new CalendarBean("", key, title, note, startDate, endDate, allDay);
            showCreateReminderDialog();
        }
    }

    /**
     * Looks each entry up as a cache key and returns the beans found, skipping missing ones. For
     * example ["a","b"] with only "a" cached returns a one-item list. A null or empty list returns
     * data "".
     */
    @Override
    public void getCalendarList(List<String> list, CompletionHandler<String> handler) {
        if (list != null && list.size() > 0) {
            DSBridgeCommonModel<List<CalendarBean>> responseApiBase = new DSBridgeCommonModel<>();
            List<CalendarBean> calendarBeans = new ArrayList<>();
            for (String uri : list) {
                CalendarBean calendarBean = SerializeUtils.getBean(uri, CalendarBean.class);
                if (calendarBean != null)
                    calendarBeans.add(calendarBean);
            }
            responseApiBase.setData(calendarBeans);
            handler.complete(JsonUtil.toJson(responseApiBase));
        } else {
            DSBridgeCommonModel<String> responseApiBase = new DSBridgeCommonModel<>();
            responseApiBase.setData("");
            handler.complete(JsonUtil.toJson(responseApiBase));
        }
    }

    /**
     * Stores the exposure data that onStop later reports.
     */
    @Override
    public void setPageExposureData(String mEventName, JSONObject mExposureProperty) {
        this.mEventName = mEventName;
        this.mExposureProperty = mExposureProperty;
    }

    @Override
    public void openShare(String type, Bitmap compress, boolean isSaveSystem) {
    }

    /**
     * Only keeps the content; nothing is shared here, a later share action reads it through
     * getShareContent.
     */
    @Override
    public void setShareContent(MFSnsShareContent mfSnsShareContent) {
        //将内容保存，当在弹框分享点击分享按钮时直接执行进行分享
        try {
            Log.d(TAG, "超级车型库-setShareContent: " + JsonUtil.toJson(mfSnsShareContent));
            this.mfSnsShareContent = mfSnsShareContent;
        } catch (Exception e) {
        }
    }

    public MFSnsShareContent getShareContent() {
        return mfSnsShareContent;
    }

    @Override
    public void setShareCardData(JSONObject dataObj) {

    }

    @Override
    public void startShareContent(MFSnsShareContent content) {

    }

    @Override
    public void showCommentPopup(String placeholder, String objectId, String objectName, int maxCount, int minCount) {

    }

    /**
     * Delegates to showCommentPop with the given handler, which completes with the text the user
     * submits.
     */
    @Override
    public void showCommentPopup(String placeholder, String objectId, String objectName, int maxCount, int minCount, CompletionHandler<String> handler) {
        showCommentPop(handler, placeholder, maxCount, minCount);
    }

    @Override
    public void requestNewWebView(String css) {
    }

    /**
     * Opens the car picker with the page's bundle; the handler is stored only after the activity
     * was started and is answered later by the CarModelChooseEvent or AddCarModelV2Event
     * subscriber.
     */
    @Override
    public void startSelectCarModel(Bundle bundle, CompletionHandler<String> mHandler) {
        if (id_web_view.getContext() != null) {
            Intent intent = new Intent(id_web_view.getContext(), CarVsAddItemHaveUnSaleActivity.class);
            intent.putExtras(bundle);
            id_web_view.getContext().startActivity(intent, bundle);
            this.mHandler = mHandler;
        }
    }

    /**
     * Same flow as startSelectCarModel but starts the brand selection screen; the reply arrives
     * through the same EventBus subscribers.
     */
    @Override
    public void startAddCarModel(Bundle bundle, CompletionHandler<String> mHandler) {
        if (id_web_view.getContext() != null) {
            Intent intent = new Intent(id_web_view.getContext(), CarVsSelectBrandActivity.class);
            intent.putExtras(bundle);
            id_web_view.getContext().startActivity(intent, bundle);
            this.mHandler = mHandler;
        }
    }

    /**
     * The handler is stored before the login screen opens and is completed by the UserEvent
     * subscriber when a type-111 event arrives; if login is abandoned it stays pending until
     * another request replaces it.
     */
    @Override
    public void login(CompletionHandler<String> mHandler) {
        this.mHandler = mHandler;
        IntentUtils.startLoginActivity(mActivity, null, null);
    }

    /**
     * Uses the handler passed in rather than mHandler, so a pending login or calendar request is
     * not disturbed; each submit completes that handler with the text wrapped in
     * DSBridgeCommonModel and closes the dialog.
     */
    private void showCommentPop(CompletionHandler<String> handler, String placeholder, int maxCount, int minCount) {
        if (normalCommentBottomDialog != null)
            normalCommentBottomDialog.dismiss();
        normalCommentBottomDialog = new NormalCommentBottomDialog.Builder(mActivity)
                .placeholder(placeholder)
                .maxCount(maxCount)
                .minCount(minCount)
                .callback(dataValue -> {
                    Log.d("前端交互", "handlerValue:---> " + dataValue);
                    //处理数据
                    DSBridgeCommonModel<String> dsBridgeCommonModel = new DSBridgeCommonModel<>();
                    dsBridgeCommonModel.setData(dataValue);
                    handler.complete(JsonUtil.toJson(dsBridgeCommonModel));
                    if (normalCommentBottomDialog != null) {
                        normalCommentBottomDialog.dismiss();
                    }

                })
                .build();
        normalCommentBottomDialog.show();
    }

    /**
     * Hides the soft keyboard for the activity's decor window; activity must be non-null, while a
     * missing input service is tolerated.
     */
    public static void closeKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    protected void openShareLayoutUp() {
        shareWebViewLayout.setOpenShare(true);
        shareWebViewLayout.animationUp(false);
        ll_share_layout_src.setVisibility(View.VISIBLE);
    }

    /**
     * 打开弹窗
     *
     * @param listener 点击分享图标回调
     */

    protected void openShareLayout(MFSnsShareContent messageContent, ShareUtils.Callback shareCallback, MFSnsShareListener listener) {
        shareWebViewLayout.setContentMessage(messageContent);
        if (listener != null) {
            shareWebViewLayout.setShareListener(listener);
        } else {
            shareWebViewLayout.setShareListener(ShareUtils.getMFSnsShareListener(shareCallback));
        }
        shareWebViewLayout.combineImage();
    }

    /**
     * 显示创建日程弹框
     */
    private void showCreateReminderDialog() {
        LiveCommonDialog.showCommonDialog(mActivity,
                "开启日历提醒",
                "该功能需要开启手机日历权限，请前往开启",
                "取消",
                "去开启")
                .setListener(new LiveCommonDialog.DialogClickListener() {
                    @Override
                    public void onClickLeftBtn(View view, LiveCommonDialog dialog) {
                        dialog.dismiss();
                        DSBridgeCommonModel<String> responseApiBase = new DSBridgeCommonModel<>();
                        responseApiBase.setCode(500);
                        responseApiBase.setData("用户未授予权限");
                        responseApiBase.setMsg("用户未授予权限");
                        if (mHandler != null)
                            mHandler.complete(JsonUtil.toJson(responseApiBase));
                        mHandler = null;
                    }

                    @Override
                    public void onClickRightBtn(View view, LiveCommonDialog dialog) {
                        // Cleared before the permission requests start, on the path where the user
                        // chose to grant.
                        dialog.isDismissCallBack = false;
                        // 6：写日历权限，5：读日历权限
                        Permissions.checkPermissionAndRequest(mContext, 6, new Permissions.OnPermissionHandler() {
                            @Override
                            public void onGranted(List<String> grantedList, boolean isAllGranted) {
                                Permissions.checkPermissionAndRequest(mContext, 5, new Permissions.OnPermissionHandler() {
                                    @Override
                                    public void onGranted(List<String> grantedList, boolean isAllGranted) {
                                        // Needs both a parked event and a pending handler; the
                                        // handler is cleared even when insertion returns an empty
                                        // uri, in which case the page gets no reply.
                                        if (mCalendarBean != null && mHandler != null) {
                                            String uri = CalendarUtils.addCalender(mActivity, mCalendarBean.getTitle(), mCalendarBean.getStartDate()
                                                    , mCalendarBean.getEndDate(), mCalendarBean.isAllDay(), mCalendarBean.getNotes());
                                            if (!TextUtils.isEmpty(uri)) {
                                                mCalendarBean.setUri(uri);
                                                SerializeUtils.cacheBean(mCalendarBean.getKey(), mCalendarBean);
                                                DSBridgeCommonModel<String> responseApiBase = new DSBridgeCommonModel<>();
                                                responseApiBase.setData(uri);
                                                mHandler.complete(JsonUtil.toJson(responseApiBase));
                                            }
                                            mHandler = null;
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> deniedList, boolean isAllDenied) {
                                        DSBridgeCommonModel<String> responseApiBase = new DSBridgeCommonModel<>();
                                        responseApiBase.setCode(500);
                                        responseApiBase.setData("跳转设置界面去授予权限");
                                        responseApiBase.setMsg("跳转设置界面去授予权限");
                                        if (mHandler != null)
                                            mHandler.complete(JsonUtil.toJson(responseApiBase));
                                        mHandler = null;
                                    }
                                });
                            }

                            @Override
                            public void onDenied(List<String> deniedList, boolean isAllDenied) {
                                DSBridgeCommonModel<String> responseApiBase = new DSBridgeCommonModel<>();
                                responseApiBase.setCode(500);
                                responseApiBase.setData("跳转设置界面去授予权限");
                                responseApiBase.setMsg("跳转设置界面去授予权限");
                                if (mHandler != null)
                                    mHandler.complete(JsonUtil.toJson(responseApiBase));
                                mHandler = null;
                            }
                        });
                    }
                })
                .setDismissRunnable(() -> {
                    DSBridgeCommonModel<String> responseApiBase = new DSBridgeCommonModel<>();
                    responseApiBase.setCode(500);
                    responseApiBase.setData("用户未授予权限");
                    responseApiBase.setMsg("用户未授予权限");
                    if (mHandler != null)
                        mHandler.complete(JsonUtil.toJson(responseApiBase));
                    mHandler = null;
                })
                .show();
    }

    /**
     * Handles only request code 1018. Success needs exactly two results in the order write, read,
     * both granted; then the parked event is inserted as in the dialog flow. For example [WRITE,
     * READ] with [GRANTED, DENIED] falls to the second branch and replies code 500. Results for
     * other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length == 2 &&
                permissions[0].equals(Manifest.permission.WRITE_CALENDAR) &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                permissions[1].equals(Manifest.permission.READ_CALENDAR) &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1018) {
                if (mCalendarBean != null && mHandler != null) {
                    String uri = CalendarUtils.addCalender(mActivity, mCalendarBean.getTitle(), mCalendarBean.getStartDate()
                            , mCalendarBean.getEndDate(), mCalendarBean.isAllDay(), mCalendarBean.getNotes());
                    if (!TextUtils.isEmpty(uri)) {
                        mCalendarBean.setUri(uri);
                        SerializeUtils.cacheBean(mCalendarBean.getKey(), mCalendarBean);
                        DSBridgeCommonModel<String> responseApiBase = new DSBridgeCommonModel<>();
                        responseApiBase.setData(uri);
                        mHandler.complete(JsonUtil.toJson(responseApiBase));
                    }
                    mHandler = null;
                }
            }
        } else if (requestCode == 1018) {
            if (mHandler != null) {
                DSBridgeCommonModel<String> responseApiBase = new DSBridgeCommonModel<>();
                responseApiBase.setCode(500);
                responseApiBase.setData("用户未授予权限");
                responseApiBase.setMsg("用户未授予权限");
                if (mHandler != null)
                    mHandler.complete(JsonUtil.toJson(responseApiBase));
                mHandler = null;
            }
        }
    }

    /**
     * Pending handler shared by address selection, real-name auth and creator auth; a new request
     * replaces an older pending one.
     */
    private CompletionHandler<String> tempHandler = null;

    //网页文件选择
    private final ActivityResultLauncher<Intent> webFileChooserLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (mWebFileChooserChromeClient != null) {
                            mWebFileChooserChromeClient.deliverFileChooserResult(result.getResultCode(), result.getData());
                        }
                    }
                                     );

    //地址选择工具
    private final ActivityResultLauncher<MyAddressActivity.SelectAddress.Option> getAddress =
            registerForActivityResult(
                    new MyAddressActivity.SelectAddress(),
                    address -> {
                        // A null result, such as a cancelled pick, returns without clearing
                        // tempHandler, so the page's request stays unanswered until another
                        // request replaces it.
                        if (address == null) return;
                        if (tempHandler == null) return;
                        try {
                            tempHandler.complete(JsonUtil.toJson(address));
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            tempHandler = null;
                        }
                    }
                                     );

    /**
     * The id is parsed leniently: "42" becomes 42, while "abc" or null makes the parse throw and
     * the option is built with a null id.
     */
    @Override
    public void selectAddress(String addressId, CompletionHandler<String> handler) {
        this.tempHandler = handler;
        Long id = null;
        try {
            id = Long.parseLong(addressId);
        } catch (Exception ignored) {
            // 不处理
        }
        getAddress.launch(new MyAddressActivity.SelectAddress.Option(id));
    }

    //实名认证
    private final ActivityResultLauncher<Unit> getRealNameAuth =
            registerForActivityResult(
                    new RealNameVerificationActivity.RealNameVerification(),
                    result -> {
                        if (result == null) return;
                        if (tempHandler == null) return;
                        try {
                            tempHandler.complete(JsonUtil.toJson(result));
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            tempHandler = null;
                        }
                    }
                                     );

    @Override
    public void realNameAuth(CompletionHandler<String> handler) {
        this.tempHandler = handler;
        getRealNameAuth.launch(Unit.INSTANCE);
    }

    //创作者认证
    private final ActivityResultLauncher<ApplyKolActivity.CreatorAuth.Option> creatorAuth =
            registerForActivityResult(
                    new ApplyKolActivity.CreatorAuth(),
                    result -> {
                        if (result == null) return;
                        if (tempHandler == null) return;
                        DSBridgeCommonModel<CreatorAuthResult> dsBridgeCommonModel = new DSBridgeCommonModel<>();
                        dsBridgeCommonModel.setData(result);
                        try {
                            tempHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            tempHandler = null;
                        }
                    }
                                     );

    /**
     * Parses leniently: "12" becomes 12, while text or a value beyond int range such as
     * "99999999999" throws NumberFormatException and leaves the id null.
     */
    @Override
    public void creatorAuth(String creatorId, CompletionHandler<String> handler) {
        this.tempHandler = handler;
        Integer id = null;
        try {
            id = Integer.parseInt(creatorId);
        } catch (Exception ignored) {
            // 不处理
        }
        creatorAuth.launch(new ApplyKolActivity.CreatorAuth.Option(id));
    }




    public void loadData(String url, boolean reload) {
        boolean emptyUrl = TextUtils.isEmpty(id_web_view.getUrl());
        boolean sameUrl = TextUtils.equals(id_web_view.getUrl(), url);
        // webview的url为空，且传入的url与当前url不一致或要求重新加载时才加载
        if (emptyUrl && (!sameUrl || reload)) {
            // Recomputed on each load: "?hideLoading=1" suppresses the shade for this page, any
            // other value or none shows it.
            hideLoading = TextUtils.equals(Uri.parse(url).getQueryParameter("hideLoading"), "1");
            loadDataImpl(url);
        }
    }

    /**
     * The callback is called from every onPageFinished of this fragment's web view.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Resumes the web view and calls viewDidAppear(). For needGps=1 pages, it locates again only
     * after the user came back from the permission settings screen. The flag is reset before the
     * permission and service checks, so one settings visit triggers at most one attempt.
     */
    @Override
    public void onResume() {
        Log.d(TAG, "onResume----> url:" + mUrl);
        Log.d(TAG, "onResume----> isFragmentVisible:" + this.isFragmentVisible);
        super.onResume();
        if (id_web_view != null) {
            id_web_view.onResume();
            JSHookAop.loadUrl(id_web_view, "javascript:viewDidAppear()");
            id_web_view.loadUrl("javascript:viewDidAppear()");
        }

        if (!TextUtils.isEmpty(mUrl) && mUrl.contains("needGps=1")) {
            if (!toPermissionSetting) return;
            toPermissionSetting = false;
            if (!FentaRaLocationService.checkLocationPermission() || !LocationHelper.isLocServiceEnable())
                return;
            hasPermissionAndGetCity();
        }
    }

    /**
     * Unregisters from EventBus, returns the web view to the pool, closes any comment dialog and
     * removes the settings handler that checkGpsPermission may have added.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy ... ");
        mWebFileChooserChromeClient = null;
        EventBus.getDefault().unregister(this);
        if (id_web_view != null) {
            CacheWebView.getInstance().onDetach(id_web_view);
        }

        if (normalCommentBottomDialog != null) {
            normalCommentBottomDialog.dismiss();
            normalCommentBottomDialog = null;
        }
        Permissions.removePermissionSettingHandler(settingHandler);
    }

    /**
     * Builds the chrome client, which records page titles into mTitle and delivers file chooser
     * results. It then sets the web view options, hooks the shade reload, syncs cookies, installs
     * the page client and the long-press filter.
     */
    private void initWebView() {
        mWebFileChooserChromeClient = new LocationVideoX5WebChromeClient(mActivity, null, null, null, id_web_view) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d(TAG, "onReceivedTitle: title:" + title + "  isHideTitle:" + isHideTitle);
                mTitle = title;
            }
        };
        mWebFileChooserChromeClient.setFileChooserLauncher(webFileChooserLauncher);
        // Registers the web view with the analytics SDK so its pages can be tracked together with
        // the app.
        SensorsDataAPI.sharedInstance().showUpX5WebView(id_web_view, true);
        id_web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持js拦截的弹窗
        id_web_view.getSettings().setDatabaseEnabled(true);//开启数据库
        id_web_view.getSettings().setUseWideViewPort(true);//将图片调整到适合Webview的大小
        // Fixed at 100 so the page's text does not follow the system font scale.
        id_web_view.getSettings().setTextZoom(100);
        id_web_view.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        id_web_view.getSettings().setGeolocationEnabled(true);
        id_web_view.getSettings().setDomStorageEnabled(true);
        id_web_view.getSettings().setJavaScriptEnabled(true);
        id_web_view.getSettings().setAppCacheEnabled(true);
        //解决视频受限制不能自动播放
        id_web_view.getSettings().setMediaPlaybackRequiresUserGesture(false);
        //默认缓存模式
        id_web_view.getSettings().setCacheMode(-1);

        id_shade_view.setClickReLoadListener(() -> {
            id_web_view.reload();
        });

        // 同步登录信息到 cookie
        id_web_view.syncCookie(mActivity, mUrl);
        // Runs on a worker thread, so its cookies are not guaranteed to be written before loadData
        // sends the first request from onCreateView.
        syncPangkuCookie();
        // isError is reset in onPageStarted and set by main-frame errors, and keeps onPageFinished
        // from showing the web view over an error; startUrl holds the last started URL for
        // WebProtocol.
        BaseX5WebViewClient wvc = new BaseX5WebViewClient(mActivity) {
            private boolean isError;
            String startUrl;

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(webView, request, errorResponse);
            }

            // URLs are tried in order: the subclass hook, the ip_item scheme, the shared
            // WebProtocol handler, then the base client. The first that handles one wins.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                //返回true表示该activity处理url, 返回false表示让外部activity处理url
                LogUtilKt.log("FFB-->", "DSBridgeWebView重定向url=" + url);
                Log.d(TAG, "DSBridgeWebView重定向url=" + url);
                if (iShouldOverrideUrlLoading(webView, url)) {
                    return true;
                }
                if (url.startsWith("pcautobrowser://ip_item")) {
                    try {
                        Map<String, String> dataMap = URLUtils.getParams(url);
                        if (dataMap != null) {
                            String version = Env.versionName;
                            String type = dataMap.containsKey("type") ? dataMap.get("type") : "";
                            String kindId = dataMap.containsKey("kindId") ? dataMap.get("kindId") : "";
                            String ipId = dataMap.containsKey("ipId") ? dataMap.get("ipId") : "";
                            String v = dataMap.containsKey("v") ? dataMap.get("v") : version;

                            IpChannelUtils.startIpChannelActivity(webView.getContext(), type, kindId, ipId, v);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The ip_item URL is consumed even when parsing failed, so the web view never
                    // tries to open it itself.
                    return true;
                }

                if(WebProtocol.commonProtocol(startUrl,webView, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                // The proxy may serve the request itself; a null answer falls back to the base
                // client's handling.
                WebResourceResponse webResourceResponse = X5WebViewInterceptRequestProxy.INSTANCE.getWebResourceResponse(request.getUrl().toString(), id_web_view);
                return webResourceResponse == null ? super.shouldInterceptRequest(webView, request) : webResourceResponse;
            }

            // An about:blank start is stopped and replaced by the remembered loadUrl. Otherwise a
            // showLoading=1 parameter hides the shade at once, and any other value, no parameter
            // or a parse failure shows loading. Pages from the local server skip both shade
            // changes.
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                Log.d(TAG, "onPageStarted: ----> " + url);
                if (url != null && url.contains("about:blank")) {
                    id_web_view.stopLoading();
                    String loadUrl = BaseDSBridgeWebViewFragment.this.loadUrl;
                    JSHookAop.loadUrl(id_web_view, loadUrl);
                    id_web_view.loadUrl(loadUrl);
                } else {
                    super.onPageStarted(webView, url, favicon);
                    isError = false;
                    try {
                        if (!TextUtils.isEmpty(url)) {
                            startUrl = url;
                            Map<String, String> hashMap = URLUtils.getParams(url);
                            if (hashMap != null && hashMap.size() > 0 && hashMap.containsKey("showLoading")) {
                                String showLoading = URLUtils.getParams(url).get("showLoading");
                                if (!TextUtils.isEmpty(showLoading) && "1".equals(showLoading)) {
                                    if (!useLocalWebServer) {
                                        id_shade_view.loaded();
                                    }
                                } else {
                                    if (!useLocalWebServer) {
                                        showLoading();
                                    }
                                }
                            } else {
                                if (!useLocalWebServer) {
                                    showLoading();
                                }
                            }
                        }
                    } catch (Exception e) {
                        if (!useLocalWebServer) {
                            showLoading();
                        }
                    }
                }
            }

            // The web view is revealed only when no error flagged this load. For needGps=1 pages
            // the location check is posted 100 ms later and skipped if the fragment is gone by
            // then.
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Log.d("浏览器页", "onPageFinished: ---->url:" + url);
                if (!isError) {
                    id_web_view.setVisibility(View.VISIBLE);
                    id_shade_view.loaded();
                }

                if (loadingFinishedTime == 0) {
                    loadingFinishedTime = System.currentTimeMillis();
                }

                if (mCallback != null) {
                    mCallback.onPageFinished();
                }
                //申请定位 需要 页面监听到加载完成后发送事件才可弹出
                if (!TextUtils.isEmpty(url) && url.contains("needGps=1")) {
                    // 延迟检查定位权限，页面已销毁则跳过
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (isDestroy()) return;
                        // checkGps makes this a no-op after the first call, so later page finishes
                        // do not prompt again.
                        checkGpsPermission();
                    }, 100);
                }
            }

            @Override
            public void onLoadResource(WebView webView, String url) {
                super.onLoadResource(webView, url);
            }

            // Errors on the main page (mUrl or loadUrl) show the network screen only for code -2.
            // Other requests show it only for online pages when the network is down. Every
            // non-null error is tracked, with -8 reported as a timeout and any other code as a
            // load failure.
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                Log.d(TAG, "onReceivedError: ---->");
                if (mUrl.equals(request.getUrl().toString()) || TextUtils.equals(BaseDSBridgeWebViewFragment.this.loadUrl, request.getUrl().toString())) {
                    if (error != null) {
                        int errorCode = error.getErrorCode();
                        if (errorCode == -2) {
                            id_web_view.setVisibility(View.INVISIBLE);
                            isError = true;
                            id_shade_view.setNetworkException();
                        }
                    }
                } else {
                    if (useLocalWebServer) {
                        Log.d("LocalH5Helper", "SupportLocalService not show error mUrl " + mUrl);
                    } else if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                        id_web_view.setVisibility(View.INVISIBLE);
                        isError = true;
                        id_shade_view.setNetworkException();
                    }
                }

                if (error != null) {
                    JSONObject properties = new JSONObject();
                    try {
                        // True for pages loaded from the network, false for pages served by the
                        // local H5 server.
                        properties.put("dalbelia_is_online", useLocalWebServer ? false : true);
                        properties.put("dalbelia_page_name", LocalH5Helper.getLocalH5PageName(mUrl));
                        properties.put("dalbelia_is_success", false);
                        properties.put("dalbelia_fail_reason", error.getErrorCode() == -8 ? "页面加载超时" : "页面加载失败");
                        properties.put("dalbelia_fail_detail", "code " + error.getErrorCode() + " description " + error.getDescription());
                        DogCat.INSTANCE.track("DalbeLiaPageSecondLoadingCount", properties);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception happens when track loading time");
                    }
                }
            }
        };

        id_web_view.setWebViewClient(wvc);
        id_web_view.setWebChromeClient(mWebFileChooserChromeClient);
        // 设置webview item长按无效
        id_web_view.setOnLongClickListener(v -> {
            //此处返回true的话，需要注释拦截的正常处理
            WebView.HitTestResult result = id_web_view.getHitTestResult();
            if (null == result) {
                return false;
            }
            int type = result.getType();
            if (type == WebView.HitTestResult.UNKNOWN_TYPE || type == WebView.HitTestResult.SRC_ANCHOR_TYPE
                    || type == WebView.HitTestResult.EDIT_TEXT_TYPE) {
                return EnvUtil.isProduct;
            }
            return false;
        });
        id_web_view.hideScrollBar();
    }

    /**
     * Treated as gone when detached, without an activity, or when the activity is finishing or
     * destroyed; location callbacks check this before touching the view.
     */
    private boolean isDestroy() {
        return this.isDetached() || this.getActivity() == null || this.getActivity().isFinishing() || this.getActivity().isDestroyed();
    }

    /**
     * Set on the first check so the location prompt runs at most once per fragment instance.
     */
    private boolean checkGps = false;

    /**
     * Missing permission with no earlier rejection and location service on: registers the settings
     * handler and requests permission, locating once it is granted. Permission and service both
     * present: locates directly. Anything else, such as service off or an earlier rejection, falls
     * back to IP location.
     */
    private void checkGpsPermission() {
        if (checkGps)
            return;
        checkGps = true;
        // 0：定位权限
        if (!FentaRaLocationService.checkLocationPermission() && !Permissions.isReject(mContext, 0) && LocationHelper.isLocServiceEnable()) {
            Permissions.addPermissionSettingHandler(settingHandler);
            Permissions.checkPermissionAndRequest(getContext(), 0, new Permissions.OnPermissionHandler() {
                @Override
                public void onGranted(List<String> grantedList, boolean isAllGranted) {
                    hasPermissionAndGetCity();
                }
            });
        } else if (FentaRaLocationService.checkLocationPermission() && LocationHelper.isLocServiceEnable()) {
            hasPermissionAndGetCity();
        } else {
            fetchIpLocation();
        }
    }


    // IP定位
    private void fetchIpLocation() {
        // A single retry is configured; success stores the coordinates and pushes the IP-derived
        // city to the page if one is known, and failure only initialises the city id. Both
        // callbacks return early when the fragment is gone.
        new IpLocationHttpManager().setRetryCount(1).getHttpLocation(false, 2, new FentaRaLocationService.IpLocationCallbacks() {
            @Override
            public void onIpLocationSuccess(PortCityDataModel portCityDataModel) {
                if (isDestroy()) return;
                InitUtils.saveLonAndLat(portCityDataModel);
                // 根据IP定位信息更新数据通知JS
                SelectedCity portCity = LocationHelper.getPortCity();

                if (portCity != null) {
                    sendLocationData2Js(portCity);
                }
            }

            @Override
            public void onIpLocationFailed() {
                if (isDestroy()) return;
                InitUtils.initCityId();
            }
        });
    }

    /**
     * 去设置界面赋予权限回来后
     */
    private final Permissions.OnPermissionSettingHandler settingHandler = new Permissions.OnPermissionSettingHandler() {
        @Override
        public void onCancelClick(List<Permissions.PermissionModel> list) {
            fetchIpLocation();
        }

        @Override
        public void onToSettingClick(List<Permissions.PermissionModel> list) {
            toPermissionSetting = true;
        }
    };


    /**
     * 定位并获当前地点
     */
    private void hasPermissionAndGetCity() {
        // Pushes a location only when the fragment is alive, a GPS city is known and the location
        // result passes checkLocationResult; otherwise the page hears nothing.
        FentaRaLocationService.checkPermissionStartLocation(4, result -> {
            if (isDestroy()) return;
            SelectedCity gpsCity = LocationHelper.getGPSCity();
            if (gpsCity == null) {
                return;
            }

            if (FentaRaLocationService.checkLocationResult(result)) {
                sendLocationData2Js(gpsCity);
            }
        });
    }

    /**
     * The page payload comes from LocationHelper.convertDsLocationInfo(), not from the argument,
     * which is used only for the main-tab city comparison. The JSON is inserted as a literal
     * argument, so an object {...} becomes onAppLocationChange({...}).
     */
    private void sendLocationData2Js(SelectedCity gpsCity) {
        String locationInfo = JsonUtil.toJson(LocationHelper.convertDsLocationInfo());
        Log.d("locJs","locationJson = " + locationInfo);
        String javascriptFun = String.format("javascript:onAppLocationChange(%s)", locationInfo);
        if (id_web_view != null){
            JSHookAop.loadUrl(id_web_view, javascriptFun);
            id_web_view.loadUrl(javascriptFun);
        }

        // Only on the main tab activity is the located city compared with the user's chosen city
        // and the switch-city dialog offered.
        if (getActivity() instanceof DalbeliaMainTabActivity) {
            InitUtils.initCityId();
            InitUtils.compareLocationAndUserSelectedData(String.valueOf(gpsCity.id), gpsCity.getCity(), gpsCity.getPro());
            showChangeCityDialog();
        }
    }

    /**
     * Shows nothing when Env.isCitySamp is set or no location city name is known; any failure
     * while building the dialog is only printed.
     */
    private void showChangeCityDialog() {
        if (Env.isCitySamp) return;
        if (TextUtils.isEmpty(Env.locationCity)) return;

        try {
            String content = String.format(Locale.CHINA, "定位显示您在\n%s，是否切换？", Env.locationCity);
            CommunityAlertDialog.dialog(requireContext(), builder -> {
                builder.title("提示")
                        .content(content)
                        .isLeftHighlight(false)
                        .okText("切换")
                        .cancelText("取消")
                        .onCommunityAlertDialogButtonListener(new CommunityAlertDialog.OnCommunityAlertDialogButtonListener() {
                            @Override
                            public void onOkClick() {
                                changeCity();
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
                // The builder callback is a Kotlin function type, so the Java lambda must return
                // null for its Unit result.
                return null;
            }).show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Prefers the GPS city and falls back to the IP-located city; when one exists the user's
     * chosen city is cleared so the located one is shown. The page is told the current location
     * info either way.
     */
    private void changeCity() {
        SelectedCity gpsCity = LocationHelper.getGPSCity();
        SelectedCity locationCity;
        if (gpsCity != null) {
            locationCity = gpsCity;
        } else {
            locationCity = LocationHelper.getPortCity();
        }

        if (locationCity != null) {
            //清除选城市字段，显示定位城市
            ChannelUtils.clearSelectedCity(ContextHelper.application);
            LocationHelper.setLocationData(locationCity);
        }

        String locationInfo = JsonUtil.toJson(LocationHelper.convertDsLocationInfo());
        Log.d("locJs","locationJson = " + locationInfo);
        String javascriptFun = String.format("javascript:onAppLocationChange(%s)", locationInfo);
        if (id_web_view != null){
            JSHookAop.loadUrl(id_web_view, javascriptFun);
            id_web_view.loadUrl(javascriptFun);
        }
    }

    /**
     * Lets an owner react to page loads; onPageFinished runs from the web view client's callback
     * on each finished load.
     */
    public interface Callback {
        void onPageFinished();
    }
}
