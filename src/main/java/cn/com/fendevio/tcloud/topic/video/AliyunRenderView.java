/*
 * Wraps one Aliyun player, created together with the view, and forwards source, listener, playback
 * and config calls straight to it. Nothing is drawn until setSurfaceType adds a SurfaceView or
 * TextureView child. That child's surface callbacks hand each new surface to the player, ask it to
 * redraw on resize, and detach the surface when it is destroyed. Callers set a source and
 * listeners, call prepare and start, and finally call release, which detaches the surface before
 * freeing the player.
 */
package cn.com.fendevio.tcloud.topic.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

import cn.com.fendevio.tcloud.utils.AliVideoUtils;

/**
 * Video view backed by an Aliyun player: a SurfaceView or TextureView whose surface is handed to
 * the player, plus the player controls the answer-video page uses.
 */
public class AliyunRenderView extends FrameLayout {

    public enum SurfaceType {
        SURFACE_VIEW,
        TEXTURE_VIEW
    }

    /**
     * Created once in the constructor and never replaced; every playback method of this view
     * forwards to this instance.
     */
    private final AliPlayer mPlayer;
    /**
     * The current render child; it is null until setSurfaceType is called.
     */
    private IRenderView mRenderView;
    /**
     * The surface last handed to the player; it is cleared when that surface is destroyed.
     */
    private Surface mSurface;

    public AliyunRenderView(Context context) {
        this(context, null);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The player receives the application context, so it holds no reference to the activity
        // through this context.
        mPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext(), "");
    }

    /** STS source of a VOD video id, with the token cached by StsInfoManager. */
    public VidSts getVidSts(String vid) {
        // Only builds the source through AliVideoUtils; it does not set it on the player, so
        // setDataSource must still be called.
        return AliVideoUtils.getVidSts(vid);
    }

    public void setDataSource(VidSts vidSts) {
        mPlayer.setDataSource(vidSts);
    }

    public void setDataSource(UrlSource urlSource) {
        mPlayer.setDataSource(urlSource);
    }

    public void setSurfaceType(SurfaceType type) {
        // The old child is removed first, so at most one render view is attached at a time.
        if (mRenderView != null) {
            removeView(mRenderView.getView());
        }
        // Any value other than TEXTURE_VIEW, including null, gives a SurfaceView child.
        mRenderView = type == SurfaceType.TEXTURE_VIEW ? new TextureRender(getContext()) : new SurfaceRender(getContext());
        // The callback is registered before addView, so it is already in place when the new
        // child's surface is first created after attaching.
        mRenderView.addRenderCallback(new IRenderView.IRenderCallback() {
            @Override
            public void onSurfaceCreate(Surface surface) {
                mSurface = surface;
                // This runs each time a surface appears, for example again after the child is
                // re-attached, so the player always gets the current surface.
                mPlayer.setSurface(surface);
            }

            @Override
            public void onSurfaceChanged(int width, int height) {
                // A resize keeps the same surface and only asks the player to redraw into it.
                mPlayer.redraw();
            }

            @Override
            public void onSurfaceDestroyed() {
                mSurface = null;
                // The surface is detached here so the player stops drawing into a surface that is
                // being torn down.
                mPlayer.setSurface(null);
            }
        });
        addView(mRenderView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Keeps the last frame when stopped. */
    public void initPlayerConfig() {
        PlayerConfig config = mPlayer.getConfig();
        config.mClearFrameWhenStop = false;
        mPlayer.setConfig(config);
    }

    /** The stand-in player keeps no local cache, so there is nothing to configure beyond the player config. */
    public void initCacheConfig() {
        mPlayer.setConfig(mPlayer.getConfig());
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        mPlayer.setOnPreparedListener(listener);
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener listener) {
        mPlayer.setOnLoadingStatusListener(listener);
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        mPlayer.setOnStateChangedListener(listener);
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        mPlayer.setOnInfoListener(listener);
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        mPlayer.setOnErrorListener(listener);
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        mPlayer.setOnCompletionListener(listener);
    }

    public void setAutoPlay(boolean autoPlay) {
        mPlayer.setAutoPlay(autoPlay);
    }

    public void enableHardwareDecoder(boolean enable) {
        mPlayer.enableHardwareDecoder(enable);
    }

    public void setLoop(boolean loop) {
        mPlayer.setLoop(loop);
    }

    public void setScaleModel(IPlayer.ScaleMode mode) {
        mPlayer.setScaleMode(mode);
    }

    public void prepare() {
        mPlayer.prepare();
    }

    public void start() {
        mPlayer.start();
    }

    public void pause() {
        mPlayer.pause();
    }

    public void stop() {
        mPlayer.stop();
    }

    public void seekTo(long position) {
        mPlayer.seekTo(position);
    }

    public long getDuration() {
        return mPlayer.getDuration();
    }

    public void release() {
        // The surface is detached before the player is freed. mPlayer is final and never
        // recreated, so no other method of this view should be called after this one.
        mPlayer.setSurface(null);
        mPlayer.release();
    }

    /**
     * SurfaceView child that relays the holder's lifecycle to its single registered callback. The
     * holder owns the Surface, so this class releases nothing itself.
     */
    private static class SurfaceRender extends SurfaceView implements IRenderView, SurfaceHolder.Callback {
        private IRenderCallback mCallback;

        SurfaceRender(Context context) {
            super(context);
            getHolder().addCallback(this);
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void addRenderCallback(IRenderCallback renderCallback) {
            // Only one callback is kept; a later call replaces the earlier one.
            mCallback = renderCallback;
        }

        @Override
        public void surfaceCreated(@NonNull SurfaceHolder holder) {
            if (mCallback != null) {
                // The null check covers events that arrive before addRenderCallback.
                // setSurfaceType registers the callback before attaching the child, so in that
                // flow no event is lost.
                mCallback.onSurfaceCreate(holder.getSurface());
            }
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            if (mCallback != null) {
                mCallback.onSurfaceChanged(width, height);
            }
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            if (mCallback != null) {
                mCallback.onSurfaceDestroyed();
            }
        }
    }

    /**
     * TextureView child. Unlike the SurfaceView child, it wraps the SurfaceTexture in a Surface of
     * its own and must release that Surface when the texture goes away.
     */
    private static class TextureRender extends TextureView implements IRenderView, TextureView.SurfaceTextureListener {
        private IRenderCallback mCallback;
        private Surface mSurface;

        TextureRender(Context context) {
            super(context);
            setSurfaceTextureListener(this);
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void addRenderCallback(IRenderCallback renderCallback) {
            mCallback = renderCallback;
        }

        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
            // Each available texture gets a new Surface, which is kept so it can be released on
            // destruction.
            mSurface = new Surface(surfaceTexture);
            if (mCallback != null) {
                mCallback.onSurfaceCreate(mSurface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
            if (mCallback != null) {
                mCallback.onSurfaceChanged(width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
            // The callback runs before the Surface is released, so the player lets go of it while
            // it is still valid.
            if (mCallback != null) {
                mCallback.onSurfaceDestroyed();
            }
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
            // Returning true lets the TextureView release the SurfaceTexture itself once this
            // callback returns.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
            // frames are drawn by the player
        }
    }
}
