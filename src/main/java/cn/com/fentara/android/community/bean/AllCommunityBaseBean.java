/*
 * Base row for a multi-type community list: it returns an empty PinYin key and the PinYin item
 * type, and each subclass overrides both to mark its own row kind.
 */
package cn.com.fentara.android.community.bean;

import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;

public class AllCommunityBaseBean implements MultiItemEntity {

    public static final int Item_Type_PinYin = 0;
    public static final int Item_Type_Club = 1;
    public static final int Item_Type_Sub_Club = 2;

    public AllCommunityBaseBean() { }

    public String getPinYin() {
        return "";
    }


    @Override
    public int getItemType() {
        return Item_Type_PinYin;
    }
}
