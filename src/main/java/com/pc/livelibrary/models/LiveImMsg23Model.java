/*
 * Carries the car list of an IM message. serials starts empty, so a message without cars iterates
 * as none.
 */
package com.pc.livelibrary.models;

import cn.com.fentara.android.browser.model.BaseModel;

import java.util.ArrayList;

/**
 * 直播
 */
public class LiveImMsg23Model extends BaseModel {


    public ArrayList<LiveCarInfosModel> serials =new ArrayList<>();

}
