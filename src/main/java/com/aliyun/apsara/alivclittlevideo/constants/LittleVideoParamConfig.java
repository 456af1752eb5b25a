package com.aliyun.apsara.alivclittlevideo.constants;

import android.os.Environment;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

import java.io.File;

/**
 * Fixed parameters of the short-video recorder, player and composer.
 */
public class LittleVideoParamConfig {

    /** Directory of composed (published) videos. */
    public static final String DIR_COMPOSE = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "Movies" + File.separator + "littleVideo";

    public static class Recorder {
        public static final VideoQuality VIDEO_QUALITY = VideoQuality.HD;
        public static final VideoCodecs VIDEO_CODEC = VideoCodecs.H264_HARDWARE;
    }

    public static class Player {
        /** Region of the VOD service that serves the vid/STS sources. */
        public static final String REGION = "cn-shanghai";
    }
}
