/*
 * Shows a header ad in a recommendation feed, built from InfoAd.parseInfoAd(). It has a banner
 * image with close and expand buttons, and an expandable panel whose content depends on the ad's
 * extend type: a web page, a video, an image, or a direct jump with no panel. init() inflates the
 * layout and calls initInfoAd() to build the panel, and adClickListener toggles the panel and
 * reports click counters. Video goes through initInThread(), scaleVideoPlay() on a worker thread
 * and the handler, which starts playback and moves the seek bar every second. The host drives the
 * lifecycle by calling onResume/onPause/onDestroy or by posting an Event while the view is
 * attached.
 */
package cn.com.fentara.android.browser.module.recommand;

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
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.ADBlockUtil;
import cn.com.fentara.android.browser.ad.AdJumpUtils;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.InfoAd;
import cn.com.fentara.android.browser.module.commonvideo.LocationFullsCreenVideoActivity;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.information.ui.CityChooseActivity;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.ui.scalablevideoview.ScalableVideoView;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.CommonWebViewClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecommendHeadView extends FrameLayout {

    private static final String TAG = "RecommendHeadView";
    /**
     * Delay in milliseconds before runnable hides the video's bottom control bar;
     * bottomControlHide posts it and cancelDelayTask removes it.
     */
    private static final int BOTTOM_SHOW_TIME = 3000;
    private InfoAd infoAd;
    private FrameLayout homeAdContent;
    private ImageView homeAdOpen;
    private RelativeLayout rlHomeAdControl;
    private ImageView homeAd;
    private ScalableVideoView mScalableVideoView;
    /**
     * Set only when the ad's extend type is 2. Both go to the full-screen activity, and videoUrl
     * is also reused when the player recovers from an error.
     */
    private String coverUrl, videoUrl;
    private RelativeLayout mMenCheng, retry;
    private ImageView playVideo;
    private ImageView playCover;
    private ProgressBar mProgressBar;
    private RequestOptions options;
    private RelativeLayout bottomControl;
    private ImageView smallPlay;
    private TextView fullScreen;
    private TextView mobileContinue;
    /**
     * runnable hides the bottom controls once; updateTime reposts itself every second to report
     * the play position until stopHandlerProgress removes it.
     */
    private Runnable runnable;
    private Runnable updateTime;
    private SeekBar playSeekBar;
    private SeekBar downSeekBar;
    private TextView playTime;
    private TextView totalTime;
    private BaseWebView extendWebView;
    /**
     * Root of the panel content inflated for the current extend type; initExtendAd and the panel
     * close button are looked up under it, so its layout must contain those ids.
     */
    private View imgView;
    private LocalBroadcastManager mLocalBroadcastManager;
    private OnCloseListener onCloseListener;

    /**
     * All three constructors finish in init(), so the ad is parsed and the views are bound however
     * the view is created.
     */
    public RecommendHeadView(Context context) {
        super(context);
        init();
    }

    public RecommendHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecommendHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returns the banner row (rlHomeAdControl), not the expandable homeAdContent frame.
     */
    public RelativeLayout getHomeAdContent() {
        return rlHomeAdControl;
    }

    /**
     * Runs on every resume. It re-registers the city broadcast receiver, and when an ad exists it
     * fires the impression counters again, so each resume counts one more view.
     */
    public void onResume() {
        registerLocalBroadcastReceiver("cn.com.dalbelia.android.browser.gif", updateReceiver);
        if (infoAd != null) {
            AdUtils.incCounterAsyn(infoAd.getVcUri());
            AdUtils.incCounterAsyn(infoAd.getVc3dUri());
            AdUtils.excuAdCount(infoAd.getVcArrUris());
        }
    }

    public void onPause() {
        pause();
    }

    /**
     * mLocalBroadcastManager is first set in onResume, so calling this before any resume does
     * nothing.
     */
    public void onDestroy() {
        if (updateReceiver != null && mLocalBroadcastManager != null)
            mLocalBroadcastManager.unregisterReceiver(updateReceiver);
    }

    private void registerLocalBroadcastReceiver(String action, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        // Unregistering first means repeated onResume calls leave a single registration of the
        // same receiver instead of several.
        mLocalBroadcastManager.unregisterReceiver(receiver);
        mLocalBroadcastManager.registerReceiver(receiver, filter);
    }

    private void init() {
        // Banner image options: 16px rounded corners, the same drawable as placeholder and error
        // image, and no fade animation.
        options = new RequestOptions().transform(new RoundedCorners(16)).placeholder(R.drawable.app_thumb_default_750x140).error(R.drawable.app_thumb_default_750x140).dontAnimate();
        View.inflate(getContext(), R.layout.recommand_head_view, this);
        // A null result means there is no ad, and both the banner and the panel are hidden.
        infoAd = InfoAd.parseInfoAd();
        rlHomeAdControl = (RelativeLayout) findViewById(R.id.home_ad_control);
        homeAd = (ImageView) findViewById(R.id.home_ad_iamge);
        ImageView adClose = (ImageView) findViewById(R.id.home_ad_close);
        homeAdOpen = (ImageView) findViewById(R.id.home_ad_open);
        homeAdContent = (FrameLayout) findViewById(R.id.home_ad_content);
        // One listener serves all three views and tells them apart by view id.
        homeAd.setOnClickListener(adClickListener);
        adClose.setOnClickListener(adClickListener);
        homeAdOpen.setOnClickListener(adClickListener);
        if (infoAd != null)
            initInfoAd();
        else
            hideAd();
    }

    private void hideAd() {
        rlHomeAdControl.setVisibility(GONE);
        homeAdContent.setVisibility(GONE);
    }

    /**
     * Collapses the panel only when it is visible. For video it pauses and resets currentSeekTo to
     * 0, so reopening starts from the beginning, and it clears userPause so canPlay allows
     * autoplay again. Focus blocking on the great-grandparent is applied either way; it undoes the
     * FOCUS_AFTER_DESCENDANTS set when a web panel opens, and it needs three ancestor levels to
     * exist.
     */
    public void hideAdContent() {
        if (homeAdContent.getVisibility() == View.VISIBLE) {
            if (infoAd.getExtendType() == 2 && isPlaying) {
                pause();
                currentSeekTo = 0;
            }
            homeAdContent.setVisibility(View.GONE);
            homeAdOpen.setVisibility(View.VISIBLE);
            userPause = false;
        }
        ((ViewGroup) getParent().getParent().getParent()).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * 初始化广告
     */
    private void initInfoAd() {

        // An ad whose key was blocked by the close button returns here, before any view is filled
        // or made visible.
        if (ADBlockUtil.INSTANCE.check(infoAd.getUniqueADkey())) {
            return;
        }
        // The panel always starts collapsed, with the expand arrow showing.
        if (homeAdContent.getVisibility() == View.VISIBLE) {
            homeAdContent.setVisibility(View.GONE);
            homeAdOpen.setVisibility(View.VISIBLE);
        }

        // Only the exact string "0" hides the ad label; any other value, null included, shows it.
        if ("0".equals(infoAd.getShowAdTag())) {
            findViewById(R.id.ad_tag).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ad_tag).setVisibility(View.VISIBLE);
        }

        String imgUrl = infoAd.getImg();
        // The banner row is shown only when there is an image URL. Glide failures are caught so
        // that a bad load does not stop the panel from being built.
        if (!TextUtils.isEmpty(imgUrl)) {
            rlHomeAdControl.setVisibility(View.VISIBLE);
            try {
                Glide.with(getContext()).load(imgUrl).apply(options).into(homeAd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int type = infoAd.getExtendType();
        // The view must be created with an Activity context; the cast, and later the
        // startActivityForResult calls, depend on it.
        Activity mActivity = (Activity) getContext();
        if (mActivity == null) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Clearing first keeps repeated builds from stacking several panels in the frame.
        homeAdContent.removeAllViews();
        if (type == 1) { //扩展类型为html
            imgView = inflater.inflate(R.layout.home_ad_web, null);
            homeAdContent.addView(imgView);
            extendWebView = (BaseWebView) imgView.findViewById(R.id.home_ad_web);
            // ACTION_DOWN claims the gesture from the parents and focuses the web view so the page
            // can take input. On MOVE the gesture stays in the web view when it is more horizontal
            // than vertical (dx 30, dy 10 keeps it) and goes back to the parent otherwise, so the
            // feed can still scroll vertically. Returning false lets the WebView handle every
            // event itself.
            extendWebView.setOnTouchListener(new OnTouchListener() {

                private float startx;
                private float starty;
                private float offsetx;
                private float offsety;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            startx = event.getX();
                            starty = event.getY();
                            extendWebView.setFocusable(true);
                            extendWebView.setFocusableInTouchMode(true);
                            extendWebView.requestFocus();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            offsetx = Math.abs(event.getX() - startx);
                            offsety = Math.abs(event.getY() - starty);
                            if (offsetx > offsety) {
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });

            // The ad page gets JavaScript, auto-opened windows, database and DOM storage, file
            // access and a wide viewport shown in overview mode.
            WebSettings setting = extendWebView.getSettings();
            setting.setJavaScriptEnabled(true);
            setting.setJavaScriptCanOpenWindowsAutomatically(true);
            setting.setDatabaseEnabled(true);
            setting.setDomStorageEnabled(true);
            setting.setAllowFileAccess(true);
            setting.setUseWideViewPort(true);
            setting.setLoadWithOverviewMode(true);
            // The page reaches InJavaScriptLocalObj under the name pcaction.
            extendWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "pcaction");
            String url = infoAd.getExtendUrl();
            // The analytics hook receives each URL just before the WebView loads it; every loadUrl
            // in this class is paired this way.
            JSHookAop.loadUrl(extendWebView, url);
            extendWebView.loadUrl(url);
            // Returning true for every URL keeps links from navigating inside the panel. Only the
            // choose-city scheme does anything: it hides the keyboard and opens CityChooseActivity
            // with request code 0.
            extendWebView.setWebViewClient(new CommonWebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.contains("pcautobrowser://choose-city/")) {
                        // 切换城市
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(extendWebView.getWindowToken(), 0);
                        Intent intent = new Intent();
                        intent.setClass(getContext(), CityChooseActivity.class);
                        ((Activity) getContext()).startActivityForResult(intent, 0);
                    }
                    return true;
                }
            });
        } else if (type == 2) { // 扩展类型为视频
            // Only binds views and listeners; playback starts later, when the panel is opened or a
            // play control is tapped. initPlayBefore must run after initVideoListener's views are
            // bound, because it creates runnable before showing the controls.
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
            mMenCheng = (RelativeLayout) imgView.findViewById(R.id.home_ad_video_mengceng);
            mobileContinue = (TextView) imgView.findViewById(R.id.tv_postage);
            retry = (RelativeLayout) imgView.findViewById(R.id.tv_restart_try);

            videoUrl = infoAd.getExtendUrl();
            coverUrl = infoAd.getThumbNailImage();
            // The cover is loaded only when the ad has a thumbnail URL; otherwise the layout's
            // default image stays.
            if (!TextUtils.isEmpty(infoAd.getThumbNailImage())) {
                RecommandUtil.loadImageRoundConner(coverUrl, playCover, R.drawable.app_thumb_default_320_240_night);
            }
            initVideoListener();//初始化视频监听
            initPlayBefore();// 视频播放前准备
            initExtendAd();

        } else if (type == 3) { //扩展类型为图片
            // Image panel: tapping the image jumps to the ad's toUri when it is not empty.
            imgView = inflater.inflate(R.layout.home_ad_img, null);
            homeAdContent.addView(imgView);
            ImageView img = (ImageView) imgView.findViewById(R.id.home_ad_img);
            RecommandUtil.loadImageRoundConner(infoAd.getExtendUrl(), img, R.drawable.app_thumb_default_320_240_night);
            img.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (!TextUtils.isEmpty(infoAd.getToUri())) {
                    AdJumpUtils.adJump(infoAd.getToUri(), (Activity) getContext());
                }
            });
            initExtendAd();
        }


        // Every panel type gets the expand arrow and a close button inside the panel. Type 4 has
        // no panel, and a banner tap jumps to the ad target instead.
        if (type != 4) {
            homeAdOpen.setVisibility(View.VISIBLE);
            ((ImageView) imgView.findViewById(R.id.home_ad_web_close)).setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                hideAdContent();
            });
        } else {
            homeAdOpen.setVisibility(View.GONE);
        }
    }

    /**
     * Set once buffering reaches 100%. After that the buffering listener stops pausing for network
     * state 2. Completion and error reset it.
     */
    private boolean isGameOver = false;
    /**
     * Video length in milliseconds, set when the player is prepared; it is also the seek bar's
     * max.
     */
    public int currentDuration = 0;

    private void initVideoListener() {
        // Hands the URL, cover and current position to the full-screen activity; onActivityResult
        // reads a "position" extra back.
        fullScreen.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            Intent intent = new Intent(getContext(), LocationFullsCreenVideoActivity.class);
            intent.putExtra("url", videoUrl);
            intent.putExtra("cover", coverUrl);
            intent.putExtra("position", mediaPlayer.getCurrentPosition());
            ((Activity) getContext()).startActivityForResult(intent, 0);
        });
        // While playing, a tap pauses and sets userPause so canPlay will not resume on its own.
        // Otherwise it clears userPause and either prepares again from scratch when isPlayOver is
        // true (never prepared, finished or invalid) or resumes at currentSeekTo.
        playVideo.setOnClickListener(view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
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
        });

        // Same toggle as the large play button, for the small button in the bottom bar.
        smallPlay.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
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
        });

        // Returning true consumes the whole gesture so ACTION_UP reaches this listener; each tap
        // toggles the bottom controls.
        mScalableVideoView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_UP:
                        bottomControlShowHide();
                        break;
                }
                return true;
            }
        });

        // Progress is in milliseconds, because scaleVideoPlay sets the max to the video duration.
        playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 当手指拖动进度按钮时，不需要更新
                stopHandlerProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                int i = seekBar.getProgress();
                try {
                    // The seek is done after this start/pause. onSeekComplete restarts playback
                    // and position updates only when isPlaying, so a paused video stays paused at
                    // the new spot, while a playing one resumes updates that were stopped when the
                    // drag began.
                    if (mediaPlayer != null && !mediaPlayer.isPlaying()) {//设置播放位置应在播放状态
                        mediaPlayer.start();
                        mediaPlayer.pause();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception happens when onStopTrackingTouch " + e.toString());
                }
                playSeekBar.setProgress(i);
                // Stored so that a later play(currentSeekTo) resumes from the dragged position.
                currentSeekTo = i;

                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(i);
                }
            }
        });
        // Sets isPlayInMobile, which makes initInThread and the buffering listener accept network
        // state 2 from now on; then it toggles playback without touching userPause.
        mobileContinue.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            isPlayInMobile = true;
            mMenCheng.setVisibility(View.GONE);
            if (isPlaying) {
                pause();
            } else {
                if (isPlayOver) {
                    initInThread();
                } else {
                    play(currentSeekTo);
                }
            }
        });

        // Retry behaves exactly like the continue button: it allows playback on other networks,
        // hides the overlay and toggles playback.
        retry.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            isPlayInMobile = true;
            mMenCheng.setVisibility(View.GONE);
            if (isPlaying) {
                pause();
            } else {
                if (isPlayOver) {
                    initInThread();
                } else {
                    play(currentSeekTo);
                }
            }
        });
    }

    private void initPlayBefore() {
        // The player belongs to ScalableVideoView; every listener below is attached to that same
        // instance.
        mediaPlayer = mScalableVideoView.getMediaplayer();
        // Uses the system stream, the same stream initVolume adjusts.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_SYSTEM);

        // Checks the network on each buffering update. In state 1, or in state 2 with
        // isPlayInMobile, the percentage goes to the secondary bar and 100 sets isGameOver. In
        // state 2 without permission and before full buffering, it shows the overlay and pauses;
        // for example, state 2 with isPlayInMobile false and isGameOver false pauses the video.
        // Any other state just skips the update.
        mediaPlayer.setOnBufferingUpdateListener((player, i) -> {
            int networkState = NetworkUtils.getNetworkState(getContext());
            if (networkState != 1 && !(isPlayInMobile && networkState == 2)) {
                if (!isPlayInMobile && networkState == 2) {
                    if (!isGameOver) {
                        mMenCheng.setVisibility(View.VISIBLE);
                        pause();
                    }
                }
                return;
            }
            downSeekBar.setProgress(i);
            if (i == 100) {
                isGameOver = true;
            }
        });

        // Puts the player back to its idle look. isPlayOver makes the next play tap prepare again
        // from position 0, and the position updates stop.
        mediaPlayer.setOnCompletionListener(mediaPlayer -> {
            playVideo.setVisibility(View.VISIBLE);
            playCover.setVisibility(View.VISIBLE);
            smallPlay.setImageResource(R.drawable.home_ad_video_play_small);
            isPlayOver = true;
            isGameOver = false;
            isPlaying = false;
            currentSeekTo = 0;
            stopHandlerProgress();
        });


        // Resets the player and prepares the same URL again on a new thread; if that fails,
        // message 33 shows the invalid-video state. Returning true marks the error as handled, so
        // MediaPlayer does not also call the completion listener.
        mediaPlayer.setOnErrorListener((mediaPlayer, i, i1) -> {
            mediaPlayer.reset();
            isPlaying = false;
            isGameOver = false;
            new Thread(() -> {
                try {
                    isPrepare = false;
                    mediaPlayer.setDataSource(videoUrl);
                    mediaPlayer.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(33);
                }
            }).start();
            return true;
        });

        // After a seek, playback and position updates resume only if the view counts as playing.
        mediaPlayer.setOnSeekCompleteListener(mediaPlayer1 -> {
            if (isPlaying) {
                try {
                    mediaPlayer.start();
                } catch (Exception e) {
                    Log.e(TAG, "Exception happens when onSeekComplete " + e.toString());
                }
                if (handler != null && playSeekBar != null && updateTime != null) {
                    handler.post(updateTime);
                }
            }
        });

        runnable = () -> {
            if (isBottomControlShow) {
                bottomControl.setVisibility(View.GONE);
                isBottomControlShow = false;
            }
        };
        // Sends the position to the handler as message 48, which updates the seek bar, the time
        // label and currentSeekTo, then runs itself again 1000 ms later.
        updateTime = new Runnable() {
            @Override
            public void run() {
                int playLength = mediaPlayer.getCurrentPosition();
                Message msg = handler.obtainMessage();
                msg.what = 48;
                msg.obj = playLength;
                handler.sendMessage(msg);
                handler.postDelayed(updateTime, 1000);
            }
        };

        // isBottomControlShow starts false, so this shows the bar once at setup and schedules it
        // to hide after BOTTOM_SHOW_TIME.
        bottomControlShowHide();
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Maximum for the system stream, used in initVolume's volume formula.
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
    }

    /**
     * Hiding removes any pending auto-hide; showing schedules a new one, so the bar disappears
     * 3000 ms after each show unless it is tapped away first.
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
     * Each click first increments a fixed counter. Close blocks the ad key so initInfoAd skips
     * this ad from then on, hides the views and notifies onCloseListener, which must be set by
     * then. A banner or arrow tap collapses an open panel; otherwise it reports click counters and
     * opens the panel by extend type.
     */
    private final View.OnClickListener adClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            int id = v.getId();
            CountUtils.incCounterAsyn(3937);
            if (id == R.id.home_ad_close) {
                ADBlockUtil.INSTANCE.blockAD(infoAd.getUniqueADkey());
                hideAd();
                ((ViewGroup) getParent().getParent().getParent()).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                onCloseListener.onAdViewClose();
            } else if (id == R.id.home_ad_iamge || id == R.id.home_ad_open) {
                if (homeAdContent.getVisibility() == View.VISIBLE) {
                    hideAdContent();
                } else {
                    AdUtils.incCounterAsyn(infoAd.getCcUri());
                    AdUtils.incCounterAsyn(infoAd.getCc3dUri());
                    AdUtils.excuAdCount(infoAd.getCcArrUris());
                    int type = infoAd.getExtendType();
                    // Web panels let focus reach descendants so the page can take keyboard input;
                    // hideAdContent blocks it again.
                    if (type == 1) {
                        homeAdOpen.setVisibility(View.GONE);
                        homeAdContent.setVisibility(View.VISIBLE);
                        ((ViewGroup) getParent().getParent().getParent()).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                    } else if (type == 2) {//视频
                        homeAdOpen.setVisibility(View.GONE);
                        homeAdContent.setVisibility(View.VISIBLE);
                        // A video that has finished or was never prepared is prepared from
                        // scratch. Otherwise it plays only when canPlay holds: network state 1,
                        // panel visible, not paused by the user, and prepared.
                        if (isPlayOver) {
                            initInThread();
                        } else {
                            if (canPlay()) {
                                play();
                            }
                        }
                    } else if (type == 4) {
                        AdJumpUtils.adJump(infoAd.getToUri(), (Activity) getContext());
                    } else {
                        homeAdOpen.setVisibility(View.GONE);
                        homeAdContent.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
    };

    /**
     * isPlaying is true from playVideo until pause, completion or error. isPrepare is set by
     * onPrepared. currentSeekTo is the position in milliseconds that play resumes from. Nothing in
     * this class clears isPlayInMobile once it is set.
     */
    private boolean isPlaying = false;
    private boolean isPrepare = false;
    private boolean userPause = false;
    private int currentSeekTo = 0;
    private boolean isPlayInMobile = false;
    private AudioManager mAudioManager;

    /**
     * Created on the thread that builds the view. Worker threads, the JavaScript bridge and
     * updateTime send numbered messages here so that view changes happen on that thread.
     */
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                // 80: toast text sent by the page through showMessage.
                case 80:
                    String msgs = (String) msg.obj;
                    Toast toast = Toast.makeText(getContext(), msgs, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    break;
                // 32: sent by onPrepared; starts playback at the stored position.
                case 32:
                    // 开始播放
                    isPlayOver = false;
                    play(currentSeekTo);
                    break;
                // 33: preparation failed. It shows the play button, hides the spinner and sets
                // isPlayOver so the next tap prepares again.
                case 33: // 视频无效
                    ToastUtils.showCenter(getContext(), "无效视频", 1000);
                    playVideo.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    isPlayOver = true;
                    break;
                // 64: sent by the page's closeAd. It collapses the panel, reloads the ad page so
                // it returns to its first state, and hides the keyboard.
                case 64:
                    // 收起扩展广告
                    homeAdContent.setVisibility(GONE);
                    homeAdOpen.setVisibility(VISIBLE);
                    String extendUrl = infoAd.getExtendUrl();
                    JSHookAop.loadUrl(extendWebView, extendUrl);
                    extendWebView.loadUrl(extendUrl);
                    InputMethodManager im = (InputMethodManager) getContext().getApplicationContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (im != null) {
                        im.hideSoftInputFromWindow(((Activity) getContext()).getWindow().getDecorView()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    break;
                // 48: position tick from updateTime; it also stores the position so pause/resume
                // continues from it.
                case 48:
                    currentSeekTo = (int) msg.obj;
                    playSeekBar.setProgress(currentSeekTo);
                    setPlayTime(currentSeekTo);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 视频是否播放结束
     */
    private boolean isPlayOver = true;

    private boolean isBottomControlShow = false;

    private MediaPlayer mediaPlayer;

    private int mMaxVolume;// 音量最大值

    /**
     * -1 means not read yet; initVolume captures the stream volume only once.
     */
    private int mVolume = -1;// 当前音量

    /**
     * Events are received only while the view is attached to a window; anything posted while it is
     * detached is missed.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Codes: 1 resume, 2 pause, 3 destroy. 4 calls onActivityResult with an empty Intent, so the
     * position becomes 0 and a video ad plays from the beginning.
     */
    @Subscribe
    public void onEvent(Event event) {
        switch (event.i) {
            case 2:
                onPause();
                break;
            case 3:
                onDestroy();
                break;
            case 1:
                onResume();
                break;
            case 4:
                onActivityResult(0, 0, new Intent());
                break;
        }
    }

    /**
     * Network state 1, or isPlayInMobile, shows the spinner and prepares on a new thread. State 2
     * shows the overlay with the layout's buttons. State 0 shows the overlay with only the retry
     * button. Any other state changes nothing.
     */
    private void initInThread() {
        int networkState = NetworkUtils.getNetworkState(getContext());
        if (networkState == 1 || isPlayInMobile) {
            // 此处进行播放
            playVideo.setVisibility(View.GONE);
            mMenCheng.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            new Thread(() -> scaleVideoPlay(videoUrl)).start();
        } else if (networkState == 2) {
            // 其他网络形式
            mMenCheng.setVisibility(View.VISIBLE);
        } else if (networkState == 0) {
            mMenCheng.setVisibility(View.VISIBLE);
            retry.setVisibility(VISIBLE);//重试按钮
            mobileContinue.setVisibility(GONE);//移动网络继续播放按钮
        }
    }

    /**
     * Runs on the worker thread started by initInThread. Preparation reports through the callback,
     * and any exception from setting the source becomes message 33.
     */
    private void scaleVideoPlay(final String url) {
        try {
            mScalableVideoView.setDataSource(url);
            mScalableVideoView.setLooping(false);
            // Cleared before preparing so canPlay refuses to start until onPrepared sets it again.
            isPrepare = false;
            mScalableVideoView.prepare(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer player) {
                    isPrepare = true;
                    currentDuration = mediaPlayer.getDuration();
                    // Setting the max to the duration makes seek bar progress, currentSeekTo and
                    // message 48 all use milliseconds.
                    playSeekBar.setMax(currentDuration);
                    String stringTime = TimeUtils.changeFormat(currentDuration);
                    totalTime.setText("/ " + stringTime);
                    playTime.setText("/" + stringTime);
                    //刚初始化的时候播放位置是0
                    setPlayTime(currentSeekTo);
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
     * Formats a millisecond position with TimeUtils and replaces the played-time text.
     */
    private void setPlayTime(int currentSeekTo) {
        String played = TimeUtils.changeFormat(currentSeekTo);
        playTime.setText(played);
    }

    /**
     * Does nothing if already playing; otherwise hides the network overlay and resumes at
     * currentSeekTo.
     */
    public void play() {
        if (!isPlaying) {
            mMenCheng.setVisibility(GONE);
            play(currentSeekTo);
        }
    }

    /**
     * Reads the position returned under "position" (0 if absent), whatever the request and result
     * codes. data must not be null. If play throws IllegalStateException, the player is prepared
     * again through initInThread.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 接收全屏播放返回的当前播放的毫秒值currentSeekTo
        currentSeekTo = data.getIntExtra("position", 0);
        if (infoAd != null && infoAd.getExtendType() == 2) {
            try {
                play();
            } catch (IllegalStateException e) {
                initInThread();
            }
        }
    }

    /**
     * All four must hold: network state 1, panel visible, no user pause, and a prepared player.
     */
    public boolean canPlay() {
        return NetworkUtils.getNetworkState(getContext()) == 1
                && homeAdContent.getVisibility() == View.VISIBLE && !userPause && isPrepare;
    }

    /**
     * Seeks and starts only when not already playing. Clearing isPlayOver and applying the volume
     * happen either way.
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

    //视频播放，将播放器音量设为0
    private void initVolume() {
        // The first call stores the stream volume, with negative values clamped to 0, and later
        // calls reuse it.
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
            if (mVolume <= 0) {
                mVolume = 0;
            }
        }
        try {
            // 变更声音
            int volume = mVolume == 0 ? 0 : (int) (mMaxVolume * 0.15f) + mVolume;
            mAudioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, volume, 0);
            mScalableVideoView.setVolume(0, 0);//将播放音量设为0
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only acts while playing. It shows the play buttons and stops position updates, but leaves
     * currentSeekTo unchanged for resuming.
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

    /**
     * Hides the cover, play button and spinner, starts the video, and starts position updates at
     * once, with no delay.
     */
    private void playVideo() {
        playVideo.setVisibility(View.GONE);
        playCover.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mScalableVideoView.start();
        isPlaying = true;
        handler.postDelayed(updateTime, 0);
        smallPlay.setImageResource(R.drawable.home_ad_video_pause_small);
    }

    private void resetPlay() {
        mScalableVideoView.reset();
    }

    /**
     * 停止handler更新
     */
    private void stopHandlerProgress() {
        // Removes every pending updateTime post, and any exception while doing so is swallowed.
        try {
            if (handler != null && updateTime != null) {
                handler.removeCallbacks(updateTime);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 关闭底部控制显示
     */
    private void cancelDelayTask() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * 隐藏底部
     */
    private void bottomControlHide() {
        // Posts runnable once; cancelDelayTask removes it if the user hides the bar first.
        handler.postDelayed(runnable, BOTTOM_SHOW_TIME);
    }

    /**
     * Fills at most two shortcut rows from the ad's extend data. The first row shows when the list
     * is not empty; the second row and its divider show when there are two or more, and extra
     * entries are ignored. Each row's tap jumps to its own URI. A null or empty list hides the
     * container. Used by the video and image panels.
     */
    private void initExtendAd() {
        List<InfoAd.ExtendData> extendDatas = infoAd.getExtendDatas();
        LinearLayout ll_extend = imgView.findViewById(R.id.home_ad_img_extend);
        if (extendDatas != null && extendDatas.size() > 0) {
            ll_extend.setVisibility(View.VISIBLE);
            int size = extendDatas.size();
            InfoAd.ExtendData extendData1 = extendDatas.get(0);
            RelativeLayout rl_extend1 = imgView.findViewById(R.id.home_ad_img_extend_1);
            rl_extend1.setVisibility(View.VISIBLE);
            ImageView iv_extend1 = imgView.findViewById(R.id.home_ad_img_extend_1_iv);
            TextView tv_extend1 = imgView.findViewById(R.id.home_ad_img_extend_1_tv);
            tv_extend1.setText(extendData1.getText());
            GlideUtils.loadImage(extendData1.getIcon(), iv_extend1, R.drawable.app_thumb_default_80_60);
            if (size > 1) {
                InfoAd.ExtendData extendData2 = extendDatas.get(1);
                imgView.findViewById(R.id.home_ad_img_extend_line).setVisibility(View.VISIBLE);
                RelativeLayout rl_extend2 = imgView.findViewById(R.id.home_ad_img_extend_2);
                rl_extend2.setVisibility(View.VISIBLE);
                ImageView iv_extend2 = imgView.findViewById(R.id.home_ad_img_extend_2_iv);
                TextView tv_extend2 = imgView.findViewById(R.id.home_ad_img_extend_2_tv);
                tv_extend2.setText(extendData2.getText());
                GlideUtils.loadImage(extendData2.getIcon(), iv_extend2, R.drawable.app_thumb_default_80_60);
                rl_extend2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        AdJumpUtils.adJump(extendData2.getUri(), (Activity) getContext());
                    }
                });
            }
            rl_extend1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AdJumpUtils.adJump(extendData1.getUri(), (Activity) getContext());
                }
            });

        } else {
            ll_extend.setVisibility(View.GONE);
        }
    }

    /**
     * 关闭广告
     */
    public interface OnCloseListener {
        public void onAdViewClose();
    }


    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    /**
     * EventBus message for onEvent; i holds the code (1 to 4) handled there.
     */
    public static class Event {
        public int i;

        public Event(int type) {
            this.i = type;
        }
    }

    /**
     * Reacts only to its own action and only when the "type" extra is not 0 or missing. It then
     * calls the page's getCity function with the city id and name, so extendWebView must already
     * exist, which happens for web panels.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (action.equals("cn.com.dalbelia.android.browser.gif")) {
                Bundle bundle = intent.getExtras();
                int type = bundle.getInt("type", 0);
                //只有 type 不为 0 的时候才发生回调
                if (type != 0) {
                    String cityName = bundle.getString("cityName");
                    String cityId = bundle.getString("cityId");
                    String url = "javascript:getCity('" + cityId + "'," + "'" + cityName + "')";
                    JSHookAop.loadUrl(extendWebView, url);
                    extendWebView.loadUrl(url);
                }
            }
        }
    };

    /**
     * The page calls these methods on a WebView background thread, so closeAd and showMessage go
     * through the handler rather than touching views. getNetWorkState returns the raw NetworkUtils
     * state to the page.
     */
    final class InJavaScriptLocalObj {

        @JavascriptInterface
        public void closeAd() {
            Message msg = handler.obtainMessage();
            msg.what = 64;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void showMessage(String message) {

            Message msg = handler.obtainMessage();
            msg.what = 80;
            msg.obj = message;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public int getNetWorkState() {
            return NetworkUtils.getNetworkState(getContext());
        }

        @JavascriptInterface
        public void inInfocus() {
            try {
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class Holder extends BaseViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(Object item) {

        }
    }
}
