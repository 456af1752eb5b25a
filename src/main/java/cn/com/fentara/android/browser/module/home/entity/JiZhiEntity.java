/*
 * Holds one decoded response as plain objects: the outer class groups five sections, and each
 * section is a nested type that holds its own list of item types. Every class pairs public fields
 * with getters and setters, so callers can read the values either way. A JSON key that is absent
 * leaves its field at the Java default: null for strings, lists and sections, and 0 for ints.
 * Every class implements Serializable, so the whole tree can go through Java serialization, for
 * example into a Bundle. Only localType is left out, both by that and by Gson.
 */
package cn.com.fentara.android.browser.module.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the 极智 (intelligent car) channel: top strip, test reports, recommended columns,
 * rankings and a page of recommended content. Parsed with Gson; field names are the JSON keys.
 */
public class JiZhiEntity implements Serializable {
    /**
     * A section whose key is missing or null stays null here. Nothing in this class supplies an
     * empty default, so each section must be checked before its fields or list are read.
     */
    public HeadContentEntity headContent;
    public ReportContentEntity reportContent;
    public IpRecommendEntity ipContent;
    public RankContentEntity rankContent;
    /**
     * Unlike the other four sections, this one carries page numbers next to its list.
     */
    public ContentRecommendEntity recommend;

    /**
     * The getters hand back the same objects the fields point to. A change made through a returned
     * section or list therefore shows up in this entity too.
     */
    public HeadContentEntity getHeadContent() {
        return headContent;
    }

    public void setHeadContent(HeadContentEntity headContent) {
        this.headContent = headContent;
    }

    public ReportContentEntity getReportContent() {
        return reportContent;
    }

    public void setReportContent(ReportContentEntity reportContent) {
        this.reportContent = reportContent;
    }

    public IpRecommendEntity getIpContent() {
        return ipContent;
    }

    public void setIpContent(IpRecommendEntity ipContent) {
        this.ipContent = ipContent;
    }

    public RankContentEntity getRankContent() {
        return rankContent;
    }

    public void setRankContent(RankContentEntity rankContent) {
        this.rankContent = rankContent;
    }

    public ContentRecommendEntity getRecommend() {
        return recommend;
    }

    public void setRecommend(ContentRecommendEntity recommend) {
        this.recommend = recommend;
    }

    /** Top video strip. */
    public static class HeadContentEntity implements Serializable {
        /**
         * The same moreUrl key appears in the report and rank sections, and each section keeps its
         * own value.
         */
        public String moreUrl;
        /**
         * When the key is absent this is null rather than an empty list, so calls to size() or a
         * for-each loop need a null check first.
         */
        public List<HeadContentItemEntity> list;

        public String getMoreUrl() {
            return moreUrl;
        }

        public void setMoreUrl(String moreUrl) {
            this.moreUrl = moreUrl;
        }

        public List<HeadContentItemEntity> getList() {
            return list;
        }

        public void setList(List<HeadContentItemEntity> list) {
            this.list = list;
        }

    }
    /** One entry of the top strip; type 2 is a video. */
    public static class HeadContentItemEntity implements Serializable {
        /**
         * A missing key leaves 0 here, so a check for the video value is false instead of failing.
         */
        public int type;
        public String title;
        public String picUrl;
        public String url;
        public String tag;
        /**
         * duration, playCount and commentNum are kept as the strings that were sent. Any
         * arithmetic on them has to parse them first, and parsing a text such as a formatted count
         * would fail there.
         */
        public String duration;
        public String playCount;
        public String commentNum;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getPlayCount() {
            return playCount;
        }

        public void setPlayCount(String playCount) {
            this.playCount = playCount;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

    }
    /** Test reports. */
    public static class ReportContentEntity implements Serializable {
        public String moreUrl;
        /**
         * Its items use the RankReportContentItemEntity type, and that type is only referenced
         * from this list.
         */
        public List<RankReportContentItemEntity> reportList;

        public String getMoreUrl() {
            return moreUrl;
        }

        public void setMoreUrl(String moreUrl) {
            this.moreUrl = moreUrl;
        }

        public List<RankReportContentItemEntity> getReportList() {
            return reportList;
        }

        public void setReportList(List<RankReportContentItemEntity> reportList) {
            this.reportList = reportList;
        }

    }
    /** One test report. */
    public static class RankReportContentItemEntity implements Serializable {
        public String modelName;
        public String modelPic;
        public String url;
        /**
         * score and fullScore are plain ints. A missing fullScore reads as 0, so a ratio must
         * handle that case. In int arithmetic, score 82 over fullScore 100 gives 0, so a fraction
         * needs floating point or a multiply before the divide.
         */
        public int score;
        public int fullScore;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getModelPic() {
            return modelPic;
        }

        public void setModelPic(String modelPic) {
            this.modelPic = modelPic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getFullScore() {
            return fullScore;
        }

        public void setFullScore(int fullScore) {
            this.fullScore = fullScore;
        }

    }
    /** Recommended columns. */
    public static class IpRecommendEntity implements Serializable {
        /**
         * Null when the key is absent, like the other lists in this file.
         */
        public List<IpRecommendItemEntity> ipList;

        public List<IpRecommendItemEntity> getIpList() {
            return ipList;
        }

        public void setIpList(List<IpRecommendItemEntity> ipList) {
            this.ipList = ipList;
        }

    }
    /** One recommended column. */
    public static class IpRecommendItemEntity implements Serializable {
        public String ipId;
        public String kindId;
        /**
         * Unlike the int type of the top strip items, this type is a String. It is compared with
         * equals, and a missing key gives null, not 0.
         */
        public String type;
        public String name;
        public String cover;
        /**
         * follow and num stay strings as sent, so they are shown as text and must be parsed before
         * any counting.
         */
        public String follow;
        public String num;

        public String getIpId() {
            return ipId;
        }

        public void setIpId(String ipId) {
            this.ipId = ipId;
        }

        public String getKindId() {
            return kindId;
        }

        public void setKindId(String kindId) {
            this.kindId = kindId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

    }
    /** Intelligent-car rankings. */
    public static class RankContentEntity implements Serializable {
        public String moreUrl;
        /**
         * Stored next to moreUrl as a separate link for the section. This class only holds it and
         * builds nothing from it.
         */
        public String baseICTUrl;
        public List<RankContentItemEntity> rankList;

        public String getMoreUrl() {
            return moreUrl;
        }

        public void setMoreUrl(String moreUrl) {
            this.moreUrl = moreUrl;
        }

        public String getBaseICTUrl() {
            return baseICTUrl;
        }

        public void setBaseICTUrl(String baseICTUrl) {
            this.baseICTUrl = baseICTUrl;
        }

        public List<RankContentItemEntity> getRankList() {
            return rankList;
        }

        public void setRankList(List<RankContentItemEntity> rankList) {
            this.rankList = rankList;
        }

    }
    /** One ranking, led by its first model. */
    public static class RankContentItemEntity implements Serializable {
        public String rankName;
        public String priceRange;
        public String rankUrl;
        /**
         * rank is stored as it was sent and is not taken from the item's position in rankList. The
         * rankData entries carry their own rank numbers, so list order and rank numbers are
         * separate values.
         */
        public int rank;
        public String brandName;
        public String serialName;
        public String modelName;
        public String modelPic;
        public int score;
        public int fullScore;
        /**
         * This list holds only the places that follow the leading model described by the fields
         * above. It is null when absent.
         */
        public List<RankDataEntity> rankData;

        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public void setPriceRange(String priceRange) {
            this.priceRange = priceRange;
        }

        public String getRankUrl() {
            return rankUrl;
        }

        public void setRankUrl(String rankUrl) {
            this.rankUrl = rankUrl;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getModelPic() {
            return modelPic;
        }

        public void setModelPic(String modelPic) {
            this.modelPic = modelPic;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getFullScore() {
            return fullScore;
        }

        public void setFullScore(int fullScore) {
            this.fullScore = fullScore;
        }

        public List<RankDataEntity> getRankData() {
            return rankData;
        }

        public void setRankData(List<RankDataEntity> rankData) {
            this.rankData = rankData;
        }

    }
    /** A further place of a ranking. */
    public static class RankDataEntity implements Serializable {
        /**
         * These entries carry rank, serial, model name and picture, but no brand, score or full
         * score. Those are kept only for the leading model in RankContentItemEntity.
         */
        public int rank;
        public String serialName;
        public String modelName;
        public String modelPic;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getModelPic() {
            return modelPic;
        }

        public void setModelPic(String modelPic) {
            this.modelPic = modelPic;
        }

    }
    /** One page of recommended content. */
    public static class ContentRecommendEntity implements Serializable {
        /**
         * Both numbers are 0 when absent. A comparison such as pageNo < pages gives true for 2 and
         * 5, but for a response without either key it becomes 0 < 0 and is false.
         */
        public int pageNo;
        public int pages;
        /**
         * Holds the items of this page only. It is null when the key is absent.
         */
        public List<ContentRecommendItemEntity> recommendList;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<ContentRecommendItemEntity> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<ContentRecommendItemEntity> recommendList) {
            this.recommendList = recommendList;
        }

    }
    /** One recommended article; localType is set by the list adapter (header, content, footer). */
    public static class ContentRecommendItemEntity implements Serializable {
        /**
         * Because the field is transient, Gson does not fill it from JSON, and Java serialization
         * does not write it. A freshly parsed or deserialized item therefore holds 0 until
         * setLocalType is called.
         */
        public transient int localType;
        public String title;
        public String url;
        public String cover;
        public String author;
        public String authorFaceUrl;
        /**
         * commentNum stays a string here, the same as in the top strip items.
         */
        public String commentNum;

        /**
         * Returns 0 until setLocalType is called, because no parsed value ever reaches this field.
         */
        public int getLocalType() {
            return localType;
        }

        public void setLocalType(int localType) {
            this.localType = localType;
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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAuthorFaceUrl() {
            return authorFaceUrl;
        }

        public void setAuthorFaceUrl(String authorFaceUrl) {
            this.authorFaceUrl = authorFaceUrl;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

    }
}
