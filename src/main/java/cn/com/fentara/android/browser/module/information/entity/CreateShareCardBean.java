/*
 * Carries the fields sent when asking for a share card to be generated: link, title, description,
 * author head image and name, picture, job, tags, article id, code image URL, platform, release
 * time and card type. Every field is public and also has a plain getter and setter. The exceptions
 * are shareVideokind and shareReleaseTime, which are reached only through the fields themselves.
 */
package cn.com.fentara.android.browser.module.information.entity;

import java.util.List;

/**
 * 生成卡片 请求 数据体
 */
public class CreateShareCardBean {
    public String shareUrl;
    /**
     * Stored by reference; setHonorTags keeps the caller's list, so later changes to that list
     * show up here.
     */
    public List<String> honorTags;
    public String shareTitle;
    public String shareDesc;
    public String shareHeadUrl;
    public String shareName;
    public String sharePic;
    public String shareEditJob;
    public String shareVideokind;
    /**
     * An int, so it reads 0 when never set, unlike the String fields, which read null.
     */
    public int shareShoufa;
    public String shareArtId;
    public String shareCodeUrl;
    public String platform;

    public String shareReleaseTime;
    /**
     * Free text with no check against the two styles named in the comment; any string, or null, is
     * accepted.
     */
    public String cardType;//正方形弹出样式 , 矩形卡片样式

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<String> getHonorTags() {
        return honorTags;
    }

    public void setHonorTags(List<String> honorTags) {
        this.honorTags = honorTags;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareHeadUrl() {
        return shareHeadUrl;
    }

    public void setShareHeadUrl(String shareHeadUrl) {
        this.shareHeadUrl = shareHeadUrl;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getShareEditJob() {
        return shareEditJob;
    }

    public void setShareEditJob(String shareEditJob) {
        this.shareEditJob = shareEditJob;
    }

    public int getShareShoufa() {
        return shareShoufa;
    }

    public void setShareShoufa(int shareShoufa) {
        this.shareShoufa = shareShoufa;
    }

    public String getShareArtId() {
        return shareArtId;
    }

    public void setShareArtId(String shareArtId) {
        this.shareArtId = shareArtId;
    }

    public String getShareCodeUrl() {
        return shareCodeUrl;
    }

    public void setShareCodeUrl(String shareCodeUrl) {
        this.shareCodeUrl = shareCodeUrl;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

}
