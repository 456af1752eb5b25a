package cn.com.fentara.android.bean;

import java.util.List;

/**
 * Response of the article related-car-serial endpoint; code 200 is success. Each entry holds a
 * serial group and the models recommended for it.
 */
public class RelatedCarSerialResponseBean {
    public int code;
    public String message;
    public List<Data> data;

    public static class Data {
        public SerialGroup serialGroup;
        public List<RecommendSg> recommendSg;
    }

    public static class SerialGroup {
        public long id;
        public String name;
        public String photo;
        public String priceText1;
        public String priceText2;
        public String fqText;
        public String priceReduction;
        public String appearFullviewLink;
        public String fullviewLink;
        public NewArticleBean.PriceButtonBean button1;
        public NewArticleBean.PriceButtonBean button2;
    }

    public static class RecommendSg {
        public long id;
        public String name;
        public String photo;
        public String price;
        public String priceReduction;
        public NewArticleBean.PriceButtonBean button;
    }
}
