/*
 * Holds three lists from a search: matched serials, manufacturers and brands, each built from its
 * own nested item type. The lists are stored and returned as given, so a caller that edits a
 * returned list edits the model itself. The constructors differ only in how many lists they fill,
 * and any list not passed stays null. Manufacturer and brand items carry a select flag that no
 * constructor sets, so it starts false.
 */
package cn.com.fentara.android.browser.model;

import java.util.ArrayList;

public class SearchSearialModel {
    private ArrayList<SearchSearialItem> resultSerials;
    private ArrayList<ManufactureItem> manufactureList;
    private ArrayList<BrandItem> brandList;

    /**
     * Leaves all three lists null; fill them through the setters before reading.
     */
    public SearchSearialModel() {
    }
    /**
     * Stores the three lists exactly as passed, and any of them may be null.
     */
    public SearchSearialModel(ArrayList<SearchSearialItem> resultSerials , ArrayList<ManufactureItem> manufactureList, ArrayList<BrandItem> brandList) {
        this.resultSerials = resultSerials;
        this.manufactureList = manufactureList;
        this.brandList = brandList;
    }

    public ArrayList<ManufactureItem> getManufactureList() {
        return manufactureList;
    }

    public void setManufactureList(ArrayList<ManufactureItem> manufactureList) {
        this.manufactureList = manufactureList;
    }

    public ArrayList<BrandItem> getBrandList() {
        return brandList;
    }

    public void setBrandList(ArrayList<BrandItem> brandList) {
        this.brandList = brandList;
    }

    /**
     * Sets only resultSerials, so manufactureList and brandList stay null and need a null check
     * before iterating.
     */
    public SearchSearialModel(ArrayList<SearchSearialItem> resultSerials) {
        this.resultSerials = resultSerials;
    }

    public ArrayList<SearchSearialItem> getResultSerials() {
        return resultSerials;
    }

    public void setResultSerials(ArrayList<SearchSearialItem> resultSerials) {
        this.resultSerials = resultSerials;
    }

    public static class SearchSearialItem{
        private String name;
        private String serialId;
        private String kind;
        private String baiPic_400x300;
        /**
         * Held as an int, whereas ManufactureItem.id is a String, so relating a serial to its
         * manufacturer needs an explicit conversion.
         */
        private int manufacturerId;
        private String brandId;

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public SearchSearialItem() {
        }

        /**
         * Fills every field except brandId, which stays null until setBrandId; priceRange comes
         * last in the arguments even though its field is declared below this constructor.
         */
        public SearchSearialItem(String name, String serialId, String kind, String baiPic_400x300, int manufacturerId, String priceRange) {
            this.name = name;
            this.serialId = serialId;
            this.kind = kind;
            this.baiPic_400x300 = baiPic_400x300;
            this.manufacturerId = manufacturerId;
            this.priceRange = priceRange;
        }

        private String priceRange;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSerialId() {
            return serialId;
        }

        public void setSerialId(String serialId) {
            this.serialId = serialId;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getBaiPic_400x300() {
            return baiPic_400x300;
        }

        public void setBaiPic_400x300(String baiPic_400x300) {
            this.baiPic_400x300 = baiPic_400x300;
        }

        public int getManufacturerId() {
            return manufacturerId;
        }

        public void setManufacturerId(int manufacturerId) {
            this.manufacturerId = manufacturerId;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public void setPriceRange(String priceRange) {
            this.priceRange = priceRange;
        }
    }

    public static class ManufactureItem{
        /**
         * Mutable selection state, false on creation; neither constructor touches it, so only
         * setSelect changes it.
         */
        private boolean select;
        private String id;
        private String name;
        private String letter;
        private String logo96x96;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public ManufactureItem() {
        }

        /**
         * Sets the four descriptive fields but leaves select at false.
         */
        public ManufactureItem(String id, String name, String letter, String logo96x96) {
            this.id = id;
            this.name = name;
            this.letter = letter;
            this.logo96x96 = logo96x96;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public String getLogo96x96() {
            return logo96x96;
        }

        public void setLogo96x96(String logo96x96) {
            this.logo96x96 = logo96x96;
        }
    }

    public static class BrandItem{

        /**
         * Works the same way as ManufactureItem.select: it stays false until setSelect(true).
         */
        private boolean select;
        private String id;
        private String name;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public BrandItem() {
        }

        public BrandItem(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
