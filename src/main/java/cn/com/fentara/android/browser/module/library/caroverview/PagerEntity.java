/*
 * Plain holder pairing a list of string ids with a carserialId and a carserialName, all set by the
 * constructor and replaceable through setters. The ids list is stored as passed, not copied, so
 * later changes the caller makes to it show through getIds.
 */
package cn.com.fentara.android.browser.module.library.caroverview;

import java.util.ArrayList;

public class PagerEntity {
    private ArrayList<String> ids;
    private String carserialId;
    private String carserialName;

    public PagerEntity(ArrayList<String> ids, String carserialId, String carserialName) {
        this.ids = ids;
        this.carserialId = carserialId;
        this.carserialName = carserialName;
    }

    public ArrayList<String> getIds() {
        return ids;
    }

    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }

    public String getCarserialId() {
        return carserialId;
    }

    public void setCarserialId(String carserialId) {
        this.carserialId = carserialId;
    }

    public String getCarserialName() {
        return carserialName;
    }

    public void setCarserialName(String carserialName) {
        this.carserialName = carserialName;
    }
}
