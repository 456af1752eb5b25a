/*
 * Single-picture feed item around one post response, plus layout hints: radio, hasPic, and
 * isLongPic, which defaults to false.
 */
package cn.com.fentara.android.community.square.bean;

public class CommunitySquareSinglePicBean extends CommunitySquareBaseBean {
    public SquareRecommendResponse data;
    public float radio;
    public boolean hasPic;
    public boolean isLongPic = false;

    @Override
    public long getContentId() {
        // Null data falls back to the base id 0.
        if (data != null) {
            return data.contentId;
        } else {
            return super.getContentId();
        }
    }

    @Override
    public int getItemType() {
        return Item_Type_Single_Pic;
    }
}
