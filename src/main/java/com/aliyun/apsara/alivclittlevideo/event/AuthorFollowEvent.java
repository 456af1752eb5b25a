/*
 * Carries a follow or unfollow change for one author, as an int author id, a focus flag and an
 * optional list position; the setters return the same instance so calls can be chained.
 */
package com.aliyun.apsara.alivclittlevideo.event;

/**
 * 关注 用户 事件
 */
public class AuthorFollowEvent {

    public int authorId;//用户ID
    public boolean isFocus;//是否是关注


    /** 列表下标, 未指定时为 -1 */
    public int position;

    /**
     * Leaves position at -1 so receivers can tell that no list row was given.
     */
    public AuthorFollowEvent(int authorId, boolean isFocus) {
        this.authorId = authorId;
        this.isFocus = isFocus;

        this.position = -1;
    }

    public AuthorFollowEvent(int authorId, boolean isFocus, int position) {
        this.authorId = authorId;
        this.isFocus = isFocus;

        this.position = position;
    }

    public int getAuthorId() {
        return authorId;
    }

    public int getPosition() {
        return position;
    }

    public AuthorFollowEvent setAuthorId(int authorId) {
        this.authorId = authorId;
        return this;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public AuthorFollowEvent setFocus(boolean focus) {
        isFocus = focus;
        return this;
    }

    /**
     * Prints only authorId and isFocus; position is left out.
     */
    @Override
    public String toString() {
        return "AuthorFollowEvent{" +
                "authorId=" + authorId +
                ", isFocus=" + isFocus +
                '}';
    }
}
