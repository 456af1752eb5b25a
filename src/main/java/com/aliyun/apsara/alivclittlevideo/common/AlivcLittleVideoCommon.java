package com.aliyun.apsara.alivclittlevideo.common;

public class AlivcLittleVideoCommon {

    /**
     * Process-wide mutable state, shared by every caller; both stay 0 until something assigns the
     * real screen size.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    public static String locationCity = "";//选中的城市
    public static String locationCityId = "";//选中的城市id

}
