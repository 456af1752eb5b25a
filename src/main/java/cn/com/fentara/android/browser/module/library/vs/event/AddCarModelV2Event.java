/*
 * Carries the picked model to EventBus subscribers in a single public field, which the constructor
 * sets.
 */
package cn.com.fentara.android.browser.module.library.vs.event;

import cn.com.fentara.android.browser.utils.CarVsSelect;

/**
 * 按年款选车页选中一个车型后发出，selectModel 为选中的车型。
 */
public class AddCarModelV2Event {
    public CarVsSelect selectModel;

    public AddCarModelV2Event(CarVsSelect selectModel) {
        this.selectModel = selectModel;
    }
}
