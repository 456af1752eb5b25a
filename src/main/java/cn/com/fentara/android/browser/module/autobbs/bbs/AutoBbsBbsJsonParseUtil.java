package cn.com.fentara.android.browser.module.autobbs.bbs;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.com.fentara.android.browser.ad.analysis.OkHttpUtils;
import cn.com.fentara.android.browser.module.autobbs.bbs.model.Forum;
import cn.com.fentara.android.browser.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads and parses the forum tree (every forum with its sub-forums) of the online bbs. The tree
 * JSON is {"me": [id, name, logo], "children": [ ...same shape... ]}. The last good answer is kept
 * in preferences, so the tree is available at once on later runs; a fresh copy is fetched in the
 * background (or directly when called off the main thread with nothing kept).
 */
public class AutoBbsBbsJsonParseUtil {

    private static final String TAG = "AutoBbsBbsJsonParseUtil";
    private static final String PREF_FILE = "autobbs_forum_tree";

    private static AutoBbsBbsJsonParseUtil instance;

    private final Context context;
    private String url;
    private Forum rootForum;

    private AutoBbsBbsJsonParseUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AutoBbsBbsJsonParseUtil getInstance(Context context) {
        if (instance == null) {
            instance = new AutoBbsBbsJsonParseUtil(context);
        }
        return instance;
    }

    /** The address of the forum tree. */
    public synchronized void setUrl(String url) {
        if (!TextUtils.equals(this.url, url)) {
            this.url = url;
            rootForum = null;
        }
    }

    /**
     * The root of the forum tree (its children are the top forums), or null while the tree is not
     * known yet (nothing kept and called on the main thread: the fetch then runs in the
     * background for the next call).
     */
    public synchronized Forum getRootForum() {
        if (rootForum != null || TextUtils.isEmpty(url)) {
            return rootForum;
        }
        String kept = PreferencesUtil.getPreference(context, PREF_FILE, url, "");
        if (!TextUtils.isEmpty(kept)) {
            rootForum = parse(kept);
            refreshInBackground(url);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            refreshInBackground(url);
        } else {
            rootForum = fetch(url);
        }
        return rootForum;
    }

    private void refreshInBackground(final String treeUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Forum forum = fetch(treeUrl);
                if (forum != null) {
                    synchronized (AutoBbsBbsJsonParseUtil.this) {
                        if (TextUtils.equals(url, treeUrl)) {
                            rootForum = forum;
                        }
                    }
                }
            }
        }, "autobbs-forum-tree").start();
    }

    private Forum fetch(String treeUrl) {
        try {
            OkHttpUtils.init();
            String body = OkHttpUtils.get(treeUrl);
            Forum forum = parse(body);
            if (forum != null) {
                PreferencesUtil.setPreferences(context, PREF_FILE, treeUrl, body);
            }
            return forum;
        } catch (Exception e) {
            Log.w(TAG, "forum tree " + treeUrl + ": " + e.getMessage());
            return null;
        }
    }

    /** The tree of a JSON text, or null when it is empty or malformed. */
    public static Forum parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return readForum(new JSONObject(json));
        } catch (Exception e) {
            Log.w(TAG, "bad forum tree: " + e.getMessage());
            return null;
        }
    }

    private static Forum readForum(JSONObject json) {
        Forum forum = new Forum();
        JSONArray me = json.optJSONArray("me");
        if (me != null) {
            forum.setPid(me.optLong(0));
            forum.setPname(me.optString(1).trim());
            forum.setLogo(me.optString(2).trim());
        }
        JSONArray children = json.optJSONArray("children");
        if (children != null) {
            List<Forum> list = new ArrayList<Forum>();
            for (int i = 0; i < children.length(); i++) {
                JSONObject child = children.optJSONObject(i);
                if (child != null) {
                    Forum c = readForum(child);
                    list.add(c);
                }
            }
            forum.setChildren(list);
        }
        return forum;
    }
}
