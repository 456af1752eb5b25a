/*
 * Shows one home-feed ad from InfoAd.parseInfoAd as a thumbnail bar with open and close buttons,
 * plus a content area that expands below it. The content depends on the ad's extend type: 1
 * inflates a web page, 2 a video player, 3 an image, and 4 has no content and jumps straight to
 * the ad link. init wires the bar, initInfoAd builds the content, and adClickListener toggles it.
 * For video, initInThread prepares the player on a worker thread, and Handler messages bring the
 * work back to play(int) and playVideo, while updateTime reposts itself every second to move the
 * seek bar. The host must forward onResume, onPause, onDestroy and onActivityResult; onResume
 * registers the local receiver that passes a chosen city into the web ad's JavaScript.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.AdJumpUtils;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.InfoAd;
import cn.com.fentara.android.browser.module.commonvideo.LocationFullsCreenVideoActivity;
import cn.com.fentara.android.browser.module.information.ui.CityChooseActivity;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.ui.scalablevideoview.ScalableVideoView;
import cn.com.fentara.android.common.webview.BaseWebView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Extends FrameLayout so the recommand_head_view layout is inflated straight into this view; all
 * three constructors end in the same init.
 */
public class RecommandHeadView extends FrameLayout {
    //首页 广告
    //广告内容区域
    private FrameLayout homeAdContent;
    /**
     * Root of the extend-type layout inflated in initInfoAd. It stays null for type 4 and unknown
     * types, and that null decides whether the open button and content close listener are set up.
     */
    private View imgView;
    //广告关闭按钮
    private ImageView homeAdClose;
    //广告小图 打开按钮
    private ImageView homeAdOpen;
    //广告图标
    private ImageView homeAd;

    // 广告控制信息
    private RelativeLayout rlHomeAdControl;
    //广告信息
    private InfoAd infoAd;
    //扩展广告区域
    private LinearLayout extendControl;
    //左侧扩展
    private RelativeLayout extendLeftControl;
    /**
     * Left slot of the extend strip, filled from the first ExtendData entry by initExtendAd.
     */
    private ImageView extendLeftIv;
    private TextView extendLeftTv;
    private View extendLine;
    //右侧扩展
    private RelativeLayout extendRightControl;
    /**
     * Right slot, filled only when at least two ExtendData entries exist.
     */
    private ImageView extendRightIv;
    private TextView extendRightTv;
    //网页广告
    private BaseWebView extendWebView;
    //网页 close
    private ImageView extendClose;
    //小图
    private ImageView extendImg;
    /**
     * Glide options for the bar thumbnail: the same default drawable serves as placeholder and
     * error image, and the fade-in animation is turned off.
     */
    private RequestOptions options;

    //播放视频
    private ScalableVideoView mScalableVideoView;
    /**
     * playSeekBar is measured in milliseconds, because its max is set to the duration in
     * onPrepared; downSeekBar takes the raw buffering percent.
     */
    private SeekBar playSeekBar, downSeekBar;
    private RelativeLayout bottomControl;
    private TextView playTime, totalTime;
    private TextView fullScreen;
    private ImageView playVideo, smallPlay;
    private ImageView playCover;
    private ProgressBar mProgressBar;
    /**
     * Overlay shown when the network state blocks playback; mobileContinue and retry both dismiss
     * it and set isPlayInMobile.
     */
    private RelativeLayout mMengceng;
    private TextView mobileContinue;
    private RelativeLayout retry;
    //是否已缓冲完成
    private boolean isGameOver = false;

    /**
     * Video length in milliseconds from getDuration once prepared; it is 0 before that, so buffer
     * points computed earlier come out as 0.
     */
    public int currentDuration = 0;
    /**
     * Resume position in ms. Message 48 updates it every second, completion resets it to 0,
     * hideAdContent resets it to 0 when it stops a playing video, and onActivityResult sets it
     * from the full-screen result.
     */
    private int currentSeekTo = 0;
    /**
     * Buffered position in ms, derived from the percent: a duration of 60000 at 25 percent gives
     * 60000 * 25 / 100 = 15000.
     */
    private int currentBufferPoint = 0;
    //播放数据
    private MediaPlayer mediaPlayer;
    /**
     * Set from extendUrl and thumbNailImage for type 2 only; both are handed to the full-screen
     * activity and videoUrl is reused by the error listener's re-prepare.
     */
    private String videoUrl;
    private String coverUrl;
    /**
     * True from playVideo until pause, completion or error. play(int) and pause() use it as a
     * guard, so repeated calls do nothing.
     */
    private boolean isPlaying = false;
    //视频是否 可以播放
    private boolean isPrepare = false;
    //移动网络 播放
    private boolean isPlayInMobile = false;
    //是否播放完
    private boolean isPlayOver = true;

    //底部控制UI是否显示
    private boolean isBottomControlShow = false;
    private boolean fromResult = false;

    //隐藏底部 延迟时间 3秒
    private static final int BOTTOM_SHOW_TIME = 3000;
    /**
     * Both are created in initPlayBefore, so they stay null for non-video ads; stopHandlerProgress
     * and cancelDelayTask check for that before removing them.
     */
    private Runnable runable, updateTime;
    /**
     * A no-arg Handler is bound to the looper of the thread that constructs the view, so worker
     * threads and JavaScript bridge calls use it to get back to that thread before touching views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                switch (msg.what) {
                    // 48: a position posted by updateTime. It is stored so a later pause resumes
                    // there, and it moves the seek bar thumb and time label.
                    case 48:
                        currentSeekTo = (int) msg.obj;
                        playSeekBar.setProgress(currentSeekTo);
                        setPlayTime(currentSeekTo, currentDuration);
                        break;
                    // 32: sent from onPrepared. It clears isPlayOver and seeks to currentSeekTo
                    // before starting, so a position carried back from full screen is kept.
                    case 32:
                        isPlayOver = false;
                        play(currentSeekTo);
                        break;
                    // 33: preparation failed in scaleVideoPlay or in the error listener's
                    // re-prepare. The big play button comes back so the user can try again.
                    case 33:
                        ToastUtils.showCenter(getContext(), "无效视频", 1000);
                        playVideo.setVisibility(View.VISIBLE);
                        break;
                    // The text comes from showMessage in the JavaScript bridge.
                    case 80:// 显示 Toast
                        String info = (String) msg.obj;
                        Toast toast = Toast.makeText(getContext(), info, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        break;
                    // 64: sent by closeAd from the page. The area collapses and extendUrl is
                    // reloaded so the page starts fresh next time it opens.
                    case 64:// 关闭 扩展广告
                        homeAdContent.setVisibility(View.GONE);
                        homeAdOpen.setVisibility(View.VISIBLE);
                        extendWebView.loadUrl(infoAd.getExtendUrl());
                        // 隐藏键盘
                        InputMethodManager imm = (InputMethodManager) getContext().getApplicationContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        // The token lookup casts the context to Activity, the same assumption
                        // initInfoAd makes.
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(
                                    ((Activity) getContext()).getWindow().getDecorView().getWindowToken(), 2);
                        }
                        break;
                }
            }
        }
    };

    //当前播放用户是否主动暂停
    private boolean userPause = false;

    /**
     * Each constructor only passes its arguments up and then runs init.
     */
    public RecommandHeadView(Context context) {
        super(context);
        init();
    }

    public RecommandHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecommandHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Unregisters before registering, so repeated resumes leave one registration; on the first
     * call the manager is still null and only registration happens. After that, the ad's
     * view-count URLs fire on every resume when an ad exists.
     */
    public void onResume() {
        if (mLocalBroadcastManager != null) {
            mLocalBroadcastManager.unregisterReceiver(updateReceiver);
        }
        registerLocalBroadcastReceiver(gifName, updateReceiver);
        //统计
        if (infoAd != null) {
            AdUtils.incCounterAsyn(infoAd.getVcUri());
            AdUtils.incCounterAsyn(infoAd.getVc3dUri());
            AdUtils.excuAdCount(infoAd.getVcArrUris());
        }
    }

    /**
     * Pauses the video; pause() does nothing unless a video is playing.
     */
    public void onPause() {
        pause();
    }

    /**
     * Unregisters only if onResume has run at least once, since the manager is created there.
     */
    public void onDestroy() {
        if (updateReceiver != null && mLocalBroadcastManager != null) {
            mLocalBroadcastManager.unregisterReceiver(updateReceiver);
        }
    }

    /**
     * Set by registerLocalBroadcastReceiver and kept for the later unregister calls.
     */
    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Filters on the single given action on the app-local broadcast bus and keeps the manager
     * instance for unregistering.
     */
    private void registerLocalBroadcastReceiver(String action, BroadcastReceiver receiver) {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(action);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        mLocalBroadcastManager.registerReceiver(receiver, myIntentFilter);
    }

    /**
     * Action that updateReceiver is registered for and checks again inside onReceive.
     */
    private String gifName = "cn.com.dalbelia.android.browser.gif";

    /**
     * The order matters: the layout must be inflated before any findViewById, and infoAd parsed
     * before choosing between initInfoAd and hideAd. When parseInfoAd returns null, the bar and
     * the content are both hidden.
     */
    private void init() {
        options = new RequestOptions()
                .placeholder(R.drawable.app_thumb_default_750x140)
                .error(R.drawable.app_thumb_default_750x140)
                .dontAnimate();
        inflate(getContext(), R.layout.recommand_head_view, this);
        infoAd = InfoAd.parseInfoAd();

        // control
        rlHomeAdControl = (RelativeLayout) findViewById(R.id.home_ad_control);
        homeAd = (ImageView) findViewById(R.id.home_ad_iamge);
        homeAdClose = (ImageView) findViewById(R.id.home_ad_close);
        homeAdOpen = (ImageView) findViewById(R.id.home_ad_open);
        homeAdContent = (FrameLayout) findViewById(R.id.home_ad_content);

        homeAd.setOnClickListener(adClickListener);
        homeAdClose.setOnClickListener(adClickListener);
        homeAdOpen.setOnClickListener(adClickListener);
        if (infoAd != null) {
            initInfoAd();
        } else {
            hideAd();
        }
    }

    /**
     * Hides the bar and the content together; used when there is no ad and when the user taps the
     * bar's close button.
     */
    private void hideAd() {
        rlHomeAdControl.setVisibility(View.GONE);
        homeAdContent.setVisibility(View.GONE);
    }

    //隐藏扩展广告
    public void hideAdContent() {
        // Acts only while the content is visible. A playing video is paused and rewound to 0, and
        // because isPlayOver stays false, the next open resumes through play() from position 0.
        // The focus block on the third ancestor runs even when the content was already hidden, so
        // the view must sit at least three levels deep.
        if (homeAdContent.getVisibility() == View.VISIBLE) {
            if (infoAd.getExtendType() == 2 && isPlaying) {
                pause();
                currentSeekTo = 0;
            }
            homeAdContent.setVisibility(View.GONE);
            homeAdOpen.setVisibility(View.VISIBLE);
            //重置用户暂停状态
            userPause = false;
        }
        ((ViewGroup) getParent().getParent().getParent()).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Returns without touching any view when the stored close time falls on today. The time is
     * read with a default of 0L when the preference is absent.
     */
    private void initInfoAd() {
        boolean isToday = TimeUtils.isToday(PreferencesUtils.getPreference(getContext(), "insurancecalc_bottom",
                "main__home_close_time", 0L));
        if (isToday) {//当天已关闭过广告 不再显示
            return;
        }
        // Collapses any open content so the rebuilt area starts closed with the open button
        // showing.
        if (homeAdContent.getVisibility() == View.VISIBLE) {
            homeAdContent.setVisibility(View.GONE);
            homeAdOpen.setVisibility(View.VISIBLE);
        }
        String thumb = infoAd.getImg();
        // The bar appears only when a thumbnail URL exists; otherwise it keeps its layout state.
        if (!TextUtils.isEmpty(thumb)) {
            rlHomeAdControl.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(thumb).apply(options).into(homeAd);
        }
        //扩展
        int extendType = infoAd.getExtendType();
        // The Activity context supplies the inflater here and later starts the full-screen and
        // city activities for result.
        Activity activity = (Activity) getContext();
        if (activity != null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Cleared first so the area holds only the layout built for this ad.
            homeAdContent.removeAllViews();
            //扩展广告 内容显示
            switch (extendType) {
                // Type 1 loads extendUrl in a WebView with JavaScript, DOM storage, database, file
                // access and app cache enabled.
                case 1:
                    imgView = inflater.inflate(R.layout.home_ad_web, null);
                    homeAdContent.addView(imgView);
                    extendWebView = (BaseWebView) imgView.findViewById(R.id.home_ad_web);
                    WebSettings webSettings = extendWebView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                    webSettings.setDatabaseEnabled(true);
                    webSettings.setDomStorageEnabled(true);
                    webSettings.setAllowFileAccess(true);
                    webSettings.setUseWideViewPort(true);
                    webSettings.setLoadWithOverviewMode(true);
                    webSettings.setAppCacheEnabled(true);

                    // Exposes the InJavaScriptLocalObj methods to the page under the name
                    // pcaction.
                    extendWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "pcaction");
                    extendWebView.loadUrl(infoAd.getExtendUrl());
                    // Returns true for every URL, so the WebView never navigates away from a link.
                    // Only a URL containing the choose-city scheme has an effect: it hides the
                    // keyboard and starts CityChooseActivity with request code 0.
                    extendWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            if (url.contains("pcautobrowser://choose-city/")) {
                                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(extendWebView.getWindowToken(), 0);
                                Intent intent = new Intent();
                                intent.setClass(getContext(), CityChooseActivity.class);
                                ((Activity) getContext()).startActivityForResult(intent, 0x00);
                            }
                            return true;
                        }
                    });
                    break;
                // Type 2 binds the video views, then sets the click listeners, the player
                // listeners and the extend strip. initPlayBefore needs mScalableVideoView bound
                // first, because it takes the MediaPlayer from it.
                case 2:
                    imgView = inflater.inflate(R.layout.home_ad_video, null);
                    homeAdContent.addView(imgView);
                    mScalableVideoView = (ScalableVideoView) imgView.findViewById(R.id.home_ad_video);
                    playVideo = (ImageView) imgView.findViewById(R.id.home_ad_video_play);
                    playCover = (ImageView) imgView.findViewById(R.id.home_ad_video_img);
                    mProgressBar = (ProgressBar) imgView.findViewById(R.id.home_ad_video_progressbar);
                    bottomControl = (RelativeLayout) imgView.findViewById(R.id.ll_bottom_control);
                    smallPlay = (ImageView) imgView.findViewById(R.id.home_ad_video_play_small);
                    fullScreen = (TextView) imgView.findViewById(R.id.home_ad_video_fullscreen);
                    playSeekBar = (SeekBar) imgView.findViewById(R.id.home_ad_video_playSeekBar);
                    downSeekBar = (SeekBar) imgView.findViewById(R.id.home_ad_video_downSeekBar);
                    playTime = (TextView) imgView.findViewById(R.id.home_ad_video_play_time);
                    totalTime = (TextView) imgView.findViewById(R.id.home_ad_video_tol_time);
                    mMengceng = (RelativeLayout) imgView.findViewById(R.id.home_ad_video_mengceng);
                    mobileContinue = (TextView) imgView.findViewById(R.id.tv_postage);
                    retry = (RelativeLayout) imgView.findViewById(R.id.tv_restart_try);
                    videoUrl = infoAd.getExtendUrl();
                    coverUrl = infoAd.getThumbNailImage();
                    // The rounded cover image is loaded only when a thumbnail URL is present.
                    if (!TextUtils.isEmpty(infoAd.getThumbNailImage())) {
                        RecommandUtil.loadImageRoundConner(coverUrl, playCover,
                                R.drawable.app_thumb_default_640_330_night);
                    }
                    initVideoListener();
                    initPlayBefore();
                    initExtendAd();
                    break;
                // Type 3 shows the extendUrl image; tapping it jumps to toUri only when that link
                // is non-empty.
                case 3:
                    imgView = inflater.inflate(R.layout.home_ad_img, null);
                    homeAdContent.addView(imgView);
                    extendImg = (ImageView) imgView.findViewById(R.id.home_ad_img);
                    RecommandUtil.loadImageRoundConner(infoAd.getExtendUrl(), extendImg,
                            R.drawable.app_thumb_default_640_330_night);
                    extendImg.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(infoAd.getToUri())) {
                                AdJumpUtils.adJump(infoAd.getToUri(), (Activity) getContext());
                            }
                        }
                    });
                    initExtendAd();
                    break;
                // Type 4 builds no content; adClickListener sends taps on the bar straight to
                // toUri.
                case 4://不需要关闭按钮
                    break;
                default:
                    break;
            }
            // Type 4, or any type with no inflated content, has no open button. Every other type
            // relies on its layout containing home_ad_web_close.
            if (extendType == 4 || imgView == null) {
                homeAdOpen.setVisibility(View.GONE);
            } else {
                homeAdOpen.setVisibility(View.VISIBLE);
                // The close button in the content collapses it through hideAdContent, the same
                // path as tapping the bar again.
                extendClose = (ImageView) imgView.findViewById(R.id.home_ad_web_close);
                extendClose.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideAdContent();
                    }
                });
            }

        }
    }

    /**
     * Full screen passes the URL, the cover and the current position in ms; the activity's result
     * must come back through onActivityResult to resume here.
     */
    private void initVideoListener() {
        fullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),
                        LocationFullsCreenVideoActivity.class);
                intent.putExtra("url", videoUrl);
                intent.putExtra("cover", coverUrl);
                intent.putExtra("position", mediaPlayer.getCurrentPosition());
                ((Activity) getContext()).startActivityForResult(intent, 0);
            }
        });
        // Toggles playback. A pause by the user sets userPause, which makes canPlay refuse
        // autoplay. While isPlayOver is true (before the first play or after completion), a fresh
        // prepare starts through initInThread; otherwise playback resumes at currentSeekTo.
        playVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying) {
                    pause();
                    userPause = true;
                } else {
                    userPause = false;
                    if (isPlayOver) {
                        initInThread();
                    } else {
                        play(currentSeekTo);
                    }
                }
            }
        });
        // Same toggle as the big play button, so both controls keep userPause and isPlayOver in
        // step.
        smallPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying) {
                    pause();
                    userPause = true;
                } else {
                    userPause = false;
                    if (isPlayOver) {
                        initInThread();
                    } else {
                        play(currentSeekTo);
                    }
                }
            }
        });
        // Consumes every touch so the player gets none; only the finger lifting toggles the bottom
        // bar.
        mScalableVideoView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        bottomControlShowHide();
                        break;
                    case MotionEvent.ACTION_DOWN:
                    default:
                        break;
                }
                return true;
            }
        });
        playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                try {
                    if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        mediaPlayer.pause();
                    }
                } catch (Exception e) {
                }
                playSeekBar.setProgress(progress);
                mediaPlayer.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                stopHandlerProgress();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            }
        });
        // Records consent in isPlayInMobile, so network state 2 is accepted from now on by both
        // the buffering listener and initInThread. It then hides the overlay and applies the same
        // play or pause toggle as the buttons.
        mobileContinue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isPlayInMobile = true;
                mMengceng.setVisibility(View.GONE);
                if (isPlaying) {
                    pause();
                } else {
                    if (isPlayOver) {
                        initInThread();
                    } else {
                        play(currentSeekTo);
                    }
                }
            }
        });
        // Same as mobileContinue: it sets consent, hides the overlay and retries through the
        // toggle.
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isPlayInMobile = true;
                mMengceng.setVisibility(View.GONE);
                if (isPlaying) {
                    pause();
                } else {
                    if (isPlayOver) {
                        initInThread();
                    } else {
                        play(currentSeekTo);
                    }
                }
            }
        });
    }

    /**
     * Takes the MediaPlayer owned by the ScalableVideoView, routes it to STREAM_SYSTEM and
     * installs the buffering, completion, error and seek listeners. It then builds both runnables,
     * shows the bottom bar for three seconds and reads the stream's maximum volume for initVolume.
     */
    private void initPlayBefore() {
        mediaPlayer = mScalableVideoView.getMediaplayer();
        // 设置音频流类型
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_SYSTEM);

        //设置视频预加载的监听
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                // In state 1, or in state 2 after consent, it records progress; for example, 40
                // percent of 90000 ms sets currentBufferPoint to 36000. In state 2 without consent
                // and before buffering reaches 100, it shows the overlay and pauses. Other states
                // change nothing.
                int netWorkState = NetworkUtils.getNetworkState(getContext());
                if (netWorkState == 1 || (isPlayInMobile && netWorkState == 2)) {
                    downSeekBar.setProgress(percent);
                    currentBufferPoint = currentDuration * percent / 100;
                    if (percent == 100) {
                        isGameOver = true;
                    }
                } else if (!isPlayInMobile && netWorkState == 2 && !isGameOver) {
                    mMengceng.setVisibility(View.VISIBLE);
                    pause();
                }
            }
        });
        // 视频播放完成监听
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Returns everything to the finished state, so the next play tap prepares again
                // through initInThread. Clearing isGameOver makes the buffering network check
                // apply again.
                playVideo.setVisibility(View.VISIBLE);
                playCover.setVisibility(View.VISIBLE);
                smallPlay.setImageResource(R.drawable.home_ad_video_play_small);
                isPlayOver = true;
                isGameOver = false;
                isPlaying = false;
                currentSeekTo = 0;
                stopHandlerProgress();
            }
        });
        //视频播放错误监听
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer playBackMediaPlayer, int i, int i1) {
                // Resets the player and prepares the same URL again on a new thread; a failure
                // there posts 33. Returning true marks the error as handled, so MediaPlayer does
                // not also call the completion listener.
                playBackMediaPlayer.reset();
                isPlaying = false;
                isGameOver = false;

                final MediaPlayer videoPlayer = playBackMediaPlayer;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            isPrepare = false;
                            videoPlayer.setDataSource(videoUrl);
                            videoPlayer.prepare();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Message msg = handler.obtainMessage();
                            msg.what = 33;
                            handler.sendMessage(msg);
                        }
                    }
                }).start();
                return true;
            }
        });

        // 视频drag完成监听
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer playBackMediaPlayer) {
                // Restarts the player and the once-a-second updates only when playback was
                // running; a seek while paused leaves the video paused at the new spot.
                if (isPlaying) {
                    try {
                        mediaPlayer.start();
                    } catch (Exception e) {
                    }
                    if (handler != null && playSeekBar != null && updateTime != null) {
                        handler.post(updateTime);
                    }
                }
            }
        });

        //底部操作UI 显示后3秒 自动隐藏
        runable = new Runnable() {
            @Override
            public void run() {
                // Hides the bar only if it is still showing when the three seconds run out.
                if (isBottomControlShow) {
                    bottomControl.setVisibility(View.GONE);
                    isBottomControlShow = false;
                }
            }
        };
        //更新播放进度
        updateTime = new Runnable() {
            @Override
            public void run() {
                // Posts the position as message 48, then reschedules itself one second later. The
                // loop runs until stopHandlerProgress removes it.
                int currentPosition = mediaPlayer.getCurrentPosition();
                Message msg = handler.obtainMessage();
                msg.what = 48;
                msg.obj = currentPosition;
                handler.sendMessage(msg);
                handler.postDelayed(updateTime, 1000);
            }
        };
        //默认显示底部UI 3秒后隐藏
        bottomControlShowHide();
        //以下是 声音 获取 相关
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Maximum index of STREAM_SYSTEM, used by initVolume to work out the step it adds.
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
    }

    /**
     * Tapping while shown hides the bar and cancels the pending hide. Tapping while hidden shows
     * it and schedules a hide after BOTTOM_SHOW_TIME.
     */
    private void bottomControlShowHide() {
        if (isBottomControlShow) {
            bottomControl.setVisibility(View.GONE);
            isBottomControlShow = false;
            cancelDelayTask();
        } else {
            bottomControl.setVisibility(View.VISIBLE);
            isBottomControlShow = true;
            bottomControlHide();
        }
    }

    /**
     * Gates playback on network state. State 1, or any state once consent is given, shows the
     * spinner and prepares on a new thread. State 2 without consent shows the overlay with its
     * continue button. State 0 shows the overlay with retry in place of continue. Any other state
     * does nothing.
     */
    private void initInThread() {
        int netWorkState = NetworkUtils.getNetworkState(getContext());
        if (netWorkState == 1 || isPlayInMobile) {
            playVideo.setVisibility(View.GONE);
            mMengceng.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scaleVideoPlay(videoUrl);
                }
            }).start();
        } else if (netWorkState == 2) {
            mMengceng.setVisibility(View.VISIBLE);
        } else if (netWorkState == 0) {
            mMengceng.setVisibility(View.VISIBLE);
            retry.setVisibility(View.VISIBLE);
            mobileContinue.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the worker thread from initInThread. onPrepared marks the player ready, sizes the
     * seek bar to the duration, fills the time labels and posts 32 to start playback. Any
     * exception while setting up posts 33 instead.
     */
    private void scaleVideoPlay(String videoPlayPath) {
        try {
            mScalableVideoView.setDataSource(videoPlayPath);
            mScalableVideoView.setLooping(false);
            isPrepare = false;
            mScalableVideoView.prepare(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepare = true;
                    // 获取视频时长
                    currentDuration = mediaPlayer.getDuration();
                    playSeekBar.setMax(currentDuration);
                    String format = TimeUtils.changeFormat(currentDuration);
                    totalTime.setText("/ " + format);
                    playTime.setText("/" + format);
                    setPlayTime(currentSeekTo, currentDuration);
                    Message msg = handler.obtainMessage();
                    msg.what = 32;
                    handler.sendMessage(msg);
                }
            });
        } catch (Exception e) {
            Message msg = handler.obtainMessage();
            msg.what = 33;
            handler.sendMessage(msg);
        }
    }

    /**
     * Writes only the elapsed position to playTime, formatted by TimeUtils.changeFormat.
     */
    private void setPlayTime(int currentSeekTo, int currentDuration) {
        String time = TimeUtils.changeFormat(currentSeekTo);
        playTime.setText(time);
    }

    /**
     * Public resume: does nothing while playing, otherwise hides the overlay and continues from
     * currentSeekTo. A player in the wrong state can throw IllegalStateException, which
     * onActivityResult catches.
     */
    public void play() {
        if (!isPlaying) {
            mMengceng.setVisibility(View.GONE);
            play(currentSeekTo);
        }
    }

    /**
     * Takes the position returned from full screen (0 when the extra is absent) and resumes for
     * type 2 ads; request and result codes are not checked. If the player throws
     * IllegalStateException, it prepares again, and onPrepared then seeks to the stored position.
     */
    public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        currentSeekTo = pData.getIntExtra("position", 0);
        if (infoAd != null && infoAd.getExtendType() == 2) {
            try {
                play();
            } catch (IllegalStateException ie) {
                initInThread();
            }
        }
    }

    /**
     * All four must hold: network state 1, content visible, no pause by the user, and the player
     * prepared.
     */
    public boolean canPlay() {
        return NetworkUtils.getNetworkState(getContext()) == 1 &&
                homeAdContent.getVisibility() == View.VISIBLE && !userPause && isPrepare;
    }

    /**
     * Seeks and starts only when not already playing. Clearing isPlayOver and applying the volume
     * happen on every call.
     */
    private void play(int currentSeekTo) {
        if (!isPlaying) {
            mediaPlayer.seekTo(currentSeekTo);
            playSeekBar.setProgress(currentSeekTo);
            playVideo();
        }
        isPlayOver = false;
        initVolume();
    }

    /**
     * 声音相关操作
     */
    private int mVolume = -1;
    /**
     * mVolume starts at -1, meaning not read yet. initVolume reads the stream volume once and
     * keeps it, so later calls reuse the same base.
     */
    private AudioManager mAudioManager;
    /**
     * 最大音量
     */
    private int mMaxVolume;

    /**
     * The target is the saved volume plus 15 percent of the maximum, truncated. For example, a
     * maximum of 7 and a saved 3 gives (int)(7 * 0.15) = 1, so 4 is set; a saved 0 stays 0.
     * Because the base is cached, repeated calls set the same value and do not keep raising it.
     * The video player's own volume is then set to 0 for both channels.
     */
    private void initVolume() {
        /**
         *  获取声音
         */
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
            if (mVolume < 0) {
                mVolume = 0;
            }
        }
        int advanceVolume = (int) (mMaxVolume * 0.15f);
        int curVolume = mVolume + advanceVolume;
        if (mVolume == 0) {
            curVolume = 0;
        }
        // 变更声音
        try {
            mAudioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, curVolume, 0);
            mScalableVideoView.setVolume(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless playing. Otherwise it pauses the view, restores the play icons and stops
     * the progress loop.
     */
    public void pause() {
        if (isPlaying) {
            mScalableVideoView.pause();
            smallPlay.setImageResource(R.drawable.home_ad_video_play_small);
            playVideo.setVisibility(View.VISIBLE);
            isPlaying = false;
            stopHandlerProgress();
        }
    }

    //播放
    private void playVideo() {
        // Hides the play button, cover and spinner before starting. The first progress update is
        // posted with no delay so the label refreshes at once.
        playVideo.setVisibility(View.GONE);
        playCover.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mScalableVideoView.start();
        isPlaying = true;
        handler.postDelayed(updateTime, 0);
        smallPlay.setImageResource(R.drawable.home_ad_video_pause_small);
    }

    //重置
    private void resetPlay() {
        mScalableVideoView.reset();
    }

    //取消更新进度条
    private void stopHandlerProgress() {
        // Removes any pending updateTime; the null checks cover non-video ads, where updateTime is
        // never created.
        try {
            if (handler != null && updateTime != null) {
                handler.removeCallbacks(updateTime);
            }
        } catch (Exception e) {
        }
    }

    //取消底部隐藏
    private void cancelDelayTask() {
        // Removes the pending auto-hide so a hide chosen by the user is not followed by a stale
        // one.
        if (handler != null && runable != null) {
            //handler 取消 延迟时间的 runable操作
            handler.removeCallbacks(runable);
        }
    }

    //3秒后底部后操作UI隐藏
    private void bottomControlHide() {
        // Schedules runable to hide the bar after BOTTOM_SHOW_TIME, 3000 ms.
        handler.postDelayed(runable, BOTTOM_SHOW_TIME);
    }

    // 广告小图的扩展
    private void initExtendAd() {
        // Used by the image and video layouts. An empty or null list hides the strip. Otherwise
        // the first entry fills the left slot, and the second, if present, fills the right slot
        // and shows the divider; entries past the second are not shown. Each slot jumps to its own
        // entry's uri.
        List<InfoAd.ExtendData> mExtendDatas = infoAd.getExtendDatas();
        extendControl = (LinearLayout) imgView.findViewById(R.id.home_ad_img_extend);
        if (mExtendDatas != null && mExtendDatas.size() > 0) {
            extendControl.setVisibility(View.VISIBLE);
            int length = mExtendDatas.size();
            final InfoAd.ExtendData extendData1 = mExtendDatas.get(0);
            extendLeftControl = (RelativeLayout) imgView.findViewById(R.id.home_ad_img_extend_1);
            extendLeftControl.setVisibility(View.VISIBLE);
            extendLeftIv = (ImageView) imgView.findViewById(R.id.home_ad_img_extend_1_iv);
            extendLeftTv = (TextView) imgView.findViewById(R.id.home_ad_img_extend_1_tv);
            extendLeftTv.setText(extendData1.getText());
            ImageLoader.load(extendData1.getIcon(), extendLeftIv, R.drawable.app_thumb_default_80_60,
                    R.drawable.app_thumb_default_80_60, null);
            if (length > 1) {
                final InfoAd.ExtendData extendData2 = mExtendDatas.get(1);
                extendLine = imgView.findViewById(R.id.home_ad_img_extend_line);
                extendLine.setVisibility(View.VISIBLE);
                extendRightControl = (RelativeLayout) imgView.findViewById(R.id.home_ad_img_extend_2);
                extendRightControl.setVisibility(View.VISIBLE);
                extendRightIv = (ImageView) imgView.findViewById(R.id.home_ad_img_extend_2_iv);
                extendRightTv = (TextView) imgView.findViewById(R.id.home_ad_img_extend_2_tv);
                extendRightTv.setText(extendData2.getText());
                ImageLoader.load(extendData2.getIcon(), extendRightIv, R.drawable.app_thumb_default_80_60,
                        R.drawable.app_thumb_default_80_60, null);
                extendRightControl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdJumpUtils.adJump(extendData2.getUri(), (Activity) getContext());
                    }
                });
            }

            extendLeftControl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdJumpUtils.adJump(extendData1.getUri(), (Activity) getContext());
                }
            });
        } else {
            extendControl.setVisibility(View.GONE);
        }
    }


    /**
     * 广告图片点击事件
     */
    private OnClickListener adClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Counted on every tap of the bar image, open button or close button, before the
            // switch.
            CountUtils.incCounterAsyn(3937);
            switch (id) {
                //广告小图
                case R.id.home_ad_iamge:
                // The thumbnail and the open button share one toggle. Opening fires the ad's
                // click-count URLs first, then handles the extend type.
                case R.id.home_ad_open:
                    if (homeAdContent.getVisibility() == View.VISIBLE) {
                        hideAdContent();
                    } else {
                        //检查广告统计
                        AdUtils.incCounterAsyn(infoAd.getCcUri());
                        AdUtils.incCounterAsyn(infoAd.getCc3dUri());
                        AdUtils.excuAdCount(infoAd.getCcArrUris());

                        int extendType = infoAd.getExtendType();
                        switch (extendType) {
                            // For the web ad, it also lets the third ancestor pass focus down so
                            // fields in the page can take the keyboard; hideAdContent blocks this
                            // again.
                            case 1:
                                homeAdOpen.setVisibility(View.GONE);
                                homeAdContent.setVisibility(View.VISIBLE);
                                ((ViewGroup) getParent().getParent().getParent()).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                                break;
                            // No content exists for type 4, so the tap goes straight to the ad
                            // link without expanding.
                            case 4:
                                String toUri = infoAd.getToUri();
                                AdJumpUtils.adJump(toUri, (Activity) getContext());
                                break;
                            // Types other than 1 and 4 expand the area. A video autoplays: on
                            // first open or after completion it prepares through initInThread, and
                            // otherwise it resumes only when canPlay allows it.
                            default:
                                homeAdOpen.setVisibility(View.GONE);
                                homeAdContent.setVisibility(View.VISIBLE);
                                //开启视频广告界面时 自动播放广告
                                if (extendType == 2) {
                                    if (isPlayOver) {
                                        initInThread();
                                    } else {
                                        if (canPlay()) {
                                            play();
                                        }
                                    }
                                }
                                break;
                        }
                    }
                    break;
                //隐藏广告
                case R.id.home_ad_close:
                    //记录关闭时间 当天不再显示
                    String name = "insurancecalc_bottom";
                    String key = "main__home_close_time";
                    // Stores the current time under the key initInfoAd checks, so later
                    // initialisations the same day return early and show nothing.
                    PreferencesUtils.setPreferences(getContext(), name, key, System.currentTimeMillis());
                    hideAd();
                    ((ViewGroup) getParent().getParent().getParent()).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 更新
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context pContext, Intent pIntent) {
            // Reacts only to the gifName action with a non-zero type extra. It passes cityId and
            // cityName into the page's getCity function as single-quoted string arguments, escaped
            // first by escapeJs.
            if (pIntent.getAction().equals(gifName)) {
                Bundle bundle = pIntent.getExtras();
                int flag = bundle.getInt("type", 0);
                if (flag != 0) {
                    String cityName = bundle.getString("cityName");
                    String cityId = bundle.getString("cityId");
                    extendWebView.loadUrl("javascript:getCity('" + escapeJs(cityId) + "','" + escapeJs(cityName) + "')");
                }
            }
        }
    };

    //转义 JavaScript 单引号字符串中的特殊字符
    private static String escapeJs(String value) {
        // Null passes through unchanged. Backslashes are doubled before quotes are escaped, so the
        // backslash added before a quote is not doubled again: a'b becomes a\'b, and a\b becomes
        // a\\b.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * 供javascript调用的方法类
     */
    final class InJavaScriptLocalObj {
        /**
         * WebView runs bridge methods on a background thread, so closeAd and showMessage only post
         * messages 64 and 80 to handler instead of touching views.
         */
        @JavascriptInterface
        public void closeAd() {
            Message msg = handler.obtainMessage();
            msg.what = 64;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void showMessage(String str) {
            Message msg = handler.obtainMessage();
            msg.what = 80;
            msg.obj = str;
            handler.sendMessage(msg);
        }

        /**
         * Returns the raw network state number to the page, the same value the video gating uses.
         */
        @JavascriptInterface
        public int getNetWorkState() {
            return NetworkUtils.getNetworkState(getContext());
        }

        @JavascriptInterface
        public void inInfocus() {
            try {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
