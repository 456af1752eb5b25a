/*
 * Holds one smart tag as private fields behind plain getters and setters: a report id, a score
 * level, a tag id, an image link and a name.
 */
package cn.com.fentara.android.browser.module.library.serial.data;

import java.io.Serializable;

/**
 * Implements Serializable directly instead of extending BaseModel like the model classes beside
 * it.
 */
public class SmartTagData implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -280668170677166698L;

    private int reportId;
    private String scoreLevel;
    private int tagId;
    private String tagImgUrl;
    private String tagName;

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public String getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(String scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagImgUrl() {
        return tagImgUrl;
    }

    public void setTagImgUrl(String tagImgUrl) {
        this.tagImgUrl = tagImgUrl;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
