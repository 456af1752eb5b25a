/*
 * Video feed item around one post response; content id is that post's, or 0 when data is null.
 */
package cn.com.fentara.android.community.square.bean;

public class CommunitySquareVideoBean extends CommunitySquareBaseBean {

    public SquareRecommendResponse data;

    @Override
    public int getItemType() {
        return Item_Type_Video;
    }

    @Override
    public long getContentId() {
        return data != null ? data.contentId : super.getContentId();
    }
}
