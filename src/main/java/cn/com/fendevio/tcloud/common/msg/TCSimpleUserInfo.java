package cn.com.fendevio.tcloud.common.msg;

/**
 * Sender of a live room message: user id, nickname and avatar url.
 */
public class TCSimpleUserInfo {

    public String userid;
    public String nickname;
    public String headpic;

    public TCSimpleUserInfo(String userId, String nickname, String headpic) {
        this.userid = userId;
        this.nickname = nickname;
        this.headpic = headpic;
    }
}
