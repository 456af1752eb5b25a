/*
 * Response carrying each configurable section of the square: banners, votes, user and club
 * rankings, topics, selected posts, today's talk and recommended clubs. Votes here are
 * HotVoteApiModel, while CommunityVoteBean holds HotVoteModel.
 */
package cn.com.fentara.android.community.square.bean;

import cn.com.fentara.android.community.vote.HotVoteApiModel;

import java.util.List;

public class ConfigPositionResponse {

    public List<CommunityAdBannerBean> banners;
    public List<HotVoteApiModel> hotVoteVOList;
    public UserInfluenceRankResultBean indexAccountRankVO;
    public List<CommunityHotTopicBean> hotThemes;
    public CommunityHotRankResultBean indexClubRankVO;
    public List<CommunitySquareChosenItemBean> selectedPosts;
    public CommunityTodayTalkBean todayTalk;
    public List<CommunityRecommendItemBean> recommendClubs;

}
