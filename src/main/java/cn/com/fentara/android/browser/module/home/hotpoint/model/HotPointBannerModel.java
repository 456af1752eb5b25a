/*
 * Banner entry that converts itself into the community ad-banner bean used elsewhere.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.model;

import cn.com.fentara.android.community.square.bean.CommunityAdBannerBean;

public class HotPointBannerModel {
    public String pic;
    public String title;
    public String type;
    public String url;

    /**
     * Copies url to appUrl, pic to cover and title to name; type is not carried over, and a null
     * model throws.
     */
    public static CommunityAdBannerBean toAdBannerBean(HotPointBannerModel model) {
        CommunityAdBannerBean bean = new CommunityAdBannerBean();
        bean.appUrl = model.url;
        bean.cover = model.pic;
        bean.name = model.title;
        return bean;
    }
}
