package com.welnerio.utils;

/**
 * What the host app hands to WelneRioSDK.setup: its app key, its user, and whether trips start
 * by themselves (auto drive) or by startDriving.
 */
public class WelneRioConfig {

    private String app_key;
    private String user_id;
    private boolean auto_drive = true;

    public WelneRioConfig() {
    }

    public WelneRioConfig(String appKey, String userId, boolean autoDrive) {
        this.app_key = appKey;
        this.user_id = userId;
        this.auto_drive = autoDrive;
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public boolean isAuto_drive() {
        return auto_drive;
    }

    public void setAuto_drive(boolean auto_drive) {
        this.auto_drive = auto_drive;
    }
}
