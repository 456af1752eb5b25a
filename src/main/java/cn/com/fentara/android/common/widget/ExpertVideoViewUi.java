/*
 * Wraps an ExoPlayer in a frame that stacks a full-size TextureView under an inflated control
 * layout, and drives playback from URLs given to open or openSwitch. Player state callbacks feed
 * mPlaybackState, start or stop a once-a-second runnable that copies position and buffer (in
 * seconds) into the progress bars, toggle the window's keep-screen-on flag, and forward events to
 * the EventListener and the attached ExpertVideoView. A NetworkReceiver registered at construction
 * reports connectivity through setNetworkstate; release must be called to free the player and
 * unregister it. play and pause dereference locationVideoView, so setLocationVideoView has to run
 * before them.
 */
package cn.com.fentara.android.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.commonvideo.ExpertVideoView;
import cn.com.fentara.android.browser.module.commonvideo.NetworkReceiver;
import cn.com.fentara.android.common.config.Env;

import com.google.android.rename_exoplayer2.ExoPlaybackException;
import com.google.android.rename_exoplayer2.ExoPlayerFactory;
import com.google.android.rename_exoplayer2.PlaybackParameters;
import com.google.android.rename_exoplayer2.Player;
import com.google.android.rename_exoplayer2.SimpleExoPlayer;
import com.google.android.rename_exoplayer2.Timeline;
import com.google.android.rename_exoplayer2.source.ExtractorMediaSource;
import com.google.android.rename_exoplayer2.source.TrackGroupArray;
import com.google.android.rename_exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.rename_exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.rename_exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.rename_exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.rename_exoplayer2.util.Util;
import com.google.android.rename_exoplayer2.video.VideoListener;

public class ExpertVideoViewUi extends FrameLayout implements NetworkReceiver.onNetworkListener {
    private SimpleExoPlayer exoPlayer;
    private ProgressBar progressBar;
    private TextureView playView;
    private View controlView;
    private boolean flag = true;
    private ExpertVideoView locationVideoView;

    public SimpleExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public void setExoPlayer(SimpleExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public interface EventListener extends ListVideoView.EventListener {
        void onLoad();

        void onPlay();

        void onPause();

        void onPlayerError();

        void onPlayFinish();

        void noNetwork();

        void noWifi();

        void resetView();

        void addPlayerView(View view);

        void switchScreen(int state);

        String getSource();
    }

    private EventListener listener;
    private NetworkReceiver receiver;

    private String url;
    private int mPlaybackState;

    public ExpertVideoViewUi(Context context) {
        super(context);
        init();
    }

    public ExpertVideoViewUi(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpertVideoViewUi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public int getmPlaybackState() {
        return mPlaybackState;
    }

    /**
     * Hands the shared player and texture view to the ExpertVideoView, and stops the progress
     * runnable when its seek bar is touched so the thumb is not overwritten while dragging.
     */
    public void setLocationVideoView(ExpertVideoView locationVideoView) {
        this.locationVideoView = locationVideoView;
        locationVideoView.setSimpleExoPlayer(exoPlayer);
        locationVideoView.setTextureView(playView);
        locationVideoView.setOnSeekBarStartTrackingTouch(new ExpertVideoView.OnSeekBarStartTrackingTouch() {
            @Override
            public void OnSeekBarStartTrackingTouch() {
                removeCallbacks(runnable);
            }
        });
    }

    public Runnable getRunnable() {
        return runnable;
    }

    /**
     * Reposts itself every 1000 ms until removed, so one post keeps it ticking; both bars count
     * whole seconds, e.g. a 125,400 ms duration gives max 125. Buffered progress updates even when
     * flag is false.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (flag) {
                // getDuration is only meaningful once the source is prepared, which is why this
                // runs only after STATE_READY.
                progressBar.setMax((int) (exoPlayer.getDuration() / 1000));
                progressBar.setProgress((int) (exoPlayer.getCurrentPosition() / 1000));
                if (locationVideoView != null && locationVideoView.getProgress_bar_middle() != null) {
                    Log.i("cww", "(int) (exoPlayer.getCurrentPosition() * 100 / exoPlayer.getDuration())getDuration===" + (int) exoPlayer.getDuration() / 1000);
                    Log.i("cww", "(int) (exoPlayer.getCurrentPosition() * 100 / exoPlayer.getDuration())===" + (int) (exoPlayer.getCurrentPosition() * 100 / exoPlayer.getDuration()));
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
     * Order matters: the player needs playView to exist before it can attach its video output to
     * it.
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
        // locationVideoView is still null while init runs from a constructor, so this listener is
        // only set if the method is called again later.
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
        addView(playView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initControlView() {
        controlView = inflate(getContext(), R.layout.location_player_control_view, null);
        addView(controlView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = controlView.findViewById(com.aliyun.demo.R.id.progress_bar);
        progressBar.setClipToOutline(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In portrait the frame takes the given width and a 16:9 height, e.g. width 1080 gives
        // 1080 * 9 / 16 = 607; every child is measured at exactly that height. Landscape keeps the
        // normal FrameLayout measuring.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width * 9 / 16;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int widthSpec = widthMeasureSpec;
                int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                measureChild(child, widthSpec, heightSpec);
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    private int videoWidth = 0;
    private int videoHeight = 0;
    private int parWidth = 0;
    private int parHeight = 0;
    private int horWidth = 0;
    private int horHeight = 0;


    private void initMediaPlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(bandwidthMeter);
        exoPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
        // The player renders into playView, so the transform set in onVideoSizeChanged decides how
        // the picture is laid out.
        exoPlayer.setVideoTextureView(playView);
        exoPlayer.addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                videoWidth = width;
                videoHeight = height;
                Log.i("cww", "onVideoSizeChanged_expert==width=" + width + "~~height==" + height);
                // A TextureView stretches the video over its whole area; preScale shrinks that
                // back to the video's own pixel size, preTranslate centres it, and postScale
                // around the centre scales by the smaller of the two fit ratios. Example: view
                // 1080x607, video 1920x1080 gives hs 0.5625 and vs about 0.562, so vs is used and
                // the whole frame fits without distortion.
                float hs = (float) getWidth() / (float) videoWidth;
                float vs = (float) getHeight() / (float) videoHeight;
                Matrix matrix = new Matrix();
                matrix.preTranslate((getWidth() - videoWidth) / 2, (getHeight() - videoHeight) / 2);
                matrix.preScale((float) videoWidth / (float) getWidth(), (float) videoHeight / (float) getHeight());
                if (hs >= vs) {// 优先适应窗口高度，保持视频原有比例
                    matrix.postScale(vs, vs, getWidth() / 2, getHeight() / 2);
                } else {
                    matrix.postScale(hs, hs, getWidth() / 2, getHeight() / 2);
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
            public void onTimelineChanged(Timeline timeline, Object o, int i) {
                Log.i("cww", "onTimelineChanged");
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
                Log.i("cww", "onTracksChanged--");
            }

            @Override
            public void onLoadingChanged(boolean b) {
                Log.i("cww", "isLoading--onLoadingChanged");

            }

            // Every state change is cached in mPlaybackState, which play and pause read instead of
            // asking the player.
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                mPlaybackState = playbackState;
                Log.i("cww", "复制mPlaybackState==" + mPlaybackState);
                // Only when the player is both ready and set to play does the progress runnable
                // start and the screen stay on; any other combination stops the runnable and
                // clears the flag. The cast requires the view's context to be an Activity.
                if (playbackState == Player.STATE_READY && playWhenReady) {
                    post(runnable);
                    if (locationVideoView != null) {
                        locationVideoView.mofang(1);
                        locationVideoView.postTimeRunnable();
                    }
                    if (listener != null) {
                        listener.onPlay();
                    }
                    ((Activity) getContext()).getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    removeCallbacks(runnable);
                    if (locationVideoView != null) {
                        // mofang(2) is sent only when playback was stopped by the app, not when
                        // the player is merely buffering with playWhenReady still true.
                        if (!playWhenReady) {
                            locationVideoView.mofang(2);
                        }
                    }

                    ((Activity) getContext()).getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                if (playbackState == Player.STATE_BUFFERING && listener != null) {
                    listener.onLoad();
                }
                // mofang(4) is reached only when a listener is set, since it sits inside the
                // listener check.
                if (playbackState == Player.STATE_ENDED && listener != null) {
                    if (locationVideoView != null) {
                        locationVideoView.mofang(4);
                    }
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
            public void onPositionDiscontinuity(int i) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {
                if (locationVideoView != null) {
                    locationVideoView.mofang(3);
                }
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

        });
    }

    /**
     * Returns true only on API 23 or higher and only if the player accepted the parameters; any
     * exception is swallowed and yields false.
     */
    private boolean setPlaySpeed(float speed) {
        boolean isSucceed = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParameters playbackParameters = new PlaybackParameters(speed);
                exoPlayer.setPlaybackParameters(playbackParameters);
                isSucceed = true;
            } catch (Exception e) {
            }
        }
        return isSucceed;
    }

    /**
     * Registered once per instance in init; release unregisters it, so release must not run twice.
     */
    private void initReceiver() {
        receiver = new NetworkReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter
                .addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getContext().registerReceiver(receiver, intentFilter);
    }

    /** Id of the article whose video this player holds (set by the card that opened it). */
    private String articleId;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /** Keeps the playback position of article id, so that its video can resume there later. */
    public void saveVideoPos(String id, long position) {
        cn.com.fentara.android.browser.utils.SerializeUtils.cacheTempLong(id, position);
    }

    /**
     * Starts loading and plays as soon as the source is ready; prepare with one argument resets
     * position and state.
     */
    public void open(String url) {
        this.url = url;
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder().build();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "yourApplicationName"), bandwidthMeter);
        ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.prepare(videoSource);
    }

    /**
     * Same as open, but prepare(source, false, false) keeps the current position and player state,
     * so playback can continue at the same point after switching.
     */
    public void openSwitch(String url) {
        this.url = url;
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder().build();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "yourApplicationName"), bandwidthMeter);
        ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.prepare(videoSource, false, false);
    }

    /**
     * Set by play to the finished video's duration in seconds when it restarts from the end.
     */
    public static long miao;

    /**
     * Whether the video pauses when its window is hidden (another page opened over it). A feed
     * tap that hands the video on to its detail page clears it.
     */
    public static boolean needPause = true;

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Pausing on a hidden window needs both the player and the attached ExpertVideoView, since
        // pause calls setPlayState on it.
        if (visibility != VISIBLE && needPause && exoPlayer != null && locationVideoView != null) {
            pause();
        }
    }

    /**
     * From READY with playback paused it resumes and reports onPlay; from ENDED it records the
     * duration and seeks to 0 to start over. In every state it marks the attached view as playing,
     * so locationVideoView must be set.
     */
    public void play() {
        Log.i("cww", "mPlaybackState===" + mPlaybackState + "~~~Player.STATE_READY===" + Player.STATE_READY);
        if (mPlaybackState == Player.STATE_READY && !exoPlayer.getPlayWhenReady()) {
            exoPlayer.setPlayWhenReady(true);
            if (listener != null) {
                listener.onPlay();
            }
        } else if (mPlaybackState == Player.STATE_ENDED) {
            miao = exoPlayer.getDuration()/ 1000;
            exoPlayer.seekTo(0);
        }
        locationVideoView.setPlayState(1);
    }


    public void rePlay() {
        exoPlayer.seekTo(0);
    }

    /**
     * From READY while playing it pauses and reports onPause; while BUFFERING it stops and resets
     * the player, so the source must be opened again, and asks the listener to reset its view. The
     * attached view is always marked as paused.
     */
    public void pause() {
        if (mPlaybackState == Player.STATE_READY && exoPlayer.getPlayWhenReady()) {
            exoPlayer.setPlayWhenReady(false);
            if (listener != null) {
                listener.onPause();
            }
        } else if (mPlaybackState == Player.STATE_BUFFERING) {
            exoPlayer.stop(true);
            if (listener != null) {
                listener.resetView();
            }
        }
        locationVideoView.setPlayState(2);
    }

    /**
     * After this the player cannot be used again; the receiver must still be registered or
     * unregisterReceiver throws.
     */
    public void release() {
        exoPlayer.stop(true);
        exoPlayer.release();
        getContext().unregisterReceiver(receiver);
    }

    public void setVolume(float volume) {
        exoPlayer.setVolume(volume);
    }

    public int getPlaybackState() {
        return exoPlayer.getPlaybackState();
    }

    /**
     * False whenever no URL has been opened yet, even for a null argument.
     */
    public boolean isSameVideo(String url) {
        return this.url != null && this.url.equals(url);
    }

    /**
     * Reacts only when a listener is set: state 0 pauses and reports noNetwork; state 2 plays if
     * Env.is4gCanPlay allows it, otherwise pauses and reports noWifi; other states are ignored.
     * Always returns 0.
     */
    @Override
    public int setNetworkstate(int state) {
        if (listener != null) {
            switch (state) {
                case 0:
                    exoPlayer.setPlayWhenReady(false);
                    listener.noNetwork();
                    break;
                case 2:
                    if (Env.is4gCanPlay) {
                        play();
                    } else {
                        exoPlayer.setPlayWhenReady(false);
                        listener.noWifi();
                    }
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    public void removeListener() {
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * Posts a PROGRESS_CHANGED message every second until interrupted or the position equals the
     * duration, moving UI updates to myHandler on the main thread.
     */
    class VideoThreed extends Thread {

        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                if (exoPlayer.getCurrentPosition() == exoPlayer.getDuration())
                    return;
                Message message = new Message();
                message.what = PROGRESS_CHANGED;
                myHandler.sendMessage(message);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 111 is the value of PROGRESS_CHANGED; the handler sets the middle bar to the
                // current position in seconds.
                case 111:
                    locationVideoView.getProgress_bar_middle().setProgress((int) (exoPlayer.getCurrentPosition() / 1000));
                    break;
            }
        }
    };
    public static int PROGRESS_CHANGED = 111;

    public void onConfigurationChangeds(Configuration configuration) {
        Log.i("cww", "onVideoSizeChanged_expert111111111111");
    }
}
