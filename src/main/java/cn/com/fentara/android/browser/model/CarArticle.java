/*
 * Holds one page of a serial's article list: the items plus the paging figures. All paging figures
 * are kept as strings, exactly as set, and no numbers are derived from them here.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A serial's article list page. Field names are the JSON keys.
 */
public class CarArticle implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Public, unlike the paging fields, so callers can also read or replace the list directly.
     */
    public ArrayList<CarArticleA> itemList;

    public ArrayList<CarArticleA> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<CarArticleA> itemList) {
        this.itemList = itemList;
    }

    /**
     * One article entry; all its values, including commentNum, are strings and are not parsed
     * here.
     */
    public static class CarArticleA implements Serializable {
        private static final long serialVersionUID = 1L;

        private String channel;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        private String commentNum;

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String mustWatch;

        public String getMustWatch() {
            return mustWatch;
        }

        public void setMustWatch(String mustWatch) {
            this.mustWatch = mustWatch;
        }

        private String pubDate;

        public String getPubDate() {
            return pubDate;
        }

        public void setPubDate(String pubDate) {
            this.pubDate = pubDate;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


    /**
     * A string, so arithmetic needs a parse first. For example, Integer.parseInt("3") gives 3,
     * while a null or non-numeric value makes parseInt throw NumberFormatException.
     */
    private String pageCount;

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    private String pageNo;

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    private String pageSize;

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
