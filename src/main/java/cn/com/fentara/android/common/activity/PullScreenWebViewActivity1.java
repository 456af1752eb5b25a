/*
 * Runs one web page full screen in a WebView taken from CacheWebView and connects that page to
 * native screens, sharing, login, payment and analytics. onCreate reads the extras in initParams
 * and rewrites the address in initUrl: it adds query parameters, upgrades the scheme, strips
 * pcHeader into request headers and may switch to the local H5 host. It then loads through the
 * cache, a Sonic session or a plain request, and builds the views, the WebView settings and the
 * WebViewClient. The page reaches the app through custom-scheme URLs caught in
 * shouldOverrideUrlLoading and through the InJavaScriptLocalObj bridge, and replies go back as
 * javascript: URLs. Pending share, login, payment and permission work is held in fields such as
 * shareType, functionName, loginAppCallback, permissionShareUrl and the static Constants targets,
 * which later callbacks read and clear.
 */
package cn.com.fentara.android.common.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import cn.com.fentara.android.bbs.browser.module.widget.ShareBase64Layout;
import cn.com.fentara.android.bbs.browser.module.widget.ShareWebViewLayout;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.inforCenter.FeedBackFAQActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.information.ArticleGestureService;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListenerPullCard;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.LocationVideoWebChromeClient;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.popuwindow.NormalCommentBottomDialog;
import cn.com.fendevio.sonic.SonicSessionClientImpl;
import com.aliyun.demo.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.sonic.sdk.SonicSession;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import org.json.JSONObject;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.ApplicationInitUtil;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.SensorsHelper;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.information.ImageShowActivity;
import cn.com.fentara.android.browser.module.informationcenter.mycomment.MyCommentUtil;
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.getui.GeTuiIntentService;
import cn.com.fentara.android.common.location.SelectedCity;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.webview.CacheWebView;
import cn.com.fendevio.sonic.SonicRuntimeImpl;
import com.pc.utils.NetworkUtil;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSessionConfig;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import androidx.core.content.ContextCompat;
import cn.com.fentara.android.browser.utils.UserInfoCollectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velrelin.android.develop.sns.MFSnsAuthListener;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsSSOLogin;
import com.velrelin.android.develop.sns.MFSnsUser;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import android.webkit.CookieManager;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory;
import cn.com.fentara.android.browser.module.dealer.comparator.DisComparator;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.GPSUtil;
import cn.com.fentara.android.browser.utils.PushStatusUtils;
import cn.com.fentara.android.browser.utils.UriUtils;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.localh5.LocalH5Helper;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fendevio.tcloud.utils.UIHelper;
import com.google.gson.Gson;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;
import java.io.File;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.regex.Matcher;
import android.content.pm.PackageInfo;
import cn.com.fentara.android.bbs.browser.utils.ShareUtils;
import cn.com.fentara.android.browser.abtest.LauncherInit;
import cn.com.fentara.android.browser.module.more.utils.CarModelChooseEvent;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.weixin.Constants;
import cn.com.fentara.android.browser.weixin.WeixinPayEvent;
import cn.com.fentara.android.common.localh5.LocalH5InitHelper;
import cn.com.fentara.android.common.localh5.LocalH5Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import androidx.core.os.BundleKt;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.browser.arch.NavigationActivityKt;
import cn.com.fentara.android.browser.eventbus.NewbieTaskEvent;
import cn.com.fentara.android.browser.module.brand.BrandListFragment;
import cn.com.fentara.android.browser.module.dealer.DealerWebJsInterface;
import cn.com.fentara.android.browser.module.inforCenter.CreditActivity;
import cn.com.fentara.android.browser.module.inforCenter.MyArtMainActivity;
import cn.com.fentara.android.browser.module.library.ipchannel.IpChannelUtils;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddItemHaveUnSaleActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsSelectBrandActivity;
import cn.com.fentara.android.browser.module.web.WebProtocol;
import cn.com.fentara.android.browser.utils.CarVsSelect;
import cn.com.fentara.android.browser.utils.ImageUtils;
import cn.com.fentara.android.browser.utils.URLDecodeUtil;
import cn.com.fentara.android.browser.utils.WeChatOpenHelper;
import cn.com.fentara.android.common.CloseCurrentEvent;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.webview.BaseWebViewClient;
import cn.com.fentara.android.common.webview.WebViewInterceptRequestProxy;
import cn.com.fentara.android.util.PocketLinkUtils;
import cn.com.fentara.android.video.NewVideoActivity;
import cn.com.fendevio.liveroom.bean.TCLiveBean;
import cn.com.fendevio.sonic.SonicJavaScriptInterface;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.aliyun.svideo.base.utils.FastClickUtil;
import com.google.gson.reflect.TypeToken;
import com.pc.utils.json.JsonUtil;
import kotlin.Pair;
import android.view.KeyEvent;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.FollowAuthorEvent;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.utils.AuthorFollowEventBusUtils;
import cn.com.fentara.android.browser.utils.ExpertFollowEventBusUtils;
import cn.com.fentara.android.common.widget.dialog.BaseAlertDialog;
import cn.com.fendevio.floatwindow.FloatWindowPermissionUtil;
import cn.com.fendevio.floatwindow.LiveFloatViewManager;
import android.os.AsyncTask;
import android.provider.MediaStore;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.model.QuickNewsBrowsedBean;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.MetadataUtils;
import cn.com.fentara.android.browser.utils.PermissionUtils;
import cn.com.fentara.android.common.location.IpLocationHttpManager;
import cn.com.fentara.android.common.location.FentaRaLocationService;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fendevio.tcloud.login.TCUserMgr;
import com.velrelin.android.develop.sns.MakCaredEvent;
import com.velrelin.android.develop.sns.ShareEvent;
import android.content.ContentResolver;
import android.database.ContentObserver;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import com.aliyun.svideo.common.utils.pcutils.UmShareUtil;

/**
 * Hosts a BaseWebView whose top bar depends on URL flags. "hideTopBar=1" hides every bar,
 * "showNavigationBar=1" shows the fixed banner, and otherwise a transparent bar turns white as the
 * page scrolls. It also holds an image-save sheet and two WeChat authorisation sheets.
 *
 * Hosts a BaseWebView page and answers its requests. Permission results resume share and upload
 * flows. Follow results are sent back to the page as javascript: URLs. It also drives the floating
 * live window and the city chooser drawer.
 */
public class PullScreenWebViewActivity1 extends BaseFragmentActivity implements ShareWebViewLayout.ShareInterface {
    /***------------------------------------快讯框架分享-----------------------------------------***/
    /**
     * 如果是背面的分享，那么是否是右上角分享还是列表中分享
     */
    private boolean isTopRightShare = false;
    public static final int FAST_CLICK_DELAY_TIME = 1000;
    /**
     * Holds 111. onShowFileChooser, the code-6 permission branch and onActivityResult all use the
     * literal 111 for the image picker result, so it must stay equal to this value.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 111;
    /**
     * Holds 100. showFloatDialog passes the literal 100 to the settings request, and
     * onActivityResult matches 100 to call showFloatWindow(true).
     */
    private static final int FLOAT_WINDOW_PERMISSION = 100;
    /**
     * Storage-permission request codes that onRequestPermissionsResult branches on: 1 runs
     * setSharePic, 3 and 4 open a share card from permissionShareUrl, 5 runs setPageSharePic, and
     * 6 opens the image picker or, on denial, answers the file chooser with null.
     */
    public static final int PERMISSION_WRITE_CODE_1 = 1;
    public static final int PERMISSION_WRITE_CODE_2 = 2;
    public static final int PERMISSION_WRITE_CODE_3 = 3;
    public static final int PERMISSION_WRITE_CODE_4 = 4;
    public static final int PERMISSION_WRITE_CODE_5 = 5;
    public static final int PERMISSION_WRITE_CODE_6 = 6;
    private static final String TAG = "PullScreenWebView1";
    /**
     * Static and public, so it is shared by every instance. shouldInterceptRequest stores the last
     * Referer request header here. The mobile cashier branch sends it once as a referer and then
     * resets it to "".
     */
    static public String mReffer = "";
    /**
     * Static, so the last orientation taken from a PullScreenParam is shared by every instance of
     * this activity, not kept per screen.
     */
    private static int orientation = 1;
    /**
     * Read from the "adParam" extra. When it carries a non-empty ad URL, that URL replaces mUrl
     * and enables sharing, onDestroy may report a task for a logged-in user, and ScreenObserver
     * reads its orientation when auto-rotate is switched on.
     */
    private PullScreenWebView.PullScreenParam adParam;
    /**
     * Holds the view with id page_top_layout, the fixed banner. supportTransparentTopLayout shows
     * it for showNavigationBar=1, and it is hidden in landscape by initOrientation and
     * onConfigurationChanged.
     */
    private RelativeLayout app_top_banner_content;
    /**
     * Image-save sheet. A long press on an image sets saveUrl and opens it; its cancel button or
     * SaveTask.onPreExecute closes it.
     */
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetDialog bottomSheetDialog1;
    private BottomSheetDialog bottomSheetDialog2;
    /**
     * Title on the white bar. onLoadResource fills it from the page title; the bar switches make
     * it visible or hide it.
     */
    private TextView center_tv;
    /**
     * Created by initCityChooseListView when the drawer is first needed. Location permission
     * results are forwarded to it only when it is not null.
     */
    private CityChooseFragment cityChooseFragment;
    /**
     * Label for the selected city. initCityView shows it only for location=1 pages, and onClosed
     * and the CityEvent subscriber keep its text current.
     */
    private TextView cityTv ;
    /**
     * Rebuilt on every showWeibo call. gotoShareCard and openShare read it right after calling
     * shareWeibo; if shareWeibo returns first (no network, or isShare false) they get whatever
     * value was built last, or null.
     */
    private MFSnsShareContent content;
    /**
     * Null until the city drawer closes for the first time. onClosed compares the new name with it
     * to decide whether the page must be told.
     */
    private String currCity;
    /**
     * Loading and error overlay. onPageStarted shows loading, onPageFinished hides it unless
     * isError is set, and onReceivedError switches it to the network error view.
     */
    private CustomException customException;
    private GestureDetector gestureDetector; // 定义手势监听对象
    /**
     * 1 hides the share icons in initView. It is set from the extra, or from hiddenShareBtn=1 in
     * the url when the extra is not 1.
     */
    private int hiddenShareBtn;
    /**
     * Zero-based index of the tapped small video. It is taken from the one-based index parameter
     * of small-video-click and read later by the small_video_obj bridge.
     */
    private int index;
    /**
     * Set when a network error view is shown. onPageFinished keeps the WebView hidden while it is
     * true; onPageStarted and onResume clear it.
     */
    private boolean isError;
    /**
     * From the isFengtuan extra. When true, onRestart reloads the page each time the activity
     * comes back.
     */
    private boolean isFengtuan;
    /**
     * Set only when onCreate finishes early for a missing url. onResume, onPause and most of
     * onStop then return at once, because no views or WebView setup exist.
     */
    private boolean isFinish ;
    /**
     * From the imLogin extra; initParams then runs the IM login when Env.isIMlogin is false.
     */
    private boolean isIMLogin;
    /**
     * Gate for shareWeibo. It becomes true when an ad URL is present and whenever the page calls
     * showSource; until then share requests end without a message.
     */
    private boolean isShare;
    /**
     * Openid of the stored WeChat account. The reuse button sends it to the page, and grant
     * compares a new openid with it.
     */
    private String lastOpenId;
    /**
     * Holds the hidden ShareBase64Layout that setShareLayoutChild adds; gotoShareCard makes it
     * visible.
     */
    protected LinearLayout ll_share_layout;
    /**
     * Backdrop of the share layer. It is passed to ShareBase64Layout, and openShareLayoutUp makes
     * it visible.
     */
    protected LinearLayout ll_share_layout_src;
    /**
     * Dealer list kept after location permission is granted, so a later result for request 1105
     * can sort it again.
     */
    private List<CarSerialDealer> localTem;
    private String loginAppCallback;
    /**
     * Pending answer for the page's file input, set by onShowFileChooser. The picker result for
     * 111 or a denial answers it and sets it back to null.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Extras for the floating live player. showFloatWindow plays only when both the room id and
     * the play URL are non-empty, passing the type and back flag first.
     */
    private boolean mFloatWindowBackNewType;
    private String mFloatWindowPlayUrl;
    private String mFloatWindowRoomId;
    private int mFloatWindowType;
    //视频webview定位
    private LocationVideoWebChromeClient mLocationWebChromeClient; // 地理位置api使用的
    /**
     * Remote address kept when initUrl switches the page to the local H5 host. Sharing,
     * quickNewsBrowsed and reLoadRealRunnable use it in place of the local address.
     */
    private String mRealUrl;
    /**
     * Live room id kept while the login screen runs, so the PCLogin login callback can open the
     * same room.
     */
    private String mRoomId;
    /**分享图片*/
    private ImageView mShareImageView;
    private String mShareLink; //微信分享链接
    /**
     * From the show_float_window extra. Without it the float window prompt, show, hide and play
     * are all skipped.
     */
    private boolean mShowFloatWindow;
    /**返回图片*/
    private ImageView mTitleImageView;
    private TextView mTitleTv;
    /**
     * Single-Uri upload callback. onActivityResult answers it for code 111 only when
     * mFilePathCallback is null.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**网页地址*/
    private String mUrl;
	/**
	 *记录传入的原始url
	 */
    private String mUrlStr;
    /**
     * Set in initUrl from CacheWebView (a local or a plain instance) and returned with onDetach in
     * onDestroy. onStart moves it into page_center_layout, so it is not attached while onCreate
     * runs.
     */
    public BaseWebView mWebView;
    /**
     * From the "notification" extra. A non-empty value reports a notification click, and
     * forwardActivity then opens the main tab screen when the app was not already running.
     */
    private String mofangId;
    private NormalCommentBottomDialog normalCommentBottomDialog;
    public boolean onlyReal; //只使用真实地址 true 不能用 本地h5常驻容灾服务
    /**
     * White top bar (layout id app_top_banner_content_2). showWhiteTopBar shows it; its alpha
     * follows the scroll offset.
     */
    private ConstraintLayout page_top_layout_2 ;
    /**
     * URL stored before a storage permission request, so codes 3 and 4 in
     * onRequestPermissionsResult can resume the share once access is granted.
     */
    private String permissionShareUrl;
    /**
     * Part of the top layout that is hidden when the url asks for the fixed banner with
     * showNavigationBar=1.
     */
    private RelativeLayout re_top1;
    private String saveUrl;
    /**
     * Created and started in initParams, stopped in onDestroy.
     */
    private ScreenObserver screenObserver;
    /**
     * Whole-page share JSON, stored by updateShareInfo when the text contains "type":"all".
     * parseShareData reads it only while shareType is "all".
     */
    private String shareAllDatas;
    /**
     * Single-item share JSON from updateShareInfo. parseShareData reads it whenever shareType is
     * not "all".
     */
    private String shareDatas;
    /**
     * Created in initView. chooseCity and initCityChooseListView use it to open the city drawer.
     */
    private SlidingLayerManager slidingLayerManager;
    /**
     * Sonic session for mUrlStr, or null when none could be created. The WebViewClient asks it for
     * resources and tells it when a page finishes; onDestroy destroys it.
     */
    private SonicSession sonicSession;
    /**
     * The dalbelia_source extra, returned unchanged by getDalbeliaSource.
     */
    private String source;
    /**
     * Page title read on every resource load. The value "dalbelia-h5" is turned into "". showWeibo
     * uses it as a share title fallback, and the serial route uses it for pageFrom.
     */
    private String title;
    private ConstraintLayout top_contain1_transparent ; //头部布局
    private TextView tv_title_white;
    /**
     * From the "type" extra, default 0. onResume maps 0, 1 and 2 to a page name, and
     * buyCarInfo_submit picks one of two event ids by testing whether it is 0.
     */
    private int type;
    /**
     * Last URL parsed by shouldOverrideUrlLoading. The small-video-click branch reads its index
     * parameter.
     */
    private Uri uri;
    /**
     * Content of bottomSheetDialog1. grant's success callback updates its avatar and name.
     */
    private View wXView1;
    /**
     * Stored WeChat account JSON. A non-null value chooses bottomSheetDialog1 over
     * bottomSheetDialog2 for weixin-pay, and grant replaces it when the openid changes.
     */
    private JSONObject wechatObject;
    /**
     * Share image, title, link and description. showSource fills them from page metadata and
     * parseShareData from updateShareInfo JSON; showWeibo uses defaults for the empty ones.
     */
    private String imageUrl = "";
    private String contentActivity = "";
    private String urlActivity = "";
    private String titleActivity = "";
    /**
     * "all" makes the next parseShareData read shareAllDatas once and then clears it. It is set by
     * the normalShare=0 share click and by permission code 5.
     */
    private String shareType = "";
    /**
     * Last Configuration orientation. It starts at 1, the value of
     * Configuration.ORIENTATION_PORTRAIT. ScreenObserver locks the screen to it when auto-rotate
     * is switched off.
     */
    private int currentOrientation = 1;
    /**
     * Holds "load" after handleWebViewLogin starts the login page. onResume then reloads with
     * fresh cookies; any other non-empty name is called with the session id. onResume clears it
     * after use.
     */
    private String functionName = "";
    /**
     * Milliseconds from System.currentTimeMillis, compared against a 1000 ms window.
     */
    public long lastClickTime = 0L;
    /**
     * Share card layer built in setShareLayoutChild. Sharing checks it for null before use because
     * it is created in initView.
     */
    private ShareBase64Layout shareWebViewLayout = null;
    /**
     * Card address and save flag stored by openShare for the share layer.
     */
    public String cardUrl = "";
    protected boolean isSaveInSystem = true;
    /**
     * WeChat API instance, created again by grant and controlPay before each use.
     */
    IWXAPI api = null;
    /**
     * 1 when the url contains location=1; it decides whether the city label is shown.
     */
    private int location = 0;
    /**
     * Selected city id read when the activity is constructed. onClosed compares a new id with it
     * so that a new name with the same id does not notify the page.
     */
    private String cityId = LocationHelper.getSelectedCityId(180);
    /**
     * Extra headers for the plain network load. initUrl adds referer and agent from pcHeader
     * before loadUrl sends the first request.
     */
    public Map<String, String> additionalHttpHeaders = new HashMap<>();
    /**
     * Sticky flag set by isRedirected. onBackPressed reads it to leave the activity, instead of
     * stepping back, when history is short.
     */
    private boolean isRedirected = false;
    /**
     * History size read in onBackPressed on each press.
     */
    private int mBackForwardLength = 0;
    /**
     * Set by the page through transDomainAction. onResume reloads once when it is true for a
     * logged-in user and then flips it back to false.
     */
    private boolean isNeedReload = false;
    private boolean isTransparentTop = false; // 是否顶部透明
    private boolean isSlide = false; // 是否需要滑动
    // 记录阅读协议的url
    private String mAgreementUrl = "";
    private String mEventName = ""; //弹层页事件
    private String mPageName = ""; //弹层页标题
    /**
     * Client bound to sonicSession in onCreate. It stays null when no session exists, which makes
     * loadUrl do a plain load; it is also passed to the "sonic" bridge.
     */
    private SonicSessionClientImpl sonicSessionClient = null;
    private boolean isIpChannel = false; //正常资讯道目录
    private boolean makeCardLater = false; //是否晚点再生成分享卡片
    private boolean useLocalWebServer = false; // 当前Webview对象是否加载的本地页面
    private boolean supportLocalWebServer = false; // 当前页面是否支持本地服务器
    /**
     * Load-time metric: the start is set in onCreate and the first finish in onPageFinished;
     * onStop reports the difference at most once.
     */
    private long loadingStartTime = 0L;
    private long loadingFinishedTime = 0L;
    private boolean needTrackLoadingTime = false;
    /**
     * Set after the notification settings screen is opened, so the next onResume reports the
     * switch state to the page and clears it.
     */
    private boolean isReturnedFromSettings = false;
    // 本地页面加载后，带 only_real 重新打开本页以加载真实地址
    private final Runnable reLoadRealRunnable = () -> {
        // Runs after DalbeliaBrowser.quickWaitTime unless removeReLoad cancels it, which happens
        // in onStop, when finishPageCallback returns "true" and when carModelPageFinsh is called.
        // It acts only for a local page that is not already real-only.
        if (useLocalWebServer && !onlyReal && mRealUrl != null) {
            Log.d("1-\u79d2\u5f00\u8ba1\u65f6-", " 1-\u5237\u65b0 mRealUrl: ----> " + mRealUrl);
            // The new instance gets the same extras plus only_real, so its initUrl does not pick
            // the local host again. Without extras nothing is reopened.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                extras.putBoolean("only_real", true);
                Intent intent = new Intent(this, PullScreenWebViewActivity1.class);
                intent.putExtras(extras);
                startActivity(intent);
                // Fade transition, then finish, so the new instance takes this one's place.
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                finish();
            }
        } else {
            Log.d("1-\u79d2\u5f00\u8ba1\u65f6-", " 1-\u975e\u79d2\u5f00 \u4e0d\u5237\u65b0 mRealUrl: ----> " + mRealUrl);
        }
    };
    /**
     * Set by setPageExposureParams; trackContentShare passes it for pages that are not
     * ex-aggregation.
     */
    private String dalbeliaContentType = "";
    /**
     * The same dotted identifier grammar as JS_FUNCTION_NAME. matches() must cover the whole text,
     * so no anchors are needed: "app.onLogin" passes, "a(1)" and "1a" fail.
     */
    private static final Pattern CALLBACK_NAME_PATTERN =
            Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");

    /**
     * A null name returns false, so a missing callback is never used in a script.
     */
    private static boolean isCallbackName(String name) {
        return name != null && CALLBACK_NAME_PATTERN.matcher(name).matches();
    }
    // 登录成功后刷新页面，或把 sessionId 回传给页面指定的回调
    private final ActivityResultLauncher<Void> loginLauncher = registerForActivityResult(new LoginActivity.LoginResultContract(),
            success -> {
        // Only a successful login with a stored callback does anything. The callback is cleared at
        // the end in every case, so a cancelled login drops it.
        if (success && !TextUtils.isEmpty(loginAppCallback)) {
            // "pc-self-reload" is what the user-login route stores when the page gives no
            // callback. The cache is cleared, the page reloaded, both bridge names added again and
            // the cookies synced for the new session.
            if (TextUtils.equals("pc-self-reload", loginAppCallback)) {
                this.mWebView.clearCache(true);
                this.mWebView.reload();
                this.mWebView.addJavascriptInterface(new InJavaScriptLocalObj(this), "local_obj");
                this.mWebView.addJavascriptInterface(new InJavaScriptLocalObj(this), "PCJSKit");
                this.mWebView.syncCookie(this, mUrl);
                syncPangkuCookie(this);
            } else if (isCallbackName(loginAppCallback)) {
                BaseWebView mWebView = this.mWebView;
                String script = "javascript:" + loginAppCallback + "(" + JSONObject.quote(AccountUtils.getSessionId()) + ")";
                JSHookAop.loadUrl(mWebView, script);
                mWebView.loadUrl(script);
            }
        }
        loginAppCallback = "";
    });
    /**
     * Holds the delayed cashier launch. The alipays branch removes all of its callbacks so the
     * 4000 ms launch does not also run.
     */
    private final Handler mHandlerAliPay = new Handler();
    /**
     * Event name from setPageExposureParams. trackContentShare tracks shares on pages that are not
     * ex-aggregation only when it is non-empty.
     */
    private String event = "";
    /**
     * Only onFling acts, through ArticleGestureService. The other callbacks report unhandled, so
     * taps and scrolls fall through to the WebView.
     */
    private final GestureDetector.OnGestureListener myGestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onFling(MotionEvent event, MotionEvent event1, float velocityX, float velocityY) {
            return ArticleGestureService.onFling(PullScreenWebViewActivity1.this, event, event1, velocityX, velocityY);
        }

        @Override
        public boolean onDown(MotionEvent event) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent event) {}

        @Override
        public boolean onScroll(MotionEvent event, MotionEvent event1, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent event) {}

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return false;
        }
    };
    /**
     * One listener for the back layout, the three share icons, the left image, the network check
     * link and the city label; it branches on the view id.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            int id = view.getId();
            // The back layout goes through forwardActivity, which can open the main tab screen
            // instead of going back.
            if (id == cn.com.dalbelia.android.browser.R.id.app_top_banner_left_layout) {
                PullScreenWebViewActivity1.this.forwardActivity();
            } else if (id != cn.com.dalbelia.android.browser.R.id.app_top_banner_right_image
                    && id != cn.com.dalbelia.android.browser.R.id.share_image_white
                    && id != cn.com.dalbelia.android.browser.R.id.share_image_black) {
                if (id == cn.com.dalbelia.android.browser.R.id.app_top_banner_left_image) {
                    PullScreenWebViewActivity1.this.finish();
                } else if (id == cn.com.dalbelia.android.browser.R.id.feedback_network_check) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(FeedBackFAQActivity.FEED_TYPE, FeedBackFAQActivity.FEED_TYPE_NET_CHECK);
                    IntentUtils.startActivity(PullScreenWebViewActivity1.this, FeedBackFAQActivity.class, bundle);
                } else if (id == cn.com.dalbelia.android.browser.R.id.city) {
                    PullScreenWebViewActivity1.this.chooseCity();
                }
            } else {
                // 右上角分享
                if (PullScreenWebViewActivity1.this.isIpChannel) {
                    LogUtilKt.log("FFB-->", "javascript: setSharePic()");
                    // The result is compared with 0, the value of
                    // PackageManager.PERMISSION_GRANTED. The card opens from onGranted, or at once
                    // when access was already granted.
                    if (ActivityCompat.checkSelfPermission(PullScreenWebViewActivity1.this,
                            "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        Permissions.checkPermissionAndRequest(PullScreenWebViewActivity1.this, 1,
                                new Permissions.OnPermissionHandler() {
                            @Override
                            public void onGranted(List<String> list, boolean allGranted) {
                                PullScreenWebViewActivity1.this.makeCardLater = true;
                                PullScreenWebViewActivity1.this.gotoShareCard("");
                            }
                        });
                    } else {
                        PullScreenWebViewActivity1.this.makeCardLater = true;
                        PullScreenWebViewActivity1.this.gotoShareCard("");
                    }
                } else if (PullScreenWebViewActivity1.this.mUrl.contains("/webpage/liveSchedule.xsp")) {
                    Mofang.onExtEvent(PullScreenWebViewActivity1.this, 14691, "event", null, 0, null, null, null);
                    PullScreenWebViewActivity1.this.shareWeibo("MINI_PROGRAM_USER_NAME",
                            "/pages_user/webView/webView?types=1&urlType=liveSchedule", "");
                } else if (PullScreenWebViewActivity1.this.mUrl.contains("normalShare=0")) {
                    if (ActivityCompat.checkSelfPermission(PullScreenWebViewActivity1.this,
                            "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        Permissions.checkPermissionAndRequest(PullScreenWebViewActivity1.this, 1,
                                new Permissions.OnPermissionHandler() {
                            @Override
                            public void onGranted(List<String> list, boolean allGranted) {
                                PullScreenWebViewActivity1.this.shareType = "all";
                                LogUtilKt.log("FFB-->", "javascript: setPageSharePic()");
                                PullScreenWebViewActivity1.this.makeCardLater = true;
                                PullScreenWebViewActivity1.this.gotoShareCard("");
                            }
                        });
                    } else {
                        PullScreenWebViewActivity1.this.shareType = "all";
                        LogUtilKt.log("FFB-->", "javascript: setPageSharePic()");
                        PullScreenWebViewActivity1.this.makeCardLater = true;
                        PullScreenWebViewActivity1.this.gotoShareCard("");
                    }
                } else {
                    // Every other page gets the plain share: shareWeibo with empty arguments opens
                    // the platform picker.
                    LogUtilKt.log("FFB-->", "\u666e\u901a\u5206\u4eab");
                    PullScreenWebViewActivity1.this.shareWeibo("", "", "");
                }
                // Set after every share branch so trackContentShare labels this as the top-right
                // share; updateShareInfo clears it again.
                PullScreenWebViewActivity1.this.isTopRightShare = true;
            }
        }
    };
    /**
     * Listener for plain shares. Each platform success calls the page's appShare(), the copy
     * action puts urlActivity or mUrl on the clipboard, and the overall success reports the taskId
     * task.
     */
    MFSnsShareListener listener1 = new MFSnsShareAdapterListener() {
        @Override
        public void onTencentQQSucceeded(Context context, Object result) {
            super.onTencentQQSucceeded(context, result);
            BaseWebView mWebView = PullScreenWebViewActivity1.this.mWebView;
            JSHookAop.loadUrl(mWebView, "javascript: appShare()");
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinFriendsSucceeded(Context context) {
            super.onWeiXinFriendsSucceeded(context);
            BaseWebView mWebView = PullScreenWebViewActivity1.this.mWebView;
            JSHookAop.loadUrl(mWebView, "javascript: appShare()");
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinSucceeded(Context context) {
            super.onWeiXinSucceeded(context);
            BaseWebView mWebView = PullScreenWebViewActivity1.this.mWebView;
            JSHookAop.loadUrl(mWebView, "javascript: appShare()");
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onSinaSucceeded(Context context) {
            super.onSinaSucceeded(context);
            BaseWebView mWebView = PullScreenWebViewActivity1.this.mWebView;
            JSHookAop.loadUrl(mWebView, "javascript: appShare()");
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinNoSupported(Context context, boolean supported) {
            // When the reporting context is an Activity it is finished, whether or not the WeChat
            // app is supported.
            if (!supported) {
                Toast.makeText(context,
                        "\u60a8\u5c1a\u672a\u5b89\u88c5\u5fae\u4fe1\u6216\u5fae\u4fe1\u7248\u672c\u8fc7\u4f4e", 0)
                        .show();
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }

        @Override
        public void onTencentQzoneSucceeded(Context context) {
            super.onTencentQzoneSucceeded(context);
            BaseWebView mWebView = PullScreenWebViewActivity1.this.mWebView;
            JSHookAop.loadUrl(mWebView, "javascript: appShare()");
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onTextSharedCopy(Context context) {
            super.onTextSharedCopy(context);
            // The copied link prefers the page-supplied share link, urlActivity, over the page
            // address.
            ClipboardManager clipboardManager = (ClipboardManager) PullScreenWebViewActivity1.this.getSystemService("clipboard");
            if (!TextUtils.isEmpty(PullScreenWebViewActivity1.this.urlActivity)) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, PullScreenWebViewActivity1.this.urlActivity));
            } else {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, PullScreenWebViewActivity1.this.mUrl));
            }
        }

        @Override
        public void onFailed(Context context, String message) {
            super.onFailed(context, message);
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
            // taskId is read from mUrl's query. A missing or non-numeric value makes parseInt
            // throw NumberFormatException, which is logged, so no task is reported.
            if (PullScreenWebViewActivity1.this.mUrl.contains("taskId")) {
                try {
                    DoTaskUtils.doTask(context,
                            Integer.parseInt(URLUtils.getParams(PullScreenWebViewActivity1.this.mUrl)
                            .get("taskId")), Urls.DO_TASK, false);
                } catch (NumberFormatException e) {
                    Log.e("PullScreenWebView1", e.toString());
                }
            }
        }
    };
    /**
     * Listener for card shares, set on the share layer by gotoShareCard and passed to MFSnsUtil in
     * onActivityResult. QQ, Qzone and the overall success close the layer; the platform successes
     * call appShare().
     */
    MFSnsShareListener listenerCard = new MFSnsShareAdapterListenerPullCard() {
        @Override
        public void onTencentWeiBoSucceeded(Context context) {
            super.onTencentWeiBoSucceeded(context);
        }

        @Override
        public void onWeiBoShareStep(Context context) {
            super.onWeiBoShareStep(context);
            Log.i("cww", "onWeiBoShareStep");
        }

        @Override
        public void onWeiBoShareLoginSuccess(Context context) {
            super.onWeiBoShareLoginSuccess(context);
            Log.i("cww", "onWeiBoShareLoginSuccess");
        }

        @Override
        public void onTencentQQSucceeded(Context context, Object result) {
            super.onTencentQQSucceeded(context, result);
            if (PullScreenWebViewActivity1.this.shareWebViewLayout != null) {
                PullScreenWebViewActivity1.this.shareWebViewLayout.close();
            }
            BaseWebView mWebView = PullScreenWebViewActivity1.this.mWebView;
            JSHookAop.loadUrl(mWebView, "javascript: appShare()");
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinFriendsSucceeded(Context context) {
            super.onWeiXinFriendsSucceeded(context);
            BaseWebView mWebView = PullScreenWebViewActivity1.this.mWebView;
            JSHookAop.loadUrl(mWebView, "javascript: appShare()");
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinSucceeded(Context context) {
            super.onWeiXinSucceeded(context);
            BaseWebView mWebView = PullScreenWebViewActivity1.this.mWebView;
            JSHookAop.loadUrl(mWebView, "javascript: appShare()");
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onSinaSucceeded(Context context) {
            super.onSinaSucceeded(context);
            BaseWebView mWebView = PullScreenWebViewActivity1.this.mWebView;
            JSHookAop.loadUrl(mWebView, "javascript: appShare()");
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinNoSupported(Context context, boolean supported) {
            if (!supported) {
                Toast.makeText(context,
                        "\u60a8\u5c1a\u672a\u5b89\u88c5\u5fae\u4fe1\u6216\u5fae\u4fe1\u7248\u672c\u8fc7\u4f4e", 0)
                        .show();
            }
        }

        @Override
        public void onTencentQzoneSucceeded(Context context) {
            super.onTencentQzoneSucceeded(context);
            if (PullScreenWebViewActivity1.this.shareWebViewLayout != null) {
                PullScreenWebViewActivity1.this.shareWebViewLayout.close();
            }
            BaseWebView mWebView = PullScreenWebViewActivity1.this.mWebView;
            JSHookAop.loadUrl(mWebView, "javascript: appShare()");
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onTextSharedCopy(Context context) {
            super.onTextSharedCopy(context);
            ClipboardManager clipboardManager = (ClipboardManager) PullScreenWebViewActivity1.this.getSystemService("clipboard");
            if (!TextUtils.isEmpty(PullScreenWebViewActivity1.this.urlActivity)) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, PullScreenWebViewActivity1.this.urlActivity));
            } else {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, PullScreenWebViewActivity1.this.mUrl));
            }
        }

        @Override
        public void onFailed(Context context, String message) {
            super.onFailed(context, message);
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
        public void onComplete(Object result) {
            super.onComplete(result);
        }

        @Override
        public void onSucceeded(Context context) {
            super.onSucceeded(context);
            if (PullScreenWebViewActivity1.this.shareWebViewLayout != null) {
                PullScreenWebViewActivity1.this.shareWebViewLayout.close();
            }
            if (PullScreenWebViewActivity1.this.mUrl.contains("taskId")) {
                try {
                    DoTaskUtils.doTask(context,
                            Integer.parseInt(URLUtils.getParams(PullScreenWebViewActivity1.this.mUrl)
                            .get("taskId")), Urls.DO_TASK, false);
                } catch (NumberFormatException e) {
                    Log.e("PullScreenWebView1", e.toString());
                }
            }
        }
    };

    /**
     * Created on the thread that builds the activity, so posted tasks run on that thread's looper.
     */
    private final Handler mHandlerWebShareCard = new Handler();
    private boolean mIsFirst = true;
    /**
     * Shared by the delayed comment result and by playerResume's 200 ms float window check.
     */
    private final Handler handler = new Handler();
    /**
     * Only onClosed acts; it reads the selected city after the drawer has closed.
     */
    private final SlidingLayer.OnInteractListener interactListener = new SlidingLayer.OnInteractListener() {
        @Override
        public void onOpen() {

        }

        @Override
        public void onClose() {

        }

        @Override
        public void onOpened() {

        }

        @Override
        public void onClosed() {
            // 通知，通知选中城市变了，查看该城市，web界面刷新页面
            SelectedCity selectedCity = LocationHelper.getSelectedCity();
            if (selectedCity != null) {
                String name = selectedCity.getName();
                // Env.marketParam is rewritten on every close that has a selected city, even when
                // the city did not change.
                Env.marketParam = "pro=" + selectedCity.getPro() + "&city=" + name;
                // The first close after start only records currCity at the bottom; the page is
                // notified only when a known city changes to a different name.
                if ((currCity != null) && (!currCity.equals(name))) {
                    String newCityId = LocationHelper.getSelectedCityId(179);
                    // A new name that resolves to the same city id does not reload the page.
                    if (!cityId.equals(newCityId)) {
                        cityId = newCityId;
                        // The JavaScript calls run 300 ms later on cityTv's queue, using the name
                        // and selectedCity captured at close time.
                        cityTv.postDelayed(() -> {
                            cityTv.setText(name);
                            try {
                                JSONObject cityObj = new JSONObject();
                                cityObj.put("id", selectedCity.getId());
                                cityObj.put("name", name);
                                cityObj.put("province", selectedCity.getPro());
                                String source = selectedCity._source;
                                int locationType = -1;
                                // _source must not be null here, because a switch on a null String
                                // throws NullPointerException, which the JSONException catch below
                                // does not handle. Unknown sources keep -1.
                                switch (source) {
                                    case "SOURCE_PORT":
                                        locationType = 0;
                                        break;
                                    case "SOURCE_GPS":
                                        locationType = 1;
                                        break;
                                    case "SOURCE_LOCAL":
                                        locationType = 2;
                                        break;
                                    case "SOURCE_DEFAULT":
                                        locationType = 3;
                                        break;
                                }
                                // SOURCE_DEFAULT (3) and unknown sources (-1) both map to
                                // "default". For example, SOURCE_GPS gives 1, then "gps".
                                String locationTypeStr = "default";
                                switch (locationType) {
                                    case 0:
                                        locationTypeStr = "ip";
                                        break;
                                    case 1:
                                        locationTypeStr = "gps";
                                        break;
                                    case 2:
                                        locationTypeStr = "user";
                                        break;
                                    default:
                                        break;
                                }
                                cityObj.put("locationType", locationTypeStr);
                                // The JSON object is placed inside a single-quoted JavaScript
                                // string. This works only while its text contains no single quote;
                                // JSONObject quotes its own strings with double quotes.
                                JSHookAop.loadUrl(mWebView, "javascript:setCityId('" + cityObj + "')");
                                mWebView.loadUrl("javascript:setCityId('" + cityObj + "')");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The id is concatenated without quotes, so the page receives it as a
                            // bare literal.
                            JSHookAop.loadUrl(mWebView, "javascript:locationChange(" + selectedCity.getId() + ")");
                            mWebView.loadUrl("javascript:locationChange(" + selectedCity.getId() + ")");
                        }, 300);
                    }
                }
                currCity = name;
            }
        }
    };
    private String pageName = "";


    @Override
    protected void onStart() {
        super.onStart();
        // A view can have only one parent; addView throws IllegalStateException if mWebView is
        // still attached elsewhere. Index 0 places it beneath the layout's other children.
        CacheWebView.removeParent(mWebView);
        FrameLayout page_center_layout = findViewById(cn.com.dalbelia.android.browser.R.id.page_center_layout);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(layoutParams);
        page_center_layout.addView(mWebView, 0);
    }

    /**
     * Called from the orient route and when a started URL is loaded again.
     */
    public void isRedirected(WebView view) {
        // The flag is sticky: once set it stays true. A null hit-test result, or one of
        // UNKNOWN_TYPE, means no tapped element started the load, so the navigation counts as a
        // redirect.
        isRedirected = isRedirected || view.getHitTestResult() == null
                || view.getHitTestResult().getType() == WebView.HitTestResult.UNKNOWN_TYPE;
    }

    private void loadUrl() {
        // Order of sources: cached HTML first, then the Sonic session, then a plain network load.
        // The cached page uses mUrlStr as both base and history URL, so relative links and back
        // navigation resolve against the real address.
        if (DataCache.hasArticle(mUrlStr)) {
            Log.d("浏览器页", "人物快讯栏目 setListener:已缓存 mUrlStr:" + mUrlStr);
            String html = DataCache.getHtmlAndLoad(mUrlStr);
            JSHookAop.loadDataWithBaseURL(mWebView, mUrlStr, html, "text/html", "UTF-8",
                    mUrlStr);
            mWebView.loadDataWithBaseURL(mUrlStr, html, "text/html", "UTF-8", mUrlStr);
        } else if (sonicSessionClient != null) {
            Log.d("浏览器页", "人物快讯栏目 setListener:腾讯SonicSession mUrlStr:" + mUrlStr);
            // The address is passed to DataCache.cacheCommonHtml before the page is loaded.
            DataCache.cacheCommonHtml(mUrlStr, true);
            // The Sonic session was bound to this client in onCreate; clientReady lets it deliver
            // content to the bound WebView.
            sonicSessionClient.bindWebView(mWebView);
            sonicSessionClient.clientReady();
        } else {
            Log.d("浏览器页", "人物快讯栏目 setListener:mUrlStr:" + mUrlStr);
            DataCache.cacheCommonHtml(mUrlStr, true);
            JSHookAop.loadUrl(mWebView, mUrlStr, additionalHttpHeaders);
            mWebView.loadUrl(mUrlStr, additionalHttpHeaders);
        }
    }

    /**
     * Any open comment dialog is dismissed first, so only one exists. The new dialog's callback
     * posts the text with the commentUrl given here.
     */
    private void showCommentPop(final String commentUrl) {
        if (normalCommentBottomDialog != null) {
            normalCommentBottomDialog.dismiss();
        }
        NormalCommentBottomDialog.Builder builder = new NormalCommentBottomDialog.Builder(this);
        normalCommentBottomDialog = builder.callback(comment -> sendComment(commentUrl, comment)).build();
        normalCommentBottomDialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is scheduled before the url check below, so it is posted even when onCreate
        // finishes the activity early.
        ContextHelper.gMainHandler.postDelayed(reLoadRealRunnable, DalbeliaBrowser.quickWaitTime);

        // Start of the load-time metric; onPageFinished records the first finish and onStop
        // reports the gap.
        loadingStartTime = System.currentTimeMillis();
        needTrackLoadingTime = true;

        // Registered before the url check, so an early finish also registers; onDestroy
        // unregisters in both cases.
        EventBus.getDefault().register(this);
        initParams();

        // initParams must supply mUrl; a null or empty value closes the activity before any
        // session or view is created.
        if (mUrl == null || mUrl.isEmpty()) {
            isFinish = true;
            ToastUtils.show("url参数异常");
            finish();
            return;
        }
        // initUrl rewrites mUrl, derives mUrlStr and picks the WebView. It must run before the
        // Sonic session, which is keyed by mUrlStr.
        initUrl();
        // The engine is created once per process and reused by later instances.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()),
                    new SonicConfig.Builder().build());
        }
        // 接入腾讯离线包
        sonicSession = SonicEngine.getInstance().createSession(mUrlStr,
                new SonicSessionConfig.Builder().build());
        // When no session can be created, sonicSessionClient stays null and loadUrl falls back to
        // a plain load.
        if (null != sonicSession) {
            sonicSessionClient = new SonicSessionClientImpl();
            sonicSession.bindClient(sonicSessionClient);
        } else {
            Log.d("yao", "create sonic session fail!");
        }
        // The load starts before setContentView and before the WebView is attached; onStart adds
        // the WebView to the layout afterwards.
        loadUrl();
        setContentView(isIpChannel ? cn.com.dalbelia.android.browser.R.layout.pullscreen_webview_ipchanner_layout1
                : cn.com.dalbelia.android.browser.R.layout.pullscreen_webview_layout1);

        // 初始化期间显示加载层
        FrameLayout layout_pull_screen_loading_init =
                findViewById(cn.com.dalbelia.android.browser.R.id.layout_pull_screen_loading_init);
        layout_pull_screen_loading_init.setVisibility(View.VISIBLE);
        // The loading layer is made visible just before initFromPush and hidden again as soon as
        // that call returns.
        ApplicationInitUtil.getInstance(ContextHelper.application).initFromPush();
        layout_pull_screen_loading_init.setVisibility(View.GONE);

        Log.i("cww", "PullScreenWebViewActivity_onCreate");
        //强制开启gzip
        additionalHttpHeaders.put("Accept-Encoding", "gzip");

        initView();
        initCityView();
        // Must follow initView, which is expected to set app_top_banner_content. The banner is
        // hidden only if the screen is landscape at creation.
        initOrientation();
        // initWebView creates the chrome client that setListener installs, so the two calls must
        // stay in this order.
        initWebView();
        setListener();
        // false selects the plain permission check; onActivityResult calls it with true after the
        // settings screen.
        showFloatWindow(false);

        //神策统计
        initSensorPageViewTrack();

        // For local pages this reads mRealUrl, so the news id comes from the remote address.
        quickNewsBrowsed();
    }

    private void trackComment(String url, String articleId, boolean success) {
        try {
            // Channel 7 is used for the news-flash scheme and 8 for any other page. Exceptions are
            // only logged, so tracking never interrupts the comment flow.
            if (!TextUtils.isEmpty(url) && url.contains("pcaction://information-news")) {
                SensorsHelper.INSTANCE.postContentComment(articleId, 7, "快讯页", success);
            } else {
                SensorsHelper.INSTANCE.postContentComment(articleId, 8, "H5页面", success);
            }
        } catch (Exception e) {
            Log.e("PullScreenWebView1", "Exception happens when track comment " + e);
        }
    }

    public static void closeKeyboard(Activity activity) {
        // 隐藏键盘
        InputMethodManager inputManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; the keyboard is then left as is.
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    /**
     * 进入大图页面（pcaction://big-photo?data=）
     * 传递值：
     * {"currentIndex":0,"photos":[...],"width":0,"height":0}
     *
     * @param parseUrl
     */
    private void gotoBigImage(String parseUrl) {
        // Every occurrence of the prefix is removed; what remains must be the JSON object itself.
        parseUrl = parseUrl.replace("pcaction://big-photo?data=", "");
        ArrayList<String> imageList = new ArrayList<String>();
        try {
            JSONObject jsonObject = new JSONObject(parseUrl);
            int currentIndex = jsonObject.optInt("currentIndex");
            JSONArray jsonArray = jsonObject.optJSONArray("photos");
            // A missing "photos" array gives an empty list; a missing "currentIndex" gives 0.
            // Invalid JSON opens nothing.
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    imageList.add(jsonArray.optString(i));
                }
            }
            Bundle bundle = new Bundle();
            bundle.putInt("pos", currentIndex);
            bundle.putStringArrayList("images", imageList);
            // The whole JSON payload is passed on as well, after the scheme prefix has been
            // removed.
            bundle.putString("allpic", parseUrl);
            bundle.putString("mofang", "资讯-文章大图");
            // The image page opens only when the network is available; otherwise a toast is shown.
            if (NetworkUtil.getInstance().isNetworkAvailable()) {
                IntentUtils.startActivity(this, ImageShowActivity.class, bundle);
                Mofang.onEvent(this, "article_link_400", "图片");
            } else {
                ToastUtils.show(this, "网络不给力", Toast.LENGTH_SHORT);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 未登录时跳转登录页
    private boolean handleWebViewLogin() {
        boolean isHandled = false;
        // Returns true only when it started the login page (request code 200). "load" is passed as
        // the callback for the work to resume afterwards.
        if (!AccountUtils.isLogin(getApplicationContext())) {
            Bundle bundle = new Bundle();
            functionName = "load";// 设置需要完成业务处理
            bundle.putString("callback", functionName);// 需要回调后的业务处理
            // Request code 200 brings the result back to onActivityResult, and the next onResume
            // reloads because functionName is "load".
            IntentUtils.startActivityForResult(this, LoginActivity.class, bundle, 200);
            isHandled = true;
        }
        return isHandled;
    }

    private void initOrientation() {
        // The orientation request from handleAdOrientation is made before the current
        // configuration is read.
        handleAdOrientation(adParam);

        int ot = getResources().getConfiguration().orientation;
        if (ot == Configuration.ORIENTATION_LANDSCAPE) {
            app_top_banner_content.setVisibility(View.GONE);
        }
    }

    private void sendComment(final String url, String comment) {
        Log.d("前端交互", "sendComment: ---->url:" + url + "  commentValue:" + comment);
        NetworkUtil networkUtil = NetworkUtil.getInstance();
        // Checks run in this order: network, login, empty text, length. For example, 2000
        // characters are sent and 2001 are rejected.
        if (networkUtil.isNetworkAvailable()) {
            if (AccountUtils.isLogin()) {
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.show("亲 ,您还没输入内容哦", Toast.LENGTH_SHORT);
                } else if (comment.length() > 2000) {
                    ToastUtils.show("超过2000字", Toast.LENGTH_SHORT);
                } else {
                    // title, url and articleId come from the comment URL's own query.
                    Account account = AccountUtils.getLoginAccount(this);
                    Map<String, String> queryParamsMap = URLUtils.getParams(url);
                    String title = queryParamsMap.get("title");
                    // The reply target is nested: topicid and floor come from the query of the
                    // "url" parameter. When that parameter is missing they are null.
                    String paramsUrl = queryParamsMap.get("url");
                    String articleId = queryParamsMap.get("articleId");
                    Map<String, String> paramsUrlMap = null;
                    if (paramsUrl != null) {
                        paramsUrlMap = URLUtils.getParams(paramsUrl);
                    } else {
                        paramsUrlMap = new HashMap<>();
                    }
                    String id = paramsUrlMap.get("topicid");
                    String floor = paramsUrlMap.get("floor");
                    String sessionId = account.getSessionId();
                    if (normalCommentBottomDialog != null) {
                        normalCommentBottomDialog.showLoading(true);
                    }
                    String nickName = account.getDisplayName();
                    Log.d("前端交互", "replyComment: ---->title:" + title + "  paramUrl:"
                            + paramsUrl + "  floor:" + floor + "  id:"
                            + id + " articleId " + articleId);
                    // The callback runs later, so the dialog is read from the field at that time
                    // rather than captured now.
                    MyCommentUtil.replyComment(id, paramsUrl, comment, title, floor, nickName, sessionId,
                            new RequestCallBackHandler() {
                                @Override
                                public Object doInBackground(HttpManager.PCResponse response) {
                                    return null;
                                }

                                @Override
                                public void onFailure(int respCode, Exception e) {
                                    ToastUtils.exceptionToast(PullScreenWebViewActivity1.this.getApplicationContext(), e);
                                    if (normalCommentBottomDialog != null) {
                                        normalCommentBottomDialog.showLoading(false);
                                        normalCommentBottomDialog.dismiss();
                                    }
                                    // Network failures are tracked as unsuccessful comments, using
                                    // the same article id as a success.
                                    trackComment(url, articleId, false);
                                }

                                @Override
                                public void onResponse(Object result, HttpManager.PCResponse response) {
                                    if (normalCommentBottomDialog != null) {
                                        normalCommentBottomDialog.showLoading(false);
                                        normalCommentBottomDialog.dismiss();
                                    }
                                    // The result is shown 500 ms after the dialog closes. A
                                    // response without "resultMsg" throws JSONException and is
                                    // tracked as a failure.
                                    handler.postDelayed(() -> {
                                        JSONObject jsonObject;
                                        try {
                                            jsonObject = new JSONObject(response.getResponse());
                                            Log.d("前端交互", "jsonObject ----> " + jsonObject);
                                            ToastUtils.show(PullScreenWebViewActivity1.this,
                                                    jsonObject.getString("resultMsg"), Toast.LENGTH_SHORT);
                                            trackComment(url, articleId, true);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            Log.d("前端交互", "replyComment ---> JSONException ----> " + e);
                                            trackComment(url, articleId, false);
                                        }
                                        PullScreenWebViewActivity1.closeKeyboard(PullScreenWebViewActivity1.this);
                                    }, 500);

                                }
                            });
                }
            } else {
                ToastUtils.show("抱歉,发表帖子需要先登录", Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtils.show("网络未连接", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Must run after initView, which looks up cityTv; the null check covers a missing view.
     */
    private void initCityView() {
        if (cityTv != null) {
            // The city label is shown only when location is 1.
            cityTv.setVisibility(this.location == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 提出解析推送的数据
     */
    private void handlePushIntent() {
        Intent intent = getIntent();
        if (intent!=null) {
            String key = intent.getStringExtra("key");
            // Without a "key" extra nothing is parsed and no open is tracked.
            if (TextUtils.isEmpty(key)){
                return;
            }

            try {
                //根据 sf_landing_type 处理跳转
                if (!TextUtils.isEmpty(key)) {
                    JSONObject keyJsonObjec = new JSONObject(key);
                    String sf_landing_type = keyJsonObjec.optString("sf_landing_type");
                    if ("OPEN_APP".equals(sf_landing_type)) {
                        // 启动 APP
                        Log.e("TODO", "-- 请启动 App --");
                    } else if ("LINK".equals(sf_landing_type)) {
                        // 打开 URL
                        String sf_link_url = keyJsonObjec.optString("sf_link_url");
                        if (!TextUtils.isEmpty(sf_link_url)) {
                            Log.e("TODO", "-- 请处理打开 URL --: " + sf_link_url);
                        }
                    } else if ("CUSTOMIZED".equals(sf_landing_type)) {
                        // 处理自定义消息
                        JSONObject customized = keyJsonObjec.optJSONObject("customized");
                        if (customized != null) {
                            Log.e("TODO", "-- 请处理自定义消息--: " + customized);

                            try {
                                String payload = customized.optString("payload");
                                // Of the landing types, only CUSTOMIZED can replace mUrl, and only
                                // with a non-empty value. Errors here are caught locally so
                                // tracking below still runs.
                                String mUrlValue = parseMessage(payload);
                                if (!TextUtils.isEmpty(mUrlValue)) {
                                    mUrl = mUrlValue;
                                }
                            } catch (Exception e) {
                                Log.d("PullScreenWebView1", e.toString());
                            }
                        }
                    }
                }
                //无论类型怎么处理 跳转都统计
                GeTuiIntentService.trackAppOpenNotification(key, "", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean isJsonData(String data) {
        boolean isJsonData = false;
        if (data == null || "".equals(data)) {
            return isJsonData;
        }

        int typeIndex = data.indexOf("type");
        int contentIndex = data.indexOf("content");
        // Both keys must appear after position 0; a key at the very start does not count. This is
        // a text check, not a JSON validation, so parseMessage can still fail to parse.
        if (typeIndex > 0 && contentIndex > 0) {
            isJsonData = true;
        }

        return isJsonData;
    }

    private String parseMessage(String msgJson) {
        String mUrlValue = "";
        if (msgJson == null || "".equals(msgJson)) {
            return mUrlValue;

        }
        if (!isJsonData(msgJson)) {
            return mUrlValue;
        }

        // Text before the first "{" and after the last "}" is cut off. A missing brace is added
        // instead. For example, "type":1,"content":"c","mUrl":"u" becomes
        // {"type":1,"content":"c","mUrl":"u"}.
        int firstIndex = msgJson.indexOf("{");
        if (firstIndex < 0) {
            firstIndex = 0;
            msgJson = "{" + msgJson;
        }

        // lastIndexOf returns -1 when there is no "}", so lastIndex is 0 here and a closing brace
        // is appended.
        int lastIndex = msgJson.lastIndexOf("}") + 1;
        if (lastIndex <= 0) {
            msgJson = msgJson + "}";
            lastIndex = msgJson.length();
        }

        try {
            JSONObject jsonObject = new JSONObject(msgJson.substring(firstIndex, lastIndex));
            // Yields "" when "mUrl" is absent. An empty result leaves the caller's mUrl unchanged.
            mUrlValue = jsonObject.optString("mUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mUrlValue;
    }

    private void initWebView() {
        ViewGroup information_article_fillvideo = (ViewGroup) findViewById(cn.com.dalbelia.android.browser.R.id.information_article_fillvideo);
        ViewGroup fl_video = (ViewGroup) findViewById(cn.com.dalbelia.android.browser.R.id.fl_video);
        // Built with mWebView, which initUrl has already chosen, and the two video containers used
        // for full-screen playback.
        mLocationWebChromeClient = new LocationVideoWebChromeClient(this, null, information_article_fillvideo, fl_video, mWebView) {
            // Returning true tells the WebView that this override owns the request.
            // mFilePathCallback must then always be answered, either from the result for request
            // code 111 or with null on denial.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams param) {
                mFilePathCallback = filePathCallback;
                LogUtilKt.log("打开相册1");
                // Without storage permission the picker is started only from onGranted; with it,
                // the same intent is launched at once.
                if (ContextCompat.checkSelfPermission(PullScreenWebViewActivity1.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Permissions.checkPermissionAndRequest(PullScreenWebViewActivity1.this, 1, new Permissions.OnPermissionHandler() {
                        @Override
                        public void onGranted(List<String> success, boolean containsAll) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("image/*");

                            //跳转到的额就是调用系统自带的相册获取图片
                            startActivityForResult(Intent.createChooser(intent, "选择图片"), 111);
                        }

                        // Answering null ends the page's pending file request. Clearing the field
                        // keeps a stale callback from being reused by the next chooser.
                        @Override
                        public void onDenied(List<String> fail, boolean containsAlways) {
                            mFilePathCallback.onReceiveValue(null);
                            mFilePathCallback = null;
                        }
                    });
                } else {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    //跳转到的额就是调用系统自带的相册获取图片
                    startActivityForResult(Intent.createChooser(intent, "选择图片"), 111);
                }
                return true;
            }
        };
        SensorsDataAPI.sharedInstance().showUpWebView(mWebView, false, true);
        // Lets page scripts open new windows without a user gesture.
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Database and DOM storage are enabled here and again in setListener.
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);

        // Pins text zoom at 100 percent so pages are shown at their own font sizes.
        mWebView.getSettings().setTextZoom(100);

        // Together with the wide viewport above, pages honour their viewport meta tag and start
        // zoomed out to the screen width.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        // The retry button reloads whatever page the WebView currently shows, not necessarily
        // mUrlStr.
        customException = findViewById(cn.com.dalbelia.android.browser.R.id.app_custom_exception);
        customException.setClickReLoadListener(
                () -> mWebView.reload());
        // Cookies are synced for mUrl before any page finishes; syncPangkuCookie does nothing when
        // the user is logged out.
        mWebView.syncCookie(this, mUrl);
        syncPangkuCookie(this);

        // "hideTopBar=1" wins over "showNavigationBar=1". The gesture and scroll listeners are
        // installed only when neither flag is present, the same cases supportTransparentTopLayout
        // uses.
        if (mUrl.contains("hideTopBar=1")) {
            hideTopBar();
        } else if (!mUrl.contains("showNavigationBar=1")) {
            try {
                gestureDetector = new GestureDetector(this, myGestureListener);
                // While isSlide is set, the listener returns false and the WebView handles the
                // touch itself. Otherwise the gesture detector's result decides, and true consumes
                // the event before the WebView sees it.
                mWebView.setOnTouchListener((view, event) -> {
                    if(isSlide){
                        return false;
                    }else {
                        return gestureDetector.onTouchEvent(event);
                    }
                });
                // The third argument is the new vertical scroll offset, which drives the bar
                // alpha.
                mWebView.setOnScrollChangeListener((view, i, i1, i2, i3) -> showTransparentTopLayout(i1));
            } catch (Exception ignore) {
                Log.d("PullScreenWebView1", ignore.toString());
            }
        }
    }

    private void showWhiteTopBar() {
        Window window = getWindow();
        // The translucent flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because
        // the status and navigation bar colours only take effect that way. LIGHT_STATUS_BAR gives
        // dark status icons on the white bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        window.setNavigationBarColor(Color.WHITE);
        // LAYOUT_FULLSCREEN lets content draw under the status bar, so the bar is pushed down by
        // the status bar's height.
        int top = getStatusBarHeight(this);
        page_top_layout_2.setPadding(0, top, 0, 0);
        page_top_layout_2.setVisibility(View.VISIBLE);
        center_tv.setVisibility(View.VISIBLE);

        // The transparent bar is hidden so only one bar shows at a time.
        top_contain1_transparent.setVisibility(View.GONE);
    }

    private void showTransparentTopBar() {
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Same window setup as the white bar but without LIGHT_STATUS_BAR, so status icons stay
        // light over the page.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // The white bar is hidden, but showTransparentTopLayout keeps updating its alpha.
        page_top_layout_2.setVisibility(View.GONE);
        int top = getStatusBarHeight(this);
        top_contain1_transparent.setPadding(0, top, 0, 0);
        top_contain1_transparent.setVisibility(View.VISIBLE);

        //设置标题栏内容不显示
        center_tv.setVisibility(View.INVISIBLE);
        tv_title_white.setVisibility(View.INVISIBLE);
    }


    /**
     * Like showTransparentTopBar, except the transparent bar and both titles are GONE too, so the
     * page fills the screen under the status bar.
     */
    private void hideTopBar() {
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        page_top_layout_2.setVisibility(View.GONE);
        int top = getStatusBarHeight(this);
        // The padding is still set though the bar is GONE, so its layout is ready if another bar
        // mode shows it later.
        top_contain1_transparent.setPadding(0, top, 0, 0);
        top_contain1_transparent.setVisibility(View.GONE);

        //设置标题栏内容不显示
        center_tv.setVisibility(View.GONE);
        tv_title_white.setVisibility(View.GONE);
    }

    /**
     * 获得状态栏的高度
     */
    public int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the platform has no such dimension. The method then returns 0,
        // and callers add no top padding.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    //设置透明度顶部状态栏
    private void showTransparentTopLayout(int scrollY) {
        // 根据scrollY更新透明度
        float alpha = scrollY / 255.0f;
        // alpha is scrollY / 255 and is not clamped. For example, scrollY 204 gives 0.8 and keeps
        // the transparent bar. 205 gives about 0.804 and switches to the white bar unless
        // isTransparentTop is set. 510 gives 2.0.
        if (alpha > 0.8f) {
            if (isTransparentTop) {
                showTransparentTopBar();
            } else {
                showWhiteTopBar();
            }
        } else {
            showTransparentTopBar();
        }
        // Set on every scroll event, so the white bar's opacity tracks the offset even while the
        // transparent bar is showing.
        page_top_layout_2.setAlpha(alpha);
    }

    private void initView() {
        // Field and layout names differ: app_top_banner_content holds page_top_layout, and
        // page_top_layout_2 holds app_top_banner_content_2.
        app_top_banner_content = findViewById(cn.com.dalbelia.android.browser.R.id.page_top_layout);
        page_top_layout_2 = findViewById(cn.com.dalbelia.android.browser.R.id.app_top_banner_content_2);
        re_top1 = findViewById(cn.com.dalbelia.android.browser.R.id.re_top1);
        top_contain1_transparent = findViewById(cn.com.dalbelia.android.browser.R.id.app_top_trans);

        FrameLayout fl_back = findViewById(cn.com.dalbelia.android.browser.R.id.fl_back);
        // Looked up inside the transparent bar, so this is that bar's own title.
        tv_title_white = top_contain1_transparent.findViewById(cn.com.dalbelia.android.browser.R.id.tv_title_white);
        FrameLayout fl_back_2 = findViewById(cn.com.dalbelia.android.browser.R.id.fl_back2);
        // Both back areas go through onBackPressed, so web history, redirect handling and popBack
        // apply to them.
        fl_back.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            PullScreenWebViewActivity1.this.onBackPressed();
        });
        fl_back_2.setOnClickListener(v -> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    PullScreenWebViewActivity1.this.onBackPressed();
                }
        );
        center_tv = findViewById(cn.com.dalbelia.android.browser.R.id.center_tv);
        mTitleTv = findViewById(cn.com.dalbelia.android.browser.R.id.app_top_banner_centre_text);
        mTitleImageView = findViewById(cn.com.dalbelia.android.browser.R.id.app_top_banner_left_image);
        ViewGroup app_top_banner_left_layout = findViewById(cn.com.dalbelia.android.browser.R.id.app_top_banner_left_layout);
        mShareImageView = findViewById(cn.com.dalbelia.android.browser.R.id.app_top_banner_right_image);
        ImageView share_black = findViewById(cn.com.dalbelia.android.browser.R.id.share_image_black);
        ImageView share_white = findViewById(cn.com.dalbelia.android.browser.R.id.share_image_white);

        TextView feedback_network_check = findViewById(cn.com.dalbelia.android.browser.R.id.feedback_network_check);

        mShareImageView.setImageResource(cn.com.dalbelia.android.browser.R.drawable.ic_car_share);

        // The scheme is stripped so the check matches the rest of the feedback address whatever
        // scheme mUrl uses.
        String feedbackUrl = Urls.FEEDBACK_FORUM_URL.replace("https://", "");
        if (mUrl.contains(feedbackUrl)) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            mShareImageView.setVisibility(View.INVISIBLE);
            feedback_network_check.setVisibility(View.VISIBLE);
            mTitleTv.setText("车友圈意见反馈");
        } else {
            feedback_network_check.setVisibility(View.GONE);
            // Only the value 1 hides the share buttons; any other value shows them.
            if (hiddenShareBtn == 1) {
                mShareImageView.setVisibility(View.INVISIBLE);
                share_black.setVisibility(View.INVISIBLE);
                share_white.setVisibility(View.INVISIBLE);
            } else {
                mShareImageView.setVisibility(View.VISIBLE);
                share_black.setVisibility(View.VISIBLE);
                share_white.setVisibility(View.VISIBLE);
            }
        }


        app_top_banner_left_layout.setOnClickListener(clickListener);
        mShareImageView.setOnClickListener(clickListener);
        share_white.setOnClickListener(clickListener);
        share_black.setOnClickListener(clickListener);
        mShareImageView.setOnClickListener(clickListener);
        // Must come after setOnClickListener, which makes a view clickable again. In this order
        // the listener stays attached but the icon ignores taps.
        mShareImageView.setClickable(false);
        mTitleImageView.setOnClickListener(clickListener);

        feedback_network_check.setOnClickListener(clickListener);

        initSaveView();

        // initWXView1 must run before any grant() call, since grant's success callback updates the
        // image and name inside wXView1.
        initWXView1();
        initWXView2();
        // Both containers are looked up before setShareLayoutChild, which uses them.
        ll_share_layout = findViewById(cn.com.dalbelia.android.browser.R.id.ll_share_layout);
        ll_share_layout_src = findViewById(cn.com.dalbelia.android.browser.R.id.ll_share_layout_src);
        setShareLayoutChild();
        // Starts with the stored city name; onClosed and the CityEvent subscriber keep it current.
        cityTv = findViewById(cn.com.dalbelia.android.browser.R.id.city);
        cityTv.setText(LocationHelper.getSelectedCityName());
        cityTv.setOnClickListener(clickListener);
        // The manager exists from here on; chooseCity and initCityChooseListView rely on it.
        slidingLayerManager = new SlidingLayerManager(this);
        slidingLayerManager.setOnInteractListener(interactListener);
        // Starts fully transparent so the white bar appears only as the page is scrolled.
        page_top_layout_2.setAlpha(0.0f); //默认设置透明度为0
        supportTransparentTopLayout();

    }

    private void supportTransparentTopLayout() {
        // With hideTopBar=1 nothing changes here, because initWebView calls hideTopBar later.
        if (!mUrl.contains("hideTopBar=1")) {

            if (!mUrl.contains("showNavigationBar=1")) {
                showTransparentTopBar();
            } else {
                // showNavigationBar=1 switches to the fixed banner and hides re_top1.
                app_top_banner_content.setVisibility(View.VISIBLE);
                re_top1.setVisibility(View.GONE);
            }
        }

    }

    // 分享用的布局，加入ll_share_layout，默认不可见
    private void setShareLayoutChild() {
        // ll_share_layout_src is handed to the share layout, which is then added hidden and with
        // null share and code interfaces.
        shareWebViewLayout = new ShareBase64Layout(this, ll_share_layout_src);
        shareWebViewLayout.setCodeDisplayInterface(null);
        shareWebViewLayout.setVisibility(View.INVISIBLE);
        shareWebViewLayout.setShareInterface(null);
        ll_share_layout.addView(shareWebViewLayout);
    }

    private void initSaveView() {
        View view = LayoutInflater.from(this).inflate(cn.com.dalbelia.android.browser.R.layout.dialog_save, null);
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            bottomSheetDialog.dismiss();

        });

        // The save button only starts SaveTask; SaveTask closes the sheet before it loads the
        // image.
        view.findViewById(cn.com.dalbelia.android.browser.R.id.save).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            savePicture();
        });

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // Clears the bottom sheet container's background so only the inflated layout's own
        // background shows. The two WeChat sheets do the same.
        bottomSheetDialog.getWindow().findViewById(com.pc.utils.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    private void initWXView1() {
        // The key resolves to "platform5"; 5 is also the platform id passed to SSOLogin in
        // grant(). An empty stored value resets both fields. Unparsable JSON is only logged and
        // leaves both fields as they were.
        SharedPreferences sharedPreferences = getSharedPreferences("platforms", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("platform" + 5, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                wechatObject = new JSONObject(json);
                lastOpenId = wechatObject.optString("openid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            wechatObject = null;
            lastOpenId = null;
        }
        wXView1 = LayoutInflater.from(this).inflate(cn.com.dalbelia.android.browser.R.layout.dialog_grant_1, null);
        ImageView img = wXView1.findViewById(com.pc.utils.R.id.image);
        TextView name = wXView1.findViewById(cn.com.dalbelia.android.browser.R.id.name);
        wXView1.findViewById(cn.com.dalbelia.android.browser.R.id.text_2).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // Without a stored openid the sheet just closes and nothing is sent to the page.
            if (!TextUtils.isEmpty(lastOpenId)) {
                Map<String, String> map = new HashMap<>();
                map.put("thirdPartyAccInfo", "");
                UserInfoCollectUtils.collect(86, map);
                BaseWebView webView = mWebView;
                // The openid is placed inside single quotes of a JavaScript object literal, e.g.
                // "javascript:setOpenId({openId:'abc'})".
                String format = String.format("javascript:setOpenId(%s)", "{openId:'" + lastOpenId + "'}");
                JSHookAop.loadUrl(webView, format);
                webView.loadUrl(format);
            }
            bottomSheetDialog1.dismiss();
        });
        // The sheet is dismissed first, then grant lets the user pick an account, which may
        // replace the stored one.
        wXView1.findViewById(cn.com.dalbelia.android.browser.R.id.text_1).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            bottomSheetDialog1.dismiss();
            grant();
        });
        // With no stored account the sheet keeps the avatar and name its layout starts with.
        if (wechatObject != null) {
            try {
                Glide.with(this).load(wechatObject.optString("icon_180")).apply(new RequestOptions().placeholder(R.drawable.user_header).error(R.drawable.user_header).transform(new CircleCrop())).into(img);
            } catch (Exception e) {
                e.printStackTrace();
                img.setImageResource(R.drawable.user_header);
            }
            name.setText(wechatObject.optString("nickname"));
        }

        bottomSheetDialog1 = new BottomSheetDialog(this);
        bottomSheetDialog1.setContentView(wXView1);
        bottomSheetDialog1.setCanceledOnTouchOutside(true);
        bottomSheetDialog1.getWindow().findViewById(com.pc.utils.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    private void initWXView2() {
        View view = LayoutInflater.from(this).inflate(cn.com.dalbelia.android.browser.R.layout.dialog_grant_2, null);
        // grant is started before the sheet is dismissed.
        view.findViewById(com.pc.utils.R.id.text).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            grant();
            bottomSheetDialog2.dismiss();
        });

        bottomSheetDialog2 = new BottomSheetDialog(this);
        bottomSheetDialog2.setContentView(view);
        bottomSheetDialog2.setCanceledOnTouchOutside(true);
        bottomSheetDialog2.getWindow().findViewById(com.pc.utils.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    private void grant() {
        // The SDK login for platform 5 is started here. On success the callback reads the account
        // that was stored under "platform5", not the user object passed in.
        MFSnsSSOLogin.getInstance().SSOLogin(this, 5, new MFSnsAuthListener() {
            // Rereads the stored platform 5 JSON rather than using mfSnsUser. An empty value makes
            // JSONObject throw, so nothing is updated or sent to the page.
            @Override
            public void onSucceeded(Context context, MFSnsUser mfSnsUser) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("platforms", Context.MODE_PRIVATE);
                String json = sharedPreferences.getString("platform" + 5, "");
                try {
                    JSONObject object = new JSONObject(json);
                    String openid = object.optString("openid");
                    // An unchanged openid only shows a toast, but the page still receives it below
                    // and collect code 87 is still recorded.
                    if (openid.equals(lastOpenId)) {
                        Toast.makeText(PullScreenWebViewActivity1.this, "您选择的微信账号未更改", Toast.LENGTH_SHORT).show();
                    } else {
                        lastOpenId = openid;
                        wechatObject = object;
                        ImageView img = wXView1.findViewById(com.pc.utils.R.id.image);
                        TextView name = wXView1.findViewById(cn.com.dalbelia.android.browser.R.id.name);
                        try {
                            Glide.with(context).load(object.optString("icon_180")).apply(new RequestOptions().placeholder(R.drawable.user_header).error(R.drawable.user_header).transform(new CircleCrop())).into(img);
                        } catch (Exception e) {
                            e.printStackTrace();
                            img.setImageResource(R.drawable.user_header);
                        }
                        name.setText(object.optString("nickname"));
                        Toast.makeText(PullScreenWebViewActivity1.this, "更新成功", Toast.LENGTH_SHORT).show();
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("thirdPartyAccInfo", "");
                    UserInfoCollectUtils.collect(87, map);
                    BaseWebView webView = mWebView;
                    String format = String.format("javascript:setOpenId(%s)", "{openId:'" + openid + "'}");
                    JSHookAop.loadUrl(webView, format);
                    webView.loadUrl(format);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Context context, String wrong) {
                super.onFail(context, wrong);
                Toast.makeText(context, wrong, Toast.LENGTH_SHORT).show();
            }
        }, 21);


        // Runs right after SSOLogin is started. Without an installed WeChat app only a toast is
        // shown and no request is sent.
        api = WXAPIFactory.createWXAPI(this, MFSnsConfig.CONSUMER_WEIXIN_APPID, true);
        if (api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";//授权登录
            req.state = "dalbelia";
            api.sendReq(req);//向微信发送授权登录请求
        } else Toast.makeText(this, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs SaveTask through AsyncTask.execute. SaveTask reads saveUrl when its background step
     * runs, so a newer long press before then changes the image.
     */
    private void savePicture() {
        new SaveTask().execute();
    }

    private void handleAdOrientation(PullScreenWebView.PullScreenParam pullScreenParam) {
        // 0 means auto-rotate is off and is also the default when the setting is absent. The
        // requested orientation is then left unchanged.
        int isOpen = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        if (isOpen == 0) {
            return;
        }
        if (pullScreenParam != null) {
            orientation = pullScreenParam.getOrient();
            // Only a portrait value lets the screen follow the sensor. Any other value is stored
            // in orientation without a new request.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
    }

	@Override
	public void onBackPressed() {
        try {
            JSONObject obj = new JSONObject();
            // The page gets the current scroll offset as a JSON string, for example
            // {"dalbelia_completion_degree":640}, before the back action is decided.
            obj.put("dalbelia_completion_degree", mWebView.getScrollY());
            JSHookAop.loadUrl(mWebView,"javascript: setCompletionDegree(JSON.stringify(" + obj + "))");
            mWebView.loadUrl("javascript: setCompletionDegree(JSON.stringify(" + obj + "))");
        } catch (Exception e) {
            e.printStackTrace();
        }

		LogUtilKt.log("backPressed canGoBack()=" + mWebView.canGoBack());
        // For example, with isRedirected set and 2 history entries, super.onBackPressed leaves the
        // activity; with 3 entries the WebView goes back one page.
        if (mWebView.canGoBack()) {
			try {
				// The size is read again on every press, so the decrement below is replaced by the
				// next read. A failed read keeps the previous value.
				mBackForwardLength = mWebView.copyBackForwardList().getSize();
			} catch (Exception e) {
				Log.e("PullScreenWebView1", e.toString());
			}
			LogUtilKt.log("backPressed isRedirected=" + isRedirected +
					"  mBackForwardLengt=" + mBackForwardLength);
			if (isRedirected && mBackForwardLength <= 2) {
				super.onBackPressed();
			} else {
				mWebView.goBack();
				mBackForwardLength -- ;
			}
		} else {
			// Without web history the page decides. Its popBack can close the activity through the
			// bridge, and a null or "false" result from the evaluated call falls back to the
			// normal back action.
			JSHookAop.loadUrl(mWebView,"javascript: popBack()");
			mWebView.loadUrl("javascript: popBack()");
			mWebView.evaluateJavascript("javascript: popBack()", value -> {
				LogUtilKt.log("backPressed value=" + TextUtils.equals(value ,"null") +
						"  isFalse=" + TextUtils.equals(value, "false"));
				if (TextUtils.equals(value ,"null") || TextUtils.equals(value, "false")) {
					super.onBackPressed();
				}
			});
        }
	}

	/**
	 * When the app was not running and the screen was opened from a notification, the main tab
	 * screen is started and this one finished; otherwise this is a plain back press.
	 */
	private void forwardActivity() {
		if (!Env.appRunning && !TextUtils.isEmpty(mofangId)) {
			Intent intent = new Intent(this, DalbeliaMainTabActivity.class);
			IntentUtils.startActivity(this, intent);
			finish();
			overridePendingTransition(0, R.anim.right_fade_out);
		} else {
			onBackPressed();
		}

	}
	@Override
	protected void onResume() {
		super.onResume();
        if (isFinish) {
            return;
        }
        // The float window prompt can appear only on the first resume. playerResume shows the
        // window 200 ms later if permission exists.
        showFloatWindowDialog();
        playerResume();
		mWebView.onResume();
		isError = false;
		// type 0, 1 and 2 pick the page name for the resume event; other values report none.
		if (type == 0) {
			Mofang.onResume(this, "全屏WebView");
		} else if (type == 1) {
			Mofang.onResume(this, "找车-分期购车");
		} else if (type == 2) {
			Mofang.onResume(this, "找车-团购通知我");
		}
		// A non-zero countId extra is sent as a page event on every resume.
		int resumeId = getIntent().getIntExtra("countId", 0);
		if (resumeId != 0) {
            Mofang.onExtEvent(this, resumeId, "page", null, 0, null, null, null);
        }
        // After login, "load" (set by handleWebViewLogin) reloads with cleared cache, new bridges
        // and cookies. Any other name is called with the session in single quotes, for example
        // javascript:cb('abc'). With no name, cookies are synced and a pending isNeedReload runs
        // once.
        if (AccountUtils.isLogin()) {
            if (!TextUtils.isEmpty(functionName)) {
                if (functionName.equals("load")) {
                    mWebView.clearCache(true);
                    mWebView.reload();

                    mWebView.addJavascriptInterface(new InJavaScriptLocalObj(this), "local_obj");//暴露原生的方法给JS
					mWebView.addJavascriptInterface(new InJavaScriptLocalObj(this), "PCJSKit");//暴露原生的方法给JS
                    mWebView.syncCookie(this, mUrl);
					syncPangkuCookie(this);
                } else {
                    String session = AccountUtils.getLoginAccount(getApplicationContext()).getSessionId();
                    JSHookAop.loadUrl(mWebView, "javascript:" + functionName + "('" + session + "')");
					mWebView.loadUrl("javascript:" + functionName + "('" + session + "')");
				}
				functionName = "";
            } else {
                if (AccountUtils.isLogin(getApplicationContext())) {
                    mWebView.syncCookie(this, mUrl);
					syncPangkuCookie(this);
                }
                if (isNeedReload) {
                    if (mWebView != null)
                        mWebView.reload();
                    isNeedReload = !isNeedReload;
                }
            }
        }

        // After the notification settings screen the page's openTask gets isSetting 1 and the
        // current system switch, for example
        // {"distinctId":"d","isOpen":1,"systemOpen":0,"isSetting":1}.
        if (isReturnedFromSettings) {
            String deviceId = SensorsDataAPI.sharedInstance().getDistinctId();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = SensorsDataAPI.sharedInstance().getAnonymousId();
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("distinctId", deviceId);
                jsonObject.put("isOpen", 1);
                jsonObject.put("systemOpen", PushStatusUtils.isNotificationEnabled(this) ? 1 : 0);
                jsonObject.put("isSetting", 1);
                if(mWebView!=null){
                    String uri = "javascript:openTask('"+jsonObject+"')";
                    JSHookAop.loadUrl(mWebView, uri);
                    mWebView.loadUrl(uri);
                }
            } catch (JSONException e) {
                Log.e("PullScreenWebView1", "Exception happens when try to open notification");
            }
        }
        isReturnedFromSettings = false;
    }

	/**
	 * removeCallbacks does nothing when the runnable is no longer queued, so repeated calls have
	 * no effect.
	 */
	private void removeReLoad() {
        Log.d("秒开计时-", "1-removeReLoad:---->  ");
		ContextHelper.gMainHandler.removeCallbacks(reLoadRealRunnable);
	}
	@Override
	protected void onStop() {
		super.onStop();
        // This runs before the isFinish return, so the reload posted in onCreate is cancelled once
        // the screen stops, even after an early finish.
        removeReLoad();
        if (isFinish) {
            return;
        }
        playerPause();
        if (needTrackLoadingTime) {
            needTrackLoadingTime = false;
            // Reported once per instance, and only when both times exist, finish is later than
            // start and the page supports the local server. For example, start 1000 and finish
            // 1450 give 450; dalbelia_is_online is false for local loads.
            if (loadingStartTime != 0 && loadingFinishedTime != 0 && loadingFinishedTime > loadingStartTime && supportLocalWebServer) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("dalbelia_loading_time", loadingFinishedTime - loadingStartTime);
                    jsonObject.put("dalbelia_is_online", !useLocalWebServer);
                    jsonObject.put("dalbelia_page_name", LocalH5Helper.getLocalH5PageName(mUrlStr));
                    jsonObject.put("dalbelia_is_success", true);
                    DogCat.INSTANCE.track("DalbeLiaPageSecondLoadingCount", jsonObject);
                } catch (Exception ex) {
                    Log.e("PullScreenWebView1", "Exception happens when track loading time");
                }
            }
        }
	}

	@Override
	protected void onRestart() {// 重新开始
		super.onRestart();
		// Funded-purchase pages reload each time the activity comes back from the stopped state.
		if (isFengtuan)
			mWebView.reload();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 100 is the float window settings screen. It returns before the share and SSO
		// handlers below.
		if (requestCode == 100) {
			showFloatWindow(true);
			return;
		} else if ((Env.LOGIN_51200 == 10 || requestCode == 200) && resultCode == RESULT_OK) {
            Log.e("cww", "onActivityResult===LOGIN_51200==" + Env.LOGIN_51200);
            String callback = data.getStringExtra("callback");
            if (AccountUtils.isLogin(getApplicationContext())) {
                // ex-aggregation pages get the user id: a URL ending in &userId= becomes
                // &userId=42, and one without it gets &userId=42 added.
                if (mUrl.contains("ex-aggregation")) {
                    if (mUrl.contains("&userId=")) {
                        mUrl += AccountUtils.getUserId(this);
                    } else {
                        mUrl += "&userId=" + AccountUtils.getUserId(this);
                    }
                }
                LogUtilKt.log("FFB-->登录成功", mUrl);
                // The full mUrl is loaded here, not mUrlStr, so the https upgrade, pcHeader
                // removal and local host rewrite from initUrl are not applied to this load.
                JSHookAop.loadUrl(mWebView, mUrl);
                mWebView.loadUrl(mUrl);
                // PCLogin opens the live room kept in mRoomId; Comment opens the comment dialog
                // again for the URL kept in mAgreementUrl.
                if ("PCLogin".equals(callback)) {//视频直播登录回调
                    UIHelper.startAudienceById(PullScreenWebViewActivity1.this, mRoomId);
                } else if ("Comment".equals(callback)) {
                    showCommentPop(mAgreementUrl);
                }

            }
        }else if (requestCode == 111) {// 选择文件回调
			// The newer multi-file callback takes precedence. A cancelled pick or a path that
			// cannot be resolved sends null; a resolved path is sent as a file Uri.
			if (mFilePathCallback != null) {
				Uri[] uris = null;
				Uri result;
                if(data!=null && resultCode ==  RESULT_OK){
                    result = data.getData();
                }else{
                    result = null;
                }
				String filePath = UriUtils.getPath(this, result);
				if(filePath != null){
					uris = new Uri[]{Uri.fromFile(new File(filePath))};
				}
				mFilePathCallback.onReceiveValue(uris);
				mFilePathCallback = null;
				
			}else if(mUploadMessage != null){
				Uri uri = null;
				if(data != null && resultCode == RESULT_OK){
					uri = data.getData();
				}
				String filePath = UriUtils.getPath(this, uri);
				if(filePath != null){
					uri = Uri.fromFile(new File(filePath));
				}
				mUploadMessage.onReceiveValue(uri);
				mUploadMessage = null;
			}
		} else if (requestCode == 1105) {
            // Dealers kept by sortDistance5Dealers are sorted again with the current location.
            if (localTem != null)
                resolveData(localTem);
        }
        // Every result is also passed to the share SDK and to the SSO login so their own requests
        // can complete.
        if (listenerCard != null) {
            MFSnsUtil.doResultIntent(PullScreenWebViewActivity1.this, data,
                    listenerCard);
        }
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode,
                resultCode, data);
        Env.LOGIN_51200 = 0;
	}

    /**
     * Does nothing for logged-out users. The cookie work runs on a pool thread and reads mUrl when
     * it runs.
     */
    public void syncPangkuCookie(Context c) {
        if (!AccountUtils.isLogin(c)) return;
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
            try {
                Account account = AccountUtils.getLoginAccount();
                String seesionId = account.getSessionId();
                String userName = account.getUsername();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.setCookie("http://portal-b.example", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + seesionId);
                if (!TextUtils.isEmpty(mUrl)) {
                    cookieManager.setCookie(mUrl, EnvUtil.COMMON_SESSION_ID_IN_COOKIE + seesionId);
                }
                // 用户名是手机号时不写入
                Pattern p = Pattern.compile("^[1][0-9]{10}$");
                Matcher m = p.matcher(userName);
                String wapLoginToken;
                // For example, a name of 11 digits starting with 1 writes cmu with an empty value,
                // while "driver01" writes cmu=driver01.
                if (m.find()) {
                    wapLoginToken = "";
                } else
                    wapLoginToken = userName;
                cookieManager.setCookie("http://portal-b.example/wx/s-app/ucenter", "cmu=" + wapLoginToken);
                // flush writes the cookies to persistent storage so the WebView sees them on its
                // next request.
                cookieManager.flush();
            } catch (Exception ex) {
                Log.d("Cookie问题", "syncPangkuCookie11:---> e:" + ex);
            }
        });
    }

	private void resolveData(List<CarSerialDealer> dealerList) {
    	// A missing latitude, or the sentinel string compared here, sends the page an empty list
    	// at once.
    	if (TextUtils.isEmpty(Env.latitude) || "4.9E-324".equals(Env.latitude)) {
            runOnUiThread(() -> {
                JSHookAop.loadUrl(mWebView,"javascript:joinJXS([])");
                mWebView.loadUrl("javascript:joinJXS([])");
            });
            return;
        }
        List<CarSerialDealer> localArrayList = new ArrayList<>();
        // Dealers whose coordinates fail to parse are left out; the others get a distance in
        // metres and a label.
        for (int a = 0; a < dealerList.size(); a++) {
            CarSerialDealer dealerdto = dealerList.get(a);
            try {
                double distances = GPSUtil.getDistance(Double.parseDouble(Env.longitude), Double.parseDouble(Env.latitude),
                        Double.parseDouble(dealerdto.getMapX()), Double.parseDouble(dealerdto.getMapY()));
        		String distance;
                // For example, 850.6 m gives "850m", 12345 m gives 12.345 km and "12.3km", and
                // 1200000 m gives ">999km".
                if (distances < 1000.0) {
                	distance = (int)distances + "m";
                } else {
                	float km = (float) distances / 1000.0f;
                	if (km > 1.0f && km < 999.0f) {
                		DecimalFormat nf = new DecimalFormat("##0.0");
                		distance = nf.format(km) + "km";
                	} else {
                		distance = ">999km";
                	}
                }
                dealerdto.setDistance(distances);
                dealerdto.setDistance4Show(distance);
                localArrayList.add(dealerdto);
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
        // DisComparator decides the order; the sorted list is serialised by Gson for joinJXS.
        Collections.sort(localArrayList, new DisComparator());
        // resolveData can be called from a bridge method, which runs off the UI thread, so the
        // WebView call is posted with runOnUiThread.
        runOnUiThread(() -> {
            JSHookAop.loadUrl(mWebView,"javascript:joinJXS(" + new Gson().toJson(localArrayList) + ")");
            mWebView.loadUrl("javascript:joinJXS(" + new Gson().toJson(localArrayList) + ")");
        });
    }

	@Override
	protected void onPause() {
		super.onPause();
        if (isFinish) {
            return;
        }
		// Analytics and the WebView pause first, then the page is asked to stop both players.
		Mofang.onPause(this);
		mWebView.onPause();
		callJsPlayStop();
	}

	/**
	 * Two player stop functions are called in turn, so the page can define either one.
	 */
	public void callJsPlayStop() {
		if (mWebView != null) {
			JSHookAop.loadUrl(mWebView, "javascript:stopPlay()");
			mWebView.loadUrl("javascript:stopPlay()");
			JSHookAop.loadUrl(mWebView, "javascript:stopPlay1()");
			mWebView.loadUrl("javascript:stopPlay1()");
		}
	}

	public void shareWeibo(String miniProgramUserName, String miniProgramPath, String platform) {
        // Without network only a toast is shown. isShare false ends silently, so content keeps its
        // previous value.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
			ToastUtils.show("未找到网络连接！", Toast.LENGTH_SHORT);
			return;
		}
		if (isShare) {
            showWeibo(miniProgramUserName, miniProgramPath, platform);
		}
	}

    public void showWeibo(String miniProgramUserName, String miniProgramPath, String platform) {
        // Link order: mShareLink from user-share, then mUrl; a local host link is replaced with
        // mRealUrl.
        String shareUrl = TextUtils.isEmpty(mShareLink) ? mUrl : mShareLink;
        // 如果链接是本地H5，并且realUrl不为空，则用realUrl来分享
        if (shareUrl.startsWith(LocalH5Helper.LOCAL_HOST_PRE) && !TextUtils.isEmpty(mRealUrl)) {
            shareUrl = mRealUrl;
        }
        // App marker parameters are stripped from the link, for example "a?x=1&FromApp" becomes
        // "a?x=1".
        shareUrl = shareUrl.replace("&FromApp", "").replace("&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName, "").replace("&FromPCapp=DALBELIA_INFO_ANDROID", "");
        content = new MFSnsShareContentDecoration(this);
        if (!TextUtils.isEmpty(miniProgramUserName)) {
            content.setAppId(miniProgramUserName);
        }
        if (!TextUtils.isEmpty(miniProgramPath)) {
            content.setAppPath(miniProgramPath);
            //0正式版，1开发版 2体验版，小程序类型
            content.setMiniProgramType(EnvUtil.isTest ? 2 : 0);
        }

        String shareContent = getString(cn.com.dalbelia.android.browser.R.string.fentara_topic) + shareUrl
                + "，下载链接：http://www1.carsite.example/mobile/download.html";

        // parseShareData may overwrite the page metadata fields with updateShareInfo data just
        // before they are read below.
        parseShareData();
        if (!TextUtils.isEmpty(urlActivity)) {
            if (urlActivity.startsWith(LocalH5Helper.LOCAL_HOST_PRE) && !TextUtils.isEmpty(mRealUrl)) {
                urlActivity = mRealUrl;
            }
            content.setWapUrl(urlActivity);
            content.setUrl(urlActivity);
            content.setHideContent(getString(cn.com.dalbelia.android.browser.R.string.fentara_topic) + urlActivity + "，下载链接：http://www1.carsite.example/mobile/download.html");
            content.setQqWeiboHideContent(getString(cn.com.dalbelia.android.browser.R.string.fentara_topic) + urlActivity + "，下载链接：http://www1.carsite.example/mobile/download.html");
        } else {
            content.setWapUrl(shareUrl);
            content.setUrl(shareUrl);
            content.setHideContent(shareContent);
            content.setQqWeiboHideContent(shareContent);
        }
        // Title order: the page share title, then a fixed default when no page title exists, then
        // the page title.
        if (!TextUtils.isEmpty(titleActivity)) {
            content.setTitle(titleActivity);
            content.setContent(titleActivity);
        } else if (TextUtils.isEmpty(title)){
            content.setTitle("这篇内容不错，点击看看。");
            content.setContent("这篇内容不错，点击看看。");
        } else {
            content.setTitle(title);
            content.setContent(title);
        }
        // An empty share image falls back to a fixed default image.
        if (imageUrl.isEmpty())
            content.setImage("https://www1.carsite.example/images/wap112/share2.png");
        else
            content.setImage(imageUrl);

        if (TextUtils.isEmpty(contentActivity)) {
            content.setDescription("这篇内容不错，点击看看。");
        } else {
            content.setDescription(contentActivity);
        }
        // normalShare=0 and IP channel pages stop once content is built; gotoShareCard then uses
        // content for the card layer.
        if (shareUrl.contains("normalShare=0")) {
            return;
        }
        if(isIpChannel){
            return;
        }
        MFSnsShareExceptDesc ex = new MFSnsShareExceptDesc();
        MFSnsShareService.setMfSnsShare(ex);
        int shareType = -1;
        // Without a platform the picker activity opens with listener1. A named platform maps to an
        // SDK platform and request code: wechat 1/112, moments 2/113, qq 3/114, qzone 4/115, weibo
        // 5/116. An unknown name keeps -1 and shares nothing.
        if (TextUtils.isEmpty(platform)) {
            Intent sheetIntent = new Intent(this, MFSnsSelectPlatformNewActivity.class);
            sheetIntent.putExtra("content", content);
            MFSnsSelectPlatformNewActivity.setShareListener(listener1);
            startActivity(sheetIntent);
            //设置底部分享面板显示动画
            this.overridePendingTransition(MFSnsConfig.getIdByReflection(this, "anim", "bottom_fade_in"),
                    MFSnsConfig.getIdByReflection(this, "anim", "bottom_fade_out"));
        } else {
            switch (platform) {
                case "wechat":
                    shareType = 0;
                    break;
                case "moments":
                    shareType = 1;
                    break;
                case "qq":
                    shareType = 2;
                    break;
                case "qzone":
                    shareType = 3;
                    break;
                case "weibo":
                    shareType = 4;
                    break;
            }
            switch (shareType) {
                case 0: {
                    MFSnsShareUtil.setImage(this, content.getImage());
                    ex.share(this, 1, content, listener1, 112);
                    break;
                }
                case 1: {
                    MFSnsShareUtil.setImage(this, content.getImage());
                    ex.share(this, 2, content, listener1, 113);
                    break;
                }
                case 2: {
                    MFSnsShareUtil.setImage(this, content.getImage());
                    ex.share(this, 3, content, listener1, 114);
                    break;
                }
                case 3: {
                    MFSnsShareUtil.setImage(this, content.getImage());
                    ex.share(this, 4, content, listener1, 115);
                    break;
                }
                case 4: {
                    MFSnsShareUtil.setImage(this, content.getImage());
                    ex.share(this, 5, content, listener1, 116);
                    break;
                }
            }
        }
    }

    /**
     * An explicit listener takes precedence; mCallback is used only when listener is null.
     */
    protected void openShareLayout(MFSnsShareContent content, ShareUtils.Callback mCallback, MFSnsShareListener listener) {
        // The content is set before the listener, and combineImage runs last, so the card uses
        // this content.
        shareWebViewLayout.setContentMessage(content);
        if (listener!=null)        shareWebViewLayout.setShareListener(listener);
        else  shareWebViewLayout.setShareListener(ShareUtils.getMFSnsShareListener(mCallback));
        shareWebViewLayout.combineImage();
    }
    /**
     * Accepts only dotted identifiers such as "a.b$c". Rejects an empty string, "a()", "a;b" and
     * names starting with a digit.
     */
    private static final Pattern JS_FUNCTION_NAME =
            Pattern.compile("^[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*$");

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Stored so ScreenObserver can lock to it when auto-rotate is switched off.
        currentOrientation = newConfig.orientation;
        // The top banner is hidden in landscape and shown in every other orientation.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            app_top_banner_content.setVisibility(View.GONE);
        }else {//portrait
            app_top_banner_content.setVisibility(View.VISIBLE);
        }
    }
    private void initUrl() {
        if (mUrl != null) {
            LogUtilKt.log("FFB-->拼接前url", mUrl);
            Log.d("LocalH5Helper", "拼接参数前url==" + mUrl);
            // The version parameters are appended with "&" and no devid or cookie is added. For
            // example, "a?isActivity=1" becomes
            // "a?isActivity=1&app_ver=V&FromPCapp=DALBELIA_INFO_ANDROID_V".
            if (mUrl.contains("isActivity=1")) {
                mUrl = mUrl + "&app_ver=" + Env.versionName + "&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName;
            } else {
                // Only URLs that already have a query also get the encoded device id and distinct
                // id.
                if (mUrl.contains("?")) {
                      mUrl = UrlBuilder.url(mUrl).param("app_ver",Env.versionName).param("FromPCapp","DALBELIA_INFO_ANDROID_" + Env.versionName).param("devid", EncryptionAlgorithmUtil.encode(Mofang.getDevId(PullScreenWebViewActivity1.this))).param("cookie", EncryptionAlgorithmUtil.encode(SensorsDataAPI.sharedInstance().getDistinctId())).build();
                } else {
                    mUrl = mUrl + "?app_ver=" + Env.versionName + "&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName;
                }
            }

            // Fengtuan pages always get the encoded device and distinct ids, even when the
            // isActivity branch above left them out.
            if (mUrl.contains("gz20200307fengtuan")) {
                mUrl = UrlBuilder.url(mUrl).param("devid", EncryptionAlgorithmUtil.encode(Mofang.getDevId(PullScreenWebViewActivity1.this))).param("cookie", EncryptionAlgorithmUtil.encode(SensorsDataAPI.sharedInstance().getDistinctId())).build();
            }

            // The value is reset to 0 on every call so an earlier URL's flag does not carry over.
            if(mUrl.contains("location=1")){
                location = 1;
            }else{
                location =0;
            }

            Log.i("FFB-->", "拼接后url: " + mUrl);
            // mUrl keeps the parameterised URL, which onDestroy passes to onDetach. Only mUrlStr
            // is rewritten below.
            mUrlStr = mUrl;
            // Upgrades http to https for the checked domain unless "nohttps=1" is present.
            if (!mUrlStr.isEmpty() && !mUrlStr.contains("nohttps=1")) {
                if (mUrlStr.contains(".dalbelia.com.cn")
                        && mUrlStr.startsWith("http://")) {
                    mUrlStr = mUrlStr.replace("http://", "https://");
                }
            }
            // These two pages are turned back to http, so both checks must stay after the upgrade
            // above.
            if (mUrlStr.contains("m.dalbelia.com.cn") && mUrlStr.contains("add_prediction_one")) {
                mUrlStr = mUrlStr.replace("https://", "http://");
            }
            if(mUrlStr.contains("m.jr.dalbelia.com.cn") && mUrlStr.contains("planInfo")){
                mUrlStr = mUrlStr.replace("https://", "http://");
            }


            // 从 pcHeader 参数中取出请求头，并把该参数从地址中去掉
            try{
                // pcHeader holds JSON; only its "referer" and "agent" keys become request headers.
                // If the JSON fails to parse, the catch leaves mUrlStr unchanged, still carrying
                // pcHeader.
                if(mUrlStr.contains("?pcHeader=")||mUrlStr.contains("&pcHeader=")){
                    String pcHeader = Uri.parse(mUrlStr).getQueryParameter("pcHeader");
                    String urlTemp="";
                    Log.i("cww","header==="+pcHeader);

                    // urlTemp removes the parameter name and value. It replaces mUrlStr only after
                    // the header JSON parsed without error.
                    if(mUrlStr.contains("?pcHeader=")){
                        urlTemp = URLUtils.replace(mUrlStr,"pcHeader","").replace("?pcHeader=","");
                    }else if(mUrlStr.contains("&pcHeader=")){
                        urlTemp = URLUtils.replace(mUrlStr,"pcHeader","").replace("&pcHeader=","");
                    }

                    if(!TextUtils.isEmpty(pcHeader)){
                        JSONObject jsonObject = new JSONObject(pcHeader);
                        boolean hasRef = jsonObject.has("referer");
                        boolean hasAgent = jsonObject.has("agent");
                        if(hasRef){
                            String  refer = jsonObject.optString("referer");
                            additionalHttpHeaders.put("referer",refer);
                        }
                        if(hasAgent){
                            String agent = jsonObject.optString("agent");
                            additionalHttpHeaders.put("agent",agent);
                        }
                    }
                    if(mUrlStr.contains("&pcHeader=")||mUrlStr.contains("?pcHeader=")){
                        mUrlStr = urlTemp;
                    }
                    Log.i("cww","url Final==="+mUrlStr);
                }
            }catch (Exception e){
                e.printStackTrace();
                Log.i("cww","url Final ==="+mUrlStr);
            }


            //add localUrl
            useLocalWebServer = false;
            // Computed even when onlyReal is set or offline mode is off.
            supportLocalWebServer = LocalH5Helper.isSupportLocalService(mUrlStr);
            // The local server is used only when real-only mode is off, offline H5 is enabled and
            // both helpers accept the URL.
            if (!onlyReal && LauncherInit.INSTANCE.isH5OfflineEnable() && LocalH5Helper.isSupportLocalService(mUrlStr)
                    && LocalH5InitHelper.isUseLocalByUrl(mUrlStr)) {
                // The web view is requested with the real URL before the rewrite to the local host
                // URL. mRealUrl keeps that real URL.
                mWebView = CacheWebView.getInstance().getLocalWebView(this, mUrlStr);
                mRealUrl = mUrlStr;
                mUrlStr = LocalH5Util.toLocalHostUrl(mUrlStr);
                Log.d("LocalH5Helper", "1-秒开计时-after to person url ==" + mUrlStr);
                useLocalWebServer = true;
            } else {
                mWebView = CacheWebView.getInstance().getWebView(this);
                Log.d("LocalH5Helper", "1-秒开计时-after to person url ==" + "非秒开");
            }
        } else {
            // With no URL a plain web view is used and mUrlStr stays null.
            Log.d("PullScreenWebView1", "mUrl is null");
            mWebView = CacheWebView.getInstance().getWebView(this);
        }

    }


    /** 判断手机上是否安装了指定包名的应用
     */
    public boolean isExistApp(Activity context, String packageName) {
        // GET_UNINSTALLED_PACKAGES also lists apps that were uninstalled but kept their data.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        // Collects every installed package name and checks for an exact match.
        List<String> packageNames = new ArrayList<>();
        for (PackageInfo info:packages){
            packageNames.add(info.packageName);
        }
        return packageNames.contains(packageName);
    }

    private void controlPay(String result,String toUrl,String callBackFn) {
        api = WXAPIFactory.createWXAPI(this, MFSnsConfig.CONSUMER_WEIXIN_APPID, true);
        int supportSdk = api.getWXAppSupportAPI();
        // Below this threshold nothing is sent. The shared callback targets are cleared, so a
        // later WeixinPayEvent does nothing.
        boolean isIntall = (supportSdk<0x22000001)?false:true;
        if(!isIntall){
            Constants.toUrl = "";
            Constants.callBackFn = "";
            return;
        }
        // At least one callback target is required; with neither set, the payment request is not
        // sent.
        if(!TextUtils.isEmpty(toUrl) || !TextUtils.isEmpty(callBackFn)){
            Constants.toUrl = toUrl;
            Constants.callBackFn = callBackFn;
        }else {
            Constants.toUrl = "";
            Constants.callBackFn = "";
            return;
        }
        try{
            JSONObject json = new JSONObject(result);
            // A "retcode" key marks an error response. If any of the fields below is missing,
            // getString throws and the catch clears the targets.
            if (!json.has("retcode")){
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("package");
                req.sign = json.getString("sign");
                req.extData = "app data";
                api.sendReq(req);
            }else{
                Toast.makeText(PullScreenWebViewActivity1.this, "返回错误"+json.getString("retmsg"), Toast.LENGTH_SHORT).show();
                Constants.toUrl = "";
                Constants.callBackFn = "";
            }
        }catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(PullScreenWebViewActivity1.this, "异常："+e.getMessage(), Toast.LENGTH_SHORT).show();
            Constants.toUrl = "";
            Constants.callBackFn = "";
        }
    }

    /**
     * Navigates to toUrl if it is set; only otherwise calls back into the page. A callBackFn that
     * fails JS_FUNCTION_NAME is dropped silently, so no text other than a dotted name ever reaches
     * the script.
     */
    private void callbackPayJs(int errCode, String toUrl,String callBackFn){
        if(!TextUtils.isEmpty(toUrl)){
            //有url 跳转
            AppUriJumpUtils.dispatchByUrl(this, null, toUrl, 0);
        }else if(!TextUtils.isEmpty(callBackFn) && JS_FUNCTION_NAME.matcher(callBackFn).matches()){
            // errCode is an int, so only digits and a sign are added. For example, callBackFn
            // "app.onPay" and errCode -2 give "javascript:app.onPay(-2)".
            String url = "javascript:" + callBackFn + "(" + errCode + ")";
            JSHookAop.loadUrl(mWebView, url);
            mWebView.loadUrl(url);
        }
    }



    /**解析分享的数据
     * */
    private void parseShareData() {
        // The "all" data is used once: shareType is cleared after a successful parse, so the next
        // call reads shareDatas. On a parse error the previous share fields are kept; a missing
        // key becomes "".
        if (TextUtils.equals(shareType, "all")) {
            if (!TextUtils.isEmpty(shareAllDatas)) {
                try {
                    JSONObject shareDataJson = new JSONObject(shareAllDatas);
                    imageUrl = shareDataJson.optString("imgUrl", "");
                    titleActivity = shareDataJson.optString("title", "");
                    urlActivity = shareDataJson.optString("link", "");
                    contentActivity = shareDataJson.optString("desc", "");
                    shareType = "";
                } catch (JSONException e) {
                    Log.e("PullScreenWebView1", e.toString());
                }
            }
        } else {
            if (!TextUtils.isEmpty(shareDatas)) {
                try {
                    JSONObject shareDataJson = new JSONObject(shareDatas);
                    imageUrl = shareDataJson.optString("imgUrl", "");
                    titleActivity = shareDataJson.optString("title", "");
                    urlActivity = shareDataJson.optString("link", "");
                    contentActivity = shareDataJson.optString("desc", "");
                } catch (JSONException e) {
                    Log.e("PullScreenWebView1", e.toString());
                }
            }
        }
    }
    //微信支付结果回调至js
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeixinPayEvent event) {
        if (event != null) {
            try {
                // Reads the static targets that controlPay stored before the payment was sent.
                callbackPayJs(event.getCode(),Constants.toUrl, Constants.callBackFn);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fired when the user picks a model in the screens opened by the select-model routes. The page
     * gets setModelId with one string argument holding the JSON.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarModelChooseEvent event) {
        if (event != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("id",event.carModelId);
                object.put("name",event.carModelName);
                object.put("serialId",event.carSeiralsId);
                object.put("serialName",event.carSeiralsName);
                // quote() turns the JSON text into a JS string literal, so the page receives one
                // string argument that it must parse itself.
                String url = "javascript:setModelId(" + JSONObject.quote(object.toString()) + ")";
                JSHookAop.loadUrl(mWebView, url);
                mWebView.loadUrl(url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The session is released before super.onDestroy and set to null so it is not destroyed
        // twice.
        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }
        super.onDestroy();
        Log.i("PullScreenWebView1", "onDestroy");
        trackSensorPageViewEnd();
        // Unregistering stops pay and model events from reaching the destroyed activity's web
        // view.
        EventBus.getDefault().unregister(this);
        if (mWebView != null) {
            CacheWebView.getInstance().onDetach(mWebView, mUrl);
            // 已登录用户看过广告页后上报任务
            if (adParam != null && !TextUtils.isEmpty(adParam.getAdUrl())
                    && AccountUtils.isLogin(getApplicationContext())) {
                DoTaskUtils.doTask(getApplicationContext(), 163, Urls.DO_TASK, false);
            }
        }
        if (screenObserver != null) {
            // Unregisters the rotation observer started in initParams.
            screenObserver.stopObserver();
        }
        if (normalCommentBottomDialog != null) {
            // Dismissed and cleared so the dialog does not outlive the activity.
            normalCommentBottomDialog.dismiss();
            normalCommentBottomDialog = null;
        }
    }

    private void setListener() {
        // Routes page navigations. App schemes and special pages are handled natively and return
        // true; other http(s) loads go to AppUriJumpUtils when they repeat the started URL, or to
        // the base client.
        BaseWebViewClient mWebViewClient = new BaseWebViewClient(PullScreenWebViewActivity1.this) {
            // Last URL passed to onPageStarted. Loading the same URL again counts as a redirect
            // through isRedirected.
            private String startUrl;

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtilKt.log("onReceivedHttpError " + errorResponse);
            }

            @SuppressLint("LongLogTag")
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtilKt.log("FFB-->", "PullScreenWebViewActivity1 重定向url=" + url);
                Log.d("LocalH5Helper", "PullScreenWeb1 重定向url = " + url);
                // Stored in the field so the small-video-click branch can read its query later.
                uri = Uri.parse(url);
                if (url.contains("/xsp/s/auto/info/price/buyCarInfo.xsp?gfPrice=")) {
                    mTitleImageView.setVisibility(View.GONE);
                }
                // back-click runs the same back logic as the hardware back button.
                if (url.contains("pcautobrowser://back-click/")) {
                    PullScreenWebViewActivity1.this.onBackPressed();
                    return true;
                }
                // deal-price-detail opens in a new instance with the inner uri plus &hideTopBar=1.
                if (url.startsWith("pcautobrowser://more/") && url.contains("deal-price-detail")) {
                    String tmpUrl = url.replace("pcautobrowser://more/?uri=", "");
                    tmpUrl += "&hideTopBar=1";
                    PullScreenWebView.startFullscreenWebView(PullScreenWebViewActivity1.this, PullScreenWebViewActivity1.class, tmpUrl);
                    return true;
                }
                // finish-task only posts a NewbieTaskEvent with code 2; nothing is loaded.
                if (url.contains("pcautobrowser://finish-task/")) {
                    EventBus.getDefault().post(new NewbieTaskEvent(2));
                    return true;
                }
                if (url.startsWith("pcautobrowser://select-model-from-brand/")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", 17);
                    // this here is the WebViewClient, so its toString identifies the requester to
                    // the selection screen.
                    bundle.putString("reult_class_key", this.toString());
                    IntentUtils.startActivity(webView.getContext(), CarVsSelectBrandActivity.class, bundle);
                    return true;
                }

                if (url.startsWith("pcautobrowser://select-model-from-list/")) {
                    // Query values are read from the decoded URL; when decoding gives null the raw
                    // URL is used.
                    String decodeUrl = URLUtils.decodeURL(url);
                    if (decodeUrl == null) decodeUrl = url;
                    Map paramsMap = URLUtils.getParams(decodeUrl);
                    if (paramsMap != null) {
                        String carSerialId = "";
                        if (paramsMap.containsKey("serialId")) {
                            carSerialId = (String) paramsMap.get("serialId");
                        }
                        String carSerialTitle = "";
                        if (paramsMap.containsKey("serialName")) {
                            carSerialTitle = (String) paramsMap.get("serialName");
                        }
                        // showSelectAll defaults to 1; 1 shows the select-all option, any other
                        // number hides it, and a non-numeric value keeps 1.
                        int instructionId = 1;
                        if (paramsMap.containsKey("showSelectAll")) {
                            String instructionId_str = (String) paramsMap.get("showSelectAll");
                            try {
                                instructionId = Integer.parseInt(instructionId_str);
                            } catch (Exception e) {
                                Log.e("PullScreenWebView1", "Exception happens when parse positionStr " + e);
                            }
                        }
                        String modelId = "";
                        if (paramsMap.containsKey("modelId")) {
                            modelId = (String) paramsMap.get("modelId");
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("carSerialTitle", carSerialTitle);
                        bundle.putString("carSerialId", carSerialId);
                        bundle.putInt("from", 17);
                        bundle.putString("modelId", modelId);
                        bundle.putBoolean("showSelectAll", instructionId == 1 ? true : false);
                        Intent intent = new Intent(webView.getContext(), CarVsAddItemHaveUnSaleActivity.class);
                        intent.putExtras(bundle);
                        webView.getContext().startActivity(intent, bundle);
                    }

                    return true;
                }

                if (url.contains("pcaction://big-photo")) {
                    gotoBigImage(url);
                    return true;
                }

                if (url.startsWith("pcautobrowser://user-center/")) {
                    // Only a uid with isEditor=YES opens the editor's article page; the route is
                    // consumed in every case.
                    Uri tmpUri = Uri.parse(url);
                    String uid = tmpUri.getQueryParameter("uid");
                    String isEditor = tmpUri.getQueryParameter("isEditor");
                    if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(isEditor) && "YES".equals(isEditor)) {
                        String articleUrl = Urls.ARTICLE_SUBJECT + "?uid=" + uid + "&fromapp=app&hiddenShareBtn=1";
                        Bundle bundle = new Bundle();
                        bundle.putString("url", articleUrl);
                        IntentUtils.startActivity(PullScreenWebViewActivity1.this, MyArtMainActivity.class, bundle);
                    }
                    return true;
                }

                // The comparison gets two serial and model pairs; a missing id becomes "", and
                // position defaults to 0 when missing or non-numeric.
                if (url.startsWith("pcautobrowser://model-parameters-pk/")) {
                    Bundle bundle = new Bundle();
                    Map paramsMap = URLUtils.getParams(url);
                    if (paramsMap != null) {
                        ArrayList<CarVsSelect> pkData = new ArrayList<>();
                        String carSerialId1 = "";
                        if (paramsMap.containsKey("serialId1")) {
                            carSerialId1 = (String) paramsMap.get("serialId1");
                        }
                        String carModelId1 = "";
                        if (paramsMap.containsKey("modelId1")) {
                            carModelId1 = (String) paramsMap.get("modelId1");
                        }
                        CarVsSelect select1 = new CarVsSelect(carSerialId1, carModelId1);
                        String carSerialId2 = "";
                        if (paramsMap.containsKey("serialId2")) {
                            carSerialId2 = (String) paramsMap.get("serialId2");
                        }
                        String carModelId2 = "";
                        if (paramsMap.containsKey("modelId2")) {
                            carModelId2 = (String) paramsMap.get("modelId2");
                        }
                        String positionStr = (String) paramsMap.get("position");
                        CarVsSelect select2 = new CarVsSelect(carSerialId2, carModelId2);
                        pkData.add(select1);
                        pkData.add(select2);
                        bundle.putSerializable("SELECT_LIST_DATA", pkData);
                        int position = 0;
                        try {
                            position = Integer.parseInt(positionStr);
                        } catch (Exception e) {
                            Log.e("PullScreenWebView1", "Exception happens when parse positionStr " + e);
                        }
                        bundle.putInt("POSITION", position);
                        // The comparison table screen is started by its class name.
                        IntentUtils.startActivity("cn.com.fentara.android.browser.module.library.vs.CarVsTableActivity", bundle);
                    }
                    return true;
                }

                if (url.contains("pcautobrowser://serialOutline/")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", url.replace("pcautobrowser://serialOutline/", ""));
                    bundle.putString("pageFrom", "找车_热门推荐");
                    IntentUtils.startActivity(PullScreenWebViewActivity1.this, CarSerialActivity.class, bundle);
                    return true;
                }
                if (url.contains("pcautobrowser://model/")) {
                    Log.i("FFB-->", "跳转车型页" + url);
                    Uri tmp = Uri.parse(url);
                    if (tmp.getPath() != null) {
                        String modelId = tmp.getPath();
                        modelId = modelId.replace("/", "");
                        String carSerialId = tmp.getQueryParameter("serialId");
                        if (!TextUtils.isEmpty(modelId)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", modelId);
                            bundle.putString("carSerialId", carSerialId);
                            IntentUtils.startActivity(PullScreenWebViewActivity1.this,
                                    CarModelActivity.class, bundle);
                        }
                    }

                    return true;
                }
                if (url.contains("pcautobrowser://brand-serials/")) {
                    LogUtilKt.log("FFB-->跳转品牌找车页", url);
                    // The path with slashes removed is the brand id, passed with brandName to
                    // BrandListFragment.
                    Uri tmp = Uri.parse(url);
                    if (tmp.getPath() != null) {
                        String brandId = tmp.getPath();
                        brandId = brandId.replace("/", "");
                        String brandName = tmp.getQueryParameter("brandName");
                        NavigationActivityKt.navigate(BrandListFragment.class, BundleKt.bundleOf(
                                new Pair("bid", brandId),
                                new Pair("name", brandName))
                        );
                    }
                    return true;
                } else if (url.contains("pcautobrowser://city-list/")) {//选择城市
                    chooseCity();
                    return true;
                } else if (url.contains("/my/passport/login.jsp") || url.startsWith("/my/passport/login.jsp")) {
                    // Login page URLs are taken over only for logged-out users. For a logged-in
                    // user the chain falls through to the generic handling at the end.
                    if (handleWebViewLogin()) return true;
                } else if (url.contains("/passport3/passport/logout_b.jsp")) {
                    // Logout clears the account, steps the page back and opens the login page with
                    // request code 200.
                    AccountUtils.loginOut(PullScreenWebViewActivity1.this.getApplicationContext());
                    mWebView.goBack();
                    Bundle bundle = new Bundle();
                    IntentUtils.startActivityForResult(PullScreenWebViewActivity1.this,
                            LoginActivity.class, bundle, 200);
                    return true;
                } else if ((url.startsWith("http://") || url.startsWith("https://")) && url.contains("orient")) {
                    // http(s) URLs containing "orient" carry ad parameters: orientation is
                    // applied, the ad URL is upgraded to https for the checked domain unless
                    // nohttps=1, and it is loaded in place.
                    isRedirected(webView);
                    PullScreenWebView.PullScreenParam screenParam = new PullScreenWebView.PullScreenParam();
                    screenParam.parseParam(url);
                    handleAdOrientation(screenParam);
                    String tmpUrl = screenParam.getAdUrl();
                    if (!TextUtils.isEmpty(tmpUrl) && !tmpUrl.contains("nohttps=1") && tmpUrl.contains(".dalbelia.com.cn")) {
                        if (tmpUrl.startsWith("http://")) {
                            tmpUrl = tmpUrl.replace("http://", "https://");
                        }
                    }
                    Log.d("前端交互", "shouldOverrideUrlLoading: ---->view.loadUrl :" + tmpUrl);
                    JSHookAop.loadUrl(webView, tmpUrl);
                    webView.loadUrl(tmpUrl);
                    return true;
                } else if (null != webView && url.contains("pcaction://user-share")) {
                    // The link replaces mShareLink and stays there, so later shares from this
                    // screen use it too.
                    Uri tmp = Uri.parse(url);
                    mShareLink = tmp.getQueryParameter("link");
                    shareWeibo(tmp.getQueryParameter("appId"), tmp.getQueryParameter("appPath"), tmp.getQueryParameter("target"));
                    return true;
                } else if (null != webView && url.contains("pcaction://webcardshare")) {
                    // Without storage access the URL is kept in permissionShareUrl while
                    // permission is requested. Either way only the cardUrl query value is used,
                    // and an empty one opens nothing.
                    if (ActivityCompat.checkSelfPermission(PullScreenWebViewActivity1.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        permissionShareUrl = url;
                        Permissions.checkPermissionAndRequest(PullScreenWebViewActivity1.this, 1, new Permissions.OnPermissionHandler() {
                            @Override
                            public void onGranted(List<String> permissions, boolean isAlwaysDenied) {
                                try {
                                    Map tmpParamsMap = URLUtils.getParams(url);
                                    if (tmpParamsMap != null) {
                                        if (tmpParamsMap.containsKey("cardUrl")
                                                && !TextUtils.isEmpty((String) tmpParamsMap.get("cardUrl"))) {
                                            final String shareUrl = (String) tmpParamsMap.get("cardUrl");
                                            gotoShareCard(shareUrl);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        try {
                            Map tmpParamsMap = URLUtils.getParams(url);
                            if (tmpParamsMap != null) {
                                if (tmpParamsMap.containsKey("cardUrl")
                                        && !TextUtils.isEmpty((String) tmpParamsMap.get("cardUrl"))) {
                                    final String shareUrl = (String) tmpParamsMap.get("cardUrl");
                                    gotoShareCard(shareUrl);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://ad-close/")) {
                    // ad-close finishes the screen unless it is already finishing.
                    if (!isFinishing()) {
                        finish();
                    }
                    return true;
                } else if (null != webView && url.contains("pcaction://user-login")) {
                    // The page's callback name, or "pc-self-reload" when none is given, is stored
                    // for the login result handler.
                    Uri tmp = Uri.parse(url);
                    loginAppCallback = tmp.getQueryParameter("callback");
                    if (TextUtils.isEmpty(loginAppCallback)) {
                        loginAppCallback = "pc-self-reload";
                    }
                    loginLauncher.launch(null);
                    return true;
                } else if (url.contains("mclient.alipay.com/cashier/mobilepay")) {//支付宝网页版本要补充refer
                    // The cashier page loads in the WebView while the external app is started 4000
                    // ms later, unless an alipays URL first removes the pending start.
                    mHandlerAliPay.postDelayed(() -> {
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.show("请先安装支付宝", 0);
                        }
                    }, 4000);
                    HashMap<String, String> otherHeaders = new HashMap<>();
                    if (!TextUtils.isEmpty(mReffer)) {
                        otherHeaders.put("referer", mReffer);
                        if (webView != null) {
                            JSHookAop.loadUrl(webView, url, otherHeaders);
                            webView.loadUrl(url, otherHeaders);
                        }
                        mReffer = "";
                    } else {
                        if (webView != null) {
                            JSHookAop.loadUrl(webView, url, otherHeaders);
                            webView.loadUrl(url, otherHeaders);
                        }
                    }
                    return true;
                } else if (url.startsWith("alipays://platformapi/startapp")
                        || url.startsWith("alipays://platformapi/startApp")
                        || url.contains("openapi.alipay.com/gateway.do")
                        || url.contains("wappaygw.alipay.com/service/rest.htm?sign=")) {
                    // Pending cashier starts are removed before the app URL is opened directly; a
                    // missing app shows a toast.
                    try {
                        if (mHandlerAliPay != null) {
                            mHandlerAliPay.removeCallbacksAndMessages(null);
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.show("请先安装支付宝", 0);
                    }
                    return true;
                } else if (url.startsWith("weixin://")) {
                    WeChatOpenHelper.handleWeChatUrl(PullScreenWebViewActivity1.this, url);
                    return true;
                } else if (url.contains("pcaction://weixin-bind/")) {//微信授权登陆
                    WebProtocol.weChatBind(mWebView);
                    return true;
                } else if (url.contains("pcaction://showNavigationBtns")) {
                    // showNavigationBtns is swallowed and nothing else happens.
                    return true;
                } else if (url.contains("pcaction://information-news")) {
                    Log.d("前端交互", "shouldOverrideUrlLoading:----->addComment ->回复评论");
                    // The URL is kept so the Comment login callback can open the dialog again for
                    // it.
                    mAgreementUrl = url;
                    if (AccountUtils.isLogin()) {
                        showCommentPop(url);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("callback", "Comment");
                        IntentUtils.startActivityForResult(PullScreenWebViewActivity1.this,
                                LoginActivity.class, bundle, 200);
                    }
                    return true;
                } else if (url.contains("pcautobrowser://information-news/?uri=")) {
                    Log.d("前端交互", "跳转新页面----->  :" + url);
                    // The inner uri opens in a new instance with sonic_remain_params=id appended.
                    // Person home pages also get normalShare=0, which selects the whole-page card
                    // share.
                    String tmpUri = null;
                    Map paramsMap = URLUtils.getParams(url);
                    tmpUri = (String) paramsMap.get("uri");
                    Intent i = new Intent(PullScreenWebViewActivity1.this, PullScreenWebViewActivity1.class);
                    Bundle bundle = new Bundle();
                    String tUrl;
                    if (tmpUri.contains("?")) {
                        tUrl = tmpUri + "&sonic_remain_params=id";
                    } else {
                        tUrl = tmpUri + "?sonic_remain_params=id";
                    }
                    if (tUrl.contains("#/person-home-page?id=") && !tUrl.contains("normalShare=0")) {
                        tUrl = tUrl + "&normalShare=0";
                    }
                    bundle.putString("url", tUrl);
                    i.putExtras(bundle);
                    startActivity(i);
                    return true;
                } else if (url.startsWith("pcautobrowser://store-click/")) {
                    // The mall route does its own login check.
                    CreditActivity.gotoGoldCoinMallWithLoginCheck(url);
                    return true;
                } else if (url.contains("pcaction://weixin-pay")) {
                    // The WeChat grant sheets are shown only while the activity is not finishing.
                    if (wechatObject != null) {
                        if (!isFinishing()) bottomSheetDialog1.show();
                    } else {
                        if (!isFinishing()) bottomSheetDialog2.show();
                    }
                    return true;

                } else if (url.startsWith("pcautobrowser://bbs-topic/")) {
                    // The topic id is the text after the prefix, up to any "?": bbs-topic/123?x=1
                    // gives 123. An empty id still opens the posts screen with "".
                    String tmp = "";
                    String bbsTopicId = url.substring("pcautobrowser://bbs-topic/".length());
                    if (!TextUtils.isEmpty(bbsTopicId)) {
                        if (bbsTopicId.contains("?")) {
                            tmp = bbsTopicId.substring(0, bbsTopicId.indexOf("?"));
                        } else {
                            tmp = bbsTopicId;
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tmp);
                    IntentUtils.startActivity(PullScreenWebViewActivity1.this, PostsActivity.class, bundle);
                    return true;
                } else if (url.startsWith("pcautobrowser://ip_item")) {
                    // Missing type, kindId or ipId become ""; a v parameter replaces the app
                    // version passed on.
                    try {
                        Map urlParams = URLUtils.getParams(url);
                        if (urlParams != null) {
                            String ipVersion = Env.versionName;
                            String type = "";
                            if (urlParams.containsKey("type")) {
                                type = (String) urlParams.get("type");

                            }
                            String kindId = "";
                            if (urlParams.containsKey("kindId")) {
                                kindId = (String) urlParams.get("kindId");
                            }
                            String channelId = "";
                            if (urlParams.containsKey("ipId")) {
                                channelId = (String) urlParams.get("ipId");
                            }
                            if (urlParams.containsKey("v")) ipVersion = (String) urlParams.get("v");
                            IpChannelUtils.startIpChannelActivity(PullScreenWebViewActivity1.this, type, kindId, channelId, ipVersion);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.contains("pcaction://addCounterId?")) {
                    // androidId must be numeric; a failure is logged and the route is still
                    // consumed.
                    try {
                        Uri tmpUri = Uri.parse(url);
                        String androidId = tmpUri.getQueryParameter("androidId");
                        int id = Integer.parseInt(androidId);
                        Mofang.onExtEvent(PullScreenWebViewActivity1.this, id, "event", null, 0, null, null, null);
                    } catch (Exception e) {
                        Log.e("PullScreenWebView1", e.toString());
                    }

                    return true;
                } else if (url.startsWith("pcautobrowser://editor-center/")) {
                    // The text after the prefix is the uid; the article page opens with the share
                    // button hidden.
                    try {
                        String uid = url.substring("pcautobrowser://editor-center/".length());
                        if (!TextUtils.isEmpty(uid)) {
                            String articleUrl = Urls.ARTICLE_SUBJECT + "?uid=" + uid + "&fromapp=app&hiddenShareBtn=1";
                            Bundle bundle = new Bundle();
                            bundle.putString("url", articleUrl);
                            IntentUtils.startActivity(PullScreenWebViewActivity1.this, MyArtMainActivity.class, bundle);
                        }
                    } catch (Exception e) {
                        Log.e("PullScreenWebView1", e.toString());
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://share/")) {
                    // share routes are swallowed without action.
                    return true;
                } else if (url.startsWith("pcautobrowser://focus-ip/")) {
                    // The text after the prefix is the column id; an empty id does nothing.
                    try {
                        String ipId = url.substring("pcautobrowser://focus-ip/".length());
                        if (!TextUtils.isEmpty(ipId)) {
                            addConcernedIP(PullScreenWebViewActivity1.this, ipId, "focus");
                        }
                    } catch (Exception e) {
                        Log.e("PullScreenWebView1", e.toString());
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://unfocus-ip/")) {
                    try {
                        String ipId = url.substring("pcautobrowser://unfocus-ip/".length());
                        if (!TextUtils.isEmpty(ipId)) {
                            addConcernedIP(PullScreenWebViewActivity1.this, ipId, "unfocus");
                        }
                    } catch (Exception e) {
                        Log.e("PullScreenWebView1", e.toString());
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://focus-author/")) {
                    // A non-numeric author id makes parseInt throw, which is logged, so no request
                    // is sent.
                    try {
                        String authorId = url.substring("pcautobrowser://focus-author/".length());
                        if (!TextUtils.isEmpty(authorId)) {
                            addConcernedZixunAuthor(PullScreenWebViewActivity1.this, Integer.parseInt(authorId), "add");
                        }
                    } catch (Exception e) {
                        Log.e("PullScreenWebView1", e.toString());
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://unfocus-author/")) {
                    try {
                        String authorId = url.substring("pcautobrowser://unfocus-author/".length());
                        if (!TextUtils.isEmpty(authorId)) {
                            addConcernedZixunAuthor(PullScreenWebViewActivity1.this, Integer.parseInt(authorId), "delete");
                        }
                    } catch (Exception e) {
                        Log.e("PullScreenWebView1", e.toString());
                    }
                    return true;
                } else if (url.startsWith("pcaction://clickSave-photo")) {
                    // The image address is the text after imgUrl= and is saved through ImageUtils
                    // without the sheet.
                    saveUrl = url.replace("pcaction://clickSave-photo?imgUrl=", "");
                    ImageUtils.insertImage(PullScreenWebViewActivity1.this, saveUrl, "images");
                    return true;
                } else if (url.startsWith("pcautobrowser://pclive_audienceRoom/")) {
                    // Fast repeated taps are dropped. An exception returns false, which lets the
                    // WebView try to load the URL itself.
                    try {
                        if (FastClickUtil.isFastClick()) return true;
                        String roomData = ""; //直播数据源字符串
                        boolean isClose = false; //是否是闭屏广告页面进入直播间
                        if (url.contains("browser=pageaction_close")) {
                            isClose = true;
                            roomData = url.replace("&browser=pageaction_close", "");
                            roomData = roomData.replace("pcautobrowser://pclive_audienceRoom/?data=", "");
                        } else {
                            roomData = url.replace("pcautobrowser://pclive_audienceRoom/?data=", "");
                        }
                        //获取json数据
                        String jsonStr = URLDecodeUtil.decodeURL(roomData);
                        TCLiveBean liveBean = JsonUtil.fromJson(jsonStr, TCLiveBean.class);
                        if (liveBean == null) {
                            ToastUtils.showShortToast(PullScreenWebViewActivity1.this, "暂时无法进入直击间");
                        } else {
                            mRoomId = String.valueOf(liveBean.getRoomID());
                            if (!AccountUtils.isLogin()) {
                                //没有登录
                                Bundle bundle = new Bundle();
                                bundle.putString("callback", "PCLogin");
                                IntentUtils.startActivityForResult(PullScreenWebViewActivity1.this,
                                        LoginActivity.class, bundle, 200);
                            } else {
                                //已经登录
                                UIHelper.startAudienceById(PullScreenWebViewActivity1.this, mRoomId, isClose);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                    return true;
                } else if (url.contains("pcaction://buyCarInfo_submit")) {
                    // A submitted price request shows a toast, reports an event chosen by type,
                    // posts CloseCurrentEvent and finishes.
                    ToastUtils.showShortToast(PullScreenWebViewActivity1.this, "询价成功");
                    Mofang.onExtEvent(PullScreenWebViewActivity1.this, type == 0 ? 6717 : 6715, "event", null, 0, null, null, null);
                    BusProvider.getEventBusInstance().post(new CloseCurrentEvent());
                    finish();

                    return true;
                } else if (url.startsWith("pcaction://small-video-click")) {
                    // index is one-based in the URL. The page is asked to pass its video list to
                    // small_video_obj.smallVideoItemClick, which opens the video at index.
                    try {
                        index = Integer.parseInt(uri.getQueryParameter("index"));
                        index = index - 1;
                        if (null != webView) {
                            String javascript = "javascript:window.small_video_obj.smallVideoItemClick(window.videoList);";
                            String javascript2 = "javascript:window.small_video_obj.smallVideoItemClick(window.videoList);";
                            JSHookAop.loadUrl(webView, javascript);
                            webView.loadUrl(javascript2);
                        }
                    } catch (Exception e) {
                        Log.e("PullScreenWebView1", e.toString());
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://task-click/")) {
                    // isOpen "1" sends isOpen 1 and other values send 0, both with isSetting 0 and
                    // the current system switch. Without isOpen nothing is sent.
                    Map paramsMap = URLUtils.getParams(url);
                    if (paramsMap != null) {
                        if (paramsMap.containsKey("isOpen")) {
                            boolean isOpen = "1".equals((String) paramsMap.get("isOpen"));
                            String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
                            if (TextUtils.isEmpty(distinctId)) {
                                distinctId = SensorsDataAPI.sharedInstance().getAnonymousId();
                            }
                            JSONObject joUpdatePush = new JSONObject();
                            if (isOpen) {
                                try {
                                    joUpdatePush.put("distinctId", distinctId);
                                    joUpdatePush.put("isOpen", 1);
                                    boolean systemOpen = PushStatusUtils.isNotificationEnabled(PullScreenWebViewActivity1.this);
                                    joUpdatePush.put("systemOpen", systemOpen ? 1 : 0);
                                    joUpdatePush.put("isSetting", 0);
                                    BaseWebView baseWebView = PullScreenWebViewActivity1.this.mWebView;
                                    String js = "javascript:openTask('" + joUpdatePush + "')";
                                    JSHookAop.loadUrl(baseWebView, js);
                                    baseWebView.loadUrl(js);
                                } catch (JSONException e) {
                                    Log.e("PullScreenWebView1", "Exception happens when try to open notification");
                                }

                            } else {
                                try {
                                    joUpdatePush.put("distinctId", distinctId);
                                    joUpdatePush.put("isOpen", 0);
                                    boolean systemOpen = PushStatusUtils.isNotificationEnabled(PullScreenWebViewActivity1.this);
                                    joUpdatePush.put("systemOpen", systemOpen ? 1 : 0);
                                    joUpdatePush.put("isSetting", 0);
                                    BaseWebView baseWebView = PullScreenWebViewActivity1.this.mWebView;
                                    String js = "javascript:openTask('" + joUpdatePush + "')";
                                    JSHookAop.loadUrl(baseWebView, js);
                                    baseWebView.loadUrl(js);
                                } catch (JSONException e) {
                                    Log.e("PullScreenWebView1", "Exception happens when try to open notification");
                                }
                            }
                        }
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://system-setting/")) {
                    // Both API branches use the notification settings action with different extra
                    // names; if it cannot start, the app details screen opens instead.
                    try {
                        Intent intent = new Intent();
                        if (Build.VERSION.SDK_INT >= 26) {
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                            intent.putExtra("android.provider.extra.CHANNEL_ID", PullScreenWebViewActivity1.this.getApplicationInfo().uid);
                        } else {
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.putExtra("app_package", getPackageName());
                            intent.putExtra("app_uid", PullScreenWebViewActivity1.this.getApplicationInfo().uid);
                        }

                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("PullScreenWebView1", "Exception happen when jump to notification settings " + e);
                        Intent localIntent = new Intent();
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(localIntent);
                    }


                    // Set after the launch so onResume reports the switch state when the user
                    // returns.
                    isReturnedFromSettings = true;
                    return true;
                } else if (url.startsWith("pcautobrowser://hj-video-article")) {
                    // The text after the prefix is the video id. video_source depends on which
                    // aggregation page this is, and "special-topic-union" is tested before
                    // "special-topic".
                    String id = url.replace("pcautobrowser://hj-video-article/", "");

                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    String video_source = "聚合页浏览_视频点击";
                    if (!TextUtils.isEmpty(mUrl)) {
                        if (mUrl.contains("person-list")) {
                            video_source = "人物聚合页浏览_视频点击";
                        } else if (mUrl.contains("special-topic-union")) {
                            video_source = "专题聚合页浏览_视频点击";
                        } else if (mUrl.contains("special-topic")) {
                            video_source = "专题详情页浏览_视频点击";
                        } else if (mUrl.contains("ex-aggregation")) {
                            video_source = "快讯聚合页浏览_视频点击";
                        } else if (mUrl.contains("person-home-page")) {
                            video_source = "极智人物主页浏览_视频点击";
                        }
                    }
                    bundle.putString("video_source", video_source);
                    IntentUtils.startActivity(PullScreenWebViewActivity1.this, NewVideoActivity.class, bundle);
                    return true;
                } else if (url.startsWith("pcautobrowser://information-vedio/")) {
                    Bundle bundle = new Bundle();
                    String video_source = "聚合页浏览_视频点击";
                    if (!TextUtils.isEmpty(mUrl)) {
                        if (mUrl.contains("person-list")) {
                            video_source = "人物聚合页浏览_视频点击";
                        } else if (mUrl.contains("special-topic-union")) {
                            video_source = "专题聚合页浏览_视频点击";
                        } else if (mUrl.contains("special-topic")) {
                            video_source = "专题详情页浏览_视频点击";
                        } else if (mUrl.contains("ex-aggregation")) {
                            video_source = "快讯聚合页浏览_视频点击";
                        } else if (mUrl.contains("person-home-page")) {
                            video_source = "极智人物主页浏览_视频点击";
                        }
                    }
                    // The video id is the text after the prefix, up to any "?".
                    String videoId = "";
                    String str = url.substring("pcautobrowser://information-vedio/".length());
                    if (!TextUtils.isEmpty(str)) {
                        if (str.contains("?")) {
                            videoId = str.substring(0, str.indexOf("?"));
                        } else {
                            videoId = str;
                        }
                    }
                    bundle.putString("video_source", video_source);
                    bundle.putString("vid", videoId);
                    IntentUtils.startActivity(PullScreenWebViewActivity1.this, NewVideoActivity.class, bundle);
                    return true;
                } else if (url.startsWith("pcautobrowser://serial/")) {
                    // pageFrom is added only when the title view has text, and its value is built
                    // from the title field.
                    String append = url.replace("pcautobrowser://serial/", "");
                    if (!TextUtils.isEmpty(append)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", append);
                        if (!TextUtils.isEmpty(mTitleTv.getText())) {
                            bundle.putString("pageFrom", "活动专题_" + title);
                        }
                        IntentUtils.startActivity(PullScreenWebViewActivity1.this, CarSerialActivity.class, bundle);
                    }

                    return true;
                }
                // Any other non-http scheme goes to AppUriJumpUtils, and its result tells the
                // WebView whether it was handled.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    Log.d("前端交互", " 协议----->");
                    if (url.contains("pcautobrowser://readarticle")) {
                        forwardActivity(PullScreenWebViewActivity1.this, DalbeliaMainTabActivity.class);
                        return true;
                    }

                    return AppUriJumpUtils.dispatchByUrl(PullScreenWebViewActivity1.this, mWebView, url, 0);
                } else {
                    Log.d("前端交互", "shouldOverrideUrlLoading: --->.startsWith http");
                    // A URL equal to the last started one is sent to AppUriJumpUtils with the app
                    // marker added: ?FromPCapp=... when it has no query, &FromPCapp=... otherwise.
                    // Two address patterns are passed on unchanged.
                    if (url.equals(startUrl)) {
                        isRedirected(webView);
                        if (!url.contains("?")) {
                            return AppUriJumpUtils.dispatchByUrl(PullScreenWebViewActivity1.this, mWebView, url + "?FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName, 0);
                        }
                        if (url.contains("duiba.com.cn/autoLogin/autologin") || url.contains("https://convergenceplatform")) {
                            return AppUriJumpUtils.dispatchByUrl(PullScreenWebViewActivity1.this, mWebView, url, 0);
                        } else {
                            return AppUriJumpUtils.dispatchByUrl(PullScreenWebViewActivity1.this, mWebView, url + "&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName, 0);
                        }
                    } else {
                        return super.shouldOverrideUrlLoading(webView, url);
                    }
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Runs on a WebView background thread, and mReffer is written from here. The local
                // proxy is asked first, then the Sonic session, then the base client.
                Map<String, String> headers = request.getRequestHeaders();
                if (headers.containsKey("Referer")) {
                    mReffer = headers.get("Referer");
                }

                WebResourceResponse localResponse = WebViewInterceptRequestProxy.INSTANCE.getWebResourceResponse(request.getUrl().toString(), PullScreenWebViewActivity1.this.mWebView);
                if (localResponse != null) {
                    return localResponse;
                } else {
                    if (sonicSession != null && sonicSession.getSessionClient() != null) {
                        return shouldInterceptRequest(view, request.getUrl().toString());
                    } else {
                        return super.shouldInterceptRequest(view, request);
                    }
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Sonic's resource is cast to WebResourceResponse; null lets the WebView load the
                // request normally.
                if (sonicSession != null && sonicSession.getSessionClient() != null) {
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                } else {
                    return null;
                }

            }

            @SuppressLint("LongLogTag")
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                // about:blank is stopped and skips the base client, so no loading overlay is shown
                // for it.
                if (url != null && url.contains("about:blank")) {
                    mWebView.stopLoading();
                    Log.d("前端交互", "onPageStarted: ----> not load blank " + url);
                    return;
                }
                super.onPageStarted(view, url, bitmap);
                Log.d("前端交互", "onPageStarted: ----> " + url);
                isError = false;
                try {
                    if (!TextUtils.isEmpty(url)) {
                        startUrl = url;
                        // showLoading=1 hides the overlay for this load; any other value, no
                        // parameter or a parse error shows loading.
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

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // The Sonic client is told the page finished.
                if (sonicSession != null) {
                    sonicSession.getSessionClient().pageFinish(url);
                }
                try {
                    // Local pages report readiness through finishPageCallback; the result "true"
                    // cancels the reload to the real address.
                    if (useLocalWebServer) {
                        mWebView.evaluateJavascript("window.PCJSKit.finishPageCallback()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Log.d("我的秒开-", "我的秒开-onReceiveValue: -----> value:" + value);
                                if (!TextUtils.isEmpty(value) && "true".equals(value)) {
                                    removeReLoad();
                                }
                            }
                        });
                    }
                } catch (Exception e) {

                }

                // After an error the WebView stays hidden and the error view stays.
                if (!isError) {
                    mWebView.setVisibility(View.VISIBLE);
                    customException.setVisible(false, false);
                }
                // The page HTML is sent to showSource on both bridge names and then once more as
                // the full document. showSource parses share metadata and sets isShare.
                String javascript = "javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');";
                String javascript2 = "javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');";
                JSHookAop.loadUrl(webView, javascript);
                webView.loadUrl(javascript2);

                String js1 = "javascript:window.PCJSKit.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');";
                String js2 = "javascript:window.PCJSKit.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');";
                JSHookAop.loadUrl(webView, js1);
                webView.loadUrl(js2);

                String jsStr = "javascript:window.PCJSKit.showSource(document.documentElement.outerHTML)";
                JSHookAop.loadUrl(webView, jsStr);
                webView.loadUrl(jsStr);

                // The share icon becomes tappable only after a page has finished.
                mShareImageView.setClickable(true);
                if (webView.canGoBack()) {
                    mTitleImageView.setVisibility(View.VISIBLE);
                } else {
                    mTitleImageView.setVisibility(View.GONE);
                }
                // Only the first finish is kept for the load-time metric.
                if (loadingFinishedTime == 0) {
                    loadingFinishedTime = System.currentTimeMillis();
                }
            }

            //资源加载
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // The title is read again on every resource load, so the titles follow it during
                // loading.
                title = mWebView.getTitle();

                if (TextUtils.equals(title, "dalbelia-h5")) {
                    title = "";
                }

                if (center_tv != null && !TextUtils.isEmpty(title)) {
                    center_tv.setText(title);
                }

                if (tv_title_white != null && !TextUtils.isEmpty(title)) {
                    tv_title_white.setText(title);
                }

                //用于反馈论坛的显示
                if (!mUrl.contains(Urls.FEEDBACK_FORUM_URL) && title != null && !"".equals(title) && !mWebView.getUrl().contains(title)) {
                    // mTitleTv is set only when the title is not part of the current URL, so a
                    // title that is still the address is skipped.
                    mTitleTv.setText(title);
                    //标题超长设置省略号
                    mTitleTv.setEllipsize(TextUtils.TruncateAt.END);
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Errors are logged whether error or request is null.
                if (error == null && request == null) {
                    LogUtilKt.log("error 为空");
                } else {
                    if (error != null) {
                        LogUtilKt.log("onReceivedError ErrorCode=" + error.getErrorCode() + "  Description=" + error.getDescription());
                    }
                    if (request != null) {
                        LogUtilKt.log("onReceivedError requestUrl=" + request.getUrl());

                    }

                }

                // A host lookup error (-2, WebViewClient.ERROR_HOST_LOOKUP) on mUrl itself hides
                // the page and shows the network error.
                if (request != null && request.getUrl() != null && mUrl != null && mUrl.equals(request.getUrl().toString())) {
                    if (error != null && error.getErrorCode() == -2) {
                        mWebView.setVisibility(View.INVISIBLE);
                        isError = true;
                        customException.setNetworkException();
                        customException.setVisible(false, true);
                    }
                } else {
                    // Local pages never show an error view for other failures; remote pages show
                    // it only when the device is offline.
                    if (useLocalWebServer) {
                        Log.d("LocalH5Helper", "SupportLocalService not show error mUrl " + mUrl);
                    } else {
                        boolean netWorkConnect;
                        try {
                            netWorkConnect = NetworkUtils.isNetworkAvailable(PullScreenWebViewActivity1.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                            netWorkConnect = false;
                        }
                        if (!netWorkConnect) {
                            mWebView.setVisibility(View.INVISIBLE);
                            isError = true;
                            customException.setNetworkException();
                            customException.setVisible(false, true);
                        }
                    }
                }
                // Every error with details is tracked with the page name of mUrlStr, and timeouts
                // get their own reason text.
                if (null != error) {
                    try {
                        JSONObject joData = new JSONObject();
                        joData.put("dalbelia_is_online", !useLocalWebServer);
                        String pageName = LocalH5Helper.getLocalH5PageName(mUrlStr);
                        joData.put("dalbelia_page_name", pageName);
                        joData.put("dalbelia_is_success", false);
                        joData.put("dalbelia_fail_reason", error.getErrorCode() == WebViewClient.ERROR_TIMEOUT ? "页面加载超时" : "页面加载失败");
                        joData.put("dalbelia_fail_detail", "code " + error.getErrorCode() + " description " + error.getDescription());
                        DogCat.INSTANCE.track("DalbeLiaPageSecondLoadingCount", joData);
                    } catch (Exception e) {
                        Log.e("PullScreenWebView1", "Exception happens when track loading time");
                    }
                }
            }
        };


        // The chrome client was built in initWebView and is installed here.
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mLocationWebChromeClient);
        mWebView.setOnLongClickListener(v -> {
            // A null hit test leaves the press to the WebView.
            WebView.HitTestResult result = mWebView.getHitTestResult();
            if (null == result) {
                return false;
            }

            // Image hits open the save sheet and return false. Unknown, link and edit hits return
            // true, which consumes the press; other types return false.
            int type = result.getType();
            switch (type) {
                case WebView.HitTestResult.UNKNOWN_TYPE:
                    return true;
                case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                case WebView.HitTestResult.IMAGE_TYPE:
                    // 获取图片的路径
                    saveUrl = result.getExtra();
                    if (!isFinishing()) {
                        bottomSheetDialog.show();
                    }
                    return false;
                case WebView.HitTestResult.SRC_ANCHOR_TYPE:
                case WebView.HitTestResult.EDIT_TEXT_TYPE:
                    return true;
                case WebView.HitTestResult.PHONE_TYPE:
                case WebView.HitTestResult.GEO_TYPE:
                case WebView.HitTestResult.EMAIL_TYPE:
                default:

                    break;
            }
            return false;
        });
        // Two instances under two names, so pages using either local_obj or PCJSKit reach the same
        // methods.
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(this), "local_obj");
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(this), "PCJSKit");


        // small_video_obj answers smallVideoItemClick. The list is parsed from JSON, and the entry
        // at index opens the video detail screen with the whole list.
        mWebView.addJavascriptInterface(new DealerWebJsInterface() {
            @Override
            @JavascriptInterface
            public void smallVideoItemClick(String type) {
                try {
                    ArrayList<LittleMineVideoInfo.VideoListBean> videoList = JsonUtil.fromJson(
                            type, new TypeToken<ArrayList<LittleMineVideoInfo.VideoListBean>>() {
                            }.getType());
                    LittleMineVideoInfo.VideoListBean bean = videoList.get(index);
                    if (bean != null) {
                        PocketLinkUtils.appToRecorderOtherVideoDetailActivity(PullScreenWebViewActivity1.this, index, bean.getRealAccountId(), String.valueOf(bean.getAccountType()), videoList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "small_video_obj");

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Removes an interface name that older WebView versions added by default.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        intent = getIntent();
        // loadUrlTime is stored in the activity's intent, and that intent is given to the sonic
        // bridge.
        intent.putExtra("loadUrlTime", System.currentTimeMillis());
        mWebView.addJavascriptInterface(new SonicJavaScriptInterface(sonicSessionClient, intent), "sonic");
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // Password and form data saving are switched off for this WebView.
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handled in order: request 1120 for a pending Weibo share, then location results for the
        // city chooser, then storage results by request code.
        Log.i("cww", "permissions==" + permissions.length);
        // The 1120 branch only handles results while a Weibo share is pending. The flag is cleared
        // before the permission check, so a denial also ends the pending share. The early return
        // keeps this result out of the location and storage branches below.
        if (1120 == requestCode) {
            if (shareWebViewLayout != null && shareWebViewLayout.isShareWebo) {
                shareWebViewLayout.isShareWebo = false;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && shareWebViewLayout.contentMessage != null && shareWebViewLayout.shareListener != null && shareWebViewLayout.getMfSnsShare() != null) {
                    shareWebViewLayout.getMfSnsShare().hasPermissionShareWeibo(PullScreenWebViewActivity1.this, shareWebViewLayout.contentMessage, shareWebViewLayout.shareListener);
                }
                return;
            }
        }
        // A two-permission request is forwarded when the first entry is coarse location and it was
        // granted. The second entry's result is not checked here.
        if (permissions.length == 2 && permissions[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (cityChooseFragment != null) {
                cityChooseFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } else if (permissions.length == 1 && permissions[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (cityChooseFragment != null) {
                cityChooseFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }

        }else if (permissions.length == 1 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                String url = "javascript: setSharePic()";
                LogUtilKt.log("FFB-->", url);
                // The analytics hook is given the script URL before the page runs it.
                JSHookAop.loadUrl(mWebView, url);
                mWebView.loadUrl(url);
            } else if (requestCode == 3) {
                try {
                    // Code 3 takes only the cardUrl query parameter from permissionShareUrl. Parse
                    // failures are printed and the card is not opened.
                    Map<String, String> params = URLUtils.getParams(permissionShareUrl);
                    if (params != null && params.containsKey("cardUrl") && !TextUtils.isEmpty(params.get("cardUrl"))) {
                        gotoShareCard(params.get("cardUrl"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode==4){
                if (!TextUtils.isEmpty(permissionShareUrl)){
                    // Code 4 uses permissionShareUrl itself as the card path. It is posted so that
                    // it runs on a later pass of the main loop rather than inside the permission
                    // callback.
                    mHandlerWebShareCard.post(() -> {
                        gotoShareCard(permissionShareUrl);
                    });
                }
            } else if (requestCode==5){
                shareType = "all";
                String url = "javascript: setPageSharePic()";
                LogUtilKt.log("FFB-->", url);
                JSHookAop.loadUrl(mWebView, url);
                mWebView.loadUrl(url);
            } else if (requestCode==6){
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                // The picked image comes back to onActivityResult under request code 111.
                startActivityForResult(Intent.createChooser(i, "选择图片"), 111);
            }
        } else if (permissions.length == 1 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            //无权限上传文件
            if (requestCode==6){
                // A WebView file chooser callback must be answered once, even with null, or the
                // page's file input stays blocked. It is cleared so it is not answered twice.
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
        }
    }

    /**
     * 弹出分享弹层
     */
    protected void openShareLayoutUp() {
        // Marking the layer open makes gotoShareCard return early until it is closed again.
        shareWebViewLayout.setOpenShare(true);
        // The layer slides up without the flag animation, and the backdrop is shown after it.
        shareWebViewLayout.animationUp(false);
        // 显示背景
        ll_share_layout_src.setVisibility(View.VISIBLE);
    }

    @Override
    public void openShare(String cardUrl, Bitmap bitmap, boolean isSaveInSystem) {
        // shareWeibo rebuilds content first. The card address and save flag are stored, then the
        // layer gets content and listener1.
        shareWeibo("", "", "");
        this.cardUrl = cardUrl;
        this.isSaveInSystem = isSaveInSystem;
        // The success and failure callbacks here do nothing.
        openShareLayout(content, new ShareUtils.Callback() {
            @Override
            public void onSucceed() {

            }

            @Override
            public void onFailed() {

            }
        }, listener1);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first leaves full-screen video, then steps back in web history, and only then
            // finishes. Returning true consumes the key in all three cases.
            if (mLocationWebChromeClient.isFullScreen()) {//全屏状态
                mLocationWebChromeClient.onHideCustomView();
            } else {//非全屏状态
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Starts the target screen and closes this one. The transition override comes after finish so
     * it applies to this exit.
     */
    private void forwardActivity(Context context, Class<?> cls) {
        if (null == context || null == cls) {
            return;
        }
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
        finish();
        overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
    }


    /**
     * The permission prompt can appear only on the first call. The flag is cleared even when no
     * dialog is shown, so later calls never prompt.
     */
    private void showFloatWindowDialog() {
        if (mIsFirst) {
            if (mShowFloatWindow && !FloatWindowPermissionUtil.hasPermission(this)) {
                showFloatDialog();

            }
        }
        mIsFirst = false;
    }

    private void playerResume() {
        // Permission is checked when the 200 ms delay ends, not when the task is posted.
        handler.postDelayed(() -> {
            if (mShowFloatWindow && FloatWindowPermissionUtil.hasPermission(this)) {
                LiveFloatViewManager.getInstance().show();
            }

        }, 200);
    }

    private void playerPause() {
        // Hides the float window only when it is enabled and permission exists.
        Log.i("PullScreenWebView1", "FloatWindowPermissionUtil.hasPermission(this) : " + FloatWindowPermissionUtil.hasPermission(this));
        if (mShowFloatWindow && FloatWindowPermissionUtil.hasPermission(this)) {
            Log.i("PullScreenWebView1", "FloatWindowPermissionUtil.hasPermission(this) :  hide");
            LiveFloatViewManager.getInstance().hide();

        }
    }


    /**
     * 确认弹框
     */
    private void showFloatDialog() {
        // Not cancellable; only the positive button opens the settings request, and the result
        // returns under request 100.
        new BaseAlertDialog(this)
                .title("开启悬浮小窗播放功能")
                .cancelable(false)
                .content("需要您在系统设置中手动开启系统权限后才能使用小窗播放功能")
                .positiveButton("开启", (dialog, which) -> {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    // Request code 100 identifies this settings request in the activity result.
                    FloatWindowPermissionUtil.request(this, 100);

                })
                .negativeButton("暂不开启", (dialog, which) -> {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .show();

    }

    private void showFloatWindow(boolean isBack) {
        // Nothing plays unless the window is enabled and both room id and play URL are non-empty.
        // Show type and back type are set before play so the player uses them.
        if (mShowFloatWindow && !TextUtils.isEmpty(mFloatWindowRoomId) && !TextUtils.isEmpty(mFloatWindowPlayUrl)) {
            LiveFloatViewManager.getInstance().setShowType(mFloatWindowType);
            LiveFloatViewManager.getInstance().setBackNewType(mFloatWindowBackNewType);
            if (isBack) {
                // On return from the settings screen, the activity-result variant of the
                // permission check is used.
                if (FloatWindowPermissionUtil.hasPermissionOnActivityResult(this)) {
                    LiveFloatViewManager.getInstance().play(mFloatWindowRoomId, mFloatWindowPlayUrl);
                }
            } else {
                if (FloatWindowPermissionUtil.hasPermission(this)) {
                    LiveFloatViewManager.getInstance().play(mFloatWindowRoomId, mFloatWindowPlayUrl);
                }
            }
        }
    }

    private void chooseCity() {
        // The existing drawer is reused unless its fragment was removed. Otherwise a new fragment
        // is attached and the drawer opens after 100 ms.
        if (slidingLayerManager != null && !slidingLayerManager.isFragmentRemoved(cityChooseFragment)) {
            slidingLayerManager.openLayer();
        } else {
            initCityChooseListView();
            slidingLayerManager.openLayerDelayed(100);
        }
    }

    private void initCityChooseListView() {
        // The key argument tells the fragment which city list to use.
        Bundle bundle = new Bundle();
        bundle.putString("key", "information_ctiy");
        cityChooseFragment = new CityChooseFragment();
        cityChooseFragment.setArguments(bundle);
        // The drawer is 70% of the screen width. For example, 1080 px gives 756 px.
        slidingLayerManager.setSlidingView(cityChooseFragment, getSupportFragmentManager(), (int) (0.7 * Env.screenWidth));
    }

    /**
     * This is sticky, so a CityEvent posted before registration is still delivered. The name is
     * read from LocationHelper, not from the event.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CityEvent cityEvent) {//更新城市名称
        if (cityTv != null)
            cityTv.setText(LocationHelper.getSelectedCityName());
    }

    /**
     * Shared by the IP follow and the author follow when account validation is required.
     */
    private static final int ADD_CONCERNED_IP_REQUEST = 112;
    private void initSensorPageViewTrack() {
        // Substring tests run in order and the first match wins. Other URLs leave mEventName
        // empty, and then no page view is tracked.
        if (mUrl.contains("person-list")) {
            mEventName = "DalbeLiaPeopleAggregatePageView";
            mPageName = "人物聚合页浏览";
        } else if (mUrl.contains("special-topic-union")) {
            mEventName = "DalbeLiaTopicAggregatePageView";
            mPageName = "专题聚合页浏览";
        } else if (mUrl.contains("ex-aggregation")) {
            mEventName = "DalbeLiaNewsFlashAggregatePageView";
            mPageName = "快讯聚合页浏览";
        }
        if (!TextUtils.isEmpty(mEventName)) {
            DogCat.INSTANCE.pageAppear(mEventName, mPageName, true);
        }
    }

    private void trackSensorPageViewEnd() {
        try {
            JSONObject startJsonData = new JSONObject();
            startJsonData.put("dalbelia_platform_type", "Android");   //平台类型
            // dalbelia_source is only added for ex-aggregation URLs, and alertstitle is tested
            // before alertinfo.
            if (mUrl.contains("ex-aggregation")) {
                if (mUrl.contains("alertstitle")) {
                    startJsonData.put("dalbelia_source", "首页快讯文字标题");
                } else if (mUrl.contains("alertinfo")) {
                    startJsonData.put("dalbelia_source", "首页信息流快讯");
                }
            }
            if (!TextUtils.isEmpty(mEventName)) {
                DogCat.INSTANCE.pageDisAppear(mEventName, mPageName, true, startJsonData);
            }
        } catch (Exception e) {
            Log.d("PullScreenWeb1", e.toString());
        }
    }
    /**
     * @param act (focus 关注 unfocus 取消关注）
     */
    private void addConcernedIP(Context context, String ipId, String act) {
        // Checks run in order: network, then login, then account binding. Only when all pass is
        // the follow request sent. The login and validation paths send nothing.
        boolean isNetworkAvailable = NetworkUtil.getInstance().isNetworkAvailable();
        if (!isNetworkAvailable) {
            ToastUtils.showShortToast(context,
                    getString(com.pc.livelibrary.R.string.network_unavailable));
            return;
        }
        if (!AccountUtils.isLogin()) {
            IntentUtils.startLoginActivity(context, LoginActivity.class, new Bundle());
        } else {
            if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(context)) {
                startActivityForResult(new Intent(context, PostValidateActivity.class), ADD_CONCERNED_IP_REQUEST);
            } else {

                // The callback parameter is sent empty; ipId becomes columnId and act is focus or
                // unfocus.
                String url = UrlBuilder.url(Urls.FOLLOW_IP)
                        .param("columnId", ipId)
                        .param("act", act)
                        .param("callback", "")
                        .param("accountId", AccountUtils.getLoginAccount(context).getUserId())
                        .build();
                // The session id is read again for the Cookie header.
                String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
                Map<String, String> headers = new HashMap<>();
                // The session goes in a Cookie header, not in the URL.
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                PCHttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                    @Override
                    public void onFailure(int statusCode, Exception error) {
                        ToastUtils.show(context, "关注失败", 1000);
                    }

                    @Override
                    public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                        // An empty response is ignored without any message. A non-zero code shows
                        // the server's message. Only "focus" and "unfocus" update the page.
                        if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                            try {
                                JSONObject jsonObject = new JSONObject(pcResponse.getResponse());
                                int code = jsonObject.optInt("code");
                                String message = jsonObject.optString("message");
                                if (code == 0) {
                                    if ("focus".equals(act)) {
                                        String url = "javascript:focusIp()";
                                        JSHookAop.loadUrl(mWebView, url);
                                        mWebView.loadUrl(url);

                                        ExpertFollowEventBusUtils.eventBusForColumnFollowState(ipId, true);

                                    } else if ("unfocus".equals(act)) {
                                        String url = "javascript:unFocusIp()";
                                        JSHookAop.loadUrl(mWebView, url);
                                        mWebView.loadUrl(url);
                                        ExpertFollowEventBusUtils.eventBusForColumnFollowState(ipId, false);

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
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        return null;
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, null);

            }

        }


    }

    /**
     * @param act (合作资讯作者 add添加 delete取消)
     */
    private void addConcernedZixunAuthor(Context context, int authorId, String act) {
        boolean isNetworkAvailable = NetworkUtil.getInstance().isNetworkAvailable();
        if (!isNetworkAvailable) {
            ToastUtils.showShortToast(context,
                    getString(com.pc.livelibrary.R.string.network_unavailable));
            return;
        }
        // Same order of checks as addConcernedIP. Validation reuses request code 112.
        if (!AccountUtils.isLogin()) {
            IntentUtils.startLoginActivity(context, LoginActivity.class, new Bundle());
        } else {
            if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(context)) {
                startActivityForResult(new Intent(context, PostValidateActivity.class), ADD_CONCERNED_IP_REQUEST);
            } else {

                // The author id becomes friendId; act is "add" or "delete".
                String url = UrlBuilder.url(Urls.FOLLOW_ZX_AUTHOR)
                        .param("friendId", authorId)
                        .param("act", act)
                        .param("accountId", AccountUtils.getLoginAccount(context).getUserId())
                        .build();
                String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
                Map<String, String> headers = new HashMap<>();
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                PCHttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                    @Override
                    public void onFailure(int statusCode, Exception error) {
                        ToastUtils.show(context, "关注失败", 1000);
                    }

                    @Override
                    public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                        // On success the follow-state event is posted before the page script runs.
                        // The author id is passed to the script as a quoted string.
                        if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                            try {
                                JSONObject jsonObject = new JSONObject(pcResponse.getResponse());
                                int code = jsonObject.optInt("code");
                                String message = jsonObject.optString("message");
                                if (code == 0) {
                                    if ("add".equals(act)) {
                                        AuthorFollowEventBusUtils.eventBusForAuthorFollowState(authorId + "", true);

                                        String url = "javascript:focusAuthor('" + authorId + "')";
                                        JSHookAop.loadUrl(mWebView, url);
                                        mWebView.loadUrl(url);

                                    } else if ("delete".equals(act)) {
                                        AuthorFollowEventBusUtils.eventBusForAuthorFollowState(authorId + "", false);

                                        String url = "javascript:unFocusAuthor('" + authorId + "')";
                                        JSHookAop.loadUrl(mWebView, url);
                                        mWebView.loadUrl(url);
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
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        return null;
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, null);

            }

        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowAuthorEvent followAuthorEvent) {//关注合作资讯作者
        // Keeps the page's follow button in step with follow changes posted from other screens.
        if (followAuthorEvent != null) {
            try {
                String mFunc;
                if (followAuthorEvent.isFollow()) {
                    mFunc = "focusAuthor";
                } else {
                    mFunc = "unFocusAuthor";
                }
                String url = "javascript:" + mFunc + "('" + followAuthorEvent.getAuthorId() + "')";
                JSHookAop.loadUrl(mWebView, url);
                mWebView.loadUrl(url);
            } catch (Exception e) {
                Log.e("PullScreenWebView1", e.toString());
            }
        }
    }

    private void gotoShareCard(String path) {
        LogUtilKt.log("FFB-->","gotoShareCard");
        // The 1000 ms debounce only applies when path is empty. Since lastClickTime starts at 0,
        // the first call is never debounced.
        if (TextUtils.isEmpty(path)&&System.currentTimeMillis()-lastClickTime<1000) {
            return;
        }
        // An already open share layer blocks a second open.
        if (shareWebViewLayout!=null && shareWebViewLayout.isOpenShare()) {
            return;
        }
        // Without network only a toast is shown and the layer stays closed.
        if (shareWebViewLayout != null) {
            if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                ToastUtils.show("未找到网络连接！", Toast.LENGTH_SHORT);
                return;
            }
            ll_share_layout.setVisibility(View.VISIBLE);
            shareWebViewLayout.setVisibility(View.VISIBLE);
            shareWebViewLayout.setShareType(0);
            shareWebViewLayout.setBase64SharePic(path);
            shareWeibo("", "", "");
            shareWebViewLayout.setShareListener(listenerCard);
            shareWebViewLayout.setContentMessage(content);
            openShareLayoutUp();
            shareWebViewLayout.setBackground();
            shareWebViewLayout.isShowTip(false);
        }

        // The click time is recorded even when there is no share layout.
        lastClickTime = System.currentTimeMillis();
        // 图片就绪后补做卡片
        if (makeCardLater&&!TextUtils.isEmpty(path)) {
            if (shareWebViewLayout!=null) {
                shareWebViewLayout.makeCard();
            }
            makeCardLater = false;
        }
    }


    private void initParams() {
        // get webview display url
        Bundle extras = getIntent().getExtras();
        // Each extra is read once here. mUrl may be replaced afterwards by the ad URL, two host
        // rewrites and the push payload.
        Intent intent = getIntent();

        mofangId = intent.getStringExtra("notification");
        // type defaults to 0 and only_real to false.
        type = intent.getIntExtra("type", 0);
        onlyReal = intent.getBooleanExtra("only_real", false);

        if (null != extras) {
            mUrl = extras.getString("url");
            // An extra of 1, or hiddenShareBtn=1 in the url, hides the share buttons.
            hiddenShareBtn = extras.getInt("hiddenShareBtn");
            if (hiddenShareBtn != 1) {
                if (!TextUtils.isEmpty(mUrl) && mUrl.contains("hiddenShareBtn=1")) {
                    hiddenShareBtn = 1;
                }
            }
            isIMLogin = extras.getBoolean("imLogin");
            isFengtuan = extras.getBoolean("isFengtuan");
            mShowFloatWindow = extras.getBoolean("show_float_window");
            mFloatWindowBackNewType = extras.getBoolean("back_new_live");
            mFloatWindowPlayUrl = extras.getString("float_window_play_url");
            mFloatWindowRoomId = extras.getString("float_window_room_id");
            mFloatWindowType = extras.getInt("float_window_type");
            // Read as a Serializable or Parcelable extra; null when absent.
            adParam = (PullScreenWebView.PullScreenParam) extras.get("adParam");
            isTransparentTop = extras.getBoolean("isTransparentTop");
            isSlide = extras.getBoolean("isSlide");
            isIpChannel = extras.getBoolean("isIpChannel");
            source = extras.getString("dalbelia_source");

        }

        if (!TextUtils.isEmpty(mofangId)) {
            Mofang.onNotificationClick(this, mofangId);
        }
        imageUrl = "";
        // The ad URL wins over the url extra and enables sharing. Otherwise url is read again with
        // "" as default, so a missing url becomes "" and onCreate finishes.
        if (adParam != null && !TextUtils.isEmpty(adParam.getAdUrl())) {
            mUrl = adParam.getAdUrl();
            isShare = true;
        } else {
            isShare = false;
            if (null != extras)
                mUrl = extras.getString("url", "");
        }

        // Addresses on one host are moved to https on another host and path.
        if (mUrl != null && mUrl.startsWith("http://expert.news-portal.example/")) {
            mUrl = mUrl.replace("http://expert.news-portal.example/", "https://m.news-portal.example/appexpert/");
        }

        //H5意见反馈跳转到新的意见反馈页面
        if (mUrl != null && !TextUtils.isEmpty(mUrl) && mUrl.contains("feedback.news-portal.example/suggest/main.do")) {
            // The feedback page is moved to https and a new path.
            mUrl = mUrl
                    .replace("http://", "https://")
                    .replace("feedback.news-portal.example/suggest/main.do", "m.news-portal.example/feedback/app/suggest/main.do");
        }
        // The handler is created on the creating thread, so onChange runs there.
        screenObserver = new ScreenObserver(new Handler());
        screenObserver.startObserver();

        // The IM login runs only when requested and not already done; Env.isIMlogin records the
        // outcome for the whole app.
        if (isIMLogin) {
            if (!Env.isIMlogin) {
                TCUserMgr.checkLogin(getApplicationContext(), new TCUserMgr.IMLoginListener() {
                    @Override
                    public void onIMLoginSuccess() {
                        Env.isIMlogin = true;
                        Log.i("IMLogin", "IMLoginSuccess");
                    }

                    @Override
                    public void onIMLoginFail(int errCode, String errMsg) {
                        Env.isIMlogin = false;
                        Log.i("IMLogin", "IMLoginfail");
                    }
                });
            }
        }

        // 处理推送消息意图
        handlePushIntent();
    }

    /**
     * Returns the dalbelia_source extra as read in initParams, which may be null.
     */
    public String getDalbeliaSource() {
        return source;
    }

    private void trackContentShare(String shareName) {
        // ex-aggregation pages track code 9 for the top-right share or 10 for a single item, with
        // the content id taken from urlActivity's id. Other pages are tracked only after the page
        // reported an exposure event.
        if (!TextUtils.isEmpty(mUrl)) {
            if (mUrl.contains("#/ex-aggregation")) {
                String contentID = "";
                if (!TextUtils.isEmpty(urlActivity)) {
                    Map<String, String> stringStringMap = URLUtils.getParams(urlActivity);
                    if (stringStringMap.containsKey("id")) {
                        contentID = stringStringMap.get("id");
                    }
                }
                if (isTopRightShare) {
                    SensorsHelper.INSTANCE.postContentShare(contentID, 9, "快讯页-右上角分享", shareName);
                } else {
                    SensorsHelper.INSTANCE.postContentShare(contentID, 10, "快讯页-单条快讯", shareName);
                }
            } else if (!TextUtils.isEmpty(event)) {
                // The page name sent is the one the page reported, not getDalbeliaPageName.
                SensorsHelper.INSTANCE.postContentShare2("", dalbeliaContentType, pageName, shareName);
            }
        }
    }

    public String getDalbeliaPageName() {
        // Without mUrl the fixed fallback name is returned. Otherwise the name is worked out once
        // and kept in pageName, which setPageExposureParams may also set.
        if (!TextUtils.isEmpty(mUrl)) {

            if (TextUtils.isEmpty(pageName)) {
                if (mUrl.contains("#/ex-aggregation")) {
                    pageName = "资讯-快讯集合页";
                }
                if (mUrl.contains("mrobot.news-portal.example/xsp/s/auto/info/nocache/ipChannel/cmsIPChannel.xsp")) {
                    pageName = "资讯-栏目详情页";
                }
                if (mUrl.contains("#/person-list")) {
                    pageName = "资讯-极智人物列表页";
                }
                if (mUrl.contains("#/person-home-page")) {
                    pageName = "资讯-极智人物详情页";
                }
                // Later matches overwrite earlier ones: a URL with both #/ex-aggregation and
                // #/special-topic gets the special topic name.
                if (mUrl.contains("#/special-topic") || mUrl.contains("qs.news-portal.example/online/")) {
                    pageName = "资讯-快速专题详情页";
                }
            }
            return pageName;
        } else {
            return "其它";
        }
    }

    private void quickNewsBrowsed() {
        // Local pages use mRealUrl, so the id comes from the remote address.
        String url = mUrlStr;
        if (useLocalWebServer) {
            url = mRealUrl;
        }

        // Only the ex-aggregation page of the app H5 project with a non-empty id is reported.
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("auto-c/front-end-projects/app-h5/index.html#/ex-aggregation")) {
                Map<String, String> params = URLUtils.getParams(url);
                if (params != null) {
                    if (params.containsKey("id")) {
                        String idVal = params.get("id");
                        if (!TextUtils.isEmpty(idVal)) {
                            sendQuickNewsBrowsed(idVal);
                        }
                    }
                }
            }
        }

    }

    private void sendQuickNewsBrowsed(final String idVal) {
        // The distinct id falls back to the anonymous id when empty.
        String url = Urls.QUICK_NEWS_BROWSED;
        String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
        if (TextUtils.isEmpty(distinctId)) {
            distinctId = SensorsDataAPI.sharedInstance().getAnonymousId();
        }

        LogUtilKt.log("快讯已读屏蔽接口url = " + url + "   distinctId=" + distinctId + "&id=" + idVal);

        QuickNewsBrowsedBean bean = new QuickNewsBrowsedBean();
        bean.setDistinctId(distinctId);
        bean.setId(idVal);
        String toJson = JsonUtil.toJson(bean);
        // The bean is posted as JSON; both outcomes are only logged.
        PCHttpManager.getInstance().asyncRequestWithContent("application/json; charset=utf-8", toJson, url, null, null,
                null, new HttpManager.RequestCallBack() {
                    @Override
                    public void onReceiveFailure(Exception e) {
                        if (e != null)
                            LogUtilKt.log("快讯已读屏蔽接口请求失败msg =  " + e.getMessage());
                    }

                    @Override
                    public void onReceiveResponse(HttpManager.PCResponse pcResponse) {
                        if (pcResponse != null) {
                            LogUtilKt.log("快讯已读屏蔽接口请求成功 response= " + pcResponse);
                        }
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareEvent event) {
        //分享后返回使用
        if (event != null) {
            // Share events without a platform name are ignored.
            if (!TextUtils.isEmpty(event.name)) {
                trackContentShare(event.name);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MakCaredEvent event) {
        // Asks the page for the card picture: setSharePic on IP channel pages, setPageSharePic
        // elsewhere.
        if (event != null && mWebView != null) {
            if (isIpChannel) {
                JSHookAop.loadUrl(mWebView,"javascript: setSharePic()");
                mWebView.loadUrl("javascript: setSharePic()");
            }else{
                JSHookAop.loadUrl(mWebView,"javascript: setPageSharePic()");
                mWebView.loadUrl("javascript: setPageSharePic()");
            }
        }

    }

    /***------------------------------------快讯框架分享-----------------------------------------***/

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The WebView's history goes into the saved state and is restored when the WebView exists.
        super.onSaveInstanceState(outState);
        if (mWebView != null) {
            mWebView.saveState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (mWebView != null) {
            mWebView.restoreState(savedInstanceState);
        }
    }



    final class InJavaScriptLocalObj extends AutoWebViewJsInterface {

        public InJavaScriptLocalObj(Context mContext) {
            super(mContext);
        }

        @JavascriptInterface
        public void setPageExposureParams(String params) {
            try {
                Log.d("PullScreenWebView1", "setPageExposureParams .... data = " + params);
                JSONObject jo = new JSONObject(params);
                PullScreenWebViewActivity1.this.event = jo.optString("event");
                // Records whether pageName was empty before this call, so only the first report
                // that brings a page name tracks a DalbeLiaPageView appearance.
                boolean isEmptyBut1 = TextUtils.isEmpty(pageName);
                PullScreenWebViewActivity1.this.pageName = jo.optString("dalbelia_page_name");
                PullScreenWebViewActivity1.this.dalbeliaContentType = jo.optString("dalbelia_content_type");
                if (TextUtils.equals("DalbeLiaPageView", PullScreenWebViewActivity1.this.event) && isEmptyBut1) {
                    if (!TextUtils.isEmpty(pageName)) {
                        try {
                            DogCat.INSTANCE.pageAppearInMillisByPageName("DalbeLiaPageView", "PullScreenWebViewActivity_" + pageName, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void carModelPageFinsh() {
            // Called by pages that finish loading on their own; it cancels the reload to the real
            // address.
            Log.d("秒开计时-", "1-carModelPageFinsh:---->  ");
            // 调用加载完成方法
            removeReLoad();
        }

        /**
         * 获取顶部栏高度
         */
        @JavascriptInterface
        public int getNavigationBarHeight() {

            Log.d("JS交互", "Env.statusBarHeight: " + Env.statusBarHeight);
            Log.d("JS交互", "top_contain1_transparent  : " + top_contain1_transparent.getHeight());
            Log.d("JS交互", "px2dp  : " + DisplayUtils.px2dp(Env.statusBarHeight + top_contain1_transparent.getHeight()));
            // Pixels are turned into dp by dividing by density and rounding. For example, a 72 px
            // status bar plus a 168 px bar at density 3 gives 80.
            return Math.round((Env.statusBarHeight + top_contain1_transparent.getHeight())
                    / PullScreenWebViewActivity1.this.getResources().getDisplayMetrics().density);

        }

        @JavascriptInterface
        public void returnShareStr(final String taskUrl){
            LogUtilKt.log("FFB-->调用卡片分享回调", taskUrl);
            // Pending card opens are removed first, so only the latest path opens.
            mHandlerWebShareCard.removeCallbacksAndMessages(null);
            //申请SD卡写入权限
            if (ActivityCompat.checkSelfPermission(PullScreenWebViewActivity1.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                // The path is kept for the permission result, and the open is posted to the
                // handler because this runs on a bridge thread.
                permissionShareUrl = taskUrl;
                Permissions.checkPermissionAndRequest(PullScreenWebViewActivity1.this, 1, new Permissions.OnPermissionHandler() {
                    @Override
                    public void onGranted(List<String> permissions, boolean isAllGranted) {
                        mHandlerWebShareCard.post(()->gotoShareCard(taskUrl));
                    }
                });
            } else {
                mHandlerWebShareCard.post(()->gotoShareCard(taskUrl));
            }
        }

        @JavascriptInterface
        public String userId() {
            // Returns the stored user id for the current account.
            return AccountUtils.getUserId(PullScreenWebViewActivity1.this.getApplicationContext());
        }

        @JavascriptInterface
        public void showSource(String html) {

            // Set before parsing, so sharing is enabled even when parsing fails.
            isShare = true;//显示分享按钮
            try {
                // IP channel pages read the image and url keys, other pages imgUrl and link; title
                // and desc are shared by both.
                MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(html);
                if (isIpChannel) {
                    imageUrl = metadata.getString("image", "");
                    urlActivity = metadata.getString("url", "");
                } else {
                    imageUrl = metadata.getString("imgUrl", "");
                    urlActivity = metadata.getString("link", "");
                }
                titleActivity = metadata.getString("title", "");
                contentActivity = metadata.getString("desc", "");


            } catch (Exception e) {
                // Any parse failure clears all four share fields.
                imageUrl = "";
                titleActivity = "";
                urlActivity = "";
                contentActivity = "";
            }

        }

        @Override
        @JavascriptInterface
        public void popBack() {
            // Finishes the activity unless it is already finishing.
            if (!isFinishing()) {
                finish();
            }
        }

        @JavascriptInterface
        public void transDomainAction(boolean isNeedReload, String currentDomain) {
            // The flag is applied by onResume; a non-empty domain is passed to the WebView's
            // cookie sync.
            PullScreenWebViewActivity1.this.isNeedReload = isNeedReload;
            if (mWebView != null && !TextUtils.isEmpty(currentDomain)) {
                mWebView.setSyncDomain(currentDomain);
            }
        }

        @JavascriptInterface
        public void sortDistance5Dealers(String json) {
            // The dealer list is parsed from JSON. Without a usable latitude, location access is
            // checked first; a failure of any kind sends the page an empty list.
            try {
                final List<CarSerialDealer> tem = (List<CarSerialDealer>) JsonUtil.fromJson(json, new TypeToken<List<CarSerialDealer>>() {
                }.getType());
                if (tem != null) {
                    if (TextUtils.isEmpty(Env.latitude) || "4.9E-324".equals(Env.latitude)) {

                        // With access already granted, location starts at once; otherwise
                        // Permissions asks, and a denial sends an empty list.
                        if (PermissionUtils.checkAndApplyfPermissionActivity(PullScreenWebViewActivity1.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1013)) {
                            startLocationAndData(tem);
                        } else {
                            Permissions.checkPermissionAndRequest(PullScreenWebViewActivity1.this,
                                    0,
                                    new Permissions.OnPermissionHandler() {
                                        @Override
                                        public void onGranted(List<String> grantedPermissions, boolean isAllGranted) {
                                            //获取权限成功之后的回调
                                            localTem = tem;
                                            if (localTem != null) {
                                                startLocationAndData(localTem);
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> deniedPermissions, boolean isAllDenied) {
                                            //获取权限失败之后的回调
                                            runOnUiThread(() -> {
                                                JSHookAop.loadUrl(mWebView,"javascript:joinJXS([])");
                                                mWebView.loadUrl("javascript:joinJXS([])");
                                            });
                                        }
                                    });

                            return;

                        }


                    } else {
                        resolveData(tem);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

                JSHookAop.loadUrl(mWebView,"javascript:joinJXS([])");
                mWebView.loadUrl("javascript:joinJXS([])");
            }

        }

        private void startLocationAndData(final List<CarSerialDealer> tem) {
            // An IP location lookup is started, then a device location is requested. A valid
            // result updates both Env and LibEnv, and the list is resolved in either case.
            new IpLocationHttpManager().getHttpLocation(false, 3);

            FentaRaLocationService.checkPermissionStartLocation(14, (result) -> {

                if (FentaRaLocationService.checkLocationResult(result)) {
                    LibEnv.latitude = Env.latitude = result.getLatitude() + "";
                    LibEnv.longitude = Env.longitude = result.getLngitude() + "";
                }
                resolveData(tem);

            });
        }

        /**
         * 关注或取消 h5页面回调 消息
         * @param authorId
         * @param followReult
         * @param followType
         */
        @JavascriptInterface
        public void followToApp(String authorId, boolean followReult,int followType) {

            // Types 1 and 2 post the same follow event; other types are ignored.
            if (followType == 1) {
                // 主页
                AuthorFollowEventBusUtils.eventBusForAuthorFollowState(authorId, followReult);
            } else  if (followType == 2) {
                // 列表
                AuthorFollowEventBusUtils.eventBusForAuthorFollowState(authorId, followReult);
            }

        }

        @JavascriptInterface
        public String getDeviceInfo() {
            // For example "platform=Android&systemVersion=33&deviceType=" followed by Build.MODEL.
            return "platform=Android&" + "systemVersion=" + Build.VERSION.SDK_INT + "&"
                    + "deviceType=" + Build.MODEL;
        }

        @JavascriptInterface
        public String getLocalInfo() {
            // Reports the last stored coordinates, which may be empty or stale.
            return "platform=Android&latitude=" + LibEnv.latitude + "&longitude=" + LibEnv.longitude;
        }

        @JavascriptInterface
        public void updateShareInfo(String datas) {
            // Only the exact text "type":"all" with no spaces marks whole-page data. Clearing
            // isTopRightShare labels the next share as a single-item share.
            if (datas.contains("\"type\":\"all\"")) {
                shareAllDatas = datas;
            } else {
                shareDatas = datas;
            }
            isTopRightShare = false;
        }

        /**
         * 获取绑定状态
         */
        @Override
        @JavascriptInterface
        public boolean getBindStatus() {
            // Logged in but not bound opens the validation screen and returns false; logged out
            // returns false without a prompt.
            if (AccountUtils.isLogin(FentaraBrowser.context)) {
                if (DalbeliaBrowser.hadBind == 0) {
                    IntentUtils.startActivity(PullScreenWebViewActivity1.this, PostValidateActivity.class, null);
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }

        /**
         * 小视频点击
         */
        @JavascriptInterface
        public void smallVideoClick(String video) {
            // The video JSON is parsed, and the detail screen opens for its video id at position
            // 0.
            LittleMineVideoInfo.VideoListBean videoListBean = (LittleMineVideoInfo.VideoListBean) JsonUtil.fromJson(video, LittleMineVideoInfo.VideoListBean.class);
            PocketLinkUtils.appToRecorderVideoDetailActivity(PullScreenWebViewActivity1.this, videoListBean.getVideoId(), 0, false);
        }

        @Override
        @JavascriptInterface
        public boolean isInstallWX() {
            // Asks the share utility whether the WeChat app is installed.
            return UmShareUtil.isWXAppInstalled(PullScreenWebViewActivity1.this);
        }

        /**
         * 支付
         */
        @JavascriptInterface
        public void callAppPay(String data, String toUrl, String fn) {
            // The static targets are cleared first, so an earlier payment's targets never reach a
            // new result.
            Constants.toUrl = "";
            Constants.callBackFn = "";
            // Payment goes ahead only with non-empty data and at least one of toUrl or fn;
            // controlPay then gets both.
            if (data != null && ! TextUtils.isEmpty(data)) {
                try {
                    if (! TextUtils.isEmpty(toUrl)) {
                        controlPay(data, toUrl, fn);
                    } else {
                        if (! TextUtils.isEmpty(fn)) {
                            controlPay(data, toUrl, fn);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * H5页面缓存数据
         */
        @Override
        @JavascriptInterface
        public void saveLocalStorage(String key,String values){
            // Empty keys are ignored; the value is kept by SerializeUtils under the key.
            if(!TextUtils.isEmpty(key)){
                SerializeUtils.cacheTempString(key,values);
            }
        }

        /**
         * H5页面获取缓存数据
         */
        @Override
        @JavascriptInterface
        public String getLocalStorage(String key){
            // An empty key returns "", as does a key with no stored value.
            if(!TextUtils.isEmpty(key)){
                return SerializeUtils.getTempString(key, "");
            }
            return "";
        }
        @Override
        @JavascriptInterface
        public void setUserCollectInfo(String dataJson){
            // The JSON is collected under code 554; a parse error is only logged.
            if(!TextUtils.isEmpty(dataJson)){
                try {
                    UserInfoCollectUtils.collect(554,new JSONObject(dataJson));
                } catch (JSONException e) {
                    Log.e("PullScreenWebView1","Exception happens when setUserCollectInfo "+e);
                }
            }
        }
        @JavascriptInterface
        public void preDownloadImage(String urls){
        }

    }


    /**
     * Dismisses the sheet on the UI thread, loads saveUrl into a bitmap with a blocking Glide get
     * on the background thread, then inserts it into the media store and shows the result.
     */
    private class SaveTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            bottomSheetDialog.dismiss();
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                Bitmap bitmap1 = Glide.with(PullScreenWebViewActivity1.this)
                        .asBitmap()
                        .load(saveUrl)
                        .submit()
                        .get();
                return bitmap1;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                Toast.makeText(PullScreenWebViewActivity1.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The bitmap is inserted into the media store, and the returned content URI is
                // broadcast so the gallery scans it.
                String imageUrl = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "111", null);
                // 最后通知图库更新
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(imageUrl)));
                Toast.makeText(PullScreenWebViewActivity1.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Watches the auto-rotate setting. Switching it off locks the screen to the last known
     * orientation; switching it on with an ad param unlocks for a portrait ad orientation and
     * forces portrait otherwise.
     */
    private class ScreenObserver extends ContentObserver {
        ContentResolver mResolver = getContentResolver();
        public ScreenObserver(Handler handler) {
            super(handler);
        }
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            int is_auto_rotate = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
            if (is_auto_rotate == 0) {//关闭了系统自动旋转
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else {//打开了系统自动旋转
                if (adParam != null) {
                    orientation = adParam.getOrient();
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            }
        }
        public void startObserver() {
            // Watches only the ACCELEROMETER_ROTATION setting, not its descendants.
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }
        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }
    }
}
