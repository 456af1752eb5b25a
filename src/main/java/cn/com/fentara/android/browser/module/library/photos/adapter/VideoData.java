/*
 * Plain data model for grouped videos: a serial name with a list of groups, each group carrying
 * type, count, title and its videos, and each video carrying an id, cover, page URL, caption and
 * two more URLs. VideoAdapter flattens the groups into rows, reading title and count for headers
 * and id, bigcover, kindname and url for video cells.
 */
package cn.com.fentara.android.browser.module.library.photos.adapter;

import java.util.List;

public class VideoData {
    private String serialName;
    private List<VideoDataEntity> videoData;

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public void setVideoData(List<VideoDataEntity> videoData) {
        this.videoData = videoData;
    }

    public String getSerialName() {
        return serialName;
    }

    public List<VideoDataEntity> getVideoData() {
        return videoData;
    }

    /**
     * One group of videos; count is a string, shown by TitleHolder only when it is non-empty.
     */
    public static class VideoDataEntity {
        private String type;
        private String count;
        private String title;
        private List<VideosEntity> videos;

        public void setType(String type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideos(List<VideosEntity> videos) {
            this.videos = videos;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getCount() {
            return count;
        }

        public List<VideosEntity> getVideos() {
            return videos;
        }

        /**
         * A single video; VideoHolder plays it by id when id is above zero and otherwise opens its
         * url.
         */
        public static class VideosEntity {
            private int id;
            private String bigcover;
            private String url;
            private String kindname;

            public String getFhdUrl() {
                return fhdUrl;
            }

            public String getHdUrl() {
                return hdUrl;
            }

            /**
             * Two further stream URLs, read through getFhdUrl and getHdUrl.
             */
            private String fhdUrl;
            private String hdUrl;


            public void setId(int id) {
                this.id = id;
            }

            public void setBigcover(String bigcover) {
                this.bigcover = bigcover;
            }

            public void setKindname(String kindname) {
                this.kindname = kindname;
            }

            public int getId() {
                return id;
            }

            public String getBigcover() {
                return bigcover;
            }

            public String getKindname() {
                return kindname;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
