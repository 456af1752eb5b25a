// Stand-in for the renamed ExoPlayer 2 (com.google.android.rename_exoplayer2), which no registry serves: the members this app calls, written from its callers.
package com.google.android.rename_exoplayer2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import com.google.android.rename_exoplayer2.source.ExtractorMediaSource;
import com.google.android.rename_exoplayer2.source.MediaSource;
import com.google.android.rename_exoplayer2.video.VideoListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands on to android.media.MediaPlayer: a prepared Uri plays into the TextureView's surface, and
 * the MediaPlayer's events become player states and listener calls, delivered on the main looper.
 */
public class SimpleExoPlayer implements ExoPlayer, Player.VideoComponent {
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Listeners here only receive onPlayerStateChanged, onSeekProcessed,
     * onPlaybackParametersChanged and onPlayerError; unlike ExoPlayer, the timeline, track,
     * loading and position-discontinuity callbacks are never made.
     */
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean prepared;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long pendingSeek = -1;
    private long lastPosition;
    private int bufferedPercentage;
    private float volume = 1f;
    private PlaybackParameters playbackParameters = new PlaybackParameters(1f);

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public Player.VideoComponent getVideoComponent() {
        return this;
    }

    @Override
    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void setVideoTextureView(TextureView textureView) {
        if (textureView == null) {
            setSurface(null);
            return;
        }
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                setSurface(new Surface(texture));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                setSurface(null);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        if (textureView.isAvailable()) {
            setSurface(new Surface(textureView.getSurfaceTexture()));
        }
    }

    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        long position = resetPosition ? 0 : getCurrentPosition();
        releaseMediaPlayer();
        pendingSeek = position > 0 ? position : -1;
        bufferedPercentage = 0;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setSurface(surface);
        player.setVolume(volume, volume);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            applySpeed();
            if (pendingSeek >= 0) {
                mp.seekTo((int) pendingSeek);
                pendingSeek = -1;
            }
            setState(STATE_READY);
            if (playWhenReady) {
                mp.start();
            }
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (width > 0 && height > 0) {
                for (VideoListener listener : videoListeners) {
                    // Rotation is always reported as 0 and the pixel ratio as 1, unlike ExoPlayer,
                    // which passes the video's own values.
                    listener.onVideoSizeChanged(width, height, 0, 1f);
                }
            }
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setState(STATE_BUFFERING);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                setState(STATE_READY);
            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                for (VideoListener listener : videoListeners) {
                    listener.onRenderedFirstFrame();
                }
            }
            return false;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> bufferedPercentage = percent);
        player.setOnSeekCompleteListener(mp -> {
            for (Player.EventListener listener : listeners) {
                listener.onSeekProcessed();
            }
        });
        player.setOnCompletionListener(mp -> setState(STATE_ENDED));
        player.setOnErrorListener((mp, what, extra) -> {
            fail(new ExoPlaybackException("MediaPlayer error " + what + "/" + extra, null));
            return true;
        });
        try {
            // Only an ExtractorMediaSource can play in this stub: any other MediaSource fails the
            // cast and is reported through onPlayerError, whereas ExoPlayer prepares any
            // MediaSource.
            ExtractorMediaSource source = (ExtractorMediaSource) mediaSource;
            Map<String, String> headers = new HashMap<>();
            if (source.getUserAgent() != null) {
                headers.put("User-Agent", source.getUserAgent());
            }
            player.setDataSource(context, source.getUri(), headers);
            setState(STATE_BUFFERING);
            player.prepareAsync();
        } catch (Exception e) {
            fail(new ExoPlaybackException(String.valueOf(e.getMessage()), e));
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (prepared && state == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        notifyState();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public long getDuration() {
        long duration = prepared ? mediaPlayer.getDuration() : 0;
        return duration > 0 ? duration : TIME_UNSET;
    }

    public long getCurrentPosition() {
        if (prepared) {
            return mediaPlayer.getCurrentPosition();
        }
        return pendingSeek >= 0 ? pendingSeek : lastPosition;
    }

    public long getContentPosition() {
        return getCurrentPosition();
    }

    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    public long getBufferedPosition() {
        long duration = getDuration();
        // This comes from MediaPlayer's buffering percentage, not from loaded data as in
        // ExoPlayer. For example, a 60000 ms duration at 25 percent gives 15000 ms.
        return duration == TIME_UNSET ? getCurrentPosition() : duration * bufferedPercentage / 100;
    }

    public void seekTo(long positionMs) {
        long position = Math.max(0, positionMs);
        if (!prepared) {
            pendingSeek = position;
            return;
        }
        mediaPlayer.seekTo((int) position);
        if (state == STATE_ENDED) {
            setState(STATE_READY);
            if (playWhenReady) {
                mediaPlayer.start();
            }
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void setPlaybackParameters(PlaybackParameters parameters) {
        playbackParameters = parameters == null ? new PlaybackParameters(1f) : parameters;
        applySpeed();
        final PlaybackParameters changed = playbackParameters;
        main.post(() -> {
            for (Player.EventListener listener : listeners) {
                listener.onPlaybackParametersChanged(changed);
            }
        });
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public void setPlaybackParams(PlaybackParams params) {
        float speed = 1f;
        try {
            speed = params == null ? 1f : params.getSpeed();
        } catch (IllegalStateException e) {
            // speed not set in params
        }
        setPlaybackParameters(new PlaybackParameters(speed));
    }

    public void stop() {
        stop(false);
    }

    public void stop(boolean reset) {
        releaseMediaPlayer();
        if (reset) {
            lastPosition = 0;
            pendingSeek = -1;
        }
        setState(STATE_IDLE);
    }

    public void release() {
        releaseMediaPlayer();
        setSurface(null);
        listeners.clear();
        videoListeners.clear();
    }

    private void applySpeed() {
        // Below API 23 the speed is stored but never applied, and a speed MediaPlayer rejects is
        // dropped silently. In both cases playback keeps its old rate while getPlaybackParameters
        // reports the new one.
        if (!prepared || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            boolean playing = mediaPlayer.isPlaying();
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(playbackParameters.speed));
            if (!playing) {
                mediaPlayer.pause();
            }
        } catch (RuntimeException e) {
            // the platform player refuses this speed
        }
    }

    private void setSurface(Surface newSurface) {
        if (surface != null && surface != newSurface) {
            surface.release();
        }
        surface = newSurface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(newSurface);
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            if (prepared) {
                lastPosition = mediaPlayer.getCurrentPosition();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    private void fail(final ExoPlaybackException error) {
        releaseMediaPlayer();
        setState(STATE_IDLE);
        main.post(() -> {
            for (Player.EventListener listener : listeners) {
                listener.onPlayerError(error);
            }
        });
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            notifyState();
        }
    }

    private void notifyState() {
        final boolean play = playWhenReady;
        final int current = state;
        main.post(() -> {
            for (Player.EventListener listener : listeners) {
                listener.onPlayerStateChanged(play, current);
            }
        });
    }
}
