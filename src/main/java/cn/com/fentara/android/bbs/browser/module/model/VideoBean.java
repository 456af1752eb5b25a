/*
 * Wraps a nested Data class that carries one video's fields as strings, ints and a long. The outer
 * class has no fields or methods of its own, so callers create and pass VideoBean.Data instances.
 * Each Data member is a plain getter or setter that stores or returns its value unchanged, with no
 * validation or conversion.
 */
package cn.com.fentara.android.bbs.browser.module.model;

/**
 * A collected video (kept in the local collect table and in the collect list).
 */
public class VideoBean {

    /**
     * One video.
     */
    public static class Data {
        /**
         * The id is a String, so compare ids with equals, not ==.
         */
        private String id;
        private String name;
        private String cover;
        /**
         * Kept apart from cover; neither falls back to the other when null.
         */
        private String bigCover;
        private String info;
        private String kind;
        /**
         * A separate String from id; nothing here relates the two.
         */
        private String mediaId;
        private int mediaType;
        /**
         * Kept as ready-made text; nothing here parses it into a number.
         */
        private String durationSimple;
        /**
         * A raw long whose unit this class does not fix.
         */
        private long pubTime;
        private int viewNum;
        /**
         * An int, not a boolean, so any int value is accepted and stored as given.
         */
        private int isYuanChuang;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getBigCover() {
            return bigCover;
        }

        public void setBigCover(String bigCover) {
            this.bigCover = bigCover;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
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

        public String getDurationSimple() {
            return durationSimple;
        }

        public void setDurationSimple(String durationSimple) {
            this.durationSimple = durationSimple;
        }

        public long getPubTime() {
            return pubTime;
        }

        public void setPubTime(long pubTime) {
            this.pubTime = pubTime;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        public int getIsYuanChuang() {
            return isYuanChuang;
        }

        public void setIsYuanChuang(int isYuanChuang) {
            this.isYuanChuang = isYuanChuang;
        }
    }
}
