/*
 * Holds the image-upload credentials a reply carries: the id and URL the image will have, the
 * address and auth an upload client needs, and the reply's request id. It is a plain Serializable
 * bean with no checks, so any field stays null if it was never set.
 */
package com.aliyun.apsara.alivclittlevideo.net.data;

import java.io.Serializable;

/**
 * Credentials to upload a cover image to the VOD service: image id and url, upload address and auth.
 */
public class LittleImageUploadAuthInfo implements Serializable {

    private String imageId;
    private String imageURL;
    private String uploadAddress;
    private String uploadAuth;
    private String requestId;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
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
