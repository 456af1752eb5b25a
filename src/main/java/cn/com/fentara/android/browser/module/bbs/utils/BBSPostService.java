/*
 * Helpers for the forum module that parse server JSON into Posts lists, totals and names, and that
 * build the Forum tree from the bundled config. The tree JSON nests nodes that each carry a "me"
 * array of id, name and optional logo, plus an optional "children" array. The readForumJson
 * variants walk it recursively. getForum runs that parse on an AsyncTask and hands the root to a
 * Handler; getForumById then searches the resulting tree. The remaining helpers wrap
 * ReadHistoryUtil, recording and loading visited forums under the same read type 2, and
 * getRect4View copies a view's edges into a Rect.
 */
package cn.com.fentara.android.browser.module.bbs.utils;

import android.content.Context;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.fentara.android.browser.model.Forum;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.common.android.utils.Logs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 和bbs帖子相关的方法集合
 */
public class BBSPostService {

    private final static String TAG = "BBSPostService";

    /**
     * Starting level passed to readForumJson by getForum.
     */
    private static int ROOT_LEVEL = 0;

    public final static String BBS_CONFIG = "bbs.config";

    public final static String PAGESPARATOR2 = "?";

    public final static String PAGESPARATOR = "&";

    public final static String PAGENUM = "pageNo=";

    public final static String PAGESIZE = "pageSize=";

    public static final String FORUM_ORDER_DEFAULT_GET_TYPE = "1";

    /**
     * Used both as the private directory name and the file name inside it, giving a file named
     * forum inside that directory.
     */
    private static String fileName = "forum";

    /**
     * 从json数组里获得该论坛版块下的，总共有多少条主题帖
     */
    public static int getTotalSize4Json(JSONObject response) {
        // optInt yields 0 when "total" is missing or not numeric, so callers cannot tell an empty
        // forum from a malformed reply.
        return response.optInt("total");
    }

    /**
     * 从jsonarray中获取帖子列表
     */
    public static ArrayList<Posts> getPosts4Json(JSONObject response) {
        // The forum id and name are read once from the "forum" object and copied onto every post;
        // without that object they stay "". A missing "topicList" returns an empty list. If an
        // exception is thrown partway through, the posts parsed so far are still returned.
        final ArrayList<Posts> posts = new ArrayList<Posts>();
        try {
            String bbsId = "", bbsName = "";
            JSONObject forumObject = response.optJSONObject("forum");
            if (forumObject != null) {
                bbsId = forumObject.optString("forumId");
                bbsName = forumObject.optString("name");
            }

            JSONArray topicList = response.optJSONArray("topicList");
            if (topicList == null) {
                return posts;
            }
            final int length = topicList.length();

            for (int i = 0; i < length; i++) {
                final Posts post = new Posts();
                JSONObject postObject = (JSONObject) topicList.get(i);
                // optString returns "" for missing keys, so the trim calls here cannot meet null.
                post.setTitle(postObject.optString("title").trim());
                post.setLittlePicUrl(postObject.optString("image").trim());
                post.setReplyNum(postObject.optInt("replyCount"));

                JSONObject authorObject = postObject.optJSONObject("author");
                if (authorObject != null) {
                    post.setAuthor(authorObject.optString("nickname"));
                }
                post.setCreateAt(postObject.optLong("createAt"));

                post.setViewNum(postObject.optInt("view"));
                post.setSupportNum(postObject.optInt("ups"));
                post.setOpposeNum(postObject.optInt("downs"));
                post.setId(postObject.optString("topicId").trim());

                post.setLastReplyTimeStamp(postObject.optLong("lastpostAt"));

                post.setBbsId(bbsId);
                post.setBbsName(bbsName);

                // The flag is stored trimmed whatever its value; a missing flag becomes "".
                String flagStr = postObject.optString("flag").trim();
                if ("图".equals(flagStr) || "精".equals(flagStr)) {
                } else if ("荐".equals(flagStr)) {

                }
                if ("".equals(flagStr)) {
                    post.setFlag("");
                } else {
                    post.setFlag(flagStr);
                }
                posts.add(post);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return posts;
    }

    /**
     * 获得该bbs的名称
     */
    public static String getBBSName4Json(JSONObject response) {
        // Returns null when "forum" or its "name" is missing, because getJSONObject and getString
        // throw and the catch only logs.
        String name = null;
        try {
            name = response.getJSONObject("forum").getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
            Logs.e("dev", "打开帖子列表时传递过来的bbsId错误");
        }
        return name;
    }

    /**
     * 获得热贴
     */
    public static ArrayList<Posts> getHotPosts4Json(JSONObject response) {
        final ArrayList<Posts> posts = new ArrayList<Posts>();
        try {
            // Unlike getPosts4Json, a missing "topicList" throws here and is caught, giving an
            // empty list. Each post takes its forum id and name from its own entry, not from a
            // shared "forum" object.
            JSONArray topicList = response.getJSONArray("topicList");
            final int length = topicList.length();

            for (int i = 0; i < length; i++) {
                Posts post = new Posts();
                JSONObject postObject = (JSONObject) topicList.get(i);
                post.setTitle(postObject.optString("title"));
                post.setLittlePicUrl(postObject.optString("image"));
                post.setBbsName(postObject.optString("forumName"));
                // Counts are clamped at zero; for example, a replyCount of -3 is stored as 0.
                post.setReplyNum(Math.max(0, postObject.optInt("replyCount")));
                post.setSupportNum(Math.max(postObject.optInt("ups"), 0));
                post.setOpposeNum(Math.max(postObject.optInt("downs"), 0));
                post.setBbsId(postObject.optString("forumId"));
                post.setId(postObject.optString("topicId"));
                post.setViewNum(postObject.optInt("viewCount"));
                posts.add(post);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return posts;
    }

    /**
     * 从本地读取文件
     */
    private static String getLocalForumString(Context context) {
        // Returns null when the file does not exist or reading fails. Otherwise it returns the
        // trimmed text, which lets checkContent test the first and last characters directly.
        String content = null;
        try {
            File localFile = new File(context.getDir(fileName, Context.MODE_PRIVATE), fileName);
            if (localFile.exists()) {
                content = FileUtils.readTextFile(localFile).trim();
            }
        } catch (IOException e) {
            Logs.e("dev", "从本地读取论坛数据IO异常");
        }
        return content;
    }

    /**
     * Loads bbs.config and parses it on a background thread, then sends one Message to the
     * handler. what is 0 if reading the config throws. It becomes 1 once the file is read, before
     * parsing, so a parse failure still arrives as what 1 with a null obj. When forumNames is
     * non-null, every parsed node is appended to it from the background thread, so callers should
     * read it only after the message arrives.
     */
    public static void getForum(final Handler handler, final Context context,
                                final List<Forum> forumNames) {

        new AsyncTask<String, String, String>() {
            protected String doInBackground(String... params) {
                Forum allForum = null;
                Message msg = Message.obtain();
                msg.what = 0;
                try {
                    System.currentTimeMillis();
                    JSONObject forumJson = InternalConfigUtil.getJsonObjectByFile(
                            context, BBS_CONFIG);
                    msg.what = 1;
                    allForum = readForumJson(forumJson, new Forum(), ROOT_LEVEL, forumNames);
                    msg.obj = allForum;
                    System.currentTimeMillis();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (handler != null) {
                    handler.sendMessage(msg);
                }
                return null;
            }
        }.execute();
    }

    /**
     * Same as the three-argument form without collecting a flat node list.
     */
    public static void getForum(final Handler handler, final Context context) {
        getForum(handler, context, null);
    }

    /**
     * 根据论坛字符串获得论坛对象
     */
    private static Forum getforum4JsonString(String forumString) {
        // Uses the two-argument parser, so logos are not read, and returns null on any failure.
        JSONObject json;
        try {
            json = new JSONObject(forumString);
            return readForumJson(json, new Forum());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 检测论坛的内容是否是以json串开头，并且已json串结尾
     */
    private static boolean checkContent(String content) {
        // For example, "{\"me\":[]}" passes, while "" and "[1]" fail. Only the outer braces are
        // checked, not whether the JSON is valid.
        if (content == null || !content.startsWith("{") || !content.endsWith("}")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 读取论坛json类型的字符串初始化为论坛对象（含logo）
     *
     * @param forum 用来存储的论坛对象
     */
    public static Forum readForumJson(JSONObject json, Forum forum, int level, List<Forum> forums) throws Exception {
        // Element 0 of "me" is the id, element 1 the name and element 2 the logo. optString gives
        // "" for a missing index, but a missing "me" array throws and aborts the whole parse. Each
        // node is added to forums before its children are, so the list comes out in pre-order:
        // root, first child, that child's descendants, then the second child.
        forum.setPid(json.getJSONArray("me").optString(0));
        forum.setPname(json.getJSONArray("me").optString(1).trim());
        forum.setLogo(json.getJSONArray("me").optString(2).trim());
        if (forums != null) {
            forums.add(forum);
        }

        // A node without "children" keeps whatever children the Forum object already had; with the
        // array present, they are replaced by freshly parsed nodes in array order.
        JSONArray childrenJsonArray = json.optJSONArray("children");
        if (childrenJsonArray != null) {
            List<Forum> childrenForums = new ArrayList<Forum>();

            for (int i = 0; i < childrenJsonArray.length(); i++) {
                Forum childrenForum = new Forum();
                readForumJson(childrenJsonArray.optJSONObject(i), childrenForum, level, forums);
                childrenForums.add(childrenForum);
            }
            forum.setChildren(childrenForums);
        }
        return forum;
    }

    /**
     * 读取json字符串初始化论坛对象
     */
    public static Forum readForumJson(JSONObject json, Forum forum) throws Exception {
        // Same recursion as the four-argument version, but it reads no logo and collects no flat
        // list.
        forum.setPid(json.getJSONArray("me").optString(0));
        forum.setPname(json.getJSONArray("me").optString(1).trim());

        JSONArray childrenJsonArray = json.optJSONArray("children");
        if (childrenJsonArray != null) {
            List<Forum> childrenForums = new ArrayList<Forum>();

            for (int i = 0; i < childrenJsonArray.length(); i++) {
                Forum childrenForum = new Forum();
                readForumJson(childrenJsonArray.optJSONObject(i), childrenForum);
                childrenForums.add(childrenForum);
            }
            forum.setChildren(childrenForums);
        }
        return forum;
    }

    /**
     * 读取论坛json类型的字符串初始化为论坛对象
     */
    private static Forum readForumJsonWithCircle(JSONObject json, Forum forum) throws Exception {
        // The top node gets its logo, but its children are parsed by the two-argument
        // readForumJson, so their logos are not read.
        forum.setPid(json.getJSONArray("me").optString(0));
        forum.setPname(json.getJSONArray("me").optString(1).trim());
        forum.setLogo(json.getJSONArray("me").optString(2).trim());

        JSONArray childrenJsonArray = json.optJSONArray("children");
        if (childrenJsonArray != null) {
            List<Forum> childrenForums = new ArrayList<Forum>();

            for (int i = 0; i < childrenJsonArray.length(); i++) {
                Forum childrenForum = new Forum();
                readForumJson(childrenJsonArray.optJSONObject(i), childrenForum);
                childrenForums.add(childrenForum);
            }
            forum.setChildren(childrenForums);
        }
        return forum;
    }

    /**
     * Depth-first search that compares the id with the string form of each node's pid and returns
     * the first match, or null. For example, with root 0 and children 1 and 2, where 2 has child
     * 5, searching "5" visits 0, 1, 2 and then 5.
     */
    public static Forum getForumById(String id, Forum parent) {
        Forum forum = null;
        if (String.valueOf(parent.getPid()).equals(id)) {
            forum = parent;
        } else if (parent.getChildren() != null) {
            for (Forum f : parent.getChildren()) {
                forum = getForumById(id, f);
                if (forum != null) {
                    break;
                }
            }
        }
        return forum;
    }

    /**
     * 获得一个可见View的位置
     */
    public static Rect getRect4View(View view) {
        // View's getLeft, getTop, getRight and getBottom are relative to the parent view, so the
        // Rect is in parent coordinates, not screen coordinates.
        Rect rect = new Rect();
        rect.bottom = view.getBottom();
        rect.left = view.getLeft();
        rect.right = view.getRight();
        rect.top = view.getTop();
        return rect;
    }

    /**
     * 读取访问历史
     *
     * @return 集合
     */
    public static List<ReadHistory> LoadLocalData(int max) {
        // 获取浏览记录
        List<ReadHistory> list = ReadHistoryUtil.getRead4Size(2, true, max);
        return list;
    }

    /**
     * 记录本地访问
     */
    public static void recordVisite(String id, String title) {
        ReadHistory rh = new ReadHistory();
        // An empty or null id records nothing and only logs.
        if (!TextUtils.isEmpty(id)) {
            rh.setReadId(id);
            rh.setReadTittl(title);
            rh.setReadType(2);
            ReadHistoryUtil.setReadForForums(rh);
            ReadHistoryUtil.getReadByTimeAsc(2);
        } else {
            Logs.d(TAG, " bbsId can`t be null");
        }
    }
}
