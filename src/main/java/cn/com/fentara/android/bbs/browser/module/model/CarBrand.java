/*
 * Holds a car brand listing decoded from JSON as plain objects. The top level carries a total and
 * two lists: CarBrandA groups that hold brand entries under an index letter with a row count, and
 * CarBrandC titled groups of field and item pairs. Every setter returns its own object, so calls
 * can be chained, for example new CarBrandA().setIndex("A").setRowNum(2). No method checks or
 * computes anything, so lists stay null until set and total is never derived from list sizes.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import cn.com.fentara.android.bbs.common.sectionlist.SectionListItem;

import java.util.ArrayList;

/**
 * java数据结构对应于json
 * 原数据是用json编写，传输的数据包括json
 */
public class CarBrand {
    private int total;
    /**
     * Indexed groups of brands. Each CarBrandA holds its own list of CarBrandB entries.
     */
    private ArrayList<CarBrandA> carBrandAList;
    /**
     * Series groups. Each CarBrandC pairs a title with a list of CarBrandD field and item entries.
     */
    private ArrayList<CarBrandC> carBrandCList;

    public int getTotal() {
        return total;
    }

    public CarBrand setTotal(int total) {
        this.total = total;
        return this;
    }

    public ArrayList<CarBrandA> getCarBrandAList() {
        return carBrandAList;
    }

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
     * 精简
     * {"index":"A", "rowNum":2, "list":[]}
     * 
     */
    public static class CarBrandA {
        private String index;
        /**
         * Stored as given and never checked against the size of carBrandBList.
         */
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
     * 突出
     * "id":"12",
     * "logo":"",
     * "name":"奥迪”
     * 
     * 精简(logo换成logo_90X90)
     * "id":"6",
     * "logo_90X90":"",
     * "name":"奥迪”
     * 
     * 大写
     * "id":"",
     * "logo":"",
     * "logo_90X90":"",
     * "name":"C",
     * "letter":"C"
     * 
     */
    public static class CarBrandB extends SectionListItem {
        /**
         * One class serves all three shapes described above. Fields that a shape does not use stay
         * null.
         */
        private String id;
        private String logo;
        private String logo_90X90;
        private String name;
        /**
         * Set only for letter header entries, where name holds the same letter.
         */
        private String letter;
        /**
         * Not part of any of the shapes above. It is reached only through its getter and setter.
         */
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
    }

    /**
     * 品牌所对应的车系
     */
    public static class CarBrandC {
        private String title;
        /**
         * Null until set. The getter returns the stored list itself.
         */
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
     * 品牌
     */
    public static class CarBrandD {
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
