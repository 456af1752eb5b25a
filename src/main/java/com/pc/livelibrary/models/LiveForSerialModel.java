/*
 * Response with a String code, a message and a LiveSerialInfoModel list that stays null when
 * absent.
 */
package com.pc.livelibrary.models;

import java.util.List;

public class LiveForSerialModel {

    public String code;
    public String message;
    public List<LiveSerialInfoModel> data;

}
