package com.aliyun.svideo.common.beans;

import java.io.Serializable;

/**
 * The app account as the short-video module stores it (JSON in the account preferences):
 * ids, names, session and login type (1: logged in through the app's own account).
 */
public class DalbeliaAccount implements Serializable {

    private String userId = "";
    private String username = "";
    private String displayName = "";
    private String sessionId = "";
    private String photoUrl = "";
    private int type;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
