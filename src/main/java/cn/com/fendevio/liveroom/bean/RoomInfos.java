/*
 * Holds the parsed form of a room-detail JSON response: a status code, a message, a timestamp and
 * one nested room record. Gson fills the fields by name, and the two keys that start with a digit
 * are mapped through @SerializedName. The setters let code build or patch an instance by hand. The
 * nested room record mixes playback data, per-user flags, counters and links, while a separate
 * small type describes the optional value-added entry. A JSON key absent from the response leaves
 * its field at the Java default: 0, 0L, false or null.
 */
package cn.com.fendevio.liveroom.bean;

import com.google.gson.annotations.SerializedName;

/**
 * getRoomInfo() returns null when the response carries no roomInfo key, so callers must handle
 * that before reading the nested fields.
 */
public class RoomInfos {

    /**
     * Reads 0 when the key is missing, so 0 cannot be told apart from an absent code.
     */
    private int code;
    private String message;
    private RoomInfoBean roomInfo;
    /**
     * Declared long, so values above 2147483647 parse without overflow.
     */
    private long timestamp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public RoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Flat record of one room in which every field is a primitive, a String or an IconItem, so
     * Gson's default reflection can map it.
     */
    public static class RoomInfoBean {

        /** 直播状态：1 直播中，0 回放 */
        private int isLive;
        /** 本场直播（回放）id */
        private String playId;
        /** 回放地址 */
        private String m3u8Url;
        /** 开播时间(ms) */
        private long beginAt;
        /** 结束时间(ms) */
        private long endAt;
        /** 预告开播时间(ms) */
        private long liveStartAt;
        /** 主播类型 */
        private int userType;
        /** 当前用户是否房管，1 是 */
        private int isAdmin;
        /** 当前用户是否被踢出，1 是 */
        private int isGetOut;
        /** 是否展示点赞数，0 不展示 */
        private int isLike;
        /** 金牌销售id */
        private int topSalesId;
        /** 经销商id */
        private int dealerId;
        /** 推荐（值班）id */
        private int recommendId;
        /** 直播城市 */
        private String roomCity;
        /** 主播回复的问题数 */
        private int repliesNum;
        /** 关联车型数 */
        private int carNum;
        /** 评论数 */
        private int cmtCount;
        /** 直播简介 */
        private String summary;
        /** 画面方向：1 竖屏 */
        private int sceen;
        /** 增值入口 */
        private IconItem iconInfo;
        /** Set by the list page: the live square entry is hidden for this room. */
        private transient boolean hideLiveSquare;

        /**
         * Returns the raw flag. Since a missing key parses as 0, a response without isLive reads
         * as a replay under the 1/0 rule noted on the field.
         */
        public int getIsLive() {
            return isLive;
        }

        public void setIsLive(int isLive) {
            this.isLive = isLive;
        }

        public String getPlayId() {
            return playId;
        }

        public void setPlayId(String playId) {
            this.playId = playId;
        }

        public String getM3u8Url() {
            return m3u8Url;
        }

        public void setM3u8Url(String m3u8Url) {
            this.m3u8Url = m3u8Url;
        }

        /**
         * beginAt and endAt are plain millisecond values, so a duration is endAt minus beginAt
         * (for example 3600000 for one hour). Both read 0 when absent.
         */
        public long getBeginAt() {
            return beginAt;
        }

        public void setBeginAt(long beginAt) {
            this.beginAt = beginAt;
        }

        public long getEndAt() {
            return endAt;
        }

        public void setEndAt(long endAt) {
            this.endAt = endAt;
        }

        public long getLiveStartAt() {
            return liveStartAt;
        }

        public void setLiveStartAt(long liveStartAt) {
            this.liveStartAt = liveStartAt;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        /**
         * These flags compare against 1, and any other value, including the 0 left by a missing
         * key, means no.
         */
        public int getIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(int isAdmin) {
            this.isAdmin = isAdmin;
        }

        public int getIsGetOut() {
            return isGetOut;
        }

        public void setIsGetOut(int isGetOut) {
            this.isGetOut = isGetOut;
        }

        /**
         * Only 0 is documented as hiding the like count, so a missing key also hides it.
         */
        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        /**
         * Sales, dealer and recommend IDs are ints that read 0 when absent, so 0 is
         * indistinguishable from a missing ID.
         */
        public int getTopSalesId() {
            return topSalesId;
        }

        public void setTopSalesId(int topSalesId) {
            this.topSalesId = topSalesId;
        }

        public int getDealerId() {
            return dealerId;
        }

        public void setDealerId(int dealerId) {
            this.dealerId = dealerId;
        }

        public int getRecommendId() {
            return recommendId;
        }

        public void setRecommendId(int recommendId) {
            this.recommendId = recommendId;
        }

        public String getRoomCity() {
            return roomCity;
        }

        public void setRoomCity(String roomCity) {
            this.roomCity = roomCity;
        }

        public int getRepliesNum() {
            return repliesNum;
        }

        public void setRepliesNum(int repliesNum) {
            this.repliesNum = repliesNum;
        }

        public int getCarNum() {
            return carNum;
        }

        public void setCarNum(int carNum) {
            this.carNum = carNum;
        }

        public int getCmtCount() {
            return cmtCount;
        }

        public void setCmtCount(int cmtCount) {
            this.cmtCount = cmtCount;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        /**
         * Keeps the field's spelling as declared, which Gson also uses as the JSON key. Only 1
         * (portrait) is documented.
         */
        public int getSceen() {
            return sceen;
        }

        public void setSceen(int sceen) {
            this.sceen = sceen;
        }

        /**
         * May be null when the response has no iconInfo object.
         */
        public IconItem getIconInfo() {
            return iconInfo;
        }

        public void setIconInfo(IconItem iconInfo) {
            this.iconInfo = iconInfo;
        }

        /**
         * Gson skips transient fields, so this is never read from or written to JSON. It stays
         * false until setHideLiveSquare is called.
         */
        public boolean isHideLiveSquare() {
            return hideLiveSquare;
        }

        public void setHideLiveSquare(boolean hideLiveSquare) {
            this.hideLiveSquare = hideLiveSquare;
        }


        /**
         * Further room fields follow, and Gson maps them by name, so their place among the
         * accessors does not matter. userID is an int here, whereas TCLiveBean stores it as a
         * long.
         */
        private int userID;
        private String userName;
        private String userAvatar;
        private String roomCover;
        private int likeCount;
        private int fansCount;


        private int roomCreator;
        private String roomTitle;
        private int roomType;
        private String activityUrl;
        private String activityIcon;
        private String location;
        private String shareUrl;

        private int roomStatusCode;
        private String mixedPlayURL;
        private int popularCount;
        private int audienceCount;

        /**
         * Returned as parsed. It is a separate field from m3u8Url, which holds the replay address.
         */
        public String getMixedPlayURL() {
            return mixedPlayURL;
        }

        public void setMixedPlayURL(String mixedPlayURL) {
            this.mixedPlayURL = mixedPlayURL;
        }

        public int getPopularCount() {
            return popularCount;
        }

        public void setPopularCount(int popularCount) {
            this.popularCount = popularCount;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getRoomCover() {
            return roomCover;
        }

        public void setRoomCover(String roomCover) {
            this.roomCover = roomCover;
        }

        private String serialUrl;

        /**
         * Accessor names keep the prefixed field name because a Java identifier cannot start with
         * a digit.
         */
        public String get_$18buyIcon() {
            return _$18buyIcon;
        }

        public void set_$18buyIcon(String _$18buyIcon) {
            this._$18buyIcon = _$18buyIcon;
        }

        /**
         * Maps the JSON key that begins with a digit onto this legal field name. Renaming the
         * field is harmless, but changing the annotation value breaks parsing.
         */
        @SerializedName("18buyIcon")
        private String _$18buyIcon;

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }


        /**
         * Uses the same digit-key mapping as the icon field, for the matching URL.
         */
        @SerializedName("18buyUrl")
        private String _$18buyUrl;


        public String get_$18buyUrl() {
            return _$18buyUrl;
        }

        public void set_$18buyUrl(String _$18buyUrl) {
            this._$18buyUrl = _$18buyUrl;
        }

        public String getSerialUrl() {
            return serialUrl;
        }

        public void setSerialUrl(String serialUrl) {
            this.serialUrl = serialUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Returns an int ID, and a JSON number beyond the int range makes Gson fail the whole
         * parse.
         */
        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        /**
         * The room ID is kept as a String here, unlike TCLiveBean, where it is a long.
         */
        public String getRoomID() {
            return roomID;
        }

        public void setRoomID(String roomID) {
            this.roomID = roomID;
        }

        private String roomID;


        public int getRoomCreator() {
            return roomCreator;
        }

        public void setRoomCreator(int roomCreator) {
            this.roomCreator = roomCreator;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        /**
         * Belongs to the room record and is distinct from the envelope's code field.
         */
        public int getRoomStatusCode() {
            return roomStatusCode;
        }

        public void setRoomStatusCode(int roomStatusCode) {
            this.roomStatusCode = roomStatusCode;
        }

        public int getAudienceCount() {
            return audienceCount;
        }

        public void setAudienceCount(int audienceCount) {
            this.audienceCount = audienceCount;
        }

        public String getActivityIcon() {
            return activityIcon;
        }

        public void setActivityIcon(String activityIcon) {
            this.activityIcon = activityIcon;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getRoomTitle() {
            return roomTitle;
        }

        public void setRoomTitle(String roomTitle) {
            this.roomTitle = roomTitle;
        }

        public int getRoomType() {
            return roomType;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

    }

    /** Value-added entry of a portrait room (e.g. join the group): icon and entry type. */
    public static class IconItem {
        /**
         * icon and type are copied from JSON as they are, and type reads 0 when absent.
         */
        private String icon;
        private int type;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
