/*
 * Feed item wrapping a top ad. Type 10 makes CommunityFindAdapter bind it through the notice
 * layout.
 */
package cn.com.fentara.android.community.find.bean;

import cn.com.fentara.android.community.square.bean.CommunitySquareBaseBean;

public class CommunityNoticeBean extends CommunitySquareBaseBean {

    public CommunityTopAdBean bean;

    @Override
    public int getItemType() {
        return 10;
    }
}
