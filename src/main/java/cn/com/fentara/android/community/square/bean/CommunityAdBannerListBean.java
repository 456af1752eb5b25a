/*
 * Wraps a banner list as one square feed item whose item type is always the ad type.
 */
package cn.com.fentara.android.community.square.bean;

import java.util.List;

public class CommunityAdBannerListBean extends CommunitySquareBaseBean {

    public List<CommunityAdBannerBean> adBanners;

    @Override
    public int getItemType() {
        return CommunitySquareBaseBean.Item_Type_Ad;
    }
}
