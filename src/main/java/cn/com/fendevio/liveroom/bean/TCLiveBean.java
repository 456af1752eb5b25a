/*
 * Holds one live room's data: play URL, host name and avatar, counters, status, several shop and
 * share links, and a small nested record of title, cover and location. Gson fills it by field
 * name, mapping the key that starts with a digit through @SerializedName. The class implements
 * Serializable.
 */
package cn.com.fendevio.liveroom.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TCLiveBean implements Serializable {

    /**
     * Counters parse as int and read 0 when the key is absent.
     */
    private int likeCount;

    //播放地址
    private String mixedPlayURL;

    //用户昵称
    private String userName;

    private String userAvatar;

    private int popularCount;

    /**
     * userID and roomID are long, but their setters take int, so a value above 2147483647 can only
     * arrive through parsing, never through setUserID or setRoomID.
     */
    private long userID;

    private long roomID;

    /**
     * Null when the response has no roomInfo object, in which case getRoomInfo() returns null.
     */
    private RoomInfoBean roomInfo;
    private int roomStatusCode;

    private int roomType;

    /**
     * Uses the same digit-key mapping as in RoomInfos, and the field name itself is never used as
     * the JSON key.
     */
    @SerializedName("18buyUrl")
    private String _$18buyUrl;
    private String vocherUrl;//代金券地址
    private String vocherCover;//代金券封面图
    private String serialUrl;
    private String shareUrl; //分享的网页地址

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getPopularCount() {
        return popularCount;
    }

    public void setPopularCount(int popularCount) {
        this.popularCount = popularCount;
    }

    public String getMixedPlayURL() {
        return mixedPlayURL;
    }

    public void setMixedPlayURL(String mixedPlayURL) {
        this.mixedPlayURL = mixedPlayURL;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public long getUserID() {
        return userID;
    }

    /**
     * The int argument is widened to long, so setUserID(42) stores 42L.
     */
    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getRoomID() {
        return roomID;
    }

    public void setRoomID(int roomID) {
        this.roomID = roomID;
    }

    public RoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public int getRoomStatusCode() {
        return roomStatusCode;
    }

    public void setRoomStatusCode(int roomStatusCode) {
        this.roomStatusCode = roomStatusCode;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String get_$18buyUrl() {
        return _$18buyUrl;
    }

    public void set_$18buyUrl(String _$18buyUrl) {
        this._$18buyUrl = _$18buyUrl;
    }

    public String getVocherUrl() {
        return vocherUrl;
    }

    public void setVocherUrl(String vocherUrl) {
        this.vocherUrl = vocherUrl;
    }

    public String getVocherCover() {
        return vocherCover;
    }

    public void setVocherCover(String vocherCover) {
        this.vocherCover = vocherCover;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSerialUrl() {
        return serialUrl;
    }

    public void setSerialUrl(String serialUrl) {
        this.serialUrl = serialUrl;
    }


    /**
     * This is a separate type from RoomInfos.RoomInfoBean despite the shared name. It holds only
     * title, cover and location, read from the nested roomInfo object.
     */
    public static class RoomInfoBean {

        /**
         * title reads null when absent, and nothing here falls back to another field.
         */
        private String title;
        //封面图url地址
        private String frontcover;
        //位置
        private String location;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFrontcover() {
            return frontcover;
        }

        public void setFrontcover(String frontcover) {
            this.frontcover = frontcover;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
