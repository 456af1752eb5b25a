/*
 * Singleton wrapper around one TXLivePlayer for the floating window. init creates and configures
 * the player, binds it to a TXCloudVideoView and forwards each play event to an optional listener.
 * play, pause, resume and mute then act on that player. Each of them, like destroy, first checks
 * for a null player, so before init or after destroy they do nothing.
 */
package cn.com.fendevio.floatwindow;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveFloatViewVideoManager {
    private static final String TAG = "FloatViewPlayManager";
    
    private TXLivePlayer mLivePlayer;// 直播播放器实例

    private PlayEventListener mEventListener;

    private LiveFloatViewVideoManager() {
    }

    private static class Holder {

        private static LiveFloatViewVideoManager INSTANCE = new LiveFloatViewVideoManager();

    }

    public static LiveFloatViewVideoManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Same as the three-argument form, with no event listener.
     */
    public void init(Context context, TXCloudVideoView videoView) {
        init(context, videoView, null);
    }

    public void init(Context context, TXCloudVideoView videoView, PlayEventListener eventListener) {
        mEventListener = eventListener;
        TXLivePlayConfig txLivePlayConfig = new TXLivePlayConfig();//直播视频播放设置
        // Allows up to 5 reconnect attempts. With auto cache adjustment on and both min and max
        // set to 2, the adjusted cache time is pinned to one value.
        txLivePlayConfig.setConnectRetryCount(5);
        mLivePlayer = new TXLivePlayer(context);//播放器初始化
        txLivePlayConfig.setAutoAdjustCacheTime(true);
        txLivePlayConfig.setMaxAutoAdjustCacheTime(2);
        txLivePlayConfig.setMinAutoAdjustCacheTime(2);
        mLivePlayer.setConfig(txLivePlayConfig);
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                // The listener is told first, before the local error and resolution handling.
                if (mEventListener != null) {
                    mEventListener.onPlayEvent(event, param);
                }
                if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                    Log.e(TAG, "[LivePlayer] 拉流失败[" + param.getString(TXLiveConstants.EVT_MSG) + "]");
                } else if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
                    // The new video size comes in the event's two params, defaulting to 0.
                    // Requiring both to be above 0 skips missing sizes and avoids dividing by
                    // zero; for example, 720 by 1280 gives a ratio of 1.78.
                    int width = param.getInt(TXLiveConstants.EVT_PARAM1, 0);
                    int height = param.getInt(TXLiveConstants.EVT_PARAM2, 0);
                    if (width > 0 && height > 0) {
                        if (height / (float) width > 1.3f) {
                            mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                        } else {
                            mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                        }
                    }
                }
            }

            @Override
            public void onNetStatus(Bundle param) {
            }
        });
        // Binding the view last attaches the configured player to the floating window's surface.
        mLivePlayer.setPlayerView(videoView);
    }

    public void play(String playUrl) {
        if (mLivePlayer != null) {
            int type = getPlayType(playUrl);
            mLivePlayer.startPlay(playUrl, type);// 播放地址 + 直播播放类型
        }
    }

    private int getPlayType(String url) {
        int type;
        if (url.startsWith("rtmp://")) {
            type = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        } else if ((url.startsWith("http://") || url.startsWith("https://")) && url.contains(".flv")) {
            type = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
        } else {
            type = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        }
        return type;
    }

    /**
     * Stops playback and drops the view, the listener and the player. Afterwards play, pause,
     * resume and mute do nothing until init runs again.
     */
    public void destroy() {
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
            mLivePlayer.setPlayerView(null);
            mEventListener = null;
            mLivePlayer = null;
        }
    }

    /**
     * Resumes only when the player is not already playing, so a call during playback does nothing.
     */
    public void resume() {
        if (mLivePlayer != null && !mLivePlayer.isPlaying()) {
            mLivePlayer.resume();
        }
    }

    public void pause() {
        if (mLivePlayer != null) {
            mLivePlayer.pause();
        }
    }

    public void mute(boolean isMute) {
        if (mLivePlayer != null) {
            mLivePlayer.setMute(isMute);
        }
    }

    public interface PlayEventListener {
        void onPlayEvent(int event, Bundle bundle);
    }
}
