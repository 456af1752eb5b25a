/*
 * Holds one page of the assists posts: page number, page size, total and the post list. Each post
 * has an id, title, URL and creation time. Assists999Adapter shows these posts and marks the read
 * ones by their id.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import java.util.List;

/**
 * Page of the "assistant 999" messages: posts with their page numbers (Gson, keys as the fields).
 */
public class Assists999 {
    private int pageNo;
    private int pageSize;
    private int total;
    /**
     * Null when the key is absent; the adapter's setPosts turns a null list into an empty one.
     */
    private List<Post> list;

    /**
     * One message post.
     */
    public static class Post {
        /**
         * The adapter compares this as its decimal text against the read-history ids.
         */
        private int tid;
        private String title;
        private String url;
        /**
         * A long. The adapter leaves the time blank when it is 0 or less.
         */
        private long createAt;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }
    }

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Post> getList() {
        return list;
    }

    public void setList(List<Post> list) {
        this.list = list;
    }
}
