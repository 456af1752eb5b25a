package cn.com.fentara.android.browser.model;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of a channel's "foreshow" array: an announced coming article or live show with its
 * title, link and time.
 */
public class InfoFore implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String url;
    private String image;
    private String pubDate;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    /**
     * Parses the "foreshow" array; null gives an empty list.
     */
    public static List<InfoFore> parseInfoFore(JSONArray array) {
        return Json4List.fromJson(array, InfoFore.class);
    }
}
