package com.aliyun.apsara.alivclittlevideo.common;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;

import java.util.ArrayList;

public class AlivcLittleVideoCommon {

    /**
     * Process-wide mutable state, shared by every caller; both stay 0 until something assigns the
     * real screen size.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    public static String locationCity = "";//选中的城市
    public static String locationCityId = "";//选中的城市id


    /** Article videos handed to the article video player by the opener (read once there). */
    private static ArrayList<LittleArticleListData.NextListBean> articleVideoListBean;

    public static void setArticleVideoListBean(ArrayList<LittleArticleListData.NextListBean> list) {
        articleVideoListBean = list;
    }

    public static ArrayList<LittleArticleListData.NextListBean> getArticleVideoListBean() {
        return articleVideoListBean;
    }

    /** Small videos handed to the small-video player by the opener (read once there). */
    private static ArrayList<LittleMineVideoInfo.VideoListBean> videoListBean;

    public static void setVideoListBean(ArrayList<LittleMineVideoInfo.VideoListBean> list) {
        videoListBean = list;
    }

    public static ArrayList<LittleMineVideoInfo.VideoListBean> getVideoListBean() {
        return videoListBean;
    }
}
