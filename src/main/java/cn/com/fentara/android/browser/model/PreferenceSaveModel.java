/*
 * Saves a chosen price tag together with an insertion-ordered map from bubble id to
 * PreferenceBubbleModel, keeping each step's qualifying filter bubbles in the order they were
 * added.
 */
package cn.com.fentara.android.browser.model;

import java.util.LinkedHashMap;

public class PreferenceSaveModel {
    private String priceTag;//价位

    public String getPriceTag() {
        return priceTag;
    }

    public void setPriceTag(String priceTag) {
        this.priceTag = priceTag;
    }

    public LinkedHashMap<String, PreferenceBubbleModel> getDataPreferenceBubbleHaps() {
        return dataPreferenceBubbleHaps;
    }

    /**
     * Replaces the whole map reference; passing null makes the getter return null instead of the
     * default empty map.
     */
    public void setDataPreferenceBubbleHaps(LinkedHashMap<String, PreferenceBubbleModel> dataPreferenceBubbleHaps) {
        this.dataPreferenceBubbleHaps = dataPreferenceBubbleHaps;
    }

    /**
     * Starts as an empty map, so the getter is non-null until null is set. A LinkedHashMap keeps
     * first-insertion order, and putting an existing key again replaces its value without moving
     * it.
     */
    private LinkedHashMap<String , PreferenceBubbleModel> dataPreferenceBubbleHaps = new LinkedHashMap<String , PreferenceBubbleModel>();//hashmap确保的数据顺序//每步符合条件的筛选气泡id对应的气泡属性Id 和 气泡属性值；
}
