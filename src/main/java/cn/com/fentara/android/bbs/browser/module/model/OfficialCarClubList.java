/*
 * Holds the data for the official car club list: one club's id, forum id, name and province, two
 * boolean flags, and two nested lists of clubs. AllCarClubList entries carry only an id and a
 * name, while MyCarClubList entries also carry a joinStatus. Only accessors exist. No method
 * filters, merges or cross-checks the two lists, and setters store the given list references as
 * they are.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import java.util.List;

/**
 * 官方车友会列表
 */
public class OfficialCarClubList {
    //官方车友会id
    private int clubId;
    //论坛id
    private int forumId;
    private String clubName;
    /**
     * Defaults to false; no method derives it from gfClubs or myGfClubs.
     */
    private boolean hasTargetClub;
    /**
     * The field is named isJoin but its accessors are isJoin and setJoin, so bean-style tools
     * derive the property name join while field-based mapping sees isJoin; renaming either side
     * changes which name each one uses.
     */
    private boolean isJoin;
    private String provinceName;
    /**
     * Null until set; each element holds only an id and a name.
     */
    private List<AllCarClubList> gfClubs;
    /**
     * Null until set; each element adds a joinStatus to the same id and name.
     */
    private List<MyCarClubList> myGfClubs;

    public int getClubId() {
        return clubId;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public int getForumId() {
        return forumId;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public boolean isHasTargetClub() {
        return hasTargetClub;
    }

    public void setHasTargetClub(boolean hasTargetClub) {
        this.hasTargetClub = hasTargetClub;
    }

    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<AllCarClubList> getGfClubs() {
        return gfClubs;
    }

    public void setGfClubs(List<AllCarClubList> gfClubs) {
        this.gfClubs = gfClubs;
    }

    public List<MyCarClubList> getMyGfClubs() {
        return myGfClubs;
    }

    public void setMyGfClubs(List<MyCarClubList> myGfClubs) {
        this.myGfClubs = myGfClubs;
    }

    public static class AllCarClubList {

        private int gfClubId;
        private String gfClubName;

        public String getGfClubName() {
            return gfClubName;
        }

        public void setGfClubName(String gfClubName) {
            this.gfClubName = gfClubName;
        }

        public int getGfClubId() {
            return gfClubId;
        }

        public void setGfClubId(int gfClubId) {
            this.gfClubId = gfClubId;
        }
    }

    /**
     * Differs from AllCarClubList only by joinStatus, but the two are unrelated types, so moving
     * an entry between the lists means copying its fields.
     */
    public static class MyCarClubList {

        private int gfClubId;
        private String gfClubName;
        /**
         * An unvalidated int, 0 when never set.
         */
        private int joinStatus;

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

        public int getJoinStatus() {
            return joinStatus;
        }

        public void setJoinStatus(int joinStatus) {
            this.joinStatus = joinStatus;
        }
    }
}
