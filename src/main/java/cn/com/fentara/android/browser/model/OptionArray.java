/*
 * Describes one filter option: its name and value, a selection state, sub-entries, and a separate
 * selected index for stopped-sale items. Every field is public and also has a getter and a setter
 * over the same storage.
 */
package cn.com.fentara.android.browser.model;

import java.util.List;

public class OptionArray extends BaseModel {
    public String option;
    public String optionName;
    public String optionValue;
    /**
     * Starts at 0, so a fresh option points at its first entry.
     */
    public int selectPos;
    /**
     * Starts false; the setter and the public field change the same flag.
     */
    public boolean selected;
    public List<CarSerialInfo.SubArray> subArray;
    /**
     * Tracked apart from selectPos, so the two selections can differ.
     */
    public int stopSaleSelectedIndex;

    public List<CarSerialInfo.SubArray> getSubArray() {
        return subArray;
    }

    public void setSubArray(List<CarSerialInfo.SubArray> subArray) {
        this.subArray = subArray;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getOption() {
        return option;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionName() {
        return optionName;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getStopSaleSelectedIndex() {
        return stopSaleSelectedIndex;
    }

    public void setStopSaleSelectedIndex(int stopSaleSelectedIndex) {
        this.stopSaleSelectedIndex = stopSaleSelectedIndex;
    }
}
