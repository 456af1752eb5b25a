package cn.com.fentara.android.common.model.js;

import java.io.Serializable;

/**
 * Device, app and screen facts a page gets from getDeviceInfo (sizes in px, bar heights in dp).
 */
public class DSDeviceInfoModel implements Serializable {

    private String deviceId;
    private String model;
    private String platform;
    private String systemVersion;
    private String appVersion;
    private String distinctId;
    private int isWifi;
    private int screenWidth;
    private int screenHeight;
    private String channelCode;
    private int navigationBarHeight;
    private int statusBarHeight;
    private int safeBottomAreaHeight;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void setDistinctId(String distinctId) {
        this.distinctId = distinctId;
    }

    public int getIsWifi() {
        return isWifi;
    }

    public void setIsWifi(int isWifi) {
        this.isWifi = isWifi;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    public int getSafeBottomAreaHeight() {
        return safeBottomAreaHeight;
    }

    public void setSafeBottomAreaHeight(int safeBottomAreaHeight) {
        this.safeBottomAreaHeight = safeBottomAreaHeight;
    }
}
