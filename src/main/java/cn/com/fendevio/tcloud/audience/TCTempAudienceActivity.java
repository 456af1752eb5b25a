/*
 * Runs the audience screen of a live broadcast room. It reads the room, anchor and account details
 * from the launching Intent and joins the room through the shared MLVBLiveRoom instance, with the
 * player view attached. Incoming custom messages are decoded by type and turned into chat rows,
 * floating comments, like counts and popularity text. The viewer's own chats, floating comments
 * and double-tap likes are echoed locally before they are sent. changeOrientation rebuilds the
 * portrait and landscape layouts; in landscape a lock button appears and the controls slide away
 * after a delay posted to a main-thread handler. A single quit dialog stops playback on fatal
 * errors, and the lifecycle methods pause, resume, rejoin and release the room and its listeners.
 */
package cn.com.fendevio.tcloud.audience;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.widget.CornerImageView;
import cn.com.fentara.android.browser.module.commonvideo.NetworkReceiver;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.NetworkManager;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.browser.utils.ToastUtil;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.widget.dialog.BaseAlertDialog;
import cn.com.fendevio.floatwindow.FloatWindowPermissionUtil;
import cn.com.fendevio.floatwindow.LiveFloatViewManager;
import cn.com.fendevio.liveroom.IMLVBLiveRoomListener;
import cn.com.fendevio.liveroom.MLVBLiveRoom;
import cn.com.fendevio.liveroom.MLVBLiveRoomImpl;
import cn.com.fendevio.liveroom.roomsutls.AnchorInfo;
import cn.com.fendevio.liveroom.roomsutls.AudienceInfo;
import cn.com.fendevio.liveroom.roomsutls.MLVBCommonDef;
import cn.com.fendevio.tcloud.common.msg.TCChatEntity;
import cn.com.fendevio.tcloud.common.msg.TCChatMsgListAdapter;
import cn.com.fendevio.tcloud.common.msg.TCSimpleUserInfo;
import cn.com.fendevio.tcloud.common.ui.ErrorDialogFragment;
import cn.com.fendevio.tcloud.login.TCUserMgr;
import cn.com.fendevio.tcloud.utils.BtnClickUtils;
import cn.com.fendevio.tcloud.utils.UIHelper;
import cn.com.fendevio.tcloud.widget.TCInputTextMsgDialog;
import cn.com.fendevio.tcloud.widget.TCSwipeAnimationController;
import cn.com.fendevio.tcloud.widget.TCUserAvatarListAdapter;
import cn.com.fendevio.tcloud.widget.danmu.TCDanmuMgr;
import cn.com.fendevio.tcloud.widget.like.TCHeartLayout;

import com.baidu.mapapi.NetworkUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.tencent.mars.xlog.Log;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.IDanmakuView;

/**
 * 直播播放主界面
 */
public class TCTempAudienceActivity extends AppCompatActivity implements
        ITXLivePlayListener, NetworkManager.NetworkChangeListener, View.OnClickListener, TCInputTextMsgDialog.OnTextSendListener, IMLVBLiveRoomListener, NetworkReceiver.onNetworkListener {

    private static final String TAG = TCTempAudienceActivity.class.getSimpleName();

    private static final String WARN_MESSAGE = "欢迎来到直播间！直播内容和评论 严禁包含政治、低俗色情、吸烟酗 酒等内容，如违反，将视情节严重 程度给予禁播、永久禁播或封停帐 号处理。";
    private static final long LINK_MIC_INTERVAL = 3 * 1000;
    /**
     * Reused as the result code passed to setResult when the quit dialog closes without the login
     * path.
     */
    private static final int FLOAT_WINDOW_PERMISSION = 100;
    /**
     * Message code for the delayed auto-hide of the landscape controls; changeOrientation posts
     * and removes the same value as a literal 0.
     */
    private static final int HIDE_ANIMATOR = 0;
    /**
     * Delay in milliseconds (3 * 1000 = 3000) before the landscape controls hide themselves, after
     * they are shown or after entering landscape.
     */
    private static final int HIDE_DELAY = 3 * 1000;

    /**
     * Bound to the main looper so notifyMsg can be called from room callbacks while the chat list
     * and its adapter are still only touched on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private TXCloudVideoView mTXCloudVideoView;

    private NetworkReceiver receiver;
    /**
     * Set after the first mobile-data toast and never cleared, so that warning appears at most
     * once per activity instance.
     */
    private boolean showMobileMsg;

    private boolean mShowLog;
    /**
     * True from startPlay until stopPlay has sent the leave message; it guards stopPlay so the
     * room is left only once when both the quit dialog and onDestroy call it.
     */
    private boolean mPlaying = false;
    /**
     * Only one quit dialog is ever built; later errors just replace its text.
     */
    private BaseAlertDialog mErrorAndQuitDialog;

    private String mPusherId;  //推主id，如果是自己，代表在推流，否则代表拉流
    private String mPusherNickname; //推主昵称
    private String mPusherAvatar; // 推主头像
    /**
     * Seeded from the Intent, then raised by one for each allowed local like and each received
     * praise message.
     */
    private int mHeartCount;  //红心的数量
    private int mCurrentAudienceCount;
    private TCHeartLayout mHeartLayout;
    private TextView mTvPopular; // 观众数量
    private TextView mTvLikeCount;
    private TCDanmuMgr mDanmuMgr;
    private TextView mTvInputMessage;
    private IDanmakuView mDanmuView;
    private ListView mListViewMsg;

    /**
     * Backing list for the chat ListView; it is only changed inside notifyMsg's posted runnable,
     * which trims it once it passes 1000 entries.
     */
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    private TCChatMsgListAdapter mChatMsgListAdapter;

    private RelativeLayout mControlLayer;
    private RecyclerView mUserAvatarList;
    private TCUserAvatarListAdapter mAvatarListAdapter;
    private TCSwipeAnimationController mTCSwipeAnimationController;
    private LinearLayout ll_wx;
    private LinearLayout ll_wxfrends;

    private ImageView mIvAvatar;
    private RelativeLayout mRlyVideo;
    private RelativeLayout mRlyTitle;
    private RelativeLayout mRlyChatMsg;

    private TCInputTextMsgDialog mInputTextMsgDialog;
    private ImageView mIvChangeOrientation;
    private ImageView mIvRelate;
    private ProgressBar mProgressBar;
    private ImageView mIvShare;
    private ImageView mIvLottery;
    private CornerImageView mIvAd;
    private ImageView mIvDanmu;
    private ImageView mIvLockScreen;
    /**
     * Created on the first double tap; it decides whether a like goes out.
     */
    private TCFrequeControl mLikeFrequeControl;
    private long mLastLinkMicTime;
    private boolean mIsBeingLinkMic;
    private Button mBtnLinkMic;
    private Button mBtnSwitchCamera;
    /**
     * Room id from group_id, used to enter the room, to rejoin the IM group after long background
     * stays, and in logs.
     */
    private String mGroupId = "";
    private String mUserId = "";
    private String mNickname = "";
    private String mAvatar = "";
    private String mFileId = "";
    private String mTimeStamp = "";
    private String mCoverUrl = "";
    private String mTitle = "";
    private String m18BuyUrl = "";
    private String m18BuyIcon = "";
    private String mActivityUrl;
    private String mActivityIcon;
    private String mSerialUrl;
    private String mShareUrl;
    private String mVideoCover;
    /**
     * Play URL after TCLiveHelper.getFinalPlayUrl; it is handed to enterRoom and forwarded to
     * every web page opened from the side icons.
     */
    private String mMixedPlayURL = "";
    /**
     * Tracks the current configuration and is set in onConfigurationChanged before the layout is
     * rebuilt; single taps and the control slide animations only act while it is true.
     */
    private boolean mIsLandScape = false;
    private List<AnchorInfo> mPusherList = new ArrayList<>();
    private ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();
    private MLVBLiveRoom mLiveRoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mStartPlayPts = System.currentTimeMillis();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Window feature requests must come before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_temp_audience);

        // Reads the room, anchor and account fields that every later step uses.
        getDataFromIntent();
        // With no network, or below with no logged-in room session, setup stops here and only the
        // quit dialog is shown, so no views, receivers or room listener are set up on that path.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showErrorAndQuitDialog(getResources().getString(R.string.hit_network_exception));
            return;
        }
        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        if (!mLiveRoom.isLoginSuccess()) {
            showErrorAndQuitDialog("IM 登陆失败");
            return;
        }
        // initPlayer must run before initView, which attaches the gesture listener to the video
        // view that initPlayer finds.
        initPlayer();
        initView();
        updateAdAndLottery();

        //创建网络监听
        NetworkManager.getInstance().register(this);
        // Connectivity broadcasts reach this activity through the onNetworkListener callbacks; the
        // receiver is unregistered in onDestroy.
        initReceiver();
        // Joining comes after the views exist, because startPlay hands the video view to the room
        // and queues the welcome notice into the chat adapter.
        startPlay();
        // Created before initOrientation, because a landscape start clicks the orientation button,
        // and its handler calls this listener.
        mLiveOrientationListener = new LiveOrientationListener(this, SensorManager.SENSOR_DELAY_NORMAL);
        stopBgm();
        initFloatWindow();
        initOrientation(getIntent());
    }

    /**
     * Reuses the orientation button's click path instead of setting the orientation directly, so
     * the sensor listener and the lock state change along with it. While mCurrentRenderRotation is
     * still 0 the click requests landscape; a repeated Intent with the flag set while already in
     * landscape takes the 270 branch and returns to portrait.
     */
    private void initOrientation(Intent intent) {
        final boolean isLandscape = intent.getBooleanExtra("is_landscape", false);
        if (isLandscape) {
            mIvChangeOrientation.performClick();
        }
    }

    /**
     * Initializes and hides the floating video window only when the overlay permission is already
     * granted; onRestart hides it again.
     */
    private void initFloatWindow() {
        if (FloatWindowPermissionUtil.hasPermission(this)) {
            LiveFloatViewManager.getInstance().init();
            LiveFloatViewManager.getInstance().hide();
        }
    }

    /**
     * Requests permanent audio focus on the music stream with no change listener, so other players
     * are told to give up audio while the live stream plays.
     */
    private void stopBgm() {
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (mAudioManager != null) {
            mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    private void initReceiver() {
        receiver = new NetworkReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
    }

    /**
     * Lays out the ad and lottery icons for the current orientation flag, which is still false
     * during onCreate.
     */
    private void updateAdAndLottery() {
        checkAdAndLotteryUrl(mIsLandScape);
    }

    /**
     * Marks the room as playing before entering, so stopPlay sends the leave message and exits
     * even if the join later fails. The listener is set before enterRoom so room events that
     * arrive during the join are not missed.
     */
    private void startPlay() {
        mPlaying = true;
        mLiveRoom.setSelfProfile(mNickname, mAvatar);
        //设置IM消息监听
        mLiveRoom.setListener(this);
        mLiveRoom.enterRoom(mGroupId, mMixedPlayURL, mTXCloudVideoView, new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                String error = "加入房间失败 roomId: " + mGroupId + " Error: " + errorCode + "  errorInfo:" + errorInfo;
                Log.e(TAG, error);
                String toastMsg;
                //发布版优化显示信息
                if (EnvUtil.isPrd()) {
                    toastMsg = "加入房间失败";
                } else {
                    toastMsg = error;
                }
                if (errorCode == 10010) {
                    toastMsg = "房间已解散";
                } else if (errorCode == 6014) {
                    Env.isIMlogin = false;
                    showErrorAndQuitDialog("IM被强制下线", true);
                    return;
                }
                showErrorAndQuitDialog(toastMsg);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "加入房间成功: " + mGroupId);
                // After joining, the viewer announces itself with custom command 2 and no
                // callback; this class's own receiver has no case for 2.
                mLiveRoom.sendRoomCustomMsg(String.valueOf(2), "", null);
            }
        });
        // The welcome notice is queued at once, whether or not the join succeeds.
        handleWarnMessage();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        mHeartLayout = (TCHeartLayout) findViewById(R.id.heart_layout);
        GestureDetector gestureDetector = new GestureDetector(this, new GestureListener());
        // Consumes every touch so the detector sees complete down and up sequences, which
        // double-tap and confirmed single-tap detection need; the video view's own click handling
        // therefore never runs.
        mTXCloudVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });

        mIvAvatar = (ImageView) findViewById(R.id.anchor_iv_head_icon);

        TextView tvMembers = (TextView) findViewById(R.id.anchor_tv_broadcasting_time);
        tvMembers.setText(mPusherNickname);

        mTvPopular = (TextView) findViewById(R.id.popular_tv);
        mTvPopular.setText(getPopular());

        mTvLikeCount = (TextView) findViewById(R.id.anchor_tv_like_count);
        mTvLikeCount.setText(TCLiveHelper.getShowCount(mHeartCount));

        //初始化底部栏
        mTvInputMessage = (TextView) findViewById(R.id.btn_message_input);
        mTvInputMessage.setOnClickListener(this);

        //初始化聊天对话框
        mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
        mInputTextMsgDialog.setOnTextSendListener(this);

        mDanmuView = (IDanmakuView) findViewById(R.id.anchor_danmaku_view);
        mDanmuView.setVisibility(View.VISIBLE);
        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(mDanmuView);

        mListViewMsg = (ListView) findViewById(R.id.lv_chat_msg);
        ViewGroup.LayoutParams layoutParams = mListViewMsg.getLayoutParams();
        // The chat list takes three fifths of the screen width; for example, a screen 1080 px wide
        // gives 1080 * 3 / 5 = 648 px.
        layoutParams.width = ScreenUtil.getScreenWidth(this) * 3 / 5;
        mListViewMsg.setLayoutParams(layoutParams);

        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mListViewMsg, mArrayListChatEntity);
        mListViewMsg.setAdapter(mChatMsgListAdapter);

        mIvChangeOrientation = (ImageView) findViewById(R.id.iv_change_orientation);
        mIvChangeOrientation.setOnClickListener(this);


        // The progress bar id comes from another module's R class; onPlayEvent hides the bar when
        // playback starts.
        mProgressBar = (ProgressBar) findViewById(com.aliyun.demo.R.id.progress_bar);
        findViewById(R.id.btn_back).setOnClickListener(this);
        mIvRelate = (ImageView) findViewById(R.id.iv_relate_icon);
        mIvRelate.setOnClickListener(this);
        // The related-content icon stays hidden when there is no serial URL; changeOrientation
        // keeps the same rule when it returns to portrait.
        if (TextUtils.isEmpty(mSerialUrl)) {
            mIvRelate.setVisibility(View.GONE);
        }
        mIvShare = (ImageView) findViewById(R.id.iv_share);
        mIvShare.setOnClickListener(this);


        // The anchor avatar is circle-cropped to a 30 dp square, with the same face drawable used
        // as the placeholder and on load error.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.face)
                .error(R.drawable.face)
                .circleCrop()
                .override(ScreenUtil.dipToPx(this, 30))
                .dontAnimate();
        Glide.with(this).load(mPusherAvatar).apply(options).into(mIvAvatar);
        mIvAd = (CornerImageView) findViewById(R.id.iv_audience_ad);
        mIvAd.setOnClickListener(this);
        mIvLottery = (ImageView) findViewById(R.id.iv_lottery);
        mIvLottery.setOnClickListener(this);
        mIvDanmu = (ImageView) findViewById(R.id.iv_danmu);
        mIvDanmu.setOnClickListener(this);
        mIvLockScreen = (ImageView) findViewById(R.id.iv_lock_screen);
        mIvLockScreen.setOnClickListener(this);
        // Initial portrait placement of the ad and lottery icons; onCreate calls it again through
        // updateAdAndLottery.
        checkAdAndLotteryUrl(false);
        // The title bar and chat container are kept in fields for the landscape slide animations.
        mRlyTitle = (RelativeLayout) findViewById(R.id.layout_live_pusher_info);
        mRlyChatMsg = (RelativeLayout) findViewById(R.id.rly_chat_msg);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_message_input:
                showInputMsgDialog();
                break;
            // Web-page buttons ignore fast double clicks and pass the room id and play URL along
            // with the page URL.
            case R.id.iv_relate_icon:
                if (!BtnClickUtils.isFastDoubleClick()) {
                    UIHelper.startPullScreenWebViewActivity(this, mSerialUrl, true, mGroupId,mMixedPlayURL);
                }
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.iv_audience_ad:
                if (!BtnClickUtils.isFastDoubleClick()) {
                    UIHelper.startPullScreenWebViewActivity(this, m18BuyUrl, true, mGroupId,mMixedPlayURL);
                }
                break;
            case R.id.video_view:
                break;
            case R.id.iv_lottery:
                if (!BtnClickUtils.isFastDoubleClick()) {
                    UIHelper.startPullScreenWebViewActivity(this, mActivityUrl, true, mGroupId,mMixedPlayURL);
                }
                break;
            case R.id.iv_danmu:
                showOrHideDanmu();
                break;
            case R.id.iv_lock_screen:
                clickLockScreen();
                break;
            // mCurrentRenderRotation is 0 in portrait and 270 in landscape, both set by
            // changeOrientation, so this button toggles between the two. Going back to portrait
            // first clears the lock flag and restores the unlocked icon.
            case R.id.iv_change_orientation:
                if (mCurrentRenderRotation == 0) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    mLiveOrientationListener.UpdateOrientation(true);
                } else if (mCurrentRenderRotation == 270) {
                    mIsLocked = false;
                    mIvLockScreen.setImageResource(R.drawable.img_lock_screen);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mLiveOrientationListener.UpdateOrientation(false);
                }
                break;
        }
    }

    /**
     * Toggles the lock and passes the new state to the orientation listener; locking slides the
     * controls out and unlocking slides them back. Both paths go through showOrHideControllerView,
     * which does nothing outside landscape, and the lock button is only visible in landscape.
     */
    private void clickLockScreen() {
        if (!mIsLocked) {
            mIsLocked = true;
            mLiveOrientationListener.updateLock(true);
            mIvLockScreen.setImageResource(R.drawable.img_unlock_screen);
            showOrHideControllerView(false);
        } else {
            mIsLocked = false;
            mLiveOrientationListener.updateLock(false);
            mIvLockScreen.setImageResource(R.drawable.img_lock_screen);
            showOrHideControllerView(true);
        }
    }

    /**
     * mCloseDanmu records whether floating comments are hidden, and the icon flips to match;
     * handleDanmuMsg still passes incoming comments to the manager while they are hidden.
     */
    private void showOrHideDanmu() {
        if (!mCloseDanmu) {
            mDanmuMgr.hide();
            mIvDanmu.setImageResource(R.drawable.img_danmu_close_new);
            mCloseDanmu = true;
        } else {
            mDanmuMgr.show();
            mIvDanmu.setImageResource(R.drawable.img_danmu_open_new);
            mCloseDanmu = false;
        }
    }

    /**
     * Share state is kept in fields because onActivityResult and onNewIntent forward platform
     * results to mfSnsShare and the listener after the dialog has opened.
     */
    private MFSnsShare mfSnsShare;
    private MFSnsShareContent contentMessage;
    private Dialog dialog;
    private MFSnsShareAdapterListener mShareListener = null;

    /**
     * Stops with a toast when offline. Each call builds a fresh share object and registers it with
     * MFSnsShareService, so results reach the latest one. Title and URL are set only when present,
     * while the image is always set from the cover URL.
     */
    private void showShareDialog() {
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtil.showLongToast(TCTempAudienceActivity.this, "未找到网络连接！");
            return;
        }
        mfSnsShare = new MFSnsShareExceptDesc();
        MFSnsShareService.setMfSnsShare(mfSnsShare);
        contentMessage = new MFSnsShareContentDecoration(TCTempAudienceActivity.this);
        if (!TextUtils.isEmpty(mTitle)) {
            contentMessage.setTitle(mTitle);
        }
        if (!TextUtils.isEmpty(mShareUrl)) {
            contentMessage.setWapUrl(mShareUrl);
            contentMessage.setUrl(mShareUrl);
        }
        contentMessage.setImage(mVideoCover);
        MFSnsShareUtil.setImage(TCTempAudienceActivity.this, contentMessage.getImage());
        contentMessage.setHideContent("#分享自示例资讯客户端#" + "https://www.app.example/zt/gz/2020030414/bwgcSix/second_kill_index.html?accountId=" + "，下载地址：http://www.app.example/mobile/download.html");
        // The listener is built once and reused; it reads the dialog field when a callback runs,
        // so it dismisses whichever share dialog is current.
        createListener();
        dialog =
                DialogUtils.CustomDialogForTCLiveShare(TCTempAudienceActivity.this, new DialogUtils.DialogForShareClick() {
                    @Override
                    public void btnWXShareClick(View v, Dialog mDialog) {
                        mfSnsShare.share(TCTempAudienceActivity.this, MFSnsShare.SHARE_WECHAT, contentMessage, mShareListener);

                    }

                    @Override
                    public void btnFriendsShareClick(View v, Dialog mDialog) {
                        mfSnsShare.share(TCTempAudienceActivity.this, MFSnsShare.SHARE_WECHAT_FRIEND, contentMessage, mShareListener);

                    }
                });

    }

    /**
     * Lazily builds one share listener that lasts for the activity's lifetime.
     */
    private void createListener() {
        if (mShareListener == null) {
            mShareListener = new MFSnsShareAdapterListener() {
                @Override
                public void onWeiXinFriendsSucceeded(Context context) {
                    super.onWeiXinFriendsSucceeded(context);
                    Log.v("dev", "onWeiXinFriendsSucceeded");

                }

                @Override
                public void onWeiXinSucceeded(Context context) {
                    super.onWeiXinSucceeded(context);
                    Log.v("dev", "onWeiXinSucceeded");
                }

                @Override
                public void onWeiXinNoSupported(Context context, boolean isWeiXinInstalled) {
                    // The not-installed toast appears only when the app is missing, but the share
                    // dialog closes in either case.
                    if (!isWeiXinInstalled) {
                        ToastUtil.showLongToast(context, "您尚未安装微信或微信版本过低");
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailed(Context context, String errorMessage) {
                    super.onFailed(context, errorMessage);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Log.v("dev", "onFailed" + errorMessage);

                }

                @Override
                public void onSucceeded(Context context) {
                    Log.v("dev", " onSucceeded");

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // A successful share is echoed into the local chat under the viewer's nickname
                    // before the same text is sent to the room, so the row stays even if the send
                    // fails and only a toast reports the failure.
                    TCChatEntity entity = new TCChatEntity();
                    entity.setSenderName(mNickname + ":");
                    entity.setContent(" 分享了直播");
                    entity.setType(0);
                    notifyMsg(entity);


                    mLiveRoom.sendRoomTextMsg(" 分享了直播", new SendRoomTextMsgCallback() {

                        @Override
                        public void onError(int errCode, String errInfo) {
                            Log.e(TAG, "sendRoomTextMsg errCode :" + errCode + "  errInfo:" + errInfo);
                            ToastUtil.showLongToast(TCTempAudienceActivity.this, "网络异常,发送失败");
                        }

                        @Override
                        public void onSuccess() {
                            Log.v(TAG, "sendRoomTextMsg success:");
                        }
                    });
                }

            };
        }

    }

    /**
     * Whether the landscape lock is on; every orientation change resets it to false.
     */
    private boolean mIsLocked;
    private LiveOrientationListener mLiveOrientationListener;

    /**
     * The flag is updated before changeOrientation so the auto-hide and slide code it triggers
     * sees the new orientation. Any value other than portrait, including undefined, is treated as
     * landscape.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mIsLandScape = false;
            changeOrientation(false);
        } else {
            mIsLandScape = true;
            changeOrientation(true);
        }
    }

    /**
     * Edits the layout params in place for the chosen orientation and sets mCurrentRenderRotation
     * to 270 or 0, which onClick and onBackPressed read.
     */
    private void changeOrientation(boolean land) {
        View rly_video = findViewById(R.id.rly_video);
        View danmakuView = findViewById(R.id.anchor_danmaku_view);
        ImageView ivChangeOrientation = (ImageView) findViewById(R.id.iv_change_orientation);
        RelativeLayout rlyChatMsg = (RelativeLayout) findViewById(R.id.rly_chat_msg);
        Button mBtnUsrMsg = (Button) findViewById(R.id.btn_message_input);
        RelativeLayout.LayoutParams rly1 = (RelativeLayout.LayoutParams) rly_video.getLayoutParams();
        RelativeLayout.LayoutParams rly2 = (RelativeLayout.LayoutParams) danmakuView.getLayoutParams();
        RelativeLayout.LayoutParams rly3 = (RelativeLayout.LayoutParams) ivChangeOrientation.getLayoutParams();
        RelativeLayout.LayoutParams rly4 = (RelativeLayout.LayoutParams) rlyChatMsg.getLayoutParams();
        RelativeLayout.LayoutParams rly5 = (RelativeLayout.LayoutParams) mListViewMsg.getLayoutParams();
        RelativeLayout.LayoutParams rly6 = (RelativeLayout.LayoutParams) mIvDanmu.getLayoutParams();
        RelativeLayout.LayoutParams rly7 = (RelativeLayout.LayoutParams) mBtnUsrMsg.getLayoutParams();
        if (land) {
            mCurrentRenderRotation = 270;
            // In landscape the video fills the parent and detaches from the title bar, and
            // floating comments start 66 dp from the top. The chat block pins to the bottom of the
            // video, with an 82 dp list that stays invisible.
            rly1.topMargin = 0;
            rly1.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            rly1.removeRule(RelativeLayout.BELOW);
            rly2.topMargin = ScreenUtil.dipToPx(this, 66);
            rly2.removeRule(RelativeLayout.BELOW);

            //横向全屏
            checkAdAndLotteryUrl(true);
            rly4.removeRule(RelativeLayout.BELOW);
            rly4.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rly_video);
            rly4.bottomMargin = ScreenUtil.dipToPx(this, 8);
            rly5.height = ScreenUtil.dipToPx(this, 82);
            mListViewMsg.setVisibility(View.INVISIBLE);
            mIvRelate.setVisibility(View.GONE);
            mIvShare.setVisibility(View.GONE);

            ivChangeOrientation.setImageResource(R.drawable.img_change_landscape);
            rly3.bottomMargin = ScreenUtil.dipToPx(this, 20);

            // The floating-comment button moves to the right edge at 30 dp square, and the input
            // bar becomes 451 dp wide and no longer sits to the left of that button.
            rly6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rly6.rightMargin = ScreenUtil.dipToPx(this, 40);
            rly6.width = ScreenUtil.dipToPx(this, 30);
            rly6.height = ScreenUtil.dipToPx(this, 30);
            mIvLockScreen.setVisibility(View.VISIBLE);
            mIsLocked = false;
            rly7.width = ScreenUtil.dipToPx(this, 451);
            rly7.removeRule(RelativeLayout.LEFT_OF);
            // Clears any pending auto-hide and schedules a new one (0 is HIDE_ANIMATOR), so the
            // controls hide 3000 ms after entering landscape.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, HIDE_DELAY);
        } else {
            mCurrentRenderRotation = 0;
            // resetAnimator forces the ad and lottery icons visible, so the checkAdAndLotteryUrl
            // call below must come after it to hide them again when their URLs are missing.
            resetAnimator();
            rly1.topMargin = ScreenUtil.dipToPx(this, 48);
            // Portrait video height is 9/16 of the screen width; for example, 1080 px gives 1080 *
            // 9 / 16 = 607 px after integer division.
            rly1.height = ScreenUtil.getScreenWidth(this) * 9 / 16;
            findViewById(R.id.layout_Bottom).setVisibility(View.VISIBLE);
            rly1.addRule(RelativeLayout.BELOW, R.id.layout_live_pusher_info);
            rly2.topMargin = ScreenUtil.dipToPx(this, 20);
            checkAdAndLotteryUrl(false);
            rly4.removeRule(RelativeLayout.ALIGN_BOTTOM);
            rly4.addRule(RelativeLayout.BELOW, R.id.rly_video);
            rly4.bottomMargin = 0;
            rly5.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            mListViewMsg.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mSerialUrl)) {
                mIvRelate.setVisibility(View.VISIBLE);
            }
            mIvShare.setVisibility(View.VISIBLE);
            ivChangeOrientation.setImageResource(R.drawable.img_change_landscape);
            rly3.bottomMargin = ScreenUtil.dipToPx(this, 8);
            rly6.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rly6.rightMargin = 0;
            rly6.width = ScreenUtil.dipToPx(this, 36);
            rly6.height = ScreenUtil.dipToPx(this, 36);
            mIsLocked = false;
            mIvLockScreen.setVisibility(View.GONE);
            rly7.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            rly7.addRule(RelativeLayout.LEFT_OF, R.id.iv_danmu);
        }
    }

    /**
     * Every result goes to the SSO login helper. The share object gets it only while its dialog is
     * showing, and the share listener gets the result intent whenever it exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode,
                resultCode, data);
        if (dialog != null) {
            if (dialog.isShowing()) {
                if (mfSnsShare != null) {
                    mfSnsShare.onActivityResult(requestCode,
                            resultCode, data);
                }
            }

        }

        if (mShareListener != null)
            MFSnsUtil.doResultIntent(TCTempAudienceActivity.this, data, mShareListener);
    }

    /**
     * A new Intent can request landscape again, and it also carries share results back to the
     * listener.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initOrientation(intent);
        if (mShareListener != null)
            MFSnsUtil.doResultIntent(TCTempAudienceActivity.this, intent, mShareListener);
    }

    /**
     * In landscape, back returns to portrait instead of leaving; the configuration change then
     * rebuilds the portrait layout.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onBackPressed() {
        if (mCurrentRenderRotation == 270) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Turns off the player's log overlay and sizes the video container to 16:9 of the screen
     * width, before any other view work.
     */
    private void initPlayer() {
        mTXCloudVideoView = (TXCloudVideoView) findViewById(R.id.video_view);
        mTXCloudVideoView.showLog(false);
        mRlyVideo = (RelativeLayout) findViewById(R.id.rly_video);
        RelativeLayout.LayoutParams rly = (RelativeLayout.LayoutParams) mRlyVideo.getLayoutParams();
        rly.height = ScreenUtil.getScreenWidth(this) * 9 / 16;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The comment manager is null when setup stopped early or after onDestroy.
        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }
        Mofang.onExtEvent(this, 12819, "page", null, 0, null, null, null);
    }

    /**
     * An unbound Handler created on the main thread when the activity is built; it only acts on
     * HIDE_ANIMATOR, sliding the landscape controls out.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HIDE_ANIMATOR:
                    showOrHideControllerView(false);
                    break;
            }
        }
    };

    /**
     * 获取房间相关参数
     */
    private void getDataFromIntent() {
        Intent intent = getIntent();
        // pusher_id is read as an int and stored as text, so a missing extra becomes "0".
        mPusherId = String.valueOf(intent.getIntExtra("pusher_id", 0));
        mGroupId = intent.getStringExtra("group_id");
        mPusherNickname = intent.getStringExtra("pusher_name");
        mPusherAvatar = intent.getStringExtra("pusher_avatar");
        mHeartCount = intent.getIntExtra("heart_count", 0);
        mPopularCount = intent.getIntExtra("popular_count", 0);
        mFileId = intent.getStringExtra("file_id");
        mTimeStamp = intent.getStringExtra("timestamp");
        mTitle = intent.getStringExtra("room_title");
        // cover_pic fills both mCoverUrl and mVideoCover; the share image uses mVideoCover.
        mCoverUrl = getIntent().getStringExtra("cover_pic");
        m18BuyUrl = getIntent().getStringExtra("buy_url");
        m18BuyIcon = getIntent().getStringExtra("buy_icon");
        mActivityUrl = getIntent().getStringExtra("activity_url");
        mActivityIcon = getIntent().getStringExtra("activity_icon");
        mSerialUrl = getIntent().getStringExtra("serial_url");
        mShareUrl = getIntent().getStringExtra("share_url");
        mVideoCover = getIntent().getStringExtra("cover_pic");
        String tempUrl = getIntent().getStringExtra("mixed_play_url");

        // Without a play URL the activity shows a toast and calls finish, and the method returns
        // before the account fields are read.
        if (TextUtils.isEmpty(tempUrl)) {
            Log.e(TAG, "房间拉流地址为空,roomId 为:" + mGroupId);
            ToastUtil.showLongToast(TCTempAudienceActivity.this, "获取播放地址失败");
            finish();
            return;
        }
        mMixedPlayURL = TCLiveHelper.getFinalPlayUrl(tempUrl);

        // Viewer fields come from the logged-in account; an empty display name falls back to the
        // user id.
        mNickname = AccountUtils.getLoginAccount(this).getDisplayName();
        mUserId = AccountUtils.getLoginAccount(this).getUserId();
        mAvatar = AccountUtils.getLoginAccount(this).getPhotoUrl();
        if (TextUtils.isEmpty(mNickname)) {
            mNickname = mUserId;
        }
        // Long anchor names are cut to 11 characters plus an ellipsis; for example, a 14-character
        // name shows its first 11 characters followed by "...".
        if (mPusherNickname.length() > 11) {
            mPusherNickname = mPusherNickname.substring(0, 11) + "...";
        }
    }

    /**
     * 退出按钮弹框
     */
    private void showErrorAndQuitDialog(final String errorMsg) {
        showErrorAndQuitDialog(errorMsg, false);
    }

    /**
     * While a quit dialog exists, later errors only change its text, so the first error decides
     * whether the button takes the login path. Playback is stopped before the non-cancelable
     * dialog appears.
     */
    private void showErrorAndQuitDialog(final String errorMsg, final boolean isLogin) {
        if (mErrorAndQuitDialog != null) {
            mErrorAndQuitDialog.content(errorMsg);
            return;
        }
        stopPlay();
        mErrorAndQuitDialog = new BaseAlertDialog(this);
        mErrorAndQuitDialog.content(errorMsg)
                .cancelable(false)
                .positiveButton(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mInputTextMsgDialog != null) {
                            mInputTextMsgDialog.hideKeyboard();
                        }
                        // In login mode the button clears the user manager and opens the main
                        // screen without setting a result. Otherwise the error text is returned
                        // under activity_result with result code FLOAT_WINDOW_PERMISSION and the
                        // activity finishes.
                        if (isLogin) {
                            //退出APP，逻辑跳转
                            TCUserMgr.getInstance().clear();
                            UIHelper.startMainActivity(TCTempAudienceActivity.this);
                            return;
                        }

                        Intent intent = new Intent();
                        intent.putExtra("activity_result", errorMsg);
                        setResult(FLOAT_WINDOW_PERMISSION, intent);
                        finish();
                    }
                }).show();
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {

        String playEventLog = "receive event: " + event + ", " + param.getString("EVT_MSG");
        // 2004：开始播放
        if (event == 2004) {
            if (mProgressBar.getVisibility() == View.VISIBLE) {
                mProgressBar.setVisibility(View.GONE);
            }
        }
        Log.i(TAG, playEventLog);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
    }


    /**
     * The network listener is removed first. Then floating comments are released, the room is left
     * through stopPlay (which does nothing if already stopped), and the connectivity receiver is
     * unregistered only if initReceiver ran.
     */
    @Override
    protected void onDestroy() {
        //移除网络监听
        NetworkManager.getInstance().unregister(this);
        super.onDestroy();
        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }
        stopPlay();
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * @param msg  弹幕内容
     * @param flag 是否是弹幕
     */
    @Override
    public void onTextSend(String msg, boolean flag) {
        // The message is echoed locally as the viewer's own row before it is sent, so a failed
        // send leaves the row in place and only shows a toast.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("我: ");
        entity.setContent(msg);
        entity.setType(0);
        notifyMsg(entity);
        if (flag) {
            //是弹幕
            if (mDanmuMgr != null) {
                // Passes true here, whereas handleDanmuMsg passes false for comments from others.
                mDanmuMgr.addDanmu(msg, true, mIsLandScape);
            }
            // Floating comments travel as custom command 5, the type that onRecvRoomCustomMsg
            // hands to handleDanmuMsg.
            mLiveRoom.sendRoomCustomMsg(String.valueOf(5), msg, new SendRoomCustomMsgCallback() {

                @Override
                public void onError(int errCode, String errInfo) {
                    Log.e(TAG, "sendRoomDanmuMsg errCode :" + errCode + "  errInfo:" + errInfo);
                    ToastUtil.showLongToast(TCTempAudienceActivity.this, "网络异常,发送失败");
                }

                @Override
                public void onSuccess() {
                    Log.e(TAG, "sendRoomDanmuMsg success");
                }
            });

        } else {
            //发送普通文本
            mLiveRoom.sendRoomTextMsg(msg, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    Log.e(TAG, "sendRoomTextMsg errCode :" + errCode + "  errInfo:" + errInfo);
                    ToastUtil.showLongToast(TCTempAudienceActivity.this, "网络异常,发送失败");
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "sendRoomTextMsg success:");
                }
            });
        }
    }

    /**
     * 显示欢迎消息
     */
    private void handleWarnMessage() {
        // Queues the fixed notice as a type 4 row with an empty sender name.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("");
        entity.setContent(WARN_MESSAGE);
        entity.setType(4);
        notifyMsg(entity);
    }

    /**
     * Appends on the main thread. Once the list passes 1000 rows it drops the oldest until 900
     * remain, then adds the new row; for example, 1001 rows become 900, and 901 after the add.
     */
    private void notifyMsg(final TCChatEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 发弹幕
     */
    private void showInputMsgDialog() {
        // Widens the input dialog to the screen width and asks for the soft keyboard to open with
        // it.
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this);
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    /**
     * Skips the viewer's own join echo unless self is true; the name shown is the nickname, or the
     * user id when the nickname is empty.
     */
    public void handleAudienceJoinMsg(TCSimpleUserInfo userInfo, boolean self) {
        if (!self && mUserId.equals(userInfo.userid)) {
            return;
        }

        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(TextUtils.isEmpty(userInfo.nickname) ? userInfo.userid : userInfo.nickname);
        entity.setContent(" 来了");
        entity.setType(1);
        notifyMsg(entity);
    }

    /**
     * Receives command 3 but leaves the chat unchanged.
     */
    public void handleAudienceQuitMsg(TCSimpleUserInfo userInfo) {
    }

    /**
     * Floating comments from others also appear as chat rows through handleTextMsg, and then on
     * the comment layer if it exists.
     */
    public void handleDanmuMsg(TCSimpleUserInfo userInfo, String msg) {
        handleTextMsg(userInfo, msg);
        if (mDanmuMgr != null) {
            mDanmuMgr.addDanmu(msg, false, mIsLandScape);
        }
    }

    /**
     * Drops the message when both the nickname and the user id are empty.
     */
    public void handleTextMsg(TCSimpleUserInfo userInfo, String msg) {
        TCChatEntity entity = new TCChatEntity();
        String name = TextUtils.isEmpty(userInfo.nickname) ? userInfo.userid : userInfo.nickname;
        if (TextUtils.isEmpty(name)) {
            return;
        }
        entity.setSenderName(name + ": ");
        entity.setContent(msg);
        entity.setType(0);
        notifyMsg(entity);
    }

    private String TMEP_URL = "http://stream.example/live/sample_stream_900.flv";
    private long mStartPlayPts;


    /**
     * Only while playing, sends custom command 3 and exits the room. It then clears the flag and
     * detaches this listener without waiting for the exit callbacks, which only log.
     */
    private void stopPlay() {
        if (mPlaying) {
            if (mLiveRoom != null) {
                mLiveRoom.sendRoomCustomMsg(String.valueOf(3), "", null);

                mLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                        Log.e(TAG, "exit room error : " + errInfo);
                    }

                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "exit room success ");
                    }
                });
                mPlaying = false;
                mLiveRoom.setListener(null);
            }
        }
    }

    /**
     * Room error -7 opens the quit dialog in login mode; any other error closes with the
     * broadcast-ended text.
     */
    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        String msg = "视频流播放失败,errCode : " + errCode + " errMsg: " + errMsg;
        Log.e(TAG, msg);
        if (errCode == -7) {
            showErrorAndQuitDialog("请确保不要多端登录", true);
            return;
        }
        showErrorAndQuitDialog("直播结束");
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    }

    /**
     * The room being destroyed also ends playback through the quit dialog.
     */
    @Override
    public void onRoomDestroy(String roomID) {
        Log.e(TAG, "主播已经退出房间");
        showErrorAndQuitDialog("直播已结束");
    }

    /**
     * This screen shows chat text only when it arrives as custom command 1.
     */
    @Override
    public void onRecvRoomTextMsg(String roomId, String userID, String userName, String userAvatar, String msg) {
    }

    /**
     * Decodes msg as a JSON CustomMessage and cmdType as an int; a parse failure or a null result
     * drops the message. The inner msg field then replaces the raw payload, and the type picks the
     * handler: 1 text, 3 quit, 4 praise, 5 floating comment, 6 popularity. Any other type, such as
     * 2, is ignored.
     */
    @Override
    public void onRecvRoomCustomMsg(String roomId, String userId, String userName, String userAvatar, String cmdType, String msg) {
        MLVBLiveRoomImpl.CustomMessage customMessage;
        int cmdTypeInt;
        try {
            customMessage = new Gson().fromJson(msg, MLVBLiveRoomImpl.CustomMessage.class);
            cmdTypeInt = Integer.parseInt(cmdType);
        } catch (JsonParseException | NumberFormatException e) {
            Log.e(TAG, "自定义消息解析失败 cmdType:" + cmdType + " userID: " + userId);
            return;
        }
        if (customMessage == null) {
            Log.e(TAG, "自定义消息为空 cmdType:" + cmdType + " userID: " + userId);
            return;
        }
        msg = customMessage.msg;
        if (!TextUtils.isEmpty(userName)
                && !TextUtils.isEmpty(userAvatar)) {
            Log.v(TAG, "收到自定义消息 cmdType:" + cmdTypeInt + ",userName: " + userName + " userID: " + userId + " userAvatar:" + userAvatar + " message: " + msg);
        } else {
            Log.v(TAG, "收到自定义消息 cmdType:" + cmdTypeInt + ",userName: " + userName + " userID: " + userId + " userAvatar:" + userAvatar + " message: " + msg);
        }
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userId, userName, userAvatar);
        switch (cmdTypeInt) {
            case 1://普通文本消息类型
                handleTextMsg(userInfo, msg);
                break;
            case 3:
                handleAudienceQuitMsg(userInfo);
                break;
            case 4:
                handlePraiseMsg(userInfo);
                break;
            case 5:
                handleDanmuMsg(userInfo, msg);
                break;
            // The popularity payload must be a decimal integer such as "1520"; anything else is
            // logged and skipped.
            case 6:
                int popularCount;
                try {
                    popularCount = Integer.parseInt(msg);
                } catch (NumberFormatException e) {
                    Log.e(TAG, "人气消息解析失败: " + msg);
                    break;
                }
                handlePopularMsg(userInfo, popularCount);
                break;

        }
    }

    /**
     * Anchor, audience, link and PK events are accepted but not used on this screen.
     */
    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) {
    }

    @Override
    public void onAnchorExit(AnchorInfo anchorInfo) {
    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {
    }


    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {
    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {
    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {
    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {
    }

    @Override
    public void onKickoutJoinAnchor() {
    }

    @Override
    public void onMobileToWifi() {

    }

    /**
     * Warns once when the connection switches to mobile data; the switch back to Wi-Fi does
     * nothing.
     */
    @Override
    public void onWifiToMobile() {
        if (!showMobileMsg) {
            ToastUtil.showLongToast(this, "正在非 WiFI 环境下使用");
            showMobileMsg = true;
        }
    }

    /**
     * Returns the status it is given, unchanged.
     */
    @Override
    public int setNetworkstate(int status) {
        return status;
    }

    @Override
    public void onDebugLog(String log) {

    }

    @Override
    public void onNetStatus(Bundle status) {
    }

    /**
     * Each received praise message adds exactly one like, whoever sent it.
     */
    public void handlePraiseMsg(TCSimpleUserInfo userInfo) {
        mHeartCount += 1;
        mTvLikeCount.setText(TCLiveHelper.getShowCount(mHeartCount));
    }

    /**
     * Seeded from popular_count and replaced by server pushes; getPopular formats it.
     */
    private int mPopularCount;

    /**
     * Negative counts are logged and ignored, so the shown value keeps the last valid number.
     */
    public void handlePopularMsg(TCSimpleUserInfo userInfo, int popularCount) {
        if (popularCount < 0) {
            Log.e(TAG, "收到服务器推送的异常人气 : " + popularCount);
        } else {
            mPopularCount = popularCount;
            mTvPopular.setText(getPopular());
        }
    }

    /**
     * 0 in portrait and 270 in landscape; only changeOrientation sets it.
     */
    private int mCurrentRenderRotation = 0;

    /**
     * 运营活动url和18元购url检测
     */
    private void checkAdAndLotteryUrl(boolean isLandscape) {
        boolean has18Yuan = false;
        boolean hasLottery = false;
        if (!TextUtils.isEmpty(m18BuyUrl) && !TextUtils.isEmpty(m18BuyIcon)) {
            has18Yuan = true;
            mIvAd.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bbs_image_default)
                    .error(R.drawable.bbs_image_default)
                    .centerCrop()
                    .dontAnimate();
            Glide.with(this).load(m18BuyIcon).apply(options).into(mIvAd);

        } else {
            mIvAd.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mActivityUrl) && !TextUtils.isEmpty(mActivityIcon)) {
            hasLottery = true;
            mIvLottery.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bbs_image_default)
                    .error(R.drawable.bbs_image_default)
                    .centerCrop()
                    .dontAnimate();
            Glide.with(this).load(mActivityIcon).apply(options).into(mIvLottery);
        } else {
            mIvLottery.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams ivLotteryRly = (RelativeLayout.LayoutParams) mIvLottery.getLayoutParams();
        RelativeLayout.LayoutParams ivAdRly = (RelativeLayout.LayoutParams) mIvAd.getLayoutParams();
        //重置两个图标位置
        if (!isLandscape) {
            if (has18Yuan && hasLottery) {
                ivAdRly.bottomMargin = 0;
                ivLotteryRly.bottomMargin = ScreenUtil.dipToPx(this, 66);
            } else if (hasLottery) {
                ivLotteryRly.bottomMargin = 0;
            } else if (has18Yuan) {
                ivAdRly.bottomMargin = 0;
            }
        } else {
            if (has18Yuan && hasLottery) {
                ivAdRly.bottomMargin = 0;
                ivLotteryRly.bottomMargin = ScreenUtil.dipToPx(this, 66) + 0;
            } else if (hasLottery) {
                ivLotteryRly.bottomMargin = 0;
            } else if (has18Yuan) {
                ivAdRly.bottomMargin = 0;
            }
        }
    }

    /**
     * Formats mPopularCount with TCLiveHelper.getShowCount and appends the popularity suffix.
     */
    private String getPopular() {
        String popular = TCLiveHelper.getShowCount(mPopularCount);
        return popular + "人气";
    }

    /**
     * Time of the last onStop in ms; it stays 0 until the first stop, so the first onStart skips
     * the rejoin check.
     */
    long mStopTime;

    /**
     * Pauses the room each time the screen leaves the foreground and records when that happened.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.i(TAG, "视频直播页面进入后台");
        if (mLiveRoom != null) {
            mLiveRoom.pause();
        }
        mStopTime = System.currentTimeMillis();
    }

    /**
     * After more than 180 * 1000 ms (3 minutes) in the background, the IM group is joined again.
     * For example, a stop at 10000 ms and a start at 200000 ms gives 190000 > 180000, so it
     * rejoins; results are only logged.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.i(TAG, "视频直播页面进入前台");
        long mCurrentTime = System.currentTimeMillis();
        if (mLiveRoom != null && mStopTime != 0 && mCurrentTime - mStopTime > 180 * 1000) {
            mLiveRoom.joinIMGroup(mGroupId, new MLVBLiveRoomImpl.StandardCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    Log.e(TAG, "再次加群失败 errCode: " + errCode + " errorInfo:" + errInfo);
                }

                @Override
                public void onSuccess() {
                    Log.e(TAG, "再次加群成功");
                }
            });
            Log.i(TAG, "进入后台超过 3 分钟");
        }
    }


    /**
     * Runs before onStart on return; it resumes the room paused in onStop and hides the floating
     * window again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (mLiveRoom != null) {
            mLiveRoom.resume();
        }
        LiveFloatViewManager.getInstance().hide();
    }

    private AnimatorSet showAnimatorSet;
    private AnimatorSet hideAnimatorSet;
    /**
     * Whether the landscape controls are on screen; the animation listeners set it and single taps
     * read it.
     */
    private boolean mIsShowing = true;

    /**
     * A single tap toggles the landscape controls; a double tap sends a like.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Uses the confirmed single tap, so the first tap of a double tap does not also toggle the
         * controls.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mIsLandScape) {
                boolean visible = !mIsShowing;
                showOrHideControllerView(visible);
            }
            return true;
        }


        @Override
        public boolean onDoubleTap(final MotionEvent e) {

            //点赞逻辑
            {

                //爱心生成位置
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mHeartLayout.getLayoutParams();
                // The heart appears at the raw touch x. Its bottom margin puts it at the tap
                // height, but no higher than 50 dp below the video top, then 10 dp lower. For
                // example, at density 2 with a 600 px video and a tap at y 30 px: max(100, 30) =
                // 100, bottom = 600 - 100 = 500, margin = 500 - 20 = 480 px.
                lp.leftMargin = (int) e.getRawX();
                int border = ScreenUtil.dipToPx(TCTempAudienceActivity.this, 50);
                //最高只能到爱花的底部
                int max = Math.max(border, (int) e.getY());
                int bottom = mRlyVideo.getHeight() - max;
                lp.bottomMargin = bottom - ScreenUtil.dipToPx(TCTempAudienceActivity.this, 10);

                // 点赞频率限制
                if (mLikeFrequeControl == null) {
                    mLikeFrequeControl = new TCFrequeControl();
                    mLikeFrequeControl.init(2, 1);
                }

                if (mLikeFrequeControl.canTrigger()) {
                    mHeartLayout.addFavor();
                    mLiveRoom.setCustomInfo(MLVBCommonDef.CustomFieldOp.INC, "praise", 1, null);
                    mLiveRoom.sendRoomCustomMsg(String.valueOf(4), "", new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                        @Override
                        public void onError(int errCode, String errInfo) {
                            Log.e(TAG, "发送点赞消息失败" + errCode + "  errInfo:" + errInfo);
                        }

                        @Override
                        public void onSuccess() {
                            Log.i(TAG, "发送点赞消息成功");
                        }
                    });
                    mHeartCount++;
                    mTvLikeCount.setText(TCLiveHelper.getShowCount(mHeartCount));
                }
            }
            return super.onDoubleTap(e);
        }
    }

    /**
     * Does nothing outside landscape. Any pending auto-hide is cancelled first, and every show
     * ends by scheduling a new one after HIDE_DELAY. The title slides up 60 dp, the ad and lottery
     * icons down 60 dp, the input bar and the comment and orientation buttons down 120 dp, and the
     * lock icon up 15 dp; all slides are linear and last 300 ms.
     */
    private void showOrHideControllerView(boolean isShow) {
        if (!mIsLandScape) {
            return;
        }
        handler.removeMessages(HIDE_ANIMATOR);
        int searchIconTranslateY = ScreenUtil.dipToPx(this, 60);
        int titleLayoutTranslateY = ScreenUtil.dipToPx(this, 60);
        int ivLockTranslateY = ScreenUtil.dipToPx(this, 15);
        int btnUsrMsgTranslateY = ScreenUtil.dipToPx(this, 120);
        if (isShow) {
            ObjectAnimator ivLockScreenTranslateAnimator = ObjectAnimator.ofFloat(mIvLockScreen, "translationY", -ivLockTranslateY, 0);
            // If the lock icon is already in place, it animates from 0 to 0 so it does not jump up
            // before sliding.
            if (mIvLockScreen.getTranslationY() == 0) {
                ivLockScreenTranslateAnimator = ObjectAnimator.ofFloat(mIvLockScreen, "translationY", 0, 0);
            }
            // While locked, only the lock icon comes back so the user can unlock; the other
            // controls stay hidden.
            if (mIsLocked) {
                ivLockScreenTranslateAnimator.setInterpolator(new LinearInterpolator());
                ivLockScreenTranslateAnimator.setDuration(300);
                ivLockScreenTranslateAnimator.addListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mIvLockScreen.setVisibility(View.VISIBLE);
                        mIsShowing = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        handler.sendEmptyMessageDelayed(HIDE_ANIMATOR, HIDE_DELAY);
                    }
                });
                ivLockScreenTranslateAnimator.start();
                return;
            }
            ObjectAnimator titleLayoutTranslateAnimator = ObjectAnimator.ofFloat(mRlyTitle, "translationY", -titleLayoutTranslateY, 0);
            ObjectAnimator btnUsrMsgTranslateAnimator = ObjectAnimator.ofFloat(mTvInputMessage, "translationY", btnUsrMsgTranslateY, 0);
            ObjectAnimator ivDanmuTranslateAnimator = ObjectAnimator.ofFloat(mIvDanmu, "translationY", btnUsrMsgTranslateY, 0);
            ObjectAnimator ivChangeOrientationTranslateAnimator = ObjectAnimator.ofFloat(mIvChangeOrientation, "translationY", btnUsrMsgTranslateY, 0);
            ObjectAnimator ivAudienceAdTranslateAnimator = ObjectAnimator.ofFloat(mIvAd, "translationY", searchIconTranslateY, 0);
            ObjectAnimator ivLotteryTranslateAnimator = ObjectAnimator.ofFloat(mIvLottery, "translationY", searchIconTranslateY, 0);
            showAnimatorSet = new AnimatorSet();
            showAnimatorSet.playTogether(titleLayoutTranslateAnimator, ivLockScreenTranslateAnimator,
                    ivAudienceAdTranslateAnimator, ivLotteryTranslateAnimator,
                    btnUsrMsgTranslateAnimator, ivDanmuTranslateAnimator, ivChangeOrientationTranslateAnimator);
            showAnimatorSet.setInterpolator(new LinearInterpolator());
            showAnimatorSet.setDuration(300);
            showAnimatorSet.addListener(new SimpleAnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    // Visibility is restored at the start so the sliding views can be seen, with
                    // the ad and lottery icons shown only when they have URLs.
                    showAdAndLottery();
                    mIvLockScreen.setVisibility(View.VISIBLE);
                    mIvChangeOrientation.setVisibility(View.VISIBLE);
                    mIsShowing = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    handler.sendEmptyMessageDelayed(HIDE_ANIMATOR, HIDE_DELAY);
                }
            });
            showAnimatorSet.start();
        } else {
            ObjectAnimator ivLockScreenTranslateAnimator = ObjectAnimator.ofFloat(mIvLockScreen, "translationY", 0, -ivLockTranslateY);
            // Both halves of this test reduce to the orientation button being GONE, which means
            // the full set is already hidden; in that case only the lock icon slides out and is
            // removed.
            if ((mIsLocked && mIvChangeOrientation.getVisibility() == View.GONE) || (!mIsLocked && mIvChangeOrientation.getVisibility() == View.GONE)) {
                ivLockScreenTranslateAnimator.setInterpolator(new LinearInterpolator());
                ivLockScreenTranslateAnimator.addListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mIvLockScreen.setVisibility(View.GONE);
                        mIsShowing = false;
                    }
                });
                ivLockScreenTranslateAnimator.setDuration(300);
                ivLockScreenTranslateAnimator.start();
                return;
            }
            ObjectAnimator titleLayoutTranslateAnimator = ObjectAnimator.ofFloat(mRlyTitle, "translationY", 0, -titleLayoutTranslateY);
            ObjectAnimator btnUsrMsgTranslateAnimator = ObjectAnimator.ofFloat(mTvInputMessage, "translationY", 0, btnUsrMsgTranslateY);
            ObjectAnimator ivDanmuTranslateAnimator = ObjectAnimator.ofFloat(mIvDanmu, "translationY", 0, btnUsrMsgTranslateY);
            ObjectAnimator ivChangeOrientationTranslateAnimator = ObjectAnimator.ofFloat(mIvChangeOrientation, "translationY", 0, btnUsrMsgTranslateY);
            ObjectAnimator ivAudienceAdTranslateAnimator = ObjectAnimator.ofFloat(mIvAd, "translationY", 0, searchIconTranslateY);
            ObjectAnimator ivLotteryTranslateAnimator = ObjectAnimator.ofFloat(mIvLottery, "translationY", 0, searchIconTranslateY);
            hideAnimatorSet = new AnimatorSet();
            hideAnimatorSet.playTogether(titleLayoutTranslateAnimator, ivAudienceAdTranslateAnimator, ivLockScreenTranslateAnimator,
                    ivLotteryTranslateAnimator, btnUsrMsgTranslateAnimator, ivDanmuTranslateAnimator, ivChangeOrientationTranslateAnimator);
            hideAnimatorSet.setInterpolator(new LinearInterpolator());
            hideAnimatorSet.addListener(new SimpleAnimatorListener() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Views are made GONE only if the screen is still landscape when the slide
                    // ends, since a rotation to portrait during the 300 ms resets them.
                    if (mIsLandScape) {
                        mIvAd.setVisibility(View.GONE);
                        mIvLottery.setVisibility(View.GONE);
                        mIvChangeOrientation.setVisibility(View.GONE);
                        mIvLockScreen.setVisibility(View.GONE);
                    }
                    mIsShowing = false;
                }
            });
            hideAnimatorSet.setDuration(300);
            hideAnimatorSet.start();
        }
    }

    /**
     * Cancels any pending auto-hide and running slide sets, then restores visibility and zero
     * translation for portrait; the lock icon's translation is left as it is, because the portrait
     * layout hides that icon.
     */
    private void resetAnimator() {
        handler.removeMessages(HIDE_ANIMATOR);
        clearAnimator();
        mIvAd.setVisibility(View.VISIBLE);
        mIvLottery.setVisibility(View.VISIBLE);
        mIvLockScreen.setVisibility(View.VISIBLE);
        mIvChangeOrientation.setVisibility(View.VISIBLE);
        mRlyTitle.setTranslationY(0);
        mTvInputMessage.setTranslationY(0f);
        mIvDanmu.setTranslationY(0f);
        mIvChangeOrientation.setTranslationY(0f);
        mIvAd.setTranslationY(0f);
        mIvLottery.setTranslationY(0f);
    }

    /**
     * Sets visibility from the URLs only, without reloading the icons.
     */
    private void showAdAndLottery() {
        if (TextUtils.isEmpty(m18BuyUrl) || TextUtils.isEmpty(m18BuyIcon)) {
            mIvAd.setVisibility(View.GONE);
        } else {
            mIvAd.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(mActivityUrl) || TextUtils.isEmpty(mActivityIcon)) {
            mIvLottery.setVisibility(View.GONE);
        } else {
            mIvLottery.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 清理动画
     */
    private void clearAnimator() {
        // Either set is still null if no slide has run yet.
        if (showAnimatorSet != null) {
            showAnimatorSet.cancel();
        }
        if (hideAnimatorSet != null) {
            hideAnimatorSet.cancel();
        }
    }

    private AudioManager mAudioManager;
    /**
     * True while the user has hidden floating comments.
     */
    private boolean mCloseDanmu = false;
    private boolean mError = false;
}
