/*
 * Parses forum JSON into beans and fetches the logged-in user's favorites from the server on a
 * background thread, reporting back through a Handler. In sGetFavorateList, when needLoadFavorate
 * is set, the first response supplies counts, sGetTotalFormJson picks the larger one, and a second
 * request asks for that many items on page 1. The body is then sent as message what 0, or a
 * failure as what 1. getFavorateListFromJson turns such a body into Favorate items of type 2
 * (forums) or 3 (topics). The methods are static and keep no shared state.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.com.pc.framwork.module.http.AppHttpHost;
import cn.com.fentara.android.browser.model.Favorate;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.common.config.Interface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBSService {

    private static final String TAG = BBSService.class.getSimpleName();

    /**
     * Each element of "topicList" becomes one bean, and a missing field falls back to the
     * optString or optLong default. Any exception is caught and printed, so the caller always gets
     * a list and never null. A missing "topicList" gives an empty list, and a failure partway
     * keeps the beans already added.
     */
    public static List<BBSHotPostsBean> sDecodeJSONToEntity(JSONObject object)
            throws JSONException {
        List<BBSHotPostsBean> mHotPostsList = null;
        try {
            JSONArray array = null;
            mHotPostsList = new ArrayList<BBSHotPostsBean>();
            array = object.getJSONArray("topicList");
            for (int i = 0; i < array.length(); i++) {
                BBSHotPostsBean bBSHotPostsBean = new BBSHotPostsBean();
                JSONObject topic = array.optJSONObject(i);
                // 解析
                String title = topic.optString("title");
                // optLong gives 0 when "createAt" is absent or not a number.
                long createAt = topic.optLong("createAt");
                String replyCount = topic.optString("replyCount");
                String image = topic.optString("image");
                String topicId = topic.optString("topicId");
                String author = topic.optString("author");
                String viewCount = topic.optString("viewCount");
                bBSHotPostsBean.setViewCount(viewCount);
                bBSHotPostsBean.setCreateAt(createAt);
                bBSHotPostsBean.setImgUrl(image);
                bBSHotPostsBean.setTitle(title);
                bBSHotPostsBean.setId(topicId);
                bBSHotPostsBean.setReplyCount(replyCount);
                bBSHotPostsBean.setAuthor(author);
                mHotPostsList.add(bBSHotPostsBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mHotPostsList;
    }

    public static void sGetFavorateList(final Handler getFavorateHandler,
                                        final Context context, final boolean needLoadFavorate) {
        // Each call creates a new cached thread pool, so the network work never runs on the
        // caller's thread.
        Executors.newCachedThreadPool().execute(new Runnable() {

            @Override
            public void run() {
                // When no account is logged in, the task ends and the handler gets no message at
                // all.
                if (AccountUtils.getLoginAccount(context) != null) {
                    HttpClient httpClient = new DefaultHttpClient();
                    final String userId = AccountUtils.getLoginAccount(context)
                            .getUserId();
                    final String url = AppHttpHost.rewrite(Interface.DOWNLOAD_FAVORITE_CONTENT + userId);
                    Log.d("yzh", "收藏列表url" + "  - " + url);
                    // A rewritten URL that starts with a digit also ends the task without any
                    // message to the handler.
                    if (url.matches("\\d+.*")) {
                        return;
                    }
                    HttpGet getRequest = new HttpGet(url);
                    String sessionId = AccountUtils.getLoginAccount(context)
                            .getSessionId();
                    // The login session id is sent as the common_session_id cookie, and the second
                    // request repeats it.
                    getRequest.addHeader("Cookie", "common_session_id="
                            + sessionId);
                    HttpResponse httpResponse = null;
                    try {
                        // One Message serves every non-exception path, and each of those paths
                        // sends it exactly once.
                        Message msg = Message.obtain();
                        httpResponse = httpClient.execute(getRequest);
                        if (httpResponse.getStatusLine().getStatusCode() == 200) {
                            String retSrc = EntityUtils.toString(
                                    httpResponse.getEntity(), "utf-8");
                            if (needLoadFavorate) {
                                // Example: with forumCount 3 and topicCount 12, pageSize is 12 and
                                // the request goes to url?pageSize=12&pageNo=1, so every item
                                // arrives in a single page.
                                int pageSize = sGetTotalFormJson(retSrc);
                                String localUrl = url + "?pageSize=" + pageSize
                                        + "&pageNo=1";
                                HttpGet getRequest2 = new HttpGet(localUrl);
                                getRequest2.addHeader("Cookie",
                                        "common_session_id=" + sessionId);
                                Log.d("yzh", localUrl);
                                HttpResponse httpResponse2 = httpClient
                                        .execute(getRequest2);
                                Log.d("yzh","httpResponse.getStatusLine().getStatusCode():"+ httpResponse2.getStatusLine().getStatusCode()  );
                                if (httpResponse2.getStatusLine().getStatusCode() == 200) {
                                    String retSrc2 = EntityUtils.toString(httpResponse2.getEntity(), "utf-8");
                                    // what 0 carries the raw JSON string of the full list in obj.
                                    msg.what = 0;
                                    msg.obj = retSrc2;
                                    getFavorateHandler.sendMessage(msg);
                                } else {
                                    msg.what = 1;
                                    Log.d(TAG, "get datalist() failed");
                                    getFavorateHandler.sendMessage(msg);
                                }
                            } else {
                                msg.what = 0;
                                msg.obj = retSrc;
                                getFavorateHandler.sendMessage(msg);
                            }
                        } else {
                            msg.what = 1;
                            Log.d(TAG, "get datalist() failed");
                            getFavorateHandler.sendMessage(msg);
                        }
                    } catch (IOException e) {
                        // An IOException from either request or body read sends what 1, so the
                        // handler is told this call failed.
                        e.printStackTrace();
                        getFavorateHandler.sendEmptyMessage(1);
                    } finally {
                        // Runs after both requests, and also after an IOException, so the client's
                        // connections are released on every path.
                        httpClient.getConnectionManager().shutdown();
                    }
                }
            }
        });
    }

    /**
     * @param retSrc 收藏列表的JSON
     * @return 版块数与帖子数中的较大者，解析失败时为-1
     */
    public static int sGetTotalFormJson(String retSrc) {
        JSONObject src = null;
        int topicCount = -1;
        int forumCount = -1;
        try {
            if (retSrc != null) {
                src = new JSONObject(retSrc);

                // optInt yields 0 for a missing field, so a missing count never yields -1. Only
                // null input or invalid JSON keeps the -1. Example: {"forumCount":5} gives 5, and
                // equal counts return topicCount.
                forumCount = src.optInt("forumCount");
                topicCount = src.optInt("topicCount");
                if (forumCount > topicCount) {
                    return forumCount;
                } else {
                    return topicCount;
                }

            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return topicCount;
    }

    /**
     * type 2 reads "forumList" and type 3 reads "topicList", and any other type returns null.
     * Invalid JSON throws JSONException to the caller. The array for the chosen type must be
     * present, because its length is read without a null check.
     */
    public static List<Favorate> getFavorateListFromJson(String retSrc, int type)
            throws JSONException {
        List<Favorate> favorateItems = new ArrayList<Favorate>();
        JSONObject src = new JSONObject(retSrc);
        JSONArray forumList = src.optJSONArray("forumList");
        JSONArray topicList = src.optJSONArray("topicList");
        if (2 == type) {
            for (int i = 0; i < forumList.length(); i++) {
                JSONObject forum_each = forumList.optJSONObject(i);
                Favorate album = new Favorate();
                // The entry's own "id" becomes the favorite id, while "forumId" becomes the id of
                // the item it points to. Titles are trimmed.
                album.setFavorateId(forum_each.optString("id"));
                album.setId(forum_each.optString("forumId"));
                album.setTitle(forum_each.optString("name").trim());
                album.setType(2);
                favorateItems.add(album);
            }
        }

        else if (3 == type) {
            for (int i = 0; i < topicList.length(); i++) {
                JSONObject topic_each = topicList.optJSONObject(i);
                Favorate album = new Favorate();
                album.setFavorateId(topic_each.optString("id"));
                album.setId(topic_each.optString("topicId"));
                album.setTitle(topic_each.optString("name").trim());
                album.setType(3);
                favorateItems.add(album);
            }
        } else {
            favorateItems = null;
        }
        return favorateItems;
    }
}
