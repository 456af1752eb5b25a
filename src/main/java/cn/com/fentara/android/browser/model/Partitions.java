package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A sub-choice of a find-car option. Field names are the JSON keys.
 */
public class Partitions implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
