/*
 * Event that carries a carModelId, empty by default, plus a type constant for identifying it.
 */
package cn.com.fentara.android.browser.module.library.model.event;

import cn.com.fentara.android.browser.common.even.BaseEvent;

public class CarModelPageEvent extends BaseEvent {

    public static final int CHANE_CAR_MODEL_TYPE = 123;
    public String carModelId = "";
}
