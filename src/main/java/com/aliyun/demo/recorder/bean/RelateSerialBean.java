/*
 * Serializable pair of serial id and name with plain accessors. The empty constructor leaves both
 * null, the two-argument one stores them as given, and neither the constructors nor the setters
 * check for null or empty text.
 */
package com.aliyun.demo.recorder.bean;

import java.io.Serializable;

/**
 * A car serial a recorded video can be linked to: id and name.
 */
public class RelateSerialBean implements Serializable {

    private String serialId;
    private String serialName;

    public RelateSerialBean() {
    }

    public RelateSerialBean(String serialId, String serialName) {
        this.serialId = serialId;
        this.serialName = serialName;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }
}
