package com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.bean;

/**
 * Where a list video plays from: a url, a VOD id with STS, or an error item that is not shown.
 */
public enum VideoSourceType {
    TYPE_URL,
    TYPE_STS,
    TYPE_ERROR_NOT_SHOW
}
