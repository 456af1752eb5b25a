/*
 * Holds the join state from a post detail: a JoinedBean with forum id, name and since time, plus
 * an isSigned integer, all reached through getters and setters. Unlike BBSJoinedModel it defines
 * no equals, so two beans with the same fid are not equal.
 */
package cn.com.fentara.android.browser.module.home.bbs.model;

import java.io.Serializable;

public class PostDetailJoinModel implements Serializable {

    /**
     * Null until setJoined is called, and getJoined returns it as is, so callers must check for
     * null.
     */
    private JoinedBean joined;
    private int isSigned;

    public JoinedBean getJoined() {
        return joined;
    }

    public void setJoined(JoinedBean joined) {
        this.joined = joined;
    }

    public int getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(int isSigned) {
        this.isSigned = isSigned;
    }

    /**
     * This is a static nested class, so it can be created and serialized without an outer
     * instance. It declares no serialVersionUID, so the JVM works one out from the class's shape.
     */
    public static class JoinedBean implements Serializable {

        private int fid;
        private String forumName;
        private long since;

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

        public long getSince() {
            return since;
        }

        public void setSince(long since) {
            this.since = since;
        }
    }
}
