/*
 * Static helpers for post and forum screens. getForum loads the bundled forum tree on a background
 * thread and passes it to a Handler, and readForumJson builds that tree recursively. gotoBigImage
 * turns a photo action string into an image-viewer launch. The delete and digest methods pack post
 * fields into a Bundle and start their screens for a result.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.service;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BbsCreamSetActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BbsDeleteSetActivity;
import cn.com.fentara.android.bbs.browser.module.model.BigPhotoBean;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.activity.ImageShowActivity;

import com.velrelin.android.basic.Mofang;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BBSPostService {


    public static final String BBS_CONFIG = "bbs.config";

    /**
     * This field is never assigned here, so it keeps the int default of 0 when it is passed as the
     * starting level.
     */
    private static int ROOT_LEVEL;


    /**
     * The work runs in an AsyncTask, so this method returns at once. On success the Handler
     * receives what 1 with the root Forum in obj. If reading or parsing throws, it receives what 0
     * with no obj.
     */
    public static void getForum(final Handler handler, final Context context, List<Forum> forumNames) {
        //取出本地json文件，解析后通过handler发送
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {

                Message msg = Message.obtain();
                msg.what = 0;
                try {
                    long time0 = System.currentTimeMillis();
                    JSONObject json = InternalConfigUtil.getJsonObjectByFile(context, BBS_CONFIG);
                    // This is set only after the file has been read, so a failed read leaves what
                    // at 0.
                    msg.what = 1;
                    msg.obj = readForumJson(json, new Forum(), ROOT_LEVEL, forumNames);
                    long time_limt = System.currentTimeMillis() - time0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // sendMessage is called from the background thread. The Handler delivers the
                // message on the looper it was created with.
                if (handler != null)
                    handler.sendMessage(msg);
                return null;
            }

        }.execute();
    }

    public static void getForum(final Handler handler, final Context context) {
        getForum(handler, context, null);

    }

    /**
     * Fills category from the "me" array, whose items 0, 1 and 2 are id, name and logo. It then
     * recurses depth-first into "children", giving each child a new Forum and the same level. A
     * missing "me" array makes getJSONArray throw, and that exception propagates up through every
     * recursive call.
     */
    public static Forum readForumJson(JSONObject json, Forum category, int level, List<Forum> forumNames) throws Exception {


        category.setPid(json.getJSONArray("me").optString(0));

        category.setPname(json.getJSONArray("me").optString(1).trim());
        category.setLogo(json.getJSONArray("me").optString(2).trim());


        JSONArray children = json.optJSONArray("children");

        // A node without "children" leaves the children list unset rather than empty.
        if (children != null) {
            List<Forum> categories = new ArrayList<Forum>();
            for (int i = 0; i < children.length(); i++) {
                Forum categoryc = new Forum();
                readForumJson(children.optJSONObject(i), categoryc, level, forumNames);

                categories.add(categoryc);

            }
            category.setChildren(categories);
        }


        return category;
    }

    /**
     * 跳转大图浏览
     *
     * @param images
     */
    public static void gotoBigImage(Activity context, String images) {
        // Strips the action prefix so that only the JSON payload remains. For example,
        // {"currentIndex":1,"photos":[{"imageUrl":"a","download":1},{"imageUrl":"b","download":0}]}
        // gives currentIndex 1 and two BigPhotoBean entries.
        images = images.replace("pcaction://big-photo?data=", "");
        List<BigPhotoBean> photos = new ArrayList<BigPhotoBean>();
        try {
            JSONObject jsonO = new JSONObject(images);
            int currentIndex = jsonO.optInt("currentIndex");
            // If "photos" is absent, arrays is null and the loop throws. The catch below swallows
            // that, so nothing opens.
            JSONArray arrays = jsonO.optJSONArray("photos");
            BigPhotoBean b = null;
            for (int i = 0; i < arrays.length(); i++) {
                b = new BigPhotoBean();
                JSONObject ob = arrays.optJSONObject(i);
                b.setImageUrl(ob.optString("imageUrl"));
                b.setDownload(ob.optInt("download"));
                photos.add(b);
            }
            Bundle b2 = new Bundle();
            b2.putInt("currentIndex", currentIndex);
            // The list is an ArrayList, which is Serializable, so this cast holds.
            b2.putSerializable("images", (Serializable) photos);

            // The bundle is already built at this point. The network check only decides between
            // launching the viewer and showing a short toast.
            if (NetworkUtils.isNetworkAvailable(context)) {
                IntentUtils.startActivity(context, ImageShowActivity.class, b2);
            } else {
                ToastUtils.show(context, "网络不给力", Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deletePost(Activity context, Posts posts) {
        Bundle b = new Bundle();
        b.putString("postId", posts.getId());
        IntentUtils.startActivityForResult(context, BbsDeleteSetActivity.class, b, 900);
        Mofang.onExtEvent(context, LibConfig.BBS_POST_ZHUTIE_DEL, "event", null, 0, null, null, null);
    }

    public static void addDigest(Activity context, Posts posts,
                                 int allowSettingPick1, int allowSettingPick2) {
        Mofang.onExtEvent(context, LibConfig.BBS_POST_SETTING_PICK, "event", null, 0, null, null, null);
        Bundle b = new Bundle();
        b.putString("forumId", posts.getBbsId());
        b.putString("postId", posts.getId());
        b.putInt("allowSettingPick1", allowSettingPick1);
        b.putInt("allowSettingPick2", allowSettingPick2);

        // addDigest and cancelDigest both start their screen with request code 907, so this
        // BBS_CREAM_TYPE value is what tells the two apart.
        b.putInt(BbsCreamSetActivity.BBS_CREAM_TYPE,
                BbsCreamSetActivity.BBS_CREAM_TYPE_ADD);
        // When the user is logged out, the same bundle and request code go to the login flow
        // instead of the digest screen.
        if (AccountUtils.isLogin(context)) {
            IntentUtils.startActivityForResult(context,
                    BbsCreamSetActivity.class, b, 907);
        } else {
            IntentUtils.startLoginActivityForResult(context,
                    907, b);
        }
    }

    public static void cancelDigest(Activity context, Posts posts,
                                    int allowSettingPick1, int allowSettingPick2) {
        Mofang.onExtEvent(context, LibConfig.CANCEL_JINGHUA, "event", null, 0,
                null, null, null);
        Bundle b = new Bundle();
        b.putString("forumId", posts.getBbsId());
        b.putString("postId", posts.getId());
        b.putInt("allowSettingPick1", allowSettingPick1);
        b.putInt("allowSettingPick2", allowSettingPick2);
        // Unlike addDigest, this also passes the post's current pick value.
        b.putInt("pick", posts.getPick());

        b.putInt(BbsCreamSetActivity.BBS_CREAM_TYPE,
                BbsCreamSetActivity.BBS_CREAM_TYPE_CANCEL);
        if (AccountUtils.isLogin(context)) {
            IntentUtils.startActivityForResult(context,
                    BbsCreamSetActivity.class, b, 907);
        } else {
            IntentUtils.startLoginActivityForResult(context, 907,
                    b);
        }
    }

    /**
     * action 提示框
     *
     * @param action 提示动作
     */
    public static void showMesDialog(final Activity context, String action) {
        // Shows a short toast, not a dialog, with action placed inside a fixed sentence.
        Toast.makeText(context, "您好，该帖子已关闭" + action + "功能，请熟知", Toast.LENGTH_SHORT).show();
    }


}
