/*
 * Pairs a display title with a filter value. OptionElectBean extends it without adding fields, so
 * code written for this type handles both.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary.model;

import java.io.Serializable;

/**
 * 选车页快捷条件：title 显示名，value 拼在 condition-findCar 协议后作为筛选条件。
 */
public class ConditionOptionBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
