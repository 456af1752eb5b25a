/*
 * Shows a daily car-headlines page in a WebView and runs an image-card share flow driven by the
 * page. onInit registers a local login-error receiver, resolves the page URL, wires the views,
 * then fetches the HTML itself (adding a session cookie when logged in) and loads it with the URL
 * as base. Tapping a header share button runs the page's setSharePic(); the page answers through
 * PCJSKit.returnShareStr with a base64 image, which is posted to the main thread and opened in a
 * ShareBase64Layout. Share callbacks then run the page's appShare(), and custom schemes are
 * intercepted in shouldOverrideUrlLoading.
 */
package cn.com.fentara.android.browser.module.library.cartop;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.widget.ShareBase64Layout;
import cn.com.fentara.android.bbs.browser.module.widget.ShareWebViewLayout;
import cn.com.fentara.android.bbs.browser.utils.ShareUtils;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.information.ArticleGestureService;
import cn.com.fentara.android.browser.module.information.ImageShowActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListenerPullCard;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.aliyun.svideo.common.utils.pcutils.UmShareUtil;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 汽车头条
 */

public class CarTopActivity extends BaseFragmentActivity implements ShareWebViewLayout.ShareInterface{

    /**
     * Milliseconds; gotoShareCard applies the same one-second window with a literal.
     */
    public static final int FAST_CLICK_DELAY_TIME = 1000;
    private static final String TAG = "CarTopActivity";
    public static Intent intent;
    public static boolean isHomeBack;
    /**
     * Holds the WebView's fullscreen custom view (such as a playing video) while onShowCustomView
     * has it attached, and is hidden otherwise.
     */
    private RelativeLayout fillvideoLayout;
    /**
     * Stays null when Urls.DAYLY_CAR_TOP is empty; otherwise it is the request URL, the base URL
     * and the history URL of the loaded HTML.
     */
    private String webViewUrl;
    private TextView tvTitle;
    private GestureDetector gestureDetector;
    private BaseWebView articleWebView;
    private CustomException exceptionView;
    /**
     * headLayout is the bar shown over the top of the page, while headLayout1 is the overlay bar
     * whose alpha follows scroll position in showTopLayout.
     */
    private View headLayout;
      private View headLayout1;
    /**
     * Rebuilt by showWeiboWebView before every share; null until the first share attempt.
     */
    private MFSnsShareContent content;
    /**
     * Preferred by onNewIntent when set, otherwise lisenterCard receives the share result.
     */
    public MFSnsShareListener listener;
    /**
     * ll_share_layout receives the share panel as a child; ll_share_layout_src is handed to the
     * panel's constructor.
     */
    protected LinearLayout ll_share_layout, ll_share_layout_src;//分享图层

    public CarTopActivity() {
    }

    /**
     * Written only after gotoShareCard has opened the panel, so an ignored or failed attempt does
     * not restart the one-second window.
     */
    public long lastClickTime = 0;
    private ShareBase64Layout shareWebViewLayout = null;
    /**
     * Recorded by openShare together with isSaveInSystem.
     */
    public String cardUrl = "";
    protected boolean isSaveInSystem = true;

    /**
     * Reacts only to type 3 (a missing extra counts as 1) by showing a login error toast and
     * calling refrashLoginStatue, which is empty in this class.
     */
    private final BroadcastReceiver caiDan = new BroadcastReceiver() {
        public void onReceive(Context context, Intent receivedIntent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, receivedIntent);
            if ((receivedIntent != null) && (receivedIntent.getAction().equals("cn.com.dalbelia.android.browser.caidan"))) {
                if (receivedIntent.getIntExtra("type", 1) == 3) {
                    ToastUtils.show(getApplicationContext(), "登录异常，请重新登录", 0);
                    CarTopActivity.this.refrashLoginStatue();
                }
            }
        }
    };

    protected Handler mDownloadHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before onInit because initViews looks up every view by id.
        setContentView(R.layout.cartop_terminal_layout);
        onInit();

    }

    /**
     * Order matters: initUrl sets webViewUrl and initViews finds exceptionView, both of which
     * normalRequest reads. The gesture detector is created last; the touch listener reads the
     * field only when a touch arrives.
     */
    protected void onInit() {
        // Clears the global full-screen-ad flag whenever this screen opens.
        if (Env.isPullscreenAd) {
            Env.isPullscreenAd = false;
        }
        registerLocalBroadcastReceiver("cn.com.dalbelia.android.browser.caidan", caiDan);
        initUrl();
        initViews();
        normalRequest();
        gestureDetector = new GestureDetector(this, myGestureListener);
    }

    private String mUrl = "";
    public String shareUrl = "";
    public String imageUrl = "";
    public String path = "";

    /**
     * Leaves webViewUrl untouched when the configured URL is empty.
     */
    private void initUrl() {
        mUrl = Urls.DAYLY_CAR_TOP;

        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        webViewUrl = mUrl;
    }

    /**
     * An intent carrying categories matches only if every one of them is in this filter; an intent
     * with no categories matches on the action alone.
     */
    private void registerLocalBroadcastReceiver(String action, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        filter.addCategory("cn.com.dalbelia.android.browser.caidan.category");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    private void initViews() {
        Window window = getWindow();
        // The translucent status bar plus layout-fullscreen flags let content draw under the
        // status bar, which is why both headers are padded by Env.statusBarHeight.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // Zero, so the top header gets no bottom padding.
        int stateHeight = 0;
        headLayout = this.findViewById(R.id.top_layout);
        headLayout.setPadding(0, Env.statusBarHeight, 0, stateHeight);

        headLayout1 = this.findViewById(R.id.information_article_top_layout1);
        headLayout1.setPadding(0, Env.statusBarHeight, 0, 0);
        // Overlay height is status bar height plus the margin40 dimension, so its visible bar sits
        // just below the status bar.
        headLayout1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Env.statusBarHeight + this.getResources().getDimensionPixelOffset(R.dimen.margin40)));

        View backBtnView = this.findViewById(R.id.app_back_btn);
        backBtnView.setOnClickListener(clickListener);

        View backBtnView1 = this.findViewById(R.id.app_back_layout);
        View shareBtnView = this.findViewById(R.id.app_more_layout);
        View shareBtnView1 = this.findViewById(R.id.app_more_layout1);
        // The title id comes from a different R class than the other views.
        tvTitle = (TextView) this.findViewById(cn.com.fentara.android.browser.R.id.title);
        tvTitle.setText("汽车头条");
        fillvideoLayout = (RelativeLayout) findViewById(R.id.information_article_fillvideo);
        articleWebView = (BaseWebView) this.findViewById(R.id.webView);

        // Returns true only when ArticleGestureService handles a fling; every other gesture
        // callback returns false, so ordinary taps and scrolls still reach the WebView.
        articleWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        // Every scroll change recomputes header visibility and overlay alpha.
        articleWebView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> showTopLayout(scrollY));

        // The page reaches these objects as window.pcaction and window.PCJSKit.
        articleWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "pcaction");
        articleWebView.addJavascriptInterface(new AutoWebViewJsInterfaceCustom(CarTopActivity.this), "PCJSKit");
        SampleWebViewClient webViewClient = new SampleWebViewClient();
        articleWebView.setWebViewClient(webViewClient);
        articleWebView.setWebChromeClient(new WebChromeClient() {

            // Kept so onHideCustomView can tell the WebView that the fullscreen view was removed.
            WebChromeClient.CustomViewCallback cb;

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                cb = callback;
                fillvideoLayout.setVisibility(View.VISIBLE);
                fillvideoLayout.addView(view);
                // Lets the user rotate while the custom view is fullscreen; hiding it locks
                // portrait again.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (cb != null) {
                    cb.onCustomViewHidden();
                }
                fillvideoLayout.removeAllViews();
                fillvideoLayout.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
        // Lets an HTTPS page load HTTP subresources.
        articleWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        ImageView userImage = (ImageView) findViewById(R.id.information_user_image);
        backBtnView1.setOnClickListener(clickListener);
        // Retry simply refetches the page through normalRequest.
        exceptionView.setClickReLoadListener(new CustomException.ClickReLoadListener() {
            public void clickReLoad() {
                CarTopActivity.this.normalRequest();
            }
        });
        // Both share buttons run the same steps: log event 13044, drop rapid repeats, then mark
        // clickTop so returnShareStr can tell this request apart from one the page starts itself.
        shareBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Mofang.onExtEvent(CarTopActivity.this, 13044, "event", null, 0, null, null, null);
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (articleWebView != null) {
                    clickTop = true;
                    JSHookAop.loadUrl(articleWebView, "javascript: setSharePic()");
                    articleWebView.loadUrl("javascript: setSharePic()");
                }
            }
        });
        // Same handler for the share button on the overlay header.
        shareBtnView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Mofang.onExtEvent(CarTopActivity.this, 13044, "event", null, 0, null, null, null);
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (articleWebView != null) {
                    clickTop = true;
                    JSHookAop.loadUrl(articleWebView, "javascript: setSharePic()");
                    articleWebView.loadUrl("javascript: setSharePic()");
                }
            }
        });

        ll_share_layout = (LinearLayout) findViewById(R.id.ll_share_layout);
        ll_share_layout_src = (LinearLayout) findViewById(R.id.ll_share_layout_src);
        // Must run after both share containers are found, since the panel is built from and added
        // to them.
        setShareLayoutChild();

    }

    /**
     * Forwards results to the share SDK and to its SSO login handler, in that order.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (lisenterCard != null)
            MFSnsUtil.doResultIntent(CarTopActivity.this, data, lisenterCard);
        MFSnsShareService.getSSOLogin()
                .onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The panel is created once and kept invisible, with no code-display or share interface;
     * gotoShareCard later fills and opens it.
     */
    private void setShareLayoutChild() {
        shareWebViewLayout = new ShareBase64Layout(CarTopActivity.this, ll_share_layout_src);
        shareWebViewLayout.setCodeDisplayInterface(null);
        shareWebViewLayout.setVisibility(View.INVISIBLE);
        shareWebViewLayout.setShareInterface(null);
        ll_share_layout.addView(shareWebViewLayout);
    }

    /**
     * Example: lastClickTime 10,000 and now 10,600 gives 600 < 1000, so the call is ignored.
     * Otherwise, if the panel is not already open and the network is up, it loads the base64
     * picture, uses share type 2, rebuilds content, then opens without animation.
     */
    private void gotoShareCard(String picBase64) {
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }

        if (shareWebViewLayout.isOpenShare())
            return;
        if (shareWebViewLayout != null) {
            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                ToastUtils.show(this, getString(com.pc.livelibrary.R.string.network_unavailable), Toast.LENGTH_SHORT);
                return;
            }

            shareWebViewLayout.setBase64SharePic(picBase64);
            shareWebViewLayout.setShareType(2);
            // Must come before setContentMessage, which reads the content this builds.
            showWeiboWebView();
            shareWebViewLayout.setShareListener(lisenterCard);
            shareWebViewLayout.setContentMessage(this.content);
            openShareLayoutNoAnim();


        }
        lastClickTime = System.currentTimeMillis();
    }

    protected void openShareLayoutNoAnim() {
        shareWebViewLayout.animationUpNoAnim();
    }

    /**
     * Called through ShareWebViewLayout.ShareInterface. lisenterCard is non-null, so
     * openShareLayout uses it and the empty callback passed here is never selected.
     */
    @Override
    public void openShare(String cardUrl, Bitmap cardPreView, boolean isSaveInSystem) {

        showWeiboWebView();
        this.cardUrl = cardUrl;
        this.isSaveInSystem = isSaveInSystem;
        openShareLayout(content, new ShareUtils.Callback() {

            @Override
            public void onSucceed() {
            }

            @Override
            public void onFailed() {

            }
        }, lisenterCard);

    }

    /**
     * Strips the app-source query parameters from mUrl in place, which also changes the URL that
     * onSucceeded scans for taskId. Falls back to a fixed share picture when imageUrl is empty.
     */
    public void showWeiboWebView() {
        mUrl = mUrl.replace("&FromApp", "").replace("&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName, "").replace("&FromPCapp=DALBELIA_INFO_ANDROID", "");
        content = new MFSnsShareContentDecoration(this);
        content.setWapUrl("");
        String hideContent = getString(R.string.fentara_topic) + "，下载链接：http://www1.autoportal.example/mobile/download.html";
        content.setHideContent(hideContent);
        content.setQqWeiboHideContent(hideContent);
        if (imageUrl.isEmpty()) {
            content.setImage("https://www1.autoportal.example/images/wap112/share2.png");
        } else {
            content.setImage(imageUrl);
        }
    }


    /**
     * An explicit listener wins; only a null one falls back to a listener wrapping the callback.
     * combineImage runs last, once content and listener are set.
     */
    protected void openShareLayout(MFSnsShareContent content, ShareUtils.Callback callback, MFSnsShareListener lisenter) {
        shareWebViewLayout.setContentMessage(content);
        if (lisenter != null)
            shareWebViewLayout.setShareListener(lisenter);
        else
            shareWebViewLayout.setShareListener(ShareUtils.getMFSnsShareListener(callback));
        shareWebViewLayout.combineImage();
    }


    /**
     * Share outcomes. QQ, Qzone, WeChat, WeChat Moments and Sina successes call the page's
     * appShare(). QQ and Qzone also close the panel, and so does the general onSucceeded, which
     * additionally reports a task. onWeiXinNoSupported skips super and only shows a toast.
     */
    MFSnsShareListener lisenterCard = new MFSnsShareAdapterListenerPullCard() {

        public void onComplete(Object result) {
            super.onComplete(result);
            Log.i("cww", "onComplete");
        }

        public void onFailed(Context context, String message) {
            super.onFailed(context, message);
        }


        public void onPause(Context context) {
            super.onPause(context);
        }

        public void onResume(Context context) {
            super.onResume(context);
        }

        public void onSelectedPause(Context context) {
            super.onSelectedPause(context);
        }

        public void onSelectedResume(Context context) {
            super.onSelectedResume(context);
        }

        public void onTencentQQSucceeded(Context context, Object result) {
            super.onTencentQQSucceeded(context, result);
            if (shareWebViewLayout != null) shareWebViewLayout.close();
            JSHookAop.loadUrl(articleWebView,"javascript: appShare()");
            articleWebView.loadUrl("javascript: appShare()");
        }

        public void onTencentQzoneSucceeded(Context context) {
            super.onTencentQzoneSucceeded(context);
            if (shareWebViewLayout != null) shareWebViewLayout.close();
            JSHookAop.loadUrl(articleWebView,"javascript: appShare()");
            articleWebView.loadUrl("javascript: appShare()");
        }

        public void onTencentWeiBoSucceeded(Context context) {
            super.onTencentWeiBoSucceeded(context);
        }

        public void onWeiBoShareLoginSuccess(Context context) {
            super.onWeiBoShareLoginSuccess(context);
            Log.i("cww", "onWeiBoShareLoginSuccess");
        }

        public void onWeiBoShareStep(Context context) {
            super.onWeiBoShareStep(context);
            Log.i("cww", "onWeiBoShareStep");
        }

        public void onWeiXinFriendsSucceeded(Context context) {
            super.onWeiXinFriendsSucceeded(context);
            JSHookAop.loadUrl(articleWebView,"javascript: appShare()");
            articleWebView.loadUrl("javascript: appShare()");
        }

        // Only a missing or too old WeChat install produces the toast.
        public void onWeiXinNoSupported(Context context, boolean supported) {
            if (!supported) {
                Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
            }
        }

        public void onWeiXinSucceeded(Context context) {
            super.onWeiXinSucceeded(context);
            JSHookAop.loadUrl(articleWebView,"javascript: appShare()");
            articleWebView.loadUrl("javascript: appShare()");
        }

        public void onSinaSucceeded(Context context) {
            super.onSinaSucceeded(context);
            JSHookAop.loadUrl(articleWebView,"javascript: appShare()");
            articleWebView.loadUrl("javascript: appShare()");
        }

        public void onSucceeded(Context context) {
            super.onSucceeded(context);

            if (shareWebViewLayout != null) {
                shareWebViewLayout.close();
            }

            // Example: a mUrl ending in ?taskId=12 reports task 12. A missing or non-numeric value
            // makes parseInt throw NumberFormatException, which is logged and ignored.
            if (mUrl.contains("taskId")) {
                Map<String, String> param = URLUtils.getParams(mUrl);
                try {
                    int taskId = Integer.parseInt(param.get("taskId"));
                    DoTaskUtils.doTask(context, taskId, Urls.DO_TASK, false);
                } catch (NumberFormatException e) {
                    Log.e(TAG, e.toString());
                }
            }
        }

        public void onTextSharedCopy(Context context) {
            super.onTextSharedCopy(context);

            ClipboardManager cmb = (ClipboardManager) CarTopActivity.this.getSystemService(CLIPBOARD_SERVICE);

            if (!TextUtils.isEmpty("")) {
                cmb.setPrimaryClip(ClipData.newPlainText(null, ""));
            } else {
                cmb.setPrimaryClip(ClipData.newPlainText(null, mUrl));
            }
        }

    };

    /**
     * Shows the loading state, then issues a network-first GET; the Cookie header carries the
     * session id only when logged in and is null otherwise. webViewUrl is passed as the URL and
     * again after the request mode.
     */
    private void normalRequest() {
        exceptionView.loading();
        HashMap header = null;
        if (AccountUtils.isLogin(this)) {
            header = new HashMap<String, String>();
            // 登录情况，需要设session的值
            header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(this).getSessionId());
        }

        PCHttpManager.getInstance().asyncRequest(webViewUrl, normalHandler,
                HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, webViewUrl, header, null);
    }

    /**
     * Tagged with the same configured URL that initUrl reads.
     */
    private final AliLogRequestCallback normalHandler = new AliLogRequestCallback(Urls.DAYLY_CAR_TOP) {

        @Override
        public void onResponse(Object response, HttpManager.PCResponse pcResponse) {
            // The raw response string is used directly; doInBackground returns null and does no
            // parsing.
            String data = pcResponse.getResponse();
            if (data != null) {
                // Loading the string with webViewUrl as base and history URL lets relative links
                // inside the HTML resolve against the page address.
                JSHookAop.loadDataWithBaseURL(articleWebView, webViewUrl, data, "text/html", "UTF-8", webViewUrl);
                articleWebView.loadDataWithBaseURL(webViewUrl, data, "text/html", "UTF-8", webViewUrl);
                headLayout.setVisibility(View.VISIBLE);
                // Starts with the overlay fully transparent and the top header visible, matching
                // scroll position 0 in showTopLayout.
                headLayout1.setAlpha(0);
                CarTopActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            } else {
                // A null body only shows a toast; the WebView and exception view stay in the
                // loading state.
                showLoadFail();
            }
        }

        // Replaces the WebView with the network error view and swaps headers, so the overlay bar
        // (and its back button) stays usable.
        @Override
        public void onFailure(int statusCode, Exception exception) {
            {
                // 网络
                articleWebView.setVisibility(View.GONE);
                exceptionView.loaded();
                exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                exceptionView.setNetworkException();
                headLayout1.setVisibility(View.VISIBLE);
                headLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

    };

    private void showLoadFail() {
        ToastUtils.showNetworkException(this);
    }

    @Override
    protected void refrashLoginStatue() {
    }

    /**
     * Exposed as "pcaction" so the page can check whether WeChat or QQ is installed; setToWeb does
     * nothing.
     */
    final class InJavaScriptLocalObj {
        InJavaScriptLocalObj() {
        }

        @JavascriptInterface
        public void setToWeb(boolean isSetToweb) {
        }

        @JavascriptInterface
        public boolean isInstallWX() {
            return UmShareUtil.isWXAppInstalled(CarTopActivity.this);
        }

        @JavascriptInterface
        public boolean isInstallQQ() {
            return UmShareUtil.isQQInstalled(CarTopActivity.this);
        }
    }

    /**
     * Exposed as "PCJSKit"; returnShareStr receives the base64 share picture from the page.
     */
    public class AutoWebViewJsInterfaceCustom extends AutoWebViewJsInterface  {

        public AutoWebViewJsInterfaceCustom(Context context) {
            super(context);
        }

        @JavascriptInterface
        public void returnShareStr(final String shareStr) {
            // Event 13047 is logged only when the request did not start from a header share
            // button; resetting clickTop afterwards makes the next page-initiated call count.
            if (!clickTop) {
                Mofang.onExtEvent(CarTopActivity.this, 13047, "event", null, 0, null, null, null);
            }
            clickTop = false;
            // Bridge calls arrive off the UI thread, so the work is posted to the main-thread
            // handler; earlier pending posts are dropped and only the latest picture is shared.
            mHandlerWebShareCard.removeCallbacksAndMessages(null);
            mHandlerWebShareCard.post(new Runnable() {

                @Override
                public void run() {
                    gotoShareCard(shareStr);
                }
            });

        }
    }

    // 返回按钮点击
    private final View.OnClickListener clickListener = new View.OnClickListener() {

        // Both back views route to onBackPressed; other ids are ignored.
        @Override
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            int id = v.getId();
            switch (id) {
                case R.id.app_back_layout:
                case R.id.app_back_btn:
                    onBackPressed();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Created during construction on the main thread, so posted runnables run on the main looper.
     */
    private final Handler mHandlerWebShareCard = new Handler();
    /**
     * Set by the header share buttons and read and cleared by returnShareStr.
     */
    boolean clickTop = false;

    private class SampleWebViewClient extends WebViewClient {

        /**
         * Reveals the WebView and ends the loading state, passing whether the network is currently
         * unavailable.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            tvTitle.setText("汽车头条");
            articleWebView.setVisibility(View.VISIBLE);
            exceptionView.setVisible(false, !NetworkUtils.isNetworkAvailable(CarTopActivity.this));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * This overload also reports failing subresources, so any failed resource replaces the
         * page with the network error view.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            articleWebView.setVisibility(View.GONE);
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 默认实现会取消加载，不信任无效证书
            super.onReceivedSslError(view, handler, error);
            // After super has cancelled the load, the exception view is hidden without an error
            // shown.
            exceptionView.setVisible(false, false);
        }

        /**
         * Handles app schemes here and returns true for them. big-photo is URL-decoded and opened
         * as a gallery (a decode failure is only logged). addCounterId logs the numeric androidId
         * parameter as an event. share_daytoppic calls the page function named by its function
         * parameter. information-article logs an event and still goes to the dispatcher, which
         * decides every other URL.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.v("wb", url);

            if (url.startsWith("pcaction://big-photo")) {
                try {
                    url = URLDecoder.decode(url, "UTF-8");
                    gotoBigImage(url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                return true;
            } else if (url.contains("pcaction://addCounterId?")) {
                try {
                    String idstr = Uri.parse(url).getQueryParameter("androidId");
                    int id = Integer.parseInt(idstr);
                    Mofang.onExtEvent(CarTopActivity.this, id, "event", null, 0, null, null, null);
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
                return true;

            } else if (url.startsWith("pcautobrowser://share_daytoppic")) {
                Mofang.onExtEvent(CarTopActivity.this, 13047, "event", null, 0, null, null, null);
                final Map<String, String> params = URLUtils.getParams(url);
                if (params != null && params.containsKey("function")) {
                    String tmpFunction = params.get("function");
                    // Only names that pass isFunctionName are built into the javascript: URL, so
                    // the parameter cannot inject arbitrary script text.
                    if (!TextUtils.isEmpty(tmpFunction) && isFunctionName(tmpFunction)) {
                        JSHookAop.loadUrl(articleWebView,"javascript:" + tmpFunction + "()");
                        articleWebView.loadUrl("javascript:" + tmpFunction + "()");
                    }
                }
                return true;
            } else if (url.startsWith("pcautobrowser://information-article/")) {
                Mofang.onExtEvent(CarTopActivity.this, 13045, "event", null, 0, null, null, null);
            }

            return AppUriJumpUtils.dispatchByUrl(CarTopActivity.this, articleWebView, url, Config.COUNTER_ARTICLE);
        }
    }

    /**
     * Accepts identifiers joined by dots: share and app.share pass, while share(), 1share and
     * app..share fail.
     */
    private static boolean isFunctionName(String name) {
        return name.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");
    }

    /**
     * alpha = scrollY / 255. Example: scrollY 100 gives 0.39, so the top header shows with the
     * default status bar. scrollY 200 gives 0.78, so the top header hides, the status bar turns
     * light and the overlay reaches 78% opacity.
     */
    private void showTopLayout(int scrollY) {
        final int headerSize = 255;

        final float alpha = scrollY / (float) headerSize;

        if (alpha > 0.5f) {
            headLayout.setVisibility(View.GONE);
            if (scrollY != 0) {
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            }
        } else {
            headLayout.setVisibility(View.VISIBLE);
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        headLayout1.setAlpha(alpha);
    }

    /**
     * Only onFling does anything, delegating to ArticleGestureService; every other callback
     * returns false.
     */
    private GestureDetector.OnGestureListener myGestureListener =
            new GestureDetector.OnGestureListener() {

                @Override
                public boolean onDown(MotionEvent event) {
                    return false;
                }

                @Override
                public void onShowPress(MotionEvent event) {

                }

                @Override
                public boolean onScroll(MotionEvent e1,
                                        MotionEvent e2,
                                        float distanceX,
                                        float distanceY) {
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent event) {

                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2,
                                       float velocityX, float velocityY) {
                    return ArticleGestureService.onFling(
                            CarTopActivity.this, e1, e2, velocityX, velocityY);
                }

                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    return false;
                }
            };

    /**
     * Share SDKs that return through a new intent are handled here, using listener when set and
     * lisenterCard otherwise.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MFSnsUtil.doResultIntent(CarTopActivity.this,
                intent,
                listener != null ? listener : lisenterCard);
    }

    /**
     * 进入大图浏览
     */
    private void gotoBigImage(String url) {
        // Whatever follows the big-photo prefix is parsed as JSON. Example:
        // {"currentIndex":1,"photos":["a","b"]} opens the viewer at position 1 with images [a, b],
        // and the whole JSON string is also passed as allpic.
        String bigImageurl = url.replace("pcaction://big-photo?data=", "");
        ArrayList<String> listImage = new ArrayList<String>();
        try {
            JSONObject obj = new JSONObject(bigImageurl);
            int index = obj.optInt("currentIndex");
            JSONArray list = obj.optJSONArray("photos");
            for (int i = 0; i < list.length(); i++) {
                listImage.add(list.optString(i));
            }
            Log.v("wb", bigImageurl);
            Bundle mBundle = new Bundle();
            mBundle.putInt("pos", index);
            mBundle.putString("allpic", bigImageurl);
            mBundle.putStringArrayList("images", listImage);
            mBundle.putString("mofang", "行家-文章大图");

            // Without a network the viewer is not opened and a toast is shown.
            if (NetworkUtils.isNetworkAvailable(this)) {
                IntentUtils.startActivity(this, ImageShowActivity.class, mBundle);
                Mofang.onEvent(this, "article_link_400", "图片");
            } else {
                ToastUtils.show(this, getString(com.pc.livelibrary.R.string.network_unavailable), Toast.LENGTH_SHORT);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares uri against the package name of every installed package; GET_UNINSTALLED_PACKAGES
     * also lists packages removed with their data kept.
     */
    public static boolean isExistApp(Activity mContext, String uri) {
        PackageManager manager = mContext.getPackageManager();
        List<PackageInfo> pinfo = manager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        List<String> pName = new ArrayList<String>();
        for (int i = 0; i < pinfo.size(); i++) {
            String pn = pinfo.get(i).packageName;
            pName.add(pn);
        }
        return pName.contains(uri);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics start here and stop in onPause.
        Mofang.onResume(this, "资讯-编辑个人主页");
        Mofang.onExtEvent(this, 12921, "page", null, 0, null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onInit so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(caiDan);
        super.onDestroy();
    }

}
