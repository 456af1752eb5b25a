/*
 * Wraps one car model page response: a status code, a message and the CarModelDataModel payload.
 */
package cn.com.fentara.android.browser.module.library.model.domain;

import cn.com.fentara.android.browser.model.BaseModel;

public class CarModelPortModel extends BaseModel {

    public int code;
    public String message;
    public CarModelDataModel data;

}
