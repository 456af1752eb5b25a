/*
 * Plain data holder: each private field has a getter and setter and there is no other logic, and
 * maxHeight is also public. The nested RelatedSerial carries a serial's id, name, a picture, the
 * lowest price and a jump page type. When the object is Java-serialized, every field reachable
 * from it must be Serializable, as String, String[] and RelatedSerial are. A field of another type
 * would make writing fail with NotSerializableException.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;

/**
 * An article as the article page knows it: ids, urls, pictures, counters and paging, filled from
 * the page metadata (InformationApiService.getArticleModel) or from a favorite row, and handed to
 * the comment and share screens as a Serializable extra. total is the comment count as text.
 */
public class ArticleModel implements Serializable, ICollectModel {
    /**
     * Fixed version id, so serialized instances still read back after fields are added or removed.
     * Without it, Java derives an id from the class shape, and such a change would break reading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id and articleId are separate fields and neither is filled from the other, so callers must
     * set whichever one they later read.
     */
    private String id;
    private String articleId;
    private String topicId;
    private String title;
    private String url;
    /**
     * The five URL fields (url, orgUrl, topicUrl, wapUrl, url43g) are independent; setting one
     * leaves the others null.
     */
    private String orgUrl;
    private String topicUrl;
    private String wapUrl;
    private String url43g;
    /**
     * The picture fields are likewise independent and stay null unless set.
     */
    private String firstPic;
    private String guidePic;
    private String hdImage;
    private String logo;
    private String author;
    private String path;
    private String preView;
    /**
     * serialId is a String here while RelatedSerial.serialId is an int, so moving between them
     * needs String.valueOf or Integer.parseInt.
     */
    private String serialId;
    private String serialName;
    private String channelId;
    private String channelName;
    private String modelId;
    /**
     * total is text and pageTotal is an int; parsing total to a number has to allow for null or
     * for text that is not digits.
     */
    private String total;
    private int pageTotal;
    private int pageType;
    /**
     * isFavorited, collected and collectType are plain ints that start at 0; callers set their
     * values and nothing here checks them.
     */
    private int isFavorited;
    private int collected;
    private int collectType;
    private int ups;
    private int downs;
    /**
     * Public and also reachable through getMaxHeight and setMaxHeight; both paths write the same
     * field.
     */
    public int maxHeight;
    /**
     * A long, unlike the text dates of the list item classes; it stays 0 when never set.
     */
    private long pubDate;
    /**
     * getPages returns this array itself, so writing into it changes the model; the field is null
     * until set.
     */
    private String[] pages;
    /**
     * Null when no related serial was set, so check it before reading its fields.
     */
    private RelatedSerial relatedSerial;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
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

    public String getOrgUrl() {
        return orgUrl;
    }

    public void setOrgUrl(String orgUrl) {
        this.orgUrl = orgUrl;
    }

    public String getTopicUrl() {
        return topicUrl;
    }

    public void setTopicUrl(String topicUrl) {
        this.topicUrl = topicUrl;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public String getUrl43g() {
        return url43g;
    }

    public void setUrl43g(String url43g) {
        this.url43g = url43g;
    }

    public String getFirstPic() {
        return firstPic;
    }

    public void setFirstPic(String firstPic) {
        this.firstPic = firstPic;
    }

    public String getGuidePic() {
        return guidePic;
    }

    public void setGuidePic(String guidePic) {
        this.guidePic = guidePic;
    }

    public String getHdImage() {
        return hdImage;
    }

    public void setHdImage(String hdImage) {
        this.hdImage = hdImage;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPreView() {
        return preView;
    }

    public void setPreView(String preView) {
        this.preView = preView;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(int isFavorited) {
        this.isFavorited = isFavorited;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public int getUps() {
        return ups;
    }

    public void setUps(int ups) {
        this.ups = ups;
    }

    public int getDowns() {
        return downs;
    }

    public void setDowns(int downs) {
        this.downs = downs;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public long getPubDate() {
        return pubDate;
    }

    public void setPubDate(long pubDate) {
        this.pubDate = pubDate;
    }

    public String[] getPages() {
        return pages;
    }

    public void setPages(String[] pages) {
        this.pages = pages;
    }

    public RelatedSerial getRelatedSerial() {
        return relatedSerial;
    }

    public void setRelatedSerial(RelatedSerial relatedSerial) {
        this.relatedSerial = relatedSerial;
    }

    /**
     * The car serial the article is about, as the page metadata "relatedSerial" (read with Gson).
     */
    public static class RelatedSerial implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * An int, so Gson accepts a number or quoted digits here, and any other text makes the
         * whole metadata read fail.
         */
        private int serialId;

        public int getSerialId() {
            return serialId;
        }

        public void setSerialId(int serialId) {
            this.serialId = serialId;
        }

        private String serialName;

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }

        private String baiPic_80x60;

        public String getBaiPic_80x60() {
            return baiPic_80x60;
        }

        public void setBaiPic_80x60(String baiPic_80x60) {
            this.baiPic_80x60 = baiPic_80x60;
        }

        private String lowestPrice;

        public String getLowestPrice() {
            return lowestPrice;
        }

        public void setLowestPrice(String lowestPrice) {
            this.lowestPrice = lowestPrice;
        }

        /**
         * Stays 0 when the metadata leaves it out; it is an int like serialId, so the same parsing
         * rule applies.
         */
        private int jumpPageType;

        public int getJumpPageType() {
            return jumpPageType;
        }

        public void setJumpPageType(int jumpPageType) {
            this.jumpPageType = jumpPageType;
        }
    }
}
