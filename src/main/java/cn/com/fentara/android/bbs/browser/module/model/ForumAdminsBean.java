/*
 * Serializable record of one moderator's id, nickname and face picture, used as the element type
 * of the moderator lists in SingleBbs.ForumBean. The fixed serialVersionUID keeps stored copies
 * readable while it stays 1L.
 */
package cn.com.fentara.android.bbs.browser.module.model;

/**
 * A forum moderator (Gson).
 */
public class ForumAdminsBean implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private int uid;
    private String nickname;
    private String userface;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserface() {
        return userface;
    }

    public void setUserface(String userface) {
        this.userface = userface;
    }
}
