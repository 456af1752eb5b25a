package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * Data model filled from the server JSON (field names are the JSON keys) and passed between
 * screens, hence Serializable.
 */
public class SearchVideoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String videos;
    public int videosTotal;

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public int getVideosTotal() {
        return videosTotal;
    }

    public void setVideosTotal(int videosTotal) {
        this.videosTotal = videosTotal;
    }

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

        private int mediaType;

        public int getMediaType() {
            return mediaType;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }
    }

}
