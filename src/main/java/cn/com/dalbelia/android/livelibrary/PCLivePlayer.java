/*
 * Wraps a V2TXLivePlayer for live streams, turning the library's rotation and fill-mode enums into
 * the SDK's and passing playback calls through. The constructor builds the SDK player and
 * registers one PCLivePlayerObserver for the player's whole life. That observer keeps the latest
 * video size for getWidth and getHeight, and passes events to whichever callback startPlay last
 * received. startPlay remembers the URL, so moveToAnotherView can rebind the render view and start
 * that same stream again.
 */
package cn.com.dalbelia.android.livelibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.impl.V2TXLivePlayerImpl;

/**
 * 直播播放器
 */
public class PCLivePlayer implements IPCLivePlayer {

    private static final String TAG = "PCLivePlayer";

    /**
     * Last render view bound; the moveToAnotherView overloads overwrite it before reading it back.
     */
    private PCLiveVideoView mCloudVideoView;
    private final V2TXLivePlayer mLivePlayer;
    /**
     * URL of the last startPlay that got past the empty check; stopPlay does not clear it, so
     * moveToAnotherView(view) can replay it.
     */
    private String mUrl;
    /**
     * Created with the field so the constructor can register it; it is never replaced afterwards.
     */
    private final PCLivePlayerObserver mPlayObserver = new PCLivePlayerObserver();

    /**
     * 设置画面渲染 view
     *
     * @param view 渲染 View
     * @return 播放器 setRenderView 的返回码
     */
    public int setRenderView(PCLiveVideoView view) {
        // A null view throws NullPointerException on the next line, after the field has already
        // been overwritten.
        this.mCloudVideoView = view;
        return mLivePlayer.setRenderView(view.getCloudVideoView());
    }

    public PCLivePlayer(Context context) {
        mLivePlayer = new V2TXLivePlayerImpl(context);
        // Registered up front so resolution events update the cached size even when no callback
        // has been given.
        setObserver(mPlayObserver);
    }

    /**
     * 设置视频画面的顺时针旋转角度
     * 横屏旋转 270 度，其余不旋转
     *
     * @param rotation 设置视频画面旋转方向
     */
    public int setRenderRotation(PCLiveDef.PCLiveRotation rotation) {
        V2TXLiveDef.V2TXLiveRotation liveRotation;
        // Only Rotation_Landscape maps to 270 degrees; any other value falls through to 0.
        switch (rotation) {
            case Rotation_Landscape:
                liveRotation = V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation270;
                break;
            default:
                liveRotation = V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0;
                break;
        }
        return mLivePlayer.setRenderRotation(liveRotation);
    }

    public int getWidth() {
        // Stays 0 until the observer receives its first resolution event.
        return mPlayObserver.mVideoWidth;
    }

    public int getHeight() {
        return mPlayObserver.mVideoHeight;
    }

    /**
     * 设置画面的填充模式
     *
     * @param mode 填充模式
     */
    public int setRenderFillMode(PCLiveDef.PCLiveFillMode mode) {
        V2TXLiveDef.V2TXLiveFillMode liveModel;
        switch (mode) {
            case Fill:
                liveModel = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
                break;
            case Fit:
                liveModel = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit;
                break;
            case ScaleFill:
                liveModel = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeScaleFill;
                break;
            // Any mode not listed above gets ScaleFill, the same as the explicit ScaleFill case.
            default:
                liveModel = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeScaleFill;
                break;
        }
        return mLivePlayer.setRenderFillMode(liveModel);
    }

    /**
     * 开始播放音视频流
     */
    public void startPlay(String url) {
        startPlay(url, null);
    }

    /**
     * 开始播放音视频流
     */
    public void startPlay(String url, PCLivePlayerCallback callback) {
        // Returns before touching the player, the callback or mUrl, so the previous stream and
        // callback stay as they were.
        if (TextUtils.isEmpty(url)) {
            Log.d(TAG, "startPlay ... url is null !!!");
            return;
        }
        // A null callback keeps the earlier one rather than clearing it. The observer holds it
        // only weakly, so the caller must keep its own reference or events stop arriving.
        if (callback != null) {
            mPlayObserver.setPlayerCallback(callback);
        }
        Log.d(TAG, "startPlay...");
        mLivePlayer.startPlay(url);
        // Resuming after startPlay undoes any earlier pause(), which would otherwise leave the new
        // stream's audio and video paused.
        resume();

        this.mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * 停止播放音视频流
     */
    public int stopPlay() {
        // mUrl is left set, so moveToAnotherView(view) after stopping starts the same stream
        // again.
        return mLivePlayer.stopPlay();
    }

    /**
     * 继续播放
     */
    public void resume() {
        // Audio is resumed before video; both return codes are dropped.
        resumeAudio();
        resumeVideo();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        pauseAudio();
        pauseVideo();
    }

    /**
     * 检测当前是否正在播放视频流
     *
     * @return 非0代表正在播放，0代表没有播放
     */
    public int isPlaying() {
        return mLivePlayer.isPlaying();
    }

    /**
     * 暂停音频部分
     */
    public int pauseAudio() {
        return mLivePlayer.pauseAudio();
    }

    /**
     * 恢复音频部分
     */
    public int resumeAudio() {
        return mLivePlayer.resumeAudio();
    }

    /**
     * 暂停视频部分
     */
    public int pauseVideo() {
        return mLivePlayer.pauseVideo();
    }

    /**
     * 恢复视频部分
     */
    public int resumeVideo() {
        return mLivePlayer.resumeVideo();
    }

    /**
     * 切换播放流
     *
     * @param url 支持 URL 地址
     */
    private int switchStream(String url) {
        return mLivePlayer.switchStream(url);
    }

    /**
     * 设置播放音量
     *
     * @param volume 音量大小
     */
    public int setPlayoutVolume(int volume) {
        return mLivePlayer.setPlayoutVolume(volume);
    }

    /**
     * 设置缓存下限和缓存上限
     *
     * @param minTime 缓存下限
     * @param maxTime 缓存上限
     */
    public int setCacheParams(float minTime, float maxTime) {
        return mLivePlayer.setCacheParams(minTime, maxTime);
    }

    public void showDebugView(boolean showDebugView) {
        mLivePlayer.showDebugView(showDebugView);
    }

    /**
     * 设置播放器的回调接口
     *
     * @param observer 事件回调，目前主要的事件为播放中的状态通知
     */
    private void setObserver(PCLivePlayerObserver observer) {
        mLivePlayer.setObserver(observer);
    }

    /**
     * 切换渲染 view，继续播放
     *
     * @param cloudVideoView 新的渲染 view
     */
    public void moveToAnotherView(PCLiveVideoView cloudVideoView) {
        // If no URL was ever started, mUrl is null and startPlay only logs, so the view is rebound
        // but nothing plays.
        mCloudVideoView = cloudVideoView;
        mLivePlayer.setRenderView(mCloudVideoView.getCloudVideoView());
        startPlay(mUrl);
    }

    public void moveToAnotherView(PCLiveVideoView cloudVideoView, PCLivePlayerCallback callback) {
        mCloudVideoView = cloudVideoView;
        mLivePlayer.setRenderView(mCloudVideoView.getCloudVideoView());
        // A non-null callback replaces the observer's current one; null keeps it.
        startPlay(mUrl, callback);
    }

    public void moveToAnotherView(PCLiveVideoView cloudVideoView, String url) {
        moveToAnotherView(cloudVideoView, url, null);
    }

    public void moveToAnotherView(PCLiveVideoView cloudVideoView, String url, PCLivePlayerCallback callback) {
        mCloudVideoView = cloudVideoView;
        mLivePlayer.setRenderView(mCloudVideoView.getCloudVideoView());
        // A non-empty url here also becomes the new mUrl through startPlay.
        startPlay(url, callback);
    }
}
