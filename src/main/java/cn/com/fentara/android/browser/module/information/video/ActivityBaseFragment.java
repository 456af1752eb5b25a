/*
 * Hosts a web page as a home tab, loading a URL taken from a Channel or from an ACTIVITY_URL
 * argument into a BaseWebView inside a pull-to-refresh layout with an exception view on top.
 * onCreate reads the arguments, onCreateView inflates the layout once, and initView wires the web
 * client, the JavaScript bridges and the refresh listener before handleData builds the URL and
 * loads it. The web client catches custom-scheme links from the page to open native screens,
 * report counter events or follow and unfollow columns, and passes every other link to
 * AppUriJumpUtils. Follow results and FollowIpChannelEvent broadcasts are pushed back into the
 * page through its focusIp and unFocusIp functions, and a RefreshFoucsEvent marks the page to be
 * reloaded on the next resume.
 */
package cn.com.fentara.android.browser.module.information.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.Channel;
import cn.com.fentara.android.browser.model.FollowIpChannelEvent;
import cn.com.fentara.android.browser.model.RefreshFoucsEvent;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.dealer.DealerWebJsInterface;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.MyArtMainActivity;
import cn.com.fentara.android.browser.module.information.CusNestedScrollView;
import cn.com.fentara.android.browser.module.library.ipchannel.IpChannelUtils;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ExpertFollowEventBusUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.BaseWebViewClient;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshweb.HomeTabRefresh;
import cn.com.fentara.android.util.PocketLinkUtils;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.google.gson.reflect.TypeToken;
import com.velrelin.android.basic.Mofang;
import com.pc.utils.json.JsonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe tab页形式的固定栏目Fragment<br />
 */
public class ActivityBaseFragment extends BaseFragment implements HomeRelativeLayout
        .OnRefreshListener, ScreenAutoTracker, HomeTabRefresh {
    /**
     * Argument key for a plain page URL. getInstance writes it, and getTransData reads it only
     * when the channel has no usable URL.
     */
    public static final String ACTIVITY_URL = "ACTIVITY_URL";
    /**
     * Static, so every instance shares it: shouldInterceptRequest overwrites it with the Referer
     * header of the latest request that carried one, from whichever page made it.
     */
    public static String mReffer = "";
    /**
     * URL that is actually loaded. initUrl derives it from mBaseUrl, and the error callbacks
     * compare request URLs against it to tell a main-page failure from a subresource failure.
     */
    private String mWebUrl;
    /**
     * Argument URL exactly as received, kept unchanged as the starting point for every initUrl
     * call.
     */
    private String mBaseUrl;
    private BaseWebView mWebView;
    private String mChnnelName;
    private Channel channel;
    private View view;
    private String mChannelId;
    private CustomException mExceptionView;
    /**
     * Marks a main-page failure. onPageStarted clears it and onPageFinished checks it, so the web
     * view stays hidden after a failed load.
     */
    private boolean isError;
    private final boolean isFirstLoad = true;
    private Uri uri;
    /**
     * Zero-based position of the clicked small video. The small-video-click link sets it, and
     * smallVideoItemClick reads it when the page calls back over the bridge, so the link must
     * arrive before the callback.
     */
    private int index;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Written only by the page, through the clickMore method of the webViewMore bridge.
     */
    private boolean isInterrupt = false;
    /**
     * False when the arguments ask for a deferred load. initView then skips the first load, and
     * for channel 32 onResume performs it once and sets this back to true.
     */
    private boolean needInitLoad = true;
    private CusNestedScrollView mCustonView;
    private HomeFragment parentFragment;
    /**
     * Set by RefreshFoucsEvent and consumed by onResume, which reloads the page and clears it.
     */
    private boolean isNeedRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so both @Subscribe handlers receive
        // events for the whole fragment lifetime, including while the view is detached.
        EventBus.getDefault().register(this);
        getTransData(savedInstanceState);
        // After a restore, the recreated instance is registered again with the parent HomeFragment
        // under its channel id, which requires channel to be non-null whenever the parent is a
        // HomeFragment.
        if (getParentFragment() instanceof HomeFragment) {
            parentFragment = (HomeFragment) getParentFragment();
            if (savedInstanceState != null) {
                parentFragment.putChildFragment(channel.getChannelId(), this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowIpChannelEvent event) {
        if (event == null) {
            return;
        }

        String ipId = event.getAuthorId();

        // Nothing is sent to the page when the event has no author id, or when no URL or web view
        // exists yet.
        if (TextUtils.isEmpty(ipId) || (mWebUrl == null) || (mWebView == null)) {
            return;
        }
        // Calls the page's own focusIp or unFocusIp function with the id, so a follow change made
        // elsewhere in the app shows in this page without a reload.
        if (event.isFollow()) {
            String url1 = "javascript:focusIp(" + toJsArgument(ipId) + ")";
            JSHookAop.loadUrl(mWebView, url1);
            mWebView.loadUrl(url1);
        } else {
            String url1 = "javascript:unFocusIp(" + toJsArgument(ipId) + ")";
            JSHookAop.loadUrl(mWebView, url1);
            mWebView.loadUrl(url1);
        }
    }

    private static String toJsArgument(String value) {
        if (value.matches("\\d+")) {
            return value;
        }
        return JSONObject.quote(value).replace("%", "\\u0025");
    }

    /**
     * 获取传递过来的数据
     */
    private void getTransData(Bundle savedInstanceState) {
        // needInitLoad defaults to true. Without a channel URL or ACTIVITY_URL, mWebUrl stays null
        // and loadData shows the network exception.
        Bundle bl = getArguments();
        if (bl != null) {
            // A channel with a non-empty URL takes precedence, and only then are the id and name
            // set. mChannelId therefore stays null for ACTIVITY_URL pages, and onResume does
            // nothing for them.
            channel = (Channel) bl.getSerializable("channel");
            needInitLoad = bl.getBoolean("needInitLoad", true);
            if (channel != null && !TextUtils.isEmpty(channel.getChannelUrl())) {
                mWebUrl = channel.getChannelUrl();
                mChannelId = channel.getChannelId();
                mChnnelName = channel.getChannelName();
            } else {
                mWebUrl = bl.getString(ACTIVITY_URL);
            }
            mBaseUrl = mWebUrl;
        }
    }

    /**
     * Builds a fragment for a plain URL with no channel, so initUrl adds only the platform
     * parameter and getTrackProperties has no channel name.
     */
    public static ActivityBaseFragment getInstance(String url, String name) {
        ActivityBaseFragment fragment = new ActivityBaseFragment();
        Bundle args = new Bundle();
        args.putString(ACTIVITY_URL, url);
        fragment.setArguments(args);

        // When the class carries SensorsDataFragmentTitle, its title value is replaced at run time
        // through the annotation proxy's invocation handler and its memberValues map, e.g. a name
        // of Video gives VideoTAB页. Any reflection failure is only printed, and the fragment is
        // still returned.
        if (fragment.getClass().isAnnotationPresent(SensorsDataFragmentTitle.class)) {
            InvocationHandler invo = Proxy.getInvocationHandler(fragment.getClass()
                    .getAnnotation(SensorsDataFragmentTitle.class));
            try {
                Field f = invo.getClass().getDeclaredField("memberValues");
                f.setAccessible(true);
                Map memberValues = (Map) f.get(invo);
                memberValues.put("title", name + "TAB页");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating into a new FrameLayout with attach set to true makes that FrameLayout the
        // returned root, so view is the wrapper. It is inflated and initialised only once per
        // instance.
        if (this.view == null) {
            this.view = inflater.inflate(R.layout.activity_fragment, (ViewGroup) new FrameLayout(getActivity()), true);
            initView(view);
        } else {
            // On a later onCreateView the kept wrapper may still sit in its old container.
            // removeAllViewsInLayout clears every child of that container so the wrapper can be
            // returned and attached again.
            ViewGroup viewGroup = (ViewGroup) this.view.getParent();
            if (null != viewGroup) {
                viewGroup.removeAllViewsInLayout();
            }
        }
        return this.view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only channel 32 does any work on resume. Other channels and ACTIVITY_URL pages keep
        // whatever is already loaded.
        if (!TextUtils.isEmpty(mChannelId)) {
            if ("32".equals(mChannelId)) {
                Log.i("zeng", "onResume activityChannel");
                // When logged in, the web view cookies are synced for mWebUrl, and
                // syncPangkuCookie then sets its extra cookies on a background thread.
                if (AccountUtils.isLogin(mContext)) {
                    mWebView.syncCookie(mContext, mWebUrl);
                    syncPangkuCookie(mContext);
                }
                // A pending RefreshFoucsEvent reload comes first. Otherwise a deferred first load
                // (needInitLoad false) happens here, once.
                if (isNeedRefresh) {
                    handleData();
                    isNeedRefresh = false;
                } else {
                    if (!needInitLoad) {
                        needInitLoad = true;
                        handleData();
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFoucsEvent event) {
        if (event != null) {
            try {
                // Only sets the flag. The reload itself happens in onResume, and only for channel
                // 32.
                isNeedRefresh = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On a pool thread, sets a session id cookie and a cmu user-name cookie for a fixed host, then
     * calls flush to persist them. A user name of 1 followed by ten digits, e.g. 13800000000, is
     * treated as a phone number and sent empty. Any exception, such as having no login account, is
     * only logged.
     */
    public void syncPangkuCookie(final Context context) {
        if (AccountUtils.isLogin(context)) {
            ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {//开启子线程，同步登录cookie
                @Override
                public void run() {
                    try {
                        Account account = AccountUtils.getLoginAccount();
                        String sessionId = account.getSessionId();
                        String username = account.getUsername();
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.setAcceptCookie(true);
                        Pattern phoneNumRegex = Pattern.compile("^[1][0-9]{10}$");
                        Matcher matcher1 = phoneNumRegex.matcher(username);// 正则匹配手机号，如果是手机号就传空值
                        if (matcher1.find()) {
                            username = "";
                        }
                        cookieManager.setCookie("http://partner-site.example", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);//用session_id设置cookie
                        String link = "http://partner-site.example/wx/s-app/ucenter";
                        String userNameCookie = "cmu=" + username;
                        cookieManager.setCookie(link, userNameCookie);//用cmu设置cookie
                        cookieManager.flush();
                    } catch (Exception e) {
                        Log.d("Cookie问题", "syncPangkuCookie5:---> e:" + e);
                    }
                }
            });
        }
    }


    /**
     * Hides the loading view and ends this layout's pull-to-refresh at once, then 400 ms later
     * stops the parent HomeFragment's indicator, if there is a parent. onRefresh calls it right
     * after starting the load, so the indicators stop without waiting for the page.
     */
    private void finishLoad() {
        mExceptionView.loaded();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (parentFragment == null) {
                    return;
                }
                parentFragment.stopRefresh();
            }
        }, 400);
        smartRefreshLayout.finishRefresh();
    }

    /**
     * 初始化视图
     */
    private void initView(View rootView) {

        mWebView = (BaseWebView) rootView.findViewById(R.id.activity_webview);
        mCustonView = (CusNestedScrollView) rootView.findViewById(R.id.custom_nest_view);
        // The scroll view is made clickable only at the very bottom, where scrollY equals content
        // height minus view height, e.g. 2000 - 800 = 1200.
        mCustonView.setOnScrollChangeListener(new CusNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(CusNestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mCustonView.setClick(scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight());
            }
        });
        this.mExceptionView = (CustomException) rootView.findViewById(R.id.exceptionView);
        // The reload button calls loadData, which reuses the current mWebUrl rather than
        // rebuilding it with initUrl.
        this.mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData();
            }
        });
        smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.layout_smart_refresh);
        // Pull-to-refresh and onTabRefresh both end up in onRefresh(false).
        smartRefreshLayout.setOnRefreshListener(layout -> ActivityBaseFragment.this.onRefresh(false));

        // Settings, the web client and the JavaScript bridges are set before handleData, so the
        // first page already has link interception and both bridge objects.
        setWebViewSetting();
        setListener();
        if (needInitLoad) {
            handleData();
        }
    }

    private void handleData() {
        // initUrl rebuilds mWebUrl from the original URL on each call.
        initUrl();
        loadData();
    }

    private void setListener() {
        BaseWebViewClient baseWebViewClient = new BaseWebViewClient() {
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // An HTTP error counts as a page failure only for the main URL. It sets isError
                // but shows no exception view, so the page stays hidden after onPageFinished.
                if (request.getUrl() != null && !TextUtils.isEmpty(request.getUrl().toString())
                        && request.getUrl().toString().equals(mWebUrl)) {
                    isError = true;
                }
            }

            // Each custom scheme below returns true so the web view never tries to load it. An
            // unmatched URL goes to AppUriJumpUtils, whose return value decides whether the web
            // view loads it itself. uri is kept for the small-video branch, which reads its index
            // parameter.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("zeng", "url===" + url);
                uri = Uri.parse(url);
                // A logout link signs out locally, steps the web view back and opens login with
                // request code 200. The cast requires mContext to be an Activity.
                if (url.contains("/passport3/passport/logout_b.jsp")) {
                    AccountUtils.loginOut(mContext);
                    mWebView.goBack();
                    Bundle bundle = new Bundle();
                    IntentUtils.startActivityForResult((Activity) mContext, LoginActivity.class, bundle,
                            200);
                    return true;
                }
                //图片大图
                else if (url.startsWith("pcaction://big-photo")) {
                    try {
                        String decodeURLStr = URLDecoder.decode(url, "UTF-8");
                        ActivityConfigUtils.gotoBigImage(mContext, decodeURLStr);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                //社区帖子详情
                else if (url.startsWith("pcautobrowser://bbs-topic/")) {
                    String topicId = "";
                    String res = url.substring(26);
                    if (!TextUtils.isEmpty(res)) {
                        if (res.contains("?")) {
                            topicId = res.substring(0, res.indexOf("?"));
                        } else {
                            topicId = res;
                        }
                    }

                    try {
                        // A missing or non-numeric androidId throws inside this try and only skips
                        // the event report; the topic still opens.
                        Uri androidIdUri = Uri.parse(url);
                        int androidId = Integer.parseInt(androidIdUri.getQueryParameter("androidId"));
                        Mofang.onExtEvent(mContext, androidId, "eivent", null, 0, null, null, null);
                    } catch (Exception e) {
                        Log.e("ActivityBaseFragment", "Exception happens when get androidId " + e);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("id", topicId);
                    IntentUtils.startActivity(mContext, PostsActivity.class, bundle);
                    return true;
                }
                //IP频道详情
                else if (url.startsWith("pcautobrowser://ip_item")) {
                    try {
                        //跳转事件统计
                        Mofang.onExtEvent(mContext, 13039, "event", null, 0, null, null, null);
                        // Missing type, kindId or ipId parameters are passed as empty strings, and
                        // ipId is passed as the column id.
                        Map<String, String> paramsMap = URLUtils.getParams(url);
                        if (paramsMap != null) {
                            String type = "";
                            String kindId = "";
                            String columnId = "";
                            if (paramsMap.containsKey("type")) {
                                type = paramsMap.get("type");
                            }
                            if (paramsMap.containsKey("kindId")) {
                                kindId = paramsMap.get("kindId");
                            }
                            if (paramsMap.containsKey("ipId")) {
                                columnId = paramsMap.get("ipId");
                            }
                            IpChannelUtils.startIpChannelActivity(mContext, type, kindId, columnId,
                                    Env.versionName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                //计数统计
                else if (url.contains("pcaction://addCounterId?")) {
                    try {
                        Uri androidIdUri = Uri.parse(url);
                        int androidId = Integer.parseInt(androidIdUri.getQueryParameter("androidId"));
                        Mofang.onExtEvent(mContext, androidId, "event", null, 0, null, null, null);
                    } catch (Exception e) {
                        Log.e("ActivityBaseFragment", "Exception happens when get androidId 2 " + e);
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://editor-center/")) {
                    try {
                        String res = url.substring(30);
                        if (!TextUtils.isEmpty(res)) {
                            String currentUrl = Urls.ARTICLE_SUBJECT + "?uid=" + res + "&fromapp=app&hiddenShareBtn=1";
                            Bundle bundle = new Bundle();
                            bundle.putString("url", currentUrl);
                            IntentUtils.startActivity(mContext, MyArtMainActivity.class, bundle);
                        }
                    } catch (Exception e) {
                        Log.e("ActivityBaseFragment", "Exception happens 3 " + e);
                    }
                    return true;
                } else if (url.startsWith("pcaction://small-video-click")) {
                    try {
                        // The page's index is one-based and is converted to zero-based, e.g.
                        // index=3 selects list item 2. The page is then asked to pass
                        // window.videoList to small_video_obj.smallVideoItemClick, which uses this
                        // index.
                        index = Integer.parseInt(uri.getQueryParameter("index"));
                        index--;
                        JSHookAop.loadUrl(view, "javascript:window.small_video_obj.smallVideoItemClick(window.videoList);");
                        view.loadUrl("javascript:window.small_video_obj.smallVideoItemClick(window.videoList);");
                    } catch (Exception e) {
                        Log.e("ActivityBaseFragment", "Exception happens when get index " + e);
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://share/")) {
                    //拦截，不做跳转
                    return true;
                } else if (url.startsWith("pcautobrowser://focus-ip/")) {
                    String res = url.substring(25);
                    try {
                        if (!TextUtils.isEmpty(res)) {
                            addConcernedIP(view.getContext(), res, "focus");
                        }
                    } catch (Exception e) {
                        Log.e("ActivityBaseFragment", "Exception happens when get addConcernedIP " + e);
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://unfocus-ip/")) {
                    String res = url.substring(27);
                    try {
                        if (!TextUtils.isEmpty(res)) {
                            addConcernedIP(view.getContext(), res, "unfocus");
                        }
                    } catch (Exception e) {
                        Log.e("ActivityBaseFragment", "Exception happens when get addConcernedIP 2 " + e);
                    }
                    return true;
                } else {
                    return AppUriJumpUtils.dispatchByUrl((Activity) mContext, mWebView, url, 0);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Map<String, String> mapHeader = request.getRequestHeaders();
                // This callback runs on a WebView background thread for every request, including
                // subresources, so mReffer follows whichever request came last.
                if (mapHeader.containsKey("Referer")) {
                    mReffer = mapHeader.get("Referer");
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start clears the error flag. A showLoading query value of 1 hides the
                // loading view; any other value, no value or a parse failure shows it.
                isError = false;
                try {
                    if (!TextUtils.isEmpty(url)) {
                        if (URLUtils.getParams(url).containsKey("showLoading")) {
                            String isShowLoading = URLUtils.getParams(url).get("showLoading");
                            if (!TextUtils.isEmpty(isShowLoading) && "1".equals(isShowLoading)) {
                                mExceptionView.setVisible(false, false);
                            } else {
                                mExceptionView.loading();
                            }
                        } else {
                            mExceptionView.loading();
                        }
                    }
                } catch (Exception e) {
                    mExceptionView.loading();
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The web view is made visible only if no main-page error was recorded since
                // onPageStarted.
                mExceptionView.setVisible(false, false);
                if (!isError) {
                    mWebView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A failure on the main URL shows the network exception. A subresource failure
                // shows it only when the network is down, and a failed network check is treated as
                // down.
                if (mWebUrl.equals(request.getUrl().toString())) {
                    mWebView.setVisibility(View.INVISIBLE);
                    isError = true;
                    mExceptionView.setNetworkException();
                    mExceptionView.setVisible(false, true);
                } else {
                    boolean isNetAvailable = false;
                    try {
                        isNetAvailable = NetworkUtils.isNetworkAvailable(mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!isNetAvailable) {
                        mWebView.setVisibility(View.INVISIBLE);
                        isError = true;
                        mExceptionView.setNetworkException();
                        mExceptionView.setVisible(false, true);
                    }
                }
            }
        };
        mWebView.setWebViewClient(baseWebViewClient);
        /**
         * js调用java，供h5使用
         */
        mWebView.addJavascriptInterface(new DealerWebJsInterface() {
            @JavascriptInterface
            @Override
            public void smallVideoItemClick(String videoList) {
                try {
                    // Parses the page's JSON into VideoListBean items and opens the video detail
                    // screen at index with the whole list. Bad JSON, a null list or an index
                    // outside the list throws and is only printed.
                    Type listType = new TypeToken<ArrayList<LittleMineVideoInfo.VideoListBean>>() {
                    }.getType();
                    List<LittleMineVideoInfo.VideoListBean> modeList =
                            (List<LittleMineVideoInfo.VideoListBean>) JsonUtil.fromJson(videoList, listType);
                    LittleMineVideoInfo.VideoListBean currentItemModel = modeList.get(index);
                    if (currentItemModel != null) {
                        PocketLinkUtils.appToRecorderOtherVideoDetailActivity((Activity) mContext, index,
                                currentItemModel.getRealAccountId(),
                                String.valueOf(currentItemModel.getAccountType()), (ArrayList<LittleMineVideoInfo.VideoListBean>) modeList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "small_video_obj");
        /**
         * 触摸状态回调
         */
        mWebView.addJavascriptInterface(new InJavaScriptMove(), "webViewMore");
    }


    /**
     * Registered as webViewMore. JavaScript calls clickMore on a WebView bridge thread, not on the
     * main thread.
     */
    private class InJavaScriptMove {
        @JavascriptInterface
        public void clickMore(boolean status) {
            isInterrupt = status;
        }
    }

    private void setWebViewSetting() {
        /**
         * js无法open新窗口的问题
         */
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        /**
         * 设置是否开启H5本地缓存功能
         */
        mWebView.getSettings().setDatabaseEnabled(true);
		/*
         * 支持viewport
		 */
        mWebView.getSettings().setUseWideViewPort(true);
		/*
         * 设置页面字体不随系统字体大小而变化
		 */
        mWebView.getSettings().setTextZoom(100);
        // Together with the wide viewport, this zooms the page out so its width fits the screen.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        //启动地理定位
        mWebView.getSettings().setGeolocationEnabled(true);
        //启动DOM存储功能
        mWebView.getSettings().setDomStorageEnabled(true);
    }


    /**
     * 关注/取消关注IP栏目
     *
     * @param context context
     * @param columnId 栏目id
     * @param act focus或unfocus
     */
    private void addConcernedIP(final Context context, final String columnId, final String act) {
        // Offline, nothing is sent. When not logged in, login opens and the action is not retried.
        // A PC login on dalbelia that is not yet bound goes to validation with request code 112 and
        // sends no request.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showShortToast(context, getString(com.pc.livelibrary.R.string.network_unavailable));
            return;
        }

        if (!AccountUtils.isLogin(context)) {
            Bundle args = new Bundle();
            IntentUtils.startLoginActivity(context, LoginActivity.class, args);
        } else {

            if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(context)) {
                startActivityForResult(new Intent(context, PostValidateActivity.class), 112);
            } else {
                // The POST goes to FOLLOW_IP with columnId, act, an empty callback and the account
                // user id, carries the session id as a Cookie header, and bypasses any cache
                // through FORCE_NETWORK.
                String url = UrlBuilder.url(Urls.FOLLOW_IP).param("columnId", columnId).param("act", act).param("callback", "").param("accountId", AccountUtils.getLoginAccount(context).getUserId()).build();
                String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
                Map<String, String> header = new HashMap<String, String>();
                header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                PCHttpManager.getInstance().asyncRequest(url, new AliLogRequestCallback(url, null, "POST") {

                    @Override
                    public void onFailure(int errorNo, Exception e) {
                        ToastUtils.show(context, "关注失败", 1000);
                    }

                    @Override
                    public void onResponse(Object result, HttpManager.PCResponse response) {
                        // Only code 0 counts as success. The page's focusIp or unFocusIp is then
                        // called and ExpertFollowEventBusUtils announces the new state, and only a
                        // follow shows a success toast. Any other code shows the server message.
                        // An empty body or bad JSON does nothing.
                        if (!TextUtils.isEmpty(response.getResponse())) {
                            try {
                                JSONObject jsonResponse = new JSONObject(response.getResponse());
                                int code = jsonResponse.optInt("code");
                                String message = jsonResponse.optString("message");
                                if (code == 0) {
                                    if ("focus".equals(act)) {
                                        String url1 = "javascript:focusIp(" + toJsArgument(columnId) + ")";
                                        JSHookAop.loadUrl(mWebView, url1);
                                        mWebView.loadUrl(url1);
                                        ToastUtils.show(context, "关注成功", 1000);
                                        ExpertFollowEventBusUtils.eventBusForColumnFollowState(columnId, true);
                                    } else if ("unfocus".equals(act)) {
                                        String unFocus = "javascript:unFocusIp(" + toJsArgument(columnId) + ")";
                                        JSHookAop.loadUrl(mWebView, unFocus);
                                        mWebView.loadUrl(unFocus);
                                        ExpertFollowEventBusUtils.eventBusForColumnFollowState(columnId, false);
                                    }
                                } else {
                                    ToastUtils.show(context, message, 1000);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse result) {
                        return null;
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, header, null);
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initUrl() {
        // With an empty mBaseUrl, mWebUrl is left as it was, which is also empty, so loadData
        // shows the network exception. Otherwise platform=android is always added.
        if (!TextUtils.isEmpty(mBaseUrl)) {
            UrlBuilder.ParamsBuilder builder = UrlBuilder.url(mBaseUrl)
                    .param("platform", "android");
            // channel is null when the URL came from ACTIVITY_URL. The userId parameter is added
            // only for channel 32.
            if (channel != null && "32".equals(channel.getChannelId())) {
                builder.param("userId", AccountUtils.getUserId(mContext));
            }
            mWebUrl = builder.build();
        }
        Log.i("zeng", "mWebUrl = " + mWebUrl);
    }

    /**
     * Shows loading first, then either loads mWebUrl or, when offline or without a URL, replaces
     * the loading state with the network exception.
     */
    private void loadData() {
        mExceptionView.loading();
        boolean isAvailable = false;
        if (NetworkUtils.isNetworkAvailable(mContext) && !TextUtils.isEmpty(mWebUrl)) {
            isAvailable = true;
        }
        if (isAvailable) {
            JSHookAop.loadUrl(mWebView, mWebUrl);
            mWebView.loadUrl(mWebUrl);
        } else {
            mExceptionView.loaded();
            mExceptionView.getExceptionView().setVisibility(View.VISIBLE);
            mExceptionView.setNetworkException();
        }
    }

    @Override
    public void onRefresh(boolean showAllData) {
        // Offline, only the indicators are stopped. Online, the URL is rebuilt and reloaded before
        // the indicators stop.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            finishLoad();
        } else {
            handleData();
            finishLoad();
        }
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Reports the channel name followed by TAB页 as the title. For ACTIVITY_URL pages
        // mChnnelName is null, and string concatenation then yields nullTAB页.
        jsonObject.put("$title", mChnnelName + "TAB页");
        return jsonObject;
    }

    @Override
    public void onTabRefresh() {
        // autoRefresh plays the refresh animation and fires the listener set in initView, so a tab
        // refresh takes the same onRefresh(false) path as a pull.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public String getScreenUrl() {
        return null;
    }
}
