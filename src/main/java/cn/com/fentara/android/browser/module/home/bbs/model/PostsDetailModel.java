/*
 * Holds one forum-detail response as public fields with paired accessors and no logic. The outer
 * model carries the forum's fid, name and icon, four lists of nested beans and the join state, and
 * each nested bean is a flat set of fields of its own. Every type here implements Serializable, so
 * a model can be written with Java serialization as one tree, while the transient loadMore is left
 * out of that form.
 */
package cn.com.fentara.android.browser.module.home.bbs.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a forum (车友圈) detail: the forum, its pinned posts, the posts of the page, its
 * moderators and the user's join state. Parsed by field name (Json4Object / Gson); loadMore is
 * set by the page after parsing.
 */
public class PostsDetailModel implements Serializable {
    /**
     * An int, so it reads 0 until it is set.
     */
    public int fid;
    public String name;
    public String icon;
    /**
     * The four lists start empty, so a model whose data lacks one of them still returns an empty
     * list. Once a setter is given null, the matching getter returns null from then on.
     */
    public List<TopBean> top = new ArrayList<>();
    public List<GlobalTopBean> globalTop = new ArrayList<>();
    public List<TopicsBean> topics = new ArrayList<>();
    public List<AdminsBean> admins = new ArrayList<>();
    /**
     * Null until set; no default object is created for it.
     */
    public PostDetailJoinModel.JoinedBean joined;
    /**
     * Transient: Java serialization skips it, so a deserialized copy reads false until setLoadMore
     * is called again.
     */
    public transient boolean loadMore;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<TopBean> getTop() {
        return top;
    }

    public void setTop(List<TopBean> top) {
        this.top = top;
    }

    public List<GlobalTopBean> getGlobalTop() {
        return globalTop;
    }

    public void setGlobalTop(List<GlobalTopBean> globalTop) {
        this.globalTop = globalTop;
    }

    public List<TopicsBean> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicsBean> topics) {
        this.topics = topics;
    }

    public List<AdminsBean> getAdmins() {
        return admins;
    }

    public void setAdmins(List<AdminsBean> admins) {
        this.admins = admins;
    }

    public PostDetailJoinModel.JoinedBean getJoined() {
        return joined;
    }

    public void setJoined(PostDetailJoinModel.JoinedBean joined) {
        this.joined = joined;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /** A pinned post (type 1: pinned in this forum). */
    public static class TopBean implements Serializable {
        public int topicId;
        public String title;
        /**
         * An int, so a pin without a type reads 0, not 1.
         */
        public int type;

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

    /**
     * This no-arg constructor has to be written out, because declaring the three-argument one
     * below removes Java's default constructor, and creation through a no-arg constructor needs
     * one.
     */
    public TopBean() {
    }

    /**
     * Fills all three fields at once, for pins that are built in code rather than parsed.
     */
    public TopBean(int topicId, String title, int type) {
        this.topicId = topicId;
        this.title = title;
        this.type = type;
    }

    }
    /** A post pinned across all forums. */
    public static class GlobalTopBean implements Serializable {
        /**
         * Has the same three fields as TopBean but is a separate type, so neither list can hold
         * the other's items without copying them.
         */
        public int topicId;
        public String title;
        public int type;

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

    }
    /** A post of the forum list. */
    public static class TopicsBean implements Serializable {
        public int tid;
        public int fid;
        public String forumName;
        public String title;
        public String brief;
        public String topicType;
        public int authorId;
        public String authorNickname;
        public String authorHead;
        public String authorRoleName;
        public String authorCarName;
        public String authorCityName;
        /**
         * The flags default to false. isPick, isPick2 and isRecommend are read through isPick(),
         * isPick2() and isRecommend() and written through setPick, setPick2 and setRecommend, so
         * the bean property names drop the is prefix while the field names keep it.
         */
        public boolean authorVip;
        public boolean isPick;
        public boolean isPick2;
        public boolean isRecommend;
        public boolean praised;
        public int praiseCount;
        public int replyCount;
        public long createAt;
        public long lastPostAt;
        public String lastPostMessage;
        public String shareUrl;
        /**
         * Unlike the outer model's lists, this one has no initial value and stays null until it is
         * set.
         */
        public List<String> imgArray;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public String getForumName() {
            return forumName;
        }

        public void setForumName(String forumName) {
            this.forumName = forumName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getTopicType() {
            return topicType;
        }

        public void setTopicType(String topicType) {
            this.topicType = topicType;
        }

        public int getAuthorId() {
            return authorId;
        }

        public void setAuthorId(int authorId) {
            this.authorId = authorId;
        }

        public String getAuthorNickname() {
            return authorNickname;
        }

        public void setAuthorNickname(String authorNickname) {
            this.authorNickname = authorNickname;
        }

        public String getAuthorHead() {
            return authorHead;
        }

        public void setAuthorHead(String authorHead) {
            this.authorHead = authorHead;
        }

        public String getAuthorRoleName() {
            return authorRoleName;
        }

        public void setAuthorRoleName(String authorRoleName) {
            this.authorRoleName = authorRoleName;
        }

        public String getAuthorCarName() {
            return authorCarName;
        }

        public void setAuthorCarName(String authorCarName) {
            this.authorCarName = authorCarName;
        }

        public String getAuthorCityName() {
            return authorCityName;
        }

        public void setAuthorCityName(String authorCityName) {
            this.authorCityName = authorCityName;
        }

        public boolean isAuthorVip() {
            return authorVip;
        }

        public void setAuthorVip(boolean authorVip) {
            this.authorVip = authorVip;
        }

        public boolean isPick() {
            return isPick;
        }

        public void setPick(boolean isPick) {
            this.isPick = isPick;
        }

        public boolean isPick2() {
            return isPick2;
        }

        public void setPick2(boolean isPick2) {
            this.isPick2 = isPick2;
        }

        public boolean isRecommend() {
            return isRecommend;
        }

        public void setRecommend(boolean isRecommend) {
            this.isRecommend = isRecommend;
        }

        public boolean isPraised() {
            return praised;
        }

        public void setPraised(boolean praised) {
            this.praised = praised;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public long getLastPostAt() {
            return lastPostAt;
        }

        public void setLastPostAt(long lastPostAt) {
            this.lastPostAt = lastPostAt;
        }

        public String getLastPostMessage() {
            return lastPostMessage;
        }

        public void setLastPostMessage(String lastPostMessage) {
            this.lastPostMessage = lastPostMessage;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public List<String> getImgArray() {
            return imgArray;
        }

        public void setImgArray(List<String> imgArray) {
            this.imgArray = imgArray;
        }

    }
    /** A moderator of the forum. */
    public static class AdminsBean implements Serializable {
        public long uid;
        public String nickname;
        public String head;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

    }
}
