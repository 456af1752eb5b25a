/*
 * Maps a room-detail response: an int code, a message and a long timestamp wrap a RoomInfoDTO
 * holding the room's stream URLs, counters, times and car list. RoomInfoDTO fields are public and
 * read directly. Only carInfos also has a getter and setter, and both work on the same list
 * reference.
 */
package com.pc.livelibrary.models;

import cn.com.fentara.android.browser.model.BaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LiveRoomInfoModel extends BaseModel {

    /**
     * Null until filled, so callers must check it before use.
     */
    public RoomInfoDTO roomInfo;
    public int code;
    public String message;
    public long timestamp;

    public static class RoomInfoDTO extends BaseModel{

        public long _saveTime;
        public String roomID;
        public String roomCover;
        public String roomTitle;
        public int dealerId;
        public int sceen;
        public String userName;
        public String summary;
        public int userID;
        public String userAvatar;
        public int userType;
        public int isAdmin;
        public int audienceCount;
        public int isAuthor;
        public String iconName;
        public int isLive;
        public int popularCount;
        public int subscribeNum;
        public String shareUrl;
        public String rtmpUrl;
        public String mixedPlayURL;
        public long beginAt;
        public long endAt;
        public String replayUrl;
        public String serialUrl;
        public int carNum;
        public String shareCover;
        public int likeCount;
        public int cmtCount;
        public int lzNum;
        public int topSalesId;
        public int roomType;
        public String yunyingTitle;
        public String activityUrl;
        public String activityIcon;
        /**
         * The JSON keys "18buyIcon" and "18buyUrl" start with a digit, which no Java field name
         * may do, so SerializedName binds them to these fields when Gson reads or writes the
         * object.
         */
        @SerializedName("18buyIcon")
        public String _$18buyIcon;
        @SerializedName("18buyUrl")
        public String _$18buyUrl;
        public String m3u8Url;
        public int roomStatusCode;
        public String longitude;
        public int playId;
        public String authorHeadPic;
        public String authorName;
        public String activityName;
        public String roomCity;
        public long duration;
        public String liveShareUrl;
        public long liveStartAt;
        public int screen;
        /**
         * Starts as an empty list. setCarInfos stores the given reference without copying, so
         * later changes to the passed list show here, and passing null leaves the field null.
         */
        public ArrayList<LiveCarInfosModel> carInfos =new ArrayList<>();

        public void setCarInfos(ArrayList<LiveCarInfosModel> carInfos) {
            this.carInfos = carInfos;
        }

        public ArrayList<LiveCarInfosModel> getCarInfos() {
            return carInfos;
        }

    }
}
