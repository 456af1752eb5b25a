package cn.com.fentara.android.browser.model;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the live channel: a live article ("type" 1) or a forum post ("type" 0), with its live
 * state ("1" while on air). Parsed from the "data" array of the live channel endpoint.
 */
public class LiveArticleData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String imageUrl;
    private String liveState;
    private String time;
    private int commentCount;
    private String type;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLiveState() {
        return liveState;
    }

    public void setLiveState(String liveState) {
        this.liveState = liveState;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Parses the "data" array; null gives an empty list.
     */
    public static List<LiveArticleData> parseJSON(JSONArray array) {
        return Json4List.fromJson(array, LiveArticleData.class);
    }
}
