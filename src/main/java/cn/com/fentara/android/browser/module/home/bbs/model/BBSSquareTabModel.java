/*
 * Describes a top navigation tab with a string id, a label value and two count id strings.
 */
package cn.com.fentara.android.browser.module.home.bbs.model;

import cn.com.fentara.android.browser.model.BaseModel;

public class BBSSquareTabModel extends BaseModel {
    public String id;
    public String value;
    public String countId_a;
    public String countId_ios;

    /**
     * Stores the int id as a string, so 3 becomes "3".
     */
    public BBSSquareTabModel(String value, int id) {
        this.id = String.valueOf(id);
        this.value = value;
    }

    public BBSSquareTabModel() {
    }
}
