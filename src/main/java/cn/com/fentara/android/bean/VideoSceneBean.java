package cn.com.fentara.android.bean;

import java.io.Serializable;

import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;

/**
 * One scene (chapter) of a video: title, cover and its start time in the video (ms). Entries with
 * time -1 are the blank padding items of the scene title list.
 */
public class VideoSceneBean implements MultiItemEntity, Serializable {

    public static final int ITEM_TYPE_SCENE = 0;
    public static final int ITEM_TYPE_BLANK = 1;

    public String title;
    public String cover;
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int getItemType() {
        return time == -1 ? ITEM_TYPE_BLANK : ITEM_TYPE_SCENE;
    }
}
