package com.aliyun.apsara.alivclittlevideo.view.video;

/**
 * Outcome of publishing a video: the uploaded video's id, cover image URL and video URL, or the
 * failure's message.
 */
public interface OnUploadCompleteListener {

    void onSuccess(String videoId, String imageUrl, String videoUrl);

    void onFailure(String videoId, String errorMessage);
}
