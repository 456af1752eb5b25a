/*
 * Holds one page of ExpertNoList accounts in authorList, together with pageCount, an int that
 * reads 0 when never set.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of expert accounts. Field names are the JSON keys.
 */
public class ExpertNoLists implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * authorList stays null until it is set; nothing here creates an empty list.
     */
    public List<ExpertNoList> authorList;

    public List<ExpertNoList> getAuthorList() {
        return authorList;
    }

    public void setAuthorList(List<ExpertNoList> authorList) {
        this.authorList = authorList;
    }

    public int pageCount;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
