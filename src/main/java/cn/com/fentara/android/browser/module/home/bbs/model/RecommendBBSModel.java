/*
 * Gives a recommended forum item a view type for a multi-type list. Each instance takes BBS_TEXT
 * (33) when it is created, because typeType has no setter.
 */
package cn.com.fentara.android.browser.module.home.bbs.model;

import cn.com.fentara.android.browser.model.BaseModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecommendBBSModel extends BaseModel implements MultiItemEntity {
    /**
     * These statics are not final. Reassigning BBS_TEXT changes the type only for instances
     * created afterwards.
     */
    public static int BBS_IMAGE = 22;
    public static int BBS_TEXT = 33;
    private int typeType = BBS_TEXT;


    @Override
    public int getItemType() {
        return typeType;
    }
}
