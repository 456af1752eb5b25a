/*
 * Holds one page of recommended forum posts: the page fields, a list of DataBean rows and a list
 * of ActivityListBean banners. DataBean rows come from the server JSON through the no-argument
 * constructor, or are built in code through the style constructors for rows carrying an
 * AdUtils.AdInfo or no post at all. Besides accessors there is no logic; the lists stay null until
 * set or read.
 */
package cn.com.fentara.android.browser.model;

import cn.com.fentara.android.browser.ad.AdUtils;

import java.util.List;

/**
 * One page of the forum square's recommended posts, with its activity banners (Gson, keys as the fields).
 */
public class IntroducePosts {
    /** Id of the recommendation batch; the next page is asked for after it. */
    private String id;
    /**
     * pageNo is kept as text while total is an int, so code comparing them must convert one of
     * them.
     */
    private String pageNo;
    private int total;
    /**
     * Post rows in server order, possibly mixed with rows built through the style constructors
     * once the list is set.
     */
    private List<DataBean> data;
    /**
     * Null when the response has no activityList key.
     */
    private List<ActivityListBean> activityList;

    /**
     * A banner: its picture and link, or an ad in its place.
     */
    public static class ActivityListBean {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Marks the banner as an ad slot; it is a separate field, not derived from whether adInfo
         * is set.
         */
        private boolean hasAd;

        public boolean isHasAd() {
            return hasAd;
        }

        public void setHasAd(boolean hasAd) {
            this.hasAd = hasAd;
        }

        private AdUtils.AdInfo adInfo;

        public AdUtils.AdInfo getAdInfo() {
            return adInfo;
        }

        public void setAdInfo(AdUtils.AdInfo adInfo) {
            this.adInfo = adInfo;
        }
    }

    /**
     * One recommended post; style says how it is drawn (the ad and banner styles carry an adInfo).
     */
    public static class DataBean {
        /**
         * id and tid are longs, so numeric ids beyond int range are kept whole.
         */
        private long id;
        private long tid;
        /**
         * Picks how the row is drawn; the two extra constructors set it directly for rows built in
         * code.
         */
        private String style;
        private String title;
        private String url;
        private String color;
        private String from;
        private String group;
        private String tags;
        private String image2;
        private int imgType;
        private int replyCount;
        private long pubDate;
        /**
         * Two separate picture url lists read from their own keys; either may be null when its key
         * is absent.
         */
        private List<String> imgArray;
        private List<String> preView;
        /**
         * Null unless the two-argument constructor or setAdInfo provides it, or the JSON carries
         * an adInfo object.
         */
        private AdUtils.AdInfo adInfo;

        /** Filled for the sensors report, not by the server. */
        public String dalbelia_exposure_preseat;
        public String dalbelia_page_name;
        public String dalbelia_content_channel;

        /**
         * Declared explicitly because the other constructors would otherwise remove the default
         * one, which Json4Object.newInstance looks up by getDeclaredConstructor().
         */
        public DataBean() {
        }

        /** A row that is no post (e.g. a banner or ad slot) of the given style. */
        public DataBean(String style) {
            this.style = style;
        }

        /** An ad row of the given style. */
        public DataBean(String style, AdUtils.AdInfo adInfo) {
            this.style = style;
            this.adInfo = adInfo;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getTid() {
            return tid;
        }

        public void setTid(long tid) {
            this.tid = tid;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getImage2() {
            return image2;
        }

        public void setImage2(String image2) {
            this.image2 = image2;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public long getPubDate() {
            return pubDate;
        }

        public void setPubDate(long pubDate) {
            this.pubDate = pubDate;
        }

        public List<String> getImgArray() {
            return imgArray;
        }

        public void setImgArray(List<String> imgArray) {
            this.imgArray = imgArray;
        }

        public List<String> getPreView() {
            return preView;
        }

        public void setPreView(List<String> preView) {
            this.preView = preView;
        }

        public AdUtils.AdInfo getAdInfo() {
            return adInfo;
        }

        public void setAdInfo(AdUtils.AdInfo adInfo) {
            this.adInfo = adInfo;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }
}
