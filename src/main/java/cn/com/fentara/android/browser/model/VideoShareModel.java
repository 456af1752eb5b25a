/*
 * Serializable data holder for one video entry: public fields with plain getter and setter pairs,
 * plus a nested TagEntity for its tag. No method does more than read or write one field, so values
 * keep exactly what was assigned or parsed. Unset fields stay at Java defaults (null, false or 0).
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * The video shown in the main tab's video slot and the data used to open and share it. Field names
 * are the JSON keys.
 */
public class VideoShareModel implements Serializable {
    /**
     * Fixed at 1 so serialized copies stay readable while the class changes compatibly; changing
     * it makes earlier serialized forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Fields are public as well as exposed through accessors, so callers may write them directly;
     * the accessors add no checks or conversion either way.
     */
    public String authorId;
    public String authorLevel;
    public String authorName;
    public String authorPic;
    public boolean collect;
    public String cover;
    public String desc;
    /**
     * duration and viewCount below are held as text, so no number parsing or range check happens
     * in this class.
     */
    public String duration;
    public boolean endVideoShare;
    public String image;
    public String kind;
    public String mediaId;
    public String path;
    /**
     * Renaming this or any other field changes which key it maps to, so names stay as spelled,
     * underscore included.
     */
    public int pchannel_id;
    /**
     * A primitive long, so a missing value reads as 0 rather than null, and callers cannot tell
     * absent from zero.
     */
    public long pubDate;
    public String shareUrl;
    /**
     * TagEntity must itself be Serializable: a non-null tagEntity of a non-serializable type would
     * make serializing the whole model throw NotSerializableException.
     */
    public TagEntity tagEntity;
    public String title;
    public boolean topData;
    public String type;
    public String videoId;
    public String viewCount;
    public boolean yuanchuang;

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorLevel() {
        return authorLevel;
    }

    public void setAuthorLevel(String authorLevel) {
        this.authorLevel = authorLevel;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorPic() {
        return authorPic;
    }

    public void setAuthorPic(String authorPic) {
        this.authorPic = authorPic;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean isEndVideoShare() {
        return endVideoShare;
    }

    public void setEndVideoShare(boolean endVideoShare) {
        this.endVideoShare = endVideoShare;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The accessor names keep the underscore, so bean tools that derive property names from
     * getPchannel_id see the property pchannel_id.
     */
    public int getPchannel_id() {
        return pchannel_id;
    }

    public void setPchannel_id(int pchannel_id) {
        this.pchannel_id = pchannel_id;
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

    public TagEntity getTagEntity() {
        return tagEntity;
    }

    public void setTagEntity(TagEntity tagEntity) {
        this.tagEntity = tagEntity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTopData() {
        return topData;
    }

    public void setTopData(boolean topData) {
        this.topData = topData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public boolean isYuanchuang() {
        return yuanchuang;
    }

    public void setYuanchuang(boolean yuanchuang) {
        this.yuanchuang = yuanchuang;
    }

    /**
     * Holds a tag's value, value_name and an int type, all private and reachable only through
     * accessors, unlike the outer class's public fields. It is Serializable with its own
     * serialVersionUID so it can travel inside a serialized VideoShareModel.
     */
    public static class TagEntity implements Serializable {
        private static final long serialVersionUID = 1L;

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        private String value_name;

        public String getValue_name() {
            return value_name;
        }

        public void setValue_name(String value_name) {
            this.value_name = value_name;
        }

        /**
         * An int, unlike the outer class's String type, so the two must not be mixed up when
         * copying tag data; when unset it is 0.
         */
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
