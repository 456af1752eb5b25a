// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk, com.aliyun.qupai, com.aliyun.crop, com.aliyun.editor, com.aliyun.common, com.duanqu.transcode), which no registry serves: the members this app calls, written from its callers. No media engine here: editing, import, crop, compose and thumbnails report failure or do nothing.
package com.aliyun.svideo.sdk.external.thumbnail;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

public class AliyunThumbnailFetcherFactory {
    private static final int ERROR_UNAVAILABLE = -1;

    /** No decoder: sources are refused, the duration is 0 and every request ends in onError. */
    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new AliyunIThumbnailFetcher() {
            @Override
            public int addVideoSource(String path, long startTime, long endTime, long overlapTime) {
                return ERROR_UNAVAILABLE;
            }

            @Override
            public int fromConfigJson(String configPath) {
                return ERROR_UNAVAILABLE;
            }

            @Override
            public int setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize) {
                return 0;
            }

            @Override
            public long getTotalDuration() {
                return 0;
            }

            @Override
            public int requestThumbnailImage(long[] times, OnThumbnailCompletion callback) {
                callback.onError(ERROR_UNAVAILABLE);
                return ERROR_UNAVAILABLE;
            }

            @Override
            public void release() {
            }
        };
    }
}
