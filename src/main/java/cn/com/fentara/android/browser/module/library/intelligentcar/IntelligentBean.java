/*
 * Holds one parsed list response as a list of series entries. Each entry has an id, name, picture,
 * price text and one boolean flag. Nothing has a default value, so dataList stays null unless the
 * parser or setter fills it.
 */
package cn.com.fentara.android.browser.module.library.intelligentcar;

import java.util.List;

/**
 * 智能汽车列表接口（FIND_INTELLIGENT_CAR）的返回：dataList 为车系列表。
 */
public class IntelligentBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /** 一个智能车系：isICT 为有智能座舱测评标签 */
    public static class DataListBean {
        private int id;
        private String name;
        private String baiPic;
        /**
         * The price is kept as the received text; nothing here parses it.
         */
        private String serialGroupPrice;
        private boolean isICT;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBaiPic() {
            return baiPic;
        }

        public void setBaiPic(String baiPic) {
            this.baiPic = baiPic;
        }

        public String getSerialGroupPrice() {
            return serialGroupPrice;
        }

        public void setSerialGroupPrice(String serialGroupPrice) {
            this.serialGroupPrice = serialGroupPrice;
        }

        /**
         * The getter is named isIsICT because the field itself is named isICT, and callers must
         * use this name.
         */
        public boolean isIsICT() {
            return isICT;
        }

        public void setIsICT(boolean isICT) {
            this.isICT = isICT;
        }
    }
}
