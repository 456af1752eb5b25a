/*
 * Plays video from one MediaPlayer onto a TextureView and sets a transform matrix so the picture
 * keeps its aspect while covering the whole view, with the overflow cut off around the centre. The
 * constructor creates the player, and a Surface is built when the texture becomes available;
 * whichever of the two comes second links them. Changes to the video size, the view size and the
 * texture size all lead to scaleVideoSize. Detaching from the window pauses playback but keeps the
 * player until release().
 */
package cn.com.fentara.android.common.ui.scalablevideoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;

import java.io.IOException;

/**
 * Video on a TextureView, scaled to fill the view (centre crop) whatever the video's aspect. The
 * view owns one MediaPlayer (getMediaplayer) from its creation until release(); setDataSource /
 * prepare / start / pause / stop / reset control it.
 */
public class ScalableVideoView extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /** Clips a view to a rounded rectangle of the given corner radius (px). */
    public static class TextureVideoViewOutlineProvider extends ViewOutlineProvider {
        /**
         * Corner radius in pixels, applied to the full current view bounds each time the outline
         * is requested.
         */
        private final float mRadius;

        public TextureVideoViewOutlineProvider(float radius) {
            this.mRadius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
        }
    }

    /**
     * Null only between release() and the next setDataSource or getMediaplayer; pause, start, stop
     * and the other control methods need it non-null.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Surface over the current SurfaceTexture; null before the texture is available and after it
     * is destroyed.
     */
    private Surface mSurface;
    /**
     * Fixed at CENTER, so the overflow is always cropped equally from both sides.
     */
    private final PivotPoint mPivotPoint = PivotPoint.CENTER;

    public ScalableVideoView(Context context) {
        this(context, null);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalableVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSurfaceTextureListener(this);
        initializeMediaPlayer();
    }

    /**
     * Creates the player on first use and attaches any surface that already exists; otherwise it
     * resets the existing player to idle so that a new data source is accepted.
     */
    private void initializeMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnVideoSizeChangedListener(this);
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
        } else {
            mMediaPlayer.reset();
        }
    }

    public MediaPlayer getMediaplayer() {
        if (mMediaPlayer == null) {
            initializeMediaPlayer();
        }
        return mMediaPlayer;
    }

    /**
     * Creating or resetting the player first is needed because a MediaPlayer accepts a data source
     * only in the idle state.
     */
    public void setDataSource(String path) throws IOException {
        initializeMediaPlayer();
        mMediaPlayer.setDataSource(path);
    }

    /** Prepares asynchronously; the listener runs once playback can start. */
    public void prepare(MediaPlayer.OnPreparedListener listener) throws IllegalStateException {
        // Needs a data source set first, otherwise prepareAsync throws IllegalStateException.
        mMediaPlayer.setOnPreparedListener(listener);
        mMediaPlayer.prepareAsync();
    }

    /**
     * Zero without a player, which makes scaleVideoSize return without changing the matrix.
     */
    private int getVideoHeight() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getVideoHeight();
    }

    private int getVideoWidth() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getVideoWidth();
    }

    public void pause() {
        mMediaPlayer.pause();
    }

    public void setLooping(boolean looping) {
        mMediaPlayer.setLooping(looping);
    }

    public void setVolume(float leftVolume, float rightVolume) {
        mMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    public void start() {
        mMediaPlayer.start();
    }

    public void stop() {
        mMediaPlayer.stop();
    }

    public void reset() {
        mMediaPlayer.reset();
    }

    /** Frees the player; a later setDataSource makes a new one. */
    public void release() {
        // After this, getMediaplayer or setDataSource builds a fresh player and attaches the
        // current surface to it.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        scaleVideoSize(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A view resize must recompute the matrix, because both scale factors depend on the view
        // size.
        super.onSizeChanged(w, h, oldw, oldh);
        scaleVideoSize(getVideoWidth(), getVideoHeight());
    }

    private void scaleVideoSize(int videoWidth, int videoHeight) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // TextureView stretches the video to the view; undo the stretch, then scale up to cover
        float sx = videoWidth / viewWidth;
        float sy = videoHeight / viewHeight;
        // Example: view 1080x1920 and video 1920x1080 give sx 1.778 and sy 0.5625; cover is 1.778,
        // so sx becomes 3.16 and sy 1.0. The video then fills the view height and spans 3.16 view
        // widths, about 3413 px, with the sides cropped.
        float cover = Math.max(viewWidth / videoWidth, viewHeight / videoHeight);
        sx *= cover;
        sy *= cover;
        float pivotX;
        float pivotY;
        // A pivot at an edge would keep that edge fixed and crop only the opposite side.
        switch (mPivotPoint) {
            case LEFT_TOP: pivotX = 0; pivotY = 0; break;
            case LEFT_CENTER: pivotX = 0; pivotY = viewHeight / 2; break;
            case LEFT_BOTTOM: pivotX = 0; pivotY = viewHeight; break;
            case CENTER_TOP: pivotX = viewWidth / 2; pivotY = 0; break;
            case CENTER_BOTTOM: pivotX = viewWidth / 2; pivotY = viewHeight; break;
            case RIGHT_TOP: pivotX = viewWidth; pivotY = 0; break;
            case RIGHT_CENTER: pivotX = viewWidth; pivotY = viewHeight / 2; break;
            case RIGHT_BOTTOM: pivotX = viewWidth; pivotY = viewHeight; break;
            case CENTER:
            default: pivotX = viewWidth / 2; pivotY = viewHeight / 2; break;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy, pivotX, pivotY);
        setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // If the player already exists it starts drawing here; a player created later receives
        // this surface in initializeMediaPlayer.
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        scaleVideoSize(getVideoWidth(), getVideoHeight());
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The player is unhooked before the surface is released, so that it does not keep drawing
        // into a released surface.
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // frames are drawn by the TextureView itself; nothing to track per frame
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a playing player is paused; the player and its source are kept, and the next
        // available texture attaches a new surface.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }
}
