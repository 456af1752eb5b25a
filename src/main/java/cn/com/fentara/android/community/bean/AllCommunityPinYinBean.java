/*
 * Header row holding a PinYin key and the clubs grouped under it; unlike the base, getPinYin
 * returns null when pinYin is unset.
 */
package cn.com.fentara.android.community.bean;

import java.util.List;

public class AllCommunityPinYinBean extends AllCommunityBaseBean {

    public String pinYin;
    public List<ClubApiModel> clubs;

    public AllCommunityPinYinBean() {

    }

    @Override
    public String getPinYin() {
        return pinYin;
    }

    @Override
    public int getItemType() {
        return Item_Type_PinYin;
    }
}
