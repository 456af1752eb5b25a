/*
 * Maps a car-list response made of status strings and a DataDTO whose serials list starts empty.
 */
package com.pc.livelibrary.models;

import cn.com.fentara.android.browser.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class LiveSerialsPortModel extends BaseModel{

    public String requestId;
    public String code;
    public String message;
    public String result;
    public DataDTO data;

    /**
     * DataDTO itself is null until filled and, unlike the outer class, does not extend BaseModel.
     */
    public static class DataDTO {
        public List<LiveCarInfosModel> serials =new ArrayList<>();
    }
}
