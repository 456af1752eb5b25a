/*
 * Holds the credentials a video upload needs: the video id the server assigned, the upload address
 * and auth for an upload client, and the reply's request id. The fields are plain strings with no
 * checks and stay null until set.
 */
package com.aliyun.apsara.alivclittlevideo.net.data;

import java.io.Serializable;

/**
 * Credentials to upload a video to the VOD service: video id, upload address and auth.
 */
public class LittleVideoUploadAuthInfo implements Serializable {

    private String videoId;
    private String uploadAddress;
    private String uploadAuth;
    private String requestId;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

}
