package com.aliyun.apsara.alivclittlevideo.activity;

/**
 * Player of another user's video list (opened from that user's page with the loaded "videoList"
 * and the tapped "position" in "bundleData"); plays like {@link AlivcLittlePlayerActivity}.
 */
public class AlivcLittlePlayerOtherVideoActivity extends AlivcLittlePlayerActivity {
}
