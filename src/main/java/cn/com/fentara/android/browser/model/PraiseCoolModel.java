/*
 * Pure data holder that does no computing or checking: a parser fills total, pageCount and the
 * list of DataBean entries, and callers read them back through the getters. Because every field is
 * private, anything filling it must go through the setters or write the fields directly.
 */
package cn.com.fentara.android.browser.model;

import java.util.List;

/**
 * A page of the users who praised a post (Gson).
 */
public class PraiseCoolModel {
    /**
     * Stored exactly as received; nothing here checks that total or pageCount agrees with the size
     * of data.
     */
    private int total;
    private int pageCount;
    /**
     * Stays null when no list was ever set, so callers must check it before iterating.
     */
    private List<DataBean> data;

    /**
     * One user.
     */
    public static class DataBean {

        private int userId;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        private String userFace;

        public String getUserFace() {
            return userFace;
        }

        public void setUserFace(String userFace) {
            this.userFace = userFace;
        }

        /**
         * The getter is named isIsVip because the field itself already starts with "is"; renaming
         * the field would change the key it maps to.
         */
        private boolean isVip;

        public boolean isIsVip() {
            return isVip;
        }

        public void setIsVip(boolean isVip) {
            this.isVip = isVip;
        }

        private boolean hasFollowed;

        public boolean isHasFollowed() {
            return hasFollowed;
        }

        public void setHasFollowed(boolean hasFollowed) {
            this.hasFollowed = hasFollowed;
        }
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
