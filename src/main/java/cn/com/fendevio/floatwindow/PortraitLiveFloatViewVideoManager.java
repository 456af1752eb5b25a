/*
 * Owns the TXLivePlayer that pulls a live stream into a float window's video view, reached through
 * a lazily created singleton. init builds and configures the player, binds it to the given
 * TXCloudVideoView and stores an optional PlayEventListener that receives every player event. play
 * then picks RTMP or FLV from the URL. play, pause, resume and mute do nothing while no player
 * exists: before the first init, and after destroy, which stops playback and drops the player,
 * view and listener.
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

public class PortraitLiveFloatViewVideoManager {
    private static final String TAG = "PortraitLiveFloatViewVideoManager";

    private TXLivePlayer mLivePlayer;
    private PlayEventListener mEventListener;

    /**
     * Holder idiom: JVM class initialization creates INSTANCE once, on the first getInstance call.
     */
    private static class Holder {
        private static final PortraitLiveFloatViewVideoManager INSTANCE = new PortraitLiveFloatViewVideoManager();
    }

    private PortraitLiveFloatViewVideoManager() {
    }

    public static PortraitLiveFloatViewVideoManager getInstance() {
        return Holder.INSTANCE;
    }

    public void init(Context context, TXCloudVideoView playerView) {
        init(context, playerView, null);
    }

    /**
     * Each call builds a fresh player and replaces the stored listener, which may be null.
     */
    public void init(Context context, TXCloudVideoView playerView, PlayEventListener listener) {
        mEventListener = listener;
        TXLivePlayConfig config = new TXLivePlayConfig();
        // Allows up to five reconnect attempts. With automatic cache adjustment on and both bounds
        // set to 2, the cache time is held at that single value.
        config.setConnectRetryCount(5);
        mLivePlayer = new TXLivePlayer(context);
        config.setAutoAdjustCacheTime(true);
        config.setMaxAutoAdjustCacheTime(2);
        config.setMinAutoAdjustCacheTime(2);
        mLivePlayer.setConfig(config);
        //默认铺满全屏模式
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        // Events reach the stored listener first. They are then checked here for a disconnect,
        // which is logged, or a resolution change, which resets the render mode.
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle param) {
                if (mEventListener != null) {
                    mEventListener.onPlayEvent(i, param);
                }

                if (i == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                    Log.e(TAG, "[LivePlayer] 拉流失败[" + param.getString(TXLiveConstants.EVT_MSG) + "]");
                } else if (i == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
                    int videoWidth = param.getInt(TXLiveConstants.EVT_PARAM1, 0);
                    int videoHeight = param.getInt(TXLiveConstants.EVT_PARAM2, 0);
                    // Sizes missing from the bundle default to 0 and leave the render mode
                    // unchanged, which also avoids dividing by zero.
                    if (videoWidth > 0 && videoHeight > 0){
                        // Height over width: 720x1280 gives 1.78, above 1.3, so the picture fills
                        // the view; 1280x720 gives 0.56, so it is fitted to its resolution
                        // instead.
                        float ratio = (float)videoHeight / videoWidth;
                        if (ratio > 1.3f) {
                            // 竖屏直播
                            mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                        } else {
                            // 横屏直播
                            mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                        }
                    }
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });

        mLivePlayer.setPlayerView(playerView);
    }

    public void play(String url) {
        if (mLivePlayer != null) {
            int playType = getPlayType(url);
            mLivePlayer.startPlay(url, playType);
        }
    }

    /**
     * Defaults to RTMP; only an http or https URL containing .flv switches to FLV. For example, an
     * https address with .flv in its path plays as FLV, while an rtmp address or an https .m3u8
     * address stays RTMP.
     */
    private int getPlayType(String url){
        int playType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        if (url.startsWith("rtmp://")) {
            //播放rtmp直播流，即传统直播
            playType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        } else if ((url.startsWith("http://") || url.startsWith("https://")) && url.contains(".flv")) {
            // 播放flv直播流
            playType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
        }
        return playType;
    }

    public void destroy() {
        if (mLivePlayer != null) {
            // Playback is stopped before the view is detached. Nulling the player turns later
            // calls into no-ops until init runs again.
            mLivePlayer.stopPlay(true);
            mLivePlayer.setPlayerView(null);
            mEventListener = null;
            mLivePlayer = null;
        }
    }

    public void resume(){
        // resume is only forwarded when the player reports that it is not playing.
        if (mLivePlayer != null && !mLivePlayer.isPlaying()) {
            mLivePlayer.resume();
        }
    }

    public void pause(){
        if (mLivePlayer != null) {
            mLivePlayer.pause();
        }
    }

    public void mute(boolean isMute){
        if (mLivePlayer != null) {
            mLivePlayer.setMute(isMute);
        }
    }

    public interface PlayEventListener {
        void onPlayEvent(int event, Bundle param);
    }
}
