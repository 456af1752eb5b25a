/*
 * Describes one price range by an index id, int min and max bounds and a display title. Each field
 * is public and can also be reached through its accessors.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A price range of the car library service. Field names are the JSON keys.
 */
public class CarPriceRange implements Serializable {
    private static final long serialVersionUID = 1L;

    public int indexId;

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    /**
     * No check links max and min; each setter assigns only its own field.
     */
    public int max;

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int min;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
