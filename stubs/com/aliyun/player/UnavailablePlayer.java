// Stand-in for the Aliyun Player SDK (com.aliyun.player), which no registry serves: the members this app calls, written from its callers. No decoder here: prepare reports an error and nothing is rendered.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

/** Accepts sources and settings; every prepare ends in OnErrorListener and the error state. */
class UnavailablePlayer implements AliListPlayer {
    private static final int ERROR_CODE_UNAVAILABLE = -1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PlayerConfig mConfig = new PlayerConfig();
    private float mSpeed = 1f;
    private OnErrorListener mOnErrorListener;
    private OnStateChangedListener mOnStateChangedListener;

    /**
     * Posts to the main looper instead of calling listeners at once, so the error arrives after
     * prepare or moveTo returns; the SDK would load and decode the source instead.
     */
    private void reportUnavailable() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnStateChangedListener != null) {
                    mOnStateChangedListener.onStateChanged(error);
                }
                if (mOnErrorListener != null) {
                    ErrorInfo info = new ErrorInfo();
                    info.setCode(ERROR_CODE_UNAVAILABLE);
                    info.setMsg("video playback is not available");
                    mOnErrorListener.onError(info);
                }
            }
        });
    }

    @Override
    public void prepare() {
        reportUnavailable();
    }

    /**
     * Fails like prepare here; in the SDK, moveTo switches the list player to the source added
     * under that uid.
     */
    @Override
    public void moveTo(String uid) {
        reportUnavailable();
    }

    @Override
    public void moveTo(String uid, StsInfo stsInfo) {
        reportUnavailable();
    }

    @Override
    public void stop() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Here release only drops queued callbacks and both listeners; the SDK also frees its native
     * player.
     */
    @Override
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mOnErrorListener = null;
        mOnStateChangedListener = null;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mOnStateChangedListener = listener;
    }

    @Override
    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    @Override
    public float getSpeed() {
        return mSpeed;
    }

    @Override
    public PlayerConfig getConfig() {
        return mConfig;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        mConfig = config;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    // Nothing is ever prepared, so the remaining listeners never fire and the controls do nothing.
    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
    }

    @Override
    public void setOnTrackReadyListener(OnTrackReadyListener listener) {
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
    }

    @Override
    public void setOnSeiDataListener(OnSeiDataListener listener) {
    }

    @Override
    public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener) {
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
    }

    @Override
    public void setOnTrackChangedListener(OnTrackChangedListener listener) {
    }

    @Override
    public void setOnSnapShotListener(OnSnapShotListener listener) {
    }

    @Override
    public void setDataSource(UrlSource source) {
    }

    @Override
    public void setDataSource(VidSts source) {
    }

    @Override
    public void addUrl(String url, String uid) {
    }

    @Override
    public void addVid(String vid, String uid) {
    }

    @Override
    public void clear() {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void redraw() {
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void seekTo(long position) {
    }

    @Override
    public void seekTo(long position, SeekMode mode) {
    }

    @Override
    public void setScaleMode(ScaleMode mode) {
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
    }

    @Override
    public void enableHardwareDecoder(boolean enable) {
    }

    @Override
    public void setLoop(boolean loop) {
    }
}
