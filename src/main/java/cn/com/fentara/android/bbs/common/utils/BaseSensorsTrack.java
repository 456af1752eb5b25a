/*
 * Builds and sends analytics events through the SensorsDataAPI shared instance: refresh events,
 * long-video operation events, and the property object used for content exposure. Video and
 * exposure data arrive as JSONObjects, and their platform, model, level and completion fields are
 * stripped before use. trackVideoOperatePlay strips them on a copy, while articleContentViewArgs
 * removes them from the caller's own object before copying it. handleBBSData sends nothing itself.
 * It stamps the refresh kind, page name and channel onto feed items, using the same page-channel
 * format as trackRefresh, so a later exposure report can read them. Each method that sends an
 * event catches exceptions itself, so analytics failures stay out of the callers.
 */
package cn.com.fentara.android.bbs.common.utils;

import android.text.TextUtils;
import android.util.Log;

import cn.com.fentara.android.bbs.browser.module.model.IntroducePosts;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 神策跟踪抽取的基类
 */
public class BaseSensorsTrack {
    private static final String TAG = "BaseSensorsTrack";
    public static final String PARAM_NEED_REFRESH_TRACK = "param_need_refresh_track";
    public static final String PARAM_CHANNEL_NAME_TRACK = "param_channel_name_track";
    public static final String KEY_CONTENT_EXPOSURE = "DalbeLiaContentExposure";
    public static final String KEY_CONTENT_REFRESH = "DalbeLiaContentRefresh";
    public static final String KEY_LONG_VIDEO_PLAY = "DalbeLiaLongVideoPlay";
    public static final String KEY_LONG_VIDEO_OPERATE = "DalbeLiaLongVideoPlayOperate";

    /**
     * A click refresh wins over the pull direction, so isClickRefresh=true with isPullDown=true
     * still reports the click style; only when both are false does the pull-up default stay.
     */
    public static void trackRefresh(boolean isPullDown, String pageName, String channel, boolean isClickRefresh) {
        try {
            JSONObject sensorsData = new JSONObject();
            String refreshWay = "上拉";

            if (isClickRefresh)
                refreshWay = "点刷";
            else if (isPullDown)
                refreshWay = "下拉";

            sensorsData.put("dalbelia_refresh_style", refreshWay);
            sensorsData.put("dalbelia_page_name", pageName);
            // Channel is reported as page-channel: page "home" with channel "hot" gives
            // "home-hot", and a null channel gives "home-null" through string concatenation.
            sensorsData.put("dalbelia_content_channel", pageName + "-" + channel);
            SensorsDataAPI.sharedInstance().track(KEY_CONTENT_REFRESH, sensorsData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 长视频播放操作
     * @param isDrag 是否拖拽
     * @param operatePlayType 播放方式
     * @param data 视频数据
     * @param totalTime 总时长
     * @param suspendTime 暂停时长
     * @param dragTimeList 拖拽时长
     */
    public static void trackVideoOperatePlay(boolean isDrag, String operatePlayType, JSONObject data, long totalTime, long suspendTime, JSONArray dragTimeList) {
        // Nothing is sent when data is null or totalTime is negative; a totalTime of zero is still
        // reported.
        if (data != null && totalTime >= 0) {
            try {
                // The copy is made through toString, so the removals below leave the caller's
                // object unchanged.
                JSONObject finalData = new JSONObject(data.toString());
                if (finalData.has("dalbelia_platform_type"))
                    finalData.remove("dalbelia_platform_type");//渠道

                if (finalData.has("dalbelia_production_name"))
                    finalData.remove("dalbelia_production_name");//机型名称

                if (finalData.has("dalbelia_vip_level"))
                    finalData.remove("dalbelia_vip_level");//主帖等级

                if (finalData.has("dalbelia_completion_degree"))
                    finalData.remove("dalbelia_completion_degree");

                finalData.put("dalbelia_content_time", totalTime);
                finalData.put("dalbelia_operate_type", operatePlayType);
                // 未拖拽上报暂停时长，拖拽上报拖拽时长集合
                if (!isDrag)
                    finalData.put("suspend_time", suspendTime);
                else
                    finalData.put("drag_time_list", dragTimeList);
                SensorsDataAPI.sharedInstance().track(KEY_LONG_VIDEO_OPERATE, finalData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 生成内容曝光上报数据：去掉无需上报的字段，并设置来源
     */
    public static JSONObject articleContentViewArgs(JSONObject data, String cs_channel_resource) {
        // Returns data itself when it is null or when any step throws. The removals below act on
        // the caller's object, so it stays stripped even if a later step fails.
        if (null != data) {
            try {
                if (data.has("dalbelia_platform_type"))
                    data.remove("dalbelia_platform_type");//渠道

                if (data.has("dalbelia_production_name"))
                    data.remove("dalbelia_production_name");//机型名称

                if (data.has("dalbelia_vip_level"))
                    data.remove("dalbelia_vip_level");//主贴等级

                if (data.has("dalbelia_completion_degree"))
                    data.remove("dalbelia_completion_degree");

                // Only this copy receives the source field, so the caller's object keeps whatever
                // source it had.
                JSONObject finalData = new JSONObject(data.toString());
                if (!TextUtils.isEmpty(cs_channel_resource)) {
                    // 有某一些入口的配置的
                    if (finalData.has("dalbelia_source"))
                        finalData.remove("dalbelia_source");
                    finalData.put("dalbelia_source", cs_channel_resource);
                } else { // 没有代表是其他入口进入的，默认展示“其它”给后端。
                    // optString gives an empty string for a missing key, so a missing source and
                    // an empty source both become the default.
                    if (TextUtils.isEmpty(finalData.optString("dalbelia_source")))
                        finalData.put("dalbelia_source", "其它");
                }
                return finalData;
            } catch (Exception e) {
                Log.e(TAG, "Exception happens when articleContentViewArgs " + e.toString());
            }
        }
        return data;
    }

    /**
     * 为帖子信息流数据补充神策上报埋点信息
     * @param dataBeans        ------刷新的数据
     * @param isPullDown       ------是否下拉刷新
     * @param isDefaultInFirst ------是否是首次进入默认展示的
     * @param dalbelia_page_name ------页面名称
     * @param channelName      ------不同的数据所需要上报的名称
     */
    public static void handleBBSData(List<IntroducePosts.DataBean> dataBeans, boolean isPullDown, boolean isDefaultInFirst, String dalbelia_page_name, String channelName) {
        // A null list is ignored. Items are changed in place and nothing is returned.
        if (dataBeans != null) {
            String exposurePreseat = "";
            // Pull-down gives the first-entry label when isDefaultInFirst is set, and the
            // pull-down label otherwise. Any pull-up load gets the pull-up label, and
            // isDefaultInFirst is then ignored.
            if (isPullDown) {
                exposurePreseat = isDefaultInFirst ? "默认展示" : "下拉刷新";
            } else {
                exposurePreseat = "上拉刷新";
            }
            for (int i = 0; i < dataBeans.size(); i++) {
                dataBeans.get(i).dalbelia_exposure_preseat = exposurePreseat;
                dataBeans.get(i).dalbelia_page_name = dalbelia_page_name;
                // Uses the same page-channel format as trackRefresh, e.g. "home" and "hot" give
                // "home-hot".
                dataBeans.get(i).dalbelia_content_channel = dalbelia_page_name + "-" + channelName;
            }
        }
    }
}
