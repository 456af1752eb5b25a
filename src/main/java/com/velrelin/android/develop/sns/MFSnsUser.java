/*
 * A serializable record of one signed-in open-platform user, set field by field and read back
 * through getters; it checks nothing, so a field stays null or 0 until it is set.
 */
package com.velrelin.android.develop.sns;

import java.io.Serializable;

/**
 * A user signed in through an open platform (Sina, QQ, WeChat), as stored after authorization.
 */
public class MFSnsUser implements Serializable {

    /**
     * A fixed serial version lets stored copies still be read after fields change.
     */
    private static final long serialVersionUID = 1L;

    private String accessToken;
    private String openId;
    private String unionid;
    private String nickname;
    private String gender;
    private String brief;
    /** Small and large avatar urls. */
    private String[] icons;
    /** Lifetime of the token in seconds. */
    private long expire;
    /** When the user signed in (ms). */
    private long loginTime;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String[] getIcons() {
        return icons;
    }

    /**
     * The array is stored by reference, so later changes the caller makes to it show through
     * getIcons.
     */
    public void setIcons(String[] icons) {
        this.icons = icons;
    }

    public long getExpire() {
        return expire;
    }

    /**
     * expire is in seconds and loginTime in milliseconds, so the token ends at loginTime + expire
     * * 1000; e.g. loginTime 1,000,000 with expire 7,200 ends at 8,200,000.
     */
    public void setExpire(long expire) {
        this.expire = expire;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }
}
