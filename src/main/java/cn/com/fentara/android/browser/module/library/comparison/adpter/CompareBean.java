/*
 * Holds one group for the comparison "more" panel: a category id and title, plus its subcategory
 * tags in dataList. Each SubCompareBean carries its own id, name and a selected flag the panel
 * toggles. The same categoryId and subCategoryId pairing appears in CatalogueBean, so a chosen tag
 * can be matched to a catalogue entry.
 */
package cn.com.fentara.android.browser.module.library.comparison.adpter;

import java.util.List;

/**
 * 参配对比右侧“更多”面板的一组：分类标题 + 其子分类标签。
 */
public class CompareBean {

    private int categoryId;
    private String category;
    /**
     * Null when the response has no tags for this category, so iterate it only after a null check.
     */
    private List<SubCompareBean> dataList;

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

    public List<SubCompareBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<SubCompareBean> dataList) {
        this.dataList = dataList;
    }

    /** 子分类标签；点击时作为 EventBus 事件发出 */
    public static class SubCompareBean {
        /**
         * Identifies the tag; together with the outer categoryId it locates one catalogue entry.
         */
        private int subCategoryId;
        private String subCategory;
        /**
         * This is UI state only. It starts false unless the data sets it.
         */
        private boolean selected;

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

        /**
         * Prints id, name and selected flag, so logged events show which tag was involved.
         */
        @Override
        public String toString() {
            return "SubCompareBean{subCategoryId=" + subCategoryId + ", subCategory='" + subCategory
                    + "', selected=" + selected + '}';
        }
    }
}
