package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * Data model filled from the server JSON (field names are the JSON keys) and passed between
 * screens, hence Serializable.
 */
public class TagArticle implements Serializable {
    private static final long serialVersionUID = 1L;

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
