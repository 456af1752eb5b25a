/*
 * Holds certification details for a comment author: an int cert value plus a serial id and name.
 */
package cn.com.fentara.android.browser.module.library.serial.data;

import cn.com.fentara.android.browser.model.BaseModel;

public class CertInfoBean extends BaseModel {

    private static final long serialVersionUID = -853970589296030324L;
    public int cert;
    public String serialId;
    public String serialName;

}
