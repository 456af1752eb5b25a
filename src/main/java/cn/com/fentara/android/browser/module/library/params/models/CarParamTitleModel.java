/*
 * List entry for a title column: either a car model wrapping CarParamsTitleData, or an entry with
 * the id add.
 */
package cn.com.fentara.android.browser.module.library.params.models;

import cn.com.fentara.android.browser.module.library.params.CarParamsTitleData;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CarParamTitleModel implements MultiItemEntity {

    public int type;
    public String id;
    public CarParamsTitleData data;

    /**
     * A null data still gives type 10 but leaves data and id null. Otherwise the id comes from the
     * model's id, so data.model must be set.
     */
    public CarParamTitleModel(CarParamsTitleData data) {
        type = 10;
        if (data != null) {
            this.data = data;
            this.id = data.model.getModelId();
        }
    }

    /**
     * Every entry built this way shares the id add.
     */
    public CarParamTitleModel(int type) {
        this.type = type;
        this.id = "add";
    }

    @Override
    public int getItemType() {
        return type;
    }

}
