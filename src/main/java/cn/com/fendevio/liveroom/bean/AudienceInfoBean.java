/*
 * A plain holder of one user's data with a getter and setter per field; nothing here checks or
 * converts a value, so whatever a parser or caller sets is returned as is, and unset ints read 0.
 */
package cn.com.fendevio.liveroom.bean;

/**
 * Profile of a live room user shown in the user card: id, nickname, avatar and counters.
 */
public class AudienceInfoBean {

    /**
     * Numeric id; unlike the String ids in other beans of this package, it defaults to 0 when
     * absent.
     */
    private int userId;
    private String nickname;
    private String image;
    private int friends;
    private int fans;
    private int praiseNum;
    /** 1 when the user is muted in this room. */
    private int isForbidden;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getFriends() {
        return friends;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    /**
     * Returns the raw int; callers compare it themselves, and an unset value reads 0.
     */
    public int getIsForbidden() {
        return isForbidden;
    }

    public void setIsForbidden(int isForbidden) {
        this.isForbidden = isForbidden;
    }
}
