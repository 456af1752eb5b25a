package cn.com.fendevio.liveroom.bean;

import com.google.gson.annotations.SerializedName;

public class RoomInfos {

    private int code;
    private String message;
    /**
     * Null when the response has no roomInfo key, so check it before reading room fields.
     */
    private RoomInfoBean roomInfo;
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
     * Static nested, so Gson can create it without an enclosing RoomInfos instance.
     */
    public static class RoomInfoBean {

        /**
         * int here, while TCLiveBean keeps userID as long. If the JSON carries a number beyond int
         * range, Gson fails to parse this response rather than truncating.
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

        public String get_$18buyIcon() {
            return _$18buyIcon;
        }

        public void set_$18buyIcon(String _$18buyIcon) {
            this._$18buyIcon = _$18buyIcon;
        }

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
         * Same mapping, for the "18buyUrl" key.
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

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public String getRoomID() {
            return roomID;
        }

        public void setRoomID(String roomID) {
            this.roomID = roomID;
        }

        /**
         * A String here, but a long in TCLiveBean. Code moving an id between the two beans has to
         * convert it.
         */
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
}
