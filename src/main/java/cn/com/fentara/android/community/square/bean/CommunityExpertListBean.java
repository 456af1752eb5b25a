/*
 * Wraps a list of user entries as one square feed item that reports the expert type.
 */
package cn.com.fentara.android.community.square.bean;

import java.util.List;

public class CommunityExpertListBean extends CommunitySquareBaseBean {


    @Override
    public int getItemType() {
        return CommunitySquareBaseBean.Item_Type_Expert;
    }

    public List<CommunityExpertBean> data;
}
