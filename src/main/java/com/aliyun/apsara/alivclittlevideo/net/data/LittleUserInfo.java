/*
 * Plain Serializable holder for a user's id, nickname, avatar URL and token, read and set through
 * matching accessors with no checks. The token is an ordinary field, so any serialized copy of the
 * object carries it.
 */
package com.aliyun.apsara.alivclittlevideo.net.data;

import java.io.Serializable;

/**
 * The short-video user: id, nickname, avatar and token.
 */
public class LittleUserInfo implements Serializable {

    private String userId;
    private String nickName;
    private String avatarUrl;
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
