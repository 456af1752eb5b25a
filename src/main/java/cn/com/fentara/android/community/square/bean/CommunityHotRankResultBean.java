/*
 * A club ranking: the ranked rows plus a link and update text.
 */
package cn.com.fentara.android.community.square.bean;

import java.util.List;

public class CommunityHotRankResultBean {

    public String link;
    public String updateText;
    public List<CommunityHotRankBean> list;
}
