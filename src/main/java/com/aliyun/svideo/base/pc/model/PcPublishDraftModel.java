/*
 * Carries the fields of a video publish draft and converts them to and from a JSON string with
 * Gson, so a draft can be stored as text and restored later. Gson maps the private fields by their
 * declared names, so renaming a field, including mConfigPath, changes its JSON key, and drafts
 * saved earlier no longer restore that value. New drafts come from initPcPublishDraftModel or the
 * long constructor, PcPublishDraftModelToJson serializes them, and PcPublishDraftModelFromJson
 * rebuilds them.
 */
package com.aliyun.svideo.base.pc.model;

import android.text.TextUtils;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.google.gson.Gson;

public class PcPublishDraftModel {

    private String serialIds;// 车系ID
    private String serialNames; // 车系名
    private String branIds;
    private String branIdNames;

    private String cityId;
    private String cityName;

    private String description;

    private String coverUrl;

    /**
     * initPcPublishDraftModel does not set this field, so it stays null until setVideoId is
     * called. With Gson's default settings the key is then left out of the JSON.
     */
    private String videoId;

    /**
     * The JSON key is the field name mConfigPath itself, and the accessors keep the lower-case m
     * in getmConfigPath and setmConfigPath.
     */
    private String mConfigPath;

    public PcPublishDraftModel() {
    }

    public PcPublishDraftModel(String serialIds, String serialNames, String branIds,
        String branIdNames, String cityId, String cityName, String description, String coverUrl,
        String videoId, String mConfigPath,
        AliyunVideoParam mAliyunVideoParam) {
        this.serialIds = serialIds;
        this.serialNames = serialNames;
        this.branIds = branIds;
        this.branIdNames = branIdNames;
        this.cityId = cityId;
        this.cityName = cityName;
        this.description = description;
        this.coverUrl = coverUrl;
        this.videoId = videoId;
        this.mConfigPath = mConfigPath;
    }

    public String getSerialIds() {
        return serialIds;
    }

    public void setSerialIds(String serialIds) {
        this.serialIds = serialIds;
    }

    public String getSerialNames() {
        return serialNames;
    }

    public void setSerialNames(String serialNames) {
        this.serialNames = serialNames;
    }

    public String getBranIds() {
        return branIds;
    }

    public void setBranIds(String branIds) {
        this.branIds = branIds;
    }

    public String getBranIdNames() {
        return branIdNames;
    }

    public void setBranIdNames(String branIdNames) {
        this.branIdNames = branIdNames;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getmConfigPath() {
        return mConfigPath;
    }

    public void setmConfigPath(String mConfigPath) {
        this.mConfigPath = mConfigPath;
    }

    /**
     * Fills every field through its setter except videoId, which stays null. A draft made here and
     * serialized right away therefore has no videoId key.
     */
    public static PcPublishDraftModel initPcPublishDraftModel(String serialIds, String serialNames, String branIds, String branIdNames,
                                                              String cityId, String cityName, String description, String coverUrl,
                                                              String mConfigPath) {
        PcPublishDraftModel pcPublishDraftModel = new PcPublishDraftModel();
        pcPublishDraftModel.setSerialIds(serialIds);
        pcPublishDraftModel.setSerialNames(serialNames);
        pcPublishDraftModel.setBranIds(branIds);
        pcPublishDraftModel.setBranIdNames(branIdNames);
        pcPublishDraftModel.setCityId(cityId);
        pcPublishDraftModel.setCityName(cityName);
        pcPublishDraftModel.setDescription(description);
        pcPublishDraftModel.setCoverUrl(coverUrl);
        pcPublishDraftModel.setmConfigPath(mConfigPath);
        return pcPublishDraftModel;
    }

    /**
     * Returns "" for a null draft rather than the text null. PcPublishDraftModelFromJson treats ""
     * as no draft, so the round trip of null gives back null.
     */
    public static String PcPublishDraftModelToJson(PcPublishDraftModel pcPublishDraftModel) {
        String pcPublishDraftModelJson = "";
        if (pcPublishDraftModel != null) {
            // A new Gson instance is made on each call, so the method shares no state between
            // calls.
            Gson gson = new Gson();
            pcPublishDraftModelJson = gson.toJson(pcPublishDraftModel, PcPublishDraftModel.class);
        }
        return pcPublishDraftModelJson;

    }

    /**
     * Returns null for null or empty input. Keys missing from the JSON leave their fields null,
     * and malformed text makes Gson throw JsonSyntaxException, which this method does not catch.
     */
    public static PcPublishDraftModel PcPublishDraftModelFromJson(String pcPublishDraftModelJson) {
        PcPublishDraftModel pcPublishDraftModel = null;
        if (!TextUtils.isEmpty(pcPublishDraftModelJson)) {
            Gson gson = new Gson();
            pcPublishDraftModel = gson.fromJson(pcPublishDraftModelJson, PcPublishDraftModel.class);
        }
        return pcPublishDraftModel;
    }

}
