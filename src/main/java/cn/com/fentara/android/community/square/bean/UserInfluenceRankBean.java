/*
 * One ranked user row: account, link, avatar, nickname, points, rank, rank change and the rank
 * time as text.
 */
package cn.com.fentara.android.community.square.bean;

public class UserInfluenceRankBean {

    public long accountId;
    public String appUrl;
    public String avatar;
    public long id;
    public String nickName;
    public int point;
    public int rank;
    public int rankChange;
    public String rankTime;
    public int showPoint;
}
