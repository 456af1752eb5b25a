// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk, com.aliyun.qupai, com.aliyun.crop, com.aliyun.editor, com.aliyun.common, com.duanqu.transcode), which no registry serves: the members this app calls, written from its callers. No media engine here: editing, import, crop, compose and thumbnails report failure or do nothing.
package com.aliyun.qupai.editor;

import android.content.Context;
import android.view.SurfaceView;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

public interface AliyunIEditor {
    int init(SurfaceView surfaceView, Context context);

    int play();

    int pause();

    int resume();

    int replay();

    int seek(long timeUs);

    boolean isPlaying();

    boolean isPaused();

    void setDisplayMode(VideoDisplayMode mode);

    int setVolume(int volume);

    void setFillBackgroundColor(int color);

    AliyunPasterManager createPasterManager();

    void setAnimationRestoredListener(OnAnimationFilterRestored listener);

    void onDestroy();
}
