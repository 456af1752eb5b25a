package cn.com.fentara.android.bean;

/**
 * Buy-car banner under an article: its image and the address it opens.
 */
public class BuyBannerBean {
    public String imgUrl;
    public String linkUrl;
}
