/*
 * One filter attribute, held as four string fields with getters and setters. All values stay
 * strings, and none is parsed or checked here.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A filter attribute of the online product library. Field names are the JSON keys.
 */
public class ProductSelectAttribute implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a String, so any numeric use needs parsing by the caller, and a non-number is not
     * rejected here.
     */
    public String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String criId;

    public String getCriId() {
        return criId;
    }

    public void setCriId(String criId) {
        this.criId = criId;
    }

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
