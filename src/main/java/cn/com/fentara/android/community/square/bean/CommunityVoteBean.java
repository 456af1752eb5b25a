/*
 * Vote-type feed item holding a list of HotVoteModel entries.
 */
package cn.com.fentara.android.community.square.bean;

import cn.com.fentara.android.community.vote.HotVoteModel;

import java.util.List;

public class CommunityVoteBean extends CommunitySquareBaseBean {
    public List<HotVoteModel> hotVotes;

    @Override
    public int getItemType() {
        return Item_Type_Vote;
    }
}
