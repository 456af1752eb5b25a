package cn.com.fentara.android.bbs.browser.module.model;

import java.util.List;

/**
 * A merchant's points and the forums they can spend them in (Gson).
 */
public class BussinessIntegralBean {
    private int integral;
    private List<ForumBean> forum;

    /**
     * A forum that points can be given to.
     */
    public static class ForumBean {
        private int forumId;
        private String forumName;

        public int getForumId() {
            return forumId;
        }

        public void setForumId(int forumId) {
            this.forumId = forumId;
        }

        public String getForumName() {
            return forumName;
        }

        public void setForumName(String forumName) {
            this.forumName = forumName;
        }
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public List<ForumBean> getForum() {
        return forum;
    }

    public void setForum(List<ForumBean> forum) {
        this.forum = forum;
    }
}
