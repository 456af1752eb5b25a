/*
 * Holds one page of photos for a car serial: paging fields, a name and type id, and a list of
 * CarPhoto entries that each carry a large and a small image as path and photo strings. Setters
 * store values unchanged and return this for chaining.
 */
package cn.com.fentara.android.browser.model;

import java.util.ArrayList;

public class CarSerialPhoto {
    private String name, pageCount, pageNo, pageSize;
    private ArrayList<CarPhoto> photos;
    /**
     * Unlike the paging fields, which are strings and stay null until set, total is an int and
     * reads 0 before setTotal runs.
     */
    private int total;
    private String typeId;

    public String getName() {
        return name;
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

    /**
     * Returns the stored list itself, not a copy; null if setPhotos was never called.
     */
    public ArrayList<CarPhoto> getPhotos() {
        return photos;
    }

    public int getTotal() {
        return total;
    }

    public String getTypeId() {
        return typeId;
    }

    public CarSerialPhoto setName(String name) {
        this.name = name;
        return this;
    }

    public CarSerialPhoto setPageCount(String pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public CarSerialPhoto setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public CarSerialPhoto setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through
     * getPhotos.
     */
    public CarSerialPhoto setPhotos(ArrayList<CarPhoto> photos) {
        this.photos = photos;
        return this;
    }

    public CarSerialPhoto setTotal(int total) {
        this.total = total;
        return this;
    }

    public CarSerialPhoto setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    /**
     * Static nested, so instances need no outer CarSerialPhoto; the four strings are independent
     * and may be set in any order.
     */
    public static class CarPhoto {
        private String bigPath, bigPhoto, smallPath, smallPhoto;

        public String getBigPath() {
            return bigPath;
        }

        public String getBigPhoto() {
            return bigPhoto;
        }

        public String getSmallPath() {
            return smallPath;
        }

        public String getSmallPhoto() {
            return smallPhoto;
        }

        public CarPhoto setBigPath(String bigPath) {
            this.bigPath = bigPath;
            return this;
        }

        public CarPhoto setBigPhoto(String bigPhoto) {
            this.bigPhoto = bigPhoto;
            return this;
        }

        public CarPhoto setSmallPath(String smallPath) {
            this.smallPath = smallPath;
            return this;
        }

        public CarPhoto setSmallPhoto(String smallPhoto) {
            this.smallPhoto = smallPhoto;
            return this;
        }
    }
}
