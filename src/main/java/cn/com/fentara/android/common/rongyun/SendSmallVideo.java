package cn.com.fentara.android.common.rongyun;

/**
 * A "smallVideo" card of a chat message: the cover to show and the video to play.
 */
public class SendSmallVideo {

    private String type;
    private String coverUrl;
    private String videoUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
