/*
 * Wraps an ExoPlayer instance in a frame that shows video on a TextureView under an inflated
 * control layer with a progress bar, and in portrait gives itself a 16:9 height. Construction
 * builds the views, the player and a connectivity broadcast receiver. open() then prepares a URL
 * and starts playback, and play(), pause() and rePlay() act on the cached player state. Player
 * state callbacks start and stop a repeating runnable that refreshes the progress bar, toggle the
 * window's keep-screen-on flag and forward load, play, finish and error events to the
 * EventListener. Network changes arrive through setNetworkstate and may pause playback, and
 * release() frees the player and unregisters the receiver.
 */
package cn.com.fentara.android.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.commonvideo.NetworkReceiver;
import cn.com.fentara.android.common.ui.scalablevideoview.ScalableVideoView;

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

/**
 * Acts as its own network listener, so connectivity broadcasts can pause playback and notify the
 * EventListener.
 */
public class ListVideoView extends FrameLayout implements NetworkReceiver.onNetworkListener {
    private SimpleExoPlayer exoPlayer;
    private TextureView playView;
    private View controlView;
    private ProgressBar progressBar;
    /**
     * Last playback state reported through onPlayerStateChanged. play() and pause() branch on this
     * cached value, so it only changes when the next player callback arrives.
     */
    private int mPlaybackState;
    private String url;
    private NetworkReceiver receiver;
    private EventListener listener;
    /**
     * Gates the position update in the progress runnable; the buffered progress is refreshed
     * either way.
     */
    private boolean flag=true;
    public ListVideoView(Context context) {
        super(context);
        init();
    }

    public ListVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ListVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In portrait the height comes from the width at 16:9. For example, width 1080 gives
        // 1080*9/16 = 607 after integer division. Landscape falls back to normal FrameLayout
        // measuring.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width * 9 / 16;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child keeps the parent's width spec but gets exactly the derived height, so
                // the texture and control layers fill the same box.
                int realWidthMeasureSpec = widthMeasureSpec;
                int realHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                measureChild(child, realWidthMeasureSpec, realHeightMeasureSpec);
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Order matters here. The texture view must exist before initMediaPlayer binds the player to
     * it, and the control view must exist before the progress runnable can touch the bar.
     */
    private void init() {
        setOutlineProvider(new ScalableVideoView.TextureVideoViewOutlineProvider(16));
        setClipToOutline(true);
        initPlayView();
        initControlView();
        initMediaPlayer();
        initReceiver();
    }

    private void initPlayView() {
        playView = new TextureView(getContext());
        addView(playView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initControlView() {
        controlView = View.inflate(getContext(), R.layout.listplayer_control_view, null);
        addView(controlView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = (ProgressBar) controlView.findViewById(com.aliyun.demo.R.id.progress_bar);
        progressBar.setOutlineProvider(new ScalableVideoView.TextureVideoViewOutlineProvider(16));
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
        //准备就绪后立即播放
        exoPlayer.setPlayWhenReady(true);

        // These callbacks are the only writer of mPlaybackState and the only place the progress
        // runnable is posted or removed.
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
                mPlaybackState = playbackState;
                // Only a ready player that is set to play counts as playing: the progress loop
                // starts, onPlay fires and the screen is kept on. Any other combination (paused,
                // buffering, ended, idle) stops the loop and lets the screen sleep. The window
                // flag calls cast the context to Activity, so the view must be created with an
                // Activity context.
                if (playbackState == Player.STATE_READY && playWhenReady) {
                    post(runnable);
                    if (listener != null) {
                        listener.onPlay();
                    }
                    ((Activity) getContext()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                } else {
                    removeCallbacks(runnable);

                    ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                }

                // Buffering and ended are checked apart from the branch above, so a buffering
                // state both stops the loop and fires onLoad.
                if (playbackState == Player.STATE_BUFFERING && listener != null) {
                    listener.onLoad();
                }
                if (playbackState == Player.STATE_ENDED && listener != null) {
                    listener.onPlayFinish();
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

            @Override
            public void onSeekProcessed() {

            }
        });
    }

    /**
     * Shows position as a percentage of duration. For example, position 30000 ms of 120000 ms
     * gives 30000*100/120000 = 25. The secondary bar takes the player's buffered percentage
     * directly. The runnable reposts itself every 300 ms until removeCallbacks runs in the
     * non-playing branch.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (flag){
            progressBar.setProgress((int) (exoPlayer.getCurrentPosition() * 100 / exoPlayer.getDuration()));}
            progressBar.setSecondaryProgress(exoPlayer.getBufferedPercentage());
            postDelayed(this, 300);
        }
    };


    /**
     * Registers for connectivity broadcasts on the view's context; release() holds the matching
     * unregister.
     */
    private void initReceiver() {
        receiver = new NetworkReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.getContext().registerReceiver(receiver, filter);
    }

    /**
     * Builds a new progressive media source for the URL on each call, through a data source
     * factory carrying a user agent from Util.getUserAgent and a fresh bandwidth meter. Preparing
     * replaces whatever the player held before.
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
        // Play-when-ready is set before prepare, so playback begins as soon as the player reaches
        // READY, which then starts the progress loop and fires onPlay.
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.prepare(mediaSource);
    }

    /**
     * Resumes only when the cached state is READY and the player is paused. After ENDED it seeks
     * to 0, and since play-when-ready is still true the video restarts. In IDLE or BUFFERING the
     * call does nothing.
     */
    public void play() {
        if (mPlaybackState == SimpleExoPlayer.STATE_READY && !exoPlayer.getPlayWhenReady()) {
            exoPlayer.setPlayWhenReady(true);
            if (listener != null) {
                listener.onPlay();
            }
        } else if (mPlaybackState == SimpleExoPlayer.STATE_ENDED) {
            rePlay();

        }
    }

    public void rePlay() {
        exoPlayer.seekTo(0);
    }

    /**
     * When playing, it pauses and reports onPause. While buffering it instead stops the player
     * with reset, dropping the media source, and asks the listener to reset its view, so open() is
     * needed to play again. Other states are ignored.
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

    }

    /**
     * Stops and releases the player and unregisters the network receiver, after which this view
     * cannot play again.
     */
    public void release() {
        exoPlayer.stop(true);
        exoPlayer.release();
        this.getContext().unregisterReceiver(receiver);
    }

    public void setVolume(float volume) {
        exoPlayer.setVolume(volume);
    }

    /**
     * Asks the player directly, unlike play() and pause(), which use the cached mPlaybackState.
     */
    public int getPlaybackState() {
        return exoPlayer.getPlaybackState();
    }

    /**
     * Returns false when nothing has been opened yet, since url starts null.
     */
    public boolean isSameVideo(String url) {
        return this.url != null && this.url.equals(url);
    }

    /**
     * Acts only when a listener is set. State 0 pauses and reports noNetwork, state 2 pauses and
     * reports noWifi, and -1, 1 or any other value changes nothing. The result is always 0.
     */
    @Override
    public int setNetworkstate(int networkstate) {
        if (listener != null) {
            switch (networkstate) {
                case -1:
                    break;
                case 0:
                    pause();
                    listener.noNetwork();
                    break;
                case 1:
                    break;
                case 2:
                    pause();
                    listener.noWifi();
                    break;
            }
        }
        return 0;
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the player events forwarded from onPlayerStateChanged and onPlayerError and the
     * network events from setNetworkstate.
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

        void onPlayerError();
        void resetView();
    }
}
