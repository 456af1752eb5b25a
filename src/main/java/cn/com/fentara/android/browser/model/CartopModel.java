/*
 * Holds the articles pinned to the top of the article page; the list is null until set through the
 * constructor or setter.
 */
package cn.com.fentara.android.browser.model;

import java.util.List;

/**
 * 文章页置顶
 */
public class CartopModel {
    private List<CarTopBean> topArticles;

    public CartopModel() {
    }

    public CartopModel(List<CarTopBean> topArticles) {
        this.topArticles = topArticles;
    }

    public List<CarTopBean> getTopArticles() {
        return topArticles;
    }

    public void setTopArticles(List<CarTopBean> topArticles) {
        this.topArticles = topArticles;
    }
}
