/*
 * Builds a JSON record of one short-video item's content fields and passes it, with the caller's
 * operation type and area, to the listener registered on the shared common module. The identifier,
 * description, creation time and author fields are always written. The other optional text fields
 * and the series id list are added only when they have content. Any exception while building or
 * sending is caught and printed, so a tracking failure never reaches the caller.
 */
package com.aliyun.apsara.alivclittlevideo.utils;

import android.text.TextUtils;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.aliyun.svideo.common.AliVideoCommonModule;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 视频内容主要数据采集
 */
public class LittleVideoTrack {


    /**
     * A null item is ignored, so no event is sent.
     */
    public static void trackOperateContent(LittleMineVideoInfo.VideoListBean videoInfo, String operate_type, String operate_area) {
        if (videoInfo == null) return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dalbelia_content_id", videoInfo.getVideoId());
            jsonObject.put("dalbelia_content_name", videoInfo.getDescription());

            // Null or empty strings are skipped, so the key is left out of the record rather than
            // sent as an empty value.
            if (!TextUtils.isEmpty(videoInfo.dalbelia_content_type)) {
                jsonObject.put("dalbelia_content_type", videoInfo.dalbelia_content_type);
            }
            if (!TextUtils.isEmpty(videoInfo.dalbelia_content_category1)) {
                jsonObject.put("dalbelia_content_category1", videoInfo.dalbelia_content_category1);
            }
            if (!TextUtils.isEmpty(videoInfo.dalbelia_content_category2)) {
                jsonObject.put("dalbelia_content_category2", videoInfo.dalbelia_content_category2);
            }
            if (!TextUtils.isEmpty(videoInfo.dalbelia_content_source)) {
                jsonObject.put("dalbelia_content_source", videoInfo.dalbelia_content_source);
            }
            if (!TextUtils.isEmpty(videoInfo.dalbelia_series_id)) {
                jsonObject.put("dalbelia_series_id", videoInfo.dalbelia_series_id);
            }
            if (!TextUtils.isEmpty(videoInfo.dalbelia_series_name)) {
                jsonObject.put("dalbelia_series_name", videoInfo.dalbelia_series_name);
            }
            jsonObject.put("dalbelia_publish_time", videoInfo.getCreateAt());
            jsonObject.put("dalbelia_author_Id", videoInfo.dalbelia_author_Id);
            jsonObject.put("dalbelia_author_name", videoInfo.dalbelia_author_name);
            // The series id list is converted into a JSONArray only when it holds at least one
            // entry.
            if (videoInfo.dalbelia_series_ids != null && videoInfo.dalbelia_series_ids.size() > 0) {
                jsonObject.put("dalbelia_series_ids", new JSONArray(videoInfo.dalbelia_series_ids));
            }

            // When no listener is registered, the record is built and then dropped.
            if (AliVideoCommonModule.getInstance().getListener() != null) {
                AliVideoCommonModule.getInstance().getListener().smallVideoOperateContentTrack(jsonObject, operate_type, operate_area);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
