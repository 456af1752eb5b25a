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

public class PullScreenWebViewActivity1 extends BaseFragmentActivity implements ShareWebViewLayout.ShareInterface {
    private boolean isTopRightShare = false;
    public static final int FAST_CLICK_DELAY_TIME = 1000;
    private static final int FILE_CHOOSER_RESULT_CODE = 111;
    private static final int FLOAT_WINDOW_PERMISSION = 100;
    public static final int PERMISSION_WRITE_CODE_1 = 1;
    public static final int PERMISSION_WRITE_CODE_2 = 2;
    public static final int PERMISSION_WRITE_CODE_3 = 3;
    public static final int PERMISSION_WRITE_CODE_4 = 4;
    public static final int PERMISSION_WRITE_CODE_5 = 5;
    public static final int PERMISSION_WRITE_CODE_6 = 6;
    private static final String TAG = "PullScreenWebView1";
    static public String mReffer = "";
    private static int orientation = 1;
    private PullScreenWebView.PullScreenParam adParam;
    private RelativeLayout app_top_banner_content;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetDialog bottomSheetDialog1;
    private BottomSheetDialog bottomSheetDialog2;
    private TextView center_tv;
    private CityChooseFragment cityChooseFragment;
    private TextView cityTv ;
    private MFSnsShareContent content;
    private String currCity;
    private CustomException customException;
    private GestureDetector gestureDetector; // 定义手势监听对象
    private int hiddenShareBtn;
    private int index;
    private boolean isError;
    private boolean isFengtuan;
    private boolean isFinish ;
    private boolean isIMLogin;
    private boolean isShare;
    private String lastOpenId;
    protected LinearLayout ll_share_layout;
    protected LinearLayout ll_share_layout_src;
    private List<CarSerialDealer> localTem;
    private String loginAppCallback;
    private ValueCallback<Uri[]> mFilePathCallback;
    private boolean mFloatWindowBackNewType;
    private String mFloatWindowPlayUrl;
    private String mFloatWindowRoomId;
    private int mFloatWindowType;
    private LocationVideoWebChromeClient mLocationWebChromeClient;
    private String mRealUrl;
    private String mRoomId;
    /**分享图片*/
    private ImageView mShareImageView;
    private String mShareLink;
    private boolean mShowFloatWindow;
    /**返回图片*/
    private ImageView mTitleImageView;
    private TextView mTitleTv;
    private ValueCallback<Uri> mUploadMessage;
    /**网页地址*/
    private String mUrl;
    private String mUrlStr;
    public BaseWebView mWebView;
    private String mofangId;
    private NormalCommentBottomDialog normalCommentBottomDialog;
    public boolean onlyReal;
    private ConstraintLayout page_top_layout_2 ;
    private String permissionShareUrl;
    private RelativeLayout re_top1;
    private String saveUrl;
    private ScreenObserver screenObserver;
    private String shareAllDatas;
    private String shareDatas;
    private SlidingLayerManager slidingLayerManager;
    private SonicSession sonicSession;
    private String source;
    private String title;
    private ConstraintLayout top_contain1_transparent ;
    private TextView tv_title_white;
    private int type;
    private Uri uri;
    private View wXView1;
    private JSONObject wechatObject;
    private String imageUrl = "";
    private String contentActivity = "";
    private String urlActivity = "";
    private String titleActivity = "";
    private String shareType = "";
    private int currentOrientation = 1;
    private String functionName = "";
    public long lastClickTime = 0L;
    private ShareBase64Layout shareWebViewLayout = null;
    public String cardUrl = "";
    protected boolean isSaveInSystem = true;
    IWXAPI api = null;
    private int location = 0;
    private String cityId = LocationHelper.getSelectedCityId(180);
    public Map<String, String> additionalHttpHeaders = new HashMap<>();
    private boolean isRedirected = false;
    private int mBackForwardLength = 0;
    private boolean isNeedReload = false;
    private boolean isTransparentTop = false;
    private boolean isSlide = false;
    private String mAgreementUrl = "";
    private String mEventName = "";
    private String mPageName = "";
    private SonicSessionClientImpl sonicSessionClient = null;
    private boolean isIpChannel = false;
    private boolean makeCardLater = false; //是否晚点再生成分享卡片
    private boolean useLocalWebServer = false;
    private boolean supportLocalWebServer = false;
    private long loadingStartTime = 0L;
    private long loadingFinishedTime = 0L;
    private boolean needTrackLoadingTime = false;
    private boolean isReturnedFromSettings = false;
    // 本地页面加载后，带 only_real 重新打开本页以加载真实地址
    private final Runnable reLoadRealRunnable = () -> {
        if (useLocalWebServer && !onlyReal && mRealUrl != null) {
            Log.d("1-\u79d2\u5f00\u8ba1\u65f6-", " 1-\u5237\u65b0 mRealUrl: ----> " + mRealUrl);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                extras.putBoolean("only_real", true);
                Intent intent = new Intent(this, PullScreenWebViewActivity1.class);
                intent.putExtras(extras);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                finish();
            }
        } else {
            Log.d("1-\u79d2\u5f00\u8ba1\u65f6-", " 1-\u975e\u79d2\u5f00 \u4e0d\u5237\u65b0 mRealUrl: ----> " + mRealUrl);
        }
    };
    private String dalbeliaContentType = "";
    private static final Pattern CALLBACK_NAME_PATTERN =
            Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");

    private static boolean isCallbackName(String name) {
        return name != null && CALLBACK_NAME_PATTERN.matcher(name).matches();
    }
    // 登录成功后刷新页面，或把 sessionId 回传给页面指定的回调
    private final ActivityResultLauncher<Void> loginLauncher = registerForActivityResult(new LoginActivity.LoginResultContract(),
            success -> {
        if (success && !TextUtils.isEmpty(loginAppCallback)) {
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
    private final Handler mHandlerAliPay = new Handler();
    private String event = "";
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
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            int id = view.getId();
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
                    LogUtilKt.log("FFB-->", "\u666e\u901a\u5206\u4eab");
                    PullScreenWebViewActivity1.this.shareWeibo("", "", "");
                }
                PullScreenWebViewActivity1.this.isTopRightShare = true;
            }
        }
    };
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
            if (PullScreenWebViewActivity1.this.mUrl.contains("taskId")) {
                try {
                    DoTaskUtils.doTask(context,
                            Integer.parseInt((String) URLUtils.getParams(PullScreenWebViewActivity1.this.mUrl)
                            .get("taskId")), Urls.DO_TASK, false);
                } catch (NumberFormatException e) {
                    Log.e("PullScreenWebView1", e.toString());
                }
            }
        }
    };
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
                            Integer.parseInt((String) URLUtils.getParams(PullScreenWebViewActivity1.this.mUrl)
                            .get("taskId")), Urls.DO_TASK, false);
                } catch (NumberFormatException e) {
                    Log.e("PullScreenWebView1", e.toString());
                }
            }
        }
    };
}
