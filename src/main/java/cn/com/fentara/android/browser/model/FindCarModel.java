/*
 * A car series group for the model search on the review page: group name and id, brand, lowest
 * price, and the models sorted into named classes. The nested item type describes one model with
 * its id, names, price, power figure and a flag for list dividers. Both types are Serializable so
 * they can be carried in bundles or intents. Accessors store and return references unchanged.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 测评页面   车型搜索   车系model
 */
public class FindCarModel implements Serializable {

    /**
     * A fixed id keeps compatible class changes from breaking the reading of serialized instances.
     */
    private static final long serialVersionUID = 6078189451857847167L;
    private String groupName;   // 车系组名
    private int serialGroupId;  //车系组id
    private String brandName;   //品牌名
    private String minPrice;
    /**
     * Each map in the list is keyed by a class label and holds that class's models; how many maps
     * there are, and which keys, depends on what the caller builds.
     */
    private List<HashMap<String, List<CarModelItem>>> modelClassifyByGroup;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public int getSerialGroupId() {
        return serialGroupId;
    }

    public void setSerialGroupId(int serialGroupId) {
        this.serialGroupId = serialGroupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up here.
     */
    public List<HashMap<String, List<CarModelItem>>> getModelClassifyByGroup() {
        return modelClassifyByGroup;
    }

    public void setModelClassifyByGroup(List<HashMap<String, List<CarModelItem>>> modelClassifyByGroup) {
        this.modelClassifyByGroup = modelClassifyByGroup;
    }

    /**
     * The nested list prints through each item's toString, so the output grows with the number of
     * models.
     */
    public String toString() {
        return "CarModel [ minPrice=" + minPrice + " brandName=" + brandName + " groupName=" + groupName + " serialGroupId=" + serialGroupId + " modelClassifyByGroup " + modelClassifyByGroup + " ]";
    }

    // 车系下的车型
    public static class CarModelItem implements Serializable {
        private int id;                 //车型id
        /**
         * Stored as a String here, while the outer class keeps serialGroupId as an int; comparing
         * the two needs a conversion.
         */
        private String serialGroupId;   //车系组id
        private String brandName;       //品牌名
        private String groupName;        //组名称
        private String cdxhlc;          //车型名
        /**
         * Raw price value; priceStr holds the text shown for it.
         */
        private String price;           //车型价格
        private String yqPdName;
        private int yqQdms;             //马力
        private String modelName;       //车型名称
        /**
         * Defaults to false, so every item draws a divider unless a builder marks it.
         */
        private boolean noDivider;      //汽油、电动条目下第一条
        private String priceStr;        //车型价格文字化价格

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSerialGroupId() {
            return serialGroupId;
        }

        public void setSerialGroupId(String serialGroupId) {
            this.serialGroupId = serialGroupId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getCdxhlc() {
            return cdxhlc;
        }

        public void setCdxhlc(String cdxhlc) {
            this.cdxhlc = cdxhlc;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getYqPdName() {
            return yqPdName;
        }

        public void setYqPdName(String yqPdName) {
            this.yqPdName = yqPdName;
        }

        public int getYqQdms() {
            return yqQdms;
        }

        public void setYqQdms(int yqQdms) {
            this.yqQdms = yqQdms;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setNoDivider(boolean noDivider) {
            this.noDivider = noDivider;
        }

        public boolean isNoDivider() {
            return noDivider;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        /**
         * noDivider and priceStr are left out of the printed form.
         */
        public String toString() {
            return "CarModelItem [ id=" + id + " modelName=" + modelName + " serialGroupId=" + serialGroupId + " brandName=" + brandName + " groupName=" + groupName + " price " + price + " yqPdName " + yqPdName + " cdxhlc " + cdxhlc + " yqQdms " + yqQdms + " ]";
        }
    }
}
