/*
 * Shows one expert video article: a native ExpertVideoView player sits above a WebView that
 * renders the article HTML, with a bottom bar for comments and sharing and a menu for font size
 * and collecting. initIntent reads the article id and any playback state passed from a list
 * screen. onInit then builds webviewUrl, binds the views and requests the page. normalHandler
 * parses the reply into articleModel, loads the HTML into the WebView, starts playback if the
 * intent gave no play URLs, and fetches the hot comments and the collected state.
 * SampleWebViewClient sends custom-scheme links clicked in the page to other screens or actions,
 * and articleModel stays null until that reply, so most actions check it first.
 */
package cn.com.fentara.android.browser.module.library.expert;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import android.widget.ViewFlipper;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.BaseShareNewFrgmentActivity;
import cn.com.fentara.android.bbs.browser.module.model.MJsonObject;
import cn.com.fentara.android.bbs.browser.module.model.PicShareDic;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayout;
import cn.com.fentara.android.bbs.browser.utils.MetadataUtils;
import cn.com.fentara.android.bbs.browser.utils.ShareUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.widget.CornerImageView;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.Comment;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.bbs.utils.AutoSmileyParser;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.commonvideo.ExpertVideoView;
import cn.com.fentara.android.browser.module.commonvideo.NetworkReceiver;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.information.EmotionCommentWriteActivity;
import cn.com.fentara.android.browser.module.information.ImageShowActivity;
import cn.com.fentara.android.browser.module.information.InformatioinArticleCommentActivity;
import cn.com.fentara.android.browser.module.information.InformationApiService;
import cn.com.fentara.android.browser.module.information.InformationChannelActivity;
import cn.com.fentara.android.browser.module.information.ui.InformationLiveArticleActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelParamsActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelReserveDriveActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.photos.ui.CarPhotoAllActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerCommentActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialParamsActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsActivity;
import cn.com.fentara.android.browser.module.video.VideoManager;
import cn.com.fentara.android.browser.module.widget.ShareLayoutExpertVideo;
import cn.com.fentara.android.browser.service.collect.CollectListener;
import cn.com.fentara.android.browser.service.collect.CollectService4Local;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.ui.CustomScrollViewGroupExpert;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.ExpertVideoViewUi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MFSnsUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the ShareLayout callback interfaces and NetworkReceiver.onNetworkListener, so
 * mShareLayout and the receiver registered in onPageFinished call back into the overridden methods
 * below, such as displayCode, displayCardIn, openShare and setNetworkstate.
 */
@SuppressLint({"NewApi", "JavascriptInterface", "ValidFragment"})
public class ExpertVideoActivity extends BaseShareNewFrgmentActivity implements
        ShareLayout.ShareInterface, ShareLayout.CodeDisplayInterface, NetworkReceiver.onNetworkListener,
        ShareLayout.PicCradInitInterface {
    // Static, so every instance of this activity shares it; onResume overwrites it with the
    // current getIntent(), so it holds the intent of whichever instance resumed last.
    public static Intent intent; // 获取Intent
    public static boolean isHomeBack;
    private ViewFlipper toastLayout;
    private LinearLayout commentToastLayout;
    private LinearLayout commentToastLayout1;
    private CornerImageView commentToastAvatar;
    private CornerImageView commentToastAvatar1;
    private TextView commentToastContent;
    private TextView commentToastContent1;
    private RelativeLayout mCommentTvLayout;
    private TextView mCommentTv;
    BottomSheetDialog menuDialog;
    TextView menuCollect;
    // Copied from the global Env.isPullscreenAd in onInit, which then clears the global, so only
    // the first instance to init after the flag is set sees it as true.
    private boolean isPullScreenAd = false;
    private TextView titleView;
    private TextView commentView;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private RelativeLayout fillvideoLayout;
    private ImageView userImg;
    private ImageView backlayout;
    private CustomException exceptionView;
    private CustomScrollViewGroupExpert ll_video;
    private LinearLayout ll_video_root;
    // Written by page script through pcaction.setToWeb as the negation of its argument, and reset
    // to false in onInit.
    private boolean toWeb;
    // Passed as the channel argument to both CountUtils counters in incArticleCount.
    private static int CHENNEL_COUNT = 19;
    View morelayout;
    TextView smallFont;
    TextView middleFont;
    TextView largeFont;
    private LinearLayout information_article_bottom_layout;
    // Guards the non-WiFi toast in setNetworkstate so it appears at most once per activity
    // instance.
    private boolean flag = false;
    // Set in onResume to this class's simple name when the intent carries a non-blank notification
    // extra.
    private String isPushActivity;
    TextView tv_time, tv_title, tv_desc, tv_name;
    CornerImageView iv_card_image;
    CircularImage iv_icon;
    ImageView iv_qrcode;

    // Divisors for vertical slide gestures, set in initMoveParams from Env.screenHeight: HOR_MOVE
    // is half the height and PRO_MOVE a quarter. Both are static, so all instances share them and
    // each onInit recomputes them.
    public static int HOR_MOVE;
    public static int PRO_MOVE;
    // Read in onBackPressed, where a value of 0 makes Back leave fullscreen playback instead of
    // finishing the activity. It starts at 1.
    public static int ORIENTATION = 1;
    // Records the last direction the video area's scroll listener saw: 1 for a mostly vertical
    // move, 2 for a mostly horizontal one.
    private static int moveState = -1;

    public MFSnsShareListener listener;
    private ActivityCompat.OnRequestPermissionsResultCallback callback;
    private AudioManager mAudioManager;
    // Music stream volume captured in onPause and handed back to videoView.setVolume in onResume
    // when it is above zero.
    private float mVolume = 0.0f;
    // Three play URLs read from the page metadata in normalHandler. When the intent gave no qxds,
    // they go into a new list in the order fhdUrl, hdUrl, bdUrl.
    private String hdUrl = "";
    private String fhdUrl = "";
    private String bdUrl = "";

    public ArticleModel getArticleModel() {
        return articleModel;
    }

    // Created lazily in onResume on the looper of the shared static download thread, so work
    // posted to it runs off the main thread.
    protected Handler mDownloadHandler = null;
    private static final String TAG = ExpertVideoActivity.class.getSimpleName();
    // Started once in the static initializer when the class loads, and shared by every instance of
    // the activity.
    private static HandlerThread mDownLoaderThread = new HandlerThread(
            TAG);

    static {
        mDownLoaderThread.start();
    }

    // Share text for the card share. gotoShare and showWeibonew rebuild it and push it into
    // mShareLayout with setHideContentCard.
    private String hideContent_card=null;

    @Override
    protected Integer getLayoutResID() {
        return R.layout.expert_video_layout;
    }

    @Override
    protected void setShareLayoutChild() {
        super.setShareLayoutChild();
        // Replaces the base class's share layout with the expert-video variant, built from the
        // articleId and webviewUrl values current at this call. It starts INVISIBLE and becomes
        // visible through openShareLayout or openShareLayoutNoAnim.
        mShareLayout = new ShareLayoutExpertVideo(this, articleId, ll_share_layout_src,webviewUrl);
        mShareLayout.setCodeDisplayInterface(this);
        mShareLayout.setVisibility(View.INVISIBLE);
        mShareLayout.setShareInterface(this);
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        // Fills articleId, the page number and the channel fields. initUrl needs articleId to
        // build webviewUrl and returns early without it.
        getBunndleData();
        Intent intent = getIntent();
        // A list screen passes these extras so playback here continues where it left off: the play
        // URL list, the cover, the position, a speed index (default 2) and a quality index
        // (default 1). A non-empty qxds makes initVideoViews start playback at once.
        qxds = intent.getStringArrayListExtra("qxds");
        listVideoCover = intent.getStringExtra("cover");
        listPlayPos = intent.getLongExtra("listPlayPos", 0);
        listPlaySpeed = intent.getIntExtra("listPlaySpeed", 2);
        listPlayqxd = intent.getIntExtra("listPlayqxd", 1);
        // When true, onPageFinished scrolls the page to its comments 500 ms after a successful
        // load.
        isClickPl = intent.getBooleanExtra("isClickPl",false);

    }

    // Example: with Env.screenHeight 1920, PRO_MOVE is 480 and HOR_MOVE is 960. The scroll
    // listener divides a finger's vertical travel by one of them to get the slide fraction for
    // volume or brightness, and integer division drops any remainder here.
    private void initMoveParams() {
        PRO_MOVE = Env.screenHeight / 4;
        HOR_MOVE = Env.screenHeight / 2;
    }

    @Override
    protected void onInit() {
        super.onInit();
        initMoveParams();
        if (Env.isPullscreenAd) {
            isPullScreenAd = true;
            Env.isPullscreenAd = false;
        }
        toWeb = false;
        // 初始化webview
        initUrl();
        // 初始化页面ui
        initViews();
        // Must follow initViews, because the player callbacks and the network check in this method
        // use backlayout, morelayout, titleView and toastLayout, which initViews looks up.
        initVideoViews();
        // 请求数据
        nomalRequest();
        Mofang.onEvent(this, "article_reads_400", "文章阅读次数");
        // articleModel is assigned only in normalHandler's reply, so when that has not run yet
        // both counters are sent without the serial id suffix.
        incArticleCount();
    }

    // These defaults match those in initIntent and go to locationVideoView in initVideoViews.
    private long listPlayPos = 0;
    private int listPlaySpeed = 2;
    private int listPlayqxd = 1;
    /**
     * 视频封面地址
     */
    private String listVideoCover = "";
    // Play URLs shared with ExpertVideoView through its static setQXDS. Non-null only when the
    // intent supplied them or after normalHandler has built the list from page metadata.
    ArrayList<String> qxds = null;
    ExpertVideoView locationVideoView = null;

    // Creates the native player and its UI wrapper, links their callbacks to the title bar and
    // bottom layout, and installs touch handling on the video area. Playback starts here only with
    // a network and intent-supplied play URLs; otherwise normalHandler starts it after the page
    // arrives.
    private void initVideoViews() {
        ll_video = (CustomScrollViewGroupExpert) findViewById(R.id.ll_video);
        ll_video_root = (LinearLayout) findViewById(R.id.ll_video_root);
        // Returning false leaves the touch unconsumed, so it still reaches the views and handlers
        // behind this one; the listener only logs.
        ll_video_root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.i("cww", "ll_video_root_onTouch");
                return false;
            }
        });
        locationVideoView = new ExpertVideoView(this);
        locationVideoView.setListLastSeekTo(listPlayPos);
        locationVideoView.setListPlaySpeed(listPlaySpeed);
        locationVideoView.setListPlayqxd(listPlayqxd);
        locationVideoView.setListVideoCover(listVideoCover);
        // The player reports overlay visibility here. State 0 shows the back and more buttons and
        // the comment ticker and hides the title. State 1 hides more and the ticker and shows the
        // title. Other values change nothing.
        locationVideoView.setControlInsterner(new ExpertVideoView.ControlInsterner() {
            @Override
            public void controlContainInsterner(int visiableState) {
                if (visiableState == 0) {
                    morelayout.setVisibility(View.VISIBLE);
                    backlayout.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.GONE);
                    toastLayout.setVisibility(View.VISIBLE);
                } else if (visiableState == 1) {
                    morelayout.setVisibility(View.GONE);
                    toastLayout.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);
                    toastLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void share() {
                shareExt();
            }

            @Override
            public void controlVisileAndGone(boolean isGone, int type, boolean isPlayProgressBar) {
                if (type == 1) {
                    if (backlayout != null) {
                        backlayout.setVisibility(isGone ? View.VISIBLE : View.GONE);
                    }
                    if (titleView != null) {
                        titleView.setVisibility(isGone ? View.VISIBLE : View.GONE);
                    }
                }
                if (videoView != null && videoView.getProgressBar() != null) {
                    videoView.getProgressBar().setVisibility(isPlayProgressBar ? View.VISIBLE : View.GONE);
                }
            }
        });
        // The UI wrapper receives the player view. playAd attaches videoView and opens it, and
        // onConfigurationChanged moves it.
        videoView = new ExpertVideoViewUi(this);
        videoView.setLocationVideoView(locationVideoView);
        // Without a network the player view is not added here; normalHandler adds it once a reply
        // arrives and a network is available. The back icon also differs between the two cases.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            ll_video.addView(locationVideoView);
            backlayout.setImageResource(R.drawable.icon_back);
        } else {
            backlayout.setImageResource(R.drawable.preference_back_bg);
        }

        // The holder wraps the player and is passed to playAd as its
        // ExpertVideoViewUi.EventListener, so videoView reports to it; canPlay compares against
        // this object.
        locationVideoViewHoder = new ExpertVideoView.ExpertVideoViewHoder(locationVideoView);
        // Only the bottom comment and share bar is toggled here; title bar changes come through
        // the control callback above.
        locationVideoViewHoder.setScreenSwitchListener(new ExpertVideoView.ScreenSwitchListener() {

            @Override
            public void switchScreen(int type) {
                // 1: 全屏, 0: 默认
                if (type == 1) {
                    information_article_bottom_layout.setVisibility(View.GONE);
                } else if (type == 0) {
                    information_article_bottom_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        // With play URLs from the intent, playback starts now and isListHavePlayUrl is set, so
        // normalHandler does not rebuild the view and restart playback later. Without a network,
        // neither the flag nor playback changes.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            if (qxds != null && qxds.size() > 0) {
                isListHavePlayUrl = true;
                ExpertVideoView.setQXDS(qxds);
                playAd(locationVideoViewHoder);
            } else {
                isListHavePlayUrl = false;
            }
        }
        // Handles scroll gestures over the video area: a mostly vertical drag changes volume or
        // brightness, and a mostly horizontal one seeks. isMovePlay and isMoveLightVolume lock in
        // the first mode chosen until onScrollOver clears both, so a drag that turns diagonal does
        // not switch modes.
        ll_video.setOnScrollListener(new CustomScrollViewGroupExpert.OnScrollListener() {

            @Override
            public void onScroll(MotionEvent event, float oldX, float oldY, float distanceX, float distanceY) {
                isUp = false;
                mOldY = oldY;
                mOldX = oldX;
                int y = (int) event.getRawY();
                int x = (int) event.getRawX();
                Display disp = getWindowManager().getDefaultDisplay();
                int windowWidth = disp.getWidth();
                int windowHeight = disp.getHeight();
                if (Math.abs(distanceX) < Math.abs(distanceY)) {//滑动屏幕调节音量或者亮度值
                    moveState = 1;
                    if (isMovePlay) {
                        return;
                    }
                    isMoveLightVolume = true;
                    // Example: with windowWidth 1080, a drag starting at x 700 is past 540 and
                    // changes volume; one starting at x 300 goes to the brightness branch.
                    if (mOldX > windowWidth * 0.5f) {// 右边滑动
                        float ZY = (mOldY - y);
                        Log.i("cww", "右边滑动==mOldY==" + mOldY + "~~~y==" + y);
                        float ZY2 = (mOldY - y);
                        Log.i("cww", "右边滑动ss==mOldY==" + ZY2 + "~~~windowHeight==" + windowHeight);
                        // The divisor depends on getCurrentPar(): 1 selects HOR_MOVE and anything
                        // else PRO_MOVE. With screen height 1920, moving 240 px upward gives 240 /
                        // 960 = 0.25 when the value is 1 and 240 / 480 = 0.5 otherwise. Moving
                        // downward gives a negative fraction.
                        int horMove = HOR_MOVE;
                        if (locationVideoView != null) {
                            if (locationVideoView.getCurrentPar() == 1) {
                                horMove = HOR_MOVE;
                            } else {
                                horMove = PRO_MOVE;
                            }
                        }
                        locationVideoView
                                .onVolumeSlide(ZY / horMove);
                    } else if (mOldX < windowWidth / 2.0) {// 左边滑动
                        int horMove = HOR_MOVE;
                        if (locationVideoView != null) {
                            if (locationVideoView.getCurrentPar() == 1) {
                                horMove = HOR_MOVE;
                            } else {
                                horMove = PRO_MOVE;
                            }
                        }
                        // Uses the same divisor rule as volume; the upward travel divided by it is
                        // passed as the brightness change.
                        locationVideoView
                                .onBrightnessSlide((mOldY - y)
                                        / horMove);
                    }
                } else {//拖动中间的播放进度条
                    moveState = 2;
                    if (isMoveLightVolume) {
                        return;
                    }
                    isMovePlay = true;
                    // Gets the seek bar's bounds in its parent's coordinates. Events whose Y lies
                    // more than a screen width above or below the bar are ignored.
                    Rect middleRect = new Rect();
                    locationVideoView.getProgress_bar_middle().getHitRect(middleRect);
                    if (event.getY() < middleRect.top - Env.screenWidth || event.getY() > middleRect.bottom + Env.screenWidth) {
                        return;
                    }
                    // The synthesized touch goes at the bar's vertical center.
                    yh = middleRect.top + middleRect.height() / 2;
                    if (videoView != null && videoView.getExoPlayer() != null && videoView.getExoPlayer().getDuration() > 0) {
                        // Starts from where the bar shows playback now and adds the finger's
                        // horizontal travel. Example: bar width 600 and position 30 s of 120 s
                        // give k 0.25 and 150 px; a drag of +100 px puts xh at 250. xh is clamped
                        // to 0..width, and nothing happens until the player reports a positive
                        // duration.
                        float k = videoView.getExoPlayer().getContentPosition() * 1.0f / videoView.getExoPlayer().getDuration();
                        xh = middleRect.width() * k + (event.getX() - mOldX);
                        if (xh < 0) {
                            xh = 0;

                        } else if (xh > middleRect.width()) {
                            xh = middleRect.width();
                        }
                        isLeftRightMove = true;
                        // A copy of the event at (xh, yh) is fed to the bar's own onTouchEvent, so
                        // the bar's drag handling moves the thumb. The last xh and yh are kept for
                        // the finishing event in onScrollOver.
                        MotionEvent e = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), xh, yh, event.getMetaState());
                        locationVideoView.getProgress_bar_middle().onTouchEvent(e);
                    }
                }
            }

            @Override
            public void onFling(MotionEvent event, boolean isChange) {
                // A fling ends the gesture the same way an ACTION_UP does in the activity's
                // onTouchEvent.
                endGesture();
            }

            @Override
            public void onDown(MotionEvent event) {
                playPlag = true;
            }

            // Runs when the drag ends. For a seek, the ending event is replayed at the last xh, yh
            // with the ending action so the bar completes its drag there; otherwise the time line
            // is hidden. Both mode locks are then cleared for the next gesture, and the volume and
            // brightness indicator is closed.
            @Override
            public void onScrollOver(MotionEvent event) {
                Log.i("cww", "onScrollOveronScrollOveronScrollOveronScrollOver");
                Log.i("cww", "onScrollOveronScrollOveronScrollOveronScrollOver" + "===" + (Math.abs(event.getRawX() - mOldX) > Math.abs(event.getRawY() - mOldY)));

                endGesture();
                if (isMovePlay) {
                    MotionEvent e = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), xh, yh, event.getMetaState());
                    locationVideoView.getProgress_bar_middle().onTouchEvent(e);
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
        // Used only from the activity's onTouchEvent, so it sees only touches the views did not
        // consume.
        mGestureDetector = new GestureDetector(this,
                new MyGestureListener());
    }

    //手势控制器
    GestureDetector mGestureDetector;
    /**
     * 记录触碰屏幕的最后一个点坐标
     */
    float mOldX;
    // Start point of the current drag, as reported by the video area's scroll listener.
    float mOldY;
    // Last synthesized seek-bar touch point, reused when the drag ends.
    float yh;
    float xh;
    // Mutually exclusive gesture locks: whichever becomes true first makes the scroll listener
    // ignore the other direction until onScrollOver resets both.
    private boolean isMovePlay;
    private boolean isMoveLightVolume;


    ExpertVideoView.ExpertVideoViewHoder locationVideoViewHoder = null;


    public ExpertVideoActivity() {
    }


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

    // Activity-level gestures: a double tap is consumed without action, and a scroll that starts
    // in the right fifth of the window changes volume by the vertical travel over the window
    // height. Example: with windowWidth 1080, e1.getX() must exceed 864, and moving 200 px up on a
    // 2000 px window passes 0.1.
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        /**
         * 滑动
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                float distanceY) {
            Log.i("cww", "MotionEvente1===" + e1);
            Log.i("cww", "MotionEvente2===" + e2);
            Log.i("cww", "MotionEventdistanceX===" + distanceX);
            Log.i("cww", "MotionEventedistanceY===" + distanceY);
            // These locals shadow the mOldX and mOldY fields, which this method leaves unchanged.
            float mOldX = e1.getX(), mOldY = e1.getY();
            int y = (int) e2.getRawY();
            Display disp = getWindowManager().getDefaultDisplay();
            int windowWidth = disp.getWidth();
            int windowHeight = disp.getHeight();

            if (mOldX > windowWidth * 4.0 / 5.0)// 右边滑动
                locationVideoView.onVolumeSlide((mOldY - y) / windowHeight);
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

    }

    // Sets the player's mVolume and mBrightness to -1 and hides the volume and brightness
    // indicator. Called on ACTION_UP, on a fling and when a video-area drag ends.
    private void endGesture() {
        locationVideoView.mVolume = -1;
        locationVideoView.mBrightness = (float) -1.0;
        if (locationVideoView != null)
            locationVideoView.goneTheLightAndVloumeLL();
    }

    // True when initVideoViews already started playback from intent URLs; normalHandler then skips
    // re-adding the player and calling playAd.
    private boolean isListHavePlayUrl = false;
    private boolean isClickPl = false;

    private void getBunndleData() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = getIntent().getData();
            if (data != null && data.getScheme().contains("pcautobrowser")) {
                List<String> pathSegments = data.getPathSegments(); // id
                if (pathSegments != null && pathSegments.size() > 0) {// 资讯ID为必填参数
                    articleId = pathSegments.get(0);
                } else {
                    ToastUtils.show(ExpertVideoActivity.this, "找不到所需的文章", 0);
                }
            } else {
                Bundle extras2 = intent.getExtras();
                if (extras2 != null) {
                    articleId = extras2.getString("id");
                    String notification = intent.getStringExtra("notification");
                    String push_id = intent.getStringExtra("push_id");
                    if (!TextUtils.isEmpty(notification)) {
                        Mofang.onNotificationClick(this, notification);
                    }
                    // getInt yields 0 for a missing key, so currentPage keeps its default of 1
                    // unless a positive value is present.
                    if (extras2.getInt("pageNo") > 0) {
                        currentPage = extras2.getInt("pageNo");
                    }

                    MJsonObject jsonObj = (MJsonObject) getIntent().getParcelableExtra("jsonobject");
                    if (jsonObj != null) {
                        // A pageNo in the jsonobject extra overrides the value from the extras,
                        // and an empty or missing string sets page 1.
                        String pageNo = jsonObj.getValue("pageNo");
                        if (pageNo != null && !pageNo.equals("")) {
                            currentPage = Integer.parseInt(pageNo);
                        } else {
                            currentPage = 1;
                        }
                    }
                    channelId = extras2.getString("channelId");
                    channelName = extras2.getString("channelName");
                    carserialId = extras2.getString("carserialId");
                }
            }
        }
    }

    // Builds webviewUrl from Urls.EXPERT_VIDEO with the article id, the saved font size and the
    // city id. With an empty articleId, it returns early and webviewUrl stays null.
    private void initUrl() {
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        // showMenuDialog also reads fontSize to mark the selected size.
        fontSize = SettingSaveUtil.getTextSizeState(this);
        webviewUrl = UrlBuilder.url(Urls.EXPERT_VIDEO).param("articleId", articleId).param("size", fontSize)
                .param("inreview", "0").param("rid", Env.cityId).param("v", "5.14.1").param("showVideo", "0").build();
    }

    private ArticleModel.RelatedSerial relatedSerial;
    private String articleId = "";
    private String channelId = "";
    private String channelName = "";
    private String carserialId = "";
    private ArticleModel articleModel;
    private String shareUrl = "";
    private int jumpPageType;

    private String imageUrl = "";
    private int fontSize;
    private int currentPage = 1;
    private String tittle;
    private String hideContent;
    private String qqWeibohide;
    // Only checked for being non-empty, in jumpCommentsActivity.
    private String webUrl = UrlBuilder.url(Urls.INFORMATION_ARTICLE_URL).param("inreview", "0").build();
    // Article ids already reported through the splendid-counter link, so each id is reported at
    // most once per activity instance.
    private List<String> hasViewData = new ArrayList<String>();

    private WebView articleWebView;

    // initViews exposes this object to page script as pcaction. The WebView calls
    // @JavascriptInterface methods on a background thread, not the main thread.
    final class InJavaScriptLocalObj {

        @JavascriptInterface
        public boolean isInstallWX() {// 判断是否安装微信
            if (isExistApp(ExpertVideoActivity.this, "com.tencent.mm")) {
                return true;
            }
            return false;
        }

        @JavascriptInterface
        public boolean isInstallQQ() {// 判断是否安装qq
            if (isExistApp(ExpertVideoActivity.this, "com.tencent.mm")) {
                return true;
            }
            if (isExistApp(ExpertVideoActivity.this, "com.tencent.mobileqq")) {
                return true;
            }
            if (isExistApp(ExpertVideoActivity.this, "com.tencent.mobileqq")) {
                return true;
            }
            return false;
        }

        @JavascriptInterface
        public void setToWeb(boolean is43gJump) {
            toWeb = !is43gJump;
        }

    }

    // Looks up the title bar, WebView and bottom bar views, attaches the JavaScript bridges and
    // clients, and sends clicks through clickListener. initVideoViews uses these views, so this
    // must run first.
    private void initViews() {
        backlayout = (ImageView) findViewById(R.id.app_back_layout);
        morelayout = findViewById(R.id.app_more_layout);
        information_article_bottom_layout = (LinearLayout) findViewById(R.id.information_article_bottom_layout);
        titleView = (TextView) findViewById(R.id.title);
        articleWebView = (WebView) findViewById(R.id.webView);

        // Page script reaches Java through these two names; InJavaScriptLocalObj answers the
        // install checks and setToWeb.
        articleWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "pcaction");
        articleWebView.addJavascriptInterface(new AutoWebViewJsInterface(this), "PCJSKit");

        SampleWebViewClient sampleWebViewClient = new SampleWebViewClient();
        articleWebView.setWebViewClient(sampleWebViewClient);
        // Handles HTML5 fullscreen video from the page. The page's view goes into fillvideoLayout,
        // the window turns fullscreen and landscape, and back and more are hidden.
        // onHideCustomView reverses each step and calls the saved callback so the WebView takes
        // its view back.
        articleWebView.setWebChromeClient(new WebChromeClient() {
            private WebChromeClient.CustomViewCallback callback;

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                this.callback = callback;
                fillvideoLayout.setVisibility(View.VISIBLE);
                backlayout.setVisibility(View.GONE);
                morelayout.setVisibility(View.GONE);
                fillvideoLayout.addView(view);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (callback != null)
                    callback.onCustomViewHidden();
                backlayout.setVisibility(View.VISIBLE);
                morelayout.setVisibility(View.VISIBLE);

                fillvideoLayout.removeAllViews();
                fillvideoLayout.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
        // setMixedContentMode exists from API 21. Compatibility mode lets a secure page load some
        // insecure subresources, such as images, instead of blocking them all.
        if (Build.VERSION.SDK_INT >= 21) {
            articleWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        commentView = (TextView) findViewById(R.id.information_article_to_comment);
        imageView1 = (ImageView) findViewById(R.id.information_share_wechat);
        imageView2 = (ImageView) findViewById(R.id.information_share_wxMoments);
        imageView3 = (ImageView) findViewById(R.id.information_share_card);
        userImg = (ImageView) findViewById(R.id.information_user_image);
        mCommentTv = (TextView) findViewById(R.id.comment_count_tv);
        mCommentTvLayout = (RelativeLayout) findViewById(R.id.information_messsage_layout1);
        fillvideoLayout = (RelativeLayout) findViewById(R.id.information_article_fillvideo);

        backlayout.setOnClickListener(clickListener);
        morelayout.setOnClickListener(clickListener);
        imageView1.setOnClickListener(clickListener);
        imageView2.setOnClickListener(clickListener);
        imageView3.setOnClickListener(clickListener);
        commentView.setOnClickListener(clickListener);
        mCommentTv.setOnClickListener(clickListener);
        mCommentTvLayout.setOnClickListener(clickListener);

        // The error view's reload sends the page request again. After any earlier non-null reply
        // isFirst is already false, so history and the comment count are not repeated.
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                nomalRequest();
            }
        });
        toastLayout = (ViewFlipper) findViewById(R.id.comment_toast_layout);
        toastLayout.setOnClickListener(clickListener);
        // Each time the flipper swaps comments, animationListener fills the next comment into
        // whichever of the two layouts getCurrentView returns at that moment.
        toastLayout.getOutAnimation().setAnimationListener(animationListener);
        commentToastLayout = (LinearLayout) findViewById(R.id.information_comment_toast_layout);
        commentToastLayout1 = (LinearLayout) findViewById(R.id.information_comment_toast_layout1);
        commentToastAvatar = (CornerImageView) findViewById(R.id.information_comment_toast_header);
        commentToastAvatar1 = (CornerImageView) findViewById(R.id.information_comment_toast_header1);
        commentToastContent = (TextView) findViewById(R.id.information_comment_toast_content);
        commentToastContent1 = (TextView) findViewById(R.id.information_comment_toast_content1);
    }

    // Share results that arrive as a new intent are passed to MFSnsUtil with the current listener.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MFSnsUtil.doResultIntent(this, intent, listener);
    }

    // Opens the share panel. It does nothing within 1000 ms of the last open or while the panel is
    // already open; with no network or no loaded article it only shows a toast. showWeibonew must
    // run first because it rebuilds content and listener, which are then handed to mShareLayout.
    private void shareExt() {
        Mofang.onExtEvent(this, 11939, "event", null, 0, null, null, null);
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        if (mShareLayout.isOpenShare()) {
            return;
        }
        if (mShareLayout != null) {
            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                ToastUtils.show(ExpertVideoActivity.this, "未找到网络连接！", 0);
                return;
            }
            if (articleModel == null) {
                ToastUtils.show(ExpertVideoActivity.this, "正在加载中,请稍后再试.", 0);
                return;
            }
            showWeibonew(null, "");
            mShareLayout.setShareType(2);
            mShareLayout.setContentMessage(content);
            mShareLayout.setShareListener(listener);
            mShareLayout.makeCrad(null, new ShareLayout.WebCardInterface() {

                @Override
                public void webCardInterface() {
                }
            });
            openShareLayoutNoAnim();
        }
        // Updated only when no early return above was taken, so a blocked attempt does not restart
        // the 1000 ms window.
        lastClickTime = System.currentTimeMillis();
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.app_back_layout) {
                onBackPressed();

            } else if (id == R.id.app_more_layout) {
                showMenuDialog();

            } else if (id == R.id.information_messsage_layout) {
                jumpCommentsActivity();

            } else if (id == R.id.information_article_to_comment) {//写评论
                // Writing a comment needs a login and a loaded article. The editor starts for a
                // result, and onActivityResult reacts to result code 1 for
                // EmotionCommentWrite_REQUEST.
                if (!AccountUtils.isLogin(ExpertVideoActivity.this)) {
                    IntentUtils.startActivity(ExpertVideoActivity.this, LoginActivity.class, null);
                } else {
                    Mofang.onEvent(ExpertVideoActivity.this, "article-click", "写评论按钮");
                    if (articleModel != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("articleModel", articleModel);
                        bundle.putString("from", "article");
                        IntentUtils.startActivityForResult(ExpertVideoActivity.this, EmotionCommentWriteActivity.class, bundle, EmotionCommentWrite_REQUEST);
                    } else {
                        ToastUtils.show(ExpertVideoActivity.this, "文章信息未加载，无法评论", 0);
                    }
                }

            } else if (id == R.id.information_messsage_layout1 || id == R.id.comment_toast_layout) {
                if (articleWebView != null) {
                    articleWebView.loadUrl("javascript: setAnchor()");
                    toastLayout.setVisibility(View.GONE);
                }

            } else if (id == R.id.information_share_wechat) {// 分享到微信好友
                Mofang.onExtEvent(ExpertVideoActivity.this, 11940, "event", null, 0, null, null, null);
                gotoShare("target=wechat");

            } else if (id == R.id.information_share_wxMoments) {// 分享到朋友圈
                Mofang.onExtEvent(ExpertVideoActivity.this, 11941, "event", null, 0, null, null, null);
                gotoShare("target=moments");

            } else if (id == R.id.information_share_card) {
                shareExt();
            } else if (id == R.id.menu_font_small) {// 小号字体
                // Font sizes are 15, 17 and 19 for small, middle and large. The value is pushed to
                // the page and saved for initUrl's next build. showMenuDialog matches it again: 19
                // is large, 17 is middle and anything else is small.
                smallFont.setSelected(true);
                middleFont.setSelected(false);
                largeFont.setSelected(false);
                fontSize = 15;
                articleWebView.loadUrl("javascript:setFontSize(" + fontSize + ")");
                // 存取文字大小参数
                SettingSaveUtil.setTextSizeState(ExpertVideoActivity.this, fontSize);
                menuDialog.dismiss();
                Mofang.onExtEvent(ExpertVideoActivity.this, Config.INFORMATION_ARTICLE_MENU_FONT_SIZE, "event", "", 0, null, null, null);

            } else if (id == R.id.menu_font_middle) {// 中号字体
                smallFont.setSelected(false);
                middleFont.setSelected(true);
                largeFont.setSelected(false);
                fontSize = 17;
                articleWebView.loadUrl("javascript:setFontSize(" + fontSize + ")");
                // 存取文字大小参数
                SettingSaveUtil.setTextSizeState(ExpertVideoActivity.this, fontSize);
                menuDialog.dismiss();
                Mofang.onExtEvent(ExpertVideoActivity.this, Config.INFORMATION_ARTICLE_MENU_FONT_SIZE, "event", "", 0, null, null, null);

            } else if (id == R.id.menu_font_large) {// 大号字体
                smallFont.setSelected(false);
                middleFont.setSelected(false);
                largeFont.setSelected(true);
                fontSize = 19;
                articleWebView.loadUrl("javascript:setFontSize(" + fontSize + ")");
                // 存取文字大小参数
                SettingSaveUtil.setTextSizeState(ExpertVideoActivity.this, fontSize);
                menuDialog.dismiss();
                Mofang.onExtEvent(ExpertVideoActivity.this, Config.INFORMATION_ARTICLE_MENU_FONT_SIZE, "event", "", 0, null, null, null);

            } else if (id == R.id.menu_collect_btn) {
                if (AccountUtils.isLogin(ExpertVideoActivity.this)) {
                    // The validation step is needed only for isDalbelia accounts with hadBind == 0.
                    // Logged out, the change goes straight to local storage.
                    if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0) {
                        Intent intent = new Intent(ExpertVideoActivity.this, PostValidateActivity.class);
                        startActivityForResult(intent, 112);
                    } else {
                        changeColletionState();
                    }
                } else {
                    changeColletionState();
                }
            }
        }
    };
    // The listener videoView currently reports to. playAd resets the previous one before replacing
    // it. play, play(boolean) and playAdSwithQxd send their network messages to it, so playAd must
    // have run before them.
    private ExpertVideoViewUi.EventListener adVideoView;
    private boolean playPlag = false;
    // Snapshot of ExpertVideoView.playState taken in onPause and read by onResume; it stays -1
    // until the first pause.
    private int activityPlayState = -1;

    public void pause() {
        videoView.pause();
    }

    // Makes the given listener the player's owner. A view can have only one parent, so videoView
    // is detached from any earlier container first, even when the checks below stop early.
    // NetworkUtils state 0 tells the listener noNetwork, and state 2 with Env.is4gCanPlay false
    // tells it noWifi; neither opens anything. Otherwise the listener adds the player and the
    // player opens the listener's source.
    public void playAd(ExpertVideoViewUi.EventListener adVideoView) {
        if (this.adVideoView != null) {
            this.adVideoView.resetView();
        }
        this.adVideoView = adVideoView;
        videoView.setListener(this.adVideoView);
        if (videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        // 网络状态: 0 无网络, 2 移动网络
        if (NetworkUtils.getNetworkState(this) == 0) {
            this.adVideoView.noNetwork();
            return;
        }
        if (NetworkUtils.getNetworkState(this) == 2 && !Env.is4gCanPlay) {
            this.adVideoView.noWifi();
            return;
        }

        this.adVideoView.addPlayerView(videoView);
        videoView.open(adVideoView.getSource());
    }

    // Resumes videoView after the same network checks as playAd, reporting to the current
    // adVideoView.
    public void play() {
        if (NetworkUtils.getNetworkState(this) == 0) {
            adVideoView.noNetwork();
            return;
        } else if (NetworkUtils.getNetworkState(this) == 2
                && !Env.is4gCanPlay) {
            adVideoView.noWifi();
            return;
        }
        videoView.play();
    }

    // Applies the same network checks as play() before resuming videoView.
    public void play(boolean is3gPlay) {
        if (NetworkUtils.getNetworkState(this) == 0) {
            adVideoView.noNetwork();
            return;
        } else if (NetworkUtils.getNetworkState(this) == 2
                && !Env.is4gCanPlay) {
            adVideoView.noWifi();
            return;
        }
        videoView.play();
    }

    // Switches the open stream to url after the same network checks, reporting failures to
    // adVideoView.
    public void playAdSwithQxd(String url, ExpertVideoViewUi.EventListener listener) {
        if (NetworkUtils.getNetworkState(this) == 0) {
            adVideoView.noNetwork();
            return;
        } else if (NetworkUtils.getNetworkState(this) == 2
                && !Env.is4gCanPlay) {
            adVideoView.noWifi();
            return;
        }
        videoView.openSwitch(url);
    }

    public void replay() {
        videoView.rePlay();
    }

    public void noVolume() {
        videoView.setVolume(0f);
    }

    public void restoreVolume() {
        videoView.setVolume(1f);
    }

    // True only for the listener object most recently passed to playAd.
    public boolean canPlay(ExpertVideoViewUi.EventListener adVideoView) {
        return this.adVideoView == adVideoView;
    }

    private NetworkReceiver receiver;
    public static int EmotionCommentWrite_REQUEST = 111;

    /**
     * 网络切换处理
     */
    @Override
    public int setNetworkstate(int networkIn) {
        if (networkIn == 2) {
            articleWebView.loadUrl("javascript:toPause()");
            if (!flag) {
                ToastUtils.showCenter(this, "非WiFi网络，播放将消耗流量", 0);
                flag = true;
            }
        } else if (networkIn == 1) {
            articleWebView.loadUrl("javascript:toPlay()");
        }
        return 0;
    }

    // Prepares share content without opening the panel. It runs the same network and
    // loaded-article checks as shareExt, then showWeibonew builds content and listener for
    // mShareLayout.
    @Override
    protected void initContentShare() {
        super.initContentShare();
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(ExpertVideoActivity.this, "未找到网络连接！", 0);
            return;
        }
        if (articleModel == null) {
            ToastUtils.show(ExpertVideoActivity.this, "正在加载中,请稍后再试.", 0);
        } else {
            showWeibonew(null, "");
            mShareLayout.setContentMessage(content);
            mShareLayout.setShareListener(listener);
        }
    }

    private boolean can4Gplay = false;

    // Sets three flags: the instance flag, Env.is4gCanPlay, which the play methods here check, and
    // VideoManager.can4Gplay. Nothing in this class resets the two static ones.
    public void setCan4Gplay() {
        can4Gplay = true;
        Env.is4gCanPlay = true;
        VideoManager.can4Gplay = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 1 from the comment editor shows the comment card. Every result is then
        // forwarded to the share layout's MFSnsShare and to the SSO login, whatever the request
        // code.
        if (resultCode == 1 && requestCode == EmotionCommentWrite_REQUEST) {
            showCardInText(card_text_post);
            Mofang.onExtEvent(this, 11926, "event", null, 0, null, null, null);
        }
        if (mShareLayout != null) {
            mShareLayout.getMfSnsShare().onActivityResult(requestCode, resultCode, data);
        }
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the callback stored by the requestPermissions overload below.
        if (callback != null) {
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void requestPermissions(@NonNull String[] permissions, int requestCode,
            ActivityCompat.OnRequestPermissionsResultCallback callback) {
        // Below API 23 nothing is requested and the callback is not stored, so
        // onRequestPermissionsResult never reaches it.
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(permissions, requestCode);
            this.callback = callback;
        }
    }

    // Holds up to eight hot comments for the ticker; cur is the index of the next one to show.
    private ArrayList<Comment> toastComments = new ArrayList<Comment>();
    private int cur = 0; // 当前显示条数
    ImageLoaderConfig imageLoaderConfig = null;

    public void updateCommentsNum() {
        // Asks for the comment count only when the loaded article has a topic URL; callBack
        // applies the reply to articleModel and the badge.
        if (articleModel != null && articleModel.getTopicUrl() != null) {
            String url = UrlBuilder.url(Urls.INFORMATION_ARTICLE_COMMENT_NUM_URL).param("url", articleModel.getTopicUrl()).build();
            HttpManager.getInstance().asyncRequest(url, callBack, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, null, null);
        }
    }

    private RequestCallBackHandler callBack = new RequestCallBackHandler() {

        public Object doInBackground(HttpManager.PCResponse resp) {
            return null;
        }

        @Override
        public void onFailure(int code, Exception e) {
            isLoadCommentsInfor = false;
        }

        @Override
        public void onResponse(Object data, HttpManager.PCResponse pcResp) {
            if (!TextUtils.isEmpty(pcResp.getResponse())) {
                try {
                    JSONObject json = new JSONObject(pcResp.getResponse());
                    // A reply with more than one key fills the topic id, floor count, url43g and
                    // path; a reply with one key or fewer sets the total to "0". The badge update
                    // goes through mCommentTv.post so the view change runs on the main thread.
                    if (json.length() > 1) {
                        articleModel.setTopicId(json.optString("id"));
                        articleModel.setTotal(json.optString("floor"));
                        articleModel.setUrl43g(json.optString("url43g"));
                        articleModel.setPath(json.optString("path"));
                    } else {
                        articleModel.setTotal("0");
                    }
                    mCommentTv.post(new Runnable() {

                        @Override
                        public void run() {
                            total = articleModel.getTotal();
                            if (total != null) {
                                // "0" hides the badge, a total above 999 such as 1500 shows
                                // "999+", and smaller totals show as they are.
                                if (total.equals("0")) {
                                    mCommentTv.setVisibility(View.GONE);
                                    mCommentTvLayout.setVisibility(View.GONE);
                                } else if (Integer.parseInt(total) > 999) {
                                    mCommentTv.setVisibility(View.VISIBLE);
                                    mCommentTv.setText("999+");
                                    mCommentTvLayout.setVisibility(View.VISIBLE);
                                } else if (Integer.parseInt(total) < 999) {
                                    mCommentTv.setVisibility(View.VISIBLE);
                                    mCommentTv.setText(total);
                                    mCommentTvLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mCommentTv.setVisibility(View.GONE);
                                mCommentTvLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    String total;

    /**
     * 关注作者
     */
    @SuppressLint("HandlerLeak")
    private void addConcerned(String id) {
        // Follows an author by id with a POST carrying the session cookie. The server's message is
        // toasted whatever the code, and code 0 also calls attention() in the page.
        String url = UrlBuilder.url(Urls.EXPERT_ADD_CONCERNED).param("authorId", id).build();
        String sessionid = AccountUtils.getLoginAccount(this).getSessionId();
        Map<String, String> mapHeaders = null;
        mapHeaders = new HashMap<String, String>();
        mapHeaders.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionid);
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse arg0) {
                return null;
            }

            @Override
            public void onFailure(int arg0, Exception arg1) {
                ToastUtils.show(ExpertVideoActivity.this, "关注失败", 1000);
            }

            @Override
            public void onResponse(Object arg0, HttpManager.PCResponse pcResp) {
                if (!TextUtils.isEmpty(pcResp.getResponse())) {
                    String response = pcResp.getResponse();
                    try {
                        JSONObject json = new JSONObject(response);
                        int code = json.optInt("code");
                        String message = json.optString("message");
                        ToastUtils.show(ExpertVideoActivity.this, message, 1000);
                        if (code == 0) {
                            articleWebView.loadUrl("javascript:attention()");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, mapHeaders, null);

    }

    /***
     * 支持评论数
     */
    private void supportInitCount() {
        Mofang.onEvent(ExpertVideoActivity.this, "article-click", "页面中部点赞按钮");
    }

    private void gotoReply(String url) {
        if (!TextUtils.isEmpty(url)) {
            Bundle params = URLUtils.decodeUrl(url.replace("pcautobrowser://reply", ""));
            ArticleModel am = new ArticleModel();

            am.setTopicId(params.getString("topicId"));
            am.setTopicUrl(params.getString("topicUrl"));
            am.setTitle(articleWebView.getTitle());

            params.putSerializable("articleModel", am);
            params.putString("replyFloor", params.getString("replyFloor"));
            params.putString("from", "article");
            IntentUtils.startActivityForResult(ExpertVideoActivity.this, EmotionCommentWriteActivity.class, params, EmotionCommentWrite_REQUEST);
        }

    }

    // Shares straight to one target without the panel, returning with a toast when no article is
    // loaded. It builds an MFSnsShareExceptDesc whose WeiXinClick treats share type 0 as a
    // mini-program share, then fills a new content object and listener. The target= value picks
    // the share type: wechat 1, moments 2, qq 3, qzone 4, weibo 5. Any other target builds
    // everything but shares nothing.
    private void gotoShare(String url) {
        MFSnsShare.isHttpImage = false;
        MFSnsShare.imageDownDone = false;
        if (articleModel == null) {
            ToastUtils.show(ExpertVideoActivity.this, "网页正在加载，请稍后在分享~", 0);
            return;
        }
        MFSnsShare mfSnsShare = new MFSnsShareExceptDesc() {
            @Override
            protected void WeiXinClick(int shareType) {

                // Type 0 saves the HD image on a new thread, and miniShare runs on the main thread
                // only after the save returns. Other types use the share layout's source image and
                // clear the app id and path.
                if (shareType == 0) { // 分享小程序参数设置
                    this.contentMessage.setImage(articleModel.getHdImage());
                    this.contentMessage.setAppId("YOUR_MINI_PROGRAM_ID");// 分享小程序调用接口参数(小程序的原始id)
                    this.contentMessage.setAppPath(articleModel.getPath());
                    Thread t = new Thread() {
                        @Override
                        public void run() {
                            MFSnsUtil.saveImage(context, contentMessage
                                    .getImage());
                            ExpertVideoActivity.this.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    miniShare();
                                }
                            });
                        }
                    };
                    t.start();
                } else {
                    this.contentMessage.setImage(mShareLayout.getSrcImageUrl());
                    this.contentMessage.setAppId("");
                    this.contentMessage.setAppPath("");
                    super.WeiXinClick(shareType);
                }
            }
        };
        MFSnsShareService.setMfSnsShare(mfSnsShare);
        final MFSnsShareContent content = new MFSnsShareContent();
        if (!TextUtils.isEmpty(articleModel.getTitle())) {
            // Removes the first bracketed tag: [Video]Test Drive becomes Test Drive. With an empty
            // title, tittle keeps whatever value it had before.
            tittle = articleModel.getTitle().replaceFirst("\\[[^\\[]+\\]", "");

        }
        content.setTitle(tittle);
        String scheme = getResources().getString(R.string.fentara_app_schema);

        // The hidden share texts are rebuilt only when the article gave a share URL; otherwise
        // hideContent and qqWeibohide keep their earlier values.
        if (!TextUtils.isEmpty(shareUrl)) {
            hideContent = articleModel.getOrgUrl() + getString(R.string.fentara_topic) + "，下载地址：http://www1.carsite.example/mobile/download.html";
            qqWeibohide = "https://mrobot.techsite.example/v3/cms/rewrite?u=" + shareUrl + "&w=" + scheme + "://information-article/" + articleId + " " + getString(R.string.fentara_topic) + "，下载地址：http://www1.carsite.example/mobile/download.html";
            content.setUrl(shareUrl);
            hideContent_card="「"+tittle+"」"+articleModel.getOrgUrl() + getString(R.string.fentara_card) + "，下载地址：http://www1.carsite.example/mobile/download.html";
            mShareLayout.setHideContentCard(hideContent_card);

        }
        if (!TextUtils.isEmpty(shareUrl)) {
            content.setWapUrl(shareUrl);
        } else {
            content.setWapUrl(shareUrl);
        }
        // Without a first picture from the page metadata, a fixed default image is shared.
        if (TextUtils.isEmpty(imageUrl)) {
            content.setImage("https://www1.carsite.example/app/84.jpg?20150923");
        } else {
            content.setImage(imageUrl);
        }
        content.setContent(tittle);
        content.setHideContent(hideContent);
        content.setQqWeiboHideContent(qqWeibohide);
        // A fresh listener replaces the field on each call. On success, a logged-in user gets task
        // 164 and the panel closes.
        listener = new MFSnsShareAdapterListener("文章页-分享页面", webviewUrl) {
            public void onWeiBoShareLoginSuccess(Context context) {

            }

            public void onSucceeded(Context context) {
                Log.i("cxx", "share listener = ");
                if (AccountUtils.isLogin(context)) {
                    DoTaskUtils.doTask(context, 164, Urls.DO_TASK, false);
                }
                if (mShareLayout != null) {
                    mShareLayout.close();
                }
            }

            public void onWeiXinNoSupported(Context context, boolean isWeixinInstalled) {
                if (!isWeixinInstalled) {
                    Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                }
            }

            public void onFailed(Context context, String msg) {
                super.onFailed(context, msg);
            }

            ;

            public void onWeiBoShareStep(Context context) {
            }

            ;
        };

        // The image is handed to MFSnsShareUtil before sharing begins.
        MFSnsShareUtil.setImage(this, content.getImage());
        content.setDescription(DEFAULT_DESC_AITICLE);

        if (url.contains("target=wechat")) {
            mfSnsShare.share(this, 1, content, listener);
        } else if (url.contains("target=moments")) {
            mfSnsShare.share(this, 2, content, listener);
        } else if (url.contains("target=qq")) {
            mfSnsShare.share(this, 3, content, listener);
        } else if (url.contains("target=qzone")) {
            mfSnsShare.share(this, 4, content, listener);
        } else if (url.contains("target=weibo")) {
            mfSnsShare.share(this, 5, content, listener);
        }
    }

    private void gotoSerial(String url) { // 车系页
        Uri uri = Uri.parse(url);
        if (null != uri) {
            String path = uri.getPath();
            if (null != path) {
                String serialId = path.replace("/", "");

                if (!TextUtils.isEmpty(serialId)) {
                    Bundle params = new Bundle();
                    params.putString("id", serialId);
                    if (articleModel != null && serialId.equals(articleModel.getSerialId())) {
                        params.putString("carSerialTitle", articleModel.getSerialName());
                    }
                    IntentUtils.startActivity(this, CarSerialActivity.class, params);
                }
            }
        }
    }

    private void gotoAlive(String url) {
        Bundle params = new Bundle();
        params.putString("id", url.replace("pcaction://live-article/", ""));
        IntentUtils.startActivity(ExpertVideoActivity.this, InformationLiveArticleActivity.class, params);
    }

    private void gotoChannel(String url) {

        // Opens the channel list with channelId, carserialId and channelName taken from the
        // launching intent.
        Bundle params = new Bundle();
        params.putString("channelId", channelId);
        params.putString("carserialId", carserialId);
        params.putString("channelName", channelName);
        IntentUtils.startActivity(this, InformationChannelActivity.class, params);
    }

    private void gotoChezhudianping(String url) {
        // The text after the prefix is passed as the car serial id.
        String str = url.replace("pcautobrowser://chezhudianping/", "");
        Bundle params = new Bundle();
        params.putString(Config.KEY_CAR_SERIAL_ID, str);
        IntentUtils.startActivity(this, CarOwnerCommentActivity.class, params);
    }

    private void gotoSeriselPhoto(String url) {
        String endUrl = url.substring(0, url.indexOf("?"));
        String str = endUrl.replace("pcautobrowser://serial-Photo/", "");
        String param = url.replace(endUrl + "?", "");
        if (param != null) {
            Bundle paramsBundle = CarService.decodeUrl(param);
            String type = paramsBundle.getString("param");
            Bundle params = new Bundle();
            if (type != null) {
                if (type.equals("serialGroupId")) {
                    params.putString("carSerialId", str);
                    params.putString("where", "CarSerialActivity");
                } else {
                    params.putString("carModelId", str);
                    params.putString("where", "CarModelAactivity");
                }
                IntentUtils.startActivity(this, CarPhotoAllActivity.class, params);
            }
        }
    }

    private void gotoParameter(String url) {
        Bundle params = new Bundle();
        // The text after the prefix is the car model id.
        params.putString("carModelId", url.replace("pcautobrowser://car-parameter/", ""));
        IntentUtils.startActivity(this, CarModelParamsActivity.class, params);
        Log.v("wb", url);
    }

    private void gotoAgents(String url) {

        // Decodes the query into a Bundle and copies modelId to carModelId for the dealer screen,
        // so ?modelId=9 yields carModelId 9.
        String endUrl = url.substring(0, url.indexOf("?"));
        String param = url.replace(endUrl + "?", "");
        if (param != null) {
            Bundle params = CarService.decodeUrl(param);
            params.putString("carModelId", params.getString("modelId"));
            IntentUtils.startActivity(this, CarModelDealerActivity.class, params);
            Log.v("wb", url);
        }
    }

    private void gotoBigImage(String url) {
        // The URL arrives already URL-decoded, and the text after data= is JSON with currentIndex
        // and a photos array. The viewer gets the index, the URL list and the raw JSON, and opens
        // only with a network. Malformed JSON is caught and nothing opens.
        String str = url.replace("pcaction://big-photo?data=", "");
        ArrayList<String> imageUrlList = new ArrayList<String>();
        try {
            JSONObject json = new JSONObject(str);
            int pos = json.optInt("currentIndex");
            JSONArray jsonArray = json.optJSONArray("photos");
            for (int i = 0; i < jsonArray.length(); i++) {
                imageUrlList.add(jsonArray.optString(i));
            }
            Log.v("wb", str);
            Bundle params = new Bundle();
            params.putInt("pos", pos);
            params.putString("allpic", str);
            params.putStringArrayList("images", imageUrlList);
            params.putString("mofang", "行家-文章大图");
            if (NetworkUtils.isNetworkAvailable(this)) {
                IntentUtils.startActivity(this, ImageShowActivity.class, params);
                Mofang.onEvent(this, "article_link_400", "图片");
            } else {
                ToastUtils.show(this, "网络不给力", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void gotoAriticleTagPage(String url) {
        // The tag comes from the path with slashes removed and the channel title from the tagTitle
        // query parameter; an empty tag opens nothing.
        Uri uri = Uri.parse(url);
        if (null != uri) {
            String path = uri.getPath();
            if (null != path) {
                String articleTag = path.replace("/", "");
                if (!TextUtils.isEmpty(articleTag)) {
                    Bundle params = new Bundle();
                    params.putString("articleTag", articleTag);
                    params.putString("channelName", uri.getQueryParameter("tagTitle") );
                    IntentUtils.startActivity(this, InformationChannelActivity.class, params);
                }
            }
        }
    }

    private void gotoQueryPricePage(String url) {
        if (null != url) {
            CarModelService.CarModelParams params = new CarModelService.CarModelParams();
            params.setUrl(url);
            params.setCls(CarModelQueryPriceActivity.class);
            if (articleModel != null) {
                params.setCarSerialId(articleModel.getSerialId());
                params.setCarSerialName(articleModel.getSerialName());
                params.setCarModelTitle(articleModel.getTitle());
            }
            params.setNeedChooseCity(true);
            CarModelService.toCarModelQueryPriceActivity(this, params.getUrl());
        }
    }

    private void toCarModelReserveDriveActivity() {
        // Needs a loaded article with a related series, otherwise nothing opens. The setters
        // chain, so one params object carries the id, photo, target class and name.
        CarModelService.CarModelParams params = new CarModelService.CarModelParams();
        if (articleModel != null) {
            ArticleModel.RelatedSerial relatedSerial = articleModel.getRelatedSerial();
            if (relatedSerial != null) {
                params
                        .setCarSerialId(relatedSerial.getSerialId() + "")
                        .setCarModelPhoto(relatedSerial.getBaiPic_80x60())
                        .setCls(CarModelReserveDriveActivity.class)
                        .setCarSerialName(relatedSerial.getSerialName());
                CarModelService.toCarModelReserveDriveActivity(this, params);
            }
        }
    }

    private void gotoCarModelPage(String url) {
        Uri uri = Uri.parse(url);
        if (null != uri) {
            String path = uri.getPath();
            if (null != path) {
                String modelId = path.replace("/", "");
                String serialId = uri.getQueryParameter("serialId");
                if (!TextUtils.isEmpty(modelId)) {
                    Bundle params = new Bundle();
                    params.putString("id", modelId);
                    if (articleModel != null) {
                        if (TextUtils.isEmpty(serialId)) {
                            serialId = articleModel.getSerialId();
                            params.putString("carSerialTitle", articleModel.getSerialName());
                        }
                        params.putString("carSerialId", serialId);
                    }
                    Mofang.onEvent(this, "article_reads_400", "车型页面");
                    IntentUtils.startActivity(this, CarModelActivity.class, params);
                }
            }
        }
    }

    // Sends two counters for the page URL, and userId stays empty when logged out. Once
    // articleModel is loaded, the URL gets a uuid suffix with the serial id.
    public void incArticleCount() {
        String userId = "";
        if (AccountUtils.isLogin(this)) {
            userId = AccountUtils.getLoginAccount(this).getUserId();
        }
        if (articleModel != null) {
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE, webviewUrl + "&uuid=" + articleModel.getSerialId(), CHENNEL_COUNT, userId);
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE_NEW, webviewUrl + "&uuid=" + articleModel.getSerialId(), CHENNEL_COUNT, userId);
        } else {
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE, webviewUrl, CHENNEL_COUNT, userId);
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE_NEW, webviewUrl, CHENNEL_COUNT, userId);
        }
    }

    // Handles custom-scheme links from the page. Each handled prefix returns true so the WebView
    // does not load the URL itself, and anything unmatched goes to AppUriJumpUtils.dispatchByUrl,
    // whose result decides. Checks run top to bottom and the first matching prefix wins.
    private class SampleWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.startsWith("pcaction://big-photo")) {
                try {
                    // Decoded as UTF-8 so the prefix strip and JSON parse in gotoBigImage work on
                    // plain characters.
                    String decode4 = URLDecoder.decode(url, "UTF-8");
                    gotoBigImage(decode4);
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
                return true;
            } else if (url.startsWith("pcaction://webview_tel/")) {
                try {
                    // The number is everything after the prefix, and a confirmation dialog comes
                    // first. On API 23 and later the call runs only if CALL_PHONE is already
                    // granted at runtime; otherwise a toast asks the user to enable it.
                    // ACTION_CALL dials directly, without the dialer screen.
                    final String number = url.replace("pcaction://webview_tel/", "");
                    new AlertDialog.Builder(ExpertVideoActivity.this)
                            .setTitle("确认")
                            .setMessage("确认拨打电话:" + number + "?")
                            .setPositiveButton("确认",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            if (null != number && !"".equals(number)) {
                                                // 拨打电话
                                                Mofang.onEvent(
                                                        ExpertVideoActivity.this, "车型库询底价",
                                                        "电话咨询");
                                                if (Build.VERSION.SDK_INT >= 23) {
                                                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(ExpertVideoActivity.this, Manifest.permission.CALL_PHONE);
                                                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                                        Toast.makeText(ExpertVideoActivity.this,
                                                                "请到设置-权限管理中开启权限", 0).show();
                                                        return;
                                                    }
                                                }
                                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                                                startActivity(intent);
                                            }
                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    }).create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.startsWith("pcautobrowser://information-channel/")) {// 文章列表
                Mofang.onEvent(ExpertVideoActivity.this, "article_link_400", "文章列表");
                Mofang.onEvent(ExpertVideoActivity.this, "article-click", "页面头部文章标签");
                gotoChannel(url);

                return true;
            } else if (url.startsWith("pcautobrowser://chezhudianping/")) { // 车主点评
                gotoChezhudianping(url);

                return true;
            } else if (url.startsWith("pcautobrowser://serial-Photo/")) { // 车系
                // (图片)
                gotoSeriselPhoto(url);

                return true;
            } else if (url.startsWith("pcautobrowser://car-parameter/")) {// 车型参数
                gotoParameter(url);

                return true;
            } else if (url.startsWith("pcautobrowser://agents-detail/?")) {// 经销商
                gotoAgents(url);

                return true;
            } else if (url.startsWith("pcautobrowser://serial/")) {// 车系
                Uri uri = Uri.parse(url);
                try {
                    // The androidId query value is the event id to report. A missing or
                    // non-numeric value makes Integer.valueOf throw NumberFormatException, and the
                    // fixed id 11928 is reported instead.
                    int num = Integer.valueOf(uri.getQueryParameter("androidId"));
                    Mofang.onExtEvent(ExpertVideoActivity.this, num, "event", "", 0, null, null, null);
                } catch (NumberFormatException e) {
                    Mofang.onExtEvent(ExpertVideoActivity.this, 11928, "event", "", 0, null, null, null);
                }
                gotoSerial(url);

                return true;
            } else if (url.startsWith("pcautobrowser://modelPayment/")) {//车型分期购
                Mofang.onExtEvent(ExpertVideoActivity.this, 11929, "event", null, 0, null, null, null);
                String weburl = "";
                try {
                    // Keeps the text after the first url=, so ...modelPayment/?url=X gives X.
                    // Without url= the index throws, weburl stays empty and nothing opens.
                    weburl = url.split("url=")[1];
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(weburl)) {
                    Bundle params = new Bundle();
                    params.putString("url", weburl);
                    params.putInt("type", 1);
                    IntentUtils.startActivity(ExpertVideoActivity.this, PullScreenWebViewActivityForFenqi.class, params);
                }

                return true;
            } else if (url.startsWith("pcautobrowser://dalbelia-appoint4driving/")) { //试驾预约
                Mofang.onExtEvent(ExpertVideoActivity.this, 11931, "event", null, 0, null, null, null);
                ExpertVideoActivity.this.toCarModelReserveDriveActivity();

                return true;
            } else if (url.startsWith("pcaction://live-article/")) {// 直播
                gotoAlive(url);
                Mofang.onEvent(ExpertVideoActivity.this, "article-click", "相关车系");

                return true;
            } else if (url.startsWith("pcautobrowser://article-tag/")) {
                gotoAriticleTagPage(url);
                Mofang.onEvent(ExpertVideoActivity.this, "article-click", "页面底部标签");
                return true;
            } else if (url.startsWith("pcautobrowser://comment/")) {
                jumpCommentsActivity();

                return true;
            } else if (url.startsWith("pcaction://next/")) {
                // This branch only changes the page counter, and the bounds keep it within
                // 0..pageTotal: with pageTotal 3, page 2 moves to 3 and page 3 stays.
                if (currentPage <= articleModel.getPageTotal() - 1) {
                    currentPage += 1; // 防止越界
                }

                return true;
            } else if (url.startsWith("pcaction://previous/")) {
                if (currentPage > 0) {
                    currentPage -= 1; // 防止越界
                }

                return true;
            } else if (url.startsWith("pcautobrowser://new-ask-price/") || url.startsWith("pcautobrowser://auto-ask-price/")) {
                //询底价
                Mofang.onExtEvent(ExpertVideoActivity.this, 11930, "event", null, 0, null, null, null);
                gotoQueryPricePage(url);

                return true;
            } else if (url.startsWith("pcautobrowser://model/")) {//车型页
                gotoCarModelPage(url);

                return true;
            } else if (url.startsWith("pcautobrowser://share/")) {//分享

                // The card share repeats shareExt's checks and steps, using the
                // ShareLayoutExpertVideo view of mShareLayout for the open-panel test.
                if (url.contains("target=shareCard")) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_WEB_CARD_hj, "event", "", 0, null, null, null);
                    if (System.currentTimeMillis() - lastClickTime < 1000) {
                        return true;
                    }

                    if (((ShareLayoutExpertVideo) mShareLayout).isOpenShare()) {
                        return true;
                    }

                    if (mShareLayout != null) {
                        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                            ToastUtils.show(ExpertVideoActivity.this, "未找到网络连接！", 0);
                            return true;
                        }
                        if (articleModel == null) {
                            ToastUtils.show(ExpertVideoActivity.this, "正在加载中,请稍后再试.", 0);
                            return true;
                        }

                        showWeibonew(null, "");

                        mShareLayout.setShareType(2);

                        mShareLayout.setContentMessage(content);
                        mShareLayout.setShareListener(listener);

                        mShareLayout.makeCrad(null, new ShareLayout.WebCardInterface() {

                            @Override
                            public void webCardInterface() {

                            }
                        });
                        openShareLayoutNoAnim();
                    }
                    lastClickTime = System.currentTimeMillis();

                } else {
                    if (url.contains("target=wechat")) {
                        Mofang.onExtEvent(mContext, 11943, "event", "", 0, null, null, null);
                    } else if (url.contains("target=moments")) {
                        Mofang.onExtEvent(mContext, 11944, "event", "", 0, null, null, null);
                    }
                    gotoShare(url);
                }
                return true;
            } else if (url.startsWith("pcautobrowser://reply")) {//回复
                // Replying needs a login. When hadBind is 0 the validation screen opens instead,
                // so only bound accounts reach gotoReply.
                if (!AccountUtils.isLogin(ExpertVideoActivity.this)) {
                    IntentUtils.startActivity(ExpertVideoActivity.this, LoginActivity.class, null);
                return true;
                }
                if (AccountUtils.isLogin(ExpertVideoActivity.this)) {
                    // 车主需要绑定
                    if (DalbeliaBrowser.hadBind == 0) {
                        Intent intent = new Intent(ExpertVideoActivity.this, PostValidateActivity.class);
                        startActivity(intent);
                    } else {
                        gotoReply(url);
                    }
                }
                return true;
            } else if (url.startsWith("pcautobrowser://comment/")) {//评论列表
                jumpCommentsActivity();
                return true;
            } else if (url.startsWith("pcaction://user-center/")) {//用户中心
                toUserCenter(url);
                return true;
            } else if (url.startsWith("pcaction://addCmtSupport")) {//多条点赞
                Mofang.onEvent(ExpertVideoActivity.this, "article-click", "文章页底部评论点赞点击");
                return true;
            } else if (url.contains("pcaction://appSupport")) {//支持班点赞
                if (!NetworkUtils.isNetworkAvailable(ExpertVideoActivity.this)) {
                    ToastUtils.show(ExpertVideoActivity.this, "网络无法连接", 3000);
                }
                if (AccountUtils.isLogin(ExpertVideoActivity.this)) {
                    DoTaskUtils.doTask(ExpertVideoActivity.this, 162, Urls.DO_TASK, false);
                }
                supportInitCount();
                return true;
            } else if (url.startsWith("pcaction://serial-list-pk")) {
                Mofang.onExtEvent(ExpertVideoActivity.this, Config.CAR_PAGRAM_VS_ARTCLE, "event", null, 0, null, null, null);
                if (!TextUtils.isEmpty(url)) {
                    // pkSerialParams=[123,21]
                    ArrayList<String> idList = new ArrayList<String>();
                    // Takes the text between [ and ] after the ?, so pkSerialParams=[123,21]
                    // yields the list 123, 21 and [7] yields just 7. An empty pair opens nothing.
                    String cidStr = url.substring(url.indexOf("?") + 1);
                    String ids = cidStr.substring(cidStr.indexOf("[") + 1, cidStr.indexOf("]"));
                    if (!TextUtils.isEmpty(ids)) {
                        if (ids.contains(",")) {
                            String[] split = ids.split(",");
                            for (int i = 0; i < split.length; i++) {
                                idList.add(split[i]);
                            }
                        } else {
                            idList.add(ids);
                        }
                        Bundle params = new Bundle();
                        params.putStringArrayList("ids", idList);
                        params.putString("fromwhere", "artcle");
                        IntentUtils.startActivity(ExpertVideoActivity.this, CarVsActivity.class, params);

                    }
                }
                return true;

            } else if (url.startsWith("pcaction://expert-follow/")) {//关注大咖
                Mofang.onExtEvent(ExpertVideoActivity.this, Config.EXPERT_FOLLOW_CLICK, "event", null, 0, null, null, null);
                if (!AccountUtils.isLogin(ExpertVideoActivity.this)) {
                    Bundle params = new Bundle();
                    params.putBoolean("support", true);
                    IntentUtils.startLogingActivity(ExpertVideoActivity.this, ExpertVideoActivity.class, params);

                } else {
                    //大咖关注
                    if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(ExpertVideoActivity.this)) {
                        Intent intent = new Intent(ExpertVideoActivity.this, PostValidateActivity.class);
                        startActivityForResult(intent, 112);

                    } else {
                        int str = url.indexOf("?");
                        String id = "";
                        if (str != -1) {
                            id = url.substring("pcaction://expert-follow/".length(), str);
                        } else {
                            id = url.substring("pcaction://expert-follow/".length());
                        }
                        if (!TextUtils.isEmpty(id)) {
                            addConcerned(id);
                        }
                    }

                }
                return true;
            } else if (url.startsWith("pcaction://expert-article/")) { // 大咖小编的全部文章
                Mofang.onExtEvent(ExpertVideoActivity.this, 11923, "event", "", 0, null, null, null);
                String substring = url.substring("pcaction://expert-article/".length());
                if (!TextUtils.isEmpty(substring)) {
                    int expertId = Integer.parseInt(substring);

                    Bundle params = new Bundle();
                    params.putInt("expertId", expertId);
                    IntentUtils.startActivity(ExpertVideoActivity.this, ExpertSubjectActivity.class, params);
                }
                return true;
            } else if (url.startsWith("pcaction://user-/")) {//用户中心
                url.substring("pcaction://expert-follow/".length());
                return true;
            } else if (url.startsWith("/action/comment/support_json.jsp?cid=")) {
                return true;

            } else if (url.startsWith("pcautobrowser://hj-video-article")) { // 平台号他的视频列表
                Mofang.onExtEvent(ExpertVideoActivity.this, 11924, "event", "", 0, null, null, null);
                // Opens another instance of this activity for the linked video; getBunndleData
                // there reads the id extra.
                String id = url.replace("pcautobrowser://hj-video-article/", "");
                Bundle params = new Bundle();
                params.putString("id", id);
                IntentUtils.startActivity(ExpertVideoActivity.this, ExpertVideoActivity.class, params);
                return true;
            } else if (url.startsWith("pcautobrowser://serial-list-pk2")) {//车系对比
                Mofang.onExtEvent(ExpertVideoActivity.this, 11933, "event", "", 0, null, null, null);
                Uri uri = Uri.parse(url);
                Bundle params = new Bundle();
                params.putString("id", uri.getQueryParameter("serialId"));
                params.putString("carSerialTitle", "");
                IntentUtils.startActivity(ExpertVideoActivity.this, CarSerialParamsActivity.class, params);
                return true;
            } else if (url.startsWith("pcautobrowser://findcar-vrcar")) {//3D看车
                Mofang.onExtEvent(ExpertVideoActivity.this, 11932, "event", "", 0, null, null, null);
                // Opens the 3D viewer with the uri and title query parameters.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(ExpertVideoActivity.this, FullScreenWebView3DActivity.class);
                Bundle paramsBundle = new Bundle();
                paramsBundle.putString("url", uri.getQueryParameter("uri"));
                paramsBundle.putString("title", uri.getQueryParameter("title"));
                intent.putExtras(paramsBundle);
                startActivity(intent);
                return true;
            } else if (url.startsWith("pcautobrowser://splendid-counter/")) {
                String articleIdInclick = url.replace("pcautobrowser://splendid-counter/", "");
                String urlcencon = "https://mrobot.carsite.example/xsp/s/auto/info/nocache/hj/hjVideoDetail.xsp?articleId=" + articleIdInclick;
                // Reports once per article id for this activity instance, using hasViewData.
                if (!hasViewData.contains(articleIdInclick)) {
                    Mofang.onExtEvent(ExpertVideoActivity.this, 12364, "event", urlcencon, 0, null, null, "uid=" + Env.deviceId);
                    hasViewData.add(articleIdInclick);
                }
                return true;
            } else {
                return AppUriJumpUtils.dispatchByUrl(ExpertVideoActivity.this, articleWebView, url, Config.COUNTER_ARTICLE);
            }

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Marks the load as failed and shows the network error view; onPageStarted clears the
            // mark and onPageFinished reads it. This override's request-based signature exists
            // from API 23.
            super.onReceivedError(view, request, error);
            isLoadFailed = true;
            articleWebView.setVisibility(View.GONE);
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }

        private boolean isLoadFailed;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            isLoadFailed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);


            // After a successful load, the page is shown and a NetworkReceiver is registered for
            // connectivity changes, which onDestroy unregisters through the receiver field. Page
            // video starts on WiFi (state 1), and with isClickPl set the page scrolls to comments
            // after 500 ms.
            exceptionView.loaded();
            if (!isLoadFailed) {
                articleWebView.setVisibility(View.VISIBLE);
                receiver = new NetworkReceiver(ExpertVideoActivity.this);
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(receiver, filter);
                // 1: WiFi
                if (NetworkUtils.getNetworkState(ExpertVideoActivity.this) == 1) {
                    articleWebView.loadUrl("javascript:toPlay()");
                }

                if (isClickPl) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (articleWebView != null) {
                                articleWebView.loadUrl("javascript: setAnchor()");
                                toastLayout.setVisibility(View.GONE);
                            }
                        }
                    }, 500);
                }
            } else {
                articleWebView.setVisibility(View.GONE);
                exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                exceptionView.setNetworkException();
            }

        }

    }

    /**
     * 加载数据
     */
    private void nomalRequest() {
        // Shows the loading state and requests the page HTML; logged-in requests carry the session
        // cookie. normalHandler handles both outcomes.
        exceptionView.loading();
        Map<String, String> mapHeaders = null;
        if (AccountUtils.isLogin(this)) {// 登录状态需要带cookie
            mapHeaders = new HashMap<String, String>();
            mapHeaders.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(this).getSessionId());
        }

        HttpManager.getInstance().asyncRequest(webviewUrl, normalHandler, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, webviewUrl, mapHeaders, null);
    }

    private void showMenuDialog() {
        // The dialog and its views are built once and reused. Each show marks the selected font
        // size again and refreshes the collect label.
        if (menuDialog == null) {
            menuDialog = new BottomSheetDialog(this);
            menuDialog.setOwnerActivity(this);
            View view = View.inflate(this, R.layout.information_article_menu_layout, null);
            menuCollect = (TextView) view.findViewById(R.id.menu_collect_btn);
            smallFont = (TextView) view.findViewById(R.id.menu_font_small);
            middleFont = (TextView) view.findViewById(R.id.menu_font_middle);
            largeFont = (TextView) view.findViewById(R.id.menu_font_large);
            smallFont.setOnClickListener(clickListener);
            middleFont.setOnClickListener(clickListener);
            largeFont.setOnClickListener(clickListener);
            menuCollect.setOnClickListener(clickListener);
            TextView cancelBtn = (TextView) view.findViewById(R.id.menu_cancle_btn);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuDialog.dismiss();
                }
            });
            menuDialog.setContentView(view);
            // 底部弹框背景透明
            menuDialog.getDelegate().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundColor(getResources().getColor(android.R.color.transparent));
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

    private void checkCollect() {
        // menuCollect is null until the dialog is first built, so early calls from getCollectInfo
        // only update isCollected; showMenuDialog calls this again before showing.
        if (menuCollect != null) {
            if (isCollected) {
                menuCollect.setText("取消收藏");
            } else {
                menuCollect.setText("收藏");
            }
        }
    }

    private void toUserCenter(String url) {
        Uri uri = Uri.parse(url);
        if (null != uri) {
            String path = uri.getPath();
            if (null != path) {
                String userId = path.replace("/", "");
                Bundle params = new Bundle();
                params.putString("userId", userId);
                IntentUtils.startActivity(this, OtherInforCenterMainActivity.class, params);
            }
        }
    }

    public void jumpCommentsActivity() {
        // Opens the comment list only once callBack has stored a count in articleModel, "0"
        // included; before that it does nothing.
        if (webUrl != null && !"".equals(webUrl) && articleModel != null) {
            String total = articleModel.getTotal();
            if (total != null && !"".equals(total)) {
                Bundle params = new Bundle();
                params.putSerializable("articleModel", articleModel);
                params.putString("articleId", articleId);
                params.putString("from", "article");
                IntentUtils.startActivity(this, InformatioinArticleCommentActivity.class, params);
            }
        }
    }

    // Applies the page reply in a fixed order. It parses articleModel, sets the title and share
    // details on the player and reads the collected flag. On the first reply it records history
    // and requests the comment count. Then it loads the HTML into the WebView and reads metadata
    // for the share card, play URLs, duration, ticker comments and collected state. An exception
    // in the metadata steps is caught, and the steps after it are skipped.
    private RequestCallBackHandler normalHandler = new RequestCallBackHandler() {

        public Object doInBackground(HttpManager.PCResponse resp) {
            return null;
        }

        @Override
        public void onFailure(int code, Exception e) {
            articleWebView.setVisibility(View.GONE);
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }

        @Override
        public void onResponse(Object data, HttpManager.PCResponse pcResp) {
            String response = pcResp.getResponse();
            if (response != null) {

                articleModel = InformationApiService.getArticleModel(response, articleId);

                if(articleModel!=null){
                    if(titleView!=null&&!TextUtils.isEmpty(articleModel.getTitle())){
                        titleView.setText(articleModel.getTitle());
                    }
                }

                if (articleModel != null) {
                    shareUrl = articleModel.getUrl();
                    if(locationVideoView !=null){
                        locationVideoView.setShareUrl(shareUrl);
                        locationVideoView.setReelateSerialId(articleModel.getSerialId() + "");
                        locationVideoView.setAuthorName(articleModel.getAuthor());
                    }
                    if (AccountUtils.isLogin(ExpertVideoActivity.this)) {
                        isCollected = articleModel.getCollected() == 1;
                    }
                    Mofang.onExtEvent(ExpertVideoActivity.this, 11904, "page", webviewUrl, 0, new String[]{articleModel.getRelatedSerial().getSerialId() + ""}, null, null);
                }
                // 记录历史记录
                if (isFirst) {

                    ReadHistory rh = new ReadHistory();
                    rh.setReadType(0);
                    updateCommentsNum();
                    if (null != articleModel) {
                        rh.setReadId(articleId);
                        rh.setReadTittl(articleModel.getTitle());
                        rh.setReadUrl(articleModel.getUrl());

                        ReadHistoryUtil.setReadForArticle(rh);
                    }
                }
                isFirst = false;
                // webviewUrl serves as the base URL for relative resources and as the history URL.
                articleWebView.loadDataWithBaseURL(webviewUrl, response, "text/html", "UTF-8", webviewUrl);
                try {
                    if(mShareLayout!=null){
                        mShareLayout.setmUrl(articleModel.getUrl());
                    }
                    MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(response);
                    imageUrl = metadata.getString("firstPic", "");
                    metaPicShare(metadata);

                    hdUrl = metadata.getString("hdUrl", "");
                    fhdUrl = metadata.getString("fhdUrl", "");
                    bdUrl = metadata.getString("bdUrl", "");
                    // Intent-supplied URLs are kept. Otherwise the list is built from metadata in
                    // the order fhd, hd, bd, empty strings included.
                    if (qxds == null) {// webview初始化无qxds
                        qxds = new ArrayList<String>();
                        qxds.add(fhdUrl);
                        qxds.add(hdUrl);
                        qxds.add(bdUrl);
                    }
                    if (NetworkUtils.isNetworkAvailable(mContext)) {
                        // initVideoViews may already have added the player to ll_video, and
                        // removing all children first stops addView from failing on a view that
                        // already has a parent.
                        if (!isListHavePlayUrl) {
                            ll_video.removeAllViews();
                            ll_video.addView(locationVideoView);

                            ExpertVideoView.setQXDS(qxds);
                            playAd(locationVideoViewHoder);
                        }
                        backlayout.setImageResource(R.drawable.icon_back);
                    } else {
                        backlayout.setImageResource(R.drawable.preference_back_bg);
                    }

                    duration = metadata.getString("duration", "");

                    // A missing topicId reads as 0, and the ticker request is then sent with "0".
                    getData(metadata.getInt("topicId",0)+"");
                    getCollectInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showLoadFail();
            }
        }
    };

    // Duration from page metadata, stored with a local collection entry.
    private String duration;
    private String webviewUrl;
    // isCollected mirrors server or local state; isCollecting is true while a collect request is
    // running.
    private boolean isCollected;
    private boolean isCollecting;
    // Set true in onResume once an article is loaded, and false when the count request fails.
    private boolean isLoadCommentsInfor = false;
    // Player UI created in initVideoViews and moved between containers by playAd and
    // onConfigurationChanged.
    public ExpertVideoViewUi videoView;


    /**
     * 获取文章是否被收藏
     */
    @SuppressLint("HandlerLeak")
    private void getCollectInfo() {
        // For logged-in users, the server answer wins when it comes with code 0. A non-zero code,
        // a failure or a logged-out user falls back to the local store, queried with type 9.
        if (articleModel == null) {
            return;
        }
        if (AccountUtils.isLogin(this)) {
            CollectService4Network.isHangjiaCollected(this, articleModel.getId(), new CollectListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    if (jsonObject.optInt("code") == 0) {
                        if (jsonObject.optBoolean("collected")) {
                            isCollected = true;
                        } else {
                            isCollected = false;
                        }
                        checkCollect();
                    } else {
                        isCollected = CollectService4Local.isArticleCollect(articleId, 9);
                        checkCollect();
                    }
                }

                @Override
                public void onFailure() {
                    isCollected = CollectService4Local.isArticleCollect(articleId, 9);
                    checkCollect();
                }
            });
        } else {
            isCollected = CollectService4Local.isArticleCollect(articleId, 9);
            checkCollect();
        }
    }

    /**
     * 改变文章收藏状态
     */
    @SuppressLint("HandlerLeak")
    private void changeColletionState() {
        // Toggles collection. It needs a titled article, a network and no request in flight;
        // isCollecting blocks a second tap until the first finishes. Logged-in users go through
        // the server and others through the local store with type 9. Once the guards pass,
        // setResult(RESULT_OK) is set whatever the outcome.
        if (articleModel == null || articleModel.getTitle() == null) {
            ToastUtils.show(this, "无法收藏", 0);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "无法联网，操作无法执行", 0);
            return;

        }
        if (isCollecting) {
            ToastUtils.show(this, "正在请求，请稍侯……", 0);
            return;
        }

        // The local broadcast with type 7 goes out before the request, so listeners get it whether
        // or not the request succeeds.
        Intent intent=new Intent();
        intent.putExtra("type", 7);
        intent.setAction("collection_update_broadcast");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        isCollecting = true;

        if (AccountUtils.isLogin(this)) {
            if (isCollected) {
                // On server success the local copy is removed too and the menu closes; otherwise
                // the menu stays open.
                CollectService4Network.cancelExpertArticle(this, articleModel.getId(), new CollectListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        if (!TextUtils.isEmpty(jsonObject.optString("message"))) {
                            int ret = jsonObject.optInt("code");
                            if (ret == 0) {
                                menuDialog.dismiss();
                                ToastUtils.show(ExpertVideoActivity.this, "取消收藏成功", 0);
                                CollectService4Local.cancel(articleId, 9);
                                isCollected = false;
                                checkCollect();
                            } else {
                                ToastUtils.show(ExpertVideoActivity.this, "取消收藏失败", 0);
                            }
                        }
                        isCollecting = false;
                    }

                    @Override
                    public void onFailure() {
                        isCollecting = false;
                        ToastUtils.show(ExpertVideoActivity.this, "取消收藏失败", 0);
                    }
                });
            } else {
                // Collecting closes the menu and shows the card right away, before the server
                // answers.
                menuDialog.dismiss();
                showCardInText(card_text_collect);
                CollectService4Network.collectEArticle(this, articleModel.getId(), new CollectListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        if (!TextUtils.isEmpty(jsonObject.optString("message"))) {
                            int ret = jsonObject.optInt("code");
                            if (ret == 0) {
                                try {
                                    ToastUtils.show(ExpertVideoActivity.this, "收藏成功", 0);
                                    isCollected = true;
                                    checkCollect();
                                    Mofang.onExtEvent(ExpertVideoActivity.this, 11927, "event", webviewUrl, 0, new String[]{articleModel.getRelatedSerial().getSerialId() + ""}, null, null);
                                } catch (Exception e) {
                                    ToastUtils.show(ExpertVideoActivity.this, "收藏失败", 0);
                                }
                            } else {
                                ToastUtils.show(ExpertVideoActivity.this, "收藏失败", 0);
                            }
                        } else {
                            ToastUtils.show(ExpertVideoActivity.this, "收藏失败", 0);
                        }
                        isCollecting = false;
                    }

                    @Override
                    public void onFailure() {
                        isCollecting = false;
                        ToastUtils.show(ExpertVideoActivity.this, "收藏失败", 0);
                    }
                });
            }
        } else {
            if (isCollected) {
                CollectService4Local.cancel(articleId, 9);
                ToastUtils.show(ExpertVideoActivity.this, "取消收藏成功", 0);
                isCollected = false;
            } else {
                showCardInText(card_text_collect);
                // The local record keeps the title, first picture, channel, author, logo, publish
                // date and the duration from page metadata.
                CollectService4Local.collectSpecialistVideo(articleId, articleModel.getTitle(), articleModel.getFirstPic(), channelId, channelName, articleModel.getAuthor(), articleModel.getLogo(), articleModel.getPubDate() + "", duration);
                ToastUtils.show(ExpertVideoActivity.this, "收藏成功", 0);
                Mofang.onExtEvent(ExpertVideoActivity.this, 11927, "event", webviewUrl, 0, new String[]{articleModel.getRelatedSerial().getSerialId() + ""}, null, null);
                isCollected = true;
            }
            isCollecting = false;
            checkCollect();
            menuDialog.dismiss();
        }
        setResult(RESULT_OK);
    }


    private void showLoadFail() {
        ToastUtils.showNetworkException(this);
    }

    // Advances the ticker on each flip. With 3 comments, the reply shows comment 0 and sets cur to
    // 1, and the next flips show 1 and 2. At the flip where cur is 3, flipping stops and the
    // ticker hides, so each comment shows once.
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            if (cur < toastComments.size()) {
                if (commentToastLayout1 == toastLayout.getCurrentView()) {
                    ImageLoader.load(toastComments.get(cur % toastComments.size()).getFace(), commentToastAvatar1, R.drawable.user_header, R.drawable.user_header, null);
                    commentToastContent1.setText(AutoSmileyParser.rebuildToastComment(ExpertVideoActivity.this,
                            toastComments.get(cur % toastComments.size()).getContent()));
                } else {
                    ImageLoader.load(toastComments.get(cur % toastComments.size()).getFace(),
                            commentToastAvatar, R.drawable.user_header, R.drawable.user_header, null);
                    commentToastContent.setText(AutoSmileyParser.rebuildToastComment(ExpertVideoActivity.this,
                            toastComments.get(cur % toastComments.size()).getContent()));
                }
                ++cur;
            } else {
                toastLayout.stopFlipping();
                toastLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }
    };

    private boolean isFirst = true;

    private RequestCallBackHandler getCommentHandler = new RequestCallBackHandler() {

        @Override
        public void onResponse(Object data, HttpManager.PCResponse pcResp) {
            // Fills the ticker with at most the first eight comments, shows the one at cur and
            // starts flipping; with none left, it stops and hides. A failure leaves the ticker as
            // it was.
            try {
                JSONObject response = new JSONObject(pcResp.getResponse());
                toastComments.clear();
                List<Comment> comment = InformationApiService.getComment(response, false);
                if (comment.size() > 8) {
                    toastComments.addAll(comment.subList(0, 8));
                } else {
                    toastComments.addAll(comment);
                }
                if (cur < toastComments.size()) {
                    toastLayout.setVisibility(View.VISIBLE);
                    ImageLoader.load(toastComments.get(cur % toastComments.size()).getFace(),
                            commentToastAvatar, R.drawable.user_header, R.drawable.user_header, null);

                    commentToastContent.setText(AutoSmileyParser.rebuildToastComment(ExpertVideoActivity.this,
                            toastComments.get(cur % toastComments.size()).getContent()));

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

        @Override
        public void onFailure(int arg0, Exception arg1) {
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse arg0) {
            return null;
        }
    };

    private void getData(String topicId) {
        // Requests page 1 of the hot comments, 20 per page, always from the network.
        String url = UrlBuilder.url(Urls.INFORMATION_ARTICLE_COMMENTS_URL).param("topicId", topicId).param("commentType", "hot").param("pageNo",
                "1").param("pageSize", "20").param("reverse", "0").build();
        HttpManager.getInstance().asyncRequest(url, getCommentHandler, HttpManager.RequestType.FORCE_NETWORK, url);
    }

    private final String mimeType = "text/html";
    private final String encoding = "UTF-8";

    // Static flags visible to other classes: isLeftRightMove turns true when a seek drag feeds the
    // bar, and isUp is set false on each video-area scroll.
    public static boolean isLeftRightMove;
    public static boolean isUp;
    private static final String DEFAULT_DESC_AITICLE = "这篇文章很精彩，分享给你看看。";
    MFSnsShareContent content = null;

    // Rebuilds content and listener from articleModel for the share panel, so the article must be
    // loaded. The article URL serves as share and wap URL, and the first picture or a fixed
    // default as the image. A non-empty card replaces the image only after the source image is
    // saved, so mShareLayout keeps the article image while the content shares the card.
    public void showWeibonew(String url, final String card) {
        content = new MFSnsShareContentDecoration(ExpertVideoActivity.this);

        if (!TextUtils.isEmpty(articleModel.getTitle())) {
            tittle = articleModel.getTitle().replaceFirst("\\[[^\\[]+\\]", "");
        }
        content.setTitle(tittle);
        String scheme = getResources().getString(R.string.fentara_app_schema);
        if (!TextUtils.isEmpty(articleModel.getUrl())) {
            hideContent = getString(R.string.fentara_topic) + articleModel.getUrl() + "，下载地址：http://www1.carsite.example/mobile/download.html";
            qqWeibohide = "https://mrobot.techsite.example/v3/cms/rewrite?u=" + url + "&w=" + scheme + "://information-article/" + articleId + " " + getString(R.string.fentara_topic) + "，下载地址：http://www1.carsite.example/mobile/download.html";
            hideContent_card="「"+tittle+"」"+articleModel.getUrl() + getString(R.string.fentara_card) + "，下载地址：http://www1.carsite.example/mobile/download.html";
            mShareLayout.setHideContentCard(hideContent_card);
        }
        if (!TextUtils.isEmpty(articleModel.getUrl())) {
            content.setWapUrl(articleModel.getUrl());
            content.setUrl(articleModel.getUrl());
        } else {
            content.setWapUrl(articleModel.getUrl());
            content.setUrl(articleModel.getUrl());
        }

        if (!TextUtils.isEmpty(articleModel.getFirstPic()) && !articleModel.getFirstPic().equalsIgnoreCase("null")) {
            content.setImage(articleModel.getFirstPic());
        } else {
            content.setImage("https://www1.carsite.example/app/84.jpg?20150923");
        }
        // 保存内部图片url，使shareLayout判断分享是否重复
        mShareLayout.setSrcImageUrl(content.getImage());
        if (!TextUtils.isEmpty(card)) {
            content.setImage(card);
        }
        // The static MFSnsShare flags are cleared before the new image goes to MFSnsShareUtil.
        MFSnsShare.isHttpImage = false;
        MFSnsShare.imageDownDone = false;
        if (!TextUtils.isEmpty(content.getImage())) {
            MFSnsShareUtil.setImage(mContext, content.getImage());
        }

        content.setContent(tittle);
        content.setHideContent(hideContent);
        content.setQqWeiboHideContent(qqWeibohide);
        content.setDescription(DEFAULT_DESC_AITICLE);

        // Both success and failure close the panel; success also runs task 164 for a logged-in
        // user.
        listener = new MFSnsShareAdapterListener("文章页-分享页面", url) {
            public void onSucceeded(Context context) {
                Log.i("cww", "article share =success ");
                if (AccountUtils.isLogin(context)) {
                    DoTaskUtils.doTask(context, 164, Urls.DO_TASK, false);
                }
                if (mShareLayout != null) {
                    mShareLayout.close();
                }
            }

            public void onFailed(Context context, String msg) {
                super.onFailed(context, msg);
                Log.i("cww", "article share =fail ");
                if (mShareLayout != null) {
                    mShareLayout.close();
                }
            }

            ;

            @Override
            public void onWeiXinNoSupported(Context context, boolean isWeixinInstalled) {
                if (!isWeixinInstalled)
                    Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT)
                            .show();
            }

            ;
        };

    }

    @Override
    protected void onResume() {
        // Creates the download handler once, refreshes the static intent and resumes the WebView.
        // It then restores playback and, when logged in, refreshes the avatar.
        super.onResume();
        if (mDownloadHandler == null) {
            mDownloadHandler = new Handler(mDownLoaderThread.getLooper());
        }

        intent = getIntent();
        if (null != intent) {
            String notification = intent.getStringExtra("notification");
            if (notification != null && !"".equals(notification) && notification.trim().length() > 0) {
                isPushActivity = getClass().getSimpleName();
            }
        }

        if (articleWebView != null) {
            articleWebView.onResume();
        }

        // The outer test needs a value above 0, so only a saved state of 1 reaches play() here.
        // The saved stream volume is reapplied when it is above 0.
        if (activityPlayState > 0) {
            if (activityPlayState == 1 || activityPlayState == 0) {
                if (activityPlayState != 0) {
                    play();
                }
                if (mVolume > 0)
                    videoView.setVolume(mVolume);
            }
        }

        if (null != articleModel && !isLoadCommentsInfor) {
            isLoadCommentsInfor = true;
        }
        if (null != articleModel) {
            Mofang.onExtEvent(this, 11904, "page", webviewUrl, 0, new String[]{articleModel.getRelatedSerial().getSerialId() + ""}, null, null);
        }

        if (AccountUtils.isLogin(this)) {
            String userAvatarUrl = SettingSaveUtil.getUserAvatarUrl(this);
            if (TextUtils.isEmpty(userAvatarUrl)) {
                // Without a saved avatar URL, the account photo is used with the current time
                // appended as a query, so the URL differs on each resume.
                userAvatarUrl = AccountUtils.getLoginAccount(this).getPhotoUrl() + "?" + System.currentTimeMillis();
            }
            userAvatarUrl = HttpManager.checkHttps(userAvatarUrl);
            Glide.with(this).load(userAvatarUrl)
                    .apply(new RequestOptions().error(R.drawable.user_header).placeholder(R.drawable.user_header)).into(userImg);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (articleWebView != null) {
            articleWebView.onPause();
        }

        // Snapshots the player state and the music stream volume for onResume. It then pauses when
        // the playback state is 1 or 3 and mutes when it is 0.
        activityPlayState = ExpertVideoView.playState;
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (videoView.getPlaybackState() == 1 || videoView.getPlaybackState() == 3) {
            pause();
        } else if (videoView.getPlaybackState() == 0) {
            videoView.setVolume(0f);
        }
        Mofang.onPause(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (articleWebView != null) {
            // Saves the WebView's back and forward history into the outgoing bundle.
            articleWebView.saveState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView, the connectivity receiver and the player; the receiver field is
        // cleared so it is not unregistered twice.
        super.onDestroy();
        if (articleWebView != null) {
            articleWebView.destroy();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        if (videoView != null) {
            videoView.release();
        }
    }

    // Lists every installed package and tests membership by exact name, with a null list counting
    // as not installed. GET_UNINSTALLED_PACKAGES also includes packages removed with their data
    // kept.
    public static boolean isExistApp(Activity ctx, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = ctx.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);// 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }

    @Override
    public void displayCode(Bitmap bitmap) {
        // Needs both the bitmap and the card's QR view from addShareCardContentView, and does
        // nothing otherwise. FIT_XY stretches the code to the view's bounds.
        if (null != bitmap && null != iv_qrcode) {
            drawables = new BitmapDrawable(bitmap);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                iv_qrcode.setImageDrawable(drawables);
            } else {
                iv_qrcode.setImageDrawable(drawables);
            }
            iv_qrcode.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    @Override
    public void displayCardIn(Bitmap bitmap) {
        // Shows the card-in bitmap at once and schedules the hide 4000 ms later on the base class
        // handlers.
        if (null != iv_card_in && null != bitmap) {
            iv_card_in.setImageBitmap(bitmap);
            mHandlerShow.post(mRunnableShow);
            mHandlerHide.postDelayed(mRunnableHide, 4000);
        }
    }

    @Override
    public void openShare(String cardUrl, Bitmap bitmap, boolean saveflag) {
        // Rebuilds content with the card image and stores the card URL and save flag for the base
        // class before opening the panel; the ShareUtils callbacks do nothing.
        showWeibonew(null, cardUrl);

        this.cardUrl = cardUrl;
        this.isSaveInSystem = saveflag;
        openShareLayout(content, new ShareUtils.Callback() {

            public void onSucceed() {

            }

            @Override
            public void onFailed() {

            }
        }, listener);

    }

    @Override
    protected void addShareCardContentView() {
        super.addShareCardContentView();

        // Inflates the share card and keeps its title, text, name, image, icon and QR views for
        // showContent and displayCode before adding it to ll_share_layout_src.
        cardView = View.inflate(mContext, R.layout.share_card_hj_video, null);
        iv_qrcode = (ImageView) cardView.findViewById(R.id.iv_qrcode);
        tv_title = (TextView) cardView.findViewById(R.id.tv_title);
        tv_desc = (TextView) cardView.findViewById(R.id.tv_desc);
        tv_name = (TextView) cardView.findViewById(R.id.tv_name);
        iv_card_image = (CornerImageView) cardView.findViewById(R.id.video_head_image);
        iv_icon = (CircularImage) cardView.findViewById(R.id.iv_icon);

        TextView tv = (TextView) cardView.findViewById(R.id.tv);
        tv.setText("长按识别二维码，进入示例车网看视频");

        ll_share_layout_src.addView(cardView);
    }

    private void metaPicShare(MetadataUtils.Metadata metadata) {
        // Reads the picShareDic object and pubDate from page metadata into a PicShareDic and shows
        // it on the card. Without picShareDic the card is left unchanged, and any exception is
        // only logged.
        try {
            JSONObject picShareDicStr = (JSONObject) metadata.get("picShareDic");
            String longpubDate = metadata.getString("pubDate", "");
            picShareDic = new PicShareDic();
            if (picShareDicStr != null) {
                String headPic = picShareDicStr.optString("headPic");
                String title = picShareDicStr.optString("title");
                String preView = picShareDicStr.optString("preView");
                String author = picShareDicStr.optString("author");
                String authorImg = picShareDicStr.optString("authorImg");
                picShareDic.setHeadPic(headPic);
                picShareDic.setTitle(title);
                picShareDic.setPreView(preView);
                picShareDic.setPubDate(longpubDate);
                picShareDic.setAuthor(author);
                picShareDic.setAuthorImg(authorImg);
                showContent(picShareDic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示card内容
     *
     * @param dic
     */
    protected void showContent(PicShareDic dic) {
        // The publish date is parsed as epoch milliseconds, and a failure there is caught and
        // leaves the date line as is. An empty author image hides the icon but keeps its space.
        if (null != dic) {
            tv_title.setText(dic.getTitle());
            tv_desc.setText(dic.getPreView());
            ImageLoader.load(dic.getHeadPic(), iv_card_image, R.drawable.kol_head_default, R.drawable.kol_head_default, null);
            if (TextUtils.isEmpty(dic.getAuthorImg())) {
                iv_icon.setVisibility(View.INVISIBLE);
            } else {
                iv_icon.setVisibility(View.VISIBLE);
                ImageLoader.load(dic.getAuthorImg(), iv_icon, null, null);
            }
            tv_name.setText(dic.getAuthor());
            if (!TextUtils.isEmpty(dic.getPubDate())) {
                try {
                    String dateStr = longToDate(Long.parseLong(dic.getPubDate()));
                    tv_time.setText(dateStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String longToDate(long lo) {
        // Formats with the default time zone and locale, so 86400000 is 1970-01-02 in UTC.
        Date date = new Date(lo);
        SimpleDateFormat simp = new SimpleDateFormat(
                "yyyy-MM-dd");
        String time = simp.format(date);
        return time;
    }

    @Override
    public void onBackPressed() {
        int orientation = getResources().getConfiguration().orientation;
        // ORIENTATION 0 means fullscreen playback: Back leaves fullscreen through the player and
        // the activity stays open.
        if (ORIENTATION == 0) {
            locationVideoView.exitFullScreen();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs only for configuration changes the manifest declares the activity handles itself.
        // Portrait clears fullscreen and shows the bottom bar, and landscape does the reverse. In
        // both cases videoView is detached and re-added to the same parent.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (information_article_bottom_layout != null) {
                information_article_bottom_layout.setVisibility(View.VISIBLE);
            }
            ViewGroup parent = (ViewGroup) videoView.getParent();
            if (videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            parent.addView(videoView);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (information_article_bottom_layout != null) {
                information_article_bottom_layout.setVisibility(View.GONE);
            }
            ViewGroup parent = (ViewGroup) videoView.getParent();
            if (videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            parent.addView(videoView);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected int iden() {
        return 4;
    }

    private Drawable drawables;

    /**
     * 文章分享中的card内容设定
     */
    @Override
    protected void makeCard() {
        // Asks the share layout to build the card, passing this activity as the
        // PicCradInitInterface.
        super.makeCard();
        if (null != mShareLayout) {
            mShareLayout.makeCrad(this, null);
        }
    }
}
