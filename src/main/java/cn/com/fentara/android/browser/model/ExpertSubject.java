/*
 * Describes one expert's page: name, icon, description, fan and work counts, a share url, a state
 * number, the page count and an ArrayList of SubjectModel items. The outer fields are public and
 * also reachable through getters and setters, while SubjectModel keeps its fields private behind
 * accessors. Both types implement Serializable.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An expert's page: profile figures and the expert's articles and videos. Field names are the JSON
 * keys.
 */
public class ExpertSubject implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Declared as ArrayList rather than List, so the field's type is itself Serializable, and
     * callers of getArticleList get ArrayList methods without a cast.
     */
    public ArrayList<SubjectModel> articleList;
    public String desc;
    public int fanCount;
    public String icon;
    public String name;
    public int pageCount;
    public String shareUrl;
    /**
     * state is an int whose meaning is not defined in this class; when never set it reads 0.
     */
    public int state;
    public int workCount;

    public ArrayList<SubjectModel> getArticleList() {
        return articleList;
    }

    public void setArticleList(ArrayList<SubjectModel> articleList) {
        this.articleList = articleList;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getFanCount() {
        return fanCount;
    }

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getWorkCount() {
        return workCount;
    }

    public void setWorkCount(int workCount) {
        this.workCount = workCount;
    }

    /**
     * Static nested, so items can be created without an ExpertSubject and carry no reference to
     * one.
     */
    public static class SubjectModel implements Serializable {
        private static final long serialVersionUID = 1L;

        private String articleId;

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        private String coverPic;

        public String getCoverPic() {
            return coverPic;
        }

        public void setCoverPic(String coverPic) {
            this.coverPic = coverPic;
        }

        /**
         * createAt is a long and pubDate further down is text; the class keeps both and converts
         * neither.
         */
        private long createAt;

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * type is an int with no values defined here; an item whose type was never set reads 0.
         */
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        private String cover;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        private String durationSimple;

        public String getDurationSimple() {
            return durationSimple;
        }

        public void setDurationSimple(String durationSimple) {
            this.durationSimple = durationSimple;
        }

        private String pubDate;

        public String getPubDate() {
            return pubDate;
        }

        public void setPubDate(String pubDate) {
            this.pubDate = pubDate;
        }

        /**
         * viewCount is text, so the count is shown as given rather than used as a number.
         */
        private String viewCount;

        public String getViewCount() {
            return viewCount;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }
    }

}
