/*
 * Holds one parsed page of a forum's post list and turns it into display rows. Each data class
 * (the page, Topic, its Person, TopTopic, Forum) is filled through its own nested Builder, whose
 * setters write straight into one target instance that the final getter hands out. getPostsItem
 * then maps pinned topics and ordinary topics through their toPostsItem methods into PostsItem
 * rows, one row type that carries a top flag to tell the two apart. PostsItem.getFlagForSql
 * reduces a row's text flag to a small number for storage with read posts.
 */
package cn.com.fentara.android.browser.module.autobbs.bbs.postlist;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a forum's post list (AutoBbsPostsListJsonParse): totals, the topics, the pinned
 * topics and the forum itself.
 */
public class AutoBbsPostsListModel implements Serializable {
    /**
     * Count reported with the page, stored as parsed; nothing in this class compares it with the
     * size of topicsList.
     */
    private int total;
    private int pageNo;
    private int pageSize;
    /**
     * Either list stays null when the builder never set it; getPostsItem treats a null list as
     * empty.
     */
    private List<Topic> topicsList;
    private List<TopTopic> topTopics;
    private Forum forum;

    public int getTotal() {
        return total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<Topic> getTopicsList() {
        return topicsList;
    }

    public List<TopTopic> getTopTopics() {
        return topTopics;
    }

    public Forum getForum() {
        return forum;
    }

    /**
     * The rows of the page: on the first page the pinned topics come first, then the topics.
     * pageNo and pageSize are those of the request the model was parsed from.
     */
    public List<PostsItem> getPostsItem(int pageNo, int pageSize) {
        // A new list of new PostsItem rows is built on each call, so callers may change it without
        // touching the model's own lists.
        List<PostsItem> items = new ArrayList<PostsItem>();
        // Pinned topics are added only when the argument pageNo is 1 or less (0 and negatives
        // count as the first page), so later pages never repeat them; the parameter shadows the
        // field of the same name. Example: 3 pinned and 20 topics give 23 rows for pageNo 1 and 20
        // rows for pageNo 2.
        if (pageNo <= 1 && topTopics != null) {
            for (TopTopic topTopic : topTopics) {
                // Null entries in either list are skipped rather than turned into rows.
                if (topTopic != null) {
                    items.add(topTopic.toPostsItem());
                }
            }
        }
        // Topics follow the pinned ones in list order, so on the first page a row's index is
        // offset from its topicsList index by the number of non-null pinned topics.
        if (topicsList != null) {
            for (Topic topic : topicsList) {
                if (topic != null) {
                    items.add(topic.toPostsItem());
                }
            }
        }
        return items;
    }

    /** A topic of the forum page. */
    public static class Topic implements Serializable {
        private String title;
        private long createAt;
        private String flag;
        private long topicId;
        private int view;
        private String uri;
        private int replyCount;
        private Person author;
        private Person lastPoster;

        public String getTitle() {
            return title;
        }

        public long getCreateAt() {
            return createAt;
        }

        public String getFlag() {
            return flag;
        }

        public long getTopicId() {
            return topicId;
        }

        public int getView() {
            return view;
        }

        public String getUri() {
            return uri;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public Person getAuthor() {
            return author;
        }

        public Person getLastPoster() {
            return lastPoster;
        }

        /** The topic as a row of the post list. */
        public PostsItem toPostsItem() {
            // The author shown is the nickname when it is non-null and non-empty, else the name,
            // which may itself be null; a missing author gives a null author. Example: nickName ""
            // and name "abc" gives "abc". createAt becomes the row's time and top is false.
            return new PostsItem(topicId, title, flag, replyCount, view, createAt,
                    author != null ? (author.getNickName() != null && author.getNickName().length() > 0
                            ? author.getNickName() : author.getName()) : null, false);
        }

        /** Author or last poster of a topic. */
        public static class Person implements Serializable {
            private String name;
            private String nickName;
            private String userId;

            public String getName() {
                return name;
            }

            public String getNickName() {
                return nickName;
            }

            public String getUserId() {
                return userId;
            }

            /** Builds a Person field by field (the JSON parser's way). */
            public static class Builder {
                /**
                 * Every setter writes into this single instance, and getPerson returns it rather
                 * than a copy, so setter calls made after getPerson still change the returned
                 * Person.
                 */
                private final Person target = new Person();

                public Builder setName(String name) {
                    target.name = name;
                    return this;
                }

                public Builder setNickName(String nickName) {
                    target.nickName = nickName;
                    return this;
                }

                public Builder setUserId(String userId) {
                    target.userId = userId;
                    return this;
                }

                public Person getPerson() {
                    return target;
                }
            }
        }

        /** Builds a Topic field by field (the JSON parser's way). */
        public static class Builder {
            /**
             * As in Person.Builder, getTopic returns this same instance; being nested in Topic
             * lets the builder set its private fields directly.
             */
            private final Topic target = new Topic();

            public Builder setTitle(String title) {
                target.title = title;
                return this;
            }

            public Builder setCreateAt(long createAt) {
                target.createAt = createAt;
                return this;
            }

            public Builder setFlag(String flag) {
                target.flag = flag;
                return this;
            }

            public Builder setTopicId(long topicId) {
                target.topicId = topicId;
                return this;
            }

            public Builder setView(int view) {
                target.view = view;
                return this;
            }

            public Builder setUri(String uri) {
                target.uri = uri;
                return this;
            }

            public Builder setReplyCount(int replyCount) {
                target.replyCount = replyCount;
                return this;
            }

            public Builder setAuthor(Person author) {
                target.author = author;
                return this;
            }

            public Builder setLastPoster(Person lastPoster) {
                target.lastPoster = lastPoster;
                return this;
            }

            public Topic getTopic() {
                return target;
            }
        }
    }

    /** A pinned topic (shown before the others on the first page). */
    public static class TopTopic implements Serializable {
        private String author;
        private String pubDate;
        private String title;
        private long updateAt;
        private int replyCount;
        private long topicId;
        private int seq;
        private String imageUrl;
        private int view;

        public String getAuthor() {
            return author;
        }

        public String getPubDate() {
            return pubDate;
        }

        public String getTitle() {
            return title;
        }

        public long getUpdateAt() {
            return updateAt;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public long getTopicId() {
            return topicId;
        }

        public int getSeq() {
            return seq;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getView() {
            return view;
        }

        /** The pinned topic as a row of the post list. */
        public PostsItem toPostsItem() {
            // Pinned rows get a null flag, so getFlagForSql gives 0 for them, and they use
            // updateAt as their time where ordinary topics use createAt; the author is already a
            // plain string here. top is true so the list can tell these rows apart.
            return new PostsItem(topicId, title, null, replyCount, view, updateAt, author, true);
        }


        /** Builds a TopTopic field by field (the JSON parser's way). */
        public static class Builder {
            /**
             * Same shared-instance pattern as the other builders.
             */
            private final TopTopic target = new TopTopic();

            public Builder setAuthor(String author) {
                target.author = author;
                return this;
            }

            public Builder setPubDate(String pubDate) {
                target.pubDate = pubDate;
                return this;
            }

            public Builder setTitle(String title) {
                target.title = title;
                return this;
            }

            public Builder setUpdateAt(long updateAt) {
                target.updateAt = updateAt;
                return this;
            }

            public Builder setReplyCount(int replyCount) {
                target.replyCount = replyCount;
                return this;
            }

            public Builder setTopicId(long topicId) {
                target.topicId = topicId;
                return this;
            }

            public Builder setSeq(int seq) {
                target.seq = seq;
                return this;
            }

            public Builder setImageUrl(String imageUrl) {
                target.imageUrl = imageUrl;
                return this;
            }

            public Builder setView(int view) {
                target.view = view;
                return this;
            }

            public TopTopic getTopTopic() {
                return target;
            }
        }
    }

    /** The forum the page belongs to (favoriteId -1: not a favourite). */
    public static class Forum implements Serializable {
        /**
         * An int field left unset by the builder stays 0, so the not-a-favourite value -1 appears
         * only when setFavoriteId is called with it.
         */
        private int parentId;
        private int forumId;
        private String name;
        private int favoriteId;
        private int bbs;

        public int getParentId() {
            return parentId;
        }

        public int getForumId() {
            return forumId;
        }

        public String getName() {
            return name;
        }

        public int getFavoriteId() {
            return favoriteId;
        }

        public int getBbs() {
            return bbs;
        }

        /** Builds a Forum field by field (the JSON parser's way). */
        public static class Builder {
            private final Forum target = new Forum();

            public Builder setParentId(int parentId) {
                target.parentId = parentId;
                return this;
            }

            public Builder setForumId(int forumId) {
                target.forumId = forumId;
                return this;
            }

            public Builder setName(String name) {
                target.name = name;
                return this;
            }

            public Builder setFavoriteId(int favoriteId) {
                target.favoriteId = favoriteId;
                return this;
            }

            public Builder setBbs(int bbs) {
                target.bbs = bbs;
                return this;
            }

            public Forum getForum() {
                return target;
            }
        }
    }

    /** A row of the post list: a topic or a pinned topic. */
    public static class PostsItem implements Serializable {
        /**
         * All fields are final, so a row never changes once built; getPostsItem makes fresh rows
         * on each call instead.
         */
        private final long topicId;
        private final String title;
        private final String flag;
        private final int replyCount;
        private final int view;
        private final long time;
        private final String author;
        /**
         * True only for rows made by TopTopic.toPostsItem.
         */
        private final boolean top;

        public PostsItem(long topicId, String title, String flag, int replyCount, int view, long time,
                         String author, boolean top) {
            this.topicId = topicId;
            // A null title becomes the empty string, so getTitle never returns null; flag and
            // author are kept as given and may be null.
            this.title = title == null ? "" : title;
            this.flag = flag;
            this.replyCount = replyCount;
            this.view = view;
            this.time = time;
            this.author = author;
            this.top = top;
        }

        public long getTopicId() {
            return topicId;
        }

        public String getTitle() {
            return title;
        }

        public String getFlag() {
            return flag;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public int getView() {
            return view;
        }

        public long getTime() {
            return time;
        }

        public String getAuthor() {
            return author;
        }

        public boolean isTop() {
            return top;
        }

        /**
         * The topic's flag as kept with read posts, like the other forum lists: the label "精"
         * gives 1, "图" gives 2, null or any other label 0.
         */
        public int getFlagForSql() {
            // The null check comes first because calling equals on a null flag would throw; the
            // comparison is exact, so a label with extra spaces gives 0.
            if (flag != null) {
                if (flag.equals("精")) {
                    return 1;
                } else if (flag.equals("图")) {
                    return 2;
                }
            }
            return 0;
        }
    }


    /** Builds a AutoBbsPostsListModel field by field (the JSON parser's way). */
    public static class Builder {
        /**
         * getModel returns this instance itself, and the lists passed to setTopicsList and
         * setTopTopics are stored as given, so later changes to those lists show in the model.
         */
        private final AutoBbsPostsListModel target = new AutoBbsPostsListModel();

        public Builder setTotal(int total) {
            target.total = total;
            return this;
        }

        public Builder setPageNo(int pageNo) {
            target.pageNo = pageNo;
            return this;
        }

        public Builder setPageSize(int pageSize) {
            target.pageSize = pageSize;
            return this;
        }

        public Builder setTopicsList(List<Topic> topicsList) {
            target.topicsList = topicsList;
            return this;
        }

        public Builder setTopTopics(List<TopTopic> topTopics) {
            target.topTopics = topTopics;
            return this;
        }

        public Builder setForum(Forum forum) {
            target.forum = forum;
            return this;
        }

        public AutoBbsPostsListModel getModel() {
            return target;
        }
    }
}
