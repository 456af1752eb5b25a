package cn.com.fentara.android.bean;

/**
 * Car serial shown with an article (navigator bar): ids, name, prices and the price button.
 */
public class SerialAboutBean {
    public String sgId;
    public String sgName;
    public String modelId;
    public String minPrice;
    public String priceStr;
    public String priceReduction;
    public NewArticleBean.PriceButtonBean priceButton;
}
