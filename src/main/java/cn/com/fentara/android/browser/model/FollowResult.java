package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of followed users (friend list) with paging figures. Field names are the JSON keys.
 */
public class FollowResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<FollowModel> friendList;

    public List<FollowModel> getFriendList() {
        return friendList;
    }

    public void setFriendList(List<FollowModel> friendList) {
        this.friendList = friendList;
    }

    public String friendtList;

    public String getFriendtList() {
        return friendtList;
    }

    public void setFriendtList(String friendtList) {
        this.friendtList = friendtList;
    }

    public String pageNo;

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String pageSize;

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /** Same as setFriendList; the list screen saves its merged page under this name. */
    public void setFriendtList(List<FollowModel> friendList) {
        this.friendList = friendList;
    }
}
