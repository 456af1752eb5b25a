package com.aliyun.apsara.alivclittlevideo.view.publish;

/**
 * Told by the publish view when an upload credential has expired, so the screen can fetch a new
 * one and hand it back.
 */
public interface OnAuthInfoExpiredListener {

    /** The cover image's upload credential expired. */
    void onImageAuthInfoExpired();

    /** The upload credential of the video with this id expired. */
    void onVideoAuthInfoExpired(String videoId);
}
