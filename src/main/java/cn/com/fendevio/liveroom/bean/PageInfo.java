/*
 * Paging numbers with public fields plus getters and setters, so they can be read or written
 * either way; no value is checked against another.
 */
package cn.com.fendevio.liveroom.bean;

/**
 * Paging numbers of a list reply.
 */
public class PageInfo {

    public int pageNo;
    public int pageSize;
    /**
     * Set independently of total and pageSize; nothing here derives one from the other.
     */
    public int pages;
    public int total;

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

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
