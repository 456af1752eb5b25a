/*
 * Builds an inline or fullscreen video player overlay around an injected SimpleExoPlayer: the
 * layout's controls, two linked seek bars, speed and source menus, volume and brightness gauges,
 * and orientation switching. Player events arrive through the nested holder, which calls the
 * matching view method (loading, play, pause, finishPlay, noNetwork, noWifi, resetView) and
 * records the result in the static playState. Taps, double taps and control clicks go the other
 * way and call play, pause, replay or playAd on the hosting LocationVideoActivity, so the host
 * context must be that activity and the player must be injected before the user interacts. A
 * one-second countdown in runnable1, restarted by taps and play actions, hides the control bar a
 * few seconds into playback. The holder, playState, source list and selected speed and source
 * indexes are static, so every instance shares them.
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
import cn.com.fentara.android.common.widget.LocationVideoViewUi;

import com.google.android.rename_exoplayer2.Player;
import com.google.android.rename_exoplayer2.SimpleExoPlayer;
import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

/**
 * Inflates locationvideo_view into itself and serves as the click listener for itself and for the
 * play, retry, replay, still-play, volume and go views.
 */
public class LocationVideoView extends RelativeLayout implements View.OnClickListener {


    /**
     * Each LocationVideoViewHoder constructor overwrites this with itself; the play, retry and
     * source-switch handlers pass it to the activity's canPlay, playAd and playAdSwithQxd.
     */
    public static LocationVideoViewHoder holder;

    private View alphaBackground;
    private View loading;
    private View retry;
    private View replay;
    private FrameLayout re_video_root,video_layout;
    private ImageView image, iv_init_cover;

    public static int OPEN = 1;
    public static int CLOSE = 2;
    private static int shenzhan = OPEN;


    /**
     * Only read by onLoadingChanged, which recycles and clears it when the switch image is hidden.
     */
    private Bitmap bitmap;
    private TextView tv_progress_time;
    private ImageView iv_switch_qxd_bitmap;
    LinearLayout ll_qxd, ll_speed, ll_play_mode;
    private RelativeLayout re_pause, re_beisu, re_qxd, re_full;
    private RelativeLayout re_mengceng;
    RelativeLayout re_control;
    RelativeLayout re_full_t;
    View view_volume, view_light;
    LinearLayout ll_volume, ll_light;
    RelativeLayout re_volume, re_light, re_light_volume;
    TextView tv_total, tv_times;
    ImageView play, ivPlayControlBottom;
    TextView message2;
    TextView mTitle;
    private TextView title;
    View noNetwork;
    View noWifi;
    View volume;
    View stillPlay;
    View finishPlay;
    private Context mContext = null;

    /**
     * Injected by setSimpleExoPlayer; several handlers (seek bar, double tap, click, report) call
     * it without a null check, so it has to be set before the controls are used.
     */
    private SimpleExoPlayer simpleExoPlayer;
    private TextureView textureView;
    private LocationVideoActivity locationVideoActivity = null;
    private ExpertVideoActivity expertVideoActivity = null;
    private Activity mActivity = null;

    //是否正在显示蒙层
    private boolean isShowMeceng = false;

    /**
     * Cover image URL shown in iv_init_cover before playback; an empty value hides the cover.
     */
    private String listVideoCover = "";

    /**
     * authorName, shareUrl and reelateSerialId only feed the mofang report: authorName as the type
     * field, the other two as arguments of Mofang.onExtEvent.
     */
    private String authorName = "";
    private String shareUrl = "";
    private String reelateSerialId = "";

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

    public String getListVideoCover() {
        return listVideoCover;
    }

    /**
     * Loads the URL into the cover view or hides it when empty; init runs in every constructor, so
     * the cover view is normally already found by the time this is called.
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

    public void setmTitle(TextView mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Set by setData through a cast, so passing anything but an InfoData there throws
     * ClassCastException.
     */
    private InfoData ad;

    public void setTextureView(TextureView textureView) {
        this.textureView = textureView;
    }

    /**
     * On API 23 and above this highlights the stored speed entry and applies SPEEDS[listPlaySpeed]
     * to the new player; with the default index 2 that is 1.0f. The player must not be null here
     * on those devices.
     */
    public void setSimpleExoPlayer(SimpleExoPlayer simpleExoPlayer) {
        this.simpleExoPlayer = simpleExoPlayer;

        if (isPlaySpeed()) {
            setSpeedDisplayChild(listPlaySpeed);
            PlaybackParams playbackParams = new PlaybackParams();
            playbackParams.setSpeed(SPEEDS[listPlaySpeed]);
            simpleExoPlayer.setPlaybackParams(playbackParams);
        }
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

    public ImageView getPlay() {
        return play;
    }

    /**
     * Values written to playState by the holder callbacks; re_pause, onSingleTapConfirmed and
     * onStopTrackingTouch branch on them.
     */
    public static final int PLAY_INIT = 0;
    public static final int PLAY_PLAY = 1;
    public static final int PLAY_PAUSE = 2;
    public static final int PLAY_FAIL = 3;
    public static final int PLAY_NET = 4;
    public static final int PLAY_END = 5;
    /**
     * Static, so every instance and the holder share one state; getPlayState and setPlayState also
     * read and write this shared field.
     */
    public static int playState = PLAY_INIT;


    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public ImageView getIvPlayControlBottom() {
        return ivPlayControlBottom;
    }

    /**
     * Shared selection state: QXDS holds the playable sources by menu index, listPlayqxd is the
     * selected index read by getSource (default 1), listPlaySpeed indexes SPEEDS (default 2, the
     * 1.0x entry), and switchQxdSeekToPosition and isSwitchQxd are written when a new source is
     * chosen.
     */
    private static ArrayList<String> QXDS = new ArrayList<>();
    private static long switchQxdSeekToPosition = 0;
    private static boolean isSwitchQxd = false;
    /**
     * Delay in milliseconds used by switchQxdSeekTo.
     */
    private static long dely_time = 300;
    private static int listPlaySpeed = 2;
    private static int listPlayqxd = 1;

    public static ArrayList<String> getQXDS() {
        return QXDS;
    }

    public static void setQXDS(ArrayList<String> QXDS) {
        LocationVideoView.QXDS = QXDS;
    }

    /**
     * Position in milliseconds for the next play() call; play() seeks to it once and then resets
     * it to 0.
     */
    public void setListLastSeekTo(long listLastSeekTo) {
        this.listLastSeekTo = listLastSeekTo;
    }

    /**
     * Writes the static index, so the choice applies to all instances; it reaches the player when
     * setSimpleExoPlayer runs.
     */
    public void setListPlaySpeed(int listPlaySpeed) {
        this.listPlaySpeed = listPlaySpeed;
    }

    /**
     * Writes the static index that getSource reads and that init highlights in the source menu.
     */
    public void setListPlayqxd(int listPlayqxd) {
        this.listPlayqxd = listPlayqxd;
    }

    /**
     * All three constructors end in init, which casts the context to Activity and throws for any
     * other context.
     */
    public LocationVideoView(@NonNull Context context) {
        super(context);
        init();
    }

    public LocationVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LocationVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private AudioManager mAudioManager;

    /**
     * 最大声音
     */
    private int mMaxVolume;

    /**
     * Inflates the layout, looks up the child views, wires the seek bar, gesture, menu, pause and
     * fullscreen listeners, then highlights the selected source, binds the menu items, fills the
     * source list and sizes the video root.
     */
    private void init() {
        mContext = getContext();
        mActivity = (Activity) mContext;

        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        View.inflate(getContext(), R.layout.locationvideo_view, this);
        image = (ImageView) findViewById(R.id.image);
        iv_init_cover = findViewById(R.id.iv_init_cover);
        //播放/暂停图片
        play = (ImageView) findViewById(R.id.play_btn);
        //控制播放的图标（进入横竖屏页面都会改变）
        ivPlayControlBottom = (ImageView) findViewById(R.id.iv_pause);
        //控制播放/暂停的点击事件
        re_pause = (RelativeLayout) findViewById(R.id.re_pause);
        re_beisu = (RelativeLayout) findViewById(R.id.re_beisu);
        re_qxd = (RelativeLayout) findViewById(R.id.re_qxd);
        re_full = (RelativeLayout) findViewById(R.id.re_full);
        play.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        message2 = (TextView) findViewById(R.id.message2);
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
        re_video_root = (FrameLayout) findViewById(R.id.re_video_root);
        video_layout = (FrameLayout) findViewById(R.id.video_layout);
        ll_volume = (LinearLayout) findViewById(R.id.ll_volume);
        re_volume = (RelativeLayout) findViewById(R.id.re_volume);

        view_volume = findViewById(R.id.view_volume);
        view_light = findViewById(R.id.view_light);
        re_light_volume = findViewById(R.id.re_light_volume);

        ll_light = (LinearLayout) findViewById(R.id.ll_light);
        re_light = (RelativeLayout) findViewById(R.id.re_light);

        findViewById(R.id.go).setOnClickListener(this);
        // progress_bar_middle is the draggable bar and counts seconds, since play() sets its max
        // to the duration divided by 1000; progress_bar_middle_t only mirrors its value.
        progress_bar_middle = (SeekBar) findViewById(R.id.progress_bar_middle);
        progress_bar_middle_t = (SeekBar) findViewById(R.id.progress_bar_middle_t);
        re_mengceng = findViewById(R.id.re_mengceng);
        tv_progress_time = (TextView) findViewById(R.id.tv_progress_time);
        iv_switch_qxd_bitmap = findViewById(R.id.iv_switch_qxd_bitmap);
        progress_bar_middle.setClipToOutline(true);
        progress_bar_middle.setClipToOutline(true);
        progress_bar_middle.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Last progress seen, kept so onStopTrackingTouch can compute the seek target after
            // the drag ends.
            int progressValue;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressValue = progress;
                tv_times.setText(PlayTimeUtils.getTime(progress));
                Log.i("cww", "onProgressChanged===" + progress + "fromUser==" + fromUser);
                // Only user drags show re_mengceng and hide the activity's own progress bar;
                // programmatic updates just refresh the texts below. The cast requires a
                // LocationVideoActivity host.
                if (fromUser) {
                    re_mengceng.setVisibility(View.VISIBLE);
                    if (getContext() != null) {
                        ((LocationVideoActivity) getContext()).videoView.getProgressBar().setVisibility(View.GONE);

                    }
                }
                // Mirrors the value into the second bar and writes current over total, for example
                // getTime(30) and getTime(120) for 30 of 120 seconds.
                progress_bar_middle_t.setProgress(progressValue);
                tv_progress_time.setText(PlayTimeUtils.getTime(progressValue)
                        + "/"
                        + PlayTimeUtils
                        .getTime(progress_bar_middle.getMax()));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Position in milliseconds before the drag; mofang reports it as drag_before for
                // action type 3.
                drag_before = simpleExoPlayer.getCurrentPosition();
                if (iv_init_cover != null) {
                    iv_init_cover.setVisibility(GONE);
                }

                if (re_control != null) {
                    re_control.setVisibility(View.VISIBLE);
                }
                // Cancels the auto-hide countdown so the controls stay up during the drag, and
                // closes any open speed or source menu.
                removeCallbacks(runnable1);
                if (onSeekBarStartTrackingTouch != null) {
                    onSeekBarStartTrackingTouch.OnSeekBarStartTrackingTouch();
                    if (!isShowMeceng && re_mengceng != null) {
                        Log.i("cww", "goneTheTimeLinere_mengceng有显示");
                    }
                }
                closePlayModel();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (re_control != null) {
                    re_control.setVisibility(View.VISIBLE);
                    // The countdown restarts only while playing, so paused controls stay visible;
                    // time 3 hides them about two seconds later because runnable1 runs at once and
                    // then every second.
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
                // Maps progress back to milliseconds by ratio: with a 120000 ms duration, max 120
                // and progress 30, 30 / 120.0 = 0.25 gives a seek to 30000.
                int to = (int) ((simpleExoPlayer.getDuration()) * (progressValue / (progress_bar_middle.getMax() * 1.0)));
                Log.i("cww", "seekto===" + to);
                simpleExoPlayer.seekTo(to);
                // Clears the activity's static drag flag once the seek is issued.
                LocationVideoActivity.isLeftRightMove = false;

            }
        });
        // Every touch on video_layout goes to gestureDetector and is consumed. gestureDetector is
        // assigned further down in init, which works because touch events are only dispatched
        // after the constructor returns.
        findViewById(R.id.video_layout).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent motionEvent) {
                gestureDetector.onTouchEvent(motionEvent);
                return true;
            }
        });
        ll_play_mode = findViewById(R.id.ll_play_mode);
        ll_speed = findViewById(R.id.ll_speed);
        ll_qxd = findViewById(R.id.ll_qxd);
        tv_speed_btn = findViewById(R.id.tv_speed_btn);
        tv_qxd_btn = findViewById(R.id.tv_qxd_btn);
        // Below API 23 the speed controls are hidden and the index is forced to 2, the 1.0x entry.
        if (!isPlaySpeed()) {
            tv_speed_btn.setVisibility(GONE);
            re_beisu.setVisibility(View.GONE);
            listPlaySpeed = 2;
        }
        // Giving both menu panels a listener makes them clickable, so taps on their background are
        // consumed by the panel instead of reaching the views beneath.
        ll_speed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ll_qxd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The speed and source menus exclude each other: opening one hides the other, and each
        // flag toggles only its own panel. The bottom-bar buttons and the re_ buttons share the
        // same flags.
        tv_speed_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSpeedControl) {
                    isSpeedControl = true;
                    ll_speed.setVisibility(View.VISIBLE);
                    ll_qxd.setVisibility(View.GONE);
                } else {
                    isSpeedControl = false;
                    ll_speed.setVisibility(View.GONE);
                }
            }
        });
        re_beisu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSpeedControl) {
                    isSpeedControl = true;
                    ll_speed.setVisibility(View.VISIBLE);
                    ll_qxd.setVisibility(View.GONE);

                } else {
                    isSpeedControl = false;
                    ll_speed.setVisibility(View.GONE);
                }
            }
        });
        tv_qxd_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isQxdControl) {
                    isQxdControl = true;
                    ll_qxd.setVisibility(View.VISIBLE);
                    ll_speed.setVisibility(View.GONE);
                } else {
                    isQxdControl = false;
                    ll_qxd.setVisibility(View.GONE);
                }
            }
        });
        re_qxd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isQxdControl) {
                    isQxdControl = true;
                    ll_qxd.setVisibility(View.VISIBLE);
                    ll_speed.setVisibility(View.GONE);

                } else {
                    isQxdControl = false;
                    ll_qxd.setVisibility(View.GONE);
                }
            }
        });
        // The play-mode row starts hidden unless the orientation is undefined; enterFullScreen
        // shows it and exitFullScreen hides it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_UNDEFINED) {
            ll_play_mode.setVisibility(View.VISIBLE);
        } else {
            ll_play_mode.setVisibility(View.GONE);
        }

        // Decides from the current configuration, not from currentPar: portrait enters fullscreen,
        // any other orientation exits.
        findViewById(R.id.re_full).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {


                if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    enterFullScreen();
                } else {
                    exitFullScreen();
                }
            }
        });
        // Driven by the shared playState: paused or initial state plays and starts a three-tick
        // countdown, playing pauses and cancels it, and the failed, no-network and ended states do
        // nothing here.
        re_pause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playState == PLAY_PAUSE) {
                    ((LocationVideoActivity) getContext()).play();
                    time = 3;
                    post(runnable1);

                } else if (playState == PLAY_PLAY) {
                    ((LocationVideoActivity) getContext()).pause();
                    removeCallbacks(runnable1);
                } else if (playState == PLAY_INIT) {
                    ((LocationVideoActivity) getContext()).play();
                    re_control.setVisibility(VISIBLE);
                    time = 3;
                    post(runnable1);

                }
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            //双击事件
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // An ended player is replayed rather than toggled.
                if (simpleExoPlayer.getPlaybackState() == Player.STATE_ENDED) {
                    ((LocationVideoActivity) getContext()).replay();
                    return true;
                }
                //如果是播放状态
                if (simpleExoPlayer.getPlaybackState() == Player.STATE_READY && simpleExoPlayer.getPlayWhenReady()) {
                    //暂停
                    ((LocationVideoActivity) getContext()).pause();
                    if (re_control != null) {
                        re_control.setVisibility(View.VISIBLE);
                        if (controlInsterner != null) {
                            controlInsterner.controlVisileAndGone(true, currentPar, false);
                        }
                        removeCallbacks(runnable1);
                    }
                } else {
                    //播放
                    ((LocationVideoActivity) getContext()).play();
                    // Anything that is not ready-and-playing, buffering included, is treated as
                    // paused and resumed with a three-tick countdown.
                    re_control.setVisibility(VISIBLE);
                    time = 3;
                    post(runnable1);
                }
                return true;
            }

            /**
             *  单击事件
             * @param e
             * @return
             */
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // GestureDetector reports this only once the double-tap window has passed without
                // a second tap, so a double tap never also toggles the controls.
                closePlayModel();

                //当前为隐藏状态
                if (re_control.getVisibility() != VISIBLE) {
                    re_control.setVisibility(VISIBLE);
                    if (controlInsterner != null) {
                        controlInsterner.controlVisileAndGone(true, currentPar, false);
                    }
                    //处于播放状态多个停留几秒
                    if (playState == PLAY_PLAY) {
                        // Five ticks keep the bar up about four seconds while playing; when paused
                        // it stays until tapped again.
                        time = 5;
                        post(runnable1);
                    }
                } else {
                    //隐藏
                    re_control.setVisibility(View.GONE);
                    closePlayModel();
                    if (controlInsterner != null) {
                        controlInsterner.controlVisileAndGone(false, currentPar, true);
                    }
                    removeCallbacks(runnable1);
                }

                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
        // These steps use ll_qxd, ll_speed and re_video_root, so they run after the lookups above.
        setQxdDisplayChild(listPlayqxd);
        setSpeedClick();
        setQxdClick();
        setVideoQxdSource();
        setReVideoRootHeight();

    }

    /**
     * In portrait the view forces a 16:9 height from the given width, for example 1080 px wide
     * gives 1080 * 9 / 16 = 607 px, and measures every child exactly at that height; other
     * orientations keep the normal RelativeLayout result.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);

            int height =width * 9 / 16;

            for (int i = 0; i < getChildCount(); i++) {
                measureChild(getChildAt(i), widthMeasureSpec, MeasureSpec.makeMeasureSpec(height,
                        MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Shows the InfoData cover and title, shows the ad text only when non-empty, and stores the
     * video value as this view's tag.
     */
    public void setData(Object adData) {
        this.ad = (InfoData) adData;
        RecommandUtil.loadImageRoundConner(ad.getCover(), image, R.drawable.app_thumb_default_640_330_night);
        title.setText(ad.getTitle());
        if (!TextUtils.isEmpty(ad.getAdtxt())) {
            message2.setVisibility(VISIBLE);
            message2.setText(ad.getAdtxt());
        } else {
            message2.setVisibility(GONE);
        }
        setTag(ad.getVideo());
    }

    /**
     * Taps on the view itself or on go are forwarded to the control listener as a share request.
     */
    @Override
    public void onClick(View v) {
        if (v == this || v.getId() == R.id.go) {
            if (controlInsterner != null) {
                controlInsterner.share();
            }
        } else if (v.getId() == R.id.play_btn || v.getId() == R.id.still_play || v.getId() == R.id.retry) {
            // still_play first calls setCan4Gplay on the activity, then takes the same start path
            // as play and retry.
            if (v.getId() == R.id.still_play) {
                ((LocationVideoActivity) getContext()).setCan4Gplay();
            }

            // Resumes only when the activity allows playing and the player has left the idle state
            // (0 or STATE_IDLE); otherwise the source is started fresh through playAd with the
            // shared holder.
            if (((LocationVideoActivity) getContext()).canPlay(holder)
                    && simpleExoPlayer.getPlaybackState() != 0
                    && simpleExoPlayer.getPlaybackState() != Player.STATE_IDLE) {
                ((LocationVideoActivity) getContext()).play();
            } else {
                ((LocationVideoActivity) getContext()).playAd(holder);
            }
        } else if (v.getId() == R.id.replay) {
            ((LocationVideoActivity) getContext()).replay();
        } else if (v.getId() == R.id.volume) {
            // The selected flag records the last call made: when selected the click calls noVolume
            // and clears it, otherwise restoreVolume and sets it.
            if (volume.isSelected()) {
                ((LocationVideoActivity) getContext()).noVolume();
                volume.setSelected(false);
            } else {
                ((LocationVideoActivity) getContext()).restoreVolume();
                volume.setSelected(true);
            }
        }
    }

    /**
     * Leaves only the no-network layer showing: the preview image becomes invisible and controls,
     * menus and cover are hidden. The holder also sets playState to PLAY_NET.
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
        re_control.setVisibility(View.GONE);
        closePlayModel();
        iv_init_cover.setVisibility(GONE);
        closePlayModel();
    }

    /**
     * Returns at once when Env.is4gCanPlay is set; otherwise shows only the no-wifi layer. The
     * holder does not change playState for this case.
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
        re_control.setVisibility(View.GONE);
        closePlayModel();
        iv_init_cover.setVisibility(GONE);

    }

    /**
     * Shows the preview image under the translucent background with the loading view; the control
     * bar and cover keep their visibility.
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
     * Hides every overlay, switches the bottom icon to pause, and sizes the bar in whole seconds
     * from the duration, for example 95500 ms gives a max of 95.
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

        // Also hides the switch image and recycles its bitmap.
        onLoadingChanged(false);

        iv_init_cover.setVisibility(GONE);

        // The pending resume position is used once and cleared, so later play callbacks, such as
        // after a pause, do not jump back to it.
        if (listLastSeekTo > 0) {
            simpleExoPlayer.seekTo(listLastSeekTo);
            listLastSeekTo = 0;
        }

    }

    /**
     * Shows the finish layer over the preview and hides controls and menus; in fullscreen
     * (currentPar 1) it also returns to portrait.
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
        re_control.setVisibility(View.GONE);
        closePlayModel();
        iv_init_cover.setVisibility(GONE);
        closePlayModel();

        if (currentPar == 1) {
            exitFullScreen();
        }
    }

    /**
     * Restores the preview look and clears the volume selection. While isSwitchQxd is set the
     * control bar and menus are left as they are, so they are not hidden during a source switch.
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
        if (!isSwitchQxd) {
            re_control.setVisibility(View.GONE);
            closePlayModel();
        }

    }

    /**
     * Keeps the control bar visible and switches the bottom icon to play; cancelling the auto-hide
     * countdown is left to the callers.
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
     * Seeks only for a positive position with a player present; zero or negative values are
     * ignored.
     */
    public void switchQxdSeekTo(long seekto) {
        if (seekto > 0 && simpleExoPlayer != null) {
            simpleExoPlayer.seekTo(seekto);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, dely_time);
        }
    }


    /**
     * Turns player events into view updates: each callback changes the overlay through the wrapped
     * view and records the matching playState. Constructing one replaces the static holder.
     */
    public static class LocationVideoViewHoder implements LocationVideoViewUi.EventListener {
        LocationVideoView adVideoView;

        public LocationVideoViewHoder(View videoView) {
            adVideoView = (LocationVideoView) videoView;
            holder = this;
        }

        /**
         * Stores the listener in a static field, so it is shared by every instance.
         */
        public void setScreenSwitchListener(LocationVideoView.ScreenSwitchListener screenSwitchListener) {
            LocationVideoView.screenSwitchListener = screenSwitchListener;
        }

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
         * Only records the failure; the overlay is left unchanged.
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
         * Leaves playState unchanged, and the view method itself returns early when
         * Env.is4gCanPlay is set.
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

        @Override
        public void switchScreen(int par) {

        }

        /**
         * Reads the shared list at the selected index, 1 unless changed; the list must already
         * have been filled, which init does.
         */
        @Override
        public String getSource() {
            //设置最开始的清晰度
            return QXDS.get(listPlayqxd);
        }

        /**
         * Inserts the player surface at index 0 of video_layout so it is drawn beneath that
         * layout's other children.
         */
        @Override
        public void addPlayerView(View playerView) {
            ViewGroup frameLayout = (ViewGroup) adVideoView.findViewById(R.id.video_layout);
            frameLayout.addView(playerView, 0);
        }
    }

    private GestureDetector gestureDetector;
    private GestureDetector mGestureDetector;

    /**
     * 0 for the inline portrait player, 1 for fullscreen; the fullscreen methods write it and the
     * sizing, gauge and finish code read it.
     */
    public int currentPar = 0;
    /**
     * State for onPlaySeeknessSlide: pmaio holds the duration in milliseconds, currentPosition the
     * accumulated seek target, lastV the last second offset and currentV the progress last written
     * to the bar.
     */
    private long pmaio = 0;
    private long currentPosition = 0;
    private int currentV = 0;
    private int lastV = 0;

    public int getCurrentPar() {
        return currentPar;
    }

    //    进入全屏
    public void enterFullScreen() {
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // currentPar must be 1 before the sizing calls below, since setReVideoRootHeight reads it
        // and the width and margin helpers receive it.
        currentPar = 1;
        // Publishes the requested orientation in the activity's static field.
        LocationVideoActivity.ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        setReVideoRootHeight();

        if (screenSwitchListener != null) {
            // Listeners get 1 on entering fullscreen and 0 on leaving it.
            screenSwitchListener.switchScreen(1);
        }

        if (ll_play_mode != null) {
            ll_play_mode.setVisibility(VISIBLE);

        }
        // Fullscreen shows the source button and, on API 23 and above, the speed buttons;
        // exitFullScreen hides both.
        re_qxd.setVisibility(VISIBLE);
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

    //    退出全屏
    public void exitFullScreen() {
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Reset before setReVideoRootHeight so the inline 16:9 height is applied.
        currentPar = 0;
        if (mTitle != null) {
            mTitle.setVisibility(GONE);
        }
        setReVideoRootHeight();
        LocationVideoActivity.ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;


        if (screenSwitchListener != null) {
            screenSwitchListener.switchScreen(0);
        }
        if (ll_play_mode != null) {
            ll_play_mode.setVisibility(GONE);
        }
        // Open menus are closed because their buttons are hidden next.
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
     * Resizes the gauge tracks: 155 dp boxes with 136 dp bars in fullscreen, 99.5 dp with 80.5 dp
     * inline. The bar widths match the full-scale widths used by onVolumeSlide and
     * onBrightnessSlide.
     */
    private void setLightAndVolumeWidth(int par) {


        if (re_volume != null) {
            ViewGroup.LayoutParams re_volume_params = re_volume.getLayoutParams();
            if (par == 1) {
                re_volume_params.width = DisplayUtils.dip2px(getContext(), 155);
            } else {
                re_volume_params.width = DisplayUtils.dip2px(getContext(), 99.5f);// 设置宽度

            }
            re_volume.setLayoutParams(re_volume_params);// 重置布局

        }
        if (re_light != null) {
            ViewGroup.LayoutParams re_light_params = re_light.getLayoutParams();
            if (par == 1) {
                re_light_params.width = DisplayUtils.dip2px(getContext(), 155);
            } else {
                re_light_params.width = DisplayUtils.dip2px(getContext(), 99.5f);// 设置宽度
            }

            re_light.setLayoutParams(re_light_params);// 重置布局
        }

        if (view_volume != null) {
            ViewGroup.LayoutParams view_volume_params = view_volume.getLayoutParams();
            if (par == 1) {
                view_volume_params.width = DisplayUtils.dip2px(getContext(), 136);

            } else {
                view_volume_params.width = DisplayUtils.dip2px(getContext(), 80.5f);// 设置宽度
            }

            view_volume.setLayoutParams(view_volume_params);// 重置布局
        }
        if (view_light != null) {
            ViewGroup.LayoutParams view_light_params = view_light.getLayoutParams();
            if (par == 1) {
                view_light_params.width = DisplayUtils.dip2px(getContext(), 136);
            } else {
                view_light_params.width = DisplayUtils.dip2px(getContext(), 80.5f);// 设置宽度
            }
            view_light.setLayoutParams(view_light_params);// 重置布局
        }

    }

    /**
     * Sets the right margin of the total-time text, 20 dp inline and 125 dp fullscreen; any other
     * value leaves it unchanged.
     */
    private void setToltimeMarginLeft(int par) {

        if (tv_total != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_total.getLayoutParams();
            if (layoutParams != null) {
                if (par == 0) {
                    layoutParams.rightMargin = DisplayUtils.dip2px(getContext(), 20);
                } else if (par == 1) {
                    layoutParams.rightMargin = DisplayUtils.dip2px(getContext(), 125);
                }
                tv_total.setLayoutParams(layoutParams);
            }
        }

    }

    /**
     * Sets the main bar to 183 dp inline or 345.5 dp fullscreen; any other value keeps the current
     * width.
     */
    private void setSeekBarWidth(int par) {
        ViewGroup.LayoutParams params = progress_bar_middle.getLayoutParams();
        if (par == 0) {
            params.width = DisplayUtils.dip2px(getContext(), 183);

        } else if (par == 1) {
            //大屏

            params.width = DisplayUtils.dip2px(getContext(), 345.5f);// 设置宽度
        }

        progress_bar_middle.setLayoutParams(params);// 重置布局

    }

    /**
     * Inline, the root height becomes 9/16 of Env.screenWidth (1080 gives 607) on the existing
     * params object. Fullscreen writes the swapped screen sizes into that object, then gives
     * re_full_t, video_layout and re_video_root one shared MATCH_PARENT params object, so the root
     * fills its parent.
     */
    private void setReVideoRootHeight() {
        if (re_video_root != null) {
            ViewGroup.LayoutParams layoutParams = re_video_root.getLayoutParams();
            if (currentPar == 0) {
                layoutParams.height = Env.screenWidth * 9 / 16;
            } else if (currentPar == 1) {
                layoutParams.height = Env.screenWidth;
                layoutParams.width = Env.screenHeight + Env.statusBarHeight;
                RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                re_full_t.setLayoutParams(relativeLayout);
                video_layout.setLayoutParams(relativeLayout);
                re_video_root.setLayoutParams(relativeLayout);

            }

        }

    }

    /**
     * -1 means no baseline yet; the slide methods read the system value on first use and keep it
     * until these public fields are reset.
     */
    public int mVolume = -1;
    public float mBrightness = -1f;

    private SeekBar progress_bar_middle, progress_bar_middle_t;

    /**
     * Open flags for the speed and source menus, toggled by their buttons.
     */
    private boolean isSpeedControl = false;
    private boolean isQxdControl = false;


    /**
     * 滑动改变声音大小
     *
     * @param percent
     */
    public void onVolumeSlide(float percent) {
        // The baseline is read once, so percent is an offset from the volume at the start of the
        // gesture, not a per-event step.
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0) {
                mVolume = 0;
            }
            Log.i("cww", "mVolumeinit===" + mVolume);
        }
        Log.i("cww", "percent * mMaxVolume===" + percent * mMaxVolume);
        // For max 15, baseline 6 and percent 0.2: 0.2 * 15 = 3, so index 9; results are clamped to
        // 0..max.
        int index = (int) (percent * mMaxVolume) + mVolume;
        Log.i("cww", "index====" + index + "mVolume===" + mVolume);
        if (index > mMaxVolume) {
            index = mMaxVolume;
        } else if (index < 0) {
            index = 0;
        }
        Log.i("cww", "indexss====" + index);
        // 变更声音
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        // Shows the volume gauge and hides the brightness one inside the shared re_light_volume
        // box.
        ll_light.setVisibility(INVISIBLE);
        re_light.setVisibility(INVISIBLE);

        ll_volume.setVisibility(VISIBLE);
        re_volume.setVisibility(VISIBLE);
        re_light_volume.setVisibility(VISIBLE);

        // Fill is proportional in integer math: index 9 of 15 inline fills 9/15 of the 80.5 dp
        // track.
        ViewGroup.LayoutParams layoutParams = ll_volume.getLayoutParams();
        if (currentPar == 0) {
            layoutParams.width = DisplayUtils.dip2px(getContext(), 80.5f) * index / mMaxVolume;
        } else {
            layoutParams.width = DisplayUtils.dip2px(getContext(), 136) * index / mMaxVolume;
        }

        ll_volume.setLayoutParams(layoutParams);
    }

    /**
     * 滑动改变屏幕亮度
     *
     * @param percent 如果小于0就是滑动项屏幕底部，如果大于0就是滑动向屏幕顶部
     */
    public void onBrightnessSlide(float percent) {

        // Baseline comes from the window; 0 or below, including the window default of -1 that
        // means no override, becomes 0.5.
        if (mBrightness < 0) {
            mBrightness = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
            if (mBrightness <= 0.00f) {
                mBrightness = 0.50f;
            }
            if (mBrightness < 0.01f) {
                mBrightness = 0.01f;
            }
        }
        WindowManager.LayoutParams attributes = ((Activity) getContext()).getWindow().getAttributes();
        // Target is baseline plus percent, clamped to 0.01..1.0; for example 0.5 + 0.3 gives 0.8.
        attributes.screenBrightness = mBrightness + percent;
        //对异常进行判断
        if (attributes.screenBrightness > 1.0f) {
            attributes.screenBrightness = 1.0f;
        } else if (attributes.screenBrightness < 0.01f) {
            attributes.screenBrightness = 0.01f;
        }
        ((Activity) getContext()).getWindow().setAttributes(attributes);


        // Shows the brightness gauge and hides the volume one.
        ll_light.setVisibility(VISIBLE);
        re_light.setVisibility(VISIBLE);

        ll_volume.setVisibility(INVISIBLE);
        re_volume.setVisibility(INVISIBLE);
        re_light_volume.setVisibility(VISIBLE);

        // Fill is track width times brightness, for example 0.8 of the 136 dp track in fullscreen.
        ViewGroup.LayoutParams layoutParams = ll_light.getLayoutParams();
        if (currentPar == 0) {
            layoutParams.width = (int) (DisplayUtils.dip2px(getContext(), 80.5f) * attributes.screenBrightness);
        } else {
            layoutParams.width = (int) (DisplayUtils.dip2px(getContext(), 136) * attributes.screenBrightness);
        }

        ll_light.setLayoutParams(layoutParams);

    }

    /**
     * 滑动改变播放进度
     *
     * @param percent
     */
    public void onPlaySeeknessSlide(LocationVideoViewUi videoView, LocationVideoViewUi.EventListener listener, float percent) {
        // Needs a listener, a view with a progress bar and a player; without any of them nothing
        // happens.
        if (listener == null) {
            return;
        }
        if (videoView == null || videoView.getProgressBar() == null || videoView.getExoPlayer() == null) {
            return;
        }
        // Duration goes in seconds into the shared LocationVideoViewUi.miao and in milliseconds
        // into pmaio.
        LocationVideoViewUi.miao = videoView.getExoPlayer().getDuration() / 1000;
        pmaio = videoView.getExoPlayer().getDuration();
        // percent picks a second offset: with 200000 ms and percent 0.1, index is 20 and toskip is
        // 20 / 200.0 * 200000 = 20000 ms. Zero or negative offsets are ignored.
        int index = (int) (LocationVideoViewUi.miao * (percent));
        if (index > 0) {
            long toskip = (long) ((index * 1.0 / LocationVideoViewUi.miao) * (pmaio));
            // The seek is issued only while the activity's isUp flag is set; currentPosition grows
            // by toskip either way.
            if (LocationVideoActivity.isUp) {
                videoView.getExoPlayer().seekTo(currentPosition + toskip);
            }
            // The bar moves forward one step per call only when the offset grew since the last
            // call; it is not set to the offset itself.
            if (index > lastV) {
                int time = (currentV + 1);
                getProgress_bar_middle().setProgress(time);
                currentV = time;
            }

            lastV = index;
            currentPosition = currentPosition + toskip;
        }

    }

    private long drag_before = 0;


    private long listLastSeekTo = 0;

    public void setOnSeekBarStartTrackingTouch(OnSeekBarStartTrackingTouch onSeekBarStartTrackingTouch) {
        this.onSeekBarStartTrackingTouch = onSeekBarStartTrackingTouch;
    }

    private OnSeekBarStartTrackingTouch onSeekBarStartTrackingTouch = null;

    /**
     * Called from onStartTrackingTouch when the user starts dragging the main bar.
     */
    public interface OnSeekBarStartTrackingTouch {
        public void OnSeekBarStartTrackingTouch();
    }


    /**
     * Hides the source and speed panels if shown; the open flags keep their values, so the next
     * button press acts on whatever they hold.
     */
    private void closePlayModel() {
        if (ll_qxd.getVisibility() == VISIBLE) {
            ll_qxd.setVisibility(GONE);
        }
        if (ll_speed.getVisibility() == VISIBLE) {
            ll_speed.setVisibility(GONE);
        }
    }

    private boolean isCan4gPlay = false;

    public interface ScreenSwitchListener {
        void switchScreen(int isBig);
    }

    /**
     * Static and set through the holder, so one listener serves every instance.
     */
    public static ScreenSwitchListener screenSwitchListener = null;

    /**
     * Ticks left in the auto-hide countdown; callers set 3 or 5 before posting runnable1.
     */
    private int time = 3;

    /**
     * Decrements time each run and reschedules itself every 1000 ms until it reaches 0, then hides
     * the bar and menus and tells the control listener. Posted with 3, it runs at once (2), after
     * one second (1) and after two seconds (0, hide).
     */
    private Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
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
     * Host hook told when the controls show or hide, when fullscreen changes, and when share is
     * requested.
     */
    private ControlInsterner controlInsterner = null;

    public void setControlInsterner(ControlInsterner controlInsterner) {
        this.controlInsterner = controlInsterner;
    }

    public interface ControlInsterner {
        /**
         * Every call here passes the opposite of isVisible as the last argument: showing sends
         * false, hiding sends true.
         */
        void controlVisileAndGone(boolean isVisible, int par, boolean time);

        void controlContainInsterner(int par);

        void share();
    }

    private TextView tv_speed_btn, tv_qxd_btn;

    /**
     * Colors the child at index par with color_3c82f0 and every other child white; the children
     * must be TextViews.
     */
    private void setSpeedDisplayChild(int par) {
        if (ll_speed != null && ll_speed.getChildCount() > 0) {
            for (int i = 0; i < ll_speed.getChildCount(); i++) {
                if (par <= ll_speed.getChildCount()) {
                    if (i == par) {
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
     * Binds speed child i to SPEEDS[i] and SPEEDS_STR[i], so the layout order must match those
     * arrays. tmpI is an effectively final copy of i for the listener.
     */
    private void setSpeedClick() {
        if (ll_speed != null && ll_speed.getChildCount() > 0) {
            for (int i = 0; i < ll_speed.getChildCount(); i++) {
                if (i > ll_speed.getChildCount()) {
                    continue;
                }
                int tmpI = i;
                ((TextView) ll_speed.getChildAt(i)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSpeedDisplayChild(tmpI);
                        listPlaySpeed = tmpI;
                        if (tv_speed_btn != null) {
                            tv_speed_btn.setText(SPEEDS_STR[tmpI]);
                        }

                        // Without a player only the highlight, stored index and label change; the
                        // speed reaches the player when setSimpleExoPlayer runs.
                        if (simpleExoPlayer != null) {

                            PlaybackParams playbackParams = new PlaybackParams();
                            playbackParams.setSpeed(SPEEDS[tmpI]);
                            ToastUtils.show(getContext(), "已切换至" + SPEEDS_STR[tmpI], Toast.LENGTH_SHORT);
                            simpleExoPlayer.setPlaybackParams(playbackParams);
                            closePlayModel();
                        }

                    }
                });
            }
        }
    }

    /**
     * Binds source child i to QXDS.get(i), with labels for indexes 0 to 2; QXDS must hold at least
     * as many entries as the panel has children.
     */
    private void setQxdClick() {
        if (ll_qxd != null && ll_qxd.getChildCount() > 0) {
            for (int i = 0; i < ll_qxd.getChildCount(); i++) {
                if (i > ll_qxd.getChildCount()) {
                    continue;
                }
                int tmpI = i;
                ((TextView) ll_qxd.getChildAt(i)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setQxdDisplayChild(tmpI);
                        if (tv_qxd_btn != null) {
                            if (tmpI == 0) {
                                tv_qxd_btn.setText("超清");
                            } else if (tmpI == 1) {
                                tv_qxd_btn.setText("高清");
                            } else if (tmpI == 2) {
                                tv_qxd_btn.setText("标清");
                            }
                        }
                        if (simpleExoPlayer != null) {
                            //点击切换当前帧的清晰度
                            switchQxdSeekToPosition = simpleExoPlayer.getContentPosition();
                            switchSpeedSeek = currentSpeed;
                            isSwitchQxd = true;
                            String source = QXDS.get(tmpI);
                            // An empty source still changes the label and highlight, but the old
                            // source keeps playing.
                            if (!TextUtils.isEmpty(source)) {
                                if (textureView != null) {
                                    Log.i("cww", "获取当前帧");
                                }
                                ll_qxd.setVisibility(GONE);
                                listPlayqxd = tmpI;

                                ((LocationVideoActivity) getContext()).playAdSwithQxd(source, holder);

                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Same highlighting as setSpeedDisplayChild, applied to the source menu.
     */
    private void setQxdDisplayChild(int par) {
        if (ll_qxd != null && ll_qxd.getChildCount() > 0) {
            for (int i = 0; i < ll_qxd.getChildCount(); i++) {
                if (par <= ll_qxd.getChildCount()) {
                    if (i == par) {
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
     * PlaybackParams exists from API 23, so speed control is offered only there.
     */
    private boolean isPlaySpeed() {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            return true;
        }
        return false;
    }

    /**
     * 直接屏蔽不同手机型号
     */
    private void setPlayerSpeedDisplayBySdk() {
        // Same API 23 check as isPlaySpeed, applied to the speed buttons' visibility.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            tv_speed_btn.setVisibility(VISIBLE);
            re_beisu.setVisibility(View.VISIBLE);
        } else {
            tv_speed_btn.setVisibility(GONE);
            re_beisu.setVisibility(View.GONE);
        }
    }

    /**
     * Appends three fixed sources to the shared static list at indexes matching the labels set in
     * setQxdClick; each call adds to whatever the list already holds.
     */
    private void setVideoQxdSource() {
        if (QXDS != null) {
            QXDS.add("http://video.example/media/2019/12/19/sample-clip-1_3.mp4");
            QXDS.add("http://video.example/media/2019/12/19/sample-clip-1_2.mp4");
            QXDS.add("http://video.example/media/2019/12/19/sample-clip-1_1.mp4");
        }

    }

    /**
     * When loading ends, hides the switch image if shown and recycles and clears the held bitmap;
     * a true argument does nothing.
     */
    public void onLoadingChanged(boolean isLoading) {
        if (!isLoading) {
            if (iv_switch_qxd_bitmap != null) {
                if (iv_switch_qxd_bitmap.getVisibility() == VISIBLE) {
                    iv_switch_qxd_bitmap.setVisibility(GONE);
                    if (bitmap != null) {
                        bitmap.recycle();
                        bitmap = null;
                    }
                }

            }

        }


    }


    /**
     * Hides re_mengceng 300 ms later; new Handler() binds to the calling thread's looper, so this
     * must be called from a thread that has one, such as the main thread.
     */
    public void goneTheTimeLine() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (re_mengceng != null) {
                    Log.i("cww", "goneTheTimeLine");
                    re_mengceng.setVisibility(View.GONE);
                    isShowMeceng = false;
                }
            }
        }, 300);

    }

    /**
     * Hides the volume and brightness gauges and their shared box when they are showing.
     */
    public void goneTheLightAndVloumeLL() {


        if (ll_volume != null && ll_volume.getVisibility() == View.VISIBLE) {
            ll_volume.setVisibility(View.GONE);
        }
        if (ll_light != null && ll_light.getVisibility() == View.VISIBLE) {
            ll_light.setVisibility(View.GONE);
        }
        if (re_light_volume != null && re_light_volume.getVisibility() == View.VISIBLE) {
            re_light_volume.setVisibility(View.GONE);
        }
    }

    /**
     * 上报视频播放统计
     *
     * @param actionType
     */
    public void mofang(int actionType) {
        // Builds a semicolon-separated key=value string with length and progress in whole seconds;
        // before and after positions are added only for action type 3, using drag_before from
        // onStartTrackingTouch.
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("channel_from=");
            builder.append("4062");//视频的固定id
            builder.append(";data_type=1");//默认都为1
            builder.append(";type=");
            builder.append(authorName);
            builder.append(";length=");
            builder.append(simpleExoPlayer.getDuration() / 1000);
            builder.append(";progress=");
            builder.append(simpleExoPlayer.getCurrentPosition() / 1000);
            builder.append(";action_type=");
            builder.append(actionType);
            builder.append(";uid=");
            builder.append(Env.deviceId);
            if (actionType == 3) {
                builder.append(";drag_before=");
                builder.append(drag_before / 1000);
                builder.append(";drag_after=");
                builder.append(simpleExoPlayer.getCurrentPosition() / 1000);

            }
            Log.i("cww", "视频监控===" + builder.toString());


            // Sends the string with shareUrl and reelateSerialId; any exception while building or
            // sending, such as a missing player, is caught and dropped, so reporting cannot
            // interrupt the caller.
            Mofang.onExtEvent(getContext(), 12517, "event", shareUrl, 0, new String[]{reelateSerialId}, null, builder.toString());
        } catch (Exception e) {
        }
    }

    /**
     * Removing first keeps a single countdown: two posted copies would each decrement time and
     * reschedule, hiding the bar about twice as fast.
     */
    public void postTimeRunnable() {
        removeCallbacks(runnable1);
        time = 3;
        post(runnable1);
    }

    /**
     * Hides only the outer box; the inner gauges keep their visibility.
     */
    public void closeVolumeLight() {
        if (re_light_volume != null) {
            re_light_volume.setVisibility(View.GONE);
        }
    }

    /**
     * currentSpeed starts at 2.0 and is copied into switchSpeedSeek when a source is chosen.
     */
    private float currentSpeed = 2.0f;
    private float currentQxd = 1.0f;
    /**
     * Speeds and labels share indexes; index 2 is 1.0x, the default listPlaySpeed.
     */
    private float[] SPEEDS = {2.0f, 1.5f, 1.0f, 0.75f, 0.5f};
    private String[] SPEEDS_STR = {"2.0X", "1.5X", "1.0X", "0.75X", "0.5X"};

    private float switchSpeedSeek = 2.0f;


}
