/*
 * Plain holder of an announced room, extended by TCLiveAnnounceDetailInfo and carried as data in
 * TCLiveAnnounceShareInfo. Each field has a getter and setter and nothing is checked or converted,
 * so unset Strings stay null and numbers stay 0.
 */
package cn.com.fendevio.liveroom.bean;

/**
 * Announced (预告) live room: cover, title, summary, anchor, start time (ms), share url and whether the user subscribed (1).
 */
public class TCLiveAnnounceData {

    /**
     * Kept as an int rather than a boolean; 0 is both the unset value and the value for not
     * subscribed.
     */
    private int isSubscribe;
    private String roomCover;
    private String roomTitle;
    private String summary;
    private String nickName;
    private String headPic;
    /**
     * A long, so a millisecond time fits without overflow; it reads 0 when the reply leaves it
     * out.
     */
    private long liveStartAt;
    /**
     * Returned exactly as received; nothing here builds or checks the url.
     */
    private String shareUrl;

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public void setRoomCover(String roomCover) {
        this.roomCover = roomCover;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public long getLiveStartAt() {
        return liveStartAt;
    }

    public void setLiveStartAt(long liveStartAt) {
        this.liveStartAt = liveStartAt;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }


}
