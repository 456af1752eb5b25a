// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk, com.aliyun.qupai, com.aliyun.crop, com.aliyun.editor, com.aliyun.common, com.duanqu.transcode), which no registry serves: the members this app calls, written from its callers. No media engine here: editing, import, crop, compose and thumbnails report failure or do nothing.
package com.aliyun.svideo.sdk.external.struct.common;

import com.aliyun.svideo.sdk.external.struct.MediaType;

public class AliyunVideoClip extends AliyunClip {
    private final long mStartTime;
    private final long mEndTime;

    private AliyunVideoClip(String source, long startTime, long endTime) {
        super(source, MediaType.ANY_VIDEO_TYPE);
        mStartTime = startTime;
        mEndTime = endTime;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public static class Builder {
        private String mSource;
        private long mStartTime;
        private long mEndTime;

        public Builder source(String source) {
            mSource = source;
            return this;
        }

        public Builder startTime(long startTime) {
            mStartTime = startTime;
            return this;
        }

        public Builder endTime(long endTime) {
            mEndTime = endTime;
            return this;
        }

        public AliyunVideoClip build() {
            return new AliyunVideoClip(mSource, mStartTime, mEndTime);
        }
    }
}
