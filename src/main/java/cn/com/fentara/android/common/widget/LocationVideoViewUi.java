/*
 * Plays a video URL through ExoPlayer on a TextureView, fitting each frame inside the view with a
 * transform matrix, under an inflated control layer whose progress bar counts seconds.
 * Construction builds the views, the player and a connectivity receiver. setLocationVideoView then
 * hands the player and texture to a LocationVideoView, whose mofang codes, setPlayState calls,
 * middle progress bar and time runnable this class drives from player callbacks. open() starts a
 * source from the beginning, while openSwitch() swaps sources and keeps the position. Network
 * changes may pause playback, or resume it when Env.is4gCanPlay allows, and release() frees the
 * player and unregisters the receiver.
 */
package cn.com.fentara.android.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoView;
import cn.com.fentara.android.browser.module.commonvideo.NetworkReceiver;
import cn.com.fentara.android.common.config.Env;

import com.google.android.rename_exoplayer2.ExoPlaybackException;
import com.google.android.rename_exoplayer2.ExoPlayerFactory;
import com.google.android.rename_exoplayer2.PlaybackParameters;
import com.google.android.rename_exoplayer2.Player;
import com.google.android.rename_exoplayer2.SimpleExoPlayer;
import com.google.android.rename_exoplayer2.Timeline;
import com.google.android.rename_exoplayer2.source.ExtractorMediaSource;
import com.google.android.rename_exoplayer2.source.MediaSource;
import com.google.android.rename_exoplayer2.source.TrackGroupArray;
import com.google.android.rename_exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.rename_exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.rename_exoplayer2.upstream.BandwidthMeter;
import com.google.android.rename_exoplayer2.upstream.DataSource;
import com.google.android.rename_exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.rename_exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.rename_exoplayer2.util.Util;
import com.google.android.rename_exoplayer2.video.VideoListener;

public class LocationVideoViewUi extends FrameLayout implements NetworkReceiver.onNetworkListener {
    private SimpleExoPlayer exoPlayer;
    private TextureView playView;
    private View controlView;
    private ProgressBar progressBar, progress_bar_middle;
    private int mPlaybackState;
    private String url;
    private NetworkReceiver receiver;
    private EventListener listener;
    private boolean flag = true;
    private LocationVideoView locationVideoView;
    /**
     * Message code sent by VideoThreed and matched by the literal 111 in myHandler.
     */
    public static int PROGRESS_CHANGED = 111;

    public SimpleExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    /**
     * Replaces only the field: the video and event listeners added in initMediaPlayer, and the
     * texture binding, belong to the player created there.
     */
    public void setExoPlayer(SimpleExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public LocationVideoViewUi(Context context) {
        super(context);
        init();
    }

    public LocationVideoViewUi(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LocationVideoViewUi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shares this view's player and texture with the LocationVideoView so it can drive them. When
     * the user starts dragging its seek bar, the progress runnable is removed so the bar is not
     * overwritten mid-drag. It is posted again at the next READY-and-playing callback. play() and
     * pause() rely on this having been called.
     */
    public void setLocationVideoView(LocationVideoView locationVideoView) {
        this.locationVideoView = locationVideoView;
        locationVideoView.setSimpleExoPlayer(exoPlayer);
        locationVideoView.setTextureView(playView);
        locationVideoView.setOnSeekBarStartTrackingTouch(new LocationVideoView.OnSeekBarStartTrackingTouch() {
            @Override
            public void OnSeekBarStartTrackingTouch() {
                removeCallbacks(runnable);
            }
        });
    }

    /**
     * The views are created before initMediaPlayer because the player binds its video output to
     * playView.
     */
    private void init() {
        setClipToOutline(true);
        initPlayView();
        initControlView();
        initMediaPlayer();
        initReceiver();
        initLocationView();
    }

    private void initLocationView() {
        if (locationVideoView != null) {
            locationVideoView.getIvPlayControlBottom().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


        }
    }

    private void initPlayView() {
        playView = new TextureView(getContext());
        addView(playView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void initControlView() {
        controlView = View.inflate(getContext(), R.layout.location_player_control_view, null);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = (ProgressBar) controlView.findViewById(com.aliyun.demo.R.id.progress_bar);
        progressBar.setClipToOutline(true);
    }

    private void initMediaPlayer() {
        //1,创建默认的TrackSelector
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(bandwidthMeter);
        //2,用trackSelector创建一个ExoPlayer实例
        exoPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
        //3,将本地的TextureView放入exoPlayer
        exoPlayer.setVideoTextureView(playView);
        exoPlayer.getVideoComponent().addVideoListener(new VideoListener() {

            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

                // 宽缩放比例
                float scaleX = getWidth() / (float) width;
                // 高缩放比例
                float scaleY = getHeight() / (float) height;

                Matrix matrix = new Matrix();

                // 偏移X
                float translateX = (getWidth() - width) / 2;
                // 偏移Y
                float translateY = (getHeight() - height) / 2;

                // Because of pre-translate then pre-scale, the stretched frame is first scaled
                // back to native size (1.92 by 2.16 here, giving 1920x1080). It is then shifted by
                // the integer offsets (-460, -290), so its centre lands on the view centre (500,
                // 250).
                matrix.preTranslate(translateX, translateY);

                float nextScaleX = width / (float) getWidth();
                float nextScaleY = height / (float) getHeight();
                matrix.preScale(nextScaleX, nextScaleY);


                // 哪一个缩放比例小以哪个为参照
                if (scaleX >= scaleY) {
                    matrix.postScale(scaleY, scaleY, getWidth() / 2, getHeight() / 2);
                } else {
                    matrix.postScale(scaleX, scaleX, getWidth() / 2, getHeight() / 2);
                }
                playView.setTransform(matrix);
                playView.postInvalidate();

            }

            @Override
            public void onRenderedFirstFrame() {
            }
        });
        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                Log.i("vlog", "onTimelineChanged");
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Log.i("vlog", "onTracksChanged--");
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.i("vlog", "isLoading--onLoadingChanged");
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                mPlaybackState = playbackState;
                // While playing, this starts the one-second progress runnable, reports onPlay,
                // sends code 1 and starts the time runnable on the LocationVideoView, and keeps
                // the screen on. The cast needs an Activity context.
                if (playbackState == Player.STATE_READY && playWhenReady) {
                    post(runnable);
                    if (listener != null) {
                        listener.onPlay();
                    }
                    if (locationVideoView != null) {
                        locationVideoView.mofang(1);
                        locationVideoView.postTimeRunnable();
                    }
                    ((Activity) getContext()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                } else {

                    // Every other combination stops the progress loop and clears keep-screen-on.
                    // Code 2 is sent only when play-when-ready is false, so buffering while set to
                    // play does not send it.
                    removeCallbacks(runnable);
                    if (locationVideoView != null) {
                        if (!playWhenReady)
                            locationVideoView.mofang(2);
                    }
                    ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                }

                if (playbackState == Player.STATE_BUFFERING && listener != null) {
                    listener.onLoad();
                }
                // On ENDED the listener hears onPlayFinish and the LocationVideoView gets code 4.
                if (playbackState == Player.STATE_ENDED && listener != null) {
                    listener.onPlayFinish();
                    if (locationVideoView != null) {
                        locationVideoView.mofang(4);
                    }
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                if (listener != null) {
                    listener.onPlayerError();
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            // Each completed seek sends code 3, including the seek to 0 made by play() after the
            // end.
            @Override
            public void onSeekProcessed() {
                if (locationVideoView != null) {
                    locationVideoView.mofang(3);
                }
            }
        });
    }

    /**
     * Returns true only on API 23 or higher when the player accepts the speed. Older devices, or
     * any exception while building or applying the parameters, give false.
     */
    private boolean setPlaySpeed(float speed) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            try {
                PlaybackParameters playbackParams = new PlaybackParameters(speed);
                exoPlayer.setPlaybackParameters(playbackParams);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Works in whole seconds. The bar's max becomes the duration, e.g. 125400 ms gives 125, and
     * position 61900 ms gives progress 61. The middle bar on the LocationVideoView gets the same
     * position when present, and both bars show the buffered position as secondary progress
     * whatever flag holds. The runnable reposts every 1000 ms until removed.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (flag) {
                progressBar.setMax((int) (exoPlayer.getDuration() / 1000));
                progressBar.setProgress((int) (exoPlayer.getCurrentPosition() / 1000));
                if (locationVideoView != null && locationVideoView.getProgress_bar_middle() != null) {
                    Log.i("vlog", "(int) (exoPlayer.getCurrentPosition() * 100 / exoPlayer.getDuration())getDuration===" + (int) exoPlayer.getDuration() / 1000);
                    Log.i("vlog", "(int) (exoPlayer.getCurrentPosition() * 100 / exoPlayer.getDuration())===" + (int) (exoPlayer.getCurrentPosition() * 100 / exoPlayer.getDuration()));
                    locationVideoView.getProgress_bar_middle().setProgress((int) (exoPlayer.getCurrentPosition() / 1000));
                }
            }
            progressBar.setSecondaryProgress((int) (exoPlayer.getBufferedPosition() / 1000));
            if (locationVideoView != null && locationVideoView.getProgress_bar_middle() != null) {
                locationVideoView.getProgress_bar_middle().setSecondaryProgress((int) (exoPlayer.getBufferedPosition() / 1000));
            }
            postDelayed(this, 1000);
        }
    };


    /**
     * Lets outside code post or remove this same instance; removeCallbacks cancels only the exact
     * instance passed to it.
     */
    public Runnable getRunnable() {
        return runnable;
    }

    private void initReceiver() {
        receiver = new NetworkReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.getContext().registerReceiver(receiver, filter);
    }

    class VideoThreed extends Thread {

        @Override
        public void run() {
            // Ends when interrupted or once position equals duration. The catch restores the
            // interrupt flag so the loop condition sees it and exits.
            while (!Thread.currentThread().isInterrupted()) {
                if (exoPlayer.getCurrentPosition() == exoPlayer.getDuration()) {
                    break;
                }
                Message msg = new Message();
                msg.what = PROGRESS_CHANGED;
                myHandler.sendMessage(msg);// 发送消息
                try {
                    Thread.sleep(1000);// 阻断1秒
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();// 恢复线程的中断状态
                }
            }
        }
    }

    /**
     * Duration in seconds recorded by play() when restarting after the end, e.g. 125400 ms stores
     * 125.
     */
    public static long miao;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the view. It updates the middle bar in seconds and needs locationVideoView to be
     * set.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {   // handle message
            switch (msg.what) {
                case 111:
                    locationVideoView.getProgress_bar_middle().setProgress((int) (exoPlayer.getCurrentPosition() / 1000));
                    break;
            }
        }
    };


    /**
     * Starts the URL from the beginning, since the single-argument prepare resets position and
     * state.
     */
    public void open(String videoUrl) {
        url = videoUrl;
        // 测量宽带带宽。
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder().build();

        // 创建一个数据源的工厂类
        DataSource.Factory dataSourceFactory
                = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "yourApplicationName"), bandwidthMeter);
        // 为将要被播放的资源创建一个媒体数据源。
        MediaSource mediaSource
                = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.prepare(mediaSource);
    }

    /**
     * Builds the source the same way as open(), but calls prepare with resetPosition and
     * resetState false. Playback therefore continues at the current position in the new source.
     */
    public void openSwitch(String videoUrl) {
        url = videoUrl;
        // 测量宽带带宽。
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder().build();

        // 创建一个数据源的工厂类
        DataSource.Factory dataSourceFactory
                = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "yourApplicationName"), bandwidthMeter);
        // 为将要被播放的资源创建一个媒体数据源。
        MediaSource mediaSource
                = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.prepare(mediaSource, false, false);
    }

    /**
     * Resumes a paused READY player with onPlay, or after ENDED records miao and seeks to 0 so
     * play-when-ready restarts it. In every case the LocationVideoView is sent state 1, so it must
     * be set before this runs.
     */
    public void play() {
        if (mPlaybackState == SimpleExoPlayer.STATE_READY && !exoPlayer.getPlayWhenReady()) {
            exoPlayer.setPlayWhenReady(true);
            if (listener != null) {
                listener.onPlay();
            }
        } else if (mPlaybackState == SimpleExoPlayer.STATE_ENDED) {
            miao = exoPlayer.getDuration() / 1000;
            exoPlayer.seekTo(0);
        }
        locationVideoView.setPlayState(1);
    }

    public void rePlay() {
        exoPlayer.seekTo(0);
    }

    /**
     * Pauses a playing player with onPause. While buffering it instead stops with reset and
     * requests resetView, after which open() is needed to play again. State 2 is sent to the
     * LocationVideoView in every case, so it must be set.
     */
    public void pause() {
        if (mPlaybackState == SimpleExoPlayer.STATE_READY && exoPlayer.getPlayWhenReady()) {
            exoPlayer.setPlayWhenReady(false);
            if (listener != null) {
                listener.onPause();
            }
        } else if (mPlaybackState == SimpleExoPlayer.STATE_BUFFERING) {
            exoPlayer.stop(true);
            if (listener != null) {
                listener.resetView();
            }
        }
        locationVideoView.setPlayState(2);//暂停
    }


    /**
     * Stops and releases the player and unregisters the network receiver; the view cannot play
     * afterwards.
     */
    public void release() {
        exoPlayer.stop(true);
        exoPlayer.release();
        this.getContext().unregisterReceiver(receiver);
    }

    public void setVolume(float volume) {
        exoPlayer.setVolume(volume);
    }

    public int getPlaybackState() {
        return exoPlayer.getPlaybackState();
    }

    public boolean isSameVideo(String url) {
        return this.url != null && this.url.equals(url);
    }

    /**
     * Needs a listener to act. State 0 pauses by clearing play-when-ready directly, so neither
     * onPause nor setPlayState runs, then reports noNetwork. State 2 resumes through play() when
     * Env.is4gCanPlay is true, and otherwise pauses the same way and reports noWifi. Other values
     * do nothing, and the result is always 0.
     */
    @Override
    public int setNetworkstate(int networkstate) {
        if (listener != null) {
            switch (networkstate) {
                case -1:

                    break;
                case 0:
                    exoPlayer.setPlayWhenReady(false);
                    listener.noNetwork();
                    break;
                case 1:

                    break;
                case 2:
                    if (Env.is4gCanPlay) {//为false时，表示不能4G播放
                        play();
                    } else {
                        exoPlayer.setPlayWhenReady(false);
                        listener.noWifi();
                    }
                    break;
            }
        }
        return 0;
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Once the listener is cleared, no listener callbacks are made and setNetworkstate does
     * nothing.
     */
    public void removeListener() {
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * Host callbacks for the player and network events above, plus switchScreen taking an int
     * state.
     */
    public interface EventListener {
        String getSource();

        void addPlayerView(View playerView);

        void noNetwork();

        void noWifi();

        void onLoad();

        void onPlay();

        void onPause();

        void onPlayFinish();

        void resetView();

        void onPlayerError();

        void switchScreen(int state);
    }
}
