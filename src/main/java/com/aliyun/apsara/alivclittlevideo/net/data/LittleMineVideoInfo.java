/*
 * Models one page of a video-list reply: the total count, the page count, the current page number
 * and the videos. The nested VideoListBean is the item type, also used by LittleLiveVideoInfo. It
 * implements both Parcelable and Serializable, so screens can hand videos over in either form. The
 * outer page is only Serializable, so passing it whole uses Java serialization, which reaches into
 * VideoListBean and PcHomeserial; both implement Serializable.
 */
package com.aliyun.apsara.alivclittlevideo.net.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * One page of short videos (a user's videos, a recommendation list): paging numbers and the
 * videos. VideoListBean is what the player screens page through (passed as Parcelable).
 */
public class LittleMineVideoInfo implements Serializable {

    /**
     * Paging values are stored as set; nothing checks that pageNo fits within pages or that total
     * matches the list size.
     */
    private int total;
    private int pages;
    private int pageNo;
    /**
     * No default list is created, so it stays null unless set.
     */
    private List<VideoListBean> videoList;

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

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    /**
     * One video as a list reply delivers it. Only the 25 private fields from videoId through
     * serialList go into a Parcel, in a fixed order. Every other field, public or private, is
     * absent after a Parcel round trip, while Java serialization keeps them.
     */
    public static class VideoListBean implements Parcelable, Serializable {

        private String videoId;
        private String title;
        private String description;
        private String nickName;
        private String userIcon;
        private String coverUrl;
        private String firstFrameUrl;
        private String playUrl;
        private String shareUrl;
        private String censorStatus;
        private String realAccountId;
        private int accountId;
        private int accountType;
        private int dealerId;
        private int saleId;
        private int topSaleId;
        private int commentNum;
        private int praiseNum;
        private int playNum;
        private int duration;
        private int size;
        private long createAt;
        private boolean praise;
        private boolean collect;
        private List<PcHomeserial> serialList;
        /**
         * These three public fields are read and written directly rather than through accessors.
         * They are not parcelled, so after unparcelling they are null.
         */
        public String dalbelia_exposure_preseat;
        public String dalbelia_page_name;
        public String dalbelia_content_channel;

        /**
         * Leaves every field at its default (null, 0 or false) for code that fills the bean
         * through setters.
         */
        public VideoListBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A Parcel has no field
         * names, so adding, removing or reordering a field in only one of the two methods shifts
         * every later read.
         */
        protected VideoListBean(Parcel in) {
            videoId = in.readString();
            title = in.readString();
            description = in.readString();
            nickName = in.readString();
            userIcon = in.readString();
            coverUrl = in.readString();
            firstFrameUrl = in.readString();
            playUrl = in.readString();
            shareUrl = in.readString();
            censorStatus = in.readString();
            realAccountId = in.readString();
            // Widths must match as well: reading createAt with readInt would take 4 of its 8 bytes
            // and misalign praise, collect and the serial list.
            accountId = in.readInt();
            accountType = in.readInt();
            dealerId = in.readInt();
            saleId = in.readInt();
            topSaleId = in.readInt();
            commentNum = in.readInt();
            praiseNum = in.readInt();
            playNum = in.readInt();
            duration = in.readInt();
            size = in.readInt();
            createAt = in.readLong();
            // Each boolean travels as one byte; any non-zero byte reads back as true.
            praise = in.readByte() != 0;
            collect = in.readByte() != 0;
            // Rebuilds each element with PcHomeserial.CREATOR; a list written as null comes back
            // as null, not as an empty list.
            serialList = in.createTypedArrayList(PcHomeserial.CREATOR);
        }

        /**
         * A new parcelled field must go in at the same position here and in the Parcel
         * constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(videoId);
            dest.writeString(title);
            dest.writeString(description);
            dest.writeString(nickName);
            dest.writeString(userIcon);
            dest.writeString(coverUrl);
            dest.writeString(firstFrameUrl);
            dest.writeString(playUrl);
            dest.writeString(shareUrl);
            dest.writeString(censorStatus);
            dest.writeString(realAccountId);
            dest.writeInt(accountId);
            dest.writeInt(accountType);
            dest.writeInt(dealerId);
            dest.writeInt(saleId);
            dest.writeInt(topSaleId);
            dest.writeInt(commentNum);
            dest.writeInt(praiseNum);
            dest.writeInt(playNum);
            dest.writeInt(duration);
            dest.writeInt(size);
            dest.writeLong(createAt);
            dest.writeByte((byte) (praise ? 1 : 0));
            dest.writeByte((byte) (collect ? 1 : 0));
            // Each element is written by PcHomeserial's own writeToParcel, so that class fixes the
            // element layout.
            dest.writeTypedList(serialList);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Android looks this field up by the name CREATOR when it unparcels a VideoListBean, for
         * example from an Intent extra, so renaming it breaks unparcelling.
         */
        public static final Creator<VideoListBean> CREATOR = new Creator<VideoListBean>() {
            @Override
            public VideoListBean createFromParcel(Parcel in) {
                return new VideoListBean(in);
            }

            @Override
            public VideoListBean[] newArray(int size) {
                // Only allocates an array of nulls of the requested size, for Parcel's typed-array
                // reads.
                return new VideoListBean[size];
            }
        };

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getFirstFrameUrl() {
            return firstFrameUrl;
        }

        public void setFirstFrameUrl(String firstFrameUrl) {
            this.firstFrameUrl = firstFrameUrl;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getCensorStatus() {
            return censorStatus;
        }

        public void setCensorStatus(String censorStatus) {
            this.censorStatus = censorStatus;
        }

        public String getRealAccountId() {
            return realAccountId;
        }

        public void setRealAccountId(String realAccountId) {
            this.realAccountId = realAccountId;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public int getDealerId() {
            return dealerId;
        }

        public void setDealerId(int dealerId) {
            this.dealerId = dealerId;
        }

        public int getSaleId() {
            return saleId;
        }

        public void setSaleId(int saleId) {
            this.saleId = saleId;
        }

        public int getTopSaleId() {
            return topSaleId;
        }

        public void setTopSaleId(int topSaleId) {
            this.topSaleId = topSaleId;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public int getPlayNum() {
            return playNum;
        }

        public void setPlayNum(int playNum) {
            this.playNum = playNum;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public boolean isPraise() {
            return praise;
        }

        public void setPraise(boolean praise) {
            this.praise = praise;
        }

        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }

        /** Row id of the video in the list reply; the other-user list pages by the last one (not parcelled). */
        private int id;

        /** Analytics fields of the list reply, sent with the content-operation event (not parcelled). */
        public String dalbelia_content_type;
        public String dalbelia_content_category1;
        public String dalbelia_content_category2;
        public String dalbelia_content_source;
        public String dalbelia_series_id;
        public String dalbelia_series_name;
        public String dalbelia_author_Id;
        public String dalbelia_author_name;
        public List<String> dalbelia_series_ids;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /** Whether the author is live now (from the list reply; not parcelled). */
        private boolean live;
        /** Whether the user has collected this video (local state; not parcelled). */
        private boolean collection;

        public boolean isLive() {
            return live;
        }

        public void setLive(boolean live) {
            this.live = live;
        }

        /** Like count: the same number as praiseNum. */
        public void setLikeNum(int likeNum) {
            this.praiseNum = likeNum;
        }

        public boolean isCollection() {
            return collection;
        }

        public void setCollection(boolean collection) {
            this.collection = collection;
        }

        public List<PcHomeserial> getSerialList() {
            return serialList;
        }

        public void setSerialList(List<PcHomeserial> serialList) {
            this.serialList = serialList;
        }

    }
}
