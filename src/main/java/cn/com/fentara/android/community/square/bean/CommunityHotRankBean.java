/*
 * One ranked club row: club identity, points, current rank, rank change and the rank time as text.
 */
package cn.com.fentara.android.community.square.bean;

public class CommunityHotRankBean {

    public long clubId;
    public String clubName;
    public String iconUrl;
    public long id;
    public int point;
    public int rank;
    public int rankChange;
    public String rankTime;
    public int showPoint;
}
