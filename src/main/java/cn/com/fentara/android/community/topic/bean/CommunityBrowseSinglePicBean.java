/*
 * A square feed item that wraps one SquareRecommendResponse and takes its content id from that
 * response when one is set.
 */
package cn.com.fentara.android.community.topic.bean;

import cn.com.fentara.android.community.square.bean.CommunitySquareBaseBean;
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse;

public class CommunityBrowseSinglePicBean extends CommunitySquareBaseBean {
    public float radio;
    public SquareRecommendResponse data;

    @Override
    public long getContentId() {
        // With data null, the id falls back to the base class value.
        if (data != null) {
            return data.contentId;
        } {
            return super.getContentId();
        }
    }

    @Override
    public int getItemType() {
        return 11;
    }
}
