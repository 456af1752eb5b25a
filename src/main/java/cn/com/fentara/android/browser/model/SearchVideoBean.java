/*
 * Holds one batch of video search results: a list of VideosBean entries plus a separate
 * videosTotal count. Each VideosBean carries ids, a cover, title, author and display values such
 * as duration and view count, all as Serializable data with getters and setters.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * Videos found by a search. Field names are the JSON keys.
 */
public class SearchVideoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; nothing here substitutes an empty list, so callers iterating it need a null
     * check.
     */
    public List<VideosBean> videos;
    /**
     * Stored independently of videos.size(); nothing here keeps the two equal.
     */
    public int videosTotal;

    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    public int getVideosTotal() {
        return videosTotal;
    }

    public void setVideosTotal(int videosTotal) {
        this.videosTotal = videosTotal;
    }

    /**
     * Serializable too, because serializing the outer list also serializes each element; a
     * non-Serializable element would make writing fail.
     */
    public static class VideosBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String cover180;

        public String getCover180() {
            return cover180;
        }

        public void setCover180(String cover180) {
            this.cover180 = cover180;
        }

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String mediaId;

        public String getMediaId() {
            return mediaId;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

        /**
         * mediaType is an int whose values are not interpreted in this class.
         */
        private int mediaType;

        public int getMediaType() {
            return mediaType;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String authorName;

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        /**
         * Duration, view count and creation time are kept as strings, so they are stored as
         * received and not parsed here.
         */
        private String duration;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        private String viewCount;

        public String getViewCount() {
            return viewCount;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }

        private String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

}
