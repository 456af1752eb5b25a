/*
 * Holds one IP channel entry as five public string fields, each with a plain getter and setter.
 * Every value, the ids and type included, is kept as text, so callers needing numbers must parse
 * it.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * An IP channel entry shown on the home page. Field names are the JSON keys.
 */
public class JplmBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String ipId;

    public String getIpId() {
        return ipId;
    }

    public void setIpId(String ipId) {
        this.ipId = ipId;
    }

    public String kindId;

    public String getKindId() {
        return kindId;
    }

    public void setKindId(String kindId) {
        this.kindId = kindId;
    }

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A string rather than an int, so comparisons must use equals.
     */
    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
