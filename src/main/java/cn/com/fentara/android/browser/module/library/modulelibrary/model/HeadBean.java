/*
 * Holds the header data of the car-choosing page as two lists: entry tiles and hot brands. Each
 * element is a nested bean with a title and icon, plus a link or an id. All three classes are
 * Serializable with fixed version ids, so the whole header can be passed as one object. Lists are
 * returned without copying.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 选车页头部：jg 为金刚区工具入口，hotBrands 为热门品牌。
 */
public class HeadBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Null until set; the getter does not create an empty list.
     */
    private ArrayList<JgBean> jg;
    private ArrayList<HotBrandsBean> hotBrands;

    public ArrayList<JgBean> getJg() {
        return jg;
    }

    public void setJg(ArrayList<JgBean> jg) {
        this.jg = jg;
    }

    public ArrayList<HotBrandsBean> getHotBrands() {
        return hotBrands;
    }

    public void setHotBrands(ArrayList<HotBrandsBean> hotBrands) {
        this.hotBrands = hotBrands;
    }

    /** 金刚区入口：标题、图标、跳转链接（app 协议） */
    public static class JgBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String title;
        private String icon;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /** 热门品牌 */
    public static class HotBrandsBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * The brand id is a string here, while BrandsBean keeps its id as an int, so convert one
         * side when matching the two.
         */
        private String id;
        private String title;
        private String icon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
