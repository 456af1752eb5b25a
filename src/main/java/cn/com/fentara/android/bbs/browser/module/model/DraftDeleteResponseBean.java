/*
 * Response model that adds an integer data field to BaseModel.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import cn.com.fentara.android.browser.model.BaseModel;

public class DraftDeleteResponseBean extends BaseModel {

    private static final long serialVersionUID = -3500390442969676355L;

    public int data;

}
