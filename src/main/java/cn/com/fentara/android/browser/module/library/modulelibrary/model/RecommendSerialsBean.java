/*
 * Holds one recommendation response: the requested series id, a discount text, and a list of
 * recommended series. Each recommended series has an id, name, picture and a price range kept as
 * text. Only the picture has a fallback, so the other fields stay null when they are missing.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary.model;

import java.io.Serializable;
import java.util.List;

/**
 * recommendSerials.xsp：收藏车系后的“猜你喜欢”推荐，showDiscount 为优惠文案，serialId 为被收藏车系。
 */
public class RecommendSerialsBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String serialId;
    private String showDiscount;
    private List<DataBean> data;

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getShowDiscount() {
        return showDiscount;
    }

    public void setShowDiscount(String showDiscount) {
        this.showDiscount = showDiscount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** 推荐车系 */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String sgId;
        private String sgName;
        private String sgBaiPic = "";
        /**
         * Minimum and maximum price are strings; nothing here parses them or checks that min is
         * not above max.
         */
        private String minPrice;
        private String maxPrice;

        public String getSgId() {
            return sgId;
        }

        public void setSgId(String sgId) {
            this.sgId = sgId;
        }

        public String getSgName() {
            return sgName;
        }

        public void setSgName(String sgName) {
            this.sgName = sgName;
        }

        /**
         * Returns "" for null, for example when a parser writes an explicit null over the ""
         * initializer, so callers never receive null here.
         */
        public String getSgBaiPic() {
            return sgBaiPic == null ? "" : sgBaiPic;
        }

        public void setSgBaiPic(String sgBaiPic) {
            this.sgBaiPic = sgBaiPic;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }
    }
}
