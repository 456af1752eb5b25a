/*
 * Builds video player events whose inherited type field picks which public fields matter. Drag and
 * seek events carry progress values, and like and collect clicks carry nothing. Change and focus
 * events carry a list position, plus the item bean for likes or a flag for collects. Constructors
 * cover the progress cases, and static factories cover the rest, each starting from the empty
 * constructor.
 */
package com.aliyun.apsara.alivclittlevideo.event;

import cn.com.fentara.android.browser.common.even.BaseEvent;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData;

public class LittleVideoEvent extends BaseEvent {

    public static final int DRAG_TYPE = 202;
    public static final int SEEK_TYPE = 203;


    public boolean progressTouch;
    public long currProgress;
    public long totalProgress;

    /**
     * Drag event without a total, so totalProgress stays 0.
     */
    public LittleVideoEvent(boolean progressTouch, long progress){
        this.type = DRAG_TYPE;
        this.progressTouch = progressTouch;
        this.currProgress = progress;
    }

    public LittleVideoEvent(boolean progressTouch, long currProgress, long totalProgress){
        this.type = DRAG_TYPE;
        this.progressTouch = progressTouch;
        this.currProgress = currProgress;
        this.totalProgress = totalProgress;
    }

    /**
     * Seek event: only currProgress is set, and progressTouch stays false.
     */
    public LittleVideoEvent(long currProgress){
        this.type = SEEK_TYPE;
        this.currProgress = currProgress;
    }
    public static final int CLICK_LIKE_TYPE = 204;//点赞
    public static final int CLICK_LIKE_CHANGE_TYPE = 205;//点赞更新

    public static LittleVideoEvent clickLikeEvent(){
        LittleVideoEvent littleVideoEvent = new LittleVideoEvent();
        littleVideoEvent.type = CLICK_LIKE_TYPE;
        return littleVideoEvent;
    }

    public static final int CLICK_COLLECT_TYPE = 206;//收藏
    public static final int CLICK_COLLECT_CHANGE_TYPE = 207;//收藏更新

    public static LittleVideoEvent clickCollectEvent(){
        LittleVideoEvent littleVideoEvent = new LittleVideoEvent();
        littleVideoEvent.type = CLICK_COLLECT_TYPE;
        return littleVideoEvent;
    }

    public static final int UPDATE_AUTHOR_FOCUS_STATUS = 208;//更新用户关注状态

    /**
     * Carries only a position; the focus state itself is not included.
     */
    public static LittleVideoEvent authorFocusStatusEvent(int position){
        LittleVideoEvent littleVideoEvent = new LittleVideoEvent();
        littleVideoEvent.position = position;
        littleVideoEvent.type = UPDATE_AUTHOR_FOCUS_STATUS;
        return littleVideoEvent;
    }

    public LittleArticleListData.NextListBean bean;

    /**
     * Receivers get both the item bean and its position in the list.
     */
    public static LittleVideoEvent clickLikeChangeEvent(LittleArticleListData.NextListBean bean, int position){
        LittleVideoEvent littleVideoEvent = new LittleVideoEvent();
        littleVideoEvent.type = CLICK_LIKE_CHANGE_TYPE;
        littleVideoEvent.bean = bean;
        littleVideoEvent.position = position;
        return littleVideoEvent;
    }
    /**
     * Only clickCollectChangeEvent sets this; other events leave it false.
     */
    private boolean isCollect;
    public static LittleVideoEvent clickCollectChangeEvent(int position, boolean isCollect){
        LittleVideoEvent littleVideoEvent = new LittleVideoEvent();
        littleVideoEvent.type = CLICK_COLLECT_CHANGE_TYPE;
        littleVideoEvent.position = position;
        littleVideoEvent.isCollect = isCollect;
        return littleVideoEvent;
    }
    public boolean isCollect(){
        return isCollect;
    }

    /**
     * Sets no type; each factory assigns one after calling it.
     */
    public LittleVideoEvent() {

    }

    /**
     * Defaults to 0, not -1, when a factory does not set it, so row 0 and "not given" look alike.
     */
    public int position;
}
