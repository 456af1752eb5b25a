/*
 * Holds one month of the hot-sale ranking: year and month as ints and a list of Serials. Each
 * Serials entry has two picture fields, a price, a serial group id and name, a total and a tuan
 * number. The outer fields are public with getters and setters, while Serials keeps its fields
 * private behind accessors. Both types are Serializable.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A month of the hot-sale ranking with its serials. Field names are the JSON keys.
 */
public class HotSaleBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * month and year are separate ints, so nothing here checks that month lies in 1 to 12; when
     * never set, both read 0.
     */
    public int month;
    public List<Serials> serials;
    public int year;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public List<Serials> getSerials() {
        return serials;
    }

    public void setSerials(List<Serials> serials) {
        this.serials = serials;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public static class Serials implements Serializable {
        private static final long serialVersionUID = 1L;

        private String baipic;

        public String getBaipic() {
            return baipic;
        }

        public void setBaipic(String baipic) {
            this.baipic = baipic;
        }

        private String photo;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        /**
         * price is text, so it is shown as given rather than parsed.
         */
        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private String serialGroupId;

        public String getSerialGroupId() {
            return serialGroupId;
        }

        public void setSerialGroupId(String serialGroupId) {
            this.serialGroupId = serialGroupId;
        }

        private String serialGroupName;

        public String getSerialGroupName() {
            return serialGroupName;
        }

        public void setSerialGroupName(String serialGroupName) {
            this.serialGroupName = serialGroupName;
        }

        /**
         * total and tuan are ints that read 0 when not set; their meaning is not defined in this
         * class.
         */
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        private int tuan;

        public int getTuan() {
            return tuan;
        }

        public void setTuan(int tuan) {
            this.tuan = tuan;
        }
    }

}
