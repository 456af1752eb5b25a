/*
 * Wraps a list of RelateCarModel entries in one holder object. The list is null until
 * setRelateCarModels is called.
 */
package com.aliyun.svideo.base.pc.model;

import java.util.List;

public class RelateCarList {
    private List<RelateCarModel> relateCarModels;

    public List<RelateCarModel> getRelateCarModels() {
        return relateCarModels;
    }

    public void setRelateCarModels(List<RelateCarModel> relateCarModels) {
        this.relateCarModels = relateCarModels;
    }
}
