/*
 * Holds one page of voters: status, total, page number and size, a uid and the Result list, each
 * Result holding a voter's uid, nickname, face, VIP flag and vote count. All values are stored as
 * given; nothing computes pages from total and pageSize.
 */
package cn.com.fentara.android.browser.model;

import java.util.List;

/**
 * A page of the users who voted for an option (Gson).
 */
public class UserVoteBean {
    private int status;
    private int total;
    private int pageNo;
    private int pageSize;
    /**
     * The outer uid is separate from each Result.uid; this class does not relate them.
     */
    private long uid;
    /**
     * Null until set, and its size is not checked against pageSize.
     */
    private List<Result> result;

    /**
     * One voter.
     */
    public static class Result {

        private long uid;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        private String face;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        private boolean isVip;

        /**
         * isIsVip and getIsVip return the same field, so callers can use either accessor name.
         */
        public boolean isIsVip() {
            return isVip;
        }

        public boolean getIsVip() {
            return isVip;
        }

        public void setIsVip(boolean isVip) {
            this.isVip = isVip;
        }

        /**
         * votes is an int per voter; no sum over the list is kept here.
         */
        private int votes;

        public int getVotes() {
            return votes;
        }

        public void setVotes(int votes) {
            this.votes = votes;
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }
}
