/*
 * Pairs a total count with a list of live entries. The entries reuse
 * LittleMineVideoInfo.VideoListBean, so a live item carries and parcels exactly like a short
 * video.
 */
package com.aliyun.apsara.alivclittlevideo.net.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of recommended live videos.
 */
public class LittleLiveVideoInfo implements Serializable {

    private int total;
    private List<LittleMineVideoInfo.VideoListBean> liveList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<LittleMineVideoInfo.VideoListBean> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<LittleMineVideoInfo.VideoListBean> liveList) {
        this.liveList = liveList;
    }
}
