/*
 * Runs the post-login sync of locally stored favorites and subscriptions with the server. asynNet
 * reads forum and topic favorites from the user_favorites_data table and turns each type into a
 * hand-built text body. Each body is posted over HTTP on its own thread, and locally collected
 * articles are synced too. Subscriptions are then refreshed for a returning user, or cleared when
 * the account differs from the user id remembered in the LastuserInfo preferences. The database
 * helper in Env must be ready before the queries run.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.com.pc.framwork.module.http.AppHttpHost;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.CarModel;
import cn.com.fentara.android.browser.model.Forum;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.module.information.DetecSubscription;
import cn.com.fentara.android.browser.module.informationcenter.mysubscribe.MySubscribeUtil;
import cn.com.fentara.android.browser.module.library.serial.CarSerialSubscribeService;
import cn.com.fentara.android.browser.service.collect.CollectListener;
import cn.com.fentara.android.browser.service.collect.CollectService4Local;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.common.android.utils.Logs;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;

public class LoginAsnyHelper {

    public static void asynNet(Account accunt, Context context) {
        // Nothing happens for a null account. Both uploads use a listener that ignores results, so
        // this method neither waits for nor reacts to their outcome.
        if (accunt != null) {
            // Id of the previous login. It is compared below to decide whether the local
            // subscriptions still belong to this user.
            String lastUserId = PreferencesUtils.getPreference(context, "LastuserInfo", "userId", "");
            synchroAdd2ServiceFromDb(context, new SynchroListener() {

                @Override
                public void onSuccess(String message, int type) {
                }

                @Override
                public void onFailure() {
                }
            });
            syncArticle2Service(context);
            if (accunt != null && lastUserId.equals(accunt.getUserId())) {
                MySubscribeUtil.getCarSerilsOrders(context);
                MySubscribeUtil.getCarFavoriteOrders(context);
                CarSerialSubscribeService.toSubscribeDefaultInLogin(context);
                DetecSubscription.notifyDataSetChange();
            } else {
                // For a different user, local car-serial subscriptions are cleared before
                // refetching. The new id is stored so this user's next login takes the first
                // branch.
                CarSerialSubscribeService.clearSubcribe(context);
                MySubscribeUtil.getCarSerilsOrders(context);
                MySubscribeUtil.getCarFavoriteOrders(context);
                PreferencesUtils.setPreferences(context, "LastuserInfo", "userId", accunt.getUserId());
            }

        }
    }

    /**
     * Builds the upload body for one favorite type: 2 is forums, 3 is topics and 1 is car models;
     * any other type returns an empty string. Keys use single quotes, so the text is script-style
     * rather than strict JSON. For example, forums with pids 10 and 20 give { 'forum':{
     * 'addList':[10,20], 'deleteList':[]}}, and with no forums the add list is just [].
     */
    private static String getSynchroAddJsonFromDb(int type) {
        String bbsJson = "";
        if (type == 2) {
            bbsJson = "{ 'forum':{ 'addList':[";
            List<Forum> bbsList = getNotSynchro2ServiceForum();
            if (bbsList != null && bbsList.size() != 0) {
                for (int i = 0; i < bbsList.size(); i++) {
                    bbsJson += bbsList.get(i).getPid() + ",";
                }
                // Drops the trailing comma left by the loop. This is only reached when at least
                // one item was appended, so a comma is always present.
                bbsJson = bbsJson.substring(0, bbsJson.lastIndexOf(","));
            }
            bbsJson += "], 'deleteList':[]}}";
        } else if (3 == type) {
            bbsJson = "{ 'topic':{ 'addList':[";
            List<Posts> bbsList = getNotSynchro2ServicePost();
            if (bbsList != null && bbsList.size() != 0) {
                for (int i = 0; i < bbsList.size(); i++) {
                    bbsJson += bbsList.get(i).getId() + ",";
                }
                bbsJson = bbsJson.substring(0, bbsJson.lastIndexOf(","));
            }
            bbsJson += "], 'deleteList':[]}}";
        } else if (1 == type) {
            bbsJson = "{ 'model':{ 'addList':[";
            List<CarModel> modelList = getNotSynchro2ServiceModel();
            if (modelList != null && modelList.size() != 0) {
                for (int i = 0; i < modelList.size(); i++) {
                    // Each model becomes an object such as {serialId:5,modelId:7}. Unlike the
                    // other two types, the deleteList key here is double-quoted.
                    bbsJson += "{serialId:" + modelList.get(i).getSerialId() + ",modelId:" + modelList.get(i).getId() + "},";
                }
                bbsJson = bbsJson.substring(0, bbsJson.lastIndexOf(","));
            }
            bbsJson += "], \"deleteList\":[]}}";
        }
        return bbsJson;
    }

    /**
     * Reads every type 2 row of user_favorites_data as a forum with id and name. Any exception is
     * swallowed, so the caller gets the rows read so far, possibly none. A non-null cursor is
     * closed in finally either way.
     */
    private static List<Forum> getNotSynchro2ServiceForum() {
        List<Forum> list = new ArrayList<Forum>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
            String sql = "select * from user_favorites_data where type = ?";
            cursor = db.rawQuery(sql, new String[] { "2" });
            while (cursor != null && cursor.moveToNext()) {
                Forum tf = new Forum();
                tf.setPid(cursor.getString(cursor.getColumnIndex("org_id")));
                tf.setPname(cursor.getString(cursor.getColumnIndex("title")));
                list.add(tf);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
        return list;
    }

    /**
     * Same query for type 3 rows, mapped to posts with id and title.
     */
    private static List<Posts> getNotSynchro2ServicePost() {
        List<Posts> list = new ArrayList<Posts>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
            String sql = "select * from user_favorites_data where type = ?";
            cursor = db.rawQuery(sql, new String[] { "3" });
            while (cursor != null && cursor.moveToNext()) {
                Posts tf = new Posts();
                tf.setId(cursor.getString(cursor.getColumnIndex("org_id")));
                tf.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                list.add(tf);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Type 1 rows also carry serial_id and favorate_id. The latter is stored on the model but is
     * not written into the upload text.
     */
    private static List<CarModel> getNotSynchro2ServiceModel() {
        List<CarModel> list = new ArrayList<CarModel>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = Env.dbHelper.getWritableDatabase();
            String sql = "select * from user_favorites_data where type = ?";
            cursor = db.rawQuery(sql, new String[] { "1" });
            while (cursor != null && cursor.moveToNext()) {
                CarModel tf = new CarModel();
                tf.setId(cursor.getString(cursor.getColumnIndex("org_id")));
                tf.setSerialId(cursor.getString(cursor.getColumnIndex("serial_id")));
                tf.setAiCarId(cursor.getString(cursor.getColumnIndex("favorate_id")));
                list.add(tf);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Posts json as the form field "json" to the favorite-upload URL on a new thread,
     * authenticated by the session id in a Cookie header. A 200 status with a non-null listener
     * gives onSuccess with the response body and the given type. Any other status, or an
     * exception, gives onFailure. Callbacks run on this worker thread, not the UI thread, and the
     * connection manager is shut down in finally whatever the result.
     */
    private static void synchro2Service(final Context context, final String json, final int type, final SynchroListener synchroListener) {
        Logs.d("bbs json", json);
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Read on the worker thread, so a logged-in account is needed at the moment the
                // thread runs, not just when it is started.
                String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
                HttpClient httpclient = new DefaultHttpClient();
                httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
                try {
                    HttpPost post = new HttpPost(AppHttpHost.rewrite(cn.com.fentara.android.bbs.browser.config.Urls.BBS_UPLOAD_FAVORITE));
                    post.addHeader("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);

                    List<NameValuePair> list = new ArrayList<NameValuePair>();
                    list.add(new BasicNameValuePair("json", json));
                    post.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));

                    HttpResponse response = httpclient.execute(post);
                    int stateCode = response.getStatusLine().getStatusCode();
                    if (synchroListener == null || stateCode != 200) {
                        post.abort();
                        if (synchroListener != null) {
                            synchroListener.onFailure();
                        }
                    } else {
                        synchroListener.onSuccess(EntityUtils.toString(response.getEntity(), "utf-8"), type);
                        post.abort();
                    }
                } catch (Exception e) {
                    if (synchroListener != null) {
                        synchroListener.onFailure();
                    }
                    e.printStackTrace();
                } finally {
                    httpclient.getConnectionManager().shutdown();
                }
            }
        }).start();
    }

    /**
     * Starts two independent threads, forums then topics, so the listener may be called twice and
     * in either order; the type argument tells the calls apart. Model favorites (type 1) are not
     * sent by this method.
     */
    public static void synchroAdd2ServiceFromDb(Context context, SynchroListener synchroListener) {
        synchro2Service(context, getSynchroAddJsonFromDb(2), 2, synchroListener);
        synchro2Service(context, getSynchroAddJsonFromDb(3), 3, synchroListener);
    }

    /**
     * Flag in the asyn_state preferences. It reads false until setHasAsynArticleCollect stores
     * true, and nothing shown resets it.
     */
    public static boolean hasAsynArticleCollect(Context context) {
        return PreferencesUtils.getPreference(context, "asyn_state", "has_asyn_article", false);
    }

    public static void setHasAsynArticleCollect(Context context) {
        PreferencesUtils.setPreferences(context, "asyn_state", "has_asyn_article", true);
    }

    /**
     * Reads the local article collection (argument 4) and uploads it in one call. With nothing to
     * upload, a non-null listener gets onSuccess(null) at once and no network call is made.
     */
    public static void syncArticle2Service(Context context, CollectListener l) {
        List<ArticleModel> articles = CollectService4Local.getArticleList(4);
        if (articles == null || articles.size() == 0) {
            if (l != null) {
                l.onSuccess(null);
            }
        } else {
            CollectService4Network.collectArticles(context, articles, l);
        }
    }

    public static void syncArticle2Service(Context context) {
        syncArticle2Service(context, null);
    }

    /**
     * Result callback for synchro2Service: message is the server response body, and type is the
     * favorite type that was sent.
     */
    public interface SynchroListener {

        void onSuccess(String message, int type);

        void onFailure();
    }
}
