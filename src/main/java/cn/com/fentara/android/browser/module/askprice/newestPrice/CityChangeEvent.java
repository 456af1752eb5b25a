/*
 * Event extending BaseEvent that carries a model list as an unparsed JSON string; the string is
 * set in the constructor and can be read or replaced through the accessors or the public field.
 */
package cn.com.fentara.android.browser.module.askprice.newestPrice;

import cn.com.fentara.android.browser.eventbus.BaseEvent;

public class CityChangeEvent extends BaseEvent {
    private static final long serialVersionUID = -5114493053212025296L;

    public String getModelListJson() {
        return modelListJson;
    }

    public void setModelListJson(String modelListJson) {
        this.modelListJson = modelListJson;
    }

    public String modelListJson;

    public CityChangeEvent(String modelListJson) {
        this.modelListJson = modelListJson;
    }

}
