/*
 * Mutable bean for one comment, with plain getters and setters and no logic. Being Serializable
 * lets the whole object travel in an Intent extra. No serialVersionUID is declared, so the JVM
 * derives one from the class's shape. Adding, removing or retyping a field changes that id, and
 * copies serialized before the change then fail to deserialize.
 */
package cn.com.fentara.android.browser.module.informationcenter.mycomment;

import java.io.Serializable;

/**
 * 评论（含被回复的内容）中的一条，由 MyCommentUtil 从 data 数组解析；作为 "message" extra 在页面间传递。
 */
public class MyComment implements Serializable {
    /**
     * The id is held as text, so compare two ids with equals and not ==.
     */
    private String id;
    private String content;
    private long createAt;
    private String topicUrl;
    private String title;
    private int floor;
    private String floorId;
    /**
     * Unset fields keep Java defaults: Strings are null and numbers are 0. A status that was never
     * set therefore reads the same as a status of 0.
     */
    private int status;
    private String toReply;
    private String topicId;
    private String ip;
    private String url;
    private String face;
    private String userName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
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

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToReply() {
        return toReply;
    }

    public void setToReply(String toReply) {
        this.toReply = toReply;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
}
