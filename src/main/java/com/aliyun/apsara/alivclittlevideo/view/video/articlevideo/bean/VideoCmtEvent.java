package com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.bean;

/**
 * Sticky event: the comment count of the video at position changed to cmtNum.
 */
public class VideoCmtEvent {

    public final int position;
    public final int cmtNum;

    public VideoCmtEvent(int position, int cmtNum) {
        this.position = position;
        this.cmtNum = cmtNum;
    }
}
