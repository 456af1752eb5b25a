/*
 * Plain holder for one page of search results: paging counters at the top and a list of serial
 * groups, each carrying the models that matched within it. Every member is a private field with a
 * getter and setter that only read or write it, so the nesting follows the shape of the reply:
 * SearchResult, then SerialGroupListEntity, then ModelByGroupEntity. The nested classes are
 * static, so they can be built without an outer instance.
 */
package cn.com.fentara.android.browser.model.result;

import java.util.List;

/**
 * Result page of the find-car (conditional search) endpoint, read with Gson: serial groups with the
 * models that matched in each.
 */
public class SearchResult {

    /**
     * The four paging ints stay 0 when unset; nothing here checks pageNo against pageTotal or ties
     * total to the list size, so callers must compare them themselves.
     */
    private int pageNo;
    private int pageSize;
    private int pageTotal;
    private int total;
    /**
     * No initializer, so this is null until set; callers iterating it should handle null as well
     * as an empty list.
     */
    private List<SerialGroupListEntity> serialGroupList;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SerialGroupListEntity> getSerialGroupList() {
        return serialGroupList;
    }

    public void setSerialGroupList(List<SerialGroupListEntity> serialGroupList) {
        this.serialGroupList = serialGroupList;
    }

    /**
     * One matched serial.
     */
    public static class SerialGroupListEntity {

        private int id;
        private String name;
        private String kind;
        private String photo;
        private String baipic;
        /**
         * minPrice and maxPrice are doubles with no unit or ordering enforced here, unlike the
         * model price below, which is text.
         */
        private double minPrice;
        private double maxPrice;
        /**
         * modelNum is a separate count and is not derived from modelByGroup, so the two can
         * differ.
         */
        private int modelNum;
        /**
         * The boolean accessors are isIsNewCar and setIsNewCar because the field already starts
         * with "is"; a bean tool reading those names sees a property called isNewCar.
         */
        private boolean isNewCar;
        private int jqdjAd;
        /**
         * Null until set, like serialGroupList.
         */
        private List<ModelByGroupEntity> modelByGroup;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getBaipic() {
            return baipic;
        }

        public void setBaipic(String baipic) {
            this.baipic = baipic;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(double maxPrice) {
            this.maxPrice = maxPrice;
        }

        public int getModelNum() {
            return modelNum;
        }

        public void setModelNum(int modelNum) {
            this.modelNum = modelNum;
        }

        public boolean isIsNewCar() {
            return isNewCar;
        }

        public void setIsNewCar(boolean isNewCar) {
            this.isNewCar = isNewCar;
        }

        public int getJqdjAd() {
            return jqdjAd;
        }

        public void setJqdjAd(int jqdjAd) {
            this.jqdjAd = jqdjAd;
        }

        public List<ModelByGroupEntity> getModelByGroup() {
            return modelByGroup;
        }

        public void setModelByGroup(List<ModelByGroupEntity> modelByGroup) {
            this.modelByGroup = modelByGroup;
        }

        /**
         * One matched model of the serial.
         */
        public static class ModelByGroupEntity {

            /**
             * price is a String here, unlike the group's double prices, so it is neither parsed
             * nor compared in this class.
             */
            private int id;
            private String name;
            private String price;
            private String extraStr;
            private String photo;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getExtraStr() {
                return extraStr;
            }

            public void setExtraStr(String extraStr) {
                this.extraStr = extraStr;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

        }
    }
}
