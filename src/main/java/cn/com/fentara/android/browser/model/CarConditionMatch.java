/*
 * Holds one page of serials matching the chosen conditions: a list of result entries plus total
 * and paging figures. All figures are strings and are kept exactly as set.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of serials matching the chosen conditions. Field names are the JSON keys.
 */
public class CarConditionMatch implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both of these fields are public while the paging fields below are private; either access
     * path reads the same value.
     */
    public ArrayList<CarConditionMatchA> dataList;
    /**
     * A string, not a number; parse it before comparing or adding, for example to tell whether a
     * page has more results after it.
     */
    public String total;

    public ArrayList<CarConditionMatchA> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<CarConditionMatchA> dataList) {
        this.dataList = dataList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One matching serial, with its identifiers, price and main specifications all held as
     * strings.
     */
    public static class CarConditionMatchA implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String kind;

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        private String photo;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * If this class is filled by field-name mapping, as the class note says, this field name
         * must stay exactly as written, or the value will be left null.
         */
        private String displacment;

        public String getDisplacment() {
            return displacment;
        }

        public void setDisplacment(String displacment) {
            this.displacment = displacment;
        }

        private String gearbox;

        public String getGearbox() {
            return gearbox;
        }

        public void setGearbox(String gearbox) {
            this.gearbox = gearbox;
        }

        private String horsePower;

        public String getHorsePower() {
            return horsePower;
        }

        public void setHorsePower(String horsePower) {
            this.horsePower = horsePower;
        }

        private String size;

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }


    /**
     * Paging values, like total, are stored unparsed; an empty or null value passes through
     * unchanged.
     */
    private String pageCount;

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    private String pageNo;

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    private String pageSize;

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
