/*
 * Holds one page of users for the other-user follow or fan list as three paging strings and an
 * ArrayList of Friend from this package.
 */
package cn.com.fentara.android.browser.module.informationcenter.otherfriend;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 关注/粉丝列表一页：分页信息（字符串）+ 用户列表。
 */
public class OtherFriendResult implements Serializable {
    /**
     * Paging values stay strings, and they are null until set.
     */
    private String pageNo;
    private String pageSize;
    private String total;
    /**
     * setFriendList and setFriendtList both replace this reference, so whichever runs last decides
     * the list; the getter returns it without copying.
     */
    private ArrayList<Friend> friendList;

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<Friend> getFriendList() {
        return friendList;
    }

    public void setFriendList(ArrayList<Friend> friendList) {
        this.friendList = friendList;
    }

    /** Same list as {@link #getFriendList()}; the parsers set it under this name. */
    public void setFriendtList(ArrayList<Friend> friendList) {
        this.friendList = friendList;
    }
}
