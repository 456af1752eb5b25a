/*
 * Pairs two lists, ip channels and top articles, set through the constructor or the setters.
 */
package cn.com.fentara.android.browser.model;

import java.util.List;

public class JplmAndCartopModel {

    private List<JplmBean> ipChannels;

    private List<CarTopBean> topArticles;


    public JplmAndCartopModel() {
    }

    /**
     * Stores both list references as passed; null arguments leave the fields null.
     */
    public JplmAndCartopModel(List<JplmBean> ipChannels, List<CarTopBean> topArticles) {
        this.ipChannels = ipChannels;
        this.topArticles = topArticles;
    }

    public List<JplmBean> getIpChannels() {
        return ipChannels;
    }

    public void setIpChannels(List<JplmBean> ipChannels) {
        this.ipChannels = ipChannels;
    }

    public List<CarTopBean> getTopArticles() {
        return topArticles;
    }

    public void setTopArticles(List<CarTopBean> topArticles) {
        this.topArticles = topArticles;
    }
}
