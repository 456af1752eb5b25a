/*
 * Describes a like change through an event type, an action, a like count, a list position and a
 * video id. Each constructor fills a different subset, and any field it skips keeps the Java
 * default of 0 or null.
 */
package com.aliyun.apsara.alivclittlevideo.event;

public class PraiseEvent{
    private int eventType;    //事件类型 点赞，赞过
    private int position;     //修改位置
    private long num;         //点赞数量
    private int action;

    private String videoId;

    /**
     * Keys the event by video id; position and num stay 0.
     */
    public PraiseEvent(int eventType, String videoId, int action) {
        this.eventType = eventType;
        this.videoId = videoId;
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Delegates with action 0; for example, new PraiseEvent(1, 3, 42) gives position 3, num 42,
     * action 0 and a null videoId.
     */
    public PraiseEvent(int eventType, int position, long num) {
        this(eventType, position, num, 0);
    }

    public PraiseEvent(int eventType, int position, long num, int action) {
        this.eventType = eventType;
        this.position = position;
        this.num = num;
        this.action = action;
    }

    public PraiseEvent(int eventType, int position, long num, String videoId) {
        this.eventType = eventType;
        this.position = position;
        this.num = num;
        this.videoId = videoId;
    }

    /**
     * Sets no position, so it stays 0, the same as a real first row.
     */
    public PraiseEvent(int eventType, long num, String videoId) {
        this.eventType = eventType;
        this.num = num;
        this.videoId = videoId;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }
}
