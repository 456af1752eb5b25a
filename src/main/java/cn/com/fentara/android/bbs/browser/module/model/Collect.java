/*
 * Serializable record of one collected item, holding plain values that are set and read through
 * its accessors. The fixed serialVersionUID lets stored copies be read back after fields are
 * added, as long as it stays 1L.
 */
package cn.com.fentara.android.bbs.browser.module.model;

/**
 * One collected item: its kind (collectType), id, title and picture.
 */
public class Collect implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private int collectType;
    /**
     * A String, unlike the int collectType, so ids are kept exactly as given and never parsed
     * here.
     */
    private String collectId;
    private String title;
    private String imageUrl;
    private long collectTime;

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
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

    public long getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }
}
