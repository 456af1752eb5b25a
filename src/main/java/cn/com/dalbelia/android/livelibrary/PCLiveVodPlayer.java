/*
 * Wraps TXVodPlayer for on-demand files. It converts between the library's milliseconds and the
 * SDK's seconds, and maps fill modes, rotations and SDK event codes to library types. The
 * constructor sets a cache config and Fit mode. mUrl tracks the started file: startPlay with the
 * same URL resumes instead of restarting, and stopPlay clears it so the next start begins fresh.
 * moveToAnotherView rebinds the render view, then starts either the remembered URL or a new one.
 */
package cn.com.dalbelia.android.livelibrary;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.io.File;
import java.util.Locale;

/**
 * 视频点播播放器
 */
public class PCLiveVodPlayer {

    private static final String TAG = "PCLiveVodPlayer";

    private final TXVodPlayer mVodPlayer;

    /**
     * Last URL actually started. startPlay compares against it, and stopPlay clears it.
     */
    private String mUrl;
    private PCLiveVideoView mCloudVideoView;

    /**
     * 构造函数，创建一个TXVodPlayer对象。
     *
     * @param context 用于初始化TXVodPlayer的Context。
     */
    public PCLiveVodPlayer(Context context) {
        mVodPlayer = new TXVodPlayer(context);
        // The config is applied before the fill mode is set; both run once per player.
        initPlayConfig(context);
        setRenderFillMode(PCLiveDef.PCLiveFillMode.Fit);
    }

    /**
     * 设置播放配置
     */
    private void initPlayConfig(Context context) {
        TXVodPlayConfig config = new TXVodPlayConfig();
        // getExternalCacheDir returns null when shared storage is unavailable; the cache folder is
        // then left unset.
        File sdcardDir = context.getExternalCacheDir();
        if (sdcardDir != null) {
            String cacheFolderPath = sdcardDir.getAbsolutePath() + File.separator + "/txcache";
            TXPlayerGlobalSetting.setCacheFolderPath(cacheFolderPath);
        }

        config.setMaxBufferSize(30); // 播放器缓存的大小，单位MB。
        // This limit goes through a static global setting, not this player's config, so it is not
        // tied to this instance.
        TXPlayerGlobalSetting.setMaxCacheSize(200); // 设置最大缓存数，超出后会删除最先缓存的数据。

        mVodPlayer.setConfig(config);
    }

    /**
     * 获取播放地址
     *
     * @return 播放地址
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * 开始播放音视频文件，地址与当前相同时继续播放
     *
     * @param url 播放 URL，为空时不播放
     */
    public void startPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            Log.d(TAG, "startPlay ... url is null !!!");
            return;
        }
        // The same URL as the last start resumes rather than restarting, unless stopPlay ran since.
        if (TextUtils.equals(mUrl, url)) {
            resume();
        } else {
            mVodPlayer.startPlay(url);

            // Stored only after the start call, and only in this branch.
            this.mUrl = url;
        }
    }

    public void moveToAnotherView(PCLiveVideoView cloudVideoView) {
        mCloudVideoView = cloudVideoView;
        mVodPlayer.setPlayerView(mCloudVideoView.getCloudVideoView());
        // After stopPlay, mUrl is null and startPlay only logs. With the same URL still set,
        // playback resumes in the new view rather than restarting.
        startPlay(mUrl);
    }

    public void moveToAnotherView(PCLiveVideoView cloudVideoView, String url) {
        mCloudVideoView = cloudVideoView;
        mVodPlayer.setPlayerView(mCloudVideoView.getCloudVideoView());
        // A URL equal to the current one resumes; a different one starts a new file and replaces
        // mUrl.
        startPlay(url);
    }

    /**
     * 获取视频高度
     *
     * @return 视频高度
     */
    public int getHeight() {
        return mVodPlayer.getHeight();
    }

    /**
     * 返回当前是否在播放
     */
    public boolean isPlaying() {
        return mVodPlayer.isPlaying();
    }

    /**
     * 获取视频宽度
     *
     * @return 视频宽度
     */
    public int getWidth() {
        return mVodPlayer.getWidth();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        mVodPlayer.pause();
    }

    /**
     * 恢复播放
     */
    public void resume() {
        mVodPlayer.resume();
    }

    /**
     * 设置拖动起始位置
     *
     * @param time 拖动起始位置，单位ms
     */
    public void seek(int time) {
        // Integer division drops the remainder: 1500 ms seeks to 1 s, and anything under 1000 ms
        // seeks to 0.
        mVodPlayer.seek(time / 1000);
    }

    /**
     * 停止播放音视频文件
     */
    public int stopPlay() {
        return stopPlay(true);
    }

    /**
     * 停止播放音视频文件
     *
     * @param isNeedClear 是否清除最后一帧画面
     */
    public int stopPlay(boolean isNeedClear) {
        // Cleared before stopping, so the next startPlay restarts even for the same URL.
        mUrl = null;
        return mVodPlayer.stopPlay(isNeedClear);
    }

    public void setRenderView(PCLiveVideoView cloudVideoView) {
        mCloudVideoView = cloudVideoView;
        // A null view throws NullPointerException here, after the field has already changed.
        mVodPlayer.setPlayerView(mCloudVideoView.getCloudVideoView());
    }

    /**
     * 获取点播文件时长
     *
     * @return 时长，单位ms
     */
    public int getDuration() {
        // The SDK value is in seconds: 12.3456 s becomes 12345.6, which truncates to 12345 ms.
        // Values too large for int saturate at Integer.MAX_VALUE.
        return (int) (mVodPlayer.getDuration() * 1000);
    }

    /**
     * 获取当前播放时间
     *
     * @return 当前播放时间，单位ms
     */
    public int getCurrentPlaybackTime() {
        // Same conversion as getDuration, truncating toward zero.
        return (int) (mVodPlayer.getCurrentPlaybackTime() * 1000);
    }

    /**
     * 设置播放器是否循环播放
     */
    public void setLoop(boolean loop) {
        mVodPlayer.setLoop(loop);
    }

    public void setMute(boolean isMute) {
        mVodPlayer.setMute(isMute);
    }

    /**
     * 设置画面的填充模式
     *
     * @param mode 填充模式
     */
    public void setRenderFillMode(PCLiveDef.PCLiveFillMode mode) {
        int vodRenderMode;
        // Fit and any mode not listed, such as ScaleFill, pass 1; only Fill passes 0.
        switch (mode) {
            case Fit:
                vodRenderMode = 1;
                break;
            case Fill:
                vodRenderMode = 0;
                break;
            default:
                vodRenderMode = 1;
        }
        mVodPlayer.setRenderMode(vodRenderMode);
    }

    /**
     * 设置视频画面的顺时针旋转角度
     * 横屏旋转 270 度，其余不旋转
     *
     * @param rotation 设置视频画面旋转方向
     */
    public void setRenderRotation(PCLiveDef.PCLiveRotation rotation) {
        int liveRotation;
        // Only Rotation_Landscape gives 270; every other value gives 0.
        switch (rotation) {
            case Rotation_Landscape:
                liveRotation = 270;
                break;
            default:
                liveRotation = 0;
                break;
        }
        mVodPlayer.setRenderRotation(liveRotation);
    }

    /**
     * 设置播放器事件回调
     *
     * @param listener 播放器回调接口 {@link PCLiveVodPlayerCallback}
     */
    public void setVodPlayerCallback(PCLiveVodPlayerCallback listener) {
        // Each call installs a new listener in place of the old one. A null listener still gets
        // installed, and it then drops every event.
        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle b) {
                // Only the codes below are forwarded; any other event is ignored.
                if (event == 2005) {

                    //播放器进度事件
                    int progressMs = b.getInt("EVT_PLAY_PROGRESS_MS");
                    // Bundle.getInt returns 0 for a missing key, so absent values reach the
                    // callback as 0.
                    int durationMs = b.getInt("EVT_PLAY_DURATION_MS");

                    // These two values are read only for the log line.
                    int progress = b.getInt("EVT_PLAY_PROGRESS");
                    int duration = b.getInt("EVT_PLAY_DURATION");
                    Log.d(TAG, String.format(Locale.CHINA, "onPlayEvent onProgressChange . progressMs = %d ,durationMs = %d ,progress = %d ,duration = %d", progressMs, durationMs, progress, duration));
                    if (listener != null) {
                        listener.onProgressChange(progressMs, durationMs);
                    }
                } else if (event == 2004) {
                    // 开始播放

                    if (listener != null) {
                        listener.onPlayStatus(PCLiveDef.PCLiveVodPlayState.PlayBegin);
                    }
                } else if (event == 2006) {
                    // 播放结束

                    if (listener != null) {
                        listener.onPlayStatus(PCLiveDef.PCLiveVodPlayState.PlayEnd);
                    }
                } else if (event == 2013) {
                    // 播放资源PREPARE完成，准备就绪

                    if (listener != null) {
                        listener.onPlayStatus(PCLiveDef.PCLiveVodPlayState.PlayPrepared);
                    }
                } else if (event == -2301) {
                    // 网络断开

                    if (listener != null) {
                        listener.onPlayStatus(PCLiveDef.PCLiveVodPlayState.NetDisconnect);
                    }
                } else if (event == -2303) {
                    // 文件不存在

                    if (listener != null) {
                        listener.onPlayStatus(PCLiveDef.PCLiveVodPlayState.FileNotFound);
                    }
                } else if (event == -2306) {
                    // 获取点播文件信息失败

                    if (listener != null) {
                        listener.onPlayStatus(PCLiveDef.PCLiveVodPlayState.GetPlayInfoFail);
                    }
                } else if (event == -2304) {
                    // 解码失败

                    if (listener != null) {
                        listener.onPlayStatus(PCLiveDef.PCLiveVodPlayState.DecodeFail);
                    }
                } else if (event == 2007) {
                    // loading视频开始

                    if (listener != null) {
                        listener.onPlayStatus(PCLiveDef.PCLiveVodPlayState.Loading);
                    }
                } else if (event == 2014) {
                    // loading视频完成

                    if (listener != null) {
                        listener.onPlayStatus(PCLiveDef.PCLiveVodPlayState.LoadingEnd);
                    }
                }
            }

            // Network status updates are not passed to the callback.
            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
    }
}
