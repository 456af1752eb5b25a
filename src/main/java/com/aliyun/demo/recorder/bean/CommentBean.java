/*
 * Holds one page of comments plus paging counters as plain getter/setter beans. The page owns a
 * list of ResultListBean, and each of those may point to a ReplyRefBean. Each nested class
 * implements Serializable because serializing the page also serializes its list elements and their
 * reply references.
 */
package com.aliyun.demo.recorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of comments of a short video.
 */
public class CommentBean implements Serializable {

    /**
     * Every field stays 0 or null until set; resultList in particular is null, not empty, when
     * nothing has set it.
     */
    private int pageNo;
    private int pages;
    private int total;
    /**
     * Stored and returned as the same reference, not copied, so changes made through either
     * reference show in both.
     */
    private List<ResultListBean> resultList;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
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

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /** One comment: author, content, time (ms) and the comment it replies to. */
    public static class ResultListBean implements Serializable {

        private String commentId;
        private String nickName;
        private String userIcon;
        private String content;
        /**
         * A long, so a millisecond timestamp fits; an int would overflow past about 2.1 billion
         * ms.
         */
        private long createAt;
        /**
         * Null until set; readers must check it before reading the quoted comment.
         */
        private ReplyRefBean replyRef;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public ReplyRefBean getReplyRef() {
            return replyRef;
        }

        public void setReplyRef(ReplyRefBean replyRef) {
            this.replyRef = replyRef;
        }

    }

    /** The comment replied to. */
    public static class ReplyRefBean implements Serializable {

        /**
         * Only the id, nick name and content of the quoted comment are kept, with no reply of its
         * own, so nesting stops at one level.
         */
        private String commentId;
        private String nickName;
        private String content;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }
}
