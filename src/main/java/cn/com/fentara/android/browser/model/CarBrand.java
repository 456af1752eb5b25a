/*
 * Models a brand listing as two nested trees, with a total kept alongside them. In one, CarBrandA
 * groups hold CarBrandB brand entries under an index string and a row count; in the other, titled
 * CarBrandC groups hold CarBrandD field/item pairs. Every setter returns its own object, so an
 * instance can be built in one chain, e.g. new
 * CarBrandA().setIndex("A").setRowNum(2).setCarBrandBList(list). CarBrandB extends SectionListItem
 * and can be flagged as an ad with its own key. Lists are stored as given, with no copying or null
 * checks.
 */
package cn.com.fentara.android.browser.model;

import cn.com.fentara.android.common.sectionlist.SectionListItem;

import java.util.ArrayList;

public class CarBrand {

    private int total;
    private ArrayList<CarBrandA> carBrandAList;
    private ArrayList<CarBrandC> carBrandCList;

    public int getTotal() {
        return total;
    }

    /**
     * Returns this for chaining; total is stored on its own and is not compared with either list's
     * size.
     */
    public CarBrand setTotal(int total) {
        this.total = total;
        return this;
    }

    public ArrayList<CarBrandA> getCarBrandAList() {
        return carBrandAList;
    }

    /**
     * Stores the list reference as given, so later edits to that list show up through
     * getCarBrandAList.
     */
    public CarBrand setCarBrandAList(ArrayList<CarBrandA> carBrandAList) {
        this.carBrandAList = carBrandAList;
        return this;
    }

    public ArrayList<CarBrandC> getCarBrandCList() {
        return carBrandCList;
    }

    public CarBrand setCarBrandCList(ArrayList<CarBrandC> carBrandCList) {
        this.carBrandCList = carBrandCList;
        return this;
    }

    /**
     * One index group of brand entries; rowNum is a stored count, not computed from carBrandBList.
     */
    public static class CarBrandA {

        private String index;
        private int rowNum;
        private ArrayList<CarBrandB> carBrandBList;

        public String getIndex() {
            return index;
        }

        public CarBrandA setIndex(String index) {
            this.index = index;
            return this;
        }

        public int getRowNum() {
            return rowNum;
        }

        public CarBrandA setRowNum(int rowNum) {
            this.rowNum = rowNum;
            return this;
        }

        public ArrayList<CarBrandB> getCarBrandBList() {
            return carBrandBList;
        }

        public CarBrandA setCarBrandBList(ArrayList<CarBrandB> carBrandBList) {
            this.carBrandBList = carBrandBList;
            return this;
        }
    }

    /**
     * Titled group of CarBrandD field/item pairs, built by chaining setTitle and setCarBrandDList.
     */
    public static class CarBrandC {

        private String title;
        private ArrayList<CarBrandD> carBrandDList;

        public String getTitle() {
            return title;
        }

        public CarBrandC setTitle(String title) {
            this.title = title;
            return this;
        }

        public ArrayList<CarBrandD> getCarBrandDList() {
            return carBrandDList;
        }

        public CarBrandC setCarBrandDList(ArrayList<CarBrandD> carBrandDList) {
            this.carBrandDList = carBrandDList;
            return this;
        }
    }

    /**
     * As a SectionListItem, a brand entry can sit directly in a sectioned list; logo and
     * logo_90X90 are separate strings, and neither is filled from the other.
     */
    public static class CarBrandB extends SectionListItem{

        private int jqdjAd;
        private String id;
        private String name;
        private String logo;
        private String logo_90X90;
        private String letter;
        private String hotSerial;


        public String getHotSerial() {
            return hotSerial;
        }

        public CarBrandB setHotSerial(String hotSerial) {
            this.hotSerial = hotSerial;
            return this;
        }

        public String getLogo_90X90() {
            return logo_90X90;
        }

        public CarBrandB setLogo_90X90(String logo_90X90) {
            this.logo_90X90 = logo_90X90;
            return this;
        }

        public String getId() {
            return id;
        }

        public CarBrandB setId(String id) {
            this.id = id;
            return this;
        }

        public String getName() {
            return name;
        }

        public CarBrandB setName(String name) {
            this.name = name;
            return this;
        }

        public String getLogo() {
            return logo;
        }

        public CarBrandB setLogo(String logo) {
            this.logo = logo;
            return this;
        }

        public String getLetter() {
            return letter;
        }

        public CarBrandB setLetter(String letter) {
            this.letter = letter;
            return this;
        }

        /**
         * jqdjAd can be read here but has no setter in this class, so it holds 0 unless it is
         * filled from elsewhere.
         */
        public int getJqdjAd() {
            return jqdjAd;
        }

        /** Set when this entry is the brand ad put in the first hot-brand slot. */
        private boolean isAd;
        /**
         * Set only through setUniqueADkey, independently of isAd; nothing here requires a key when
         * the ad flag is on.
         */
        private String uniqueADkey;

        public boolean isAd() {
            return isAd;
        }

        /**
         * Boolean bean-style naming: setAd writes the isAd field and returns this, and isAd()
         * reads it back.
         */
        public CarBrandB setAd(boolean ad) {
            isAd = ad;
            return this;
        }

        public String getUniqueADkey() {
            return uniqueADkey;
        }

        public CarBrandB setUniqueADkey(String uniqueADkey) {
            this.uniqueADkey = uniqueADkey;
            return this;
        }
    }

    /**
     * A single field/item string pair held inside a CarBrandC group.
     */
    public static class CarBrandD {

        /**
         * field
         * item
         */

        private String field;
        private String item;

        public String getField() {
            return field;
        }

        public CarBrandD setField(String field) {
            this.field = field;
            return this;
        }

        public String getItem() {
            return item;
        }

        public CarBrandD setItem(String item) {
            this.item = item;
            return this;
        }
    }

}
