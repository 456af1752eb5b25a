/*
 * Holds one color category returned by the color comparison request. It carries the category id
 * and name plus a list of DataBean entries, each tying one model (id, name, thumbnail) to a color
 * name and value. Both classes are Serializable with fixed serialVersionUIDs, so instances can be
 * passed in a Bundle or an Intent extra.
 */
package cn.com.fentara.android.browser.module.library.comparison.adpter;

import java.io.Serializable;
import java.util.List;

/**
 * 颜色对比接口返回的一种颜色分组（categoryId/category 为颜色分类）及各车型的颜色。
 */
public class ColorBean implements Serializable {

    /**
     * A fixed id keeps older serialized instances readable after compatible field changes; without
     * it the JVM computes one from the class shape.
     */
    private static final long serialVersionUID = 1L;
    private int categoryId;
    private String category;
    /**
     * Holds one entry per model in this color category. It may be null if the response omits it.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** 一个车型的颜色：名称 + 色值（如 #FFFFFF） */
    public static class DataBean implements Serializable {
        /**
         * Declared separately from the outer class's id, because a nested class is serialized as
         * its own class.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Links this color to a model; entries from the same model share this id across
         * categories.
         */
        private int modelId;
        private String modelName;
        /**
         * Image URL for the model, stored as received.
         */
        private String bigThumb;
        private String colorName;
        /**
         * Stored as the raw string. Anything that parses it into a color must handle a missing or
         * badly formed value.
         */
        private String colorValue;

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

        public String getColorName() {
            return colorName;
        }

        public void setColorName(String colorName) {
            this.colorName = colorName;
        }

        public String getColorValue() {
            return colorValue;
        }

        public void setColorValue(String colorValue) {
            this.colorValue = colorValue;
        }
    }
}
