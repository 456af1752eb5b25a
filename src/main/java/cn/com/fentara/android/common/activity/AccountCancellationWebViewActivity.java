/*
 * Shows a web page from the launch intent's "url" extra and steers its navigation: app schemes,
 * login, logout and the cancellation-finished signal go to native screens or actions instead of
 * loading. onCreate calls initParams, initView, initUrl, initWebView and setListener in that
 * order, because each step reads fields an earlier one set, mainly mUrl and isActivity. Pages send
 * their HTML and share data back through one bridge class registered under two names, and
 * showWeibo builds the share dialog from it. A pending login callback is kept in functionName and
 * carried out after login returns. A settings observer sets the requested orientation until
 * onDestroy.
 */
package cn.com.fentara.android.common.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.FeedBackFAQActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.information.ArticleGestureService;
import cn.com.fentara.android.browser.module.library.expert.ExpertSubjectActivity;
import cn.com.fentara.android.browser.module.library.findcar.FindCarResultActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.search.ui.SearchSerialActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.MetadataUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.browser.utils.UriUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户注销内容页面
 */

@SuppressLint("NewApi")
public class AccountCancellationWebViewActivity extends Activity {

    /**
     * WebView
     */
    private BaseWebView mWebView;
    /**
     * Banner信息
     */
    private RelativeLayout mBanner;
    /**
     * 标题
     */
    private TextView mTitleTv;
    /**
     * 标题旁边图片
     */
    private ImageView mTitleImageView;
    /**
     * 返回按钮
     */
    private ViewGroup mBackImageView;
    /**
     * 分享按钮
     */
    private ImageView mShareImageView;
    /**
     * 顶部论坛意见反馈
     */
    private TextView mTopFeedbackTextView;
    /**
     * 异常View
     */
    private CustomException customException;
    /**
     * WebView Load Url加载的Url
     */
    private String mUrl;
    /**
     * 是否是广告页内容
     */
    private boolean isAdFrom = false;
    /**
     * 页面title
     */
    private String title;
    /**
     * 从界面传递到shareGrid的imgUrl
     */
    private String imageUrl = "";

    /**
     * Taken from the "notification" extra. When it is non-empty and Env.appRunning is false, the
     * back button opens the main tab screen instead of only going back.
     */
    private String mofangId;

    /**
     * 是否显示分享按钮  ；1隐藏，0正常图标
     */
    private int hiddenShareBtn;
    /**
     * 判断是否是活动的webview
     */
    private boolean isActivity = false;
    /**
     * 活动webview动态传过来展示的描述
     */
    private String contentActivity = "";
    /**
     * 活动webview动态传过来分享的Url
     */
    private String urlActivity = "";
    /**
     * 活动webview动态传过来展示的title
     */
    private String titleActivity = "";

    /**
     * Raw JSON string that the page sends through updateShareInfo. parseShareData reads it just
     * before sharing, so its values replace those that showSource took from the page HTML.
     */
    private String shareDatas;

    /**
     * 记录加载失败状态
     */
    private boolean isError;

    /**
     * Optional extra. ScreenObserver reads only its orientation, and only while system auto-rotate
     * is on. When it is null, no orientation is requested in that case.
     */
    private PullScreenWebView.PullScreenParam adParam;

    /**
     * Static, so it is shared by every instance. ScreenObserver overwrites it with adParam's
     * orientation each time it reacts to a change.
     */
    private static int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * Updated in onConfigurationChanged. ScreenObserver locks the screen to this value when
     * auto-rotate is off.
     */
    private int currentOrientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Registered in initParams and unregistered in onDestroy, so its lifetime matches the
     * activity's.
     */
    private ScreenObserver screenObserver;

    /**
     * Name of the page callback to run after login: "load" reloads the page, and any other value
     * is called as a JavaScript function. An empty string means nothing is pending. onResume
     * clears it after use, so each callback runs once.
     */
    private String functionName = "";

    private int type;

    /**
     * Set to true the first time the page reports its source through showSource. Until then
     * shareWeibo does nothing, so share taps and page share requests before that point have no
     * effect.
     */
    private boolean isShare;

    /**
     * Built in initWebView with the fling listener declared further down.
     */
    private GestureDetector mDetector;

    private static final String TAG = "AccountCancellationWebViewActivity";

    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pullscreen_webview_layout);
        // initParams must come first, because initView and initUrl both read the mUrl it fills in.
        // initUrl must run before initWebView so cookies are synced for the final URL. setListener
        // comes last because it also starts the first load.
        initParams();
        initView();
        initUrl();
        initWebView();
        setListener();
    }

    private void setListener() {
        // Every interception returns true so the WebView does not try to load the custom-scheme or
        // login URL itself. URLs that match none of the cases fall through to the generic dispatch
        // at the end.
        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Login page while logged out: the load is cancelled and the login screen opens
                // with callback "load", so the whole page reloads after login. When already logged
                // in, the else branch is skipped and the URL goes to the generic dispatch below.
                if (url.contains("/my/passport/login.jsp")
                        || url.startsWith("/my/passport/login.jsp")) {
                    if (!AccountUtils.isLogin(getApplicationContext())) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("callback", "load");
                        functionName = "load";
                        IntentUtils.startActivityForResult(
                                AccountCancellationWebViewActivity.this, LoginActivity.class, mBundle,
                                200);
                        return true;
                    }
                } else {
                    if (url.contains("/passport3/passport/logout_b.jsp")
                            || url.contains("/passport3/passport/logout_b.jsp")) {
                        // Logout page: clears the local login, steps the WebView back off the
                        // logout URL, then opens login with request code 200, which
                        // onActivityResult handles.
                        AccountUtils.isOut = 1;
                        AccountUtils.loginOut(getApplicationContext());
                        mWebView.goBack();
                        Bundle mBundle = new Bundle();
                        IntentUtils.startActivityForResult(AccountCancellationWebViewActivity.this,
                                LoginActivity.class, mBundle, 200);
                        return true;
                    }
                    // Signal that cancellation finished: logs out only if a login is still
                    // present, then closes this screen in either case.
                    if (url.contains("pcaction://writeoutSuccess")) {
                        if (AccountUtils.isLogin(AccountCancellationWebViewActivity.this)) {
                            AccountUtils.isOut = 1;
                            AccountUtils.loginOut(AccountCancellationWebViewActivity.this);
                        }
                        finish();
                        return true;
                    }
                    if (url.startsWith("pcautobrowser://user-search-more-serial")) {
                        // Example: a URL whose path is "/123" and which has brandName=X gives id
                        // "123", isBrand true and name X. Without brandName, factoryName is passed
                        // instead. The path, with its slashes removed, must be all digits, or
                        // Integer.valueOf throws.
                        Uri ur = Uri.parse(url);
                        Bundle bundle = new Bundle();
                        String id = ur.getPath().replace("/", "");
                        if (!TextUtils.isEmpty(ur.getQueryParameter("brandName"))) {
                            bundle.putBoolean("isBrand", true);
                            bundle.putString("name", ur.getQueryParameter("brandName"));
                        } else {
                            bundle.putBoolean("isBrand", false);
                            bundle.putString("name", ur.getQueryParameter("factoryName"));
                        }
                        bundle.putInt("id", Integer.valueOf(id));
                        IntentUtils.startActivity(AccountCancellationWebViewActivity.this,
                                SearchSerialActivity.class,
                                bundle);
                        return true;
                    }
                    // A share request from the page behaves like a tap on the share button.
                    if (view != null && url.contains("pcaction://user-share")) {
                        shareWeibo();
                        return true;
                    }

                    // pcaction://user-login/?callback=appCallback
                    if (view != null && url.contains("pcaction://user-login/?callback=appCallback")) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("callback", "appCallback");
                        functionName = "appCallback";
                        IntentUtils.startActivityForResult(AccountCancellationWebViewActivity.this,
                                LoginActivity.class,
                                mBundle, 200);
                        return true;
                    }
                    // 支付宝
                    if (url.startsWith("alipays://platformapi/startapp")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.show(AccountCancellationWebViewActivity.this, "请先安装支付宝", 0);
                        }
                        return true;
                    }
                    //findCar_result
                    if (url.startsWith("pcautobrowser://findCar_result")) {
                        // Copies every query parameter of the scheme URL onto a URL built from an
                        // empty base and passes the result to the result screen as "searchUrl".
                        Uri ur = Uri.parse(url);
                        UrlBuilder.ParamsBuilder params = UrlBuilder.url("");
                        for (String queryKey : ur.getQueryParameterNames()) {
                            params.param(queryKey, ur.getQueryParameter(queryKey));
                        }
                        Intent mIntent = new Intent(AccountCancellationWebViewActivity.this,
                                FindCarResultActivity.class);
                        mIntent.putExtra("resultTotal", "resultTotal");
                        mIntent.putExtra("searchUrl", params.build());
                        IntentUtils.startActivity(AccountCancellationWebViewActivity.this, mIntent);
                        return true;
                    }
                    // 进入专家页
                    if (url.startsWith("pcautobrowser://expert-mainpage")) {
                        Uri uri = Uri.parse(url);
                        // authorId must be present and numeric, or parseInt throws.
                        int expert = Integer
                                .parseInt(uri.getQueryParameter("authorId"));
                        Bundle bundle = new Bundle();
                        bundle.putInt("expertId", expert);
                        IntentUtils.startActivity(AccountCancellationWebViewActivity.this,
                                ExpertSubjectActivity.class,
                                bundle);
                        return true;
                    }
                    // Any URL containing this prefix opens the main tab screen with one fixed data
                    // URI, whatever the rest of the original URL holds.
                    if (url.contains("pcautobrowser://chexingku/")) {
                        Intent intent = new Intent(AccountCancellationWebViewActivity.this,
                                DalbeliaMainTabActivity.class);
                        intent.setData(Uri.parse("pcautobrowser://chexingku/?bottom=2&top=1"));
                        startActivity(intent);
                        return true;
                    }
                }
                // Non-http(s) schemes go to AppUriJumpUtils unchanged, and its return value
                // decides whether the WebView still loads the URL.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    return AppUriJumpUtils
                            .dispatchByUrl(AccountCancellationWebViewActivity.this, mWebView,
                                    url);
                } else {
                    // The app tag is added with "?" when the URL has no query and with "&"
                    // otherwise. For example, a URL ending "/b" becomes
                    // "/b?FromPCapp=DALBELIA_INFO_ANDROID_" plus versionName, while one ending
                    // "/b?x=1" gets "&FromPCapp=...". Only the dispatcher sees the tagged URL.
                    if (!url.contains("?")) {
                        return AppUriJumpUtils
                                .dispatchByUrl(AccountCancellationWebViewActivity.this, mWebView,
                                        url + "?FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName);
                    } else {
                        return AppUriJumpUtils
                                .dispatchByUrl(AccountCancellationWebViewActivity.this, mWebView,
                                        url + "&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clears the previous load's error flag so this load can show the page, and shows
                // the loading state over it.
                isError = false;
                customException.loading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page is revealed only if onReceivedError did not flag the main URL during
                // this load. Otherwise the network error view stays up.
                if (!isError) {
                    mWebView.setVisibility(View.VISIBLE);
                    customException.setVisible(false, false);
                }
                // Sends the page HTML to showSource through both bridge names. The first two
                // scripts wrap innerHTML in head tags and the third sends outerHTML. Every call
                // overwrites the share fields, so the last one to arrive decides them.
                view.loadUrl(
                        "javascript:window.local_obj.showSource('<head>'+document"
                                + ".getElementsByTagName('html')[0].innerHTML+'</head>');");
                view.loadUrl(
                        "javascript:window.PCJSKit.showSource('<head>'+document"
                                + ".getElementsByTagName('html')[0].innerHTML+'</head>');");

                view.loadUrl("javascript:window.PCJSKit"
                        + ".showSource(document.documentElement.outerHTML)");

                // initView leaves the share button unclickable, so sharing is possible only after
                // a page has finished loading.
                mShareImageView.setClickable(true);
                if (view.canGoBack()) {
                    mTitleImageView.setVisibility(View.GONE);
                } else {
                    mTitleImageView.setVisibility(View.GONE);
                }

            }


            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // The title is refreshed on every resource load, except on the feedback forum
                // page, whose title initView sets. An empty title, or one that appears inside the
                // current URL, leaves the text as it was.
                title = mWebView.getTitle();
                if (!mUrl.contains(Urls.FEEDBACK_FORUM_URL)) {
                    if (title != null && !"".equals(title) && !mWebView.getUrl()
                            .contains(title)) {
                        mTitleTv.setText(title);
                        mTitleTv.setEllipsize(TextUtils.TruncateAt.END);
                    }
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                    WebResourceError error) {
                super.onReceivedError(view, request, error);
                String requestUrl = request.getUrl().toString();
                if (mUrl.equals(requestUrl) || mUrl.replace("http://", "https://").equals(requestUrl)) {
                    mWebView.setVisibility(View.INVISIBLE);
                    isError = true;
                    customException.setNetworkException();
                    customException.setVisible(false, true);
                }
            }
        };
        mWebView.setWebViewClient(client);
        // Both the legacy openFileChooser overloads and onShowFileChooser store their callback and
        // open an image picker with FILECHOOSER_RESULTCODE. onActivityResult then delivers the
        // pick to whichever callback is set.
        mWebView.setWebChromeClient(new WebChromeClient() {

            // 旧版WebView的文件选择回调
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                    String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                AccountCancellationWebViewActivity.this
                        .startActivityForResult(Intent.createChooser(i, "选择图片"), FILECHOOSER_RESULTCODE);

            }

            // The two-argument and one-argument legacy forms pass null for the missing arguments
            // and delegate to the three-argument form.
            public void openFileChooser(ValueCallback uploadMsg,
                    String acceptType) {
                openFileChooser(uploadMsg, acceptType, null);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, null, null);
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                    ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                mFilePathCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                AccountCancellationWebViewActivity.this
                        .startActivityForResult(Intent.createChooser(intent, "选择图片"), FILECHOOSER_RESULTCODE);
                // Returning true tells the WebView that this activity owns filePathCallback and
                // will call onReceiveValue on it, which onActivityResult does.
                return true;
            }

        });

        // Only the local copy is rewritten, and mUrl keeps its original form. Site http URLs are
        // upgraded to https unless they carry nohttps=1. The two page-specific checks run
        // afterwards, so those pages end up on http even when the upgrade applied.
        String url = mUrl;
        // 站内http页面改用https
        if (!url.isEmpty() && !url.contains("nohttps=1") && url.contains(".autoportal.example")
                && url.startsWith("http://")) {
            url = url.replace("http://", "https://");
        }
        // 该页面使用http协议
        if (url.contains("m.autoportal.example") && url.contains("add_prediction_one")) {
            url = url.replace("https://", "http://");
        }
        // 该页面使用http协议
        if (url.contains("m.jr.autoportal.example") && url.contains("planInfo")) {
            url = url.replace("https://", "http://");
        }
        // Both bridge names are bound to the same class because the scripts injected in
        // onPageFinished call each name.
        mWebView.loadUrl(url, Env.additionalHttpHeaders);
        mWebView.clearCache(true);
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(this), "local_obj");
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(this), "PCJSKit");
    }

    private void initUrl() {
        // Marked activity pages get app_ver and the app tag appended with "&", which relies on the
        // URL already having a query. For example, "...?isActivity=1" becomes
        // "...?isActivity=1&app_ver=V&FromPCapp=DALBELIA_INFO_ANDROID_V", where V is versionName.
        if (mUrl.contains("isActivity=1")) {
            isActivity = true;
            mUrl = mUrl + "&app_ver=" + Env.versionName + "&FromPCapp=DALBELIA_INFO_ANDROID_"
                    + Env.versionName;
        } else {
            isActivity = false;
        }

    }

    private void initParams() {
        // The extras bundle and its "url" string must be present, since later steps call methods
        // on them directly. hiddenShareBtn defaults to 0, which keeps the share button visible.
        Bundle b = this.getIntent().getExtras();
        Intent intent = this.getIntent();
        mofangId = intent.getStringExtra("notification");
        intent.getStringExtra("push_id");
        type = intent.getIntExtra("type", 0);
        mUrl = b.getString("url");
        hiddenShareBtn = b.getInt("hiddenShareBtn");
        adParam = (PullScreenWebView.PullScreenParam) b.get("adParam");
        imageUrl = "";
        // Registering here makes auto-rotate changes start taking effect from the first onCreate
        // step.
        screenObserver = new ScreenObserver(new Handler());
        screenObserver.startObserver();
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        this.mWebView = (BaseWebView) findViewById(R.id.information_ad_webview);
        this.customException = (CustomException) findViewById(R.id.app_custom_exception);
        // The error view's reload button reloads the WebView's current page, not mUrl.
        customException.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                mWebView.reload();
            }
        });
        // Both branches sync cookies for mUrl. Only non-activity pages also receive the extra shop
        // cookies from syncPangkuCookie.
        if (isActivity) {
            mWebView.syncCookie(this, mUrl);
        } else {
            mWebView.syncCookie(this, mUrl);
            this.syncPangkuCookie(this);
        }

        // 右滑手势检测
        mDetector = new GestureDetector(this, listener);
    }

    private void initView() {
        // Field initializers run when the activity is constructed, so clickListener already exists
        // when it is attached here.
        this.mBanner = (RelativeLayout) findViewById(R.id.page_top_layout);
        this.mTitleTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        this.mTitleImageView = (ImageView) findViewById(R.id.app_top_banner_left_image);
        mTitleImageView.setVisibility(View.GONE);
        this.mBackImageView = (ViewGroup) findViewById(R.id.app_top_banner_left_layout);
        this.mShareImageView = (ImageView) findViewById(R.id.app_top_banner_right_image);
        this.mTopFeedbackTextView = (TextView) findViewById(R.id.feedback_network_check);
        mShareImageView.setBackgroundResource(R.drawable.app_button_artcle_bg);
        int padding = DisplayUtils.convertDIP2PX(this, 10.0f);
        mShareImageView.setPadding(padding, padding, padding, padding);
        mShareImageView.setImageResource(R.drawable.super_share);
        if (mUrl.contains(Urls.FEEDBACK_FORUM_URL.replace("https://", ""))) {
            mShareImageView.setVisibility(View.INVISIBLE);
            mTopFeedbackTextView.setVisibility(View.VISIBLE);
            mTitleTv.setText("论坛意见反馈");
        } else {
            mTopFeedbackTextView.setVisibility(View.GONE);
            if (hiddenShareBtn == 1) {
                mShareImageView.setVisibility(View.INVISIBLE);
            } else {
                mShareImageView.setVisibility(View.VISIBLE);
            }

        }
        mBackImageView.setOnClickListener(clickListener);
        mShareImageView.setOnClickListener(clickListener);
        // Stays unclickable until onPageFinished enables it.
        mShareImageView.setClickable(false);
        mTitleImageView.setOnClickListener(clickListener);
        mTopFeedbackTextView.setOnClickListener(clickListener);
    }

    /**
     * 成员变量, 点击事件监听器
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.app_top_banner_left_layout:
                    forwordActivity(getApplicationContext());
                    break;
                case R.id.app_top_banner_right_image:
                    shareWeibo();
                    break;
                case R.id.app_top_banner_left_image:
                    finish();
                    break;
                case R.id.feedback_network_check:
                    Bundle bundle = new Bundle();
                    bundle.putInt(FeedBackFAQActivity.FEED_TYPE,
                            FeedBackFAQActivity.FEED_TYPE_NET_CHECK);
                    IntentUtils.startActivity(AccountCancellationWebViewActivity.this,
                            FeedBackFAQActivity.class, bundle);
                    break;
            }
        }
    };
    /**
     * onActivityResult compares against the literal 111, so the two values must stay equal.
     */
    private static final int FILECHOOSER_RESULTCODE = 111;
    /**
     * Single-Uri callback from the legacy openFileChooser. mFilePathCallback holds the array
     * callback from onShowFileChooser. Each is set to null after it receives a value.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mFilePathCallback;

    final class InJavaScriptLocalObj extends AutoWebViewJsInterface {


        public InJavaScriptLocalObj(Context context) {
            super(context);
        }

        @JavascriptInterface
        public void showSource(String html) {
            // Marks sharing as available even when parsing fails. Any exception resets all four
            // share fields to empty, so metadata from an earlier page does not remain.
            isShare = true;
            try {
                MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(html);
                imageUrl = metadata.getString("imgUrl", "");
                titleActivity = metadata.getString("title", "");
                urlActivity = metadata.getString("link", "");
                contentActivity = metadata.getString("desc", "");
            } catch (Exception ex) {
                imageUrl = "";
                titleActivity = "";
                urlActivity = "";
                contentActivity = "";
            }
        }

        @JavascriptInterface
        public void seeVRVideoExt(String share) {
            try {
                JSONObject obj = new JSONObject(share);
                String title = obj.optString("title");
                String videoUrl = obj.optString("videoUrl");
                String logoUrl = obj.optString("logoUrl");
                String coverUrl = obj.optString("coverUrl");
                String pageUrl = obj.optString("pageUrl");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        @JavascriptInterface
        public String getDeviceInfo() {
            // Example result: "platform=Android&systemVersion=33&deviceType=" followed by
            // Build.MODEL. The SDK level is the integer API number.
            return "platform=Android&systemVersion=" + Build.VERSION.SDK_INT + "&deviceType=" + Build.MODEL;
        }

        @JavascriptInterface
        public void updateShareInfo(String msg) {
            // Only stored here. It is parsed later, when the user shares.
            shareDatas = msg;
        }

        @JavascriptInterface
        public void preDownloadImage(String url) {

        }

        /**
         * When hadBind is 0, opens phone validation and reports false to the page. Any other value
         * reports true.
         */
        @JavascriptInterface
        public boolean getBindStatus() {
            //未绑定手机
            if (DalbeliaBrowser.hadBind == 0) {
                IntentUtils.startActivity(AccountCancellationWebViewActivity.this,
                        PostValidateActivity.class, null);
                return false;
            } else {
                return true;
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView history before leaving the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();// 返回前一个页面
        } else {
            super.onBackPressed();
        }
    }


    private void forwordActivity(Context context) {
        boolean isAppRunning = Env.appRunning;
        // A screen opened from a notification while the app is not running has nothing under it,
        // so the main tab screen is opened and this one fades out. Otherwise the normal back
        // behaviour applies, including WebView history.
        if (!isAppRunning && !TextUtils.isEmpty(mofangId)) {
            Intent intent = new Intent(this, DalbeliaMainTabActivity.class);
            IntentUtils.startActivity(this, intent);
            finish();
            overridePendingTransition(0, com.aliyun.demo.R.anim.right_fade_out);
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mWebView.onResume();
        // Resets the error flag so a later load can reveal the page again.
        isError = false;
        Log.i("cww", "同步同步1111112222");
        // Acts only when a login callback is pending and the user is now logged in. For example,
        // functionName "appCallback" with session "abc" runs javascript:appCallback('abc').
        // Cookies are then resynced so the page sees the new session, and functionName is cleared
        // so this runs only once.
        if (AccountUtils.isLogin(getApplicationContext())) {
            Log.i("cww", "同步同步1111113333===" + functionName);
            if (!TextUtils.isEmpty(functionName)) {
                if (functionName.equals("load")) {
                    mWebView.clearCache(true);
                    mWebView.loadUrl(mUrl);
                    mWebView.addJavascriptInterface(new InJavaScriptLocalObj(this), "local_obj");
                    mWebView.addJavascriptInterface(new InJavaScriptLocalObj(this), "PCJSKit");
                } else {
                    Account account = AccountUtils.getLoginAccount(getApplicationContext());
                    String loginStatus = account.getSessionId();
                    mWebView.loadUrl("javascript:" + functionName + "('" + loginStatus + "')");
                }
                Log.i("cww", "同步同步111111");
                mWebView.syncCookie(this, mUrl);
                this.syncPangkuCookie(this);
                functionName = "";
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.e("cww", "requestCodeCallBackhei===" + requestCode);
        // Login results use request code 200, or come in while Env.LOGIN_51200 is 10, and need
        // RESULT_OK. The "callback" extra of the result then chooses between reloading the page
        // and calling a named JavaScript function with the session id.
        if ((Env.LOGIN_51200 == 10 || requestCode == 200) && resultCode == RESULT_OK) {// 登录返回
            Log.e("cww", "onActivityResult===LOGIN_51200==" + Env.LOGIN_51200);
            String callback = intent.getStringExtra("callback");
            if (AccountUtils.isLogin(getApplicationContext())) {// 先判断是否登录的
                if (callback.equals("load")) {
                    mWebView.clearCache(true);
                    mWebView.loadUrl(mUrl);
                    mWebView.addJavascriptInterface(new InJavaScriptLocalObj(this), "local_obj");
                    mWebView.addJavascriptInterface(new InJavaScriptLocalObj(this), "PCJSKit");
                } else {
                    Account account = AccountUtils.getLoginAccount(getApplicationContext());
                    String loginStatus = account.getSessionId();
                    mWebView.loadUrl("javascript:" + callback + "('" + loginStatus + "')");
                }
                Log.i("cww", "同步同步");
                mWebView.syncCookie(this, mUrl);
                this.syncPangkuCookie(this);
            }
        } else if (requestCode == 111) {
            // onShowFileChooser 的选择结果
            if (mFilePathCallback != null) {
                // A cancelled or empty pick gives null, which is passed on so the WebView ends its
                // chooser. A resolvable path is passed as a file Uri. Otherwise the picker's own
                // content Uri is used.
                Uri data = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
                String path = UriUtils.getPath(this, data);

                Uri[] originData = null;
                if (path != null) {
                    originData = new Uri[]{Uri.fromFile(new File(path))};
                } else if (data != null) {
                    originData = new Uri[]{data};
                }
                mFilePathCallback.onReceiveValue(originData);
                // The callback is cleared after a single delivery so a later result cannot reach a
                // finished chooser.
                mFilePathCallback = null;
            }
            // openFileChooser 的选择结果
            else if (mUploadMessage != null) {
                // Same rules for the legacy callback: the file Uri when a path resolves, otherwise
                // the returned Uri, or null when cancelled.
                Uri data = null;
                if (intent != null && resultCode == RESULT_OK) {
                    data = intent.getData();
                }
                String path = UriUtils.getPath(this, data);
                Uri originData = data; // 默认使用返回的uri
                if (path != null) {
                    originData = Uri.fromFile(new File(path));
                }
                mUploadMessage.onReceiveValue(originData);
                mUploadMessage = null;
            }
        }
        // Runs for every result, so the LOGIN_51200 flag can affect at most one result.
        Env.LOGIN_51200 = 0;
    }


    /**
     * Fling handling is passed to ArticleGestureService together with this activity.
     */
    private GestureDetector.OnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return ArticleGestureService
                    .onFling(AccountCancellationWebViewActivity.this, e1, e2, velocityX, velocityY);
        }
    };


    /**
     * Does nothing when logged out. Otherwise it sets the session cookie, made of EnvUtil's prefix
     * plus the session id, on one host and "cmu=" plus the username on a path of that host, then
     * calls sync so the WebView sees them.
     */
    public void syncPangkuCookie(Context c) {
        if (AccountUtils.isLogin(c)) {
            Account account = AccountUtils.getLoginAccount(c);
            String loginStatus = account.getSessionId();
            String cmu = account.getUsername();
            account.getUserId();
            String url = null;
            CookieSyncManager.createInstance(c);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            url = "http://shopmall.example";
            cookieManager.setCookie(url,
                    EnvUtil.COMMON_SESSION_ID_IN_COOKIE + loginStatus);
            url = "http://shopmall.example/wx/s-autoportal/ucenter";
            cookieManager.setCookie(url, "cmu=" + cmu);
            /* 同步Cookie */
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
        // Pauses the WebView along with the activity. onResume resumes it.
        mWebView.onPause();
    }

    /**
     * 微博分享
     */
    public void shareWeibo() {
        // Shows a toast and stops when there is no network. When online, it opens the dialog only
        // once a page has reported its source.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(AccountCancellationWebViewActivity.this, "未找到网络连接！", Toast.LENGTH_SHORT);
            return;
        }
        if (isShare) {
            showWeibo();
        }
    }

    public void showWeibo() {
        // Removes "&FromApp" from mUrl itself, so the change persists for later shares and for the
        // copy and task callbacks.
        mUrl = mUrl.replace("&FromApp", "");
        final MFSnsShareContent content = new MFSnsShareContentDecoration(
                AccountCancellationWebViewActivity.this);

        String noLinkContent =
                getString(R.string.fentara_topic) + mUrl + "，下载地址：http://www1.autoportal"
                        + ".example/mobile/download.html";

        // Must run before the fields are read, so that JSON sent through updateShareInfo takes
        // priority over metadata taken from the page HTML.
        parseShareData();
        // The link the page supplies wins over mUrl, and the hidden fallback text is rebuilt to
        // match whichever link is chosen.
        if (!TextUtils.isEmpty(urlActivity)) {
            content.setWapUrl(urlActivity);
            content.setUrl(urlActivity);
            noLinkContent =
                    getString(R.string.fentara_topic) + urlActivity + "，下载地址：http://www1.autoportal"
                            + ".example/mobile/download.html";
            content.setHideContent(noLinkContent);
        } else {
            content.setWapUrl(mUrl);
            content.setUrl(mUrl);
            content.setHideContent(noLinkContent);
        }

        // Falls back to the WebView title recorded in onLoadResource, which may still be null if
        // no resource has loaded.
        if (!TextUtils.isEmpty(titleActivity)) {
            content.setTitle(titleActivity);
            content.setContent(titleActivity);
        } else {
            content.setTitle(title);
            content.setContent(title);
        }

        // An empty imageUrl switches to a fixed default image.
        if (imageUrl.isEmpty()) {
            content.setImage("https://www1.autoportal.example/app/84.jpg?20150923");
        } else {
            content.setImage(imageUrl);
        }

        // The description is the page's desc value, or a fixed phrase when that is empty.
        if (!isAdFrom) {
            if (TextUtils.isEmpty(contentActivity)) {
                content.setDescription("这篇内容不错，点击看看。");
            } else {
                content.setDescription(contentActivity);
            }
        }

        Intent intent = new Intent(AccountCancellationWebViewActivity.this,
                MFSnsSelectPlatformNewActivity.class);
        intent.putExtra("content", content);
        // The listener is set statically on the picker class before it starts, so the picker can
        // report results back here.
        MFSnsSelectPlatformNewActivity.setShareListener(lisenter1);
        MFSnsShareService.setMfSnsShare(new MFSnsShareExceptDesc());
        startActivity(intent);
        overridePendingTransition(
                MFSnsConfig.getIdByReflection(AccountCancellationWebViewActivity.this, "anim",
                        "bottom_fade_in"),
                MFSnsConfig
                        .getIdByReflection(AccountCancellationWebViewActivity.this, "anim",
                                "bottom_fade_out"));

    }

    MFSnsShareListener lisenter1 = new MFSnsShareAdapterListener() {
        @Override
        public void onSucceeded(Context context) {
            super.onSucceeded(context);

            // Reports a completed task when mUrl carries taskId. A missing or non-numeric value
            // makes Integer.valueOf throw NumberFormatException, which is caught, so no task is
            // reported.
            if (mUrl.contains("taskId")) {
                try {
                    DoTaskUtils
                            .doTask(context,
                                    Integer.valueOf(URLUtils.getParams(mUrl).get("taskId")),
                                    Urls.DO_TASK, false);
                } catch (NumberFormatException e) {
                }
            }
        }

        @Override
        public void onWeiXinSucceeded(Context context) {
            super.onWeiXinSucceeded(context);
            // Each platform-specific success calls the page's appShare() so the page can react to
            // the share.
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onTencentQQSucceeded(Context context, Object object) {
            super.onTencentQQSucceeded(context, object);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onTencentQzoneSucceeded(Context context) {
            super.onTencentQzoneSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinFriendsSucceeded(Context context) {
            super.onWeiXinFriendsSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onFailed(Context context, String error) {
            super.onFailed(context, error);
        }

        @Override
        public void onWeiXinNoSupported(Context context, boolean exception) {
            // The toast is skipped when exception is true. The given context is closed whenever it
            // is an Activity.
            if (!exception) {
                Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }

        @Override
        public void onSelectedResume(Context context) {
            super.onSelectedResume(context);
        }

        @Override
        public void onSelectedPause(Context context) {
            super.onSelectedPause(context);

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
        public void onSinaSucceeded(Context context) {
            super.onSinaSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        /**
         * 剪切板
         */
        @Override
        public void onTextSharedCopy(Context context) {
            super.onTextSharedCopy(context);
            // Copies the page-supplied link, or mUrl when the page supplied none.
            ClipboardManager clip =
                    (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(TextUtils.isEmpty(urlActivity) ? mUrl : urlActivity);
        }
    };


    /**
     * 监听屏幕旋转
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recorded so that ScreenObserver can lock to this orientation when auto-rotate is turned
        // off.
        currentOrientation = newConfig.orientation;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The observer is stopped only if one was created.
        mWebView.destroy();
        if (screenObserver != null) {
            screenObserver.stopObserver();
        }
    }

    private void parseShareData() {
        // Keys imgUrl, title, link and desc overwrite the share fields, and any missing key
        // becomes an empty string. Invalid JSON leaves the fields unchanged, and a null or empty
        // string is skipped.
        if (!TextUtils.isEmpty(shareDatas)) {
            try {
                JSONObject jsonObj = new JSONObject(shareDatas);
                imageUrl = jsonObj.optString("imgUrl", "");
                titleActivity = jsonObj.optString("title", "");
                urlActivity = jsonObj.optString("link", "");
                contentActivity = jsonObj.optString("desc", "");
            } catch (JSONException e) {
            }
        }

    }

    /**
     * Fires when the system auto-rotate setting changes. With auto-rotate off, it locks the
     * activity to the current orientation. With it on and adParam present, a portrait value from
     * adParam allows free rotation and any other value forces portrait. With adParam null, nothing
     * changes.
     */
    private class ScreenObserver extends ContentObserver {

        /**
         * Taken from the enclosing activity when the observer is created in initParams.
         */
        ContentResolver mResolver = getContentResolver();

        public ScreenObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            // 如果系统的sensor未打开
            if (Settings.System
                    .getInt(AccountCancellationWebViewActivity.this.getContentResolver(),
                            Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
                // 如果此时是窄屏
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 横屏时禁止横竖屏切换
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else {
                // 按广告参数设置横竖屏
                if (adParam != null) {
                    orientation = adParam.getOrient();
                    if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            }
        }

        public void startObserver() {
            // Watches only the auto-rotate setting URI. The false argument leaves out descendant
            // URIs.
            mResolver.registerContentObserver(Settings.System
                    .getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void stopObserver() {
            // Called from onDestroy so the resolver stops calling back into a destroyed activity.
            mResolver.unregisterContentObserver(this);
        }

    }
}
