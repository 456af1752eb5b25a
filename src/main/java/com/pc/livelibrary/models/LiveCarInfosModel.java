/*
 * One car entry, used in the lists of LiveImMsg23Model, LiveSerialsPortModel and
 * LiveRoomInfoModel. Prices are kept as Strings and flags as ints, stored as received.
 */
package com.pc.livelibrary.models;

import cn.com.fentara.android.browser.model.BaseModel;

public class LiveCarInfosModel extends BaseModel {

    public int type;
    public int brandId;
    public int serialId;
    public String serialName;
    public int isCsbt;
    public String brandName;
    public int id;
    public String name;
    public int sellStatus;
    public String photo;
    public String priceRange;
    public int isGzs;
    public String subsidyPrice;
}
