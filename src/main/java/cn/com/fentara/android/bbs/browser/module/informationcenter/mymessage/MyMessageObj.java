/*
 * Carries one page of reply-to-me messages with its paging numbers. It has no logic and is
 * Serializable along with the MyMessage items it holds.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage;

import java.util.ArrayList;

import java.io.Serializable;

/**
 * 一页“回复我的”消息：分页信息与消息列表（MyMessageUtil 解析）。
 */
public class MyMessageObj implements Serializable {
    /**
     * The paging ints read 0 until set.
     */
    private int pageNo;
    private int pageSize;
    private int pageCount;
    private int total;
    /**
     * Declared as ArrayList, not List, so the setter takes only an ArrayList. It stays null until
     * set.
     */
    private ArrayList<MyMessage> myMessages;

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

    public ArrayList<MyMessage> getMyMessages() {
        return myMessages;
    }

    public void setMyMessages(ArrayList<MyMessage> myMessages) {
        this.myMessages = myMessages;
    }
}
