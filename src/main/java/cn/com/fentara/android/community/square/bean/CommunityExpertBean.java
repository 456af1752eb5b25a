/*
 * User entry with avatar, titles and follow state; its id is a string and positionId a long.
 */
package cn.com.fentara.android.community.square.bean;

public class CommunityExpertBean {

    public String avatar;
    public int followStat;
    public String id;
    public String nickname;
    public String userIcon;
    public String userTitle;
    public long positionId;
}
