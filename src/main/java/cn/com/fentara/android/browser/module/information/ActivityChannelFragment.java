/*
 * Hosts one home-tab channel as an H5 page in a nested-scrolling WebView and bridges that page to
 * native features: login, sharing, city choice, article and video navigation, and analytics
 * events. The fragment is created from a Bundle and reads its channel and load flag in onCreate.
 * initView wires the WebView client, the touch listener and the JS objects, then builds the
 * channel URL and loads it. Page links are turned into native actions inside
 * shouldOverrideUrlLoading. JS bridge calls store share payloads and gesture flags in fields, and
 * share(), isScrollToTop() and the touch listener read them later. Native results go back to the
 * page by loading "javascript:" URLs.
 */
package cn.com.fentara.android.browser.module.information;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.Channel;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.dealer.DealerWebJsInterface;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.module.home.HomeViewPager;
import cn.com.fentara.android.browser.module.home.bbs.event.HomePageSelectEvent;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.MyArtMainActivity;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.module.information.video.ActivityConfigUtils;
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity;
import cn.com.fentara.android.browser.module.library.ipchannel.IpChannelUtils;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.utils.WeChatOpenHelper;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.location.SelectedCity;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.BaseWebViewClient;
import cn.com.fentara.android.common.webview.NestedScrollingBaseWebView2;
import cn.com.fentara.android.common.webview.WebViewInterceptRequestProxy;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshweb.HomeTabRefresh;
import cn.com.fentara.android.community.share.ShareModule;
import cn.com.fentara.android.community.share.bean.ShareBean;
import cn.com.fentara.android.community.share.bean.ShareListFinal;
import cn.com.fentara.android.helper.ArticleHandlerProtocol;
import cn.com.fentara.android.util.PocketLinkUtils;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.aliyun.svideo.common.utils.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;
import com.pc.utils.NetworkUtil;
import com.pc.utils.json.JsonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯tab活动页面
 */
public class ActivityChannelFragment extends BaseFragment implements HomeRelativeLayout.OnRefreshListener, HomeRelativeLayout.ScrollTopListener, ScreenAutoTracker, HomeTabRefresh {

    private static final String TAG = "ActivityChannelFragment";
    public static final String ACTIVITY_URL = "ACTIVITY_URL";
    /**
     * Matches a plain or dotted JS identifier such as "app.onLogin". A value such as "a('x')" does
     * not match, so the callback name can be placed straight into a "javascript:" URL.
     */
    private static final Pattern JS_CALLBACK_NAME = Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");
    private View view;
    private String mWebUrl;
    private CustomException mExceptionView;
    private Channel channel;
    /**
     * Set by the error callbacks and reset in onPageStarted. onPageFinished reveals the WebView
     * only while this is false.
     */
    private boolean isError; //是否出现web资源错误
    private String mChannelName;
    private NestedScrollingBaseWebView2 mWebView;
    private HomeFragment parentFragment;
    private RelativeLayout fillVideoLayout;
    /**
     * Zero-based position of the tapped small video. shouldOverrideUrlLoading sets it, and
     * smallVideoItemClick reads it when the page calls back.
     */
    private int index; // 小视频坐标
    /**
     * Last URL seen by shouldOverrideUrlLoading. The small-video branch reads its "index"
     * parameter from it.
     */
    private Uri uri;
    private ShareModule shareModule;

    /**
     * 判断是否可以滑动
     */
    private boolean isInterrupt = false;
    /**
     * Set from the page through webViewMoveVertical. While it is true, isScrollToTop reports
     * false, so the page keeps vertical gestures.
     */
    private boolean isInterruptVertical = false;

    /**
     * 记录上个H5页面
     */
    public static String mReffer = "";
    /**
     * Single-item share JSON from updateShareInfo. parseShareData prefers it over shareAllDatas.
     */
    private String shareDatas; //分享数据
    private String shareAllDatas; //分享所有数据

    private SlidingLayerManager slidingLayerManager;//城市选择侧滑层
    private CityChooseFragment cityChooseFragment;
    /**
     * City name recorded at the previous close of the city layer. It stays null until the first
     * close, and that first close only records a name.
     */
    private String currCity;//当前城市
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Query parameters of the latest webcardshare link. The bitmap download reads its "cardUrl"
     * entry.
     */
    private Map<String, String> shareCardParam;
    /**
     * JS function name taken from a user-login link. It is kept until the login result arrives,
     * and it is cleared after every result.
     */
    private String loginAppCallback;

    /**
     * Registered while the field is initialised, so registration happens before the fragment
     * starts, as ActivityResultLauncher requires. After a successful login, it calls the stored
     * page callback with the session id.
     */
    @NonNull
    private final ActivityResultLauncher<Void> loginLauncher = registerForActivityResult(new LoginActivity.LoginResultContract(), isLogin -> {
        if (isLogin && isJsCallbackName(loginAppCallback)) {
            JSHookAop.loadUrl(mWebView, "javascript:" + loginAppCallback + "('" + AccountUtils.getSessionId() + "')");
            mWebView.loadUrl("javascript:" + loginAppCallback + "('" + AccountUtils.getSessionId() + "')");
        }
        loginAppCallback = "";
    });

    /**
     * Null or empty names fail before the pattern runs. An empty string is not a valid identifier
     * either.
     */
    private static boolean isJsCallbackName(String name) {
        return !TextUtils.isEmpty(name) && JS_CALLBACK_NAME.matcher(name).matches();
    }

    /**
     * Reads the arguments first, so channel is set before it is used below. After a restore, the
     * fragment registers itself with the parent HomeFragment under its channel id so the parent
     * can find the recreated instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTransData();
        Log.d("首页浏览", "onCreate: ---->");
        if (getParentFragment() instanceof HomeFragment) {
            parentFragment = (HomeFragment) getParentFragment();
            if (savedInstanceState != null) {
                if (parentFragment != null && channel != null) {
                    parentFragment.putChildFragment(channel.getChannelId(), this);
                }
            }
        }
        // Subscribes for HomePageSelectEvent. onDestroy unregisters it, which keeps the bus
        // registration tied to the fragment's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 根据tab页面链接获取实例
     *
     * @param url         :tab页面链接
     * @param channelName :频道名
     * @return
     */
    public static ActivityChannelFragment getInstance(String url, String channelName) {
        return getInstance(url, channelName, null);
    }


    /**
     * Stores the URL under ACTIVITY_URL and the source page under "article_source". The source is
     * read back later when article links are dispatched. Bundle keys are the only way the data
     * reaches the new instance.
     */
    public static ActivityChannelFragment getInstance(String url, String channelName, String sourceLoadingPage) {
        Bundle bundle = new Bundle();
        bundle.putString(ACTIVITY_URL, url);
        bundle.putString("article_source", sourceLoadingPage);
        ActivityChannelFragment fragment = new ActivityChannelFragment();
        fragment.setArguments(bundle);
        //改变title
        Class fClass = fragment.getClass();
        if (fClass.isAnnotationPresent(SensorsDataFragmentTitle.class)) {
            SensorsDataFragmentTitle Title = (SensorsDataFragmentTitle) fClass.getAnnotation(SensorsDataFragmentTitle.class);
            InvocationHandler invocationHandler = Proxy.getInvocationHandler(Title);
            try {
                Field f = invocationHandler.getClass().getDeclaredField("memberValues");
                f.setAccessible(true);
                Map memberValues = (Map) f.get(invocationHandler);
                memberValues.put("title", channelName + "TAB页");//修改title 值
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fragment;
    }

    /**
     * The view is inflated only once and kept across view recreation. Inflating into a new
     * FrameLayout with attach set to true returns that FrameLayout as the root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.activity_channels, new FrameLayout(getActivity()), true);
            initView(view);
        } else {
            // A kept view may still be attached to the old container. Removing the container's
            // children frees it to be returned again, because the framework cannot add a view that
            // already has a parent.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return view;
    }

    /**
     * Clears the loading state and finishes this layout's pull-to-refresh at once. The parent's
     * stopRefresh runs 400 ms later, and parentFragment is read only when that delayed action
     * runs, which is why the null check sits inside the lambda.
     */
    private void finishLoad() {
        if (mExceptionView != null) {
            mExceptionView.loaded();
        }
        view.postDelayed(() -> {
            HomeFragment parent = parentFragment;
            if (parent == null) {
                return;
            }
            parent.stopRefresh();
        }, 400);
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Only the "channel" and "needInitLoad" argument keys are read here. The URL and name are
     * taken only when the channel has a non-empty channel URL, otherwise mWebUrl stays null and
     * loadData shows the network error view.
     */
    private void getTransData() {
        Bundle transData = getArguments();
        if (transData != null) {
            channel = (Channel) transData.getSerializable("channel");
            needInitLoad = transData.getBoolean("needInitLoad", true);
            if (channel != null && !TextUtils.isEmpty(channel.getChannelUrl())) {
                mWebUrl = channel.getChannelUrl();
                mChannelName = channel.getChannelName();
            }
        }
    }

    /**
     * Must run after inflation. The settings and listeners are installed before the first
     * loadData, so the first page load already has its WebViewClient and JS objects.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initView(View view) {

        fillVideoLayout = view.findViewById(R.id.layout_fill_video);
        mWebView = view.findViewById(R.id.activity_webview);
        SensorsDataAPI.sharedInstance().showUpWebView(mWebView, false, true);
        mExceptionView = view.findViewById(R.id.exceptionView);
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData(true);
            }
        });
        // A pull gesture calls onRefresh(false), which reloads only when the network is up.
        smartRefreshLayout = view.findViewById(R.id.layout_smart_refresh);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(false));

        setWebViewSetting();
        setListener();
        // When needInitLoad is false, the first load is put off until onResume.
        if (needInitLoad) {
            handleData(false);
        }
        // Reports a two-level ad as present whenever the parent HomeFragment is unknown. Otherwise
        // it uses the parent's current flag each time it is asked.
        mWebView.setHasTwoLevelAd(() -> {
            HomeFragment homeFragment = parentFragment;
            if (homeFragment == null) {
                return true;
            }
            return homeFragment.mHasTwoLevelAd;
        });
    }

    /**
     * Rebuilds the URL and then loads it. The order matters, because loadData uses mWebUrl as it
     * is when called.
     */
    private void handleData(boolean isRefresh) {
        initUrl();
        loadData(isRefresh);
    }

    /**
     * Adds "platform=android" and "app_ver" to a non-empty channel URL. The result replaces
     * mWebUrl, and the error callbacks compare request URLs against that rebuilt string.
     */
    private void initUrl() {
        if (!TextUtils.isEmpty(mWebUrl)) {
            mWebUrl = UrlBuilder.url(mWebUrl)
                    .param("platform", "android")
                    .param("app_ver", Env.versionName)
                    .build();
        }
        Log.i("首页浏览", "mWebUrl = " + mWebUrl);
    }

    /**
     * 判断是否已滚动到顶部
     */
    @Override
    public boolean isScrollToTop() {
        return !mWebView.canScrollVertically(-1) && isVerticalScroll && !isInterruptVertical;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewSetting() {
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);  //设置js可以直接打开窗口，如window.open()，默认为false
        mWebView.getSettings().setDatabaseEnabled(true);  //设置数据库存储API是否可用，默认为false
        mWebView.getSettings().setUseWideViewPort(true);  //设置是否使用viewport，一般用于Html页面的<meta>中
        mWebView.getSettings().setTextZoom(100);  //设置文本缩放倍数，默认为100
        mWebView.getSettings().setLoadWithOverviewMode(true);  //设置缩放至屏幕大小
        mWebView.getSettings().setGeolocationEnabled(true);  //设置是否开启定位功能
        mWebView.getSettings().setDomStorageEnabled(true);  //设置是否开启DOM存储API，默认为false
    }


    /**
     * Performs the delayed first load at most once. needInitLoad becomes true first, so later
     * resumes skip this branch.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        if (!needInitLoad) {
            needInitLoad = true;
            handleData(false);
        }
    }

    /**
     * @param isRefresh 是否是刷新操作
     */
    private void loadData(boolean isRefresh) {
        try {
            if (isNetworkAvailable() && !TextUtils.isEmpty(mWebUrl)) {
                mExceptionView.loaded();
                Log.d("首页fragment", "loadData:----> " + mWebUrl);
                JSHookAop.loadUrl(mWebView, mWebUrl);
                mWebView.loadUrl(mWebUrl);
            } else {
                mExceptionView.loaded();
                mExceptionView.getExceptionView().setVisibility(View.VISIBLE);
                mExceptionView.setNetworkException();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception happens when loadData");
            mExceptionView.loaded();
            mExceptionView.getExceptionView().setVisibility(View.VISIBLE);
            mExceptionView.setNetworkException();
        }
    }

    /**
     * Any exception from the network check counts as offline, so callers never have to handle it.
     */
    private boolean isNetworkAvailable() {
        boolean available = false;
        try {
            available = NetworkUtils.isNetworkAvailable(ContextHelper.application);
        } catch (Exception e) {
            Log.d(TAG, "Exception happens isNetworkAvailable " + e);
        }
        return available;
    }

    /**
     * finishLoad runs whether or not a reload started, so the refresh indicator always ends even
     * when offline.
     */
    @Override
    public void onRefresh(boolean showLoadingView) {
        if (isNetworkAvailable()) {
            handleData(true);
        }
        finishLoad();
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        final JSONObject properties = new JSONObject();
        properties.put("$title", mChannelName + "TAB页");
        return properties;
    }


    /**
     * Delivered on the main thread. It triggers the page's pageCountEvent() only for the channel
     * id "55".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomePageSelectEvent event) {
        if (event != null && event.getChannelId().equals("55")) {
            trackPageCount();
        }
    }

    private void trackPageCount() {
        try {
            if (mWebView != null) {
                JSHookAop.loadUrl(mWebView, "javascript: pageCountEvent()");
                mWebView.loadUrl("javascript: pageCountEvent()");
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception happen when trackPageCount");
        }
    }

    /**
     * Starts the SmartRefreshLayout refresh animation, which ends in the same refresh listener
     * that a manual pull uses.
     */
    @Override
    public void onTabRefresh() {
        smartRefreshLayout.autoRefresh();
    }


    //初始化城市选择侧滑层
    private void initSlidingLayer() {
        slidingLayerManager = new SlidingLayerManager(getActivity());
        slidingLayerManager.setOnInteractListener(interactListener);
    }

    /**
     * 监听滑动开启 和 关闭
     */
    private SlidingLayer.OnInteractListener interactListener = new SlidingLayer.OnInteractListener() {
        @Override
        public void onOpen() {

        }

        @Override
        public void onOpened() {

        }


        // After the layer closes, it rebuilds Env.marketParam from the selected city. For example,
        // province "P" and city "C" give "pro=P&city=C". The page's setCityId runs with a JSON of
        // id, name, province and locationType only when a city was already recorded and the name
        // changed.
        @Override
        public void onClosed() {
            //获取所选城市
            SelectedCity currCity = LocationHelper.getSelectedCity();
            if (currCity != null) {
                String mCurrCity = currCity.getName();
                String marketCity = currCity.getPro();
                //拼接规则
                Env.marketParam = "pro=" + marketCity + "&city=" + mCurrCity;
                String cityId = LocationHelper.getSelectedCityId(151);
                if (ActivityChannelFragment.this.currCity != null && !ActivityChannelFragment.this.currCity.equals(mCurrCity)) {
                    ActivityChannelFragment.this.cityId = cityId;
                    try {
                        JSONObject json = new JSONObject();
                        json.put("id", currCity.getId());
                        json.put("name", mCurrCity);
                        json.put("province", currCity.getPro());
                        json.put("locationType", currCity.type);
                        JSHookAop.loadUrl(mWebView, "javascript:setCityId('" + json + "')");
                        mWebView.loadUrl("javascript:setCityId('" + json + "')");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Recorded whether or not the page was notified, so the next close compares
                // against this choice.
                ActivityChannelFragment.this.currCity = mCurrCity;
            }

        }


        @Override
        public void onClose() {
        }
    };

    /**
     * Time of the last link passed to generic dispatch, in milliseconds. The throttle at the end
     * of shouldOverrideUrlLoading compares against it.
     */
    private long lastClickedTime = 0;

    /**
     * 显示城市选择侧滑层
     */
    private void chooseCity() {
        try {
            if (slidingLayerManager == null) {
                initSlidingLayer();
            }
            if (cityChooseFragment != null && !slidingLayerManager.isFragmentRemoved(cityChooseFragment)) {
                slidingLayerManager.openLayer();
            } else {
                initCityChooseListView();
                slidingLayerManager.openLayerDelayed(100);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initCityChooseListView() {
        Bundle bundle = new Bundle();
        bundle.putString("key", "information_ctiy");
        cityChooseFragment = new CityChooseFragment();
        cityChooseFragment.setArguments(bundle);
        // The layer is 70% of the screen width. For example, a screen 1080 px wide gives a 756 px
        // layer.
        slidingLayerManager.setSlidingView(cityChooseFragment, getActivity().getSupportFragmentManager(), (int) (Env.screenWidth * 0.7));
    }

    /**
     * Stops any video playing in the page when the fragment pauses. isPaused is set first and
     * cleared in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        callJsPlayStop();
    }


    /**
     * 调用webView页面的停止播放视频方法
     */
    public void callJsPlayStop() {
        if (mWebView != null) {
            JSHookAop.loadUrl(mWebView, "javascript:stopPlay()");
            mWebView.loadUrl("javascript:stopPlay()");
            JSHookAop.loadUrl(mWebView, "javascript:stopPlay1()");
            mWebView.loadUrl("javascript:stopPlay1()");
        }
    }

    /**
     * field代表分享内容
     */
    private String imageUrl = "";
    private String title = "";
    private String titleActivity = "";
    private String urlActivity = "";
    private String contentActivity = "";

    /**
     * 解析H5传来的分享数据
     */
    private void parseShareData() {
        //直接分享某个单品
        if (!TextUtils.isEmpty(shareDatas)) {
            try {
                JSONObject shareJsonObj = new JSONObject(shareDatas);
                imageUrl = shareJsonObj.optString("imgUrl", "");
                titleActivity = shareJsonObj.optString("title", "");
                urlActivity = shareJsonObj.optString("link", "");
                contentActivity = shareJsonObj.optString("desc", "");
            } catch (JSONException e) {
                Log.e(TAG, e.toString());
            }
            //分享全部
        } else if (!TextUtils.isEmpty(shareAllDatas)) {

            try {
                JSONObject shareJsonObj = new JSONObject(shareAllDatas);
                imageUrl = shareJsonObj.optString("imgUrl", "");
                titleActivity = shareJsonObj.optString("title", "");
                urlActivity = shareJsonObj.optString("link", "");
                contentActivity = shareJsonObj.optString("desc", "");
            } catch (JSONException e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    /**
     * Builds share content and either opens the platform picker or shares straight to one target.
     * It returns early when there is no activity or no network.
     */
    public void share(String link, String appId, String appPath, String target) {
        if (getActivity() == null) {
            return;
        }
        boolean isNetworkAvail = NetworkUtil.getInstance().isNetworkAvailable();
        if (!isNetworkAvail) {
            ToastUtils.show("未找到网络连接！", 0);
            return;
        }
        if (TextUtils.isEmpty(link)) {
            link = "";
        }
        // With no link, a mini-program path and no target, the share goes straight to the "wechat"
        // target instead of the picker.
        if (TextUtils.isEmpty(link) && !TextUtils.isEmpty(appPath) && TextUtils.isEmpty(target)) {
            target = "wechat";
        }
        // Removes app tracking suffixes from the link. The versioned "&FromPCapp=..._version"
        // pattern must be removed before the plain "&FromPCapp=..." one. If the plain one went
        // first, its prefix would be cut out of the versioned form and the "_version" tail would
        // be left behind.
        String shareUrl = link.replace("&FromApp", "").replace("&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName, "").replace("&FromPCapp=DALBELIA_INFO_ANDROID", "");
        content = new MFSnsShareContentDecoration(getContext());
        if (!TextUtils.isEmpty(appId)) {
            content.setAppId(appId);
        }
        if (!TextUtils.isEmpty(appPath)) {
            content.setAppPath(appPath);
            // Mini-program type is 2 in the test environment and 0 otherwise.
            content.setMiniProgramType(EnvUtil.isTest ? 2 : 0);
            if (TextUtils.isEmpty(content.getAppId())) {
                content.setAppId("YOUR_MINI_PROGRAM_ID");
            }
        }
        // 默认隐藏内容
        String defaultDesc = getString(R.string.fentara_topic) + shareUrl + "，下载链接：http://www.app.example/mobile/download.html";
        // 解析分享数据
        parseShareData();
        // A link in the page's share data wins over the stripped link, but a non-empty link from
        // the call replaces it unstripped. The hidden texts are built from whichever URL is
        // chosen.
        if (!TextUtils.isEmpty(urlActivity)) {
            if (!TextUtils.isEmpty(link)) {
                urlActivity = link;
            }
            content.setWapUrl(urlActivity);
            content.setUrl(urlActivity);
            content.setHideContent(getString(R.string.fentara_topic) + urlActivity + "，下载链接：http://www.app.example/mobile/download.html");
            content.setQqWeiboHideContent(getString(R.string.fentara_topic) + urlActivity + "，下载链接：http://www.app.example/mobile/download.html");
        } else {
            content.setWapUrl(shareUrl);
            content.setUrl(shareUrl);
            content.setHideContent(defaultDesc);
            content.setQqWeiboHideContent(defaultDesc);
        }
        // title默认显示titleActivity，其次是title
        if (!TextUtils.isEmpty(titleActivity)) {
            content.setTitle(titleActivity);
            content.setContent(titleActivity);
        } else if (TextUtils.isEmpty(title)) {
            // 如果title也是空，则我们再给个默认值
            content.setTitle("这篇内容不错，点击看看。");
            content.setContent("这篇内容不错，点击看看。");
        } else {
            content.setTitle(title);
            content.setContent(title);
        }

        // 设置分享图片，首先是imageUrl，再次是默认图片
        if (imageUrl.isEmpty()) {
            content.setImage("https://www.app.example/images/wap112/share2.png");
        } else {
            content.setImage(imageUrl);
        }
        // 下面平台显示的内容，首先是contentActivity，再次是默认文字
        if (TextUtils.isEmpty(contentActivity)) {
            content.setDescription("这篇内容不错，点击看看。");
        } else {
            content.setDescription(contentActivity);
        }
        // shareUrl不包含“normalShare=0”时才分享
        if (!shareUrl.contains("normalShare=0")) {
            MFSnsShareExceptDesc sns = new MFSnsShareExceptDesc();
            MFSnsShareService.setMfSnsShare(sns);
            // With no target, the picker activity receives the content. listener1 is installed as
            // its static share listener before it starts.
            if (TextUtils.isEmpty(target)) {
                //显示系统分享弹窗
                Intent intent = new Intent(getContext(), MFSnsSelectPlatformNewActivity.class);
                intent.putExtra("content", content);
                MFSnsSelectPlatformNewActivity.setShareListener(listener1);
                startActivity(intent);
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(MFSnsConfig.getIdByReflection(getActivity(), "anim", "bottom_fade_in"),
                            MFSnsConfig.getIdByReflection(getActivity(), "anim", "bottom_fade_out"));

                }
            } else {
                // Each known target sets the share image, then calls sns.share with a platform
                // number from 1 to 5 and a request code from 112 to 116. Unknown targets do
                // nothing.
                switch (target) {
                    //直接分享微信 ,微信朋友圈必须传图片
                    case "wechat":
                        MFSnsShareUtil.setImage(getActivity(), content.getImage());
                        sns.share(getActivity(), 1, content, listener1, 112);
                        break;
                    case "moments":
                        MFSnsShareUtil.setImage(getActivity(), content.getImage());
                        sns.share(getActivity(), 2, content, listener1, 113);
                        break;
                    case "qq":
                        MFSnsShareUtil.setImage(getActivity(), content.getImage());
                        sns.share(getActivity(), 3, content, listener1, 114);
                        break;
                    case "qzone":
                        MFSnsShareUtil.setImage(getActivity(), content.getImage());
                        sns.share(getActivity(), 4, content, listener1, 115);
                        break;
                    case "weibo":
                        MFSnsShareUtil.setImage(getActivity(), content.getImage());
                        sns.share(getActivity(), 5, content, listener1, 116);
                        break;
                    default:
                }
            }
        }
    }

    /**
     * Every platform success runs the page's appShare(), so the page can react to a completed
     * share.
     */
    MFSnsShareListener listener1 = new MFSnsShareAdapterListener() {
        @Override
        public void onTencentQzoneSucceeded(Context context) {
            super.onTencentQzoneSucceeded(context);
            JSHookAop.loadUrl(mWebView, "javascript: appShare()");
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onSinaSucceeded(Context context) {
            super.onSinaSucceeded(context);
            JSHookAop.loadUrl(mWebView, "javascript: appShare()");
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinFriendsSucceeded(Context context) {
            super.onWeiXinFriendsSucceeded(context);
            JSHookAop.loadUrl(mWebView, "javascript: appShare()");
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinSucceeded(Context context) {
            super.onWeiXinSucceeded(context);
            JSHookAop.loadUrl(mWebView, "javascript: appShare()");
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onTencentQQSucceeded(Context context, Object response) {
            super.onTencentQQSucceeded(context, response);
            JSHookAop.loadUrl(mWebView, "javascript: appShare()");
            mWebView.loadUrl("javascript: appShare()");
        }

        // The toast appears only for non-timeline shares, and a context that is an Activity is
        // finished in both cases.
        @Override
        public void onWeiXinNoSupported(Context context, boolean isTimeline) {
            if (!isTimeline) {
                Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }

        // Copies the tab's own URL to the clipboard, not the share link.
        @Override
        public void onTextSharedCopy(Context context) {
            super.onTextSharedCopy(context);
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(null, mWebUrl);
            clipboard.setPrimaryClip(clip);
        }

        @Override
        public void onSelectedPause(Context context) {
            super.onSelectedPause(context);
        }

        @Override
        public void onSelectedResume(Context context) {
            super.onSelectedResume(context);
        }

        @Override
        public void onResume(Context context) {
            super.onResume(context);
        }

        @Override
        public void onPause(Context context) {
            super.onPause(context);
        }

        @Override
        public void onFailed(Context context, String response) {
            super.onFailed(context, response);
        }

        @Override
        public void onSucceeded(Context context) {
            super.onSucceeded(context);
        }
    };
    /**
     * Set by the touch listener and read by isScrollToTop. It is true only after a move that went
     * further vertically than horizontally.
     */
    private boolean isVerticalScroll = false;
    private MFSnsShareContent content;
    boolean isPaused = false;
    /**
     * Set through LocationHelper when the fragment is created, and replaced in onClosed when the
     * chosen city changes.
     */
    private String cityId = LocationHelper.getSelectedCityId(144);

    /**
     * js与原生交互
     */
    class InJavaScriptViewMove extends AutoWebViewJsInterface {

        public InJavaScriptViewMove() {
            super(mContext);
        }

        @JavascriptInterface
        public void webViewMove(boolean isWebMove) {
            Log.d("webViewModel", "webViewMove: ---->isWebMove:" + isWebMove);
            isInterrupt = isWebMove;
            if (parentFragment != null) {
                //设置焦点触摸滑动
                ((HomeViewPager) parentFragment.getViewPager()).setCanScroll(!isWebMove);
            }
        }

        @JavascriptInterface
        public void webViewMoveVertical(boolean isWebMoveVertical) {
            Log.d("webViewModel", "webViewMove: ---->isInterruptVertical:" + isWebMoveVertical);
            isInterruptVertical = isWebMoveVertical;
        }

        /**
         * App更新分享
         *
         * @param shareData
         */
        @JavascriptInterface
        public void updateShareInfo(String shareData) {
            Log.d(TAG, "shareData = " + shareData);
            if (shareData.contains("\"type\":\"all\"")) {
                shareAllDatas = shareData;
            } else {
                shareDatas = shareData;
            }
        }

        @JavascriptInterface
        public void showAppKeyboard() {
            Log.d("webViewModel", "showAppKeyboard: ---->");
            ThreadUtils.runOnUiThread(() -> {
                mWebView.requestFocus(View.FOCUS_DOWN);
                InputMethodManager inputMethodManager = (InputMethodManager) ContextHelper.application.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            });
        }

        @JavascriptInterface
        public void returnShareStr(final String shareStr) {
            Log.d("首页浏览", "returnShareStr --- " + shareStr);
            ThreadUtils.runOnUiThread(() -> {
                try {
                    String imgStr = shareStr;
                    if (imgStr.contains("data:image/jpeg;base64,")) {
                        imgStr = imgStr.replaceAll("data:image/jpeg;base64,", "");
                    } else if (shareStr.contains("data:image/png;base64,")) {
                        imgStr = shareStr.replaceAll("data:image/png;base64,", "");
                    }

                    Bitmap bitmap = base64ToBitmap(imgStr);
                    showCardShareModule(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Creates the ShareModule once and reuses it. The success callback runs the page's appShare(),
     * and the bitmap is handed over after the panel is shown. The bitmap can be null when the
     * bytes are not an image.
     */
    private void showCardShareModule(Bitmap bitmap) {
        if (shareModule == null) {
            shareModule = new ShareModule(mContext);
        }
        ShareBean shareBean = new ShareBean();
        shareModule.showShareView(1, shareBean, ShareListFinal.TopPostPicShareList, new ArrayList<>(), shareBean1 -> {

        });
        shareModule.setShareSuccessCallback(position -> {
            JSHookAop.loadUrl(mWebView, "javascript: appShare()");
            mWebView.loadUrl("javascript: appShare()");
        });
        shareModule.setBitmap(bitmap);
    }

    /**
     * Read from the "needInitLoad" argument, true by default. initView and onResume check it, so
     * the page loads exactly once, either at view creation or at the first resume.
     */
    private boolean needInitLoad = true;// 是否在创建视图时加载页面

    @SuppressLint("JavascriptInterface")
    private void setListener() {

        BaseWebViewClient webViewClient = new BaseWebViewClient() {
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Only an HTTP error on the main page marks the load as failed. The request must
                // equal the rebuilt mWebUrl exactly, so errors on sub-resources are ignored.
                super.onReceivedHttpError(view, request, errorResponse);
                if (request.getUrl() != null && !TextUtils.isEmpty(request.getUrl().toString())) {
                    if (mWebUrl.equals(request.getUrl().toString())) {
                        isError = true;
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("首页浏览", "url===" + url);
                uri = Uri.parse(url);
                // On the logout page, it logs out, steps the WebView back off that page, and
                // starts the login screen with request code 200.
                if (url.contains("/passport3/passport/logout_b.jsp")) {
                    AccountUtils.loginOut(mContext);
                    mWebView.goBack();
                    Bundle bundle = new Bundle();
                    IntentUtils.startActivityForResult(((Activity) mContext), LoginActivity.class, bundle, 200);

                    return true;
                }
                if (url.startsWith("pcaction://big-photo")) {
                    try {
                        String cmd = URLDecoder.decode(url, "UTF-8");
                        ActivityConfigUtils.gotoBigImage(mContext, cmd);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                if (url.startsWith("pcautobrowser://bbs-topic/")) {
                    String id = url.substring(26);
                    if (!TextUtils.isEmpty(id)) {
                        if (id.contains("?")) {
                            id = id.substring(0, id.indexOf("?"));
                        }
                    }
                    try {
                        int androidId = Integer.parseInt(Uri.parse(url).getQueryParameter("androidId"));
                        Mofang.onExtEvent(mContext, androidId, "eivent", null, 0, null, null, null);
                    } catch (Exception e) {
                        Log.d(TAG, "Exception happens when get androidId " + e);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    IntentUtils.startActivity(mContext, PostsActivity.class, bundle);
                    return true;
                }
                // Reports a fixed event, then opens the IP channel with type, kindId and ipId.
                // Missing parameters are passed as "".
                if (url.startsWith("pcautobrowser://ip_item")) {
                    try {
                        Mofang.onExtEvent(mContext, 13039, "event", null, 0, null, null, null);
                        Map<String, String> params = URLUtils.getParams(url);
                        if (params != null) {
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
                            IpChannelUtils.startIpChannelActivity(mContext, type, kindId, ipId, Env.versionName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                if (url.startsWith("pcautobrowser://hj-article")) {
                    // The article id is everything after the prefix, including any query string.
                    // The source label depends on the channel name, and every other channel falls
                    // back to the activity-page label.
                    String artId = url.replace("pcautobrowser://hj-article/", "");
                    if (ArticleHandlerProtocol.isOpenNewActivity) {
                        String channelName;
                        if ("智能汽车".equals(mChannelName)) {
                            channelName = "首页_智能汽车TAB页";
                        } else if ("用车".equals(mChannelName)) {
                            channelName = "首页_用车TAB页";
                        } else {
                            channelName = "首页_活动页面";
                        }
                        ArticleHandlerProtocol.gotoNewActivity(mContext, false, artId, "", "", "", channelName);
                    } else {
                        Intent intent = new Intent(mContext, ArticleActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", artId);
                        Log.d(TAG, "首页tab点击 --> " + " hj-article : mChannelName:" + mChannelName);
                        // 对文章来源各个频道进行拼接
                        if ("智能汽车".equals(mChannelName)) {
                            bundle.putString("article_source", "首页_智能汽车TAB页");
                        } else if ("用车".equals(mChannelName)) {
                            bundle.putString("article_source", "首页_用车TAB页");
                        } else {
                            bundle.putString("article_source", "首页_活动页面");
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    return true;
                }
                /*** 文章跳转*/
                if (url.startsWith("pcautobrowser://information-article")) {
                    Log.d(TAG, "首页tab点击 --> " + "information-article" + "- mChannelName:" + mChannelName);
                    // 对文章来源各个频道进行拼接
                    if ("智能汽车".equals(mChannelName)) {
                        url = url.contains("?") ? url + "&article_source=首页_智能汽车TAB页" : url + "?article_source=首页_智能汽车TAB页";
                    } else if ("用车".equals(mChannelName)) {
                        url = url.contains("?") ? url + "&article_source=首页_用车TAB页" : url + "?article_source=首页_用车TAB页";
                    } else if ("摩托车".equals(mChannelName)) {
                        url = url.contains("?") ? url + "&article_source=首页_摩托车tab" : url + "?article_source=首页_摩托车tab";
                    } else {
                        url = url.contains("?") ? url + "&article_source=首页_活动页面" : url + "?article_source=首页_活动页面";
                    }
                    return AppUriJumpUtils.dispatchByUrl(getActivity(), null, url, Config.COUNTER_ARTICLE, getArguments().getString("article_source"));
                }
                /**埋点统计**/
                if (url.contains("pcaction://addCounterId?")) {
                    try {
                        int idInt = Integer.parseInt(Uri.parse(url).getQueryParameter("androidId"));
                        Mofang.onExtEvent(mContext, idInt, "event", null, 0, null, null, null);
                    } catch (Exception e) {
                        Log.d(TAG, "Exception happens " + e);
                    }
                    return true;
                }
                if (url.startsWith("pcautobrowser://editor-center/")) {
                    try {
                        String userId = url.substring(30);
                        if (!TextUtils.isEmpty(userId)) {
                            String myArticleUrl = Urls.ARTICLE_SUBJECT + "?uid=" + userId + "&fromapp=app&hiddenShareBtn=1";
                            Bundle bundle = new Bundle();
                            bundle.putString("url", myArticleUrl);
                            IntentUtils.startActivity(mContext, MyArtMainActivity.class, bundle);
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "Exception happens ex " + e);
                    }
                    return true;
                }
                // The page sends a one-based index, and the code stores it zero-based before
                // asking the page to pass window.videoList to small_video_obj. For example,
                // index=3 becomes 2, and smallVideoItemClick opens the third entry. index must be
                // set before that callback arrives.
                if (url.startsWith("pcaction://small-video-click")) {// 小视频点击
                    try {
                        index = Integer.parseInt(uri.getQueryParameter("index"));
                        index = index - 1;
                        JSHookAop.loadUrl(view, "javascript:window.small_video_obj.smallVideoItemClick(window.videoList);");
                        view.loadUrl("javascript:window.small_video_obj.smallVideoItemClick(window.videoList);");
                    } catch (Exception e) {
                        Log.d(TAG, "Exception happens when get index " + e);
                    }
                    return true;
                }
//                分享
                if (url.startsWith("pcautobrowser://share/")) {
                    return true;
                }
                /**城市选择监听*/
                if (url.contains("pcautobrowser://city-list/")) {
                    chooseCity();
                    return true;
                }
                if (url.startsWith("weixin://")) {
                    if (getActivity() != null) {
                        WeChatOpenHelper.handleWeChatUrl(getActivity(), url);
                    }
                    return true;
                }
                // app分享功能
                if (url.startsWith("pcaction://user-share")) {
                    Uri uri = Uri.parse(url);
                    String appPath = uri.getQueryParameter("appPath");
                    if (TextUtils.isEmpty(appPath)) {
                        appPath = uri.getQueryParameter("path");
                    }
                    share(uri.getQueryParameter("link"), uri.getQueryParameter("appId"), appPath, uri.getQueryParameter("target"));
                    return true;
                }
                //小卡片分享
                if (url.contains("pcaction://webcardshare")) {
                    shareCardParam = URLUtils.getParams(url);
                    if (shareCardParam != null && shareCardParam.containsKey("cardUrl")
                            && !TextUtils.isEmpty(shareCardParam.get("cardUrl"))) {
                        Glide.with(mContext).asBitmap().load(shareCardParam.get("cardUrl")).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                showCardShareModule(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    }

                    return true;
                }
                //app登录功能
                if (url.startsWith("pcaction://user-login")) {
                    Uri uri = Uri.parse(url);
                    loginAppCallback = uri.getQueryParameter("callback");
                    if (!AccountUtils.isLogin()) {
                        loginLauncher.launch(null);
                    } else if (isJsCallbackName(loginAppCallback)) {
                        JSHookAop.loadUrl(mWebView, "javascript:" + loginAppCallback + "('" + AccountUtils.getSessionId() + "')");
                        mWebView.loadUrl("javascript:" + loginAppCallback + "('" + AccountUtils.getSessionId() + "')");
                    }
                    return true;
                }

                //防止连续点击
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickedTime < 1500) {
                    return true;
                }
                lastClickedTime = currentTime;
                return AppUriJumpUtils.dispatchByUrl(((Activity) mContext), mWebView, url,
                        0, getArguments().getString("article_source"));
            }


            // 拦截web请求
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String uri = request.getUrl().toString();
                Map<String, String> headers = request.getRequestHeaders();
                Log.e("测试URI", uri);
                for (Map.Entry<String, String> set : headers.entrySet()) {
                    Log.d("测试header", set.getKey() + "  " + set.getValue());
                }
                if (headers.containsKey("Referer")) {
                    //获取上个页面
                    mReffer = headers.get("Referer");
                }
                //js请求不拦截
                if (request.getUrl().toString() != null) {
                    if (request.getUrl().toString().endsWith(".js")) {
                        return super.shouldInterceptRequest(view, request);
                    }
                }
                WebResourceResponse webResourceResponse = WebViewInterceptRequestProxy.INSTANCE.getWebResourceResponse(request.getUrl().toString(), mWebView);
                return webResourceResponse == null ? super.shouldInterceptRequest(view, request) : webResourceResponse;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Clears the error flag at the start of each page, so an error from the previous
                // load does not hide the new one.
                super.onPageStarted(view, url, favicon);
                isError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isError) {
                    mExceptionView.setVisible(false, false);
                    mWebView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // Keeps title equal to the WebView's current title. share() uses it when the page
                // gave no share title.
                super.onLoadResource(view, url);
                title = mWebView.getTitle();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (mWebUrl.equals(request.getUrl().toString())) {
                    mWebView.setVisibility(View.INVISIBLE);
                    isError = true;
                    mExceptionView.setNetworkException();
                    mExceptionView.setVisible(false, true);
                } else {
                    if (!isNetworkAvailable()) {
                        //无网络时同样显示异常页
                        mWebView.setVisibility(View.INVISIBLE);
                        isError = true;
                        mExceptionView.setNetworkException();
                        mExceptionView.setVisible(false, true);
                    }
                }
            }
        };
        mWebView.setWebViewClient(webViewClient);
        // Fullscreen video views from the page are shown in fillVideoLayout and removed when the
        // page leaves fullscreen.
        mWebView.setCustomViewListener(new BaseWebView.CustomViewListener() {
            @Override
            public void onShowCustomView(View view) {
                fillVideoLayout.setVisibility(View.VISIBLE);
                fillVideoLayout.addView(view);
            }

            @Override
            public void onHideCustomView() {
                fillVideoLayout.removeAllViews();
                fillVideoLayout.setVisibility(View.GONE);
            }
        });
        // Exposed as "small_video_obj". It parses the page's video list JSON and opens the video
        // detail at the stored index. A bad JSON or an index out of range throws, and the catch
        // prints it, so nothing opens.
        mWebView.addJavascriptInterface(new DealerWebJsInterface() {
            @Override
            @JavascriptInterface
            public void smallVideoItemClick(String list) {
                try {
                    ArrayList<LittleMineVideoInfo.VideoListBean> videoList = (ArrayList<LittleMineVideoInfo.VideoListBean>) JsonUtil.fromJson(list, new TypeToken<ArrayList<LittleMineVideoInfo.VideoListBean>>() {
                    }.getType());
                    LittleMineVideoInfo.VideoListBean responseBean = videoList.get(index);
                    if (responseBean != null) {
                        PocketLinkUtils.appToRecorderOtherVideoDetailActivity((Activity) mContext, index, responseBean.getRealAccountId(), String.valueOf(responseBean.getAccountType()), videoList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "small_video_obj");

        mWebView.addJavascriptInterface(new InJavaScriptViewMove(), "webViewModel");
        mWebView.addJavascriptInterface(new InJavaScriptViewMove(), "PCJSKit");

        // Tracks the gesture direction from the down point. The listener returns false, so the
        // WebView still handles every touch.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            private float mDownX;
            private float mDownY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isVerticalScroll = false;
                        mDownX = event.getX();
                        mDownY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        float moveY = event.getRawY();
                        float disX = Math.abs(moveX - mDownX);
                        float disY = Math.abs(moveY - mDownY);
                        //上下滑动
                        boolean isUpDownScroll = Math.atan2(disY, disX) < Math.toRadians(45);
                        if (isUpDownScroll) {
                            mWebView.requestDisallowInterceptTouchEvent(isInterrupt);
                        } else {
                            mWebView.requestDisallowInterceptTouchEvent(false);
                        }
                        isVerticalScroll = disY > disX;
                        break;
                    // Up, cancel and other actions clear the vertical flag, so isScrollToTop is
                    // true only during a vertical move.
                    default:
                        isVerticalScroll = false;
                        break;
                }
                return false;
            }
        });
    }

    /**
     * base64转为bitmap
     *
     * @param base64Data
     * @return
     */
    private Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

}
