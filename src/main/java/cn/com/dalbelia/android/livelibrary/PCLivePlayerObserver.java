/*
 * Receives SDK live-player events and logs each one. Errors, resolution changes, connection and
 * video-playing events are also passed to a PCLivePlayerCallback held through a weak reference.
 * The resolution event first stores width and height in public fields that PCLivePlayer reads for
 * getWidth and getHeight. Every other event is only logged. setPlayerCallback can swap the
 * callback at any time. Before one is set, or once it has been garbage-collected, forwarding is
 * skipped.
 */
package cn.com.dalbelia.android.livelibrary;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * 播放器事件回调
 */
class PCLivePlayerObserver extends V2TXLivePlayerObserver {

    private static final String TAG = "PCLivePlayerObserver";
    /**
     * Weak, so the observer never keeps the caller's callback alive on its own; once the caller
     * drops it, events stop being forwarded.
     */
    private WeakReference<PCLivePlayerCallback> mCallbackWrf;
    /**
     * Written only by onVideoResolutionChanged and read by PCLivePlayer; 0 until the first
     * resolution event.
     */
    public int mVideoWidth;
    public int mVideoHeight;

    public void setPlayerCallback(PCLivePlayerCallback callback) {
        // Each call wraps a new reference and replaces the old one; passing null makes get()
        // return null, which stops forwarding.
        this.mCallbackWrf = new WeakReference<>(callback);
    }

    public PCLivePlayerObserver() {
        super();
    }

    @Override
    public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
        super.onError(player, code, msg, extraInfo);
        Log.d(TAG, String.format(Locale.US, "onError code = %d, msg = %s, extraInfo = %s", code, msg, extraInfo.toString()));

        // Passed on only while a callback is set and still reachable; otherwise the error is just
        // logged.
        if (mCallbackWrf != null && mCallbackWrf.get() != null) {
            mCallbackWrf.get().onError(code, msg);
        }
    }

    @Override
    public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
        super.onWarning(player, code, msg, extraInfo);
        // Warnings are logged but not passed to the callback.
        Log.d(TAG, String.format(Locale.US, "onWarning code = %d, msg = %s, extraInfo = %s", code, msg, extraInfo.toString()));
    }

    @Override
    public void onVideoResolutionChanged(V2TXLivePlayer player, int width, int height) {
        super.onVideoResolutionChanged(player, width, height);
        Log.d(TAG, String.format(Locale.US, "onVideoResolutionChanged width = %d, height = %d", width, height));

        // The size is stored before the callback runs, so a callback that calls getWidth or
        // getHeight already sees the new values.
        this.mVideoWidth = width;
        this.mVideoHeight = height;
        if (mCallbackWrf != null && mCallbackWrf.get() != null) {
            mCallbackWrf.get().onVideoResolutionChanged(width, height);
        }
    }

    /**
     * Connection details in extraInfo are logged; the callback gets no arguments.
     */
    @Override
    public void onConnected(V2TXLivePlayer player, Bundle extraInfo) {
        super.onConnected(player, extraInfo);
        Log.d(TAG, String.format(Locale.US, "onConnected extraInfo = %s", extraInfo.toString()));

        if (mCallbackWrf != null && mCallbackWrf.get() != null) {
            mCallbackWrf.get().onConnected();
        }
    }

    @Override
    public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
        super.onVideoPlaying(player, firstPlay, extraInfo);
        Log.d(TAG, String.format(Locale.US, "onVideoPlaying firstPlay = %s, extraInfo = %s", firstPlay, extraInfo.toString()));

        if (mCallbackWrf != null && mCallbackWrf.get() != null) {
            mCallbackWrf.get().onVideoPlaying(firstPlay);
        }
    }

    /**
     * Audio events are logged only; just the video-playing event reaches the callback.
     */
    @Override
    public void onAudioPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
        super.onAudioPlaying(player, firstPlay, extraInfo);
        Log.d(TAG, String.format(Locale.US, "onAudioPlaying firstPlay = %s, extraInfo = %s", firstPlay, extraInfo.toString()));
    }

    @Override
    public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
        super.onVideoLoading(player, extraInfo);
        Log.d(TAG, String.format(Locale.US, "onVideoLoading  extraInfo = %s", extraInfo.toString()));
    }

    @Override
    public void onAudioLoading(V2TXLivePlayer player, Bundle extraInfo) {
        super.onAudioLoading(player, extraInfo);
        Log.d(TAG, String.format(Locale.US, "onAudioLoading  extraInfo = %s", extraInfo.toString()));
    }

    @Override
    public void onPlayoutVolumeUpdate(V2TXLivePlayer player, int volume) {
        super.onPlayoutVolumeUpdate(player, volume);
        Log.d(TAG, String.format(Locale.US, "onPlayoutVolumeUpdate  volume = %d", volume));
    }

    @Override
    public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
        super.onStatisticsUpdate(player, statistics);
        // The statistics object is logged through its toString.
        Log.d(TAG, String.format(Locale.US, "onStatisticsUpdate  statistics = %s", statistics));
    }

    @Override
    public void onSnapshotComplete(V2TXLivePlayer player, Bitmap image) {
        super.onSnapshotComplete(player, image);
        Log.d(TAG, "onSnapshotComplete  ");
    }

    @Override
    public void onRenderVideoFrame(V2TXLivePlayer player, V2TXLiveDef.V2TXLiveVideoFrame videoFrame) {
        super.onRenderVideoFrame(player, videoFrame);
        // Logs once for every frame this callback receives.
        Log.d(TAG, "onRenderVideoFrame  ");
    }

    @Override
    public void onReceiveSeiMessage(V2TXLivePlayer player, int payloadType, byte[] data) {
        super.onReceiveSeiMessage(player, payloadType, data);
        // Only the payload type is logged; the data bytes are ignored.
        Log.d(TAG, "onReceiveSeiMessage  payloadType = " + payloadType);
    }
}
