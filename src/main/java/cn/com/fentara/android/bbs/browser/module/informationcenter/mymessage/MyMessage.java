/*
 * Holds one reply-to-me message as plain fields with getters and setters and no logic of its own.
 * It is Serializable, so an instance can be written out whole. Every field is a String, a boxed
 * Long or a primitive, and all of these serialize.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage;

import java.io.Serializable;

/**
 * 一条“回复我的”消息：回复人、回复内容与被回复内容、所在帖子（id、楼层、链接、类型）、时间，以及是否已回复/已忽略。
 */
public class MyMessage implements Serializable {
    private String id;
    /**
     * A plain int, so an unset type reads as 0.
     */
    private int type;
    private String face;
    private String userName;
    private String userId;
    private String noticeId;
    /**
     * A boxed Long, unlike the primitive fields. getCreateAt returns null until set, and unboxing
     * that into a long throws NullPointerException, so check it first.
     */
    private Long createAt;
    private String toReply;
    private String content;
    private String topicId;
    private String topicUrl;
    private String title;
    /**
     * The floor id is text, and the floor number below is a separate int. Nothing here keeps the
     * two consistent.
     */
    private String floorId;
    /**
     * Reads 0 when never set.
     */
    private int floor;
    /**
     * Kept apart from topicUrl; no code here builds one from the other.
     */
    private String topicUrlBase;
    /**
     * False until set, and the same holds for ignore below. The two flags are independent, and
     * both may be true at once.
     */
    private boolean reply;
    private String topicType;
    private boolean ignore;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public Long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Long createAt) {
        this.createAt = createAt;
    }

    public String getToReply() {
        return toReply;
    }

    public void setToReply(String toReply) {
        this.toReply = toReply;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicUrl() {
        return topicUrl;
    }

    public void setTopicUrl(String topicUrl) {
        this.topicUrl = topicUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public String getTopicUrlBase() {
        return topicUrlBase;
    }

    public void setTopicUrlBase(String topicUrlBase) {
        this.topicUrlBase = topicUrlBase;
    }

    public boolean isReply() {
        return reply;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }
}
