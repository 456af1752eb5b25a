/*
 * Mutable holder of brand and serial ids and names, all null until set. PcBaseRelateCarUtils
 * stores it as JSON with Gson, which maps fields by name, so renaming a field stops old stored
 * JSON from filling it.
 */
package com.aliyun.svideo.base.pc.model;

/**
 * A car (brand and serial) linked to a short video.
 */
public class RelateCarModel {

    private String brandId;
    private String brandName;
    private String serialId;
    private String serialName;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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
