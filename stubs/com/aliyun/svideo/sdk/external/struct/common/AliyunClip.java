// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk, com.aliyun.qupai, com.aliyun.crop, com.aliyun.editor, com.aliyun.common, com.duanqu.transcode), which no registry serves: the members this app calls, written from its callers. No media engine here: editing, import, crop, compose and thumbnails report failure or do nothing.
package com.aliyun.svideo.sdk.external.struct.common;

import com.aliyun.svideo.sdk.external.struct.MediaType;

public abstract class AliyunClip {
    private static int sNextId = 1;

    private final int mId;
    private final String mSource;
    private final MediaType mMediaType;

    AliyunClip(String source, MediaType mediaType) {
        synchronized (AliyunClip.class) {
            mId = sNextId++;
        }
        mSource = source;
        mMediaType = mediaType;
    }

    public int getId() {
        return mId;
    }

    public String getSource() {
        return mSource;
    }

    public MediaType getMediaType() {
        return mMediaType;
    }
}
