package cn.com.fentara.android.browser.module.autobbs.bbs.config;

import android.content.Context;

import cn.com.fentara.android.browser.module.autobbs.bbs.AutoBbsBbsJsonParseUtil;
import cn.com.fentara.android.browser.module.autobbs.bbs.model.Forum;
import cn.com.fentara.android.common.config.Interface;

import java.util.ArrayList;
import java.util.List;

/**
 * The forum navigation of the forum tab: one tab per top forum of the forum tree
 * ({@link AutoBbsBbsJsonParseUtil}, address {@link Interface#BBS_ALL_FORUM}); a tab lists the
 * sub-forums of its top forum.
 */
public class BbsForumsData {

    private static BbsForumsData instance;

    private Context context;
    private final List<NavForum> navForums = new ArrayList<NavForum>();

    /** One navigation entry: the top forum's name and id (its index in the tree). */
    public static class NavForum {
        private final String forumName;
        private final String forumIndex;

        public NavForum(String forumName, String forumIndex) {
            this.forumName = forumName;
            this.forumIndex = forumIndex;
        }

        public String getForumName() {
            return forumName;
        }

        public String getForumIndex() {
            return forumIndex;
        }
    }

    private BbsForumsData() {
    }

    public static synchronized BbsForumsData getInstance() {
        if (instance == null) {
            instance = new BbsForumsData();
        }
        return instance;
    }

    /** Reads the navigation (the top forums) from the forum tree. */
    public synchronized void setCategoryData(Context context) {
        this.context = context.getApplicationContext();
        navForums.clear();
        Forum root = getRootForum();
        if (root != null && root.getChildren() != null) {
            for (Forum top : root.getChildren()) {
                navForums.add(new NavForum(top.getPname(), String.valueOf(top.getPid())));
            }
        }
    }

    /** Number of navigation entries. */
    public synchronized int getForumNums() {
        return navForums.size();
    }

    /** The navigation entry at position, or null; reads the navigation first if needed. */
    public synchronized NavForum getNavForumIndex(Context context, int position) {
        if (navForums.isEmpty() && context != null) {
            setCategoryData(context);
        }
        return position >= 0 && position < navForums.size() ? navForums.get(position) : null;
    }

    /** The root of the forum tree, or null while it is not known. */
    public Forum getRootForum() {
        if (context == null) {
            return null;
        }
        AutoBbsBbsJsonParseUtil util = AutoBbsBbsJsonParseUtil.getInstance(context);
        util.setUrl(Interface.BBS_ALL_FORUM);
        return util.getRootForum();
    }

    /** The sub-forums of the forum with id forumIndex (searched depth-first from parent), or null. */
    public List<Forum> getChildrenForums(long forumIndex, Forum parent) {
        Forum forum = find(forumIndex, parent);
        return forum == null ? null : forum.getChildren();
    }

    private static Forum find(long pid, Forum forum) {
        if (forum == null) {
            return null;
        }
        if (forum.getPid() == pid) {
            return forum;
        }
        if (forum.getChildren() != null) {
            for (Forum child : forum.getChildren()) {
                Forum found = find(pid, child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
