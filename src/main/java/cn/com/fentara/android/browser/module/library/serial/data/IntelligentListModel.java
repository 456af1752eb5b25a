package cn.com.fentara.android.browser.module.library.serial.data;

import cn.com.fentara.android.browser.model.BaseModel;

/**
 * Wraps one IntelligentListDataModel in its data field, which stays null until set.
 */
public class IntelligentListModel extends BaseModel {
    private static final long serialVersionUID = 3331897730459477299L;

    public IntelligentListDataModel data;
}
