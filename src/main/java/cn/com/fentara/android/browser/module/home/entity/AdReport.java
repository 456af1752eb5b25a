/*
 * Holds a pair of string values; the JSONField names keep fastjson's keys identical to the field
 * names.
 */
package cn.com.fentara.android.browser.module.home.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class AdReport {

    @JSONField(name = "filteValue")
    public String filteValue;
    @JSONField(name = "otherValue")
    public String otherValue;

    public AdReport(String filteValue, String otherValue) {
        this.filteValue = filteValue;
        this.otherValue = otherValue;
    }
}
