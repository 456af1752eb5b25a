/*
 * Holds one NextListBean item in videoDetail and a list of further NextListBean items in nextList,
 * and each item may carry a list of RelateBean entries. All three classes are Serializable, so a
 * whole tree can pass through Java serialization as one object graph. Data moves in and out only
 * through plain setters, getters and public fields. No method here checks, copies or derives
 * values, except getSourceType, which returns a fixed constant. The toString methods nest, so
 * printing the outer object also prints each item and each item's RelateBean entries.
 */
package com.aliyun.apsara.alivclittlevideo.net.data;

import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.bean.VideoSourceType;

import java.io.Serializable;
import java.util.List;

public class LittleArticleListData implements Serializable {
    /**
     * This value is fixed so that instances serialized earlier still deserialize after compatible
     * field changes; changing it makes those older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 436394763052221742L;
    /**
     * Stays null until setVideoDetail assigns it, and toString then prints it as null without
     * throwing.
     */
    private NextListBean videoDetail;
    /**
     * Stored by reference: setNextList keeps the caller's list object, so later changes to that
     * list show through getNextList and toString.
     */
    private List<NextListBean> nextList;

    public List<NextListBean> getNextList() {
        return nextList;
    }

    public void setNextList(List<NextListBean> nextList) {
        this.nextList = nextList;
    }

    @Override
    public String toString() {
        // Concatenation calls toString on videoDetail and, through the List's own toString, on
        // each element of nextList, so the output embeds every item's NextListBean text.
        return "LittleArticleListData{" +
                "videoDetail=" + videoDetail +
                ", nextList=" + nextList +
                '}';
    }

    public LittleArticleListData.NextListBean getVideoDetail() {
        return videoDetail;
    }

    /**
     * Returns this so it can be chained after construction, unlike setNextList, which returns
     * void.
     */
    public LittleArticleListData setVideoDetail(LittleArticleListData.NextListBean videoDetail) {
        this.videoDetail = videoDetail;
        return this;
    }


    /**
     * One item of the list. It mixes private fields behind accessors with public fields; where a
     * public field also has accessors (agreeCount, followed, verticalImg, durationSimple,
     * markDuration, markCurrentPosition), direct writes and setter calls change the same value.
     */
    public static class NextListBean implements Serializable {

        private static final long serialVersionUID = -1511223966010313451L;

        /**
         * Has no getter or setter, so code reads and writes it directly. It defaults to 0, while
         * RelateBean's field of the same name starts at 1.
         */
        public int serialVideoListSize;
        public int agreeCount;
        public boolean followed;
        /**
         * praised and showPraiseNum have no accessors and are left out of toString, so they can be
         * reached only as fields.
         */
        public boolean praised;
        public int showPraiseNum;
        public String verticalImg;
        private String sharePath;
        private String shareUrl;
        /**
         * pubDate and createAt are kept as raw strings and createTime as a long; nothing in this
         * class parses them or checks them against each other.
         */
        private String pubDate;
        private int videoArticleFlag;
        private int articleId;
        private int authorId;
        private String authorName;
        private String logo;
        private String cover;
        private String title;
        private String introduction;
        private int viewCount;
        private int cmtNum;
        private String createAt;
        private long createTime;
        public String durationSimple;
        private String url;
        private int type;
        private String mediaId;
        private int mediaType;
        /**
         * Stored independently of url; no method here chooses among sdUrl, hdUrl, fhdUrl and url
         * or falls back from one to another.
         */
        private String sdUrl;
        private String hdUrl;
        private String fhdUrl;
        private String firstFrameImg;
        private String globalId;
        /**
         * Both default to 0 and are left out of toString. Their setters return this, so both can
         * be set in one chained call.
         */
        public int markDuration;
        public int markCurrentPosition;
        /**
         * Neither this field nor toastTips has accessors, and toString prints neither, so both are
         * used only as public fields.
         */
        public String dalbelia_recommend_source;
        public String toastTips;

        public int getMarkCurrentPosition() {
            return markCurrentPosition;
        }

        public NextListBean setMarkCurrentPosition(int markCurrentPosition) {
            this.markCurrentPosition = markCurrentPosition;
            return this;
        }

        public int getMarkDuration() {
            return markDuration;
        }

        public NextListBean setMarkDuration(int markDuration) {
            this.markDuration = markDuration;
            return this;
        }

        public String getGlobalId() {
            return globalId;
        }

        public NextListBean setGlobalId(String globalId) {
            this.globalId = globalId;
            return this;
        }

        public String getFirstFrameImg() {
            return firstFrameImg;
        }

        public NextListBean setFirstFrameImg(String firstFrameImg) {
            this.firstFrameImg = firstFrameImg;
            return this;
        }

        public String getSharePath() {
            return sharePath;
        }

        public NextListBean setSharePath(String sharePath) {
            this.sharePath = sharePath;
            return this;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public NextListBean setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        /**
         * Ignores every field, including url, mediaId and mediaType, and returns
         * VideoSourceType.TYPE_URL for each item, so a caller switching on it sees the same
         * constant for every item.
         */
        public VideoSourceType getSourceType() {
            return VideoSourceType.TYPE_URL;
        }

        public int getVideoArticleFlag() {
            return videoArticleFlag;
        }

        /**
         * From here down, every setter except setArticleBrandSerialList returns void, so these
         * setters cannot be chained the way the ones above can.
         */
        public void setVideoArticleFlag(int videoArticleFlag) {
            this.videoArticleFlag = videoArticleFlag;
        }

        /**
         * May be null. The getter returns it as it is, so callers must check it before iterating.
         */
        private List<RelateBean> articleBrandSerialList;


        public int getArticleId() {
            return articleId;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public int getAuthorId() {
            return authorId;
        }

        public void setAuthorId(int authorId) {
            this.authorId = authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        /**
         * Because followed is also public, this getter and any direct field write read and change
         * the same value.
         */
        public boolean isFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public int getCmtNum() {
            return cmtNum;
        }

        public void setCmtNum(int cmtNum) {
            this.cmtNum = cmtNum;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getPubDate() {
            return pubDate;
        }

        public void setPubDate(String pubDate) {
            this.pubDate = pubDate;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDurationSimple() {
            return durationSimple;
        }

        public void setDurationSimple(String durationSimple) {
            this.durationSimple = durationSimple;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMediaId() {
            return mediaId;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

        public int getMediaType() {
            return mediaType;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public String getSdUrl() {
            return sdUrl;
        }

        public void setSdUrl(String sdUrl) {
            this.sdUrl = sdUrl;
        }

        public String getHdUrl() {
            return hdUrl;
        }

        public void setHdUrl(String hdUrl) {
            this.hdUrl = hdUrl;
        }

        public String getFhdUrl() {
            return fhdUrl;
        }

        public void setFhdUrl(String fhdUrl) {
            this.fhdUrl = fhdUrl;
        }

        public void setVerticalImg(String verticalImg){
            this.verticalImg = verticalImg;
        }

        public String getVerticalImg(){
            return verticalImg;
        }

        public void setAgreeCount(int agreeCount){
            this.agreeCount = agreeCount;
        }

        public int getAgreeCount(){
            return agreeCount;
        }

        public List<RelateBean> getArticleBrandSerialList() {
            return articleBrandSerialList;
        }

        /**
         * Keeps the caller's list by reference and returns this so it can be chained.
         */
        public NextListBean setArticleBrandSerialList(List<RelateBean> articleBrandSerialList) {
            this.articleBrandSerialList = articleBrandSerialList;
            return this;
        }

        /**
         * Omits serialVideoListSize, agreeCount, praised, showPraiseNum, verticalImg, sharePath,
         * shareUrl, firstFrameImg, globalId, markDuration, markCurrentPosition,
         * dalbelia_recommend_source and toastTips, so logs built from it do not show them.
         */
        @Override
        public String toString() {
            // String fields are wrapped in single quotes and numbers and booleans are not, so a
            // null string prints as 'null'. articleBrandSerialList is printed through each
            // RelateBean's toString.
            return "NextListBean{" +
                    "videoArticleFlag=" + videoArticleFlag +
                    ", articleId=" + articleId +
                    ", authorId=" + authorId +
                    ", authorName='" + authorName + '\'' +
                    ", logo='" + logo + '\'' +
                    ", followed=" + followed +
                    ", cover='" + cover + '\'' +
                    ", title='" + title + '\'' +
                    ", introduction='" + introduction + '\'' +
                    ", viewCount=" + viewCount +
                    ", cmtNum=" + cmtNum +
                    ", createAt='" + createAt + '\'' +
                    ", pubDate='" + pubDate + '\'' +
                    ", createTime=" + createTime +
                    ", durationSimple='" + durationSimple + '\'' +
                    ", url='" + url + '\'' +
                    ", type=" + type +
                    ", mediaId='" + mediaId + '\'' +
                    ", mediaType=" + mediaType +
                    ", sdUrl='" + sdUrl + '\'' +
                    ", hdUrl='" + hdUrl + '\'' +
                    ", fhdUrl='" + fhdUrl + '\'' +
                    ", articleBrandSerialList=" + articleBrandSerialList +
                    '}';
        }
    }


    /**
     * One related entry under an item. It mixes private fields behind accessors with public
     * fields; serialId, brandLogo and serialVideoListSize are public and also have accessors,
     * while touPic and lowestModelPrice are public only.
     */
    public static class RelateBean implements Serializable{

        private static final long serialVersionUID = 5542954901353081259L;
        private int brandId;
        private String brandName;
        public int serialId;
        private String serialName;
        public String touPic;
        public String brandLogo;
        private String serialBaiPic;
        /**
         * Kept as a String, so no numeric parsing or formatting of the price happens in this
         * class.
         */
        public String lowestModelPrice;
        private int sellStatus;
        /**
         * For an instance created with new, this starts at 1 and reports 1 until
         * setSerialVideoListSize changes it.
         */
        public int serialVideoListSize = 1;

        public int getSellStatus() {
            return sellStatus;
        }

        /**
         * This is the only setter in RelateBean that returns this; the other setters return void.
         */
        public RelateBean setSellStatus(int sellStatus) {
            this.sellStatus = sellStatus;
            return this;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public int getSerialId() {
            return serialId;
        }

        public void setSerialId(int serialId) {
            this.serialId = serialId;
        }

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }


        public String getSerialBaiPic() {
            return serialBaiPic;
        }

        public void setSerialBaiPic(String serialBaiPic) {
            this.serialBaiPic = serialBaiPic;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }

        public int getSerialVideoListSize() {
            return serialVideoListSize;
        }

        public void setSerialVideoListSize(int serialVideoListSize) {
            this.serialVideoListSize = serialVideoListSize;
        }

        @Override
        public String toString() {
            // Prints all ten instance fields, including the public ones that have no accessors,
            // unlike NextListBean's toString, which omits several fields.
            return "RelateBean{" +
                    "brandId=" + brandId +
                    ", brandName='" + brandName + '\'' +
                    ", serialId=" + serialId +
                    ", serialName='" + serialName + '\'' +
                    ", touPic='" + touPic + '\'' +
                    ", brandLogo='" + brandLogo + '\'' +
                    ", serialBaiPic='" + serialBaiPic + '\'' +
                    ", lowestModelPrice='" + lowestModelPrice + '\'' +
                    ", sellStatus=" + sellStatus +
                    ", serialVideoListSize=" + serialVideoListSize +
                    '}';
        }
    }
}
