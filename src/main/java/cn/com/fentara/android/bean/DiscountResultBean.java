package cn.com.fentara.android.bean;

import java.util.List;

/**
 * Response of the get-discount-info endpoint; code 200 is success and data holds the car, its
 * prices and the dealer/platform discounts.
 */
public class DiscountResultBean {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public int sgId;
        public String sgName;
        public int modelId;
        public String modelName;
        public int brandId;
        public String brandName;
        public String brandIcon;
        public String touPic;
        public String price;
        public String dealerPrice;
        public String discountsTip;
        public List<DealerDiscount> dealerDiscounts;
        public List<String> discountsTexts;
        /** "1" when the agreement is ticked by default. */
        public String defaultAgree;
        public int actId;
        public int testDriveSourceDetail;
        public int brandSubsidySourceDetail;
    }

    public static class DealerDiscount {
        public String text;
        public String protocol;
    }
}
