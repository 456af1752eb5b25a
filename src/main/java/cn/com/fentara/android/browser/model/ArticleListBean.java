/*
 * Holds one page of ArticlListItem rows with its pageNo, pageCount and pageSize; each is a public
 * field that also has a getter and setter.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A serial's article list. Field names are the JSON keys.
 */
public class ArticleListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the getter returns this same list, so changes made through it reach the
     * bean.
     */
    public List<ArticlListItem> articleList;

    public List<ArticlListItem> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<ArticlListItem> articleList) {
        this.articleList = articleList;
    }

    public int pageCount;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int pageNo;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int pageSize;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
