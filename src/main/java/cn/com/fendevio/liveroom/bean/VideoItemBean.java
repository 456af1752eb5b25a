/*
 * Extends BaseBean, so the video fields sit at the top level of the reply next to code and msg,
 * not inside a nested data object. Callers can check isSuccess before reading them; Strings stay
 * null and ints stay 0 when absent.
 */
package cn.com.fendevio.liveroom.bean;

/**
 * Reply of the answer-video request: one video with its author.
 */
public class VideoItemBean extends BaseBean {

    private String videoId;
    private String description;
    private String nickName;
    private String userIcon;
    /**
     * Kept as an int flag; nothing here turns it into a boolean.
     */
    private int isCertified;
    private String playUrl;
    private String coverUrl;
    /**
     * An int; its unit is not set anywhere here, so callers must agree on it.
     */
    private int duration;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public int getIsCertified() {
        return isCertified;
    }

    public void setIsCertified(int isCertified) {
        this.isCertified = isCertified;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

}
