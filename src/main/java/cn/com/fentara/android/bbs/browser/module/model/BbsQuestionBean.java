/*
 * Holds one page of forum questions: the page number, the total and a list of questions. Each
 * question has a topic id, title, forum name, forum id and creation time. It is plain data with no
 * logic and is not Serializable.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import java.util.List;

/**
 * A page of forum questions (Gson, keys as the fields).
 */
public class BbsQuestionBean {
    /**
     * The page number and total read 0 when absent. There is no page size here, so counting pages
     * needs the list size or a size the caller already knows.
     */
    private int pageNo;
    private int total;
    /**
     * Null when the key is absent.
     */
    private List<QaListBean> qaList;

    /**
     * One question.
     */
    public static class QaListBean {
        /**
         * These ids are strings here, unlike the int ids of some other models, so compare them as
         * text.
         */
        private String topicId;
        private String title;
        private String forumName;
        private String forumId;
        /**
         * A long that is 0 when the key is absent.
         */
        private long createAt;

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getForumName() {
            return forumName;
        }

        public void setForumName(String forumName) {
            this.forumName = forumName;
        }

        public String getForumId() {
            return forumId;
        }

        public void setForumId(String forumId) {
            this.forumId = forumId;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<QaListBean> getQaList() {
        return qaList;
    }

    public void setQaList(List<QaListBean> qaList) {
        this.qaList = qaList;
    }
}
