/*
 * Plays one video at a time in an ExoPlayer that renders into a TextureView, and draws over it a
 * control overlay, a thin bottom progress strip and full-size panels for no network, a mobile-data
 * warning and end of playback. open takes three stream URLs from a data entry, starts with the
 * first, checks the network through NetworkUtils and prepares an extractor media source. Player
 * state callbacks then drive the loading view, a 300 ms progress loop, the keep-screen-on flag and
 * analytics events. Touch goes through a GestureDetector: tap toggles the controls with an
 * auto-hide countdown, double tap toggles play, horizontal drag seeks, and vertical drag in
 * landscape changes brightness or volume. Orientation requests move the view between a portrait
 * host container and the activity's content root, and onDestroy must run to stop the loops,
 * unregister the network receiver and release the player.
 */
package cn.com.fentara.android.browser.module.video;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.commonvideo.NetworkReceiver;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.common.config.Env;

import com.google.android.rename_exoplayer2.ExoPlaybackException;
import com.google.android.rename_exoplayer2.ExoPlayer;
import com.google.android.rename_exoplayer2.ExoPlayerFactory;
import com.google.android.rename_exoplayer2.PlaybackParameters;
import com.google.android.rename_exoplayer2.Player;
import com.google.android.rename_exoplayer2.SimpleExoPlayer;
import com.google.android.rename_exoplayer2.Timeline;
import com.google.android.rename_exoplayer2.source.ExtractorMediaSource;
import com.google.android.rename_exoplayer2.source.TrackGroupArray;
import com.google.android.rename_exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.rename_exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.rename_exoplayer2.upstream.DataSource;
import com.google.android.rename_exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.rename_exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.rename_exoplayer2.util.Util;
import com.google.android.rename_exoplayer2.video.VideoListener;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

import org.json.JSONObject;

/**
 * Player view that owns one SimpleExoPlayer, draws into a TextureView and lays controls, gesture
 * overlays and network or end states over it. It moves itself between parents on rotation, so its
 * Context must be an Activity, and a DalbeliaMainTabActivity for the portrait path.
 */
public class VideoView extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, NetworkReceiver.onNetworkListener {
    /**
     * Created once in initMediaPlayer and used by almost every method afterwards; after release or
     * onDestroy it must not be called again.
     */
    private SimpleExoPlayer exoPlayer;
    private View rootView;
    private View controlView;
    /**
     * controlView and these three panels are switched as a group by noNetwork, noWifi, finishPlay
     * and defaultState, so at most one of them is visible at a time.
     */
    private View noNetwork;//没有网络
    private View noWifi;//在非wifi环境下播放
    private View finishPlay;//播放完毕
    private View loading;
    private View brightness;//亮度
    private View volume;//声音
    private View back;
    private TextView title;
    private View image1, fullPlay;//播放、暂停、全屏
    private TextView text1;//清晰度
    private TextView text2;//倍速
    private TextView text3;
    private TextView text4;
    private TextView text5;
    private SeekBar progressBar;
    private ProgressBar progressBar2;
    private ProgressBar progressBar3;
    private ProgressBar progressBar4;
    private TextureView playView;
    private PopupWindow popupWindow;
    private OnClickListener listener;
    private GestureDetector gestureDetector;
    private NetworkReceiver receiver;
    private AudioManager mAudioManager;

    /**
     * Reset by onDown and set by onScroll; onTouchEvent only finishes a drag on UP or CANCEL when
     * it is true, so a plain tap never commits a seek.
     */
    private boolean isScroll;

    /**
     * Controller visibility captured at drag start, so onStopTrackingTouch can either restart the
     * countdown or hide the controller again.
     */
    private int visible;
    /**
     * Last state reported by onPlayerStateChanged; play and pause act only when it is STATE_READY,
     * and taps test it for STATE_ENDED to replay instead of toggling.
     */
    private int mPlaybackState;
    /**
     * Stream volume read at each onDown; a volume drag adds the total finger travel to this
     * baseline instead of accumulating per event.
     */
    private int vol;
    /**
     * Gesture kind picked once per drag: 0 seek, 1 brightness, 2 volume. It keeps the previous
     * drag's value until onScroll picks a new one.
     */
    private int type;
    /**
     * Seconds counted down by runnable1 before the controller hides; reset to 5 on a tap, on every
     * click and after a drag that began with the controller shown.
     */
    private int time = 5;
    private int offset;
    /**
     * Playback position in milliseconds at drag start; the seek gesture offsets from it and mofang
     * reports it as drag_before.
     */
    private long drag_before;
    private String url;
    /**
     * Filled by open in the order getHdUrl, getBdUrl, getFhdUrl; the quality popup's child tags
     * index into it and open starts with index 0.
     */
    private String[] urls;
    private VideoData.DataEntity data;

    public SimpleExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public VideoData.DataEntity getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    public VideoView(Context context) {
        super(context);
        init();
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In portrait the height is forced to 16:9 of the given width plus one pixel, e.g. width
        // 1080 gives 1080 * 9 / 16 + 1 = 608, and every child is measured against that exact
        // height. Landscape keeps normal FrameLayout measuring so the view can fill the content
        // root.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 高度处理
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width * 9 / 16 + 1;
            for (int i = 0; i < this.getChildCount(); i++) {
                View child = this.getChildAt(i);
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void onPause() {
        pause();
    }

    /**
     * Sets playWhenReady directly without checking mPlaybackState, so true also arms a player that
     * is still buffering.
     */
    public void onResume(boolean play) {
        exoPlayer.setPlayWhenReady(play);
    }

    public void onDestroy() {
        // Both self-reposting runnables are removed before the player is released so neither runs
        // again against a released player. The receiver registered in init is unregistered here;
        // unregistering the same receiver twice throws, so this must run once.
        removeCallbacks(runnable);
        removeCallbacks(runnable1);
        getContext().unregisterReceiver(receiver);
        exoPlayer.stop();
        exoPlayer.release();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the gesture detector first, and the method always returns true so
        // this view keeps the whole touch stream.
        gestureDetector.onTouchEvent(event);
        // During a seek drag, moves ask the parent not to intercept so a scrolling list does not
        // take the drag; all other events allow interception again.
        if (event.getAction() == MotionEvent.ACTION_MOVE && type == 0) {
            //解决进度滑动与列表滑动的冲突
            requestDisallowInterceptTouchEvent(true);
        } else {
            requestDisallowInterceptTouchEvent(false);
        }
        // A seek drag commits through onStopTrackingTouch; brightness and volume drags only hide
        // their indicators, because their changes were already applied while moving.
        if (isScroll && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {//松手回收
            if (type == 0) onStopTrackingTouch(progressBar);
            else if (type == 1) brightness.setVisibility(GONE);
            else volume.setVisibility(GONE);
        }
        return true;
    }

    private void init() {
        // Margin subtracted from the popup's x offset when a selector is shown.
        offset = getResources().getDimensionPixelOffset(R.dimen.margin4);
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // The receiver calls back setNetworkstate on connectivity changes; it is registered on the
        // context and must be unregistered in onDestroy.
        receiver = new NetworkReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getContext().registerReceiver(receiver, filter);
        // The listener reads controlView, progressBar and exoPlayer, which the three init calls at
        // the end create; it only runs on later touches, so those fields are set by then.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            // Set by onDown and cleared on the first scroll step, so the gesture kind is decided
            // once per touch from that first step only.
            boolean flag;//判断手势只判断一次

            @Override
            public boolean onDown(MotionEvent e) {
                isScroll = false;
                flag = true;
                vol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                return super.onDown(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (controlView.getVisibility() != View.VISIBLE) {
                    showController();
                    time = 5;
                    // Posted without delay, the countdown first runs at once (5 to 4) and then
                    // each second, so the controller hides about four seconds after the tap.
                    post(runnable1);
                } else {
                    hideController();
                    // Cancelling the countdown keeps a pending run from hiding the controller
                    // after it is shown again.
                    removeCallbacks(runnable1);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // At the end of the video a double tap restarts from the beginning instead of
                // toggling play.
                if (mPlaybackState == Player.STATE_ENDED) {
                    rePlay();
                    return true;
                }
                if (exoPlayer.getPlayWhenReady()) pause();
                else play();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                isScroll = true;
                // e1 is the down event. The first step decides: a step at least as wide as tall
                // seeks; otherwise the left half of Env.screenWidth controls brightness and the
                // right half controls volume.
                if (e1.getAction() == MotionEvent.ACTION_DOWN && flag) {
                    //如果是X轴滑动，则触发进度事件
                    if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                        // Records drag_before, stops the progress loop and pins the controller
                        // visible, as a seek bar drag does.
                        onStartTrackingTouch(progressBar);
                        type = 0;
                    } else if (e1.getX() < Env.screenWidth / 2) {
                        type = 1;
                    } else {
                        type = 2;
                    }
                    flag = false;
                }
                // Milliseconds per pixel of view width, so a drag across the full width spans the
                // whole duration.
                float oneQuarterTime = exoPlayer.getDuration() * 1f / getWidth();
                if (type == 0)
                    progressBar.setProgress((int) ((drag_before - (e1.getX() - e2.getX()) * oneQuarterTime) * 100f / exoPlayer.getDuration()));
                else if (type == 1) {
                    // Brightness and volume only react in landscape; in portrait a vertical drag
                    // changes nothing.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        Window window = ((Activity) getContext()).getWindow();
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        // distanceY is the per-event step, positive when the finger moves up, so
                        // dragging up brightens; 300 px of travel covers the full 0 to 1 range,
                        // and the result is clamped to it.
                        if (attributes.screenBrightness + distanceY / 300 < 0) {
                            attributes.screenBrightness = 0;
                        } else if (attributes.screenBrightness + distanceY / 300 > 1) {
                            attributes.screenBrightness = 1;
                        } else {
                            attributes.screenBrightness += distanceY / 300;
                        }
                        window.setAttributes(attributes);
                        progressBar3.setProgress((int) (attributes.screenBrightness * 100));
                        brightness.setVisibility(VISIBLE);
                    }
                } else {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // Uses total travel from the down point, scaled so the full view height
                        // equals the maximum volume. Example: max 15, height 600, baseline 5,
                        // finger 200 px up gives 5 + 200 * 15 / 600 = 10, shown as 10 * 100 / 15 =
                        // 66 percent.
                        int volume = (int) (vol + (e1.getY() - e2.getY()) * max / getHeight());
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);
                        progressBar4.setProgress(volume * 100 / max);
                        VideoView.this.volume.setVisibility(VISIBLE);
                    }
                }
                return true;
            }
        });
        // Opaque black shows in the letterbox bands left by the fitting transform.
        setBackgroundColor(0xFF000000);
        initPlayView();
        initControlView();
        initMediaPlayer();
    }

    private void initPlayView() {
        playView = new TextureView(getContext());
        // Added first so every later overlay draws above the video; -1 is MATCH_PARENT.
        addView(playView, new LayoutParams(-1, -1));
        // Five-pixel strip at the bottom shown whenever the full controller is hidden; the
        // progress loop gives it the same percentages as the seek bar.
        progressBar2 = new ProgressBar(getContext(), null, android.R.style.Widget_ProgressBar_Horizontal);
        progressBar2.setProgressDrawable(getResources().getDrawable(R.drawable.video_seekbar_track_material, null));
        progressBar2.setMax(100);
        addView(progressBar2, new LayoutParams(-1, 5, Gravity.BOTTOM));
    }

    private void initControlView() {
        // Inflated without a root, so the explicit MATCH_PARENT params passed to addView apply.
        rootView = inflate(getContext(), R.layout.video_controller_layout, null);
        addView(rootView, new LayoutParams(-1, -1));
        controlView = rootView.findViewById(R.id.control_layout);
        noNetwork = rootView.findViewById(R.id.no_network);
        noWifi = rootView.findViewById(R.id.no_wifi);
        finishPlay = rootView.findViewById(R.id.finish_play);
        loading = rootView.findViewById(R.id.button1);
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(this);
        title = (TextView) rootView.findViewById(R.id.title);
        image1 = rootView.findViewById(R.id.image1);
        image1.setOnClickListener(this);
        text1 = (TextView) rootView.findViewById(R.id.text1);
        text1.setOnClickListener(this);
        fullPlay = rootView.findViewById(R.id.full_play);
        fullPlay.setOnClickListener(this);
        text2 = (TextView) rootView.findViewById(R.id.text2);
        text2.setOnClickListener(this);
        text3 = (TextView) rootView.findViewById(R.id.text3);
        text4 = (TextView) rootView.findViewById(R.id.text4);
        text5 = (TextView) rootView.findViewById(R.id.text_5);
        progressBar = (SeekBar) rootView.findViewById(R.id.progress_bar);
        progressBar.setOnSeekBarChangeListener(this);
        progressBar3 = (ProgressBar) rootView.findViewById(R.id.progress_bar_3);
        progressBar4 = (ProgressBar) rootView.findViewById(R.id.progress_bar_4);
        brightness = rootView.findViewById(R.id.brightness);
        volume = rootView.findViewById(R.id.volume);
        rootView.findViewById(R.id.replay).setOnClickListener(this);
        rootView.findViewById(R.id.still_play).setOnClickListener(this);
        rootView.findViewById(R.id.retry).setOnClickListener(this);
        rootView.findViewById(R.id.share).setOnClickListener(this);
        // Child order matches paramters; child 2 is preselected to agree with currentSpeed = 2,
        // the 1x entry.
        speed = (ViewGroup) inflate(getContext(), R.layout.layout_speed_selector, null);
        for (int i = 0; i < speed.getChildCount(); i++) {
            speed.getChildAt(i).setOnClickListener(speedListener);
            if (i == 2) speed.getChildAt(i).setSelected(true);
        }
        // Child 1 is preselected to agree with curquality = 1.
        quality = (ViewGroup) inflate(getContext(), R.layout.layout_quality_selector, null);
        for (int i = 0; i < quality.getChildCount(); i++) {
            quality.getChildAt(i).setOnClickListener(qualityListener);
            if (i == 1) quality.getChildAt(i).setSelected(true);
        }
        // One popup is reused for both selectors, with its content set on each click; focusable
        // and outside-touchable let a tap outside dismiss it.
        popupWindow = new PopupWindow();
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    private void initMediaPlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(bandwidthMeter);
        exoPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
        // The player renders straight into the TextureView; onVideoSizeChanged then sets that
        // view's transform.
        exoPlayer.setVideoTextureView(playView);
        exoPlayer.getVideoComponent().addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                // A TextureView stretches the frame to its own size. preScale undoes that back to
                // native size, preTranslate centres it, and postScale by the smaller fit ratio
                // around the centre fits it with the aspect kept. Example: view 1080x608, video
                // 1280x720 gives hScale 0.84375 below vScale about 0.8444, so the frame becomes
                // 1080x607.5.
                float hScale = (float) getWidth() / width;
                float vScale = (float) getHeight() / height;
                Matrix matrix = new Matrix();
                // 先移动，缩放的效果移到中心
                matrix.preTranslate((getWidth() - width) / 2, (getHeight() - height) / 2);
                matrix.preScale((float) width / getWidth(), (float) height / getHeight());
                // 再缩放，这个函数的缩放中心需要设置
                if (hScale >= vScale) {
                    matrix.postScale(vScale, vScale, getWidth() / 2, getHeight() / 2);
                } else {
                    matrix.postScale(hScale, hScale, getWidth() / 2, getHeight() / 2);
                }
                playView.setTransform(matrix);
                playView.postInvalidate();
            }

            @Override
            public void onRenderedFirstFrame() {

            }
        });
        // With playWhenReady already true, every prepared source starts playing as soon as it is
        // ready.
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Stored first because play, pause and the tap handlers read it.
                mPlaybackState = playbackState;
                if (playbackState == ExoPlayer.STATE_READY) {
                    loading.setVisibility(GONE);
                    // Ready and playing starts the 300 ms progress loop, shows this view, keeps
                    // the screen on and sends event 1; ready but paused lets the screen sleep and
                    // sends event 2.
                    if (playWhenReady) {
                        //每300毫秒刷新一次进度
                        post(runnable);
                        //准备好之后出现视图
                        setVisibility(VISIBLE);
                        ((Activity) getContext()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        mofang(1);
                    } else {
                        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        mofang(2);
                    }
                } else {
                    // Any state other than READY stops the progress loop; removeCallbacks drops
                    // every pending post of that runnable.
                    removeCallbacks(runnable);
                }
                if (playbackState == ExoPlayer.STATE_BUFFERING) {
                    loading.setVisibility(VISIBLE);
                }
                if (playbackState == ExoPlayer.STATE_ENDED) {
                    finishPlay();
                    mofang(4);
                }
                // Selected means playing, so the icon follows the actual state after every change,
                // including buffering.
                image1.setSelected(playbackState == ExoPlayer.STATE_READY && playWhenReady);
                // Total duration as mm:ss with minutes not wrapped at 60, e.g. 754000 ms gives
                // 12:34 and 75 minutes gives 75:00.
                text4.setText(String.format("%02d:%02d", exoPlayer.getDuration() / 1000 / 60, exoPlayer.getDuration() / 1000 % 60));
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Every playback error, whatever its cause, shows the no-network panel; retry then
                // reopens the stored URL once the player is idle.
                noNetwork();
            }

            @Override
            public void onSeekProcessed() {
                // Event 3 carries the positions before and after the seek.
                mofang(3);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for user and programmatic changes, so the progress loop also refreshes these
        // labels. Percent is converted back to milliseconds, e.g. duration 200000 and progress 37
        // give 74000 ms, shown as 01:14.
        long current = exoPlayer.getDuration() * progress / 100;
        text3.setText(String.format("%02d:%02d", current / 1000 / 60, current / 1000 % 60));
        text5.setText(String.format("%02d:%02d/%02d:%02d", current / 1000 / 60, current / 1000 % 60, exoPlayer.getDuration() / 1000 / 60, exoPlayer.getDuration() / 1000 % 60));
    }

    /**
     * Also called by the horizontal drag gesture with progressBar.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        drag_before = exoPlayer.getCurrentPosition();
        visible = controlView.getVisibility();
        // The progress loop would overwrite the dragged thumb, and the countdown would hide the
        // controller during the drag.
        removeCallbacks(runnable);
        removeCallbacks(runnable1);
        showController();
        text5.setVisibility(VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (visible == View.VISIBLE) {
            time = 5;
            post(runnable1);
        } else {
            hideController();
        }
        text5.setVisibility(GONE);
        // Converts percent back to milliseconds, so seeks land on 1 percent steps of the duration.
        exoPlayer.seekTo(exoPlayer.getDuration() * seekBar.getProgress() / 100);
    }

    /**
     * Every 300 ms copies the position as a percent into both bars, the buffered percent as
     * secondary progress and the elapsed time, then reposts itself until removed.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            progressBar.setProgress((int) (exoPlayer.getCurrentPosition() * 100 / exoPlayer.getDuration()));
            progressBar2.setProgress((int) (exoPlayer.getCurrentPosition() * 100 / exoPlayer.getDuration()));
            progressBar.setSecondaryProgress(exoPlayer.getBufferedPercentage());
            progressBar2.setSecondaryProgress(exoPlayer.getBufferedPercentage());
            text3.setText(String.format("%02d:%02d", exoPlayer.getCurrentPosition() / 1000 / 60, exoPlayer.getCurrentPosition() / 1000 % 60));
            postDelayed(this, 300);
        }
    };

    /**
     * The controller and the bottom strip are never shown together.
     */
    private void showController() {
        controlView.setVisibility(VISIBLE);
        progressBar2.setVisibility(GONE);
    }

    private void hideController() {
        controlView.setVisibility(View.GONE);
        progressBar2.setVisibility(VISIBLE);
        // Hiding the controller also closes an open speed or quality popup.
        popupWindow.dismiss();
    }

    private void noNetwork() {
        controlView.setVisibility(GONE);
        progressBar2.setVisibility(View.GONE);
        noWifi.setVisibility(GONE);
        noNetwork.setVisibility(VISIBLE);
        finishPlay.setVisibility(GONE);
    }

    private void noWifi() {
        controlView.setVisibility(GONE);
        progressBar2.setVisibility(View.GONE);
        noWifi.setVisibility(VISIBLE);
        noNetwork.setVisibility(GONE);
        finishPlay.setVisibility(GONE);
    }

    private void finishPlay() {
        // Leaves landscape first so the end panel appears in the portrait container.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            exitFullScreen();
        controlView.setVisibility(GONE);
        progressBar2.setVisibility(View.GONE);
        noWifi.setVisibility(GONE);
        noNetwork.setVisibility(GONE);
        finishPlay.setVisibility(VISIBLE);
        track();
    }

    private void track() {
        // Any exception, including a missing data entry, is printed and swallowed so the end panel
        // still shows.
        try {
            JSONObject object = new JSONObject();
            object.put("dalbelia_content_id", data.getVideoId());
            object.put("dalbelia_content_name", data.getTitle());
            object.put("dalbelia_content_type", "视频");
            object.put("dalbelia_content_category", data.getPchannel_id());
            // A boolean: true only when the entry's type equals "1".
            object.put("dalbelia_content_source", TextUtils.equals("1", data.getType()));
            object.put("dalbelia_card_form", "视频");
            object.put("dalbelia_series_id", data.getRelateSerialId());
            object.put("dalbelia_series_name", data.getRelateSerialName());
            object.put("dalbelia_publish_time", data.getPubDate());
            object.put("dalbelia_author_Id", data.getAuthorId());
            object.put("dalbelia_author_name", data.getAuthorName());
            object.put("dalbelia_content_time", "自动刷新");
            object.put("dalbelia_play_num", data.getViewCount());
            object.put("dalbelia_is_finish", true);

            object.put("dalbelia_play_duration", data.getDurationSimple());
            object.put("dalbelia_is_first_play", true);
            SensorsDataAPI.sharedInstance().track("DalbeLiaVideoPlay", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides every overlay including the bottom strip; the strip comes back only through
     * hideController or a portrait rotation.
     */
    private void defaultState() {
        controlView.setVisibility(GONE);
        progressBar2.setVisibility(View.GONE);
        noWifi.setVisibility(GONE);
        noNetwork.setVisibility(GONE);
        finishPlay.setVisibility(GONE);
    }

    /**
     * params may be null; when given, it restores position and speed saved by save.
     */
    public void open(VideoData.DataEntity d, VideoManager.Params params) {
        this.data = d;
        this.urls = new String[]{d.getHdUrl(), d.getBdUrl(), d.getFhdUrl()};
        title.setText(d.getTitle());
        open(urls[0], params);
    }

    private void open(String url, VideoManager.Params params) {
        defaultState();
        // The same URL already ready just resumes, keeping position and buffer instead of
        // preparing again.
        if (url.equals(this.url) && exoPlayer.getPlaybackState() == ExoPlayer.STATE_READY) {
            exoPlayer.setPlayWhenReady(true);
            return;
        }
        // The URL is stored before the network checks so retry and still_play can open it later;
        // the previous video is stopped, so they open this one and not resume that one.
        this.url = url;
        exoPlayer.stop();
        // As handled here, state 0 shows the no-network panel and state 2 shows the mobile-data
        // warning unless VideoManager.can4Gplay is set; the player stays stopped in both cases.
        if (NetworkUtils.getNetworkState(getContext()) == 0) {
            noNetwork();
            return;
        }
        if (NetworkUtils.getNetworkState(getContext()) == 2 && !VideoManager.can4Gplay) {
            noWifi();
            return;
        }
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder().build();
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "yourApplicationName"), bandwidthMeter);
        ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.prepare(videoSource);
        if (params != null) {
            // The saved position in milliseconds is sought right after prepare, so playback starts
            // there.
            exoPlayer.seekTo(params.current);
            exoPlayer.setPlaybackParameters(new PlaybackParameters(params.speed));
        }
    }

    public void switchQuality(String url) {
        // Unlike open it neither stops the player nor skips an unchanged URL; the URL is stored
        // before the checks so retry or still_play can open it.
        this.url = url;
        defaultState();
        if (NetworkUtils.getNetworkState(getContext()) == 0) {
            noNetwork();
            return;
        }
        if (NetworkUtils.getNetworkState(getContext()) == 2 && !VideoManager.can4Gplay) {
            noWifi();
            return;
        }
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder().build();
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "yourApplicationName"), bandwidthMeter);
        ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        exoPlayer.setPlayWhenReady(true);
        // prepare with resetPosition and resetState false keeps the current position, so the new
        // quality continues from the same time.
        exoPlayer.prepare(videoSource, false, false);
    }

    /**
     * Only acts when ready, so a play tap during buffering or after an error does nothing.
     */
    public void play() {
        if (mPlaybackState == ExoPlayer.STATE_READY) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    public void rePlay() {
        // Only seeks; playWhenReady is left as it is.
        exoPlayer.seekTo(0);
    }

    private void pause() {
        if (mPlaybackState == ExoPlayer.STATE_READY) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    public void release() {
        // stop(true) also resets the player's media; unlike onDestroy this neither removes the
        // runnables nor unregisters the receiver.
        exoPlayer.stop(true);
        exoPlayer.release();
    }

    /**
     * Only requests the orientation; onConfigurationChanged does the reparenting, which needs the
     * activity to handle orientation changes itself instead of being recreated.
     */
    public void enterFullScreen() {
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void exitFullScreen() {
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait leaves full screen and moves back into the host's R.id.video_layout, hiding the
        // landscape-only controls and showing the strip. The old parent must drop the view first
        // or addView throws because the view already has a parent.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            ((ViewGroup) ((DalbeliaMainTabActivity) getContext()).videoManager.getHost().findViewById(R.id.video_layout)).addView(this);
            text1.setVisibility(GONE);
            text2.setVisibility(GONE);
            back.setVisibility(GONE);
            title.setVisibility(GONE);
            progressBar2.setVisibility(VISIBLE);
            fullPlay.setSelected(false);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            ((ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content)).addView(this, new LayoutParams(-1, -1));
            text1.setVisibility(VISIBLE);
            text2.setVisibility(VISIBLE);
            back.setVisibility(VISIBLE);
            title.setVisibility(VISIBLE);
            progressBar2.setVisibility(View.GONE);
            fullPlay.setSelected(true);
        }
    }

    /***********************************************  Click  *****************************************/

    private ViewGroup speed;
    /**
     * Index into paramters; 2 is the 1x entry.
     */
    private int currentSpeed = 2;//默认是原速
    /**
     * Ordered fastest to slowest: 2x, 1.5x, 1x, 0.75x, 0.5x.
     */
    private static final PlaybackParameters[] paramters = {new PlaybackParameters(2), new PlaybackParameters(1.5f), new PlaybackParameters(1), new PlaybackParameters(0.75f), new PlaybackParameters(0.5f)};
    private OnClickListener speedListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            for (int i = 0; i < speed.getChildCount(); i++) {
                speed.getChildAt(i).setSelected(v == speed.getChildAt(i));
            }
            // The tag string is parsed as the index into paramters, so each child's tag must be
            // "0" to "4".
            int index = Integer.valueOf((String) v.getTag());
            exoPlayer.setPlaybackParameters(paramters[index]);
            currentSpeed = index;
            // The label goes by child position, not by tag; position 2 restores the default text.
            if (speed.indexOfChild(v) == 2) {
                text2.setText("倍速");
            } else {
                text2.setText(((TextView) v).getText());
            }
        }
    };

    public int getCurrentSpeed() {
        return currentSpeed;
    }

    private ViewGroup quality;
    private int curquality = 1;
    private OnClickListener qualityListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            for (int i = 0; i < quality.getChildCount(); i++) {
                quality.getChildAt(i).setSelected(v == quality.getChildAt(i));
            }
            // The tag indexes urls, so it must be "0" to "2".
            int index = Integer.valueOf((String) v.getTag());
            curquality = index;
            switchQuality(urls[index]);
            text1.setText(((TextView) v).getText());
        }
    };

    public int getCurquality() {
        return curquality;
    }

    @Override
    public void onClick(View v) {
        // Any click restarts the auto-hide countdown.
        time = 5;
        switch (v.getId()) {
            case R.id.back:
                exitFullScreen();
                break;
            case R.id.full_play:
                if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    enterFullScreen();
                } else {
                    exitFullScreen();
                }
                break;
            case R.id.image1:
                if (mPlaybackState == ExoPlayer.STATE_ENDED) {
                    rePlay();
                    break;
                }
                if (exoPlayer.getPlayWhenReady()) {
                    pause();
                } else {
                    play();
                }
                break;
            case R.id.text1:
                popupWindow.setContentView(quality);
                // Anchored at the bottom-end: x is the distance from the button's right edge to
                // this view's right edge plus the margin, y the distance from the button's top to
                // this view's bottom, so the popup sits just above the button.
                popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.END, getRight() - v.getRight() - offset, getBottom() - v.getTop());
                break;
            case R.id.text2:
                popupWindow.setContentView(speed);
                popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.END, getRight() - v.getRight() - offset, getBottom() - v.getTop());
                break;
            case R.id.replay:
                defaultState();
                rePlay();
                break;
            case R.id.still_play:
                // Sets the mobile-data permission in both VideoManager and Env, so later opens and
                // network changes play without the warning.
                VideoManager.can4Gplay = true;
                Env.is4gCanPlay = true;
                defaultState();
                // IDLE, as left by open's stop before a failed network check, reopens the stored
                // URL from the start; READY only resumes; any other state only clears the panels.
                if (exoPlayer.getPlaybackState() == ExoPlayer.STATE_IDLE) {
                    open(this.url, null);
                } else if (exoPlayer.getPlaybackState() == ExoPlayer.STATE_READY) {
                    exoPlayer.setPlayWhenReady(true);
                }
                break;
            case R.id.retry:
                defaultState();
                if (exoPlayer.getPlaybackState() == ExoPlayer.STATE_IDLE) {
                    open(this.url, null);
                } else if (exoPlayer.getPlaybackState() == ExoPlayer.STATE_READY) {
                    exoPlayer.setPlayWhenReady(true);
                }
                break;
            case R.id.share:
                if (listener != null) {
                    listener.onClick(v);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int setNetworkstate(int state) {
        // Connectivity changes only matter while the player is ready; every path returns 0.
        if (exoPlayer.getPlaybackState() != ExoPlayer.STATE_READY) {
            return 0;
        }
        // As handled here, 0 pauses and shows the no-network panel, 1 resumes and clears panels,
        // and 2 resumes or pauses with the mobile-data warning depending on
        // VideoManager.can4Gplay.
        switch (state) {
            case 0:
                exoPlayer.setPlayWhenReady(false);
                noNetwork();
                break;
            case 1:
                exoPlayer.setPlayWhenReady(true);
                defaultState();
                break;
            case 2:
                if (VideoManager.can4Gplay) {
                    exoPlayer.setPlayWhenReady(true);
                    defaultState();
                } else {
                    exoPlayer.setPlayWhenReady(false);
                    noWifi();
                }
                break;
        }
        return 0;
    }

    public void save(Map<Integer, VideoManager.Params> map) {
        // Keyed by video id, storing position in milliseconds and speed; does nothing before a
        // video has been opened.
        if (data != null) {
            map.put(data.getVideoId(), new VideoManager.Params(exoPlayer.getCurrentPosition(), exoPlayer.getPlaybackParameters().speed));
        }
    }

    public boolean getPlayWhenReady() {
        return exoPlayer.getPlayWhenReady();
    }

    private Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            // Each run takes one second off time and either hides the controller at zero or
            // reposts after 1000 ms.
            time--;
            if (time <= 0) {
                hideController();
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    public void setListener(OnClickListener l) {
        listener = l;
    }

    public void mofang(int event) {
        // Builds a semicolon-separated key=value string; this file sends event 1 when playing, 2
        // when paused, 3 after a seek and 4 at the end. data must be set, as it is after open.
        StringBuilder extra = new StringBuilder();
        extra.append("channel_from=").append(getTag());
        extra.append(";data_type=1");
        extra.append(";type=").append(data.getAuthorName());
        extra.append(";length=").append(exoPlayer.getDuration() / 1000);
        extra.append(";progress=").append(exoPlayer.getCurrentPosition() / 1000);
        extra.append(";action_type=").append(event);
        extra.append(";uid=").append(Env.deviceId);
        // Seek events add the positions in seconds before and after the drag.
        if (event == 3) {
            extra.append(";drag_before=").append(drag_before / 1000);
            extra.append(";drag_after=").append(exoPlayer.getCurrentPosition() / 1000);
        }
        Mofang.onExtEvent(getContext(), 12517, "event", data.getShareUrl(), 0, new String[]{data.getRelateSerialId()}, null, extra.toString());
    }
}
