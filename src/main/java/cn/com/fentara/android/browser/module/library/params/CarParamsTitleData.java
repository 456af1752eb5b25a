/*
 * Holds one car model for a parameter title column, plus display flags; deletion is enabled by
 * default.
 */
package cn.com.fentara.android.browser.module.library.params;

import cn.com.fentara.android.browser.model.CarParamsModel;

public class CarParamsTitleData {

    public boolean showAddModel;// 是否显示add车型图标
    public CarParamsModel model;// 车型数据
    public String gfPrice;
    public boolean isEmpty;
    public int bgColor;
    public boolean mEnableDelete = true;

    /**
     * Copies gfPrice out of the model at construction, so a null model throws here.
     */
    public CarParamsTitleData(CarParamsModel model) {
        this.model = model;
        gfPrice = model.gfPrice;
    }

}
