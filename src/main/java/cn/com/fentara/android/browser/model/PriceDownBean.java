/*
 * Models one price-drop record: model and dealer-news ids, prices, a discount, a link, a percent,
 * a title and a nested DealerBean. Field and accessor names keep the snake_case spelling, so a
 * name-based mapper reads keys spelled exactly this way. No value is derived or checked.
 */
package cn.com.fentara.android.browser.model;

public class PriceDownBean{

    private String model_id;
    private String dealer_news_id;
    /**
     * d_price and price are both kept as text and neither is computed from the other.
     */
    private String d_price;
    /**
     * Null until it is set or filled, so read it with a null check.
     */
    private DealerBean dealer;
    /**
     * The only numeric amount; it defaults to 0.0 when unset, while percent next to it stays a
     * string.
     */
    private double discount;
    private String link;
    private String percent;
    private String price;
    private String title;

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public String getDealer_news_id() {
        return dealer_news_id;
    }

    public void setDealer_news_id(String dealer_news_id) {
        this.dealer_news_id = dealer_news_id;
    }

    public String getD_price() {
        return d_price;
    }

    public void setD_price(String d_price) {
        this.d_price = d_price;
    }

    public DealerBean getDealer() {
        return dealer;
    }

    public void setDealer(DealerBean dealer) {
        this.dealer = dealer;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Dealer details. is_24h_phone, is_400_phone and namelist_range are plain ints with no meaning
     * given to their values here, and the other fields are strings.
     */
    public static class DealerBean {
        private String address;
        private String agent_qualification;
        private int is_24h_phone;
        private int is_400_phone;
        private String link;
        private int namelist_range;
        /**
         * Kept apart from the is_400_phone flag; nothing links the two.
         */
        private String poc_400_phone;
        private String short_name;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAgent_qualification() {
            return agent_qualification;
        }

        public void setAgent_qualification(String agent_qualification) {
            this.agent_qualification = agent_qualification;
        }

        public int getIs_24h_phone() {
            return is_24h_phone;
        }

        public void setIs_24h_phone(int is_24h_phone) {
            this.is_24h_phone = is_24h_phone;
        }

        public int getIs_400_phone() {
            return is_400_phone;
        }

        public void setIs_400_phone(int is_400_phone) {
            this.is_400_phone = is_400_phone;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getNamelist_range() {
            return namelist_range;
        }

        public void setNamelist_range(int namelist_range) {
            this.namelist_range = namelist_range;
        }

        public String getPoc_400_phone() {
            return poc_400_phone;
        }

        public void setPoc_400_phone(String poc_400_phone) {
            this.poc_400_phone = poc_400_phone;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }
    }
}
