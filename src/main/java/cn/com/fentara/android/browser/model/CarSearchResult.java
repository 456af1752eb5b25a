/*
 * Holds one page of car search results: the paging counters as text plus a list of
 * CarSearchResultA entries, each a flat set of string fields. Both classes only store and return
 * values, and every setter returns the same object so a caller can fill one in a single chained
 * expression. Nothing is checked, converted or copied along the way.
 */
package cn.com.fentara.android.browser.model;

import java.util.ArrayList;

public class CarSearchResult {
    /**
     * Null until setItemList is called; the getter hands back this same list object, so edits made
     * through it change this result too.
     */
    private ArrayList<CarSearchResultA> itemList;
    /**
     * All four paging values are kept as strings, so any arithmetic on them needs parsing first,
     * and a missing value stays null rather than 0.
     */
    private String pageCount, pageNo, pageSize, total;

    public ArrayList<CarSearchResultA> getItemList() {
        return itemList;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through
     * getItemList.
     */
    public CarSearchResult setItemList(ArrayList<CarSearchResultA> itemList) {
        this.itemList = itemList;
        return this;
    }

    public CarSearchResult setPageCount(String pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public CarSearchResult setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public CarSearchResult setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public CarSearchResult setTotal(String total) {
        this.total = total;
        return this;
    }

    /**
     * One search hit, declared as a static nested class, so new CarSearchResult.CarSearchResultA()
     * works without an outer instance.
     */
    public static class CarSearchResultA {
        private String id, kind, name, photo, price, priceRange, serialId, title;

        public String getId() {
            return id;
        }

        public String getKind() {
            return kind;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public String getSerialId() {
            return serialId;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns this, so setters chain, e.g. new CarSearchResultA().setId(id).setTitle(title).
         */
        public CarSearchResultA setId(String id) {
            this.id = id;
            return this;
        }

        public CarSearchResultA setKind(String kind) {
            this.kind = kind;
            return this;
        }

        public CarSearchResultA setName(String name) {
            this.name = name;
            return this;
        }

        public CarSearchResultA setPhoto(String photo) {
            this.photo = photo;
            return this;
        }

        public CarSearchResultA setPrice(String price) {
            this.price = price;
            return this;
        }

        public CarSearchResultA setPriceRange(String priceRange) {
            this.priceRange = priceRange;
            return this;
        }

        public CarSearchResultA setSerialId(String serialId) {
            this.serialId = serialId;
            return this;
        }

        public CarSearchResultA setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
