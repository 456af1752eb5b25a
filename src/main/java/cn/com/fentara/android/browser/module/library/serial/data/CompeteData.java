/*
 * Mutable holders for a total count and a list of entries, each entry a flat record of strings and
 * ints reached through plain getters and setters. No method validates, derives or converts a
 * value, and fields stay null or 0 until their setter is called.
 */
package cn.com.fentara.android.browser.module.library.serial.data;

import java.util.List;

public class CompeteData {

    /**
     * Kept apart from data: nothing here keeps this count equal to the size of the list.
     */
    private int total;

    /**
     * Null until setData runs; the setter stores the given list reference and the getter returns
     * that same reference, so changes through either side are shared.
     */
    private List<DataEntity> data;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Static nested, so entries can be created without an enclosing CompeteData; each field is
     * independent and no setter affects another field.
     */
    public static class DataEntity {
        private String photo;
        private String priceRange;
        private String maxDiscount;
        private String manufacturerName;
        private int hotModelId;
        private String hotCompeteModelName;
        private String hotModelName;
        private int serialGroupId;
        private int hotCompeteModelId;
        private int jqdjAd;
        private String serialGroupName;
        /**
         * A separate field from photo with its own setter and getter; neither accessor falls back
         * to the other when one is null.
         */
        private String photo_270x202;
        private String jumpUrl;

        public void setPhoto_270x202(String photo_270x202) {
            this.photo_270x202 = photo_270x202;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setPriceRange(String priceRange) {
            this.priceRange = priceRange;
        }

        public void setMaxDiscount(String maxDiscount) {
            this.maxDiscount = maxDiscount;
        }

        public void setManufacturerName(String manufacturerName) {
            this.manufacturerName = manufacturerName;
        }

        public void setHotModelId(int hotModelId) {
            this.hotModelId = hotModelId;
        }

        public void setHotCompeteModelName(String hotCompeteModelName) {
            this.hotCompeteModelName = hotCompeteModelName;
        }

        public void setHotModelName(String hotModelName) {
            this.hotModelName = hotModelName;
        }

        public void setSerialGroupId(int serialGroupId) {
            this.serialGroupId = serialGroupId;
        }

        public void setHotCompeteModelId(int hotCompeteModelId) {
            this.hotCompeteModelId = hotCompeteModelId;
        }

        public void setJqdjAd(int jqdjAd) {
            this.jqdjAd = jqdjAd;
        }

        public void setSerialGroupName(String serialGroupName) {
            this.serialGroupName = serialGroupName;
        }

        public String getPhoto_270x202() {
            return photo_270x202;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public String getMaxDiscount() {
            return maxDiscount;
        }

        public String getManufacturerName() {
            return manufacturerName;
        }

        public int getHotModelId() {
            return hotModelId;
        }

        public String getHotCompeteModelName() {
            return hotCompeteModelName;
        }

        public String getHotModelName() {
            return hotModelName;
        }

        public int getSerialGroupId() {
            return serialGroupId;
        }

        public int getHotCompeteModelId() {
            return hotCompeteModelId;
        }

        public int getJqdjAd() {
            return jqdjAd;
        }

        public String getSerialGroupName() {
            return serialGroupName;
        }

        /**
         * The jumpUrl accessors sit after the other getters but behave the same way: null until
         * setJumpUrl is called.
         */
        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
