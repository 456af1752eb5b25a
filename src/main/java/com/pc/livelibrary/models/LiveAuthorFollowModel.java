/*
 * Holds a follow request's int status code, its message and an int isFocus flag.
 */
package com.pc.livelibrary.models;

import cn.com.fentara.android.browser.model.BaseModel;

public class LiveAuthorFollowModel extends BaseModel {

    public int code;
    public int isFocus;
    public String message;

}
