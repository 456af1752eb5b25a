/*
 * Group header row for the pick-by-year list; it reports item type 0 and only its name is
 * displayed.
 */
package cn.com.fentara.android.browser.module.library.vs.bean;

import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;

import java.io.Serializable;

public class CarVsModelHeaderBean implements MultiItemEntity, Serializable {
    public static final int TYPE = 0;

    public String name;

    @Override
    public int getItemType() {
        return TYPE;
    }
}
