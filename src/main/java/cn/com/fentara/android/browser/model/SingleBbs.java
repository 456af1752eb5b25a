/*
 * Models one page of a forum's post list together with the forum header: page number and total, a
 * sign-in flag, a banner picture, the ForumBean, two lists of pinned posts and the TopicListBean
 * entries. It has no methods beyond getters and setters, so every value is exactly what the
 * deserializer or a caller set. Gson binds by field name, so renaming a private field stops it
 * from being filled; the getters and setters play no part in that mapping.
 */
package cn.com.fentara.android.browser.model;

import cn.com.fentara.android.bbs.browser.module.model.ForumAdminsBean;

import java.util.List;

/**
 * One page of a forum's post list with the forum's header data (Gson, keys as the fields).
 */
public class SingleBbs {
    /**
     * pageNo and total are stored as given; nothing here checks that pageNo is in range or derives
     * a page count from total.
     */
    private int pageNo;
    private int total;
    /**
     * isSigned is an int rather than a boolean, so its accessor is getIsSigned; this class does
     * not say which values mean signed.
     */
    private int isSigned;
    private String bannerPic;
    /**
     * Null when the response has no forum object; every list below is likewise null, not empty,
     * until set.
     */
    private ForumBean forum;
    /**
     * Pinned posts of this forum, kept apart from allWebTopics even though both item types have
     * the same two fields.
     */
    private List<TopTopicsBean> topTopics;
    private List<AllWebTopTopic> allWebTopics;
    /**
     * The post entries of this page; their count is not tied to total.
     */
    private List<TopicListBean> topicList;

    /**
     * The forum itself: name, logo, moderators and its official club.
     */
    public static class ForumBean {

        /**
         * forumId and seriesId are ints, so ids are numeric here while topic ids in this file are
         * strings.
         */
        private int forumId;

        public int getForumId() {
            return forumId;
        }

        public void setForumId(int forumId) {
            this.forumId = forumId;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        private int seriesId;

        public int getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(int seriesId) {
            this.seriesId = seriesId;
        }

        /**
         * clubType and showGfClub are ints whose values this class never interprets; callers
         * decide what each number means.
         */
        private int clubType;

        public int getClubType() {
            return clubType;
        }

        public void setClubType(int clubType) {
            this.clubType = clubType;
        }

        /**
         * gfClubId, gfClubNum and gfClubDesc are not checked against showGfClub or clubType in
         * this class.
         */
        private int gfClubId;

        public int getGfClubId() {
            return gfClubId;
        }

        public void setGfClubId(int gfClubId) {
            this.gfClubId = gfClubId;
        }

        private int gfClubNum;

        public int getGfClubNum() {
            return gfClubNum;
        }

        public void setGfClubNum(int gfClubNum) {
            this.gfClubNum = gfClubNum;
        }

        private String gfClubDesc;

        public String getGfClubDesc() {
            return gfClubDesc;
        }

        public void setGfClubDesc(String gfClubDesc) {
            this.gfClubDesc = gfClubDesc;
        }

        private int showGfClub;

        public int getShowGfClub() {
            return showGfClub;
        }

        public void setShowGfClub(int showGfClub) {
            this.showGfClub = showGfClub;
        }

        /**
         * joinedClub and noPost are booleans, so their getters use the is prefix.
         */
        private boolean joinedClub;

        public boolean isJoinedClub() {
            return joinedClub;
        }

        public void setJoinedClub(boolean joinedClub) {
            this.joinedClub = joinedClub;
        }

        private boolean noPost;

        public boolean isNoPost() {
            return noPost;
        }

        public void setNoPost(boolean noPost) {
            this.noPost = noPost;
        }

        /**
         * forumAdmins, forumAdmins2 and forumAdmins3 are three separate lists of the same
         * ForumAdminsBean type; nothing here merges or orders them.
         */
        private List<ForumAdminsBean> forumAdmins;

        public List<ForumAdminsBean> getForumAdmins() {
            return forumAdmins;
        }

        public void setForumAdmins(List<ForumAdminsBean> forumAdmins) {
            this.forumAdmins = forumAdmins;
        }

        private List<ForumAdminsBean> forumAdmins2;

        public List<ForumAdminsBean> getForumAdmins2() {
            return forumAdmins2;
        }

        public void setForumAdmins2(List<ForumAdminsBean> forumAdmins2) {
            this.forumAdmins2 = forumAdmins2;
        }

        private List<ForumAdminsBean> forumAdmins3;

        public List<ForumAdminsBean> getForumAdmins3() {
            return forumAdmins3;
        }

        public void setForumAdmins3(List<ForumAdminsBean> forumAdmins3) {
            this.forumAdmins3 = forumAdmins3;
        }
    }

    /**
     * A post pinned in this forum.
     */
    public static class TopTopicsBean {

        /**
         * Topic ids are strings, matching TopicListBean.topicId, so a pinned post and a list entry
         * can be compared with equals.
         */
        private String topicId;

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A post pinned in every forum.
     */
    public static class AllWebTopTopic {

        /**
         * Same fields as TopTopicsBean but a distinct class, so a list of one cannot be assigned
         * to a list of the other without copying.
         */
        private String topicId;

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One post of the list.
     */
    public static class TopicListBean {
        private String topicId;
        private String title;
        /**
         * type is a String, so its possible values are not fixed by this class and comparisons
         * must use equals.
         */
        private String type;
        private String forumName;
        /**
         * imageUrl is one string apart from the image lists; nothing here fills it from them or
         * the other way round.
         */
        private String imageUrl;
        /**
         * createAt and lastpostAt are longs; this class does not convert or format them.
         */
        private long createAt;
        private long lastpostAt;
        private int replyCount;
        /**
         * view and photoCount are raw counts; nothing here caps or formats them.
         */
        private int view;
        private int photoCount;
        /**
         * pick is an int and isPick below is a separate boolean; both are stored as given and
         * nothing links their values.
         */
        private int pick;
        /**
         * The field is named isRecommend, so the bean getter becomes isIsRecommend; renaming the
         * field to drop the prefix would change the key it binds to.
         */
        private boolean isRecommend;
        private boolean containImage;
        /**
         * containImage and bestAnswer are stored flags; containImage is not derived from whether
         * images is empty.
         */
        private boolean bestAnswer;
        /**
         * images240x160 and images are separate lists whose element types both hold just a url;
         * nothing here ties their sizes or order together.
         */
        private List<Images240x160Bean> images240x160;
        private List<ImagesBean> images;
        private boolean isPick;
        /**
         * Null when the post has no author object, so reading the nickname through getAuthor()
         * needs a null check first.
         */
        private AuthorBean author;

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        /**
         * Named isIsPick because the field itself is isPick; it returns only that boolean, never
         * pick.
         */
        public boolean isIsPick() {
            return isPick;
        }

        public void setIsPick(boolean isPick) {
            this.isPick = isPick;
        }

        /**
         * A full-size picture of the post.
         */
        public static class ImagesBean {

            /**
             * Only a url string; empty or null values are passed through untouched.
             */
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * A 240x160 preview picture of the post.
         */
        public static class Images240x160Bean {

            /**
             * Same single url field as ImagesBean but a distinct type, used only by images240x160.
             */
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * The author of a post.
         */
        public static class AuthorBean {

            private String validBrandIcon;

            public String getValidBrandIcon() {
                return validBrandIcon;
            }

            public void setValidBrandIcon(String validBrandIcon) {
                this.validBrandIcon = validBrandIcon;
            }

            /**
             * isExpert and isVip follow the same naming as isRecommend: is-prefixed field names
             * give the getters isIsExpert and isIsVip.
             */
            private boolean isExpert;

            public boolean isIsExpert() {
                return isExpert;
            }

            public void setIsExpert(boolean isExpert) {
                this.isExpert = isExpert;
            }

            /**
             * userId is an int, while UserVoteBean keeps user ids as long; an id beyond the int
             * range fits there but not here.
             */
            private int userId;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            private String nickname;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            /**
             * userface, roleName, cityName and serialName are text stored as received.
             */
            private String userface;

            public String getUserface() {
                return userface;
            }

            public void setUserface(String userface) {
                this.userface = userface;
            }

            private String roleName;

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            private String cityName;

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            private String serialName;

            public String getSerialName() {
                return serialName;
            }

            public void setSerialName(String serialName) {
                this.serialName = serialName;
            }

            private boolean isVip;

            public boolean isIsVip() {
                return isVip;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }
        }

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getForumName() {
            return forumName;
        }

        public void setForumName(String forumName) {
            this.forumName = forumName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public long getLastpostAt() {
            return lastpostAt;
        }

        public void setLastpostAt(long lastpostAt) {
            this.lastpostAt = lastpostAt;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public int getView() {
            return view;
        }

        public void setView(int view) {
            this.view = view;
        }

        public int getPhotoCount() {
            return photoCount;
        }

        public void setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
        }

        public int getPick() {
            return pick;
        }

        public void setPick(int pick) {
            this.pick = pick;
        }

        public boolean isIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(boolean isRecommend) {
            this.isRecommend = isRecommend;
        }

        public boolean isContainImage() {
            return containImage;
        }

        public void setContainImage(boolean containImage) {
            this.containImage = containImage;
        }

        public boolean isBestAnswer() {
            return bestAnswer;
        }

        public void setBestAnswer(boolean bestAnswer) {
            this.bestAnswer = bestAnswer;
        }

        public List<Images240x160Bean> getImages240x160() {
            return images240x160;
        }

        public void setImages240x160(List<Images240x160Bean> images240x160) {
            this.images240x160 = images240x160;
        }

        public AuthorBean getAuthor() {
            return author;
        }

        public void setAuthor(AuthorBean author) {
            this.author = author;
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

    public int getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(int isSigned) {
        this.isSigned = isSigned;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    public ForumBean getForum() {
        return forum;
    }

    public void setForum(ForumBean forum) {
        this.forum = forum;
    }

    public List<TopTopicsBean> getTopTopics() {
        return topTopics;
    }

    public void setTopTopics(List<TopTopicsBean> topTopics) {
        this.topTopics = topTopics;
    }

    public List<AllWebTopTopic> getAllWebTopics() {
        return allWebTopics;
    }

    public void setAllWebTopics(List<AllWebTopTopic> allWebTopics) {
        this.allWebTopics = allWebTopics;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made by callers change this object's
     * list.
     */
    public List<TopicListBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicListBean> topicList) {
        this.topicList = topicList;
    }
}
