/*
 * Holds one comparison category as parsed by Gson: its id, its name, and the list of
 * SubCategoryBean entries that carry each model's parameter values. It is Serializable, so a
 * parsed result can be passed between screens.
 */
package cn.com.fentara.android.browser.module.library.comparison.adpter;

import java.io.Serializable;
import java.util.List;

/**
 * 参配对比接口（基础/按组/自定义）返回的一个分类及其子分类（Gson 解析）。
 */
public class ModelBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private int categoryId;
    private String category;
    /**
     * Null when the JSON has no subCategory field; callers check before iterating.
     */
    private List<SubCategoryBean> subCategory;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<SubCategoryBean> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(List<SubCategoryBean> subCategory) {
        this.subCategory = subCategory;
    }
}
