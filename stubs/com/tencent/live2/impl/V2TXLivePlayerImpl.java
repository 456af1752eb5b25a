// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, com.tencent.live2, com.tencent.liteav), which no registry serves: the members this app calls, written from its callers. No engine here: players report a play error and render nothing.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Unlike the SDK player, which pulls and renders the stream, this one fails every non-empty start:
 * -1 returns now, and onError comes later on the main thread.
 */
public class V2TXLivePlayerImpl extends V2TXLivePlayer {
    private static final int ERROR_FAILED = -1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver mObserver;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        mObserver = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        return 0;
    }

    @Override
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        return 0;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        return 0;
    }

    /** No stream engine: the start fails and the observer hears onError. */
    @Override
    public int startPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            return ERROR_FAILED;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                V2TXLivePlayerObserver observer = mObserver;
                if (observer != null) {
                    observer.onError(V2TXLivePlayerImpl.this, ERROR_FAILED, "live playback is not available", new Bundle());
                }
            }
        });
        return ERROR_FAILED;
    }

    @Override
    public int stopPlay() {
        // This also drops an onError that is still pending, so a stop soon after a start silences
        // it.
        mHandler.removeCallbacksAndMessages(null);
        return 0;
    }

    @Override
    public int isPlaying() {
        return 0;
    }

    @Override
    public int pauseAudio() {
        return 0;
    }

    @Override
    public int resumeAudio() {
        return 0;
    }

    @Override
    public int pauseVideo() {
        return 0;
    }

    @Override
    public int resumeVideo() {
        return 0;
    }

    @Override
    public int switchStream(String url) {
        return startPlay(url);
    }

    @Override
    public int setPlayoutVolume(int volume) {
        return 0;
    }

    @Override
    public int setCacheParams(float minTime, float maxTime) {
        return 0;
    }

    @Override
    public void showDebugView(boolean show) {
    }
}
