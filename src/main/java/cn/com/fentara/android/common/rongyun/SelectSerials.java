/*
 * Holds one page of results as a serializable object: paging counters, a result flag and a list of
 * SerialsData rows, which SerialsListAdapter binds to list items. Every setter returns the same
 * instance so calls can be chained, and nothing validates a field or derives one field from
 * another.
 */
package cn.com.fentara.android.common.rongyun;

import java.io.Serializable;
import java.util.List;

public class SelectSerials implements Serializable  {

    /**
     * Paging values are stored exactly as set; no setter checks them against each other or against
     * the size of rows.
     */
    private int total;
    private boolean result;
    private int pageTotal;
    private int pageNo;
    private int pageSize;

    /**
     * Null until setRows is called. Java serialization of this object also writes the list, so the
     * list implementation and each element must be serializable; SerialsData itself implements
     * Serializable.
     */
    private List<SerialsData> rows;

    public int getTotal() {
        return total;
    }

    /**
     * Returns this, like every setter here, so a chain such as new
     * SelectSerials().setTotal(3).setPageNo(1) yields the configured object.
     */
    public SelectSerials setTotal(int total) {
        this.total = total;
        return this;
    }

    public boolean isResult() {
        return result;
    }

    public SelectSerials setResult(boolean result) {
        this.result = result;
        return this;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public SelectSerials setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
        return this;
    }

    public int getPageNo() {
        return pageNo;
    }

    public SelectSerials setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public SelectSerials setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public List<SerialsData> getRows() {
        return rows;
    }

    public SelectSerials setRows(List<SerialsData> rows) {
        this.rows = rows;
        return this;
    }

    /**
     * Static nested, so it can be created and serialized without any enclosing SelectSerials
     * instance. SerialsListAdapter reads its photo, group name and discount price for each row.
     */
    public static class SerialsData implements Serializable {
        private String dealerId;
        private String dealerNewsId;
        /**
         * Kept as a double while the other price fields are strings; no conversion between them
         * happens in this class.
         */
        private double maxDiscount;
        private String giftPrice;
        private String dealerName;
        private String serialGroupPhoto;
        private String serialGroupId;
        private String discountPrice;
        private String serialGroupName;
        private int modelCount;

        public String getDealerId() {
            return dealerId;
        }

        public SerialsData setDealerId(String dealerId) {
            this.dealerId = dealerId;
            return this;
        }

        public String getDealerNewsId() {
            return dealerNewsId;
        }

        public SerialsData setDealerNewsId(String dealerNewsId) {
            this.dealerNewsId = dealerNewsId;
            return this;
        }

        public String getSerialGroupId() {
            return serialGroupId;
        }

        public SerialsData setSerialGroupId(String serialGroupId) {
            this.serialGroupId = serialGroupId;
            return this;
        }

        public double getMaxDiscount() {
            return maxDiscount;
        }

        public SerialsData setMaxDiscount(double maxDiscount) {
            this.maxDiscount = maxDiscount;
            return this;
        }

        public String getGiftPrice() {
            return giftPrice;
        }

        public SerialsData setGiftPrice(String giftPrice) {
            this.giftPrice = giftPrice;
            return this;
        }

        public String getDealerName() {
            return dealerName;
        }

        public SerialsData setDealerName(String dealerName) {
            this.dealerName = dealerName;
            return this;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public SerialsData setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
            return this;
        }

        public String getSerialGroupName() {
            return serialGroupName;
        }

        public SerialsData setSerialGroupName(String serialGroupName) {
            this.serialGroupName = serialGroupName;
            return this;
        }

        public String getSerialGroupPhoto() {
            return serialGroupPhoto;
        }

        public SerialsData setSerialGroupPhoto(String serialGroupPhoto) {
            this.serialGroupPhoto = serialGroupPhoto;
            return this;
        }

        public int getModelCount() {
            return modelCount;
        }

        public SerialsData setModelCount(int modelCount) {
            this.modelCount = modelCount;
            return this;
        }
    }
}
