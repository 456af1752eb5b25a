/*
 * Holds one club's data as plain fields (ids, name, province and two flags) plus two lists of
 * nested club entries. MyCarClubList entries hold an id, a name and an integer join status.
 * AllCarClubList entries hold only a name and an id. No method contains logic: each getter returns
 * the stored value, and each setter stores the given value or list as is, so callers share the
 * same list instances.
 */
package cn.com.fentara.android.bbs.browser.model;

import java.util.List;

public class OfficialCarClubList{

    private int clubId;
    private int forumId;
    private String clubName;
    private boolean hasTargetClub;
    /**
     * The getter and setter for this field are named isJoin and setJoin. Bean-style tools that map
     * by accessor name therefore see a property called join, not isJoin.
     */
    private boolean isJoin;
    private String provinceName;
    private List<AllCarClubList> gfClubs;
    private List<MyCarClubList> myGfClubs;

    public  int getClubId() {
        return clubId;
    }

    public  void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public int getForumId() {
        return forumId;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public  String getClubName() {
        return clubName;
    }

    public  void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public  boolean isHasTargetClub() {
        return hasTargetClub;
    }

    public  void setHasTargetClub(boolean hasTargetClub) {
        this.hasTargetClub = hasTargetClub;
    }

    public  boolean isJoin() {
        return isJoin;
    }

    public  void setJoin(boolean join) {
        isJoin = join;
    }

    public  String getProvinceName() {
        return provinceName;
    }

    public  void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public  List<AllCarClubList> getGfClubs() {
        return gfClubs;
    }

    public  void setGfClubs(List<AllCarClubList> gfClubs) {
        this.gfClubs = gfClubs;
    }

    public  List<MyCarClubList> getMyGfClubs() {
        return myGfClubs;
    }

    public  void setMyGfClubs(List<MyCarClubList> myGfClubs) {
        this.myGfClubs = myGfClubs;
    }

    /**
     * A static nested class, so instances can be created without an OfficialCarClubList.
     * joinStatus is a plain int, and its values are not defined in this class.
     */
    public static class MyCarClubList{

        private int gfClubId;
        private String gfClubName;
        private int joinStatus;

        public  int getGfClubId() {
            return gfClubId;
        }

        public  void setGfClubId(int gfClubId) {
            this.gfClubId = gfClubId;
        }

        public  String getGfClubName() {
            return gfClubName;
        }

        public  void setGfClubName(String gfClubName) {
            this.gfClubName = gfClubName;
        }

        public  int getJoinStatus() {
            return joinStatus;
        }

        public  void setJoinStatus(int joinStatus) {
            this.joinStatus = joinStatus;
        }
    }

    /**
     * The same id and name pair as MyCarClubList, without a join status.
     */
    public static class AllCarClubList{

        private String gfClubName;
        private int gfClubId;

        public  String getGfClubName() {
            return gfClubName;
        }

        public  void setGfClubName(String gfClubName) {
            this.gfClubName = gfClubName;
        }

        public  int getGfClubId() {
            return gfClubId;
        }

        public  void setGfClubId(int gfClubId) {
            this.gfClubId = gfClubId;
        }
    }
}
