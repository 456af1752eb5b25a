/*
 * Holds recording settings as a Serializable value object so it can travel in an Intent extra.
 * Only the nested Builder writes the fields, while getters read them, and unset fields keep Java
 * defaults (0 or null). build returns the builder's own instance, not a copy, so setters called
 * after build still change the returned object.
 */
package com.aliyun.demo.recorder.bean;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

import java.io.Serializable;

/**
 * Settings of a recording session: resolution and ratio modes, minimum and maximum length in
 * milliseconds, quality, GOP and codec. Built with {@link Builder}.
 */
public class AlivcRecordInputParam implements Serializable {

    private int mResolutionMode;
    private int mRatioMode;
    /**
     * Milliseconds; the recorder divides this by 1000 for the capture limit, and 0 or less passes
     * no limit.
     */
    private int mMaxDuration;
    /**
     * Milliseconds; 0 or less turns off the minimum-length check in the recorder.
     */
    private int mMinDuration;
    private VideoQuality mVideoQuality;
    private int mGop;
    private VideoCodecs mVideoCodec;

    public int getResolutionMode() {
        return mResolutionMode;
    }

    public int getRatioMode() {
        return mRatioMode;
    }

    public int getMaxDuration() {
        return mMaxDuration;
    }

    public int getMinDuration() {
        return mMinDuration;
    }

    public VideoQuality getVideoQuality() {
        return mVideoQuality;
    }

    public int getGop() {
        return mGop;
    }

    public VideoCodecs getVideoCodec() {
        return mVideoCodec;
    }

    public static class Builder {
        /**
         * The single instance that the setters fill in place and that build hands out.
         */
        private final AlivcRecordInputParam mParam = new AlivcRecordInputParam();

        public Builder setResolutionMode(int resolutionMode) {
            mParam.mResolutionMode = resolutionMode;
            return this;
        }

        public Builder setRatioMode(int ratioMode) {
            mParam.mRatioMode = ratioMode;
            return this;
        }

        public Builder setMaxDuration(int maxDuration) {
            mParam.mMaxDuration = maxDuration;
            return this;
        }

        public Builder setMinDuration(int minDuration) {
            mParam.mMinDuration = minDuration;
            return this;
        }

        public Builder setVideoQuality(VideoQuality videoQuality) {
            mParam.mVideoQuality = videoQuality;
            return this;
        }

        public Builder setGop(int gop) {
            mParam.mGop = gop;
            return this;
        }

        public Builder setVideoCodec(VideoCodecs videoCodec) {
            mParam.mVideoCodec = videoCodec;
            return this;
        }

        public AlivcRecordInputParam build() {
            return mParam;
        }
    }
}
