/*
 * Static helpers for BBS post screens. getForum reads a bundled config file on an AsyncTask, turns
 * it into a Forum tree with readForumJson, and hands the result to the caller's Handler as a
 * Message. gotoBigImage unpacks a big-photo action URL into a list of images and opens the image
 * viewer. The moderator helpers start the delete screen with request code 900, or the digest
 * screen with 907, sending users who are not logged in to login with the same code and bundle.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.utils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.model.BigPhotoBean;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.module.bbs.BbsCreamSetActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.BbsDeleteSetActivity;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.activity.ImageShowActivity;
import cn.com.fentara.android.bbs.common.config.LibConfig;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BBSPostService {
    
    
    /**
     * readForumJson passes level unchanged to every child, so the whole tree gets this value.
     */
    private static int ROOT_LEVEL = 0;
    public static final String BBS_CONFIG = "bbs.config";
    /**
     * msg.what starts at 0 and becomes 1 once the file is read, but obj is set only after parsing
     * succeeds. A parse error therefore sends what=1 with a null obj, and a read error sends
     * what=0. Nothing is sent when handler is null.
     */
    public static void getForum(final Handler handler, final Context context, final List<Forum> forumNames){
        new AsyncTask<String, String, String>() {
            protected String doInBackground(String... params) {
                Message msg = Message.obtain();
                msg.what = 0;
                try {
                    System.currentTimeMillis();
                    JSONObject forumString = InternalConfigUtil.getJsonObjectByFile(context, BBS_CONFIG);
                    msg.what = 1;
                    Forum result = readForumJson(forumString, new Forum(), ROOT_LEVEL, forumNames);
                    msg.obj = result;
                    System.currentTimeMillis();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(handler != null){
                    handler.sendMessage(msg);
                }
                return null;
            };
        }.execute();
    }
    /**
     * Same load with a null forumNames list.
     */
    public static void getForum(final Handler handler, final Context context){
        getForum(handler, context, null);
    }
    
    /**
     * The "me" array gives id, name and logo at indices 0, 1 and 2, and name and logo are trimmed.
     * For example, {"me":["12"," Cars ","a.png"]} gives pid "12" and pname "Cars". A node without
     * "me" throws, which aborts the whole tree. Children are parsed depth-first in array order,
     * and a node without "children" keeps its children unset.
     */
    public static Forum readForumJson(JSONObject json, Forum forum, int level, List<Forum> forumNames) throws Exception {
        forum.setPid(json.getJSONArray("me").optString(0));
        forum.setPname(json.getJSONArray("me").optString(1).trim());
        forum.setLogo(json.getJSONArray("me").optString(2).trim());
        JSONArray childrenJsonArray = json.optJSONArray("children");
        if (childrenJsonArray != null) {
            List<Forum> childrenForums = new ArrayList<Forum>();
            for (int i = 0; i < childrenJsonArray.length(); i++) {
                Forum childrenForum = new Forum();
                readForumJson(childrenJsonArray.optJSONObject(i), childrenForum, level, forumNames);
                childrenForums.add(childrenForum);
            }
            forum.setChildren(childrenForums);
        }
        return forum;
    }
    
    
    /**
     * 跳转到大图
     * @param url
     */
    public static void gotoBigImage(Activity context, String url){
        // If the prefix is absent, the whole url is parsed as JSON.
        String data = url.replace("pcaction://big-photo?data=", "");
        ArrayList<BigPhotoBean> images = new ArrayList<BigPhotoBean>();
        try {
            JSONObject obj = new JSONObject(data);
            // currentIndex defaults to 0 when missing.
            int currentIndex = obj.optInt("currentIndex");
            // A missing "photos" array makes array null, so the loop throws, the catch swallows it
            // and nothing opens.
            JSONArray array = obj.optJSONArray("photos");
            for (int i = 0; i < array.length(); i++) {
                BigPhotoBean imageBean = new BigPhotoBean();
                JSONObject image = array.optJSONObject(i);
                imageBean.setImageUrl(image.optString("imageUrl"));
                imageBean.setDownload(image.optInt("download"));
                images.add(imageBean);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("currentIndex", currentIndex);
            bundle.putSerializable("images", images);
            // The network check comes after parsing, so malformed data fails silently even when
            // offline.
            if (NetworkUtils.isNetworkAvailable(context)) {
                IntentUtils.startActivity(context, ImageShowActivity.class, bundle);
            } else {
                ToastUtils.show(context, "网络不给力", Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 板主删帖
     */
    public static void deletePost(Activity activity, Posts posts) {
        // Launches the delete screen for this post with request code 900, then logs the analytics
        // event.
        Bundle bundle = new Bundle();
        bundle.putString("postId", posts.getId());
        IntentUtils.startActivityForResult(activity, BbsDeleteSetActivity.class, bundle, 900);
        Mofang.onExtEvent(activity, LibConfig.BBS_POST_ZHUTIE_DEL, "event", null, 0, null, null, null);
    }
    
    /**
     * 添加精华帖子
     */
    public static void addDigest(Activity activity, Posts posts, int allowSettingPick1, int allowSettingPick2) {
        // The pick flags are forwarded unchanged, and the type flag marks this as an add.
        Mofang.onExtEvent(activity, LibConfig.BBS_POST_SETTING_PICK, "event", null, 0, null, null, null);
        Bundle bundle = new Bundle();
        bundle.putString("forumId", posts.getBbsId());
        bundle.putString("postId", posts.getId());
        bundle.putInt("allowSettingPick1", allowSettingPick1);
        bundle.putInt("allowSettingPick2", allowSettingPick2);
        bundle.putInt(BbsCreamSetActivity.BBS_CREAM_TYPE, BbsCreamSetActivity.BBS_CREAM_TYPE_ADD);
        // When not logged in, the login screen receives the same request code 907 and bundle.
        if (AccountUtils.isLogin(activity)) {
            IntentUtils.startActivityForResult(activity, BbsCreamSetActivity.class, bundle, 
                    907);
        } else {
            IntentUtils.startLoginActivityForResult(activity, 907, bundle);
        }
    }
    /**
     * 取消精华帖子
     */
    public static void cancelDigest(Activity activity, Posts posts, int allowSettingPick1, int allowSettingPick2) {
        // Same flow as addDigest, but it also passes the post's current pick value and the cancel
        // type.
        Mofang.onExtEvent(activity, LibConfig.CANCEL_JINGHUA, "event", null, 0, null, null, null);
        Bundle bundle = new Bundle();
        bundle.putString("forumId", posts.getBbsId());
        bundle.putString("postId", posts.getId());
        bundle.putInt("allowSettingPick1", allowSettingPick1);
        bundle.putInt("allowSettingPick2", allowSettingPick2);
        bundle.putInt("pick", posts.getPick());
        bundle.putInt(BbsCreamSetActivity.BBS_CREAM_TYPE, BbsCreamSetActivity.BBS_CREAM_TYPE_CANCEL);
        if (AccountUtils.isLogin(activity)) {
            IntentUtils.startActivityForResult(activity, BbsCreamSetActivity.class, bundle, 
                    907);
        } else {
            IntentUtils.startLoginActivityForResult(activity, 907, bundle);
        }
    }
    
    /**
     * Shows a short toast, not a dialog, with typeMes inserted into the sentence.
     */
    public static void showMesDialog(Activity activity, String typeMes) {
        Toast.makeText(activity, "您好，该帖子已关闭" + typeMes + "功能，请熟知", Toast.LENGTH_SHORT).show();
    }
    
}
