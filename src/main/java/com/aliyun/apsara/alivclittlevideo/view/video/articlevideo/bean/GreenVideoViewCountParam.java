package com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.bean;

import com.google.gson.Gson;

/**
 * Body of the play-count report of a green-book video.
 */
public class GreenVideoViewCountParam {

    public int videoId;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
