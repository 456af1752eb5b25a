// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk, com.aliyun.qupai, com.aliyun.crop, com.aliyun.editor, com.aliyun.common, com.duanqu.transcode), which no registry serves: the members this app calls, written from its callers. No media engine here: editing, import, crop, compose and thumbnails report failure or do nothing.
package com.aliyun.svideo.sdk.external.struct.common;

import com.aliyun.svideo.sdk.external.struct.MediaType;

public class AliyunImageClip extends AliyunClip {
    private final long mDuration;

    private AliyunImageClip(String source, long duration) {
        super(source, MediaType.ANY_IMAGE_TYPE);
        mDuration = duration;
    }

    public long getDuration() {
        return mDuration;
    }

    public static class Builder {
        private String mSource;
        private long mDuration;

        public Builder source(String source) {
            mSource = source;
            return this;
        }

        public Builder duration(long duration) {
            mDuration = duration;
            return this;
        }

        public AliyunImageClip build() {
            return new AliyunImageClip(mSource, mDuration);
        }
    }
}
