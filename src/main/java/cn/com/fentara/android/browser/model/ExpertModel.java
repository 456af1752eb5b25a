/*
 * Carries one page of the experts screen: a domain string, three lists of nested elements and the
 * total page count. The outer fields are public and also have getters and setters. The three
 * static nested types hold each list's elements and keep their fields private behind accessors,
 * except the three dalbelia_ fields of ExpertArticle, which are public. Every type implements
 * Serializable, so a whole page, lists included, can go through Java serialization as long as the
 * list objects are serializable too.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * The experts page: top focus pictures, experts and expert articles, with paging. Field names are
 * the JSON keys.
 */
public class ExpertModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String domain;
    public List<ExpertModel.ExpertArticle> listExpertArticle;
    public List<ExpertModel.ExpertData> listExpertData;
    public List<ExpertModel.TopFocus> listTopFocus;
    /**
     * pageCount is a plain int, so a page that never set it reports 0 rather than null.
     */
    public int pageCount;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public List<ExpertModel.ExpertArticle> getListExpertArticle() {
        return listExpertArticle;
    }

    public void setListExpertArticle(List<ExpertModel.ExpertArticle> listExpertArticle) {
        this.listExpertArticle = listExpertArticle;
    }

    public List<ExpertModel.ExpertData> getListExpertData() {
        return listExpertData;
    }

    public void setListExpertData(List<ExpertModel.ExpertData> listExpertData) {
        this.listExpertData = listExpertData;
    }

    public List<ExpertModel.TopFocus> getListTopFocus() {
        return listTopFocus;
    }

    public void setListTopFocus(List<ExpertModel.TopFocus> listTopFocus) {
        this.listTopFocus = listTopFocus;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Static nested, so an element can be created without an ExpertModel instance and holds no
     * reference to one; ExpertData and TopFocus are declared the same way.
     */
    public static class ExpertArticle implements Serializable {
        private static final long serialVersionUID = 1L;

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        /**
         * mtime is a long while pubDate below is text, so the two times are stored in different
         * forms and nothing here converts one into the other.
         */
        private long mtime;

        public long getMtime() {
            return mtime;
        }

        public void setMtime(long mtime) {
            this.mtime = mtime;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * viewCount is text, unlike cmtCount, which is an int, so only the comment count can be
         * used directly as a number.
         */
        private String viewCount;

        public String getViewCount() {
            return viewCount;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }

        /**
         * Unlike the other fields of this class, the three dalbelia_ fields are public as well as
         * having accessors, so code can write them directly without going through the setters.
         */
        public String dalbelia_content_channel;

        public String getDalbelia_content_channel() {
            return dalbelia_content_channel;
        }

        public void setDalbelia_content_channel(String dalbelia_content_channel) {
            this.dalbelia_content_channel = dalbelia_content_channel;
        }

        public String dalbelia_exposure_preseat;

        public String getDalbelia_exposure_preseat() {
            return dalbelia_exposure_preseat;
        }

        public void setDalbelia_exposure_preseat(String dalbelia_exposure_preseat) {
            this.dalbelia_exposure_preseat = dalbelia_exposure_preseat;
        }

        public String dalbelia_page_name;

        public String getDalbelia_page_name() {
            return dalbelia_page_name;
        }

        public void setDalbelia_page_name(String dalbelia_page_name) {
            this.dalbelia_page_name = dalbelia_page_name;
        }

        private int cmtCount;

        public int getCmtCount() {
            return cmtCount;
        }

        public void setCmtCount(int cmtCount) {
            this.cmtCount = cmtCount;
        }

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String pubDate;

        public String getPubDate() {
            return pubDate;
        }

        public void setPubDate(String pubDate) {
            this.pubDate = pubDate;
        }
    }

    /**
     * ExpertData has getters for name and image but no setters, so those two can only be filled by
     * direct field access such as reflection; only expertId has a setter.
     */
    public static class ExpertData implements Serializable {
        private static final long serialVersionUID = 1L;

        private int expertId;
        private String name;
        private String image;

        public int getExpertId() {
            return expertId;
        }

        public void setExpertId(int expertId) {
            this.expertId = expertId;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * TopFocus keeps its id as text, while ExpertArticle and ExpertData use int ids; type is an
     * int whose values are not defined in this class.
     */
    public static class TopFocus implements Serializable {
        private static final long serialVersionUID = 1L;

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
