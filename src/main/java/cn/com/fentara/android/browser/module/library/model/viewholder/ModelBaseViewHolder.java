/*
 * Base for car model page holders. It adds a CarModelDataModel field that subclasses can read once
 * setCarModelDataModel has been called; until then the field is null.
 */
package cn.com.fentara.android.browser.module.library.model.viewholder;

import android.view.View;

import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.model.domain.CarModelDataModel;

public abstract class ModelBaseViewHolder extends BaseViewHolder {
    protected CarModelDataModel carModelDataModel;

    public ModelBaseViewHolder(View view) {
        super(view);
    }

    public void setCarModelDataModel(CarModelDataModel carModelDataModel) {
        this.carModelDataModel = carModelDataModel;
    }
}
