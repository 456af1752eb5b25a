/*
 * Feed item of the recommended-community type, carrying a list of recommended club entries.
 */
package cn.com.fentara.android.community.square.bean;

import java.util.List;

public class CommunityRecommendBean extends CommunitySquareBaseBean {

    public List<CommunityRecommendItemBean> recommendClues;

    @Override
    public int getItemType() {
        return Item_Type_Recommend_Community;
    }
}
