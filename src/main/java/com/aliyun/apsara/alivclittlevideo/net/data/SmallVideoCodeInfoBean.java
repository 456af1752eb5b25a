/*
 * Groups plain public string fields and has no methods. It is Serializable and is the data type of
 * SmallVideoSHareDataResponse.
 */
package com.aliyun.apsara.alivclittlevideo.net.data;

import java.io.Serializable;

public class SmallVideoCodeInfoBean implements Serializable{

    private static final long serialVersionUID = -5718041649292673078L;

    public String authorName;
    public String cover;
    public String codeBinary;
    public String serialBaiPic;
    public String serialNames;
    public String dealerShortName;
    public String xcxCodeBinary;
    public String title;
}
