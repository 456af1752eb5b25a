/*
 * Feed item of the forward type around one post response; getContentId returns that post's
 * contentId, or 0 when data is null.
 */
package cn.com.fentara.android.community.square.bean;

public class CommunityForwardBean extends CommunitySquareBaseBean {
    public SquareRecommendResponse data;

    @Override
    public long getContentId() {
        return data != null ? data.contentId : super.getContentId();
    }

    @Override
    public int getItemType() {
        return CommunitySquareBaseBean.Item_Type_Forward;
    }
}
