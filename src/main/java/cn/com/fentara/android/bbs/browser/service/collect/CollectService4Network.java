/*
 * Sends favourites requests over HTTP and turns the replies into model lists for a
 * CollectListener. Each public method builds a Cookie header from the stored account's session id,
 * adds query or form parameters, and starts an asynchronous request through the HttpManager
 * singleton. Every anonymous RequestCallBackHandler returns null from doInBackground and handles
 * the raw body in onResponse. Forum and post removals share operateBBSWithJson, article add and
 * remove share articleCollect, and video removal goes through videoCollect. The list fetches parse
 * their bodies with private helpers before handing the result on. Results reach the listener
 * either as handler messages (what 1 on failure, 3 or 17 for post lists) or as direct callbacks
 * such as onSuccess, onFailure and the get...List methods.
 */
package cn.com.fentara.android.bbs.browser.service.collect;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.PostResult;
import cn.com.fentara.android.bbs.browser.module.model.ArticleModel;
import cn.com.fentara.android.bbs.browser.module.model.CarSerialFavoritebean;
import cn.com.fentara.android.bbs.browser.module.model.ExpertModel;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.browser.module.model.Json4List;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.module.model.VideoBean;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用模块-网络模块 收藏服务
 */
public class CollectService4Network {

    /**
     * 取消收藏论坛收藏
     * 
     * @param context
     * @param list
     * @param listener
     */
    public static void cancelBBS(Context context, List<Forum> list, CollectListener listener) {
        // Builds a body whose forum deleteList holds each forum's pid beside an empty addList,
        // then posts it to the shared favourites upload endpoint; the list must not be empty.
        String json = getSynchroForumAddJsonFromObject(list, true);
        operateBBSWithJson(context, json, listener);
    }

    /**
     * 取消帖子收藏
     *
     * @param context
     * @param postsList
     * @param listener
     */
    public static void cancelPosts(Context context, final List<Posts> postsList, final CollectListener listener) {
        // Posts are removed by their collect id, the favourite record's id that getPostList reads
        // from the id field, not by the topic id.
        String json = getSynchroPostsAddJsonFromObject(postsList, true);

        operateBBSWithJson(context, json, listener);

    }

    /**
     * 操作论坛和帖子
     * 
     * @param context
     * @param json
     * @param collectListener
     */
    private static void operateBBSWithJson(Context context, String json, final CollectListener collectListener) {
        // The Cookie header is built from the stored account's session id before any login check;
        // the userId form field is added only when AccountUtils reports a login.
        HashMap<String, String> headers = new HashMap<String, String>();
        String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        HashMap<String, String> params = new HashMap<String, String>();
        // The whole add/delete document travels as a single form field named json, not as the
        // request body.
        params.put("json", json);
        if (AccountUtils.isLogin(context)) {
            params.put("userId", AccountUtils.getLoginAccount(context).getUserId());

        }

        // This upload uses RequestType.FORCE_NETWORK with POST, while the list fetches in this
        // class use NETWORK_FIRST.
        HttpManager.getInstance().asyncRequest(Urls.BBS_UPLOAD_FAVORITE, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                // No background parsing is done here; onResponse reads the body straight from
                // pcResponse.
                return null;
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                // Only HTTP 200 counts as a reply. The body must be JSON: a body that fails to
                // parse is logged and reported to the listener as message code 1.
                if (pcResponse.getCode() == 200) {
                    try {
                        // The parsed body is passed on whole, so the listener has to read the
                        // server's own result fields to learn whether the change was accepted.
                        collectListener.onSuccess(new JSONObject(pcResponse.getResponse()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (collectListener != null) {
                            collectListener.sendEmptyMessage(1);
                        }
                    }
                } else {
                    if (collectListener != null) {
                        collectListener.sendEmptyMessage(1);
                    }
                }

            }

            @Override
            public void onFailure(int i, Exception e) {
                // A transport failure maps to the same message code 1 as a non-200 reply or an
                // unparsable body, so the listener gets one code for all three cases.
                if (collectListener != null) {
                    collectListener.sendEmptyMessage(1);
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.BBS_UPLOAD_FAVORITE, headers, params);
    }

    /**
     * Hand-builds the forum sync document: with isCancelCollect the pids go into deleteList and
     * addList stays empty, otherwise the reverse. Pids are appended without quotes, so each must
     * render as a JSON number for the body to parse. Example: pids 12 and 34 with isCancelCollect
     * true give { "forum":{ "addList":[], "deleteList":[12,34]}}. The list must hold at least one
     * forum, because the last element is read by index size()-1.
     */
    private static String getSynchroForumAddJsonFromObject(List<Forum> favoritesList, boolean isCancelCollect) {
        StringBuilder addAndDeleteListJson = new StringBuilder();
        if (isCancelCollect) {
            addAndDeleteListJson.append("{ ").append("\"forum\":{ ").append("\"addList\":[], ").append("\"deleteList\":[");
            // The loop writes every pid but the last, each followed by a comma; the last is
            // appended after the loop, so no trailing comma appears.
            for (int i = 0; i < favoritesList.size() - 1; i++) {
                addAndDeleteListJson.append(favoritesList.get(i).getPid()).append(",");
            }
            addAndDeleteListJson.append(favoritesList.get(favoritesList.size() - 1).getPid()).append("]").append("}}");
        } else {
            addAndDeleteListJson.append("{ ").append("\"forum\":{ ").append("\"addList\":[");
            for (int i = 0; i < favoritesList.size() - 1; i++) {
                addAndDeleteListJson.append(favoritesList.get(i).getPid()).append(",");
            }
            // In the add branch addList is written first and the empty deleteList is appended
            // after it, the reverse of the cancel branch's order.
            addAndDeleteListJson.append(favoritesList.get(favoritesList.size() - 1).getPid()).append("]").append(",\"deleteList\":[]").append("}}");
        }
        return addAndDeleteListJson.toString();
    }

    /**
     * Same layout as the forum builder but under a topic key. Deletion writes each post's collect
     * id, while addition writes its topic id from getId; these are the two id fields that
     * getPostList fills from id and topicId.
     */
    private static String getSynchroPostsAddJsonFromObject(List<Posts> postsList, boolean isCancelCollect) {
        StringBuilder addAndDeleteListJson = new StringBuilder();
        if (isCancelCollect) {
            addAndDeleteListJson.append("{ ").append("\"topic\":{ ").append("\"addList\":[], ").append("\"deleteList\":[");
            for (int i = 0; i < postsList.size() - 1; i++) {
                addAndDeleteListJson.append(postsList.get(i).getCollectId()).append(",");
            }
            // Single post example: collect id 7 gives { "topic":{ "addList":[],
            // "deleteList":[7]}}.
            addAndDeleteListJson.append(postsList.get(postsList.size() - 1).getCollectId()).append("]").append("}}");
        } else {
            addAndDeleteListJson.append("{ ").append("\"topic\":{ ").append("\"addList\":[");
            for (int i = 0; i < postsList.size() - 1; i++) {
                addAndDeleteListJson.append(postsList.get(i).getId()).append(",");
            }
            addAndDeleteListJson.append(postsList.get(postsList.size() - 1).getId()).append("]").append(",\"deleteList\":[]").append("}}");
        }
        return addAndDeleteListJson.toString();
    }

    /**
     * 文章收藏和取消
     * 
     * @param context
     * @param url
     * @param collectListener
     */
    private static void articleCollect(final Context context, String url, final CollectListener collectListener) {
        // Shared sender for the article add and remove URLs built by the callers, where the act
        // query parameter picks the operation. An empty session id or url calls onFailure at once
        // and sends no request.
        String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(url)) {
            if (null != collectListener)
                collectListener.onFailure();
            return;
        }

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        // POST with no form parameters: everything the server needs is already in the query string
        // of url.
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                // No status-code check is made here, unlike operateBBSWithJson. Any body that
                // parses as JSON goes to onSuccess, and one that does not goes to onFailure.
                String response = pcResponse.getResponse();
                if (null != collectListener) {
                    try {
                        JSONObject jOb = new JSONObject(response);
                        collectListener.onSuccess(jOb);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        collectListener.onFailure();
                    }

                }
            }

            @Override
            public void onFailure(int code, Exception e) {
                if (null != collectListener)
                    collectListener.onFailure();
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headers, null);
    }


    /**
     * Fetches the user's favourite posts as a flat List<Posts> and delivers it as message what 17.
     * getCollectByPosts hits the same URL but delivers a PostResult with paging totals as what 3.
     */
    public static void getCollectByPostsNew(Context context, int pageNo, int pageSize, final CollectListener collectListener) {
        String url = Urls.GET_POSTS_LIST;

        // When not signed in, the context is cast to Activity to open the login screen, so callers
        // must pass an Activity; the listener then gets no message.
        if (!AccountUtils.isLogin(context)) {
            IntentUtils.startLoginActivity((Activity) context, true, null);
            return;
        }

        String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
        // The user id is appended directly to the end of GET_POSTS_LIST to form the per-user URL.
        url += AccountUtils.getLoginAccount(context).getUserId();
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        Map<String, String> params = new HashMap<String, String>();

        // 分页参数pageNo和pageSize
        if (pageNo > 0) {
            // A pageNo of 0 or below is sent as 1; for example, pageNo -2 becomes "1".
            params.put("pageNo", pageNo + "");
        } else {
            params.put("pageNo", "1");
        }
        // A non-positive pageSize becomes 999, so a caller passing 0 receives up to 999 posts in a
        // single page.
        if (pageSize > 0) {
            params.put("pageSize", pageSize + "");
        } else {
            params.put("pageSize", "999");
        }

        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                String response = pcResponse.getResponse();
                // An empty body sends no message at all, so the listener hears neither success nor
                // failure.
                if (!TextUtils.isEmpty(response)) {
                    Message msg = new Message();
                    // Parsing runs here in onResponse because doInBackground returns null.
                    msg.obj = getPostList(response);
                    msg.what = 17;
                    collectListener.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(int code, Exception e) {
                // Message 1 is the same failure code that operateBBSWithJson sends.
                collectListener.sendEmptyMessage(1);
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headers, params);
    }


    /**
     * Maps each topicList entry to a Posts, with topicId as the post id and id as the collect id
     * used later for removal. A missing topicList gives an empty list. A JSON error is logged, and
     * the posts read before it are kept, so a body that is not JSON at all gives an empty list.
     */
    private static List<Posts> getPostList(String result) {
        List<Posts> postsList = new ArrayList<Posts>();
        try {
            JSONObject json = new JSONObject(result);

            JSONArray array = json.optJSONArray("topicList");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                Posts posts = new Posts();
                posts.setId(obj.optString("topicId"));
                posts.setCollectId(obj.optString("id"));
                posts.setTitle(obj.optString("name"));
                posts.setBbsName(obj.optString("forumName"));
                posts.setReplyNum(obj.optInt("replyCount"));
                posts.setViewNum(obj.optInt("viewCount"));
                posts.setFlag(obj.optString("flag"));
                posts.setCreateAt(obj.optLong("createAt"));
                posts.setAuthor(obj.optString("authorNickName"));
                posts.setContainImage(obj.optBoolean("isContainImage"));
                // pick1 and pick default to 0 when absent, and optInt also yields 0 for a value it
                // cannot read as a number.
                posts.setPick1(obj.has("pick1") ? obj.optInt("pick1") : 0);
                posts.setPick(obj.has("pick") ? obj.optInt("pick") : 0);
                // Only this parser reads the type field; getPostsResult leaves the post type
                // unset.
                posts.setPostType(obj.optString("type"));// 帖子类型
                postsList.add(posts);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postsList;
    }

    /**
     * 帖子收藏
     * 
     * @param pageNo
     */
    public static void getCollectByPosts(Context context, int pageNo, int pageSize, final CollectListener collectListener) {

        // Same request as getCollectByPostsNew, including the login redirect and the fallbacks of
        // page 1 and size 999. The reply is parsed into a PostResult and sent as message what 3.
        String url = Urls.GET_POSTS_LIST;

        if (!AccountUtils.isLogin(context)) {
            IntentUtils.startLoginActivity((Activity) context, true, null);
            return;
        }

        String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
        url += AccountUtils.getLoginAccount(context).getUserId();
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        Map<String, String> params = new HashMap<String, String>();

        // 分页参数pageNo和pageSize
        if (pageNo > 0) {
            params.put("pageNo", pageNo + "");
        } else {
            params.put("pageNo", "1");
        }
        if (pageSize > 0) {
            params.put("pageSize", pageSize + "");
        } else {
            params.put("pageSize", "999");
        }

        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                String response = pcResponse.getResponse();
                if (!TextUtils.isEmpty(response)) {
                    Message msg = new Message();
                    msg.obj = getPostsResult(response);
                    msg.what = 3;
                    collectListener.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(int code, Exception e) {
                // On transport failure the listener receives message 1, as in
                // getCollectByPostsNew.
                collectListener.sendEmptyMessage(1);
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headers, params);
    }

    /**
     * Paging numbers are read as ints and stored as strings, so a missing field becomes "0". The
     * post list is set on the result only after the whole loop succeeds. A JSON error partway
     * through therefore leaves the list unset but keeps the paging fields already read, and a body
     * that is not JSON leaves every field unset.
     */
    private static PostResult getPostsResult(String result) {
        PostResult postResult = new PostResult();
        ArrayList<Posts> postsList = new ArrayList<Posts>();
        try {
            JSONObject object = new JSONObject(result);
            postResult.setPageNo(String.valueOf(object.optInt("pageNo")));
            postResult.setPageSize(String.valueOf(object.optInt("pageSize")));
            postResult.setTotal(String.valueOf(object.optInt("total")));

            JSONArray array = object.optJSONArray("topicList");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                Posts posts = new Posts();
                posts.setId(obj.optString("topicId"));
                posts.setCollectId(obj.optString("id"));
                posts.setTitle(obj.optString("name"));
                posts.setBbsName(obj.optString("forumName"));
                posts.setReplyNum(obj.optInt("replyCount"));
                posts.setViewNum(obj.optInt("viewCount"));
                posts.setFlag(obj.optString("flag"));
                posts.setCreateAt(obj.optLong("createAt"));
                posts.setAuthor(obj.optString("authorNickName"));
                posts.setContainImage(obj.optBoolean("isContainImage"));
                posts.setPick1(obj.has("pick1") ? obj.optInt("pick1") : 0);
                posts.setPick(obj.has("pick") ? obj.optInt("pick") : 0);
                postsList.add(posts);
            }
            postResult.setPostList(postsList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postResult;
    }

    /**
     * 收藏文章
     * 
     * @param context
     * @param collectListener
     */
    public static void getArticleCollect(Context context, int pageNo, int pageSize, final CollectListener collectListener) {
        // Signed-out callers get onFailure at once; unlike the post fetches, no login screen is
        // opened.
        if (!AccountUtils.isLogin(context)) {
            collectListener.onFailure();
            return;
        }
        String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        // siteId is fixed at 2, and pageNo and pageSize are sent as given, with none of the
        // fallback values used by the post fetches.
        String url = UrlBuilder.url(Urls.GET_ARTICLE_COLLECTION).param("siteId", 2).param("pageNo", pageNo).param("pageSize", pageSize).build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                if (null == collectListener)
                    return;
                String response = pcResponse.getResponse();
                // An empty body produces no callback at all.
                if (!TextUtils.isEmpty(response)) {
                    // getArticleList returns an empty list rather than null on a bad body, so the
                    // listener then receives an empty list instead of onFailure.
                    List<ArticleModel> modelList = getArticleList(response);
                    if (null != modelList) {
                        collectListener.getArticleList(modelList);
                    } else {
                        collectListener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(int code, Exception e) {
                if (null != collectListener)
                    collectListener.onFailure();
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headers, null);
    }

    /**
     * 收藏精编文章
     * 
     * @param context
     * @param collectListener
     */
    public static void getExpertCollect(Context context, final CollectListener collectListener) {
        // Signed-out callers get onFailure at once and no request is sent.
        if (!AccountUtils.isLogin(context)) {
            collectListener.onFailure();
            return;
        }
        String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        String url = UrlBuilder.url(Urls.GET_EXPERT_COLLECTION).param("v", "5.10.0").param("pageSize", 100).build();// 收藏接口不传分页，默认取回100条
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                if (null == collectListener)
                    return;
                String response = pcResponse.getResponse();
                if (!TextUtils.isEmpty(response)) {
                    // The list comes from the data array of the reply; a body without one arrives
                    // as an empty list.
                    List<ExpertModel.ExpertArticle> modelList = getExpertArticleList(response);
                    if (null != modelList) {
                        collectListener.getExpertList(modelList);
                    } else {
                        collectListener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(int code, Exception e) {
                if (null != collectListener)
                    collectListener.onFailure();
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headers, null);
    }

    /**
     * 获取视频收藏列表
     * 
     * @param context
     * @param collectListener
     */
    public static void getVideoCollect(Context context, final CollectListener collectListener) {
        // Signed-out callers get onFailure at once and no request is sent.
        if (!AccountUtils.isLogin(context)) {
            collectListener.onFailure();
            return;
        }
        String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        // Unlike the other list fetches, this one is a GET and passes the user id as a query
        // parameter; pageSize is fixed at 100.
        String url = UrlBuilder.url(Urls.GET_VIDEO_COLLECTION).param("pageSize", 100)
                .param("userId",AccountUtils.getLoginAccount(context).getUserId()).build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                if (null == collectListener)
                    return;
                String response = pcResponse.getResponse();
                if (!TextUtils.isEmpty(response)) {
                    // Items come from the data array, read into VideoBean.Data; a bad body yields
                    // an empty list.
                    List<VideoBean.Data> modelList = getVideoArticleList(response);
                    if (null != modelList) {
                        collectListener.getVideoList(modelList);
                    } else {
                        collectListener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(int code, Exception e) {
                if (null != collectListener)
                    collectListener.onFailure();
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, headers, null);
    }

    /**
     * 获取爱车列表
     * 
     * @param context
     * @param collectListener
     */
    public static void getCarSerialList(Context context, final CollectListener collectListener) {
        // No login check is made here; the cookie is built from whatever session id the stored
        // account holds.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(context).getSessionId());
        // Asks for type 1, page 1, with a page size of 100 (10*10) entries.
        String url = UrlBuilder.url(Urls.GET_CAR_SERIAL_COLLECTION).param("type", 1).param("pageNo", 1).param("pageSize", 10*10).build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                String response = pcResponse.getResponse();
                if (!TextUtils.isEmpty(response)) {
                    List<CarSerialFavoritebean.CarSerialFavoriteItem> modelList = getSerialList(response);
                    if (null != modelList) {
                        // Items come from the resultList array of the reply; a bad body yields an
                        // empty list rather than onFailure.
                        collectListener.getSerialList(modelList);
                    } else {
                        collectListener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(int code, Exception e) {
                if (null != collectListener)
                    collectListener.onFailure();
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headers, null);
    }

    /**
     * The new user's gift collection (新手礼包): a list of articles. With cache the kept answer is
     * used first. When the list has articles, the listener gets the whole answer (onSuccess) and
     * the articles (getArticleList); an empty list gives only getArticleList, a failed request
     * onFailure. The login session, when there is one, goes along as the cookie.
     */
    public static void getNewUserCollect(boolean cache, final CollectListener collectListener) {
        Map<String, String> headers = new HashMap<String, String>();
        // The context comes from the static LibEnv field, not from a parameter; while it is null
        // the request goes out without a cookie.
        Context context = cn.com.fentara.android.bbs.browser.config.LibEnv.context;
        if (context != null && AccountUtils.isLogin(context)) {
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(context).getSessionId());
        }
        // The URL constant comes from the Urls class in the other config package, not the
        // bbs.browser one imported above.
        String url = cn.com.fentara.android.browser.config.Urls.NEW_USER_COLLECT_LIST;
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                if (null == collectListener)
                    return;
                // A null pcResponse is tolerated here, and an empty or non-JSON body leaves json
                // null, which ends in onFailure.
                String response = pcResponse == null ? null : pcResponse.getResponse();
                JSONObject json = null;
                if (!TextUtils.isEmpty(response)) {
                    try {
                        json = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (json == null) {
                    collectListener.onFailure();
                    return;
                }
                // The article array is looked up under articleList, then data, then list, and the
                // first key that holds an array is used; for example, a reply with only data:[...]
                // is read from data.
                JSONArray array = json.optJSONArray("articleList");
                if (array == null) {
                    array = json.optJSONArray("data");
                }
                if (array == null) {
                    array = json.optJSONArray("list");
                }
                List<ArticleModel> modelList = new ArrayList<ArticleModel>();
                if (array != null) {
                    try {
                        // A conversion error is logged and leaves the list empty, so the listener
                        // still gets getArticleList with no items.
                        modelList.addAll(Json4List.fromJson(array, ArticleModel.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!modelList.isEmpty()) {
                    collectListener.onSuccess(json);
                }
                collectListener.getArticleList(modelList);
            }

            @Override
            public void onFailure(int code, Exception e) {
                if (null != collectListener)
                    collectListener.onFailure();
            }
        }, cache ? HttpManager.RequestType.CACHE_FIRST : HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headers, null);
    }

    /**
     * Always returns a non-null list. It is empty for an empty body, and empty when parsing fails,
     * since any exception from the JSON parse or from Json4List is caught.
     */
    private static List<ArticleModel> getArticleList(String result) {
        List<ArticleModel> modelList = new ArrayList<ArticleModel>();
        if (TextUtils.isEmpty(result)) {
            return modelList;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            List<ArticleModel> jsonList = Json4List.fromJson(jsonObject.optJSONArray("articleList"), ArticleModel.class);
            modelList.addAll(jsonList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modelList;
    }

    /**
     * Same pattern as getArticleList, reading the data array into ExpertArticle items.
     */
    private static List<ExpertModel.ExpertArticle> getExpertArticleList(String result) {
        List<ExpertModel.ExpertArticle> modelList = new ArrayList<ExpertModel.ExpertArticle>();
        if (TextUtils.isEmpty(result)) {
            return modelList;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            List<ExpertModel.ExpertArticle> jsonList = Json4List.fromJson(jsonObject.optJSONArray("data"), ExpertModel.ExpertArticle.class);
            modelList.addAll(jsonList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modelList;
    }

    //视频收藏
    private static List<VideoBean.Data> getVideoArticleList(String result) {
        // Reads the data array into VideoBean.Data items and follows the same empty-list rules as
        // getArticleList.
        List<VideoBean.Data> modelList = new ArrayList<VideoBean.Data>();
        if (TextUtils.isEmpty(result)) {
            return modelList;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            List<VideoBean.Data> jsonList = Json4List.fromJson(jsonObject.optJSONArray("data"), VideoBean.Data.class);
            modelList.addAll(jsonList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modelList;
    }

    /**
     * Reads the resultList array into car serial items and follows the same empty-list rules as
     * getArticleList.
     */
    private static List<CarSerialFavoritebean.CarSerialFavoriteItem> getSerialList(String result) {
        List<CarSerialFavoritebean.CarSerialFavoriteItem> modelList = new ArrayList<CarSerialFavoritebean.CarSerialFavoriteItem>();
        if (TextUtils.isEmpty(result)) {
            return modelList;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            List<CarSerialFavoritebean.CarSerialFavoriteItem> jsonList = Json4List.fromJson(jsonObject.optJSONArray("resultList"), CarSerialFavoritebean.CarSerialFavoriteItem.class);
            modelList.addAll(jsonList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modelList;
    }

    public static void cancelArticles(Context context, List<ArticleModel> list, CollectListener collectListener) {
        // A null or empty list calls onFailure and sends nothing. Otherwise the ids are joined for
        // a batchDelArtCollect request; for example, ids 5 and 9 give articleIds=5,9.
        if (null == list || list.size() == 0) {
            if (null != collectListener)
                collectListener.onFailure();
            return;
        }

        StringBuilder sb = new StringBuilder();
        for (ArticleModel articleModel : list) {
            sb.append(articleModel.getId() + ",");
        }
        // Drops the trailing comma; the list is known to be non-empty here, so sb ends in a comma.
        sb.deleteCharAt(sb.length() - 1);
        String url = UrlBuilder.url(Urls.ARTICLE_COLLECT_URL).param("act", "batchDelArtCollect").param("siteId", 2).param("articleIds", sb.toString()).build();
        articleCollect(context, url, collectListener);

    }

    public static void collectArticles(Context context, List<ArticleModel> list, CollectListener collectListener) {
        // Mirror of cancelArticles: the same id join and the same URL, but with act
        // batchAddArtCollect.
        if (null == list || list.size() == 0) {
            if (null != collectListener)
                collectListener.onFailure();
            return;
        }

        StringBuilder sb = new StringBuilder();
        for (ArticleModel articleModel : list) {
            sb.append(articleModel.getId() + ",");
        }
        sb.deleteCharAt(sb.length() - 1);
        String url = UrlBuilder.url(Urls.ARTICLE_COLLECT_URL).param("act", "batchAddArtCollect").param("siteId", 2).param("articleIds", sb.toString()).build();
        articleCollect(context, url, collectListener);

    }

    public static void cancelExpertArticle(Context context, String id, CollectListener collectListener) {
        // Removes one expert article by id through EXPERT_CANCEL_URL, with a single articleId
        // parameter instead of an articleIds list; an empty id calls onFailure at once.
        if (!TextUtils.isEmpty(id)) {
            String url = UrlBuilder.url(Urls.EXPERT_CANCEL_URL).param("act", "batchDelArtCollect").param("siteId", 2).param("articleId", id).build();
            articleCollect(context, url, collectListener);
        } else {
            if (null != collectListener)
                collectListener.onFailure();
        }

    }

    public static void cancelVideo(Context context, String id, CollectListener collectListener) {
        // The video id is not put in the URL here; videoCollect sends it, with the encoding
        // fields, as POST form parameters. An empty id calls onFailure at once.
        if (!TextUtils.isEmpty(id)) {
            // req_enc and resp_enc appear both in this query string and again as form fields in
            // videoCollect.
            String url = UrlBuilder.url(Urls.VIDEO_CANCEL_URL).param("req_enc", "UTF-8").param("resp_enc", "UTF-8").build();
            videoCollect(context, url, collectListener,id);
        } else {
            if (null != collectListener)
                collectListener.onFailure();
        }

    }

    public static void cancelSerial(Context context, final String id, final CollectListener collectListener) {
        // Removes one car serial by posting carId to the subscription URL with act delCar; an
        // empty id calls onFailure at once.
        if (!TextUtils.isEmpty(id)) {
            Map<String, String> params = new HashMap<String, String>();
            String url = UrlBuilder.url(Urls.CAR_SERIAL_SUBSCRIBE).param("act", "delCar").param("req_enc", "utf-8").param("resp_enc", "utf-8").build();
            params.put("carId", id);

            // When not signed in no request is sent, and the listener gets no callback.
            if (AccountUtils.isLogin(context)) {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(context).getSessionId());
                HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

                    @Override
                    public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                        String response = pcResponse.getResponse();
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject json = new JSONObject(response);
                                // Success requires code 1 in the reply. Any other code, or a
                                // missing one that optInt reads as 0, goes to onFailure.
                                if (json.optInt("code") == 1) {
                                    collectListener.onSuccess(json);
                                } else {
                                    collectListener.onFailure();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                collectListener.onFailure();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int i, Exception e) {
                        collectListener.onFailure();
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        return null;
                    }
                }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headers, params);
            }
        } else {
            if (null != collectListener)
                collectListener.onFailure();
        }
    }

    private static void videoCollect(Context context, String url, final CollectListener collectListener, String id) {
        // Works like articleCollect, except that the video id and encoding fields travel as POST
        // form parameters. An empty session id or url calls onFailure without sending a request.
        String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(url)) {
            if (null != collectListener)
                collectListener.onFailure();
            return;
        }

        Map<String, String> headers = new HashMap<String, String>();
        Map<String, String> parameters = new HashMap<>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        parameters.put("videoId",id);
        parameters.put("req_enc", "utf-8");
        parameters.put("resp_enc", "utf-8");
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                String response = pcResponse.getResponse();
                if (null != collectListener) {
                    try {
                        // No status or code check is made: any JSON body is passed to onSuccess
                        // for the caller to read, and a non-JSON body goes to onFailure.
                        JSONObject jOb = new JSONObject(response);
                        collectListener.onSuccess(jOb);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        collectListener.onFailure();
                    }

                }
            }

            @Override
            public void onFailure(int code, Exception e) {
                if (null != collectListener)
                    collectListener.onFailure();
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headers, parameters);
    }

}
