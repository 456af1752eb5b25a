/*
 * Filter-screen item whose item type is its screen_type, which defaults to TEXT_TYPE. The adapter
 * picks a layout from this value, so only values it registered get a known layout.
 */
package cn.com.fentara.android.browser.module.library.params.models;

import cn.com.fentara.android.browser.model.BaseModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CarParamScreenModel extends BaseModel implements MultiItemEntity {

    public static final int TEXT_TYPE = 10;
    public static final int SPRIT_TYPE = 20;
    public int screen_type;

    public CarParamScreenModel() {
        this(TEXT_TYPE);
    }

    public CarParamScreenModel(int screen_type) {
        this.screen_type = screen_type;
    }

    @Override
    public int getItemType() {
        return screen_type;
    }
}
