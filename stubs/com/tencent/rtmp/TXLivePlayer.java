// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, com.tencent.live2, com.tencent.liteav), which no registry serves: the members this app calls, written from its callers. No engine here: players report a play error and render nothing.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener mListener;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setRenderMode(int mode) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    /** No stream engine: the start is refused and a disconnect event goes to the listener. */
    public int startPlay(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        final Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_MSG, "live playback is not available");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ITXLivePlayListener listener = mListener;
                if (listener != null) {
                    listener.onPlayEvent(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, param);
                }
            }
        });
        return -1;
    }

    public int stopPlay(boolean clearLastFrame) {
        mHandler.removeCallbacksAndMessages(null);
        return 0;
    }

    public boolean isPlaying() {
        return false;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void setMute(boolean mute) {
    }
}
