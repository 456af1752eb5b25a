/*
 * Plain record of one member row, with no logic beyond holding values. It is built either field by
 * field through setters or in one step by the four-argument constructor.
 */
package cn.com.fentara.android.bbs.browser.module.model;

/**
 * A member of an official car club.
 */
public class OfficialClubMember {
    private int userId;
    private String nickName;
    private String qq;
    private String type;
    private String lastMsgTime;
    /**
     * An int, so a row whose state was never set reports 0.
     */
    private int concernState;
    private String userFace;

    /**
     * Written out because the class also declares the four-argument constructor, which would
     * otherwise remove the no-argument one.
     */
    public OfficialClubMember() {
    }

    /** A row of the given section (type: 版主, 会长, 会员); userId -1 stands for "no member". */
    public OfficialClubMember(int userId, String nickName, int concernState, String type) {
        // Sets only these four fields; qq, lastMsgTime and userFace stay null until their setters
        // are called.
        this.userId = userId;
        this.nickName = nickName;
        this.concernState = concernState;
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(String lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public int getConcernState() {
        return concernState;
    }

    public void setConcernState(int concernState) {
        this.concernState = concernState;
    }

    public String getUserFace() {
        return userFace;
    }

    public void setUserFace(String userFace) {
        this.userFace = userFace;
    }
}
