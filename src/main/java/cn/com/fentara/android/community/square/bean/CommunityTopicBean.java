/*
 * Topic-type feed item that bundles four sections into one row: hot topics, user influence
 * ranking, today's talk and club ranking.
 */
package cn.com.fentara.android.community.square.bean;

import java.util.List;

/**
 * 话题、热门车友、今日热议、热门车友俊采星驰 整合在一起
 */
public class CommunityTopicBean extends CommunitySquareBaseBean {
    public List<CommunityHotTopicBean> hotTopics;
    public UserInfluenceRankResultBean userInfluenceRank;
    public CommunityTodayTalkBean todayTalk;
    public CommunityHotRankResultBean communityHotRank;

    @Override
    public int getItemType() {
        return CommunitySquareBaseBean.Item_Type_Topic;
    }
}
