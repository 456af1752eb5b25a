/*
 * Drives the audience screen of a live room: it inflates its own root view, enters the room
 * through the shared MLVBLiveRoom instance, and shows the stream, chat list, danmu, likes and
 * popularity. A host calls onAdd with a room bean to start and onRemove to leave, and forwards
 * lifecycle, configuration, intent, result and back-press calls. Room custom messages arrive in
 * onRecvRoomCustomMsg and are dispatched by their numeric cmdType; this class itself sends 1 for
 * text, 2 on entering, 3 on leaving, 4 for a like and 5 for danmu. Switching orientation rebuilds
 * the layout params, and in landscape the controls slide in and out and hide themselves after a
 * delay. Fields such as mPlaying, mIsLandScape, mIsLocked and mIsShowing carry state between these
 * paths.
 */
package cn.com.fendevio.tcloud.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.module.commonvideo.NetworkReceiver;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.NetworkManager;
import cn.com.fentara.android.browser.utils.PLog;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.widget.dialog.BaseAlertDialog;
import cn.com.fendevio.floatwindow.FloatWindowPermissionUtil;
import cn.com.fendevio.floatwindow.LiveFloatViewManager;
import cn.com.fendevio.liveroom.IMLVBLiveRoomListener;
import cn.com.fendevio.liveroom.MLVBLiveRoom;
import cn.com.fendevio.liveroom.MLVBLiveRoomImpl;
import cn.com.fendevio.liveroom.bean.RoomInfos;
import cn.com.fendevio.liveroom.roomsutls.AnchorInfo;
import cn.com.fendevio.liveroom.roomsutls.AudienceInfo;
import cn.com.fendevio.liveroom.roomsutls.MLVBCommonDef;
import cn.com.fendevio.tcloud.audience.PortraitLiveOrientationListener;
import cn.com.fendevio.tcloud.audience.SimpleAnimatorListener;
import cn.com.fendevio.tcloud.audience.TCFrequeControl;
import cn.com.fendevio.tcloud.audience.TCLiveHelper;
import cn.com.fendevio.tcloud.audience.TCPortraitLiveActivity;
import cn.com.fendevio.tcloud.common.msg.TCChatEntity;
import cn.com.fendevio.tcloud.common.msg.TCChatMsgListAdapter;
import cn.com.fendevio.tcloud.common.msg.TCSimpleUserInfo;
import cn.com.fendevio.tcloud.common.ui.ErrorDialogFragment;
import cn.com.fendevio.tcloud.login.TCUserMgr;
import cn.com.fendevio.tcloud.utils.BtnClickUtils;
import cn.com.fendevio.tcloud.utils.UIHelper;
import cn.com.fendevio.tcloud.widget.danmu.TCDanmuMgr;
import cn.com.fendevio.tcloud.widget.like.TCHeartLayout;

import com.aliyun.svideo.common.dialogs.ReportDialog;
import com.baidu.mapapi.NetworkUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

import master.flame.danmaku.controller.IDanmakuView;

/**
 * 横屏直播播放管理类
 */
public class LandscapeLiveManager implements LivePlayListener, ITXLivePlayListener, NetworkManager.NetworkChangeListener,
        View.OnClickListener, TCInputTextMsgDialog.OnTextSendListener, IMLVBLiveRoomListener, NetworkReceiver.onNetworkListener {

    /**
     * Log tag passed to every PLog call in this class.
     */
    private static final String TAG = "TCTempAudienceActivity";
    private final String TMEP_URL = "http://5815.liveplay.myqcloud.com/live/5815_89aad37e06ff11e892905cb9018cf0d4_900.flv";

    /**
     * What value of the only message the handler below handles; its arrival hides the landscape
     * controls.
     */
    private static final int HIDE_ANIMATOR = 0;
    /**
     * Delay in milliseconds (3 seconds) before the controls hide themselves after they were shown
     * or after landscape was entered.
     */
    private static final int HIDE_DELAY = 3000;
    /**
     * Handler for the delayed auto-hide; callers remove pending HIDE_ANIMATOR messages before
     * posting a new one, so at most one hide is queued at a time.
     */
    private final Handler handler = new Handler() {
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
     * Holds the same prefix as path; gotoShare reads only path.
     */
    public String APP_PATH_ROOT = "pages_live/liveRoomPlay/liveRoomPlay?id=";
    /**
     * Prefix for the share app path; gotoShare appends the room id to it with any "room_" prefix
     * removed.
     */
    public String path = "pages_live/liveRoomPlay/liveRoomPlay?id=";

    private String mSerialUrl;
    private String mShareUrl;
    private String mVideoCover;

    private TXCloudVideoView mTXCloudVideoView;

    private TCChatMsgListAdapter mChatMsgListAdapter;
    private ListView mListViewMsg;
    private TCHeartLayout mHeartLayout;
    private TextView mTvInputMessage;
    private TCInputTextMsgDialog mInputTextMsgDialog;
    private IDanmakuView mDanmuView;

    private RelativeLayout rlyVideo;
    private ImageView mIvAvatar;
    private ImageView mIvRelate;
    private ImageView mIvShare;
    private TextView mTvPopular;
    private LinearLayout mLikeCountLayout;
    private TextView mTvLikeCount;
    private String mActivityIcon;
    private String mActivityUrl;
    private ImageView mIvAd;
    private ImageView mIvLottery;
    private LinearLayout mLLNickLayout;
    private ProgressBar mProgressBar;
    private RelativeLayout mRlyTitle;
    private RelativeLayout mRlyChatMsg;
    private LinearLayout mLlLiveList;


    /**
     * Backing list of the chat adapter; it is changed only inside notifyMsg's runnable, which runs
     * on the main looper, and is cleared on each onAdd.
     */
    private final ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    /**
     * Set by startPlay and cleared by stopPlay, so the exit message and exitRoom are sent at most
     * once per entry.
     */
    private boolean mPlaying = false;
    private String mGroupId = "";
    private String mUserId = "";
    private String mNickname = "";
    private String mAvatar = "";
    private String mCoverUrl = "";
    private String mTitle = "";
    private String m18BuyUrl = "";
    private String m18BuyIcon = "";
    /**
     * Play URL after TCLiveHelper.getFinalPlayUrl; startPlay passes it to enterRoom and the web
     * and list screens receive it as well.
     */
    private String mMixedPlayURL = "";

    // 点赞
    private TCFrequeControl mLikeFrequeControl;

    // 错误消息提示
    private BaseAlertDialog mErrorAndQuitDialog;
    /**
     * A single fragment instance created with the manager.
     */
    private final ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();
    // 点赞数量
    private int mHeartCount;
    // 0:不显示点赞数量 1:显示点赞数量
    private int mIsShowLikeNum;

    // 当前视频画面的方向
    private int mCurrentRenderRotation = 0;

    // 房间的真实人数
    private int mPopularCount;
    // 主播头像
    private String mPusherAvatar;
    // 主播昵称
    private String mPusherNickname;
    // 主播id
    private String mPusherId;

    /**
     * Host activity; it is used as the Context and also finished or given a result when the screen
     * exits.
     */
    private final Activity mContext;
    /**
     * Layout inflated once in the constructor; initView and changeOrientation look up their views
     * in it, and getRootView hands it to the host.
     */
    private final ViewGroup mRootView;
    private PortraitLiveOrientationListener mLiveOrientationListener;
    private ImageView mIvChangeOrientation;
    private ImageView mIvDanmu;
    private TCDanmuMgr mDanmuMgr;
    private boolean mIsLocked;
    private ImageView mIvLockScreen;
    /**
     * Process-wide room instance from sharedInstance; startPlay makes this class its listener and
     * stopPlay clears the listener.
     */
    private final MLVBLiveRoom mLiveRoom;
    /**
     * Main-looper handler that notifyMsg uses so chat updates reach the adapter on the UI thread
     * even when they come from room callbacks.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());


    /**
     * The view setup runs before the room lookup, so mLiveRoom is not yet assigned during
     * initView; nothing in initView reads it.
     */
    public LandscapeLiveManager(Activity context) {
        mContext = context;
        mRootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_live_landscape_audience, null);
        initView();
        mLiveRoom = MLVBLiveRoom.sharedInstance(mContext);
    }


    /**
     * Starts watching one room. It stops early with a quit dialog when there is no network or the
     * IM login has not succeeded. Next it registers for network changes, creates the orientation
     * listener or enables it again, and copies the bean into fields. If the bean has no play URL,
     * getDataFromIntent has already shown a toast and finished the activity, so this method
     * returns. Otherwise it fills the views, shows the progress bar (onPlayEvent hides it), enters
     * the room, builds a new danmu manager, restarts the chat with the warning line and hides the
     * float window.
     */
    @Override
    public void onAdd(RoomInfos.RoomInfoBean bean) {
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            showErrorAndQuitDialog(mContext.getResources().getString(R.string.hit_network_exception));
            return;
        }
        if (!mLiveRoom.isLoginSuccess()) {
            showErrorAndQuitDialog("IM 登陆失败");
            return;
        }
        NetworkManager.getInstance().register(this);
        if (mLiveOrientationListener == null) {
            // Created only on the first add; onRemove disables it, and a later add enables it
            // again.
            mLiveOrientationListener = new PortraitLiveOrientationListener(mContext, mRootView, 3);
        } else {
            mLiveOrientationListener.enable();
        }
        getDataFromIntent(bean);
        if (TextUtils.isEmpty(bean.getMixedPlayURL())) {
            return;
        }

        // Must follow getDataFromIntent, because the labels, like-count layout and icons read the
        // fields that call fills.
        initData();

        mProgressBar.setVisibility(View.VISIBLE);
        startPlay();

        // A new manager on every add; onRemove and onDestroy destroy the old one and set the field
        // to null.
        mDanmuMgr = new TCDanmuMgr(mContext);
        mDanmuMgr.setDanmakuView(mDanmuView);

        mArrayListChatEntity.clear();
        handleWarnMessage();

        initFloatWindow();
    }

    @Override
    public ViewGroup getRootView() {
        return mRootView;
    }

    /**
     * Undoes onAdd: the network listener is removed, the orientation listener is disabled, the
     * room is exited through stopPlay and the danmu manager is destroyed. The chat list is cleared
     * on the next onAdd rather than here.
     */
    @Override
    public void onRemove() {
        NetworkManager.getInstance().unregister(this);
        if (mLiveOrientationListener != null) {
            mLiveOrientationListener.disable();
        }
        stopPlay();
        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }
    }

    /**
     * When the intent carries is_landscape=true, a click on the orientation button is simulated,
     * which switches to landscape if the screen is currently portrait.
     */
    private void initOrientation(Intent intent) {
        boolean isLandscape = intent.getBooleanExtra("is_landscape", false);
        if (isLandscape) {
            mIvChangeOrientation.performClick();
        }
    }

    /**
     * 初始化浮窗
     */
    private void initFloatWindow() {
        // Only when the float-window permission is granted is the float manager initialised and
        // then hidden, so no float view shows while this screen plays.
        if (FloatWindowPermissionUtil.hasPermission(mContext)) {
            LiveFloatViewManager.getInstance().init();
            LiveFloatViewManager.getInstance().hide();
        }
    }

    /**
     * 初始化控件上的数据
     */
    private void initData() {
        // Copies the room fields into the header. When mIsShowLikeNum is 0 the like count is
        // hidden and the nickname block gets CENTER_IN_PARENT, as long as its params are
        // RelativeLayout params. The relate icon appears only when mSerialUrl is not empty. The
        // anchor avatar loads through Glide as a circle sized to 30dp, with the face drawable as
        // placeholder and on error; an exception thrown while starting the load also falls back to
        // it.
        TextView tvPusher = mRootView.findViewById(R.id.anchor_tv_broadcasting_time);
        tvPusher.setText(mPusherNickname);
        mTvPopular.setText(getPopular());
        if (mIsShowLikeNum == 0) {
            mLikeCountLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mLLNickLayout.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
                relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }

        } else {
            mLikeCountLayout.setVisibility(View.VISIBLE);
        }
        mTvLikeCount.setText(TCLiveHelper.getShowCount(mHeartCount));
        if (TextUtils.isEmpty(mSerialUrl)) {
            mIvRelate.setVisibility(View.GONE);
        } else {
            mIvRelate.setVisibility(View.VISIBLE);
        }
        RequestOptions options = new RequestOptions().placeholder(R.drawable.face).error(R.drawable.face).circleCrop()
                .override(ScreenUtil.dipToPx(mContext, 30)).dontAnimate();
        try {
            Glide.with(mIvAvatar)
                    .load(mPusherAvatar)
                    .apply(options)
                    .into(mIvAvatar);
        } catch (Exception e) {
            // 加载失败时显示默认头像
            if (mIvAvatar != null) {
                mIvAvatar.setImageResource(R.drawable.face);
            }
        }


        // Lays out the ad and lottery icons for the orientation that is current at this moment.
        updateAdAndLottery();
    }

    private void updateAdAndLottery() {
        checkAdAndLotteryUrl(mIsLandScape);
    }

    /**
     * 进入房间
     */
    private void startPlay() {
        // mPlaying is set before enterRoom, so a failed entry that opens the quit dialog still
        // makes stopPlay send the exit message and call exitRoom. Nickname and avatar are set, and
        // this class is registered as listener, before entering, so the room already has both when
        // it starts delivering events.
        mPlaying = true;
        mLiveRoom.setSelfProfile(mNickname, mAvatar);
        mLiveRoom.setListener(this);

        mLiveRoom.enterRoom(mGroupId, mMixedPlayURL, mTXCloudVideoView, new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                // The detailed message goes to the log; in the product environment users see only
                // the generic text, and code 10010 replaces either text with the room-dissolved
                // message.
                String errorMsg = "加入房间失败 roomId: " + mGroupId + " Error: " + errorCode + "  errorInfo:" + errorInfo;
                PLog.e(TAG, errorMsg);
                if (EnvUtil.isProduct){
                    errorMsg ="加入房间失败";
                }
                if (errorCode == 10010) {
                    errorMsg = "房间已解散";
                } else if (errorCode == 6014) {
                    //IM被强制下线
                    Env.isIMlogin = false;
                    showErrorAndQuitDialog("IM被强制下线", true);
                    return;
                }
                showErrorAndQuitDialog(errorMsg);
            }

            @Override
            public void onSuccess() {
                PLog.i(TAG, "加入房间成功: " + mGroupId);
                // 进房成功，上报当前观众状态
                mLiveRoom.sendRoomCustomMsg(String.valueOf(2), "", null);
            }
        });
    }

    private void initView() {
        mTXCloudVideoView = mRootView.findViewById(R.id.video_view);
        // The video area is sized to 16:9 against the screen width, using integer division: a
        // 1080px-wide screen gives 1080*9/16 = 607px.
        mTXCloudVideoView.showLog(false);
        rlyVideo = mRootView.findViewById(R.id.rly_video);
        ViewGroup.LayoutParams layoutParams = rlyVideo.getLayoutParams();
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
        relativeLayoutParams.height = ScreenUtil.getScreenWidth(mContext) * 9 / 16;

        mHeartLayout = mRootView.findViewById(R.id.heart_layout);

        final GestureDetector gestureDetector = new GestureDetector(mContext, new GestureListener());
        // Every touch on the video view goes to the gesture detector and is consumed;
        // GestureListener then tells single taps (controls toggle) from double taps (like).
        mTXCloudVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });


        mIvAvatar = mRootView.findViewById(R.id.anchor_iv_head_icon);
        mTvPopular = mRootView.findViewById(R.id.popular_tv);
        mTvLikeCount = mRootView.findViewById(R.id.anchor_tv_like_count);
        mLikeCountLayout = mRootView.findViewById(R.id.like_num_layout);
        mLLNickLayout = mRootView.findViewById(R.id.ll_avatar);


        mTvInputMessage = mRootView.findViewById(R.id.btn_message_input);
        mTvInputMessage.setOnClickListener(this);
        mInputTextMsgDialog = new TCInputTextMsgDialog(mContext, R.style.InputDialog);
        mInputTextMsgDialog.setOnTextSendListener(this);
        mDanmuView = (IDanmakuView) mRootView.findViewById(R.id.anchor_danmaku_view);
        mDanmuView.setVisibility(View.VISIBLE);

        mListViewMsg = mRootView.findViewById(R.id.lv_chat_msg);

        ViewGroup.LayoutParams layoutParamsListView = mListViewMsg.getLayoutParams();
        // The chat list takes three fifths of the screen width, for example 648px on a 1080px-wide
        // screen.
        layoutParamsListView.width = ScreenUtil.getScreenWidth(mContext) * 3 / 5;
        mListViewMsg.setLayoutParams(layoutParamsListView);

        // The adapter shares mArrayListChatEntity by reference, so notifyMsg only has to add to
        // that list and call notifyDataSetChanged.
        mChatMsgListAdapter = new TCChatMsgListAdapter(mContext, mListViewMsg, mArrayListChatEntity);
        mListViewMsg.setAdapter(mChatMsgListAdapter);

        mIvChangeOrientation = mRootView.findViewById(R.id.iv_change_orientation);
        mIvChangeOrientation.setOnClickListener(this);

        mProgressBar = mRootView.findViewById(com.aliyun.demo.R.id.progress_bar);
        mRootView.findViewById(R.id.btn_back).setOnClickListener(this);

        mIvRelate = mRootView.findViewById(R.id.iv_relate_icon);
        mIvRelate.setOnClickListener(this);
        mIvShare = mRootView.findViewById(R.id.iv_share);
        mIvShare.setOnClickListener(this);

        mIvAd = mRootView.findViewById(R.id.iv_audience_ad);
        mIvAd.setOnClickListener(this);
        mIvLottery = mRootView.findViewById(R.id.iv_lottery);
        mIvLottery.setOnClickListener(this);

        mIvDanmu = mRootView.findViewById(R.id.iv_danmu);
        mIvDanmu.setOnClickListener(this);
        mIvLockScreen = mRootView.findViewById(R.id.iv_lock_screen);
        mIvLockScreen.setOnClickListener(this);

        mRlyTitle = mRootView.findViewById(R.id.layout_live_pusher_info);
        mRlyChatMsg = mRootView.findViewById(R.id.rly_chat_msg);
        mLlLiveList = mRootView.findViewById(R.id.ll_live_list);
        mLlLiveList.setOnClickListener(this);
    }

    /**
     * Button事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Sends the view to the analytics click tracker, then dispatches on the view id. The
        // relate, ad and lottery buttons are skipped when BtnClickUtils reports a fast double
        // click, and the ad and lottery buttons do nothing when their target URL is empty. The
        // orientation button asks for landscape when rotation is 0; when it is 270 it first
        // unlocks the screen and resets the lock icon, then asks for portrait. In both cases the
        // orientation listener is told the new state.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        int id = view.getId();
        if (id == R.id.btn_back) {
            mContext.finish();
        } else if (id == R.id.btn_message_input) {
            showInputMsgDialog();
        } else if (id == R.id.iv_relate_icon) {
            if (!BtnClickUtils.isFastDoubleClick()) {
                UIHelper.startPullScreenWebViewActivity(mContext, mSerialUrl, true, mGroupId, mMixedPlayURL, 0);
            }
        } else if (id == R.id.iv_share) {
            showShareDialog();
        } else if (id == R.id.iv_audience_ad) {
            if (!BtnClickUtils.isFastDoubleClick()) {
                if (!TextUtils.isEmpty(m18BuyUrl)) {
                    UIHelper.startPullScreenWebViewActivity(mContext, m18BuyUrl, true, mGroupId, mMixedPlayURL, 0);
                }
            }

        } else if (id == R.id.video_view) {

        } else if (id == R.id.iv_lottery) {
            if (!BtnClickUtils.isFastDoubleClick()) {
                if (!TextUtils.isEmpty(mActivityUrl)) {
                    UIHelper.startPullScreenWebViewActivity(mContext, mActivityUrl, true, mGroupId, mMixedPlayURL, 0);
                }
            }
        } else if (id == R.id.iv_danmu) {
            showOrHideDanmu();

        } else if (id == R.id.iv_lock_screen) {
            clickLockScreen();
        } else if (id == R.id.iv_change_orientation) {
            // Only the requested orientation changes here; the layout is rebuilt later, when
            // onConfigurationChanged receives the new configuration.
            if (mCurrentRenderRotation == 0) {
                mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mLiveOrientationListener.UpdateOrientation(true);
            } else if (mCurrentRenderRotation == 270) {
                mIsLocked = false;
                mIvLockScreen.setImageResource(R.drawable.img_lock_screen);
                mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mLiveOrientationListener.UpdateOrientation(false);

            }
        } else if (id == R.id.ll_live_list) {
            // Records an analytics event with a fixed id before opening the room list screen.
            Mofang.onExtEvent(mContext, 13897, "event", null, 0, null, null, null);
            UIHelper.startSquareListActivity(mContext, true, mGroupId, mMixedPlayURL, 0, true);
        }
    }


    /**
     * 点击锁屏图标
     */
    private void clickLockScreen() {
        // Toggles the lock. Locking tells the orientation listener, swaps the icon and hides the
        // controls; unlocking shows them again. Since showOrHideControllerView returns at once in
        // portrait, the lock only affects the controls in landscape, where the lock icon is
        // visible.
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
     * True while danmu are hidden; showOrHideDanmu flips it and passes the state to the input
     * dialog.
     */
    private boolean mCloseDanmu;

    /**
     * 开关弹幕
     */
    private void showOrHideDanmu() {
        // mDanmuMgr is created in onAdd, so this toggle needs onAdd to have run first. The value
        // passed to setDanmuOpen is the new value of mCloseDanmu, true after hiding and false
        // after showing.
        if (!mCloseDanmu) {
            mDanmuMgr.hide();
            mIvDanmu.setImageResource(R.drawable.img_danmu_close_new);
            mCloseDanmu = true;
            mInputTextMsgDialog.setDanmuOpen(true);

        } else {
            mDanmuMgr.show();
            mIvDanmu.setImageResource(R.drawable.img_danmu_open_new);
            mCloseDanmu = false;
            mInputTextMsgDialog.setDanmuOpen(false);

        }

    }


    /**
     * 分享的对话框
     */
    private Dialog dialog;

    /**
     * Stops with a toast when there is no network. Otherwise it installs a plain share
     * implementation in the share service, builds contentMessage from the title, share URL, cover
     * and a fixed hidden text, makes sure the share listener exists and opens the share dialog.
     * The dialog's first button goes through gotoShare("target=wechat"), which uses the
     * contentMessage built here, so this method must run before gotoShare. The friends button
     * shares with type 2 directly, and the report button first sends users who are not logged in
     * to the login screen.
     */
    private void showShareDialog() {
        if (!NetworkUtils.isNetworkAvailable(mContext.getApplicationContext())) {
            ToastUtils.showLongToast(mContext, "未找到网络连接！");
            return;
        }
        mfSnsShare = new MFSnsShareExceptDesc();
        MFSnsShareService.setMfSnsShare(mfSnsShare);
        contentMessage = new MFSnsShareContentDecoration(mContext);
        if (!TextUtils.isEmpty(mTitle)) {
            contentMessage.setTitle(mTitle);
        }
        if (!TextUtils.isEmpty(mShareUrl)) {
            contentMessage.setWapUrl(mShareUrl);
            contentMessage.setUrl(mShareUrl);
        }
        contentMessage.setImage(mVideoCover);
        MFSnsShareUtil.setImage(mContext, contentMessage.getImage());
        contentMessage.setHideContent("#分享自示例客户端#https://www.app.example/zt/second_kill_index.html?accountId=，下载地址：http://www.app.example/mobile/download.html");

        createListener();

        dialog = DialogUtils.CustomDialogForTCLiveShare(mContext, new DialogUtils.DialogForShareClick() {
            @Override
            public void btnWXShareClick(View view, Dialog dialog) {
                gotoShare("target=wechat");
            }

            @Override
            public void btnFriendsShareClick(View view, Dialog dialog) {
                mfSnsShare.share(mContext, 2, contentMessage, mShareListener, 147);
            }

            @Override
            public void onReportClicked(View view, final Dialog dialog) {
                if (view != null && view.getContext() != null) {
                    if (!AccountUtils.isLogin(view.getContext())) {
                        IntentUtils.startActivity(view.getContext(), LoginActivity.class, null);
                        return;
                    }
                    com.aliyun.svideo.common.utils.pcutils.DialogUtils.showReportDialog(view.getContext(), mGroupId, mShareUrl, new ReportDialog.callBack() {
                        @Override
                        public void confirm(int status, String msg) {
                            // The callback's dialog is the share dialog, so it closes once the
                            // report is confirmed.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        });

    }


    /**
     * Current share implementation; showShareDialog and gotoShare replace it, and onActivityResult
     * forwards results to it while the dialog shows.
     */
    private MFSnsShare mfSnsShare;
    private MFSnsShareContent contentMessage;

    /**
     * Switches to a share implementation whose WeiXinClick handles type 0 specially. For type 0 it
     * fills in the app id and an app path made from path and the room id with any "room_" prefix
     * removed: "room_123" gives path + "123". It then saves the image on a background thread and
     * calls miniShare back on the UI thread. Other types clear the app id and path and use the
     * default behaviour. After that the shared content is refreshed (a default image replaces an
     * empty cover) and the share type, 1 to 5, is chosen by which target substring the argument
     * contains.
     */
    private void gotoShare(final String target) {
        // Static flags on MFSnsShare are reset before each share.
        MFSnsShare.isHttpImage = false;
        MFSnsShare.imageDownDone = false;
        mfSnsShare = new MFSnsShareExceptDesc() {
            @Override
            protected void WeiXinClick(int type) {
                if (type == 0) {
                    //AppId 即"原始id"
                    contentMessage.setWapUrl(mShareUrl);
                    contentMessage.setDescription(mTitle);
                    contentMessage.setContent(mTitle);
                    contentMessage.setTitle(mTitle);
                    contentMessage.setImage(mVideoCover);
                    contentMessage.setAppId("gh_placeholder");
                    String appRoomId = "";
                    if (!TextUtils.isEmpty(mGroupId)) {
                        appRoomId = mGroupId.startsWith("room_") ? mGroupId.substring(5) : mGroupId;
                    }
                    contentMessage.setAppPath(path + appRoomId);
                    //避免图片无法显示 需要保存到本地
                    new Thread() {
                        @Override
                        public void run() {
                            MFSnsUtil.saveImage(context, contentMessage.getImage());
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    miniShare();
                                }
                            });
                        }
                    }.start();
                } else {
                    contentMessage.setImage(mVideoCover);
                    contentMessage.setAppId("");
                    contentMessage.setAppPath("");
                    super.WeiXinClick(type);
                }
            }
        };
        MFSnsShareService.setMfSnsShare(mfSnsShare);
        MFSnsShareContent contentMessage = this.contentMessage;
        if (!TextUtils.isEmpty(mTitle)) {
            this.contentMessage.setTitle(mTitle);
        }
        mContext.getResources().getString(R.string.fentara_app_schema);
        if (!TextUtils.isEmpty(mShareUrl)) {
            this.contentMessage.setUrl(mShareUrl);
        }
        if (!TextUtils.isEmpty(mShareUrl)) {
            this.contentMessage.setWapUrl(mShareUrl);
        } else {
            this.contentMessage.setWapUrl(mShareUrl);
        }
        if (TextUtils.isEmpty(mVideoCover)) {
            contentMessage.setImage("https://www.app.example/images/share2.png");
        } else {
            contentMessage.setImage(mVideoCover);
        }
        this.contentMessage.setHideContent("#分享自示例客户端#https://www.app.example/zt/second_kill_index.html?accountId=，下载地址：http://www.app.example/mobile/download.html");
        contentMessage.setContent(mTitle);
        this.contentMessage.setDescription(mTitle);

        createListener();
        MFSnsShareUtil.setImage(mContext, contentMessage.getImage());
        // Checked with contains in this order, so only the first matching target is shared; a
        // string with no known target shares nothing.
        if (target.contains("target=wechat")) {
            mfSnsShare.share(mContext, 1, contentMessage, mShareListener, 148);
        } else if (target.contains("target=moments")) {
            mfSnsShare.share(mContext, 2, contentMessage, mShareListener, 149);
        } else if (target.contains("target=qq")) {
            mfSnsShare.share(mContext, 3, contentMessage, mShareListener, 150);
        } else if (target.contains("target=qzone")) {
            mfSnsShare.share(mContext, 4, contentMessage, mShareListener, 151);
        } else if (target.contains("target=weibo")) {
            mfSnsShare.share(mContext, 5, contentMessage, mShareListener, 152);
        }
    }


    /**
     * Built once by createListener and reused for every share and for the result intents in
     * onActivityResult and onNewIntent.
     */
    private MFSnsShareAdapterListener mShareListener = null;

    /**
     * Creates the listener only the first time, so later calls keep the same instance. Success and
     * failure close the share dialog if it is showing. A success also adds a local "shared" line
     * (entity type 1) to the chat and sends cmdType 1 with the same text, which other viewers
     * receive through their text-message path.
     */
    private void createListener() {
        if (mShareListener == null) {
            mShareListener = new MFSnsShareAdapterListener() {
                @Override
                public void onWeiXinFriendsSucceeded(Context context) {
                    super.onWeiXinFriendsSucceeded(context);
                    PLog.v("zeng", "onWeiXinFriendsSucceeded");

                }

                @Override
                public void onWeiXinSucceeded(Context context) {
                    super.onWeiXinSucceeded(context);
                    PLog.v("zeng", "onWeiXinSucceeded");
                }

                @Override
                public void onWeiXinNoSupported(Context context, boolean isInstall) {
                    if (!isInstall) {
                        ToastUtils.showLongToast(context, "您尚未安装微信或微信版本过低");
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailed(Context context, String description) {
                    super.onFailed(context, description);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onSucceeded(Context context) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    TCChatEntity entity = new TCChatEntity();
                    entity.setSenderName(mNickname + ": ");
                    entity.setContent(" 分享了直播");
                    entity.setType(1);
                    notifyMsg(entity);

                    mLiveRoom.sendRoomCustomMsg(String.valueOf(1), " 分享了直播", null);
                }
            };
        }
    }


    /**
     * Set from the configuration in onConfigurationChanged; it decides whether controls can hide
     * and how danmu are added.
     */
    private boolean mIsLandScape;

    /**
     * Any orientation other than portrait counts as landscape. The flag is set before
     * changeOrientation runs, because the controller code reached from there reads it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mIsLandScape = false;
            changeOrientation(false);
        } else {
            mIsLandScape = true;
            changeOrientation(true);
        }

    }

    /**
     * 改变屏幕方向
     *
     * @param landScape
     */
    private void changeOrientation(boolean landScape) {

        // Rebuilds the layout for the new orientation by changing the existing LayoutParams of the
        // video, danmu, chat, orientation-button, danmu-button (held in layoutLockScreen) and
        // input views in place. Landscape fills the parent with the video, hides the chat list,
        // relate and share icons, shows the lock icon and queues the auto-hide of the controls.
        // Portrait first cancels animations and resets translations through resetAnimator, then
        // puts the 16:9 video below the header with the chat below it. Both branches set mIsLocked
        // to false.
        View rlyVideo = mRootView.findViewById(R.id.rly_video);
        View tvDanmu = mRootView.findViewById(R.id.anchor_danmaku_view);
        ImageView imgvChange = (ImageView) mRootView.findViewById(R.id.iv_change_orientation);
        RelativeLayout rlyMsg = (RelativeLayout) mRootView.findViewById(R.id.rly_chat_msg);
        Button btnMsgSend = (Button) mRootView.findViewById(R.id.btn_message_input);

        LayoutParams layoutMsg = (LayoutParams) rlyVideo.getLayoutParams();
        LayoutParams txcDanmu = (LayoutParams) tvDanmu.getLayoutParams();
        LayoutParams layoutChange = (LayoutParams) imgvChange.getLayoutParams();

        LayoutParams layoutChatMsg = (LayoutParams) rlyMsg.getLayoutParams();
        LayoutParams layoutListViewMsg = (LayoutParams) mListViewMsg.getLayoutParams();
        LayoutParams layoutLockScreen = (LayoutParams) mIvDanmu.getLayoutParams();
        LayoutParams layoutMsgSend = (LayoutParams) btnMsgSend.getLayoutParams();

        if (landScape) {
            // 横屏
            mCurrentRenderRotation = 270;

            layoutMsg.topMargin = 0;
            layoutMsg.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutMsg.removeRule(RelativeLayout.BELOW);

            txcDanmu.topMargin = ScreenUtil.dipToPx(mContext, 66);
            // 清除
            txcDanmu.removeRule(RelativeLayout.BELOW);

            checkAdAndLotteryUrl(true);

            layoutChatMsg.removeRule(RelativeLayout.BELOW);
            layoutChatMsg.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rly_video);
            layoutChatMsg.bottomMargin = ScreenUtil.dipToPx(mContext, 8);


            layoutListViewMsg.height = ScreenUtil.dipToPx(mContext, 82);
            mListViewMsg.setVisibility(View.INVISIBLE);

            mIvRelate.setVisibility(View.GONE);
            mIvShare.setVisibility(View.GONE);

            imgvChange.setImageResource(R.drawable.img_change_landscape);
            layoutChange.bottomMargin = ScreenUtil.dipToPx(mContext, 20);

            layoutLockScreen.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutLockScreen.rightMargin = ScreenUtil.dipToPx(mContext, 40);
            layoutLockScreen.width = ScreenUtil.dipToPx(mContext, 30);
            layoutLockScreen.height = ScreenUtil.dipToPx(mContext, 30);

            mIvLockScreen.setVisibility(View.VISIBLE);
            // 切换屏幕方向后，固定强制变为不锁屏
            mIsLocked = false;

            layoutMsgSend.width = ScreenUtil.dipToPx(mContext, 451);
            layoutMsgSend.removeRule(RelativeLayout.LEFT_OF);

            // Any pending hide is removed before a new one is posted, so the controls hide 3000ms
            // after entering landscape, not earlier.
            handler.removeMessages(HIDE_ANIMATOR);
            handler.sendEmptyMessageDelayed(HIDE_ANIMATOR, HIDE_DELAY);

        } else {
            // 竖屏
            mCurrentRenderRotation = 0;
            // Runs before checkAdAndLotteryUrl(false), which sets the final ad and lottery
            // visibility from their icons after this call has made them visible.
            resetAnimator();

            layoutMsg.topMargin = ScreenUtil.dipToPx(mContext, 48);
            // The same 16:9 height as in initView, for example 607px on a 1080px-wide screen.
            layoutMsg.height = ScreenUtil.getScreenWidth(mContext) * 9 / 16;
            mRootView.findViewById(R.id.layout_Bottom).setVisibility(View.VISIBLE);

            layoutMsg.addRule(RelativeLayout.BELOW, R.id.layout_live_pusher_info);
            txcDanmu.topMargin = ScreenUtil.dipToPx(mContext, 20);

            checkAdAndLotteryUrl(false);

            layoutChatMsg.removeRule(RelativeLayout.ALIGN_BOTTOM);
            layoutChatMsg.addRule(RelativeLayout.BELOW, R.id.rly_video);
            layoutChatMsg.bottomMargin = 0;

            layoutListViewMsg.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mListViewMsg.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(mSerialUrl)) {
                mIvRelate.setVisibility(View.VISIBLE);
            }
            mIvShare.setVisibility(View.VISIBLE);


            imgvChange.setImageResource(R.drawable.img_change_landscape);
            layoutChange.bottomMargin = ScreenUtil.dipToPx(mContext, 8);

            layoutLockScreen.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutLockScreen.rightMargin = 0;
            layoutLockScreen.width = ScreenUtil.dipToPx(mContext, 36);
            layoutLockScreen.height = ScreenUtil.dipToPx(mContext, 36);
            // 切换屏幕方向后，固定强制变为不锁屏
            mIsLocked = false;
            mIvLockScreen.setVisibility(View.GONE);

            layoutMsgSend.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutMsgSend.addRule(RelativeLayout.LEFT_OF, R.id.iv_danmu);


        }
    }

    /**
     * Sends the result to the SSO login, to the current share implementation only while the share
     * dialog is showing, and to the share listener's result handling once the listener exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data);
        if (dialog != null && dialog.isShowing() && mfSnsShare != null) {
            mfSnsShare.onActivityResult(requestCode, resultCode, data);
        }
        if (mShareListener != null) {
            MFSnsUtil.doResultIntent(mContext, data, mShareListener);
        }
    }

    /**
     * A new intent can ask for landscape through initOrientation and can also carry a share result
     * for the listener.
     */
    @Override
    public void onNewIntent(Intent intent) {
        initOrientation(intent);
        if (mShareListener != null) {
            MFSnsUtil.doResultIntent(mContext, intent, mShareListener);
        }
    }

    /**
     * In landscape, back only asks for portrait; in portrait, TCPortraitLiveActivity ends through
     * its handleFinish and any other activity is finished.
     */
    @Override
    public void onBackPressed() {
        if (mCurrentRenderRotation == 270) {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (mContext instanceof TCPortraitLiveActivity) {
                ((TCPortraitLiveActivity) mContext).handleFinish();
            } else {
                mContext.finish();
            }
        }

    }

    /**
     * Resumes danmu when a manager exists and records a page analytics event with a fixed id.
     */
    @Override
    public void onResume() {
        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }
        Mofang.onExtEvent(mContext, 12819, "page", null, 0, null, null, null);
    }

    /**
     * Copies the room bean into fields. An empty play URL logs, shows a toast, finishes the
     * activity and returns before the URL and the account fields are set. The viewer's nickname
     * falls back to the user id when empty, and the anchor nickname is shortened by getLimitString
     * with a limit of 6 for the header.
     */
    private void getDataFromIntent(RoomInfos.RoomInfoBean bean) {
        mPusherId = String.valueOf(bean.getUserID());
        mGroupId = bean.getRoomID();
        mPusherNickname = bean.getUserName();
        mPusherAvatar = bean.getUserAvatar();
        mHeartCount = bean.getLikeCount();
        mPopularCount = bean.getPopularCount();
        mTitle = bean.getRoomTitle();
        mCoverUrl = bean.getRoomCover();
        m18BuyUrl = bean.get_$18buyUrl();
        m18BuyIcon = bean.get_$18buyIcon();
        mActivityUrl = bean.getActivityUrl();
        mActivityIcon = bean.getActivityIcon();
        mSerialUrl = bean.getSerialUrl();
        mShareUrl = bean.getShareUrl();
        mVideoCover = bean.getRoomCover();
        String mixedPlayURL = bean.getMixedPlayURL();
        mIsShowLikeNum = bean.getIsLike();

        if (TextUtils.isEmpty(mixedPlayURL)) {
            PLog.e(TAG, "房间拉流地址为空,roomId 为:" + mGroupId);
            ToastUtils.showLongToast(mContext, "获取播放地址失败");
            mContext.finish();
            return;
        }

        mMixedPlayURL = TCLiveHelper.getFinalPlayUrl(mixedPlayURL);

        mNickname = AccountUtils.getLoginAccount(mContext).getDisplayName();
        mUserId = AccountUtils.getLoginAccount(mContext).getUserId();
        mAvatar = AccountUtils.getLoginAccount(mContext).getPhotoUrl();
        if (TextUtils.isEmpty(mNickname))
            mNickname = mUserId;
        mPusherNickname = TCLiveHelper.getLimitString(mPusherNickname, 6);
    }

    /**
     * Opens at most one quit dialog: when one already exists, only its text is replaced, so a
     * later error shows its message without stopping playback again. The first call stops playback
     * and opens a dialog that cannot be cancelled. With isIMLogin true its button clears the user
     * manager and opens the main screen; otherwise the activity finishes with result code 100 and
     * the message in the "activity_result" extra.
     */
    private void showErrorAndQuitDialog(final String errorMsg, final boolean isIMLogin) {
        if (mErrorAndQuitDialog != null) {
            mErrorAndQuitDialog.content(errorMsg);
            return;
        }
        stopPlay();
        mErrorAndQuitDialog = new BaseAlertDialog(mContext);
        mErrorAndQuitDialog.content(errorMsg)
                .cancelable(false)
                .positiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        // 退出该页面
                        if (mInputTextMsgDialog != null)
                            mInputTextMsgDialog.hideKeyboard();
                        if (isIMLogin) {// 清除登录信息并回到主页面
                            TCUserMgr.clear();
                            UIHelper.startMainActivity(mContext);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("activity_result", errorMsg);
                            mContext.setResult(100, intent);
                            mContext.finish();
                        }
                    }
                }).show();
    }


    private void showErrorAndQuitDialog(String errorMsg) {
        showErrorAndQuitDialog(errorMsg, false);
    }

    /**
     * Only event 2004 is acted on: it hides the progress bar that onAdd showed. Every event is
     * logged with its EVT_MSG text.
     */
    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        String playEventLog = "receive event: " + event + ", " + bundle.getString("EVT_MSG");
        if (event == 2004) {
            if (mProgressBar.getVisibility() == View.VISIBLE) {
                mProgressBar.setVisibility(View.GONE);
            }
        }
        PLog.i(TAG, playEventLog);
    }


    /**
     * Pauses danmu while the host is paused; onResume resumes them.
     */
    @Override
    public void onPause() {
        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
    }

    /**
     * Releases the danmu manager, exits the room if still playing and destroys the input dialog;
     * the lifecycle and network listeners are not touched here.
     */
    @Override
    public void onDestroy() {
        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }

        stopPlay();

        if (mInputTextMsgDialog != null) {
            mInputTextMsgDialog.destroy();
        }
    }


    /**
     * 用户触发发送弹幕消息事件
     *
     * @param msg      内容
     * @param isDanmu  是否是弹幕
     */
    @Override
    public void onTextSend(String msg, boolean isDanmu) {
        // The message is echoed into the local chat as "我: " before the room check, so it appears
        // even when nothing is sent. Danmu use cmdType 5 and text uses 1; a sent danmu is also
        // added to the local danmu view with the flag true, unlike danmu received from others,
        // which pass false.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("我: ");
        entity.setContent(msg);
        entity.setType(0);
        notifyMsg(entity);
        if (mLiveRoom == null) {
            return;
        }

        // cmd type 为 1 表示文本
        // cmd type 为 5 表示弹幕
        int cmdType = isDanmu ? 5 : 1;
        if (isDanmu && mDanmuMgr != null) {
            mDanmuMgr.addDanmu(msg, true, mIsLandScape);
        }

        mLiveRoom.sendRoomCustomMsg(String.valueOf(cmdType), msg, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                PLog.e(TAG, "sendRoomDanmuMsg errCode :" + errCode + "  errInfo:" + errInfo);
                // A failed send only shows a toast; the local echo stays in the chat.
                ToastUtils.showLongToast(mContext, "网络异常,发送失败");
            }

            @Override
            public void onSuccess() {
                PLog.e(TAG, "sendRoomDanmuMsg success");
            }
        });
    }

    /**
     * 显示直播提示消息
     */
    private void handleWarnMessage() {
        // A system line (entity type 4) with an empty sender, added first after onAdd clears the
        // chat.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("");
        entity.setContent(mContext.getResources().getString(R.string.live_warn_message));
        entity.setType(4);
        notifyMsg(entity);
    }

    /**
     * 显示消息到消息列表
     *
     * @param entity 消息实体
     */
    private void notifyMsg(final TCChatEntity entity) {
        // Everything runs on the main looper. When the list holds more than 1000 entries, the
        // oldest are removed until 900 remain, and then the new entry is added: 1001 entries lose
        // 101 and end at 901. The trim runs only once the count passes 1000, so the list stays at
        // or below 1001.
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
     * 显示输入消息对话框
     */
    private void showInputMsgDialog() {
        // The dialog window is widened to the full screen width and opens with the soft keyboard
        // visible.
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(mContext);
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }


    /**
     * 接收 onRecvRoomCustomMsg，弹幕的消息处理
     */
    public void handleDanmuMsg(TCSimpleUserInfo userInfo, String content) {
        // 处理文字消息
        handleTextMsg(userInfo, content);
        // 将弹幕添加到弹幕池
        if (mDanmuMgr != null) {
            // Danmu from others go both to the chat list through handleTextMsg and to the danmu
            // view; a manager that does not exist yet only skips the danmu view.
            mDanmuMgr.addDanmu(content, false, mIsLandScape);
        }
    }

    /**
     * 接收 onRecvRoomCustomMsg，文字的消息处理
     */
    public void handleTextMsg(TCSimpleUserInfo userInfo, String content) {
        // 普通消息
        TCChatEntity entity = new TCChatEntity();
        // The sender label is the nickname, or the user id when the nickname is empty; when both
        // are empty the message is dropped and nothing is added.
        String userId;
        if (TextUtils.isEmpty(userInfo.nickname))
            userId = userInfo.userid;
        else
            userId = userInfo.nickname;
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        entity.setSenderName(userId + ": ");
        entity.setContent(content);
        entity.setType(0);
        notifyMsg(entity);
    }

    /**
     * 上报状态到服务器，退出直播间
     */
    private void stopPlay() {
        // Only acts while mPlaying is true. It sends cmdType 3 so others see the viewer leave,
        // starts exitRoom, clears the flag and removes this class as the room listener, so no
        // further room events arrive after the call.
        if (mPlaying) {
            if (mLiveRoom != null) {
                // 通知房间观众退出
                mLiveRoom.sendRoomCustomMsg(String.valueOf(3), "", null);
                mLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        PLog.e(TAG, "exit room error : " + errorInfo);
                    }

                    @Override
                    public void onSuccess() {
                        PLog.i(TAG, "exit room success ");
                    }
                });
                mPlaying = false;
                mLiveRoom.setListener(null);
            }
        }
    }


    /**
     * Stream failures end the screen: code -7 uses the IM variant of the quit dialog, which clears
     * the login, and every other code shows the live-ended message.
     */
    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        String errorMsg = "视频流播放失败,errCode : " + errCode + " errMsg: " + errMsg;
        PLog.e(TAG, errorMsg);
        if (errCode == -7) {
            showErrorAndQuitDialog("请确保不要多端登录", true);
            return;
        }
        showErrorAndQuitDialog("直播结束");
    }

    /**
     * 观众自动退出 房间销毁通知
     *
     * @param roomId
     */
    @Override
    public void onRoomDestroy(String roomId) {
        // The room being closed by the anchor ends this screen through the normal quit dialog.
        PLog.e(TAG, "主播已经退出房间");
        showErrorAndQuitDialog("直播已结束");
    }

    @Override
    public void onDebugLog(String log) {

    }

    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) {

    }

    @Override
    public void onAnchorExit(AnchorInfo anchorInfo) {

    }

    @Override
    public void onAudienceEnter(AudienceInfo userInfo) {

    }

    @Override
    public void onAudienceExit(AudienceInfo userInfo) {

    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {

    }

    @Override
    public void onKickoutJoinAnchor() {

    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onRecvRoomTextMsg(String roomId, String userId, String userName, String userAvatar, String message) {

    }

    /**
     * The message body is JSON whose msg field carries the content; a body that fails to parse or
     * a cmdType that is not an integer is logged and dropped. Dispatch: 4 adds a like, 5 handles
     * danmu, 6 parses the content as the new popularity (non-numeric content is logged and
     * ignored), 1 handles text, and any other type, such as 2 or 3, is ignored.
     */
    @Override
    public void onRecvRoomCustomMsg(String roomId, String userId, String userName, String userAvatar, String cmdType, String message) {
        MLVBLiveRoomImpl.CustomMessage customMessage = (MLVBLiveRoomImpl.CustomMessage) JsonUtil.fromJson(message, MLVBLiveRoomImpl.CustomMessage.class);
        if (customMessage == null) {
            PLog.e(TAG, "自定义消息解析失败 cmdType:" + cmdType);
            return;
        }
        message = customMessage.msg;
        int type;
        try {
            type = Integer.parseInt(cmdType);
        } catch (NumberFormatException e) {
            PLog.e(TAG, "自定义消息类型异常 cmdType:" + cmdType);
            return;
        }
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userAvatar)) {
            PLog.v(TAG, "收到自定义消息 cmdType:" + type +
                    ",userName: " + userName + " userID: " + userId + " userAvatar:" + userAvatar + " message: " + message);
        } else {
            PLog.v(TAG, "收到自定义消息 cmdType:" + type +
                    ",userName: " + userName + " userID: " + userId + " userAvatar:" + userAvatar + " message: " + message);
        }

        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userId, userName, userAvatar);
        switch (type) {
            case 4:
                handlePraiseMsg(userInfo);
                break;
            case 5:
                handleDanmuMsg(userInfo, message);
                break;
            case 6:
                int popular;
                try {
                    popular = Integer.parseInt(message);
                } catch (NumberFormatException e) {
                    PLog.e(TAG, "收到服务器推送的异常人气 : " + message);
                    break;
                }
                handlePopularMsg(userInfo, popular);
                break;
            case 1:
                handleTextMsg(userInfo, message);
                break;
            default:
                break;
        }
    }

    /**
     * Makes the mobile-network toast show only once for the life of this manager.
     */
    private boolean showMobileMsg;

    @Override
    public void onWifiToMobile() {
        if (!showMobileMsg) {
            ToastUtils.showLongToast(mContext, "正在非 WiFI 环境下使用");
            showMobileMsg = true;
        }
    }

    @Override
    public void onMobileToWifi() {

    }

    /**
     * Returns the state it was given without changing it.
     */
    @Override
    public int setNetworkstate(int state) {
        return state;
    }


    @Override
    public void onNetStatus(Bundle status) {

    }


    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle bundle) {

    }

    /**
     * Count text from TCLiveHelper.getShowCount with the popularity suffix appended.
     */
    private String getPopular() {
        return TCLiveHelper.getShowCount(mPopularCount) + "人气";
    }

    /**
     * 接收 onRecvRoomCustomMsg，增加点赞数量
     */
    public void handlePraiseMsg(TCSimpleUserInfo userInfo) {
        // Each received like adds exactly one to the local count, whoever sent it.
        mHeartCount = mHeartCount + 1;
        mTvLikeCount.setText(TCLiveHelper.getShowCount(mHeartCount));
    }

    /**
     * 接收 onRecvRoomCustomMsg 刷新热度
     */
    public void handlePopularMsg(TCSimpleUserInfo userInfo, int popular) {
        // 过滤服务器推送的负数人气
        if (popular < 0) {
            // Negative counts are logged and ignored, so the label keeps the last valid count.
            PLog.e(TAG, "收到服务器推送的异常人气 : " + popular);
            return;
        }
        mPopularCount = popular;
        mTvPopular.setText(getPopular());
    }

    /**
     * 检测广告和抽奖图片
     *
     * @param isLandScape
     */
    private void checkAdAndLotteryUrl(boolean isLandScape) {
        // An icon is shown whenever its icon URL is present, whether or not its click URL is.
        // Icons load through Glide with a default drawable as placeholder and on error. When both
        // icons are present the lottery icon gets a 66dp bottom margin so it sits above the ad; a
        // single icon gets margin 0. Both orientations set the same margins, and the params are
        // changed in place without setLayoutParams.
        boolean hasAd;
        boolean hasImage;

        if (TextUtils.isEmpty(m18BuyIcon)) {
            mIvAd.setVisibility(View.GONE);
            hasAd = false;
        } else {
            mIvAd.setVisibility(View.VISIBLE);
            hasAd = true;
            RequestOptions options = new RequestOptions()
                    .placeholder(com.aliyun.demo.R.drawable.bbs_image_default)
                    .error(com.aliyun.demo.R.drawable.bbs_image_default)
                    //centerCrop图片的长宽都大于等于imageview的内容区域，不一定完整显示在imageview中
                    .transforms(new CenterCrop(),new RoundedCorners(ScreenUtil.dipToPx(mContext, 5)))
                    //fitCenter图片的长宽都小于等于imageview的内容区域，一定完整显示在imageview中。图片的一边会和imageview的边长相等，一边小于等于。
                    .fitCenter()
                    .dontAnimate();
            try {
                Glide.with(mIvAd)
                        .load(m18BuyIcon)
                        .apply(options)
                        .into(mIvAd);
            } catch (Exception e) {
                // 加载失败时显示默认图
                if (mIvAd != null) {
                    mIvAd.setImageResource(com.aliyun.demo.R.drawable.bbs_image_default);
                }
            }

        }
        if (TextUtils.isEmpty(mActivityIcon)) {
            mIvLottery.setVisibility(View.GONE);
            hasImage = false;
        } else {
            mIvLottery.setVisibility(View.VISIBLE);
            hasImage = true;
            RequestOptions options = new RequestOptions()
                    .placeholder(com.aliyun.demo.R.drawable.bbs_image_default)
                    .error(com.aliyun.demo.R.drawable.bbs_image_default)
                    //fitCenter图片的长宽都小于等于imageview的内容区域，一定完整显示在imageview中。图片的一边会和imageview的边长相等，一边小于等于。
                    .fitCenter()
                    .dontAnimate();
            try {
                Glide.with(mIvLottery)
                        .load(mActivityIcon)
                        .apply(options)
                        .into(mIvLottery);
            } catch (Exception e) {
                // 加载失败时显示默认图
                if (mIvLottery != null) {
                    mIvLottery.setImageResource(com.aliyun.demo.R.drawable.bbs_image_default);
                }

            }
        }

        RelativeLayout.LayoutParams paramsLottery = (LayoutParams) mIvLottery.getLayoutParams();
        RelativeLayout.LayoutParams paramsAd = (LayoutParams) mIvAd.getLayoutParams();

        if (!isLandScape) {
            // 竖屏状态下调整 mIvAd 和 mIvLottery 的位置
            // 都存在
            if (hasAd && hasImage) {
                paramsAd.bottomMargin = 0;
                paramsLottery.bottomMargin = ScreenUtil.dipToPx(mContext, 66);
            } else if (hasImage) {
                paramsLottery.bottomMargin = 0;
            } else if (hasAd) {
                paramsAd.bottomMargin = 0;
            }
        } else {
            if (hasAd && hasImage) {
                paramsAd.bottomMargin = 0;
                paramsLottery.bottomMargin = ScreenUtil.dipToPx(mContext, 66) + 0;
            } else if (hasImage) {
                paramsLottery.bottomMargin = 0;
            } else if (hasAd) {
                paramsAd.bottomMargin = 0;
            }
        }
    }

    /**
     * Set in onStop so that onStart resumes the room only after a real stop.
     */
    private boolean mIsStop;
    /**
     * Time of the last onStop in milliseconds; 0 means the screen has not been stopped yet, and
     * onStart then skips the rejoin check.
     */
    long mStopTime;

    /**
     * Pauses the room and records when the screen went into the background.
     */
    @Override
    public void onStop() {
        mIsStop = true;
        PLog.i(TAG, "视频直播页面进入后台");
        if (mLiveRoom != null) {
            mLiveRoom.pause();
        }
        mStopTime = System.currentTimeMillis();
    }

    /**
     * Resumes the room only after onStop. When more than 180000ms (3 minutes) have passed since
     * the stop, it also joins the IM group again: a stop at time t followed by a start at t+200000
     * rejoins, while a start at t+120000 does not. The result of the rejoin is only logged.
     */
    @Override
    public void onStart() {
        PLog.i(TAG, "视频直播页面进入前台");
        long starTime = System.currentTimeMillis();
        if (mLiveRoom != null && mIsStop) {
            mLiveRoom.resume();
        }
        mIsStop = false;
        if (mLiveRoom != null && mStopTime != 0 && starTime - mStopTime > 1000 * 60 * 3) {// 进入后台时间超过3分钟
            mLiveRoom.joinIMGroup(mGroupId, new MLVBLiveRoomImpl.StandardCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    PLog.e(TAG, "再次加群失败 errCode: " + errCode + " errorInfo:" + errInfo);
                }

                @Override
                public void onSuccess() {
                    PLog.e(TAG, "再次加群成功");
                }
            });
            PLog.i(TAG, "进入后台超过 3 分钟");
        }
    }


    /**
     * Resumes the room whether or not onStop was seen and hides the float window.
     */
    @Override
    public void onRestart() {
        if (mLiveRoom != null) {
            mLiveRoom.resume();
        }
        LiveFloatViewManager.getInstance().hide();
    }

    /**
     * Kept so that clearAnimator can cancel the latest show or hide animation on the way back to
     * portrait.
     */
    private AnimatorSet showAnimatorSet;
    private AnimatorSet hideAnimatorSet;


    // 显示关闭挂件
    private void showOrHideControllerView(boolean isShow) {
        // Does nothing unless landscape. Showing: when locked, only the lock icon slides in;
        // otherwise the header, room-list button, input, danmu, orientation, ad and lottery views
        // slide back to 0 together for 300ms, and ad and lottery visibility is rechecked. In both
        // cases the auto-hide is queued when the animation ends. Hiding: when the orientation
        // button is already GONE (the condition does not depend on the lock), only the lock icon
        // slides up and goes GONE; otherwise every view slides off and, still in landscape, the
        // ad, lottery, orientation and lock views go GONE.
        if (!mIsLandScape) return;
        // Removes any queued auto-hide first, so a manual toggle does not run into an older timer.
        handler.removeMessages(HIDE_ANIMATOR);
        // Distances in dp converted to pixels: the header moves up 84, the list button up 132 and
        // the lock icon up 15, while the input row moves down 120 and the ad and lottery icons
        // down 60.
        int transYDistance = ScreenUtil.dipToPx(mContext, 60);
        int transYDistanceForTitle = ScreenUtil.dipToPx(mContext, 84);
        int transYDistanceForLockScreen = ScreenUtil.dipToPx(mContext, 15);
        int transYDistanceForLiveList = ScreenUtil.dipToPx(mContext, 132);
        int transYDistanceForMessage = ScreenUtil.dipToPx(mContext, 120);
        if (isShow) {
            // 显示挂件
            ObjectAnimator objectAnimatorForLockScreen;
            // 显示的动画只有锁屏图标，只能是全屏状态，考虑非全屏状态，锁屏图标本身就是隐藏的
            if (mIvLockScreen.getTranslationY() == 0) {
                // 这样写的话就是位移啥事都没有，为了获取对应的属性，才声明成动画的
                objectAnimatorForLockScreen = ObjectAnimator.ofFloat(mIvLockScreen, "translationY", 0, 0f);
            } else {
                // Slides from the hidden offset back to 0; when the icon is already at 0 the
                // animator above is created only to carry the listener and runs without moving it.
                objectAnimatorForLockScreen = ObjectAnimator.ofFloat(mIvLockScreen, "translationY", -transYDistanceForLockScreen, 0f);
            }

            if (mIsLocked) {
                objectAnimatorForLockScreen.setInterpolator(new LinearInterpolator());
                objectAnimatorForLockScreen.setDuration(300);
                objectAnimatorForLockScreen.addListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        mIvLockScreen.setVisibility(View.VISIBLE);
                        // mIsShowing flips when the show animation starts, so a quick second tap
                        // already counts as hiding.
                        mIsShowing = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        handler.sendEmptyMessageDelayed(HIDE_ANIMATOR, HIDE_DELAY);
                    }
                });
                objectAnimatorForLockScreen.start();
            } else {
                // 显示
                ObjectAnimator objectAnimatorForView = ObjectAnimator.ofFloat(mRlyTitle, "translationY", -transYDistanceForTitle, 0f);

                ObjectAnimator objectAnimatorForLiveList = ObjectAnimator.ofFloat(mLlLiveList, "translationY", -transYDistanceForLiveList, 0f);

                ObjectAnimator objectAnimatorForEdit = ObjectAnimator.ofFloat(mTvInputMessage, "translationY", transYDistanceForMessage, 0f);
                ObjectAnimator objectAnimatorForDanmu = ObjectAnimator.ofFloat(mIvDanmu, "translationY", transYDistanceForMessage, 0f);
                ObjectAnimator objectAnimatorForChange = ObjectAnimator.ofFloat(mIvChangeOrientation, "translationY", transYDistanceForMessage, 0f);
                ObjectAnimator objectAnimatorForAd = ObjectAnimator.ofFloat(mIvAd, "translationY", transYDistance, 0f);
                ObjectAnimator objectAnimatorForLottery = ObjectAnimator.ofFloat(mIvLottery, "translationY", transYDistance, 0f);

                showAnimatorSet = new AnimatorSet();
                showAnimatorSet.playTogether(objectAnimatorForView, objectAnimatorForLockScreen, objectAnimatorForAd, objectAnimatorForLiveList, objectAnimatorForLottery, objectAnimatorForEdit, objectAnimatorForDanmu, objectAnimatorForChange);
                showAnimatorSet.setInterpolator(new LinearInterpolator());
                showAnimatorSet.setDuration(300);
                showAnimatorSet.addListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        showAdAndLottery();
                        mIvLockScreen.setVisibility(View.VISIBLE);
                        mIvChangeOrientation.setVisibility(View.VISIBLE);
                        mIsShowing = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        handler.sendEmptyMessageDelayed(HIDE_ANIMATOR, HIDE_DELAY);
                    }
                });
                showAnimatorSet.start();
            }
        } else {
            // 隐藏挂件
            ObjectAnimator objectAnimatorForLockScreen = ObjectAnimator.ofFloat(mIvLockScreen, "translationY", 0, -transYDistanceForLockScreen);

            // 已经全屏 && 锁屏图标不可见或者只有当前屏幕锁住的时候让隐藏的动画有效
            // 只锁屏图标显示
            if (mIsLocked && mIvChangeOrientation.getVisibility() == View.GONE
                    || !mIsLocked && mIvChangeOrientation.getVisibility() == View.GONE) {
                objectAnimatorForLockScreen.setInterpolator(new LinearInterpolator());
                objectAnimatorForLockScreen.setDuration(300);
                objectAnimatorForLockScreen.addListener(new SimpleAnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        mIvLockScreen.setVisibility(View.GONE);
                        mIsShowing = false;
                    }
                });
                objectAnimatorForLockScreen.start();
            } else {
                // 隐藏
                ObjectAnimator objectAnimatorForView = ObjectAnimator.ofFloat(mRlyTitle, "translationY", 0, -transYDistanceForTitle);

                ObjectAnimator objectAnimatorForLiveList = ObjectAnimator.ofFloat(mLlLiveList, "translationY", 0, -transYDistanceForLiveList);

                ObjectAnimator objectAnimatorForEdit = ObjectAnimator.ofFloat(mTvInputMessage, "translationY", 0, transYDistanceForMessage);
                ObjectAnimator objectAnimatorForDanmu = ObjectAnimator.ofFloat(mIvDanmu, "translationY", 0, transYDistanceForMessage);
                ObjectAnimator objectAnimatorForChange = ObjectAnimator.ofFloat(mIvChangeOrientation, "translationY", 0, transYDistanceForMessage);
                ObjectAnimator objectAnimatorForAd = ObjectAnimator.ofFloat(mIvAd, "translationY", 0, transYDistance);
                ObjectAnimator objectAnimatorForLottery = ObjectAnimator.ofFloat(mIvLottery, "translationY", 0, transYDistance);


                hideAnimatorSet = new AnimatorSet();
                hideAnimatorSet.playTogether(objectAnimatorForView, objectAnimatorForAd, objectAnimatorForLockScreen, objectAnimatorForLiveList, objectAnimatorForLottery, objectAnimatorForEdit, objectAnimatorForDanmu, objectAnimatorForChange);
                hideAnimatorSet.setInterpolator(new LinearInterpolator());
                hideAnimatorSet.addListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The flag is checked again because the screen may have turned portrait
                        // while the animation ran; in portrait these views stay visible.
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
    }


    /**
     * Starts true because the controls are visible at first; the animation callbacks keep it in
     * step and single taps flip it.
     */
    private boolean mIsShowing = true;
    private final boolean mError = false;

    /**
     * Gesture handling for the video view. A double tap places the heart layout where the finger
     * is and sends a like when the rate control allows it. A single tap toggles the controls, only
     * in landscape.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        // 双击
        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            // leftMargin is the raw screen x. The tap height is clamped to at least 50dp, and
            // bottomMargin is the video height minus that value minus 10dp. If 50dp is 150px and
            // 10dp is 30px, a tap at y=100 in a 600px video gives max=150 and bottomMargin =
            // 600-150-30 = 420.
            LayoutParams layoutParams = (LayoutParams) mHeartLayout.getLayoutParams();
            layoutParams.leftMargin = (int) motionEvent.getRawX();
            int max = Math.max(ScreenUtil.dipToPx(mContext, 50), (int) motionEvent.getY());
            layoutParams.bottomMargin = rlyVideo.getHeight() - max - ScreenUtil.dipToPx(mContext, 10);

            // Created lazily with init(2, 1); canTrigger decides whether this tap counts, so rapid
            // taps past that limit do not send likes.
            if (mLikeFrequeControl == null) {
                mLikeFrequeControl = new TCFrequeControl();
                mLikeFrequeControl.init(2, 1);
            }
            if (mLikeFrequeControl.canTrigger()) {
                mHeartLayout.addFavor();
                // A like increments the room's "praise" custom field, sends cmdType 4 so other
                // viewers add one, and raises the local count by one without waiting for either
                // result.
                mLiveRoom.setCustomInfo(MLVBCommonDef.CustomFieldOp.INC, "praise", 1, null);
                // 点赞成功后，发送标识类型 AVIMCMD = 4
                mLiveRoom.sendRoomCustomMsg(String.valueOf(4), "", new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                        PLog.e(TAG, "发送点赞消息失败" + errCode + "  errInfo:" + errInfo);
                    }

                    @Override
                    public void onSuccess() {
                        PLog.i(TAG, "发送点赞消息成功");
                    }
                });
                mTvLikeCount.setText(TCLiveHelper.getShowCount(++mHeartCount));
            }
            return super.onDoubleTap(motionEvent);
        }

        // 单击确认
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // 横屏才处理消失事件
            if (mIsLandScape) {
                showOrHideControllerView(!mIsShowing);
            }
            return true;
        }

    }

    /**
     * Unlike checkAdAndLotteryUrl, each icon is shown only when both its click URL and its icon
     * URL are present.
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
     * Used on the way back to portrait: it drops any queued auto-hide, cancels running animations
     * and puts every animated view back to visible with translationY 0, so portrait never keeps a
     * slid-out or hidden control.
     */
    private void resetAnimator() {
        handler.removeMessages(HIDE_ANIMATOR);
        // 清理有可能的动画，把值恢复到初始状态
        clearAnimator();
        mIvAd.setVisibility(View.VISIBLE);
        mIvLottery.setVisibility(View.VISIBLE);
        mIvLockScreen.setVisibility(View.VISIBLE);
        mIvChangeOrientation.setVisibility(View.VISIBLE);
        mRlyTitle.setTranslationY(0);
        mLlLiveList.setTranslationY(0);
        mIvLockScreen.setTranslationY(0);
        mTvInputMessage.setTranslationY(0);
        mIvDanmu.setTranslationY(0);
        mIvChangeOrientation.setTranslationY(0);
        mIvAd.setTranslationY(0);
        mIvLottery.setTranslationY(0);
    }

    /**
     * Canceling a set that is not running has no effect, so both sets can be canceled without
     * checking their state.
     */
    private void clearAnimator() {
        if (showAnimatorSet != null) {
            showAnimatorSet.cancel();
        }
        if (hideAnimatorSet != null) {
            hideAnimatorSet.cancel();
        }
    }


}
