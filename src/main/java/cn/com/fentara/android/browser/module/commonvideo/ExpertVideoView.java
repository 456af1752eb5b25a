/*
 * A 16:9 video player view, hosted by ExpertVideoActivity, that drives a SimpleExoPlayer handed in
 * from outside and stacks cover, loading, network, finish and control layers whose visibility is
 * switched by one method per playback situation. The nested ExpertVideoViewHoder implements
 * ExpertVideoViewUi.EventListener: each callback calls the matching view method and records the
 * result in the static playState. The click and gesture handlers then read playState to choose
 * between play, pause and replay calls on the activity. A countdown Runnable hides the control bar
 * a few seconds after it appears, while seek bar, slide and tap handlers change position, stream
 * volume and window brightness. Speed and quality panels either apply PlaybackParams on API 23 and
 * later or restart playback from another entry of the static QXDS list, and full-screen switching
 * changes orientation, window flags and layout sizes before notifying ScreenSwitchListener and
 * ControlInsterner.
 */
package cn.com.fentara.android.browser.module.commonvideo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.module.library.expert.ExpertVideoActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.PlayTimeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.ExpertVideoViewUi;
import cn.com.fentara.android.common.widget.LocationVideoViewUi;

import com.google.android.rename_exoplayer2.SimpleExoPlayer;
import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

/**
 * The Context is cast to Activity in init and to ExpertVideoActivity in most handlers, so inside
 * any other host these casts throw ClassCastException.
 */
public class ExpertVideoView extends RelativeLayout implements View.OnClickListener {

    private Context mContext = null;
    private LocationVideoActivity locationVideoActivity = null;
    private ExpertVideoActivity expertVideoActivity = null;
    private Activity mActivity = null;

    private InfoData ad;
    private ImageView image;
    private ImageView iv_init_cover;
    private ImageView play;
    private ImageView ivPlayControlBottom;
    private View noNetwork;
    private View noWifi;
    private View alphaBackground;
    private View loading;
    private View finishPlay;
    private View replay;
    private View stillPlay;
    private View retry;
    private View volume;
    private RelativeLayout re_control;
    private RelativeLayout re_full_t;
    private RelativeLayout re_full;
    private FrameLayout video_layout;
    private FrameLayout re_video_root;
    private TextView message2;
    private TextView title;
    private TextView tv_times;
    private TextView tv_total;

    //亮度音量相关
    private LinearLayout ll_volume;
    private RelativeLayout re_volume;
    private View view_volume;
    private View view_light;
    private RelativeLayout re_light_volume;
    private LinearLayout ll_light;
    private RelativeLayout re_light;
    private TextView mTitle;

    //播放速度，清晰度相关
    private LinearLayout ll_speed;
    private LinearLayout ll_qxd;
    private RelativeLayout re_beisu;
    private RelativeLayout re_qxd;
    private TextView tv_speed_btn;
    private TextView tv_qxd_btn;
    private RelativeLayout re_pause;
    private LinearLayout ll_play_mode;


    //滑动相关
    private GestureDetector gestureDetector;
    private SeekBar progress_bar_middle;
    private SeekBar progress_bar_middle_t;
    private RelativeLayout re_mengceng;
    private TextView tv_progress_time;
    private ImageView iv_switch_qxd_bitmap;//切换清晰的临时图片

    //终端列表播放相关
    private static int listPlaySpeed = 2;//列表播放传进来播放速度
    /**
     * Index into QXDS used by getSource and by the ll_qxd highlight; static like listPlaySpeed.
     * The default 1 picks the second source.
     */
    private static int listPlayqxd = 1;//列表播放传进来清晰度
    private String listVideoCover = "";//列表播放传进来封面
    /**
     * Millisecond position that play() seeks to once and then resets to 0; zero or less means no
     * seek.
     */
    private long listLastSeekTo;//保存播放进度

    public static int OPEN = 1;
    public static int CLOSE = 2;
    private static int shenzhan = OPEN;

    //播放状态控制
    public static final int PLAY_INIT = 0;
    public static final int PLAY_PLAY = 1;
    public static final int PLAY_PAUSE = 2;
    public static final int PLAY_FAIL = 3;
    public static final int PLAY_NET = 4;
    public static final int PLAY_END = 5;
    /**
     * Static, so every instance shares one state. ExpertVideoViewHoder callbacks and setPlayState
     * write it; the pause button, seek bar and single tap read it.
     */
    public static int playState = PLAY_INIT;

    //播放器
    private SimpleExoPlayer simpleExoPlayer;
    private TextureView textureView;

    //清晰度切换相关
    private static ArrayList<String> QXDS = new ArrayList<String>();
    private static long switchQxdSeekToPosition = 0l;
    /**
     * Set when a quality entry is tapped and cleared by play(); while it is true, resetView leaves
     * the control bar showing during the restart.
     */
    private static boolean isSwitchQxd = false;
    private static long dely_time = 300l;

    //横竖屏切换回调
    public static ScreenSwitchListener screenSwitchListener = null;

    private GestureDetector mGestureDetector;
    /**
     * -1 means not yet read; onVolumeSlide fills it from AudioManager on first use and measures
     * every slide from that value.
     */
    public int mVolume = -1;//音量调节
    /**
     * Negative means not yet read; onBrightnessSlide fills it once from the window attributes.
     */
    public float mBrightness = -1f;//亮度调节
    //变量是否播放速度控制
    private boolean isSpeedControl = false;
    private boolean isQxdControl = false;

    //唯一的专家视频播放器
    public static ExpertVideoViewHoder holder; //所有回调接口,单例

    //音频管理
    private AudioManager mAudioManager;
    // 最大音频
    private int mMaxVolume;
    //加载图
    private Bitmap bitmap;

    //缓存清晰度之前的倍数===初始化应该是2.0f

    private float currentSpeed = 2;
    private float currentQxd = 1f;

    /**
     * Parallel to SPEEDS_STR and to the children of ll_speed, as setSpeedClick uses one index for
     * all three; for example, index 3 is 0.75f shown as 0.75X.
     */
    private float[] SPEEDS = new float[]{2f, 1.5f, 1f, 0.75f, 0.5f};

    private String[] SPEEDS_STR = new String[]{"2.0X", "1.5X", "1.0X", "0.75X", "0.5X"};

    private float switchSpeedSeek = 2f;
    //mofang
    private String authorName = "";
    private String shareUrl = "";
    private String reelateSerialId = "";
    //是否可以4g播放视频的条件
    private boolean isCan4gPlay = false;


    public String getListVideoCover() {
        return listVideoCover;
    }

    /**
     * Writes the static field through the instance, so the value is shared; setSimpleExoPlayer
     * applies it as SPEEDS[listPlaySpeed], so it must be 0 to 4.
     */
    public void setListPlaySpeed(int listPlaySpeed) {
        this.listPlaySpeed = listPlaySpeed;
    }

    /**
     * Also static; getSource reads QXDS at this index, which must be below QXDS.size() or
     * ArrayList.get throws.
     */
    public void setListPlayqxd(int listPlayqxd) {
        this.listPlayqxd = listPlayqxd;
    }

    public void setListLastSeekTo(long listLastSeekTo) {
        this.listLastSeekTo = listLastSeekTo;
    }

    /**
     * Stores the cover address and, once init has found iv_init_cover, loads it through
     * ImageLoader and shows it; an empty or null value hides the cover instead.
     */
    public void setListVideoCover(String listVideoCover) {
        this.listVideoCover = listVideoCover;
        if (iv_init_cover != null) {
            if (!TextUtils.isEmpty(listVideoCover)) {
                ImageLoader.load(listVideoCover, iv_init_cover, null, null);
                iv_init_cover.setVisibility(VISIBLE);
            } else {
                iv_init_cover.setVisibility(GONE);
            }
        }
    }

    //传进来的控制类
    public static class ExpertVideoViewHoder implements ExpertVideoViewUi.EventListener {

        /**
         * The view each callback forwards to; the constructor casts the passed View, so it must be
         * an ExpertVideoView.
         */
        ExpertVideoView adVideoView;

        /**
         * Writes the outer static field, so the listener serves every instance.
         */
        public void setScreenSwitchListener(ScreenSwitchListener screenSwitchListener) {
            ExpertVideoView.screenSwitchListener = screenSwitchListener;
        }

        /**
         * Registers this object as the static holder, replacing any earlier one.
         */
        public ExpertVideoViewHoder(View view) {
            adVideoView = (ExpertVideoView) view;
            holder = this;
        }

        /**
         * Each callback below updates the overlay through the matching view method first, then
         * records the new static playState; loading resets the state to PLAY_INIT.
         */
        @Override
        public void onLoad() {
            adVideoView.loading();
            playState = PLAY_INIT;
        }

        @Override
        public void onPlay() {
            adVideoView.play();
            playState = PLAY_PLAY;
        }

        @Override
        public void onPlayFinish() {
            adVideoView.finishPlay();
            playState = PLAY_END;
        }

        @Override
        public void onPause() {
            adVideoView.pause();
            playState = PLAY_PAUSE;
        }

        /**
         * Only records the failure state; no overlay is changed here.
         */
        @Override
        public void onPlayerError() {
            playState = PLAY_FAIL;
        }

        @Override
        public void noNetwork() {
            adVideoView.noNetwork();
            playState = PLAY_NET;
        }

        /**
         * Shows the cellular-data prompt (unless Env.is4gCanPlay) but leaves playState unchanged.
         */
        @Override
        public void noWifi() {
            adVideoView.noWifi();
        }

        @Override
        public void resetView() {
            adVideoView.resetView();
            playState = PLAY_INIT;
        }

        /**
         * Returns the source for the static listPlayqxd; with the default 1 and the three entries
         * from setVideoQxdSource, this is the second one.
         */
        @Override
        public String getSource() {
            return QXDS.get(listPlayqxd);
        }

        /**
         * Inserting at index 0 puts the player surface first in video_layout, so it is drawn
         * beneath the layout's other children.
         */
        @Override
        public void addPlayerView(View view) {
            ((ViewGroup) adVideoView.findViewById(R.id.video_layout)).addView(view, 0);

        }

        @Override
        public void switchScreen(int par) {
        }
    }

    public int getPlayState() {
        return playState;
    }

    /**
     * Assigns the static field, so the change is seen by every instance and by the holder.
     */
    public void setPlayState(int playState) {
        this.playState = playState;
    }


    public ImageView getPlay() {
        return play;
    }

    public SeekBar getProgress_bar_middle() {
        return progress_bar_middle;
    }

    public SeekBar getProgress_bar_middle_t() {
        return progress_bar_middle_t;
    }

    public void setProgress_bar_middle_t(SeekBar progress_bar_middle_t) {
        this.progress_bar_middle_t = progress_bar_middle_t;
    }

    public ImageView getIvPlayControlBottom() {
        return ivPlayControlBottom;
    }

    /**
     * On API 23 and later, immediately applies the stored listPlaySpeed to the new player and
     * highlights that speed entry; older devices keep the player's own speed.
     */
    public void setSimpleExoPlayer(SimpleExoPlayer simpleExoPlayer) {
        this.simpleExoPlayer = simpleExoPlayer;
        if (isPlaySpeed()) {
            setSpeedDisplayChild(listPlaySpeed);
            PlaybackParams params = new PlaybackParams();
            params.setSpeed(SPEEDS[listPlaySpeed]);
            simpleExoPlayer.setPlaybackParams(params);
        }
    }

    /**
     * Returns the live static list, so changes made by callers are seen by getSource and
     * setQxdClick.
     */
    public static ArrayList<String> getQXDS() {
        return QXDS;
    }

    /**
     * Replaces the list for all instances; later constructions append their three sources to this
     * list.
     */
    public static void setQXDS(ArrayList<String> QXDS) {
        ExpertVideoView.QXDS = QXDS;
    }

    public void setmTitle(TextView mTitle) {
        this.mTitle = mTitle;
    }

    public void setTextureView(TextureView textureView) {
        this.textureView = textureView;
    }


    public String getReelateSerialId() {
        return reelateSerialId;
    }

    public void setReelateSerialId(String reelateSerialId) {
        this.reelateSerialId = reelateSerialId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public interface ScreenSwitchListener {
        void switchScreen(int par);
    }

    /**
     * Each of the three constructors runs init after the superclass sets up the view.
     */
    public ExpertVideoView(@NonNull Context context) {
        super(context);
        init();
    }

    public ExpertVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpertVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        mContext = getContext();
        // Throws ClassCastException unless the view is created with an Activity context.
        mActivity = (Activity) mContext;
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Must run before any findViewById below, because the inflated layout is what supplies
        // those children.
        inflate(getContext(), R.layout.locationvideo_view, this);
        image = (ImageView) findViewById(R.id.image);
        iv_init_cover = (ImageView) findViewById(R.id.iv_init_cover);
        play = (ImageView) findViewById(R.id.play_btn);
        ivPlayControlBottom = (ImageView) findViewById(R.id.iv_pause);
        re_pause = (RelativeLayout) findViewById(R.id.re_pause);
        re_beisu = (RelativeLayout) findViewById(R.id.re_beisu);
        re_qxd = (RelativeLayout) findViewById(R.id.re_qxd);
        re_full = (RelativeLayout) findViewById(R.id.re_full);
        play.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        message2 = (TextView) findViewById(R.id.message2);
        // A tap on the view itself reaches onClick, which treats it like the go button and asks
        // ControlInsterner to share.
        setOnClickListener(this);
        noNetwork = findViewById(R.id.no_network);
        noWifi = findViewById(R.id.no_wifi);
        alphaBackground = findViewById(R.id.alpha_background);
        loading = findViewById(R.id.loading);
        finishPlay = findViewById(R.id.finish_play);
        tv_times = (TextView) findViewById(R.id.tv_times);
        tv_total = (TextView) findViewById(R.id.tv_total);
        retry = findViewById(R.id.retry);
        retry.setOnClickListener(this);
        replay = findViewById(R.id.replay);
        replay.setOnClickListener(this);
        stillPlay = findViewById(R.id.still_play);
        stillPlay.setOnClickListener(this);
        volume = findViewById(R.id.volume);
        volume.setOnClickListener(this);
        re_control = (RelativeLayout) findViewById(R.id.re_control);
        re_full_t = (RelativeLayout) findViewById(R.id.re_full_t);
        video_layout = (FrameLayout) findViewById(R.id.video_layout);
        re_video_root = (FrameLayout) findViewById(R.id.re_video_root);
        ll_volume = (LinearLayout) findViewById(R.id.ll_volume);
        re_volume = (RelativeLayout) findViewById(R.id.re_volume);
        view_volume = findViewById(R.id.view_volume);
        view_light = findViewById(R.id.view_light);
        re_light_volume = (RelativeLayout) findViewById(R.id.re_light_volume);
        ll_light = (LinearLayout) findViewById(R.id.ll_light);
        re_light = (RelativeLayout) findViewById(R.id.re_light);
        findViewById(R.id.go).setOnClickListener(this);
        //轨迹滑动条
        progress_bar_middle = (SeekBar) findViewById(R.id.progress_bar_middle);
        progress_bar_middle_t = (SeekBar) findViewById(R.id.progress_bar_middle_t);
        re_mengceng = (RelativeLayout) findViewById(R.id.re_mengceng);
        tv_progress_time = (TextView) findViewById(R.id.tv_progress_time);
        iv_switch_qxd_bitmap = (ImageView) findViewById(R.id.iv_switch_qxd_bitmap);
        progress_bar_middle.setClipToOutline(true);
        progress_bar_middle.setClipToOutline(true);
        // Bar progress is in seconds, because play() sets the max to the duration divided by 1000.
        progress_bar_middle.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Keeps the last reported value so onStopTrackingTouch can convert it to a seek
            // position.
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;

                // tv_times and tv_progress_time are updated for every change, whether from the
                // user, from setProgress in onPlaySeeknessSlide, or from other code.
                tv_times.setText(PlayTimeUtils.getTime(progress));
                Log.i("cww", "onProgressChanged===" + progress);
                // Only drags by the user show the re_mengceng time overlay and hide the activity's
                // own progress bar.
                if (fromUser) {
                    re_mengceng.setVisibility(View.VISIBLE);
                    if (getContext() != null) {
                        ((ExpertVideoActivity) getContext()).videoView.getProgressBar().setVisibility(GONE);
                    }
                }
                // Mirrors the value into the second bar so both show the same position.
                progress_bar_middle_t.setProgress(this.progress);
                tv_progress_time.setText(PlayTimeUtils.getTime(this.progress) + "/" + PlayTimeUtils.getTime(progress_bar_middle.getMax()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the auto-hide countdown so the control bar stays up while the thumb is
                // held.
                removeCallbacks(runnable1);
                if (simpleExoPlayer != null) {
                    // Recorded in milliseconds; mofang reports it as drag_before for drag actions.
                    drag_before = simpleExoPlayer.getCurrentPosition();
                }
                if (iv_init_cover != null) {
                    iv_init_cover.setVisibility(GONE);
                }
                if (re_control != null) {
                    re_control.setVisibility(View.VISIBLE);
                }
                if (onSeekBarStartTrackingTouch != null) {
                    onSeekBarStartTrackingTouch.OnSeekBarStartTrackingTouch();
                    if (!isShowMeceng && re_mengceng != null) {
                        Log.i("cww", "goneTheTimeLinere_mengceng有显示");
                    }
                }
                // Hides any open speed or quality panel so it does not cover the bar during the
                // drag.
                closePlayModel();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (re_control != null) {
                    re_control.setVisibility(View.VISIBLE);
                    // The countdown restarts only while playing; a paused player keeps its
                    // controls showing.
                    if (playState == PLAY_PLAY) {
                        time = 3;
                        post(runnable1);
                    }
                }
                if (re_mengceng != null) {
                    re_mengceng.setVisibility(View.GONE);
                    isShowMeceng = false;
                }
                if (re_light_volume != null) {
                    re_light_volume.setVisibility(View.GONE);
                }

                // Converts seconds back to milliseconds in proportion to the duration, e.g.
                // duration 120000 ms, max 120, progress 30 gives 30/120 × 120000 = 30000 ms; this
                // step reads simpleExoPlayer without a null check.
                int seekTo = (int) ((simpleExoPlayer.getDuration() * (progress / (progress_bar_middle.getMax() * 1d))));
                Log.i("cww", "seekto===" + seekTo);
                simpleExoPlayer.seekTo(seekTo);
                // Clears the activity's static horizontal-slide flag once the drag ends.
                ExpertVideoActivity.isLeftRightMove = false;
            }
        });
        // Returning true consumes every touch on video_layout, so taps there go only to
        // gestureDetector. gestureDetector is assigned later in init but read only when a touch
        // arrives.
        findViewById(R.id.video_layout).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });

        //初始化速度控制====根据播放版本来定如果是6.0以下就不能设置播放速度====影藏底部的速度按钮
        ll_play_mode = (LinearLayout) findViewById(R.id.ll_play_mode);
        ll_speed = (LinearLayout) findViewById(R.id.ll_speed);
        ll_qxd = (LinearLayout) findViewById(R.id.ll_qxd);
        tv_speed_btn = (TextView) findViewById(R.id.tv_speed_btn);
        tv_qxd_btn = (TextView) findViewById(R.id.tv_qxd_btn);
        //只有23及以上才能启用播放速度功能
        if (!isPlaySpeed()) {
            tv_speed_btn.setVisibility(View.GONE);
            re_beisu.setVisibility(View.GONE);
            listPlaySpeed = 2;
        }
        // Empty listeners make the panels clickable, so taps on a panel's background stop there
        // and do not reach this view's share handler.
        ll_speed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //消费点击事件
            }
        });
        ll_qxd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //消费点击事件
            }
        });
        // tv_speed_btn and re_beisu run the same toggle; opening the speed panel also hides the
        // quality panel.
        tv_speed_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSpeedControl) {
                    isSpeedControl = true;
                    ll_speed.setVisibility(VISIBLE);
                    ll_qxd.setVisibility(GONE);
                } else {
                    isSpeedControl = false;
                    ll_speed.setVisibility(GONE);
                }
            }
        });
        re_beisu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSpeedControl) {
                    isSpeedControl = true;
                    ll_speed.setVisibility(VISIBLE);
                    ll_qxd.setVisibility(GONE);
                } else {
                    isSpeedControl = false;
                    ll_speed.setVisibility(GONE);
                }
            }
        });
        // tv_qxd_btn and re_qxd run the same toggle for the quality panel, hiding the speed panel
        // when opening.
        tv_qxd_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isQxdControl) {
                    isQxdControl = true;
                    ll_qxd.setVisibility(VISIBLE);
                    ll_speed.setVisibility(GONE);
                } else {
                    isQxdControl = false;
                    ll_qxd.setVisibility(GONE);
                }
            }
        });
        re_qxd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isQxdControl) {
                    isQxdControl = true;
                    ll_qxd.setVisibility(VISIBLE);
                    ll_speed.setVisibility(GONE);
                } else {
                    isQxdControl = false;
                    ll_qxd.setVisibility(GONE);
                }
            }
        });
        // The mode bar starts hidden in both portrait and landscape; enterFullScreen shows it
        // later.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_UNDEFINED) {
            ll_play_mode.setVisibility(VISIBLE);
        } else {
            ll_play_mode.setVisibility(GONE);
        }
        findViewById(R.id.re_full).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current orientation decides the direction, so the same button both enters
                // and leaves full screen.
                if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    //全屏播放
                    enterFullScreen();
                } else {//退出全屏
                    exitFullScreen();
                }
            }
        });


        re_pause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on the shared playState: paused or initial plays, playing pauses; the
                // end, failure and network states do nothing here.
                if (playState == PLAY_PAUSE) {
                    ((ExpertVideoActivity) getContext()).play();
                } else if (playState == PLAY_PLAY) {
                    ((ExpertVideoActivity) getContext()).pause();
                } else if (playState == PLAY_INIT) {//初始化状态下点击播放时显示控制栏
                    ((ExpertVideoActivity) getContext()).play();
                    // Starting from the initial state shows the controls and lets the countdown
                    // hide them about two seconds later.
                    re_control.setVisibility(View.VISIBLE);
                    time = 3;
                    post(runnable1);
                }
            }
        });
        // Handles taps on video_layout; onSingleTapConfirmed waits until a double tap is ruled
        // out, so a double tap does not also toggle the controls.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                closePlayModel();
                // Toggles the control bar and tells ControlInsterner. Showing it while playing
                // starts a five-tick countdown, about four seconds, and hiding it cancels the
                // countdown.
                if (re_control.getVisibility() != View.VISIBLE) {
                    re_control.setVisibility(View.VISIBLE);
                    if (controlInsterner != null) {
                        controlInsterner.controlVisileAndGone(true, currentPar, false);
                    }
                    if (playState == PLAY_PLAY) {
                        time = 5;
                        post(runnable1);
                    }
                } else {
                    re_control.setVisibility(View.GONE);
                    closePlayModel();
                    if (controlInsterner != null) {
                        controlInsterner.controlVisileAndGone(false, currentPar, true);
                    }
                    removeCallbacks(runnable1);
                }
                return true;
            }

            // Uses ExoPlayer's state values: ended (4) replays, ready and playing (3 with
            // playWhenReady) pauses and keeps the controls up without a countdown, and anything
            // else calls play with a three-tick hide.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                //4:播放结束 3:准备就绪
                if (simpleExoPlayer.getPlaybackState() == 4) {
                    ((ExpertVideoActivity) getContext()).replay();
                    return true;
                } else if ((simpleExoPlayer.getPlaybackState() == 3) && simpleExoPlayer.getPlayWhenReady()) {
                    ((ExpertVideoActivity) getContext()).pause();
                    if (re_control != null) {
                        re_control.setVisibility(View.VISIBLE);
                        if (controlInsterner != null) {
                            controlInsterner.controlVisileAndGone(true, currentPar, false);
                        }
                        removeCallbacks(runnable1);
                    }
                } else {
                    ((ExpertVideoActivity) getContext()).play();
                    re_control.setVisibility(View.VISIBLE);
                    time = 3;
                    post(runnable1);
                }
                return true;
            }

            // Scrolls fall through to the default listener, which does nothing with them; slide
            // handling goes through onVolumeSlide, onBrightnessSlide and onPlaySeeknessSlide
            // instead.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });

        // Highlights the stored quality, then wires the panel children and fills QXDS;
        // setReVideoRootHeight runs last, when currentPar is still 0, so the root starts at
        // portrait height.
        setQxdDisplayChild(listPlayqxd);
        //设置播放速度点击======
        setSpeedClick();
        //设置清晰度点击===
        setQxdClick();
        //设置清晰度的源
        setVideoQxdSource();
        //设置根布局的高度
        setReVideoRootHeight();
    }

    //0:竖屏 1:全屏
    public int currentPar = 0;

    /**
     * In portrait the view is forced to 16:9 from the given width and its children are re-measured
     * to that exact height, e.g. width 1080 gives 1080 × 9 / 16 = 607 in integer math; other
     * orientations use plain RelativeLayout measuring.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //设置竖屏
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width * 9 / 16;
            for (int i = 0; i < getChildCount(); i++) {
                measureChild(getChildAt(i), widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }

            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    /**
     * Throws ClassCastException unless given an InfoData; the item's video value is kept as this
     * view's tag.
     */
    public void setData(Object cmx_infoitem) {
        ad = (InfoData) cmx_infoitem;
        RecommandUtil.loadImageRoundConner(ad.getCover(), image, R.drawable.app_thumb_default_640_330_night);
        title.setText(ad.getTitle());
        // The ad text line is shown only when the item has non-empty text.
        if (!TextUtils.isEmpty(ad.getAdtxt())) {
            message2.setVisibility(View.VISIBLE);
            message2.setText(ad.getAdtxt());
        } else {
            message2.setVisibility(View.GONE);
        }
        setTag(ad.getVideo());
    }

    @Override
    public void onClick(View v) {
        // The whole view and the go button both share, and they do nothing when no
        // ControlInsterner is set.
        if (v == this || v.getId() == R.id.go) {
            if (controlInsterner != null) {
                controlInsterner.share();
            }
        } else if (v.getId() == R.id.play_btn || v.getId() == R.id.still_play || v.getId() == R.id.retry) {
            // Continuing on cellular data first tells the activity to allow it, then follows the
            // same play path as the play and retry buttons.
            if (v.getId() == R.id.still_play) {
                ((ExpertVideoActivity) getContext()).setCan4Gplay();
            }
            // The activity's play() is used only when canPlay accepts the holder and the player's
            // state is neither 0 nor 1 (ExoPlayer's idle); otherwise playAd sets playback up
            // again.
            if (((ExpertVideoActivity) getContext()).canPlay(holder) && simpleExoPlayer.getPlaybackState() != 0 && simpleExoPlayer.getPlaybackState() != 1) {
                ((ExpertVideoActivity) getContext()).play();
            } else {
                ((ExpertVideoActivity) getContext()).playAd(holder);
            }
        } else if (v.getId() == R.id.replay) {
            ((ExpertVideoActivity) getContext()).replay();
        } else if (v.getId() == R.id.volume) {
            // A selected volume button means sound is on, so a tap mutes and clears the selection,
            // and the next tap restores sound and selects it again.
            if (volume.isSelected()) {
                ((ExpertVideoActivity) getContext()).noVolume();
                volume.setSelected(false);
            } else {
                ((ExpertVideoActivity) getContext()).restoreVolume();
                volume.setSelected(true);
            }
        }
    }

    /**
     * Shows only the no-network layer and hides every other overlay, the controls, the panels and
     * the cover.
     */
    public void noNetwork() {
        image.setVisibility(INVISIBLE);
        play.setVisibility(GONE);
        noNetwork.setVisibility(VISIBLE);
        noWifi.setVisibility(GONE);
        alphaBackground.setVisibility(GONE);
        loading.setVisibility(GONE);
        finishPlay.setVisibility(GONE);
        volume.setVisibility(GONE);
        re_control.setVisibility(GONE);
        closePlayModel();
        iv_init_cover.setVisibility(GONE);
        closePlayModel();
    }

    /**
     * Returns without changing anything when Env.is4gCanPlay is set, so playback on mobile data
     * continues without the prompt.
     */
    public void noWifi() {
        if (Env.is4gCanPlay) {
            return;
        }
        image.setVisibility(INVISIBLE);
        play.setVisibility(GONE);
        noNetwork.setVisibility(GONE);
        noWifi.setVisibility(VISIBLE);
        alphaBackground.setVisibility(GONE);
        loading.setVisibility(GONE);
        finishPlay.setVisibility(GONE);
        volume.setVisibility(GONE);
        re_control.setVisibility(GONE);
        closePlayModel();
        iv_init_cover.setVisibility(GONE);
    }

    /**
     * Shows the thumbnail with a dimmed loading layer; the control bar and cover keep their
     * current visibility.
     */
    public void loading() {
        image.setVisibility(VISIBLE);
        play.setVisibility(GONE);
        noNetwork.setVisibility(GONE);
        noWifi.setVisibility(GONE);
        alphaBackground.setVisibility(VISIBLE);
        loading.setVisibility(VISIBLE);
        finishPlay.setVisibility(GONE);
        volume.setVisibility(GONE);
    }

    /**
     * Called when playback starts. It clears the overlays, sets the seek bar maximum to whole
     * seconds of the duration (e.g. 95400 ms becomes 95), and ends any quality switch.
     */
    public void play() {
        image.setVisibility(INVISIBLE);
        play.setVisibility(GONE);
        noNetwork.setVisibility(GONE);
        noWifi.setVisibility(GONE);
        alphaBackground.setVisibility(GONE);
        loading.setVisibility(GONE);
        finishPlay.setVisibility(GONE);
        volume.setVisibility(GONE);
        ivPlayControlBottom.setBackgroundResource(R.drawable.location_pause_icon);
        progress_bar_middle.setMax((int) (simpleExoPlayer.getDuration() / 1000));
        tv_total.setText(PlayTimeUtils.getTime((int) (simpleExoPlayer.getDuration() / 1000)));
        // Hides the temporary quality-switch image and frees its bitmap once playback has started.
        onLoadingChanged(false);
        isSwitchQxd = false;
        iv_init_cover.setVisibility(GONE);
        // The stored list position is applied only on the first start and then cleared, so later
        // calls to play() do not jump back.
        if (listLastSeekTo > 0) {
            simpleExoPlayer.seekTo(listLastSeekTo);
            listLastSeekTo = 0;
        }
    }

    /**
     * Shows the finish layer with the replay button and leaves full screen if it was active, so
     * the end screen is shown in portrait.
     */
    public void finishPlay() {
        image.setVisibility(VISIBLE);
        play.setVisibility(GONE);
        noNetwork.setVisibility(GONE);
        noWifi.setVisibility(GONE);
        alphaBackground.setVisibility(VISIBLE);
        loading.setVisibility(GONE);
        finishPlay.setVisibility(VISIBLE);
        volume.setVisibility(GONE);
        re_control.setVisibility(GONE);
        closePlayModel();
        iv_init_cover.setVisibility(GONE);
        closePlayModel();
        if (currentPar == 1) {
            exitFullScreen();
        }
    }

    /**
     * The volume selection is cleared, so the button is unselected again after a reset.
     */
    public void resetView() {
        image.setVisibility(VISIBLE);
        play.setVisibility(GONE);
        noNetwork.setVisibility(GONE);
        noWifi.setVisibility(GONE);
        alphaBackground.setVisibility(GONE);
        loading.setVisibility(GONE);
        finishPlay.setVisibility(GONE);
        volume.setVisibility(GONE);
        volume.setSelected(false);
        // During a quality switch the control bar stays up across the player reset; otherwise it
        // and both panels are hidden.
        if(!isSwitchQxd){//切换清晰的时候======避免图片挨着
            re_control.setVisibility(GONE);
            closePlayModel();
        }
    }

    /**
     * Shows the controls with no countdown and swaps the bottom icon to the play image; the volume
     * button is also deselected.
     */
    public void pause() {
        image.setVisibility(VISIBLE);
        play.setVisibility(GONE);
        volume.setVisibility(GONE);
        volume.setSelected(false);
        iv_init_cover.setVisibility(GONE);
        re_control.setVisibility(VISIBLE);
        ivPlayControlBottom.setBackgroundResource(R.drawable.location_play_icon);
    }

    /**
     * 切换清晰度后跳转到指定进度
     */
    public void switchQxdSeekTo(long seekTo) {
        // Zero or negative positions and a missing player are ignored.
        if (seekTo > 0 && simpleExoPlayer != null) {
            simpleExoPlayer.seekTo(seekTo);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 300l);
        }
    }

    /**
     * 0 for portrait, 1 for full screen.
     */
    public int getCurrentPar() {
        return currentPar;
    }

    //进入全屏
    public void enterFullScreen() {
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // currentPar must be set before setReVideoRootHeight and the width helpers, which branch
        // on it. ExpertVideoActivity.ORIENTATION is set to the opposite value, 0.
        currentPar = 1;
        ExpertVideoActivity.ORIENTATION = 0;
        setReVideoRootHeight();
        if (screenSwitchListener != null) {
            screenSwitchListener.switchScreen(1);
        }
        if (ll_play_mode != null) {
            ll_play_mode.setVisibility(VISIBLE);
        }
        // The quality button is shown only in full screen, while the speed button also depends on
        // the API level.
        re_qxd.setVisibility(View.VISIBLE);
        setLightAndVolumeWidth(currentPar);
        setPlayerSpeedDisplayBySdk();
        if (mTitle != null) {
            mTitle.setVisibility(VISIBLE);
        }
        if (controlInsterner != null) {
            controlInsterner.controlContainInsterner(currentPar);
        }
        setToltimeMarginLeft(currentPar);

    }

    //退出全屏--
    public void exitFullScreen() {
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Updated before setReVideoRootHeight so the root is resized back to portrait height; the
        // speed and quality buttons and panels are hidden again.
        currentPar = 0;
        if (mTitle != null) {
            mTitle.setVisibility(GONE);
        }
        setReVideoRootHeight();
        ExpertVideoActivity.ORIENTATION = 1;
        if (screenSwitchListener != null) {
            screenSwitchListener.switchScreen(0);
        }
        if (ll_play_mode != null) {
            ll_play_mode.setVisibility(GONE);
        }
        closePlayModel();
        re_beisu.setVisibility(GONE);
        re_qxd.setVisibility(GONE);
        setLightAndVolumeWidth(currentPar);
        if (controlInsterner != null) {
            controlInsterner.controlContainInsterner(currentPar);
        }
        setToltimeMarginLeft(currentPar);
    }

    /**
     * Sets the volume and brightness containers to 155 dp in full screen and 99.5 dp otherwise,
     * and their tracks to 136 dp or 80.5 dp. The track widths are the scale that onVolumeSlide and
     * onBrightnessSlide fill.
     */
    private void setLightAndVolumeWidth(int currentPar) {
        if (re_volume != null) {
            ViewGroup.LayoutParams layoutParams = re_volume.getLayoutParams();
            if (currentPar == 1) {//全屏
                layoutParams.width = DisplayUtils.dip2px(getContext(), 155f);
            } else {
                layoutParams.width = DisplayUtils.dip2px(getContext(), 99.5f);
            }
            re_volume.setLayoutParams(layoutParams);
        }
        if (re_light != null) {
            ViewGroup.LayoutParams layoutParams1 = re_light.getLayoutParams();
            if (currentPar == 1) {//全屏
                layoutParams1.width = DisplayUtils.dip2px(getContext(), 155f);
            } else {
                layoutParams1.width = DisplayUtils.dip2px(getContext(), 99.5f);
            }
            re_light.setLayoutParams(layoutParams1);
        }
        if (view_volume != null) {
            ViewGroup.LayoutParams layoutParams = view_volume.getLayoutParams();
            if (currentPar == 1) {//全屏
                layoutParams.width = DisplayUtils.dip2px(getContext(), 136f);
            } else {
                layoutParams.width = DisplayUtils.dip2px(getContext(), 80.5f);
            }
            view_volume.setLayoutParams(layoutParams);
        }
        if (view_light != null) {
            ViewGroup.LayoutParams layoutParams = view_light.getLayoutParams();
            if (currentPar == 1) {//全屏
                layoutParams.width = DisplayUtils.dip2px(getContext(), 136f);
            } else {
                layoutParams.width = DisplayUtils.dip2px(getContext(), 80.5f);
            }
            view_light.setLayoutParams(layoutParams);
        }
    }

    /**
     * Despite the name, this sets the right margin of the total time: 20 dp in portrait and 125 dp
     * in full screen, making room for the mode buttons.
     */
    private void setToltimeMarginLeft(int currentPar) {
        if (tv_total != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_total.getLayoutParams();
            if (layoutParams != null) {
                if (currentPar == 0) {
                    layoutParams.rightMargin = DisplayUtils.dip2px(getContext(), 20f);
                } else if (currentPar == 1) {
                    layoutParams.rightMargin = DisplayUtils.dip2px(getContext(), 125f);
                }
                tv_total.setLayoutParams(layoutParams);
            }
        }

    }


    private void setSeekBarWidth(int currentPar) {
        ViewGroup.LayoutParams layoutParams = progress_bar_middle.getLayoutParams();
        if (currentPar == 0) {//竖屏
            layoutParams.width = DisplayUtils.dip2px(getContext(), 183f);
        } else if (currentPar == 1) {//全屏
            layoutParams.width = DisplayUtils.dip2px(getContext(), 345.5f);
        }
        progress_bar_middle.setLayoutParams(layoutParams);
    }

    /**
     * 设置根布局的高度和宽度
     */
    private void setReVideoRootHeight() {
        // Portrait sets the root height to 16:9 of Env.screenWidth, e.g. 1080 gives 607. Full
        // screen swaps the screen sizes for landscape, adding the status bar to the width, then
        // gives three containers MATCH_PARENT parameters.
        if (re_video_root != null) {
            ViewGroup.LayoutParams layoutParams = re_video_root.getLayoutParams();
            if (currentPar == 0) {//竖屏
                layoutParams.height = Env.screenWidth * 9 / 16;
            } else if (currentPar == 1) {//全屏
                layoutParams.height = Env.screenWidth;
                layoutParams.width = Env.screenHeight + Env.statusBarHeight;
                //随上层布局改变而改变
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                re_full_t.setLayoutParams(layoutParams1);
                video_layout.setLayoutParams(layoutParams1);
                re_video_root.setLayoutParams(layoutParams1);
            }
        }
    }

    /**
     * lastV, currentV and currentPosition carry state between onPlaySeeknessSlide calls; pmaio
     * holds the duration in milliseconds.
     */
    private int lastV = 0;
    private int currentV = 0;
    private long pmaio = 0;
    private long currentPosition = 0;

    /**
     * percent is a fraction of the full range added to the starting volume. For example, a maximum
     * of 15, a start of 7 and 0.3 give (int)4.5 + 7 = 11.
     */
    public void onVolumeSlide(float percent) {

        // The start is read only when mVolume is -1. This method never writes mVolume again, so
        // each slide is measured from that first value.
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0) {
                mVolume = 0;
            }
            Log.i("cww", "mVolumeinit===" + mVolume);
        }

        int index = 0;
        Log.i("cww", "percent * mMaxVolume===" + percent * mMaxVolume);
        index = (int) (percent * mMaxVolume) + mVolume;
        Log.i("cww", "index====" + index + "mVolume===" + mVolume);
        // The result is clamped to 0..mMaxVolume, so large slides stop at silent or full volume.
        if (index > mMaxVolume) {
            index = mMaxVolume;
        } else if (index < 0) {
            index = 0;
        }
        Log.i("cww", "indexss====" + index);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        // Only the volume indicator is shown, with the brightness one hidden, inside the shared
        // re_light_volume container.
        ll_light.setVisibility(View.INVISIBLE);
        re_light.setVisibility(View.INVISIBLE);
        ll_volume.setVisibility(View.VISIBLE);
        re_volume.setVisibility(View.VISIBLE);
        re_light_volume.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams1 = ll_volume.getLayoutParams();
        // The fill width scales the track by index/mMaxVolume, e.g. 11 of 15 fills about 73
        // percent of 80.5 dp in portrait.
        if (currentPar == 0) {
            layoutParams1.width = DisplayUtils.dip2px(getContext(), 80.5f) * index / mMaxVolume;
        } else {
            layoutParams1.width = DisplayUtils.dip2px(getContext(), 136f) * index / mMaxVolume;
        }

        ll_volume.setLayoutParams(layoutParams1);
    }

    /**
     * percent is added to the starting window brightness, on the 0..1 scale of
     * WindowManager.LayoutParams.screenBrightness.
     */
    public void onBrightnessSlide(float percent) {

        // The start is read once; the system default of -1 and any value at or below 0 become 0.5.
        // This method never writes mBrightness afterwards, so slides are measured from that start.
        if (mBrightness < 0) {
            mBrightness = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
            if (mBrightness <= 0.00f)
                mBrightness = 0.5f;
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;
        }
        WindowManager.LayoutParams lpa = ((Activity) getContext()).getWindow().getAttributes();

        lpa.screenBrightness = mBrightness + percent;

        // The result is kept within 0.01..1, so the window never goes fully dark. For example, 0.5
        // + 0.7 stops at 1.0.
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        ((Activity) getContext()).getWindow().setAttributes(lpa);
        ll_light.setVisibility(View.VISIBLE);
        re_light.setVisibility(View.VISIBLE);
        ll_volume.setVisibility(View.INVISIBLE);
        re_volume.setVisibility(View.INVISIBLE);
        re_light_volume.setVisibility(View.VISIBLE);
        // The fill width is the track width times the brightness, e.g. 0.7 fills 70 percent of 136
        // dp in full screen.
        ViewGroup.LayoutParams layoutParams1 = ll_light.getLayoutParams();
        if (currentPar == 0) {
            layoutParams1.width = (int) (DisplayUtils.dip2px(getContext(), 80.5f) * (lpa.screenBrightness));
        } else {
            layoutParams1.width = (int) (DisplayUtils.dip2px(getContext(), 136f) * (lpa.screenBrightness));
        }
        ll_light.setLayoutParams(layoutParams1);
    }


    /**
     * Turns a horizontal slide fraction into seconds of the video held by locationVideoViewUi. It
     * does nothing unless the listener, the UI, its progress bar and its player are all present.
     */
    public void onPlaySeeknessSlide(LocationVideoViewUi locationVideoViewUi, LocationVideoViewUi.EventListener listener, float percent) {
        Log.i("cww", "play_percent====" + percent);

        if (listener != null && locationVideoViewUi != null && locationVideoViewUi.getProgressBar() != null && locationVideoViewUi.getExoPlayer() != null) {
            LocationVideoViewUi.miao = locationVideoViewUi.getExoPlayer().getDuration() / 1000;
            pmaio = locationVideoViewUi.getExoPlayer().getDuration();
            // For example, 0.1 of a 200-second video gives 20; zero or negative values skip
            // everything below.
            int vvvvv = (int) (percent * LocationVideoViewUi.miao);
            Log.i("cww", "vvvvv====" + vvvvv);
            if (vvvvv > 0) {
                long a = vvvvv / LocationVideoViewUi.miao * pmaio;
                // The player seeks only while ExpertVideoActivity.isUp is set, but the bar and
                // currentPosition advance either way.
                if (ExpertVideoActivity.isUp) {
                    locationVideoViewUi.getExoPlayer().seekTo(currentPosition + a);
                }
                // The middle bar moves one step for each call where the value grew since the
                // previous call, not by the size of the growth.
                if (vvvvv > lastV) {
                    currentV += 1;
                    getProgress_bar_middle().setProgress(currentV);
                }
                lastV = vvvvv;
                // The offset accumulates across calls, so each seek starts from the sum of earlier
                // offsets.
                currentPosition = currentPosition + a;
            }
        }


    }

    //横向滑动控制时间显示
    public interface OnSeekBarStartTrackingTouch {
        /**
         * Called from onStartTrackingTouch whenever the user starts dragging the middle seek bar.
         */
        void OnSeekBarStartTrackingTouch();
    }

    public void setOnSeekBarStartTrackingTouch(OnSeekBarStartTrackingTouch onSeekBarStartTrackingTouch) {
        this.onSeekBarStartTrackingTouch = onSeekBarStartTrackingTouch;
    }

    private OnSeekBarStartTrackingTouch onSeekBarStartTrackingTouch = null;


    /**
     * Hides both panels without touching isSpeedControl or isQxdControl.
     */
    private void closePlayModel() {
        if (ll_qxd.getVisibility() == View.VISIBLE) {
            ll_qxd.setVisibility(GONE);
        }
        if (ll_speed.getVisibility() == View.VISIBLE) {
            ll_speed.setVisibility(GONE);
        }
    }

    /**
     * Ticks left before runnable1 hides the controls; each caller sets it before posting.
     */
    private int time = 3;
    //自己定义的一个runable执行自动隐藏controls,通过定时晚发执行消息
    private Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            // Each run takes one tick and reposts itself after a second, so a start value of 3
            // hides the controls about two seconds after the first post, and 5 about four seconds.
            // Reaching zero stops the chain.
            time--;
            if (time <= 0) {
                re_control.setVisibility(View.GONE);
                closePlayModel();
                if (controlInsterner != null) {
                    controlInsterner.controlVisileAndGone(false, currentPar, true);
                }
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    /**
     * Colours the entry at index with the highlight colour and the rest white. An index greater
     * than the child count recolours nothing, and an index equal to it turns every entry white.
     */
    private void setSpeedDisplayChild(int index) {
        if (ll_speed != null && ll_speed.getChildCount() > 0) {
            for (int i = 0; i < ll_speed.getChildCount(); i++) {
                if (index <= ll_speed.getChildCount()) {
                    if (i == index) {
                        TextView childAt = (TextView) ll_speed.getChildAt(i);
                        if (childAt != null) {
                            childAt.setTextColor(getContext().getResources().getColor(R.color.color_3c82f0));
                        }
                    } else {
                        TextView childAt = (TextView) ll_speed.getChildAt(i);
                        if (childAt != null) {
                            childAt.setTextColor(getContext().getResources().getColor(R.color.white));
                        }
                    }
                }
            }
        }
    }

    /**
     * Each ll_speed child gets a listener bound to its own position, which picks the same position
     * in SPEEDS and SPEEDS_STR.
     */
    private void setSpeedClick() {
        if (ll_speed != null && ll_speed.getChildCount() > 0) {
            for (int i = 0; i < ll_speed.getChildCount(); i++) {
                if (i <= ll_speed.getChildCount()) {
                    final int finalI = i;
                    ((TextView) ll_speed.getChildAt(i)).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setSpeedDisplayChild(finalI);
                            if (tv_speed_btn != null) {
                                tv_speed_btn.setText(SPEEDS_STR[finalI]);
                            }
                            // The speed changes, and the toast appears, only when a player is
                            // attached; the highlight and button label change even without one.
                            if (simpleExoPlayer != null) {//设置新的播放速度
                                PlaybackParams params = new PlaybackParams();
                                params.setSpeed(SPEEDS[finalI]);
                                ToastUtils.show(getContext(), "已切换至" + SPEEDS_STR[finalI], Toast.LENGTH_SHORT);
                                simpleExoPlayer.setPlaybackParams(params);
                                closePlayModel();
                            }

                        }
                    });
                }
            }
        }
    }

    /**
     * Each ll_qxd child maps by position to QXDS and to a label: 0 ultra, 1 high and 2 standard
     * definition.
     */
    private void setQxdClick() {
        if (ll_qxd != null && ll_qxd.getChildCount() > 0) {
            for (int i = 0; i < ll_qxd.getChildCount(); i++) {
                if (i <= ll_qxd.getChildCount()) {
                    final int finalI = i;
                    ((TextView) ll_qxd.getChildAt(i)).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setQxdDisplayChild(finalI);
                            if (tv_qxd_btn != null) {
                                if (finalI == 0) {
                                    tv_qxd_btn.setText("超清");
                                } else if (finalI == 1) {
                                    tv_qxd_btn.setText("高清");
                                } else if (finalI == 2) {
                                    tv_qxd_btn.setText("标清");
                                }
                            }
                            if (simpleExoPlayer != null) {
                                // Records the current position and the switching state before the
                                // activity restarts playback with the new source.
                                switchQxdSeekToPosition = simpleExoPlayer.getContentPosition();
                                switchSpeedSeek = currentSpeed;
                                isSwitchQxd = true;
                                String s = QXDS.get(finalI);
                                // An empty source leaves the quality panel open and playback
                                // unchanged.
                                if (!TextUtils.isEmpty(s)) {
                                    if (textureView != null) {
                                        if (bitmap != null) {
                                            ImageView switchQxdImage = iv_switch_qxd_bitmap;
                                        }
                                        Log.i("cww", "获取当前帧");
                                    }

                                    // playAdSwithQxd takes the chosen source and the static
                                    // holder, whose callbacks drive the overlays during the
                                    // restart.
                                    ll_qxd.setVisibility(GONE);
                                    ((ExpertVideoActivity) getContext()).playAdSwithQxd(s, holder);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * The same highlight rule as setSpeedDisplayChild, applied to the quality panel.
     */
    private void setQxdDisplayChild(int index) {
        if (ll_qxd != null && ll_qxd.getChildCount() > 0) {
            for (int i = 0; i < ll_qxd.getChildCount(); i++) {
                if (index <= ll_qxd.getChildCount()) {
                    if (i == index) {
                        TextView childAt = (TextView) ll_qxd.getChildAt(i);
                        if (childAt != null) {
                            childAt.setTextColor(getContext().getResources().getColor(R.color.color_3c82f0));
                        }
                    } else {
                        TextView childAt = (TextView) ll_qxd.getChildAt(i);
                        if (childAt != null) {
                            childAt.setTextColor(getContext().getResources().getColor(R.color.white));
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the speed buttons only on API 23 and later, matching isPlaySpeed.
     */
    private void setPlayerSpeedDisplayBySdk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv_speed_btn.setVisibility(VISIBLE);
            re_beisu.setVisibility(VISIBLE);
        } else {
            tv_speed_btn.setVisibility(GONE);
            re_beisu.setVisibility(GONE);
        }
    }

    /**
     * Appends three sources in the order of the ll_qxd children. QXDS is static, so each
     * construction adds another three, and indices 0..2 keep the first set unless setQXDS replaces
     * the list.
     */
    private void setVideoQxdSource() {
        if (QXDS != null) {
            QXDS.add("http://video.example/clips/1576763283060-78188-1_3.mp4");
            QXDS.add("http://video.example/clips/1576763283060-78188-1_2.mp4");
            QXDS.add("http://video.example/clips/1576763283060-78188-1_1.mp4");
        }
    }

    /**
     * When loading ends, the temporary quality-switch image is hidden and its bitmap is recycled
     * and dropped, so it is released only once.
     */
    public void onLoadingChanged(boolean isLoading) {
        if (!isLoading) {//加载完成后隐藏切换清晰度时的临时图片
            if (iv_switch_qxd_bitmap != null && iv_switch_qxd_bitmap.getVisibility() == View.VISIBLE) {
                iv_switch_qxd_bitmap.setVisibility(GONE);
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
            }
        }
    }

    /**
     * Cleared whenever the time overlay is hidden.
     */
    private boolean isShowMeceng = false;

    /**
     * 滑动进度时间控制====设置0.3s后才滚走
     */
    public void goneTheTimeLine() {
        // The Handler is bound to the calling thread's Looper, so this must be called from a
        // thread that has one, normally the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (re_mengceng != null) {
                    Log.i("cww", "goneTheTimeLine");
                    re_mengceng.setVisibility(GONE);
                    isShowMeceng = false;
                }
            }
        }, 300l);
    }

    /**
     * 消失音量和亮度条
     */
    public void goneTheLightAndVloumeLL() {
        // Hides only the parts that are currently visible; the fill widths stay as they are until
        // the next slide.
        if (ll_volume != null && ll_volume.getVisibility() == View.VISIBLE) {
            ll_volume.setVisibility(GONE);
        }
        if (ll_light != null && ll_light.getVisibility() == View.VISIBLE) {
            ll_light.setVisibility(GONE);
        }
        if (re_light_volume != null && re_light_volume.getVisibility() == View.VISIBLE) {
            re_light_volume.setVisibility(GONE);
        }
    }

    //==========控制栏目是否显示=================
    public interface ControlInsterner {
        /**
         * isShow is true when the control bar appears and false when it is hidden. The third
         * argument is true only on the hiding paths: single tap and the countdown.
         */
        void controlVisileAndGone(boolean isShow, int currentPar, boolean isContainGoneEvent);

        void controlContainInsterner(int currentPar);

        void share();
    }

    /**
     * Optional; every call site checks it for null first.
     */
    private ControlInsterner controlInsterner = null;

    public void setControlInsterner(ControlInsterner controlInsterner) {
        this.controlInsterner = controlInsterner;
    }

    /**
     * True from API 23, the level that added android.media.PlaybackParams.
     */
    private boolean isPlaySpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        }
        return false;
    }

    /**
     * 视频监测
     *
     * @param actionType 播放行为类型，3为拖拽
     */
    public void mofang(int actionType) {
        // Builds a semicolon-separated key=value report of the author, the length and progress in
        // whole seconds, the action type and the device id. Any exception, including one from a
        // missing player, is caught and no event is sent.
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("channel_from=");
            sb.append("11904");
            sb.append(";");
            sb.append("data_type=");
            sb.append("1");
            sb.append(";");
            sb.append("type=");
            sb.append(authorName);
            sb.append(";");
            sb.append("length=");
            sb.append((simpleExoPlayer.getDuration() / 1000));
            sb.append(";");
            sb.append("progress=");
            sb.append((simpleExoPlayer.getCurrentPosition() / 1000));
            sb.append(";");
            sb.append("action_type=");
            sb.append(actionType);
            sb.append(";");
            sb.append("uid=");
            sb.append(Env.deviceId);
            // Only drag actions (type 3) add the positions before and after the drag, both in
            // seconds.
            if (actionType == 3) {
                sb.append(";");
                sb.append("drag_before=");
                sb.append(drag_before / 1000);
                sb.append(";");
                sb.append("drag_after=");
                sb.append(simpleExoPlayer.getCurrentPosition() / 1000);
            }
            Log.i("cww", "视频监控===" + sb.toString());
            // Sends the report through Mofang with the share address and the related serial id.
            Mofang.onExtEvent(getContext(), 12517, "event", shareUrl, 0, new String[]{reelateSerialId}, null, sb.toString());
        } catch (Exception e) {
        }
    }

    /**
     * Set in onStartTrackingTouch, in milliseconds.
     */
    private long drag_before;

    /**
     * Removing the pending run first keeps a single countdown chain and restarts it at three
     * ticks.
     */
    public void postTimeRunnable() {
        removeCallbacks(runnable1);
        time = 3;
        post(runnable1);
    }

    /**
     * Hides the shared volume and brightness container, leaving both inner bars as they are.
     */
    public void closeVolumeLight() {
        if (re_light_volume != null) {
            re_light_volume.setVisibility(GONE);
        }
    }
}
