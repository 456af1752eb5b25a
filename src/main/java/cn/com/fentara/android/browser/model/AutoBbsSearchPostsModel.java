/*
 * Values are set on a Builder in any order, with any subset of setters. getModel or getTopic then
 * copies what the builder holds at that moment into a new object that has only getters. The
 * builder can therefore be changed and reused without touching objects it already produced. Java
 * serialization writes a page together with its topics, provided the topic list itself is
 * serializable.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of forum search results (AutoBbsPostsListJsonParse.SearchPostsJsonParse): paging figures
 * and the matching topics. Both classes are immutable and made with their Builder.
 */
public class AutoBbsSearchPostsModel implements Serializable {
    /**
     * Changing this number makes previously serialized pages fail to load as this class.
     */
    private static final long serialVersionUID = 1L;

    private final int pageNo;
    private final int pageSize;
    private final int total;
    /**
     * The page keeps the very List object passed to setTopicsList, not a copy, so later changes
     * made through that reference are visible through getTopicsList.
     */
    private final List<SearchTopic> topicsList;

    /**
     * Private, so a page can only come from Builder.getModel. Any setter left uncalled leaves 0
     * for the numbers and null for the list.
     */
    private AutoBbsSearchPostsModel(Builder builder) {
        this.pageNo = builder.pageNo;
        this.pageSize = builder.pageSize;
        this.total = builder.total;
        this.topicsList = builder.topicsList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    /** Null when the answer had no topic list. */
    public List<SearchTopic> getTopicsList() {
        return topicsList;
    }

    /**
     * Mutable and unsynchronized. Two getModel calls on one builder give two distinct pages that
     * share the same topic list object.
     */
    public static class Builder {
        private int pageNo;
        private int pageSize;
        private int total;
        private List<SearchTopic> topicsList;

        public Builder setPageNo(int pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public Builder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder setTotal(int total) {
            this.total = total;
            return this;
        }

        public Builder setTopicsList(List<SearchTopic> topicsList) {
            this.topicsList = topicsList;
            return this;
        }

        /**
         * Reads the builder's current values each time it runs, so setters called afterwards
         * affect only pages built later.
         */
        public AutoBbsSearchPostsModel getModel() {
            return new AutoBbsSearchPostsModel(this);
        }
    }

    /**
     * One matching topic.
     */
    public static class SearchTopic implements Serializable {
        private static final long serialVersionUID = 1L;

        private final String title;
        private final int access;
        private final long authorId;
        /**
         * Kept as the raw long that was set; no unit or time zone is applied here.
         */
        private final long createAt;
        private final int forumId;
        private final int replyCount;
        private final long topicId;
        private final String userName;

        /**
         * Copies every builder field once; unset fields stay at 0 or null, e.g. a topic built with
         * only setTitle has replyCount 0 and userName null.
         */
        private SearchTopic(Builder builder) {
            this.title = builder.title;
            this.access = builder.access;
            this.authorId = builder.authorId;
            this.createAt = builder.createAt;
            this.forumId = builder.forumId;
            this.replyCount = builder.replyCount;
            this.topicId = builder.topicId;
            this.userName = builder.userName;
        }

        public String getTitle() {
            return title;
        }

        public int getAccess() {
            return access;
        }

        public long getAuthorId() {
            return authorId;
        }

        public long getCreateAt() {
            return createAt;
        }

        public int getForumId() {
            return forumId;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public long getTopicId() {
            return topicId;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Same pattern as the page Builder: chained setters return this, so calls can be written
         * as one expression ending in getTopic.
         */
        public static class Builder {
            private String title;
            private int access;
            private long authorId;
            private long createAt;
            private int forumId;
            private int replyCount;
            private long topicId;
            private String userName;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setAccess(int access) {
                this.access = access;
                return this;
            }

            public Builder setAuthorId(long authorId) {
                this.authorId = authorId;
                return this;
            }

            public Builder setCreateAt(long createAt) {
                this.createAt = createAt;
                return this;
            }

            public Builder setForumId(int forumId) {
                this.forumId = forumId;
                return this;
            }

            public Builder setReplyCount(int replyCount) {
                this.replyCount = replyCount;
                return this;
            }

            public Builder setTopicId(long topicId) {
                this.topicId = topicId;
                return this;
            }

            public Builder setUserName(String userName) {
                this.userName = userName;
                return this;
            }

            public SearchTopic getTopic() {
                return new SearchTopic(this);
            }
        }
    }
}
