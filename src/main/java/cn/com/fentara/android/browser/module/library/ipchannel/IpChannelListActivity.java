/*
 * Shows a channel list page: it downloads HTML from a fixed list URL, renders it in a WebView and
 * reacts to custom-scheme links that the page opens. onCreate runs onInit, which registers a local
 * broadcast receiver, builds webviewUrl, wires the views and WebView callbacks in initViews, then
 * calls normalRequest. normalHandler loads the returned HTML into the WebView or switches to the
 * error view. Scrolling the WebView drives showTopLayout, which swaps between two headers and the
 * status bar text colour. The more icons open a share panel through gotoShareCard; share results
 * come back through onNewIntent and go to the public listener field if set, otherwise to
 * listenerCard.
 */
package cn.com.fentara.android.browser.module.library.ipchannel;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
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
import android.view.ViewGroup;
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
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.widget.ShareBase64Layout;
import cn.com.fentara.android.bbs.browser.module.widget.ShareWebViewLayout;
import cn.com.fentara.android.bbs.browser.utils.ShareUtils;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.information.ArticleGestureService;
import cn.com.fentara.android.browser.module.information.ImageShowActivity;
import cn.com.fentara.android.browser.module.information.InformationApiService;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListenerPullCard;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

import com.aliyun.svideo.common.utils.pcutils.UmShareUtil;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.pc.utils.NetworkUtil;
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
 * Description :精选栏目列表
 */
public class IpChannelListActivity extends BaseFragmentActivity implements ShareWebViewLayout.ShareInterface {
    private static final String TAG = "IpChannelListActivity";

    public static Intent intent;
    public static boolean isHomeBack;

    private View headLayout;
    private View headLayout1;
    private TextView tvTitle;


    private CustomException exceptionView;
    private BaseWebView articleWebView;
    private RelativeLayout fillvideoLayout;

    protected LinearLayout ll_share_layout;
    protected LinearLayout ll_share_layout_src;
    private ShareBase64Layout shareWebViewLayout = null;
    protected Handler mDownloadHandler = null;

    /**
     * Minimum gap, in milliseconds, between two share-button presses that gotoShareCard will
     * accept.
     */
    public static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔
    /**
     * Set by getBunndleData from a deep link path or the "id" extra, and passed to
     * InformationApiService.getArticleModel when the page HTML arrives.
     */
    private String articleId = "";
    /**
     * Filled from the parsed article model in normalHandler.onResponse; it stays empty when no
     * model is parsed.
     */
    public String shareUrl = "";
    public String imageUrl = "";
    public String path = "";
    /**
     * Built once in initUrl; used as the request URL and as the base URL for the loaded HTML, so
     * initUrl has to run before normalRequest.
     */
    private String webviewUrl;
    /**
     * Read by listenerCard for the taskId lookup and the clipboard copy; showWeiboWebView strips
     * the app-source query parts from it.
     */
    private String mUrl = "";
    public long lastClickTime = 0;
    private GestureDetector gestureDetector;

    // 广播接受者
    private final BroadcastReceiver caiDan = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Only this action is handled. A "type" extra of 3 shows the login error toast and
            // calls refrashLoginStatue; any other value, including the default 1 when the extra is
            // absent, is ignored.
            if (intent != null && intent.getAction().equals("cn.com.dalbelia.android.browser.caidan")) {
                int loginStatus = intent.getIntExtra("type", 1);
                if (loginStatus == 3) {
                    ToastUtils.show(getApplicationContext(), "登录异常，请重新登录", Toast.LENGTH_SHORT);
                    refrashLoginStatue();
                }
            }
        }
    };

    /**
     * Shared by the back button, its wrapping layout and both more icons; the more icons open the
     * share panel with an empty base64 image.
     */
    private final View.OnClickListener clickListener = v -> {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.app_back_layout || id == R.id.app_back_btn) {
            onBackPressed();
        } else if (id == R.id.app_more_layout || id == R.id.app_more_layout1) {
            gotoShareCard("");
        }
    };

    /**
     * Needs ll_share_layout and ll_share_layout_src to be found first, which is why initViews
     * calls it last. The panel starts invisible, and the share methods below all dereference
     * shareWebViewLayout.
     */
    protected void setShareLayoutChild() {
        shareWebViewLayout = new ShareBase64Layout(this, ll_share_layout_src);
        shareWebViewLayout.setCodeDisplayInterface(null);
        shareWebViewLayout.setVisibility(View.INVISIBLE);
        shareWebViewLayout.setShareInterface(null);
        ll_share_layout.addView(shareWebViewLayout);
    }

    protected void initIntent() {
        getBunndleData();
    }

    @Override
    protected void refrashLoginStatue() {

    }

    /**
     * Registered on the WebView under the name "pcaction"; its two overrides answer the page's
     * app-installed checks through UmShareUtil.
     */
    final class InJavaScriptLocalObj extends AutoWebViewJsInterface {
        public InJavaScriptLocalObj(Context context) {
            super(context);
        }

        @Override
        @JavascriptInterface
        public boolean isInstallWX() {
            return UmShareUtil.isWXAppInstalled(IpChannelListActivity.this);
        }

        @Override
        @JavascriptInterface
        public boolean isInstallQQ() {
            return UmShareUtil.isQQInstalled(IpChannelListActivity.this);
        }

        @JavascriptInterface
        public void setToWeb(boolean b) {

        }
    }

    /**
     * Deep links take priority over extras. The "notification" extra is read only when the intent
     * has an extras bundle.
     */
    private void getBunndleData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Uri uri = getIntent().getData();
        if (uri != null && uri.getScheme().contains("pcautobrowser")) {
            List<String> paths = uri.getPathSegments();
            if (paths != null && paths.size() > 0) {
                articleId = paths.get(0);
            } else {
                ToastUtils.show(this, "找不到所需的文章", Toast.LENGTH_SHORT);
            }
        } else {

            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                articleId = bundle.getString("id");
                String msg = intent.getStringExtra("notification");
                if (!TextUtils.isEmpty(msg)) {
                    //简版魔方调用方式
                    Mofang.onNotificationClick(this, msg);
                }
            }
        }
    }

    /**
     * 文章分享
     * 关键词 article
     */
    protected void initContentShare() {

    }

    /**
     * 打开分享
     */
    protected void openShareLayout(MFSnsShareContent content, ShareUtils.Callback callback, MFSnsShareListener listener) {
        // An explicit listener wins. Otherwise ShareUtils wraps the callback in a listener.
        // combineImage runs last, after the content and listener are in place.
        shareWebViewLayout.setContentMessage(content);
        if (listener != null) {
            shareWebViewLayout.setShareListener(listener);
        } else {
            shareWebViewLayout.setShareListener(ShareUtils.getMFSnsShareListener(callback));
        }
        shareWebViewLayout.combineImage();
    }

    protected void openShareLayoutNoAnim() {
        shareWebViewLayout.animationUpNoAnim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ip_channel_terminal_layout_list);
        onInit();
    }

    /**
     * The order matters: initViews must find exceptionView and the WebView before normalRequest
     * uses them, and initUrl must set webviewUrl before the request is made.
     */
    protected void onInit() {
        if (Env.isPullscreenAd) {
            Env.isPullscreenAd = false;
        }
        registerLocalBroadcastReceiver("cn.com.dalbelia.android.browser.caidan", caiDan);
        initUrl();
        initViews();
        normalRequest();
        // The touch lambda set in initViews reads gestureDetector only when a touch arrives, so
        // creating it after initViews works as long as no touch is delivered before onInit
        // returns.
        gestureDetector = new GestureDetector(this, myGestureListener);
    }

    private void initUrl() {
        webviewUrl = UrlBuilder.url(Urls.IP_CHANNEL_LIST).build();
    }

    /**
     * The filter carries both the action and a category, and is registered with the app-local
     * LocalBroadcastManager; onDestroy unregisters the same receiver.
     */
    private void registerLocalBroadcastReceiver(String action, final BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        filter.addCategory("cn.com.dalbelia.android.browser.caidan.category");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }


    private void initViews() {
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 全屏显示， 状态栏字体深色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        headLayout = findViewById(R.id.top_layout);
        // Both headers are pushed down by the status bar height because the window is drawn under
        // the translucent status bar.
        headLayout.setPadding(0, Env.statusBarHeight, 0, 0);
        headLayout1 = findViewById(R.id.information_article_top_layout1);
        headLayout1.setPadding(0, Env.statusBarHeight, 0, 0);
        RelativeLayout.LayoutParams layoutParams = new
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Env.statusBarHeight + getResources().getDimensionPixelOffset(R.dimen.margin40));
        headLayout1.setLayoutParams(layoutParams);
        findViewById(R.id.app_back_btn).setOnClickListener(clickListener);
        View backLayout = findViewById(R.id.app_back_layout);
        fillvideoLayout = (RelativeLayout) findViewById(R.id.information_article_fillvideo);
        articleWebView = (BaseWebView) findViewById(R.id.webView);
        // When the detector reports a handled gesture, the listener returns true and the WebView
        // does not receive that event itself.
        articleWebView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        articleWebView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            showTopLayout(scrollY);
        });
        // Page script reaches InJavaScriptLocalObj as "pcaction" and a plain
        // AutoWebViewJsInterface as "PCJSKit".
        articleWebView.addJavascriptInterface(new InJavaScriptLocalObj(this), "pcaction");
        articleWebView.addJavascriptInterface(new AutoWebViewJsInterface(this), "PCJSKit");
        WebViewClient webViewClient = new SampleWebViewClient();
        articleWebView.setWebViewClient(webViewClient);
        articleWebView.setWebChromeClient(new WebChromeClient() {
            CustomViewCallback customViewCallback;

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // The callback is kept so that onHideCustomView can tell the WebView the
                // full-screen view has been dismissed.
                customViewCallback = callback;
                fillvideoLayout.setVisibility(View.VISIBLE);
                fillvideoLayout.addView(view);
                // While a full-screen view is shown the user may rotate; hiding it locks the
                // activity back to portrait.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                }
                fillvideoLayout.removeAllViews();
                fillvideoLayout.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
        articleWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        backLayout.setOnClickListener(clickListener);
        // Retrying from the error view repeats the whole page request, not just a WebView reload.
        exceptionView.setClickReLoadListener(() -> normalRequest());
        tvTitle = findViewById(cn.com.fentara.android.browser.R.id.title);
        tvTitle.setText("精选栏目");
        ImageView moreIv = (ImageView) findViewById(R.id.app_more_layout1);
        ImageView moreIv1 = (ImageView) findViewById(R.id.app_more_layout);
        moreIv.setOnClickListener(clickListener);
        moreIv1.setOnClickListener(clickListener);
        ll_share_layout = (LinearLayout) findViewById(R.id.ll_share_layout);
        ll_share_layout_src = (LinearLayout) findViewById(R.id.ll_share_layout_src);
        setShareLayoutChild();
    }

    /**
     * Share result listener used by gotoShareCard, openShare and onNewIntent. Several success
     * callbacks close the share panel and run the page's appShare script so the page can react to
     * a finished share.
     */
    MFSnsShareListener listenerCard = new MFSnsShareAdapterListenerPullCard() {
        @Override
        public void onComplete(Object arg0) {
            super.onComplete(arg0);
            Log.i("cww", "onCompleteonCompleteonCompleteonComplete");
        }

        @Override
        public void onFailed(Context context, String arg1) {
            super.onFailed(context, arg1);
        }

        @Override
        public void onPause(Context context) {
            super.onPause(context);
        }

        @Override
        public void onResume(Context context) {
            super.onResume(context);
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
        public void onSucceeded(Context context) {
            super.onSucceeded(context);
            if (shareWebViewLayout != null) {
                shareWebViewLayout.close();
            }

            // The task id comes from mUrl's query parameters. A missing or non-numeric taskId
            // value makes parseInt throw NumberFormatException, which is only logged.
            if (mUrl.contains("taskId")) {
                try {
                    DoTaskUtils.doTask(context, Integer.parseInt(URLUtils.getParams(mUrl).get("taskId")), Urls.DO_TASK, false);
                } catch (NumberFormatException e) {
                    Log.e(TAG, e.toString());
                }
            }
        }

        @Override
        public void onTencentQQSucceeded(Context context, Object arg1) {
            super.onTencentQQSucceeded(context, arg1);
            if (shareWebViewLayout != null) {
                shareWebViewLayout.close();
            }
            JSHookAop.loadUrl(articleWebView, "javascript: appShare()");
            articleWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onTencentQzoneSucceeded(Context context) {
            super.onTencentQzoneSucceeded(context);
            if (shareWebViewLayout != null) {
                shareWebViewLayout.close();
            }
            JSHookAop.loadUrl(articleWebView, "javascript: appShare()");
            articleWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onSinaSucceeded(Context context) {
            super.onSinaSucceeded(context);
            JSHookAop.loadUrl(articleWebView, "javascript: appShare()");
            articleWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onTencentWeiBoSucceeded(Context context) {
            super.onTencentWeiBoSucceeded(context);
        }

        @Override
        public void onWeiBoShareLoginSuccess(Context context) {
            super.onWeiBoShareLoginSuccess(context);
            Log.i("cww", "onWeiBoShareLoginSuccess");
        }

        @Override
        public void onWeiBoShareStep(Context context) {
            super.onWeiBoShareStep(context);
            Log.i("cww", "onWeiBoShareStep");
        }

        @Override
        public void onWeiXinFriendsSucceeded(Context context) {
            super.onWeiXinFriendsSucceeded(context);
            JSHookAop.loadUrl(articleWebView, "javascript: appShare()");
            articleWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinNoSupported(Context context, boolean installed) {
            // This override does not call super; it only shows a toast, and only when the app is
            // not installed.
            if (!installed) {
                Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onWeiXinSucceeded(Context context) {
            super.onWeiXinSucceeded(context);
            JSHookAop.loadUrl(articleWebView, "javascript: appShare()");
            articleWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onTextSharedCopy(Context context) {
            super.onTextSharedCopy(context);
            // The else branch always runs because the literal tested is empty, so the clipboard
            // receives mUrl.
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            if (!TextUtils.isEmpty("")) {
                ClipData mClipData = ClipData.newPlainText(null, "");
                cm.setPrimaryClip(mClipData);
            } else {
                ClipData mClipData = ClipData.newPlainText(null, mUrl);
                cm.setPrimaryClip(mClipData);
            }
        }

    };
    private MFSnsShareContent content;

    public void showWeiboWebView() {
        // The versioned marker is removed before the bare one. With versionName "5.0",
        // "&FromPCapp=DALBELIA_INFO_ANDROID_5.0" goes whole; the other order would leave "_5.0"
        // behind.
        mUrl = mUrl.replace("&FromApp", "").replace("&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName, "").replace("&FromPCapp=DALBELIA_INFO_ANDROID", "");
        // A new content object is built on each call; when imageUrl is empty, a fixed default
        // share image is used instead.
        content = new MFSnsShareContentDecoration(this);
        if (imageUrl.isEmpty()) {
            content.setImage("https://static.example/images/wap112/share2.png");
        } else {
            content.setImage(imageUrl);
        }
    }

    private class SampleWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            articleWebView.setVisibility(View.VISIBLE);
            // A finished load always shows the WebView and hides the exception view, passing
            // whether the network is currently unavailable.
            exceptionView.setVisible(false, !NetworkUtils.isNetworkAvailable(IpChannelListActivity.this));
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors are acted on only when the network is down; any other load error leaves the
            // WebView as it is.
            if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                articleWebView.setVisibility(View.GONE);
                exceptionView.loaded();
                exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                exceptionView.setNetworkException();
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            exceptionView.setVisible(false, false);
            // Any certificate error cancels that load after the exception view is hidden.
            sslErrorHandler.cancel();
        }

        /**
         * Links are checked in a fixed order: big-photo, ip_item, share, then everything else goes
         * to AppUriJumpUtils. Returning true stops the WebView from navigating to the link itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.v("wb", url);
            if (url.startsWith("pcaction://big-photo")) {
                String data;
                try {
                    // The whole URL is decoded first, so gotoBigImage receives readable JSON after
                    // the prefix.
                    data = URLDecoder.decode(url, "UTF-8");
                    gotoBigImage(data);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return true;
            }

            if (url.startsWith("pcautobrowser://ip_item")) {
                try {
                    Mofang.onExtEvent(IpChannelListActivity.this, 13041, "event", null, 0, null, null, null);
                    Map<String, String> params = URLUtils.getParams(url);
                    if (params != null) {
                        String version = Env.versionName;
                        // Missing parameters default to an empty string, except "v", which falls
                        // back to the app's versionName.
                        String type = (params.containsKey("type")) ? params.get("type") : "";
                        String kindId = (params.containsKey("kindId")) ? params.get("kindId") : "";
                        String ipId = (params.containsKey("ipId")) ? params.get("ipId") : "";
                        String v = (params.containsKey("v")) ? params.get("v") : version;
                        IpChannelUtils.startIpChannelActivity(view.getContext(), type, kindId, ipId, v);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Share links are consumed without any action, so the page cannot navigate to them.
            if (url.startsWith("pcautobrowser://share/")) {
                return true;
            }
            return AppUriJumpUtils.dispatchByUrl(IpChannelListActivity.this, articleWebView, url, Config.COUNTER_ARTICLE);
        }
    }


    public MFSnsShareListener listener;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Share results come back as a new intent, which is why this activity handles onNewIntent;
        // the public listener field overrides listenerCard when set.
        MFSnsUtil.doResultIntent(IpChannelListActivity.this, intent, listener != null ? listener : listenerCard);
    }

    /**
     * For the data {"currentIndex":1,"photos":["a","b"]}, pos becomes 1 and images becomes [a, b].
     * A missing currentIndex gives 0, and a missing photos array gives an empty list. The full
     * JSON is also passed on as "allpic".
     */
    private void gotoBigImage(String data) {
        data = data.replace("pcaction://big-photo?data=", "");
        ArrayList<String> images = new ArrayList<>();
        try {
            JSONObject jsonInfo = new JSONObject(data);
            final int pos = jsonInfo.optInt("currentIndex");  //点击位置index
            JSONArray jsonArray = jsonInfo.optJSONArray("photos");    //所有的图片链接
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    images.add(jsonArray.optString(i));
                }
            }
            Log.v("wb", data);
            Bundle bundle = new Bundle();
            bundle.putInt("pos", pos);
            bundle.putString("allpic", data);
            bundle.putStringArrayList("images", images);
            bundle.putString("mofang", "行家-文章大图");
            // Parsing happens first, but the viewer opens only with a network connection;
            // otherwise a toast is shown and nothing opens.
            if (NetworkUtils.isNetworkAvailable(this)) {
                IntentUtils.startActivity(this, ImageShowActivity.class, bundle);
                Mofang.onEvent(this, "article_link_400", "图片");
            } else {
                ToastUtils.show(this, "网络不给力", Toast.LENGTH_SHORT);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Presses are debounced: after an accepted press at 5000 ms, a press at 5600 ms returns
     * because 600 is less than 1000.
     */
    private void gotoShareCard(String base64) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        if (shareWebViewLayout.isOpenShare()) {
            return;
        }
        // 分享
        if (shareWebViewLayout != null) {

            // The network check comes before any share state is set, so an offline press leaves
            // the panel untouched.
            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                ToastUtils.show(this, "未找到网络连接！", Toast.LENGTH_SHORT);
                return;
            }

            shareWebViewLayout.setBase64SharePic(base64);
            shareWebViewLayout.setShareType(2);
            showWeiboWebView();
            shareWebViewLayout.setShareListener(listenerCard);
            shareWebViewLayout.setContentMessage(content);
            openShareLayoutNoAnim();
        }
        // Only a press that gets this far updates lastClickTime; early returns do not restart the
        // debounce window.
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * Only fling is handled. onDown returns false, so the down event still reaches the WebView.
     */
    private final GestureDetector.OnGestureListener myGestureListener = new GestureDetector.OnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            // The result goes back through the touch listener, so a fling that
            // ArticleGestureService handles is consumed before the WebView sees it.
            return ArticleGestureService.onFling(IpChannelListActivity.this, e1, e2, velocityX, velocityY);
        }

    };

    private final RequestCallBackHandler normalHandler = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object data, HttpManager.PCResponse response) {
            String html = response.getResponse();
            if (html != null) {
                ArticleModel articleModel = InformationApiService.getArticleModel(html, articleId);
                if (articleModel != null) {
                    shareUrl = articleModel.getUrl();
                }
                // Loading with webviewUrl as the base URL makes relative links and resources in
                // the HTML resolve against the list URL.
                JSHookAop.loadDataWithBaseURL(articleWebView, webviewUrl, html, "text/html", "UTF-8", webviewUrl);
                articleWebView.loadDataWithBaseURL(webviewUrl, html, "text/html", "UTF-8", webviewUrl);
                headLayout.setVisibility(View.VISIBLE);
                // The second header starts fully transparent; showTopLayout fades it in as the
                // page scrolls.
                headLayout1.setAlpha(0.0f);
                //手机状态栏字体颜色设置为白色（防止有些手机顶部为白色，导致白字看不见）
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                showLoadFail();
            }
        }

        @Override
        public void onFailure(int code, Exception ex) {
            // A request failure swaps the headers: the opaque second header is shown because the
            // page's own header content never loads.
            articleWebView.setVisibility(View.GONE);
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
            headLayout1.setVisibility(View.VISIBLE);
            headLayout.setVisibility(View.GONE);
        }
    };

    private void normalRequest() {
        exceptionView.loading();
        Map<String, String> headers;
        // Logged-in users send their session id as a Cookie header; logged-out requests pass null
        // headers.
        if (AccountUtils.isLogin(this)) {
            headers = new HashMap<>();
            headers.put("Cookie",
                    EnvUtil.COMMON_SESSION_ID_IN_COOKIE
                            + AccountUtils.getLoginAccount(this).getSessionId());
        } else {
            headers = null;
        }
        // The exception view is put into its loading state before this call, and normalHandler
        // later either loads the page or shows the failure state.
        HttpManager.getInstance().asyncRequest(webviewUrl, normalHandler, HttpManager.RequestType.NETWORK_FIRST,
                HttpManager.RequestMode.GET,
                webviewUrl, headers, null);
    }

    private void showLoadFail() {
        ToastUtils.showNetworkException(this);
    }

    /**
     * Alpha is scrollY divided by 255. At scrollY 100 it is about 0.39, so the first header stays
     * and the status bar text is light. At scrollY 200 it is about 0.78, so the title shows and
     * the status bar text turns dark.
     */
    private void showTopLayout(int scrollY) {
        float alpha = scrollY / 255f;
        if (alpha > 0.5f) {
            headLayout.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            if (scrollY != 0) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            tvTitle.setVisibility(View.GONE);
            headLayout.setVisibility(View.VISIBLE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        headLayout1.setAlpha(alpha);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //简版魔方调用方式
        Mofang.onResume(this, "资讯-IP栏目列表页");
        // 埋点：页面显示
        String noStoreExtData = null;
        int pv = 0;
        String[] countURL = null;
        String countURLExtData = null;
        String repeatMonitorURL = null;
        // Page-view event sent on each resume with every optional argument empty.
        Mofang.onExtEvent(this, 12924, "page", noStoreExtData, pv, countURL, countURLExtData, repeatMonitorURL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计时长
        Mofang.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onInit before the base class finishes
        // destruction.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(caiDan);
        super.onDestroy();
    }

    @Override
    public void openShare(String shareUrl, Bitmap shareImage, boolean isSaveInSystem) {
        // Rebuilds content first, then stores the card URL and save flag. Because listenerCard is
        // passed, openShareLayout uses it and ignores the empty callback.
        showWeiboWebView();
        cardUrl = shareUrl;
        this.isSaveInSystem = isSaveInSystem;
        openShareLayout(content, new ShareUtils.Callback() {

            @Override
            public void onSucceed() {

            }

            @Override
            public void onFailed() {

            }
        }, listenerCard);
    }

    public String cardUrl = "";
    protected boolean isSaveInSystem = true;

}
