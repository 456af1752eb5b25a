/*
 * Holds one travel post of the list: topic id, title, two type codes, three counts, creation time
 * and image URLs. It is plain data that is only read and written through its getters and setters.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import java.util.List;

/**
 * A travel post (guide or travelogue) of the forum's travel list.
 */
public class BbsTravelModel {
    private int topicId;
    private String title;
    /**
     * imgType and travelType are plain ints whose values are not interpreted here. Both read 0
     * when unset.
     */
    private int imgType;
    private int travelType;
    /**
     * The glance, reply and praise counts are held as Strings. They can be shown as given but must
     * be parsed before any arithmetic.
     */
    private String glanceCount;
    private String replyCount;
    private String praiseCount;
    /**
     * A long that is 0 when unset.
     */
    private long createAt;
    /**
     * Image URLs in list order; null when unset.
     */
    private List<String> imgArray;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public int getTravelType() {
        return travelType;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }

    public String getGlanceCount() {
        return glanceCount;
    }

    public void setGlanceCount(String glanceCount) {
        this.glanceCount = glanceCount;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public List<String> getImgArray() {
        return imgArray;
    }

    public void setImgArray(List<String> imgArray) {
        this.imgArray = imgArray;
    }
}
