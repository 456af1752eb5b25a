package cn.com.fentara.android.bbs.browser.module.model;

/**
 * A collected article as the forum's collect lists and local collect table hold it: {@link cn.com.fentara.android.browser.model.ArticleModel} plus the list fields (picture, tags, publish time, comment count, link).
 */
public class ArticleModel extends cn.com.fentara.android.browser.model.ArticleModel {
    private String bdUrl;
    private String picUrl;
    private String image2;
    private String tags;
    private long pubTime;
    private int cmtCount;

    public String getBdUrl() {
        return bdUrl;
    }

    public void setBdUrl(String bdUrl) {
        this.bdUrl = bdUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public long getPubTime() {
        return pubTime;
    }

    public void setPubTime(long pubTime) {
        this.pubTime = pubTime;
    }

    public int getCmtCount() {
        return cmtCount;
    }

    public void setCmtCount(int cmtCount) {
        this.cmtCount = cmtCount;
    }
}
