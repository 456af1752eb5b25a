/*
 * Holds one page of ProductItem entries together with the paging counts, all as public fields with
 * getters and setters. Nothing here checks that the list size agrees with total or pageCount.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of online library products. Field names are the JSON keys.
 */
public class ProductListView implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the list is stored by reference.
     */
    public List<ProductItem> listViewDatas;

    public List<ProductItem> getListViewDatas() {
        return listViewDatas;
    }

    public void setListViewDatas(List<ProductItem> listViewDatas) {
        this.listViewDatas = listViewDatas;
    }

    /**
     * Both counts default to 0 when never set.
     */
    public int pageCount;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
