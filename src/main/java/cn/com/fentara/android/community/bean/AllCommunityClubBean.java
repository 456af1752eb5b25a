/*
 * Club row in the community list; its PinYin key comes from the wrapped club, or is empty while
 * club is null.
 */
package cn.com.fentara.android.community.bean;

public class AllCommunityClubBean extends AllCommunityBaseBean {

    public ClubApiModel club;

    public boolean showLine = false;

    public AllCommunityClubBean() {

    }

    @Override
    public String getPinYin() {
        return club != null ? club.getPinyin() : "";
    }

    @Override
    public int getItemType() {
        return Item_Type_Club;
    }
}
