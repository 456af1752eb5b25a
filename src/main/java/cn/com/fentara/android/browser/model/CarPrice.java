/*
 * Holds a two-level price list as plain beans: the root keeps manufacturer entries, and each of
 * those keeps its series entries. Every setter returns this, so a parser can build an entry in one
 * chained expression. No method here parses, sorts or validates, and the lists stay null until
 * they are set.
 */
package cn.com.fentara.android.browser.model;

import cn.com.fentara.android.common.sectionlist.SectionListItem;

import java.util.ArrayList;

/**
 * The series list by price of the older car library: manufacturers (CarPriceA), each with its
 * series (CarPriceB, sectioned by the manufacturer's letter).
 */
public class CarPrice  {

    private ArrayList<CarPriceA> carPriceAList;

    public ArrayList<CarPriceA> getCarPriceAList() {
        return carPriceAList;
    }

    public CarPrice setCarPriceAList(ArrayList<CarPriceA> carPriceAList) {
        this.carPriceAList = carPriceAList;
        return this;
    }

    /** A manufacturer with its series. */
    public static class CarPriceA {
        private String manufacturerName;
        /**
         * The letter is stored as given; nothing in this class copies it into the section of the
         * CarPriceB entries.
         */
        private String letter;
        private String photo;
        /**
         * Series of this manufacturer; null until setCarPriceBList is called.
         */
        private ArrayList<CarPriceB> carPriceBList;

        public String getManufacturerName() {
            return manufacturerName;
        }

        public CarPriceA setManufacturerName(String manufacturerName) {
            this.manufacturerName = manufacturerName;
            return this;
        }

        public String getLetter() {
            return letter;
        }

        public CarPriceA setLetter(String letter) {
            this.letter = letter;
            return this;
        }

        public String getPhoto() {
            return photo;
        }

        public CarPriceA setPhoto(String photo) {
            this.photo = photo;
            return this;
        }

        public ArrayList<CarPriceB> getCarPriceBList() {
            return carPriceBList;
        }

        public CarPriceA setCarPriceBList(ArrayList<CarPriceB> carPriceBList) {
            this.carPriceBList = carPriceBList;
            return this;
        }
    }

    /** One series in the price list. */
    public static class CarPriceB extends SectionListItem {
        /**
         * CarPriceB extends SectionListItem, so a series can be placed in a sectioned list; all of
         * its own fields are text, priceRange included, so no price arithmetic happens here.
         */
        private String id;
        private String name;
        private String photo;
        private String kind;
        private String priceRange;

        public String getId() {
            return id;
        }

        public CarPriceB setId(String id) {
            this.id = id;
            return this;
        }

        public String getName() {
            return name;
        }

        public CarPriceB setName(String name) {
            this.name = name;
            return this;
        }

        public String getPhoto() {
            return photo;
        }

        public CarPriceB setPhoto(String photo) {
            this.photo = photo;
            return this;
        }

        public String getKind() {
            return kind;
        }

        public CarPriceB setKind(String kind) {
            this.kind = kind;
            return this;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public CarPriceB setPriceRange(String priceRange) {
            this.priceRange = priceRange;
            return this;
        }
    }
}
