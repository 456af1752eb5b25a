// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk, com.aliyun.qupai, com.aliyun.crop, com.aliyun.editor, com.aliyun.common, com.duanqu.transcode), which no registry serves: the members this app calls, written from its callers. No media engine here: editing, import, crop, compose and thumbnails report failure or do nothing.
package com.aliyun.svideo.sdk.external.thumbnail;

import android.graphics.Bitmap;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

public interface AliyunIThumbnailFetcher {

    enum CropMode {
        Mediate
    }

    interface OnThumbnailCompletion {
        void onThumbnailReady(Bitmap bitmap, long time);

        void onError(int errorCode);
    }

    int addVideoSource(String path, long startTime, long endTime, long overlapTime);

    int fromConfigJson(String configPath);

    int setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize);

    long getTotalDuration();

    int requestThumbnailImage(long[] times, OnThumbnailCompletion callback);

    void release();
}
