/*
 * Describes one entry in the comparison catalogue. It pairs a category id and name with one of its
 * subcategories and carries a selected flag the UI can toggle. Because of the two-arg grouping,
 * several entries can share a category and differ by subcategory.
 */
package cn.com.fentara.android.browser.module.library.comparison.adpter;

/**
 * 参配对比左侧目录的一项：所属分类 + 子分类，selected 为当前选中项。
 */
public class CatalogueBean {

    /**
     * Entries with the same categoryId belong to the same group, while subCategoryId tells the
     * rows within that group apart.
     */
    private int categoryId;
    private String category;
    private int subCategoryId;
    private String subCategory;
    /**
     * Starts false with the no-argument constructor. The five-argument constructor sets its
     * starting state directly.
     */
    private boolean selected;

    public CatalogueBean() {
    }

    public CatalogueBean(int categoryId, String category, int subCategoryId, String subCategory, boolean selected) {
        this.categoryId = categoryId;
        this.category = category;
        this.subCategoryId = subCategoryId;
        this.subCategory = subCategory;
        this.selected = selected;
    }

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

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
