/*
 * Holds one option: its name and value, its list of partitions, and the chosen partition, held
 * both as an index and as an object.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * An option of a find-car criterion, with its partitions and the current choice. Field names are
 * the JSON keys.
 */
public class Options implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Nothing links currentIndex, currentPartition and partitions, because each setter changes one
     * field only. Code that changes the choice sets both the index and the partition itself and
     * keeps the index inside the list's range.
     */
    public int currentIndex;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public Partitions currentPartition;

    public Partitions getCurrentPartition() {
        return currentPartition;
    }

    public void setCurrentPartition(Partitions currentPartition) {
        this.currentPartition = currentPartition;
    }

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
