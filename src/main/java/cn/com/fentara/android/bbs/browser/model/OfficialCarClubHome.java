/*
 * Holds the data for one official car club home. That is its logo, banner, names, share link, and
 * member, moderator and president counts. It also keeps a join status, admin type and signed flag,
 * plus lists of admins, moderators and club activities. The class only stores values through
 * setters. status, adminType and isSigned start at 0, so an instance never filled in reads as
 * status 0 with admin type 0.
 */
package cn.com.fentara.android.bbs.browser.model;

import cn.com.fentara.android.bbs.browser.module.model.ForumAdminsBean;

import java.util.List;

/**
 * Lists and strings are null until set, so callers check them before use.
 */
public class OfficialCarClubHome {

    /**
     * 官方车友会头像
     */
    private String forumLogo;

    /**
     * memberNum : 1
     * moderatorNum : 1
     * presidentNum : 1
     */

    private int memberNum;
    private int moderatorNum;
    private int presidentNum;

    /*
    * status
    0申请加入1通过 2不通过
    3申请待审核
    4未申请
     */
    private int status = 0;
    /**
     * 0 车友 1 版主 4 会长
     */
    private int adminType = 0;
    private String bannerPic;      // 头图前三跳转

    public String getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    private int total;
    private int gfClubId;
    private String forumName;
    private String gfClubName;
    private String shareUrl;

    public List<ForumAdminsBean> getForumAdmins() {
        return forumAdmins;
    }

    public void setForumAdmins(List<ForumAdminsBean> forumAdmins) {
        this.forumAdmins = forumAdmins;
    }

    /**
     * Second admin list, read and written independently of forumAdmins.
     */
    public List<ForumAdminsBean> getForumAdmins2() {
        return forumAdmins2;
    }

    public void setForumAdmins2(List<ForumAdminsBean> forumAdmins2) {
        this.forumAdmins2 = forumAdmins2;
    }

    private List<ForumAdminsBean> forumAdmins;      //会长列表
    private List<ForumAdminsBean> forumAdmins2;

    public int getAdminType() {
        return adminType;
    }

    public void setAdminType(int adminType) {
        this.adminType = adminType;
    }


    /**
     * Each entry holds a moderator's nickname and numeric user id.
     */
    private List<ModeratorList> moderatorList;
    /**
     * forumUrl : /forum/76-112-1.html
     * title : 阿道夫恩
     * topicId : 1273642
     */

    private List<ClubActivities> clubActivities;

    /**
     * Defaults to 0, like status and adminType.
     */
    private int isSigned = 0;


    public List<ClubActivities> getClubActivities() {
        return clubActivities;
    }

    public void setClubActivities(List<ClubActivities> clubActivities) {
        this.clubActivities = clubActivities;
    }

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
     * Moderator entry: a nickname plus an int userId, both null or 0 until set.
     */
    public static class ModeratorList {
        /**
         * nickName : 示例用户
         * userId : 10000001
         */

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

    /**
     * Activity entry keeping only the title and the numeric topic id.
     */
    public static class ClubActivities {
        /**
         * forumUrl : /forum/618-118-1.html
         * title : 810104201807161401057443
         * topicId : 1291833
         */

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
}
