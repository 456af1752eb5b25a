package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * Data model filled from the server JSON (field names are the JSON keys) and passed between
 * screens, hence Serializable.
 */
public class ProductListView implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<ProductItem> listViewDatas;

    public List<ProductItem> getListViewDatas() {
        return listViewDatas;
    }

    public void setListViewDatas(List<ProductItem> listViewDatas) {
        this.listViewDatas = listViewDatas;
    }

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
