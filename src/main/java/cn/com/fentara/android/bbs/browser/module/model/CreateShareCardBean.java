/*
 * Holds the data for building a share card: title, description, author head image and name,
 * picture, tags, article id, and the platform and card type. Every field is public and also has a
 * getter and setter, so direct field access and the accessors read and write the same storage.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import java.util.List;

public class CreateShareCardBean {
    public String shareTitle;
    public String shareDesc;
    public String shareHeadUrl;
    public String shareName;
    public String sharePic;
    public String shareEditJob;
    /**
     * Kept as a plain int, unlike the string fields around it.
     */
    public int shareShoufa;
    /**
     * Holds a list of strings.
     */
    public List<String> honorTags; //荣誉认证
    public String shareArtId; //文章id
    //H5请求地址
    public String shareCodeUrl;
    //分享平台
    public String platform;
    //卡片类型
    public String cardType;
    //视频分类
    public String shareVideokind ;
    //发布时间
    public String shareReleaseTime;
    //品牌名
    public String shareBbsName;

    public List<String> getHonorTags() {
        return honorTags;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show through this
     * bean.
     */
    public void setHonorTags(List<String> honorTags) {
        this.honorTags = honorTags;
    }


    /**
     * The getters and setters below only read or assign the matching public field. They add no
     * checks, so nulls pass through unchanged.
     */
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

    /**
     * As a primitive it defaults to 0 when never set, rather than null like the string fields.
     */
    public void setShareShoufa(int shareShoufa) {
        this.shareShoufa = shareShoufa;
    }

    public String getShareArtId() {
        return shareArtId;
    }

    public void setShareArtId(String shareArtId) {
        this.shareArtId = shareArtId;
    }

    /**
     * Paired with the platform and card type fields that follow; all three are plain strings set
     * by the caller.
     */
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

    public String getShareVideokind() {
        return shareVideokind;
    }

    public void setShareVideokind(String shareVideokind) {
        this.shareVideokind = shareVideokind;
    }

    public String getShareReleaseTime() {
        return shareReleaseTime;
    }

    public void setShareReleaseTime(String shareReleaseTime) {
        this.shareReleaseTime = shareReleaseTime;
    }

    public String getShareBbsName() {
        return shareBbsName;
    }

    public void setShareBbsName(String shareBbsName) {
        this.shareBbsName = shareBbsName;
    }
}
