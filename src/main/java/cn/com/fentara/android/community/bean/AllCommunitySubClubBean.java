/*
 * Sub-club row carrying its own PinYin key, which may be null, and the club it shows.
 */
package cn.com.fentara.android.community.bean;

public class AllCommunitySubClubBean extends AllCommunityBaseBean {

    public String pinYin;
    public ClubApiModel club;

    public AllCommunitySubClubBean() {

    }

    @Override
    public String getPinYin() {
        return pinYin;
    }

    @Override
    public int getItemType() {
        return Item_Type_Sub_Club;
    }
}
