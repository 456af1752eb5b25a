/*
 * Plain data holders for the short video feed JSON. SmallVideoData wraps a paged response whose
 * DataEntity carries paging counts and a resultList of ResultListEntity items. Recommend is a
 * flatter shape whose data field holds the item list directly, and RecommendHolder parses into it.
 * The video lists bind ResultListEntity objects, patch them in place when like, comment or follow
 * state changes, and copy them into player beans. SerialListEntity pairs a serial id with its
 * name.
 */
package cn.com.fentara.android.browser.module.video;

import java.util.List;

public  class SmallVideoData {

    /**
     * Status fields are held as raw strings, code included, with no parsing or checking here.
     */
    private String result;
    private String code;
    /**
     * Stays null when the response carries no data object, so callers must check it before reading
     * resultList.
     */
    private DataEntity data;
    private String message;
    private String requestId;

    public void setResult(String result) {
        this.result = result;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Has no setter, so its list is filled through deserialization, as JsonUtils.fromJson does in
     * RecommendHolder; getData can return null.
     */
    public static class Recommend {
        /**
         * The getter returns this same list instance, so entries changed through it, as
         * setPraiseEvent does, change this object.
         */
        List<DataEntity.ResultListEntity> data;

        public List<DataEntity.ResultListEntity> getData() {
            return data;
        }
    }

    public static class DataEntity {

        /**
         * Paging values are taken as sent; none of them is recomputed from resultList.
         */
        private int total;
        private int pages;
        private int pageNo;
        private int pageSize;
        /**
         * Null when absent from the JSON.
         */
        private List<ResultListEntity> resultList;

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setResultList(List<ResultListEntity> resultList) {
            this.resultList = resultList;
        }

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<ResultListEntity> getResultList() {
            return resultList;
        }

        /**
         * One video item. setPraiseEvent in RecommendHolder rewrites its like, praise, comment and
         * collect fields in place after events instead of fetching again.
         */
        public static class ResultListEntity {

            private int dealerId;
            private int commentNum;
            private int likeNum;
            /**
             * Both flags default to false when missing; their accessors are named isIsCollect and
             * isIsPraise.
             */
            private boolean isCollect;
            private boolean isPraise;
            /**
             * An int; RecommendHolder compares it with the long number carried by a follow event,
             * which widens it.
             */
            private int accountId;
            private int accountType;
            /**
             * The only long among the numeric fields, copied unchanged into the player bean.
             */
            private long createAt;
            private int duration;
            private int playNum;
            private String playUrl;
            /**
             * Kept apart from accountId and turned into text when copied into a player bean.
             */
            private int realAccountId;
            private String nickName;
            private String coverUrl;
            private int size;
            private String userIcon;
            private String shareUrl;
            private int saleId;
            private String description;
            private String videoId;
            private String firstFrameUrl;
            /**
             * Has a getter but no setter in this class.
             */
            private int topSaleId;
            /**
             * May be null; the conversion in RecommendHolder copies it only when it is non-empty.
             */
            private List<SerialListEntity> serialList;

            public void setSaleId(int saleId) {
                this.saleId = saleId;
            }

            public void setFirstFrameUrl(String firstFrameUrl) {
                this.firstFrameUrl = firstFrameUrl;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPlayNum(int playNum) {
                this.playNum = playNum;
            }

            public void setAccountType(int accountType) {
                this.accountType = accountType;
            }

            /**
             * Written by follow events, which give every item of one account the same value.
             */
            public void setIsCollect(boolean isCollect) {
                this.isCollect = isCollect;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public void setCreateAt(long createAt) {
                this.createAt = createAt;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            /**
             * Receives the count carried by a like event, narrowed from long to int.
             */
            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            /**
             * Receives the count carried by a comment event, narrowed from long to int.
             */
            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public void setAccountId(int accountId) {
                this.accountId = accountId;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setRealAccountId(int realAccountId) {
                this.realAccountId = realAccountId;
            }

            /**
             * Set true when a like event's action is 0, false otherwise.
             */
            public void setIsPraise(boolean isPraise) {
                this.isPraise = isPraise;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public void setUserIcon(String userIcon) {
                this.userIcon = userIcon;
            }

            public void setDealerId(int dealerId) {
                this.dealerId = dealerId;
            }

            public void setSerialList(List<SerialListEntity> serialList) {
                this.serialList = serialList;
            }

            public int getSaleId() {
                return saleId;
            }

            public String getFirstFrameUrl() {
                return firstFrameUrl;
            }

            public String getNickName() {
                return nickName;
            }

            /**
             * Shown through RecommendHolder's formatNumber: 25000 becomes 2.5 followed by the
             * ten-thousand unit.
             */
            public int getPlayNum() {
                return playNum;
            }

            public int getAccountType() {
                return accountType;
            }

            public boolean isIsCollect() {
                return isCollect;
            }

            public String getDescription() {
                return description;
            }

            public String getVideoId() {
                return videoId;
            }

            public long getCreateAt() {
                return createAt;
            }

            public String getPlayUrl() {
                return playUrl;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public int getDuration() {
                return duration;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public int getAccountId() {
                return accountId;
            }

            public int getSize() {
                return size;
            }

            public int getRealAccountId() {
                return realAccountId;
            }

            public boolean isIsPraise() {
                return isPraise;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public int getDealerId() {
                return dealerId;
            }

            public int getTopSaleId() {
                return topSaleId;
            }

            /**
             * Returns the stored list instance, possibly null.
             */
            public List<SerialListEntity> getSerialList() {
                return serialList;
            }

            /**
             * Only the id and name are kept, and each entry is copied into a PcHomeserial for the
             * player.
             */
            public static class SerialListEntity {
                private int serialId;
                private String serialName;

                public void setSerialName(String serialName) {
                    this.serialName = serialName;
                }

                public void setSerialId(int serialId) {
                    this.serialId = serialId;
                }

                public String getSerialName() {
                    return serialName;
                }

                public int getSerialId() {
                    return serialId;
                }
            }
        }
    }
}
