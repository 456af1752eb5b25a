/*
 * Describes one expert account: name, icon, description, whether it is followed, and its fan and
 * work counts, each as a public field with a getter and setter.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * An expert account in the experts list, with follow state and counts. Field names are the JSON
 * keys.
 */
public class ExpertNoList implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * concerned defaults to false, so an account whose follow state was never set reads as not
     * followed; its getter uses the boolean is- prefix.
     */
    public boolean concerned;

    public boolean isConcerned() {
        return concerned;
    }

    public void setConcerned(boolean concerned) {
        this.concerned = concerned;
    }

    public String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * fanCount and workCount are ints, so both read 0 when never set.
     */
    public int fanCount;

    public int getFanCount() {
        return fanCount;
    }

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    public String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int workCount;

    public int getWorkCount() {
        return workCount;
    }

    public void setWorkCount(int workCount) {
        this.workCount = workCount;
    }
}
