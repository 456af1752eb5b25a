/*
 * Wraps a list response made of a String code, a message and PcLiveDataModel items.
 */
package com.pc.livelibrary.models;

import cn.com.fentara.android.browser.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class LiveBrandPortModel extends BaseModel {

    public String code;
    public String message;
    /**
     * Starts empty, so a new instance iterates as zero items.
     */
    public List<PcLiveDataModel> data = new ArrayList<>();
}
