/*
 * Holds one page of points records: page number, total pages, two totals and the records. Each
 * record has a task name, a balance and a time. It is plain data without logic.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import java.util.List;

/**
 * One page of a merchant's points records (Gson).
 */
public class BussinessIntegralResultBean {
    private int pageNo;
    /**
     * totalPage, the two totals and pageNo are ints, and each reads 0 when absent.
     */
    private int totalPage;
    private int totalAccount;
    private int totalBalance;
    /**
     * Null when the key is absent, so check it before iterating.
     */
    private List<DataBean> data;

    /**
     * One points record.
     */
    public static class DataBean {
        private String taskName;
        /**
         * An int, and nothing here limits its sign.
         */
        private int balance;
        /**
         * A String, unlike the long createAt of other models. It is shown as sent and must be
         * parsed before any comparison by time.
         */
        private String createAt;

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalAccount() {
        return totalAccount;
    }

    public void setTotalAccount(int totalAccount) {
        this.totalAccount = totalAccount;
    }

    public int getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(int totalBalance) {
        this.totalBalance = totalBalance;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
