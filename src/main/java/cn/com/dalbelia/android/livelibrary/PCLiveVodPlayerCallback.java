/*
 * Receives on-demand progress and duration in milliseconds, and playback state changes, from
 * PCLiveVodPlayer.
 */
package cn.com.dalbelia.android.livelibrary;

/**
 * 视频点播播放器回调
 */
public interface PCLiveVodPlayerCallback {

    void onProgressChange(int progress, int total);

    void onPlayStatus(PCLiveDef.PCLiveVodPlayState status);
}
