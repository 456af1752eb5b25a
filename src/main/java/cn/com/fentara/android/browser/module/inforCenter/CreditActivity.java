/*
 * Hosts a points mall in a WebView whose screen is built entirely in code: a navigation bar with
 * back, title, share icon and share tip sits above a frame that stacks the web view under a
 * loading and error overlay. onCreate reads the url, title and from extras, sets up the WebView,
 * copies the login session into a cookie and loads the page. The web view client sends some links
 * to native screens, task pages or app URI dispatch, and passes the rest to
 * shouldOverrideUrlByDuiba, which reads marker words in the URL to open, close or refresh pages. A
 * static stack of open instances lets one page close or flag the others, and a child returns a URL
 * to its parent with result code 100. Share data comes from page HTML through the "handler"
 * JavaScript bridge and from a remote share config, and static helpers route into the mall or the
 * task page, sending the user to login first when needed.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.common.PcAcManager;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.MetadataUtils;
import cn.com.fentara.android.browser.utils.NetworkManager;
import cn.com.fentara.android.browser.utils.PushStatusUtils;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.CommonWebViewClient;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.Map;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance joins activityStack in onCreate and leaves it through finishActivity or
 * finishUpActivity; an instance that returns early from onCreate is never pushed.
 */
public class CreditActivity extends BaseFragmentActivity {
    private static final String TAG = "CreditActivity";
    private LinearLayout mLinearLayout;
    private RelativeLayout mNavigationBar;
    private TextView mTitle;
    private TextView mBackView;
    private ImageView mShare;
    private TextView mShareTip;
    private BaseWebView mWebView;
    private String url;
    private String title;
    /**
     * onCreate appends this to the WebView user agent, after a space and a fixed tag, so the
     * loaded pages can see the client version.
     */
    public static final String VERSION = "1.0.7";
    /**
     * Static, so it is built from the first instance's default user agent and then reused
     * unchanged by every later instance in the process.
     */
    private static String ua;


    private CustomException mCustomException;
    /**
     * Shared by all instances: index 0 is the earliest page still open and the top is the newest,
     * which the back-to-root and refresh markers depend on.
     */
    private static Stack<CreditActivity> activityStack;
    /**
     * Set on the root instance by another instance; on its next onResume the root reloads the url
     * from its own launch intent instead of its current page.
     */
    private Boolean ifRefresh = false;
    /**
     * Set by setAllActivityDelayRefresh on the other instances; on its next onResume the current
     * page reloads once.
     */
    private Boolean delayRefresh = false;
    // 进入来源，决定返回时的处理方式
    private int from = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The url extra is required, title only seeds the navigation bar text, and from selects
        // the back behaviour in onBackClick, where 0 walks web history, 1 closes at once and any
        // other value makes back do nothing.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        from = getIntent().getIntExtra("from", 0);

        // With no url the page leaves through onBackPressed before it is pushed onto the stack or
        // builds any view.
        if (TextUtils.isEmpty(url)) {
            onBackPressed();
            return;
        }
        //判断登录账号是否已绑定
        if (FentaraBrowser.isDalbelia && FentaraBrowser.hadBind == 0 && AccountUtils.isPcLogin()) {
            //未绑定直接关闭页面
            finish();
            return;
        }
        // Created lazily by the first instance that gets past the early returns.
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // Pushed before any page loads so that markers handled for this page's links already see
        // this instance on the stack.
        activityStack.push(this);

        // initView creates mLinearLayout and the share and back views, so it has to run before
        // setContentView and before initListener attaches listeners to those views.
        initView();
        setContentView(mLinearLayout);
        initListener();
        final WebSettings settings = mWebView.getSettings();
        // Only the first instance builds the string, so a default user agent "X" becomes "X"
        // followed by the tag and VERSION, and later instances reuse that value without appending
        // again.
        if (ua == null) {
            ua = settings.getUserAgentString() + (" Duiba/" + VERSION);
        }
        settings.setUserAgentString(ua);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        // Web databases go into an app-private directory named database.
        settings.setDatabasePath(getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //分享链接解析
        mWebView.addJavascriptInterface(new Handler(), "handler");
        // Each received page title goes to onReceivedTitle, which may turn on sharing for lottery
        // pages and updates the navigation text.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                Log.d(TAG, "\u91d1\u5e01\u5546\u57ce\u6807\u9898 onReceivedTitle: " + title);
                CreditActivity.this.onReceivedTitle(title);
            }
        });
        // The checks in shouldOverrideUrlLoading run in order and the first match wins, so a topic
        // link never reaches the generic marker handling.
        mWebView.setWebViewClient(new CommonWebViewClient() {
            /**
             * 拦截页面内的链接跳转。
             *
             * @param view
             * @param url:跳转链接
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("金币商城", "shouldOverrideUrlLoading--->  url:" + url);
                // The share scheme is matched anywhere in the link and opens the native share
                // sheet instead of navigating.
                if (url.contains("pcaction://user-share")) {
                    gotoShareActivity();
                    return true;
                }
                //处理帖子等内部链接
                if (url.contains("http://m.carportal.example/bbs/topic-")) {
                    // The topic id is cut from the link using the topic prefix and the .html
                    // suffix as bounds, then passed to PostsActivity under the key id.
                    String topic_id = StringUtils.subIdString(url, "http://m.carportal.example/bbs/topic-", ".html");
                    Bundle mature_bd = new Bundle();
                    mature_bd.putString("id", topic_id);
                    IntentUtils.startActivity(view.getContext(), PostsActivity.class, mature_bd);
                    return true;
                } else if (url.contains("https://m.carportal.example/bbs/topic-")) {
                    String topic_id = StringUtils.subIdString(url, "https://m.carportal.example/bbs/topic-", ".html");
                    Bundle mature_bd = new Bundle();
                    mature_bd.putString("id", topic_id);
                    IntentUtils.startActivity(view.getContext(), PostsActivity.class, mature_bd);
                    return true;
                } else if (url.startsWith("pcautobrowser://gold-task") || url.startsWith("pcautobrowser://task-aggregation") || url.startsWith(Urls.TASK_AGGREGATION_PAGE_URL)) {
                    //现在所有金币任务跳转对接到H5中心
                    gotoGoldCoinTaskWithLoginCheck(url);
                    // Gold task and task aggregation links are not loaded here; the static helper
                    // opens the task page, after login if needed.
                    return true;
                } else if (AppUriJumpUtils.hasURI(url)) {
                    // 通过约定前缀，识别跳转
                    LibEnv.removeSession = false;
                    // The dispatcher's return value decides whether the WebView still loads the
                    // link itself.
                    return AppUriJumpUtils.dispatchByUrl(CreditActivity.this, mWebView, url, 0);
                }

                // All remaining links go through the marker handling, which claims http and https
                // links and lets other schemes fall back to the WebView.
                return shouldOverrideUrlByDuiba(view, url);
            }

            /**
             * 如果网络未连接或遇到网络缓冲超时，用户无法访问网页，此时会收到此回调。
             */
            @Override
            public void onReceivedError(
                    final WebView view
                    , final WebResourceRequest request
                    , final WebResourceError error){
                super.onReceivedError(view, request, error);
                Log.d("金币商城", "onReceivedError: ----> request:" + request);
                // Inside the client, url is the activity field, so the error overlay appears only
                // when the main frame fails while the web view is still on the page this activity
                // was opened with; failing subresources and later pages are ignored.
                if (request.isForMainFrame() && url != null && url.equals(view.getUrl())) {
                    //主页面加载失败
                    mCustomException.setNetworkException();
                }
            }

            /**
             * 页面开始加载时调用。
             *
             * @param view
             * @param url  : 加载链接
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            /**
             * 远程服务器通知httpError
             */
            @Override
            public void onReceivedHttpError(final WebView view,
                                            final WebResourceRequest request, final WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Log.d("金币商城", "onReceivedHttpError: ----> request:" + request);
                // HTTP error statuses use the same rule as network errors: main frame only, and
                // only on the activity's own url.
                if (request.isForMainFrame() && url != null && url.equals(view.getUrl())) {
                    //主页面加载失败
                    mCustomException.setNetworkException();
                }

            }

            /**
             * 页面加载完毕调用
             *
             * @param view
             * @param url
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                // Sends the page body HTML to Handler.show after every load, so the share title,
                // link, image and description always follow the page currently shown.
                JSHookAop.loadUrl(view,"javascript:window.handler.show(document.body.innerHTML);");
                view.loadUrl("javascript:window.handler.show(document.body.innerHTML);");
                super.onPageFinished(view, url);
                // Hides the loading overlay that onCreate showed before the first load.
                mCustomException.loaded();
                Log.d("金币商城", "onPageFinished: ----> url:" + url);
                if (!TextUtils.isEmpty(url)) {
                    url.contains("/orderConfirm");
                }
                // The order pay result page hides both share views; any other finished page
                // re-applies the share rules in enableShare.
                if (!TextUtils.isEmpty(url) && url.contains("duiba.com.cn/crecord/orderPayResult")) {
                    //兑换成功页面 隐藏分享icon
                    disableShare();
                } else {
                    enableShare();
                }
            }
        });
        // The session id is written as a cookie for the parent domain before the first load so the
        // mall page can see the signed-in user; a failure here is only printed and the page still
        // loads.
        try {
            //从登录初始化
            if (AccountUtils.isLogin()) {
                String sesionId = AccountUtils.getLoginAccount().getSessionId();
                // 编辑cookie完成登录信息共享
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                String cookieInfo = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sesionId
                        + ";Domain=.carportal.example;Path = /";
                cookieManager.setCookie(url, cookieInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("金币商城", "onCreate: ---->url:" + url);
        // The overlay stays in the loading state until onPageFinished calls loaded, or switches to
        // the error state from the error callbacks.
        mCustomException.loading();
        JSHookAop.loadUrl(mWebView,url);
        mWebView.loadUrl(url);
        //允许第三方cookie
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        // The share config request runs in the background, and its response may reveal the share
        // tip after the page has loaded.
        getShareConfig();
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        // The on-screen back button and the hardware back key both go through onBackClick, so they
        // follow the same from rules.
        mBackView.setOnClickListener(view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            onBackClick();
        });
        if (mShare != null) {
            mShare.setOnClickListener(view -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                gotoShareActivity();
            });
            // The share analytics event is sent once here, while the listeners are being set up,
            // rather than from the click handler.
            Mofang.onExtEvent(CreditActivity.this, Config.GOLD_MALL_SHARE, "event", "", 0, null, null, null);
        }
    }

    /**
     * With from 0 the web history is used first; when it is empty, or with from 1, the page sets
     * result code 99 and closes through finishActivity so that it also leaves activityStack.
     */
    private void onBackClick() {
        if (from == 0) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                Intent _dataIntent = new Intent();
                setResult(99, _dataIntent);
                finishActivity(CreditActivity.this);
            }
        } else if (from == 1) {
            setResult(99, new Intent());
            finishActivity(CreditActivity.this);
        }
    }

    /**
     * Mall pages share a fixed title and text with a link built from the current url; other pages
     * share only the metadata captured by Handler.show and refuse to share when its title or link
     * is missing.
     */
    private void gotoShareActivity() {
        MFSnsShareContent shareContent = new MFSnsShareContentDecoration(this);
        if (isGoldenCoinMarket()) {
            shareContent.setTitle("示例车讯积分商城好礼多多，快来参与兑换吧");
            // This local shareUrl shadows the field of the same name, so the mall branch never
            // uses the page metadata.
            String shareUrl = url;//保持当前链接
            // For a goods detail page, an appItemId of 42 in the current url produces an item
            // share link ending in appItemId=42; without that parameter, the current url is
            // appended to the mall redirect prefix instead.
            if (isGoodsDetail()) {
                Map<String, String> params = URLUtils.getParams(url);
                String appItemId = "";
                if (params.containsKey("appItemId")) {
                    appItemId = params.get("appItemId");
                }
                if (!TextUtils.isEmpty(appItemId)) {
                    shareUrl = "https://activity-6.m.duiba.com.cn/activityShare/item?appKey=YOUR_DUIBA_APP_KEY&appItemId=" + appItemId;
                } else {
                    shareUrl = Urls.GOLDEN_COIN_MARKET_REDIRECT_URL + url;
                }
            }
            shareContent.setUrl(shareUrl);
            shareContent.setWapUrl(shareUrl);
            shareContent.setContent("示例车讯积分商城好礼多多，快来参与兑换吧");
            shareContent.setHideContent(" #示例车讯客户端#" + shareUrl + "，下载链接：http://www1.carportal.example/mobile/download.html");
            shareContent.setQqWeiboHideContent(shareUrl + " #示例车讯客户端#，下载链接：http://www1.carportal.example/mobile/download.html");
            shareContent.setImage("https://www1.carportal.example/images/20241011/shangcheng/share_duiba_pic.png");
            shareContent.setDescription("  ");

            // A copy is made because the anonymous listener below can only capture an effectively
            // final local.
            String finalShareUrl = shareUrl;
            MFSnsService.shareOri(this, shareContent, null, new MFSnsShareAdapterListener("金币商城", shareUrl) {
                @Override
                public void onSucceeded(Context context) {
                    // After a successful share the session cookie is set again for the shared
                    // link, and the page's appShare() is called so the page can credit the share.
                    if (AccountUtils.isLogin()) {
                        String sesionId = AccountUtils.getLoginAccount().getSessionId();
                        // 编辑cookie完成登录信息共享
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.setAcceptCookie(true);
                        String cookieInfo = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sesionId
                                + ";Domain=.carportal.example;Path = /";
                        cookieManager.setCookie(finalShareUrl, cookieInfo);
                    }
                    //分享成功增加积分
                    JSHookAop.loadUrl(mWebView,"javascript:appShare();");
                    mWebView.loadUrl("javascript:appShare();");
                    super.onSucceeded(context);
                }
            }, null, null);
            return;
        } else {
            // These are the fields written by Handler.show on the JavaScript thread; after a page
            // with no metadata they are null, which counts as empty here.
            if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareUrl)) {
                ToastUtils.show("不支持分享", Toast.LENGTH_SHORT);
                return;
            }
            shareContent.setTitle(shareTitle);
            shareContent.setUrl(shareUrl);
            shareContent.setWapUrl(shareUrl);
            shareContent.setContent(shareTitle);
            shareContent.setHideContent(" #示例车讯客户端#" + shareUrl + "，下载链接：http://www1.carportal.example/mobile/download.html");
            shareContent.setQqWeiboHideContent(shareUrl + " #示例车讯客户端#，下载链接：http://www1.carportal.example/mobile/download.html");
            // Uses the page's own image when it gave one, otherwise a fixed default share image.
            if (!TextUtils.isEmpty(shareThumbnail)) {
                shareContent.setImage(shareThumbnail);
            } else {
                shareContent.setImage("https://www1.carportal.example/images/wap112/share2.png");
            }
            shareContent.setDescription(shareSubtitle);
            MFSnsService.shareOri(this, shareContent, new MFSnsShareAdapterListener() {
                @Override
                public void onSucceeded(Context context) {
                    if (AccountUtils.isLogin()) {
                        String sesionId = AccountUtils.getLoginAccount().getSessionId();
                        // 编辑cookie完成登录信息共享
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.setAcceptCookie(true);
                        String cookieInfo = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sesionId
                                + ";Domain=.carportal.example;Path = /";
                        // Unlike the mall branch, the cookie here goes to the activity's current
                        // url and not to the shared link.
                        cookieManager.setCookie(CreditActivity.this.url, cookieInfo);
                    }
                    //分享成功增加积分
                    JSHookAop.loadUrl(mWebView,"javascript:appShare();");
                    mWebView.loadUrl("javascript:appShare();");
                    super.onSucceeded(context);
                }
            });
        }

    }

    /**
     * The layout is a vertical root holding a 50dp navigation bar and then a frame; the overlay is
     * added to the frame after the web view, so it draws on top of it.
     */
    private void initView() {
        mLinearLayout = new LinearLayout(this);
        mLinearLayout.setBackgroundColor(Color.GRAY);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLinearLayout.setLayoutParams(params);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);

        // dip2px turns 50dp into pixels, for example 150 at a density of 3.0.
        final int navigationHeight = dip2px(CreditActivity.this, 50);
        initNavigationBar();
        LinearLayout.LayoutParams navParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, navigationHeight);
        mLinearLayout.addView(mNavigationBar, navParams);
        initWebView();

        FrameLayout layout = new FrameLayout(this);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(mWebView);
        // mCustomException is only assigned here, and the client callbacks and onCreate call it,
        // so initView must run before any page loads.
        final CustomException customException = new CustomException(this);
        ViewGroup.LayoutParams par = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(par);
        this.mCustomException = customException;
        layout.addView(customException);
        mLinearLayout.addView(layout);
    }

    private void initNavigationBar() {
        // Every size is given in dp and turned into pixels once through dip2px.
        final int maxWidth = dip2px(this, 200);
        final int paddingVal = dip2px(this, 20);
        final int tipMarginRight = dip2px(this, 32);
        final int tipPaddingValHorizontal = dip2px(this, 10);
        final int tipPaddingValHorizontal2 = dip2px(this, 6);
        final int tipMarginTop = dip2px(this, 4);
        final float tipPaddingValVertical = dip2px(this, 2.5f);

        mNavigationBar = new RelativeLayout(this);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, paddingVal);
        mNavigationBar.setLayoutParams(params);
        mNavigationBar.setBackgroundResource(R.color.background_color_dark);

        mTitle = new TextView(this);
        mTitle.setMaxWidth(maxWidth);
        mTitle.setLines(1);
        mTitle.setTextSize(17);
        mTitle.setText(title);
        mNavigationBar.addView(mTitle);
        // The cast works because addView without explicit params gives the child the parent's
        // default RelativeLayout.LayoutParams, which are then edited in place.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitle.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        mBackView = new TextView(this);
        mBackView.setTextSize(20);
        mBackView.setGravity(Gravity.CENTER_VERTICAL);
        mBackView.setText("");
        Drawable ic_back = ResourcesCompat.getDrawable(getResources(), cn.com.fentara.video.R.drawable.ic_back, getTheme());
        // When the drawable cannot be loaded, the back view stays an empty text view with no icon
        // and no padding.
        if (ic_back != null) {
            ic_back.setBounds(0, 0, ic_back.getMinimumWidth(), ic_back.getMinimumHeight());
            mBackView.setCompoundDrawables(ic_back, null, null, null);
            mBackView.setCompoundDrawablePadding(tipPaddingValHorizontal);
            mBackView.setPadding(tipPaddingValHorizontal, 0, 0, 0);
        }
        RelativeLayout.LayoutParams back_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        back_params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        back_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        back_params.setMargins(tipPaddingValHorizontal, 0, 0, 0);
        mNavigationBar.addView(mBackView, back_params);

        mShare = new ImageView(this);
        mShare.setImageResource(R.drawable.ic_car_share);
        mNavigationBar.addView(mShare);
        // 分享按钮仅在金币商城页面可见
        RelativeLayout.LayoutParams pcShareParam = (RelativeLayout.LayoutParams) mShare.getLayoutParams();
        pcShareParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        pcShareParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        pcShareParam.setMargins(0, 0, tipPaddingValHorizontal, 0);
        mShare.setPadding(tipPaddingValHorizontal, 0, tipPaddingValHorizontal, 0);
        // Initial visibility depends only on the launch url; onReceivedTitle, enableShare and
        // disableShare change it as pages load.
        mShare.setVisibility(isGoldenCoinMarket() ? View.VISIBLE : View.GONE);
        mShare.setClickable(false);

        mShareTip = new TextView(this);
        mShareTip.setLines(1);
        mShareTip.setTextSize(10);
        mShareTip.setTextColor(getResources().getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_white_FFFFFF, getTheme()));
        mShareTip.setBackgroundResource(R.drawable.golden_coin_market_share_bg);
        mNavigationBar.addView(mShareTip);
        RelativeLayout.LayoutParams pcTip = (RelativeLayout.LayoutParams) mShareTip.getLayoutParams();
        pcTip.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        pcTip.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        pcTip.setMargins(0, tipMarginTop, tipMarginRight, 0);
        mShareTip.setPadding(tipPaddingValHorizontal2, (int) tipPaddingValVertical, tipPaddingValHorizontal2, (int) tipPaddingValVertical);
        // The tip stays hidden until the share config response or enableShare decides to show it.
        mShareTip.setVisibility(View.GONE);
    }

    private void initWebView() {
        mWebView = new BaseWebView(this);
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A title containing the lottery word is stored and makes the share icon visible and
     * clickable; the navigation text is replaced by every received title unless the stored title
     * is exactly the mall name, in which case the launch title stays.
     */
    private void onReceivedTitle(String title) {
        if (title.contains("抽奖")) {
            this.title = title;
            mShare.setVisibility(View.VISIBLE);//为了在抽奖状态能够分享
            mShare.setClickable(true);
        }
        if (TextUtils.isEmpty(this.title) || !"金币商城".equals(this.title)) {
            mTitle.setText(title);
            mTitle.setTextSize(17);
        }

    }

    /**
     * Returns true when the link was handled here, including links it loads itself. The marker
     * words are checked in an order where a longer marker is tested before a shorter one it
     * contains, so dbbackrootrefresh is tested before dbbackroot and dbbackroot before dbback.
     */
    private boolean shouldOverrideUrlByDuiba(WebView webView, String url) {
        Uri uri = Uri.parse(url);
        // A link equal to the activity's url is loaded again in the same web view rather than
        // handed back to the WebView.
        if (this.url.equals(url)) {
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
            return true;
        }
        // Phone links open the dialer with the number already filled in.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent("android.intent.action.DIAL", uri);
            startActivity(intent);
            return true;
        }

        if (url.startsWith("http://") || url.startsWith("https://")) {
            // The share and login client paths are claimed and dropped, so the web view does not
            // navigate to them.
            if ("/client/dbshare".equals(uri.getPath())) {
                return true;
            }

            if ("/client/dblogin".equals(uri.getPath())) {
                return true;
            }

            // Opens a new instance of this class on the link with the marker replaced by "none"; a
            // result code of 100 from that child makes onActivityResult here load the url it
            // returns.
            if (url.contains("dbnewopen")) {
                final Intent mIntent = new Intent();
                mIntent.setClass(this, getClass());
                mIntent.putExtra("url", url.replace("dbnewopen", "none"));
                startActivityForResult(mIntent, 100);
            } else if (url.contains("dbbackrefresh")) {
                String toRefreshUrl = url.replace("dbbackrefresh", "none");
                final Intent mIntent = new Intent();
                mIntent.putExtra("url", toRefreshUrl);
                this.setResult(100, mIntent);
                finishActivity(CreditActivity.this);
            } else if (url.contains("dbbackrootrefresh")) {
                String toRefreshUrl = url.replace("dbbackrootrefresh", "none");
                // When this is the only instance it just closes; otherwise the root is flagged to
                // reload its launch url and every instance above it is finished.
                if (activityStack.size() == 1) {
                    finishActivity(CreditActivity.this);
                } else {
                    activityStack.get(0).ifRefresh = true;
                    finishUpActivity();
                }
            } else if (url.contains("dbbackroot")) {
                // Same stack rule as the refresh variant, but the root is not flagged to reload.
                if (activityStack.size() == 1) {
                    finishActivity(CreditActivity.this);
                } else {
                    finishUpActivity();
                }
            } else if (url.contains("dbback")) {
                finishActivity(CreditActivity.this);
            } else if (url.endsWith(".apk") || url.contains(".apk?")) {
                final Intent mIntent = new Intent("android.intent.action.VIEW", uri);
                startActivity(mIntent);
                return true;
            } else {
                // When an auto-login link is loaded while other instances are open, they are
                // flagged to reload on resume so they pick up the new session.
                if (url.contains("autologin") && activityStack.size() > 1) {
                    setAllActivityDelayRefresh();
                }
                JSHookAop.loadUrl(webView,url);
                webView.loadUrl(url);
            }
        } else {
            // Returning false lets the WebView handle any other scheme itself.
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 carries a url; it replaces this.url, and ifRefresh is cleared
        // because onActivityResult runs before onResume, which would otherwise reload the launch
        // url over it.
        if (resultCode == 100) {
            if (data.getStringExtra("url") != null) {
                url = data.getStringExtra("url");
                JSHookAop.loadUrl(mWebView,url);
                mWebView.loadUrl(url);
                ifRefresh = false;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On resume, ifRefresh wins first, then delayRefresh; when neither is set, the page's
        // onDBNewOpenBack hook is called if the page defines one.
        if (ifRefresh) {
            // This local shadows the field, and the field is reset to the launch url so the share
            // and mall checks follow the reloaded page.
            String url = getIntent().getStringExtra("url");
            this.url = url;
            JSHookAop.loadUrl(mWebView,url);
            mWebView.loadUrl(url);
            ifRefresh = false;
        } else {
            if (delayRefresh) {
                mWebView.reload();
                delayRefresh = false;
            } else {
                mWebView.evaluateJavascript("if(window.onDBNewOpenBack){onDBNewOpenBack()}", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        }

        // A page-view analytics event is sent on every resume.
        Mofang.onExtEvent(this, 10818, "page", null, 0, null, null, null);
        //打开页面弹推送
        if (isGoldenCoinMainPage() && !SerializeUtils.getTempBoolean("credit_exchange_push_popup_showed")) {
            //没开推送就弹推送
            if (!PushStatusUtils.isNotificationEnabled()) {
                // It is posted 2 seconds later on the main handler; showPushPopUp checks the
                // notification state and finishing state again when it runs.
                ContextHelper.gMainHandler.postDelayed(this::showPushPopUp, 2000);//延迟展示
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the system never finishes the activity
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pops size minus one entries and finishes each, which always leaves the bottom instance; with
     * 4 open it closes the top 3, including this one, and with 1 open it does nothing.
     */
    public void finishUpActivity() {
        int size = activityStack.size();
        for (int i = 0; i < size - 1; i++) {
            activityStack.pop().finish();
        }
    }

    /**
     * Removes the activity from the shared stack before finishing it, so the size checks in the
     * marker handling stay accurate.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Flags every instance except the caller, so the caller is not reloaded, because it is already
     * loading the new link.
     */
    public void setAllActivityDelayRefresh() {
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (activityStack.get(i) != this) {
                activityStack.get(i).delayRefresh = true;
            }
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, for example 2.5dp at a density
     * of 1.5 gives 3.75 plus 0.5, which becomes 4.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The record, pay result, login and auto-login pages are excluded first; after that, a url
     * that contains one of the mall's index or mobile paths counts as a mall page, and an empty
     * url never does.
     */
    private boolean isGoldenCoinMarket() {
        return !TextUtils.isEmpty(url) && (!url.contains("m.duiba.com.cn/crecord/record")
                && !url.contains("duiba.com.cn/crecord/orderPayResult")
                && !url.contains("club.carportal.example/appapi/duiba/login.do")
                && !url.contains("duiba.com.cn/autoLogin/autologin")
                && (url.contains("m.duiba.com.cn/chome/index")
                || url.contains("m.duiba.com.cn/mobile/appItemDetail?appItemId")
                || url.contains("m.duiba.com.cn/mobile")
                || url.contains("club.carportal.example/appapi/duiba/login.do")));
    }

    /**
     * 商品详情
     *
     * @return
     */
    private boolean isGoodsDetail() {
        // Matches both forms of the goods detail path that carry appItemId; gotoShareActivity uses
        // this to build the item share link.
        return !TextUtils.isEmpty(url) &&
                (url.contains("/mobile/appItemDetail?appItemId") || url.contains("/mobile/detail?appItemId"));
    }

    /**
     * 只有兑换商城主页
     *
     * @return
     */
    private boolean isGoldenCoinMainPage() {
        // Matches only the login and auto-login entry urls, which isGoldenCoinMarket excludes, so
        // the two checks are never true for the same url.
        return !TextUtils.isEmpty(url) && (url.contains("club.carportal.example/appapi/duiba/login.do") || url.contains("duiba.com.cn/autoLogin/autologin"));
    }

    /*
     H5 TDK 分享配置
     */
    private boolean showShareConfig = false;
    private String shareText;

    /**
     * With no network no request is made, and the tip keeps the visibility it already has.
     */
    private void getShareConfig() {
        if (NetworkManager.getInstance().isNetworkAvailable()) {
            HttpManager.getInstance().asyncRequest(Urls.GOLDEN_COIN_MARKET_SHARE_CONFIG, new AliLogRequestCallback(Urls.GOLDEN_COIN_MARKET_SHARE_CONFIG) {
                @Override
                public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
                    // An empty body leaves the current flags and tip untouched.
                    if (TextUtils.isEmpty(pcResponse.getResponse())) {
                        return;
                    }

                    try {
                        JSONObject object = new JSONObject(pcResponse.getResponse());
                        showShareConfig = object.optBoolean("show", false);
                        shareText = object.optString("text", "");
                        // The tip is shown only when the config enables it, gives non-empty text
                        // and the current url is a mall page; otherwise it becomes INVISIBLE,
                        // which keeps its place in the bar.
                        if (showShareConfig && !TextUtils.isEmpty(shareText) && isGoldenCoinMarket()) {
                            if (mShareTip != null) {
                                mShareTip.setText(shareText);
                                mShareTip.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (mShareTip != null) {
                                mShareTip.setVisibility(View.INVISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int i, Exception e) {
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    return null;
                }

            }, Urls.FEEDBACK_HELP_TIPS);
        }
    }

    /*
     H5 分享配置 后加
     */
    private String shareTitle;
    private String shareThumbnail;
    private String shareSubtitle;
    private String shareUrl;

    /**
     * Exposed to the page as window.handler; WebView calls its methods on its own JavaScript
     * thread, while gotoShareActivity reads the same fields on the main thread.
     */
    class Handler {

        @JavascriptInterface
        public void show(String html) {
            MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(html);
            // Empty or unparsed metadata clears all four fields, so sharing from a page that is
            // not a mall page is then refused with a toast.
            if (metadata != null && metadata.size() > 0) {
                shareTitle = metadata.getString("title", "");
                shareUrl = metadata.getString("link", "");
                shareThumbnail = metadata.getString("imgUrl", "");
                shareSubtitle = metadata.getString("desc", "");
            } else {
                shareTitle = null;
                shareUrl = null;
                shareThumbnail = null;
                shareSubtitle = null;
            }
        }
    }

    /**
     * 隐藏分享
     */
    private void disableShare() {
        // INVISIBLE hides both views but keeps their space in the navigation bar.
        if (mShareTip != null) {
            mShareTip.setVisibility(View.INVISIBLE);
        }
        if (mShare != null) {
            mShare.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 页面加载完成后显示分享
     */
    private void enableShare() {
        // Unlike disableShare, this method never hides anything: it only shows the tip when the
        // config allows it and shows the icon on mall pages.
        if (showShareConfig && !TextUtils.isEmpty(shareText) && isGoldenCoinMarket()) {
            if (mShareTip != null) {
                mShareTip.setText(shareText);
                mShareTip.setVisibility(View.VISIBLE);
            }
        }

        if (isGoldenCoinMarket()) {
            if (mShare != null) {
                mShare.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showPushPopUp() {
        // Rechecked because 2 seconds have passed since the call was scheduled, and the user may
        // have enabled notifications or left the page.
        if (PushStatusUtils.isNotificationEnabled() || isFinishing()) {
            return;
        }
        new XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnTouchOutside(true).autoFocusEditText(false).borderRadius(0).enableDrag(false).setPopupCallback(new SimpleCallback() {
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
            }
        }).asCustom(new CreditExchangeSuccessPopup(this)).show();
        // The flag is cached only after the popup is shown, so an early return above lets a later
        // resume schedule it again.
        SerializeUtils.cacheTempBoolean("credit_exchange_push_popup_showed", true);
    }

    /**
     * Built like showPushPopUp but with a custom shadow colour and the tips popup, and it records
     * no flag.
     */
    private void showTipsPopUp() {
        if (isFinishing()) {
            return;
        }
        new XPopup.Builder(this).shadowBgColor(Integer.MIN_VALUE).isDestroyOnDismiss(true).dismissOnTouchOutside(true).autoFocusEditText(false).borderRadius(0).enableDrag(false).setPopupCallback(new SimpleCallback() {
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
            }
        }).asCustom(new CreditExchangeTipsPopup(this)).show();
    }

    /**
     * Starts from the current foreground activity. A signed-in account that still needs binding
     * goes to the validation screen with request code 112, any other signed-in account is
     * dispatched directly, and a user who is not signed in goes to login with CreditActivity as
     * the target.
     */
    public static void gotoGoldCoinMallWithLoginCheck(final String url) {
        Activity activity = PcAcManager.getInstance().getCurrentActivity();
        if (AccountUtils.isLogin()) {
            if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin()) {//汽车版&未绑定
                //没绑定直接走去绑定逻辑
                Intent intent1 = new Intent(activity, PostValidateActivity.class);
                intent1.putExtra("class", CreditActivity.class);
                activity.startActivityForResult(intent1, 112);
            } else {
                AppUriJumpUtils.dispatchByUrl(activity, null, url, 0);
            }
        } else {
            //去登录
            Bundle bundle = new Bundle();
            // A store-click link carries its target page in the uri query parameter; when that is
            // missing, or for any other link, the mall main url is used.
            if (url.startsWith("pcautobrowser://store-click/")) {
                Uri targetUri = Uri.parse(url);
                String uri = targetUri.getQueryParameter("uri");
                if (!TextUtils.isEmpty(uri)) {
                    bundle.putString("url", uri);
                } else {
                    bundle.putString("url", Urls.GOLDEN_COIN_MARKET_MAIN_URL);
                }
            } else {
                bundle.putString("url", Urls.GOLDEN_COIN_MARKET_MAIN_URL);
            }

            IntentUtils.startLoginActivity(activity, CreditActivity.class, bundle);
        }
    }

    /**
     * 现在所有的任务中心都在H5  不同的是url参数不同而已
     * 金币任务跳登录
     *
     * @param targetUrl
     */
    public static void gotoGoldCoinTaskWithLoginCheck(String targetUrl) {
        // Signed-in users are dispatched straight to the link; otherwise the task page url is
        // built here and opened after login.
        Activity activity = PcAcManager.getInstance().getCurrentActivity();
        if (AccountUtils.isLogin()) {
            AppUriJumpUtils.dispatchByUrl(activity, null, targetUrl, 0);
        } else {
            int safeTopHeight = ScreenUtil.getStatusBarHeightDp(activity);
            // The page is given a safe height of the status bar height in dp plus 9, for example
            // 24 becomes 33.
            int targetSafeTopHeight = safeTopHeight + 9;

            //去登录
            Bundle bundle = new Bundle();
            UrlBuilder.ParamsBuilder urlBuilder = UrlBuilder.url(Urls.TASK_AGGREGATION_PAGE_URL).param("safeHeight", targetSafeTopHeight);
            // For gold-task and task-aggregation links, a taskId query value is carried into the
            // task page url so that after login the user lands on that task.
            if (targetUrl.startsWith("pcautobrowser://gold-task") || targetUrl.startsWith("pcautobrowser://task-aggregation")) {
                Uri targetUri = Uri.parse(targetUrl);
                String taskId = targetUri.getQueryParameter("taskId");
                //登陆完成需要跳转到具体任务上
                Log.d(TAG, "dispatchByUrl: taskId--->" + taskId);
                if (!TextUtils.isEmpty(taskId)) {
                    urlBuilder.param("taskId", taskId);
                }
            }

            bundle.putString("url", urlBuilder.build());
            // The target page is opened without its native title bar, and the title extra is still
            // passed in the bundle.
            bundle.putBoolean("isHideTitle", true);
            bundle.putString("title", "签到");

            // Login returns to MineWebViewActivity rather than this activity, since the task page
            // is a separate web screen.
            IntentUtils.startLoginActivity(activity, MineWebViewActivity.class, bundle);
        }
    }
}
