package com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.bean;

import com.google.gson.Gson;

/**
 * Body of a collect/like request on a green-book video: the entity, its type and the action
 * (1 do, 2 undo).
 */
public class GreenVideoOperateParam {

    public String entityId;
    public int typeId;
    public int act;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
