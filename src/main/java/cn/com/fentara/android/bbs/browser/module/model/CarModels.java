/*
 * Holds the models of one series in two lists of titled groups: one for models on sale and one for
 * models no longer sold. Each group is a title and a list of model entries with id, name, config,
 * price and isDDC. The on-sale and stopped entries are separate classes, DataBean and DataBeanX,
 * with the same five fields but no shared type. Code that handles both must therefore branch on,
 * or copy from, each one. A chosen entry's fields match those of CarModel.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import java.util.List;

/**
 * The models of a series, in sale groups and stopped-sale groups (Gson).
 */
public class CarModels {
    /**
     * Null when the key is absent, and each of the two lists may be empty on its own.
     */
    private List<SalesListBean> salesList;
    /**
     * Groups here have the same shape as salesList, but their entries are DataBeanX.
     */
    private List<StopsListBean> stopsList;

    /**
     * One group of models on sale (title e.g. a year or engine).
     */
    public static class SalesListBean {
        /**
         * The group heading as sent; it is not parsed here.
         */
        private String title;
        /**
         * Models in list order; null when absent.
         */
        private List<DataBean> data;

        /**
         * One model on sale.
         */
        public static class DataBean {
            /**
             * Ids and names are text.
             */
            private String modelId;
            private String modelName;
            private String config;
            /**
             * Price as a String that is shown as given; parse it before sorting or comparing.
             */
            private String price;
            /**
             * isDDC as sent; 0 when absent.
             */
            private int isDDC;

            public String getModelId() {
                return modelId;
            }

            public void setModelId(String modelId) {
                this.modelId = modelId;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getConfig() {
                return config;
            }

            public void setConfig(String config) {
                this.config = config;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getIsDDC() {
                return isDDC;
            }

            public void setIsDDC(int isDDC) {
                this.isDDC = isDDC;
            }
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }
    }

    /**
     * One group of models no longer sold.
     */
    public static class StopsListBean {
        private String title;
        /**
         * Entries are DataBeanX, not DataBean, so a list of one cannot be passed where the other
         * is expected.
         */
        private List<DataBeanX> data;

        /**
         * One model no longer sold.
         */
        public static class DataBeanX {
            /**
             * The same five fields as DataBean, field for field.
             */
            private String modelId;
            private String modelName;
            private String config;
            private String price;
            private int isDDC;

            public String getModelId() {
                return modelId;
            }

            public void setModelId(String modelId) {
                this.modelId = modelId;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getConfig() {
                return config;
            }

            public void setConfig(String config) {
                this.config = config;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getIsDDC() {
                return isDDC;
            }

            public void setIsDDC(int isDDC) {
                this.isDDC = isDDC;
            }
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }
    }

    /**
     * Returns the list itself, so changes the caller makes show in this object.
     */
    public List<SalesListBean> getSalesList() {
        return salesList;
    }

    public void setSalesList(List<SalesListBean> salesList) {
        this.salesList = salesList;
    }

    public List<StopsListBean> getStopsList() {
        return stopsList;
    }

    public void setStopsList(List<StopsListBean> stopsList) {
        this.stopsList = stopsList;
    }
}
