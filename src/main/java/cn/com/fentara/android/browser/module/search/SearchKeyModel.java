/*
 * Holds the list of keyword suggestions that SearchKeyModelAdapter displays. Each SearchKeyItem is
 * a bag of string fields and boolean flags with unchecked getters and setters. Strings default to
 * null and flags to false. The adapter reads only keyword and isSerialGroup: keyword fills the row
 * text, and isSerialGroup picks which listener callback runs and whether the series link is shown.
 */
package cn.com.fentara.android.browser.module.search;

import java.util.List;

public class SearchKeyModel {
    private List<SearchKeyItem> searchKeyItems;

    public SearchKeyModel(List<SearchKeyItem> searchKeyItems) {
        this.searchKeyItems = searchKeyItems;

    }

    public SearchKeyModel() {

    }

    public List<SearchKeyItem> getSearchKeyItems() {
        return searchKeyItems;
    }

    public void setSearchKeyItems(List<SearchKeyItem> searchKeyItems) {
        this.searchKeyItems = searchKeyItems;
    }
    /**
     * One suggestion entry, copied by reference into the adapter's own list by setData.
     */
    public static class SearchKeyItem{
        private String id;
        private String keyword;
        private boolean isBrand;
        private String price;
        private String state;
        /**
         * When true and the adapter is not in bbs mode, taps are routed to onSerialKeywordClicked.
         */
        private boolean isSerialGroup;

        private String sid;
        private boolean isAi;

        /**
         * The flag is named isAi, but the accessors follow bean style as setAi and isAi.
         */
        public void setAi(boolean ai) {
            isAi = ai;
        }

        public boolean isAi() {
            return isAi;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isBrand() {
            return isBrand;
        }

        public void setBrand(boolean brand) {
            isBrand = brand;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public boolean isSerialGroup() {
            return isSerialGroup;
        }

        public void setSerialGroup(boolean serialGroup) {
            isSerialGroup = serialGroup;
        }
    }
}
