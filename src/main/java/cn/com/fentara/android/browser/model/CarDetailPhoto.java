/*
 * Holds a model's photo page. It has header data for the model and serial, a list of sections that
 * each hold their photos and a photo count, and the data used for sharing. Sections, Photos and
 * ShareDataBean are each Serializable, so the whole page can be written with Java serialization as
 * one object graph.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A model's photo page: photo sections (each with its photos) and the share data. Field names are
 * the JSON keys.
 */
public class CarDetailPhoto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * All top-level fields are public and also have accessors; both routes reach the same storage.
     */
    public String gfPrice;
    public String modelId;
    public String modelImage;
    public String modelName;
    public String plan;
    public String planUrl;
    public List<Sections> sections;
    /**
     * An int, so an absent value leaves the default 0, which cannot be told apart from an explicit
     * 0.
     */
    public int sellState;
    public String serialId;
    public String serialName;
    /**
     * Null when no share data was set; readers of getShareData should check for that.
     */
    public ShareDataBean shareData;
    /**
     * Like sellState, defaults to 0 when not set. It is stored as given and is not computed from
     * the sections' photo lists.
     */
    public int total;

    public String getGfPrice() {
        return gfPrice;
    }

    public void setGfPrice(String gfPrice) {
        this.gfPrice = gfPrice;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelImage() {
        return modelImage;
    }

    public void setModelImage(String modelImage) {
        this.modelImage = modelImage;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getPlanUrl() {
        return planUrl;
    }

    public void setPlanUrl(String planUrl) {
        this.planUrl = planUrl;
    }

    public List<Sections> getSections() {
        return sections;
    }

    public void setSections(List<Sections> sections) {
        this.sections = sections;
    }

    public int getSellState() {
        return sellState;
    }

    public void setSellState(int sellState) {
        this.sellState = sellState;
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

    public ShareDataBean getShareData() {
        return shareData;
    }

    public void setShareData(ShareDataBean shareData) {
        this.shareData = shareData;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One photo, with separate small and big image paths.
     */
    public static class Photos implements Serializable {
        private static final long serialVersionUID = 1L;

        private String bigPath;

        public String getBigPath() {
            return bigPath;
        }

        public void setBigPath(String bigPath) {
            this.bigPath = bigPath;
        }

        private String smallPath;

        public String getSmallPath() {
            return smallPath;
        }

        public void setSmallPath(String smallPath) {
            this.smallPath = smallPath;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The count here is stored separately from photos, so count and photos.size() are not kept in
     * step. A section might report count 40 while holding only the photos that were actually set.
     */
    public static class Sections implements Serializable {
        private static final long serialVersionUID = 1L;

        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * May be null for a section that was never given photos.
         */
        private List<Photos> photos;

        public List<Photos> getPhotos() {
            return photos;
        }

        public void setPhotos(List<Photos> photos) {
            this.photos = photos;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The sharing payload: title, description, image and a web address.
     */
    public static class ShareDataBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String desc;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        private String wapUrl;

        public String getWapUrl() {
            return wapUrl;
        }

        public void setWapUrl(String wapUrl) {
            this.wapUrl = wapUrl;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
