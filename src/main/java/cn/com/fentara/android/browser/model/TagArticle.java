/*
 * Pairs a list of ArticlListItem entries with a total count that is stored separately and not
 * derived from the list's size.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * Articles of a tag. Field names are the JSON keys.
 */
public class TagArticle implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; there is no empty-list default.
     */
    public List<ArticlListItem> articles;

    public List<ArticlListItem> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticlListItem> articles) {
        this.articles = articles;
    }

    public int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
