/*
 * Feed item of the chosen type holding selected post entries, plus a max line count and a title
 * height kept with them.
 */
package cn.com.fentara.android.community.square.bean;

import java.util.List;

public class CommunitySquareChosenBean extends CommunitySquareBaseBean {


    public int maxLintCount;
    public List<CommunitySquareChosenItemBean> selectedPosts;
    public int titleHeight;


    @Override
    public int getItemType() {
        return CommunitySquareBaseBean.Item_Type_Chosen;
    }
}
