/*
 * Adds no fields or behaviour to ConditionOptionBean; it only declares its own version id.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary.model;

/**
 * 新能源选车页的快捷条件，结构同 ConditionOptionBean（title + value）。
 */
public class OptionElectBean extends ConditionOptionBean {

    private static final long serialVersionUID = 1L;
}
