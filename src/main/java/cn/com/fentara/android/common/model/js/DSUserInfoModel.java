/*
 * Serializable holder of one user's id, session id, avatar URL, user name, nickname and phone,
 * read and written only through plain accessors.
 */
package cn.com.fentara.android.common.model.js;

import java.io.Serializable;

/**
 * The logged-in user as a page gets it from getUserInfo (empty fields when logged out).
 */
public class DSUserInfoModel implements Serializable {

    /**
     * Each field is null until its setter runs, and none is transient, so all six travel with
     * serialization.
     */
    private String userId;
    private String commonSessionId;
    private String headerUrl;
    private String userName;
    private String nickName;
    private String phone;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCommonSessionId() {
        return commonSessionId;
    }

    public void setCommonSessionId(String commonSessionId) {
        this.commonSessionId = commonSessionId;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Like every setter here, it stores the value as given, null or empty included, with no format
     * check.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
