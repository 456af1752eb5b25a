/*
 * Holds the summary of one car model series as plain fields, plus a list of CarSummaryItem
 * entries, each one model row with prices, titles, status values and an isAdd flag. Every setter
 * stores its argument unchanged and returns the object it was called on, so a caller can fill one
 * with a chained expression. Only the nested item class implements Serializable; the outer summary
 * does not, so a whole CarSummary cannot be written with ObjectOutputStream, while its items can.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 车型综述信息
 */
public class CarSummary {
    private String advantage, bbsId;
    private String brand, brandId, disadvatage, displacement, gearbox;
    /**
     * Stored and returned by reference; null until setItemList is called.
     */
    private ArrayList<CarSummaryItem> itemList;
    /**
     * modelTotal is a count held as text, unlike photoTotal, so it must be parsed before any
     * arithmetic.
     */
    private String kind, modelTotal, photo;
    /**
     * The one int field here, it reads 0 until setPhotoTotal runs, while every string field reads
     * null.
     */
    private int photoTotal;
    private String priceRange, serialGroupName, structure;

    public String getAdvantage() {
        return advantage;
    }

    public String getBbsId() {
        return bbsId;
    }

    public String getBrand() {
        return brand;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getDisadvatage() {
        return disadvatage;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getGearbox() {
        return gearbox;
    }

    public ArrayList<CarSummaryItem> getItemList() {
        return itemList;
    }

    public String getKind() {
        return kind;
    }

    public String getModelTotal() {
        return modelTotal;
    }

    public String getPhoto() {
        return photo;
    }

    public int getPhotoTotal() {
        return photoTotal;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public String getSerialGroupName() {
        return serialGroupName;
    }

    public String getStructure() {
        return structure;
    }

    public CarSummary setAdvantage(String advantage) {
        this.advantage = advantage;
        return this;
    }

    public CarSummary setBbsId(String bbsId) {
        this.bbsId = bbsId;
        return this;
    }

    public CarSummary setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public CarSummary setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    public CarSummary setDisadvatage(String disadvatage) {
        this.disadvatage = disadvatage;
        return this;
    }

    public CarSummary setDisplacement(String displacement) {
        this.displacement = displacement;
        return this;
    }

    public CarSummary setGearbox(String gearbox) {
        this.gearbox = gearbox;
        return this;
    }

    public CarSummary setItemList(ArrayList<CarSummaryItem> itemList) {
        this.itemList = itemList;
        return this;
    }

    public CarSummary setKind(String kind) {
        this.kind = kind;
        return this;
    }

    public CarSummary setModelTotal(String modelTotal) {
        this.modelTotal = modelTotal;
        return this;
    }

    public CarSummary setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    public CarSummary setPhotoTotal(int photoTotal) {
        this.photoTotal = photoTotal;
        return this;
    }

    public CarSummary setPriceRange(String priceRange) {
        this.priceRange = priceRange;
        return this;
    }

    /**
     * The parameter is spelled serialGroupname but it writes the serialGroupName field that
     * getSerialGroupName reads.
     */
    public CarSummary setSerialGroupName(String serialGroupname) {
        this.serialGroupName = serialGroupname;
        return this;
    }

    public CarSummary setStructure(String structure) {
        this.structure = structure;
        return this;
    }

    /**
     * Implements Serializable with an explicit serialVersionUID of 1L, so the stream version does
     * not shift with each edit to the class; every field is a String or boolean, so items
     * serialize with no extra code.
     */
    public static class CarSummaryItem implements Serializable {

        private static final long serialVersionUID = 1L;
        private String id;
        /**
         * A primitive, so it defaults to false; its accessors are named getIsAdd and setIsAdd.
         */
        private boolean isAdd;
        /**
         * Prices and status values are all strings, so comparing minPrice and price numerically
         * requires parsing both first.
         */
        private String minPrice, photo, price, status, superStatus, superTitle, title,
                vendorPrice;

        public String getId() {
            return id;
        }

        public boolean getIsAdd() {
            return isAdd;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public String getSuperStatus() {
            return superStatus;
        }

        public String getSuperTitle() {
            return superTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getVendorPrice() {
            return vendorPrice;
        }

        /**
         * Returns this; e.g. new CarSummaryItem().setId(id).setIsAdd(true) builds an item in one
         * expression.
         */
        public CarSummaryItem setId(String id) {
            this.id = id;
            return this;
        }

        public CarSummaryItem setIsAdd(boolean isAdd) {
            this.isAdd = isAdd;
            return this;
        }

        public CarSummaryItem setMinPrice(String minPrice) {
            this.minPrice = minPrice;
            return this;
        }

        public CarSummaryItem setPhoto(String photo) {
            this.photo = photo;
            return this;
        }

        public CarSummaryItem setPrice(String price) {
            this.price = price;
            return this;
        }

        public CarSummaryItem setStatus(String status) {
            this.status = status;
            return this;
        }

        public CarSummaryItem setSuperStatus(String superStatus) {
            this.superStatus = superStatus;
            return this;
        }

        public CarSummaryItem setSuperTitle(String superTitle) {
            this.superTitle = superTitle;
            return this;
        }

        public CarSummaryItem setTitle(String title) {
            this.title = title;
            return this;
        }

        public CarSummaryItem setVendorPrice(String vendorPrice) {
            this.vendorPrice = vendorPrice;
            return this;
        }
    }
}
