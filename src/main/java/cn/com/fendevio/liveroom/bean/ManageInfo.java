/*
 * Pairs a string account id with an int actType; both are plain fields with accessors, defaulting
 * to null and 0.
 */
package cn.com.fendevio.liveroom.bean;

public class ManageInfo {
    private String accountId;
    private int actType;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }
}
