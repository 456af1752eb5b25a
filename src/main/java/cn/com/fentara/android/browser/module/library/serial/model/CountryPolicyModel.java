/*
 * Response wrapper extending BaseModel, with a status code, a message and a CountryPolicyMsgModel
 * payload.
 */
package cn.com.fentara.android.browser.module.library.serial.model;

import cn.com.fentara.android.browser.model.BaseModel;

public class CountryPolicyModel extends BaseModel {
    public int code;
    public String msg;
    public CountryPolicyMsgModel data;
}
