/*
 * Models one page of pictures: num, count, and PhotosItemA entries read from the JSON key
 * "photos". Both the page and its entries are Serializable, and the page setters return this for
 * chaining. Each entry carries image and link URLs, model name and id, price strings, a sale state
 * and an enquiry flag.
 */
package cn.com.fentara.android.browser.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotosItem implements Serializable {

    /**
     * A fixed id, so Java serialization keeps reading pages written before compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Neither num nor count is derived from or checked against the size of photosItemAList.
     */
    private int num;
    private int count;
    /**
     * Filled from the key "photos"; the Java field name can change without affecting parsing.
     */
    @SerializedName("photos")
    private ArrayList<PhotosItemA> photosItemAList;

    public ArrayList<PhotosItemA> getPhotosItemAList() {
        return photosItemAList;
    }

    public PhotosItem setPhotosItemAList(ArrayList<PhotosItemA> photosItemAList) {
        this.photosItemAList = photosItemAList;
        return this;
    }

    public int getNum() {
        return num;
    }

    public PhotosItem setNum(int num) {
        this.num = num;
        return this;
    }

    public int getCount() {
        return count;
    }

    public PhotosItem setCount(int count) {
        this.count = count;
        return this;
    }

    /**
     * One picture entry; setName, setThumbUrl, setThumb, setUrl and setDesc return this, while the
     * other setters return void and cannot be chained.
     */
    public static class PhotosItemA implements Serializable {
        /**
         * Explicit id that Java serialization compares on read; change it only when old serialized
         * entries should be rejected.
         */
        private static final long serialVersionUID = 5703878087273997725L;
        /**
         * thumb and thumbUrl are separate fields with their own accessors; neither is filled from
         * the other.
         */
        private String thumb;
        private String name;
        private String url;
        private String desc;
        private String modelId;
        private String thumbUrl;
        /**
         * All three prices are kept as text; nothing here parses or compares them.
         */
        private String price;
        private int sellState;
        private String shareUrl; // 分享链接
        private String modelName; // 车型名称
        private String planInfo;//自由方案需要的配置标签
        private String plan;//自由方案专辑需要的车款
        private String gfPrice;//官方指导价
        private String dealerPrice;//经销商报价
        /**
         * When Gson builds an entry it runs the implicit no-argument constructor, so this
         * initializer applies and a response without an enquiry key leaves 1.
         */
        private int enquiry = 1;//0 时不可询价

        public String getGfPrice() {
            return gfPrice;
        }

        public void setGfPrice(String gfPrice) {
            this.gfPrice = gfPrice;
        }

        public String getDealerPrice() {
            return dealerPrice;
        }

        public void setDealerPrice(String dealerPrice) {
            this.dealerPrice = dealerPrice;
        }

        public int getEnquiry() {
            return enquiry;
        }

        public void setEnquiry(int enquiry) {
            this.enquiry = enquiry;
        }

        public String getModelName() {
            return modelName;
        }

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public String getPlanInfo() {
            return planInfo;
        }

        public void setPlanInfo(String planInfo) {
            this.planInfo = planInfo;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getName() {
            return name;
        }

        public PhotosItemA setName(String name) {
            this.name = name;
            return this;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public PhotosItemA setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
            return this;
        }

        public String getThumb() {
            return thumb;
        }

        public PhotosItemA setThumb(String thumb) {
            this.thumb = thumb;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public PhotosItemA setUrl(String url) {
            this.url = url;
            return this;
        }

        public String getDesc() {
            return desc;
        }

        public PhotosItemA setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getSellState() {
            return sellState;
        }

        public void setSellState(int sellState) {
            this.sellState = sellState;
        }
    }
}
