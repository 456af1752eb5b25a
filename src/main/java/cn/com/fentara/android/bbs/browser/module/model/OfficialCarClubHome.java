/*
 * Holds the data for an official car club's home page: names, counts, logo and banner images,
 * admin lists, activities and a moderator list, each read and written through a paired getter and
 * setter. Nothing is computed or validated, and no method keeps one field consistent with another.
 * Setters store the given list references directly, so a caller that mutates a list it passed in
 * or got back changes this object's state. Fields never set keep Java defaults: 0 for ints and
 * null for strings and lists.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import java.util.List;

/**
 * 官方车友会首页
 */
public class OfficialCarClubHome {

    //总共成员
    private int total;
    //车友会名字
    private String forumName;

    /**
     * Null until setForumAdmins is called; the getter returns the same list reference, not a copy.
     */
    private List<ForumAdminsBean> forumAdmins;

    //车友会logo
    private String forumLogo;

    /**
     * A second list of the same element type as forumAdmins, stored and returned separately;
     * nothing in this class relates the two lists.
     */
    private List<ForumAdminsBean> forumAdmins2;

    /**
     * A plain int with no range check, so any value is accepted and returned unchanged.
     */
    private int adminType;

    //那会名字
    private String gfClubName;

    //成员数量
    private int memberNum;

    //当前登录用户是否签到
    private int isSigned = 0;

    //banner图片
    private String bannerPic;

    /**
     * Defaults to 0 when never set, so within this class an unset id can't be told apart from an
     * id of 0.
     */
    private int gfClubId;

    //活动
    private List<ClubActivities> clubActivities;

    //版主数量
    private int moderatorNum;

    /**
     * Stored independently of moderatorNum and of the size of moderatorList; no method keeps these
     * counts in step.
     */
    private int presidentNum;

    /**
     * An unvalidated int; its values are only stored and returned here.
     */
    private int status;

    /**
     * Kept exactly as given, with no format check; null until set.
     */
    private String shareUrl;

    //版主列表
    private List<ModeratorList> moderatorList;

    /**
     * May return null when no activities were set, so callers must check before iterating.
     */
    public List<ClubActivities> getClubActivities() {
        return clubActivities;
    }

    public void setClubActivities(List<ClubActivities> clubActivities) {
        this.clubActivities = clubActivities;
    }

    /**
     * Returns 0 unless setIsSigned stored another value; because the field is an int rather than a
     * boolean, any number passes through.
     */
    public int getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(int isSigned) {
        this.isSigned = isSigned;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getForumLogo() {
        return forumLogo;
    }

    public void setForumLogo(String forumLogo) {
        this.forumLogo = forumLogo;
    }

    public List<ForumAdminsBean> getForumAdmins() {
        return forumAdmins;
    }

    public void setForumAdmins(List<ForumAdminsBean> forumAdmins) {
        this.forumAdmins = forumAdmins;
    }

    public List<ForumAdminsBean> getForumAdmins2() {
        return forumAdmins2;
    }

    public void setForumAdmins2(List<ForumAdminsBean> forumAdmins2) {
        this.forumAdmins2 = forumAdmins2;
    }

    public int getAdminType() {
        return adminType;
    }

    public void setAdminType(int adminType) {
        this.adminType = adminType;
    }


    public String getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    public int getGfClubId() {
        return gfClubId;
    }

    public void setGfClubId(int gfClubId) {
        this.gfClubId = gfClubId;
    }

    public String getGfClubName() {
        return gfClubName;
    }

    public void setGfClubName(String gfClubName) {
        this.gfClubName = gfClubName;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public int getModeratorNum() {
        return moderatorNum;
    }

    public void setModeratorNum(int moderatorNum) {
        this.moderatorNum = moderatorNum;
    }

    public int getPresidentNum() {
        return presidentNum;
    }

    public void setPresidentNum(int presidentNum) {
        this.presidentNum = presidentNum;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<ModeratorList> getModeratorList() {
        return moderatorList;
    }

    public void setModeratorList(List<ModeratorList> moderatorList) {
        this.moderatorList = moderatorList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One activity entry pairing a title with an int topicId; an unset entry has a null title and
     * a topicId of 0.
     */
    public static class ClubActivities {

        private String title;

        private int topicId;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }
    }

    /**
     * Despite the plural name, one instance describes a single moderator (nickName and userId);
     * the outer moderatorList holds many of them.
     */
    public static class ModeratorList {

        private String nickName;

        private int userId;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

    }
}
