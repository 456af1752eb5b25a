/*
 * Runs a full-screen landscape viewer for a live room. onCreate parses room info JSON from the
 * intent, builds the overlay views, plays the mixed stream through MLVBLiveRoom and joins the IM
 * group. It must run in the order initView, initPlayer, initData, initNetWorkData, startPlay,
 * loginIM, because each step reads fields that the earlier ones set. Custom room messages are
 * routed by command ID to handlers that drive the danmu, the countdown, the order badge, a shared
 * marquee list and a lottery page in a WebView. The mIsLotteryBegin flag blocks leaving or buying
 * while a lottery is open, and one Handler sequences the delayed auto-hide work.
 */
package cn.com.fendevio.tcloud.fengtuan;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CrashUtil;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.browser.utils.ToastUtil;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.dialog.BaseAlertDialog;
import cn.com.fendevio.liveroom.IMLVBLiveRoomListener;
import cn.com.fendevio.liveroom.MLVBLiveRoom;
import cn.com.fendevio.liveroom.MLVBLiveRoomImpl;
import cn.com.fendevio.liveroom.SimpleMLVBLiveRoomListener;
import cn.com.fendevio.tcloud.audience.SimpleAnimatorListener;
import cn.com.fendevio.tcloud.audience.TCLiveBaseActivity;
import cn.com.fendevio.tcloud.common.utils.AudioManagerUtil;
import cn.com.fendevio.tcloud.common.utils.TCConstants;
import cn.com.fendevio.tcloud.fengtuan.info.FengtuanCountDownInfo;
import cn.com.fendevio.tcloud.fengtuan.info.FengtuanLotteryBeginInfo;
import cn.com.fendevio.tcloud.fengtuan.info.FengtuanLotteryEndInfo;
import cn.com.fendevio.tcloud.fengtuan.info.FengtuanLotteryInfo;
import cn.com.fendevio.tcloud.fengtuan.info.FengtuanLotteryLoadingInfo;
import cn.com.fendevio.tcloud.fengtuan.info.FengtuanMarqueList;
import cn.com.fendevio.tcloud.fengtuan.info.FengtuanOrderInfo;
import cn.com.fendevio.tcloud.fengtuan.info.FengtuanRoomInfo;
import cn.com.fendevio.tcloud.fengtuan.info.FengtuanUserItemInfo;
import cn.com.fendevio.tcloud.utils.UIHelper;
import cn.com.fendevio.tcloud.widget.danmu.TCDanmuMgr;

import com.aliyun.svideo.common.utils.JsonUtil;
import com.baidu.mapapi.NetworkUtil;
import com.google.gson.Gson;
import com.velrelin.android.basic.Mofang;
import com.tencent.mars.xlog.Log;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import master.flame.danmaku.controller.IDanmakuView;

/**
 * The screen lives in landscape and tracks the lottery state through mIsLotteryBegin. onDestroy
 * tears down, in turn, the WebView, danmu, room session, timer, pending handler messages, IM group
 * and marquee.
 */
public class FengTuanLandscapeActivity extends TCLiveBaseActivity implements View.OnClickListener {
    private final static String TAG = "FengTuanLandscapeActivity";
    private RelativeLayout mWebViewLayout;
    /**
     * This is true while the title and bottom bars sit at translationY 0. showOrHideControllerView
     * flips it: to true when a show animation starts, and to false only when a hide animation
     * ends.
     */
    private boolean mIsControllerShowing;
    private ImageView mCloseIcon;
    /**
     * While an animation runs, showOrHideControllerView ignores further calls, so taps during the
     * 500 ms slide are dropped.
     */
    private boolean isAnimatorPlaying;
    private boolean isDanmuClose;
    private boolean mShowMobileMsg;
    /**
     * Set by lottery-ready and lottery-loading messages, cleared by lottery end or the close icon.
     * While set, back press, the back icon and the buy button only show a tip.
     */
    private boolean mIsLotteryBegin = false;
    /**
     * 300 * 1000 ms is 300000 ms, or 5 minutes. That is how long the lottery close icon stays
     * hidden after a ready or loading message, unless a lottery-end message shows it sooner.
     */
    private static int CLOSE_ICON_HIDE_DURATION = 300 * 1000;
    private IDanmakuView mDanmuView;
    private RelativeLayout mRlyTitle;
    private RelativeLayout mRlyBottom;
    /**
     * Counts order entries that arrived since the badge last cleared. Each handleOrder call adds
     * to it, and the HIDE_ADD message resets it to 0.
     */
    private int mNewCount;
    private TextView mTvTransactionAdd;
    private FengtuanCountDownTimer mCountDownTimer;
    private HorizontalMarqueeView mMarqueeView;
    private ImageView mIvDanmu;
    private ImageView mIvBack;
    private TextView mTvCounter;
    private TextView mTvTitle;
    private TextView mTvTransaction;
    private TCDanmuMgr mDanmuMgr;
    private FengtuanRoomInfo mRoomInfo;
    /**
     * HIDE_ANIMATOR, HIDE_ADD and SHOW_CLOSE_ICON are the message codes for the handler below.
     * Each one is removed before it is re-posted, so at most one copy is pending except for
     * onResume's post.
     */
    private static final int HIDE_ANIMATOR = 0;
    private static final int HIDE_ADD = 1;
    private static final int SHOW_CLOSE_ICON = 2;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HIDE_ANIMATOR:
                    showOrHideControllerView(false);
                    break;
                case HIDE_ADD:
                    mNewCount = 0;
                    // msg.obj is the last FengtuanOrderInfo that handleOrder queued. Earlier ones
                    // were discarded by animatorDelay, so the label shows the newest total.
                    FengtuanOrderInfo obj = (FengtuanOrderInfo) msg.obj;
                    mTvTransaction.setText(obj.total + "台");
                    mTvTransactionAdd.setVisibility(View.GONE);
                    break;
                case SHOW_CLOSE_ICON:
                    mCloseIcon.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    private View mViewPlaceHolder;
    private MLVBLiveRoom mLiveRoom;
    private boolean mPlaying = false;
    private String mGroupId = "";
    private String mNickname = "";
    private String mAvatar = "";
    private String mMixedPlayURL = "";
    private ProgressBar mProgressBar;
    private TXCloudVideoView mTXCloudVideoView;
    private BaseAlertDialog mErrorAndQuitDialog;
    private BaseWebView mWebView;
    /**
     * The shared marquee list holds order records, lottery records and list items from live
     * messages. mMarqueeView.setData receives this same list object in initData, and every change
     * here is followed by updateMarqueText. Live messages insert at the front; the HTTP load
     * appends at the end.
     */
    private ArrayList<Object> mMarqueData = new ArrayList<>();

    private SimpleMLVBLiveRoomListener mSimpleMLVBLiveRoomListener = new SimpleMLVBLiveRoomListener() {


        @Override
        public void onDebugLog(String log) {
            //输出sdk内部的日志信息
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            //AV房间发生错误时回调
            Log.e(TAG, "视频流播放失败,errCode : " + errCode + " errMsg: " + errMsg);
            // -7 gets its own dialog text. Every other error code falls through to the generic
            // end-of-live text. Both paths go through showErrorAndQuitDialog, which stops play.
            if (errCode == -7) {
                showErrorAndQuitDialog("请确保不要多端登录");
                return;
            }
            showErrorAndQuitDialog("直播结束");
        }

        @Override
        public void onNetStatus(Bundle status) {
            //SDK内部各种状态参数Bundle信息
        }

        //该参数值为2004即代表首次缓冲完成，可以播放
        @Override
        public void onPlayEvent(int event, Bundle param) {
            String msg = param.getString("EVT_MSG");
            Log.i(TAG, "receive event: " + event + ", " + msg);
            if (event == 2004) {
                // Hiding the progress bar only on event 2004 leaves the loading indicator up for
                // every earlier event.
                if (mProgressBar.getVisibility() == View.VISIBLE) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        }


        @Override
        public void onRoomDestroy(String roomID) {
            //主播退出房间，AV房间被销毁了
            Log.e(TAG, "主播已经退出房间");
            showErrorAndQuitDialog("直播已结束");
        }

        @Override
        public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmdID, String message) {
            //接收到发往本房间的自定义消息
            int commandID = Integer.parseInt(cmdID);
            switch (commandID) {
                // 弹幕
                case 5:
                    // Danmu payloads are a JSON CustomMessage, and only its msg text reaches the
                    // danmu manager.
                    MLVBLiveRoomImpl.CustomMessage customMessage = new Gson().fromJson(message, MLVBLiveRoomImpl.CustomMessage.class);
                    handleDanmuMsg(customMessage.msg);
                    break;
                // 倒计时
                case 12:
                    FengtuanCountDownInfo countDownInfo = JsonUtil.fromJson(message, FengtuanCountDownInfo.class);
                    handleCountDown(countDownInfo);
                    break;
                // 下单
                case 10:
                    FengtuanOrderInfo orderInfo = JsonUtil.fromJson(message, FengtuanOrderInfo.class);
                    handleOrder(orderInfo);
                    break;
                // 抽奖准备
                case 7:
                    FengtuanLotteryBeginInfo beginInfo = JsonUtil.fromJson(message, FengtuanLotteryBeginInfo.class);
                    // Both lottery-ready and lottery-loading hand the raw JSON string to the
                    // WebView page rather than a parsed object.
                    handleLotteryBegin(message);
                    break;
                // 抽奖进行中
                case 8:
                    FengtuanLotteryLoadingInfo loadingInfo = JsonUtil.fromJson(message, FengtuanLotteryLoadingInfo.class);
                    handleLotteryLoading(message);
                    break;
                // 抽奖结束
                case 9:
                    // Lottery end parses its own payload inside handleLotteryEnd, because it needs
                    // the raw string for the page as well.
                    handleLotteryEnd(message);
                    break;
                // 中奖信息
                case 11:
                    FengtuanLotteryInfo lotteryInfo = JsonUtil.fromJson(message, FengtuanLotteryInfo.class);
                    handleLottery(lotteryInfo);
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags go full screen and keep the screen on while watching.
        // requestWindowFeature must come before setContentView, or Android throws.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fengtuan_landscape);

        // Each early return shows the quit dialog and skips every init step, so views and the room
        // stay null. The null checks in onStop, onRestart, onPause and the teardown methods depend
        // on that.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Resources resource = getResources();
            showErrorAndQuitDialog(resource.getString(R.string.hit_network_exception));
            return;
        }

        String roomInfoStr = getIntent().getStringExtra("roomInfo");
        if (roomInfoStr == null) {
            showErrorAndQuitDialog("房间信息不能为空");
            return;
        }
        // A missing extra and JSON that parses to null get separate dialog texts; both end the
        // screen.
        mRoomInfo = JsonUtils.fromJson(roomInfoStr, FengtuanRoomInfo.class);

        if (mRoomInfo == null) {
            showErrorAndQuitDialog("数据解析失败");
            return;
        }

        initView();

        initPlayer();

        initData();

        initNetWorkData();

        startPlay();

        loginIM();
    }

    private void loginIM() {
        // The room ID is stored in TCConstants.activityID only when it is non-empty, but the join
        // is attempted either way. onStart calls this again after a long stop to re-join the
        // group.
        final String roomId = mRoomInfo.activityGroupId;
        Log.i(TAG, roomId);
        if (!TextUtils.isEmpty(roomId)) {
            // Shared static state that other code can read as the current activity ID.
            TCConstants.activityID = roomId;
        }
        mLiveRoom.joinActivityGroup(roomId, new MLVBLiveRoomImpl.StandardCallback() {

            @Override
            public void onSuccess() {
                Log.i(TAG, "加入聊天室成功:" + roomId);
            }

            @Override
            public void onError(int code, String msg) {
                Log.i(TAG, "加入聊天室失败:" + code + " errInfo: " + msg);
            }
        });
    }

    private void quitGroup() {
        // Called from onDestroy, which can run after onCreate returned early. At that point
        // mRoomInfo or mLiveRoom may be null and there is no group to leave.
        if (mRoomInfo == null || mLiveRoom == null) {
            return;
        }
        String roomId = mRoomInfo.activityGroupId;
        mLiveRoom.exitIMGroup(roomId, new MLVBLiveRoomImpl.StandardCallback() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "退出聊天室成功:");
            }

            @Override
            public void onError(int code, String msg) {
                Log.i(TAG, "退出聊天室失败:" + code + " errInfo: " + msg);
            }
        });

    }

    private void initData() {
        // mGroupId is taken from roomID, not activityGroupId. The stream room and the IM chat
        // group are different IDs.
        mMixedPlayURL = mRoomInfo.mixedPlayURL;
        mGroupId = mRoomInfo.roomID;
        mMarqueeView.setData(mMarqueData);
        mMarqueeView.setBaseAnimDuration(12000);
        // currentCountdown is in seconds. -1, any other negative value and 0 set fixed labels. A
        // positive value starts a timer, for example 90 runs 90 * 1000 = 90000 ms with 1000 ms
        // ticks on mTvCounter.
        int expireTime = (int) mRoomInfo.currentCountdown;
        if (expireTime == -1) {
            mTvCounter.setText("未开始");
        } else if (expireTime == 0) {
            mTvCounter.setText("已结束");
        } else if (expireTime > 0) {
            mCountDownTimer = new FengtuanCountDownTimer(expireTime * 1000, 1000, mTvCounter);
            mCountDownTimer.start();
        } else {
            mTvCounter.setText("未开始");
        }
        mTvTransaction.setText(mRoomInfo.currentOrders + "台");
        FengtuanRoomInfo.BaseRoomInfo baseRoomInfo = mRoomInfo.roomInfo;
        String title = baseRoomInfo != null ? baseRoomInfo.title : "直播";
        mTvTitle.setText(title);
    }

    private void initView() {
        mIvDanmu = (ImageView) findViewById(R.id.iv_danmu);
        mIvDanmu.setOnClickListener(this);

        mIvBack = findViewById(com.aliyun.demo.R.id.iv_back);
        // The controller bars start visible, which matches the true flag. onResume schedules the
        // first auto-hide 3 seconds later.
        mIsControllerShowing = true;
        mIvBack.setOnClickListener(this);

        mTvTitle = findViewById(com.aliyun.demo.R.id.tv_title);
        mViewPlaceHolder = findViewById(R.id.view_place_holder);
        // A full-screen placeholder above the video takes taps to toggle the controller bars.
        mViewPlaceHolder.setOnClickListener(this);
        mTvCounter = findViewById(R.id.tv_counter);
        mTvTransaction = findViewById(R.id.tv_transaction);
        mTvTransactionAdd = findViewById(R.id.tv_tv_transaction_add);
        mRlyTitle = findViewById(R.id.rly_title);
        mRlyBottom = findViewById(R.id.rly_bottom);
        mDanmuView = (IDanmakuView) findViewById(R.id.anchor_danmaku_view);
        mDanmuView.setVisibility(View.VISIBLE);
        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(mDanmuView);
        mMarqueeView = findViewById(R.id.horizontal_marqueeview);

        /*loadingView*/
        mProgressBar = (ProgressBar) findViewById(com.aliyun.demo.R.id.progress_bar);

        findViewById(R.id.rly_buy).setOnClickListener(this);
        mWebView = findViewById(R.id.lottery_webview);
        mWebViewLayout = findViewById(R.id.lottery_layout);
        mCloseIcon = findViewById(R.id.close_icon);

        // Colour 0 and alpha 0 make the lottery WebView transparent, so the video shows through
        // around the page content.
        mWebView.setBackgroundColor(0);
        mWebView.getBackground().setAlpha(0);
        webViewSetting();
        mCloseIcon.setOnClickListener(this);
    }

    private void initPlayer() {
        // The room comes from sharedInstance, so every screen using it shares one object.
        // startPlay installs this screen's listener, and stopPlay clears it.
        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        mTXCloudVideoView = (TXCloudVideoView) findViewById(R.id.video_view);
        mTXCloudVideoView.showLog(false);
    }

    private void startPlay() {
        // mPlaying is set before enterRoom, so an error callback reaching stopPlay through the
        // quit dialog still sends the leave message and exits.
        mPlaying = true;
        mLiveRoom.setSelfProfile(mNickname, mAvatar);
        mLiveRoom.setListener(mSimpleMLVBLiveRoomListener);
        mLiveRoom.enterRoom(mGroupId, mMixedPlayURL, mTXCloudVideoView, new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "加入房间成功: " + mGroupId);
                // 2: 观众进入房间
                mLiveRoom.sendRoomCustomMsg(String.valueOf(2), "", null);
            }

            @Override
            public void onError(int errCode, String errInfo) {
                String msg = "加入房间失败 roomId: " + mGroupId + " Error: " + errCode + "  errorInfo:" + errInfo;
                Log.e(TAG, msg);
                // In production builds the detailed error is replaced by a short text. Codes 10010
                // and 6014 override both versions.
                msg = EnvUtil.isPrd() ? "加入房间失败" : msg;
                if (errCode == 10010) {
                    msg = "房间已解散";
                } else if (errCode == 6014) {
                    // 6014 also clears Env.isIMlogin so other code sees the IM session as gone,
                    // then returns after its own dialog.
                    Env.isIMlogin = false;
                    showErrorAndQuitDialog("IM被强制下线");
                    return;
                }
                showErrorAndQuitDialog(msg);
            }
        });
    }

    /**
     * The client only logs page events and defers to the default URL handling. The lottery page
     * loads once here, and the lottery handlers later call its JavaScript functions.
     */
    private void webViewSetting() {
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("webtrace ", "onPageFinished");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i("webtrace ", "onPageStarted");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.i("webtrace", "shouldOverrideUrlLoading");
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
        String url = Urls.FENGTUAN_LOTTERY;
        Log.i("webtrace_url", "htmlUrl = " + url);
        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_danmu) {
            switchDanmu();
            handler.removeMessages(HIDE_ANIMATOR);
            // Touching the danmu toggle restarts the 3 second auto-hide, so the bars stay up
            // briefly after each tap.
            handler.sendEmptyMessageDelayed(HIDE_ANIMATOR, 3000);
        } else if (id == R.id.view_place_holder) {
            showOrHideControllerView(!mIsControllerShowing);
        } else if (id == com.aliyun.demo.R.id.iv_back) {
            // During a lottery the back icon does not finish. It restarts the auto-hide timer and
            // shows the tip instead.
            if (!mIsLotteryBegin) {
                finish();
            } else {
                handler.removeMessages(HIDE_ANIMATOR);
                handler.sendEmptyMessageDelayed(HIDE_ANIMATOR, 3000);
                ToastUtil.showShortToast(this, getString(R.string.fengtuan_tip));
            }
        } else if (id == R.id.rly_buy) {
            if (!mIsLotteryBegin) {
                // Fires a Mofang event with ID 12827 before opening the order page in a separate
                // WebView activity.
                Mofang.onExtEvent(this, 12827,
                        "event", "", 0, null, null, null);
                UIHelper.startPullScreenWebViewActivityHideShare(this, mRoomInfo.orderUrl);
            } else {
                ToastUtil.showShortToast(this, getString(R.string.fengtuan_tip));
            }
        } else if (id == R.id.close_icon) {
            // Closing the lottery layout also clears mIsLotteryBegin, which unlocks back and buy
            // even if no lottery-end message arrived.
            mWebViewLayout.setVisibility(View.GONE);
            mIsLotteryBegin = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back follows the same lottery lock as the back icon.
        if (!mIsLotteryBegin) {
            super.onBackPressed();
        } else {
            ToastUtil.showShortToast(this, getString(R.string.fengtuan_tip));
        }
    }

    private void showErrorAndQuitDialog(final String errorMsg) {
        // Only one dialog exists per screen. Later errors just replace its text, so stopPlay runs
        // only on the first call.
        if (mErrorAndQuitDialog != null) {
            //only allow show one dialog before destroyed
            mErrorAndQuitDialog.content(errorMsg);
            return;
        }
        stopPlay();
        // 弹框不可以手动消除
        mErrorAndQuitDialog = new BaseAlertDialog(this);
        // The dialog cannot be cancelled, so the positive button is the only way out. It returns
        // result code 100 with the message under activity_result, then finishes.
        mErrorAndQuitDialog.content(errorMsg)
                .cancelable(false)
                .positiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.putExtra("activity_result", errorMsg);
                        FengTuanLandscapeActivity.this.setResult(100, intent);
                        finish();
                    }
                }).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(TAG, "视频直播页面进入前台");
        long currTime = System.currentTimeMillis();
        // mStopTime is 0 until the first onStop, so the first start skips this. After a stop
        // longer than 3 * 60 * 1000 = 180000 ms the IM group is joined again.
        if (mStopTime != 0 && currTime - mStopTime > 3 * 60 * 1000) {
            loginIM();
        }
        AudioManagerUtil.stopBgm(this);
    }

    /**
     * The wall-clock time of the last onStop, which onStart reads to measure time in the
     * background.
     */
    long mStopTime;

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(TAG, "视频直播页面进入后台");
        if (mLiveRoom != null) {
            // The stream is paused in onStop and resumed only in onRestart, which pairs with it.
            mLiveRoom.pause();
        }
        mStopTime = System.currentTimeMillis();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mLiveRoom != null) {
            mLiveRoom.resume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onExtEvent(this, 12824, "page", null, 0, null, null, null);
        // Each resume queues another auto-hide 3 seconds later without removing a pending one.
        handler.sendEmptyMessageDelayed(HIDE_ANIMATOR, 3000);
        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }
        if (mMarqueeView != null) {
            mMarqueeView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
        if (mMarqueeView != null) {
            mMarqueeView.pause();
        }
    }

    private void stopPlay() {
        // The mPlaying guard makes this run its body at most once per enterRoom. Both the error
        // dialog and onDestroy call it.
        if (mPlaying && mLiveRoom != null) {
            // 3: 离开页面
            mLiveRoom.sendRoomCustomMsg(String.valueOf(3), "", null);

            mLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                @Override
                public void onSuccess() {
                    Log.i(TAG, "exit room success ");
                }

                @Override
                public void onError(int errCode, String errInfo) {
                    Log.e(TAG, "exit room error : " + errInfo);
                }
            });
            mPlaying = false;
            // Removing the listener stops late room callbacks, such as further errors, from
            // reaching this screen after exit.
            mLiveRoom.setListener(null);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before super.onDestroy, while its parent layout is still
        // attached.
        destroyWebView();
        super.onDestroy();
        clearDanmu();
        stopPlay();
        clearTimer();
        // Pending delayed messages are removed so none fires on views of a destroyed screen.
        handler.removeMessages(HIDE_ANIMATOR);
        handler.removeMessages(HIDE_ADD);
        handler.removeMessages(SHOW_CLOSE_ICON);
        quitGroup();
        if (mMarqueeView != null) {
            mMarqueeView.destroy();
        }
    }

    private void destroyWebView() {
        if (mWebView != null) {
            // The WebView loads empty HTML and clears history, then is detached from its parent
            // and destroyed. The field is nulled so a second call does nothing.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            //清除历史记录
            mWebView.clearHistory();
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            parent.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }

    private void clearDanmu() {
        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }
    }

    private void clearTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void switchDanmu() {
        // isDanmuClose starts false, so the first tap hides the danmu and swaps the icon. The next
        // tap reverses both.
        if (!isDanmuClose) {
            isDanmuClose = true;
            mIvDanmu.setImageResource(R.drawable.img_fengtuan_danmu_close);
            mDanmuMgr.hide();
        } else {
            isDanmuClose = false;
            mIvDanmu.setImageResource(R.drawable.img_fengtuan_danmu_open);
            mDanmuMgr.show();
        }
    }

    private void showOrHideControllerView(boolean isShow) {
        // Calls arriving mid-animation are dropped, not queued. A tap during a slide therefore has
        // no effect.
        if (isAnimatorPlaying) {
            return;
        }
        if (isShow) {
            handler.removeMessages(HIDE_ANIMATOR);
            // 80 dp in pixels is the slide distance. The title moves up by h and the bottom bar
            // down by h. Showing animates from plus or minus h back to 0 over 500 ms.
            int h = ScreenUtil.dipToPx(this, 80);
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(mRlyTitle, "translationY", -h, 0);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(mRlyBottom, "translationY", h, 0);
            AnimatorSet set = new AnimatorSet();
            set.play(anim1).with(anim2);
            set.setInterpolator(new LinearInterpolator());
            set.setDuration(500);
            set.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isAnimatorPlaying = true;
                    mIsControllerShowing = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimatorPlaying = false;
                    // After a show finishes, the bars hide again 3 seconds later unless something
                    // removes HIDE_ANIMATOR first.
                    handler.sendEmptyMessageDelayed(HIDE_ANIMATOR, 3000);
                }
            });
            set.start();
        } else {
            handler.removeMessages(HIDE_ANIMATOR);
            int h = ScreenUtil.dipToPx(this, 80);
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(mRlyTitle, "translationY", 0, -h);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(mRlyBottom, "translationY", 0, h);
            AnimatorSet set = new AnimatorSet();
            set.play(anim1).with(anim2);
            set.setInterpolator(new LinearInterpolator());
            set.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isAnimatorPlaying = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimatorPlaying = false;
                    // The flag is cleared only at the end of the hide, so a toggle tap during the
                    // slide is already blocked by isAnimatorPlaying.
                    mIsControllerShowing = false;
                }
            });
            set.setDuration(500);
            set.start();
        }
    }

    private void animatorDelay(Message msg) {
        // Removing any pending HIDE_ADD before posting debounces the badge. It clears only 3
        // seconds after the last order message, not the first.
        handler.removeMessages(HIDE_ADD);
        handler.sendMessageDelayed(msg, 3000);
    }

    private void handleLottery(FengtuanLotteryInfo info) {
        // Walking backwards while inserting at index 0 keeps the incoming order at the front. For
        // a list [A, B], B goes in first and then A before it, giving [A, B, ...older].
        for (int i = info.list.size() - 1; i >= 0; i--) {
            mMarqueData.add(0, info.list.get(i));
        }
        mMarqueeView.updateMarqueText();
    }

    private void handleLotteryBegin(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            mIsLotteryBegin = true;
            mWebViewLayout.setVisibility(View.VISIBLE);
            mCloseIcon.setVisibility(View.GONE);
            // JSONObject.quote turns the JSON text into an escaped JavaScript string literal, so
            // the page's prizeReady receives it as a single string argument.
            mWebView.loadUrl("javascript:prizeReady(" + JSONObject.quote(msg) + ")");
            handler.removeMessages(SHOW_CLOSE_ICON);
            // The close icon stays hidden for CLOSE_ICON_HIDE_DURATION, and each new ready or
            // loading message restarts that wait.
            handler.sendEmptyMessageDelayed(SHOW_CLOSE_ICON, CLOSE_ICON_HIDE_DURATION);
        }
    }

    private void handleLotteryLoading(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            mIsLotteryBegin = true;
            // Loading can arrive without a prior ready message, so the layout is shown here too
            // and the lock is set.
            if (mWebViewLayout.getVisibility() != View.VISIBLE) {
                mWebViewLayout.setVisibility(View.VISIBLE);
            }
            mCloseIcon.setVisibility(View.GONE);
            mWebView.loadUrl("javascript:prizeBegin(" + JSONObject.quote(msg) + ")");
            handler.removeMessages(SHOW_CLOSE_ICON);
            handler.sendEmptyMessageDelayed(SHOW_CLOSE_ICON, CLOSE_ICON_HIDE_DURATION);
        }
    }

    private void handleLotteryEnd(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // The end clears the lock and shows the close icon at once, so the user can dismiss
            // the result page.
            mIsLotteryBegin = false;
            mCloseIcon.setVisibility(View.VISIBLE);
            mWebViewLayout.setVisibility(View.VISIBLE);
            mWebView.loadUrl("javascript:prizeEnd(" + JSONObject.quote(msg) + ")");
            FengtuanLotteryEndInfo endInfo = JsonUtil.fromJson(msg, FengtuanLotteryEndInfo.class);
            // Winners go into the marquee only when the prize has a non-empty name and the winner
            // list is present. Each winner becomes a LotteryInfo with that prize name, inserted in
            // order at the front.
            if (endInfo != null && endInfo.prize != null && !TextUtils.isEmpty(endInfo.prize.name)) {
                if (endInfo.list != null) {
                    for (int i = endInfo.list.size() - 1; i >= 0; i--) {
                        FengtuanUserItemInfo user = endInfo.list.get(i);
                        FengtuanLotteryInfo.LotteryInfo lottery = new FengtuanLotteryInfo.LotteryInfo();
                        lottery.name = user.name;
                        lottery.prize = endInfo.prize.name;
                        mMarqueData.add(0, lottery);
                    }
                    mMarqueeView.updateMarqueText();
                }
            }
            // The icon is already visible, so the pending 5 minute show is no longer needed.
            handler.removeMessages(SHOW_CLOSE_ICON);
        }
    }

    private void handleCountDown(FengtuanCountDownInfo info) {
        // The old timer is cancelled first so it cannot keep writing to mTvCounter alongside the
        // new one.
        clearTimer();
        // expire is in seconds. A null countdown or a negative expire shows the same label as
        // initData's -1, and 0 shows the ended label. For example, 30 starts a 30000 ms timer.
        if (info.countdown != null && info.countdown.expire >= 0) {
            if (info.countdown.expire == 0) {
                mTvCounter.setText("已结束");
                return;
            }
            mCountDownTimer = new FengtuanCountDownTimer(info.countdown.expire * 1000, 1000, mTvCounter);
            mCountDownTimer.start();
        } else {
            mTvCounter.setText("未开始");
        }
    }

    private void handleOrder(FengtuanOrderInfo orderInfo) {
        Message message = Message.obtain();
        message.what = HIDE_ADD;
        message.obj = orderInfo;
        animatorDelay(message);
        // The badge shows the running sum of entries since it last cleared. Orders of 2 and then 3
        // entries within 3 seconds display +2 and then +5. The last message then sets the total
        // label and hides the badge.
        mTvTransactionAdd.setVisibility(View.VISIBLE);
        mNewCount += orderInfo.list.size();
        mTvTransactionAdd.setText("+" + mNewCount);

        for (int i = orderInfo.list.size() - 1; i >= 0; i--) {
            mMarqueData.add(0, orderInfo.list.get(i));
        }
        mMarqueeView.updateMarqueText();
    }

    public void handleDanmuMsg(String msg) {
        if (mDanmuMgr != null) {
            // Null after clearDanmu, so messages arriving during teardown are dropped.
            mDanmuMgr.addDanmu(msg, false, true);
        }
    }

    @Override
    public void onWifiToMobile() {
        super.onWifiToMobile();
        // The mobile-network toast shows at most once for each instance of this screen.
        if (!mShowMobileMsg) {
            ToastUtil.showLongToast(this, "正在非 WiFI 环境下使用");
            mShowMobileMsg = true;
        }
    }

    private void initNetWorkData() {
        Map<String, String> extraTags = new HashMap<>();
        Account loginAccount = AccountUtils.getLoginAccount(this);
        String sessionId = loginAccount.getSessionId();
        // The session ID is sent as a cookie only when non-empty, and the request goes out without
        // it otherwise.
        if (!TextUtils.isEmpty(loginAccount.getSessionId())) {
            extraTags.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }
        // The marquee history is fetched by activityId, which is a different field from roomID and
        // activityGroupId.
        String url = String.format(Locale.CANADA, "%s?activityId=%s", Urls.FENGTUAN_MARQUE_DATA, mRoomInfo.activityId);
        HttpManager pcManager = HttpManager.getInstance();
        pcManager.asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse reponse) {
                // Nothing is prepared off the main thread, and parsing happens in onResponse.
                return null;
            }

            @Override
            public void onResponse(Object reponse, HttpManager.PCResponse request) {
                FengtuanMarqueList marqueData = JsonUtils.fromJson(request.getResponse(), FengtuanMarqueList.class);
                // Only code 0 is a success. A null parse is silently ignored, and other codes are
                // logged with their message.
                if (marqueData != null && marqueData.code == 0) {
                    for (FengtuanMarqueList.FengtuanOrderRecordItem info : marqueData.data.list
                    ) {
                        // Records of type "order" become OrderInfo and "prize" becomes
                        // LotteryInfo. Any other type is skipped. These are appended after any
                        // live entries already at the front.
                        if ("order".equals(info.type)) {
                            FengtuanOrderInfo.OrderInfo order = new FengtuanOrderInfo.OrderInfo();
                            order.name = info.userName;
                            order.car = info.info;
                            mMarqueData.add(order);
                        } else if ("prize".equals(info.type)) {
                            FengtuanLotteryInfo.LotteryInfo lottery = new FengtuanLotteryInfo.LotteryInfo();
                            lottery.name = info.userName;
                            lottery.prize = info.info;
                            mMarqueData.add(lottery);
                        }
                    }
                    mMarqueeView.updateMarqueText();
                } else if (marqueData != null) {
                    Log.e(TAG, "error code : " + marqueData.code + " msg: " + marqueData.msg);
                }
            }

            @Override
            public void onFailure(int actionId, Exception exception) {
                // Network failures are only logged, and the marquee keeps whatever live messages
                // have added.
                Log.e(TAG, CrashUtil.getThreadStack(exception));
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, extraTags, null);
    }
}
