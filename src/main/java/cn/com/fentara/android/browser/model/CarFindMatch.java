/*
 * Holds one page of car search results: pageCount, pageNo, pageSize and total for paging, plus
 * dataList with one CarFindMatchA entry per matched car. Every value, the paging numbers included,
 * is kept as a String, so callers parse them and must handle null or non-numeric text themselves.
 * Each setter returns its own object, which lets a result be built in one chain of calls.
 */
package cn.com.fentara.android.browser.model;

import java.util.ArrayList;

public class CarFindMatch {

    /**
     * pageCount
     * pageNo
     * pageSize
     * total
     * dataList
     */

    private String pageCount;
    /**
     * Stored as text with no range check, so pageNo "3" alongside pageCount "2" is held as is.
     */
    private String pageNo;
    private String pageSize;
    private String total;
    /**
     * Its size is not checked against pageSize or total.
     */
    private ArrayList<CarFindMatchA> dataList;

    public String getPageCount() {
        return pageCount;
    }

    public CarFindMatch setPageCount(String pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public String getPageNo() {
        return pageNo;
    }

    public CarFindMatch setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public String getPageSize() {
        return pageSize;
    }

    public CarFindMatch setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getTotal() {
        return total;
    }

    public CarFindMatch setTotal(String total) {
        this.total = total;
        return this;
    }

    public ArrayList<CarFindMatchA> getDataList() {
        return dataList;
    }

    /**
     * Keeps the given list by reference and returns this, e.g. new
     * CarFindMatch().setPageNo("1").setDataList(list).
     */
    public CarFindMatch setDataList(ArrayList<CarFindMatchA> dataList) {
        this.dataList = dataList;
        return this;
    }

    /**
     * One matched car; every attribute, price and horsePower included, is a free-form string with
     * no unit or format enforced here.
     */
    public static class CarFindMatchA {

        /**
         * displacment
         * gearbox
         * horsePower
         * id
         * kind
         * photo
         * price
         * size
         * title
         */

        private String displacment;
        private String gearbox;
        private String horsePower;
        private String id;
        private String kind;
        private String photo;
        private String price;
        private String size;
        private String title;

        /**
         * Returns the raw string as set; no parsing into a number happens here.
         */
        public String getDisplacment() {
            return displacment;
        }

        public CarFindMatchA setDisplacment(String displacment) {
            this.displacment = displacment;
            return this;
        }

        public String getGearbox() {
            return gearbox;
        }

        public CarFindMatchA setGearbox(String gearbox) {
            this.gearbox = gearbox;
            return this;
        }

        public String getHorsePower() {
            return horsePower;
        }

        public CarFindMatchA setHorsePower(String horsePower) {
            this.horsePower = horsePower;
            return this;
        }

        public String getId() {
            return id;
        }

        /**
         * id is a String too, so comparisons must use equals rather than ==.
         */
        public CarFindMatchA setId(String id) {
            this.id = id;
            return this;
        }

        public String getKind() {
            return kind;
        }

        public CarFindMatchA setKind(String kind) {
            this.kind = kind;
            return this;
        }

        public String getPhoto() {
            return photo;
        }

        public CarFindMatchA setPhoto(String photo) {
            this.photo = photo;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public CarFindMatchA setPrice(String price) {
            this.price = price;
            return this;
        }

        public String getSize() {
            return size;
        }

        public CarFindMatchA setSize(String size) {
            this.size = size;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public CarFindMatchA setTitle(String title) {
            this.title = title;
            return this;
        }
    }

}
