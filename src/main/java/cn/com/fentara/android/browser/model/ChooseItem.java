/*
 * Describes one criterion as a name and a value string plus two lists, options and partitions. All
 * four are public and can also be reached through plain accessors that do no checks.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A criterion of the find-car screen with its options. Field names are the JSON keys.
 */
public class ChooseItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * options and partitions are independent lists; setting one leaves the other untouched, and
     * either stays null until it is set.
     */
    public List<Options> options;

    public List<Options> getOptions() {
        return options;
    }

    public void setOptions(List<Options> options) {
        this.options = options;
    }

    public List<Partitions> partitions;

    public List<Partitions> getPartitions() {
        return partitions;
    }

    public void setPartitions(List<Partitions> partitions) {
        this.partitions = partitions;
    }

    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
