/*
 * Holds one page of voters as plain fields: paging numbers (status, total, pageNo, pageSize), a
 * uid, and a list of nested Result entries, each with its own uid, nickname, face, VIP flag and
 * vote count. Every member is a bare getter or setter with no checks, so unset ints and longs read
 * 0, the boolean reads false, and the strings and list read null.
 */
package cn.com.fentara.android.bbs.browser.module.model;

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
     * This top-level uid is separate from each Result's uid; nothing here ties the two together.
     */
    private long uid;
    private List<Result> result;

    /**
     * One voter.
     */
    public static class Result {
        private long uid;
        private String nickname;
        private String face;
        /**
         * Defaults to false when never set.
         */
        private boolean isVip;
        private int votes;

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

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        /**
         * Returns the isVip field unchanged.
         */
        public boolean getIsVip() {
            return isVip;
        }

        public void setIsVip(boolean isVip) {
            this.isVip = isVip;
        }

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

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean;
     * null until setResult is called.
     */
    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }
}
