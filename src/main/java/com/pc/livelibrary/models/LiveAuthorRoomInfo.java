/*
 * Flat record of one live room and its anchor, with no logic, read and written only through public
 * fields. The times liveStartAt, beginAt and endAt are longs, latitude is a String and there is no
 * longitude field. Filling it from a LiveAllPortModel room therefore needs type conversions, and
 * flags such as isLive, isAdmin and isAuthor are plain ints rather than booleans.
 */
package com.pc.livelibrary.models;

import cn.com.fentara.android.browser.model.BaseModel;

/**
 * 主播信息
 */
public class LiveAuthorRoomInfo extends BaseModel {

    public int userID;
    public long liveStartAt;
    public String userName;
    public int userType;
    public String userAvatar;
    public int isAdmin;
    public String roomID;
    public String roomCover;
    public String roomTitle;
    public String summary;
    public int audienceCount;
    public int popularCount;
    public int likeCount;
    public int cmtCount;
    public int isLive;
    public int roomStatusCode;
    public int isAuthor;
    public int topSalesId;
    public int dealerId;
    public int carNum;
    public int roomType;
    public int roomCreator;
    public String mixedPlayURL;
    public String rtmpUrl;
    public long beginAt;
    public long endAt;
    public int sceen;
    public int playId;
    public int recommendId;
    public String serialUrl;
    public String latitude;
    public String location;
    public String roomCity;
    public String shareUrl;
    public String activityUrl;
    public String activityIcon;
    public int subscribeNum;
    public int lzNum;
    public int isGetOut;
    public String yunyingTitle;
    public int repliesNum;
}
