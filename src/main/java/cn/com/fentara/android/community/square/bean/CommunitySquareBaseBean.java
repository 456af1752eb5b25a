/*
 * Root type of every square feed item: it supplies the item type that the MultiItemEntity
 * interface asks for and a content id, both 0 here, which subclasses override.
 */
package cn.com.fentara.android.community.square.bean;

import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;

public class CommunitySquareBaseBean implements MultiItemEntity {
    /**
     * Distinct item type codes 1 to 13; the base getItemType returns 0, which matches none of
     * them.
     */
    public static final int Item_Type_Single_Pic = 1;
    public static final int Item_Type_Multi_Pic = 2;
    public static final int Item_Type_Video = 3;
    public static final int Item_Type_Chosen = 4;
    public static final int Item_Type_Topic = 5;
    public static final int Item_Type_Recommend_Community = 6;
    public static final int Item_Type_Ad = 7;
    public static final int Item_Type_Forward = 8;
    public static final int Item_Type_Expert = 9;
    public static final int Item_Type_Notice = 10;
    public static final int Item_Type_Topic_Browse_Mode = 11;
    public static final int Item_Type_Vote = 12;
    public static final int Item_Type_Footer = 13;


    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Subclasses that wrap a post return its contentId; the others keep this 0.
     */
    public long getContentId() {
        return 0;
    }
}
