/*
 * Shows a web page in a bottom popup that covers half the screen, using a WebView borrowed from
 * CacheWebView and returned to it in onDestroy. createDialog builds the popup and stores the URL.
 * onCreate then sizes the layout, sets up the WebView, attaches the clients and JS bridges, and
 * only then loads the URL. The WebViewClient routes app-scheme links to native screens or actions
 * and hands other links to AppUriJumpUtils. The isError flag and the customException overlay are
 * shared by onPageStarted, onReceivedError and onPageFinished, so a failed load keeps the error
 * view up instead of showing the page.
 */
package cn.com.fentara.android.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.os.BundleKt;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.NavigationActivityKt;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.brand.BrandListFragment;
import cn.com.fentara.android.browser.module.dealer.DealerWebJsInterface;
import cn.com.fentara.android.browser.module.inforCenter.CreditActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.web.WebProtocol;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.CloseCurrentEvent;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.localh5.LocalH5Helper;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.BaseWebViewClient;
import cn.com.fentara.android.common.webview.CacheWebView;
import cn.com.fentara.android.common.webview.LocationWebChromeClient;
import cn.com.fentara.android.common.webview.NestedScrollingBaseWebView;
import cn.com.fentara.android.common.webview.WebViewInterceptRequestProxy;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.util.PocketLinkUtils;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.google.gson.reflect.TypeToken;
import com.velrelin.android.basic.Mofang;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.pc.livelibrary.models.LiveUrlParam;
import com.pc.livelibrary.utils.LiveRouters;
import com.pc.utils.NetworkUtil;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;

import org.json.JSONObject;

public class BottomWebViewDialog extends BottomPopupView implements View.OnClickListener {
    private final String TAG = "浏览器弹窗";
    /**
     * Must be set before the popup is shown, because onCreate loads it and syncs cookies for it.
     * It is also the URL that onReceivedError compares with to detect a main-page failure.
     */
    private String mUrl = "";
    private BaseWebView mWebView;
    private CustomException customException;
    private FrameLayout id_webview_layout;
    /**
     * Cleared at each page start and set on a load error. onPageFinished reveals the WebView only
     * while it is false.
     */
    private boolean isError;
    /**
     * Holds the last URL parsed in shouldOverrideUrlLoading.
     */
    private Uri uri;
    private LocationWebChromeClient mLocationWebChromeClient;

    public BottomWebViewDialog(Context context) {
        super(context);
    }

    public static BottomWebViewDialog createDialog(Activity mActivity, String url) {
        BottomWebViewDialog webViewDialog = new BottomWebViewDialog(mActivity);
        webViewDialog.setUrl(url);
        BasePopupView popupView = new XPopup.Builder(webViewDialog.getContext())
                .popupWidth(Res.getScreenWidth())
                .dismissOnBackPressed(true)
                .asCustom(webViewDialog);
        // The cast relies on asCustom returning the same popup object it was given. The popup is
        // as wide as the screen and closes on Back.
        return (BottomWebViewDialog) popupView;
    }

    public BottomWebViewDialog setUrl(String url) {
        this.mUrl = url;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The two views looked up next must exist in the dialog_webview layout, or the later calls
        // on them fail.
        AppUtils.checkTheme4View(getRootView());
        id_webview_layout = findViewById(R.id.id_webview_layout);
        customException = findViewById(R.id.app_custom_exception);

        //webview 默认给屏幕高度的一半
        int halfHeight = XPopupUtils.getScreenHeight(getContext()) / 2;
        Log.d(TAG, "onCreate: ---> 弹窗高度:" + halfHeight);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, halfHeight);
        id_webview_layout.setLayoutParams(params);

        FrameLayout.LayoutParams exceptionParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, halfHeight);
        customException.setLayoutParams(exceptionParams);

        // The WebView comes from a shared cache rather than being created here. The cast assumes
        // the cache hands out NestedScrollingBaseWebView instances.
        mWebView = CacheWebView.getInstance().getWebView(getContext());
        id_webview_layout.addView((NestedScrollingBaseWebView) mWebView);
        // Settings, cookies, clients and JS bridges are all set up before the first load. This way
        // the first page already gets the session cookie, the routing rules and the local_obj and
        // PCJSKit objects.
        initWebView();
        setListener();
        // Each real loadUrl in this class is preceded by the same call to JSHookAop.loadUrl.
        JSHookAop.loadUrl(mWebView, mUrl);
        mWebView.loadUrl(mUrl);
    }

    private void initWebView() {
        mLocationWebChromeClient = new LocationWebChromeClient((Activity) getContext()) {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true without using filePathCallback means file inputs on the page open
                // no chooser.
                return true;
            }
        };
        SensorsDataAPI.sharedInstance().showUpWebView(mWebView, false, true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setTextZoom(100);
        //支持页面缩小功能
        mWebView.getSettings().setLoadWithOverviewMode(true);
        //支持定位
        mWebView.getSettings().setGeolocationEnabled(true);
        //开启DOM缓存
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // Tapping reload on the error overlay reloads the current page. The next line starts with
        // the overlay hidden.
        customException.setClickReLoadListener(() -> mWebView.reload());
        customException.setVisible(false, false);
        //同步cookie
        mWebView.syncCookie(getContext(), mUrl);
        syncPangkuCookie();

    }

    // 登录后同步社区域名的 cookie
    public void syncPangkuCookie() {
        if (AccountUtils.isLogin()) {
            ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
                try {
                    Account mAccount = AccountUtils.getLoginAccount();
                    String sessionId = mAccount.getSessionId();
                    String userName = mAccount.getUsername();
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);
                    cookieManager.setCookie("http://community.example", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                    // mUrl is skipped when empty, since there is no URL to attach the cookie to.
                    if (!TextUtils.isEmpty(mUrl)) {
                        cookieManager.setCookie(mUrl, EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                    }

                    // 手机号形式的用户名不写入 cmu
                    Pattern p = Pattern.compile("^[1][0-9]{10}$");
                    // The pattern matches exactly 11 digits starting with 1. For example,
                    // "13800000000" leaves cmuName empty and writes "cmu=", while "abc" writes
                    // "cmu=abc".
                    Matcher m = p.matcher(userName);
                    String cmuName = "";
                    if (!m.find()) {
                        cmuName = userName;
                    }
                    cookieManager.setCookie("http://community.example/wx/s-app/ucenter", "cmu=" + cmuName);
                    cookieManager.flush();

                } catch (Exception e) {
                    // Any failure here is only logged; a null user name, for instance, makes
                    // matcher throw. The dialog keeps loading, just without these cookies.
                    Log.d("Cookie问题", "syncPangkuCookie10:---> e:" + e);
                }

            });
        }
    }

    private void setListener() {
        BaseWebViewClient baseWebViewClient = new BaseWebViewClient(((Activity) getContext())) {

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("WebDialog", "shouldOverrideUrlLoading url===" + url);

                if (url.equals("https://www1.portal.example/test/zt/halfprice/hp/html/index.html#/wallet?tpycjrrNum=1&hiddenShareBtn=1")) {
                    url = "https://www1.portal.example/test2/zt/halfprice/hp/html/index.html#/wallet?tpycjrrNum=1&hiddenShareBtn=1";
                }

                uri = Uri.parse(url);
                //跳转至品牌找车页
                if (url.contains("pcautobrowser://brand-serials/")) {
                    LogUtilKt.log("WebDialog-->跳转品牌找车页", url);
                    if (uri.getPath() != null) {
                        // For a path of "/123", every slash is removed, giving bid "123".
                        // brandName comes from the query and may be null.
                        String bid = uri.getPath().replace("/", "");
                        String brandName = uri.getQueryParameter("brandName");

                        NavigationActivityKt.navigate(BrandListFragment.class, BundleKt.bundleOf(new Pair("bid", bid), new Pair("name", brandName)));
                    }
                } else if (url.contains("pcautobrowser://serialOutline/")) {
                    Bundle bd = new Bundle();
                    // Everything after the prefix becomes the id, including any query string.
                    String serialId = url.replace("pcautobrowser://serialOutline/", "");
                    bd.putString("id", serialId);
                    bd.putString("pageFrom", "找车_热门推荐");
                    IntentUtils.startActivity(getContext(), CarSerialActivity.class, bd);

                } else if (url.contains("pcautobrowser://model/")) {
                    Log.i("WebDialog-->", "跳转车型页" + url);
                    // This local uri shadows the field for the model branch. Nothing is opened
                    // when the path yields an empty model ID.
                    Uri uri = Uri.parse(url);
                    if (uri.getPath() != null) {
                        String modelId = uri.getPath().replace("/", "");
                        String serialId = uri.getQueryParameter("serialId");
                        if (!TextUtils.isEmpty(modelId)) {
                            Bundle bd = new Bundle();
                            bd.putString("id", modelId);
                            bd.putString("carSerialId", serialId);
                            IntentUtils.startActivity(getContext(), CarModelActivity.class, bd);
                        }
                    }
                } else if (url.contains("pcautobrowser://city-list/")) {
                    // City-list and showNavigationBtns links are consumed with no action.
                    return true;
                } else if (url.startsWith("pcautobrowser://store-click/")) {
                    //金币商城
                    CreditActivity.gotoGoldCoinMallWithLoginCheck(url);
                    return true;
                } else if (url.startsWith("pcautobrowser://ad-close/")) {
                    // The ad-close scheme simply closes this popup.
                    dismiss();
                    return true;
                } else if (url.contains("pcaction://weixin-bind/")) {//微信绑定
                    Log.d("微信绑定", "shouldOverrideUrlLoading:---> 微信绑定:");
                    WebProtocol.weChatBind(mWebView);
                    return true;
                } else if (url.contains("pcaction://showNavigationBtns")) {
                    return true;
                } else if (url.startsWith("pcautobrowser://pclive_audienceRoom/")) {
                    LiveUrlParam urlParam = LiveRouters.getUrlParam(url);
                    if (urlParam != null) {
                        // The parsed room ID goes through checkRoomId before the live room opens.
                        // If parsing fails, the link is still consumed.
                        LiveRouters.startLiveRoom(LiveRouters.checkRoomId(String.valueOf(urlParam.roomID)), "弹窗");
                    }
                    return true;
                } else if (url.contains("pcaction://buyCarInfo_submit")) {
                    ToastUtils.show("询价成功");
                    Mofang.onExtEvent(getContext(), 6717, "event", null, 0, null, null, null);
                    // After a successful price inquiry, the code reports the event, posts
                    // CloseCurrentEvent on the event bus and closes the popup.
                    BusProvider.getEventBusInstance().post(new CloseCurrentEvent());
                    dismiss();
                    return true;

                } else if (url.startsWith("pcautobrowser://serial/")) {
                    String serialId = url.replace("pcautobrowser://serial/", "");
                    // An empty ID after the prefix is consumed without opening anything.
                    if (!TextUtils.isEmpty(serialId)) {
                        Bundle bd = new Bundle();
                        bd.putString("id", serialId);
                        bd.putString("pageFrom", "活动专题_直播");
                        IntentUtils.startActivity(getContext(), CarSerialActivity.class, bd);
                    }
                    return true;

                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    // The app tag and version are appended to web links. A URL without "?" gets
                    // "?FromPCapp=DALBELIA_INFO_ANDROID_<version>", and a URL that already has a
                    // query gets "&FromPCapp=...". The three listed patterns are dispatched
                    // unchanged.
                    if (!url.contains("?")) {
                        return AppUriJumpUtils.dispatchByUrl((Activity) getContext(), mWebView, url + "?FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName, 0);
                    } else if (url.contains("duiba.com.cn/autoLogin/autologin") ||
                            url.contains("https://convergenceplatform") ||
                            url.contains("wt.ictr.cn/t/ad2")) {
                        return AppUriJumpUtils.dispatchByUrl((Activity) getContext(), mWebView, url, 0);
                    } else {
                        return AppUriJumpUtils.dispatchByUrl((Activity) getContext(), mWebView, url + "&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName, 0);
                    }

                } else if (url.contains("pcautobrowser://readarticle")) {//回到首页
                    // This opens the main tab screen and finishes the host activity.
                    forwardActivity(getContext());
                    return true;

                } else {
                    // Any other scheme is left to AppUriJumpUtils. Its result decides whether the
                    // WebView loads the URL.
                    return AppUriJumpUtils.dispatchByUrl(((Activity) getContext()), mWebView, url, 0);
                }
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                request.getRequestHeaders();
                // The proxy may supply a response for the URL, for example local content. When it
                // returns null, the request goes through the default client path.
                WebResourceResponse web = WebViewInterceptRequestProxy.INSTANCE.getWebResourceResponse(request.getUrl().toString(), mWebView);

                if (web == null) {

                    return super.shouldInterceptRequest(view, request);
                }
                return web;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // Loads of about:blank are stopped at once, so they never show the loading overlay
                // or reset isError.
                if (url != null && url.contains("about:blank")) {
                    mWebView.stopLoading();
                    Log.d(TAG, "onPageStarted: ----> not load blank " + url);
                } else {
                    super.onPageStarted(webView, url, bitmap);
                    isError = false;
                    try {
                        if (!TextUtils.isEmpty(url)) {
                            // With showLoading=1 in the URL, the overlay is hidden, and the page
                            // is expected to show its own loading state. Any other value, no such
                            // parameter, or a parse exception shows the loading view.
                            if (URLUtils.getParams(url).containsKey("showLoading")) {
                                String showLoading = URLUtils.getParams(url).get("showLoading");
                                if (!TextUtils.isEmpty(showLoading) && "1".equals(showLoading)) {
                                    customException.setVisible(false, false);
                                } else {
                                    customException.loading();
                                }
                            } else {
                                customException.loading();
                            }

                        }
                    } catch (Exception e) {
                        customException.loading();
                    }
                }
            }

            @Override
            public void onPageFinished(final WebView webView, String url) {
                super.onPageFinished(webView, url);
                // After an error, the overlay set by onReceivedError stays visible and the WebView
                // stays invisible.
                if (!isError) {
                    mWebView.setVisibility(View.VISIBLE);
                    customException.setVisible(false, false);
                }

                if (!TextUtils.isEmpty(url) && url.contains("#/car-rank")) {
                    // Pages whose URL contains "#/car-rank" are nudged down by two pixels once
                    // loading finishes.
                    mWebView.scrollBy(0, 2);
                }
                // These scripts pass the page HTML to showSource on the local_obj and PCJSKit
                // objects registered in setListener. Each is run once through the hook and once as
                // a real load.
                JSHookAop.loadUrl(webView, "javascript:window.local_obj.showSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                webView.loadUrl("javascript:window.local_obj.showSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                JSHookAop.loadUrl(webView, "javascript:window.PCJSKit.showSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                webView.loadUrl("javascript:window.PCJSKit.showSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                JSHookAop.loadUrl(webView, "javascript:window.PCJSKit.showSource(document.documentElement.outerHTML)");
                webView.loadUrl("javascript:window.PCJSKit.showSource(document.documentElement.outerHTML)");
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.d("LocalH5Helper", "onReceivedError mUrl " + mUrl + " request url " + request.getUrl().toString());

                // A failure of the page in mUrl shows the network error view only for host-lookup
                // or connect errors. For any other request, that view appears only when the device
                // has no network. Other errors leave the page as it is.
                if (mUrl.equals(request.getUrl().toString())) {
                    if ((error != null) && ((error.getErrorCode() == ERROR_HOST_LOOKUP) || (error.getErrorCode() == ERROR_CONNECT))) {
                        Log.d("WebDialog-->", "请求出错dd" + error.getErrorCode() + "  " + error.getDescription());
                        mWebView.setVisibility(View.INVISIBLE);
                        isError = true;
                        customException.setNetworkException();
                        customException.setVisible(false, true);
                    }
                } else {
                    boolean isNetConnected = NetworkUtil.getInstance().isNetworkAvailable();
                    if (!isNetConnected) {
                        Log.d("LocalH5Helper", "network error");
                        mWebView.setVisibility(View.INVISIBLE);
                        isError = true;
                        customException.setNetworkException();
                        customException.setVisible(false, true);
                    }
                }

                // Every error with a non-null error object is tracked. ERROR_TIMEOUT is reported
                // as a load timeout and every other code as a load failure, with the code and
                // description in the detail field.
                if (error != null) {
                    try {
                        JSONObject mTrackJson = new JSONObject();
                        mTrackJson.put("dalbelia_is_online", true);
                        mTrackJson.put("dalbelia_page_name", LocalH5Helper.getLocalH5PageName(mUrl));
                        mTrackJson.put("dalbelia_is_success", false);
                        mTrackJson.put("dalbelia_fail_reason", error.getErrorCode() == ERROR_TIMEOUT ? "页面加载超时" : "页面加载失败");
                        mTrackJson.put("dalbelia_fail_detail", "code " + error.getErrorCode() + " description " + error.getDescription());
                        DogCat.INSTANCE.track("DalbeLiaPageSecondLoadingCount", mTrackJson);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception happens when track loading time");
                    }
                }

            }
        };
        mWebView.setWebViewClient(baseWebViewClient);
        mWebView.setWebChromeClient(mLocationWebChromeClient);
        // Returning true consumes long presses on unknown targets, links and text fields, so the
        // WebView's default long-press handling is skipped for them. Images and other hit types
        // return false and keep the default behavior.
        mWebView.setOnLongClickListener(v -> {
            WebView.HitTestResult result = mWebView.getHitTestResult();
            if (null == result) {
                return false;
            }
            int type = result.getType();
            return type == WebView.HitTestResult.UNKNOWN_TYPE ||
                    type == WebView.HitTestResult.SRC_ANCHOR_TYPE ||
                    type == WebView.HitTestResult.EDIT_TEXT_TYPE;
        });

        // Two separate AutoWebViewJsInterface instances are exposed under the names that the
        // showSource scripts in onPageFinished call.
        mWebView.addJavascriptInterface(new AutoWebViewJsInterface(getContext()), "local_obj");
        mWebView.addJavascriptInterface(new AutoWebViewJsInterface(getContext()), "PCJSKit");

        mWebView.addJavascriptInterface(new DealerWebJsInterface() {
            @JavascriptInterface
            @Override
            public void smallVideoItemClick(String data) {
                try {
                    // The page sends a JSON array of videos, and the first item decides the
                    // account passed on, while the whole list goes to the detail screen. An empty
                    // array throws at get(0), and that exception is caught and only printed.
                    ArrayList<LittleMineVideoInfo.VideoListBean> dataList = (ArrayList<LittleMineVideoInfo.VideoListBean>) JsonUtil.fromJson(data, new TypeToken<ArrayList<LittleMineVideoInfo.VideoListBean>>() {
                    }.getType());
                    LittleMineVideoInfo.VideoListBean bean = dataList.get(0);
                    if (bean != null) {
                        PocketLinkUtils.appToRecorderOtherVideoDetailActivity((Activity) getContext(), 0, bean.getRealAccountId(), String.valueOf(bean.getAccountType()), dataList);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "small_video_obj");
    }

    private void forwardActivity(Context context) {
        // This does nothing unless the context is an Activity. That activity is finished after the
        // main tab screen starts, with a custom transition.
        if (context != null && context instanceof Activity) {
            Intent mIntent = new Intent(context, DalbeliaMainTabActivity.class);
            context.startActivity(mIntent);
            ((Activity) context).finish();
            ((Activity) context).overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (mWebView != null) {
            // The WebView resumes each time the popup is shown. onDestroy pauses it and returns it
            // to CacheWebView, after which this dialog must not use mWebView again.
            mWebView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.onPause();
            CacheWebView.getInstance().onDetach(mWebView);
        }
    }

    @Override
    public void onClick(View v) {
        // The click is recorded for analytics before the popup closes.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must provide id_webview_layout and app_custom_exception, which onCreate
        // looks up.
        return R.layout.dialog_webview;
    }


}
