/*
 * Shows a web page for the signed-in user's shop in a full-screen WebView under a transparent top
 * bar, and turns the page's custom-scheme links and JavaScript calls into native screens. onCreate
 * reads the page address from the Intent, adds a height parameter and loads it; the WebView client
 * then tracks whether that exact address failed and switches between the page and an error view. A
 * scroll listener fades the top bar from transparent to white and swaps icons and status-bar
 * style. On each resume, while logged in, session cookies are written for the shop domain on a
 * pool thread so that the page sees the account.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.informationcenter.myprivatemessage.ReplyMsgActivity;
import cn.com.fentara.android.browser.module.informationcenter.otherfriend.OtherFriendMainActivity;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.AuthorFollowEventBusUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.CommonWebViewClient;
import cn.com.fentara.android.util.PocketLinkUtils;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.velrelin.android.basic.Mofang;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the back icon and the error view, the only two views that are given this
 * listener.
 */
public class MyShopActivity extends Activity implements View.OnClickListener {
    /**
     * Final page address with the height suffix; callbacks compare loaded URLs against it to pick
     * out the main page from sub-resources and other navigations.
     */
    private String url = "";
    private BaseWebView webView;
    private View progressBar;
    private ExceptionHandlerView handlerView;
    private ImageView backTv;
    /**
     * Set only when the main page reports a load error and cleared when that page starts again;
     * onPageFinished reads it to choose the error view or the page title.
     */
    private boolean isError;
    private TextView titleTv;
    private View topLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays content out behind the status bar, which is why the top layout gets the status-bar
        // height as top padding in initView.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.infor_center_other_main);

        getIntent().getStringExtra("userId");
        initView();
        progressBar.setVisibility(View.VISIBLE);
        url = getIntent().getStringExtra("url");
        // Tells the page the top bar height in dp: status-bar pixels divided by density, plus 36.
        // With a 72 px bar at density 3.0 this gives 24.0 + 36 = 60.0, so "&height=60.0" is
        // appended. The leading "&" assumes the address already has a query string.
        url = url + "&height=" + (Env.statusBarHeight / getResources().getDisplayMetrics().density + 36);
        JSHookAop.loadUrl(webView, url);
        webView.loadUrl(url);
        // Exposes InJavaScriptLocalObj to page scripts as window.PCJSKit.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(this), "PCJSKit");
        // When offline at startup, the error view replaces the page and the dark back icon is
        // used, since no dark page lies under the transparent bar.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            webView.setVisibility(View.GONE);
            handlerView.setVisibility(View.VISIBLE);
            handlerView.networkException();
            backTv.setImageResource(cn.com.fentara.video.R.drawable.ic_back);
        } else {
            backTv.setImageResource(R.drawable.ic_back_white);
        }
    }

    /**
     * Runs only when logged in, and does its work on a pool thread, so cookies may land after this
     * call returns. Any exception inside, such as a null account or username, is only logged, and
     * the page keeps whatever cookies it already had.
     */
    public void syncPangkuCookie(Context context) {
        if (AccountUtils.isLogin(context)) {
            ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Account account = AccountUtils.getLoginAccount();
                        String sessionId = account.getSessionId();
                        String username = account.getUsername();
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.setAcceptCookie(true);
                        // The cookie value is the shared session-id prefix followed by the session
                        // id, set for the shop host.
                        cookieManager.setCookie("http://shop.example", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                        String username2 = "";
                        // phone-number usernames are not sent in the cookie
                        Pattern p2 = Pattern.compile("^[1][0-9]{10}$");
                        if (p2.matcher(username).find()) {
                            username2 = "";
                        } else {
                            username2 = username;
                        }
                        // Sets a cookie named cmu on the user-center path: empty for an 11-digit
                        // name starting with 1, otherwise the plain username.
                        cookieManager.setCookie("http://shop.example/wx/app/ucenter", "cmu=" + username2);
                        // Persists the cookie store so both cookies outlive the process.
                        cookieManager.flush();
                    } catch (Exception e) {
                        Log.d("Cookie问题", "syncPangkuCookie2:---> e:" + e);
                    }
                }
            });
        }
    }

    /**
     * Must run before any field use in onCreate, because it binds every view and installs the
     * WebView client and scroll listener.
     */
    private void initView() {
        progressBar = findViewById(com.aliyun.demo.R.id.app_progressbar);
        handlerView = (ExceptionHandlerView) findViewById(R.id.empty_tv);
        handlerView.setOnClickListener(this);
        backTv = (ImageView) findViewById(R.id.app_top_banner_left_text);
        backTv.setOnClickListener(this);
        titleTv = (TextView) findViewById(cn.com.fentara.android.browser.R.id.title);
        webView = (BaseWebView) findViewById(R.id.web);
        // Each callback below checks the URL against the main page address, so failures in images
        // or scripts neither set isError nor hide the progress bar.
        webView.setWebViewClient(new CommonWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A fresh load of the main page clears any earlier error, so a retry that succeeds
                // shows the page.
                if (url.equals(MyShopActivity.this.url)) {
                    isError = false;
                }
                // Network state is checked again on every page start, so losing the connection
                // during browsing swaps in the error view before anything finishes loading.
                if (!NetworkUtils.isNetworkAvailable(MyShopActivity.this)) {
                    webView.setVisibility(View.GONE);
                    handlerView.setVisibility(View.VISIBLE);
                    handlerView.networkException();
                    backTv.setImageResource(cn.com.fentara.video.R.drawable.ic_back);
                } else {
                    webView.setVisibility(View.VISIBLE);
                    handlerView.setVisibility(View.GONE);
                    backTv.setImageResource(R.drawable.ic_back_white);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);

                // Opens login with request code 0 instead of loading the URL.
                if (url.startsWith("pcaction://user-login")) {//登录
                    Intent intent = new Intent(view.getContext(), LoginActivity.class);
                    startActivityForResult(intent, 0);
                    return true;
                }
                // 本页关注
                if (url.startsWith("pcautobrowser://user-focus")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("id", uri.getQueryParameter("uid"));
                    mBundle.putString("name", uri.getQueryParameter("nickname"));
                    mBundle.putInt("index", 0);
                    Intent otherintent = new Intent(MyShopActivity.this, OtherFriendMainActivity.class);
                    otherintent.putExtras(mBundle);
                    if (AccountUtils.isLogin(MyShopActivity.this)) {
                        IntentUtils.startActivity(MyShopActivity.this, otherintent);
                    } else {
                        IntentUtils.startLoginActivity(MyShopActivity.this, OtherFriendMainActivity.class, mBundle);
                    }
                    return true;
                }
                // 本页好友
                if (url.startsWith("pcautobrowser://user-friend")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("id", uri.getQueryParameter("uid"));
                    mBundle.putString("name", uri.getQueryParameter("nickname"));
                    mBundle.putInt("index", 1);
                    Intent friendIntent = new Intent(MyShopActivity.this, OtherFriendMainActivity.class);
                    friendIntent.putExtras(mBundle);
                    if (AccountUtils.isLogin(MyShopActivity.this)) {
                        IntentUtils.startActivity(MyShopActivity.this, friendIntent);
                    } else {
                        IntentUtils.startLoginActivity(MyShopActivity.this, OtherFriendMainActivity.class, mBundle);
                    }
                    return true;
                }
//              发私信
                if (url.startsWith("pcautobrowser://send-message")) {
//                  跳转前检查网络状态
                    if (!NetworkUtils.isNetworkAvailable(MyShopActivity.this)) {
                        ToastUtils.showShortToast(MyShopActivity.this, "网络错误，请重试！");
                        return true;
                    }
                    // Refuses a message to oneself by comparing the logged-in user id with the
                    // userId query value. If no account is returned, the check is skipped.
                    if (AccountUtils.getLoginAccount(MyShopActivity.this) != null) {
                        String userId = AccountUtils.getLoginAccount(MyShopActivity.this).getUserId();
                        if (userId != null && userId.equals(uri.getQueryParameter("userId"))) {//跟自己发私信
                            ToastUtils.show(MyShopActivity.this, "不能给自己发私信", 0);
                            return true;
                        }
                    }
                    Mofang.onEvent(MyShopActivity.this, "personal_letter", "发私信");
                    final Bundle bundle = new Bundle();
                    bundle.putString("nickName", uri.getQueryParameter("nickname"));
                    bundle.putString("userId", uri.getQueryParameter("userId"));
                    bundle.putString("from", "other");//来自其他user
                    final Intent intent = new Intent(MyShopActivity.this, ReplyMsgActivity.class);
                    intent.putExtras(bundle);
                    if (AccountUtils.isLogin(MyShopActivity.this)) {
                        // A hadBind of 0 sends the user through validation first, passing the
                        // target class and the same bundle, with request code 112. Any other value
                        // opens the message screen directly.
                        if (DalbeliaBrowser.hadBind == 0) {//未绑定
                            Intent intent1 = new Intent(MyShopActivity.this, PostValidateActivity.class);
                            intent1.putExtra("class", ReplyMsgActivity.class);
                            intent1.putExtras(bundle);
                            startActivityForResult(intent1, 112);
                        } else {//已绑定
                            IntentUtils.startActivity(MyShopActivity.this, intent);
                        }
                    } else {
                        IntentUtils.startLoginActivity(MyShopActivity.this, ReplyMsgActivity.class, bundle);
                    }
                    return true;
                }
                // Returns whatever the dispatcher decides, so URLs it does not handle may still
                // load in the WebView.
                return AppUriJumpUtils.dispatchByUrl(MyShopActivity.this, view, url, 0);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the main page's finish hides the progress bar and updates the title.
                if (url.equals(MyShopActivity.this.url)) {
                    progressBar.setVisibility(View.GONE);
                    if (isError) {
                        handlerView.networkException();
                    } else {
                        handlerView.noException();
                        titleTv.setText(view.getTitle());
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Compares the failing request's full URL with the main address. Errors from
                // sub-resources are ignored here.
                if (request.getUrl().toString().equals(MyShopActivity.this.url)) {
                    isError = true;
                }
            }

        });
        topLayout = findViewById(R.id.top_layout);
        topLayout.setPadding(0, Env.statusBarHeight,0,0);
        // The scroll listener drives the top bar's look from the WebView's vertical offset.
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll offset is used directly as alpha: at 100 the bar is white at 100/255
                // opacity, reaching opaque at 255. Beyond that it stays plain white, which keeps
                // alpha inside 0 to 255.
                if (scrollY <= 255) {
                    topLayout.setBackgroundColor(Color.argb(scrollY, 255, 255, 255));
                } else {
                    topLayout.setBackgroundColor(Color.WHITE);
                }
                // Past 150 px the bar is mostly white, so the dark back icon, the title and dark
                // status-bar icons (LIGHT_STATUS_BAR) are used; at or below 150 the light variants
                // return.
                if (scrollY > 150) {
                    backTv.setImageResource(cn.com.fentara.video.R.drawable.ic_back);
                    titleTv.setVisibility(View.VISIBLE);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    backTv.setImageResource(R.drawable.ic_back_white);
                    titleTv.setVisibility(View.GONE);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        Mofang.onExtEvent(this, Config.OTHER, "page", null, 0, null, null, null);
        // Cookies are refreshed on every resume, so a login done in another screen reaches the
        // page on return. Both syncs require a logged-in account.
        if (AccountUtils.isLogin(getApplicationContext())) {
            webView.syncCookie(this, url);
            syncPangkuCookie(this);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.app_top_banner_left_text:
                onBackPressed();
                break;
            // Retry from the error view: when still offline, it shows a toast and the error state
            // and hides the progress bar again. Otherwise it restores the page and reloads it, and
            // onPageStarted and onPageFinished then settle the error state.
            case R.id.empty_tv:
                progressBar.setVisibility(View.VISIBLE);
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.showShortToast(MyShopActivity.this, "网络错误，请重试！");
                    webView.setVisibility(View.GONE);
                    handlerView.setVisibility(View.VISIBLE);
                    handlerView.networkException();
                    backTv.setImageResource(cn.com.fentara.video.R.drawable.ic_back);
                    progressBar.setVisibility(View.GONE);
                    return;
                } else {
                    webView.setVisibility(View.VISIBLE);
                    handlerView.setVisibility(View.GONE);
                    backTv.setImageResource(R.drawable.ic_back_white);
                }
                webView.reload();
                break;
            default:
                break;
        }
    }

    final class InJavaScriptLocalObj extends AutoWebViewJsInterface {

        public InJavaScriptLocalObj(Context context) {
            super(context);
        }

        @JavascriptInterface
        public void followToApp(String authorId, boolean isFollowed, int iType) {
            if (!NetworkUtils.isNetworkAvailable(MyShopActivity.this)) {
                ToastUtils.showShortToast(MyShopActivity.this, "网络错误，请重试！");
            } else {
                if (iType == 1) {
                    AuthorFollowEventBusUtils.eventBusForAuthorFollowState(authorId, isFollowed);
                } else if (iType == 2) {
                    AuthorFollowEventBusUtils.eventBusForAuthorFollowState(authorId, isFollowed);
                }
            }
        }

        @JavascriptInterface
        public String getDeviceInfo() {
            // Returns a query-style string, for example
            // "platform=Android&systemVersion=33&deviceType=" followed by the model.
            return "platform=Android&systemVersion=" + Build.VERSION.SDK_INT + "&deviceType=" + Build.MODEL;
        }

        @JavascriptInterface
        public String getLocalInfo() {
            // Reports the coordinates held in LibEnv in the same query-style format.
            return "platform=Android&latitude=" + LibEnv.latitude + "&longitude=" + LibEnv.longitude;
        }

        @JavascriptInterface
        public void preDownloadImage(String imgUrl) {

        }

        @JavascriptInterface
        public void smallVideoClick(String info) {
            // Parses the JSON into a video bean and opens its detail screen. A null parse result
            // would make getVideoId throw on the bridge thread.
            LittleMineVideoInfo.VideoListBean videoInfo = (LittleMineVideoInfo.VideoListBean) JsonUtil.fromJson(info, LittleMineVideoInfo.VideoListBean.class);
            PocketLinkUtils.appToRecorderVideoDetailActivity(MyShopActivity.this, videoInfo.getVideoId(), 0, false);
        }

        @JavascriptInterface
        public void seeVRVideoExt(String jsonStr) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                jsonObject.optString("title");
                jsonObject.optString("videoUrl");
                jsonObject.optString("logoUrl");
                jsonObject.optString("coverUrl");
                jsonObject.optString("pageUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        @JavascriptInterface
        public boolean getBindStatus() {
            if (AccountUtils.isLogin(FentaraBrowser.context)) {//已登录
                if (DalbeliaBrowser.hadBind == 0) {//未绑定
                    IntentUtils.startActivity(MyShopActivity.this, PostValidateActivity.class, null);
                    return false;
                } else {//已绑定
                    return true;
                }
            } else {//未登录
                return false;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new Intent to the push-tracking helper after the framework handles it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
