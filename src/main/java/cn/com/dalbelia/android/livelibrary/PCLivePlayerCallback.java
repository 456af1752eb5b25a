package cn.com.dalbelia.android.livelibrary;

/**
 * A class with empty bodies, not an interface, so a subclass overrides only the events it needs.
 */
public class PCLivePlayerCallback {
    /**
     * 视频分辨率发生变化
     *
     * @param width  视频宽度
     * @param height 视频高度
     */
    public void onVideoResolutionChanged(int width, int height) {

    }

    /**
     * 播放失败
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    public void onError(int errorCode, String errorMsg) {

    }

    /**
     * 视频播放
     *
     * @param firstPlay 是否首次播放
     */
    public void onVideoPlaying(boolean firstPlay) {

    }

    /**
     * 连接成功
     */
    public void onConnected() {

    }
}
