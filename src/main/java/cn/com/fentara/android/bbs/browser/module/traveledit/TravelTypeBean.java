/*
 * Holds a two-level category tree: a list of DataArrayBean entries, each with an id, a description
 * and a list of TypeArrayBean children that carry their own id, description and parent int. All
 * three classes implement Serializable, so a whole tree or a single entry can be put into a Bundle
 * or Intent. Every member is a plain getter or setter.
 */
package cn.com.fentara.android.bbs.browser.module.traveledit;

import java.io.Serializable;
import java.util.List;

/**
 * 游记分类（Gson 解析分类接口）：dataArray 为一级分类，每个一级分类的 typeArray 为其下的二级分类。
 * 已选分类以 DataArrayBean 传递（Serializable，经 Intent/Bundle 的 "infoTypes"）。
 */
public class TravelTypeBean implements Serializable {

    /**
     * Declared as a List; if the runtime list is not serializable, serializing this bean fails
     * with NotSerializableException.
     */
    private List<DataArrayBean> dataArray;

    public List<DataArrayBean> getDataArray() {
        return dataArray;
    }

    public void setDataArray(List<DataArrayBean> dataArray) {
        this.dataArray = dataArray;
    }

    /**
     * Static, so an entry serializes without any TravelTypeBean instance.
     */
    public static class DataArrayBean implements Serializable {
        private int id;
        private String desc;
        private List<TypeArrayBean> typeArray;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<TypeArrayBean> getTypeArray() {
            return typeArray;
        }

        public void setTypeArray(List<TypeArrayBean> typeArray) {
            this.typeArray = typeArray;
        }

        public static class TypeArrayBean implements Serializable {
            private int id;
            private String desc;
            /**
             * A plain int; nothing here checks that it equals the id of the DataArrayBean holding
             * this entry.
             */
            private int parent;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getParent() {
                return parent;
            }

            public void setParent(int parent) {
                this.parent = parent;
            }
        }
    }
}
