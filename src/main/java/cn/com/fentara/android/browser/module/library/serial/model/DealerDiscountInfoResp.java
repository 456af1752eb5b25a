package cn.com.fentara.android.browser.module.library.serial.model;

import java.io.Serializable;

/**
 * Response of the dealer discount popup request (Gson): the coupon's name, its end time and the
 * largest discount. A response without data or without a name counts as no discount.
 */
public class DealerDiscountInfoResp implements Serializable {

    private int code;
    private String msg;
    private DiscountData data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DiscountData getData() {
        return data;
    }

    public void setData(DiscountData data) {
        this.data = data;
    }

    public static class DiscountData implements Serializable {
        private int id;
        private String name;
        private long endTime;
        private String maxDiscount;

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

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getMaxDiscount() {
            return maxDiscount;
        }

        public void setMaxDiscount(String maxDiscount) {
            this.maxDiscount = maxDiscount;
        }
    }
}
