/*
 * A user ranking: ranked rows, a point value, a link and update text.
 */
package cn.com.fentara.android.community.square.bean;

import java.util.List;

public class UserInfluenceRankResultBean {
    public int point;
    public String link;
    public String updateText;
    public List<UserInfluenceRankBean> list;
}
