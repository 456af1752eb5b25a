/*
 * Holds one page of system messages as the server returns it. pageNo, pageSize, pageCount and
 * total describe where this page sits in the full result, and myMessages carries the messages on
 * this page. Its list has the same type that SystemMessageAdapter.setData accepts.
 */
package cn.com.fentara.android.browser.module.informationcenter.systemmessage;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 系统消息一页：分页信息 + 消息列表（缺失时为 null）。
 */
public class SystemMessageObj implements Serializable {
    /**
     * The position of this page within all pages, as the server reports it.
     */
    private int pageNo;
    private int pageSize;
    /**
     * The number of pages available; a caller can compare it with pageNo to decide whether to load
     * more.
     */
    private int pageCount;
    /**
     * The number of messages across all pages, not just this page.
     */
    private int total;
    private ArrayList<SystemMessage> myMessages;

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

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<SystemMessage> getMyMessages() {
        return myMessages;
    }

    public void setMyMessages(ArrayList<SystemMessage> myMessages) {
        this.myMessages = myMessages;
    }
}
