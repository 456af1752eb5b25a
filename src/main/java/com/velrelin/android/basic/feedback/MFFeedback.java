package com.velrelin.android.basic.feedback;

import java.io.Serializable;

/**
 * One feedback message: the user's text or a reply from the developers (userType 1), with its
 * time (seconds, as text) and an optional picture.
 */
public class MFFeedback implements Serializable {

    private static final long serialVersionUID = 1L;

    /** userType of a reply from the developers. */
    public static final int USER_TYPE_DEVELOPER = 1;
    /** userType of the user's own message. */
    public static final int USER_TYPE_USER = 0;

    private String feedback;
    private int userType;
    private String timestamp;
    private String photoUrl;

    public MFFeedback(String feedback) {
        this.feedback = feedback;
        this.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
