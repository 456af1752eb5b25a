/*
 * Drives one platform MediaPlayer on a TextureView it creates itself and keeps the cover in step
 * with playback. startVideoPlay builds and prepares the player lazily, while the surface callbacks
 * hand over a Surface whenever the view's texture exists, so either may come first. mWantPlay
 * records the caller's last play or pause request, so onPrepared starts playback only if no pause
 * came in between. mReleased makes start and resume do nothing after destory.
 */
package com.aliyun.svideo.editor.effects.imv;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Loops a video (material preview, MV sample) on a TextureView with the platform MediaPlayer.
 * The cover (thumbView, inside thumbnailWrapper when given) stays visible until the first frame
 * is drawn. The caller adds {@link #getShowView()} to its layout.
 */
public class ViewMediaPlayer implements TextureView.SurfaceTextureListener {

    private final Context mContext;
    private final MediaPlayer.OnPreparedListener mOnPreparedListener;
    private final Uri mUri;
    private final ViewGroup mThumbnailWrapper;
    private final ImageView mThumbView;
    private final TextureView mTextureView;

    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    /**
     * Set when prepareAsync finishes; start and pause are only sent after it, since the
     * MediaPlayer state machine does not allow them while preparing.
     */
    private boolean mPrepared;
    private boolean mWantPlay;
    private boolean mReleased;

    public ViewMediaPlayer(Context context, MediaPlayer.OnPreparedListener onPreparedListener, Uri uri,
                           ViewGroup thumbnailWrapper, ImageView thumbView) {
        mContext = context;
        mOnPreparedListener = onPreparedListener;
        mUri = uri;
        mThumbnailWrapper = thumbnailWrapper;
        mThumbView = thumbView;
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
    }

    /**
     * The view the video is drawn on.
     */
    public View getShowView() {
        return mTextureView;
    }

    /**
     * Starts loading and playing; playback begins as soon as the view's surface exists and the
     * video is prepared.
     */
    public void startVideoPlay() {
        // Without this check a new MediaPlayer would be created after the object was released.
        if (mReleased) {
            return;
        }
        mWantPlay = true;
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mPrepared = true;
                    if (mOnPreparedListener != null) {
                        mOnPreparedListener.onPrepared(mp);
                    }
                    // A pause that arrived while preparing cleared mWantPlay, so the prepared
                    // player waits for resume instead of starting.
                    if (mWantPlay) {
                        mp.start();
                    }
                }
            });
            mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // The cover is hidden only once a real frame has been rendered.
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        showCover(false);
                    }
                    return false;
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error handled, so MediaPlayer does not go on to
                    // call a completion listener; the cover stays as the fallback picture.
                    showCover(true);
                    return true;
                }
            });
            try {
                mMediaPlayer.setDataSource(mContext, mUri);
                // The surface already exists if the view was laid out before this call; otherwise
                // onSurfaceTextureAvailable attaches it later.
                if (mSurface != null) {
                    mMediaPlayer.setSurface(mSurface);
                }
                mMediaPlayer.prepareAsync();
            } catch (IOException | IllegalStateException | IllegalArgumentException | SecurityException e) {
                // A setup failure leaves the player unprepared, so later start or resume calls do
                // nothing and the cover stays shown.
                showCover(true);
            }
        } else if (mPrepared) {
            // A repeat call while still preparing starts nothing here; onPrepared starts playback
            // because mWantPlay is already true.
            mMediaPlayer.start();
        }
    }

    public void pause() {
        mWantPlay = false;
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void resume() {
        if (mReleased) {
            return;
        }
        mWantPlay = true;
        if (mMediaPlayer != null && mPrepared && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    /**
     * Stops and frees the player; the object cannot play again.
     */
    public void destory() {
        // Set first, so later startVideoPlay and resume calls return at once.
        mReleased = true;
        mWantPlay = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        mPrepared = false;
    }

    /**
     * Toggles the wrapper when one was given, otherwise the thumbnail itself; with neither,
     * nothing happens.
     */
    private void showCover(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        if (mThumbnailWrapper != null) {
            mThumbnailWrapper.setVisibility(visibility);
        } else if (mThumbView != null) {
            mThumbView.setVisibility(visibility);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Wraps the view's texture and hands it to the player now if it exists; otherwise
        // startVideoPlay passes it on.
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        // The video is scaled by the view itself.
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is detached before the surface is released, so it does not render into a
        // freed surface; returning true lets the TextureView release its SurfaceTexture.
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // Runs on every new frame, a second path besides the rendering-start info for hiding the
        // cover.
        showCover(false);
    }
}
