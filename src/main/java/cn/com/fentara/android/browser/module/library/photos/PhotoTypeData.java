/*
 * Holds photo-category data for a car series. It has several link and photo strings, a page count
 * and size, and a list of groups. Each DataBean group has a model name, an int state and a list of
 * ModelsBean entries. Each ModelsBean carries one model's identifiers, image paths, price and
 * series name, plus four more values: IsMore, lastTotal, dataIndex and modelIndex. The objects do
 * no checking; every field is stored and returned as given.
 */
package cn.com.fentara.android.browser.module.library.photos;

import java.util.List;
import java.util.Objects;

public class PhotoTypeData {

    private String appearFullviewLink;
    private String appearPhoto;
    private String briefAppearFullviewLink;
    private String briefFullviewLink;
    private String fullviewLink;
    private String innerPhoto;
    /**
     * Stays null until setData is called; callers reading it must allow for that.
     */
    private List<DataBean> data;
    /**
     * Both paging values are plain ints that default to 0 and are never derived from the size of
     * data.
     */
    private int pageCount;
    private int pageSize;

    public String getBriefFullviewLink() {
        return briefFullviewLink;
    }

    /**
     * Only some setters return this for chaining; the rest return void, so a chain must end before
     * a void setter.
     */
    public PhotoTypeData setBriefFullviewLink(String briefFullviewLink) {
        this.briefFullviewLink = briefFullviewLink;
        return this;
    }

    public String getBriefAppearFullviewLink() {
        return briefAppearFullviewLink;
    }

    public PhotoTypeData setBriefAppearFullviewLink(String briefAppearFullviewLink) {
        this.briefAppearFullviewLink = briefAppearFullviewLink;
        return this;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getFullviewLink() {
        return fullviewLink;
    }

    public void setFullviewLink(String fullviewLink) {
        this.fullviewLink = fullviewLink;
    }

    public String getInnerPhoto() {
        return innerPhoto;
    }

    public void setInnerPhoto(String innerPhoto) {
        this.innerPhoto = innerPhoto;
    }

    public String getAppearFullviewLink() {
        return appearFullviewLink;
    }

    public void setAppearFullviewLink(String appearFullviewLink) {
        this.appearFullviewLink = appearFullviewLink;
    }

    public String getAppearPhoto() {
        return appearPhoto;
    }

    public void setAppearPhoto(String appearPhoto) {
        this.appearPhoto = appearPhoto;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group of models under a shared modelName; models may be null until setModels is called.
     */
    public static class DataBean {

        private String modelName;
        private List<ModelsBean> models;
        private int state;

        public int getState() {
            return state;
        }

        /**
         * Returns this, so a group can be built and tagged with its state in one expression.
         */
        public DataBean setState(int state) {
            this.state = state;
            return this;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public List<ModelsBean> getModels() {
            return models;
        }

        public void setModels(List<ModelsBean> models) {
            this.models = models;
        }

        /**
         * One model entry. Unlike the other fields, IsMore, lastTotal, dataIndex and modelIndex
         * have setters that return this for chaining.
         */
        public static class ModelsBean {

            private String modelName;
            private String smallPath;
            private String subTitle;
            private String modelId;
            private String bigPath;
            private int id;
            private int categoryId;
            private int sellState;
            private String price; // 车型指导价
            private String serialName;// 车系名称
            private int subCateId;// 所属的小类
            private boolean IsMore;
            private int lastTotal;
            private int dataIndex;
            private int modelIndex;

            public int getDataIndex() {
                return dataIndex;
            }

            public ModelsBean setDataIndex(int dataIndex) {
                this.dataIndex = dataIndex;
                return this;
            }

            public int getModelIndex() {
                return modelIndex;
            }

            public ModelsBean setModelIndex(int modelIndex) {
                this.modelIndex = modelIndex;
                return this;
            }

            public boolean isMore() {
                return IsMore;
            }

            /**
             * The setter name drops the Is prefix, while the field keeps it as IsMore.
             */
            public ModelsBean setMore(boolean more) {
                IsMore = more;
                return this;
            }

            public int getLastTotal() {
                return lastTotal;
            }

            public ModelsBean setLastTotal(int lastTotal) {
                this.lastTotal = lastTotal;
                return this;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public int getSubCateId() {
                return subCateId;
            }

            public void setSubCateId(int subCateId) {
                this.subCateId = subCateId;
            }

            public String getSmallPath() {
                return smallPath;
            }

            public void setSmallPath(String smallPath) {
                this.smallPath = smallPath;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getModelId() {
                return modelId;
            }

            public void setModelId(String modelId) {
                this.modelId = modelId;
            }

            public String getBigPath() {
                return bigPath;
            }

            public void setBigPath(String bigPath) {
                this.bigPath = bigPath;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public int getSellState() {
                return sellState;
            }

            public void setSellState(int sellState) {
                this.sellState = sellState;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSerialName() {
                return serialName;
            }

            public void setSerialName(String serialName) {
                this.serialName = serialName;
            }

            /**
             * Two entries are equal only when all fifteen fields match, including IsMore,
             * lastTotal, dataIndex and modelIndex. So the same model stored at a different
             * dataIndex or modelIndex is a different entry. String fields are compared with
             * Objects.equals, so two null values count as equal.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                // The getClass test means an instance of a subclass never equals a plain
                // ModelsBean, even with identical fields.
                if (o == null || getClass() != o.getClass()) {
                    return false;
                }
                ModelsBean that = (ModelsBean) o;
                return subCateId == that.subCateId &&
                        id == that.id &&
                        categoryId == that.categoryId &&
                        sellState == that.sellState &&
                        IsMore == that.IsMore &&
                        lastTotal == that.lastTotal &&
                        dataIndex == that.dataIndex &&
                        modelIndex == that.modelIndex &&
                        Objects.equals(modelName, that.modelName) &&
                        Objects.equals(smallPath, that.smallPath) &&
                        Objects.equals(subTitle, that.subTitle) &&
                        Objects.equals(modelId, that.modelId) &&
                        Objects.equals(bigPath, that.bigPath) &&
                        Objects.equals(price, that.price) &&
                        Objects.equals(serialName, that.serialName);
            }

            /**
             * Hashes exactly the same fifteen fields that equals compares, so equal entries always
             * get equal hashes. Every field is mutable, so changing any of them after putting an
             * entry into a hash-based set or map changes its hash and it can no longer be found
             * there.
             */
            @Override
            public int hashCode() {
                return Objects.hash(modelName, subCateId, smallPath, subTitle, modelId, bigPath, id, categoryId, sellState, price, serialName, IsMore, lastTotal, dataIndex, modelIndex);
            }
        }
    }
}
