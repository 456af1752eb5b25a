/*
 * Bean for one page of comments: paging numbers, uid and status alongside the list of MyComment.
 * Serializing the page also serializes every element. That works because both MyComment and
 * ArrayList implement Serializable.
 */
package cn.com.fentara.android.browser.module.informationcenter.mycomment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 评论列表一页：分页信息、uid、状态 + 评论列表（缺失时为 null）。
 */
public class MyCommentObj implements Serializable {
    private int pageNo;
    private int pageSize;
    private int totalCount;
    private int uid;
    private int status;
    /**
     * Declared as ArrayList rather than List, so the field's type is itself Serializable, whatever
     * list is assigned.
     */
    private ArrayList<MyComment> myMessages;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<MyComment> getMyMessages() {
        return myMessages;
    }

    public void setMyMessages(ArrayList<MyComment> myMessages) {
        this.myMessages = myMessages;
    }
}
