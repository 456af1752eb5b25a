/*
 * Plain Serializable tree of strings, ints and lists with getters and setters and no logic beyond
 * one null guard. The top level holds the tag's scores and report id, one video block, the
 * function list and the excellent series. Each function can carry its own videos and
 * sub-functions, and every video list uses the one VideoBasicVOBean type.
 */
package cn.com.fentara.android.browser.module.library.serial.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * "data" of the series smart tag popup: the tag's score and level, its evaluation videos, the
 * scored functions (each with sub-functions) and, for tags without a report, the excellent series.
 * Scores stay strings so they show as served ("8.5", "10").
 */
public class SmartTagPopData implements Serializable {

    private String tagName;
    private String tagScore;
    private String tagTotalScore;
    private String tagScoreLevel;
    /**
     * An int, so it is 0 when never set.
     */
    private int reportId;
    /**
     * No default, so this is null until set; callers must check it before reading its video list.
     */
    private SingleVideoVOBean singleVideoVO;
    /**
     * Starts as an empty list, but setDetailVOS(null) stores null and getDetailVOS then returns
     * null.
     */
    private List<DetailVOSBean> detailVOS = new ArrayList<>();
    /**
     * Starts empty; unlike detailVOS, its getter guards against a null set here.
     */
    private List<SafeCarData> excellentSerials = new ArrayList<>();

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagScore() {
        return tagScore;
    }

    public void setTagScore(String tagScore) {
        this.tagScore = tagScore;
    }

    public String getTagTotalScore() {
        return tagTotalScore;
    }

    public void setTagTotalScore(String tagTotalScore) {
        this.tagTotalScore = tagTotalScore;
    }

    public String getTagScoreLevel() {
        return tagScoreLevel;
    }

    public void setTagScoreLevel(String tagScoreLevel) {
        this.tagScoreLevel = tagScoreLevel;
    }

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public SingleVideoVOBean getSingleVideoVO() {
        return singleVideoVO;
    }

    public void setSingleVideoVO(SingleVideoVOBean singleVideoVO) {
        this.singleVideoVO = singleVideoVO;
    }

    public List<DetailVOSBean> getDetailVOS() {
        return detailVOS;
    }

    public void setDetailVOS(List<DetailVOSBean> detailVOS) {
        this.detailVOS = detailVOS;
    }

    public List<SafeCarData> getExcellentSerials() {
        // When the field is null, this returns a new empty list each time. Adding to that list
        // stores nothing in this object.
        return excellentSerials == null ? new ArrayList<>() : excellentSerials;
    }

    public void setExcellentSerials(List<SafeCarData> excellentSerials) {
        this.excellentSerials = excellentSerials;
    }

    /** The tag's evaluation videos. */
    public static class SingleVideoVOBean implements Serializable {
        /**
         * Starts empty; the setter can still store null, and the getter returns it unchanged.
         */
        private List<VideoBasicVOBean> videoBasicVOList = new ArrayList<>();

        public List<VideoBasicVOBean> getVideoBasicVOList() {
            return videoBasicVOList;
        }

        public void setVideoBasicVOList(List<VideoBasicVOBean> videoBasicVOList) {
            this.videoBasicVOList = videoBasicVOList;
        }

        /**
         * One video entry with id, title and cover. The tag, each function and each sub-function
         * all hold lists of this type.
         */
        public static class VideoBasicVOBean implements Serializable {
            private String id;
            private String videoTitle;
            private String cover;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVideoTitle() {
                return videoTitle;
            }

            public void setVideoTitle(String videoTitle) {
                this.videoTitle = videoTitle;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }
        }
    }

    /** A scored function of the tag. */
    public static class DetailVOSBean implements Serializable {
        private String name;
        /**
         * testData, score and fullScore are kept as strings and returned exactly as stored.
         */
        private String testData;
        private String score;
        private String fullScore;
        /**
         * No default, so this is null until set, unlike the top-level lists.
         */
        private List<SingleVideoVOBean.VideoBasicVOBean> videoList;
        /**
         * Null until set; a function with no sub-functions may return null rather than an empty
         * list.
         */
        private List<SubdivisionVOBean> subdivisionVOListList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTestData() {
            return testData;
        }

        public void setTestData(String testData) {
            this.testData = testData;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getFullScore() {
            return fullScore;
        }

        public void setFullScore(String fullScore) {
            this.fullScore = fullScore;
        }

        public List<SingleVideoVOBean.VideoBasicVOBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<SingleVideoVOBean.VideoBasicVOBean> videoList) {
            this.videoList = videoList;
        }

        public List<SubdivisionVOBean> getSubdivisionVOListList() {
            return subdivisionVOListList;
        }

        public void setSubdivisionVOListList(List<SubdivisionVOBean> subdivisionVOListList) {
            this.subdivisionVOListList = subdivisionVOListList;
        }

        /** A sub-function, scored on its own. */
        public static class SubdivisionVOBean implements Serializable {
            private String name;
            private String testData;
            private String score;
            private String fullScore;
            /**
             * Null until set, the same as the function-level videoList.
             */
            private List<SingleVideoVOBean.VideoBasicVOBean> videoList;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTestData() {
                return testData;
            }

            public void setTestData(String testData) {
                this.testData = testData;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getFullScore() {
                return fullScore;
            }

            public void setFullScore(String fullScore) {
                this.fullScore = fullScore;
            }

            public List<SingleVideoVOBean.VideoBasicVOBean> getVideoList() {
                return videoList;
            }

            public void setVideoList(List<SingleVideoVOBean.VideoBasicVOBean> videoList) {
                this.videoList = videoList;
            }
        }
    }
}
