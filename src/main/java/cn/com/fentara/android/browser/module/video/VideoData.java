/*
 * Holds one parsed video feed: a list of regular items and a separate list of pinned top items,
 * each item carrying stream URLs, author details, counters and a nested dislike block with tag
 * options. Every type here is a plain holder; getters return the same references that setters
 * stored, and nothing validates or copies values. Fields that are never assigned keep Java
 * defaults, so lists and strings read null and numbers and flags read 0 or false.
 */
package cn.com.fentara.android.browser.module.video;

import java.util.List;

public class VideoData {

    /**
     * Regular feed items; null until setData is called, and getData returns this same list, so
     * changes a caller makes to it show up here.
     */
    private List<DataEntity> data;
    /**
     * Pinned items, kept apart from data; this class does not link list membership to the per-item
     * isTopData flag, which must be set on each entity on its own.
     */
    private List<DataEntity> topData;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setTopData(List<DataEntity> topData) {
        this.topData = topData;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public List<DataEntity> getTopData() {
        return topData;
    }

    /**
     * One video card. Most fields have a setter and a getter, but cmtCount, seq, clickCountUrl,
     * exposureCountUrl, consultationUrl and serialId have only getters, so through this class's
     * methods they can be read but never written.
     */
    public static class DataEntity {
        /** Sensors exposure source, filled by the list that shows the item. */
        public String dalbelia_exposure_preseat;


        private String desc;
        private String authorLevel;
        private String authorName;
        private DislikeEntity dislike;

        private String path;
        /**
         * Duration is kept as ready-made text; nothing in this class parses or checks it.
         */
        private String durationSimple;
        /**
         * Both isYuanchuang() and isIsYuanchuang() return this one field, so either getter gives
         * the same value.
         */
        private boolean isYuanchuang;
        private boolean is_fixed;
        private int pchannel_id;
        private String relateSerialId;
        private String relateSerialName;
        private String title;
        private String type;
        private int videoId;
        private String cover;
        private int authorId;
        private String authorPic;
        /**
         * Three stream URLs stored independently; no setter fills one from another, so any of them
         * may be null while the others are set.
         */
        private String bdUrl;
        private String hdUrl;
        private String fhdUrl;
        private int likeCount;
        private int cmtCount;
        private boolean isLiked;
        private boolean isCollected;
        /**
         * Set only through setPosition; nothing in this class computes it from the feed data.
         */
        private int position;
        /**
         * Per-item pinned flag, false unless setTopData(true) is called on this entity.
         */
        private boolean isTopData;

        private String shareUrl;
        private String clickCountUrl;
        private String exposureCountUrl;
        private String consultationUrl;
        private String serialId;
        /**
         * View count stays a String, so whatever text arrives passes through unchanged; parse it
         * before comparing or adding.
         */
        private String viewCount;
        public String getViewCount() {
            return viewCount;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }

        /**
         * Publish time as a long; this class does not fix its unit.
         */
        private long pubDate;

        /**
         * Read through getSeq only; with no setter it reads 0 unless assigned by something other
         * than this class's methods.
         */
        private int seq;
        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public long getPubDate() {
            return pubDate;
        }

        public void setPubDate(long pubDate) {
            this.pubDate = pubDate;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setAuthorLevel(String authorLevel) {
            this.authorLevel = authorLevel;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setDislike(DislikeEntity dislike) {
            this.dislike = dislike;
        }

        public void setDurationSimple(String durationSimple) {
            this.durationSimple = durationSimple;
        }

        public void setIsYuanchuang(boolean isYuanchuang) {
            this.isYuanchuang = isYuanchuang;
        }

        /**
         * Same field as isIsYuanchuang below.
         */
        public boolean isYuanchuang() {
            return isYuanchuang;
        }

        public void setIs_fixed(boolean is_fixed) {
            this.is_fixed = is_fixed;
        }

        public void setPchannel_id(int pchannel_id) {
            this.pchannel_id = pchannel_id;
        }

        public void setRelateSerialId(String relateSerialId) {
            this.relateSerialId = relateSerialId;
        }

        public void setRelateSerialName(String relateSerialName) {
            this.relateSerialName = relateSerialName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setAuthorId(int authorId) {
            this.authorId = authorId;
        }

        public void setAuthorPic(String authorPic) {
            this.authorPic = authorPic;
        }

        public void setBdUrl(String bdUrl) {
            this.bdUrl = bdUrl;
        }

        public void setHdUrl(String hdUrl) {
            this.hdUrl = hdUrl;
        }
        public void setFhdUrl(String fhdUrl) {
            this.fhdUrl = fhdUrl;
        }
        /**
         * Like count and isLiked are stored separately; changing one never updates the other, so a
         * caller toggling a like must set both.
         */
        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public void setIsLiked(boolean isLiked) {
            this.isLiked = isLiked;
        }

        public void setIsCollected(boolean isCollected) {
            this.isCollected = isCollected;
        }

        public String getAuthorLevel() {
            return authorLevel;
        }

        public String getAuthorName() {
            return authorName;
        }

        public DislikeEntity getDislike() {
            return dislike;
        }

        public String getDurationSimple() {
            return durationSimple;
        }

        public boolean isIsYuanchuang() {
            return isYuanchuang;
        }

        public boolean isIs_fixed() {
            return is_fixed;
        }

        public int getPchannel_id() {
            return pchannel_id;
        }

        public String getRelateSerialId() {
            return relateSerialId;
        }

        public String getRelateSerialName() {
            return relateSerialName;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getVideoId() {
            return videoId;
        }

        public String getCover() {
            return cover;
        }

        public int getAuthorId() {
            return authorId;
        }

        public String getAuthorPic() {
            return authorPic;
        }

        public String getBdUrl() {
            return bdUrl;
        }

        public String getHdUrl() {
            return hdUrl;
        }

        public String getFhdUrl() {
            return fhdUrl;
        }

        public int getLikeCount() {
            return likeCount;
        }

        /**
         * There is no setCmtCount, so this returns 0 unless the field was filled by other means.
         */
        public int getCmtCount() {
            return cmtCount;
        }

        public boolean isIsLiked() {
            return isLiked;
        }

        public boolean isIsCollected() {
            return isCollected;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        /**
         * Flags this single item as pinned; unlike VideoData.setTopData, which stores the whole
         * pinned list, it takes a boolean.
         */
        public void setTopData(boolean topData) {
            isTopData = topData;
        }

        public boolean isTopData() {
            return isTopData;
        }

        public int getSeq() {
            return seq;
        }

        /**
         * This URL and the consultation and serial values below have getters only and read null
         * unless filled by other means.
         */
        public String getClickCountUrl() {
            return clickCountUrl;
        }

        public String getExposureCountUrl() {
            return exposureCountUrl;
        }

        public String getConsultationUrl() {
            return consultationUrl;
        }

        public String getSerialId() {
            return serialId;
        }


        /**
         * Dislike tag options for an item: one default tag plus a list of further tags.
         * TagDefaultEntity and TagDataEntity have the same three fields but are distinct classes,
         * so one cannot be passed where the other is expected.
         */
        public static class DislikeEntity {
            private TagDefaultEntity tag_default;
            /**
             * Null until setTag_data is called, so callers check it before iterating.
             */
            private List<TagDataEntity> tag_data;

            public void setTag_default(TagDefaultEntity tag_default) {
                this.tag_default = tag_default;
            }

            public void setTag_data(List<TagDataEntity> tag_data) {
                this.tag_data = tag_data;
            }

            public TagDefaultEntity getTag_default() {
                return tag_default;
            }

            public List<TagDataEntity> getTag_data() {
                return tag_data;
            }

            public static class TagDefaultEntity {

                /**
                 * An int here, while DataEntity's type is a String; value and value_name are
                 * stored exactly as given.
                 */
                private int type;
                private String value;
                private String value_name;

                public void setType(int type) {
                    this.type = type;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void setValue_name(String value_name) {
                    this.value_name = value_name;
                }

                public int getType() {
                    return type;
                }

                public String getValue() {
                    return value;
                }

                public String getValue_name() {
                    return value_name;
                }
            }

            public static class TagDataEntity {

                private int type;
                private String value;
                private String value_name;

                public void setType(int type) {
                    this.type = type;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void setValue_name(String value_name) {
                    this.value_name = value_name;
                }

                public int getType() {
                    return type;
                }

                public String getValue() {
                    return value;
                }

                public String getValue_name() {
                    return value_name;
                }
            }
        }
    }
}
