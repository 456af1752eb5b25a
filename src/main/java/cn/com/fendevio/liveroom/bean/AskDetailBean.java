/*
 * Models a paged answer about one topic and its videos: the outer object holds a request id and a
 * Data, Data holds paging counters plus one Topic and a list of VideoItem, and each VideoItem may
 * hold a list of CarSerial. Every accessor only reads or writes one field, with no checks or
 * conversions, so unset ints read 0, unset longs 0L, unset booleans false, and unset objects and
 * lists null. Code reading it walks getData(), then getTopic() or getResultList(), and must
 * null-check at each step because nothing here fills the nested parts.
 */
package cn.com.fendevio.liveroom.bean;

import java.util.List;

public class AskDetailBean extends BaseBean {
    /**
     * requestId sits beside whatever BaseBean holds; it is stored and returned unchanged, and is
     * null until set.
     */
    private String requestId;
    /**
     * Null until setData is called; getData hands back the same Data instance, so changes made
     * through it are seen by every holder of this bean.
     */
    private Data data;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The paging counters are four independent ints and none is derived from the others, so with
     * total 45 and pageSize 20, pages reads 3 only if 3 was set, and 0 if it was never set.
     */
    public static class Data {
        private int total;
        private int pages;
        private int pageNo;
        private int pageSize;
        /**
         * A single Topic per page of results; it is null when never set, even if resultList has
         * items.
         */
        private Topic topic;
        /**
         * setResultList keeps the given list reference and getResultList returns it, so adding to
         * or clearing the returned list changes this Data; null (never set) and an empty list are
         * separate cases that callers must tell apart.
         */
        private List<VideoItem> resultList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public Topic getTopic() {
            return topic;
        }

        public void setTopic(Topic topic) {
            this.topic = topic;
        }

        public List<VideoItem> getResultList() {
            return resultList;
        }

        public void setResultList(List<VideoItem> resultList) {
            this.resultList = resultList;
        }
    }

    /**
     * Ids, counts and template fields are int, while topicType and createAt are long; a value
     * beyond the int range cannot be held in the int fields.
     */
    public static class Topic {
        private int topicId;
        private long topicType;
        private String topicName;
        /**
         * videoNum is stored as given; it is not the size of Data's resultList and is not checked
         * against it.
         */
        private int videoNum;
        private int initiatorId;
        private int templateId;
        private int templateStatus;
        private String topicDesc;
        private String templateSourceUrl;
        /**
         * Like every field here, createAt is 0 until set, and nothing distinguishes a real 0 from
         * an unset one.
         */
        private long createAt;
        private String initiator;
        private String topicCover;

        public String getTopicCover() {
            return topicCover;
        }

        public void setTopicCover(String topicCover) {
            this.topicCover = topicCover;
        }

        public String getInitiator() {
            return initiator;
        }

        public void setInitiator(String initiator) {
            this.initiator = initiator;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public String getTemplateSourceUrl() {
            return templateSourceUrl;
        }

        public void setTemplateSourceUrl(String templateSourceUrl) {
            this.templateSourceUrl = templateSourceUrl;
        }

        public String getTopicDesc() {
            return topicDesc;
        }

        public void setTopicDesc(String topicDesc) {
            this.topicDesc = topicDesc;
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public int getInitiatorId() {
            return initiatorId;
        }

        public void setInitiatorId(int initiatorId) {
            this.initiatorId = initiatorId;
        }

        public int getVideoNum() {
            return videoNum;
        }

        public void setVideoNum(int videoNum) {
            this.videoNum = videoNum;
        }

        public int getTemplateId() {
            return templateId;
        }

        public void setTemplateId(int templateId) {
            this.templateId = templateId;
        }

        public int getTemplateStatus() {
            return templateStatus;
        }

        public void setTemplateStatus(int templateStatus) {
            this.templateStatus = templateStatus;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public long getTopicType() {
            return topicType;
        }

        public void setTopicType(long topicType) {
            this.topicType = topicType;
        }
    }

    /**
     * One video entry made of URLs, ids, location, counters and flags, all plain fields with no
     * link to each other; for instance likeNum and isPraise are stored separately, so flipping
     * isPraise does not change likeNum.
     */
    public static class VideoItem {

        private String videoId;
        private String description;
        private String nickName;
        private String userIcon;
        private long createAt;//发布时间
        private String playUrl;
        private String waterUrl;
        private String coverUrl;
        private String firstFrameUrl;
        /**
         * accountId and realAccountId are kept separately; neither getter falls back to the other
         * when one of them is 0.
         */
        private int accountId;
        private int realAccountId;
        private int dealerId;
        private int accountType;
        private int saleId;
        private int topSaleId;
        /**
         * isCertified is an int, not a boolean, and getIsCertified returns the raw number without
         * mapping it to true or false.
         */
        private int isCertified;
        private int activityId;
        private int cityId;
        /**
         * duration, commentNum, likeNum and playNum are ints with no bounds checks; negative
         * values are stored as given.
         */
        private int duration;
        private int commentNum;
        private int status;
        private int quality;
        private int likeNum;
        private int playNum;
        private int templateId;
        private String cityName;
        /**
         * size is a long, so unlike the int counters around it, it can go past 2147483647.
         */
        private long size;
        private int topicId;
        private String topicName;
        /**
         * The boolean properties take the isX()/setX() form: isPraise is read by isPraise() and
         * written by setPraise(), and the setters drop "this." because their parameter names
         * differ from the fields.
         */
        private boolean isPraise;
        /**
         * isCollection and the isCollect field below are two independent flags with their own
         * accessor pairs; setting one leaves the other as it was.
         */
        private boolean isCollection;
        private String shareUrl;
        private List<CarSerial> serialList; // 车系 id name

        private boolean isCollect;

        public int getTopSaleId() {
            return topSaleId;
        }

        public void setTopSaleId(int topSaleId) {
            this.topSaleId = topSaleId;
        }

        public int getSaleId() {
            return saleId;
        }

        public void setSaleId(int saleId) {
            this.saleId = saleId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getWaterUrl() {
            return waterUrl;
        }

        public void setWaterUrl(String waterUrl) {
            this.waterUrl = waterUrl;
        }

        /**
         * Returns the stored list reference or null; the list is neither copied nor replaced with
         * an empty one.
         */
        public List<CarSerial> getSerialList() {
            return serialList;
        }

        public void setSerialList(List<CarSerial> serialList) {
            this.serialList = serialList;
        }

        /**
         * Reads isCollection only; isCollect() is the separate accessor for the other flag.
         */
        public boolean isCollection() {
            return isCollection;
        }

        public void setCollection(boolean collection) {
            isCollection = collection;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getFirstFrameUrl() {
            return firstFrameUrl;
        }

        public void setFirstFrameUrl(String firstFrameUrl) {
            this.firstFrameUrl = firstFrameUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getDealerId() {
            return dealerId;
        }

        public void setDealerId(int dealerId) {
            this.dealerId = dealerId;
        }

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        /**
         * Reads isCollect only, never isCollection.
         */
        public boolean isCollect() {
            return isCollect;
        }

        public void setCollect(boolean collect) {
            isCollect = collect;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public int getRealAccountId() {
            return realAccountId;
        }

        public void setRealAccountId(int realAccountId) {
            this.realAccountId = realAccountId;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public boolean isPraise() {
            return isPraise;
        }

        public void setPraise(boolean praise) {
            isPraise = praise;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public int getTemplateId() {
            return templateId;
        }

        public int getQuality() {
            return quality;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        public void setTemplateId(int templateId) {
            this.templateId = templateId;
        }

        public int getPlayNum() {
            return playNum;
        }

        public void setPlayNum(int playNum) {
            this.playNum = playNum;
        }

        public int getIsCertified() {
            return isCertified;
        }

        public void setIsCertified(int isCertified) {
            this.isCertified = isCertified;
        }
    }

    /**
     * The three fields have no access modifier, so code in the same package can read or write them
     * directly without these accessors; unset values are null for the two strings and 0 for
     * serialId.
     */
    public static class CarSerial {
        String serialName;
        int serialId;
        String baiPic;

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }

        public int getSerialId() {
            return serialId;
        }

        public void setSerialId(int serialId) {
            this.serialId = serialId;
        }

        public String getBaiPic() {
            return baiPic;
        }

        public void setBaiPic(String baiPic) {
            this.baiPic = baiPic;
        }
    }
}
