/*
 * Holds one comparison subcategory as parsed by Gson: its id and name, plus one DataBean per model
 * with that model's parameter map. The select flag is transient, so it exists only in memory for
 * the selection menu and is false after any parse or deserialization.
 */
package cn.com.fentara.android.browser.module.library.comparison.adpter;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 参配对比的一个子分类及其下各车型的数据（Gson 解析）；isSelect 为选择菜单里的选中状态。
 */
public class SubCategoryBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private int subCategoryId;
    private String subCategory;
    private List<DataBean> data;
    /**
     * Because the field is transient, both Java serialization and Gson's default settings skip it.
     * It is always false on a freshly parsed or restored instance, and the menu must set it again.
     */
    private transient boolean select;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** 一个车型在该子分类下的参数：param 为“参数名 -> 值”，按接口顺序 */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * A column key; the DataBean entries in one subcategory are expected in the same model
         * order as the page's columns.
         */
        private int modelId;
        private String modelName;
        /**
         * Image URL for the model column header, stored as received.
         */
        private String bigThumb;
        /**
         * Null when the JSON has no param object. A missing key reads as a null value, not an
         * empty string.
         */
        private Map<String, String> param;

        public int getModelId() {
            return modelId;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getBigThumb() {
            return bigThumb;
        }

        public void setBigThumb(String bigThumb) {
            this.bigThumb = bigThumb;
        }

        public Map<String, String> getParam() {
            return param;
        }

        public void setParam(Map<String, String> param) {
            this.param = param;
        }
    }
}
