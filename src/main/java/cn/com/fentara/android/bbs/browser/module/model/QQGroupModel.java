/*
 * Holds a flag and the list of groups for a club. Each QQGroup pairs a group number and
 * description with an int state and a boolean haveEmpty.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import java.util.ArrayList;

/**
 * The QQ groups of a club (flag 2: none yet) (Gson).
 */
public class QQGroupModel {
    /**
     * Defaults to 0 when absent, which differs from 2, so a missing flag is not read as a club
     * with no groups.
     */
    private int flag;
    /**
     * Can be null even when flag is not 2, since nothing ties the two together; check it before
     * use.
     */
    private ArrayList<QQGroup> qqList;

    /**
     * One QQ group; state and haveEmpty are the screen's own marks.
     */
    public static class QQGroup {
        private String qq;
        private String description;
        private int state;
        private boolean haveEmpty;

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public boolean isHaveEmpty() {
            return haveEmpty;
        }

        public void setHaveEmpty(boolean haveEmpty) {
            this.haveEmpty = haveEmpty;
        }
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Returns the list held here, so items changed through it, such as their state, change this
     * model too.
     */
    public ArrayList<QQGroup> getQqList() {
        return qqList;
    }

    public void setQqList(ArrayList<QQGroup> qqList) {
        this.qqList = qqList;
    }
}
