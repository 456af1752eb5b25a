/*
 * A container for a list of entries, each a flat record of text, URL and integer fields with one
 * getter and one setter per field. No method checks, converts or combines values, so an unset
 * string field reads as null and an unset int field reads as 0. Callers fill an entry through its
 * setters and read it back through the matching getters.
 */
package cn.com.fentara.android.browser.module.library.serial.data;

import java.util.List;

public class LikeData {

    /**
     * Null until setSerialData is called; the list is stored and returned as the same reference,
     * so edits made by a caller through either accessor are seen by all holders of that list.
     */
    private List<SerialDataEntity> serialData;

    public void setSerialData(List<SerialDataEntity> serialData) {
        this.serialData = serialData;
    }

    public List<SerialDataEntity> getSerialData() {
        return serialData;
    }

    /**
     * Static nested, so instances exist without a LikeData; the class holds no logic, and every
     * getter returns exactly what its setter last stored.
     */
    public static class SerialDataEntity {
        private String photo;
        private String brandName;
        private int id;
        private String ytPhoto;
        private String sgurl;
        private int brandId;
        private String name;
        /**
         * Three picture fields (baiPic, baiPic_180x135, baiPic_120x90) are set and read
         * independently; setting one does not fill in the others.
         */
        private String baiPic_180x135;
        private String baiPic;
        /**
         * An int with the underscore name kept in its accessors, getSell_status and
         * setSell_status; it reads 0 until set.
         */
        private int sell_status;
        /**
         * Stored as an int; its accessors getStateStr and setStateStr take and return int.
         */
        private int stateStr;
        private String price;
        private String baiPic_120x90;
        private int jumpPageType;
        private int photoCount;
        /**
         * price and lowestPrice are separate strings; neither is computed from the other.
         */
        private String lowestPrice;
        private String jumpUrl;
        /**
         * Int flag-like fields isAdSerial and jqdjAd default to 0 when never set; no method here
         * interprets their values.
         */
        private int isAdSerial;
        private int jqdjAd;
        /**
         * The click, exposure and consultation URLs are plain strings with no checking; each stays
         * null unless its setter is called.
         */
        private String clickCountUrl;
        private String exposureCountUrl;
        private String consultationUrl;

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setYtPhoto(String ytPhoto) {
            this.ytPhoto = ytPhoto;
        }

        public void setSgurl(String sgurl) {
            this.sgurl = sgurl;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBaiPic_180x135(String baiPic_180x135) {
            this.baiPic_180x135 = baiPic_180x135;
        }

        public void setBaiPic(String baiPic) {
            this.baiPic = baiPic;
        }

        public void setSell_status(int sell_status) {
            this.sell_status = sell_status;
        }

        public void setStateStr(int stateStr) {
            this.stateStr = stateStr;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setBaiPic_120x90(String baiPic_120x90) {
            this.baiPic_120x90 = baiPic_120x90;
        }

        public void setJumpPageType(int jumpPageType) {
            this.jumpPageType = jumpPageType;
        }

        public void setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
        }

        public void setLowestPrice(String lowestPrice) {
            this.lowestPrice = lowestPrice;
        }

        public String getPhoto() {
            return photo;
        }

        public String getBrandName() {
            return brandName;
        }

        public int getId() {
            return id;
        }

        public String getYtPhoto() {
            return ytPhoto;
        }

        public String getSgurl() {
            return sgurl;
        }

        public int getBrandId() {
            return brandId;
        }

        public String getName() {
            return name;
        }

        public String getBaiPic_180x135() {
            return baiPic_180x135;
        }

        public String getBaiPic() {
            return baiPic;
        }

        public int getSell_status() {
            return sell_status;
        }

        public int getStateStr() {
            return stateStr;
        }

        public String getPrice() {
            return price;
        }

        public String getBaiPic_120x90() {
            return baiPic_120x90;
        }

        public int getJumpPageType() {
            return jumpPageType;
        }

        public int getPhotoCount() {
            return photoCount;
        }

        public String getLowestPrice() {
            return lowestPrice;
        }

        /**
         * From here the accessors come as getter-then-setter pairs, unlike the grouped setters and
         * getters above; the behaviour is the same.
         */
        public int getIsAdSerial() {
            return isAdSerial;
        }

        public void setIsAdSerial(int isAdSerial) {
            this.isAdSerial = isAdSerial;
        }

        public int getJqdjAd() {
            return jqdjAd;
        }

        public void setJqdjAd(int jqdjAd) {
            this.jqdjAd = jqdjAd;
        }

        public String getClickCountUrl() {
            return clickCountUrl;
        }

        public void setClickCountUrl(String clickCountUrl) {
            this.clickCountUrl = clickCountUrl;
        }

        public String getExposureCountUrl() {
            return exposureCountUrl;
        }

        public void setExposureCountUrl(String exposureCountUrl) {
            this.exposureCountUrl = exposureCountUrl;
        }

        public String getConsultationUrl() {
            return consultationUrl;
        }

        public void setConsultationUrl(String consultationUrl) {
            this.consultationUrl = consultationUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

    }
}
