/*
 * Groups one page of messages as three int paging values and an ArrayList of MyMessage. The paging
 * ints read 0 until set, and callers need to check the list for null before iterating.
 */
package cn.com.fentara.android.browser.module.informationcenter.mymessage;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的消息一页：分页信息 + 消息列表（列表缺失时为 null）。
 */
public class MyMessageObj implements Serializable {
    private int pageNo;
    private int pageSize;
    private int totalCount;
    /**
     * getMyMessages returns this same list object, so adding to it changes the page held here.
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

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<MyMessage> getMyMessages() {
        return myMessages;
    }

    public void setMyMessages(ArrayList<MyMessage> myMessages) {
        this.myMessages = myMessages;
    }
}
