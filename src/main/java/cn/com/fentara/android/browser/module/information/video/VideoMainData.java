/*
 * Plain data holder for one page of a video list: a total plus three lists, with nested DataEntity
 * for videos and RecommendEntity for recommended kinds and experts. A list that is never set stays
 * null; RecommendView.setRecommendData and VideoListAdapter.setData/addData accept null. A
 * DataEntity's identity is its id alone, which is how VideoListAdapter.addData drops videos
 * repeated across pages.
 */
package cn.com.fentara.android.browser.module.information.video;

import java.util.List;

/**
 * A page of the video lists (information video channel, kind / person video lists, search): the
 * videos, their total, and the recommended kinds ("original") and experts ("allExpert") shown
 * between the rows. Parsed with Gson.
 */
public class VideoMainData {

    private int total;
    private List<DataEntity> data;
    /**
     * Has the same element type as allExpert, so either list can be passed to
     * RecommendView.setRecommendData.
     */
    private List<RecommendEntity> original;
    private List<RecommendEntity> allExpert;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<RecommendEntity> getOriginal() {
        return original;
    }

    public void setOriginal(List<RecommendEntity> original) {
        this.original = original;
    }

    public List<RecommendEntity> getAllExpert() {
        return allExpert;
    }

    public void setAllExpert(List<RecommendEntity> allExpert) {
        this.allExpert = allExpert;
    }

    /** One video. Two entries are the same video when their ids are. */
    public static class DataEntity {
        /**
         * The only field read by equals and hashCode.
         */
        private long id;
        private String title;
        private String cover;
        private String url;
        /**
         * VideoListAdapter shows this count as it is up to 9999, and in 万 form above that.
         */
        private int viewCount;
        private String durationSimple;
        /**
         * VideoListAdapter passes this to TimeUtils.getExpertArticleTime to get the row's date
         * text.
         */
        private long mtime;
        /**
         * Shown as the row's label only when it is not empty and the adapter's showKind is on.
         */
        private String kind;
        private long kindId;
        private int isYuanChuang;
        private int seq;
        /** 0: article video page, 1: own player, 2: Youku. */
        private int mediaType;
        private int type;
        private String mediaId;
        private String exposureCountUrl;
        private String clickCountUrl;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public String getDurationSimple() {
            return durationSimple;
        }

        public void setDurationSimple(String durationSimple) {
            this.durationSimple = durationSimple;
        }

        public long getMtime() {
            return mtime;
        }

        public void setMtime(long mtime) {
            this.mtime = mtime;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public long getKindId() {
            return kindId;
        }

        public void setKindId(long kindId) {
            this.kindId = kindId;
        }

        public int getIsYuanChuang() {
            return isYuanChuang;
        }

        public void setIsYuanChuang(int isYuanChuang) {
            this.isYuanChuang = isYuanChuang;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public int getMediaType() {
            return mediaType;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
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

        public String getExposureCountUrl() {
            return exposureCountUrl;
        }

        public void setExposureCountUrl(String exposureCountUrl) {
            this.exposureCountUrl = exposureCountUrl;
        }

        public String getClickCountUrl() {
            return clickCountUrl;
        }

        public void setClickCountUrl(String clickCountUrl) {
            this.clickCountUrl = clickCountUrl;
        }

        @Override
        public boolean equals(Object o) {
            // Only ids are compared: two entries with different titles but the same id are equal.
            // instanceof is false for null, so equals(null) returns false.
            return o instanceof DataEntity && ((DataEntity) o).id == id;
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id into an int the same way Long.hashCode does, by XOR of the high
            // and low 32 bits, so equal ids give equal hashes as equals requires. For example, id
            // (1L << 32) | 5 hashes to 1 ^ 5 = 4.
            return (int) (id ^ (id >>> 32));
        }
    }

    /** A recommended programme (kind) or expert: its id, name and picture. */
    public static class RecommendEntity {
        /**
         * Sent as the kindId parameter when RecommendView opens this entry's video list.
         */
        private long id;
        private String name;
        /**
         * Loaded into RecommendView's 60 dp square, with the default thumbnail while loading or on
         * failure.
         */
        private String image;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
