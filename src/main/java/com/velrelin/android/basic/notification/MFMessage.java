/*
 * Plain serializable holder for one push message. Each field has a getter and setter with no
 * checks, so any value is kept exactly as given, including null strings and a zero id or time
 * stamp.
 */
package com.velrelin.android.basic.notification;

import java.io.Serializable;

/**
 * One push message: its id, text, time stamp, and the app version, OS version and language it
 * is meant for.
 */
public class MFMessage implements Serializable {

    /**
     * A fixed serial version keeps serialized messages readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private int msgId;
    private String msgContent;
    private long timeStamp;
    private String appId;
    private String appVersion;
    private String osVersion;
    private String language;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
