/*
 * Shows one video: a native player sits above a WebView holding the article page for that video.
 * onInit reads the intent, builds the views and the player, builds webviewUrl and fetches it
 * through HttpManager. getArticleHandle pulls JSON out of the returned HTML to fill the title,
 * share fields and quality URLs, starts playback when the intent brought no usable URLs, and then
 * loads the same HTML into the WebView. When the page finishes, injected JavaScript sends the page
 * head back through InJavaScriptLocalObj.showSource, which fills the share fields.
 * shouldOverrideUrlLoading sends the page's custom-scheme links to other screens, while drags on
 * the video area seek, change volume or change brightness.
 */
package cn.com.fentara.android.browser.module.commonvideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.BaseShareNewFrgmentActivity;
import cn.com.fentara.android.bbs.browser.module.model.PicShareDic;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayout;
import cn.com.fentara.android.bbs.browser.utils.ShareUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.widget.CornerImageView;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.Comment;
import cn.com.fentara.android.browser.module.bbs.utils.AutoSmileyParser;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.information.EmotionCommentWriteActivity;
import cn.com.fentara.android.browser.module.information.InformationApiService;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.information.InformationVedioActivity;
import cn.com.fentara.android.browser.module.information.video.VideoListActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelReserveDriveActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.serial.CarSerialParamsActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.video.VideoManager;
import cn.com.fentara.android.browser.module.widget.ShareLayoutVideo;
import cn.com.fentara.android.browser.service.collect.CollectListener;
import cn.com.fentara.android.browser.service.collect.CollectService4Local;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.MetadataUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.activity.CarAdActivity;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.ui.CustomScrollViewGroup;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.LocationVideoViewUi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the share-layout and network-listener callbacks so that the base share activity and
 * NetworkReceiver can call back into this screen, and handles every clickable view through one
 * onClick.
 */
public class LocationVideoActivity extends BaseShareNewFrgmentActivity implements View.OnClickListener, ShareLayout.ShareInterface, ShareLayout.PicCradInitInterface, ShareLayout.CodeDisplayInterface, NetworkReceiver.onNetworkListener {

    private static final String TAG = "LocationVideoActivity";
    /**
     * Set from the "vid" extra in initIntent, then set again in getBundleData from a deep-link
     * path or the extras bundle. It keys collection, the share layout and the page URL.
     */
    private String videoID;
    private String channelId;
    private ImageView userImg, iv_qrcode;
    private CircularImage iv_icon;
    /**
     * Player surface shared with locationVideoView through setLocationVideoView. It is public and
     * is reattached to a new parent by playAd and onConfigurationChanged.
     */
    public LocationVideoViewUi videoView;
    /**
     * The EventListener that currently owns the player. playAd resets the previous one before
     * replacing it, and canPlay compares against it by identity.
     */
    private LocationVideoViewUi.EventListener adVideoView;
    private GestureDetector mGestureDetector;
    private AudioManager mAudioManager;
    LocationVideoView locationVideoView;
    /**
     * Built by initUrl and onNewIntent. It serves as the request URL and request tag, as the base
     * URL when the HTML is loaded, and as the page value in analytics events.
     */
    private String webviewUrl;
    private final String mimeType = "text/html";
    private final String encoding = "UTF-8";
    /**
     * Holds only 15, 17 or 19 once a menu button sets it. Before that, initUrl loads it from saved
     * settings.
     */
    private int fontSize;
    /**
     * Set after the first non-WiFi toast in setNetworkstate, so that toast appears once per
     * activity instance.
     */
    private boolean flag = false;
    private BaseWebView articleWebView;
    private CustomException exceptionView;
    private TextView writeCommentTv;
    private CornerImageView commentToastAvatar, commentToastAvatar1;
    private TextView commentToastContent, commentToastContent1;
    private ImageView imageView1, imageView2, imageView3, iv_top_back, iv_top_menu;
    private LinearLayout writeCommentll;
    private RelativeLayout re_common_video_root;
    private FrameLayout fullVideoView;
    private ViewFlipper toastLayout;
    private LinearLayout commentToastLayout, commentToastLayout1;
    private BottomSheetDialog menuDialog;
    private TextView menuCollect;
    private TextView largeFont;
    private TextView middleFont;
    private TextView smallFont;
    private TextView mCommentTv;
    private TextView titleView;
    private RelativeLayout mCommentLayout;
    private CustomScrollViewGroup ll_video;
    private LinearLayout ll_video_root;
    /**
     * Mirrors whether this video is in the user's collection. getCollectInfo and the collect
     * callbacks write it, and checkCollect turns it into the menu label.
     */
    private boolean isCollected;
    /**
     * In-flight guard for changeColletionState. It is set before a request and cleared in each
     * callback path, so a second tap only shows a wait toast.
     */
    private boolean isCollecting;
    private boolean isLoadFailed;
    private String shareUrl;
    private String imageUrl = "";
    private int serialId;
    private String desc = "";
    private String duration;
    /**
     * Static, so the title from the latest parsed response is visible to every instance.
     * changeColletionState refuses to collect while it is empty.
     */
    public static String title;
    private String titleActivity;
    private String urlActivity;
    private String contentActivity;
    private String smallImage;
    private String image;
    private String pubDate;
    private String viewCount;
    private String kind;
    int isYuanChuang;
    String commentCount;
    String userId = "";
    private String mediaId;
    private TextView tv_name, tv_desc, tv_title;
    private ImageView iv_card_image;
    private LinearLayout ll_card_content;
    private MetadataUtils.Metadata metadata;
    /**
     * Connectivity receiver registered on the first finished page load and unregistered in
     * onDestroy. The null check keeps it from being registered twice.
     */
    private NetworkReceiver receiver;

    private String xId, xNight, xInreview, xShowVideo, xcover;
    private String hideContent_card = null;
    private int xMediaType;
    private String xMediaId;
    private boolean playFlag;
    /**
     * Video ids already reported through recommend-counter links, so each id sends its event at
     * most once per activity.
     */
    private List<String> hasViewData = new ArrayList<>();
    private String listVideoCover = "";
    /**
     * Position, speed and quality index handed over from a list player. They are passed to
     * locationVideoView so playback continues where the list stopped. Speed defaults to 2 and
     * quality to 1.
     */
    private long listPlayPos;
    private int listPlaySpeed = 2;
    private int listPlayqxd = 1;
    private boolean isActivityOnPause;
    /**
     * Stays at -1 until onPause copies LocationVideoView.playState into it. onResume reads it to
     * decide whether to call play().
     */
    private int activityPlayState = -1;
    /**
     * Music-stream volume captured in onPause. onResume restores it when it is above zero.
     */
    private float mVolume = 0;
    private String hdUrl = "";
    private String fhdUrl = "";
    private String bdUrl = "";
    /**
     * Gesture locks: whichever of isMovePlay or isMoveLightVolume is set first makes onScroll
     * ignore the other direction until onScrollOver clears both.
     */
    private boolean isLeftRight = false;
    private boolean isMovePlay = false;
    private boolean isMoveLightVolume = false;
    public static boolean isUp; //是快进还是快退
    public static boolean isLeftRightMove;//是否移动过

    /**
     * Request code for the comment writer. onActivityResult shows the post card only for this code
     * together with resultCode 1.
     */
    public static int EmotionCommentWrite_REQUEST = 111;
    LocationVideoView.LocationVideoViewHoder locationVideoViewHoder = null;
    /**
     * True when the intent's qxds held exactly three non-empty URLs, in which case playback starts
     * in findViewById. Otherwise getArticleHandle builds the list and starts playback itself.
     */
    private boolean isListHavePlayUrl;
    private boolean isClickPl;
    ArrayList<String> qxds = null;
    private LinearLayout adPlanView;
    /**
     * xh and yh are the x and y of the synthetic touch fed to the middle progress bar while
     * seeking. yh is the bar's vertical centre.
     */
    float xh;
    float fzX;
    float yh;
    float lastXH;
    /**
     * Records the last drag direction, 2 for horizontal and 1 for vertical.
     */
    private static int moveState = -1;
    float mOldY;
    float mOldX;
    /**
     * onBackPressed treats 0 as the player being in full screen and exits full screen instead of
     * leaving the activity.
     */
    public static int ORIENTATION = 1;
    /**
     * Divisors, in pixels, that turn a vertical drag into a volume or brightness fraction.
     * initMoveParams sets them to a quarter and a half of Env.screenHeight.
     */
    public static int PRO_MOVE;
    public static int HOR_MOVE;

    @Override
    protected Integer getLayoutResID() {
        return R.layout.common_location_video;
    }

    /**
     * Replaces mShareLayout with a video-specific layout bound to the current videoID and the card
     * source container. It starts invisible and routes QR display and share opening back to this
     * activity. The picture-card callback registered here does nothing.
     */
    @Override
    protected void setShareLayoutChild() {
        super.setShareLayoutChild();
        mShareLayout = new ShareLayoutVideo(this, videoID, ll_share_layout_src);
        Log.e("cww","LocationVideoActivity===id==" + videoID);
        mShareLayout.setPicCradInitInterface(new ShareLayout.PicCradInitInterface() {
            @Override
            public void displayCardIn(Bitmap bitmap) {

            }
        });
        mShareLayout.setCodeDisplayInterface(this);
        mShareLayout.setVisibility(View.INVISIBLE);
        mShareLayout.setShareInterface(this);
    }

    /**
     * Reads the hand-off extras from the previous screen. When they are absent, position defaults
     * to 0, speed to 2, quality to 1 and isClickPl to false, and qxds and cover stay null.
     */
    @Override
    protected void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        videoID = intent.getStringExtra("vid");
        mediaId = intent.getStringExtra("mediaId");
        qxds = intent.getStringArrayListExtra("qxds");
        listVideoCover = intent.getStringExtra("cover");
        listPlayPos = intent.getLongExtra("listPlayPos", 0);
        listPlaySpeed = intent.getIntExtra("listPlaySpeed", 2);
        listPlayqxd = intent.getIntExtra("listPlayqxd", 1);
        isClickPl = intent.getBooleanExtra("isClickPl", false);
    }

    /**
     * Order matters: the move thresholds must exist before any drag, the views must exist before
     * setListener dereferences iv_top_back and mCommentLayout, and onCreateNews issues the network
     * request last.
     */
    @Override
    protected void onInit() {
        super.onInit();
        initMoveParams();
        findViewById();
        setListener();
        onCreateNews();
    }

    /**
     * Example: with Env.screenHeight 1920, PRO_MOVE is 480 and HOR_MOVE is 960, so a 240 px drag
     * equals a 0.5 or a 0.25 change.
     */
    private void initMoveParams() {
        PRO_MOVE = Env.screenHeight / 4;
        HOR_MOVE = Env.screenHeight / 2;
    }

    /**
     * Reuses this instance for a new video id. It rebuilds webviewUrl without the size and
     * userArea parameters, refetches, rewires the back and comment clicks, and lets the share SDK
     * inspect the intent for a pending share result.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        webviewUrl = UrlBuilder.url(Urls.INFORMATION_VIDEO_URL410).param("vid", intent.getStringExtra("vid")).param("v", "5.8.2").param("showVideo", showVideo).param("inreview", "0").build();
        loadDataVideo();
        setListener();

        if (lisenter != null) MFSnsUtil.doResultIntent(LocationVideoActivity.this, intent, lisenter);
    }

    /**
     * Clears per-video share and comment state before the same activity is relaunched for another
     * video from a videoDetail link of mediaType 1.
     */
    private void resetAllParms() {
        isShare = false;
        imageUrl = "";
        videoID = "";
        isJumpCommentsActivity = false;
        channelId = "";
        shareUrl = "";
    }


    /**
     * Sent as the showVideo query parameter by both URL builders. As an int field it starts at 0.
     */
    private int showVideo;

    /**
     * Resumes the WebView, re-reports the page view once showSource has supplied a serialId,
     * restores playback and volume saved in onPause, and refreshes the signed-in user's avatar.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (articleWebView != null)
            articleWebView.onResume();
        if (serialId > 0)
            Mofang.onExtEvent(this, Config.VIDEO_DETAIL, "page", webviewUrl, 0, new String[]{serialId + ""}, null, "channel2=" + isYuanChuang + ";user_id=" + userId);
        if (activityPlayState > 0 && (activityPlayState == 1 || activityPlayState == 0)) {
            if (activityPlayState != 0)
                play();
            if (mVolume > 0)
                videoView.setVolume(mVolume);
        }

        if (AccountUtils.isLogin(this)) {
            String userAvatarUrl = SettingSaveUtil.getUserAvatarUrl(this);
            // When no avatar is saved, the account photo URL gets the current time in milliseconds
            // as a query string, so each resume requests a URL that has not been cached.
            userAvatarUrl = TextUtils.isEmpty(userAvatarUrl)
                    ? AccountUtils.getLoginAccount(this).getPhotoUrl() + "?" + System.currentTimeMillis()
                    : userAvatarUrl;
            // HttpManager.checkHttps adjusts the scheme before Glide loads the avatar. The
            // user_header drawable is used both while loading and on error.
            userAvatarUrl = HttpManager.checkHttps(userAvatarUrl);
            Glide.with(this).load(userAvatarUrl).apply(new RequestOptions().error(R.drawable.user_header).placeholder(R.drawable.user_header)).into(userImg);
        }

    }

    /**
     * Lets the screen sleep again once the activity is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The WebView is detached from its parent and emptied before destroy(), and the player is
     * released before super.onDestroy. The receiver from onPageFinished is unregistered and nulled
     * so it is not unregistered twice.
     */
    @Override
    protected void onDestroy() {
        if (articleWebView != null) {
            ViewGroup parent = (ViewGroup) articleWebView.getParent();
            if (parent != null) {
                parent.removeView(articleWebView);
            }
            articleWebView.removeAllViews();
            articleWebView.destroy();
        }
        if (videoView != null) {
            videoView.release();
        }
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);

            receiver = null;
        }
    }

    /**
     * Saves the player state and the music volume before pausing, for onResume. A player in state
     * 1 or 3 is paused, and one in state 0 is muted.
     */
    @Override
    protected void onPause() {
        if (articleWebView != null)
            articleWebView.onPause();
        activityPlayState = LocationVideoView.playState;
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        if (videoView.getPlaybackState() == 1 || videoView.getPlaybackState() == 3) {
            pause();
        } else if (videoView.getPlaybackState() == 0) {
            videoView.setVolume(0);
        }
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * In full screen, Back only exits full screen. Otherwise, when Env.appRunning is false, the
     * main tab screen is started before this activity finishes.
     */
    @Override
    public void onBackPressed() {
        int orientation = getResources().getConfiguration().orientation;
        if (ORIENTATION == 0) {
            locationVideoView.exitFullScreen();
        } else {
            if (!Env.appRunning)
                IntentUtils.startActivity(LocationVideoActivity.this, new Intent(LocationVideoActivity.this, DalbeliaMainTabActivity.class));
            super.onBackPressed();
        }


    }

    /**
     * Finds the views, creates the player pair and its callbacks, decides whether playback can
     * start from the intent's URLs, and installs the drag handling on ll_video.
     */
    private void findViewById() {
        if (AccountUtils.isLogin(this))
            userId = AccountUtils.getUserId(this);
        re_common_video_root = findViewById(R.id.re_common_video_root);
        iv_top_back = (ImageView) findViewById(R.id.iv_top_back);
        iv_top_menu = (ImageView) findViewById(R.id.iv_top_menu);
        iv_top_menu.setOnClickListener(LocationVideoActivity.this);
        mCommentTv = findViewById(R.id.comment_count_tv);
        mCommentLayout = findViewById(R.id.information_messsage_layout2);
        ll_video = findViewById(R.id.ll_video);
        ll_video_root = findViewById(R.id.ll_video_root);
        // Returns false, so the root never consumes touches and they still reach the player area
        // and the WebView. It only logs.
        ll_video_root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("cww", "ll_video_root_onTouch");
                return false;
            }
        });
        titleView = (TextView) findViewById(com.huawei.hms.R.id.title);

        // The list hand-off values are applied before playAd opens a source, so the first open can
        // seek to the list position with the list speed and quality.
        locationVideoView = new LocationVideoView(this);
        locationVideoView.setListLastSeekTo(listPlayPos);
        locationVideoView.setListPlaySpeed(listPlaySpeed);
        locationVideoView.setListPlayqxd(listPlayqxd);
        locationVideoView.setListVideoCover(listVideoCover);
        locationVideoView.setControlInsterner(new LocationVideoView.ControlInsterner() {
            @Override
            public void controlContainInsterner(int flag) {
                if (flag == 0) {
                    iv_top_menu.setVisibility(View.VISIBLE);
                    iv_top_back.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.GONE);
                    toastLayout.setVisibility(View.VISIBLE);
                } else if (flag == 1) {
                    iv_top_menu.setVisibility(View.GONE);
                    toastLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void share() {
                shareExt();
            }

            @Override
            public void controlVisileAndGone(boolean isShow, int screenType, boolean isShowLoading) {
                if (screenType == 1) {
                    if (iv_top_back != null) {
                        iv_top_back.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    }
                    if (titleView != null)
                        titleView.setVisibility(isShow ? View.VISIBLE : View.GONE);
                }

                if (videoView != null && videoView.getProgressBar() != null)
                    videoView.getProgressBar().setVisibility(isShowLoading ? View.VISIBLE : View.GONE);

            }
        });
        // Created after locationVideoView so that the two can be linked. playAd later attaches
        // this view through the current EventListener.
        videoView = new LocationVideoViewUi(this);
        videoView.setLocationVideoView(locationVideoView);

        // The player view goes into ll_video only when the network is up. getArticleHandle clears
        // ll_video and adds it again before starting playback.
        if (NetworkUtils.isNetworkAvailable(mContext)){
            ll_video.addView(locationVideoView);
            iv_top_back.setImageResource(R.drawable.icon_back);
        }else
            iv_top_back.setImageResource(R.drawable.preference_back_bg);
        // The holder wraps locationVideoView and is the EventListener handed to playAd, so it
        // receives noNetwork, noWifi and the player view.
        locationVideoViewHoder = new LocationVideoView.LocationVideoViewHoder(locationVideoView);

        locationVideoViewHoder.setScreenSwitchListener(new LocationVideoView.ScreenSwitchListener() {
            @Override
            public void switchScreen(int screenType) {
                if (screenType == 1) {//全屏
                    writeCommentll.setVisibility(View.GONE);
                } else if (screenType == 0) {//竖屏
                    writeCommentll.setVisibility(View.VISIBLE);
                }
            }
        });
        exceptionView = (CustomException) findViewById(R.id.exceptionView);

        articleWebView = (BaseWebView) findViewById(R.id.information_article_layout);
        writeCommentll = (LinearLayout) findViewById(R.id.information_article_bottom_layout);

        // Playback starts here only for a complete three-URL list from the intent. Offline, the
        // page and comment bar are hidden and the network error view is shown instead.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            if (qxds != null && qxds.size() > 0 && isVetArrayUrls(qxds)) {
                isListHavePlayUrl = true;
                LocationVideoView.setQXDS(qxds);
                playAd(locationVideoViewHoder);
            } else {
                isListHavePlayUrl = false;
            }
        } else {
            articleWebView.setVisibility(View.GONE);
            writeCommentll.setVisibility(View.GONE);
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }


        ll_video.setOnScrollListener(new CustomScrollViewGroup.OnScrollListener() {
            @Override
            public void onDown() {
                playFlag = true;
            }

            @Override
            public void onScroll(MotionEvent e, float lastX, float lastY, float distanceX, float distanceY) {
                isUp = false;
                mOldX = lastX;
                mOldY = lastY;
                int eventY = (int) e.getRawY();
                float eventX = e.getRawX();
                Display disp = getWindowManager().getDefaultDisplay();
                int windowWidth = disp.getWidth();
                int windowHeight = disp.getHeight();

                // Example: distanceX -12 and distanceY 5 gives 12 >= 5, so the drag counts as a
                // seek. Equal magnitudes also count as a seek.
                if (Math.abs(distanceX) >= Math.abs(distanceY)) {//向左或向右大于向上或向下则认为是进度调整
                    isLeftRight = true;
                    moveState = 2;
                    // A drag that started as a volume or brightness change keeps that mode, so its
                    // sideways wobble cannot seek.
                    if (isMoveLightVolume) {
                        return;
                    }
                    isMovePlay = true;

                    Rect rect = new Rect();
                    locationVideoView.getProgress_bar_middle().getHitRect(rect);
                    // The bar's hit rect is widened by a full screen width above and below, so
                    // almost any touch height inside the player counts as being on the bar.
                    if (e.getY() >= rect.top - Env.screenWidth && e.getY() <= rect.bottom + Env.screenWidth) {//视频进度条区域
                        yh = rect.top + rect.height() / 2;
                        if (videoView != null && videoView.getExoPlayer() != null && videoView.getExoPlayer().getDuration() > 0) {
                            // The synthetic x is the current progress mapped onto the bar plus the
                            // finger's step. Example: position 30000 ms of 120000 ms gives 0.25,
                            // which is 200 px on an 800 px bar. With lastX 300 and getX 340, xh
                            // becomes 240.
                            float percent = videoView.getExoPlayer().getContentPosition() * 1.0f / videoView.getExoPlayer().getDuration();
                            float xWithinSeekBar = rect.width() * percent;
                            xh = xWithinSeekBar + (e.getX() - mOldX);

                            // Clamps xh to 0 through the bar width, so a drag past either end
                            // seeks to the start or the end.
                            if (xh < 0)
                                xh = 0;
                            else if (xh > rect.width())
                                xh = rect.width();
                            isLeftRightMove = true;
                            // Builds an event with the original timing and action, moved to (xh,
                            // yh), and feeds it to the progress bar so the bar seeks as if touched
                            // there directly.
                            final MotionEvent motionEvent = MotionEvent.obtain(e.getDownTime(), e.getEventTime(), e.getAction(), xh, yh, e.getMetaState());
                            locationVideoView.getProgress_bar_middle().onTouchEvent(motionEvent);
                        }
                    }

                } else {//上下或下上滑动调整声音和亮度
                    isLeftRight = false;
                    moveState = 1;
                    // A drag that started as a seek stays a seek even when it turns vertical.
                    if (isMovePlay) {
                        return;
                    }

                    isMoveLightVolume = true;
                    // 右侧
                    if (mOldX > windowWidth * 0.5f) {
                        int move = HOR_MOVE;
                        if (locationVideoView != null) {
                            move = locationVideoView.getCurrentPar() == 1 ? HOR_MOVE : PRO_MOVE;
                        }
                        locationVideoView.onVolumeSlide((mOldY - eventY) / move);
                    } else if (mOldX < windowWidth / 2.0) {
                        // 左侧
                        int move = HOR_MOVE;
                        if (locationVideoView != null) {
                            move = locationVideoView.getCurrentPar() == 1 ? HOR_MOVE : PRO_MOVE;
                        }
                        locationVideoView.onBrightnessSlide((mOldY - eventY) / move);
                    }
                }

            }

            @Override
            public void onFling(MotionEvent event, boolean isTouchIntercept) {
                endGesture();
            }

            @Override
            public void onScrollOver(MotionEvent e) {
                Log.i("cww", "onScrollOveronScrollOveronScrollOveronScrollOver");
                Log.i("cww", "onScrollOveronScrollOveronScrollOveronScrollOver===" + (Math.abs(e.getRawX() - mOldX) > Math.abs(e.getRawY() - mOldY)));
                endGesture();
                if (isMovePlay) {
                    final MotionEvent motionEvent = MotionEvent.obtain(e.getDownTime(), e.getEventTime(), e.getAction(), xh, yh, e.getMetaState());
                    locationVideoView.getProgress_bar_middle().onTouchEvent(motionEvent);
                } else {
                    locationVideoView.goneTheTimeLine();
                }
                isMovePlay = false;
                isMoveLightVolume = false;
                if (locationVideoView != null) {
                    locationVideoView.closeVolumeLight();
                }
            }

        });
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Accepts only a list of exactly three entries, none null or empty. Example: two URLs, or
     * three with one empty, returns false and playback waits for getArticleHandle.
     */
    private boolean isVetArrayUrls(ArrayList<String> datarry) {
        boolean hasUrl = false;
        if (datarry != null && datarry.size() == 3) {
            for (int i = 0; i < datarry.size(); i++) {
                if (TextUtils.isEmpty(datarry.get(i))) {
                    return false;
                }
            }
            hasUrl = true;
        }
        return hasUrl;
    }

    /**
     * The activity-level detector (MyGestureListener) sees the event first and consumes it when it
     * returns true. An unconsumed ACTION_UP also ends the volume or brightness gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i("cww", "activity_onTouchEvent");
        if (mGestureDetector.onTouchEvent(event))
            return true;
        // 处理手势结束
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                endGesture();
                break;
        }


        return super.onTouchEvent(event);
    }

    /**
     * 手势结束
     */
    private void endGesture() {
        locationVideoView.mVolume = -1;
        locationVideoView.mBrightness = -1f;
        if (locationVideoView != null)
            locationVideoView.goneTheLightAndVloumeLL();

    }

    /**
     * Runs from onInit and again from onNewIntent. Setting the listeners again only replaces the
     * previous ones.
     */
    private void setListener() {
        iv_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mCommentLayout.setOnClickListener(this);
    }

    /**
     * getBundleData must set videoID before initUrl uses it, and initViewVideo must find
     * writeCommentTv before setListeners wires it. The request goes out last.
     */
    private void onCreateNews() {
        getBundleData();
        initUrl();
        initViewVideo();
        setListeners();
        loadDataVideo();
    }

    /**
     * The same URL is passed as the request and as the final argument, and getArticleHandle
     * receives the result.
     */
    public void loadDataVideo() {
        HttpManager.getInstance().asyncRequest(webviewUrl, getArticleHandle, webviewUrl);
    }

    private void showLoadFail() {
        ToastUtils.showNetworkException(LocationVideoActivity.this);
    }

    private void setListeners() {
        writeCommentTv.setOnClickListener(this);
        // Retry rebuilds webviewUrl first, so a font size changed in the meantime is part of the
        // new request.
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                initUrl();
                loadDataVideo();
            }
        });
    }

    /**
     * Sends the saved font size so the page arrives at the user's size. userArea is Env.proName
     * followed directly by Env.cityName with no separator.
     */
    private void initUrl() {
        fontSize = SettingSaveUtil.getTextSizeState(this);
        webviewUrl = UrlBuilder.url(Urls.INFORMATION_VIDEO_URL410).param("vid", videoID).param("size", fontSize).param("showVideo", showVideo).param("inreview", "0").param("v", "5.15.4").param("userArea", Env.proName + Env.cityName).build();
    }


    /**
     * The "pcaction" interface is registered before any HTML is loaded, so the showSource call
     * injected in onPageFinished has a target. The same listener handles the three share icons.
     */
    private void initViewVideo() {
        adPlanView = (LinearLayout) findViewById(R.id.ad_plan_view);
        writeCommentTv = (TextView) findViewById(R.id.information_article_to_comment);

        initWebview(articleWebView);
        articleWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "pcaction");
        SampleWebViewClient webViewClient = new SampleWebViewClient();
        articleWebView.setWebViewClient(webViewClient);
        imageView1 = (ImageView) findViewById(R.id.information_share_wechat);
        imageView2 = (ImageView) findViewById(R.id.information_share_wxMoments);
        imageView3 = (ImageView) findViewById(R.id.information_share_card);
        userImg = (ImageView) findViewById(R.id.information_user_image);
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        initWebViewColor();

        fullVideoView = (FrameLayout) findViewById(R.id.information_article_advert);

        toastLayout = (ViewFlipper) findViewById(R.id.comment_toast_layout);
        toastLayout.setOnClickListener(this);
        // The ticker's out-animation listener fills in the next comment each time the flipper
        // moves to another child.
        toastLayout.getOutAnimation().setAnimationListener(animationListener);
        commentToastLayout = (LinearLayout) findViewById(R.id.information_comment_toast_layout);
        commentToastLayout1 = (LinearLayout) findViewById(R.id.information_comment_toast_layout1);
        commentToastAvatar = (CornerImageView) findViewById(R.id.information_comment_toast_header);
        commentToastAvatar1 = (CornerImageView) findViewById(R.id.information_comment_toast_header1);
        commentToastContent = (TextView) findViewById(R.id.information_comment_toast_content);
        commentToastContent1 = (TextView) findViewById(R.id.information_comment_toast_content1);
        if (AccountUtils.isLogin(this)) {
            String userAvatarUrl = SettingSaveUtil.getUserAvatarUrl(this);
            userAvatarUrl = TextUtils.isEmpty(userAvatarUrl)
                    ? AccountUtils.getLoginAccount(this).getPhotoUrl() + "?" + System.currentTimeMillis()
                    : userAvatarUrl;
            ImageLoader.load(userAvatarUrl, userImg, R.drawable.user_header, R.drawable.user_header, null);

        }
        // The detector feeds onTouchEvent and so works only on touches that reach the activity
        // itself.
        mGestureDetector = new GestureDetector(this, new MyGestureListener());
    }

    private void initWebViewColor() {
        articleWebView.setBackgroundColor(Color.parseColor("#F5F5F5"));
    }


    /**
     * Handles full-screen HTML5 video from the page: the custom view goes into fullVideoView, the
     * app chrome is hidden, the window goes full screen and landscape is forced. Hiding undoes
     * each of these steps and returns to portrait.
     */
    private void initWebview(final BaseWebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {
            View view;

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                this.view = view;
                fullVideoView.addView(view);
                writeCommentll.setVisibility(View.GONE);
                iv_top_back.setVisibility(View.GONE);
                iv_top_menu.setVisibility(View.GONE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                fullVideoView.removeView(view);
                writeCommentll.setVisibility(View.VISIBLE);
                iv_top_back.setVisibility(View.VISIBLE);
                iv_top_menu.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            }
        });
    }

    /**
     * A deep link whose scheme contains "pcautobrowser" takes the video id from its first path
     * segment and shows a "video not found" toast when there is none. Any other launch reads vid
     * and channelId from the extras.
     */
    private void getBundleData() {
        Uri scheme = getIntent().getData();
        if (scheme != null && scheme.getScheme().contains("pcautobrowser")) {
            List<String> segments = scheme.getPathSegments();
            if (segments != null && segments.size() > 0) {
                videoID = segments.get(0);
            } else {
                ToastUtils.showCenter(this, "找不到所需的视频", Toast.LENGTH_SHORT);
            }
        } else {
            Bundle bundle = getIntent().getExtras();
            videoID = bundle.getString("vid");
            channelId = bundle.getString("channelId");
        }

    }

    /**
     * isShare becomes true in showSource, and every share path refuses until then.
     * isJumpCommentsActivity is true after a parsed response and false after a WebView error, and
     * it gates comment writing from page links.
     */
    private boolean isShare = false;
    private boolean isJumpCommentsActivity = false;

    /**
     * Description used when the page metadata gives none or parsing in showSource fails.
     */
    private static String DEFAULT_DESC_VIDEO = "这个视频很好，我强烈推荐给你，点击查看精彩视频。";

    /**
     * Handles the page fetch from loadDataVideo and also any link that shouldOverrideUrlLoading
     * cannot dispatch, so such a link replaces the current page and its player data.
     */
    RequestCallBackHandler getArticleHandle = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse response) {
            try {
                if (!TextUtils.isEmpty(response.getResponse())) {
                    String resString = response.getResponse();
                    isJumpCommentsActivity = true;
                    // The response is HTML with JSON inside. CarModelService.getJsonStrFromHtml
                    // extracts that JSON for the native fields, and the whole HTML is later loaded
                    // into the WebView unchanged.
                    String jsonStrFromHtml = CarModelService.getJsonStrFromHtml(resString);
                    JSONObject jsonObject = new JSONObject(jsonStrFromHtml);
                    String commentCount = jsonObject.optString("commentCount");
                    duration = jsonObject.optString("duration");
                    title = jsonObject.optString("title");
                    if (titleView != null && !TextUtils.isEmpty(title)) {
                        titleView.setText(title);
                    }
                    if (locationVideoView != null)
                        locationVideoView.setmTitle(titleView);
                    image = jsonObject.optString("image");
                    smallImage = jsonObject.optString("smallImage");
                    pubDate = jsonObject.optLong("pubDate") + "";
                    kind = jsonObject.optString("videoKind");
                    hdImage = jsonObject.optString("hdImage");

                    // These locals hide the serialId and shareUrl fields. The fields themselves
                    // are filled later by metaPicShare and showSource.
                    String serialId = jsonObject.optString("serialId");
                    String authorName = jsonObject.optString("authorName");
                    String shareUrl = jsonObject.optString("shareUrl");
                    if (locationVideoView != null) {
                        locationVideoView.setShareUrl(shareUrl);
                        locationVideoView.setReelateSerialId(serialId + "");
                        locationVideoView.setAuthorName(authorName);
                    }
                    hdUrl = jsonObject.optString("hdUrl");
                    fhdUrl = jsonObject.optString("fhdUrl");
                    bdUrl = jsonObject.optString("bdUrl");

                    // The list is built when the intent carried no usable one, in the order fhd, hd,
                    // bd. Missing keys become empty strings and are kept as entries.
                    if (qxds == null || !isListHavePlayUrl) {
                        qxds = new ArrayList<>();
                        qxds.add(fhdUrl);
                        qxds.add(hdUrl);
                        qxds.add(bdUrl);
                    }


                    // Checked after parsing: when the network dropped during the request, the page
                    // is not shown and the error view replaces it.
                    if (!NetworkUtils.isNetworkAvailable(mContext)) {
                        iv_top_back.setImageResource(R.drawable.preference_back_bg);
                        articleWebView.setVisibility(View.GONE);
                        writeCommentll.setVisibility(View.GONE);
                        exceptionView.loaded();
                        exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                        exceptionView.setNetworkException();
                        return;
                    }
                    // ll_video is emptied before the player is added, because findViewById already
                    // added it when online and a view cannot be added to a second parent.
                    if (!isListHavePlayUrl) {
                        ll_video.removeAllViews();
                        ll_video.addView(locationVideoView);
                        LocationVideoView.setQXDS(qxds);
                        playAd(locationVideoViewHoder);
                    }

                    iv_top_back.setImageResource(R.drawable.icon_back);
                    path = jsonObject.optString("path");

                    // Original-content flag 0 clears kind, which is then stored with a locally
                    // collected video.
                    if ((jsonObject.optInt("isYuanChuang")) == 0) {
                        kind = "";
                    }
                    viewCount = jsonObject.optInt("viewCount") + "";
                    // A count of "0" or an empty count hides the badge. A non-numeric count makes
                    // parseInt throw into the outer catch, which hides the page and shows the
                    // network error.
                    if (!StringUtils.isEmpty(commentCount) && !commentCount.equals("0")) {
                        mCommentTv.setVisibility(View.VISIBLE);
                        mCommentLayout.setVisibility(View.VISIBLE);
                        // Counts up to 999 are shown as they are; counts above 999 show "999+".
                        if (Integer.parseInt(commentCount) <= 999) {
                            mCommentTv.setText(commentCount);
                        } else if (Integer.parseInt(commentCount) > 999) {
                            mCommentTv.setText("999+");
                        }
                    } else {
                        mCommentTv.setVisibility(View.GONE);
                        mCommentLayout.setVisibility(View.GONE);
                    }
                    // Failures in metadata, card data, hot comments or collection lookup are
                    // contained here, so the HTML still loads into the WebView.
                    try {
                        metadata = MetadataUtils.praseHtml(resString);
                        metaPicShare(metadata);
                        getData();
                        getCollectInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // webviewUrl is the base and history URL, so relative links and resources in
                    // the HTML resolve against the video page address.
                    articleWebView.loadDataWithBaseURL(webviewUrl, resString, mimeType, encoding, webviewUrl);
                } else {
                    showLoadFail();
                }
            } catch (Exception e) {
                e.printStackTrace();
                articleWebView.setVisibility(View.GONE);
                writeCommentll.setVisibility(View.GONE);
                exceptionView.loaded();
                exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                exceptionView.setNetworkException();
            }
        }

        @Override
        public void onFailure(int code, Exception exception) {
            articleWebView.setVisibility(View.GONE);
            writeCommentll.setVisibility(View.GONE);
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }

    };

    /**
     * For a signed-in user, server code 1 means collected and 0 means not collected. Any other
     * code, or a failed call, falls back to the local store under type 8, which is also the only
     * source when signed out.
     */
    private void getCollectInfo() {
        if (AccountUtils.isLogin(LocationVideoActivity.this)) {
            CollectService4Network.isVideoCollected(LocationVideoActivity.this, videoID, new CollectListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        isCollected = true;
                    } else if (code == 0) {
                        isCollected = false;
                    } else {
                        isCollected = CollectService4Local.isArticleCollect(videoID, 8);
                    }
                    checkCollect();
                }

                @Override
                public void onFailure() {
                    isCollected = CollectService4Local.isArticleCollect(videoID, 8);
                    checkCollect();
                }
            });
        } else {
            isCollected = CollectService4Local.isArticleCollect(videoID, 8);
            checkCollect();
        }
    }

    @SuppressLint("HandlerLeak")
    private void changeColletionState() {
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(LocationVideoActivity.this, "无法收藏", Toast.LENGTH_SHORT);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(LocationVideoActivity.this)) {
            ToastUtils.show(LocationVideoActivity.this, "无法联网，操作无法执行", Toast.LENGTH_SHORT);
            return;
        }
        if (isCollecting) {
            ToastUtils.show(LocationVideoActivity.this, "正在请求，请稍候……", Toast.LENGTH_SHORT);
            return;
        }
        isCollecting = true;
        Intent intent = new Intent();
        intent.putExtra("type", 8);
        intent.setAction("collection_update_broadcast");
        LocalBroadcastManager.getInstance(LocationVideoActivity.this).sendBroadcast(intent);
        if (AccountUtils.isLogin(LocationVideoActivity.this)) {
            if (!isCollected) {
                showCardInText(card_text_collect);
                CollectService4Network.collectVideoArticle(LocationVideoActivity.this, videoID, new CollectListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // A network collect counts as successful only when the reply has a
                        // non-empty desc and code 0. Any other reply shows the failure toast and
                        // leaves isCollected unchanged.
                        if (!TextUtils.isEmpty(jsonObject.optString("desc"))) {
                            if (jsonObject.optInt("code") == 0) {
                                try {
                                    menuDialog.dismiss();
                                    ToastUtils.show(LocationVideoActivity.this, "收藏成功", Toast.LENGTH_SHORT);
                                    isCollected = true;
                                    Mofang.onExtEvent(LocationVideoActivity.this, Config.VIDEO_COLLECT_SUCCESS, "event", webviewUrl, 0, new String[]{serialId + ""}, null, null);
                                    checkCollect();

                                } catch (Exception e) {
                                    ToastUtils.show(LocationVideoActivity.this, "收藏失败", Toast.LENGTH_SHORT);
                                }
                            } else {
                                ToastUtils.show(LocationVideoActivity.this, "收藏失败", Toast.LENGTH_SHORT);
                            }
                        } else {
                            ToastUtils.show(LocationVideoActivity.this, "收藏失败", Toast.LENGTH_SHORT);
                        }
                        // Cleared on every success-callback path, so the next tap can start a new
                        // request.
                        isCollecting = false;
                    }

                    @Override
                    public void onFailure() {
                        isCollecting = false;
                        ToastUtils.show(LocationVideoActivity.this, "收藏失败", Toast.LENGTH_SHORT);
                    }
                }, false);
            } else {
                CollectService4Network.cancelVideo(LocationVideoActivity.this, videoID, new CollectListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        if (!TextUtils.isEmpty(jsonObject.optString("desc"))) {
                            // Cancelling also removes the local copy, so the local fallback in
                            // getCollectInfo does not report the video as collected later.
                            if (jsonObject.optInt("code") == 0) {
                                menuDialog.dismiss();
                                ToastUtils.show(LocationVideoActivity.this, "取消收藏成功", Toast.LENGTH_SHORT);
                                CollectService4Local.cancelVideoArticle(videoID);
                                isCollected = false;
                                checkCollect();
                            } else {
                                ToastUtils.show(LocationVideoActivity.this, "取消收藏失败", Toast.LENGTH_SHORT);
                            }
                        }
                        isCollecting = false;
                    }

                    @Override
                    public void onFailure() {
                        isCollecting = false;
                        ToastUtils.show(LocationVideoActivity.this, "取消收藏失败", Toast.LENGTH_SHORT);
                    }
                });
            }
        } else {
            if (isCollected) {
                CollectService4Local.cancelVideoArticle(videoID);
                ToastUtils.show(LocationVideoActivity.this, "取消收藏成功", Toast.LENGTH_SHORT);
                isCollected = false;
                checkCollect();
            } else {
                showCardInText(card_text_collect);
                // A video without a small image is stored locally with the full image in both
                // slots.
                smallImage = TextUtils.isEmpty(smallImage) ? image : smallImage;
                CollectService4Local.collectVideo(videoID, title, image, smallImage, 1, duration, viewCount, pubDate, kind, mediaId);
                ToastUtils.show(LocationVideoActivity.this, "收藏成功", Toast.LENGTH_SHORT);
                Mofang.onExtEvent(LocationVideoActivity.this, Config.VIDEO_COLLECT_SUCCESS, "event", webviewUrl, 0, new String[]{serialId + ""}, null, null);
                isCollected = true;
                checkCollect();
            }
            // The local path finishes synchronously, so the guard is cleared and the menu
            // dismissed right away.
            isCollecting = false;
            menuDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.information_article_share_layout) {
            // Sharing waits until showSource has run. Before that a toast says the image is still
            // downloading.
            if (!isShare) {
                ToastUtils.show(getApplicationContext(), "图片还未下载完成", Toast.LENGTH_SHORT);
                return;
            }
            Mofang.onExtEvent(LocationVideoActivity.this, LibConfig.VIDEO_SHARE_BOTTOM_CLICK, "event", "", 0, null, null, null);

            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                ToastUtils.show(this, "未找到网络连接！", Toast.LENGTH_SHORT);
                return;
            }
            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                ToastUtils.showCenter(this, "未找到网络连接！", Toast.LENGTH_SHORT);
                return;
            }
            ll_share_layout.setVisibility(View.VISIBLE);
            mShareLayout.setVisibility(View.VISIBLE);

            // Type 0 opens the share layout with the slide-up animation, while shareExt and the
            // page's card link use type 2.
            mShareLayout.setShareType(0);

            showWeibonew(null, "");
            mShareLayout.setShareListener(lisenter);
            mShareLayout.setContentMessage(content);
            openShareLayoutUp();

        } else if (v.getId() == R.id.app_back_layout) {
            onBackPressed();
        } else if (v.getId() == R.id.information_article_to_comment) {
            if (!AccountUtils.isLogin(LocationVideoActivity.this)) {
                IntentUtils.showLoginQuickDialog(this, null, null, false, true, null, 81);
                return;
            }
            // Nothing opens until shareUrl is known. It comes from showSource or metaPicShare.
            if (!TextUtils.isEmpty(shareUrl)) {
                ArticleModel articleModel = new ArticleModel();
                articleModel.setTopicUrl(shareUrl);
                articleModel.setTitle(articleWebView.getTitle());
                articleModel.setTopicId("");

                Bundle bundle = new Bundle();
                bundle.putSerializable("articleModel", articleModel);
                IntentUtils.startActivityForResult(LocationVideoActivity.this, EmotionCommentWriteActivity.class, bundle, EmotionCommentWrite_REQUEST);
            }
        } else if (v.getId() == R.id.information_article_collection_btn) {
            if (AccountUtils.isLogin(LocationVideoActivity.this)) {
                // Signed-in users with isDalbelia set and hadBind 0 are sent to PostValidateActivity
                // (request 112) instead of collecting.
                if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
                    Intent intent = new Intent(LocationVideoActivity.this, PostValidateActivity.class);
                    startActivityForResult(intent, 112);
                } else {
                    changeColletionState();
                }
            } else {
                changeColletionState();
            }
        } else if (v.getId() == R.id.information_share_wechat) {
            Mofang.onExtEvent(LocationVideoActivity.this, 11912, "event", null, 0, null, null, null);
            gotoShare("target=wechat");
        } else if (v.getId() == R.id.information_share_wxMoments) {
            Mofang.onExtEvent(LocationVideoActivity.this, 11913, "event", null, 0, null, null, null);
            gotoShare("target=moments");
        } else if (v.getId() == R.id.information_share_card) {
            shareExt();
        } else if (v.getId() == R.id.iv_top_menu) {
            showMenuDialog();
        } else if (v.getId() == R.id.menu_font_small) {
            // The three font buttons apply 15, 17 or 19 through the page's setFontSize function,
            // save it for the next initUrl, close the menu and report the same event.
            smallFont.setSelected(true);
            middleFont.setSelected(false);
            largeFont.setSelected(false);
            fontSize = 15;
            articleWebView.loadUrl("javascript:setFontSize(" + fontSize + ")");
            SettingSaveUtil.setTextSizeState(this, fontSize);
            menuDialog.dismiss();
            Mofang.onExtEvent(LocationVideoActivity.this, Config.INFORMATION_ARTICLE_MENU_FONT_SIZE, "event", "", 0, null, null, null);
        } else if (v.getId() == R.id.menu_font_middle) {
            smallFont.setSelected(false);
            middleFont.setSelected(true);
            largeFont.setSelected(false);
            fontSize = 17;
            articleWebView.loadUrl("javascript:setFontSize(" + fontSize + ")");
            SettingSaveUtil.setTextSizeState(this, fontSize);
            menuDialog.dismiss();
            Mofang.onExtEvent(LocationVideoActivity.this, Config.INFORMATION_ARTICLE_MENU_FONT_SIZE, "event", "", 0, null, null, null);
        } else if (v.getId() == R.id.menu_font_large) {
            smallFont.setSelected(false);
            middleFont.setSelected(false);
            largeFont.setSelected(true);
            fontSize = 19;
            articleWebView.loadUrl("javascript:setFontSize(" + fontSize + ")");
            SettingSaveUtil.setTextSizeState(this, fontSize);
            menuDialog.dismiss();
            Mofang.onExtEvent(LocationVideoActivity.this, Config.INFORMATION_ARTICLE_MENU_FONT_SIZE, "event", "", 0, null, null, null);
        } else if (v.getId() == R.id.menu_collect_btn) {
            if (AccountUtils.isLogin(LocationVideoActivity.this)) {
                if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
                    Intent intent = new Intent(LocationVideoActivity.this, PostValidateActivity.class);
                    startActivityForResult(intent, 112);
                } else {
                    changeColletionState();
                }
            } else {
                changeColletionState();
            }
        } else if (v.getId() == R.id.information_messsage_layout2 || v.getId() == R.id.comment_toast_layout) {
            // The comment badge and the ticker both call the page's setAnchor function and hide
            // the ticker.
            if (articleWebView != null) {
                articleWebView.loadUrl("javascript:setAnchor()");
                toastLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Opens the card share. It is ignored within 1000 ms of the last completed open (a tap 400 ms
     * later does nothing) and while the layout is already open. Otherwise it builds content, makes
     * the type-2 card and opens the layout without animation before stamping lastClickTime.
     */
    private void shareExt() {
        Mofang.onExtEvent(LocationVideoActivity.this, 11911, "event", null, 0, null, null, null);
        if (!isShare) {
            ToastUtils.show(getApplicationContext(), "图片还未下载完成", Toast.LENGTH_SHORT);
            return;
        }

        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }

        if (mShareLayout.isOpenShare()) {
            return;
        }
        Log.e("cww", "heieheiheiehe===" + mShareLayout.isOpenShare());
        if (mShareLayout != null) {
            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                ToastUtils.show(this, "未找到网络连接！", Toast.LENGTH_SHORT);
                return;
            }
            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                ToastUtils.showCenter(this, "未找到网络连接！", Toast.LENGTH_SHORT);
                return;
            }
            showWeibonew(null, "");
            mShareLayout.setShareListener(lisenter);
            mShareLayout.setContentMessage(content);
            mShareLayout.setShareType(2);
            mShareLayout.makeCrad(null, new ShareLayout.WebCardInterface() {
                @Override
                public void webCardInterface() {

                }
            });
            openShareLayoutNoAnim();
        }
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * The bottom sheet is inflated once and reused. Each call selects the font button matching
     * fontSize (19 large, 17 middle, anything else small) and refreshes the collect label before
     * showing.
     */
    private void showMenuDialog() {

        if (menuDialog == null) {

            menuDialog = new BottomSheetDialog(LocationVideoActivity.this);
            menuDialog.setOwnerActivity(LocationVideoActivity.this);
            View view = View.inflate(LocationVideoActivity.this, R.layout.information_article_menu_layout, null);
            menuCollect = (TextView) view.findViewById(R.id.menu_collect_btn);
            smallFont = (TextView) view.findViewById(R.id.menu_font_small);
            middleFont = (TextView) view.findViewById(R.id.menu_font_middle);
            largeFont = (TextView) view.findViewById(R.id.menu_font_large);
            smallFont.setOnClickListener(this);
            middleFont.setOnClickListener(this);
            largeFont.setOnClickListener(this);
            menuCollect.setOnClickListener(this);
            TextView tvCancle = (TextView) view.findViewById(R.id.menu_cancle_btn);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuDialog.dismiss();
                }
            });
            menuDialog.setContentView(view);
            // Makes the sheet container transparent so the inflated layout's own background shows.
            View bottomSheet1 = menuDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            bottomSheet1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
        if (fontSize == 19) {
            smallFont.setSelected(false);
            middleFont.setSelected(false);
            largeFont.setSelected(true);
        } else if (fontSize == 17) {
            smallFont.setSelected(false);
            middleFont.setSelected(true);
            largeFont.setSelected(false);

        } else {
            smallFont.setSelected(true);
            middleFont.setSelected(false);
            largeFont.setSelected(false);
        }
        checkCollect();
        menuDialog.show();
    }

    /**
     * menuCollect is null until the menu is first built, so earlier calls do nothing.
     * showMenuDialog calls this again each time it opens.
     */
    private void checkCollect() {
        if (menuCollect != null) {
            if (isCollected) {
                menuCollect.setText("取消收藏");
            } else {
                menuCollect.setText("收藏");
            }
        }
    }

    /**
     * Keeps only the query after the first "?", which the caller guarantees by matching
     * "agents-detail/?". Example: "...agents-detail/?serialId=5&modelId=9" yields serialId 5,
     * copied to carSerialId, and modelId 9, copied to carModelId.
     */
    private void gotoAgents(String url) {
        String noHead = url.substring(0, url.indexOf("?"));
        url = url.replace(noHead + "?", "");
        if (url != null) {
            Bundle bundle = CarService.decodeUrl(url);
            bundle.putString("carSerialId", bundle.getString("serialId"));
            bundle.putString("carModelId", bundle.getString("modelId"));
            IntentUtils.startActivity(LocationVideoActivity.this, CarModelDealerActivity.class, bundle);
        }
    }

    private void jumpInforCenterActivity(String url) {
        if (!TextUtils.isEmpty(url)) {
            IntentUtils.startActivity(LocationVideoActivity.this, OtherInforCenterMainActivity.class, URLUtils.decodeUrl(url.replaceAll("pcautobrowser://m", "")));
        }
    }

    /**
     * Opens the comment writer for a page reply link. Signed-out users get the quick login dialog
     * instead. After a page load error only a network-failure toast appears.
     */
    private void jumpCommentsActivity(String url) {
        if (!AccountUtils.isLogin(LocationVideoActivity.this)) {
            IntentUtils.showLoginQuickDialog(LocationVideoActivity.this, null, null, false, true, null, 81);
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            String urlComments = url.replaceAll("pcautobrowser://reply", "");
            if (isJumpCommentsActivity) {
                Bundle bundle = URLUtils.decodeUrl(urlComments);
                ArticleModel articleModel = new ArticleModel();
                articleModel.setTopicId(bundle.getString("topicId"));
                articleModel.setTopicUrl(bundle.getString("topicUrl"));
                articleModel.setTitle(articleWebView.getTitle());
                bundle.putSerializable("articleModel", articleModel);
                bundle.putString("from", "vedio");
                IntentUtils.startActivityForResult(LocationVideoActivity.this, EmotionCommentWriteActivity.class, bundle, EmotionCommentWrite_REQUEST);
            } else {
                ToastUtils.showCenter(LocationVideoActivity.this, getResources().getString(R.string.hit_network_failure), Toast.LENGTH_SHORT);
            }
        }

    }

    /**
     * Shares straight to one platform chosen by the target in url. The custom MFSnsShare handles
     * target 0 on its own: it sets hdImage and the mini-program path, saves the image on a
     * background thread, then calls miniShare on the UI thread. Other targets use the share
     * layout's source image.
     */
    private void gotoShare(String url) {

        MFSnsShare.isHttpImage = false;
        MFSnsShare.imageDownDone = false;

        MFSnsShare mfSnsShare = new MFSnsShareExceptDesc() {
            @Override
            protected void WeiXinClick(int target) {
                if (target == 0) {
                    contentMessage.setImage(hdImage);
                    contentMessage.setAppId("YOUR_MINIPROGRAM_ID");
                    contentMessage.setAppPath(path);
                    new Thread() {
                        public void run() {
                            MFSnsUtil.saveImage(context, contentMessage.getImage());
                            LocationVideoActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    miniShare();
                                }
                            });
                        }
                    }.start();
                } else {
                    contentMessage.setImage(mShareLayout.getSrcImageUrl());
                    contentMessage.setAppId("");
                    contentMessage.setAppPath("");
                    super.WeiXinClick(target);
                }
            }
        };

        MFSnsShareService.setMfSnsShare(mfSnsShare);

        MFSnsShareContent content = new MFSnsShareContentDecoration(this);
        String title = null;
        if (!TextUtils.isEmpty(picShareDic.getTitle())) {
            // Strips the first bracketed prefix from the title. Example: "[Test] Drive" becomes "
            // Drive", and a title without brackets is unchanged.
            title = picShareDic.getTitle().replaceFirst("\\[[^\\[]+\\]", "");
        }
        String hideContent = getString(R.string.fentara_topic) + shareUrl + "，下载地址：http://download.autoapp.example/mobile/download.html";
        content.setWapUrl(shareUrl);
        content.setTitle(title);
        content.setUrl(shareUrl);
        if (TextUtils.isEmpty(imageUrl)) {
            content.setImage("https://img.autoapp.example/app/84.jpg?20150923");
        } else {
            content.setImage(imageUrl);
        }
        content.setContent(title);
        content.setHideContent(hideContent);
        content.setDescription(desc);
        hideContent_card = "「" + title + "」" + content.getWapUrl() + getString(R.string.fentara_card) + "，下载地址：http://download.autoapp.example/mobile/download.html";
        mShareLayout.setHideContentCard(hideContent_card);
        MFSnsShareAdapterListener listener = new MFSnsShareAdapterListener("视频页-分享页面", shareUrl) {
            @Override
            public void onSucceeded(Context context) {

            }

            @Override
            public void onWeiXinNoSupported(Context context, boolean isWeiXinEnabled) {
                if (!isWeiXinEnabled) {
                    Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Platform codes: wechat is 1, moments 2, qq 3 and qzone 4. Every platform except 1 first
        // hands the image to MFSnsShareUtil. A url with none of these targets shares nothing.
        if (url.contains("target=wechat")) {
            mfSnsShare.share(LocationVideoActivity.this, 1, content, listener);
        } else if (url.contains("target=moments")) {
            MFSnsShareUtil.setImage(LocationVideoActivity.this, content.getImage());
            mfSnsShare.share(LocationVideoActivity.this, 2, content, listener);
        } else if (url.contains("target=qq")) {
            MFSnsShareUtil.setImage(LocationVideoActivity.this, content.getImage());
            mfSnsShare.share(LocationVideoActivity.this, 3, content, listener);
        } else if (url.contains("target=qzone")) {
            MFSnsShareUtil.setImage(LocationVideoActivity.this, content.getImage());
            mfSnsShare.share(LocationVideoActivity.this, 4, content, listener);
        }
    }

    /**
     * Set by showWeibonew and showWeibo. lisenter is later reused by onNewIntent and
     * onActivityResult to deliver share results.
     */
    MFSnsShareContent content = null;
    MFSnsShareListener lisenter = null;

    private void shareWeibo() {
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.showCenter(this, "未找到网络连接！", Toast.LENGTH_SHORT);
            return;
        }
        // Opens the platform picker only after showSource has set isShare. Before that the call
        // does nothing.
        if (isShare) {
            showWeibo();
        }
    }

    /**
     * Builds the share content from the WebView title and the page image, or the default image
     * when imageUrl is empty. The image is preloaded and stored as the layout's source image. A
     * non-empty cardUrl then replaces only the content image. The registered listener closes the
     * share layout on success and on failure.
     */
    private void showWeibonew(String titleStr, String cardUrl) {
        content = new MFSnsShareContentDecoration(this);
        String title = null;
        if (!TextUtils.isEmpty(articleWebView.getTitle())){
            title = articleWebView.getTitle().replaceFirst("\\[[^\\[]+\\]", "");
        }
        String hideContent = getString(R.string.fentara_topic) + shareUrl + "，下载地址：http://download.autoapp.example/mobile/download.html";
        content.setWapUrl(shareUrl);
        content.setTitle(title);
        content.setUrl(shareUrl);
        if (TextUtils.isEmpty(imageUrl)) {
            content.setImage("https://img.autoapp.example/app/84.jpg?20150923");
        } else {
            content.setImage(imageUrl);
        }
        MFSnsShare.isHttpImage = false;
        MFSnsShare.imageDownDone = false;
        if (!TextUtils.isEmpty(content.getImage()))
            MFSnsShareUtil.setImage(mContext, content.getImage());
        // Must run before the cardUrl substitution, so the layout keeps the page image while the
        // shared content carries the card.
        mShareLayout.setSrcImageUrl(content.getImage());
        if(!TextUtils.isEmpty(cardUrl)){
            content.setImage(cardUrl);
        }
        content.setContent(title);
        content.setHideContent(hideContent);
        content.setDescription(desc);
        hideContent_card = "「" + title + "」" + content.getWapUrl() + getString(R.string.fentara_card) + "，下载地址：http://download.autoapp.example/mobile/download.html";
        mShareLayout.setHideContentCard(hideContent_card);

        Intent intent = new Intent(this, MFSnsSelectPlatformNewActivity.class);
        intent.putExtra("content", content);
        lisenter = new MFSnsShareAdapterListener("视频页-分享页面", shareUrl) {
            @Override
            public void onSucceeded(Context context) {
                if (mShareLayout != null) {
                    mShareLayout.close();
                }
            }

            @Override
            public void onWeiXinNoSupported(Context context, boolean isWeiXinEnabled) {
                if (!isWeiXinEnabled) {
                    Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(Context context, String msg) {
                super.onFailed(context, msg);
                if (mShareLayout != null) {
                    mShareLayout.close();
                }
            }
        };
        MFSnsSelectPlatformNewActivity.setShareListener(lisenter);
    }

    /**
     * Same content as showWeibonew but without card text or preloading. It uses a plain listener
     * and a fresh MFSnsShareExceptDesc and launches the platform picker activity directly.
     */
    private void showWeibo() {
        content = new MFSnsShareContentDecoration(this);
        String title = null;
        if (!TextUtils.isEmpty(articleWebView.getTitle())) {
           title = articleWebView.getTitle().replaceFirst("\\[[^\\[]+\\]", "");
        }
        String hideContent = getString(R.string.fentara_topic) + shareUrl + "，下载地址：http://download.autoapp.example/mobile/download.html";
        content.setWapUrl(shareUrl);
        content.setTitle(title);
        content.setUrl(shareUrl);
        if (TextUtils.isEmpty(imageUrl)) {
            content.setImage("https://img.autoapp.example/app/84.jpg?20150923");
        } else {
            content.setImage(imageUrl);
        }
        content.setContent(title);
        content.setHideContent(hideContent);
        content.setDescription(desc);
        final Intent intent = new Intent(this, MFSnsSelectPlatformNewActivity.class);
        intent.putExtra("content", content);
        lisenter = new MFSnsShareAdapterListener("视频页-分享页面", shareUrl);
        MFSnsSelectPlatformNewActivity.setShareListener(lisenter);

        MFSnsShareService.setMfSnsShare(new MFSnsShareExceptDesc());
        startActivity(intent);
    }

    /**
     * WebView中的按钮事件回调
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            isShare = true;
            try {
                MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(html);
                shareUrl = metadata.getString("shareUrl", "");
                imageUrl = metadata.getString("image", "");
                desc = metadata.getString("desc", DEFAULT_DESC_VIDEO);
                serialId = metadata.getInt("serialId", 0);
                isYuanChuang = metadata.getInt("isYuanChuang", 0);
                String uid = "";
                if (AccountUtils.isLogin(LocationVideoActivity.this)) {
                    uid = AccountUtils.getLoginAccount(LocationVideoActivity.this).getUserId();
                }
                if (serialId != 0) {
                    // Example: serialId 42 counts the URL webviewUrl followed by "&uuid=42".
                    CountUtils.incCounterAsyn(Config.COUNTER_VIDEO_ARTICLE, webviewUrl + "&uuid=" + serialId, isYuanChuang, uid);
                    Mofang.onExtEvent(LocationVideoActivity.this, Config.VIDEO_DETAIL, "page", webviewUrl, 0, new String[]{serialId + ""}, null, "channel2=" + isYuanChuang + ";user_id=" + uid);
                }
            } catch (Exception e) {
                shareUrl = "";
                imageUrl = "";
                desc = DEFAULT_DESC_VIDEO;
            }
        }

        @JavascriptInterface
        public boolean isInstallWX() {
            if (InformationArticleActivity.isExistApp(LocationVideoActivity.this, "com.tencent.mm")) {
                return true;
            }
            return false;
        }

        @JavascriptInterface
        public boolean isInstallQQ() {
            if (InformationArticleActivity.isExistApp(LocationVideoActivity.this, "com.tencent.mm")) {
                return true;
            }
            if (InformationArticleActivity.isExistApp(LocationVideoActivity.this, "com.tencent.mobileqq")) {
                return true;
            }
            if (InformationArticleActivity.isExistApp(LocationVideoActivity.this, "com.tencent.mobileqq")) {
                return true;
            }
            return false;
        }
    }

    private class SampleWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            exceptionView.loaded();
            if (!isLoadFailed) {
                articleWebView.setVisibility(View.VISIBLE);
                articleWebView
                        .loadUrl("javascript:window.pcaction.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                if (receiver == null) {
                    receiver = new NetworkReceiver(LocationVideoActivity.this);
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    LocationVideoActivity.this.registerReceiver(receiver, filter);
                }

                if (NetworkUtils.getNetworkState(LocationVideoActivity.this) == 1) {
                    articleWebView.loadUrl("javascript:toPlay()");//默认直接播放，4g不播
                }

                String recommendArticleSerialId = getIntent().getStringExtra("recommendArticleSerialId");
                String jumpUrl = getIntent().getStringExtra("jumpUrl");
                // Both values pass through toJsStringContent, so quotes or backslashes in them
                // cannot end the '%s' literals. A missing extra becomes an empty string.
                articleWebView.loadUrl(String.format("javascript:replaceUrl('%s','%s')", recommendArticleSerialId == null ? "" : toJsStringContent(recommendArticleSerialId), jumpUrl == null ? "" : toJsStringContent(jumpUrl)));
                if (isClickPl)
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (articleWebView != null) {
                                articleWebView.loadUrl("javascript:setAnchor()");
                                toastLayout.setVisibility(View.GONE);
                            }
                        }
                    }, 500);
            } else {
                articleWebView.setVisibility(View.GONE);
                exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                exceptionView.setNetworkException();
            }
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels that load rather than proceeding.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Switches the error view to loading and clears the failure flag for this load.
            super.onPageStarted(view, url, favicon);
            exceptionView.loading();
            isLoadFailed = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            isJumpCommentsActivity = false;
            articleWebView.setVisibility(View.GONE);
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Bundle bundle = new Bundle();
            if (url.contains("pcaction://offline")) {
                ToastUtils.show(mContext, "网络异常", Toast.LENGTH_SHORT);
                return true;
            }
            if (url.startsWith("pcautobrowser://reply")) {
                jumpCommentsActivity(url);
                return true;
            } else if (url.startsWith("pcautobrowser://modelPayment/")) {
                Uri uri = Uri.parse(url);
                try {
                    // androidId is the event id to report. A missing or non-numeric value makes
                    // Integer.valueOf throw NumberFormatException, so the fixed fallback event is
                    // sent instead.
                    int androidId = Integer.valueOf(uri.getQueryParameter("androidId"));
                    Mofang.onExtEvent(LocationVideoActivity.this, androidId, "event", null, 0, null, null, null);
                } catch (NumberFormatException e) {
                    Mofang.onExtEvent(LocationVideoActivity.this, Config.VIDEO_DETAIL_BY_STAGES, "event", "", 0, null, null, null);
                }
                String[] split = null;
                String fqWebUrl = "";
                try {
                    // Takes the text after the first "url=". Example: "...?androidId=3&url=P"
                    // gives "P". Without "url=", split[1] throws, fqWebUrl stays empty and nothing
                    // opens.
                    split = url.split("url=");
                    fqWebUrl = split[1];
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(fqWebUrl)) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("url", fqWebUrl);
                    bundle1.putInt("type", 1);
                    IntentUtils.startActivity(LocationVideoActivity.this, PullScreenWebViewActivityForFenqi.class, bundle1);
                }
                return true;
            } else if (url.startsWith("pcautobrowser://serial/")) {
                Uri uri = Uri.parse(url);
                try {
                    int androidId = Integer.valueOf(uri.getQueryParameter("androidId"));
                    Mofang.onExtEvent(LocationVideoActivity.this, androidId, "event", null, 0, null, null, null);
                } catch (NumberFormatException e) {
                    Mofang.onExtEvent(LocationVideoActivity.this, Config.VIDEO_DETAIL_CAR_SERIAL, "event", "", 0, null, null, null);
                }
                // With jqdjAd=1 the text after "url=" is opened as an ad page with its first "&"
                // turned into "?". Example: "url=page&x=1&y=2" becomes "page?x=1&y=2".
                if ("1".equals(uri.getQueryParameter("jqdjAd"))) {
                    Bundle bundle1 = new Bundle();
                    int index = url.indexOf("url=");
                    bundle1.putString("url", url.substring(index + 4).replaceFirst("&", "?"));
                    IntentUtils.startActivity(LocationVideoActivity.this, CarAdActivity.class, bundle1);
                } else {
                    AppUriJumpUtils.dispatchByUrl(LocationVideoActivity.this, articleWebView, url);
                }
                return true;
            } else if (url.startsWith("pcautobrowser://dalbelia-appoint4driving/")) {
                Uri uri = Uri.parse(url);
                try {
                    int androidId = Integer.valueOf(uri.getQueryParameter("androidId"));
                    Mofang.onExtEvent(LocationVideoActivity.this, androidId, "event", null, 0, null, null, null);
                } catch (NumberFormatException e) {
                }
                toCarModelReserveDriveActivity(url);
                return true;
            } else if (url.startsWith("pcautobrowser://new-ask-price/") || url.startsWith("pcautobrowser://auto-ask-price/")) { //询价
                Uri uri = Uri.parse(url);
                try {
                    int androidId = Integer.valueOf(uri.getQueryParameter("androidId"));
                    Mofang.onExtEvent(LocationVideoActivity.this, androidId, "event", null, 0, null, null, null);
                } catch (NumberFormatException e) {
                }
                AppUriJumpUtils.dispatchByUrl(LocationVideoActivity.this, articleWebView, url);
                return true;
            } else if (url.startsWith("pcautobrowser://m")) {
                jumpInforCenterActivity(url);
                return true;
            } else if (url.contains("pcaction://appSupport")) {
                showCardInText(card_text_zan);
                return true;
            } else if (url.startsWith("pcautobrowser://share")) {

                // The card target is debounced by 1000 ms and blocked while the layout is open.
                // Unlike shareExt, the layout opens only from the makeCrad callback, once the card
                // is built.
                if (url.contains("target=wechat") || url.contains("target=moments") || url.contains("target=qq") || url.contains("target=qzone") || url.contains("target=shareCard")) {
                    if (url.contains("target=shareCard")) {
                        Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_WEB_CARD, "event", "", 0, null, null, null);

                        if (System.currentTimeMillis() - lastClickTime < 1000) {
                            return true;
                        }
                        if (mShareLayout.isOpenShare()) {
                            return true;
                        }
                        if (mShareLayout != null) {
                            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                                ToastUtils.show(LocationVideoActivity.this, "未找到网络连接！", Toast.LENGTH_SHORT);
                                return true;
                            }
                            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                                ToastUtils.showCenter(LocationVideoActivity.this, "未找到网络连接！", Toast.LENGTH_SHORT);
                                return true;
                            }
                            showWeibonew(null, "");
                            mShareLayout.setShareListener(lisenter);
                            mShareLayout.setContentMessage(content);
                            mShareLayout.setShareType(2);
                            mShareLayout.makeCrad(null, new ShareLayout.WebCardInterface() {
                                @Override
                                public void webCardInterface() {
                                    openShareLayoutNoAnim();
                                }
                            });

                        }
                        lastClickTime = System.currentTimeMillis();

                        return true;
                    }

                    // Direct platform targets also wait for showSource. Without a recognised
                    // target, the platform picker opens through shareWeibo.
                    if (isShare) {
                        gotoShare(url);
                    }
                } else {
                    shareWeibo();
                }
                return true;
            } else if (url.startsWith("pcautobrowser://videoDetail")) {
                Mofang.onEvent(LocationVideoActivity.this, "video_click", "相关视频");
                try {
                    try {
                        // mediaType 0 opens InformationVedioActivity and finishes. 1 clears state
                        // and starts this same activity for the new vid. 2 opens
                        // YoukuVideoActivity with the media id and finishes. A missing or
                        // non-numeric mediaType throws, is caught, and nothing opens.
                        Map<String, String> params = URLUtils.getParams(url);
                        xId = params.get("vid");
                        xNight = params.get("night");
                        xInreview = params.get("inreview");
                        xMediaType = Integer.parseInt(params.get("mediaType"));
                        xMediaId = params.get("mediaId");
                        xShowVideo = params.get("showVideo");
                        xcover = params.get("cover");

                        switch (xMediaType) {
                            case 0:
                                bundle = new Bundle();
                                bundle.putString("id", xId);
                                IntentUtils.startActivity(LocationVideoActivity.this, InformationVedioActivity.class, bundle);
                                finish();
                                break;
                            case 1:
                                bundle = new Bundle();
                                bundle.putString("vid", xId);
                                bundle.putString("mediaId", xMediaId);
                                bundle.putString("mediaUrl", xMediaId);
                                bundle.putString("cover", xcover);
                                resetAllParms();
                                IntentUtils.startSameActivityDefault(LocationVideoActivity.this, LocationVideoActivity.class, bundle);
                                break;
                            case 2:
                                bundle = new Bundle();
                                bundle.putString("vid", xMediaId);
                                bundle.putString("xId", xId);
                                bundle.putString("cover", xcover);
                                IntentUtils.startActivity(LocationVideoActivity.this, YoukuVideoActivity.class, bundle);
                                finish();
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable e) {
                }
                return true;
            } else if (url.contains("pcautobrowser://kind_video_list")) {
                // Opens a video list for the kind with page size 20 and type 1. The name is
                // URL-decoded as UTF-8, and the person list below is the same with personId and
                // type 2.
                Intent intent = new Intent(LocationVideoActivity.this, VideoListActivity.class);
                Map<String, String> prms = URLUtils.getParams(url);
                intent.putExtra("url", UrlBuilder.url(Urls.RECOMMEND_VIDEO_LIST_URL).param("kindId", prms.get("kindId")).param("pageSize", 20).param("viewCount", true).build());

                try {
                    intent.putExtra("name", URLDecoder.decode(prms.get("name"), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                intent.putExtra("type", 1);
                startActivity(intent);
                return true;
            } else if (url.contains("pcautobrowser://person_video_list")) {
                Intent intent = new Intent(LocationVideoActivity.this, VideoListActivity.class);
                Map<String, String> prms = URLUtils.getParams(url);
                intent.putExtra("url", UrlBuilder.url(Urls.PERSON_VIDEO_LIST_URL).param("personId", prms.get("personId")).param("pageSize", 20).param("viewCount", true).build());

                try {
                    intent.putExtra("name", URLDecoder.decode(prms.get("name"), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                intent.putExtra("type", 2);
                startActivity(intent);
                return true;
            } else if (url.startsWith("pcautobrowser://agents-detail/?")) {
                gotoAgents(url);
                return true;
            } else if (url.startsWith("pcaction://user-center/")) {
                toUserCenter(url);
                return true;
            } else if (url.startsWith("pcautobrowser://serial-list-pk2")) {
                Mofang.onExtEvent(LocationVideoActivity.this, 11910, "event", "", 0, null, null, null);
                Uri uri = Uri.parse(url);
                String serialId = uri.getQueryParameter("serialId");
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", serialId);
                bundle1.putString("carSerialTitle", "");
                IntentUtils.startActivity(LocationVideoActivity.this, CarSerialParamsActivity.class, bundle1);
                return true;
            } else if (url.startsWith("pcautobrowser://findcar-vrcar")) {
                Mofang.onExtEvent(LocationVideoActivity.this, 11909, "event", "", 0, null, null, null);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(LocationVideoActivity.this, FullScreenWebView3DActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", uri.getQueryParameter("uri"));
                bundle1.putString("title", uri.getQueryParameter("title"));
                intent.putExtras(bundle1);
                LocationVideoActivity.this.startActivity(intent);
                return true;
            } else if (url.startsWith("pcautobrowser://recommend-counter/")) {
                // The vid is everything after the prefix. Its event carries the device id and is
                // sent only the first time that vid appears.
                String vid = url.replace("pcautobrowser://recommend-counter/", "");
                String webViewUrl = Urls.INFORMATION_VIDEO_URL410 + "?vid=" + vid;
                if (!hasViewData.contains(vid)) {
                    Mofang.onExtEvent(LocationVideoActivity.this, 12360, "event", webViewUrl, 0, null, null, "uid=" + Env.deviceId);
                    hasViewData.add(vid);
                }
                return true;
            } else if (!AppUriJumpUtils.dispatchByUrl(LocationVideoActivity.this, articleWebView, url, Config.COUNTER_ARTICLE)) {
                HttpManager.getInstance().asyncRequest(url, getArticleHandle, url);
            }
            return true;
        }

    }

    private static String toJsStringContent(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Strips the prefix, decodes the query into a bundle, and opens the test-drive booking screen
     * with serialId and serialName from it.
     */
    private void toCarModelReserveDriveActivity(String url) {
        if (!TextUtils.isEmpty(url)) {
            String params = url.replaceAll("pcautobrowser://dalbelia-appoint4driving/", "");

            Bundle bundle = URLUtils.decodeUrl(params);
            if (bundle != null) {
                CarModelService.CarModelParams carModelParams = new CarModelService.CarModelParams();
                carModelParams.setCarSerialId((String) bundle.get("serialId")).setCls(CarModelReserveDriveActivity.class).setCarSerialName((String) bundle.get("serialName"));
                CarModelService.toCarModelReserveDriveActivity(LocationVideoActivity.this, carModelParams);
            }
        }


    }

    private void toUserCenter(String url) {
        Uri parse = Uri.parse(url);
        if (parse != null && parse.getPath() != null) {
            String userId = parse.getPath().replace("/", "");
            Bundle bundle = new Bundle();
            bundle.putString("userId", userId);
            IntentUtils.startActivity(LocationVideoActivity.this, OtherInforCenterMainActivity.class, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1 && requestCode == EmotionCommentWrite_REQUEST) {
            showCardInText(card_text_post);
        }
        if (mShareLayout != null) {
            mShareLayout.getMfSnsShare().onActivityResult(requestCode, resultCode, data);
        }
        if (lisenter != null) {
            MFSnsUtil.doResultIntent(LocationVideoActivity.this, data, lisenter);
        }
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void openShare(final String cardUrl, final Bitmap s, boolean isSaveInSystem) {
        showWeibonew(null, cardUrl);
        this.cardUrl = cardUrl;
        this.isSaveInSystem = isSaveInSystem;

        openShareLayout(content, new ShareUtils.Callback() {
            @Override
            public void onSucceed() {

            }

            @Override
            public void onFailed() {


            }
        }, lisenter);
    }

    @Override
    public void displayCardIn(Bitmap bitmap) {
        if (iv_card_in == null || bitmap == null)
            return;
        iv_card_in.setImageBitmap(bitmap);
        mHandlerShow.post(mRunnableShow);
        mHandlerHide.postDelayed(mRunnableHide, 4000);
    }

    Drawable drawable;


    @Override
    public void displayCode(Bitmap bitmap) {
        if (bitmap == null || iv_qrcode == null)
            return;
        drawable = new BitmapDrawable(bitmap);
        iv_qrcode.setScaleType(ImageView.ScaleType.FIT_XY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            iv_qrcode.setImageDrawable(drawable);
        } else {
            iv_qrcode.setImageDrawable(drawable);
        }
    }

    @Override
    protected void addShareCardContentView() {
        super.addShareCardContentView();
        cardView = View.inflate(mContext, R.layout.share_card_video, null);

        iv_qrcode = (ImageView) cardView.findViewById(R.id.iv_qrcode);
        tv_title = (TextView) cardView.findViewById(R.id.tv_title);
        tv_desc = (TextView) cardView.findViewById(R.id.tv_desc);
        tv_name = (TextView) cardView.findViewById(R.id.tv_name);
        iv_card_image = (CornerImageView) cardView.findViewById(R.id.video_head_image);
        iv_icon = (CircularImage) cardView.findViewById(R.id.iv_icon);

        ll_share_layout_src.addView(cardView);
    }

    @Override
    protected void makeCard() {
        super.makeCard();
        if (mShareLayout != null) {
            mShareLayout.makeCrad(LocationVideoActivity.this, null);
        }
    }


    /**
     * Both are set by getArticleHandle and used by gotoShare for the mini-program share, as its
     * image and app path.
     */
    public String hdImage, path;

    /**
     * Requests page 1 of 20 hot comments for the topic from the page metadata, with topicId 0 when
     * absent. FORCE_NETWORK is passed so the result comes from the network.
     */
    private void getData() {
        String url = UrlBuilder.url(Urls.INFORMATION_ARTICLE_COMMENTS_URL).param("topicId", metadata.getInt("topicId", 0)).param("commentType", "hot").param("pageNo", "1").param("pageSize", "20").param("reverse", "0").build();
        HttpManager.getInstance().asyncRequest(url, getCommentHandler, HttpManager.RequestType.FORCE_NETWORK, url);
    }

    /**
     * toastComments holds at most eight comments for the ticker. cur is the index of the next
     * comment to show and is never reset, so a refresh continues from where the ticker stopped.
     */
    private ArrayList<Comment> toastComments = new ArrayList<Comment>();
    private int cur = 0;
    private RequestCallBackHandler getCommentHandler = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onFailure(int code, Exception exception) {

        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse response) {
            try {
                JSONObject jsonObject = new JSONObject(response.getResponse());
                toastComments.clear();
                List<Comment> comments = InformationApiService.getComment(jsonObject, false);
                if (comments.size() > 8) {
                    toastComments.addAll(comments.subList(0, 8));
                } else {
                    toastComments.addAll(comments);
                }

                // Example: three comments with cur 0 show #0 here, and the flips show #1 and #2.
                // At the next animation start cur 3 equals the size, so the ticker stops and
                // hides.
                if (cur < toastComments.size()) {
                    toastLayout.setVisibility(View.VISIBLE);
                    ImageLoader.load(toastComments.get(cur % toastComments.size()).getFace(), commentToastAvatar, R.drawable.user_header, R.drawable.user_header, null);
                    commentToastContent.setText(AutoSmileyParser.rebuildToastComment(LocationVideoActivity.this, toastComments.get(cur % toastComments.size()).getContent()));
                    cur++;
                    toastLayout.startFlipping();
                } else {
                    toastLayout.stopFlipping();
                    toastLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * At the start of each out-animation, the comment at cur goes into the child that
     * getCurrentView returns. When cur reaches the list size the ticker stops instead.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            if (cur < toastComments.size()) {
                if (commentToastLayout1 == toastLayout.getCurrentView()) {
                    ImageLoader.load(toastComments.get(cur % toastComments.size()).getFace(), commentToastAvatar1, R.drawable.user_header, R.drawable.user_header, null);
                    commentToastContent1.setText(AutoSmileyParser.rebuildToastComment(LocationVideoActivity.this, toastComments.get(cur % toastComments.size()).getContent()));
                } else {
                    ImageLoader.load(toastComments.get(cur % toastComments.size()).getFace(), commentToastAvatar, R.drawable.user_header, R.drawable.user_header, null);
                    commentToastContent.setText(AutoSmileyParser.rebuildToastComment(LocationVideoActivity.this, toastComments.get(cur % toastComments.size()).getContent()));
                }
                cur++;
            } else {
                toastLayout.stopFlipping();
                toastLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    @Override
    public int setNetworkstate(int mobile) {
        if (mobile == 2) {
            articleWebView.loadUrl("javascript:toPause()");
            if (!flag) {
                ToastUtils.showCenter(this, "非WiFi网络，播放将消耗流量", Toast.LENGTH_SHORT);
                flag = true;
            }

        } else if (mobile == 1) {
            articleWebView.loadUrl("javascript:toPlay()");
        }

        return 0;
    }



    /**
     * Replaces picShareDic with a new object even when the metadata lacks "picShareDic". When
     * present, its fields fill the card, and its shareUrl overwrites the field used for sharing
     * and commenting.
     */
    private void metaPicShare(MetadataUtils.Metadata metadata) {
        try {
            JSONObject picShare = (JSONObject) metadata.get("picShareDic");
            picShareDic = new PicShareDic();
            if (picShare != null) {
                String cover = picShare.optString("cover");
                String title = picShare.optString("title");
                String preView = picShare.optString("preView");
                String kindName = picShare.optString("kindName");
                String kindImageUrl = picShare.optString("kindImageUrl");
                shareUrl = picShare.optString("shareUrl");

                picShareDic.setCover(cover);
                picShareDic.setTitle(title);
                picShareDic.setPreView(preView);
                picShareDic.setKindName(kindName);
                picShareDic.setKindImageUrl(kindImageUrl);
                showContent(picShareDic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the share card. Without a kind image the icon is hidden, and an empty title, preview
     * or kind name leaves that text as it was.
     */
    protected void showContent(PicShareDic picShare) {
        if (picShare != null) {
            if (!TextUtils.isEmpty(picShare.getKindImageUrl())) {
                iv_icon.setVisibility(View.VISIBLE);
                ImageLoader.load("" + picShare.getKindImageUrl(), iv_icon, R.drawable.bbs_image_default, R.drawable.bbs_image_default, null);
            } else {
                iv_icon.setVisibility(View.GONE);
            }
            ImageLoader.load("" + picShare.getCover(), iv_card_image, R.drawable.video_head_default, R.drawable.video_head_default, null);
            if (!TextUtils.isEmpty(picShare.getTitle())) {
                tv_title.setText(picShare.getTitle());
            }
            if (!TextUtils.isEmpty(picShare.getPreView())) {
                tv_desc.setText(picShare.getPreView());
            }
            if (!TextUtils.isEmpty(picShare.getKindName())) {
                tv_name.setText(picShare.getKindName());
            }
        }
    }

    @Override
    protected void initContentShare() {
        super.initContentShare();
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(this, "未找到网络连接！", Toast.LENGTH_SHORT);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.showCenter(this, "未找到网络连接！", Toast.LENGTH_SHORT);
            return;
        }
        showWeibonew(null, "");
        mShareLayout.setContentMessage(content);
    }

    @Override
    protected int iden() {
        return 2;
    }

    /**
     * Activity-level drag handling: a drag starting in the right fifth of the window changes
     * volume, scaled by the full window height. Example: width 1080 requires x > 864, and a 480 px
     * upward drag on a 1920 px window passes +0.25.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Log.i("cww", "MotionEvente1===" + e1);
            Log.i("cww", "MotionEvente2===" + e2);
            Log.i("cww", "MotionEventdistanceX===" + distanceX);
            Log.i("cww", "MotionEventedistanceY===" + distanceY);

            float mOldX = e1.getX(), mOldY = e1.getY();
            int eventY = (int) e2.getRawY();
            Display disp = getWindowManager().getDefaultDisplay();
            int windowWidth = disp.getWidth();
            int windowHeight = disp.getHeight();

            // 右侧
            if (mOldX > windowWidth * 4.0 / 5.0) {
                locationVideoView.onVolumeSlide((mOldY - eventY) / windowHeight);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Resets the old listener, binds the new one and detaches videoView from any parent. State 0
     * reports no network, and state 2 reports no WiFi unless Env.is4gCanPlay is set. Otherwise the
     * listener hosts the view and its source is opened.
     */
    public void playAd(LocationVideoViewUi.EventListener listener) {
        if (adVideoView != null)
            adVideoView.resetView();
        adVideoView = listener;

        videoView.setListener(adVideoView);
        if (videoView.getParent() != null)
            ((ViewGroup) videoView.getParent()).removeView(videoView);

        if (NetworkUtils.getNetworkState(this) == 0) {
            adVideoView.noNetwork();
        } else if (NetworkUtils.getNetworkState(this) == 2 && !Env.is4gCanPlay) {
            adVideoView.noWifi();
        } else {
            adVideoView.addPlayerView(videoView);
            videoView.open(adVideoView.getSource());
        }
    }


    /**
     * Switches the open player to another quality URL without reattaching it. It uses the same
     * network gate as playAd.
     */
    public void playAdSwithQxd(String playurl, LocationVideoViewUi.EventListener listener) {
        if (NetworkUtils.getNetworkState(this) == 0) {
            adVideoView.noNetwork();
        } else if (NetworkUtils.getNetworkState(this) == 2 && !Env.is4gCanPlay) {
            adVideoView.noWifi();
        } else {
            videoView.openSwitch(playurl);
        }
    }

    /**
     * Resumes the current player through the same network gate as playAd.
     */
    public void play() {
        if (NetworkUtils.getNetworkState(this) == 0) {
            adVideoView.noNetwork();
        } else if (NetworkUtils.getNetworkState(this) == 2 && !Env.is4gCanPlay) {
            adVideoView.noWifi();
        } else {
            videoView.play();
        }
    }

    public void pause() {
        videoView.pause();
    }

    public void replay() {
        videoView.rePlay();
    }

    public void noVolume() {
        videoView.setVolume(0);
    }

    public void restoreVolume() {
        videoView.setVolume(1F);
    }

    /**
     * Compares by identity, so only the listener last passed to playAd may play.
     */
    public boolean canPlay(LocationVideoViewUi.EventListener video) {
        if (adVideoView == video) {
            return true;
        }
        return false;
    }

    private boolean can4Gplay = false;

    /**
     * Sets three flags. Env.is4gCanPlay is the one that playAd, play and playAdSwithQxd check, and
     * the change lasts beyond this activity.
     */
    public void setCan4Gplay() {
        can4Gplay = true;
        Env.is4gCanPlay = true;
        VideoManager.can4Gplay = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ViewGroup vg = (ViewGroup) (videoView.getParent());

            if (videoView.getParent() != null)
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            if (vg != null)
                vg.addView(videoView);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ViewGroup vg = (ViewGroup) (videoView.getParent());
            if (videoView.getParent() != null)
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            if (vg != null)
                vg.addView(videoView);
        }
    }

}
