/*
 * Static helpers that read and change the logged-in user's favourites on the server, and upload
 * locally stored favourites. Public methods check their ids and build a request URL, then pass it
 * to one of three private senders: articleCollect (POST), articleCollectGet (GET) or videoCollect
 * (POST with form fields). Each sender adds the session cookie, sends the request asynchronously
 * and parses the reply into CollectListener.onSuccess or onFailure. Forum and post cancellation go
 * through the favourite-sync endpoint instead, which reports failure as a listener message. No
 * state is kept between calls; every method starts its own independent request.
 */
package cn.com.fentara.android.browser.service.collect;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.module.bbs.service.CollectService4Local;
import cn.com.fentara.android.bbs.browser.module.model.ArticleModel;
import cn.com.fentara.android.bbs.browser.module.model.CarSerialFavoritebean;
import cn.com.fentara.android.bbs.browser.module.model.ExpertModel;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.module.model.VideoBean;
import cn.com.fentara.android.bbs.browser.service.collect.CollectNewService;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.module.informationcenter.mypost.PostResult;
import cn.com.fentara.android.common.config.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and the class has no fields, so separate calls share nothing and may run
 * in any order.
 */
public class CollectService4Network {

    /**
     * 文章是否已收藏接口
     */
    public static void isArticleCollected(Context context, String articleId, CollectListener collectListener) {
        // An empty or null id reports onFailure at once, on the calling thread, and sends no
        // request. A null listener turns the whole call into a silent no-op.
        if (!TextUtils.isEmpty(articleId)) {
            // The act value selects the operation on this endpoint. siteId 2 is fixed here, as in
            // every article request built in this class.
            String isCollectUrl = UrlBuilder.url(Urls.IS_ARTICLE_COLLECT_URL)
                    .param("act", "isCollect").param("siteId", 2).param("articleId", articleId).build();
            // The reply JSON goes unchanged to onSuccess; reading the collected state out of it is
            // left to the listener.
            articleCollect(context, isCollectUrl, collectListener);
        } else {
            if (collectListener != null) {
                collectListener.onFailure();
            }
        }
    }

    /**
     * 视频是否已收藏接口
     */
    public static void isVideoCollected(Context context, String videoId, CollectListener collectListener) {
        if (!TextUtils.isEmpty(videoId)) {
            // Unlike the article check, this URL carries only videoId, with no act or siteId.
            String isCollectUrl = UrlBuilder.url(Urls.IS_VIDEO_COLLECT_URL).
                    param("videoId", videoId).build();
            articleCollect(context, isCollectUrl, collectListener);
        } else {
            if (collectListener != null) {
                collectListener.onFailure();
            }
        }
    }

    /**
     * Same empty-id rule as the other checks, but this is the only check sent through
     * articleCollectGet, so it goes out as GET.
     */
    public static void isHangjiaCollected(Context context, String articleId, CollectListener collectListener) {
        if (!TextUtils.isEmpty(articleId)) {
            String isCollectUrl = UrlBuilder.url(Urls.IS_HJ_ARTICLE_VIDEO_COLLECT).
                    param("articleId", articleId).build();
            articleCollectGet(context, isCollectUrl, collectListener);
        } else {
            if (collectListener != null) {
                collectListener.onFailure();
            }
        }
    }
    /**
     * 车型是否已收藏接口
     */
    public static void isSerialCollected(Context context, String serialId, CollectListener collectListener) {
        if (!TextUtils.isEmpty(serialId)) {
            // The query key is seriesId even though the argument is called serialId.
            String isCollectUrl = UrlBuilder.url(Urls.IS_SERIAL_COLLECT_URL)
                    .param("seriesId", serialId).build();
            articleCollect(context, isCollectUrl, collectListener);
        } else {
            if (collectListener != null) {
                collectListener.onFailure();
            }
        }
    }

    /**
     * 批量收藏文章
     *
     * @param idsString      多个文章id拼接的XXX,XXX,XXX格式字符串
     */
    public static void collectArticle(Context context, String idsString, CollectListener collectListener) {
        // idsString is passed on as given, without splitting or checking. For example, "5,6"
        // becomes articleIds=5,6 on the URL.
        if (!TextUtils.isEmpty(idsString)) {
            String collectArticleUrl = UrlBuilder.url(Urls.ARTICLE_COLLECT_URL).param("act", "batchAddArtCollect")
                    .param("articleIds", idsString).param("siteId", 2).build();
            articleCollect(context, collectArticleUrl, collectListener);
        } else {
            if (collectListener != null) {
                collectListener.onFailure();
            }
        }
    }

    /**
     * Same as the three-argument form; isBatch only says whether idsString holds one id or several,
     * and the batch endpoint takes either.
     */
    public static void collectArticle(Context context, String idsString, CollectListener collectListener, boolean isBatch) {
        collectArticle(context, idsString, collectListener);
    }

    /**
     * 批量收藏专家文章
     *
     * @param idsString      多个文章id拼接的XXX,XXX,XXX格式字符串
     */
    public static void collectEArticle(Context context, String idsString, CollectListener collectListener) {
        if (!TextUtils.isEmpty(idsString)) {
            // Same act and parameters as collectArticle; only the base URL (EXPERT_COLLECT_URL)
            // differs.
            String collectArticleUrl = UrlBuilder.url(Urls.EXPERT_COLLECT_URL).param("act", "batchAddArtCollect")
                    .param("articleIds", idsString).param("siteId", 2).build();
            articleCollect(context, collectArticleUrl, collectListener);
        } else {
            if (collectListener != null) {
                collectListener.onFailure();
            }
        }
    }

    /**
     * Reads six locally stored favourite lists and uploads each kind with a null listener, so no
     * result reaches any caller. Each kind except articles is sent only when its list is
     * non-empty. Articles go to the collectArticles of the same-named class in the bbs package,
     * not to the method of this class. The uploads are independent async requests with no ordering
     * between them.
     */
    public static void batchUpdateCollectData(Context context) {
        List<ArticleModel> articleList = CollectService4Local.getCollectArticleList();
        List<ExpertModel.ExpertArticle> expertList = CollectService4Local.getExpertList();
        List<VideoBean.Data> videoList = CollectService4Local.getVideoList();
        List<CarSerialFavoritebean.CarSerialFavoriteItem> carSerialList = CollectService4Local.getCollectCarSerialList();
        List<Forum> forums = CollectService4Local.getCollectForumList();
        List<Posts> posts = CollectService4Local.getCollectPostsList();
        // One builder per kind of id. Forums and posts also get a parallel builder for their
        // collect times.
        StringBuilder expertIds = new StringBuilder();
        StringBuilder videoIds = new StringBuilder();
        StringBuilder serialIds = new StringBuilder();
        StringBuilder forumIds = new StringBuilder();
        StringBuilder forumCollectTime = new StringBuilder();
        StringBuilder postsIds = new StringBuilder();
        StringBuilder postsCollectTime = new StringBuilder();
        //上传资讯
        cn.com.fentara.android.bbs.browser.service.collect.CollectService4Network.collectArticles(context, articleList, null);
        //上传专家
        int length = 0;
        // Joins ids with "," and skips the separator after the last index. For example, three
        // experts with article ids 4, 8 and 9 give "4,8,9".
        if (null != expertList && expertList.size() > 0) {
            length = expertList.size();
            for (int i = 0; i < length; i++) {
                expertIds.append(expertList.get(i).getArticleId());
                if (i != length - 1) {
                    expertIds.append(",");
                }
            }
            // A null listener means a failed expert upload is not reported.
            collectEArticle(context, expertIds.toString(), null);
        }
        //上传视频
        if (null != videoList && videoList.size() > 0) {
            length = videoList.size();
            for (int i = 0; i < length; i++) {
                videoIds.append(videoList.get(i).getId());
                if (i != length - 1) {
                    videoIds.append(",");
                }
            }
            // isBatch true makes videoCollect send the ids under the form key videoIds.
            collectVideoArticle(context, videoIds.toString(), null, true);
        }
        //上传车型
        if (null != carSerialList && carSerialList.size() > 0) {
            length = carSerialList.size();
            for (int i = 0; i < length; i++) {
                serialIds.append(carSerialList.get(i).getSerialId());
                if (i != length - 1) {
                    serialIds.append(",");
                }
            }
            // batchCollectSerial sends only when the user is logged in; otherwise the serial
            // favourites are dropped without notice.
            batchCollectSerial(context, serialIds.toString());
        }
        //上传板块
        if (null != forums && forums.size() > 0) {
            // Ids and collect times are appended in the same order, so entry k of the time string
            // belongs to entry k of the id string. For example, pids 11 and 12 with times t1 and
            // t2 give "11,12" and "t1,t2".
            length = forums.size();
            for (int i = 0; i < length; i++) {
                forumIds.append(forums.get(i).getPid());
                forumCollectTime.append(forums.get(i).getCollectTime());
                if (i != length - 1) {
                    forumIds.append(",");
                    forumCollectTime.append(",");
                }
            }
            // The forum upload goes through CollectNewService with a null listener.
            CollectNewService.collectForum(context, forumIds.toString(), null, forumCollectTime.toString());
        }
        //上传帖子
        if (null != posts && posts.size() > 0) {
            // Same parallel id/time join as forums, using post ids.
            length = posts.size();
            for (int i = 0; i < length; i++) {
                postsIds.append(posts.get(i).getId());
                postsCollectTime.append(posts.get(i).getCollectTime());
                if (i != length - 1) {
                    postsIds.append(",");
                    postsCollectTime.append(",");
                }
            }
            CollectNewService.collectPosts(context, postsIds.toString(), null, postsCollectTime.toString());
        }
    }

    //上传车型
    private static void batchCollectSerial(final Context context, final String serialIds) {
        // This URL comes from the bbs package's Urls, not from the imported common Urls used by
        // the collect calls.
        String url = cn.com.fentara.android.bbs.browser.config.Urls.BBS_UPLOAD_FAVORITE;
        // serialIds is inserted raw into a JSON array, so "3,7" becomes "addList":[3,7]. Ids that
        // are not plain JSON tokens would make the body invalid JSON. Every other section is sent
        // with empty add and delete lists.
        String json = "{\"series\":{\"addList\":[" + serialIds + "],\"deleteList\":[]},\"model\":{\"addList\":[],\"deleteList\":" +
                "[]},\"forum\":{\"addList\":[],\"deleteList\":[]},\"topic\":{\"addList\":[],\"deleteList\":[]}}";
        Map<String, String> params = new HashMap<>();
        params.put("json", json);
        // When logged out no request is made, and there is no listener to tell.
        if (AccountUtils.isLogin(context)) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(context).getSessionId());
            // The outcome reaches no caller: a network failure is ignored and a non-JSON reply
            // only prints a stack trace.
            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    return null;
                }

                @Override
                public void onFailure(int i, Exception e) {

                }

                @Override
                public void onResponse(Object o, HttpManager.PCResponse response) {
                    String stringResponse = response.getResponse();
                    if (!TextUtils.isEmpty(stringResponse)) {
                        try {
                            JSONObject responseObject = new JSONObject(stringResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headers, params);
        }

    }

    /**
     * 批量收藏视频
     *
     * @param videoIds       单个为videoId,多个视频id则为以逗号分割的字符串
     * @param isBatch         是否为多个收藏，是为true，否为false
     */
    public static void collectVideoArticle(Context context, String videoIds, CollectListener collectListener, boolean isBatch) {
        // Empty ids report onFailure without a request.
        if (!TextUtils.isEmpty(videoIds)) {
            // The URL carries no ids; videoCollect sends them as form parameters.
            String url = UrlBuilder.url(Urls.VIDEO_COLLECT_URL).build();
            videoCollect(context, url, collectListener, videoIds, isBatch);
        } else {
            if (collectListener != null) {
                collectListener.onFailure();
            }
        }
    }

    /**
     * 批量取消文章收藏
     *
     * @param idsString      多个文章id拼接的XXX,XXX,XXX格式字符串
     */
    public static void cancelArticle(Context context, String idsString, CollectListener collectListener) {
        if (!TextUtils.isEmpty(idsString)) {
            // Same endpoint and parameters as collectArticle, with act switched to
            // batchDelArtCollect.
            String cancelAricleUrl = UrlBuilder.url(Urls.ARTICLE_COLLECT_URL).param("act", "batchDelArtCollect")
                    .param("siteId", 2).param("articleIds", idsString).build();
            articleCollect(context, cancelAricleUrl, collectListener);
        } else {
            if (collectListener != null) {
                collectListener.onFailure();
            }
        }
    }

    /**
     * 批量取消专家文章收藏
     *
     * @param idsString      多个文章id拼接的XXX,XXX,XXX格式字符串
     */
    public static void cancelExpertArticle(Context context, String idsString, CollectListener collectListener) {
        if (!TextUtils.isEmpty(idsString)) {
            // The joined ids go under the key articleId (singular), unlike articleIds in
            // cancelArticle.
            String cancelAricleUrl = UrlBuilder.url(Urls.EXPERT_CANCEL_URL).param("act", "batchDelArtCollect")
                    .param("siteId", 2).param("articleId", idsString).build();
            articleCollect(context, cancelAricleUrl, collectListener);
        } else {
            if (collectListener != null) {
                collectListener.onFailure();
            }
        }
    }

    /**
     * 取消视频收藏
     *
     * @param idsString      视频id
     */
    public static void cancelVideo(Context context, String idsString, CollectListener collectListener) {
        if (!TextUtils.isEmpty(idsString)) {
            // req_enc=UTF-8 goes on the query string. isBatch false below makes the id go under
            // videoId, so one id is expected here.
            String cancelVideoUrl = UrlBuilder.url(Urls.VIDEO_CANCEL_URL).param("req_enc", "UTF-8").build();
            videoCollect(context, cancelVideoUrl, collectListener, idsString, false);
        } else {
            if (collectListener != null) {
                collectListener.onFailure();
            }
        }
    }

    /**
     * 执行文章收藏对应的接口
     */
    private static void articleCollect(Context context, String url, final CollectListener collectListener) {
        // The session id is read from the login account on every call. An empty session id or URL
        // ends in onFailure without a request.
        String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
        if (!TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(url)) {
            Map<String, String> headers = new HashMap<String, String>();
            // The cookie is the fixed prefix EnvUtil.COMMON_SESSION_ID_IN_COOKIE followed directly
            // by the session id.
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
            // NETWORK_FIRST POST with null form parameters; everything the server needs is already
            // in the URL query string.
            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    return null;
                }

                @Override
                public void onResponse(Object obj, HttpManager.PCResponse pcResponse) {
                    // With a null listener the reply is ignored entirely.
                    String response = pcResponse.getResponse();
                    if (collectListener != null) {
                        try {
                            // A body that cannot be parsed as a JSON object ends in onFailure
                            // instead of onSuccess.
                            JSONObject jsonObject = new JSONObject(response);
                            collectListener.onSuccess(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            collectListener.onFailure();
                        }
                    }
                }

                @Override
                public void onFailure(int errorNo, Exception e) {
                    if (collectListener != null) {
                        collectListener.onFailure();
                    }
                }
            }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headers, null);
        } else {
            if (collectListener != null) {
                collectListener.onFailure();
            }
        }
    }

    /**
     * Identical to articleCollect apart from RequestMode.GET below; changes to one usually need
     * the same change in the other.
     */
    private static void articleCollectGet(Context context, String url, final CollectListener collectListener) {
        String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
        if (!TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(url)) {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    return null;
                }

                @Override
                public void onResponse(Object obj, HttpManager.PCResponse pcResponse) {
                    String response = pcResponse.getResponse();
                    if (collectListener != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            collectListener.onSuccess(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            collectListener.onFailure();
                        }
                    }
                }

                @Override
                public void onFailure(int errorNo, Exception e) {
                    if (collectListener != null) {
                        collectListener.onFailure();
                    }
                }
            }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, headers, null);
        } else {
            if (collectListener != null) {
                collectListener.onFailure();
            }
        }
    }

    /**
     * 执行视频收藏对应的接口
     */
    private static void videoCollect(Context context, String url, final CollectListener collectListener, String videoIds,
        boolean isBatch) {
        // Same session and URL guard as articleCollect, but the ids travel as a POST form body
        // rather than in the URL.
        String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
        if (!TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(url)) {
            Map<String, String> headers = new HashMap<String, String>();
            Map<String, String> requestParams = new HashMap<>();
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
            // isBatch only chooses the form key: videoIds for a comma-joined list, videoId for a
            // single id.
            if(isBatch){
                requestParams.put("videoIds",videoIds);
            } else {
                requestParams.put("videoId",videoIds);
            }
            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    return null;
                }

                @Override
                public void onResponse(Object obj, HttpManager.PCResponse pcResponse) {
                    String response = pcResponse.getResponse();
                    if (collectListener != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            collectListener.onSuccess(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            collectListener.onFailure();
                        }
                    }
                }

                @Override
                public void onFailure(int errorNo, Exception e) {
                    // Prints the exception before reporting failure, unlike the article senders.
                    e.printStackTrace();
                    if (collectListener != null) {
                        collectListener.onFailure();
                    }
                }
            }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headers, requestParams);
        } else {
            if (collectListener != null) {
                collectListener.onFailure();
            }
        }
    }

    /**
     * 批量收藏文章: the ids of the list joined with "," (5 and 6 give "5,6"). An empty list
     * reports onFailure without a request.
     */
    public static void collectArticles(Context context, List<cn.com.fentara.android.browser.model.ArticleModel> list, CollectListener collectListener) {
        if (null == list || list.size() == 0) {
            if (null != collectListener)
                collectListener.onFailure();
            return;
        }
        // The list is known to be non-empty here, so the builder always ends in a trailing comma.
        StringBuilder sb = new StringBuilder();
        for (cn.com.fentara.android.browser.model.ArticleModel articleModel : list) {
            sb.append(articleModel.getId()).append(",");
        }
        // Removes that trailing comma. For example, "5,6," becomes "5,6".
        sb.deleteCharAt(sb.length() - 1);
        collectArticle(context, sb.toString(), collectListener);
    }

    /**
     * 取消收藏帖子: sends the collect ids of the posts as the delete list of the favourite sync,
     * e.g. { "topic":{ "addList":[], "deleteList":[7,9]}}. An empty list reports onFailure.
     */
    public static void cancelPosts(Context context, final List<cn.com.fentara.android.browser.model.Posts> postsList, final CollectListener listener) {
        if (postsList == null || postsList.isEmpty()) {
            if (listener != null)
                listener.onFailure();
            return;
        }
        // The JSON is built by hand with collect ids (not post ids) inserted raw. For example,
        // collect ids 7 and 9 give deleteList [7,9].
        StringBuilder json = new StringBuilder();
        json.append("{ ").append("\"topic\":{ ").append("\"addList\":[], ").append("\"deleteList\":[");
        for (int i = 0; i < postsList.size(); i++) {
            if (i > 0) {
                json.append(",");
            }
            json.append(postsList.get(i).getCollectId());
        }
        json.append("]").append("}}");

        HashMap<String, String> headers = new HashMap<String, String>();
        // The cookie uses AccountUtils.getSessionId and is added even when logged out; only userId
        // below depends on the login state.
        String sessionId = AccountUtils.getSessionId(context);
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("json", json.toString());
        if (AccountUtils.isLogin(context)) {
            params.put("userId", AccountUtils.getLoginAccount(context).getUserId());
        }
        final String url = cn.com.fentara.android.browser.config.Urls.BBS_UPLOAD_FAVORITE;
        // Uses FORCE_NETWORK, unlike the NETWORK_FIRST collect calls. The request is built the
        // same way as in operateFavoriteWithJson, but written out inline here.
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                // Only HTTP 200 with a JSON body counts as success; anything else is reported as
                // message 1, like a network failure.
                if (listener == null) {
                    return;
                }
                if (pcResponse.getCode() == 200) {
                    try {
                        listener.onSuccess(new JSONObject(pcResponse.getResponse()));
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                listener.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(int i, Exception e) {
                if (listener != null) {
                    listener.sendEmptyMessage(1);
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, params);
    }

    /**
     * 取消收藏论坛: sends the pids as the delete list of the favourite sync, e.g.
     * { "forum":{ "addList":[], "deleteList":[11,12]}}. An empty list reports onFailure.
     */
    public static void cancelBBS(Context context, List<cn.com.fentara.android.browser.model.Forum> list, final CollectListener listener) {
        if (list == null || list.isEmpty()) {
            if (listener != null)
                listener.onFailure();
            return;
        }
        StringBuilder json = new StringBuilder();
        // Forum pids are inserted raw into the delete list; the add list is always empty.
        json.append("{ ").append("\"forum\":{ ").append("\"addList\":[], ").append("\"deleteList\":[");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                json.append(",");
            }
            json.append(list.get(i).getPid());
        }
        json.append("]").append("}}");
        // Sending and result handling are shared with operateFavoriteWithJson, so failure arrives
        // as a message, not through onFailure.
        operateFavoriteWithJson(context, json.toString(), listener);
    }

    /**
     * Posts the favourite sync body to BBS_UPLOAD_FAVORITE. HTTP 200 with a JSON body reaches
     * onSuccess; anything else is message 1 (OPERATE_FAILURE).
     */
    private static void operateFavoriteWithJson(Context context, String json, final CollectListener listener) {
        HashMap<String, String> headers = new HashMap<String, String>();
        // The cookie uses AccountUtils.getSessionId rather than the login account, so it is sent
        // whether or not the user is logged in.
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getSessionId(context));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("json", json);
        // userId is added only for a logged-in user.
        if (AccountUtils.isLogin(context)) {
            params.put("userId", AccountUtils.getLoginAccount(context).getUserId());
        }
        final String url = cn.com.fentara.android.browser.config.Urls.BBS_UPLOAD_FAVORITE;
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                if (listener == null) {
                    return;
                }
                // Any status other than 200 skips parsing and falls through to the failure
                // message, as does a 200 reply whose body is not JSON.
                if (pcResponse.getCode() == 200) {
                    try {
                        listener.onSuccess(new JSONObject(pcResponse.getResponse()));
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                listener.sendEmptyMessage(CollectListener.OPERATE_FAILURE);
            }

            @Override
            public void onFailure(int i, Exception e) {
                if (listener != null) {
                    listener.sendEmptyMessage(CollectListener.OPERATE_FAILURE);
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, params);
    }

    /**
     * 批量取消文章收藏: the ids of the list joined with "," go to cancelArticle. An empty list
     * reports onFailure without a request.
     */
    public static void cancelArticles(Context context, List<cn.com.fentara.android.browser.model.ArticleModel> list, CollectListener collectListener) {
        if (null == list || list.size() == 0) {
            if (null != collectListener)
                collectListener.onFailure();
            return;
        }
        // Same join as collectArticles: "5,6," is trimmed to "5,6" and handed to cancelArticle.
        StringBuilder sb = new StringBuilder();
        for (cn.com.fentara.android.browser.model.ArticleModel articleModel : list) {
            sb.append(articleModel.getId()).append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        cancelArticle(context, sb.toString(), collectListener);
    }

    /**
     * 收藏文章列表: one page of the logged-in user's favourite articles ("articleList" of the
     * reply) through getArticleList; logged out or a failed request gives onFailure.
     */
    public static void getArticleCollect(Context context, int pageNo, int pageSize, final CollectListener collectListener) {
        // Logged out reports onFailure without a request.
        if (!AccountUtils.isLogin(context)) {
            if (collectListener != null)
                collectListener.onFailure();
            return;
        }
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(context).getSessionId());
        // pageNo and pageSize go into the query string unchanged, with no defaulting (unlike
        // getCollectByPosts). siteId is fixed at 2.
        String url = UrlBuilder.url(cn.com.fentara.android.browser.config.Urls.GET_ARTICLE_COLLECTION).param("siteId", 2)
                .param("pageNo", pageNo).param("pageSize", pageSize).build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                if (collectListener == null) {
                    return;
                }
                // The list is filled only after the whole reply has parsed.
                List<cn.com.fentara.android.browser.model.ArticleModel> modelList = new ArrayList<cn.com.fentara.android.browser.model.ArticleModel>();
                try {
                    JSONObject jsonObject = new JSONObject(pcResponse.getResponse());
                    // Any exception thrown here, including one from Json4List or from a missing
                    // articleList, ends in onFailure and getArticleList is not called.
                    modelList.addAll(cn.com.fentara.android.browser.model.Json4List.fromJson(jsonObject.optJSONArray("articleList"),
                            cn.com.fentara.android.browser.model.ArticleModel.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    collectListener.onFailure();
                    return;
                }
                // A reply with an empty articleList delivers an empty list rather than a failure.
                collectListener.getArticleList(modelList);
            }

            @Override
            public void onFailure(int code, Exception e) {
                if (collectListener != null)
                    collectListener.onFailure();
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headers, null);
    }

    /**
     * 帖子收藏列表: the reply reaches the listener as message OPERATE_GET_POSTS with a PostResult
     * (paging values and posts); a failed request is OPERATE_FAILURE. Values of pageNo or pageSize
     * below 1 mean page 1 and 999 per page. Logged out, the login page opens instead.
     */
    public static void getCollectByPosts(Context context, int pageNo, int pageSize, final CollectListener collectListener) {
        // Logged out opens the login screen and returns; the listener receives nothing.
        if (!AccountUtils.isLogin(context)) {
            IntentUtils.startLoginActivity(context, null, null);
            return;
        }
        // userId is concatenated directly onto GET_POSTS_LIST with no separator added here. Paging
        // goes as form parameters.
        String url = cn.com.fentara.android.browser.config.Urls.GET_POSTS_LIST + "userId=" + AccountUtils.getLoginAccount(context).getUserId();
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(context).getSessionId());
        Map<String, String> params = new HashMap<String, String>();
        // Non-positive values fall back to defaults. For example, pageNo 0 and pageSize -1 are
        // sent as "1" and "999".
        params.put("pageNo", String.valueOf(pageNo > 0 ? pageNo : 1));
        params.put("pageSize", String.valueOf(pageSize > 0 ? pageSize : 999));
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                String response = pcResponse.getResponse();
                // An empty reply sends no message, so the listener hears neither success nor
                // failure.
                if (collectListener != null && !TextUtils.isEmpty(response)) {
                    Message msg = Message.obtain();
                    // getPostsResult never throws. A malformed reply still produces a PostResult
                    // carrying whatever fields were filled before parsing stopped.
                    msg.obj = getPostsResult(response);
                    msg.what = CollectListener.OPERATE_GET_POSTS;
                    collectListener.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(int code, Exception e) {
                if (collectListener != null)
                    collectListener.sendEmptyMessage(CollectListener.OPERATE_FAILURE);
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headers, params);
    }

    /**
     * Maps the posts-list reply into a PostResult. Paging numbers are stored as strings and each
     * topicList entry becomes a Posts.
     */
    private static PostResult getPostsResult(String result) {
        PostResult postResult = new PostResult();
        ArrayList<cn.com.fentara.android.browser.model.Posts> postsList = new ArrayList<cn.com.fentara.android.browser.model.Posts>();
        try {
            JSONObject object = new JSONObject(result);
            // optInt returns 0 for a missing or non-numeric field, so a missing value is stored as
            // "0".
            postResult.setPageNo(String.valueOf(object.optInt("pageNo")));
            postResult.setPageSize(String.valueOf(object.optInt("pageSize")));
            postResult.setTotal(String.valueOf(object.optInt("total")));
            // When topicList is missing the loop does not run, and the result gets an empty post
            // list.
            JSONArray array = object.optJSONArray("topicList");
            for (int i = 0; array != null && i < array.length(); i++) {
                // An entry that is not an object throws here. The catch then skips setPostList,
                // leaving the paging values set but no list.
                JSONObject obj = array.getJSONObject(i);
                cn.com.fentara.android.browser.model.Posts posts = new cn.com.fentara.android.browser.model.Posts();
                // topicId is the post's own id, while "id" is the favourite record id that
                // cancelPosts later sends in its delete list.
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
                // Absent pick1 or pick gives 0; optInt also gives 0 when the value is present but
                // not numeric.
                posts.setPick1(obj.has("pick1") ? obj.optInt("pick1") : 0);
                posts.setPick(obj.has("pick") ? obj.optInt("pick") : 0);
                postsList.add(posts);
            }
            // The list is attached only after every entry has been read without error.
            postResult.setPostList(postsList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postResult;
    }
}
