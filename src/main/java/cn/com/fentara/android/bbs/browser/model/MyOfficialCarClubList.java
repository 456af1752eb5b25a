/*
 * Holds a reply listing a user's official car clubs: a code, a message and a list of club entries.
 * Each entry has a forum id, a club id, a club name and a join status. Every member is a plain
 * getter or setter with no checks, so values are kept exactly as set.
 */
package cn.com.fentara.android.bbs.browser.model;

import java.util.List;

/**
 * 用户名下官方车友会列表
 */
public class MyOfficialCarClubList {


    /**
     * code : 0
     * message : 存在
     * myGfClubs : [{"forumId":33,"gfClubId":1,"gfClubName":"海马S3车友会","joinStatus":1,"adminType":4},{"forumId":37,"gfClubId":111,"gfClubName":"星辉3车友会","joinStatus":3},{"forumId":44,"gfClubId":124,"gfClubName":"小型车车友会","joinStatus":2}]
     */

    private int code;
    private String message;
    /**
     * forumId : 33
     * gfClubId : 1
     * gfClubName : 海马S3车友会
     * joinStatus : 1
     * adminType : 4
     */

    private List<CarClubList> myGfClubs;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Null when the list was never set; callers check before iterating.
     */
    public List<CarClubList> getMyGfClubs() {
        return myGfClubs;
    }

    public void setMyGfClubs(List<CarClubList> myGfClubs) {
        this.myGfClubs = myGfClubs;
    }

    /**
     * One club entry. joinStatus shows 1, 2 and 3 in the sample above, and an entry whose status
     * was never set reads 0.
     */
    public static class CarClubList {
        private int forumId;
        private int gfClubId;
        private String gfClubName;
        private int joinStatus;

        public int getForumId() {
            return forumId;
        }

        public void setForumId(int forumId) {
            this.forumId = forumId;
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

        public int getJoinStatus() {
            return joinStatus;
        }

        public void setJoinStatus(int joinStatus) {
            this.joinStatus = joinStatus;
        }

    }
}
