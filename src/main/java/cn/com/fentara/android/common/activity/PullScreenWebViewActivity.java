/*
 * Shows one web page full screen under a top banner and connects it to native screens, sharing,
 * image saving and a floating live-video window. onCreate runs initParams first, because initView,
 * initUrl and initWebView read the mUrl and flags it sets. It runs setListener last: that wires
 * the WebViewClient that routes custom-scheme links, file picking and long-press saving, then
 * loads the page. The script bridge fills shared share fields that showWeibo and showWeiboWebView
 * read when a share starts. Login round trips set functionName or mRoomId before LoginActivity
 * opens, and onResume or onActivityResult consume them.
 */
package cn.com.fentara.android.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.widget.ShareWebViewLayout;
import cn.com.fentara.android.bbs.browser.utils.ShareUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.FeedBackFAQActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.information.ArticleGestureService;
import cn.com.fentara.android.browser.module.library.expert.ExpertSubjectActivity;
import cn.com.fentara.android.browser.module.library.findcar.FindCarResultActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.search.ui.SearchSerialActivity;
import cn.com.fentara.android.browser.module.video.SmallVideoData;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.MetadataUtils;
import cn.com.fentara.android.browser.utils.ToastUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLDecodeUtil;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.browser.utils.UriUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListenerPullCard;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.dialog.BaseAlertDialog;
import cn.com.fendevio.floatwindow.FloatWindowPermissionUtil;
import cn.com.fendevio.floatwindow.LiveFloatViewManager;
import cn.com.fendevio.liveroom.bean.TCLiveBean;
import cn.com.fendevio.tcloud.utils.TCIMloginUtil;
import cn.com.fendevio.tcloud.utils.UIHelper;

import com.aliyun.apsara.alivclittlevideo.utils.PocketLinkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsAuthListener;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsSSOLogin;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsUser;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

//webview全屏页面
public class PullScreenWebViewActivity extends BaseFragmentActivity implements ShareWebViewLayout.ShareInterface {

    private final static String TAG = "PullScreenWebView";
    /**
     * Referrer (the page that opened the web view) kept for the next web page; read and written
     * through the navigation services ::getPullScreenWebViewActivityRefer and
     * ::setPullScreenWebViewActivityRefer.
     */
    public static String mReffer = "";
    private RelativeLayout mBanner;
    private TextView mTitleTv;
    /**
     * Left banner icon that closes the activity outright. onPageFinished shows it only while the
     * web view has history to go back to and hides it otherwise.
     */
    private ImageView mTitleImageView;
    /**
     * Clickable left area of the banner. Its click runs forwordActivity(Context), which steps back
     * through web history, or opens the main tab when the page came from a notification while the
     * app was not running.
     */
    private ViewGroup mBackImageView;
    /**
     * Share icon in the banner. initView attaches its listener and then turns clicking off
     * (attaching a listener turns clicking on), and onPageFinished turns it back on. A tap before
     * the first page finishes therefore does nothing.
     */
    private ImageView mShareImageView;

    private BaseWebView mWebView;
    /**
     * Loading and error overlay over the web view. onPageStarted shows it as a spinner,
     * onPageFinished hides it unless isError is set, and a main-frame error switches it to the
     * network-error state, whose reload button reloads the current page.
     */
    private CustomException customException;

    /**
     * Share payload rebuilt from scratch by each showWeibo or showWeiboWebView call. The
     * card-share paths hand this same object to shareWebViewLayout right after building it.
     */
    private MFSnsShareContent content;

    /**
     * Page address. It is set in initParams (the ad URL wins over the "url" extra) and extended by
     * initUrl. showWeibo and showWeiboWebView strip tracking parameters from it in place, so every
     * later read sees the stripped form.
     */
    private String mUrl;
    /**
     * Last non-null title read from the web view in onLoadResource. It is the share title when the
     * page supplied none.
     */
    private String title;
    /**
     * True once the main frame failed to load, which keeps onPageFinished from revealing the web
     * view. onPageStarted and onResume reset it to false.
     */
    private boolean isError;

    /**
     * Static, so one value is shared by every instance of this activity. handleAdOrientation and
     * ScreenObserver overwrite it from the ad parameters, and only the value 1 lets rotation
     * follow the sensor.
     */
    private static int orientation = 1; // 图片的默认方向
    /**
     * Value of the "notification" extra. When non-empty, it reports the notification click to
     * Mofang and lets the back action open the main tab instead of just closing.
     */
    private String mofangId;

    /**
     * The "type" extra, 0 when absent. onResume picks the Mofang page name from it for 0, 1 and 2,
     * and sends no page-resume event for any other value.
     */
    private int type;

    /**
     * Ad parameters from the "adParam" extra. When present with a non-empty ad URL, they replace
     * mUrl, enable sharing, drive the requested orientation and, on destroy while logged in, cause
     * a task submission.
     */
    private PullScreenWebView.PullScreenParam adParam;

    /**
     * Set from the "isFengtuan" extra. When true, onRestart reloads the page so it is fresh each
     * time the user comes back to it.
     */
    private boolean isFengtuan;
    private TextView mTopFeedbackTextView;
    /**
     * ll_share_layout hosts the ShareWebViewLayout built in setShareLayoutChild, and
     * ll_share_layout_src is passed to that layout's constructor.
     */
    protected LinearLayout ll_share_layout;
    protected LinearLayout ll_share_layout_src;

    /**
     * Request code for the image picker. onActivityResult uses it to route the picked image back
     * to whichever upload callback is pending.
     */
    private static final int FILECHOOSER_RESULTCODE = 111;
    /**
     * Upload callbacks for the two chooser entry points: the single-Uri form from the
     * openFileChooser overloads and the array form from onShowFileChooser. onActivityResult
     * answers the array one first if both are set, and clears whichever it answers.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mFilePathCallback;

    /**
     * Watches the system auto-rotate setting from initParams until onDestroy unregisters it.
     */
    private ScreenObserver screenObserver;

    private boolean isAdFrom = false;//是否是广告页面

    /**
     * Share image URL. It is cleared in initParams, filled by showSource or parseShareData, and
     * replaced by a default image in showWeibo when empty.
     */
    private String imageUrl = "";

    /**
     * Set only in initUrl. The cookie sync in initWebView skips the extra session cookie when it
     * is true.
     */
    private boolean isActivity = false;//判断URL是否是PC发起的活动界面
    /**
     * Share description, link and title taken from the page. showSource fills them from the HTML
     * metadata, and parseShareData overwrites them from shareDatas. An empty value makes the share
     * builders fall back to mUrl, title or fixed text.
     */
    private String contentActivity = "";
    private String urlActivity = "";
    private String titleActivity = "";

    /**
     * Starts at 1, the value of Configuration.ORIENTATION_PORTRAIT. onConfigurationChanged keeps
     * it current, and ScreenObserver reads it to lock the screen when auto-rotate is switched off.
     */
    private int currentOrientation = 1;//1竖屏，2横屏

    /**
     * Gate for shareWeibo: nothing opens while it is false. A usable ad URL sets it at launch, and
     * the first showSource call from the page sets it otherwise.
     */
    private boolean isShare; //判断是否是pcauto相关文章
    /**
     * Raw JSON string pushed by the page through updateShareInfo. It is parsed only when a share
     * starts, and its fields then take precedence over the HTML-derived ones.
     */
    private String shareDatas;//相关文章分享的数据
    /**
     * Overwritten by openShare with the flag the share layout passes in.
     */
    protected boolean isSaveInSystem = true;   //保存到系统相册的标识

    /**
     * Pending action for when the user returns logged in. "load" makes onResume clear the cache,
     * reload and resync cookies. Any other non-empty value is called as a page function with the
     * session id. onResume empties it after one use.
     */
    private String functionName = "";

    /**
     * Time of the last gotoShareCard attempt, used to drop repeats within 1000 ms.
     */
    public long lastClickTime = 0;

    /**
     * Card-share panel built in setShareLayoutChild. It stays invisible until gotoShareCard or
     * openShareLayout fills and opens it.
     */
    private ShareWebViewLayout shareWebViewLayout = null;

    /**
     * Card source URL passed to openShare by the share layout.
     */
    public String cardUrl = "";

    /**
     * From the "imLogin" extra. When true and Env.isIMlogin is false, initParams starts an IM
     * login whose outcome is written back to Env.isIMlogin.
     */
    private boolean isIMLogin = false;

    /**
     * The "hiddenShareBtn" extra: 1 hides the share icon, and any other value, including the
     * default 0, shows it, except on the feedback page.
     */
    private int hiddenShareBtn;

    /**
     * Minimum gap, in milliseconds, between two accepted live-room links in
     * shouldOverrideUrlLoading.
     */
    public static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔
    /**
     * Time of the last accepted live-room link. It starts at 0, so the first link is always
     * accepted.
     */
    private long mStartClickTime;
    /**
     * Room id of the last live-room link, kept so onActivityResult can open that room after a
     * login started for it.
     */
    private String mRoomId;

    //开启小窗播放
    private boolean mShowFloatWindow;
    /**
     * Request code for the overlay-permission screen. onActivityResult treats it first and returns
     * before any share or login forwarding.
     */
    private static final int FLOAT_WINDOW_PERMISSION = 100;//悬浮窗权限请求码
    /**
     * Play URL and room id for the floating window, both from launch extras. showFloatWindow
     * starts playback only when both are non-empty and show_float_window is true.
     */
    private String mFloatWindowPlayUrl;
    private String mFloatWindowRoomId;
    /**
     * Makes showFloatWindowDialog ask for the overlay permission on the first onResume only.
     */
    private boolean mIsFirst = true;
    /**
     * Main-thread handler used to delay showing the floating player in playerResume.
     */
    private Handler handler = new Handler();


    /**
     * Runs the set-up steps in a fixed order. initView and initUrl read the mUrl and extras that
     * initParams stores, initOrientation needs mBanner from initView, and setListener needs the
     * web view found in initWebView. showFloatWindow(false) then starts the floating player if
     * permission is already granted.
     */
    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pullscreen_webview_layout);
        Log.i("WebLog", "PullScreenWebViewActivity_onCreate");
        initParams();
        initView();
        initUrl();
        initOrientation();
        initWebView();
        setListener();
        showFloatWindow(false);
    }

    /**
     * Installs the page clients and the long-press handler, then rewrites and loads mUrl and
     * registers the script bridge under two names. It is called once from onCreate, after
     * initWebView.
     */
    private void setListener() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("WebLog", "urlurlurlurl===" + url);
                // Login page: when logged out, the link is replaced by the native login screen,
                // and functionName "load" makes onResume reload the page after login. When already
                // logged in, it falls through to the generic dispatch below.
                if (url.contains("/my/passport/login.jsp") || url.startsWith("/my/passport/login.jsp")) {
                    if (!AccountUtils.isLogin(getApplicationContext())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("callback", "load");
                        functionName = "load";
                        IntentUtils.startActivityForResult(PullScreenWebViewActivity.this, LoginActivity.class, bundle, 200);
                        return true;
                    }
                } else if (url.contains("/passport3/passport/logout_b.jsp") || url.contains("/passport3/passport/logout_b.jsp")) {
                    // Logout page: signs the account out locally, steps the web view back off the
                    // logout page and opens the login screen, with no callback recorded.
                    AccountUtils.loginOut(getApplicationContext());
                    mWebView.goBack();
                    Bundle bundle = new Bundle();
                    IntentUtils.startActivityForResult(PullScreenWebViewActivity.this, LoginActivity.class, bundle, 200);
                    return true;
                } else if (url.startsWith("pcautobrowser://user-search-more-serial")) {
                    // Series search link. The path holds the numeric id and a brandName parameter
                    // selects brand mode, otherwise factoryName is used as the name. For example,
                    // ".../12?brandName=X" gives id 12, isBrand true and name X. A non-numeric
                    // path makes Integer.valueOf throw.
                    Uri uri = Uri.parse(url);
                    Bundle bundle = new Bundle();

                    // SearchSerialActivity.class
                    String serialLetterId = uri.getPath().replace("/", "");
                    if (!TextUtils.isEmpty(uri.getQueryParameter("brandName"))) {
                        bundle.putBoolean("isBrand", true);
                        bundle.putString("name", uri.getQueryParameter("brandName"));
                    } else {
                        bundle.putBoolean("isBrand", false);
                        bundle.putString("name", uri.getQueryParameter("factoryName"));
                    }
                    bundle.putInt("id", Integer.valueOf(serialLetterId));
                    IntentUtils.startActivity(PullScreenWebViewActivity.this, SearchSerialActivity.class, bundle);
                    return true;

                } else if (((url.startsWith("http://")) || (url.startsWith("https://"))) && (url.indexOf("orient") > -1)) {
                    // Any http(s) link containing "orient" is treated as an ad link. Its
                    // parameters set the requested orientation, and its ad URL is loaded in this
                    // same web view, upgraded to https under the same host rule as the first load
                    // unless it carries nohttps=1.
                    PullScreenWebView.PullScreenParam pullScreenParam = new PullScreenWebView.PullScreenParam();
                    pullScreenParam.parseParam(url);
                    handleAdOrientation(pullScreenParam);
                    String adUrl = pullScreenParam.getAdUrl();

                    if (!TextUtils.isEmpty(adUrl) && !adUrl.contains("nohttps=1") && adUrl.contains(".carportal.example") && adUrl.startsWith("http://")) {
                        adUrl = adUrl.replace("http://", "https://");
                    }
                    view.loadUrl(adUrl);
                    return true;//覆盖默认的URL处理机制
                } else if (view != null && url.contains("pcaction://user-share")) {
                    // Page-triggered share, the same path as the banner share icon.
                    shareWeibo();
                    return true;
                } else if (view != null && url.contains("pcaction://webcardshare")) {
                    // Card share: the cardUrl query parameter opens the card-share panel. A
                    // missing or empty value, or a parse failure, is swallowed, and the link is
                    // still consumed.
                    try {
                        Map<String, String> param = URLUtils.getParams(url);
                        if (param != null && param.containsKey("cardUrl")) {
                            if (!TextUtils.isEmpty(param.get("cardUrl")))
                                gotoShareCard(param.get("cardUrl"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if ((view != null) && (url.contains("pcaction://user-login/?callback=appCallback"))) {
                    Log.i("WebLog", "是否调用了两次");
                    // In-page login request. It records "load" so onResume reloads the page after
                    // login, the same way the login-page branch does.
                    Bundle bundle = new Bundle();
                    bundle.putString("callback", "load");
                    functionName = "load";
                    IntentUtils.startActivityForResult(PullScreenWebViewActivity.this, LoginActivity.class, bundle, 200);
                    return true;
                } else if (url.startsWith("alipays://platformapi/startapp")) {
                    //调用支付宝客户端支付
                    try {
                        // Payment-app link, handed to whatever app handles the scheme. If none is
                        // installed, the activity start throws ActivityNotFoundException and a
                        // toast asks the user to install the client.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.show(PullScreenWebViewActivity.this, "请先安装支付宝", Toast.LENGTH_SHORT);
                    }
                    return true;
                } else if ((url.startsWith("pcautobrowser://findCar_result"))) {
                    // Car-finder result link: every query parameter is copied onto a builder with
                    // an empty base, and the built string becomes the result screen's searchUrl
                    // extra.
                    Uri uri = Uri.parse(url);
                    UrlBuilder.ParamsBuilder builder = UrlBuilder.url("");
                    Set<String> queryParameterNames = uri.getQueryParameterNames();
                    for (String queryParameterName : queryParameterNames) {
                        builder.param(queryParameterName, uri.getQueryParameter(queryParameterName));
                    }
                    Intent intent = new Intent(PullScreenWebViewActivity.this, FindCarResultActivity.class);
                    intent.putExtra("resultTotal", "resultTotal");
                    intent.putExtra("searchUrl", builder.build());
                    IntentUtils.startActivity(PullScreenWebViewActivity.this, intent);
                    return true;
                } else if ((url.startsWith("pcautobrowser://expert-mainpage"))) {
                    // Expert page link. authorId must be present and numeric, because
                    // Integer.parseInt throws on a missing or non-numeric value.
                    Uri uri = Uri.parse(url);
                    int authorId = Integer.parseInt(uri.getQueryParameter("authorId"));
                    Bundle bundle = new Bundle();
                    bundle.putInt("expertId", authorId);
                    IntentUtils.startActivity(PullScreenWebViewActivity.this, ExpertSubjectActivity.class, bundle);
                    return true;
                } else if (url.contains("pcautobrowser://chexingku/")) {
                    // Any car-library link opens the main tab with one fixed deep link, whatever
                    // else the incoming URL carries.
                    Intent intent = new Intent(PullScreenWebViewActivity.this, DalbeliaMainTabActivity.class);
                    intent.setData(Uri.parse("pcautobrowser://chexingku/?bottom=2&top=1"));
                    startActivity(intent);
                    return true;
                } else if (url.contains("pcaction://showNavigationBtns")) {
                    // Swallowed with no action, so the page cannot navigate to it.
                    return true;
                } else if (url.contains("pcaction://weixin-pay")) {
                    // Payment authorisation. wechatObject is non-null only when a stored profile
                    // parsed as JSON, so a known profile gets the dialog that offers to reuse it,
                    // and a missing one gets the dialog that only offers authorisation.
                    if (wechatObject != null) {
                        bottomSheetDialog1.show();
                    } else {
                        bottomSheetDialog2.show();
                    }
                    return true;
                } else if (url.startsWith("pcaction://clickSave-photo")) {
                    // Everything after the "imgUrl=" prefix is taken as the image URL without
                    // decoding, then saved through SaveTask.
                    saveUrl = url.replace("pcaction://clickSave-photo?imgUrl=", "");
                    savePicture();
                    return true;
                } else if (url.startsWith("pcaction://close_page")) {
                    finish();
                    return true;
                } else if (url.startsWith("pcautobrowser://pclive_audienceRoom/")) {
                    // Live-room link. Taps within 1000 ms of the last accepted one are dropped:
                    // with one accepted at t=5000, a link at t=5600 is ignored and one at t=6100
                    // is accepted. The data parameter is URL-decoded and parsed as a TCLiveBean,
                    // and when logged out, login runs with callback "PCLogin" so onActivityResult
                    // can open mRoomId.
                    long curClickTime = System.currentTimeMillis();
                    if ((curClickTime - mStartClickTime) < FAST_CLICK_DELAY_TIME) {
                        return true;
                    }
                    mStartClickTime = curClickTime;
                    String data = url.replace("pcautobrowser://pclive_audienceRoom/?data=", "");
                    data = URLDecodeUtil.decodeURL(data);
                    TCLiveBean liveBean = JsonUtils.fromJson(data, TCLiveBean.class);
                    if (liveBean == null) {
                        ToastUtil.showShortToast(PullScreenWebViewActivity.this, "暂时无法进入直播间");
                        return true;
                    }
                    mRoomId = String.valueOf(liveBean.getRoomID());
                    Log.i("LiveLog", "roomid = " + mRoomId);
                    if (AccountUtils.isLogin(PullScreenWebViewActivity.this)) {
                        UIHelper.startAudienceById(PullScreenWebViewActivity.this, mRoomId);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("callback", "PCLogin");
                        IntentUtils.startActivityForResult(PullScreenWebViewActivity.this, LoginActivity.class, bundle, 200);
                    }
                    return true;
                }
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    // pcautobrowser://readarticle跳转文章列表首页
                    if (url.contains("pcautobrowser://readarticle")) {
                        // Article-list link: opens the main tab and finishes this activity.
                        forwordActivity(PullScreenWebViewActivity.this
                                , DalbeliaMainTabActivity.class);
                        return true;
                    }
                    return AppUriJumpUtils.dispatchByUrl(PullScreenWebViewActivity.this, mWebView, url);
                }
                if (!url.contains("?")) {
                    // Only the first query separator differs between these two calls: a URL with
                    // no "?" gets "?FromPCapp=…", and one that already has a query gets
                    // "&FromPCapp=…".
                    return AppUriJumpUtils.dispatchByUrl(PullScreenWebViewActivity.this, mWebView, url + "?FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName);
                }

                // 兑吧自动登录链接不追加参数
                if (url.contains("duiba.com.cn/autoLogin/autologin")) {
                    // Dispatched unchanged; adding a parameter to this link is skipped here.
                    return AppUriJumpUtils.dispatchByUrl(PullScreenWebViewActivity.this, mWebView, url);
                } else {
                    return AppUriJumpUtils.dispatchByUrl(PullScreenWebViewActivity.this, mWebView, url + "&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName);
                }
            }

            // Chooses the overlay state for each new page. A showLoading=1 parameter hides the
            // overlay entirely so the page shows its own loading. Any other value, no parameter,
            // or a parsing exception shows the spinner. An empty URL leaves the overlay as it was.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isError = false;
                try {
                    if (!TextUtils.isEmpty(url)) {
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

            // Reveals the page unless the main frame failed. It then asks the page to pass its
            // HTML to showSource three times, through both bridge names and in two HTML forms, so
            // each call that reaches showSource overwrites the share fields and the last one to
            // run decides them.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isError) {
                    mWebView.setVisibility(View.VISIBLE);
                    customException.setVisible(false, false);
                }
                view.loadUrl("javascript:window.local_obj.showSource('<head>'+" +
                        "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                //用于获取页面中的分享数据
                view.loadUrl("javascript:window.PCJSKit.showSource('<head>'+" +
                        "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                view.loadUrl("javascript:window.PCJSKit.showSource(document.documentElement.outerHTML)");
                mShareImageView.setClickable(true);
                if (view.canGoBack()) {
                    mTitleImageView.setVisibility(View.VISIBLE);
                } else {
                    mTitleImageView.setVisibility(View.GONE);
                }
            }


            // Updates the banner title on every resource load. The feedback page keeps its fixed
            // title, and empty titles, or titles that are a substring of the current URL (such as
            // a title that is only the address), are ignored.
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

                title = mWebView.getTitle();
                if (!mUrl.contains(Urls.FEEDBACK_FORUM_URL) && title != null && !"".equals(title) && !mWebView.getUrl().contains(title)) {
                    mTitleTv.setText(title);
                    mTitleTv.setEllipsize(TextUtils.TruncateAt.END);
                }
            }

            // Only failures of the main document switch to the error overlay; failed images,
            // scripts and other sub-resources leave the page as it is. This overload is the one
            // the platform calls from API 23.
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                if (webResourceRequest.isForMainFrame()) {
                    mWebView.setVisibility(View.INVISIBLE);
                    isError = true;
                    customException.setNetworkException();
                    customException.setVisible(false, true);
                }
            }
        });

        // File inputs on the page open the system picker filtered to images. The chosen file comes
        // back in onActivityResult under FILECHOOSER_RESULTCODE, which must answer the stored
        // callback.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mFilePathCallback = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "选择图片"), FILECHOOSER_RESULTCODE);
                return true;
            }

            // The undocumented magic method override
            // Eclipse will swear at you if you try to put @Override here
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // The one- and two-argument forms both forward to the three-argument form, so
                // every path stores the same single-Uri callback.
                openFileChooser(uploadMsg, null, null);
            }

            // The undocumented magic method override
            // Eclipse will swear at you if you try to put @Override here
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg, acceptType, null);
            }

            // The undocumented magic method override
            // Eclipse will swear at you if you try to put @Override here
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // Only the single-Uri callback is stored here. acceptType and capture are ignored,
                // and the picker always asks for images.
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "选择图片"), FILECHOOSER_RESULTCODE);
            }
        });

        // Only a long press on an image, linked or not, opens the save sheet, with the image
        // address kept in saveUrl. Returning false lets the web view continue its own long-press
        // handling.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                WebView.HitTestResult result = mWebView.getHitTestResult();
                if (null == result) {
                    return false;
                }
                int type = result.getType();
                switch (type) {
                    case WebView.HitTestResult.UNKNOWN_TYPE:            //未知类型
                        break;
                    case WebView.HitTestResult.PHONE_TYPE:             //拨打电话
                        break;
                    case WebView.HitTestResult.EMAIL_TYPE:              //邮箱
                        break;
                    case WebView.HitTestResult.GEO_TYPE:              //地图
                        break;
                    case WebView.HitTestResult.SRC_ANCHOR_TYPE:        //超链接
                        break;
                    case WebView.HitTestResult.IMAGE_TYPE:               //处理长按图片的菜单项
                        saveUrl = result.getExtra();
                        bottomSheetDialog.show();
                        break;
                    case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE: //带有链接的图片类型
                        saveUrl = result.getExtra();
                        bottomSheetDialog.show();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // Rewrites the address before the first load. Plain http on the checked domain is upgraded
        // to https unless the URL carries nohttps=1. Two page kinds matched by host and path
        // marker are then switched back to http, so for them the upgrade is undone.
        String url = mUrl;

        if (!mUrl.isEmpty() && !mUrl.contains("nohttps=1") && mUrl.contains(".carportal.example") && mUrl.startsWith("http://")) {
            url = mUrl.replace("http://", "https://");
        }
        if (url.contains("m.carportal.example") && url.contains("add_prediction_one")) {
            url = url.replace("https://", "http://");
        }
        if (url.contains("m.jr.carportal.example") && url.contains("planInfo")) {
            url = url.replace("https://", "http://");
        }
        mWebView.loadUrl(url, Env.additionalHttpHeaders);
        //WebView加载web资源
        mWebView.clearCache(true);
        // Two instances of the same bridge class are exposed under two names, so pages written for
        // either name reach the same methods.
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(PullScreenWebViewActivity.this), "local_obj");
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(PullScreenWebViewActivity.this), "PCJSKit");
    }

    final class InJavaScriptLocalObj extends AutoWebViewJsInterface {
        public InJavaScriptLocalObj(Context context) {
            super(context);
        }

        /**
         * 获取网页分享数据
         */
        @JavascriptInterface
        public void showSource(String html) {
            // isShare becomes true on every call, even if the HTML yields nothing. Missing
            // metadata keys default to "", and any parsing exception resets all four share fields
            // to "".
            isShare = true;
            try {
                MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(html);
                imageUrl = metadata.getString("imgUrl","");
                titleActivity = metadata.getString("title","");
                urlActivity = metadata.getString("link","");
                contentActivity = metadata.getString("desc","");
            } catch (Exception e) {
                imageUrl = "";
                titleActivity = "";
                urlActivity = "";
                contentActivity = "";
            }
        }


        /**
         * Reads the video fields as optional strings, so a missing key becomes "" instead of
         * throwing. Only malformed JSON reaches the catch.
         */
        @JavascriptInterface
        public void seeVRVideoExt(String vrVideo) {
            try {
                JSONObject jsonObject = new JSONObject(vrVideo);
                String inAppTitle = jsonObject.optString("title");
                String inAppVideoUrl = jsonObject.optString("videoUrl");
                String inAppLogoUrl = jsonObject.optString("logoUrl");
                String inAppCoverUrl = jsonObject.optString("coverUrl");
                String inAppPageUrl = jsonObject.optString("pageUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns a query-style string, for example
         * "platform=Android&systemVersion=33&deviceType=<model>", where the version is the SDK
         * level rather than the release name.
         */
        @JavascriptInterface
        public String getDeviceInfo() {

            String systemVersion = Build.VERSION.SDK_INT + "";//系统版本号
            String deviceType = Build.MODEL;//机型型号
            return "platform=" + "Android" + "&systemVersion=" + systemVersion + "&deviceType=" + deviceType;
        }

        /**
         * Parses the video JSON into a result entity and opens its detail screen by video id. The
         * other arguments passed are fixed.
         */
        @JavascriptInterface
        public void smallVideoClick(String videoDetail) {
            SmallVideoData.DataEntity.ResultListEntity resultListEntity = JsonUtils.fromJson(
                    videoDetail,
                    SmallVideoData.DataEntity.ResultListEntity.class);

            PocketLinkUtils.appToRecorderVideoDetailActivity(
                    PullScreenWebViewActivity.this,
                    resultListEntity.getVideoId(),
                    0,
                    false
            );


        }

        @JavascriptInterface
        public void updateShareInfo(String shareData) {
            // Stored raw; parseShareData parses it only when a share is started.
            shareDatas = shareData;
        }

        @JavascriptInterface
        public void preDownloadImage(String ids){
            
        }

        /**
         * 判断是否绑定手机号
         */
        @JavascriptInterface
        public boolean getBindStatus() {
            //0未绑定
            if (DalbeliaBrowser.hadBind == 0) {
                // Only the value 0 counts as unbound: it opens the validation screen and tells the
                // page false. Any other value returns true.
                IntentUtils.startActivity(PullScreenWebViewActivity.this, PostValidateActivity.class, null);
                return false;
            }
            return true;
        }
    }


    /**
     * Loads http(s) addresses into the given view and reports true. It returns false for other
     * schemes or a null view.
     */
    private boolean jumpLink(WebView view, String url) {
        if (((url.startsWith("http://")) ||
                (url.startsWith("https://"))) &&
                view != null) {
            view.loadUrl(url);
            return true;
        }
        return false;
    }

    /**
     * Applies the launch ad orientation, then hides the banner if the screen is already landscape
     * at creation. Later changes are handled by onConfigurationChanged.
     */
    private void initOrientation() {
        handleAdOrientation(adParam);

        int or = getResources().getConfiguration().orientation;
        if (or == Configuration.ORIENTATION_LANDSCAPE) {
            mBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Activity pages get the app version and the FromPCapp tag appended with "&", which assumes
     * the URL already has a query. For example, "…?isActivity=1" becomes
     * "…?isActivity=1&app_ver=<v>&FromPCapp=DALBELIA_INFO_ANDROID_<v>".
     */
    private void initUrl() {
        if (mUrl.contains("isActivity=1")) {
            isActivity = true;
            mUrl = mUrl + "&app_ver=" + Env.versionName + "&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName;
        } else {
            isActivity = false;
        }
    }

    /**
     * Reads the launch extras, and the extras bundle must be present. mUrl ends up as the ad URL
     * when adParam has one, and otherwise as the "url" extra (default ""). Two known hosts are
     * then rewritten. The method also starts the rotation observer and, when requested, an IM
     * login.
     */
    private void initParams() {
        Bundle bundle = getIntent().getExtras();

        Intent intent = getIntent();
        mofangId = intent.getStringExtra("notification");
        String notificationContent = intent.getStringExtra("push_id");
        type = intent.getIntExtra("type", 0);

        mUrl = bundle.getString("url");
        hiddenShareBtn = bundle.getInt("hiddenShareBtn"); //0 显示 1 隐藏 默认为0

        isIMLogin = bundle.getBoolean("imLogin");
        isFengtuan = bundle.getBoolean("isFengtuan");
        mShowFloatWindow = bundle.getBoolean("show_float_window");
        mFloatWindowPlayUrl = bundle.getString("float_window_play_url");
        mFloatWindowRoomId = bundle.getString("float_window_room_id");
        Log.i("LiveLog", "isFengtuan = " + isFengtuan);
        /** 墨攻统计点击推送通知 */
        if (!TextUtils.isEmpty(mofangId)) {
            Mofang.onNotificationClick(this, mofangId);
        }
        adParam = (PullScreenWebView.PullScreenParam) bundle.get("adParam");
        imageUrl = "";

        // A usable ad URL replaces the "url" extra, marks the page as an ad and makes it shareable
        // before the page has loaded.
        if ((adParam != null) && (!TextUtils.isEmpty(adParam.getAdUrl()))) {
            mUrl = adParam.getAdUrl();
            isShare = true;
            isAdFrom = true;
        } else {
            isShare = false;
            mUrl = bundle.getString("url", "");
            isAdFrom = false;
        }

        // Moves expert pages from their old host to the mobile site path, keeping the rest of the
        // address.
        if (mUrl!=null && mUrl.startsWith("http://expert.carportal.example/")){
            mUrl = mUrl.replace("http://expert.carportal.example/","https://m.carportal.example/appexpert/");
        }

        //意见反馈接口地址修改
        if (!TextUtils.isEmpty(mUrl) && mUrl.contains("feedback.carportal.example/suggest/main.do"))
            mUrl = mUrl.replace("http://", "https://")
                    .replace("feedback.carportal.example/suggest/main.do",
                            "m.carportal.example/feedback/app/suggest/main.do");

        // Registered here and unregistered in onDestroy, so rotation-setting changes are only
        // acted on while this activity exists.
        screenObserver = new PullScreenWebViewActivity.ScreenObserver(new Handler());
        screenObserver.startObserver();

        // Skipped when Env.isIMlogin is already true. Both outcomes update that global flag, and
        // nothing here waits for the result.
        if (isIMLogin && !Env.isIMlogin) {
            TCIMloginUtil.checkLogin(getApplicationContext(), new TCIMloginUtil.IMLoginListener() {
                @Override
                public void IMLoginSuccess() {
                    Env.isIMlogin = true;
                    Log.i("LiveLog", "IMLoginSuccess");
                }

                @Override
                public void IMLoginfail(int i, String s) {
                    Env.isIMlogin = false;
                    Log.i("LiveLog", "IMLoginfail");
                }
            });
        }

    }

    /**
     * Finds the web view and overlay and points the overlay's reload button at the current page.
     * It syncs cookies for mUrl before setListener loads it. The extra session cookie is skipped
     * for activity pages.
     */
    private void initWebView() {
        mWebView = findViewById(R.id.information_ad_webview);
        customException = findViewById(R.id.app_custom_exception);
        customException.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                mWebView.reload();
            }
        });

        if (isActivity) {
            mWebView.syncCookie(this, mUrl);
        } else {
            mWebView.syncCookie(this, mUrl);
            syncPangkuCookie(this);
        }



        mDetector = new GestureDetector(this, listener);

    }

    private GestureDetector mDetector;

    /**
     * Passes every fling to ArticleGestureService, which decides from the two events and the
     * velocities whether to act.
     */
    private GestureDetector.OnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
        // 滑动时触发
        // e1 是刚刚按下时的事件
        // e2 是 正在滑动的事件
        // e1 e2 决定了一件事情，当前滑了一帧事件
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return ArticleGestureService.onFling(PullScreenWebViewActivity.this, e1, e2, velocityX, velocityY);
        }
    };

    /**
     * Binds the banner views and builds the save and authorisation bottom sheets, so the link
     * handlers can show them later. On the feedback page, sharing is hidden and the network-check
     * link and fixed title are shown instead.
     */
    private void initView() {
        mBanner = findViewById(R.id.page_top_layout);
        mTitleTv = findViewById(R.id.app_top_banner_centre_text);
        mTitleImageView = findViewById(R.id.app_top_banner_left_image);
        mBackImageView = findViewById(R.id.app_top_banner_left_layout);
        mShareImageView = findViewById(R.id.app_top_banner_right_image);
        mTopFeedbackTextView = findViewById(R.id.feedback_network_check);
        //动态添加分享图标
        mShareImageView.setBackgroundResource(R.drawable.app_button_artcle_bg);
        int pdd = DisplayUtils.convertDIP2PX(this, 10);
        mShareImageView.setPadding(pdd, pdd, pdd, pdd);
        mShareImageView.setImageResource(R.drawable.super_share);

        if (mUrl.contains(Urls.FEEDBACK_FORUM_URL.replace("https://", ""))) {
            mShareImageView.setVisibility(View.INVISIBLE);
            mTopFeedbackTextView.setVisibility(View.VISIBLE);
            mTitleTv.setText("论坛意见反馈");
        } else {
            mTopFeedbackTextView.setVisibility(View.GONE);
            if (hiddenShareBtn == 1)
                mShareImageView.setVisibility(View.INVISIBLE);
            else
                mShareImageView.setVisibility(View.VISIBLE);
        }

        mBackImageView.setOnClickListener(clickListener);
        mShareImageView.setOnClickListener(clickListener);
        mShareImageView.setClickable(false);
        mTitleImageView.setOnClickListener(clickListener);
        mTopFeedbackTextView.setOnClickListener(clickListener);

        initSaveView();
        initWXView1();
        initWXView2();

        ll_share_layout = (LinearLayout) findViewById(R.id.ll_share_layout);
        ll_share_layout_src = (LinearLayout) findViewById(R.id.ll_share_layout_src);

        setShareLayoutChild();
    }

    /**
     * Builds the card-share panel hidden and attaches it to the page. Its content and listener are
     * set later, by gotoShareCard or openShareLayout.
     */
    private void setShareLayoutChild(){
        shareWebViewLayout = new ShareWebViewLayout(this, ll_share_layout_src);
        shareWebViewLayout.setCodeDisplayInterface(null);
        shareWebViewLayout.setVisibility(View.INVISIBLE);
        shareWebViewLayout.setShareInterface(null);

        ll_share_layout.addView(shareWebViewLayout);
    }



    /**
     * Banner clicks: the left area backs out through forwordActivity, the share icon starts the
     * share menu, the left icon finishes at once, and the feedback link opens the FAQ screen in
     * network-check mode.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int id = v.getId();
            if (id == R.id.app_top_banner_left_layout) {
                forwordActivity(getApplicationContext());
            } else if (id == R.id.app_top_banner_right_image) {//分享
                shareWeibo();
            } else if (id == R.id.app_top_banner_left_image) {
                finish();
            } else if (id == R.id.feedback_network_check) {
                Bundle bundle = new Bundle();
                bundle.putInt(FeedBackFAQActivity.FEED_TYPE, FeedBackFAQActivity.FEED_TYPE_NET_CHECK);
                IntentUtils.startActivity(PullScreenWebViewActivity.this, FeedBackFAQActivity.class, bundle);
            }
        }
    };

    /**
     * For a notification launch (non-empty mofangId) while Env.appRunning is false, it opens the
     * main tab and finishes with a fade-out. In every other case it behaves like the back key,
     * which first steps back through web history.
     */
    private void forwordActivity(Context context) {

        // 判断app是否在运行
        if (!Env.appRunning && !TextUtils.isEmpty(mofangId)) {
            // 跳转到首页
            Intent intent = new Intent(this, DalbeliaMainTabActivity.class);
            IntentUtils.startActivity(this, intent);
            finish();
            overridePendingTransition(0, com.aliyun.demo.R.anim.right_fade_out);
        } else {
            // 退出本activity
            onBackPressed();
        }
    }

    /**
     * 处理广告页面的横竖屏
     *
     * @param pullParam 广告配置参数
     */
    private void handleAdOrientation(PullScreenWebView.PullScreenParam pullParam) {

        //判断屏幕是否开启自动旋转，如果开启则跟随横竖屏样式变化如果没有开启，则重力感应不起作用
        if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0)
            return;
        // Does nothing when system auto-rotate is off or when pullParam is null. Otherwise it
        // stores the ad orient in the shared static field, and only orient 1 requests sensor
        // rotation; other values leave the requested orientation unchanged.
        if (pullParam != null) {
            orientation = pullParam.getOrient();
            if (orientation == 1) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }

    }

    /**
     * Back steps through the web view's history first and only leaves the activity when there is
     * nothing to go back to.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack() == true) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the float-permission dialog on the first resume only, schedules the floating player to
     * reappear, and reports the page to Mofang under a name picked by type. A pending functionName
     * is acted on once here, and only when the user is now logged in.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showFloatWindowDialog();
        playerResume();
        mWebView.onResume();
        isError = false;
        if (type == 0) {
            Mofang.onResume(this, "全屏WebView");
        } else if (type == 1) {                        //分期通知我
            Mofang.onResume(this, "找车-分期购车");
        } else if (type == 2) {                         //团购通知我
            Mofang.onResume(this, "找车-团购通知我");
        }

        // A non-zero "countId" extra sends one extra page event on every resume, not just the
        // first.
        int countId = getIntent().getIntExtra("countId", 0);
        if (countId != 0) {
            Mofang.onExtEvent(this, countId, "page", null, 0, null, null, null);
        }

        Log.i("WebLog", "同步同步1111112222");
        if (AccountUtils.isLogin(getApplicationContext())) {
            Log.i("WebLog", "同步同步1111113333===" + functionName);
            if (!TextUtils.isEmpty(functionName)) {
                // "load" reloads the page and re-registers both bridge names and cookies, so it
                // sees the new session. Any other name is called with the session id, for example
                // functionName "f" and session "S" run "javascript:f('S')".
                if (functionName.equals("load")) {
                    mWebView.clearCache(true);
                    mWebView.reload();
                    mWebView.addJavascriptInterface(new InJavaScriptLocalObj(PullScreenWebViewActivity.this), "local_obj");
                    mWebView.addJavascriptInterface(new InJavaScriptLocalObj(PullScreenWebViewActivity.this), "PCJSKit");
                    mWebView.syncCookie(this, mUrl);
                    syncPangkuCookie(this);
                } else {
                    String sessionId = AccountUtils.getLoginAccount(getApplicationContext()).getSessionId();
                    mWebView.loadUrl("javascript:" + functionName + "(" + "'" + sessionId + "'" + ")");
                }

                Log.i("WebLog", "同步同步111111");
                functionName = "";
            }
        }
    }

    /**
     * Hides the floating player while this page is not visible; playerResume shows it again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        playerPause();
    }

    /**
     * Only pages opened with isFengtuan are reloaded when the user comes back to them.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isFengtuan) {
            Log.i("LiveLog", "reload");
            mWebView.reload();
        }
    }

    /**
     * Listener for card shares from gotoShareCard. Each platform success calls the page's
     * appShare() function, and the QQ and Qzone paths also close the panel. The copy action puts
     * the page-supplied link, or mUrl when there is none, on the clipboard.
     */
    MFSnsShareListener lisenterCard = new MFSnsShareAdapterListenerPullCard() {

        @Override
        public void onTencentWeiBoSucceeded(Context context) {
            super.onTencentWeiBoSucceeded(context);
        }

        @Override
        public void onWeiBoShareStep(Context context) {
            super.onWeiBoShareStep(context);
            Log.i("WebLog", "onWeiBoShareStep");
        }

        @Override
        public void onWeiBoShareLoginSuccess(Context context) {
            super.onWeiBoShareLoginSuccess(context);
            Log.i("WebLog", "onWeiBoShareLoginSuccess");
        }

        @Override
        public void onTencentQQSucceeded(Context context, Object arg1) {
            // QQ
            super.onTencentQQSucceeded(context, arg1);
            if (shareWebViewLayout != null && shareWebViewLayout != null)
                shareWebViewLayout.close();
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinFriendsSucceeded(Context context) {
            // 朋友圈
            super.onWeiXinFriendsSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinSucceeded(Context context) {
            // 微信
            super.onWeiXinSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onSinaSucceeded(Context context) {
            super.onSinaSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinNoSupported(Context context, boolean bool) {
            if (!bool) {
                Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onTencentQzoneSucceeded(Context context) {
            super.onTencentQzoneSucceeded(context);
            if (shareWebViewLayout != null && shareWebViewLayout != null)
                shareWebViewLayout.close();
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onTextSharedCopy(Context context) {
            super.onTextSharedCopy(context);

            ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            if (!TextUtils.isEmpty(urlActivity)) {
                clip.setPrimaryClip(ClipData.newPlainText(null, urlActivity));
            } else {
                clip.setPrimaryClip(ClipData.newPlainText(null, mUrl));
            }

        }

        @Override
        public void onFailed(Context context, String s) {
            super.onFailed(context, s);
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
        public void onComplete(Object arg0) {

            super.onComplete(arg0);
            Log.i("WebLog", "onCompleteonCompleteonCompleteonComplete");
        }

        @Override
        public void onSucceeded(Context context) {
            super.onSucceeded(context);
            if (shareWebViewLayout != null && shareWebViewLayout != null)
                shareWebViewLayout.close();
            // Completes a task when mUrl carries one. For example, "…?taskId=12" submits task 12.
            // A non-numeric or missing value makes Integer.valueOf throw NumberFormatException,
            // which is swallowed.
            if (mUrl.contains("taskId")) {
                try {
                    int taskId = Integer.valueOf(URLUtils.getParams(mUrl).get("taskId"));
                    DoTaskUtils.doTask(context, taskId,
                            Urls.DO_TASK, false);
                } catch (NumberFormatException e) {
                }
            }
        }
    };
    //视频卡片分享
    MFSnsShareListener lisenter1 = new MFSnsShareAdapterListener() {

        // Share-menu listener used by showWeibo and openShare. It works like the card listener but
        // never closes the card panel, and its no-WeChat callback also finishes the calling
        // activity.
        @Override
        public void onTencentQQSucceeded(Context context, Object arg1) {
            // QQ
            super.onTencentQQSucceeded(context, arg1);

            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinFriendsSucceeded(Context context) {
            // 朋友圈
            super.onWeiXinFriendsSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinSucceeded(Context context) {
            // 微信
            super.onWeiXinSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onSinaSucceeded(Context context) {
            super.onSinaSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinNoSupported(Context context, boolean bool) {
            if (!bool) {
                Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
            }
            // Closes the activity that reported the missing app, when it is an Activity, after the
            // toast.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }

        @Override
        public void onTencentQzoneSucceeded(Context context) {
            super.onTencentQzoneSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onTextSharedCopy(Context context) {
            super.onTextSharedCopy(context);

            ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            if (!TextUtils.isEmpty(urlActivity)) {
                clip.setPrimaryClip(ClipData.newPlainText(null, urlActivity));
            } else {
                clip.setPrimaryClip(ClipData.newPlainText(null, mUrl));
            }

        }

        @Override
        public void onFailed(Context context, String s) {
            super.onFailed(context, s);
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
            if (mUrl.contains("taskId")) {
                try {
                    int taskId = Integer.valueOf(URLUtils.getParams(mUrl).get("taskId"));
                    DoTaskUtils.doTask(context, taskId,
                            Urls.DO_TASK, false);
                } catch (NumberFormatException e) {
                }
            }
        }
    };

    /**
     * Stored WeChat profile read in initWXView1 and replaced in grant. It stays null when the
     * stored text does not parse as a JSON object, which sends payment links to the authorise-only
     * dialog.
     */
    private JSONObject wechatObject;
    /**
     * Three bottom sheets built once in initView: image save, reuse or switch the stored WeChat
     * account, and authorise WeChat.
     */
    private BottomSheetDialog bottomSheetDialog, bottomSheetDialog1, bottomSheetDialog2;
    /**
     * Image address for the next SaveTask, set by a long press or a clickSave-photo link.
     */
    private String saveUrl;
    private View dialogView;
    /**
     * openid of the WeChat account last handed to the page. grant compares the newly authorised id
     * with it to tell whether the account changed.
     */
    private String lastOpenId;
    private View wXView1, wXView2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("WebLog", "requestCodeCallBackhei===" + requestCode + "~data====" + data + "!resultCode===" + resultCode);
        // Float-permission results return early, so they are never forwarded to the share or SSO
        // handlers below.
        if (requestCode == FLOAT_WINDOW_PERMISSION) {
            showFloatWindow(true);
            return;
        } else if ((Env.LOGIN_51200 == 10 || requestCode == 200) && resultCode == Activity.RESULT_OK) {
            // Login result: needs RESULT_OK and either request code 200 or the global
            // Env.LOGIN_51200 equal to 10. It opens the stored live room only when the login
            // screen handed back the "PCLogin" callback and the user is now logged in.
            Log.e("WebLog", "onActivityResult===LOGIN_51200==" + Env.LOGIN_51200);
            String callback = data.getStringExtra("callback");
            if (AccountUtils.isLogin(getApplicationContext()) && callback.equals("PCLogin")) {
                Log.i("LiveLog", "登录了");
                UIHelper.startAudienceById(PullScreenWebViewActivity.this, mRoomId);
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null != mFilePathCallback) {
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                String path = UriUtils.getPath(PullScreenWebViewActivity.this, result);
                Uri[] uris = null;
                if (path != null) {
                    uris = new Uri[]{Uri.fromFile(new File(path))};
                } else if (result != null) {
                    uris = new Uri[]{result};
                }
                mFilePathCallback.onReceiveValue(uris);
                mFilePathCallback = null;
            } else if (null != mUploadMessage) {
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                String path = UriUtils.getPath(PullScreenWebViewActivity.this, result);
                Uri uri = null;
                if (path != null) {
                    uri = Uri.fromFile(new File(path));
                } else {
                    uri = result;
                }
                mUploadMessage.onReceiveValue(uri);
                mUploadMessage = null;
            }

        }

        // Every result except the float-permission one also reaches the share utility and the SSO
        // login, whatever its request code.
        if (lisenterCard != null) {
            MFSnsUtil.doResultIntent(this, data, lisenterCard);
        }
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data);
        // Cleared on every pass, so the login branch accepts a result on the 10 flag only once.
        Env.LOGIN_51200 = 0;
    }

    /**
     * Hides the banner in landscape and shows it in portrait, and records the orientation for
     * ScreenObserver.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        currentOrientation = newConfig.orientation;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBanner.setVisibility(View.GONE);
        } else {
            mBanner.setVisibility(View.VISIBLE);
        }
    }

    //同步盘库cookie
    public void syncPangkuCookie(Context _context) {
        // Does nothing when logged out. Otherwise it writes the session cookie for the fixed host
        // and a cmu cookie holding the username on one path under it, then flushes them with
        // CookieSyncManager.
        if (!AccountUtils.isLogin(_context)) {
            return;
        }
        Account userInfo = AccountUtils.getLoginAccount(_context);
        String sessionId = userInfo.getSessionId();
        String cmu = userInfo.getUsername();
        userInfo.getUserId();

        CookieSyncManager.createInstance(_context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        cookieManager.setCookie("http://pangku.com", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        cookieManager.setCookie("http://pangku.com" + "/wx/s-dalbelia/ucenter", "cmu=" + cmu);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Pauses the web view and ends the Mofang page visit started in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
        mWebView.onPause();
    }


    /**
     * 分享webView中的内容
     */

    public void shareWeibo() {
        // Needs a network connection, and does nothing without a toast when isShare is still
        // false.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {

            if (isShare) {
                showWeibo();
            }
        } else {
            ToastUtils.show(this, "未找到网络连接！",
                    Toast.LENGTH_SHORT);
        }
    }

    /**
     * Removes the tracking parameters from mUrl, only in their "&"-prefixed forms, and then builds
     * the share content with fallbacks: page link or mUrl, page title or the web title, page image
     * or a default image, page description or fixed text. It opens the platform picker with
     * lisenter1 as the listener.
     */
    public void showWeibo() {
        mUrl = mUrl.replace("&FromApp", "").replace("&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName, "").replace("&FromPCapp=DALBELIA_INFO_ANDROID", "");
        content = new MFSnsShareContentDecoration(this);
        String textShare = getString(R.string.fentara_topic) + mUrl
                + "，下载地址：http://www1.carportal.example/mobile/download.html";

        // Runs before the fallbacks, so data pushed by updateShareInfo overrides what showSource
        // read from the HTML.
        parseShareData();

        if (!TextUtils.isEmpty(urlActivity)) {
            content.setWapUrl(urlActivity);
            content.setUrl(urlActivity);
            String txt = getString(R.string.fentara_topic) + urlActivity
                    + "，下载地址：http://www1.carportal.example/mobile/download.html";
            content.setHideContent(txt);
        } else {
            content.setWapUrl(mUrl);
            content.setUrl(mUrl);
            content.setHideContent(textShare);

        }
        if (!TextUtils.isEmpty(titleActivity)) {
            content.setTitle(titleActivity);
            content.setContent(titleActivity);
        } else {
            content.setTitle(title);
            content.setContent(title);
        }

        if (imageUrl.isEmpty()) {
            content.setImage("https://www1.carportal.example/app/84.jpg?20150923");
        } else {
            content.setImage(imageUrl);
        }

        if (TextUtils.isEmpty(contentActivity)) {
            content.setDescription("这篇内容不错，点击看看。");
        } else {
            content.setDescription(contentActivity);
        }

        Intent intent = new Intent(this, MFSnsSelectPlatformNewActivity.class);
        intent.putExtra("content", content);
        // The listener and share behaviour are set as static state on the share classes before the
        // picker starts, so they apply to this launch.
        MFSnsSelectPlatformNewActivity.setShareListener(lisenter1);
        MFSnsShareService.setMfSnsShare(new MFSnsShareExceptDesc());
        startActivity(intent);
        overridePendingTransition(MFSnsConfig.getIdByReflection(this,
                "anim", "bottom_fade_in"), MFSnsConfig
                .getIdByReflection(this, "anim",
                        "bottom_fade_out"));
    }

    /**
     * Builds the same share content as showWeibo but opens nothing. The card-share callers hand
     * the content to shareWebViewLayout themselves.
     */
    public void showWeiboWebView() {
        mUrl = mUrl.replace("&FromApp", "").replace("&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName, "").replace("&FromPCapp=DALBELIA_INFO_ANDROID", "");
        content = new MFSnsShareContentDecoration(this);
        String textShare = getString(R.string.fentara_topic) + mUrl
                + "，下载地址：http://www1.carportal.example/mobile/download.html";

        parseShareData();

        if (!TextUtils.isEmpty(urlActivity)) {
            content.setWapUrl(urlActivity);
            content.setUrl(urlActivity);
            String txt = getString(R.string.fentara_topic) + urlActivity
                    + "，下载地址：http://www1.carportal.example/mobile/download.html";
            content.setHideContent(txt);
        } else {
            content.setWapUrl(mUrl);
            content.setUrl(mUrl);
            content.setHideContent(textShare);

        }
        if (!TextUtils.isEmpty(titleActivity)) {
            content.setTitle(titleActivity);
            content.setContent(titleActivity);
        } else {
            content.setTitle(title);
            content.setContent(title);
        }

        if (imageUrl.isEmpty()) {
            content.setImage("https://www1.carportal.example/app/84.jpg?20150923");
        } else {
            content.setImage(imageUrl);
        }

        if (TextUtils.isEmpty(contentActivity)) {
            content.setDescription("这篇内容不错，点击看看。");
        } else {
            content.setDescription(contentActivity);
        }
    }


    /**
     * No-op when nothing was pushed. Missing keys become "", which the share builders then replace
     * with their fallbacks. Malformed JSON leaves the previous values untouched.
     */
    private void parseShareData() {
        if (!TextUtils.isEmpty(shareDatas)) {
            try {
                JSONObject data = new JSONObject(shareDatas);
                imageUrl = data.optString("imgUrl", "");
                titleActivity = data.optString("title", "");
                urlActivity = data.optString("link", "");
                contentActivity = data.optString("desc", "");
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Builds the image-save bottom sheet once. Cancel only dismisses it, and save runs SaveTask,
     * whose onPreExecute dismisses it.
     */
    private void initSaveView() {
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_save, null);
        dialogView.findViewById(com.aliyun.demo.R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePicture();
            }
        });
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.getWindow().findViewById(com.aliyun.demo.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    /**
     * Loads the stored WeChat profile and builds the reuse-or-switch sheet. "Reuse" passes
     * lastOpenId to the page, and "switch" closes the sheet and runs grant. A missing or
     * unparsable profile leaves the avatar and name unset.
     */
    private void initWXView1() {
        SharedPreferences sp = getSharedPreferences("platforms", 0);
        String json = sp.getString("platform5", "");
        try {
            wechatObject = new JSONObject(json);
            lastOpenId = wechatObject.optString("openid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        wXView1 = LayoutInflater.from(this).inflate(R.layout.dialog_grant_1, null);
        final ImageView avatar = (ImageView) wXView1.findViewById(com.aliyun.demo.R.id.image);
        final TextView name = (TextView) wXView1.findViewById(R.id.name);
        wXView1.findViewById(R.id.text_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed as an object literal, for example lastOpenId "abc" produces
                // "javascript:setOpenId({openId:'abc'})".
                mWebView.loadUrl(String.format("javascript:setOpenId(%s)", "{openId:'" + lastOpenId + "'}"));
                bottomSheetDialog1.dismiss();
            }
        });
        wXView1.findViewById(R.id.text_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog1.dismiss();
                grant();
            }
        });
        if (wechatObject != null) {
            Glide.with(this)
                    .load(wechatObject.optString("icon_180"))
                    .apply(new RequestOptions().placeholder(R.drawable.user_header).error(R.drawable.user_header).transform(new CircleCrop()))
                    .into(avatar);
            name.setText(wechatObject.optString("nickname"));
        }
        bottomSheetDialog1 = new BottomSheetDialog(this);
        bottomSheetDialog1.setContentView(wXView1);
        bottomSheetDialog1.setCanceledOnTouchOutside(true);
        bottomSheetDialog1.getWindow().findViewById(com.aliyun.demo.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    /**
     * Builds the authorise-only sheet shown when no stored profile exists. Its single button runs
     * grant and closes the sheet.
     */
    private void initWXView2() {
        wXView2 = LayoutInflater.from(this).inflate(R.layout.dialog_grant_2, null);
        wXView2.findViewById(com.huawei.hms.R.id.text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grant();
                bottomSheetDialog2.dismiss();
            }
        });
        bottomSheetDialog2 = new BottomSheetDialog(this);
        bottomSheetDialog2.setContentView(wXView2);
        bottomSheetDialog2.setCanceledOnTouchOutside(true);
        bottomSheetDialog2.getWindow().findViewById(com.aliyun.demo.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    /**
     * Registers the SSO result listener for platform 5, then sends the WeChat auth request. On
     * success it re-reads the stored profile: the same openid only shows a toast, and a new one
     * replaces the cached profile and the sheet's avatar and name. The resulting openid goes to
     * the page in both cases.
     */
    private void grant() {
        MFSnsSSOLogin.getInstance().SSOLogin(PullScreenWebViewActivity.this, 5, new MFSnsAuthListener() {
            @Override
            public void onSucceeded(Context context, MFSnsUser mfSnsUser) {
                SharedPreferences sp = context.getSharedPreferences("platforms", 0);
                String json = sp.getString("platform5", "");
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final String openId = jsonObject.optString("openid");
                    if (openId.equals(lastOpenId)) {
                        Toast.makeText(PullScreenWebViewActivity.this, "您选择的微信账号未更改", Toast.LENGTH_SHORT).show();
                    } else {
                        lastOpenId = openId;
                        wechatObject = jsonObject;
                        ImageView avatar = (ImageView) wXView1.findViewById(com.aliyun.demo.R.id.image);
                        TextView name = (TextView) wXView1.findViewById(R.id.name);
                        Glide.with(context)
                                .load(jsonObject.optString("icon_180"))
                                .apply(new RequestOptions().placeholder(R.drawable.user_header).error(R.drawable.user_header).transform(new CircleCrop()))
                                .into(avatar);
                        name.setText(jsonObject.optString("nickname"));
                        Toast.makeText(PullScreenWebViewActivity.this, "更新成功", Toast.LENGTH_SHORT).show();
                    }
                    mWebView.loadUrl(String.format("javascript:setOpenId(%s)", "{openId:'" + openId + "'}"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Context context, String s) {
                super.onFail(context, s);
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
            }
        });
        // Without the app installed, no request is sent, so the listener above never receives a
        // result.
        IWXAPI api = WXAPIFactory.createWXAPI(PullScreenWebViewActivity.this, MFSnsConfig.CONSUMER_WEIXIN_APPID, true);
        if (api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "dalbelia";
            api.sendReq(req);
        } else {
            Toast.makeText(PullScreenWebViewActivity.this, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves saveUrl to the gallery. The sheet closes on the main thread first, the download blocks
     * on Glide's future in the background, and the insert and toasts run back on the main thread.
     */
    private class SaveTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            bottomSheetDialog.dismiss();
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            try {
                return Glide.with(PullScreenWebViewActivity.this)
                        .asBitmap()
                        .load(saveUrl)
                        .submit().get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                // The bitmap is stored with the title "111". A null result from the insert means
                // it failed and stops before the media scan broadcast.
                String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "111", null);
                if (uri == null) {
                    Toast.makeText(PullScreenWebViewActivity.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(uri)));
                Toast.makeText(PullScreenWebViewActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(PullScreenWebViewActivity.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A new task is created for each save because an AsyncTask instance can run only once.
     */
    private void savePicture() {
        new PullScreenWebViewActivity.SaveTask().execute();
    }

    /**
     * Releases the web view, submits task 163 for ad pages whose user is logged in, and stops
     * watching the rotation setting.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.destroy();

        // 本WebView为广告页面且已登录时，关闭页面时提交看广告任务
        if ((adParam != null) && (!TextUtils.isEmpty(adParam.getAdUrl())) && AccountUtils.isLogin(getApplicationContext())) {
            DoTaskUtils.doTask(getApplicationContext(), 163, Urls.DO_TASK, false);


        }

        if (null != screenObserver) screenObserver.stopObserver();
    }

    /**
     * 设置手机旋转时的屏幕设置
     */
    private class ScreenObserver extends ContentObserver {
        ContentResolver mResolver;

        public ScreenObserver(Handler handler) {
            super(handler);
            mResolver = getContentResolver();
        }

        /**
         * Reacts to the auto-rotate switch changing. Turning it off locks the screen in its
         * current orientation. Turning it on lets ad pages with orient 1 rotate freely and holds
         * other ad pages in portrait. Non-ad pages are left unchanged when it is turned on.
         */
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            int flag = Settings.System.getInt(PullScreenWebViewActivity.this.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);

            // 自动旋转关闭则锁定当前方向
            if (flag == 0) {
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else {
                if (adParam != null) {
                    orientation = adParam.getOrient();
                    if (orientation == 1) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            }
        }

        /**
         * Registers for exact changes of the auto-rotate setting only, not its descendants; it is
         * called once from initParams.
         */
        public void startObserver() {//系统设置重力感应开关
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }
    }

    /**
     * Opens the card-share panel for the image at srcUrl. It ignores calls within 1000 ms of the
     * last attempt and calls made while the panel is already open. For example, attempts at t=2000
     * and t=2500 give one panel. It needs a network connection and a non-empty source URL before
     * filling and opening the panel.
     */
    private void gotoShareCard(String srcUrl) {
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        } else if (shareWebViewLayout.isOpenShare()) {
            return;
        }

        if (shareWebViewLayout != null) {
            shareWebViewLayout.setSrcImageUrl(srcUrl);
            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                if (shareWebViewLayout != null
                        && !TextUtils.isEmpty(shareWebViewLayout
                        .getSrcImageUrl())) {
                    shareWebViewLayout.setShareType(2);
                    showWeiboWebView();
                    shareWebViewLayout.setShareListener(lisenterCard);
                    shareWebViewLayout.setContentMessage(content);
                    openShareLayoutNoAnim();
                } else {
                    ToastUtils.show(this, "正在加载中,请稍后再试.",
                            Toast.LENGTH_SHORT);
                }
            } else {
                ToastUtils.show(this, "未找到网络连接！",
                        Toast.LENGTH_SHORT);
            }

        }
        // Updated after every call that passed the two early checks, including ones that only
        // showed a toast.
        lastClickTime = System.currentTimeMillis();
    }

    protected void openShareLayoutNoAnim() {
        shareWebViewLayout.animationUpNoAnim();
    }

    /**
     * Called by the share layout when the user starts a card share. It rebuilds the content, keeps
     * the card URL and album flag, and opens the layout with lisenter1. Because that listener is
     * non-null, the empty callback below is never consulted.
     */
    @Override
    public void openShare(String srcUrl, Bitmap cardImage,
                          boolean isSavetoSysAlbum) {
        showWeiboWebView();

        this.cardUrl = srcUrl;
        this.isSaveInSystem = isSavetoSysAlbum;

        openShareLayout(content, new ShareUtils.Callback() {

            @Override
            public void onSucceed() {
            }

            @Override
            public void onFailed() {
            }

        }, lisenter1);

    }

    /**
     * 打开分享布局
     *
     * @param callback
     */
    protected void openShareLayout(MFSnsShareContent content,
                                   ShareUtils.Callback callback, MFSnsShareListener listener) {
        // A non-null listener takes precedence, and the callback is wrapped into a listener only
        // when none is given. conbineImage then starts the panel's own image composition.
        shareWebViewLayout.setContentMessage(content);
        if (listener != null) {
            shareWebViewLayout.setShareListener(listener);
        } else {
            shareWebViewLayout.setShareListener(ShareUtils
                    .getMFSnsShareListener(callback));
        }
        shareWebViewLayout.conbineImage();
    }

    /**
     * 切换到指定的Activity
     *
     * @param context 上下文
     * @param target  目标Activity
     */
    private void forwordActivity(Context context, Class<?> target) {
        // Null arguments do nothing. Otherwise it starts the target, finishes this activity and
        // plays the slide-in animation.
        if ((context == null) || (target == null)) {
            return;
        }
        context.startActivity(new Intent(context, target));
        finish();
        overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);
    }

    /**
     * Asks for the overlay permission only on the first resume, only when the floating window was
     * requested, and only while the permission is missing.
     */
    private void showFloatWindowDialog() {
        if (mIsFirst && mShowFloatWindow && !FloatWindowPermissionUtil.hasPermission(this)) {
            showFloatDialog();
        }
        mIsFirst = false;
    }

    private void playerResume() {
        // The 200 ms delay defers showing the floating player until after resume has finished. It
        // is shown only when requested and permitted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mShowFloatWindow && FloatWindowPermissionUtil.hasPermission(PullScreenWebViewActivity.this)) {
                    LiveFloatViewManager.getInstance().show();
                }
            }
        }, 200);
    }

    /**
     * Mirrors playerResume: the floating player is hidden only when it was requested and
     * permission exists.
     */
    private void playerPause() {
        if (mShowFloatWindow && FloatWindowPermissionUtil.hasPermission(this)) {
            LiveFloatViewManager.getInstance().hide();
        }
    }

    /**
     * 申请悬浮窗权限
     */
    private void showFloatDialog() {
        // Not cancellable, so the user must choose. "Open" starts the permission screen under
        // FLOAT_WINDOW_PERMISSION, whose result comes back through showFloatWindow(true). "Not
        // now" only closes the dialog.
        new BaseAlertDialog(this).title("开启悬浮小窗播放功能")
                .cancelable(false)
                .content("需要您在系统设置中手动开启系统权限后才能使用小窗播放功能")
                .positiveButton("开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FloatWindowPermissionUtil.request(PullScreenWebViewActivity.this, FLOAT_WINDOW_PERMISSION);
                    }
                }).negativeButton("暂不开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * Starts the floating player for the room when the window was requested and both room id and
     * play URL are present. After returning from the permission screen it uses the result-specific
     * permission check.
     */
    private void showFloatWindow(boolean fromActivityResult) {
        if (mShowFloatWindow && !TextUtils.isEmpty(mFloatWindowRoomId) && !TextUtils.isEmpty(mFloatWindowPlayUrl)) {
            if (fromActivityResult ? FloatWindowPermissionUtil.hasPermissionOnActivityResult(this) : FloatWindowPermissionUtil.hasPermission(this)) {
                LiveFloatViewManager.getInstance().play(mFloatWindowRoomId, mFloatWindowPlayUrl);
            }
        }
    }

    /**
     * Id of the car series the page is about: the "serialId" parameter of the page URL; "" when
     * the URL has none. Used by the page tracking.
     */
    public String getCarSerialId() {
        if (TextUtils.isEmpty(mUrl)) {
            return "";
        }
        // Uri.parse does not validate its input. The catch covers getQueryParameter throwing for
        // non-hierarchical addresses such as "mailto:x", which then return "".
        try {
            String id = android.net.Uri.parse(mUrl).getQueryParameter("serialId");
            return id != null ? id : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** Where the page was opened from (launch extra "dalbelia_source"); "" when not given. */
    public String getDalbeliaSource() {
        String source = getIntent() != null ? getIntent().getStringExtra("dalbelia_source") : null;
        return source != null ? source : "";
    }

    /**
     * Page name for the page tracking (launch extra "dalbelia_page_name"); "其它" (not tracked)
     * when not given.
     */
    public String getDalbeliaPageName() {
        String name = getIntent() != null ? getIntent().getStringExtra("dalbelia_page_name") : null;
        return TextUtils.isEmpty(name) ? "其它" : name;
    }
}
