/*
 * Holds one activity entry; name, text and url default to empty strings, while icon stays null
 * until set.
 */
package cn.com.fentara.android.browser.module.inforCenter.models;

import cn.com.fentara.android.browser.model.BaseModel;

public class MineActivityModel extends BaseModel {

    public String name = "";
    public String text = "";
    public String url = "";
    public String icon;
    public boolean isNew;
}
